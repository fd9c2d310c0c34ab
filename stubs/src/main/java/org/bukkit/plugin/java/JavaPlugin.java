// Stand-in for the Bukkit API: a plug-in, loaded from its jar by the server stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;
	private final Map<Object, PluginCommand> commands = new HashMap<>();

	/**
	 * Makes the main class that the jar's plugin.yml names, with the data folder plugins/<name>/.
	 */
	public static JavaPlugin load(Server server, File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, JavaPlugin.class.getClassLoader()) {
			/**
			 * The plug-in's own classes come from its jar, so each start has them afresh.
			 */
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					try {
						return loaded != null ? loaded : findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = loader.loadClass(description.getMain()).asSubclass(JavaPlugin.class).newInstance();
		plugin.server = server;
		plugin.description = description;
		plugin.dataFolder = new File(jar.getParentFile(), description.getName());
		for (Object name : description.getCommands().keySet()) {
			plugin.commands.put(name, new PluginCommand());
		}
		return plugin;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			// Unlike Bukkit, which also sets defaults from the config.yml packed in the plug-in's
			// jar, this stub loads only the config.yml in the data folder, so keys that only the
			// jar's copy has read as missing.
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			Logger.getLogger("Minecraft").severe("Could not save config.yml: " + e);
		}
	}
}
