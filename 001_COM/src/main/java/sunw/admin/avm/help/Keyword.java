/*
 * Holds a help keyword's label and file, with an optional anchor and href, and orders keywords by
 * label alone, ignoring case.
 */
package sunw.admin.avm.help;

import sunw.admin.avm.base.Sortable;

public class Keyword implements Sortable {

    private static final String
    sccs_id =
    "@(#)Keyword.java 1.1 96/10/07 SMI";

    private String label;
    private String file;
    private String anchor;
    private String href;

    public Keyword(String label, String file) {
	this.label = label;
	this.file = file;
    }

    public String
    getLabel() {
	return label;
    }

    public String
    getFile() {
	// Returns the file with "#anchor" added when an anchor is set.
	if (anchor != null) {
	    return file + "#" + anchor;
	}
	return file;
    }

    public String
    getHref() {
	return href;
    }

    public String
    getAnchor() {
	return anchor;
    }

    public void
    setAnchor(String anchor) {
	this.anchor = anchor;
    }

    public void
    setHref(String href) {
	this.href = href;
    }

    public int
    compareTo(Object obj) {
	Keyword	other = (Keyword) obj;
	String	tmplabel, otherLabel;

	if (this == other) {
	    return 0;
	}

	// Example: "printer" and "Print" are compared as "PRINTER" and "PRINT", so "Print" sorts
	// first.
	tmplabel = this.label.toUpperCase();
	otherLabel = other.getLabel().toUpperCase();
	return (tmplabel.compareTo(otherLabel));
    }

    public String
    getClassVersion() {
	return sccs_id;
    }

    public String
    toString() {
	return label + " file=" + file + " anchor=" + anchor;
    }
}
