/*
 * Represents one underlined text link inside a LinkList. The list lays the item out through
 * setLocation and calls paint to draw it into the list's shared image. Size and baseline come from
 * the list's font metrics, so they are valid only once the list is displayed. Pressing highlights
 * the item. Releasing can store parameters in Context, then opens the URL through Util and
 * restores the normal color.
 */
package sunw.admin.avm.help;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.util.Hashtable;

import sunw.admin.avm.base.Context;
import sunw.admin.avm.base.Util;

public class LinkListItem {

    private static final String
    sccs_id =
    "@(#)LinkListItem.java 1.4 97/04/25 SMI";

    private static Insets _defaultInsets = new Insets(2, 2, 2, 2);
    private static int _defaultGap = 5;

    protected LinkList	linkList;
    private String		string;
    private String		url;
    private String		classname;
    /**
     * Stored in Context on release only when classname is also set.
     */
    private Hashtable		parameters;
    private Point        	location = new Point(0, 0);
    private Point        	stringLocation = new Point(0, 0);
    /**
     * Pixels added to the text width in getSize; defaults to 5.
     */
    private int          	gap = _defaultGap;
    private Color 		textColor = Color.black;
    private boolean		visible = true;
    private boolean           	active = false;

    private int			labelWidth,
				labelHeight;

    public LinkListItem(LinkList linkList, String string, String url)
    {
	this.linkList = linkList;
	this.string = string;
	this.url = url;
    }

    public synchronized void
    setParameters(String classname, Hashtable params)
    {
	this.classname = classname;
	this.parameters = params;
    }

    public Dimension
    getSize()
    {
	Dimension size = new Dimension(0, 0);
	FontMetrics fm = linkList.getFontMetrics();
	// Width is gap plus the text width, and height is the font height; both need the list's font
	// metrics.
	size.width += gap + fm.stringWidth(string);
	size.height = fm.getHeight();
	return size;
    }

    public boolean
    isInside(Point p)
    {
	Dimension size = getSize();

	// The bounds exclude every edge. Example: at (1, 1) with size 50 by 15, x from 2 to 50 and y
	// from 2 to 15 count as inside.
	if (p.x > location.x &&
	    p.x < location.x + size.width &&
	    p.y > location.y &&
	    p.y < location.y + size.height) {
	    return true;
	}
	return false;
    }

    public LinkList
    getLinkList()
    {
	return linkList;
    }

    public void
    setLocation(Point p)
    {
	this.location = p;
	// The baseline is recomputed on every move so paint draws at the new place.
	setStringLocation();
    }

    public Point
    getLocation()
    {
	return location;
    }

    public void
    setGap(int gap)
    {
	this.gap = gap;
    }

    public int
    getGap()
    {
	return gap;
    }

    public String
    getString()
    {
	return string;
    }

    public void
    setString(String string)
    {
	this.string = string;
    }

    public String
    getURL()
    {
	return url;
    }

    public synchronized void
    setURL(String url)
    {
	this.url = url;
    }

    public Insets
    insets()
    {
	// The same static Insets object is returned for every item.
	return _defaultInsets;
    }

    public int
    lineY()
    {
	return location.y;
    }

    public void
    paint()
    {
	Graphics   g = linkList.getImageGraphics();
	FontMetrics fm = linkList.getFontMetrics();

	// clear old string
	g.setColor(linkList.getViewportBackground());
	g.fillRect(stringLocation.x, stringLocation.y - fm.getAscent(),
		   stringLocation.x + fm.stringWidth(string), fm.getHeight());

	// paint new
	g.setColor(active ? linkList.getActiveColor() : linkList.getForeground());
	g.drawString(string, stringLocation.x, stringLocation.y);
	labelWidth = fm.stringWidth(string);
	g.drawLine(stringLocation.x, stringLocation.y+2,
		   stringLocation.x + labelWidth, stringLocation.y+2);
    }

    public void
    mousePressed(MouseEvent e)
    {
	active = true;
	paint();
	linkList.repaint();
    }

    public void
    mouseReleased(MouseEvent e)
    {
	// Parameters are stored before the page is shown.
	if (classname != null && parameters != null) {
	    Context.setParameters(classname, parameters);
	}
	try {
	    if (linkList.getViewerTarget() == null) {
		Util.showPage(url, linkList);
	    } else {
		Util.showPage(url, linkList.getViewerTarget(), linkList);
	    }
	} catch (MalformedURLException e1) {
	    Applet app = Util.findApplet(linkList);
	    if (app != null) {
		app.showStatus("Invalid URL " + string);
	    }
	}
	// Reset after the page attempt so the item goes back to its normal color.
	active = false;
	paint();
	linkList.repaint();
    }

    public void
    show()
    {
	visible = true;
	// Layout is redone only while the list is showing; otherwise the change waits for the next
	// rebuild.
	if (linkList.isShowing()) {
	    linkList.dataChanged();
	}
    }

    public void
    hide()
    {
	visible = false;
	if (linkList.isShowing()) {
	    linkList.dataChanged();
	}
    }

    public boolean
    isVisible()
    {
	return visible;
    }

    public String
    toString()
    {
	return getClass().getName() + " string=" + string;
    }

    private void
    setStringLocation()
    {
	FontMetrics fm = linkList.getFontMetrics();
	stringLocation.x = location.x;
	// The baseline is the item's top plus the font ascent, because drawString places text by its
	// baseline.
	stringLocation.y = location.y + fm.getAscent();
    }

    public String getClassVersion() {
	return sccs_id;
    }
}
