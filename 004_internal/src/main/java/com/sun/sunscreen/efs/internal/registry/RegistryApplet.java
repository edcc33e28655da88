/*
 * Lets a user create, view, rename and delete certificate entries through one dialog frame whose
 * middle section depends on a panel type given to the constructor. Each confirmed action becomes
 * an editor command string such as "add Certificate ..." sent through EditorCommand. Steps that
 * touch key files run helper programs through RemoteCommand, either directly or forwarded through
 * lib/ssadm -r to the screen picked in localName. Shared static fields link the steps in order:
 * CopyCertFiles or GenerateKey must run before OK for the load and generate types, because they
 * fill cpfiles, MKIDloaded, loadedCert or the MKID field that the apply methods read.
 * CleanTmpCertDir then clears loadedCert.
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
import java.awt.Component;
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
 * The RegistryApplet frame for adding and editing certificates
 *
 * @see         com.sun.sunscreen.efs.internal.registry.OtherHostPanel
 * @see         com.sun.sunscreen.efs.internal.registry.SsHostPanel
 */


public class RegistryApplet extends SunScreenFrame implements ActionListener, ItemListener{

    /**
     * certificates holds one NestedVector per output line of "list Certificate", as filled by
     * loadCertificates. listOneCert replaces certone with a one-element vector for a single
     * certificate, which displayCert reads. Both are static, so every dialog sees the most recent
     * load.
     */
    static Vector certificates, certone;        //names and params of certs
    /**
     * Maps a local ID, stored without a leading "0x", to a certificate name; checkLocalID strips
     * that prefix before the lookup.
     */
    static Hashtable localIDs;                  //localid to names

    /**
     * Set by displayCert to the name it shows.
     */
    String certNameStr = new String();          // Name of cert being added

    private Panel entryTypePanel;               // Panel name for the frame
    SsHostPanel SsPanel;                        // this panel is for CA , Generate , Import Cert
    OtherHostPanel OhostPanel;                  // this panel is for Admin Host

    /**
     * Built only for panel type 4, and reloaded with the certificate list by displayCert.
     */
    static GroupPanel groupPanel ;              //the Panel for group cert

    // Buttons (Okay/Cancel/Help)
    private Button btnCancel, btnOk, btnHelp;

    // Name of the certificate being added
    public static TextField certName;

    // Protected Names
    protected static Choice screenName ;
    /**
     * Both choices are static and every constructor replaces them, so class-level code always
     * reaches the most recently built dialog. screenName gets the localized "all" entry, which the
     * apply methods read as "add no SCREEN token"; localName has no such entry.
     */
    protected static Choice localName;

    // Description of the certificate being added
    private TextField certDesc;

    private Thread getgroupData ;

    // Need to check if the platform is Windows or Solaris
    // Its used for the ComboBox code for windows
    private static boolean bNeedsPlatformHelp = ComboBox.needsPlatformHelp();

    /**
     * Filled by CopyCertFiles from the printed certificate subject, or by displayCert from a
     * stored entry with any "0x" removed. ApplyAdminHostLoadKey and ApplySsHostLoadKey send it as
     * the MKID.
     */
    private static String MKIDloaded ;          // Temporarily stores the MKID loaded
    /**
     * Holds the -m option handed to the key generation helper, or an empty string when no size
     * label matched, in which case the option is left off.
     */
    private static String keySize ;             // Size of the key(2048/4096/3072/1024/512)
    /**
     * Set true at the end of CopyCertFiles and cleared by CleanTmpCertDir. ApplySsHostLoadKey
     * installs keys and cleans the temporary directory only while it is true.
     */
    private static boolean loadedCert;          // Cert is loaded or not

    public Object mainTab ;                     // Only for Testing purpose
    public Object subTab ;                      // Only for testing

    /**
     * Null until CopyCertFiles runs. It then holds one .crt name for the admin path or three fixed
     * names for the local host path. Index 0 is the file that gets printed and, for panel type 2,
     * added to the key database. actionPerformed refuses OK for type 2 while this is still null.
     */
    private String cpfiles[];                   // List of files that are to be copied

    /**
     * Static and overwritten by every constructor; the value 1 turns on the console tracing used
     * throughout.
     */
    private static int debug ;                  // used for debugging

    /**
     * Fonts
     */
    private static Font labelFont = new Font("Dialog", Font.BOLD, 12);

