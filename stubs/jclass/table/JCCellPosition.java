/*
 * Stand-in for KL Group JClass's jclass.table.JCCellPosition, written from the SunScreen admin
 * GUI's calls: a cell's row and column.
 */
package jclass.table;

public class JCCellPosition {
	public int row, column;

	public JCCellPosition(int row, int column) {
		this.row = row;
		this.column = column;
	}
}
