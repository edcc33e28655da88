/*
 * OutputStream that feeds a child process's standard input by forwarding every write and close to
 * its InferiorIO parent together with its stream object.
 */
package com.sun.sunscreen.internal.ssadm;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;

public class InputWriter extends OutputStream {

    protected InputWriter(InferiorIO parent, byte encoding) {
	this(parent, encoding, null);
    }

    protected InputWriter(InferiorIO parent, byte encoding, Object stream) {
	this.parent = parent;
	this.encoding = encoding;
	this.stream = stream;
    }

    public void	write(int b) throws java.io.IOException {
	// The single byte goes through the same parent call as bulk writes, as a one-element array.
	byte [] ba = new byte[1];
	ba[0] = (byte)b;
	parent.inputWrite(this, stream, ba, 0, 1);
    }

    public void write(byte[] buf, int off, int len)
	throws java.io.IOException {
	parent.inputWrite(this, stream, buf, off, len);
    }

    public void println(String str) throws java.io.IOException {
	// Only text streams accept lines; the string plus a newline is sent as UTF-8 bytes, e.g. "ok"
	// becomes three bytes.
	if (encoding != InferiorCommand.ENCODING_UTF8) {
	    throw new java.io.IOException("println on non-text stream");
	}
	write((str + "\n").getBytes("UTF8"));
    }

    public void close() throws java.io.IOException {
	parent.inputClose(this, stream);
    }

    private InferiorIO parent;

    private Object stream;

    private BufferedWriter writer;

    byte encoding;

    protected boolean closed;

    private static final String sccsid =
    "@(#)InputWriter.java\t1.1 98/12/09 Example Corp.";
}
