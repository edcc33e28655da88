/*
 * Runs a screen listing command through EditorCommand and turns each output line into a
 * NestedVector of tokens. The constructors that take an AWT Choice or a ComboBox copy the first
 * token of every row into that widget. The String constructor instead scans the last row for
 * keywords in fillScrn. It stores each keyword's following token, or an on/off flag, in the public
 * fields. setValues then pushes those fields into a ScreenFrame and into the static SNMPAlert host
 * list and timer field, so it relies on fillScrn having run first.
 */
package com.sun.sunscreen.efs.internal.parser;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.EditorCommand;
import com.sun.sunscreen.efs.internal.gui.NestedVector;
import com.sun.sunscreen.efs.internal.gui.SNMPAlert;
import com.sun.sunscreen.efs.internal.gui.ScreenFrame;
import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import java.awt.Choice;
import java.io.IOException;
import java.util.Vector;

/**
 * This class interacts with ssadm, "list Screen" command. Fills in the neccessary data into the
 * ScreenFrame panel
 */

public class ParseScreen {
    /**
     * Current row of tokens; after fillScrn's loop it holds the last output row, which every
     * keyword lookup reads.
     */
    Vector scrnProp = new Vector();
    /**
     * One NestedVector per line of command output, in output order, appended by load.
     */
    Vector scrn = new Vector();
    /**
     * Read once per instance; load, fillScreenChoices and fillScrn print when it is nonzero, while
     * setValues and the Choice-and-flag constructor print only when it equals 1.
     */
    int dbug = SunScreenApplet.GetDebug();
    String line = new String();
    /**
     * Overwritten for each line read, so it ends as the final output line, or stays empty when
     * nothing was read.
     */
    public String detail = new String();
    String value = new String();

    /**
     * Command text handed to EditorCommand in load; each constructor sets it before calling load.
     */
    String cmd = new String();
    /**
     * fillScreenChoices fills whichever of ss and cbss is non-null.
     */
    Choice ss;
    ComboBox cbss;
    public String screenname;
    public String adminip;
    public String admincert;
    /**
     * Stays null without a MASTER keyword; setValues then selects the none entry and takes the
     * branch that disables cluster info.
     */
    public String master;
    /**
     * haprimary, hasecondary, cdp and routing are set to "on" or "off" only by fillScrn and are
     * null before it runs.
     */
    public String haprimary;
    public String hasecondary;
    public String cdp;
    public String routing;
    /**
     * dns and nis become non-null only when their keyword appears; setValues picks the
     * name-service checkbox from which of the two are set.
     */
    public String dns;
    public String nis;
    public String logsize;
    /**
     * spf1 and spf2 are the two tokens after SPF or STEALTH_NET, used as network and netmask.
     */
    public String spf1;
    public String spf2;
    public String comment;
    public String key;
    public String data;
    public String mac;
    public String haip;
    public String etheraddr;
    /**
     * Null unless SNMP_TIMER appears, in which case setValues leaves the SNMP timer field as it
     * was.
     */
    public String snmp_timer;
    /**
     * Tokens of the SNMP host list, copied into SNMPAlert.hostlist by setValues.
     */
    Vector snmpVector = new Vector();

    private static final String sccsid = "@(#)ParseScreen.java	1."
            + "28 99/11/11 Sun Microsystems, Inc.";
    
    /**
     * Creates a ParseScreen class with the name passed.
     */

    public ParseScreen(String scr) {
        // The reply to "list Screen <name>" is parsed into the fields at once, so setValues can be
        // called right after construction.
        this.cmd = new StringBuffer("list Screen ").append(scr).toString();
        this.screenname = scr;
        load();
        fillScrn();
    }

    /**
     * Creates a ParseScreen class that fills the given choice with the Screen names.
     */

    public ParseScreen(Choice scr) {
        this.cmd = "list_name Screen";
        this.ss = scr;
        load();
        fillScreenChoices();
    }

    /**
     * Creates a ParseScreen class that fills the given combo box with the Screen names.
     */

    public ParseScreen(ComboBox scr) {
        cmd = "list_name Screen";
        cbss = scr;
        load();
        fillScreenChoices();
    }
    
    /**
     * Fills the given choice with a list of screennames.
     */

