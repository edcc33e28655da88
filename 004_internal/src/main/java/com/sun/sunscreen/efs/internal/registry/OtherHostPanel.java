/*
 * Shows one of two panels chosen by a type number in the center of a BorderLayout: 2 gives an
 * OtherPanel and 3 an AssociatePanel.
 */
package com.sun.sunscreen.efs.internal.registry;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Panel;

class OtherHostPanel extends Panel {	
	protected OtherPanel oPanel;	
	protected AssociatePanel assPanel;
	protected Panel nsidtabPanel;	
	
	private static Font labelFont = new Font("Dialog",Font.BOLD,12);
        private int paneltype;		


	private static final String sccsid = "@(#)OtherHostPanel.java\t3.9 99/04/06 Sun Microsystems, Inc.";

	public OtherHostPanel(int paneltype) {
			
		this.paneltype=paneltype;
		nsidtabPanel=new Panel();	
			
		// Any other value prints a message and leaves nsidtabPanel empty, so the panel shows
		// nothing.
		switch (this.paneltype) {
					case 2: /* other host */
						oPanel=new OtherPanel();
						nsidtabPanel.removeAll();
						nsidtabPanel.add(oPanel);
                                      	        break;
					case 3: /* associated */
						assPanel=new AssociatePanel();
						nsidtabPanel.removeAll();
						nsidtabPanel.add(assPanel);
                                      	        break;

			default:
				System.out.println("OtherHostPanel():Incorrect paneltype\n");
		}

		setLayout(new BorderLayout());				
		add("Center",nsidtabPanel);

        }
}
