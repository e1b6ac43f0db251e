/*
 * Runs the text after EXEC as a Scilab statement, then answers the default "OK".
 */
package net.sylara.cdt.scilabserver.commands;

import javasci.Scilab;

public class ExecuteCommand extends AbstractCommand {

	@Override
	public void execute(String incoming) {
		Scilab.Exec(incoming);
	}

	@Override
	public String getCommandToken() {
		return "EXEC";
	}

}
