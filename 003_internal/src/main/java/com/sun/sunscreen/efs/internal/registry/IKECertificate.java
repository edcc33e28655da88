/*
 * Builds an AWT frame for handling IKE certificates in a mode fixed at construction by panel_type:
 * generating a self-signed certificate or CA request, editing, associating or deleting an existing
 * certificate object, or importing one from a file or pasted text. The constructor builds that
 * mode's form and button bar, and the buttons and checkboxes it creates report back to
 * actionPerformed and itemStateChanged. Those handlers assemble ssadm, certlocal or certdb command
 * lines, run them through RemoteCommand, and read the output streams; on success they pass an "add
 * certificate" string from generateEditorFormat to EditorCommand. The screen and localto choices
 * are filled from SearchPanel.vcScreen by update(), which is registered as an Observer of
 * GetData.screen_observer until cleanUp removes it. One shared gbl/gbc pair lays out the main
 * form, so any code that changes gbc must restore it before the next addComponent.
 */
package com.sun.sunscreen.efs.internal.registry;

import com.sun.sunscreen.efs.internal.gui.EditorCommand;
import com.sun.sunscreen.efs.internal.gui.GetData;
import com.sun.sunscreen.efs.internal.gui.GetTextDialog;
import com.sun.sunscreen.efs.internal.gui.NestedVector;
import com.sun.sunscreen.efs.internal.gui.SearchPanel;
import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;
import com.sun.sunscreen.efs.internal.gui.SunScreenFrame;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Frame that listens to its own widgets, to its window events and to the screen-list observable;
 * one instance serves a single mode for its whole life.
 */
