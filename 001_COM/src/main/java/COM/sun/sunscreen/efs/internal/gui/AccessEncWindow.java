/*
 * Builds a window for an access rule's encryption details with OK and Cancel buttons, or, when no
 * version is given, shows a modal notice that there is nothing to display and closes itself. The
 * constructor picks the AccessEncryption panel by version string. OK calls save, asks AccessRules
 * to repaint its table, then closes. Cancel only closes.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.RowLayout;

import java.awt.Button;
import java.awt.Container;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class AccessEncWindow extends SunScreenFrame implements ActionListener {

    Panel encPanel;
    Font f;	

    private String Config;
    private int RuleIndex;
	private boolean new_rule;
    private AccessRules parent;
    private Font labelFont;

    private Button btnSave;
    private Button btnCancel;
    
    private static final String sccsid = "@(#)AccessEncWindow.java	1.9 99/02/24 Northwind Software Co.";

    /**
     * A null version means no encryption data. In that case config and new_rule are never stored,
     * and the frame disposes itself before the constructor returns.
     */
    public AccessEncWindow(String config, String version, int index, boolean new_rule, AccessRules parent) {
	super(SunScreenApplet.getMessage("accessencwindow.access_encryption_details"));

	this.parent = parent;
	RuleIndex = index;
	if (version != null) {
		Config = config;
		this.new_rule = new_rule;
		Container nencPanel = new Panel();
		nencPanel.setLayout(new RowLayout());

	        Panel eastpanel3 = new Panel();
		eastpanel3.setLayout(new ButtonLayout());

		eastpanel3.add(btnSave = new Button(SunScreenApplet.getMessage("accessencwindow.ok")));
		eastpanel3.add(btnCancel = new Button(SunScreenApplet.getMessage("accessencwindow.cancel")));
	    
		btnSave.addActionListener(this);
		btnCancel.addActionListener(this);

		labelFont = new Font("Dialog", Font.BOLD, 12);
		eastpanel3.setFont(labelFont);

		// Any version other than exactly "VERSION_2" gets the version-1 panel, which is always
		// built with new_rule false whatever the argument says.
		if (version.equals("VERSION_2"))
			encPanel = new AccessEncryption(config, "VERSION_2", RuleIndex, new_rule);
		else 
			encPanel = new AccessEncryption(config, "VERSION_1", RuleIndex, false);
		nencPanel.add(encPanel);
		resize(500, 1000);
		// The frame's default BorderLayout puts the details panel on top and the buttons below.
		add("North", nencPanel);
		add("South", eastpanel3);
	} else {
        	String [] mess1=new String[1];
        	mess1[0] = SunScreenApplet.getMessage("accessencwindow.sorry,_there_is_no_encryption_information_to_be_displayed_dot_");

        	String [] buttons = new String[1];
        	buttons[0] = SunScreenApplet.getMessage("accessencwindow.ok");

        	GetTextDialog mdb = new GetTextDialog(this, SunScreenApplet.getMessage("accessencwindow.encryption_details"),
                                       true, mess1, buttons);
                // The dialog is created modal, so show blocks until it is dismissed, and only then
                // is the frame hidden and disposed.
                mdb.show();
		hide();
		dispose();
	}
    }

    public void save() {
	int curr_index = RuleIndex;
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getID() == ActionEvent.ACTION_PERFORMED) {
            if (e.getSource() == btnSave) {
                save();
		// RepaintTable is called through the class, not through the parent field.
		AccessRules.RepaintTable();
                hide();
                dispose();
            } else if (e.getSource() == btnCancel) {
                 hide();
                 dispose();
            }
        }
    }
}
