/*
 * Shows an image in a Scroller's viewport: the scroll area is the image's size (0 by 0 with no
 * image), and paintScrollArea draws the image at the area's origin.
 */
package sunw.admin.avm.base;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * A Scroller that shows an image.
 */

public class ImageScroller extends Scroller
{
    private Image image;

    public ImageScroller(Image image) {
	this.image = image;
	// Listening to both scrollbars makes every scroll repaint the viewport.
	vbar.addAdjustmentListener(this);
	hbar.addAdjustmentListener(this);
    }

    public void setImage(Image image) {
	this.image = image;
	// Invalidating makes the layout size the scrollbars again for the new image.
	invalidate();
	repaint();
    }

    public Dimension getScrollAreaSize() {
	if (image == null)
	    return new Dimension(0, 0);
	return new Dimension(image.getWidth(this), image.getHeight(this));
    }

    protected void paintScrollArea(Graphics g) {
	if (image != null)
	    g.drawImage(image, 0, 0, this);
    }
}
