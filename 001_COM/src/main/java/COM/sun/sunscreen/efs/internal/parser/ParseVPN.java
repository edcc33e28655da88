/*
 * Splits the line output of an EditorCommand into tokens and groups them into VPN rule records.
 * Rules reads records until input ends, storing each field in one of nine static Vectors, so that
 * one position across them forms one record. ToStrings then copies them into public static arrays
 * for callers. Because these Vectors and arrays are static, every instance shares them, and each
 * Rules call clears earlier results. gettoken reads through nextchar, which serves one line at a
 * time and reports each line end as a newline token.
 */
package com.sun.sunscreen.efs.internal.parser;

import com.sun.sunscreen.efs.internal.gui.EditorCommand;

import java.io.IOException;
import java.util.Vector;

// create tables from vpn list up

public class ParseVPN {
    /**
     * Each record starts with index, name and address tokens; a newline in any of them abandons
     * the partial record and starts over, which also skips blank lines. Optional sections are
     * recognised only in the order SKIP, KEY, DATA, MAC, COMPRESSION, TUNNEL, COMMENT. Example: 3
     * branch hostA KEY k1 COMMENT "x y" stores index 3, name branch, address hostA, key k1,
     * comment x y and empty strings for the rest.
     */
    public final void Rules() throws IOException {
        String t = "";
        String rules_index_token = "";
        String rules_name_token = "";
        String rules_cert_token = "";
        String rules_addr_token = "";
        String rules_key_token = "";
	String rules_data_token = "";
	String rules_mac_token = "";
        String rules_tunnel_token = "";
        String rules_comment_token = "";

	rules_index.removeAllElements();
	rules_name.removeAllElements();
	rules_cert.removeAllElements();
	rules_addr.removeAllElements();
        rules_key.removeAllElements();
	rules_data.removeAllElements();
	rules_mac.removeAllElements();
        rules_tunnel.removeAllElements();
        rules_comment.removeAllElements();

while(true) {
        rules_index_token = gettoken();
        if( rules_index_token == null)
	    return;
        if( rules_index_token.equals("\n")) {
            continue; }

	rules_name_token = gettoken();
	if(rules_name_token == null)
	    return;
	if(rules_name_token.equals("\n")) {
            continue; }

	rules_addr_token = gettoken();
	if(rules_addr_token == null)
	    return;
	if(rules_addr_token.equals("\n")) {
            continue; }

	t = gettoken();
        if(t.equals("SKIP")) {
            rules_cert_token = gettoken();
            t = gettoken();
        }
        if(t.equals("KEY")) {
            rules_key_token = gettoken();
            t = gettoken();
        }
        if(t.equals("DATA")) {
            rules_data_token = gettoken();
            t = gettoken();
        }
        if(t.equals("MAC")) {
            rules_mac_token = gettoken();
            t = gettoken();
        }
        // COMPRESSION's value is read and dropped; end of input or EndOfOutput after it, or after
        // TUNNEL, ends parsing.
        if(t.equals("COMPRESSION")) {
            t = gettoken();
            t = gettoken();
            if ( t == null)
		return;
            if (t.equals("EndOfOutput"))
		return;
        }
        if(t.equals("TUNNEL")) {
            rules_tunnel_token = gettoken();
            t = gettoken();
            if ( t == null)
		return;
            if (t.equals("EndOfOutput"))
		return;
        }
        if(t.equals("COMMENT")) {
            rules_comment_token = gettoken();
        }
        // All nine vectors grow together, so their sizes stay equal.
        rules_cert.addElement(rules_cert_token);
        rules_addr.addElement(rules_addr_token);
        rules_key.addElement(rules_key_token);
        rules_data.addElement(rules_data_token);
        rules_mac.addElement(rules_mac_token);
        rules_comment.addElement(rules_comment_token);
        rules_tunnel.addElement(rules_tunnel_token);
        rules_name.addElement(rules_name_token);
        rules_index.addElement(rules_index_token);
        // Optional fields are reset so that a later record without a section stores an empty
        // string instead of this record's value.
        rules_cert_token = "";
        rules_comment_token = "";
        rules_key_token = "";
        rules_data_token = "";
        rules_mac_token = "";
        rules_tunnel_token = "";
} }

/**
 * Returns the rule count; the arrays are replaced, not refilled, so references taken earlier keep
 * the old data.
 */
public final int ToStrings() {
        int ruleNum = rules_index.size();
	int r;
        rules_index_str = new String[ruleNum];
        rules_index.copyInto(rules_index_str);
        rules_name_str = new String[ruleNum];
        rules_name.copyInto(rules_name_str);
        rules_cert_str = new String[ruleNum];
        rules_cert.copyInto(rules_cert_str);
        rules_addr_str = new String[ruleNum];
        rules_addr.copyInto(rules_addr_str);
        rules_key_str = new String[ruleNum];
        rules_key.copyInto(rules_key_str);
        rules_data_str = new String[ruleNum];
        rules_data.copyInto(rules_data_str);
        rules_mac_str = new String[ruleNum];
        rules_mac.copyInto(rules_mac_str);
        rules_tunnel_str = new String[ruleNum];
        rules_tunnel.copyInto(rules_tunnel_str);
        rules_comment_str = new String[ruleNum];
        rules_comment.copyInto(rules_comment_str);
        return ruleNum;
}

/**
 * Returns -1 at end of input, otherwise the next character, plus one newline after each line's
 * last character; a null buf means the next call fetches a new line.
 */
private int nextchar() throws IOException {
    if (buf == null) {
        buf = is.readLine();
        if (buf == null)
            return -1;
        bufind = 0;
    }
    if (bufind < buf.length())
        return buf.charAt(bufind++);
    else {
        buf = null;
        return '\n';
    }
}

/**
 * A newline saved by an earlier call is returned before anything else is read.
 */
private String gettoken() throws IOException {
    StringBuffer token = new StringBuffer();
    int c;

    if (pushback != null) {
        String tmp = pushback;
        pushback = null;
        return tmp;
    }

loop:
    for (;;) {
        c = nextchar();
        switch (c) {
        case ' ':
        case '\t':
            continue loop;

        case '\n':
            return "\n";

        case '(':
            return "(";

        case ')':
            return ")";

        // Quoted text comes back without its quotes and may contain spaces; it ends at the closing
        // quote, a line end or end of input.
        case '"':
            while ((c = nextchar()) != '"' && c != -1 && c != '\n')
                token.append((char)c);
            return (token.toString());

        default:
            token.append((char)c);
            while ((c = nextchar()) != ' '
                   && c != '\t' && c != -1 && c != '\n')

                token.append((char)c);
            // A word ended by a line end saves the newline, so the caller still sees the record
            // boundary.
            if (c == '\n')
                pushback = "\n";
            return (token.toString());

        case -1:
            return null;
        }
    }
}

    public ParseVPN(EditorCommand i) {
        is = i;
    }

    /**
     * Shared by every instance; index i in each vector belongs to the same rule.
     */
    private static Vector rules_index = new Vector();
    private static Vector rules_name = new Vector();
    private static Vector rules_cert = new Vector();
    private static Vector rules_addr = new Vector();
    private static Vector rules_key = new Vector();
    private static Vector rules_data = new Vector();
    private static Vector rules_mac = new Vector();
    private static Vector rules_tunnel = new Vector();
    private static Vector rules_comment = new Vector();

    private EditorCommand is;
    private String buf;
    private int bufind;
    private String pushback;
    /**
     * Filled by ToStrings and null until it first runs.
     */
    public static String rules_index_str[];
    public static String rules_name_str[];
    public static String rules_cert_str[];
    public static String rules_addr_str[];
    public static String rules_key_str[];
    public static String rules_comment_str[];
    public static String rules_data_str[];
    public static String rules_mac_str[];    public static String rules_tunnel_str[];
    private static final String sccsid = "@(#)ParseVPN.java\t1.6 99/04/06 Sun Microsystems, Inc.";

}
