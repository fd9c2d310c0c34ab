package me.brarefen.Snowmen;

import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.inventory.ItemStack;

public class SnowmenPlayerListener extends PlayerListener {
	Snowmen plugin;

	public SnowmenPlayerListener(Snowmen instance) {
		plugin = instance;
	}
	
    // Actions for when the player performs some action/uses a block
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        Block block = event.getClickedBlock();
    	// No block is clicked when interacting with air
    	boolean isStatue = block != null && plugin.validateBlock(block);
    	// Get the configuration file
        FileConfiguration conf = plugin.getConfig();
    	// Access the configuration file for the needed amount of snowballs to summon a snowman
		int needed = conf.getInt("Needed amount", 15);
		// Access the configuration file for the used item to summon a Snowman
		int item = conf.getInt("Used item", 332);
		// Access the configuration file for the name of the used item to summon a Snowman
		String itemName = conf.getString("Used item name", "Snowballs");
    	// Check if the player interacts with a statue
    	if(isStatue){	
    		// Item in players hand
    		ItemStack itemInHand = player.getItemInHand();
    		
    		// Items are matched by numeric type id, so the configured "Used item" must be an id,
    		// not a name.
    		int material = itemInHand.getTypeId();
    		int amount = itemInHand.getAmount();

    		// Check if the item in players hand matches the needed item to summon a Snowman
    		if (material == item){
    			// check if the amount of items in players hand matches or exceeds the needed amount
    	    	if(amount >= needed){	
    	    		
    		    	// check permission
    				if (Snowmen.permission.has(player, "snowmen.summon")){
    					// Check if the player has more than the needed amount
    					if (amount > needed){
    						// Player has exceeding snowballs
    						itemInHand.setAmount(amount - needed);
    						// updateInventory pushes the reduced stack to the client; without it
    						// the hand may show the old amount.
    						player.updateInventory();
    					} else {
    						// Player has exactly the amount of snowballs
    						player.setItemInHand(null);
    						// With exactly the needed amount the whole stack is consumed, since
    						// setAmount(0) would leave an empty stack in hand.
    						player.updateInventory();
    					}
    					// Spawn the Snowman and tell the player
    					player.getWorld().spawnCreature(player.getLocation(), CreatureType.SNOWMAN);
    					// Only the held stack is counted; items elsewhere in the inventory do not
    					// add up toward the needed amount.
    					player.sendMessage(Snowmen.chatPrefix + "A Snowman has spawned to hel" +
    						"p you out!");
					// Player doesn't have permission to summon a Snowman
					} else {
						// No items are taken when permission is missing, because consumption
						// happens only inside the permitted branch.
						player.sendMessage(Snowmen.chatPrefix + "You do not have the p" +
    						"ermission to summon snowmen!");
					}	
    			// Player doesn't have enough snowballs
    	    	} else {
    	    		// Send message to player indicating the needed amount
    	    		player.sendMessage(Snowmen.chatPrefix + "You need at least " + needed + " "
    	    				+ itemName + " to summon a snowman!");
    	    	}
    		// Player is not using right item	
    		} else {
    			// Send message to player indicating he needs to use X
	    		player.sendMessage(Snowmen.chatPrefix + "You need to use " + 
	    				itemName + " to summon snowmen!");
    		}
    	}
    }				
}
