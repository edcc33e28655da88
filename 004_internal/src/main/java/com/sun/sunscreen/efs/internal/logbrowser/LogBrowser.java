/*
 * Fetches security log records by running the remote "lib/getlog" command, splitting each
 * tab-separated output line into fields and building a LogRecord from them, then storing the
 * records in a circular array. The reference number and direction decide where each batch starts,
 * and after every non-empty batch the reference number is moved one past the newest record. The
 * run loop polls in REAL_TIME mode, hands the array to the applet and sleeps; after the first
 * non-empty fetch it switches to FORWARD. Other methods save or clear the log file and read log
 * statistics through remote commands.
 */
package com.sun.sunscreen.efs.internal.logbrowser;

import com.sun.sunscreen.efs.internal.gui.NestedVector;
import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Vector;

/**
 * Class for retrieving security logs and managing their information.
 *
 */
public class LogBrowser implements Runnable
{
	/**
	 * In seconds: run multiplies the interval by 1000 before sleeping.
	 */
	public static final int DEFAULT_POLL_INTERVAL = 30;
	/**
	 * Values for retrievalMode; setRetrievalMode accepts only these two.
	 */
	public static final int HISTORICAL = 0;
	public static final int REAL_TIME = 1;
	/**
	 * Values for direction; setRetrievalDirection accepts only FORWARD and BACKWARD.
	 */
	public static final int FORWARD = 2;
	public static final int BACKWARD = 3;
	public static final int CURRENT = 4;
	/**
	 * Same value the constructor gives referenceNumber, so the first backward request starts at
	 * the top of the range.
	 */
	public static final long LATEST = Long.MAX_VALUE;

	static final int DEFAULT_CACHE_SIZE = 24;
	static final int DEFAULT_POLL_SIZE = 24;

	Managing state;
	Thread timerThread;
	LogBrowserApplet gui;

	/**
	 * The pattern comes from the applet's message resources; setReferenceTime switches it to
	 * strict parsing.
	 */
	DateFormat dateFormat = new
		SimpleDateFormat(SunScreenApplet.getMessage("logbrowserapplet.mm_dd_yyyy_hh_ss"));
	boolean dateFormatLenient = true;

	private int retrievalMode = REAL_TIME;
	private int pollInterval = DEFAULT_POLL_INTERVAL;
	private int direction;
	private long referenceNumber;
	private int pollSize;
	private int numCacheRecords;
	private int cacheSize;
	/**
	 * Circular buffer holding the latest batch; getRecords allocates a new one of cacheSize
	 * entries on every call.
	 */
	private LogRecord[] logRecords;
	/**
	 * Index of the slot written last in FORWARD mode; it starts at cacheSize - 1 so the first
	 * forward write wraps to slot 0.
	 */
	private int writePosition;
	/**
	 * In FORWARD mode, the oldest slot still held; in BACKWARD mode, the slot written last.
	 */
	private int readPosition;
	private String sourceFilter;
	private String currentFilter = "";
	private String destinationFilter;
	private String timeFilter;
	private String networkInterfaceFilter;
	private String networkServiceFilter;
	private String reasonFilter;
	private static final String sccsid = "@(#)LogBrowser.java\t3.21 00/03/08 Sun Microsystems, Inc.";

	/**
	 * Leaves gui null, so buildCommand, and through it getRecords and run, need a LogBrowser built
	 * with an applet.
	 */
	protected LogBrowser() {
		sourceFilter = "*";
		destinationFilter = "*";
		timeFilter = "*";
		networkInterfaceFilter = "*";
		networkServiceFilter = "*";
		reasonFilter = "*";
		referenceNumber = Long.MAX_VALUE;
		direction = BACKWARD;
		cacheSize = DEFAULT_CACHE_SIZE;
		pollSize = DEFAULT_POLL_SIZE;
		numCacheRecords = 0;
		readPosition = 0;
		writePosition = cacheSize - 1;
	}

