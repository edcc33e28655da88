import java.awt.Component;
import java.util.TimerTask;

/**
 * A <code>TimerTask</code> which will notify the associated
 * <code>Blink</code> component to <code>repaint()</code>. The
 * <code>Blink</code> component maintains the notion of the current,
 * visible, character, so the only job of this task
 * is to cause the component to <code>repaint()</code>.
 */
class BlinkClosure extends TimerTask
{
    /**
     * run() casts this to Component, so the Blink passed in must also be an AWT Component or each
     * tick throws ClassCastException.
     */
    private final Blink blink; // Ref to the Blink UI component

    /**
     * Construct a blink task with a reference to the blink
     * UI component.
     * @param b A reference to the Blink UI component object to blink
     */
    BlinkClosure( Blink b ) {
	blink = b;
    }

    /**
     * Implementation of TimerTask interface. Overridden from base
     * class to perform the work of blinking.
     */
    public void run() {
	((Component) blink).repaint(); // Notify the Blink UI component to update
    }
}
