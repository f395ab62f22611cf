package org.bukkit.command;

/** Stand-in for the Bukkit API: a player by name, who holds no permission, or the console. */
public class CommandSender {
	final String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public void sendMessage(String message) {
		System.out.println(name == null ? message : "[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return name == null;
	}
}
