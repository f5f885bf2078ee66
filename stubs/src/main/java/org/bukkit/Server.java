// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server{

	public HashMap<String, World> worlds = new HashMap<String, World>();
	public List<Player> players = new ArrayList<Player>();
	public List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();
	public PluginManager pluginManager = new PluginManager();
	public BukkitScheduler scheduler = new BukkitScheduler();

	public BukkitScheduler getScheduler(){ return scheduler; }

	/**
	 * The owner is ignored here; Bukkit keeps it as the inventory's holder.
	 */
	public Inventory createInventory(InventoryHolder owner, int size, String title){ return new Inventory(size, title); }
}
