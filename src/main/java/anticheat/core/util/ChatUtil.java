package anticheat.core.util;

import org.bukkit.ChatColor;

public final class ChatUtil {

	// Turns '&' colour codes into chat colours.
	public static String color(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}
}
