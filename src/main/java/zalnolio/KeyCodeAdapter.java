package zalnolio;

import javax.microedition.lcdui.Canvas;

/**
 * Turns a device's key codes into the codes the screens compare: -1 to -7 (Constants.KEY_*) and
 * the digit keys 50, 52, 53, 54 and 56 stay as they are, another key that the canvas maps to a
 * game action becomes the matching arrow or select code, and anything else is passed through.
 */
public class KeyCodeAdapter {

	private static KeyCodeAdapter instance;

	private BaseCanvas canvas;

	private KeyCodeAdapter(BaseCanvas canvas) {
		this.canvas = canvas;
	}

	public static KeyCodeAdapter getInstance(BaseCanvas canvas) {
		if (instance == null)
			instance = new KeyCodeAdapter(canvas);
		return instance;
	}

	public int adoptKeyCode(int keyCode) {
		switch (keyCode) {
		case Constants.KEY_UP:
		case Constants.KEY_DOWN:
		case Constants.KEY_LEFT:
		case Constants.KEY_RIGHT:
		case Constants.KEY_SELECT:
		case Constants.KEY_LEFT_SOFT:
		case Constants.KEY_RIGHT_SOFT:
		case Canvas.KEY_NUM2:
		case Canvas.KEY_NUM4:
		case Canvas.KEY_NUM5:
		case Canvas.KEY_NUM6:
		case Canvas.KEY_NUM8:
			return keyCode;
		}
		switch (canvas.getGameAction(keyCode)) {
		case Canvas.UP:
			return Constants.KEY_UP;
		case Canvas.DOWN:
			return Constants.KEY_DOWN;
		case Canvas.LEFT:
			return Constants.KEY_LEFT;
		case Canvas.RIGHT:
			return Constants.KEY_RIGHT;
		case Canvas.FIRE:
			return Constants.KEY_SELECT;
		}
		return keyCode;
	}
}
