/*
 * Draws a plain three-dimensional push button on a canvas and turns mouse clicks and space-bar
 * presses into ACTION_EVENTs that carry the button id as an Integer. handleEvent sets the pressed,
 * checked, focus, tracking and inside flags, and paint reads them to draw the bevel raised or
 * sunken. In check mode each completed click flips the checked state. With notify-while-pressed
 * on, a mouse press starts a thread that, after a lead delay, repeatedly posts a chosen event id
 * to another component until the mouse is released or the button is disabled.
 */
package connect.jform;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Rectangle;

public class ButtonBlank extends Canvas implements Runnable
{
  private boolean    bCheckMode = false;           // current check mode state
  private boolean    bChecked = false;             // current check state
  private boolean    bPressed = false;             // current pressed state
  private boolean    bFocus = false;               // current focus state
  private boolean    bEnabled = true;              // current enabled state
  private boolean    bTracking = false;            // current tracking state
  /**
   * Set by MOUSE_ENTER and cleared by MOUSE_EXIT; a mouse press counts only while it is set.
   */
  private boolean    bInside = false;

  private boolean    bNotifyWhilePressed = false;  // "notify while pressed"
  /**
   * Written by the event handler and read by the notification thread's loop; clearing it ends the
   * repeat loop.
   */
  private boolean    bRunning = false;             // notification thread running
  private long       msDelay = -1;                 // settings...
  private long       msPause = -1;
  private int        notifyId = -1;
  private Component  notifyee;
  private Thread     thread;

  private boolean    bShowFocus = true;

  public int         buttonId;                    // the button's ID (use this to make
                                                  // your code more readable)

  /**
  * Creates a Blank button with default configuration
  */
  public ButtonBlank()
  {
    buttonId = -1;
    enable(true);
  }

  /* Creates an initialized Blank button */
  public ButtonBlank(int id, boolean bEnable)
  {
    buttonId = id;
    enable(bEnable);
  }

  public int getButtonId()
  {
    return buttonId;
  }

  public void setButtonId(int id)
  {
    buttonId = id;
  }

  public boolean getStandardMode()
  {
    if (bCheckMode)
      return false;
    return true;
  }

  public void setStandardMode(boolean bStandard)
  {
    // A true argument means check mode off, so the mode changes only when it currently equals the
    // argument.
    if (bCheckMode == bStandard)
    {
      bCheckMode = !bStandard;
      repaint();
    }
  }

  public boolean getCheckMode()
  {
    return bCheckMode;
  }

  public void setCheckMode(boolean bCheck)
  {
    if (bCheckMode != bCheck)
    {
      bCheckMode = bCheck;
      repaint();
    }
  }

  public void enable()
  {
    // Enabling clears every transient state, including the checked state, so a checked button
    // comes back unchecked.
    super.enable();

    bEnabled = true;
    bPressed = false;
    bChecked = false;
    bFocus = false;
    bTracking = false;

    repaint();
  }

