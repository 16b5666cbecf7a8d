/*
 * Wraps one YAML file under a folder and keeps its parsed contents in memory. Changes made through
 * getConfig stay in memory until saveConfig writes them to the file, and reloadConfig drops them
 * and reads the file again. Failures to create or save the file print a stack trace and do not
 * throw.
 */
package anticheat.core.util;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/*
 * A YAML file in a folder, created empty when absent and loaded at once.
 */
public class ConfigFile {

	private final File file;
	private FileConfiguration config;

	public ConfigFile(String fileName, File folder) {
		this.file = new File(folder, fileName);
		try {
			folder.mkdirs();
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		reloadConfig();
	}

	public ConfigFile(JavaPlugin plugin, String path, String name) {
		// The path is joined to the data folder as plain text, so it needs a leading separator:
		// path "/checks" and name "speed" give the file checks/speed.yml inside the data folder.
		this(name + ".yml", new File(plugin.getDataFolder() + path));
	}

	public final FileConfiguration getConfig() {
		return config;
	}

	public final void saveConfig() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(file);
	}

	public final Set<String> getKeys(String path, boolean deep) {
		// getConfigurationSection returns null for a path with no section, so an unknown path
		// throws NullPointerException here.
		return config.getConfigurationSection(path).getKeys(deep);
	}
}
