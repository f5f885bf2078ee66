// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent{

	public Block block;
	public ItemStack itemInHand;
	public boolean cancelled, build = true;

	public BlockPlaceEvent(Block block, ItemStack itemInHand){
		this.block = block;
		this.itemInHand = itemInHand;
	}

	public ItemStack getItemInHand(){ return itemInHand; }

	public Block getBlock(){ return block; }

	public void setCancelled(boolean cancel){ cancelled = cancel; }

	public void setBuild(boolean canBuild){ build = canBuild; }
}
