// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory{

	public ItemStack[] items;
	public String name;

	public Inventory(int size, String name){
		items = new ItemStack[size];
		this.name = name;
	}

	public void setItem(int index, ItemStack item){ items[index] = item; }

	public String getName(){ return name; }

	public boolean contains(ItemStack item){ return Arrays.asList(items).contains(item); }
}
