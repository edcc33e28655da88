/*
 * Plays a frame animation from one image that holds all frames side by side, each one frame wide,
 * showing one frame at a time on a canvas sized to a single frame. initialize sets up the image
 * and the geometry, and resume then starts a thread that advances the frame and sleeps the delay
 * in a loop. suspend and reset stop that loop by clearing the thread field. A mouse press posts an
 * event with the configured id.
 */
package connect.jform;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

public class BusyIndicator extends Canvas implements Runnable
{
  Image      aniFrames;
  int        numframes;
  int        width;
  int        height;
  int        curFrame;
  long       delay;
  volatile Thread thread;
  int        evtId = 55555;
  int        startFrame;

  public BusyIndicator()
  {
    curFrame = -1;
  }

  public void initialize(Image aFrames,int numframes,int fWidth,int fHeight,long msDelay,int evtId)

  {
    // Stops any running animation thread first, so it does not keep advancing frames while the
    // fields below change.
    suspend();

    delay = msDelay;
    this.evtId = evtId;

    this.aniFrames = aFrames;

    if (aFrames != null)
    {
      // If checkImage reports any loading progress, imageUpdate is called directly with the
      // ALLBITS flag (32) to relayout and repaint; otherwise prepareImage starts loading with this
      // canvas as the observer.
      if (checkImage(aFrames,this) > 0)
        imageUpdate(aFrames, 32, 0, 0, 0, 0);
      else
      {
        prepareImage(aFrames,this);
      }
    }

    this.numframes = numframes;
    this.width = fWidth;
    this.height = fHeight;
    resize(width,height);

    thread = null;
    curFrame = 0;
  }

  public long getFrameDelay()
  {
    return delay;
  }

  public void setFrameDelay(long msDelay)
  {
    delay = msDelay;
  }

  /**
   * When false, wrapping after the last frame returns to frame 1, so frame 0 is shown only before
   * the first wrap; with 4 frames the order is 0,1,2,3,1,2,3.
   */
  public void animateZeroFrame(boolean bAnimate)
  {
  if (bAnimate)
    startFrame = 0;
  else
    startFrame = 1;
  }

  public long getClickEventId()
  {
    return evtId;
  }

  public void setClickEventId(int evtId)
  {
    this.evtId = evtId;
  }

  public boolean isRunning()
  {
    if (thread == null)
      return false;
    else
      return true;
  }

  public void run()
  {
    // Loops only while this thread is still the one stored in the field; suspend and reset
    // interrupt the sleep and set the field to null, so the loop exits on its next check.
    for (;thread == Thread.currentThread();)
    {
      nextFrame();
      try { Thread.sleep(delay); } catch (InterruptedException e){}
    }
  }

  public void suspend()
  {
    if (thread != null)
    {
      thread.interrupt();
      thread = null;
    }
  }

  public void resume()
  {
    try
    {
      if (thread != null)
        thread.resume();
      else
      {
        thread = new Thread(this);
        thread.start();
      }
    }
    catch(Exception e)
    {
      thread = null;
    }
  }

  public void reset()
  {
    reset(0);
  }

  public void reset(int frameno)
  {
    if (thread != null)
    {
      thread.interrupt();
      thread = null;
    }
    // Out-of-range frame numbers, including negative ones, fall back to frame 0.
    if (frameno >= 0 && frameno < numframes)
      curFrame = frameno;
    else
      curFrame = 0;
    repaint();
  }

  public void sleep(long msPause)
  {
    if (thread != null)
    {
      // Pauses the calling thread, not the animation thread, and only while an animation thread
      // exists.
      try { Thread.sleep(msPause); } catch (InterruptedException e){}
    }
  }

  void nextFrame()
  {
    if (++curFrame >= numframes)
      curFrame = startFrame;
    invalidate();
    repaint();
    repaint();
  }

  public void update(Graphics g)
  {
    if (g != null)
      paint(g);
  }

  public void paint(Graphics g)
  {
    // The strip is shifted left by whole frames and clipped to one frame: frame 2 at width 16 is
    // drawn at x = -32, so image columns 32 to 47 show.
    int xpos = curFrame*width;

    g.clipRect(0,0,width,height);

    if (aniFrames != null)
      g.drawImage(aniFrames,-xpos,0,this);
  }

  public boolean handleEvent(Event evt)
  {
    switch(evt.id)
    {
      case Event.MOUSE_DOWN:
      {
        postEvent(new Event(this,evtId,null));
        return true;
      }
    }
    return super.handleEvent(evt);
  }

  public Dimension preferredSize()
  {
    Dimension d = size();
    Dimension d_min = minimumSize();

    return new Dimension(Math.max(d.width, d_min.width), Math.max(d.height, d_min.height));
  }

  public synchronized Dimension minimumSize()
  {
    return new Dimension(width,height);
  }

  public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height)
  {
    // Once the whole image has loaded (ALLBITS, 0x20), relays out and repaints, then returns false
    // so no further updates are requested.
    if ((infoflags & 0x20) == 32)
    {
      invalidate();
      validate();
      repaint();
      return false;
    }
    return true;
  }
}
