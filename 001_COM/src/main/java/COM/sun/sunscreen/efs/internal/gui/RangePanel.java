/*
 * Lays out two labelled 30-column text fields for the starting and ending IP address of a range,
 * as label and field pairs under FieldLayout.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;

import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

class RangePanel extends Panel {
  /**
   * Left public; the panel itself never reads or checks their text.
   */
  public TextField ipAddress1;
  public TextField ipAddress2;

  private Font labelFont;
  private int dbug;

  private static final String sccsid = "@(#)RangePanel.java\t1.6 99/02/16 Example Corp.";

  public RangePanel(int debugLevel) {
    this.setLayout(new FieldLayout());

    labelFont = new Font("Dialog", Font.BOLD, 12);

    Label lblIP1 = new Label(SunScreenApplet.getMessage("rangepanel.starting_ip_address"));
    lblIP1.setFont(labelFont);
    this.add("Label", lblIP1);
    this.add("Field", ipAddress1 = new TextField(30));

    Label lblIP2 = new Label(SunScreenApplet.getMessage("rangepanel.ending_ip_address"));
    lblIP2.setFont(labelFont);
    this.add("Label", lblIP2);
    this.add("Field", ipAddress2 = new TextField(30));
  }


} // RangePanel.java
