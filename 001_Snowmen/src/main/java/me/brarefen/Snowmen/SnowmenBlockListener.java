/*
 * Guards snowman statues against building and breaking by players without permission. Placing a
 * jack-o-lantern or iron block that completes the column checked by validateBlock needs
 * snowmen.statue.create. Breaking any block of a complete statue needs snowmen.statue.destroy.
 * Without the node, the event is cancelled and the player is told why.
 */
package me.brarefen.Snowmen;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Snowmen block listener
 */
public class SnowmenBlockListener implements Listener {

	private Snowmen plugin;

	public SnowmenBlockListener(final Snowmen instance) {
		plugin = instance;
	}

	@EventHandler(priority=EventPriority.NORMAL)
	public void onBlockPlace(BlockPlaceEvent event) {
		Player player = event.getPlayer();
		Block block = event.getBlock();
		boolean isStatue = false;

		// Only these two materials can belong to a statue, so placing whichever piece completes
		// the column is what triggers the check.
		if (block.getType().equals(Material.JACK_O_LANTERN)
				|| block.getType().equals(Material.IRON_BLOCK)) {
			isStatue = plugin.validateBlock(block);
			if (isStatue) {
				if (Snowmen.permission.has(player, "snowmen.statue.create")) {
					player.sendMessage(Snowmen.chatPrefix + "Snowman statue placed!");
				} else {
					// Cancelling undoes the placement, so the column never completes.
					event.setCancelled(true);
					player.sendMessage(Snowmen.chatPrefix + "You do not have permission to create a Snowman" +
							" statue!");
				}
			}
		}
	}

	@EventHandler(priority=EventPriority.NORMAL)
	public void onBlockBreak(BlockBreakEvent event) {
		Player player = event.getPlayer();
		Block block = event.getBlock();
		boolean isStatue = false;

		// There is no type filter here because validateBlock returns false for anything but a
		// lantern or iron block.
		isStatue = plugin.validateBlock(block);
		if (isStatue) {
			if (Snowmen.permission.has(player, "snowmen.statue.destroy")) {
				player.sendMessage(Snowmen.chatPrefix + "You destroyed the Snowman" +
						" statue.");
			} else {
				event.setCancelled(true);
				player.sendMessage(Snowmen.chatPrefix + "You may not break a Snowman" +
						" statue!");
			}
		}
	}

}
