// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;

public class PluginManager{

	public List<Listener> listeners = new ArrayList<Listener>();

	public void registerEvents(Listener listener, Plugin plugin){ listeners.add(listener); }

	// An exception from a handler is printed, and the server goes on.
	public void callEvent(Object event){
		for(Listener l : listeners){
			for(Method m : l.getClass().getMethods()){
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)){
					try{
						m.invoke(l, event);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		}
	}
}
