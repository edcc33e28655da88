package sunw.admin.avm.base;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * A tree view: the nodes under the top node, one row each, folders
 * with a box to expand or collapse them.  A click selects the node
 * under the mouse; a click on a folder's box or a double-click on the
 * folder expands or collapses it.  The BrowserPainter draws the rows
 * and finds the node at a point of the viewport.
 */

public class Browser extends Scroller implements MouseListener
{
    private BrowserNode topNode;
    private BrowserNode selectedNode;
    private BrowserPainter painter;

    public Browser() {
	setFont(Context.getFontProperty("plainFont"));
	painter = new BrowserPainter(this);
	viewport.setBackground(Color.white);
	viewport.addMouseListener(this);
	vbar.addAdjustmentListener(this);
	hbar.addAdjustmentListener(this);
    }

    public void setTopNode(BrowserNode node) {
	topNode = node;
	treeChanged();
    }

    public BrowserNode getTopNode() {
	return topNode;
    }

    public BrowserNode getSelectedNode() {
	return selectedNode;
    }

    public BrowserPainter getPainter() {
	return painter;
    }

    void select(BrowserNode node) {
	if (selectedNode != null)
	    selectedNode.selected = false;
	selectedNode = node;
	node.selected = true;
	repaint();
    }

    // the nodes or their order changed: new rows, new scroll area
    void treeChanged() {
	painter.layout();
	invalidate();
	validate();
	repaint();
    }

    /**
     * Scrolls so that the row of node is in view.
     */
    public void scrollTo(BrowserNode node) {
	int y = painter.rowOf(node) * painter.getRowHeight();
	int h = viewport.getSize().height;
	if (y < 0)
	    return;
	if (y < vbar.getValue() ||
	    y + painter.getRowHeight() > vbar.getValue() + h)
	    scrollTo(hbar.getValue(), y - h / 2);
    }

    public Dimension getScrollAreaSize() {
	return painter.getSize();
    }

    protected void paintScrollArea(Graphics g) {
	painter.paint(g);
    }

    public void mousePressed(MouseEvent e) {
	BrowserNode node = painter.nodeAt(e.getX(), e.getY());
	if (node == null)
	    return;
	node.select();
	if (node instanceof BrowserFolder &&
	    (e.getClickCount() == 2 || painter.onBox(node, e.getX()))) {
	    BrowserFolder folder = (BrowserFolder)node;
	    if (folder.expanded)
		folder.collapse();
	    else
		folder.expand();
	}
    }

    public void mouseClicked(MouseEvent e) {}
    public void mouseReleased(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
}
