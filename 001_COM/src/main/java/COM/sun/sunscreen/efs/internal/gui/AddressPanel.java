package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.gui.jmapi.MemberSelectorPanel;

import connect.widgets.Label3D;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.io.IOException;
import java.util.Vector;

/**
 ** About the AddressPanel.  This panel shows the details of a named
 ** address, service, screen or time entry.  The entry's comment is
 ** read through an EditorCommand and shown read-only.
 **/

public 
class AddressPanel extends Panel {



  private Font        labelFont;
  private Panel       generalPanel;

  public static ComboBox nameField;

  public TextArea       Description;

  /*
   * name of the entry whose comment is shown
   */
  public String         name;

  private MemberSelectorPanel groupMembers;
  /*
   * dbug - control debugging info sent to stdout
   */
  int dbug = SunScreenApplet.GetDebug();

  private static final String sccsid =  
  "@(#)AddressPanel.java\t3.15 99/06/22 Example Corp.";

  /*
   * build the basic dialog panel, which is style and platform independent.
   * The title depends on the entry type; the description field is
   * filled from the entry's comment.
   */

  public AddressPanel(String              title,
					  String              addrType,
					  String              addrName) {

    Component    descLabel;
    Panel    addrGroupPanel;

    name=addrName;
	if (dbug!=0) System.out.println("AddressPanel:start layout");


    labelFont= new Font("Dialog",Font.BOLD,12);
    generalPanel= new Panel();
    generalPanel.setLayout(new FieldLayout());

    // make general group
    Color myC = new Color(59,57,140);
    descLabel = new Label3D(SunScreenApplet.getMessage("addresspanel.description"),
				Label.CENTER,Color.white);
    generalPanel.add("Label",descLabel);
    Description = new TextArea( 2,50);
    generalPanel.add("Field",Description);
    descLabel.setFont(labelFont);
    descLabel.setBackground(myC);
    Description.setBackground(Color.lightGray);
    Description.setEditable(false);

    addrGroupPanel = new Panel();  // panel to hold the title and the general group
    addrGroupPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.CENTER));

	generalPanel.resize(1000,1000);

	if (dbug!=0) System.out.println("AddressPanel:middle layout");

	// The type is matched against localized message text, so callers must pass the same localized
	// string. An unmatched type gets no title and no setComment call, so the description stays
	// empty.
	if (addrType.equals(SunScreenApplet.getMessage("addresspanel.from"))) {
		Label srcAddrLabel;
		addrGroupPanel.add(srcAddrLabel = new Label(SunScreenApplet.getMessage("addresspanel.source_address_details")));
		srcAddrLabel.setFont(new Font("Serif",Font.BOLD, 20));
		// Runs inside the constructor, so name (set above) and Description (created above) must
		// already exist before any branch calls setComment.
		setComment("Address");
	} else if (addrType.equals(SunScreenApplet.getMessage("addresspanel.to"))) {
		Label dstAddrLabel;
		addrGroupPanel.add(dstAddrLabel = new Label(SunScreenApplet.getMessage("addresspanel.destination_address_details")));
		dstAddrLabel.setFont(new Font("Serif",Font.BOLD, 20));
		setComment("Address");
	} else if (addrType.equals(SunScreenApplet.getMessage("addresspanel.service"))) {
		Label svcLabel;
		addrGroupPanel.add(svcLabel = new Label(SunScreenApplet.getMessage("addresspanel.service_details")));
		svcLabel.setFont(new Font("Serif",Font.BOLD, 20));
		setComment("Service");
	} else if (addrType.equals(SunScreenApplet.getMessage("addresspanel.screen"))) {
		Label scrLabel;
		addrGroupPanel.add(scrLabel = new Label(SunScreenApplet.getMessage("addresspanel.screen_details")));
		scrLabel.setFont(new Font("Serif",Font.BOLD, 20));
		setComment("Screen");
	} else if (addrType.equals(SunScreenApplet.getMessage("addresspanel.time"))) {
		Label timeLabel;
		addrGroupPanel.add(timeLabel = new Label(SunScreenApplet.getMessage("addresspanel.time_details")));
		timeLabel.setFont(new Font("Serif",Font.BOLD, 20));
		setComment("Time");
	}
    addrGroupPanel.add(generalPanel);

    this.add("Center",addrGroupPanel);
	this.resize(1000,2000);

  }

  /**
   * Shows the COMMENT value of the named entry, for example "list Service "name"", with the name
   * escaped by safeString. The field is cleared first so an earlier comment never remains. An
   * empty name, a failed command or a reply without COMMENT leaves the field blank. Errors go to
   * stderr only.
   */
  void setComment(String entityType)
  {
	  Description.setText("");

	  if (name.length() < 1) {
		  return;
	  }

	  EditorCommand listCmd;
	  try {
		  listCmd = new EditorCommand("list " + entityType + " \""
									  + EditorCommand.safeString(name,false) + "\"");
	  } catch (IOException e1) {
		  System.err.println(e1);
		  return;
	  }

	  try {
		  String listEntry;
		  /* Should only have one line to read */
		  listEntry = listCmd.readLine();
		  // An error status surfaces here as an IOException, caught below, so a failed list leaves
		  // the description empty.
		  listCmd.checkStatus();
		  
		  Vector v = new NestedVector(listEntry);
		  int n = v.size();
		  for (int i = 0; i < n; i++) {
			  if (v.elementAt(i).equals("COMMENT")) {
				  // The element after the COMMENT key is its value; ++i steps onto it.
				  Description.setText((String)v.elementAt(++i));
				  return;
			  }
		  }
	  } catch (IOException e2) {
		  System.err.println(e2);
	  }

  }
  

}
