// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.*;
import org.bukkit.inventory.Inventory;

public class Player implements HumanEntity{

	public String name;
	public Location location;
	public Inventory inventory = new Inventory(36, "container.inventory");
	public Inventory open;

	public Player(String name, Location location){
		this.name = name;
		this.location = location;
	}

	public UUID getUniqueId(){ return UUID.nameUUIDFromBytes(name.getBytes()); }

	public Server getServer(){ return Bukkit.server; }

	public Location getLocation(){ return location; }

	public World getWorld(){ return location.getWorld(); }

	public Inventory getInventory(){ return inventory; }

	/**
	 * This stub prints the message with the name in brackets, where Bukkit sends it to the player.
	 */
	public void sendMessage(String message){ System.out.println("["+name+"] "+message); }

	public void openInventory(Inventory inv){
		open = inv;
		sendMessage("opened "+inv.getName());
		for(int i = 0; i < inv.items.length; i++){
			if(inv.items[i] != null){
				sendMessage(i+": "+inv.items[i]);
			}
		}
	}

	public void closeInventory(){ open = null; }

	/**
	 * This stub only prints, where Bukkit sets the compass target.
	 */
	public void setCompassTarget(Location l){ sendMessage("compass -> "+l.getWorld().getName()+" "+l.getBlockX()+" "+l.getBlockY()+" "+l.getBlockZ()); }

	public void playSound(Location location, Sound sound, float volume, float pitch){ sendMessage("sound "+sound); }
}
