// Stand-in for Bukkit: a YAML file loaded through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	private YamlConfiguration(Map<String, Object> map) {
		super(map == null ? new LinkedHashMap<String, Object>() : map);
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		return new YamlConfiguration(new Yaml().<Map<String, Object>>load(reader));
	}

	/**
	 * Bad YAML throws here; Bukkit logs it and returns an empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		try {
			return loadConfiguration(Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8));
		} catch (IOException e) {
			return new YamlConfiguration(null);
		}
	}
}
