/*
 * Drives the one shared MIDlet through Host, starting from the main menu. Each test reaches a
 * screen by key or tap and comes back with the right soft key or a tap at (310, 230), and the
 * @After check fails any test that ends elsewhere. State carries over between tests, so j06
 * expects sound to be off when it runs and leaves it off again.
 */
package zalnolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The main menu and the screens it opens; each test starts and ends in the main menu. */
public class MenuTest {

	static BaseCanvas canvas;

	@BeforeClass
	public static void toMenu() {
		canvas = Host.menu(Constants.KEY_RIGHT_SOFT);
	}

	@After
	public void backInMenu() {
		assertEquals(Constants.STATE_MENU, canvas.mState);
	}

	@Test
	public void j03_upAndDownMoveTheFocusAndWrap() {
		ListMenu list = canvas.m_pMenuClass.m_pList;
		// Up on the top row of the four rows wraps to row 3, and Down then wraps back to row 0.
		Host.choose(0); // Play and back: the focus is on the top row
		Host.key(Constants.KEY_RIGHT_SOFT);
		Host.key(Constants.KEY_UP);
		assertEquals(3, list.getFocusId());
		Host.key(Constants.KEY_DOWN);
		assertEquals(0, list.getFocusId());
		Host.key(Constants.KEY_DOWN);
		assertEquals(1, list.getFocusId());
	}

	@Test
	public void j03_aTapOnARowOpensItAndATapOnBackReturns() {
		// Rows start at y 130, 19 apart: row 2 is About.
		Host.tap(160, 130 + 2 * 19 + 5);
		assertEquals(Constants.STATE_ABOUT_US, canvas.mState);
		// A tap at the bottom-right corner acts as Back from About, the same point that closes the
		// sound prompt in StartTest.
		Host.tap(310, 230);
	}

	@Test
	public void j04_helpWrapsItsTextAndScrolls() {
		Host.choose(1);
		DataForm form = canvas.m_pDataForm;
		assertEquals(Constants.STATE_HELP, canvas.mState);
		assertEquals("HELP", form.title);
		// The touch text has six parts between its breaks; wrapping makes more lines of them.
		assertTrue(form.lineCount > 7);
		for (int i = 0; i < form.lineCount; i++)
			assertTrue(form.lineStr[i], SFont.stringWidth(form.lineStr[i].trim(), 12) <= form.dispWidth + form.dispStartX);
		Host.paint();
		Host.key(Constants.KEY_DOWN);
		assertEquals(1, form.startLine);
		Host.key(Constants.KEY_UP);
		assertEquals(0, form.startLine);
		Host.key(Constants.KEY_RIGHT_SOFT);
	}

	@Test
	public void j05_aboutShowsTheStudioAndVersion() {
		Host.choose(2);
		assertEquals(Constants.STATE_ABOUT_US, canvas.mState);
		assertEquals("About Us", canvas.m_pDataForm.title);
		assertEquals("Version No.: 1.0", canvas.m_pDataForm.lineStr[4].trim());
		Host.key(Constants.KEY_RIGHT_SOFT);
	}

	@Test
	public void j06_theSoundEntryFlipsSoundAndItsLabel() {
		assertFalse(canvas.midlet.bSound);
		Host.choose(3);
		assertTrue(canvas.midlet.bSound);
		// The label names what the next selection will do, not the current state.
		assertEquals("Sound Off", canvas.m_pMenuClass.menuString[3]);
		Host.key(Constants.KEY_SELECT);
		assertFalse(canvas.midlet.bSound);
		assertEquals("Sound On", canvas.m_pMenuClass.menuString[3]);
	}

	@Test
	public void j08_playOpensTheModeMenuAndBackReturns() {
		Host.choose(0);
		assertEquals(Constants.STATE_ROOM, canvas.mState);
		assertEquals("UNLIMITED", canvas.room.menuString[0]);
		assertEquals("CHALLANGE", canvas.room.menuString[1]);
		Host.key(Constants.KEY_RIGHT_SOFT);
	}
}
