/*
 * Plays an animation from one image in which frames of equal width sit side by side, showing one
 * frame at a time by shifting the strip left and clipping to width by height. A background thread
 * started by resume advances curFrame every delay milliseconds and repaints. stop, suspend, reset
 * and setAnimatorImage end that loop by clearing the thread field, which run checks on each pass.
 * A mouse press posts an event carrying evtId to the parent.
 */
package COM.elrorio.util.customizer;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

public class CustomizerAnimator extends Canvas implements Runnable {

  // Image of all the frames horizontally laid side by side
  Image aniFrames ;
  ImageObserver imgObserver ;
  boolean bOffscreen ;
  int numframes ;
  int width ;
  int height ;
  // Time to wait between frames
  long delay ;
  // The Id for the event that is posted to the parent frame
  int evtId ;

  int curFrame;
  /**
   * Volatile so the running loop sees the field cleared by another thread and exits.
   */
  volatile Thread thread;

  public CustomizerAnimator() {
    this( null, null, 0, 0, 0, 0L, -1, false ) ;
  }

  public CustomizerAnimator(Image aniImg, ImageObserver observer, int nframes, int w, int h, long d,
                            int id, boolean bStart ) {
    setAnimatorImage(aniImg, observer, nframes, w, h);
    delay = d;
    evtId = id;
    if ( bStart ) {
    	resume();
    }
  }


  public void setAnimatorImage( Image aniImg, ImageObserver observer, int nframes, int w, int h ) {
  	// Ends any running loop before the frame fields change under it.
  	stop();
    aniFrames = aniImg ;

    if ( observer == null ) {
    	imgObserver = this ;
    }
    else {
    	imgObserver = observer ;
    }

    if ( aniImg != null ) {
  	  // Any nonzero status from checkImage takes the same path as a fully loaded image,
  	  // revalidating and repainting at once; zero starts loading through prepareImage instead.
  	  int imgFlags = this.checkImage( aniImg, imgObserver ) ;
  	  if (imgFlags > 0) {
        imageUpdate( aniImg, ImageObserver.ALLBITS ,
          	                     0, 0, 0, 0 ) ;
      }
      else {
        this.prepareImage( aniFrames, imgObserver ) ;
      }
    }

    numframes = nframes ;
    width = w ;
    height = h ;
    resize(w,h);

    curFrame=0;
    thread=null;
  }

  public long getFrameDelay() {
  	return delay ;
  }

  public void setFrameDelay( long nDelay ) {
    delay = nDelay ;
  }

  public long getClickEventId() {
  	return evtId ;
  }

  public void setClickEventId( int nEvtId ) {
    evtId = nEvtId ;
  }

  public void run() {
    // Interrupting only cuts the sleep short; the loop ends because the field no longer names this
    // thread.
    while(thread == Thread.currentThread()) {
      nextFrame();
      try  {
        Thread.sleep(delay);
      }
      catch(InterruptedException e) {
      }
    }
  }

  public void suspend() {
    if(thread != null) {
      thread.interrupt();
      thread=null;
    }
  }


  public void stop() {
    if(thread != null) {
      thread.interrupt();
      thread=null;
    }
  }


  public void resume() {
    if(thread != null) {
      thread.resume();
    }
    else {
      thread=new Thread(this);
      thread.start();
    }
  }


  public void reset() {
    reset(0);
  }


  public void reset(int startFrame) {
    if(thread != null) {
      thread.interrupt();
      thread=null;
    }
    // With 4 frames, reset(5) or reset(-1) both start from frame 0.
    if(startFrame >= 0 && startFrame < numframes) {
      curFrame=startFrame;
    }
    else {
      curFrame=0;
    }
    repaint();
  }


  public void sleep(long tm) {
    if(thread != null) {
      try {
        Thread.sleep(tm);
      }
      catch(InterruptedException e) {
      }
    }
  }


  void nextFrame() {
    // With 4 frames, frame 3 advances to 4 and wraps to 0; with 0 frames it stays 0.
    curFrame++;
    if(curFrame >= numframes) {
      curFrame=0;
    }
    invalidate() ;
    this.repaint() ;
    this.repaint() ;
  }

  public void update(Graphics g) {
	if ( g != null ) {
      paint(g);
    }
  }

  public void paint(Graphics g) {
    // Shift the strip left so that the current frame lies in the clip area
    int offset=width * curFrame;

    g.clipRect(0, 0, width, height);
    if(aniFrames != null) {
      g.drawImage(aniFrames,-offset,0, imgObserver);
    }
  }

  public boolean handleEvent(Event evt) {
  	switch ( evt.id ) {
  		// Mouse presses are consumed here; every other event goes to the superclass.
  		case Event.MOUSE_DOWN : {
          postEvent(new Event(this, evtId, null ) ) ;
  		  return true ;
  		}
  		default:
          return super.handleEvent(evt) ;
  	}
  }

  public Dimension preferredSize() {
    // The result is never smaller than the frame size from minimumSize.
    Dimension listSize = size();
    Dimension minSize = minimumSize();
    return new Dimension(Math.max(listSize.width, minSize.width),
                         Math.max(listSize.height, minSize.height));
  }

  public synchronized Dimension minimumSize() {
    return new Dimension(width, height);
  }

  public boolean imageUpdate(Image img, int flags, int x, int y, int w, int h) {
    boolean ret = true;
    // Returning false once all bits arrive tells the image producer no further updates are wanted.
    if((flags & ALLBITS) == ALLBITS) {
      ret=false;
      invalidate();
      validate();
      repaint();
    }
    return ret;
  }
}
