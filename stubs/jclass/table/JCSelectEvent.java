/*
 * Stand-in for KL Group JClass's jclass.table.JCSelectEvent, written from the SunScreen admin GUI's
 * calls: the cell a mouse selection begins or ends on, and the JDK 1.0 mouse Event behind it.
 */
package jclass.table;

import java.awt.Event;

public class JCSelectEvent extends CellEvent {
	private Event event;

	public JCSelectEvent(Object source, int row, int column, Event event) {
		super(source, row, column);
		this.event = event;
	}

	public Event getEvent() { return event; }
}
