/*
 * Holds one help index entry (label, file, optional anchor) that is linked into a tree through
 * parent. It orders entries so a sorted list reads as an outline: each entry follows its
 * ancestors, and siblings sort by label, ignoring case. The parent link and anchor are set after
 * construction. compareTo needs the parent links to be in place, because an entry with only
 * parentString set does not take part in the tree ordering.
 */
package sunw.admin.avm.help;

import sunw.admin.avm.base.Sortable;

public class Index implements Sortable {

    private static final String
    sccs_id =
    "@(#)Index.java 1.6 97/04/25 SMI";

    private String name;
    private String label;
    private String file;
    private String parentString;
    private Index parent;
    private String anchor;

    public Index(String label, String file) {
	this.label = label;
	this.file = file;
    }

    public Index(String name, String label, String file) {
	this.name = name;
	this.label = label;
	this.file = file;
    }

    public String
    getName() {
	return name;
    }
    
    public String
    getLabel() {
	return label;
    }

    public String
    getFile() {
	// The anchor is added as a URL fragment, so file "a.html" with anchor "x" gives "a.html#x".
	if (anchor != null) {
	    return file + "#" + anchor;
	}
	return file;
    }

    public Index
    getParent() {
	return parent;
    }

    public String
    getParentString() {
	return parentString;
    }

    public String
    getAnchor() {
	return anchor;
    }

    public void
    setParent(Index parent) {
	this.parent = parent;
    }

    public void
    setParentString(String parent) {
	this.parentString = parent;
    }

    public void
    setAnchor(String anchor) {
	this.anchor = anchor;
    }

    public int
    compareTo(Object obj) {
	Index	other = (Index) obj,
		otherParent,
		otherParentChild;
	Index	myParent,
		me;
	String	tmplabel,
		otherLabel;

	if (this == other) {
	    return 0;
	}

	// A top-level entry is compared with the root of other's tree. It comes before its own
	// descendants; otherwise the two root labels decide.
	if (this.parent == null && this.parentString == null) {
	    otherParent = other;
	    while (otherParent.getParent()!=null)
		otherParent = otherParent.getParent();
	    if (this == otherParent) return -1;
	    tmplabel = this.label.toUpperCase();
	    otherLabel = otherParent.getLabel().toUpperCase();
	    return (tmplabel.compareTo(otherLabel));
	}
	else if (this.parent != null) {
	    // Walk up both ancestor chains looking for a common ancestor,
	    // then compare the children just below it.
	    myParent = this.parent;
	    me = this;
	    // Example: B and C are children of root A. With this=B and other=C, the walk starts with
	    // myParent=A and me=B, reaches A from C, and compares "B" with "C".
	    while (true) {
		// This entry's ancestors ran out without meeting other's chain, so the roots of the two
		// trees are compared by label.
		if (myParent == null) {
		    myParent = this.parent;
		    while (myParent.getParent() != null)
			myParent = myParent.getParent();
		    otherParent = other;
		    while (otherParent.getParent() != null)
			otherParent = otherParent.getParent();
		    tmplabel = myParent.getLabel().toUpperCase();
		    otherLabel = otherParent.getLabel().toUpperCase();
		    return(tmplabel.compareTo(otherLabel));
		}
		// other is an ancestor of this, so this sorts after it.
		if (myParent == other) {
		    return 1;
		}
		otherParent = other;
		while (true) {
		    // Other's chain has no match for myParent, so step one level up this entry's chain and
		    // try again.
		    if (otherParent.getParent() == null) {
			me = myParent;
			myParent = myParent.getParent();
			break;
		    }
		    otherParentChild = otherParent;
		    otherParent = otherParent.getParent();
		    // me is an ancestor of other, so this sorts before it.
		    if (otherParent == me) {
			return -1;
		    }
		    if (otherParent == myParent) {
			tmplabel = me.getLabel().toUpperCase();
			otherLabel = otherParentChild.getLabel().toUpperCase();
			return(tmplabel.compareTo(otherLabel));
		    }
		}
	    }
	}
	// Reached when only parentString is set: the pair is treated as equal and a notice is printed.
	System.out.println("Index not yet parented");
	return 0;
    }

    public String
    getClassVersion() {
	return sccs_id;
    }

    public String
    toString() {
	return label + " name=" + name + " parentString=" + parentString;
    }
}
