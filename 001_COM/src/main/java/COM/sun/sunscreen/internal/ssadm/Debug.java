/*
 * Static helpers: ASSERT throws an Error with the message on a false condition, and println writes
 * thread-tagged lines to standard error only while enableDebug(true) is in effect.
 */
package com.sun.sunscreen.internal.ssadm;

public class Debug {

    public static void
    ASSERT(boolean condition, Object message) {
	if (!condition) {
	    throw new Error(message.toString());
	}
    }

    public static void
    enableDebug(boolean flag) {
	debugflag = flag;
    }

    public static void
    println(String message) {
	String tname;

	if (debugflag) {
	    tname = Thread.currentThread().getName();
	    System.err.println("\u00ab" + tname + "\u00bb " + message);
	}
    }

    private static boolean debugflag = false;

    public static final String sccsid = "@(#)Debug.java\t1.1 98/12/09 Example Corp.";
}
