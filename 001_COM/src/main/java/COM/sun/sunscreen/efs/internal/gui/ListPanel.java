/*
 * A panel that holds the shared static AddressMember component. fillListdata runs the "list
 * Address" editor command, parses the output with ParseLines into the shared idnames vector, and
 * hands those tokens to addressMembers.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.AddressMember;
import com.sun.sunscreen.efs.internal.parser.ParseLines;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.io.IOException;

class ListPanel extends Panel {
    public static AddressMember addressMembers;
    Panel mainPanel;
	private int dbug;
    private static final String sccsid = "@(#)ListPanel.java	1.12 99/06/02 Acme Corp.";

    public ListPanel(int debug) {
	dbug = debug;
	mainPanel = new Panel();
        mainPanel.setLayout( new BorderLayout() );
	// addressMembers is static and is expected to be assigned before construction, because it is
	// added here.
	mainPanel.add( "Center", addressMembers );
	add(mainPanel);
	System.out.println("Added mainpanel\n");
    }

    public void fillListdata() {
	EditorCommand ec;

	try {
	    ec = new EditorCommand("list Address");
	    // Emptied first because ParseLines adds to this static vector, which
	    // Interfaces.RepaintTable also uses.
	    ParseLines.idnames.removeAllElements();
	    new ParseLines(ec);
	    addressMembers.addOutItems(ParseLines.idnames);
	    ec.checkStatus();
	} catch (IOException ioe) {
	    // A listing error is only printed; the items already given to addressMembers stay.
	    System.err.println(ioe);
	}

    }

}
