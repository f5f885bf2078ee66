// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack{

	public Material type;
	public int amount;
	public short durability;
	public ItemMeta meta = new ItemMeta();

	public ItemStack(Material type){ this(type, 1, (short) 0); }

	public ItemStack(Material type, int amount, short damage){
		this.type = type;
		this.amount = amount;
		durability = damage;
	}

	public ItemStack(ItemStack stack){
		this(stack.type, stack.amount, stack.durability);
		meta = stack.meta;
	}

	public Material getType(){ return type; }

	/**
	 * Returns the live meta; Bukkit returns a copy.
	 */
	public ItemMeta getItemMeta(){ return meta; }

	public void setItemMeta(ItemMeta meta){ this.meta = meta; }

	/**
	 * A null argument throws here; Bukkit returns false.
	 */
	public boolean isSimilar(ItemStack i){ return type == i.type && durability == i.durability && meta.equals(i.meta); }

	public String toString(){ return type+" "+durability+(meta.displayName == null ? "" : " "+meta.displayName); }
}
