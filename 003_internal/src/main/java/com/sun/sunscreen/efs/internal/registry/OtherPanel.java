/*
 * Builds a certificate entry form with a type row showing the given title, then either an IKE
 * attribute area with a trusted-signer checkbox or a certificate-id field, and a load-certificate
 * button at the bottom. The branch depends on whether the title equals the localized IKE
 * certificate message, so either ike_string and signer, or tfMasterKeyID, stays null. No listener
 * is attached to the button here.
 */
package com.sun.sunscreen.efs.internal.registry;

import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;
import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;

class OtherPanel
	extends Panel
{
	Button browse ;
	TextField tfMasterKeyID;
	TextArea ike_string;
	Checkbox signer;
	String nsid = "1";
	String type = "X509";
    private static Font labelFont = new Font ("Dialog", Font.BOLD, 12);

private static final String sccsid = "@(#)OtherPanel.java\t3.7 00/10/23 Example Vendor";

/**
 * Uses the localized issued title, which takes the certificate-id branch unless it matches the IKE
 * message.
 */
OtherPanel() {
       this(SunScreenApplet.getMessage("otherpanel.issued"));
}

OtherPanel( String s) {
    Panel thisNamePanel;
    Panel thisButtonPanel;

	thisNamePanel = new Panel();
	thisNamePanel.setLayout(new FieldLayout());


        Label lblMasterKeyID = new Label( SunScreenApplet.getMessage("otherpanel.certificate_type"), Label.LEFT);
	lblMasterKeyID.setFont( labelFont);
	thisNamePanel.add("Label", lblMasterKeyID);
        Label certType = new Label( s, Label.LEFT);
	thisNamePanel.add("Field", certType);

	// Matches the title OtherHostPanel passes for type 5, so that panel gets the IKE form.
	if (s.equals(  SunScreenApplet.getMessage("IKE Certificate" ) ) )  {

	    Label label;


	    label = new Label( SunScreenApplet.getMessage("Attributes:"), Label.LEFT);
	    label.setFont( labelFont);
            thisNamePanel.add( "Label", label);
	    ike_string = new TextArea( 5, 40);
	    thisNamePanel.add( "Field", ike_string);

	    // An empty label fills the label slot so the checkbox sits in the field column.
	    label = new Label( "");
            thisNamePanel.add( "Label", label);

	    signer = new Checkbox( SunScreenApplet.getMessage("Trusted Signer"), false);
		thisNamePanel.add( "Field", signer);


	} else {


            lblMasterKeyID = new Label( SunScreenApplet.getMessage("otherpanel.certificate_id"), Label.LEFT);
	    lblMasterKeyID.setFont( labelFont);
	    thisNamePanel.add("Label", lblMasterKeyID);
            tfMasterKeyID = new TextField( 30);
	    thisNamePanel.add("Field", tfMasterKeyID);

	    // The id field starts with a "0x" prefix for the user to complete.
	    tfMasterKeyID.setText("0x");
	}


	thisButtonPanel = new Panel( new ButtonLayout() );

	browse = new Button( SunScreenApplet.getMessage("otherpanel.load_certificate"));
	// Setting the font on the button panel lets the browse button, which has no font of its own,
	// inherit it.
	thisButtonPanel.setFont( labelFont);
	thisButtonPanel.add(browse);

	setLayout( new BorderLayout() );
	add( "Center", thisNamePanel );
	add( "South", thisButtonPanel );


    }
}
