/*
 * Keeps the model's retrieval mode in step with the historical and real-time checkboxes as they
 * change: selecting historical, or deselecting any other checkbox, sets mode 0, and the opposite
 * sets mode 1. It changes only the mode; the timer and the displayed records are left for the
 * Apply button.
 */
package com.sun.sunscreen.efs.internal.logbrowser;

import java.awt.Checkbox;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class CheckboxHandler implements ItemListener {
    private LogBrowser app;
    private static final String sccsid = "@(#)CheckboxHandler.java\t3.5 99/03/12 Sun Microsystems, Inc.";

    protected CheckboxHandler() {}

    public CheckboxHandler(LogBrowser app) {
	this();
	this.app = app;
    }

    public void itemStateChanged(ItemEvent e) {
	Checkbox c = (Checkbox) e.getItemSelectable();

	// mode 0 is historical, mode 1 is real time
	if(c.equals(app.gui.historical)) {
	    if(e.getStateChange() == ItemEvent.SELECTED) {
		app.setRetrievalMode(0);
	    } else {
		app.setRetrievalMode(1);
	    }
	} else {
	    if(e.getStateChange() == ItemEvent.SELECTED) {
		app.setRetrievalMode(1);
	    } else {
		app.setRetrievalMode(0);
	    }
	}
	return;
    }
}
