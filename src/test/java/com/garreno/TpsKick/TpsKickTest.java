/*
 * Runs the plugin end to end on the stub server. It writes a partial config and a fake update
 * reply, shortens ticks to 100 ms and starts four players. After 2.5 s it checks that defaults
 * were merged into the saved config, that only dee was kicked, and that an update notice reached
 * the root logger.
 */
package com.garreno.TpsKick;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.nio.file.*;
import java.util.logging.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

public class TpsKickTest {

	@Test
	public void startFillsConfigKicksAfkPlayerAndReportsUpdate() throws Exception {
		Path config = Paths.get("plugins/TpsKick/config.yml");
		Files.createDirectories(config.getParent());
		Files.write(config, "kickCheckInterval: 20\nkickMessage: bye\nkickRankPermissionOrder: [vip]\n".getBytes());
		// With the file:target/ URL below, a check for resource id 97491 reads this file and gets
		// version 2.0.
		Files.write(Paths.get("target/97491"), "2.0".getBytes());
		System.setProperty("tick.ms", "100");
		System.setProperty("tpskick.updateUrl", "file:target/");
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
		Logger.getLogger("").addHandler(handler);
		// Each argument is a name followed by colon-separated permissions, and afk is taken out as
		// a flag: dee and ann are AFK, bob is AFK but exempt, and cid is active.
		Bukkit.main(new String[] { "dee:afk", "bob:afk:tpsKick.kickexempt", "cid", "ann:afk:vip" });
		// This seed picks the second of two.
		((TpsKick) Bukkit.getServer().getPlugin("TpsKick")).currentRandom = new java.util.Random(0);
		Thread.sleep(2500);
		String saved = new String(Files.readAllBytes(config));
		// minStableTps is not in the written file, so finding it shows that the bundled defaults
		// were copied and saved.
		assertTrue(saved.contains("kickCheckInterval: 20") && saved.contains("minStableTps: 15"));
		String online = "";
		for (Player player : Bukkit.getServer().getOnlinePlayers()) {
			online += player.name + " ";
		}
		// The stub list keeps join order, so this means dee alone was removed.
		assertEquals("bob cid ann ", online);
		handler.flush();
		assertTrue(log.toString().contains("There is a new update"));
	}
}
