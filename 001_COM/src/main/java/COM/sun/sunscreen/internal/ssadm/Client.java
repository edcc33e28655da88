/*
 * Command-line client that runs one ssadm command, either locally or on a remote host given with
 * -r, relays its streams and exits with the command's status. main parses the options and builds a
 * LocalCommand or RemoteCommand. It then starts Client threads: one copies standard input into the
 * command's input unless the input encoding is none, and one copies the command's error stream to
 * System.err. main itself copies the command's output to System.out and waits for the command. If
 * the command succeeds, any error recorded by the pump threads turns the exit code into 1.
 */
package com.sun.sunscreen.internal.ssadm;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.security.SecureRandom;

public class Client extends Thread  {
    
    /**
     * Message catalogue set number for ssadm.
     */
    private static final int SI18N_SSADM = 10;
    
    /**
     * Message catalogue for ssadm.
     */
    private static nl_catd catd = null;
    
    /**
     * Look up a message.
     * @param   msgno  The number of the string in the catalogue file.
     * @param   dflt   The default value (if the catalogue file is not found).
     */
    private static String LS(int msgno, String dflt) {
	if(catd == null) {
	    catd = new nl_catd();
	}
	return catd.catgets(SI18N_SSADM, msgno, dflt);
    }
    
    /**
     * Either an InputWriter (pump stdin into the command) or an OutputReader (pump the command's
     * stderr out); run picks the direction by type.
     */
    private Object stream;
    /**
     * Set by run on any failure; main reads it after the command finishes.
     */
    private Throwable error;
    
    private Client(Object s) {
	super(s instanceof InputWriter ? "stdin" : "stderr");
	stream = s;
	// Daemon, so a stdin pump still blocked on reading does not keep the JVM alive after main
	// exits.
	setDaemon(true);
    }
    
    public void run() {
	if(stream instanceof InputWriter) {
	    InputWriter s = (InputWriter)stream;
	    try {
		// Encoding 0 copies raw bytes; otherwise stdin is decoded with the platform charset and
		// re-sent as UTF8, flushed after each chunk.
		if(s.encoding == 0) {
		    Debug.println("sending binary");
		    InputStream in = new FileInputStream(FileDescriptor.in);
		    byte buf[] = new byte[1024];
		    int len;
		    while((len = in.read(buf)) != -1) {
			s.write(buf, 0, len);
		    }
		} else {
		    char buf[] = new char[1024];
		    Debug.println("sending UTF8");
		    Reader in = new InputStreamReader(new FileInputStream(FileDescriptor.in));
		    Writer out=new OutputStreamWriter(s,"UTF8");
		    int len;
		    while((len = in.read(buf)) != -1) {
			out.write(buf, 0, len);
			out.flush();
		    }
		}
	    } catch (Throwable e) {
		error = e;
	    }
	    // The stream is closed even after an error, so the command sees end of input.
	    try {
		s.close();
	    } catch (IOException e) {
	    }
	} else {
	    OutputReader s = (OutputReader)stream;
	    try {
		char buf[] = new char[1024];
		Debug.println("reading UTF8");
		// The error stream is always decoded as UTF8, whatever output encoding was chosen.
		Reader in = new InputStreamReader(s,"UTF8");
		Writer out = new OutputStreamWriter(System.err);
		int len;
		while((len = in.read(buf)) != -1) {
		    out.write(buf, 0, len);
		    out.flush();
		}
	    } catch (Throwable e) {
		error = e;
	    }
	    try {
		s.close();
	    } catch (IOException e) {
	    }
	}
    }
    
    private static void generateClusterTicket() {
	String a = Long.toHexString(new SecureRandom().nextLong()).toUpperCase();
	// Pads to 16 hex digits: for a 13-digit value, substring(12) of the 15 zeros gives 3 zeros; a
	// 16-digit value gets substring(15), no zeros.
	a = "000000000000000".substring(a.length()-1) + a;
	System.out.println("CLUSTER TICKET <" + a + ">");
        System.exit(0);
    }
    
