// Stand-in for the Bukkit API: only what the Snowmen parts call.
package org.bukkit.event;

public enum EventPriority {
	NORMAL
}