public class IKECertificate extends SunScreenFrame 
		implements ActionListener, ItemListener, 
		Observer, WindowListener
{
    // panel_type types
    public final static int GENERATE	= 0;
    public final static int EDIT	= 1;
    public final static int IMPORT	= 2;
    public final static int ASSOCIATE	= 3;
    public final static int EXPORT	= 4;
    public final static int DELETE	= 5;

    /**
     * Mode chosen once in the constructor. Besides picking the form, it decides in actionPerformed
     * whether OK writes an editor command (EDIT and ASSOCIATE) or only closes. DELETE frames are
     * never packed or shown.
     */
    int panel_type;

    TextField	name;
    Label	name_label;
    TextField	comment;
    Label	comment_label;
    Choice	screen;
    Label	screen_label;
    Choice	type;
    Choice	key_size;
    Button	generate_form;
    Button	generate_self;
    /**
     * Reused across modes: it is the paste box on the import form, the request text in
     * generateDialog, or the exported certificate in exportDialog. Each dialog replaces the
     * reference, and Save writes whatever the current area holds.
     */
    TextArea	key_info;
    TextArea	attribute;	// note that the component can have multiple
    				// lines
    Button	install_cert;
    Button	export_cert;
    TextField	import_textfield;
    /**
     * Directory and file name pair set by setFileName, as elements 0 and 1, which readFile joins
     * into a path; it stays null until Browse picks a file.
     */
    Vector	import_file;
    Button	browse_import;
    Button	cut_n_paste;

    TextField	ip_field;
    Checkbox	trusted;
    Checkbox	ldap;
    Choice	localto;
    Label	localto_label;

    /**
     * Fields of an existing certificate object, taken from element 0 of the constructor's vector;
     * createEditPanel reads it by position.
     */
    NestedVector cert_data;

    Checkbox	ca_req_box;
    Checkbox	self_sign_box;
    CheckboxGroup generate_btn_grp;

    Checkbox	import_via_file;
    Checkbox	import_via_paste;
    CheckboxGroup import_chkgrp;

    /**
     * Created only by generateDialog and exportDialog and null before then, which is why the
     * dialog OK and Save branches test them before hiding.
     */
    Dialog	ca_req_dialog;
    Dialog	export_dialog;
    /**
     * Shared by both popup dialogs; actionPerformed compares against whichever button the most
     * recently built dialog created.
     */
    Button	btn_ok_dialog;
    Button	btn_save_dialog;

    Button	btn_generate;
    Button 	btn_close;
    Button	button_ok;
    Button	button_cancel;
    Button	button_help;

    /**
     * A certdb or certlocal output line that starts with this prefix is copied whole into
     * attribute, which then becomes the quoted distinguished name of the certificate object.
     */
    String attribute_tag = "SUBJECT=";	
					// prefix of the subject line in certdb output

    // for alternative subject names GUI
    List	attr_list;
    /**
     * Created only by alternativeValues, which only the GENERATE form calls, so the generate
     * branch's use of attr_list relies on being in that mode.
     */
    Choice	attr_arg;
    TextField	attr_value;
    Button	btn_add;
    Button	btn_remove;

    // GBL
    GridBagLayout gbl;
    /**
     * Constraints shared by every addComponent call. gridwidth is overwritten on each call, but
     * anchor and insets persist, so temporary changes are undone right after the component they
     * apply to.
     */
    GridBagConstraints gbc;

    private static final String sccsid
	= "@(#)IKECertificate.java\t1.29 01/08/09 Sun Microsystems, Inc.";

    /**
     * Delegates with null data, so createEditPanel leaves its fields blank.
     */
    public IKECertificate(int panel_type) {
	this(panel_type, null);
    }
  
    /**
     * Order matters here. name, screen, localto and the shared labels are created before the
     * switch because every form builder adds them. Each button bar is built after its form, so
     * button_ok exists when the IMPORT case disables it. Only element 0 of cert_data is kept, cast
     * to NestedVector.
     */
    public IKECertificate(int panel_type, Vector cert_data) {
	super(SunScreenApplet.getMessage("IKE Certificate"));

	this.panel_type = panel_type;
	addWindowListener(this);
	// The wait cursor covers form building, which includes the first fill of the screen lists.
	setCursor(SunScreenApplet.crWait);

	// if the cert being edited is already configured, retrieve it's data
	if( cert_data != null && cert_data.elementAt(0) != null)
	    this.cert_data = (NestedVector) cert_data.elementAt(0);

	// initiate GBL and constraints.
	gbl = new GridBagLayout();
	gbc = new GridBagConstraints();
	gbc.insets = new Insets(6,6,5,5);
	gbc.weightx = 1;
	gbc.anchor = GridBagConstraints.NORTHWEST;

	// set window layout
	setLayout(new BorderLayout(12,12));

	name=new TextField(40);
	screen=new Choice();
	localto=new Choice();

	name_label = new Label(SunScreenApplet.getMessage("Name:"));
	comment_label = new Label(SunScreenApplet.getMessage("Description:"));
	localto_label = new Label(SunScreenApplet.getMessage("Installed on:"));
	screen_label = new Label(SunScreenApplet.getMessage("Screen:"));

	// EXPORT and unknown values build neither a form nor buttons, leaving the frame empty apart
	// from its layout.
	switch(this.panel_type) {
	    case GENERATE:
		createGeneratePanel();
		add(createGenButtons(), BorderLayout.SOUTH);
		break;
	    case EDIT:
	    case ASSOCIATE:
	    case DELETE:
		createEditPanel();
		add(createStdButtons(), BorderLayout.SOUTH);
		break;
	    case IMPORT:
		createImportPanel();
		add(createStdButtons(), BorderLayout.SOUTH);
		// On import, OK stays off until Install Certificate finishes and turns it on.
		button_ok.setEnabled(false);
		break;
	    case EXPORT:
	    default:
	}

	// set the cursor and draw the window
	setCursor(SunScreenApplet.crDefault);

	// A DELETE frame stays hidden, but its widgets are still filled from cert_data, so deleteCert
	// can read localto and attribute.
	if(this.panel_type != DELETE) {
		pack();
		setVisible(true);
	} 
    }


    /**
     * OK, Cancel and Help all report to actionPerformed, which tells them apart by object
     * identity.
     */
    Panel createStdButtons() {
	Panel      buttons = new Panel();
	        
	button_ok=new Button(SunScreenApplet.getMessage("OK"));
	button_ok.setFont(SunScreenApplet.buttonFont);
	button_ok.addActionListener(this);
	button_cancel=new Button(SunScreenApplet.getMessage("Cancel"));
	button_cancel.setFont(SunScreenApplet.buttonFont);
	button_cancel.addActionListener(this);
	button_help=new Button(SunScreenApplet.getMessage("Help"));
	button_help.setFont(SunScreenApplet.buttonFont);
	button_help.addActionListener(this);
	buttons.add(button_ok);
	buttons.add(button_cancel);
	buttons.add(button_help);
	return buttons;
    }

    /**
     * Close starts disabled; after a generation finishes without an exception, it replaces
     * Generate and Cancel, so a frame generates once.
     */
    Panel createGenButtons() {
	Panel      buttons = new Panel();
	        
	btn_generate=new Button(SunScreenApplet.getMessage("Generate"));
	btn_generate.setFont(SunScreenApplet.buttonFont);
	btn_generate.addActionListener(this);
	btn_close=new Button(SunScreenApplet.getMessage("Close"));
	btn_close.setFont(SunScreenApplet.buttonFont);
	btn_close.addActionListener(this);
	btn_close.setEnabled(false);
	button_cancel=new Button(SunScreenApplet.getMessage("Cancel"));
	button_cancel.setFont(SunScreenApplet.buttonFont);
	button_cancel.addActionListener(this);
	button_help=new Button(SunScreenApplet.getMessage("Help"));
	button_help.setFont(SunScreenApplet.buttonFont);
	button_help.addActionListener(this);

	buttons.add(btn_generate);
	buttons.add(button_cancel);
	buttons.add(btn_close);
	buttons.add(button_help);
	return buttons;
    }

    // panel for generating an X.509 certificate.  

    void createGeneratePanel() {
	// Each row pairs a label added with RELATIVE or width 1 and a field added with REMAINDER to
	// close the row. Self-signed starts selected, so the name, comment and screen fields start
	// usable.
	Panel generate_pnl = new Panel();

	// build up the panel
	key_size = new Choice();
	// The selected text is passed unchanged as the -m argument of the generate command.
	key_size.add("512");
	key_size.add("1024");
	key_size.add("2048");
	key_size.add("3072");
	key_size.add("4096");

	type = new Choice();
	// The selected text is passed as the -t argument through getEncryption.
	type.add("rsa-sha1");
	type.add("rsa-md5");
	type.add("dsa-sha1");

	// Radio buttons for CA Request vs Self-Signed request
	// Radio buttons belong to the CheckboxGroup.
	generate_btn_grp = new CheckboxGroup();
	// Both boxes belong to one group, so selecting one deselects the other; itemStateChanged acts
	// only on the box being turned on.
	ca_req_box = new Checkbox(SunScreenApplet.getMessage("Generate CA Request"), false, generate_btn_grp);
	self_sign_box = new Checkbox(SunScreenApplet.getMessage("Generate Self Signed Certificate"), true, generate_btn_grp);
	ca_req_box.addItemListener(this);
	self_sign_box.addItemListener(this);

	generate_pnl.setLayout(gbl);
	// add Radio buttons
	addComponent(GridBagConstraints.REMAINDER, self_sign_box, generate_pnl);
	addComponent(GridBagConstraints.REMAINDER, ca_req_box, generate_pnl);

	addComponent(name_label, generate_pnl);
	addComponent(GridBagConstraints.REMAINDER, name, generate_pnl);

	addComponent(1, comment_label, generate_pnl);
	comment = new TextField(40);
	addComponent(GridBagConstraints.REMAINDER, comment, generate_pnl);

	// add() calls dependent upon screen list in update()
	update(GetData.screen_observer, null);
	((Observable) GetData.screen_observer).addObserver(this);
	// update has just filled the Choices before they are added; any later notification from the
	// observable runs update again on this frame.
	addComponent(screen_label, generate_pnl);
	addComponent(GridBagConstraints.REMAINDER, screen, generate_pnl);

	addComponent(1, localto_label, generate_pnl);
	addComponent(GridBagConstraints.REMAINDER, localto, generate_pnl);
	// Preselects the screen the applet runs on; generate, import and export compare localto with
	// that same name to choose a local or remote command.
	localto.select(SunScreenApplet.screenName);

	addComponent(new Label(SunScreenApplet.getMessage("Distinguished Name:")), generate_pnl);
	// Holds the distinguished name passed after -D; after a self-signed run it is overwritten with
	// the SUBJECT= line from the command output.
	attribute = new TextArea("", 2, 40, TextArea.SCROLLBARS_BOTH);
	addComponent(GridBagConstraints.REMAINDER, attribute, generate_pnl);

	addComponent(new Label(SunScreenApplet.getMessage("Encryption Type:")), generate_pnl);
	addComponent(GridBagConstraints.REMAINDER, type, generate_pnl);

	addComponent(new Label(SunScreenApplet.getMessage("Key Size:")), generate_pnl);
	addComponent(GridBagConstraints.REMAINDER, key_size,generate_pnl);

	addComponent(new Label(SunScreenApplet.getMessage("Subject Alternative Names:")), generate_pnl);
	// alternativeValues returns a nested panel with its own layout, placed as one cell of this
	// row.
	addComponent(GridBagConstraints.REMAINDER, alternativeValues(),generate_pnl);

	add(generate_pnl, BorderLayout.CENTER);

    }


    // show the generated certificate request so it can be copied
    // or saved for the CA.

    void generateDialog() {

	// The dialog is built before the request lines are read, so actionPerformed can append them to
	// the new key_info as they arrive. Dialog(Frame, String) is modeless, so setVisible returns at
	// once.
	ca_req_dialog = new Dialog(this, SunScreenApplet.getMessage("CA Request"));
	ca_req_dialog.setLayout(new BorderLayout(12,11));
	Label instructions_banner = new Label(SunScreenApplet.getMessage("Below is the CA Request Form for your Certificate Authority to sign.  Use \"Copy and Paste\" or Save to a file "));
	ca_req_dialog.add(instructions_banner, BorderLayout.NORTH);

	// Replaces any earlier key_info reference and is read-only, so the text can only be copied or
	// saved.
	key_info = new TextArea("", 10, 40, TextArea.SCROLLBARS_BOTH);
	key_info.setEditable(false);
	ca_req_dialog.add(key_info, BorderLayout.CENTER);

	Container button_pnl = new Panel();
	btn_ok_dialog = new Button(SunScreenApplet.getMessage("OK"));
	btn_ok_dialog.setFont(SunScreenApplet.buttonFont);
	btn_ok_dialog.addActionListener(this);
	btn_save_dialog = new Button(SunScreenApplet.getMessage("Save"));
	btn_save_dialog.setFont(SunScreenApplet.buttonFont);
	btn_save_dialog.addActionListener(this);
	button_pnl.add(btn_ok_dialog);
	button_pnl.add(btn_save_dialog);

	ca_req_dialog.add(button_pnl, BorderLayout.SOUTH);
	ca_req_dialog.pack();
	ca_req_dialog.setVisible(true);
    }

    /**
     * Builds the shared form for EDIT, ASSOCIATE and DELETE, then fills it from cert_data if that
     * was given.
     */
    void createEditPanel() {

	Panel edit_panel = new Panel();

	// GBL
	edit_panel.setLayout(gbl);

	addComponent(1, name_label, edit_panel);
	// A new name field replaces the constructor's one; EDIT disables it so the name cannot change.
	name=new TextField(40);
	addComponent(GridBagConstraints.REMAINDER, name, edit_panel);
	if(panel_type == EDIT)
	    name.setEnabled(false);

	addComponent(1, comment_label, edit_panel);
	comment = new TextField(40);
	addComponent(GridBagConstraints.REMAINDER, comment, edit_panel);


	// add() calls dependent upon screen list in update()
	update(GetData.screen_observer, null);
	((Observable) GetData.screen_observer).addObserver(this);
	addComponent(1, screen_label, edit_panel);
	addComponent(GridBagConstraints.REMAINDER, screen, edit_panel);
	addComponent(1, localto_label, edit_panel);
	addComponent(GridBagConstraints.REMAINDER, localto, edit_panel);
	localto.select(SunScreenApplet.screenName);

	addComponent(1, new Label(SunScreenApplet.getMessage("Distinguished Name:")), edit_panel);
	attribute = new TextArea("", 5 , 40,
			TextArea.SCROLLBARS_BOTH);
	addComponent(GridBagConstraints.REMAINDER, attribute, edit_panel);
	attribute.setEditable(true);

	// anchor is set to CENTER only for the export button and then restored, because the shared gbc
	// would otherwise center every later component.
	if(panel_type == EDIT) {
		gbc.anchor = GridBagConstraints.CENTER;
		export_cert = new Button(SunScreenApplet.getMessage("Export Certificate"));
		export_cert.addActionListener(this);
		addComponent(GridBagConstraints.REMAINDER, export_cert, 
								     edit_panel);
		gbc.anchor = GridBagConstraints.NORTHWEST;
	}

	add(edit_panel, BorderLayout.CENTER);
	// cert_data is read by position: an optional SCREEN marker and value, the name, two skipped
	// type fields, the distinguished name, then optional LOCAL and COMMENT marker/value pairs in
	// that order. Example: [SCREEN, s1, c1, t1, t2, dn, LOCAL, s2] selects screen s1, name c1,
	// attribute dn and localto s2, with startpos going 0, 2, 3, 5, 6, 8.
	int startpos = 0;

	// set the default values if this is a previously
	// generated certificate
	if(cert_data != null) {
	    if(((String) cert_data.elementAt(0)).equals("SCREEN")) {
		screen.select((String) cert_data.elementAt(1));
		startpos=2;
	    }
	    name.setText((String) cert_data.elementAt(startpos++));
	    // skip the two certificate type fields
	    startpos += 2;
	    attribute.setText((String) cert_data.elementAt(startpos++));
	    // Each optional pair is checked against size first, so a shorter vector just leaves that
	    // field at its default.
	    if(cert_data.size() > startpos &&
			((String) cert_data.elementAt(startpos)).equals("LOCAL")) {
		localto.select((String) cert_data.elementAt(++startpos));
		startpos++;
	    }
	    if(cert_data.size() > startpos &&
			((String) cert_data.elementAt(startpos)).equals("COMMENT")) {
		comment.setText((String) cert_data.elementAt(++startpos));
		startpos++;
	    }
	}
    }		    

    /**
     * File mode (a read-only path field plus Browse) and paste mode (an editable key_info) are
     * exclusive through import_chkgrp, and the install handler reads whichever box is on.
     */
    void createImportPanel() {
	Panel import_panel = new Panel();


	import_panel.setLayout(gbl);

	addComponent(1, name_label, import_panel);
	name=new TextField(40);
	addComponent(GridBagConstraints.REMAINDER, name, import_panel);

	addComponent(1, comment_label, import_panel);
	comment = new TextField(40);
	addComponent(GridBagConstraints.REMAINDER, comment, import_panel);

	// add() calls dependent upon screen list in update()
	update(GetData.screen_observer, null);
	((Observable) GetData.screen_observer).addObserver(this);

	addComponent(1, screen_label, import_panel);
	addComponent(GridBagConstraints.REMAINDER, screen, import_panel);
	addComponent(1, localto_label, import_panel);
	addComponent(GridBagConstraints.REMAINDER, localto, import_panel);
	localto.select(SunScreenApplet.screenName);
	// This attribute is never added to the form; it only receives the SUBJECT= line after install,
	// so generateEditorFormat has a distinguished name to write.
	attribute = new TextArea("", 1 , 40,
			TextArea.SCROLLBARS_BOTH);

	addComponent(GridBagConstraints.REMAINDER, new Label(SunScreenApplet.getMessage("Choose import method:")), import_panel);

	import_chkgrp = new CheckboxGroup();

	import_via_file = new Checkbox(SunScreenApplet.getMessage("PEM Base64 or BER ASN.1 File:"), true, import_chkgrp);
	addComponent(1, import_via_file, import_panel);
	import_textfield = new TextField(30);
	addComponent(1, import_textfield, import_panel);
	import_textfield.setEditable(false);
	browse_import = new Button(SunScreenApplet.getMessage("Browse"));
	browse_import.addActionListener(this);
	addComponent(GridBagConstraints.REMAINDER, browse_import, import_panel);

	import_via_paste = new Checkbox(SunScreenApplet.getMessage("Paste in PEM Base64 Text:"), false, import_chkgrp);
	addComponent(1, import_via_paste, import_panel);
	key_info = new TextArea("", 5, 40, TextArea.SCROLLBARS_BOTH);
	key_info.setEditable(true);
	addComponent(GridBagConstraints.REMAINDER, key_info, import_panel);

	// The synthetic ItemEvent for import_via_file runs the file-mode branch once, leaving key_info
	// read-only and empty so the widgets match the default radio choice.
	import_via_file.addItemListener(this);
	import_via_paste.addItemListener(this);
	itemStateChanged(new ItemEvent(import_via_file, 0, 
				import_via_file, ItemEvent.ITEM_STATE_CHANGED));

	// put the 'Install Certificate' button on the bottom
	int oldtop = gbc.insets.top;
	// insets is changed in place on the shared object, so top is restored from oldtop after the
	// install button is added; the 40-pixel top gap sets the button apart from the rows above.
	gbc.insets.top = 40;
	gbc.anchor = GridBagConstraints.CENTER;
	install_cert = new Button(SunScreenApplet.getMessage("Install Certificate"));
	install_cert.addActionListener(this);
	addComponent(GridBagConstraints.REMAINDER, install_cert, 
							import_panel);
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.insets.top = oldtop;

	add(import_panel, BorderLayout.CENTER);
    }

    // The export for the certificate.
    void exportDialog() {

	// Built before the export handler reads certdb output, so each chunk lands in this dialog's
	// key_info.
	export_dialog = new Dialog(this, SunScreenApplet.getMessage("Export Certificate"));

	export_dialog.setLayout(new BorderLayout(12,11));

	Label instructions_banner = new Label(SunScreenApplet.getMessage("Below is the exported certificate. Use \"Copy and Paste\" or Save to a file "));

	export_dialog.add(instructions_banner, BorderLayout.NORTH);

	key_info = new TextArea("", 10, 40, TextArea.SCROLLBARS_BOTH);
	key_info.setEditable(false);
	export_dialog.add(key_info, BorderLayout.CENTER);

	Container button_pnl = new Panel();

	btn_ok_dialog = new Button(SunScreenApplet.getMessage("OK"));

	btn_ok_dialog.setFont(SunScreenApplet.buttonFont);
	btn_ok_dialog.addActionListener(this);
	btn_save_dialog = new Button(SunScreenApplet.getMessage("Save"));
	btn_save_dialog.setFont(SunScreenApplet.buttonFont);
	btn_save_dialog.addActionListener(this);

	button_pnl.add(btn_ok_dialog);
	button_pnl.add(btn_save_dialog);

	export_dialog.add(button_pnl, BorderLayout.SOUTH);
	export_dialog.pack();
	export_dialog.setVisible(true);

    }

    /**
     * RELATIVE places the component after the previous one on the same row.
     */
    void addComponent(Component component, Panel panel) {
	addComponent(GridBagConstraints.RELATIVE, component, panel);
    }

    /**
     * Any string other than RELATIVE or REMAINDER adds nothing at all.
     */
    void addComponent(String type, Component component, Panel panel) {
	if(type.equals("RELATIVE"))
	    addComponent(GridBagConstraints.RELATIVE, component, panel);
	else if(type.equals("REMAINDER"))
	    addComponent(GridBagConstraints.REMAINDER, component, panel);
    }

    /**
     * All main-form layout goes through here. GridBagLayout.setConstraints stores a copy of gbc,
     * so later changes to gbc do not move components already added.
     */
    void addComponent(int type, Component component, Panel panel) {
	// labels, buttons and checkboxes use the button font
	if(component instanceof Label ||
	   component instanceof Button ||
	   component instanceof Checkbox)
	    component.setFont(SunScreenApplet.buttonFont);
	gbc.gridwidth = type;
	gbl.setConstraints(component, gbc);
	panel.add(component);
    }

   /**
    * Returns the chosen signature type used as -t; type exists only after createGeneratePanel has
    * run.
    */
   String getEncryption() {
	return type.getSelectedItem();
    }


    // when the user clicks items.....
    public void itemStateChanged(ItemEvent event) {
	Object source = event.getSource();
	// check all possible conditions

	if(source == ca_req_box && ca_req_box.getState() == true) {
	    // disable the fields not used for a CA request
	    name.setText("");
	    // For a CA request the name, description and screen are cleared and locked; the request
	    // uses only localto, the distinguished name, type, key size and alternative names.
	    name.setEditable(false);
	    name_label.setEnabled(false);
	    comment.setText("");
	    comment.setEditable(false);
	    comment_label.setEnabled(false);
	    screen.setEnabled(false);
	    screen_label.setEnabled(false);
	}
	else if(source == self_sign_box && self_sign_box.getState() == true) {
	    // enable appropriate fields
	    name.setEditable(true);
	    name_label.setEnabled(true);
	    comment.setEditable(true);
	    comment_label.setEnabled(true);
	    screen.setEnabled(true);
	    screen_label.setEnabled(true);
	} else if(source == import_via_file && import_via_file.getState() == true) {
	    // enable appropriate fields
	    // import textfield and 'Browse' button should be on.
	    key_info.setEditable(false);
	    // Switching to file mode discards any pasted text.
	    key_info.setText("");
	    import_textfield.setEnabled(true);
	    browse_import.setEnabled(true);
	} else if(source == import_via_paste && import_via_paste.getState() == true) {
	    // import textarea should be enabled.
	    key_info.setEditable(true);
	    // the textfield and browse button should be disabled...
	    import_textfield.setEnabled(false);
	    // Switching to paste mode clears the shown path, though import_file still holds the last
	    // Browse result.
	    import_textfield.setText("");
	    browse_import.setEnabled(false);
	} else if(source == attr_list && attr_list.getSelectedItem() != null)
	    btn_remove.setEnabled(true);

    }

    // when the user clicks buttons.....
    public void actionPerformed(ActionEvent event) {

	// Single dispatcher for every button: branches test the source in the order below, and
	// failures land in the catch blocks. After the try block, the cursor is reset, the wait dialog
	// hidden and start called on a new GetData(2).
	String      	s;
	Object		source = event.getSource();
	// Kept outside the try so the code after the catch blocks can hide it even when an exception
	// cuts a branch short.
	Dialog		wctws = null;



        try {
	    // Dialog OK hides whichever popup exists and removes the observer, but leaves this frame
	    // showing.
	    if(source == btn_ok_dialog) {
		if(ca_req_dialog != null) 
	    	    ca_req_dialog.setVisible(false);
		if(export_dialog != null)
		    export_dialog.setVisible(false);
	        cleanUp();
	    } else 
	    if(source == btn_save_dialog) {
		PrintWriter file;
                FileDialog fileDialog=new FileDialog(this, SunScreenApplet.getMessage("Save to a file"), FileDialog.SAVE);

		fileDialog.setVisible(true);
		// A cancelled FileDialog gives a null directory or file; only a full choice writes
		// key_info's text to directory + file.
		if(fileDialog.getDirectory() != null && fileDialog.getFile() != null) {
		    file = new PrintWriter(
			       new FileOutputStream(
				   fileDialog.getDirectory() +
				   fileDialog.getFile()));
		    setCursor(SunScreenApplet.crWait);
		    file.write(key_info.getText(), 0, key_info.getText().length());
		    file.flush();
		    file.close();
		    setCursor(SunScreenApplet.crDefault);
	    	    fileDialog.setVisible(false);
	    	    if(ca_req_dialog != null) 
	    	        ca_req_dialog.setVisible(false);
	    	    if(export_dialog != null)
	    	        export_dialog.setVisible(false);
		} else
		    new Throwable(SunScreenApplet.getMessage("No file selected."));
	    } else 
	    if(source == button_help) {
		setCursor(SunScreenApplet.crWait);
		SearchPanel.helpHandling("Certificate");
		setCursor(SunScreenApplet.crDefault);
	    } else
	    if((panel_type == EDIT || panel_type == ASSOCIATE) && source == button_ok)
	    {
		s = generateEditorFormat(true);
		EditorCommand newEditor = new EditorCommand(s);
		newEditor.checkStatus();
		setVisible(false);
		cleanUp();
	    } else
	    if(source == btn_close || source == button_ok || 
			source == button_cancel) {
	    	setVisible(false);
	    	cleanUp();
	    } else 
	    if(source == btn_generate) {
		String      []cmdArray;
		InferiorCommand	process;
		int	    i, offset=0, status;
		String 	    line;
		// Validation messages collect in errormsg and are raised as one IOException, so they show
		// in the same popup as command failures.
		String 	    errormsg= new String("");

		setCursor(SunScreenApplet.crWait);
		// pop up a waiting dialog
		wctws = new Dialog(this, SunScreenApplet.getMessage("IKE Certificate"));
		wctws.setFont(SunScreenApplet.buttonFont);
		wctws.add(new Label(SunScreenApplet.getMessage("Generating Certificate.  This could take several minutes...")));
		wctws.pack();

		// error checking
		if(attribute.getText().trim().length() == 0)
		    errormsg = errormsg +
			SunScreenApplet.getMessage("No Distinguished Name defined.") + "\n";

		if(errormsg.length() > 0)
		    throw(new IOException(errormsg));

		// generate certreq data for Certificate Authority or
		// self-signed cert for local use.
		if(!SunScreenApplet.screenName.equals(localto.getSelectedItem())) {
		    // A remote target adds four ssadm arguments ahead of the command, so offset shifts
		    // every later slot by 4. The array needs 9 slots plus 2 per alternative name, plus 4
		    // when remote. Example: remote with two names gives 13 + 4 = 17 entries, the names at
		    // indexes 13/14 and 15/16.
		    cmdArray = new String[13 + attr_list.getItemCount() * 2];
		    cmdArray[0] = "lib/ssadm";
		    cmdArray[1] = "-r";
		    cmdArray[2] = localto.getSelectedItem();
		    cmdArray[3] = "-F/etc/sunscreen/.cluster_ticket";
		    offset=4;
		} else 
		    cmdArray = new String[9 + attr_list.getItemCount() * 2];

		// Slot 2+offset is left empty here and filled with -c or -s once the radio choice is
		// checked below.
		cmdArray[offset] = "certlocal";	    // local cert command
		cmdArray[1+offset] = "-Ikg";
		cmdArray[3+offset] = "-m";
		cmdArray[4+offset] = key_size.getSelectedItem();    // key size
		cmdArray[5+offset] = "-t";	    // type
		cmdArray[6+offset] = getEncryption(); // encryption type;
		cmdArray[7+offset] = "-D";
		cmdArray[8+offset] = attribute.getText();
		for(i = 0 ; attr_list.getItemCount() > i ; i++) {
		    cmdArray[9+i*2+offset] = "-A";
		    cmdArray[10+i*2+offset] = attr_list.getItem(i);
		}

		for(i = 0; cmdArray.length > i; i++) {
		    debug("" + i +"=" + cmdArray[i]);
		}

		// CA mode waits for the command, then copies only the lines from BEGIN CERTIFICATE REQUEST
		// through END CERTIFICATE REQUEST into the request dialog.
		if( ca_req_box.getState() == true ) {	// CA Mode
		    cmdArray[2+offset] = "-c";
		    process = new RemoteCommand(cmdArray);
		    wctws.setVisible(true);
		    process.getStatus();	
		    int substatus = process.getStatus();
		    debug("certdb -c: getstatus() = " + substatus);
		    if(substatus > 0) {
			String msg = SunScreenApplet.getMessage("Error: ");
			wctws.setVisible(false);
			// Status 11 adds the fatal-error sentence; any positive status also appends the
			// command's stderr lines and leaves through the IOException catch.
			if(substatus == 11) {
			    msg += SunScreenApplet.getMessage("A fatal error has occurred during the execution of the command.") + "\n";
			}
			while((line = process.error.readLine()) != null) {
				debug(line);
				msg += line + "\n" ;
			}
			throw(new IOException(msg));
		    }
		    boolean started=false;
		    wctws.setVisible(false);
		    setCursor(SunScreenApplet.crDefault);
		    // generateDialog runs before the read loop so the lines go into its new key_info; the
		    // caret reset afterwards scrolls the text back to the start.
		    generateDialog();
		    while((line = process.output.readLine()) != null) {
		    	debug(line);
		        if (line.equals("-----BEGIN CERTIFICATE REQUEST-----"))
			    started=true;
		        if (started)
		            key_info.append(line + "\n");
		        if (line.equals("-----END CERTIFICATE REQUEST-----"))
			    break;
		    }
		    key_info.setCaretPosition(0); 
		} else {
		    // SELF SIGN MODE
		    wctws.setVisible(true);
		    // Self-sign mode: on success, the first stdout line starting with SUBJECT= replaces
		    // the distinguished name field before the certificate object is built from it.
		    cmdArray[2+offset] = "-s";
		    for(i = 0; cmdArray.length > i; i++) {
			debug("" + i +"=" + cmdArray[i]);
		    }
		    process = new RemoteCommand(cmdArray);
		    status = process.getStatus();
		    debug("certdb -s:  getstatus() = " + status);
		    if(status > 0) {
			wctws.setVisible(false);
			String msg = SunScreenApplet.getMessage("Error: ");
			if(status == 11) {
			    msg += SunScreenApplet.getMessage("A fatal error has occurred during the execution of the command.") + "\n";
			}
			while((line = process.error.readLine()) != null) {
			    debug("stderr: " + line);
			    msg += line + "\n";
			}
			throw(new IOException(msg));
		    } else {
			while((line = process.output.readLine()) != null) {
			    line = line.trim();
			    debug("stdout: " + line);
			    if( line.startsWith(attribute_tag) ) {
				attribute.setText(line);
				break;
			    }
			}
		    }
		    wctws.setVisible(false);
		    setCursor(SunScreenApplet.crDefault);
		    if(attribute.getText().length() > 0) {
		        errormsg=SunScreenApplet.getMessage(
				"The certificate has been generated and a SunScreen certificate object has been created.");
		        // formatName false doubles each backslash in the subject text when it is placed in
		        // the editor command.
		        s = generateEditorFormat(false);
		        EditorCommand newEditor = new EditorCommand(s);
		        newEditor.checkStatus();		// run the editor
		    } else {		// if the subj= wasn't found.
		    	errormsg = SunScreenApplet.getMessage(
			    "The certificate has been installed; however, SunScreen was unable identify the certificate properly. " +
			    "You will need to manually add the certificate object for this certificate."); 
		    }
		    GetTextDialog.popup(this,
                        SunScreenApplet.getMessage("IKE Certificate"),
			true, errormsg);
		}
		// Reached only when no exception was thrown; after this only Close and Help remain usable.
		btn_generate.setEnabled(false);
		btn_close.setEnabled(true);
		button_cancel.setEnabled(false);
	    } else
	    if(source == browse_import) {
		// The shown path is directory + file from setFileName, and the same pair stays in
		// import_file for readFile.
		Vector file_info;
		if( (file_info = setFileName()) != null) {
		    import_textfield.setText((String) file_info.elementAt(0) +
						(String) file_info.elementAt(1) );
		}
	    } else
	    if(source == install_cert) {
		// Install requires a name, collects the certificate bytes from the chosen source, pipes
		// them into certdb on the target screen, then scans the output for the SUBJECT= line to
		// build the certificate object.
		byte cert[] = null;
		InferiorCommand	certdb;
		int i;

		if(name.getText().length() < 1)
		    throw(new IOException(SunScreenApplet.getMessage("No name defined.")));

		if(import_via_file.getState() == true) {
		    cert = readFile(import_file);
		    if( cert != null)
			new Throwable(SunScreenApplet.getMessage("Unable to read: ") + import_file.elementAt(1));
		}

		if(import_via_paste.getState() == true) {
		    if(key_info.getText().length() > 0) {
			// Pasted text is narrowed to one byte per char, which keeps ASCII PEM Base64 text
			// unchanged.
			cert = new byte[key_info.getText().length()];
			for(i = 0; i < key_info.getText().length(); i++)
			    cert[i] = (byte) key_info.getText().charAt(i);
		    } else
			new Throwable(SunScreenApplet.getMessage("Not Certificate date provided."));
		}

		setCursor(SunScreenApplet.crWait);
		// The local and remote forms pass the same certdb arguments; the remote form wraps them in
		// ssadm -r with the chosen screen.
		if(SunScreenApplet.screenName.equals(localto.getSelectedItem())) { // local command format
		    String []localcmd = {"certdb", "-I", "-g", "-a"};
		    certdb = new RemoteCommand(localcmd, (byte) 0, (byte) 1);
	 	} else {			   // remote command format		
		    String []remotecmd = {"lib/ssadm", "-r", localto.getSelectedItem(), "certdb", "-I", "-g", "-a"};
		    certdb = new RemoteCommand(remotecmd, (byte) 0, (byte) 1);
		}
		// Returning here also skips the statements that follow the try block.
		if(cert == null) {
		    return;
		}
		setCursor(SunScreenApplet.crDefault);
                debug(new String(cert));
		// The whole certificate is written and the input closed; closing marks end of input, so
		// certdb can finish and print its output.
		certdb.input.write(cert);
		certdb.input.close();

		String line;
		while((line = certdb.output.readLine()) != null) {
		    line = line.trim();
		    debug(line);
		    if( line.startsWith(attribute_tag) ) {
			attribute.setText(line);
			break;
		    }
		}
		String errmsgtmp;
		if(attribute.getText().length() > 0) {
		    errmsgtmp=SunScreenApplet.getMessage("The certificate has been installed and a SunScreen certificate object has been created.") + 
			"\n\n" + attribute.getText();
		    s = generateEditorFormat(false);
		    EditorCommand newEditor = new EditorCommand(s);
		    newEditor.checkStatus();		// run the editor
		} else {	// if the subj=	wasn't found.
		    errmsgtmp=SunScreenApplet.getMessage("The certificate has been installed; however, SunScreen was unable identify the certificate properly. " +
			    "You will need to manually add the certificate object for this certificate.");
		}
		GetTextDialog.popup(this,
                        SunScreenApplet.getMessage("Installation Complete"),
			true, errmsgtmp);
		// After install only OK stays useful, and in IMPORT mode OK falls to the generic branch
		// that just closes.
		install_cert.setEnabled(false);
		button_ok.setEnabled(true);
		button_cancel.setEnabled(false);
	    } else  if(source == export_cert) {
		String []cmd2;
		InferiorCommand	certdb;
		int len, offset=0;

		setCursor(SunScreenApplet.crWait);
		// Export runs certdb -Ie with the trimmed distinguished name as its last argument, locally
		// or through ssadm on localto; checkStatus runs before any output is read.
		if(!SunScreenApplet.screenName.equals(localto.getSelectedItem())) { // remote command format 
		    cmd2 = new String[7];
		    cmd2[0] = "lib/ssadm";
		    cmd2[1] = "-r";
		    cmd2[2] = localto.getSelectedItem();
		    cmd2[3] = "-F/etc/sunscreen/.cluster_ticket";
		    offset = 4;
		} else			   // local command format
		    cmd2 = new String[3];

		cmd2[offset] = "certdb";
		cmd2[1+offset] = "-Ie";	// export
		cmd2[2+offset] = attribute.getText().trim();
		certdb = new RemoteCommand(cmd2, (byte) 1, (byte) 1);
		setCursor(SunScreenApplet.crDefault);

		certdb.checkStatus();

		// Output is copied in 1024-byte chunks, each decoded separately with the platform charset.
		byte cert[] = new byte[1024];

		// pop up text area
		exportDialog();

		while((len = certdb.output.read(cert,0,1024)) > 0) {
		    debug(new String(cert, 0, len));
		    key_info.append(new String(cert, 0, len));
		}
		key_info.setCaretPosition(0);
		
	    } else if(source == btn_add) {
		String	argval;

		// Entries are stored as TYPE=value and later passed after -A; for example, DNS with value
		// gw becomes DNS=gw. An empty value adds nothing.
		if(attr_value.getText().length() > 0) {
		    argval = (String) attr_arg.getSelectedItem();
                    argval += "=";
		    argval += attr_value.getText();
	            attr_list.addItem(argval);
	            attr_value.setText("");
		}
	    } else if(source == btn_remove) {
		// Remove deletes the selected entry and disables itself until itemStateChanged sees a new
		// selection.
		if(attr_list.getSelectedIndex() >= 0)	// there is a selected item
                    attr_list.remove(attr_list.getSelectedIndex());

		btn_remove.setEnabled(false);
	    }
	} catch (IOException e) {
	    // IOException messages are already localized validation or command text and are shown as
	    // they are.
	    setCursor(SunScreenApplet.crDefault);
	    GetTextDialog.popup(this,
                SunScreenApplet.getMessage("IKE Certificate"),
		true, e.getMessage());
	} catch (SecurityException e) {
            // Raised when file access, such as the Save branch's FileOutputStream, is blocked by
            // the security manager.
            setCursor(SunScreenApplet.crDefault);
            GetTextDialog.popup(this, SunScreenApplet.getMessage("Permission Error"),
                  true,
                  SunScreenApplet.getMessage("Browser security has prevented disk access, please consult the documentation."));
	    System.err.println(e.toString());
	} catch (Throwable e) {
	    setCursor(SunScreenApplet.crDefault);
	    GetTextDialog.popup(this,
            	SunScreenApplet.getMessage("Error"),
		true,
                SunScreenApplet.getMessage("Error: ") +
                e.getMessage());
	    e.printStackTrace();
	}
	// Runs after every branch and catch, except the early return in the install branch.
	setCursor(SunScreenApplet.crDefault);
	if(wctws != null) wctws.setVisible(false);
	GetData g = new GetData(2);
	g.start();
    }

    /**
     * Builds: add certificate "name" SINGLE IKE "dn" [SCREEN "s"] LOCAL "l" [COMMENT "c"].
     * Newlines, tabs and CRs in the distinguished name become spaces, and with formatName false
     * each backslash is doubled. Example: a\b becomes a\\b. The cleaned text is also written back
     * into attribute.
     */
    String generateEditorFormat(boolean formatName) throws IOException {

	StringBuffer	strbuf;
	String		str = "add certificate ";
        int             i=0;

	strbuf = new StringBuffer("");

	// A missing name is rejected before any text is built, so the caller's EditorCommand never
	// runs.
	if(name.getText().length() < 1)
	    throw(new IOException(SunScreenApplet.getMessage("No name defined.")));

	str = str + "\"" + name.getText().trim() + "\"";

	str += " SINGLE IKE ";

	// write out attribute data
	attribute.setText(attribute.getText().trim());
	for(i = 0; i < attribute.getText().length(); i++) {
	    switch(attribute.getText().charAt(i)) {
		case '\n':
		case '\t':
		case '\r':
		    strbuf.append(' ');
		    break;
		case '\\':
		    // With formatName false this extra backslash falls through to default, which appends
		    // the original one, giving two.
		    if(!formatName) strbuf.append('\\');
		default:
		    strbuf.append(attribute.getText().charAt(i));
	    }
	}	
	attribute.setText(strbuf.toString());
	str = str + "\"" + strbuf.toString() + "\"";

	// A screen choice of * adds no SCREEN clause.
	if(!screen.getSelectedItem().equals("*")) {
	    str = str + " SCREEN \"" + screen.getSelectedItem() + "\"";
	}

	// LOCAL
	str = str + " LOCAL \"" + localto.getSelectedItem() + "\"";

	if ( comment != null && comment.getText().length() > 0 )
	    str = str + " COMMENT \"" + comment.getText().trim() + "\"";

	return str;
    }

    /**
     * Returns null on cancel and leaves import_file unchanged; otherwise import_file becomes a new
     * directory/file pair, which is also returned.
     */
    Vector setFileName() {
	FileDialog fileDialog=new FileDialog(this, SunScreenApplet.getMessage("Load File"), 
				FileDialog.LOAD);
	fileDialog.setVisible(true);

	if(fileDialog.getDirectory() == null || fileDialog.getFile() == null)
	    return null;

	import_file = new Vector(2);
	import_file.addElement(fileDialog.getDirectory());
	import_file.addElement(fileDialog.getFile());
	return import_file;
    }


    // copy a file from the local host to the remote host
    boolean copyFile(Vector file_info) {
	// Reads the whole local file into memory and pipes it to lib/copyfile; any failure shows a
	// popup and returns false.
	try {

	    InferiorCommand     cmd;
	    DataInputStream	localfile;
	    int			len;
	    String []cmd2;

	    localfile = new DataInputStream(
			new FileInputStream(
			    (String) file_info.elementAt(0) +
			    (String) file_info.elementAt(1)));
 	    // available() sets the buffer size, and readFully then reads that many bytes.
 	    len = localfile.available();
	    setCursor(SunScreenApplet.crWait);
	    if(SunScreenApplet.screenName.equals(SunScreenApplet.screenName)) {
		String []cmd3 = {"lib/copyfile",
			    (String) file_info.elementAt(1)};
		cmd2 = cmd3;
	    } else {	
		String []cmd4 = {"lib/ssadm", "-b", "-r", SunScreenApplet.screenName, "-F/etc/sunscreen/.cluster_ticket",
		    "lib/copyfile",
		    (String) file_info.elementAt(1)};
		cmd2 = cmd4;
	    }
	    cmd = new RemoteCommand(cmd2, (byte) 0, (byte) -1);

	    byte buf[] = new byte[len];
	    localfile.readFully(buf);
 	    cmd.input.write(buf);
	    cmd.input.close();
	    cmd.checkStatus();
	    localfile.close();
	} catch (FileNotFoundException e) {
	    setCursor(SunScreenApplet.crDefault);
            GetTextDialog.popup(
                this,
                SunScreenApplet.getMessage("Error"),
                true,
                SunScreenApplet.getMessage("File Not Found:") +
                e.getMessage());
	    // false tells the caller the copy did not happen; the popup has already reported why.
	    return false;
	} catch (SecurityException e) {
            setCursor(SunScreenApplet.crDefault);
            GetTextDialog.popup(this, SunScreenApplet.getMessage("Permission Error"),
                  true,
                  SunScreenApplet.getMessage("Browser security has prevented disk access, please consult the documentation."));
	    System.out.println("IKECertificate.copyFile():" + e.getMessage());
	    return false;
        } catch (Throwable e) {
            setCursor(SunScreenApplet.crDefault);
            GetTextDialog.popup(
                this,
                SunScreenApplet.getMessage("Error"),
                true,
                SunScreenApplet.getMessage("Error: ") +
                e.getMessage());
	    System.err.println("Error: " + e.getMessage());
	    return false;
	}
	setCursor(SunScreenApplet.crDefault);
	return true;
    }

    /**
     * Same read as copyFile but returns the bytes. Any failure shows a popup and returns null.
     */
    byte[] readFile(Vector file_info) {
	DataInputStream	localfile;
	int		len;
	byte []buf;

	try {
	    localfile = new DataInputStream(
			new FileInputStream(
			    (String) file_info.elementAt(0) +
			    (String) file_info.elementAt(1)));
 	    len = localfile.available();
	    setCursor(SunScreenApplet.crWait);
	    buf = new byte[len];
	    localfile.readFully(buf);
	    localfile.close();
	} catch (FileNotFoundException e) {
	    setCursor(SunScreenApplet.crDefault);
            GetTextDialog.popup(
                this,
                SunScreenApplet.getMessage("Error"),
                true,
                SunScreenApplet.getMessage("File Not Found:") +
                e.getMessage());
	    return null;
	} catch (SecurityException e) {
            setCursor(SunScreenApplet.crDefault);
            GetTextDialog.popup(this, SunScreenApplet.getMessage("Permission Error"),
                  true,
                  SunScreenApplet.getMessage("Browser security has prevented disk access, please consult the documentation."));
	    System.out.println("IKECertificate.readFile():" + e.getMessage());
	    return null;
        } catch (Throwable e) {
            setCursor(SunScreenApplet.crDefault);
            GetTextDialog.popup(
                this,
                SunScreenApplet.getMessage("Error"),
                true,
                SunScreenApplet.getMessage("Error: ") +
                e.getMessage());
	    System.err.println("Error: " + e.getMessage());
	    return null;
	}
	setCursor(SunScreenApplet.crDefault);
	return buf;
    }

    /**
     * Uses its own local gbl and gbc, which shadow the fields, so the main form's constraints stay
     * untouched. The first row holds the list and Remove; the second holds the type Choice, the
     * value field and Add.
     */
    Panel alternativeValues() {
        Panel                temp_panel = new Panel();

        // declare the components
        attr_list = new List();
        attr_list.addItemListener(this);
	attr_arg = new Choice();
        attr_value = new TextField("", 20);
        btn_add = new Button(SunScreenApplet.getMessage("Add"));
	btn_remove = new Button(SunScreenApplet.getMessage("Remove"));
        btn_add.addActionListener(this);
        btn_remove.setEnabled(false);
        btn_remove.addActionListener(this);

        Panel	text_Pnl = new Panel();
        Panel	button_Pnl = new Panel();

        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridwidth = 2;
        temp_panel.setLayout(gbl);

	gbc.gridwidth = 1;
	gbc.fill = GridBagConstraints.NONE;

	// The selected type becomes the prefix before = in each list entry.
	attr_arg.add("IP");
	attr_arg.add("DNS");
	attr_arg.add("EMAIL");
	attr_arg.add("URI");
	attr_arg.add("DN");
	attr_arg.add("RID");

	gbc.fill = GridBagConstraints.BOTH;
	gbc.gridwidth = 2;

	// A copy is saved so the extra right margin applies to the list only and gbc.insets can be put
	// back afterwards.
	Insets saved = (Insets) gbc.insets.clone();
	gbc.insets.right = 20;
	gbl.setConstraints(attr_list, gbc);
	temp_panel.add(attr_list);

	gbc.insets = saved;
	gbc.fill = GridBagConstraints.NONE;
	gbc.anchor = GridBagConstraints.WEST;
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbl.setConstraints(btn_remove, gbc);
	btn_remove.setFont(SunScreenApplet.buttonFont);
	temp_panel.add(btn_remove);

	gbc.gridwidth = 1;
	gbl.setConstraints(attr_arg, gbc);
	temp_panel.add(attr_arg);

	gbc.fill = GridBagConstraints.BOTH;
	gbl.setConstraints(attr_value, gbc);
	temp_panel.add(attr_value);

	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	btn_add.setFont(SunScreenApplet.buttonFont);
	gbl.setConstraints(btn_add, gbc);
	temp_panel.add(btn_add);

	return temp_panel;
    }

    // delete a certificate from the IKE database.
    public boolean deleteCert(Vector cert_data, Component parent) {
	// Lists certdb entries matching the distinguished name (-Ilt) on localto, counts them and asks
	// the user how to proceed. Returns foundmatch, which ends false only when the multi-match
	// question returns 0 or an IOException is caught; every other path sets it true.
	String []cmd;
	InferiorCommand certdb;
	int nummatches=0, offset=0, ssadm=0;
	boolean foundmatch = false;
	

	try {
	    if(!SunScreenApplet.screenName.equals(localto.getSelectedItem())) {
	    	cmd = new String[7];		// remote command format
		cmd[0] = "lib/ssadm";
		cmd[1] = "-r";
		cmd[2] = localto.getSelectedItem();
		cmd[3] = "-F/etc/sunscreen/.cluster_ticket";
		offset = 4;
	    	ssadm = 1;
	    } else
	    	cmd = new String[3];		   // local command format


	    cmd[offset] = "certdb";
	    cmd[1+offset] = "-Ilt";	    
	    cmd[2+offset] = attribute.getText().trim();

	    debug("len: " + cmd.length + " str:" + cmd[offset] + " " + cmd[1+offset] + " " + cmd[2+offset]);
	    setCursor(SunScreenApplet.crWait);
	    certdb = new RemoteCommand(cmd, (byte) 1, (byte) 1);
	    String line;
	    // Each stdout line counts as one match, so 0 means nothing found and 2 or more means the
	    // name matched several entries.
	    while((line = certdb.output.readLine()) != null) {
		debug("stdout: " + line);
		nummatches++;
	    }
	    setCursor(SunScreenApplet.crDefault);

	    // For remote runs a failed status is shown and turned into nummatches = -1 instead of
	    // aborting; local failures throw to the outer catch.
	    if( ssadm == 1) {
		int substatus = certdb.getStatus();
		debug("certdb -Ilt:  getstatus() = " + substatus);
		try {
		    certdb.checkStatus();
		} catch (IOException e) {
	    	    GetTextDialog.popup(
			parent,
                        SunScreenApplet.getMessage("IKE Certificate"),
			true, e.getMessage());
	            nummatches = -1;	// means it fails
		}
	    } else certdb.checkStatus();

	    GetTextDialog GTD;
	    // Button labels passed to the question popups, in yes, no order.
	    String []parts = { SunScreenApplet.getMessage("yes"), SunScreenApplet.getMessage("no") };

	    debug(String.valueOf(nummatches));

	    if(nummatches == 0) {
	    	GetTextDialog.popup(
			parent,
                        SunScreenApplet.getMessage("IKE Certificate"),
			true,
            		SunScreenApplet.getMessage("No certificate match found in IKE database."));
		foundmatch = true;
	    } else if (nummatches == -1) {
	    	GetTextDialog.popup(
			parent,
                        SunScreenApplet.getMessage("IKE Certificate"),
			true,
            		SunScreenApplet.getMessage("Communication with remote screen not failed.  You will need to manually remove the certificate from the IKE database using the IKE certificate utilities."));
		foundmatch = true;
	    } else {
		if(nummatches > 1) {
		    String []parts2 = { SunScreenApplet.getMessage("More than one certificate in the IKE database matched this " +
			"SunScreen certificate object. You will need to manually remove the certificate from the IKE database using " +
			"the IKE certificate utilities."), " ", 
			SunScreenApplet.getMessage("Do you still wish to delete this SunScreen certificate object?")};
		    GTD = GetTextDialog.popup(parent, SunScreenApplet.getMessage("IKE Certificate"), true, 
				parts2, parts);
		    if(GTD.result == 0) {
			foundmatch = false;
		    } else
			foundmatch = true;
		} else {

		    String []parts3 = { SunScreenApplet.getMessage("Do you still wish to delete the certificate from the IKE database " +
			"as well?")};
		    GTD = GetTextDialog.popup(parent, SunScreenApplet.getMessage("IKE Certificate"), true, 
				parts3, parts);
	    	    // A result above 0 reruns the same command array with the flag slot changed to
	    	    // -Ir, keeping the same target and distinguished name.
	    	    if(GTD.result > 0) {		// do it
    			setCursor(SunScreenApplet.crWait);
			cmd[1+offset] = "-Ir";
			certdb = new RemoteCommand(cmd, (byte) 0, (byte) 1);
			setCursor(SunScreenApplet.crDefault);
	    		certdb.checkStatus();
	    	    }
		    foundmatch = true;
		}
	    }
	} catch (IOException e) {
	    setCursor(SunScreenApplet.crDefault);
	    GetTextDialog.popup(
			parent,
                        SunScreenApplet.getMessage("IKE Certificate"),
			true, e.getMessage());
	}
	return foundmatch;
    }

    // displays the items in the screen lists.
    public void update(Observable o, Object arg) {

	// Appends every name in SearchPanel.vcScreen to both choices, and ignores notifications from
	// any other observable.
	int	i = 0;

	if(o == GetData.screen_observer) {

	    // add() calls dependent upon screen list.
	    for(; SearchPanel.vcScreen.size() > i; i++) {
		screen.addItem((String) SearchPanel.vcScreen.elementAt(i));
		localto.addItem((String) SearchPanel.vcScreen.elementAt(i));
	    }
        }
    }

    
    /**
     * Must run when the frame is dismissed; otherwise the observable keeps a reference to this
     * frame and keeps calling update.
     */
    void cleanUp() {
	if( screen != null ) {
	    ((Observable) GetData.screen_observer).deleteObserver(this);
	}
    }

    // closing the window acts like Cancel
    public void windowClosing(WindowEvent e) {
	// Goes through the Cancel branch, so closing also hides the frame and removes the observer;
	// the synthetic event matches button_cancel even while that button is disabled.
	actionPerformed(new ActionEvent(button_cancel, ActionEvent.ACTION_PERFORMED, "Closing window"));
    }
}
