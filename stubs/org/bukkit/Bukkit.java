// Stand-in for the Bukkit API and the Minecraft server.
package org.bukkit;

import java.io.File;
import java.util.*;
import java.util.concurrent.*;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.earth2me.essentials.Essentials;

public class Bukkit {

	static Bukkit server;
	ScheduledExecutorService mainThread = Executors.newSingleThreadScheduledExecutor();
	Map<String, JavaPlugin> plugins = new HashMap<>();
	List<Player> onlinePlayers = new CopyOnWriteArrayList<>();

	public static Bukkit getServer() {
		return server;
	}

	public Bukkit getPluginManager() {
		return this;
	}

	public Bukkit getScheduler() {
		return this;
	}

	public List<Player> getOnlinePlayers() {
		return onlinePlayers;
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	/**
	 * Registers nothing in this stub, so listeners never receive events, unlike Bukkit.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
	}

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		long tick = Long.getLong("tick.ms", 50);
		// A tick here is tick.ms milliseconds of wall time (50 by default), not a real server
		// tick, and no task id is returned.
		mainThread.scheduleAtFixedRate(task, delay * tick, period * tick, TimeUnit.MILLISECONDS);
	}

	public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
		new Thread(task).start();
	}

	public static void main(String[] args) throws Exception {
		server = new Bukkit();
		Essentials ess = new Essentials();
		ess.enabled = true;
		server.plugins.put("Essentials", ess);
		for (String arg : args) {
			String[] parts = arg.split(":");
			Player player = new Player();
			player.name = parts[0];
			player.permissions.addAll(Arrays.asList(parts).subList(1, parts.length));
			player.afk = player.permissions.remove("afk");
			server.onlinePlayers.add(player);
		}
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.dataFolder = new File("plugins", name);
		plugin.version = (String) description.get("version");
		server.plugins.put(name, plugin);
		plugin.onEnable();
	}
}
