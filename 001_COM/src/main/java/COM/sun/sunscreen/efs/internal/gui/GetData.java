/*
 * Runs as a thread that loads the names of one kind of object (address, certificate, screen,
 * service or time) into combo boxes held in static fields of other GUI classes. The constructor or
 * setType picks the kind and resets the scratch containers. run() raises the static running flag,
 * calls one fill method, then wakeUpSleepers clears the flag and notifies threads waiting on
 * several edit-button monitors. Each fill method creates any missing target boxes, clears them,
 * calls SearchPanel.fillCBdata for its kind, copies ParseLines.idnames into the matching
 * SearchPanel vector right after that call, and adds every name to each target box.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.AddressMember;
import com.sun.sunscreen.efs.internal.parser.ParseLines;

import java.util.Vector;

/**
 * Retrieve data thread.
 *
 */
public class GetData extends Thread {
    /**
     * Static, so one flag serves every GetData instance; it is set at the start of run() and
     * cleared in wakeUpSleepers, so it holds whichever of those writes came last.
     */
    static boolean running;
    /**
     * Chooses the fill method in run(); a value outside 1 to 5 fills nothing, but run() still
     * wakes the waiters.
     */
    int datatype;
    /**
     * Scratch box handed to fillCBdata; none of its contents are copied to the visible boxes here.
     */
    ComboBox cbBox = new ComboBox(true,true);
    /**
     * Passed to fillCBdata only by fillScreen, fillService and fillAddress; fillCertificate and
     * fillTime pass fresh local vectors instead.
     */
    Vector vecTypes = new Vector();
    Vector scrnTag = new Vector();
    /**
     * Read once per instance; only the value 1 turns on console tracing.
     */
    int dbug = SunScreenApplet.GetDebug();
    /**
     * Codes for the kind of data, matched by the switch in run().
     */
    public static final int ADDRESS = 1;
    public static final int CERTIFICATE = 2;
    public static final int SCREEN = 3;
    public static final int SERVICE = 4;
    public static final int TIME = 5;
    
    /**
     * Sets the kind through setType, so a new thread starts with empty scratch state; no loading
     * happens until the thread is started.
     */
    public GetData(int type)
    {
	super();
	setType(type);
	if (dbug == 1)
	    System.out.println("GetData: GetData(): "+
	       "getting data "+type);
    }

    /**
     * Replaces the scratch box and both vectors with new empty ones rather than clearing the old
     * ones.
     */
    synchronized void setType(int type)
    {
	datatype = type;
	cbBox = new ComboBox(true,true);
	vecTypes = new Vector();
	scrnTag = new Vector();
	if (dbug == 1)
	    System.out.println("GetData:setType "+type);
    }

    public void run() {
	// The flag is written under the same monitor that wakeUpSleepers later notifies, so a thread
	// waiting on ConfigWindow.btnEdit sees the flag change together with the wake-up.
	synchronized (ConfigWindow.btnEdit) {
	    running = true;
	}	    
	switch (datatype) {
	case ADDRESS:
	    if (dbug == 1) System.out.println("getting ADDRESS "+datatype);
	    fillAddress();
	    break;
	case CERTIFICATE:
	    if (dbug == 1) System.out.println("getting CERTIFICATE "+datatype);
	    fillCertificate();
	    break;
	case SCREEN:
	    if (dbug == 1) System.out.println("getting SCREEN "+datatype);
	    fillScreen();
	    break;
	case SERVICE:
	    if (dbug == 1) System.out.println("getting SERVICE "+datatype);
	    fillService();
	    break;
	case TIME:
	    if (dbug == 1) System.out.println("getting TIME "+datatype);
	    fillTime();
	    break;
	default:
	    break;
	}
	// Reached after every case, including default, so waiters are released even when nothing was
	// filled.
	wakeUpSleepers();
    }
    
