/*
 * Draws an etched, 2-pixel-high inset line centered vertically across the canvas's full width. Its
 * bounds are recomputed on every paint, so the line follows resizing; the preferred and minimum
 * sizes are both 10 by 6.
 */
package sunw.admin.avm.base;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * An etched horizontal line across the width of the component.
 */

public class HorizontalSeparator extends Canvas {

    private PaintedRectangle line = new PaintedRectangle(this, 0, 0, 0, 0,
							 SHADOW.INSET, 1);

    public Dimension getPreferredSize() {
	return new Dimension(10, 6);
    }

    public Dimension getMinimumSize() {
	return getPreferredSize();
    }

    public void paint(Graphics g) {
	Dimension d = getSize();
	line.setBounds(0, d.height / 2 - 1, d.width, 2);
	line.paint();
    }
}
