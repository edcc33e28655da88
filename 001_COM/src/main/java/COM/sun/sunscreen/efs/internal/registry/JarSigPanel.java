/*
 * Registers a named JAR-signing certificate together with its master key ID by running the remote
 * lib/jar_sig command. The constructor builds the panels and starts a thread that runs fillCB,
 * which lists the existing entries into the combo box and keeps each entry's master key ID in the
 * static mkidsVec at the same index. Picking a name then shows that entry's ID. The Load button
 * runs CopyCertFiles, which sends a chosen file to the host through lib/copyfile and puts the
 * file's MD5 hex digest in the ID field. OK runs ApplyCert to add the entry, reloads the list and
 * closes the frame.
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

// Jar Signature Panel

public class JarSigPanel extends SunScreenFrame 
	implements Runnable, ActionListener, ItemListener {
	
	/* components */
	Panel main; 	/* main panel */
	Panel namePanel;
	Panel gbpLoad;
	Panel mkeyPanel;
	Panel filePanel;
	Panel buttonPanel;

	/**
	 * Replaced in the constructor by the combo box that is actually added to namePanel and given
	 * the item listener.
	 */
	public ComboBox cbxName = new ComboBox(true,true);
	
	Label lblMasterKeyID, label;
	TextField tfMasterKeyID, Description;
	
	Font labelFont = new Font("Dialog", Font.BOLD, 12);
	Font f;

	/* Set from ComboBox.needsPlatformHelp().  When true, the last
	   dropped-down combobox list is closed on a mouse release.
	*/
	private boolean bNeedsPlatformHelp;

	/**
	 * Static, so it is shared by every open panel; it holds the name last chosen or applied, and
	 * is reselected after the list is reloaded.
	 */
	private static String selected = new String();

	Button btnApply;
	Button btnCancel;
	Button btnHelp;

	/**
	 * Host part of the applet's code base; CopyCertFiles passes it to ssadm -r as the remote host.
	 */
	private static String onscreen = new String();

	public Button browse;
	public static Socket t;
	public static PrintStream out;
	public static DataOutputStream out2;
	public static DataInputStream is;

	private static String MKIDloaded = new String();
	private String strHash; 	// MD5 hash string
	/**
	 * Master key IDs parallel to the combo box items: element i belongs to item i, so fillCB must
	 * fill both in the same loop.
	 */
	private static Vector mkidsVec;
	private static Cursor crWait = new Cursor(Cursor.WAIT_CURSOR);
	private static Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);
	private Thread getData;
	
	Font buttonFont = new Font("Dialog", Font.BOLD, 12);
	private static String path = "";

	private static final char[] hexc = { // byte to hex chars table.
		'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f',
	};

	public JarSigPanel() {
		super(SunScreenApplet.getMessage("jarsigpanel.jar_signature"));
		labelFont = new Font("Dialog", Font.BOLD, 12);
		// Reset for each new panel, because the vector is static and fillCB only clears it after
		// the listing thread starts.
		mkidsVec = new Vector();
		// Read once here so every later copy goes to the host that served the applet.
		onscreen = SunScreenApplet.staticCodeBase().getHost();
		// Needed so processMouseEvent receives mouse releases and can close an open drop-down
		// list.
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
		
		main = new Panel();
		main.setLayout(new BorderLayout());
		
		//name choice panel
		namePanel = new Panel();
		namePanel.setLayout(new FieldLayout());
		namePanel.add("Label", 
			      	  label = new Label(SunScreenApplet.getMessage("jarsigpanel.certificate_name"), Label.CENTER));
		label.setFont(labelFont);
		namePanel.add("Field", cbxName = new ComboBox(true,true));
		cbxName.addItemListener(this);
		namePanel.add("Label", label = new Label("", Label.CENTER));
		namePanel.add("Field", label = new Label("", Label.CENTER));   
		label.setFont(labelFont);

		// Ask the combobox whether this platform needs extra help
		bNeedsPlatformHelp = ComboBox.needsPlatformHelp();

		namePanel.add("Label", label = new Label("", Label.CENTER));
		namePanel.add("Field", label = new Label("", Label.CENTER));
		
		// paint sets this size again on every repaint, since layout may resize the box.
		cbxName.setSize(185, 20);
		this.setFont(f = new Font("SansSerif", Font.PLAIN, 12));
		cbxName.setDropDownFont(f);
		
		//encap load info
		filePanel = new Panel();
		browse = new Button(SunScreenApplet.getMessage("jarsigpanel.load_jar_certificate"));
		filePanel.setFont(buttonFont);
		label = new Label("");
		filePanel.add(label);
		filePanel.add(browse);
		
		//Master Key ID
		mkeyPanel = new Panel();
		lblMasterKeyID = new Label(SunScreenApplet.getMessage("jarsigpanel.master_key_id"), Label.CENTER);
		lblMasterKeyID.setFont(labelFont);
		tfMasterKeyID = new TextField("", 32);	
		mkeyPanel.add(lblMasterKeyID);
		mkeyPanel.add(tfMasterKeyID);
		
		gbpLoad = new Panel();
		gbpLoad.setLayout(new GridLayout(2,1));
		gbpLoad.add(mkeyPanel);
		gbpLoad.add(filePanel);
			
	//button panel	
	        buttonPanel = new Panel();
	        btnApply =  new Button(SunScreenApplet.getMessage("jarsigpanel.ok"));
	        btnCancel = new Button(SunScreenApplet.getMessage("jarsigpanel.cancel"));
	        btnHelp =   new Button(SunScreenApplet.getMessage("jarsigpanel.help"));
	        buttonPanel.setFont(buttonFont);
	        buttonPanel.setLayout(new ButtonLayout());
	        buttonPanel.add(btnApply);
	        buttonPanel.add(btnCancel);
	        buttonPanel.add(btnHelp);
	        
	//add all the individual panels 
	        main.add("North", namePanel);
	        main.add("Center", gbpLoad);
	        main.add("South", buttonPanel);
	
	//add main panel to frame
		add("Center", main);
		
		browse.addActionListener(this);
		btnApply.addActionListener(this);
		btnCancel.addActionListener(this);
		btnHelp.addActionListener(this);


		// The listing runs off the event thread so that a slow remote command does not hold up
		// showing the frame.
		getData = new Thread(this);
		getData.start();
	}


	/**
	 * Answer the Frame containing the receiver.

	 */
	protected Frame findFrame() 
	{
		// Walks up the parents until one is a Frame; getFrame does the same walk.
		Container c = this.getParent();
		while (!(c instanceof Frame)) {
			c = c.getParent();
		}
		return (Frame)c;
	}


	/**
	 * Handle mouse events.
	 *
	 * @param event the mouse event
	 */
	protected void processMouseEvent(MouseEvent event) 
	{
		// Only on platforms where the combo box asked for help; the event is still passed on to
		// the superclass afterwards.
		if (event.getID()==MouseEvent.MOUSE_RELEASED && bNeedsPlatformHelp) {
		  // close any open drop-down list
		  ComboBox.unDropLastDropped();
		}
		super.processMouseEvent(event);
	}


	/**
	 * Paint the panel.
	 *
	 * @param graphics the graphics for the panel
	 */
	public void paint(Graphics graphics) 
	{
		// Forces the combo box back to 185 by 20 before each paint.
		cbxName.setSize(185, 20);
		super.paint(graphics);
	}
	


	//**************Action Events methods*********************


	public void run() {  
		  fillCB(cbxName);
	}
	
	public void itemStateChanged(ItemEvent evt) {
		if (evt.getSource() == cbxName) {
			fillSCRNdata();
			return;
		}
	}
	

	/**
	 * Show the master key ID belonging to the selected certificate name.
	 *
	 */	
	public void fillSCRNdata() {
		// The selected index is used directly as the position in mkidsVec, relying on fillCB
		// having added items and IDs in step.
		int index = cbxName.getSelectedIndex();
		this.selected = cbxName.getText(); 
		String strMaster = (String)mkidsVec.elementAt(index); 
		tfMasterKeyID.setText(strMaster);
	}	
	
	public static String getDetails(String key) {
		// An empty key returns "Error" without running anything; an IOException also returns
		// "Error".
		if (key.length() < 1) return "Error" ;
		InferiorCommand command = null;
		String line = null;
		
		try {
	                String commands[] = { "lib/jar_sig", "list" , key } ;
	                command = new RemoteCommand(commands);
	                command.checkStatus();
	                // Takes the second space-separated token of the first output line, e.g. "name
	                // ABC" gives "ABC".
	                line = command.output.readLine();
			StringTokenizer values;
			values = new StringTokenizer(line, " ");
			values.nextToken();
			String  strValue = values.nextToken();
			command.checkStatus();
			return strValue;
                } catch (IOException e) {
	                System.err.println(e);                
	                return "Error";
                }
	}
	

	//****************************Event Handling**************************//
	
	public void actionPerformed(ActionEvent evt)
	{
	// Repeats the drop-down closing check from processMouseEvent for the button events.
	if (evt.getID()==MouseEvent.MOUSE_RELEASED && bNeedsPlatformHelp) {
		// close any open drop-down list
		ComboBox.unDropLastDropped();
	}

		Object source = evt.getSource();
		
		if (source == browse) {
			main.setCursor(crWait);
			this.CopyCertFiles();
			main.setCursor(crDefault);
			return;
		}	
		
		if (source == btnCancel) {
			this.hide();
			this.dispose();
			return;
		}
		
		if (source == btnHelp){
			main.setCursor(crWait);
			SearchPanel.helpHandling("JarSig");
			main.setCursor(crDefault);
			return;
		}
		
		// OK does nothing while no certificate name is entered.
		if (source == btnApply && cbxName.getText().equals("")) return;
		
		if (source == btnApply) {
			// Requires at least 32 characters in the ID field, the length of an MD5 digest in hex
			// (16 bytes, 2 chars each).
			if (tfMasterKeyID.getText().length() >= 32 && !cbxName.getText().equals("")) {
				
				this.selected = cbxName.getText();
				// On failure the frame stays open so the entry can be corrected.
				if (!this.ApplyCert(SunScreenApplet.getMessage("jarsigpanel.add"))) {
					main.setCursor(crDefault);
					return;
				}
				// The list is read again so that the new name appears, and then the saved name is
				// reselected.
				this.fillCBdata(cbxName);
				this.fillCB(cbxName);
				cbxName.select(this.selected);
				this.hide();
				this.dispose();
			}
			main.setCursor(crDefault);
			return;
		}
		
	}
	
