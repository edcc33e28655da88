/*
 * Lists the three bevel styles; the private constructor makes these constants the only instances,
 * so styles are compared by identity.
 */
package sunw.admin.avm.base;

public class SHADOW {

    private static final String sccs_id = 
        "@(#)SHADOW.java 1.7 97/05/02 SMI";

    private SHADOW() {};

    public String getClassVersion() {
        return sccs_id;
    }

    public static final SHADOW INSET = new SHADOW();
    public static final SHADOW FLAT = new SHADOW();
    public static final SHADOW RAISED = new SHADOW();

}
