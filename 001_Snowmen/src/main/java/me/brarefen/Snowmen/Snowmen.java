/*
 * Plug-in entry point. On enable it looks up a Vault permission service, registers the block,
 * player and entity listeners, then loads config.yml from the data folder, writes default values
 * and saves it. The listeners share its static chat prefix and static permission handle, and read
 * settings through getConf. They use validateBlock to decide whether a block belongs to a statue,
 * which is a jack-o-lantern standing on two stacked iron blocks. If no permission provider is
 * found, the plug-in disables itself before anything else is set up.
 */
package me.brarefen.Snowmen;

import java.util.logging.Logger;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Snowmen extends JavaPlugin {

	private final SnowmenBlockListener blockListener = new SnowmenBlockListener(this);
	private final SnowmenPlayerListener playerListener = new SnowmenPlayerListener(this);
	private final SnowmenEntityListener entityListener = new SnowmenEntityListener(this);

	/**
	 * Static and shared by every listener as the start of each chat message: a red tag followed by
	 * white text.
	 */
	public static String chatPrefix = ChatColor.RED + "~Snowmen~ " + ChatColor.WHITE;

	Logger log = Logger.getLogger("Minecraft");

	/**
	 * Static so the listeners can call Snowmen.permission.has without a reference to this
	 * instance; setupPermissions assigns it.
	 */
	public static Permission permission = null;
	private ConfigHandler conf = null;

	public ConfigHandler getConf() {
		return this.conf;
	}

	public void setConf(ConfigHandler conf) {
		this.conf = conf;
	}

	/**
	 * Leaves the static permission null when no Vault provider is registered, and onEnable then
	 * disables the plug-in, as the listeners call it without a null check.
	 */
	private Boolean setupPermissions() {
		RegisteredServiceProvider<Permission> permissionProvider = getServer().getServicesManager().getRegistration(Permission.class);
		if (permissionProvider != null) {
			permission = permissionProvider.getProvider();
		}
		return (permission != null);
	}

	@Override
	public void onEnable() {

		// Setup the permissions
		if (!setupPermissions()) {
			log.severe(getDescription().getName() + " found no Vault permission provider and is disabled.");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}

		// Initialize the Listeners and Handlers
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(this.blockListener, this);
		pm.registerEvents(this.playerListener, this);
		pm.registerEvents(this.entityListener, this);

		// Initialize the config
		setConf(new ConfigHandler("config",getDataFolder().toString(),this));

		// Only the "Needed amount" key is tested, so the three item settings are written together.
		// A file that holds just that key keeps its item keys unset, and the listeners then fall
		// back to their coded defaults.
		if(!this.getConf().isSet("Needed amount")){
			this.getConf().set("Needed amount",15); //Default amount set
			this.getConf().set("Used item",332); //Default item set (snowballs)
			this.getConf().set("Used item name","Snowballs"); //Default single item name set (snowballs)
		}
		// SnowballDamage is checked on its own, so a file that already has the item settings but
		// lacks this key still gains it.
		if(!this.getConf().isSet("SnowballDamage"))
			this.getConf().set("SnowballDamage",5); //Default damage set

		//Save config
		this.getConf().save();

		// Message
		log.info(getDescription().getName() + " v" + getDescription().getVersion() + " enabled!");
	}

	@Override
	public void onDisable() {
		log.info(getDescription().getName() + " v" + getDescription().getVersion() + " disabled!");
	}

	/**
	 * Accepts the block at any of the three positions in the column. Example: with a lantern at
	 * height 66 and iron at 65 and 64, the check passes from 66 (two iron below), from 65 (lantern
	 * above, iron below) and from 64 (iron, then lantern above). Any other block type returns
	 * false at once.
	 */
	public boolean validateBlock(Block block) {
		if (block.getType().equals(Material.JACK_O_LANTERN)) {
			Block downOne = block.getRelative(BlockFace.DOWN);
			Block downTwo = downOne.getRelative(BlockFace.DOWN);
			if (downOne.getType().equals(Material.IRON_BLOCK) && downTwo.getType().equals(Material.IRON_BLOCK)) {
				return true;
			}
		} else if (block.getType().equals(Material.IRON_BLOCK)) {
			Block upOne = block.getRelative(BlockFace.UP);
			Block upTwo = upOne.getRelative(BlockFace.UP);

			// Middle-block case. It reads the upper neighbour again instead of using upOne, with
			// the same result.
			if (block.getRelative(BlockFace.UP).getType().equals(Material.JACK_O_LANTERN) && block.getRelative(BlockFace.DOWN).getType().equals(Material.IRON_BLOCK)) {
				return true;
			} else if (upOne.getType().equals(Material.IRON_BLOCK) && upTwo.getType().equals(Material.JACK_O_LANTERN)) {
				return true;
			}
		}
		return false;
	}
}
