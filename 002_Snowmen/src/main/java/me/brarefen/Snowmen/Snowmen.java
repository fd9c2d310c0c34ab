package me.brarefen.Snowmen;

import java.util.logging.Logger;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit plugin that guards snowman statues (a jack-o'-lantern on two iron blocks) and lets
 * players trade a configured stack of items for a spawned snowman.
 */
public class Snowmen extends JavaPlugin {
	// listeners
	private final SnowmenBlockListener blockListener = new SnowmenBlockListener(this);
	private final SnowmenPlayerListener playerListener = new SnowmenPlayerListener(this);
	// Plugin variables
	public static String chatPrefix = ChatColor.RED + "~Snowmen~ " + ChatColor.WHITE;
	Logger log = Logger.getLogger("Minecraft");
	// Permission variable
	public static Permission permission = null;	
	
	// Permissions
		private Boolean setupPermissions() {
			// The provider is looked up only once, at enable time, so a permission plugin
			// registered later is never picked up.
			RegisteredServiceProvider<Permission> permissionProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.permission.Permission.class);
			if (permissionProvider != null) {
				permission = permissionProvider.getProvider();
			}
			// Returns false when no Vault permission provider is registered; onEnable then disables
			// the plug-in, as every later permission.has call would throw.
			return (permission != null);
		}

	// Plugin enabled
	public void onEnable() {
        // Setup the permissions.
		if (!setupPermissions()) {
			log.severe(getDescription().getName() + " found no Vault permission provider and is disabled.");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
        // Call the commands
		new SnowmenCommandExecutor(this);
        // Register our events
        PluginManager pm = getServer().getPluginManager();
        // Block place and break share one listener instance; the old Event.Type API routes each
        // type to the matching handler method.
        pm.registerEvent(Event.Type.BLOCK_PLACE, blockListener, Event.Priority.Normal, this);
        pm.registerEvent(Event.Type.BLOCK_BREAK, blockListener, Event.Priority.Normal, this);
        pm.registerEvent(Event.Type.PLAYER_INTERACT, playerListener, Event.Priority.Normal, this);
        
        // Access the configuration file
        FileConfiguration conf = this.getConfig();
			// Check if the needed amount of snowballs are indeed set
        	if(!conf.isSet("Needed amount")){
        		// If not set the default value
        		conf.set("Needed amount", 15);
        		// Set the "Snowball Item Id".
        		conf.set("Used item", 332);
        		// Set the name of the item
        		conf.set("Used item name", "Snowballs");
        		// Save the settings to the config file
        		saveConfig();
        	}        
             
        // Plugin enabled message
		log.info(getDescription().getName() + " v" + getDescription().getVersion() + " enabled!");         
	}
	
	// Plugin disabled
	public void onDisable() {
        // Plugin disabled message
		log.info(getDescription().getName() + " v" + getDescription().getVersion() + " disabled!");
	}

	// Check if the block is part of a statue
	public boolean validateBlock(Block block) {
		// Check if the block is a pumpkin
		if (block.getType().equals(Material.JACK_O_LANTERN)) {
			// A pumpkin counts only when both blocks directly below are iron, so a lone pumpkin or
			// one on a single iron block returns false.
			Block downOne = block.getRelative(BlockFace.DOWN);
			Block downTwo = downOne.getRelative(BlockFace.DOWN);
			// Check for iron block beneath pumpkin
			if (downOne.getType().equals(Material.IRON_BLOCK)
					// Check for the second iron block beneath pumpkin
					&& downTwo.getType().equals(Material.IRON_BLOCK)) {
				return true;
			} 
		// Check if the block is an iron block
		} else if (block.getType().equals(Material.IRON_BLOCK)) {
			// An iron block can sit in the middle or at the bottom of a statue, so both positions
			// are tested below.
			Block upOne = block.getRelative(BlockFace.UP);
			Block upTwo = upOne.getRelative(BlockFace.UP);
			// Middle block: a pumpkin above and an iron block below
			if (block.getRelative(BlockFace.UP).getType().equals(Material.JACK_O_LANTERN)
					&& block.getRelative(BlockFace.DOWN).getType().equals(Material.IRON_BLOCK)) {
				// Middle position only checks its neighbours; it does not require the block under
				// it to have nothing special, so any iron column topped by a pumpkin matches.
				return true;
			// Bottom block: an iron block above and a pumpkin above that
			} else if (upOne.getType().equals(Material.IRON_BLOCK)
					&& upTwo.getType().equals(Material.JACK_O_LANTERN)) {
				return true;
			}
		}
		// Any other material, or an incomplete column, is not a statue.
		return false;
	}
}
