package com.sun.sunscreen.efs.internal.gui.jmapi;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Stacks the visible children top to bottom at their preferred heights.
 * The alignment places each child LEFT, CENTER or RIGHT in the column,
 * or makes it as wide as the column (EXPAND, FIT). The column itself
 * sits at the top of the container (valign TOP), or CENTER or BOTTOM.
 */
public class ColumnLayout implements LayoutManager {
	LAYOUT_ALIGNMENT align;
	protected LAYOUT_ALIGNMENT valign = LAYOUT_ALIGNMENT.TOP;
	int hgap;
	int vgap;

	public ColumnLayout() { this(LAYOUT_ALIGNMENT.CENTER, 5, 5); }
	public ColumnLayout(LAYOUT_ALIGNMENT align) { this(align, 5, 5); }

	public ColumnLayout(LAYOUT_ALIGNMENT align, int hgap, int vgap) {
		this.align = align;
		this.hgap = hgap;
		this.vgap = vgap;
	}

	/* ARGSUSED */
	public void addLayoutComponent(String name, Component comp) {}

	/* ARGSUSED */
	public void removeLayoutComponent(Component comp) {}

	/* the size of the children in a column, or in a row for RowLayout */
	private Dimension layoutSize(Container target, boolean preferred) {
		boolean row = this instanceof RowLayout;
		int along = 0, across = 0;
		int n = target.countComponents();
		for (int i = 0; i < n; i++) {
			Component m = target.getComponent(i);
			if (m.isVisible()) {
				Dimension d = preferred ? m.preferredSize() : m.minimumSize();
				across = Math.max(across, row ? d.height : d.width);
				along += row ? d.width + hgap : d.height + vgap;
			}
		}
		Insets insets = target.insets();
		Dimension dim = row ? new Dimension(along + hgap, across + vgap * 2)
			: new Dimension(across + hgap * 2, along + vgap);
		dim.width  += insets.left + insets.right;
		dim.height += insets.top  + insets.bottom;
		return dim;
	}

	public Dimension preferredLayoutSize(Container target) {
		return layoutSize(target, true);
	}

	public Dimension minimumLayoutSize(Container target) {
		return layoutSize(target, false);
	}

	public void layoutContainer(Container target) {
		Insets insets = target.insets();
		Dimension size = target.size();
		int width = size.width - (insets.left + insets.right + hgap * 2);
		int y = insets.top + vgap;
		int space = size.height - preferredLayoutSize(target).height;
		if (valign == LAYOUT_ALIGNMENT.CENTER)
			y += Math.max(0, space / 2);
		else if (valign == LAYOUT_ALIGNMENT.BOTTOM)
			y += Math.max(0, space);
		int n = target.countComponents();
		for (int i = 0; i < n; i++) {
			Component m = target.getComponent(i);
			if (m.isVisible()) {
				Dimension d = m.preferredSize();
				int x = insets.left + hgap;
				if (align == LAYOUT_ALIGNMENT.EXPAND || align == LAYOUT_ALIGNMENT.FIT)
					d.width = width;
				else if (align == LAYOUT_ALIGNMENT.CENTER)
					x += (width - d.width) / 2;
				else if (align == LAYOUT_ALIGNMENT.RIGHT)
					x += width - d.width;
				m.reshape(x, y, d.width, d.height);
				y += d.height + vgap;
			}
		}
	}

	public String toString() {
		return getClass().getName() + "[hgap=" + hgap + ",vgap=" + vgap + "]";
	}
}
