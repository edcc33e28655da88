package com.sun.sunscreen.efs.internal.logbrowser;

import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * LogRecord class
 */

public class LogRecord {

    // Record type identifiers.
    public final static int LOGGED_PACKET = 1;
    /**
     * Values 5 to 7 are unassigned; getInstance treats them as unknown.
     */
    public final static int TCP_SESSION = 2;
    public final static int UDP_SESSION = 3;
    public final static int IP_SESSION = 4;
    public final static int XTND_EVENT = 8;

    /**
     * HIGH, MEDIUM and LOW match the cases in mapSeverity; UNKNOWN_SEVERITY maps to an empty
     * string.
     */
    public final static int UNKNOWN_SEVERITY = -1;
    public final static int HIGH = 1;
    public final static int MEDIUM = 2;
    public final static int LOW = 3;

    /**
     * Constructor
     */
    protected LogRecord () {
    }

    public LogRecord(long refNo, String time, 
		     String networkService,
		     String source, String dest, 
		     String intf, String reasonNumber) {

	// A time string the shared dateFormat cannot parse does not fail construction; the record gets
	// the current time instead.
	this.referenceNumber = refNo;
	this.source = source;
	this.destination = dest;
	try { 
	    this.time = (this.dateFormat.parse(time));
	} catch (ParseException pe) {
	    this.time = new Date(); // Make this the current time
	}
	this.networkInterface = intf;
	this.networkService = networkService;
	this.reason = reasonNumber;
    }

    public void parse (Vector args) {
	// Fields are positional: 1 reference number, 2 seconds, 3 microseconds, 4 source, 5
	// destination, 6 service, 7 severity, 8 reason, 9 interface. Element 0 is not read here. Fewer
	// than 10 elements, or a non-numeric numeric field, throws.
	this.referenceNumber = Long.parseLong((String)args.elementAt(1));
	long sec = Long.parseLong((String) args.elementAt(2));
	long microSec = Long.parseLong((String) args.elementAt(3));
	// Seconds are scaled to milliseconds, e.g. 5 becomes 5000, so sub-second precision is not
	// kept.
	this.time = new Date (sec*1000);
	this.source = (String) args.elementAt(4);
	this.destination = (String) args.elementAt(5);
	this.networkService = (String) args.elementAt(6);
	this.severity = Integer.parseInt((String) args.elementAt(7));
	this.reason = (String) args.elementAt(8);
	this.networkInterface = (String) args.elementAt(9);
    }

    /**
     * Builds display columns: 0 time, 1 severity tag, 2 service, 3 "source -> destination", and 4
     * reason text only when the interface is not "-". Subclasses overwrite column 1 and append
     * after these, so this order must stay fixed.
     */
    public Vector format() {
	Vector v = new Vector();
	int r;
	String s = "";
	v.addElement(this.dateFormat.format(this.time));
	// The reason must be numeric, or this throws NumberFormatException before any column is built.
	r = Integer.parseInt(this.reason);
	if (!this.networkInterface.equals("-")) {
	    v.addElement ("P " + mapSeverity(this.severity));
	} else {
	    v.addElement("");
	}
	v.addElement(this.networkService);
	// "-" marks an empty field, e.g. source "-" and destination "b" give " -> b".
	if (this.source.equals("-"))
	    s = "";
	else 
	    s = this.source;
	s += " -> ";
	if (!this.destination.equals("-"))
	    s += destination;
	v.addElement(s);
	if (!this.networkInterface.equals("-")) {
	    // The reason must be a key in LogText, or getString throws MissingResourceException.
	    v.addElement("\"" +
	    reasonBundle.getString(this.reason) +
	     "\" iface=\"" +
	    this.networkInterface + "\"");
	}
	return v;
    }


    /**
     * Constructs an appropriate subclass for the supplied identifier.
     */
    public static LogRecord getInstance(int i) {
	// LOGGED_PACKET and any unrecognised identifier, including 5 to 7, both yield a plain
	// LogRecord.
	switch (i) {
	case LOGGED_PACKET:
	    return new LogRecord(); 
	case TCP_SESSION:
	    return new TCPLogRecord();
	case UDP_SESSION:
	    return new UDPLogRecord();
	case IP_SESSION:
	    return new IPLogRecord();
	case XTND_EVENT:
	    return new XtndLogRecord();
	default:
	    return new LogRecord();
	}
    }

