/*
 * Callbacks a dock gets to show, hide or refresh one dockable window.
 */
package connect.jform;

public interface JDock
{
	public void showDockable(JDockable dockable);
	public void hideDockable(JDockable dockable);
	public void dockableUpdated(JDockable dockable);
}
