/*
 * Shows the policies known to the administered screen in a JCTable and turns button presses into
 * remote admin commands (policy, active, activate, backup, restore), each run through
 * RemoteCommand. RepaintTable puts one policy per row from row 1 on, and set_Activate writes the
 * active policy's details into row 0 and into that policy's row; the column 1 arrow buttons expand
 * a policy's versions below it or collapse them again. Selecting a row sets the shared cfgToLoad
 * that Create, delete, doEdit and Activate act on, and enables or disables the action buttons to
 * match. Activation runs on its own thread: run reads the command's output line by line and
 * fillTable routes each line either into the ActivateFrame status table or, for plain text, into
 * an ErrorInstall window. Most state is static and bound to the instance stored in parent, so the
 * constructor must run before any static method.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.StringTokenizer;
import java.util.Vector;

import jclass.table.JCCellPosition;
import jclass.table.JCCellRange;
import jclass.table.JCCreateComponentEvent;
import jclass.table.JCCreateComponentListener;
import jclass.table.JCDisplayComponentEvent;
import jclass.table.JCDisplayComponentListener;
import jclass.table.JCSelectEvent;
import jclass.table.JCSelectListener;
import jclass.table.JCTable;
import jclass.table.Table;
import jclass.util.JCVector;

import sunw.admin.avm.help.Help;

public class ConfigListWindow extends Panel implements ActionListener,
						JCSelectListener,
						JCCreateComponentListener,
						JCDisplayComponentListener,
							       Runnable {

	public static TextField activeConfigField;
	private static TextField dateActivatedField;
	private static TextField ActivatedBy;
	private static Font labelFont = new Font("Dialog", Font.BOLD, 12);
	/**
	 * Shared table: row 0 holds the active policy summary, rows 1 onward hold one policy name each
	 * in column 0 with an arrow button in column 1; expanded version rows carry text only in
	 * column 2.
	 */
	public static JCTable configs;
	/**
	 * Row of the last table selection; clear sets it to -1, and RepaintTable, run and several
	 * button handlers read it to find the current policy.
	 */
	public static int selected_row;
	public static int selected_column;
	public static int begin_row;
    private boolean  frames = false;
    /**
     * Row whose versions are currently expanded, or -11 when none is; the Delete handler offers
     * version-range deletion only when it is positive, and deleteVersions reloads that row.
     */
    private int policyExploded = -11;
	/**
	 * Holds only the most recently created arrow button; every fill of column 1 replaces it.
	 */
	private static Button versionBtn;
	private static Button collapseBtn;
	Button btnHaInit;

    private static Button btnCreate;
    private Button btnDelete;
    private Button btnExport;
    private Button btnBackup;
    private Button btnRestore;
    private Button btnEdit;
    private Button btnRename;
    private Button btnCopy;
    private Button btnActivate;
    private Button btnHelp;
	/**
	 * Host name of the applet's code base, set in the constructor.
	 */
	private static String onscreen = new String(); //"hostname"

	private static Panel rulePanel;
	private static Panel activeConfigPanel;
	private static Panel bannerArea;
    private static final String link = "Config.html";
    public static boolean dbug;
    /**
     * Name the action buttons work on: column 0 of the selected row, or its column 2 text when
     * column 0 is empty (a version row). Rename, copy, delete, edit and activate all read it.
     */
    public static String cfgToLoad;
    /**
     * Base name of the active policy as parsed by set_Activate, with any text from the first dot
     * on removed; the Delete handler compares it with cfgToLoad.
     */
    public static String active_cfg;
    /**
     * Second field of the active-policy line; shown after the "on" label in the active details.
     */
    public static String date_cfg;
    public static String config;
    /**
     * First space-separated token of the active-policy field; doEdit warns when it is set and
     * differs from this applet's screenName.
     */
    public static String screen;
	private static Cursor crWait  = new Cursor(Cursor.WAIT_CURSOR);
	private static Cursor crDefault  = new Cursor(Cursor.DEFAULT_CURSOR);
	private boolean init_called;
    private Thread getData;
    public static int resCfg = -1;
    /**
     * Four columns: name, an unlabeled column for the expand/collapse buttons, version text, and
     * activation details.
     */
    private final String[] columnNames =
    {SunScreenApplet.getMessage("configlistwindow.name"),
    "", SunScreenApplet.getMessage("configlistwindow.version"), SunScreenApplet.getMessage("configlistwindow.active_details")};
    /**
     * Last constructed instance; static methods use it as the action listener and as the Runnable
     * for activation.
     */
    public static ConfigListWindow parent;
    /**
     * Policy name handed from Activate to the activation thread's run.
     */
    private static String cfgToActivate;
    /**
     * Count of progress lines placed in the activation table, which also picks how fillTable
     * treats the next one: 0 for the first line, 1 for the second (where a status 6 screen list is
     * expected), anything else updates rows by screen name.
     */
    static int ij;
    static String status;
    static String detail;
    /**
     * Screen name parsed from the latest '++' progress line; also written into row 0 on errors and
     * plain lines.
     */
    static String screenN = new String();
    /**
     * Set when a line without the '++' prefix arrives before any '++' line; from then on the run
     * reports through ErrorInstall instead of the activation table.
     */
    static boolean fallback;
    /**
     * Set once fillTable has put a '++' line into the activation table, so later plain lines go
     * into row 0 instead of switching to the fallback window.
     */
    static boolean fancy;
    /**
     * One More button per activation-table row, indexed like name and msgs; the array has room for
     * 128 rows.
     */
    static Button btnMore[] = new Button[128];
    /**
     * Screen names in activation-table row order.
     */
    static Vector name = new Vector();
    /**
     * Accumulated detail text per activation-table row, joined with newlines; the More button in
     * that row shows it.
     */
    static Vector msgs = new Vector();
    static ErrorInstall err;
    static ActivateFrame actFm;
    /**
     * The running activate command: run reads its output while continueActivate and stopActivate
     * write a reply to its input.
     */
    RemoteCommand act;
    /**
     * True until the first table line of a run has shown the activation frame; run sets it back
     * for the next activation.
     */
    boolean firstFillTable = true;
    /**
     * Time and row of the previous single click, used by selectEnd to detect a double click.
     */
    private long last_select;
    private int last_selected_row;

	private static final String sccsid =
	"@(#)ConfigListWindow.java\t3.80 00/03/10 "+
	"Example Vendor";


