package com.sun.sunscreen.efs.internal.logbrowser;

import com.sun.sunscreen.efs.internal.gui.NestedVector;
import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.Socket;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * <p><b>INTERNAL USE ONLY: SUBJECT TO IMMEDIATE CHANGE</b>
 */
// LogBrowser contacts an SSB and retrieves log records.  LogBrowser has an
// LogBrowseApplet as its gui. LogBrowser runs in its own
// thread but does not have a separate GUI component except for the console.
public class LogBrowser implements Runnable { 
    
    // constants
    public static final int DEFAULT_POLL_INTERVAL = 30;
    
    public static final int HISTORICAL = 0;
    public static final int REAL_TIME = 1;
    public static final int FORWARD = 2;
    public static final int BACKWARD = 3; 
    public static final int CURRENT = 4;
    public static final long LATEST = Long.MAX_VALUE;

    static final int DEFAULT_CACHE_SIZE = 24;
    static final int DEFAULT_POLL_SIZE = 24;
    
    // references
    Managing state; 
    Thread timerThread;
    LogBrowserApplet gui;
 
    // time related
    DateFormat dateFormat = new SimpleDateFormat(SunScreenApplet.getMessage("logbrowserapplet.mm_dd_yyyy_hh_ss"));
    boolean dateFormatLenient = true;

    // retrieval related
    private int retrievalMode = REAL_TIME;
    private int pollInterval = DEFAULT_POLL_INTERVAL; 
    private int direction;  
    private long referenceNumber;
    private int pollSize;
    
    // cached data 
    private int numCacheRecords;
    private int cacheSize;
    private LogRecord[] logRecords;
    private int writePosition;  // ring buffer index of the newest record
    private int readPosition;   // ring buffer index of the oldest record
    
    // filtration variables
    private String sourceFilter; 
    private String currentFilter = "";	 // used for current button state
    private String destinationFilter;
    private String timeFilter;
    private String networkInterfaceFilter;
    private String networkServiceFilter;
    private String reasonFilter;
    
    private static final String sccsid = "@(#)LogBrowser.java	3.22 01/06/04 Acme Software, Inc.";
    
    // constructor without a gui; sets the default filters and cache state
    protected LogBrowser() {
	sourceFilter = "*";
	destinationFilter = "*";
	timeFilter = "*"; 
	networkInterfaceFilter = "*";
	networkServiceFilter = "*";
	reasonFilter = "*";
	
	referenceNumber = LATEST;
	direction = BACKWARD; 
	cacheSize = DEFAULT_CACHE_SIZE;
	pollSize = DEFAULT_POLL_SIZE;
	
	numCacheRecords = 0;
	readPosition = 0;
	writePosition = cacheSize - 1;
    }
    
    // the right way to construct a LogBrowser
    public LogBrowser(LogBrowserApplet gui) {
        this();
	this.gui = gui;        
    }
    
    public LogBrowser(LogBrowserApplet g, int retrievalMode, int pi) {
        this(g);
        this.retrievalMode = retrievalMode; 
        pollInterval = pi;
    }

    // methods
    // invoke getRecords(int recordsPerPage) with default page size
    public LogRecord[] getRecords() throws IOException {
	return getRecords(pollSize); 
    } 

    // getRecords flushes the cache, builds and runs a DSAD command, and then
    // inserts the generated LogRecords into the cache
    public LogRecord[] getRecords(int recordsPerPage) throws IOException {
	// flush the old records
	logRecords = new LogRecord[cacheSize];
	readPosition = 0;
	writePosition = cacheSize - 1;
	
	// request new records
	String[] command = buildCommand(recordsPerPage);
        RemoteCommand rc = new RemoteCommand(command);

	String string = null; 
        int count = 0;
	writePosition = cacheSize - 1;

	// parse the input and put it into LogRecord objects
	while ((string = rc.output.readLine()) != null && count < recordsPerPage) {
	    Vector parsedRecord = parseData(string);
	    if (parsedRecord.size() > 0) {
		addRecord(constructLogRecord(parsedRecord));
		count++;
		incrementNumRecords();
	    }
	}

	// load the state
	if (count > 0) { 
	    int targetIndex;
	    if (getRetrievalDirection() == FORWARD) targetIndex = writePosition;
	    else targetIndex = cacheSize - 1;
	    setReferenceNumber(logRecords[targetIndex].getReferenceNumber() + 1);
	}
	
	// error catch
	rc.checkStatus();
	return logRecords;
    } 

