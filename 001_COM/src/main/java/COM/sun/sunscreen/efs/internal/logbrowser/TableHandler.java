/*
 * Receives action and scroll-bar adjustment events on behalf of a LogBrowser; both callbacks have
 * empty bodies, so registering it changes nothing in the browser.
 */
package com.sun.sunscreen.efs.internal.logbrowser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class TableHandler implements ActionListener, AdjustmentListener {
    
    protected TableHandler() {
    }

    public TableHandler(LogBrowser l) {
	this();
	app = l;
    }

    public void actionPerformed(ActionEvent e) {
    }

    public void adjustmentValueChanged(AdjustmentEvent e) {
    }


    private LogBrowser app;
    private static final String sccsid = "@(#)TableHandler.java\t3.5 99/03/12 Example Vendor Ltd";
}
