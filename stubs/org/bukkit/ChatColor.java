// Stand-in for Bukkit: chat colours as section-sign codes.
package org.bukkit;

public enum ChatColor {
	GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll(altColorChar + "([0-9a-fk-orA-FK-OR])", "\u00A7$1");
	}
}
