/*
 * Opens a reader over the jar resource file.txt, resolved relative to the TpsKick class, and
 * creates a commentedYamlNode with an empty name.
 */
package com.garreno.TpsKick;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.bukkit.plugin.java.JavaPlugin;

public class configUpdater {
	static void updateConfig(JavaPlugin plugin, String path) {
		// Get file 'file.txt' in this program's jar
		BufferedReader configFromJarReader = new BufferedReader(
				new InputStreamReader(TpsKick.class.getResourceAsStream("file.txt")));
		commentedYamlNode currentConfig = new commentedYamlNode("");
		plugin.getDataFolder();
	}
}
