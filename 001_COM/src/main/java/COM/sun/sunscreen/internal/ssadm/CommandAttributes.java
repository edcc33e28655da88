package com.sun.sunscreen.internal.ssadm;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * CommandAttributes is used to get the authentication and encoding
 * requirements for commands.
 */

public class CommandAttributes {

    // Attributes of an ssadm command.
    private int requiredPrivileges;
    private byte inputEncoding;
    private byte outputEncoding;

    /**
     * The name of the file which contains the list of attributes
     * for each command.
     */
    private final static String CommandListFile =
	"/opt/SUNWicg/SunScreen/admin/CommandAttributes";

    private CommandAttributes(int requiredPrivileges,
			      byte inputEncoding, byte outputEncoding) {
	this.requiredPrivileges = requiredPrivileges;
	this.inputEncoding = inputEncoding;
	this.outputEncoding = outputEncoding;
    }

    public String toString() {
	return "{" + requiredPrivileges + "," + inputEncoding +
		"," + outputEncoding + "}";
    }
	   

    /**
     *  The hashtable containing the attributes of each command.
     */
    private static Hashtable command_attributes = null;

    /**
     * Read in the command attributes if they haven't already been
     * read in.
     */
    private static void checkTable() {
	// Runs once: the table is set before reading, so a missing or unreadable file leaves it empty
	// for good and every lookup gets the defaults.
	if (command_attributes == null) {
	    command_attributes = new Hashtable();
	    try {
		BufferedReader in =
		    new BufferedReader(new FileReader(CommandListFile));
		String nextline;
		while ((nextline = in.readLine()) != null) {
		    String commandName = null;
		    // encodings: -1 none, 0 binary, 1 UTF8
		    int inputEnc = 1;
		    int outputEnc = 1;
		    // privilege level 4 unless NONE (0), STATUS (1) or READ (2) is given
		    int privileges = 4;

		    // Trimmed first so indented comment lines are skipped as well.
		    nextline = nextline.trim();
		    int comment = nextline.indexOf('#');
		    if (comment == 0) {
			continue;
		    } else if (comment > 0) {
			// Get rid of the comment
			nextline = nextline.substring(0, comment).trim();
		    }
		    StringTokenizer tokens =
			new StringTokenizer(nextline, " ");
		    // Only spaces separate tokens. A command name with no attributes is not stored,
		    // unknown tokens are ignored, and the last privilege word wins. No token sets output
		    // to none.
		    if (tokens.countTokens() >= 2) {
			commandName = tokens.nextToken();
			while (tokens.hasMoreTokens()) {
			    String token = tokens.nextToken();
			    if (token.equals("NONE")) {
				privileges = 0;
			    } else if (token.equals("STATUS")) {
				privileges = 1;
			    } else if (token.equals("READ")) {
				privileges = 2;
			    } else if (token.equals("input=binary")) {
				inputEnc = 0;
			    } else if (token.equals("input=none")) {
				inputEnc = -1;
			    } else if (token.equals("output=binary")) {
				outputEnc =
				   0;
			    }
			}
			CommandAttributes attributes =
			     new CommandAttributes(privileges,
						  (byte)inputEnc,
						  (byte)outputEnc);
			command_attributes.put(commandName, attributes);
		    }
		}
		in.close();
	    } catch (IOException e) {
	    }
	}
    }

    /**
     * Get the attributes for a command.
     */
    public static CommandAttributes lookup(String commandName) {
	if (command_attributes == null) {
	    checkTable();
	}
	CommandAttributes attributes = 
		(CommandAttributes)command_attributes.get(commandName);

	if (attributes == null) {
	    // unknown command: privilege level 4, UTF8 in and out
	    attributes =
		new CommandAttributes(4,
				      (byte)1,
				      (byte)1);
	}
	return attributes;
    }

    public static int getRequiredPrivileges(String commandName) {
	return lookup(commandName).getRequiredPrivileges();
    }

    public int getRequiredPrivileges() {
	return requiredPrivileges;
    }

    public byte getInputEncoding() {
	return inputEncoding;
    }

    public byte getOutputEncoding() {
	return outputEncoding;
    }

    /**
     * Prints the attributes of each named command as {privileges,input,output}.
     */
    public static void main(String args[]) {
	for (int i = 0; i < args.length; i++) {
	    System.out.println(args[i] + ": " + lookup(args[i]));
	}
    }
}
