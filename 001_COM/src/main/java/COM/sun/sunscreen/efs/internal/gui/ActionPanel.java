/*
 * Builds the lower, action part of a rule-editing window. Every rule gets log and SNMP choices;
 * other fields depend on the static rule type: a VPN certificate box for SECURE, an ICMP reply
 * choice for DENY, a proxy choice for ALLOW or DENY outside the lite edition, and SKIP version,
 * tunnel, encryptor and algorithm fields for ENCRYPT. For an existing rule, the constructor copies
 * the ParseRules entries at RuleIndex into these widgets and swaps in the matching proxy
 * sub-panel. itemStateChanged rebuilds the layout or reopens the whole ActionWindow when the proxy
 * or SKIP version changes, and the two static fill methods load list items from administrative
 * command output.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.parser.ParseLines;
import com.sun.sunscreen.efs.internal.parser.ParseRules;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import connect.widgets.Label3D;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;

/* This is the bottom part of the action window where you can set the
 * logging level, look at proxy info and setup key agreement for skip.
 * ActionPanel class.
 */


public class ActionPanel extends Panel  implements ItemListener {


    /**
     * Bold 12-point font shared by every row label built in the constructor.
     */
    private Font labelFont;
    /**
     * Outer column that stacks actionPanel, the optional MiscPanel and any proxy sub-panel; it is
     * the only child this panel adds to itself.
     */
    private Panel mainPanel;
    private Panel v2Panel;
    /**
     * Holds the ENCRYPT-only rows (tunnels, encryptors, key, data and MAC algorithms); it is added
     * to mainPanel only for ENCRYPT rules.
     */
    private Panel MiscPanel;
    private Panel actionPanel;
    private Panel proxyPanel;
    /**
     * These widgets are static, so each constructor call replaces them and other classes or later
     * calls reach the controls of the most recently built panel.
     */
    public static Choice proxy, skip_version,icmpField,snmpField;
    public static Choice logField;
    /**
     * Unlike the other widgets, FromEncryptor, ToEncryptor, srcTunnel and dstTunnel are never
     * created in this class, so they must already be set when an ENCRYPT panel is constructed.
     */
    public static ComboBox FromEncryptor, vpnField;
    public static ComboBox ToEncryptor;
    public static Choice KeyList,TrafficList, MACList;
    public static ComboBox srcTunnel, dstTunnel;
    public static String[] CertNames;
    public static String policyName;
    private Thread getData;
    /**
     * Static although the constructor assigns it through this, so all instances share the rule
     * type of the panel built last; itemStateChanged reads it.
     */
    private static String name;
    private ConfigWindow parent;
    /**
     * Index into the ParseRules arrays for the rule being edited; it is read only when new_rule is
     * false, and is passed on to proxy sub-panels and replacement windows.
     */
    private int RuleIndex;
    /**
     * True when creating a rule; false makes the constructor load saved values from ParseRules and
     * clear mainPanel before adding the ENCRYPT heading.
     */
    private boolean new_rule;
    private static Label3D label;
    private static Color cl;
    /**
     * The window holding this panel; itemStateChanged disposes it when a proxy choice needs a
     * whole new window.
     */
    private ActionWindow actwin;
    /**
     * Nonzero turns on the System.out trace lines.
     */
    int dbug = SunScreenApplet.GetDebug();



	/**
	 * Large "action details" heading, created and added to mainPanel only for ENCRYPT rules.
	 */
	Label labelss;
	/**
	 * Kept in its own field so the MAC algorithm row label can be hidden for SKIP version 1 and
	 * shown again for version 2.
	 */
	Label3D maclabel;
    
    
     /* Constructor for Panel, initialzes all instances within class
     * called by actionwindow
     */
     

