package sunw.admin.avm.base;

/**
 * A node of a Browser tree: a BrowserFolder or a BrowserItem, shown
 * as a row with its string.  A hidden node has no row of its own; the
 * children of a hidden folder take its place.
 */

public abstract class BrowserNode
{
    protected Browser browser;
    protected String string;
    BrowserFolder parent;
    boolean hidden;
    boolean selected;

    public BrowserNode(Browser browser, String string) {
	this.browser = browser;
	this.string = string;
    }

    public String getString() {
	return string;
    }

    /**
     * Expands the folders above the node, so that its row is shown
     * (unless the node is hidden).
     */
    public void show() {
	for (BrowserFolder f = parent; f != null; f = f.parent)
	    f.expanded = true;
	browser.treeChanged();
    }

    public void hide() {
	hidden = true;
	browser.treeChanged();
    }

    /**
     * Makes this node the browser's selected node.
     */
    public void select() {
	browser.select(this);
    }
}
