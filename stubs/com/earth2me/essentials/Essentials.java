// Stand-in for the Essentials plug-in; a player is its own user.
package com.earth2me.essentials;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Essentials extends JavaPlugin {

	public Player getUser(Player player) {
		return player;
	}
}