    // buildCommand assembles a string array to represent a DSAD command
    private String[] buildCommand(int recordsPerPage) {
        if (recordsPerPage <= 0) recordsPerPage = DEFAULT_POLL_SIZE; 
        String result[] = null;
	String macro = gui.macroArea.getText();
     
        if (direction == BACKWARD) {
            if (macro.equals("")) {
		result = new String[] {"lib/getlog", "-S",
				       Long.toString(referenceNumber - 1), "-C", 
				       Integer.toString(recordsPerPage), "-R", };
            }
            else {
		result = new String[] {"lib/getlog", "-S",
				       Long.toString(referenceNumber - 1), "-C", 
				       Integer.toString(recordsPerPage), "-R", macro };
            }
            
        }
        else { 
	    // forward
            if (macro.equals("")) {
		result = new String[] {"lib/getlog", "-S", Long.toString(referenceNumber + 1), "-C", 
				       Integer.toString(recordsPerPage)};
            }
            else {
		result = new String[] {"lib/getlog", "-S", Long.toString(referenceNumber + 1), "-C", 
				       Integer.toString(recordsPerPage), macro };
            }
        }
        return result;
    }
    
    private static void sendCommand(Socket socket, String command) throws IOException {
        PrintWriter commandout = new PrintWriter(socket.getOutputStream());
	commandout.println(command);
	commandout.flush();
    } 
    
    // parse data into a vector of strings, assuming tab delimitation 
    private Vector parseData(String inputString) {
        Vector result = new Vector();
        if (inputString == null) return result; 
        int endIndex = 0;
        int startIndex = 0;
        final int TAB = 9;
        final int inputStringLength = inputString.length();
        while (endIndex < inputStringLength) {
            endIndex = inputString.indexOf(TAB, startIndex);
            if (endIndex == -1) break;
            result.addElement(inputString.substring(startIndex, endIndex));
            startIndex = endIndex + 1;
        }
        return result;
    }
    
    // convert a Vector with parsed fields into a LogRecord
    private LogRecord constructLogRecord(Vector string) {
        if (string.size() <= 0) return null;

        LogRecord result = LogRecord.getInstance(Integer.parseInt((String)string.elementAt(0)));
	result.parse(string); 
        return result;
    } 
    
    // addRecord rolls old information out of the cache and records in
    private void addRecord(LogRecord newRecord) {			
        if (direction == FORWARD) {
	    writePosition = ++writePosition % cacheSize; 
	    logRecords[writePosition] = newRecord;
	    // if overwriting unseen records, advance the readposition
	    if ((writePosition+1)%cacheSize == readPosition) readPosition = ++readPosition % cacheSize;
	} 
        else if (direction == BACKWARD) {
            readPosition--;
	    if (readPosition < 0) readPosition = cacheSize - -readPosition;
	    logRecords[readPosition] = newRecord;
	    // if writing behind unseen records, advance the writePosition
	    if ((writePosition+1)%cacheSize == readPosition) {
		writePosition--;
		if (writePosition < 0) writePosition = cacheSize - -writePosition;
	    }
	}
        incrementNumRecords();
    } 

    // saveBinaryFile() saves a binary representing the specified logdata (one or more
    // log records).  Failures are reported by throwing an IOException.
    // Note: LogRecords are not used.  This is because only log records retrieved in
    // text format are converted into LogRecord objects on the client.
    public static void saveBinaryFile(File fout, String[] command) throws IOException {
	final int BUFFER_SIZE = (1024/2); 
        RemoteCommand rc = new RemoteCommand(command, (byte)(-1), (byte)0);
	BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(fout));
	byte[] buffer = new byte[BUFFER_SIZE];
	
