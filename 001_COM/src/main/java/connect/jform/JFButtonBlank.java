/*
 * Draws a grey bevelled push or check button on an AWT canvas and turns mouse clicks and space-key
 * presses into an ACTION_EVENT carrying buttonId as an Integer. The state flags decide both the
 * bevel drawn by paint and which events fire. If the notify-while-pressed option is on, a mouse
 * press inside the button starts a thread on run. After msDelay it posts notifyId events to
 * notifyee every msPause until mouse up or disable clears bRunning. Anything drawn after paint on
 * the same Graphics is clipped inside the border.
 */
package connect.jform;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

public class JFButtonBlank extends Canvas
								implements Runnable
{
	/**
	 * When true, each finished click or space release flips bChecked.
	 */
	private boolean bCheckMode = false;																					// if true, button toggles, false push button
	private boolean bChecked = false;																						// checked state of checkmode button
	private boolean bPressed = false;																						// indicates if button is currently being pressed
	private boolean bFocus = false;
	private boolean bEnabled = true;																						// indicates button is enabled --- ie accepts mouse
	/**
	 * Set by a mouse press inside the button; a release fires the action only while this is still
	 * set.
	 */
	private boolean bTracking = false;
	/**
	 * Kept up to date by MOUSE_ENTER and MOUSE_EXIT; a mouse press counts only while this is true.
	 */
	private boolean bInside = false;
	private boolean bNotifyWhilePressed = false;																// indicate if button should tell parent
	/**
	 * Loop flag for run; MOUSE_UP and disable clear it to end the repeat.
	 */
	private boolean bRunning = false;
	/**
	 * Wait before the first repeat notification; msPause is the gap between later ones.
	 */
	private long msDelay = -1;
	private long msPause = -1;
	private int notifyId = -1;
	private Component notifyee;
	private Thread thread;
	private boolean bShowFocus = true;																					// indicates if the focus border is displayed

	public int buttonId;

	public JFButtonBlank()
	{
		buttonId = -1;
		enable(true);
	}

	public JFButtonBlank(int buttonId, boolean bEnable)
	{
		this.buttonId = buttonId;
		enable(bEnable);
	}

	public int getButtonId()
	{
		return buttonId;
	}

	public void setButtonId(int buttonId)
	{
		this.buttonId = buttonId;
	}

	public boolean getStandardMode()
	{
		if (bCheckMode)
			return (false);
		else
			return (true);
	}

	/**
	 * Standard mode is the opposite of check mode, so equal values mean a change is asked for:
	 * with bCheckMode false, passing false sets it true.
	 */
	public void setStandardMode(boolean b)
	{
		if (bCheckMode == b)	// changing it?
		{
			bCheckMode = !b;
			repaint();
		}
	}

	public boolean getCheckMode()
	{
		return bCheckMode;
	}

	public void setCheckMode(boolean b)
	{
		if (bCheckMode != b)
		{
			bCheckMode = b;
			repaint();
		}
	}

	/**
	 * Clears every transient state, including the checked state, so enabling a button also
	 * unchecks it.
	 */
	public void enable()
	{
		super.enable();
		bEnabled = true;
		bPressed = false;
		bChecked = false;
		bFocus = false;
		bTracking = false;
		repaint();
	}

	/**
	 * The interrupt wakes the repeat thread from its sleep so it sees bRunning false and ends.
	 */
	public void disable()
	{
		if (thread != null)
		{
			bRunning = false;
			thread.interrupt();
			thread = null;
		}
		bRunning = false;
		bEnabled = false;
		bPressed = false;
		bChecked = false;
		bFocus = false;
		bTracking = false;
		super.disable();
		repaint();
	}

	public synchronized void enable(boolean bFlag)
	{
		if (bFlag)
			enable();
		else
			disable();
	}

	public boolean isEnabled()
	{
		return bEnabled;
	}

	public boolean isPressed()
	{
		return bPressed;
	}

	public boolean isChecked()
	{
		return bChecked;
	}

	/**
	 * Push buttons ignore this, and an unchanged value skips the repaint.
	 */
	public void setChecked(boolean bFlag)
	{
		// only checkmode button can do this
		if (bCheckMode && bChecked != bFlag)
		{
			bChecked = bFlag;
			repaint();
		}
	}

	public boolean hasFocus()
	{
		return (bFocus);
	}

	public void enableFocusIndicator(boolean b)
	{
		if (bShowFocus != b)
		{
			bShowFocus = b;
			if (bFocus) // we got it, so update immediately
				repaint();
		}
	}

	public boolean focusIndicatorEnabled()
	{
		return (bShowFocus);
	}

	/**
	 * Only stores the settings; the thread starts on the next mouse press inside the button.
	 */
	public synchronized void setNotifyWhilePressed(boolean b, Component c, long msDelay, long msPause, int postId)
	{
		// save all info in case we actually get to run
		bNotifyWhilePressed = b;
		notifyee = c;				// optional notification of messages
		this.msDelay = msDelay;
		this.msPause = msPause;
		notifyId = postId;
	}

	public void setDelayValues(long msDelay, long msPause)
	{
		this.msDelay = msDelay;
		this.msPause = msPause;
	}

	/**
	 * An interrupt only cuts a sleep short; the loop ends when bRunning is false on its next
	 * check.
	 */
	public void run()
	{
		try
		{
			Thread.sleep(msDelay);
		}
		catch (InterruptedException e)
		{
		}

		while (bRunning)
		{
			if (notifyee != null)
				notifyee.postEvent(new Event(this, notifyId, new Integer(buttonId)));

			try
			{
				Thread.sleep(msPause);
			}
			catch (InterruptedException e)
			{
			}
		}
	}

	/**
	 * Skips the default background clear, since paint fills the whole area itself.
	 */
	public void update(Graphics g)
	{
		paint(g);
	}

	/**
	 * Raised buttons get white top and left edges, a gray inner shadow and black bottom and right
	 * edges; pressed or checked swaps the colours. A 20x10 button shrinks r to 19x9, so the outer
	 * black lines run along x=19 and y=9. The final clip is 4 pixels smaller with the focus
	 * indicator on, or 2 without.
	 */
	public void paint(Graphics g)
	{

		Color oldColor = g.getColor();
		Rectangle r = bounds();

		g.setColor(Color.lightGray);
		g.fillRect(0, 0, r.width, r.height);
		r.width --;	// give back the last pixel along x-axis
		r.height --;	// give back the last pixel along y-axis


		// paint the top right edge
		if ((bPressed == true) || (bChecked == true)) // for the pushed state
			g.setColor(Color.black);
		else
			g.setColor(Color.white);

		g.drawLine(0, 0, r.width - 1, 0);
		g.drawLine(0, 0, 0, r.height - 1);

		g.setColor(Color.gray);
		if ((bPressed == true) || (bChecked == true)) // for the pushed state
		{
			g.drawLine(1, 1, r.width - 1, 1);
			g.drawLine(1, 1, 1, r.height - 1);
		}
		else
		{
			g.drawLine(1, r.height - 1, r.width - 1, r.height - 1);
			g.drawLine(r.width - 1, 1, r.width - 1, r.height - 1);
		}

		// paint the lower left edge
		if ((bPressed == true) || (bChecked == true)) // for the pushed state
			g.setColor(Color.white);
		else
			g.setColor(Color.black);

		g.drawLine(0, r.height, r.width, r.height);
		g.drawLine(r.width, 0, r.width, r.height);

		g.setColor(Color.black); // focus pen color

		// The dotted focus rectangle puts a pixel every second step, about 2 to 3 pixels in from
		// the edge.
		if ((bTracking == true || bFocus == true) && bShowFocus)
		{

			int x1 = 4, y1 = 3;
			int limit1 = r.width - 2, limit2 = r.height - 2;

			// paint top Focus
			while (x1 < limit1)
			{
				g.drawLine(x1, y1 - 1, x1, y1 - 1);
				x1 += 2;
			}

			x1 = limit1;
			y1 = 3;
			while (y1 < limit2)
			{
				g.drawLine(x1, y1, x1, y1);
				y1 += 2;
			}

			x1 = 3;
			y1 = r.height - 2;
			while (x1 < limit1)
			{
				g.drawLine(x1, y1, x1, y1);
				x1 += 2;
			}

			x1 = 2;
			y1 = 4;
			while (y1 < limit2)
			{
				g.drawLine(x1, y1, x1, y1);
				y1 += 2;
			}
		}

		// don't let application draw over the border
		if (bShowFocus)
			g.clipRect(0, 0, r.width - 4, r.height - 4);
		else
			g.clipRect(0, 0, r.width - 2, r.height - 2);

		g.setColor(oldColor);
	}

	/**
	 * Handles only events aimed at this enabled button, and never ACTION_EVENT, so its own posted
	 * actions pass to the superclass.
	 */
	public synchronized boolean handleEvent(Event e)
	{
		if (bEnabled && e.id != Event.ACTION_EVENT)	// if enabled and mine, handle it
		{
			if (e.target == this)
			{
				switch (e.id)
				{
					case Event.KEY_PRESS:
						if (e.key == KeyEvent.VK_SPACE)
						{
							// Key repeat sends more presses while space is held; this keeps only
							// the first one.
							if (! bPressed)
							{
								bPressed = true;
								repaint();
							}
							return (true);
						}
						break;

					case Event.KEY_RELEASE:
						if (e.key == KeyEvent.VK_SPACE)
						{
							bPressed = false;
							if (bCheckMode)
								bChecked = (! bChecked);
							repaint();
							postEvent(new Event(this, Event.ACTION_EVENT, (Object)(new Integer(buttonId))));
							return (true);
						}
						break;

					// Dragging back in while the mouse is still held shows the button pressed
					// again.
					case Event.MOUSE_ENTER:
						if (bTracking)
						{
							bPressed = true;
							repaint();
						}

						bInside = true;
						return (false);

					// Tracking stays set, so coming back in before release can still complete the
					// click.
					case Event.MOUSE_EXIT:
						bInside = false;
						if (bPressed)
						{
							bPressed = false;
							repaint();
						}

						return (false);

					case Event.MOUSE_DOWN:
						if (bInside)
						{
							bTracking = true;
							bPressed = true;
							// The check on bRunning stops a second repeat thread from starting.
							if (bNotifyWhilePressed && !bRunning)
							{
								bRunning = true;
								thread = new Thread(this);
								thread.start();
							}
						}
						repaint();
						return (true);

					// The repeat always stops on release, but the action fires only if the release
					// is inside after a press inside.
					case Event.MOUSE_UP:
						if (bRunning)
						{
							bRunning = false;
							thread.interrupt();
						}

						if (bInside && bTracking)
						{
							bPressed = false;
							if (bCheckMode)
								bChecked = (! bChecked);
							repaint();
							postEvent(new Event(this, Event.ACTION_EVENT, (Object)(new Integer(buttonId))));
						}
						bTracking = false;
						return (true);	// eat the event to prevent normal processing
					case Event.GOT_FOCUS:
						bFocus = true;
						if (bShowFocus)
							repaint();
						break;	// passed on by base-class

					case Event.LOST_FOCUS:
						bFocus = false;
						if (bShowFocus)
							repaint();
						break;	// passed on by base-class
				}
			}
		}
		return(super.handleEvent(e));
	}

	/**
	 * Uses the current size, grown to at least the minimum: a 5x20 button gives 9x20.
	 */
	public Dimension preferredSize()
	{
		Dimension screen = size();
		Dimension minimum = minimumSize();

		return new Dimension(Math.max(screen.width, minimum.width), Math.max(screen.height, minimum.height));
	}

	public Dimension minimumSize()
	{
		return new Dimension(9, 9);
	}
}
