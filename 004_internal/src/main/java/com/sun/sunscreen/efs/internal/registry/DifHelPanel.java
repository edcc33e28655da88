/*
 * Lays out a key-generation form in a BorderLayout: a certificate block in the north with a fixed
 * self-generated type label and a read-only ID field, a single-choice group of six key-size
 * checkboxes in the centre, and a generate button in the south. The controls are package-visible
 * fields, so code in the same package can read the chosen size and the ID field and reach the
 * button.
 */
package com.sun.sunscreen.efs.internal.registry;

import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;
import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

class DifHelPanel extends Panel
{
  // Add Members
  Button btnGenKey;
  CheckboxGroup cbgMod;
  Checkbox Highest, US, US4096, US3072, ExpCnt, Glbl;
  TextField tfMasterKeyID;

  private static Font labelFont;

  private static final String sccsid = "@(#)DifHelPanel.java\t3.7 99/07/09 Sun Microsystems, Inc.";


  /**
   * Created once when the class loads and shared by every panel instance.
   */
  static
  {
    labelFont = new Font ("Dialog", Font.BOLD, 12);
  }

  DifHelPanel ()
  {
    Panel panKeyID, panKeySize, panBtn;
    Label lbl;
    // Set the main alignment and spacing
    setLayout (new BorderLayout ());

    // Add the certificate block
    panKeyID = new Panel ();
    panKeyID.setLayout (new FieldLayout ());
    lbl = new Label (SunScreenApplet.getMessage("difhelpanel.certificate_type"), Label.LEFT);
    lbl.setFont (labelFont);
    panKeyID.add ("Label", lbl);
    panKeyID.add ("Field", new Label (SunScreenApplet.getMessage("difhelpanel.self-generated_udh"), Label.LEFT));
    lbl = new Label (SunScreenApplet.getMessage("difhelpanel.certificate_id"), Label.LEFT);
    lbl.setFont (labelFont);
    panKeyID.add ("Label", lbl);
    tfMasterKeyID = new TextField ("", 34);
    // Disabled so the ID is only shown and cannot be typed in.
    tfMasterKeyID.setEnabled(false);
    panKeyID.add ("Field", tfMasterKeyID);
    add("North",panKeyID);

    // Add the Modulus panel
    panKeySize = new Panel();
    // With 4 rows set, AWT GridLayout works out the columns from the component count: six
    // checkboxes give (6 + 4 - 1) / 4 = 2 columns filled row by row, so Highest and 4096 share the
    // first row, 3072 and 2048 the second, and 1024 and 512 the third.
    panKeySize.setLayout(new GridLayout(4,1));
    cbgMod = new CheckboxGroup();
    // Sharing cbgMod turns these into radio buttons, and Highest available starts selected, so a
    // size is chosen from the start.
    Highest = new Checkbox(SunScreenApplet.getMessage("difhelpanel.highest_available"),cbgMod,true);
    US4096 = new Checkbox(SunScreenApplet.getMessage("difhelpanel.us_and_canada_(4096)"),cbgMod,false);
    US3072 = new Checkbox(SunScreenApplet.getMessage("difhelpanel.us_and_canada_(3072)"),cbgMod,false);
    US = new Checkbox(SunScreenApplet.getMessage("difhelpanel.us_and_canada_(2048)"),cbgMod,false);
    ExpCnt = new Checkbox(SunScreenApplet.getMessage("difhelpanel.export_controlled_(1024)"),cbgMod,false);
    Glbl = new Checkbox(SunScreenApplet.getMessage("difhelpanel.global_(512)"),cbgMod,false);
    panKeySize.add(Highest);
    panKeySize.add(US4096);
    panKeySize.add(US3072);
    panKeySize.add(US);
    panKeySize.add(ExpCnt);
    panKeySize.add(Glbl);
    add("Center",panKeySize);

    // Add the Generate button
    panBtn = new Panel ();
    panBtn.setLayout (new ButtonLayout ());
    panBtn.add (btnGenKey = new Button (SunScreenApplet.getMessage("difhelpanel.generate_new_certificate")));
    // Set on the panel, the bold font is inherited by the button, which has no font of its own.
    panBtn.setFont(labelFont);
    add ("South", panBtn);
  }
}
