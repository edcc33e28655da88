/*
 * Adds UDP session statistics to the base log record. Parse reads duration, packet and byte counts
 * from positions 10 to 12, and format appends them as one column and relabels column 1 as a UDP
 * session. For duration 5, 3 packets and 240 bytes at severity 3, the added column is "secs=5
 * pkts=3 bytes=240" and column 1 becomes "S UDP LOW".
 */
package com.sun.sunscreen.efs.internal.logbrowser;

import java.util.Vector;

public class UDPLogRecord extends LogRecord {
    

    /**
     * Non-numeric fields throw NumberFormatException; no fallback value is applied.
     */
    public void parse (Vector args) {
	super.parse(args);
	this.duration = Integer.parseInt((String) args.elementAt(10));
	this.numPackets = Long.parseLong((String) args.elementAt(11));
	this.numBytes = Long.parseLong((String) args.elementAt(12));
    }

    public Vector format() {
	Vector v = super.format();
	v.addElement("secs=" +
	   Integer.toString(this.duration) +
	   " pkts=" + Long.toString(this.numPackets) +
	   " bytes=" + Long.toString(this.numBytes));
	v.setElementAt("S UDP " + mapSeverity
					  (this.getSeverity()), 1);
	return v;
    }

    public int getDuration() { return this.duration; }
    public String getDurationAsString() { 
	return Integer.toString(this.duration); 
    }
    public void setDuration(String d) { 
	this.duration = Integer.parseInt(d); 
    }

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


    private int duration;
    private long numPackets;
    private long numBytes;
    private static final String sccsid = "@(#)UDPLogRecord.java\t3.6 99/03/12 Example Vendor Ltd";
}
