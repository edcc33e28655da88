package com.sun.sunscreen.efs.internal.registry;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Panel;

/**
 * The SsHostPanel shows either an OtherPanel or a DifHelPanel,
 * depending on the panel type it is created with.
 */
class SsHostPanel extends Panel {
    protected OtherPanel oPanel;
    protected DifHelPanel dhPanel;
    protected Panel nsidtabPanel;

    private static Font labelFont = new Font("Dialog", Font.BOLD, 12);
    private int paneltype;
    
    static private final String sccsid = "@(#)SsHostPanel.java\t3.10 99/04/06 Example Corp.";

    /**
     * paneltype 0 shows the OtherPanel and 1 the DifHelPanel; any other value only prints a
     * message and leaves the host panel blank.
     */
    public SsHostPanel(int paneltype) {
	this.paneltype = paneltype;

	// create the panels preemptively and enable the correct one
	oPanel = new OtherPanel();
	// Both panels are built whatever the type, so the unused one still exists in oPanel or
	// dhPanel.
	dhPanel = new DifHelPanel();

	// Construct a subpanel for tabbing in the correct scenario panel
	nsidtabPanel = new Panel();
	switch(this.paneltype) {
	case 0:
	    nsidtabPanel.removeAll();
	    nsidtabPanel.add(oPanel);
	    break;
	case 1:
	    nsidtabPanel.removeAll();
	    nsidtabPanel.add(dhPanel);
	    break;
	default:
	    System.out.println("SsHostPanel():Incorrect paneltype\n");
	    break;
	}	

        // Place the subpanels into the overall host panel
	setLayout(new BorderLayout());
	add("Center", nsidtabPanel);
    }
}
