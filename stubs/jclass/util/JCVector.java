/*
 * Stand-in for KL Group JClass's jclass.util.JCVector, written from the SunScreen admin GUI's
 * calls: the Vector JClass passes cell lists and rows in.
 */
package jclass.util;

import java.util.Vector;

public class JCVector extends Vector {
	public JCVector() {
	}

	public JCVector(Vector v) {
		super(v);
	}
}
