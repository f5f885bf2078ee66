// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory.meta;

import java.util.*;

public class ItemMeta{

	public String displayName;
	public List<String> lore;

	public void setDisplayName(String name){ displayName = name; }

	public boolean hasDisplayName(){ return displayName != null; }

	public String getDisplayName(){ return displayName; }

	/**
	 * Keeps the caller's list itself; Bukkit servers store a copy.
	 */
	public void setLore(List<String> lore){ this.lore = lore; }

	public List<String> getLore(){ return lore; }

	public boolean hasLore(){ return lore != null && !lore.isEmpty(); }

	public boolean equals(Object o){ return o instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) o).displayName) && Objects.equals(lore, ((ItemMeta) o).lore); }
}
