/*
 * Runs a six-step AWT configuration wizard in one Frame: package check, security level, naming
 * service, local or remote administration, certificate setup, and compiling the configuration.
 * Every button press and the window close request arrive through handleEvent, which wraps them in
 * an ActionEvent for actionPerformed. That method tells screens apart by which Next button fired,
 * reads the choice from the shared CheckboxGroup g, stores it in string fields, and rebuilds the
 * panels for the next screen. Script steps run through CallScriptM with a first word such as
 * "chkpkg", "nameserv", "udh" or "remote", and each output line read from getCompErrStr() is
 * passed to the ErrorInstall window ff. The left scroll pane is rebuilt on every step to list the
 * steps with the choices made so far, and the Restart button clears every stored choice and
 * returns to the first screen.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.ImageCanvas;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Container;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.util.Locale;
import java.util.Vector;

/**
 * SSinstall class is the class for the SunScreen EFS
 * Configuration Wizard.
 */

public class SSinstall extends Frame {	

	private Image       banner;
	private Panel       bannerArea;
	private ImageCanvas bannerCanvas;
	private String                   title;
	private Label                  titleLabel;

	/**
	 * Declared before the static field f on purpose: static fields initialize in textual order,
	 * and building f at class load calls kb.getMessage, so kb must already exist by then.
	 */
	static Locale localL                = new Locale("C","");
	static KeyFromBundle kb  = new KeyFromBundle("efsgui", localL);

