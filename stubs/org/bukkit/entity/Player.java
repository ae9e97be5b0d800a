// Stand-in for a Bukkit player, also its Essentials user.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Bukkit;

public class Player {

	public String name;
	public Set<String> permissions = new HashSet<>();
	public boolean afk;

	public boolean hasPermission(String permission) {
		// Only listed permissions count; Bukkit also applies defaults.
		return permissions.contains(permission);
	}

	public boolean isAfk() {
		return afk;
	}

	public void kickPlayer(String message) {
		Bukkit.getServer().getOnlinePlayers().remove(this);
		System.out.println(name + " was kicked: " + message);
	}
}
