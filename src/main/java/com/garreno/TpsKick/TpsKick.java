/*
 * Kicks one random AFK player whenever tpsMeasurer.getTPS() drops below minStableTps, using
 * Essentials for AFK status. onEnable merges the bundled config.yml defaults into the saved config
 * and reads the settings. It then schedules tpsMeasurer every tick and the kick check every
 * kickCheckInterval ticks, both on the main thread. A version lookup runs last.
 */
package com.garreno.TpsKick;

import com.earth2me.essentials.Essentials;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class TpsKick extends JavaPlugin implements Listener {

	static int tpsTimes100 = 0;
	/**
	 * Looked up when the class loads, so it stays null if Essentials is missing, and then no
	 * player is ever kicked.
	 */
	static Essentials ess = (Essentials) Bukkit.getServer().getPluginManager().getPlugin("Essentials");

	FileConfiguration config = null;

	/**
	 * Rank permissions ordered from most to least kickable: index 0 goes before higher indexes,
	 * and players holding none of them go first.
	 */
	List<String> kickRankPermissionOrder = null;

	double minStableTps = 0;
	String kickMessage = null;

	Random currentRandom = new Random();

	long kickCheckInterval;

	@Override
	public void onEnable() {
		getLogger().info("visit plugin-author.example to meet me");
		if (ess == null || !ess.isEnabled()) {
			getLogger().info("please install essentials in order to make use of this plugin.");
		}
		this.saveDefaultConfig();
		config = getConfig();

		// verify config.
		try (Reader defConfigStream = new InputStreamReader(this.getResource("config.yml"), "UTF8")) {
			if (defConfigStream != null) {
				YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
				config.setDefaults(defConfig);
				// With copyDefaults set, saveConfig writes any keys missing from the user's file.
				config.options().copyDefaults(true);
				this.saveConfig();
			}
		} catch (IOException e) {
			e.printStackTrace();
			getLogger().info("the encoding of this file is unsupported");
		}

		kickRankPermissionOrder = config.getStringList("kickRankPermissionOrder");
		kickMessage = config.getString("kickMessage");
		minStableTps = config.getDouble("minStableTps");
		kickCheckInterval = config.getLong("kickCheckInterval");

		getServer().getPluginManager().registerEvents(this, this);

		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new tpsMeasurer(), 0L, 1L);
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				if (tpsMeasurer.getTPS() < minStableTps) {
					ArrayList<Player> kickablePlayers = new ArrayList<Player>();
					// Starts at the last index, so every rank is accepted until a less privileged
					// AFK player is found.
					int lowestRank = kickRankPermissionOrder.size() - 1;
					for (Player p : Bukkit.getServer().getOnlinePlayers()) {
						if (!p.hasPermission("tpsKick.kickexempt")) {
							if (TpsKick.ess != null && TpsKick.ess.getUser(p) != null) {
								if (TpsKick.ess.getUser(p).isAfk()) {
									if (lowestRank < kickRankPermissionOrder.size()) {
										boolean playerHasHigherPermissions = false;

										// Holding any permission above lowestRank means this
										// player outranks a candidate already found, so the player
										// is skipped.
										for (int i = lowestRank + 1; i < kickRankPermissionOrder.size(); i++) {
											if (p.hasPermission(kickRankPermissionOrder.get(i))) {
												playerHasHigherPermissions = true;
												break;
											}
										}
										if (playerHasHigherPermissions) {
											continue;
										}
										// With order [a, b, c], lowestRank starts at 2. An AFK
										// player holding only b lacks c, so earlier candidates are
										// dropped and lowestRank becomes 1. A later player holding
										// c is then skipped, and a player holding none of the
										// permissions drops it to -1.
										if (lowestRank >= 0 && !p.hasPermission(kickRankPermissionOrder.get(lowestRank))) {
											kickablePlayers = new ArrayList<Player>();
											lowestRank--;
											while (lowestRank >= 0
													&& !p.hasPermission(kickRankPermissionOrder.get(lowestRank))) {
												lowestRank--;
											}
										}
									}
									kickablePlayers.add(p);
								}
							}
						}
					}
					if (kickablePlayers.size() > 0) {
						// The random index is always below the list size, and at most one player
						// is kicked per check.
						Player unfortunatePlayer = kickablePlayers.get(currentRandom.nextInt(kickablePlayers.size()));
						unfortunatePlayer.kickPlayer(kickMessage);
					}
				}
			}
		}, kickCheckInterval, kickCheckInterval);
		new updateChecker(this, 97491).getVersion(version -> {
			if (this.getDescription().getVersion().equals(version)) {
				getLogger().info("There is not a new update available.");
			} else {
				getLogger().info(
						"There is a new update available. go to https://www.spigotmc.org/resources/tpskick.97491/ to download it");
			}
		});
	}
}
