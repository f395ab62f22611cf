package org.bukkit;

import org.bukkit.plugin.PluginManager;

/** Stand-in for the Bukkit API: reaches the running server. */
public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
}
