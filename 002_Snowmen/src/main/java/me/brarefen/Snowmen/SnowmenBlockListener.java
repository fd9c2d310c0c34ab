package me.brarefen.Snowmen;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPlaceEvent;

public class SnowmenBlockListener extends BlockListener {
	Snowmen plugin;
	
    public SnowmenBlockListener(Snowmen instance) {
    	plugin = instance;
    }
        
    public void onBlockPlace(BlockPlaceEvent event) {
    	// Player who places the block
    	Player player = event.getPlayer();
    	// Block that is being placed
    	Block block = event.getBlock();
    	// Check if indeed a JackOLantern or IronBlock is placed
    	if(block.getType().equals(Material.JACK_O_LANTERN) || block.getType().equals(Material.IRON_BLOCK)){
        	// Validation runs after the block is in place, so the placed block itself completes
        	// the three-block column.
        	boolean isStatue = plugin.validateBlock(block);
        		// If this is indeed part of a new statue
    			if (isStatue){
    				// check permission
					if (Snowmen.permission.has(player, "snowmen.statue.create")){
						// Statue was succesfully placed!
						player.sendMessage(Snowmen.chatPrefix +"Snowman statue placed!");
					} else {
						// Player didn't have permission
						event.setCancelled(true);
						// Cancelling the event removes the just-placed block, so the statue is
						// never completed without snowmen.statue.create.
						player.sendMessage(Snowmen.chatPrefix + "You do not have permission to create a Snowman" +
								" statue!");	
					}
    				
    			}
    		}
    	}
    
    /**
     * 1. Check if the broken block is part of a Snowman statue
     * 2. If so check if the player has the right permissions to break it
     * 3. If not send permission denied message (or allow him to break the statue.		
     */    
    public void onBlockBreak(BlockBreakEvent event) {
    	Player player = event.getPlayer();
    	Block block = event.getBlock();
    	// Any block type is checked here, but validateBlock returns false for anything other than
    	// a pumpkin or iron block.
    	boolean isStatue = plugin.validateBlock(block);
    	// Check if the block is part of a Snowmen statue
    	if(isStatue){
			// Breaking any of the three statue blocks needs snowmen.statue.destroy; without it the
			// break is cancelled and the statue stays intact.
			if (Snowmen.permission.has(player, "snowmen.statue.destroy")){
				// Player successfully destroyed snowman statue
				player.sendMessage(Snowmen.chatPrefix + "You destroyed the Snowman" +
						" statue.");
			} else {
				// Player did not have permissions to break statue
				event.setCancelled(true);
				player.sendMessage(Snowmen.chatPrefix + "You may not break a Snowman" +
						" statue!");
			}
    	}
    }   
}
