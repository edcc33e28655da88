/*
 * Registers a named certificate with a master key id through the remote "lib/jar_sig" command. The
 * constructor builds the name combo, key id field, a load button and OK, Cancel and Help buttons.
 * It then starts a background thread that fills the combo with names and the static mkidsVec with
 * matching ids in the same order. Loading a file shows its MD5 in hex in the key id field and
 * sends the bytes to the code base host. OK adds the entry only with a non-empty name and at least
 * 32 id characters; a failed add keeps the window open.
 */
package com.sun.sunscreen.efs.internal.registry;

import COM.elrorio.widgets.ComboBox;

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
import java.awt.FileDialog;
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
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.StringTokenizer;
import java.util.Vector;

public class JarSigPanel extends SunScreenFrame
		implements Runnable, ActionListener, ItemListener {
	Panel		main;
	Panel		namePanel;	
	Panel		gbpLoad;	
	Panel		mkeyPanel;	
	Panel		filePanel;	
	Panel		buttonPanel;
		
	/**
	 * Replaced in the constructor by the combo added to the name panel, which is the one that
	 * receives the listener and list data.
	 */
	public ComboBox cbxName = 
			new ComboBox(true, true);			/* Certificate Name */
	Label		lblMasterKeyID;
	Label		label;

	TextField	tfMasterKeyID; /* 32 length */
	TextField	Description;
	
	Font		labelFont = new Font("Dialog", Font.BOLD, 12);
	Font		font;
	private boolean bNeedsPlatformHelp;
	
	private static String selected = new String();

	Button		btnApply;
	Button		btnCancel;
	Button		btnHelp;

	/**
	 * Host of the applet's code base, set in the constructor and used as the copy target in
	 * CopyCertFiles.
	 */
	private static String onscreen = new String();
	public Button browse;

	public static Socket t = null;
	public static PrintStream out = null;
	public static DataOutputStream out2 = null;
	public static DataInputStream is = null;

	private static String MKIDloaded = new String();

	/**
	 * Hex MD5 of the last loaded file, also placed in the master key id field.
	 */
	private String strHash;

	/**
	 * Ids in combo order, so combo index i maps to element i; static, so each constructor replaces
	 * it for every instance.
	 */
	private static Vector mkidsVec;
	
	private static Cursor crWait = new Cursor(Cursor.WAIT_CURSOR);
	private static Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);
	
	private Thread getData;
	
	Font buttonFont = new Font("Dialog", Font.BOLD, 12);
	
	private static String path = "";

	private static final String sccsid = "@(#)JarSigPanel.java\t3.18 99/06/22 Sun Microsystems, Inc.";

	public JarSigPanel() {
		super(SunScreenApplet.getMessage("jarsigpanel.jar_signature"));

		labelFont = new Font("Dialog", Font.BOLD, 12);
		
		// Must exist before the background thread runs fillCB.
		mkidsVec = new Vector();

		// Read once per window; every later copy goes to this host.
		onscreen = SunScreenApplet.staticCodeBase().getHost();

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
		namePanel.add("Field", cbxName = new ComboBox(true, true));	/* cbxName is a ComboBox */
																	/* that is first created */ 
																	/* as a null data structure */
		cbxName.addItemListener(this);

		namePanel.add("Label", label = new Label("",Label.CENTER));
		namePanel.add("Field", label = new Label("",Label.CENTER));
		label.setFont(labelFont);
		// Checked on mouse release and in actionPerformed to close a combo drop-down left open.
		bNeedsPlatformHelp = ComboBox.needsPlatformHelp();
		namePanel.add("Label", label = new Label("",Label.CENTER));
		namePanel.add("Field", label = new Label("",Label.CENTER));

		cbxName.setSize(185, 20);
		this.setFont(font=new Font("SansSerif", Font.PLAIN, 12));
		cbxName.setDropDownFont(font);
		
		/* Declare File Panel */
		filePanel = new Panel();
		browse=new Button(
			SunScreenApplet.getMessage("jarsigpanel.load_jar_certificate"));
		filePanel.setFont(buttonFont);
		label = new Label("");
		filePanel.add(label);
		filePanel.add(browse);		
		
		mkeyPanel = new Panel();
                lblMasterKeyID = new Label
                    (SunScreenApplet.getMessage("jarsigpanel.master_key_id"),Label.CENTER);
                lblMasterKeyID.setFont(labelFont);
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

		browse.addActionListener(this);
		btnApply.addActionListener(this);
		btnCancel.addActionListener(this);
		btnHelp.addActionListener(this);
		
		/* Fill the pulldown box in the background. */
		getData = new Thread(this);
		// Started last so the window is built before the remote listing fills the combo.
		getData.start();
	}

	protected Frame findFrame() {
		Container c;
		// Walks up from the parent to the first Frame; this window itself is never returned.
		for (c = getParent() ; !(c instanceof Frame) ; c = c.getParent());
		return (Frame)c;
	}

	/**
	 * Delivered because MOUSE_EVENT_MASK was enabled; on release it closes the last dropped combo
	 * list where the platform needs it, then passes the event on.
	 */
	protected void processMouseEvent(MouseEvent e) {
		if(e.getID() == MouseEvent.MOUSE_RELEASED) {
			if(bNeedsPlatformHelp)
				ComboBox.unDropLastDropped();
		}
		super.processMouseEvent(e);
	}

	public void paint(Graphics g) {
		// Keeps the combo at 185 by 20 on every repaint.
		cbxName.setSize(185,20);
		super.paint(g);
	}
	
	public void run() {		
		fillCB(cbxName);
	}
	
	public void itemStateChanged(ItemEvent e) {
		if (e.getSource() == cbxName)	{
			fillSCRNdata();
			return;
		}
	}
	
	/**
	 * Uses the selected index to find the id, relying on fillCB adding names and ids in lockstep;
	 * picking the second name shows element 1 of mkidsVec.
	 */
	public void fillSCRNdata() {
		/*
		 * keep track of certificate user has selected
		 * so we can display that
		 */
		int index = cbxName.getSelectedIndex();
		selected = cbxName.getText();
		String mkid = (String)mkidsVec.elementAt(index);
		tfMasterKeyID.setText(mkid);
	}
	
	/**
	 * Lists one name and returns the second space-separated token of the first output line, so
	 * "alpha 1f2e x" gives "1f2e"; an empty name or an IOException returns "Error".
	 */
	public static String getDetails(String selectedL) {
		String line = new String();

		if (selectedL.length() < 1)
	    	    return "Error";

		try {
			String[] cmd =
				{"lib/jar_sig", "list", selectedL};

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
			line = eTok.nextToken ();

			jarProc.checkStatus(); // strip off END

			return line;

		} catch (IOException e) {
			System.err.println(e);
			return "Error";
		}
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
		
		// Load shows a wait cursor while the file is read, hashed and copied, then restores it.
		if (source == browse) {
			main.setCursor(crWait);
			CopyCertFiles();
			main.setCursor(crDefault);
			return;
		}

		if (source == btnCancel) {
			hide();
			dispose(); 
			return;
		}

		if (source == btnHelp) {	
			main.setCursor(crWait);
			SearchPanel.helpHandling("JarSig");
			main.setCursor(crDefault);
			return;
		}

		// An empty name makes Apply do nothing, with no message and the window left open.
		if (source == btnApply && cbxName.getText().equals("")) {
			return;
		}

		if (source == btnApply ) {
			// Only with an id of at least 32 characters is the entry added and the window closed;
			// a shorter id leaves it open for correction.
			if ((tfMasterKeyID.getText().length() >= 32) && !cbxName.getText().equals("")) {
				/* get the name of the selected cert */			
				selected = cbxName.getText();
				/* add the entry */
				if (!ApplyCert(SunScreenApplet.getMessage("jarsigpanel.add"))) {
					main.setCursor(crDefault);
					return;
				}
				/* fill up appropriate fields of this dialog again */
				fillCBdata(cbxName);
				// fillCBdata loads names only, then fillCB clears again and reloads names with ids
				// so both lists align before the saved name is reselected.
				fillCB(cbxName);
				cbxName.select(selected);			

				this.hide();
				this.dispose();
			}

			main.setCursor(crDefault);
			return;
		}
		
	}

	/**
	 * Maps a value from 0 to 15 to its lower-case hex digit.
	 */
	private static final char[] hexc = {'0','1','2','3','4','5','6','7',
				'8','9','a','b','c','d','e','f'};

	/**
	 * Emits two digits per byte, high nibble first; masking with 0x0f discards sign extension, so
	 * byte -85 gives (-85>>4)&0x0f = 10 -> 'a' and -85&0x0f = 11 -> 'b', "ab". A 16-byte MD5
	 * digest gives 32 characters, exactly the length Apply needs.
	 */
	public static String toHex( byte[] data ) {
        	StringBuffer buf = new StringBuffer( data.length * 2 );
	        for ( int i = 0; i < data.length; i++ ) {
	            buf.append( hexc[ ( data[i] >> 4 ) & 0x0f ] );
	            buf.append( hexc[ data[i] & 0x0f ] );
	        }
	        return buf.toString();
	}

	/**
	 * Does all the work of populating the name pulldown of existing
	 * certificates and collecting their master key ids.
	 */
	public static void fillCB(ComboBox cbxname) {
		
		// remove all the cbxname elements before filling up
		cbxname.clear();
		// Both are cleared so combo items and ids restart at index 0 together.
		mkidsVec.removeAllElements();

		String line, name, mkid;

			try {
				String[] cmd =
					{"lib/jar_sig", "list"};

				InferiorCommand jarProc = new RemoteCommand(cmd);
				
				/*
				 * process output a line at a time
				 */
				while ((line = jarProc.output.readLine()) != null) {
					// Lines are read as "name" "id"; for "abc" "0123" (12 characters) del is 4,
					// the name is substring(1,4) = abc and the id is substring(7,11) = 0123.
					int del = line.indexOf("\" \"");
					name = line.substring(1, del);
					mkid = line.substring(del + 3, line.length()-1);
					// add to combo box
					cbxname.addItem(null, name);	
					mkidsVec.addElement((Object)mkid);
				}

				jarProc.checkStatus(); // strip off END

			} catch (IOException e) {
				System.err.println(e);
			}
	}

	/**
	 * Does all the work of populating the name pulldown of existing
	 * certificates.
	 */
	public static void fillCBdata(ComboBox cbxname) {
		cbxname.clear();
		String line;

			try {
				String[] cmd =
					{"lib/jar_sig", "list"};
				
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

	/**
	 * Lets the user pick a local file, shows its MD5 in hex in the key id field, and writes its
	 * bytes to a remote copy command named after the file on the code base host.
	 */
	public void CopyCertFiles() {
		FileDialog load_FileDialog =
			new FileDialog(this,
				SunScreenApplet.getMessage("jarsigpanel.select_certificate_file"),
				FileDialog.LOAD);
		load_FileDialog.setVisible(true);
		String path = load_FileDialog.getDirectory();
		// getDirectory returns null when the dialog is cancelled, so nothing is read or sent.
		if (path == null) {
	    	    main.setCursor(crDefault);
		    return;
		}
		File f = new File(path);
		String strfile = load_FileDialog.getFile();
		if (strfile.length() > 0) {
			try {
				DataInputStream dstrs = 
					new DataInputStream(new FileInputStream(f+File.separator+strfile));
				// available() is taken as the file length and sizes the buffer; readFully then
				// needs that many bytes or throws EOFException, handled as an IOException below.
				int iAvail = dstrs.available();
				String strlength = Integer.toString(iAvail);

				String [] cmd = {"lib/ssadm","-b", "-r" , onscreen , "lib/copyfile", strfile};
				// The command is started before the file is read; its input stream receives the
				// bytes further down.
				InferiorCommand jarProc = new RemoteCommand(cmd,
                               (byte)0, (byte)-1);
				byte [] certbase64 = new byte[iAvail];

				// Read all the data into the buffer.
				dstrs.readFully(certbase64);
				MessageDigest messageDigest =
					MessageDigest.getInstance("MD5");
				// The digest is computed from the same bytes that are then sent, so the field
				// matches the copied file.
				byte[] digest = messageDigest.digest(certbase64);
				strHash = new String();
				strHash = toHex(digest);
				tfMasterKeyID.setText(strHash);
				((OutputStream) jarProc.input).write(certbase64);
				// The input is closed after the whole buffer is written and before the status is
				// checked.
				jarProc.input.close();
					
				jarProc.checkStatus();
			
				dstrs.close();
			} catch (NoSuchAlgorithmException e) {
				System.err.println(e);
				main.setCursor(crDefault);
			} catch (IOException e) {
				System.err.println(e);
				main.setCursor(crDefault);
			}
		}

	}

        /**
         * Returns true when the add command runs without an IOException and false otherwise,
         * printing the error only to the error stream; the caller then keeps the window open.
         */
        public boolean ApplyCert(String opt) {
		String strbase = new String();
		try {
			String[] cmd = {"lib/jar_sig", "add", cbxName.getText(), tfMasterKeyID.getText() };

			InferiorCommand jarProc = new RemoteCommand(cmd);
			jarProc.checkStatus();

		} catch (IOException e) {
			System.err.println(e);
			String msg = e.toString();
			return false;
		}
		return true;
	}

	public Frame getFrame() {
		Container c;
		// Walks up from the parent to the first Frame; the loop body is empty.
		for (c = getParent(); !(c instanceof Frame); c = c.getParent());
		return (Frame)c;
	}
}
