/*
 * Arranges a container's visible children in rows of equal-width cells. Every child gets the
 * widest minimum width among the visible children and keeps its own preferred height, and a row
 * wraps when the next cell would pass the usable width. layoutContainer sizes the children and
 * tracks the running x, the row height and the row's first index. It hands each finished row, and
 * the last one, to moveComponents, which shifts the row for the alignment and centres each child
 * vertically.
 */
package com.sun.sunscreen.efs.internal.gui.jmapi;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

public class ButtonLayout implements LayoutManager {
	/**
	 * LEFT, CENTER and RIGHT shift each row by none, half or all of its leftover width in
	 * moveComponents; any other value gives no shift.
	 */
	ALIGNMENT align;
	int hgap;
	int vgap;
	
	private static final String sccs_id = "@(#)ButtonLayout.java 1.9 96/10/02 SMI";

	/**
	 * Defaults are centred rows with 5-pixel gaps.
	 */
	public ButtonLayout() { this(ALIGNMENT.CENTER, 5, 5); }
	public ButtonLayout(ALIGNMENT align) { this(align, 5, 5); }

	public ButtonLayout(ALIGNMENT align, int hgap, int vgap) { 
		this.align = align;
		this.hgap = hgap;
		this.vgap = vgap;
	}

	/* ARGSUSED */
	public void addLayoutComponent(String name, Component comp) {}
	
	/* ARGSUSED */
	public void removeLayoutComponent(Component comp) {}

	/**
	 * The cell is the largest preferred width and height among visible children. The height covers
	 * one row plus insets and a vgap above and below.
	 */
	public Dimension preferredLayoutSize(Container target) {
		Dimension dim = new Dimension(0,0);
		int n = target.countComponents();
		for (int i = 0; i < n; i++) {
			Component m = target.getComponent(i); 
			if (m.isVisible()) {
				Dimension d = m.preferredSize();
				dim.height = Math.max(dim.height, d.height);
				dim.width  = Math.max(dim.width,  d.width);
			}
		}

		dim.width = dim.width * n + (hgap * n - 1); 
		Insets insets = target.insets();
		dim.width  += insets.left + insets.right + hgap * 2;
		dim.height += insets.top  + insets.bottom + vgap * 2;

		return dim;
	}

	/**
	 * Same calculation as preferredLayoutSize, using minimum sizes.
	 */
	public Dimension minimumLayoutSize(Container target) {
		Dimension dim = new Dimension(0,0);
		int n = target.countComponents();

		for (int i = 0; i < n; i++) {
			Component m = target.getComponent(i); 
			if (m.isVisible()) {
				Dimension d = m.minimumSize();
				dim.height = Math.max(dim.height, d.height);
				dim.width  = Math.max(dim.width,  d.width);
			}
		}

		dim.width = dim.width * n + (hgap * n - 1); 
		Insets insets = target.insets();
		dim.width  += insets.left + insets.right + hgap * 2;
		dim.height += insets.top  + insets.bottom + vgap * 2;

		return dim;
	}
	
	/**
	 * Places children start to end-1 from x, where space is the row's unused width; with space 40,
	 * CENTER moves the row 20 pixels right. Each child is centred in the row height: row 30 and
	 * child 20 give y + 5. It reads sizes that layoutContainer has already set.
	 */
	private void moveComponents(Container target, int x, int y, int space, int height, int start, int end) {
		if (align != ALIGNMENT.LEFT) {
			if (align == ALIGNMENT.CENTER)
				x += space / 2;
			else if (align == ALIGNMENT.RIGHT)
				x += space;
		}
		for (int i = start; i < end; i++) {
			Component m = target.getComponent(i);
			if (m.isVisible()) {
				Dimension md = m.size();
				m.move(x, y + (height - md.height) / 2);
				x += hgap + md.width;
			}
		}
	}

	public void layoutContainer(Container target) {
		Insets insets = target.insets();
		// Width left for rows after the insets and an hgap margin on each side.
		int maxwidth = target.size().width - (insets.left + insets.right + hgap*2);
		int n = target.countComponents();
		int x = 0;
		int y = insets.top + vgap;
		int rowh = 0, start = 0;
		Dimension maxSize = new Dimension(0,0);

		// First pass: find the widest minimum width so that every visible child gets the same cell
		// width.
		for (int i = 0; i < n; i++) {
			Component m = target.getComponent(i); 
			if (m.isVisible()) {
				Dimension d = m.minimumSize();
				maxSize.width = Math.max(maxSize.width, d.width);
			}
		}

		for (int i = 0; i < n; i++) {
			Component m = target.getComponent(i);
			if (m.isVisible()) {
				Dimension d = m.preferredSize();
				// Resize before any move, so that moveComponents reads the new size.
				m.resize(maxSize.width, d.height);
				// x != 0 keeps the first cell of a row even if it is wider than maxwidth. With
				// maxwidth 200, cell 60 and hgap 5, x is 190 after three cells, and 190 + 60 > 200
				// wraps the fourth.
				if ((x != 0) && (x + maxSize.width > maxwidth)) {
					// Flush the finished row (start to i-1), whose leftover width is maxwidth - x.
					moveComponents(target, insets.left + hgap, y, maxwidth - x, rowh, start, i);
					// The new row begins with this child, so x already counts its cell.
					x = maxSize.width;
					y += vgap + rowh;
					rowh = d.height;
					start = i;
				} else {
					if (x > 0)
						x += hgap;
					x += maxSize.width;
					rowh = Math.max(rowh, d.height);
				}
			}
		}
		// Flush the last row; with no visible children it moves nothing.
		moveComponents(target, insets.left + hgap, y, maxwidth - x, rowh, start, n);
	}
	
	public String toString() {
		String str = "";
		if (align == ALIGNMENT.LEFT)
			str = ",align=left";
		else if (align == ALIGNMENT.RIGHT)
			str = ",align=right";
		else if (align == ALIGNMENT.CENTER)
			str = ",align=center";
		return getClass().getName() + "[hgap=" + hgap + ",vgap=" + vgap + str + "]";
	}

	public String getClassVersion() {
		return sccs_id;
	}
}