// Hex-encodes bytes; CopyCertFiles uses it for the certificate digest

	public static String toHex(byte bytes[]) {
		// Each byte becomes two lowercase hex characters, so the result is twice as long as the
		// input.
		StringBuffer sb = new StringBuffer(bytes.length*2);
		for (int i=0 ; i<bytes.length ; i++) {
			// The mask removes the sign extension from the shift: byte 0xA5 (-91) gives (-91 >> 4)
			// & 0xf = 10, so 'a', then -91 & 0xf = 5, so '5', making "a5".
			sb.append(hexc[(bytes[i] >> 4) & 0xf]);
			sb.append(hexc[bytes[i] & 0xf]);
		}
		return sb.toString();
	}



	
	/**
	 * Each output line of "jar_sig list" is read as a quoted name, a space and a quoted master key
	 * ID; the name goes into the box and the ID into mkidsVec.
	 */
	public static void fillCB(ComboBox cb) {
		cb.clear();
		// Cleared together with the box so indexes stay matched.
		mkidsVec.removeAllElements();
		InferiorCommand command = null;
		String line = null;
		int count;
		try {
	                String commands[] = { "lib/jar_sig", "list"  };
	                command = new RemoteCommand(commands);
			while((line = command.output.readLine()) != null) {
				// For the line "abc" "0123", the separator quote-space-quote is at 4, so the name
				// is substring(1,4) = abc and the ID is substring(7,11) = 0123, with the outer
				// quotes dropped.
				count = line.indexOf("\" \"");
				String  strName = line.substring(1, count);
				String  strMaster = line.substring(count + 3, line.length() -1 );
				cb.addItem(null,
                                               strName);
				mkidsVec.addElement(strMaster);
			}
			command.checkStatus();
		} catch (IOException e) {
	                System.err.println(e);                
	                return;
                }
	}

	/**
	 * Same listing and name parsing as fillCB, but only the names are added and mkidsVec is left
	 * unchanged.
	 */
	public static void fillCBdata(ComboBox cb) {
		cb.clear();
		InferiorCommand command = null;
		String line = null;
		int count;
		try {
	                String commands[] = { "lib/jar_sig", "list"  };
	                command = new RemoteCommand(commands);
			while((line = command.output.readLine()) != null) {
				count = line.indexOf("\" \"");
				String  strName = line.substring(1, count);
				cb.addItem(strName);

			}
			command.checkStatus();
		} catch (IOException e) {
	                System.err.println(e);                
	                return;
                }
	}
	
	// Copies the chosen certificate file to the screen and shows its MD5 digest
	public void CopyCertFiles() {
		// Modal load dialog; setVisible returns after the user chooses a file or cancels.
		FileDialog fd = new FileDialog(this, SunScreenApplet.getMessage("jarsigpanel.select_certificate_file"), FileDialog.LOAD);
		fd.setVisible(true);
			
		String namePath = fd.getDirectory();
		// A null directory means the dialog was cancelled, so nothing is read or sent.
		if (namePath == null) {
	        	main.setCursor(crDefault);
	        	return;
       		}
		File files = new File(namePath);
		String name = fd.getFile();
		if (name.length() > 0) {
			try {
			 DataInputStream istr = new DataInputStream(new FileInputStream(files +
                                File.separator + name));
                         // The byte count that available() reports on the opened file is used as
                         // the whole file size for the buffer below.
                         int avail = istr.available();
                         String len = Integer.toString(avail);
                         // ssadm in binary mode (-b) on the applet's host runs lib/copyfile with
                         // the file's base name; the data itself is sent on the command's input.
                         String argv[] = { "lib/ssadm", "-b", "-r", onscreen,
                                "lib/copyfile", name };
                         // Input encoding 0 is binary and output -1 is none, so the command only
                         // receives the raw file bytes.
                         InferiorCommand cmd = 
                                new RemoteCommand(argv, (byte)0, (byte)-1);
                         byte[] data = new byte[avail];
                         istr.readFully(data);
		
		 MessageDigest hasher;
		 try {
	        	 hasher = MessageDigest.getInstance("MD5");
		 } catch (NoSuchAlgorithmException e) {
		 	System.err.println(e);
		 	main.setCursor(crDefault);
		 	return;
		 	}
		 // The MD5 digest of exactly the bytes that are sent becomes the master key ID shown to
		 // the user.
		 byte[] hash = hasher.digest(data);
		 strHash = new String();
		 strHash = toHex(hash);
		 tfMasterKeyID.setText(strHash);
		 
		 ((OutputStream)cmd.input).write(data);
		 cmd.input.close();
                 cmd.checkStatus();
		 istr.close();
			} catch (IOException e) {
		 	System.err.println(e);
		 	main.setCursor(crDefault);
		 	return;
		 	}
		}
	}

// add new MasterKeyID
	
	public boolean ApplyCert(String operation) {
		
		InferiorCommand command = null;
		
		String jarRec = "";

		try {
				
	        	// Runs jar_sig add with the name and ID as typed; returns false if running it or
	        	// checkStatus throws IOException.
	        	String commands[] = { "lib/jar_sig", "add", cbxName.getText(), tfMasterKeyID.getText() };
	        	command = new RemoteCommand(commands);
			command.checkStatus();
		} catch (IOException e) {
	        	System.err.println(e);
	                e.toString();
			return false;
	        }
		return true;
	}
	
	/**
	 * Same parent walk as findFrame.
	 */
	public Frame getFrame() {
                Container c = this.getParent();
                while (!(c instanceof Frame)) {
                        c = c.getParent();
                }
                return (Frame)c;
	}
}
