package sunw.admin.avm.base;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Draws the rows of a Browser and maps points of its viewport to
 * nodes.  A row is shown for each node that is not hidden and whose
 * folders are all expanded; it is indented by the number of shown
 * folders above it.
 */

public class BrowserPainter
{
    private static final int indent = 16, box = 8, margin = 4;

    private Browser browser;
    private Vector rows = new Vector();

    BrowserPainter(Browser browser) {
	this.browser = browser;
    }

    void layout() {
	rows.removeAllElements();
	if (browser.getTopNode() != null)
	    addRows(browser.getTopNode());
    }

    private void addRows(BrowserNode node) {
	if (!node.hidden)
	    rows.addElement(node);
	if (node instanceof BrowserFolder && ((BrowserFolder)node).expanded)
	    for (Enumeration e = ((BrowserFolder)node).elements();
		 e.hasMoreElements(); )
		addRows((BrowserNode)e.nextElement());
    }

    public int getRowHeight() {
	return browser.getFontMetrics(browser.getFont()).getHeight() + 2;
    }

    /**
     * Returns the row of node, or -1 if it has no row.
     */
    public int rowOf(BrowserNode node) {
	return rows.indexOf(node);
    }

    /**
     * Returns the node whose row is at y in the viewport, or null.
     */
    public BrowserNode nodeAt(int x, int y) {
	y += browser.getVerticalScrollbar().getValue();
	int row = y / getRowHeight();
	if (y < 0 || row >= rows.size())
	    return null;
	return (BrowserNode)rows.elementAt(row);
    }

    // true if x in the viewport is on the expand box of node's row
    boolean onBox(BrowserNode node, int x) {
	int left = margin + depth(node) * indent;
	x += browser.getHorizontalScrollbar().getValue();
	return x >= left && x < left + indent;
    }

    private int depth(BrowserNode node) {
	int depth = 0;
	for (BrowserFolder f = node.parent; f != null; f = f.parent)
	    if (!f.hidden)
		depth++;
	return depth;
    }

    public Dimension getSize() {
	FontMetrics fm = browser.getFontMetrics(browser.getFont());
	int width = 0;
	for (int i = 0; i < rows.size(); i++) {
	    BrowserNode node = (BrowserNode)rows.elementAt(i);
	    width = Math.max(width, (depth(node) + 1) * indent +
			     fm.stringWidth(node.getString()));
	}
	return new Dimension(width + 2 * margin,
			     rows.size() * getRowHeight());
    }

    /**
     * Draws the rows into g, whose origin is the top left of the
     * scroll area.
     */
    public void paint(Graphics g) {
	g.setFont(browser.getFont());
	FontMetrics fm = g.getFontMetrics();
	int h = getRowHeight();
	for (int i = 0; i < rows.size(); i++) {
	    BrowserNode node = (BrowserNode)rows.elementAt(i);
	    int x = margin + depth(node) * indent, y = i * h;
	    if (node instanceof BrowserFolder) {
		int by = y + (h - box) / 2;
		g.setColor(Color.gray);
		g.drawRect(x, by, box, box);
		g.setColor(Color.black);
		g.drawLine(x + 2, by + box / 2, x + box - 2, by + box / 2);
		if (!((BrowserFolder)node).expanded)
		    g.drawLine(x + box / 2, by + 2, x + box / 2, by + box - 2);
	    }
	    x += indent;
	    if (node.selected) {
		g.setColor(Color.blue.darker());
		g.fillRect(x - 2, y, fm.stringWidth(node.getString()) + 4, h);
		g.setColor(Color.white);
	    } else
		g.setColor(Color.black);
	    g.drawString(node.getString(), x, y + 1 + fm.getAscent());
	}
    }
}
