// Stand-in for the Bukkit API's configuration.
package org.bukkit.configuration.file;

import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	Map<String, Object> values;
	FileConfiguration defaults;

	public String getString(String path) {
		return (String) values.get(path);
	}

	public double getDouble(String path) {
		// A missing key throws here, whereas Bukkit returns 0.
		return ((Number) values.get(path)).doubleValue();
	}

	public long getLong(String path) {
		return ((Number) values.get(path)).longValue();
	}

	public List<String> getStringList(String path) {
		return (List<String>) values.get(path);
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
		if (copy) {
			defaults.values.forEach(values::putIfAbsent);
		}
	}

	public String saveToString() {
		return new Yaml().dump(values);
	}
}
