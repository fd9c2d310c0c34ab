// Stand-in for the Bukkit API: the older API's block listener; the server calls its onBlockPlace and onBlockBreak.
package org.bukkit.event.block;

import org.bukkit.event.Listener;

public class BlockListener implements Listener {
}
