/*
 * Extends LogRecord with a duration, a packet count and a byte count. parse lets the base class
 * read the common fields and then reads elements 10 to 12 of the token vector. format appends a
 * summary column and rewrites element 1 as "S IP " plus the mapped severity.
 */
package com.sun.sunscreen.efs.internal.logbrowser;

import java.util.Vector;

/**
  * The IPLogRecord class represents a log record intended to note
  * historical IP traffic behavior on an interface.
  */

public class IPLogRecord extends LogRecord {

    private int duration;
    private long numPackets;
    private long numBytes;

    private static final String sccsid = "@(#)IPLogRecord.java\t3.6 99/03/12 Sun Microsystems, Inc.";

    public void parse(Vector v)
    {
	// call base method to parse common parms
	super.parse(v);
	// Elements must be Strings holding decimal numbers; a shorter vector throws
	// ArrayIndexOutOfBoundsException and bad text throws NumberFormatException.
	duration   = Integer.parseInt((String) v.elementAt(10));
	numPackets = Long.parseLong((String) v.elementAt(11));
	numBytes   =  Long.parseLong((String) v.elementAt(12));
    }

    public Vector format()
    {
	Vector v = super.format();
	// For example, tokens "60", "12" and "3400" give the column "secs=60 pkts=12 bytes=3400".
	v.addElement("secs=" + Integer.toString(duration) + " pkts=" +
	    Long.toString(numPackets) + " bytes=" + Long.toString(numBytes));
	// set message
	v.setElementAt("S IP " + mapSeverity(getSeverity()), 1);
	return v;
    }

    public int  getDuration() { return duration;}
    public String getDurationAsString() { return Integer.toString(duration);}
    /**
     * Like the other two setters, it parses its argument and leaves the field unchanged if
     * NumberFormatException is thrown.
     */
    public void setDuration(String s) { duration= Integer.parseInt(s);}

    public long getNumberOfPackets() { return numPackets;}
    public String getNumberOfPacketsAsString() { return Long.toString(numPackets);}
    public void setNumberOfPackets(String s) { numPackets = Long.parseLong(s);}

    public long getNumberOfBytes() { return numBytes;}
    public String getNumberOfBytesAsString() { return Long.toString(numBytes);}
    public void setNumberOfBytes(String s) { numBytes = Long.parseLong(s);}
}
