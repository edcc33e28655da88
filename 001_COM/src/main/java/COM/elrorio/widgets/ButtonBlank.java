/*
 * A blank AWT canvas drawn as a 3-D push button that works either as a plain button or as a toggle
 * (check mode). It turns mouse, space-key and focus events into pressed, checked and focus state.
 * A click posts an old-style ACTION_EVENT carrying buttonId and dispatches an ActionEvent with id
 * BUTTON_PRESSED, which processEvent hands to the registered ActionListeners. When
 * notify-while-pressed is on, a press starts a thread that dispatches BUTTON_AUTO events after
 * msDelay and then every msPause until release, and a static counter tracks how many buttons are
 * running such threads.
 */
package COM.elrorio.widgets;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.Serializable;

public class ButtonBlank extends Canvas implements Runnable, Serializable {
	/**
	 * These are the action ids listeners receive: BUTTON_PRESSED for a completed click or space
	 * release, and BUTTON_AUTO for each repeat sent by the hold thread.
	 */
	public static final int BUTTON_PRESSED = 10310;

	public static final int BUTTON_AUTO = 10311;

	private boolean bCheckMode = false;

	private boolean bChecked = false;

	/**
	 * While true, paint draws the button sunken.
	 */
	private boolean bPressed = false;

	private boolean bFocus = false;

	private boolean bEnabled = true;

	/**
	 * True from a press inside the button until the next release, so re-entering the button with
	 * the mouse still down shows it pressed again.
	 */
	private boolean bTracking = false;

	/**
	 * Set by MOUSE_ENTERED and cleared by MOUSE_EXITED; a mouse press only counts while this is
	 * true.
	 */
	private boolean bInside = false;

	private boolean bNotifyWhilePressed = false;

	/**
	 * Volatile because the hold thread reads it in run() while the event thread clears it. It is
	 * changed only through setRunning, so runningCount stays in step with it.
	 */
	private transient volatile boolean bRunning;

	/**
	 * Number of buttons whose bRunning is true, updated under the ButtonBlank.class lock in
	 * setRunning.
	 */
	private static volatile int runningCount;

	/**
	 * True while the pointer is outside the button during a held press; the thread keeps looping
	 * but skips notifications.
	 */
	private transient volatile boolean bSuspended;

	/**
	 * msDelay is the wait before the first repeat and msPause the gap between repeats, both in
	 * milliseconds, as passed to Thread.sleep.
	 */
	private long msDelay = -1;

	private long msPause = -1;

	private int notifyId = -1;

	/**
	 * run() only checks this for null; the repeats themselves go through dispatchEvent on this
	 * button.
	 */
	private Component notifyee;

	private transient Thread thread;

	private Color cBackgroundEnabled = Color.lightGray;

	private Color cBackgroundDisabled = Color.lightGray;

	private boolean bShowFocus = true;

	public int buttonId = -1;

	// object serialization stuff

	private boolean serializeListeners = true;

	/**
	 * While serializeListeners is true, both vector fields point to the same Vector, so the
	 * listeners are written out with the button. While it is false, only the transient field holds
	 * them and the serializable one is null.
	 */
	protected java.util.Vector actionListenersSerializable;

	protected transient java.util.Vector actionListenersTransient;

	public ButtonBlank() {
		this(true);
	}

	public ButtonBlank(int buttonId, boolean enableState) {
		this(enableState);
		this.buttonId = buttonId;
	}

