// Stand-in for the Bukkit API: a plug-in's plugin.yml, read by SnakeYAML.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream in) {
		// Nothing is checked, unlike Bukkit, which rejects a plugin.yml lacking name, version or
		// main.
		yaml = new Yaml().load(in);
	}

	public String getName() {
		return (String) yaml.get("name");
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}

	public String getMain() {
		return (String) yaml.get("main");
	}

	public Map<?, ?> getCommands() {
		return (Map<?, ?>) yaml.getOrDefault("commands", Collections.emptyMap());
	}
}
