/*
 * Top-level applet for an administration GUI. It holds process-wide static state that other
 * classes read through static accessors: locale and message bundle, access level, debug flags, the
 * authenticated user and the document base. init builds a navigation bar of image buttons above a
 * central panel and points RemoteCommand at the host that served the page. Clicks on those buttons
 * reach actionPerformed through handleEvent, which leads to logout, page navigation or help.
 * SetAccessLevel drives button visibility and relies on init having created the buttons and the
 * panel.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.ImageButton;
import com.sun.sunscreen.efs.internal.gui.jmapi.ImageCanvas;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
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

public class SunScreenApplet extends Applet implements ActionListener
{
  /**
   * Default language and country; locale joins them as "en_US" and is used to build every image
   * path as "Locale/<locale>/images/...".
   */
  static String language = "en";
  static String loc = "US";
  static String locale = (language) +"_"+ (loc);
  private static Locale localL = new Locale(language,loc);
  /**
   * Bundle "efsgui" loaded for localL; setLocale replaces it, so callers should fetch it through
   * getKeyFromBundle rather than keep a reference.
   */
  private static KeyFromBundle kb = new KeyFromBundle("efsgui", localL);
  static boolean lite;
  static boolean objectsContained;
  public static String GetLocale(){
      return locale;
  }
  public static void setLocale(String lnc){
      if (lnc.equals(language+loc)){ return;}
      // Expects "language_country" with an underscore, e.g. "fr_FR" gives "fr" and "FR"; with no
      // underscore indexOf returns -1 and substring throws StringIndexOutOfBoundsException before
      // any field changes.
      String newLanguage=lnc.substring(0,lnc.indexOf("_"));
      String newLoc=lnc.substring(lnc.indexOf("_") + 1);
      localL = new Locale(newLanguage, newLoc);
      kb = new KeyFromBundle("efsgui", localL);
      InferiorCommand.setEnv(lnc, false);
      language = newLanguage;
      loc = newLoc;
      locale = (language) +"_"+ (loc);
  }
  public static KeyFromBundle getKeyFromBundle() { return kb;}
  /**
   * Any Throwable from the lookup, such as a missing key, yields def instead.
   */
  public static String getMessage(String key, String def) {
       try {
	    return kb.getMessage(key);
	   } catch (Throwable t) {return def;}

      }
  /**
   * The sense is inverted: 0 means lite, and any other value means not lite.
   */
  public static void setLite(int lte){
      if (lte == 0) lite = true;
      else lite = false;
  }
  public static boolean isLite(){
      return lite;
  }
  /**
   * Only the value 1 sets the flag; every other value clears it.
   */
  public static void setObjectsContained(int objCont){
      if (objCont == 1) objectsContained = true;
      else objectsContained = false;
  }
  public static boolean isSelfContained(){
      return objectsContained;
  }

  /**
   * On lookup failure the text after the first dot is returned, e.g. "login.connect_error" gives
   * "connect_error"; a key with no dot comes back whole.
   */
  public static String getMessage(String key) {
       try {
	    return kb.getMessage(key);
	   } catch (Throwable t) {
	   // fall back to the part of the key after the first dot
	      int index = key.indexOf('.');
	      if (index >= 0)
		  return key.substring(index + 1);

	      return key;}

      }
  /**
   * Static, so the image loading and server setup in init run once per class load even if several
   * applet instances are created.
   */
  private static boolean first = true;
  private static URL codeBase = null;
  private static boolean auto_save;
  private Panel mainPanel;
  private Panel configPanel;
  /**
   * Holds the document base set in init, not getCodeBase; it is null before init runs.
   */
  public static URL staticCodeBase() {
      return codeBase;
  }

  public static  Cursor crWait = new Cursor(Cursor.WAIT_CURSOR);
  public static  Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);

  static Panel navigationBtnPanel;

  static ImageButton logoutButton;

  private static ImageButton configButton;
  private static ImageButton thirdpartyButton;
  private static ImageButton sunscreeninfoButton;
  protected static ImageButton docsButton;

  /**
   * Slots 0 and 1 hold arrow1/arrow2, slot 2 smallComp, and slots 3 and 4 bigComp1/bigComp2; init
   * fills them once and getActivateImages shares the array.
   */
  static Image[] imgAct = new Image[5];

  static Button errorButton;

  GetTextDialog textDialog;

  private static Panel bannerArea;
  private static ImageCanvas bannerCanvas;

  private static Image sqrbanner;

  /**
   * -11 marks no session; EnableButtons hides the navigation bar for any level outside 1..4.
   */
  private static int access = -11;
  /**
   * Level kept apart from access; the config, info and third-party handlers copy it back into
   * access when the two differ.
   */
  private static int accesslevel = -11;
  public static int editorInstance = -11;
  static String authenticated_user = new String("");
  public static Font buttonFont = new Font("Dialog", Font.BOLD, 12);
  public  static String screenName = null;


  public static int GetAccessLevel() {
      return access;
  }

  protected void setFinalAccessLevel(int accessLevel) {
      accesslevel = accessLevel;
  }

  protected static void setAuthUser(String authUser) {
	  authenticated_user = authUser;
  }

  public static String getAuthUser() {
	  return authenticated_user;
  }

  /**
   * Applies the level to the buttons at once, so navigationBtnPanel and the buttons must already
   * exist.
   */
  protected static void SetAccessLevel(int accessLevel) {
    access = accessLevel;
    if(debug==1)
      System.out.println("Access Level received is "+ access +"\n");
    EnableButtons(access);
  }

  protected static void SwitchSessionImages(boolean loggedin){
}

  /**
   * Levels 1 to 4 show the bar and level 4 leaves the config button disabled, e.g. level 3 can
   * configure but level 4 cannot. The third-party button's enabled state is left unchanged.
   */
  private static void EnableButtons(int accessLevel) { //setEnabled for some of the buttons

      if ((accessLevel < 1) || (accessLevel >4)){

	  navigationBtnPanel.setVisible(false);

	  return;
      }

      errorButton = null;
      logoutButton.setEnabled(true);
      configButton.setEnabled(accessLevel <= 3);

         sunscreeninfoButton.setEnabled(true);
	 docsButton.setEnabled(true);

	 navigationBtnPanel.setVisible(true);
	 navigationBtnPanel.validate();
	 // Validating the parent propagates the visibility change into the applet layout; the panel
	 // must already be added, which init does before its own call.
	 navigationBtnPanel.getParent().validate();
  }

  private static int debug = 0;
  private static boolean dbug;
  private static String third_party = "";
  /**
   * dbug turns on for any positive level, but many checks test debug == 1, so level 2 enables only
   * the dbug prints.
   */
  protected static void SetDebug(int debugLevel) {
      dbug = (debugLevel > 0);
      debug = debugLevel;
  }
  /**
   * debug becomes 1 whatever bDebug is, so checks of debug == 1 print even when dbug is false.
   */
  protected static void setDebug(boolean bDebug) {
    dbug = bDebug;
    debug = 1;
  }
  protected static void SetOtherParty(String supplied_third_party) {
    third_party = supplied_third_party;
  }
  public static int GetDebug() {
     return debug;
  }
  public static boolean getDebug() {
      return dbug;
   }

   public static String GetAutoSave() {
     if(auto_save)
	 return "ON";
         return "OFF";
   }

   public static boolean getAutoSave() {
       return auto_save;
   }



   public SunScreenApplet(String sauthenticated_user)
   {
   }

   public SunScreenApplet()
   {
   }

    /**
     * Applet.getImage returns at once and loads lazily; unlike the banner, these images are not
     * waited on.
     */
    private ImageButton makeButton(URL imageDir, String imageName) {
   	Image image = getImage(imageDir, imageName);
	ImageButton b = new ImageButton(image);
    return b;
}



 /**
  * On IOException the error is printed and editorInstance keeps its value, so the next navigation
  * tries to stop the editor again.
  */
 private void stopEditor() {
      //stop the running editor/policy
     try{
         new EditorCommand("quit").checkStatus();
     } catch (IOException e){
         System.err.println(e);
         return;
     }

     editorInstance = -11; // editor stopped
 }

 static Insets insets = new Insets(2, 2, 2, 2);
 public Insets getInsets() {
     return insets;
 }

 protected static Image[] getActivateImages() {
     return imgAct;
  }

  /**
   * The block guarded by first runs once; the panels and buttons below are rebuilt on every init,
   * and the static button fields then point at the newest instance.
   */
  public void init() {
    if (first) {
      // one-time init stuff

      first = false;
      codeBase = getDocumentBase();
      String serverPort = getParameter("SERVER_PORT");
      // A non-numeric SERVER_PORT makes Integer.parseInt throw NumberFormatException out of init.
      if (serverPort != null) { //PORT NO. is passed
	RemoteCommand.setup(codeBase.getHost(), Integer.parseInt(serverPort));
      } else { //use default port
        RemoteCommand.setup(codeBase.getHost());
      }
      // Only the exact value "ON" sets the flag; otherwise any value already set through
      // SetOtherParty is kept.
      String tmp_third_party = getParameter("OTHER_PARTY");
      if(tmp_third_party != null){
        if(tmp_third_party.equals("ON")){
	  third_party = "ON";
	}
      }

// Waiting on the MediaTracker lets the banner finish loading before ImageCanvas is built from it;
// an interruption is ignored.
sqrbanner = getImage(getDocumentBase(), "Locale/" + locale + "/images/SquareEFSbanner.gif");
	try {
		MediaTracker tracker = new MediaTracker(this);
		tracker.addImage(sqrbanner, 0);
		tracker.waitForID(0);
	} catch (InterruptedException e) {
	}

      // i = 0 and 1 give arrow1.gif and arrow2.gif.
      for (int i=0; i<2; i++) {
       String imgStr = new String("Locale/"+ locale +"/images/arrow"+ String.valueOf(i+1) +".gif");
        imgAct[i] = getImage(codeBase, imgStr);
      }

      imgAct[2] = getImage(codeBase, "Locale/"+ locale +"/images/smallComp.gif");
      imgAct[3] = getImage(codeBase, "Locale/"+ locale +"/images/bigComp1.gif");
      imgAct[4] = getImage(codeBase, "Locale/"+ locale +"/images/bigComp2.gif");

    }
    bannerArea = new Panel();
    bannerArea.setLayout(new ColumnLayout(0));
    bannerCanvas = new ImageCanvas(sqrbanner);

	bannerArea.add(bannerCanvas);

    // create buttons

    logoutButton	=makeButton(codeBase, "Locale/"+ locale +"/images/nLogout.gif");
    configButton	=makeButton(codeBase, "Locale/"+ locale +"/images/nConfigurations.gif");
    sunscreeninfoButton 
			=makeButton(codeBase, "Locale/"+ locale +"/images/nSunScreenInfo.gif");
    docsButton 	=makeButton(codeBase, "Locale/"+ locale +"/images/nDocs.gif");
    thirdpartyButton	= makeButton(codeBase, "Locale/"+ locale +"/images/nthirdpartyButton.gif");

    navigationBtnPanel = new Panel();
    navigationBtnPanel.setBackground(new Color(59,57,140));
    navigationBtnPanel.setLayout(new RowLayout());

    navigationBtnPanel.add(logoutButton);
    navigationBtnPanel.add(sunscreeninfoButton);
    navigationBtnPanel.add(configButton);
    navigationBtnPanel.add(docsButton);
    // The third-party button joins the bar only when the flag is "ON", so it can never fire
    // otherwise.
    if(third_party.equals("ON"))
	navigationBtnPanel.add(thirdpartyButton);

    mainPanel = new Panel();

    mainPanel.setBackground(Color.lightGray);
    configPanel = new Panel();
    configPanel.setLayout(new BorderLayout());
    configPanel.add("Center", mainPanel);
    configPanel.setBackground(Color.lightGray);
    setLayout(new BorderLayout());
    // Asks the server for the screen name and reads the first line of its output before checking
    // status; on failure a modal dialog reports the error and a retry button is created but not
    // added here.
    try {
       String[] args = new String[1];
       args[0] = "lib/screenname";
       InferiorCommand ic = new RemoteCommand(args);
       screenName = ic.output.readLine();
       ic.checkStatus();
      } catch (IOException ioe) {
       String[] msg = new String[2];
       msg[0] = getMessage("login.error_connecting_to_server1");
       msg[1] = getMessage("login.error_connecting_to_server2");
       String[] lbl = new String[1];
       lbl[0] = getMessage("natapplet.ok");
       textDialog = new GetTextDialog(getFrame(), getMessage("login.connect_error"), true, msg, lbl);
       textDialog.setSize(300, 50);
       textDialog.pack();
       textDialog.show();
       errorButton = new Button(getMessage("welcomeapplet.retry"));
       if(debug == 1)
         System.out.println("error reading lib/screenname" );
      }

    add("North", navigationBtnPanel);
    add("Center", configPanel);
    // On first load access is still -11, so the bar stays hidden until SetAccessLevel supplies 1
    // to 4.
    EnableButtons(access);
  }

    /**
     * Logout calls removeAll, so start re-adds the bar and the centre panel before validating.
     */
    public void start() {
	removeAll();
        configPanel.add("Center", mainPanel);
	add("North", navigationBtnPanel);
	add("Center", configPanel);
	validate();
    }

    public Panel getMainPanel() {
         return mainPanel;
    }

    /**
     * Walks up the containers to the owning Frame for modal dialogs; without one, parent becomes
     * null and a NullPointerException follows.
     */
    public Frame getFrame() {
        Container parent = this.getParent();
        while (!(parent instanceof Frame))
            parent = parent.getParent();
	return (Frame)parent;
    }

	/**
	 * Waits for the image to load, then stacks it in a left-aligned column; when audit is set, a
	 * 3-point light-gray label is added below as a small spacer.
	 */
	static Panel makeBannerPanel(Image bannerImg, Applet app,
			boolean audit) {
		Panel p = new Panel();
		p.setLayout(new com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 0, 0));
	 	try {
			MediaTracker tracker = new MediaTracker(app);
			tracker.addImage(bannerImg, 0);
			tracker.waitForID(0);
		} catch (InterruptedException e) {
		}
		Font serif3Font = new Font("Serif", Font.PLAIN, 3); 
		Component space = new Label("xxxxx");
		Component space2 = new Label("xxxxx");
		space.setFont(serif3Font);
		space2.setFont(serif3Font);
		space.setForeground(Color.lightGray);
		space2.setForeground(Color.lightGray);
		p.add(new ImageCanvas(bannerImg));
		if(audit)
			p.add(space2);
		return p;
	}


  /**
   * Stops ScreenInfo first and then blocks on logoutButton's monitor while ScreenInfo.gettingdata
   * is true, rechecking the flag after each notify.
   */
  public void actionPerformed(ActionEvent event) {

	    ScreenInfo.stopRunning();
	    synchronized(logoutButton) {
		try{
		while(ScreenInfo.gettingdata)
		    logoutButton.wait();
		}catch(InterruptedException ie){ie.printStackTrace();}
		}
        // Logout order: stop the editor, send "logout", clear the auth data even if that failed,
        // remove all components, reset the level to -11, which hides the bar, and then go to the
        // site root.
        if (event.getSource() == logoutButton) {
	    navigationBtnPanel.setCursor(crWait);
            if (editorInstance == 1){
                stopEditor();
	    }
	    if(dbug)
		System.out.println("SunScreenApplet:actionPerformed:Logging out");
	    String error = null;

	    try {

	       String[] args = new String[1];
	       args[0] = "logout";
               InferiorCommand ic = new RemoteCommand(args);
               ic.checkStatus();

            } catch (IOException ioe) {
		error = ioe.toString();
	    }
	    //check if logout was successful
	    if(error!=null){
		System.err.println(getMessage("sunscreenapplet.logout_error")+error);
		GetTextDialog.popup(logoutButton,getMessage("sunscreenapplet.logout_error"), true, getMessage("sunscreenapplet.an_error_occurred_in_logout")+error);
	    }
	    RemoteCommand.setAuthData(null);
	    removeAll();
	    SetAccessLevel(-11);
	    accesslevel = -11;
	    if(dbug)
	    System.out.println("SunScreenApplet:actionPerformed: AccessLevel= "+GetAccessLevel());
	    try {
                Util.showPage("../../", this);
            } catch (MalformedURLException e) {
                System.err.println(e.toString());
            }

	    navigationBtnPanel.setCursor(crDefault);
	    return;
	}

	// The config, info and third-party handlers restore the saved level before leaving the page.
	if (event.getSource() == configButton) {
	    if (accesslevel != access)
		SetAccessLevel(accesslevel);
            if (editorInstance == 1){
                stopEditor();
	    }
	    if (debug == 1){
		System.out.println("SunScreenApplet:configButton pressed");
	    }
	    try {
                Util.showPage("../../Config.html", this);
            } catch (MalformedURLException e) {
                System.err.println(e.toString());
            }
		return;
		}

	if (event.getSource() == sunscreeninfoButton) {
	    if (accesslevel != access)
		SetAccessLevel(accesslevel);
            if (editorInstance == 1){
                stopEditor();
	    }
	    try {
                Util.showPage("../../SunScreenInfo.html", this);
            } catch (MalformedURLException e) {
                System.err.println(e.toString());
            }
		return;
		}

	if (event.getSource() == thirdpartyButton) {
	    if (accesslevel != access)
		SetAccessLevel(accesslevel);
	    try {
                Util.showPage("../../OtherParty.html", this);
            } catch (MalformedURLException e) {
                System.err.println(e.toString());
            }
		return;
	}

	// For locale en_US the URL becomes "../../htmldocs/en_US/DocIndex.html"; unlike the other
	// buttons, this does not stop the editor or restore the level.
	if (event.getSource() == docsButton) {
		//we set the location to "../../htmldocs/<locale>/DocIndex.html"
		Help.setURL("../../htmldocs/"+GetLocale()+"/DocIndex.html");
                Help.invoke(this);
		return;
            }
    }

    /**
     * Evaluated once at class load; when true, any mouse release closes the last dropped ComboBox.
     */
    private static boolean bNeedsPlatformHelp =
				ComboBox.needsPlatformHelp();
    ImageButton lastbutton;
    private static final String sccsid = "@(#)SunScreenApplet.java\t3.49 99/12/18 Example Vendor";
    /**
     * Builds clicks from the old event model: a press records the button, a release on that same
     * button fires actionPerformed and returns true without calling the superclass, and an exit
     * clears the record, so dragging off a button cancels the click.
     */
    public boolean handleEvent(Event e){
		if ( (e.id == Event.MOUSE_UP) && (bNeedsPlatformHelp == true) )
		{
			ComboBox.unDropLastDropped();
		}
		if ( (e.target instanceof ImageButton) &&
			( (e.id == Event.MOUSE_DOWN) ||
			  (e.id == Event.MOUSE_UP) ||
			  (e.id == Event.MOUSE_EXIT) ) )
		{
			ImageButton thisButton = (ImageButton) e.target;
			switch (e.id)
			{
			     case Event.MOUSE_DOWN:
				lastbutton = thisButton;
				break;
			    case Event.MOUSE_UP:
				if (thisButton == lastbutton)
				{
					actionPerformed(
						new ActionEvent(
						    e.target,
						    ActionEvent.ACTION_PERFORMED,
						    ""));
					return true;
				}
				break;
			    case Event.MOUSE_EXIT:
				lastbutton = null;
				break;
			}
		}
		return super.handleEvent(e);
    }
}
