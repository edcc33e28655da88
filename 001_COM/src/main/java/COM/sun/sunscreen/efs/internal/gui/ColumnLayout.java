package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;

/**
 * The jmapi ColumnLayout under its name in this package, with the
 * constructors that take a gap, or the horizontal and vertical alignment.
 */
public class ColumnLayout extends com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout {
	public ColumnLayout() {}
	public ColumnLayout(LAYOUT_ALIGNMENT align) { super(align); }
	public ColumnLayout(LAYOUT_ALIGNMENT align, int hgap, int vgap) { super(align, hgap, vgap); }
	public ColumnLayout(int gap) { super(LAYOUT_ALIGNMENT.CENTER, gap, gap); }
	public ColumnLayout(LAYOUT_ALIGNMENT align, LAYOUT_ALIGNMENT valign) { this(align, valign, 5); }

	public ColumnLayout(LAYOUT_ALIGNMENT align, LAYOUT_ALIGNMENT valign, int gap) {
		super(align, gap, gap);
		this.valign = valign;
	}
}
