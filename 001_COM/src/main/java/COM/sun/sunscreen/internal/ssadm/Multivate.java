package com.sun.sunscreen.internal.ssadm;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;

/*
 * A class to input, parse and process the Slaves and Configuration files
 * to control the process of multivating the cluster by executing
 * 'ssadm activate' remotely on all slave (secondary Screens) machines
 * in the cluster.
 */

public class Multivate {
    static private final int ACTIVATED = 0;
    static private final int FAILED = 1;
    static private final int CONTACTING = 2;
    static private final int VERIFYING = 3;
    static private final int VERIFIED = 4;
    static private final int ACTIVATING = 5;
    static private final int SLAVELIST = 6;
    static private final int QUERY = 7;

    static private nl_catd catd = null;
    static private final int SI18N_SSADM = 10;

    static private String
    LS(int s, String dflt) {
	if (catd == null)
	    catd = new nl_catd();
	return catd.catgets(SI18N_SSADM, s, dflt);
    }

    //
    // Ensure that message output is atomic
    //
    static private Object message_monitor = new Object();
    static private boolean message_busy;
    /**
     * A flag guarded by a monitor serves as a lock held across a whole message, so lines from
     * parallel workers never interleave. An interrupt while waiting is ignored and the message is
     * printed anyway.
     */
    static private void message_enter() throws InterruptedException {
	synchronized (message_monitor) {
	    while (message_busy)
		message_monitor.wait();
	    message_busy = true;
	}
    }
    static private void message_leave() {
	synchronized (message_monitor) {
	    message_busy = false;
	    message_monitor.notify();
	}
    }

    static private boolean mflag;
    static private boolean nflag;
    static private boolean qflag;
    static private boolean tflag;
    static private int initial_state = ACTIVATING;
    static private int success_state = ACTIVATED;
    static private int timeout;
    static private String user = null;

    /*
     * The following is a copy of the data in the .cluster_ticket file.
     */
    static private String ticket = null;

    /*
     * The entire UTF-8 configuration file.
     */
    static private byte UTF8[] = null;

    /*
     * The global table of slaves (immutable once the processing threads
     * have been created).
     */
    static private Slave slaves[];

    /*
     * The number of outstanding threads.
     */
    static private int threadcount;

    /*
     * A class to keep track of individual slaves.
     */
    static private class Slave {
	String name;
	String address;
	Thread thread;
	int state;
	int status;

	private Slave(String n, String a) {
	    name = n;
	    address = a;
	    thread = null;
	    state = CONTACTING;
	    Debug.println("created new " + this);
	}

	public String toString() {
	    return LS(106, "secondary Screen") + " \"" + name + "\"";
	}

	private void message(String text) {
	    try {
		message_enter();
	    } catch (java.lang.InterruptedException ex) {
	    }
	    // Text that already starts with "++" is printed unchanged and never gets a second prefix.
	    // Example: name "fw2", status 5 and text "a\nb" print "++fw2++5++a" and "++fw2++5++b".
	    if (mflag && !text.startsWith("++")) {
		//
		// Write every line of multi-line output with a prefix
		// of ++nodename++state++
		//
		String prefix = "++" + name + "++" + status + "++";
		for (int ix; (ix = text.indexOf('\n')) >= 0; text = text.substring(ix + 1))
		    System.out.println(prefix + text.substring(0, ix));
		System.out.println(prefix + text);
	    } else
		System.out.println(text);
	    message_leave();
	}

	private void message(int newstatus, String text) {
	    status = newstatus;
	    message(text);
	}

	private void newstatus(int newstatus) {
	    status = newstatus;
	}
    }

    /*
     * A class to drive the process for an individual slave.
     */
    static private class Thread extends java.lang.Thread {

	/**
	 * The count is raised in the creating thread, before start(), so main cannot see zero and stop
	 * waiting before a worker has begun.
	 */
	private Thread() {
	    synchronized(slaves) {
		threadcount += 1;
		Debug.println(this + " created, thread count now " + threadcount);
	    }
	}

