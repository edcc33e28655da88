/*
 * Builds the object search panel of a policy editor, where the user picks an object category,
 * optional screen and subtype filters and a name expression, then edits, renames, deletes or
 * creates objects. Search turns the filters into either an editor "search" command or a remote
 * matchnames command, and fillCBdata or fillUserCBdata loads the matched names into the results
 * combo box along with parallel vectors of subtypes and screens. Picking a result runs
 * fetchDetail, which builds the quoted name-and-screen argument that later edit, rename and delete
 * commands reuse. It then builds the editor window for that object, shows its detail text and
 * enables the action buttons. Much of the state is static and shared between instances, including
 * the results combo box, the category choice, the selected name and the parallel vectors, so each
 * constructor resets it. The most recently built panel becomes the parent for help windows.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.parser.ParseIface;
import com.sun.sunscreen.efs.internal.parser.ParseLines;
import com.sun.sunscreen.efs.internal.parser.ParseScreen;
import com.sun.sunscreen.efs.internal.parser.TimeParser;
import com.sun.sunscreen.efs.internal.registry.IKECertificate;
import com.sun.sunscreen.efs.internal.registry.JarHashPanel;
import com.sun.sunscreen.efs.internal.registry.JarSigPanel;
import com.sun.sunscreen.efs.internal.registry.RegistryApplet;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.Vector;

import sunw.admin.avm.help.Help;

public class SearchPanel
    extends Panel
    implements MouseListener, ItemListener, ActionListener 
{

    /**
     * Set to the most recently constructed panel; the static helpHandling passes it to Help.invoke
     * because a static method has no instance of its own.
     */
    private static SearchPanel parent;
    /**
     * Static results list shared by every instance; each search clears and refills it, and its
     * selected index also indexes typeSubtype and scrnTag, so all three must stay the same length
     * and order.
     */
    static ComboBox cbxName =  new ComboBox(true, false);
    /**
     * Caller-supplied panels stored by the constructor and appended as full-width rows at the
     * bottom of the grid by layComponents.
     */
    private static Panel bannerPanel;
    private static Panel cfgNamePanel;
    private static Panel policyTabPanel;
    
    public static Vector vcTime = new Vector();
    public static Vector vcScreen = new Vector();
    /**
     * Shared address names; when an address group window opens, this vector becomes the candidate
     * members listed in ListPanel.addressMembers.
     */
    public static Vector vcAddress = new Vector();
    public static Vector vcService = new Vector();
    public static Vector vcCertificate = new Vector();
    public static Vector vcKey = new Vector();
    public static Vector vcSKIP1_key;
    public static Vector vcSKIP1_data;
    public static Vector vcSKIP_key;
    public static Vector vcSKIP_data;
    public static Vector vcSKIP_mac = new Vector();
    public static Vector vcSKIP_comp = new Vector(); 

    /**
     * Subtype filter filled by GetChoices; item 0 is always the localized "All", which Search
     * treats as no SUBTYPE clause.
     */
    private Choice choiceSearch = new Choice();
    /**
     * Creation menu whose first item is always the "add new" placeholder; picking any other item
     * opens a creation window for the current category.
     */
    protected Choice choiceAdd = new Choice();
    /**
     * Category chooser; its eleven items are added in a fixed order, and getRegString, the delete
     * refresh switch and the rename refresh switch all rely on that position (0 Service through 10
     * Time).
     */
    static Choice choiceReg = new Choice();
    /**
     * Screen scope filter; the localized "All (*)" entry means no SCREEN clause, and deleting a
     * Screen object removes its name from here.
     */
    static Choice choiceScrn = new Choice();

    private Button helpBtn =
    new Button(SunScreenApplet.getMessage("configwindow.help")); 
    private Button searchBtn =
    new Button(SunScreenApplet.getMessage("searchpanel.search")); 
    private Button editBtn =
    new Button(SunScreenApplet.getMessage("searchpanel.edit__dot__dot__dot_"));
    private Button renameBtn =
    new Button(SunScreenApplet.getMessage("searchpanel.rename__dot__dot__dot_"));
    private Button delBtn =
    new Button(SunScreenApplet.getMessage("searchpanel.delete"));

    private Label labelResults =
    new Label(SunScreenApplet.getMessage("searchpanel.results"), Label.RIGHT); 
    private Label labelDetail =
    new Label(SunScreenApplet.getMessage("searchpanel.detail"), Label.RIGHT); 
    /**
     * Shows the match count from the last search as "<n> found", and resultSet resets it to "0
     * found".
     */
    Label labelName = new Label("0 "+
                                SunScreenApplet.getMessage("searchpanel.found"), Label.RIGHT);
    protected static Label labelVersionObjects = new Label();
    protected static Label labelVersionPolicy = new Label();
    private Label labelType =
    new Label(SunScreenApplet.getMessage("searchpanel.type"), Label.RIGHT); 
    /**
     * Search expression; Search wraps its text in double quotes inside the command, and pressing
     * Enter here only moves focus to the Search button.
     */
    static TextField txtComp = new TextField("", 20); 
    TextArea txtDetail;

    private Panel topPanel = new Panel();
    private Panel detailPanel = new Panel(); // detail panel
    private Panel northPanel = new Panel();
    private Panel cbxPanel = new Panel();
    private Panel btnPanel1 = new Panel();
    private Panel btnPanel2 = new Panel();
    protected static Panel btnPanel  = new Panel();
                                    // edit, delete, rename and help buttons
    private Font fserif = new Font("Serif", Font.PLAIN, 12); 
    private Font fserbold = new Font("Serif", Font.BOLD, 12); 
    private Font fplain = new Font("Serif", Font.PLAIN, 11); 
    private Font fcbg = new Font("Serif", Font.BOLD, 14); 

    /**
     * Localized label of the current category, compared with getMessage lookups throughout;
     * regSelect holds the matching untranslated keyword from getRegString that goes into editor
     * commands such as search, referlist, rename and del.
     */
    private static String regSelected = 
    new String(SunScreenApplet.getMessage("searchpanel.Service")); 
    private static String regSelect = new String("Service"); 
    private String choiceSearchSelected = 
    new String(SunScreenApplet.getMessage("searchpanel.All")); 
    /**
     * Name currently picked in the results list; edit windows, the rename commands and fetchDetail
     * all read it.
     */
    private static String selectedResult = new String(); 
    /**
     * Argument built by fetchDetail for the selected object, for example "web" SCREEN "s1" or just
     * "web"; the edit, rename and delete commands append it unchanged.
     */
    static String fetchdetail = new String();
    /**
     * Subtype of the selected result taken from typeSubtype (for example HOST, RANGE, GROUP or
     * SINGLE); it selects the window variant in itemStateChanged.
     */
    static String editTypeString;
    private Cursor crWait = new Cursor(Cursor.WAIT_CURSOR);
    private Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);
    private int no_of_matches;
    /**
     * Debug level read once; nonzero prints traces, while some traces print only at exactly 1 and
     * the per-entry listings only above 1.
     */
    private static int dbug = SunScreenApplet.GetDebug();
    /**
     * Tracks the edit, delete and rename buttons so that btnPanelEnable and btnPanelDisable can
     * return early; the constructor sets it to true so its own disable call really disables them.
     */
    private boolean enabled;       // edit,delete etc's state
 
    /**
     * Code set when a result is picked that tells the Edit button which window to show; the same
     * number means different things per category: Address 0 host, 1 range, 2 group, 3 network;
     * Service 0 single, 1 group; Certificate 3 single, 4 group, 5 IKE.
     */
    private int editType;

    /**
     * Parallel to the results list: fillCBdata appends one subtype here and one screen to scrnTag
     * for each match, and Search empties both first, so after a user or jar search both stay
     * empty.
     */
    static Vector typeSubtype = new Vector();
    static Vector scrnTag = new Vector();

    private Applet applet;
    private AddressApplet af_h;
    private AddressApplet af_r;
    private AddressApplet af_g;
    private AddressApplet af_n;
    private ServiceApplet  svc_s;    // single
    private ServiceApplet  svc_g;    // group
    private JarHashPanel jhf;
    private JarSigPanel jsf;
    private RegistryApplet rf;
    private RegistryApplet rf_s;     // Registry for Single
    private RegistryApplet rf_g;     // Registry for Group
    private ScreenFrame scrnf;
    private ParseScreen ps;
    private TimeParser  tp;
    private TimeFrame timeF;
    private ParseIface piface;
    private NewInterface iface;
    private AuthUser	auser;
    private UserApplet	puser;
    private KeyPanel	kp;
    /**
     * Set outside the shown code through the rename references dialog; the rename handler stops on
     * -1, editorRename also renames references when it is positive, and it is reset to 0 after
     * every generic rename.
     */
    static int renameref;
    // Used for sccs id string
    //
    private static final String sccsid = "@(#)SearchPanel.java\t1.120 01/05/22 Example Corp.";


    /**
     * Because most widgets and vectors are static and outlive earlier instances, the constructor
     * first stores the three bottom panels and resets every shared value to the Service defaults.
     * It then loads the data caches, registers listeners, builds the layout and fills the choices
     * for the default category.
     */
    public SearchPanel(Panel bannerPanel, Panel cfgNamePanel, Panel policyTabPanel)
    {

        SearchPanel.bannerPanel = bannerPanel;
        SearchPanel.cfgNamePanel = cfgNamePanel;
        SearchPanel.policyTabPanel = policyTabPanel;

        /*** Search Panel Initialization ***/
        cbxName.clear();
        choiceSearch.removeAll();
        choiceAdd.removeAll();
        choiceReg.removeAll();
        choiceScrn.removeAll();

        txtComp.setText("");
        regSelected =
         SunScreenApplet.getMessage("searchpanel.Service"); 
        regSelect = "Service"; 
        choiceSearchSelected = 
        SunScreenApplet.getMessage("searchpanel.All"); 
        selectedResult = "";
        no_of_matches = 0;
        typeSubtype.removeAllElements();
        scrnTag.removeAllElements();
        enabled = true;           // set to enabled
        
        // Registered before anything can request help, so helpHandling always has a component to
        // show the help against.
        parent = this;
        fillComboBoxes();
        
        choiceReg.addItemListener(this);
        choiceAdd.addItemListener(this);
        choiceSearch.addItemListener(this);
        choiceScrn.addItemListener(this);
        cbxName.addItemListener(this);
        
        // Mouse listeners exist only so mouseEntered and mouseExited can show and clear status-bar
        // hints for each control.
        choiceAdd.addMouseListener(this);
        txtComp.addMouseListener(this);
        choiceSearch.addMouseListener(this);
        choiceReg.addMouseListener(this);
        cbxName.addMouseListener(this);

	txtComp.addActionListener(this);
        searchBtn.addActionListener(this);
        delBtn.addActionListener(this);
        editBtn.addActionListener(this);
        renameBtn.addActionListener(this);
        helpBtn.addActionListener(this);

        delBtn.addMouseListener(this);
        editBtn.addMouseListener(this);
        renameBtn.addMouseListener(this);

        // The detail area is created for each instance: three rows of sixty columns with only a
        // vertical scroll bar, and read-only so it only reflects the selection.
        txtDetail = new TextArea("", 3, 60,
                                 TextArea.SCROLLBARS_VERTICAL_ONLY);

        // Setting Fonts

        txtDetail.setFont(fplain);   // Aided by TextArea: Multi-Line
        txtDetail.setEditable(false);
        cbxName.setDropDownFont(fplain);
        
        labelName.setFont(fserbold);
        labelVersionObjects.setFont(fserbold);
        labelVersionPolicy.setFont(fserbold);
        labelDetail.setFont(fserbold);
        labelResults.setFont(fserbold);
        labelType.setFont(fserbold);
        txtComp.setFont(fplain);
        searchBtn.setFont(SunScreenApplet.buttonFont);
        btnPanel.setFont(SunScreenApplet.buttonFont);
        choiceAdd.setFont(SunScreenApplet.buttonFont);

        // The order of these eleven items defines the indexes used by getRegString and by the
        // refresh switches in actionPerformed and editorRename; inserting or reordering an item
        // shifts all of them.
        choiceReg.add(SunScreenApplet.getMessage("searchpanel.Service")); 
        choiceReg.add(SunScreenApplet.getMessage("searchpanel.Address")); 
        choiceReg.add(SunScreenApplet.getMessage("searchpanel.Certificate")); 
        choiceReg.add(SunScreenApplet.getMessage("searchpanel.Key")); 
        choiceReg.add(SunScreenApplet.getMessage("searchpanel.Screen")); 
        choiceReg.add(SunScreenApplet.getMessage("searchpanel.Interface")); 
        choiceReg.add(SunScreenApplet.getMessage("searchpanel.Proxy_User")); 
        choiceReg.add(SunScreenApplet.getMessage("searchpanel.Authorized_User")); 
        choiceReg.add(SunScreenApplet.getMessage("searchpanel.Jar_Signature")); 
        choiceReg.add(SunScreenApplet.getMessage("searchpanel.Jar_Hash")); 
        choiceReg.add(SunScreenApplet.getMessage("searchpanel.Time")); 
        choiceReg.setFont(fcbg);        // choice font (changes automatically)

        choiceScrn.removeAll();
        if(dbug != 0) System.out.println("Getting Screens\n");
        layComponents();
        // sizes the combo box using a long placeholder entry
        cbxName.addItem("a very long name");
        cbxName.setSize(165, 20);                    
        cbxName.validate();
        cbxName.clear();
        // Starts with edit, delete and rename disabled and the detail cleared until a result is
        // picked; enabled was set true above so this call does not return early.
        btnPanelDisable();
        // Users above access level 2 cannot create objects: the add choice is greyed out and stops
        // sending item events, and btnPanelEnable also refuses them, which leaves them only search
        // and view.
        if ( SunScreenApplet.GetAccessLevel() > 2)
        {
            choiceAdd.setEnabled(false);
            choiceAdd.removeItemListener(this);
        }
        
        // No case in GetChoices or GetNewChoices matches 'r', so their default branches apply:
        // All/SINGLE/GROUP subtypes and new single/new group entries, which suit the default
        // Service category.
        fillChoices('r');
    }
    /**
     * GridBagLayout.setConstraints stores a copy of the constraints, so layComponents can keep
     * changing the single constraints object between calls.
     */
    protected void addComp(Component c, GridBagLayout g, GridBagConstraints cCons) {
    g.setConstraints(c, cCons);
    add(c);
    }

    protected void addComp(Component c, GridBagLayout g, GridBagConstraints cCons, 
        Container p) {
        g.setConstraints(c, cCons);
        p.add(c);
    }
    
    /**
     * Rebuilds the whole grid: each REMAINDER width ends a row. Rows are the version line, the
     * category row with the add choice and Search, a filters heading, results plus expression, the
     * detail area spanning the screen and subtype rows, the button row, and finally the three
     * caller panels.
     */
    protected void layComponents() {
    removeAll();   // standard for new calls for components
    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();

    Label l = new Label(SunScreenApplet.getMessage("searchpanel.x"));
    Insets ins = new Insets(2, 2, 2, 2);
    Insets ins1 = new Insets(2, 40, 2, 2);

    c.insets = ins;
    setLayout(gridbag);

    // In the self-contained mode the version label shares its row with the registry save button;
    // otherwise the label spans the row alone.
    if(!SunScreenApplet.isSelfContained()) {
        c.anchor = c.WEST;
        c.weightx = 2;
        c.gridwidth = c.REMAINDER;
        addComp(labelVersionObjects, gridbag, c);
    } 
    else {
        c.anchor = c.WEST;
        c.weightx = 0;
        c.gridwidth = c.RELATIVE;        
        addComp(labelVersionObjects, gridbag, c);
        c.gridwidth = c.REMAINDER;
        addComp(PolicyApplet.btnSaveRegistry, gridbag, c);
    }

    c.fill = c.NONE;
    c.gridwidth = 1;
    c.weightx = 0;
    addComp(labelType, gridbag, c);
    addComp(choiceReg, gridbag, c);

    c.fill = c.HORIZONTAL;
    c.gridwidth = 2;
    addComp(choiceAdd, gridbag, c);

    c.fill = c.NONE;
    c.gridwidth = 1;
    addComp(searchBtn, gridbag, c);

    // Here comes Search Filters
    c.gridwidth = GridBagConstraints.REMAINDER;
    // The label text is passed to getMessage as a raw phrase rather than a "searchpanel." key,
    // like the Expression, Screen and Subtype labels below.
    l = new Label(SunScreenApplet.getMessage("Search Filters"));
    l.setFont(fcbg);
    c.insets = ins1;
    addComp(l, gridbag, c); 
    c.insets = ins;
    c.gridwidth = 1;
    addComp(labelResults, gridbag, c);

    c.gridwidth = 3;
    addComp(cbxName, gridbag, c);
    c.gridwidth = 1;

    labelName.setFont(fcbg);
    addComp(labelName, gridbag, c);

    c.gridwidth = 1;
    l = new Label(SunScreenApplet.getMessage("Expression"), Label.RIGHT);
    l.setFont(fserbold);
    c.insets = ins1;
    addComp(l, gridbag, c);
    c.insets = ins;
    c.gridwidth = GridBagConstraints.REMAINDER;
    addComp(txtComp, gridbag, c);

    // The label and text area are two rows high so that the Screen and Subtype rows sit beside
    // them; gridheight goes back to 1 before the Screen label so those rows stay single.
    c.gridheight = 2;
    c.gridwidth = 1;
    addComp(labelDetail, gridbag, c);
    c.gridwidth = 3;
    addComp(txtDetail, gridbag, c);
    c.gridwidth = 2;
    c.anchor = c.EAST;
    c.gridheight = 1;
    l = new Label(SunScreenApplet.getMessage("Screen"), Label.RIGHT);
    l.setFont(fserbold);
    c.insets = ins1;
    addComp(l, gridbag, c);
    c.insets = ins;
    c.anchor = c.WEST;
    c.gridwidth = GridBagConstraints.REMAINDER;
    addComp(choiceScrn, gridbag, c);

    c.gridwidth = 2;
    c.anchor = c.EAST;
    l = new Label(SunScreenApplet.getMessage("Subtype"), Label.RIGHT);
    l.setFont(fserbold);
    c.insets = ins1;
    addComp(l, gridbag, c);
    c.insets = ins;
    c.anchor = c.WEST;
    c.gridwidth = GridBagConstraints.REMAINDER;
    addComp(choiceSearch, gridbag, c);
    c.gridwidth = 1;

    // btnPanel is static, so the previous instance's buttons are removed before this instance's
    // four are added.
    btnPanel.removeAll();
    btnPanel.setLayout(new ButtonLayout());    
    btnPanel.add(editBtn);
    btnPanel.add(delBtn);
    btnPanel.add(renameBtn);
    btnPanel.add(helpBtn);
    c.gridwidth = GridBagConstraints.REMAINDER;
    addComp(btnPanel, gridbag, c);

    cbxName.setSize(165, 20);

    // gridwidth is still REMAINDER here, so each caller panel takes a full row of its own.
    c.weightx = 0;
    addComp(bannerPanel, gridbag, c);
    c.weightx = 0;
    addComp(cfgNamePanel, gridbag, c);
    c.weightx = 0;
    addComp(policyTabPanel, gridbag, c );
    }

    /**
     * Loads the shared object caches in sequence on the calling thread; the fill methods are
     * called directly, so the constructor waits until every list is loaded.
     */
    public void fillComboBoxes() {
        GetData fillobj = new GetData(5);
        
        // Filling Address Combo box
        fillobj.fillAddress();
        fillobj.fillService();
        fillobj.fillScreen();
        fillobj.fillCertificate();
        fillobj.fillKey();
        fillobj.fillTime();
        fillobj.fillProxyUser();
        fillobj.fillAuthUser();
        fillobj.fillIPsecAlgorithms();
        fillobj.fillSKIPAlgorithms(1);
        fillobj.fillSKIPAlgorithms(2);
    }
    
    /**
     * Runs the current filters against the store and refills the results list and the count label.
     * When popupIfEmpty is true, an empty result shows a "no entries" dialog, and for editor
     * searches it also lets fillCBdata select the first entry.
     */
    void Search(boolean popupIfEmpty) {    
        setCursor(crWait);
        cbxName.invalidate();

       // Resetting Vector of non "searchable" info, Type and Subtype
        typeSubtype.removeAllElements();
        scrnTag.removeAllElements();

	if (dbug != 0) System.out.println("Getting results for " + regSelected);

        // Each prefix carries its own surrounding spaces; with "All (*)" and "All" the parts are a
        // single space each, for example Address + " " + " " + "\"web\"" gives Address  "web".
        String screenScopePrefix;
        String screenScopeValue = choiceScrn.getSelectedItem();
        if (screenScopeValue.equals(SunScreenApplet.getMessage("All (*)"))) {
            screenScopePrefix = " ";
        } else {
            screenScopePrefix = " SCREEN " + screenScopeValue + " ";
        }
        
        String subtypePrefix;
        String subtype = choiceSearch.getSelectedItem();
	if (subtype.equals(SunScreenApplet.getMessage("searchpanel.All"))) {
	    subtypePrefix = " ";
        } else {
            subtypePrefix = " SUBTYPE " + subtype.toUpperCase() + " ";
        }

        // Users and jar entries are not searched with the editor search command; they go through
        // the remote matchnames helper in the else branch.
        if(!(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Authorized_User")))
           && !(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Admin_User")))
           && !(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Proxy_User")))
	   && !(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Hash")))
	   && !(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Signature")))
	   )
	{
            detailPanel.setCursor(crWait);
	    
	    // Collects subtypes for this search only; screens go into the shared scrnTag so
	    // fetchDetail can find them later.
	    Vector matches = new Vector(); // Temp.
            matches.removeAllElements();
            
	    // Example: regSelect Address, screen s1, subtype HOST and text web give Address SCREEN s1
	    // SUBTYPE HOST "web", which fillCBdata sends as a search command.
	    String found = fillCBdata(
				      regSelect
				      + screenScopePrefix 
				      + subtypePrefix 
				      + "\"" + txtComp.getText() + "\"", 
				      cbxName, matches, scrnTag, popupIfEmpty);
	    labelName.setText(found + " "+
			      SunScreenApplet.getMessage("searchpanel.found"));
	    labelName.validate();
            detailPanel.setCursor(crDefault);
        }
	else {
	    String query = txtComp.getText();
	    // An empty expression is sent as a single double-quote character rather than as an empty
	    // argument.
	    if (query.equals("")) {
		query = "\"";
	    }
	    final String ZEROCOUNT = "0"; 
	    String found = ZEROCOUNT;
	    
	    if (regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Hash"))) {
		String argv[] = {
		    "lib/matchnames", "lib", 
		    "jar_hash", "list_names", query
		};
		found = fillUserCBdata(argv, cbxName, popupIfEmpty);
		labelName.setText(found + " "+ SunScreenApplet.getMessage("searchpanel.found"));
	    }
	    else if (regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Signature"))) {
		String argv[] = {
		    "lib/matchnames", "lib", "jar_sig",
		    "list_names", query
		};
		found = fillUserCBdata(argv, cbxName, popupIfEmpty);
		labelName.setText(found + " "+ SunScreenApplet.getMessage("searchpanel.found"));
	    }
	    else if (regSelected.equals(SunScreenApplet.getMessage("searchpanel.Proxy_User"))) {
		String	type = "";

                // The raw subtype labels SINGLE and GROUP map to simple and group; with All the
                // type stays empty, so the argument becomes "names " with a trailing space.
                if(choiceSearch.getSelectedItem().equals("SINGLE")) {
                    type="simple";
                }
                else if(choiceSearch.getSelectedItem().equals("GROUP")) {
                    type="group";
                }
                else
                    type = "";

		String argv[] = {
		    "lib/matchnames", "lib",
		    "proxyuser", "names "+type, query
		};
		found = fillUserCBdata(argv, cbxName, popupIfEmpty);
		labelName.setText(found + " "+ SunScreenApplet.getMessage("searchpanel.found"));
	    }
	    else {
		String argv[] = {
		    "lib/matchnames", "lib",
		    "authuser", "names", query
		};
		found = fillUserCBdata(argv, cbxName, popupIfEmpty);
		labelName.setText(found + " "+ SunScreenApplet.getMessage("searchpanel.found"));
	    }
	}
        // Both paths end the same way: resize the list, clear the old detail, focus the results,
        // and disable the action buttons until a new entry is picked.
        cbxName.setSize(165, 20);
        cbxName.validate();
        txtDetail.setText("");
        cbxName.requestFocus();
        btnPanelDisable();
        setCursor(crDefault);
    }
    
    /**
     * Points the help viewer at the index page for the given object type under htmldocs/<locale>/
     * and opens it against the last constructed panel. When regSelected is the literal "Admin
     * User", that page wins whatever the type is. A type that matches no branch makes no setURL
     * call before invoking.
     */
    public  static void helpHandling(String type)
    {
        if(regSelected.equals("Admin User"))
        {
            Help.setURL("../../htmldocs/" + SunScreenApplet.GetLocale() 
                        + "/adminuserindex.html");
            Help.invoke(parent);
            return;
        }
        
        if (type.equals("Certificate"))
       {
           Help.setURL("../../htmldocs/" + SunScreenApplet.GetLocale() 
                       + "/certindex.html");
       }
        if (type.equals("Address"))
        {
            Help.setURL("../../htmldocs/" + SunScreenApplet.GetLocale() 
                        + "/addressindex.html");
        }   
        if (type.equals("AuthUser"))
        {
            Help.setURL("../../htmldocs/" + SunScreenApplet.GetLocale() 
                        + "/authuserindex.html");
        }
        if (type.equals("ProxyUser"))
        {
            Help.setURL("../../htmldocs/" + SunScreenApplet.GetLocale() 
                        + "/proxyuserindex.html");
        }
	if (type.equals("Service"))
        {
            Help.setURL("../../htmldocs/" + SunScreenApplet.GetLocale() 
                        + "/serviceindex.html");
        }
        
        if (type.equals("Key"))
        {
            Help.setURL("../../htmldocs/" + SunScreenApplet.GetLocale() 
                        + "/keyindex.html");
       }
        if (type.equals("Time"))
       {
           Help.setURL("../../htmldocs/" + SunScreenApplet.GetLocale()
                       + "/timeindex.html");
       }
        if (type.equals("Screen"))
       {
           Help.setURL("../../htmldocs/" + SunScreenApplet.GetLocale()
                       + "/screenindex.html");
       }
        if (type.equals("JarHash"))
       {
            Help.setURL("../../htmldocs/" + SunScreenApplet.GetLocale()
                        + "/jarhashindex.html");
       }
        if (type.equals("JarSig"))
        {
            Help.setURL("../../htmldocs/" + SunScreenApplet.GetLocale()
                        + "/jarsigindex.html");
        }
        if (type.equals("Interface"))
        {
            Help.setURL("../../htmldocs/" + SunScreenApplet.GetLocale()
                        + "/interfaceindex.html");
        }
        if (type.equals("Activate"))
        {
            Help.setURL("../../htmldocs/" + SunScreenApplet.GetLocale()
                        + "/activateindex.html");
        }        
        Help.invoke(parent);
	
    }
    
    /**
     * Present only to satisfy MouseListener; button and text actions arrive through
     * actionPerformed.
     */
    public void mouseClicked(MouseEvent e) {
        // Required for mouse Listening !

    }
    
     /**
      * Handles the buttons and Enter in the expression field by comparing the event source; each
      * handler returns after acting, except where control deliberately continues.
      */
     public void actionPerformed(ActionEvent e) 
     {
         if(dbug != 0) System.out.println("SearchPanel:mouseClicked\n");
         Object source = e.getSource();
         // Enter in the expression field only moves focus to Search; the user still has to press
         // Search.
         if(source == txtComp) 
         {
             searchBtn.requestFocus();
             return;
         }

         if(source == searchBtn) // Search mouseClicked
         {
             // true makes an empty result show the "no entries" dialog.
             Search(true);
             return;
         }
         
         if(source == helpBtn)
         {
            setCursor(crWait);
            Help.setURL("../../htmldocs/" + SunScreenApplet.GetLocale() 
                        + "/objectindex.html");
            Help.invoke(this);
            setCursor(crDefault);
            return;
         }
         // Edit shows the window that itemStateChanged built for the current selection, chosen by
         // regSelected and editType; Edit is enabled only after a selection, so those windows
         // exist by then.
         if(source == editBtn) // Edit mouseClicked
         {
             setCursor(crWait);
             if(dbug != 0) System.out.println("SearchPanel:Edit button clicked\n");
             if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Service")))
             {
                 btnPanelDisable();
                 switch(editType)
                 {
                 // The name is filled and then set read-only, so Edit cannot change an object's
                 // name; renaming goes through the Rename button.
                 case 0:
                     
                     svc_s.pack();
                     svc_s.show();
                     svc_s.servName.setText(selectedResult);
                     svc_s.servName.setEditable(false);
                     
                     break;
                 case 1:
                     svc_g.pack();
                     svc_g.show();
                     svc_g.servName.setText(selectedResult);
                     svc_g.servName.setEditable(false);
                     
                     break;
                 }
                 setCursor(crDefault);
                 return;
                 
             }
             if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Address")))
             {
                 if(dbug != 0) 
                     System.out.println(
                                        "SearchPanel:editButton:  choiceReg = " + regSelected + "\n");
                 btnPanelDisable();
                 switch(editType)
                 {
                 // The four address windows differ only by kind; case 3 needs the network window,
                 // which the selection handler here never builds.
                 case 0: // host
                     af_h.nameField.setEditable(false);
                     af_h.pack();
                     af_h.show();
                     af_h.nameField.setText(selectedResult);
                     af_h.nameField.setFont(SunScreenApplet.buttonFont);
                     break;                    
                 case 1: // range
                     af_r.nameField.setEditable(false);
                     af_r.pack();
                     af_r.show();
                     af_r.nameField.setText(selectedResult);
                     af_r.nameField.setFont(SunScreenApplet.buttonFont);
                     break;
                 case 2: // group
                     af_g.nameField.setEditable(false);
                     af_g.pack();
                     af_g.show();
                     af_g.nameField.setText(selectedResult);
                     af_g.nameField.setFont(SunScreenApplet.buttonFont);
                     break;
                 case 3: // network
                     af_n.nameField.setEditable(false);
                     af_n.pack();
                     af_n.show();
                     af_n.nameField.setText(selectedResult);
                     af_n.nameField.setFont(SunScreenApplet.buttonFont);
                     break;
                 }
                 setCursor(crDefault);
                 return;
             }
             if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Certificate")))
             {
                 if(dbug != 0) System.out.println("SearchPanel:choiceAdd = " 
                                                  + choiceAdd.getSelectedItem() 
                                                  + " choiceReg = " 
                                                  + regSelected + "\n");
                 
                 switch(editType)
                 {
                 // Codes 3 and 4 come from the selection handler for single and group
                 // certificates; 5 marks an IKE certificate.
                 case 3: 
                     btnPanelDisable();
                     rf_s.pack();
                     rf_s.show();
                     rf_s.certName.setText(selectedResult);
                     rf_s.certName.setEditable(false);
                     break;
                 case 4:                     
                     btnPanelDisable();
                     rf_g.pack();
                     rf_g.show();
                     rf_g.certName.setText(selectedResult);
                     rf_g.certName.setEditable(false);
                     break;
                 case 5:
                     // IKE certificate
                     new IKECertificate(1, RegistryApplet.certone);
                 default:
                     break;
                 }
                 setCursor(crDefault);
                 return;
             }
             
	    if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Key")))
		{
		    if(dbug != 0) System.out.println("SearchPanel:choiceAdd = " 
						     + choiceAdd.getSelectedItem() 
						     + " choiceReg = " 
						     + regSelected + "\n");
		    // The key panel is reused once it exists; readEditorFormat reloads its fields before
		    // it is shown. This branch has no return, so control runs through the remaining
		    // checks, none of which match, to the cursor reset at the end.
		    if(kp == null) 
			kp = new KeyPanel();
		    btnPanelDisable();
		    kp.readEditorFormat();
		    kp.pack();
		    kp.show();
		}
	    
             if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Interface"))) 
             {
                 if(dbug != 0) System.out.println("Choice Add = " 
                                                  + choiceAdd.getSelectedItem() 
                                                  + " choiceReg = " 
                                                  + regSelected + "\n");

                 btnPanelDisable();
                 // Copies the interface detail parsed at selection time into the interface window
                 // built then.
                 piface.setValues(iface);
                 iface.pack();
                 iface.show();
                 setCursor(crDefault);
                 return;
             }
             if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Screen")))
             {
                 if(dbug != 0) System.out.println("SearchPanel:choiceAdd = " 
                                                  + choiceAdd.getSelectedItem() 
                                                  + " choiceReg = " 
                                                  + regSelected + "\n");
        
                 btnPanelDisable();    
                 // A fresh screen window is built on each Edit and filled from the screen parse
                 // made at selection time.
                 scrnf = new ScreenFrame();
                 ps.setValues(scrnf);
                 scrnf.pack();
                 scrnf.show();
                 
                 setCursor(crDefault);
                 return;
                 
             }
             if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Time")))
             {
              if(dbug != 0) System.out.println("Choice Add = " 
                                               + choiceAdd.getSelectedItem() 
                                               + " choiceReg = " 
                                               + regSelected + "\n");
              
              btnPanelDisable();
              // Same pattern as Screen: a new window for each Edit, filled from the time parse
              // made at selection time.
              timeF = new TimeFrame(this);
              tp.setValues(timeF);
              timeF.pack();
              timeF.show();
              setCursor(crDefault);
              return;
             }
             
             if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Authorized_User"))
                ||regSelected.equals(SunScreenApplet.getMessage("searchpanel.Admin_User"))) 
             {
                 if(dbug != 0) System.out.println("Choice Add = " 
                                                  + choiceAdd.getSelectedItem() 
                                                  + " choiceReg = " 
                                                  + regSelected + "\n");

                 btnPanelDisable();
                 // The user window was built and filled at selection time; only the name is set
                 // here and locked.
                 auser.authuser.setText(selectedResult);
                 auser.authuser.setEditable(false);
                 auser.pack();
                 auser.show();
                 setCursor(crDefault);
                 return;
             }
                         
             if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Proxy_User"))) 
             {
                 if(dbug != 0) System.out.println("Choice Add = " 
                                                  + choiceAdd.getSelectedItem() 
                                                  + " choiceReg = " 
                                                  + regSelected + "\n");

                 btnPanelDisable();
                 // The proxy user window was built and filled at selection time, so it is only
                 // shown here.
                 puser.pack();
                 puser.show();
                 setCursor(crDefault);
                 return;
             }

             if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Hash"))) 
             {
                 if(dbug != 0) System.out.println("Choice Add = " 
                                                  + choiceAdd.getSelectedItem() 
                                                  + " choiceReg = " 
                                                  + regSelected + "\n");

                 btnPanelDisable();
                 // The name is locked, and fillMkid loads the rest of the panel for that name
                 // before showing it.
                 jhf.name_field.setText(selectedResult);
                 jhf.name_field.setEditable(false);
                 jhf.fillMkid(selectedResult);
                 jhf.pack();
                 jhf.show();
                 setCursor(crDefault);
                 return;
             }

             if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Signature"))) 
             {
                 if(dbug != 0) System.out.println("Choice Add = " 
                                                  + choiceAdd.getSelectedItem() 
                                                  + " choiceReg = " 
                                                  + regSelected + "\n");

                 btnPanelDisable();
                 System.out.println("selectedResult= "+selectedResult);
                 jsf.name_field.setText(selectedResult);
                 jsf.name_field.setEditable(false);
                 jsf.fillMkid(selectedResult);
                 jsf.pack();
                 jsf.show();
                 setCursor(crDefault);
                 return;
             }
             setCursor(crDefault);
         }
         if(source == renameBtn)
         {
	     // Rename first looks up references for the object types that rules can refer to; each
	     // output line of "referlist <type> \"<name>\"" becomes one NestedVector row.
	     Vector checkVector = new Vector();
             if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Address"))
                ||regSelected.equals(SunScreenApplet.getMessage("searchpanel.Service"))
                ||regSelected.equals(SunScreenApplet.getMessage("searchpanel.Screen"))
                ||regSelected.equals(SunScreenApplet.getMessage("searchpanel.Certificate")) 
                || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Time"))) 
	     { 
		 try {
		     if(dbug != 0) System.out.println("SearchPanel:renameBtn:Check reference for generic object");
		     EditorCommand referlist = new EditorCommand("referlist " + regSelect + " \"" + selectedResult + "\"");
		     String str;
		     while ( (str = referlist.readLine()) != null ) {
			 NestedVector line = new NestedVector(str);
			 checkVector.addElement(line);
		     }
		     if (checkVector.size() > 0) {
			 // The message holds the header, one line per reference, a blank line and the
			 // question; for example, 2 references give a length of 5: [0] header, [1] and [2]
			 // references, [3] blank, [4] question.
			 String message[] = new String[checkVector.size() + 3];
			 message[0] =  
			 SunScreenApplet.getMessage("There are references to an object by this name in the following:");
			 String btns[] = { SunScreenApplet.getMessage("Rename All") ,
					       SunScreenApplet.getMessage("Do not Rename All"),
					       SunScreenApplet.getMessage("Cancel")};

			 for (int i =0; checkVector.size() > i ; i++) {
			     message[i+1] = parseError((Vector) checkVector.elementAt(i));
			 }
			 message[message.length - 2] = " ";
			 message[message.length - 1] = 
			     SunScreenApplet.getMessage("Do you wish rename all references?");
			 GetTextDialog.popup(delBtn, SunScreenApplet.getMessage("Rename References"), 
					     true, message, btns, this);
			 // Only a renameref of -1 stops here; otherwise control continues to the rename prompt
			 // below, so a referenced object is asked about twice.
			 if(renameref == -1 ) return;
		     } 
		 } catch (IOException ex) {
		     // A failed reference lookup is only logged, and the rename prompt below still
		     // appears.
		     System.err.println("SearchPanel.mouseClicked(): "+ex);
		 }
	     }

             // Users and proxy users cannot be renamed here, so this only shows an error dialog.
             if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Authorized_User"))
		|| regSelected.equals(SunScreenApplet.getMessage("searchpanel.Admin_User"))
		|| regSelected.equals(SunScreenApplet.getMessage("searchpanel.Proxy_User"))) 
	     {
		 GetTextDialog.popup(renameBtn, 
				     SunScreenApplet.getMessage("searchpanel.renameerr"), true,
				     SunScreenApplet.getMessage("searchpanel.rename_proxy_err"),
				     SunScreenApplet.getMessage("searchpanel.ok"));
	     }
	     else {
		 String message[] = {SunScreenApplet.getMessage("searchpanel.renamemsg")};
		 String btns[] = { SunScreenApplet.getMessage("ok") ,
				       SunScreenApplet.getMessage("accessnew.cancel")};
		 GetTextDialog.popup(renameBtn, SunScreenApplet.getMessage("searchpanel.rename"), 
				     true, message, btns, this);
	     }
         }
         // Delete confirms before anything is removed; users and jar entries get a plain yes/no
         // that warns references are not checked.
         if(source == delBtn)
         {

            if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Authorized_User"))
               || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Admin_User"))
               || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Proxy_User")) ||
	       regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Signature")) ||
	       regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Hash"))) {

                String message[] =  {SunScreenApplet.getMessage("searchpanel.deletemsg"), 
                                     regSelected+"?",
		SunScreenApplet.getMessage("Note: References are not checked for this object.")};
                String btns[] = { SunScreenApplet.getMessage("yes") ,
				  SunScreenApplet.getMessage("no")};
                GetTextDialog.popup(delBtn, SunScreenApplet.getMessage("searchpanel.delete"), 
                                    true, message, btns, this);
            } else {
	    	     // Other categories look up references first; here a nonzero exit status of
	    	     // referlist, not the number of lines, decides whether the reference list is
	    	     // shown.
	    	     Vector checkVector = new Vector();
		 try {
		     int hasref = 0;
                     if(dbug != 0) System.out.println("SearchPanel:delBtn:Check reference for generic object");
		     EditorCommand referlist = new EditorCommand("referlist " + regSelect + " \"" + selectedResult + "\"");
		     String str;
		     while ( (str = referlist.readLine()) != null ) {
			 NestedVector line = new NestedVector(str);
			 checkVector.addElement(line);
		     }
		     String message[];
		     if (referlist.getStatus() != 0) { // the object is referenced
			 // Same layout as in rename: header, one line per reference, a blank line and the
			 // question.
			 message = new String[checkVector.size() + 3];
			 message[0] =  
			     SunScreenApplet.getMessage("There are references to an object by this name in the following:");
			 String btns[] = { SunScreenApplet.getMessage("ok") };
			 for (int i =0; checkVector.size() > i ; i++) {
			     message[i+1] = parseError((Vector) checkVector.elementAt(i));
			 }
			 message[message.length - 2] = " ";
			 message[message.length - 1] = 
			     SunScreenApplet.getMessage("Do you still wish to delete this object?");
		     } else {
			 message = new String[2];
			 message[0] = SunScreenApplet.getMessage("searchpanel.deletemsg");
			 message[1] = regSelected;
		     }
		     String btns[] = { SunScreenApplet.getMessage("yes") ,
				       SunScreenApplet.getMessage("no")};
		     Phrase p = GetTextDialog.popup(delBtn, SunScreenApplet.getMessage("searchpanel.delete"), 
						    true, message, btns, this);
		     // When the dialog result is 0 the handler returns with no refresh; otherwise the
		     // cached list for the category is reloaded and the search is rerun.
		     if (p.result == 0) return;
                     GetData fillobj = new GetData();
                     // Indexes follow the choiceReg order: 0 Service, 1 Address, 2 Certificate, 3
                     // Key, 4 Screen, 6 Proxy User, 7 Authorized User, 10 Time; Interface and the
                     // jar entries refresh no cache.
                     switch (choiceReg.getSelectedIndex())
                     {
                     case 0:
                         fillobj.fillService();
                         break;
                     case 1:
                         fillobj.fillAddress();
                         break;
                     case 2:
                         fillobj.fillCertificate();
                         break;
                     case 3:
                         fillobj.fillKey();
                         break;
                     case 4:
                         fillobj.fillScreen();
                         break;
                     case 6:
                         fillobj.fillProxyUser();
                         break;
                     case 7:
                         fillobj.fillAuthUser();
                         break;
                     case 10:
                         fillobj.fillTime();
                         break;
                     default:
                         break;
                     }
		     Search(true);
                     
		     return;
		 } catch (IOException ex) {
		     // A failed reference lookup or refresh shows the exception text in an error dialog,
		     // and the results list stays as it was.
		     String message[] =  {SunScreenApplet.getMessage(
								     "An error has occured while deletion:"), 
					  ex.toString() };
		     String btns[] = { SunScreenApplet.getMessage("ok")};
		     Phrase p = GetTextDialog.popup(delBtn, SunScreenApplet.getMessage("searchpanel.deleteerr"), 
						    true, message, btns, this);
		 }
	    }
	}
    }

    /**
     * Turns one referlist row into a display line. Field 1 holds the kind and field 0 the number,
     * so {"3","NAT",...} gives "NAT Rule 3". A RULE needs more than four fields, and a shorter
     * RULE row falls to the other checks. For VPNGateway the name is field 2, or field 4 when
     * field 2 is "SCREEN". Any other row is joined with spaces, leaving a trailing space. Rows
     * need at least two fields, and VPNGateway rows at least three.
     */
    String parseError(Vector v) {
	String errorMessage = new String();
	if ((v.size() > 4) && ((String) v.elementAt(1)).equals("RULE") ) {
	    errorMessage = SunScreenApplet.getMessage("Packet Filtering Rule") + 
		" " + v.elementAt(0);
	    return errorMessage; 
	} else if (((String) v.elementAt(1)).equals("NAT")) {
	    errorMessage = SunScreenApplet.getMessage("NAT Rule") + 
		" " + v.elementAt(0);
	    return errorMessage; 
	} else if (( (String) v.elementAt(1)).equals("VPNGateway")) {
	    int name = 2;
	    if (((String) v.elementAt(2)).equals("SCREEN")) name = 4;
	    errorMessage = SunScreenApplet.getMessage("VPN Rule") + 
		" " + v.elementAt(name);
	    return errorMessage; 
	} else {
	    for (int i = 0; v.size() > i ; i++) {
		errorMessage += v.elementAt(i) + " ";
	    }
	}
	return errorMessage;
    }

    /**
     * Closes whichever combo box list was last dropped down before the normal layout pass, so no
     * list stays open while components move.
     */
    public void doLayout() 
    {
        ComboBox.unDropLastDropped();
        super.doLayout();
    }    

    public void mousePressed(MouseEvent e) 
    {
        if(dbug != 0) System.out.println("SearchPanel:mousePressed\n");
    }
    
    public void mouseReleased(MouseEvent e) 
    {
        if(dbug != 0) System.out.println("SearchPanel:mouseReleased\n");
    }

    // Mouse Exited
    public void mouseExited(MouseEvent evt) 
    {        
        if(dbug != 0) System.out.println("SearchPanel:mouseExited\n");
        // applet is found only in mouseEntered, so it can still be null if the pointer has never
        // entered a control.
        if (applet != null)
	applet.showStatus("");
    }
    // Mouse Entered
    public void mouseEntered(MouseEvent evt) 
    {        
        if(dbug != 0) System.out.println("SearchPanel:mouseEntered\n");
        if(applet == null)
        {
            // the outermost enclosing applet is kept
            for(Component c = this.getParent(); c != null; c = c.getParent())
            if((c) instanceof Applet)
                applet = (Applet) (c);
        }
        // Each watched control shows its own hint in the applet status bar; any other source shows
        // nothing.
        Object source = evt.getSource();
        if(source == choiceAdd) 
        {
            applet.showStatus(SunScreenApplet.getMessage("searchpanel.select_sub-type_of_entry_to_create"));
            return;
        }
        
        if(source == editBtn)
        {
            applet.showStatus(SunScreenApplet.getMessage("searchpanel.click_to_see_formatted_details_and_edit_selected_entry_in_the_results_field"));            
            return;
        }
        
        if(source == delBtn)
        {
            applet.showStatus(SunScreenApplet.getMessage("searchpanel.click_to_delete_selected_entry_in_the_results_field"));
            return;
        }
        if(source == renameBtn)
        {
            applet.showStatus(SunScreenApplet.getMessage("searchpanel.click_to_rename_selected_entry_in_the_results_field"));
            return;
        }        
        if(source == searchBtn)
        {
            applet.showStatus(SunScreenApplet.getMessage("searchpanel.click_to_retrieve_entries_that_match_the_search_criterion"));            
            return;
        }
        if(source == choiceSearch)
        {
            applet.showStatus(SunScreenApplet.getMessage("searchpanel.select_search_criterion"));
            return;
        }
        
        if(source == choiceReg)
        {
            applet.showStatus(SunScreenApplet.getMessage("searchpanel.select_the_type_of_entity"));
            return;
        }
        if(source == txtComp)
        {
            applet.showStatus(SunScreenApplet.getMessage("searchpanel.enter_a_string_contained_in_entry_for_search_criterion"));
            return;
        }
        if(source == cbxName)
        {
            applet.showStatus(SunScreenApplet.getMessage("searchpanel.click_the_down_arrow_to_select_an_entry"));
            return;            
        }
        
        
    }
    
    // Handling Selection of ComboBox is given below     
    public void itemStateChanged(ItemEvent e) 
    {
        
        // Three sources matter: picking a result loads its detail and builds its edit window,
        // changing the category resets filters and choices, and picking from the add menu opens a
        // creation window. A picked result follows a fixed order: fetchDetail first, then a branch
        // for the category and subtype that sets editType, fills txtDetail and enables the
        // buttons.
        if(dbug == 1) System.out.println("SearchPanel:itemStateChanged\n");
        Object source = e.getSource();
        if (source == cbxName) 
        {
            setCursor(crWait);                            
            // With nothing selected, for example right after the list was refilled, entry 0 is
            // selected so that the index used below is valid in typeSubtype and scrnTag.
            if (cbxName.getSelectedItem() == null) {
                if ( dbug == 1 ) System.out.println
		    ("SearchPanel:itemStateChanged:selecting first entry");
                cbxName.select(0);
	    }
	    selectedResult = cbxName.getSelectedItem();	    
            // Must run before the category branches, because it sets editTypeString and
            // fetchdetail, which every branch below reads.
            fetchDetail(cbxName, selectedResult);
            
            if(dbug != 0) System.out.println("SearchPanel:itemStateChanged:selected " 
                                             + selectedResult 
                                             + "\nSearchPanel:itemStateChanged:editTypeString " 
                                             + editTypeString 
                                             + "\nSearchPanel:itemStateChanged:regSelected = " 
                                             + regSelected);
            if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Address")))
            {
                // HOST, RANGE and GROUP map to editType 0, 1 and 2; a new address window is built
                // on every selection and the static fillSCRNdata loads it, leaving the text to
                // display in resultString.
                if(editTypeString.equals("HOST"))
                {
                    editType = 0;   // host
                    af_h = new AddressApplet("off",dbug,editType,this);
                    AddressApplet.fillSCRNdata(fetchdetail);
                    if(dbug != 0) System.out.println("SearchPanel: itemStateChanged(): Strin received from AddressApplet list Address = " 
                        + af_h.strin);
                    txtDetail.setText(AddressApplet.resultString);
		    btnPanelEnable();
		    setCursor(crDefault);
		    return;
                }
                else if(editTypeString.equals("RANGE"))
                {
                    editType = 1;   // range
                    af_r = new AddressApplet("off",dbug,editType,this);
                    AddressApplet.fillSCRNdata(fetchdetail);
                    if(dbug != 0) System.out.println("SearchPanel: itemStateChanged(): Strin received from AddressApplet list Address = " 
                        + af_r.strin);                                        
                    txtDetail.setText(AddressApplet.resultString);
		    btnPanelEnable();
		    setCursor(crDefault);
		    return;
                }
                else if(editTypeString.equals("GROUP"))
                {
                    editType = 2;   // group                    
                    af_g = new AddressApplet("off",dbug,editType,this);
                    if(dbug != 0) System.out.println("SearchPanel: itemStateChanged():Address Group init");
                    // The group member list's available side is reset to every address before the
                    // group loads its own members.
                    ListPanel.addressMembers.clearOutItems();
                    ListPanel.addressMembers.addOutItems(vcAddress);
                    AddressApplet.fillSCRNdata(fetchdetail);
                    txtDetail.setText(AddressApplet.resultString); 
		    btnPanelEnable();
		    setCursor(crDefault);
		    return;
                }
                
            }
            else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Certificate")))
            {
                if(editTypeString.equals("SINGLE"))
                {
                    editType = 3;   // SINGLE
                    rf_s = new RegistryApplet(dbug,editType,this);
                    // listOneCert returns the detail text for display and also fills
                    // RegistryApplet.certone, whose first row is checked next.
                    String str2 = rf_s.listOneCert(fetchdetail);
                    txtDetail.setText(str2);
                    if(dbug != 0) System.out.println("SearchPanel: itemStateChanged(): Strin received from registryApplet list Cert = " 
                        + str2);
                    NestedVector tmp = (NestedVector) RegistryApplet.certone.elementAt(0);
                    // When field 2 or field 4 of the first certificate row is "IKE", editType
                    // becomes 5, so Edit and Delete take the IKE path; only non-IKE singles call
                    // displayCert.
                    if( ((String) tmp.elementAt(2)).equals("IKE") || 
                        ((String) tmp.elementAt(4)).equals("IKE")) {
                        editType = 5;   // IKE certificate
                    }
                   else 
                       rf_s.displayCert(fetchdetail);
		    btnPanelEnable();
		    setCursor(crDefault);
		    return;
                }
                else if(editTypeString.equals("GROUP"))
                {
                    editType = 4;   // group
                    rf_g = new RegistryApplet(dbug,editType,this);
                    String str2 = rf_g.listOneCert(fetchdetail);
                    txtDetail.setText(str2);
                    if(dbug != 0) System.out.println("SearchPanel: itemStateChanged(): Strin received from registryApplet list Cert = " 
                    + str2);
                    rf_g.displayCert(fetchdetail);
		    btnPanelEnable();
		    setCursor(crDefault);
		    return;
                }
            }
            else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Service")))
            {
                if(editTypeString.equals("SINGLE"))
                {
                    editType = 0;   // single
                    // Only one service window is kept: the other kind's reference is dropped
                    // before the new one is built.
                    if(svc_g != null) svc_g = null;
                    
                    svc_s = new ServiceApplet(dbug,editType,this);
                    String str2 = svc_s.loadServices(fetchdetail);
                    txtDetail.setText(str2);
                    svc_s.displayServ(selectedResult);
		    btnPanelEnable();
		    setCursor(crDefault);
		    return;
                }
                else if(editTypeString.equals("GROUP"))
                {
                    editType = 1;
                    if(svc_s != null) svc_s = null;
                    
                    svc_g = new ServiceApplet(dbug,editType,this);
                    String str3 = svc_g.loadServices(fetchdetail);
                    txtDetail.setText(str3);
                    svc_g.displayServ(selectedResult);
		    btnPanelEnable();
		    setCursor(crDefault);
		    return;
                }
            }
	    else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Key"))) {
		// A new key panel is built on each selection; loadObject returns the detail text and
		// leaves the panel ready for Edit.
		kp = new KeyPanel();
		String str = kp.loadObject(fetchdetail);
                txtDetail.setText(str);
		btnPanelEnable();
		setCursor(crDefault);
		return;
	    }
            else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Screen")))
            {
                // The screen parse uses the bare name, not fetchdetail, because a screen is not
                // scoped by another screen; Edit later copies this parse into a new ScreenFrame.
                ps = new ParseScreen(selectedResult);
		txtDetail.setText(ps.detail);
		btnPanelEnable();
		setCursor(crDefault);
		return;                
            }
            else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Interface")))
            {
                // The interface parse uses the scoped fetchdetail, and the interface window is
                // built for the entry's subtype; Edit copies one into the other.
                piface = new ParseIface(fetchdetail);
                piface.load();
                iface  = new NewInterface(editTypeString);
		txtDetail.setText(piface.detail);
		btnPanelEnable();
		setCursor(crDefault);
		return;
            }
	    else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Authorized_User"))
		    || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Admin_User"))) 
	    {
		auser = new AuthUser(this);
		String detail = auser.fillSCRNdata(selectedResult);
		txtDetail.setText(detail);
		btnPanelEnable();
		setCursor(crDefault);
		return;
	    }

	    else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Proxy_User"))) 
	    {
		// The proxy user detail text is split into fields; field 2 equal to "SIMPLE" picks
		// UserApplet(0), and anything else picks UserApplet(1), the same numbers the add menu uses
		// for new single and new group.
		String proverbose = UserApplet.getDetails(selectedResult);
		if(dbug != 0) System.out.println("ProxyUser details " + proverbose);
		txtDetail.setText(proverbose);
		
		Vector tempvec = new NestedVector(proverbose);
		if(tempvec.elementAt(2).equals("SIMPLE")) {		
		    puser = new UserApplet(0);
		}
		else {
		    puser = new UserApplet(1);
		}
		puser.fillSCRNdata(proverbose);
		puser.namess.setText(selectedResult);
		puser.namess.setEditable(false);
		btnPanelEnable();
		setCursor(crDefault);
		return;
	    }

            else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Hash"))) 
            {
                // The jar hash panel is built once and reused; only its name and detail are
                // refreshed on each selection.
                if(jhf == null) jhf = new JarHashPanel();
		jhf.name_field.setText(selectedResult);
		jhf.name_field.setEditable(false);
                String gd = jhf.getDetails(selectedResult);
                txtDetail.setText(gd);
		btnPanelEnable();
		setCursor(crDefault);
		return;
            }

            else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Signature"))) 
            {
                if(jsf == null) jsf = new JarSigPanel();
                String gd = jsf.getDetails(selectedResult);
                txtDetail.setText(gd);
		btnPanelEnable();
		setCursor(crDefault);
		return;
            }

            else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Time")))
            {
                // The time parse is kept so that Edit can fill a new TimeFrame from it.
                tp = new TimeParser(fetchdetail);
                txtDetail.setText(tp.detail);
		btnPanelEnable();
		setCursor(crDefault);
		return;
            }
        }
        
        if (source == choiceReg) 
        {
            setCursor(crWait);                            
            if(dbug != 0) System.out.println("SearchPanel:New Item is " + e.getItem());
            // The localized item text becomes regSelected, and its position gives the untranslated
            // keyword through getRegString.
            regSelected = (String)e.getItem();
            choiceReg.select(regSelected);
            final int index = choiceReg.getSelectedIndex();
            regSelect = getRegString(index);
            if(dbug != 0) System.out.println("SearchPanel:regSelected = " + regSelected
                                             + " index id " + index + "\n");
            // Old results, count and detail are cleared, and the buttons disabled, because they
            // belong to the previous category.
            resultSet();
            btnPanelDisable();
            // Letter mapping for fillChoices: Address 'a', Certificate 'c', Interface 'i', Key
            // 'k'; Screen, users, jar entries and Time 's' (only All, with a single "new..."
            // entry); Service and Proxy User fall to 'r', giving SINGLE/GROUP. Certificate also
            // gets All/SINGLE/GROUP subtypes, because GetChoices has no 'c' case.
            if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Address"))) 
            {
                fillChoices('a');
            }
            else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Certificate"))) 
            {
                fillChoices('c');
            }
            else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Screen"))) 
            {
                fillChoices('s');
            }	    
            else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Interface"))) 
            {
                fillChoices('i');
            }
	    else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Key"))) 
   	    {
		fillChoices('k');
	    }

            else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Authorized_User"))) 
	    {
		fillChoices('s');
	    }
            else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Admin_User"))) 
	    {
		fillChoices('s');
	    }
            else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Signature"))) 
	    {
		fillChoices('s');
	    }
            else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Hash"))) 
	    {
		fillChoices('s');
	    }
            else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Time"))) 
	    {
		fillChoices('s');
	    }
	    

	    else 
            {
                fillChoices('r');
            }
            txtComp.setText("");
            txtComp.requestFocus();
            setCursor(crDefault);
            
        }
        if (source == choiceAdd) {
	    // Selecting the "add new" placeholder does nothing. After each creation window opens,
	    // fillChoices rebuilds the menu so the placeholder is selected again, and the same entry
	    // can then be picked once more and fire a new item event.
	    if (choiceAdd.getSelectedItem().equals
                (SunScreenApplet.getMessage("searchpanel.add_new"))) {
                return;
            } else {
		if(dbug == 1) System.out.println("SearchPanel:1:choiceAdd = " 
						 + choiceAdd.getSelectedItem());
		setCursor(crWait);                            
                if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Service"))) 
                {
                    if(choiceAdd.getSelectedItem().equals
                       (SunScreenApplet.getMessage("searchpanel.new_single_dot__dot_")))
                    {
                        // Mode 0 builds a single service window and mode 1 a group window, the
                        // same codes the selection handler uses.
                        Window f = new ServiceApplet(dbug,0,this);
                        f.pack();
                        f.show();
                        
                        fillChoices('r');
                        setCursor(crDefault);
                        return;
                    }
                    else if(choiceAdd.getSelectedItem().equals
                       (SunScreenApplet.getMessage("searchpanel.new_group_dot__dot_")))
                    {
                        Window f = new ServiceApplet(dbug,1,this);                    
                        f.pack();
                        f.show();
                        fillChoices('r');
                        setCursor(crDefault);
                        return;            
                    }
                }
                if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Address"))) 
                {
                    if(dbug == 1) System.out.println("SearchPanel:choiceAdd = " 
                                                     + choiceAdd.getSelectedItem() 
                                                     + " choiceReg = " + regSelected + "\n");
        
                    if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_host_dot__dot_")))
                    {
                        Window f = new AddressApplet("off", dbug , 0, this);
                        f.pack();
                        f.show();
                        fillChoices('a');
                        setCursor(crDefault);
                    return;
                    }
                    else if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_range_dot__dot_")))
                    {
                        Window f = new AddressApplet("off", dbug , 1, this);                        
                        f.pack();
                        f.show();
                        fillChoices('a');
                        setCursor(crDefault);
                    return;            
                    }
                    else if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_group_dot__dot_")))
                    {
                        // The address group window is reused once built. Its three member lists
                        // are cleared, the available side is refilled with every address, and the
                        // name field is cleared and made editable again, because Edit leaves it
                        // read-only.
                        if(af_g == null)
                            af_g = new AddressApplet("off", dbug , 2, this); 
                        ListPanel.addressMembers.clearOutItems();
                        ListPanel.addressMembers.clearExItems();
                        ListPanel.addressMembers.clearInItems();
                        ListPanel.addressMembers.addOutItems(vcAddress);
                        af_g.nameField.setEditable(true);
                        af_g.nameField.setText("");
                        af_g.pack();
                        af_g.show();
                        fillChoices('a');
                        setCursor(crDefault);
                        return;
                    }
                }                
                if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Certificate"))) 
                {
                    if(dbug == 1) System.out.println("Searchpanel:choiceAdd = " 
						     + choiceAdd.getSelectedItem() 
						     + " choiceReg = " 
						     + regSelected + "\n");
                    // Certificate creation modes: UDH 1, CA 0, other-host CA 2, SKIP association 3
                    // and group 4; the IKE entries instead open IKECertificate in modes 0
                    // (generate), 2 (import) and 3 (associate).
                    if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_screen_udh_dot__dot_")))
                    {
                        Window f = new RegistryApplet(dbug,1,this);
                        f.pack();
                        f.show();
                        fillChoices('c');
                        setCursor(crDefault);
                        return;
                    }
                    else if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_screen_ca_dot__dot_")))
                    {
                        Window f = new RegistryApplet(dbug,0,this);
                        f.pack();
                        f.show();
                        fillChoices('c');
                        setCursor(crDefault);
                        return;
                    }
                    else if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_otherhost_ca_dot__dot_")))
                    {
                        Window f = new RegistryApplet(dbug,2,this);
                        f.pack();
                        f.show();
                        fillChoices('c');
                        setCursor(crDefault);
                        return;            
                    }
                    else if(choiceAdd.getSelectedItem().equals
			    (SunScreenApplet.getMessage("Associate SKIP Certificate"))) 
		    {
			Window f = new RegistryApplet(dbug,3,this);
			f.pack();
			f.show();
			fillChoices('c');
			setCursor(crDefault);
			return;            
		    }
                    else if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage(
					"searchpanel.new_group_dot__dot_"))) {
                        Window f = new RegistryApplet(dbug,4,this);
                        f.pack();
                        f.show();
                        fillChoices('c');
                        setCursor(crDefault);
                        return;
                    }
                    else if(choiceAdd.getSelectedItem().equals
                            (SunScreenApplet.getMessage("Generate IKE Certificate"))) {
                        new IKECertificate(0);
                        fillChoices('c');
                        setCursor(crDefault);
                        return;
                    }
                    else if(choiceAdd.getSelectedItem().equals
                            (SunScreenApplet.getMessage("Import IKE Certificate"))) {
                        new IKECertificate(2);
                        fillChoices('c');
                        setCursor(crDefault);
                        return;
                    }
                    else if(choiceAdd.getSelectedItem().equals
                            (SunScreenApplet.getMessage("Associate IKE Certificate"))) {
                        new IKECertificate(3);
                        fillChoices('c');
                        setCursor(crDefault);
                        return;
                    }
		}
		if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Key"))) 
		{
		    if(dbug == 1) System.out.println("Searchpanel:choiceAdd = " 
						     + choiceAdd.getSelectedItem() 
						     + " choiceReg = " 
						     + regSelected + "\n");
		    if(kp == null) 
			kp = new KeyPanel();
		    // The reused key panel is reset so a new key does not start with the values of the
		    // last selected one.
		    kp.reset();
		    kp.pack();
		    kp.show();
		    fillChoices('k');
		    setCursor(crDefault);
		    return;
		}
		
                if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Screen"))) 
                {
                    if(dbug == 1) System.out.println("Searchpanel:choiceAdd = " 
						     + choiceAdd.getSelectedItem() 
						     + " choiceReg = " 
						     + regSelected + "\n");
                    if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_dot__dot_")))
                    {
                        scrnf = new ScreenFrame();
                        scrnf.pack();
                        scrnf.show();
                        fillChoices('s');
                        setCursor(crDefault);
                        return;            
                    }        
                }
                if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Interface"))) 
                {
                    if(dbug == 1) System.out.println("Searchpanel:choiceAdd = " 
                                                           + choiceAdd.getSelectedItem() 
                                                           + " choiceReg = " 
                                                           + regSelected + "\n");
                    if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_dot__dot_")))
                    {
                        // New interfaces start as ROUTING; the blank add, select and delete on the
                        // static address and screen fields runs before the window is packed.
                        Window f = new NewInterface("ROUTING");
                        NewInterface.addressField.addItem(" ");
                        NewInterface.addressField.select(" ");
                        NewInterface.addressField.delItem(NewInterface.addressField.findItem(" ",true));
                        NewInterface.screenField.addItem(" ");
                        NewInterface.screenField.select(" ");
                        NewInterface.screenField.delItem(NewInterface.screenField.findItem(" ", true));                        
                        f.pack();
                        f.show();
                        fillChoices('i');
                        setCursor(crDefault);
                        return;            
                    }        
                }
                if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Authorized_User"))
                   ||regSelected.equals(SunScreenApplet.getMessage("searchpanel.Admin_User"))
		   ) 
               { 
                   if(dbug == 1) System.out.println("Searchpanel:choiceAdd = " 
						    + choiceAdd.getSelectedItem() 
						    + " choiceReg = " 
						    + regSelected + "\n");

                   if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_dot__dot_")))
                   {
                       Window f = new AuthUser(this);
                       f.pack();
                       f.show();
                       fillChoices('s');
		       setCursor(crDefault);
	               return;            
                   }      
               }  
               if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Proxy_User"))) 
               { 
                   if(dbug == 1) System.out.println("Searchpanel:choiceAdd = " 
						    + choiceAdd.getSelectedItem() 
						    + " choiceReg = " 
						    + regSelected + "\n");

		   if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_single_dot__dot_")))
		   {
		       // 0 opens a single proxy user and 1 a group; the choices are rebuilt with 'r', the
		       // same letter a category change gives Proxy User.
		       Window f = new UserApplet(0);
		       f.pack();
		       f.show();
		       fillChoices('r');
		       setCursor(crDefault);
	               return;
		   }
		   else if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_group_dot__dot_")))
		    {
			Window f = new UserApplet(1);                    
			f.pack();
			f.show();
			fillChoices('r');
			setCursor(crDefault);
	                return;   
		    }
		} 
		if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Signature"))) 
		{ 
		    if(dbug == 1) System.out.println("Searchpanel:choiceAdd = " 
						     + choiceAdd.getSelectedItem() 
						     + " choiceReg = " 
						     + regSelected + "\n");
		    
		    if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_dot__dot_")))
		    {
			// A fresh jar signature panel replaces the cached one, so a later selection fills the
			// new panel.
			jsf = new JarSigPanel();
			jsf.pack();
			jsf.show();
			fillChoices('s');
			setCursor(crDefault);
	    		return;            
		    }    
		} 
		if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Hash"))) 
		{ 
		    if(dbug == 1) System.out.println("Searchpanel:choiceAdd = " 
						     + choiceAdd.getSelectedItem() 
						     + " choiceReg = " 
						     + regSelected + "\n");
		    
		    if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_dot__dot_")))
		    {
			jhf = new JarHashPanel();
			jhf.pack();
			jhf.show();
			fillChoices('s');
			setCursor(crDefault);
	    		return;            
		    }    
		} 

		
		if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Time"))) 
		{ 
		    if(dbug == 1) System.out.println("Searchpanel:choiceAdd = " 
						     + choiceAdd.getSelectedItem() 
						     + " choiceReg = " 
						     + regSelected + "\n");
		    
		    if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_dot__dot_"))) {
			Window f = new TimeFrame(this);
			f.pack();
			f.show();
			fillChoices('s');
			setCursor(crDefault);
	    		return;
		    }    		   
		}
            }
        }
    }

    /**
     * Rebuilds both choices for a category letter; the subtype list comes from GetChoices, and the
     * add menu always starts with the localized "add new" placeholder that itemStateChanged
     * ignores.
     */
    void fillChoices(char regCh)
    {
        String[] newChoices;
        String[] searchChoices;
        
        choiceAdd.removeAll();
        choiceSearch.removeAll();
        searchChoices = GetChoices(regCh);
        newChoices = GetNewChoices(regCh);
        if(dbug != 0) System.out.println(" SearchPanel:Getting choices");
        int i = 0;
        for(i = 0; i < searchChoices.length; i++)
        choiceSearch.add(searchChoices[i]);        
        choiceAdd.add(SunScreenApplet.getMessage("searchpanel.add_new"));//Default in choiceAdd

        for(i = 0; i < newChoices.length; i++)
        choiceAdd.add(newChoices[i]);        

    }

    /**
     * Maps a choiceReg position to the untranslated keyword used in editor commands; the indexes
     * must follow the order of the items the constructor adds. Any other index, including -1 when
     * nothing is selected, logs a message and returns "Erroneous Type".
     */
    String getRegString(int index)
    {
	final int SERVICE_STR = 0;
	final int ADDRESS_STR = 1;
	final int CERT_STR = 2;
	final int KEY_STR = 3;
	final int SCREEN_STR = 4;
	final int IFACE_STR = 5;
	final int PRXYUSRS_STR = 6;
	final int AUTHUSRS_STR = 7;
	final int JARSIG_STR = 8;
	final int JARHASH_STR = 9;
	final int TIME_STR = 10;	
	
        switch (index) {
        case SERVICE_STR:
            return "Service";
        case ADDRESS_STR:
            return "Address";
        case CERT_STR:
            return "Certificate";
	case KEY_STR:
 	    return "Key";
	case SCREEN_STR:
	    return "Screen";
	case IFACE_STR:
            return "Interface";
        case PRXYUSRS_STR:
            return "Proxy User";
        case AUTHUSRS_STR:
            return "Authorized User";
	case JARSIG_STR:
	    return "Jar Signature";
	case JARHASH_STR:
	    return "Jar Hash";
        case TIME_STR:
            return "Time";	    
        default:
            System.out.println("In selecting regType: Error: ... ");
        }
        return "Erroneous Type";
    }
    
    /**
     * Slot 0 is always the localized "All", set after the switch, so each case fills only slots 1
     * onward. Address gives All, HOST, RANGE, GROUP; Interface adds STEALTH and HA only in the
     * non-lite build (6 entries against 4); Screen and Key give only All; every other letter gives
     * All, SINGLE, GROUP.
     */
    String[] GetChoices(char regCh)
    {
        String str1[];
        switch (regCh) 
        {
        case 'a':    // Address
            str1 = new String[4];
            str1[1] = "HOST";
            str1[2] = "RANGE";
            str1[3] = "GROUP";
            break;
        case 'i':    // Interface
            if(!SunScreenApplet.isLite())
                str1 = new String[6];
            else 
                str1 = new String[4];    
            str1[1] = "ROUTING";
            str1[2] = "ADMIN";
            str1[3] = "DISABLED";
            if(!SunScreenApplet.isLite()) {
                str1[4] = "STEALTH";
                str1[5] = "HA";
            }
            break;
	case 's':   // Screen
	case 'k':   // Key
	    str1 = new String[1];
	    break;
	default:     // Others
	    str1 = new String[3];
	    str1[1] = "SINGLE";
	    str1[2] = "GROUP";
	    break;
        }
        str1[0] = SunScreenApplet.getMessage("searchpanel.All");
        return str1;
    }
    
    /**
     * Letters 's', 'i' and 'k' give a single "new..." entry; 'c' gives the eight certificate
     * actions in the order the add handler tests them; Address gives host, range and group; every
     * other letter gives new single and new group.
     */
    String[] GetNewChoices(char regCh)
    {
        String str1[];
        switch (regCh) 
        {
        case 'a':    // Address
            str1 = new String[3];
            str1[0] = SunScreenApplet.getMessage("searchpanel.new_host_dot__dot_");
            str1[1] = SunScreenApplet.getMessage("searchpanel.new_range_dot__dot_");
            str1[2] = SunScreenApplet.getMessage("searchpanel.new_group_dot__dot_");
            break;
        case 's':    // Screen
        case 'i':    // Interface
        case 'k':    // Key
            str1 = new String[1];
            str1[0] = SunScreenApplet.getMessage("searchpanel.new_dot__dot_");
            break;
	case 'c':    // Certificate
            str1 = new String[8];
            str1[0] = SunScreenApplet.getMessage("searchpanel.new_screen_udh_dot__dot_");
            str1[1] = SunScreenApplet.getMessage("searchpanel.new_screen_ca_dot__dot_");
            str1[2] = SunScreenApplet.getMessage("searchpanel.new_otherhost_ca_dot__dot_");
            str1[3] = SunScreenApplet.getMessage("Associate SKIP Certificate");
            str1[4] = SunScreenApplet.getMessage("Generate IKE Certificate");
            str1[5] = SunScreenApplet.getMessage("Import IKE Certificate");
            str1[6] = SunScreenApplet.getMessage("Associate IKE Certificate");
            str1[7] = SunScreenApplet.getMessage("searchpanel.new_group_dot__dot_");
            break;
        default:
            str1 = new String[2];
            str1[0] = SunScreenApplet.getMessage("searchpanel.new_single_dot__dot_");
	    str1[1] = SunScreenApplet.getMessage("searchpanel.new_group_dot__dot_");
	    break;
        }
        return str1;
    }
    
    /**
     * Runs a remote command such as lib/matchnames and lists the returned names; the names come
     * back through ParseLines' static vectors, which are cleared first because every search shares
     * them. The method returns the match count as a string, for example "3", and leaves "0" when
     * the command fails before parsing.
     */
    public static String fillUserCBdata(String argv[], ComboBox cbx_name, boolean popupIfEmpty) {
	cbx_name.clear();
        if(dbug !=0)
            System.out.println("SearchPanel:fillCBata:received search cmd: " + argv.toString());
     
	String count = new String("0");
	try {
	    InferiorCommand cmd = new RemoteCommand(argv);
            if(dbug !=0) System.out.println("SearchPanel:fillCBdata:send server Cmd");
            ParseLines.idnames.removeAllElements();
            ParseLines.idtypes.removeAllElements();
            ParseLines parsed = new ParseLines(cmd.output);
            int entitySize = ParseLines.idnames.size();
            count = Integer.toString(entitySize);
            // checkStatus runs only when there were matches; if it throws, the catch still returns
            // the count already computed, and the names remain listed.
            if(entitySize != 0)
            {
                int i;
                for(i = 0; i < entitySize; i++)
                    cbx_name.addItem(null, (String)ParseLines.idnames.elementAt(i));
                
		if(dbug != 0)
                {
                    for(i = 0; i < entitySize; i++)
                    System.out.println(cbx_name.getItem(i));
                }
		cmd.checkStatus();
		return count;
	    } else {
		// On zero matches the "no entries" dialog appears only when requested, so a quiet refresh
		// shows an empty list and "0".
		if(popupIfEmpty) {
		    GetTextDialog.popup(btnPanel, SunScreenApplet.getMessage
					("searchpanel.no_entries"),
					true,
					SunScreenApplet.getMessage(
								   "searchpanel.no_entries_matched_the_criterion_dot__try_again_with_fewer_characters_to_match_dot__leaving_the_search_string_blank_would_search_in_the_selected_category_e_dot_g_all,_single_etc_dot_"), 
					SunScreenApplet.getMessage("searchpanel.ok"));
		}
		return count;
	    }
	} catch (IOException e) {
	    System.err.println(e);
	    return count;
	}
    }

    /**
     * Same flow as fillCBdata but with no EXACT suffix, and subtypes go only into gg, not into
     * typeSubtype, although typeSubtype is still cleared. When the command fails before parsing,
     * the returned count is "0 " with a trailing space.
     */
    public static String fillCBdataHA(String argv1, 
				    ComboBox cbx_name,
				    Vector gg, Vector ss, 
				    boolean popupIfEmpty) {
	typeSubtype.removeAllElements();
	ss.removeAllElements();
	cbx_name.clear();
        if(dbug !=0)
            System.out.println("SearchPanel:fillCBdataHA:received search cmd: " + argv1);
     
	String count = new String("0 ");
	try {
	    EditorCommand cmd = new EditorCommand("search " + argv1);
            if(dbug !=0) System.out.println("SearchPanel:fillCBdataHA:send server Cmd");
            ParseLines.idnames.removeAllElements();
            ParseLines.idtypes.removeAllElements();
            ParseLines.idscreen.removeAllElements();            
            ParseLines parsed = new ParseLines(cmd);
            int entitySize = ParseLines.idnames.size();
            count = Integer.toString(entitySize);
	    if(dbug != 0) System.out.println("SearchPanel:fillCBdataHA:String found = " 
					     + count + " int matches = " + entitySize );	
            if (entitySize != 0) {  
		int i;
		for(i = 0; i < entitySize; i++) {
		    cbx_name.addItem(null, (String)ParseLines.idnames.elementAt(i));
		    // Subtype and screen columns are optional in the parsed output; when present, entry i
		    // is assumed to line up with name i.
		    if (ParseLines.idtypes.size() > 0 )
			gg.addElement(ParseLines.idtypes.elementAt(i));
		    if (ParseLines.idscreen.size() > 0 )
			ss.addElement(ParseLines.idscreen.elementAt(i));
		}
		
		if(dbug > 1) {
		    for(i = 0; i < entitySize; i++) {
			if (ParseLines.idtypes.size() > 0 )
			    System.out.println("searchPanel.fillCBdata: " + (String) gg.elementAt(i));
			if (ParseLines.idscreen.size() > 0 )
			    System.out.println("searchPanel.fillCBdata: " + (String) ss.elementAt(i)+ "\n");
		    }
		}

                // The first entry is selected automatically only when the list is on screen and
                // the search was interactive.
                if(cbx_name.isShowing() && popupIfEmpty) {
                    if (dbug == 1) System.out.println
			("searchPanel:fillCBdata:selecting first entry");
                    cbx_name.select(0);
                    ItemEvent ce = new ItemEvent(cbxName, ItemEvent.ITEM_STATE_CHANGED, 
                                                 cbx_name.getSelectedItem(),
                                                 ItemEvent.SELECTED );
                }
	    } else {
		if(popupIfEmpty) {
		    GetTextDialog.popup(btnPanel, SunScreenApplet.getMessage
					("searchpanel.no_entries"),
					true,
					SunScreenApplet.getMessage(
								   "searchpanel.no_entries_matched_the_criterion_dot__try_again_with_fewer_characters_to_match_dot__leaving_the_search_string_blank_would_search_in_the_selected_category_e_dot_g_all,_single_etc_dot_"), 
					SunScreenApplet.getMessage("searchpanel.ok"));
		}
	    }
	    cmd.checkStatus();
	} catch (IOException e) {
	    System.err.println(e);
	}
        cbxName.requestFocus();
        return count;
    }
    
    /**
     * Sends "search <argv1>" to the editor and lists the matched names in cbx_name, appending
     * their subtypes to gg and typeSubtype and their screens to ss. Returns the match count as a
     * string, or "0 " when the command fails before parsing.
     */
    public static String fillCBdata(String argv1, 
				    ComboBox cbx_name,
				    Vector gg, Vector ss, 
				    boolean popupIfEmpty) {
	typeSubtype.removeAllElements();
	ss.removeAllElements();
	cbx_name.clear();
        if(dbug !=0)
            System.out.println("SearchPanel:fillCBdata:received search cmd: " + argv1);
     
	String count = new String("0 ");
	try {
	    // A quiet search (popupIfEmpty false) whose argument has a space after its first character
	    // is made exact; for example Address  "web" becomes Address  "web" EXACT, so only that
	    // name matches.
	    if (!popupIfEmpty && 
		(argv1.indexOf(" ")>0)) {
		argv1 = argv1 + " EXACT";
	    }
	    EditorCommand cmd = new EditorCommand("search " + argv1);
            if(dbug !=0) System.out.println("SearchPanel:fillCBdata:send server Cmd");
            ParseLines.idnames.removeAllElements();
            ParseLines.idtypes.removeAllElements();
            ParseLines.idscreen.removeAllElements();            
            ParseLines parsed = new ParseLines(cmd);
            int entitySize = ParseLines.idnames.size();
            count = Integer.toString(entitySize);
	    if(dbug != 0) System.out.println("SearchPanel:fillCBdata:String found = " 
					     + count + " int matches = " + entitySize );	
            if (entitySize != 0) {  
		int i;
		for(i = 0; i < entitySize; i++) {
		    cbx_name.addItem(null, (String)ParseLines.idnames.elementAt(i));
		    // Each subtype goes both to the caller's vector and to the shared typeSubtype, which
		    // fetchDetail reads by the selected index.
		    if (ParseLines.idtypes.size() > 0 ) {
			gg.addElement(ParseLines.idtypes.elementAt(i));
			typeSubtype.addElement(ParseLines.idtypes.elementAt(i));
		    }
		    if (ParseLines.idscreen.size() > 0 )
			ss.addElement(ParseLines.idscreen.elementAt(i));
		}
		
		if(dbug > 1) {
		    for(i = 0; i < entitySize; i++) {
			if (ParseLines.idtypes.size() > 0 )
			    System.out.println("searchPanel.fillCBdata: " + (String) gg.elementAt(i));
			if (ParseLines.idscreen.size() > 0 )
			    System.out.println("searchPanel.fillCBdata: " + (String) ss.elementAt(i)
					       + "\n");
		    }
		}

                if(cbx_name.isShowing() && popupIfEmpty) {
                    if (dbug == 1) System.out.println
			("SearchPanel:fillCBdata:selecting first entry");
                    cbx_name.select(0);
                    ItemEvent ce = new ItemEvent(cbxName, ItemEvent.ITEM_STATE_CHANGED, 
                                                 cbx_name.getSelectedItem(),
                                                 ItemEvent.SELECTED );
                }
	    } else {
		if(popupIfEmpty) {
		    GetTextDialog.popup(btnPanel, SunScreenApplet.getMessage
					("searchpanel.no_entries"),
					true,
					SunScreenApplet.getMessage(
								   "searchpanel.no_entries_matched_the_criterion_dot__try_again_with_fewer_characters_to_match_dot__leaving_the_search_string_blank_would_search_in_the_selected_category_e_dot_g_all,_single_etc_dot_"), 
					SunScreenApplet.getMessage("searchpanel.ok"));
		}
	    }
	    // Status is checked only after the list is filled, so a failing status is logged by the
	    // catch, but the names and count stay.
	    cmd.checkStatus();
	} catch (IOException e) {
	    System.err.println(e);
	}
        // Focus goes to the static results list, not to the cbx_name argument.
        cbxName.requestFocus();
        return count;
    }

    /**
     * Overwrites the screen tag of the currently selected result with the given name; a later
     * fetchDetail then builds its SCREEN clause from it. The selected index must fall inside
     * scrnTag.
     */
    public static void updateCbxName(String editNewName) {
        System.out.println("updateCombobox: orig=" 
		+ scrnTag.elementAt(cbxName.getSelectedIndex()) + " new=" + editNewName);
        scrnTag.setElementAt(editNewName, cbxName.getSelectedIndex());
    }

    /**
     * Does nothing when the buttons are already on or the access level is above 2, so
     * lower-privilege users never get edit, delete or rename.
     */
    public  void btnPanelEnable()
    {
	if(enabled || (SunScreenApplet.GetAccessLevel() > 2) )
        {
            if(dbug != 0) 
		System.out.println("SearchPanel:btnPanelEnable():Already Enabled or insufficient priviledge; returning");
            return;
        }
	if(dbug != 0) System.out.println("SearchPanel:btnPanelEnable(); Enabling");
	delBtn.setEnabled(true);
	editBtn.setEnabled(true);
	renameBtn.setEnabled(true);
        enabled = true;
    }

    /**
     * Besides greying out the three buttons, it clears the detail text and restores the normal
     * cursor; it does nothing if they are already off.
     */
    public void  btnPanelDisable()
    {
	if(!enabled)
        {
            if(dbug != 0) 
		System.out.println("SearchPanel:btnPanelDisable():Already Disabled ; returning");
            return; 
        }
	if(dbug != 0) System.out.println("SearchPanel:btnPanelDisable(); Disabling");
	delBtn.setEnabled(false);
	editBtn.setEnabled(false);
	renameBtn.setEnabled(false);
	txtDetail.setText("");
	setCursor(crDefault);
        enabled = false;
    }
    
    /**
     * Empties the results list, the detail area and the count label without touching filters or
     * choices.
     */
    public void resultSet()
    {
        labelName.setText("0 "+ SunScreenApplet.getMessage("searchpanel.found"));
        cbxName.clear();
        txtDetail.setText("");
    }
    /**
     * Entry point with no combo box, so the subtype and screen come from index 0 of the parallel
     * vectors.
     */
    public static void fetchDetail(String strin)
    {
	fetchDetail(null, strin);
    }

    /**
     * The cbxName parameter hides the static field; idx comes from its selection, or 0 when it is
     * null. editTypeString is reset on every call, so a subtype from an earlier entry never
     * carries over. Examples: name web with screen s1 gives "web" SCREEN "s1"; screen * gives
     * "web"; jar entries keep the raw name with no quotes; user entries never get a screen clause.
     */
    public static void fetchDetail(ComboBox cbxName, String strin)
    {
        String screen = new String();
	editTypeString = new String();
	
	int idx = 0;
	if (cbxName != null) idx = cbxName.getSelectedIndex();
	
        if(typeSubtype.size() > 0) {
            editTypeString = (String) typeSubtype.elementAt(idx);
        if(dbug != 0) System.out.println("SearchPanel:fetchdetail():editSubType = " 
                                         + editTypeString);
        }
	if(scrnTag.size() > 0) {
	    screen = (String) scrnTag.elementAt(idx);
	}
        if(dbug != 0) System.out.println("SearchPanel:fetchdetail(): Screen is " 
                                         + screen); 

        if(regSelected.equals
	   (SunScreenApplet.getMessage("searchpanel.Jar_Hash")) 
	   || regSelected.equals
		(SunScreenApplet.getMessage("searchpanel.Jar_Signature")))
        {
            fetchdetail = strin;
        }
	else {
	    String scrnClause;
	    if (    regSelected.equals(SunScreenApplet.getMessage("searchpanel.Authorized_User"))
		 || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Admin_User")) 
		 || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Proxy_User")) 
		 )
	    {
		scrnClause = new String();
	    } else {
		if (screen.equals("*")) {
		    scrnClause = new String();
		} else {
		    scrnClause = " SCREEN \"" + screen + "\"";
		} 
	    }
	    fetchdetail = "\"" + strin + "\"" + scrnClause;
	}
    }

    /**
     * Renames the selected object to newName. Jar entries use a remote rename with raw names,
     * while everything else uses "rename <type> <fetchdetail> \"<new>\"", plus "renamereference"
     * when the user chose to rename references. It then refreshes the category cache, repaints the
     * rule tables and searches again.
     */
    public void editorRename(String newName)
    {
        System.out.println("editorRename()");
        try
            {
                if(regSelected.equals
		   (SunScreenApplet.getMessage("searchpanel.Jar_Signature")))
                {
                    String argv[] = {"lib/jar_sig", 
                                     "rename",
                                     selectedResult, newName};
                    
                    RemoteCommand cmd = new RemoteCommand(argv);
                    cmd.checkStatus();
                }
		else if(regSelected.equals
                    (SunScreenApplet.getMessage("searchpanel.Jar_Hash")))
                {
                    String argv[] = {
                        "lib/jar_hash", "rename",
                        selectedResult, newName};
                    RemoteCommand cmd = new RemoteCommand(argv);
                    cmd.checkStatus();
                }                
                else
                {
                EditorCommand cmd = new EditorCommand("rename " + regSelect + " " + fetchdetail 
                                                      + " \"" + newName + "\"");
                cmd.checkStatus();
		if (renameref > 0) { 
		    cmd = new EditorCommand("renamereference " + regSelect + " " + fetchdetail 
						      + " \"" + newName + "\"");
		    cmd.checkStatus();
		}
		renameref = 0;
                GetData fillobj = null;
                // The cache refresh follows the choiceReg position: Address reloads inline, while
                // Service, Certificate, Key and Time start a GetData thread with the number shown;
                // other categories only log a message.
                switch (choiceReg.getSelectedIndex())
                {
                case 0:
                    fillobj = new GetData(4);
                    fillobj.start();
                    break;
                case 1:
                    fillobj = new GetData();
                    fillobj.fillAddress();
                    break;
                case 2:
                    fillobj = new GetData(2);
                    fillobj.start();
                    break;
                case 3:
                    fillobj = new GetData(3);
                    fillobj.start();
                    break;
                case 10:
                    fillobj = new GetData(5);
                    fillobj.start();
                    break;
                default:
                    System.out.println("In selecting regType: Error: ... ");
                }
		try {
		    // Waits up to ten seconds for the refresh thread, so the search at the end usually
		    // sees the renamed object.
		    if (fillobj != null) fillobj.join(10000);
		}
		catch (InterruptedException ex) {
		    System.err.println("SearchPanel.editorRename(): "+ex.toString());
		}

                }
        }
        catch (IOException e) 
        {
            System.err.println(e);
            // The dialog drops the first twenty characters of the exception text.
            GetTextDialog.popup(renameBtn, SunScreenApplet.getMessage("searchpanel.renameerr"),true,e.toString().substring(20));
            return; 
        }
        // Users and proxy users end with a "cannot rename" dialog and skip the table repaint and
        // new search.
        if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Authorized_User"))
	   || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Admin_User")) 
	   || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Proxy_User"))) 
        {
	    GetTextDialog.popup(renameBtn, SunScreenApplet.getMessage("searchpanel.renameerr"), true,
				SunScreenApplet.getMessage("searchpanel.cannotrenamethisitem"));
            return;
        }
	// Renamed objects can appear in the configuration, access, NAT and VPN tables, so all four are
	// repainted before the results are cleared and the search is rerun.
	ConfigWindow.RepaintTable(ConfigListWindow.cfgToLoad);
	AccessRules.RepaintTable();
	NATApplet.RepaintTable();
	VPNNode.RepaintTable();
        resultSet();
        Search(true);
    }
    /**
     * Deletes the selected object with the command for its category, always using fetchdetail as
     * the argument. Users and proxy users use the editor's delete subcommands, jar entries a
     * remote "del", and all others "del <type> <fetchdetail>". The results list is cleared at the
     * end, even after a failure.
     */
    public void editorDelete()
    {
        try
        {
            if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Authorized_User"))
               || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Admin_User")))
            {
                EditorCommand cmd = new EditorCommand("authuser delete " + fetchdetail);
                
                cmd.checkStatus();
            }
            else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Proxy_User")))
            {
                EditorCommand cmd = new EditorCommand("proxyuser delete " + fetchdetail);
                cmd.checkStatus();
            }
	    else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Signature"))) 
	    {
		String[] argv = {"lib/jar_sig", "del", fetchdetail};
		RemoteCommand cmd = new RemoteCommand(argv);
		cmd.checkStatus();
	    }
	    else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Hash"))) 
	    {
		String[] argv = {"lib/jar_hash", "del", fetchdetail};
		RemoteCommand cmd = new RemoteCommand(argv);
		cmd.checkStatus();
	    }
            else
            {
                // An IKE certificate (editType 5) is first removed through
                // IKECertificate.deleteCert; if that returns false, the results are cleared and
                // the editor del is skipped.
                if(regSelected.equals
		   (SunScreenApplet.getMessage("searchpanel.Certificate")) 
		   && editType == 5) {
                    if (! new IKECertificate
			(5, 
			 RegistryApplet.certone).deleteCert(RegistryApplet.certone, SearchPanel.this)) {
			resultSet();
			return;
		    }
                }
                EditorCommand cmd = new EditorCommand
		    ("del " + regSelect + " " + fetchdetail);
                cmd.checkStatus();
            }
            // A deleted screen is also removed from the screen scope filter so later searches no
            // longer offer it.
            if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Screen")))
            {
                if(dbug != 0) System.out.println("SearchPanel.EditorDelete():remove screen entry");
                choiceScrn.remove(selectedResult);
            }
            
            
        }
        catch (IOException e) 
        {
            System.err.println(e);
            // As in rename, the error dialog shows the exception text from its twenty-first
            // character on.
            GetTextDialog.popup(delBtn, SunScreenApplet.getMessage("searchpanel.deleteerr"),true,e.toString().substring(20));
        }
        resultSet();
    }
}
