/*
 * Builds an applet page with a screen selector, a banner, a Help button and three tabs for status,
 * logs and statistics, then keeps the status tab current from a background thread. Each pass of
 * run() refreshes statistics and traffic through the Stats panel and rebuilds the status labels.
 * It fills them from the remote sys_info command and, outside lite mode, from the remote ha status
 * command, then sleeps for the log panel's poll interval. Most widgets are static fields, so the
 * static Send_Command and Send_HA_Cmd write into the labels run() has just created and must run
 * after them. stopRunning() ends the loop at its next check, and gettingdata plus a notify on
 * logoutButton mark the end of each pass.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.ImageCanvas;
import com.sun.sunscreen.efs.internal.gui.jmapi.RowLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.Util;
import com.sun.sunscreen.efs.internal.logbrowser.LogBrowserApplet;
import com.sun.sunscreen.efs.internal.parser.ParseScreen;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.Socket;
import java.util.StringTokenizer;

import sunw.admin.avm.help.Help;

public class ScreenInfo extends SunScreenApplet
    implements Runnable, ActionListener, ItemListener
{
    public static String configName;
    private Font labelFont;
    public static ComboBox cb;
    public static ComboBox cbService;
    public Image img;
    private Button btnHelp;
    public static Socket t;
    public static PrintStream out;
    public static DataInputStream is;
    private String strin = new String();
    private String strout = new String();
    private String DisplayString = new String();
    public static String localHostName;

    //Status Panel Variables
    public static Label Systemboot, SunScreenboot, version, product,
	                          ha_daemon, error_ha, primary_ha, ha_conf, label3D7, title1, title2;
    /**
     * Hold the most recent host row built in Send_HA_Cmd; each host line of the ha output replaces
     * both with new labels.
     */
    public static Label hosts = null;
    public static Label status = null;

    public static Label mesg;
    /**
     * Read from GetDebug() in init(); a value of 1 turns on the console trace messages.
     */
    public static int dbug;

    //Application Level Panels
    private static Image banner;
    private static Panel bannerArea;
    private static Panel panel;
    private static Panel InfoPanel;
    private static Panel btnPanel;
    private static Panel hostsPanel;
    private static Panel main;
    private TabPanel tabs;
    private ImageCanvas bannerCanvas;
    private static Font f, ff, fff;

    private static Cursor crWait	=  new Cursor(Cursor.WAIT_CURSOR );
    private static Cursor crDefault    =  new Cursor(Cursor.DEFAULT_CURSOR);
    private static int num_hosts=0;
    private static ScrollPane hostpane;

    private Choice screens	= new Choice();
    private Label screenlbl;
    public Thread infoThread;

    //-- Statistics object
    public Stats stPanel;

    //-- Logbrowse object
    LogBrowserApplet lgPanel;

    static Label label3D1, label3D2, label3D3, label3D4, label3D5, label3D6,
	label3D8;

    /**
     * Loop flag of run(): set true when run() begins and cleared by stopRunning(), so the loop
     * exits after the pass it is in.
     */
    public static boolean threadrunning=false;
    /**
     * True while run() is fetching and rebuilding; cleared just before waiters on logoutButton are
     * notified.
     */
    public static boolean gettingdata=false;

    private static final String sccsid = "@(#)ScreenInfo.java\t3.32 00/02/11 Example Vendor";

    public ScreenInfo()
    {
	super(SunScreenApplet.getMessage("screeninfo.configuration"));
	this.labelFont = new Font("Dialog", Font.BOLD, 12);
    }

    /**
     * Builds the whole layout once and only then starts the polling thread, because run() uses
     * InfoPanel, panel, hostpane, stPanel and lgPanel from its first pass.
     */
    public void init()
    {
	super.init();
	// Host part of the page URL; itemStateChanged compares the selected screen against it to
	// decide whether to leave this page.
	this.localHostName = this.getDocumentBase().getHost();

        //-- Banner Area
	this.banner = this.getImage(this.getDocumentBase(),
	   "Locale/"
	   + SunScreenApplet.GetLocale()
	   + "/images/bSunScreenInfo.gif");

	this.bannerArea = SunScreenApplet.makeBannerPanel(this.banner,this,false);

	Panel panel = new Panel();
        panel.setLayout(new FieldLayout());
	new ParseScreen(this.screens, true);
	// Choice.remove(String) throws IllegalArgumentException when no such item exists, so this
	// relies on ParseScreen having put a "*" item in the list.
	this.screens.remove("*");
	this.screens.select(SunScreenApplet.screenName);
	// Only outside lite mode does picking another screen trigger a page change; in lite mode the
	// selector just shows the names.
	if(! SunScreenApplet.isLite())
	    this.screens.addItemListener(this);
	this.screenlbl = new Label(SunScreenApplet.getMessage("screeninfo.screen_name"),
               Label.RIGHT);
	panel.add("Label", this.screenlbl);
	panel.add("Field", this.screens);

	panel.setFont(new Font("Dialog", Font.BOLD, 12));

	Container container = new Panel();
	container.setLayout(new BorderLayout());
	container.add(BorderLayout.NORTH, panel);
	container.add(BorderLayout.SOUTH, this.bannerArea);

	dbug = SunScreenApplet.GetDebug();
	Color color = new Color(59,57,140);
	Panel panel2 = new Panel();
	panel2.setLayout(new RowLayout());

	Panel panel3 = new Panel();
	panel3.setLayout(new ColumnLayout());

	// f is used for the caption labels, ff for the value labels and fff for the host list column
	// titles.
	f  = new Font("Dialog",Font.BOLD,12);
	ff = new Font("SansSerif",Font.PLAIN,14);
	fff = new Font("Dialog",Font.ITALIC,12);
	this.setFont( f );
	this.setFont( ff );
	this.setFont( fff );

        //-- Button Panel
	btnPanel = new Panel();
	btnPanel.setLayout(new ButtonLayout());

	this.btnHelp = new Button(SunScreenApplet.getMessage("screeninfo.help"));
	btnPanel.add(this.btnHelp);

	btnPanel.setFont(this.buttonFont);

        //-- Panel for System Information
	this.panel = new Panel();
	this.panel.setLayout(new FieldLayout());

	/*-- Panel for Host Status and Heart Beat Info */
	hostpane = new ScrollPane();
	hostsPanel = new Panel();
	hostsPanel.setLayout(new FieldLayout());

        //-- Panel for Host Info, heart beat info, ... etc etc. */
	InfoPanel = new Panel();
	InfoPanel.setLayout(new BorderLayout());

	InfoPanel.setFont(this.labelFont);
	InfoPanel.add(BorderLayout.NORTH, this.panel);
	InfoPanel.add(BorderLayout.CENTER, this.hostpane);

	//-- Panel object for Statistics
	this.stPanel = new Stats();

	//-- Panel for Logbrowser
	this.lgPanel = new LogBrowserApplet();

	this.tabs = new TabPanel();

	// The log panel is initialized before it is added as a tab.
	lgPanel.initialize();

	this.tabs.add(SunScreenApplet.getMessage("screeninfo.status"),
		InfoPanel,
		SunScreenApplet.getMessage("screeninfo.select_this_tab_to_view_the_individual_screen_status"));
        this.tabs.add(SunScreenApplet.getMessage("screeninfo.logs"),
		lgPanel,
		SunScreenApplet.getMessage("screeninfo.select_this_tab_to_view_the_individual_screen_logs"));
        this.tabs.add(SunScreenApplet.getMessage("screeninfo.statistics"),
		this.stPanel,
		SunScreenApplet.getMessage("screeninfo.select_this_tab_to_view_the_individual_screen_statistics"));

	this.main = getMainPanel();
	this.main.setLayout(new BorderLayout());
	this.main.add(BorderLayout.NORTH, container);
	this.main.add(BorderLayout.CENTER, this.tabs);
	this.main.add(BorderLayout.SOUTH, btnPanel);

	this.localHostName = this.getDocumentBase().getHost();

	/*-- Register action Listeners */
	this.btnHelp.addActionListener(this);

	// First polling thread; start() checks infoThread so it does not create a second one while
	// this one is set.
	this.infoThread = new Thread(this);
	this.infoThread.start();

    }

    /**
     * Selects the local host in the selector and restarts log polling. A new info thread is made
     * only if stop() has cleared the old reference, so on the first start the thread from init()
     * keeps running alone.
     */
    public void start()
    {
	screens.select(localHostName);
	if(this.dbug==1)
	    System. out.println("ScreenInfo:Start():calling get Info methods");
	lgPanel.startlogs();
	if (infoThread == null) {
	    infoThread = new Thread(this);
	    infoThread.start();
	}
    }
    /**
     * Stops the log panel and the info thread, then nulls the reference so the next start()
     * creates a fresh thread.
     */
    public void stop()
    {
	super.stop();
	/*--- Stop logs, Stats thread */
	lgPanel.stop();
	infoThread.stop();
	infoThread = null;
    }
    public void destroy()
    {
	super.destroy();
	lgPanel.destroy();
    }

    public static void stopRunning()
    {
	threadrunning=false;
    }
    /**
     * Runs until stopRunning() clears threadrunning. Statistics and traffic are fetched first,
     * then the status labels are rebuilt and filled, and the thread sleeps before the next pass.
     */
    public void run()
    {
	threadrunning=true;
	while(threadrunning)
	{
	    gettingdata=true;
	    //---- first get statistics, then traffic
	    stPanel.GetStats();
	    stPanel.TrafficAll();

	    // The wait cursor stays on the status tab until the pass finishes.
	    InfoPanel.setCursor(crWait);
	    if(this.dbug==1)
		System. out.println("ScreenInfo:ThreadStart():calling get Info methods");
    	    Container infopanel = new Panel();
	    infopanel.setLayout(new ColumnLayout());
	    // Fresh value labels every pass mean text from the previous pass never lingers; the static
	    // command methods write into these new instances.
	    this.product = new  Label( "", Label.LEFT );
	    this.Systemboot = new  Label( "", Label.LEFT );
	    this.SunScreenboot = new  Label( "", Label.LEFT );
	    this.version = new  Label( "", Label.LEFT );
	    this.ha_daemon = new  Label( "", Label.LEFT );
	    this.primary_ha = new  Label( "", Label.LEFT );
	    this.error_ha = new  Label( "", Label.LEFT );
	    this.ha_conf = new  Label( "", Label.LEFT );
	    this.product.setFont(this.ff);
	    this.SunScreenboot.setFont(this.ff);
	    this.Systemboot.setFont(this.ff);
	    this.version.setFont(this.ff);
	    this.ha_daemon.setFont(this.ff);
	    this.primary_ha.setFont(this.ff);
	    this.error_ha.setFont(this.ff);
	    this.ha_conf.setFont(this.ff);
	    this.label3D1 = new Label(SunScreenApplet.getMessage("screeninfo.product"), Label.RIGHT);
	    this.label3D1.setFont(f);
	    infopanel.add( label3D1);
	    this.label3D2 = new Label(SunScreenApplet.getMessage("screeninfo.system_boot_time"), Label.RIGHT);
	    this.label3D2.setFont(f);
	    infopanel.add( label3D2);
	    this.label3D3 = new Label(SunScreenApplet.getMessage("screeninfo.sunscreen_boot_time"), Label.RIGHT);
	    this.label3D3.setFont(f);
	    infopanel.add(label3D3);
	    this.label3D4 = new Label(SunScreenApplet.getMessage("screeninfo.version"), Label.RIGHT);
	    this.label3D4.setFont(f);
	    infopanel.add(label3D4);
	    this.label3D5 = new Label(SunScreenApplet.getMessage("screeninfo.ha_daemon"), Label.RIGHT );
	    this.label3D5.setFont(f);
	    infopanel.add(label3D5);
	    this.label3D6 = new Label(SunScreenApplet.getMessage("screeninfo.ha_primary_host"), Label.RIGHT );
	    this.label3D6.setFont(f);
	    infopanel.add(label3D6);
	    this.label3D7 = new Label(SunScreenApplet.getMessage("screeninfo.ha_error_message"), Label.RIGHT );
	    this.label3D7.setFont(f);
	    // The HA error row is hidden until Send_HA_Cmd sees an ERROR: line.
	    this.label3D7.setVisible(false);
	    infopanel.add(label3D7);
	    this.label3D8 = new Label(SunScreenApplet.getMessage("screeninfo.ha_configured"), Label.RIGHT );
	    this.label3D8.setFont(f);
	    infopanel.add(label3D8);
	    title1 = new Label(SunScreenApplet.getMessage("screeninfo.host_name"),Label.CENTER );
	    title1.setFont(fff);
	    title1.setBackground(new Color(59,57,140));
	    title1.setForeground(Color.white);
	    title2 = new Label(SunScreenApplet.getMessage("screeninfo.status"),Label.CENTER );
	    title2.setFont(fff);
	    title2.setBackground(new Color(59,57,140));
	    title2.setForeground(Color.white);

	    // The panel is rebuilt as label/field pairs, with the HA rows only outside lite mode. Each
	    // caption label added here leaves infopanel, since an AWT component has a single parent.
	    this.panel.removeAll();
	    this.panel.add("Label", label3D1);
	    this.panel.add("Field", this.product);
	    this.panel.add("Label", label3D2);
	    this.panel.add("Field", this.Systemboot);
	    this.panel.add("Label", label3D3);
	    this.panel.add("Field", this.SunScreenboot);
	    this.panel.add("Label", label3D4);
	    this.panel.add("Field", this.version);
	    this.panel.add("Label", label3D8);
            if(! SunScreenApplet.isLite()) {
                this.panel.add("Field", this.ha_conf);
                this.panel.add("Label", label3D5);
                this.panel.add("Field", this.ha_daemon);
                this.panel.add("Label", label3D6);
                this.panel.add("Field", this.primary_ha);
                this.panel.add("Label", label3D7);
                this.panel.add("Field", this.error_ha);
            }

	    //-----Send a sys_info -ZZ Command
	    Send_Command(new String[] { "sys_info", "-ZZ" });
	    if(! SunScreenApplet.isLite())
	       //-----Send a HA -status Command
	       Send_HA_Cmd(new String[] { "ha", "status", "-Z" });

	    InfoPanel.invalidate();
	    InfoPanel.removeAll();
	    InfoPanel.add(BorderLayout.NORTH, this.panel);
	    // A ScrollPane holds one child, so re-adding hostsPanel replaces whatever it held.
	    this.hostpane.add(this.hostsPanel);
	    if(! SunScreenApplet.isLite())
	        InfoPanel.add(BorderLayout.CENTER, this.hostpane);
	    // validate() after the rebuild lays out the new children; without it they would not
	    // appear.
	    InfoPanel.validate();

	    if(this.dbug==1)
		System. out.println("ScreenInfo:ThreadEnd():calling get Info methods");
	    InfoPanel.setCursor(crDefault);
	    // notify() needs the monitor of logoutButton, hence the synchronized block; gettingdata is
	    // cleared first so a woken waiter sees the pass as done.
	    gettingdata=false;
	    synchronized(logoutButton) {
		logoutButton.notify();
	    }		
	    // The poll interval is in seconds, e.g. 30 gives a 30000 ms sleep; an interrupt only cuts
	    // the wait short.
	    try { Thread.sleep(lgPanel.getPollInterval() * 1000); }
	    catch (InterruptedException e) { }
            /* ignored */
	}

    }

    public void itemStateChanged(ItemEvent ie)
    {
	if (ie.getSource() == this.screens) {
	    String selected_host = this.screens.getSelectedItem();
	    if (!selected_host.equals(this.localHostName)) {
	        try {
		    Util.showPage((new StringBuffer("http://")).
			       append(selected_host)
			       .append(":3852").toString(),this);
                } catch (MalformedURLException ex) {
                    System.err.println(ex.toString());
                }
                return;
            }         
        }
    }    
    /**
     * Runs the remote command, reads only its first output line and splits it on tabs into
     * product, system boot time, second boot time and version, in that order. An IOException is
     * printed and leaves the labels as they are.
     */
    private static void Send_Command( String[] args )
    {
      StringTokenizer st1;
      String cmdoutput = null;

      try {
	RemoteCommand c = new RemoteCommand(args);
	try {
	cmdoutput = c.output.readLine();

	// throw errors
	((InferiorCommand)c).checkStatus();
	} finally {
	    // Closed in finally, so the command is released even when reading or checkStatus throws.
	    c.close();
	}
      }
      catch (IOException e) {
    	   System.err.println(e);
      }
      // No output line, or a failed read, leaves the labels with their current text.
      if (cmdoutput == null)
          return;
      st1 = new StringTokenizer(cmdoutput, "\t");
      int producttokens = st1.countTokens();
      // The post-decrement lets each label take a token only while one remains; e.g. a line with
      // three fields sets the first three labels and leaves version unchanged.
      if( producttokens-- > 0 )
      	product.setText( st1.nextToken() );
      if( producttokens-- > 0 )
      	Systemboot.setText( st1.nextToken() );
      if( producttokens-- > 0 )
      	SunScreenboot.setText( st1.nextToken() );
      if( producttokens-- > 0 )
      	version.setText( st1.nextToken() );
    }


    /**
     * Clears the host list, then reads every output line. Lines with a known key prefix set the HA
     * labels, HA_MODE lines are skipped, and any other line is a host row. Afterwards it
     * reattaches hostsPanel and rebuilds panel with all HA rows, so it is only called outside lite
     * mode.
     */
    private static void Send_HA_Cmd( String[] args )
    {
	String strtok = null;
	String chstatus = null;
	int spaceindex = 0;
	String host_tkn;
        boolean hostAdded = false;
        boolean errFlag = false;
	
        if(dbug==1)
          System.out.println("ScreenInfo:SendHA_Cmd():before removing hosts label");

        hostpane.removeAll();
        hostpane.invalidate();
        hostsPanel.removeAll();
        hostsPanel.invalidate();
	
        if(dbug==1)
          System.out.println("ScreenInfo:SendHA_Cmd():after removing hosts label");
	try {
	    RemoteCommand c = new RemoteCommand(args);
	    while ((strtok = ((InferiorCommand)c).output.readLine()) != null) {
	      if (dbug==1)
	          System.out.println("ScreenInfo:SendHA_Cmd():ha_cmd_output "+strtok);
	      if(strtok.startsWith("HA_STATUS")){
		// Skips the 9-character key plus one separator; e.g. "HA_STATUS OFF" yields "OFF" and
		// shows NO, and any other value shows Yes.
		chstatus = strtok.substring(10);
		if(chstatus.equals("OFF"))
		  ha_conf.setText("NO");
		else
		  ha_conf.setText("Yes");
	      }else if (strtok.startsWith("PRIMARY_HOST")) {
		// Skips the 12-character PRIMARY_HOST key plus one separator.
		primary_ha.setText( strtok.substring(13));
	      }else if (strtok.startsWith("ERROR:")) {
		label3D7.setVisible(true);
		error_ha.setVisible(true);
		// Skips the 6-character ERROR: prefix plus one separator.
		error_ha.setText( strtok.substring(7));
                errFlag = true;
	      }else if (strtok.startsWith("HA_DAEMON")) {
		// Skips the 9-character HA_DAEMON key plus one separator.
		ha_daemon.setText( strtok.substring(10));
	      }else if (strtok.startsWith("HA_MODE")) {
                // Do nothing
              }else{  // Part of the host list
                // Column titles are added once, and only when at least one host line arrives.
                if (!hostAdded) {
                      if(dbug==1)
                                      System.out.println("ScreenInfo:SendHA_Cmd():Setting hosts title");
                      hostsPanel.add( "Label", title1 );
                      hostsPanel.add( "Field", title2 );
                      hostAdded = true;
                }
                // Splits at the first space, e.g. "fw1 active" gives host "fw1" and status
                // "active"; a line with no space is skipped.
                spaceindex=strtok.indexOf(" ");
                if (spaceindex < 0)
                    continue;
                host_tkn = strtok.substring(0, spaceindex);
                hosts=new Label(host_tkn);
                hosts.setFont(ff);
                status=new Label(strtok.substring(spaceindex+1));
                status.setFont(ff);
                hostsPanel.add( "Label", hosts );
                hostsPanel.add( "Field", status );
              }
	    }
            // Hides the error row again when this run reported no ERROR: line.
            if (!errFlag) {
                label3D7.setVisible(false);
                error_ha.setVisible(false);
            }
            hostsPanel.validate();
            hostpane.add(hostsPanel);
            hostpane.validate();
            panel.invalidate();
            panel.removeAll();
            panel.add("Label", label3D1);
            panel.add("Field", product);
            panel.add("Label", label3D2);
            panel.add("Field", Systemboot);
            panel.add("Label", label3D3);
            panel.add("Field", SunScreenboot);
            panel.add("Label", label3D4);
            panel.add("Field", version);
            panel.add("Label", label3D8);
            panel.add("Field", ha_conf);
            panel.add("Label", label3D5);
            panel.add("Field", ha_daemon);
            panel.add("Label", label3D6);
            panel.add("Field", primary_ha);
            panel.add("Label", label3D7);
            panel.add("Field", error_ha);
            panel.validate();
            c.close();
	} catch (IOException ee) {
	  System.err.println( SunScreenApplet.getMessage("screeninfo.error_reading_ha_data") + ee);
	}
    }

    public static void delete()
    {
    }
    /**
     * Walks up the parent chain until it reaches a Frame and returns it; this requires the applet
     * to sit inside a Frame.
     */
    protected Frame findFrame()
    {
        Container parent = this.getParent();
        while (!(parent instanceof Frame)) {
            parent = ((Component) parent).getParent();
        } 
        return (Frame) parent;
    }    
  /**
   * For the Help button, picks the help page by the selected tab: Stats gives
   * statisticsindex.html, the log panel gives logindex.html, and any other tab gives
   * informationindex.html, all under the current locale. Other events go to the superclass.
   */
  public void actionPerformed(ActionEvent evt) {
      if (evt.getID() == ActionEvent.ACTION_PERFORMED 
          && evt.getSource() == this.btnHelp) {
        setCursor(crWait);
        Object o = tabs.getSelected();
        if (o instanceof Stats) {
            Help.setURL("../../htmldocs/" + SunScreenApplet.GetLocale() + "/statisticsindex.html");
        } else if (o instanceof LogBrowserApplet) {
            Help.setURL("../../htmldocs/" + SunScreenApplet.GetLocale() + "/logindex.html");
        } else {
            Help.setURL("../../htmldocs/" + SunScreenApplet.GetLocale() + "/informationindex.html");
        }            
        Help.invoke(this);
        setCursor(crDefault);
      } else {
          super.actionPerformed(evt);
      } 
  }
};
