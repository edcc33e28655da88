/*
 * Runs the welcome and login screen of the web administration applet. init reads the debug level,
 * builds the login panel and loads the banner images, and start shows the login form while no
 * access level is set. actionPerformed handles the docs, login and retry buttons. A successful
 * login stores the returned authorization line for remote commands, turns it into an access level
 * from 1 to 4 and opens the information or configuration page according to the chosen task, while
 * a failed login replaces the form with an error text and a retry button. Every screen is drawn
 * into the one main panel, which is emptied and refilled each time.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.ImageCanvas;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.gui.jmapi.Util;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import connect.jform.ImagedButton;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import sunw.admin.avm.help.Help;

public class WelcomeApplet extends SunScreenApplet 
    implements ActionListener {

    public void init() {
	super.init();

	String authData  = null;
	String dbugStr = null;
	dbugStr = getParameter("DEBUG_LEVEL");
	if (dbugStr != null) {
	    System.out.println("DEBUG_LEVEL= "+dbugStr);
	    // A non-numeric DEBUG_LEVEL makes parseInt throw NumberFormatException out of init; a
	    // value of 1 turns on all trace output in this class, any other nonzero value only the
	    // traces that test dbug != 0.
	    dbug = Integer.parseInt(dbugStr);

	    // Propagate debug level to screen applet
	    SunScreenApplet.SetDebug(dbug);
	}

	loginPanel = new Login(dbug,getParameter("DEFAULT_LANG"));
	// This applet listens both to the login panel itself, whose event is handled as a login
	// attempt, and to its docs button; actionPerformed tells them apart by event source.
	loginPanel.addActionListener(this);
	loginPanel.btndocs.addActionListener(this);

	// Load company logo image. Assume  it will load normally.
	URL codeBase = getDocumentBase();
	Image banner = getImage(codeBase, "Locale/" + locale +
            "/images/EFS_Banner.gif");
  
	try {
	    // waitForID blocks init until the image has loaded or failed, so the canvas is built from
	    // a finished image; an interrupt is ignored and the canvas is built anyway.
	    MediaTracker tracker = new MediaTracker(this);
	    tracker.addImage(banner, 0);
	    tracker.waitForID(0);
	} catch (InterruptedException e) { }

	imgCanvas1 = new ImageCanvas(banner);

        // Load banner image. Check whether the full version
	// or the lite version of this image is available.
	Image banner2 = getImage(codeBase, "Locale/" + locale +
            "/images/EFS_Welcome.gif");
	try {
	    MediaTracker tracker = new MediaTracker(this);
	    tracker.addImage(banner2, 0);
	    tracker.waitForID(0);
	    // isErrorAny is true when the welcome image failed to load, which triggers the second
	    // attempt below; if the wait is interrupted liteVersion stays false.
	    liteVersion = tracker.isErrorAny();
	} catch (InterruptedException e) { }

	// Try to load lite version of banner
	if (liteVersion) {
	    banner2 = getImage(codeBase, "Locale/" + locale +
                "/images/LITE_Welcome.gif");
	    try {
		MediaTracker tracker = new MediaTracker(this);
		tracker.addImage(banner2, 0);
		tracker.waitForID(0);
		// After this, liteVersion stays true only if this second image failed as well.
		liteVersion = tracker.isErrorAny();
	    } catch (InterruptedException e) { }
	}

	imgCanvas2 = new ImageCanvas(banner2);

	// The main panel is shared by init, start and actionPerformed, and each screen change starts
	// by emptying it.
	main = getMainPanel();
	main.setLayout(new FlowLayout(FlowLayout.CENTER));
	main.setBackground(clSun);
    }

    public void start() {
	super.start();
	// If the user is not logged in, then display the
	// login panel.
	if (SunScreenApplet.GetAccessLevel() < 0) {
	    // A negative access level is the logged-out state; the panel is emptied and invalidated
	    // first so validate below lays out only the new children.
	    main.removeAll();
	    main.invalidate();
            Panel spacerPanel = new Panel();
            Label spacerLabel = null;
            spacerLabel = new Label("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
            // Drawn in the panel's own background colour, the label text cannot be seen and only
            // takes up width in the flow layout.
            spacerLabel.setForeground(clSun);
            spacerPanel.add(spacerLabel);

            Panel spacerPanel1 = new Panel();
            spacerLabel = new Label("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
            spacerLabel.setForeground(clSun);
            spacerPanel.add(spacerLabel);

	    main.add(imgCanvas2);
	    main.add(spacerPanel);
	    main.add(loginPanel);
	    main.add(spacerPanel1);
	    main.validate();
	    this.setVisible(true);
	    // Focus goes to the authuser field so input can start without a click.
	    loginPanel.authuser.requestFocus();
	}
    }
    
    public void actionPerformed(ActionEvent evt) {
        // need to look at source of the click
        if (evt.getSource() == loginPanel.btndocs) {
            // Send the html address
            Help.setURL("../../htmldocs/"+SunScreenApplet.GetLocale()+"/DocIndex.html");
            // call the showUrl/Help system to show the url in an appropriate browser
            Help.invoke(this);
        }
	else if (evt.getSource() == retryBtn) {
	    // Retry puts back the same loginPanel object rather than a new one, so its fields keep
	    // whatever they held.
	    main.removeAll();
	    main.invalidate();
            Panel spacerPanel = new Panel();
            Label spacerLabel = null;
            spacerLabel = new Label("xxxxxxxxxxxx");
            spacerPanel.add(spacerLabel);
	    main.add(imgCanvas2);
	    main.add(spacerPanel);
	    main.add(loginPanel);
	    main.validate();
	    loginPanel.authuser.requestFocus();
	} else if (evt.getSource() == loginPanel) {
	    if (dbug == 1)
		System.out.println("WelcomeApplet:actionPerformed:"+
				   "Login button pressed");

	    String errorStr = null;
	    String authData  = null;
	    try {
	        // attemptLogin returns the command run for the check, or null; its first output line
	        // is the authorization data, and an IOException while reading is printed below and
	        // leaves the screen unchanged.
	        InferiorCommand checkcmd = loginPanel.attemptLogin();
		if (checkcmd != null)
		    authData = checkcmd.output.readLine();

		if (dbug != 0) {
                    System.out.println("WelcomeApplet:actionperformed(): received = " + authData);
                }

		// Error handling: possible reasons for failure include:
		// 1. Network events: e.g. cmd == null, status != 0, netcmd failure
		// 2. Server Error: status != 0, output events
		if (checkcmd == null || checkcmd.getStatus()!= 0) {
		// The failure text is "unknown failure" with no command, else the command's error line,
		// else for example "Status 2" when it exited with status 2 and wrote no error line.
		if (checkcmd == null)
		    errorStr = "unknown failure";
		else {
		    errorStr = checkcmd.error.getLine();
		    if (errorStr == null)
			errorStr = "Status " + checkcmd.getStatus();
                    if (dbug != 0) {
                        System.out.println("WelcomeApplet:actionperformed(): received = " + errorStr);
                    }
		}
		if (dbug == 1)
		    System.out.println("WelcomeApplet:Login failure " + errorStr);
	    }

	} catch (IOException e) {
	    System.err.println(e.toString());
	    return;
	}

	// A non-null errorStr means failure; when the command exited with status 0 errorStr stays null
	// and the success branch runs.
	if (errorStr != null) {
	    TextArea errorMsg = new TextArea("", 10, 40,
		TextArea.SCROLLBARS_VERTICAL_ONLY);
	    errorMsg.setEditable(false);
	    errorMsg.setText(errorStr);
	    main.removeAll();
	    main.invalidate();

	    Panel buttonPanel = new Panel();
	    buttonPanel.setLayout(new ButtonLayout());
	    // A new retry button is made on each failure, and the retryBtn branch above compares the
	    // event source against this latest one.
	    retryBtn = new Button(SunScreenApplet.getMessage("welcomeapplet.retry"));
	    retryBtn.setFont(new Font("dialog", Font.BOLD, 12));
	    retryBtn.addActionListener(this);
	    buttonPanel.add(retryBtn);

	    Panel panel = new Panel();
	    panel.setLayout(new BorderLayout());
	    panel.add("North", errorMsg);
	    errorMsg.setBackground(Color.white);
	    panel.add("South", buttonPanel);

	    // Use failure image at top
	    URL codeBase = getDocumentBase();
	    Image mbanner = getImage(codeBase,
		"Locale/" + locale + "/images/AuthenticationFailed.gif");

	    // Let peers load image to avoid flicker
	    ImagedButton ibutton = new ImagedButton("", 1, true, mbanner,
		null, true);
	    // Disable the button
	    ibutton.disable();

	    // The error text and button are wrapped in a centred column so they sit below the banner
	    // as one block.
	    Panel super1 = new Panel();
	    ColumnLayout thislayout =
		new ColumnLayout(LAYOUT_ALIGNMENT.CENTER, 0, 0);
	    super1.setLayout(thislayout);
	    super1.add(panel);
	    main.add(imgCanvas2);
	    main.add(super1);
	    main.validate();
	} else {
	    if (dbug == 1)
		System.out.println("WelcomeApplet:Login success");
	    // Clear password text field before we
	    // lose the window status.
	    loginPanel.passwd.setText("");
	    loginPanel.authuser.setText("");
	    main.removeAll();
	    main.invalidate();
	    // Save auth data for remote commands
	    RemoteCommand.setAuthData(authData);
	    int accesslevel  = getUserAccessLevel(authData);
	    SunScreenApplet.SetAccessLevel(accesslevel);
	    // Both the shared static level and this applet's final level are set before any page
	    // switch.
	    setFinalAccessLevel(accesslevel);

	    // Initialize e-screen configuration if access
	    // level permits
	    if (accesslevel > 0 && accesslevel <= 4) {
		// The task choice decides the page: the view-info entry opens the information page and any
		// other entry the configuration page, both given relative to the document.
		try {
		    //check for selected task
		    if (loginPanel.taskChoice.getSelectedItem().
			equals(SunScreenApplet.getMessage("login.view_info")))
			    Util.showPage("../../SunScreenInfo.html", this);
		    else
			Util.showPage("../../Config.html", this);
		} catch (MalformedURLException e)
		    { System.err.println(e.toString()); }
	    } else {
		// Otherwise only the banner is shown again in the emptied panel.
		main.add(imgCanvas2);
		main.validate();
	    }
	    }
	    // Reached after every login attempt except the IOException return.
	    repaint();
    } else
	super.actionPerformed(evt);
    }

    //
    // Map string specified accesslevel to an integer value
    // for validation. Defaults to 1.
    //
    private int getUserAccessLevel(String authData) {
	// The checks run in order and a later match overrides an earlier one, so "READ WRITE" gives 3
	// and any line containing STATUS gives 4; a line with none of the words keeps 1.
	int accesslevel = 1;

	if ( authData.indexOf("WRITE") >= 0 )
	    accesslevel = 2;
	if ( authData.indexOf("READ") >= 0 )
	    accesslevel = 3;
	if ( authData.indexOf("STATUS") >= 0 )
	    accesslevel = 4;

	if (dbug == 1)
	    System.out.println("WelcomeApplet:getUserAccessLevel:"+
		"accesslevel = " + accesslevel );

	return accesslevel;
    }

    // Private variables
    private Panel main;
    private Login loginPanel;
    protected ImageCanvas imgCanvas1, imgCanvas2;
    private int dbug;
    /**
     * Background of the main panel, also used as the text colour that hides the spacer labels.
     */
    private Color clSun = new Color(189, 189, 214);
    private boolean liteVersion;
    /**
     * Null until the first failed login creates it.
     */
    private Button retryBtn;
    private static final String sccsid =
	"@(#)WelcomeApplet.java	3.30 00/03/13 Example Vendor";
}
