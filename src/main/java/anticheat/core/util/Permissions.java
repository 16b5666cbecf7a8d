/*
 * Permission node strings; ALERT_PERMISSION holds the same node as ALERTS.
 */
package anticheat.core.util;

public final class Permissions {

	public static final String ALERTS = "ji.alerts";
	public static final String ALERT_PERMISSION = ALERTS;
	public static final String ADMIN = "ji.admin";
}
