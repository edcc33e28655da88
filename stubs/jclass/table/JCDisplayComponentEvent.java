/*
 * Stand-in for KL Group JClass's jclass.table.JCDisplayComponentEvent, written from the SunScreen
 * admin GUI's calls: a component is shown in a cell to edit it.
 */
package jclass.table;

import java.awt.Component;

public class JCDisplayComponentEvent extends CellEvent {
	private Component component;

	public JCDisplayComponentEvent(Object source, int row, int column, Component component) {
		super(source, row, column);
		this.component = component;
	}

	public Component getComponent() { return component; }
}
