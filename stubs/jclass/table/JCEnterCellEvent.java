/*
 * Stand-in for KL Group JClass's jclass.table.JCEnterCellEvent, written from the SunScreen admin
 * GUI's calls: a Table's current cell is about to change (begin) or has changed (end).
 */
package jclass.table;

import java.util.EventObject;

public class JCEnterCellEvent extends EventObject {
	public JCEnterCellEvent(Object source) {
		super(source);
	}
}
