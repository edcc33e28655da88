/*
 * Parses a token stream of access rules, read line by line from an EditorCommand, into static
 * parallel vectors where position k of each vector describes rule k. Rules clears the vectors and
 * drives the loop: gettoken splits input into words, quoted strings, parentheses and newline
 * markers, and each completed line is stored by insertElements. ToStrings then copies the vectors
 * into the public static arrays for callers to read. The vectors and arrays are static, so every
 * instance fills and exposes the same shared rule set.
 */
package com.sun.sunscreen.efs.internal.parser;

import com.sun.sunscreen.efs.internal.gui.EditorCommand;

import java.io.IOException;
import java.util.Vector;

public
class ParseAccess {

    /* debug stuff */
    int dbug = 0;

    /**
     * Parallel rule vectors, one element per parsed line; insertElements appends to each of the
     * eight it fills at once, which keeps their indices aligned.
     */
    private static Vector rules_index = new Vector();
    private static Vector rules_service = new Vector();
    private static Vector rules_address = new Vector();
    private static Vector rules_access_level = new Vector();
    private static Vector rules_screen = new Vector();
    private static Vector rules_tunnel = new Vector();
    private static Vector rules_skip = new Vector();
    private static Vector rules_user = new Vector();
    private static Vector rules_comment = new Vector();
    /**
     * Largest skip-entry size seen, used by ToStrings to size the skip table; insertElements only
     * ever raises it, and Rules does not reset it.
     */
    private static int max_skip = 0;
    private static int max_user = 0;
    
    /**
     * Working fields for the line being parsed; insertElements stores them and then resets them.
     */
    String a_index, a_address = "", a_screen = ""; 
    String a_var;

    /**
     * Default when a line carries no PERMISSION keyword; insertElements restores "NONE" after each
     * line.
     */
    String v_access_level = new String("NONE"); 
    String v_test = new String("");
    String v_tunnel = new String("");
    String v_comment = new String("");
    String v_user ="";
    /**
     * Collects the SKIP tokens of the current line; Rules empties it at the start of each line.
     */
    Vector v_skip = new Vector();
    int vt;
    
    private EditorCommand	is;

    private static final int T_ACTION = 1;
    private static final int T_PROXY = 2;
    private static final int T_SKIP = 3;
    private static final int T_USER = 4;
    /**
     * Filled only by ToStrings, as array copies of the rule vectors.
     */
    public  static String [] rules_index_str;
    public  static String [] rules_user_str;
    public  static String [] rules_address_str;
    public  static String [] rules_comment_str;
    public  static String [] rules_tunnel_str;
    public  static String [] rules_screen_str;
    public  static String [] rules_access_level_str;
    public  static String [][] rules_skip_str;

    /**
     * This method reads the output of the ssadm access list command
     * token by token. The properties of each rule line are collected
     * into the working fields, and once the end of the line is reached
     * insertElements is called to put the properties of that line
     * into the rule vectors.
     */
    public final void Rules() throws IOException {
	// Clearing first makes a repeated call replace the rule set rather than append to it.
	rules_screen.removeAllElements();
	rules_tunnel.removeAllElements();
	rules_index.removeAllElements();
	rules_address.removeAllElements();
	rules_comment.removeAllElements();
	rules_skip.removeAllElements();
	rules_user.removeAllElements();
	rules_access_level.removeAllElements();

	while (true) {
	    // Earlier lines keep their skip data because insertElements stored a clone, not this
	    // vector.
	    v_skip.setSize(0);
	    a_index = gettoken ();
	    if (a_index == null) return;
	    // Blank lines yield only the newline marker and store no rule.
	    if (a_index.equals ("\n")) continue;
	    a_var = gettoken ();
	    // Optional prefixes are recognised in the fixed order SCREEN, USER, PERMISSION, COMMENT,
	    // each consuming its value; a newline after any of them stores a rule whose address is
	    // empty.
	    if (a_var.equals ("SCREEN")) {
		a_screen = gettoken ();
		a_var = gettoken ();
	    }
	    if (a_var == null) return;
	    if (a_var.equals ("\n")) {
		insertElements();
		continue;
	    }
	    if (a_var.equals ("USER")) {
		v_user = gettoken ();
		a_var = gettoken ();
	    }
	    if (a_var == null) return;
	    if (a_var.equals ("\n")) {
		insertElements();
			continue;
	    }
	    if (a_var.equals ("PERMISSION")) {
		v_access_level = gettoken ();
		a_var = gettoken ();
	    }
	    if (a_var == null) return;
	    if (a_var.equals ("\n")) {
		insertElements();
		continue;
	    }
	    if (a_var.equals ("COMMENT")) {
		v_comment = gettoken ();
		a_var = gettoken ();
	    }
	    if (a_var == null) return;
	    if (a_var.equals ("\n")) {
		insertElements();
		continue;
	    }
	    // The first token that is not a prefix keyword becomes the address. For example, "3 SCREEN
	    // s1 host1 TUNNEL t1" gives index "3", screen "s1", address "host1" and tunnel "t1".
	    a_address = a_var;
	    while (true) {
		a_var = gettoken ();
		// A rule ends at a newline, at end of input, or at the token "EndOfOutput"; it is stored
		// and the outer loop reads the next index.
		if (a_var == null || a_var.equals ("\n")
		    || a_var.equals ("EndOfOutput")) {
		    insertElements();
		    break;
		}
		// After the address, keywords may come in any order, and a token matching none of them is
		// skipped.
		if (a_var.equals ("TUNNEL")) {
		    v_tunnel = gettoken ();
		    continue;
		}
		if (a_var.equals ("PERMISSION")) {
		    v_access_level = gettoken ();
		    continue;
		}
		if (a_var.equals ("COMMENT")) {
		    v_comment = gettoken ();
		    continue;
		}
		if (a_var.equals ("USER")) {
		    v_user = gettoken ();
		    continue;
		}
		// A version-2 entry is the marker plus five tokens (six elements); a version-1 entry is
		// the marker plus three (four elements).
		if (a_var.equals ("SKIP_VERSION_2")) {
		    vt = T_SKIP;
		    v_skip.addElement ("VERSION_2");
		    v_skip.addElement (gettoken ());
		    v_skip.addElement (gettoken ());
		    v_skip.addElement (gettoken ());
		    v_skip.addElement (gettoken ());
		    v_skip.addElement (gettoken ());
		    continue;
		}
		if (a_var.equals ("SKIP_VERSION_1")) {
		    vt = T_SKIP;
		    v_skip.addElement ("VERSION_1");
		    v_skip.addElement (gettoken ());
		    v_skip.addElement (gettoken ());
		    v_skip.addElement (gettoken ());
		    continue;
		}
	    }
	}
    }
    /**
    * Appends the properties of the current rule line to the
    * rule vectors and resets the working fields for the next line.
    */
    void insertElements() {
	rules_index.addElement (a_index);
	rules_address.addElement (a_address);
	rules_comment.addElement (v_comment);
	rules_screen.addElement (a_screen);
	rules_tunnel.addElement (v_tunnel);
	if(v_skip.size() > max_skip)
		max_skip = v_skip.size();
	// The clone keeps the stored entry intact when Rules truncates v_skip for the next line.
	rules_skip.addElement (v_skip.clone());
	rules_user.addElement (v_user);
	rules_access_level.addElement (v_access_level);
	// v_skip is not reset here; Rules truncates it when the next line begins.
	a_index = "";
	a_screen = "";
	a_address = "";
	v_user = "";
	v_tunnel = "";
	v_comment = "";
	v_access_level = "NONE";
    }

