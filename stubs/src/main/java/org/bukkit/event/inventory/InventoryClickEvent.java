// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.*;

public class InventoryClickEvent{

	public HumanEntity whoClicked;
	public Inventory inventory;
	public ItemStack currentItem;
	public boolean cancelled;

	public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, ItemStack currentItem){
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.currentItem = currentItem;
	}

	public HumanEntity getWhoClicked(){ return whoClicked; }

	public Inventory getInventory(){ return inventory; }

	public ItemStack getCurrentItem(){ return currentItem; }

	public void setCancelled(boolean cancel){ cancelled = cancel; }
}
