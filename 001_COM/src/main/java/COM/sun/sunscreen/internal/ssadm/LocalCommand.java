/*
 * Runs a command as a local process through a fixed helper executable, passing each argument, plus
 * optional LANG and SSADM_ISATTY settings, as an uppercase hex string of its UTF-8 bytes. The
 * constructor picks I/O encodings, starts the process and wraps its pipes in InputWriter and
 * OutputReader objects that call back into the InferiorIO methods here. waitFor stores the exit
 * code in status; close drops the wrappers and destroys the process.
 */
package com.sun.sunscreen.internal.ssadm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class LocalCommand extends InferiorCommand implements InferiorIO {

    public LocalCommand(String[] cmd) throws java.io.IOException {
	this(cmd, ENCODING_UTF8, ENCODING_UTF8);
    }

    public LocalCommand(String[] cmd, byte inputEncoding, byte outputEncoding)
	throws java.io.IOException {

	// See if the command name would select a new set of attributes.
	// If so, it can select I/O encodings.
	String argv[];
	int i;

	// Leading NAME=value words are skipped so the first word without '=' is taken as the command
	// name; e.g. {"A=1","ls"} stops at i=1.
	for (i = 0; i < cmd.length && cmd[i].indexOf('=') >= 0; i++) {
	    ;
	}
	if (i < cmd.length) {
	    CommandAttributes ca = CommandAttributes.lookup(cmd[i]);
	    // A lookup result replaces only an encoding the caller left at the UTF-8 default; an
	    // explicit binary or null choice is kept.
	    if (inputEncoding == ENCODING_UTF8) {
		inputEncoding = ca.getInputEncoding();
	    }
	    if (outputEncoding == ENCODING_UTF8) {
		outputEncoding = ca.getOutputEncoding();
	    }
	}

	// One slot for the helper path, one per command word, and one each for the locale and terminal
	// entries when set; e.g. three words with both set give 6.
	argv = new String[cmd.length+1 +
			  (lang != null ? 1 : 0) + (isatty ? 1 : 0)];

	/*
	 * The command is run through javaexec; all arguments after
	 * the program path are passed hex-encoded.
	 */

	i = 0;
	argv[i++] = "/opt/SUNWicg/SunScreen/lib/javaexec";
	if (lang != null) {
	    /*
	     * Pass locale to C program
	     */
	    argv[i++] = hexEncode("LANG=" + lang);
	}
	/*
	 * SSADM_ISATTY=1 in the environment tells the command that it
	 * runs on a terminal.
	 */
	if (isatty) {
	    argv[i++] = hexEncode("SSADM_ISATTY=1");
	}
	hexEncodeArgs(cmd, 0, argv, i, cmd.length);

	process = Runtime.getRuntime().exec(argv);

	// With ENCODING_NULL the child's stdin is closed at once, so input stays null and the child
	// sees end of file.
	if (inputEncoding == ENCODING_NULL) {
	    process.getOutputStream().close();
	} else {
	    input = new InputWriter(this, inputEncoding,
				    process.getOutputStream());
	}
	output = new OutputReader(this, outputEncoding,
				  process.getInputStream());
	error = new OutputReader(this, ENCODING_UTF8,
				 process.getErrorStream());
    }

    protected void finalize() throws Throwable {
	if (process != null) {
	    close();
	}
	super.finalize();
    }

    public void waitFor() throws java.io.IOException {
	try {
	    status = process.waitFor();
	} catch (InterruptedException e) {
	    throw new java.io.IOException("waitFor was interrupted");
	}
    }

    public void close() throws java.io.IOException {
	try {
	    super.close();
	} catch (java.io.IOException e) {}
	Process p = process;
	process = null;
	// process is cleared before destroy so finalize will not close a second time.
	p.destroy();
    }

    public void outputFlush(OutputReader reader, Object stream)
	throws java.io.IOException {
	/*
	 * Nothing to flush; only the stream is checked.
	 */
	Debug.ASSERT(reader == output || reader == error, "bad stream");
    }

    public int outputRead(OutputReader reader, Object stream,
			  byte [] buf, int off, int len)
	throws java.io.IOException {

	Debug.ASSERT(reader == output || reader == error, "bad stream");

	Debug.println((reader == output ? "output" : "error") +
		      " outputRead(" + len + ") calling read");
	int rc = ((InputStream)stream).read(buf, off, len);
	Debug.println((reader == output ? "output" : "error") +
		      " outputRead(" + len + ") got " + rc);
	return rc;
    }

    public int outputAvailable(OutputReader reader, Object stream)
	throws java.io.IOException {
	Debug.ASSERT(reader == output || reader == error, "bad stream");
	return ((InputStream)stream).available();
    }

    public void inputWrite(InputWriter writer, Object stream,
			   byte [] buf, int off, int len)
	throws java.io.IOException {
	Debug.ASSERT(writer == input, "bad stream");
	((OutputStream)stream).write(buf, off, len);
	((OutputStream)stream).flush();
    }

    public void inputClose(InputWriter writer, Object stream)
	throws java.io.IOException {
	Debug.ASSERT(writer == input, "bad stream");
	((OutputStream)stream).close();
    }

    private static String
    hexEncode(String s1) {

	StringBuffer sb = new StringBuffer();
	byte b[];
	char h[] =
	{ '0', '1', '2', '3', '4', '5', '6', '7',
	  '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
	int i;

	try {
	    b = s1.getBytes("UTF8");
	    for (i = 0; i < b.length; i++) {
		// Shifting and masking with 0xf keeps sign extension out of the high nibble; e.g. byte
		// 0xC3 (-61) gives -4 & 0xf = 12 = 'C', then 3 = '3', so "C3".
		sb.append(h[b[i] >> 4 & 0xf]);
		sb.append(h[b[i] & 0xf]);
	    }
	} catch (java.io.UnsupportedEncodingException e) {
	    throw new Error(e.toString());
	}
	return sb.toString();
    }

    private static void
    hexEncodeArgs(String [] src, int sp, String [] dst, int dp, int length) {

	while (length-- > 0) {
	    dst[dp++] = hexEncode(src[sp++]);
	}
    }

    protected Process process;

    private static final String sccsid =
    "@(#)LocalCommand.java\t1.3 99/03/25 Example Corp.";
}
