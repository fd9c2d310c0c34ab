package me.brarefen.Snowmen;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class SnowmenCommandExecutor implements CommandExecutor {
	Snowmen plugin;

	public SnowmenCommandExecutor(Snowmen instance) {
		plugin = instance;
		// Handle the /snowmen command declared in plugin.yml
		plugin.getCommand("snowmen").setExecutor(this);
	}

	// Tell the sender what it takes to summon a Snowman
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Get the configuration file
		FileConfiguration conf = plugin.getConfig();
		// Same defaults as enable writes, so keys left out of config.yml still fill the message.
		int needed = conf.getInt("Needed amount", 15);
		String itemName = conf.getString("Used item name", "Snowballs");
		sender.sendMessage(Snowmen.chatPrefix + "Click a Snowman statue with at least " + needed + " "
				+ itemName + " to summon a snowman!");
		// True keeps Bukkit from sending the command's usage text.
		return true;
	}
}
