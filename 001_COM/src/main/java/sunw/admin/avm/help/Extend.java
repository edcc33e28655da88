package sunw.admin.avm.help;

/**
 * Holds an object name and the name of the object it extends, stored exactly as given, with
 * neither value checked.
 */
public class Extend {

    private static final String sccs_id = "@(#)Extend.java 1.5 97/04/25 SMI";
    private String objectName;
    private String extendedObjectName;

    /**
     * Constructor.
     *
     * @param obj the Object name
     * @param eobj the object name extended by <i>obj</i>
     */
    public Extend(String obj, String eobj) {
        objectName = obj;
        extendedObjectName = eobj;
    }

    /**
     * Return the object name
     */
    public String getObjectName() {
        return objectName;
    }

    /**
     * Return the object name extended by this object
     */
    public String getExtendedObjectName() {
        return extendedObjectName;
    }

    /**
     * Return the class version id string
     */
    public String getClassVersion() {
        return sccs_id;
    }

    /**
     * Return a string representation of this object
     */
    public String toString() {
        return objectName + " extends:" + extendedObjectName;
    }
}
