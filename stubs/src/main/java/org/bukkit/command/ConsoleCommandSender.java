package org.bukkit.command;

/** Stand-in for the Bukkit API: the console, which holds every permission. */
public class ConsoleCommandSender extends CommandSender {
	public ConsoleCommandSender() {
		super("Console");
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return true;
	}
}
