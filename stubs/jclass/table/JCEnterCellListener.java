/*
 * Stand-in for KL Group JClass's jclass.table.JCEnterCellListener, written from the SunScreen admin
 * GUI's calls: told before and after a Table's current cell changes.
 */
package jclass.table;

import java.util.EventListener;

public interface JCEnterCellListener extends EventListener {
	void enterCellBegin(JCEnterCellEvent e);
	void enterCellEnd(JCEnterCellEvent e);
}
