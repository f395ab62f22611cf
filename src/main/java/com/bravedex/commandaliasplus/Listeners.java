package com.bravedex.commandaliasplus;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Listeners turns a typed alias into its command and keeps the rest of what was typed, e.g.
 * "/s now" becomes "/spawn now" when s is an alias of spawn.
 */
public class Listeners implements Listener {
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent event) {
		String message = event.getMessage();
		int end = message.indexOf(' ');
		if (end < 0) {
			end = message.length();
		}
		String command = Main.INSTANCE.getConfig().getString("aliases." + message.substring(1, end));
		if (command != null) {
			event.setMessage("/" + command + message.substring(end));
		}
	}
}
