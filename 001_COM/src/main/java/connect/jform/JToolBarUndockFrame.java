package connect.jform;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Frame;

/**
 *  Frame for holding undocked JToolBar panels.<p>
 *
 *  @see connect.jform.JDockable
 *
 *  @see connect.jform.JToolBar
 *
 */
class JToolBarUndockFrame extends Frame implements JDock
{
    /**
     * The single toolbar this frame holds; the rep arguments of the callbacks are ignored.
     */
    JDockable toolBar;





/**
 * JToolBarUndockFrame constructor comment.
 */
public JToolBarUndockFrame(JDockable toolBar, String sTitle)
{
    super(sTitle);

    this.toolBar = toolBar;
    setBackground( Color.lightGray );
    setLayout( new BorderLayout() );
}


/**
 * Callback from the toolbar to reparent the embedded toolbar.
 */
public void showDockable(JDockable rep)
{
    if (toolBar != null){
        // The toolbar goes in the center and the frame is shown before pack() sizes it.
        add("Center", (Component)toolBar);
        show();
        pack();
    }
}


/**
 * Callback from the toolbar to discharge the toolbar.
 */
public void hideDockable(JDockable rep)
{
    if (toolBar != null) remove((Component)toolBar);
    hide();
}


/**
 * When the toolbar is repainted or laid out, it must call this method, which
 * will resize the undock frame to accomodate shifting minimum sizes of the contained
 * panel that will always really be our toolbar.
 *
 * Resizes the frame to show the toolbar display again after it has been updated.
 */
public void dockableUpdated(JDockable rep)
{
    if (toolBar != null) {
        ((Component)toolBar).resize( ((Component)toolBar).minimumSize() );
        pack();
    }
}


/**
 * Overrides handleEvent().
 */
public synchronized boolean handleEvent(Event evt)
{
    switch(evt.id) {
        case Event.WINDOW_DESTROY:
            // Closing the window redocks the toolbar, then hides the frame; the event still
            // reaches super.handleEvent.
            if (toolBar != null)
                toolBar.undockClosed();

            hide();
            break;
    }
    return super.handleEvent(evt);
}


}  // end JToolBarUndockFrame
