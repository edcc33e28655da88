/*
 * A window for registering a jar hash, meaning a certificate name paired with a master key id. The
 * constructor starts a background thread that runs the remote "lib/jar_hash list" command. That
 * fills the name combo box and, in the same order, the static mkidsVec of ids. Picking a name
 * looks up the id at the same index and shows it. OK runs "lib/jar_hash add" with the typed name
 * and id, refills the list, reselects the name and closes the window. mkidsVec must be created in
 * the constructor before the static fillCB runs, because fillCB writes to it.
 */
package com.sun.sunscreen.efs.internal.registry;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.GetTextDialog;
import com.sun.sunscreen.efs.internal.gui.SearchPanel;
import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;
import com.sun.sunscreen.efs.internal.gui.SunScreenFrame;
import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

public class JarHashPanel extends SunScreenFrame
		implements Runnable, ActionListener, ItemListener {
	Panel		main;
	Panel		namePanel;	
	Panel		gbpLoad;	
	Panel		mkeyPanel;	
	Panel		filePanel;	
	Panel		buttonPanel;
		
	public ComboBox cbxName = 
			new ComboBox(true, true);			/* Certificate Name */
	Label		lblMasterKeyID;
	Label		label;

	TextField	tfMasterKeyID; /* 32 length */
	TextField	Description;
	
	Font		labelFont = new Font("Dialog", Font.BOLD, 12);
	Font		font;
	private boolean bNeedsPlatformHelp;
	
	/**
	 * Holds the last chosen or typed name, so it can be reselected after the list is rebuilt. It
	 * is static, so every instance shares it.
	 */
	private static String selected = new String();

	Button		btnApply;
	Button		btnCancel;
	Button		btnHelp;

	private static String MKIDloaded = new String();

	/**
	 * Master key ids in the same order as the combo box entries, so a combo index also indexes
	 * this vector. It is static and is replaced by each new panel.
	 */
	private static Vector mkidsVec;
	
	private static Cursor crWait = new Cursor(Cursor.WAIT_CURSOR);
	private static Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);
	
	private Thread getData;
	
	Font buttonFont = new Font("Dialog", Font.BOLD, 12);
	
	private static String path = "";

	private static final String sccsid = "@(#)JarHashPanel.java\t1.7 99/06/22 Sun Microsystems, Inc.";

	public JarHashPanel() {
		super(SunScreenApplet.getMessage("jarhashpanel.jar_hash"));

		labelFont = new Font("Dialog", Font.BOLD, 12);
		
		// Created here rather than at declaration, and before the fill thread below starts,
		// because fillCB clears and appends to it.
		mkidsVec = new Vector();

		/* EVENT HANDLING! */
		this.enableEvents(AWTEvent.MOUSE_EVENT_MASK);

		main = new Panel();
		main.setLayout(new BorderLayout());

		/* Declare the Name Panel */
		namePanel = new Panel();			

		namePanel.setLayout(new FieldLayout());				/* Layout is FieldLayout */
		namePanel.add("Label",label=new Label(
				SunScreenApplet.getMessage("jarsigpanel.certificate_name"),Label.CENTER));
		label.setFont(labelFont);
		// Replaces the ComboBox made by the field initializer, so the item listener is attached
		// only to this one.
		namePanel.add("Field", cbxName = new ComboBox(true, true));	/* cbxName is a ComboBox */
																	/* that is first created */ 
																	/* as a null data structure */
		cbxName.addItemListener(this);

		// The empty labels fill the Label/Field pairs that FieldLayout expects, leaving blank
		// rows.
		namePanel.add("Label", label = new Label("",Label.CENTER));
		namePanel.add("Field", label = new Label("",Label.CENTER));
		label.setFont(labelFont);
		bNeedsPlatformHelp = ComboBox.needsPlatformHelp();
		namePanel.add("Label", label = new Label("",Label.CENTER));
		namePanel.add("Field", label = new Label("",Label.CENTER));

		cbxName.setSize(185, 20);
		this.setFont(font=new Font("SansSerif", Font.PLAIN, 12));
		cbxName.setDropDownFont(font);
		
		/* Declare File Panel */
		filePanel = new Panel();
		filePanel.setFont(buttonFont);
		label = new Label("");
		filePanel.add(label);
		
		mkeyPanel = new Panel();
                lblMasterKeyID = new Label
                    (SunScreenApplet.getMessage("jarsigpanel.master_key_id"),Label.CENTER);
                lblMasterKeyID.setFont(labelFont);
                // The field is 32 columns wide, and Apply requires at least 32 characters in it.
                tfMasterKeyID = new TextField("",32);
		
		mkeyPanel.add(lblMasterKeyID);
		mkeyPanel.add(tfMasterKeyID);
		
		gbpLoad = new Panel();
		gbpLoad.setLayout(new GridLayout(2,1));
		gbpLoad.add(mkeyPanel);
		gbpLoad.add(filePanel);
		
		/* Declare the Button Panel */
		buttonPanel = new Panel();

		/* Declare Buttons */
		btnApply = new Button(SunScreenApplet.getMessage("jarsigpanel.ok"));
		btnCancel = new Button(SunScreenApplet.getMessage("jarsigpanel.cancel"));
		btnHelp = new Button(SunScreenApplet.getMessage("jarsigpanel.help"));
		
		buttonPanel.setFont(buttonFont);
		buttonPanel.setLayout(new ButtonLayout());

		buttonPanel.add(btnApply);
		buttonPanel.add(btnCancel);
		buttonPanel.add(btnHelp);

		/* Initialize */
		main.add("North", namePanel);
		main.add("Center",gbpLoad);
		main.add("South",buttonPanel);

		/* Activate panel */
		this.add("Center",main);

		btnApply.addActionListener(this);
		btnCancel.addActionListener(this);
		btnHelp.addActionListener(this);
		
		/* Fill the pulldown box in the background. */
		getData = new Thread(this);
		// Started last, so the constructor returns while the remote list command is still running.
		getData.start();
	}

	protected Frame findFrame() {
		Container c;
		// Stops at the first Frame, counting this object itself. If no ancestor is a Frame, the
		// walk reaches null and getParent throws NullPointerException.
		for (c = this ; !(c instanceof Frame) ; c = c.getParent());
		return (Frame)c;
	}

	protected void processMouseEvent(MouseEvent e) {
		if(e.getID() == MouseEvent.MOUSE_RELEASED) {
			// On platforms that ComboBox says need help, any release closes the last opened
			// drop-down before normal processing continues.
			if(bNeedsPlatformHelp)
				ComboBox.unDropLastDropped();
		}
		super.processMouseEvent(e);
	}

	public void paint(Graphics g) {
		// Sets the combo box back to 185 by 20 before every repaint, whatever size the layout gave
		// it.
		cbxName.setSize(185,20);
		super.paint(g);
	}
	
	public void run() {		
		fillCB(cbxName);
	}
	
	public void itemStateChanged(ItemEvent e) {
		if (e.getSource() == cbxName)	{
			main.setCursor(crWait);
			fillSCRNdata();
			main.setCursor(crDefault);
			return;
		}
	}
	
	public void fillSCRNdata() {
		/*
		 * keep track of certificate user has selected
		 * so we can display that
		 */
		int index = cbxName.getSelectedIndex();
		selected = cbxName.getText();
		// Depends on fillCB having appended names and ids in step. For example, the third name
		// shown maps to mkidsVec element 2.
		String mkid = (String)mkidsVec.elementAt(index);
		tfMasterKeyID.setText(mkid);
	}
	
	/**
	 *
	 *  Event handling at event loop
	 */
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();

		if(e.getID() == MouseEvent.MOUSE_RELEASED) {
			if(bNeedsPlatformHelp)
				ComboBox.unDropLastDropped();
		}

		if (source == btnCancel) {
			hide();
			dispose(); 
			return;
		}

		if (source == btnHelp) {	
			main.setCursor(crWait);
			SearchPanel.helpHandling("JarHash");
			main.setCursor(crDefault);
			return;
		}

		// An empty name opens a modal error dialog and leaves the window open.
		if (source == btnApply && cbxName.getText().equals("")) {
			System.err.println(
				SunScreenApplet.getMessage("jarsigpanel.jarsigpanel:action():_you_need_to_select/enter_a_jar_signature_name_dot_"));
			String[] old = {SunScreenApplet.getMessage(
					"jarsigpanel.an_error_occurred:_you_need_to_select/enter_a_jar_signature_name_dot_")};
			String[] names = {SunScreenApplet.getMessage("jarsigpanel.ok")};
			GetTextDialog d = new GetTextDialog(findFrame(),
                                         SunScreenApplet.getMessage("jarsigpanel.error"),
                                         true,old,names);

			d.setBounds(400, 400, 500, 150);
			d.setVisible(true);
			setCursor(crDefault);
			return;
		}

		if (source == btnApply ) {
			// Both checks must pass. A 31-character id shows the error popup and returns before
			// hide, so the user can correct it.
			if ((tfMasterKeyID.getText().length() >= 32)  && !cbxName.getText().equals("")) {
				// get the name of the selected cert			
				selected = cbxName.getText();
				// add the entry
				ApplyHash("add");
				// fill up appropriate fields of this dialog again
				fillCBdata(cbxName);
				fillCB(cbxName);
				cbxName.select(selected);			
			} else {
				GetTextDialog.popup(this, SunScreenApplet.getMessage("jarsigpanel.error"), true,
					SunScreenApplet.getMessage("jarhashpanel.an_error_occurred:_the_master_key_id_needs_32_characters_dot_"),
					SunScreenApplet.getMessage("jarsigpanel.ok"));
				setCursor(crDefault);
				return;
			}
			this.hide();
			this.dispose();
			return;
		}
	}
	
	public static String getDetails(String selectedL) {
		String line = new String();

		// An empty name skips the remote call and returns the same "Error" string used for I/O
		// failures.
		if (selectedL.length() < 1)
	    	    return "Error";

		try {
			String[] cmd =
				{"lib/jar_hash", "list", selectedL};

			InferiorCommand jarProc = new RemoteCommand(cmd);

			/*
			 * read data back from process; 
			 * return when you have found what you are looking for
			 */
			jarProc.checkStatus(); // strip off BEGIN

			/*
			* take the second token of the first output line
			*/
		        String usThis = jarProc.output.readLine ();
		        StringTokenizer eTok=new StringTokenizer (usThis, " ");
			eTok.nextToken ();
			// Returns the second space-separated token. A first line with fewer than two tokens
			// makes nextToken throw NoSuchElementException, which is not caught here.
			line = eTok.nextToken ();
			
			jarProc.checkStatus(); // strip off END

			return line;

		} catch (IOException e) {
			System.err.println(e);
			return "Error";
		}
	}

	/**
	 * Does all the work of populating the name pulldown of existing
	 * hashes and collecting their master key ids.
	 */
	public static void fillCB(ComboBox cbxname) {
		
		// remove all the cbxname elements before filling up
		cbxname.clear();
		// Both containers are cleared first, so repeated fills never append to stale entries.
		mkidsVec.removeAllElements();
		String line, name;

		try {
			String[] cmd =
				{"lib/jar_hash", "list"};

			InferiorCommand jarProc = new RemoteCommand(cmd);
			
			/*
			 * process output a line at a time
			 */
			while ((line = jarProc.output.readLine()) != null) {
				// Each line has the form "name" "id". For "web" "ABCD" the delimiter is at 4, the
				// name is substring(1,4) = web, and the id is substring(7,11) = ABCD, which drops
				// the outer quotes. A line without the delimiter gives -1, and substring then
				// throws an unchecked exception that this catch does not handle.
				int del = line.indexOf("\" \"");
				name = line.substring(1, del);
				line = line.substring(del + 3, line.length()-1);
				// add to combo box
				cbxname.addItem(null, name);	
				mkidsVec.addElement((Object)line);
			}

			// Reached after readLine returns null, and consumes the trailing END status.
			jarProc.checkStatus(); // strip off END

		} catch (IOException e) {
			System.err.println(e);
		}
	}

	/**
	 * Does all the work of populating the name pulldown of existing
	 * hashes.
	 */
	public static void fillCBdata(ComboBox cbxname) {
		cbxname.clear();
		String line;

		try {
			String[] cmd =
				{"lib/jar_hash", "list"};
			
			InferiorCommand jarProc = new RemoteCommand(cmd);
			
			/*
			 * process output a line at a time
			 */
			while ((line = jarProc.output.readLine()) != null) {
				// add to combo box
				cbxname.addItem(line.substring(1, line.indexOf("\" \"")));	
			}

			jarProc.checkStatus(); // strip off END
		
		} catch (IOException e) {
			System.err.println(e);
		}
	}

        public void ApplyHash(String opt) {
		String strbase = new String();
		try {
			// Always sends "add" with the current combo text and id field. The opt argument is not
			// used in building the command.
			String[] cmd = {"lib/jar_hash", "add", cbxName.getText(), tfMasterKeyID.getText() };

			InferiorCommand jarProc = new RemoteCommand(cmd);
			jarProc.checkStatus();

		} catch (IOException e) {
			System.err.println(e);
			String msg = e.toString();
			GetTextDialog.popup(this, SunScreenApplet.getMessage("jarsigpanel.error"), true,
					    msg, SunScreenApplet.getMessage("jarsigpanel.ok"));
			return;
		}

	}

	public Frame getFrame() {
		Container c;
		// Unlike findFrame, starts at the parent, so this object itself is never returned.
		for (c = getParent(); !(c instanceof Frame); c = c.getParent());
		return (Frame)c;
	}
}
