/*
 * Builds and drives a policy-editing applet whose widgets live almost entirely in static fields.
 * init lays out a message panel and the configuration list window, and adds hidden, disabled
 * button, banner and tab panels; enableButtons later rebuilds the main panel around the chosen
 * configuration with editor tabs, a search panel and a policy-name caption. Button clicks reach
 * mouseClicked, which dispatches on the event source to save, undo, verify and save-as actions.
 * Each action sends a command string through EditorCommand and reports back in GetTextDialog
 * popups. Static helpers use the panels built by init and the instance saved in polApp, so init
 * must run before enableButtons, updateModified or verify.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.gui.jmapi.RowLayout;
import com.sun.sunscreen.efs.internal.parser.ParseScreen;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;

public class PolicyApplet extends SunScreenApplet
    implements MouseListener, WindowListener, Runnable
{
    /**
     * Editor panels for the four tabs; enableButtons creates a fresh instance of each and adds it
     * to policiesTypePanel.
     */
    static Panel RulesPanel;
    static Panel AccessRulesPanel;
    protected static Panel NatPanel;
    /**
     * Obtained from getMainPanel in init; enableButtons empties it and fills it again after a
     * configuration is chosen.
     */
    protected static Panel mainPanel;
    /**
     * bannerArea shows the rule image and is placed by init; bannerArea2 shows the objects image
     * and is added to mainPanel only by enableButtons.
     */
    protected static Panel bannerArea;
    protected static Panel bannerArea2;
    protected static Panel VPNPanel;
    protected static Panel msgPanel;
    protected static Panel cfgPanel;
    /**
     * frameSave owns windowSave, and this applet listens to that window; windowClosed disposes the
     * frame so the pair goes away together.
     */
    protected static Frame frameSave;
    protected static Window windowSave;
    protected static Panel btnPanel;
    protected static SearchPanel northRegPanel;
    /**
     * Configuration list window: placed in cfgPanel by init, then filled line by line with verify
     * output in run.
     */
    protected static ConfigListWindow cw;

    /**
     * Set from GetDebug in init; most traces print only when it equals 1, but the mouse handlers
     * print on any nonzero value.
     */
    private static int debug;
    /**
     * Starts as ConfigListWindow.cfgToLoad and is replaced by the name passed to enableButtons; it
     * is handed to ConfigWindow and verify.
     */
    private static String configName;
    /**
     * While true, a registry save asks a second confirmation; setNoShowConfirmation clears it and
     * mouseClicked sets it back to true after every registry click.
     */
    public boolean showF = true;
    protected static TabPanel policiesTypePanel;
    private boolean init_called;
    protected static Choice cfgNames;
    /**
     * Caption label for the policy name, created each time enableButtons rebuilds cfgPanel.
     */
    public static Label CfgInfo;
    public static Label initialMsg;
    public static Image banner;
    public static Image policyListImage;
    public static Image policyObjectImage;
    public static Image policyRuleImage;

    protected static Button btnActivate;
    protected static Button btnVerify;
    protected static Button btnHelp;
    protected static Button btnLoad;
    protected static Button btnSave;
    protected static Button btnUndo;
    protected static Button btnBackup;
    protected static Button btnRestore;
    /**
     * Both save-as buttons share one label: btnSavePolicy opens a SaveFrame, while btnSaveRegistry
     * asks for confirmation before overwriting the Registry.
     */
    protected static Button btnSavePolicy;
    protected static Button btnSaveRegistry;

    /**
     * Last constructed instance, used as the Runnable for the verify thread, as owner of SaveFrame
     * and as the listener taken off and put back on buttons.
     */
    private static PolicyApplet polApp;
    
    private static final String sccsid  = "@(#)PolicyApplet.java\t1.65 00/03/07 Example Vendor";


    /**
     * Passes the localized title to the superclass and records this instance for the static
     * helpers.
     */
    public PolicyApplet() {
  	super(SunScreenApplet.getMessage("policyapplet.sunscreen_policies"));
	polApp = this;
    }

    /**
     * Builds the pre-selection screen: the message and configuration list are visible, while
     * buttons, banner and tabs are added but hidden and disabled until enableButtons.
     */
    public void init() {
  	super.init();
  	PolicyApplet.debug = GetDebug();
   
	if (PolicyApplet.debug == 1) System.out.println("PolicyApplet:init():");
  
	// Image paths are resolved against the document base with the locale inserted; for locale "en"
	// this gives "Locale/en/images/bPoliciesList.gif".
	PolicyApplet.policyListImage = getImage(this.getDocumentBase(),
			"Locale/" + SunScreenApplet.GetLocale() + "/images/bPoliciesList.gif");
	     
	PolicyApplet.policyObjectImage = getImage(this.getDocumentBase(),
			"Locale/" + SunScreenApplet.GetLocale() + "/images/bPolicyObjects.gif");

      	PolicyApplet.policyRuleImage = getImage(this.getDocumentBase(),
			"Locale/" + SunScreenApplet.GetLocale() + "/images/bPolicyRules.gif");


       
  	// show the image banner
  	PolicyApplet.bannerArea =
        SunScreenApplet.makeBannerPanel(PolicyApplet.policyRuleImage, this, false);
      
  	PolicyApplet.bannerArea2 =
        SunScreenApplet.makeBannerPanel(PolicyApplet.policyObjectImage, this, false);

  	// Create the tab panel holding the policy editors
  	PolicyApplet.policiesTypePanel = new TabPanel();
  	// Default name until enableButtons supplies the configuration the user chose.
  	PolicyApplet.configName = ConfigListWindow.cfgToLoad;
	
	
	btnSave =
	    new Button(SunScreenApplet.getMessage("policyapplet.save"));
	btnUndo =
	    new Button(SunScreenApplet.getMessage("policyapplet.undo"));
	btnLoad =
	    new Button(SunScreenApplet.getMessage("policyapplet.edit"));
	btnSavePolicy =
	    new Button(SunScreenApplet.getMessage("policyapplet.saveas"));
	btnSaveRegistry =
	    new Button(SunScreenApplet.getMessage("policyapplet.saveas"));

	btnSavePolicy.setFont(SunScreenApplet.buttonFont);
	btnSaveRegistry.setFont(SunScreenApplet.buttonFont);

	PolicyApplet.cw =  new ConfigListWindow(this);

	PolicyApplet.btnPanel = new Panel();
	PolicyApplet.btnPanel.setLayout(new ButtonLayout());
	btnActivate =
	    new Button(SunScreenApplet.getMessage("policyapplet.activate"));
	btnVerify =
	    new Button(SunScreenApplet.getMessage("policyapplet.verify"));
	PolicyApplet.btnBackup = new Button(
		SunScreenApplet.getMessage("policyapplet.backup"));
	PolicyApplet.btnRestore = new Button(
		SunScreenApplet.getMessage("policyapplet.restore"));
      
	// Save and Undo begin disabled; updateModified enables them once it reports a nonzero
	// modification count.
	PolicyApplet.btnPanel.add(PolicyApplet.btnSave);
	PolicyApplet.btnPanel.add(PolicyApplet.btnUndo);
	
	PolicyApplet.btnPanel.add(btnVerify);

	PolicyApplet.btnSave.setEnabled(false);
	PolicyApplet.btnUndo.setEnabled(false);

	frameSave = new Frame(
	    SunScreenApplet.getMessage("policyapplet.saveas"));

	this.windowSave = new Window(PolicyApplet.frameSave);

	this.windowSave.addWindowListener(this);


	// Build the message and config panels
	Label label = 
	    new Label(SunScreenApplet.getMessage("policyapplet.to_edit_a_policy_select_one_from_the_table_and_click_the__double_quote_edit__double_quote__button_dot_"));
	Label taskLabel = 
	    new Label(SunScreenApplet.getMessage("policyapplet.for_other_task_select_from_the_top_panel_buttons_dot_"));
	PolicyApplet.cfgPanel = new Panel();
	PolicyApplet.cfgPanel.setLayout(new RowLayout());
	PolicyApplet.cfgPanel.add(PolicyApplet.cw);
 
  
	PolicyApplet.msgPanel = new Panel();
	PolicyApplet.msgPanel.setLayout(new ColumnLayout());

  
	PolicyApplet.msgPanel.add(label);
	PolicyApplet.msgPanel.add(taskLabel);
      
	// Children are added in order under a left- and top-aligned column layout, so this order is
	// the vertical order on screen.
	PolicyApplet.mainPanel = getMainPanel();
      
	PolicyApplet.mainPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT,
			LAYOUT_ALIGNMENT.TOP));
    
	PolicyApplet.mainPanel.add(PolicyApplet.msgPanel);
	PolicyApplet.mainPanel.add(PolicyApplet.cfgPanel);
	PolicyApplet.mainPanel.add(PolicyApplet.btnPanel);
	PolicyApplet.mainPanel.add(PolicyApplet.bannerArea);
	PolicyApplet.mainPanel.add(PolicyApplet.policiesTypePanel);

  
	// These panels stay hidden and disabled until enableButtons makes them visible after a
	// configuration is loaded.
	PolicyApplet.btnPanel.invalidate();
	PolicyApplet.btnPanel.setVisible(false);
	
	btnPanel.setEnabled(false);
     
	PolicyApplet.bannerArea.invalidate();
	PolicyApplet.bannerArea.setVisible(false);
    
      
	PolicyApplet.policiesTypePanel.invalidate();
	PolicyApplet.policiesTypePanel.setVisible(false);

	PolicyApplet.policiesTypePanel.setEnabled(false);

	btnPanel.setFont(SunScreenApplet.buttonFont);
	btnLoad.setFont(SunScreenApplet.buttonFont);
      
  	// Clicks on these buttons are routed to mouseClicked, which tells them apart by comparing the
  	// event source.
  	PolicyApplet.btnSave.addMouseListener(this);
  	PolicyApplet.btnUndo.addMouseListener(this);
  	btnActivate.addMouseListener(this);
   	btnVerify.addMouseListener(this);
   	btnLoad.addMouseListener(this);
	btnSavePolicy.addMouseListener(this);
	btnSaveRegistry.addMouseListener(this);


     }

  
    /**
     * Climbs the container chain from the applet's parent to the first enclosing Frame, which stop
     * uses as the owner of its modal dialog.
     */
    protected Frame findFrame() {
  	Container top = getParent();
 
  	while (!(top instanceof Frame))
  	    top = ((Component)top).getParent();
       
  	return (Frame)top;
    }
     

    public void start() {
  	super.start();
  	if (PolicyApplet.debug == 1) System.out.println("PolicyApplet:start(): done");
     }

  
    /**
     * When editorInstance is 1, asks the editor for the lock status, and a reply beginning with
     * 105 brings up the unsaved-changes dialog before checkStatus runs.
     */
    public void stop() {
  	super.stop();
  	// A NullPointerException in this block is caught and ignored, and an IOException is only
  	// logged, so stop always returns normally.
  	try {
  	    if (SunScreenApplet.editorInstance == 1) {
		EditorCommand e_cmd = new EditorCommand("lock_status");
		if((e_cmd.readLine()).startsWith("105")){
		    String longText[];
		    String buttonLabels[];
		    longText = new String[2];
		    longText[0] =
 SunScreenApplet.getMessage("policyapplet.unsaved_changes_longtext");
		    longText[1] = 
 SunScreenApplet.getMessage("policyapplet.unsaved_changes_longtext2");
	
                    buttonLabels = new String[1];
                    buttonLabels[0] = SunScreenApplet.getMessage("ok");

		    GetTextDialog response =
			new GetTextDialog(findFrame(),
		SunScreenApplet.getMessage("policyapplet.unsaved_changes"),
			true, longText, buttonLabels);
		    // Fixed placement: origin 400,400, size 600 by 175.
		    response.setBounds(400, 400, 600, 175);
		    response.setVisible(true);
		}
		e_cmd.checkStatus();
	    }
 
  	}catch (java.lang.NullPointerException e){
  	}catch(IOException e) {
	    System.out.println("PolicyApplet:stop:IOException");
  	}
  	if (PolicyApplet.debug == 1) System.out.println("PolicyApplet:stop(): done");
    }

    public void doLayout() {
  	ComboBox.unDropLastDropped();
  	super.doLayout();
    }




    /**
     * Each branch compares the source to one known component, so one click runs at most one
     * action; only the btnSavePolicy branch returns early, and the others fall through to the
     * default-cursor reset at the end.
     */
    public void mouseClicked(MouseEvent e){
  	Object obj;
  	obj = e.getSource();

  	if(obj == policiesTypePanel){
	    AccessRules.RepaintTable();

  	}
	// The wait cursor set here stays in place until the final reset at the end of this method.
	if(obj == btnSave) {
	    setCursor(SunScreenApplet.crWait);
	    save();
	    mainPanel.validate();
	    validate();

	    setCursor(SunScreenApplet.crWait);
        }

	if (obj == btnSavePolicy) 
	{
	    setCursor(SunScreenApplet.crWait);
 
	    // The window is packed before it is placed so its size is known. The button's screen
	    // location is moved by half the window size, then pulled back by half the size on each
	    // axis where the coordinate exceeds it; e.g. a button at (700,500) with a 400x200 window
	    // gives (900,600), and then back to (700,500).
	    Point trueScreenLoc = btnSavePolicy.getLocationOnScreen();
 
	    SaveFrame wind =
		new SaveFrame(
		    SunScreenApplet.getMessage("policyapplet.saveas"), polApp);
 
	    ((Window)wind).pack();
	    Dimension windDimension = ((Component)wind).getSize();
	    trueScreenLoc.x += windDimension.width/2;
	    trueScreenLoc.y += windDimension.height/2;
 
	    if (trueScreenLoc.x > ((Component)wind).getSize().width)
		trueScreenLoc.x -=
		    ((Component)wind).getSize().width/2;
 
	    if (trueScreenLoc.y > ((Component)wind).getSize().height)
		trueScreenLoc.y -=
		    ((Component)wind).getSize().height/2;
 
	    ((Component)wind).setLocation(trueScreenLoc.x,
		trueScreenLoc.y);
 
	    ((Window)wind).show();
            
	    setCursor(SunScreenApplet.crDefault);
	  
	    return;
	}

	// The first popup is always shown. showF is read only after that call, so a
	// setNoShowConfirmation made before this check skips just the second confirmation, and showF
	// is reset to true for the next click.
	if (obj == btnSaveRegistry)
	{
	    setCursor(SunScreenApplet.crWait);
     
	    /* Now make a GetTextDialog with buttons and a message so 
	     * that the user can be warned that saving will overwrite
	     * the Registry
	     */
     
	    {
		String longText[];
		String buttonLabels[];
     
		buttonLabels =
		    new String[2];
     
		buttonLabels[0] =
		    SunScreenApplet.getMessage("yes");
		buttonLabels[1] =
		    SunScreenApplet.getMessage("configlistwindow.no");
		longText = new String[1];
		longText[0] =
		    SunScreenApplet.getMessage("policyapplet.really_want_to_over_write_Registry");
     
  		GetTextDialog.popup(btnSaveRegistry,
			SunScreenApplet.getMessage("policyapplet.replace_regis"), 
			true, longText, buttonLabels, this);
     
	    }
	      
	    if (showF)
	    {
		if (PolicyApplet.debug == 1)
		    System.out.println("PolcyApplet;show = " + showF);
		String longText[];
		String buttonLabels[];
     
		longText =
		    new String[1];
		longText[0] =
		    SunScreenApplet.getMessage("policyapplet.really_want_to2");
     
                buttonLabels = new String[2];
                buttonLabels[0] = SunScreenApplet.getMessage("yes");
		buttonLabels[1] =
		    SunScreenApplet.getMessage("configlistwindow.no");

                GetTextDialog.popup(btnSaveRegistry,
                    SunScreenApplet.getMessage("policyapplet.replace_regis_forsure"),
		    true, longText, buttonLabels, this);
	    }
	    showF = true;

	    if (PolicyApplet.debug == 1)
		System.out.println("PolicyApplet:showF = " + showF);
     
	    setCursor(SunScreenApplet.crDefault);
     
	}
  
	if (obj == PolicyApplet.btnUndo) {
	    setCursor(SunScreenApplet.crWait);

	// Finds the enclosing Frame to own a non-modal progress dialog with no buttons; the dialog
	// stays up while the data is reloaded.
	Component comp = PolicyApplet.btnUndo;

	while( (comp != null) && !(comp instanceof Frame))
	    comp = comp.getParent();
	
	    String [] content = new String[1];
	String [] buttons = new String[0];
       
	    content[0] = (SunScreenApplet.getMessage("getdata.synchronizingdata"));
	GetTextDialog popUp = new GetTextDialog((Frame)comp, 
	    (SunScreenApplet.getMessage("getdata.synchronizing")),
			    false, content, buttons);
	
	GetData accessDb = new GetData(4);
       
	((Window)popUp).pack();
	((Component)popUp).setVisible(true);
	    // The reload must run before the repaints and fill calls, so the tables, the search
	    // results and the GetData lists show the reloaded data; the progress dialog is disposed
	    // only after all of them.
	    undo();
	    ConfigWindow.RepaintTable(configName);
	    AccessRules.RepaintTable();
	    NATApplet.RepaintTable();
	    VPNNode.RepaintTable();

	    northRegPanel.resultSet();
	    //Reload tables values.
	    accessDb.fillService();
	    accessDb.fillAddress();
	    accessDb.fillCertificate();
	    accessDb.fillScreen();
	    accessDb.fillTime();
	
	   ((Window)popUp).dispose();
    
    
	    mainPanel.validate();
	    validate();

	    setCursor(SunScreenApplet.crDefault);
  	}
    
  	// The button is disabled and polApp removed as its action listener, so no second verify can
  	// start; run enables the button and adds the listener back when the verify output has been
  	// read.
  	if (obj == this.btnVerify){
	    setCursor(SunScreenApplet.crWait);
	    btnVerify.setEnabled(false);
            btnVerify.removeActionListener(polApp);
	    PolicyApplet.verify(configName, btnVerify);
  	}

        setCursor(SunScreenApplet.crDefault);
    }


    public void mousePressed(MouseEvent e) {
  	if (PolicyApplet.debug != 0)
  	    System.out.println("PolicyApplet:mousePressed\n");
    }
     
    public void mouseReleased(MouseEvent e) {
  	if (PolicyApplet.debug != 0)
  	    System.out.println("PolicyApplet:mouseReleased\n");
    }
  
    public void mouseExited(MouseEvent e) {
  	if (PolicyApplet.debug != 0)
  	    System.out.println("PolicyApplet:mouseExited\n");
    }

  
    /**
     * Entering the tab panel repaints the access and NAT tables.
     */
    public void mouseEntered(MouseEvent e) {
 
	Object obj;
	obj = e.getSource();
	if (obj == policiesTypePanel) {
	    AccessRules.RepaintTable();
	    NATApplet.RepaintTable();

        }
	if (PolicyApplet.debug != 0)
            System.out.println("PolicyApplet:mouseEntered\n");
    }



    /**
     * Builds the policy editing screen for the given configuration
     * and shows the button, search and tab panels.
     */

    static void enableButtons(String cfg_name)
    {
	/* Show a message window while the data is loaded.
	 */

	Component comp = SunScreenApplet.docsButton;

	// The loading dialog is owned by the Frame that encloses the docs button.
	while( (comp != null) && !(comp instanceof Frame))
	    comp = comp.getParent();
 
	String[] content = new String[1];
	String[] buttons = new String[0];

	content[0] = (SunScreenApplet.getMessage("policyapplet.loading_data_long"));
	GetTextDialog popUp =
	    new GetTextDialog(
		(Frame)comp,
		(SunScreenApplet.getMessage("policyapplet.loading_data")),
		false, content, buttons);

        ((Window)popUp).pack();
        ((Component)popUp).setVisible(true);
     
	if(PolicyApplet.debug == 1)
	    System.out.println("PolicyApplet: " +
		"enableButton() " + cfg_name +
		"  Access level " + GetAccessLevel());


	PolicyApplet.configName = cfg_name;
  	// The search panel receives the banner, configuration and tab panels; these are not added back
  	// to mainPanel below, so they appear only through it.
  	PolicyApplet.northRegPanel =  new SearchPanel(
	    bannerArea, PolicyApplet.cfgPanel, PolicyApplet.policiesTypePanel);
	PolicyApplet.northRegPanel.setBackground(Color.lightGray);

	PolicyApplet.RulesPanel = new ConfigWindow(PolicyApplet.debug, 
	    PolicyApplet.configName);

	PolicyApplet.AccessRulesPanel = new AccessRules(PolicyApplet.debug);

	PolicyApplet.NatPanel = new NATApplet(PolicyApplet.debug);

	PolicyApplet.VPNPanel = new VPNNode(PolicyApplet.debug);


	PolicyApplet.policiesTypePanel.add(SunScreenApplet.getMessage("policyapplet.packet_filtering"), 
	    PolicyApplet.RulesPanel, SunScreenApplet.getMessage("policyapplet.select_this_tab_to_edit_the_packet_filtering_policy"));

	PolicyApplet.policiesTypePanel.add(" " + SunScreenApplet.getMessage("policyapplet.access") + " ", 
	    PolicyApplet.AccessRulesPanel,SunScreenApplet.getMessage("policyapplet.select_this_tab_to_edit_the_admistrative_access_policy"));

	PolicyApplet.policiesTypePanel.add(SunScreenApplet.getMessage("policyapplet.nat"), PolicyApplet.NatPanel, 
	    SunScreenApplet.getMessage("policyapplet.select_this_tab_to_edit_th_network_address_translation_policy"));

	PolicyApplet.policiesTypePanel.add(SunScreenApplet.getMessage("policyapplet.vpn_node"), PolicyApplet.VPNPanel, 
	    SunScreenApplet.getMessage("policyapplet.select_this_tab_to_edit_the_virtual_private_network_node_policy"));
    
	PolicyApplet.policiesTypePanel.setSize(500,500);

	new ParseScreen(SearchPanel.choiceScrn);

	// mainPanel and btnPanel are emptied before being rebuilt, so the pre-selection message and
	// configuration list are removed from the screen.
	PolicyApplet.mainPanel.removeAll();
	PolicyApplet.mainPanel.invalidate();

	PolicyApplet.btnPanel.removeAll();
	
	// Only access levels 1 and 2 get Save and Undo; any other level sees Verify alone.
	if((GetAccessLevel() > 0) && (GetAccessLevel() < 3))
	{
	    PolicyApplet.btnPanel.add(PolicyApplet.btnSave);
	    PolicyApplet.btnPanel.add(PolicyApplet.btnUndo);
	}
	PolicyApplet.btnPanel.add(btnVerify);
	PolicyApplet.btnPanel.validate();
	PolicyApplet.btnPanel.setVisible(true);
	
	PolicyApplet.btnPanel.setEnabled(true);

	PolicyApplet.mainPanel.add(PolicyApplet.btnPanel);
	
	PolicyApplet.mainPanel.add(PolicyApplet.bannerArea2);
  	PolicyApplet.mainPanel.add(PolicyApplet.northRegPanel);
  	PolicyApplet.northRegPanel.repaint();
  	PolicyApplet.northRegPanel.choiceAdd.setEnabled(true);
  	PolicyApplet.northRegPanel.setVisible(true);
  	PolicyApplet.northRegPanel.setEnabled(true);
       
	PolicyApplet.northRegPanel.validate();

	PolicyApplet.policiesTypePanel.setVisible(true);
	PolicyApplet.policiesTypePanel.setEnabled(true);
	PolicyApplet.policiesTypePanel.validate();

	PolicyApplet.bannerArea.setVisible(true);
	PolicyApplet.bannerArea.validate();

	// cfgPanel is rebuilt to hold the caption, the name in 20-point bold, the policy version
	// label, and the save-as button in self-contained mode only.
	PolicyApplet.cfgPanel.removeAll();

	//label holding the policy name caption.
	PolicyApplet.CfgInfo = new Label("                           ",
		Label.LEFT);
    
	PolicyApplet.cfgPanel.add(PolicyApplet.CfgInfo);
  
	PolicyApplet.CfgInfo.setFont(new Font("Serif", Font.BOLD, 14));
	PolicyApplet.CfgInfo.setText(SunScreenApplet.getMessage("policyapplet.policy_name"));
	PolicyApplet.CfgInfo.validate();
	Label polName = new Label(cfg_name);
        polName.setFont(new Font("Serif", Font.BOLD, 20));
	PolicyApplet.cfgPanel.add(polName);

	PolicyApplet.cfgPanel.add(SearchPanel.labelVersionPolicy);
	if (SunScreenApplet.isSelfContained())
	PolicyApplet.cfgPanel.add(btnSavePolicy);
       
	PolicyApplet.cfgPanel.validate();

	PolicyApplet.mainPanel.remove(PolicyApplet.msgPanel);
	PolicyApplet.mainPanel.validate();
    
  	// All four tables are repainted before the loading dialog is disposed, so the dialog stays up
  	// for the whole load.
  	ConfigWindow.RepaintTable(PolicyApplet.configName);
  	AccessRules.RepaintTable();
  	NATApplet.RepaintTable();
	VPNNode.RepaintTable();
	((Window)popUp).dispose();
    }

    /**
     * Sends a save-as-Registry command and takes its first reply line as the new version text. On
     * success the registry button is disabled and loses its mouse listener; an IOException sets
     * failed and shows an error popup instead of the success popup.
     */
    void replaceObjects() {
	int failed = 0;
	String newVersion = new String();
      
	try {
          EditorCommand ed_cmd = new EditorCommand("saveas Registry \"Registry\"");
          
          newVersion = ed_cmd.readLine();
          ed_cmd.checkStatus();
          btnSaveRegistry.setEnabled(false);
	  btnSaveRegistry.removeMouseListener(polApp);
     } catch(IOException ex) {
          failed = 1;
	  GetTextDialog.popup(btnSaveRegistry, 
	      SunScreenApplet.getMessage("error"),
	      true, ex.toString());
     }

    if(failed == 0) {
	System.out.println("New Version " + newVersion);
	String textButton[] = { SunScreenApplet.getMessage("ok")};
	String longText[] = { newVersion};
        GetTextDialog.popup(btnSaveRegistry, 
	    SunScreenApplet.getMessage("saveframe.save_successfull"), 
	    true, longText, textButton);
      }
    }


