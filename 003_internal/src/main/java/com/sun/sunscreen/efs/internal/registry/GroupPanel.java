/*
 * Holds one AddressMember chooser with available, include and exclude lists, filled from registry
 * data. The loadup method takes rows of name fields plus the current include and exclude lists. It
 * puts each name that is in neither list, and is not the group being edited, on the available
 * side. It then loads the include and exclude lists as given. The one-argument loadup passes
 * nulls, so every row name lands on the available side.
 */
package com.sun.sunscreen.efs.internal.registry;

import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;
import com.sun.sunscreen.efs.internal.gui.jmapi.AddressMember;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.util.Vector;

/**
 * <p><b>INTERNAL USE ONLY: SUBJECT TO IMMEDIATE CHANGE</b>
 */
class GroupPanel extends Panel {

  private static final String sccsid = "@(#)GroupPanel.java	3.12 01/04/26 Acme Software, Inc.";


  /**
   * The groupMembers field initializer runs before this constructor body, so the chooser already
   * exists when it is placed at the center.
   */
  GroupPanel() {
    setLayout(new BorderLayout());
    this.add("Center", groupMembers);
  }  // GroupPanel


  /**
   * A null list counts as empty; every element must be a String, since each is cast before the
   * equals test.
   */
  private static boolean in(Vector l, String s) {
    if (l==null) return false;

    for (int i=0;i<l.size();i++) if (((String)l.elementAt(i)).equals(s)) 
      return true;

    return false;
  }  // in


  protected AddressMember  groupMembers = new AddressMember(SunScreenApplet.getMessage("grouppanel.available_certificates"), SunScreenApplet.getMessage("listpanel.include_list"), SunScreenApplet.getMessage("listpanel.exclude_list"), SunScreenApplet.getMessage("addBtn"), SunScreenApplet.getMessage("removeBtn"));


  // loadup for dynamically generated data
  protected void loadup (Vector names, Vector include, Vector exclude, String group) {
    // Drops the first and last characters, so "[ops]" becomes "ops"; a non-null group shorter than
    // two characters makes substring throw.
    if (group != null) {
      // strip the first and last characters
      String group_id = group.substring (1);
      group = group_id.substring(0,group_id.length()-1);
    }

    int i=0, l=names.size();
    Vector outs = new Vector();

    for (i=0;i<l;i++){
      Vector member = (Vector)names.elementAt(i);
      int index = 0;
      // Rows whose first field is SCREEN carry the name in their third field; all other rows carry
      // it in the first.
      if (((String)member.elementAt(0)).equals("SCREEN"))
        index = 2;
      else
        index = 0;
      String aName = (String)member.elementAt(index);
      // Skipping names already included or excluded keeps any name from showing on two sides at
      // once.
      if (!in(include, aName) && !in(exclude, aName) && !aName.equals(group))
        outs.addElement((String)member.elementAt(index));
    }

    groupMembers.clear();

    // A bad reference is only logged, so loading goes on with the include and exclude lists.
    try { groupMembers.addOutItems(outs); }
    catch (IllegalArgumentException iae) {
      System.err.println("GroupPanel.lookup(): Reference to nonexistant object.  Probably by user forced deletion. "+iae.toString());
    }

    try {
      if (include!=null && include.size()>0) groupMembers.addInItems(include);
      if (exclude!=null && exclude.size()>0) groupMembers.addExItems(exclude);
    } catch (IllegalArgumentException iae) {
      System.err.println("GroupPanel.lookup(): Reference to nonexistant object.  Probably by user forced deletion. "+iae.toString());
    }

    groupMembers.invalidate();
  }  // loadup


  // loadup for static data
  protected void loadup (Vector outs)  {loadup(outs, null, null, null);}


}  // GroupPanel
