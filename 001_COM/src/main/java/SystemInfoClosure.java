import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A window listener which exits the VM
 * when the window is closed.
 */
final class SystemInfoClosure
    extends WindowAdapter
{
    /**
     * Exit the VM when the windowClosing event occurs. Doesn't
     * handle any other events.
     * @param e The WindowEvent to handle
     */
    public void windowClosing( WindowEvent e )
    {
	// System.exit does not return, so this ends the VM with normal status 0.
	System.exit(0);
    }
}