    /**
     * Cursors
     */
    private static Cursor crWait = new Cursor(Cursor.WAIT_CURSOR);
    /**
     * The slower actions switch to the wait cursor and then back to this one when they finish.
     */
    private static Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);

    /**
     * Chooses both the sub-panel and the apply path. Going by the constructor's comments: 0 loads
     * key files for this host, 1 generates a key, 2 loads a key for another host, 3 associates a
     * master key ID, and 4 builds a group certificate.
     */
    private int paneltype = -1;

    /**
     * Lays the form out in one GridBagLayout. Every label uses gbc, anchored to the right. Every
     * input uses gbc1 with REMAINDER width, so each input ends its row. debugid becomes the
     * class-wide debug level and param the panel type.
     */
    public RegistryApplet(int debugid, int param, SearchPanel parent) {
        super(SunScreenApplet.getMessage("registryapplet.certificate"));

        this.setFont(new Font("SansSerif", Font.PLAIN, 12));
        paneltype = param;
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
        debug = debugid ;
        this.parent = parent ;

        GridBagLayout gbl = new GridBagLayout(); // Used for the whole panel
        this.setLayout(gbl);
        GridBagConstraints gbc, gbc1;
        gbc = new GridBagConstraints();
        gbc1 = new GridBagConstraints();

        gbc.anchor = gbc.NORTHEAST;
        gbc.weighty = 0;
        gbc1.anchor = gbc1.NORTHWEST;
        gbc1.weighty = 0;
        gbc1.gridwidth = GridBagConstraints.REMAINDER ;

        certName = new TextField("", 25);
        screenName = new Choice();
        screenName.addItem(SunScreenApplet.getMessage("registryapplet.all"));
        // The "all" item is added to screenName before ParseScreen is given the choice; localName
        // goes to ParseScreen with no extra item.
        new ParseScreen(screenName);
        localName = new Choice();
        new ParseScreen(localName);
        // onscreen starts as the screen this applet reports, and localName preselects it.
        // actionPerformed later overwrites onscreen with whatever localName shows.
        onscreen = SunScreenApplet.screenName;
        localName.select( onscreen);


        // "Name" Field for the certificate
        Label lblname = new Label(SunScreenApplet.getMessage("registryapplet.name"), Label.CENTER);
        lblname.setFont(labelFont);
        gbl.setConstraints(lblname,gbc);
        add(lblname);
        gbl.setConstraints(certName,gbc1);
        add(certName);

        // "Description" Field for the certificate
        Label lbldesc = new Label (SunScreenApplet.getMessage("registryapplet.description"), Label.CENTER);
        lbldesc.setFont(labelFont);
        gbl.setConstraints(lbldesc,gbc);
        add(lbldesc);
        certDesc = new TextField( 40);
        gbl.setConstraints(certDesc,gbc1);
        add(certDesc);

        // "Screen" field for the certificate
        Label lblscreen = new Label (SunScreenApplet.getMessage("registryapplet.screen"), Label.CENTER);
        lblscreen.setFont(labelFont);
        gbl.setConstraints(lblscreen,gbc);
        add (lblscreen);
        gbl.setConstraints(screenName,gbc1);
        add (screenName);

        // "Local" field for the certificate
        // if the paneltype is 4 (Group Certificate) then no need to display
        // the screen.
        if ( paneltype != 4){
            Label lbllocal = new Label (SunScreenApplet.getMessage("registryapplet.local"), Label.CENTER);
            lbllocal.setFont(labelFont);
            gbl.setConstraints(lbllocal,gbc);
            add (lbllocal);
            gbl.setConstraints(localName,gbc1);
            add (localName);
        }

        if ( debug == 1 ){
            System.out.println("RegistryApplet():paneltype = "+paneltype +"\n");
        }
        entryTypePanel = new Panel();
        // Each case registers only the control its panel needs: the browse button for types 0 and
        // 2, the key generation button for type 1, and the master key ID field's Enter action for
        // type 3. Type 4 loads the certificate list synchronously before showing the group panel.
        // An unknown type leaves entryTypePanel empty.
        switch (paneltype) {
        case 0:
            // Load the SunScreen Host Panel for loading a certificate
            SsPanel = new SsHostPanel ( paneltype );
            SsPanel.oPanel.browse.addActionListener(this);
            if ( debug == 1 ){
                System.out.println("RegistryApplet():case 1");
            }
            entryTypePanel.removeAll();
            entryTypePanel.add(SsPanel);
            break;

        case 1:
            // Load the SunScreen Host Panel for generating a key
            SsPanel = new SsHostPanel( paneltype );
            SsPanel.dhPanel.btnGenKey.addActionListener(this);
            if ( debug == 1 ){
                System.out.println("RegistryApplet():case 0");
            }
            entryTypePanel.removeAll();
            entryTypePanel.add(SsPanel);
            break;


        case 2:
            // Load the Other Hosts Panel for Distributed Load Key
            // and make the action listeners
            OhostPanel = new OtherHostPanel (paneltype);
            OhostPanel.oPanel.browse.addActionListener(this);

            if ( debug == 1 ){
                System.out.println("RegistryApplet():case 2");
            }
            entryTypePanel.removeAll();
            entryTypePanel.add(OhostPanel);
            break;

        case 3:
            // Load the Other Hosts Panel for Distributed Associate Key
            // and make the Action Listeners
            OhostPanel = new OtherHostPanel (paneltype);
            OhostPanel.assPanel.tfMasterKeyID.addActionListener(this);

            if ( debug == 1 ){
                System.out.println("RegistryApplet():case 3");
            }

            entryTypePanel.removeAll();
            entryTypePanel.add(OhostPanel);
            break;

        case 4:
            groupPanel = new GroupPanel();
            // Must come before loadup, because the group panel is built from the full, current
            // certificate list; displayCert later reuses the same static list.
            loadCertificates();
            groupPanel.loadup(certificates);

            if ( debug == 1 ){
                System.out.println("RegistryApplet():case 4");
            }

            entryTypePanel.removeAll();
            entryTypePanel.add(groupPanel);
            break;

        default:
            System.out.println("Incorrect paneltype");
            break;
        }



        // The three buttons are created and added to the Panel
        btnCancel = new Button(SunScreenApplet.getMessage("registryapplet.cancel"));
        btnOk = new Button(SunScreenApplet.getMessage("registryapplet.ok"));
        btnHelp = new Button(SunScreenApplet.getMessage("registryapplet.help"));

        // Panel to hold the Buttons
        Panel p3 = new Panel();

        // Layout Manager for the button Panel
        p3.setLayout(new ButtonLayout());
        p3.add(btnOk);
        p3.add(btnCancel);
        p3.add(btnHelp);
        p3.setFont(labelFont);

        /*
        * Add the panel to entry type panel
        *
        */
        gbc1.weighty=0;
        gbl.setConstraints(entryTypePanel,gbc1);
        add(entryTypePanel);

        // The Button Panel is added to the frame

        gbc.anchor = gbc.NORTH;
        gbc.gridwidth = gbc.REMAINDER;
        // Only the button row gets a vertical weight of 1, so extra height goes below the form and
        // the input rows stay packed at the top.
        gbc.weighty=1;
        gbc.weightx=0;
        gbl.setConstraints(p3,gbc);
        add(p3);

        // Background color of the applet
        setBackground(Color.lightGray);

        // All three buttons, like the controls wired in the switch, report to actionPerformed,
        // which tells them apart by event source.
        btnCancel.addActionListener(this);
        btnOk.addActionListener(this);
        btnHelp.addActionListener(this);

    }
    /**
     * screen name to run ssadm on.
     */
    private static String onscreen = new String();
    private SearchPanel parent ;
/**
 * Sccs Id for this file
 */
static private final String sccsid = "@(#)RegistryApplet.java\t3.37 99/11/09 Example Vendor, Inc.";
/**
 * find an entry from list. return Vector entry matched field elementNo to key.
 */

    private static Vector findEntry(Vector list, int element, String key) {
        Vector entry;
        int i;
        // Linear scan that returns the first row whose field at position element equals key, or
        // null when none matches. Each row needs at least element+1 string fields, or elementAt
        // throws.
        for (i=0;i<list.size();i++) {
            entry = (Vector) list.elementAt(i);
            if( ((String)entry.elementAt(element)).equals(key)) {
                return entry;
            }
        }
        return null;
    }

/**
 * check for valid local ID. local ID is stripped of possible 0x first.
 * return string name of cert associated with localID, null if none.
 */
    private static String checkLocalID(String localID) {
        // Only a lowercase "0x" prefix is removed, so "0x1f" and "1f" find the same key while
        // "0X1f" does not.
        if (localID.startsWith("0x")) {
            localID = localID.substring(2);
        }
        return (String) localIDs.get(localID);
    }

 /**
 * Display a particular certificate and its fields
 */

    public static String listOneCert( String certName) {
        String result;
        try {
           // Keeps only the first output line of the listing. certone is replaced only after the
           // status check passes, so an IOException from the command, the read or the check leaves
           // certone as it was, and the localized error text is returned in place of a listing.
           EditorCommand ec= new EditorCommand("list Certificate "+certName);
           result = ec.readLine();
           ec.checkStatus();
           certone = new Vector();
           certone.addElement( new NestedVector(result));
           return result ; 
        } catch (IOException e) {
           System.err.println(SunScreenApplet.getMessage("registryapplet.reading_certificate_list")+e);
        }
        return SunScreenApplet.getMessage("registryapplet.error_listing");
    }
