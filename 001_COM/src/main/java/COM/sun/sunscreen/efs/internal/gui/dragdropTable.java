/*
 * A JCTable of rules that supports reading a row and reordering rows by dragging. A press records
 * the cell under the mouse in start_cell and copies the service, source, destination and action
 * columns of that row into public static fields, and a press in column 0 selects the whole row. A
 * drag keeps the cell under the mouse in view. A release on another row after a column-0 press
 * moves the row in the table, sends a matching move command for the configuration and asks the
 * owning panel's class to repaint its table.
 */
package com.sun.sunscreen.efs.internal.gui;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Panel;
import java.io.IOException;

import jclass.table.JCCellPosition;
import jclass.table.JCCellRange;
import jclass.util.JCVector;

class dragdropTable extends  jclass.table.JCTable {

    JCCellPosition cell;
    JCCellPosition start_cell;
    /**
     * These static fields hold the values of the last clicked row and are shared by every instance
     * of the table.
     */
    public static String Service_value;
    public static String Src_address;
    public static String Dst_address;
    public static String Action;
    public static String value;
    public static JCVector cell_value ;
    private Panel parent;
    private int dbug;
    private boolean auto_save;
    public dragdropTable(Panel	p, int debug)
    {
	parent = p;
	dbug = debug;
	auto_save = auto_save;
	// The cells are copied only so their count can be logged when dbug is 1.
	JCVector Cell_Vector = new JCVector(getCells());
	if(dbug == 1)
	System.out.println("dragdropTable: dragdropTable(): size numrows"+Cell_Vector.size());
	
    }
 
    private Frame getFrame() {
        Object container = this;
        Object component = this;
  
        // Walks up the parent chain from this table; it returns the first Frame found, or null
        // when the top is reached without one.
        while (container != null && !(container instanceof Frame)) {
            container = component;
            component = ((Component)container).getParent();
        }
   
        return (Frame) container;
    }

   public String getValue(int row, int col)
    {
       // The result is also kept in the static value field; a cell that is not a String throws
       // ClassCastException.
       value = (String) getCell(row,col);
       return value;
    }
 

 
 public boolean mouseDown(Event e, int x, int y)
        {
                              
              cell = eventToCell(e);
              // cell is null for a press outside any cell; then nothing is copied or selected and
              // start_cell becomes null, so the following drag and release go to JCTable.
              if (cell != null && cell.column != 0 ){  
                 if(dbug==1)
                 System.out.println("dragdropTable: cell.row = "+cell.row);
                 Service_value = (String) getCell(cell.row, 1);
                 Src_address = (String) getCell(cell.row,2);
                 Dst_address = (String)getCell(cell.row,3);
                 Action = (String)getCell(cell.row,4);
                 if(dbug==1)
                 System.out.println("dragdropTable: Service_value "+Service_value+ "Src_address "+Src_address+" Dst_address "+Dst_address);
              }   
              
                // A click on the first column selects the whole row
                if (cell != null && cell.column == 0) {
                   // Columns 1 through 7 of the clicked row form one range that replaces the
                   // current selection.
                   JCCellRange range = new JCCellRange(cell.row, 1, cell.row, 7);
                   JCVector v = new JCVector();
                   v.addElement(range);
                   setSelectedCells(v);
                }   
                start_cell = cell;
                // Returning true marks every press as handled, whether or not it hit a cell.
                return true;
        }


  public boolean mouseDrag(Event evt, int x, int y)
    {
                if (start_cell == null)
                        return super.mouseDrag(evt, x, y);
                if ((cell = eventToCell(evt)) == null)
                        return super.mouseDrag(evt, x, y);
        	// makeVisible scrolls the table so the cell under the pointer stays shown while
        	// dragging.
        	makeVisible(cell.row, cell.column);
		if (getCursor().getType() != Cursor.MOVE_CURSOR)
                     setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
             return false;
         }
    
  public boolean mouseUp(Event evt, int x, int y)
        {
                if (start_cell == null)
                   return super.mouseUp(evt, x, y);
                if ((cell = eventToCell(evt)) == null)
                       return super.mouseUp(evt, x, y);

                // Only a drag that began in column 0 and ends on a different row reorders;
                // moveRows moves one row from the start row to the release row.
                if (start_cell.column == 0 && start_cell.row != cell.row) {
                   moveRows(start_cell.row, 1, cell.row);
                   try {
                       // Table rows count from 0 but the command takes positions from 1, so
                       // dragging row 0 to row 2 sends the configName followed by 1 and 3; an
                       // IOException is only printed and the row stays moved in the table.
                       EditorCommand ecmd=new EditorCommand("move Rule " +ConfigWindow.configName+"  "+(start_cell.row+1)+" "+(cell.row+1));
                       ecmd.checkStatus();
                   }
                   catch (IOException ed) {
                     System.err.println(ed);
                   }
                // The repaint goes to whichever of the three panel classes owns this table, each
                // through a static method.
                if(parent instanceof ConfigWindow)
                   ConfigWindow.RepaintTable(ConfigWindow.configName);
                if(parent instanceof AccessRules)
                   AccessRules.RepaintTable();
                if(parent instanceof NATApplet)
                   NATApplet.RepaintTable();
                }
                // Clearing start_cell makes later drags and releases without a new press go to
                // JCTable.
                start_cell = null;
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return false;
        }
    
   
    private static final String sccsid =
	"@(#)dragdropTable.java	1.6 99/02/16 Example Vendor";
}
