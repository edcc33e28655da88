/*
 * Shows the VPN node definitions in an editable-looking grid with a row of Add, Edit, Move,
 * Rename, Delete and Help buttons below it. RepaintTable runs the "list VPNNode" editor command,
 * lets ParseVPN fill its static string arrays, and copies them row by row into the shared static
 * table. The save, rename, delete and moveRule methods each send one editor command; most then
 * reload the table through RepaintTable. State is shared through static fields (VPNTable,
 * selected_row, nrules, configName, btnEdit, btnCreate), so the constructor must run before the
 * static methods touch the table. Each button click first waits out any running GetData thread,
 * then dispatches on which button was clicked.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.ImageCanvas;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.parser.ParseVPN;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.Vector;

import jclass.bwt.JCComboBox;
import jclass.bwt.JCItemEvent;
import jclass.contrib.JCChoice;
import jclass.table.JCCellPosition;
import jclass.table.JCCellRange;
import jclass.table.JCCreateComponentEvent;
import jclass.table.JCDisplayComponentEvent;
import jclass.table.JCSelectEvent;
import jclass.table.JCSelectListener;
import jclass.table.JCTable;
import jclass.table.Table;
import jclass.util.JCVector;

import sunw.admin.avm.help.Help;

public class VPNNode extends Panel implements JCSelectListener, MouseListener {

	/**
	 * Zero-based table row of the last selection, set in selectEnd; delete adds one to turn it
	 * into a rule number.
	 */
	public static 		int selected_row = 0;
	/**
	 * Count of rules returned by the parser in RepaintTable, which is also the number of table
	 * rows filled.
	 */
	public static   	int nrules  = 0;
	public static   	String flt  = null;

	/**
	 * Passed unchanged to every VPNNew dialog opened from mouseClicked.
	 */
	public static 		String configName = null;

	private Font 		labelFont = new Font("Dialog", Font.BOLD, 12);

	/**
	 * Static so that the static RepaintTable and delete can reach it; each constructor call
	 * replaces it with a new table.
	 */
	public static JCTable VPNTable;

	private Vector rules;
	static Vector services;
	static Vector addresses;
	static Vector actions;
	static Vector encryption;

	ComboBox addressList;
	public static ComboBox cb;
	public static ComboBox cbService;
	public Image img;
	private Applet applet 		= null;	
	private Button btnDelete 	= null;
	private Button btnMove 		= null;
	private Button btnRename 	= null;
	/**
	 * Static, and also used as the monitor that mouseClicked waits on while data is being
	 * synchronized.
	 */
	static Button btnEdit 	= null;
	private Button btnHelp 		= null;
	static Button btnCreate = null;

	// Banner area
	private Panel bannerArea;
	private Panel main;
	private ImageCanvas bannerCanvas;

	/**
	 * Nine labels: the array length sets the column count, and indices 0 to 8 match the pixel
	 * widths and the setCell columns used in RepaintTable.
	 */
	private final String[] columnNames = {
		SunScreenApplet.getMessage("vpnnode.num"),
		SunScreenApplet.getMessage("vpnnode.name"),
		SunScreenApplet.getMessage("vpnnode.address"),
		SunScreenApplet.getMessage("vpnnode.certificate"),
		SunScreenApplet.getMessage("vpnnode.key_algorithm"),
		SunScreenApplet.getMessage("vpnnode.data_algorithm"),
		SunScreenApplet.getMessage("vpnnode.mac_algorithm"),
		SunScreenApplet.getMessage("vpnnode.tunnel_address"),
		SunScreenApplet.getMessage("vpnnode.description") };
	/**
	 * A value of 1 enables most trace output; the mouse handlers print on any nonzero value.
	 */
	private static int dbug = 0;
	static Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
	static Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	private static final String sccsid = "@(#)VPNNode.java\t1.29 00/02/16 Example Vendor";

	/**
	 * Builds the table and the button row; the state argument only sets the debug level.
	 */
	public VPNNode( int state ) {
		dbug = state;

		// -998 addresses all rows/columns, -1 the label row
		VPNTable = new JCTable();
		VPNTable.setAllowCellResize(0);
		VPNTable.setEditable(-998, -998,	
							 false);
		// No. of columns
		VPNTable.setNumColumns(columnNames.length);
		// The table starts with 10 rows; RepaintTable raises this only when there are more than 10
		// rules.
		VPNTable.setNumRows(10);
		VPNTable.setVisibleColumns(10);
		VPNTable.setVisibleRows(10);

		VPNTable.setPixelHeight(0, 33001);
		VPNTable.setPixelHeight(-998, 30);

		// One width per column index, in the same order as columnNames.
		VPNTable.setPixelWidth(0, 85);
		VPNTable.setPixelWidth(1, 70);
		VPNTable.setPixelWidth(2, 80);
		VPNTable.setPixelWidth(3, 100);
		VPNTable.setPixelWidth(4, 100);
		VPNTable.setPixelWidth(5, 100);
		VPNTable.setPixelWidth(6, 110);
		VPNTable.setPixelWidth(7, 110);
		VPNTable.setPixelWidth(8, 110);

		VPNTable.setColumnLabels(columnNames);
	    VPNTable.setFrameBorderType(2);
	    VPNTable.setFrameShadowThickness(2);
		VPNTable.setBackground(Color.lightGray);
		VPNTable.setSelectedBackground(Color.white);
		VPNTable.setSelectedForeground(Color.black);
		VPNTable.setAlignment(-998, -998, 3 );
		// Applies to column 0 only and overrides the all-cells alignment set on the line above.
		VPNTable.setAlignment(-998, 0, 5 );
		VPNTable.setFont(-1,-998, new Font("Serif",Font.PLAIN,15));
		Color jcBlue = new Color(0x3b,0x39,0x8c); 
		// The label row and the index column 0 are both painted blue with white text, so the rule
		// numbers read as a header column.
		VPNTable.setBackground(-1, -998, (Color)jcBlue);
		VPNTable.setForeground(-1, -998, Color.white);
		VPNTable.setBackground(-998, 0, (Color)jcBlue);
		VPNTable.setForeground(-998, 0, Color.white);
		VPNTable.setSelectionPolicy(2);
  		// selectBegin and selectEnd are called through this listener; selectEnd keeps selected_row
  		// current.
  		VPNTable.addSelectListener(this); 

		Panel buttons = new Panel();
		buttons.setLayout(new ButtonLayout());
		buttons.add(btnCreate = new Button(SunScreenApplet.getMessage("vpnnode.add_new_dot__dot__dot_")));
		buttons.add(btnEdit = new Button(SunScreenApplet.getMessage("vpnnode.edit_dot__dot__dot_")));
		buttons.add(btnMove = new Button(SunScreenApplet.getMessage("vpnnode.move")));
		buttons.add(btnRename 	= new java.awt.Button(SunScreenApplet.getMessage("vpnnode.rename")));
		buttons.add(btnDelete = new Button(SunScreenApplet.getMessage("vpnnode.delete")));
		buttons.add(btnHelp = new Button(SunScreenApplet.getMessage("vpnnode.help")));
		buttons.setFont(labelFont);
		// Clicks go to mouseClicked; hovering over a button drives the applet status line through
		// mouseEntered and mouseExited.
		btnCreate.addMouseListener(this);
		btnEdit.addMouseListener(this);
		btnMove.addMouseListener(this);
		btnRename.addMouseListener(this);
		btnDelete.addMouseListener(this);
		btnHelp.addMouseListener(this);

		main = new Panel();
		main.setLayout( new ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 0, 0) );
		main.add(VPNTable);
		main.add(buttons);

		this.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 
				0, 0));
		this.add(main);

		setBackground(Color.lightGray);
		// At access level 3, every button except Help is disabled and also loses this listener, so
		// mouseClicked never acts on them.
		if (SunScreenApplet.GetAccessLevel() == 3) {
			btnCreate.disable();
			btnCreate.removeMouseListener(this);
			btnEdit.disable();
			btnEdit.removeMouseListener(this);
			btnMove.disable();
			btnMove.removeMouseListener(this);
			btnRename.disable();
			btnRename.removeMouseListener(this);
			btnDelete.disable();
			btnDelete.removeMouseListener(this);
		}
	}

	// Applies the cell table contents to table
	public void save() {
		// Save all the cell values to table internally
		VPNTable.commitEdit(false);

		// commitEdit runs first, so pending cell edits are already in the table when the rows are
		// read below.
		if(dbug == 1)
			System.out.println("VPNNode:save():NumRows= "+VPNTable.getNumRows());
		for (int i = 0; i < VPNTable.getNumRows(); i++) {
			if( ((Table)VPNTable).getCell(i, 0) != null ) {
				// Each row with a non-null index cell becomes one command from columns 0 to 2. For
				// example, cells "3", "gw", "hostA" give: add Nat 3 "gw" "hostA".
				String newcmd =  "add Nat "+((Table)VPNTable).getCell(i, 0)+" \""+
							((Table)VPNTable).getCell(i, 1)+"\" \""+
							((Table)VPNTable).getCell(i, 2)+"\"";
				try {
					EditorCommand executeEdit = new EditorCommand( newcmd );
					executeEdit.checkStatus();
				} catch( IOException elo ) {
					// A failed row is only printed and the loop goes on to the next row; the
					// repaint afterwards replaces the local cells with what the editor now holds.
					System.err.println( elo );
				}
			}
		}
		RepaintTable();
	}

	/**********************************/
	/*         Rename rule            */
	/**********************************/
	public void rename(String newName) {
		try {
			// The old name is taken from column 1 of selected_row. The command is: renamereference
			// VPN "old" "new".
			EditorCommand executeEdit = new EditorCommand(
					"renamereference VPN "+
					"\""+
					(String)((Table)VPNTable).getCell(selected_row, 1)+
					"\""+
					" \""+
					newName+
					"\"");
			executeEdit.checkStatus();
		} catch (IOException e_cmd) {
			System.err.println( e_cmd );
			// The dialog shows the exception text from character 20 onward. Returning here leaves
			// the cell holding the old name.
			GetTextDialog.popup(btnRename,SunScreenApplet.getMessage("searchpanel.renameerr"),
								true,e_cmd.toString().substring(20));
			return;
		}
		// On success only this cell changes; the table is not reloaded.
		VPNTable.setCell(selected_row, 1, newName);
	}

	/**********************************/
	/*         Delete rule            */
	/**********************************/
	public static void delete(boolean button, int row) {
		try {
			int number=row;
			if (button) {
				// For button deletes the row argument is ignored and the zero-based selected_row
				// becomes a one-based rule number: row 0 gives "del VPNNode 1".
				number = selected_row+1;
				String delete = "del VPNNode "+ number;
				EditorCommand executeEdit = new EditorCommand( delete );
				executeEdit.checkStatus();
			}
			else  {
				// The caller's row value is used as the rule number without change.
				EditorCommand executeEdit = new EditorCommand("del VPNNode "+number);
				executeEdit.checkStatus();
			}

		} catch (IOException elo) {
			System.err.println( elo );
		}
		// Only the button path reloads the table; the other path leaves its cells as they are.
		if(button)
			RepaintTable();
	}
	/*	MOVE EXISTING RULE from "from" to "to" */
	public void moveRule( String from, String to) {
		if(dbug == 1)
			System.out.println("moving VPN rules");
		try {
			// Both indices go into the command verbatim: "2" and "5" give "move VPNNode 2 5".
			EditorCommand executeEdit = new EditorCommand("move "+"VPNNode"+" "+
					from+" "+to);
			executeEdit.checkStatus();
		} catch (IOException elo) {
			System.err.println( elo );
		}
		// Repaint table
		RepaintTable();
	}

	/**********************************/
	/*         CREATE A VPN ROW       */
	/**********************************/
	public void Create() {
		if(dbug == 1)
			System.out.println("VPNNode:Create(): Number of Rows= "+VPNTable.getNumRows());
		VPNTable.getNumRows(); 
		// The blank row goes in at the top and pushes the existing rows down by one.
		VPNTable.addRow(0,null,null);  	// insert a row on top
		// Select the cell - highlighted
		JCCellRange cells = new JCCellRange(0,0,0,7);
		Vector v = new JCVector();
		v.addElement(cells);
		VPNTable.setSelectedCells(v);
		VPNTable.requestFocus();
	}

	// Handle create component from JCCreate Listener
	public void createComponent(JCCreateComponentEvent evt) {

	}

	// Handles display component from JCDisplay Listener
	public void displayComponent(JCDisplayComponentEvent evt) {
		if (evt.getColumn() == 0) {
			((JCChoice)evt.getComponent()).setValue(0); 
			if(dbug == 1)
				System.out.println("VPNNode:displayComponent(ev)");
			if(dbug == 1)
				System.out.println("VPNNode:displayComponent(ev):filter value = "+
				   		  	((Table)VPNTable).getCell(evt.getRow(), evt.getColumn()));
		}
	}

	/* Handles the pull down box change state events */
	public void itemStateChanged(JCItemEvent event) {

		if (event.getStateChange() == ItemEvent.DESELECTED) 
			return;
		JCComboBox combo = (JCComboBox)event.getSource();
	}

	// table select listeners 
	public void selectBegin(JCSelectEvent evt) {
		int row = 0; int col = 0;
		row = evt.getRow();
		col = evt.getColumn();
		if(dbug == 1)
			System.out.println("VPNNode:selectBegin(ev):begin table selection:row = "+row);
	}

	// table select listeners
	public void selectEnd(JCSelectEvent evt) {
		int row = 0; int col = 0;
		row = evt.getRow();
		col = evt.getColumn();
		selected_row = row;
		// Re-selects columns 1 to 8 of the clicked row, so the whole definition is highlighted
		// apart from the index column.
		JCCellRange cells = new JCCellRange(selected_row,1,selected_row,8);
		Vector v = new JCVector();
		v.addElement(cells);
		VPNTable.setSelectedCells(v);
		if(dbug == 1)
			System.out.println("VPNNode: selectEnd(ev): endtable selection:selected_row= "+selected_row);
	}	
    /** Dynamic repainting of new VPNTable rules
     */
	public static void RepaintTable() {
		int row = 0;
		if(VPNTable != null) {
			if(dbug == 1) 
				System.out.println("VPNNode:RepaintTable():VPNTable not null ");
			// Clearing first stops rows past the new rule count from keeping entries from an
			// earlier, longer list.
			VPNTable.clearCells();
		} else {
			if(dbug == 1) 
				System.out.println("VPNNode:RepaintTable():VPNTable null ");
		}
		try {
			EditorCommand executeEdit = new EditorCommand("list VPNNode");
			ParseVPN parser;
			parser = new ParseVPN( executeEdit );
			if(dbug == 1) 
				System.out.println("NATApplet:RepaintTable():Calling Parser ParseNat ---1");
			// Rules parses the command output; ToStrings fills the static ParseVPN arrays and
			// returns how many entries they hold.
			parser.Rules();
			nrules = parser.ToStrings();
			for ( row = 0; row < nrules; row++) {
				// The index is padded with three spaces; the Edit branch of mouseClicked trims it
				// off again before parsing.
				VPNTable.setCell(row, 0, "   "+ParseVPN.rules_index_str[row]);
				VPNTable.setCell(row, 1, ParseVPN.rules_name_str[row]);
				VPNTable.setCell(row, 2, ParseVPN.rules_addr_str[row]);
				VPNTable.setCell(row, 3, ParseVPN.rules_cert_str[row]);
				VPNTable.setCell(row, 4, ParseVPN.rules_key_str[row]);
				VPNTable.setCell(row, 5, ParseVPN.rules_data_str[row]);
				VPNTable.setCell(row, 6, ParseVPN.rules_mac_str[row]);
				VPNTable.setCell(row, 7, ParseVPN.rules_tunnel_str[row]);
				VPNTable.setCell(row, 8, ParseVPN.rules_comment_str[row]);
			}
			/* Grow the table when there are more rules than the default rows */
			if (row > 10) {
				// With 14 rules, for example, the table gets 14 rows with 10 shown at a time. At
				// 10 rules or fewer the row count is left unchanged.
				VPNTable.setNumRows(row);
				VPNTable.setVisibleRows(10);
			}
			// Wait for the command to finish and get the status
			executeEdit.checkStatus();
		} catch (IOException e) {
			System.err.println( e );
		}
	}

	/**
     * Determine if mouse is inside a component and takes appropriate action.
     */
	public void mouseEntered(MouseEvent evt) {
  		if(dbug != 0)
   				System.out.println("VPNNode:mouseEntered\n");
		Component parent = null;
		if( applet == null ) {
			// The loop does not stop at the first Applet, so the outermost Applet ancestor is the
			// one kept. The result is cached, so the walk happens only once.
			for (parent = getParent(); parent != null; parent = parent.getParent()) {
				if (parent instanceof Applet) { applet = (Applet) parent;
				}
			}
		}
		//
		// Display a status line
		//
		Object target = evt.getSource();
		// Status text is set only for the Create, Edit and Delete buttons.
		if( target == btnCreate) {
			applet.showStatus(SunScreenApplet.getMessage("vpnnode.click_to_add_a_new_definition_for_virtual_private_network"));
  		}
		if( target == btnEdit) {
			applet.showStatus(SunScreenApplet.getMessage("vpnnode.click_to_edit_the_selected_definition_of_virtual_private_network"));
  		}
		if( target == btnDelete) {
			applet.showStatus(SunScreenApplet.getMessage("vpnnode.click_to_delete_the_selected_definition_of_virtual_private_network"));
		}
	}	

    /**
     * Mouse pressed in a component, takes appropriate action.
     */
	public void mousePressed(MouseEvent e) {
		if(dbug != 0)
			System.out.println("VPNNode:mousePressed \n");					
	}            
    /**
     * Mouse released in a component, takes appropriate action.
     */
	public void mouseReleased(MouseEvent e) {
		if(dbug != 0)
			System.out.println("VPNNode:mouseReleased\n");					
	}            

    /**
     * Event generated when the pointer leaves the area of component.
     */
	public void mouseExited(MouseEvent evt) {
		if(dbug != 0)
				System.out.println("VPNNode:mouseExited\n");
			// Clears the status line only if an applet has already been found.
			if( applet != null )
				applet.showStatus("");
	}
	/**
	* Handle the different events here.
	*/
	public void mouseClicked(MouseEvent evt) {
		Component compEvent = (Component)(evt.getSource());
		int row=0;
		Object target = evt.getSource();
	
		/*******************************/
		/*  Synchronize with EFS       */
		/*******************************/
		synchronized( btnEdit ) {
			Component BtnEdit=btnEdit;
			// Climbs from btnEdit to its enclosing Frame, which becomes the owner of the wait
			// dialog.
			while( BtnEdit != null && ! ( BtnEdit instanceof Frame )  ) {
				BtnEdit = BtnEdit.getParent();
			}
			String[] dialogtext2 = { SunScreenApplet.getMessage("getdata.synchronizingdata") };
			String[] buttonname1 = { };
			// A non-modal dialog with no buttons, shown only while the loop below keeps waiting.
			GetTextDialog	waitmsg = 
			new GetTextDialog( (Frame)BtnEdit, SunScreenApplet.getMessage("getdata.synchronizing"), 
				false, dialogtext2, buttonname1);
			try  {	
				while( GetData.threadRunning() ) {
					waitmsg.pack();
      				waitmsg.setVisible( true );
					btnEdit.wait();
				}
				waitmsg.dispose();
			} catch( InterruptedException ie ) {
				waitmsg.dispose();
				ie.printStackTrace();
			}
		} // Synch
	/*******************************/
	/*   CREATE NEW VPN DIALOG     */
	/*******************************/
	if (target == btnCreate) {
			if(dbug == 1)
				System.out.println("VPNNode:handleEvent(Event event):Create button Pressed");
			// Create and Edit stay disabled while VPNNew is open. Nothing in this class enables
			// them again; the dialog is given this panel.
			btnEdit.disable();
			btnEdit.removeMouseListener(this);
			btnCreate.disable();
			btnCreate.removeMouseListener(this);
			Window virpnNew = new VPNNew(configName, this);
			virpnNew.pack();
			virpnNew.show();
			return;
	} 
	/*******************************/
	/*      HELP BEHAVIOR          */
	/*******************************/
	else if (target == btnHelp) {
			// The help page path is built from the applet's current locale.
			Help.setURL("../../htmldocs/"+SunScreenApplet.GetLocale()+
					"/vpnnodeindex.html");
			Help.invoke(this);
			return;
	} 
	/*******************************/
	/*  EDIT CURRENT RULE          */
	/*******************************/
	else if (target == btnEdit) {
			if( dbug == 1)
				System.out.println("VPNNode:actionPerformed(Event event):Edit Pressed");
			// Edit works on the table's current cell, not on selected_row.
			JCCellPosition currCell = VPNTable.getCurrentCell();
			// Check if the corresponding element is null
			if(((Table)VPNTable).getCell(currCell.row, 0) == null)
				return;
			btnCreate.disable();
			btnCreate.removeMouseListener(this);
			btnEdit.disable();
			btnEdit.removeMouseListener(this);
			// Change the Cursor
			((Component)VPNTable).setCursor(waitCursor);
			String str = (String)((Table)VPNTable).getCell(currCell.row, 0);
			if (str != null) {
				// Trimming removes the padding added by RepaintTable, so "   4" parses to 4.
				row = Integer.parseInt( str.trim() );
				String obj_name=null, address=null, cert=null, key=null, data=null, mac=null,
					   tune=null, comment=null;
				obj_name = (String)((Table)VPNTable).getCell(currCell.row, 1);
				address = (String)((Table)VPNTable).getCell(currCell.row, 2);
				cert = (String)((Table)VPNTable).getCell(currCell.row, 3);
				key = (String)((Table)VPNTable).getCell(currCell.row, 4);
				data = (String)((Table)VPNTable).getCell(currCell.row, 5);
				mac = (String)((Table)VPNTable).getCell(currCell.row, 6);
				tune = (String)((Table)VPNTable).getCell(currCell.row, 7);
				comment = (String)((Table)VPNTable).getCell(currCell.row, 8);
				// The first argument, true, and the parsed rule number open VPNNew with the row's
				// eight column values filled in.
				Window virpnNew = new VPNNew( true, row, obj_name, address, cert, key, 
					data, mac, tune, comment, configName, this);
				virpnNew.pack();
				virpnNew.show();
			}
			((Component)VPNTable).setCursor(defaultCursor);
			return;
	} 
	/*******************************/
	/*  MOVE CURRENT VPN RULE      */
	/*******************************/
	else if (target == btnMove) {
			// Unlike Edit, Delete and Rename, Move checks selected_row rather than the current
			// cell.
			if(((Table)VPNTable).getCell(selected_row, 0) == null)
				return;
			String[] dialogtext = {SunScreenApplet.getMessage("vpnnode.from_rule_index"),
								   SunScreenApplet.getMessage("vpnnode.to_rule_index") };
			String[] buttonname11 = {SunScreenApplet.getMessage("vpnnode.ok"),
								   SunScreenApplet.getMessage("vpnnode.cancel")};
			// Opens a modal dialog asking for the from and to rule indices, with this panel passed
			// to it.
			GetTextDialog.popup(btnMove,SunScreenApplet.getMessage("gettextdialog.move_vpn"), 
								true,dialogtext,buttonname11,this); 
	}
	/*******************************/
	/*  DELETE CURRENT VPN RULE    */
	/*******************************/
	else if (target == btnDelete) {
			if(dbug == 1)
				System.out.println("VPNNode:handleEvent(Event event):Delete Pressed");
			JCCellPosition currCell = VPNTable.getCurrentCell();
			// Check if the corresponding element is null
			if(((Table)VPNTable).getCell(currCell.row, 0) == null)
				return;
			String[] dialogtext1 = { SunScreenApplet.getMessage("vpnnode.do_you_really_want_to_delete_this_vpn_definition?") };
			String[] buttonname = { SunScreenApplet.getMessage("vpnnode.yes"), 
								   SunScreenApplet.getMessage("vpnnode.no")};
			// Confirmation dialog with Yes and No; no listener is passed to it here.
			GetTextDialog.popup(btnDelete,SunScreenApplet.getMessage("vpnnode.delete_vpnnode"), 
						true,dialogtext1,buttonname);
			return;
	} 
	/*******************************/
	/*  RENAME CURRENT VPN RULE    */
	/*******************************/
	else if (target == btnRename) { 
		// Like Delete, Rename does nothing when the current row has no index in column 0.
		JCCellPosition currCell = VPNTable.getCurrentCell();
			if(((Table)VPNTable).getCell(currCell.row, 0) == null)
				return;
		String[] dialogtext2 = {SunScreenApplet.getMessage("searchpanel.renamemsg")};
		String[] buttonname2 = {SunScreenApplet.getMessage("ok"),
								SunScreenApplet.getMessage("accessnew.cancel")};
		GetTextDialog.popup(btnRename,SunScreenApplet.getMessage("vpnnode.renamemsg"), 
						true,dialogtext2,buttonname2,this);
	}
  }
}
