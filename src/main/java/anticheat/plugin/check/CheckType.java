/*
 * The three categories a check declares in its constructor.
 */
package anticheat.plugin.check;

public enum CheckType {
	COMBAT, MOVEMENT, PLAYER;
}
