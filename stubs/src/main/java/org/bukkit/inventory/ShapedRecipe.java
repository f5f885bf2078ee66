// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class ShapedRecipe{

	public ItemStack result;
	public String[] rows;
	public HashMap<Character, Material> ingredients = new HashMap<Character, Material>();

	public ShapedRecipe(ItemStack result){ this.result = new ItemStack(result); }

	public void shape(String... shape){ rows = shape; }

	public void setIngredient(char key, Material ingredient){ ingredients.put(key, ingredient); }
}
