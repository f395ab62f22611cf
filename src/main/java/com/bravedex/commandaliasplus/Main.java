/*
 * Enables the plugin by seeding a default chat prefix, publishing the instance for command
 * handlers, binding three command names to the alias executor and registering listeners. It then
 * checks a remote endpoint for a newer version and reports to the console. Disabling only logs a
 * message.
 */
package com.bravedex.commandaliasplus;

import com.bravedex.commandaliasplus.commands.CommandAlias;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Captured when the plugin object is constructed; onEnable adds defaults to this same object
	 * before saving it.
	 */
	FileConfiguration config = this.getConfig();
	
	public static Main INSTANCE;
	   
	@Override
	public void onEnable() {

		config.addDefault("settings.prefix", "&8[&5CommandAliasPlus&8]");
		// Copying defaults puts the prefix key in memory even when the file lacks it, so
		// saveConfig writes it out.
		config.options().copyDefaults(true);
		
		saveDefaultConfig();
		
		saveConfig();
		// Command executors read the configuration through this static reference when they run, so
		// it must be set before any command can run.
		Main.INSTANCE = this;
		
		String prefixunedited = config.getString("settings.prefix") + " ";
		// Turns '&' colour codes into section-sign codes, e.g. '&8[' becomes '§8['.
		String PREFIX = prefixunedited.replaceAll("&", "§");
		
		this.getCommand("cap").setExecutor(new CommandAlias());
		this.getCommand("commandaliasplus").setExecutor(new CommandAlias());
		this.getCommand("alias").setExecutor(new CommandAlias());
		
		this.getServer().getPluginManager().registerEvents(new Listeners(), this);
		
		ConsoleCommandSender console = this.getServer().getConsoleSender();
		PluginDescriptionFile pdf = this.getDescription();
		console.sendMessage(PREFIX + ChatColor.GREEN + "Enabled " + pdf.getName() + " by " + pdf.getAuthors() + " version " + pdf.getVersion());
		
		String url = "https://api.spigotmc.org/legacy/update.php?resource=49816";
		try
		{
		    // Create connection
		    URLConnection connection = new URL(url).openConnection();
		    // Both waits are capped at 5000 ms because this check runs while the plugin is
		    // enabling.
		    connection.setConnectTimeout(5000);
		    connection.setReadTimeout(5000);
		    connection.setDoInput(true);
		    connection.setDoOutput(false);
		    connection.connect();

		    // Read the reply from the server
		    BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
		    String latestver;
		    try
		    {
		    	// Only the first line of the reply is taken as the latest version string.
		    	latestver = in.readLine();
		    }
		    finally
		    {
		    	in.close();
		    }

		    // Compare the new version with the plugins version
		    if (latestver.equalsIgnoreCase(pdf.getVersion()))
		    	console.sendMessage(PREFIX + ChatColor.GREEN + pdf.getName() + " is up to date!");
		    else
		    	console.sendMessage(PREFIX + ChatColor.RED + pdf.getName() + " is outdated! Please check https://www.spigotmc.org/resources/commandaliasplus.49816/ for the newest update.");	  
		}
		catch (Exception ex)
		{
		    // Any failure is printed and swallowed, so enabling still finishes when the server
		    // cannot be reached.
		    ex.printStackTrace();
		}
		
	}
	@Override
	public void onDisable() {
		ConsoleCommandSender console = this.getServer().getConsoleSender();
		PluginDescriptionFile pdf = this.getDescription();
		console.sendMessage(ChatColor.RED + "Disabled " + pdf.getName());
	}
	   
}
