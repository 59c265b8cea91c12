package me.ralderix.adminsonly;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerListPingEvent;

public class Listeners implements Listener {

	SettingsManager settings = SettingsManager.getInstance();

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		//If plugin isn't locked, don't take any action.
		if (!settings.getConfig().getBoolean("locked"))
			return;
		//If player has bypass permission, don't take any action.
		if (p.hasPermission("adminsonly.bypass"))
			return;
		//If player is opped and ops bypass, don't take any action.
		if (settings.getConfig().getBoolean("bypassforops") && p.isOp())
			return;
		//If all those conditions fail, kick them from the server with custom message.
		String kickmsg = settings.getConfig().getString("kickmsg");
		kickmsg = kickmsg.replaceAll("&", "\u00a7");
		p.kickPlayer(kickmsg);
		// The broadcast comes after the kick, so the kicked player never sees it.
		if (settings.getConfig().getBoolean("broadcastonfailedjoin"))
			Bukkit.getServer().broadcastMessage(settings.pre + ChatColor.WHITE + "Player " + ChatColor.GOLD + p.getName() + ChatColor.WHITE + " tried to join the game!");
	}

	@EventHandler
	public void onServerPing(ServerListPingEvent e) {
		// The colour codes are converted before the checks, so "motd" is read and rewritten on
		// every ping even when unused.
		String motd = settings.getConfig().getString("motd");
		motd = motd.replaceAll("&", "\u00a7");
		if (!settings.getConfig().getBoolean("usemotd"))
			return;
		if (!settings.getConfig().getBoolean("locked"))
			return;
		e.setMotd(motd);
	}

}
