package sunw.admin.avm.base;

import java.util.Vector;

/**
 * Sorts Vectors of Sortable objects in place.
 */

public final class Sort {

    private Sort() {}

    /**
     * Sorts v into the order of its elements' compareTo.
     */
    public static void quickSort(Vector v) {
	quickSort(v, 0, v.size() - 1);
    }

    private static void quickSort(Vector v, int lo, int hi) {
	if (lo >= hi)
	    return;
	Sortable pivot = (Sortable)v.elementAt((lo + hi) / 2);
	int i = lo, j = hi;
	while (i <= j) {
	    while (i < hi && ((Sortable)v.elementAt(i)).compareTo(pivot) < 0)
		i++;
	    while (j > lo && ((Sortable)v.elementAt(j)).compareTo(pivot) > 0)
		j--;
	    if (i <= j) {
		Object tmp = v.elementAt(i);
		v.setElementAt(v.elementAt(j), i++);
		v.setElementAt(tmp, j--);
	    }
	}
	quickSort(v, lo, j);
	quickSort(v, i, hi);
    }
}
