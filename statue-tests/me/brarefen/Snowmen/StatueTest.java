/*
 * Builds a statue of two IRON_BLOCKs under a JACK_O_LANTERN at 5 64 5 on the scripted server, then
 * checks who may place it, break it and summon from it. Each run starts a new server with an empty
 * world, so tests that reuse the root folder rebuild the statue every time.
 */
package me.brarefen.Snowmen;

import static me.brarefen.Snowmen.Play.play;
import static me.brarefen.Snowmen.Play.statue;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * What both parts do with statues, run on the server stand-in.
 */
public class StatueTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final String alex = "Alex: " + Snowmen.chatPrefix;

	@Test
	public void placingTheBlockThatCompletesAStatueNeedsPermission() throws IOException {
		// Without snowmen.statue.create the last block's placement is cancelled, and the server
		// puts back the AIR it replaced.
		assertThat(play(folder.newFolder(), Play.STATUE), containsString(alex
				+ "You do not have permission to create a Snowman statue!\nblock 5 66 5: AIR"));
		assertThat(statue(folder.newFolder()), containsString(alex + "Snowman statue placed!\nblock 5 66 5: JACK_O_LANTERN"));
	}

	@Test
	public void breakingAStatueNeedsPermission() throws IOException {
		assertThat(statue(folder.getRoot(), "break Bob 5 65 5"), containsString("Bob: " + Snowmen.chatPrefix
				+ "You may not break a Snowman statue!\nblock 5 65 5: IRON_BLOCK"));
		assertThat(statue(folder.getRoot(), "grant Bob snowmen.statue.destroy", "break Bob 5 65 5"),
				containsString("Bob: " + Snowmen.chatPrefix + "You destroyed the Snowman statue.\nblock 5 65 5: AIR"));
	}

	@Test
	public void withoutAPermissionProviderThePlugInIsDisabledAndNothingThrows() throws IOException {
		// The server reads this property and then registers no Permission service; the finally
		// clause clears it so later tests get one.
		System.setProperty("noPermissionProvider", "true");
		try {
			// Nothing is cancelled: the top block stays, and Bob's break goes through without any
			// permission.
			assertThat(statue(folder.getRoot(), "break Bob 5 65 5"), containsString("block 5 66 5: JACK_O_LANTERN\nblock 5 65 5: AIR"));
		} finally {
			System.clearProperty("noPermissionProvider");
		}
	}

	@Test
	public void everyBlockOfAFinishedColumnIsAStatue() throws IOException {
		String broken = statue(folder.getRoot(), "break Bob 5 66 5", "break Bob 5 65 5", "break Bob 5 64 5");
		// Three refusals split the output into four pieces, one refusal for each block of the
		// column.
		assertEquals(4, broken.split("You may not break a Snowman statue!").length);
		String unfinished = play(folder.getRoot(), "place Bob 7 64 7 IRON_BLOCK", "place Bob 7 65 7 JACK_O_LANTERN",
				"break Bob 7 65 7", "break Bob 7 64 7");
		// A column of only two blocks is no statue, so Bob gets no message at all.
		assertThat(unfinished, not(containsString("Bob: ")));
	}

	@Test
	public void summoningSpendsTheNeededStack() throws IOException {
		String summoned = statue(folder.getRoot(), "grant Alex snowmen.summon", "hold Alex SNOW_BALL 20",
				"click Alex 5 66 5 right", "click Alex 5 65 5 left", "hold Alex SNOW_BALL 15", "click Alex 5 64 5 right");
		// 20 minus 15 leaves 5, and the snowman spawns where the player stands. The next click,
		// with 5 left, is refused. Holding exactly 15 spends the whole stack, leaving AIR 0.
		assertThat(summoned, containsString("Alex holds SNOW_BALL 5\nspawned SNOWMAN at 0.0 64.0 0.0\n" + alex
				+ "A Snowman has spawned to help you out!\n" + alex + "You need at least 15 Snowballs to summon a snowman!\n"
				+ "Alex holds AIR 0\nspawned SNOWMAN"));
	}

	@Test
	public void summoningIsRefusedWithoutPermissionOrWithTheWrongItem() throws IOException {
		String refused = statue(folder.getRoot(), "hold Alex SNOW_BALL 20", "click Alex 5 66 5 right",
				"hold Alex STONE 20", "grant Alex snowmen.summon", "click Alex 5 66 5 right");
		// The first click lacks snowmen.summon and the second holds STONE; both are refused.
		assertThat(refused, containsString(alex + "You do not have the permission to summon snowmen!\n"
				+ alex + "You need to use Snowballs to summon snowmen!"));
		assertThat(refused, not(containsString("spawned")));
	}
}
