/*
 * Holds one table-of-contents entry: its label, optional name, target file and anchor, sort key,
 * parent link and browser node. compareTo orders entries so that sorting puts every entry after
 * its ancestors and orders siblings by sort key, or by label when no sort key is set, ignoring
 * case. An entry whose parent object is null but whose parentString is set compares equal to every
 * other entry.
 */
package sunw.admin.avm.help;

import sunw.admin.avm.base.BrowserNode;
import sunw.admin.avm.base.Sortable;

public class TOC implements Sortable
{
    private static final String sccs_id =
	"@(#)TOC.java 1.7 97/04/25 SMI";

    private String name;
    private String label;
    private String sortkey;
    private String file;
    private String parentString;
    private TOC parent;
    private String anchor;
    private String href;
    private BrowserNode node;

    public TOC(String label, String file) {
	this.label = label;
	this.file = file;
    }

    public TOC(String name, String label, String file) {
	this.name = name;
	this.label = label;
	this.file = file;
    }

    public String getName() {
	return name;
    }

    public String getLabel() {
	return label;
    }

    public String getSortkey() {
	return sortkey;
    }

    /**
     * The anchor, when set, is appended after a # sign; for example, file intro.html with anchor
     * setup gives intro.html#setup.
     */
    public String getFile() {
	if (anchor != null) {
	    return file +"#"+ anchor;
	}
	return file;
    }

    public TOC getParent() {
	return parent;
    }

    public String getParentString() {
	return parentString;
    }

    public String getAnchor() {
	return anchor;
    }

    public String getHref() {
	return href;
    }

    public BrowserNode getNode() {
	return node;
    }

    public void setSortkey(String sortkey) {
	this.sortkey = sortkey;
    }

    public void setParent(TOC parent) {
	this.parent = parent;
    }

    public void setParentString(String parent) {
	parentString = parent;
    }

    public void setAnchor(String anchor) {
	this.anchor = anchor;
    }

    public void setHref(String href) {
	this.href = href;
    }

    public void setNode(BrowserNode node) {
	this.node = node;
    }

    /**
     * Returns a negative value when this entry should come first. A node's key is its sort key, or
     * else its label, uppercased, so the label must not be null when no sort key is set.
     */
    public int compareTo(Object obj) {
	TOC otherParent, otherParentChild, me, myParent;
	String tmplabel, otherLabel;
	TOC other = (TOC)obj;

	// XXX - This algorithm could be made much more efficient
	// by using the hierarchy node file/tag information to
	// avoid depth recursion in the search here.

	if (this == other)
	    return 0;

	// A top-level entry comes before anything in its own subtree. Otherwise it is compared with
	// the root above other, which is other itself when other is top-level.
	if (parent == null && parentString == null) {
	    otherParent = other;
	    for (otherParent = other;
		 otherParent.getParent() != null;
		 otherParent = otherParent.getParent())
		;
	    if (this == otherParent)
		return -1;

	    tmplabel = sortkey;
	    if (tmplabel == null)
		tmplabel = label;
	    tmplabel = tmplabel.toUpperCase();

	    otherLabel = otherParent.getSortkey();
	    if (otherLabel == null)
		otherLabel = otherParent.getLabel();
	    otherLabel = otherLabel.toUpperCase();

	    return tmplabel.compareTo(otherLabel);
	}

	// A node whose parent is known only by parentString compares equal to all others.
	if (parent == null)
	    return 0;

	// Outer loop: walk up from this node; me is the child of
	// myParent on the way up.
	for (myParent = parent, me = this;
	     myParent != null;
	     me = myParent, myParent = myParent.getParent()) {

	    // other is an ancestor of this, so this sorts after it.
	    if (myParent == other)
		return 1;

	    // Walk up from other, remembering the child just below
	    // the current ancestor, until me or myParent is reached.
	    for (otherParent = other;
		 otherParent.getParent() != null; ) {
		otherParentChild = otherParent;
		otherParent = otherParent.getParent();

		// me lies above other in the tree, so this side sorts first.
		if (otherParent == me)
		    return -1;

		// A common ancestor is found, so the two children just below it are compared. Example:
		// under A, with child B keyed x and child C keyed y, B.compareTo(C) reaches A from both
		// sides and compares X with Y, giving a negative result.
		if (otherParent == myParent) {
		    tmplabel = me.getSortkey();
		    if (tmplabel == null)
			tmplabel = me.getLabel();
		    tmplabel = tmplabel.toUpperCase();

		    otherLabel = otherParentChild.getSortkey();
		    if (otherLabel == null)
			otherLabel = otherParentChild.getLabel();
		    otherLabel = otherLabel.toUpperCase();

		    return tmplabel.compareTo(otherLabel);
		}
	    }
        }

	// No common ancestor found: compare the root nodes
	for (myParent = parent;
	     myParent.getParent() != null;
	     myParent = myParent.getParent())
	    ;
	for (otherParent = other;
	     otherParent.getParent() != null;
	     otherParent = otherParent.getParent())
	    ;

	tmplabel = myParent.getSortkey();
	if (tmplabel == null)
	    tmplabel = myParent.getLabel();
	tmplabel = tmplabel.toUpperCase();

	otherLabel = otherParent.getSortkey();
	if (otherLabel == null)
	    otherLabel = otherParent.getLabel();
	otherLabel = otherLabel.toUpperCase();

	return tmplabel.compareTo(otherLabel);
    }

    public String getClassVersion() {
        return  "@(#)TOC.java 1.7 97/04/25 SMI";
    }

    public String toString() {
	return label +" name="+ name +" parentString="+ parentString;
    }
}
