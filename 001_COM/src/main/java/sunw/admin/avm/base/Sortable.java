package sunw.admin.avm.base;

/**
 * An object that Sort can order.
 */

public interface Sortable {

    /**
     * Returns a negative number, 0 or a positive number when this
     * object sorts before, with or after obj.
     */
    public int compareTo(Object obj);
}
