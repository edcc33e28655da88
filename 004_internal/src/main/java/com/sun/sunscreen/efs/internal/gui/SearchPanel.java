/*
 * Runs an object-search panel for security policy entries. choiceReg picks a category, Search
 * sends either a search or a lib/matchnames command and lists the hits in cbxName, and picking a
 * hit shows its detail and enables Edit, Rename and Delete. Category state lives in static fields:
 * regSelected holds the localized label and regSelect holds the keyword used in commands.
 * fillCBdata records each hit's subtype and screen in typeSubtype and scrnTag in result order, and
 * fetchDetail reads them back by the selected index. itemStateChanged must run on a hit before
 * Edit, because it builds the editor objects that the Edit branches show.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.parser.ParseIface;
import com.sun.sunscreen.efs.internal.parser.ParseLines;
import com.sun.sunscreen.efs.internal.parser.ParseScreen;
import com.sun.sunscreen.efs.internal.parser.TimeParser;
import com.sun.sunscreen.efs.internal.registry.JarHashPanel;
import com.sun.sunscreen.efs.internal.registry.JarSigPanel;
import com.sun.sunscreen.efs.internal.registry.RegistryApplet;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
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

public class SearchPanel extends Panel
    implements MouseListener, ItemListener, ActionListener {
    /**
     * Set by the constructor to the most recently built panel. The static helpHandling uses it as
     * the owner for Help.invoke, so help needs at least one SearchPanel to have been constructed.
     */
    private static SearchPanel parent;
    /**
     * Shared results box for every instance. fillCBdata and fillCBdataHA end by focusing this box,
     * whatever box they were given.
     */
    static ComboBox cbxName = new ComboBox(false,true);
    /**
     * The parameters named cbBox in fillUserCBdata, fillCBdata and fillCBdataHA shadow this field,
     * so those methods fill the box passed to them, not this one.
     */
    protected static ComboBox cbBox = new ComboBox(false,false);
    private static Panel bannerPanel;
    private static Panel cfgNamePanel;
    private static Panel policyTabPanel;
    /**
     * Static caches shared across panels. vcAddress is copied into ListPanel.addressMembers as the
     * outside list whenever an address group editor is prepared.
     */
    public static Vector vcTime = new Vector();
    public static Vector vcScreen = new Vector();
    public static Vector vcAddress = new Vector();
    public static Vector vcService = new Vector();
    public static Vector vcCertificate = new Vector();
    private Vector choiceVector = new Vector();

    private Choice choiceSearch = new Choice();
    protected Choice choiceAdd = new Choice();
    /**
     * Category selector. Its item order, set in the constructor, must match the indexes in
     * getRegString and the case numbers in editorRename's refresh switch.
     */
    static Choice choiceReg = new Choice();  
    /**
     * Screen filter for searches. "All" is its first item, and renaming or deleting a Screen entry
     * edits its items directly.
     */
    static Choice choiceScrn = new Choice();
    private Button helpBtn = new
	Button(SunScreenApplet.getMessage("configwindow.help"));
    private Button searchBtn = new
	Button(SunScreenApplet.getMessage("searchpanel.search"));
    private Button editBtn = new
	Button(SunScreenApplet.getMessage("searchpanel.edit__dot__dot__dot_"));
    private Button renameBtn = new
	Button(SunScreenApplet.getMessage("searchpanel.rename__dot__dot__dot_"));
    private Button delBtn = new
	Button(SunScreenApplet.getMessage("searchpanel.delete"));
    private Label labelSearch = new
	Label(SunScreenApplet.getMessage("searchpanel.searchstring"),
	      Label.RIGHT);
    private Label labelDetail = new
	Label(SunScreenApplet.getMessage("searchpanel.detail"), Label.RIGHT);
    Label labelName = new
	Label("0 " + SunScreenApplet.getMessage("searchpanel.found"), Label.RIGHT);
    protected static Label labelVersionObjects = new 
	Label();
    protected static Label labelVersionPolicy = new 
	Label();
    private Label labelType = new
	Label(SunScreenApplet.getMessage("searchpanel.type"), Label.RIGHT);
    private Label labelResults = new
	Label(SunScreenApplet.getMessage("searchpanel.results"), Label.RIGHT);
    private Label labelScreen = new
	Label(SunScreenApplet.getMessage("searchpanel.screen"), Label.RIGHT);
    private Label labelSubtype = new
	Label(SunScreenApplet.getMessage("searchpanel.subtype"), Label.RIGHT);
    /**
     * Both invisible labels are drawn in light gray and only take up cells in the search row of
     * the grid.
     */
    private Label labelInvisible = new
	Label(SunScreenApplet.getMessage("searchpanel.xxxxx"), Label.RIGHT);  
    private Label labelInvisible2 = new
	Label(SunScreenApplet.getMessage("searchpanel.xxxxx"), Label.RIGHT);
    static TextField txtComp = new TextField("",20);
    TextArea txtDetail;
    private Panel topPanel = new Panel();
    private Panel detailPanel = new Panel();
    private Panel northPanel = new Panel();
    private Panel cbxPanel = new Panel();
    private Panel btnPanel1 = new Panel();
    private Panel btnPanel2 = new Panel();
    protected static Panel btnPanel = new Panel();
    private Font fserif =  new Font("Serif",	Font.PLAIN, 12);
    private Font fserbold =new Font("Serif",	Font.BOLD, 12);
    private Font fplain =  new Font("Serif",	Font.PLAIN, 11);
    private Font fcbg =    new Font("Serif",	Font.BOLD, 14);
    /**
     * regSelected is the localized label of the current category and is compared against
     * getMessage results everywhere. regSelect is the English keyword from getRegString that goes
     * into server commands.
     */
    private static String regSelected = new
	String(SunScreenApplet.getMessage("searchpanel.Service"));
    private static String regSelect = new String("Service");
    private String choiceSearchSelected = new
	String(SunScreenApplet.getMessage("searchpanel.All"));
    /**
     * Name of the entry last chosen in cbxName. It is used as the target of edit, rename,
     * reference checks and screen-list updates.
     */
    private static String selectedResult = new String();
    /**
     * Built by fetchDetail as the quoted key plus an optional SCREEN qualifier, or the bare key
     * for jar entries. It is the argument for the detail loaders and for the del and rename
     * commands.
     */
    static String fetchdetail = new String();
    /**
     * Subtype of the selected hit, taken from typeSubtype, such as HOST, RANGE, GROUP or SINGLE.
     * It stays an empty string when no subtype was recorded, and then none of the subtype branches
     * in itemStateChanged match.
     */
    static String editTypeString;
    private Cursor crWait = new Cursor(Cursor.WAIT_CURSOR);
    private Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);
    private int no_of_matches;
    /**
     * Debug level from the applet. Any nonzero value prints traces, some traces print only at
     * exactly 1, and per-entry dumps in fillCBdata need a value above 1.
     */
    private static int dbug = SunScreenApplet.GetDebug();
    /**
     * Tracks whether Edit, Delete and Rename are active, so btnPanelEnable and btnPanelDisable act
     * only on a real change and never add a mouse listener twice.
     */
    private boolean enabled;
    /**
     * Chosen in itemStateChanged and read by the Edit branch. Services use 0 for single and 1 for
     * group; addresses use 0 host, 1 range and 2 group; certificates use 3 single and 4 group.
     */
    private int editType;
    /**
     * Subtype of each search hit, in the same order as the items of cbxName, so fetchDetail can
     * index it with the selected index.
     */
    static Vector typeSubtype = new Vector();
    /**
     * Screen name of each search hit, parallel to typeSubtype and to the cbxName items.
     */
    static Vector scrnTag = new Vector();
    /**
     * Enclosing applet, found lazily on the first mouseEntered and used for status-line hints.
     */
    private Applet applet;
    /**
     * Editor objects created or reused in itemStateChanged for the selected hit. The Edit branch
     * of mouseClicked only packs and shows them.
     */
    private AddressApplet af_h;
    private AddressApplet af_r;
    private AddressApplet af_g;
    private ServiceApplet svc_s;
    private ServiceApplet svc_g;
    private JarHashPanel jhf;
    private JarSigPanel jsf;
    private RegistryApplet rf;
    private RegistryApplet rf_s;
    private RegistryApplet rf_g;
    private ScreenFrame scrnf;
    private ParseScreen ps;
    private TimeParser tp;
    private TimeFrame timeF;
    private ParseIface piface;
    private NewInterface iface;
    private AuthUser auser;
    private UserApplet puser;
    private final static String sccsid = 
	"@(#)SearchPanel.java\t1.98 00/02/24 Sun Microsystems, Inc.";

    /**
     * Most widgets and all result state are static, so the constructor first empties the choices,
     * text, result vectors and selections, so that a new panel never shows data from an earlier
     * one.
     */
    public SearchPanel(Panel bnrPanel, Panel cfgNmPanel, Panel 
			policyTbPanel) {
	
	bannerPanel = bnrPanel;
	cfgNamePanel = cfgNmPanel;
	policyTabPanel = policyTbPanel;
	cbxName.clear();
	choiceVector.removeAllElements();
	choiceSearch.removeAll();
	choiceAdd.removeAll();
	choiceReg.removeAll();
	choiceScrn.removeAll();
	txtComp.setText("");
	regSelected = new
	    String(SunScreenApplet.getMessage("searchpanel.Service"));
	regSelect = new String("Service");
	choiceSearchSelected = new
	    String(SunScreenApplet.getMessage("searchpanel.All"));
	selectedResult = new String();
	no_of_matches = 0;
	typeSubtype.removeAllElements();
	scrnTag.removeAllElements();
	enabled = true;
	// parent is assigned before the caches are filled and the layout is built, so helpHandling has
	// an owner from this point on.
	parent = this;
	// The object caches are loaded before any widget is filled, on the constructing thread.
	fillComboBoxes();
	choiceReg.addItemListener  (this);
	choiceAdd.addItemListener  (this);
	choiceSearch.addItemListener  (this);
	choiceScrn.addItemListener  (this);
	cbxName.addItemListener  (this);
	choiceAdd.addMouseListener  (this);
	txtComp.addMouseListener  (this);
	choiceSearch.addMouseListener  (this);
	choiceReg.addMouseListener  (this);
	cbxName.addMouseListener(this);
	helpBtn.addMouseListener  (this);
	txtComp.addActionListener(this);
	searchBtn.addActionListener(this);
	txtDetail = new TextArea("",3,60,TextArea.SCROLLBARS_VERTICAL_ONLY);
	txtDetail.setFont(fplain);
	txtDetail.setEditable(false);
	cbxName.setDropDownFont(fplain);
	labelName.setFont(fserbold);
	labelVersionObjects.setFont(fserbold);
	labelVersionPolicy.setFont(fserbold);
	labelSearch.setFont(fserbold);
	labelDetail.setFont(fserbold);
	labelResults.setFont(fserbold);
	labelType.setFont(fserbold);
	labelScreen.setFont(fserbold);
	labelSubtype.setFont(fserbold);	
	choiceSearch.setFont(fplain);  
	txtComp.setFont(fplain);
	searchBtn.setFont(SunScreenApplet.buttonFont);
	btnPanel.setFont(SunScreenApplet.buttonFont);
	choiceAdd.setFont(SunScreenApplet.buttonFont);
	labelInvisible.setForeground (Color.lightGray);  
	labelInvisible2.setForeground (Color.lightGray);  
	// These eleven labels must stay in this order, because getRegString maps the selected index 0
	// to 10 back to the command keyword.
	choiceReg.add(SunScreenApplet.getMessage("searchpanel.Service"));
	choiceReg.add(SunScreenApplet.getMessage("searchpanel.Address"));
	choiceReg.add(SunScreenApplet.getMessage("searchpanel.Certificate"));
	choiceReg.add(SunScreenApplet.getMessage("searchpanel.Screen"));
	choiceReg.add(SunScreenApplet.getMessage("searchpanel.Interface"));
	choiceReg.add(SunScreenApplet.getMessage("searchpanel.Proxy_User"));
	choiceReg.add(SunScreenApplet.getMessage("searchpanel.Authorized_User"));
	choiceReg.add(SunScreenApplet.getMessage("searchpanel.Admin_User"));
	choiceReg.add(SunScreenApplet.getMessage("searchpanel.Jar_Signature"));
	choiceReg.add(SunScreenApplet.getMessage("searchpanel.Jar_Hash"));
	choiceReg.add(SunScreenApplet.getMessage("searchpanel.Time"));
	choiceReg.setFont(fcbg);
	// Emptied again and given only "All". Search turns "All" into a blank screen clause.
	choiceScrn.removeAll();
	choiceScrn.add(SunScreenApplet.getMessage("searchpanel.All"));	
	if(dbug!=0) {System.out.println("Getting Screens\n");};
	layComponents();
	// Set the width of the combo box to something reasonable.
	cbxName.addItem("a very long name");
	cbxName.setSize(165, 20); 
	cbxName.validate();
	// Clearing removes the placeholder used for sizing, so the results box starts empty.
	cbxName.clear();
	// enabled was set true above, so this call really disables the three buttons and clears the
	// detail area.
	btnPanelDisable();
	// Access levels above 2 cannot create entries: the add choice is greyed out and stops
	// notifying this panel. btnPanelEnable also refuses these levels.
	if(SunScreenApplet.GetAccessLevel() > 2) { 
		choiceAdd.setEnabled(false); 
		choiceAdd.removeItemListener(this);
	}
	// Matches the initial Service category, giving the subtypes All, SINGLE and GROUP and the new
	// single and new group items.
	fillChoices('r');
    }

    /**
     * GridBagLayout.setConstraints stores a copy of the constraints, so callers can keep changing
     * one shared GridBagConstraints object between adds.
     */
    protected void addComp(Component comp, GridBagLayout gridBag, 
			   GridBagConstraints constraint) {
	gridBag.setConstraints(comp, constraint);
	add(comp);
    }

    /**
     * Rows are the version line, type and add, search filters, results and count, detail, and the
     * button bar, followed by the banner, config-name and policy-tab panels. removeAll runs first
     * so a second call does not add every component twice.
     */
    protected void layComponents() {

	removeAll();
	GridBagLayout gridBagLayout = new GridBagLayout();
	GridBagConstraints cons = new GridBagConstraints();
	Label label = new Label(SunScreenApplet.getMessage("searchpanel.x"));

	setLayout(gridBagLayout);
	// When the applet is not self-contained, the version label fills its row alone. Otherwise it
	// shares the row with PolicyApplet's save-registry button.
	if(!SunScreenApplet.isSelfContained()) {
	   cons.anchor = GridBagConstraints.WEST;
	   cons.weightx = 2.0;
	   cons.gridwidth = GridBagConstraints.REMAINDER;
	   addComp(labelVersionObjects, gridBagLayout, cons);		
	}
	else {
	   cons.anchor = GridBagConstraints.WEST;
	   cons.weightx = 0.0;
	   cons.gridwidth = 1;
	   addComp(labelVersionObjects, gridBagLayout, cons);		
	   cons.weightx = 2.0;
	   cons.gridwidth = GridBagConstraints.REMAINDER;
	   addComp(PolicyApplet.btnSaveRegistry, gridBagLayout, cons);
	}
	cons.fill = GridBagConstraints.NONE;
	cons.gridwidth = 1;
	cons.weightx = 0.0;	
	cons.anchor = GridBagConstraints.WEST;
	addComp(labelType, gridBagLayout, cons);
    	addComp(choiceReg, gridBagLayout, cons);
	cons.weightx = 2.0;
	cons.gridwidth = GridBagConstraints.REMAINDER;
	addComp(choiceAdd, gridBagLayout, cons);
        cons.weightx = 0.0;
	cons.gridwidth = 1;
	cons.fill = GridBagConstraints.NONE;
	addComp(labelSearch, gridBagLayout, cons);
	addComp(txtComp, gridBagLayout, cons);
	addComp(labelScreen, gridBagLayout, cons);
	addComp(choiceScrn, gridBagLayout, cons);
	addComp(labelInvisible2, gridBagLayout, cons);	
	addComp(labelSubtype, gridBagLayout, cons);
	addComp(choiceSearch, gridBagLayout, cons);
	addComp(labelInvisible, gridBagLayout, cons);
	cons.weightx = 2.0;
	cons.gridwidth = GridBagConstraints.REMAINDER;
	addComp(searchBtn, gridBagLayout, cons);
        cons.weightx = 0.0;
	cons.gridwidth = 1;
	cons.fill = GridBagConstraints.NONE;
	addComp(labelResults, gridBagLayout, cons);
	// RELATIVE makes cbxName the next-to-last cell, so labelName closes the row with the match
	// count.
	cons.gridwidth = GridBagConstraints.RELATIVE;
	addComp(cbxName, gridBagLayout, cons);  
	cons.gridwidth = GridBagConstraints.REMAINDER;
	addComp(labelName, gridBagLayout, cons);

	cons.fill = GridBagConstraints.NONE;
	cons.gridwidth = 1;
	cons.weightx = 0.0;
        addComp(labelDetail, gridBagLayout, cons);  
	
	cons.gridwidth = GridBagConstraints.REMAINDER;
	addComp(txtDetail, gridBagLayout, cons);  

	cons.fill = GridBagConstraints.NONE;
	cons.gridwidth = 1;
	cons.weightx = 0.0;
	// btnPanel is static and shared, so it is emptied before the four buttons are added again.
	btnPanel.removeAll();
	btnPanel.setLayout (new ButtonLayout());
	btnPanel.add(editBtn);
	btnPanel.add(delBtn);
	btnPanel.add(renameBtn);
	btnPanel.add(helpBtn);
	cons.gridwidth = GridBagConstraints.REMAINDER;
	addComp(btnPanel, gridBagLayout, cons);
  

	// Set the width of the combo box to something reasonable.
	cbxName.setSize(165, 20); 
        cons.weightx = 0.0;
  	addComp(bannerPanel, gridBagLayout, cons);
	// In GridBagConstraints, -1 is RELATIVE and 0 is REMAINDER, which makes cfgNamePanel the
	// next-to-last row and policyTabPanel the last row.
	cons.gridheight = -1;
        cons.weightx = 0.0;
  	addComp(cfgNamePanel, gridBagLayout, cons);
	cons.gridheight = 0;
        cons.weightx = 0.0;
	addComp(policyTabPanel, gridBagLayout, cons);
    } // end of method layComponents

    /**
     * Each fill method is called directly rather than through start(), so all five loads finish
     * before the constructor continues.
     */
    public void fillComboBoxes() {
	GetData fillMaster = new GetData(5);
	fillMaster.fillAddress();
	fillMaster.fillService();
	fillMaster.fillScreen();
	fillMaster.fillCertificate();
	fillMaster.fillTime();
    } 

    /**
     * Builds the query from the category, screen filter, subtype filter and search text, and
     * refills cbxName and the count label. It then clears the detail and disables the buttons
     * until a hit is picked. The wildcard flag is passed on unchanged.
     */
    void Search(boolean wildcard) {

	setCursor(crWait);
	cbxName.invalidate();

	// Emptied first so the parallel vectors line up with the new result list.
	typeSubtype.removeAllElements();
	scrnTag.removeAllElements();
	if(dbug!=0) {System.out.println("Getting results for "+regSelected);}


	String scrn = choiceScrn.getSelectedItem();

	String screen;

	// Example: with screen "s1" and subtype HOST, the clauses are " SCREEN s1 " and " SUBTYPE HOST
	// ". "All" in either choice gives a single space instead.
	if(scrn.equals(SunScreenApplet.getMessage("searchpanel.All"))) {
		screen = " ";
	} else {
		screen = " SCREEN "+scrn+" ";
	}

	String mselected = choiceSearch.getSelectedItem();

	String matchselected;
	if(mselected.equals(SunScreenApplet.getMessage("searchpanel.All"))) {
		matchselected = " ";
	} else {
		matchselected = " SUBTYPE "+mselected.toUpperCase()+" ";
	}

	// User and jar categories are listed by a remote lib/matchnames command that takes only a name
	// pattern, so the screen and subtype filters do not apply to them.
	if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Authorized_User"))
	   || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Admin_User"))
	   || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Proxy_User"))  
	   || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Hash"))  
	   || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Signature"))  ){
		String name = txtComp.getText();
		// An empty search text is replaced by a lone double-quote character as the name argument.
		if(name.equals("")) name = "\"";
		if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Hash"))) {
			String sA1[] = {"lib/matchnames", "lib", 
					 "jar_hash", "list_names", name};
			String k = fillUserCBdata(sA1 , cbxName, wildcard);
			labelName.setText(k+" " +
				SunScreenApplet.getMessage("searchpanel.found"));
		} else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Signature"))) {
			String sA1[] = {"lib/matchnames", "lib", 
					 "jar_sig", "list_names", name};
			String k = fillUserCBdata(sA1 , cbxName, wildcard);
			labelName.setText(k+" " +
				SunScreenApplet.getMessage("searchpanel.found"));
		}
     	        else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Proxy_User"))) {
			String sA1[] = {"lib/matchnames", "lib", 
					 "proxyuser", "names", name};
			String k = fillUserCBdata(sA1 , cbxName, wildcard);
			labelName.setText(k+" " +
				SunScreenApplet.getMessage("searchpanel.found"));
     	        }
		else {
			String sA1[] = {"lib/matchnames", "lib", 
					 "authuser", "names", name};
			String k = fillUserCBdata(sA1 , cbxName, wildcard);
			labelName.setText(k+" " +
				SunScreenApplet.getMessage("searchpanel.found"));
		}
	} else {
		detailPanel.setCursor(crWait);
		// Subtypes are copied into this local vector and then dropped. fillCBdata also records
		// them in the static typeSubtype, which is what fetchDetail reads.
		Vector Tempotypes = new Vector();
		Tempotypes.removeAllElements();
		// Example: category Address, screen All, subtype HOST and text www give Address  SUBTYPE
		// HOST "www", with two spaces after Address. fillCBdata then prefixes "search ".
		String sB = regSelect + screen+ matchselected +
		    "\""+txtComp.getText()+"\"";
		String k = fillCBdata(sB, cbxName, Tempotypes, 
				      scrnTag, wildcard);
		labelName.setText(k+" " +
				  SunScreenApplet.getMessage("searchpanel.found"));
		labelName.validate();
		detailPanel.setCursor(crDefault);
	}
	// The results box is resized to the same fixed 165 by 20 used at construction, because
	// refilling can change its size.
	cbxName.setSize(165, 20); 
	cbxName.validate();
	txtDetail.setText("");

	cbxName.requestFocus();

	// A new result list invalidates the previous selection, so the buttons wait for
	// itemStateChanged to enable them again.
	btnPanelDisable();

	setCursor(crDefault);

    }  // End of Search

    /**
     * Picks a help page by fname and opens it with parent as owner. If the category text equals
     * "Admin User", the admin page wins whatever fname is. An fname matching none of the names
     * leaves the earlier URL in place and still invokes help.
     */
    public static void helpHandling(String fname)  {
	if (regSelected.equals("Admin User")) {
	    Help.setURL("../../htmldocs/"+SunScreenApplet.GetLocale()+
			"/adminuserindex.html");
	    Help.invoke(parent);
	    return;
	} 
	if (fname.equals("Certificate")) Help.setURL("../../htmldocs/"+
				   SunScreenApplet.GetLocale()+
				   "/certindex.html");
	if (fname.equals("Address")) Help.setURL("../../htmldocs/"+
				  SunScreenApplet.GetLocale()+
				  "/addressindex.html");
	if (fname.equals("AuthUser"))Help.setURL("../../htmldocs/"+
				   SunScreenApplet.GetLocale()+
				   "/authuserindex.html");
	if (fname.equals("ProxyUser"))Help.setURL("../../htmldocs/"+
				   SunScreenApplet.GetLocale()+
				   "/proxyuserindex.html");
	if (fname.equals("Service")) Help.setURL("../../htmldocs/"+
				   SunScreenApplet.GetLocale()+
				   "/serviceindex.html");
	if (fname.equals("Time")) Help.setURL("../../htmldocs/"+
			        SunScreenApplet.GetLocale()+
			        "/timeindex.html");   
	if (fname.equals("Screen")) Help.setURL("../../htmldocs/"+
			       SunScreenApplet.GetLocale()+
                               "/screenindex.html");
	if (fname.equals("JarHash")) Help.setURL("../../htmldocs/"+
				   SunScreenApplet.GetLocale()+
				   "/jarhashindex.html");
	if (fname.equals("JarSig")) Help.setURL("../../htmldocs/"+
				   SunScreenApplet.GetLocale()+
				   "/jarsigindex.html");
	if (fname.equals("Interface")) Help.setURL("../../htmldocs/"+
				   SunScreenApplet.GetLocale()+
				   "/interfaceindex.html");
	if (fname.equals("Activate")) Help.setURL("../../htmldocs/"+
				   SunScreenApplet.GetLocale()+
				   "/activateindex.html");
	Help.invoke(parent);

    } 

    /**
     * Dispatches by source: search, help, edit, rename and delete. Edit relies on itemStateChanged
     * having built the editor for the current hit; the buttons are only enabled after that has
     * happened.
     */
    public void mouseClicked(MouseEvent me) {
	if(dbug!=0) {System.out.println("SearchPanel:mouseClicked\n");}
	Object comp = me.getSource();
	if(comp == searchBtn) { 
		Search(true);
	} 
	if(comp == helpBtn)   {
	    setCursor(crWait);
	    Help.setURL("../../htmldocs/"+SunScreenApplet.GetLocale()+
			"/objectindex.html");
	    Help.invoke(this);
	    setCursor(crDefault);
	}
	if(comp == editBtn)   {
	    setCursor(crWait);	 
	    if(dbug!=0) {System.out.println("SearchPanel:Edit button clicked\n");
	    }
	    if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Service"))) {
		btnPanelDisable();
		// Only editType 0 or 1 shows a service editor; any other value leaves the cursor reset and
		// shows nothing.
		switch(editType) {
		case 0:
		    svc_s.pack();
		    svc_s.show();
		    ServiceApplet.servName.setText(selectedResult);
		    ServiceApplet.servName.setEditable(false);
		    break;
		case 1:
		    svc_g.pack();
		    svc_g.show();
		    ServiceApplet.servName.setText(selectedResult);
		    ServiceApplet.servName.setEditable(false);
		    break;
		}
		setCursor(crDefault);	
		return;
	    } else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Address"))) {
		if(dbug!=0) {System.out.println("SearchPanel:editButton:" +
					 "  choiceReg = "+regSelected+"\n");};
		btnPanelDisable();
		switch(editType) {
		case 0:
		    // The name field is locked before showing, so an edit cannot change the entry's name.
		    // Renaming has its own path.
		    af_h.nameField.setEditable(false);
		    af_h.pack();
		    af_h.show();
		    af_h.nameField.setText(selectedResult);
		    af_h.nameField.setFont(SunScreenApplet.buttonFont);
		    break;
		case 1:
		    af_r.nameField.setEditable(false);
		    af_r.pack();
		    af_r.show();
		    af_r.nameField.setText(selectedResult);
		    af_r.nameField.setFont(SunScreenApplet.buttonFont);
		    break;
		case 2:
		    af_g.nameField.setEditable(false);
		    af_g.pack();
		    af_g.show();
		    af_g.nameField.setText(selectedResult);
		    af_g.nameField.setFont(SunScreenApplet.buttonFont);
		    break;
		}
		setCursor(crDefault);	
		return;
	    } else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Certificate"))) {
		if(dbug!=0) {System.out.println("SearchPanel:choiceAdd = " +
					 choiceAdd.getSelectedItem() + 
					 " choiceReg = "+regSelected+"\n");};
		// Certificates use editType 3 or 4, the same mode numbers passed to RegistryApplet when
		// the hit was selected.
		switch(editType) {
		case 3:
		    btnPanelDisable();
		    rf_s.pack();
		    rf_s.show();
		    RegistryApplet.certName.setText(selectedResult);
		    RegistryApplet.certName.setEditable(false);
		    break;
		case 4:
		    btnPanelDisable();
		    rf_g.pack();
		    rf_g.show();
		    RegistryApplet.certName.setText(selectedResult);
		    RegistryApplet.certName.setEditable(false);
		    break;  
		}
		setCursor(crDefault);	
		return;
	    } else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Interface"))) {
		if(dbug!=0) {System.out.println("Choice Add = " +
					 choiceAdd.getSelectedItem() + " choiceReg = "+
					 regSelected+"\n");};
	    
		btnPanelDisable();
		// piface and iface are the parser and window built for this hit in itemStateChanged.
		// setValues copies the parsed fields into the window before it is shown.
		piface.setValues(iface);
		iface.pack();
		iface.show();
		setCursor(crDefault);	
		return;
	    } else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Screen"))) {
		if(dbug!=0) {System.out.println("SearchPanel:choiceAdd = " +
					 choiceAdd.getSelectedItem() + " choiceReg = "+
					 regSelected+"\n");};
		btnPanelDisable();
		// A fresh screen window is built on each edit and filled from the ParseScreen kept for the
		// current hit.
		scrnf = new ScreenFrame();
		ps.setValues(scrnf);
		scrnf.pack();
		scrnf.show();
		setCursor(crDefault);	
		return;
	    } else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Time"))) {	
		if(dbug!=0) {System.out.println("Choice Add = " +
					 choiceAdd.getSelectedItem() + " choiceReg = "+
					 regSelected+"\n");};
		btnPanelDisable();
		// Same pattern as Screen: a new time window is filled from the TimeParser created when the
		// hit was selected.
		timeF = new TimeFrame(this);
		tp.setValues(timeF);
		timeF.pack();
		timeF.show();
		setCursor(crDefault);	
		return;
	    } 
	    else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Authorized_User"))
		    || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Admin_User"))) {	
		if(dbug!=0) {System.out.println("Choice Add = " +
					 choiceAdd.getSelectedItem() + " choiceReg = "+
					 regSelected+"\n");};
		btnPanelDisable();
		// AuthUser.authuser is a static field, so the name is written before the window is packed
		// and is made read-only.
		AuthUser.authuser.setText(selectedResult);
		AuthUser.authuser.setEditable(false);
		auser.pack();
		auser.show();
		setCursor(crDefault);	
		return;
	    } 
	    else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Proxy_User"))) {	
		if(dbug!=0) {System.out.println("Choice Add = " +
					 choiceAdd.getSelectedItem() + " choiceReg = "+
					 regSelected+"\n");};
		btnPanelDisable();
		puser.pack();
		puser.show();
		setCursor(crDefault);	
		return;
	    }
	    else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Hash"))) {	
		if(dbug!=0) {System.out.println("Choice Add = " +
					 choiceAdd.getSelectedItem() + " choiceReg = "+
					 regSelected+"\n");};
		btnPanelDisable();
		// The jar hash panel selects the chosen name and locks it before fillSCRNdata loads its
		// fields.
		jhf.cbxName.select(selectedResult);
		jhf.cbxName.setEditable(false);
		jhf.fillSCRNdata(); 
		jhf.pack();
		jhf.show();
		setCursor(crDefault);	
		return;
	    }
	    else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Signature"))) {	
		if(dbug!=0) {System.out.println("Choice Add = " +
					 choiceAdd.getSelectedItem() + " choiceReg = "+
					 regSelected+"\n");};
		btnPanelDisable();
		System.out.println("selectedResult= "+selectedResult);
		jsf.cbxName.select(selectedResult);
		jsf.cbxName.setEditable(false);
		jsf.fillSCRNdata();  
		jsf.pack();
		jsf.show();
		setCursor(crDefault);	
		return;
	    }
	    else {
		setCursor(crDefault);	
		return;
	    }
	}
	if( comp == renameBtn) {
	    // Renaming user entries is refused with a message. Other categories open a dialog for the
	    // new name and pass this panel to it.
	    if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Authorized_User"))
	    || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Admin_User")) 
	    || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Proxy_User"))) { 
		GetTextDialog.popup(renameBtn, 
				    SunScreenApplet.getMessage("searchpanel.renameerr"), true, 
				    SunScreenApplet.getMessage("searchpanel.rename_proxy_err"), 
				    SunScreenApplet.getMessage("searchpanel.ok"));
	    }
	    else {
		// The new name is entered in a dialog box.
		String[] textL = new String[] {
		    SunScreenApplet.getMessage("searchpanel.renamemsg")
		};
		String[] buttonL = new String[] {
		    SunScreenApplet.getMessage("ok"),
		    SunScreenApplet.getMessage("accessnew.cancel")
		};
		GetTextDialog.popup(renameBtn,
				    SunScreenApplet.getMessage("searchpanel.rename"),
				    true, textL, buttonL, this);
	    }
	}
	if( comp == delBtn) { 
	    // User and jar entries go straight to a yes/no confirmation that ends with the category
	    // label and a question mark.
	    if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Authorized_User"))
	    || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Admin_User")) 
	    || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Proxy_User")) 
	    || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Signature")) 
	    || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Hash")) ) { 
	    	// The deletion is confirmed in a dialog box.
	    	String[] textL = new String[] {
		    SunScreenApplet.getMessage("searchpanel.deletemsg"),
		    regSelected+"?"
	    	};
    	    	String[] buttonL = new String[] {
		    SunScreenApplet.getMessage("yes"),
		    SunScreenApplet.getMessage("no"),
		};
    	    	GetTextDialog.popup(delBtn,
				    SunScreenApplet.getMessage("searchpanel.delete"),
				    true, textL, buttonL, this);
	    }
	    else {
			try {
			// check reference for generic/non-auth/non-proxy user EFS
			int success=0;
			// Only objects without a SCREEN qualifier in fetchdetail are checked with referlist. A
			// nonzero status is reported through checkStatus and stops the delete before any
			// confirmation appears.
			if (fetchdetail.indexOf(" SCREEN ") < 0) { 
				if(dbug!=0) 
				    {System.out.println("SearchPanel:delBtn:"+
					 "Check reference for generic object");}
				EditorCommand cmd = new EditorCommand("referlist "
							+ regSelect + " \""
							+ selectedResult + "\"" );
				success = cmd.getStatus();
				if(success != 0) 
				    cmd.checkStatus();
			}

			if(success != 0)
			    return;

			// The deletion is confirmed in a dialog box.
	    		String[] textL = new String[] {
		    	    SunScreenApplet.getMessage("searchpanel.deletemsg"),
		    	    regSelected
	    		};
        		String[] buttonL = new String[] {
		    	    SunScreenApplet.getMessage("yes"),
		    	    SunScreenApplet.getMessage("no"),
			};
    	    		GetTextDialog.popup(delBtn,
				    SunScreenApplet.getMessage("searchpanel.delete"),
				    true, textL, buttonL, this);

		} catch ( java.io.IOException ioe ) {
			// An IOException from the reference check is shown in an error dialog and also printed
			// to standard error.
			String mesg = SunScreenApplet.getMessage(
			    "searchpanel.deleteerrmsg");
	                GetTextDialog.popup(delBtn,
                                   SunScreenApplet.getMessage("searchpanel.deleteerr"),
                                   true, 
                                   mesg+"\n "+ioe.toString().substring(20));

			System.err.println(ioe);
		}
	    }
	}
    } 
	
    public void actionPerformed (ActionEvent ae) {
	Object comp = ae.getSource();
	// Pressing Enter in the search text counts as a click on the search button, and focus moves to
	// that button.
	if(comp == txtComp) {
            searchBtn.requestFocus();
            comp = searchBtn;  
     	}
        if(comp == searchBtn) {
	    Search(true);
	    comp=editBtn;
	}
    } 


