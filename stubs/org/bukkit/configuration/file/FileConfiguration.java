// Stand-in for Bukkit: a configuration saved as YAML through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration extends ConfigurationSection {
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	protected FileConfiguration(Map<String, Object> map) {
		super(map);
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public void setDefaults(ConfigurationSection defaults) {
		this.defaults = defaults;
	}

	/**
	 * Copies only missing top-level default keys into this map and creates no parent folders,
	 * unlike Bukkit.
	 */
	public void save(File file) throws IOException {
		if (options.copyDefaults() && defaults != null)
			for (String key : defaults.getKeys(false))
				if (!map.containsKey(key))
					map.put(key, defaults.get(key));
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.write(file.toPath(), new Yaml(dumper).dump(map).getBytes(StandardCharsets.UTF_8));
	}
}
