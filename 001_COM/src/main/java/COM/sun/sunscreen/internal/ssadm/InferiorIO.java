/*
 * Callback contract to which OutputReader and InputWriter delegate byte I/O; each call passes the
 * reader or writer and the opaque stream object it was built with, so one implementor can serve
 * several streams.
 */
package com.sun.sunscreen.internal.ssadm;

import java.io.IOException;

public interface InferiorIO {

    public void outputFlush(OutputReader reader, Object stream)
	throws java.io.IOException;

    public int outputRead(OutputReader reader, Object stream,
			  byte [] buf, int off, int len)
	throws java.io.IOException;

    public int outputAvailable(OutputReader reader, Object stream)
	throws java.io.IOException;

    public void inputWrite(InputWriter writer, Object stream,
			   byte [] buf, int off, int len)
	throws java.io.IOException;

    public void inputClose(InputWriter writer, Object stream)
	throws java.io.IOException;

    static final String sccsid =
    "@(#)InferiorIO.java\t1.1 98/12/09 Example Corp.";
}
