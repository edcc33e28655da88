package com.sun.sunscreen.efs.internal.gui.jmapi;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

/**
 * This is an awt.Canvas wrapper for an Image.
 * @version 	1.11, 10/02/96
 */
public class ImageCanvas extends Canvas {
    /**
     * Returned by getClassVersion; the "@(#)" prefix marks it as an SCCS what-string.
     */
    private static final String sccs_id =
	"@(#)ImageCanvas.java 1.11 96/10/02 SMI";
    private Image image;

    /**
     * Creates an <CODE>ImageCanvas</CODE> with the the given argument image.
     * @param image the image to display
     */
    public ImageCanvas(Image image) {
	setImage(image);
    }

    /**
     * Returns the image being displayed.
     * @returns the image currently on the <CODE>ImageCanvas</CODE>.
     */
    public Image getImage() {
	return image;
    }

    // Postcondition: this canvas displays image without alignment
    /**
     * Assigns the image to display.
     */
    public synchronized void setImage(Image image) {
	this.image = image;
	// getWidth and getHeight return -1 until the image dimensions are known, so the wait comes
	// before the resize.
	if (image != null) {
	    Util.waitForImage(this, image);
	    resize(image.getWidth(this), image.getHeight(this));
	} else {
	    // A null image collapses the canvas to 0x0, and paint then draws nothing.
	    resize(0,0);
	}
	// getGraphics is null while the canvas is not displayable. update skips the clear, so the old
	// pixels are blanked here first.
	Graphics g = getGraphics();
	if (g != null) {
	    g.setColor(getBackground());
	    g.fillRect(0,0,size().width,size().height);
	}
	repaint();
    }

    /**
     * Paints the image on the <CODE>ImageCanvas</CODE> when the canvas is
     * painted.
     * @param g the graphics object used to paint the canvas
     */
    public void paint(Graphics g) {
	if (image != null) {
	    g.drawImage(image,0,0,this);
	}
    }

    /**
     * Paints <CODE>ImageCanvas</CODE> when requested.
     * @param g the graphics object used to paint the canvas
     */
    public void update(Graphics g) { paint(g); }

    public String getClassVersion() { return sccs_id; }

    protected String paramString() {
	return super.paramString() + ",image=" + image;
    }
}
