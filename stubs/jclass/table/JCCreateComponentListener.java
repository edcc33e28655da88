/*
 * Stand-in for KL Group JClass's jclass.table.JCCreateComponentListener, written from the SunScreen
 * admin GUI's calls: asked for the component to edit a cell with.
 */
package jclass.table;

import java.util.EventListener;

public interface JCCreateComponentListener extends EventListener {
	void createComponent(JCCreateComponentEvent e);
}
