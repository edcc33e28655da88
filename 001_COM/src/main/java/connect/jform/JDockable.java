package connect.jform;

/**
 * Component that can live in a JDock or in its own window; setDock and setUndock tell it both
 * hosts.
 */
public interface JDockable
{
	public boolean isDocked();// is window currently docked
	public void setUndockable(boolean undockable);
	public void setDock(JDock dock);	// tell the docking window where I am
	public void setUndock(JDock undock);	// tell the window I undocked to where it is
	public void dock();	// call when about to transition from undock to dock
	public void undock();	// call when about to transition from dock to undock
	public void dockDestroyed();	// call when about to be destroyed and is in dock mode
	public void undockClosed();	// call when undocked window is closed by user
}
