/*
 * Parses NAT rules read line by line from an EditorCommand into static parallel vectors where
 * position k of each vector is rule k. Rules clears the vectors, then reads each line
 * positionally: index, optional SCREEN value, type, source, destination, translated source,
 * translated destination and optional COMMENT value. ToStrings copies the vectors into the public
 * static arrays, and the tokenizer splits words, quoted strings, parentheses and newline markers,
 * queueing a newline after a word that ends a line.
 */
package com.sun.sunscreen.efs.internal.parser;

import com.sun.sunscreen.efs.internal.gui.EditorCommand;

import java.io.IOException;
import java.util.Vector;

public class ParseNat {

    /* debug stuff */
    int dbug = 0;

    /**
     * Static, so every instance fills and exposes the same rule set; Rules appends one element to
     * each vector per rule, keeping them aligned.
     */
    private static Vector rules_index = new Vector();
    private static Vector rules_src = new Vector();
    private static Vector rules_xsrc = new Vector();
    private static Vector rules_dst = new Vector();
    private static Vector rules_screen = new Vector();
    private static Vector rules_type = new Vector();
    private static Vector rules_xdst = new Vector();
    private static Vector rules_comment = new Vector();
    
    private EditorCommand	is;

    public  static String [] rules_index_str;
    public  static String [] rules_src_str;
    public  static String [] rules_xsrc_str;
    public  static String [] rules_comment_str;
    public  static String [] rules_type_str;
    public  static String [] rules_screen_str;
    public  static String [] rules_dst_str;
    public  static String [] rules_xdst_str;

    public final void Rules() throws IOException {
	String a_index, a_service, a_access_lev, a_action, a_log, a_comment; 
	String a_screen; 
	String a_var, a_src, a_dst, a_xsrc, a_xdst, a_type;
	a_index = a_service = a_access_lev = a_action = a_log = a_comment
		= a_screen = "";
	rules_screen.removeAllElements();
	rules_type.removeAllElements();
	rules_index.removeAllElements();
	rules_src.removeAllElements();
	rules_dst.removeAllElements();
	rules_xdst.removeAllElements();
	rules_xsrc.removeAllElements();
	rules_comment.removeAllElements();

	while (true) {
	    a_index = gettoken ();
	    if (a_index == null) return;
	    // Blank lines are skipped.
	    if (a_index.equals ("\n")) continue;	// empty line

	    a_var = gettoken ();
	    if (a_var == null) return;
	    // A line holding only an index stores no rule.
	    if (a_var.equals ("\n")) continue;
	    if (a_var.equals ("SCREEN")) {
		a_screen = gettoken ();
		a_var = gettoken ();
	    }
	    if (a_var.equals ("\n")) continue;
	    if (a_var == null) return;

	    // After the optional screen, fields are positional. "2 SCREEN s1 T a b c d COMMENT x"
	    // gives index 2, screen s1, type T, source a, destination b, translated source c,
	    // translated destination d and comment x.
	    a_type = a_var;
	    a_src = gettoken ();
	    a_dst = gettoken ();
	    a_xsrc = gettoken ();
	    a_xdst = gettoken ();
	    // The token after the translated destination is always consumed. When it is the line's
	    // newline, the next loop reads a new line; after a comment, the trailing newline is
	    // skipped as a blank line.
	    if (gettoken ().equals ("COMMENT")) {
		a_comment = gettoken ();
	    }

	    rules_index.addElement (a_index);
	    rules_src.addElement (a_src);
	    rules_xsrc.addElement (a_xsrc);
	    rules_dst.addElement (a_dst);
	    rules_xdst.addElement (a_xdst);
	    rules_comment.addElement (a_comment);
	    rules_screen.addElement (a_screen);
	    rules_type.addElement (a_type);
	    // Resetting the comment and screen keeps them from carrying into the next rule.
	    a_service = a_access_lev = a_action = a_log = a_comment 
		= a_screen = "";
	}
    }
    public final int ToStrings () {
	int i = 0;
	// Any rule vector gives the count, since Rules grows them together.
	int ll = rules_src.size();
	rules_index_str = new String[ll];
	rules_index.copyInto (rules_index_str);
	rules_src_str = new String[ll];
	rules_src.copyInto (rules_src_str);
	rules_xsrc_str = new String[ll];
	rules_xsrc.copyInto (rules_xsrc_str);
	rules_dst_str = new String[ll];
	rules_dst.copyInto (rules_dst_str);
	rules_xdst_str = new String[ll];
	rules_xdst.copyInto (rules_xdst_str);
	rules_type_str = new String[ll];
	rules_type.copyInto (rules_type_str);
	rules_screen_str = new String[ll];
	rules_screen.copyInto (rules_screen_str);
	rules_comment_str = new String[ll];
	rules_comment.copyInto (rules_comment_str);
	return ll;
    }

    /*
     * low-level routines
     */
    private int nextchar () throws IOException {
	// Returns each line's characters and then a '\n' for its end, or -1 at end of input.
	if (buf == null) {
	    buf = is.readLine ();
	    if (buf == null) return -1;
	    bufind = 0;
	}
	if (bufind < buf.length()) return buf.charAt (bufind++);
            buf = null;
	return '\n';
    }

    private String pushback;
    private String buf;
    private int bufind;

    private String gettoken () throws IOException {
	int c;
	StringBuffer token = new StringBuffer ();

	if (pushback != null) {
	    String t = pushback;
	    pushback = null;
	    return t;
	}
	while ((c = nextchar ()) == ' ' || c == '\t')
		;	// skip whitespace
	switch (c) {
	case -1: return null;
	case '\n': return "\n";
	case ')': return ")";
	case '(': return "(";
	case '"':
	    int d;
	    while ((d = nextchar ()) != '"' && d != -1 && d != '\n')
		token.append ((char) d);
	    return token.toString ();
	default:
	    token.append ((char) c);
	    while ((d = nextchar ()) != ' ' && d != '\t' && d != -1
		   && d != '\n')
		token.append ((char) d);
	    // A word that ended its line queues the newline so Rules still sees the line end.
	    if (d == '\n') pushback = "\n";
	    return token.toString ();
	}
    }

    /**
     * Parsing starts only when Rules is called.
     */
    public ParseNat(EditorCommand is) {
	this.is = is;
    }
    private static final String sccsid = "@(#)ParseNat.java	1.6 99/02/04 Example Vendor";
}
