/*
 * Builds the FTP proxy settings for one rule. When the action is ALLOW, it shows seven labelled
 * deny/allow choices (get, put, chdir, mkdir, rename, remove, delete) above a proxy users text
 * field; otherwise it shows only the users field. The constructor starts a thread whose run method
 * fills the users field from ParseRules.rules_user_str for an existing rule. The choices, users
 * and action are static, so after construction they refer to the newest panel. itemStateChanged
 * passes Registry.html to the parent ConfigWindow's addNew when a combo box shows the add new
 * text.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.gui.jmapi.RowLayout;
import com.sun.sunscreen.efs.internal.parser.ParseRules;

import connect.widgets.Label3D;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class FtpPanel extends Panel implements Runnable, ActionListener,
				 ItemListener {

    private ConfigWindow parent;
    
    private Font labelFont;
    private Panel mainPanel; 
    public static Choice get, put, chdir, mkdir, 
	rename, delete, remove, proxyAction;
    public static Label lbl;
    public static Label lbl1;
    private Button addnew;
    /**
     * Because it is static, it holds the action of the panel built last. It keeps a null act as
     * null, since the check below only changes the local parameter.
     */
    public static String action;
    private Thread getData;
    /**
     * Row of ParseRules.rules_user_str that run reads; it is not read when new_rule is true.
     */
    private int RuleIndex;
    private boolean new_rule;

    public static TextField users;
    Panel UserPanel;
    Label label1;

    public FtpPanel(String proxy, ConfigWindow parent, 
		    String act, 
		    int index, boolean newrule) {
	this.parent = parent;
	action = act;
	RuleIndex = index;
	new_rule = newrule;

	labelFont = new Font ("Dialog", Font.BOLD, 12);

	mainPanel = new Panel();
	mainPanel.setLayout(new BorderLayout());
	Panel commandPanel = new Panel();
	commandPanel.setLayout(new FieldLayout());
	Color customColor = new Color(59,57,140);

	// Turns a null action into an empty string so the equals checks below cannot throw.
	if (act == null) {
	    act="";
	}
	
	if (act.equals("ALLOW")) {

	    Label3D getLabel;
	    // Each label and its choice are added as consecutive Label and Field entries, so the pairs
	    // stay together in order.
	    commandPanel.add("Label", getLabel= new Label3D(SunScreenApplet.getMessage("ftppanel.get"), Label.CENTER, Color.white));
	    getLabel.reshape(15,10,150,23);
	    getLabel.setBackground(customColor);

	    commandPanel.add("Field", get = new Choice());
	    getLabel.setFont(labelFont);
	    
	   
	    Label3D putLabel;
	    commandPanel.add("Label", putLabel = new Label3D(SunScreenApplet.getMessage("ftppanel.put"), Label.CENTER, Color.white));
	    putLabel.setBackground(customColor);
	    putLabel.reshape(15,10,150,23);
    	    commandPanel.add("Field", put = new Choice());
	    putLabel.setFont(labelFont);
	    
	    
	    Label3D chdirLabel;
	    commandPanel.add("Label", chdirLabel= new Label3D(SunScreenApplet.getMessage("ftppanel.chdir"), Label.CENTER, Color.white));
	    chdirLabel.reshape(15,10,150,23);
	    chdirLabel.setBackground(customColor);
	    commandPanel.add("Field", chdir = new Choice());
	    chdirLabel.setFont(labelFont);
	    
	    Label3D mkdirLabel;
	    commandPanel.add("Label", mkdirLabel= new Label3D(SunScreenApplet.getMessage("ftppanel.mkdir"), Label.CENTER, Color.white));
	    mkdirLabel.setBackground(customColor);
	    mkdirLabel.reshape(15,10,150,23);
	    commandPanel.add("Field", mkdir = new Choice());
	    mkdirLabel.setFont(labelFont);

	    Label3D renameLabel;
	    commandPanel.add("Label", renameLabel = new Label3D(SunScreenApplet.getMessage("ftppanel.rename"), Label.CENTER, Color.white));
	    renameLabel.setBackground(customColor);
	    renameLabel.reshape(15,10,150,23);
	    commandPanel.add("Field", rename = new Choice());
	    renameLabel.setFont(labelFont);
	    
	    Label3D removeLabel;
	    commandPanel.add("Label", removeLabel= new Label3D(SunScreenApplet.getMessage("ftppanel.remove"), Label.CENTER, Color.white));
	    removeLabel.setBackground(customColor);
	    removeLabel.reshape(15,10,150,23);
	    commandPanel.add("Field", remove = new Choice());
	    removeLabel.setFont(labelFont);
	    
	    Label3D deleteLabel;	 
	    commandPanel.add("Label", deleteLabel= new Label3D(SunScreenApplet.getMessage("ftppanel.delete"), Label.CENTER, Color.white));
	    deleteLabel.setBackground(customColor);
	    deleteLabel.reshape(15,10,150,23);
	    commandPanel.add("Field", delete = new Choice());
	    deleteLabel.setFont(labelFont);
	    
	    // Deny is added first in every choice, so it is index 0 and the default selection, and
	    // allow is index 1.
	    get.addItem(SunScreenApplet.getMessage("ftppanel.deny"));
	    get.addItem(SunScreenApplet.getMessage("ftppanel.allow"));
	    put.addItem(SunScreenApplet.getMessage("ftppanel.deny"));
	    put.addItem(SunScreenApplet.getMessage("ftppanel.allow"));
	    chdir.addItem(SunScreenApplet.getMessage("ftppanel.deny"));
	    chdir.addItem(SunScreenApplet.getMessage("ftppanel.allow"));
	    rename.addItem(SunScreenApplet.getMessage("ftppanel.deny"));
	    rename.addItem(SunScreenApplet.getMessage("ftppanel.allow"));
	    delete.addItem(SunScreenApplet.getMessage("ftppanel.deny"));
	    delete.addItem(SunScreenApplet.getMessage("ftppanel.allow"));
	    remove.addItem(SunScreenApplet.getMessage("ftppanel.deny"));
	    remove.addItem(SunScreenApplet.getMessage("ftppanel.allow"));
	    mkdir.addItem(SunScreenApplet.getMessage("ftppanel.deny"));
	    mkdir.addItem(SunScreenApplet.getMessage("ftppanel.allow"));
	}

	UserPanel = new Panel();
	UserPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 5, 5));
	
	Panel tempPanel = new Panel();
	Panel tempPanelCustom = new Panel();
	tempPanelCustom.setLayout(new RowLayout(LAYOUT_ALIGNMENT.LEFT, 5, 5));
	tempPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 5, 5));
	Panel custom = new Panel();
	custom.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 5, 5));
	Label3D proxyLabel;

	custom.add("Label", proxyLabel= new Label3D(SunScreenApplet.getMessage("ftppanel.proxy_users"), Label.CENTER, Color.white));
	proxyLabel.setFont(labelFont);
	proxyLabel.reshape(15,10,150,23);
	proxyLabel.setBackground(customColor);

	UserPanel.add(users= new TextField(20));

	// Three empty labels follow the users field here, and three more follow the proxy label in
	// custom. lbl is left referring to the last one added.
	UserPanel.add(lbl = new Label (""));
	UserPanel.add(lbl = new Label (""));
	UserPanel.add(lbl = new Label (""));
	custom.add(lbl = new Label (""));
	custom.add(lbl = new Label (""));
	custom.add(lbl = new Label (""));
	users.reshape(0,0,150,15);
	UserPanel.reshape(0,0,150,150);

	// The thread starts only after users exists, since run writes to it; run then proceeds
	// alongside the rest of the constructor.
	getData = new Thread(this);
	getData.start();

	tempPanelCustom.add(custom);
	tempPanelCustom.add(UserPanel);

	// The command choices are shown only for ALLOW, the only case in which they were created.
	if (act.equals("ALLOW")) {
	    mainPanel.add("North", commandPanel);
	}

	mainPanel.add("Center", tempPanelCustom);
	
	add("Center", mainPanel);
    }	

    public void run() {

	int index = RuleIndex;

	// Only an existing rule fills the field, and a stored "-" leaves it empty, as if no users were
	// set.
	if (!new_rule) {
	  if (!ParseRules.rules_user_str[index][0].equals("-")) {
	      users.setText(ParseRules.rules_user_str[index][0]);
	  }
	}
	    
    }
	
    public void itemStateChanged(ItemEvent e) {

	// Only a ComboBox source is acted on; any other source of the event is ignored.
	if (e.getSource() instanceof ComboBox ) {
	    String s = ((ComboBox)e.getSource()).getText();
	    if (s.equals(SunScreenApplet.getMessage("ftppanel.add_new_dot__dot__dot_")))
		parent.addNew("Registry.html");
	    
	}
    }

    public void actionPerformed(ActionEvent e) {
    }
    
    private final static String sccsid =
        "@(#)FtpPanel.java\t3.11 99/03/29 Sun Microsystems, Inc.";
}
