/*
 * Part of the stand-in for KL Group JClass's jclass.table events (see Table): the cell a table
 * event is about, shared by JCSelectEvent, JCCreateComponentEvent and JCDisplayComponentEvent.
 */
package jclass.table;

import java.util.EventObject;

class CellEvent extends EventObject {
	private int row, column;

	CellEvent(Object source, int row, int column) {
		super(source);
		this.row = row;
		this.column = column;
	}

	public int getRow() { return row; }
	public int getColumn() { return column; }
}
