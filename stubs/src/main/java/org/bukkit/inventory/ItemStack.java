// Stand-in for the Bukkit API: only what the Snowmen parts call.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private int amount;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public int getTypeId() {
		return type.getId();
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	@Override
	public String toString() {
		// Gives TYPE amount, unlike Bukkit's ItemStack{TYPE x amount}.
		return type + " " + amount;
	}
}
