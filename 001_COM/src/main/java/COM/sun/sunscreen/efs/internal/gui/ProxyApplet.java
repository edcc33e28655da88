/*
 * Builds the panel of proxy options for one rule and presets its choices from the parsed rule
 * tables. The type string picks one service panel (HTTP, FTP, SMTP or Telnet); HTTP and SMTP are
 * shown only when issnat is "ALLOW". When the panel is editable, the choices come from row
 * RuleNumber of ParseRules.rules_proxy_str, and the FTP and Telnet user lists come from
 * rules_user_str. A read-only panel keeps each service panel's defaults. The constructor also sets
 * the static RuleIndex and action, which all instances share.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.gui.jmapi.MemberSelectorPanel;
import com.sun.sunscreen.efs.internal.parser.ParseRules;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ProxyApplet extends Panel implements ActionListener { 
    private Font labelFont;
    private Panel generalPanel;
    public static ComboBox nameField;
    public TextArea Description;
    private HttpPanel httpPanel;
    private FtpPanel ftpPanel;
    private TelnetPanel telnetPanel;
    private SmtpPanel smtpPanel;
    private Panel servicePanel;
    private Button btnSave;
    private Button btnDelete;
    private Button btnRename;
    private Button btnCancel;
    public static int RuleIndex;
    public static String action;
    private MemberSelectorPanel groupMembers;
    private ConfigWindow parent;

    private static final String sccsid = 
        "@(#)ProxyApplet.java\t3.10 99/06/22 Example Vendor";

    // constructor
    public ProxyApplet(String proxyDetailsLabel, String type, int RuleNumber, boolean ReadOnly, ConfigWindow parent, String issnat) {
	
	this.parent = parent;
	// action and RuleIndex are static, so each new ProxyApplet overwrites the values seen through
	// every other instance; they are assigned before the FTP and Telnet panels are built, which
	// receive them.
	this.action = issnat;
	RuleIndex = RuleNumber;
	
	labelFont = new Font("Dialog", Font.BOLD, 12);

	//
	// add panels for different service proxies
	//
	httpPanel = new HttpPanel();
	// All four service panels are created, but the type checks below match at most one type
	// string, so at most one is added. FtpPanel and TelnetPanel get the rule index and read-only
	// flag themselves; the HTTP and SMTP panels are preset only by the code below.
	ftpPanel = new FtpPanel(proxyDetailsLabel, parent, action, RuleIndex, ReadOnly);
	telnetPanel = new TelnetPanel(proxyDetailsLabel, parent, RuleIndex, ReadOnly);
	smtpPanel = new SmtpPanel();

	Panel pnlTop = new Panel();  // column of proxy panels
	Panel pnlMid = new Panel();  // panel for heading and proxy panels
	pnlMid.setLayout(new BorderLayout());
	pnlTop.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.CENTER));
	
	int index = RuleIndex;

	// Preset each panel's choices from the parsed rule before adding it;
	// column 0 of rules_proxy_str / rules_user_str is "-" when not set.

	//
	// HTTP
	//
	if (type.equals("PROXY_HTTP") && "ALLOW".equals(issnat)) {

	    // A value that matches none of the listed keywords leaves that choice at the panel's
	    // default. For example, a row holding "NO_COOKIES" in column 1 and "JAVA_HASH" in column 4
	    // selects DENY for cookies and "JAR Hash" for Java.
	    if ((!ReadOnly) && (!ParseRules.rules_proxy_str[index][0].equals("-"))) {
		
		// cookies
		if (ParseRules.rules_proxy_str[index][1].equals("COOKIES"))
		    httpPanel.cookies.select("ALLOW");
		else if (ParseRules.rules_proxy_str[index][1].equals("NO_COOKIES"))
		    httpPanel.cookies.select("DENY");
		
		// active x
		if (ParseRules.rules_proxy_str[index][2].equals("ACTIVE_X"))
		    httpPanel.ActiveX.select("ALLOW");
		else if (ParseRules.rules_proxy_str[index][2].equals("NO_ACTIVE_X"))
		    httpPanel.ActiveX.select("DENY");
		
		// ssl
		if (ParseRules.rules_proxy_str[index][3].equals("SSL"))
		    httpPanel.SSL.select("ALLOW");
		else if (ParseRules.rules_proxy_str[index][3].equals("NO_SSL"))
		    httpPanel.SSL.select("DENY");
		
		// java
		if (ParseRules.rules_proxy_str[index][4].equals("JAVA"))
		    httpPanel.Java.select("Allow JAVA");
		else if (ParseRules.rules_proxy_str[index][4].equals("NO_JAVA"))
		    httpPanel.Java.select("Block JAVA");
		else if (ParseRules.rules_proxy_str[index][4].equals("JAVA_SIGNATURE"))
		    httpPanel.Java.select("JAR Signature");
		else if (ParseRules.rules_proxy_str[index][4].equals("JAVA_HASH"))
		    httpPanel.Java.select("JAR Hash");
		else if (ParseRules.rules_proxy_str[index][4].equals("JAVA_SIGNATURE_HASH"))
		    httpPanel.Java.select("JAR Signature & Hash");
	    } 
	    pnlTop.add(httpPanel);
	}

	//
	// FTP
	//
	if (type.equals("PROXY_FTP")) {

	    // The user list is preset even when column 0 of rules_proxy_str is "-", because it is
	    // checked separately against rules_user_str.
	    if (!ReadOnly) {
		// Columns 1 to 7 map in order to get, put, chdir, mkdir, rename, remove and delete. For
		// example, "NO_FTP_PUT" in column 2 selects DENY for put.
		if (!ParseRules.rules_proxy_str[index][0].equals("-")) {
		
		    // GET, PUT, CHDIR, MKDIR, RENAME, REMOVE, DELETE

		    if (ParseRules.rules_proxy_str[index][1].equals("FTP_GET"))
			ftpPanel.get.select("ALLOW");
		    else if (ParseRules.rules_proxy_str[index][1].equals("NO_FTP_GET"))
			ftpPanel.get.select("DENY");				 
		    
		    if (ParseRules.rules_proxy_str[index][2].equals("FTP_PUT"))
			ftpPanel.put.select("ALLOW");
		    else if (ParseRules.rules_proxy_str[index][2].equals("NO_FTP_PUT"))
			ftpPanel.put.select("DENY");			
		    
		    if (ParseRules.rules_proxy_str[index][3].equals("FTP_CHDIR"))
			ftpPanel.chdir.select("ALLOW");
		    else if (ParseRules.rules_proxy_str[index][3].equals("NO_FTP_CHDIR"))
			ftpPanel.chdir.select("DENY");
		    
		    if (ParseRules.rules_proxy_str[index][4].equals("FTP_MKDIR"))
			ftpPanel.mkdir.select("ALLOW");
		    else if (ParseRules.rules_proxy_str[index][4].equals("NO_FTP_MKDIR"))
			ftpPanel.mkdir.select("DENY");
		    
		    if (ParseRules.rules_proxy_str[index][5].equals("FTP_RENAME"))
			ftpPanel.rename.select("ALLOW");
		    else if (ParseRules.rules_proxy_str[index][5].equals("NO_FTP_RENAME"))
			ftpPanel.rename.select("DENY");
		    
		    if (ParseRules.rules_proxy_str[index][6].equals("FTP_REMOVE_DIR"))
			ftpPanel.remove.select("ALLOW");
		    else if (ParseRules.rules_proxy_str[index][6].equals("NO_FTP_REMOVE_DIR"))
			ftpPanel.remove.select("DENY");
		    
		    if (ParseRules.rules_proxy_str[index][7].equals("FTP_DELETE"))
			ftpPanel.delete.select("ALLOW");
		    else if (ParseRules.rules_proxy_str[index][7].equals("NO_FTP_DELETE"))
			ftpPanel.delete.select("DENY");
		    
		}

		// users/groups, if any
		if (!ParseRules.rules_user_str[index][0].equals("-"))
		    ftpPanel.users.setText(ParseRules.rules_user_str[index][0]);
	    }

	    pnlTop.add(ftpPanel);
	}

	//
	// SMTP
	//
	if (type.equals("PROXY_SMTP") && "ALLOW".equals(issnat) ) {

	    // Unlike HTTP and FTP, SMTP reads column 1 without checking column 0 for "-". A value
	    // other than RELAY or NO_RELAY leaves the relay choice unchanged.
	    if (!ReadOnly) {
	
		// RELAY
		if (ParseRules.rules_proxy_str[index][1].equals("RELAY"))

		    smtpPanel.relay.select("ALLOW");
		else if (ParseRules.rules_proxy_str[index][1].equals("NO_RELAY"))

		    smtpPanel.relay.select("DENY");
	    }

	    pnlTop.add(smtpPanel);
	}

	//
	// TELNET
	//
	if (type.equals("PROXY_TELNET")) {
	    	    
	    // The only thing preset here is the users field, filled from column 0 of rules_user_str
	    // when it isn't "-".
	    if (!ReadOnly) {
	    
		// telnet doesn't have any options, but add users/groups if they exist
		if (!ParseRules.rules_user_str[index][0].equals("-"))
		    telnetPanel.users.setText(ParseRules.rules_user_str[index][0]);

	    }
	    
	    pnlTop.add(telnetPanel);
	}
	
	Label ProxyDetailsLabel = new Label(SunScreenApplet.getMessage("proxyapplet.proxy_details"));
	ProxyDetailsLabel.setFont(new Font("Serif", Font.BOLD, 20));

	// the heading is shown for ALLOW rules and for TELNET and FTP
	if (issnat == null) issnat = "";

	// issnat has been turned from null into an empty string on the line above, so this equals call
	// cannot throw. The earlier "ALLOW".equals(issnat) tests were already null-safe.
	if  (issnat.equals("ALLOW") || type.equals("PROXY_TELNET")
	     || type.equals("PROXY_FTP") ) {
	    pnlMid.add("North", ProxyDetailsLabel);
	}
	// pnlTop goes in the centre even when no service panel was added, for example an HTTP type
	// whose issnat is not "ALLOW". In that case only an empty column is shown.
	pnlMid.add("Center", pnlTop);

	this.add("Center", pnlMid);
	
    }  // end of constructor
    
    public void actionPerformed(ActionEvent evt) { }

}
