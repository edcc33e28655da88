/*
 * Stand-in for KL Group JClass's jclass.table.JCDisplayComponentListener, written from the
 * SunScreen admin GUI's calls: told when a component is shown in a cell to edit it.
 */
package jclass.table;

import java.util.EventListener;

public interface JCDisplayComponentListener extends EventListener {
	void displayComponent(JCDisplayComponentEvent e);
}
