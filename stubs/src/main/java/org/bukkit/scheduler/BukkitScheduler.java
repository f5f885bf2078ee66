// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler{

	public List<Runnable> tasks = new ArrayList<Runnable>();
	// For each task, the tick of its next run and its period.
	public List<long[]> times = new ArrayList<long[]>();
	public long tick;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period){
		tasks.add(task);
		times.add(new long[]{tick + delay, period});
		return tasks.size();
	}

	public void tick(){
		tick++;
		for(int i = 0; i < tasks.size(); i++){
			if(times.get(i)[0] == tick){
				times.get(i)[0] += times.get(i)[1];
				try{
					tasks.get(i).run();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}
}
