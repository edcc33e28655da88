/*
 * Builds the policy-editing applet screen in two phases. init loads the banner images, creates the
 * buttons, the config list window and a help message, and keeps the button row, banner and tab
 * panel hidden. enableButtons, called with the chosen configuration name, then builds the four
 * policy tab panels and rebuilds the main panel around them. mouseClicked dispatches button clicks
 * to the save, save-as, undo, verify and activate flows, most of which send EditorCommand requests
 * and report through GetTextDialog popups. Verification runs run() on a separate thread that
 * streams the editor's output into the config list window, and nearly all state lives in static
 * fields shared by the instance and the static methods.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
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

/**
 * Listens for mouse clicks on its own buttons and on the tab panel, and for window events on the
 * save-as window; as a Runnable it is the thread body that verify starts.
 */
public class PolicyApplet
	extends SunScreenApplet
	implements MouseListener, WindowListener, Runnable
        
{
    /**
     * Created in enableButtons and stay null until that has run.
     */
    static Panel
        RulesPanel,
        AccessRulesPanel;

    /**
     * Static so that static methods such as enableButtons and verify can reach them; mainPanel
     * comes from getMainPanel in init.
     */
    protected static Panel
        NatPanel,
	mainPanel,  // main panel for the applet
	bannerArea, // applet's banner
	bannerArea2,
	VPNPanel,
	msgPanel,
	cfgPanel;

        /**
         * Owner frame of windowSave; windowClosed disposes it once that window closes.
         */
        protected static Frame frameSave;
        protected static Window windowSave;

        protected static Panel btnPanel;

        /**
         * Created only in enableButtons, so the undo path, which calls resultSet on it, depends on
         * enableButtons having run first.
         */
        protected static SearchPanel northRegPanel;

        /**
         * Config list window shown before a configuration is picked; run() also writes verify
         * output into its table and drives its activation frame.
         */
        protected static ConfigListWindow cw;

	/**
	 * A value of 1 turns on most trace output; the mouse handlers trace for any nonzero value.
	 */
	private static int debug;
	/**
	 * Starts as ConfigListWindow.cfgToLoad in init and is replaced by the argument to
	 * enableButtons; save_activate, activate, verify and the undo repaint all read it.
	 */
	private static String configName;
        
	/**
	 * Holds the four policy tabs added in enableButtons; stays hidden and disabled until then.
	 */
	protected static TabPanel policiesTypePanel;

	private boolean init_called;

        protected static Choice cfgNames;
		
        /**
         * CfgInfo is replaced by a new Label each time enableButtons rebuilds cfgPanel.
         */
        public static Label  CfgInfo,initialMsg;

	public static Image
	    banner,               // SunScreen banner
            policyListImage,
            policyObjectImage,
            policyRuleImage;

        /**
         * Every button is created in init; enableButtons decides which of them join btnPanel
         * according to the access level.
         */
        protected static Button 
            btnActivate,
            btnVerify, 
            btnSave, 
            btnUndo, 
            btnLoad, 
            btnSaveRegistry,
            btnSavePolicy;

	private static final String sccsid = "@(#)PolicyApplet.java\t1.76 01/05/30 Example Vendor Co.";

	/**
	 * Most recently constructed instance, set in the constructor; the static verify uses it as the
	 * thread target, and the save-as branch hands it to SaveFrame.
	 */
	private static PolicyApplet polApp;
        
	/**
	 * Passes the localized title to the superclass and records this instance in polApp for the
	 * static methods.
	 */
	public PolicyApplet() {
		super(getMessage("policyapplet.sunscreen_policies"));
                polApp = this;		
        }
        
	/**
	 * Must run before enableButtons, because it creates the static panels, buttons and images that
	 * enableButtons only fills and rearranges.
	 */
	public void init()
	{
		super.init();
		
                // Read once here; every debug check in the class compares against this cached
                // value.
                debug = GetDebug();
                
                if(debug == 1)System.out.println ("PolicyApplet:init():");

                // Each image path is relative to the document base and sits under the current
                // locale's folder, e.g. Locale/<locale>/images/bPoliciesList.gif.
                policyListImage = getImage(
                                              this.getDocumentBase(),
                                              "Locale/"+GetLocale()+"/images/bPoliciesList.gif"
                                          );

		policyObjectImage = getImage(
			this.getDocumentBase(),
			"Locale/"+GetLocale()+"/images/bPolicyObjects.gif");
		
                policyRuleImage = getImage(
                        this.getDocumentBase(),
                        "Locale/"+GetLocale()+"/images/bPolicyRules.gif");

                // bannerArea uses the rules image and sits above the tabs; bannerArea2 uses the
                // objects image and is added only when enableButtons rebuilds the main panel.
                bannerArea =makeBannerPanel(policyRuleImage, this, false);
                bannerArea2=makeBannerPanel(policyObjectImage, this, false);
		
		policiesTypePanel = new TabPanel();
		
		configName = ConfigListWindow.cfgToLoad;

                // btnLoad is created here but has no listener attached and is never placed in a
                // panel.
                btnSave         = new Button (getMessage("policyapplet.save") );
                btnUndo         = new Button (getMessage("policyapplet.undo") );
		btnLoad         = new Button (getMessage("policyapplet.edit") );
                btnSaveRegistry = new Button (getMessage("policyapplet.saveas"));
                btnSaveRegistry.setFont(buttonFont);
                
                btnSavePolicy = new Button (getMessage("policyapplet.saveas"));
                btnSavePolicy.setFont(buttonFont);

		// The config list is shown first so the user can pick a configuration; cfgPanel drops it
		// when enableButtons rebuilds that panel.
		cw		= new ConfigListWindow(this);
                
                btnPanel 	= new Panel(); 
                btnPanel.setLayout(new ButtonLayout());
                
                btnActivate 	= new Button (getMessage("Activate Policy") );
                btnVerify	= new Button (getMessage("policyapplet.verify") );
                
		// enableButtons adds btnSave to this panel again; AWT's add takes a component out of its
		// current parent first, so the button ends up in the panel only once.
		btnPanel.add(btnSave);
                // Save and Undo stay disabled until updateModified is called with a nonzero level.
                btnSave.setEnabled(false);
                btnUndo.setEnabled(false);

                //Window for SaveAS Registry
                frameSave = new Frame(getMessage("policyapplet.saveas"));
                // Only this window registers the applet as a WindowListener in the code shown, so
                // the window callbacks below concern it.
                windowSave = new Window(frameSave);
                windowSave.addWindowListener(this);
                
                // Two lines of guidance shown under the title until enableButtons removes
                // msgPanel.
                Label Line0 = new Label(getMessage("policyapplet.to_edit_a_policy_select_one_from_the_table_and_click_the__double_quote_edit__double_quote__button_dot_"));
                Label Line1 = new Label(getMessage("policyapplet.for_other_task_select_from_the_top_panel_buttons_dot_")); 
                
                cfgPanel = new Panel();
                cfgPanel.setLayout(new RowLayout());
                cfgPanel.add(cw);
                
                msgPanel = new Panel();
                msgPanel.setLayout(new ColumnLayout());
                msgPanel.add(Line0);
                msgPanel.add(Line1);

		// Before a configuration is chosen the order is message, config list, buttons, banner,
		// tabs; the last three are hidden just below.
		mainPanel=getMainPanel();
		mainPanel.setLayout (new ColumnLayout(Orientation.LEFT,Orientation.TOP));
		mainPanel.add(msgPanel);
                mainPanel.add(cfgPanel);
                mainPanel.add(btnPanel);
                mainPanel.add(bannerArea);
                mainPanel.add(policiesTypePanel);
                
		//make tab panel and banner area invisible untill you know what config initialized the applet
                btnPanel.invalidate();
                btnPanel.setVisible(false);
                btnPanel.setEnabled(false);

                bannerArea.invalidate();
                bannerArea.setVisible(false);
                
		policiesTypePanel.invalidate();
                policiesTypePanel.setVisible(false);
                policiesTypePanel.setEnabled(false);

                // Set here so that any button later added to the panel inherits this font.
                btnPanel.setFont(buttonFont);
                
		// Every button except btnLoad reports through mouseClicked, which tells them apart by
		// source identity.
		btnSave.  addMouseListener(this);
		btnUndo.  addMouseListener(this);
                btnActivate.addMouseListener(this);
                btnVerify.addMouseListener(this);
                btnSavePolicy.addMouseListener(this);
		btnSaveRegistry.addMouseListener(this);
        }

	/**
	 * Walks getParent until it reaches a Frame; if none is found, container becomes null and the
	 * next getParent call throws NullPointerException, which the handler in stop absorbs.
	 */
	protected Frame findFrame()
	{
		// walk up the parents to the enclosing frame
		Container container = getParent();
		while (!(container instanceof Frame)) {
			container = container.getParent();
		}
		return (Frame)container;
	}

	
	/**
	 * Adds nothing beyond the superclass start except a trace line.
	 */
	public void start()
	{
		super.start();
                if(debug == 1)System.out.println("PolicyApplet:start(): done");
                
        }

	/**
	 * When editorInstance is 1, asks the editor for its lock status before the applet stops and
	 * warns about unsaved work.
	 */
	public void stop()
	{
		super.stop();
                if(editorInstance == 1){
                    try{
                            EditorCommand lock = new EditorCommand("lock_status");
			    // examine output from Editor
			    String msgCode = lock.readLine();
			    
                            // A reply beginning with "105" is taken to mean unsaved changes, and a
                            // modal notice is shown; any other reply passes silently.
                            if(msgCode.startsWith("105")){                 
                                String[] messagesNEW1 = new String[2]; 
                                messagesNEW1[0] = getMessage("policyapplet.unsaved_changes_longtext");
                                messagesNEW1[1] = getMessage("policyapplet.unsaved_changes_longtext2");
                                String[] buttonsNEW1 = new String[1];
                                buttonsNEW1[0] = getMessage("ok");
                                GetTextDialog popDialog = new GetTextDialog(findFrame(), getMessage("policyapplet.unsaved_changes"), true, messagesNEW1,buttonsNEW1);      
                                // Fixed position and size of 600 by 175 at screen point 400,400,
                                // not centered on the applet.
                                popDialog.setBounds(400,400,600,175);
		                popDialog.setVisible(true);  
                            }     
			    // Checks status even when no warning was shown; an IOException only prints a
			    // trace, and a NullPointerException, from a null reply or from findFrame, is
			    // ignored.
			    lock.checkStatus();
                    }catch (java.lang.NullPointerException npe ){
                        
                    }catch(IOException ex){
                            System.out.println("PolicyApplet:stop:IOException");
                    }
		}	
                if(debug == 1)System.out.println("PolicyApplet:stop(): done");
        }
        
        /**
         * Closes any combo box drop-down left open before laying out again, so no list floats over
         * moved components.
         */
        public void doLayout()
        {
                ComboBox.unDropLastDropped();
                super.doLayout();  
        }
        
	/**
	 * Dispatches on the event source; every branch ends by restoring the default cursor except
	 * Activate's early return, which happens before the wait cursor is set.
	 */
	public void mouseClicked(MouseEvent e)
	{
            
		Object src = e.getSource();
                
		// A click on the tab panel only refreshes the access rules table.
		if(src == policiesTypePanel)AccessRules.RepaintTable();
		else if (src == btnSave) {
                    setCursor(crWait);
		    save();
		    mainPanel.validate();
		    validate();

		} else if (src == btnSavePolicy) {
                    setCursor(crWait);

		    // Places the SaveFrame near the button. Example: button at 300,200 and frame 400x150
		    // give 500,275; since 500 > 400, x becomes 300, and since 275 > 150, y becomes 200.
		    Point pt=btnSavePolicy.getLocationOnScreen();
		    SaveFrame saveFrm = new SaveFrame (getMessage("policyapplet.saveas"),polApp);
		    saveFrm.pack();
                    Dimension frmSize = saveFrm.getSize();
                    pt.x += frmSize.width/2; 
                    pt.y += frmSize.height/2; 
                                        
                    if(pt.x > saveFrm.getSize().width){
                        pt.x = pt.x -saveFrm.getSize().width/2;
                    }
                    if(pt.y > saveFrm.getSize().height){
                        pt.y = pt.y -saveFrm.getSize().height/2;
                    }
                    saveFrm.setLocation(pt.x,pt.y);
                    // Not modal in the code shown, so the branch falls through and resets the
                    // cursor while the frame stays open.
                    saveFrm.show();
                    
                } else if (src == btnSaveRegistry) {

                        setCursor(crWait);
                    
                        // Asks for confirmation twice before the registry is overwritten; the
                        // second question appears only while showF is still true after the first
                        // modal dialog closes.
                        String[] button = new String[2];
			button[0] = getMessage("yes");
			button[1] = getMessage("configlistwindow.no");
			
			String [] str= new String[1];
			str[0]=getMessage("policyapplet.really_want_to_over_write_Registry");
			GetTextDialog.popup(btnSaveRegistry, getMessage("policyapplet.replace_regis"), true, str, button,this);

                        // showF stays true unless setNoShowConfirmation runs while the first
                        // dialog is open; the applet passes itself to popup as the dialog's owner.
                        boolean rw = showF;
			if(rw == true){
                            if(debug == 1)System.out.println("PolcyApplet;show = " + showF);
                            String [] buttonF = new String[2];
                            buttonF[0] = getMessage("yes");
                            buttonF[1] = getMessage("configlistwindow.no");
                            
                            String [] strF= new String[1];
                            strF[0]=getMessage("policyapplet.really_want_to2");
                            GetTextDialog.popup(btnSaveRegistry, getMessage("policyapplet.replace_regis_forsure"), true, strF, buttonF,this);
			}
                        // Restored so that the next click starts with both confirmations again.
                        showF = true;
                        if(debug == 1)System.out.println("PolicyApplet:showF = " + showF);

                } else if (src == btnUndo) {

                        setCursor(crWait);

                        // Walks up from btnUndo to its enclosing Frame, which is null if there is
                        // none, to own the progress dialog.
                        Component frame = btnUndo;

                        while(frame != null && (!(frame instanceof Frame))) {
                            frame = frame.getParent();
                        }
                        String[] messages1 = new String[1];

                        messages1[0] = getMessage("getdata.synchronizingdata");
                        // No buttons, and non-modal, so the "synchronizing" notice stays up while
                        // the undo work runs on this thread.
                        String[] buttons1 = new String[0];
                        GetTextDialog popDialog1 =
                            new GetTextDialog(
                                (Frame)frame,
                                getMessage("getdata.synchronizing"),
                                false,
                                messages1, 
                                buttons1);   
			// Created before the dialog appears; after the undo it refills every object combo box
			// from the reloaded data.
			GetData gd = new GetData(4);
                        
                        popDialog1.pack();
		        popDialog1.setVisible(true);

			String message = getMessage("Undo Complete.");
                        // Any exception here, including the RuntimeException that undo throws on
                        // an IOException, turns into the "Undo failed:" text shown in the result
                        // popup.
                        try {
                            // Reloads the policy in the editor, then repaints all four policy
                            // tables and the search panel so they show the restored state.
                            undo();  
                            //Repaint the Table
                            ConfigWindow.RepaintTable(configName);
                            AccessRules.RepaintTable();
                            NATApplet.RepaintTable();
                            VPNNode.RepaintTable();
                            northRegPanel.resultSet();

			    //reset Combo boxes
                            
                            gd.fillService();
                            gd.fillAddress();
                            gd.fillCertificate();
                            gd.fillScreen();
                            gd.fillTime();
                            gd.fillKey();
                            gd.fillProxyUser();
                            gd.fillIPsecAlgorithms();
                            //end of combo box filling
                        } catch (Exception e1) { 
                                message = getMessage("Undo failed:")+e1;
                        }
			mainPanel.validate();
			validate();
                        // Hidden only after the tables and combo boxes are refreshed, then
                        // replaced by a modal popup with the result.
                        popDialog1.setVisible(false);

			GetTextDialog.popup(this, getMessage("Undo Result"), true, message);  

                } else if (src == btnVerify) {

                        setCursor(crWait);
                        // Disabled and its listener removed while verification runs; run()
                        // restores both when the output is complete.
                        btnVerify.setEnabled(false);
                        btnVerify.removeActionListener(polApp);
                        verify(configName,btnVerify);

                } else if (src == btnActivate) {

                        // Save still being enabled means unsaved changes, which must be saved
                        // through save_activate before activation; a false return cancels the
                        // click.
                        if( btnSave.isEnabled()) {
                            if(!save_activate()) return;
                        }
                        setCursor(crWait);
                        activate();
                }
                setCursor(crDefault);
	}
	
	/**
	 * The press, release and exit handlers only print a trace when debugging is on.
	 */
	public void mousePressed(MouseEvent e)
	{
		if (debug != 0)System.out.println("PolicyApplet:mousePressed\n");

	}

	public void mouseReleased(MouseEvent e)
	{
		if (debug != 0)System.out.println("PolicyApplet:mouseReleased\n");
	}

	public void mouseExited(MouseEvent e)
	{
                
		if (debug != 0)System.out.println("PolicyApplet:mouseExited\n");
	}

	public void mouseEntered(MouseEvent e)
	{
                
		// Entering the tab panel refreshes both the access and NAT tables, unlike a click, which
		// refreshes the access table only.
		Object src = e.getSource();
		if(src == policiesTypePanel) {
			AccessRules.RepaintTable();
			NATApplet.RepaintTable();
		}

		if (debug != 0)System.out.println("PolicyApplet:mouseEntered\n");
	}

	/**
	 * Second setup phase, run once a configuration has been chosen: shows a loading notice, builds
	 * the search panel and the four policy tabs, rebuilds the main panel and cfgPanel, then
	 * disposes the notice. The buttons shown depend on the access level.
	 */
	static void enableButtons(String configname)
	{
            String[] messages;
            String[] buttons;
            GetTextDialog popDialog;
            
            // The loading dialog's owner frame is found by walking up from docsButton, which the
            // superclass provides.
            Component frame = docsButton;
                
	    while((frame != null) && (!(frame instanceof Frame))){
                frame = frame.getParent();
	    }

            messages = new String[1];
            messages[0] = getMessage("policyapplet.loading_data_long");
            buttons = new String[0];
            popDialog =new GetTextDialog(
                                (Frame)frame,
                                getMessage("policyapplet.loading_data"),
                                false,
                                messages, 
                                buttons);   
            popDialog.pack();
            popDialog.setVisible(true);
                
            if(debug == 1)System.out.println("PolicyApplet: enableButton() " + configname + "  Access level " + GetAccessLevel());

            // From here on save_activate, activate, verify and undo work on this name.
            configName = configname;

                // The search panel receives bannerArea, cfgPanel and the tab panel when it is
                // constructed.
                northRegPanel = new SearchPanel(bannerArea,cfgPanel, policiesTypePanel); 
                
                northRegPanel.setBackground(java.awt.Color.lightGray);
	
                RulesPanel 	 = 
                    new ConfigWindow(debug,configName);
					
                AccessRulesPanel = 
                    new AccessRules(debug);
                
                NatPanel = 
                    new NATApplet(debug);
                
	    	VPNPanel  =
                    new VPNNode(debug);

		// Tab order: packet filtering, access, NAT, VPN node; each tab carries a localized tooltip
		// string as its third argument.
		policiesTypePanel.add (
                    getMessage("policyapplet.packet_filtering"),
                    RulesPanel,
                    getMessage("policyapplet.select_this_tab_to_edit_the_packet_filtering_policy")
                );
                
                policiesTypePanel.add (
                    " "+getMessage("policyapplet.access") +" ",
                    AccessRulesPanel, 
                    getMessage("policyapplet.select_this_tab_to_edit_the_admistrative_access_policy")
                );

                policiesTypePanel.add (
                    getMessage("policyapplet.nat"),
                    NatPanel, 
                    getMessage("policyapplet.select_this_tab_to_edit_th_network_address_translation_policy")
                );

                policiesTypePanel.add (
                    getMessage("policyapplet.vpn_node"), 
                    VPNPanel, 
                    getMessage("policyapplet.select_this_tab_to_edit_the_virtual_private_network_node_policy")
                );
                
		policiesTypePanel.setSize(500, 500);

		// The ParseScreen instance isn't kept; only the work its constructor does on the search
		// panel's screen choice matters here.
		new ParseScreen(SearchPanel.choiceScrn);
        
		// Everything is removed first, so the main panel ends up with only the button row, the
		// objects banner and the search panel added below.
		mainPanel.removeAll();

                mainPanel.invalidate();
                
                // Levels 1 and 2 get Save, Undo, Verify and Activate in that order; any other
                // level, such as 0 or 3, gets Verify alone.
                if (GetAccessLevel() > 0 && GetAccessLevel() < 3) {
                    btnPanel.add(btnSave);
                    btnPanel.add(btnUndo);
                }

                btnPanel.add(btnVerify);

                if (GetAccessLevel() > 0 && GetAccessLevel() < 3) {
                    btnPanel.add(btnActivate);
                }
                
		btnPanel.validate();
                btnPanel.setVisible(true);
                btnPanel.setEnabled(true);
		mainPanel.add(btnPanel);
                
                mainPanel.add(bannerArea2);

		mainPanel.add(northRegPanel);
                
                northRegPanel.repaint();
                
                // The search panel's add choice is enabled explicitly once a configuration is
                // loaded.
                northRegPanel.choiceAdd.setEnabled(true);

                northRegPanel.setVisible(true);

                northRegPanel.setEnabled(true);

		northRegPanel.validate();
                                               
                // The tab panel and banner hidden in init become visible now that a configuration
                // is loaded.
                policiesTypePanel.setVisible(true);
                policiesTypePanel.setEnabled(true);
                policiesTypePanel.validate();
                
                bannerArea.setVisible(true);
                bannerArea.validate();

		// cfgPanel drops the config list and shows the policy name heading, the name itself in a
		// larger font and the policy version label.
		cfgPanel.removeAll();
		CfgInfo = new Label("                           ", Label.LEFT);
		cfgPanel.add(CfgInfo);
		CfgInfo.setFont(new Font("Serif", Font.BOLD, 14));
		CfgInfo.setText(getMessage("policyapplet.policy_name"));
		CfgInfo.validate();
		
                Label CfgInfo2 = new Label(configName);
		CfgInfo2.setFont(new Font("Serif", Font.BOLD, 20));
		cfgPanel.add(CfgInfo2);
                
                cfgPanel.add(SearchPanel.labelVersionPolicy);
                
                // The policy save-as button appears only when isSelfContained is true.
                if (isSelfContained()) 
                    cfgPanel.add(btnSavePolicy);
		cfgPanel.validate();				

                mainPanel.remove(msgPanel);
		mainPanel.validate();

                // Repaints all four tables for the new configuration before the loading notice
                // goes away.
                ConfigWindow.RepaintTable(configName);
                AccessRules.RepaintTable();
                NATApplet.RepaintTable();
                VPNNode.RepaintTable();

                popDialog.dispose();
	}
    
	/**
	 * Sends the editor a save-as of the object registry under the name "Registry" and shows the
	 * reply line as the new version.
	 */
	void replaceObjects()
	{
            String version = new String();
            boolean err = false;
            
            try {
                EditorCommand saveRegistry = new EditorCommand("saveas Registry \"Registry\"");
                version = saveRegistry.readLine();
                saveRegistry.checkStatus();
                // Disabled only after a successful save; on an IOException it stays enabled and
                // the error text is shown instead.
                btnSaveRegistry.setEnabled(false);
            }
            catch (IOException e) {
                err = true;
                GetTextDialog.popup(btnSaveRegistry, getMessage("error"), true, e.getMessage());
            }
            
            if(err == false)
            {
                System.out.println("New Version " + version);
                String [] buttonF = new String[1];
                buttonF[0] = getMessage("ok");
                
                String [] strF= new String[1];
                strF[0]=version;
                GetTextDialog.popup(btnSaveRegistry, getMessage("saveframe.save_successfull"), true, strF, buttonF);
            }
            
        }

        /**
         * Reflects the editor's modified state: a nonzero level enables Save and Undo and hides
         * the navigation buttons, while level 0 reverses both. The version labels are refreshed as
         * well.
         */
        public static void updateModified(int level){
            
	    btnSave.  setEnabled( (level != 0));
            btnUndo.  setEnabled( (level != 0));

            SunScreenApplet.navigationBtnPanel.setVisible((level == 0));
            
            // set the policy version number
            String versPolicy = null;
            String versObject = null;
            // A cfgToLoad beginning with "-" is shown as-is in the objects label, and the policy
            // label is blanked without asking the editor.
            if (ConfigListWindow.cfgToLoad.startsWith("-")) {
                versObject = ConfigListWindow.cfgToLoad;
                versPolicy = "";
            } else {
                    try {
                        EditorCommand versioning =
                            new EditorCommand("version");
		        // The first reply line gives the objects version and the second the policy
		        // version; each keeps the text from its last space on, so "objects 12" becomes the
		        // localized word followed by " 12".
		        String version = getMessage("version");	
                        String versionO = versioning.getLine();
                        versObject = version + versionO.substring(versionO.lastIndexOf(' '));	
                        
                        String versionP = versioning.readLine();
                        versPolicy = version + versionP.substring(versionP.lastIndexOf(' '));	
                        	
                        versioning.close();
                            
                    } catch (IOException e) {
                            // On failure both stay null, so the labels keep their earlier text.
                            versPolicy = null;
                            versObject = null;
                    }
            }

            if(versObject != null){
                SearchPanel.labelVersionObjects.setText(versObject);
                SearchPanel.labelVersionObjects.invalidate();
            }
            
            if(versPolicy != null){
                SearchPanel.labelVersionPolicy.setText(versPolicy);
                SearchPanel.labelVersionPolicy.invalidate();
            }
            
            // Revalidates the container holding the objects label, if it is attached, so any
            // changed label width takes effect.
            if (SearchPanel.labelVersionObjects.getParent() != null)
                SearchPanel.labelVersionObjects.getParent().validate();
        } 
        
	/**
	 * Does nothing but trace when Save is disabled. Otherwise it sends "save", shows the
	 * navigation buttons again and asks whether to activate the saved policy.
	 */
	void save()
	{
            if( btnSave.isEnabled())
            {  
                try{	
                    setCursor(crWait);

                    EditorCommand saveEditor = new EditorCommand("save");
                    saveEditor.checkStatus();
                    setCursor(crDefault);
                    navigationBtnPanel.setVisible(true);
                    String[] buttons = new String[2];

                    buttons[0] = getMessage("yes");
                    buttons[1] = getMessage("no");
                    
                    String[] messagesNEW2 = new String[2]; 
                    messagesNEW2[0] = getMessage("policyapplet.activate_policy_long");
                    messagesNEW2[1] = getMessage("policyapplet.activate_policy_long2");

                    GetTextDialog.popup( 
                    btnSave, 
                    getMessage("policyapplet.activate_policy"),
                    true, 
                    messagesNEW2, 
                    buttons);
                    // The answer to the activation question is not read here, so returning right
                    // away ends the save click.
                    return;

                } catch (IOException e) {
                    String[] buttons = new String[1];
                    // The error dialog's button label is the literal "ok", not a localized
                    // message.
                    buttons[0] = "ok"; 
                    String[] messages = new String[1]; 
                    messages[0] = e.getMessage(); 
                    
                    GetTextDialog.popup( 
                    btnSave, 
                    getMessage("error"),
                    true, 
                    messages, 
                    buttons);

                }
            } else
                if(debug == 1)System.out.println("Policyapplet:save():save button is disable"); 
	}

        /**
         * Asks whether to save before activation. The save command is sent only if Save has been
         * disabled by the time the modal dialog closes, and the method returns true only when Save
         * is disabled at the end.
         */
        boolean save_activate()
        {
            try {
                String[] buttons = new String[2];
                buttons[0] = getMessage("Continue");
                buttons[1] = getMessage("Cancel");
                
                String[] msg = new String[2];
                msg[0] = getMessage("The policy must be saved before activation.");
                msg[1] = getMessage("Save") + " " + configName + " " + getMessage("?");
                
                GetTextDialog.popup(btnSave, 
                    getMessage("policyapplet.save_policy"),
                    true, msg, buttons);

                if( !btnSave.isEnabled()) {
                    setCursor(crWait);
                    
                    EditorCommand saveEditor = new EditorCommand("save");
                    saveEditor.checkStatus();
                    setCursor(crDefault);
                    navigationBtnPanel.setVisible(true);
                }
            }
            catch (IOException e) {
                String[] buttons = new String[1];
                buttons[0] = "ok";
                
                String[] messages = new String[1];
                messages[0] = e.getMessage();
                
                GetTextDialog.popup(btnSave, getMessage("error"), true, messages, buttons);
            }
            
            // Save still enabled means the policy was not saved, so mouseClicked skips activation.
            if (btnSave.isEnabled()) {
                return false;
            } else {
                return true;
            }
        }

	/**
	 * Activation is handed to ConfigListWindow under the current configuration name.
	 */
	void activate()
	{
		ConfigListWindow.Activate(configName);
	}
	
	/**
	 * Shows the wait cursor, clears the config list window's table and returns at once; the verify
	 * output is read on a new thread running polApp.run.
	 */
	public static void verify(String configName, Button verifyButton)
	{
                mainPanel.setCursor(crWait);
		ConfigListWindow.initializeTable();
                Thread verifyThread = new Thread(polApp);
		
                verifyThread.start();
        }
	
	/**
	 * Thread body for verify. It copies each output line of the editor's verify command into the
	 * config list window, appending the newline readLine strips, until the output ends, then
	 * restores the controls and asks about activation.
	 */
	public void run()
	{
            try {
                String msgNow    = new String() ;
                EditorCommand verifyCfg  = new EditorCommand("verify");

                while ((msgNow = verifyCfg.readLine()) != null) {
                    cw.fillTable(msgNow+"\n");
                }
                // After the output is complete, stops the activation frame's animation and enables
                // its OK button so the results can be dismissed.
                cw.firstFillTable = true;
                cw.actFm.ab.stop(); 
                cw.actFm.btnOk.setEnabled(true);
                cw.actFm.doneVisible();
                cw.actFm.ctrCPanel.validate();
                
                btnVerify.setEnabled(true);
                // Restores the listener removed in mouseClicked before verification started.
                btnVerify.addActionListener(polApp);
		mainPanel.validate();
		validate();
                mainPanel.setCursor(crDefault);
                
                // Status is checked only after the output has been drained and the controls
                // restored, so a failing status still leaves the button usable.
                verifyCfg.checkStatus();
            }
            catch (IOException e) {
                // On error the button is re-enabled, but its action listener is not re-added as on
                // the success path; the activation prompt is skipped.
                btnVerify.setEnabled(true);
                mainPanel.setCursor(crDefault);
                String[] messages = new String[1];
                messages[0] = getMessage("Error: ") + e.getMessage();
                
                String[] buttons = new String[1];
                buttons[0] = getMessage("ok");

                GetTextDialog.popup( btnVerify,
                    getMessage("configlistwindow.activate_policy"),
                    true, 
                    messages, 
                    buttons);
                return;
            }

            // Same activation question that save asks; its answer is not read here either.
            String[] buttons = new String[2];
            buttons[0] = getMessage("yes"); 
            buttons[1] = getMessage("no");
                                     
            String[] messagesNEW2 = new String[2]; 
            messagesNEW2[0] = getMessage("policyapplet.activate_policy_long");
            messagesNEW2[1] = getMessage("policyapplet.activate_policy_long2");
            GetTextDialog.popup( 
                btnVerify, 
                getMessage("policyapplet.activate_policy"),
                true, 
                messagesNEW2, 
                buttons);
                                       
            return;
	}
	
	/**
	 * Sends "reload" and discards the first reply line. An IOException is rethrown unchecked with
	 * the same message, so the undo branch in mouseClicked shows it as the failure reason.
	 */
	void undo()
	{
		EditorCommand undoChanges=null;
                try{	
                    undoChanges = new EditorCommand("reload");
                    undoChanges.readLine();
		    undoChanges.checkStatus();
		} catch (IOException e) {
			System.out.println("Policyapplet:EditorCommand caught IOException\n");
			throw new RuntimeException(e.getMessage());
		}		
	}
	
        /**
         * Clears showF so the second registry overwrite confirmation in mouseClicked is skipped;
         * that branch sets it back to true afterwards.
         */
        public void setNoShowConfirmation()
        {
            if(debug == 1)System.out.println("PolicyApplet:before:set: showF = " + showF);
            showF = false;
            if(debug == 1)System.out.println("PolicyApplet:set: showF = " + showF);
        }

        /**
         * Public so the confirmation dialog's owner code can read it; true means the second
         * confirmation is still wanted.
         */
        public boolean showF = true;
	// window listener interface below, pretty much do nothing
	
	public void windowActivated(WindowEvent we) {
		if(debug == 1)System.out.println("Policyapplet:wc");
		
		}
	public void windowClosed(WindowEvent we) {
		if(debug == 1)System.out.println("Policyapplet:wc");
		// Disposes the frame that owns windowSave once that window has closed.
		frameSave.dispose();
	
		}
	public void windowClosing(WindowEvent we) {
		if(debug == 1)System.out.println("Policyapplet:wc");
		
		}
	public void windowDeactivated(WindowEvent we) {
		if(debug == 1)System.out.println("Policyapplet:wc");
		
		}
	public void windowDeiconified(WindowEvent we) {
		if(debug == 1)System.out.println("Policyapplet:wc");
		
		}
	public void windowIconified(WindowEvent we) {
		if(debug == 1)System.out.println("Policyapplet:wc");
		
		}
	public void windowOpened(WindowEvent we) {
		if(debug == 1)System.out.println("Policyapplet:wc");
		
		}
                
        /**
         * Return the static images loaded in init; they are null if init has not run.
         */
        static Image getPolicyListImage(){
            return policyListImage;
        }
                
        static Image getPolicyObjectImage(){
            return policyObjectImage;
        }

        static Image getPolicyRuleImage(){
            return policyRuleImage;
        }

}
