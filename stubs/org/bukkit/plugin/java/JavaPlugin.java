// Stand-in for the Bukkit API's plug-in base class.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.*;

public class JavaPlugin {

	public File dataFolder;
	public String version;
	public boolean enabled;
	FileConfiguration config;

	public void onEnable() {
	}

	public Logger getLogger() {
		return Logger.getLogger(getClass().getSimpleName());
	}

	public Bukkit getServer() {
		return Bukkit.getServer();
	}

	public JavaPlugin getDescription() {
		return this;
	}

	public String getVersion() {
		return version;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public InputStream getResource(String name) {
		return getClass().getResourceAsStream("/" + name);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		dataFolder.mkdirs();
		try {
			if (!file.exists()) {
				Files.copy(getResource("config.yml"), file.toPath());
			}
			try (Reader reader = new FileReader(file)) {
				config = YamlConfiguration.loadConfiguration(reader);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public FileConfiguration getConfig() {
		// Null until saveDefaultConfig runs, whereas Bukkit's getConfig loads the file on first
		// use.
		return config;
	}

	public void saveConfig() {
		try {
			Files.write(new File(dataFolder, "config.yml").toPath(), config.saveToString().getBytes());
		} catch (IOException e) {
			// Rethrows, whereas Bukkit's saveConfig logs the failure.
			throw new RuntimeException(e);
		}
	}
}