    public ParseScreen(Choice e, boolean bool) {
        try {
            // This path uses RemoteCommand with lib/screens instead of load, never touches scrn,
            // and adds only each row's first token to e; a null e just reads the output.
            String args[] = {"lib/screens"};
            Vector parsedscreens;
            Vector nmapscr = new Vector();
            InferiorCommand list = new RemoteCommand(args);
            while ((line = list.output.readLine()) != null) {
                if (dbug == 1)
                    System.out.println(new StringBuffer("ScreenParser: Line ").append(line).toString());
                parsedscreens = new NestedVector(line);
                nmapscr.addElement(parsedscreens);
                detail = line;
            }
            // Items are added only after the status check, so an IOException from reading or
            // checking leaves e without any new items.
            list.checkStatus(); 
            for (int r = 0; r < nmapscr.size(); r++) {
                scrnProp = (Vector) nmapscr.elementAt(r);
                if (e != null) {
                    e.addItem((String) scrnProp.elementAt(0));
                }
            }
        } catch (IOException ie) {
            System.out.println(new StringBuffer(String.valueOf(ie)).append("ParseScreen: Communication error: while parsing screens ..").toString());
        } 
    }

    /**
     * If list_name Screen the Screen names are added to the screenframe object "ss". If list Screen
     * <name onf screeen> screen specific information is retrieved.
     */

    public void load() {
        if (dbug != 0)
            System.out.println("ScreenParser: Begin");
        try {
            Vector parsedscreens;
            // Rows are appended to scrn without clearing it first.
            EditorCommand list = new EditorCommand(cmd );
            while ((line = list.readLine()) != null) {
                parsedscreens = new NestedVector(line);
                scrn.addElement(parsedscreens);
                detail = line;
        	}
            // An IOException from reading or the status check is printed and leaves scrn with the
            // rows read so far.
            list.checkStatus();
        } catch (IOException e) {
            System.out.println(e);
        } 
    }

    /**
     * Fills a drop down menu. "list_name Screen" prints the Screen names only.
     */

    public void fillScreenChoices() {
        // Each row contributes its first token, since "list_name Screen" prints names only.
        for (int r = 0; r < scrn.size(); r++) {
            scrnProp = (Vector) scrn.elementAt(r);
            if (ss != null) {
                ss.addItem((String) scrnProp.elementAt(0));
                if (dbug != 0)
                    System.out.println(new StringBuffer(" NAME = ").append((String) scrnProp.elementAt(0)).toString());
            }
            if (cbss != null) {
                cbss.addItem((String) scrnProp.elementAt(0));
                if (dbug != 0)
                    System.out.println(new StringBuffer(" NAME = ").append( (String) scrnProp.elementAt(0)).toString());
            }
        }
    }

    /**
     * fillScrn parses the vector and fills in the necessary data into the ScreenFrame panel.
     */

