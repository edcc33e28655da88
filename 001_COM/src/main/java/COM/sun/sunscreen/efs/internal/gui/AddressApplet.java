/*
 * Presents a dialog frame that collects an address name, a description, a screen and one
 * type-specific panel (host, range or list, chosen by the constructor's type argument 0, 1 or 2),
 * and turns them into editor command strings. On OK, actionPerformed builds an "add Address"
 * command, and for list addresses also one add_member command per included or excluded member. It
 * runs each command through EditorCommand, then starts a GetData thread and closes the frame. The
 * static fillSCRNdata runs "list Address" for a given argument, splits the output into tokens and
 * loads them into the screen choice, description and type panel. Those widgets are static fields,
 * so each new instance replaces the ones that fillSCRNdata and other instances see.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.parser.ParseScreen;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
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
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Vector;

/**
 * This class provides the GUI for Address panel, which is one of the 
 * right panel in the SearchPanel.
 * An object of this class can be created for a Host address, Range Address or 
 *      a List (Group) address.
 * Note : The paneltype should be 0 (host), 1 (range) or 2 (list)
 */
public class AddressApplet extends SunScreenFrame 
        implements ActionListener, ItemListener {
    private Panel addressTypePanel;
    private Panel mainPanel;
    private Panel newPanel;
    
    public TextField nameField;
    /**
     * Static, so it always refers to the choice of the most recently constructed dialog;
     * fillSCRNdata selects entries in it.
     */
    public static Choice screenName;
    /**
     * Static like screenName; fillSCRNdata writes loaded descriptions here, and the save path
     * reads it back through the instance.
     */
    public static TextField description;
    private Button btnSave;
    private Button btnCancel;
    private Button btnHelp;
    /**
     * Copy of the description text taken at the end of fillSCRNdata, so the loaded value is kept
     * apart from later edits in the field.
     */
    public static String desc;
    /**
     * Static but assigned through this in the constructor, so every instance shares the last value
     * passed in.
     */
    public static String auto_save;
    
    /**
     * Starts from the applet's debug level and is overwritten by each constructor's debug_mode; 1
     * and 2 turn on different sets of console traces.
     */
    static int debug = SunScreenApplet.GetDebug();
    private static Font labelFont = new Font("Dialog", Font.BOLD, 12);
    private static Cursor crWait = new Cursor(
        Cursor.WAIT_CURSOR);
    private static Cursor crDefault = new Cursor(
        Cursor.DEFAULT_CURSOR);
    private Thread getData;
    private int paneltype;
    /**
     * Set once in the constructor from ComboBox.needsPlatformHelp and checked on every mouse
     * release.
     */
    boolean bNeedsPlatformHelp;
    /**
     * strin holds the output line being parsed and resultString the last line read; both are
     * static and shared by all calls to fillSCRNdata.
     */
    static String strin;
    static String resultString;
    /**
     * Token list built by fillSCRNdata from the command output; positions in it (name, keyword,
     * values) decide which fields get filled.
     */
    static Vector cmdvec = new Vector();
    
    //Default Panels with UI fields for address Host, Range and List
    static HostPanel hostPanel;
    /**
     * Like hostPanel, these are static and only the one for the constructed type is created, so
     * the other two keep whatever an earlier instance set, or null.
     */
    static RangePanel rangePanel;
    static ListPanel listPanel;
    
    private SearchPanel parent;
    private static final String sccsid =
        "@(#)AddressApplet.java\t3.36 99/12/02 Example Corp.";
    
    /**
     * Constructor AddressApplet class.
     * Paneltype should indicate which one of the Address Panel is required.
     * The Panel Type can be 
     *      - 0 (host)
     *      - 1 (range)
     *      - 2 (list)
     */
    public AddressApplet(String auto_save, int debug_mode, int typeOfAddr, 
                          SearchPanel parent) {
        
        super(SunScreenApplet.getMessage("addressapplet.address"));
        
        //Assign the properties (debug, autosave, paneltype, and parent)
        debug = debug_mode;
        this.auto_save = auto_save;
        this.paneltype = typeOfAddr;
        this.parent = parent;
        
        mainPanel = new Panel();
       
        // Needed so processMouseEvent is called for mouse events even though no mouse listener is
        // registered.
        enableEvents(
            AWTEvent.MOUSE_EVENT_MASK);
        
        setFont(new Font("SansSerif", Font.PLAIN, 12));
        
        //Create GridBagLayout 
        GridBagLayout gridbag = new GridBagLayout();
        
        //Set layout on mainPanel
        mainPanel.setLayout(gridbag);
        
        //Create two GridBagConstraints objects and initialize the properties
        GridBagConstraints gbc1 = new GridBagConstraints();
        GridBagConstraints gbc2 = new GridBagConstraints();
        // gbc1 right-aligns each label in its cell, and gbc2 left-aligns each field and ends the
        // row with REMAINDER, so every label and field pair fills one grid row.
        gbc1.anchor = GridBagConstraints.NORTHEAST;
        gbc1.weighty = 0;
        gbc2.anchor = GridBagConstraints.NORTHWEST;
        gbc2.weighty = 0;
        gbc2.gridwidth = GridBagConstraints.REMAINDER;
        
        bNeedsPlatformHelp = ComboBox.needsPlatformHelp ();
          
        //Create Address Name field.
        nameField = new TextField("", 20);
        
        //Create and initialize a Screen Name Choice 
        screenName = new Choice();
        screenName.addItemListener(this);
        // The "all screens" entry is added first, so it sits at index 0, which fillSCRNdata
        // selects as the default for each output line.
        screenName.addItem(SunScreenApplet.getMessage("addressapplet.all_screens"));
        ParseScreen tempo = new ParseScreen(screenName);
        
        Label addressLabel = new Label(SunScreenApplet.getMessage(
            "addressapplet.name"), Label.CENTER);
        addressLabel.setFont(labelFont);
        gridbag.setConstraints(addressLabel, gbc1);
        mainPanel.add(addressLabel);
        gridbag.setConstraints(nameField, gbc2);
        mainPanel.add(nameField);
       
        Label descr_Label = new Label(SunScreenApplet.getMessage(
            "addressapplet.description"), Label.CENTER);
        descr_Label.setFont(labelFont);
        gridbag.setConstraints(descr_Label, gbc1);
        mainPanel.add(descr_Label);
        description = new TextField(40);
        gridbag.setConstraints(description, gbc2);
        mainPanel.add(description);
        
        Label match_Label = new Label(SunScreenApplet.getMessage(
            "addressapplet.screen"), Label.CENTER);
        match_Label.setFont(labelFont);
        gridbag.setConstraints(match_Label, gbc1);
        mainPanel.add(match_Label);
        gridbag.setConstraints(screenName, gbc2);
        mainPanel.add(screenName);
        
        //Initialize the Address Panels
        addressTypePanel = new Panel();
        /*
         *We don't need to create all possible types of Panels 
         *Lets create the one type of the panel that is required.
         */
        switch(this.paneltype) {
            
            // Only the panel for the requested type is built and placed in addressTypePanel;
            // actionPerformed later reads the field of the same type by paneltype.
            case 0:                      // host
                                         hostPanel = new HostPanel(debug, this);
                                         addressTypePanel.removeAll();
                                         addressTypePanel.add(hostPanel);
                                         break;
                                         
            case 1:                      // range
                                         rangePanel = new RangePanel(debug);
                                         addressTypePanel.removeAll();
                                         addressTypePanel.add(rangePanel);
                                         break;
                                         
            case 2:                      // list
                                         listPanel = new ListPanel(debug);
                                         addressTypePanel.removeAll();
                                         addressTypePanel.add(listPanel);
                                         break;
                                         
            // For any other type, only a message is printed; no type panel is added, and a later
            // save throws IOException from the final else branch.
            default :
                System.out.println(SunScreenApplet.
                    getMessage("addressapplet.addressapplet:addressapplet()"+
                    ":incorrect_panel_type_passed_to_constructor_new_line_"));
                                         
        }
        
        //Create Button Panel and Add OK, CANCEL and HELP buttons to it.
        Panel buttonPanel = new Panel();
        btnSave = new Button(SunScreenApplet.getMessage("addressapplet.ok"));
        btnCancel = new Button(SunScreenApplet.getMessage(
            "addressapplet.cancel"));
        btnHelp = new Button(SunScreenApplet.getMessage("addressapplet.help"));
        buttonPanel.setLayout(new ButtonLayout());
        btnSave.addActionListener(this);
        btnCancel.addActionListener(this);
        btnHelp.addActionListener(this);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnCancel);
        buttonPanel.add(btnHelp);
        buttonPanel.setFont(SunScreenApplet.buttonFont);
        
        gbc2.weighty = 0.0;
        //Add the address type panel to mainPanel
        gridbag.setConstraints(addressTypePanel, gbc2);
        
        mainPanel.add(addressTypePanel);
        
        //Add mainPanel and buttonPanel to newPanel
        newPanel = new Panel();
        newPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.CENTER));
        newPanel.add(mainPanel);
        newPanel.add(buttonPanel) ;
        
        //Add newPanel to the Default Address frame
        add("Center", newPanel );
        setBackground(Color.lightGray);
    }
    
    protected void processMouseEvent(MouseEvent evt) {
        
        // On a mouse release, when the platform needs the combo-box help, any dropped-down
        // ComboBox list is closed before normal event processing.
        if (evt.getID() == MouseEvent.MOUSE_RELEASED && bNeedsPlatformHelp) { 
            ComboBox.unDropLastDropped();
        }
        super.processMouseEvent(evt);
    }
    
    /**
     * handles the action performed on the Address Panel
     */ 
    public void actionPerformed(ActionEvent evt) {
        
        // Cancel closes the frame. A save with a blank name shows an error and leaves the frame
        // open. A valid save builds and runs commands and then closes the frame. Errors from the
        // commands are shown in a dialog, and the frame then stays open.
        String myParseout, host;
        Object temp = evt.getSource();
        if (debug == 1)
            System.out.println(
                "AddressApplet:actionPerformed: EventSource = "+
                temp.toString());
        myParseout = "";
        String nName, nComment;
        
        if (temp == btnCancel){
            this.hide();
            this.dispose();
        } 
        else if (temp == btnHelp) {
                // The wait cursor is shown only while helpHandling runs and is reset right after.
                setCursor(crWait);
                SearchPanel.helpHandling("Address");
                setCursor(crDefault);
            }
        else if ((temp == btnSave)  && (nameField.getText().trim().equals(""))) {
            GetTextDialog.popup(
                nameField, 
                SunScreenApplet.getMessage("addressapplet.error"), true,  
                SunScreenApplet.getMessage(
                    "addressapplet.an_error_occurred:_you_need_to_select/enter")
                +SunScreenApplet.getMessage(
                    "addressapplet.an_address_name_dot_"));
        }
        
        else if(temp == btnSave) {
            nName = nameField.getText();
            setCursor(crWait);
            String attrStr = null;
            nComment = description.getText();
            // Only the comment goes through safeString before it is inserted into the command
            // string; the name and address fields are inserted as typed.
            nComment = EditorCommand.safeString(nComment, true);
            try {
                String nScreenName = screenName.getSelectedItem();

                // The screen clause is left empty when the chosen item starts with the "all
                // screens" label. Otherwise it adds the quoted screen name, e.g. SCREEN "s1".
                String screenClause = "";
                if (!nScreenName.startsWith(
                    SunScreenApplet.getMessage("addressapplet.all_screens")))
                        screenClause =  " SCREEN " + "\""+nScreenName+"\"";
                if (debug == 1)
                    System.out.println(
                        "AddressApplet:btnSave: screen = " + screenClause);

                if (paneltype == 0) {
                    myParseout = "add " + "Address " + "\"" 
                        + nameField.getText() + "\"" 
                        + " HOST " + 
                        hostPanel.ipAddress.getText() +
                        screenClause +
                        " COMMENT " + nComment;
                    EditorCommand cmd = new EditorCommand(myParseout);
                    cmd.checkStatus();
                } 
                else if (paneltype == 1) {
                    // The range is written as the two IP fields separated by a space, in the order
                    // start then end as entered.
                    myParseout = "add " + "Address " + "\"" 
                        + nameField.getText() + "\"" 
                        + " RANGE " + rangePanel.ipAddress1.getText()
                        + " " + rangePanel.ipAddress2.getText()
                        + screenClause
                        + " COMMENT " + nComment;
                
                    EditorCommand cmd = new EditorCommand(myParseout);
                    cmd.checkStatus();
                } else if (this.paneltype == 2) {
                           String inc = "";
                    
                        if (debug == 2)
                            System.out.println(
                                "AddressApplet:action():include list " + inc);
                        if (debug == 2)
                            System.out.println(
                                "AddressApplet:action():include list " + inc);
                        // The list address is created with empty include and exclude braces; its
                        // members are added one by one by the add_member loops below.
                        myParseout = "add " + "Address " + "\"" + 
                            nameField.getText() + "\"" 
                            + " LIST { " + inc + " } { "
                            + " } " + screenClause
                            + " COMMENT " + nComment;
                    
                        EditorCommand cmd = new EditorCommand(myParseout);
                        cmd.checkStatus();
                
                } else
                    throw (new IOException(SunScreenApplet.
                        getMessage("addressapplet.bad_addresstypepanel_selection")));

                // Runs only after the add command above succeeded, because checkStatus failing
                // goes straight to the catch block and skips these members.
                if (paneltype == 2) {
                    String[] included = ((ListPanel)listPanel).
                        addressMembers.getInItems();
                    for (int i=0; i< included.length; i++) {
                        // Each included member is added as add_member Address "name" "member" plus
                        // the same screen clause, so the members go to the same screen as the
                        // address.
                        String toRun = "add_member " +"Address " + "\"" 
                            + nameField.getText() + "\"" 
                            + " \"" + included[i] + "\"" 
                            + screenClause;
                        EditorCommand command1 = new EditorCommand(toRun);
                        command1.checkStatus();
                    }
                    String[] excluded = ((ListPanel)listPanel).
                        addressMembers.getExItems();
                    for (int i=0; i< excluded.length; i++) {
                        // Excluded members use the same command with EXCLUDE before the member
                        // name.
                        String toRun = "add_member " + "Address " + "\"" 
                            + nameField.getText() + "\"" 
                            + " EXCLUDE " + "\"" + excluded[i] + "\"" 
                            + screenClause;
                        EditorCommand command1 = new EditorCommand(toRun);
                        command1.checkStatus();
                    }
                } 
                
                 // Started after all commands succeeded, just before the frame is closed.
                 Thread fillListPanel = new GetData(1);
                fillListPanel.start();
                
                
                this.hide();
                this.dispose();
            }
            catch (IOException e) {
                System.err.println(e);
                e.toString();
                myParseout = SunScreenApplet.
                    getMessage("addressapplet.error_new_line_") + e;
                // The error dialog is anchored on the Save button and shows the localized error
                // prefix followed by the exception text.
                GetTextDialog.popup(btnSave, 
                    SunScreenApplet.
                    getMessage("addressapplet.error"), 
                    true, myParseout);
            }
        
        Thread fillListPanel = new GetData(1);
        
        // Reached on both the success and error paths of a save, so the wait cursor set before the
        // commands is always reset.
        setCursor(crDefault);
        }
    }
    
        
    /**
     * Reads the output of "list Address" plus the argument, tokenizes every line into cmdvec and
     * fills the form from the tokens. It writes to the static widgets, so a dialog of the matching
     * type must have been constructed first.
     */
    public static void fillSCRNdata(String screenToFill) {
        try {
            EditorCommand cmd = new EditorCommand(
                "list Address " + screenToFill);
            if (debug == 1) {
                System.out.println(
                    "AddressApplet:fillSCRNdata(): Editor command" + 
                    " = list Address " + screenToFill);
            }
            
            // Reset once per call, so the tokens of all output lines go into one vector.
            cmdvec = new Vector();
            
            while ((strin = cmd.readLine()) != null) {
                if (strin != null)
                    resultString = strin;
                if (debug == 1 && strin != null )
                    System.out.println(
                            "AddressApplet:fillSCRNdata(): read output" + 
                            " - strin = " + strin);
                    int p = 0;
                    int q = 0;
                    int i = 0;
                    // Each line starts by selecting the "all screens" entry; only a line starting
                    // with SCREEN changes that.
                    screenName.select(0);
                    if (strin.startsWith("SCREEN")) {
                        int len = 2;
                        String matchItem = strin.substring(
                            len + 6, strin.indexOf(" ", len + 6) - 1);
                        screenName.select(matchItem);
                        if (debug == 1)
                            System.out.println(
                                "AddressApplet:fillSCRNdata():" +
                                "Add Screen "+ matchItem);
                        strin = strin.substring(strin.indexOf(" ", len + 6) + 1);
                        
                    }
                    int len = strin.length();
                    while (q < len) {
                        // A token that starts with a quote runs to the next quote. q then skips
                        // that quote and the space after it, so "my note" gives my note. If no
                        // closing quote is found, parsing of the line stops.
                        if (strin.startsWith("\"", q)){
                            p = q + 1;
                            q = strin.indexOf('"', p);
                            if (q > 0) {
                                cmdvec.addElement(strin.substring(p, q));
                                q += 2;
                            } else
                                    q = len;
                                
                        } else {
                            p = q;
                            q = strin.indexOf(' ', p);
                            if (q > 0) {
                                cmdvec.addElement(strin.substring(p, q));
                                q += 1;
                            } else {
                                cmdvec.addElement(strin.substring(p, len));
                                q = len;
                            }
                        }
                }
                p = 0;
            }
            
            //printing DEBUG
            int len = cmdvec.size();
            int i;
            for (i=0; i<len; i++) {
                if (debug == 2)
                    System.out.println("AddressApplet:fillSCRNdata():" +
                        "cmdvec "+i+" = "+cmdvec.elementAt(i));
                
            }
            // The description is cleared first, so a listing without a comment token leaves it
            // empty instead of showing a previous value.
            description.setText("");
            desc = "";
            // Needs at least two tokens. Token 1 is the type keyword, and the else belongs to the
            // inner localhost check. So for a name of localhost only the fixed text is shown;
            // otherwise token 2 is the IP, and a fourth or later token makes the last one the
            // description.
            if (cmdvec.elementAt(1).equals("HOST")) 
                if (cmdvec.elementAt(0).equals("localhost"))
                    description.setText(
                        "For SunScreen internal use." +
                        "Cannot be modified.");
                else {
                    hostPanel.ipAddress.setText((String)cmdvec.elementAt(2));
                    if (len > 3) {
                        description.setText((String)cmdvec.lastElement());
                    }
                }
            
            
            // Tokens 2 and 3 are the range ends; a fifth or later token makes the last one the
            // description.
            if (cmdvec.elementAt(1).equals("RANGE")) {
                rangePanel.ipAddress1.setText((String)cmdvec.elementAt(2));
                rangePanel.ipAddress2.setText((String)cmdvec.elementAt(3));
                if (len > 4) {
                    description.setText((String)cmdvec.lastElement());
                }
            }
            
            // Example tokens: g1 GROUP { a b } { c } note. Scanning from index 3 collects a and b
            // for the include list. Skipping two tokens reaches c for the exclude list. After the
            // final brace, i = 9 is less than 10, so note becomes the description.
            if (cmdvec.elementAt(1).equals("GROUP")) {
                Vector included = new Vector();
                Vector excluded = new Vector();
                
                
                i = 3;
                // include list
                while (!(cmdvec.elementAt(i)).equals("}")) {
                    included.addElement(cmdvec.elementAt(i));
                    
                    if (debug == 2)
                        System.out.println(
                            " AddressApplet:fillSCRNdata(): i = " + i +
                            " in item = " + cmdvec.elementAt(i));
                    i++;
                }
                // skip the closing "}" of the include list and the
                // opening "{" of the exclude list
                i += 2;
                if (debug == 2)
                    System.out.println(
                        "AddressApplet:fillSCRNdata(): i = " + i +
                        " ex item = " + cmdvec.elementAt(i));
                // exclude list
                while (!(cmdvec.elementAt(i)).equals("}")) {
                    if (debug == 2)
                        System.out.println(
                            "AddressApplet:fillSCRNdata(): i = " + i +
                            " ex item = " + cmdvec.elementAt(i));
                    excluded.addElement(cmdvec.elementAt(i));
                    i++;
                }
                // Moves past the closing brace of the exclude list, so i < len below means tokens
                // remain after the member lists.
                i++;
                
                // The last token is taken as the description only if some token follows the lists
                // and it is not a brace.
                String lastelem = (String)cmdvec.lastElement();
                    if (i < len && !lastelem.equals("}"))
                    description.setText(lastelem);
                ((ListPanel)listPanel).addressMembers.clearInItems();
                ((ListPanel)listPanel).addressMembers.clearExItems();
                ((ListPanel)listPanel).addressMembers.addInItems(included);
                ((ListPanel)listPanel).addressMembers.addExItems(excluded);
                ((ListPanel)listPanel).addressMembers.delOutItems(included);
                ((ListPanel)listPanel).addressMembers.delOutItems(excluded);
                // Also removes the address's own name (token 0) from the available items, so it is
                // not offered as a member of itself.
                Vector v2 = new Vector();
                v2.addElement((String)cmdvec.firstElement());
                ((ListPanel)listPanel).addressMembers.delOutItems(v2);
            }
            // Checks the command's final status after all output is parsed; an IOException from it
            // or from reading is only printed.
            cmd.checkStatus();
        } catch (IOException e) {
                System.err.println(e);
        }
        // Taken after the try block, so desc matches the field even when reading failed part way
        // through.
        desc = description.getText();
        if (debug != 0)
            System.out.println(
                "AddressApplet:fillSCRNdata(); done; " +
                "resultString = " + resultString);
            
    }
    
    public void itemStateChanged(ItemEvent evt) {
         Object temp = evt.getSource();
    }
}
