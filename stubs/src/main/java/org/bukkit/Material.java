// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

public enum Material{ AIR, COMPASS, GLASS, GOLD_INGOT, IRON_INGOT, MAP, REDSTONE, STAINED_GLASS_PANE }
