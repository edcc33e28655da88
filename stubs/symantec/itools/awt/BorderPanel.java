/*
 * Stand-in for Symantec Visual Cafe's symantec.itools.awt.BorderPanel (commercial, not on any
 * registry), written from the SunScreen admin GUI's and log browser's calls: a Panel with a
 * labelled border. Bevel style 0 (lowered, the one the callers set) is GroupBoxPanel's etched
 * frame; any other style draws the frame as a plain line.
 */
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import COM.elrorio.widgetspro.GroupBoxPanel;

public class BorderPanel extends GroupBoxPanel {
	private int bevel;

	public void setLabel(String label) {
		setText(label);
	}

	public void setBevelStyle(int style) {
		bevel = style;
		repaint();
	}

	public void paint(Graphics g) {
		if (bevel == 0) {
			super.paint(g);
			return;
		}
		FontMetrics fm = g.getFontMetrics();
		Dimension d = getSize();
		int top = fm.getHeight() / 2 + 4, w = fm.stringWidth(getText());
		g.setColor(getBackground());
		g.fillRect(0, 0, d.width, d.height);
		g.setColor(Color.black);
		g.drawRect(3, top, d.width - 7, d.height - top - 4);
		g.setColor(getBackground());
		g.fillRect(15, top - 1, w + 10, 3);
		g.setColor(getTextColor());
		g.drawString(getText(), 20, top + fm.getAscent() / 2);
	}
}
