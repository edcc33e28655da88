/*
 * Stand-in for KL Group JClass's jclass.table.JCCreateComponentEvent, written from the SunScreen
 * admin GUI's calls: an editable cell is about to be edited; a listener may give the component to
 * edit it with (otherwise the Table's text field is used).
 */
package jclass.table;

import java.awt.Component;

public class JCCreateComponentEvent extends CellEvent {
	Component component;

	public JCCreateComponentEvent(Object source, int row, int column) {
		super(source, row, column);
	}

	public void setComponent(Component c) { component = c; }
}
