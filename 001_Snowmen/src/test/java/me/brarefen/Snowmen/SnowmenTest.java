/*
 * Runs the built jar on the scripted server to check the config.yml written on enabling, that a
 * config.yml written beforehand is kept and used, and which snowball hits get the configured
 * damage.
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

	@Test
	public void enablingWritesTheDefaultsAndKeepsWhatIsSet() throws IOException {
		File fresh = folder.newFolder();
		play(fresh);
		// Null only yields the path, so this reads what enabling wrote, keys in this order.
		assertEquals("Needed amount: 15\nUsed item: 332\nUsed item name: Snowballs\nSnowballDamage: 5\n", read(config(fresh, null)));

		File set = config(folder.getRoot(), "Needed amount: 3\nSnowballDamage: 9\n");
		String played = statue(folder.getRoot(), "grant Alex snowmen.summon", "hold Alex SNOW_BALL 4",
				"click Alex 5 66 5 right", "snowball SNOWMAN ZOMBIE 2");
		// The two missing keys are not added back to a file that already exists.
		assertEquals("Needed amount: 3\nSnowballDamage: 9\n", read(set));
		// Four held against a needed amount of 3 leaves 1.
		assertThat(played, containsString("Alex holds SNOW_BALL 1\nspawned SNOWMAN"));
		assertThat(played, containsString("damage: 9"));
	}

	@Test
	public void onlyASnowmansSnowballHittingACreatureDealsTheSnowballDamage() throws IOException {
		// Each hit deals 2; only a Snowman's snowball on a ZOMBIE becomes the default 5, while a
		// WOLF, another SNOWMAN or Alex's own snowball keep 2.
		assertThat(play(folder.getRoot(), "snowball SNOWMAN ZOMBIE 2", "snowball SNOWMAN WOLF 2",
				"snowball SNOWMAN SNOWMAN 2", "snowball Alex ZOMBIE 2"),
				containsString("damage: 5\ndamage: 2\ndamage: 2\ndamage: 2\n"));
	}
}
