package zalnolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet once per test JVM in MicroEmulator's headless host, as the host starts it,
 * and hands the canvas its key and pointer events on the host's event thread. With the canvas
 * hidden, frame() steps the game exactly as the canvas's loop does.
 */
class Host {

	static ColorFree midlet;
	static BaseCanvas canvas;
	static Graphics screen;

	static BaseCanvas start() {
		if (canvas != null)
			return canvas;
		System.setProperty("java.awt.headless", "true");
		Thread host = new Thread(() -> Headless.main(new String[] { "--resizableDevice", "320", "240",
				"--rms", "memory", "--appclassloader", "system", "zalnolio.ColorFree" }));
		host.setDaemon(true);
		host.start();
		until(() -> MIDletBridge.getCurrentMIDlet() instanceof ColorFree);
		midlet = (ColorFree) MIDletBridge.getCurrentMIDlet();
		canvas = midlet.canvas;
		screen = Image.createImage(320, 240).getGraphics();
		return canvas;
	}

	/** Starts the MIDlet and answers the sound prompt with the given key; ends in the main menu. */
	static BaseCanvas menu(int promptKey) {
		start();
		until(() -> canvas.mState == Constants.STATE_SOUND_ONOFF);
		key(promptKey);
		until(() -> canvas.mState == Constants.STATE_MENU);
		return canvas;
	}

	/** Waits up to 10 s for the condition; fails the test if it never holds. */
	static void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			sleep(5);
		}
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs the action on the host's event thread, between two ticks, and waits for it. */
	static void onHost(Runnable action) {
		CountDownLatch done = new CountDownLatch(1);
		midlet.getDisplay().callSerially(() -> {
			try {
				action.run();
			} finally {
				done.countDown();
			}
		});
		try {
			assertTrue("host did not run the action", done.await(10, TimeUnit.SECONDS));
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	static void key(int keyCode) {
		onHost(() -> {
			canvas.keyPressed(keyCode);
			canvas.keyReleased(keyCode);
		});
	}

	static void tap(int x, int y) {
		onHost(() -> {
			canvas.pointerPressed(x, y);
			canvas.pointerReleased(x, y);
		});
	}

	/** Paints the canvas once, as the host does after a tick. */
	static void paint() {
		onHost(() -> canvas.paint(screen));
	}

	static void hide() {
		onHost(() -> canvas.hideNotify());
	}

	static void show() {
		onHost(() -> canvas.showNotify());
	}

	/** Moves the main menu's focus down to the row and selects it. */
	static void choose(int row) {
		assertEquals(Constants.STATE_MENU, canvas.mState);
		for (int i = 0; i < 4 && canvas.m_pMenuClass.m_pList.getFocusId() != row; i++)
			key(Constants.KEY_DOWN);
		assertEquals(row, canvas.m_pMenuClass.m_pList.getFocusId());
		key(Constants.KEY_SELECT);
	}

	/** From the main menu, Play and the given row of the mode menu. */
	static void mode(int row) {
		choose(0);
		assertEquals(Constants.STATE_ROOM, canvas.mState);
		for (int i = 0; i < row; i++)
			key(Constants.KEY_DOWN);
		key(Constants.KEY_SELECT);
	}

	/** One tick and one paint of the game, as the loop makes them, with a jump first if asked. */
	static void frame(boolean jump) throws IOException {
		if (jump) {
			canvas.keyPressed(Constants.KEY_UP);
			canvas.keyReleased(Constants.KEY_UP);
		}
		canvas.m_pGameClass.run();
		canvas.paint(screen);
	}

	/**
	 * Steps the hidden game with a jump on frame first and every every frames after it, until the
	 * condition holds; fails after 1000 frames.
	 */
	static void play(int first, int every, BooleanSupplier condition) throws IOException {
		for (int f = 0; !condition.getAsBoolean(); f++) {
			assertTrue("condition not reached in play", f < 1000);
			frame(f >= first && (f - first) % every == 0);
		}
	}

	/** Steps the hidden game without input for the given number of frames. */
	static void frames(int n) throws IOException {
		for (int f = 0; f < n; f++)
			frame(false);
	}
}