    public void fillScrn() {
        int ind = -1;
        int snmpIndex1;
        int snmpIndex2;
        int snmpIndex3;
        int endIndex;
        // Only the last row survives in scrnProp; with no output it stays the empty Vector from
        // construction, every lookup misses and the flags become off.
        for (int r = 0; r < scrn.size(); r++) {
            scrnProp = (Vector) scrn.elementAt(r);
        }

        // COMMENT and SNMP_TIMER positions are taken first because they can mark where the SNMP
        // host list stops.
        int commentIndex = getComment();
        int snmpTimerIndex = getSNMPTimer();
        // without an SNMP timer the SNMP host list ends at the SPF entry
        if (snmpTimerIndex > 0) {
            // getSPF still runs here to fill spf1 and spf2 even though its position is not needed.
            getSPF();
        } else {
            snmpTimerIndex = getSPF();
        }

        // Each lookup matches the keyword only at position 1 or later and takes the token right
        // after it as the value; a keyword that is the row's last token would make elementAt
        // throw.
        if ((snmpIndex1 = scrnProp.indexOf("ADMIN_IP")) > 0) {
            adminip = (String) scrnProp.elementAt(snmpIndex1+1);
            if (dbug != 0)
                System.out.println(new StringBuffer(" ADMIN_IP = ").append(adminip).toString());
        }

        if ((snmpIndex2 = scrnProp.indexOf("ADMIN_CERTIFICATE")) > 0) {
            admincert = (String) scrnProp.elementAt(snmpIndex2+1);
            if (dbug != 0)
                System.out.println(new StringBuffer(" ADMIN_CERTIFICATE = ").append(admincert).toString());
        }

        if ((snmpIndex3 = scrnProp.indexOf("KEY")) > 0) {
            key = (String) scrnProp.elementAt(snmpIndex3+1);
            if (dbug != 0)
                System.out.println(new StringBuffer(" KEY = ").append(key).toString());
        }


        if ((snmpIndex3 = scrnProp.indexOf("DATA")) > 0) {
            data = (String) scrnProp.elementAt(snmpIndex3+1);
            if (dbug != 0)
                System.out.println(new StringBuffer(" DATA = ").append(data).toString());
        }

        if ((snmpIndex3 = scrnProp.indexOf("MAC")) > 0) {
            mac = (String) scrnProp.elementAt(snmpIndex3+1);
            if (dbug != 0)
                System.out.println(new StringBuffer(" MAC = ").append(mac).toString());
        }

        // Flag keywords carry no value: presence gives "on", absence gives "off".
        if ((snmpIndex2 = scrnProp.indexOf("HA_PRIMARY")) > 0) {
            haprimary = "on";
            if (dbug != 0)
                System.out.println(new StringBuffer(" HA_PRIMARY = ").append(haprimary).toString());
        } else
            haprimary = "off";
        if ((snmpIndex2 = scrnProp.indexOf("HA_SECONDARY")) > 0) {
            hasecondary = "on";
            if (dbug != 0)
                System.out.println(new StringBuffer(" HA_SECONDARY = ").append(hasecondary).toString());
        } else
            hasecondary = "off";

        if ((snmpIndex2 = scrnProp.indexOf("HA_IP")) > 0) {
            haip = (String) scrnProp.elementAt(snmpIndex2+1);
            if (dbug != 0)
                System.out.println(new StringBuffer(" HAIP = ").append(haip).toString());
        }
        
        if ((snmpIndex2 = scrnProp.indexOf("HA_ETHER")) > 0) {
            etheraddr = (String) scrnProp.elementAt(snmpIndex2+1);
            if (dbug != 0)
                System.out.println(new StringBuffer(" HA_ETHER = ").append(etheraddr).toString());
        }
        

        if ((snmpIndex2 = scrnProp.indexOf("MASTER")) > 0) {
            master = (String) scrnProp.elementAt(snmpIndex2+1);
            if (dbug != 0)
                System.out.println(new StringBuffer(" MASTER = ").append(master).toString());
        }

        if ((snmpIndex2 = scrnProp.indexOf("CDP")) > 0) {
            cdp = "on";
            if (dbug != 0)
                System.out.println(" CDP = on");
        } else
            cdp = "off";
        // Either ROUTING or RIP turns routing on.
        if ((snmpIndex2 = scrnProp.indexOf("ROUTING")) > 0 ||
            (snmpIndex2 = scrnProp.indexOf("RIP")) > 0) {
            routing = "on";
            if (dbug != 0)
                System.out.println(" RIP = on");
        } else
            routing = "off";

        if ((snmpIndex2 = scrnProp.indexOf("NIS")) > 0) {
            nis = "NIS";
            if (dbug != 0)
                System.out.println(new StringBuffer(" NAME_SERVICE = ").append(nis).toString());
        }

        if ((snmpIndex2 = scrnProp.indexOf("DNS")) > 0) {
            dns = "DNS";
            if (dbug != 0)
                System.out.println(new StringBuffer(" NAME_SERVICE = ").append(dns).toString());
        }

        if ((snmpIndex2 = scrnProp.indexOf("LOGSIZE")) > 0) {
            logsize = (String) scrnProp.elementAt(snmpIndex2+1);
            if (dbug != 0)
                System.out.println(new StringBuffer(" LOGSIZE = ").append(logsize).toString());
        }


        // The host list runs from the token after SNMP up to, but not including, the first
        // boundary found: SNMP_TIMER, else SPF or STEALTH_NET, else COMMENT, else the row end. For
        // example, tokens [s, SNMP, h1, h2, SNMP_TIMER, 30] put SNMP at 1 and the timer at 4, so
        // h1 and h2 are copied.
        if ((snmpIndex3 = scrnProp.indexOf("SNMP")) > 0) {
            if (snmpTimerIndex > 0)
                endIndex = snmpTimerIndex;
            else if (commentIndex > 0)
                endIndex = commentIndex;
            else 
                endIndex = scrnProp.size();
            for (int i=snmpIndex3+1; i < endIndex; i++)
                snmpVector.addElement(scrnProp.elementAt(i));
        }
    }

    /**
     * Returns the position of SNMP_TIMER, which is always above 0, or -1, and stores the following
     * token in snmp_timer.
     */
    public int getSNMPTimer() {
        int commentIndex;
        if ((commentIndex = scrnProp.indexOf("SNMP_TIMER")) > 0) {
            snmp_timer = (String) scrnProp.elementAt(commentIndex+1);
            if (dbug != 0)
                System.out.println(new StringBuffer("SNMP_TIMER = ").append(snmp_timer).toString());
            return commentIndex;
        } else 
            return -1;
    }

    /**
     * Returns the position of COMMENT or -1, and stores the following token as the description.
     */
    public int getComment() {
        int commentIndex;
        if ((commentIndex = scrnProp.indexOf("COMMENT")) > 0) {
            comment = (String) scrnProp.elementAt(commentIndex+1);
            if (dbug != 0)
                System.out.println(new StringBuffer(" Description = ").append(comment).toString());
            return commentIndex;
        } else 
            return -1;
    }

