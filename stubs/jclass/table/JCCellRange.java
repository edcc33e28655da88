/*
 * Stand-in for KL Group JClass's jclass.table.JCCellRange, written from the SunScreen admin GUI's
 * calls: a block of cells from (start_row, start_column) to (end_row, end_column), used for
 * selections and spans.
 */
package jclass.table;

public class JCCellRange {
	public int start_row, start_column, end_row, end_column;

	public JCCellRange(int start_row, int start_column, int end_row, int end_column) {
		this.start_row = start_row;
		this.start_column = start_column;
		this.end_row = end_row;
		this.end_column = end_column;
	}

	boolean inside(int r, int c) {
		return r >= Math.min(start_row, end_row) && r <= Math.max(start_row, end_row)
		    && c >= Math.min(start_column, end_column) && c <= Math.max(start_column, end_column);
	}
}
