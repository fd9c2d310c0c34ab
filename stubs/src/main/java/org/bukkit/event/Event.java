// Stand-in for the Bukkit API: an event, with the older API's types and priorities beside it.
package org.bukkit.event;

import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	public enum Type {
		BLOCK_PLACE(BlockPlaceEvent.class), BLOCK_BREAK(BlockBreakEvent.class), PLAYER_INTERACT(PlayerInteractEvent.class);

		public final Class<? extends Event> event;

		Type(Class<? extends Event> event) {
			this.event = event;
		}
	}

	public enum Priority {
		Normal
	}
}
