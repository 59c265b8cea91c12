/*
 * Runs the plug-in on the stubbed server by feeding it console lines and checks the printed
 * output: one test covers the command's permissions, toggle and reload, the other the join kick
 * and ping MOTD while locked.
 */
package me.ralderix.adminsonly;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.junit.Test;

public class AdminsOnlyTest {

	static final String KICKED = " was kicked: The server is only available to admins at this time.\n";
	ByteArrayOutputStream out;
	Bukkit server;

	/**
	 * JUnit makes a new instance for each test method, so each test builds its own server, temp
	 * plugin folder and captured stdout on first call; the result is all output so far, not just
	 * this call's.
	 */
	String run(String... lines) throws Exception {
		if (server == null) {
			System.setOut(new PrintStream(out = new ByteArrayOutputStream(), true));
			server = new Bukkit(Files.createTempDirectory("plugins").toFile());
		}
		for (String line : lines)
			server.run(line);
		// Drops each section sign and the colour character after it, so the assertions compare
		// plain text.
		return out.toString().replaceAll("\u00a7.", "");
	}

	@Test
	public void command() throws Exception {
		assertTrue(run("bob join", "bob /ao", "bob /ao t").contains("[to bob] [AdminsOnly] The server is available to anyone at this time.\n[to bob] [AdminsOnly] You do not have permission"));
		run("amy join op", "cat join adminsonly.bypass", "adm join adminsonly.toggle", "adm /ao t");
		SettingsManager.getInstance().getConfig().set("locked", false);
		// The expected text shows adm's earlier lock kicking bob and adm but not op amy or bypass
		// cat, and the reload restoring the locked state despite the in-memory false set above.
		assertTrue(run("cat /ao r", "cat /adminsonly").endsWith("bob" + KICKED + "adm" + KICKED + "[broadcast] [AdminsOnly] Only admins can join at this time.\n"
				+ "[to cat] [AdminsOnly] Reloaded config!\n[to cat] [AdminsOnly] The server is only available to admins at this time.\n"));
	}

	@Test
	public void listeners() throws Exception {
		run("adm join op adminsonly.toggle", "adm /ao t");
		assertTrue(run("bob join", "ping").endsWith("bob" + KICKED + "[broadcast] [AdminsOnly] Player bob tried to join the game!\nMOTD: Only admins can join at this time.\n"));
	}
}
