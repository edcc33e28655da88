package com.sun.sunscreen.efs.internal.gui.jmapi;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Hashtable;

/**
 * Lays out a form in two columns: children added as "Label" or "LabelTop"
 * go to the label column (as wide as the widest label), children added as
 * "Field" to the field column (as wide as the rest of the container), a
 * label and the field after it share one row. A "Label" is centered in the
 * height of its row, a "LabelTop" sits at the top of it.
 */
public class FieldLayout implements LayoutManager {
	int hgap = 5;
	int vgap = 5;
	Hashtable constraints = new Hashtable();

	public FieldLayout() {}

	public void addLayoutComponent(String name, Component comp) {
		constraints.put(comp, name);
	}

	public void removeLayoutComponent(Component comp) {
		constraints.remove(comp);
	}

	private boolean isLabel(Component m) {
		Object name = constraints.get(m);
		return "Label".equals(name) || "LabelTop".equals(name);
	}

	/*
	 * Lays the rows out (if place) and returns the size they take:
	 * a label starts a row, a field ends it.
	 */
	private Dimension layout(Container target, boolean preferred, boolean place) {
		Insets insets = target.insets();
		int n = target.countComponents();
		int labelw = 0, fieldw = 0;
		for (int i = 0; i < n; i++) {
			Component m = target.getComponent(i);
			if (m.isVisible()) {
				Dimension d = preferred ? m.preferredSize() : m.minimumSize();
				if (isLabel(m))
					labelw = Math.max(labelw, d.width);
				else
					fieldw = Math.max(fieldw, d.width);
			}
		}
		int fieldx = insets.left + hgap + labelw + hgap;
		if (place)
			fieldw = target.size().width - insets.right - hgap - fieldx;
		int y = insets.top + vgap;
		Component label = null;
		for (int i = 0; i <= n; i++) {
			Component m = (i < n) ? target.getComponent(i) : null;
			if (m != null && !m.isVisible())
				continue;
			if (m != null && isLabel(m) && label == null) {
				label = m;
				continue;
			}
			Component field = (m != null && !isLabel(m)) ? m : null;
			if (label == null && field == null)
				break;
			Dimension ld = (label == null) ? new Dimension(0, 0) : label.preferredSize();
			Dimension fd = (field == null) ? new Dimension(0, 0) : field.preferredSize();
			int rowh = Math.max(ld.height, fd.height);
			if (place && label != null) {
				int ly = y;
				if (!"LabelTop".equals(constraints.get(label)))
					ly += (rowh - ld.height) / 2;
				label.reshape(insets.left + hgap, ly, labelw, ld.height);
			}
			if (place && field != null)
				field.reshape(fieldx, y + (rowh - fd.height) / 2, fieldw, fd.height);
			y += rowh + vgap;
			label = (field == null) ? m : null;
		}
		return new Dimension(fieldx + fieldw + hgap + insets.right, y + insets.bottom);
	}

	public Dimension preferredLayoutSize(Container target) {
		return layout(target, true, false);
	}

	public Dimension minimumLayoutSize(Container target) {
		return layout(target, false, false);
	}

	public void layoutContainer(Container target) {
		layout(target, true, true);
	}

	public String toString() {
		return getClass().getName() + "[hgap=" + hgap + ",vgap=" + vgap + "]";
	}
}
