/*
 * A Bukkit plugin that adds a craftable navigation device: right-clicking it opens a menu to start
 * or stop a route, view track details, or set a new destination through chat. The chat steps move
 * each player through the x, y, z and world lists in that order, keep the typed values in xx, yy,
 * zz and ww, and then write them to a per-player YAML file. Starting a route copies that saved
 * location into the navigation map, keyed by UUID string. A repeating task then reports distance
 * and height to each player in that map, and it ends the route on arrival or when the device
 * leaves the player's inventory.
 */
package de.melmezo.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class register extends JavaPlugin implements Listener{

	/**
	 * Having an entry means the player has an active route. Start adds entries; Stop and the
	 * repeating task remove them.
	 */
	public HashMap<String, Location> navigation = new HashMap<String, Location>();

	/**
	 * One field holds the menu for everyone and is replaced on each open, so onClick finds the
	 * menu by its title, not by this reference.
	 */
	public Inventory Navi = null;

	public String prefix = "7[cNavigation7] ";



	/**
	 * These lists mark which chat step a player is on for the destination dialogue; onChat moves a
	 * player from one list to the next.
	 */
	public ArrayList<Player> x = new ArrayList<Player>();
	public ArrayList<Player> y = new ArrayList<Player>();
	public ArrayList<Player> z = new ArrayList<Player>();
	public ArrayList<Player> world = new ArrayList<Player>();

	/**
	 * Values entered so far are kept after the dialogue ends; updatedestination reads all four.
	 */
	public HashMap<Player, Integer> xx = new HashMap<Player, Integer>();
	public HashMap<Player, Integer> yy = new HashMap<Player, Integer>();
	public HashMap<Player, Integer> zz = new HashMap<Player, Integer>();
	public HashMap<Player, String> ww = new HashMap<Player, String>();

	public static int taskId;


	@Override
	public void onEnable(){
		// The device recipe is registered before listeners and the scheduler so it exists as soon
		// as the plugin runs.
		reloadreceipes();
		Bukkit.getPluginManager().registerEvents(this, this);
		Bukkit.broadcastMessage(ChatColor.YELLOW+this.getDescription().getName()+" "+ChatColor.GRAY+this.getDescription().getVersion()+"§b by ExampleAuthor");

		Bukkit.broadcastMessage("§7Is now Ready to use!");

		// The first run is after 20 ticks, then it repeats every 60 ticks, which is three seconds
		// at 20 ticks per second.
		taskId = this.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable()
		{

			public void run() 
			{
				updatenavigationdata();

			}

		}, 20, 60L);

	}

	/**
	 * Any existing file is loaded first, so its other keys survive while these five are
	 * overwritten. A save failure is only logged and is not passed to the caller.
	 */
	public void createFile(String uuid, int x, int y, int z, String world){
		File file = new File("plugins/Navigation/", uuid+".yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		cfg.set("uuid", uuid);
		cfg.set("world", world);
		cfg.set("x", x);
		cfg.set("y", y);
		cfg.set("z", z);

		try
		{
			cfg.save(file);
		} catch (IOException e) {
			System.out.println(prefix + ChatColor.DARK_RED + "ERROR_WHILE_SAVING :" + e.getMessage());
		}
	}

	/**
	 * If the world named in the file is not loaded, or building the location throws, this returns
	 * null; missing coordinates read as 0.0. For example, world "world" with x 45, y 70 and z 43
	 * gives Location(world, 45.0, 70.0, 43.0).
	 */
	public Location getFromFile(String uuid){
		File file = new File("plugins/Navigation/", uuid+".yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		try{
			Location loc = new Location(Bukkit.getWorld(cfg.getString("world")), cfg.getDouble("x"), cfg.getDouble("y"), cfg.getDouble("z"));

			return loc.getWorld() == null ? null : loc;
		}catch(Exception e){
			return null;
		}
		
	}

	/**
	 * Iron sits in the corners, redstone on the edges, glass in the middle and gold at the bottom
	 * centre. The lore line on the result is the marker that every handler checks.
	 */
	public void reloadreceipes(){
		ArrayList<String> lore = new ArrayList<String>();

		lore.add("§8§lNavigationOS V1.0");

		ItemStack navi = new ItemStack(Material.STAINED_GLASS_PANE);
		ItemMeta n = navi.getItemMeta();
		n.setDisplayName("§7Navigation");
		n.setLore(lore);
		navi.setItemMeta(n);

		ShapedRecipe r = new ShapedRecipe(navi);
		r.shape("ERE", "RGR", "EOE");
		r.setIngredient('R', Material.REDSTONE);
		r.setIngredient('G', Material.GLASS);
		r.setIngredient('O', Material.GOLD_INGOT);
		r.setIngredient('E', Material.IRON_INGOT);

		Bukkit.addRecipe(r);
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		ItemStack clicked = e.getItem();

		if(e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR){
			if(clicked != null && clicked.getType() == Material.STAINED_GLASS_PANE){
				// The device is recognised by its lore marker, so a plain pane without that lore
				// does nothing.
				if(clicked.getItemMeta().hasLore() && clicked.getItemMeta().getLore().contains("§8§lNavigationOS V1.0")){
					// Twenty-seven slots make three rows of nine; slots 10, 12, 14 and 16 fall in
					// the middle row. onClick matches this title.
					Navi = e.getPlayer().getServer().createInventory(null, 27, "§8§lNavigationOS V1.0");

					// Both buttons are panes with different data values; onClick tells them apart
					// by the words "Start" and "Stop" in their names.
					ItemStack start = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
					ItemMeta s = start.getItemMeta();
					s.setDisplayName("§aStart Navigation");
					start.setItemMeta(s);
					Navi.setItem(10, start);

					ItemStack abort = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
					ItemMeta a = abort.getItemMeta();
					a.setDisplayName("§cStop Navigation");
					abort.setItemMeta(a);
					Navi.setItem(12, abort);

					ItemStack current = new ItemStack(Material.MAP);
					ItemMeta c = current.getItemMeta();
					c.setDisplayName("§7Track Information");
					current.setItemMeta(c);
					Navi.setItem(14, current);

					ItemStack change = new ItemStack(Material.COMPASS);
					ItemMeta ch = change.getItemMeta();
					ch.setDisplayName("§7Change Destination");
					change.setItemMeta(ch);
					Navi.setItem(16, change);

					// Each time the menu opens, the compass target is set to the saved destination
					// if one loads.
					Location des = getFromFile(e.getPlayer().getUniqueId().toString());
					if(!(des == null)){
						e.getPlayer().setCompassTarget(des);
					}
					

					e.getPlayer().openInventory(Navi);
				}
			}
		}

	}

	@EventHandler
	public void onPlace(BlockPlaceEvent e){
		ItemStack clicked = e.getItemInHand();

		// Other blocks return at once, before the item meta is read.
		if(!(e.getBlock().getType() == Material.STAINED_GLASS_PANE)){
			return;
		}

		if(clicked.getItemMeta().hasLore() && clicked.getItemMeta().getLore().contains("§8§lNavigationOS V1.0")){
			// Cancelling stops the device from being placed as an ordinary pane.
			e.setCancelled(true);
			e.setBuild(false);
		}

	}

	@EventHandler
	public void onClick(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		if(!e.getInventory().getName().equalsIgnoreCase("§8§lNavigationOS V1.0")){
			return;
		}
		// Every click in a view with this title is cancelled, so no menu item can be taken out.
		e.setCancelled(true);

		if(e.getCurrentItem() == null){
			return;
		}
		if(e.getCurrentItem().getType() == Material.STAINED_GLASS_PANE && e.getCurrentItem().getItemMeta().hasDisplayName() && e.getCurrentItem().getItemMeta().getDisplayName().contains("Stop")){
			if(navigation.containsKey(p.getUniqueId().toString())){
				navigation.remove(p.getUniqueId().toString());
				p.closeInventory();
				p.sendMessage("§7You §cstopped §7the Navigation.");
				return;
			}else{
				p.closeInventory();
				p.sendMessage("§cThere is no Navigation to stop!");
				return;
			}
		}
		// Nothing returns after this branch, but the later checks only match a map or a pane, so a
		// compass click goes no further.
		if(e.getCurrentItem().getType() == Material.COMPASS){
			p.closeInventory();
			p.sendMessage("");
			p.sendMessage("§7Please follow the instructions in the chat for changing your destination.");
			p.sendMessage("");
			p.sendMessage("§e#1 §7Now type in the X-Coordinate of your Destination. (As a number for example: 45)");
			if(!this.x.contains(p)){
				this.x.add(p);
			}
		}

		if(e.getCurrentItem().getType() == Material.MAP){
			p.closeInventory();
			Location loc = getFromFile(p.getUniqueId().toString());
			if(loc == null){
				p.sendMessage("§cYou dont have a Destination. Please create one.");
				return;
			}

			// The destination's time is read from the destination world, which may differ from the
			// player's own.
			String world = loc.getWorld().getName();
			int x = loc.getBlockX();
			int y = loc.getBlockY();
			int z = loc.getBlockZ();
			long time = loc.getWorld().getTime();

			p.closeInventory();
			p.sendMessage("");
			p.sendMessage("§7§lCurrent Position");
			p.sendMessage("§eWorld: §7"+p.getLocation().getWorld().getName());
			p.sendMessage("§eX: §7"+p.getLocation().getBlockX());
			p.sendMessage("§eY: §7"+p.getLocation().getBlockY());
			p.sendMessage("§eZ: §7"+p.getLocation().getBlockZ());
			p.sendMessage("§eTime: §7"+p.getLocation().getWorld().getTime());
			p.sendMessage("");
			p.sendMessage("");
			p.sendMessage("§7§lDestination");
			p.sendMessage("§eWorld: §7"+world);
			p.sendMessage("§eX: §7"+x);
			p.sendMessage("§eY: §7"+y);
			p.sendMessage("§eZ: §7"+z);
			p.sendMessage("§eTime: §7"+time);
			p.sendMessage("");


		}
		if(e.getCurrentItem().getType() == Material.STAINED_GLASS_PANE && e.getCurrentItem().getItemMeta().hasDisplayName() && e.getCurrentItem().getItemMeta().getDisplayName().contains("Start")){
			Location loc = getFromFile(p.getUniqueId().toString());
			p.closeInventory();

			if(loc == null){
				p.sendMessage("§cPlease define a Destination first!");
				return;
			}

			// A second Start while a route is running does nothing and sends no message.
			if(navigation.containsKey(p.getUniqueId().toString())){
				return;
			}

			if(!(loc.getWorld().getName() == p.getWorld().getName())){
				p.sendMessage("§cYou have to switch the world.");
				return;
			}

			// The first distance report comes at the repeating task's next run, up to 60 ticks
			// later.
			this.navigation.put(p.getUniqueId().toString(), loc);
			p.sendMessage("§7You §astarted §7the Navigation.");
			p.sendMessage("");
			p.sendMessage("§7Waiting for Data...");
		}
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		String msg = e.getMessage();

		// Chat is cancelled during the dialogue so the typed coordinates are not broadcast.
		if(x.contains(p) || y.contains(p) || z.contains(p) || world.contains(p)){
			e.setCancelled(true);
		}

		// A message that is not an integer throws, is caught, and leaves the player on the same
		// step with no reply. A valid one such as "45" stores 45, moves the player to the y list
		// and returns, so each message advances only one step.
		if(x.contains(p)){
			int x;
			try{
				x = Integer.valueOf(msg);
				this.xx.put(p, x);
				p.sendMessage("§7X-Coordinate changed to: §a"+x);
				this.x.remove(p);
				this.y.add(p);
				p.sendMessage("§e#2 §7Now type in the Y-Coordinate of your Destination. (As a number for example: 70)");
				return;
			}catch(Exception e1){
			}
		}
		if(y.contains(p)){
			int y;
			try{
				y = Integer.valueOf(msg);
				this.yy.put(p, y);
				p.sendMessage("§7Y-Coordinate changed to: §a"+y);
				this.y.remove(p);
				this.z.add(p);
				p.sendMessage("§e#3 §7Now type in the Z-Coordinate of your Destination. (As a number for example: 43)");
				return;
			}catch(Exception e1){
			}
		}
		if(z.contains(p)){
			int z;
			try{
				z = Integer.valueOf(msg);
				this.zz.put(p, z);
				p.sendMessage("§7Z-Coordinate changed to: §a"+z);
				this.z.remove(p);
				this.world.add(p);
				p.sendMessage("§e#4 §7Now type in the worldname of your Destination. (for example: world)");
				return;
			}catch(Exception e1){
			}
		}
		if(world.contains(p)){
			try{
				// Any text is accepted as the world name; if no such world exists, getFromFile
				// later returns null and the player is asked for a destination again.
				this.ww.put(p, msg);
				p.sendMessage("§7Worldname changed to: §a"+msg);
				this.world.remove(p);
				updatedestination(p.getUniqueId().toString(), p);
			}catch(Exception e1){
			}
			return;
		}

	}

	public void updatedestination(String uuid, Player p){

		// This relies on all four maps holding a value for the player, which running the steps
		// from #1 provides.
		createFile(uuid, this.xx.get(p), this.yy.get(p), this.zz.get(p), this.ww.get(p));
		p.sendMessage("§7Changed Destination Successfully!");
	}

	public void updatenavigationdata(){

		ArrayList<String> lore = new ArrayList<String>();

		lore.add("§8§lNavigationOS V1.0");

		ItemStack navi = new ItemStack(Material.STAINED_GLASS_PANE);
		ItemMeta n = navi.getItemMeta();
		n.setDisplayName("§7Navigation");
		n.setLore(lore);
		navi.setItemMeta(n);	


		// Players whose destination is in another world are skipped each run, and their route
		// stays in the map.
		for(Player all : Bukkit.getOnlinePlayers()){

			if(navigation.containsKey(all.getUniqueId().toString())){
				// This item is rebuilt exactly like the recipe result, so only an unchanged device
				// matches, in any amount. Without one in the inventory, the route is dropped.
				if(!all.getInventory().containsAtLeast(navi, 1)){
					navigation.remove(all.getUniqueId().toString());
					all.closeInventory();
					all.sendMessage("§7The Navigation has §cstopped§7.");
					continue;
				}
				Location loc = navigation.get(all.getUniqueId().toString());
				if(loc.getWorld() != all.getWorld()){
					continue;
				}
				// The distance is cut down to whole blocks before the check, so 5.9 becomes 5 and
				// counts as arrival, while 6.4 becomes 6 and is reported.
				int distance = (int) all.getLocation().distance(loc);
				if(distance < 6){
					navigation.remove(all.getUniqueId().toString());
					all.closeInventory();
					all.sendMessage("§7You reached your destination. The Navigation has §cstopped§7.");
					all.playSound(all.getLocation(), Sound.LEVEL_UP, 0.5f, 0.5f);
					continue;
				}
				all.sendMessage("");
				all.sendMessage("§7You are §a"+distance+"§7 Blocks away from your destination.");
				// The difference uses truncated heights. A destination at 70.0 and a player at
				// 64.5 give 70 - 64 = 6, "Up 6"; a player at 70.3 above 70.0 gives a difference of
				// 0, which prints "Stay".
				if(loc.getY() > all.getLocation().getY()){
					int up = (int) loc.getY() - (int) all.getLocation().getY();
					if(up == 0){
						all.sendMessage("§cStay ");
						continue;
					}
					all.sendMessage("§cUp §f"+up);
				}
				if(loc.getY() < all.getLocation().getY()){
					int down =(int)  all.getLocation().getY() - (int) loc.getY();
					if(down == 0){
						all.sendMessage("§cStay ");
						continue;
					}
					all.sendMessage("§cDown §f"+down);
				}
				if(loc.getBlockY() == all.getLocation().getBlockY()){
					all.sendMessage("§cStay ");
				}
			}
		}
	}

}