/*
 * Constructor
 */
	public ConfigListWindow(PolicyApplet applet) {
		// Stored before anything else because RepaintTable, called further down, registers the
		// arrow buttons on parent.
		parent = this;
	    dbug=SunScreenApplet.getDebug();

	    bannerArea = SunScreenApplet.makeBannerPanel ( PolicyApplet.getPolicyListImage() , applet , true );

	    // Ten rows are shown even when fewer policies exist; RepaintTable grows the row count past
	    // ten when needed.
	    configs = new JCTable();
			configs.setAlignment(-998, -998, 3);
			configs.setAllowCellResize(2);
			configs.setEditable(-998, -998, false);
			configs.setNumColumns(columnNames.length);
			configs.setNumRows(10);
			configs.setVisibleColumns(4);
			configs.setVisibleRows(10);
			configs.setPixelHeight(0,33001);
			configs.setPixelHeight(-998, 30);
	
			configs.setPixelWidth(1, 45);
			configs.setPixelWidth(2, 230);
			configs.setPixelWidth(3, 300);
		
			configs.setPixelWidth(0, 150);
			configs.setColumnLabels(columnNames);

			configs.setFrameBorderType(2);
			configs.setFrameShadowThickness(2);

	    configs.setBackground(Color.lightGray);
		configs.setSelectedBackground(Color.white);
		configs.setSelectedForeground(Color.black);
		configs.setFont(-1, -998, new Font("Serif", Font.PLAIN,15));
		configs.setFont(0, -998,  SunScreenApplet.buttonFont);
		Color tableheader = new Color(59,57,140);
		configs.setBackground(-1, -998, tableheader);
		configs.setForeground(-1, -998, Color.white);
		configs.setAllowCellResize(2);
		configs.setSelectionPolicy(2);
		configs.setBorderType(-997, -997, 2);
		configs.setBorderSides(-998, -998, 15);
		configs.setBorderSides(-998, 0, 7);
		configs.setBorderSides(-998, 1, 6);
		// The create and display listeners place and wire the arrow buttons in column 1; the
		// select listener drives selectBegin and selectEnd.
		configs.addCreateComponentListener(this);
		configs.addDisplayComponentListener(this);
		// These two are replaced as soon as RepaintTable, addRow or deleteRow create their own
		// buttons.
		versionBtn = new Button("->");
		collapseBtn = new Button("<-");
		versionBtn.addActionListener(this);
		collapseBtn.addActionListener(this);
		configs.addSelectListener(this);

	    Panel buttonPanel = new Panel();
	    buttonPanel.setLayout(new ButtonLayout());
	    Panel downPanel = new Panel();
	    downPanel.setLayout(new ButtonLayout());

	    btnCreate = new Button ( SunScreenApplet.getMessage("configlistwindow.add_new_dot__dot__dot_" ));
	    btnCopy = new Button ( SunScreenApplet.getMessage("configlistwindow.copy") );
		btnEdit = new Button ( SunScreenApplet.getMessage("configlistwindow.editro") );
		btnRename = new Button ( SunScreenApplet.getMessage("configlistwindow.rename") );
		btnDelete = new Button ( SunScreenApplet.getMessage("configlistwindow.delete") );
 		btnActivate = new Button ( SunScreenApplet.getMessage("configlistwindow.activate") );
		btnExport = new Button ( SunScreenApplet.getMessage("configlistwindow.export") );
		btnBackup = new Button ( SunScreenApplet.getMessage("configlistwindow.backup") );
		btnRestore = new Button ( SunScreenApplet.getMessage("configlistwindow.restore") );
		btnHaInit = new Button( SunScreenApplet.getMessage("configlistwindow.hainit") );
		btnHelp = new Button ( SunScreenApplet.getMessage("configwindow.help") );

	    // Access level 3 gets only Edit and Help; levels 1 and 2 get the full set; any other level
	    // gets no buttons on either panel.
	    if ( SunScreenApplet.GetAccessLevel() <= 3) {
     		if ( SunScreenApplet.GetAccessLevel() == 3){
	    		buttonPanel.add(btnEdit);
               	btnEdit.addActionListener(this);
		    	downPanel.add(btnHelp);
               	btnHelp.addActionListener(this);
            } else if (SunScreenApplet.GetAccessLevel() > 0 && SunScreenApplet.GetAccessLevel() < 3){
    		// Copy, Rename, Delete and Activate get no listener here: selectEnd attaches one when
    		// it enables them.
    		btnCreate.addActionListener(this);

    		btnExport.addActionListener(this);

    		btnBackup.addActionListener(this);

    		btnRestore.addActionListener(this);

	    	btnHaInit.addActionListener(this);

	    	btnHelp.addActionListener(this);

	    	btnEdit.addActionListener(this);

		    buttonPanel.add(btnCreate);
		    buttonPanel.add(btnEdit);
		    buttonPanel.add(btnCopy);
		    buttonPanel.add(btnRename);
		    buttonPanel.add(btnDelete);
		    buttonPanel.add(btnActivate);
			downPanel.add(btnBackup);
			downPanel.add(btnRestore);
			// HA init is left off the panel in lite mode.
			if(!SunScreenApplet.isLite())
				downPanel.add(btnHaInit);
			downPanel.add(btnHelp);
            	}
	   	 }
	    	    	// Start disabled because no policy row is selected yet.
	    	    	btnCopy.setEnabled(false);
	    	    	btnRename.setEnabled(false);
	    	    	btnDelete.setEnabled(false);
	    	    	btnActivate.setEnabled(false);

	    	    	buttonPanel.setFont(labelFont);
	    	    	downPanel.setFont(labelFont);
				 	onscreen = SunScreenApplet.staticCodeBase().getHost();

					Container tempPanel = new Panel();
					tempPanel.setLayout( new
						com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout (
		  							LAYOUT_ALIGNMENT.CENTER));
					tempPanel.add(configs);

					Container mainPanel = new Panel();
					mainPanel.setLayout(new
						com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout (
		  							LAYOUT_ALIGNMENT.LEFT, 0, 10));
					// Fills the table before it is laid out; relies on parent, which is already
					// set.
					RepaintTable();
                    mainPanel.add(tempPanel);

		  		    mainPanel.add(buttonPanel);
					mainPanel.add(downPanel);

					Container tempPanel1 = new Panel();
					tempPanel1.setLayout( new
						com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout (
		  							LAYOUT_ALIGNMENT.LEFT, 0,0));
					tempPanel1.add(mainPanel);

				setLayout ( new BorderLayout ());
				add("North",bannerArea);
				add("Center",tempPanel1);
				setBackground(Color.lightGray);
	}

	/*
	* createComponent
	*/

	public void createComponent(JCCreateComponentEvent e) {
		// The table asks for a cell component; column 1 gets a fresh "->" button wired to this
		// window, other columns get nothing.
		if (e.getColumn() == 1) {
			versionBtn = new Button("->");
			e.setComponent(versionBtn) ;
			configs.setComponent(e.getRow(),1,versionBtn);
			versionBtn.addActionListener(this);
		}
	}

	/*
	* Handle here as well
	*/
	public void displayComponent(JCDisplayComponentEvent e) {
		// When the table shows a column 1 button, this window is attached to it so its press
		// reaches actionPerformed.
		if (e.getColumn() == 1) {
			versionBtn = (Button) e.getComponent() ;
			versionBtn.addActionListener(this);
		}
	}

 	public Panel getPanel(){
		return ConfigListWindow.rulePanel;
	}

	// JCTable helpers

	public void clear(){
	 	// Drops all cells, spans, rows and the selection; selected_row -1 marks that no row is
	 	// chosen.
	 	configs.clearCells();
		configs.setSpans(new Vector());
      	configs.setNumRows(0);
        configs.clearSelectedCells();
		selected_row = -1;
	}

    /**
     * Collapses the versions shown under a policy row by counting the consecutive rows after it
     * whose column 2 is filled and deleting them. For example, versions at rows 4 to 6 under row
     * 3, with row 7's column 2 empty, give i = 3 and deleteRows(4, 3).
     */
    public void deleteRow(int row){
        int j = row+1;
        int k = configs.getNumRows();
        int i = 0;
        // Also stops at the table end, so a list ending in version rows is not read past its last
        // row.
        while( (j< k) && ((Table)configs).getCell(j,2) != null){
                   i++;
                   j++;
               }
		 configs.deleteRows(row+1,i);
         // The button goes back to "->" so the next press expands again.
         versionBtn = new Button("->");
         configs.setComponent(row,1,versionBtn);
         versionBtn.addActionListener(parent);
         // Keeps the table at least ten rows high after removing rows.
         if (configs.getNumRows() < 10) {
                    configs.setNumRows(10);
         }
		configs.setVisibleRows(10);
     }

	/**
	 * Expands a policy: runs policy -lv for the name in column 0 and inserts one row per output
	 * line directly below, text in column 2. For example, three version lines under row 2 land in
	 * rows 3, 4 and 5 and push later policies down. Returns the row it was given.
	 */
	public int addRow(int row){
       	try{
			String[] args = { "policy" , "-lv" , (String )((Table)configs).getCell(row,0) };
           	InferiorCommand command = new RemoteCommand(args);

		   	int nrow = row + 1;
		   	String temp_s;
 		   	while ((temp_s = command.output.readLine()) != null) {
		        configs.addRow(nrow,null,null);
                configs.setCell(nrow, 2, temp_s);
                nrow++;
	  	   }
           // The "<-" label tells actionPerformed that the next press should collapse this row.
           collapseBtn = new Button("<-");
           configs.setComponent(row,1,collapseBtn);
           collapseBtn.addActionListener(parent);
		   // Status is checked only after all output is read; IOExceptions from reading or from
		   // checkStatus are printed and the row is still returned.
		   command.checkStatus();
	 	}
		catch (IOException ex){System.err.println(ex);}
		return row;
	}

	/**
	 * Chooses the command by comparing myfunction with the localized create, rename and copy
	 * labels: policy -a makes a new policy, -r and -c go from cfgToLoad to newconfig. Any other
	 * label raises an IOException that is only printed. The table is reloaded in every case.
	 */
	public void Create(String myfunction, String newconfig){
	    if (dbug)
	    System.out.println("ConfigListWindow: Create(): newconfig = " + newconfig);
             try {
                 if ( myfunction.equals ( SunScreenApplet.getMessage("configlistwindow.create") ) ) {
                     String[] args = { "policy" , "-a" , newconfig };
		     InferiorCommand command = new RemoteCommand(args);
		     command.checkStatus();
	         }
		 else
		 if ( myfunction.equals( SunScreenApplet.getMessage("configlistwindow.rename") ) ) {
                     String[] args = { "policy" , "-r", cfgToLoad, newconfig };
		     InferiorCommand command = new RemoteCommand(args);
		     command.checkStatus();
                 }
		 else
		 if ( myfunction.equals( SunScreenApplet.getMessage("configlistwindow.copy") ) ) {
 		    String[] args = { "policy" , "-c", cfgToLoad, newconfig };
                    InferiorCommand command = new RemoteCommand(args);
                    command.checkStatus();
                 }
		 else
		    throw new IOException(SunScreenApplet.getMessage("configlistwindow.bad_myfunction_in_create"));
	     }
            catch (IOException ex){System.err.println(ex);}
                RepaintTable();
	}


	/**
	 * Deletes the policy named by cfgToLoad with policy -d; a failure is only printed and the
	 * table is reloaded either way.
	 */
	public static void delete(){

	     try {
	           String[] args = { "policy" , "-d" , cfgToLoad };
		   InferiorCommand command = new RemoteCommand(args);
                   command.checkStatus();
	     }
	     catch (IOException ex){System.err.println(ex);}
	     RepaintTable();
	}

	/**
	 * Hides the question panel fillTable opened for a '++++7' line and writes 1 to the activate
	 * command's input; an IOException is shown in a popup.
	 */
	public void continueActivate() {
		try{
			actFm.errVisible(false);
			((InferiorCommand)parent.act).input.println("1");
		}
		catch(IOException ex){String[] b = { SunScreenApplet.getMessage("ok") };

		String[] q = { SunScreenApplet.getMessage("error") + ex.toString() };
		GetTextDialog.popup ( SunScreenApplet.docsButton , SunScreenApplet.getMessage("configlistwindow.activate_policy"), true, q,b);
		}
	}

	/**
	 * Writes 0 as the reply, then restores the OK and Activate buttons and the cursor before
	 * waiting on the command's status, so the window is usable again even if that status fails.
	 */
	public void stopActivate(){
		try{
			actFm.errVisible(false);
			((InferiorCommand)parent.act).input.println("0");
			actFm.btnOk.setEnabled(true);
		        btnActivate.setEnabled(true);
            		// Removing before adding leaves exactly one listener on Activate, whose
            		// handler removed it when the run started.
            		btnActivate.removeActionListener(parent);
            		btnActivate.addActionListener(parent);
			setCursor(crDefault);
			((InferiorCommand)parent.act).checkStatus();
		}
		catch(IOException ex){		String[] b = { SunScreenApplet.getMessage("ok") };

		String[] q = { SunScreenApplet.getMessage("error") + ex.toString() };
		GetTextDialog.popup ( SunScreenApplet.docsButton , SunScreenApplet.getMessage("configlistwindow.activate_policy"), true, q,b);
		}
	}

	/**
	 * Maps a numeric status field to its message: 0 to 5 have their own text, any other number
	 * gets the error text. A field that is not a number makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	static String statusLookup(String x){
		switch( Integer.parseInt(x)){

		case 0: return SunScreenApplet.getMessage("configListwindow.sucess");
		case 1: return SunScreenApplet.getMessage("configListwindow.failure");
		case 2: return SunScreenApplet.getMessage("configListwindow.transferring");
		case 3: return SunScreenApplet.getMessage("configListwindow.verifying");
		case 4: return SunScreenApplet.getMessage("configListwindow.verified");
		case 5: return SunScreenApplet.getMessage("configListwindow.activating");
		default: return SunScreenApplet.getMessage("configListwindow.error");
		}
	}


	/**
	 * Resets the activation windows and starts a new thread on parent's run; the Activate handler
	 * disables the button first, so one press starts one run.
	 */
	public static void Activate(String cfg){
	    cfgToActivate = cfg;
	    initializeTable();
	    Thread old = new Thread(parent);
	    old.start();
	}

	/**
	 * Runs activate -m for cfgToActivate and feeds each output line to fillTable until the stream
	 * ends. Then it stops the animation, re-enables OK and Activate, waits for the command's
	 * status, reloads the table and shows the done state.
	 */
	public void run(){
	        try{
		    	String[] args = { "activate" , "-m" , cfgToActivate };
		    String s = new String();
 	        act = new RemoteCommand(args);
      	    while((s = ((InferiorCommand)parent.act).output.readLine()) != null){
			  fillTable(s);
		    }
		    // Reset so the next activation shows its frame again.
		    firstFillTable = true;
		    actFm.ab.stop();
		    actFm.btnOk.setEnabled(true);
		    actFm.ctrCPanel.validate();
            btnActivate.setEnabled(true);
            btnActivate.removeActionListener(parent);
            btnActivate.addActionListener(parent);
		    setCursor(crDefault);
			((InferiorCommand)parent.act).checkStatus();
			RepaintTable();
			actFm.doneVisible();
			if(((Table)configs).getCell(selected_row,0) != null)
			      cfgToLoad = (String )((Table)configs).getCell(selected_row,0);
			  else
	 		      cfgToLoad = (String)((Table)configs).getCell(selected_row,2);
		}

		catch(IOException ex){
		    // In fallback mode the error goes to ErrorInstall and a popup; otherwise it is written
		    // into row 0 of the activation table and the frame is shown.
		    if (fallback) {
		    	ErrorInstall.AddMsg(SunScreenApplet.getMessage("configlistwindow.activate_unsuccessfull"));
               ErrorInstall.AddMsg(ex.toString().substring(20));
 		    	String[] b = { SunScreenApplet.getMessage("ok") };
				String[] q = { SunScreenApplet.getMessage("configlistwindow.error") + ex.toString() };
				GetTextDialog.popup ( SunScreenApplet.docsButton , SunScreenApplet.getMessage("configlistwindow.activate_policy"), true, q,b);
		    }
		    else {
		    	// Long exception texts are cut to characters 20 to 59; a 75-character text shows
		    	// 40 characters.
		    	if(ex.toString().length() > 60){
			    		actFm.activateTable.table.setCell(0, 2, ex.toString().substring(20,60));
		    	}
		    	else
		    		actFm.activateTable.table.setCell(0, 2, ex.toString());

	            actFm.activateTable.table.setCell(0, 0, screenN);
	            actFm.activateTable.table.setCell(0, 1, SunScreenApplet.getMessage("configlistwindow.error"));

			    // Row 0's message is created if no progress line came yet, or else extended on a
			    // new line.
			    if (msgs.isEmpty())
			    	msgs.addElement(ex.toString().substring(20));
			    else
			    	msgs.setElementAt((String)msgs.elementAt(0) + "\n" + ex.toString().substring(20),0);
			    actFm.ab.stop();
			    actFm.btnOk.setEnabled(true);
			    actFm.show();
			    btnActivate.setEnabled(true);
			    btnActivate.removeActionListener(parent);
			    btnActivate.addActionListener(parent);
			    setCursor(crDefault);


		    	}
		}
	}


	/**
	 * Prepares a new activation run: zeroes the row counter, drops the old windows and messages,
	 * clears both mode flags, and creates a fresh 700x500 ActivateFrame and a 400x400 ErrorInstall
	 * holding a wait message. The error window's button is wired to parent so actionPerformed can
	 * dispose it.
	 */
	public static void  initializeTable() {
		ij = 0;
		if(err != null)
		 	err.dispose();
		if(actFm != null)
			actFm.dispose();

        msgs.removeAllElements();
        name.removeAllElements();

	 	fancy = false;
	    fallback = false;

		// actFm still refers to the previous, disposed frame here; its table is cleared before the
		// reference is replaced.
		if(actFm != null) {
		actFm.activateTable.clear();
 		}

        actFm  = new ActivateFrame(parent);
        actFm.setSize(700,500);

	    err =  new ErrorInstall();
 		ErrorInstall.clear();
      	err.setSize(400,400);
		ErrorInstall.AddMsg(SunScreenApplet.getMessage("configlistwindow.activate_wait"));
     	ErrorInstall.getErrButt().addActionListener(parent);
	}

	/**
	 * Handles one line of activate output. Lines of the form '++screen++status++detail' go into
	 * the ActivateFrame table; a plain line before any such line switches the run to fallback mode
	 * and is added to ErrorInstall; a plain line after table lines is appended to row 0.
	 */
	public void fillTable(String s) {
		if(!s.startsWith("++")){
		 // Once fancy is set, plain lines take the table path below instead.
		 if(!fancy) {
	    	err.dispose();
	    	actFm.dispose();
            err.show();
	    	ErrorInstall.AddMsg(s);
	    	// Later lines of this run skip the table branch entirely.
	    	fallback = true;
	    	
		}
		}
	    if(!fallback) {
		// The first table line hides the wait and error windows and shows the activation frame,
		// once per run.
		if(firstFillTable ){
			err.dispose();
			actFm.dispose();
			actFm.show();
			firstFillTable = false;
		}
		actFm.btnOk.setEnabled(false);
	  		actFm.btnOk.addActionListener(actFm);
			actFm.btnHelp.addActionListener(actFm);
	  	    fancy = true;
	  	    if(s.startsWith("++")){
					// A '++++7' line is a question: the yes/no buttons are wired to the frame and
					// the question panel is shown, while the reply is written by continueActivate
					// or stopActivate.
					if(s.startsWith("++++7")){
							actFm.btnYes.addActionListener(actFm);
							actFm.btnNo.addActionListener(actFm);
							actFm.errVisible(true);
					}
					else {
		    			// Fields are cut at '++' markers; the search starts at index 3 to skip the
		    			// leading '++'. For '++alpha++2++copying' this gives screenN 'alpha'
		    			// (index 2 to 7), status '2' (9 to 10) and detail 'copying' (from 12).
		    			screenN = s.substring(2,s.indexOf("++",3));
		    			status = s.substring(s.indexOf("++",3)+2, s.lastIndexOf("++"));
		    			detail = s.substring(s.lastIndexOf("++")+2);
		    			if(dbug)
		   	   				System.out.println(screenN + "***" + status + " ***" + detail);

		    		// First progress line: after a two-second pause of the reading thread, a
		    		// one-row table shows that screen's status, detail and a More button.
		    		if(ij == 0){
		    			name.addElement(screenN);
					try{
					Thread.sleep(2000);
					}
					catch (InterruptedException e) {}

					actFm.activateTable.table.setNumRows(1);
			    		actFm.activateTable.table.setVisibleRows(1);

					btnMore[ij] = new Button ( SunScreenApplet.getMessage ("configlistwindow.more") );
			    		btnMore[ij].addActionListener(parent);
			    		actFm.activateTable.table.setCell(ij, 0, (String)name.elementAt(ij));
			    		actFm.activateTable.table.setCell(ij, 1, statusLookup(status));
			    		actFm.activateTable.table.setCell(ij,2,detail);
			    		actFm.activateTable.table.setComponent(ij,3,btnMore[ij]);
			    		msgs.addElement(detail);
						ij++;

		    		}
		    		else if(ij == 1){
				  if(status.equals("6")){
					// status 6 carries the list of screens being activated
					NestedVector piece = new NestedVector(detail);
					actFm.activateTable.table.setVertSBDisplay(0);
					// One row per listed screen below row 0, showing at most ten rows. The pause
					// is 2 s plus 1 s per screen, capped at 10 s: four screens wait 6000 ms.
					actFm.activateTable.table.setNumRows(piece.size()+1);
					if(piece.size() < 10)
						actFm.activateTable.table.setVisibleRows(piece.size() + 2);
					else
						actFm.activateTable.table.setVisibleRows(10);
					try{
					if(piece.size() < 10)
						Thread.sleep(2000 + piece.size()*1000);
					else
						Thread.sleep(10000);
					}
					catch (InterruptedException e) {}

					// Multiple-screen mode is chosen only when the list is non-empty.
					if(piece.size() > 0)
					actFm.loadMultiple(true);
					else
					actFm.loadMultiple(false);
				  // Each listed screen gets its name, a More button and an empty message at row
				  // ij, so name, msgs and btnMore stay aligned with table rows.
				  for(int i = 0; i < piece.size(); i++){

				 	btnMore[ij] = new Button(SunScreenApplet.getMessage("configlistwindow.more"));
			    		name.addElement((String)piece.elementAt(i));
			    		actFm.activateTable.table.setCell(ij, 0, (String)piece.elementAt(i));

			    		actFm.activateTable.table.setComponent(ij,3,btnMore[ij]);
			    		btnMore[ij].addActionListener(parent);
			    		msgs.addElement("");
						ij++;
				    }

				  } //status of 6
				    else {
			// Second line without status 6: detail is appended to each row whose name matches
			// screenN, and ij advances once per match, so a line for an unknown screen leaves ij
			// at 1.
			actFm.loadMultiple(false);
			int i = 0;
			for(i = 0; i < name.size(); i++){
			    if(((String) name.elementAt(i)).equals(screenN) ){
					actFm.activateTable.table.setCell(i, 1, (String) ((Table)actFm.activateTable.table).getCell(i,1));
					actFm.activateTable.table.setCell(i, 2, (String) ((Table)actFm.activateTable.table).getCell(i,2) + detail );
					msgs.setElementAt((String)msgs.elementAt(i) + "\n" + detail, i);
					ij++;
			    	}
	        }
	    }
		    }
		    else {
			// Later lines: each row whose name equals screenN gets the new status and detail,
			// while its message keeps the whole history.
			for(int i = 0; i < name.size(); i++){
			    if(((String) name.elementAt(i)).equals(screenN)) {
	    			actFm.activateTable.table.setCell(i, 0,screenN);
				actFm.activateTable.table.setCell(i, 1,statusLookup(status));
	    			actFm.activateTable.table.setCell(i, 2,detail);
				msgs.setElementAt((String)msgs.elementAt(i) + "\n" + detail,i);

	     	     	}
	        }
             }
	     	}
	     	}// started '++'
	        else { // did not start w/ '++', fall back
	                    // Plain line after table lines: shown in row 0 and appended to row 0's
	                    // message.
	                    actFm.activateTable.table.setCell(0, 2, s);
	                    actFm.activateTable.table.setCell(0, 0, screenN);

	                    msgs.setElementAt((String)msgs.elementAt(0) + "\n" + s,0);
	    		}
	     }
	     if(dbug)
	     	for(int i = 0; i < name.size(); i++){
			System.out.println("ConfigListWindow:Setting msgs in Activate Table: " + i + ": " + (String)msgs.elementAt(i));
		     }
   }

   /**
    * Reads the active policy with active -Z and writes its details into rows 0 to max_key.
    * NestedVector splits the first output line into the policy field, the date and the "by" name;
    * with no output line the method returns and leaves the table as it is.
    */
   public static void set_Activate(int max_key) {
       Vector fields;
       int num = 0;
       String full_cfg = new String();
       String active_by = new String();
       String result;

       if(dbug){
	   	System.out.println("ConfigListWindow: In set_Activate()");
       }
	  try {
                String[] args_active = { "active" , "-Z" };
                InferiorCommand command_active = new RemoteCommand(args_active);

		   if ((result = command_active.output.readLine()) == null) {
		     return;
	   	   }

		   command_active.checkStatus();

                   fields = new NestedVector(result);
                   num = fields.size();
                   if ( num > 0)
                        active_cfg=(String)fields.elementAt(0);
                   if ( num > 1)
                        date_cfg=(String)fields.elementAt(1);
                   if ( num > 2 )
                        active_by=(String)fields.elementAt(2);

		screen = new String();
		screen = "";
		// The policy field is split on spaces: token 1 becomes screen, token 2 is skipped, token 3
		// replaces active_cfg; with fewer tokens active_cfg keeps the whole field. For 'hostA x
		// Initial.3' this gives screen 'hostA', full_cfg 'Initial.3' and, after the split on '.',
		// active_cfg 'Initial'.
		StringTokenizer si = new StringTokenizer(active_cfg == null ? "" : active_cfg," ");
		int num1 = si.countTokens();
		if(num1-- > 0)
			screen = si.nextToken();
		if(num1-- > 0)
			si.nextToken();
		if(num1-- > 0)
			active_cfg = si.nextToken();
		full_cfg = active_cfg;

		StringTokenizer si1 = new StringTokenizer(active_cfg == null ? "" : active_cfg,".");
		int num11 = si1.countTokens();
		if(num11-- > 0)
			active_cfg = si1.nextToken();
            }
	    catch (IOException ex) { System.err.println(ex); }

	    // Row 0 is written only once some row with a column 0 name is reached, so an empty policy
	    // list leaves it blank. A policy row is marked active only when the active screen is this
	    // applet's screen.
	    for(int i=0;i<=max_key;i++){
		if ((((Table)configs).getCell(i,0) != null)  && active_cfg != null){

		if(!active_cfg.equals("") &&  screen.equals(SunScreenApplet.screenName)) {
			if(((String)((Table)configs).getCell(i,0)).equals(active_cfg)){
				configs.setCell(i, 3, SunScreenApplet.getMessage("configlistwindow.by") + " " + active_by + " " +
            		SunScreenApplet.getMessage("configlistwindow.on") + " " +date_cfg);
				configs.setCell(i, 2, full_cfg + " " + SunScreenApplet.getMessage("configlistwindow.is_active") + " " + screen);
			}
		}
		configs.setCell(0, 0, SunScreenApplet.getMessage("configlistwindow.active"));
		configs.setCell(0, 3, SunScreenApplet.getMessage("configlistwindow.by") + " " + active_by + " " +
                                                                   SunScreenApplet.getMessage("configlistwindow.on") + " " + date_cfg);
		configs.setCell(0, 2, full_cfg + " " + SunScreenApplet.getMessage("configlistwindow.is_active") + " " + screen);
		}

       }
   }
    /*
     * RepaintTable
     * Reloads the policy list into the table, one policy per row starting at row 1,
     * then refreshes the active policy information.
     */

    public static void RepaintTable () {
		String result;
		// Starts at 1 because row 0 is reserved for the active policy; after the loop it is one
		// past the last policy row.
		int max_key=1;
		int i = 0;
        configs.clearCells();
		try {
       			String[] args = { "policy" , "-l" };
       			InferiorCommand command = new RemoteCommand(args);

			while ((result = command.output.readLine()) != null) {
                                configs.setCell(max_key, 0, result);
                                versionBtn = new Button("->");
                                configs.setComponent(max_key,1,versionBtn);
				versionBtn.addActionListener(parent);
				max_key++;
			}
			command.checkStatus();

		}
  	        catch ( IOException ex ) { System.err.println(ex);}

     	    // With ten rows or fewer the row count is kept, and arrow buttons left in rows past
     	    // the last policy, up to row 10, are removed: four policies give max_key 5 and clear
     	    // rows 5 to 10.
     	    if (max_key <= 10) {
                           i= max_key;
	                   while( i <= 10){
                			configs.setComponent(i,1,null);
                            i++;
                   }
                }
            else {
		// Longer lists grow the table to max_key rows.
		configs.setNumRows(max_key);
            }
            configs.setVisibleRows(10);
  	    cfgToLoad = new String();
	    cfgToLoad = "";
            // Keeps cfgToLoad in step with the selection after the reload.
            if(((Table)configs).getCell(selected_row,0) != null) {
		cfgToLoad = (String )((Table)configs).getCell(selected_row,0);
            }
		else {
 		cfgToLoad = (String)((Table)configs).getCell(selected_row,2);
		}
	    set_Activate(max_key);
     }


	/******** JCTable Listeners (Selection) ***********************************/

	public void selectBegin (JCSelectEvent e) {
		begin_row = e.getRow();
	}

    /**
     * Records the clicked cell; a second click in the same row within 500 ms opens the editor,
     * otherwise the whole row is highlighted and the buttons and cfgToLoad are updated.
     */
    public void selectEnd (JCSelectEvent e) {
    	//Double click
        int k = e.getColumn();
		selected_row = e.getRow();
        selected_column = k;
	if (System.currentTimeMillis() - last_select < 500 &&
	    last_selected_row == selected_row) {
	    //Ensure that double click is in th same row as the first...

	    doEdit(selected_row);
	    return;
	}

	last_select = System.currentTimeMillis();
	last_selected_row = selected_row;

                // Selection always spans columns 0 to 3 of the clicked row.
                JCCellRange highlight = new JCCellRange(selected_row, 0, selected_row, 3);
		JCVector selectedCells = new JCVector();
		selectedCells.addElement(highlight);
		configs.setSelectedCells(selectedCells);


		// Rows other than 0 that hold a policy name or version text enable every action; the Edit
		// label follows the clicked column.
		if (selected_row != 0 && ((((Table)configs).getCell(selected_row,0) != null) || (((Table)configs).getCell(selected_row,2) != null) ) ) {
			if(dbug)
			System.out.println("ConfigListWindow:SelectEnd enabling: for all polices ");
			if(selected_column == 0){
				btnEdit.setLabel(SunScreenApplet.getMessage("configlistwindow.edit_dot__dot__dot_"));
			}
			else if(selected_column == 2){
				btnEdit.setLabel(SunScreenApplet.getMessage("configlistwindow.editro"));
			}
			// Listeners are added when a button goes from disabled to enabled and removed on the
			// way back, keeping them in step with the enabled state.
			if(!btnDelete.isEnabled()) {
				if(dbug)
				System.out.println("ConfigListWindow:deleteBtnNotEnabled .. enabling");
				btnDelete.setEnabled(true);
				btnCopy.setEnabled(true);
				btnRename.setEnabled(true);
				btnDelete.addActionListener(parent);
				btnCopy.addActionListener(parent);
				btnRename.addActionListener(parent);
			}
			if(!btnActivate.isEnabled()){
				btnActivate.setEnabled(true);
				btnActivate.addActionListener(parent);
			}
			if(!btnEdit.isEnabled()) {
				btnEdit.setEnabled(true);
				btnEdit.addActionListener(parent);
			}
		}
		else {
		// Row 0 or an empty row: copy, rename, delete and activate are turned off; Edit is turned
		// off only for empty rows, so row 0 keeps whatever state Edit had.
		if(dbug)
			System.out.println("ConfigListWindow:SelectEnd disabling for Active-Config");
			btnEdit.setLabel(SunScreenApplet.getMessage("configlistwindow.editro"));
			if(btnDelete.isEnabled()){
				btnCopy.setEnabled(false);
				btnRename.setEnabled(false);
			    btnDelete.setEnabled(false);
			    btnDelete.removeActionListener(parent);
			    btnCopy.removeActionListener(parent);
				btnRename.removeActionListener(parent);
			}
			if(btnActivate.isEnabled()){
				btnActivate.setEnabled(false);
				btnActivate.removeActionListener(parent);
			}
			if(selected_row != 0) {
				btnEdit.setEnabled(false);
				btnEdit.removeActionListener(parent);
				if(selected_column == 0){
					btnEdit.setLabel(SunScreenApplet.getMessage("configlistwindow.edit_dot__dot__dot_"));
				}
				else if(selected_column == 2){
					btnEdit.setLabel(SunScreenApplet.getMessage("configlistwindow.editro"));
				}
			}
                    }
		cfgToLoad = new String();
		cfgToLoad = "";
                if(((Table)configs).getCell(selected_row,0) != null) {
			cfgToLoad = (String )((Table)configs).getCell(selected_row,0);
		}
		else {
      		cfgToLoad = (String)((Table)configs).getCell(selected_row,2);
		}
    	}


    /**************************************************************************
     ** ActionListener
     *************************************************************************/
    public void actionPerformed(ActionEvent evt) {
		// Routes a button press. Arrow buttons inside the policy table expand or collapse
		// versions, More buttons in the activation table show that row's messages, and the
		// remaining branches match the source against this window's own buttons and those of the
		// activation and error windows.
		Object t = evt.getSource();
		Component target = (Component) evt.getSource() ;
		System.out.println(t.toString());
		if(target == null) return;
		if(target instanceof Button) {
		    Button pushed = (Button) target;
		    // getPosition finds the cell holding the button; null means it is not in the policy
		    // table.
		    JCCellPosition test = configs.getPosition(pushed, null);
		    if(test != null) {
			if(test.column == 1) {
			    if(pushed.getLabel().equals("->")){
			    	// Remembered so the Delete handler and deleteVersions know which row is
			    	// expanded.
			    	policyExploded = test.row;
			    	addRow(test.row);
			    }
			    if(pushed.getLabel().equals("<-")) {
			    	deleteRow(test.row);
			    	policyExploded = -11;
			    }

			}
		    }
		    else if(actFm != null) {
			JCCellPosition jcc =actFm.activateTable.table.getPosition(pushed, null);

			if(jcc == null)
			    ;
			else if(jcc.column == 3 && pushed.getLabel().equals(SunScreenApplet.getMessage("configlistwindow.more"))) {
			    System.out.println("Row " + jcc.row);

			    String aMsg[] = { (String)(msgs.elementAt(jcc.row)) };
				String c[] = { SunScreenApplet.getMessage("ok") };
				GetTextDialog.popup(  pushed , SunScreenApplet.getMessage("configwindow.screen") + " "
			 		                + ((Table)actFm.activateTable.table).getCell(jcc.row,0),
 									 true, aMsg,c);

			}
		    }
		}
		if(actFm != null && target == actFm.btnHelp){

			setCursor(crWait);
			SearchPanel.helpHandling("Activate");
			setCursor(crDefault);


		}
		else if((actFm != null) && (target == actFm.btnOk)){
			// OK stops the animation and closes the activation frame.
			actFm.ab.stop();
			actFm.setVisible(false);
			actFm.dispose();
		}
		else if(target == ErrorInstall.getErrButt() && err != null){
			err.dispose();
		}
		else if(target == btnHaInit){
			setCursor(crWait);
			// HA setup opens its own window anchored at the button.
			Window haInit = new HAInit(btnHaInit);
			haInit.pack();
			haInit.show();
			setCursor(crDefault);


		}
		else if ( target == btnEdit ) {
			doEdit(selected_row);
		}
		else if (target == btnBackup) {
			setCursor(crWait);
			BackUp();
			setCursor(crDefault);
		}
		else if (target == btnRestore) {
			setCursor(crWait);
			Restore();
			setCursor(crDefault);
		}
		else if ( target == btnCreate ) {
			// Asks for the new name in a dialog that is given this window; afterwards the action
			// buttons are enabled if the selected row holds a policy or version.
			setCursor(crWait);
	        if(dbug)
	        System.out.println("ConfigListWindow:actionPerformed(): Createbutton Pressed");
				String aMsg[] = { SunScreenApplet.getMessage("configlistwindow.please_enter_the_name_of_the_new_configuration_dot_") };
				String b[] = { SunScreenApplet.getMessage("configlistwindow.ok") ,
				SunScreenApplet.getMessage("configlistwindow.cancel")};
				GetTextDialog.popup(  btnCreate , SunScreenApplet.getMessage("configlistwindow.add_new_configuration"),
		 					true, aMsg, b, this);
                                if((((Table)configs).getCell(selected_row,0)== null) && (((Table)configs).getCell(selected_row,2) == null) ){
				}
                    else {
			if(!btnDelete.isEnabled()) {
			    btnEdit.setEnabled(true);
			    btnCopy.setEnabled(true);
				btnRename.setEnabled(true);
				btnDelete.setEnabled(true);
				btnDelete.addActionListener(parent);
				btnCopy.addActionListener(parent);
				btnEdit.addActionListener(parent);
				btnRename.addActionListener(parent);
			    }
			if(!btnActivate.isEnabled()){
				btnActivate.setEnabled(true);
				btnActivate.addActionListener(parent);
			}
		    }
		    setCursor(crDefault);
		}
        else if ( target == btnCopy ) {
		    setCursor(crWait);
			if(dbug)
			System.out.println("ConfigListWindow:actionPerformed():Copy Pressed");
			String aMsg[] = { SunScreenApplet.getMessage("configlistwindow.please_enter_the_name_of_the_new_configuration_dot_") };
			String b[] = { SunScreenApplet.getMessage("configlistwindow.ok") ,
						   SunScreenApplet.getMessage("configlistwindow.cancel")};
			GetTextDialog.popup(  btnCopy , SunScreenApplet.getMessage("configlistwindow.copy"),
						   	 true, aMsg, b, this);
			setCursor(crDefault);
        }
        else if ( target == btnDelete ) {
		setCursor(crWait);
			if(dbug)
			System.out.println("ConfigListWindow:actionPerformed():Delete Pressed");
			// The active policy and row 0 cannot be deleted; the user is told and the handler
			// returns.
			if(active_cfg != null && (active_cfg.equals(cfgToLoad) || selected_row == 0))
			{
				String aMsg[] = { SunScreenApplet.getMessage("configlistwindow.sorry_Active_conf_cant_be_deleted") };
				String b[] = { SunScreenApplet.getMessage("ok") };
			GetTextDialog.popup(  btnDelete , SunScreenApplet.getMessage("configlistwindow.active_delete"),
		 					true, aMsg, b);
				setCursor(crDefault);
			return;
			}
			// With versions expanded and a version cell selected, asks for a from/to version range
			// instead of confirming a single policy.
			if (policyExploded > 0 && selected_column == 2) {
					if ( selected_column == 2) {
					String aMsg[] = { SunScreenApplet.getMessage("configlistwindow.from_policy_version"), SunScreenApplet.getMessage("configlistwindow.to_policy_version")};
					String b[] = { SunScreenApplet.getMessage("configwindow.ok") , SunScreenApplet.getMessage("configwindow.cancel")};
					GetTextDialog.popup(  btnDelete , SunScreenApplet.getMessage("configlistwindow.delete_versions"),
		 					 true, aMsg, b, this);
					 }
			      }
			else {
				  String aMsg[] = { SunScreenApplet.getMessage("configlistwindow.do_you_really_want_to_delete_this_configuration_(") + cfgToLoad + ")? "};
				  String b[] = { SunScreenApplet.getMessage("yes") , SunScreenApplet.getMessage("configlistwindow.no")};
				  GetTextDialog.popup(  btnDelete , SunScreenApplet.getMessage("configlistwindow.delete_configuration"),
		 					 true, aMsg, b, this);

			}

			// If the selected row is empty, the action buttons are turned off again.
			if((((Table)configs).getCell(selected_row,0)== null) && (((Table)configs).getCell(selected_row,2) == null) ){
		       	if(btnDelete.isEnabled()) {
			    btnEdit.setEnabled(false);
			    btnCopy.setEnabled(false);
				btnRename.setEnabled(false);
				btnDelete.setEnabled(false);
				btnDelete.removeActionListener(parent);
				btnCopy.removeActionListener(parent);
				btnEdit.removeActionListener(parent);
				btnRename.removeActionListener(parent);
			    }

		    	if(btnActivate.isEnabled()){
			    btnActivate.setEnabled(false);
			    btnActivate.removeActionListener(parent);
			}

		    }
		setCursor(crDefault);
		}
		else if ( target == btnRename ) {
			setCursor(crWait);
			if(dbug)
			System.out.println("ConfigListWindow:actionPerformed():Rename Pressed");
			String aMsg[] = { SunScreenApplet.getMessage("configlistwindow.please_enter_the_name_of_the_configuration_dot_") };
			String b[] = { SunScreenApplet.getMessage("configlistwindow.ok") ,
						   SunScreenApplet.getMessage("configlistwindow.cancel")};
				GetTextDialog.popup(  btnRename , SunScreenApplet.getMessage("configlistwindow.rename"),
		 					true, aMsg, b, this);
			setCursor(crDefault);
		}
		else if ((target == btnHelp)) {
			setCursor(crWait);
				// Help page path depends on the applet locale.
				Help.setURL("../../htmldocs/" + SunScreenApplet.GetLocale() + "/policylistindex.html");
    	   		Help.invoke(this);
            setCursor(crDefault);
        }
		else if ( target == btnActivate ) {
			// Activate is disabled and its listener removed before the run starts; run, its error
			// path, or stopActivate restore both.
			resCfg = -1;
			setCursor(crWait);
	        btnActivate.removeActionListener(parent);
			btnActivate.setEnabled(false);
			Activate(cfgToLoad);
				if(dbug)
				System.out.println("ConfigListWindow:actionPerformed():Activate Pressed " +config);

			}
		else if (target == configs) {
			config="Initial";
		}
    }

	/**
	 * Opens the policy editor for a row. A warning is shown when the active policy belongs to
	 * another screen, but the edit still goes ahead. Row 0 first runs lib/clrtmppol and active -x
	 * .current and edits '.current'; other rows edit cfgToLoad. Afterwards it reads the editor's
	 * mode string and updates the applet's lite, objects and access settings.
	 */
	private void doEdit(int row) {
		setCursor(crWait);

		if(screen != null && !screen.equals("") && !screen.equals(SunScreenApplet.screenName)){
			String aMsg[] = { SunScreenApplet.getMessage("configlistwindow.ha_error1"),
				          SunScreenApplet.getMessage("configlistwindow.ha_error2"),
			                  SunScreenApplet.getMessage("configlistwindow.ha_error3") };
			String b[] = { SunScreenApplet.getMessage("accessencwindow.ok")};
			GetTextDialog.popup (  btnEdit,
					       	 SunScreenApplet.getMessage("configlistwindow.warning"),
					       	 true, aMsg, b);
			}
	        if(dbug)
		System.out.println("ConfigListWindow:actionPerformed(): btnEdit config ");
		try {
			EditorCommand editor_reader;
			if(dbug)
			System.out.println("before starting to edit " + cfgToLoad);
			if(row == 0){
			
			   	String[] args = { "lib/clrtmppol" };
            	InferiorCommand command = new RemoteCommand(args);
		   		command.checkStatus();
			   	String[] args1 = { "active", "-x", ".current" };
            	InferiorCommand command1 = new RemoteCommand(args1);
		   		command1.checkStatus();
				editor_reader = EditorCommand.startEditor(".current");
			}
			else {
		   		editor_reader = EditorCommand.startEditor(cfgToLoad);
			}
		   	editor_reader.checkStatus();
		   	editor_reader=new EditorCommand("mode");
		   	String mode = editor_reader.getLine();
		   	editor_reader.checkStatus();
		   	// Mode is read as three one-character flags: position 0 for setLite, 1 for the access
		   	// check, 2 for setObjectsContained. For example '101' sets lite 1 and objects 1 and
		   	// leaves the access level as it was.
		   	String lt = mode.substring(0,1);
		   	String adm = mode.substring(1,2);
		   	String obj = mode.substring(2,3);

		   SunScreenApplet.setLite(Integer.parseInt(lt));
		   SunScreenApplet.setObjectsContained(Integer.parseInt(obj));
		   if(dbug){

				System.out.println("Got from editor mode " + lt + adm + obj);
			}
		   // A '1' in position 1 sets access level 3.
		   if(adm.equals("1"))
		   SunScreenApplet.SetAccessLevel(3);

				PolicyApplet.enableButtons(cfgToLoad);
			if(dbug){
			System.out.println("Started editor for policy " + cfgToLoad + "\n");
			}
	             }

	        catch (IOException e) {
 	           // An IOException while starting the editor or reading its mode shows an error popup
 	           // and returns before editorInstance is set.
 	           System.out.println(SunScreenApplet.getMessage("configlistwindow.policyapplet:servercommand_caughtioexception_new_line_"));
		     if(dbug){
		       System.out.println("Failed editor for policy " + cfgToLoad + "\n");
		     }

			GetTextDialog.popup ( ( Component ) btnEdit,
 		    SunScreenApplet.getMessage("configlistwindow.editor_error"),
 					      true,
				     	 SunScreenApplet.getMessage("configlistwindow.editor_start_unsuccessful"),
			        	 SunScreenApplet.getMessage("configlistwindow.ok"));

				setCursor(crDefault);
		    return;
		}

                // Marks that an editor was started; reached only on success.
                SunScreenApplet.editorInstance = 1;
		setCursor(crDefault);
	}

    /**
     * Deletes versions from to to, inclusive, of the selected policy with one policy -d per
     * number, then collapses and re-expands the expanded row so its list reloads. Both bounds are
     * read as plain numbers when from has no dot or starts with one, otherwise as the part after
     * the first dot. With 'Initial.7' selected, from '3' and to '5' delete Initial.3, Initial.4
     * and Initial.5; from above to deletes nothing.
     */
    public void deleteVersions(String from, String to) {
            	try {
			int i;
			int j = 0;
			if(from.indexOf(".") <= 0){
	   			i = 1;
				i = Integer.parseInt(from);
				j = Integer.parseInt(to);
			}
			else {
	   			i = 0;
				i = Integer.parseInt(from.substring(from.indexOf(".") + 1));
				j = Integer.parseInt(to.substring(to.indexOf(".") + 1));
			}
			// The name prefix up to and including the first dot comes from the selected cell.
			String s = (String)((Table)configs).getCell(selected_row,selected_column);
			String[] args = { "policy" , "-d" , null };

			String n = "";
			while(i <= j){
				n = s.substring(0, s.indexOf(".")+1) + i;
				args[2] = n;
				new RemoteCommand(args);
				i++;
			}
	    	}
 		 catch (IOException ex) {
			String q[] = { SunScreenApplet.getMessage("configlistwindow.error_while_deleting") + ex };
			String b[] = { SunScreenApplet.getMessage("configlistwindow.ok") };
			GetTextDialog.popup ( ( Component ) btnCreate,
	 		SunScreenApplet.getMessage("configlistwindow.error_deleting"),
 					true, q,b, this);
			}
			// Runs after an error too, so the table shows which versions remain.
			deleteRow(policyExploded);
			addRow(policyExploded);
	}

    /**
     * Shows message in a modal popup with a single OK button, titled title and anchored at
     * initialComponent.
     */
    static public void BriefDialog(String title, String message, int timeoutMillis, Component initialComponent){
	String b[] = { SunScreenApplet.getMessage("configlistwindow.ok") };
	String q[] = { message };
	GetTextDialog.popup ( initialComponent, title, true, q, b, null);
    }

    /**
     * Walks up the parent chain and returns the first Frame, or null if there is none; f trails o
     * by one step, so the panel itself is tested first. Used as the owner of the file dialogs.
     */
    public java.awt.Frame getFrame(){

        	Component o = this;
		Container f = this;
		while(f != null && !(f instanceof Frame)) {
			f = (Container) o;
			o = o.getParent();
		}
		return (Frame) f;
	}

	/**
	 * Chunk size for copying a command's binary output to a file.
	 */
	private final static int BDUMPBUFSIZE =512;


    /**
     * Runs cmd and copies its output to file o in chunks of up to 512 bytes until read returns 0
     * or -1, then waits for the command's status and returns the bytes written; chunks of 512, 512
     * and 276 give 1300.
     */
    private static int saveBinaryFile(File o, String cmd[], String arg2)
	    throws IOException {
		int bytesread,len = 0;
        	byte[] buf = new byte[BDUMPBUFSIZE];
		InferiorCommand command = new RemoteCommand(cmd, (byte)-1, (byte)0);
		DataOutputStream str = new DataOutputStream(new FileOutputStream(o));
    		while ((bytesread = (command.output).read(buf,0,BDUMPBUFSIZE))>0){
		   str.write(buf,0,bytesread);
		   len = len + bytesread;
    		}
    		str.close();
    		command.checkStatus();
		return len;
    }

        /**
         * Asks for a local file to save to, streams the output of backup -v into it and reports
         * the byte count. A cancelled dialog does nothing; IO errors and a browser refusing file
         * access are shown in a popup, and the finally block resets the cursor in every case.
         */
        public void BackUp() {
	    try {

	        FileDialog fd = new FileDialog(getFrame(),SunScreenApplet.getMessage("configlistwindow.choose_a_filename_for_saving_the_backup_data"),FileDialog.SAVE);
		fd.show();
	    	String remotefile = fd.getFile();
	    	if(remotefile != null) {
		    	setCursor(crWait);
			String cmd[]={"backup","-v"};
		    	int len = saveBinaryFile(new File(fd.getDirectory(), remotefile),
				  cmd, remotefile);
			BriefDialog ( SunScreenApplet.getMessage("configlistwindow.done"),
		  	remotefile + SunScreenApplet.getMessage("configlistwindow.saved_(")+len+SunScreenApplet.getMessage("configlistwindow.bytes)"), 5000, this.btnBackup);
	    	}
    	    }
    	    catch (IOException ex) {
            	System.err.println(ex);
            	BriefDialog ( SunScreenApplet.getMessage("configlistwindow.io_exception"),
				       	ex.toString(), 5000, this.btnBackup);
    	    }
	    catch(SecurityException sex) {
	    	System.err.println(sex);
	    	BriefDialog ( SunScreenApplet.getMessage("configlistwindow.security_exception"),
		    	SunScreenApplet.getMessage("configlistwindow.sorry,_your_browser_does_not_allow_saving_files_dot__new_line_")+sex.toString(),
		    	5000, this.btnBackup);
	    }
	    finally {
		setCursor(crDefault);
	    }
    }

	/**
	 * Reads the whole file into one buffer sized by available(), writes it to the command's input
	 * and closes that input so the command sees the end, then waits for its status. Returns the
	 * number of bytes sent.
	 */
	private static int sendBinaryFile(File i, String cmd[], String arg2)
	    throws IOException {

		int len = 0;
		InferiorCommand command = new RemoteCommand(cmd, (byte)0, (byte)(-1));
		DataInputStream str = new DataInputStream(new FileInputStream(i));
		len = str.available();
		String s = Integer.toString(len);
		byte[] buf = new byte[len];
		str.readFully(buf);
		str.close();
		((OutputStream)command.input).write(buf);
		command.input.close();
		command.checkStatus();
		return len;
    }

    /**
     * Sends a chosen local backup file to the restore command, reports the byte count and then
     * reloads the policy list; after an IO or security error the list is reloaded as well.
     */
    private void Restore() {
	try {

	    FileDialog fd = new FileDialog(getFrame(),SunScreenApplet.getMessage("configlistwindow.select_backup_file_to_be_restored"),FileDialog.LOAD);
		fd.show();
	    	String localfile = fd.getFile();
	    	if(localfile != null) {
		    	setCursor(crWait);
		    	int len = sendBinaryFile(new File(fd.getDirectory(), localfile),
								     new String[]{"restore"}, localfile);
		    	GetTextDialog.popup (  btnRestore,
					       	 SunScreenApplet.getMessage("configlistwindow.restore_complete"),
					       	 true,
					       	 SunScreenApplet.getMessage("configlistwindow.done") + localfile +
								     SunScreenApplet.getMessage("configlistwindow.sent_(") +
						     		len + SunScreenApplet.getMessage("configlistwindow.bytes)_dot_"));

		    	setCursor(crDefault);
	    	}
	    	else {
	    		// no file chosen: the policy list is left as it is
	    		return;
	    	}
        }
        catch (IOException ex) {
        	System.err.println(ex);
			BriefDialog ( SunScreenApplet.getMessage("configlistwindow.io_exception"),
			ex.toString(), 5000, this.btnRestore);
		}
		catch(SecurityException e) {
			System.err.println(e);
		    BriefDialog ( SunScreenApplet.getMessage("configlistwindow.security_exception"),
			    SunScreenApplet.getMessage("configlistwindow.sorry,_your_browser_does_not_allow_reading_files_dot__new_line_")+e.toString(),
			5000, this.btnRestore);
		}
		finally {
	    	setCursor(crDefault);
		}
		RepaintTable();

	}

}
