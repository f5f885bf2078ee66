// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin.java;

import org.bukkit.*;
import org.bukkit.plugin.*;

public class JavaPlugin implements Plugin{

	public PluginDescriptionFile description;

	public void onEnable(){}

	public PluginDescriptionFile getDescription(){ return description; }

	public Server getServer(){ return Bukkit.server; }
}
