/*
 * Runs the list Interface command for one named interface and loads a NewInterface form from the
 * result. The constructor builds the command and calls load, which wraps each output line in a
 * NestedVector stored in iface. setValues then works from the tokens of the last line, taking an
 * optional SCREEN prefix into account, and fills the comment, screen, name, type, address,
 * logging, SNMP, ICMP and router fields. The optional SCREEN prefix shifts every later fixed
 * position by two.
 */
package com.sun.sunscreen.efs.internal.parser;

import com.sun.sunscreen.efs.internal.gui.EditorCommand;
import com.sun.sunscreen.efs.internal.gui.NestedVector;
import com.sun.sunscreen.efs.internal.gui.NewInterface;
import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;

import java.io.IOException;
import java.util.Vector;

/**
 * This class will read the output of the list
 * interface command for a particular interface.
 */
public class ParseIface {

    /**
     * Holds the tokens of the interface line being applied
     */
    Vector ifaceProp = new Vector();


    /**
     * Holds one token vector for each line of the output
     */
    Vector iface = new Vector();


    /**
     * Creates a string object to hold the command for ssadm
     */
    String cmd;

    /**
     * A value of 1 turns on the trace messages printed by load and setValues.
     */
    int dbug = SunScreenApplet.GetDebug();

    /**
     * After load, detail holds the last output line read.
     */
    public String detail;
    public String comment;
    public String ifacename;
    public String screenNm;
    
    /** String for the current line of the output */
    String line;

    {
        line = new String();
    }

    private static final String sccsid = "@(#)ParseIface.java	1.6 00/01/07 Example Vendor";

    /**
     * The command runs during construction: with s equal to "qfe0", cmd becomes "list Interface
     * qfe0".
     */
    public ParseIface(String s) {
        cmd = "list Interface " + s;
        load();
    }

    /**
     * This method runs the ssadm command and stores each
     * line of its output as a vector of tokens.
     */
    public void load() {
        if (dbug==1)
            System.out.println("IfaceParser: Begin");
        try {
            // checkStatus runs only after all output has been read; an IOException is printed and
            // swallowed, leaving iface with whatever lines were read before it.
            EditorCommand out = new EditorCommand(cmd);
            while((line = out.readLine()) != null) {
                iface.addElement(new NestedVector(line));
                detail = line;
            }
            out.checkStatus();
        } catch(IOException e) {
                System.out.println(e.toString());
        }
    }

    /**
     * This method will set all properties for the NewInterface
     * properties menu.
     */
    public void setValues(NewInterface iFace) {
        String s;

        // Leaves ifaceProp set to the last line's tokens; with no output it stays the initially
        // empty vector.
        for(int i = 0; i < iface.size(); i++) {
            ifaceProp = (Vector)iface.elementAt(i);
        }


        int a;
        // Requiring an index above 0 ignores a COMMENT at position 0; the comment text is the
        // token that follows it.
        if ((a =  ifaceProp.indexOf("COMMENT")) > 0) {
            comment = (String)ifaceProp.elementAt(++a);
            iFace.commentField.setText(comment);
        }

        // The body uses i only in the debug message, so each pass sets the form fields to the same
        // values.
        for(int i = 0; i < ifaceProp.size(); i++) {
            Vector comment = new Vector();
            String detail = (String)ifaceProp.elementAt(i);
            if (dbug==1)
                    System.out.println("element at " + i + " " + detail);
            int x=0;
            // A leading SCREEN shifts fields by two. For [SCREEN, s1, qfe0, T, A], x is 2, the
            // name is qfe0, the type is T at index 3 and the address is A at index 4; without the
            // prefix, the name is at 0, the type at 1 and the address at 2.
            if (((String)ifaceProp.elementAt(0)).equals("SCREEN")) {
                x=2;
                screenNm = (String)ifaceProp.elementAt(1);
                iFace.screenField.select(screenNm);
                ifacename = (String)ifaceProp.elementAt(2);
            } else {
                ifacename = (String)ifaceProp.elementAt(0);
            }

            iFace.interfaceField.setText(ifacename);
            iFace.interfaceField.disable ();

            //Set the interface Type:
            String ifaceType = ((String)ifaceProp.elementAt(x+1));
            iFace.typeField.select(ifaceType);
            // removeSpf runs for every type other than STEALTH and SPF.
            if (!(ifaceType.equals("STEALTH") || ifaceType.equals("SPF")))
                iFace.removeSpf();

            iFace.addressField.select((String)ifaceProp.elementAt(x+2));
            int routerCount = 0;
            // The scan starts at the address token. LOG and ICMP take their value from the next
            // token, while SNMP selects the matching token itself; startsWith lets longer tokens
            // match too.
            for (int j = x+2; j < ifaceProp.size(); j++) {
                s = (String)ifaceProp.elementAt(j);
                    if (s.startsWith("LOG")) {
                        String logLevel = (String)ifaceProp.elementAt(j+1);
                        iFace.loggingField.select(logLevel);
                    }
                    if (s.startsWith("SNMP")) {
                        iFace.snmpField.select(s);
                    }
                    if (s.startsWith("ICMP")) {
                        String icmpReject = (String)ifaceProp.elementAt(j+1);
                        iFace.rejectField.select(icmpReject);
                    }

                    // The nth ROUTER fills routerFieldn for n from 1 to 5, and later ones are
                    // counted but not shown; j++ steps over the router value so it is not tested
                    // as a keyword.
                    if (s.startsWith("ROUTER")) {
                        routerCount++;
                        if (routerCount == 1) {
                            iFace.routerField1.setText((String)ifaceProp.elementAt(j+1));
                        }
                        if (routerCount == 2) {
                            iFace.routerField2.setText((String)ifaceProp.elementAt(j+1));
                        }
                        if (routerCount == 3) {
                            iFace.routerField3.setText((String)ifaceProp.elementAt(j+1));
                        }
                        if (routerCount == 4) {
                            iFace.routerField4.setText((String)ifaceProp.elementAt(j+1));
                        }
                        if (routerCount == 5) {
                            iFace.routerField5.setText((String)ifaceProp.elementAt(j+1));
                        }
                        j++;
                    }
            }
        }
    }
}
