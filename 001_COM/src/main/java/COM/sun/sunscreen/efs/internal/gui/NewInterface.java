/*
 * Shows a form for defining an interface and turns it into an editor command. The constructor lays
 * out a label column beside a matching input column, with OK, Cancel and Help buttons below.
 * Choosing a type switches the five router fields on or off through itemStateChanged. On OK,
 * actionPerformed checks the name and builds an "add Interface" command from the widgets. It runs
 * that command with EditorCommand and, when editing, then deletes the entry under the original
 * name. The input widgets are static, so each new instance replaces the ones that earlier
 * instances and other classes read.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.gui.jmapi.RowLayout;
import com.sun.sunscreen.efs.internal.parser.ParseLines;

import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Event;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;

public class NewInterface extends SunScreenFrame implements ActionListener, ItemListener {
    /**
     * True when the form edits an existing interface. It is set by the seven-argument constructor,
     * and it makes a successful save also delete the entry named by origInterface.
     */
    boolean editDisposition = false;

    /**
     * Whether the ComboBox needs platform-specific help on this platform.
     */
    private static boolean bNeedsPlatformHelp =
            ComboBox.needsPlatformHelp();

    /**
     * When true, a successful save is followed by CallCommit on a new ActionApplet; when false,
     * the changes are only sent, not committed.
     */
    private boolean auto_save;
    private Button btnSave;  // record definition
    private Button btnHelp;
    private Button btnCancel;
    private Button spfBtn;
    /**
     * Shared cursors used by the Help path. The Save path uses the cursors from Interfaces
     * instead.
     */
    private static Cursor crWait = new Cursor(Cursor.WAIT_CURSOR);
    private static Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);
    private Panel MainPanel = new Panel();
    private Panel buttonPanel;
    private Panel spfPanel;
    private Panel spfBtnPanel;
    private Panel FieldPanel;
    private Panel RulePanel;
    private static final String sccsid =
            "@(#)NewInterface.java	3.25 00/01/07 Example Corp";
    Panel DetailPanel = new Panel();
    /**
     * Makes all five router fields editable. Called when the type becomes STEALTH or SPF, and once
     * at construction outside lite mode.
     */
    public void addSpf() {
        routerField1.setEditable(true);
        routerField2.setEditable(true);
        routerField3.setEditable(true);
        routerField4.setEditable(true);
        routerField5.setEditable(true);
    }
    /**
     * Locks the router fields and also blanks them, so switching from STEALTH to another type and
     * back starts with empty routers. Save reads these fields only for STEALTH or SPF.
     */
    public void removeSpf() {
        routerField1.setEditable(false);
        routerField2.setEditable(false);
        routerField3.setEditable(false);
        routerField4.setEditable(false);
        routerField5.setEditable(false);

        routerField1.setText("");
        routerField2.setText("");
        routerField3.setText("");
        routerField4.setText("");
        routerField5.setText("");
    }
    Panel actionPanel = new Panel();
    Label label1;
    Label label2;
    Label label3;
    Label label4;
    Label label5;
    Label label6;
    Label label7;
    Label label8;
    Label label9;
    Label label10;
    Label label11;
    Label label12;
    Label label13;
    Label label14;
    Label label15;
    Label label16;
    Font f;
    Font labelFont = new Font("Dialog", Font.BOLD, 12);

    /**
     * These widgets are static. Each constructor call replaces them, and other classes can reach
     * them without holding an instance.
     */
    public static TextField interfaceField;
    public static TextField routerField1;
    public static TextField routerField2;
    public static TextField routerField3;
    public static TextField routerField4;
    public static TextField routerField5;

    public static ComboBox typeField;
    public static ComboBox addressField;
    public static ComboBox loggingField;
    public static ComboBox screenField;
    public static ComboBox snmpField;
    public static ComboBox rejectField;
    public static TextField commentField;

    /**
     * Values from an existing entry. Only origInterface is assigned in this class; it names the
     * entry that is deleted after an edited form is saved.
     */
    String origInterface;
    String origType;
    String origAddress;
    String origLogging;
    String origSnmp;
    String origReject;
    
    public static Label testField;
    public static Label testField1;
    public static Label testField2;
    public static Label testField3;	

    /**
     * Builds every widget, fills the fixed choice lists and wires the listeners. The rows line up
     * only because labels and fields are added to their columns in the same order.
     */
    public NewInterface(String s) {
        super(SunScreenApplet.getMessage("newinterface.interface_definition"));
        MainPanel.setLayout(new RowLayout());
        RulePanel =  new Panel();
        com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout columnLayout =
                new com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout(LAYOUT_ALIGNMENT.EXPAND,5,5); 
        RulePanel.setLayout(columnLayout);
        FieldPanel =  new Panel();
        com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout columnLayout1 =
                new com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout(LAYOUT_ALIGNMENT.LEFT,5,4); 
        FieldPanel.setLayout(columnLayout1);

        interfaceField = new TextField("",20);  
        typeField = new ComboBox(true, true);
        // typeField is the only widget with an item listener, because the type is the one choice
        // that changes whether the router fields apply.
        typeField.addItemListener(this);
        loggingField = new ComboBox(true, true);
        snmpField = new ComboBox(true, true);
        rejectField = new ComboBox(true, true);
        routerField1 = new TextField("",20);
        routerField2 = new TextField("",20);
        routerField3 = new TextField("",20);
        routerField4 = new TextField("",20);
        routerField5 = new TextField("",20);
        commentField = new TextField("",20);
        testField = new Label("");
        testField1 = new Label("");
        testField2 = new Label("");
        testField3 = new Label("");
        Color labelColor = new Color(0x3b398c);

        // Labels go into RulePanel in the order interface, type, screen, address group, logging,
        // SNMP, reject, comment, then five routers. This matches the FieldPanel order further
        // down, so each label sits beside its field.
        label1 = new Label(SunScreenApplet.getMessage("newinterface.interface"));
        RulePanel.add(label1);
        label1.setBackground(labelColor);
        label1.setForeground( Color.white);

        label2 = new Label(SunScreenApplet.getMessage("newinterface.type"));
        RulePanel.add(label2);
        label2.setBackground(labelColor);
        label2.setForeground( Color.white);

        label11 = new Label(SunScreenApplet.getMessage("screen"));
        RulePanel.add(label11);
        label11.setBackground(labelColor);
        label11.setForeground( Color.white);

        label3 = new Label(SunScreenApplet.getMessage("newinterface.addressgroup"));
        RulePanel.add(label3);
        label3.setBackground(labelColor);
        label3.setForeground( Color.white);

        label6 = new Label(SunScreenApplet.getMessage("newinterface.logging"));
        RulePanel.add(label6);
        label6.setBackground(labelColor);
        label6.setForeground( Color.white);

        label4 = new Label(SunScreenApplet.getMessage("newinterface.snmpalerts"));   
        RulePanel.add(label4);
        label4.setBackground(labelColor);
        label4.setForeground( Color.white);

        label5 = new Label(SunScreenApplet.getMessage("newinterface.rejectaction"));
        RulePanel.add(label5);
	// A font set on the container reaches every label here that has no font of its own, including
	// the labels added after this line.
	RulePanel.setFont(new Font("SansSerif",0,17));
        label5.setBackground(labelColor);
        label5.setForeground(Color.white);

        label10 = new Label(SunScreenApplet.getMessage("newinterface.comment"));
        RulePanel.add(label10);
        label10.setBackground(labelColor);
        label10.setForeground( Color.white);

        addressField.setDropDownFont(f);
        typeField.setDropDownFont(f);
        typeField.addItem("ROUTING");
        typeField.addItem("ADMIN");
        typeField.addItem("DISABLED");
        // HA and STEALTH are offered only outside lite mode. SPF is never added to this list, so
        // in lite mode no listed type calls addSpf.
        if (!SunScreenApplet.isLite()) {
            typeField.addItem("HA");
            typeField.addItem("STEALTH");
        }

        loggingField.setDropDownFont(f);
        loggingField.addItem("NONE");
        loggingField.addItem("SUMMARY");
        loggingField.addItem("DETAIL");
        // Each list starts on NONE, which save treats as "append nothing" for logging and reject.
        // For SNMP, any value other than "SNMP" is also skipped.
        loggingField.select("NONE");

        snmpField.setDropDownFont(f);
        snmpField.addItem("NONE");
        snmpField.addItem("SNMP");
        snmpField.select("NONE");

        rejectField.setDropDownFont(f);
        rejectField.addItem("NONE");
        rejectField.addItem("NET_UNREACHABLE");
        rejectField.addItem("HOST_UNREACHABLE");
        rejectField.addItem("PORT_UNREACHABLE");
        rejectField.addItem("NET_FORBIDDEN");
        rejectField.addItem("HOST_FORBIDDEN");
        rejectField.select("NONE");
        // Many widgets get identical bounds here, so these coordinates cannot order the rows; the
        // add order below does.
        interfaceField.reshape(15,35,185,33);
        typeField.reshape(15,105,185,30);
        addressField.reshape(15,175,185,30);
        loggingField.reshape(15,245,185,30);
        snmpField.reshape(15,245,185,30);
        rejectField.reshape(15,245,185,30);
        screenField.reshape(15,245,185,30);
        routerField1.reshape(15,245,185,33);
        routerField2.reshape(15,245,185,33);
        routerField3.reshape(15,245,185,33);
        routerField4.reshape(15,245,185,33);
        routerField5.reshape(15,245,185,33);
        commentField.reshape(15,245,185,33);

        // Same order as the labels in RulePanel. Adding or moving a field means adding or moving
        // its label at the same position.
        FieldPanel.add(interfaceField );
        FieldPanel.add(typeField);
        FieldPanel.add(screenField);
        FieldPanel.add(addressField);
        FieldPanel.add(loggingField);
        FieldPanel.add(snmpField);
        FieldPanel.add(rejectField);
        FieldPanel.add(commentField);
        FieldPanel.add(routerField1);
        FieldPanel.add(routerField2);
        FieldPanel.add(routerField3);
        FieldPanel.add(routerField4);
        FieldPanel.add(routerField5);
        spfPanel = new Panel();
        spfPanel.setLayout(new FieldLayout());
        // All five router labels use the same message key, one label per router field.
        label9 = new Label(SunScreenApplet.getMessage("newinterface.router"));
        label15 = new Label(SunScreenApplet.getMessage("newinterface.router"));
        label12 = new Label(SunScreenApplet.getMessage("newinterface.router"));
        label13 = new Label(SunScreenApplet.getMessage("newinterface.router"));
        label14 = new Label(SunScreenApplet.getMessage("newinterface.router"));   
        label9.setBackground(labelColor);
        label9.setForeground(Color.white);
        label12.setBackground(labelColor);
        label12.setForeground(Color.white);
        label13.setBackground(labelColor);
        label13.setForeground(Color.white);
        label14.setBackground(labelColor);
        label14.setForeground(Color.white);
        label15.setBackground(labelColor);
        label15.setForeground(Color.white);
        RulePanel.add(label9);
        RulePanel.add(label12);
        RulePanel.add(label13);
        RulePanel.add(label14);
        RulePanel.add(label15);
        buttonPanel = new Panel();
        buttonPanel.setLayout(new ButtonLayout());
        buttonPanel.add(btnSave = new Button(SunScreenApplet.getMessage("newinterface.ok")));
        buttonPanel.add(btnCancel = new Button(SunScreenApplet.getMessage("newinterface.cancel")));
        buttonPanel.add(btnHelp = new Button(SunScreenApplet.getMessage("addressapplet.help")));
        buttonPanel.setFont(labelFont);
        // Outside lite mode, the router fields start editable before any type has been chosen.
        if (!SunScreenApplet.isLite()) {
            addSpf();
        }
	// The label column and the field column are placed side by side in MainPanel's RowLayout,
	// labels first.
	MainPanel.add(RulePanel);
	MainPanel.add(FieldPanel);
        add("North",MainPanel);  
        add("South", buttonPanel);
        btnSave.addActionListener(this);
        btnCancel.addActionListener(this);
        btnHelp.addActionListener(this);
    }

    /**
     * Builds the form and then loads an existing entry into it. Only the type is trimmed before it
     * is selected; the address, logging, SNMP and reject values are passed through as given.
     */
    public NewInterface(boolean ed, String interfaceName, String type, String address,
                        String logging, String snmp, String reject)
    {
        // Every widget must exist before the select calls below, since the constructor creates
        // fresh static fields that these calls then target.
        this(type);
        editDisposition = ed;
        // Kept separately from interfaceField, so a save can remove the old entry even when the
        // user renames it.
        origInterface = interfaceName;
        interfaceField.setText(interfaceName);

        typeField.select(type.trim());
        addressField.select(address);
        loggingField.select(logging);
        snmpField.select(snmp);
        rejectField.select(reject);
    }

    /**
     * If 'stealth' type is selected, the <b> routers </b> text fields are made editable;
     * otherwise they are cleared and made read-only.
     */
    public void itemStateChanged(ItemEvent e) {
        if (e.getSource() ==  typeField) {
            // STEALTH or SPF enables the router fields. Any other type clears and locks them, so
            // going from STEALTH to ROUTING erases the router text.
            if (((typeField.getSelectedItem().equals("STEALTH")) ||                    
                (typeField.getSelectedItem().equals("SPF")))) {
               addSpf();
               return ;
            } else {
                removeSpf();
              
            }
        }
    }
    

    /**
     *  Fill the combo box with the names listed for the given attribute.
     */
    public static void fillCBdata(String attr , ComboBox comboBox) {
        String name;
        // Cleared first, so after an IOException the box holds only the names added before the
        // failure.
        comboBox.clear();      
        try {
            EditorCommand cmd = new EditorCommand("list " + attr);            	
            // idnames is a static vector shared by every ParseLines, so it is emptied before
            // parsing. Without this, names from an earlier list command would appear again in the
            // box.
            ParseLines.idnames.removeAllElements();
            ParseLines test = new ParseLines(cmd);
   
            // test.idnames is the same static vector that was emptied above, now filled from this
            // command's output.
            for (int i=0;i<test.idnames.size();i++) {
                name = (String)test.idnames.elementAt(i);
                comboBox.addItem(null,name);
            }
            // The status is checked only after the box is filled, so if checkStatus throws, the
            // names already added stay in the box.
            cmd.checkStatus();
        } catch(IOException e) { 
	    System.err.println(e);
        }
    }

    public void actionPerformed( ActionEvent  e) {  
	// close a dropped-down ComboBox popup where the platform needs it
	if ( e.getID() == Event.MOUSE_UP &&
                 bNeedsPlatformHelp) {
	    ComboBox.unDropLastDropped();
	}

	Object actionsource = e.getSource();

	// Event.ACTION_EVENT and ActionEvent.ACTION_PERFORMED share the value 1001, so ordinary button
	// actions pass this test.
	if (e.getID() == Event.ACTION_EVENT) {

	    if (actionsource == btnHelp) {
                this.setCursor(crWait);
	        SearchPanel.helpHandling("Interface");
                this.setCursor(crDefault);
	    } else if (actionsource == btnSave) {
                // The wait cursor is set on both panels, and every exit from the save path below
                // resets both to the default.
                MainPanel.setCursor(Interfaces.crWait);
                buttonPanel.setCursor(Interfaces.crWait);
                String s1 = new String();

                    String errMsg = null;
                    // A blank or whitespace-only name stops the save with a modal message, and no
                    // command is sent.
                    if (interfaceField.getText().trim().equals("")) {
                        String[] messages =
                                { SunScreenApplet.getMessage("newinterface.please_enter_an_interface_name_dot__new_line_") };
                        String[] buttons =
                                { SunScreenApplet.getMessage("newinterface.ok") };
                        GetTextDialog.popup(btnSave,
                                SunScreenApplet.getMessage("newinterface.add_interface"),
                                true, messages, buttons);
                        MainPanel.setCursor( Interfaces.crDefault);
                        buttonPanel.setCursor( Interfaces.crDefault);
                        return;
                    }   
                    // For example, name qfe0, type ROUTING, address inside, logging SUMMARY, SNMP
                    // chosen, reject NONE, with empty comment and screen, yields: add Interface
                    // "qfe0" ROUTING "inside" LOG SUMMARY SNMP (with a trailing space).
                    StringBuffer cmdBuf = new StringBuffer("add Interface \"");
                    cmdBuf.append(interfaceField.getText());
                    cmdBuf.append("\" ");
                    cmdBuf.append(typeField.getText());
                    cmdBuf.append(" \"");
                    cmdBuf.append(addressField.getText());
                    cmdBuf.append("\" ");
                    String type = typeField.getText();

                    // For DISABLED, only the name, type, address, comment and screen are sent;
                    // logging, SNMP, reject and routers are all skipped.
                    if (!type.equals("DISABLED")) {
                        if (!loggingField.getText().equals("NONE")) {
                            cmdBuf.append("LOG ");
                            cmdBuf.append(loggingField.getText());
                            cmdBuf.append(" ");
                        }

                        if (snmpField.getText().equals("SNMP")) {
                            cmdBuf.append(snmpField.getText());
                            cmdBuf.append(" ");
                        }

                        // ICMP adds no trailing space, because each ROUTER and COMMENT part starts
                        // with its own space.
                        if (!rejectField.getText().equals("NONE")) {
                            cmdBuf.append("ICMP ");
                            cmdBuf.append(rejectField.getText());
                        }
                        // Empty router fields are skipped. For example, router1 empty and router2
                        // set to r2 add just one " ROUTER r2".
                        if ((type.equals("STEALTH")) || (type.equals("SPF"))) {
                            if (!routerField1.getText().equals("")) {
                                cmdBuf.append(" ROUTER ");
                                cmdBuf.append(routerField1.getText());
                            }
                            if (!routerField2.getText().equals("")) {
                                cmdBuf.append(" ROUTER ");
                                cmdBuf.append(routerField2.getText());
                            }
                            if (!routerField3.getText().equals("")) {
                                cmdBuf.append(" ROUTER ");
                                cmdBuf.append(routerField3.getText());
                            }
                            if (!routerField4.getText().equals("")) {
                                cmdBuf.append(" ROUTER ");
                                cmdBuf.append(routerField4.getText());
                            }
                            if (!routerField5.getText().equals("")) {
                                cmdBuf.append(" ROUTER ");
                                cmdBuf.append(routerField5.getText());
                            }
                        }
                    }

                    // Comment and screen are quoted and added for every type, including DISABLED.
                    if (!commentField.getText().equals("")) {
                        cmdBuf.append(" COMMENT ");
                        cmdBuf.append("\"");
                        cmdBuf.append(commentField.getText());
                        cmdBuf.append("\"");
                    }
                    if (!screenField.getText().equals("")) {
                        cmdBuf.append(" SCREEN ");
                        cmdBuf.append("\"");
                        cmdBuf.append(screenField.getText());
                        cmdBuf.append("\"");
                    }

                    try {
                        EditorCommand command = new 
                            EditorCommand(cmdBuf.toString());
                        // If the add throws, the delete below is skipped and the original entry is
                        // left as it was.
                        command.checkStatus();

                        // An edit is carried out as an add followed by a delete of origInterface,
                        // in that order, so the old entry is removed only after the new one is
                        // accepted.
                        if (editDisposition) {
                            cmdBuf = new StringBuffer("del Interface \"");
                            cmdBuf.append(origInterface);
                            cmdBuf.append("\"");
                            command = new EditorCommand(cmdBuf.toString());
                            command.checkStatus();
                        }
                        // On success the frame is disposed here and errMsg stays null, so control
                        // falls through to the commit step below.
                        this.dispose();
                    } catch(IOException exception ) {
                        System.err.println( exception);
                        errMsg = exception.toString();
                    }
                    // On failure the frame stays open with the error text shown, so the user can
                    // correct the fields and press OK again.
                    if (errMsg != null) {// show error dialog
                        String[] messages =
                                { SunScreenApplet.getMessage("newinterface.an_error_occurred_in_adding_the_interface:_new_line_"),
                                        errMsg };
                        String[] buttons =
                                { SunScreenApplet.getMessage("newinterface.ok") };
                        GetTextDialog.popup(btnSave,
                                SunScreenApplet.getMessage("newinterface.add_interface"),
                                true, messages, buttons);
                        MainPanel.setCursor(Interfaces.crDefault);
                        buttonPanel.setCursor(Interfaces.crDefault);
                        return;
                    }
                  

                // ActionApplet is created on every successful save, but CallCommit runs only when
                // auto_save is set.
                ActionApplet aa = new ActionApplet("Initial");
                if ( auto_save) {
                    aa.CallCommit();
                }
                MainPanel.setCursor(Interfaces.crDefault);
                buttonPanel.setCursor(Interfaces.crDefault);
                // The frame is hidden and disposed again after the commit step, although dispose
                // was already called inside the try.
                this.hide();
                this.dispose();
            } else if (actionsource == btnCancel) {
                // Cancel closes the form without sending any command.
                this.hide();
                this.dispose();

            } 
	}
    }
}
