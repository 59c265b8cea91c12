// Stand-in for Bukkit's JavaPlugin: a plug-in's data folder and its config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	public File dataFolder;
	public final FileConfiguration config = new FileConfiguration();

	public abstract void onEnable();

	public Command getCommand(String name) {
		return Bukkit.getServer().commands.get(name);
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveDefaultConfig() {
		// Copies the default only when the data folder is newly made, unlike Bukkit, which checks
		// whether config.yml itself exists.
		if (dataFolder.mkdirs()) {
			config.putAll(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
			saveConfig();
		}
		reloadConfig();
	}

	public void reloadConfig() {
		try (Reader in = new FileReader(new File(dataFolder, "config.yml"))) {
			config.clear();
			config.putAll(new Yaml().load(in));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void saveConfig() {
		try {
			Files.writeString(new File(dataFolder, "config.yml").toPath(), new Yaml().dumpAsMap(config));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
