// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

public class World{

	public String name;
	public long time;

	public World(String name){ this.name = name; }

	public String getName(){ return name; }

	public long getTime(){ return time; }
}
