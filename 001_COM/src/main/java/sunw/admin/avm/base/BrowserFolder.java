package sunw.admin.avm.base;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A node of a Browser tree that holds other nodes; its children are
 * shown while it is expanded.
 */

public class BrowserFolder extends BrowserNode
{
    private Vector children = new Vector();
    boolean expanded;

    public BrowserFolder(Browser browser, String string) {
	super(browser, string);
    }

    public void append(BrowserNode node) {
	node.parent = this;
	children.addElement(node);
	browser.treeChanged();
    }

    public Enumeration elements() {
	return children.elements();
    }

    public void expand() {
	expanded = true;
	browser.treeChanged();
    }

    public void collapse() {
	expanded = false;
	browser.treeChanged();
    }
}
