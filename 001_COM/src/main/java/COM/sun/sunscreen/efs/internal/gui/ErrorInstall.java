/*
 * Shows configuration messages in a window. The constructor puts a static AWT List in the center
 * and a static OK button at the bottom. AddMsg and clear work on that shared list, so it can be
 * filled before any window is built. getErrButt hands the shared button to callers, and
 * actionPerformed disposes the window when that button fires.
 */
package com.sun.sunscreen.efs.internal.gui;

import java.awt.Button;
import java.awt.Container;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;

public class ErrorInstall extends Frame implements ActionListener {

    /**
     * Construct the configuration messages window.
     */
    public ErrorInstall() {
        setTitle(SunScreenApplet.getMessage("errorinstall.sunscreen_configuration_messages"));

        Container buttonPanel = new Panel();
        centerPanel = new Panel();
        buttonPanel.setLayout(new ButtonLayout());
        centerPanel.setLayout(new GridLayout(1,1));
        centerPanel.setFont(SunScreenApplet.buttonFont);
	
        // Both components are static, so building a second window takes them away from the first,
        // because an AWT component has only one parent.
        centerPanel.add(list);
        buttonPanel.add(butt);
        
        add("Center", centerPanel);
        add("South", buttonPanel);
    }

    public boolean handleEvent(Event e) {
	// Closing the window only hides it, so the window and its shared list can be shown again.
	if (e.id == Event.WINDOW_DESTROY) {
	    hide();
	}
	return super.handleEvent(e);
    }

    public void actionPerformed(ActionEvent ae) {
	if (ae.getSource() == butt)
	    dispose();
    }

    public static Button getErrButt() {
	return butt;
    }

    public static void AddMsg(String msg) {
	 list.add(msg);
    }

    public static void clear() {
	list.removeAll();
	list.invalidate();
	list.validate();
    }

    private Panel centerPanel;

    public static List list = new List(3);
    private static Label message1;
    private static Label message2;
    private static Button butt = new Button(SunScreenApplet.getMessage("ok"));

    private final static String sccsid =
    "@(#)ErrorInstall.java\t3.9 99/09/15 Sun Microsystems, Inc.";

}