     public ActionPanel(String pname, String type, int index, boolean create,
		ConfigWindow cw, int proxy_type, ActionWindow actwin) {

        // policyName is static, so it is shared by every instance.
        policyName = pname;
	parent = cw;
	this.name = type;
	this.RuleIndex = index;
	this.new_rule = create;
	this.actwin = actwin;

	labelFont = new Font("Dialog", Font.BOLD, 12);
	mainPanel = new Panel();
	mainPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.CENTER, 5, 5));
	mainPanel.setSize(425, 600);
	
	v2Panel = new Panel();
	v2Panel.setLayout(new FieldLayout());

	proxyPanel = new Panel();
	proxyPanel.setLayout(new FieldLayout());

	MiscPanel = new Panel();
	MiscPanel.setLayout(new FieldLayout());

	actionPanel = new Panel();
	actionPanel.setLayout(new FieldLayout());

	ActionPanel.cl = new Color(59,57,140);
	

	/* Log choice Box field
	 */
	logField = new Choice();
	snmpField = new Choice();

	/* Proxy list
	 */
	proxy = new Choice();
	proxy.add("NONE");
	proxy.add("PROXY_HTTP");
	proxy.add("PROXY_FTP");
	proxy.add("PROXY_SMTP");
	proxy.add("PROXY_Telnet");
	

	logField.addItem("LOG_NONE");
	logField.addItem("LOG_SUMMARY");
	logField.addItem("LOG_DETAIL");

	// DENY rules get only three log levels; LOG_SESSION is offered for every other rule type.
	if (!name.equals("DENY"))
	    logField.addItem("LOG_SESSION");


	/* Default is SNMP Off
	 */
	logField.select("LOG_NONE");

	snmpField.addItem("SNMP_NONE");
	snmpField.addItem("SNMP");

	// Both lists start at their NONE entry; saved values replace them later for an existing rule.
	snmpField.select("SNMP_NONE");


	// FieldLayout pairs each "Label" component with the "Field" component added after it, so each
	// row is added as a label then its widget.
	actionPanel.add("Label", label = new Label3D(SunScreenApplet.getMessage("actionpanel.log"), Label.CENTER, Color.white));
	actionPanel.add("Field", logField);
	label.setSize(150, 23);
	label.setBackground(cl);
	label.setFont(labelFont);

	actionPanel.add("Label", label = new Label3D(SunScreenApplet.getMessage("actionpanel.snmp"), Label.CENTER, Color.white));
	actionPanel.add("Field", snmpField);
	label.setSize(150, 23);
	label.setBackground(cl);
	label.setFont(labelFont);


	/* name is the type of rule (Allow, Deny, encrypt)
	 */

	if (name.equals("SECURE")) {
	    actionPanel.add("Label", label = new Label3D(SunScreenApplet.getMessage("actionpanel.vpn"), Label.CENTER, Color.white));
           label.setSize(150,  23);
           label.setBackground(cl);
	   label.setFont(labelFont);
	   // The VPN box is filled from the output of the list_name VPN command.
	   actionPanel.add("Field", vpnField = new ComboBox(true, true));
	   Label headlabel, skiplabel;
	   // Empty label and field pad out the VPN row pair in the FieldLayout grid.
	   actionPanel.add("Label", headlabel = new Label(""));
	   actionPanel.add("Field", skiplabel = new Label(""));
	   vpnField.setSize(150, 20);
     
	   fillCBcert(vpnField, "VPN");

	} 

	if (name.equals("DENY")) {
	    /* icmp field only appears with Deny rule
	     */

	    icmpField = new Choice();
	    icmpField.addItem("ICMP_NONE");
	    icmpField.addItem("ICMP_NET_UNREACHABLE");
	    icmpField.addItem("ICMP_HOST_UNREACHABLE");
	    icmpField.addItem("ICMP_PORT_UNREACHABLE");
	    icmpField.addItem("ICMP_NET_FORBIDDEN");
	    icmpField.addItem("ICMP_HOST_FORBIDDEN");
	    icmpField.setBackground(Color.lightGray);
	    icmpField.setSize(185, 23);


	    actionPanel.add("Label", 
		label = new Label3D(SunScreenApplet.getMessage("actionpanel.icmp_reject"), Label.CENTER, Color.white));
	    label.setSize(150, 23);
	    label.setBackground(cl);
	    label.setFont(labelFont);
	    actionPanel.add("Field", icmpField);
	}

 	/* Only add proxy field if we're running in enterpise version
	 */
	if (!SunScreenApplet.isLite()) {
		// The proxy listener is registered only here, so proxy changes are handled only for ALLOW
		// and DENY rules in the full edition.
		if (name.equals("ALLOW") || name.equals("DENY") ) {
			proxy.addItemListener(this);
			actionPanel.add("Label",
			   label = new Label3D(SunScreenApplet.getMessage("actionpanel.proxy"), Label.CENTER, Color.white));
			actionPanel.add("Field", proxy);
			label.setSize(150, 23);
			label.setBackground(cl);
			label.setFont(labelFont);
		}
	}

	if (name.equals("ENCRYPT")) { 
	    // Each shared box gets a blank item at position 0, which is selected and then deleted
	    // again before the box is placed in MiscPanel.
	    ToEncryptor.insertItem(0,null," ",true);
	    FromEncryptor.insertItem(0,null," ",true);
	    ToEncryptor.select(0);
	    FromEncryptor.select(0);
	    ToEncryptor.delItem(0);
	    FromEncryptor.delItem(0);
            srcTunnel.insertItem(0, null, " ", true);
            dstTunnel.insertItem(0, null, " ", true);
            srcTunnel.select(0);
            dstTunnel.select(0);
            srcTunnel.delItem(0);
            dstTunnel.delItem(0);
	    // SKIP_VERSION_2 is added first, so it is the selection until a saved rule says otherwise;
	    // the key and data lists below are first filled for it.
	    skip_version = new Choice();
	    skip_version.add("SKIP_VERSION_2");
	    skip_version.add("SKIP_VERSION_1");
	    skip_version.addItemListener(this);

	    actionPanel.add("Label", label = new Label3D(SunScreenApplet.getMessage("actionpanel.encryption"), Label.CENTER, Color.white));
	    actionPanel.add("Field", skip_version);
	    label.setSize(150, 23);
	    label.setBackground(cl);
	    label.setFont(labelFont);

	    MiscPanel.add("Label", label = new Label3D(SunScreenApplet.getMessage("actionpanel.srctunnel"), Label.CENTER, Color.white));
	    MiscPanel.add("Field", srcTunnel);
	    srcTunnel.setSize(150, 20);
	    label.setSize(150, 23);
	    label.setBackground(cl);
	    label.setFont(labelFont);

	    MiscPanel.add("Label", label = new Label3D(SunScreenApplet.getMessage("actionpanel.dsttunnel"), Label.CENTER, Color.white));
	    label.setSize(150, 23);
	    label.setBackground(cl);
	    label.setFont(labelFont);
	    MiscPanel.add("Field", dstTunnel);
	    dstTunnel.setSize(150, 20);

	    MiscPanel.add("Label", label = new Label3D(SunScreenApplet.getMessage("actionpanel.from_encryptor"), Label.CENTER, Color.white));
	    MiscPanel.add("Field", FromEncryptor);
	    label.setSize(150, 23);
	    label.setBackground(cl);
	    label.setFont(labelFont);
	    FromEncryptor.setSize(150, 20);
	    MiscPanel.add("Label", label = new Label3D(SunScreenApplet.getMessage("actionpanel.to_encryptor"), Label.CENTER, Color.white));
	    label.setBackground(cl);
	    
	    MiscPanel.add("Field", ToEncryptor);
	    ToEncryptor.setSize(150, 20);
	    label.setSize(150, 23);
	    label.setFont(labelFont);

	    MiscPanel.add("Label", label = new Label3D(SunScreenApplet.getMessage("actionpanel.key_algorithm"), Label.CENTER, Color.white));
	    MiscPanel.add("Field", KeyList = new Choice());
	    label.setSize(150, 23);
	    label.setBackground(cl);
	    label.setFont(labelFont);
	    KeyList.setSize(250, 50);
	    MiscPanel.add("Label", label = new Label3D(SunScreenApplet.getMessage("actionpanel.data_algorithm"), Label.CENTER, Color.white));
	    MiscPanel.add("Field", TrafficList = new Choice());
	    // MAC row label is kept in maclabel so the row can be hidden for SKIP version 1.
	    MiscPanel.add("Label", maclabel = new Label3D(SunScreenApplet.getMessage("actionpanel.mac_algorithm"), Label.CENTER, Color.white));

	    maclabel.setSize(150, 23);
	    maclabel.setBackground(cl);
	    maclabel.setFont(labelFont);
	    MiscPanel.add("Field", MACList = new Choice());
	    label.setSize(150, 23);
	    label.setFont(labelFont);
	    label.setBackground(cl);
	    TrafficList.setSize(250, 20);

	    labelss = new Label(SunScreenApplet.getMessage("actionpanel.action_details"));
	    labelss.setFont(new Font("Serif",  Font.BOLD, 20));

	    /* if this is a new rule, let the configwindow worry
	     * about removing all the panels and adding back in the
	     * ones we want.
	     */
	    if (!new_rule)
		mainPanel.removeAll();

	    mainPanel.invalidate();
	    mainPanel.add(labelss);

	    label.setBackground(cl);
	    label.setSize(150, 23);
	    label.setFont(labelFont);
	    MACList.setSize(250, 20);
	

	    // The MAC list is always filled with the version 2 list; fillAlgorithms refreshes only the
	    // key and data lists, so the MAC list is not refilled when the version changes.
	    String[] cmdb = new String[3];

	    cmdb[0] = "algorithm";
	    cmdb[1] = "list_mac";
	    cmdb[2] = "SKIP_VERSION_2";
	 
	    fillChoicedata(cmdb, MACList);
	}

	mainPanel.add(actionPanel);

	if (name.equals("ENCRYPT")) {
	    mainPanel.add(MiscPanel);
	}

	if (dbug != 0)
	    System.out.println("Type " + proxy_type);

	// Uses the same numbering as the last argument that itemStateChanged passes to a new
	// ActionWindow; each case selects the matching proxy item and appends that proxy's sub-panel,
	// and values outside 1 to 4 add nothing.
	switch (proxy_type) {
	    /* proxy indexes
	     * NULL - 0
	     * HTTP - 1
	     * FTP  - 2
	     * SMTP - 3
	     * Telnet - 4
	     */

	    case 0:
		break;

	    case 1:
		proxy.select(1);
		HttpPanel httpPanel = new HttpPanel();
		mainPanel.add(httpPanel);
		break;

	    case 2:
		/* FTP Proxy should be next to the Proxy: label in the
		 * action pane.
		 */
		proxy.select(2);
		FtpPanel ftpPanel = new FtpPanel(pname, parent, name, RuleIndex, new_rule);
		mainPanel.add(ftpPanel);

		break;

	    case 3:
		proxy.select(3);
		SmtpPanel smtpPanel = new SmtpPanel();
		mainPanel.add(smtpPanel);
		break;

	    case 4:
		proxy.select(4);

		TelnetPanel telnetPanel = new TelnetPanel(pname, cw, RuleIndex, 
                                new_rule);
		mainPanel.add(telnetPanel);
		break;
	}

	mainPanel.validate();
	add("Center", mainPanel);

	if (name.equals("ENCRYPT")) {
	    // Key and data lists are filled here, after the layout is built, using the current SKIP
	    // version, which is VERSION_2 at this point.
	    String[] cmd = new String[3];
	    String[] cmd1 = new String[3];

	    cmd[0] = "algorithm";
	    cmd[1] = "list_key";
	    cmd[2] = skip_version.getSelectedItem();
	    cmd1[0] = "algorithm";
	    cmd1[1] = "list_data";
	    cmd1[2] = skip_version.getSelectedItem();

	    fillChoicedata(cmd, KeyList);
	    fillChoicedata(cmd1, TrafficList);
	}

	if (!new_rule) { 
		/* If we're not a newrule, keep the lines from above
		* Note:  We don't remove the items in the policyPanel 
		*/
		int i = RuleIndex;

		// vpnField exists only on a SECURE panel; this checks the saved rule's action, not the
		// panel type.
		if ((ParseRules.rules_vpn_str[i] != null) &&
				(ParseRules.rules_action_str[i].equals("SECURE")))
		vpnField.select(ParseRules.rules_vpn_str[i]);

	    // Saved log, SNMP, ICMP and proxy values are applied only when the rule has a service
	    // string; the values get prefixes so they match item text, e.g. log "DETAIL" selects
	    // LOG_DETAIL.
	    if (ParseRules.rules_service_str[i] != null) {    
				logField.select("LOG_"+ParseRules.rules_log_str[i]);
				snmpField.select(ParseRules.rules_snmp_str[i]);

	    	// icmpField is created only when the panel type is DENY, while this test reads the
	    	// saved rule's action.
	    	if (ParseRules.rules_action_str[i].equals("DENY"))
					icmpField.select("ICMP_"+ParseRules.rules_icmp_str[i]);
			
			// "-" in slot 0 of the proxy array marks no proxy; otherwise "FTP" selects PROXY_FTP,
			// for example.
			if (!ParseRules.rules_proxy_str[i][0].equals("-")) { /* Not None */
				if (name.equals("ALLOW") || name.equals("DENY")) {
					proxy.select("PROXY_"+ParseRules.rules_proxy_str[i][0]);


				}
			}


			// For each saved proxy, mainPanel is cleared and rebuilt as actionPanel plus that
			// proxy's sub-panel, replacing anything the proxy_type switch added, then the saved
			// values are copied into the sub-panel's static fields.
			if (!ParseRules.rules_proxy_str[i][0].equals("-")) {
				if (ParseRules.rules_proxy_str[i][0].equals("FTP")) {
		    		mainPanel.removeAll();
		    		mainPanel.invalidate();
		    		Container c = new FtpPanel(pname,cw, name, RuleIndex, new_rule);
		    		mainPanel.add(actionPanel);
		    		mainPanel.add(c);
		    		actionPanel.validate();
		    		c.validate();
		    		mainPanel.validate();

		    		validate();
		    		resize(400,2000);
		    		if (name.equals("ALLOW")) {
						// FTP slots 1 to 7 hold get, put, chdir, mkdir, rename, remove and delete
						// in that order; users come from rules_user_str.
						FtpPanel.get.select(ParseRules.rules_proxy_str[i][1]);
						FtpPanel.put.select(ParseRules.rules_proxy_str[i][2]);
						FtpPanel.chdir.select(ParseRules.rules_proxy_str[i][3]);
						FtpPanel.mkdir.select(ParseRules.rules_proxy_str[i][4]);
						FtpPanel.rename.select(ParseRules.rules_proxy_str[i][5]);
						FtpPanel.remove.select(ParseRules.rules_proxy_str[i][6]);
						FtpPanel.delete.select(ParseRules.rules_proxy_str[i][7]);
						FtpPanel.users.setText(ParseRules.rules_user_str[i][0]); 
					}
		    	}

				// A DENY rule with an HTTP proxy shows no HTTP sub-panel, only actionPanel, at the
				// shorter 900 height.
				if ((ParseRules.rules_proxy_str[i][0].equals("HTTP")) &&
							name.equals("DENY")) {
		    		mainPanel.removeAll();
		    		mainPanel.invalidate();
		    		mainPanel.add(actionPanel);
		    		actionPanel.validate();
		    		mainPanel.validate();
		    		validate();
		    		resize(400,900);

				}

				if ((ParseRules.rules_proxy_str[i][0].equals("HTTP")) &&
							name.equals("ALLOW")) {
		    		mainPanel.removeAll();
		    		mainPanel.invalidate();
		    		Container c = new HttpPanel();
		    		mainPanel.add(actionPanel);
		    		mainPanel.add(c);
		    		c.validate();
		    		actionPanel.validate();
		    		mainPanel.validate();
		    		validate();
		    		resize(400,2000);
		    		// HTTP slots 1 to 4 hold the cookies, ActiveX, SSL and Java settings.
		    		HttpPanel.cookies.select(ParseRules.rules_proxy_str[i][1]);
		    		HttpPanel.ActiveX.select(ParseRules.rules_proxy_str[i][2]);
		    		HttpPanel.SSL.select(ParseRules.rules_proxy_str[i][3]);
                    HttpPanel.Java.select(ParseRules.rules_proxy_str[i][4]);
		    	}

		    	if ((ParseRules.rules_proxy_str[i][0].equals("SMTP")) &&
							name.equals("DENY")) {
		    		mainPanel.removeAll();
		    		mainPanel.invalidate();
		    		mainPanel.add(actionPanel);
		    		actionPanel.validate();
		    		mainPanel.validate();
		    		validate();
		    		resize(400,900);
		   		}

				if ((ParseRules.rules_proxy_str[i][0].equals("SMTP")) &&
							name.equals("ALLOW")) {
		    		Container c = new SmtpPanel();
		    		mainPanel.removeAll();
		    		mainPanel.invalidate();
					
		    		mainPanel.add(actionPanel);
		    		mainPanel.add(c);
		    		c.validate();
		    		actionPanel.validate();
		    		mainPanel.validate();
		    		validate();
		    		resize(400,900);
		    		// SMTP uses only slot 1, the relay setting.
		    		SmtpPanel.relay.select(ParseRules.rules_proxy_str[i][1]);
		    	}

				if (ParseRules.rules_proxy_str[i][0].equals("Telnet")) {
		    		Container c = new TelnetPanel(pname, cw, RuleIndex, 
                                new_rule);
		    		mainPanel.removeAll();
		    		mainPanel.invalidate();
		    		mainPanel.add(actionPanel);
		    		mainPanel.add(c);
		    		c.validate();
		    		actionPanel.validate();
		    		mainPanel.validate();
		    		validate();
		    		resize(400,900);
	    			TelnetPanel.users.setText(ParseRules.rules_user_str[i][0]);

				}
       		}

			// SKIP settings are loaded only for ENCRYPT panels whose saved version slot is not
			// "-".
			if (!ParseRules.rules_skip_str[i][0].equals("-")) {
        		if (name.equals("ENCRYPT")) {
					// The saved version is compared with localized message text, so the layout
					// branch depends on that text matching the stored value; version 2 re-adds
					// MiscPanel with the MAC row shown.
					if (ParseRules.rules_skip_str[i][0].equals(SunScreenApplet.getMessage("actionpanel.version_2"))) {
                    	    mainPanel.remove(MiscPanel);
				    	    mainPanel.invalidate();
				    	    maclabel.setVisible(true);
				    	    MACList.setVisible(true);
				    	    mainPanel.add(MiscPanel);
				    	    mainPanel.validate();
				    	    validate();
	
					}

				    if (ParseRules.rules_skip_str[i][0].equals(SunScreenApplet.getMessage("actionpanel.version_1"))) {
				    		maclabel.setVisible(false);
				    		MACList.setVisible(false);
				    		mainPanel.validate();
					}
	
		    		// Prefixing the saved version forms the item name; e.g. VERSION_1 selects
		    		// SKIP_VERSION_1.
		    		skip_version.select("SKIP_"+ParseRules.rules_skip_str[i][0]);
					// The version must be selected and the key and data lists refilled before the
					// saved algorithms are selected, because refilling removes every item and
					// would drop an earlier selection.
					fillAlgorithms();
					// Slots 1 to 4 are from encryptor, to encryptor, key algorithm and data
					// algorithm.
					FromEncryptor.select(ParseRules.rules_skip_str[i][1]);
					ToEncryptor.select(ParseRules.rules_skip_str[i][2]);
					KeyList.select(ParseRules.rules_skip_str[i][3]);
					TrafficList.select(ParseRules.rules_skip_str[i][4]);

					if (ParseRules.rules_srcT_str[i] != null) 
						srcTunnel.select(ParseRules.rules_srcT_str[i]);

					if (ParseRules.rules_dstT_str[i] != null) 
						dstTunnel.select(ParseRules.rules_dstT_str[i]);
			
					// Version 2 rules add slot 5, the MAC algorithm, then tagged tunnel pairs:
					// slot 6 names the tunnel kind and slot 7 its value, with an optional
					// DESTINATION_TUNNEL pair in 8 and 9. These selections override the
					// rules_srcT_str and rules_dstT_str ones.
					if (ParseRules.rules_skip_str[i][0].equals(SunScreenApplet.getMessage("actionpanel.version_2"))) {
						MACList.select(ParseRules.rules_skip_str[i][5]);	

	    				if (ParseRules.rules_skip_str[i][6].equals("SOURCE_TUNNEL")) {
							srcTunnel.select(ParseRules.rules_skip_str[i][7]);
			
		    				if (ParseRules.rules_skip_str[i][8].equals("DESTINATION_TUNNEL"))
				    			dstTunnel.select(ParseRules.rules_skip_str[i][9]);


						} else if (ParseRules.rules_skip_str[i][6].equals("DESTINATION_TUNNEL")) {

			    			dstTunnel.select(ParseRules.rules_skip_str[i][7]);

		    			}
	
	    			} /* VERSION_2 */
      		    }
        	}
    	}
	}
    } /* PANEL */


     /* Handle When Actions in Panel are clicked
     */
    
     
     public void itemStateChanged(ItemEvent e) {
	     
	/* Call proper panel when new proxy window is chosen
	 */

	Object srcm = (Object) e.getSource();
	// Only reachable for ALLOW and DENY panels, the only ones that register this listener on
	// proxy.
	if (srcm == proxy) {
		// Marks the edit as new, so the replacement windows opened below get new_rule true.
		new_rule = true;

		// NONE, and HTTP or SMTP on a DENY rule, keep the same window and reduce mainPanel to
		// actionPanel alone.
		if (proxy.getSelectedItem().equals("NONE")) {
			mainPanel.removeAll();
			mainPanel.invalidate();
			Container c = new Panel();
			mainPanel.add(actionPanel);
			actionPanel.validate();
			mainPanel.validate();
			validate();
		}
		
		if (proxy.getSelectedItem().equals("PROXY_HTTP") && name.equals("DENY")) {
			mainPanel.removeAll();
	    	mainPanel.invalidate();
	    	mainPanel.add(actionPanel);
	    	actionPanel.validate();
	    	mainPanel.validate();
	    	validateTree();
		}

		if (proxy.getSelectedItem().equals("PROXY_HTTP") &&  name.equals("ALLOW")) {
			// Choices that need a proxy sub-panel close the current window and open a fresh
			// ActionWindow carrying the saved rule and the proxy number, here 1 for HTTP.
			actwin.dispose();
			Window aw = new ActionWindow(ConfigListWindow.cfgToLoad, name, RuleIndex, new_rule, parent, actwin.saveRule, 1);
			aw.pack();
			aw.show();
		}

		if (proxy.getSelectedItem().equals("PROXY_FTP")) {
		    actwin.dispose();
		    // FTP and Telnet reopen the window for both ALLOW and DENY; HTTP and SMTP do so only
		    // for ALLOW.
		    Window aw = new ActionWindow(ConfigListWindow.cfgToLoad, name, RuleIndex, new_rule, parent, actwin.saveRule, 2);
		    aw.pack();
		    aw.show();
		}
		
		if (proxy.getSelectedItem().equals("PROXY_SMTP") &&  name.equals("DENY")) {
			mainPanel.removeAll();
	    	mainPanel.invalidate();
	    	mainPanel.add(actionPanel);
	    	actionPanel.validate();
	    	mainPanel.validate();
	    	validate();
		}

		if (proxy.getSelectedItem().equals("PROXY_SMTP") &&  name.equals("ALLOW")) {
			actwin.dispose();
			Window aw = new ActionWindow(ConfigListWindow.cfgToLoad, name, RuleIndex, new_rule, parent, actwin.saveRule, 3);
			aw.pack();
			aw.show();
		}

		if (proxy.getSelectedItem().equals("PROXY_Telnet")) {
		    actwin.dispose();
		    Window aw = new ActionWindow(ConfigListWindow.cfgToLoad, name, RuleIndex, new_rule, parent, actwin.saveRule, 4);
		    aw.pack();
		    aw.show();
		}
	}

	if (srcm == skip_version) {

	    if (dbug != 0)
	    System.out.println("skip_version");
	    // Lists are refilled for the new version before the MAC row is shown or hidden.
	    fillAlgorithms();
	    if (skip_version.getSelectedItem().equals("SKIP_VERSION_1") ) {
		/* Remove the MAC option */

		maclabel.setVisible(false);
		MACList.setVisible(false);
		mainPanel.validate();

	    } else if (skip_version.getSelectedItem().equals("SKIP_VERSION_2") ) {
		if (dbug != 0)
		System.out.println("skip_version 2 panel added");
		// MiscPanel is removed and re-added so it is laid out again with the MAC row visible; it
		// becomes the last child of mainPanel.
		mainPanel.remove(MiscPanel);
		mainPanel.invalidate();
		maclabel.setVisible(true);
		MACList.setVisible(true);	
		mainPanel.add(MiscPanel);
		mainPanel.validate();
		validate();

	    }
	}
	
    }
    

    /* Refill the key and data algorithm lists for the selected SKIP version
     */
    private void fillAlgorithms() {
	// Builds "algorithm list_key <version>" and "algorithm list_data <version>" from the current
	// SKIP version selection.
	String[] cmd = {"algorithm", "list_key", skip_version.getSelectedItem()};
	String[] cmd1 = {"algorithm", "list_data", skip_version.getSelectedItem()};
	fillChoicedata(cmd, KeyList);
	fillChoicedata(cmd1, TrafficList);
    }

     /* Called by JVM whenever window resized, etc.
     */
     
    public void paint(Graphics g) {
        super.paint(g);
    }

    /**
     * Clears the box, runs "list_name " plus certstr, and adds each name collected in
     * ParseLines.idnames to the box, also keeping them in the static CertNames array. Static
     * synchronized, so calls of the two fill methods never overlap on the shared idnames vector.
     * On IOException the error is printed and the box keeps whatever was added.
     */
    public static synchronized void fillCBcert(ComboBox CBInfo, String certstr) {
       
	try {
	    CBInfo.clear();
	    EditorCommand cmd = new EditorCommand("list_name " + certstr);

	    // idnames is shared static state, so it is emptied before ParseLines reads the new
	    // command's output.
	    ParseLines.idnames.removeAllElements();
	    new ParseLines(cmd);

	    CertNames = new String[ParseLines.idnames.size()];
	    ParseLines.idnames.copyInto(CertNames);
	    for ( int i = 0; i < ParseLines.idnames.size(); i++) {

		CBInfo.addItem(null, (String) ParseLines.idnames.elementAt(i));
	    }
	    // Status is checked only after all output has been read.
	    cmd.checkStatus();
	} catch (IOException ex) {
	    System.err.println(ex);
	}
    }

    
    /**
     * Runs cmd1 as a remote ssadm command and adds each output line as one item, replacing the old
     * items. CBInfo must be a Choice or a ComboBox; any other component fails at the cast.
     */
    public static  synchronized void fillChoicedata(String[] cmd1, Component CBInfo) {
		if (CBInfo instanceof Choice) {
			((Choice) CBInfo).removeAll();
		} else {
			((ComboBox) CBInfo).clear();
		}
		try {
			InferiorCommand cmd = new RemoteCommand(cmd1);
			String s;

			// The first line is read on its own so empty output can be told apart from a normal
			// list.
			if ((s = cmd.output.readLine()) != null) {
				if (CBInfo instanceof Choice) {
					((Choice) CBInfo).addItem(s);
				} else {
					((ComboBox) CBInfo).addItem(s);
				}

				while ((s = cmd.output.readLine()) != null) {
					if (CBInfo instanceof  Choice) {
						((Choice) CBInfo).addItem(s);
					} else {
						((ComboBox) CBInfo).addItem(s);
					}
				}
	    	} else {
			/* no key algorithms listed: the skipd process is probably not running */
				String cmdline = "ssadm";
				// Rebuilds the command as text, e.g. {"algorithm","list_key","SKIP_VERSION_2"}
				// gives "ssadm algorithm list_key SKIP_VERSION_2".
				for (int j = 0; j < cmd1.length; j++)
					cmdline += " " + cmd1[j];
				// Only empty key algorithm lists raise the error dialog; empty data or MAC lists
				// leave the list blank with no message.
				if ( cmdline.equals("ssadm algorithm list_key SKIP_VERSION_1")
					|| cmdline.equals("ssadm algorithm list_key SKIP_VERSION_2")) { 
			    	String message = SunScreenApplet.getMessage("actionpanel.an_error_occurred_in_detecting_the_encryption_algorithms_dot__please_check_if_skipd_process_is_running_dot_");
			    	GetTextDialog.popup(CBInfo, SunScreenApplet.getMessage("actionpanel.error::skip_algorithms"), true, message);
		    	}
			}
	    // Checked after the output is drained, on both the empty and non-empty paths.
	    cmd.checkStatus();
		} catch (IOException ex) { 
	    	System.err.println(ex);
		}
	}
}