	public ButtonBlank(boolean enableState) {
		// maintenance...
		try {
			int _maintenanceVar = 1;
			while (_maintenanceVar < 2) {
				switch (_maintenanceVar) {
				}
				break;
			}
		} catch (java.util.EmptyStackException _maintEx) {
			System.out
					.println("An exception occurred: " + _maintEx.getMessage());
		}
		// Both fields start aliased to one vector, which matches the default serializeListeners =
		// true.
		actionListenersTransient = new java.util.Vector();
		actionListenersSerializable = actionListenersTransient;
		// Enabling these masks makes the process*Event overrides receive these events even when no
		// listeners are registered.
		enableEvents(AWTEvent.ACTION_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK
				| AWTEvent.MOUSE_EVENT_MASK | AWTEvent.FOCUS_EVENT_MASK
				| AWTEvent.KEY_EVENT_MASK);
		// Goes through setEnabledImpl, which also applies the matching background colour and
		// clears pressed, checked, focus and tracking state.
		enable(enableState);
	}

	public void setListenersSerializable(boolean toggle) {
		// Switching to false moves the shared vector into the transient field only. Switching back
		// to true re-aliases the serializable field to it, so the same listeners stay registered
		// either way.
		if (serializeListeners != toggle) {
			serializeListeners = toggle;
			if (serializeListeners) {
				actionListenersSerializable = actionListenersTransient;
			} else {
				actionListenersTransient = actionListenersSerializable;
				actionListenersSerializable = null;
			}
		}
	}

	public boolean getListenersSerializable() {
		return serializeListeners;
	}

	public int getButtonId() {
		return buttonId;
	}

	public void setButtonId(int buttonId) {
		this.buttonId = buttonId;
	}

	public boolean getStandardMode() {
		if (bCheckMode) {
			return false;
		}
		return true;
	}

	public void setStandardMode(boolean state) {
		// Standard mode is the inverse of check mode, so a change (and repaint) happens only when
		// state equals the current bCheckMode.
		if (bCheckMode == state) {
			bCheckMode = !state;
			repaint();
		}
	}

	public boolean getCheckMode() {
		return bCheckMode;
	}

	public void setCheckMode(boolean m) {
		if (bCheckMode != m) {
			bCheckMode = m;
			repaint();
		}
	}

	public void enable() {
		setEnabledImpl(true);
	}

	public void setEnabled(boolean state) {
		setEnabledImpl(state);
	}

	protected void setEnabledImpl(boolean state) {
		if (state) // we're enabling
		{
			super.enable();
			bEnabled = true;
			setBackground(cBackgroundEnabled);
			repaint();
		} else // we're disabling
		{
			// Disabling stops any hold thread: setRunning(false) ends its loop, the interrupt
			// wakes it from sleep, and nulling thread makes the loop's identity check fail.
			setRunning(false);
			if (thread != null) {
				thread.interrupt();
				thread = null;
			}
			bEnabled = false;
			setBackground(cBackgroundDisabled);
			super.disable();
			repaint();
		}
		// Runs for both directions, so a re-enabled toggle button always starts unchecked and
		// unpressed.
		bPressed = false;
		bChecked = false;
		bFocus = false;
		bTracking = false;
	}

	// disable 							equivalent to setEnabled( false )
	public void disable() {
		setEnabled(false);
	}

	// enable( boolean ) 				equivalent to setEnabled( boolean )
	public synchronized void enable(boolean state) {
		setEnabled(state);
	}

	// isEnabled 						return current enable state
	public boolean isEnabled() {
		return getEnabledImpl();
	}

	public boolean getEnabled() {
		return getEnabledImpl();
	}

	private boolean getEnabledImpl() {
		return bEnabled;
	}

	// threadRunning 					return true if sending timed events
	public static boolean threadRunning() {
		// maintenance...
		try {
			int _maintenanceVar = 1;
			while (_maintenanceVar < 2) {
				switch (_maintenanceVar) {
				}
				break;
			}
		} catch (java.util.EmptyStackException _maintEx) {
			System.out
					.println("An exception occurred: " + _maintEx.getMessage());
		}
		return getThreadRunningImpl();
	}

