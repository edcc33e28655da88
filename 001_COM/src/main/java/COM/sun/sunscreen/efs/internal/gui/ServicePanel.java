/*
 * Shows a service's description under a heading in an editable two-line text area. When no
 * description is given it adds wide blank labels, so the field layout keeps the same width.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;

import connect.widgets.Label3D;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;

public class ServicePanel extends Panel {
    
    public TextArea Description;
    private static Font labelFont = new Font("Dialog", Font.BOLD, 12);
    
    private static final String sccsid = 
        "@(#)ServicePanel.java\t3.8 99/06/22 Example Vendor";

    /**
     * Passing null gives the blank-label layout and leaves Description null.
     */
    public ServicePanel(String servicename) {
        this(servicename, null);
    }

    public ServicePanel(String servicename, String desc) {

        Panel pPanel = new Panel();
        pPanel.setLayout(new FieldLayout());
        Panel pFrame = new Panel();
        pFrame.setLayout 
            (new com.sun.sunscreen.efs.internal.gui.ColumnLayout());
            
        // The heading and text area exist only when a description is supplied; callers must check
        // Description for null before reading it.
        if (desc != null) {
            Component lDesc = 
                new Label3D(
                    SunScreenApplet.getMessage("servicepanel.description:"),
                    Label.CENTER,
                    Color.white);

            lDesc.setFont(labelFont);
            lDesc.setBackground(new Color(59, 57, 140));
            pPanel.add("Label", lDesc);
            Description = new TextArea(2, 50);
            pPanel.add("Field", Description);

            Label lblDetails =
                new Label(
                    SunScreenApplet.getMessage("servicepanel.service_details"));

            lblDetails.setFont(new Font("Serif", Font.BOLD, 20));
            pFrame.add(lblDetails);
            Description.setText(desc);
        }
        else {
            // set alignment
            pPanel.add("Label", new 
                Label("                                                                      "));
            pPanel.add("Field", new 
                Label("                                                                          "));
        }

        pFrame.add(pPanel);
        // The column with the heading and fields goes into the South slot of this panel.
        add("South", pFrame);
    }
}
