// Stand-in for Vault's permission service: answers from the permissions the player holds.
package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;

public class Permission {
	public boolean has(Player player, String permission) {
		return player.hasPermission(permission);
	}
}