	public LogBrowser(LogBrowserApplet gui) {
		this();
		this.gui = gui;
	}

	public LogBrowser(LogBrowserApplet gui,
			  int retrievalMode,
			  int pollInterval) {
		this(gui);
		this.retrievalMode = retrievalMode;
		this.pollInterval = pollInterval;
	}

	public LogRecord[]
	getRecords() 
	    throws IOException {
  	    return getRecords(pollSize);
        }

	/**
	 * Returns after pollSize usable lines or when output ends, whichever comes first; lines that
	 * contain no tab are skipped and not counted.
	 */
	public LogRecord[]
	getRecords(int pollSize) 
	    throws IOException {
	    String[] command;
	    InferiorCommand rc = null;
	    String readLine = null;
	    Vector inData = null;
	    LogRecord logRecord = null;
	    int numRecords = 0;

	    logRecords = new LogRecord[cacheSize];
	    readPosition = 0;
	    writePosition = cacheSize - 1;
	    command = buildCommand(pollSize);
	    rc = new RemoteCommand(command);
	    writePosition = cacheSize-1;
	    while((readLine=rc.output.readLine())!=null &&
		  numRecords<pollSize) {
		inData = parseData(readLine);
		if(inData.size() > 0) {
		    logRecord = constructLogRecord(inData);
		    addRecord(logRecord);
		    numRecords++;
		    incrementNumRecords();
		}
	    }

	    // In BACKWARD mode the first record lands in slot cacheSize - 1, and with -R it is the
	    // first line received; in FORWARD mode writePosition holds the last one written. Example:
	    // if that record's number is 500, the next reference is 501.
	    if (numRecords > 0)  {
		// calculate the next ref number to be given
		// when polling (to determine duplication).
                 setReferenceNumber(
                          ((getRetrievalDirection() == FORWARD) ? 
                           logRecords[writePosition]
                           : logRecords[cacheSize -1]).getReferenceNumber() + 1
                           );
	      }

	    // Called only after all output has been read.
	    rc.checkStatus();

	    return logRecords;
	}
	
	
	private String[] 
	buildCommand(int poll) {
	    String[] commandLine;
	    String macroVal;

		// A pollSize of zero or less falls back to 24.
		poll = (poll > 0) ? poll : DEFAULT_POLL_SIZE;
	    // The macro text, when non-empty, is passed as the last argument.
	    macroVal = gui.macroArea.getText(); // get current macro contents
	    if(direction == BACKWARD) 
		{
			// Backward requests start one below the reference number and forward requests one
			// above it.
			if (macroVal.equals(""))
			{
				// -R at tail to get reverse order output
				commandLine = new String[] {
		    		"lib/getlog",
		    		"-S",
		    		Long.toString(referenceNumber - 1),
		    		"-C",
		    		Integer.toString(poll),
		    		"-R"};
			}
			else
			{
		    commandLine = new String[] {
		    		"lib/getlog",
		    		"-S",
		    		Long.toString(referenceNumber - 1),
		    		"-C",
		    		Integer.toString(poll),
				"-R",
				macroVal};
			}
	    } 
	    else 
		{
			if (macroVal.equals(""))
			{
				commandLine = new String[] {
			    	"lib/getlog",
			    	"-S",
			    	Long.toString(referenceNumber + 1),
			    	"-C",
			    	Integer.toString(poll)
				};
			}
			else
			{
		    commandLine = new String[] {
			    	"lib/getlog",
			    	"-S",
			    	Long.toString(referenceNumber + 1),
			    	"-C",
			    	Integer.toString(poll),
				macroVal
				};
			}
		}
	    return(commandLine);
	}

	private static void
	sendCommand(Socket socket, String command) throws IOException {
	    // The command is written with a line separator and flushed so it is sent at once.
	    PrintWriter out = new PrintWriter(socket.getOutputStream());

	    out.println(command);
	    out.flush();
	}

