/*
 * Displays the firewall's administrative access rules in two editable tables, one for local GUI
 * administration and one for remote administration, each with its own row of Add, Edit, Move,
 * Delete and Help buttons. RepaintTable fills both tables by running the "list AccessLocal" and
 * "list AccessRemote" editor commands and reading the parsed fields from ParseAccess. Edits,
 * deletes and moves are sent back as editor command strings through EditorCommand, and the tables
 * are then reloaded. State is shared through static fields: both tables, the selected row written
 * by selectEnd and read by the button handlers, the rule counts used to number new rules, the
 * debug flag and the auto-save setting. Before dispatching a button click, mouseClicked blocks on
 * btnEdit_rg's monitor for as long as GetData reports its background thread is running.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.ImageCanvas;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.parser.ParseAccess;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.Socket;
import java.util.Vector;

import jclass.bwt.JCComboBox;
import jclass.bwt.JCItemEvent;
import jclass.table.JCCellPosition;
import jclass.table.JCCellRange;
import jclass.table.JCSelectEvent;
import jclass.table.JCSelectListener;
import jclass.util.JCVector;

import sunw.admin.avm.help.Help;

import symantec.itools.awt.BorderPanel;

public class AccessRules extends Panel implements JCSelectListener, MouseListener
{
    
    /**
     * Parse result that the remote Edit handler reads SKIP fields from, indexed by the selected
     * table row; RepaintTable fills a local ParseAccess of its own rather than this field.
     */
    public  static ParseAccess pr;     
    /**
     * Zero-based row last chosen in either table; selectEnd sets it for both tables alike, so the
     * Edit, Delete and Move handlers of each table read the same value.
     */
    public static int selected_row;
    /**
     * Configuration name handed to the AccessNew and AccessEncWindow dialogs opened from this
     * panel.
     */
    public static String configName;
    
    
    private Font labelFont = new Font ("Dialog", Font.BOLD, 12);
    /**
     * Static so that static methods such as RepaintTable, edit_rg and delete can reach the tables
     * without an instance; the constructor replaces both on every construction.
     */
    public static dragdropTable Table_rg = null;
    public static dragdropTable Table_lg = null;
    private Button btnDelete_rg;
    private Button btnDelete_lg;
    public static  Button btnEdit_rg;
    public static Button btnEdit_lg;
    public static Button btnUpdate;
    public static Button btnReset;
    private Button btnHelp_rg;
    private Button btnHelp_lg;
    
    static CheckboxGroup g, g_ns, g_cd;
    static Checkbox Routing_yes, Routing_no, CD_yes,CD_No,
    NS_DNS,NS_NIS,NS_Both,NS_None;

    
    // _rg means remote gui
    // _lg means local gui
    public static Button btnCreate_rg;
    public static Button btnCreate_lg;
    public static Button btnMove_rg;
    public static Button btnMove_lg;
    public static Socket	t;           
    public static PrintStream out;
    public static DataInputStream is;
    private String        strin = new String();
    private Applet applet;
    private String        strout = new String();
    
    /**
     * The length of this array sets the remote table's column count, and its order matches the
     * cells written by RepaintTable: index, screen, address, user, encryption, tunnel, access
     * level, description.
     */
    private final String columnNames_rg[] = 
    {SunScreenApplet.getMessage("accessrules.ruleindex"),
    SunScreenApplet.getMessage("accessrules.screen"),
    SunScreenApplet.getMessage("accessrules.address"),
    SunScreenApplet.getMessage("accessrules.user"),
    SunScreenApplet.getMessage("accessrules.encryption"), 
    SunScreenApplet.getMessage("accessrules.tunnel"),
    SunScreenApplet.getMessage("accessrules.access_level"),
    SunScreenApplet.getMessage("accessrules.description")};
    
    /**
     * Sets the local table's five columns, filled by RepaintTable as index, screen, user, access
     * level, description.
     */
    private final String columnNames_lg[] = 
    {SunScreenApplet.getMessage("accessrules.ruleindex"),
    SunScreenApplet.getMessage("accessrules.screen"),
    SunScreenApplet.getMessage("accessrules.user"),
    SunScreenApplet.getMessage("accessrules.access_level"),
    SunScreenApplet.getMessage("accessrules.description")};
    
    
    
    
    /**
     * Rule counts from the last RepaintTable; the Create handlers number a new rule as count plus
     * one.
     */
    public static  int nrulesl=0;
    public static  int nrulesr=0;
    /**
     * Debug level from the constructor; a value of 1 turns on most trace output, and the mouse
     * handlers trace on any nonzero value.
     */
    public static  int dbug = 0;
    public static  int debug;
    /**
     * When exactly "ON", edit_rg and edit_lg commit through ActionApplet after sending their
     * commands; it must be set before either is called, because equals is invoked on it directly.
     */
    public static String auto_save;
    /**
     * Outer column that holds both tables, their labels and button rows; handlers set the wait
     * cursor on it while dialogs are built.
     */
    private Panel	Panel_m;
    private Panel bannerArea;
    private ImageCanvas bannerCanvas;
    /**
     * Shared cursors: wait while a dialog is being opened, hand over the tables, default
     * afterwards.
     */
    private static Cursor crWait = new Cursor(Cursor.WAIT_CURSOR);
    private static Cursor crHand = new Cursor(Cursor.HAND_CURSOR);
    private static Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);
    private static final String sccsid = "@(#)AccessRules.java\t3.37 00/02/11 Example Systems, Inc.";
    
    
    /**
     * Builds and styles both tables, lays out the local section above the remote one, wires the
     * selection and mouse listeners and then disables the rule-changing buttons for access levels
     * 2 and 3.
     */
    public AccessRules(int dbg) 
    {   
        super();
        
        
        
        // Stored in the static field, so every AccessRules instance and the static methods share
        // the last debug level passed in.
        dbug = dbg;
        //Display the table.
        Table_rg = new dragdropTable (this,dbug);
        Table_lg = new dragdropTable (this,dbug);
        
        // Column counts come from the label arrays, so adding a label also adds a column.
        Table_rg.setNumColumns(columnNames_rg.length);
        Table_lg.setNumColumns(columnNames_lg.length);
        // Both tables start with two rows and show two at a time; RepaintTable only ever grows the
        // row count past two.
        Table_rg.setNumRows(2);
        Table_lg.setNumRows(2);
        
        Table_rg.setVisibleColumns(columnNames_rg.length);
        Table_lg.setVisibleColumns(columnNames_lg.length);
        
        Table_rg.setVisibleRows(2);
        Table_lg.setVisibleRows(2);
        Table_rg.setPixelHeight(0, 33001);
        Table_lg.setPixelHeight(0, 33001);
        Table_rg.setEditable(-997, -997, false);
        Table_lg.setEditable(-997, -997, false);
        Table_rg.setAllowCellResize(2);
        Table_lg.setAllowCellResize(2);
        Table_rg.setPixelHeight(-998, 30);
        Table_lg.setPixelHeight(-998, 30);
        Table_lg.setPixelWidth(0,70);
        Table_lg.setPixelWidth(1,60);
        Table_lg.setPixelWidth(2,80);
        Table_lg.setPixelWidth(3,90);
        Table_lg.setPixelWidth(4,80);
        
        Table_rg.setPixelWidth(0,70);
        Table_rg.setPixelWidth(1,60);
        Table_rg.setPixelWidth(2,80);
        Table_rg.setPixelWidth(3,80);
        Table_rg.setPixelWidth(7,90);
        Table_rg.setPixelWidth(6,90);
        Table_rg.setPixelWidth(5,80);
        Table_rg.setPixelWidth(4,100);
        
        
        Table_rg.setColumnLabels(columnNames_rg);
        Table_lg.setColumnLabels(columnNames_lg);
        
        
        Table_rg.setFrameBorderType(2);
        Table_lg.setFrameBorderType(2);
        Table_rg.setFrameShadowThickness(2);
        Table_lg.setFrameShadowThickness(2);
        
        
        Table_lg.setAlignment(-998,-998,3);
        Table_rg.setAlignment(-998,-998,3);
        Table_lg.setAlignment(-998,0,5);
        Table_rg.setAlignment(-998,0,5);
        Table_rg.setFont(-998,-998, new Font("Serif",Font.PLAIN,11));
        Table_lg.setFont(-998,-998, new Font("Serif",Font.PLAIN,11));
        Table_rg.setFont(-1,-998, new Font("Serif",Font.PLAIN,15));
        Table_lg.setFont(-1,-998, new Font("Serif",Font.PLAIN,15));
        // This colour, with white text, is applied to the column-label row and to the index column
        // of both tables.
        Color c = new Color(59,57,140);
        Table_rg.setBackground(-1,-998, c);
        Table_lg.setBackground(-1,-998, c);
        Table_rg.setForeground(-1,-998, Color.white);
        Table_lg.setForeground(-1,-998, Color.white);
        Table_rg.setBackground(-998,0, c);
        Table_rg.setForeground(-998,0, Color.white);
        Table_lg.setBackground(-998,0, c);
        Table_lg.setForeground(-998,0, Color.white);
        
        Table_rg.setBackground(Color.lightGray);
        Table_lg.setBackground(Color.lightGray);
        Table_rg.setBorderType(-997,-997,2);
        Table_rg.setBorderSides(-998,-998,15);
        Table_rg.setSelectedBackground(Color.white);
        Table_lg.setSelectedBackground(Color.white);
        Table_rg.setSelectedForeground(Color.black);
        Table_lg.setSelectedForeground(Color.black);
        Table_rg.setSelectionPolicy(2);
        Table_lg.setSelectionPolicy(2);
        
        // Selection events from either table arrive in selectBegin and selectEnd on this panel.
        Table_rg.addSelectListener(this);
        Table_lg.addSelectListener(this);
        
        
        
        
        Panel updatePanel = new Panel();
        updatePanel.setLayout(new ButtonLayout());
        updatePanel.add(btnUpdate = new Button(SunScreenApplet.getMessage("accessrules.apply")));
        
        
        
        
        Panel rgButtonPanel= new Panel();
        rgButtonPanel.setLayout(new ButtonLayout());
        // Buttons are added left to right in the order Add, Edit, Move, Delete, Help; the local
        // row below uses the same order.
        rgButtonPanel.add(btnCreate_rg = new Button(SunScreenApplet.getMessage("accessrules.add_new_dot__dot__dot_")));
        rgButtonPanel.add(btnEdit_rg = new Button(SunScreenApplet.getMessage("accessrules.edit")));
           
                rgButtonPanel.add(btnMove_rg = new Button(SunScreenApplet.getMessage("accessrules.move")));
        
        rgButtonPanel.add(btnDelete_rg = new Button(SunScreenApplet.getMessage("accessrules.delete")));
        rgButtonPanel.add(btnHelp_rg = new Button(SunScreenApplet.getMessage("accessrules.help")));
        Panel lgButtonPanel= new Panel();
        
        
        lgButtonPanel.setLayout(new ButtonLayout());
        lgButtonPanel.add(btnCreate_lg = new Button(SunScreenApplet.getMessage("accessrules.add_new_dot__dot__dot_")));
        lgButtonPanel.add(btnEdit_lg = new Button(SunScreenApplet.getMessage("accessrules.edit")));
        
        lgButtonPanel.add(btnMove_lg = new Button(SunScreenApplet.getMessage("accessrules.move")));
             
             
        lgButtonPanel.add(btnDelete_lg = new Button(SunScreenApplet.getMessage("accessrules.delete")));
        lgButtonPanel.add(btnHelp_lg = new Button(SunScreenApplet.getMessage("accessrules.help")));
        
        
        
        
        
        BorderPanel localPanel  = new BorderPanel();
        g = new CheckboxGroup();
        Label rglabel = new Label
        (SunScreenApplet.getMessage("accessrules.access_rules_for_remote_administration"));
        Label lglabel = new Label
        (SunScreenApplet.getMessage("accessrules.access_rules_for_local_administration_through_the_gui"));
        rglabel.setFont(labelFont);
        lglabel.setFont(labelFont);
        Panel_m = new Panel();
        // Items are stacked top to bottom in the order they are added: local label, local table,
        // local buttons, then the same three for remote.
        Panel_m.setLayout(new com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 0, 0));
        
        lgButtonPanel.setFont(labelFont);
        rgButtonPanel.setFont(labelFont); 
        Panel_m.add(lglabel);
        Panel_m.add(Table_lg);
        Panel_m.add(lgButtonPanel);
        Panel_m.add(rglabel);
        Panel_m.add(Table_rg);
        Panel_m.add(rgButtonPanel);
        
        
        
        
        
        
        setLayout(new com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 0, 0));
        this.add(Panel_m);
        setBackground(Color.lightGray);
        // One listener handles every button and both tables; mouseClicked tells them apart by
        // event source and mouseEntered sets the status text.
        btnMove_rg.addMouseListener(this);
        btnMove_lg.addMouseListener(this);
        btnCreate_rg.addMouseListener(this);
        btnEdit_rg.addMouseListener(this);
        btnDelete_rg.addMouseListener(this);
        btnHelp_rg.addMouseListener(this);
        
        
        
        btnCreate_lg.addMouseListener(this);
        btnEdit_lg.addMouseListener(this);
        btnDelete_lg.addMouseListener(this);
        btnHelp_lg.addMouseListener(this);
        
        
        Table_lg.addMouseListener(this);
        Table_rg.addMouseListener(this);
        
        // restricted access levels get no rule editing buttons
        if ((SunScreenApplet.GetAccessLevel() == 3)
        ||(SunScreenApplet.GetAccessLevel() == 2))
        {
            // Removing the listener, as well as disabling, keeps mouseClicked from acting on these
            // buttons; the Help buttons and both tables keep their listeners, so help and
            // selection still work.
            btnCreate_lg.disable();
            btnCreate_lg.removeMouseListener(this);
            btnEdit_lg.disable();
            btnEdit_lg.removeMouseListener(this);
            btnMove_lg.disable();
            btnMove_lg.removeMouseListener(this);
            
            btnDelete_lg.disable();
            btnDelete_lg.removeMouseListener(this);
            btnCreate_rg.disable();
            btnCreate_rg.removeMouseListener(this);
            btnEdit_rg.disable();
            btnEdit_rg.removeMouseListener(this);
             btnMove_rg.disable();
            btnMove_rg.removeMouseListener(this);
            
            btnDelete_rg.disable();
            btnDelete_rg.removeMouseListener(this);
            
        }
        
        
        
        
    }
    
    
    
    
    
    /**
     * Sends a move command for one rule and reloads both tables; bu_num is appended with no space,
     * so it completes the keyword, e.g. "Remote", "3" and "1" give "move AccessRemote 3 1".
     */
    public void moveRule(String bu_num, String db_rule, String insert_rule)
    {
        String command = "";
        
        command = "move Access" + bu_num +" "+ db_rule + " " + insert_rule;
        
        try {
            EditorCommand ec = new EditorCommand(command);
            // An IOException from the command is only printed; the tables are reloaded either way.
            ec.checkStatus();
        } catch(IOException e) {
            System.err.println(e);
        }
        
        
        RepaintTable();
        
    }
    
    
    /**
     * Climbs the container chain from this panel and returns the first Frame ancestor, or null
     * once the chain runs out with no Frame.
     */
    public Frame getFrame() {
        Component parent = this;
        
        do {
            // Advancing and testing happen in the same condition, so this panel itself is never
            // returned; a null parent fails instanceof and ends the loop.
            if (!((parent = parent.getParent()) instanceof Frame)) {
            } else {
                return (Frame)parent;
            }
        } while (parent != null);
        
        return null;
    }
    
    
    /**
     * Writes every row of the remote table back as an "add Access" command, then optionally
     * commits and reloads both tables from the server.
     */
    public static void edit_rg( )
    {
        String command = " ";
        // Pushes any edit still in progress into the cell before the cells are read below.
        Table_rg.commitEdit (false);
        if (dbug == 1)
            System.out.println ("AccessRules:edit_rg():NumRows"  + Table_rg.getNumRows());
        for (int i=0; i<Table_rg.getNumRows(); i++)
        {
            // Rows with no value in column 0 are skipped entirely and send no command.
            if (Table_rg.getCell(i,0)!= null)
            {
                
                
                if (Table_rg.getCell(i,1)!= null)
                {
                    if (dbug == 1)
                        System.out.println ("AccessRules:edit_rg():ROW "+i+
                        SunScreenApplet.getMessage("accessrules.with_user"));
                    
                    // Column 2 selects the command layout; for example a row
                    // "a","b","SKIP_VERSION_1","c","d","e","f",…,"x","y" becomes add Access "a"
                    // USER "b" SKIP_VERSION_1 ( "c" "d" e f ) x y.
                    if (Table_rg.getCell(i,2).equals("SKIP_VERSION_1")) {
                        command = "add Access \"" + Table_rg.getCell(i,0) +
                        "\" " + " USER \"" + Table_rg.getCell(i,1)+
                        "\" " + Table_rg.getCell(i,2) +" ( \"" + Table_rg.getCell(i,3)+
                        "\" \"" + Table_rg.getCell(i,4)+
                        "\" " + Table_rg.getCell(i,5) +
                        " " + Table_rg.getCell(i,6) +
                        " ) "+ Table_rg.getCell(i,8) + " "+Table_rg.getCell(i,9);}
                    
                    // The version 2 layout adds column 7 and a literal NONE before the closing
                    // parenthesis.
                    if (Table_rg.getCell(i,2).equals("SKIP_VERSION_2")) {
                        command = "add Access \"" + Table_rg.getCell(i,0)
                        + "\" " + " USER \"" + Table_rg.getCell(i,1)+
                        "\" " + Table_rg.getCell(i,2) + " ( \"" + Table_rg.getCell(i,3)+
                        "\" \"" + Table_rg.getCell(i,4) +
                        "\" " + Table_rg.getCell(i,5) +
                        " " + Table_rg.getCell(i,6) +
                        " " + Table_rg.getCell(i,7) +
                        " NONE ) "+ Table_rg.getCell(i,8) + " "+Table_rg.getCell(i,9);
                    }
                    
                }
                // Each command runs on its own, so a failure on one row is printed and the loop
                // goes on to the next row.
                try {
                    EditorCommand ec = new EditorCommand(command);
                    ec.checkStatus();
                } catch(IOException e) {
                    System.err.println(e);
                }
            }
        }
        // Commit happens once, after all rows have been sent.
        if (auto_save.equals("ON"))
        {
            ActionApplet aa = new ActionApplet("Initial");
            aa.CallCommit();
        }
        // Reloading replaces every cell with the server's view, so any table text not accepted by
        // the commands is discarded.
        RepaintTable();
        return;
    }
    
    /**
     * Local-table counterpart of edit_rg: each row with columns 0 and 1 set becomes add Access
     * USER "name" level, e.g. "admin" and "all" give add Access USER "admin" all.
     */
    public static void edit_lg( )
    {
        String command = " ";
        Table_lg.commitEdit (false);
        if (dbug == 1)
            System.out.println ("AccessRules:edit_lg():NumRows"  + Table_lg.getNumRows());
        for (int i=0; i<Table_lg.getNumRows(); i++)
        {
            // Only these two columns are used to build the command; the other columns of the row
            // are not sent.
            if (Table_lg.getCell(i,0)!= null && Table_lg.getCell(i,1)!= null)
            {
                command = "add Access USER \"" + Table_lg.getCell(i,0) +
                "\" " + Table_lg.getCell(i,1) ;
            }
            try {
                EditorCommand ec = new EditorCommand(command);
                ec.checkStatus();
            } catch(IOException e) {
                System.err.println(e);
            }
        }
        // As in edit_rg, commit happens once after the loop and before the reload.
        if (auto_save.equals("ON"))
        {
            ActionApplet aa = new ActionApplet("Initial");
            aa.CallCommit();
        }
        RepaintTable();
        return;
    }
    /**
     * Deletes one rule from the remote ("rg") or local ("lg") list; with repaint_flag set the
     * given index is ignored and the selected row is used instead, and the tables are reloaded
     * afterwards.
     */
    public static void delete(String str_table, boolean repaint_flag,int index){
        String command=null;
        int local_index=index;
        
        // Table rows count from zero while rule indexes count from one, so selected row 0 becomes
        // "del AccessRemote 1".
        if (repaint_flag)
            local_index = selected_row+1;
        
        // Any other table name leaves command null.
        if (str_table.equals("rg"))
            command = "del AccessRemote "+ local_index;
        else if (str_table.equals("lg"))
            command = "del AccessLocal "+ local_index;
        
        try {
            EditorCommand ec = new EditorCommand(command);
            ec.checkStatus();
        } catch(IOException e) {
            System.err.println(e);
        }
        // Callers passing false deliver their own index and refresh the tables themselves when
        // they choose.
        if (repaint_flag)
            RepaintTable();
        
    }
    
    
    /**
     * Returns at once on a deselection event; on a selection it takes the combo box that raised
     * the event.
     */
    public void itemStateChanged(JCItemEvent jci)
    {
        if (jci.getStateChange() == ItemEvent.DESELECTED)
            return;
        
        JCComboBox choice = (JCComboBox) jci.getSource();
        
        
        return;
    }
    
    
    
    /**
     * Climbs parents from this panel until one is a Frame and returns it.
     */
    protected Frame findFrame() {
        Component w = this;
        while (!(w instanceof Frame)) {
            w = w.getParent();
        }
        return (Frame)w;
    }
    
    
    /**
     * Reads the cell under the start of a selection; only the row is traced, and only when dbug is
     * 1.
     */
    public void selectBegin(JCSelectEvent s) {
        int row, col;
        
        row = s.getRow();
        col = s.getColumn();
        
        if (dbug == 1)
            System.out.println("begin table selection: "+row);
    }
    
    
    /**
     * Stores the selected row and highlights it in both tables: clicking the index column selects
     * the whole row, any other column selects that one cell.
     */
    public void selectEnd(JCSelectEvent s) {
        int row, col;
        JCCellRange rRange;
        JCCellRange rRange_lg;
        Vector rVector;
        Vector rVector_lg;
        
        row = s.getRow();
        col = s.getColumn();
       
        
        // The row is kept even when the click lands in the other table, since both tables share
        // this field.
        selected_row = row;

//paint the selected row
        if (col == 0)
        {
            // The range starts at column 1, so the index cell itself is left out of the highlight;
            // 9 is used as the last column for the remote table.
            rRange = new JCCellRange(row, 1, row, 9);
            rVector = new JCVector();
            rVector.addElement(rRange);
            Table_rg.setSelectedCells(rVector);
            
            // The same row is selected in the local table over its columns 1 to 4.
            rRange_lg = new JCCellRange(row, 1, row, 4);
            rVector_lg = new JCVector();
            rVector_lg.addElement(rRange_lg);
            Table_lg.setSelectedCells(rVector_lg);
            
            
        } else {
            // The single-cell range is applied to both tables, so the same position is highlighted
            // in each.
            rRange = new JCCellRange(row, col, row, col);
            rVector = new JCVector();
            rVector.addElement(rRange);
            Table_rg.setSelectedCells(rVector);
            Table_lg.setSelectedCells(rVector);
            
        }
        
        
        
        
        if(dbug==1)
            System.out.println (" AccessRules:selectEnd(): endtable selection: "+row);
    }
    
    // Reloads both tables from the local and remote access rule lists
    public static void RepaintTable()
    {
        int row;
        
        // Clears and refills both tables from the server, local first and then remote, each in its
        // own try block so a failed local listing still lets the remote listing run.
        if(Table_rg != null )
            Table_rg.clearCells();
        
        if(Table_lg != null)
            Table_lg.clearCells();
        
        // The editor command runs the listing; ParseAccess reads its output.
        String command = "list AccessLocal";
        try {
            EditorCommand ec = new EditorCommand(command);
            int rules_mask1 = 0;
            int rules_mask2 = 0;
            nrulesl=0;
            // Rules() parses the listing and ToStrings() converts the rules into the per-row
            // string arrays and returns how many there are.
            ParseAccess pr = new ParseAccess(ec);
            
            
            pr.Rules();
            if (dbug == 1)
            {System.out.println ("ConfigWindow: RepaintTable(): Calling ParseRules --- 2");}
            
            
            nrulesl=(int)pr.ToStrings();
            if (dbug == 1)
            {System.out.println ("ConfigWindow: RepaintTable(): Calling ParseRules -rule num = " + nrulesl);}
            
            
            
            
            row=0;
            
            
            for (row=0;row<nrulesl;row++)
            {
                
                // The index is padded with three spaces before and two after; the Edit handlers
                // trim it before parsing, e.g. "   3  " becomes 3.
                Table_lg.setCell(row,0,"   "+pr.rules_index_str[row]+"  ");
                
                
                // A rule with an empty screen field is shown as "*".
                if (!pr.rules_screen_str[row].equals(""))
                {
                    
                    Table_lg.setCell(row,1,pr.rules_screen_str[row]);
                }
                else
                {
                    Table_lg.setCell(row,1,"*");
                    
                    
                }
                
                
                Table_lg.setCell(row,2,pr.rules_user_str[row]);
                Table_lg.setCell(row,3,pr.rules_access_level_str[row]);
                Table_lg.setCell(row,4,pr.rules_comment_str[row]);
                
                
                
                
                
            }
            // The table keeps its two starting rows when there are fewer rules, so with zero or
            // one rule the extra rows stay empty after clearCells.
            if (row > 2)
                Table_lg.setNumRows(row);
            // Visible rows are reset to two after every reload, whatever the row count.
            Table_lg.setVisibleRows(2);
            // The command status is checked only after the cells have been filled, so a failing
            // status still leaves whatever rows were parsed on screen.
            ec.checkStatus();
            
        } catch(IOException e) {
            System.err.println(e);
        }
        
        
        // Remote listing, filled the same way into eight columns.
        command = "list AccessRemote";
        try {
            EditorCommand ec = new EditorCommand(command);
            int rules_mask1 = 0;
            int rules_mask2 = 0;
            nrulesr=0;
            ParseAccess pr = new ParseAccess(ec);
            
            
            pr.Rules();
            if (dbug == 1){ System.out.println ("ConfigWindow: RepaintTable(): Calling ParseRules --- 2");}
            
            
            
            // Rule count for the remote table, which the remote Create handler uses to number the
            // next rule.
            nrulesr=(int)pr.ToStrings();
            row=0;
            
            
            for (row=0;row<nrulesr;row++)
            {
                
                Table_rg.setCell(row,0,"   "+pr.rules_index_str[row]+"  ");
                
                
                
                
                
                if (!pr.rules_screen_str[row].equals(""))
                {
                    
                    Table_rg.setCell(row,1,pr.rules_screen_str[row]);
                }
                else
                {
                    Table_rg.setCell(row,1,"*");
                    
                    
                }
                
                
                
                Table_rg.setCell(row,2,pr.rules_address_str[row]);
                Table_rg.setCell(row,3,pr.rules_user_str[row]);
                // Only the first element of each rule's SKIP field array goes into the encryption
                // column; the other elements are read by the remote Edit handler.
                Table_rg.setCell(row,4,pr.rules_skip_str[row][0]);
                Table_rg.setCell(row,5,pr.rules_tunnel_str[row]);
                Table_rg.setCell(row,6,pr.rules_access_level_str[row]);
                Table_rg.setCell(row,7,pr.rules_comment_str[row]);
                
                
                
                
                
            }
            // As for the local table, only a count above two changes the row count.
            if (row > 2) {
                Table_rg.setNumRows(row);
            }
            Table_rg.setVisibleRows(2);
            ec.checkStatus();
        } catch(IOException e) {
            System.err.println(e);
        }
        
        
        
    }
    
    
    /**
     * Shows a hand cursor over the tables and, for each rule-changing button, a hint in the applet
     * status bar.
     */
    public void mouseEntered(MouseEvent event) {
        if (dbug != 0)
            System.out.println ("AccessRules:mouseEntered\n");

        // Looks up the applet on first entry only; the loop runs to the top of the container
        // chain, so the outermost Applet ancestor is the one kept.
        if (applet == null)
        {
            Component pComp = this.getParent();
            while (pComp != null)
            {
                if (pComp instanceof Applet)
                    applet = (Applet) pComp;
                pComp = pComp.getParent();
            }
        }
        
       
        // Each source is tested separately; every listened-to component matches at most one test.
        Object src = event.getSource();
        if (src == Table_lg) 
        {
            ((Container)Table_lg).setCursor(crHand);
        }
        if (src == Table_rg) 
        {
                ((Container)Table_rg).setCursor(crHand);

        }
        
        
        
        // Disabled buttons have no listener, so these hints appear only for usable buttons.
        if (src == btnCreate_lg)
        {
           applet.showStatus(SunScreenApplet.getMessage("accessrules.click_to_add_a_new_administrative_access_policy_for_local_administration_through_the_gui"));
        }
        
        if (src == btnCreate_rg)
        {
           applet.showStatus(SunScreenApplet.getMessage("accessrules.click_to_add_a_new_administrative_access_policy_for_remote_administration_through_the_gui_or_the_command_line"));
        }
        
        if (src == btnEdit_lg)
        {
          applet.showStatus(SunScreenApplet.getMessage("accessrules.click_to_edit_the_selected_administrative_access_policy_for_local_administration_through_the_gui"));
        }
         
        if (src == btnEdit_rg)
        {
           applet.showStatus(SunScreenApplet.getMessage("accessrules.click_to_edit_the_selected_administrative_access_policy_for_remote_administration"));
        }
        
        
        if (src == btnDelete_lg)
        {
            applet.showStatus(SunScreenApplet.getMessage("accessrules.click_to_delete_the_selected_administrative_access_policy_for_local_administration"));
        }
        
        if (src == btnDelete_rg)
        {
            applet.showStatus(SunScreenApplet.getMessage("accessrules.click_to_delete_the_selected_administrative_access_policy_for_remote_administration"));
        }
         
      
        if (src == btnMove_lg)
        {
             applet.showStatus(SunScreenApplet.getMessage("accessrules.click_to_move_or_re-order_the_selected_administrative_access_policy_for_local_administration"));
        }
        if (src == btnMove_rg)
        {
             applet.showStatus(SunScreenApplet.getMessage("accessrules.click_to_move_or_re-order_the_selected_administrative_access_policy_for_remote_administration"));
        }
    }
    public void mousePressed(MouseEvent e) {
        if (dbug != 0)
            System.out.println ("AccessRules:mousePressed \n");
    }
    
    public void mouseReleased(MouseEvent e) {
        if (dbug != 0)
            System.out.println ("AccessRules:mouseReleased\n");
    }
    
    /**
     * Clears the status text set in mouseEntered, once an applet has been found.
     */
    public void mouseExited(MouseEvent event) {
        if (dbug != 0)
            System.out.println ("AccessRules:mouseExited\n");
        if (applet != null)
        {
            applet.showStatus("");
        }
    }
    
    /**
     * Handles clicks on the buttons and tables: first the encryption-detail button that may sit in
     * a remote table cell, then a wait for background synchronization, then dispatch by source
     * button.
     */
    public void mouseClicked(MouseEvent event) {
        JCCellPosition position;
        Component buttonComp = (Component)event.getSource();
        
        if (buttonComp == null)
            return;
        
        // Table_rg.getPosition locates a button that sits inside a table cell; for a button
        // outside the table the position is null and this block does nothing.
        if (buttonComp instanceof Button)
        {
            Button b = (Button) buttonComp;
            // Column 4 is the remote encryption column, so only a button in that column opens the
            // encryption window.
            position = Table_rg.getPosition(b, null);
            
            if (null != position)
            {
                if (dbug == 1)
                    System.out.println("AccessRules:HandleEvent(): Button instance: get row "+position.row);
                if (position.column == 4) {
                    
                    Panel_m.setCursor(crWait);
                    
                    
                    
                    
                    // With a value in the cell the encryption window opens for that row; with an
                    // empty cell an information dialog is shown.
                    if (Table_rg.getCell(position.row, 4) != null)
                    {
                        AccessEncWindow prf_enc = new AccessEncWindow(configName,
                        (String)Table_rg.getCell(position.row, 4),
                        position.row, false, this);
                        prf_enc.pack();
                        prf_enc.show();
                        
                    }
                    else
                        GetTextDialog.popup(buttonComp,
                        SunScreenApplet.getMessage("accessrules.encryption_details"), true,
                        SunScreenApplet.getMessage("accessrules.sorry,_there_is_no_encryption_info_to_be_displayed_dot_")
                        );
                    Panel_m.setCursor(crDefault);
                    
                    
                }
            }
            
        }
        // The source is read again because the dispatch below also covers components that are not
        // buttons.
        Object src = event.getSource();
        
        // wait while the background data synchronization is still running
        Component parent_c = btnEdit_rg;
        // The Frame ancestor of btnEdit_rg becomes the owner of the progress dialog; its monitor
        // is also the one waited on below.
        synchronized(btnEdit_rg) {
            while((parent_c != null) && !(parent_c instanceof Frame)) {
                parent_c = parent_c.getParent();
            }

            String[] msgStrings = new String[1];
            msgStrings[0] = SunScreenApplet.getMessage("getdata.synchronizingdata");


            String[] buttons = new String[0];
            // Non-modal dialog with a single message and no buttons, so the user cannot close it.
            GetTextDialog gtd = new GetTextDialog((Frame)parent_c,
                    SunScreenApplet.getMessage("getdata.synchronizing"),
                    false, msgStrings,
                    buttons);
            try {
                // wait releases btnEdit_rg's monitor and returns after a notify on that same
                // object or an interrupt; the loop then checks the thread state again, so the
                // dialog stays up until GetData reports it has finished.
                while(GetData.threadRunning()) {
                    gtd.pack();
                    gtd.setVisible(true);
                    btnEdit_rg.wait();
                }
                gtd.dispose();
            } catch(InterruptedException ie) {
                gtd.dispose();
                ie.printStackTrace();
            }
        }
        
        // Opens an AccessNew dialog for a new remote rule; the return skips the remaining source
        // checks.
        if (src == btnCreate_rg)
        {
            
            Panel_m.setCursor(crWait);
            if(dbug == 1)
                System.out.println("AccessRules:HandleEvent(): Createbutton Pressed (_rg)");
            // Create and Edit on both tables are disabled and stop listening, so no second rule
            // dialog can be opened from here while this one is shown; nothing in this method
            // enables them again.
            btnCreate_rg.disable();
            btnCreate_rg.removeMouseListener(this);
            btnCreate_lg.disable();
            btnCreate_lg.removeMouseListener(this);
            btnEdit_rg.disable();
            btnEdit_rg.removeMouseListener(this);
            
            btnEdit_lg.disable();
            btnEdit_lg.removeMouseListener(this);
            
            
            // The new rule is numbered after the last listed one, e.g. four remote rules give
            // index 5; the other fields start empty and true marks a new rule.
            AccessNew rg_new = new AccessNew("rg",nrulesr + 1,"",
            SunScreenApplet.getMessage("accessrules.remote_gui_admin"),
            configName,"","","","","","","","","","","",true,this);
            
            
            rg_new.pack();
            rg_new.show();
            Panel_m.setCursor(crDefault);
           
            
            return;
        }
        
        
        // Local-table counterpart of the remote Create handler, numbered from nrulesl.
        if (src == btnCreate_lg)
        {
            
            
            Panel_m.setCursor(crWait);
            if(dbug == 1)
                System.out.println("AccessRules:HandleEvent():Createbutton Pressed (_lg)");
            
            btnCreate_rg.disable();
            btnCreate_rg.removeMouseListener(this);
            btnCreate_lg.disable();
            btnCreate_lg.removeMouseListener(this);
            btnEdit_rg.disable();
            btnEdit_rg.removeMouseListener(this);
            
            btnEdit_lg.disable();
            btnEdit_lg.removeMouseListener(this);
            
            
            // New local rule: index nrulesl + 1, empty fields and the true flag for creation.
            AccessNew lg_new = new AccessNew("lg",nrulesl + 1,"",
            SunScreenApplet.getMessage("accessrules.local_gui_admin"),
            configName,"","","","","","","","","","","",true,this);
            
            
            lg_new.pack();
            lg_new.show();
            Panel_m.setCursor(crDefault);
            return;
        }
        
        
        // Either Help button opens the same localized help page; no return follows, but none of
        // the later source checks match.
        if ( (src == btnHelp_rg) || (src == btnHelp_lg) )
        {
            Panel_m.setCursor(crWait);
            // The path is built from the locale, e.g. locale "en" gives
            // "../../htmldocs/en/adminaccessindex.html".
            Help.setURL(new StringBuffer("../../htmldocs/").append(SunScreenApplet.GetLocale()).append("/adminaccessindex.html").toString());
            Help.invoke(this);
            Panel_m.setCursor(crDefault);
            
        }
        
        
        
        
        // Opens AccessNew in edit mode for the selected remote rule, but only when its index cell
        // holds a value.
        if (src == btnEdit_rg)
        {
            String tmp =  (String)Table_rg.getCell(selected_row,0);
            if ( tmp != null)
            {
                // The trimmed display index becomes the rule number passed to the dialog; a cell
                // that is not a number would throw NumberFormatException.
                int rindex  =  Integer.parseInt(tmp.trim());
                Panel_m.setCursor(crWait);
                btnCreate_rg.disable();
                btnCreate_rg.removeMouseListener(this);
                btnCreate_lg.disable();
                btnCreate_lg.removeMouseListener(this);
                btnEdit_rg.disable();
                btnEdit_rg.removeMouseListener(this);
                
                btnEdit_lg.disable();
                btnEdit_lg.removeMouseListener(this);
                
                
                String screen = (String)Table_rg.getCell(selected_row,1);
                String tunnel = (String)Table_rg.getCell(selected_row,2);
                String address = (String)Table_rg.getCell(selected_row,3);
                String user = (String)Table_rg.getCell(selected_row,4);
                String enc1 = (String)Table_rg.getCell(selected_row,5);
                String access_level  = (String)Table_rg.getCell(selected_row,6);
                String desc  = (String)Table_rg.getCell(selected_row,7);
                
                  // The extra SKIP fields come from pr at the same row index, so pr's rule order
                  // must match the table's row order.
                  String skip1 = (String)pr.rules_skip_str[selected_row][1];
                  String tunnel1 = (String)pr.rules_skip_str[selected_row][2];
                  String mask1 = (String)pr.rules_skip_str[selected_row][3];
                  String skip2 = (String)pr.rules_skip_str[selected_row][4];
         	  AccessNew rg_new = new AccessNew("rg",rindex,screen,
                        SunScreenApplet.getMessage("accessrules.remote_gui_admin"),
                        configName, tunnel,address,user,skip1,"",tunnel1,mask1,
                        skip2,access_level,enc1,desc,false,this);
                
                rg_new.pack();
                rg_new.show();
                Panel_m.setCursor(crDefault);
                return;
            }
            return;
        }
        
         // Opens AccessNew in edit mode for the selected local rule, with only screen, user,
         // access level and description filled in.
         if (src == btnEdit_lg)
        {
            String tmp =  (String)Table_lg.getCell(selected_row,0);
            if (tmp != null)
            {
                  // Same trim and parse of the padded index as in the remote handler.
                  int rindex  =  Integer.parseInt(tmp.trim());
                Panel_m.setCursor(crWait);
                btnCreate_rg.disable();
                btnCreate_rg.removeMouseListener(this);
                btnCreate_lg.disable();
                btnCreate_lg.removeMouseListener(this);
                btnEdit_rg.disable();
                btnEdit_rg.removeMouseListener(this);
                
                btnEdit_lg.disable();
                btnEdit_lg.removeMouseListener(this);
                
                
                String screen = (String)Table_lg.getCell(selected_row,1);
                String user= (String)Table_lg.getCell(selected_row,2);
                String access_level = (String)Table_lg.getCell(selected_row,3);
                String desc = (String)Table_lg.getCell(selected_row,4);
                 
                 
                 
                 // The false flag marks an edit of an existing rule; fields that do not apply to
                 // local rules are passed as empty strings.
                 AccessNew lg_new= new AccessNew("lg",rindex,screen,
                 SunScreenApplet.getMessage("accessrules.local_gui_admin"),
                 configName, "",
                 user,"",
                 "","","",
                 "","",access_level,
                 "",desc,false,this);
                 
                 lg_new.pack();
                 lg_new.show();
                 
                 Panel_m.setCursor(crDefault);
                 
                 return;
            }
            return;
        }
        
        
        
        // Asks for confirmation before deleting the selected remote rule; nothing happens when the
        // selected row has no index.
        if (src == btnDelete_rg)
        {
            
            if(dbug == 1)
                System.out.println("AccessRules:HandleEvent(): Delete Pressed (_rg)");
            // The wait cursor is set only when a dialog will really be shown.
            if ((String)Table_rg.getCell(selected_row,0) != null)
            {   Panel_m.setCursor(crWait);
            String msgStrings[]= { SunScreenApplet.getMessage("accessrules.do_you_really_want_to_delete_this_access_entry?") };
            String buttons[] = {
                SunScreenApplet.getMessage("accessrules.yes"),
                SunScreenApplet.getMessage("accessrules.no")
            };
            
            // Modal Yes/No popup; no delete command is sent from this method.
            GetTextDialog.popup(btnDelete_rg,
            SunScreenApplet.getMessage("accessrules.delete_remote_access_rule"), true, msgStrings, buttons);
            Panel_m.setCursor(crDefault);
        }
        return;
        }
        
        
         if (src == btnDelete_lg)
        {
       
            if(dbug == 1)
                System.out.println("AccessRules:HandleEvent():Delete Pressed (_lg)");
             if ((String)Table_lg.getCell(selected_row,0) != null)
             {
                 Panel_m.setCursor(crWait);
                 String msgStrings[]= { SunScreenApplet.getMessage("accessrules.do_you_really_want_to_delete_this_access_entry?") };
                 String buttons[] = {
                     SunScreenApplet.getMessage("accessrules.yes"),
                     SunScreenApplet.getMessage("accessrules.no")
                 };
                 GetTextDialog.popup(btnDelete_lg,
                 SunScreenApplet.getMessage("accessrules.delete_local_gui_access_rule"), true, msgStrings, buttons);
                 
                 Panel_m.setCursor(crDefault);
             }
            return;
        }
        
         // Asks for the source and target rule indexes of a local move, provided a rule is
         // selected.
         if (src == btnMove_lg)
        {
       
             if (((String)Table_lg.getCell(selected_row,0)) != null)
             {
                                     
                 String msgStrings[]= { SunScreenApplet.getMessage("accessrules.from_rule_index"),
                 SunScreenApplet.getMessage("accessrules.to_rule_index") };    
                
                 String buttons[] = { SunScreenApplet.getMessage("accessrules.ok"),
                 SunScreenApplet.getMessage("accessrules.cancel")
                 }; 
              
                // This overload also passes the panel itself to the popup, along with the two
                // index prompts and OK/Cancel.
                GetTextDialog.popup(btnMove_lg, SunScreenApplet.getMessage("accessrules.move_rule_local"), true, msgStrings, buttons, this);
            
             }
          return;
        }
        
           // Remote counterpart of the local move prompt, with the same two prompts and buttons.
           if (src == btnMove_rg)
        {
       
             if (( (String)Table_rg.getCell(selected_row,0)) != null)
             {
                                            
                  String msgStrings[]= { SunScreenApplet.getMessage("accessrules.from_rule_index"),
                                             SunScreenApplet.getMessage("accessrules.to_rule_index") };
                
        
                  String buttons[] = {   SunScreenApplet.getMessage("accessrules.ok"),
                                                 SunScreenApplet.getMessage("accessrules.cancel") };
                
                  GetTextDialog.popup(btnMove_rg, SunScreenApplet.getMessage("accessrules.move_rule_remote"), true, msgStrings, buttons, this);
                             
              }
               return;
            }
            
          
        
        
        
        
    }
    
    
    
}
