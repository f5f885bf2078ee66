package de.melmezo.main;

import static org.junit.Assert.*;

import java.io.*;

import org.bukkit.entity.Player;
import org.junit.*;

import standin.Console;

// One test a job of shared/jobs.md, played through the stand-in server's console.
public class NavigationTest{

	/**
	 * The nine grid cells, read row by row. Console.matches reads them as three rows of three, and
	 * craftDevice swaps GOLD for IRON to get a grid that must not match.
	 */
	public static String GRID = "IRON_INGOT REDSTONE IRON_INGOT REDSTONE GLASS REDSTONE IRON_INGOT GOLD_INGOT IRON_INGOT";
	public PrintStream stdout = System.out;
	public ByteArrayOutputStream out = new ByteArrayOutputStream();
	public Console server;

	@Before
	public void start() throws Exception{
		// Autoflush makes each println reach out before run reads it, and UTF-8 keeps the § colour
		// codes comparable.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Console();
		// The printed lines from enabling and crafting are cleared by this run's reset, so each
		// test sees only its own output.
		run("join Alice", "craft Alice "+GRID);
	}

	@After
	public void stop(){
		System.setOut(stdout);
		// Files are named by UUID, and deleting them stops one test's destination from reaching
		// the next test.
		for(Player p : server.players){
			new File("plugins/Navigation/", p.getUniqueId()+".yml").delete();
		}
	}

	// Runs console commands, a number as that many ticks, and returns what was printed since the last run.
	public String run(String... commands) throws Exception{
		for(String c : commands){
			// A purely numeric argument is a tick count, so "19" advances nineteen ticks instead
			// of being sent as a command.
			if(c.matches("\\d+")){
				for(int i = Integer.parseInt(c); i > 0; i--){
					server.tick();
				}
			}else{
				server.command(c);
			}
		}
		String text = out.toString("UTF-8");
		// Resetting after each read makes every call return only what its own commands printed.
		out.reset();
		return text;
	}

	public String menu(String name, int slot) throws Exception{
		// Slot 0 holds the device, and the click goes to the inventory that the right-click
		// opened.
		return run("interact "+name+" RIGHT_CLICK_AIR 0", "click "+name+" "+slot);
	}

	public String destination(String name, String chats) throws Exception{
		// Slot 16 starts entry, and each space-separated word then goes out as its own chat line,
		// so "40 70 -30 world" takes four messages.
		String text = menu(name, 16);
		for(String c : chats.split(" ")){
			text += run("chat "+name+" "+c);
		}
		return text;
	}

	@Test
	public void enable() throws Exception{
		// The constructor enables the plug-in again and replaces Bukkit.server. Because start's
		// output was already cleared, run() returns only this enable message.
		new Console();
		assertTrue(run().startsWith("§eNavigation §71.0§b by ExampleAuthor\n§7Is now Ready to use!\n"));
	}

	@Test
	public void craftDevice() throws Exception{
		// The new device merges with the one already in slot 0, so slot 0 is printed again.
		assertEquals("[Alice] 0: STAINED_GLASS_PANE 0 §7Navigation\n", run("craft Alice "+GRID));
		assertEquals("No recipe matches.\n", run("craft Alice "+GRID.replace("GOLD", "IRON")));
	}

	@Test
	public void openMenu() throws Exception{
		assertTrue(run("interact Alice RIGHT_CLICK_BLOCK 0").startsWith("[Alice] opened §8§lNavigationOS V1.0\n"));
		destination("Alice", "40 70 -30 world");
		assertTrue(run("interact Alice RIGHT_CLICK_AIR 0").startsWith("[Alice] compass -> world 40 70 -30\n[Alice] opened"));
		// Neither a plain pane in slot 1 nor a left click opens the menu.
		assertFalse(run("give Alice STAINED_GLASS_PANE", "interact Alice RIGHT_CLICK_AIR 1", "interact Alice LEFT_CLICK_AIR 0").contains("opened"));
	}

	@Test
	public void deviceIsNotPlaced() throws Exception{
		// Empty output means the placement was cancelled or marked not buildable, so the device
		// stays in the inventory.
		assertEquals("", run("place Alice 0"));
		assertTrue(run("give Alice STAINED_GLASS_PANE", "place Alice 1").endsWith("[Alice] placed STAINED_GLASS_PANE\n"));
	}