	private Vector 
	parseData(String requestReplyData) {
	    String attribute;
	    Vector attributes = new Vector();
	    int tab = 0;
	    int nextTab = 0;
	    int entryLength;

	    if (requestReplyData == null) {
		return(attributes);
	    }
	    // Example: "a\tb\tc" gives ["a", "b"], and "a\t\tb\t" gives ["a", "", "b"].
	    entryLength = requestReplyData.length();
	    // collect each tab-terminated field; text after the last tab is ignored
	    while (tab < entryLength &&
		   (tab = requestReplyData.indexOf('\t', nextTab)) != -1)
	    {
		attribute = requestReplyData.substring(nextTab, tab);
		nextTab = tab + 1;
		attributes.addElement(attribute);
	    }
	    return(attributes);
	}
	
	private LogRecord
	constructLogRecord(Vector inData) {
	    LogRecord logRecord;

	    if (inData.size() <= 0) {
		return(null);
	    }
	    // The first field must be an integer; otherwise Integer.parseInt throws
	    // NumberFormatException, which run catches through its general Exception handler.
	    logRecord = LogRecord.getInstance(
					      Integer.parseInt(
							       (String)inData.elementAt(0)
							       )
					      );
	    logRecord.parse(inData);
	    return(logRecord);
	}
	
	private void
	addRecord(LogRecord log) {
	    // Example with cacheSize 24: the first write goes to slot 0; on the 24th write
	    // writePosition is 23, slot 0 is next, so readPosition moves to 1 and the oldest record is
	    // dropped.
	    if(direction == FORWARD) {
		writePosition = (++writePosition)%cacheSize;
		logRecords[writePosition] = log;

		if(((writePosition + 1)%cacheSize) == readPosition)
		    {
			readPosition = (++readPosition)%cacheSize;
		    }
	    }	    
	    else if(direction == BACKWARD) {
		// Example: readPosition 0 becomes -1 and wraps to 24 - 1 = 23, so backward records fill
		// the array from the end toward the front.
		if((--readPosition) < 0)
		    readPosition = cacheSize - (-readPosition);
			logRecords[readPosition] = log;
		// When the slots meet, writePosition is pulled back so it stays next to readPosition.
		if( ((writePosition + 1) % cacheSize) == readPosition ) {
			if ((--writePosition) < 0) {
				writePosition = cacheSize - (-writePosition);
			}
		}
	    }
	    incrementNumRecords();
	}

	/**
	 * Copies the command's raw output into outputFile in 512-byte chunks until read returns zero
	 * or less; rc.output must be an InputStream for the cast to work.
	 */
	public static void 
	saveBinaryFile(File outputFile, String[] command)
	    throws IOException {
	      int bufferSize = 512;
              InferiorCommand rc = new RemoteCommand(command,(byte)0xFF,(byte)0);
	      BufferedOutputStream binaryData = new BufferedOutputStream(new FileOutputStream(outputFile));
	      byte[] binaryBuffer = new byte[bufferSize];
	      int bytesRead = ((InputStream) rc.output).read(binaryBuffer);
	     
	      while (bytesRead > 0) {
		   binaryData.write(binaryBuffer,0,bytesRead);
		   bytesRead = ((InputStream) rc.output).read(binaryBuffer);
	      }
	      rc.checkStatus();
	      binaryData.close();
	}

        /**
         * Reads no output; only the command's exit status is checked.
         */
        public void clearLogFile(String fullPathName) throws IOException{
           	String[] command = {
    		"log",
    		"-U",
    		fullPathName,
    		"clear"
	        };
           InferiorCommand rc = new RemoteCommand(command);
	   rc.checkStatus();
        }

	public void 
	saveClearLogFile(File outputFile, String fullPathName)
	    throws IOException {
               // The file's contents are saved locally by saveBinaryFile before the clear is
               // reported.
               String[] command = new String[] {
		"log",
		"-U",
		fullPathName,
		"get_and_clear"
               };
           saveBinaryFile(outputFile,command);
	}


