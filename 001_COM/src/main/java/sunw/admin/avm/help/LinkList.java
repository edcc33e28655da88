/*
 * Shows a vertical list of text links drawn into a single offscreen image inside an ImageScroller.
 * Every add or remove goes through dataChanged, which rebuilds the image: it lays out the visible
 * items, clears the image to the viewport background and has each item paint itself. Mouse events
 * on the scroller's viewport are mapped to image coordinates, matched to an item and passed to it.
 * Hovering changes the cursor and the applet status line. The image and scroller exist only after
 * addNotify, so item drawing depends on the panel having been added first.
 */
package sunw.admin.avm.help;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import sunw.admin.avm.base.Context;
import sunw.admin.avm.base.ImageScroller;
import sunw.admin.avm.base.Scroller;
import sunw.admin.avm.base.Util;

public class LinkList extends Panel implements MouseListener, MouseMotionListener
{

    private static final String
    sccs_id =
    "@(#)LinkList.java 1.5 97/04/25 SMI";

    /**
     * Created in addNotify; dataChanged does nothing while this is null.
     */
    private ImageScroller	scroller;
    private Insets     		viewportInsets = new Insets(1, 1, 1, 1);
    private Image      		image;
    private Dimension  		imageSize = new Dimension(0, 0);
    private Color		viewportBackground;
    private Vector		items;
    /**
     * Vertical pixels between items, also counted in the row height used by getPreferredSize(int).
     */
    private int			itemSpacing = 6;
    /**
     * Rows to size the panel for; zero or less falls back to the Panel's own preferred size.
     */
    private int			visibleRows;
    private Color		activeColor = Context.getColorProperty("linkActive");

    private String		viewerTarget;
    
    public LinkList(int visibleRows)
    {
	super();
	items = new Vector();
	setForeground(Context.getColorProperty("linkInactive"));
	setLayout(new BorderLayout());
	this.visibleRows = visibleRows;
    }

    public void
    addNotify()
    {
	super.addNotify();

	// The image is built after super.addNotify so the peer exists for createImage and getGraphics.
	// It is built before the scroller because the scroller is constructed around it.
	updateImage();

	scroller = new ImageScroller(image);
	((Scroller) scroller).getViewport().addMouseListener(this);
	((Scroller) scroller).getViewport().addMouseMotionListener(this);

	// Applies a color set before the scroller existed; otherwise the panel background is used.
	if (viewportBackground != null) {
	    setViewportBackground(viewportBackground);
        } else {
	    setViewportBackground(getBackground());
	}
	
	getImageGraphics().setFont(getFont());

	add("Center", scroller);
    }

    public synchronized void
    addItem(LinkListItem item)
    {
	items.addElement(item);

	dataChanged();
    }

    public synchronized void
    removeItem(LinkListItem item)
    {
	items.removeElement(item);

	dataChanged();
    }

    public synchronized void
    removeItems()
    {
	items.removeAllElements();

	dataChanged();
    }

    public void
    setFont(Font font)
    {
	super.setFont(font);

	// Before addNotify there is no image to draw into; the new font is picked up there instead.
	if (image != null) {
	    getImageGraphics().setFont(getFont());
	    dataChanged();
	}
    }

    public FontMetrics
    getFontMetrics()
    {
	Graphics g = getGraphics();
	// Null while the panel has no graphics, such as before it is displayed. Item sizing and
	// painting need a non-null result.
	return (g != null) ? g.getFontMetrics() : null;
    }

    public void
    setViewerTarget(String target)
    {
	viewerTarget = target;
    }

    public String
    getViewerTarget()
    {
	return viewerTarget;
    }
    
    public synchronized void
    setActiveColor(Color c)
    {
	activeColor = c;
    }
    
    public Color
    getActiveColor()
    {
	return activeColor;
    }
    
    public Graphics
    getImageGraphics()
    {
	return image.getGraphics();
    }

    public void
    setViewportInsets(Insets insets)
    {
	viewportInsets = insets;
    }

    public void
    repaint()
    {
	((Component) scroller).repaint();
    }

    public void
    setViewportBackground(Color color)
    {
	viewportBackground = color;
	if (scroller != null)
	    ((Scroller) scroller).getViewport().setBackground(color);

	// erase fills with this color, so the image must be redrawn to show it.
	if (isShowing()) {
	    dataChanged();
	}
    }

    public Color
    getViewportBackground()
    {
	if (viewportBackground != null)
	    return viewportBackground;
	return getBackground();
    }

    public void
    dataChanged()
    {
	if (scroller == null)
	    return;
	// The scroller is invalidated and the panel validated so the scroller lays out again for a
	// possibly new image size.
	updateImage();
	((Container) scroller).invalidate();
	validate();
    }

    public void
    erase()
    {
	Graphics g = getImageGraphics();

	g.setColor(getViewportBackground());
	g.fillRect(0, 0, imageSize.width, imageSize.height);
    }

    public void
    scrollTo(LinkListItem item)
    {
	// Only visible items are scrolled to, since hidden ones are skipped by layoutItems.
	if (item.isVisible()) {
	    Point	p = item.getLocation();

	    scroller.scrollTo(p.x, p.y);
	}
    }

    public void
    mouseClicked(MouseEvent e)
    {
    }

    public void
    mousePressed(MouseEvent e)
    {
	LinkListItem	item = findItem(e);

	if (item != null) {
	    item.mousePressed(e);
        }
    }

