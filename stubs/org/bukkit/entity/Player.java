// Stand-in for Bukkit's Player: a name, op or not, and the permissions it holds.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public record Player(String getName, boolean isOp, List<String> permissions) implements CommandSender {
	public void sendMessage(String message) {
		System.out.println("[to " + getName + "] " + message);
	}

	/**
	 * Ops gain nothing here, unlike Bukkit.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void kickPlayer(String message) {
		Bukkit.getServer().players.remove(this);
		System.out.println(getName + " was kicked: " + message);
	}
}