    /**
     * Takes each of four monitors in turn and calls notify(), which wakes at most one waiting
     * thread per object; the NATApplet block notifies without writing the flag.
     */
    void wakeUpSleepers()
    {
        synchronized (ConfigWindow.btnEdit) {
	    running = false;
	    ConfigWindow.btnEdit.notify();
	}
	synchronized (NATApplet.btnEdit) {
	    NATApplet.btnEdit.notify();
	}
	synchronized (VPNNode.btnEdit) {
	    running = false;
	    VPNNode.btnEdit.notify();
	}
	synchronized (AccessRules.btnEdit_rg) {
	    running = false;
	    AccessRules.btnEdit_rg.notify();
	}
    }
    /**
     * Reads the static flag without locking.
     */
    public static boolean threadRunning()
    {
	return running;
    }

    /**
     * Fill the certificate combo boxes.
     */
    public void fillCertificate() {
	// The shared vector is emptied first, and then replaced below by the new clone.
	SearchPanel.vcCertificate.removeAllElements();
	if (VPNNew.certField == null)
	    VPNNew.certField = new ComboBox(true,true);
	
	if (ActionPanel.FromEncryptor == null) {
	    ActionPanel.FromEncryptor = new ComboBox(false,true);
	    ActionPanel.ToEncryptor = new ComboBox(false,true);
	}
	if (AccessNew.certgrpField == null) {
	    AccessNew.certgrpField = new ComboBox(false,true);
	}
	ActionPanel.FromEncryptor.clear();
	ActionPanel.ToEncryptor.clear();
	AccessNew.certgrpField.clear();
	VPNNew.certField.clear();
	Vector types = new Vector();
	Vector tags = new Vector();
	
	// The clone is taken directly after fillCBdata, so vcCertificate holds whatever
	// ParseLines.idnames contains at that moment; later changes to idnames do not alter the
	// clone's membership.
	SearchPanel.fillCBdata("Certificate", cbBox, types, tags, false);
	SearchPanel.vcCertificate = (Vector)ParseLines.idnames.clone();

	// Every name goes into all four boxes in the same order, so index t names the same certificate
	// in each box.
	for (int t = 0; t < SearchPanel.vcCertificate.size(); t++) {
	    ActionPanel.FromEncryptor.addItem((String)SearchPanel.vcCertificate.elementAt(t));
	    ActionPanel.ToEncryptor.addItem((String)SearchPanel.vcCertificate.elementAt(t));
	    AccessNew.certgrpField.addItem((String)SearchPanel.vcCertificate.elementAt(t));
	    VPNNew.certField.addItem((String)SearchPanel.vcCertificate.elementAt(t));
	}
	if (dbug == 1) System.out.println("GetData:Done Certificate");
    }

// Fill the time combo boxes
public void fillTime() {
    if (ConfigWindow.cbTime == null)
	ConfigWindow.cbTime = new ComboBox(false, true);
    if (RuleWindow.timeField == null)
	RuleWindow.timeField = new ComboBox(false,true);
    // Clearing before refilling keeps repeated calls from stacking entries: two calls with 4 time
    // names leave 4 entries per box, not 8.
    SearchPanel.vcTime.removeAllElements();
    RuleWindow.timeField.clear();
    ConfigWindow.cbTime.clear();
    Vector types = new Vector();
    Vector tags = new Vector();
    
    SearchPanel.fillCBdata("Time", cbBox, types, tags, false);
    SearchPanel.vcTime = (Vector)ParseLines.idnames.clone();

    for (int t = 0; t < SearchPanel.vcTime.size(); t++) {
	ConfigWindow.cbTime.addItem((String)SearchPanel.vcTime.elementAt(t));
	RuleWindow.timeField.addItem((String)SearchPanel.vcTime.elementAt(t));
    }
}

// Fill the screen combo boxes
    public void fillScreen() {
	if (dbug == 1) System.out.println("GetData:SearchPanel.fillScreen: enter");
	if (ConfigWindow.cbScreen == null)
	    ConfigWindow.cbScreen = new ComboBox(false, true);
	if (RuleWindow.screenField == null)
	    RuleWindow.screenField = new ComboBox(false,true);
	if (NewInterface.screenField == null)
	    NewInterface.screenField = new ComboBox(true,true);
	if (AccessNew.screenField == null)
	    AccessNew.screenField = new ComboBox(true,true);
	if (NATNew.screen == null)
	    NATNew.screen = new ComboBox(true,true);
	SearchPanel.vcScreen.removeAllElements();
	ConfigWindow.cbScreen.clear();
	RuleWindow.screenField.clear();
	NewInterface.screenField.clear();
	AccessNew.screenField.clear();
	NATNew.screen.clear();
	if (dbug == 1) System.out.println("GetData:fillScreen: get data start");
	// Unlike the certificate and time fills, the types and tags collected here stay in this
	// instance's fields after the call.
	SearchPanel.fillCBdata("Screen", cbBox, vecTypes, scrnTag, false);
	SearchPanel.vcScreen = (Vector)ParseLines.idnames.clone();
	for (int t = 0; t < SearchPanel.vcScreen.size(); t++){
	    ConfigWindow.cbScreen.addItem((String)SearchPanel.vcScreen.elementAt(t));
	    RuleWindow.screenField.addItem((String)SearchPanel.vcScreen.elementAt(t));
	    NewInterface.screenField.addItem((String)SearchPanel.vcScreen.elementAt(t));
	    AccessNew.screenField.addItem((String)SearchPanel.vcScreen.elementAt(t));
	    NATNew.screen.addItem((String)SearchPanel.vcScreen.elementAt(t));
	}
    }

    
// Fill the service rule combo boxes
    public void fillService() {
	if (ConfigWindow.cbService == null)
	    ConfigWindow.cbService = new ComboBox(false, true);
	if (RuleWindow.serviceField == null)
	    RuleWindow.serviceField = new ComboBox(false,true);
	RuleWindow.serviceField.clear();
	ConfigWindow.cbService.clear();
	SearchPanel.vcService.removeAllElements();
	SearchPanel.fillCBdata("Service", cbBox, vecTypes, scrnTag, false);

	// Replaces the vector just emptied above with a copy of the names read by fillCBdata.
	SearchPanel.vcService = (Vector)ParseLines.idnames.clone(); 

	if (dbug == 1) System.out.println("GetData:FillService: service size "+
					  SearchPanel.vcService.size()+" idnames size "+
					  ParseLines.idnames.size());
	for (int s = 0; s < SearchPanel.vcService.size(); s++) {
	    ConfigWindow.cbService.addItem((String)SearchPanel.vcService.elementAt(s));
	    RuleWindow.serviceField.addItem((String)SearchPanel.vcService.elementAt(s));
	}
    }

// Fill the address/tunnel combo boxes
    public void fillAddress() {
	if (dbug == 1) System.out.println("GetData:getting fillAddress ");	
	// The include/exclude list widget is created on first use with localized labels.
	if (ListPanel.addressMembers == null)
	    ListPanel.addressMembers = new AddressMember( SunScreenApplet.getMessage("listpanel.addresses"),
					 SunScreenApplet.getMessage("listpanel.include_list"),
					 SunScreenApplet.getMessage("listpanel.exclude_list"),
					 SunScreenApplet.getMessage("addBtn"),
					 SunScreenApplet.getMessage("removeBtn"));
	
	// Boxes that belong together are created as a set, and only one member of each set is tested
	// for null, so each set is expected to be either all null or all present.
	if (ActionPanel.srcTunnel == null){
	    ActionPanel.srcTunnel = new ComboBox(false,true);
	    ActionPanel.dstTunnel = new ComboBox(false,true);
	}
	if (ConfigWindow.cbAddressS == null) {
	    ConfigWindow.cbAddressS = new ComboBox(false, true);
	    ConfigWindow.cbAddressD = new ComboBox(false, true);
	}
	if (VPNNew.addressField == null) {
	    VPNNew.addressField = new ComboBox(true,true);
	    VPNNew.tunnelField = new ComboBox(true,true);
	}
	if (RuleWindow.toField == null) {
	    RuleWindow.fromField = new ComboBox(false,true);
	    RuleWindow.toField = new ComboBox(false,true);
	}
	if (NewInterface.addressField == null)
	    NewInterface.addressField = new ComboBox(true,true);
	if (AccessNew.addressField == null)  {
	    AccessNew.addressField = new ComboBox(true,true);
	    AccessNew.SrcTunnel = new ComboBox(true,true);
	}
	if (NATNew.source == null) {
	    NATNew.source = new ComboBox(true, true);
	    NATNew.Destination = new ComboBox(true, true);
	    NATNew.xsource = new ComboBox(true, true);
	    NATNew.xDestination = new ComboBox(true, true);
	}
	// Every target box and the member list are cleared before the fill, so a second call with 3
	// addresses still leaves 3 entries in each.
	SearchPanel.vcAddress.removeAllElements();
	RuleWindow.toField.clear();
	RuleWindow.fromField.clear();
	ConfigWindow.cbAddressS.clear();
	ConfigWindow.cbAddressD.clear();
	ActionPanel.srcTunnel.clear();
	ActionPanel.dstTunnel.clear();
	NewInterface.addressField.clear();
	AccessNew.addressField.clear();
	AccessNew.SrcTunnel.clear();
	VPNNew.tunnelField.clear();
	VPNNew.addressField. clear();
	ListPanel.addressMembers.clearOutItems();
	NATNew.source.clear();
	NATNew.Destination.clear();
	NATNew.xsource.clear();
	NATNew.xDestination.clear();

	SearchPanel.fillCBdata("Address", cbBox, vecTypes, scrnTag, false);
	SearchPanel.vcAddress = (Vector)ParseLines.idnames.clone(); 
		
	for (int a = 0; a < SearchPanel.vcAddress.size(); a++) {
	    ConfigWindow.cbAddressS.addItem((String)SearchPanel.vcAddress.elementAt(a));
	    ConfigWindow.cbAddressD.addItem((String)SearchPanel.vcAddress.elementAt(a));
	    RuleWindow.toField.addItem((String)SearchPanel.vcAddress.elementAt(a));
	    RuleWindow.fromField.addItem((String)SearchPanel.vcAddress.elementAt(a));
	    ActionPanel.srcTunnel.addItem((String)SearchPanel.vcAddress.elementAt(a));
	    ActionPanel.dstTunnel.addItem((String)SearchPanel.vcAddress.elementAt(a));
	    NewInterface.addressField.addItem((String)SearchPanel.vcAddress.elementAt(a));
	    AccessNew.addressField.addItem((String)SearchPanel.vcAddress.elementAt(a));
	    AccessNew.SrcTunnel.addItem((String)SearchPanel.vcAddress.elementAt(a));
	    NATNew.source.addItem((String)SearchPanel.vcAddress.elementAt(a));
	    NATNew.Destination.addItem((String)SearchPanel.vcAddress.elementAt(a));
	    NATNew.xsource.addItem((String)SearchPanel.vcAddress.elementAt(a));
	    NATNew.xDestination.addItem((String)SearchPanel.vcAddress.elementAt(a));
	    VPNNew.addressField.addItem((String)SearchPanel.vcAddress.elementAt(a));
	    VPNNew.tunnelField.addItem((String)SearchPanel.vcAddress.elementAt(a));
	}
	// The member list receives the whole address vector in one call, after all the combo boxes
	// have been filled.
	ListPanel.addressMembers.addOutItems(SearchPanel.vcAddress);
	if (dbug == 1) System.out.println("GetData:Done Address");
    }

}
