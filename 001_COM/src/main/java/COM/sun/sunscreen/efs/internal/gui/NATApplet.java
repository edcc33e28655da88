/*
 * Shows the network address translation rules in a JClass table and offers buttons to add, edit,
 * move, delete and get help on them. RepaintTable fills the table: it runs the editor command
 * "list Nat", parses the output with ParseNat and copies ParseNat's static per-rule string arrays
 * into columns 0 to 7. Changes go out as editor command strings ("add Nat", "del Nat", "move
 * Nat"), and the table is reloaded afterwards. The table, the selected row, the rule count and
 * several buttons are static, so the static methods act on whichever instance was constructed
 * last. Every button click goes through mouseClicked, which first waits while GetData reports its
 * thread running.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.ImageCanvas;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.parser.ParseNat;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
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
import jclass.util.JCVector;

import sunw.admin.avm.help.Help;

/**
 * Class NATApplet provides an interface for Network Address Translation.
 * Allows user to create, edit, delete, reorder NAT policies
 */
public class NATApplet extends Panel implements JCSelectListener, MouseListener {

  /**
   * Zero-based row recorded by selectEnd; Edit, Move and Delete read it, and delete adds one to
   * turn it into a rule number.
   */
  public static int selected_row;
  /**
   * Number of rules parsed by the last RepaintTable call.
   */
  public static int nrules;
  /**
   * Last item picked from a column-0 JCChoice in mouseClicked, also written into that cell.
   */
  public static String flt;
  public static String configName;
  private Font labelFont = new Font("Dialog", Font.BOLD, 12);
  /**
   * Static and replaced by each constructor call, so RepaintTable and delete always work on the
   * newest table.
   */
  public static dragdropTable NatTable;
  private Vector rules;
  static Vector services;
  static Vector addresses;
  static Vector actions;
  static Vector encryption;
  ComboBox addressList;
  public static ComboBox cb;
  public static ComboBox cbService;
  public Image img;
  private Button btnDelete;
  /**
   * Besides acting as the Edit button, btnEdit is the monitor that mouseClicked waits on while
   * data is synchronizing.
   */
  static Button btnEdit;
  private Button btnHelp;
  static Button btnCreate;
  static Button btnMove;
  private Panel bannerArea;
  private Panel main;
  private ImageCanvas bannerCanvas;
  /**
   * Found lazily by mouseEntered and then used for status-bar messages.
   */
  private Applet applet;
 
  /**
   * Choices that createComponent offers in column 0.
   */
  private final String []filter_strings = 
    {"STATIC",
      "DYNAMIC"
    };
  /**
   * Header texts; the array length sets the column count, and the order matches the column indexes
   * used in RepaintTable and in the Edit branch.
   */
  private final String []columnNames = 
  {SunScreenApplet.getMessage("natapplet.num"),
   SunScreenApplet.getMessage("natapplet.screen"),
   SunScreenApplet.getMessage("natapplet.mapping"),
   SunScreenApplet.getMessage("natapplet.source"),
   SunScreenApplet.getMessage("natapplet.destination"),
   SunScreenApplet.getMessage("natapplet.translated_source"),
   SunScreenApplet.getMessage("natapplet.translated_destination"),
   SunScreenApplet.getMessage("natapplet.description")
  };

 /**
  * A value of 1 enables the trace output; the mouse handlers print for any non-zero value.
  */
 private static int dbug = SunScreenApplet.GetDebug();

 static Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
 static Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
 private static Cursor crHand = new Cursor(Cursor.HAND_CURSOR);

private static final String sccsid = "@(#)NATApplet.java\t3.39 00/03/21 Acme Example Corp";     
 
