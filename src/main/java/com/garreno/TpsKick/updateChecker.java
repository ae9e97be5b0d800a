/*
 * Looks up the latest published version for a resource id on a background thread and passes the
 * first token of the reply to a consumer. If the lookup fails, the error is only logged and the
 * consumer is not called.
 */
package com.garreno.TpsKick;

import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class updateChecker {

	JavaPlugin plugin;
	int resourceId;

	public updateChecker(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	public void getVersion(Consumer<String> consumer) {
		Bukkit.getServer().getScheduler().runTaskAsynchronously(plugin, () -> {
			// The property replaces the base URL, as the test does with file:target/, and the
			// resource id is appended with no separator.
			String updateUrl = System.getProperty("tpskick.updateUrl",
					"https://api.spigotmc.org/legacy/update.php?resource=");
			try (Scanner scanner = new Scanner(new URL(updateUrl + resourceId).openStream())) {
				// The consumer runs on the background thread, not on the server's main thread.
				consumer.accept(scanner.next());
			} catch (Exception e) {
				plugin.getLogger().info("Update check failed: " + e);
			}
		});
	}
}
