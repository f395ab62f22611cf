package org.bukkit.event.player;

/** Stand-in for the Bukkit API: a command a player typed, before it runs. */
public class PlayerCommandPreprocessEvent {
	String message;

	public PlayerCommandPreprocessEvent(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
