package com.sun.sunscreen.efs.internal.registry;

import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;
import com.sun.sunscreen.efs.internal.gui.jmapi.MemberSelectorPanel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Panel;
import java.util.Vector;

class GroupPanel extends Panel 
{

  GroupPanel ()
      {
        // Set the main alignment and spacing
        setLayout (new BorderLayout ());

        // Create and layout the components
	add("Center", groupMembers);
      }

    protected MemberSelectorPanel groupMembers = new MemberSelectorPanel(
									 SunScreenApplet.getMessage("grouppanel.available_certificates"), 
									 SunScreenApplet.getMessage("grouppanel.group_members"),
									 SunScreenApplet.getMessage("addBtn"),
									 SunScreenApplet.getMessage("removeBtn")
									 );

    private static final String sccsid = "@(#)GroupPanel.java\t3.9 99/06/02 Sun Microsystems, Inc.";

    // Function to check if a string exists in a Vector
    // Compares matching Strings for equality, not pointers
    static private boolean
      in(Vector members, String entity)
      {
        int i;

        // Sanity check
        if (members == null)
          return false;

        for (i = 0; i < members.size (); i++)
          if (((String) members.elementAt (i)).equals (entity))
            return true;

        return false;
      }

    protected void
      loadup(Vector certMembers, Vector group, String certID)
    {
 	int i;
 	Vector certs;
 
        // Drops the first and last characters, so "[abc]" becomes "abc". A non-null ID needs at
        // least two characters.
        if(certID!=null) { // strip the surrounding brackets
            String tmp = certID.substring(1, certID.length());
            certID = tmp.substring(0,tmp.length()-1);
        }
 
 	// Generate "Certificates" sub-vector
 	int size = certMembers.size();
 	certs = new Vector ();
	for ( i = 0; i < size; i++ ) {
	    Vector e = (Vector) certMembers.elementAt(i);
	    int index = 0;
	    if(((String) e.elementAt(0)).equals("SCREEN")) {
		// SCREEN entries carry the name at index 2
		index = 2;
	    }
	    String entry = (String) e.elementAt(index);
	    if (in (group, entry) || entry.equals(certID) ) 
		continue;  // skip iff exists already
	    // Each candidate name appears at most once per entry, so the "available" list never
	    // repeats a current group member or the certificate itself.
	    certs.addElement ((String) e.elementAt(index));
 	}

	// Fill in the Certificates group
	groupMembers.clear();
	groupMembers.addOutItems(certs);

	// Fill in the members in the group
	if (group != null) {
	    groupMembers.addInItems(group);
	}

	// Invalidate the member selector so it is laid out again
        ((Container)groupMembers).invalidate();
    }

    protected void
      loadup(Vector certMembers)
    {
	// With no group and no certificate ID, every certificate name is offered as available.
	loadup(certMembers, null, null);
    }
}
