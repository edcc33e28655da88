/*
 * Extends the base log record with TCP session statistics. Parse reads four extra fields after the
 * base ones, and format appends them as one text column and relabels the base record's second
 * column as a TCP session. Format relies on the fields that parse sets, so parse runs first.
 */
package com.sun.sunscreen.efs.internal.logbrowser;

import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;

import java.util.Vector;

public class TCPLogRecord extends LogRecord {
    
    // Constructor
    public TCPLogRecord () {
    }

    /**
     * Reads positions 10 to 13 as duration, packet count, byte count and final state; any
     * non-numeric value throws NumberFormatException, unlike setFinalState, which falls back to
     * -1.
     */
    public void parse (Vector args) {
	super.parse(args);
	this.duration = Integer.parseInt((String) args.elementAt(10));
	this.numPackets = Long.parseLong((String) args.elementAt(11));
	this.numBytes = Long.parseLong((String) args.elementAt(12));
	this.finalState = Integer.parseInt((String) args.elementAt(13));
    }

    public Vector format() {
	Vector v = super.format();
	v.addElement("secs=" +
	   Integer.toString(this.duration) +
	   " pkts=" + Long.toString(this.numPackets) +
	   " bytes=" + Long.toString(this.numBytes) +
	   " state=" + Integer.toString(this.finalState));
	// Overwrites index 1, which the base format always fills, so the session label replaces the
	// packet marker; severity 2 gives "S TCP MEDIUM".
	v.setElementAt("S TCP " + mapSeverity
					  (this.getSeverity()), 1);
	return v;
    }

    public int getDuration() { return duration; }
    public String getDurationAsString() { return Integer.toString(duration); }
    public void setDuration(String d) { duration = Integer.parseInt(d); }

    public long getNumberOfPackets() { return numPackets; }
    public String getNumberOfPacketsAsString() { 
	return Long.toString(numPackets);
    }
    public void setNumberOfPackets(String nop) { 
	numPackets = Long.parseLong(nop); 
    }

    public long getNumberOfBytes() { return numBytes; }
    public String getNumberOfBytesAsString() { 
	return Long.toString(numBytes);
    }
    public void setNumberOfBytes(String nbytes) { 
	numBytes = Long.parseLong(nbytes); 
    }

    /**
     * States 0 to 4 have their own message keys; any other value, including the -1 set for
     * non-numeric input, gets the unknown message.
     */
    public String getFinalState() {
	switch (finalState) {
	case 0:
	    return SunScreenApplet.getMessage("tcplogrecord.???");
	case 1:
	    return SunScreenApplet.getMessage("tcplogrecord.???");
	case 2:
	    return SunScreenApplet.getMessage("tcplogrecord.???");
	case 3:
	    return SunScreenApplet.getMessage("tcplogrecord.???");
	case 4:
	    return SunScreenApplet.getMessage("tcplogrecord.closing");
	default:
	    return SunScreenApplet.getMessage("tcplogrecord.unknown");
	}
    }

    /**
     * Set the final state. If the final state is non-numeric, set to unknown
     * a state of -1.
     */
    public void setFinalState(String state) { 
	try {
	    finalState = Integer.parseInt(state);
	} catch (NumberFormatException nfe) {
	    finalState = -1;
	}
    }

    /**
     * Instance variables
     */
    protected int duration;
    private long numPackets;
    private long numBytes;
    private int finalState;
    private static final String sccsid = "@(#)TCPLogRecord.java\t3.8 99/03/12 Example Vendor Ltd";
}
