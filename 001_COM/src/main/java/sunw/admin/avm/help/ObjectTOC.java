/*
 * Holds one table-of-contents entry for a named object, linked into a tree by parent, and defines
 * its sort order. Entries for different objects sort by object name. Within one object, an entry
 * follows its ancestors, and siblings sort first by objectLevel, then by sortkey (or label when
 * there is no sortkey), ignoring case. Parent, level and sortkey are set after construction and
 * must be in place before sorting.
 */
package sunw.admin.avm.help;

import sunw.admin.avm.base.Sortable;

public class ObjectTOC implements Sortable {

    private static final String
    sccs_id =
    "@(#)ObjectTOC.java 1.9 97/04/25 SMI";

    private String objectName;
    private String name;
    private String label;
    private String sortkey;
    private String parentString;
    private ObjectTOC parent;
    private String href;
    /**
     * A flag stored for callers; compareTo does not use it.
     */
    private boolean extension = false;
    /**
     * Among siblings and among roots, lower levels sort before higher ones, before any label is
     * compared.
     */
    private int objectLevel;

    public ObjectTOC(String objectName, String name, String parentString, 
		    String label, String href) {
	this.objectName = objectName;
	this.name = name;
	this.parentString = parentString;
	this.label = label;
	this.href = href;
    }

    public String getObjectName() {
	return objectName;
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
    getSortkey() {
	return sortkey;
    }

    public ObjectTOC
    getParent() {
	return parent;
    }

    public String
    getParentString() {
	return parentString;
    }

    public String
    getHref() {
	return href;
    }
    public int getObjectLevel() {
	return objectLevel;
    }

    public boolean
    isExtension() {
	return extension;
    }

    public void
    setExtension(boolean extValue) {
	extension = extValue;
    }

    public void
    setName(String name) {
	this.name = name;
    }

    public void
    setSortkey(String sortkey) {
	this.sortkey = sortkey;
    }

    public void
    setParent(ObjectTOC parent) {
	this.parent = parent;
    }

    public void
    setHref(String href) {
	this.href = href;
    }
    public void
    setObjectLevel(int objectLevel) {
	this.objectLevel = objectLevel;
    }

    public int
    compareTo(Object obj) {
	ObjectTOC	other = (ObjectTOC) obj,
		otherParent,
		otherParentChild;
	ObjectTOC	myParent,
		me;
	String	tmplabel,
		otherLabel;

	if (this == other) {
	    return 0;
	}
	// Entries are grouped by object name first, compared case-sensitively.
	if (objectName.compareTo(other.getObjectName()) != 0)
	    return (objectName.compareTo(other.getObjectName()));

	// A top-level entry sorts before its own descendants. Against another tree, the roots are
	// compared by level, then by key.
	if (this.parent == null && this.parentString == null) {
	    otherParent = other;
	    while (otherParent.getParent()!=null)
		otherParent = otherParent.getParent();
	    if (this == otherParent) return -1;
	    if (this.objectLevel != (otherParent).getObjectLevel()) {
		if (this.objectLevel < (otherParent).getObjectLevel()) {
		    return -1;
		} else {
		    return 1;
		}
	    }
	    // The sortkey replaces the label for ordering: an entry labelled "Zebra" with sortkey "A"
	    // sorts before "Apple".
	    tmplabel = this.sortkey;
	    if (tmplabel == null) {
		tmplabel = this.label;
	    }
	    tmplabel = tmplabel.toUpperCase();
	    otherLabel = otherParent.getSortkey();
	    if (otherLabel == null) {
		otherLabel = otherParent.getLabel();
	    }
	    otherLabel = otherLabel.toUpperCase();
	    return (tmplabel.compareTo(otherLabel));
	}
	else if (this.parent != null) {
	    // Walk up both ancestor chains looking for a common ancestor,
	    // then compare the children just below it.
	    myParent = this.parent;
	    me = this;
	    // Each pass checks whether other's chain meets myParent, the current ancestor on this
	    // side; me is the node just below myParent. Example: siblings B and C under root A meet at
	    // A on the first pass and are compared by level, then by key.
	    while (true) {
		// No common ancestor was found, so the two roots are compared by level, then by key.
		if (myParent == null) {
		    myParent = this.parent;
		    while (myParent.getParent() != null)
			myParent = myParent.getParent();
		    otherParent = other;
		    while (otherParent.getParent() != null)
			otherParent = otherParent.getParent();
		    if (myParent.objectLevel != (otherParent).getObjectLevel()) { 
			if (myParent.objectLevel < 
			    (otherParent).getObjectLevel()) {
			    return -1;
			} else {
			    return 1;
			}
		    }
		    tmplabel = myParent.getSortkey();
		    if (tmplabel == null) {
			tmplabel = myParent.getLabel();
		    }
		    tmplabel = tmplabel.toUpperCase();
		    otherLabel = otherParent.getSortkey();
		    if (otherLabel == null) {
			otherLabel = otherParent.getLabel();
		    }
		    otherLabel = otherLabel.toUpperCase();
		    return(tmplabel.compareTo(otherLabel));
		}
		// other is an ancestor of this, so this sorts after it.
		if (myParent == other) {
		    return 1;
		}
		otherParent = other;
		while (true) {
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
		    // A common parent was found; the two children directly below it decide the order.
		    if (otherParent == myParent) {
			if (me.objectLevel != 
			    (otherParentChild).getObjectLevel()) {
			    if (me.objectLevel < 
				(otherParentChild).getObjectLevel()) {
				return -1;
			    } else {
				return 1;
			    }
			}
			tmplabel = me.getSortkey();
			if (tmplabel == null) {
			    tmplabel = me.getLabel();
			}
			tmplabel = tmplabel.toUpperCase();
			otherLabel = otherParentChild.getSortkey();
			if (otherLabel == null) {
			    otherLabel = otherParentChild.getLabel();
			}
			otherLabel = otherLabel.toUpperCase();
			return(tmplabel.compareTo(otherLabel));
		    }
		}
	    }
	}
	// Reached when only parentString is set; such entries compare as equal.
	return 0;
    }
    public String
    getClassVersion() {
	return sccs_id;
    }

    public String
    toString() {
	return objectName + ":label=" + label + " name=" + name + " parent=" 
		+ parentString + " href=" + href;
    }
}