	int numBytes = rc.output.read(buffer);
	while(numBytes > 0) {
	    outStream.write(buffer, 0, numBytes);
	    numBytes = rc.output.read(buffer);
	}
        rc.checkStatus();
	outStream.close();
    }
    
    public void clearLogFile(String logNumber) throws IOException {
	// construct command
	String[] cmd = {"log", "-U", logNumber, "clear"}; 
	
	// send command
	RemoteCommand rc = new RemoteCommand(cmd);
	rc.checkStatus();
    }
    
    public void saveClearLogFile(File file, String logNumber) throws IOException {
	// construct command
	String[] cmd = {"log", "-U", logNumber, "get_and_clear"}; 
	
	saveBinaryFile(file, cmd); 	
    }

    // housekeeping methods
    protected void clearCache() {
	logRecords = null;
    }
    
    boolean isCacheEmpty() {
	if (numCacheRecords > 0) return false;
	else return true;
    }

    private int numCacheRecords() {
	return numCacheRecords;
    }
    
    private void incrementNumRecords() {
	if (numCacheRecords < cacheSize) numCacheRecords++;
    } 

    // This method tries to interpret a String as a date resulting in a
    // LogBrowser-understandable timestamp.  It always sets dateFormat to be 
    // non-lenient mode.
    public void setReferenceTime(String time) throws ParseException {
	Date referenceTime = null;
        if (time.length() == 16) time += ":00"; 
	else if (time.length() == 13) time += ":00:00"; 
	else if (time.length() == 10) time += " 00:00:01"; 
	dateFormat.setLenient(false); 
        referenceTime = dateFormat.parse(time); 
        setReferenceNumber(referenceTime.getTime()*1000);  
    }


    // attributes
    public int getRetrievalMode() {
	return retrievalMode;
    }

    public void setCurrentFilter(String f) {
	currentFilter = f;
    }

    public String getCurrentFilter() {
	return currentFilter;
    }

    public void setRetrievalMode(int mode) {
	// the timer thread polls only in REAL_TIME mode
	if (mode == HISTORICAL || mode == REAL_TIME) {
	    retrievalMode = mode;
	}
    }
    
    public void setCacheSize(int cs) {
	if (cs > 0 && cs <= cacheSize) cacheSize = cs;
    } 
    
    public int getCacheSize() {
	return cacheSize;
    }
    
    public int getPollInterval() {
	return pollInterval;
    }

    public void setPollInterval(int value) {
	if (value > 0) pollInterval = value;
    }

    public int getPollSize() {
	return pollSize;
    }

    public int setPollSize(int size) {
	if (size > 0) pollSize = size;
	return pollSize;
    }

    public long getReferenceNumber() { 
	return referenceNumber;
    }
    
    public void setReferenceNumber(long start) {
	if (start >= 0) referenceNumber = start;
    }
    
    public int getRetrievalDirection() {
	return direction;
    }
    
    public void setRetrievalDirection(int newDirection) {
	if (newDirection == FORWARD) direction = FORWARD;
	else if (newDirection == BACKWARD) direction = BACKWARD; 
    } 
    
    public void setState(Managing s) {
	state = s;
    }
    
    public Managing getState() {
	return state;
    }
    
    public String getSourceFilter() {
	return sourceFilter;
    }

    public void setSourceFilter(String newValue) {
	sourceFilter = newValue;
    }
    
    public String getDestinationFilter() {
	return destinationFilter;
    }

    public void setDestinationFilter(String newValue) {
	destinationFilter = newValue;
    }

    public String getTimeFilter() {
	return timeFilter;
    }

    public void setTimeFilter(String newValue) {
	timeFilter = newValue;
    }

    public String getNetworkInterfaceFilter() {
	return networkInterfaceFilter;
    }

    public void setNetworkInterfaceFilter(String newValue) {
	networkInterfaceFilter = newValue;
    }

    public String getNetworkServiceFilter() {
	return networkServiceFilter;
    }

    public void setNetworkServiceFilter(String newValue) {
	networkServiceFilter = newValue;
    }

    public String getReasonFilter() {
	return reasonFilter;
    }

    public void setReasonFilter(String newValue) {
	reasonFilter = newValue;
    }

    // provides information about the log file 
    public Vector getLogStats() throws IOException {
	String [] command = { "logstats", "-Z"};

	InferiorCommand cmd =  new RemoteCommand(command);
	// only the last line of the logstats output is used
	String line = new String();
	String result = new String();
        while ((line=cmd.output.readLine()) != null) {result = line;}
	cmd.checkStatus();
	
	Vector v = new Vector(); 
	if (!result.equals("")) v = new NestedVector(result);
	return v; 
    }

    public String logSizeAsString() throws IOException {
	return (String)getLogStats().elementAt(0);
    } 
    
    public String lastClearedAsString() throws IOException {
	return (String)getLogStats().elementAt(1);
    } 
    
    public String clearedByAsString() throws IOException {
	return (String)getLogStats().elementAt(2);
    } 

    // polling loop
    public void run() {		
	try {Thread.sleep(60);} // short initial delay
	catch (InterruptedException e) {}

	while (true) {
	    try {
		if (retrievalMode == HISTORICAL) continue;
		getRecords();
		gui.addDisplayRecords(logRecords);
		gui.updateLogInfoDisplay();
	    }	    
            catch(IOException e) {
            System.out.println("LogBrowser.run(): " + e);}
	    catch (Exception e) {
		System.out.println("LogBrowser.run(): " + e);
		e.printStackTrace();
	    } finally {
	      try { 
		Thread.sleep((isCacheEmpty() && getRetrievalDirection() == BACKWARD) ? 2000 : pollInterval*1000); 
	      } catch (InterruptedException e) {System.out.println(e);}
	    } 
	    
	    // once records are cached, poll forward for newer ones
	    if (!isCacheEmpty()) setRetrievalDirection(FORWARD);
	}
    }
    
    
}