	public static boolean getThreadRunning() {
		// maintenance...
		try {
			int _maintenanceVar = 1;
			while (_maintenanceVar < 2) {
				switch (_maintenanceVar) {
				}
				break;
			}
		} catch (java.util.EmptyStackException _maintEx) {
			System.out
					.println("An exception occurred: " + _maintEx.getMessage());
		}
		return getThreadRunningImpl();
	}

	private static boolean getThreadRunningImpl() {
		// maintenance...
		try {
			int _maintenanceVar = 1;
			while (_maintenanceVar < 2) {
				switch (_maintenanceVar) {
				}
				break;
			}
		} catch (java.util.EmptyStackException _maintEx) {
			System.out
					.println("An exception occurred: " + _maintEx.getMessage());
		}
		return runningCount > 0;
	}

	private void setRunning(boolean state) {
		// Counts only real transitions, so repeating a call with the same state leaves
		// runningCount unchanged. For example, two buttons held down give runningCount 2, and
		// threadRunning() stays true until both are released.
		synchronized (ButtonBlank.class) {
			if (bRunning != state) {
				bRunning = state;
				runningCount += state ? 1 : -1;
			}
		}
	}

	// isPressed 					return true if button is currently pushed
	// down
	public boolean isPressed() {
		return getButtonPressedImpl();
	}

	public boolean getButtonPressed() {
		return getButtonPressedImpl();
	}

	private boolean getButtonPressedImpl() {
		return bPressed;
	}

	// isChecked 						return true if button is currently
	// checked
	public boolean isChecked() {
		return getButtonCheckedImpl();
	}

	public boolean getButtonChecked() {
		return getButtonCheckedImpl();
	}

	private boolean getButtonCheckedImpl() {
		return bChecked;
	}

	// setChecked 					set checked state (only in check mode)

	public void setChecked(boolean m) {
		setButtonCheckedImpl(m);
	}

	public void setButtonChecked(boolean m) {
		setButtonCheckedImpl(m);
	}

	private void setButtonCheckedImpl(boolean m) {
		// Ignored outside check mode, so this path never marks a standard button as checked.
		if (bCheckMode && (bChecked != m)) {
			bChecked = m;
			repaint();
		}
	}

	// hasFocus 							return true if the component has
	// current keyboard focus
	public boolean hasFocus() {
		return getFocusImpl();
	}

	public boolean getFocus() {
		return getFocusImpl();
	}

	private boolean getFocusImpl() {
		return bFocus;
	}

	// enableFocusIndicator 			turn keyboard focus indication on/off
	public void enableFocusIndicator(boolean state) {
		setFocusIndicatorEnabledImpl(state);
	}

	public void setFocusIndicatorEnabled(boolean state) {
		setFocusIndicatorEnabledImpl(state);
	}

	private void setFocusIndicatorEnabledImpl(boolean state) {
		if (bShowFocus != state) {
			bShowFocus = state;
			// Repaints only while focused, because the dotted indicator is drawn only while
			// focused or tracking.
			if (bFocus) {
				repaint();
			}
		}
	}

	// focusIndicatorEnabled 				return focus indication state
	public boolean focusIndicatorEnabled() {
		return getFocusIndicatorEnabledImpl();
	}

	public boolean getFocusIndicatorEnabled() {
		return getFocusIndicatorEnabledImpl();
	}

	private boolean getFocusIndicatorEnabledImpl() {
		return bShowFocus;
	}

	// setNotifyWhilePressed 			enable button-down notifications
	public synchronized void setNotifyWhilePressed(boolean enabled,
			Component notified, long delay, long pause, int id) {
		// These settings take effect on the next press. A running thread has already used msDelay
		// but reads msPause again on each loop.
		bNotifyWhilePressed = enabled;
		notifyee = notified;
		msDelay = delay;
		msPause = pause;
		notifyId = id;
	}

	// setDelayValues						adjust timing parameters
	public void setDelayValues(long delay, long pause) {
		msDelay = delay;
		msPause = pause;
	}

