/*
 * Stand-in for the outside polygon library, which can't be had: only the one member that Shap
 * calls, filling a convex polygon with the Graphics' current colour.
 */
package polygon;

import javax.microedition.lcdui.Graphics;

public class PolygonGraphics {

	/**
	 * Fills the convex polygon through the given corners as a fan of triangles from the first
	 * corner.
	 */
	public static void fillPolygon(Graphics g, int[] xPoints, int[] yPoints) {
		for (int i = 1; i < xPoints.length - 1; i++) {
			g.fillTriangle(xPoints[0], yPoints[0], xPoints[i], yPoints[i], xPoints[i + 1], yPoints[i + 1]);
		}
	}
}
