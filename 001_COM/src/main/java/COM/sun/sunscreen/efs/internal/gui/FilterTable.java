/*
 * Edits a list of filters as a JClass table, where each filter row may be followed by additional
 * discriminator rows. rowTypes runs parallel to the table rows and holds FILTER (false) or
 * ADDITIONAL_DISCRIMINATOR (true) for each one. redoSpans reads rowTypes to merge a filter's
 * columns 0 and 4 down over its discriminators. The buttons reach addRow and deleteRow through
 * actionPerformed. selectBegin records rowSelected, and those two methods shift it as rows move.
 * Row 0 is expected to be a filter, since a discriminator has to sit below one.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import jclass.contrib.JCChoice;
import jclass.table.JCCellRange;
import jclass.table.JCEnterCellEvent;
import jclass.table.JCSelectEvent;
import jclass.table.JCSelectListener;
import jclass.table.JCTable;
import jclass.util.JCVector;

public class FilterTable extends Panel implements JCSelectListener, ActionListener {

    // Column headings
    private static final String columnNames[] =
    {
	SunScreenApplet.getMessage("filtertable.filter"),
	SunScreenApplet.getMessage("filtertable.discriminator"),
	SunScreenApplet.getMessage("filtertable.broadcast"),
	SunScreenApplet.getMessage("filtertable.parameters"),
	SunScreenApplet.getMessage("filtertable.reverse")
    };

    /**
     * This field is static but each constructor sets it, so all instances share the value passed
     * last.
     */
    private static int debug;
    public JCTable table;
    private Vector rowTypes = new Vector();
    private int rowSelected = -1;
    private Button btnAddFilter;
    private Button btnAddDiscriminator;
    private Button btnDel;

    public static final boolean FILTER = false;
    public static final boolean ADDITIONAL_DISCRIMINATOR = true;

    public FilterTable(int debug) {
	super();
	this.debug = debug;

	// Create the filter table.
	table = new JCTable();
	table.setSelectedBackground(Color.white);
	table.setSelectedForeground(Color.black);
	
	table.setSelectionPolicy(2);
	table.setNumColumns(columnNames.length);
	table.setVisibleColumns(columnNames.length);
	table.setNumRows(0);
	table.setVisibleRows(3);
	table.setPixelWidth(2, 33001);
	table.setPixelWidth(4, 33001);
	table.setColumnLabels(columnNames);
	table.setPixelHeight(-1, 33001);
	table.setSelectedBackground(Color.white);
	table.setSelectedForeground(Color.black);

	table.setSelectionPolicy(2);
	table.setFont(-1, -998, new Font("Serif", Font.PLAIN, 15));
	table.setAllowCellResize(0);

	// Header colors
	Color customColor = new Color(59,57,140);
        table.setBackground(-1,-998, customColor);
	table.setForeground(-1, -998, Color.white);

	table.addSelectListener(this);
        
	btnAddFilter = new Button(SunScreenApplet.getMessage("filtertable.add_filter"));
	btnAddDiscriminator = new Button(SunScreenApplet.getMessage("filtertable.add_discriminator"));
	btnDel = new Button(SunScreenApplet.getMessage("filtertable.delete"));
	
        btnAddFilter.addActionListener(this);
	btnAddDiscriminator.addActionListener(this);
        btnDel.addActionListener(this);

	// Both buttons stay disabled until selectBegin reports a selected row.
	btnAddDiscriminator.setEnabled(false);
	btnDel.setEnabled(false);

	Panel tablePanel = new Panel();
	tablePanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.CENTER));
	tablePanel.add(table);
	
	Panel centerPanel = new Panel();
	Panel buttonPanel = new Panel();
	buttonPanel.setLayout(new ButtonLayout());
	buttonPanel.add(btnAddFilter);
	buttonPanel.add(btnAddDiscriminator);
	buttonPanel.add(btnDel);
	buttonPanel.setFont(SunScreenApplet.buttonFont);
	Panel panelTemp = new Panel();
	panelTemp.setLayout(new BorderLayout());
	panelTemp.add("North", tablePanel);
	panelTemp.add("Center",centerPanel);
	panelTemp.add("South", buttonPanel);
	add(panelTemp);
    }

    /**
     * Returns to the empty state the constructor leaves: no rows, no spans, no selection, and the
     * two row buttons disabled.
     */
    public void clear() {
	table.clearCells();
	table.setSpans(new Vector());
        table.setNumRows(0);
	rowTypes.removeAllElements();
	table.clearSelectedCells();
	rowSelected = -1;
	btnAddDiscriminator.setEnabled(false);
        btnDel.setEnabled(false);
    }

    /**
     * Rebuilds every span from rowTypes in one pass. Each run of discriminator rows opens a pair
     * of ranges starting at the filter row above it, and the next filter row or the end of the
     * table closes the pair. For types F,T,T,F,T the spans cover rows 0 to 2 and rows 3 to 4, in
     * column 0 and in column 4.
     */
    private void redoSpans() {
	int nrows = rowTypes.size();
	Vector v = new Vector();
	JCCellRange rangeLeft = null;
	JCCellRange rangeRight = null;

	for (int i=0; i<nrows; i++) {
	    if (! getRowType(i)) {
		// new filter
		if (rangeLeft != null) {
		    v.addElement(rangeLeft);
		    v.addElement(rangeRight);
		    rangeLeft = null;
		    rangeRight = null;
		}
	    } else {
		if (rangeLeft != null) {
		    rangeLeft.end_row = i;
		    rangeRight.end_row = i;
		} else {
		    rangeLeft = new JCCellRange(i-1, 0, i, 0);
		    rangeRight = new JCCellRange(i-1, 4, i, 4);
		}
	    }
	}
	if (rangeLeft != null) {
	    v.addElement(rangeLeft);
	    v.addElement(rangeRight);
	}
	table.setSpans(v);
    }

    /**
     * Inserts a row and returns where it landed; Integer.MAX_VALUE appends. For a discriminator,
     * rownum is the selected row, and the insert point moves past it and past any discriminators
     * already under its filter. With types F,T,F and row 0 selected, the new row goes in at 2.
     * Filter rows get a choice in column 0 and a checkbox in column 4, discriminators leave those
     * cells to the span, and every row gets a checkbox in column 2.
     */
    public int addRow(int rownum, boolean reverse) {
	int nrows = table.getNumRows();
	
	if (rownum == Integer.MAX_VALUE)
	    rownum = nrows;
	
	if (reverse && (rownum < nrows)) {
	    rownum++;	// insert after selected row
	    while ((rownum < nrows) && (getRowType(rownum)))
		rownum++;
	}

	rowTypes.insertElementAt(new Boolean(reverse), rownum);

	table.addRow(rownum, null, null);
	table.setPixelHeight(rownum, 30);

	// Keeps rowSelected on the same row once the insert shifts rows down.
	if (rowSelected >= rownum)
	    rowSelected++;

	if (! reverse) {
	    table.setComponent(rownum, 0, 
			       new JCChoice(ServiceApplet.filter_strings, null));
	    table.setComponent(rownum, 4, 
			       new Checkbox());
	} else {
	    table.setComponent(rownum, 0, null);
	    table.setComponent(rownum, 4, null);
	}

	table.setComponent(rownum, 2,
		   new Checkbox());
	
	if (reverse) {
	    redoSpans();
	}
        return rownum;	
    }

    /**
     * Deleting a filter also deletes the discriminators below it, so with types F,T,T,F, deleting
     * row 0 removes three rows. rc records that the spans changed, which is the case whenever a
     * discriminator is removed.
     */
    public void deleteRow(int rownum) {
	int nrows = table.getNumRows();
	int todelete = 1;
	boolean rc = false;

	if (! getRowType(rownum)) {
	    for (int i = rownum+1;
		 ((i < nrows) && (getRowType(i)));
		 i++) {
		todelete++;
		rc = true;
	    }
	} else {
	    rc = true;
	}
	for (int j = 0; j<todelete; j++)
	    rowTypes.removeElementAt(rownum);
	if (rc)
	    redoSpans();
	table.deleteRows(rownum, todelete);
	// A selection inside the removed block is dropped. A selection below it moves up, so row 5
	// becomes row 2 after rows 1 to 3 are deleted.
	if (rowSelected >= rownum) {
	    if (rowSelected < rownum + todelete) {
		table.clearSelectedCells();
	        rowSelected = -1;
		btnAddDiscriminator.setEnabled(false);
		btnDel.setEnabled(false);
	    } else {
		rowSelected = rowSelected - todelete;
	    }
	}
	
	if (rc)
	    redoSpans();
    }

    /**
     * True means an additional discriminator; an index outside rowTypes makes Vector throw.
     */
    public boolean getRowType(int rownum) {
	return ((Boolean)rowTypes.elementAt(rownum)).booleanValue();
    }


    public void enterCellBegin(JCEnterCellEvent e) {
    }
    

    public void enterCellEnd(JCEnterCellEvent e) {

    }

    public void selectBegin(JCSelectEvent e) {
        rowSelected = e.getRow();
	btnAddDiscriminator.setEnabled(true);
	btnDel.setEnabled(true);
    }

    public void selectEnd(JCSelectEvent e) {
        int rownum = e.getRow();
	e.getColumn();

	// Widens the selection to all five columns so the whole row shows as selected.
	JCCellRange range = new JCCellRange(rownum, 0, rownum, 4);
	JCVector spans = new JCVector();
	spans.removeAllElements();
	spans.addElement(range);
	table.setSelectedCells(spans);
	
    }

    public void actionPerformed(ActionEvent e) {
	Object source = e.getSource();
	if (source == btnAddFilter) {
	    addRow(Integer.MAX_VALUE, false);

	    int rows = table.getNumRows();
	    // The table grows to show up to three rows and scrolls beyond that.
	    if (rows < 4)
		table.setVisibleRows(rows);
	    getParent().validate();


	} else if ((source == btnAddDiscriminator) &&
		   (rowSelected >= 0)) {
	    
	    addRow(rowSelected, true);
	    int rows = table.getNumRows();
	    if (rows < 4)
		table.setVisibleRows(rows);
	    getParent().validate();

	} else if ((source == btnDel) &&
		   (rowSelected >= 0)) {
	    deleteRow(rowSelected);
	    
	    int rows = table.getNumRows();
	    if (rows < 4)
		table.setVisibleRows(rows);
	    getParent().validate();
	}
    }

    /**
     * Commits any cell edit in progress when an old-model action event arrives. It returns false
     * so the event is not treated as handled.
     */
    public boolean action(Event e, Object o) {
	table.commitEdit(false);
	return false;
    }

    private final static String sccsid =
        "@(#)FilterTable.java\t3.11 99/06/22 Sun Microsystems, Inc.";

}
