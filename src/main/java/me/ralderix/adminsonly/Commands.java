/*
 * Handles the /adminsonly command: with no arguments it reports whether the server is locked,
 * adding admin hints for holders of adminsonly.admin. The toggle subcommand flips the "locked"
 * config flag, saves it and broadcasts the change; when locking with kickallonlockdown set, it
 * kicks online players lacking adminsonly.bypass, sparing ops if bypassforops is on. The reload
 * subcommand rereads the config held by the shared SettingsManager singleton.
 */
package me.ralderix.adminsonly;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

	SettingsManager settings = SettingsManager.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,
			String[] args) {
		// The flag is read once, so every branch below works on this snapshot even after the
		// toggle path rewrites it.
		boolean locked = settings.getConfig().getBoolean("locked");
		if (cmd.getName().equalsIgnoreCase("adminsonly")) {
			if (args.length == 0) {
				if (locked)
					sender.sendMessage(settings.pre + ChatColor.RED + "The server is only available to admins at this time.");
				if (!locked)
					sender.sendMessage(settings.pre + ChatColor.GREEN + "The server is available to anyone at this time.");
				if (sender.hasPermission("adminsonly.admin")) {
					sender.sendMessage(settings.pre + "You can toggle admins only mode with "+ChatColor.GOLD+"/ao t");
					sender.sendMessage(settings.pre + "You can reload the config with "+ChatColor.GOLD+"/ao r");					
					sender.sendMessage(settings.pre + "You can configure more options in "+ChatColor.GOLD+"config.yml");
				}
				return true;
			} 
			if (args[0].equalsIgnoreCase("toggle") || args[0].equalsIgnoreCase("t")) {
				if (sender.hasPermission("adminsonly.toggle")) {
					if (locked) {
						settings.getConfig().set("locked", false);
						settings.saveConfig();
						Bukkit.getServer().broadcastMessage(settings.pre + ChatColor.GREEN + "The server is now available to everyone.");
						return true;
					} 
					if (!locked) {
						settings.getConfig().set("locked", true);
						if (settings.getConfig().getBoolean("kickallonlockdown")) {
							for (Player player : Bukkit.getServer().getOnlinePlayers()){
								if (!player.hasPermission("adminsonly.bypass")) {
									// Ops are spared only when bypassforops is true; otherwise
									// they are kicked like anyone else.
									if (settings.getConfig().getBoolean("bypassforops") && player.isOp()) {
										// Ops stay online when they are allowed to bypass.
									} else {
										String kickmsg = settings.getConfig().getString("kickmsg");
										// Turns "&c" style codes into the section-sign form
										// Minecraft uses for chat colors.
										kickmsg = kickmsg.replaceAll("&", "\u00a7");
										player.kickPlayer(kickmsg);
									}
								}
							}
						}
						Bukkit.getServer().broadcastMessage(settings.pre + ChatColor.RED + "Only admins can join at this time.");
						settings.saveConfig();
						return true;
					}
				} else sender.sendMessage(settings.pre + ChatColor.RED + "You do not have permission to toggle AdminsOnly!");
			}
			// Also reached after a denied toggle, but "t" or "toggle" never matches here, so
			// nothing reloads.
			if (args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("r")) {
				settings.reloadConfig();
				sender.sendMessage(settings.pre + ChatColor.GREEN + "Reloaded config!");
			}
			// Unrecognised subcommands end here too, returning true so no usage text is shown.
			return true;
		}
		return true;
	}
}
