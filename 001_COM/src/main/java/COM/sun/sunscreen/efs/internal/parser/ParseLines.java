package com.sun.sunscreen.efs.internal.parser;

import com.sun.sunscreen.efs.internal.gui.EditorCommand;
import com.sun.sunscreen.efs.internal.gui.NestedVector;
import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;
import com.sun.sunscreen.internal.ssadm.OutputReader;

import java.io.IOException;
import java.util.Vector;

/**
 * This class is used to parse input which consists of several
 * lines. For each line it records the screen, the name and the
 * type ("" if there is none), and ignores the rest of the line.
 */
public class ParseLines {

    private int dbug = SunScreenApplet.GetDebug();


/**
 * Creates a vector for the name of each line
 */
    public static Vector idnames = new Vector();

    /**
     * Creates a vector for the type of each line
     */
    public static Vector idtypes = new Vector();

    /**
     * Creates a vector for the screen property
     */
    public static Vector idscreen= new Vector();

    /**
     * Creates a vector for the initial round of tokens
     */
    static Vector readLine = new Vector();

    private static final String sccsid = "@(#)ParseLines.java	1.16 99/06/11 Example Vendor";

    /**
     * Creates a vector for the second round of tokens
     */
    static Vector lineTokens = new Vector();

    /**
     * Constructor which reads and parses the command output
     */
    public ParseLines(EditorCommand command) {
       try {
            readLine.removeAllElements();
            lineTokens.removeAllElements();
            if(dbug != 0)
                System.out.println("ParseLines:ParseLines(): Begin Parsing");
            String line = new String();
            while((line = command.readLine()) != null)
                readLine.addElement(new NestedVector(line));
	    command.close();
            for (int i = 0; i < readLine.size(); i++) {
                lineTokens = (Vector)readLine.elementAt(i);
                if(((String)lineTokens.elementAt(0)).equals("SCREEN")) {
                    idscreen.addElement((String)lineTokens.elementAt(1));
                    idnames.addElement((String)lineTokens.elementAt(2));
		    if (lineTokens.size() > 3) {
                    	idtypes.addElement((String)lineTokens.elementAt(3));
		    } else {
                    	idtypes.addElement("");
		    }
		} else {
                  idscreen.addElement("*");
                  idnames.addElement((String)lineTokens.elementAt(0));
                  if (lineTokens.size() > 1) {
                  	idtypes.addElement((String)lineTokens.elementAt(1));
		  } else {
                  	idtypes.addElement("");
		  }
		}
            }
        } catch(IOException e) {
            System.out.println(e.toString());
        }
    }

    /**
     * Constructor which reads and parses the reader output
     */
    public ParseLines(OutputReader reader) {
       try {
            readLine.removeAllElements();
            lineTokens.removeAllElements();
            if(dbug != 0)
                System.out.println("ParseLines:ParseLines(): Begin Parsing");
            String line = new String();
            while((line = reader.readLine()) != null)
                readLine.addElement(new NestedVector(line));
	    reader.close();
            for (int i = 0; i < readLine.size(); i++) {
                lineTokens = (Vector)readLine.elementAt(i);
		if(((String)lineTokens.elementAt(0)).equals("SCREEN")) {
                    idscreen.addElement((String)lineTokens.elementAt(1));
                    idnames.addElement((String)lineTokens.elementAt(2));
                    if (lineTokens.size() > 3) {
                        idtypes.addElement((String)lineTokens.elementAt(3));
                    } else {
                        idtypes.addElement("");
                    }
                } else {
                  idscreen.addElement("*");
                  idnames.addElement((String)lineTokens.elementAt(0));
                  if (lineTokens.size() > 1) {
                        idtypes.addElement((String)lineTokens.elementAt(1));
                  } else {
                        idtypes.addElement("");
                  }
                }
            }
        } catch(IOException e) {
            System.out.println(e.toString());
        }
    }
}
