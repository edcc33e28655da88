package com.sun.sunscreen.efs.internal.logbrowser;

import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;

import java.io.File;

/**
 * LogBrowserView Class
 */
public class LogBrowserView {
    
    /**
     * Constructor
     */
    public LogBrowserView() {
	// Starts in mode 1, one of the only two values setDisplayMode accepts.
	displayMode = 1;
	pollInterval = 30;	/* Default poll interval */
	serverName = SunScreenApplet.getMessage("logbrowserview.<unknown>");	
	filters = new Filter();
    }
    
    /**
     * Constructor
     */
    public LogBrowserView (File f) {
    }

    /**
     * Constructor
     */
    public LogBrowserView (String filename) {
    }

    /**
     * Set the display mode; only modes 0 and 1 are accepted
     */
    public void setDisplayMode (int mode) {
	// Any value other than 0 or 1 is silently ignored, so displayMode keeps its previous value.
	if (mode == 0 || mode == 1) {
	    displayMode = mode;
	}
    }
    
    /**
     * Get the display mode.
     * @return The current display mode
     */
    public int getDisplayMode() {
	return displayMode;
    }

    public void save() {
    }

    public void saveAs(File f) {
    }

    public void saveAs(String filename) {
    }

    
    private File file;
    int displayMode;
    String serverName;
    float pollInterval;
    Filter filters;
    private static final String sccsid = "@(#)LogBrowserView.java\t3.7 99/03/12 Example Vendor Ltd";

}
