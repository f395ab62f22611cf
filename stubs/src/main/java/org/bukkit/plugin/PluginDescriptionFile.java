package org.bukkit.plugin;

import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API: the plugin.yml on the classpath. */
@SuppressWarnings("unchecked")
public class PluginDescriptionFile {
	/**
	 * Reads /plugin.yml from the classpath, where Bukkit reads it from the plugin jar.
	 */
	final Map<String, Object> yaml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));

	public String getName() {
		return (String) yaml.get("name");
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}

	public List<String> getAuthors() {
		return (List<String>) yaml.get("authors");
	}

	public String getMain() {
		return (String) yaml.get("main");
	}

	public Map<String, Object> getCommands() {
		return (Map<String, Object>) yaml.get("commands");
	}
}
