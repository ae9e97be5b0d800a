// Stand-in for the Bukkit API's YAML configuration.
package org.bukkit.configuration.file;

import java.io.Reader;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		// Unlike Bukkit, malformed YAML throws here.
		config.values = new Yaml().load(reader);
		return config;
	}
}
