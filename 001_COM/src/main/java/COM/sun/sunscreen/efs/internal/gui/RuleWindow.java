/*
 * Runs a window for creating or editing one firewall rule of a named configuration and turns the
 * user's choices into an "insert Rule" editor command. The constructor lays out labels and input
 * fields, then either shows an existing rule's values or blank defaults, and it computes the rule
 * index shown in the index field. Picking an action or pressing the action details button opens an
 * ActionWindow. On OK, actionPerformed builds the command from this window's fields and from
 * static widgets of ActionPanel and the proxy panels, then runs it through EditorCommand. When an
 * existing rule is being edited, it then deletes the old rule, repaints the ConfigWindow table,
 * closes and re-enables the parent's Create and Edit buttons.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.ImageButton;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.gui.jmapi.RowLayout;
import com.sun.sunscreen.efs.internal.parser.ParseLines;
import com.sun.sunscreen.efs.internal.parser.ParseScreen;
import com.sun.sunscreen.efs.internal.parser.TimeParser;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Event;
import java.awt.Font;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;

/**
 * Listens to its own buttons and combo boxes, so every user action on the form arrives at
 * actionPerformed or itemStateChanged of the same instance.
 */
public class RuleWindow extends SunScreenFrame implements ActionListener, ItemListener {

    /**
     * The form widgets are static, so there is one set per JVM, and each new RuleWindow overwrites
     * the widgets that the previous one created. The constructor never creates screenField,
     * timeField, serviceField, toField or fromField; it only uses them, so they must already be
     * assigned and filled when a RuleWindow is built.
     */
    public static ComboBox screenField;
    public static ComboBox timeField;
    public static TextField descField;
    public static ComboBox serviceField;
    public static ComboBox toField;
    public static ComboBox fromField;
    public static ComboBox encryptField;
    /**
     * Holds the rule number with two leading spaces; every reader trims the text before
     * Integer.parseInt.
     */
    public static TextField ruleIndex;
    public static ComboBox actionField;
    public static ComboBox proxyField;
    public static Label testField;
    public static Label label;
    public static Label testField1;
    public static Label testField2;
    public static Label testField3;
    public static Label testField4;
    public static Label testField5;
    public static Label testField6;
    public static Label testField7;
    /**
     * The ActionWindow opened for the action details; it stays null until the first action
     * selection or button press creates one.
     */
    public ActionWindow ap;
    /**
     * Last action text seen by itemStateChanged. For an edited rule the constructor sets it to the
     * rule's action, so only a real change of action counts as new.
     */
    public String newName = "BLANK";
    /**
     * Becomes true once this window has created an ActionWindow; while it is true, the open paths
     * do not create a second one.
     */
    public boolean apShowing = false;
    Panel DetailPanel = new Panel();
    Panel actionPanel = new Panel();
    // Panels for the action items
    public static Panel proxyPanel;
    public static Panel encPanel;
    public static Label label3D2;
    public static Label label3D3;
    public static Label label3D4;
    public static Label label3D5;
    public static Label label3D6;
    public static Label label3D0;
    public static Label label3D1;
    public static Label label3D7;
    public static Label label3D8;
    public static Label label3D9;
    public static Button actionButton;
    Font dropDownFont;
    Font headingFont;
    Font panelFont;
    /**
     * Evaluated once when the class loads; when true, handleEvent closes the last dropped combo
     * box on every mouse release.
     */
    private static boolean bNeedsPlatformHelp = ComboBox.needsPlatformHelp();
    /**
     * Name of the configuration of the most recently built RuleWindow, shared by all instances.
     */
    public static String Config;
    private Button btnSave, btnCancel;
    private Font labelFont;
    private Image svcImage;

    /**
     * Set when a SECURE rule has no VPN name; the save path then returns before running any
     * command.
     */
    boolean errorVpn = false;
    boolean fillSKIP;
    /**
     * True while creating a rule, false while editing; this controls the index offset, the initial
     * field values and whether the old rule is deleted after saving.
     */
    boolean new_rule = true;
    /**
     * Starts equal to new_rule and becomes true whenever the selected action changes. While it is
     * false and ap exists, the existing ActionWindow is shown again instead of a new one being
     * built.
     */
    boolean rule_ref = true;

