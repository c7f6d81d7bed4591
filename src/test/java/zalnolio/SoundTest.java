/*
 * Holds one MIDlet run that class loading starts. In name order, j02 answers the prompt with
 * Select and the j15 tests then rely on sound being on.
 */
package zalnolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import javax.microedition.media.Player;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** One MIDlet run with sound on from the prompt; the tests follow one another. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SoundTest {

	/**
	 * Host.start runs during class initialisation, so the logo and prompt may already be showing
	 * when j02 begins.
	 */
	static BaseCanvas canvas = Host.start();
	static ColorFree midlet = canvas.midlet;

	/** Waits until the given track is asked for and its player has started. */
	static void playing(int track) {
		// The track number alone is not enough, so this also waits until the player has started.
		Host.until(() -> midlet.soundcheck == track && midlet.soundPlaying);
		assertEquals(Player.STARTED, midlet.player.getState());
	}

	@Test
	public void j02_selectTurnsSoundOnAndTheSplashLeadsToTheMenu() {
		Host.until(() -> canvas.mState == Constants.STATE_SOUND_ONOFF);
		Host.key(Constants.KEY_SELECT);
		assertTrue(midlet.bSound);
		assertEquals(Constants.STATE_SPLASH, canvas.mState);
		Host.until(() -> canvas.mState == Constants.STATE_MENU);
	}

	@Test
	public void j15_eachScreenAsksForItsTune() throws IOException {
		// Track 2 belongs to the main menu, where j02 left off.
		playing(2);
		Host.mode(0);
		playing(7);
		Host.hide();
		Host.play(2, 10, () -> canvas.m_pGameClass.GAME_STATE != 7);
		Host.frames(40);
		// After the failed run and the blast frames, the game-over screen asks for track 9.
		playing(9);
		Host.key(Constants.KEY_LEFT);
		// Left then Select takes the game-over screen's Menu button.
		Host.key(Constants.KEY_SELECT);
		Host.show();
		playing(2);
	}

	@Test
	public void j15_withSoundOffNoTuneStarts() {
		// Since j02 turned sound on, choosing row 3 turns it off.
		Host.choose(3);
		assertFalse(midlet.bSound);
		assertNull(midlet.player);
		Host.mode(0);
		int ticks = canvas.m_pGameClass.counter;
		// Five more ticks give the game time to ask for a tune, yet no player is made.
		Host.until(() -> canvas.m_pGameClass.counter > ticks + 5);
		assertNull(midlet.player);
		assertFalse(midlet.soundPlaying);
	}
}