	@Test
	public void changeDestination() throws Exception{
		assertEquals("<Alice> hello\n", run("chat Alice hello"));
		String steps = destination("Alice", "north 40 70 -30 world bye");
		assertTrue(steps.contains("§7X-Coordinate changed to: §a40") && steps.contains("§7Changed Destination Successfully!\n<Alice> bye"));
		assertFalse(steps.replace("<Alice> bye", "").contains("<Alice>"));
		assertTrue(menu("Alice", 14).contains("§7§lDestination\n[Alice] §eWorld: §7world\n[Alice] §eX: §740\n[Alice] §eY: §770\n[Alice] §eZ: §7-30\n"));
	}

	@Test
	public void trackInformation() throws Exception{
		assertTrue(menu("Alice", 14).endsWith("§cYou dont have a Destination. Please create one.\n"));
		// An unknown world name leaves Alice with no destination.
		destination("Alice", "40 70 -30 nowhere");
		assertTrue(menu("Alice", 14).endsWith("§cYou dont have a Destination. Please create one.\n"));
		destination("Alice", "40 70 -30 world");
		// Alice is still at the join point 0, 64, 0.
		assertTrue(menu("Alice", 14).contains("§7§lCurrent Position\n[Alice] §eWorld: §7world\n[Alice] §eX: §70\n[Alice] §eY: §764\n"));
	}

	@Test
	public void startNavigation() throws Exception{
		assertTrue(menu("Alice", 10).endsWith("§cPlease define a Destination first!\n"));
		destination("Alice", "40 70 -30 world_nether");
		assertTrue(menu("Alice", 10).endsWith("§cYou have to switch the world.\n"));
		destination("Alice", "40 70 -30 world");
		assertTrue(menu("Alice", 10).contains("§7You §astarted §7the Navigation."));
		// A second start while navigating no longer reports a start.
		assertFalse(menu("Alice", 10).contains("started"));
	}

	@Test
	public void navigationUpdates() throws Exception{
		// Alice at y 70.5 is on the destination's block height, which gives Stay. Bob is still at
		// y 64, six below, which gives Up 6. Both distances round to 50: √(40²+0.5²+30²)≈50.0 and
		// √(40²+6²+30²)≈50.4.
		run("join Bob", "craft Bob "+GRID, "craft Bob "+GRID, "move Alice world 0 70.5 0");
		destination("Alice", "40 70 -30 world");
		destination("Bob", "40 70 -30 world");
		menu("Alice", 10);
		menu("Bob", 10);
		// The first update is due on tick 20.
		assertEquals("", run("19"));
		String round = run("1");
		assertTrue(round.contains("[Alice] §7You are §a50§7 Blocks away from your destination.\n[Alice] §cStay \n"));
		assertTrue(round.contains("[Bob] §7You are §a50§7 Blocks away from your destination.\n[Bob] §cUp §f6\n"));
		// Updates then repeat every 60 ticks, so the next one falls on tick 80 in the following
		// run.
		assertEquals("", run("59"));
		assertTrue(run("move Alice world_nether 0 70 0", "1").endsWith("[Bob] §cUp §f6\n"));
		// Bob at 40 68 -30 is 2 blocks from the destination and counts as arrived.
		round = run("click Alice 0", "move Bob world 40 68 -30", "60");
		assertTrue(round.contains("[Alice] §7The Navigation has §cstopped§7.\n"));
		assertTrue(round.contains("[Bob] §7You reached your destination. The Navigation has §cstopped§7.\n[Bob] sound LEVEL_UP\n"));
		// Both navigations have stopped, so a full period prints nothing.
		assertEquals("", run("60"));
	}

	@Test
	public void stopNavigation() throws Exception{
		assertTrue(menu("Alice", 12).endsWith("§cThere is no Navigation to stop!\n"));
		destination("Alice", "40 70 -30 world");
		menu("Alice", 10);
		assertTrue(menu("Alice", 12).endsWith("§7You §cstopped §7the Navigation.\n"));
		// The stopped navigation sends no update on tick 20.
		assertEquals("", run("20"));
	}

	@Test
	public void menuProtection() throws Exception{
		assertTrue(run("give Alice MAP", "click Alice 1").endsWith("[Alice] took MAP 0 from slot 1\n"));
		// The click in the menu is cancelled, so nothing is taken.
		assertFalse(menu("Alice", 0).contains("took"));
	}
}
