// Stand-in for the Bukkit API: the one world of the server stand-in, its blocks and its creatures.
package org.bukkit;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.CreatureType;

public class World {
	private final PrintStream out;
	private final Map<String, Material> blocks = new HashMap<>();

	World(PrintStream out) {
		this.out = out;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Material getType(int x, int y, int z) {
		return blocks.getOrDefault(x + " " + y + " " + z, Material.AIR);
	}

	public void setType(int x, int y, int z, Material type) {
		blocks.put(x + " " + y + " " + z, type);
	}

	/**
	 * Only prints, unlike Bukkit, where the creature is spawned and returned.
	 */
	public void spawnCreature(Location location, CreatureType type) {
		out.println("spawned " + type + " at " + location);
	}
}
