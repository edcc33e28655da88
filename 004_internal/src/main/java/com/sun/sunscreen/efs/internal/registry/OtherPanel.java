package com.sun.sunscreen.efs.internal.registry;

import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;
import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

/**
 * The OtherPanel is a subpanel of the host panel which shows the
 * certificate type, a certificate id field and a button to load a
 * certificate.
 */
class OtherPanel extends Panel {
    /**
     * Left package-private; this class attaches no listener to browse and never reads the field.
     */
    Button browse;
    TextField tfMasterKeyID;

    String nsid = "1";
    String type = "X509";

    private static Font labelFont = new Font("Dialog", Font.BOLD, 12);

    static private final String sccsid = "@(#)OtherPanel.java\t3.6 99/02/16 Example Corp.";

    OtherPanel() {
        Container subPanel;
        Container buttonPanel;

	// Construct the subpanel holding the labels and fields
    	subPanel = new Panel();
    	subPanel.setLayout(new FieldLayout());

        // choose certificate type
    	Label label = 
	    new Label(SunScreenApplet.getMessage("otherpanel."
				+ "certificate_type"), Label.LEFT);
    	label.setFont(labelFont);
    	subPanel.add("Label", label);
	
    	// The type is fixed text rather than a choice, and type starts as X509.
    	Component tcomp = 
	    new Label(SunScreenApplet.getMessage("otherpanel."
				+ "issued"), 
		      Label.LEFT);
    	subPanel.add("Field", tcomp);

        // certificate id
    	label = 
	    new Label(SunScreenApplet.getMessage("otherpanel."
				+ "certificate_id"), Label.LEFT);
    	label.setFont(labelFont);
    	subPanel.add("Label", label);

    	// Starts with the 0x prefix already typed; 20 is the width in columns.
    	tfMasterKeyID = new TextField("0x", 20);
    	subPanel.add("Field", tfMasterKeyID);

	// button panel
    	buttonPanel = new Panel(new ButtonLayout());
    	browse = new Button(SunScreenApplet.getMessage("otherpanel."
				       + "load_certificate"));
    	// Set on the button panel so browse takes the bold font, since AWT components without
    	// their own font use their parent's.
    	buttonPanel.setFont(labelFont);
    	buttonPanel.add(browse);

        // Place the subpanels into this panel
    	setLayout(new BorderLayout());
    	add("Center", subPanel);
    	add("South", buttonPanel);
    }
}
