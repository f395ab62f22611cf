package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API: a config held as nested maps, reached by dotted paths. */
@SuppressWarnings("unchecked")
public class FileConfiguration {
	final Map<String, Object> values;
	final Map<String, Object> defaults = new LinkedHashMap<>();
	boolean copyDefaults;

	public FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	/**
	 * Defaults from addDefault are never consulted here, unlike Bukkit, whose getters fall back to
	 * them.
	 */
	Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.", -1))
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public FileConfiguration getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new FileConfiguration((Map<String, Object>) value) : null;
	}

	/**
	 * Ignores deep and hands back the live map, where Bukkit returns a new map.
	 */
	public Map<String, Object> getValues(boolean deep) {
		return values;
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.", -1);
		Map<String, Object> map = values;
		for (int i = 0; i < keys.length - 1; i++)
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		if (value == null)
			map.remove(keys[keys.length - 1]);
		else
			map.put(keys[keys.length - 1], value);
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	public String saveToString() {
		if (copyDefaults)
			defaults.forEach((path, value) -> {
				if (get(path) == null)
					set(path, value);
			});
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(values);
	}
}
