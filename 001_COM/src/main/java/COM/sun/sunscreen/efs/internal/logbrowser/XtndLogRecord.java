/*
 * Extends the base log record with event fields read from positions 10 to 14. Format then appends
 * the event text and rewrites column 1 as a level marker, a priority tag, the application name and
 * an optional session number.
 */
package com.sun.sunscreen.efs.internal.logbrowser;

import java.util.Vector;

public class XtndLogRecord extends LogRecord {

    public XtndLogRecord() {
    }
    
    public void parse (Vector args) {
	super.parse(args);
	this.logLevel = Integer.parseInt((String) args.elementAt(10));
	this.logPriority = Integer.parseInt((String) args.elementAt(11));

	// A "-" or non-numeric session id becomes 0, which format treats as having no session.
	if (((String) args.elementAt(12)).equals("-")) {
	    this.sessionID = 0;
	} else {
	    try {
		this.sessionID = Long.parseLong((String) args.elementAt(12));
	    } catch (NumberFormatException nfe) {
		this.sessionID = 0;
	    }
	}

	this.applicationName = (String) args.elementAt(13);
	this.eventText = (String) args.elementAt(14);
    }

    public Vector format() {
	Vector v = super.format();
	String lvl;
	String prio;
	String sessionText;
	v.addElement(eventText);
	if (logLevel == 3)
	    lvl = "A ";
	else
	    lvl = "";
	switch (logPriority) {
	case 1:
	    prio = "**ALERT!**";
	    break;
	case 2:
	    prio = "**CRIT**";
	    break;
	case 3:
	    prio = "*ERR*";
	    break;
	case 4:
	    prio = "+WARN+";
	    break;
	case 5:
	    prio = "-NOTE-";
	    break;
	case 6:
	    prio = "INFO";
	    break;
	case 7:
	    prio = "<DBG>";
	    break;
	default:
	    prio = "";
	}
	    
	
	// For example, level 3, priority 4, application "proxy" and session 17 give "A +WARN+
	// proxy[17]"; priorities outside 1 to 7 give no tag, which leaves a leading space.
	if (sessionID == 0)
	    sessionText = "";
	else
	    sessionText = "[" + Long.toString(sessionID) + "]";

	v.setElementAt
	    (
	     lvl +
	     prio + " " +
	     this.applicationName +
	     sessionText, 
	     1);
	return v;
    }

    protected int logLevel;
    protected int logPriority;
    protected long sessionID;
    protected String applicationName;
    protected String eventText;
    private static final String sccsid = "@(#)XtndLogRecord.java\t3.1 99/02/22 Example Vendor Ltd";
}
