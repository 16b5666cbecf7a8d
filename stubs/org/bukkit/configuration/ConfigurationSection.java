// Stand-in for Bukkit: nested maps read and written by dotted paths, falling back on defaults.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ConfigurationSection {
	protected final Map<String, Object> map;
	protected ConfigurationSection defaults;

	public ConfigurationSection(Map<String, Object> map) {
		this.map = map;
	}

	public Object get(String path) {
		Object value = map;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public void set(String path, Object value) {
		Map<String, Object> section = map;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map))
				section.put(keys[i], new LinkedHashMap<String, Object>());
			section = (Map<String, Object>) section.get(keys[i]);
		}
		if (value == null)
			section.remove(keys[keys.length - 1]);
		else
			section.put(keys[keys.length - 1], value);
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	/**
	 * Every item becomes text, null as "null"; Bukkit keeps only strings and primitive wrappers.
	 */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List)
			for (Object item : (List<Object>) value)
				list.add(String.valueOf(item));
		return list;
	}

	/**
	 * The returned section has no defaults, so its lookups don't fall back as Bukkit's do.
	 */
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = path.isEmpty() ? map : get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}

	/**
	 * Ignores defaults; Bukkit adds their keys when copyDefaults is on.
	 */
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			keys.add(entry.getKey());
			if (deep && entry.getValue() instanceof Map)
				for (String key : new ConfigurationSection((Map<String, Object>) entry.getValue()).getKeys(true))
					keys.add(entry.getKey() + "." + key);
		}
		return keys;
	}
}
