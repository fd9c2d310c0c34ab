package me.brarefen.Snowmen;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Server;

/**
 * Starts this part's plug-in jar on the server stand-in, in the given folder.
 */
class Play {

	/**
	 * Two iron blocks under a jack-o-lantern at x 5, z 5, heights 64 to 66; the lantern completes
	 * it.
	 */
	static final String[] STATUE = {"place Alex 5 64 5 IRON_BLOCK", "place Alex 5 65 5 IRON_BLOCK",
			"place Alex 5 66 5 JACK_O_LANTERN"};

	static String play(File folder, String... actions) throws IOException {
		// Needs the packaged jar in target; the first name starting Snowmen- is used.
		File jar = new File("target").listFiles((dir, name) -> name.startsWith("Snowmen-"))[0];
		new File(folder, "plugins").mkdirs();
		// Replacing lets tests run play twice on the same folder.
		Files.copy(jar.toPath(), new File(folder, "plugins/" + jar.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		return Server.run(folder, actions);
	}

	/**
	 * Plays the actions after Alex has built a statue at 5 64 5.
	 */
	static String statue(File folder, String... actions) throws IOException {
		String[] all = new String[STATUE.length + 1 + actions.length];
		// Granted first, so the lantern that completes the statue is kept.
		all[0] = "grant Alex snowmen.statue.create";
		System.arraycopy(STATUE, 0, all, 1, STATUE.length);
		System.arraycopy(actions, 0, all, 1 + STATUE.length, actions.length);
		return play(folder, all);
	}

	/**
	 * The plug-in's config.yml in the folder, written with the given text unless it is null.
	 */
	static File config(File folder, String text) throws IOException {
		File config = new File(folder, "plugins/Snowmen/config.yml");
		if (text != null) {
			config.getParentFile().mkdirs();
			Files.write(config.toPath(), text.getBytes(StandardCharsets.UTF_8));
		}
		return config;
	}

	static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}
