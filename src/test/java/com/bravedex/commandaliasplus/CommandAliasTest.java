/*
 * Types lines into a Server through run, plain ones as the console and "Name> /cmd" ones as that
 * player, then checks substrings of all printed output and of the saved config file. Setup deletes
 * the config file and buffers System.out, so each test starts without a saved config and catches
 * every message; teardown puts the real stream back.
 */
package com.bravedex.commandaliasplus;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each test enables the plugin on the stand-in server and types lines as a user would. */
class CommandAliasTest {
	Path file = Path.of("plugins/CommandAliasPlus/config.yml");
	Server server = new Server();
	PrintStream console = System.out;
	ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@BeforeEach
	void enable() throws Exception {
		Files.deleteIfExists(file);
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		server.enable();
	}

	@AfterEach
	void restore() {
		System.setOut(console);
	}

	String run(String... lines) throws Exception {
		for (String line : lines)
			server.run(line);
		// printed is never cleared, so this returns all output since setup, not only that of these
		// lines; the regex drops each colour code, e.g. "§aDone" becomes "Done".
		return printed.toString("UTF-8").replaceAll("§.", "");
	}

	void assertHas(String text, String... expected) {
		for (String part : expected)
			assertTrue(text.contains(part), text);
	}

	@Test
	void startWritesTheConfigAndStopDisables() throws Exception {
		System.setIn(new ByteArrayInputStream("stop".getBytes()));
		// main reads "stop" as its first line, so it enables its own server, runs no line and then
		// disables the plugin.
		Server.main(null);
		assertHas(run(), "[CommandAliasPlus] Enabled CommandAliasPlus by [Bravedex] version 1.0\n", "Disabled CommandAliasPlus\n");
		assertHas(Files.readString(file), "prefix: '&8[&5CommandAliasPlus&8]'\naliases: {}");
	}

	@Test
	void createKeepsAnExistingAlias() throws Exception {
		assertHas(run("alias create s spawn", "alias create s tp", "alias create s"), "Alias created!", "Alias already exists with that name!", "Usage: /alias create <alias> <name>");
		// The refused second create leaves s mapped to spawn.
		assertHas(Files.readString(file), "\n  s: spawn\n");
	}

	@Test
	void deleteRemovesFromTheFile() throws Exception {
		assertHas(run("alias create s spawn", "alias delete s", "alias delete s", "alias delete"), "Alias deleted", "Alias not found", "Usage: /alias delete <alias>");
		assertHas(Files.readString(file), "aliases: {}");
	}

	@Test
	void reloadReadsAHandEditedFile() throws Exception {
		run("alias create s spawn");
		// The hand-added line relies on aliases being the last key, indented by two spaces.
		Files.writeString(file, Files.readString(file) + "  t: tp\n");
		assertHas(run("commandaliasplus reload", "alias list"), "Config successfully reloaded", "/s => /spawn\n/t => /tp\n");
	}

	@Test
	void typedAliasRunsItsCommandUntilDeleted() throws Exception {
		// The listener rewrites "/s now" to "/spawn now"; once s is deleted, /s stays as typed.
		assertHas(run("alias create s spawn", "Steve> /s now", "Steve> /spawn", "alias delete s", "Steve> /s"), "command: /spawn now\n", "command: /spawn\n", "command: /s\n");
	}

	@Test
	void helpRefusalAndUnknownSubcommand() throws Exception {
		// Players hold no permission here, so Steve's /alias list is refused, with his name in
		// front of the message.
		assertHas(run("alias", "cap help", "Steve> /alias list", "alias bogus"), "/alias create <alias> <command>\n/alias delete <alias>\n/alias list\n/alias reload\n/alias help\n", "/cap help\n", "[Steve] You do not have permission", "Command not found! Type /alias help for help");
	}
}
