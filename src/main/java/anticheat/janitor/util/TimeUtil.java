/*
 * Compares the wall clock with a start time in milliseconds; true once ms or more have passed.
 */
package anticheat.janitor.util;

public final class TimeUtil {

	public static boolean hasElapsed(long since, long ms) {
		return System.currentTimeMillis() - since >= ms;
	}
}