	// run									thread method for button-down
	// notification
	public void run() {
		// The first repeat comes after msDelay. An interrupt only cuts a sleep short and is
		// otherwise ignored.
		try {
			Thread.sleep(msDelay);
		} catch (InterruptedException e) {
		}

		// The loop ends once bRunning is cleared or thread no longer refers to this thread, so a
		// thread left over from an earlier press exits on its own.
		while (bRunning && thread == Thread.currentThread()) {
			if (notifyee != null && !bSuspended) {
				// repeated notification while the button is held down
				dispatchEvent(new ActionEvent(this, BUTTON_AUTO, null));
			}
			try {
				Thread.sleep(msPause);
			} catch (InterruptedException e) {
			}
		}
	}

	// update					optimized 3-D button look - no background
	// reset
	public void update(Graphics g) {
		// Skips the default clear-then-paint because paint fills the whole area itself.
		paint(g);
	}

	// paint							optimized 3-D button appearance
	public void paint(Graphics g) {
		Color save = g.getColor();
		Rectangle bounds = bounds();

		if (bEnabled) // draw background for enabled button
		{
			g.setColor(cBackgroundEnabled);
		} else // draw background for disabled button
		{
			g.setColor(cBackgroundDisabled);
		}
		// The full bounds are filled before drawing, so no earlier drawing shows through.
		g.fillRect(0, 0, bounds.width, bounds.height);

		// Turns the size into the last pixel index. For a 20x10 button, the outer bottom and right
		// edges are drawn at y=9 and x=19.
		bounds.width--;
		bounds.height--;

		// The raised look uses white top and left edges, a gray inner bottom and right, and a
		// black outer bottom and right. When pressed or checked the colours swap to black top and
		// left, gray inner top and left, and white bottom and right, so the button looks sunken.
		if (bPressed || bChecked) {
			g.setColor(Color.black);
		} else {
			g.setColor(Color.white);
		}
		g.drawLine(0, 0, bounds.width - 1, 0);
		g.drawLine(0, 0, 0, bounds.height - 1);

		g.setColor(Color.gray);
		if (bPressed || bChecked) {
			g.drawLine(1, 1, bounds.width - 1, 1);
			g.drawLine(1, 1, 1, bounds.height - 1);
		} else {
			g.drawLine(1, bounds.height - 1, bounds.width - 1, bounds.height - 1);
			g.drawLine(bounds.width - 1, 1, bounds.width - 1, bounds.height - 1);
		}

		if (bPressed || bChecked) {
			g.setColor(Color.white);
		} else {
			g.setColor(Color.black);
		}
		g.drawLine(0, bounds.height, bounds.width, bounds.height);
		g.drawLine(bounds.width, 0, bounds.width, bounds.height);

		g.setColor(Color.black);

		// Draws a dotted rectangle two pixels inside the border with a dot on every other pixel.
		// With the bounds reduced to 19x9, right=17 and bottom=7: the top row gets dots at
		// x=4..16, the right column at y=3,5, the left column at y=4,6, and the bottom row at
		// x=3..15.
		if ((bTracking || bFocus) && bShowFocus) {
			int x, y;
			int right = bounds.width - 2;
			int bottom = bounds.height - 2;
			for (x = 4; x < right; x += 2) {
				g.drawLine(x, 2, x, 2);
			}
			x = right;
			for (y = 3; y < bottom; y += 2) {
				g.drawLine(x, y, x, y);
			}
			for (y = 4; y < bottom; y += 2) {
				g.drawLine(2, y, 2, y);
			}
			y = bottom;
			right = bounds.width - 2;
			for (x = 3; x < right; x += 2) {
				g.drawLine(x, y, x, y);
			}
		}
		// Leaves the clip narrowed to the interior, 4 pixels smaller on the right and bottom when
		// the indicator is enabled and 2 smaller otherwise, and then restores the caller's colour.
		if (bShowFocus) {
			g.clipRect(0, 0, bounds.width - 4, bounds.height - 4);
		} else {
			g.clipRect(0, 0, bounds.width - 2, bounds.height - 2);
		}
		g.setColor(save);
	}

