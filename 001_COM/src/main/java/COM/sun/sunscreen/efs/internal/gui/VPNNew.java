/*
 * Builds a dialog for adding or editing one VPN rule: a column of blue labels beside a column of
 * text fields and combo boxes, with OK and Cancel buttons below. The first constructor lays out
 * the widgets, proposes the next rule index and fills the key, data and MAC algorithm lists; the
 * second runs it and then preloads an existing rule's values for editing. On OK, actionPerformed
 * builds an editor command from the fields and runs it, and in edit mode it then deletes the old
 * copy of the rule. Cancel, or an OK that succeeds, closes the dialog and re-enables the list's
 * Edit and Create buttons.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.gui.jmapi.RowLayout;
import com.sun.sunscreen.efs.internal.parser.ParseLines;

import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.IOException;

public class VPNNew extends SunScreenFrame implements ActionListener {
    /**
     * Set only by the edit constructor; when true, saving inserts the edited rule and then deletes
     * the old one.
     */
    boolean editDisposition = false;
    /**
     * One more than the rule's index when editing began; the save step uses it to find the old
     * copy after the insert.
     */
    public static int delIndex;
    /**
     * These widget fields are static, so each constructor call reassigns them and every reference
     * points at the most recently built dialog's widgets.
     */
    public static TextField ruleindex;
    public static ComboBox certField;
    public static TextField nameField;
    public static ComboBox addressField;
    public static ComboBox keyField;
    public static ComboBox dataField;
    public static ComboBox MACField;
    public static ComboBox tunnelField;
    public static TextField descField;
    public Font f2 = new Font ("SansSerif", Font.PLAIN, 17);
    public static Label testField1;
    public static Label testField2;
    public static Label  testField3;
    Label label3D1,label3D2,label3D3,label3D4,label3D5,label3D6;
    Font mainFont;
    /**
     * Evaluated once at class load; actionPerformed uses it to close an open drop-down on mouse
     * release.
     */
    static boolean bNeedsPlatformHelp =
	ComboBox.needsPlatformHelp();
    public String Config;
    private VPNNode applet;
    private Button btnSave;
    private Button btnCancel;

    private final static String sccsid = "@(#)VPNNew.java\t1.22 99/11/02 Example Vendor, Inc.";
    public VPNNew(String config, VPNNode applet) {
        super(SunScreenApplet.getMessage("vpnnew.vpn_definition"));
        Config=config;
	this.applet = applet;
        Panel top = new Panel();
        top.setLayout(new RowLayout());
        Panel statuspanel = new Panel();
        statuspanel.setLayout(new ColumnLayout());
        Panel    labelpanel=new Panel();
	labelpanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 5, 5));
        Panel    textpanel=new Panel();
	textpanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 5, 4));
        // The 12-point plain font becomes the frame default, and mainFont is later reassigned to a
        // bold font for the drop-down lists.
        this.setFont(mainFont = new Font("SansSerif",Font.PLAIN, 12));
	keyField = new ComboBox(true,true);
	dataField = new ComboBox(true,true);
	MACField = new ComboBox(true,true);
	nameField = new TextField(20);
	descField = new TextField(20);
	ruleindex = new TextField(20);
	testField1 = new Label("");
	testField2 = new Label("");
	testField3 = new Label("");
        Color bg = new Color(59, 57, 140);
	
	// create labels from textstrings
	Label desclabel =new Label(SunScreenApplet.getMessage("vpnnew.description"));
	Label cerlabel =new Label(SunScreenApplet.getMessage("vpnnew.certificate"));
	Label addrlabel =new Label(SunScreenApplet.getMessage("vpnnew.address"));
	Label keyalgolabel =new Label(SunScreenApplet.getMessage("vpnnew.key_algorithm"));
	Label datalabel =new Label(SunScreenApplet.getMessage("vpnnew.data_algorithm"));
        Label MAClabel =new Label(SunScreenApplet.getMessage("vpnnew.mac_algorithm"));
        Label tunneladdrlabel =new Label(SunScreenApplet.getMessage("vpnnew.tunnel_address"));
	Label namelabel =new Label(SunScreenApplet.getMessage("vpnnew.name"));
	Label ruleIndexLabel = new Label(SunScreenApplet.getMessage("vpnnew.ruleindex"));

	// Add labels to labelpanel
	labelpanel.add(ruleIndexLabel);
	labelpanel.add(namelabel);
	labelpanel.add(addrlabel);
        labelpanel.add(cerlabel);
        labelpanel.add(keyalgolabel);
	labelpanel.add(datalabel);
	labelpanel.add(MAClabel);
	labelpanel.add(tunneladdrlabel);
	labelpanel.add(desclabel);

        // set background of labels to blue 
	ruleIndexLabel.setBackground(bg);
	ruleIndexLabel.setForeground(Color.white);
	namelabel.setBackground(bg);
        namelabel.setForeground(Color.white);
        cerlabel.setBackground(bg);
	cerlabel.setForeground(Color.white);
	addrlabel.setBackground(bg);
	addrlabel.setForeground(Color.white);
	keyalgolabel.setBackground(bg);
	keyalgolabel.setForeground(Color.white);
	datalabel.setBackground(bg);
	datalabel.setForeground(Color.white);
	MAClabel.setBackground(bg);
	MAClabel.setForeground(Color.white);
	tunneladdrlabel.setBackground(bg);
	tunneladdrlabel.setForeground(Color.white);
	desclabel.setBackground(bg);
	desclabel.setForeground(Color.white);   
        // Labels get the larger 17-point font, while the fields keep the frame's 12-point font.
        labelpanel.setFont(f2);
                
	// add textfields to textpanel
	textpanel.add(ruleindex);
	textpanel.add(nameField);
	textpanel.add(addressField);
        textpanel.add(certField);
        textpanel.add(keyField);
        textpanel.add(dataField);
        textpanel.add(MACField);
        textpanel.add(tunnelField);
	textpanel.add(descField);
	
	// status panel
	textpanel.add(statuspanel);
	statuspanel.add(testField2);
	statuspanel.add(testField3);
            
	// A new rule is offered the position just after the current last rule; the leading spaces are
	// removed by the trim when the index is parsed on save.
	ruleindex.setText("  " + (VPNNode.nrules + 1));
        nameField.reshape(15,35,185,30);
        addressField.reshape(15,75,185,30);
        certField.reshape(15,105,185,30);
	keyField.reshape(15,175,185,30);
	dataField.reshape(15,245,185,30);
	MACField.reshape(15,35,185,30);
	tunnelField.reshape(15,35,185,30);
	// Each fillChoicedata call fills one algorithm combo box from a query. The three calls differ
	// only in the list kind: key, data or MAC.
	Encryption ecrypto = new Encryption("notneeded",
                                         "notneeded", 1, true);
	ecrypto.fillChoicedata(new String[]{"algorithm",
					    "list_key",
					    "SKIP_VERSION_2"},
			    keyField);
	ecrypto.fillChoicedata(new String[]{"algorithm",
					    "list_data",
					    "SKIP_VERSION_2"},
                            dataField);
        ecrypto.fillChoicedata(new String[]{"algorithm",
					    "list_mac",
					    "SKIP_VERSION_2"},
                            MACField);
	Font dialog = new Font("Dialog", Font.BOLD, 12);
	// Replaces the plain font stored at construction start, so the drop-down lists below use bold
	// Dialog 12.
	mainFont = new Font("Dialog", Font.BOLD, 12);
	
	addressField.setDropDownFont(mainFont);	
	certField.setDropDownFont(mainFont);
	keyField.setDropDownFont(mainFont);
	dataField.setDropDownFont(mainFont);
	MACField.setDropDownFont(mainFont);
	tunnelField.setDropDownFont(mainFont);
        Panel bottom = new Panel();
        bottom.setLayout(new ButtonLayout());
        
        // OK and Cancel buttons
        bottom.add(btnSave = new Button(SunScreenApplet.getMessage("natnew.ok")));
        bottom.add(btnCancel = new Button(SunScreenApplet.getMessage("natnew.cancel")));
        btnSave.addActionListener(this);
        btnCancel.addActionListener(this);
        bottom.setFont(dialog);
        top.add(labelpanel);
        top.add(textpanel);
	this.add("North", top);
	this.add("South", bottom);
	
    }
    public VPNNew(boolean flag, int index, String name, String address,
		  String cert, String key, String data, 
                  String integrity, String tunnel, String desc,
		  String config, VPNNode applet) {
        // Builds and lays out all widgets first, then overwrites the defaults with the rule being
        // edited.
        this(config, applet);
	editDisposition = flag;
	ruleindex.setText("   " + index);
	delIndex = index + 1;
	nameField.setText(name.trim());
	// The name is locked during an edit, so only its other attributes can change.
	nameField.disable();
	// Values are trimmed before selection so padded values from the caller can match the combo box
	// entries by text.
	addressField.select(address.trim());
	certField.select(cert.trim());
	keyField.select(key.trim());
	dataField.select(data.trim());
	MACField.select(integrity.trim());
	tunnelField.select(tunnel.trim());
	descField.setText(desc.trim());
    }
    

    /**
     * Clears the box and then refills it with the names returned by a "list_name" command for the
     * given type. ParseLines collects results in a shared static vector, so that vector is emptied
     * before parsing. On an IOException the error is only printed, and the box keeps whatever was
     * added before the failure.
     */
    public static void fillCBdata(String deltype,ComboBox cb) {
        cb.clear();
	EditorCommand command;
	try {
	    command = new EditorCommand("list_name " +
                                        deltype);
	    ParseLines.idnames.removeAllElements();
	    new ParseLines(command);
	    int i = 0;
      
	    for(i = 0; i < ParseLines.idnames.size(); i++) {
		cb.addItem(null, (String)ParseLines.idnames.elementAt(i));
	    }
	    // The status is checked only after the names are added, so a failing status can still
	    // leave entries in the box.
	    command.checkStatus();
	}
	catch (IOException e) {
  System.err.println(e);
	}
    }

    public void actionPerformed(ActionEvent evt) {
        // Runs before the action checks, so a mouse release can close the last dropped combo box
        // on platforms that need it.
        if (evt.getID() == MouseEvent.MOUSE_RELEASED && bNeedsPlatformHelp) {
	    ComboBox.unDropLastDropped();
	}
        if (evt.getID() == ActionEvent.ACTION_PERFORMED) {
	    String cmdstring = new String();
	    String errMessage = null;
	    Object btn = evt.getSource();
	    if (btn == btnSave) {
	        //Check to see that a name has been added 
		if (nameField.getText().equals("") == true) {
		    // none entered, so pop up a message
		    String[] labels = {
                        SunScreenApplet.getMessage("vpnnew.please_enter_a_name")
                    };
		    String[] buttonLabels = {
                        SunScreenApplet.getMessage("accessnew.ok"),
                    };
		    GetTextDialog.popup(btnSave, SunScreenApplet.
                                        getMessage("vpnnew.add_vpn_rule"),
					true, labels, buttonLabels);
		    return;
		}
		setCursor(VPNNode.waitCursor);
		// Example command for index 3 with no tunnel or comment: insert VPNNode 3 "n" "a" "c" KEY
		// k DATA d MAC m COMPRESSION NONE. TUNNEL and COMMENT are appended only when their fields
		// are non-empty.
		cmdstring = "insert VPNNode " +
                    ruleindex.getText() + " \"" + 
                    nameField.getText() + "\" \"" +
                    addressField.getText() + "\" \"" +
                    certField.getText() + "\" KEY " +
                    keyField.getText() + " DATA " +
                    dataField.getText() + " MAC " +
                    MACField.getText() + " COMPRESSION NONE";
                //check to see if a tunnel is specified
                //if so, add it to cmdstring
                if (tunnelField.getText().equals("") != true)
		    cmdstring = cmdstring + " TUNNEL " + "\"" +
                        tunnelField.getText() + "\"";
		//check to see if a description is specified
		//if so, add it to cmdstring.
		if (descField.getText().equals("") != true)
		    cmdstring = cmdstring + " COMMENT " + "\"" +
                        descField.getText() + "\"";
		try {
		    EditorCommand cd;
		    cd = new EditorCommand(cmdstring);
 cd.checkStatus();
		    // The edited rule is inserted before the old one is removed, so a failed insert throws
		    // and skips the delete.
		    if (editDisposition) {
			int index = Integer.parseInt(ruleindex.getText().trim());
			// The code treats an insert at or before the old position as pushing the old rule down
			// one place. For example, if a rule at 3 is edited, delIndex is 4. Keeping 3 gives 3 <
			// 4, so rule 4 is deleted; moving the rule to 5 fails the test, so rule 3 is deleted.
			cmdstring = "del VPNNode " + (index < delIndex ? delIndex : delIndex - 1); 
			cd = new EditorCommand(cmdstring);
 cd.checkStatus();
		    }
		}
		catch (IOException e) {
		    System.err.println(e);
		    errMessage = e.toString();
		}
                // On failure the dialog stays open and the cursor is reset, so the user can
                // correct the fields and retry.
                if (errMessage != null) {
		    String labels[] =  {
                        SunScreenApplet.getMessage("natnew.an_error_occurred_in_adding_the_nat_rule:_new_line_"),
                        errMessage
                    };
		    String[] butlabels = {
                        SunScreenApplet.getMessage("natnew.ok"),
                    };
		    GetTextDialog.popup(btnSave, SunScreenApplet.
                                        getMessage("natnew.add_nat_rule"),
					true, labels, butlabels);
		    setCursor(NATApplet.defaultCursor);
		    
		} else {
		    // On success the rule table is redrawn before the dialog is disposed and the parent's
		    // buttons are reactivated.
		    VPNNode.RepaintTable();
		    this.hide();
		    dispose();
		    VPNNode.btnEdit.enable();
                    // The applet is added back as a mouse listener on each close, together with
                    // re-enabling the button.
                    VPNNode.btnEdit.addMouseListener(applet);
		    VPNNode.btnCreate.enable();
                    VPNNode.btnCreate.addMouseListener(applet);
		    ((Container) applet).setCursor(NATApplet.defaultCursor);
		}
            }
	    else if (btn == btnCancel){
                // Cancel discards the input without sending a command and restores the parent's
                // buttons and cursor just as a successful save does.
                this.hide();
		dispose();
		VPNNode.btnEdit.enable();
                VPNNode.btnEdit.addMouseListener(applet);
		VPNNode.btnCreate.enable();
                VPNNode.btnCreate.addMouseListener(applet);
		((Container) applet).setCursor(NATApplet.defaultCursor);
                return;
            }
        }
    }
}