    /**
     * Constructs an appropriate subclass for the supplied identifier.
     */
    public static LogRecord getInstance(String i) {
	// A non-numeric identifier throws NumberFormatException.
	return LogRecord.getInstance(Integer.parseInt(i));
    }

    /**
     * Retrieves the reference number of the log record
     * @return the reference number
     */
    public long getReferenceNumber() {
	return referenceNumber;
    }

    /**
     * Set the reference number of the log record
     * @param referenceNumber the reference number
     */
    public void setReferenceNumber(long referenceNumber) {
	this.referenceNumber = referenceNumber;
    }

    /**
     * Set the reference number of the log record
     * @param referenceNumber the reference number
     */
    public void setReferenceNumber(String referenceNumber) {
	this.referenceNumber = Long.parseLong(referenceNumber);
    }


    /**
     * Retrieves the time of the log record
     * @return The time when the record was created
     */
    public String getTimeAsString() {
	// dateFormat is static, so setDateFormat changes the format used by every record.
	return dateFormat.format(time);
    }

    /**
     * Retrieves the time of the log record
     * @return The time when the record was created
     */
    public Date getTimeAsDate() {
	// Returns the stored Date itself, so mutating it changes this record's time.
	return time;
    }

    /**
     * Set the time of the log record in number of milliseconds since the
     * system epoch
     * @param t The time when the record was logged
     */
    public void setTime(long t) {
	time = new Date(t);
    }

    /**
     * Set the source field
     * @param src The source field
     */
    public void setSource(String src) { source = src; }

    /**
     * Retrieve the source field
     * @return The source field
     */
    public String getSource() { return source; }

    /**
     * Set the destination field
     * @param dst the destination field
     */
    public void setDestination(String dst) { destination = dst; }

    /**
     * Retrieve the destination field
     * @return The destination field
     */
    public String getDestination() { return destination; }

    /**
     * Set the network service reference
     * @param service The network service reference
     */
    public void setService(String service) { 
	networkService = service;
    }

    /**
     * Retrieve the network service 
     * @return The network service
     */
    public String getService() { 
	return networkService;
    }

    /**
     * Retrieve the severity
     * @return The severity
     */
    public int getSeverity () {
	return severity;
    }

    /**
     * Retrieve the severity, as a string
     * @return The severity
     */
    public String getSeverityAsString () {
	return Integer.toString(severity);
    }

    /**
     * Set the severity
     * @param severity the severity
     */
    public void setSeverity (int severity) {
	this.severity = severity;
    }

    /**
     * Set the severity
     * @param severity the severity
     */
    public void setSeverity (String severity) {
	this.severity = Integer.parseInt(severity);
    }

    /**
     * Retrieve the reason
     * @return The reason
     */
    public String getReason () {
	return reason;
    }

    /**
     * Set the reason
     * @param reason the reason
     */
    public void setReason (String reason) {
	this.reason = reason;
    }

    /**
     * Retrieve the network interface
     * @return The network interface
     */
    public String getInterface () {
	return networkInterface;
    }
 
    /**
     * Set the network interface
     * @param i the interface
     */
    public void setInterface (String i) {
	networkInterface = i;
    }

    /**
     * Retrieve the date format
     * @return The dateFormat
     */
    public DateFormat getDateFormat() { return dateFormat; }

    /**
     * Set the date format
     * @param f The date format
     */
    public void setDateFormat (DateFormat f) { dateFormat = f; }

    /**
     * Map severity levels to their natural language equivalents
     * @param s the severity level
     * @return the string equivalent to the severity level
     */
    public String mapSeverity(int s) {
	// Any severity outside 1 to 3 maps to an empty string rather than failing.
	switch (s) {
	case 1:
	    return "HIGH";
	case 2:
	    return "MEDIUM";
	case 3:
	    return "LOW";
	default:
	    return ""; // Unknown severity
	}
    }
    

    // Fields
    protected static DateFormat dateFormat = new SimpleDateFormat 
	                                    (SunScreenApplet.getMessage("logbrowserapplet.mm_dd_yyyy_hh_ss"));
    protected static LogText reasonBundle = new LogText();
    private long referenceNumber;
    private Date time;
    private String source;
    private String destination;
    private String networkService;
    private int severity;
    private String reason;
    private String networkInterface;
    private static final String sccsid = "@(#)LogRecord.java\t3.9 99/03/12 Example Vendor Ltd";
}
