/*
 * Shows the rules of one policy configuration in a table, lets the user change a cell in place
 * through combo boxes, and turns each change into text commands ("list Rule", "insert Rule", "del
 * Rule", "move Rule") run through EditorCommand, after which RepaintTable rebuilds the table from
 * a fresh listing. Most state is static and shared: the table, the selected and previous cells,
 * the combo boxes, and the parsed token list ParseRules.ruleOut. selectEnd records the selection
 * and embeds a combo box in the clicked cell. itemStateChanged then rebuilds that rule's text from
 * ruleOut with the new value and replaces the rule, so RepaintTable must have filled ruleOut
 * first. Button clicks arrive in mouseClicked, which waits on btnEdit while
 * GetData.threadRunning() before opening rule dialogs.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.ImageCanvas;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.gui.jmapi.Util;
import com.sun.sunscreen.efs.internal.parser.ParseLines;
import com.sun.sunscreen.efs.internal.parser.ParseRules;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import jclass.bwt.JCComboBox;
import jclass.bwt.JCItemEvent;
import jclass.table.JCCellPosition;
import jclass.table.JCCellRange;
import jclass.table.JCEnterCellEvent;
import jclass.table.JCEnterCellListener;
import jclass.table.JCSelectEvent;
import jclass.table.JCSelectListener;
import jclass.table.JCTable;
import jclass.table.Table;
import jclass.util.JCVector;

import sunw.admin.avm.help.Help;




public class ConfigWindow extends Panel implements MouseListener, JCSelectListener, JCEnterCellListener, Runnable, ItemListener {

    /**
     * Zero-based table row and column of the last selection, set in selectEnd; rule numbers are
     * one-based, so the rule in row 2 is rule 3.
     */
    public static int selected_row;
    public static int selected_column;
    /**
     * Cell that last held an embedded combo box; previous_flag turns true at the first selection
     * of a non-empty cell, and selectEnd then removes the combo from this cell before embedding a
     * new one.
     */
    public static int previous_row;
    public static int previous_col;
    public static boolean previous_flag = false;
    /**
     * Cell text before the edit; itemStateChanged compares it with newName to decide whether the
     * rule changed, and uses it to find the token to replace.
     */
    public static String selected_name = new String();
    /**
     * Written by itemStateChanged and read by the search thread in run, which receives no
     * arguments.
     */
    public static String newName = new String();
    public static String objectType = new String();


   public static String configName;
   private static Font labelFont;
   private static Font bigFont;

   /**
    * Static so the static RepaintTable can refill it; this makes the table shared by every
    * ConfigWindow.
    */
   public static dragdropTable ruleTable;
   public   RuleWindow rw;
   private Vector rules;
   static Vector services;
   static Vector addresses;
   static Vector actions;
   static Vector encryption;

   private  Applet applet;
   ComboBox addressList;
   /**
    * Each combo is embedded in one table column by selectEnd: cbScreen in 1, cbService in 2,
    * cbAddressS in 3, cbAddressD in 4, cbAction in 5, cbTime in 6.
    */
   public static Button moreButton ;
   public static ComboBox cb;
   static ComboBox cbService;
   static ComboBox cbAction;
   static ComboBox cbAddressS;
   static ComboBox cbAddressD;
   static ComboBox cbTime;
   static ComboBox cbScreen;


   public Image img;
   public static Button btnCreate;
   private Button btnService;
   private Button btnAddress;
   private Button btnAction;
   private Button btnEncryption;

   private Button btnDelete ;
   private Button btnProxy ;
   private Button btnCompile ;
   private Button btnAct;
   private Button btnMove;

   public static Button btnEdit ;
   public static Button btnHelp ;
   private  String  DisplayString = new String();

   /**
    * Rule count returned by ParseRules.ToStrings in RepaintTable; nrules bounds the fill and clear
    * loops, and nrules2 feeds the banner text and fillProxy.
    */
   public static int nrules;
   public static int nrules2;

    private static final String sccsid = "@(#)ConfigWindow.java\t3.63 00/02/16 Acme Widgets";

   private static final String link = "Rule.html";
   /**
    * Localized headers, one per table column, in the same order as columnNamesUS.
    */
   private final String[] columnNames = {
      SunScreenApplet.getMessage("configwindow.no_dot_"),
	  SunScreenApplet.getMessage("configwindow.screen"),
	  SunScreenApplet.getMessage("configwindow.service"),
	  SunScreenApplet.getMessage("configwindow.source"),
	  SunScreenApplet.getMessage("configwindow.destination"),
	  SunScreenApplet.getMessage("configwindow.action"),
	  SunScreenApplet.getMessage("configwindow.time"),
	  SunScreenApplet.getMessage("configwindow.description")
   };

   /**
    * Rule keywords indexed by table column, so selected_column selects the keyword to look up in
    * ruleOut; column 6, for example, gives "TIME".
    */
   private final String[] columnNamesUS = {
      "INDEX",
	  "SCREEN",
	  "SERVICE",
	  "SOURCE",
	  "DESTINATION",
	  "ACTION",
	  "TIME",
	  "DESCRIPTION",
   };

   private Vector columnNamesEN = new Vector();

   private static int level;
   /**
    * A value of 1 turns on trace output; fillProxy prints only when debug is 2.
    */
   private static int dbug = SunScreenApplet.GetDebug();
   private  int debug = SunScreenApplet.GetDebug();

   public static ParseRules pr;
   private static Image banner;

   private static Panel rulesPanel;
   private static Panel bannerArea;
   private ImageCanvas bannerCanvas;

   private static Cursor crWait = new Cursor(Cursor.WAIT_CURSOR);
   private static Cursor crHand = new Cursor(Cursor.HAND_CURSOR);
   private static Cursor crDefault =  new Cursor(Cursor.DEFAULT_CURSOR);
   /**
    * Set when an action is chosen in cbAction; the next successful Send_Command then also deletes
    * a rule and clears it.
    */
   private boolean action_del = false;
   int action_changed;
   /**
    * Thread that runs run() on self after each non-action combo change.
    */
   private Thread getData;

   /**
    * Service name to service type, filled by fillProxy.
    */
   private static Hashtable servTypes;
   private static Label numRules;
   private static PolicyApplet parent;

   /**
    * Most recently constructed instance; the static parts and the search thread go through it.
    */
   private static ConfigWindow self;
   /**
    * The static combo boxes outlive any one panel, so their listeners are added only by the first
    * ConfigWindow; later ones would otherwise add duplicate listeners and receive every event
    * twice.
    */
   private static boolean addedMouseListeners = false;

   /**
    * Only one ActionWindow is kept; choosing another action hides and disposes the previous one
    * first.
    */
   private ActionWindow ap = null;
   /**
    * Output window of the last Verify run.
    */
   static ErrorInstall err;



   public ConfigWindow(int index, String configName) {

      // Recorded before any other setup, so the static methods and the search thread reach this
      // panel.
      self = this;
      labelFont = new Font("Dialog", Font.BOLD, 12);
      bigFont = new Font("Dialog", Font.BOLD, 12);
      parent = (PolicyApplet)getParent();

      // column markers in the parsed rule tokens carry the "*&^" prefix
      for (int i = 0; i < 8; i++)
         columnNamesEN.addElement("*&^" + columnNamesUS[i]);

      this.configName = configName;
      if (dbug == 1) System.out.println("ConfigWindow: init():Access level is " + level);
      if (dbug == 1) System.out.println("ConfigWindow: init():Debug level is " + dbug);
      bannerArea = new Panel();
      bannerArea.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 0, 0));

      // Long blank label that holds the banner's width until RepaintTable replaces it with the
      // rule count.
      bannerArea.add(numRules = new Label("                                                                                                                                                                     "));


      if (!addedMouseListeners) {
      cbAddressS.addMouseListener(this);
      cbAddressS.addItemListener(this);
      cbAddressD.addMouseListener(this);
      cbAddressD.addItemListener(this);
      cbScreen.addMouseListener(this);
      cbScreen.addItemListener(this);
      cbService.addMouseListener(this);
      cbService.addItemListener(this);
      cbTime.addMouseListener(this);
      cbTime.addItemListener(this);
      addedMouseListeners = true;
      }
      // Rebuilt on every construction with the four fixed action names; unlike the other combos it
      // gets listeners each time, because it is a new object.
      cbAction = new ComboBox(false, true);
      cbAction.addMouseListener(this);
      cbAction.addItemListener(this);
      cbAction.addItem("ALLOW");
      cbAction.addItem("DENY");
      cbAction.addItem("ENCRYPT");
      cbAction.addItem("SECURE");


	  // Starts with 10 rows; RepaintTable adds rows as the rule count grows.
	  ruleTable = new dragdropTable(this,dbug);
      ruleTable.setNumColumns(columnNames.length);
      ruleTable.setNumRows(10);
      ruleTable.setVisibleColumns(14);
      ruleTable.setVisibleRows(10);


      ruleTable.setPixelHeight(0, 33001);
      ruleTable.setPixelHeight(-998, 30);
      ruleTable.setPixelWidth(0, 75);
      ruleTable.setPixelWidth(1, 73);
      ruleTable.setPixelWidth(2, 95);
      ruleTable.setPixelWidth(3, 100);
      ruleTable.setPixelWidth(4,100);
      ruleTable.setPixelWidth(5, 80);
      ruleTable.setPixelWidth(7, 100);
      ruleTable.setPixelWidth(6,77);
      ruleTable.setPixelWidth(8, 30);

      // Header text is localized; the commands built from ruleOut use the keywords in
      // columnNamesUS instead.
      ruleTable.setColumnLabels(columnNames);
      ruleTable.setEditable(-997, -997, false);
      ruleTable.setAllowCellResize(2);
      ruleTable.setAlignment(-998, -998, 3);
      ruleTable.setAlignment(-998, 0, 5);
      ruleTable.setFrameBorderType(2);
      ruleTable.setSelectedBackground(Color.white);
      ruleTable.setSelectedForeground(Color.black);
      ruleTable.setSelectionPolicy(2);
      ruleTable.setFont(-998, -998, new Font("Serif", Font.PLAIN, 11));
      ruleTable.setFont(-1, -998, new Font("Serif", Font.PLAIN, 15));
      ruleTable.setFont(-998, -998, new Font("Serif", Font.BOLD, 15));
      // The header row and the index column share one background colour with white text.
      Color color = new Color(59,57,140);
      ruleTable.setBackground(-1, -998, color);
      ruleTable.setForeground(-1, -998, Color.white);
      ruleTable.setBackground(-998, 0, color);
      ruleTable.setForeground(-998, 0, Color.white);
      ruleTable.setBorderType(-997, -997, 2);
      ruleTable.setBorderSides(-998, -998, 15);
      // Selection events go to selectBegin and selectEnd, which drive the in-cell combo editing.
      ruleTable.addEnterCellListener(this);
      ruleTable.addSelectListener(this);

      Panel b = new Panel();
    b.setLayout(new ButtonLayout());

      // btnCreate and btnEdit are static; selectEnd and mouseClicked synchronize on btnEdit as a
      // shared lock.
      b.add(this.btnCreate = new Button(SunScreenApplet.getMessage("configwindow.add_new_dot__dot__dot_")));
      b.add(this.btnEdit = new Button(SunScreenApplet.getMessage("configwindow.edit_dot__dot__dot_")));
      b.add(this.btnMove = new Button(SunScreenApplet.getMessage("configwindow.move_dot__dot__dot_")));
      b.add(this.btnDelete = new Button(SunScreenApplet.getMessage("configwindow.delete")));
      b.add(this.btnHelp  = new Button(SunScreenApplet.getMessage("configwindow.help")));

      b.setFont(labelFont);

      this.btnCreate.addMouseListener(this);
      this.btnEdit.addMouseListener(this);
      this.btnMove.addMouseListener(this);
      this.btnDelete.addMouseListener(this);
      this.ruleTable.addMouseListener(this);
      this.btnHelp.addMouseListener(this);
      // At access level 3 the four editing buttons are disabled and stop reporting clicks, so only
      // Help reaches mouseClicked; selectEnd also returns before embedding a combo for any level
      // above 2.
      int acceslevel = SunScreenApplet.GetAccessLevel();
      if (acceslevel ==  3 ){
         this.btnCreate.disable();
         this.btnCreate.removeMouseListener(this);
         this.btnEdit.disable();
         this.btnEdit.removeMouseListener(this);
         this.btnMove.disable();
         this.btnMove.removeMouseListener(this);
         this.btnDelete.disable();
         this.btnDelete.removeMouseListener(this);
      }





      // Banner, table and buttons are stacked in one column.
      rulesPanel = new Panel();
      rulesPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 0, 0));

      rulesPanel.add(bannerArea);
      rulesPanel.add(ruleTable);
      rulesPanel.add(b);

      ruleTable.setEditable(-997, 0, false);
      ruleTable.setEditable(-1, -998, false);
      this.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 0, 0));
      this.add(rulesPanel);

      setBackground(Color.lightGray);

      if (dbug == 1) System.out.println("ConfigWindow:init():Active_config " + configName);

   }

   /**
    * Opens the page named by s; a malformed URL only prints a localized message.
    */
   void addNew(String s) {

      try {

         Util.showPage(s, this);

      } catch (MalformedURLException e) {
         System.err.println(SunScreenApplet.getMessage("configwindow.malformed_url"));
      }
   }

   /**
    * Runs cmd and, when DoDelete or a pending action change is set, deletes rule lastElement
    * without repainting. action_del is cleared only after success; on an IOException it stays set
    * and an error dialog shows the exception.
    */
   protected void Send_Command(String cmd, int lastElement, boolean DoDelete) {


      try {
         EditorCommand sm1 = new EditorCommand(cmd);
         sm1.checkStatus();
	 // delete receives lastElement's current value with repaint false, so the table is not
	 // refreshed here.
	 if (DoDelete || action_del) delete(false, lastElement++);
	 action_del = false;
      } catch (IOException e) {
         System.err.println(e);
         GetTextDialog.popup(btnDelete,SunScreenApplet.getMessage("configwindow.add_rules"),
			  true,
			  SunScreenApplet.getMessage("configwindow.an_error_occurred_in_saving_the_change:_new_line_") + e);
      }
   }

   /**
    * Sends "move Rule from to" with both indexes as given; an IOException is only printed, and the
    * table is repainted in either case.
    */
   public void moveRule(String from, String to) {
        if (dbug == 1)
            System.out.println ("ConfigWindow: moveRule():");
            try
            {

	        EditorCommand sm1 = new 
		    EditorCommand ("move Rule " + from + " " + to);
	    	sm1.checkStatus();
            }
            catch (IOException e)
            {
      	        System.err.println (e);
            }

        RepaintTable(this.configName);
	

    }

   /**
    * With repaint true the rule number comes from the selection (row 2 gives "del Rule 3") and the
    * table is rebuilt afterwards. With repaint false the caller's number is used and nothing is
    * redrawn. An IOException is only printed.
    */
   protected void delete(boolean repaint, int repNo) {
      if (repaint) repNo = selected_row+1;
      try {
         EditorCommand sm1 = new EditorCommand("del Rule " + repNo );
         sm1.checkStatus();

      } catch (IOException e) {
         System.err.println(e);

      }
      if (repaint)
	  RepaintTable(this.configName);
   }
    /**
     * Inserts a blank row at the top and selects its cells 1 to 9, so the new row is ready for
     * input; no command is sent here.
     */
    protected void Create() {



    if (dbug == 1) System.out.println("ConfigWindow: Create(): " + ruleTable.getNumRows());

    int nrows = ruleTable.getNumRows();

    ruleTable.addRow(0, null, null);
    JCCellRange range = new JCCellRange(0, 1, 0, 9);
    Vector v = new JCVector();
    v.addElement(range);
    ruleTable.setSelectedCells(v);

    ((Component)ruleTable).requestFocus();


}



   /**
    * Runs "verify" for cfgName as a remote command and copies each output line into a new
    * ErrorInstall window. The exit status is stored in ConfigListWindow.resCfg, or -1 on an
    * IOException. The activation prompt appears when cfgName differs from the localized active
    * name or the access level is above 2.
    */
   public static void Verify (String cfgName, Component c)
   {
   	 if (dbug == 1) System.out.println("ConfigWindow:Verify:Verifying polic ...");
       try
	   {
	  
	      String cmds[] = {
		"verify",
		cfgName
	    };     

	   String str = new String();

	    err = new ErrorInstall();
	    err.getErrButt().addActionListener(err);
	    InferiorCommand ls = new RemoteCommand (cmds);
        err.setSize(400, 400);
        err.show(); 
	    err.AddMsg(SunScreenApplet.getMessage("configlistwindow.activate_wait"));
		// Output is read to the end before checkStatus and getStatus are called.
		while ((str = ls.output.readLine()) != null) {
			 err.AddMsg(str);
		}
 	    ls.checkStatus();
        ConfigListWindow.resCfg = ls.getStatus();
       if (dbug ==1) System.out.println("ConfigWindow:Compile():Return from getStatus() = " + ConfigListWindow.resCfg);
	     if (!cfgName.equals(SunScreenApplet.getMessage("configlistwindow.active")) 
			||  SunScreenApplet.GetAccessLevel() > 2){
	       String bTxt[] = {
		 SunScreenApplet.getMessage("yes"), 
		 SunScreenApplet.getMessage("no")
		    };
	       String msg[] = {
		SunScreenApplet.getMessage("policyapplet.activate_policy_long"),
		SunScreenApplet.getMessage("policyapplet.activate_policy_long2")
		};
	      GetTextDialog.popup(c,SunScreenApplet.getMessage("policyapplet.activate_policy"), true, msg, bTxt);
             
            }
	     


      }  catch (IOException e) {
	     System.err.println(e);
             ErrorInstall.AddMsg(e.toString().substring(19));
             ConfigListWindow.resCfg = -1;
         	     }
       
      
   }

   /**
    * newStuff is a clause appended when the rule has no SCREEN or TIME token yet. start and stop
    * bound the selected rule's tokens in ruleOut. replaceIndex is the token to overwrite, or -1
    * when the change is only appended.
    */
   String newStuff = new String();
   boolean edited = false;
   int start, stop;
   int replaceIndex;

    /**
     * Applies a combo selection to the selected cell and, for all but the action column, rewrites
     * the whole rule as a new command. It needs ruleOut from the last RepaintTable and the
     * selection from selectEnd.
     */
    public void itemStateChanged(ItemEvent e) {

    ((JCTable)ruleTable).commitEdit(false);

    edited = false;
    newStuff = new String();

    Object source = e.getSource();

    // The rule's tokens run from one before its own number up to one before the next rule's
    // number; for row 2 that is from before "3" to before "4". If the next number is missing, stop
    // becomes negative and is widened to the end of ruleOut, which covers the last rule.
    start = ParseRules.ruleOut.indexOf(Integer.toString( selected_row+1)) - 1;
    stop  = ParseRules.ruleOut.indexOf(Integer.toString( selected_row+2)) - 1;

    if (stop < 0) stop = ParseRules.ruleOut.size();

    if (dbug == 1) System.out.println("ConfigWindow: handleEvent():action event : old name " + selected_name);

    // The embedded combo is removed and the cell shows the new text as plain text. When the column
    // keyword is not found within the rule's range, no token can be replaced, so a SCREEN clause
    // is appended instead.
    if ( source == cbScreen ) {

	newName = cbScreen.getSelectedItem();
	objectType = "Screen";

    ruleTable.setComponent(selected_row, 1, null);
    ruleTable.setCell(selected_row, 1, newName);

	  if (ParseRules.ruleOut.indexOf(columnNamesUS[selected_column], start) > stop ||
          ParseRules.ruleOut.indexOf(columnNamesUS[selected_column], start) < 0) {
	 if (dbug == 1) System.out.println("ConfigWindow:itemstatechanged:Screen:No screen found");
	 newStuff = " SCREEN \"" + newName + "\" ";
	   }

	if (!newName.equals(selected_name))
      edited = true;
    }
    // Service, source and destination always exist in a rule, so these columns are only ever
    // replaced, never appended.
    if ( source == cbService ) {

    	newName = cbService.getSelectedItem();

	objectType = "Service";

    	ruleTable.setComponent(selected_row, 2, null);
    	ruleTable.setCell(selected_row, 2, newName);

    	if (!newName.equals(selected_name))
		edited = true;

    }
    if ( source == cbAddressS ) {

	newName = cbAddressS.getSelectedItem();
	objectType = "Address";

    ruleTable.setComponent(selected_row, 3, null);
    ruleTable.setCell(selected_row, 3, newName);

	if (!newName.equals(selected_name))
	    edited = true;

    }
    if ( source == cbAddressD ) {

	newName = cbAddressD.getSelectedItem();
	objectType = "Address";

    ruleTable.setComponent(selected_row, 4, null);
    ruleTable.setCell(selected_row, 4, newName);

	if (!newName.equals(selected_name))
	    edited = true;

    }
    // Same as the screen case: an absent TIME keyword leads to an appended TIME clause.
    if ( source == cbTime ) {

	newName = cbTime.getSelectedItem();

	objectType = "Time";

    ruleTable.setComponent(selected_row, 6, null);
    ruleTable.setCell(selected_row, 6, newName);

	if (ParseRules.ruleOut.indexOf(columnNamesUS[selected_column], start) > stop ||
    ParseRules.ruleOut.indexOf(columnNamesUS[selected_column], start) < 0) {
	  newStuff =  " TIME \"" + newName + "\" ";
	}

	if (!newName.equals(selected_name))
      edited = true;

    }
    // Action changes are handed to an ActionWindow and return early, so no rule is rebuilt and no
    // search thread starts. action_del marks that a later Send_Command must also delete a rule.
    if ( source == cbAction ) {

	   boolean edit = false;
	   action_del = true;
	   newName = cbAction.getSelectedItem();
	   if(!newName.equals(selected_name))
	   edit = true;

        if (ap != null) {

		ap.hide();

		ap.dispose();
	    }

    	ap = new ActionWindow(ConfigListWindow.cfgToLoad, newName, selected_row, edit, this, true, -1);
	    ap.pack();
	    ap.show();
      	    objectType = "Action";
	    ruleTable.setComponent(selected_row, 5, null);
    	    ruleTable.setCell(selected_row, 5, newName);

	    return;
	}

    // With an appended clause the loop copies every token unchanged. Otherwise the old value is
    // found after the column's marker; for the source column, the first "*&^SOURCE" at or after
    // start is located, then the first token equal to selected_name after it.
    if (edited) {
         if (!newStuff.equals("") && !newName.equals(""))
             replaceIndex=-1;
         else {
             int i = ParseRules.ruleOut.indexOf("*&^" + columnNamesUS[selected_column] , start);
             if (dbug == 1) System.out.println("ConfigWindow:Index of " +columnNamesUS[selected_column] + " =" + i );
         	 replaceIndex = ParseRules.ruleOut.indexOf(selected_name, i);
         }

	 try {
	     String insertCmd = new String();
	     String quote = new String();
	     // Rebuilds the rule text token by token. "QUOTE_BEGIN" wraps only the next emitted token
	     // in quotes, marker tokens are dropped, and the token at replaceIndex becomes newName.
	     // For example, QUOTE_BEGIN followed by web emits "web" in quotes.
	     for (int i = start; i < stop; i++) {
		  if (((String)ParseRules.ruleOut.elementAt(i)).equals("QUOTE_BEGIN")) {
		      quote = "\"";
		      continue;
		  }
          else if (((String)ParseRules.ruleOut.elementAt(i)).startsWith("*&^")) {
	     	      if (dbug == 1) System.out.println("ConfigWindow:Index of " +(String)ParseRules.ruleOut.elementAt(i));
	      	      continue;
		  }
		  else if (i != replaceIndex) {

		      insertCmd = insertCmd + " " + quote +
			  (String)ParseRules.ruleOut.elementAt(i) + quote;
		  }

		  else if (replaceIndex != -1) {
   	              insertCmd = insertCmd + " " + quote + newName + quote;
                      if (dbug == 1) System.out.println("ConfigWindow:itemstatechanged(); replacing index" + i + " with " + newName);
	          }
            	  quote = new String();
	     }
	    if(dbug ==1) System.out.println("ConfigWindow:run():New cmd = " + insertCmd + newStuff);
	    insertCmd = insertCmd + newStuff;
  	    // The edited rule is inserted first and the original is then deleted by number
  	    // selected_row+2, one past its old number; editing row 0 inserts and then sends "del Rule
  	    // 2". Reversing the two steps would change which rule that number names.
  	    new EditorCommand("insert Rule " + insertCmd).checkStatus();


	    new EditorCommand("del Rule " + (selected_row + 2)).checkStatus();

	    RepaintTable(this.configName);

	 } catch (IOException exc) {
	     System.out.println("Got an IOException");
	 }
    }

    ((Table)ruleTable).validate();

    // Runs even when nothing changed, so the search panel follows every non-action selection.
    getData = new Thread(self);
    getData.start();

}

   /**
    * Runs on the thread started by itemStateChanged. It selects objectType in the search panel's
    * category choice, searches for newName, and then, if the name is not empty, selects the quoted
    * name. 701 and 1 are ItemEvent.ITEM_STATE_CHANGED and ItemEvent.SELECTED.
    */
   public void run() {

   if (dbug == 1) System.out.println("ConfigWindow:running Thread");


    ItemEvent ee = new ItemEvent (SearchPanel.choiceReg, 701, objectType, 1);
    SearchPanel.choiceReg.dispatchEvent (ee);

    SearchPanel.txtComp.setText(newName);

    PolicyApplet.northRegPanel.Search (false);


    if (dbug == 1) System.out.println("ConfigWindow:Selected Row equals " + selected_row);

    ee = new ItemEvent(SearchPanel.cbxName, 701, "\"" + newName + "\"", 1);

    if (!newName.equals("")) {
    	PolicyApplet.northRegPanel.itemStateChanged(ee);
    }

    // Restores the default cursor once the search panel has been updated.
    this.setCursor(crDefault);

   }

    public void itemStateChanged(JCItemEvent event) {

    int n = event.getStateChange();

    if (n == 2)
        return;

    JCComboBox c = (JCComboBox)event.getSource();

    }



    /**
     * Logs the row where a selection begins; selectEnd does the actual work.
     */
    public void selectBegin(JCSelectEvent e) {

    int r = e.getRow() ;
    int begin_col = e.getColumn();

     if (dbug == 1) System.out.println("ConfigWindow: selectBegin(): begin table selection: " + r);

    }



   /**
    * Column 0 selects the whole row (cells 1 to 9); any other column selects one cell. A single
    * click on columns 1 to 6 then embeds the matching combo, set to the cell's text, for editing.
    */
   public void selectEnd(JCSelectEvent event) {

   selected_row = event.getRow() ;
   int begin_col = event.getColumn();
   selected_column = begin_col;

   Event theEvent = event.getEvent();

	  if (begin_col == 0) {
      	JCCellRange range = new JCCellRange(selected_row, 1, selected_row, 9);
      	Vector v = new JCVector();
      	v.addElement(range);
      	ruleTable.setSelectedCells(v);
	  }
	  else {
	  	JCCellRange range = new JCCellRange(selected_row, begin_col, selected_row, begin_col);
      	Vector v = new JCVector();
      	v.addElement(range);
      	ruleTable.setSelectedCells(v);
	  }
      // While GetData.threadRunning() is true, a non-modal popup is shown and this thread waits on
      // btnEdit's monitor; only a notify on btnEdit from elsewhere ends each wait. The popup's
      // owner is the first enclosing Frame.
      if (selected_row != -1) {

	       synchronized (btnEdit) {

                Component c = ruleTable;

                while (c != null)
                    if ((c instanceof Frame) == false)
                        c = c.getParent();
                    else
                        break;

               String mess[]  = {SunScreenApplet.getMessage("getdata.synchronizingdata")};
                GetTextDialog loadingPopup = new GetTextDialog((Frame)c,SunScreenApplet.getMessage("getdata.synchronizing"), false,mess, new String[0] );

                try {
                    while (GetData.threadRunning()) {

                        loadingPopup.pack();
                        loadingPopup.show();

                        btnEdit.wait();

                    }
                 	loadingPopup.dispose();
                } catch (InterruptedException ex) {
                    loadingPopup.dispose();
                    ex.printStackTrace();
            }

	  }
	 // Read-only levels keep the selection but never get an embedded combo.
	 if (SunScreenApplet.GetAccessLevel() > 2 )

     	return;

      	 // Removes the combo from the previously edited cell, so at most one cell holds a combo at
      	 // a time.
      	 if (previous_flag) {
		    ruleTable.setComponent(previous_row, previous_col, null);
		    ((Table)ruleTable).validate();
		    previous_row = selected_row;
		    previous_col = selected_column;
        }

	 // Empty cells, such as the blank row added by Create, get no combo.
	 if ( ((Table)ruleTable).getCell(selected_row, begin_col) != null) {

	     selected_name = (String)((Table) ruleTable).getCell(selected_row, begin_col);
	     String tmp = selected_name;

	     if (!previous_flag) {
		 previous_row = selected_row;
			 previous_col = selected_column;
		 previous_flag = true;
	     }

	      // A double click (clickCount of 2 or more) falls through every branch, so no combo is
	      // embedded; column 7 never gets one.
	      if (begin_col == 1 && theEvent.clickCount < 2) {
                cbScreen.select(tmp);
	        ruleTable.setComponent(selected_row, 1, cbScreen);
	        ((Table)ruleTable).validate();
		    return;

                }
	    if (begin_col == 2 && theEvent.clickCount < 2) {

                cbService.select(tmp);
    	   	ruleTable.setComponent(selected_row, 2, cbService);
		    ((Table)ruleTable).validate();
      		return;

		}
	    if (begin_col == 3 && theEvent.clickCount < 2) {

	        cbAddressS.select(tmp);

	        ruleTable.setComponent(selected_row, 3, cbAddressS);
		    ((Table)ruleTable).validate();
		    return;

	    }
	    if (begin_col == 4 && theEvent.clickCount < 2) {

		   cbAddressD.select(tmp);
	       ruleTable.setComponent(selected_row, 4, cbAddressD);
		   ((Table)ruleTable).validate();

	       return;
	       }

	    if (begin_col == 5 && theEvent.clickCount < 2) {

                cbAction.select(tmp);
          	    ruleTable.setComponent(selected_row, 5, cbAction);
		    ((Table)ruleTable).validate();
		    return;
		}

	    if (begin_col == 6 && theEvent.clickCount < 2) {

 	     	    cbTime.select(tmp);
	       	ruleTable.setComponent(selected_row, 6, cbTime);
		    ((Table)ruleTable).validate();
		    return;
	    }



	}
   }
}


   public void enterCellBegin(JCEnterCellEvent e) {

   }

   public void enterCellEnd(JCEnterCellEvent e) {


   }





    /**
     * Runs "list Action", clears ParseLines.idnames, and parses the listing with ParseLines, which
     * fills idnames. services is then built from those names; the second loop only logs them.
     */
    public void fillCBdata() {
        try {

        EditorCommand sm1 = new EditorCommand("list Action");
	ParseLines.idnames.removeAllElements();
	ParseLines ms1 = new ParseLines(sm1);
	int col = 0;
        services = (Vector)ParseLines.idnames.clone();
	Enumeration Keys = ParseLines.idnames.elements();

	while (Keys.hasMoreElements()) {
	   if (dbug == 1) System.out.println("ConfigWindow: fillCBdata(): Parsing services");
	    services.addElement(Keys.nextElement());
        }

	for(int j=0; j < services.size(); j++) {
	   if (dbug == 1) System.out.println("ConfigWindow: fillCBdata(): Parsing services" + services.elementAt(j));
	}

	if (dbug == 1) System.out.println("ConfigWindow: fillCBdata(): Parsing services size=   " + services.size());

	sm1.checkStatus();
	} catch (IOException e) {
	    System.err.println(e);

	}



    }



    /**
     * Static: clears ruleOut, lists the rules, clears the table, and parses the listing with
     * ParseRules (Rules, then ToStrings, which returns the rule count). It then rebuilds the
     * banner and fills one table row per rule. The arrays it reads use "-" for an unused entry. An
     * IOException is only printed and leaves the table partly filled.
     */
    public static void RepaintTable(String activeCfg) {




	int i = 0;
	int len =0;
   	int col = 0;
	  ParseRules.ruleOut.removeAllElements();
	try {

	     EditorCommand sm = new EditorCommand("list Rule");

	 if (ruleTable != null) {
		 if (dbug == 1) System.out.println("ConfigWindow: RepaintTable(): ruleTable not null ");
	     ((JCTable) ruleTable).clearCells();
	}
	 else {
	     if (dbug == 1) System.out.println("ConfigWindow: RepaintTable(): ruleTable null ");
	     }

	 len =0;
	 col = 0;
	 nrules = 0;
	     pr = new ParseRules(sm);
             if (dbug == 1) System.out.println("ConfigWindow: RepaintTable(): Calling ParseRules --- 1");
	     pr.Rules();
      	     if (dbug == 1) System.out.println("ConfigWindow: RepaintTable(): Calling ParseRules --- 2");

	 nrules = pr.ToStrings();
	  nrules2  = nrules;
	  // The banner label is replaced rather than edited, with singular text for exactly one rule
	  // and plural text otherwise, including zero.
	  bannerArea.removeAll();
      bannerArea.invalidate();

	  if (nrules2 == 1)
	  	numRules =  new Label (SunScreenApplet.getMessage("configwindow.there_is") + " " + nrules2 + " " +
    		  SunScreenApplet.getMessage("configwindow.packet_filtering_policy_dot_"));
	  else
	      numRules =  new Label (SunScreenApplet.getMessage("configwindow.there_are") + " " + nrules2 + " " +
    		  SunScreenApplet.getMessage("configwindow.packet_filtering_policies_dot_"));

	  numRules.setFont(bigFont);

	  bannerArea.add(numRules);
	  numRules.validate();
      numRules.resize(50, 500);
	  numRules.validate();

	  bannerArea.validate();



	 // The debug dump stops each rule's skip list at the first "-".
	 if (dbug != 0) {


	     System.out.println("ConfigWindow: RepaintTable(): Calling ParseRules -rule num = " + nrules);
	     for(int i1 = 0; i1 < nrules;  i1++) {
		System.out.print("\n");
		System.out.print(ParseRules.rules_index_str[i1] + " ");
		System.out.print(ParseRules.rules_service_str[i1] + " ");
		System.out.print(ParseRules.rules_from_str[i1] +	" ");
		System.out.print(ParseRules.rules_to_str[i1] + " ");
		System.out.print(ParseRules.rules_action_str[i1] + " ");
		System.out.print(ParseRules.rules_screen_str[i1] + " ");
		System.out.print(ParseRules.rules_time_str[i1] + " ");
		System.out.print(ParseRules.rules_comment_str[i1] + " ");
		System.out.print(ParseRules.rules_log_str[i1] + " ");
		System.out.print(ParseRules.rules_snmp_str[i1] + " ");
		System.out.print(ParseRules.rules_icmp_str[i1] + " ");
		System.out.print(ParseRules.rules_vpn_str[i1] + " ");
		System.out.print(ParseRules.rules_srcT_str[i1] + " ");
		System.out.print(ParseRules.rules_dstT_str[i1] + " ");
		if (!ParseRules.rules_user_str[i1][0].equals("-")) {
		   System.out.print(" UseR[1] " + ParseRules.rules_user_str[i1][1] + " ");
		   System.out.print(" UseR[0] " + ParseRules.rules_user_str[i1][0] + " ");
		}
        if (!ParseRules.rules_proxy_str[i1][0].equals("-")) {
                System.out.print(" Proxy[0] " + ParseRules.rules_proxy_str[i1][0] + " ");
                System.out.print(" Proxy[1] " + ParseRules.rules_proxy_str[i1][1] + " ");
        }
		for(int j = 0; !ParseRules.rules_skip_str[i1][j].equals("-"); j++)
		       System.out.print("SKIP: i= " + i1 + " j= " + j + "rules_skip_str array " + ParseRules.rules_skip_str[i1][j]+"\n");
		System.out.print("\n");
      }
	 }





      // Column 0 holds the index padded with spaces, which mouseClicked trims before parsing.
      for(int i1 = 0; i1 < nrules;  i1++) {

	  ((JCTable)ruleTable).setCell(i1, 0, "   " + ParseRules.rules_index_str[i1] + "  ");
       	  ruleTable.setCell(i1, 2, ParseRules.rules_service_str[i1]);
	  ruleTable.setCell(i1, 3, ParseRules.rules_from_str[i1]);
	  ruleTable.setCell(i1, 4, ParseRules.rules_to_str[i1]);
	  ruleTable.setCell(i1, 5, ParseRules.rules_action_str[i1]);

	  // An empty screen or time is shown as "*".
	  if (ParseRules.rules_screen_str[i1].equals ("")) ruleTable.setCell(i1, 1, "*");
       	  else ruleTable.setCell(i1, 1, ParseRules.rules_screen_str[i1]);

	  if (ParseRules.rules_time_str[i1].equals ("")) ruleTable.setCell(i1, 6, "*");
	  else ruleTable.setCell(i1, 6, ParseRules.rules_time_str[i1]);
	  ruleTable.setCell(i1, 7, ParseRules.rules_comment_str[i1]);

	  // Drops any embedded combo from columns 1 to 5 so the refreshed text is visible.
	  ruleTable.setComponent(i1, 1, null);
	  ruleTable.setComponent(i1, 2, null);
	  ruleTable.setComponent(i1, 3, null);
	  ruleTable.setComponent(i1, 4, null);
	  ruleTable.setComponent(i1, 5, null);

	  // A rule with any skip entry is shown with ENCRYPT as its action, whatever its action string
	  // is.
	  if (!ParseRules.rules_skip_str[i1][0].equals("-")) ruleTable.setCell(i1, 5, "ENCRYPT");
	   // From the seventh rule on, the row count becomes i1+10; with 20 rules the last pass (i1 =
	   // 19) sets 29 rows.
	   if (i1 > 5) {
    		ruleTable.setNumRows(i1+10);
	     	ruleTable.setVisibleRows(10);
	  } else {
	      	ruleTable.setVisibleRows(10);
	  	}
	    sm.checkStatus();
	 }
	} catch (IOException e) {
	    System.err.println(e);
	}
	if (dbug == 1) System.out.println("\nConfigWindow():RepaintTable: done all " + nrules);
	if (dbug == 1) System.out.println(ParseRules.ruleOut.toString());
    }


    /**
     * Loads the service list and maps element 0 of each non-null entry to element 1 in servTypes;
     * with debug 2 it prints each pair and looks up column 1 of every rule row.
     */
    public void fillProxy() {
        servTypes = new Hashtable();

        ServiceApplet.loadServices();

        for (int i=0; i < ServiceApplet.services.size(); i++) {
            Vector v =  (Vector)ServiceApplet.services.elementAt(i);
            if (v != null)
                servTypes.put(v.elementAt(0), v.elementAt(1));

            if (debug == 2)
       		System.out.println("name = " + v.elementAt(0) + "type = " + v.elementAt(1));
    	}

    	if (debug == 2) {
            for (int i =0; i < nrules2; i++)
                System.out.println("ConfigWindow():fillproxy:name = " +
                                   (String)ruleTable.getCell(i, 1) + "type = "
                                   + servTypes.get((String)ruleTable.getCell(i, 1)));

     	}
    }


  /**
   * Finds the enclosing Applet on first use. The loop runs to the top of the hierarchy, so the
   * outermost Applet wins. It then shows a status hint for the button under the mouse and a hand
   * cursor over the table.
   */
  public void mouseEntered(MouseEvent e) {

    if      (dbug != 0)
      {
          System.out.println("NATApplet:mouseEntered\n");
      }

      if (applet == null) {
          for(Component c  = getParent(); c != null; c = c.getParent())
              if (c instanceof Applet)
                  applet = (Applet) c;
      }

      Object source = e.getSource();
      if (source ==  ruleTable)
          ruleTable.setCursor(crHand);

      if (source == btnCreate)
              applet.showStatus(SunScreenApplet.getMessage("configwindow.click_to_add_a_new_packet_filtering_policy"));
      if (source == btnEdit)
          applet.showStatus(SunScreenApplet.getMessage("configwindow.click_to_edit_the_selected_packet_filtering_policy"));
      if (source == btnMove)
          applet.showStatus(SunScreenApplet.getMessage("configwindow.click_to_move_the_selected_packet_filtering_policy"));

      if (source == btnDelete)
          applet.showStatus(SunScreenApplet.getMessage("configwindow.click_to_delete_the_selected_packet_filtering_policy"));

      if (source == btnCompile)
              applet.showStatus(SunScreenApplet.getMessage("configwindow.click_to_verify_the_selected_packet_filtering_policy"));
        if (source == btnHelp)
            applet.showStatus(SunScreenApplet.getMessage("configwindow.click_to_get_help_on_packet_filtering_policy"));

  }

  /**
   * For a button, asks the table for the cell holding it; the position is only logged.
   */
  public void mousePressed(MouseEvent e) {

    if (dbug != 0)
      {
          System.out.println("ConfigWindow:mousePressed \n");
      }

      Component c = (Component)e.getSource();
      if(c ==  null)
          return;

      Object source = e.getSource();

      if (c instanceof Button) {

          Button b  = (Button)c;
          JCCellPosition position = ((JCTable)ruleTable).getPosition(b,  null);
          if(position != null) {
              if (dbug == 1) System.out.println("ConfigWindow: handleEvent(): get row " + position.row);
              if (dbug == 1) System.out.println("ConfigWindow: handleEvent(): get column " + position.column);

          }
      }

  }

  public void mouseReleased(MouseEvent e) {

    if (dbug != 0)
      {
      System.out.println("ConfigWindow:mouseReleased\n");
      }
  }
    /**
     * Clears the status hint set by mouseEntered, if an Applet was found.
     */
    public void mouseExited(MouseEvent e) {

    if      (dbug != 0)
      {
      System.out.println("ConfigWindow:mouseExited\n");
      }

    if(applet != null)
       applet.showStatus("");
  }
  /**
   * Commits any cell edit and removes the embedded combos from columns 1 to 5 of every rule on
   * each click, including clicks on the table itself. It then handles the button that was clicked.
   */
  public void mouseClicked(MouseEvent e) {

    ((JCTable)ruleTable).commitEdit(false);

    Object source = e.getSource();

	    if (dbug == 1) System.out.println("ConfigWindow: handleEvent():action event ");
	    if ((Component)e.getSource() ==  null)
	      return;


    	for (int i = 0; i < nrules; i++) {
    	    ruleTable.setComponent(i, 1, null);
	    ruleTable.setComponent(i, 2, null);
	    ruleTable.setComponent(i, 3, null);
	    ruleTable.setComponent(i, 4, null);
    	    ruleTable.setComponent(i, 5, null);
	}

	    // Help opens the page for the current locale, with a wait cursor shown meanwhile.
	    if (source == btnHelp)   {
                rulesPanel.setCursor(crWait);
                Help.setURL("../../htmldocs/"+SunScreenApplet.GetLocale()+"/packetfiltertabindex.html");

                Help.invoke(this);
                rulesPanel.setCursor(crDefault);
	    }


	    // Edit waits for GetData the same way selectEnd does, then reads every cell of the
	    // selected row. If the index cell is empty, as in a blank row, no window opens.
	    if (source == btnEdit) {

	    if (dbug == 1) System.out.println("ConfigWindow: handleEvent():Edit pressed");
            rulesPanel.setCursor(crWait);

		  synchronized (btnEdit) {

                Component c = btnEdit;

                while (c != null)
                    if ((c instanceof Frame) == false)
                        c = c.getParent();
                    else
                        break;

                  String mess[]  = {SunScreenApplet.getMessage("getdata.synchronizingdata")};

                GetTextDialog loadingPopup = new GetTextDialog((Frame)c,SunScreenApplet.getMessage("getdata.synchronizing"), false,mess, new String[0] );

                try {
                    while (GetData.threadRunning()) {

                        loadingPopup.pack();
                        loadingPopup.show();

                        btnEdit.wait();

                    }
 		    loadingPopup.dispose();
                } catch (InterruptedException ex) {
                    loadingPopup.dispose();
                    ex.printStackTrace();
            }

	    }
	    	String screen = (String)((Table) ruleTable).getCell(selected_row, 1);
	    	String time = (String)((Table) ruleTable).getCell(selected_row, 6);
	    	String description = (String)((Table) ruleTable).getCell(selected_row, 7);
	    	String service = (String)((Table) ruleTable).getCell(selected_row, 2);
  	    	String sourceAddr = (String)((Table) ruleTable).getCell(selected_row, 3);
  	    	String destAddr   = (String)((Table) ruleTable).getCell(selected_row, 4);
	    	String actionName = (String)((Table) ruleTable).getCell(selected_row, 5);
			String indexStr  = (String)((Table) ruleTable).getCell(selected_row, 0);


	    	if(indexStr != null) {
			// The index cell is padded by RepaintTable, so "   3  " is trimmed and gives rule 3.
			int nRule = Integer.parseInt(indexStr.trim());
			Window rw = new RuleWindow(ConfigListWindow.cfgToLoad, service, sourceAddr, destAddr,
							actionName, screen, time, description, nRule, false, this);
			rw.pack();
			rw.show();
			// Create and Edit are disabled and stop reporting clicks while the rule window is
			// open.
			btnCreate.disable();
	        btnCreate.removeMouseListener(this);
	        btnEdit.disable();
	        btnEdit.removeMouseListener(this);
    		}
			rulesPanel.setCursor(crDefault);

	    	return;
		}

	    if (source ==  btnCreate) {

	    if (dbug == 1) System.out.println("ConfigWindow: handleEvent():Createbutton Pressed");
		  rulesPanel.setCursor(crWait);

		  synchronized (btnEdit) {


                Component c = btnEdit;

                while (c != null)
                    if ((c instanceof Frame) == false)
                        c = c.getParent();
                    else
                        break;

               String mess[]  = {SunScreenApplet.getMessage("getdata.synchronizingdata")};

                GetTextDialog loadingPopup = new GetTextDialog((Frame)c,SunScreenApplet.getMessage("getdata.synchronizing"), false,mess, new String[0] );

                try {
                    while (GetData.threadRunning()) {

                        loadingPopup.pack();
                        loadingPopup.show();
                        btnEdit.wait();
                    }
	        loadingPopup.dispose();
                } catch (InterruptedException ex) {
                    loadingPopup.dispose();
                    ex.printStackTrace();
            }

	    }

		// The new-rule window gets nrules-1 as its number (4 when 5 rules are shown), empty
		// fields, and true for its create flag.
		int nRule = nrules - 1;

		Window rw = new RuleWindow(ConfigListWindow.cfgToLoad, "", "", "", "", "", "", "", nRule,
									 true, this);
    		rw.pack();
			rw.show();

			btnCreate.disable();
	        btnCreate.removeMouseListener(this);
	        btnEdit.disable();
	        btnEdit.removeMouseListener(this);

			rulesPanel.setCursor(crDefault);

	    	return;

		}
	    	// Move and Delete only open a dialog for a row that has an index; the dialog receives
	    	// this panel as its last argument.
	    	if (source == btnMove) {
                rulesPanel.setCursor(crWait);
	    	    if (dbug == 1) System.out.println("ConfigWindow: handleEvent():Move Pressed");
	    	    String nRule = (String)((Table) ruleTable).getCell(selected_row, 0);

		    if(nRule != null) {
	    		String bTxt[] = { SunScreenApplet.getMessage("configwindow.from_rule_index"),
					  SunScreenApplet.getMessage("configwindow.to_rule_index")

				};
	    		String txt[] = {SunScreenApplet.getMessage("configwindow.ok"),
				SunScreenApplet.getMessage("configwindow.cancel")
				};

	    		GetTextDialog.popup(btnMove,SunScreenApplet.getMessage("configwindow.move_rule"),
					  true, bTxt, txt, this);
 		    }
            rulesPanel.setCursor(crDefault);
		    return;

		}
	    	if (source ==  btnDelete) {

	    	    if (dbug == 1) System.out.println("ConfigWindow: handleEvent():Delete Pressed");
                rulesPanel.setCursor(crWait);
	    	    String nRule = (String)((Table) ruleTable).getCell(selected_row, 0);

		    if(nRule != null) {

	    		String bTxt[] = { SunScreenApplet.getMessage("configwindow.do_you_really_want_to_delete_this_rule?")
				};
	    		String txt[] = {SunScreenApplet.getMessage("yes"),
				SunScreenApplet.getMessage("configwindow.no")
				};

	    		GetTextDialog.popup(btnDelete,SunScreenApplet.getMessage("configwindow.delete_rule"),
					true, bTxt, txt, this);
		    }
                rulesPanel.setCursor(crDefault);
		    return;
		}

	     	// Runs Verify on this panel's configuration, with the wait cursor shown until it
	     	// returns.
	     	if (source ==  btnCompile) {

	    	    if (dbug == 1) System.out.println("ConfigWindow: handleEvent():Compile Pressed");
                rulesPanel.setCursor(crWait);


		    Verify(this.configName, this.btnCompile);
		    
                rulesPanel.setCursor(crDefault);
		    return;
		}




    }
}
