/*
 * Records one occurrence of a tag in parsed text: the shared Tag, the character offset and line
 * where it appeared, whether it is a closing tag, and its attributes in a table created on first
 * use. SearchThread uses pos to cut out the text between an opening and a closing A tag.
 */
package sunw.admin.avm.help;

import java.util.Enumeration;
import java.util.Hashtable;

// Defines a tag reference: a tag occurrence with its position,
// line and attributes.

public class TagRef 
{
    private static final String sccs_id =
    "@(#)TagRef.java 1.6 97/04/25 SMI";

    public Tag tag;		// fast identifier for well known tags 
    public int pos;
    public boolean isEnd;
    private Hashtable attributes;
    public int line;

    public TagRef(Tag tag, int pos, boolean isEnd, int line) {
	this.tag = tag;
	this.pos = pos;
	this.isEnd = isEnd;
	this.line = line;
    }

    /**
     * Stores the name as given, but lookups lowercase their argument, so only attributes added
     * with lowercase names can be read back.
     */
    public void addAttribute(String name, String value) {
	if (attributes == null) {
	    attributes = new Hashtable(1);
	}
	attributes.put(name, value);
    }

    public String getAttribute(String name) {
	if (attributes == null)
	    return null;
	return (String)attributes.get(name.toLowerCase());

    }

    /**
     * Behaves exactly like getAttribute, including the lowercased lookup and null when no
     * attributes were added.
     */
    public String getParameter(String name) {
	if (attributes == null)
	    return null;
	return (String)attributes.get(name.toLowerCase());
    }

    public String getClassVersion() {
	return "@(#)TagRef.java 1.6 97/04/25 SMI";
    }

    public String toString() {
	String tagName = tag.name;
	if (isEnd) tagName = "/"+tagName;
	return getClass().getName() + "[" + tagName + ": pos = " + pos +
		                        " : line = " + line + "]";
    }

    /**
     * Rebuilds the tag text with each value in double quotes, for example <a href="x.html">.
     * Attribute order follows the Hashtable's enumeration, not the order in which the attributes
     * were added.
     */
    public String toExternalForm() {
	String result = (isEnd ? "</" : "<");
	result += tag.name;
	if (attributes != null) {
	    String key;
	    for (Enumeration e = attributes.keys(); e.hasMoreElements(); ) {
	        key = (String)e.nextElement();
		result += " ";
		result += key + "=\"" + attributes.get(key) + "\"";
	    }	
	}
	result += ">";
	return result;
    }

}