/**
 * public Certificate list for this config.
 */

    private static void loadCertificates() {
        try {
           // The list is replaced before the command runs, so on an error it holds only the rows
           // read before the failure, possibly none.
           certificates = new Vector();
           EditorCommand ec= new EditorCommand("list Certificate");
           String s;
           while ((s=ec.readLine())!=null) {
               certificates.addElement( new NestedVector (s));
           }
           ec.checkStatus();
        } catch (IOException e) {
           System.err.println(SunScreenApplet.getMessage("registryapplet.reading_certificate_list")+e);
        }
    }
       private void loadupCB() {
           Vector entry;
           for(int i=0;i<certificates.size();i++) {
               entry = (Vector)certificates.elementAt(i);
            }
       }



 /**
 * Display a particular certificate on the registry applet.
 */

    public void displayCert(String certName){
        // Shows the stored fields of one certificate, taken from the last row of certone, so
        // listOneCert must have run first. Types 3 and 4 first reset their panels. Field positions
        // count from a shift that becomes 2 when the row begins with a SCREEN token and its screen
        // name.
        certNameStr = certName;
        Vector entry = new Vector();
        this.certName.setText(certNameStr);
        this.certDesc.setText("");

        /*
        *Some details regarding the certificate is in the certone Vector
        * which has been loaded into the table from the efs backend
        */

        /*
            * Reset the values of Adminstrative Host
            */

        if( paneltype ==3 ) {

            // The loop leaves entry as the last row of certone; listOneCert always builds certone
            // with exactly one row.
            for(int i=0;i<certone.size();i++) {
                entry = (Vector)certone.elementAt(i);
            }

            this.OhostPanel.assPanel.tfMasterKeyID.setText("");
        }

        if ( paneltype == 4){

            for(int i=0;i<certone.size();i++) {
                entry = (Vector)certone.elementAt(i);
            }

            /*
            * Reset the values of Group Host
            *
            */
            groupPanel.loadup(certificates);

        }

        if ( entry != null ){

            int shift =0;

            // Example: a row starting ["SCREEN","s1",...] selects s1 in screenName and moves every
            // later position by two, so the SINGLE or GROUP token is read at index 3 and not at 1.
            if(((String)((Vector)(entry)).elementAt(0)).equals("SCREEN")) {

                screenName.select((String)((Vector)(entry)).elementAt(1));

                shift = 2;
            }

            // SINGLE layout with shift 0: the NSID code sits at index 3 and the MKID at 5,
            // followed by an optional LOCAL name pair and a COMMENT text pair from index 6.
            // Example: [n,"SINGLE",a,"1",b,"0x9"] selects choice position 1 and sets MKIDloaded to
            // "9".
            if(((String)((Vector)(entry)).elementAt(1+shift)).equals("SINGLE")) {

                MKIDloaded= (String)((Vector)(entry)).elementAt(5+shift);

                if (MKIDloaded.startsWith("0x")){
                    MKIDloaded= MKIDloaded.substring(2);
                }
                // The MKID field keeps the 0x form while MKIDloaded holds the value without it.
                this.OhostPanel.assPanel.tfMasterKeyID.setText((String) ((Vector)(entry)).elementAt(5+shift));

                if( ((String)((Vector)(entry)).elementAt(3+shift)).equals("8")) {
                    //    NSID is Self-
                    this.OhostPanel.assPanel.cbxName.select(0);

                } else if( ((String)((Vector)(entry)).elementAt(3+shift)).equals("1")) {
                    //    NSID is IPv4
                    this.OhostPanel.assPanel.cbxName.select(1);

                } else if( ((String)((Vector)(entry)).elementAt(3+shift)).equals("0")) {
                    //    NSID is DNS
                    this.OhostPanel.assPanel.cbxName.select(2);
                }
                // The NSID choice is locked once shown. The size checks that follow stop before
                // reading optional fields that a short row lacks.
                this.OhostPanel.assPanel.cbxName.disable();
                if( ((Vector)entry).size() < 7+shift ) {
                    return;
                }

                // A LOCAL pair selects and locks that local name and the MKID field, and moves the
                // COMMENT test two places further. Without the pair the first local entry is
                // selected and locked.
                if( ((String)((Vector)(entry)).elementAt(6+shift)).equals("LOCAL")) {
                //local sunscreen admin host
                    localName.select((String)((Vector)(entry)).elementAt(7+shift));
                    localName.disable();
                    this.OhostPanel.assPanel.tfMasterKeyID.disable();
                    shift = shift + 2;
                }
                else {
                    localName.select(0);
                    localName.disable();
                }
                if( ((Vector)entry).size() < 7+shift ) {
                    return;
                }
                if( ((String)((Vector)(entry)).elementAt(6+shift)).equals("COMMENT")) {
                    this.certDesc.setText ( (String) ((Vector)(entry)).elementAt(7+shift));
                }
                return;
            } else if((paneltype==4)&&
            (((String)((Vector)(entry)).elementAt(1+shift)).equals("GROUP"))) {
                Vector list = new Vector();
                String currentCert = new String();
                // Every token after GROUP, up to a COMMENT token, is a member name, and the token
                // after COMMENT becomes the description. Example with shift 0:
                // [g,"GROUP","a","b","COMMENT","t"] collects a and b, then reaches COMMENT at
                // index 4 and shows "t".
                int nextCert = 2+shift;
                 /*
                 * the list consists of all the certificates name that are present in the
                 * particular groupcert
                 */
                while((nextCert)<entry.size()) {
                    currentCert = (String)(entry.elementAt(nextCert));
                    if( currentCert.equals("COMMENT")) {
                        this.certDesc.setText ( (String) entry.elementAt(nextCert+1));
                        break;
                    }
                    //Update the list of GroupMembers ..used while loading up the GroupList
                    list.addElement(currentCert);
                    if( debug == 1 ){
                        System.out.println("RegistryApplet.displaycert:Member added: "+
                            currentCert);
                    }
                    nextCert++;
                }

                String groupName = this.certName.getText();

                // The group panel gets the full list, the member names and the group name from the
                // name field, so it can set the chosen members apart from the others.
                groupPanel.loadup(certificates, list, groupName);
                return;
            }
        }
    }


