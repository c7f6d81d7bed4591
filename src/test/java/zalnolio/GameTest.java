package zalnolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * UNLIMITED play (level 0). Each test starts in the main menu with the canvas hidden, so that it
 * steps the game frame by frame, and ends in the main menu.
 */
public class GameTest {

	static BaseCanvas canvas;
	static GameClass game;

	@BeforeClass
	public static void toMenu() {
		canvas = Host.menu(Constants.KEY_RIGHT_SOFT);
		game = canvas.m_pGameClass;
	}

	@Before
	public void unlimited() {
		Host.hide();
		Host.mode(0);
		assertEquals(Constants.STATE_GAME, canvas.mState);
		assertEquals(0, game.LEVEL);
	}

	@After
	public void backInMenu() {
		Host.show();
		assertEquals(Constants.STATE_MENU, canvas.mState);
	}

	/** Lets the blast run out and takes the game-over screen's Menu button. */
	static void gameOverToMenu() throws IOException {
		Host.frames(40);
		Host.key(Constants.KEY_LEFT);
		Host.key(Constants.KEY_SELECT);
	}

	@Test
	public void j09_anEdgeOfAnotherColourEndsTheRunAndRetryRestarts() throws IOException {
		Host.play(2, 10, () -> game.GAME_STATE != 7);
		assertEquals(9, game.GAME_STATE);
		assertEquals(255, game.main_G);

		Host.frames(40);
		Host.key(Constants.KEY_SELECT); // Retry is focused
		assertEquals(7, game.GAME_STATE);
		assertEquals(game.mainCircleY, game.Launch._Y);
		assertFalse(game.start_main_circle);

		Host.play(2, 10, () -> game.GAME_STATE != 7);
		gameOverToMenu();
	}

	@Test
	public void j09_aColourBoxRecoloursTheBallAStarScoresAndTheBestIsKept() throws IOException {
		assertEquals(0, canvas.savedata.bestScore[Constants.NO_OF_LEVEL]);
		// Wait for the square's turn, then jump through it, over its star and into the red box.
		Host.play(89, 4, () -> game.GAME_STATE != 7);
		assertEquals(255, game.main_R);
		assertEquals(0, game.main_G);
		assertEquals(1, game.SCORE);
		assertEquals(1, canvas.savedata.bestScore[Constants.NO_OF_LEVEL]);
		assertEquals(1, new GameRMS().bestScore[Constants.NO_OF_LEVEL]);
		// UNLIMITED has a slot of its own: level 1's best stays as it was.
		assertEquals(0, canvas.savedata.bestScore[0]);
		gameOverToMenu();
	}

	@Test
	public void j09_key2AndATapJumpToo() throws IOException {
		Host.key(50);
		Host.frames(3);
		assertTrue(game.Launch._Y < game.mainCircleY);

		Host.key(Constants.KEY_LEFT_SOFT);
		Host.tap(160, 100);
		Host.frames(3);
		assertTrue(game.Launch._Y < game.mainCircleY);
		Host.key(Constants.KEY_RIGHT_SOFT);
		Host.key(Constants.KEY_RIGHT_SOFT);
	}

	@Test
	public void j12_resetRestartsTheLevelAndBackLeavesForTheModeMenu() throws IOException {
		Host.play(2, 10, () -> game.Launch._Y < 190);
		Host.key(Constants.KEY_LEFT_SOFT);
		assertEquals(7, game.GAME_STATE);
		assertEquals(game.mainCircleY, game.Launch._Y);
		assertFalse(game.start_main_circle);

		Host.key(Constants.KEY_RIGHT_SOFT);
		assertEquals(Constants.STATE_ROOM, canvas.mState);
		Host.key(Constants.KEY_RIGHT_SOFT);
	}

	@Test
	public void j14_hiddenTheGameStandsStillAndShownItGoesOn() {
		Host.show();
		Host.until(() -> game.counter > 3);
		Host.hide();
		int ticks = game.counter;
		Host.sleep(300);
		assertEquals(ticks, game.counter);
		Host.show();
		Host.until(() -> game.counter > ticks);
		Host.key(Constants.KEY_RIGHT_SOFT);
		Host.key(Constants.KEY_RIGHT_SOFT);
	}
}