    /**
     * SPF is searched first and STEALTH_NET only when SPF is absent; both following tokens are
     * read, so two must exist.
     */
    public int getSPF() {
        int spfIndex;
        if ((spfIndex = scrnProp.indexOf("SPF")) > 0 ||
	    (spfIndex = scrnProp.indexOf("STEALTH_NET")) > 0) {
            spf1 = (String) scrnProp.elementAt(spfIndex+1);
            spf2 = (String) scrnProp.elementAt(spfIndex+2);
            if (dbug != 0)
                System.out.println(new StringBuffer(" SPF = ").append(spf1).append(" ").append(spf2).toString());
            return spfIndex;
        } else
            return -1;
    }

    /**
     * Needs the String constructor, because hasecondary, haprimary, routing and cdp are
     * dereferenced without null checks.
     */
    public void setValues(ScreenFrame sf) {
        sf.logSize.setText(logsize);
        sf.spfNetwork.setText(spf1);
        sf.spfNetmask.setText(spf2);
        // Drops this screen's own name from the master choices before a master is selected in
        // them.
        sf.masterIP.remove(screenname);
        sf.adminIP.setText(adminip);

        if (master != null) {
            sf.masterIP.select(master);
            if (dbug == 1)
                System.out.println(new StringBuffer("Got Master name ").append(master).toString());
        } else {
                if (dbug == 1)
                    System.out.println("No Master");
                sf.masterIP.select(SunScreenApplet.getMessage("screenframe.none"));
        }

        // Secondary takes precedence: a row with both HA flags goes only through this branch.
        if (hasecondary.equals("on")) {
            if (dbug == 1)
                System.out.println("Got a Secondary");
            sf.ha.select(SunScreenApplet.getMessage("screenframe.secondary"));
            sf.disableForSecondary();
            sf.lblhaip.enable();
            sf.tfEthAdd.setText("");
            sf.haip.setText(haip);
        } else if (haprimary.equals("on")) {
            if (dbug == 1)
                System.out.println("Got a HA Primary");
            sf.ha.select(SunScreenApplet.getMessage("screenframe.primary"));
            setHAinfo(sf);
        } else {
            if (dbug == 1)
                System.out.println("Not a HA");
            sf.ha.select(SunScreenApplet.getMessage("screenframe.no"));
            sf.disableHa();
        }
        
        // Runs after the HA branch, so a primary or non-HA screen with a master gets the static
        // ScreenFrame key, data and mac choices selected from the parsed values; a secondary
        // always reaches the disabling branch.
        if (!hasecondary.equals("on") && master != null) {
            if (dbug == 1)
                System.out.println("Got a Slave");
            sf.enableForSecondary();
            ScreenFrame.key.select(key);
            ScreenFrame.data.select(data);
            ScreenFrame.mac.select(mac);
            sf.adminCert.setText(admincert);
            sf.adminIP.setText(adminip);
        } else {
            if(admincert != null)
                sf.adminCert.setText(admincert);
            sf.disableClusterInfo();
        }

        if (routing.equals("on"))
            sf.g.setSelectedCheckbox(sf.Routing_yes);
        else
            sf.g.setSelectedCheckbox(sf.Routing_no);

        // NIS and DNS together select Both, only one of them selects that one, and neither selects
        // None.
        if (dns == null && nis == null)
            sf.g_ns.setSelectedCheckbox(sf.NS_None);
        else if (nis != null && dns != null)
            sf.g_ns.setSelectedCheckbox(sf.NS_Both);
        else if (nis != null)
            sf.g_ns.setSelectedCheckbox(sf.NS_NIS);
        else
            sf.g_ns.setSelectedCheckbox(sf.NS_DNS);

        if (cdp.equals("on"))
            sf.g_cd.setSelectedCheckbox(sf.CD_Yes);
        else
            sf.g_cd.setSelectedCheckbox(sf.CD_No);

        sf.Description.setText(comment);
        sf.screenName.setText(screenname);
        sf.screenName.disable();


        // hostlist is static and shared, so it is cleared first to drop any earlier entries before
        // this screen's hosts are added.
        SNMPAlert.hostlist.removeAll();
        for (int i= 0; i < snmpVector.size(); i++) 
            SNMPAlert.hostlist.addItem((String)snmpVector.elementAt(i));
        if (snmp_timer != null) {
            SNMPAlert.tfTimer.setText(snmp_timer);
        }
    }
    
    /**
     * Used for an HA primary; the admin certificate field is left unchanged when none was parsed.
     */
    void setHAinfo(ScreenFrame sf) {
        sf.enableHa();
        sf.haip.setText(haip);
        if (admincert != null)
            sf.adminCert.setText(admincert);
        sf.tfEthAdd.setText(etheraddr);
    }
}
