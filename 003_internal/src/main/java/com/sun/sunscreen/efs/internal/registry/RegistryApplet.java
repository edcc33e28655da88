/*
 * Builds and runs a dialog for creating or editing one certificate entry, choosing its middle
 * panel from a panel type given to the constructor. For panel types 3 and 4, listOneCert must fill
 * certone before displayCert copies that entry into the fields. Some key material is prepared
 * first: CopyCertFiles uploads files and sets MKIDloaded, cpfiles and loadedCert, and GenerateKey
 * fills the key field. The OK button later reads that state. Each apply path that succeeds issues
 * an "add Certificate" editor command and then calls checkDuplicate and GetData. Each helper
 * program runs directly when the chosen gateway in onscreen matches the applet's own screen name,
 * and otherwise runs wrapped in lib/ssadm -r with that gateway's name. Widgets and key state are
 * static, so the most recently built dialog's values are the ones every instance and static method
 * sees.
 */
package com.sun.sunscreen.efs.internal.registry;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.EditorCommand;
import com.sun.sunscreen.efs.internal.gui.GetData;
import com.sun.sunscreen.efs.internal.gui.GetTextDialog;
import com.sun.sunscreen.efs.internal.gui.NestedVector;
import com.sun.sunscreen.efs.internal.gui.SearchPanel;
import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;
import com.sun.sunscreen.efs.internal.gui.SunScreenFrame;
import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.parser.ParseScreen;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The RegistryApplet class contains user interface and logic
 * that pertains to the Certificate panel.
 */

public class RegistryApplet extends SunScreenFrame
    implements ActionListener, ItemListener {
    /**
     * Panel type codes. The constructor's switch and the OK handler pick the entry panel and the
     * apply path by this number, often written as a bare literal, so 3 means ASSOCIATE and 4 means
     * GROUP.
     */
    static final int GENERATE = 1;
    static final int SUNCA_KEY = 0;
    static final int SUNCA_PUBLIC = 2;
    static final int ASSOCIATE = 3;
    static final int GROUP = 4;
    static final int IKE_CERT = 5;

    /**
     * One NestedVector per output line of "list Certificate", filled by loadCertificates and
     * handed to the group panel.
     */
    static Vector certificates;
    /**
     * Set by listOneCert to a vector whose only element is the parsed listing of one certificate;
     * displayCert reads it for panel types 3 and 4.
     */
    public static Vector certone;

    static Hashtable localIDs;    // Keep local identities
    /**
     * Remembers the last name passed to displayCert.
     */
    String certNameStr = new String();


    private Panel entryTypePanel;

    SsHostPanel SsPanel;
    OtherHostPanel OhostPanel;
    static GroupPanel groupPanel;

    private Button btnCancel;
    private Button btnOk;
    private Button btnHelp;
    /**
     * These fields are static, so each new dialog replaces the widgets that static methods and
     * earlier dialogs read from.
     */
    public static TextField  certName;
    protected static Choice screenName;
    protected static Choice localName;
    private TextField certDesc;
    private Thread getgroupData;
    private static boolean bNeedsPlatformHelp =
       ComboBox.needsPlatformHelp();

    /**
     * Master key ID without a leading "0x". It is set by displayCert from an existing entry or by
     * CopyCertFiles from the printed certificate, and the load-key apply paths insert it unescaped
     * into "add Certificate ... MKID".
     */
    private static String MKIDloaded;
    /**
     * Size option passed to the key generator; empty means no size flag is added.
     */
    private static String keySize ;
    /**
     * Becomes true once CopyCertFiles has uploaded files. ApplySsHostLoadKey installs keys only
     * while it is true, and CleanTmpCertDir resets it.
     */
    private static boolean loadedCert = false;

    public Object mainTab , subTab ;
    /**
     * Names of the files CopyCertFiles uploaded; ApplyAdminHostLoadKey registers cpfiles[0]. While
     * it is null, OK on panel type 2 does nothing.
     */
    private String[] cpfiles;
    /**
     * Static but assigned through this.debug in the constructor, so the last dialog built sets the
     * debug level for all code here, static methods included.
     */
    private static int debug = 0;

    private static Font labelFont =  new Font("Dialog", Font.BOLD, 12);

  // Set Cursor to wait state
    private static Cursor crWait = new Cursor(Cursor.WAIT_CURSOR);
    // Set Cursor to default state
    private static Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);

    /**
     * Stays -1 only until the constructor stores the requested type.
     */
    private int paneltype = -1;

