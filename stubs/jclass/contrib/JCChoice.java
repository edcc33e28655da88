/*
 * Stand-in for KL Group JClass's jclass.contrib.JCChoice, written from the SunScreen admin GUI's
 * calls: a drop-down list placed in table cells; getSelectedItem and select(String) are Choice's.
 */
package jclass.contrib;

import java.awt.Choice;

public class JCChoice extends Choice {
	/* items: the entries; values: per-entry values, which every caller passes as null */
	public JCChoice(String[] items, String[] values) {
		for (int i = 0; items != null && i < items.length; i++)
			add(items[i]);
	}

	public void setValue(int index) {
		select(index);
	}
}
