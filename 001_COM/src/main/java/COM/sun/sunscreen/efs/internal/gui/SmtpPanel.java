/*
 * Builds a small form with a centered relay label above a choice list offering ALLOW and DENY,
 * laid out by FieldLayout inside a BorderLayout holder panel. The choice is stored in a static
 * field, so other code can read the selected relay setting without a reference to the panel.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;

import connect.widgets.Label3D;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;

public class SmtpPanel extends Panel
{
    public SmtpPanel()
    {
	mainPanel.setLayout(new BorderLayout());
	Container panel = new Panel();
	panel.setLayout(new FieldLayout());
	Color color = new Color(59,57,140);
	Label3D label;
	panel.add("Label", label = new Label3D(SunScreenApplet.getMessage("smtppanel.relay"), Label.CENTER, Color.white));
	// relay is static, so each new SmtpPanel replaces the shared reference, and code reading
	// SmtpPanel.relay sees the choice of the most recently built panel.
	panel.add("Field", relay = new Choice());
	label.reshape(15,10,150,23);
	label.setFont(labelFont);
	label.setBackground(color);
	relay.addItem("ALLOW");
	relay.addItem("DENY");
	mainPanel.add("North", panel);
	add("Center", mainPanel);
    }
	
    private
    Font labelFont = new Font("Dialog", 1, 12);

    private 
    Panel mainPanel = new Panel();

    private
	Panel
	AuthenticatePanel;

    private
	Panel
	smtpActionPanel;

    private
	Panel
	smtpProxyPanel;

    public
    static
    ComboBox
	ServicePort;

    public 
    static 
	Choice
	proxyAction;

    public 
    static
	Choice
	relay;

    Label
	label1;


    private final
	static
	String sccsid = "@(#)SmtpPanel.java\t3.8 99/02/16 Example Corp";

}
