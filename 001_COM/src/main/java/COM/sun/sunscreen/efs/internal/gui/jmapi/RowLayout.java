package com.sun.sunscreen.efs.internal.gui.jmapi;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

/**
 * A ColumnLayout on its side: places the visible children left to right
 * at their preferred widths, each one centered in the height of the row
 * (or as high as the row for EXPAND, FIT). The alignment places the row
 * LEFT, CENTER or RIGHT.
 */
public class RowLayout extends ColumnLayout {
	public RowLayout() {}
	public RowLayout(LAYOUT_ALIGNMENT align) { super(align); }
	public RowLayout(LAYOUT_ALIGNMENT align, int hgap, int vgap) { super(align, hgap, vgap); }

	public void layoutContainer(Container target) {
		Insets insets = target.insets();
		Dimension size = target.size();
		int height = size.height - (insets.top + insets.bottom + vgap * 2);
		int x = insets.left + hgap;
		int space = size.width - preferredLayoutSize(target).width;
		if (align == LAYOUT_ALIGNMENT.CENTER)
			x += Math.max(0, space / 2);
		else if (align == LAYOUT_ALIGNMENT.RIGHT)
			x += Math.max(0, space);
		int n = target.countComponents();
		for (int i = 0; i < n; i++) {
			Component m = target.getComponent(i);
			if (m.isVisible()) {
				Dimension d = m.preferredSize();
				int y = insets.top + vgap;
				if (align == LAYOUT_ALIGNMENT.EXPAND || align == LAYOUT_ALIGNMENT.FIT)
					d.height = height;
				else
					y += (height - d.height) / 2;
				m.reshape(x, y, d.width, d.height);
				x += d.width + hgap;
			}
		}
	}
}
