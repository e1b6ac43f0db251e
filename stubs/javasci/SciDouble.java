/*
 * Stand-in for Scilab's javasci interface: not Scilab itself. Reads a double
 * from the workspace that the stand-in Scilab class keeps.
 */
package javasci;

/**
 * A double variable of the Scilab workspace
 */
public class SciDouble {

	private String name;
	private double data;

	/**
	 * Reads the current value of a variable, NaN when it does not exist
	 * @param name
	 */
	public SciDouble(String name){
		this.name = name;
		this.data = Scilab.workspace.getOrDefault(name, Double.NaN);
	}

	public void disp(){
		System.out.println(name + " = " + data);
	}

	public double getData(){
		return data;
	}

}
