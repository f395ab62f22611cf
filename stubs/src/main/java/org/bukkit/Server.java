package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Bukkit server: enables the plugin on the classpath and runs typed lines. */
public class Server {
	final PluginManager pluginManager = new PluginManager();
	final ConsoleCommandSender console = new ConsoleCommandSender();
	final Map<String, Command> commands = new HashMap<>();
	JavaPlugin plugin;

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public void enable() throws ReflectiveOperationException {
		Bukkit.server = this;
		PluginDescriptionFile description = new PluginDescriptionFile();
		// Only command names are registered, while Bukkit also registers each alias listed for a
		// command.
		for (String name : description.getCommands().keySet())
			commands.put(name, new Command());
		// Loads the one class named as main in plugin.yml from the classpath, unlike a Bukkit
		// server, which loads each plugin jar in its plugins folder.
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		pluginManager.enablePlugin(plugin);
	}

	public void run(String line) throws ReflectiveOperationException {
		CommandSender sender = console;
		String[] player = line.split("> /", 2);
		if (player.length == 2) {
			sender = new CommandSender(player[0]);
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent("/" + player[1]);
			pluginManager.callEvent(event);
			System.out.println(player[0] + " issued server command: " + event.getMessage());
			line = event.getMessage().substring(1);
		}
		String[] words = line.split(" ");
		Command command = commands.get(words[0]);
		if (command == null)
			sender.sendMessage("Unknown command");
		else
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");)
			server.run(line);
		server.pluginManager.disablePlugin(server.plugin);
	}
}