    /**
     * Runs after all instance field initializers, so the labels, panels and buttons used here
     * already exist. Places the banner and title in the north, the step list in a scroll pane on
     * the west, and the first screen (package check with a single Next) in the center, then opens
     * the message window ff.
     */
    public SSinstall()	{
       	super(kb.getMessage("ssinstall.sunscreen_efs_configuration"));
       	title_steps.setFont(new Font("Dialog", Font.BOLD, 12));
       	title_steps.setBackground(Color.white);
       	step1.setFont(new Font("Dialog", Font.BOLD, 10));
       	// Throughout the wizard the current step is drawn in dark red and every other step in
       	// black.
       	step1.setForeground(Color.red.darker());
       	step2.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 10));
       	step3.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 10));
       	step4.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 10));
       	step5.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 10));
       	step6.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 10));
       	step1r.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 14));
       	step1r.setBackground(Color.white);
       	step2r.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 14));
       	step2r.setBackground(Color.white);
       	step3r.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 14));
       	step3r.setBackground(Color.white);
       	step4r.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 14));
       	step4r.setBackground(Color.white);
       	step5r.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 14));
       	step5r.setBackground(Color.white);
       	step6r.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 14));
       	step6r.setBackground(Color.white);


       	try {

	    	// Toolkit.getImage returns at once and loads the image lazily, which is why the
	    	// MediaTracker wait below is needed before the canvas is built.
	    	banner = getToolkit().getImage("/opt/SUNWicg/SunScreen/admin/htdocs/images/EFS_Banner.gif");

	    	// Wait until the banner image is loaded.
	    	MediaTracker tracker = new MediaTracker(this);
	    	tracker.addImage(banner, 0);
	    	// Blocks until image 0 has finished loading or failed; an interrupt only prints a
	    	// message and construction goes on with whatever has loaded.
	    	tracker.waitForID(0);
       	} catch (InterruptedException excp) {
	    	System.out.println(kb.getMessage("ssinstall.interrupted_exception"));
       	} 
       
       	Container container = new Panel();
       	container.setLayout(new BorderLayout());
       	bannerArea = new Panel();

		// Banner and title are stacked in one centered column.
		bannerArea.setLayout(
			new ColumnLayout(LAYOUT_ALIGNMENT.CENTER,0,0));

       	// ADD THE BANNER GRAPHIC.
       	bannerCanvas = new ImageCanvas(banner);
       	bannerArea.add(bannerCanvas);

		// ADD THE MAIN SECTION TITLE.
       	titleLabel = new Label(title, Label.CENTER);
       	titleLabel.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 20));
       	bannerArea.add(titleLabel);

		container.add("North", bannerArea);
		add("North", container);

      	// Fixed size for the left step list; longer lists scroll inside it.
      	lftScroll.setSize(185,200); 
       	// One column of 13 equal rows; the longest list built later holds 12 labels (title, six
       	// steps and five summary lines), so every rebuild fits.
       	toScrollPane.setLayout(new GridLayout(13,1));
       	toScrollPane.add(title_steps);
       	toScrollPane.add(step1);
       	toScrollPane.add(step2);
       	toScrollPane.add(step3);
       	toScrollPane.add(step4);
       	toScrollPane.add(step5);
       	toScrollPane.add(step6);
       	lftScroll.add(toScrollPane); 
       	add("West",lftScroll);

      	// UserArea holds the step heading in UserNorth, text and choices in UserInfo, and buttons
      	// in UserSouth; ChBx groups the radio checkboxes and is nested inside UserInfo when a
      	// screen needs choices.
      	UserArea.setLayout(new BorderLayout());
		UserInfo.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.CENTER,0,0));
		ChBx.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT,0,0));

		// WELCOME PANEL
		Label welcome = new Label(kb.getMessage("ssinstall.verify_that_you_have_added_all_the_sunscreen"), Label.CENTER);
		welcome.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
		UserInfo.add(welcome);
		// ADD THE REST OF THE WELCOME LINES TO THE USERINFO USING COLUMNLAYOUT() 
		Label welcome2 = new Label(kb.getMessage("ssinstall.and_skip_packages_and_rebooted_the_machine"), Label.CENTER);
		welcome2.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
		UserNorth.add(step1r);
		// Adding welcome a second time moves it rather than duplicating it, since AWT takes a
		// component out of its current parent before adding it.
		UserInfo.add(welcome);
		UserInfo.add(welcome2);
		UserSouth.setLayout(new ButtonLayout());
		UserSouth.add(next);

		UserArea.add("North", UserNorth);
		UserArea.add("Center", UserInfo);
		UserArea.add("South", UserSouth);
		add("Center", UserArea);
		// The message window is shown from the start so script output can appear in it at any
		// step.
		ff.setSize(400,400);
		ff.show();

    }

    /**
     * Old-style AWT hook: button actions and the window close request are rewrapped as an
     * ActionEvent with the same target and id, then still passed to the superclass so default
     * handling runs too.
     */
    public boolean handleEvent(Event evt) {
		// buttons and the window report here (no listeners are registered)
		if (evt.id == Event.ACTION_EVENT || evt.id == Event.WINDOW_DESTROY)
			actionPerformed(new ActionEvent(evt.target, evt.id, null));
		return super.handleEvent(evt);
    }

    /**
     * Single dispatcher for the whole wizard. Each screen installs its own Next button, so the
     * identity of the source tells which screen was just confirmed. Every branch follows one
     * pattern: remove and invalidate the affected panels, add fresh labels and buttons, then
     * validate so AWT lays them out again.
     */
    public void actionPerformed(ActionEvent evt)
    {
		// Closing the window ends the whole program with status 0.
		if(evt.getID() == Event.WINDOW_DESTROY) {
	    	System.exit(0);
	    	return;
		}

		Object source = evt.getSource();

		// Restart: every stored choice is set back to an empty string, the step list returns to
		// its first seven labels with step 1 highlighted, and the welcome screen is shown again
		// with only Next.
		if (source == previous) {

			// reset all prior choices
			name_service	= new String();
			security_level	= new String();
			admin		= new String();
			routing		= new String(); 
			cert_type	= new String(); 
			efs_cert	= new String(); 
			admin_cert	= new String();
			sec_level	= new String();
			nsid		= new String();
			texto		= new String();
			textpkg		= new String();

			if (source == previous) {

				// reset all prior choices
				name_service	= new String();
				security_level	= new String();
				admin		= new String();
				routing		= new String(); 
				cert_type	= new String(); 
				efs_cert	= new String(); 
				admin_cert	= new String();
				sec_level	= new String();
				nsid		= new String();
				texto		= new String();
				textpkg		= new String();

				// Rebuilt from scratch because the list may hold summary labels (Done, Secty, NSL,
				// Adm, Cert) inserted by later steps.
				toScrollPane.removeAll();
				toScrollPane.invalidate();
				toScrollPane.add(title_steps);
				toScrollPane.add(step1);
				toScrollPane.add(step2);
				toScrollPane.add(step3);
				toScrollPane.add(step4);
				toScrollPane.add(step5);
				toScrollPane.add(step6);
				toScrollPane.validate();
				step1.setForeground(Color.red.darker());
				step2.setForeground(Color.black);
				step3.setForeground(Color.black);
				step4.setForeground(Color.black);
				step5.setForeground(Color.black);
				step6.setForeground(Color.black);

				// All four panels are emptied before the welcome screen's components are added
				// back.
				UserNorth.removeAll();
				UserNorth.invalidate();
				UserInfo.removeAll();
				UserInfo.invalidate();
				ChBx.removeAll();
				ChBx.invalidate();
				UserSouth.removeAll();
				UserSouth.invalidate();

				Label welcome = new Label(kb.getMessage("ssinstall.verify_that_you_have_added_all_the_sunscreen"), Label.CENTER);
				welcome.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
				step1r.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 14));
				// ADD THE REST OF THE WELCOME LINES TO THE USERINFO USING COLUMNLAYOUT() 
				Label welcome2 = new Label(kb.getMessage("ssinstall.and_skip_packages_and_rebooted_the_machine"), Label.CENTER);
				welcome2.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
				UserNorth.add(step1r);
				UserInfo.add(welcome);
				UserInfo.add(welcome2);
				UserSouth.add(next);
				UserNorth.validate();
				UserInfo.validate();
				UserSouth.validate();

				return;
			}
		}

        // next runs the package check first; cont comes from the missing-packages screen and goes
        // on using the Csm of that earlier check.
        if ((source == next) || evt.getSource().equals(cont)) {

			if (source == next) {
			//Check if the configurable packages are installed.
        	String pkgarg[] = { "chkpkg" };

        	try {
				// Replaces the buttons with a waiting message while the check runs.
				UserSouth.removeAll();
				UserSouth.invalidate();
				Label waitpk = new Label(kb.getMessage("ssinstall.checking_packages_dot__dot__dot_please_wait_dot_"), Label.CENTER);
				waitpk.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
				UserSouth.add(waitpk);
				UserSouth.validate();
				//Exec the initial routines, chkpkg checks the packages.
				Csm = new CallScriptM(pkgarg);

				// Cleared so output from an earlier run does not carry over into the
				// missing-packages text.
				textpkg		= new String();
				br2 = Csm.getCompErrStr();
				int connt = 0;
				while (connt == 0) {
					String tmp = br2.readLine();
					if (tmp == null) {
						connt = 0;
						break;
					} 
					// Each new line is put in front of the earlier ones, so lines "a" then "b"
					// give "ba"; the same line also goes to the message window.
					textpkg = tmp+textpkg;
					ErrorInstall.AddMsg(tmp);
				}

			} catch (Exception e) {
					// On any failure the Next button is put back and the screen stays, so the
					// check can be run again.
					ErrorInstall.AddMsg(kb.getMessage("ssinstall.error_in_executing_'chkpkg'"));
					UserSouth.removeAll();
					UserSouth.invalidate();
					UserSouth.add(next);
					UserSouth.validate();
					return;
			}
			}

        	// A nonzero exit status from chkpkg shows the missing-packages screen with Exit and
        	// Continue. When Continue is pressed the second test is false, so the wizard moves on
        	// to security level whatever that status was.
        	if (( Csm.getExitValue() != 0) && !(source == cont)){

				UserInfo.removeAll();
				UserSouth.removeAll();
				UserInfo.invalidate();
				UserSouth.invalidate();
				UserNorth.removeAll();
				UserNorth.invalidate();
				Label welcome = new Label(kb.getMessage("ssinstall.you_are_missing_packages"), Label.CENTER);
				welcome.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
				// DROP ANY TEXT BEFORE THE FIRST "S"

				if (!(textpkg.startsWith("SUNW")) && !(textpkg.startsWith("SICG"))){
					// If the text does not already begin with one of the two expected prefixes,
					// everything before the first capital S is cut off; "pkg: Sabc" becomes
					// "Sabc", and text with no S is left whole.
					int pos = textpkg.indexOf("S");
					if (pos >= 0)
						textpkg = textpkg.substring(pos);
				} 

				Msgpkg	=	new Label(textpkg);
				Msgpkg.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
				UserNorth.add(step1r);
				UserInfo.add(welcome);
				UserInfo.add(Msgpkg);
				UserSouth.add(exit);
				UserSouth.add(cont);
				UserInfo.validate();
				UserSouth.validate();
				UserNorth.validate();
			} else {

				// Step 1 is finished: the blue Done label goes under it and step 2 becomes the
				// highlighted step.
				toScrollPane.removeAll();
				toScrollPane.invalidate();
				toScrollPane.add(title_steps);
				toScrollPane.add(step1);
				Done.setForeground(Color.blue);
				toScrollPane.add(Done);
				toScrollPane.add(step2);
				toScrollPane.add(step3);
				toScrollPane.add(step4);
				toScrollPane.add(step5);
				toScrollPane.add(step6);
				toScrollPane.validate();
				step1.setForeground(Color.black);
				step2.setForeground(Color.red.darker());

				UserSouth.removeAll();
				UserSouth.invalidate();
				UserInfo.removeAll();
				UserInfo.invalidate();
				UserNorth.removeAll();
				UserNorth.invalidate();

				Label welcome = new Label(kb.getMessage("ssinstall.choose_the_level_of_security"), Label.CENTER);
				welcome.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));

				UserNorth.add(step2r);
				UserInfo.add(welcome);

				// Passing the group g makes these radio buttons, so exactly one is selected;
				// secure starts selected and the choice is read when next3 fires.
				Checkbox off     = new Checkbox(kb.getMessage("ssinstall.restrictive"), g, false);
				Checkbox local   = new Checkbox(kb.getMessage("ssinstall.secure"), g, true);
				Checkbox remote  = new Checkbox(kb.getMessage("ssinstall.permissive"), g, false);

				UserNorth.validate();

				ChBx.add(off);
				ChBx.add(local);
				ChBx.add(remote);
				UserInfo.add(ChBx);
				UserInfo.add(restartinfo1);
				UserInfo.add(restartinfo2);

				UserSouth.add(previous);
				UserSouth.add(next3);

				UserInfo.validate();
				UserSouth.validate();
			}

        } else if (source == next3) {
			// THE NAMING SERVICE PANEL
			Checkbox focus = null;
			// The choice is identified by its localized label text, so these comparisons hold only
			// while the same bundle supplies both sides.
			focus = g.getSelectedCheckbox();
			security_level = focus.getLabel();

			// Restrictive gets security code 1 and forces the naming service to off, skipping the
			// nameserv script; next4 then finds name_service equal to off and goes straight to the
			// admin screen.
			if (security_level.equals(kb.getMessage("ssinstall.restrictive"))) {
				sec_level         = "1";
				name_service      = kb.getMessage("ssinstall.off");

				toScrollPane.removeAll();
				toScrollPane.invalidate();
				toScrollPane.add(title_steps);
				toScrollPane.add(step1);
				toScrollPane.add(Done);
				toScrollPane.add(step2);
				// Secty is the summary line shown under step 2 with the chosen level.
				Secty.setText(" - "+security_level);
				Secty.setAlignment(Label.LEFT);
				Secty.setForeground(Color.blue);
				toScrollPane.add(Secty);
				toScrollPane.add(step3);
				toScrollPane.add(step4);
				toScrollPane.add(step5);
				toScrollPane.add(step6);
				toScrollPane.validate();

				UserInfo.removeAll();
				ChBx.removeAll();
				ChBx.invalidate();
				UserSouth.invalidate();
				UserSouth.removeAll();
				UserInfo.invalidate();
				UserNorth.removeAll();
				UserNorth.invalidate();
				step2.setForeground(Color.black);
				step3.setForeground(Color.red.darker());

				// Add UserInfo text.
				Label psecy = new Label(kb.getMessage("ssinstall.name_service_will_not_be_used_at_this_security_level"), Label.CENTER);
				psecy.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
				UserNorth.add(step3r);
				UserInfo.add(psecy);
				UserInfo.add(restartinfo1);
				UserInfo.add(restartinfo2);
				UserSouth.add(previous);
				UserSouth.add(next4);

				UserNorth.validate();
				UserInfo.validate();
				UserSouth.validate();
				return;
			}

			// Secure gives code 2; any other label, which here can only be permissive, gives 3.
			if (security_level.equals(kb.getMessage("ssinstall.secure")))
				sec_level       = "2";
			else 
				sec_level      = "3";

			toScrollPane.removeAll();
			toScrollPane.invalidate();
			toScrollPane.add(title_steps);
			toScrollPane.add(step1);
			toScrollPane.add(Done);
			toScrollPane.add(step2);
			Secty.setText(" - "+security_level);
			Secty.setAlignment(Label.LEFT);
			Secty.setForeground(Color.blue);
			toScrollPane.add(Secty);
			toScrollPane.add(step3);
			toScrollPane.add(step4);
			toScrollPane.add(step5);
			toScrollPane.add(step6);
			toScrollPane.validate();

			UserSouth.removeAll();
			UserSouth.invalidate();
			UserInfo.removeAll();
			UserInfo.invalidate();
			ChBx.removeAll();
			ChBx.invalidate();
			UserNorth.removeAll();
			UserNorth.invalidate();
			step2.setForeground(Color.black);
			step3.setForeground(Color.red.darker());

			String name_pkg[];
			name_pkg = new String[1];
			// "nameserv" asks the script step for the naming service in use.
			name_pkg[0] = "nameserv";

			try {

				Csm = new CallScriptM(name_pkg);
				br2 = Csm.getCompErrStr();
				int loop = 0;
				while (loop == 0) {
					String tmp = br2.readLine();
					if (tmp == null) {
						loop = 0;
						break;
					} 
					// Only the last line is kept, so name_service ends as the script's final
					// output line, or stays empty if it printed nothing.
					name_service = tmp;
				}

				// IF THE NAMING SERVICE IS DNS OR NIS, GRACEFULLY INFORM THE ADMINISTRATOR

				if (name_service.startsWith("N") || (name_service.startsWith("D"))) {

					ns1 = new Label(kb.getMessage("ssinstall.the_naming_service_found_is")+name_service+".", Label.CENTER);
					ns2 = new Label(kb.getMessage("ssinstall.is_this_correct?"), Label.CENTER);
					ns1.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
					ns2.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));

					// Creating Yes with state true makes it the group's selection, replacing the
					// choice left from the security screen.
					Checkbox Yes = new Checkbox(kb.getMessage("yes"), g, true);
					Checkbox No = new Checkbox(kb.getMessage("ssinstall.no"), g, false);

					UserNorth.add(step3r);
					UserInfo.add(ns1);
					UserInfo.add(ns2);

					ChBx.removeAll();
					ChBx.add(Yes);
					ChBx.add(No);
					UserInfo.add(ChBx);
					UserInfo.add(restartinfo1);
					UserInfo.add(restartinfo2);
					UserSouth.add(previous);
					UserSouth.add(next4);

					UserInfo.validate();
					ChBx.validate();
					UserSouth.validate();
					UserNorth.validate();

				} else {

					UserSouth.removeAll();
					UserSouth.invalidate();
					ChBx.removeAll();
					ChBx.invalidate();
					UserInfo.removeAll();
					UserInfo.invalidate();
					UserNorth.removeAll();
					UserNorth.invalidate();

					Label welcome3 = new Label(kb.getMessage("ssinstall.name_service_was_not_found_dot__select_a_name_service"), Label.CENTER);
					welcome3.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));

					// NIS starts selected; the picked label is read when next8 fires.
					Checkbox local2   = new Checkbox(kb.getMessage("ssinstall.nis"), g, true);
					Checkbox remote2  = new Checkbox(kb.getMessage("ssinstall.dns"), g, false);
					Checkbox on2 = new Checkbox(kb.getMessage("ssinstall.nis_and_dns"), g, false);

					Checkbox off2 = new Checkbox(kb.getMessage("ssinstall.off"), g, false);

					UserNorth.add(step3r);
					UserInfo.add(welcome3);
					ChBx.add(local2);
					ChBx.add(remote2);
					ChBx.add(on2);
					ChBx.add(off2);
					UserInfo.add(ChBx);
					UserInfo.add(restartinfo1);
					UserInfo.add(restartinfo2);
					UserSouth.add(previous);
					UserSouth.add(next8);
					UserInfo.validate();
					ChBx.validate();
					UserSouth.validate();
					UserNorth.validate();
				}
			} catch (Exception e) {
					// A failure is only reported in the message window; no further screen is built
					// here.
					ErrorInstall.AddMsg(kb.getMessage("ssinstall.error_in_executing_'nameserv'"));
			}

        } else if (source == next4) {

			// LOCAL OR REMOTE ADMIN PANEL
			Checkbox focus = null;
			focus = g.getSelectedCheckbox();
			// Goes on to the admin screen when the service is off (restrictive path) or the
			// detected service was confirmed with Yes; choosing No leads to the manual pick screen
			// instead.
			if ((name_service.equals(kb.getMessage("ssinstall.off")))
					|| ((focus.getLabel()).equals(kb.getMessage("yes")))) {

				toScrollPane.removeAll();
				toScrollPane.invalidate();
				toScrollPane.add(title_steps);
				toScrollPane.add(step1);
				Done.setForeground(Color.blue);
				toScrollPane.add(Done);
				toScrollPane.add(step2);
				toScrollPane.add(Secty);
				toScrollPane.add(step3);
				// NSL is the summary line shown under step 3 with the naming service.
				NSL.setText(" - "+name_service);
				NSL.setAlignment(Label.LEFT);
				NSL.setForeground(Color.blue);
				toScrollPane.add(NSL);
				toScrollPane.add(step4);
				toScrollPane.add(step5);
				toScrollPane.add(step6);
				toScrollPane.validate();
				step3.setForeground(Color.black);
				step4.setForeground(Color.red.darker());
				UserInfo.removeAll();
				UserSouth.removeAll();
				UserInfo.invalidate();
				ChBx.removeAll();
				ChBx.invalidate();
				UserSouth.invalidate();
				UserNorth.removeAll();
				UserNorth.invalidate();

				Label waln = new Label(kb.getMessage("ssinstall.choose_whether_you_would_administer_sunscreen"), Label.CENTER);
				waln.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
				Label admn = new Label(kb.getMessage("ssinstall.locally_or_remotely"), Label.CENTER);
				admn.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));

				UserNorth.add(step4r);
				UserInfo.add(waln);
				UserInfo.add(admn);

				// Local starts selected; the choice is stored in admin when next2 fires.
				Checkbox local3   = new Checkbox(kb.getMessage("ssinstall.local"), g, true);
				Checkbox remote3  = new Checkbox(kb.getMessage("ssinstall.remote"), g, false);

				ChBx.add(local3);
				ChBx.add(remote3);
				UserInfo.add(ChBx);
				UserInfo.add(restartinfo1);
				UserInfo.add(restartinfo2);
				UserSouth.add(previous);
				UserSouth.add(next2);
				UserInfo.validate();
				ChBx.validate();
				UserSouth.validate();
				UserNorth.validate();
			} else {

				// The found naming service was rejected: let the user pick one.
				UserSouth.removeAll();
				UserSouth.invalidate();
				ChBx.removeAll();
				ChBx.invalidate();
				UserInfo.removeAll();
				UserInfo.invalidate();
				UserNorth.removeAll();
				UserNorth.invalidate();

				Label selns = new Label(kb.getMessage("ssinstall.select_a_name_service"), Label.CENTER);
				selns.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));

				Checkbox local2   = new Checkbox(kb.getMessage("ssinstall.nis"), g, true);
				Checkbox remote2  = new Checkbox(kb.getMessage("ssinstall.dns"), g, false);
				Checkbox on2 = new Checkbox(kb.getMessage("ssinstall.nis_and_dns"), g, false);
				Checkbox off2 = new Checkbox(kb.getMessage("ssinstall.off"), g, false);

				UserNorth.add(step3r);
				UserInfo.add(selns);
				ChBx.add(local2);
				ChBx.add(remote2);
				ChBx.add(on2);
				ChBx.add(off2);
				UserInfo.add(ChBx);
				UserInfo.add(restartinfo1);
				UserInfo.add(restartinfo2);
				UserSouth.add(previous);
				UserSouth.add(next8);
				UserInfo.validate();
				ChBx.validate();
				UserSouth.validate();
				UserNorth.validate();
			}

        } else if (source == next8) {

			Checkbox Yes = null;
			Yes = g.getSelectedCheckbox();
			// Stores the picked label; the combined choice becomes the fixed token NIS_DNS, while
			// NIS, DNS and off keep their localized label text.
			name_service =  Yes.getLabel();
			if (name_service.equals(kb.getMessage("ssinstall.nis_and_dns")))
				name_service = "NIS_DNS";

			toScrollPane.removeAll();
			toScrollPane.invalidate();
			toScrollPane.add(title_steps);
			toScrollPane.add(step1);
			Done.setForeground(Color.blue);
			toScrollPane.add(Done);
			toScrollPane.add(step2);
			toScrollPane.add(Secty);
			toScrollPane.add(step3);
			NSL.setText(" - "+name_service);
			NSL.setAlignment(Label.LEFT);
			NSL.setForeground(Color.blue);
			toScrollPane.add(NSL);
			toScrollPane.add(step4);
			toScrollPane.add(step5);
			toScrollPane.add(step6);
			toScrollPane.validate();
			step3.setForeground(Color.black);
			step4.setForeground(Color.red.darker());

			UserInfo.removeAll();
			UserSouth.removeAll();
			UserInfo.invalidate();
			ChBx.removeAll();
			ChBx.invalidate();
			UserSouth.invalidate();
			UserNorth.removeAll();
			UserNorth.invalidate();

			// Same admin screen as the one reached from next4, entered here after a manual naming
			// service pick.
			Label waln = new Label(kb.getMessage("ssinstall.choose_how_you_will_administer_sunscreen"), Label.CENTER);
			waln.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
			Label admn = new Label(kb.getMessage("ssinstall.locally_or_remotely"), Label.CENTER);
			admn.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));

			UserNorth.add(step4r);
			UserInfo.add(waln);

			Checkbox local3   = new Checkbox(kb.getMessage("ssinstall.local"), g, true);
			Checkbox remote3  = new Checkbox(kb.getMessage("ssinstall.remote"), g, false);
			ChBx.add(local3);
			ChBx.add(remote3);
			UserInfo.add(ChBx);
			UserInfo.add(restartinfo1);
			UserInfo.add(restartinfo2);
			UserSouth.add(previous);
			UserSouth.add(next2);
			ChBx.validate();
			UserInfo.validate();
			UserSouth.validate();
			UserNorth.validate();

        } else if (source == next6) {

			//Compile with final Message
			if (admin.equals(kb.getMessage("ssinstall.local"))) {

				// Local administration: the center text and buttons are replaced by progress
				// messages before the compile script runs.
				UserSouth.removeAll();
				UserSouth.invalidate();
				UserInfo.removeAll();
				UserInfo.invalidate();

				Label locte = new Label(kb.getMessage("ssinstall.compiling_initial_configuration_with_these_values"), Label.CENTER);
				locte.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
				UserInfo.add(locte);

				Label local = new Label(kb.getMessage("ssinstall.compiling_dot__dot__dot_please_wait_dot_"), Label.CENTER);
				local.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));

				UserInfo.validate();
				UserSouth.add(local);
				UserSouth.validate();

				// The local build passes three words: "local", the security code 1 to 3, and the
				// naming service.
				String name_pkg[] = new String[3];
				name_pkg[0] = "local";
				name_pkg[1] = sec_level;
				name_pkg[2] = name_service;

				try {
					Csm = new CallScriptM(name_pkg);
					br2 = Csm.getCompErrStr();
					// This local int hides the cont button field inside the try block.
					int cont = 0;
					while (cont == 0) {
						String tmp = br2.readLine();
						texto = tmp;
						if (tmp == null) {
							cont = 0;
							// End of output adds the reboot reminder to the message window.
							ErrorInstall.AddMsg(kb.getMessage("ssinstall.reboot_machine_for_changes_to_take_effect"));
							break;
						} 
						texto = texto+tmp;
						ErrorInstall.AddMsg(tmp);
					}
				} catch (Exception e) {
					ErrorInstall.AddMsg(kb.getMessage("ssinstall.error_in_executing_'local'"));
				}    
			}

			// Remote administration needs the certificate ids gathered in step 5 as well.
			if (admin.equals(kb.getMessage("ssinstall.remote"))) {

				UserInfo.removeAll();
				UserInfo.invalidate();
				Label locte = new Label(kb.getMessage("ssinstall.compiling_initial_configuration_with_these_values"), Label.CENTER);
				locte.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
				UserInfo.add(locte);
				UserInfo.validate();

				UserSouth.removeAll();
				UserSouth.invalidate();

				Label local = new Label(kb.getMessage("ssinstall.compiling_dot__dot__dot_please_wait_dot_"), Label.CENTER);
				local.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
				UserSouth.add(local);
				UserSouth.validate();

				// Certificate ids may carry a 0x prefix; it is stripped so "0xab12" becomes
				// "ab12".
				if(efs_cert.startsWith("0x"))
		   	 		efs_cert = efs_cert.substring(2);

				if(admin_cert.startsWith("0x"))
		    		admin_cert = admin_cert.substring(2);

				// Argument order is "remote", security code, naming service, nsid (8 for UDH, 1
				// for CA), screen certificate id, admin certificate id.
				String name_pkg[] = new String[6];
				name_pkg[0] = "remote";
				name_pkg[1] = sec_level;
				name_pkg[2] = name_service;
				name_pkg[3] = nsid;
				name_pkg[4] = efs_cert;
				name_pkg[5] = admin_cert;

				try {
					Csm = new CallScriptM(name_pkg);
					br2 = Csm.getCompErrStr();
					int sbv = 0;
					String tmp;
					Vector	remoteVector = new Vector();
					while (sbv==0) {
						tmp = br2.readLine();
						if (tmp == null) {
							sbv = 0;
							ErrorInstall.AddMsg(kb.getMessage("ssinstall.done_compiling_dot_"));
							ErrorInstall.AddMsg("");
							ErrorInstall.AddMsg(kb.getMessage("ssinstall.read_/etc/opt/sunwicg/sunscreen/adminsetup_dot_readme"));
							ErrorInstall.AddMsg(kb.getMessage("ssinstall.file_for_setting_up_the_admin_station_dot_"));
							ErrorInstall.AddMsg("");
							ErrorInstall.AddMsg(kb.getMessage("ssinstall.reboot_this_machine_for_changes_to_take_effect"));

							// The message window is resized to 400 by 200 and shown again once the
							// remote build output has ended.
							ff.setSize(400,200);
							ff.show();
							break;
						} 
						remoteVector.addElement(tmp);
						ErrorInstall.AddMsg(tmp);
					}
				} catch (Exception e) {
					ErrorInstall.AddMsg(kb.getMessage("ssinstall.error_in_executing_'remote'"));
				}

			}

			// Both paths end on a final screen with no buttons, only a note to check the messages;
			// this screen appears even if admin matched neither label.
			UserSouth.removeAll();
			UserSouth.invalidate();
			UserInfo.removeAll();
			UserInfo.invalidate();
			Label end = new Label(kb.getMessage("ssinstall.read_messages_to_verify_setup_completed_successfully_dot_"), Label.CENTER);
			end.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
			UserInfo.add(end);
			UserInfo.validate();

        } else if (source == next2) {

			Checkbox focus = null;
			focus = g.getSelectedCheckbox();
			// admin keeps the localized label text, which next6 later compares again.
			admin = focus.getLabel();

			// Remote administration goes on to choose a certificate type.
			if (admin.startsWith(kb.getMessage("ssinstall.remote"))) {

				toScrollPane.removeAll();
				toScrollPane.invalidate();
				toScrollPane.add(title_steps);
				toScrollPane.add(step1);
				toScrollPane.add(Done);
				toScrollPane.add(step2);
				toScrollPane.add(Secty);
				toScrollPane.add(step3);
				toScrollPane.add(NSL);
				toScrollPane.add(step4);
				Adm.setText(" - "+admin);
				Adm.setAlignment(Label.LEFT);
				Adm.setForeground(Color.blue);
				toScrollPane.add(Adm);
				toScrollPane.add(step5);
				toScrollPane.add(step6);
				toScrollPane.validate();
				step4.setForeground(Color.black);
				step5.setForeground(Color.red.darker());

				UserInfo.removeAll();
				UserInfo.invalidate();
				ChBx.removeAll();
				ChBx.invalidate();
				UserSouth.removeAll();
				UserSouth.invalidate();
				UserNorth.removeAll();
				UserNorth.invalidate();

				Label locte = new Label(kb.getMessage("ssinstall.choose_certificate_type"), Label.CENTER);
				locte.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
				UserNorth.add(step5r);
				UserInfo.add(locte);

				// UDH and CA are literal labels, not localized, and are matched literally when
				// next7 fires.
				Checkbox udh   = new Checkbox("UDH", g, true);
				Checkbox ca    = new Checkbox("CA", g, false);

				ChBx.add(udh);
				ChBx.add(ca);
				UserInfo.add(ChBx);
				UserInfo.add(restartinfo1);
				UserInfo.add(restartinfo2);
				UserSouth.add(previous);
				UserSouth.add(next7);

				ChBx.validate();
				UserInfo.validate();
				UserSouth.validate();
				UserNorth.validate();
				return;

			}

			if (admin.startsWith(kb.getMessage("ssinstall.local"))) {

				toScrollPane.removeAll();
				toScrollPane.invalidate();
				toScrollPane.add(title_steps);
				toScrollPane.add(step1);
				toScrollPane.add(Done);
				toScrollPane.add(step2);
				toScrollPane.add(Secty);
				toScrollPane.add(step3);
				toScrollPane.add(NSL);
				toScrollPane.add(step4);
				Adm.setText(" - "+admin);
				Adm.setAlignment(Label.LEFT);
				Adm.setForeground(Color.blue);
				toScrollPane.add(Adm);
				toScrollPane.add(step5);
				toScrollPane.add(step6);
				toScrollPane.validate();
				step4.setForeground(Color.black);
				step5.setForeground(Color.red.darker());

				UserSouth.removeAll();
				UserSouth.invalidate();
				UserInfo.removeAll();
				UserInfo.invalidate();
				UserNorth.removeAll();
				UserNorth.invalidate();

				// Only locte1 is added below; locte2 is built but not placed.
				Label locte1 = new Label(kb.getMessage("ssinstall.local_administration_does_not_require_a_certificate"), Label.CENTER);
				locte1.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
				Label locte2 = new Label(kb.getMessage("ssinstall.is_required"), Label.CENTER);
				locte2.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));

				step5r.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 14));
				UserNorth.add(step5r);
				UserInfo.add(locte1);
				UserInfo.add(restartinfo1);
				UserInfo.add(restartinfo2);

				UserSouth.add(previous);
				UserSouth.add(next7);

				UserInfo.validate();
				UserNorth.validate();
				UserSouth.validate();
				// Setting cert_type to the not-required text is what lets next7 skip the
				// certificate screens for local administration.
				cert_type = kb.getMessage("ssinstall.not_required");
			}

        } else if (source == next7) {

			// Editing certificate information
			Checkbox focus = null;

			// Local path: cert_type was set at next2, so the wizard goes straight to the compile
			// screen with the Cert summary under step 5.
			if (cert_type.equals(kb.getMessage("ssinstall.not_required"))) {

				toScrollPane.removeAll();
				toScrollPane.invalidate();
				toScrollPane.add(title_steps);
				toScrollPane.add(step1);
				toScrollPane.add(Done);
				toScrollPane.add(step2);
				toScrollPane.add(Secty);
				toScrollPane.add(step3);
				toScrollPane.add(NSL);
				toScrollPane.add(step4);
				toScrollPane.add(Adm);
				toScrollPane.add(step5);
				Cert.setText(" - "+cert_type);
				Cert.setAlignment(Label.LEFT);
				Cert.setForeground(Color.blue);
				toScrollPane.add(Cert);
				toScrollPane.add(step6);
				toScrollPane.validate();

				UserSouth.removeAll();
				UserSouth.invalidate();
				UserInfo.removeAll();
				UserInfo.invalidate();
				ChBx.removeAll();
				ChBx.invalidate();
				UserNorth.removeAll();
				UserNorth.invalidate();
				step5.setForeground(Color.black);
				step6.setForeground(Color.red.darker());

				Label locte = new Label(kb.getMessage("ssinstall.compile_initial_configuration_with_these_values"), Label.CENTER);
				locte.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));

				UserNorth.add(step6r);
				UserInfo.add(locte);
				UserInfo.add(restartinfo1);
				UserInfo.add(restartinfo2);
				UserSouth.add(previous);
				UserSouth.add(next6);
				UserNorth.validate();
				UserInfo.validate();
				UserSouth.validate();
				return;
			}

			// Remote path: the certificate type comes from the UDH or CA radio choice.
			focus = g.getSelectedCheckbox();
			cert_type =  focus.getLabel();

			if (cert_type.equals("UDH")) {
				// UDH records nsid 8 and asks for the admin station's certificate name or hash in
				// a 32-column text field, read when next10 fires.
				nsid = "8";
				UserInfo.removeAll();
				UserInfo.invalidate();
				ChBx.removeAll();
				ChBx.invalidate();
				UserSouth.removeAll();
				UserSouth.invalidate();

				Label admid = new Label(kb.getMessage("ssinstall.enter_name/hash_of_the_admin_station's_unsigned"), Label.CENTER);
				Label admid2 = new Label(kb.getMessage("ssinstall.diffie-hellman_key_certificate_without_leading_0x"), Label.CENTER);
				admid.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
				admid2.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
				AdmCert = new TextField(32);
				UserInfo.add(admid);
				UserInfo.add(admid2);
				UserInfo.add(AdmCert);
				UserInfo.add(restartinfo1);
				UserInfo.add(restartinfo2);
				UserSouth.add(previous);
				UserSouth.add(next10);
				UserInfo.validate();
				UserSouth.validate();
			}   

			if (cert_type.equals("CA")) {
				// CA records nsid 1 and asks for the screen's key diskette; installation runs when
				// next11 fires.
				nsid = "1";
				UserInfo.removeAll();
				UserInfo.invalidate();
				UserSouth.removeAll();
				UserSouth.invalidate();

				Label admshowdisket = new Label(kb.getMessage("ssinstall.insert_the_screen's_key_&_certificate_diskette"), Label.CENTER);
				Label admshowdisket2 = new Label(kb.getMessage("ssinstall.into_the_floppy_drive_dot_"), Label.CENTER);
				admshowdisket.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
				admshowdisket2.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));

				UserInfo.add(admshowdisket);
				UserInfo.add(admshowdisket2);
				UserInfo.add(restartinfo1);
				UserInfo.add(restartinfo2);
				UserSouth.add(previous);
				UserSouth.add(next11);
				UserInfo.validate();
				UserSouth.validate();
				return;
			}

        } else if (source == next11) {

			UserSouth.removeAll();
			UserSouth.invalidate();

			Label keys = new Label(kb.getMessage("ssinstall.installing_local_keys_dot__dot__dot_please_wait_dot_"), Label.CENTER);
			keys.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
			UserSouth.add(keys);
			UserSouth.validate();

			String name_pkg[] = new String[1];
			// "ca_local" installs the screen's key and certificate from the diskette.
			name_pkg[0] = "ca_local";

			try {

				Csm = new CallScriptM(name_pkg);
				br2 = Csm.getCompErrStr();
				String tmp2 = new String();
				int syc = 0;
				Vector	remoteVector2 = new Vector();
				while (syc == 0) {
					tmp2 = br2.readLine();
					if (tmp2 == null) {
						syc = 0;
						break;
					} 
					ErrorInstall.AddMsg(tmp2);
					// "EFS_CERT" is 8 characters, so substring(8) keeps what follows;
					// "EFS_CERT0xAB12" becomes "0xab12", and next6 later drops the 0x.
					if (tmp2.startsWith("EFS_CERT")) {
						efs_cert = tmp2.substring(8);
						efs_cert = efs_cert.toLowerCase();
					}
				}

				// The exit status is read only after all output has been consumed.
				if (Csm.getExitValue() != 0) {
					ErrorInstall.AddMsg(kb.getMessage("ssinstall.there_was_an_error_installing_the_local_certificate"));
				}

			} catch (Exception e) {
				// This failure goes to standard output, not the message window, and the wizard
				// still moves on to the admin diskette screen.
				System.out.println(kb.getMessage("ssinstall.error_in_'ca_local'_new_line_")+e);
			}

			UserInfo.removeAll();
			UserInfo.invalidate();
			ChBx.removeAll();
			ChBx.invalidate();
			UserSouth.removeAll();
			UserSouth.invalidate();

			Label admcopycert = new Label(kb.getMessage("ssinstall.insert_the_administration_station's_public_certificate"), Label.CENTER);
			Label admcopycert2 = new Label(kb.getMessage("ssinstall.diskette_into_the_floppy_drive_dot_"), Label.CENTER);
			admcopycert.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
			admcopycert2.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));

			UserInfo.add(admcopycert);
			UserInfo.add(admcopycert2);
			UserInfo.add(restartinfo1);
			UserInfo.add(restartinfo2);
			UserSouth.add(previous);
			UserSouth.add(next12);
			UserInfo.validate();
			UserSouth.validate();

        } else if (source == next12) {

			UserSouth.removeAll();
			UserSouth.invalidate();

			Label keys = new Label(kb.getMessage("ssinstall.installing_admin_keys_dot__dot__dot_please_wait_dot_"), Label.CENTER);
			keys.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
			UserSouth.add(keys);
			UserSouth.validate();

			String name_pkg[] = new String[1];
			// "ca_admin" installs the administration station's public certificate from the second
			// diskette.
			name_pkg[0] = "ca_admin";

			try {

				Csm = new CallScriptM(name_pkg);
				br2 = Csm.getCompErrStr();
				String tmp3 = new String();
				int syc = 0;
				Vector	remoteVector2 = new Vector();
				while (syc == 0) {
					tmp3 = br2.readLine();
					if (tmp3 == null) {
						syc = 0;
						break;
					} 
					remoteVector2.addElement(tmp3);
					ErrorInstall.AddMsg(tmp3);
					// The prefix comes from the bundle; on a match the first 10 characters of the
					// line are dropped and the rest lowercased as admin_cert.
					if (tmp3.startsWith(kb.getMessage("ssinstall.admin_cert"))) {
						admin_cert = tmp3.substring(10);
						admin_cert = admin_cert.toLowerCase();
					}
				}

				if (Csm.getExitValue() != 0) {
					ErrorInstall.AddMsg(kb.getMessage("ssinstall.there_was_an_error_installing_the_local_certificate"));
				}

			} catch (Exception e) {
				kb.getMessage("ssinstall.error_in_executing_'ca_admin'");
				ErrorInstall.AddMsg(kb.getMessage("ssinstall.error_in_executing_'ca_admin'"));
			}

			UserInfo.removeAll();
			UserInfo.invalidate();
			ChBx.removeAll();
			ChBx.invalidate();
			UserSouth.removeAll();
			UserSouth.invalidate();

			Label initial = new Label(kb.getMessage("ssinstall.verify_certificates_have_been_installed_dot_"), Label.CENTER);
			Label initial1 = new Label(kb.getMessage("ssinstall.check_for_messages_in_the_message_window"), Label.CENTER);
			initial.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
			initial1.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
			UserInfo.add(initial);
			UserInfo.add(initial1);
			UserInfo.add(restartinfo1);
			UserInfo.add(restartinfo2);
			UserSouth.add(previous);
			UserSouth.add(next9);
			UserInfo.validate();
			UserSouth.validate();

        } else if (source == next10) {

			UserSouth.removeAll();
			UserSouth.invalidate();

			Label keys = new Label(kb.getMessage("ssinstall.generating_keys_dot__dot__dot_please_wait_dot_"), Label.CENTER);
			keys.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
			UserSouth.add(keys);
			UserSouth.validate();

			String name_pkg[] = new String[2];
			name_pkg[0] = "udh";
			// The text field exists only after the UDH screen has been shown, so this branch
			// relies on next7 having run first.
			name_pkg[1] = AdmCert.getText();

			try {

				Csm = new CallScriptM(name_pkg);
				br2 = Csm.getCompErrStr();
				String tmp = new String();
				int sbv = 0;
				Vector	remoteVector2 = new Vector();
				while (sbv == 0) {
					tmp = br2.readLine();
					if (tmp == null) {
						sbv = 0;
						break;
					} 
					remoteVector2.addElement(tmp);
					ErrorInstall.AddMsg(tmp);

				}

				// The output must have at least two lines: the first is taken as the screen's
				// certificate id and the second as the admin's; with fewer, indexing throws and
				// the catch reports the udh error.
				String []  s = new String[remoteVector2.size()];
				remoteVector2.copyInto(s);

				UserSouth.removeAll();
				UserSouth.invalidate();
				UserInfo.removeAll();
				UserInfo.invalidate();

				Label lcanetext = new Label(kb.getMessage("ssinstall.the_screen's_certificate_id_is"), Label.CENTER);
				lcanetext.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
				Label admcert   = new Label(kb.getMessage("ssinstall.the_administrator's_certificate_id_is"), Label.CENTER);
				admcert.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));

				efs_cert = s[0];
				admin_cert = s[1];

				Label lcanetext1 = new Label(s[0],Label.CENTER);
				lcanetext1.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));
				Label admcert1 = new Label(s[1],Label.CENTER);
				admcert1.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));

				UserInfo.add(lcanetext);
				UserInfo.add(lcanetext1);
				UserInfo.add(admcert);
				UserInfo.add(admcert1);
				UserInfo.add(restartinfo1);
				UserInfo.add(restartinfo2);

				UserSouth.add(previous);
				UserSouth.add(next9);
				UserInfo.validate();
				UserSouth.validate();

			} catch (Exception e) {
				kb.getMessage("ssinstall.error_in_executing_'udh'");
				ErrorInstall.AddMsg(kb.getMessage("ssinstall.error_in_executing_'udh'"));
			}

        } else if (source == next9) {

			// Both certificate paths meet here: the Cert summary shows UDH or CA under step 5 and
			// the compile screen offers next6.
			toScrollPane.removeAll();
			toScrollPane.invalidate();
			toScrollPane.add(title_steps);
			toScrollPane.add(step1);
			toScrollPane.add(Done);
			toScrollPane.add(step2);
			toScrollPane.add(Secty);
			toScrollPane.add(step3);
			toScrollPane.add(NSL);
			toScrollPane.add(step4);
			toScrollPane.add(Adm);
			toScrollPane.add(step5);
			Cert.setText(" - "+cert_type);
			Cert.setAlignment(Label.LEFT);
			Cert.setForeground(Color.blue);
			toScrollPane.add(Cert);
			toScrollPane.add(step6);
			toScrollPane.validate();
			UserSouth.removeAll();
			UserSouth.invalidate();
			UserInfo.removeAll();
			UserInfo.invalidate();
			UserNorth.removeAll();
			UserNorth.invalidate();
			step5.setForeground(Color.black);
			step6.setForeground(Color.red.darker());

			Label initial = new Label(kb.getMessage("ssinstall.compile_initial_configuration_with_these_values"), Label.CENTER);
			initial.setFont(new Font(kb.getMessage("dialog"), Font.BOLD, 12));

			UserNorth.add(step6r);
			UserInfo.add(initial);
			UserInfo.add(restartinfo1);
			UserInfo.add(restartinfo2);
			UserSouth.add(previous);
			UserSouth.add(next6);
			UserNorth.validate();
			UserInfo.validate();
			UserSouth.validate();

        } else if (source == exit) {

			// Exit from the missing-packages screen ends the program.
			System.exit(0);

        }

    } 

    /**
     * Class loading has already built the frame through the static field f; main only sizes it to
     * 600 by 500, fixes that size and shows it.
     */
    public static void main(String[] args)
    {
		try {
			f.setSize(600, 500);
			f.setResizable(false);
			f.show();
		} catch (NullPointerException ne) {
					// On a NullPointerException two localized messages are printed and main
					// returns without showing the frame.
					System.out.println(kb.getMessage("ssinstall.please_check_if_the_client_is_authorized_to_display_here"));
					System.out.println(kb.getMessage("ssinstall.exiting_dot__dot__dot_"));
		}
     }

    /**
     * Built once when the class initializes, which runs the whole constructor before main starts.
     */
    static Frame f                = new SSinstall();
    Panel UserInfo                = new Panel();
    Panel ChBx                    = new Panel();
    Panel UserArea                = new Panel();
    Panel UserSouth               = new Panel();
    Panel UserNorth               = new Panel();
    ScrollPane lftScroll          = new ScrollPane();
    /**
     * Created only on the UDH screen; null until then.
     */
    TextField AdmCert;

    /**
     * Each stepN label is a line in the left list, while the matching stepNr label with the same
     * text is the 14-point heading in UserNorth; two objects are needed because an AWT component
     * can have only one parent.
     */
    Label title_steps = new Label(kb.getMessage("ssinstall.configuration_steps"), Label.CENTER);
    Label step1 = new Label(kb.getMessage("ssinstall.1_dot__verify_installed_packages"), Label.LEFT);
    Label step4 = new Label(kb.getMessage("ssinstall.4_dot__admin:_local/remote"), Label.LEFT);
    Label step5 = new Label(kb.getMessage("ssinstall.5_dot__certificate_information"), Label.LEFT);
    Label step2 = new Label(kb.getMessage("ssinstall.2_dot__security_level_selection"), Label.LEFT);
    Label step3 = new Label(kb.getMessage("ssinstall.3_dot__naming_service_selection"), Label.LEFT);
    Label step6 = new Label(kb.getMessage("ssinstall.6_dot__compile_the_configuration"), Label.LEFT);
    Label step1r = new Label(kb.getMessage("ssinstall.1_dot__verify_installed_packages"), Label.LEFT);
    Label step4r = new Label(kb.getMessage("ssinstall.4_dot__admin:_local/remote"), Label.LEFT);
    Label step5r = new Label(kb.getMessage("ssinstall.5_dot__certificate_information"), Label.LEFT);
    Label step2r = new Label(kb.getMessage("ssinstall.2_dot__security_level_selection"), Label.LEFT);
    Label step3r = new Label(kb.getMessage("ssinstall.3_dot__naming_service_selection"), Label.LEFT);
    Label step6r = new Label(kb.getMessage("ssinstall.6_dot__compile_the_configuration"), Label.LEFT);
    /**
     * These two lines are shared by many screens and moved into UserInfo each time.
     */
    Label restartinfo1 = new Label(kb.getMessage("ssinstall.click_next_to_continue_or_click_restart_to_cancel"), Label.CENTER);
    Label restartinfo2 = new Label(kb.getMessage("ssinstall.\tall_selections_and_start_over_dot_"), Label.CENTER);
    /**
     * Summary labels shown in the step list under finished steps, each set to " - " plus the
     * choice.
     */
    Label Adm = new Label();
    Label Cert = new Label();
    Label Secty = new Label();
    Label NSL = new Label();
    Label Msgpkg = new Label();
    /**
     * Inserted under step 1 once the package check is passed.
     */
    Label Done = new Label(kb.getMessage("ssinstall.-_done"), Label.LEFT);
    Label ns1;
    Label ns2;

    /**
     * One group shared by every screen; each screen adds new checkboxes to it, and the one created
     * with state true becomes the selection read by the next button.
     */
    CheckboxGroup g   		  = new CheckboxGroup();
    Panel toScrollPane	      = new Panel();
    /**
     * Separate Next buttons with the same text, because actionPerformed tells screens apart only
     * by which button object fired.
     */
    Button next               = new Button(kb.getMessage("ssinstall.next"));
    Button next1              = new Button(kb.getMessage("ssinstall.next"));
    Button next2              = new Button(kb.getMessage("ssinstall.next"));
    Button next3              = new Button(kb.getMessage("ssinstall.next"));
    Button next4              = new Button(kb.getMessage("ssinstall.next"));
    Button next5              = new Button(kb.getMessage("ssinstall.next"));
    Button next6              = new Button(kb.getMessage("ssinstall.next"));
    Button next7              = new Button(kb.getMessage("ssinstall.next"));
    Button next8              = new Button(kb.getMessage("ssinstall.next"));
    Button next9              = new Button(kb.getMessage("ssinstall.next"));
    Button next10             = new Button(kb.getMessage("ssinstall.next"));
    Button next11             = new Button(kb.getMessage("ssinstall.next"));
    Button next12             = new Button(kb.getMessage("ssinstall.next"));
    Button next13             = new Button(kb.getMessage("ssinstall.next"));
    Button okbutton           = new Button(kb.getMessage("ssinstall.ok"));
    Button exit               = new Button(kb.getMessage("ssinstall.exit"));
    Button cont               = new Button(kb.getMessage("ssinstall.continue"));
    /**
     * Labeled as Restart; it returns the wizard to step 1 and clears all choices.
     */
    Button previous           = new Button(kb.getMessage("ssinstall.restart"));
    BufferedReader br;
    BufferedReader br2;
    /**
     * The most recent script run; its exit value is checked after the chkpkg, ca_local and
     * ca_admin runs.
     */
    CallScriptM Csm;

    /**
     * Choices gathered across screens and passed to the compile scripts; each starts as an empty
     * string and Restart sets it back to one.
     */
    String name_service	      = new String();
    String security_level	  = new String();
    String admin			  = new String();
    String routing          	  = new String(); 
    String cert_type	  	  = new String(); 
    String efs_cert		      = new String(); 
    String admin_cert	  	  = new String();
    /**
     * Security code "1", "2" or "3" for restrictive, secure or permissive.
     */
    String sec_level		  = new String();
    /**
     * "8" for UDH certificates and "1" for CA certificates, passed as the fourth remote argument.
     */
    String nsid			      = new String();
    String texto;
    String textpkg;
    /**
     * Message window that collects script output and status lines for the whole session.
     */
    ErrorInstall ff = new ErrorInstall();

    private static final String sccsid = "@(#)SSinstall.java\t3.7 99/02/16 Example Vendor";
}
