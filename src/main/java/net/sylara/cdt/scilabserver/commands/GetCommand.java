/*
 * Reads a named Scilab variable as a double when GET carries a name, and returns that value as
 * text.
 */
package net.sylara.cdt.scilabserver.commands;

import javasci.SciDouble;
import javasci.Scilab;

/**
 * get the current value of a scilab var
 * 
 */
public class GetCommand extends AbstractCommand {

	private double answer;
	/**
	 * Cleared by each answer, so a bare GET yields BAD_RESULT rather than a stale value.
	 */
	private boolean isAnswered = false;

	@Override
	public void execute(String incoming) {
		Scilab.TypeVar(incoming);
		SciDouble sci = new SciDouble(incoming);
		sci.disp();
		this.answer = sci.getData();
		isAnswered = true;
	}
	
	@Override
	public String answer(){
		if (isAnswered){
			isAnswered = false;
			return this.answer+"";
		}else{
			return badResult();
		}
	}


	@Override
	public String getCommandToken() {
		return "GET";
	}

}
