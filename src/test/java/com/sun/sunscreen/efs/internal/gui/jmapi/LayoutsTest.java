/*
 * Checks where ColumnLayout, RowLayout and FieldLayout place children by laying out a Panel that
 * is never shown, has a fixed size, and holds children that have only a preferred size, then
 * comparing each child's bounds with the expected rectangle.
 */
package com.sun.sunscreen.efs.internal.gui.jmapi;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Rectangle;
import org.junit.Test;

public class LayoutsTest {
	static Component box(int w, int h) {
		// Component is abstract, so an empty anonymous subclass gives a child whose preferred size
		// is the only thing the layouts can read.
		Component c = new Component() {};
		c.setPreferredSize(new Dimension(w, h));
		return c;
	}

	/**
	 * parts alternates constraint and child, so each constraint precedes its child; setSize must
	 * come before doLayout because the layout shares out the panel's current size.
	 */
	static Panel panel(LayoutManager layout, int w, int h, Object... parts) {
		Panel p = new Panel(layout);
		for (int i = 0; i < parts.length; i += 2)
			p.add((String) parts[i], (Component) parts[i + 1]);
		p.setSize(w, h);
		p.doLayout();
		return p;
	}

	static Rectangle at(Panel p, int i) {
		return p.getComponent(i).getBounds();
	}

	@Test public void columnStacksChildrenWithAlignment() {
		Panel p = panel(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 5, 5), 200, 200, null, box(50, 20), null, box(80, 30));
		assertEquals(new Rectangle(5, 5, 190, 20), at(p, 0));
		assertEquals(new Rectangle(5, 30, 190, 30), at(p, 1));
		// AuthUser's gui.ColumnLayout(RIGHT, CENTER, 0): right-aligned, the column centered in the height
		ColumnLayout layout = new ColumnLayout(LAYOUT_ALIGNMENT.RIGHT, 0, 0);
		layout.valign = LAYOUT_ALIGNMENT.CENTER;
		p = panel(layout, 200, 100, null, box(50, 20), null, box(80, 30));
		// RIGHT puts x at 200 - 50 = 150, and the column is 20 + 30 = 50 high, so CENTER starts it
		// at (100 - 50) / 2 = 25 and the second child at 25 + 20 = 45.
		assertEquals(new Rectangle(150, 25, 50, 20), at(p, 0));
		assertEquals(new Rectangle(120, 45, 80, 30), at(p, 1));
	}

	@Test public void rowPlacesChildrenSideBySide() {
		Panel p = panel(new RowLayout(LAYOUT_ALIGNMENT.RIGHT), 200, 60, null, box(50, 20), null, box(40, 30));
		// The widths 50 + 5 + 40 = 95 end 5 short of the 200-wide edge, so x starts at 100; each
		// child is centered in the height, (60 - 20) / 2 = 20 and (60 - 30) / 2 = 15.
		assertEquals(new Rectangle(100, 20, 50, 20), at(p, 0));
		assertEquals(new Rectangle(155, 15, 40, 30), at(p, 1));
	}

	@Test public void fieldLayoutPairsLabelsAndFields() {
		FieldLayout layout = new FieldLayout();
		Panel p = panel(layout, 300, 200, "Label", box(60, 20), "Field", box(100, 30),
			"LabelTop", box(40, 20), "Field", box(100, 60), "Label", box(30, 10));
		// The 60-wide widest label sets the label column at x 5, so fields start at 70 and are 300
		// - 70 - 5 = 225 wide. Rows follow at 5, 40 and 105. A Label is centered in its row, (30 -
		// 20) / 2 + 5 = 10, and LabelTop sits at the row top. Preferred size is 5 + 60 + 5 + 100 +
		// 5 = 175 by 105 + 10 + 5 = 120.
		assertEquals(new Rectangle(5, 10, 60, 20), at(p, 0));
		assertEquals(new Rectangle(70, 5, 225, 30), at(p, 1));
		assertEquals(new Rectangle(5, 40, 60, 20), at(p, 2));
		assertEquals(new Rectangle(70, 40, 225, 60), at(p, 3));
		assertEquals(new Rectangle(5, 105, 60, 10), at(p, 4));
		assertEquals(new Dimension(175, 120), layout.preferredLayoutSize(p));
	}
}
