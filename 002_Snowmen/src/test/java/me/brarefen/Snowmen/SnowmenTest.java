/*
 * Runs the built jar on the scripted server to check the defaults written on enabling, that a
 * config.yml written beforehand is kept and used, and the /snowmen reply.
 */
package me.brarefen.Snowmen;

import static me.brarefen.Snowmen.Play.config;
import static me.brarefen.Snowmen.Play.play;
import static me.brarefen.Snowmen.Play.read;
import static me.brarefen.Snowmen.Play.statue;
import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SnowmenTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Both values differ from the defaults, so the reply below shows they were read from the file.
	 */
	private static final String PEBBLES = "Needed amount: 3\nUsed item name: Pebbles\n";

	@Test
	public void enablingWritesTheDefaultsAndKeepsWhatIsSet() throws IOException {
		File fresh = folder.newFolder();
		play(fresh);
		assertEquals("Needed amount: 15\nUsed item: 332\nUsed item name: Snowballs\n", read(config(fresh, null)));

		File set = config(folder.getRoot(), PEBBLES);
		String played = statue(folder.getRoot(), "grant Alex snowmen.summon", "hold Alex SNOW_BALL 4",
				"click Alex 5 66 5 right");
		assertEquals(PEBBLES, read(set));
		assertThat(played, containsString("Alex holds SNOW_BALL 1\nspawned SNOWMAN"));
	}

	@Test
	public void theSnowmenCommandTellsWhatTheConfigAsks() throws IOException {
		config(folder.getRoot(), PEBBLES);
		// The cmd action hands the sender to the command's executor, which reads Needed amount and
		// Used item name, falling back to 15 and Snowballs.
		assertThat(play(folder.getRoot(), "cmd Alex snowmen"), containsString("Alex: " + Snowmen.chatPrefix
				+ "Click a Snowman statue with at least 3 Pebbles to summon a snowman!"));
	}
}
