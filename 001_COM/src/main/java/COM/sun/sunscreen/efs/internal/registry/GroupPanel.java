package com.sun.sunscreen.efs.internal.registry;

import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;
import com.sun.sunscreen.efs.internal.gui.jmapi.MemberSelectorPanel;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.util.Vector;

/**
 * This class creates a special version of the MemberSelectorPanel which
 * has group specific title labels and a 'loadup' method for the class. 
 */
class GroupPanel extends Panel {

    /**
     * groupMembers is a field initializer, so it is already built when the constructor body runs.
     */
    GroupPanel() {

        setLayout(new BorderLayout());
        add("Center", groupMembers);
    }

/** A panel for chosing and listing PKI Certificates and PKI Certificates 
    for groups that consists of two lists, one for adding members the other 
    listing the current members.
 */
protected MemberSelectorPanel   groupMembers = 
                new MemberSelectorPanel(SunScreenApplet.getMessage(
                        "grouppanel.available_certificates"),
                        SunScreenApplet.getMessage(
                          "grouppanel.group_members"), 
                          SunScreenApplet.getMessage("addBtn"),
                          SunScreenApplet.getMessage("removeBtn"));
private static final String sccsid =
	"@(#)GroupPanel.java\t3.9 99/06/02 Sun Microsystems, Inc.";


    /**
     * Returns false for a null vec. Every element must be a String, and matches are tested with
     * equals.
     */
    private static boolean in(Vector vec, String s) {
        
        if (vec == null)
            return(false);
        
        for (int i = 0; i < vec.size(); i++)
            if (((String)vec.elementAt(i)).equals(s))
                return(true);
        
        return(false);
    }//in


/**
 * Fills the available list with every node name that is not already a member and is not the
 * group's own name. The members go into the current list.
 */
protected void loadup(Vector nodes, Vector members, String name) {

        int index = 0;
        String newname = name;

// strip the enclosing characters from the name
        if (name != null) {
           // Drops the first and last characters, so "\"staff\"" becomes staff. A name shorter
           // than two characters throws.
           newname = name.substring(1);
           name = newname.substring(0,newname.length()-1);
        }

        int count = nodes.size();
        Vector vec = new Vector();

        for(int i=0; i<count; i++) {

            Vector element = (Vector)nodes.elementAt(i);
            index = 0;

// check for name of item including SCREEN
            if (((String)element.elementAt(index)).equals("SCREEN")) {
                // For SCREEN-prefixed entries the item name follows the screen name, at index 2.
                index = 2;
            }
                
            String s = (String)element.elementAt(index);
            if (!in(members,s) && !s.equals(name)) {
                vec.addElement((String)element.elementAt(index));
            }
        }

        groupMembers.clear();
        groupMembers.addOutItems(vec);

        if (members != null) { 
            groupMembers.addInItems(members);
        }

        groupMembers.invalidate();
    }//loadup

protected void loadup(Vector nodes) {
        // With no members and no name, every node is listed as available.
        loadup(nodes,null,null);
    }//loadup
}//GroupPanel