  public void disable()
  {
    // Stops the repeat-notification thread before disabling, so a disabled button does not go on
    // posting events.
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

  public synchronized void enable(boolean bEnabled)
  {
    if (bEnabled)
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

  public void setChecked(boolean bIsChecked)
  {
    // Ignored outside check mode, so this call never shows a standard button as checked.
    if (bCheckMode)
    {
      if (bChecked != bIsChecked)
      {
        bChecked = bIsChecked;
        repaint();
      }
    }
  }

  public boolean hasFocus()
  {
    return bFocus;
  }

  public void enableFocusIndicator(boolean val)
  {
    if (bShowFocus != val)
    {
      bShowFocus = val;

      // The indicator is drawn while the button has focus, so a repaint is needed only then.
      if (bFocus)
        repaint();
    }
  }

  public boolean focusIndicatorEnabled()
  {
    return bShowFocus;
  }

  public synchronized void setNotifyWhilePressed(boolean bNotify, Component notifyee, long msLead, long msPause, int notifyId)
  {
    bNotifyWhilePressed = bNotify;
    this.notifyee = notifyee;
    msDelay = msLead;
    this.msPause = msPause;
    this.notifyId = notifyId;
  }

  public void setDelayValues(long msLead, long msPause)
  {
    msDelay = msLead;
    this.msPause = msPause;
  }

  /**
   * Waits the lead delay once, then posts the notify event with the button id every msPause
   * milliseconds until bRunning is cleared; an interrupt only cuts the current sleep short.
   */
  public void run()
  {
    // wait for timer elapsed
    try { Thread.sleep(msDelay); } catch (InterruptedException e){}

    while (bRunning)
    {
      // notify the specified Component
      if (notifyee != null)
        notifyee.postEvent(new Event(this, notifyId, new Integer(buttonId)));

      // sleep the specified delay
      try { Thread.sleep(msPause); } catch (InterruptedException e){}
    }
  }

  public void update(Graphics g)
  {
    paint(g);
  }

  public void paint(Graphics g)
  {
    // temp data
    int i;
    Color orgColor = g.getColor();
    Rectangle rcBnds = bounds();

    g.setColor(Color.lightGray);
    g.fillRect(0, 0, rcBnds.width, rcBnds.height);

    // Width and height become the coordinates of the last pixel column and row; a 20 by 10 button
    // draws its outer bottom edge at y 9 and its right edge at x 19.
    rcBnds.width--;
    rcBnds.height--;

    // Pressed or checked buttons swap the light and dark edges so the bevel looks sunken, and the
    // gray inner line moves from the bottom-right to the top-left.
    if (bPressed || bChecked)
      g.setColor(Color.black);
    else
      g.setColor(Color.white);
    g.drawLine(0, 0, rcBnds.width - 1, 0);
    g.drawLine(0, 0, 0, rcBnds.height - 1);

    g.setColor(Color.gray);
    if (bPressed || bChecked)
    {
      g.drawLine(1, 1, rcBnds.width - 1, 1);
      g.drawLine(1, 1, 1, rcBnds.height - 1);
    } else
    {
      g.drawLine(1, rcBnds.height - 1, rcBnds.width - 1, rcBnds.height - 1);
      g.drawLine(rcBnds.width - 1, 1, rcBnds.width - 1, rcBnds.height - 1);
    }

    if (bPressed || bChecked)
      g.setColor(Color.white);
    else
      g.setColor(Color.black);
    g.drawLine(0, rcBnds.height, rcBnds.width, rcBnds.height);
    g.drawLine(rcBnds.width, 0, rcBnds.width, rcBnds.height);

    g.setColor(Color.black);
    // Dotted focus rectangle, one pixel in every two, drawn two pixels inside the border.
    if ((bTracking || bFocus) && bShowFocus)
    {
      // top
      for (i = 4; i < rcBnds.width - 2; i += 2)
        g.drawLine(i, 2, i, 2);

      // right
      for (i = 3; i < rcBnds.height - 2; i += 2)
        g.drawLine(rcBnds.width - 2, i, rcBnds.width - 2, i);

      // left
      for (i = 4; i < rcBnds.height - 2; i += 2)
        g.drawLine(2, i, 2, i);

      // bottom
      for (i = 3; i < rcBnds.width - 2; i += 2)
        g.drawLine(i, rcBnds.height - 2, i, rcBnds.height - 2);
    }

    // Narrows the clip of g before returning, so later drawing with this Graphics stays off the
    // right and bottom border, and also off the focus dots when they are shown.
    if (bShowFocus)
      g.clipRect(0, 0, rcBnds.width - 4, rcBnds.height - 4);
    else
      g.clipRect(0, 0, rcBnds.width - 2, rcBnds.height - 2);
    g.setColor(orgColor);
  }

  public synchronized boolean handleEvent(Event evt)
  {
    // Events go straight to the superclass when the button is disabled, when they are action
    // events (including the one this button posts itself) or when they target another component.
    if (!bEnabled || (evt.id == Event.ACTION_EVENT) || (evt.target != this))
      return super.handleEvent(evt);

    switch (evt.id)
    {
      case Event.KEY_PRESS:
      {
        // Only the space key (32) presses the button; other keys fall through to the release case,
        // fail its test too and reach the superclass handler.
        if (evt.key == 32)
        {
          if (!bPressed)
          {
            bPressed = true;
            repaint();
          }
          return true;
        }
      }

      case Event.KEY_RELEASE:
      {
        if (evt.key == 32)
        {
          // Releasing space completes a click even if no press was seen, toggling the check state
          // in check mode and posting the action event.
          bPressed = false;

          if (bCheckMode)
            bChecked = !bChecked;

          repaint();

          postEvent(new Event(this, Event.ACTION_EVENT, new Integer(buttonId)));
          return true;
        }
        break;
      }

      case Event.MOUSE_DOWN:
      {
        // A press counts only after MOUSE_ENTER has set bInside; checking bRunning keeps a second
        // repeat thread from starting.
        if (bInside)
        {
          bTracking = true;
          bPressed = true;

          if (bNotifyWhilePressed && !bRunning)
          {
            bRunning = true;
            thread = new Thread(this);
            thread.start();
          }
        }
        repaint();
        return true;
      }

      case Event.MOUSE_UP:
      {
        // Clearing the flag and interrupting the sleep lets the repeat thread exit promptly.
        if (bRunning)
        {
          bRunning = false;
          thread.interrupt();
        }
        // The click fires only if the press started on the button and the release happens inside
        // it; releasing outside just ends tracking.
        if (bInside && bTracking)
        {
          bPressed = false;

          if (bCheckMode)
            bChecked = !bChecked;

          repaint();
          postEvent(new Event(this, Event.ACTION_EVENT, new Integer(buttonId)));
        }
        bTracking = false;

        return true;
      }

      case Event.MOUSE_ENTER:
      {
        // Dragging back in while still tracking shows the button pressed again; MOUSE_EXIT clears
        // bPressed but leaves bTracking set.
        if (bTracking)
        {
          bPressed = true;
          repaint();
        }
        bInside = true;
        return false;
      }

      case Event.MOUSE_EXIT:
      {
        bInside = false;
        if (bPressed)
        {
          bPressed = false;
          repaint();
        }
        return false;
      }

      case Event.GOT_FOCUS:
      {
        bFocus = true;
        if (bShowFocus)
          repaint();
        break;
      }

      case Event.LOST_FOCUS:
      {
        bFocus = false;
        if (bShowFocus)
          repaint();
        break;
      }
    }
    return super.handleEvent(evt);
  }

  public Dimension preferredSize()
  {
    Dimension size = size();
    Dimension min = minimumSize();

    return new Dimension(Math.max(size.width, min.width), Math.max(size.height, min.height));
  }

  public Dimension minimumSize()
  {
    // Fixed minimum of 9 by 9 pixels; preferredSize returns the larger of this and the current
    // size in each dimension.
    return new Dimension(9, 9);
  }
}
