package becker.util;

/**
 * Checks for a class's self-test: each prints one line telling whether it passed.
 */
public class Test {
	/**
	 * Compares expected and actual with equals and prints the result.
	 * 
	 * @param msg names the check.
	 * @param expected the value the check should give.
	 * @param actual the value it gave.
	 */
	public static void ckEquals(String msg, Object expected, Object actual) {
		// Two nulls pass, and a null expected never calls equals. Equality is expected's own, so
		// Integer 1 against Long 1 fails.
		if (expected == null ? actual == null : expected.equals(actual))
			System.out.println("Passed: " + msg);
		else
			System.out.println("FAILED: " + msg + ": expected " + expected
					+ " but was " + actual);
	}
}