    public static void main(String args[]) throws IOException {
	catd = new nl_catd();
	InferiorCommand cmd = null;
	StringBuffer output = null;
	boolean yes = false;
	boolean texttemp = false;
	boolean notty = false;
	int port = 3853;
	int timeout = 0;
	String hostname = null;	
        String cluster_auth = null;
	String tkt_file = null;
	String name = null;
	String ssadm_user = null;

	// Letters followed by a colon take an argument, read with optarg; b, d, n, y and G are plain
	// flags.
	Getopt opt = new Getopt(args, "bdnyt:l:p:r:F:GT:U:");
	while(opt.more()) {
	    switch(opt.next()) {
	    case 'b':
		texttemp = true;
		break;
	    case 'n':
		notty = true;
		break;
	    case 'y':
		yes = true;
		break;
	    case 't':
		timeout = Integer.parseInt(opt.optarg());
		break;
	    case 'r':
		hostname = opt.optarg();
		break;
	    case 'p':
		port = Integer.parseInt(opt.optarg());
		break;
	    case 'F':
		tkt_file = opt.optarg();
		break;
	    case 'G':
		generateClusterTicket();
	        break;
	    case 'T':
		cluster_auth = opt.optarg();
		break;
	    case 'l':
		name = opt.optarg();
		break;
	    case 'U':
		ssadm_user = opt.optarg();
		break;
	    case 'd':
		Debug.enableDebug(true);
		break;
	    default:
		System.err.println("ssadm: " + LS(1, "error: ") + opt.error());
		String usage = LS(2, "Usage");
		String host = LS(3, "host");
		String p = LS(4, "port");
		String ticketfile = LS(5, "ticketfile");
		String command = LS(6, "command");
		String arg = LS(7, "args");
		System.err.println(usage + ": ssadm [-b] [-n] [-r " + host + " -p " + p + " [-F " + ticketfile + "]] " + command + " [" + arg + "]");
		System.exit(1);
	    }
	}
	String args2[] = opt.rest();
	// With -n, the -y setting is dropped, and the input encoding below becomes -1, so no stdin
	// pump is started.
	if(notty) {
	    yes = false;
	}
	// encodings: -1 none, 0 binary, 1 UTF8
	byte input_enc = (byte) (notty ? -1
	    : (texttemp ? 0
	    : 1));
	// -b makes both input and output binary; otherwise both are UTF8.
	byte output_enc = (byte) (texttemp ? 0
	    : 1);
	InferiorCommand.setEnv(name, yes);
	try {
	    if(hostname != null) {
		// An explicit -T value wins; otherwise the first line of the -F file is used, and a
		// missing file means no auth data.
		if (cluster_auth == null && tkt_file != null) {
		    try {
			BufferedReader in = new BufferedReader(new FileReader(tkt_file));
			cluster_auth = in.readLine();
			in.close();
		    } catch (FileNotFoundException e) {
			cluster_auth = null;
		    }
		}
		// A remote login with -F captures the output so it can be written to that file afterwards.
		if(tkt_file != null && args2.length > 0 && args2[0].equals("login")) {
		    output = new StringBuffer();
		}
		RemoteCommand.setup(hostname, port);
		if(timeout > 0) {
		    RemoteCommand.setTimeout(timeout);
		}
		RemoteCommand.setAuthData(cluster_auth);
		if(ssadm_user != null) {
		    // The user is passed as a leading SSADM_USER=name argument ahead of the command words.
		    args2 = prepend(args2, "SSADM_USER=" + ssadm_user);
		}
		cmd = new RemoteCommand(args2, input_enc, output_enc);
	    } else {
		if(ssadm_user != null) {
		    args2 = prepend(args2, "SSADM_USER=" + ssadm_user);
		}
		cmd = new LocalCommand(args2, input_enc, output_enc);
	    }
	} catch (IOException e) {
	    System.err.println("ssadm: " + LS(15, "Can't run command: ") + e.toString());
	    System.exit(1);
	} catch (Throwable e) {
	    e.printStackTrace();
	    System.exit(1);
	}
	Client clientin = null;
	// No input pump when the command has no input stream or its encoding is none.
	if(cmd.input != null && cmd.input.encoding != -1) {
	    clientin = new Client(cmd.input);
	    clientin.start();
	}
	Client clienterr = new Client(cmd.error);
	clienterr.start();
	try {
	    // Binary output is copied byte for byte; UTF8 output is decoded, echoed and also appended
	    // to the login capture buffer if one exists.
	    if (cmd.output.encoding == 0) {
		byte buf[] = new byte[1024];
		int len;
		Debug.println("reading binary");
		while((len = cmd.output.read(buf)) != -1) {
		    System.out.write(buf, 0, len);
		}
	    } else {
		char buf[] = new char[1024];
		int len;
		Debug.println("reading UTF8");
		Reader in = new InputStreamReader(cmd.output,"UTF8");
		Writer out = new OutputStreamWriter(System.out);
		while((len = in.read(buf)) != -1) {
		    if(output != null) {
			output.append(buf, 0, len);
		    }
		    out.write(buf, 0, len);
		    out.flush();
		}
	    }
	    System.out.flush();
	    cmd.waitFor();
	    // Waits at most 5 seconds for the error pump to drain.
	    clienterr.join(5000);
	    int status = cmd.getStatus();
	    if(status == 0) {
		// Errors from either pump make a successful command exit 1; a failing command exits with
		// its own status regardless.
		if(clientin != null && clientin.error != null) {
		    clientin.error.printStackTrace();
		    System.exit(1);
		}
		if(clienterr.error != null) {
		    clienterr.error.printStackTrace();
		    System.exit(1);
		}
		// The captured login output replaces the -F file's contents, only when the command
		// succeeded.
		if(output != null && tkt_file != null) {
		    PrintWriter out=new PrintWriter(new FileWriter(tkt_file));
		    out.println(output.toString());
		    out.close();
		}
	    }
	    System.exit(status);
	} catch (Throwable e) {
	    e.printStackTrace();
	    System.exit(1);
	}
    }
    
    /**
     * Returns a new array one longer with the given string first; for {"a","b"} and "X" it gives
     * {"X","a","b"}.
     */
    private static String[] prepend(String args[], String a) {
	String newa[] = new String[args.length + 1];
	newa[0] = a;
	System.arraycopy(args, 0, newa, 1, args.length);
	return newa;
    }
    
}
