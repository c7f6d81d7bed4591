package zalnolio;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * CHALLANGE: the level grid and its levels, with the canvas hidden so that levels are stepped
 * frame by frame. Each test starts in a grid opened anew from the mode menu and ends in the grid.
 */
public class ChallengeTest {

	static BaseCanvas canvas;
	static GridMenu grid;
	static GameClass game;

	@BeforeClass
	public static void toGrid() {
		canvas = Host.menu(Constants.KEY_RIGHT_SOFT);
		grid = canvas.m_pGridMenu;
		game = canvas.m_pGameClass;
		Host.hide();
		Host.mode(1);
	}

	@Before
	public void reopenGrid() {
		inGrid();
		Host.key(Constants.KEY_RIGHT_SOFT);
		assertEquals(Constants.STATE_ROOM, canvas.mState);
		Host.key(Constants.KEY_SELECT); // CHALLANGE keeps the focus
		assertEquals(0, grid.gridFocusId);
	}

	@After
	public void inGrid() {
		assertEquals(Constants.STATE_LEVEL, canvas.mState);
	}

	@Test
	public void j10_aChosenLevelRunsAndBackReturnsToItThenToTheModeMenu() {
		Host.key(Constants.KEY_RIGHT);
		Host.key(Constants.KEY_DOWN);
		Host.key(Constants.KEY_SELECT);
		assertEquals(Constants.STATE_GAME, canvas.mState);
		assertEquals(10, game.LEVEL);

		Host.key(Constants.KEY_RIGHT_SOFT);
		assertEquals(Constants.STATE_LEVEL, canvas.mState);
		assertEquals(9, grid.gridFocusId);
		Host.key(Constants.KEY_RIGHT_SOFT);
		assertEquals(Constants.STATE_ROOM, canvas.mState);
		Host.key(Constants.KEY_SELECT);
	}

	@Test
	public void j10_theFocusStaysWithinLevelsOneToForty() {
		Host.key(Constants.KEY_UP);
		Host.key(Constants.KEY_LEFT);
		assertEquals(0, grid.gridFocusId);
		for (int i = 0; i < 4; i++)
			Host.key(Constants.KEY_DOWN);
		Host.key(Constants.KEY_DOWN);
		assertEquals(32, grid.gridFocusId);
		for (int i = 0; i < 8; i++)
			Host.key(Constants.KEY_RIGHT);
		assertEquals(39, grid.gridFocusId);
		Host.key(Constants.KEY_LEFT);
		Host.key(Constants.KEY_UP);
		assertEquals(30, grid.gridFocusId);
	}

	@Test
	public void j10_aTapOnACellStartsThatLevelAndADragOnlyMovesTheFocus() {
		// Cells are 34 by 32 from (24, 20): the third cell of the second row is level 11.
		Host.onHost(() -> {
			canvas.pointerPressed(24 + 2 * 34 + 10, 20 + 32 + 10);
			canvas.pointerDragged(24 + 3 * 34 + 10, 20 + 32 + 10);
			canvas.pointerReleased(24 + 3 * 34 + 10, 20 + 32 + 10);
		});
		assertEquals(Constants.STATE_LEVEL, canvas.mState);
		assertEquals(11, grid.gridFocusId);

		Host.tap(24 + 2 * 34 + 10, 20 + 32 + 10);
		assertEquals(Constants.STATE_GAME, canvas.mState);
		assertEquals(11, game.LEVEL);
		Host.key(Constants.KEY_RIGHT_SOFT);
	}

	@Test
	public void j11_theSlowestColourBarsScrollAndKeepTheirColoursFromFrameToFrame() throws IOException {
		for (int i = 0; i < 3; i++)
			Host.key(Constants.KEY_DOWN);
		Host.key(Constants.KEY_RIGHT);
		Host.key(Constants.KEY_RIGHT);
		Host.key(Constants.KEY_SELECT);
		assertEquals(27, game.LEVEL); // its second row is a pair of bars at speed setting 3
		Host.frames(1);
		Vector<String> before = new Vector<>();
		for (int i = 0; i < game.vec_shap.size(); i++)
			before.addElement(bar(i, 0));
		Host.frames(1);
		int bars = 0;
		for (int i = 0; i < game.vec_shap.size(); i++) {
			Shap shape = (Shap) game.vec_shap.elementAt(i);
			if (shape.Type == 8 && shape.speed == 1) {
				bars++; // one pixel on, in the same colour
				assertEquals(before.elementAt(i), bar(i, shape.Clockwise ? 1 : -1));
			}
		}
		assertEquals(2, bars);
		Host.key(Constants.KEY_RIGHT_SOFT);
	}

	/** The first segment of shape i as "x,R,G,B", with x moved back by dx. */
	static String bar(int i, int dx) {
		Point segment = ((Shap) game.vec_shap.elementAt(i)).side[0];
		return (segment.x[0] + dx) + "," + segment.R + "," + segment.G + "," + segment.B;
	}

	@Test
	public void j11_j13_levelOneToTheFinishKeepsItsBestAndNextStartsLevelTwo() throws IOException {
		Host.key(Constants.KEY_SELECT);
		assertEquals(1, game.LEVEL);
		Host.play(2, 10, () -> game.GAME_STATE != 7);
		assertEquals(10, game.GAME_STATE);
		assertEquals(1, game.SCORE);
		assertEquals(1, canvas.savedata.bestScore[0]);
		assertEquals(1, new GameRMS().bestScore[0]);

		Host.frames(1);
		Host.key(Constants.KEY_RIGHT); // Retry is focused; Next is on its right
		Host.key(Constants.KEY_SELECT);
		assertEquals(2, game.LEVEL);
		assertEquals(7, game.GAME_STATE);
		Host.key(Constants.KEY_RIGHT_SOFT);
	}
}