/**
 * Item changed!
 */


    public void itemStateChanged(ItemEvent e) {
        // Reacts only when the event source is the name field, and redisplays whatever name it
        // holds.
        if ( e.getSource() == certName){
           String name = this.certName.getText();
           this.displayCert(name);
           return;
        }
    }

    public void actionPerformed(ActionEvent e){
        Object source = e.getSource();
        String name = null;

        // Read on every event, before any dispatch, so each helper that the apply and copy methods
        // start afterwards targets the local name selected at that moment.
        onscreen = localName.getSelectedItem();

        if ( debug == 1 ){
            System.out.println("RegistryApplet:actionPerformed:Event "+ source.toString());
        }

        // Dispatch order is Help, Cancel, OK with an empty name (error popup), and then OK with a
        // name, which applies by panel type. Any other source is routed by panel type to browse,
        // key generation or the MKID field.
        if (source == btnHelp) {
            this.setCursor(crWait);
            SearchPanel.helpHandling("Certificate");
            this.setCursor(crDefault);
            return;
        }else if (source == btnCancel) {
            this.hide(); this.dispose();
        }else if ((source == btnOk)&&(certName.getText().equals(""))) {
            this.setCursor(crWait);
            GetTextDialog.popup(certName, SunScreenApplet.getMessage("registryapplet.error"),
            true,  SunScreenApplet.getMessage("registryapplet.you_need_to_select/enter_a_certificate_name_dot_"));
            this.setCursor(crDefault);
            return ;
        }
        else if(source == btnOk){
            name = certName.getText() ;
            if (name.length() < 1) {
                certName.requestFocus(); // nothing to apply
                return;
            }
            /*
             * CA or Generate/Apply
             *
             */
            if (( paneltype ==0)||( paneltype ==1)){
               if (( paneltype ==1))
                   ApplySsHostGeneratedKey();
               else if ( paneltype==0)
               {
                   if (debug == 1 ){
						System.out.println("0:Lib/ss_copy_key for CA Certs");
                        }
                   ApplySsHostLoadKey();
               }
            }
            /*
             * Distributed Associate / Distributed Load Key
             *
             */
            if (( paneltype ==2)||( paneltype ==3)){
               if (( paneltype ==3))
                   ApplyAdminHostAssociateKey();
               else if ( paneltype==2)
               {
                   if (debug == 1 ){
						System.out.println( SunScreenApplet.getMessage("registryapplet.applying_for_admin_host_load_key"));
                        }
                   // Type 2 needs a browse first, since the file to load comes from CopyCertFiles;
                   // focus moves to the browse button instead.
                   if (cpfiles == null) {
                       OhostPanel.oPanel.browse.requestFocus(); // nothing loaded yet
                       return;
                   }
                   // The certificate type and NSID come straight from the other-host panel, and
                   // cpfiles[0] names the single .crt copied by CopyCertFiles.
                   ApplyAdminHostLoadKey(OhostPanel.oPanel.type, OhostPanel.oPanel.nsid, cpfiles[0]);
               }
            }
            if ( paneltype ==4 ) {
                String userCommand;
                    this.setCursor(crWait);
               /*
               add commands to add the select members(from includeList) to the temp file
               */
               String temp[] = groupPanel.groupMembers.getInItems();
               // Example: name g, members a and b, description d and screen s1 give "add
               // Certificate " + safe(g) + " GROUP " + safe(a) + " " + safe(b) + " " + " COMMENT "
               // + safe(d) + " SCREEN \"s1\"". The SCREEN part is left off when "all" is selected.
               StringBuffer s = new StringBuffer("add Certificate ");
               s.append(EditorCommand.safeString(name, true)).append(" GROUP ");
               for(int i = 0; i<temp.length ;i++) {
                   s.append(EditorCommand.safeString(temp[i], true));
                   s.append(" ");
               }
               s.append(" COMMENT ");
               s.append(EditorCommand.safeString(certDesc.getText(), true));
               if( !screenName.getSelectedItem().equals(SunScreenApplet.getMessage("registryapplet.all"))){
                  /* Add SCREEN token to certificate */
                  s.append(" SCREEN \"");
                  s.append(screenName.getSelectedItem());
                  s.append("\"");
               } 
               userCommand = s.toString();
               try {
                  EditorCommand ec= new EditorCommand(userCommand);
                  ec.checkStatus();
                  // The refresh thread starts only after the command's status check passes; on an
                  // IOException a popup shows the message instead.
                  Thread getData = new GetData(2);
                  getData.start();
               } catch (IOException ex) {
                 System.err.println(SunScreenApplet.getMessage("registryapplet.error")+ex);
                   GetTextDialog.popup(btnOk,  SunScreenApplet.getMessage(
                            "registryapplet.messages"), true, ex.toString());
               }
               this.setCursor(crDefault);
            }
            // The dialog closes after OK for every panel type, even when an apply step has already
            // reported an error in a popup.
            this.certName.setText(name);
            this.hide(); this.dispose();
        }
        else if(paneltype==0) {
            // For type 0 the browse button copies the fixed set of host key files from the chosen
            // directory.
            if (( source== SsPanel.oPanel.browse )){
                if (debug == 1  )
                  System.out.println("Browse Pressed");
                CopyCertFiles("Screen");
            }
        }

            else if( ( paneltype==1) && (source == SsPanel.dhPanel.btnGenKey ) ){
                this.setCursor( this.crWait );
                if ( debug == 1 )
                    System.out.println("Key Gen pressed");
                // Runs under the wait cursor because the helper blocks until it finishes.
                GenerateKey();
                this.setCursor( this.crDefault );
            }
             else if((paneltype==3)&& (source==this.OhostPanel.assPanel.tfMasterKeyID)){
                String nameType = this.OhostPanel.assPanel.cbxName.getSelectedItem();
                int index = nameType.indexOf(SunScreenApplet.getMessage("registryapplet.self-"));
                        if( index < 0 ) {
                            if(nameType.indexOf("IPv4") >= 0 ) {
                            }
                            else {
                            }
                        }
                    
                }
                else if((paneltype==2)&& (source==this.OhostPanel.oPanel.browse)){
                   if ( debug == 1  )
                     System.out.println("Browse Pressed");
                   // For type 2 the browse button copies one .crt file from the chosen directory.
                   CopyCertFiles( "admin" );
                }
    }

    protected void processMouseEvent( MouseEvent e ){
        // On each mouse release, platforms that need it collapse the last dropped-down combo list
        // before normal event processing.
        if( e.getID() == MouseEvent.MOUSE_RELEASED && bNeedsPlatformHelp )
            ComboBox.unDropLastDropped();
        super.processMouseEvent(e);
    }


    /**
     * Sends "add Certificate <name> SINGLE NSID <code> MKID <id>" plus optional SCREEN and COMMENT
     * parts taken from the form. No helper program runs for this type.
     */
    private void ApplyAdminHostAssociateKey(){
        String name = certName.getText();
        String comment = certDesc.getText();
        comment = EditorCommand.safeString(comment, true);
        String mkid = OhostPanel.assPanel.tfMasterKeyID.getText();
        String nsname = OhostPanel.assPanel.cbxName.getSelectedItem();
        String screen, userCommand;
        /*
         * Check for Screen
         */
        if( !screenName.getSelectedItem().equals( SunScreenApplet.getMessage("registryapplet.all"))){
            /* Add SCREEN token to certificate */
            screen = " SCREEN "+screenName.getSelectedItem();
        } else {
            screen = new String();
        }

        String nsid = new String();
        /*
         * Check for Self- IPv4 or DNS
         */
        int index = nsname.indexOf("Self-");
        if( index >= 0 ) {
            nsid = "8";
        } else {
            if(nsname.indexOf("IPv4") >= 0 ) {
                nsid = "1";
            } else {
                nsid = "0";
            }
        }
        /*  nsid is generated according to Self or IPv4*/
        if( debug == 1 ){
            System.out.println("Name : "+name+" TABs "+mainTab+" "
                                +subTab);
            System.out.println("NSID is "+nsid+" MKID is "+mkid);
        }

        /*
         * frame the comment that is to be included
         */
        if ( comment.length() > 0)
            comment=" COMMENT "+comment;
        else
            comment=new String();
        try {
            // Example: name h, Self- chosen, MKID 0x5, screen "all" and a comment c give "add
            // Certificate " + safe(h) + " SINGLE NSID 8 MKID " + safe(0x5) + " COMMENT " +
            // safe(c).
            userCommand = "add Certificate "+EditorCommand.safeString(name, true)+
                            " SINGLE NSID "+nsid+" MKID "+EditorCommand.safeString(mkid, true)+
                            screen+comment;

            EditorCommand ec= new EditorCommand(userCommand );
            ec.checkStatus();
           /*  Invoke thread to update the table in the explorer */
            Thread getData = new GetData(2);
            getData.start();

        } catch (IOException ex) {
             System.err.println(SunScreenApplet.getMessage("registryapplet.error")+ex);
            GetTextDialog.popup(btnOk,  SunScreenApplet.getMessage(
                            "registryapplet.messages"), true, ex.toString());
        }
    }

    /*
     * Invoked when the KeyGen button is pressed.Generate the new key on the Local System
     */
    private void GenerateKey(){
        // Maps the selected size checkbox to an -m option, runs the key generation helper, and
        // shows the first output line, or only its 0x token, in the MKID field.
        InferiorCommand ssadm1;
        String stat1;
        String keyGenString ;
        String chkBxName;
        chkBxName = SsPanel.dhPanel.cbgMod.getSelectedCheckbox().getLabel();

        int index;
        keySize="";
        // Search the Index of the "string"
        // If the index is < 0 then the string does not exist

        index = chkBxName.indexOf("(2048)");
        if (index >=0)
            keySize = "-m2048";
        else
        {
            index = chkBxName.indexOf("(4096)");
            if (index >=0)
                keySize = "-m4096";
            else
            {
                index = chkBxName.indexOf("(3072)");
                if (index >=0)
                    keySize = "-m3072";
                else
                {
                    index = chkBxName.indexOf("(1024)");
                    if (index >=0)
                        keySize = "-m1024";
                    else
                    {
                        index = chkBxName.indexOf("(512)");
                        if (index >= 0)
                            keySize = "-m512";
                    }
                }
            }
        }
        SsPanel.dhPanel.tfMasterKeyID.invalidate();
       try {
            if ( debug == 1 ) {
                System.out.println ( "KeyGen Local "+keySize+": "+SunScreenApplet.screenName+" =  "+onscreen );
            }

            // The helper runs directly when the selected local name is the screen this applet
            // reports. Otherwise the same arguments are forwarded through lib/ssadm -r to that
            // screen, with the ticket file option.
            if (SunScreenApplet.screenName.equals(onscreen))
            {
                if ( !keySize.equals("")) {
                    String[] cmd = {"lib/skiplocal","-k","-V","-f",keySize};
                    ssadm1 = new RemoteCommand(cmd);
                }
                else {
                    String[] cmd = {"lib/skiplocal","-k","-V","-f"};
                    ssadm1 = new RemoteCommand(cmd);
                }
            }
            else
            {
                if ( !keySize.equals("")) {
                    String[] cmd = {"lib/ssadm",
                                    "-r",
                                    onscreen,
                                    "-F/etc/opt/SUNWicg/SunScreen/.cluster_ticket",
                                    "lib/skiplocal","-k","-V","-f",keySize};
                    ssadm1 = new RemoteCommand(cmd);
                }
                else {
                    String[] cmd = {"lib/ssadm",
                                    "-r",
                                    onscreen,
                                    "-F/etc/opt/SUNWicg/SunScreen/.cluster_ticket",
                                    "lib/skiplocal","-k","-V","-f"};
                    ssadm1 = new RemoteCommand(cmd);
                }
            }
            // Only the first output line is read, and it is read before the exit status is
            // checked.
            stat1 = ssadm1.output.readLine();
            ssadm1.checkStatus();
                // After a successful generation the local name is locked, and Cancel is both
                // disabled and detached from this listener.
                localName.disable();
                btnCancel.disable();
                btnCancel.removeActionListener(this);
            } catch (IOException ex) {
		System.err.println(SunScreenApplet.getMessage("registryapplet.keygen_error")+ex);
            	GetTextDialog.popup(btnOk,  SunScreenApplet.getMessage(
                                "registryapplet.messages"), true, ex.toString());
                // On failure the method returns before the MKID field is changed.
                return;
           }
        SsPanel.dhPanel.tfMasterKeyID.setText(stat1);

        // Example: "id =0x1234 ok" gives index 3 and end 10, so substring(4,10) yields "0x1234". A
        // match at position 0 is ignored because the test is index > 0.
        index    = stat1.indexOf("=0x");
        if(index >0) {

            index = stat1.indexOf("=0x");

            // Search the first occurrence of the " "
            // Search is started from the index position
            int end = stat1.indexOf(" ",index);

            // Returns the substring from (index+1) to end-1
            keyGenString = stat1.substring(index+1,end);
            SsPanel.dhPanel.tfMasterKeyID.setText(keyGenString);
         }
        SsPanel.dhPanel.tfMasterKeyID.validate();
   }


  /*
   Invoked when you Browse the File appropriately
   This copies the files User specified path on the screen
   to tmpcerts dir
   */
   public void CopyCertFiles(String certFrom ) {

      // Asks for a file but uses only its directory. It copies the needed files through the copy
      // helper, prints the first copied certificate to learn its MKID, and then shows that MKID in
      // the panel's field.
      FileDialog fdCert  = new FileDialog(this,  SunScreenApplet.getMessage("registryapplet.select_a__dot_crt_file"), FileDialog.LOAD);
      fdCert.setVisible(true);
      String CertFilePath= fdCert.getDirectory();
      // getDirectory is null when the dialog is cancelled, so nothing is copied.
      if ( CertFilePath == null)
          return;
      if(debug == 1)
          System.out.println( SunScreenApplet.getMessage("registryapplet.dir_found")+CertFilePath);
      InferiorCommand ssadm4;
      File lp = new File(CertFilePath);
      String[] files = lp.list();
      TextField tf;
      if ( certFrom.equals("admin")) {
          if (debug ==1)
              System.out.println("This is for Admin Cert");
          tf= OhostPanel.oPanel.tfMasterKeyID;
          Vector certFiles = new Vector();
          for(int i = 0 ; i<files.length ; i++) {
              if(debug == 1)
                  System.out.println(i+": Registryapplet:copyCertFiles: Files found "+files[i]);
              // Names are lowercased in place before the suffix test, so upper-case names also
              // count as .crt files.
              files[i] = files[i].toLowerCase();
              if(files[i].endsWith("crt"))
                  certFiles.addElement(files[i]);
          }
          int n = certFiles.size();
          String goodCert = null;
          String[] certs = new String[n];
          certFiles.copyInto(certs);
          for(int i = 0 ; i<n ; i++) {
             if(debug == 1)
                 System.out.println("RegistryApplet:CopyCertFiles():Certs found "+certs[i]);
             // When several names start with "0a" the last one in listing order is kept. With
             // none, the method returns before copying anything.
             if(certs[i].startsWith("0a") || certs[i].startsWith("0A") )
                 goodCert = certs[i];
          }
          if (goodCert == null)
              return;
          cpfiles = new String[1];
          cpfiles[0] = goodCert.toLowerCase() ;
      }
      else {
          if(debug ==1)
              System.out.println("This is for SunScreen");
          tf= SsPanel.oPanel.tfMasterKeyID;
          // The local host path always copies these three fixed names from the chosen directory.
          cpfiles = new String[3];
          cpfiles[0] = "dh.crt";
          cpfiles[1] = "dh.key";
          cpfiles[2] = "sunicg_c";
      }
      for ( int i =0; i< cpfiles.length ; i++) {
         try  {
            if ( debug == 1 )
               System.out.println( "Cert Path is "+CertFilePath+File.separator+
                                      cpfiles[i]);
            FileInputStream fileStream =
            new FileInputStream( CertFilePath+File.separator+ cpfiles[i]);
            DataInputStream inStream = new DataInputStream(fileStream);

            // available() on a freshly opened file stream gives the bytes left in the file, so the
            // whole file is read into one buffer of that size.
            int j = inStream.available();
            if ( debug == 1 )
               System.out.println( "No. of bytes available "+j);

            String i1 = Integer.toString(j);
            // The contents are written to the helper's input, which is then closed so the helper
            // sees end of input before checkStatus waits for its result. The two byte arguments
            // are passed as given.
            if (SunScreenApplet.screenName .equals( onscreen ))
                ssadm4 = new RemoteCommand(
                                      new String[] {"lib/copyfile",  cpfiles[i]},
                                      (byte)0,(byte)-1);

            else
                ssadm4 = new RemoteCommand(
                            new String[] { "lib/ssadm",
                                           "-b",
                                           "-r",
                                           onscreen,
                                           "-F/etc/opt/SUNWicg/SunScreen/.cluster_ticket",
                                           "lib/copyfile",
                                           cpfiles[i] },
                                           (byte)0,(byte)-1);

           byte buf[] = new byte[j];
           inStream.readFully(buf);
           ssadm4.input.write(buf);
           ssadm4.input.close();
           ssadm4.checkStatus();
           inStream.close();

           // Any successful copy locks the local name and disables and detaches Cancel, the same
           // as a key generation does.
           localName.disable();
           btnCancel.disable();
           btnCancel.removeActionListener(this);
           if(debug == 1 )
               System.out.println( "UserCert found is "+cpfiles[i]);
        } catch (Exception ex) {
               System.err.println( SunScreenApplet.getMessage("registryapplet.copying_certificate_file")+ex);
               ex.printStackTrace();
               GetTextDialog.popup(btnOk,  SunScreenApplet.getMessage(
                   "registryapplet.messages"), true, ex.toString());
        }
       }
        // Prints the copy of cpfiles[0] in the temporary directory. For every line that starts
        // with the localized subject label, MKIDloaded becomes the rest of the line from three
        // characters past where the localized marker begins, so the last such line wins.
        try  {
       if (SunScreenApplet.screenName .equals( onscreen ))
          ssadm4 = new RemoteCommand( new String[]
                { "lib/print_cert",
                  "/etc/opt/SUNWicg/SunScreen/tmpcerts/"+cpfiles[0] });
       else
          ssadm4 = new RemoteCommand( new String[]
                { "lib/ssadm",
                  "-r",
                  onscreen,
                  "-F/etc/opt/SUNWicg/SunScreen/.cluster_ticket",
                  "lib/print_cert",
                  "/etc/opt/SUNWicg/SunScreen/tmpcerts/"+cpfiles[0] });
          if(debug == 1)
          System.out.println("cert printed "+cpfiles[0]);
       String resp;
       while( ( resp = ssadm4.output.readLine() ) != null ) {
                        if(debug == 1)
           System.out.println("received "+resp);
           if(resp.startsWith( SunScreenApplet.getMessage("registryapplet.subject_name"))) {
               String subject =
               resp.substring(resp.indexOf( SunScreenApplet.getMessage(
                    "registryapplet.cn_equals_"))+ 3);
               MKIDloaded = subject;
                if ( debug == 1 )
           System.out.println ( SunScreenApplet.getMessage("registryapplet.mkid__equals_") +
                            MKIDloaded );
                                               }
       }
                                ssadm4.checkStatus();
      } catch (IOException ex) {
             System.err.println(SunScreenApplet.getMessage("registryapplet.error")+ex);
            GetTextDialog.popup(btnOk,  SunScreenApplet.getMessage(
                            "registryapplet.messages"), true, ex.toString());
      }
            // Runs whatever the print step did, so the field shows "0x" followed by the current
            // MKIDloaded. Setting loadedCert here is what lets ApplySsHostLoadKey install keys.
            tf.setText("0x"+MKIDloaded);
            tf.disable();
            loadedCert = true;
   }
   //Invoked when apply is pressed
   //adds the key to the SKIP database
   private void ApplyAdminHostLoadKey( String certtype, String nsid, String certfile ) {
   // Adds the copied certificate to the key database through the database helper, then records the
   // entry with NSID 1 and the loaded MKID. If the first step fails, the method returns before
   // adding the entry or removing the temporary copies.
   InferiorCommand ssadm2;
   String screen, localCertName, userCommand, comment;
   if (debug == 1)
      System.out.println (
       "Certtype , Nsid , certfile"+certtype+" "+nsid+" "+certfile );
   try {
       if(SunScreenApplet.screenName.equals( onscreen ))
          ssadm2 = new RemoteCommand( new String[]
             { "lib/skipdb",
               "-a",
               "-n",
               nsid,
               "-t",
               certtype,
               "-c",
               "/etc/opt/SUNWicg/SunScreen/tmpcerts/"+certfile });
       else
          ssadm2 = new RemoteCommand(new String[]
             { "lib/ssadm",
               "-r",
               onscreen,
               "-F/etc/opt/SUNWicg/SunScreen/.cluster_ticket",
               "lib/skipdb",
               "-a",
               "-n",
               nsid,
               "-t",
               certtype,
               "-c",
               "/etc/opt/SUNWicg/SunScreen/tmpcerts/"+certfile });
       ssadm2.checkStatus();
   } catch (IOException ex) {
	System.err.println( SunScreenApplet.getMessage("registryapplet.skipdb_add_error")+ex);
   	GetTextDialog.popup(btnOk,  SunScreenApplet.getMessage(
                    "registryapplet.messages"), true, "skipdb add error: "+ex);
       return;
      }
   // Obtain the certificate name write it on the Master Key ID
   // and just Add the key
   comment = certDesc.getText();
   comment = EditorCommand.safeString(comment, true);

   try {
        if( !screenName.getSelectedItem().equals( SunScreenApplet.getMessage("registryapplet.all"))){
        /* Add SCREEN token to certificate */
        screen = " SCREEN "+screenName.getSelectedItem();
        } else {
        screen = new String();
        }
        localCertName= (String) localName.getSelectedItem();
        userCommand = "add Certificate "+EditorCommand.safeString(certName.getText(), true)+" SINGLE " +
                              "NSID 1 MKID "+EditorCommand.safeString(MKIDloaded, true)+screen;

      // LOCAL and COMMENT are always appended here, with whatever the local choice and description
      // currently hold.
      userCommand = userCommand.concat(" LOCAL "+localCertName);
      userCommand = userCommand.concat( " COMMENT "+comment);
      EditorCommand ec= new EditorCommand( userCommand );
      ec.checkStatus();
      /* update the table in the explorer */
      Thread getData = new GetData(2);
      getData.start();
   } catch (IOException ex) {
      System.err.println( SunScreenApplet.getMessage("registryapplet.certificate_add_error")+ex);
      GetTextDialog.popup(btnOk,  SunScreenApplet.getMessage(
			    "registryapplet.messages"), true, ex.toString());
    }
      // The temporary copies are removed whether or not adding the entry succeeded.
      CleanTmpCertDir();
   }


    //Invoked when apply is pressed
    private void ApplySsHostLoadKey() {
    // Installs the copied host key files only if a browse has loaded them, then adds the entry
    // with NSID 1, runs the restart helper and refreshes the table.
    InferiorCommand ssadm2;
    String screen, localCertName, userCommand;
    if (debug == 1 ) {
    	System.out.println("1:Lib/ss_copy_key for CA Certs");
    }
    try {
        if( loadedCert)
        {
            if(debug == 1) {
            	System.out.println("2:Lib/ss_copy_key for CA Certs");
            }
            if(SunScreenApplet.screenName.equals( onscreen ))
                ssadm2 = new RemoteCommand ( new String[]
                      { "lib/install_skip_keys","-icg", "/etc/opt/SUNWicg/SunScreen/tmpcerts" });
            else
                ssadm2 = new RemoteCommand (new String[]
                      { "lib/ssadm",
                        "-r",
                        onscreen,
                        "-F/etc/opt/SUNWicg/SunScreen/.cluster_ticket",
                        "lib/install_skip_keys","-icg",
                        "/etc/opt/SUNWicg/SunScreen/tmpcerts" });
            ssadm2.checkStatus();
        }
    } catch (IOException ex) {
           System.err.println( SunScreenApplet.getMessage("registryapplet.copy_key_error")+ex);
           // An exception whose text contains "Added CA certificate" counts as success: there is
           // no popup and no cleanup, and the entry is still added.
           if( ex.toString().indexOf("Added CA certificate") < 0 ) {
               GetTextDialog.popup(btnOk,  SunScreenApplet.getMessage(
                              "registryapplet.messages"), true,
                                SunScreenApplet.getMessage("registryapplet.copy_key_error")+ex);
               CleanTmpCertDir();
                       return;
           }
    }

    String comment = certDesc.getText();
    comment = EditorCommand.safeString(comment, true);

    try {
        if( !screenName.getSelectedItem().equals( SunScreenApplet.getMessage("registryapplet.all"))){
        /* Add SCREEN token to certificate */
        screen = " SCREEN "+screenName.getSelectedItem();
        } else {
        screen = new String();
        }
        localCertName= (String) localName.getSelectedItem();
        userCommand = "add Certificate "+EditorCommand.safeString(certName.getText(), true)+" SINGLE " +
                     " NSID 1 MKID "+EditorCommand.safeString(MKIDloaded, true)+screen;

        userCommand = userCommand.concat(" LOCAL "+localCertName);
        userCommand = userCommand.concat( " COMMENT "+comment);

        EditorCommand ec= new EditorCommand( userCommand );
        ec.checkStatus();
        /*restart the skipd */
        if(SunScreenApplet .screenName .equals( onscreen )) {
            ssadm2 = new RemoteCommand(new String[] { "lib/skipd_restart" });
        } else {
            ssadm2= new RemoteCommand(new String[] { "lib/ssadm",
                "-r",
                onscreen,
                "-F/etc/opt/SUNWicg/SunScreen/.cluster_ticket",
                "lib/skipd_restart" });
        }
        ssadm2.checkStatus();
        Thread getData = new GetData(2);
        getData.start();
    } catch (IOException ex) {
           System.err.println( SunScreenApplet.getMessage("registryapplet.certificate_add_error")+ex);
           GetTextDialog.popup(btnOk,  SunScreenApplet.getMessage(
                            "registryapplet.messages"), true, ex.toString());
    }
    // Cleanup here depends only on loadedCert, not on whether the steps above succeeded.
    if( loadedCert)
        CleanTmpCertDir();
    }

    //Invoked when apply is pressed
    //Adds the generated key to the skipd
    public void ApplySsHostGeneratedKey() {
    String comment,screen, localCertName, mkid, userCommand;
    // The MKID is whatever GenerateKey left in the field: the 0x token, or the whole first output
    // line when no token was found. The entry uses NSID 8.
    mkid = SsPanel.dhPanel.tfMasterKeyID.getText();
    comment = certDesc.getText();
    comment = EditorCommand.safeString(comment, true);

    if (debug == 1) {
        System.out.println("Name : "+certName.getText()+"TABs "+mainTab+
                                " "+subTab);
        System.out.println(" MKID is "+mkid+"\n"+comment);
    }

    try
    {
        if( !screenName.getSelectedItem().equals( SunScreenApplet.getMessage("registryapplet.all"))){
        /* Add SCREEN token to certificate */
        if( debug == 1 )
        System.out.println("Screen = "+screenName.getSelectedItem());
        screen = " SCREEN "+screenName.getSelectedItem();
        } else {
        screen = new String();
        }
        localCertName= (String) localName.getSelectedItem();
        userCommand = "add Certificate "+EditorCommand.safeString(certName.getText(), true)+" SINGLE " +
            "NSID 8 MKID "+EditorCommand.safeString(mkid, true)+screen;
        userCommand = userCommand.concat(" LOCAL "+localCertName);
        userCommand = userCommand.concat( " COMMENT "+comment);

        EditorCommand ec= new EditorCommand( userCommand );
        ec.checkStatus();
        if( mkid.startsWith("0x")) {
            mkid= mkid.substring(2);
        }
        /*restart the skipd */
	       InferiorCommand ssadm2;
        if(SunScreenApplet .screenName .equals( onscreen )){
            ssadm2 = new RemoteCommand(new String[] { "lib/skipd_restart" });
        }
        else {
            ssadm2 = new RemoteCommand( new String[]{ "lib/ssadm",
                                             "-r",
                                             onscreen,
                                             "-F/etc/opt/SUNWicg/SunScreen/.cluster_ticket",
                                              "lib/skipd_restart" });
            }
        ssadm2.checkStatus();
        Thread getData = new GetData(2);
        getData.start();
        } catch (IOException ex) {
            System.err.println(ex);
            GetTextDialog.popup(btnOk,  SunScreenApplet.getMessage(
                                    "registryapplet.messages"), true, ex.toString());
        }
    }


    /* Cleans The TMPCERTS Directory in the Certificate
       directory.
    */
    public static  void CleanTmpCertDir() {
    // Static, so it uses the shared onscreen value to choose direct or forwarded execution. Every
    // exception is caught and printed, and loadedCert is cleared in either case.
    InferiorCommand ssadm2;
    try {
            if(SunScreenApplet.screenName .equals( onscreen ))
                ssadm2 = new RemoteCommand(new String[] { "lib/ss_clean_tmpcerts" });
            else
                ssadm2 = new RemoteCommand( new String[] { "lib/ssadm",
                        "-r",
                        onscreen,
                        "-F/etc/opt/SUNWicg/SunScreen/.cluster_ticket",
                        "lib/ss_clean_tmpcerts" });
                ssadm2.checkStatus();
        } catch (Exception ex) {
            System.err.println( SunScreenApplet.getMessage("registryapplet.error_cleans_certs_temp_directory:/etc/opt/sunwicg/sunscreen/tmpcerts")+ex);
        }
    loadedCert = false;
    }
    /*
** following method is called from the display panel to do a rename
** -- certName box holds the certificate to be renamed
*/

    public void rename(String newName) {
        String userCommand;
        try {
            // Both names go through safeString. The first command renames the certificate and the
            // second renames references to it. If either fails, a popup shows the error and the
            // method returns before the refresh, so a failure in the second step leaves the rename
            // itself already done.
            String safeNewName = EditorCommand.safeString(newName, true);
            String oldName = EditorCommand.safeString(certName.getText(), true);
            userCommand = "rename Certificate "+oldName+safeNewName;
            EditorCommand ec= new EditorCommand(userCommand); /* renames, and replaces the old */
            ec.checkStatus();
            userCommand = "renamereference Certificate "+oldName+safeNewName;
            ec= new EditorCommand( userCommand );
            ec.checkStatus();
        } catch (IOException ex) {
           System.err.println( SunScreenApplet.getMessage("registryapplet.error")+ex);
           GetTextDialog.popup(btnOk,  SunScreenApplet.getMessage(
                            "registryapplet.messages"), true, ex.toString());
                return;
        }

    // The list is reloaded before the new name is displayed.
    loadCertificates();
    loadupCB();
    certName.setText(newName);
    displayCert(newName);
    }

    /*
* ** following method is called from the display panel to do a delete
** -- certName box is checked for the certificate to be deleted
*/

    public void delete() {
        // The list is reloaded and the display reset even when the delete command failed.
        String name = certName.getText();
        try {
            String userCommand = "delete Certificate "+EditorCommand.safeString(name, true);
            EditorCommand ec= new EditorCommand( userCommand );
            ec.checkStatus();
        } catch (IOException ex) {
            System.err.println( SunScreenApplet.getMessage("registryapplet.certificate_delete_error")+ex);
        		GetTextDialog.popup(btnOk,  SunScreenApplet.getMessage(
				"registryapplet.messages"), true, ex.toString());
        }


        loadCertificates();
        loadupCB();
        displayCert(null);
    }
    /*
    ** following method is called to check deletion dependency of the named certificate
    */
    public static int checkDependency(String certName) {
        // Returns the exit status of the referlist command without checking it. 0 is also returned
        // when an IOException occurs before the status is read.
        int status=0;
        try {
            EditorCommand ec= new EditorCommand( "referlist Certificate "+EditorCommand.safeString(certName, true));
            status = ec.getStatus();
            if ( debug == 1 ) {
                System.out.println ("referlist status: "+status);
            }

        } catch (IOException ex) {
            System.err.println( SunScreenApplet.getMessage("registryapplet.referlist_error")+ex);
        }
        return status;
    }

    /**
     * Climbs the container chain from this component's parent until it reaches a Frame, then
     * returns that Frame.
     */
    private Frame findFrame() {
        Container parent;
        Object checkparent = getParent();
        parent = (Container)checkparent;
        while (! (checkparent instanceof Frame) ) {
            parent = ((Component)checkparent).getParent();
            checkparent = (Object)parent;
        }
        return (Frame)checkparent;
    }

}
