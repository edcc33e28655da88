/*
 * Shows statistics by running two remote commands and turning each line of their output into a
 * styled label. The constructor builds a scrolling traffic panel above a row of statistics
 * columns. It then calls GetStats, which parses skipstat output into key and header columns, and
 * TrafficAll, which lists traffic_stats output. Each of these two methods clears its target panels
 * first, so each run rebuilds the lists rather than appending to them. The debug flag is static,
 * so the last constructed instance sets it for all.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.ImageCanvas;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.gui.jmapi.RowLayout;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.Socket;
import java.util.Vector;

import sunw.admin.avm.help.Help;

public class Stats extends Panel implements ActionListener
{
    boolean
	bNeedsPlatformHelp;

    public static
	Socket
	t;
    public static
	PrintStream
	out;
    public static
	DataInputStream
	is;
    public static
	String
	localHostName;
    private static
	int
	dbug;

    // Defines for statistics panel
    private Panel
	BothP;
    private TextField
	tfIface, tfIP, tfOP, tfPP, tfLP, tfAS, tfDP, tfAF, tfNCP,
  	tfBP, tfIdle, tfMaxB, tfEnc, tfDec, tfLoo, tfReq, tfRec,
	tfHas, tfV1en, tfV1de, tfIPen, tfIPde;
    private Label 
	label;
    private static
	Vector
	iface;
    private static 
	boolean
	debug;
    private static
	Image
	banner;
    private
	Panel
	bannerArea;
    private
	ImageCanvas
	bannerCanvas;

    private Panel
     	South        = new Panel();
    private Panel
	traffP,	skipP, skipP2, headerP, headerP2, headerP3;
    private Panel
     	skipH;  // holder panel
    private Panel
	empty;
    private Panel
	traffN;
    private Panel
	traffAll;
    private ScrollPane
     	traffic      = new ScrollPane();
    private Panel
	skip         = new Panel();
    private Font
	f,ff,fff;
    private
	Button
	btnHelp;

    private Panel
	mainP;
    private Panel 
	btnPanel = new Panel();
    private static Cursor 
	crWait	    = new Cursor(Cursor.WAIT_CURSOR);
    private static Cursor 
	crDefault = new Cursor(Cursor.DEFAULT_CURSOR);

    public
    	Stats()
    {
	iface = new Vector();

	// Only a debug level of exactly 1 turns on console tracing; any other value turns it off.
	dbug = SunScreenApplet.GetDebug();
	if (dbug == 1)
        	debug = true;
	else
        	debug = false;
	
	// Defines for fonts
	f = new Font("Monospaced",Font.PLAIN,12);
	ff = new Font("Monospaced",Font.BOLD,12);
	fff = new Font("Monospaced",Font.BOLD,14);

	// main panel
	mainP = new Panel();
	mainP.setLayout(new BorderLayout());

	// both panels
	BothP = new Panel();
	BothP.setLayout(new BorderLayout());
	traffP = new Panel();
	// One column of 32 rows; GridLayout adds columns when more components arrive, so 40 labels
	// would be laid out in two columns.
	traffP.setLayout(new GridLayout(32,1));

	traffic.add(traffP);
	traffic.setSize(875,150);
	// empty panel
	empty = new Panel();
	Label lbl = new Label("");
	empty.add(lbl);

	// skip panel
	skip.setLayout(new RowLayout(LAYOUT_ALIGNMENT.LEFT));
	// skip panel holder panel
	skipH = new Panel();
	skipH.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.TOP));
 	skipP = new Panel();
	skipP.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT));
 	skipP2 = new Panel();
	skipP2.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT));

	// skipP sits in the holder skipH; the row then receives the header column skipP2, the empty
	// spacer panel and the holder, in that order.
	skipH.add(skipP);
	skip.add(skipP2);
	skip.add(empty);
	skip.add(skipH);

	BothP.add("North", 	traffic);
	BothP.add("Center", skip);
 	mainP.add("Center", 	BothP);
	add("Center", mainP);
	// Both calls read their command's output to the end, so the constructor returns only after
	// both remote commands finish.
	GetStats();
	TrafficAll();
    }

    public void actionPerformed(ActionEvent e)
    {
	Object src = e.getSource();

	if (e.getID() == ActionEvent.ACTION_PERFORMED )
	{
	    if (src == btnHelp)
	    {
		mainP.setCursor(crWait);
		// The help page path depends on the locale; a locale of "en" would give
		// ../../htmldocs/en/Statistics.html.
		Help.setURL("../../htmldocs/"+SunScreenApplet.GetLocale()+"/Statistics.html");

		Help.invoke(this);

		mainP.setCursor(crDefault);
	    }
	}
    }

    // reads the output of skipstat into the key and header panels
    void GetStats()
    {
	// Clearing both columns first lets repeated calls rebuild the lists without piling up labels
	// from earlier runs.
	skipP.removeAll();
	skipP.invalidate();
	skipP2.removeAll();
	skipP2.invalidate();
	    
	String[] cmd = {"lib/skipstat", "-kh"};
	String tmp2; 
	boolean header = false;
 
	try {
	    String tmp;
	    InferiorCommand skipcmd;

	    skipcmd = new RemoteCommand(cmd);

	    // i is quick hack; number of blank lines seen so far
	    int i=0;
	    Label l = new Label("");
	    if (debug)
		System.out.println("Stats:GetStats():skip stats");
	    while ((tmp = skipcmd.output.readLine()) != null)
	    {
		// check for string that equals ""
                if ( (tmp.trim()).equals("") ) // found a \n
                {
                   	i++;
			continue;
		}
		else if ( (tmp.trim()).endsWith(":") ) { // catch field headers
		     // A line ending in a colon is a section header. After one blank line it adds the
		     // key-management title to skipP, and after two the key-statistics title to skipP.
		     // After three it adds the header-statistics title to skipP2 and sends later value
		     // lines to that column. Headers at any other count add nothing.
		     if (i == 1) {
			l = new Label(SunScreenApplet.getMessage("stats.skip_key_management_parameters"),
				Label.LEFT);
			l.setFont(ff);
			l.setBackground(new Color(59,57,140));
			l.setForeground(Color.white);
			skipP.add(l);
		    }
		    if (i == 2) {
			l = new Label(SunScreenApplet.getMessage("stats.skip_key_statistics"), Label.LEFT);
			l.setFont(ff);
			l.setBackground(new Color(59,57,140));
			l.setForeground(Color.white);
			skipP.add(l);
		    }
		    if (i == 3) {
			l = new Label(SunScreenApplet.getMessage("stats.skip_header_statistics"), Label.LEFT);
			l.setFont(ff);
			l.setBackground(new Color(59,57,140));
			l.setForeground(Color.white);
			skipP2.add(l);
			header = true;
		    }
		}
		// catch normal output of skipstat
		else if (tmp.indexOf(":") >= 0) {
		    String delim;
            	    String tmp1 = tmp.substring(0,tmp.indexOf(":"));
		    tmp2 = tmp.substring(tmp.indexOf(":"));
		    tmp2 = tmp2.trim();

	    	    // parses out all the digits from string
	    	    String retval = new String();
	    	    String tmpX = tmp2;
	    	    char c[] = tmpX.toCharArray();
	    	    for (int j=0; j<c.length; j++){
        		if (Character.isDigit(c[j]))
            		    retval += c[j];
	    	    }
	    	    tmp2 = retval;
		    if (debug)
			System.out.println("tmp1 "+tmp1+" tmp2 "+tmp2);

		    delim = tmp1+" "+tmp2;
		    l = new Label(delim, Label.LEFT);
		    l.setFont(f);
		    l.setBackground(Color.lightGray);
		    l.setForeground(Color.black);

		    // Until the third section header sets header, every value line goes to the key column
		    // skipP.
		    if (header == true) // header
			skipP2.add(l);
		    else 	// key
		    	skipP.add(l);
		}
	    } // end of while

	    skipP.validate();
	    skipH.add(skipP);
	    skipH.validate();
	    skipP2.validate();
	    // Adding a component that already has a parent detaches it first, so these calls restore
	    // the original arrangement rather than duplicating panels.
	    skipH.add(skipP);
 	    skip.add(skipP2);
	    skip.add(empty);
	    skip.add(skipH);
	    skip.validate();

	    skipcmd.checkStatus();
        } catch (IOException ioe) {
            System.err.println(SunScreenApplet.getMessage("stats.stats:error:while_reading_data")+ioe);
        }
    }

   // fills the traffic panel with the output of traffic_stats
   public void TrafficAll()
   {
	traffP.removeAll();
	traffP.invalidate();
	Component l;
	l = new Label("");
	// Two identical column-title labels are built because an AWT component can be in only one
	// container slot at a time.
	l = new Label(SunScreenApplet.getMessage("stats.interface_address_inputs_outputs_passes_logs_alerts_drops_allocbfail_nocanputs_badpackets"));
	l.setFont(ff);
	l.setBackground(new Color(59,57,140));
	l.setForeground(Color.white);

	Component l1;
	l1 = new Label(SunScreenApplet.getMessage("stats.interface_address_inputs_outputs_passes_logs_alerts_drops_allocbfail_nocanputs_badpackets"));
	l1.setFont(ff);
	l1.setBackground(new Color(59,57,140));
	l1.setForeground(Color.white);

	String[] cmd = {"traffic_stats", "-t"};

	int i=0;
	boolean b = false;
	try {
	    String tmp;
	    InferiorCommand tstat = new RemoteCommand(cmd);
	    Vector TStats = new Vector();
	    if (debug)
		System.out.println("Stats:TrafficAll():");

	    while ((tmp = tstat.output.readLine()) != null)
	    {
		// The first output line becomes a title-styled label and every later line a plain one. The
		// column titles are repeated before the 7th later line (i is 6) and the 13th (i is 12), so
		// 15 data lines give 18 components.
		if ( b == true) { // built output buffers
		    if (i == 6) {
			traffP.add(l);
		    }
		    if (i == 12) {
			traffP.add(l1);
		    }
		    i++;
		    Label lab = new Label(tmp);
		    lab.setFont(f);
		    lab.setBackground(Color.lightGray);
		    lab.setForeground(Color.black);
		    traffP.add(lab);
		}
		else {
	    	    Label lab = new Label(tmp);
	    	    lab.setFont(ff);
	    	    lab.setBackground(new Color(59,57,140));
	    	    lab.setForeground(Color.white);
		    traffP.add(lab);
		    b = true; // boolean to built buffers
		}
	    }
	    tstat.checkStatus();
	    traffP.validate();
	    traffic.add(traffP);
            traffic.validate();

	} catch (IOException ioe) {
	     System.err.println(SunScreenApplet.getMessage("stats.stats:error:while_reading_data")+ioe);
	}
   }
 
    private final
	static
	String sccsid = "@(#)Stats.java\t3.21 99/12/07 Example Corp";

}
