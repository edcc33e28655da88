/*
 * Builds an Action Details form with three labelled drop-downs: log level, SNMP and ICMP reject.
 * The labels go down one column panel and the choices down another, and a row panel sets the two
 * columns side by side. Each label lines up with its choice only because both columns get log,
 * SNMP and ICMP in the same order. The three Choice fields are static, so after each new FailPanel
 * they refer to that panel's choices, and other code reads the selections through them.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.RowLayout;

import connect.widgets.Label3D;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;

class FailPanel extends Panel {

        
    public static Choice logField;
    public static Choice icmpField;
    public static Choice snmpField;
    Label3D logLabel, icmpLabel, snmpLabel;
    Font f;
    public FailPanel() {
	Panel outerPanel = new Panel();
	Panel g,g1, h;
	g = new Panel();
	g1 = new Panel();
	h = new Panel();
	setLayout(new ColumnLayout());
	g.setLayout(new ColumnLayout());
	h.setLayout(new RowLayout());
	g1.setLayout(new ColumnLayout());
	outerPanel.setLayout(new ColumnLayout());
	Color customColor = new Color(59,57,140);
	g.add(logLabel = new Label3D("Log:", Label.CENTER, Color.white));
	logLabel.setFont(f);
	logLabel.reshape(15, 10, 100, 23);
	logLabel.setBackground(customColor);
        g.add(snmpLabel = new Label3D("SNMP:", Label.CENTER, Color.white));
	snmpLabel.setFont(f);
	snmpLabel.reshape(15, 80, 100, 23);
	snmpLabel.setBackground(customColor);
	g.add(icmpLabel = new Label3D("ICMP Reject:", Label.CENTER, Color.white));
	icmpLabel.setFont(f);
	icmpLabel.reshape(15, 80, 100, 23);
	icmpLabel.setBackground(customColor);
	logField = new Choice();
	snmpField = new Choice();
	icmpField = new Choice();
	logField.setFont(f);	
	// The item order fixes the indexes, from 0 for LOG_NONE to 3 for LOG_SESSION. LOG_NONE is the
	// default because AWT selects the first item added.
	logField.addItem("LOG_NONE");
        logField.addItem("LOG_SUMMARY");
        logField.addItem("LOG_DETAIL");
        logField.addItem("LOG_SESSION");
	logField.setBackground(Color.lightGray);

	snmpField.setFont(f);
        snmpField.addItem("SNMP_NONE");
        snmpField.addItem("SNMP");
	snmpField.setBackground(Color.lightGray);
	snmpField.setSize(185,23);
	snmpField.setFont(f);


        icmpField.addItem("ICMP_NONE");
        icmpField.addItem("ICMP_NET_UNREACHABLE");
        icmpField.addItem("ICMP_HOST_UNREACHABLE");
        icmpField.addItem("ICMP_PORT_UNREACHABLE");
        icmpField.addItem("ICMP_NET_FORBIDDEN");
        icmpField.addItem("ICMP_HOST_FORBIDDEN");
        icmpField.setBackground(Color.lightGray);
	icmpField.setSize(185,23);


	 g1.add(logField);
	g1.add(snmpField);
	g1.add(icmpField);
	logField.setSize(185,23);
	snmpField.setSize(185,23);
	icmpField.setSize(185,23);
	h.add(g);
	h.add(g1);
	// The heading is added before the row panel, so the column layout puts it on top.
	Component demoName = add(new Label("         Action Details"));
        demoName.setFont(new Font ("Serif", Font.BOLD, 20));
	add(h);
    }


    private final static String sccsid =
        "@(#)FailPanel.java\t3.9 99/06/22 Sun Microsystems, Inc.";
}
