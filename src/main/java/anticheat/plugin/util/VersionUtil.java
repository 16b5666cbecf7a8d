package anticheat.plugin.util;

import org.bukkit.Bukkit;

public final class VersionUtil {
	// The server's package version, such as v1_8_R1, which names the server's internal classes.
	public static String version;

	public static void load() {
		String name = Bukkit.getServer().getClass().getPackage().getName();
		version = name.substring(name.lastIndexOf('.') + 1);
	}
}
