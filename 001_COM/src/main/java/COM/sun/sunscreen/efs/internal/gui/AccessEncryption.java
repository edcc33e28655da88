/*
 * Builds a panel of labelled selectors for the certificate group and the key and data algorithms,
 * adding a MAC algorithm selector for VERSION_2, then fills them from external commands. Algorithm
 * lists come line by line from RemoteCommand output. Certificate names come from an EditorCommand
 * parsed into the shared ParseLines.idnames vector. For an existing rule, run selects the values
 * stored in ParseAccess.rules_skip_str at the rule index. The selectors, policy name and version
 * are static, so each new instance replaces the ones of any earlier instance.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;
import com.sun.sunscreen.efs.internal.parser.ParseAccess;
import com.sun.sunscreen.efs.internal.parser.ParseLines;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import connect.widgets.Label3D;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.io.IOException;

public class AccessEncryption extends Panel  implements Runnable{

    private Font labelFont;
    private Panel mainPanel, MiscPanel;
    
    public static ComboBox FromEncryptor;  // cb of certificate groups
    public static Choice KeyList, TrafficList, MACList;
    public static String CertNames[];
    public static String policyName; // policy name
    private Thread getData;
    private static String name;

    private int RuleIndex;
    private boolean new_rule;

    private static TextField SrcTunnel;
    private static Label3D label;
    private static Color cl;
    
    private static final String sccsid = "@(#)AccessEncryption.java	1.14 99/03/12 Northwind Software Co.";

    /**
     * name holds the version string and becomes the suffix of the algorithm commands; for example,
     * VERSION_2 gives "SKIP_VERSION_2".
     */
    public AccessEncryption(String policyName, String name, int RuleIndex, boolean new_rule) {
	super();

	this.policyName = policyName;
	this.name = name;
	this.RuleIndex = RuleIndex;
	this.new_rule = new_rule;

	labelFont = new Font("Dialog", Font.BOLD, 12);

	mainPanel = new Panel();
	mainPanel.setLayout(new BorderLayout());
	MiscPanel = new Panel();
	MiscPanel.setLayout(new FieldLayout());

	cl = new Color(59,57,140);  // label3d color
	MiscPanel.add("Label", label = new Label3D(SunScreenApplet.getMessage("accessencryption.certificate_group"),Label.CENTER, Color.white));
	MiscPanel.add("Field", FromEncryptor = new ComboBox(true, true));
	label.reshape(15,10,150,23);
	label.setBackground(cl);
	label.setFont(labelFont);
	FromEncryptor.reshape(0,0,250,20);
	MiscPanel.add("Label", label = new Label3D(SunScreenApplet.getMessage("accessencryption.key_algorithm"),Label.CENTER, Color.white));
	MiscPanel.add("Field", KeyList = new Choice());
	label.reshape(15,10,150,23);
	label.setBackground(cl);
	label.setFont(labelFont);
	KeyList.reshape(0,0,250,50);
	MiscPanel.add("Label", label = new Label3D(SunScreenApplet.getMessage("accessencryption.data_algorithm_"),Label.CENTER, Color.white));
	MiscPanel.add("Field", TrafficList = new Choice());
	label.reshape(15,10,150,23);
	label.setFont(labelFont);
	label.setBackground(cl);
	TrafficList.reshape(0,0,250,20);

	Label lbencr = new Label(SunScreenApplet.getMessage("accessencryption.encryption_details"));
	lbencr.setFont(new Font("Serif", Font.BOLD, 20));
	mainPanel.add("North", lbencr);
	mainPanel.add("Center", MiscPanel);
	add("Center", mainPanel);

	// The MAC list is created and filled only for VERSION_2, and it is filled synchronously here
	// rather than on the background thread.
	if (this.name.equals("VERSION_2")) {
		MiscPanel.add("Label", label = new Label3D(SunScreenApplet.getMessage("accessencryption.mac_algorithm"),Label.CENTER, Color.white));
		MiscPanel.add("Field", MACList = new Choice());
		label.setBackground(cl);
		label.reshape(15,10,150,23);
		label.setFont(labelFont);
		MACList.reshape(0,0,250,20);
		String s[] = {"algorithm", "list_mac", "SKIP_VERSION_2"};
		fillChoicedata(s, MACList);
	}

	// The key list, the data list and the certificates are filled on a separate thread, so the
	// constructor returns without waiting for those commands.
	getData = new Thread(this);
	getData.start();
    }

    // from start Thread
    public void run() {
	String s1[] = {"algorithm", "list_key", "SKIP_" + name};
	String s2[] = {"algorithm", "list_data", "SKIP_" + name};

	fillChoicedata(s1, KeyList);
	fillChoicedata(s2, TrafficList);
	fillCBcert(FromEncryptor);
	// Each rules_skip_str row holds the version in column 0, or "-" when no encryption is stored,
	// then the certificate group, key, data and MAC values in columns 1 to 4. Column 4 is read
	// only when column 0 matches the localized version_2 text.
	if (!(new_rule)) {
		int i = RuleIndex;
		if (!(ParseAccess.rules_skip_str[i][0].equals("-"))) {
			FromEncryptor.select(ParseAccess.rules_skip_str[i][1]);
			KeyList.select(ParseAccess.rules_skip_str[i][2]);
			TrafficList.select(ParseAccess.rules_skip_str[i][3]);
			if (ParseAccess.rules_skip_str[i][0].equals(SunScreenApplet.getMessage("accessencryption.version_2"))) // highlight MAC algorithm 
				MACList.select(ParseAccess.rules_skip_str[i][4]);
		} 
	}
    }
        // Fill the ComboBox with the certificate names
    public static synchronized void fillCBcert(ComboBox combobox) {
        // This method and fillChoicedata are static synchronized and share the class lock, so
        // fills from the constructor and from any thread run one at a time.
        EditorCommand editorcommand;
        try {
            combobox.clear();
            editorcommand = new EditorCommand("list_name Certificate");
            // The shared vector is emptied before parsing, so the loop below reads only the names
            // from this command.
            ParseLines.idnames.removeAllElements();
            new ParseLines(editorcommand);
            int i = 0;
            for(int j = ParseLines.idnames.size(); i < j; i++)
                combobox.addItem((java.awt.Image)null,
			(String)ParseLines.idnames.elementAt(i));

            // The status is checked after the names are added. An IOException from any step is
            // only printed, and the box keeps whatever items were already added.
            editorcommand.checkStatus();
        }
        catch(IOException ioexception)
        {
            System.err.println(ioexception);
        }
    }


    // Get algorithm type and set them into the choice component
    public static synchronized void fillChoicedata(String acmd[], java.awt.Component combobox) {
	RemoteCommand remotecommand;
        try {
	   // Each output line of the command becomes one item, in output order, whether the target is
	   // a Choice or a ComboBox.
	   if(combobox instanceof Choice)
	   	((Choice)combobox).removeAll();
           else
	   	((ComboBox)combobox).clear();

	   remotecommand = new RemoteCommand(acmd);
           String s = ((InferiorCommand) (remotecommand)).output.readLine();
	   if (s!=null) {
	   	if(combobox instanceof Choice)
	   	   ((Choice)combobox).addItem(s);
	   	else
	   	   ((ComboBox)combobox).addItem(s);
           	s = ((InferiorCommand) (remotecommand)).output.readLine();
           	while(s != null) {
	   	   if(combobox instanceof Choice)
	   	   	((Choice)combobox).addItem(s);
	   	   else
	   	   	((ComboBox)combobox).addItem(s);
               	s = ((InferiorCommand) (remotecommand)).output.readLine();
           	}
	   } else {
        	// An empty output is reported to the user only for a three-word key-list request for
        	// SKIP_VERSION_1 or SKIP_VERSION_2, such as {"algorithm","list_key","SKIP_VERSION_2"}.
        	// An empty data or MAC list just leaves the selector empty.
        	if (acmd.length == 3 && acmd[0].equals("algorithm") && acmd[1].equals("list_key")
		    && (acmd[2].equals("SKIP_VERSION_1") || acmd[2].equals("SKIP_VERSION_2"))) {
                   String btnmess = SunScreenApplet.getMessage("accessencryption.an_error_occurred_in_detecting_the_encryption_algorithms_dot__please_check_if_skipd_process_is_running_dot_");
                   GetTextDialog.popup(combobox, SunScreenApplet.getMessage("accessencryption.error::skip_algorithms"), true, btnmess);
            	} 
	   } 
	   // The status is checked only after all output has been read. An IOException is printed to
	   // standard error, and the list keeps the items read so far.
	   remotecommand.checkStatus();
	   
	}
        catch(IOException ioexception) {
            System.err.println(ioexception);
        }
    }
}