    //wait cursor
    private static Cursor crWait = new Cursor(Cursor.WAIT_CURSOR);
    private static Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);

    private Panel MainPanel;
    private Panel topPanel;
    private Panel contentPanel;

    /**
     * ConfigWindow that owns this rule list; the save path calls its delete method, and it is
     * attached again as mouse listener to the Create and Edit buttons when this window closes.
     */
    private ConfigWindow parent;
    private Thread comboFillThread;

    private String serviceName;
    private String toName;
    private String fromName;
    private String timeName;
    private String screenName;
    private String encryptName;
    private String proxyName;

    /**
     * ImageButton that received the last mouse press; a release on that same button counts as a
     * click.
     */
    ImageButton lastbutton;

    private static final String sccsid = "@(#)RuleWindow.java\t3.44 00/02/16 Example Vendor";

    /**
     * The name arguments are the values to preselect; ruleNumber is the rule's position, and
     * new_rule chooses between create and edit mode. Layout is built first, then the values are
     * filled in, then the ActionPanel is built, and finally the names are selected again.
     */
    public RuleWindow(String configName, String serviceName,
                      String fromName, String toName,
                      String newName, String screenName,
                      String timeName, String description,
                      int ruleNumber, boolean new_rule,
                      ConfigWindow p) {

        // Title is the localized "rule definition" text followed directly by the configuration
        // name.
        super(SunScreenApplet.getMessage("rulewindow.rule_definition") + configName);
        Config = configName;
        this.new_rule = new_rule;
        rule_ref = new_rule;
        parent = p;

        this.serviceName = serviceName;
        this.fromName = fromName;
        this.timeName = timeName;
        this.toName = toName;
        this.screenName = screenName;

        // Outer panel
        MainPanel = new Panel();
        MainPanel.setLayout(new RowLayout());

        // main panel divided into two parts
        topPanel = new Panel();
        topPanel.setLayout(new RowLayout());
        contentPanel = new Panel();
        contentPanel.setLayout(new BorderLayout());

        Label label = null;

        // Panel holding the blank spacer labels
	Panel leftPanel = new Panel();
	leftPanel.setLayout(new com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout());

        // Left hand panel with the field labels
	Panel buttonPanel1 = new Panel();
	buttonPanel1.setLayout(new com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout(LAYOUT_ALIGNMENT.EXPAND,
						5, 5));
        // Right hand panel with the input fields
	Panel rightPanel = new Panel();
	rightPanel.setLayout(new com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout(LAYOUT_ALIGNMENT.LEFT,
					      5, 4));

	// The action combo is created here, while the other name combos come from elsewhere, and every
	// one of them reports to itemStateChanged.
	actionField = new ComboBox(false, true);
        actionField.addItemListener(this);

	encryptField = new ComboBox(true, true);
        encryptField.addItemListener(this);

        fromField.addItemListener(this);
        toField.addItemListener(this);
        timeField.addItemListener(this);
        screenField.addItemListener(this);
        serviceField.addItemListener(this);

	descField = new TextField(20);
	ruleIndex = new TextField(20);

	// Blank label for repositioning things
	testField = new Label("");
	testField1 = new Label("");
	testField2 = new Label("");
	testField3 = new Label("");
	testField4 = new Label("");
	testField5 = new Label("");

        // Enable service field scrolling
        serviceField.setShowVerticalScroll(true);
        serviceField.setEditable(true);

        // Enable searching of the service field
        serviceField.setSearchable(true);

	proxyField = new ComboBox(true, true);
        proxyField.addItemListener(this);

        actionButton = new Button(SunScreenApplet.getMessage("rulewindow.actiondetails"));

	// headingFont is used for the left-hand field labels and panelFont for the input column.
	headingFont = new Font("SansSerif", Font.PLAIN, 17);
	panelFont = new Font("SansSerif", Font.PLAIN, 11);
	new Font("SansSerif", Font.PLAIN, 6);

	testField6 = new Label("");
	testField7 = new Label("");

        // Panel holding the action details button
        Panel leftPudge = new Panel();
        leftPudge.setFont(headingFont);
        leftPudge.add(actionButton);

        // Panel Color
        Color c = new Color(59, 57, 140);

	// Labels are added in the same order as the fields added to rightPanel below (index, screen,
	// service, source, destination, action, time, description), so each label lines up with its
	// field in the row layout.
	label3D0 = new Label(SunScreenApplet.getMessage("rulewindow.rule_index"));
	label3D0.setBackground(c);
	label3D0.setForeground (Color.white);
	label3D0.setFont(headingFont);
	buttonPanel1.add(label3D0);

	label3D8 = new Label(SunScreenApplet.getMessage("rulewindow.screen"));
        label3D8.setFont(headingFont);
	buttonPanel1.add(label3D8);
	label3D8.setSize (180, 70);
	label3D8.setBackground(c);
	label3D8.setForeground (Color.white);

	label3D1 = new Label(SunScreenApplet.getMessage("rulewindow.service"));
	buttonPanel1.add(label3D1);
	label3D1.setBackground(c);
	label3D1.setForeground (Color.white);
	label3D1.setFont(headingFont);

	label3D2 = new Label(SunScreenApplet.getMessage("rulewindow.source_address"));
	label3D2.setFont(headingFont);
	label3D2.setBackground(c);
	label3D2.setForeground (Color.white);
	buttonPanel1.add(label3D2);
	label3D2.setSize (180, 70);

	label = new Label(SunScreenApplet.getMessage("rulewindow.destination_address"));
	buttonPanel1.add(label);
	label.setBackground(c);
	label.setForeground (Color.white);
	label.setFont(headingFont);
	label3D3 = label;

	label = new Label(SunScreenApplet.getMessage("rulewindow.action"));
        label.setFont(headingFont);
	label.setBackground(c);
	label.setForeground (Color.white);
	label3D4 = label;
	buttonPanel1.add(label3D4);
	label3D4.setSize (180, 70);

	label = new Label(SunScreenApplet.getMessage("rulewindow.time"));
        label.setFont(headingFont);
	buttonPanel1.add(label);
	label.setSize (180, 70);
	label.setBackground(c);
	label.setForeground (Color.white);
	label3D7 = label;

	label = new Label(SunScreenApplet.getMessage("rulewindow.description"));
        label.setFont(headingFont);
	buttonPanel1.add(label);
	label.setSize (180, 70);
	label.setBackground(c);
	label.setForeground (Color.white);
	label3D9 = label;


	// Example: if the caller passes 4 for a new rule, the index field shows "  6". When editing,
	// the same call shows "  4".
	if (new_rule) {
	    // If this is a new rule, then add 2 to the ruleNumber
	    // to make it come after the currently selected rule
	    ruleNumber = ruleNumber + 2;
	}

	// Two leading spaces pad the number; parseInt would fail on them, so every reader calls trim
	// first.
	ruleIndex.setText(new StringBuffer("  ").append(ruleNumber).toString());

        // ACTION
        actionField.addItem("ALLOW");
        actionField.addItem("DENY");
        actionField.addItem("ENCRYPT");
        actionField.addItem("SECURE");


	// Edit mode shows the stored values of the rule and records its action in newName, so that
	// reselecting the same action is not seen as a change.
	if(!new_rule) {
            //Editing a rule

            serviceField.select(serviceName);
            toField.select(toName);
            fromField.select(fromName);
            actionField.select(newName);
	    timeField.select(timeName);
	    screenField.select(screenName);
	    descField.setText(description);
            this.newName = newName;

	} else {
            // The combo field would otherwise select the last entry instead of a blank,
            // so insert a blank entry, select it and remove it again.
            serviceField.insertItem(0, null, " ", true);
            serviceField.select(0);
            serviceField.delItem(0);

            toField.insertItem(0, null, " ", true);
            toField.select(0);
            toField.delItem(0);

            fromField.insertItem(0, null, " ", true);
            fromField.select(0);
            fromField.delItem(0);

            // A new rule defaults to "*" for screen and time instead of a blank.
            screenField.select("*");

            actionField.insertItem(0, null, " ", true);
            actionField.select(0);
            actionField.delItem(0);

	    timeField.select("*");

            descField.setText("");

	}

        // Set the drop down fonts
	serviceField.setDropDownFont(dropDownFont);
	fromField.setDropDownFont(dropDownFont);
	toField.setDropDownFont(dropDownFont);
	actionField.setDropDownFont(dropDownFont);

        // Reshape the combo fields
        ruleIndex.reshape(15, 35, 185, 36);
	serviceField.reshape(15, 35, 185, 33);
	fromField.reshape(15, 105, 185, 33);
	toField.reshape(15, 175, 185, 30);
	actionField.reshape(15, 245, 185, 27);
	timeField.reshape(15, 245, 185, 30);
	screenField.reshape(15, 245, 185, 30);
	descField.reshape(15, 245, 185, 30);

	testField.setSize(0, 0);

	// rightPanel stacks the inputs in the same order as the labels in buttonPanel1.
	rightPanel.add(ruleIndex);
	rightPanel.add(screenField);
	rightPanel.add(serviceField);
	rightPanel.add(fromField);
	rightPanel.add(toField);
        rightPanel.add(actionField);
	rightPanel.add(timeField);
	rightPanel.add(descField);

	// The blank labels in leftPanel sit below the inputs and only add vertical space.
	rightPanel.add(leftPanel);
	leftPanel.add(testField);
	leftPanel.add(testField1);
	leftPanel.add(testField2);
	leftPanel.add(testField3);
	leftPanel.add(testField6);
	leftPanel.add(testField7);
	rightPanel.setFont(panelFont);

	label3D1.setSize (180, 70);
	label3D2.setSize (180, 70);
	label3D4.setSize (180, 70);

	/* ============ BUTTON THINGS ============= */

	Panel buttonPanel = new Panel();
	buttonPanel.setLayout(new ButtonLayout());

        // Save button
        buttonPanel.add(btnSave = new Button(SunScreenApplet.getMessage("rulewindow.ok")));

        // Cancel button
        buttonPanel.add(btnCancel = new Button(SunScreenApplet.getMessage("rulewindow.cancel")));

        // add the action listener
        btnSave.addActionListener(this);
        btnCancel.addActionListener(this);

	labelFont = new Font("Dialog", Font.BOLD, 12);

	buttonPanel.setFont(labelFont);

        ServicePanel sp = new ServicePanel(configName);
        DetailPanel.add(sp);
        DetailPanel.setBackground(java.awt.Color.lightGray);

        topPanel.add(buttonPanel1);
        topPanel.add(rightPanel);
        contentPanel.add("North", topPanel);
        contentPanel.add("Center", buttonPanel);
        contentPanel.add("South", leftPudge);

	MainPanel.add(contentPanel);

	add("North", MainPanel);
	// AWT removes a component from its old container when it is added to another, so buttonPanel
	// ends up only in the frame's South region, not in contentPanel.
	add("South", buttonPanel);

	setBackground(java.awt.Color.lightGray);

	// The ActionPanel instance is not kept; the save path later reads ActionPanel's static
	// widgets, such as logField, proxy and vpnField. A new rule passes the already shifted number
	// and an empty action; an edit passes the shown index minus one and the current action.
	if(new_rule) {
            new ActionPanel(configName, "", ruleNumber, new_rule, parent, -1, null);
	} else {
            // Example: an index field of "  4" gives 3.
            int ruleIndx = Integer.parseInt(ruleIndex.getText().trim()) - 1;
            new ActionPanel(configName, actionField.getText(), ruleIndx, new_rule, parent, -1, null);
	}

        // button listeners
        actionButton.addActionListener(this);

	resize(900, 500);

        // The passed names are selected again in both modes, so a new rule opened with preset
        // names still shows them after the blank-entry step.
        serviceField.select(serviceName);
        fromField.select(fromName);
        toField.select(toName);
        timeField.select(timeName);
        screenField.select(screenName);
    }

    /**
     * Only actionField is handled here; item events from the other combos that report here are
     * ignored. Example: while editing an ALLOW rule, rule_ref starts false. Picking DENY differs
     * from newName, so rule_ref becomes true, and because no window exists yet a new ActionWindow
     * is created and apShowing is set.
     */
    public void itemStateChanged(ItemEvent event) {

        if(event.getSource() == actionField) {
	    if(!newName.equals(actionField.getText())) {
                rule_ref = true;
		newName = actionField.getText();
	    }

            // When the action is unchanged and the details window already exists, it is packed and
            // shown again, so its earlier settings are kept.
            if(!rule_ref && ap != null) {
		ap.pack();
		ap.show();
	    } else if(!apShowing) {
		// The ActionWindow receives the shown index minus one, the same conversion the constructor
		// uses for edits.
		int ruleIndx = Integer.parseInt(ruleIndex.getText().trim()) - 1;

		ap = new ActionWindow(ConfigListWindow.cfgToLoad, 
				      actionField.getText(),
				      ruleIndx, 
				      new_rule, 
				      parent,
				      false, 
				      -1,
				      this);

                apShowing = true;
                ap.pack();
		ap.show();
	    }
	}
    }

    /**
     * Fills a single combo box; it is the same as the three-argument form with no second box.
     */
    public static void fillCBdata(String type, ComboBox cbox) {
        fillCBdata(type, cbox, null);
    }

    /**
     * Both boxes are cleared first, so a failed query leaves them empty or partly filled instead
     * of stale. type is compared with localized message text, so callers must pass the same
     * localized label strings.
     */
    public static void fillCBdata(String type, ComboBox cbox, 
				  ComboBox cbox1) {
        cbox.clear();
        if (cbox1 != null)
            cbox1.clear();

	try {
	    // Screen and time lists come from their own parsers, which fill only cbox, so cbox1 stays
	    // cleared for these two types.
	    if (type.equals(SunScreenApplet.getMessage("rulewindow.screen"))) {
		new ParseScreen (cbox);

		return;
	    }

	    if (type.equals(SunScreenApplet.getMessage("rulewindow.time"))) {
		new TimeParser (cbox);

		return;
	    }

	    // Any other type is listed by a "list_name <type>" editor command, for example "list_name
	    // address" for a type of address.
	    EditorCommand cmd = new EditorCommand("list_name " +
					  type);

	    //Reset idnames since we're doing a new query
	    ParseLines.idnames.removeAllElements();
	    new ParseLines(cmd);

	    // Each parsed name is added to both boxes in the same order, so the two lists match.
	    for(int i = 0; i < ParseLines.idnames.size(); i++) {
		cbox.addItem(null, (String)ParseLines.idnames.elementAt(i));
                if (cbox1 != null)
                    cbox1.addItem(null, (String)ParseLines.idnames.elementAt(i));
	    }

            // Status is checked only after the boxes are filled, so the names already added stay
            // in place if it raises an error.
            cmd.checkStatus();

	} catch(IOException e) {
	    // A failure is only printed to standard error; callers get no exception and see just the
	    // boxes as filled so far.
	    System.err.println(e);
	}
    }

    /**
     * Compares ids against the old Event constants; Event.ACTION_EVENT and
     * ActionEvent.ACTION_PERFORMED share the same value, so regular button events reach the action
     * branch.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getID() == Event.WINDOW_ICONIFY) {
            // ignored
        } else if (e.getID() == Event.WINDOW_DESTROY) {
            // Closing the window re-enables the parent's Create and Edit buttons and attaches
            // their mouse listener again, which the Cancel and save paths repeat.
            hide();
            dispose();
            ConfigWindow.btnCreate.enable();
            ConfigWindow.btnCreate.addMouseListener(parent);
            ConfigWindow.btnEdit.enable();
            ConfigWindow.btnEdit.addMouseListener(parent);
        } else {
            Object source = e.getSource();
            if (e.getID() == Event.ACTION_EVENT) {

                // If the action field or button was used, show the action window
                if (source == actionField || source == actionButton) {
                    // Same open-or-reuse logic as itemStateChanged, but it never updates newName
                    // or rule_ref.
                    if (!rule_ref && ap != null) {
                        ap.pack();
                        ap.show();
                    } else if (!apShowing) {
                        int ruleIndx = Integer.parseInt(ruleIndex.getText().trim()) - 1;

			ap = new ActionWindow(ConfigListWindow.cfgToLoad, 
					      actionField.getText(),
					      ruleIndx, 
					      new_rule, 
					      parent,
					      false, 
					      -1,
					      this);

                        apShowing = true;
                        ap.pack();
                        ap.show();
                    }
                }

		// Must come second. Notice that rule_ref gets set to be true	
		// by the actionfield
		if (source == btnSave) {
                    MainPanel.setCursor(crWait);
                    errorVpn = false;

		    // ADD
		    String cmdStr = "insert Rule ";
		    cmdStr += 
			ruleIndex.getText().trim() + " \"" +
			serviceField.getText() + "\" " + " \"" +
			fromField.getText() + "\" " + " \"" +
			toField.getText() + "\" ";
		
		    cmdStr += "SCREEN \"" + screenField.getText() + "\" ";
		    cmdStr += "TIME \"" + timeField.getText() + "\" ";

		    String src_tunnel = new String();
		    String dst_tunnel = new String();
		    String encryptor = new String();

                    // handle log and snmp
                    String logTxt = ActionPanel.logField.getSelectedItem();
                    if (logTxt.equals("LOG_NONE")) {
                        logTxt = "";
		    }
                    String snmpTxt = ActionPanel.snmpField.getSelectedItem();
                    if (snmpTxt.equals("SNMP_NONE")) {
                        snmpTxt = "";
		    }

		    // Do the right thing depending on the action selected
		    if (actionField.getText().equals("ENCRYPT") || actionField.getText().equals("SECURE")) {
			cmdStr += " ALLOW " + logTxt + " " + 
			    snmpTxt + " ";
                    } else {
			cmdStr += " " + actionField.getText() + " " + 
			    logTxt + " " +
			    snmpTxt + " ";
		    }
	
                    // append the ICMP if deny is selected
                    if (actionField.getText().equals("DENY")) {
                        // Only DENY adds an ICMP response word, and ICMP_NONE again adds nothing.
                        String icmpTxt = ActionPanel.icmpField.getSelectedItem();
                        if (icmpTxt.equals("ICMP_NONE")) {
                            icmpTxt = "";
		        }
                        cmdStr += icmpTxt + " ";
                    } else if (actionField.getText().equals("ENCRYPT") ) {
                        // Get the source and destination tunnels
                        String src = ActionPanel.srcTunnel.getText();
                        String dst = ActionPanel.dstTunnel.getText();

                        // A tunnel field holding a single space stands for "no tunnel" and adds
                        // nothing; any other value is sent with its quoted keyword.
                        if (src != null) {
                            if (src.equals(" ")) {
                                src = new String();
                            } else {
                                src = " SOURCE_TUNNEL \"" +
                                    src + "\" ";
		            }
		        }
                        src_tunnel = src;

                        if (dst != null) {
                            if (dst.equals(" ")) {
                                dst = new String();
                            } else {
                                dst = " DESTINATION_TUNNEL \"" +
                                    dst + "\" ";
			    }
			}
                        dst_tunnel = dst;

			// SKIP version.
			cmdStr += ActionPanel.skip_version.getSelectedItem() + " "; 

			// From encryptor.
			cmdStr += "\"" + ActionPanel.FromEncryptor.getText() + "\" ";

			// To encryptor.
			cmdStr += "\"" + ActionPanel.ToEncryptor.getText() + "\" ";

			// Encryption algorithm.
			cmdStr += ActionPanel.KeyList.getSelectedItem() + " "; 

			// Compression algorithm.
			cmdStr += ActionPanel.TrafficList.getSelectedItem() + " "; 

			// Source tunnels.
			cmdStr += src_tunnel;

			// Destination tunnels.
			cmdStr += dst_tunnel;

			// MAC algorithm.
			if (ActionPanel.skip_version.getSelectedItem().equals("SKIP_VERSION_2")) {
			    cmdStr += ActionPanel.MACList.getSelectedItem() + " " + "NONE";
			}
		    } else if (actionField.getText().equals("SECURE")) {
			// SECURE requires a VPN name. When it is empty, a dialog is shown and errorVpn is set;
			// the rest of the string is still built, but the check after the proxy section stops
			// before any command runs.
			if (ActionPanel.vpnField.getText().length() > 0) {
			    errorVpn = false;
			    cmdStr += " VPN \"" + ActionPanel.vpnField.getText() + "\" ";
			} else {
			    String[] ok = new String[1];
			    ok[0] = SunScreenApplet.getMessage("ok");
			    String[] msg = new String[1];
			    msg[0] = SunScreenApplet.getMessage("actionwindow.novpnnameselected");
			    GetTextDialog.popup(btnSave, SunScreenApplet.getMessage("actionwindow.novpnname"), true,
					      msg,
					      ok);
			    errorVpn = true;
			}
		    }

		    // add comment
		    if (! descField.getText().equals("")) {
			cmdStr += " COMMENT \"" + descField.getText() + "\" ";
		    }

                    // Append the proxy to the string
                    if (!actionField.getText().equals("ENCRYPT") && !actionField.getText().equals("SECURE") && !actionField.getText().equals("")) {
			// if it's TELNET
			if (ActionPanel.proxy.getSelectedItem().equals("PROXY_Telnet")) {
			    // The Telnet proxy adds its user list for both ALLOW and DENY.
			    cmdStr += " PROXY_Telnet" + " USER " + "\"" + TelnetPanel.users.getText() + "\" ";
			}
			// if it's HTTP
			String cookies = "NO_COOKIES";
			String activeX = "NO_ACTIVE_X";
			String ssl = "NO_SSL";
			String Java = "NO_JAVA";

			// An allowed HTTP proxy sends four flags built from HttpPanel. Any Java choice other
			// than the four named ones maps to JAVA_SIGNATURE_HASH.
			if (ActionPanel.proxy.getSelectedItem().equals("PROXY_HTTP") && 
			    actionField.getText().equals("ALLOW"))
                            {
				// get "cookies"
				if (HttpPanel.cookies.getSelectedItem().equals("ALLOW")) {
				    cookies = "COOKIES";
				} else {
				    cookies = "NO_COOKIES";
				}
				// get "activeX"
				if (HttpPanel.ActiveX.getSelectedItem().equals("ALLOW")) {
				    activeX = "ACTIVE_X";
				} else {
				    activeX = "NO_ACTIVE_X";
				}
				// get "ssl"
				if (HttpPanel.SSL.getSelectedItem().equals("ALLOW")) {
				    ssl = "SSL";
				} else {
				    ssl = "NO_SSL";
				}
				// get "Java"
				if (HttpPanel.Java.getSelectedItem().equals("Allow JAVA")) {
				    Java = "JAVA"; 
				} else if (HttpPanel.Java.getSelectedItem().equals("Block JAVA")) {
				    Java = "NO_JAVA"; 
				} else if (HttpPanel.Java.getSelectedItem().equals("JAR Signature")) {
				    Java = "JAVA_SIGNATURE";
				} else if (HttpPanel.Java.getSelectedItem().equals("JAR Hash")) {
				    Java = "JAVA_HASH";
                                } else {
				    Java = "JAVA_SIGNATURE_HASH";
				}
				// PROXY_HTTP
				cmdStr += " PROXY_HTTP " + cookies + " " + activeX + " " + ssl + " " + Java;
			    }
			// A denied HTTP or SMTP proxy sends only the proxy keyword, with no flags.
			if (ActionPanel.proxy.getSelectedItem().equals("PROXY_HTTP") && actionField.getText().equals("DENY"))
			    cmdStr += " PROXY_HTTP";

			String relay = "NO_RELAY";

			if (ActionPanel.proxy.getSelectedItem().equals("PROXY_SMTP") && actionField.getText().equals("ALLOW"))
			    {
				// get "relay"
				if (SmtpPanel.relay.getSelectedItem().equals("ALLOW")) {
				    relay = "RELAY";
				} else {
				    relay = "NO_RELAY";
				}

				// PROXY_SMTP
				cmdStr += " PROXY_SMTP " + relay;
			    }
			if (ActionPanel.proxy.getSelectedItem().equals("PROXY_SMTP") && actionField.getText().equals("DENY"))
			    cmdStr += " PROXY_SMTP";

			// Define the FTP variables
			String put = "NO_FTP_PUT";
			String get = "NO_FTP_GET";
			String chdir = "NO_FTP_CHDIR";
			String mkdir = "NO_FTP_MKDIR";
			String rename = "NO_FTP_RENAME";
			String remove = "NO_FTP_REMOVE_DIR";
			String delete = "NO_FTP_DELETE";

			// Now just read the values from the panel.
			if (ActionPanel.proxy.getSelectedItem().equals("PROXY_FTP") && actionField.getText().equals("ALLOW"))
			    {
				// get "get" value.
				if (FtpPanel.get.getSelectedItem().equals("ALLOW")) {
				    get = "FTP_GET";
				}                                
				else {
				    get = "NO_FTP_GET";
				}

				// get "put" value.
				if (FtpPanel.put.getSelectedItem().equals("ALLOW"))
				    put = "FTP_PUT";
				else
				    put = "NO_FTP_PUT";

				// get "chdir" value.
				if (FtpPanel.chdir.getSelectedItem().equals("ALLOW"))
				    chdir = "FTP_CHDIR";
				else
				    chdir = "NO_FTP_CHDIR";

				// get "mkdir" value.
				if (FtpPanel.mkdir.getSelectedItem().equals("ALLOW"))
				    mkdir = "FTP_MKDIR";
				else
				    mkdir = "NO_FTP_MKDIR";

				// get "rename" value.
				if (FtpPanel.rename.getSelectedItem().equals("ALLOW"))
				    rename = "FTP_RENAME";
				else
				    rename = "NO_FTP_RENAME";

				// get "rmdir" value.
				if (FtpPanel.remove.getSelectedItem().equals("ALLOW"))
				    remove = "FTP_REMOVE_DIR";
				else
				    remove = "NO_FTP_REMOVE_DIR";

				// get "delete" value.
				if (FtpPanel.delete.getSelectedItem().equals("ALLOW"))
				    delete = "FTP_DELETE";
				else
				    delete = "NO_FTP_DELETE";

				// put everything together.
				cmdStr += " PROXY_FTP " + " USER " + "\"" + FtpPanel.users.getText() + "\"" + " " + get + " " + put + " " + chdir + " " + mkdir + " " + rename + " " + remove + " " + delete;
			    }
			// A denied FTP proxy still sends the user list but no permission words.
			if (ActionPanel.proxy.getSelectedItem().equals("PROXY_FTP") && actionField.getText().equals("DENY"))
			    cmdStr += " PROXY_FTP " + " USER " + "\"" + FtpPanel.users.getText() + "\"";
		    }

		    if (errorVpn) {
			MainPanel.setCursor(crDefault);
			return;
		    }

		    // Execute the command. 
		    String errorStr = null;
		    try {
			// The command is trimmed, because the appended parts leave trailing spaces.
			EditorCommand ec = new EditorCommand(cmdStr.trim());
                        ec.checkStatus();
		    } catch(IOException ie) {
			System.err.println(ie);
			errorStr = ie.toString();
		    }

                    // Handle the error cases..
                    if (errorStr != null) {
                        GetTextDialog.popup(btnSave, SunScreenApplet.getMessage("rulewindow.error_add_rules"), 
					  true, errorStr);
                    
                        MainPanel.setCursor(crDefault);
                        return;
                    }

		    // When editing, delete the original rule
		    if (!new_rule) {
                        int index = Integer.parseInt(ruleIndex.getText().trim());
                        index++;
			parent.delete(false, index);
		    }

		    // Update the table with the rules
                    ConfigWindow.RepaintTable(ConfigWindow.configName);

                    MainPanel.setCursor(crDefault);

                    hide();
	            dispose();
                    ConfigWindow.btnCreate.setEnabled(true);
                    ConfigWindow.btnCreate.addMouseListener(parent);
                    ConfigWindow.btnEdit.setEnabled(true);
                    ConfigWindow.btnEdit.addMouseListener(parent);

		    return;
		}
	    }

	    // Cancel is checked outside the ACTION_EVENT test, so any event whose source is btnCancel
	    // closes the window without saving.
	    if(source == btnCancel) {
                hide();
	        dispose();
                ConfigWindow.btnCreate.setEnabled(true);
                ConfigWindow.btnCreate.addMouseListener(parent);                    
                ConfigWindow.btnEdit.setEnabled(true);
                ConfigWindow.btnEdit.addMouseListener(parent);

		return;
	    }
        }
    }

    /**
     * Handles old-style AWT events: it returns true only after a synthesized ImageButton click and
     * passes everything else to the superclass.
     */
    public boolean handleEvent(Event e) {

	// Support having ImageButton act like buttons for events
	if (e.id == Event.MOUSE_UP && bNeedsPlatformHelp) {
	    ComboBox.unDropLastDropped();
	}

	if (e.target instanceof ImageButton) {
	    if (e.id == Event.MOUSE_DOWN || 
		e.id == Event.MOUSE_UP ||
		e.id == Event.MOUSE_EXIT) {
		ImageButton button = (ImageButton) e.target;

		switch (e.id) {
		case Event.MOUSE_DOWN:
		    lastbutton = button;

		    break;
		case Event.MOUSE_UP:
		    // A press and release on the same ImageButton becomes an ActionEvent with the button
		    // as source. Leaving the button clears lastbutton, so a release after dragging out
		    // does nothing.
		    if (button == lastbutton) {
			ActionEvent ae = new ActionEvent(e.target, 
							 ActionEvent.ACTION_PERFORMED,
							 "");
			actionPerformed(ae);

			return true;
		    }
		
		    break;
		case Event.MOUSE_EXIT:

		    lastbutton = null;

		    break;
		}
	    }
	}

	return super.handleEvent(e);
    }
}
