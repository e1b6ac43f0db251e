/*
 * Answers "BYE" to the END token and makes the server close the connection, ignoring any argument.
 */
package net.sylara.cdt.scilabserver.commands;

public class EndCommand extends AbstractCommand {

	@Override
	public void execute(String incoming) {
	}
	
	public String answer(){
		return "BYE";
	}
	
	public boolean close(){
		return true;
	}

	@Override
	public String getCommandToken() {
		return "END";
	}

}
