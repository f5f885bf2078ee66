// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory;

public class Inventory{

	public ItemStack[] items;
	public String name;

	public Inventory(int size, String name){
		items = new ItemStack[size];
		this.name = name;
	}

	public void setItem(int index, ItemStack item){ items[index] = item; }

	public String getName(){ return name; }

	public boolean containsAtLeast(ItemStack item, int amount){
		for(ItemStack i : items){
			amount -= i != null && i.isSimilar(item) ? i.amount : 0;
		}
		return amount <= 0;
	}
}
