/*
 * Wraps one certificate sub-panel, chosen by an integer type code, in a holder panel centred in a
 * border layout: 2 gives an issued-certificate OtherPanel, 3 an AssociatePanel, 5 an OtherPanel
 * titled for IKE.
 */
package com.sun.sunscreen.efs.internal.registry;

import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Panel;

class OtherHostPanel
	extends Panel
{
    protected OtherPanel oPanel;
    protected AssociatePanel assPanel;
    protected Panel nsidtabPanel;
    private static Font labelFont = new Font ("Dialog", Font.BOLD, 12);

    private int paneltype;


private static final String sccsid = "@(#)OtherHostPanel.java\t3.10 00/10/23 Example Vendor";

    public OtherHostPanel(int paneltype) {

	this.paneltype = paneltype;

	nsidtabPanel = new Panel();
	// Only one of oPanel or assPanel is created per instance; the other stays null.
	switch (this.paneltype) {

	case 2 : // issued certificate

	    oPanel = new OtherPanel();
            nsidtabPanel.removeAll();
            nsidtabPanel.add(oPanel);
	    break;

	case 3 : // associated certificate

	    assPanel = new AssociatePanel();
            nsidtabPanel.removeAll();
            nsidtabPanel.add(assPanel);
	    break;

	case 5 : // IKE certificate

	    oPanel = new OtherPanel( SunScreenApplet.getMessage("IKE Certificate"));
            nsidtabPanel.removeAll();
            nsidtabPanel.add(oPanel);
	    break;
	// Any other code prints a message and leaves the holder empty.
	default: System.out.println("OtherHostPanel():Incorrect paneltype\n");

	}

	setLayout( new BorderLayout() );
	add( "Center", nsidtabPanel);

    }

}