public void doLayout() {
    cbxName.unDropLastDropped();
    super.doLayout();
}

    public void mousePressed (MouseEvent me) {
	if(dbug!=0) {System.out.println("SearchPanel:mousePressed\n");}
    }

    public void mouseReleased (MouseEvent me) {
	if(dbug!=0){ System.out.println("SearchPanel:mouseReleased\n");}
    }

    public void mouseExited (MouseEvent me) {
	if(dbug!=0) {System.out.println("SearchPanel:mouseExited\n");}
	// Clears the status hint on exit; nothing happens if no applet ancestor has been found yet.
	if(applet!=null) applet.showStatus("");
    }

    public void mouseEntered (MouseEvent me) {

	if(dbug!=0) {System.out.println("SearchPanel:mouseEntered\n");}

	// The loop does not stop at the first match, so applet ends up as the outermost Applet among
	// the ancestors.
	if (applet == null) {
	    Component curParent = getParent();
	    while(curParent != null) {
		if(curParent instanceof Applet) {
		    applet = (Applet) curParent;
		}
		    curParent = curParent.getParent();
	    }
	}

	Object comp = me.getSource();
	if(comp == choiceAdd  ){
	    applet.showStatus(
		SunScreenApplet.getMessage("searchpanel.select_sub-type_of_entry_to_create"));
	    return;
	} 
	// Edit, Delete and Rename carry this listener only while enabled, so their hints appear only
	// for active buttons.
	if(comp == editBtn  ){
	    applet.showStatus(
		SunScreenApplet.getMessage("searchpanel.click_to_see_formatted_details_and_edit_selected_entry_in_the_results_field"));
	    return;
	} 
	if(comp == delBtn  ){
	    applet.showStatus(
		SunScreenApplet.getMessage("searchpanel.click_to_delete_selected_entry_in_the_results_field"));
	    return;
	} 
	if(comp == renameBtn  ){
	    applet.showStatus(
		SunScreenApplet.getMessage("searchpanel.click_to_rename_selected_entry_in_the_results_field"));
	    return;
	} 
	if(comp == searchBtn  ){
	    applet.showStatus(
		SunScreenApplet.getMessage("searchpanel.click_to_retrieve_entries_that_match_the_search_criterion"));
	    return;
	} 
	if(comp == choiceSearch  ){
	    applet.showStatus(
		SunScreenApplet.getMessage("searchpanel.select_search_criterion"));
	    return;
	} 
	if(comp == choiceReg   ){
	    applet.showStatus(
		SunScreenApplet.getMessage("searchpanel.select_the_type_of_entity"));
	    return;
	} 
	if(comp == txtComp  ){
	    applet.showStatus(
		SunScreenApplet.getMessage("searchpanel.enter_a_string_contained_in_entry_for_search_criterion"));
	    return;
	} 
	if(comp == cbxName ){
	    applet.showStatus(
		SunScreenApplet.getMessage("searchpanel.click_the_down_arrow_to_select_an_entry"));
	    return;
	} 
    } 

    public void itemStateChanged(ItemEvent ie) {
	if(dbug == 1){
	    System.out.println("SearchPanel:itemStateChanged\n");
	}
	Object comp = ie.getSource();      
	// Selecting a hit fills fetchdetail and editTypeString, then builds or reuses the editor for
	// the category and subtype, shows its detail text and enables the buttons. Each branch returns
	// early; a category or subtype that matches no branch leaves the buttons disabled.
	if( comp == cbxName ) {
	    setCursor(crWait);
	    editBtn.requestFocus();
	    // If nothing is selected, the first entry is selected so that selectedResult is not null.
	    if (cbxName.getSelectedItem() == null) {
		if(dbug == 1){
		    System.out.println("SearchPanel:itemStateChanged:selecting first entry");
		}
		cbxName.select(0);
	    }
	    selectedResult = cbxName.getSelectedItem();


	    // Must run before the subtype checks below, because it sets editTypeString and fetchdetail
	    // for the selected index.
	    fetchDetail(cbxName, selectedResult);

	    if(dbug!=0){
		System.out.println("SearchPanel:itemStateChanged:selected " +
				   selectedResult);
		System.out.println("SearchPanel:itemStateChanged:editTypeString " +
				   editTypeString);
		System.out.println("SearchPanel:itemStateChanged:regSelected = "+
				   regSelected);
	    }

	    if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Address"))) {
		// The host and group address editors are kept and reused, while the range editor is
		// rebuilt on every selection. The detail text comes from each editor's resultString after
		// fillSCRNdata.
		if(editTypeString.equals("HOST")) {
		    editType = 0;
		    if (af_h == null) {
			af_h = new AddressApplet("off", dbug, editType, this);
		    }
		    af_h.fillSCRNdata(fetchdetail);
		    if(dbug != 0){
			System.out.println("SearchPanel: itemStateChanged(): Strin received from AddressApplet" +
					   " list Address = "+af_h.strin);
		    }
		    txtDetail.setText(af_h.resultString);
		    btnPanelEnable();
		    setCursor(crDefault);
		    return;
		} else if(editTypeString.equals("RANGE")) {
		    editType = 1;
		    af_r = new AddressApplet("off", dbug, editType, this);
		    af_r.fillSCRNdata(fetchdetail);
		    if(dbug != 0){
			System.out.println("SearchPanel: itemStateChanged(): Strin received from AddressApplet" +
					   " list Address = "+af_r.strin);
		    }
		    txtDetail.setText(af_r.resultString);	
		    btnPanelEnable();
		    setCursor(crDefault);
		    return;
		} else if(editTypeString.equals("GROUP")) {
		    editType = 2;
		    if (af_g == null) {
			af_g = new AddressApplet("off", dbug, editType, this);
			if(dbug != 0){
			    System.out.println("SearchPanel: itemStateChanged():Address Group init");
			}
		    }
		    // The group editor's outside list is reset to all cached addresses before the group's
		    // own members are loaded.
		    ListPanel.addressMembers.clearOutItems();
		    ListPanel.addressMembers.addOutItems(vcAddress);
		    af_g.fillSCRNdata(fetchdetail);
		    txtDetail.setText(af_g.resultString);
		    btnPanelEnable();
		    setCursor(crDefault);
		    return;
		}
	    }
	    else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Certificate"))) {
		if(editTypeString.equals("SINGLE")) {
		    editType = 3;
		    // The single-certificate editor is cached, while the group editor is rebuilt.
		    // listOneCert supplies the detail text and displayCert loads the editor fields.
		    if (rf_s == null)
			rf_s = new RegistryApplet(dbug, editType, this);
		    String strin = rf_s.listOneCert(fetchdetail);
		    txtDetail.setText(strin);
		    if(dbug != 0){
			System.out.println("SearchPanel: itemStateChanged(): Strin received from registryApplet" +
					   " list Address = "+strin);
		    }
		    rf_s.displayCert(fetchdetail);
		    btnPanelEnable();
		    setCursor(crDefault);
		    return;
		} else if(editTypeString.equals("GROUP")) {
		    editType = 4;
		    rf_g = new RegistryApplet(dbug, editType, this);
		    String strin = rf_g.listOneCert(fetchdetail);
		    txtDetail.setText(strin);
		    if(dbug != 0){
			System.out.println("SearchPanel: itemStateChanged(): Strin received from registryApplet" +
					   " list Address = "+strin);
		    }
		    rf_g.displayCert(fetchdetail);
		    btnPanelEnable();
		    setCursor(crDefault);	
		    return;	   
		}
    
	    }
	    else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Service"))) {
		if(editTypeString.equals("SINGLE")) {
		    editType = 0;
		    // Only one service editor is kept: choosing a single drops the group editor and
		    // choosing a group drops the single one, so Edit shows the editor matching editType.
		    if(svc_g != null) svc_g = null;
		    if (svc_s == null) {
			svc_s = new ServiceApplet(dbug, editType, this);
		    }
		    String strin = svc_s.loadServices(fetchdetail);
		    txtDetail.setText(strin);
		    svc_s.displayServ(selectedResult);
		    btnPanelEnable();
		    setCursor(crDefault);
		    return;
		} 
		else if(editTypeString.equals("GROUP")) {
		    editType = 1;
		    if(svc_s != null) svc_s = null;
		    if (svc_g == null) {
			svc_g = new ServiceApplet(dbug, editType, this);
		    }
		    String strin = svc_g.loadServices(fetchdetail);
		    txtDetail.setText(strin);
		    svc_g.displayServ(selectedResult);
		    btnPanelEnable();
		    setCursor(crDefault);		  
		    return;	   
		}
	    } 
	    else   if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Screen"))) {
		// Screen detail is parsed from the plain name rather than fetchdetail, and ps is kept for
		// the Edit branch.
		ps = new ParseScreen(selectedResult);
		txtDetail.setText(ps.detail);
		btnPanelEnable();
		setCursor(crDefault);
		return;
	    } 
	    else  if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Interface"))) {
		// The interface is parsed from fetchdetail, and a NewInterface is built with the hit's
		// subtype, for example ROUTING, ready for Edit.
		piface = new ParseIface(fetchdetail);
		piface.load();
		iface = new NewInterface(editTypeString);
		txtDetail.setText(piface.detail);
		btnPanelEnable();
		setCursor(crDefault);
		return;
	    } 
	    else  if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Authorized_User"))
		     || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Admin_User"))) {
		if(auser == null) auser = new AuthUser(this);
		String Strin = auser.fillSCRNdata(selectedResult);
		txtDetail.setText(Strin);
		btnPanelEnable();
		setCursor(crDefault);
		return;
	    } 
	    else  if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Proxy_User"))) {
		String Strin = UserApplet.getDetails(selectedResult);
		if(dbug != 0){
		    System.out.println("ProxyUser details "+Strin);
		}
		txtDetail.setText(Strin);	
		// Element 2 of the nested detail vector decides the kind: SIMPLE builds UserApplet(0) and
		// anything else UserApplet(1), matching the single and group items of the add choice.
		Vector tempTypeVector1 = new NestedVector(Strin);
		Object pusertype = tempTypeVector1.elementAt(2);
		if((pusertype.equals("SIMPLE"))) {
		    puser = new UserApplet(0);
		}
		else puser = new UserApplet(1);
		puser.fillSCRNdata(Strin);
		puser.namess.setText(selectedResult);
		puser.namess.setEditable(false);
		btnPanelEnable();	
		setCursor(crDefault);		
		return;
	    } 
	    else  if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Hash"))) {
		// The jar hash panel is created once and reused. Its name list is set to the hit before
		// the details are fetched.
		if (jhf == null) jhf = new JarHashPanel();
		jhf.cbxName.select(selectedResult);
		jhf.cbxName.setEditable(false);
		String Strin = jhf.getDetails(selectedResult);	
		txtDetail.setText(Strin);
		btnPanelEnable();
		setCursor(crDefault);
		return;
	    } 
	    else  if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Signature"))) {
		if (jsf == null) jsf = new JarSigPanel();
		String Strin = jsf.getDetails(selectedResult);
		txtDetail.setText(Strin);
		btnPanelEnable();
		setCursor(crDefault);
		return;
	    }
	    else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Time"))) {  
		// Time details are parsed from fetchdetail, and tp is kept for the Edit branch.
		tp = new TimeParser(fetchdetail);
		txtDetail.setText(tp.detail);
		btnPanelEnable();
		setCursor(crDefault);
		return;
	    }
		     
	}
	// Switching category stores the localized label, maps the index to the command keyword, clears
	// the old results and disables the buttons. Address uses 'a', Certificate 'c', Interface 'i',
	// Screen, user, jar and Time use 's', and Service and Proxy User fall to 'r'.
	if( comp == choiceReg ) {
	    setCursor(crWait);
	    if(dbug !=0) {System.out.println("SearchPanel:New Item is " +
		            ie.getItem());}
	    regSelected = (String) ie.getItem();
	    choiceReg.select(regSelected);
	    int selectedIndex = choiceReg.getSelectedIndex();
	    regSelect = getRegString(selectedIndex);
	    if(dbug !=0) {System.out.println("SearchPanel:regSelected = "+
					 regSelected+" index id "+selectedIndex+"\n");}
	    resultSet();
	    btnPanelDisable();
	    if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Address"))){
		fillChoices('a');
	    } 
	    else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Certificate"))){
		// GetChoices has no 'c' case, so certificates get the default subtypes All, SINGLE and
		// GROUP, while GetNewChoices gives them five creation items.
		fillChoices('c');
	    } 
	    else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Screen"))){
		fillChoices('s');
	    } 
	    else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Interface"))){
		fillChoices('i');
	    } 
	    else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Authorized_User"))){
		fillChoices('s');
	    } 
	    else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Admin_User"))){
		fillChoices('s');
	    } 
	    else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Signature"))){
		fillChoices('s');
	    } 
	    else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Hash"))){
		fillChoices('s');
	    } 
	    else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Time"))){
		fillChoices('s');
	    } 
	    else {
		fillChoices('r');
	    }
	    txtComp.setText("");
	    txtComp.requestFocus();
	    setCursor(crDefault);
	}		
	if( comp == choiceAdd ) {
	    // The first item is only a heading, so selecting it does nothing.
	    if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.add_new")))  {
		return;
	    }
	    if(dbug == 1){System.out.println("SearchPanel:1:choiceAdd = " + 
					     choiceAdd.getSelectedItem());}
	    setCursor(crWait);  
	    if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Service"))) {
		if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_single_dot__dot_"))) {
		    // These editors are locals that shadow the fields, so a window opened for a new entry
		    // never replaces the editor that Edit uses.
		    ServiceApplet svc_s = new ServiceApplet(dbug, 0, this);
		    svc_s.pack();
		    svc_s.show();
		    // fillChoices rebuilds the add choice with the heading first, so the heading shows
		    // again and the same creation item can be picked next time.
		    fillChoices('r');	
		    setCursor(crDefault);	
		    return;
		} 
		else if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_group_dot__dot_"))) {
		    ServiceApplet svc_g = new ServiceApplet(dbug, 1, this);
		    svc_g.pack();
		    svc_g.show();
		    fillChoices('r');	
		    setCursor(crDefault);	
		    return;
		}
	    } 
	    if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Address"))) {
		if(dbug == 1) {System.out.println("SearchPanel:choiceAdd = " + 
						  choiceAdd.getSelectedItem() + " choiceReg = "+
						  regSelected+"\n");}
		if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_host_dot__dot_")))  {
		    AddressApplet af_h = new AddressApplet("off", dbug, 0, this);
		    af_h.pack();
		    af_h.show();
		    fillChoices('a');
		    setCursor(crDefault);	
		    return;
		}
		else if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_range_dot__dot_"))) {
		    AddressApplet af_r = new AddressApplet("off", dbug, 1, this);
		    af_r.pack();
		    af_r.show();	
		    fillChoices('a');
		    setCursor(crDefault);	
		    return;
		}
		else if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_group_dot__dot_"))) {
		    // The address group editor is a field and is reused. All three member lists are
		    // cleared, the outside list is refilled from vcAddress, and the name is unlocked and
		    // blanked for a new entry.
		    if(af_g==null) af_g = new AddressApplet("off", dbug, 
							    2, this);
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
	    if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Certificate"))) {
		if(dbug == 1) {System.out.println("Searchpanel:choiceAdd = " +
					       choiceAdd.getSelectedItem() + " choiceReg = "+
					       regSelected+"\n");}
		if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_screen_udh_dot__dot_")))  {
		    // Each certificate creation item maps to a RegistryApplet mode: udh 1, screen CA 0,
		    // other-host CA 2, other-host ass 3 and group 4.
		    RegistryApplet rf = new RegistryApplet(dbug, 1, this);
		    rf.pack();
		    rf.show();
		    fillChoices('c');	
		    setCursor(crDefault);	
		    return;
		}
		else if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_screen_ca_dot__dot_"))) {
		    RegistryApplet rf = new RegistryApplet(dbug, 0, this);
		    rf.pack();
		    rf.show();
		    fillChoices('c');		  
		    setCursor(crDefault);	
		    return;
		}
		else if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_otherhost_ca_dot__dot_"))) {
		    RegistryApplet rf = new RegistryApplet(dbug, 2, this);
		    rf.pack();
		    rf.show();
		    fillChoices('c');	
		    setCursor(crDefault);	
		    return;
		}
		else if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_otherhost_ass_dot__dot_"))) {
		    RegistryApplet rf = new RegistryApplet(dbug, 3, this);
		    rf.pack();
		    rf.show();
		    fillChoices('c');	
		    setCursor(crDefault);	
		    return;
		}
		else if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_group_dot__dot_"))) {
		    RegistryApplet rf = new RegistryApplet(dbug, 4, this);
		    rf.pack();
		    rf.show();
		    fillChoices('c');		  
		    setCursor(crDefault);	
		    return;
		}
	    }
	    if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Screen"))) {	    
		if(dbug == 1) {System.out.println("Searchpanel:choiceAdd = " +
					       choiceAdd.getSelectedItem() + " choiceReg = "+
					       regSelected+"\n");}
		if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_dot__dot_")))  {	
		    scrnf = new ScreenFrame();
		    scrnf.pack();
		    scrnf.show(); 
		    fillChoices('s');
		    setCursor(crDefault);	
		    return;
		} 
	    }
	    if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Interface"))) {
		if(dbug == 1) {System.out.println("Searchpanel:choiceAdd = " +
					       choiceAdd.getSelectedItem() + " choiceReg = "+
					       regSelected+"\n");}
		if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_dot__dot_")))  {
		    // A new interface starts with the ROUTING subtype. A blank item is added, selected and
		    // then deleted in both the address and the screen fields before the window is shown.
		    NewInterface iface = new NewInterface("ROUTING");
		    iface.addressField.addItem(" "); 
		    iface.addressField.select(" "); 
		    iface.addressField.delItem(iface.addressField.findItem(" ",true));
		    iface.screenField.addItem(" "); 
		    iface.screenField.select(" "); 
		    iface.screenField.delItem(iface.screenField.findItem(" ",true));
		    iface.pack();
		    iface.show();
		    fillChoices('i');	
		    setCursor(crDefault);	
		    return;
		}
	    }
	    if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Authorized_User"))
	       || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Admin_User"))) {
		if(dbug == 1) {System.out.println("Searchpanel:choiceAdd = " +
					       choiceAdd.getSelectedItem() + " choiceReg = "+
					       regSelected+"\n");}
		if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_dot__dot_")))  {
		    AuthUser auser = new AuthUser(this);
		    auser.pack();
		    auser.show();	
		    fillChoices('s');
		    setCursor(crDefault);	
		    return;
		}
	    }
	    if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Proxy_User"))) {
		if(dbug == 1) {System.out.println("Searchpanel:choiceAdd = " +
					       choiceAdd.getSelectedItem() + " choiceReg = "+
					       regSelected+"\n");}
		if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_single_dot__dot_")))  {
		    UserApplet puser = new UserApplet(0);
		    puser.pack();
		    puser.show();	
		    fillChoices('r');	
		    setCursor(crDefault);	
		    return;
		}
		else if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_group_dot__dot_"))) {
		    UserApplet puser = new UserApplet(1);
		    puser.pack();
		    puser.show();	
		    fillChoices('r');		  
		    setCursor(crDefault);	
		    return;
		}
	    }
	    if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Signature"))) {	    
		if(dbug == 1) {System.out.println("Searchpanel:choiceAdd = " +
					       choiceAdd.getSelectedItem() + " choiceReg = "+
					       regSelected+"\n");}
		if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_dot__dot_")))  {	
		    // The new jar panels are stored in the fields jsf and jhf, so they replace any panel
		    // cached for the Edit branch.
		    jsf = new JarSigPanel();
		    jsf.pack();
		    jsf.show(); 
		    fillChoices('s');
		    setCursor(crDefault);	
		    return;
		} 
	    }
	    if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Hash"))) {
		if(dbug == 1) {System.out.println("Searchpanel:choiceAdd = " +
					       choiceAdd.getSelectedItem() + " choiceReg = "+
					       regSelected+"\n");}
		if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_dot__dot_")))  {
		    jhf = new JarHashPanel();
		    jhf.pack();
		    jhf.show();	
		    fillChoices('s');
		    setCursor(crDefault);	
		    return;
		}
	    }
	    if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Time"))) {	    
		if(dbug == 1) {System.out.println("Searchpanel:choiceAdd = " +
					       choiceAdd.getSelectedItem() + " choiceReg = "+
					       regSelected+"\n");}
		if(choiceAdd.getSelectedItem().equals(SunScreenApplet.getMessage("searchpanel.new_dot__dot_")))  {	
		    TimeFrame timeF = new TimeFrame(this);
		    timeF.pack();
		    timeF.show();	
		    fillChoices('s');
		    setCursor(crDefault);	
		    return;
		}
	    }
	}
    }

    /**
     * Rebuilds the subtype filter from GetChoices and the add choice from a heading plus
     * GetNewChoices. Example: 'a' gives All, HOST, RANGE and GROUP, and the heading followed by
     * new host, new range and new group.
     */
    void fillChoices(char c) {
	choiceAdd.removeAll();
	choiceSearch.removeAll();
	String val[] = GetChoices(c);
	String valnew[] = GetNewChoices(c);
	if(dbug !=0) {System.out.println(" SearchPanel:Getting choices");}
	int i=0;
	for (i=0;i< val.length;i++) {
	    choiceSearch.add(val[i]);
	}
	choiceAdd.add(SunScreenApplet.getMessage("searchpanel.add_new"));
	for (i=0;i< valnew.length;i++) {
	    choiceAdd.add(valnew[i]);
	}
    }

    /**
     * Index order matches the choiceReg items added in the constructor, for example 5 gives "Proxy
     * User". Any other index prints an error and returns "Erroneous Type", which would then go
     * into commands as the type keyword.
     */
    String getRegString(int regid){
	switch(regid) {
	case 0: return "Service";
	case 1: return "Address";
	case 2: return "Certificate";
	case 3: return "Screen";
	case 4: return "Interface";
	case 5: return "Proxy User";
	case 6: return "Authorized User";
	case 7: return "Admin User";
	case 8: return "Jar Signature";
	case 9: return "Jar Hash";
	case 10: return "Time";

	default:  System.out.println("In selecting regType: Error: ... ");
	return "Erroneous Type";
	}
    }

    String[] GetChoices(char t) {
    	switch(t) {
    	case 'a': // ADDRESS
	    {
    		String stringArray[] = new String[4];
	    	stringArray[1] = "HOST";
    		stringArray[2] = "RANGE";
    		stringArray[3] = "GROUP";
    		stringArray[0] = SunScreenApplet.getMessage("searchpanel.All");
    		return stringArray;
	    }
    	case 's':
	    {
		String stringArray[] = new String[1];
    		stringArray[0] = SunScreenApplet.getMessage("searchpanel.All");
		return stringArray;
	    }
	case 'i':
	    {
		String stringArray[];
		// The lite edition offers four interface subtypes; the full edition adds STEALTH and HA
		// for six.
		if (!SunScreenApplet.isLite())
	           stringArray  = new String[6];
		else
	           stringArray  = new String[4];
    		stringArray[0] = SunScreenApplet.getMessage("searchpanel.All");
    		stringArray[1] = "ROUTING";
 		stringArray[2] = "ADMIN";       
		stringArray[3] = "DISABLED";     
		if (!SunScreenApplet.isLite()) {
		    stringArray[4] = "STEALTH";      
		    stringArray[5] = "HA";           
		}
		return stringArray;
	    }
	// Service, Proxy User, certificates and any unknown code all fall to this branch with All,
	// SINGLE and GROUP.
	case 'r': // Default
	default:
	    {
    		String stringArray[] = new String[3];
    		stringArray[0] = SunScreenApplet.getMessage("searchpanel.All");
    		stringArray[1] = "SINGLE";
    		stringArray[2] = "GROUP";
		return stringArray;
	    }
    	}
    }

    String[] GetNewChoices(char t) {
    	switch(t) {
    	case 'a': // ADDRESS
	    {
    		String stringArray[] = new String[3];
    		stringArray[0] = SunScreenApplet.getMessage("searchpanel.new_host_dot__dot_");
    		stringArray[1] = SunScreenApplet.getMessage("searchpanel.new_range_dot__dot_");
    		stringArray[2] = SunScreenApplet.getMessage("searchpanel.new_group_dot__dot_");
    		return stringArray;
	    }
    	// Screen, the user categories, jar entries, Time and Interface all get a single "new"
    	// item.
    	case 's':
	case 'i':
	    { 
    		String stringArray[] = new String[1];
    		stringArray[0] = SunScreenApplet.getMessage("searchpanel.new_dot__dot_");
		return stringArray;
	    }
    	case 'c':
	    {
    		String stringArray[] = new String[5];
    		stringArray[0] = SunScreenApplet.getMessage("searchpanel.new_screen_udh_dot__dot_");
    		stringArray[1] = SunScreenApplet.getMessage("searchpanel.new_screen_ca_dot__dot_");
    		stringArray[2] = SunScreenApplet.getMessage("searchpanel.new_otherhost_ca_dot__dot_");
    		stringArray[3] = SunScreenApplet.getMessage("searchpanel.new_otherhost_ass_dot__dot_");
		stringArray[4] = SunScreenApplet.getMessage("searchpanel.new_group_dot__dot_");
		return stringArray;
	    }
	case 'r':
	default:
	    {
    		String stringArray[] = new String[2];
    		stringArray[0] = SunScreenApplet.getMessage("searchpanel.new_single_dot__dot_");
    		stringArray[1] = SunScreenApplet.getMessage("searchpanel.new_group_dot__dot_");
		return stringArray;
	    }
    	}
    }	

    /**
     * Runs a remote command array and lists every name parsed from its output in the given box. It
     * returns the match count as text, or "0" if an IOException occurs before the count is set.
     */
    public static String fillUserCBdata(String command[], 
					ComboBox cbBox, 
					boolean wildcard) {
	cbBox.clear();
	if(dbug != 0) { 
	     System.out.println("SearchPanel:fillCBata:received search cmd: " 
				+ command.toString() );}
        // Assume failure 
	String string = new String ("0");
	try {
	    InferiorCommand c = new RemoteCommand(command);		
	    if(dbug != 0) { 
		System.out.println("SearchPanel:fillCBdata:send server Cmd"); }
	    // The parser's shared static vectors are emptied first, so that the size read after
	    // parsing counts only this reply.
	    ParseLines.idnames.removeAllElements();
	    ParseLines.idtypes.removeAllElements();
	    new ParseLines(c.output);
	    int matches = ParseLines.idnames.size();
	    string = Integer.toString(matches);
	    if(matches != 0) {
		for (int x=0; x < matches; x++)
		    { cbBox.addItem(null,(String) 
				    ParseLines.idnames.elementAt(x));
		    }
		if(dbug!=0) {
		    for (int i = 0; i < matches; i++){
			System.out.println( cbBox.getItem(i) );}
		}
		// The command status is only checked when something matched. An empty result with wildcard
		// set shows the no-entries dialog instead.
		c.checkStatus();
	    }
	    else {
		if(wildcard)  {
		    GetTextDialog.popup(btnPanel, 
					SunScreenApplet.getMessage("searchpanel.no_entries"),
					true,
SunScreenApplet.getMessage("searchpanel.no_entries_matched_the_criterion_dot__try_again_with_fewer_characters_to_match_dot__leaving_the_search_string_blank_would_search_in_the_selected_category_e_dot_g_all,_single_etc_dot_"),
					SunScreenApplet.getMessage("searchpanel.ok"));

		}
	    }
	} catch (IOException ioe) {
	     System.err.println(ioe);
	}
	return string;
    }  // End of fillUserCBdata

    /**
     * Same flow as fillCBdata but never appends EXACT, and it records subtypes only in
     * typesVector. typeSubtype is emptied and stays empty, so a later fetchDetail leaves
     * editTypeString empty.
     */
    public static String fillCBdataHA(String text, ComboBox cbBox, Vector typesVector, Vector screenVector, boolean wildcard)
         {
	typeSubtype.removeAllElements();
	screenVector.removeAllElements();
	cbBox.clear();
	if(dbug != 0) { 
	     System.out.println("SearchPanel:fillCBdataHA:received search cmd: " + text );}
	// Assume failure 
	String string = new String ("0"+" ");
	try {
		String str = new String("search "+text);
		EditorCommand c = new EditorCommand(str);		
		if(dbug != 0) { 
		    System.out.println("SearchPanel:fillCBdataHA:send server Cmd"); }
		ParseLines.idnames.removeAllElements();
		ParseLines.idtypes.removeAllElements();
		ParseLines.idscreen.removeAllElements();
		new ParseLines(c);
		int matches = ParseLines.idnames.size();
		string = Integer.toString(matches);
		if(dbug != 0) { 
		  System.out.println("SearchPanel:fillCBdataHA:String found = "+string+
				" int matches = "+matches); }
		if(matches != 0) {
			for (int x=0; x < matches; x++) { 
				cbBox.addItem(null,(String) ParseLines.idnames.elementAt(x));
				// Types and screens are copied only when the parser produced them. When they are
				// present they are indexed by the same x as idnames, so they must be at least as
				// long.
				if(ParseLines.idtypes.size() > 0)
					typesVector.addElement(
				    ParseLines.idtypes.elementAt(x) );
				if(ParseLines.idscreen.size() > 0) 
					screenVector.addElement(
				    ParseLines.idscreen.elementAt(x));
			}			
			if(dbug>1) {
			   for (int i = 0; i < matches; i++){ 
				if(ParseLines.idtypes.size() > 0){
				  System.out.println("searchPanel.fillCBdata: "+(String) typesVector.elementAt(i));}
				if(ParseLines.idscreen.size() > 0){
				  System.out.println("searchPanel.fillCBdata: "+
					(String) screenVector.elementAt(i)+"\n");}
			   }
			}
			// Shows if the ComboBox is visible
			if(cbBox.isShowing() && wildcard)  {
			    if(dbug == 1) 
				{ System.out.println("searchPanel:fillCBdata:selecting first entry"); }
				cbBox.select(0);
				ItemEvent ie = new ItemEvent(cbxName, 
					ItemEvent.ITEM_STATE_CHANGED, 
					cbBox.getSelectedItem(), 
					ItemEvent.SELECTED);
			}
		}
		else {
			if(wildcard)  {
				GetTextDialog.popup(btnPanel, 
						SunScreenApplet.getMessage("searchpanel.no_entries"),
						true,
SunScreenApplet.getMessage("searchpanel.no_entries_matched_the_criterion_dot__try_again_with_fewer_characters_to_match_dot__leaving_the_search_string_blank_would_search_in_the_selected_category_e_dot_g_all,_single_etc_dot_"),
						SunScreenApplet.getMessage("searchpanel.ok"));

			}
		}
		c.checkStatus();
	} catch (IOException ioe) {
        	System.err.println(ioe);
		}
	cbxName.requestFocus();
	return string;
	}

    /**
     * Sends "search " plus the query and fills the box, typesVector, screenVector and the static
     * typeSubtype in matching order. It returns the count as text, or "0 " when an IOException
     * comes before the count is set.
     */
    public static String fillCBdata(String text, ComboBox cbBox, Vector typesVector, Vector screenVector, boolean wildcard)
         {
	typeSubtype.removeAllElements();
	screenVector.removeAllElements();
	cbBox.clear();
	if(dbug != 0) { 
	     System.out.println("SearchPanel:fillCBdata:received search cmd: " + text );}
	// Assume failure 
	String string = new String ("0"+" ");
	try {
	    	// A non-wildcard query containing a space after its first character gets EXACT
	    	// appended. For example, Address "www" becomes Address "www" EXACT. Search always
	    	// passes true, so it never takes this path.
	    	if (! wildcard  && text.indexOf(" ") > 0) {
			// A non-wildcard search asks the server for an exact match.
			text = text + " EXACT";
		}
		String str = new String("search "+text);
		EditorCommand c = new EditorCommand(str);		
		if(dbug != 0) { 
		    System.out.println("SearchPanel:fillCBdata:send server Cmd"); }
		ParseLines.idnames.removeAllElements();
		ParseLines.idtypes.removeAllElements();
		ParseLines.idscreen.removeAllElements();
		new ParseLines(c);
		int matches = ParseLines.idnames.size();
		string = Integer.toString(matches);
		if(dbug != 0) { 
		  System.out.println("SearchPanel:fillCBdata:String found = "+string+
				" int matches = "+matches); }
		if(matches != 0) {
			for (int x=0; x < matches; x++) { 
				cbBox.addItem(null,(String) ParseLines.idnames.elementAt(x));
				if(ParseLines.idtypes.size() > 0) {
					typesVector.addElement(
				    		ParseLines.idtypes.elementAt(x) );
					typeSubtype.addElement(
				    		ParseLines.idtypes.elementAt(x) );
				}
				if(ParseLines.idscreen.size() > 0) 
					screenVector.addElement(
				    ParseLines.idscreen.elementAt(x));
			}			
			if(dbug>1) {
			   for (int i = 0; i < matches; i++){ 
				if(ParseLines.idtypes.size() > 0){
				  System.out.println("searchPanel.fillCBdata: "+(String) typesVector.elementAt(i));}
				if(ParseLines.idscreen.size() > 0){
				  System.out.println("searchPanel.fillCBdata: "+
					(String) screenVector.elementAt(i)+"\n");}
			   }
			}
			// Shows if the ComboBox is visible
			if(cbBox.isShowing() && wildcard)  {
			    if(dbug == 1) 
				{ System.out.println("SearchPanel:fillCBdata:selecting first entry"); }
				cbBox.select(0);
				ItemEvent ie = new ItemEvent(cbxName, 
					ItemEvent.ITEM_STATE_CHANGED, 
					cbBox.getSelectedItem(), 
					ItemEvent.SELECTED);
			}
		}
		else {
			if(wildcard)  {
				GetTextDialog.popup(btnPanel, 
						SunScreenApplet.getMessage("searchpanel.no_entries"),
						true,
SunScreenApplet.getMessage("searchpanel.no_entries_matched_the_criterion_dot__try_again_with_fewer_characters_to_match_dot__leaving_the_search_string_blank_would_search_in_the_selected_category_e_dot_g_all,_single_etc_dot_"),
						SunScreenApplet.getMessage("searchpanel.ok"));

			}
		}
		// checkStatus runs after both the match path and the no-match path, within the same
		// IOException handler.
		c.checkStatus();
	} catch (IOException ioe) {
        	System.err.println(ioe);
		}
	cbxName.requestFocus();
	return string;
    }

    /**
     * Enables the buttons only if they are currently disabled and the access level is 2 or below.
     * It adds the hover listeners at the same moment, so btnPanelDisable can remove them one for
     * one.
     */
    public void btnPanelEnable(){ 
	if(!enabled && SunScreenApplet.GetAccessLevel() <= 2) {
	    if(dbug!=0) {System.out.println(
		"SearchPanel:btnPanelEnable(); Enabling");}
	    delBtn.setEnabled(true); 
	    editBtn.setEnabled(true); 
	    renameBtn.setEnabled(true);
	    delBtn.addMouseListener  (this);
	    editBtn.addMouseListener  (this);
	    renameBtn.addMouseListener  (this);
	    enabled = true;
	}
	else { if(dbug!=0) {System.out.println(
	    "SearchPanel:btnPanelEnable():Already Enabled or" +
	    " insufficient priviledge; returning");}}
    }
    /**
     * Besides greying out the buttons and removing their listeners, it clears the detail text, so
     * a disabled state never shows the details of an old hit.
     */
    public void btnPanelDisable(){ 
	if(!enabled) {
	    if(dbug!=0) {System.out.println(
		"SearchPanel:btnPanelDisable():Already Disabled " +
		"; returning");}
	    return;
	}
	if(dbug!=0) {System.out.println("SearchPanel:btnPanelDisable(); Disabling");}
	delBtn.setEnabled(false); 
	editBtn.setEnabled(false); 
	renameBtn.setEnabled(false);
	delBtn.removeMouseListener  (this);
	editBtn.removeMouseListener  (this);
	renameBtn.removeMouseListener  (this);
	txtDetail.setText("");
	setCursor(crDefault);
	enabled = false;
    }

    /**
     * Resets the count label to zero and empties the results and the detail. typeSubtype and
     * scrnTag are left as they are until the next search clears them.
     */
    public void resultSet() {
	labelName.setText("0 " + SunScreenApplet.getMessage("searchpanel.found"));	  
	cbxName.clear();
	txtDetail.setText("");
    }

    /**
     * Without a combo box the index stays 0, so the subtype and screen of the first result are
     * used.
     */
    public static void fetchDetail(String key){
	fetchDetail(null,key);
    }

    public static void fetchDetail(ComboBox combox, String key){
	String scrn = new String();;
	editTypeString = new String();	
	int index = 0;
	if (combox != null)
	    index = combox.getSelectedIndex();
	// Example: with index 2, the subtype and screen come from element 2 of typeSubtype and
	// scrnTag. Either stays empty when its vector is empty.
	if(typeSubtype.size() > 0) {
	    editTypeString = (String) typeSubtype.elementAt(index);
	    if(dbug!=0) {System.out.println("SearchPanel:fetchdetail():editSubType = " 
					+ editTypeString);}
	}
	
	if(scrnTag.size() > 0) scrn = (String) scrnTag.elementAt(index);
	if(dbug!=0) {System.out.println("SearchPanel:fetchdetail(): Screen is "+scrn);}
	
	// Jar entries use the bare name, with no quotes or screen, because the lib/jar commands take
	// it as a separate argument.
	if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Hash"))
	   || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Signature"))) {
	    fetchdetail = key;
	    return;
	}

	String screen;
	if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Authorized_User"))
	   || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Admin_User"))
	   || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Proxy_User"))) {
	    screen = new String();
	}
	else screen = scrn.equals("*") ? "" : " SCREEN "+"\""+scrn+"\"";	

	// Example: key www on screen s1 gives "www" SCREEN "s1", while screen * gives just "www".
	// Because the result starts with a quote, indexOf(" SCREEN ") is never 0.
	fetchdetail = "\""+key+"\""+screen;

    }
    
    /**
     * Jar entries are renamed by remote lib commands. Other categories send rename with regSelect,
     * fetchdetail and the new name, then start a GetData thread to refresh the cache of that
     * category. Generic objects also get renamereference, and finally the tables are repainted and
     * the results cleared.
     */
    public void editorRename(String newName) {
	try {
	    if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Signature"))) { 
			String sA[] = {"lib/jar_sig", "rename", selectedResult, newName};
			InferiorCommand ic = new RemoteCommand(sA);
			ic.checkStatus();
	    } 
	    else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Hash"))) { 
			String sA[] = {"lib/jar_hash", "rename", selectedResult, newName};
			InferiorCommand ic = new RemoteCommand(sA);
			ic.checkStatus();
	    } 
	    else {
	    // send renamed string to server
	    EditorCommand c = new EditorCommand("rename "+regSelect+" "+
						fetchdetail+" \""+newName+"\"");
	    c.checkStatus();
	    int selElement = choiceReg.getSelectedIndex();
					// Refresh the cached entries of the selected type
	    switch(selElement) {
	    case 0: 
		Thread fillSrvSlave = new GetData(4);
		fillSrvSlave.start();break;
	    case 1: 
		Thread fillAdSlave = new GetData(1);
		fillAdSlave.start();
		break;
	    case 2:  
		Thread fillCASlave = new GetData(2);
		fillCASlave.start();
		break;
	    case 3:  
		Thread fillScnSlave = new GetData(3);
		fillScnSlave.start();	    
		break;
	    case 10: 
		Thread fillTimSlave = new GetData(5);
		fillTimSlave.start();     
		break;
	    default: 
		System.out.println("In selecting regType: Error: ... "); 
		break;
	    } // end of switch
	    } 
	}
	catch(IOException ioe) {
		System.err.println(ioe);
	        // A failed rename command shows its error and returns before any reference update,
	        // repaint or result reset.
	        GetTextDialog.popup(renameBtn, 
                                SunScreenApplet.getMessage("searchpanel.renameerr"),
                                true, ioe.toString().substring(20));
		return;
	}
                // For user categories this shows a cannot-rename message and returns without the
                // repaint and reset below.
                if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Authorized_User")) 
                || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Admin_User")) 
                || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Proxy_User"))) { 
                   		GetTextDialog.popup(renameBtn,
					SunScreenApplet.getMessage("searchpanel.renameerr"),
					true, SunScreenApplet.getMessage("searchpanel.cannotrenamethisitem"));
				return;
	    }
	    else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Signature")) 
                || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Hash"))) { 
			/* exit */
	    }
	    else {
	    	// Screen-specific objects skip the reference rename and return after clearing the
	    	// results, without the table repaints.
	    	if(fetchdetail.indexOf(" SCREEN ") > 0) { 
               	        if(dbug != 0){System.out.println(
                                 "SearchPanel:EditorRename():Not renaming reference "+
				 " as Screen specific object");}
		    resultSet();
		    return;
	        }
	        else {	// nothing to do with authusers and proxy users, or jar files
	    	    // rename reference 	
	    	    try {
		    	EditorCommand c = new EditorCommand("renamereference "+
			    	regSelect+" \""+selectedResult+"\" \""+newName+"\"");
	    	    	c.checkStatus();
			// After a Screen is renamed, the screen filter drops the old name and appends the new
			// one at the end.
			if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Screen"))) {
				if(dbug != 0){System.out.println(
				"SearchPanel:EditorRename():remove and add screen entry");}
				choiceScrn.remove(selectedResult);
				choiceScrn.addItem(newName);
			}

	 	   } catch (IOException ioe)  {
		        System.err.println(ioe);
	                GetTextDialog.popup(renameBtn, 
			    SunScreenApplet.getMessage("searchpanel.renameerr"), 
			    true, ioe.toString().substring(20));
		    }
	    }  
	    }
						// Repaint remaining tables 
            ConfigWindow.RepaintTable(ConfigListWindow.cfgToLoad);  
            AccessRules.RepaintTable();
            NATApplet.RepaintTable();
            VPNNode.RepaintTable(); 
	    resultSet();
    }

    /**
     * Sends the delete command for the category, using fetchdetail as the target. A deleted Screen
     * is also removed from the screen filter. resultSet runs on both success and failure, so the
     * old selection is always cleared.
     */
    public void editorDelete() {
	try {
		if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Authorized_User"))
                || regSelected.equals(SunScreenApplet.getMessage("searchpanel.Admin_User"))) {   
	    		EditorCommand c = new EditorCommand("authuser delete "+ 
						fetchdetail );
            		c.checkStatus();
                }
                else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Proxy_User"))) {   
	    		EditorCommand c = new EditorCommand("proxyuser delete "+ 
						fetchdetail );
            		c.checkStatus();
                } 
                else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Signature"))) {   
			String sA[] = {"lib/jar_sig", "del", fetchdetail};
			InferiorCommand ic = new RemoteCommand(sA);
			ic.checkStatus();
                }
                else if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Jar_Hash"))) {   
			String sA[] = {"lib/jar_hash", "del", fetchdetail};
			InferiorCommand ic = new RemoteCommand(sA);
			ic.checkStatus();
                }
                else {
	    		// Example: Address "www" on screen s1 sends del Address "www" SCREEN "s1".
	    		EditorCommand c = new EditorCommand("del "+ 
						regSelect +" "+ 
						fetchdetail );
            			c.checkStatus();
		}	

		if(regSelected.equals(SunScreenApplet.getMessage("searchpanel.Screen"))) {
				if(dbug != 0){System.out.println(
				"SearchPanel.EditorDelete():remove screen entry");}
				choiceScrn.remove(selectedResult);
			}
	    } catch (IOException ioe)  {
		       System.err.println(ioe);
        	       GetTextDialog.popup(delBtn, 
                	   SunScreenApplet.getMessage("searchpanel.deleteerr"), 
                	   true, ioe.toString().substring(20));
            }
	    resultSet();
    }

}// End of class