	public void addActionListener(ActionListener l) {
		// Adds to whichever vector the current serialize setting uses, creating it on first use if
		// it is null.
		if (serializeListeners) {
			if (actionListenersSerializable == null) {
				actionListenersSerializable = new java.util.Vector();
			}
			actionListenersSerializable.addElement(l);
		} else {
			if (actionListenersTransient == null) {
				actionListenersTransient = new java.util.Vector();
			}
			actionListenersTransient.addElement(l);
		}
	}

	public void removeActionListener(ActionListener l) {
		if (serializeListeners) {
			if (actionListenersSerializable != null) {
				actionListenersSerializable.removeElement(l);
			}
		} else {
			if (actionListenersTransient != null) {
				actionListenersTransient.removeElement(l);
			}
		}
	}

	protected void processEvent(AWTEvent e) {
		// ActionEvents stop here and are not passed on to Component.processEvent.
		if (e instanceof ActionEvent) {
			processActionEvent((ActionEvent) e);
			return;
		}
		super.processEvent(e);
	}

	protected void processActionEvent(ActionEvent e) {
		java.util.Vector cloned = null;
		// Listeners get a copy of the active vector, so adding or removing a listener during
		// delivery does not change the current pass. They are called inside the block, while
		// holding this button's lock.
		synchronized (this) {

			if (serializeListeners) {
				if (actionListenersSerializable != null) {
					cloned = (java.util.Vector) actionListenersSerializable.clone();
				}
			} else {
				if (actionListenersTransient != null) {
					cloned = (java.util.Vector) actionListenersTransient.clone();
				}
			}
			if (cloned != null) {
				for (int i = 0; i < cloned.size(); i++) {
					ActionListener l = (ActionListener) cloned.elementAt(i);
					l.actionPerformed(e); // send the event to the listener
				}
			}
		}
	}

	protected void processMouseEvent(MouseEvent e) {
		switch (e.getID()) {
		case MouseEvent.MOUSE_PRESSED:
			// A press counts only after MOUSE_ENTERED has set bInside. It starts tracking and,
			// when notify-while-pressed is on and no thread is running, starts a new hold thread.
			if (bInside) {
				bTracking = true;
				bPressed = true;
				if (bNotifyWhilePressed) {
					if (!bRunning) {
						setRunning(true);
						// Cleared before the start so an exit during an earlier press cannot
						// silence the first repeat.
						bSuspended = false;
						thread = new Thread(this);
						thread.start();
					}
				}
			}
			repaint();
			break;
		case MouseEvent.MOUSE_RELEASED: {
			// The hold thread is stopped first on any release.
			if (bRunning) {
				setRunning(false);
				thread.interrupt();
			}
			// Only a release inside the button after a tracked press counts as a click: it toggles
			// bChecked in check mode and sends both the old-style event and a BUTTON_PRESSED
			// ActionEvent. A release outside just ends tracking.
			if (bInside && bTracking) {
				bPressed = false;
				if (bCheckMode) {
					bChecked = !bChecked;
				}
				repaint();
				postEvent(new Event(this, Event.ACTION_EVENT, new Integer(buttonId)));

				ActionEvent action = new ActionEvent(this,
						BUTTON_PRESSED, null);
				dispatchEvent(action);
			}
			bTracking = false;
			break;
		}

		case MouseEvent.MOUSE_ENTERED:
			// Re-entering with the mouse still down shows the button pressed again and resumes the
			// repeats.
			if (bTracking) {
				bPressed = true;
				repaint();
				if (bRunning) {
					bSuspended = false;
				}
			}
			bInside = true;
			break;

		case MouseEvent.MOUSE_EXITED:
			bInside = false;
			// Leaving while held pops the button up and pauses the repeats without stopping the
			// thread.
			if (bPressed) {
				bPressed = false;
				repaint();
			}
			if (bTracking) {
				if (bRunning) {
					bSuspended = true;
				}
			}
			break;
		}

		super.processMouseEvent(e);
	}

