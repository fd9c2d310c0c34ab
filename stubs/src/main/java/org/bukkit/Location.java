// Stand-in for the Bukkit API: only what the Snowmen parts call.
package org.bukkit;

public class Location {
	private final double x, y, z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public String toString() {
		// Gives x y z, unlike Bukkit, which names the world and all fields.
		return x + " " + y + " " + z;
	}
}