 //constructor
        public NATApplet(int mode) {
	  new MediaTracker(this);
	  // The mode is passed straight through to dragdropTable.
	  NatTable = new dragdropTable(this, mode);

          NatTable.setAllowCellResize(2);

          // Set up NatTable dimensions
          NatTable.setEditable(-998, -998, false);
	  NatTable.setNumColumns(columnNames.length);   
	  NatTable.setNumRows(10); 
	  NatTable.setVisibleColumns(8);                
	  NatTable.setVisibleRows(10);                    	        
          NatTable.setPixelHeight(0, 33001);
          NatTable.setPixelHeight(-998, 30);     
	  // Widths follow columnNames by index, from the number column (0) to the description column
	  // (7).
	  NatTable.setPixelWidth(0, 70); 
	  NatTable.setPixelWidth(1, 80);        
	  NatTable.setPixelWidth(2, 75); 
	  NatTable.setPixelWidth(3, 80); 
	  NatTable.setPixelWidth(4, 100); 
	  NatTable.setPixelWidth(5, 120); 
	  NatTable.setPixelWidth(6, 140); 
	  NatTable.setPixelWidth(7, 100); 
          


          // Custom blue used as the background for the header cells set below.
          Color myColor = new Color(59, 57, 140);        

          // set up column names and format other stuff
	  NatTable.setColumnLabels(columnNames);
	  NatTable.setFrameBorderType(2);
          NatTable.setFrameShadowThickness(2);

          //color them
         
          NatTable.setBackground(Color.lightGray);
          NatTable.setSelectedBackground(Color.white);
          NatTable.setSelectedForeground(Color.black);
          NatTable.setBackground(-998, 0, myColor);
          NatTable.setForeground(-998, 0, Color.white);
          NatTable.setAlignment(-998, -998, 3);
          NatTable.setAlignment(-998, 0, 5);
	  NatTable.setFont(-1, -998, new Font("Serif", Font.PLAIN, 15));   

          NatTable.setBackground(-1, -998, myColor);
          NatTable.setForeground(-1, -998, Color.white);

          NatTable.setSelectionPolicy(2);
          // Registers this panel so the table delivers selectBegin and selectEnd.
          NatTable.addSelectListener(this);

          Panel buttonArea = new Panel();
          buttonArea.setLayout(new ButtonLayout());
          // Each button is created and stored in its field inside the add call; the panel shows
          // them in the order add, edit, move, delete, help.
          buttonArea.add(btnCreate = new Button(SunScreenApplet.getMessage("natapplet.add_new_dot__dot__dot_")));
          buttonArea.add(btnEdit = new Button(SunScreenApplet.getMessage("natapplet.edit_dot__dot__dot_")));
	  buttonArea.add(btnMove = new Button(SunScreenApplet.getMessage("natapplet.move_dot__dot__dot_")));
          buttonArea.add(btnDelete = new Button(SunScreenApplet.getMessage("natapplet.delete")));
          buttonArea.add(btnHelp = new Button(SunScreenApplet.getMessage("natapplet.help")));
          buttonArea.setFont(labelFont);
	  // All buttons and the table share this listener, and mouseClicked tells them apart by event
	  // source.
	  btnMove.addMouseListener(this);
          btnCreate.addMouseListener(this);
          btnEdit.addMouseListener(this);	
          btnDelete.addMouseListener(this);
          btnHelp.addMouseListener(this);
          NatTable.addMouseListener(this);
          
	  // read-only access: disable all editing buttons
	  if (SunScreenApplet.GetAccessLevel() == 3){
            	btnCreate.disable();
		btnCreate.removeMouseListener(this);
            	btnEdit.disable();
		btnEdit.removeMouseListener(this);
            	btnMove.disable();
		btnMove.removeMouseListener(this);
            	btnDelete.disable();
		btnDelete.removeMouseListener(this);
      	  }
          

          main = new Panel();
          // The table sits above the button row in a left-aligned column.
          main.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 0, 0));
          main.add(NatTable);
          main.add(buttonArea); 

          setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 0, 0));
          add(main); 
          this.setBackground(Color.lightGray);
    }


   	/**
   	 * Commits any pending cell edit, then sends one "add Nat" command for each row whose column 0
   	 * is not null. For example, cells "1", "s1", "STATIC" give: add Nat 1 "s1" "STATIC". An
   	 * IOException is printed and the loop moves on to the next row, and the table is then reloaded
   	 * from the server.
   	 */
   	public void save()
	{
          NatTable.commitEdit(false);
          if(dbug==1) System.out.println("NATApplet:save():NumRows= "+ NatTable.getNumRows());
          String s;

          for (int i = 0; i < NatTable.getNumRows(); i++) {
                if(NatTable.getCell(i,0)!= null)
                 {
                   s = "add Nat "+NatTable.getCell(i, 0)+ " \""+ NatTable.getCell(i, 1)+ "\" \"" +NatTable.getCell(i, 2)+"\"";
                   try {
			            EditorCommand ed_comm = new EditorCommand(s);
                        ed_comm.checkStatus();
                       } catch (IOException e) { System.err.println(e); }
                }
          }
          RepaintTable();
    }


	/**
	 * With flag true the rule number is selected_row+1 (row 2 deletes rule 3) and the table is
	 * reloaded. With flag false rule_index is used unchanged and no reload happens, leaving that
	 * to the caller.
	 */
	public static void delete(boolean flag,  int rule_index)
	{
	    try {
			int rnum;
			if(flag)
				rnum = selected_row+1;
			else
				rnum = rule_index;
            EditorCommand ed_comm = new EditorCommand("del Nat "+ rnum);
            ed_comm.checkStatus(); }
          catch (IOException e)   { System.err.println(e); }
	  if(flag)
          	RepaintTable();
	}


    /**
     * Inserts an empty row at the top and selects its cells in columns 0 to 6 so the user can fill
     * it in; nothing is sent to the server here.
     */
    public void Create()
    {
        if(dbug==1)System.out.println("NATApplet:Create(): Number of Rows= "+NatTable.getNumRows());
	
	int row = NatTable.getNumRows();
	// update JCTable
    	NatTable.addRow(0,null,null);

	JCCellRange range = new JCCellRange(0,0,0,6);
    	JCVector v = new JCVector();
    	v.addElement(range);
    	NatTable.setSelectedCells(v);    
	
	NatTable.requestFocus();
    }

    /**
     * Only column-0 cells get a STATIC/DYNAMIC chooser; other columns keep the table's default
     * editing.
     */
    public void createComponent(JCCreateComponentEvent ev)
    {
        if(ev.getColumn() == 0){
            ev.setComponent(new JCChoice(filter_strings,null));
        }
    }

    public void displayComponent(JCDisplayComponentEvent ev)
    {
        // Each time the chooser is shown it is reset to the first item, STATIC, whatever the cell
        // currently holds.
        if(ev.getColumn() == 0)
        {
            ((JCChoice)ev.getComponent()).setValue(0);
            if(dbug == 1) System.out.println("NATApplet:displayComponent(ev)");
            if(dbug == 1) System.out.println("NATApplet:displayComponent(ev):filter value = "+NatTable.getCell(ev.getRow(), ev.getColumn()));
        }

    }

    public void itemStateChanged(JCItemEvent ev)
    {
	// Deselection events are ignored.
	if(ev.getStateChange() == ItemEvent.DESELECTED) return;

        JCComboBox cbo = (JCComboBox)ev.getSource();
    }

     public void selectBegin(JCSelectEvent e)
     {
        int row = e.getRow();
        int column =  e.getColumn();

        if(dbug==1) System.out.println("NATApplet:selectBegin(ev):begin table selection:row = "+ row);
     }




    /**
     * A click in column 0 selects cells 1 to 7 of that row, so the whole rule is highlighted; a
     * click elsewhere selects just that cell. Either way the row is stored for the buttons.
     */
    public void selectEnd(JCSelectEvent e)
    {
    	selected_row = e.getRow();
        int column = e.getColumn();
	if(column == 0)
	{
    		JCCellRange range = new JCCellRange(selected_row,1,selected_row,7);
    		JCVector v = new JCVector();
    		v.addElement(range);
    		NatTable.setSelectedCells(v);    
	}
	else
	{
    		JCCellRange range = new JCCellRange(selected_row,column,selected_row,column);
    		JCVector v = new JCVector();
    		v.addElement(range);
    		NatTable.setSelectedCells(v);    
	}
        if(dbug==1) System.out.println("NATApplet: selectEnd(ev): endtable selection:selected_row= "+selected_row);
    }


    /**
     * Clears the table and refills it from a fresh "list Nat" listing. ParseNat.Rules parses the
     * listing and ToStrings returns the rule count; row i then receives rule i, one column per
     * parsed field.
     */
    public static void RepaintTable()
    {  
	if (NatTable != null)
	{
        	if(dbug == 1) System.out.println("NATApplet:RepaintTable():NatTable not null ");
	        NatTable.clearCells(); 
	}
	else
	{
        	if (dbug == 1) System.out.println("NATApplet:RepaintTable():NatTable null ");
	}
    	try {
    		EditorCommand ed_comm = new EditorCommand("list Nat");
    		ParseNat nat_parser = new ParseNat(ed_comm); // parse the policy
                if(dbug == 1) System.out.println("NATApplet:RepaintTable():Calling Parser ParseNat --- 1");
    		nat_parser.Rules();
    		nrules = nat_parser.ToStrings();     
    		int i = 0;
    		for (i = 0; i < nrules; i++) {
			// The index is padded with spaces; the Edit branch trims them before parsing the
			// number.
			NatTable.setCell(i,0,"   "+ParseNat.rules_index_str[i]+"  ");
			if(!ParseNat.rules_screen_str[i].equals("")) NatTable.setCell(i,1,ParseNat.rules_screen_str[i]);
			else NatTable.setCell(i,1,"*");
			NatTable.setCell(i,1,ParseNat.rules_screen_str[i]);
      		    	NatTable.setCell(i,2,ParseNat.rules_type_str[i]);
    			NatTable.setCell(i,3,ParseNat.rules_src_str[i]);
    			NatTable.setCell(i,4,ParseNat.rules_dst_str[i]);
    			NatTable.setCell(i,5,ParseNat.rules_xsrc_str[i]);
    			NatTable.setCell(i,6,ParseNat.rules_xdst_str[i]);
    			NatTable.setCell(i,7,ParseNat.rules_comment_str[i]);
    		} // ends i = 0 to nrules
    		// The table starts with 10 rows, so the row count is only raised when more rules
    		// arrive, and 10 stay visible while the rest scroll.
    		if (i > 10)  {
                        NatTable.setNumRows(i); // set the line no. of tables
                        NatTable.setVisibleRows(10);
    	        }

    		// Checked after the listing is read, so an IOException here comes after the cells have
    		// been filled.
    		ed_comm.checkStatus();
        } catch(IOException e)  {System.err.println(e);}
   }

    public void mouseEntered(MouseEvent event)
    {	if(dbug!=0)System.out.println("NATApplet:mouseEntered\n");	
	
		// The loop does not stop at the first Applet, so the outermost Applet ancestor is the one
		// kept.
		if(applet == null)
		{
			Component c = getParent();
			while (c != null)
			{	
				if(c instanceof Applet)
              		{
						applet = (Applet)c;
				}				
				c = c.getParent();
			}
      	}	

		
		Object obj = event.getSource();      
      	if(obj == NatTable)
		{	
				NatTable.setCursor(crHand);
		}     
		// Each editing button shows its own hint in the browser status bar; Help is included too.
		if(obj == btnCreate)        applet.showStatus(SunScreenApplet.getMessage("natapplet.click_to_add_a_new_network_address_translation_policy"));
		if(obj == btnEdit) 		applet.showStatus(SunScreenApplet.getMessage("natapplet.click_to_edit_the_selected_network_address_translation_policy"));
		if(obj == btnDelete)		applet.showStatus(SunScreenApplet.getMessage("natapplet.click_to_delete_the_selected_network_address_translation_policy"));
		if(obj == btnHelp) 		applet.showStatus(SunScreenApplet.getMessage("natapplet.click_for_help_on_network_address_translation_policy"));
		if(obj == btnMove)		applet.showStatus(SunScreenApplet.getMessage("natapplet.click_to_re-order/move_the_selected_network_address_translation_policy"));
	
	
	} // end of mouseEntered

    public void mouseClicked(MouseEvent event)
    {
	Component target = (Component)event.getSource();
    	// For a click on a column-0 chooser, the click is turned into an old-style Event so the
    	// table can find the cell, and the chosen item is written into that cell.
    	if(target instanceof JCChoice)
    	{
		JCCellPosition cell = NatTable.eventToCell(new Event(target, event.getWhen(), Event.MOUSE_DOWN, event.getX(), event.getY(), 0, event.getModifiers()));
 		if(dbug==1)System.out.println("NATApplet:handleEvent(Event event): row= "+cell.row);

        	target = (Component)event.getSource();

        	if(target == null) return;    

        	if(dbug == 1) System.out.println("NATApplet:handleEvent(Event event):target component is JCChoice component");

        	if(cell.column == 0) 
        	{
            		flt = ((JCChoice)target).getSelectedItem();

            		if(dbug == 1) System.out.println("NATApplet:handleEvent(Event event):cell == 0:Action new - selectedItem= "+ ((JCChoice)target).getSelectedItem());

            		NatTable.setCell(cell.row, cell.column, flt);
		}
	}
        Object object = event.getSource();



	// wait for synchronizing to end

	synchronized ( btnEdit ) { // go thru the getdata thread EITHER EDIT BUTTON OR SYNCHRONIZING ON EDIT BUTTON
	    	// locate the first Frame ancestor of btnEdit
	    	Component myFrame = btnEdit;
	    	// Walks up to the first Frame ancestor to own the dialog; if there is none, the dialog
	    	// receives null as its owner.
	    	while (myFrame != null && !(myFrame instanceof Frame))
		myFrame = (Component)myFrame.getParent();
	    	String[] message={SunScreenApplet.getMessage("getdata.synchronizingdata")};
	    	String[] buttons = {};
	    	GetTextDialog dialog = new GetTextDialog((Frame)myFrame, SunScreenApplet.getMessage("getdata.synchronizing"), false, message, buttons);
            	// don't want to dispose each time we wait(); if we did then the window keeps opening and closing
	    	try{while (GetData.threadRunning()) { // check again after notify
			dialog.pack(); dialog.show();
			btnEdit.wait(); // must wait on notify in synchronize block
	    	}
	    	dialog.dispose();

	    	} catch (InterruptedException ie) {dialog.dispose(); ie.printStackTrace();}
        }
        // Create and Edit are disabled and lose this listener before the NATNew window opens with
        // this panel passed to it; the wait cursor covers only the window's construction.
        if (object == btnCreate){
		
        	if(dbug == 1) System.out.println("NATApplet:handleEvent(Event event):Create button Pressed");
		
        	btnEdit.disable();
		btnEdit.removeMouseListener(this);
		btnCreate.disable();
		btnCreate.removeMouseListener(this);
		NatTable.setCursor(waitCursor);
        	Window w = new NATNew(configName, this);
        	w.pack();
        	w.show();
		NatTable.setCursor(defaultCursor);		
		return;
	}
        if(dbug == 1) System.out.println("NATApplet:handleEvent(Event event):Not in a component action");

        // Help
        if(object == btnHelp) {
        	// The help page path is built from the applet's locale.
        	Help.setURL("../../htmldocs/"+SunScreenApplet.GetLocale()+"/natindex.html");
        	Help.invoke(this);                       
    		return;
    	}
        // Move
        if (object == btnMove) {
	    // Move needs a rule in the selected row, then opens a modal dialog with "from" and "to"
	    // index fields and passes this panel along.
	    if ((String)NatTable.getCell(selected_row, 0) == null) return;

	    String message[] = {SunScreenApplet.getMessage("natapplet.from_rule_index"), SunScreenApplet.getMessage("natapplet.to_rule_index")};
	    String buttons[] = {SunScreenApplet.getMessage("ok"), SunScreenApplet.getMessage("natapplet.cancel")};
	    GetTextDialog.popup(btnMove, SunScreenApplet.getMessage("natapplet.move_rule"), true, message, buttons, this);
	    return;
	}
	
	// Edit
	if (object == btnEdit) {
	    if(dbug == 1) System.out.println("NATApplet:actionPerformed(Event event):Edit Pressed");
	    JCCellPosition cell = NatTable.getCurrentCell();

	    if (NatTable.getCell(cell.row, 0) == null) return;

		NatTable.setCursor(waitCursor);
	    String sKeyNumber = (String)NatTable.getCell(selected_row, 0);
	    if (sKeyNumber != null) { 
		// Trims the padding that RepaintTable adds, so "   3  " gives 3; text that is not a number
		// throws NumberFormatException.
		int keyNumber = Integer.parseInt(sKeyNumber.trim());
		String rule_action   = (String)NatTable.getCell(selected_row, 1); 
		String zone_type   = (String)NatTable.getCell(selected_row, 2);     
		String from_address   = (String)NatTable.getCell(selected_row, 3); 
		String to_node   = (String)NatTable.getCell(selected_row, 5); 
		String from_node   = (String)NatTable.getCell(selected_row, 4); 
		String to_address   = (String)NatTable.getCell(selected_row, 6);
		String description   = (String)NatTable.getCell(selected_row, 7);
	    
	        Window w = new NATNew(true, 
                                  keyNumber, 
                                  rule_action,
                                  zone_type,
                                  from_address, 
                                  from_node, 
                                  to_node, 
                                  to_address, 
                                  description, 
                                  configName, 
                                  this);
		w.pack();
	    	w.show();
		btnCreate.disable();
		btnCreate.removeMouseListener(this);
        	btnEdit.disable();
		btnEdit.removeMouseListener(this);
	    }
		NatTable.setCursor(defaultCursor);
	    return;
	}
	
        // Delete
        if (object == btnDelete) {
        	if(dbug == 1) System.out.println("NATApplet:handleEvent(Event event):Delete Pressed");

	    	NatTable.getCurrentCell();

           	if (NatTable.getCell(selected_row, 0) == null) return;
		
		String message[] = {SunScreenApplet.getMessage("natapplet.do_you_really_want_to_delete_this_address_translation?")};
		String buttons[] = {SunScreenApplet.getMessage("yes"), SunScreenApplet.getMessage("natapplet.no")}; 
		GetTextDialog.popup(btnDelete, SunScreenApplet.getMessage("natapplet.delete_nat"), true, message, buttons);

		return; 
	}
    }

	/**
	 * Sends, for example, "move Nat 2 5" with the indexes as given, then reloads the table even if
	 * the command failed.
	 */
	public void moveRule(String idx_from, String idx_to)
	{
		
			try {
				String s = "move Nat "+idx_from+" "+idx_to;
				EditorCommand ed_comm = new EditorCommand(s);
            			ed_comm.checkStatus();}
			catch (IOException e) {System.err.println(e);}
		
			RepaintTable();
	}

        public void mousePressed(MouseEvent event)
        {	if(dbug!=0)System.out.println("NATApplet:mousePressed \n");		
	}		
        public void mouseReleased(MouseEvent event)
        {	if(dbug!= 0)System.out.println("NATApplet:mouseReleased\n");		
			
	}        
		/**
		 * Clears the status bar when the pointer leaves any component registered with this
		 * listener.
		 */
		public void mouseExited(MouseEvent event)
	    {	if(dbug!=0)System.out.println("NATApplet:mouseExited\n");		
			if(applet != null) applet.showStatus("");		
	    }


 }  // end of class
