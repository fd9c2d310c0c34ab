// Stand-in for the Bukkit API: the older API's player listener; the server calls its onPlayerInteract.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

public class PlayerListener implements Listener {
}
