// Stand-in for the Bukkit API: only what the Snowmen parts call.
package org.bukkit.event.block;

public enum Action {
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
