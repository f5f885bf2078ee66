// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

public class Location{

	public World world;
	public double x, y, z;

	public Location(World world, double x, double y, double z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld(){ return world; }

	public double getY(){ return y; }

	public int getBlockX(){ return (int) Math.floor(x); }

	public int getBlockY(){ return (int) Math.floor(y); }

	public int getBlockZ(){ return (int) Math.floor(z); }

	public double distance(Location o){
		// Two null worlds pass here; Bukkit throws when either is null.
		if(o.world != world){
			throw new IllegalArgumentException();
		}
		return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
	}
}
