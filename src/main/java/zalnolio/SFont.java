package zalnolio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text for every screen, drawn and measured with one MIDP font so that word wrap and menu rows
 * agree with what is drawn. Colour 3 is white and YELLOW the yellow of unfocused menu rows.
 */
public class SFont {

	static int CFONT_HEIGHT;

	static final int YELLOW = 4;

	static Font font;

	public static void initFont() {
		font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	}

	public static void drawString(Graphics g, String str, int x, int y, int anchor, int fontHeight, int colour) {
		g.setFont(font);
		if (colour == YELLOW)
			g.setColor(255, 252, 0);
		else
			g.setColor(255, 255, 255);
		g.drawString(str, x, y, anchor);
	}

	public static int charWidth(char ch, int fontHeight) {
		return font.charWidth(ch);
	}

	public static int stringWidth(String str, int fontHeight) {
		return font.stringWidth(str);
	}
}
