/*
 * Handles the alias management command, where the first argument selects create, delete, list,
 * reload or help, and each is gated by a permission named 'cap.' plus that word. Aliases are
 * stored as key/value pairs under the 'aliases' config section and read through the shared plugin
 * instance. Create and delete change the config and save it to disk at once. Missing or unknown
 * arguments produce a usage line or the help listing, and the handler always reports the command
 * as handled.
 */
package com.bravedex.commandaliasplus.commands;

import com.bravedex.commandaliasplus.Main;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class CommandAlias implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		FileConfiguration config = Main.INSTANCE.getConfig();
		// The prefix is rebuilt on each call, so a reloaded prefix takes effect on the next
		// command.
		String PREFIX = config.getString("settings.prefix").replaceAll("&", "§") + " ";
		
		if (args.length > 0) {
			if (args[0].equals("create") || args[0].equals("delete") || args[0].equals("list") || args[0].equals("reload") || args[0].equals("help")) {
				// The permission is derived from the subcommand, e.g. 'list' needs 'cap.list'.
				if (sender.hasPermission("cap." + args[0])) {
					// Holds top-level entries only, keyed by alias name, and is read before any
					// change below.
					Map<String, Object> map = Main.INSTANCE.getConfig().getConfigurationSection("aliases").getValues(false);
					if (args[0].equals("create")) {
						// Needs the subcommand, the alias name and the target, e.g. '/alias create
						// tp teleport' stores aliases.tp = teleport.
						if (args.length > 2) {
							// Existing names are refused, so create never overwrites an alias.
							if (map.get(args[1]) == null) {
								Main.INSTANCE.getConfig().set("aliases." + args[1], args[2]);
								Main.INSTANCE.saveConfig();
								sender.sendMessage(PREFIX + ChatColor.GREEN + "Alias created!");
							}
							else {
								sender.sendMessage(PREFIX + ChatColor.RED + "Alias already exists with that name!");
							} 
						} 
						else {
							sender.sendMessage(PREFIX + ChatColor.RED + "Usage: /" + label + " create <alias> <name>");
						} 
					} 
					else {
						if (args[0].equals("delete")) {
							if (args.length > 1) {
								if (map.get(args[1]) == null) {
									sender.sendMessage(PREFIX + ChatColor.RED + "Alias not found");
								} 
								else {
									// Setting a path to null removes it from the configuration.
									Main.INSTANCE.getConfig().set("aliases." + args[1], null);
									Main.INSTANCE.saveConfig();
									sender.sendMessage(PREFIX + ChatColor.RED + "Alias deleted");
								} 
							} 
							else {
								sender.sendMessage(PREFIX + ChatColor.RED + "Usage: /" + label + " delete <alias>");
							} 
						} 
						else {
							if (args[0].equals("list")) {
								sender.sendMessage(PREFIX);
								for (String key : map.keySet()) {
									// Each value is printed through toString, and both sides are
									// shown with a leading slash.
									String value = map.get(key).toString();
									sender.sendMessage(ChatColor.DARK_AQUA + "/" + key + ChatColor.DARK_GRAY + " => " + ChatColor.AQUA + "/" + value);
								}	
							} 
							else {
								if (args[0].equals("reload")) {
									Bukkit.getPluginManager().getPlugin("CommandAliasPlus").reloadConfig();
									sender.sendMessage(PREFIX + ChatColor.GREEN + "Config successfully reloaded");
								} 
								else {
									if (args[0].equals("help")) {
										sender.sendMessage(PREFIX);
										formatCommandInfo(sender, label, "create", " <alias> <command>");
										formatCommandInfo(sender, label, "delete", " <alias>");
										formatCommandInfo(sender, label, "list", "");
										formatCommandInfo(sender, label, "reload", "");
										formatCommandInfo(sender, label, "help", "");
									} 
								} 
							} 
						} 
					} 
				}
				else {
					sender.sendMessage(ChatColor.RED + "You do not have permission to execute this command");
					return true;
				}
			}
			else {
				sender.sendMessage(PREFIX + ChatColor.RED + "Command not found! Type /alias help for help");
			}
		} 
		else {
			sender.sendMessage(PREFIX);
			formatCommandInfo(sender, label, "create", " <alias> <command>");
			formatCommandInfo(sender, label, "delete", " <alias>");
			formatCommandInfo(sender, label, "list", "");
			formatCommandInfo(sender, label, "reload", "");
			formatCommandInfo(sender, label, "help", "");
		} 
		return true;
	}

	/**
	 * Prints one help line as '/label subcommand args', where label is the command name the sender
	 * typed.
	 */
	private void formatCommandInfo(CommandSender sender, String label, String subcommand, String args) {
		sender.sendMessage(ChatColor.DARK_AQUA + "/" + label + " " + ChatColor.AQUA + subcommand + ChatColor.GRAY + args);
	}
}
