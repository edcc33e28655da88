/*
 * Builds a two-row form on a FieldLayout: a bold centered label with a Choice of three certificate
 * types, then a label with a 34-column TextField for the certificate ID that starts out holding
 * 0x. Components are added with the constraint strings Label and Field, and the controls are
 * package-visible fields that code in the same package can read.
 */
package com.sun.sunscreen.efs.internal.registry;

import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;
import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

class 
AssociatePanel extends Panel 
{
    Panel main;
    Panel gbpNSID;
    Choice cbxName;
    TextField tfMasterKeyID;
    private static Font labelFont = 
	    new Font("Dialog", Font.BOLD, 12);
    private static final String sccsid = "@(#)AssociatePanel.java\t3.6 99/02/16 Sun Microsystems, Inc.";

    AssociatePanel ()
      {
        Label lbl;

        // Set the main alignment and spacing
        setLayout (new FieldLayout ());

        // Create and layout the components
	lbl = new Label(SunScreenApplet.getMessage("associatepanel.certificate_type"), Label.CENTER);
	lbl.setFont(labelFont);
	add("Label", lbl);
	// The order of addItem fixes each type's selection index, from 0 to 2, in the order the items
	// are added.
	cbxName = new Choice();
	cbxName.addItem(SunScreenApplet.getMessage("associatepanel.self-generated_udh"));
	cbxName.addItem(SunScreenApplet.getMessage("associatepanel.issued_x_dot_509_ipv4_key_id_(nsid_1)"));
	cbxName.addItem(SunScreenApplet.getMessage("associatepanel.issued_x_dot_509_no_key_id_(nsid_0)"));
	add("Field", cbxName);

        lbl = new Label (SunScreenApplet.getMessage("associatepanel.certificate_id"), Label.CENTER);
        lbl.setFont (labelFont);
        add ("Label", lbl);

        add ("Field", tfMasterKeyID = new TextField ("0x", 34));
      }
}
