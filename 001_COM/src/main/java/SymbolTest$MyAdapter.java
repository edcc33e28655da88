/*
 * Ends the whole program once a window is asked to close.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MyAdapter extends WindowAdapter {
    public void windowClosing( WindowEvent e ) 
    {
	System.exit(0);
    }
}