/**
 * Main constructor for RegistryApplet.
 * @param debug debug level.
 * @param paneltype: Describe which panel required.
 *	ie: SUNCA_KEY = SunCA Certificates
 **/
    public RegistryApplet(int debug, int paneltype, SearchPanel parent) {
        // AWT initialization of RegistryApplet
        setTitle (SunScreenApplet.getMessage("registryapplet.certificate"));
        setBackground(Color.lightGray);
        setFont(new Font("SansSerif", Font.PLAIN, 12));

        this.paneltype = paneltype;

        // Mouse events must be enabled for processMouseEvent below to see releases and apply the
        // ComboBox workaround.
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
        this.debug = debug ;
        this.parent=parent;
        // A null orig_screen makes checkDuplicate do nothing, so a new entry never deletes
        // anything until displayCert records the screen it was loaded from.
        this.orig_screen=null;

	 GridBagLayout gbl = new GridBagLayout();
	 setLayout(gbl);

	 GridBagConstraints gbc = new GridBagConstraints();
	 GridBagConstraints fieldCon = new GridBagConstraints();

	 // gbc places labels on the right edge of the label column, and fieldCon's REMAINDER width
	 // ends the row, so each label and its field form one row.
	 gbc.anchor = GridBagConstraints. NORTHEAST;
         gbc.weighty  = 0;
         fieldCon.anchor = GridBagConstraints. NORTHWEST;
         fieldCon.weighty  = 0;
         fieldCon.gridwidth =  GridBagConstraints.REMAINDER ;

	certName = new TextField("",25);
        screenName=new Choice();
	new ParseScreen(screenName);

	localName=new Choice();
        new ParseScreen(localName);
        // Helper programs start out running on the applet's own screen. actionPerformed later
        // refreshes onscreen from localName.
        onscreen= SunScreenApplet.screenName;
	localName.select(onscreen);

	// Certificate name panel
	Label lblCertName = new Label(SunScreenApplet.getMessage("registryapplet.name"),Label.CENTER);
	lblCertName.setFont(labelFont);
	gbl.setConstraints(lblCertName, gbc);
	add(lblCertName);
	// add certName text box
	gbl.setConstraints(certName, fieldCon);
	add(certName);

        // Certificate Desc panel
        Label lblCertDesc = new Label(SunScreenApplet.getMessage("registryapplet.description"),Label.CENTER);
	lblCertDesc.setFont(labelFont);
        gbl.setConstraints(lblCertDesc, gbc);
        add(lblCertDesc);
        //add Cert Desc Text box
        certDesc = new TextField(40);
        gbl.setConstraints(certDesc, fieldCon);
        add(certDesc);

	//Label screen name  stuff
	Label ScreenName = new Label(SunScreenApplet.getMessage("registryapplet.screen") ,Label.CENTER);
	ScreenName.setFont(labelFont);
	gbl.setConstraints(ScreenName, gbc);
	add(ScreenName);
	// add combobox
	gbl.setConstraints(screenName, fieldCon);
	add(screenName);

	// Group entries get no local gateway row, and the group path on OK never appends a LOCAL
	// clause.
	if(paneltype != 4){
            //Label Local Gateway stuff
	    Label LocalName = new Label(SunScreenApplet.getMessage("registryapplet.local") ,Label.CENTER);
	    LocalName.setFont(labelFont);
	    gbl.setConstraints(LocalName, gbc);
	    add(LocalName);
	    // add combobox
	    gbl.setConstraints(localName, fieldCon);
	    add(localName);
        }

        if(debug == 1) {
            System.out.println("RegistryApplet():paneltype = " + paneltype + "\n");
        }

	// Entry type panel

	entryTypePanel = new Panel();
	// Each case builds the type-specific panel and listens to its one trigger control: the browse
	// button for types 0 and 2, the generate button for 1, and Enter in the master key field for
	// 3. A type with no case only prints a message and leaves the panel empty.
	switch (this.paneltype) {
	case SUNCA_KEY:
	    SsPanel = new SsHostPanel(this.paneltype);
	    SsPanel.oPanel.browse.addActionListener(this) ;
            if(debug == 1) {
               System.out.println("RegistryApplet():case " + SUNCA_KEY );
            }
	     entryTypePanel.removeAll();
	     entryTypePanel.add(SsPanel);
	    break;
	case GENERATE:
	    SsPanel = new SsHostPanel(this.paneltype);
	    SsPanel.dhPanel.btnGenKey.addActionListener(this) ;
            if(debug == 1) {
                System.out.println("RegistryApplet():case " + GENERATE );
            }
               entryTypePanel.removeAll();
               entryTypePanel.add(SsPanel);
	    break;

	case SUNCA_PUBLIC:
	    OhostPanel = new OtherHostPanel(this.paneltype);
	    OhostPanel.oPanel.browse.addActionListener(this) ;
             if(debug == 1) {
                System.out.println("RegistryApplet():case " + SUNCA_PUBLIC);
             }
	      entryTypePanel.removeAll();
	      entryTypePanel.add(OhostPanel);
	    break;
	case ASSOCIATE:
	    OhostPanel = new OtherHostPanel(this.paneltype);
	    OhostPanel.assPanel.tfMasterKeyID.addActionListener(this);
             if(debug == 1) {
                System.out.println("RegistryApplet():case " + ASSOCIATE) ;
             }
	      entryTypePanel.removeAll();
	      entryTypePanel.add(OhostPanel);
	    break;
	case GROUP:
	    groupPanel = new GroupPanel();
    	    // Runs the listing command during construction so the group panel can offer every
    	    // existing certificate as a member.
    	    loadCertificates();
    	    groupPanel.loadup(this.certificates);
        if(debug == 1) {
            System.out.println("RegistryApplet():case " + GROUP);
        }
	    entryTypePanel.removeAll();
	    entryTypePanel.add(groupPanel);
	    break;
	default:
	    System.out.println("Incorrect paneltype");
	    break;
	}

	//Button Stuff
        btnCancel = new Button(SunScreenApplet.getMessage("registryapplet.cancel"));
	btnOk     = new Button(SunScreenApplet.getMessage("registryapplet.ok"));
	btnHelp   = new Button(SunScreenApplet.getMessage("registryapplet.help"));

        Panel btnPanel = new Panel();
        btnPanel.setLayout(new ButtonLayout());
        btnPanel.add(btnOk);
        btnPanel.add(btnCancel);
        btnPanel.add(btnHelp);
        btnPanel.setFont(labelFont);

        // add entry type panel
        fieldCon.weighty = 0;
        gbl.setConstraints(entryTypePanel, fieldCon);
	add(entryTypePanel);
	//ButtonStuff
	gbc.anchor = GridBagConstraints.NORTH;
	gbc.gridwidth = GridBagConstraints.REMAINDER ;
	// Giving the button row all the vertical weight pushes the spare height below the anchored
	// rows, which stay packed at the top.
	gbc.weighty = 1.0;
	gbc.weightx = 0;
	gbl.setConstraints(btnPanel,  gbc);
	add(btnPanel);



	setBackground(Color.lightGray);
        // Add callback
        btnCancel.addActionListener(this);
       	btnOk.addActionListener(this);
        btnHelp.addActionListener(this);

      }


	/**
	 * Name of the gateway that helper programs target. It is static and is reset from localName at
	 * the start of every action event.
	 */
	private static String onscreen =new String();



/**
 * parent window.
 **/
  private SearchPanel parent;
