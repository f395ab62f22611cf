package org.bukkit.command;

/** Stand-in for the Bukkit API: the console, which holds every permission. */
public class ConsoleCommandSender extends CommandSender {
	public ConsoleCommandSender() {
		super(null);
	}
}
