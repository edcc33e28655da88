/*
 * Stand-in for KL Group JClass's jclass.table.JCSelectListener, written from the SunScreen admin
 * GUI's calls: told when a mouse selection in a Table begins and ends.
 */
package jclass.table;

import java.util.EventListener;

public interface JCSelectListener extends EventListener {
	void selectBegin(JCSelectEvent e);
	void selectEnd(JCSelectEvent e);
}
