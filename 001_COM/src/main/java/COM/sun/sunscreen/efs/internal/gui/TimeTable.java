/*
 * Builds a panel around a JClass table whose rows each hold five choices (day, start hour, start
 * minute, end hour, end minute), with Add and Delete buttons below. Clicking a cell makes
 * selectBegin record its row in rowSelected and enable Delete, and selectEnd then widens the
 * highlight to the whole row. Add appends a row and Delete removes the recorded row. Both keep
 * rowSelected pointing at the same row as others shift, and then revalidate the parent so the
 * table is laid out again.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclass.contrib.JCChoice;
import jclass.table.JCCellRange;
import jclass.table.JCEnterCellEvent;
import jclass.table.JCSelectEvent;
import jclass.table.JCSelectListener;
import jclass.table.JCTable;
import jclass.util.JCVector;

/**
 * The table of a Time object (TimeFrame): one row per time span,
 * a choice each for the day, the start hour and minute and the
 * end hour and minute.
 */
public class TimeTable extends Panel implements JCSelectListener, ActionListener {

    // Column headings: "Start" "Time" and "End" "Time" read across two columns
    private static final String columnNames[] =
    {
	SunScreenApplet.getMessage("timetable.day"),
	SunScreenApplet.getMessage("timetable.start"),
	SunScreenApplet.getMessage("timetable.time"),
	SunScreenApplet.getMessage("timetable.end"),
	SunScreenApplet.getMessage("timetable.time")
    };

    /**
     * Index 0 is EVERYDAY, followed by the seven weekdays starting from Sunday.
     */
    public static final String days[] = { "EVERYDAY", "SUNDAY", "MONDAY",
	"TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY" };
    /**
     * hours has 25 entries, "00" through "24"; minutes has 60, "00" through "59".
     */
    public static final String hours[] = numbers(25);
    public static final String minutes[] = numbers(60);

    /**
     * Static, so each constructor call overwrites it for every TimeTable; a value of 1 prints a
     * trace line from addRow.
     */
    private static int debug;
    public JCTable table;
    /**
     * Row index of the selection, or -1 when nothing is selected.
     */
    private int rowSelected = -1;
    private Button btnAdd;
    private Button btnDel;

    public TimeTable(int debug) {
	super();
	this.debug = debug;

	table = new JCTable();
	table.setSelectedBackground(Color.white);
	table.setSelectedForeground(Color.black);
	table.setSelectionPolicy(2);
	table.setNumColumns(columnNames.length);
	table.setVisibleColumns(columnNames.length);
	table.setNumRows(0);
	table.setVisibleRows(5);
	table.setPixelWidth(0, 120);
	table.setColumnLabels(columnNames);
	table.setPixelHeight(-1, 33001);
	table.setFont(-1, -998, new Font("Serif", Font.PLAIN, 15));
	table.setAllowCellResize(0);

	// Header colors
	Color customColor = new Color(59,57,140);
	table.setBackground(-1, -998, customColor);
	table.setForeground(-1, -998, Color.white);
	table.addSelectListener(this);

	btnAdd = new Button(SunScreenApplet.getMessage("timetable.add_row"));
	btnDel = new Button(SunScreenApplet.getMessage("timetable.delete"));
	btnAdd.addActionListener(this);
	btnDel.addActionListener(this);
	// Delete stays disabled until selectBegin records a row.
	btnDel.setEnabled(false);

	Panel tablePanel = new Panel();
	tablePanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.CENTER));
	tablePanel.add(table);
	Panel buttonPanel = new Panel();
	buttonPanel.setLayout(new ButtonLayout());
	buttonPanel.add(btnAdd);
	buttonPanel.add(btnDel);
	buttonPanel.setFont(SunScreenApplet.buttonFont);
	setLayout(new BorderLayout());
	add("Center", tablePanel);
	add("South", buttonPanel);
    }

    /** "00", "01", ... up to n-1 */
    private static String[] numbers(int n) {
	// An index below 10 gets a leading zero, so 7 becomes "07" while 42 stays "42".
	String s[] = new String[n];
	for (int i = 0; i < n; i++)
	    s[i] = (i < 10 ? "0" : "") + i;
	return s;
    }

    /**
     * Adds a row of choices at rownum (Integer.MAX_VALUE appends).
     *
     * @return the row's index
     */
    public int addRow(int rownum) {
	// With 3 rows, the append value becomes index 3.
	if (rownum == Integer.MAX_VALUE)
	    rownum = table.getNumRows();
	table.addRow(rownum, null, null);
	table.setPixelHeight(rownum, 30);
	// A row inserted at or above the selection pushes it down: with row 2 selected, inserting at 1
	// moves the selection to 3.
	if (rowSelected >= rownum)
	    rowSelected++;
	// Each cell gets its own new choice, so rows never share widgets.
	table.setComponent(rownum, 0, new JCChoice(days, null));
	table.setComponent(rownum, 1, new JCChoice(hours, null));
	table.setComponent(rownum, 2, new JCChoice(minutes, null));
	table.setComponent(rownum, 3, new JCChoice(hours, null));
	table.setComponent(rownum, 4, new JCChoice(minutes, null));
	if (debug == 1)
	    System.out.println("TimeTable: added row " + rownum);
	return rownum;
    }

    public void deleteRow(int rownum) {
	table.deleteRows(rownum, 1);
	// Deleting the selected row clears the highlight and disables Delete, since nothing is left to
	// delete.
	if (rowSelected == rownum) {
	    table.clearSelectedCells();
	    rowSelected = -1;
	    btnDel.setEnabled(false);
	} else if (rowSelected > rownum) {
	    rowSelected--;
	}
    }

    public void enterCellBegin(JCEnterCellEvent e) {
    }

    public void enterCellEnd(JCEnterCellEvent e) {
    }

    public void selectBegin(JCSelectEvent e) {
	rowSelected = e.getRow();
	// A negative row leaves nothing selected and disables Delete.
	btnDel.setEnabled(rowSelected >= 0);
    }

    public void selectEnd(JCSelectEvent e) {
	int rownum = e.getRow();
	JCVector cells = new JCVector();
	// Columns 0 to 4 cover all five choices of the row.
	cells.addElement(new JCCellRange(rownum, 0, rownum, 4));
	table.setSelectedCells(cells);
    }

    public void actionPerformed(ActionEvent e) {
	Object source = e.getSource();
	if (source == btnAdd) {
	    addRow(Integer.MAX_VALUE);
	} else if ((source == btnDel) && (rowSelected >= 0)) {
	    deleteRow(rowSelected);
	} else {
	    // Events from any other source, or Delete with no row selected, return here without
	    // revalidating.
	    return;
	}
	// Revalidating the parent lays out the table again after it gains or loses a row.
	getParent().validate();
    }

    /**
     * Commits any pending table edit, then returns false so the old-style AWT event is not treated
     * as handled.
     */
    public boolean action(Event e, Object o) {
	table.commitEdit(false);
	return false;
    }
}
