/*
 * Lets a player summon a snowman by clicking a statue block while holding enough of the configured
 * item. Each left or right click on a block reads three settings: item type id, needed amount and
 * display name. When validateBlock accepts the clicked block, the code checks the item, then the
 * amount, then the snowmen.summon permission. It then consumes exactly the needed count and spawns
 * a snowman.
 */
package me.brarefen.Snowmen;

import org.bukkit.block.Block;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Snowmen player listener
 */
public class SnowmenPlayerListener implements Listener {

	private Snowmen plugin;
	private ConfigHandler conf = null;

	public SnowmenPlayerListener(final Snowmen instance) {
		plugin = instance;
	}

	@EventHandler(priority=EventPriority.NORMAL)
	public void onPlayerInteract(PlayerInteractEvent event) {
		// Actions are compared by their enum names. Both kinds of block click qualify, and either
		// one means getClickedBlock returns a block.
		if (event.getAction().toString().equalsIgnoreCase("LEFT_CLICK_BLOCK") || 
				event.getAction().toString().equalsIgnoreCase("RIGHT_CLICK_BLOCK")) {
			Player player = event.getPlayer();
			Block block = event.getClickedBlock();
			boolean isStatue = plugin.validateBlock(block);
			
			conf = plugin.getConf();

			//Configuration file parameters
			int needed = conf.getInt("Needed amount", 15);
			int item = conf.getInt("Used item", 332);
			String itemName = conf.getString("Used item name","Snowballs");

			if (isStatue) {
				ItemStack itemInHand = player.getItemInHand();
				int material = itemInHand.getTypeId();
				int amount = itemInHand.getAmount();
				
				// Compared by numeric type id against "Used item", which defaults to 332.
				if (!(material == item)) {
					player.sendMessage(Snowmen.chatPrefix + "You need to use " + itemName + " to " +
							"summon snowmen!");
				} else if (amount >= needed) {
					if (Snowmen.permission.has(player, "snowmen.summon")) {
						// Example with needed at 15: a stack of 20 is cut to 5, while a stack of
						// exactly 15 is removed by clearing the hand instead of setting its amount
						// to zero.
						if (amount > needed) {
							itemInHand.setAmount(amount - needed);
							player.updateInventory();
						} else {
							player.setItemInHand(null);
							player.updateInventory();
						}
						// The snowman appears at the player's location, not at the statue.
						player.getWorld().spawnCreature(player.getLocation(), CreatureType.SNOWMAN);
						player.sendMessage(Snowmen.chatPrefix + "A Snowman has spawned to help you out!");
					} else { 
						player.sendMessage(Snowmen.chatPrefix + "You do not have the permission to " +
								"summon snowmen!");
					}
				} else {
					player.sendMessage(Snowmen.chatPrefix + "You need at least " + needed + " " +
							itemName + " to summon a snowman!");
				}
			}
		}
	}

}
