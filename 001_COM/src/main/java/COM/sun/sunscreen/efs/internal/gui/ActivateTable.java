/*
 * Shows a four-column JCTable inside a panel and keeps a vector of per-row Boolean types alongside
 * the table's rows. addRow and deleteRow change the table and rowTypes together so both stay
 * index-aligned, and they shift the remembered selected row to match. redoSpans turns runs of rows
 * into cell spans based on those types. The select listener callbacks record the clicked row and
 * widen the selection to the whole row.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import jclass.table.JCCellRange;
import jclass.table.JCEnterCellEvent;
import jclass.table.JCSelectEvent;
import jclass.table.JCSelectListener;
import jclass.table.JCTable;
import jclass.util.JCVector;

public class ActivateTable extends Panel implements JCSelectListener, 
						    ActionListener {
    
    
    /**
     * Holds one Boolean per table row at the same index as that row; every insert or delete must
     * be mirrored in the table, or getRowType reads the wrong row.
     */
    private Vector rowTypes = new Vector();
    /**
     * Index of the selected row, or -1 when no row is selected.
     */
    private int rowSelected = -1;
    /**
     * Static, so the value given to the most recently constructed instance applies to all
     * instances.
     */
    static private int debug;
    public JCTable table;
    /**
     * Row type that marks a filter row: redoSpans groups the rows that differ from it under the
     * filter row above them, and deleteRow removes those rows with it.
     */
    boolean FILTER = false;
    /**
     * Three localized labels plus an empty fourth one; the array length sets the table's column
     * count.
     */
    public static final String[] columnNames = {            // column labels
        SunScreenApplet.getMessage("activateframe.screenname"),	
	    SunScreenApplet.getMessage("activateframe.status"), 
	    SunScreenApplet.getMessage("activateframe.messages"), 
	    ""
	    };
    
    private static final String sccsid = "@(#)ActivateTable.java\t " +
        "@(#)ActivateTable.java\t1.5 99/11/30 Example Corp.";
    
    /**
     * Class Constructor
     */
    public ActivateTable(int dbug){
	super();	    
	removeAll();
	debug = dbug;
        table = new JCTable();
	
	
	// Initialize COLOR, LAYOUT and FONT for the ActivateTable
	table.setSelectedBackground(Color.white);
	table.setSelectedForeground(Color.black);
	table.setSelectionPolicy(2);
	table.setEditable(-998, -998, false);
	table.setVertSBDisplay(2);
	table.setNumColumns(columnNames.length);
	table.setVisibleColumns(columnNames.length);
	table.setNumRows(10);
	table.setVisibleRows(10);
	table.setPixelWidth(0,100);
	table.setPixelWidth(1,100);
	table.setPixelWidth(2,350);
	table.setPixelWidth(3,50);
	table.setColumnLabels(columnNames);
	table.setPixelHeight(-1, 33001);
	table.setSelectedBackground(Color.white);
        table.setSelectedForeground(Color.black);
        table.setSelectionPolicy(2);
        table.setFont(-1, -998,
            new Font("Serif", Font.PLAIN, 15));
	table.setAllowCellResize(0);

	// Set Background and Foreground for Headers
	Color headers = new Color(59,57,140);
	table.setBackground(-1, -998, headers);
	table.setForeground(-1, -998, Color.white);
	table.addSelectListener(this);
	
	// The table sits in a centered column layout, and that panel goes in the north of a
	// border-layout panel, which gives it its preferred height at the top.
	Panel top = new Panel();	
	top.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.CENTER));
	top.add(table);

        Panel ActivateButtons = new Panel();
	ActivateButtons.setLayout(new ButtonLayout());
	ActivateButtons.setFont(SunScreenApplet.buttonFont);


	Panel LeftPanel = new Panel();             // Left Panel
        LeftPanel.setLayout(new BorderLayout());
        LeftPanel.add("North", top);

	add(LeftPanel);
    }
    
    /**
     * Clear the table.
     */
    public void clear() {
    	table.clearCells();
	table.setSpans(new Vector());
	table.setNumRows(0);
	rowTypes.removeAllElements();
	table.clearSelectedCells();
	rowSelected = -1;
    }
    
    /** 
     * Rebuilds the cell spans from the row types.
     */
    private void redoSpans() {
    	int p = rowTypes.size();
	JCCellRange range = null;
	JCCellRange details_range = null;
	Vector spans = new Vector();
	// A filter row closes any open range, and a run of following non-filter rows extends one range
	// that starts at the row above the run. Example: types filter, other, other, filter give
	// ranges over rows 0 to 2 in columns 0 and 4.
	for (int row = 0; row < p; row++) {
    	    if (getRowType(row) == FILTER) {
    		if (range != null) {
		    spans.addElement(range);
		    spans.addElement(details_range);
		    range = null;
		    details_range = null;
	    	}
    	    } else if (range != null) {
		range.end_row = row;
		details_range.end_row = row;
    	    } else {
		range = new JCCellRange(row-1, 0, row, 0);
		details_range = new JCCellRange(row-1, 4, row, 4);
    	    }
	}
	// Stores a range that is still open when the last rows are non-filter rows; without this, that
	// final group would get no span.
	if (range != null) {
	    spans.addElement(range);
	    spans.addElement(details_range);
    	}
	table.setSpans(spans);
    }
    
    /** 
     * Add a new row to the table.
     */
    public int addRow(int row) {
    	int p = table.getNumRows();
	// Integer.MAX_VALUE means append: it is replaced by the current row count, so the row goes
	// after the last one.
	if (row == Integer.MAX_VALUE) {
	    row = p;
	}
	rowTypes.insertElementAt(new Boolean(FILTER), row);
	table.addRow(row, null, null);
    	table.setPixelHeight(row, 30);
	// A selection at or after the insertion point moves down one; for example, with row 3
	// selected, inserting at row 2 makes it row 4.
	if (rowSelected >= row) {
	    rowSelected++;
	}
	return row;
    }
    
    /**
     * Remove a row from the table, together with the rows that
     * follow it when it is a filter row.
     */
    public void deleteRow(int row) {
    	int n = 1;
	int p = table.getNumRows();
	int numCol = 0;
	// For a filter row, n grows by one for each directly following non-filter row, stopping at the
	// next filter row. Example: row 2 filter, rows 3 and 4 other, row 5 filter gives n = 3, so
	// rows 2 to 4 are deleted.
	if (getRowType(row) == FILTER) {
	    for (int i = (row + 1); i < p; i++) {
		if (getRowType(i) != FILTER) {
		    numCol = 1;
		    n++;
		} else {
		    break;
		}
	    }
	}
	for (int i = 0; i < n; i++) {
    	    rowTypes.removeElementAt(row);
	}
    	table.deleteRows(row, n);
	
	// A selection inside the deleted block is cleared, and one after it moves up by n; with rows 2
	// to 4 deleted, row 3 becomes -1 and row 6 becomes 3.
	if (rowSelected >= row) {
	    if (rowSelected < (row + n)) {
		table.clearSelectedCells();
		rowSelected = -1;
	    } else {
		rowSelected -= n;
	    }
	}
    }
    
    /** 
     * Returns what type the row is.
     */
    public boolean getRowType(int i) {
    	// Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside the rows.
    	return ((Boolean) rowTypes.elementAt(i)).booleanValue();
    }
    
    public void enterCellBegin(JCEnterCellEvent event) {
    	
    }
    
    public void enterCellEnd(JCEnterCellEvent event) {
    }
    
    /** 
     * Remember the selected row.
     */
    public void selectBegin(JCSelectEvent event) {
	rowSelected = event.getRow();
    }
    
    /** 
     * Select the whole row of the selected cell.
     */
    public void selectEnd(JCSelectEvent event) {
	int row = event.getRow();
	int col = event.getColumn();
	// Replaces the selection with columns 0 to 4 of the clicked row, so clicking any cell selects
	// the whole row.
	JCCellRange range = new JCCellRange(row, 0, row, 4);
	Vector v = new JCVector();
	v.removeAllElements();
	v.addElement(range);
	table.setSelectedCells(v);
    }
    
    /** 
     * Repaint the table.
     */
    public void repaintTable() {
	table.validate();
	validate();
        table.setColumnLabels(columnNames);
    }
    
    public void actionPerformed(ActionEvent evt) {
	Object source = evt.getSource();
    }
    
    public boolean action(Event evt, Object arg) {
	
	
	// AWT 1.0 event handler; commits any edit in progress before the event goes further.
	table.commitEdit(false);
	
	// Returning false reports the event as unhandled, so AWT 1.0 passes it on to the containing
	// components.
	return false;
    }
}
