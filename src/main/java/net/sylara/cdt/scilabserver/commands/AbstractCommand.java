package net.sylara.cdt.scilabserver.commands;

/**
 * A command for the server. Abstracts an incoming request.
 * 
 */
abstract public class  AbstractCommand {

	
	abstract public String getCommandToken();
	
	/**
	 * Determines if the command can be run on this input
	 * @param incoming
	 */
	public boolean applyable(String incoming){
		return getCommandToken().equals(incoming);
	}
	
	/**
	 * Execute the command
	 * @param incoming
	 */
	public abstract void execute(String incoming);
	
	/**
	 * answer. Override me
	 */
	public String answer(){
		return "OK";
	}
	
	protected String badResult(){
		return "BAD_RESULT";
	}
	
	/**
	 * Should the command close the connection
	 */
	public boolean close(){
		return false;
	}

}
