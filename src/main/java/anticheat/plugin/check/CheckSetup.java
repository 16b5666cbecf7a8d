/*
 * Prepares the checks in three steps that run in order. prepare registers each check by name and
 * fills the config keys that are missing, load makes each check read those keys, and start
 * schedules the check runner. Values already present in config.yml are kept, so an operator's
 * edits survive a restart.
 */
package anticheat.plugin.check;

import anticheat.plugin.AntiCheatPlugin;

import org.bukkit.configuration.file.FileConfiguration;

public final class CheckSetup {

	// Names every check and writes its config defaults where config.yml has none.
	public static void prepare() {
		AntiCheatPlugin plugin = AntiCheatPlugin.getInstance();
		FileConfiguration config = plugin.getConfig();
		for (Check check : plugin.getChecks()) {
			// A later check with the same name replaces the earlier one in checksByName.
			plugin.checksByName.put(check.getName(), check);
			setDefault(config, check.getName() + ".enabled", check.isEnabled());
			setDefault(config, check.getName() + ".autoban", check.isAutoban());
			setDefault(config, check.getName() + ".threshold", check.getThreshold());
		}
		plugin.saveConfig();
	}

	private static void setDefault(FileConfiguration config, String path, Object value) {
		// Only absent paths are written, so an existing false or 0 is not overwritten by the
		// check's field value.
		if (!config.contains(path)) {
			config.set(path, value);
		}
	}

	public static void load() {
		for (Check check : AntiCheatPlugin.getInstance().getChecks()) {
			check.onEnable();
		}
	}

	// Clears the levels of non-persistent checks every minute (1200 ticks).
	public static void start() {
		AntiCheatPlugin plugin = AntiCheatPlugin.getInstance();
		// The first run comes after a 1200-tick delay, not at once.
		plugin.getCheckRunner().runTaskTimer(plugin, 1200L, 1200L);
	}
}
