/*
 * Window listener that ends the JVM with status 0 when the window is closing.
 */
package COM.sun.sunsoft.solregis;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ERegClosure extends WindowAdapter
{
    public void windowClosing(WindowEvent windowevent)
    {
        System.exit(0);
    }
}
