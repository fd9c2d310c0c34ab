// Stand-in for the Bukkit API: a player of the server stand-in, who stands at 0 64 0.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements Entity, CommandSender {
	private final String name;
	private final World world;
	private final PrintStream out;
	private final Set<String> permissions = new HashSet<>();
	private ItemStack hand = new ItemStack(Material.AIR, 0);

	public Player(String name, World world, PrintStream out) {
		this.name = name;
		this.world = world;
		this.out = out;
	}

	public void grant(String permission) {
		permissions.add(permission);
	}

	/**
	 * Only granted names count, where Bukkit also applies a permission's defaults, such as for
	 * operators.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		out.println(name + ": " + message);
	}

	public ItemStack getItemInHand() {
		return hand;
	}

	public void setItemInHand(ItemStack item) {
		hand = item != null ? item : new ItemStack(Material.AIR, 0);
	}

	public void updateInventory() {
		out.println(name + " holds " + hand);
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		// Always 0 64 0 here.
		return new Location(0, 64, 0);
	}
}
