package zalnolio;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet once per test JVM in MicroEmulator's headless host, as the host starts it,
 * and hands the canvas its key and pointer events on the host's event thread.
 */
class Host {

	static ColorFree midlet;
	static BaseCanvas canvas;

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
		return canvas;
	}

	/** Waits up to 10 s for the condition; fails the test if it never holds. */
	static void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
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
}