/**
*   screen name the editor originally points to
**/
    private String orig_screen;

   private static Vector
   findEntry(Vector entries, int column, String value) {
       // Linear scan that returns the first row whose given column equals value, or null when none
       // matches; a non-String element in that column throws ClassCastException.
       for(int i = 0; i < entries.size(); i++) {
           Vector entry = (Vector)entries.elementAt(i);
           if(((String)entry.elementAt(column)).equals(value)) {
                  return entry;
           }
       }
       return null;
   }

    // Check if localID is loaded without ScreenNum
    private static String
    checkLocalID(String localID) {
       // Strips a leading "0x" so the lookup uses the bare ID; returns null when localIDs has no
       // entry for it.
       if(localID.startsWith("0x")) {
           localID = localID.substring(2);
       }
       String ID = (String)localIDs.get(localID);
       return ID;
    }

   public static String listOneCert(String certname) {
        String output = null;

        try {
            // Reads only the first output line. certone is replaced only after checkStatus
            // succeeds, so on an IOException it keeps its old contents and the caller gets the
            // localized error text instead of a listing.
            EditorCommand certCmd = new EditorCommand("list Certificate " + EditorCommand.safeString(certname, true));
            output = certCmd.readLine();
            certCmd.checkStatus();
            certone = new Vector();
            certone.addElement(new NestedVector(output));

        } catch (IOException e) {
            System.err.println(SunScreenApplet.getMessage("registryapplet.reading_certificate_list") + e);
            return SunScreenApplet.getMessage("registryapplet.error_listing");
        }
        return output;

    }



    private static void loadCertificates() {
       try {
         // The vector is replaced before the command runs, so after a read failure it holds only
         // the lines read before the error, possibly none.
         certificates = new Vector();

         //Get the certificates
         EditorCommand certCmd = new EditorCommand("list Certificate");
         String line;
         while((line = certCmd.readLine()) != null) {
             certificates.addElement(new NestedVector(line));
         }
         certCmd.checkStatus();

       } catch (IOException e) {
           System.err.println(SunScreenApplet.getMessage("registryapplet.reading_certificate_list") + e);
       }
    }


    private void loadupCB(){

	 for (int i = 0; i < certificates.size(); i++) {
            Vector cert = (Vector)certificates.elementAt(i);
         }

    }

    public void displayCert(String certNameStr){
	this.certNameStr=certNameStr;
	// For panel types other than 3 and 4, res stays empty, so only the name is set and the
	// description cleared.
	Vector res=new Vector();
	String str = new String();
        certName.setText(certNameStr);
        certDesc.setText("");

       if(paneltype==3)
	  for (int i = 0; i < certone.size(); i++) {
	     // listOneCert stores a single element, so res ends up as that one parsed listing.
	     res = (Vector)certone.elementAt(i);
	  }
        // Clears the key field first so an entry without SINGLE data does not show a stale ID.
        if(paneltype==3) OhostPanel.assPanel.tfMasterKeyID.setText("");


	if(paneltype==4)
	  for (int i = 0; i < certone.size(); i++) {
	     res = (Vector)certone.elementAt(i);
	  }
        // Shows the full certificate list first; a GROUP entry refills the panel below with its
        // members.
        if(paneltype==4) groupPanel.loadup(certificates);

	if (res != null && !res.isEmpty()) {
	   int res_inc=0;

	 // An optional leading SCREEN pair shifts every later index by two. With a SCREEN prefix the
	 // SINGLE tag sits at index 3, the NSID value at 5 and the MKID at 7; without one, at 1, 3 and
	 // 5. The remembered screen lets checkDuplicate remove the old copy if the user moves the
	 // entry.
	 if ((str=(String)res.elementAt(0)).equals("SCREEN")) {
	     orig_screen= (String)res.elementAt(1);
	     screenName.select(orig_screen);
	     res_inc=2;
	 } else {
            // With no SCREEN pair, the localized "all screens" text becomes the original screen.
            orig_screen= SunScreenApplet.getMessage("addressapplet.all_screens");
	}

         if((str=(String)res.elementAt(1+res_inc)).equals("SINGLE")){
             // Kept without "0x" so the load-key apply paths can reuse the ID of an entry being
             // edited, while the field shows the value as listed.
             MKIDloaded = (String)res.elementAt(5+res_inc);
             if(MKIDloaded.startsWith("0x")){
                MKIDloaded = MKIDloaded.substring(2);
            }

            OhostPanel.assPanel.tfMasterKeyID.setText((String)res.elementAt(5+res_inc));
              // Maps the stored NSID back to a type choice: "8" selects option 0, "1" option 1 and
              // "0" option 2. This is the reverse of the mapping in ApplyAdminHostAssociateKey.
              // The choice is then locked so an existing entry's type cannot change.
              if((str=(String)res.elementAt(3+res_inc)).equals("8")){
                 OhostPanel.assPanel.cbxName.select(0);
                } else if((str=(String)res.elementAt(3+res_inc)).equals("1")){
                    OhostPanel.assPanel.cbxName.select(1);
                 } else if((str=(String)res.elementAt(3+res_inc)).equals("0")){
                    OhostPanel.assPanel.cbxName.select(2);
                  }

                  OhostPanel.assPanel.cbxName.disable();
                  int index ;
		 str=new String();
                  // Listings shorter than seven elements stop here, leaving the local gateway
                  // choice and description as they were.
                  if (res.size() < 7) return;
	     // indexOf must be greater than 0, so a keyword at index 0 is ignored. The element after
	     // LOCAL is selected, and the gateway and key field are locked.
	     if((index = (res.indexOf("LOCAL")))>0){
	        str=(String)res.elementAt(index+1);
                localName.select(str);
		localName.disable();
                OhostPanel.assPanel.tfMasterKeyID.disable();
		res_inc+=2;
	     } else {
		// Without a LOCAL pair, the first gateway in the list is selected and locked.
		localName.select(0);
	        localName.disable();
	    }

	    str = new String();
	    if((index = (res.indexOf("COMMENT")))>0){
	       str=(String)res.elementAt(index+1);
	       certDesc.setText(str);
         }

         } else if (paneltype==4) {

	     // For a group listing, the two elements after the GROUP tag are nested vectors of
	     // included and excluded names, optionally followed by a COMMENT pair.
	     if((str=(String)res.elementAt(1+res_inc)).equals("GROUP")) {

		Vector vincludes = new Vector();
		Vector vexcludes = new Vector();
		int index = 2 + res_inc;
		Vector ents = new Vector();
		String certname = new String();

		vincludes = (Vector)res.elementAt(index++);
		vexcludes = (Vector)res.elementAt(index++);

		if ((index < res.size()) && (((String)res.elementAt(index)).equals("COMMENT"))) {
		   certDesc.setText((String)res.elementAt(index+1));
		   index++;
		}

	        String name = certName.getText();
		groupPanel.loadup(certificates, vincludes, vexcludes, name);

	     }
	}

      }
    }

    // Handle Item Events
    public void itemStateChanged(ItemEvent ie) {
        // Redisplays the entry when the event comes from the name field; events from any other
        // source are ignored.
        if(ie.getSource() == certName){
	   displayCert(certName.getText() );
           return;
        }
     }

    public void actionPerformed(ActionEvent e){
        Object src = e.getSource();
	// Refreshed before any dispatch, so every handler below, and the helpers it calls, target the
	// gateway selected at this moment.
	onscreen=localName.getSelectedItem();
        if(this.debug ==1) {
	System.out.println("RegistryApplet:actionPerformed:Event "+ src.toString());

	}

        // Dispatch order matters: help, then cancel, then OK with an empty name, which only shows
        // an error, then OK itself, then the panel-specific trigger controls.
        if (src == btnHelp) {
            // Handle help event
               setCursor(crWait);

		SearchPanel.helpHandling("Certificate");
               setCursor(crDefault);

            return;

        } else if (src == btnCancel) {

            // Handle Cancel event
            setVisible(false);
            return;

        } else if ((src == btnOk) && (certName.getText().equals(""))) {
	   // Verify selection
            setCursor(crWait);
            GetTextDialog.popup(certName, SunScreenApplet.getMessage("registryapplet.error"), true,
                SunScreenApplet.getMessage("registryapplet.you_need_to_select/enter_a_certificate_name_dot_"));
            setCursor(crDefault);
            return;
        }

        if (src == btnOk) {
            // Handle Ok event
	    String name = certName.getText();
	    if(name.length() < 1) {
	       certName.requestFocus();
               return;
	    }

	    StringBuffer cmd = null;

          // Types 0 to 3 delegate to apply methods that run their own editor commands. cmd stays
          // null for them, so only the group path reaches the shared command block, and the dialog
          // is hidden afterwards even if the apply method reported an error.
          if (paneltype==0 || paneltype==1) {

	    if(paneltype == 1)
            ApplySsHostGeneratedKey();

	    else if(paneltype == 0) {
			if (debug == 1)
			    System.out.println("0:Lib/ss_copy_key for CA Certs");
                
				ApplySsHostLoadKey();
            
		}
         }

          if (paneltype==2 || paneltype==3) {

	        if(paneltype == 3){
                ApplyAdminHostAssociateKey();
		} else if(paneltype == 2){
		if(debug == 1) System.out.println(SunScreenApplet.getMessage("registryapplet.applying_for_admin_host_load_key"));
		// Without uploaded files from the browse step, OK returns with the dialog still open.
		if (cpfiles == null)
			return;
                ApplyAdminHostLoadKey(OhostPanel.oPanel.type, OhostPanel.oPanel.nsid,cpfiles[0]) ;
                }
	    }
	    if (paneltype == 4){
                 //Get the Certgroup
        	setCursor(crWait);

		// Builds "add Certificate <name> GROUP { included... } { excluded... }", passing each
		// member name through safeString. For example, members a and b with c excluded give two
		// brace groups holding a b and c.
		cmd = new StringBuffer("add Certificate " + EditorCommand.safeString(name, true) + " GROUP " + "{" + " ");

		String []inItems = groupPanel.groupMembers.getInItems();
		for (int i=0; i < inItems.length; i++){
		    cmd.append(EditorCommand.safeString(inItems[i], true));
		    cmd.append(" ");
		}

		cmd.append(" }" + " { ");

		String []exItems = groupPanel.groupMembers.getExItems();
		for (int i=0; i < exItems.length; i++){
		    cmd.append(EditorCommand.safeString(exItems[i], true));
		    cmd.append(" ");
	        }

		cmd.append(" } ");
        }


            if (cmd != null) {
            String desc = EditorCommand.safeString(certDesc.getText(), true);
   		// The COMMENT clause is added only when the escaped description is longer than three
   		// characters.
   		if (desc.length() > 3)
		    cmd.append(" COMMENT " + desc);

               // The SCREEN clause is left out when "*" is selected, so the group entry is not
               // tied to a screen.
               if(!screenName.getSelectedItem().equals("*")){

                  cmd.append(" SCREEN " +
                  "\"" + screenName.getSelectedItem() + "\"");
               }

	    try {
		EditorCommand certCmd = new EditorCommand(cmd.toString());
		certCmd.checkStatus();
                // checkDuplicate runs only after the add succeeds, so a move between screens
                // removes the old copy only once the new one exists.
                checkDuplicate();
                GetData gd = new GetData(2);
                 gd.start();


	    } catch (IOException e1) {
		System.err.println(SunScreenApplet.getMessage("registryapplet.error") + e1);
		GetTextDialog.popup(btnOk,
			SunScreenApplet.getMessage("registryapplet.messages"),
			true,
			e1.toString());

		// Returns before the cursor reset and setVisible(false), leaving the dialog open so the
		// user can correct the input.
		return;
	    }
            setCursor(crDefault);
            }


	    certName.setText(name);
	    setVisible(false);
            return;

        } else if (paneltype == 0 && src  == SsPanel.oPanel.browse){
            if(debug == 1) {
            System.out.println("Browse Pressed");
            }
	    CopyCertFiles("Screen");
            return;
        } else if (paneltype == 1 && src  == SsPanel.dhPanel.btnGenKey){
              // Generate Key
            setCursor(crWait);
            if(debug == 1) {
           System.out.println("Key Gen pressed");
            }
            GenerateKey();
            setCursor(crDefault);
             return;
         } else if (paneltype == 3 && src  == OhostPanel.assPanel.tfMasterKeyID){
             String type = OhostPanel.assPanel.cbxName.getSelectedItem();
	     // Only the choice text is read here; this branch runs no command.
	     if (type.indexOf(SunScreenApplet.getMessage("registryapplet.self-generated_udh")) < 0 ){
		if (type.indexOf("IPv4") < 0) {

		}
	     }

         } else if (paneltype == 2 && src  == OhostPanel.oPanel.browse){
	        if(debug == 1) {
		     System.out.println("Browse Pressed");
                }
		CopyCertFiles("admin");
               return;

         }


    }

    /**
     * run during action performed.
     **/

    void checkDuplicate() {
    // Deletes the entry under its original screen only when displayCert recorded one and the user
    // then chose a different screen. For example, an entry loaded from screen a and saved to
    // screen b is added under b and then deleted under a, so it moves. An empty original screen
    // omits the SCREEN clause, and a failure is only logged.
    if((orig_screen!= null) && !orig_screen.equals( screenName.getSelectedItem())){
         StringBuffer cmd = new  StringBuffer("del certificate ");
         if(!orig_screen.equals("")){
         cmd.append("SCREEN " + "\"" + orig_screen + "\"");
         }
         cmd.append(" " + EditorCommand.safeString(certName.getText(), true));
          try {
             EditorCommand certCmd = new EditorCommand(cmd.toString());
             certCmd.checkStatus();
             SearchPanel.updateCbxName(screenName.getSelectedItem());
           } catch (IOException e1) {
               System.err.println("Error removing existing certificate" + "(" +cmd+"):"+e1);
         }
       }
    }


    // Handle ComboBox Problem in AWT
    protected void processMouseEvent(MouseEvent me) {
        // On platforms that need it, a mouse release closes the last dropped ComboBox list; super
        // still runs so normal mouse handling continues.
        if ((me.getID() == MouseEvent.MOUSE_RELEASED) && bNeedsPlatformHelp)
            ComboBox.unDropLastDropped();

        super.processMouseEvent(me);
    }

    private void ApplyAdminHostAssociateKey(){
        String certname = certName.getText();
        String comment  = EditorCommand.safeString(certDesc.getText(), true).trim();
        String mkid   = OhostPanel.assPanel.tfMasterKeyID.getText();
        String udhopt = OhostPanel.assPanel.cbxName.getSelectedItem() ;
        String screen  = "";
        // The SCREEN clause is left out when the selection equals the localized "all" text. This
        // differs from the "*" test used on the group path.
        if(!screenName.getSelectedItem().equals(SunScreenApplet.getMessage("registryapplet.all")))
        screen = " SCREEN " +
          "\"" + screenName.getSelectedItem() + "\"";

        String local = "";
        String  nsid = "";

      // The self-generated option is checked first, so its text wins even if it also contains
      // "IPv4". It maps to NSID 8, an option containing IPv4 maps to 1, and any other option maps
      // to 0.
      if(udhopt.indexOf(SunScreenApplet.getMessage("registryapplet.self-generated_udh")) >= 0){
	nsid = "8";
      } else if(udhopt.indexOf("IPv4") >= 0) {
	nsid= "1";
      } else {
	nsid = "0";
          }

     if(debug ==1 ) {
      System.out.println("Name : "+certname+ " TABs "+ mainTab+" " + subTab);
      System.out.println("NSID is "+ nsid + " MKID is "+ mkid );
      }

	System.out.println("COMMENT = .." + comment + "..." + comment.length());
	// The COMMENT clause is used only when the trimmed, escaped description has more than two
	// characters.
	if (comment.length() > 2)
	    comment = " COMMENT " + comment;
	else
	    comment = "";
    try {
           // The associate path sends no LOCAL clause, unlike the load and generate paths.
           EditorCommand certCmd = new EditorCommand("add Certificate " + EditorCommand.safeString(certname, true) +
                                  " SINGLE " + "NSID " + nsid + " MKID " + EditorCommand.safeString(mkid, true) + screen + comment);
           certCmd.checkStatus();
           checkDuplicate();
                GetData gd = new GetData(2);
                 gd.start();


        } catch (IOException e) {
           System.err.println(SunScreenApplet.getMessage("registryapplet.error") + e);
		GetTextDialog.popup(btnOk,
			SunScreenApplet.getMessage("registryapplet.messages"),
			true,
			e.toString());

           return;
         }

    }

    private void GenerateKey(){
      String inlocalid = "-V";
      String keysize  = SsPanel.dhPanel.cbgMod.getSelectedCheckbox().getLabel();
      keySize = "";

      // The size flag comes from the selected radio label: a label containing "(3072)" gives
      // -m3072. A label matching none of the sizes leaves keySize empty, and the generator then
      // runs without a size flag.
      if (keysize.indexOf("(2048)") >=0) {
               keySize =  "-m2048";
      } else if (keysize.indexOf("(4096)") >=0) {
             keySize =  "-m4096" ;
      } else if (keysize.indexOf("(3072)") >=0){
            keySize =  "-m3072" ;
      } else if (keysize.indexOf("(1024)") >=0){
            keySize =  "-m1024" ;
	} else if (keysize.indexOf("(512)") >=0){
             keySize =  "-m512" ;
      }


      String MKIDgen = null;
      SsPanel.dhPanel.tfMasterKeyID.invalidate();
        try {

        if (debug == 1) {
       System.out.println("KeyGen Local "+ keySize  + ": "+SunScreenApplet.screenName + " =  "+onscreen);
        }

	InferiorCommand cmd;
	// Runs the generator directly on the applet's own screen; for any other gateway the same
	// arguments follow the ssadm remote wrapper.
	if(SunScreenApplet.screenName.equals(onscreen)){
		if(!keySize.equals("")) {
			String []commandLine = {
				"lib/skiplocal",
				"-k",
				inlocalid,
				"-f",
				keySize
			};
			cmd = new RemoteCommand(commandLine);
		} else {
			String []commandLine = {
				"lib/skiplocal",
				"-k",
				 inlocalid,
				 "-f"
			};
			cmd = new RemoteCommand(commandLine);
		}
		} else {
			if(!keySize.equals("")) {

			String[] commandLine = {
				"lib/ssadm",
				"-r",
				onscreen,
				"-F/etc/sunscreen/.cluster_ticket",
				"lib/skiplocal",
				"-k",
				inlocalid,
				"-f",
				keySize
			};
			cmd = new RemoteCommand(commandLine);
			} else {

			String[] commandLine = {
				"lib/ssadm"  ,
				"-r",
				onscreen,
				"-F/etc/sunscreen/.cluster_ticket",
				"lib/skiplocal",
				"-k",
				inlocalid,
				"-f"
			};
			cmd = new RemoteCommand(commandLine);

		}

		}
         // Only the first output line is read as the generator's result.
         MKIDgen = cmd.output.readLine();
         cmd.checkStatus();
	  // Once a key exists, the gateway choice and the Cancel button are locked, so the dialog can
	  // only be closed by completing OK.
	  localName.disable();
	  btnCancel.disable() ;
	  btnCancel.removeActionListener(this);

        } catch(IOException e) {
           System.err.println(SunScreenApplet.getMessage("registryapplet.keygen_error") + e);
	   GetTextDialog.popup(btnOk,
			SunScreenApplet.getMessage("registryapplet.messages"),
			true,
			e.toString());

           return;
        }

	// Show the generated master key ID
	SsPanel.dhPanel.tfMasterKeyID.setText(MKIDgen);
	// When the output holds "=0x" after its first character, only the text from the "0x" up to the
	// next space is shown. For example, "id=0x1f2e rest" becomes "0x1f2e".
	if(MKIDgen.indexOf("=0x") > 0) {
		int st= MKIDgen.indexOf("=0x");
		int en=MKIDgen.indexOf(" ", st) ;
		MKIDgen=MKIDgen.substring(st+1, en);
	SsPanel.dhPanel.tfMasterKeyID.setText(MKIDgen);
	}
	SsPanel.dhPanel.tfMasterKeyID.validate();

    }

    public void CopyCertFiles(String ctype)      {
		FileDialog fchooser = new FileDialog(this, SunScreenApplet.getMessage("registryapplet.select_a__dot_crt_file"), FileDialog.LOAD);
		fchooser.setVisible(true);
		// Only the directory of the chosen file is used; the file name picked in the dialog does
		// not matter.
		String CertPath = fchooser.getDirectory();
		if(CertPath == null)
			return;

		if(debug == 1) System.out.println(SunScreenApplet.getMessage("registryapplet.dir_found")+ CertPath);
		File crtdir = new File(CertPath);
        String[] matches= crtdir.list();
		TextField mkt;
		if(ctype.equals("admin")) {
                	if(debug == 1) System.out.println("This is for Admin Cert");
			mkt = OhostPanel.oPanel.tfMasterKeyID;

			Vector crt = new Vector();
			for (int i = 0; i < matches.length; i++) {
     				if(debug == 1) System.out.println(i + ": Registryapplet:copyCertFiles: Files found "+ matches[i]);
				// Names are lowercased before filtering, so only names ending in "crt" are kept,
				// in any original case.
				matches[i] = matches[i].toLowerCase();
				if ( matches[i].endsWith("crt") ) {
					crt.addElement(matches[i]);
				}
			}
			int siz= crt.size();
			String[] certs = new String[siz];
			crt.copyInto(certs);

			String[] crtarr = {null};
			// Of the .crt names starting with "0a", the last one in directory order is used. If
			// none matches, the method returns before any upload and cpfiles keeps its previous
			// value.
			for (int i = 0; i < siz; i++) {
                	if(debug == 1) System.out.println("RegistryApplet:CopyCertFiles():Certs found "+ certs[i]);
				if( certs[i].startsWith("0a") || certs[i].startsWith("0A"))
					 crtarr[0]=certs[i];
			}
			if (crtarr[0] == null)
				return;
			cpfiles = crtarr;
			cpfiles[0] = cpfiles[0].toLowerCase();

		} else {
                  if(debug == 1) System.out.println("This is for SunScreen");
		   mkt = SsPanel.oPanel.tfMasterKeyID;

		// The screen path always uploads these three fixed names from the chosen directory.
		String[] crtarr = {"dh.crt","dh.key", "sunicg_c"};
		cpfiles = crtarr;
       		}

		for (int i=0; i < cpfiles.length; i++) {
               		try {

	          		FileInputStream UserCert ;
                  		if(debug == 1) System.out.println("Cert Path is "+ CertPath + File.separator+ cpfiles[i] );

                  		UserCert = new FileInputStream(CertPath + File.separator + cpfiles[i]);
                  		DataInputStream filestream = new DataInputStream(UserCert);
                  		// The whole file is read in one buffer whose size comes from available(),
                  		// which for a regular local file is the remaining byte count.
                  		int filesize = filestream.available();
                  		if(debug == 1) System.out.println("No. of bytes available "+ filesize );
		  		(Integer.toString(filesize)).length();
	  			InferiorCommand cc;
                  		// Each file's bytes go to the copyfile helper's standard input, locally or
                  		// through the remote wrapper with -b added.
                  		if(SunScreenApplet.screenName.equals(onscreen)){
					String []command = {"lib/copyfile", cpfiles[i]};

					cc= new RemoteCommand(command, (byte) 0, (byte) -1);
                  		}else{
                  			String [] command = {
						"lib/ssadm",
						"-b",
						"-r",
						onscreen,
						"-F/etc/sunscreen/.cluster_ticket",
						"lib/copyfile",
						cpfiles[i]
					};

					cc= new RemoteCommand(command, (byte) 0, (byte) -1);
				}

                  		byte[] buffer = new byte[filesize];
                  		filestream.readFully(buffer);
                  		cc.input.write(buffer);
                  		cc.input.close();
                  		cc.checkStatus();
                  		filestream.close();

  				localName.disable();
	          		btnCancel.disable() ;
	          		btnCancel.removeActionListener(this);

                  		if(debug == 1) System.out.println("UserCert found is "+ cpfiles[i]);

                 	} catch( Exception e) {
                	System.err.println(SunScreenApplet.getMessage("registryapplet.copying_certificate_file")+e);
			e.printStackTrace();
                    	GetTextDialog.popup(btnOk,
                                SunScreenApplet.getMessage("registryapplet.messages"),
                                true,
                            e.toString());
                	}
		}

                  try  {
				InferiorCommand cc;
                  		if(SunScreenApplet.screenName.equals(onscreen)){
					// Prints the first uploaded file from the temporary certificate directory so
					// its subject line can supply the master key ID.
					String [] command = {"lib/print_cert", "/etc/sunscreen/tmpcerts/"+cpfiles[0]} ;
					cc= new RemoteCommand(command);

                  		} else {

                  			String [] command = {
						"lib/ssadm",
						"-r",
						onscreen,
						"-F/etc/sunscreen/.cluster_ticket",
						"lib/print_cert",
						"/etc/sunscreen/tmpcerts/"+cpfiles[0]
					};

					cc= new RemoteCommand(command);
				}

	  			if(debug == 1) System.out.println("cert printed "+cpfiles[0]);


                               String line;
                               while((line = cc.output.readLine()) != null) {
                                if(debug == 1) System.out.println("received "+ line );
                                if(line.startsWith(SunScreenApplet.getMessage("registryapplet.subject_name"))){

                                 // The ID starts three characters past where the localized CN
                                 // marker begins. A marker found at index 20 gives the text from
                                 // index 23 on. A later matching line overwrites an earlier one.
                                 MKIDloaded= line.substring(line.indexOf(SunScreenApplet.getMessage("registryapplet.cn_equals_"))+3);

                                   if(debug == 1) System.out.println(SunScreenApplet.getMessage("registryapplet.mkid__equals_")+MKIDloaded);

                                 }
		             }

				cc.checkStatus();

			   } catch(IOException exception) {     // Catch any exceptions
					System.err.println(SunScreenApplet.getMessage("registryapplet.error")+exception);
					GetTextDialog.popup(btnOk,
							    SunScreenApplet.getMessage("registryapplet.messages"),
							    true,
							    exception.toString());
				}

				// The ID is shown with "0x" and locked. loadedCert is set even when the print step
				// failed, in which case the field shows the previous MKIDloaded.
				mkt.setText("0x" + MKIDloaded);
				mkt.disable();
				loadedCert = true;

	}

    private void ApplyAdminHostLoadKey(String type, String nsid, String certfile){
	if(debug == 1)
	  System.out.println("Certtype , Nsid , certfile"+type+" "+nsid +" "+certfile);

	/* Register the certificate file with skipdb */
	try {
		// The certificate is first registered with skipdb using the browsed type and NSID. If that
		// fails, the method returns before the add, and the temporary directory is not cleaned.
		if(SunScreenApplet.screenName.equals(onscreen)) {
			String [] command = {
				"lib/skipdb",
				"-a",
				"-n",
				nsid,
				"-t",
				type,
				"-c",
				"/etc/sunscreen/tmpcerts/"+certfile
			};

			RemoteCommand  skipload= new RemoteCommand(command);
			skipload.checkStatus();
		} else {
                String [] command = {
				"lib/ssadm",
				"-r",
				onscreen,
				"-F/etc/sunscreen/.cluster_ticket",
				"lib/skipdb",
				"-a",
				"-n",
				nsid,
				"-t",
				type,
				"-c",
				"/etc/sunscreen/tmpcerts/"+certfile
			};
                RemoteCommand  skipload= new RemoteCommand(command);
                skipload.checkStatus();
	        }
	} catch (IOException ex) {
            System.err.println(SunScreenApplet.getMessage("registryapplet.skipdb_add_error")+ ex);
            GetTextDialog.popup(btnOk,
                SunScreenApplet.getMessage("registryapplet.messages"),
                true,
                 "skipdb add error: " + ex);
            return;
        }

	/* Add the certificate entry referencing the loaded MKID */

        String nm = certName.getText();
	String comment  = EditorCommand.safeString(certDesc.getText(), true).trim();

	try {

		String screen  ="";
		if(!screenName.getSelectedItem().equals(
				SunScreenApplet.getMessage("registryapplet.all")))
      			screen = " SCREEN " +
			    "\"" + screenName.getSelectedItem() + "\"";

      		String locid=" LOCAL " + localName.getSelectedItem();

	        if (comment.length() > 2)
	           comment = " COMMENT " + comment;
	        else
	        	comment = "";

        	// The NSID is fixed at 1 here, whatever value was passed to skipdb above, and
        	// MKIDloaded is sent without escaping.
        	EditorCommand certCmd = new EditorCommand(
				"add Certificate " +
					EditorCommand.safeString(nm, true) + " SINGLE NSID 1 MKID " +
					MKIDloaded + screen + locid + comment
			);
	        certCmd.checkStatus();
                checkDuplicate();
                GetData gd = new GetData(2);
                 gd.start();

        } catch (IOException e) {
           System.err.println(SunScreenApplet.getMessage("registryapplet.certificate_add_error") + e);
		GetTextDialog.popup(btnOk,
			SunScreenApplet.getMessage("registryapplet.messages"),
			true,
			e.toString());
         }
	 // Cleans the temporary directory whether the add succeeded or failed.
	 CleanTmpCertDir();
     }

    private void ApplySsHostLoadKey(){

       if(debug == 1)
          System.out.println("1:Lib/ss_copy_key for CA Certs");
	  // Keys are installed only after a fresh upload. When an existing entry is re-saved without
	  // one, the add reuses the MKIDloaded that displayCert stored.
	  if(loadedCert) {
	try {
      	  if (debug == 1)
	       System.out.println("2:Lib/ss_copy_key for CA Certs");

       if(SunScreenApplet.screenName.equals(onscreen)) {
			  String[] command ={
			  		"lib/install_skip_keys",
					"-icg" ,
					"/etc/sunscreen/tmpcerts"

					};

		  RemoteCommand  addsunca = new RemoteCommand(command);
		   addsunca .checkStatus();
     	     } else {
			   String[] command ={"lib/ssadm",
				"-r",
				onscreen,
				"-F/etc/sunscreen/.cluster_ticket",
				"lib/install_skip_keys" ,
				"-icg" ,
				"/etc/sunscreen/tmpcerts"

				};
		 RemoteCommand  addsunca = new RemoteCommand(command);
		 addsunca.checkStatus();
     	     }

	} catch (IOException f){
	   System.err.println(SunScreenApplet.getMessage("registryapplet.copy_key_error")+ f);
	   // An IOException whose text contains "Added CA certificate" counts as success and the add
	   // goes ahead. Any other error shows a popup, cleans the temporary directory and stops.
	   if(f.toString().indexOf("Added CA certificate") < 0){
		GetTextDialog.popup(btnOk,
			SunScreenApplet.getMessage("registryapplet.messages"),
			true,
			SunScreenApplet.getMessage("registryapplet.copy_key_error") + f);
		CleanTmpCertDir();
		return;
	   }
	}
	}

	String comment  = EditorCommand.safeString(certDesc.getText(), true).trim();

        try {
		String screen  ="";
		if(!screenName.getSelectedItem().equals(
			SunScreenApplet.getMessage("registryapplet.all")))
      			screen = " SCREEN " +
		"\"" + screenName.getSelectedItem() + "\"";
      		String locid=" LOCAL " + localName.getSelectedItem();

		if (comment.length() > 2)
		    comment = " COMMENT " + comment;
		else
		    comment = "";

        	EditorCommand certCmd = new EditorCommand("add Certificate " +
			EditorCommand.safeString(certName.getText(), true) +  " SINGLE "+
			" NSID 1 MKID " + MKIDloaded + screen + locid + comment);
	        certCmd.checkStatus();

           checkDuplicate();


     // The key daemon restart helper runs only after the add and the duplicate removal succeed;
     // any IOException skips it and the GetData refresh.
     if(SunScreenApplet.screenName.equals(onscreen)){
	     String[] command ={"lib/skipd_restart"};
	     RemoteCommand  skipdrestart = new RemoteCommand(command);
	 	skipdrestart.checkStatus();
     } else {
	     String[] command ={"lib/ssadm",
				"-r",
				onscreen,
				"-F/etc/sunscreen/.cluster_ticket",
				"lib/skipd_restart"
				};
	     RemoteCommand  skipdrestart = new RemoteCommand(command);
 	     skipdrestart.checkStatus();

     }
                
                GetData gd = new GetData(2);
                 gd.start();

         } catch (IOException e) {
           System.err.println(SunScreenApplet.getMessage("registryapplet.certificate_add_error") + e);
		GetTextDialog.popup(btnOk,
			SunScreenApplet.getMessage("registryapplet.messages"),
			true,
			e.toString());
        }
	    // Cleaning is tied to loadedCert, so a save that uploaded nothing leaves the temporary
	    // directory alone.
	    if (loadedCert) CleanTmpCertDir();
    }


   public void ApplySsHostGeneratedKey(){
	String str = new String();
        // The master key ID comes from the field that GenerateKey filled, and the entry is added
        // with NSID 8.
        String nm = SsPanel.dhPanel.tfMasterKeyID.getText();
	String comment  = EditorCommand.safeString(certDesc.getText(), true).trim();

      if (debug == 1) {
            System.out.println("Name : "+ certName.getText() + "TABs "+ mainTab+" " + subTab);
            System.out.println(" MKID is "+ nm + "\n" + comment);
      }

        try {
            String screen  ="";

         if(!screenName.getSelectedItem().equals(SunScreenApplet.getMessage("registryapplet.all"))){
               if(debug == 1)
               System.out.println("Screen = "+screenName.getSelectedItem());
			screen = " SCREEN " + "\"" + screenName.getSelectedItem() + "\"";
		}
        	String locid=" LOCAL " + localName.getSelectedItem();

		if (comment.length() > 2)
	    	    comment = " COMMENT " + comment;
		else
	    	    comment = "";

       	EditorCommand certCmd = new EditorCommand("add Certificate " + EditorCommand.safeString(certName.getText(), true) +  " SINGLE NSID 8 MKID " + EditorCommand.safeString(nm, true)  + screen + locid + comment);
	certCmd.checkStatus();
       checkDuplicate();
	    str= nm;
             if (str.startsWith("0x"))
                str = str.substring(2);

            // As on the load path, the restart helper runs only after a successful add.
            if(SunScreenApplet.screenName.equals(onscreen)){
	    	String[] command ={"lib/skipd_restart"};
	    	RemoteCommand  skipdrestart = new RemoteCommand(command);
 	    	skipdrestart.checkStatus();
     	    }else {
	    	String[] command ={"lib/ssadm",
				"-r",
				onscreen,
				"-F/etc/sunscreen/.cluster_ticket",
				"lib/skipd_restart"
				};
	    	RemoteCommand  skipdrestart = new RemoteCommand(command);
 	    	skipdrestart.checkStatus();
     	    }
                GetData gd = new GetData(2);
                 gd.start();


        } catch (IOException ioe) {
           System.err.println(ioe);
		GetTextDialog.popup(btnOk,
			SunScreenApplet.getMessage("registryapplet.messages"),
			true,
			ioe.toString());

           return;
        }

    }


    public static void CleanTmpCertDir() {
	try {
		// Cleans the temporary certificate directory on the chosen gateway; any exception is only
		// logged.
		if(SunScreenApplet.screenName.equals(onscreen)){
		String[] command ={"lib/ss_clean_tmpcerts"};
		RemoteCommand  cleandir = new RemoteCommand(command);
 		  cleandir.checkStatus();
     	     } else {
	     String[] command ={"lib/ssadm",
				"-r",
				onscreen,
				"-F/etc/sunscreen/.cluster_ticket",
				"lib/ss_clean_tmpcerts"
				};
	     RemoteCommand  cleandir = new RemoteCommand(command);
 	     cleandir.checkStatus();
     	
     	     }
    }
	catch (Exception h) {
	   System.err.println(SunScreenApplet.getMessage("registryapplet.error_cleans_certs_temp_directory:/etc/sunscreen/tmpcerts") + h);
	}
    // Reset even when cleaning failed, so the next load-key save will not reinstall from the
    // directory.
    loadedCert = false;
    }

    public void rename(String newname) {
	try {
          String safeNewname = EditorCommand.safeString(newname, true);
          String oldname = EditorCommand.safeString(certName.getText(), true);

	  // The rename runs first and renamereference second, and a failure in either returns before
	  // the list is reloaded or the new name shown.
	  new EditorCommand("rename Certificate "+ oldname + safeNewname).checkStatus();
	  new EditorCommand("renamereference Certificate "+ oldname + safeNewname).checkStatus();
	} catch (IOException ioe) {
           System.err.println(SunScreenApplet.getMessage("registryapplet.error") + ioe);
		GetTextDialog.popup(btnOk,
			SunScreenApplet.getMessage("registryapplet.messages"),
			true,
			ioe.toString());

           return;
	}
        // After a successful rename the list is reloaded and the entry redisplayed under the new
        // name.
        loadCertificates();
        loadupCB();
	certName.setText(newname);

	displayCert(newname);
    }

    public void delete() {
	String name = certName.getText();
        try {
		// The list is reloaded and the fields cleared through displayCert(null) even when the
		// delete command failed.
		new EditorCommand("delete Certificate " + EditorCommand.safeString(name, true)).checkStatus();
        } catch (IOException e) {
           System.err.println(SunScreenApplet.getMessage("registryapplet.certificate_delete_error") + e);
		GetTextDialog.popup(btnOk,
			SunScreenApplet.getMessage("registryapplet.messages"),
			true,
			e.toString());

        }
        loadCertificates();
        loadupCB();
        displayCert(null);
    }

    public static int checkDependency(String name) {

	int status = 0;
        try {
            // Returns the referlist command's status code; an IOException leaves the starting
            // value 0.
            status = new EditorCommand("referlist Certificate " + EditorCommand.safeString(name, true)).getStatus();
            if(debug == 1)
                System.out.println("referlist status: " + status);
        } catch (IOException e) {
           System.err.println(SunScreenApplet.getMessage("registryapplet.referlist_error") + e);
        }

        return status;
    }


    private Frame findFrame() {
        Container c;

        c = getParent();
        // Walks up the parent chain and returns the first Frame ancestor.
        while(! (c instanceof Frame))
            c = c.getParent();

        return (Frame)c;
    }

}
