/*
 * Builds the applet's navigation bar and configuration panel, and keeps process-wide static state:
 * locale and message bundle, debug flags, access level and the authenticated user. The first
 * instance's init does one-time setup: it connects RemoteCommand to the page's host and loads the
 * banner and arrow images. Every init then rebuilds the buttons, asks the server for the screen
 * name and applies the access level, which shows or hides the bar. A button reaches
 * actionPerformed either as an action event or as a mouse-down/up pair caught by handleEvent.
 * actionPerformed waits for ScreenInfo to finish fetching, may tell a running editor to quit, and
 * then switches the browser to another page or opens help.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.ImageButton;
import com.sun.sunscreen.efs.internal.gui.jmapi.ImageCanvas;
import com.sun.sunscreen.efs.internal.gui.jmapi.RowLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.Util;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import sunw.admin.avm.help.Help;

public class SunScreenApplet extends java.applet.Applet implements ActionListener
{
    static  String  language = "en";
    static  String  loc = "US";
    /**
     * Derived once at class load from language and loc, giving "en_US" with the defaults;
     * setLocale rebuilds it from the new parts.
     */
    static	String	locale = language + "_" + loc;
    private static	Locale	localL = new Locale(language, loc);
    /**
     * getMessage always reads whichever bundle is current, so lookups made before setLocale use
     * the default locale's bundle.
     */
    private static	KeyFromBundle bundle = new KeyFromBundle("efsgui", localL);
    static	boolean	lite;
    static	boolean	objectsContained;

    public static String GetLocale() {
	return locale;
    }
    /**
     * Expects a value such as "fr_FR". The part before the first '_' becomes the language and the
     * rest the country, giving new Locale("fr","FR"). A value with no '_' makes indexOf return -1,
     * and the first substring call throws. The bundle and the inferior-command environment are
     * switched before the static fields change.
     */
    public static void setLocale(String newLocale) {
	if (newLocale.equals(language+loc)) {
	    return;
	} 
	
	String l = newLocale.substring(0,newLocale.indexOf("_"));
	String c = newLocale.substring(newLocale.indexOf("_")+1);
	localL = new Locale(l, c);
	bundle = new KeyFromBundle("efsgui", localL);
	
	InferiorCommand.setEnv(newLocale, false);
	language = l;
	loc = c;
	locale = language + "_" + loc;
    }

    public static KeyFromBundle getKeyFromBundle() {
	return bundle;
    }

    /**
     * Anything thrown by the lookup makes this return defMessage instead.
     */
    public static String getMessage(String key, String defMessage) {
	try {
	    return bundle.getMessage(key);
	} catch (Throwable t) {
	    return defMessage;
	}
    }


    /**
     * An argument of 0 sets lite to true; any other value sets it to false.
     */
    public static void setLite(int lite) {
	SunScreenApplet.lite = (lite == 0)? true:false;
    }

    public static boolean isLite() {
	return	lite;
    }

    /**
     * Only 1 sets the flag; any other value clears it.
     */
    public static void setObjectsContained(int objectsContained) {
	SunScreenApplet.objectsContained = (objectsContained == 1)? true:false;
    }
    public static boolean isSelfContained() {
	return	objectsContained;
    }

    /**
     * For example, a failed lookup of "login.connect_error" returns "connect_error", and a key
     * with no '.' comes back unchanged.
     */
    public static   String getMessage(String key) {
	try {
	    return bundle.getMessage(key);
	} catch (Throwable t) {
	    // fall back to the part of the key after the first '.'
	    int	index;
	    if ((index = key.indexOf('.')) >= 0) {
		return key.substring(index + 1);
	    }
	    return key;
	}
    }

    /**
     * Ensures the one-time block of init runs only for the first instance, because the fields it
     * fills are static and shared.
     */
    private static  boolean first = true;
    /**
     * Filled from getDocumentBase in init, so staticCodeBase returns null until the first init has
     * run.
     */
    private static  URL     codeBase = null;
    private static  boolean auto_save;
  /**
   * Returns the static codeBase.
   */
    public static URL staticCodeBase(){return codeBase;}
    
    private Panel mainPanel,configPanel;

    public static Cursor crWait = new Cursor(Cursor.WAIT_CURSOR);
    public static Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);

    static Panel		navigationBtnPanel;
    static ImageButton		logoutButton;
    private static ImageButton          configButton;
    private static ImageButton          thirdpartyButton;
    private static ImageButton          sunscreeninfoButton;
    protected static ImageButton docsButton;
    /**
     * Holds five images filled by init: the two arrows at indexes 0 and 1, then three component
     * images. They are shared through getActivateImages.
     */
    static Image[] imgAct =new Image[5];
    static Button		errorButton;
    GetTextDialog		ff;

    private static Panel  bannerArea;
    private static ImageCanvas bannerCanvas;

    private static Image	sqrbanner;

    /**
     * -11 means no level. EnableButtons hides the navigation bar for any value outside 1 to 4.
     */
    private static int access= -11;
    /**
     * Holds the level recorded by setFinalAccessLevel. It is copied back into access before the
     * configuration, info and third-party pages are shown.
     */
    private static int accesslevel= -11;
    /**
     * 1 means an editor is running and must be told to quit before leaving the page; stopEditor
     * resets it to -11 on success.
     */
    public static int editorInstance= -11;

    static	String	authenticated_user = new String();

    public  static	Font	buttonFont = new Font("Dialog", Font.BOLD, 12);
    private static   int debug;
    public static String screenName=null;

    private static boolean dbug;
    
    
    /**
    **  Get access level of current authenticated user.
    */
    public  static   int GetAccessLevel(){
	return access;
    }
    protected void setFinalAccessLevel(int access) {
	accesslevel = access;
    }
    protected static void setAuthUser(String authUser) {
	authenticated_user = authUser;
    }
    public static String getAuthUser() {
	return authenticated_user;
    }
	
    
    /**
    **  Set access level, and enable/disable GUI objects accordingly.
    */
    protected static void SetAccessLevel(int level) {

	    access = level;
	    if (debug == 1)
		System.out.println("Access Level received is "+access+"\n");
	    // Needs the panel and buttons built by init, so calling this before init fails on null
	    // fields.
	    EnableButtons(access);
    }
    protected static void SwitchSessionImages(boolean isRam){
   //do nothing
    }
	
    /**
    **  Enable/disable GUI components based on access level
    */
    private static void EnableButtons(int access) {
	// For example, level 3 shows the bar with Configurations enabled, and level 4 shows it with
	// Configurations disabled.
	if (access < 1 || access > 4) {
	    navigationBtnPanel.setVisible(false);
	    return;
	}

	// Drops the retry button that init creates when reading the screen name fails.
	errorButton = null;
	logoutButton.setEnabled(true);
	configButton.setEnabled(access <= 3);
    sunscreeninfoButton.setEnabled(true);
    docsButton.setEnabled(true);
    navigationBtnPanel.setVisible(true);
    navigationBtnPanel.validate();
    // Revalidating the parent as well lets the surrounding layout make room for the bar once it is
    // visible.
    navigationBtnPanel.getParent().validate();
    }
	
    private static   String third_party = "";
    
    protected	static	void	SetDebug(int value)
    {
	// Any positive value turns on dbug. debug keeps the raw value, and the verbose prints test it
	// for exactly 1.
	dbug = value>0;
        debug = value;
    }

    protected	static	void	setDebug(boolean  value)
    {
    dbug=value;
	// debug becomes 1 whatever the argument is, so only dbug reflects it.
	debug = 1;
    }
	protected	static	void	SetOtherParty(String val)
    {
        third_party = val;
    }
		
    public	static	int	GetDebug()
    {
	return debug;
    }

    public static boolean getDebug() {
        return dbug;
    }
    
    public	static	String	GetAutoSave()
    {
	if (auto_save)
	    return "ON";

	return "OFF";
    }

    public	static boolean getAutoSave()
    {
	return auto_save;
    }

    public SunScreenApplet(String args){}

    public SunScreenApplet(){}

    private ImageButton makeButton(URL codeBase, String buttonClass)
    {
        Image img;
        ImageButton button = null;

        img = getImage(codeBase, buttonClass);
        button  = new ImageButton(img);
        return (button);
    }

    private void stopEditor() {
	// If sending quit fails with an IOException, the error is printed and editorInstance keeps its
	// value, so a later action tries again.
	try {
	    InferiorCommand command = new EditorCommand("quit");
	    command.checkStatus();
	} catch (IOException e)  {
	    System.err.println(e);
	    	return;
	}
	editorInstance= -11;
    }

    static Insets insets= new Insets(2,2,2,2);
    public	Insets getInsets()
    {
	return	insets;
    }

    protected	static	Image [] getActivateImages() {
		return imgAct;
	}

    public void init() {
		if (first) {
	    first = false;

	    // The host of the page, not of the applet code, is the server that RemoteCommand talks to.
	    codeBase = getDocumentBase();
	    
	    
	    String port=getParameter("SERVER_PORT");
	    // SERVER_PORT, when present, must parse as an integer or parseInt throws; without it only
	    // the host is passed to setup.
	    if (port !=null) {
		RemoteCommand.setup(codeBase.getHost(),Integer.parseInt(port));
	    } else {
		RemoteCommand.setup(codeBase.getHost());
	    }

	    String param=getParameter("OTHER_PARTY");
	    // Only the exact value "ON" enables the third-party button. A missing or different value
	    // leaves third_party unchanged.
	    if ((param !=null) &&(param.equals("ON")))
		{
			third_party="ON";
		}
	    
	    // Waits for the banner with a MediaTracker so the image is loaded before its canvas is
	    // built below. An interrupt only ends the wait early.
	    sqrbanner = getImage(getDocumentBase(),"Locale/"+locale+"/images/SquareEFSbanner.gif");
	    try {
		MediaTracker mediatracker = new MediaTracker(this);
		mediatracker.addImage(sqrbanner, 0);
		mediatracker.waitForID(0);
	    }
	    catch (InterruptedException e) {
	    }    
		    
	   
	    // Fills indexes 0 and 1 with arrow1.gif and arrow2.gif.
	    for(int i= 0; i< 2;i++){
	      String stri= new String("Locale/"+locale+"/images/arrow"+String.valueOf(i+1)+".gif");
	      imgAct[i]= getImage(codeBase, stri);
	    }
		    imgAct[2]= getImage(codeBase, "Locale/"+locale+"/images/smallComp.gif");
		    imgAct[3]= getImage(codeBase, "Locale/"+locale+"/images/bigComp1.gif");
		    imgAct[4]= getImage(codeBase, "Locale/"+locale+"/images/bigComp2.gif");

	}

	// Runs on every init and replaces the static panels and buttons, so the most recent instance
	// owns them.
	bannerArea = new Panel();
	bannerArea.setLayout(new ColumnLayout(0));

	bannerCanvas = new ImageCanvas(sqrbanner);
	bannerArea.add(bannerCanvas);

	// Image paths sit under the current locale, for example Locale/en_US/images/nLogout.gif with
	// the defaults.
	logoutButton= makeButton(codeBase, "Locale/"+locale+"/images/nLogout.gif");
	configButton= makeButton(codeBase, "Locale/"+locale+"/images/nConfigurations.gif");
	sunscreeninfoButton= makeButton(codeBase, "Locale/"+locale+"/images/nSunScreenInfo.gif");
	docsButton= makeButton(codeBase, "Locale/"+locale+"/images/nDocs.gif");	
	thirdpartyButton=makeButton(codeBase, "Locale/"+locale+"/images/nthirdpartyButton.gif");	

	navigationBtnPanel = new Panel();
	navigationBtnPanel.setBackground(new Color(59,57,140));

	navigationBtnPanel.setLayout(new RowLayout());
	navigationBtnPanel.add(logoutButton);
	navigationBtnPanel.add(sunscreeninfoButton);
	navigationBtnPanel.add(configButton);
	navigationBtnPanel.add(docsButton);
    
	
	if(third_party.equals("ON"))
		navigationBtnPanel.add(thirdpartyButton);

	mainPanel = new Panel();
	mainPanel.setBackground(Color.lightGray);

	
	
	configPanel = new Panel();
	configPanel.setLayout(new BorderLayout());

	configPanel.add("Center", mainPanel);
	configPanel.setBackground(Color.lightGray);

	setLayout(new BorderLayout());

    try {
        // Runs lib/screenname on the server and keeps the first output line. On an IOException it
        // shows an error dialog and creates a retry button, and screenName keeps its previous
        // value.
        String[] arg={"lib/screenname"}; 
        InferiorCommand cmd = new RemoteCommand(arg);
        screenName = cmd.output.readLine();
        cmd.checkStatus();
    }catch (IOException e) {
        String[] errorString = new String[2];
        errorString[0] = getMessage("login.error_connecting_to_server1"); 
        errorString[1] = getMessage("login.error_connecting_to_server2");
        String[] buttonLabels = {getMessage("natapplet.ok")}; 
        ff = new GetTextDialog(getFrame(),getMessage("login.connect_error"),true,errorString,buttonLabels);

        ff.setSize(300,50);
        ff.pack();
        ff.show();
        errorButton = new Button(getMessage("welcomeapplet.retry"));
        if (debug == 1) 
           System.out.println("error reading lib/screenname"); 
    }

    add("North", navigationBtnPanel);
	add("Center", configPanel);
	// On a first load access is still -11, so the navigation bar starts hidden until
	// SetAccessLevel is called.
	EnableButtons(access);
    }
    public void start(){
            // Re-adds the same panels after removeAll so the layout comes back when the applet is
            // started again, for example after logout has emptied it.
            removeAll();
	    configPanel.add("Center", mainPanel);

	    add("North", navigationBtnPanel);
	    add("Center", configPanel);
	    validate();
    }
    public  Panel getMainPanel(){
	    return mainPanel;
    }

    /**
     * Returns the Frame that contains the applet, so that dialogs can be
     * parented.
     */
    public Frame getFrame(){
	Container frame;
	// Walks up the parent chain until a Frame is found, so the applet must sit inside a Frame.
	for(frame=getParent();
	    !(frame instanceof Frame);
	    frame=((Component)frame).getParent()){
	    }
	return (Frame)frame;
    }

    /**
     * Waits for the image to load, then returns a left-aligned column holding the image. When
     * animated is true, a 3-point light-gray label follows it as a spacer.
     */
    static Panel makeBannerPanel(Image image, Applet applet, boolean animated)
    {
	Panel panel = new Panel();
	panel.setLayout(new com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout(com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT.LEFT, 0, 0));	

	try {
	    MediaTracker mediatracker = new MediaTracker(applet);
	    mediatracker.addImage(image, 0);
	    mediatracker.waitForID(0);
	} catch(InterruptedException e) { 
	}

	Label title = null;
	Font tinyFont = new Font("Serif",Font.PLAIN, 3);
	if (animated) {
	    title = new Label("xxxxx");
	    title.setFont(tinyFont);
	}
	Label dummyLabel =  new Label("xxxxx");

	if (animated) {
	    title.setForeground(Color.lightGray);
	}
	dummyLabel.setFont(tinyFont);
	dummyLabel.setForeground(Color.lightGray);

	panel.add(new ImageCanvas(image));
	if (animated) {
	    panel.add(dummyLabel);
	}

	return panel;
    }

    public void actionPerformed(ActionEvent e) {

	// Stops ScreenInfo, then waits on logoutButton's monitor while ScreenInfo.gettingdata is true.
	// The loop only ends after a notify on logoutButton arrives once that flag has turned false.
	ScreenInfo.stopRunning();
	synchronized (logoutButton) {
		try { 
			while (ScreenInfo.gettingdata) 
				logoutButton.wait();
		} catch (InterruptedException ie) { ie.printStackTrace(); }
	}

	if (e.getSource() == logoutButton) {
	    navigationBtnPanel.setCursor(crWait);
	    if( editorInstance == 1) {
		stopEditor();
	    }

	if(dbug) System.out.println("SunScreenApplet:actionPerformed:Logging out");
	       String ret = null;
	    // A logout failure is reported to the user but does not stop the local logout: auth data,
	    // access level and saved level are cleared regardless.
	    try {
	    	String[]arg= {"logout"};
	        InferiorCommand login= new RemoteCommand(arg);
		login.checkStatus();
	    } catch (IOException except) {
		ret=except.toString();
	    }
	    if (ret != null){
		System.err.println(getMessage("sunscreenapplet.logout_error")+ret);

		GetTextDialog.popup(logoutButton,getMessage("sunscreenapplet.logout_error"),true,getMessage("sunscreenapplet.an_error_occurred_in_logout")+ret);
	    }
	    RemoteCommand.setAuthData(null);
	    
	    this.removeAll();
	    
        
        // Passing -11 hides the navigation bar. accesslevel is reset too, so a later button press
        // cannot restore the old level.
        SetAccessLevel(-11);
		accesslevel = -11;
	
		if(dbug) System.out.println("SunScreenApplet:actionPerformed: AccessLevel= "+GetAccessLevel());

	    try{
		    // A malformed URL is only logged; the cursor is still restored below.
		    Util.showPage("../../",this);
	    }catch (MalformedURLException exc) {
		    System.err.println(exc.toString());
	    }

	    navigationBtnPanel.setCursor(crDefault);
	    return;
	}
	
		
	if (e.getSource() == configButton) {
	    // Copies the level saved by setFinalAccessLevel back into access when they differ, which
	    // also re-enables the buttons.
	    if (accesslevel != access) {
		SetAccessLevel(accesslevel);
	    }
	    if( editorInstance == 1) {
		stopEditor();
	    } 
	    if (debug == 1)
		System.out.println("SunScreenApplet:configButton pressed");
		try{
		    Util.showPage("../../Config.html",this);
		}catch (MalformedURLException exc) {
		    System.err.println(exc.toString());
		  }
		return;
	}

    if(e.getSource() == sunscreeninfoButton) {
		if (accesslevel != access) {
	    	SetAccessLevel(accesslevel);
		}
	    if( editorInstance == 1) {
			stopEditor();
		}
	    
		try{
	    	Util.showPage("../../SunScreenInfo.html",this);
		}catch (MalformedURLException exc) {
	    	System.err.println("" + exc);
		}
	    return;
	}

        if(e.getSource() == thirdpartyButton) {
		if (accesslevel != access) {
			SetAccessLevel(accesslevel);
		}
		
		try{
			Util.showPage("../../OtherParty.html",this);
		}catch (MalformedURLException exc) {
			System.err.println(exc.toString());
		}
		return;
	}
	
	if(e.getSource() == docsButton) {
	    // With the default locale the help URL becomes ../../htmldocs/en_US/DocIndex.html.
	    Help.setURL(new StringBuffer("../../htmldocs/").append(GetLocale()).append("/DocIndex.html").toString());
	    Help.invoke(this);
	    return;
	}
    }
    /**
     * Queried once at class load. When true, every mouse release first calls
     * ComboBox.unDropLastDropped.
     */
    private static boolean bNeedsPlatformHelp = ComboBox.needsPlatformHelp();
    ImageButton lastbutton;
    // A mouse release over the same image button that was pressed is turned into an action.
    public boolean handleEvent(Event evt){
		if ((evt.id == Event.MOUSE_UP) && bNeedsPlatformHelp) {
			ComboBox.unDropLastDropped();
		}
	    
	if (evt.target instanceof ImageButton) {
	    if ((evt.id == Event.MOUSE_DOWN) ||
		(evt.id == Event.MOUSE_UP)   ||
		(evt.id == Event.MOUSE_EXIT))  
		{
		    ImageButton button = (ImageButton)evt.target;
		    switch (evt.id) {
			case Event.MOUSE_DOWN:
			    // The pressed button is remembered and forgotten on MOUSE_EXIT, so a press dragged
			    // off a button and released elsewhere produces no action.
			    lastbutton = button;
			    break;
			case Event.MOUSE_UP:
			    if (button == lastbutton) {
				// Returning true consumes the release; every other event goes on to the
				// superclass.
				actionPerformed (new ActionEvent(evt.target, ActionEvent.ACTION_PERFORMED,""));
				return true;
			    }
			    break;
			case Event.MOUSE_EXIT:
			    lastbutton = null;
			    break;
		    }
		}
	}
	return super.handleEvent(evt);
    }
    private final static String sccsid = "@(#)SunScreenApplet.java\t3.49 99/12/18 Example Vendor";
}