	public void run() {
	    try {
		Debug.println("starting");
		Slave slave;
		try {
		    for (;;) {
			slave = null;
			synchronized(slaves) {		// pick a free client
			    for (int ix = 0; ix < slaves.length; ++ix) {
				if (slaves[ix] != null && slaves[ix].thread == null) {
				    slave = slaves[ix];
				    break;
				}
			    }
			    if (slave == null)
				break;
			    // The claim is made under the same lock as the search, so no two workers ever
			    // process the same slave.
			    slave.thread = this;
			}
			Debug.println("picking up " + slave);
			process(slave);
		    }
		} catch (Throwable ex) {
		    System.err.println("ssadm activate: " + ex.toString());
		} finally {
		    // Every worker ends here, even on error, so the count always drops and main is woken.
		    // Only main waits on slaves, so notify() is enough.
		    synchronized(slaves) {
			threadcount -= 1;
			slaves.notify();
			Debug.println("exiting");
		    }
		}
	    } catch (Throwable err) {
		throw err;
	    }
	}
	/*
	 * Simulated processing with random delays and results; not used.
	 */
	private void Xprocess(Slave slave) {
	    Random rand = new Random();
	    slave.message(CONTACTING, "contacting");
	    try {
		java.lang.Thread.sleep(rand.nextLong() & 511, 0);
	    } catch (java.lang.InterruptedException ex) {
	    }
	    slave.message(initial_state, "processing");
	    try {
		java.lang.Thread.sleep(rand.nextLong() & 4095, 0);
	    } catch (java.lang.InterruptedException ex) {
	    }
	    if ((rand.nextLong() & 3) != 0)
		slave.message(success_state, "complete");
	    else
		slave.message(FAILED, "failed");
	}
	/*
	 * Run 'ssadm activate' on the given slave and report its result.
	 */
	private void process(Slave slave) {
	    if (mflag)
		slave.message(CONTACTING, LS(112, "Contacting"));
	    else
		slave.newstatus(CONTACTING);

	    RemoteCommand rc;
	    Remote remote = new Remote(slave.address);
	    // A timeout of zero or less leaves the Remote default.
	    if (timeout > 0)
		remote.setTimeout(timeout);
	    remote.setAuthData(ticket);
	    try {
		// SSADM_USER comes before "activate". Flags are merged into one word, e.g. -n with -t
		// gives "activate -nt".
		Vector args = new Vector();
		if (user != null)
		    args.addElement("SSADM_USER=" + user);
		args.addElement("activate");
		if (nflag || qflag || tflag) {
		    StringBuffer flags = new StringBuffer("-");
		    if (nflag)
			flags.append('n');
		    if (qflag)
			flags.append('q');
		    if (tflag)
			flags.append('t');
		    args.addElement(flags.toString());
		}
		String argv[] = new String[args.size()];
		args.copyInto(argv);
		// Encoding 1 is the text encoding, which OutputReader.readLine requires.
		rc = remote.newRemoteCommand(argv,
					      (byte) 1,
					      (byte) 1);
	    } catch (IOException ex) {
		slave.message(FAILED, LS(100, "Can't contact ") + slave + ": " + ex);
		return;
	    }

	    if (UTF8 != null) {
		Debug.println("sending UTF8 to " + slave);
		//
		// Write the configuration file to the activate process.
		//
		try {
		    // Sent in pieces of at most 1024 bytes. Example: 2500 bytes go as 1024, 1024 and 452.
		    // close() then ends the remote input.
		    for (int written = 0; written < UTF8.length; ) {
			int chunk = UTF8.length - written;
			if (chunk > 1024)
			    chunk = 1024;
			rc.input.write(UTF8, written, chunk);
			written += chunk;
		    }
		    rc.input.close();
		} catch (IOException ex) {
		    try {
			// Whatever the remote side wrote to stderr is relayed before the local error line.
			for (String line; (line = rc.error.readLine()) != null; )
			    slave.message(FAILED, line);
		    } catch (Throwable ex1) {
		    }
		    slave.message(FAILED, LS(101, "Error sending to ") + slave + ": " + ex);
		    rc.close();
		    return;
		}
	    }

	    /*
	     * The following runs in the main thread for this slave.
	     */
	    if (mflag)
		slave.message(initial_state, nflag ? LS(113, "Verifying") : LS(114, "Activating"));
	    else
		slave.newstatus(initial_state);
	    Debug.println("reading UTF8 from " + slave);
	    // The last line read, from output or error, is held back and printed only after the exit
	    // status is set. With -m its prefix then carries the final status.
	    String pending = null;
	    try {
		for (String line; (line = rc.output.readLine()) != null; pending = line) {
		    if (pending != null)
			slave.message(pending);
		}
		for (String line; (line = rc.error.readLine()) != null; pending = line) {
		    if (pending != null)
			slave.message(pending);
		}
		rc.waitFor();
		slave.newstatus((rc.getStatus() == 0) ? success_state : FAILED);
		// With -m an empty line is still printed, so every slave reports its final status.
		if (pending != null || mflag)
		    slave.message((pending != null) ?  pending : "");
	    } catch (Throwable ex) {
		slave.message(FAILED, LS(102, "Error reading from ") + slave + ": " + ex);
	    } finally {
		rc.close();
	    }
	}
    }

