/*
 * Base for a command run as a child process whose stdin, stdout and stderr are exposed as the
 * input, output and error fields. Subclasses supply waitFor, which must set status; getStatus and
 * checkStatus both wait first, and checkStatus turns a nonzero status into an IOException carrying
 * any text on error. setEnv stores a locale and terminal flag shared by all instances.
 */
package com.sun.sunscreen.internal.ssadm;

import java.io.IOException;

public abstract class InferiorCommand {

    static public final byte ENCODING_BINARY = 0;

    static public final byte ENCODING_UTF8   = 1;

    static public final byte ENCODING_NULL   = -1;

    public InputWriter  input;

    public OutputReader output;

    public OutputReader error;

    public static void
    setEnv(String lang, boolean isatty) {

	InferiorCommand.lang = lang;
	InferiorCommand.isatty = isatty;
    }

    protected InferiorCommand() throws IOException {}

    public InferiorCommand(String [] cmd) throws java.io.IOException {
	this(cmd, ENCODING_UTF8, ENCODING_UTF8);
    }

    public InferiorCommand(String [] cmd,
			   byte inputEncoding, byte outputEncoding)
	throws java.io.IOException {
	// Subclasses must not chain to this constructor: it always throws, so they use the protected
	// no-argument one and build their streams themselves.
	throw new AbstractMethodError(this.toString());
    }

    public int getStatus() throws java.io.IOException {
	waitFor();
	return status;
    }

    abstract public void waitFor() throws java.io.IOException;

    public void checkStatus() throws java.io.IOException {
	waitFor();
	if (status != 0) {
	    String msg = new String();
	    msg = "Command failed (status " + status + "): " + cmd;

	    if (error != null && error.available() != 0) {
		String line;
		msg = msg + "\nError message: " + error.readLine();
		while ((line = error.readLine()) != null) {
		    msg = msg + " " + line;
		}
	    }
	    throw new java.io.IOException(msg);
	}
    }

    public void close() throws java.io.IOException {
	input = null;
	output = null;
	error = null;
    }

    protected int status;

    protected static String lang = null;

    protected static boolean isatty = false;

    public String [] cmd;

    private static final String sccsid =
    "@(#)InferiorCommand.java\t1.3 99/09/15 Example Corp.";
}
