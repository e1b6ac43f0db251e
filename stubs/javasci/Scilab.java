/*
 * Stand-in for Scilab's javasci interface: not Scilab itself. It keeps a
 * workspace of named doubles and evaluates arithmetic with exp4j.
 */
package javasci;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.objecthunter.exp4j.ExpressionBuilder;

/**
 * Runs Scilab statements on a shared workspace of double variables
 */
public class Scilab {

	static final Map<String, Double> workspace = new HashMap<>();

	private static final Pattern ASSIGNMENT = Pattern.compile("\\s*([A-Za-z_]\\w*)\\s*=(?!=)(.*)");

	/**
	 * Runs statements split at ';', ',' and line ends. "name = expression" stores
	 * the value under name, a bare expression stores it in ans. A failing statement
	 * is reported on stderr and the following ones still run.
	 * @param job
	 */
	public static void Exec(String job){
		for (String statement : job.split("[;,\\r\\n]")){
			if (statement.trim().isEmpty()){
				continue;
			}
			String name = "ans";
			String expression = statement;
			Matcher matcher = ASSIGNMENT.matcher(statement);
			if (matcher.matches()){
				name = matcher.group(1);
				expression = matcher.group(2);
			}
			try {
				double value = new ExpressionBuilder(expression).variables(workspace.keySet())
						.build().setVariables(workspace).evaluate();
				workspace.put(name, value);
			} catch (RuntimeException e) {
				System.err.println("Error in '" + statement.trim() + "': " + e.getMessage());
			}
		}
	}

	/**
	 * Type of a variable: 1 for a real matrix, 0 when it does not exist
	 * @param name
	 */
	public static int TypeVar(String name){
		return workspace.containsKey(name) ? 1 : 0;
	}

}