    public void
    mouseReleased(MouseEvent e)
    {
	LinkListItem	item = findItem(e);

	if (item != null) {
	    item.mouseReleased(e);
        }
    }

    public void
    mouseEntered(MouseEvent e)
    {
	setFeedback(findItem(e));
    }

    public void
    mouseExited(MouseEvent e)
    {
	setFeedback(findItem(e));
    }

    public void
    mouseMoved(MouseEvent e)
    {
	setFeedback(findItem(e));
    }

    public void
    mouseDragged(MouseEvent e)
    {
	setFeedback(findItem(e));
    }
    
    private LinkListItem
    findItem(MouseEvent e)
    {
	Point	translated = translate(e.getX(), e.getY());
	
	return itemAt(translated.x, translated.y);
    }

    private void
    setFeedback(LinkListItem item)
    {
	Applet		app;

	// Over an item, the hand cursor is shown and the item's URL goes to the applet status line.
	// Elsewhere the default cursor comes back and the status is cleared. The applet is looked up
	// on each call and skipped when absent.
	if (item != null) {
	    Util.setCursor(Frame.HAND_CURSOR, this);
	    if ((app = Util.findApplet(this)) != null) {
		app.showStatus(item.getURL());
		return;
	    }
	} else {
	    Util.setCursor(Frame.DEFAULT_CURSOR, this);
	    if ((app = Util.findApplet(this)) != null) {
		app.showStatus("");
	    }
	}
    }

    private Point
    translate(int x, int y)
    {
	// Adds the scroll offsets to the viewport point and subtracts the panel insets. Example: a
	// point at (10, 20), with the vertical bar at 100 and zero insets, maps to (10, 120).
	return new Point(((Scroller) scroller).getHorizontalScrollbar().getValue() +
			 x - getInsets().left,
			 ((Scroller) scroller).getVerticalScrollbar().getValue() +
			 y - getInsets().top);
    }

    public Dimension
    layoutItems()
    {
	LinkListItem	item;
	Dimension	prefsize = getPreferredSize();
	int		nextY = viewportInsets.top,
			nextRight,
			nextBottom,
			right = 0, bottom = 0;
	
	// Visible items are stacked top to bottom at the left inset. Example: a top inset of 1,
	// spacing of 6 and two items 15 high put them at y=1 and y=22, giving bottom=37 and an image
	// height of at least 39.
	for (int i = 0; i < items.size(); i++) {
	    item = (LinkListItem) items.elementAt(i);
	    if (item.isVisible()) {
		item.setLocation(new Point(viewportInsets.left, nextY));
		nextY += item.getSize().height + itemSpacing;
		nextRight = item.getLocation().x + item.getSize().width;
		nextBottom = item.getLocation().y + item.getSize().height;
		right = (nextRight > right) ? nextRight : right;
		bottom = (nextBottom > bottom) ? nextBottom : bottom;
	    }
	}
	// With no visible items, right and bottom stay 0; setting them to 1 keeps the image from being
	// zero-sized.
	if (right == 0) {
	    right = 1;
	}
	if (bottom == 0) {
	    bottom = 1;
	}
        // The image is never smaller than the panel's preferred size.
        return new Dimension(Math.max(right + viewportInsets.right +
				      viewportInsets.left, prefsize.width),
		  	     Math.max(bottom + viewportInsets.top +
				      viewportInsets.bottom, prefsize.height));
    }

    public void
    paintItems()
    {
	LinkListItem item;

	for (int i = 0; i < items.size(); i++) {
	    item = (LinkListItem) items.elementAt(i);
	    item.paint();
	}
    }

    public LinkListItem
    itemAt(int x, int y)
    {
	LinkListItem item;

	// The first item in insertion order that contains the point is returned.
	for (int i = 0; i < items.size(); i++) {
	    item = (LinkListItem) items.elementAt(i);
	    if (item.isInside(new Point(x, y))) {
		return item;
	    }
	}
	return null;
    }

    private void
    updateImage()
    {
	// The wait cursor stays up while the image is rebuilt from scratch, which is needed because
	// its size can change with the layout.
	Util.setCursor(Frame.WAIT_CURSOR, this);
	imageSize = layoutItems();
	image = createImage(imageSize.width, imageSize.height);		
	erase();
	paintItems();

	// During addNotify the scroller does not exist yet and is later built with this image.
	if (scroller != null)
	    scroller.setImage(image);

	Util.setCursor(Frame.DEFAULT_CURSOR, this);
    }
    
    public String
    getClassVersion()
    {
	return sccs_id;
    }

    public Dimension
    getPreferredSize(int n)
    {
	// Starts from a 4-pixel margin. Example: 5 rows with a font 15 high and insets of 1 give 4 + 5
	// * 21 + 2 = 111. Without font metrics, each row counts as 7.
	Dimension	p = new Dimension(4, 4);
	FontMetrics	fm = getFontMetrics();
	int		rowh;
	
	if (fm != null) {
	    rowh = fm.getHeight() + itemSpacing;
	} else {
	    rowh = 1 + itemSpacing;
	}
	p.height += n * rowh;
	p.height += viewportInsets.top + viewportInsets.bottom;
	p.width = super.getPreferredSize().width + viewportInsets.right +
	    viewportInsets.left;
	return p;
    }

    public Dimension
    getPreferredSize()
    {
	if (visibleRows > 0) {
	    return getPreferredSize(visibleRows);
	}
	return super.getPreferredSize();
    }
    
}
