// Stand-in for the Bukkit API: only what the Snowmen parts call.
package org.bukkit.entity;

public interface Entity {
}
