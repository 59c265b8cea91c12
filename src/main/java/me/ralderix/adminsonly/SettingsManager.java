/*
 * Plug-in entry point: on enable it records itself as the shared instance, writes and loads the
 * default config, then hooks up the adminsonly command executor and the event listeners.
 */
package me.ralderix.adminsonly;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class SettingsManager extends JavaPlugin {

	private static SettingsManager instance;

	String pre = ChatColor.GOLD + "[AdminsOnly] " + ChatColor.WHITE;

	public static SettingsManager getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
		// Set before anything else, so getInstance returns this plug-in to any code run after
		// enabling.
		instance = this;
		saveDefaultConfig();
		getCommand("adminsonly").setExecutor(new Commands());
		Bukkit.getServer().getPluginManager().registerEvents(new Listeners(), this);
	}
}
