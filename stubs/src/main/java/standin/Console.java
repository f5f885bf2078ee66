// Stand-in for a Minecraft server: it loads the plug-in, ticks, and acts as players from the console.
package standin;

import java.io.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Console extends Server{

	public Console() throws Exception{
		Bukkit.server = this;
		worlds.put("world", new World("world"));
		worlds.put("world_nether", new World("world_nether"));
		PluginDescriptionFile description = new PluginDescriptionFile(Console.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.description = description;
		plugin.onEnable();
	}

	// One tick: every world's time goes on, and the tasks that are due run.
	public synchronized void tick(){
		for(World w : worlds.values()){
			w.time = (w.time + 1) % 24000;
		}
		scheduler.tick();
	}

	public synchronized void command(String line){
		String[] a = line.trim().split(" +");
		Player p = null;
		for(Player online : players){
			if(online.name.equals(a[1])){
				p = online;
			}
		}
		switch(a[0]){
		case "join":
			// No join event is fired here, as a server would fire one.
			players.add(new Player(a[1], new Location(worlds.get("world"), 0, 64, 0)));
			break;
		case "give":
			add(p, new ItemStack(Material.valueOf(a[2]), 1, (short) (a.length > 3 ? Integer.parseInt(a[3]) : 0)));
			break;
		case "craft":
			for(ShapedRecipe r : recipes){
				if(matches(r, a)){
					// The result is added at once, without the crafting events a server fires.
					add(p, new ItemStack(r.result));
					return;
				}
			}
			System.out.println("No recipe matches.");
			break;
		case "interact":
			pluginManager.callEvent(new PlayerInteractEvent(p, Action.valueOf(a[2]), p.inventory.items[Integer.parseInt(a[3])]));
			break;
		case "place":
			int slot = Integer.parseInt(a[2]);
			ItemStack item = p.inventory.items[slot];
			BlockPlaceEvent place = new BlockPlaceEvent(new Block(item.getType()), item);
			pluginManager.callEvent(place);
			if(!place.cancelled && place.build){
				p.inventory.items[slot] = null;
				p.sendMessage("placed "+item.getType());
			}
			break;
		case "click":
			slot = Integer.parseInt(a[2]);
			Inventory inv = p.open == null ? p.inventory : p.open;
			item = inv.items[slot] == null ? new ItemStack(Material.AIR) : inv.items[slot];
			InventoryClickEvent click = new InventoryClickEvent(p, inv, item);
			pluginManager.callEvent(click);
			if(!click.cancelled){
				// An uncancelled click just clears the slot, where a server moves the item to the
				// cursor.
				inv.items[slot] = null;
				p.sendMessage("took "+item+" from slot "+slot);
			}
			break;
		case "chat":
			String text = line.trim().split(" +", 3)[2];
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(p, text);
			// This event is fired on the calling thread, where a server fires it off the main
			// thread for player chat.
			pluginManager.callEvent(chat);
			if(!chat.cancelled){
				System.out.println("<"+p.name+"> "+text);
			}
			break;
		case "move":
			// No move event is fired, unlike a server's PlayerMoveEvent.
			p.location = new Location(worlds.get(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), Double.parseDouble(a[5]));
			break;
		default:
			System.out.println("Unknown command: "+a[0]);
		}
	}

	// The grid a[2] to a[10], row by row, against a shape of three rows of three.
	public boolean matches(ShapedRecipe r, String[] a){
		for(int i = 0; i < 9; i++){
			Material m = r.ingredients.get(r.rows[i / 3].charAt(i % 3));
			if(Material.valueOf(a[i + 2]) != (m == null ? Material.AIR : m)){
				return false;
			}
		}
		return true;
	}

	public void add(Player p, ItemStack item){
		for(int i = 0; i < p.inventory.items.length; i++){
			ItemStack s = p.inventory.items[i];
			if(s == null || s.isSimilar(item)){
				item.amount += s == null ? 0 : s.amount;
				p.inventory.items[i] = item;
				p.sendMessage(i+": "+item);
				return;
			}
		}
	}

	public static void main(String[] args) throws Exception{
		final Console console = new Console();
		Timer clock = new Timer(true);
		clock.scheduleAtFixedRate(new TimerTask(){
			public void run(){
				console.tick();
			}
		}, 50, 50);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null && !line.equals("stop");){
			try{
				console.command(line);
			}catch(Exception e){
				System.out.println("Error: "+e);
			}
		}
		clock.cancel();
	}
}
