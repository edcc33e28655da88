/*
 * Builds and runs an AWT window for defining a screen. It has a name and description row, four
 * tabs (miscellaneous settings with default rules, SNMP alerts, HA/cluster settings and mail
 * proxy), and OK, Cancel and Help buttons. The builder methods create the public fields as a side
 * effect, so the constructor must call them before it wires listeners to the ha and masterIP
 * choices and sets the starting enable state. Changes to those two choices re-run the
 * enable/disable helpers that decide which cluster fields are live. OK reads the fields, joins the
 * ones that are set into one add Screen command string, runs it, refreshes the search panel's
 * screen list and closes the window.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.gui.jmapi.RowLayout;
import com.sun.sunscreen.efs.internal.parser.ParseScreen;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;

/**
 * Listens to its own three buttons through actionPerformed and to the ha and masterIP choices
 * through itemStateChanged.
 */
public class ScreenFrame extends SunScreenFrame implements 
	ActionListener, ItemListener {

    private TabPanel        mainTabPanel;
    private Panel           common;
    private Panel           defaultPanel;
    /**
     * Filled during field initialization, which runs after the superclass constructor and before
     * the constructor body, so the tab panel can use it. getScreenPanel also assigns logSize,
     * spfNetwork, spfNetmask and the radio buttons here; none of those later declarations has an
     * initializer, so these values survive.
     */
    private Panel           screen = getScreenPanel();
    private Panel	    clusterPanel;
    /**
     * Its hostlist and tfTimer are read statically through the SNMPAlert class when OK builds the
     * command.
     */
    public SNMPAlert        snmp = new SNMPAlert();
    private Panel           commonBtns;
    private Button          btnOk;
    private Button          btnCancel;
    private Button          btnHelp;        

    public TextField        screenName;
    public TextField        Description;
    public ScreenProxyTab   hap;            //maintains tab for Hosts and ports
    private SearchPanel     parent;
    /**
     * Shared scratch reference: getClusterPanel and getCommonPanel both assign it, so afterwards
     * it holds whichever label was assigned last.
     */
    private Label           label;          

    // For AWT font
    private static Font labelFont = 
	    new Font("Dialog", Font.BOLD, 12);
    /**
     * Shown only while the help handler runs, then crDefault is restored.
     */
    private static Cursor crWait = new Cursor(Cursor.WAIT_CURSOR);
    private static Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);

    public TextField	adminIP;
    public TextField 	adminCert;
    public TextField 	screenIP;
    public TextField	logSize;
    public TextField    spfNetwork;
    public TextField    spfNetmask;
    public TextField 	tfEthAdd;
    public TextField 	haip;
    public Choice 	ha;
    public Choice	masterIP;
    /**
     * Static, so these three algorithm choices are shared by every frame, and each new frame's
     * getClusterPanel replaces them. fillSKIPdata, also static, fills whatever instances they
     * currently hold.
     */
    public static Choice 	key;
    public static Choice	data;
    public static Choice 	mac;
    public Label	lblAdminIP;
    public Label	lbladminCert;
    public Label	lblethAddr;
    public Label	lblkeyalgol;
    public Label	lbldataalgol;
    public Label	lblmacalgol;
    public Label	lblhaip;
    public Label	masterlabel;

    /**
     * Defaults are set in getDefaultRulesPanel: routing yes, certificate discovery yes, name
     * service NIS.
     */
    public Checkbox 	Routing_yes;
    public Checkbox 	Routing_no;
    public Checkbox 	CD_Yes;
    public Checkbox 	CD_No;
    public Checkbox 	NS_DNS;
    public Checkbox 	NS_NIS;
    public Checkbox 	NS_Both;
    public Checkbox 	NS_None;
    public CheckboxGroup g;
    public CheckboxGroup g_ns;
    public CheckboxGroup g_cd;

    private static final String sccsid = "@(#)ScreenFrame.java" + "\t1.34 00/02/16 Example Corp.";

    /**
     * Records the search panel after the no-argument constructor has built the whole window.
     */
    public ScreenFrame(SearchPanel searchParent) {
        this();
        parent = searchParent;
          
    }
    //This method creates a ScreenFrame gui
    //this gui consists of three different panels 
    //A panel that holds information about the screen
    //A panel that holds information about the various tabs like HostAndPort
    //tab,SNMPAlert
    //A panel which contains buttons which do actions necessary for the whole  window           

    public ScreenFrame() {

	// The title comes from the message bundle; the initializers for screen and snmp run right
	// after this call.
	super(SunScreenApplet.getMessage("screenframe.screen"));
		
	// Get the Common Panel.
	common = getCommonPanel();
	
        // Get the mail proxy tab
	hap = new ScreenProxyTab(SunScreenApplet.getMessage("screenframe.bogus"));
        
	// Get the common buttons
	commonBtns = getCommonButtons();
        
        // Must run before the listeners are added at the end of the constructor, because it is
        // what creates ha and masterIP.
        clusterPanel = getClusterPanel();

        // Each add takes a tab title, the component and a longer description string.
        mainTabPanel = new TabPanel();
	
        mainTabPanel.add(SunScreenApplet.getMessage("screenframe.miscellaneous"),
                   	   screen,
		     SunScreenApplet.getMessage(
		     "screenframe.miscellaneous_screen_properties"));
        
        mainTabPanel.add(SunScreenApplet.getMessage("screenframe.snmp"),
                   	   snmp,
		     SunScreenApplet.getMessage("screenframe.snmp_alerts"));
        mainTabPanel.add(SunScreenApplet.getMessage("screenframe.ha/cluster"),
                   	   clusterPanel,
		     SunScreenApplet.getMessage("screenframe.high_availability"+
			     "_and_cluster_settings"));
        mainTabPanel.add(SunScreenApplet.getMessage("screenframe.mail_proxy"),hap,
		     SunScreenApplet.getMessage("screenframe.mail_proxy_"+
			     "settings"));
	// Put 'em together.
	Container container = new Panel();
	container.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.CENTER));
	container.add(common);
        container.add(mainTabPanel);
	container.add(commonBtns);        

	add("Center", container);
        // Only ha and masterIP drive itemStateChanged; the buttons are wired in getCommonButtons.
        ha.addItemListener(this);
        masterIP.addItemListener(this);
        ScreenProxyTab.listHosts();
        // Starting state: ha shows its first item, No, so disableClusterInfo skips the certificate
        // branch and only disables the algorithm choices and their labels. disableHa then disables
        // and clears the HA IP and Ethernet fields.
        disableClusterInfo();
        disableHa();

    }	

    public Panel getClusterPanel() {
	Panel 		clusterPanel = new Panel();
	// Components are added as "Label"/"Field" pairs, with each label placed directly before the
	// field it names.
	clusterPanel.setLayout(new FieldLayout());
        // Item text matters: itemStateChanged and actionPerformed compare the selected text with
        // these same messages to pick the HA mode.
        ha = new Choice();
        ha.add(SunScreenApplet.getMessage("screenframe.no"));
        ha.add(SunScreenApplet.getMessage("screenframe.primary"));
        ha.add(SunScreenApplet.getMessage("screenframe.secondary"));
        // Created empty; they are filled only on the first enableClusterInfo call that finds key
        // with no items.
        key = new Choice();
        data = new Choice();
        mac = new Choice();
        clusterPanel.add("Label",label = new Label(
	            			SunScreenApplet.getMessage(
				   "screenframe.ha")));
        clusterPanel.add("Field",ha);
        masterIP = new Choice();
	masterlabel = new Label(SunScreenApplet.getMessage(
		    "screenframe.cluster_master_name"));
        // The none entry is added first, so it is the default selection, and OK adds a MASTER
        // clause only when a different entry is chosen.
        masterIP.addItem(SunScreenApplet.getMessage(
		    "screenframe.none"));
        new ParseScreen(masterIP);
        try {
        // Choice.remove(String) throws IllegalArgumentException when no such item exists; the
        // empty catch makes the removal optional.
        masterIP.remove("*");
        } catch (IllegalArgumentException e) {
        }
        clusterPanel.add("Label",masterlabel);
        clusterPanel.add("Field",masterIP);

	//Get Admin ip address
	adminIP = new TextField(15);

	//Get Admin certificate
	adminCert = new TextField("",25);

	//Get HA IP address
	haip = new TextField("",25);
        
	// Labels for the cluster fields
	lblAdminIP = new Label(SunScreenApplet.getMessage(
			         "screenframe.administrative_ip_address"));
	lbladminCert = new Label(SunScreenApplet.getMessage(
			         "screenframe.administration_certificate"));
	lblethAddr = new Label(SunScreenApplet.getMessage(
			         "screenframe.ethernet_address"));
	lblkeyalgol = new Label(SunScreenApplet.getMessage(
			         "accessnew.key_algorithm"));
	lbldataalgol = new Label(SunScreenApplet.getMessage(
			         "accessnew.data_algorithm"));
	lblmacalgol = new Label(SunScreenApplet.getMessage(
			       "accessnew.mac_algorithm"));
	lblhaip = new Label(SunScreenApplet.getMessage(
			       "screenframe.ha_ip"));
	clusterPanel.add("Label",lblAdminIP);
	clusterPanel.add("Field",adminIP);
	clusterPanel.add("Label",lbladminCert);
	clusterPanel.add("Field",adminCert);
	clusterPanel.add("Label",lblhaip);
	clusterPanel.add("Field",haip);
	clusterPanel.add("Label",lblethAddr);
	tfEthAdd = new TextField("",18);
	clusterPanel.add("Field",tfEthAdd);
	clusterPanel.add("Label",lblkeyalgol);
        clusterPanel.add("Field",key);
	clusterPanel.add("Label",lbldataalgol);
        clusterPanel.add("Field",data);
	clusterPanel.add("Label",lblmacalgol);
        clusterPanel.add("Field",mac);
	// Sets the frame's font, not the panel's, in the same way getScreenPanel already did.
	setFont(labelFont);
	return(clusterPanel);
    }

    /**
     * Works on the static choices, so it affects every frame. fillChoicedata fills each list from
     * a three-word query, then index 1, the second entry, is selected. Choice.select throws
     * IllegalArgumentException if a list has fewer than two items. The Encryption object built
     * first is not kept.
     */
    public static void fillSKIPdata() {
	    new Encryption(SunScreenApplet.getMessage(
			    "accessnew.notneeded"),
			   SunScreenApplet.getMessage(
			    "accessnew.notneeded"),
			1,
			true);
	    Encryption.fillChoicedata(new String[]{"algorithm", 
		    "list_key","SKIP_VERSION_2"},key);
	    key.select(1);
	    Encryption.fillChoicedata(new String[]{"algorithm", 
		    "list_data","SKIP_VERSION_2"},data);
	    data.select(1);
	    Encryption.fillChoicedata(new String[]{"algorithm", 
		    "list_mac","SKIP_VERSION_2"},mac);
	    mac.select(1);
    }

    //This method builds the miscellaneous tab: log size, SPF network
    //settings and the default rules panel
    public Panel getScreenPanel() {
	
	// Called from a field initializer, so it runs before the constructor body. It must assign the
	// public text fields that actionPerformed later reads.
	Container container = new Panel();
	// Panel to hold spf log size and routing information.
	Panel panel = new Panel();
	// The outer panel puts the three text fields in the center and the default rules panel below
	// them.
	panel.setLayout(new BorderLayout());
	
	// The numbers are column widths only and do not limit what is typed. OK adds STEALTH_NET only
	// when both network and mask are non-empty.
	spfNetwork = new TextField("",15);	// Ip Address
        spfNetmask = new TextField("",15);	// Ip Address
	// Read as text; when it is non-empty, OK appends LOGSIZE followed by the value without quotes.
	logSize = new TextField(20);	// Number of characters
	
	container.setLayout(new FieldLayout());

	Label nLabel;
	container.add("Label", nLabel = new Label(SunScreenApplet.getMessage(
		    "screenframe.log_size_(mb)")));
	container.add("Field", logSize);

	Label saLabel;
	container.add("Label", saLabel = new Label(
		    SunScreenApplet.getMessage("screenframe.spf_network_address")));
	container.add("Field", spfNetwork);

	Label nmLabel;
	container.add("Label", nmLabel = new Label(
		    SunScreenApplet.getMessage("screenframe.spf_netmask")));
	container.add("Field", spfNetmask);

        setFont(labelFont);
	
	panel.add("Center", container);


        panel.add("South", getDefaultRulesPanel());

	return(panel);
    }
	
    //This method returns a panel which holds the screen name and description fields
    public Panel getCommonPanel() {
	
    	Panel panel = new Panel();

	GridBagLayout layout = new GridBagLayout();
	panel.setLayout(layout);

	// Label constraints keep the default gridwidth, while field constraints use REMAINDER to end
	// the row. Each label therefore shares one row with its field: name on the first row,
	// description on the second.
	GridBagConstraints labelConstraints = new GridBagConstraints();
	GridBagConstraints fieldConstraints = new GridBagConstraints();

	labelConstraints.anchor = GridBagConstraints.NORTHEAST;
	labelConstraints.weighty = 0;

	fieldConstraints.anchor = GridBagConstraints.NORTHWEST;
	fieldConstraints.weighty = 0;
	fieldConstraints.gridwidth = GridBagConstraints.REMAINDER;

	// Name.
        label = new Label(SunScreenApplet.getMessage("screenframe.name"), 
		Label.CENTER);
        label.setFont(labelFont);
	layout.setConstraints(label, labelConstraints);
	panel.add(label);

        screenName = new TextField(20);
	layout.setConstraints(screenName, fieldConstraints);
	panel.add(screenName);

	// Description.
	label = new Label(SunScreenApplet.getMessage("screenframe.description"), 
			Label.CENTER);
        label.setFont(labelFont);
	layout.setConstraints(label, labelConstraints);
	panel.add(label);

	Description = new TextField(40);
	layout.setConstraints(Description, fieldConstraints);
	panel.add(Description);

	label.setFont(labelFont);
    return(panel);

    }

    /**
     * Builds three rows of radio groups. A CheckboxGroup allows one checked box at a time, which
     * lets actionPerformed test each box on its own without clashes.
     */
    public Panel getDefaultRulesPanel() {

    	// Special font for this panel.
    	Font fontD = new Font("Dialog", Font.BOLD, 12);

        Container	routingContainer = new Panel();
	Container	nameServiceContainer = new Panel();
	Container	certContainer = new Panel();
	Panel 		panel	= new Panel();
	FieldLayout	layout  = new FieldLayout();

	routingContainer.setLayout(new RowLayout(LAYOUT_ALIGNMENT.LEFT,5,5));
	nameServiceContainer.setLayout(new RowLayout(LAYOUT_ALIGNMENT.LEFT,5,5));
	certContainer.setLayout(new RowLayout(LAYOUT_ALIGNMENT.LEFT,5,5));
	panel.setLayout(layout);
	panel.setFont(fontD);

        // radio buttons

	g = new CheckboxGroup();
	Routing_yes = new Checkbox(SunScreenApplet.getMessage("yes"), g, false);
	Routing_no = new Checkbox(SunScreenApplet.getMessage("screenframe.no"),
		       	g, false);
	// Routing_yes ends up selected even though both boxes were created unchecked.
	g.setSelectedCheckbox(Routing_yes);
        routingContainer.add(Routing_yes);
        routingContainer.add(Routing_no);

        g_cd = new CheckboxGroup();
	CD_Yes = new Checkbox(SunScreenApplet.getMessage("yes"), 
			g_cd,true);
	CD_No = new Checkbox(SunScreenApplet.getMessage("screenframe.no"),
				g_cd, false);
        certContainer.add(CD_Yes);
        certContainer.add(CD_No);

	g_ns = new CheckboxGroup();
	NS_DNS = new Checkbox(SunScreenApplet.getMessage("screenframe.dns"), 
			g_ns, false);
	// NIS is the default name service.
	NS_NIS = new Checkbox(SunScreenApplet.getMessage("screenframe.nis"), 
			g_ns, true);
	// Both produces a single " NIS DNS " clause in dnsClause, not separate NIS and DNS clauses.
	NS_Both = new Checkbox(SunScreenApplet.getMessage("screenframe.both"),
	       		g_ns, false);
	NS_None = new Checkbox(SunScreenApplet.getMessage("screenframe.none"),
			g_ns, false);
        nameServiceContainer.add(NS_DNS);
        nameServiceContainer.add(NS_NIS);
        nameServiceContainer.add(NS_Both);
        nameServiceContainer.add(NS_None);

	Label label;
	panel.add("Label", label = 
	       		new Label(SunScreenApplet.getMessage("screenframe.routing")));
	panel.add("Field", routingContainer);

	panel.add("Label", label = 
	        	new Label(SunScreenApplet.getMessage("screenframe.name_service")));
	panel.add("Field", nameServiceContainer);

	panel.add("Label", label = 
			new Label(
		    SunScreenApplet.getMessage("screenframe.certificate_discovery")));
	panel.add("Field", certContainer);

	return(panel);
    }	
    // A method to get the buttons to Okay cancel etc from the whole gui window of Screenframe
    private Panel getCommonButtons() {
        Panel panel = new Panel();
        // All three buttons report to this frame's actionPerformed, which tells them apart by
        // event source.
        panel.setLayout(new ButtonLayout());
   
        btnOk =  new Button(SunScreenApplet.getMessage("screenframe.ok"));
        btnCancel =  new Button(SunScreenApplet.getMessage("screenframe.cancel"));
	btnHelp =  new Button(SunScreenApplet.getMessage("screenframe.help"));

	// Register action listeners
	btnOk.addActionListener(this);
	btnCancel.addActionListener(this);    
	btnHelp.addActionListener(this);
	
	// Add 'em into panel
	panel.add(btnOk);
	panel.add(btnCancel);
	panel.add(btnHelp);

	// Set the font
	panel.setFont(SunScreenApplet.buttonFont);

	return panel;
    }

    /**
     * Compares the event source with the three buttons; any other source falls through and does
     * nothing.
     */
    public void actionPerformed(ActionEvent event) {
        Object source = event.getSource();

	// If it is cancel/button 
	if (source == btnCancel) {
	    // Cancel closes the window without running any command.
	    hide();
	    dispose();
	    return;  
	}

	if (source == btnHelp) {
	    setCursor(crWait);
	    // The wait cursor lasts only as long as helpHandling runs on this thread.
	    SearchPanel.helpHandling("Screen");
	    setCursor(crDefault);
	    return; 
	}

	// If it is an add button
        if (source == btnOk) {
	  // The name must be non-empty and contain no space character. Otherwise focus returns to the
	  // field, an error dialog appears and nothing else happens. Tabs and other whitespace are not
	  // checked.
	  if (screenName.getText().equals("") ||
		screenName.getText().indexOf(" ") >= 0) {
	    screenName.requestFocus();
	    GetTextDialog.popup(btnOk, SunScreenApplet.getMessage(
			    "authuser.error"), true, SunScreenApplet.getMessage(
				    "screenframe.emptynamefield"));
	    return;
	  }

	    	// Each optional clause starts as an empty string, so unused clauses add nothing to the
	    	// final concatenation.
	    	String des	= new String();
	    	String snmpClause = new String();
	    	// This local shadows the screenName field and is reused as scratch for each value
	    	// read; the real name is read later through this.screenName.
	    	String screenName	= new String();
	    	String compressionStr = " COMPRESSION \"NONE\" ";
	    	String macStr	= new String();
	    	String cdClause = new String();
		String ripClause = new String();
		String nisClause = new String();
		String dnsClause = new String();
	    	String logSize	= new String();
	    	String haStr = new String();
	    	String logSizeStr = new String();
	    	String snmpTimer = new String();
		
		// adminCert, adminIP, haip, masterlabel, ha
		String admCertStr = new String();
		String admIPStr = new String();
		String haIPStr = new String();
		String haEtherStr = new String();
		String masterStr = new String();
	    
	    // Build the optional clauses of the command
	    screenName = adminIP.getText();
	    if (!screenName.equals("")) {
		admIPStr = " ADMIN_IP \"" + screenName +"\"";
	    }
	    screenName = adminCert.getText();
	    if (!screenName.equals("")) {
		admCertStr = " ADMIN_CERTIFICATE \"" + screenName +"\" ";
	    }
	    // The choice text is compared with the none message, so MASTER is added only for a real
	    // selection.
	    screenName = masterIP.getSelectedItem();
	    if (!screenName.equals(SunScreenApplet.getMessage(
				   "screenframe.none"))) {
		masterStr = " MASTER \"" + screenName +"\" ";
	    }
	    screenName = haip.getText();
	    if (!screenName.equals("")) {
		haIPStr = " HA_IP \"" + screenName +"\" ";
	    }
	    screenName = tfEthAdd.getText();
	    if (!screenName.equals("")) {
		haEtherStr = " HA_ETHER \"" + screenName +"\" ";
	    }
	    // The algorithm clauses depend on mac being enabled, which is the cluster state set by the
	    // item handlers, and always end with COMPRESSION NONE. Example: mac M, data D and key K
	    // give MAC "M", DATA "D", KEY "K", then COMPRESSION "NONE".
	    if (mac.isEnabled()) {
	    screenName = mac.getSelectedItem();
	    macStr = " MAC \"" + screenName +"\" ";
	    screenName = data.getSelectedItem();
	    macStr += " DATA \"" + screenName +"\" ";
	    screenName = key.getSelectedItem();
	    macStr += " KEY \"" + screenName +"\" ";
	    macStr += compressionStr;
	    }
	    if (CD_Yes.getState() == true) {
		cdClause = " CDP ";
	    }

	    if (Routing_yes.getState() == true) {
		ripClause = " RIP ";
	    }

	    // The name service group is exclusive, so at most one of nisClause and dnsClause gets set.
	    // NIS gives NIS, DNS gives DNS, Both gives NIS DNS in dnsClause, and None gives neither.
	    if (NS_NIS.getState() == true) {
		nisClause = " NIS ";
	    }
	    
	    if (NS_DNS.getState() == true) {
		dnsClause = " DNS ";
	    }

	    if (NS_Both.getState() == true) {
		dnsClause = " NIS DNS ";
	    }
	    
	    logSize = this.logSize.getText();
	    if (!logSize.equals("")) {
		logSizeStr = " LOGSIZE " + logSize;
	    }

	    // The selected text maps to HA_PRIMARY or HA_SECONDARY; No, or any text that does not
	    // match, adds nothing.
	    screenName = ha.getSelectedItem();
	    if (screenName.equals(SunScreenApplet.getMessage("screenframe.no"))){
	     haStr = new String();
	    }
	    else if (screenName.equals(SunScreenApplet.getMessage(
			    "screenframe.secondary"))) {
		haStr = " HA_SECONDARY "; 
	    }
	    else if (screenName.equals(SunScreenApplet.getMessage(
			    "screenframe.primary"))) {
	    haStr = " HA_PRIMARY ";
	   }
	    else {
		haStr = new String();
	   }
	
            String ntw = spfNetwork.getText();
            String nmask = spfNetmask.getText();
	    if( !ntw.equals("") && !nmask.equals("") ) {	
                ntw = " STEALTH_NET " + ntw + " " + nmask;
            } else {
                ntw = new String();
       	    }
            
	    // Hosts come from the static list on SNMPAlert and are appended after SNMP, separated by
	    // spaces. An empty list adds no clause.
	    String snmpNames[] = SNMPAlert.hostlist.getItems();
	    int items=SNMPAlert.hostlist.getItemCount();
        System.out.println("ScreenFrame; addBtn: snmpAlert item coutn = " +items);
        if (items>0)
	    {
		snmpClause = " SNMP ";
		for (int i=0;i<items;i++)
		{
		      snmpClause += " " + snmpNames[i];

		}
	    }

        if (!SNMPAlert.tfTimer.getText().equals("")) {
            snmpTimer = " SNMP_TIMER "+ SNMPAlert.tfTimer.getText();
	    System.out.println("ScreenFrame; = " +SNMPAlert.tfTimer.getText());
        }

	    screenName = this.Description.getText(); 
	    if (!screenName.equals("")) {
		des = " COMMENT \"" + screenName +"\"";
	    }
	    
	    // The clause order is fixed here. Example: name fw1, HA No, master none, cluster info off,
	    // default rules and all text fields empty give add Screen "fw1" followed only by CDP, RIP
	    // and NIS.
	    String cmd = "add Screen \"" + this.screenName.getText() +"\"" + haStr + masterStr + macStr + haIPStr + admIPStr + admCertStr + haEtherStr + cdClause + ripClause + nisClause + dnsClause + logSizeStr + snmpClause + snmpTimer + ntw + des;
	    
	    System.out.println("ScreenFrame:btnOK:cmd=  "+cmd);
	    String errStr = null;
	    try {
	    // Execute the command
	    EditorCommand ec = new EditorCommand(cmd);
	    // If EditorCommand or checkStatus throws IOException, the refresh and close below are
	    // skipped. The message is then shown in a dialog and the frame stays open for correction.
	    ec.checkStatus();
	    
	    // Display the information in the SearchPanel.
	    // Remove all the elements in search panel and repopulate it with the screens
	    SearchPanel.choiceScrn.removeAll();
	    SearchPanel.choiceScrn.add("All");
	    new ParseScreen(SearchPanel.choiceScrn);
	    (new GetData(3)).start();
	    hide();
	    dispose();
	    } catch (IOException ie) {
		System.out.println(SunScreenApplet.getMessage(
			    "screenframe.error_in_editor_command"));
		errStr = ie.toString();
	    }
	    if (errStr != null) {
		GetTextDialog.popup(btnOk, SunScreenApplet.getMessage(
				   "authuser.error"),
				   true, errStr);
		}
        }
    }

    public void itemStateChanged(ItemEvent e) {
	//implements the two choices ha and masterIP which determine
	//the state of this gui
	    Object src = e.getSource();
	    System.out.println("Got event "+ src.toString());
	    // First resets the certificate, the Ethernet label and the cluster info to enabled, so the
	    // branches below start from one known state. The first time, this may call fillSKIPdata.
	    enableForSecondary();
	    
	    if (src == ha || src == masterIP) {
	    // Primary or Secondary enables the HA IP and Ethernet fields; No disables and clears them.
	    String select = ha.getSelectedItem();
	    if ( select.equals(SunScreenApplet.getMessage(
			    "screenframe.primary")) || 
		 select.equals(SunScreenApplet.getMessage(
				 "screenframe.secondary")))
		{
		enableHa();
	    }
	    else {
		disableHa();
	    }
	    select = masterIP.getSelectedItem();
	    // Cluster info is turned off only when HA is not Secondary and no master is chosen;
	    // Secondary, or any named master, turns it on.
	    if (!ha.getSelectedItem().equals(SunScreenApplet.getMessage(
					 "screenframe.secondary")) && 
	   		select.equals(SunScreenApplet.getMessage(
			    "screenframe.none"))) {
		disableClusterInfo();
		}
	    else {
		enableClusterInfo();
	    }

	    // For a Secondary, cluster info and the certificate are forced off again and masterIP is
	    // relabeled to name the HA primary. Example: ha Secondary leaves HA IP and Ethernet
	    // enabled, the algorithm choices disabled, and the label naming the HA primary.
	    if (ha.getSelectedItem().equals(SunScreenApplet.getMessage("screenframe.secondary"))) {
		disableForSecondary();
		// setText is wrapped in invalidate and validate so the layout can resize for the new label
		// text.
		masterlabel.invalidate();
		masterlabel.setText(SunScreenApplet.getMessage(
				   "screenframe.ha_primary_name"));
		masterlabel.validate();
	    }
	    else {
		masterlabel.invalidate();
		masterlabel.setText(SunScreenApplet.getMessage("screenframe.cluster_master_name"));
		masterlabel.validate();
	    }
	    }
    }
    //disables the use of admin certificate 
     public void disableForSecondary() {
	// Clears the certificate and Ethernet address so that OK sends neither for a secondary.
	adminCert.disable();
	adminCert.setText("");
	lbladminCert.disable();
	tfEthAdd.setText("");
	lblethAddr.disable();

		// ha is Secondary whenever itemStateChanged calls this, so disableClusterInfo repeats the
		// certificate clearing before it disables the algorithm choices.
		disableClusterInfo();
	    }

     //enables all the options
     public void enableForSecondary() {
	// Undoes disableForSecondary for the certificate and the Ethernet label; the Ethernet text
	// field itself is enabled by enableHa.
	adminCert.enable();
	lbladminCert.enable();
	lblethAddr.enable();

		enableClusterInfo();
	    }

    //disables all the low level details regarding encryption of information
     public void disableClusterInfo() {
            // The certificate is turned off only for a Secondary; otherwise it keeps whatever
            // state it already had.
            if (ha.getSelectedItem().equals(SunScreenApplet.getMessage("screenframe.secondary"))) {
		adminCert.disable();
		adminCert.setText("");
		lbladminCert.disable();
	    }
		// With mac disabled, actionPerformed leaves out the MAC, DATA, KEY and COMPRESSION
		// clauses.
		key.disable();
		data.disable();
		mac.disable();
		lblkeyalgol.disable();
		lbldataalgol.disable();
		lblmacalgol.disable();
            }

    // enables the HA mode of operation
     public void enableHa() {    
		lblethAddr.enable();
		lblhaip.enable();
		haip.enable();
		tfEthAdd.enable();
		clusterPanel.validate();
            }

    //this method disables the HA mode of operation
     public void disableHa() {    
		lblhaip.disable();
		haip.disable();
	    // Clearing keeps stale values out of the command, because OK reads these texts whether or
	    // not the fields are enabled.
	    haip.setText("");
		lblethAddr.disable();
		tfEthAdd.disable();
		tfEthAdd.setText("");
            }

    //This method enables all the necessary information for cluster mode
     public void enableClusterInfo() {

		adminCert.enable();
		lbladminCert.enable();
		// Lazy fill: only the first enable finds key empty. Because key is static, a later frame's
		// fresh empty choice is filled on that frame's own first enable.
		if (key.getItemCount() == 0) {
		    fillSKIPdata();
		}
		key.enable();
		data.enable();
		mac.enable();
		lblkeyalgol.enable();
		lbldataalgol.enable();
		lblmacalgol.enable();
		// enable all that were disabled in disableclusterinfo()

		clusterPanel.validate();
            }
}
