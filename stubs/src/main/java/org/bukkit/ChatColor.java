package org.bukkit;

/** Stand-in for the Bukkit API: the chat colours the plugin uses. */
public enum ChatColor {
	DARK_AQUA('3'), DARK_GRAY('8'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c');

	final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