    /*
     * Argument processing:
     *
     *   -d		Debugging
     *   -m		Multi-line output
     *   -n		Activate in verification mode only
     *   -q		Quiet; passed on to the remote activate
     *   -t		Don't send the Configuration file to the slaves
     *
     *   -l level	Passed to InferiorCommand.setEnv
     *   -T timeout	Timeout remote calls after specified period
     *   -U user		Activate as specified user
     */
    static public void main(String[] argv) throws IOException {
	int nthreads = 10;	// default max parallel threads
	String levelOpt = null;
	PrintWriter statusfp = null;

	/*
	 * Parse and process the command options.
	 */
	Getopt args = new Getopt(argv, "dmnqtl:T:U:");
	while (args.more()) {
	    char opt = args.next();
	    switch(opt) {
	    case 'd':
		Debug.enableDebug(true);
		break;
	    case 'm':
		mflag = true;
		break;
	    case 'n':
		nflag = true;
		// Verify-only mode changes the states, so the final check compares against VERIFIED
		// instead of ACTIVATED.
		initial_state = VERIFYING;
		success_state = VERIFIED;
		break;
	    case 'q':
		qflag = true;
		break;
	    case 't':
		tflag = true;
		break;
	    case 'l':
		levelOpt = args.optarg();
		break;
	    case 'T':
		timeout = Integer.parseInt(args.optarg());
		break;
	    case 'U':
		user = args.optarg();
		break;
	    default:
		System.err.println("ssadm activate: " +
				   LS(103, "internal error: ") +
				   args.error());
		System.exit(1);
	    }
	}
	InferiorCommand.setEnv(levelOpt, false);

	/*
	 * Read the STATEDIR files.
	 */
	String ticketfile = "../.cluster_ticket";
	String slavesfile = "Slaves";
	String slavestatusfile = "SlavesStatus";
	try {
	    Vector list = new Vector();
	    BufferedReader ticketfp = new BufferedReader(new FileReader(ticketfile));
	    // Only the first line of the ticket file is used.
	    ticket = ticketfp.readLine();
	    ticketfp.close();
	    Debug.println("read from ticketfile: " + ticket);

	    BufferedReader slavesfp = new BufferedReader(new FileReader(slavesfile));
	    statusfp = new PrintWriter(new FileWriter(slavestatusfile));
	    for (String line; (line = slavesfp.readLine()) != null; ) {
		Slave slave = null;
		StringTokenizer st = new StringTokenizer(line);
		Debug.println("read from slavesfile: " + line + " [" +st.countTokens()+ " tokens]");
		if (st.countTokens() >= 2) {
		    String name = st.nextToken();
		    String address = st.nextToken();
		    // Only lines with a name, an address and either no third token or "0" are processed.
		    // All other lines are copied verbatim to SlavesStatus, ahead of the results written at
		    // the end.
		    if (!st.hasMoreTokens() || st.nextToken().equals("0"))
			slave = new Slave(name, address);
		}
		if (slave != null) {
		    list.addElement(slave);
		    Debug.println("added element to " + list);
		} else
		    statusfp.println(line);
	    }
	    slavesfp.close();
	    statusfp.flush();
	    slaves = new Slave[list.size()];
	    list.copyInto(slaves);
	} catch (IOException ex) {
	    System.err.println(ex.toString());
	    System.exit(1);
	}
	// With nothing to contact, the copied lines are kept and the run counts as a success.
	if (slaves.length == 0) {
	    Debug.println("no slaves to talk to");
	    statusfp.close();
	    System.exit(0);
	}

	/*
	 * Read the Configuration file into memory.
	 */
	if (!tflag) {
	    String configfile = "Configuration";
	    try {
		FileInputStream configfp = new FileInputStream(configfile);
		// The buffer is sized from available() at open time.
		UTF8 = new byte[configfp.available()];
		for (int pos = 0; pos < UTF8.length; ) {
		    int read = configfp.read(UTF8, pos, UTF8.length - pos);
		    Debug.println("read " + read + " bytes from configfile");
		    pos += read;
		}
		configfp.close();
	    } catch (IOException ex) {
		System.err.println(configfile + ": " + ex);
		System.exit(1);
	    }
	}

	/*
	 * Create required number of threads to process the slaves.
	 */
	for (int ix = 0; ix < nthreads && ix < slaves.length; ++ix) {
	    new Thread().start();
	}

	/*
	 * Wait for the threads to complete their task.
	 */
	boolean fail = false;
	synchronized(slaves) {
	    // Waits until the count reaches zero, so wakeups with work still running are harmless.
	    // Interrupts are ignored.
	    while (threadcount > 0) {
		try {
		    slaves.wait();
		} catch (InterruptedException ex) {
		}
	    }
	}
	for (int ix = 0; ix < slaves.length; ++ix) {
	    String status;
	    // Any slave not in the success state makes the exit status 1, but its line is still
	    // written first.
	    if (slaves[ix].status == success_state)
		status = "0";
	    else {
		fail = true;
		status = "1";
	    }
	    statusfp.println(slaves[ix].name + " " + slaves[ix].address + " " + status);
	}
	statusfp.close();
	if (fail)
	    System.exit(1);
	if (!qflag && !nflag)
	    System.out.println(LS(105, "Configuration synchronized on centralized management group."));
    }
}
