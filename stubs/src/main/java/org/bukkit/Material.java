// Stand-in for the Bukkit API: only what the Snowmen parts call.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), IRON_BLOCK(42), JACK_O_LANTERN(91), SNOW_BALL(332);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
