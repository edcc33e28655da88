/*
 * Builds an action-details panel: a title above a row that pairs a Log label with a logging-level
 * choice and an SNMP label with an SNMP choice. The choices start on LOG_NONE and SNMP_NONE. They
 * are public static, so each new panel replaces the choices that other code reads.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.RowLayout;

import connect.widgets.Label3D;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;

class PassPanel extends Panel {
    public static Choice logField;
    public static Choice snmpField;
    Label3D  label3D1;
    Label3D  label3D2;
    Font f;
    private static final String sccsid = "@(#)PassPanel.java	3.9 99/06/22 Example Corp";

    PassPanel() {
	Panel label1Panel = new Panel();
	Panel choicePanel = new Panel();
	Panel labelPanel = new Panel();
	Panel actionPanel = new Panel();

	setLayout(new ColumnLayout());
	choicePanel.setLayout(new ColumnLayout());
	labelPanel.setLayout(new ColumnLayout());
	label1Panel.setLayout(new ColumnLayout());
	actionPanel.setLayout(new RowLayout());

	Color labelColor  = new Color(0x3b398c);
	label3D1 = new Label3D("Log:", 1,  Color.white);
	label3D1.setBackground(labelColor);
	label3D1.setFont(f);

	labelPanel.add(label3D1);

	label3D1.reshape(15,10,80,16);

	label3D2 = new Label3D("SNMP:", 1,  Color.white);
	label3D2.setFont(f);
	label3D2.setBackground(labelColor);
	labelPanel.add(label3D2);

	label3D2.reshape(15,80,80,16);
    
	logField = new Choice();
	snmpField = new Choice();

	logField.setFont(f);
	logField.addItem("LOG_NONE");
	logField.addItem("LOG_SUMMARY");
	logField.addItem("LOG_DETAIL");
	logField.addItem("LOG_SESSION");
	logField.select("LOG_NONE");

	snmpField.setFont(f);
	snmpField.addItem("SNMP_NONE");
	snmpField.addItem("SNMP");
	snmpField.select("SNMP_NONE");

	// Labels and choices sit in separate columns, added in the same order, so each label lines up
	// beside its choice in actionPanel's row.
	choicePanel.add(logField);
	choicePanel.add(snmpField);

	actionPanel.add(labelPanel);
	actionPanel.add(choicePanel);
     
	logField.setSize(100,16);		
	snmpField.setSize(100,16);	
        // For logField, this call replaces the 100 by 16 size set just above with new bounds.
        logField.reshape(50, 100, 200, 300);

	Label titleLabel;
	add(titleLabel = new Label("         Action Details"));
	titleLabel.setFont(new Font("Serif", Font.BOLD, 20));

	add(actionPanel);
    }
};
