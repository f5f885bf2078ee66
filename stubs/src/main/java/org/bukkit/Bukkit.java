// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;

public class Bukkit{

	public static Server server;

	public static PluginManager getPluginManager(){ return server.pluginManager; }

	/**
	 * Bukkit returns the count of players reached; this stub returns nothing.
	 */
	public static void broadcastMessage(String message){
		System.out.println(message);
		for(Player p : server.players){
			p.sendMessage(message);
		}
	}

	public static void addRecipe(ShapedRecipe recipe){ server.recipes.add(recipe); }

	public static Collection<Player> getOnlinePlayers(){ return server.players; }

	public static World getWorld(String name){ return server.worlds.get(name); }
}