	protected void clearCache() {
	    // numCacheRecords is left unchanged, so isCacheEmpty keeps its previous answer.
	    logRecords = null;
	}

	boolean isCacheEmpty() {
	    if(numCacheRecords > 0) {
		return false;
	    }
	    return true;
	}

	private int numCacheRecords() {
	    return numCacheRecords;
	}
	
	private void incrementNumRecords() {
	    // Stops counting at cacheSize.
	    numCacheRecords = (numCacheRecords < cacheSize)?++numCacheRecords:numCacheRecords;
	}
    
	/**
       Parameters: timeText is expected to be in the format "MM/DD/YYYY HH:mm:ss"
       and is parsed strictly. For a day only value (09/22/1997) one second
	   past midnight is assumed. For day and hour values (09/22/1997 13) zero
	   minutes and seconds are first added to the string, and for values
	   without seconds zero seconds are added.
     */
	public void setReferenceTime(String timeText)
                throws ParseException {
		String myTimeText = null;

		// Example: "09/22/1997 13:45" has 16 characters and becomes "09/22/1997 13:45:00". An
		// unparsable string throws ParseException and leaves the reference number unchanged.
		if (timeText.length() == 16)
		{
			myTimeText = timeText + ":00";
		}
		else if (timeText.length() == 13)
		{
			myTimeText = timeText + ":00:00";
		}
		else if (timeText.length() == 10)
		{
			myTimeText = timeText + " 00:00:01";
		}
		else
		{
			myTimeText = timeText;
		}
		dateFormat.setLenient(false);
		// reference numbers are in microseconds
		setReferenceNumber(1000 * dateFormat.parse(myTimeText).getTime());
	}

	public int getRetrievalMode() {
	    return retrievalMode;
	}

	public void setCurrentFilter(String msg) {
		this.currentFilter = msg;
	}

	public String getCurrentFilter() {
		return this.currentFilter;
	}

	public void setRetrievalMode(int mode) {
	    // the timer thread polls only in REAL_TIME mode
	    if( mode == HISTORICAL || mode == REAL_TIME ) {
			this.retrievalMode = mode;
	    }
	}
	
	/**
	 * The cache can only shrink. With the default of 24, a call with 30 is ignored. The new size
	 * takes effect on the next getRecords.
	 */
	public void setCacheSize(int size) {
	    if(size > 0 && size <= cacheSize) {
		this.cacheSize = size;
	    }
	}
	public int getCacheSize() {
	    return this.cacheSize;
	}

	public int getPollInterval()
	{
	    return pollInterval;
	}
	/**
	 * Values of zero or less are ignored.
	 */
	public void setPollInterval(int pollInterval)
	{
	    if(pollInterval > 0) {
		this.pollInterval = pollInterval;
	    }
	}
	public int getPollSize()
	{
	    return pollSize;
	}
	/**
	 * Returns the size now in effect, which is unchanged when the argument is zero or less.
	 */
	public int setPollSize(int pollSize)
	{
	    if(pollSize > 0) {
		this.pollSize = pollSize;
	    }
	    return this.pollSize;
	}

	public long getReferenceNumber() {
	    return referenceNumber;
	}
	/**
	 * Negative values are ignored, so a time before 1970 passed through setReferenceTime has no
	 * effect.
	 */
	public void setReferenceNumber(long ref) {
	    if( ref >= 0 ) {
		referenceNumber = ref;
	    }
	}
	public int getRetrievalDirection() {
	    return direction;
	}
	/**
	 * Any other value, CURRENT included, is ignored.
	 */
	public void setRetrievalDirection(int direction) {
	    if( direction == FORWARD ) {
			this.direction = direction;
	    } else if (direction == BACKWARD) {
			this.direction = direction;
	    }
	}
	public void setState(Managing state) {
	    this.state = state;
	}

	public Managing getState() {
	    return state;
	}
	
