/*
 * Covers one MIDlet run taken in name order: j01, j02, then j07. Each test calls Host.start, which
 * starts the MIDlet only on the first call and afterwards hands back the same canvas.
 */
package zalnolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** One MIDlet run from its start to its exit; the tests follow one another. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {

	@Test
	public void j01_logoGivesWayToTheSoundPrompt() {
		// Straight after start the logo is still up.
		BaseCanvas canvas = Host.start();
		assertEquals(Constants.STATE_LOGO, canvas.mState);
		Host.until(() -> canvas.mState == Constants.STATE_SOUND_ONOFF);
		assertEquals("Enable Sound", canvas.m_pDataForm.title);
	}

	@Test
	public void j02_closeTappedTurnsSoundOffAndTheSplashLeadsToTheMenu() {
		BaseCanvas canvas = Host.start();
		Host.until(() -> canvas.mState == Constants.STATE_SOUND_ONOFF);
		// Tapping the prompt's corner declines sound.
		Host.tap(310, 230);
		assertFalse(canvas.midlet.bSound);
		assertEquals(Constants.STATE_SPLASH, canvas.mState);
		Host.until(() -> canvas.mState == Constants.STATE_MENU);
	}

	@Test
	public void j07_exitPromptBackThenSelectSavesAndEndsTheMIDlet() {
		BaseCanvas canvas = Host.start();
		Host.until(() -> canvas.mState == Constants.STATE_MENU);
		Host.key(Constants.KEY_RIGHT_SOFT);
		assertEquals(Constants.STATE_EXIT, canvas.mState);
		assertEquals("Exit App", canvas.m_pDataForm.title);
		Host.key(Constants.KEY_RIGHT_SOFT);
		assertEquals(Constants.STATE_MENU, canvas.mState);

		// The right soft key opens the exit prompt again, and a best score is planted before
		// Select to show that exiting saves it.
		Host.key(Constants.KEY_RIGHT_SOFT);
		GameRMS progress = canvas.savedata;
		progress.bestScore[39] = 7;
		Host.key(Constants.KEY_SELECT);
		assertNull(canvas.savedata);
		// The MIDlet has ended once the host no longer holds it as current.
		Host.until(() -> MIDletBridge.getCurrentMIDlet() != Host.midlet);
		// A new GameRMS reads the in-memory store that the exit wrote to.
		assertEquals(7, new GameRMS().bestScore[39]);
	}
}
