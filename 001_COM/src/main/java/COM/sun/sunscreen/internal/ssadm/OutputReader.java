package com.sun.sunscreen.internal.ssadm;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * A thin layer over InferiorIO for reading the stdout and stderr of
 *   inferior jobs.
 *
 * @see InferiorIO
 */
public class OutputReader extends InputStream {

    private InferiorIO parent;
    private Object stream;

    byte encoding;
    protected boolean gotEnd;
    protected boolean discarding;
    protected byte []buffer;

    private BufferedReader reader;

    protected OutputReader(InferiorIO parent, byte encoding, Object stream) {
	this.parent = parent;
	this.encoding = encoding;
	this.stream = stream;
    }

    protected OutputReader(InferiorIO parent, byte encoding) {
	this(parent, encoding, null);
    }

    public void discard() throws IOException {
	if (!gotEnd)
	    parent.outputFlush(this, stream);
    }

    public int read() throws IOException {
	byte buf[] = new byte[1];
	int count = 0;
	try {
	    count = parent.outputRead(this, stream, buf, 0, 1);
	} catch (EOFException ex) {
	    count = -1;
	}
	// Bytes are returned as 0..255 so that a 0xff byte is never taken for -1, which means end of
	// stream.
	return (count == -1) ?
	    -1 : (buf[0] & 0xff);
    }

    public int read(byte[] buf, int off, int len) throws IOException {
	return parent.outputRead(this, stream, buf, off, len);
    }

    /**
     * Determines the number of bytes that can be read without blocking.
     *
     * @return     an estimate of the number of bytes that can be read.
     */
    public int available() throws IOException {
	return parent.outputAvailable(this, stream);
    }

    public void close() throws IOException {
	// This only drops the line reader. The parent stream is not touched.
	reader = null;
    }

    /**
     * In case of text encoding:
     *   Reads a line of text  A line is represented by zero or more characters
     *   followed by \n, \r, or \r\n.  The result is a String containing all
     *   characters read except for the line termination characters.  The
     *   value null is returned if end of file is encountered before any
     *   characters have been read.
     */
    public String readLine() throws IOException {
	if (encoding != 1)
	    throw new IOException("readLine on non-text stream");
	// The reader is created once and kept, because it buffers ahead. A new one would lose the
	// bytes already buffered.
	if (reader == null)
	    reader = new BufferedReader(new InputStreamReader(this, "UTF8"));
	return reader.readLine();
    }

    public String getLine() throws IOException {
	String line = readLine();
	// Use this where a line must follow; end of stream becomes an exception.
	if (line == null)
	    throw new EOFException("Unexpected EOF");
	return line;
    }

    public boolean ready() throws IOException {
	// This is false until readLine has been called at least once.
	if (reader != null)
	    return reader.ready();
	return false;
    }
}