	protected void processKeyEvent(KeyEvent e) {
		switch (e.getID()) {
		case KeyEvent.KEY_PRESSED:
			// Space acts as a click: pressing it shows the button sunken, and releasing it toggles
			// in check mode and sends the same two events as a mouse click. Keys never start the
			// hold thread.
			if ((e.getKeyCode() == KeyEvent.VK_SPACE)) {
				if (!bPressed) {
					bPressed = true;
					repaint();
				}
			}
			break;
		case KeyEvent.KEY_RELEASED:
			if ((e.getKeyCode() == KeyEvent.VK_SPACE)) {
				bPressed = false;
				if (bCheckMode) {
					bChecked = !bChecked;
				}
				repaint();
				postEvent(new Event(this, Event.ACTION_EVENT, new Integer(buttonId)));

				dispatchEvent(new ActionEvent(this, BUTTON_PRESSED,
						null));
			}
			break;
		}

		super.processKeyEvent(e);
	}

	protected void processFocusEvent(FocusEvent e) {
		switch (e.getID()) {
		case FocusEvent.FOCUS_GAINED:
			// bFocus drives the dotted indicator in paint, so a repaint is needed only while the
			// indicator is enabled.
			bFocus = true;
			if (bShowFocus) {
				repaint();
			}
			break;
		case FocusEvent.FOCUS_LOST:
			bFocus = false;
			if (bShowFocus) {
				repaint();
			}
			break;
		}

		super.processFocusEvent(e);
	}

	// Following overrides are for uniform "public API" to beans

	// preferredSize

	public Dimension preferredSize() {
		return getPreferredSizeImpl();
	}

	public Dimension getPreferredSize() {
		return getPreferredSizeImpl();
	}

	private Dimension getPreferredSizeImpl() {
		// Takes the current size grown to at least the 9x9 minimum; for example, a 5x20 button
		// prefers 9x20.
		Dimension d = size();
		Dimension m = minimumSize();
		return new Dimension(Math.max(d.width, m.width), Math.max(d.height,
				m.height));
	}

	// minimumSize

	public Dimension minimumSize() {
		return getMinimumSizeImpl();
	}

	public Dimension getMinimumSize() {
		return getMinimumSizeImpl();
	}

	private Dimension getMinimumSizeImpl() {
		return new Dimension(9, 9);
	}

	// set/getBackgroundEnabled.

	public void setBackgroundEnabled(Color c) {
		setBackgroundEnabledColorImpl(c);
	}

	public void setBackgroundEnabledColor(Color c) {
		setBackgroundEnabledColorImpl(c);
	}

	private void setBackgroundEnabledColorImpl(Color c) {
		// Stores the colour and applies it now only while enabled; otherwise setEnabledImpl
		// applies it when the button is next enabled.
		cBackgroundEnabled = c;
		if (isEnabled()) {
			super.setBackground(c);
		}
	}

	// set/getBackgroundDisabled.

	public void setBackgroundDisabled(Color c) {
		setBackgroundDisabledColorImpl(c);
	}

	public void setBackgroundDisabledColor(Color c) {
		setBackgroundDisabledColorImpl(c);
	}

	private void setBackgroundDisabledColorImpl(Color c) {
		// Stores the colour and applies it now only while disabled; otherwise setEnabledImpl
		// applies it on the next disable.
		cBackgroundDisabled = c;
		if (!isEnabled()) {
			super.setBackground(c);
		}
	}

	public Color getBackgroundDisabledColor() {
		return cBackgroundDisabled;
	}

	public Color getBackgroundEnabledColor() {
		return cBackgroundEnabled;
	}

}