	/**
	 * The filters are only stored and read back here; each defaults to "*".
	 */
	public String getSourceFilter() {
	    return sourceFilter;
	}
	public void setSourceFilter(String sourceFilter) {
	    this.sourceFilter = sourceFilter;
	}
	public String getDestinationFilter() {
	    return destinationFilter;
	}
	public void setDestinationFilter(String destinationFilter) {
	    this.destinationFilter = destinationFilter;
	}
	public String getTimeFilter() {
	    return timeFilter;
	}
	public void setTimeFilter(String timeFilter) {
	    this.timeFilter = timeFilter;
	}
	public String getNetworkInterfaceFilter() {
	    return networkInterfaceFilter;
	}
	public void setNetworkInterfaceFilter(String networkInterfaceFilter) {
	    this.networkInterfaceFilter = networkInterfaceFilter;
	}
	public String getNetworkServiceFilter() {
	    return networkServiceFilter;
	}
	public void setNetworkServiceFilter(String networkServiceFilter) {
	    this.networkServiceFilter = networkServiceFilter;
	}
	public String getReasonFilter() {
	    return reasonFilter;
	}
	public void setReasonFilter(String reasonFilter) {
	    this.reasonFilter = reasonFilter;
	}
	/**
       Returns a Vector whose first element is the current log size,
	   second element is the date last cleared, and the third element
	   is the user that last cleared the log.
     */
	public Vector
	getLogStats()
		throws java.io.IOException
	{
	    // Only the last output line is kept and split by NestedVector; with no output an empty
	    // Vector is returned.
	    String[] command = {
		"logstats",
		"-z"
	    };
		InferiorCommand rc = new RemoteCommand(command);
		String readLine = new String();
        String lastLine = new String();
		Vector statInfo = new Vector();

	    while ((readLine = rc.output.readLine()) != null)
		{
            lastLine = readLine;
		}
		rc.checkStatus();
		if (!lastLine.equals(""))
		{
			statInfo = new NestedVector(lastLine);
		}
	    return statInfo;
	}

	public String 
	logSizeAsString()
		throws java.io.IOException
	{
	    // Runs logstats again on each call; an empty result makes elementAt throw
	    // ArrayIndexOutOfBoundsException.
	    return (String) (getLogStats()).elementAt(0);
	}

	public String 
	lastClearedAsString()
		throws java.io.IOException
	{
	    return (String) (getLogStats()).elementAt(1);
	}

	public String 
	clearedByAsString()
		throws java.io.IOException
	{
	    return (String) (getLogStats()).elementAt(2);
	}


    /**
     * Polls forever and is never stopped from within this class.
     */
    public void run() { // Running Thread
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) { }
	 
	    while( true )
		{
		    try {
			// The continue still runs the finally block, so HISTORICAL mode sleeps between checks
			// and also skips the direction switch below.
			if (retrievalMode == HISTORICAL)
			    continue;
			getRecords();
			gui.addDisplayRecords(logRecords);
			gui.updateLogInfoDisplay();
		    } catch( IOException ex ) {
			System.out.println("LogBrowser.run(): " + ex);
		    } catch (Exception ex) {
			System.out.println("LogBrowser.run(): " + ex);
			ex.printStackTrace();
		    } finally {
			try {
			    // Sleeps 2 seconds while nothing has been fetched in BACKWARD mode, otherwise
			    // pollInterval seconds. With the default of 30 that is 30000 ms.
			    Thread.sleep(
					 1000 * (
						 (isCacheEmpty() &&
						  getRetrievalDirection() == BACKWARD
						 )
						 ? 2
						 : pollInterval
						 )
					 );
			} catch(java.lang.InterruptedException e) {
			    System.out.println(e);
			}
		    }
		    // After the first records arrive, later polls go forward from the new reference
		    // number.
		    if (!isCacheEmpty())
			{
			    setRetrievalDirection(FORWARD);
			}
		}
    }
}
