package com.sun.sunscreen.efs.internal.gui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Stack;
import java.util.Vector;

/**
 * Convert <code>SunScreen</code> lists to and from lists of Strings
 * and Vectors.
 * For example, the string
 * <pre>
 *	111 "abc def" { x y2 }
 * </pre>
 * is parsed to a vector of three elements, where the third element
 * is another vector of two elements.  
 * <p>Rules:<br>
 *   - Curly braces open and close a nested Vector.
 *   - Double quotes group a field that has embedded spaces.
 *	A double quote cannot appear inside a field.
 *   - A single quote (for example, ') inside a field is preserved.
 * <p>A NestedVector is a subclass of the <code>java.util.Vector</code>
 * class.  To parse this list,
 * <pre>
 *		list = new NestedVector("{ abc def }");
 * </pre>
 * To format a NestedVector (such as a previously parsed one,)
 * <pre>
 *		text = list.format();
 * </pre>
 */

public class NestedVector extends Vector {
    /**
     * Vectors still open during parsing. The bottom is always this; the top receives each new
     * token.
     */
    private Stack stack;

    private static final String sccsid =
    "@(#)NestedVector.java	3.7 99/02/16 Example Systems, Inc.";

    /**
     * Create an empty NestedVector.
     */
    public NestedVector() {
	super();
	stack = new Stack();
	// Pushing this makes top-level tokens land in this vector.
	stack.push(this);
    }


    /**
     * Create a NestedVector and parse the string into its
     * component fields.
     */
    public NestedVector(String s) {
	this();
	parse(s);
    }

    /**
     * Braces count only as whole tokens, so "{x" is plain text, while a quoted "{" still opens a
     * nested vector. An extra "}" pops this itself, and the next token's peek then throws
     * EmptyStackException.
     */
    private void addParseToken(String token) {
	if (token.equals("{")) {
	    Vector v = new Vector();
	    ((Vector) stack.peek()).addElement(v);
	    stack.push(v);
	} else if (token.equals("}")) {
	    stack.pop();
	} else {
	    ((Vector)stack.peek()).addElement(token);
	}
    }
            

    /**
     * Parse a string into a NestedVector.
     * Components of the parse is a Stack of Vectors.
     * The top Vector is the one in which a data element is inserted.
     */
    public void parse(String input) {
	// Parsing appends to whatever vector is on top. A call that ends with a brace still open sends
	// the next call's tokens into that nested vector.
	boolean inQuotes = false;
	StringBuffer buf = null;
	char c;

	for (int i = 0; i < input.length(); i++) {
	    c = input.charAt(i);
	    if (inQuotes) {
		if (c == '"') {
		    inQuotes = false;
		} else {
		    buf.append(c);
		}
	    } else {
		if (c == '"') {
		    // Creating the buffer at the opening quote lets "" yield an empty-string token. Quoted
		    // and bare text with no space between join, e.g. ab"c d" becomes "abc d".
		    if (buf == null)
			buf = new StringBuffer();
		    inQuotes = true;
		} else if (Character.isWhitespace(c)) {
		    if (buf != null) {
			addParseToken(buf.toString());
			buf = null;
		    }
		} else {
		    if (buf == null)
			buf = new StringBuffer();
		    buf.append(c);
		}
	    }
	}
	// An unclosed quote puts the rest of the line, spaces included, into the last token.
	if (buf != null) {
	    addParseToken(buf.toString());
	}
    }

    /**
     * Writes elements space-separated, nested vectors as "{ ... }". An empty nested vector prints
     * as "{  }", which parses back to an empty vector.
     */
    private static void printElements(StringBuffer buffer, Vector v) {
	String s;
	boolean isOK;
	
	for (int i = 0; i < v.size(); i++) {
	    if (i > 0) {
		buffer.append(" ");
	    }
	    Object o = v.elementAt(i);
	    if (o instanceof Vector) {
		buffer.append("{ ");
		printElements(buffer, (Vector) o);
		buffer.append(" }");
	    } else {
		if (o instanceof String) {
		    s = (String)o;
		} else {
		    s = o.toString();
		}
		isOK = (s.length() == 0)? false: true;
		for (int j = 0; j < s.length(); j++) {
		    if (!Character.isLetterOrDigit(s.charAt(j))) {
			isOK = false;
		    }
		}
		if (isOK) {
		    buffer.append(s);
		} else {
		    buffer.append("\"");
		    buffer.append(s);
		    buffer.append("\"");
		}
	    }
	}
    }

    /**
     * Format this NestedVector as a single line, quoting every field
     * that is empty or not made only of letters and digits.
     */
    public String format() {
	StringBuffer buffer = new StringBuffer();
	printElements(buffer, this);
	return buffer.toString();
    }

    /**
     * This test program reads a line and creates a NestedVector.
     */
    public static void main(String[] args) throws IOException {
	NestedVector list = null;
	BufferedReader br = new BufferedReader(
	    new InputStreamReader(System.in));
	String line;
	while ((line = br.readLine()) != null) {
	    list = new NestedVector(line);
	    System.out.println("Got a NestedVector with " +
				list.size() + " elements.");
	    for (int i = 0; i < list.size(); i++) {
		System.out.println(" " + i + ": " +
			list.elementAt(i).getClass().getName() + ": "
			+ list.elementAt(i).toString());
	    }
	}
	if (list != null) {
	    System.out.println(list.format());
	}
    }
}
