/*
 * Fallback the server uses when no token matches. It never matches any token itself, answers
 * UNKNOWN_COMMAND and closes the connection.
 */
package net.sylara.cdt.scilabserver.commands;

/**
 * Unknown Command
 */
public class UnknownCommand extends AbstractCommand {

	
	public boolean applyable(String incoming){
		return false;
	}

	@Override
	public void execute(String incoming) {}
	
	public String answer(){
		return "UNKNOWN_COMMAND";
	}
	
	public boolean close(){
		return true;
	}

	@Override
	public String getCommandToken() {
		return "";
	}

}