    /**
     * This method copies the content of the rule vectors
     * into arrays of Strings. Each skip entry is terminated
     * by "-". It returns the number of rules.
     */
    public final int ToStrings () {
	int i = 0;
	// Any rule vector gives the count, since insertElements grows them together.
	int ll = rules_user.size();
	rules_index_str = new String[ll];
	rules_index.copyInto (rules_index_str);
	rules_address_str = new String[ll];
	rules_address.copyInto (rules_address_str);
	rules_screen_str = new String[ll];
	rules_screen.copyInto (rules_screen_str);
	rules_tunnel_str = new String[ll];
	rules_tunnel.copyInto (rules_tunnel_str);
	rules_user_str = new String[ll];
	rules_user.copyInto (rules_user_str);
	rules_comment_str = new String[ll];
	rules_comment.copyInto (rules_comment_str);
	rules_access_level_str = new String[ll];
	rules_access_level.copyInto (rules_access_level_str);
	// One column beyond max_skip leaves room for the "-" terminator even after the longest entry.
	// With max_skip 6, rows have 7 slots; a 4-element version-1 entry fills 0 to 3, puts "-" at 4
	// and leaves the rest null.
	rules_skip_str = new String[ll][max_skip+1];
	for(int k = 0; k < ll; k++)
    	{
        	((Vector) rules_skip.elementAt(k)).copyInto(rules_skip_str[k]);
        	rules_skip_str[k][((Vector) rules_skip.elementAt(k)).size()] = "-";
    	}
	return ll;
    }

    /*
     * low-level routines
     */
    private int nextchar () throws IOException {
	// Lines are fetched on demand; each line's characters are returned in turn, then a '\n' for
	// its end, after which buf is nulled so the next call reads a new line. "ab" yields 'a', 'b',
	// '\n'; end of input yields -1.
	if (buf == null) {
	    buf = is.readLine ();
	    if (buf == null) return -1;
	    bufind = 0;
	}
	if (bufind < buf.length()) return buf.charAt (bufind++);
            buf = null;
	return '\n';
    }

    /**
     * Holds at most one pending "\n" token, returned before any further reading.
     */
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
	// A quoted token runs to the closing quote, line end or end of input; the quotes are not
	// included, so "" gives an empty string.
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
	    // A bare word that stopped at a line end queues the newline so the caller still sees it:
	    // "3 host" yields "3", "host", "\n".
	    if (d == '\n') pushback = "\n";
	    return token.toString ();
	}
    }

    /**
     * The source is only stored here; reading starts when Rules is called.
     */
    public ParseAccess(EditorCommand is) {
	this.is = is;
    }
    private static final String sccsid = "@(#)ParseAccess.java\t1.11 00/01/07 Example Vendor";
}
