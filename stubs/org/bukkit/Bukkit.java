// Stand-in for the Bukkit API's entry class and a server with a console, for running the plug-in here.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	static Bukkit server;
	public final List<Player> players = new ArrayList<>();
	public final Map<String, Command> commands = new HashMap<>();
	final List<Listener> listeners = new ArrayList<>();

	public static Bukkit getServer() {
		return server;
	}

	public List<Player> getOnlinePlayers() {
		return new ArrayList<>(players);
	}

	public Bukkit getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored here, unlike Bukkit, which ties the listener to that plug-in.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
	}

	public Bukkit(File plugins) throws Exception {
		server = this;
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, List<String>>> cmds = (Map<String, Map<String, List<String>>>) yml.get("commands");
		cmds.forEach((name, c) -> {
			Command cmd = new Command(name);
			commands.put(name, cmd);
			c.get("aliases").forEach(alias -> commands.put(alias, cmd));
		});
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(plugins, (String) yml.get("name"));
		plugin.onEnable();
	}

	public void run(String line) throws Exception {
		String[] w = line.trim().split("\\s+");
		if (w[0].equals("ping")) {
			ServerListPingEvent e = new ServerListPingEvent();
			call(e);
			System.out.println("MOTD: " + e.motd);
		} else if (w.length > 1 && w[1].equals("join")) {
			List<String> perms = new ArrayList<>(Arrays.asList(w).subList(2, w.length));
			Player p = new Player(w[0], perms.remove("op"), perms);
			players.add(p);
			call(new PlayerJoinEvent(p));
		} else if (w.length > 1 && w[1].startsWith("/")) {
			Command cmd = commands.get(w[1].substring(1));
			for (Player p : getOnlinePlayers())
				if (p.getName().equals(w[0]) && cmd != null)
					cmd.executor.onCommand(p, cmd, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
		}
	}

	void call(Object event) throws Exception {
		for (Listener l : listeners)
			for (Method m : l.getClass().getDeclaredMethods())
				if (m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event))
					m.invoke(l, event);
	}

	public static void main(String[] args) throws Exception {
		Bukkit bukkit = new Bukkit(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
			bukkit.run(in.nextLine());
	}
}
