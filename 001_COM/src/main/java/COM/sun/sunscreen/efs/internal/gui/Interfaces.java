/*
 * Shows the firewall's interface definitions in a six-column table and lets the user add, edit,
 * delete and save them. RepaintTable runs the "list Interface" editor command, parses its output
 * with ParseLines into the shared static idnames vector, and then spreads those tokens over the
 * table cells. save() sends one "add Interface" command per filled row, and delete() sends "del
 * Interface" for the row stored by selectEnd. Both then reload the table. The table, its panel,
 * the selected row and the Create and Edit buttons are static, so the static methods act on
 * whichever frame was constructed last.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.ImageCanvas;
import com.sun.sunscreen.efs.internal.parser.ParseLines;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import java.util.Vector;

import jclass.bwt.JCComboBox;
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

public class Interfaces extends SunScreenFrame 
    implements JCSelectListener, JCCreateComponentListener, JCDisplayComponentListener, ActionListener {

    /**
     * Row of the last finished table selection, set in selectEnd and read by the static delete().
     */
    public static int selected_row;
    public static String configName;
    private Font labelFont = new Font("Dialog", Font.BOLD, 12);
    public static JCTable NatTable;
    private Vector rules;
    static Vector services;
    static Vector addresses;
    static Vector actions;
    static Vector encryption;
    ComboBox addressList;
    public static ComboBox cb;
    public static ComboBox cbService;
    public Image img;
    public static java.awt.Button btnEdit;
    private java.awt.Button btnHelp;
    private java.awt.Button btnDelete;
    public static java.awt.Button btnCreate;
    /**
     * Column order matters: save, RepaintTable and the Edit handler all read and write cells by
     * these indices 0 to 5.
     */
    private static final String columnNames[]={
                                               SunScreenApplet.getMessage("interfaces.interface"),
                                               SunScreenApplet.getMessage("interfaces.interface_type"),
                                               SunScreenApplet.getMessage("interfaces.address_group"), 
                                               SunScreenApplet.getMessage("interfaces.logging"),
                                               SunScreenApplet.getMessage("interfaces.snmp_alerts"),
                                               SunScreenApplet.getMessage("interfaces.reject_action")
    };
    public static String localHostName;
    public static int dbug = SunScreenApplet.GetDebug();
    public static Image intInterface;
    public static Image intInterfaceType;
    public static Image intAddressGroup;
    public static Image intLogging;
    public static Image intSNMPAlerts;
    public static Image intRejectAction;
    private static Image banner;
    private static Image banner2;
    private Panel bannerArea;
    private Panel bannerArea2;
    private ImageCanvas bannerCanvas;
    private ImageCanvas bannerCanvas2;
    private static Panel NatPanel;
    /**
     * Shown on NatPanel while a dialog or the help page is being built, and restored afterwards.
     */
    static Cursor crWait = new Cursor(Cursor.WAIT_CURSOR);
    static Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);
    private static final String sccsid = "@(#)Interfaces.java	3.19 99/06/22 Acme Corp.";

    public Interfaces() {

        super( SunScreenApplet.getMessage("interfaces.configuration") ) ;
        super.setTitle( SunScreenApplet.getMessage("interfaces.interfaces") );
        Container c = new Panel();
        c.setLayout( new BorderLayout() );
        // Assigned on every construction, so a new frame replaces the table that the static
        // methods use.
        NatTable = new JCTable();
        NatTable.setAllowCellResize( 2 );
        NatTable.setEditable( -997, -997, false );
        NatTable.setNumColumns( columnNames.length  );
        // Only a starting size; RepaintTable below clears the cells and adds rows as it fills
        // them.
        NatTable.setNumRows( 2 );
        NatTable.setVisibleColumns( 6 );
        NatTable.setVisibleRows( 5 );
        NatTable.setPixelHeight(0,  33001);
        NatTable.setPixelHeight(-998,  30);
        // The six column widths add up to 650 pixels.
        NatTable.setPixelWidth( 0, 90);
        NatTable.setPixelWidth( 1, 120);
        NatTable.setPixelWidth( 2, 120);
        NatTable.setPixelWidth( 3, 80 );
        NatTable.setPixelWidth( 4, 120);
        NatTable.setPixelWidth( 5, 120);

        NatTable.setColumnLabels( columnNames );
        NatTable.setFrameBorderType(2);
        NatTable.setFrameShadowThickness(2);
        NatTable.setBackground(Color.lightGray);
        NatTable.setSelectedBackground(Color.white);
        NatTable.setSelectedForeground(Color.black);
        NatTable.setFont( -1, 
                          -998, 
                          new Font ("Serif", Font.PLAIN  , 15));
        Color HeaderColor = new Color(59, 57, 140);
        NatTable.setBackground( -1, -998, HeaderColor);
        NatTable.setForeground( -1, -998, Color.white);
        NatTable.setSelectionPolicy( 2 );
        // This frame gets the table's select events, so selectEnd can record the row and widen the
        // selection.
        NatTable.addSelectListener(this);
        NatTable.addCreateComponentListener(this);
        NatTable.addDisplayComponentListener(this);
        // create buttons at bottom of window: Create, Edit, Delete, Help
        Panel Buttons = new Panel();
        Buttons.setLayout( new com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout() );
        Buttons.add( btnCreate = new java.awt.Button( SunScreenApplet.getMessage("interfaces.add_new_dot__dot__dot_") ) );
        Buttons.add( btnEdit = new java.awt.Button( SunScreenApplet.getMessage("interfaces.edit")) );
        Buttons.add( btnDelete = new java.awt.Button( SunScreenApplet.getMessage("interfaces.delete")) );
        Buttons.add( btnHelp = new java.awt.Button( SunScreenApplet.getMessage("interfaces.help")) );
        Buttons.setFont( SunScreenApplet.buttonFont );
        btnCreate.addActionListener(this);
        btnEdit.addActionListener(this);
        btnDelete.addActionListener(this);
        btnHelp.addActionListener(this);

        NatPanel = new Panel();
        // Runs after NatTable exists, so the table is filled from the current configuration before
        // it is laid out.
        RepaintTable();
        NatPanel.setLayout( new BorderLayout() );
        NatPanel.add( "North", NatTable);
        NatPanel.add( "Center", Buttons);
        // add components to window
        Container cCenter = new Panel();
        bannerArea = new Panel();
        bannerArea2 = new Panel();
        c.add( "North", bannerArea);
        c.add( "Center", NatPanel );
        c.add( "South", bannerArea2 );
        cCenter.setLayout( new BorderLayout() );
        cCenter.add( "North", c );
        add( "Center", cCenter );
        resize( 900,1200 );
        setBackground(Color.lightGray);
    }

    public void save() {
        // Disconnect the cell editor, so that the contents of cell are copied to the table
        NatTable.commitEdit(false);
        String command;
        if (dbug == 1) System.out.println("Interfaces: save(): NumRows= "+NatTable.getNumRows());
        // Rows whose name cell is empty are skipped, such as the blank rows that RepaintTable
        // appends.
        for(int i=0;i<NatTable.getNumRows();i++) {
            if(((Table)NatTable).getCell(i,0) != null) {
                // A DISABLED interface is sent with only its name, type and address group.
                // Otherwise the logging, SNMP and reject columns are appended, giving the form add
                // Interface "N" T "G" L S R.
                if( ((Table)NatTable).getCell(i,1).equals("DISABLED")) {
                    command = "add Interface \"" + ((Table)NatTable).getCell(i,0) + "\" " + ((Table)NatTable).getCell( i, 1) + " \"" + ((Table)NatTable).getCell( i, 2) + "\" ";
                } else {
                    command = "add Interface \"" + ((Table)NatTable).getCell(i,0) + "\" " + ((Table)NatTable).getCell( i, 1) + " \"" + ((Table)NatTable).getCell( i, 2) + "\" " + ((Table)NatTable).getCell( i, 3) + " " + ((Table)NatTable).getCell( i, 4) + " " + ((Table)NatTable).getCell( i, 5);
                }
                if (dbug == 1) System.out.println("Interfaces: save(): sending command");
                // A failing command is reported on stderr and the loop carries on with the next
                // row.
                try {
                    EditorCommand ec = new EditorCommand(command);
                    ec.checkStatus();
                } catch( java.io.IOException exception ) {
                    System.err.println(SunScreenApplet.getMessage("interfaces.add_interface_error") + exception);
                }
            }
        }
        // Reloading shows what the editor actually holds after the adds, not what was typed.
        RepaintTable();
    }

    public static void delete() {
        // Relies on selectEnd having run; before any selection this is row 0.
        int rowIndex = selected_row;
        if(((Table)NatTable).getCell(rowIndex,0) != null) {
            try {
                // The name is quoted so it goes to the editor as one argument.
                EditorCommand ec = new EditorCommand("del Interface \"" + ((Table)NatTable).getCell(rowIndex,0) + "\"");
                ec.checkStatus();
                ec.close();
            } catch( java.io.IOException exception ) {
                System.err.println(SunScreenApplet.getMessage("interfaces.delete_interface_error") + exception);
            }
        }
        // The table is reloaded even when the row was empty and no command was sent.
        RepaintTable();
    }

    public void Create() {
        if (dbug == 1) System.out.println("Interfaces: Create(): Number of Rows = " +NatTable.getNumRows());
        // Inserts a blank row at the top, where the user types the new interface.
        NatTable.addRow( 0, null, null);
        // Selects columns 0 to 2 of the new top row, then focuses the table so typing goes there.
        JCCellRange range = new JCCellRange(0, 0, 0, 2 );
        Vector v = new JCVector();
        v.addElement(range);
        NatTable.setSelectedCells(v);
        NatTable.requestFocus();
    }

    public void createComponent(JCCreateComponentEvent ev) {}

    public void displayComponent(JCDisplayComponentEvent ev) {}


    public void itemStateChanged(jclass.bwt.JCItemEvent e) {
        if(e.getStateChange() == 2) return;
        JCComboBox cb = (JCComboBox) e.getSource();
    }

    public void selectBegin(JCSelectEvent ev) {
        int row = ev.getRow();
        ev.getColumn();
        if (dbug == 1) System.out.println("Interfaces: selectBegin(JCSelectEvent ev):begin table selection: row = " +row);
    }

    public void selectEnd(JCSelectEvent ev) {
        // Keeps the row for delete(); the column clicked is ignored.
        selected_row = ev.getRow();
        ev.getColumn();
        // Widens the selection to columns 0 to 5, so the whole interface row looks selected
        // whichever cell was clicked.
        JCCellRange range = new JCCellRange(selected_row, 0, selected_row, 5 );
        Vector v = new JCVector();
        v.addElement(range);
        NatTable.setSelectedCells(v);
        if (dbug == 1) System.out.println("Interfaces:selectEnd(JCSelectEvent ev): endtable selection: selected_row = " + selected_row);
    }

    public static void RepaintTable() {
        EditorCommand ec;
        int index = 0;
        int n_interfaces = 0;

        try {
            if(NatTable != null) {
                if (dbug == 1) System.out.println("Interfaces:RepaintTable(): Table not null ");
                // With no table yet, the cells are not cleared but the list command still runs.
                NatTable.clearCells();
            } else {
                System.out.println("Interfaces:RepaintTable(): Table null ");
            }
            ec = new EditorCommand("list Interface");
            n_interfaces = 0;
            // ParseLines adds to this shared static vector, also used by ListPanel, so it is
            // emptied first to avoid stale tokens.
            ParseLines.idnames.removeAllElements();
            new ParseLines(ec);
            if (dbug == 1) System.out.println("Interfaces: RepaintTable(): Calling Parser ParseLines --- 1");
            // On a listing error the method returns here, leaving the table cleared.
            ec.checkStatus();
        } catch( java.io.IOException exception ) {
            System.err.println(SunScreenApplet.getMessage("interfaces.error_listing_interfaces") + exception);
            return;
        }
        if (dbug == 1) System.out.println("Interfaces: RepaintTable(): Out of Calling Parser ParseNat. Begin table fill");

        int l = 0;
        StringTokenizer st;
        int strlen = 0;

        String params[] = new String[ ParseLines.idnames.size() ];
        if (dbug == 1) System.out.println("Interfaces: RepaintTable():size = " + ParseLines.idnames.size());
        ParseLines.idnames.copyInto( params );
        ((Table)NatTable).addRow( Integer.MAX_VALUE, null, null );
        // Tokens come in records: each token is one field in column l, "\n" ends an interface and
        // moves to the next row at column 0, and "EndOfOutput" ends the loop by jumping index to
        // the end.
        while (index < ParseLines.idnames.size())
        {
            if (dbug == 2) System.out.println("\nInterfaces: RepaintTable():params["+index+"] = "+params[index]+"\n");
            if (params[index].equals("EndOfOutput")) {
                index = ParseLines.idnames.size();
            } else if (params[index].equals("\n")) {
                n_interfaces++;
                l = 0;
                index++;
            } else {
                // Fields other than column 3 are split on double quotes and the first piece is
                // kept, so a quoted name loses its quotes. A token that yields no piece is stored
                // unchanged.
                if (l != 3) {
                    st = new StringTokenizer( params[ index ], "\"" );
                    if (dbug == 1) System.out.println("Interfaces: RepaintTable(): l != 3: st.countTokens= " + st.countTokens());
                    strlen = st.countTokens();
                    if ( strlen-- > 0)
                        NatTable.setCell( n_interfaces, l, st.nextToken());
                    else
                        NatTable.setCell( n_interfaces, l, params[ index ]);
                    l++;
                    index++;
                } else {
                    // The column-3 token holds three space-separated values for columns 3, 4 and
                    // 5. For "A B C" they get A, B and C. For "A", column 3 gets A and columns 4
                    // and 5 get the whole token "A", because strlen has run out.
                    st = new StringTokenizer( params[ index ], " " );
                    if (dbug == 1) System.out.println("Interfaces: RepaintTable(): l == 3: st.countTokens= " + st.countTokens());

                    strlen = st.countTokens();
                    if ( strlen-- > 0)
                        NatTable.setCell( n_interfaces, l, st.nextToken());
                    else
                        NatTable.setCell( n_interfaces, l, params[ index ]);
                    l++;
                    if ( strlen-- > 0)
                        NatTable.setCell( n_interfaces, l, st.nextToken());
                    else
                        NatTable.setCell( n_interfaces, l, params[ index ]);
                    l++;
                    if ( strlen-- > 0)
                        NatTable.setCell( n_interfaces, l, st.nextToken());
                    else
                        NatTable.setCell( n_interfaces, l, params[ index ]);
                    l++;
                    index++;
                }
            }
            ((Table)NatTable).addRow( Integer.MAX_VALUE, null, null );
        }
        // With more than ten interfaces, the table is cut to exactly one row per interface and
        // shows ten at once. Otherwise the five visible rows set in the constructor stay.
        if (n_interfaces > 10) {
            NatTable.setNumRows( n_interfaces );
            NatTable.setVisibleRows( 10 );
        }
    }

    public void actionPerformed(ActionEvent evt) {
        Object target = evt.getSource();
        // Only ACTION_PERFORMED events are handled here; any other kind goes straight to
        // SunScreenFrame.
        if (evt.getID() == evt.ACTION_PERFORMED) {
            if (target == btnCreate) {
                if (dbug == 1) System.out.println("Interfaces:handleEvent(Event event): Create button Pressed");
                NatPanel.setCursor(crWait);
                // Create and Edit are disabled before the dialog opens, and this method does not
                // enable them again.
                btnCreate.disable();
                btnEdit.disable();

                NewInterface inf = new NewInterface((String)"EFS");
                inf.pack();
                inf.show();
                NatPanel.setCursor(crDefault);
                return ;
            } else if (dbug == 1) {
                System.out.println("Interfaces:handleEvent(Event event):action 1 ");
            }
            if (target == btnHelp) {
                NatPanel.setCursor(crWait);
                // The help page path is chosen by the applet's locale.
                Help.setURL("../../htmldocs/"+
                                  SunScreenApplet.GetLocale()+"/interfaceindex.html");
                Help.invoke(this);
                NatPanel.setCursor(crDefault);
            }
            if (target == btnEdit) {
                String interfname, if_type, addr_group, logging, snmp_alerts, rej_action;
                if (dbug == 1) System.out.println("Interfaces:handleEvent(Event event):Edit pressed");
                // Edit works on the table's current cell, not on selected_row.
                JCCellPosition cp = NatTable.getCurrentCell();
                // A row with no name returns before any button is disabled or the cursor changes.
                if(((Table)NatTable).getCell( (int) cp.row, 0) == null) return;
                btnCreate.disable();
                btnEdit.disable();
                NatPanel.setCursor(crWait);
                interfname = (String) ((Table)NatTable).getCell( (int) cp.row, 0);
                if_type    = (String) ((Table)NatTable).getCell( (int) cp.row, 1);
                addr_group = (String) ((Table)NatTable).getCell( (int) cp.row, 2);
                logging    = (String) ((Table)NatTable).getCell( (int) cp.row, 3);
                snmp_alerts= (String) ((Table)NatTable).getCell( (int) cp.row, 4);
                rej_action = (String) ((Table)NatTable).getCell( (int) cp.row, 5);
                // Passes all six column values in table order, together with true, to open the
                // dialog filled with this row.
                NewInterface inf = new NewInterface(true, interfname, if_type, addr_group, logging, snmp_alerts, rej_action);
                inf.pack();
                inf.show();
                NatPanel.setCursor(crDefault);
                return ;
            }
            if (target == btnDelete) {
                if (dbug == 1) System.out.println("Interfaces:handleEvent(Event event):Delete Pressed");
                JCCellPosition cp = NatTable.getCurrentCell();
                // The confirmation dialog appears only for a row that has a name.
                if(((Table)NatTable).getCell( (int) cp.row, 0) != null) {
                    GetTextDialog rule_d = new GetTextDialog(this, SunScreenApplet.getMessage("interfaces.delete_interface"),
                                                               true, new String[]{ SunScreenApplet.getMessage("interfaces.do_you_really_want_to_delete_this_interface_definition_?") },
                                                               new String[]{SunScreenApplet.getMessage("yes"), SunScreenApplet.getMessage("interfaces.no") });
                    rule_d.show();
                }
                return ;
            }
        }
        // Help reaches here too, since its branch has no return, as do events this frame does not
        // handle.
        super.actionPerformed(evt);
        return;
    }
}