/**
 * A nonzero count enables Save and Undo and hides the navigation buttons; zero reverses both. Then
 * the version labels are refreshed.
 */
public static void updateModified(int modified)
{
	String newVersion = null;
	String newPVersion = null;
	PolicyApplet.btnSave.setEnabled(modified != 0);
	PolicyApplet.btnUndo.setEnabled(modified != 0);
	SunScreenApplet.navigationBtnPanel.setVisible(modified == 0);
	
	// A configuration name starting with "-" is shown as the objects version, and the policy
	// version is left blank.
	if(ConfigListWindow.cfgToLoad.startsWith("-")){
	    newVersion = ConfigListWindow.cfgToLoad;
	    newPVersion = "";
        }else {
	    try{
		EditorCommand ed_cmd;
		ed_cmd = new EditorCommand("version");

		// Each reply line is cut from its last space onward, keeping that space, and then prefixed
		// by the localized word; with a line "objects 12" and the word "Version", the label reads
		// "Version 12".
		String versionString = SunScreenApplet.getMessage("version");
         
	// create the new version string labels for the typical case,
	// if version is unknown set it to null


		newVersion = ed_cmd.getLine();
		newVersion = newVersion.substring(newVersion.lastIndexOf(' '));
		newVersion = versionString + newVersion;

		newPVersion = ed_cmd.readLine();
		newPVersion = newPVersion.substring(newPVersion.lastIndexOf(' '));
		newPVersion = versionString + newPVersion;
		ed_cmd.close();
      
	    } catch(IOException ex){
		// On failure both values are null, so neither label is changed.
		newPVersion = null;
		newVersion = null;
	    }
	}
    
	if(newVersion != null)
	{
	    SearchPanel.labelVersionObjects.setText(newVersion);
	    SearchPanel.labelVersionObjects.invalidate();
	}
  
	if(newPVersion != null)
	{
	    SearchPanel.labelVersionPolicy.setText(newPVersion);
                SearchPanel.labelVersionPolicy.invalidate();
	}
  
	// Revalidates the label's container so the new text is laid out, but only once the label has
	// been added to one.
	if(SearchPanel.labelVersionObjects.getParent() != null)
	    SearchPanel.labelVersionObjects.getParent().validate();
    }

    /**
     * Acts only while Save is enabled, that is after updateModified reported changes. It sends
     * "save", shows the navigation buttons again, and offers to activate the policy.
     */
    void save() {
  	// if something has changed write it to disk
  	if (PolicyApplet.btnSave.isEnabled())
  	{
  	    try {
		setCursor(SunScreenApplet.crWait);
		EditorCommand ed_cmd;
		ed_cmd = new EditorCommand("save");
        
		ed_cmd.checkStatus();
		setCursor(SunScreenApplet.crDefault);
		SunScreenApplet.navigationBtnPanel.setVisible(true);

		String longText[];
		String buttonLabels[];
		buttonLabels =
		    new String[2];
		buttonLabels[0] = SunScreenApplet.getMessage("yes");
		buttonLabels[1] = SunScreenApplet.getMessage("no");
       
		longText = new String[2];
		longText[0] = SunScreenApplet.getMessage("policyapplet.activate_policy_long");
		longText[1] = SunScreenApplet.getMessage("policyapplet.activate_policy_long2");      

		GetTextDialog.popup(PolicyApplet.btnSave,
		SunScreenApplet.getMessage("policyapplet.activate_policy"), 
		true, longText, buttonLabels);

	    } catch(IOException ex){
		String[] already = {"ok"};
		String[] content = new String[1];
		content[0] = ex.toString();
		GetTextDialog.popup(
		    PolicyApplet.btnSave, SunScreenApplet.getMessage("error"),
		    true, content, already);
	    }
  	}else{
	    if(PolicyApplet.debug == 1)
		System.out.println("Policyapplet:save():save button is disable");
  	}
    }


    //Verify config file.
    public static void verify(String cfgName, Button button){
	
	PolicyApplet.mainPanel.setCursor(SunScreenApplet.crWait);

	ConfigListWindow.initializeTable();

	new Thread(polApp).start();
  }



	/**
	 * Reads verify output into cw until readLine returns null, then finishes the progress display
	 * and restores the verify button and cursor. checkStatus runs last, so a failure it reports
	 * shows its error after the UI is already reset; the activation prompt appears only when no
	 * IOException occurred.
	 */
	public void run(){

	    try{
		String nextLine = new String();
		EditorCommand cmdV = new EditorCommand("verify");
		while((nextLine = cmdV.readLine()) != null){
		    cw.fillTable(nextLine);
		}
		cw.firstFillTable = true;
		ConfigListWindow.actFm.ab.stop();
		ConfigListWindow.actFm.btnOk.setEnabled(true);
		ConfigListWindow.actFm.doneVisible();
		ConfigListWindow.actFm.ctrCPanel.validate();
		this.btnVerify.setEnabled(true);
		this.btnVerify.addActionListener(polApp);
		PolicyApplet.mainPanel.validate();
		validate();
		PolicyApplet.mainPanel.setCursor(SunScreenApplet.crDefault);
		cmdV.checkStatus();
	    }catch(IOException ex) {
		this.btnVerify.setEnabled(true);
		PolicyApplet.mainPanel.setCursor(SunScreenApplet.crDefault);
		String[] content = new String[1];
		String[] already = new String[1];
		content[0] =
		    SunScreenApplet.getMessage("error") +
		    ex.toString();
		already[0] = SunScreenApplet.getMessage("ok");
		GetTextDialog.popup(
		    SunScreenApplet.docsButton,
		    SunScreenApplet.getMessage(
		    "configlistwindow.activate_policy"), true,
		    content, already);
	return;
	    }
	    String[] content = new String[2];
	    content[0] =
		SunScreenApplet.getMessage("policyapplet.activate_policy_long");
	    content[1] =
		SunScreenApplet.getMessage("policyapplet.activate_policy_long2");
	    
	    String[] buttons = new String[2];
	    buttons[0] = SunScreenApplet.getMessage("yes");
	    buttons[1] = SunScreenApplet.getMessage("no");
	    
	    GetTextDialog.popup(
		    PolicyApplet.btnVerify,
		    SunScreenApplet.getMessage("policyapplet.activate_policy"), true,
		    content, buttons);
	}

  
    /**
     * Sends "reload" to discard the edits; an IOException is only logged, so the caller still
     * repaints its tables.
     */
    void undo()
    {
	EditorCommand ed_cmd;
    
	try{
	    ed_cmd = new EditorCommand("reload");
	    String result = ed_cmd.readLine();
	    ed_cmd.checkStatus();
	}catch(IOException ex){
	    System.out.println("Policyapplet:EditorCommand caught IOException\n");
	}
    
    }
    
    /**
     * Clears showF, which suppresses the second registry confirmation for the click in progress.
     */
    public void setNoShowConfirmation()
    {
	
	if(PolicyApplet.debug == 1)
	    System.out.println("PolicyApplet:before:set: showF = " + showF);
	showF=false;
	if(PolicyApplet.debug == 1)
	    System.out.println("PolicyApplet:set: showF = " + showF);
  	}
    

  // window listener
    public void windowActivated(WindowEvent e) {
	if(PolicyApplet.debug == 1)
	    System.out.println("Policyapplet:wc");
	
    }
            
    /**
     * Closing the save window also disposes its owning frame.
     */
    public void windowClosed(WindowEvent e) {
	if(PolicyApplet.debug == 1)
	    System.out.println("Policyapplet:wc");

	PolicyApplet.frameSave.dispose();
    }

    public void windowClosing(WindowEvent e) {
	if(PolicyApplet.debug == 1)
	    System.out.println("Policyapplet:wc");

    }
                
    public void windowDeactivated(WindowEvent e) {
	if(PolicyApplet.debug == 1)
	    System.out.println("Policyapplet:wc");
    }
           
    public void windowDeiconified(WindowEvent e) {
	if(PolicyApplet.debug == 1)
	    System.out.println("Policyapplet:wc");

    }
          
    public void windowIconified(WindowEvent e) {
	if(PolicyApplet.debug == 1)
	    System.out.println("Policyapplet:wc");
    }
  
    public void windowOpened(WindowEvent e) {
	if(PolicyApplet.debug == 1)
	    System.out.println("Policyapplet:wc");

      
	// end window listeners
    }
    /**
     * Return the images loaded in init; each is null until init has run.
     */
    static Image getPolicyListImage() {return PolicyApplet.policyListImage;}
    static Image getPolicyObjectImage() {return PolicyApplet.policyObjectImage;}
    static Image getPolicyRuleImage() {return PolicyApplet.policyRuleImage;}

}
