/*
 * Adds jar hash entries through a dialog panel built on JarSigPanel, with the browse button
 * hidden. Reads of existing entries run "lib/jar_hash list" with a master key ID and pass that
 * command to the matching superclass method. Apply first checks that the name and key ID fields
 * are not empty, showing an error dialog for the first one missing. Otherwise it runs
 * "lib/jar_hash add" with both values and hides the panel. Cancel hides the panel, and Help opens
 * the JarHash help topic.
 */
package com.sun.sunscreen.efs.internal.registry;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.GetTextDialog;
import com.sun.sunscreen.efs.internal.gui.SearchPanel;
import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

/**
 * <p><b>INTERNAL USE ONLY: SUBJECT TO IMMEDIATE CHANGE</b>
 */
public class JarHashPanel extends JarSigPanel implements ActionListener {

    private static final String sccsid = "@(#)JarHashPanel.java	1.10 01/03/13 Acme Software, Inc.";


    public JarHashPanel () {
	browse.setVisible(false);
	setTitle(SunScreenApplet.getMessage ("jarhashpanel.jar_hash"));
	validate();
    }


    /**
     * Only the command is chosen here; the superclass runs it and builds the detail text.
     */
    public String getDetails (String mkeyid) {
	String[] command = {"lib/jar_hash", "list", mkeyid};
	return super.getDetails (mkeyid, command);
    }


    public void actionPerformed(ActionEvent e) {
	Object source = e.getSource();

	// platform workaround: close any dropped-down combo box
	if (e.getID()==502 && super.bNeedsPlatformHelp) {
	    ComboBox.unDropLastDropped();
	}

	// Cancel closes the panel without running any command.
	if ( source == super.btnCancel ) {
	    setVisible(false);
	}
	else if ( source == super.btnHelp ) {
	    setCursor (SunScreenApplet.crWait);
	    SearchPanel.helpHandling ("JarHash");
	    setCursor (SunScreenApplet.crDefault);
	}
	else if ( source == super.btnApply ) {
	    
	    // The wait cursor stays on through the checks and the command, and is reset after
	    // whichever branch runs.
	    setCursor (SunScreenApplet.crWait);
	    
	    // The name is checked before the key ID; on either failure the panel stays open so the
	    // user can correct it.
	    if( super.name_field.getText().equals("") ) {
		String messageText[] = {SunScreenApplet.getMessage("No Jar Hash name defined")};
		String buttons[] = {SunScreenApplet.getMessage("OK")};
		GetTextDialog errorDialog = new GetTextDialog(this,
						      SunScreenApplet.getMessage("Error"),
						      true, messageText,
						      buttons);
		errorDialog.pack();
		errorDialog.setVisible(true);      
	    } 
	    else if (super.tfMasterKeyID.getText().equals("")) {
		String messageText[] = {SunScreenApplet.getMessage("No Key defined.")};
		String buttons[] = {SunScreenApplet.getMessage("OK")};
		GetTextDialog errorDialog = new GetTextDialog(this,
						  SunScreenApplet.getMessage("Error"),
						  true, messageText,
						  buttons);
		errorDialog.pack();
		errorDialog.setVisible(true);
	    } 
	    else {
		// ApplyHash handles its own failure with a dialog and returns normally, so the panel is
		// hidden either way.
		ApplyHash("add");
		setVisible(false);
	    }        
	    setCursor (SunScreenApplet.crDefault);
	}
    }
    

    /**
     * Sends the name and master key ID fields as arguments to "lib/jar_hash add"; an IOException
     * is printed and shown in an error dialog rather than passed on.
     */
    public void ApplyHash (String function) {
	String jskResult = new String();
	try {
	    String[] command = {"lib/jar_hash", "add", super.name_field.getText(), 
				super.tfMasterKeyID.getText()};
	    InferiorCommand ic = new RemoteCommand(command);
	    ic.checkStatus();
	} catch (IOException ioe) {
	    System.err.println(ioe);
	    jskResult = ioe.toString();
	    GetTextDialog.popup(this, SunScreenApplet.getMessage("Error"), true,
				jskResult, SunScreenApplet.getMessage("OK"));
	    return;
	}
    }


    /**
     * Supplies the list command for this key ID; the superclass runs it and fills the fields.
     */
    public void fillMkid (String mkid) {
	String[] command = {"lib/jar_hash", "list", mkid};
	super.fillMkid (mkid, command);
    }
}
