/*
 * Defines four fixed severity levels as the only instances of this class. The private constructor
 * blocks any others, so levels are compared by identity, as Message does.
 */
package sunw.admin.avm.help;

public class MESSAGE_SEVERITY {

    public static final MESSAGE_SEVERITY
    INFO = new MESSAGE_SEVERITY();

    public static final MESSAGE_SEVERITY
    WARNING = new MESSAGE_SEVERITY();

    public static final MESSAGE_SEVERITY
    ERROR = new MESSAGE_SEVERITY();

    public static final MESSAGE_SEVERITY
    NONE = new MESSAGE_SEVERITY();

    private static final String
    sccs_id =
    "@(#)MESSAGE_SEVERITY.java 1.2 97/04/25 SMI";

    private MESSAGE_SEVERITY() {
	super();
    }

    public String
    getClassVersion() {
	return sccs_id;
    }
}
