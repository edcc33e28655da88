/*
 * Builds a panel with a captioned text field for a telnet rule's proxy users. A background thread
 * started in the constructor fills that field from the parsed rule table when an existing rule is
 * being edited. The field and spacer labels are statics, so each new instance replaces the ones
 * held by earlier instances.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.gui.jmapi.RowLayout;
import com.sun.sunscreen.efs.internal.parser.ParseRules;

import connect.widgets.Label3D;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Panel for the proxy users of a telnet rule

class TelnetPanel extends Panel implements Runnable,ActionListener{

    // Fonts 

    private Font  labelFont;

    private Panel mainPanel;

    /**
     * Static, so the most recently built panel's field is the one that run fills.
     */
    public static TextField users;

    // Bottom Panel

    Label  label1;
    Panel  UserPanel;
	
    private ConfigWindow parent;
    
    /**
     * Reassigned for every blank spacer label added below, so after construction it refers to the
     * last one added.
     */
    public static Label lbl;
    public static Label lbl1;
    // Thread

    private Thread getData = null;

    /**
     * Row of ParseRules.rules_user_str that run reads; it is not consulted when new_rule is true.
     */
    private int  RuleIndex = -1;
    private boolean new_rule = true;

    // SCCS information
	
    private static final String sccsid = "@(#)TelnetPanel.java	3.10 99/03/11 Sun Microsystems, Inc.";


    /** 
     * Fix up the GUI layout.
     */
    public TelnetPanel(String s, ConfigWindow parent, int rule, boolean b) 
    {	
	// Set layout.

	this.parent=parent;
	RuleIndex = rule;
	new_rule = b;

	labelFont = new Font("Dialog", Font.BOLD, 12);

	mainPanel = new Panel();
	mainPanel.setLayout(new BorderLayout());

	Panel topPanel = new Panel();
	topPanel.setLayout(new FieldLayout());
	Color bluishColor = new Color(59, 57, 140);

	UserPanel = new Panel();
	UserPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 5, 5));

	Panel bottomPanel = new Panel();
	Panel leftPanel  = new Panel();
	leftPanel.setLayout(new RowLayout(LAYOUT_ALIGNMENT.LEFT, 5, 5));

	bottomPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 5, 5));

	Panel leftpan = new Panel();
	leftpan.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 5, 5));
	
	Label3D l1;
	leftpan.add("Label",l1=new Label3D(SunScreenApplet.getMessage("telnetpanel.proxy_users"), Label.CENTER, Color.white));
	l1.reshape(15, 10, 150, 23);
	l1.setFont(labelFont);
	l1.setBackground(bluishColor);
	// Three empty labels pad the caption column, and three more follow the text field in the user
	// column.
	leftpan.add(lbl =new Label());
	leftpan.add(lbl =new Label());
	leftpan.add(lbl =new Label());

	UserPanel.add(users=new TextField(20));
	UserPanel.add(lbl =new Label());
	UserPanel.add(lbl =new Label());
	UserPanel.add(lbl =new Label());

	UserPanel.reshape(0, 0, 150, 150);    
	// The thread must start only after users is assigned, because run writes into that field.
	getData = new Thread(this);
	getData.start();

	leftPanel.add(leftpan);
	leftPanel.add(UserPanel);
   
	mainPanel.add("North", topPanel);
	mainPanel.add("South", leftPanel);
    
	add("Center", mainPanel);
    }

    public void run()
    {
        int i=RuleIndex;
	// A new rule has no stored users, so the field stays empty; a stored value of "-" also leaves
	// the field empty.
	if(!new_rule){
	    if (!ParseRules.rules_user_str[i][0].equals("-"))
		users.setText(ParseRules.rules_user_str[i][0]);
	}
    }

    public void actionPerformed(ActionEvent event) {}

}
