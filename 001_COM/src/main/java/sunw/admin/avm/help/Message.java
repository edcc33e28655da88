/*
 * Prints diagnostics to standard output, filtered by one global severity shared by all callers,
 * which starts as NONE. general always prints. info and error print at any level except NONE.
 * Warnings print only at WARNING or INFO.
 */
package sunw.admin.avm.help;

public final class Message {

    private static final String
    sccs_id =
    "@(#)Message.java 1.8 97/04/25 SMI";

    private static MESSAGE_SEVERITY _severity = MESSAGE_SEVERITY.NONE;

    private Message() {
	super();
    }

    public static MESSAGE_SEVERITY
    getMessageSeverity() {
	return _severity;
    }

    public static void setMessageSeverity(MESSAGE_SEVERITY severity) {
	_severity = severity;
    }

    public static void
    general(String msg) {
	System.out.println(msg);
    }

    public static void
    info(String msg) {
	if (_severity != MESSAGE_SEVERITY.NONE) {
	    System.out.println(msg);
	}
    }

    public static void
    warning(String msg) {
	warning(msg, 0);
    }

    public static void
    warning(String msg, int lineCount) {
	// A positive line count adds a prefix: warning("bad tag", 12) prints "Warning (line: 12 ): bad
	// tag", while 0 prints "Warning : bad tag".
	if (_severity == MESSAGE_SEVERITY.WARNING ||
	    _severity == MESSAGE_SEVERITY.INFO) {
	    System.out.print("Warning ");
	    if (lineCount > 0) {
		System.out.print("(line: " + lineCount + " ): ");
	    } else {
		System.out.print(": ");
	    }
	    System.out.println(msg);
	}
    }

    public static void
    error(String msg) {
	error(msg, 0);
    }

    public static void
    error(String msg, int lineCount) {
	if (_severity != MESSAGE_SEVERITY.NONE) {
	    System.out.print("Error ");
	    if (lineCount > 0) {
		System.out.print("(line: " + lineCount + " ): ");
	    } else {
		System.out.print(": ");
	    }
	    System.out.println(msg);
	}
    }

    public String
    getClassVersion() {
	return sccs_id;
    }
}
