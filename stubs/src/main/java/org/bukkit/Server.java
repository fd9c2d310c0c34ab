// Stand-in for a server: enables plugins/*.jar, then passes one player action a line to them as events.
package org.bukkit;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.Snowman;
import org.bukkit.entity.Wolf;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit's Server, an interface, this class runs a whole session: it enables the jars in
 * plugins, replays one action a line, then disables the plug-ins it kept.
 */
public class Server {
	private final PrintStream out;
	private final World world;
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, Player> players = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public Server(PrintStream out) {
		this.out = out;
		world = new World(out);
	}

	public static void main(String[] args) throws IOException {
		new Server(System.out).run(new File("."), new BufferedReader(new InputStreamReader(System.in)));
	}

	/**
	 * Runs a server in the folder on the given actions, and returns what it printed.
	 */
	public static String run(File folder, String... actions) throws IOException {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		new Server(new PrintStream(printed, true, "UTF-8")).run(folder, new BufferedReader(new StringReader(String.join("\n", actions))));
		return printed.toString("UTF-8");
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public void run(File folder, BufferedReader actions) throws IOException {
		// Vault is enabled before the plug-ins that depend on it, with no permission provider under -DnoPermissionProvider
		if (System.getProperty("noPermissionProvider") == null) {
			servicesManager.register(Permission.class, new Permission());
		}
		File pluginFolder = new File(folder, "plugins");
		pluginFolder.mkdirs();
		File[] jars = pluginFolder.listFiles((dir, name) -> name.endsWith(".jar"));
		Arrays.sort(jars);
		for (File jar : jars) {
			try {
				JavaPlugin plugin = JavaPlugin.load(this, jar);
				// onEnable is called directly, and a plug-in that disables itself here is dropped
				// from the command lookup and from the final disabling.
				plugin.onEnable();
				if (pluginManager.isPluginEnabled(plugin)) {
					plugins.add(plugin);
				}
			} catch (Exception e) {
				out.println("error: " + jar.getName() + ": " + e);
			}
		}
		for (String line; (line = actions.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			try {
				if (!words[0].isEmpty()) {
					act(words);
				}
			} catch (Exception e) {
				// A failing action prints an error line instead of stopping the run, showing the
				// cause when reflection wraps it.
				out.println("error: " + line.trim() + ": " + (e.getCause() != null ? e.getCause() : e));
			}
		}
		for (JavaPlugin plugin : plugins) {
			pluginManager.disablePlugin(plugin);
		}
	}

	private void act(String[] words) throws ReflectiveOperationException {
		switch (words[0]) {
		case "grant":
			player(words[1]).grant(words[2]);
			break;
		case "hold":
			player(words[1]).setItemInHand(new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
			break;
		case "place": {
			Block block = block(words);
			Material was = block.getType();
			block.setType(Material.valueOf(words[5]));
			BlockPlaceEvent event = new BlockPlaceEvent(block, player(words[1]));
			pluginManager.callEvent(event);
			if (event.isCancelled()) {
				block.setType(was);
			}
			out.println(block);
			break;
		}
		case "break": {
			Block block = block(words);
			BlockBreakEvent event = new BlockBreakEvent(block, player(words[1]));
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				block.setType(Material.AIR);
			}
			out.println(block);
			break;
		}
		case "click":
			pluginManager.callEvent(new PlayerInteractEvent(player(words[1]), Action.valueOf(words[5].toUpperCase() + "_CLICK_BLOCK"), block(words)));
			break;
		case "snowball": {
			Entity shooter = entity(words[1]);
			Snowball snowball = () -> shooter;
			EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(snowball, entity(words[2]), Integer.parseInt(words[3]));
			pluginManager.callEvent(event);
			out.println("damage: " + event.getDamage());
			break;
		}
		case "cmd":
			command(words[2]).execute(player(words[1]), words[2], Arrays.copyOfRange(words, 3, words.length));
			break;
		default:
			throw new IllegalArgumentException("no such action");
		}
	}

	private Player player(String name) {
		// Players come into being when first named, unlike Bukkit, where they join.
		return players.computeIfAbsent(name, n -> new Player(n, world, out));
	}

	private Entity entity(String name) {
		switch (name) {
		case "SNOWMAN":
			return new Snowman() { };
		case "WOLF":
			return new Wolf() { };
		case "ZOMBIE":
			return new Creature() { };
		default:
			return player(name);
		}
	}

	private Block block(String[] words) {
		return world.getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
	}

	private PluginCommand command(String label) {
		for (JavaPlugin plugin : plugins) {
			if (plugin.getCommand(label) != null) {
				return plugin.getCommand(label);
			}
		}
		throw new IllegalArgumentException("unknown command");
	}
}
