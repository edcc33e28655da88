/*
 * Edits one proxy user in a frame, as either a simple user (authorized user, backend user name,
 * groups it joins) or a group (its member users), chosen by the constructor's panel type. The
 * constructor fills the choice lists through fillList, which runs EditorCommand queries.
 * getDetails fetches a user's record as one line, and fillSCRNdata parses that line into the
 * fields. save turns the fields back into an add command, plus one addmember command per selected
 * group, and delete sends a delete command. namess, authuser, groupMembers and proxyNames are
 * static, so every instance and the static fillList share the most recently constructed frame's
 * components.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.gui.jmapi.MemberSelectorPanel;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Listens to its own buttons and to the authorized-user combo box. The content is a centered
 * column holding the field grid, then the button row.
 */
public class UserApplet extends SunScreenFrame
    implements ActionListener, ItemListener {
	/* gui components */
	
	private static Font labelFont = new Font("Dialog", Font.BOLD, 12);
	/**
	 * Evaluated once, when the class loads; processMouseEvent reads it on every mouse release.
	 */
	private static boolean bNeedsPlatformHelp = ComboBox.needsPlatformHelp();
	private Panel generalPanel;
	private Panel userPanel;
	private Panel userGroupPanel;
	private Panel xxx;
	public List	user_member;
	/**
	 * Static, like authuser and groupMembers: constructing another UserApplet repoints it, and the
	 * handlers of any frame already open then read and write the new frame's component.
	 */
	public static TextField namess;
	public Checkbox user_enabled;
	public TextArea Description;
	private Panel userTypePanel;
	private Button btnSave;
	private Button btnCancel;
	private Button btnDelete;
	private Button btnHelp;
	/**
	 * Filled by each fillList "all" call and cleared by every fillList call, including "group"
	 * calls, which add nothing to it.
	 */
	public static Vector proxyNames = new Vector();
	
	private static MemberSelectorPanel groupMembers;
	public static ComboBox authuser;
	public TextField backname;
        
	/**
	 * Stays 0 until the first constructor copies the applet's debug level; only the value 1 turns
	 * on the console traces.
	 */
	private static int debug;
	private static Cursor crWait = new Cursor(Cursor.WAIT_CURSOR);
	private static Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);

	/**
	 * 0 shows the simple-user fields and 1 the group member selector; save and the constructor
	 * branch on the same two values.
	 */
	private int paneltype;   //type of panel to display.(simple or group)

	/**
	 * Prefix put in front of every command string that this class passes to EditorCommand.
	 */
	private static String path = "%";
	private static final String sccsid = "@(#)UserApplet.java\t3.25 99/06/22 Example Vendor";


    /*
     * build the proxy user editor frame for a simple (0) or group (1) user
     */
    public UserApplet(int tmppaneltype) {
		super(SunScreenApplet.getMessage("userapplet.user"));  //create a new Frame
		
		debug = SunScreenApplet.GetDebug();
		paneltype = tmppaneltype;
		// Needed so that processMouseEvent receives mouse events even though no MouseListener is
		// registered.
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
		
		Font f = new Font("SansSerif", Font.PLAIN, 12);
		setFont(f); 
		
		//Main Panel
		Panel hao = new Panel(); 
		GridBagLayout gbl = new GridBagLayout();
		hao.setLayout(gbl); 
		GridBagConstraints gbc_label = new GridBagConstraints();
		GridBagConstraints gbc = new GridBagConstraints();
		// Labels sit right-aligned in their cell, and REMAINDER on gbc ends the row after each
		// field, so each label and field pair forms one grid row.
		gbc_label.anchor = GridBagConstraints.NORTHEAST;
		gbc_label.weighty = 0.0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.weighty = 0.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;


		// general panel
		Label Namelabel = new Label(SunScreenApplet.getMessage("userapplet.name"), Label.CENTER);		
		namess = new TextField("", 25); 	
		Namelabel.setFont(labelFont);
		gbl.setConstraints(Namelabel, gbc_label); 
		hao.add(Namelabel); 
		gbl.setConstraints(namess, gbc); 
		hao.add(namess);
	
		// Description
		Label descripLabel = new Label(SunScreenApplet.getMessage("userapplet.description"), Label.CENTER);		
		descripLabel.setFont(labelFont);
		gbl.setConstraints(descripLabel, gbc_label);
		hao.add(descripLabel);
		this.Description = new TextArea(2, 50);
		gbl.setConstraints(this.Description, gbc);
		hao.add(this.Description);
		descripLabel.setFont(labelFont);
		
		// user enabled
		Label userEnabledLabel = new Label(SunScreenApplet.getMessage("userapplet.user_enabled"), Label.CENTER);
		userEnabledLabel.setFont(labelFont);		
		gbl.setConstraints(userEnabledLabel, gbc_label);			
		hao.add(userEnabledLabel);		
		user_enabled = new Checkbox();
		hao.add(user_enabled);
		// Setting the constraints after add still takes effect, because GridBagLayout looks the
		// constraints up at layout time.
		gbl.setConstraints(user_enabled, gbc);  	
		userEnabledLabel.setFont(labelFont);
		
		//Simple panel start
		userPanel = new Panel();
		Panel savebtnsPanel = new Panel();
		//Group panel start.
		userGroupPanel = new Panel();
		
		userPanel.setLayout(new FieldLayout());
		savebtnsPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.CENTER)); 
		userGroupPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.CENTER)); 
		
		/* Simple Panel */	
		userPanel.add("Label", new Label(""));
		userPanel.add("Field", new Label(""));
		Label authusername = new Label(SunScreenApplet.getMessage("userapplet.authorized_user_name"));
		userPanel.add("Label", authusername);
		authusername.setFont(labelFont);
		authuser = new ComboBox(true, false);
		authuser.addItemListener(this);
		authuser.setSize(185,20); 
		authuser.setDropDownFont(f);
		userPanel.add("Field", authuser);
		authusername.setFont(labelFont);
		userPanel.add("Label", new Label(""));
		userPanel.add("Field", new Label(""));
		Label isproxyfor = new Label(SunScreenApplet.getMessage("userapplet.proxy_user_group"));
		userPanel.add("Label", isproxyfor);
		user_member = new List(4, true);
		userPanel.add("Field", user_member);
		isproxyfor.setFont(labelFont);
		
		
		userPanel.add("Label", new Label(""));
		userPanel.add("Field", new Label(""));
		Label backenduser = new Label(SunScreenApplet.getMessage("userapplet.backend_user_name"));
		userPanel.add("Label", backenduser);
		backname = new TextField(20);
		userPanel.add("Field", backname);
		backname.setSize(185,20);
		backenduser.setFont(labelFont);
		backname.setFont(f);
		
		/* Group Panel */
		groupMembers = new MemberSelectorPanel(SunScreenApplet.getMessage("userapplet.proxy_users"), SunScreenApplet.getMessage("userapplet.member_users"), SunScreenApplet.getMessage("addBtn"), SunScreenApplet.getMessage("removeBtn"));
		userGroupPanel.add(groupMembers);


		userTypePanel = new Panel();
		// Any other value leaves the type panel empty, and save then sends neither SIMPLE nor
		// GROUP.
		switch(paneltype) {
			case 0: 
				userTypePanel.removeAll();
				userTypePanel.add(userPanel);
				break;
			case 1: 
				userTypePanel.removeAll();
				userTypePanel.add(userGroupPanel);
				break;
		}

		/* save, cancel, delete, and help buttons */
		Panel btns = new Panel();                 
		btns.setLayout(new ButtonLayout());
		btnSave = new Button(SunScreenApplet.getMessage("userapplet.ok"));
		btnCancel = new Button(SunScreenApplet.getMessage("userapplet.cancel"));
		btnDelete = new Button(SunScreenApplet.getMessage("userapplet.delete"));
		btnHelp = new Button(SunScreenApplet.getMessage("userapplet.help"));
		btns.add(btnSave);
		btns.add(btnCancel);
		btns.add(btnHelp);
		btnSave.addActionListener(this);
		btnDelete.addActionListener(this);
		btnCancel.addActionListener(this);
		btnHelp.addActionListener(this);
		btns.setFont(SunScreenApplet.buttonFont);
		
		gbc.weighty = 0.0;
		gbl.setConstraints(userTypePanel, gbc);
		hao.add(userTypePanel);
		
		savebtnsPanel.add(hao);
		savebtnsPanel.add(btns);

		this.add("Center", savebtnsPanel);
		setBackground(Color.lightGray);	
		
		// store info for Simple Panel
		AuthUser.fillCBdata(authuser, "auth");
		// Gives the blank entry that the later select("") calls pick to clear the authorized user.
		authuser.addItem("");  
		// Loads every proxy user name into the selector's available side, then the groups list the
		// simple user can join.
		fillList(null, "all");
		fillList(user_member, "group");
	}

	protected void processMouseEvent(MouseEvent e) {
		// Closes the last opened combo drop-down only on platforms that need this help; the super
		// call still delivers the event to normal processing.
		if ((e.getID() == MouseEvent.MOUSE_RELEASED) && bNeedsPlatformHelp)
			ComboBox.unDropLastDropped();
			
		super.processMouseEvent(e);
	}	
	
	/**
	 * write proxy user names into the List or the group member selector
	 */
	
	public static void fillList(List tmplist, String tmptype) {
		String cmds;
		EditorCommand ec;
		String text;
		String proxyname;
	
		try {
		    // "all" queries every proxy user name, and "group" queries only the groups; any other
		    // type goes to the catch below.
		    if (tmptype.equals("all")) {
				cmds = path + "names";
				if (debug == 1)
					System.out.println("UserApplet:fillList():ss_proxyuser names");
		    }
		    else if (tmptype.equals("group")) {
				// Only the "group" branch uses tmplist, so a null list is allowed just for "all".
				tmplist.clear();
				cmds = path + "names group";
				if (debug == 1)
					System.out.println("UserApplet:fillList():ss_proxyuser names group");
		    }
		    else {
				throw new IOException(SunScreenApplet.getMessage("userapplet.invalid_type_in_filllist"));
		    }
			
		    ec = new EditorCommand(cmds);	
		    // add proxyusers to the list, and future lists to members can choose from

		    proxyNames.removeAllElements();
		    while ((text = ec.readLine()) != null)
		    {
				// Keeps the first run of non-quote characters: for a line starting "\"web\"
				// SIMPLE", the tokens are "web" and " SIMPLE", so the result is "web".
				proxyname = new StringTokenizer(text, "\"").nextToken();
				if (tmptype.equals("group")) {
				    tmplist.addItem(proxyname);
				}
				else { // tmptype equals all
				    proxyNames.addElement(proxyname);
				}
		    }
		    // Resets both sides of the selector and offers every name as available; fillSCRNdata
		    // then moves the members to the chosen side.
		    if (tmptype.equals("all")) {
				groupMembers.clearOutItems();
				groupMembers.clearInItems();
				groupMembers.addOutItems(proxyNames);
		    }
	
		    // Checked only after all output has been read, so names read before a failure are
		    // already in the lists.
		    ec.checkStatus();
		} 
		catch (IOException ioe) {
		    System.err.println(SunScreenApplet.getMessage("userapplet.error")); 
		}
		authuser.setSize(185,20);
	}
	
	
   	/**
   	 * return name's details
   	 */
	
	static String getDetails(String name) {
		String cmds;
		EditorCommand ec;
		String text = null;

		// An empty name gets the same "Error" result as a failed command.
		if (name.length() < 1)
		    return "Error";
		text = null;
		try {
		    // Forms `%print "<name>"`, with the name passed through safeString inside the quotes.
		    cmds = path + "print \"" + EditorCommand.safeString(name, false) + "\"";
		    ec = new EditorCommand(cmds);

		    // Returns only the first output line, which holds the whole record for fillSCRNdata.
		    text = ec.readLine();
		    ec.checkStatus();
		    return text;
		} catch (IOException e) {
		    System.err.println(e); 
		    return "Error";
		}
    }
  
  
	void fillSCRNdata(String an) {
		int i = 0, size;
	
		// Expected layout: element 0 is the name, 1 is ENABLED or DISABLED, 2 is SIMPLE or GROUP,
		// and the rest are KEY=value entries.
		Vector cmdvec = new NestedVector(an);
		size = cmdvec.size();
		for (i = 0; i < size; ++i)
			if (debug == 1)
				System.out.println("UserApplet:fillSCRNdata():cmdvec.elementAt(" + i + ") = " + cmdvec.elementAt(i));

		// Clears the simple-user fields first, so no value from the previously shown user survives
		// when the record lacks a key.
		authuser.select("");
		backname.setText("");
		Description.setText("");
		fillList(null, "all");
		
		// If element 1 is neither word, the checkbox keeps its previous state.
		if (cmdvec.elementAt(1).equals("ENABLED")) 
			user_enabled.setState(true);
		if (cmdvec.elementAt(1).equals("DISABLED"))
			user_enabled.setState(false);
			
		if (cmdvec.elementAt(2).equals("SIMPLE")) {
			i = 3;
		
			// Keys are read in a fixed order: AUTH_USER_NAME, then BACKEND_USER_NAME, then
			// DESCRIPTION; a key out of that order is ignored. The substring skips the key and the
			// "=": for "AUTH_USER_NAME=alice", 14 + 1 = 15 gives "alice".
			if ((i < size) && ((String)cmdvec.elementAt(i)).startsWith("AUTH_USER_NAME")) {
		    	String username = ((String)cmdvec.elementAt(i)).substring("AUTH_USER_NAME".length() + 1);
		    	if (debug == 1)
					System.out.println("UserApplet: " + "username admin = " + username);
		    	authuser.select(username);
		    	i++;
			}
			
			if ((i < size) && ((String)cmdvec.elementAt(i)).startsWith("BACKEND_USER_NAME")) {
		    	String bname = ((String)cmdvec.elementAt(i)).substring("BACKEND_USER_NAME".length() + 1);
		    	backname.setText(bname);
		    	i++;
			}
			
			// DESCRIPTION is the last key read, so i is not advanced.
			if ((i < size) && ((String)cmdvec.elementAt(i)).startsWith("DESCRIPTION")) {
		    	String description = ((String)cmdvec.elementAt(i)).substring("DESCRIPTION".length() + 1);
		    	Description.setText(description);
			}  
		}
		
	
		if (cmdvec.elementAt(2).equals("GROUP")) {
		
			Vector instuff = new Vector();
	
			groupMembers.clearOutItems();
			// Refills the available side with every proxy name before the members are moved
			// across.
			fillList(null, "all");  // this tells groupMembers what to put in the list of things that can be selected for users
			i = 3;

			if (i < size) {
		    	// Collects consecutive MEMBER_NAME entries; the ++i test ends the loop at the end
		    	// of the record, and the first other key stops it.
		    	while (((String)cmdvec.elementAt(i)).startsWith("MEMBER_NAME")) {
					String strstuff = ((String)cmdvec.elementAt(i)).substring("MEMBER_NAME".length() + 1);
					instuff.addElement(strstuff);
			    
					if (debug == 1)
						System.out.print("element " + ((String)cmdvec.elementAt(i)).substring("MEMBER_NAME".length() + 1));
				 	
					if (++i >= size)
						break;
			    }
		    
				// Moves the members from the available side to the chosen side.
				groupMembers.clearInItems();
				groupMembers.addInItems(instuff);
				groupMembers.delOutItems(instuff);
			}
		 	
			if ((i < size) && ((String)cmdvec.elementAt(i)).startsWith("DESCRIPTION")) {
			    String description = ((String)cmdvec.elementAt(i)).substring("DESCRIPTION".length() + 1);
			    Description.setText(description);
			}
		    
			// get rid of user name itself from the from the list of user not being included in group 
			Vector myself = new Vector();
			// Element 0 is the group's own name; removing it from the available side keeps the
			// group from being offered as its own member.
			myself.addElement(cmdvec.elementAt(0));
			groupMembers.delOutItems(myself);
		
		}
	}
  

	/* delete the proxy user named in the name field */
	private void delete() {
		EditorCommand ec;

		try {
	    	if (debug == 1)
				System.out.println("UserApplet:delete():name= " + namess.getText());
	
	    	// Sends `%delete "<name>"` for the name currently in the field.
	    	ec = new EditorCommand(path + "delete \"" +
				   EditorCommand.safeString(namess.getText(), false) + "\"");
			
	    	ec.checkStatus();
		} catch (IOException e) {

	    	System.err.println(e); 
			// Besides the console message, shows an error dialog tied to the delete button.
			GetTextDialog.popup(btnDelete, SunScreenApplet.getMessage("userapplet.error"), true, e.toString());
		}
	}
  
	/**
	* build and send the add command for the proxy user,
	* then add a simple user to each selected group
	*/
  
	private boolean save() {
    	String cmds;
    	String action;
    	EditorCommand ec;
    	String strError = null;
	
		try { 
	    	// The command starts as `%add "<name>" `; state, type, keys and description follow,
	    	// each quoted KEY=value being escaped with safeString.
	    	cmds = path + "add \"" + EditorCommand.safeString(namess.getText().trim(), false) + "\" ";
	    	if (user_enabled.getState())
				action = cmds + " ENABLED ";
	    	else
				action = cmds + " DISABLED ";

		    if (paneltype == 0) {
		    	action += " SIMPLE ";
				// An empty authorized-user or backend field is left out of the command, not sent
				// as an empty value.
				if (authuser.getText().trim().length() != 0) 
					action += " \"AUTH_USER_NAME=" + EditorCommand.safeString(authuser.getText().trim(), false) + "\" ";			
		    	if (backname.getText().trim().length() != 0)
					action += " \"BACKEND_USER_NAME=" + EditorCommand.safeString(backname.getText().trim(), false) + "\" ";
		    }
		    else if (paneltype == 1) {
				String strings = new String();
				strings = "";
				String [] members = groupMembers.getInItems();
				for (int i=0; i < members.length; i++) 
				    strings += " \"MEMBER_NAME=" + EditorCommand.safeString(members[i].trim(), false) + "\" ";			
				// For members a and b this gives `... GROUP "MEMBER_NAME=a"  "MEMBER_NAME=b"`. The
				// trims then leave exactly one trailing space even when there are no members.
				action += " GROUP " + strings.trim();
				action = action.trim();
				action += " ";
			}
	    
			// The description is added for both panel types, but only when its escaped text is not
			// empty.
			String tmps = EditorCommand.safeString(Description.getText(), false);
			if (tmps.length() > 0)
				action += ("\"DESCRIPTION=" + tmps + "\"");

	    	if (debug == 1)
				System.out.println("UserApplet:save():ss_proxyuser add " + action);

	    	ec = new EditorCommand(action);

	    	ec.checkStatus();
		} 
		catch (IOException e) {
	    	System.err.println(e);
	    	strError = e.toString();
		}
	
		/* add the simple user as a member of each selected group */
		if (paneltype == 0) {
			String [] strPNames = user_member.getSelectedItems();
			for (int i=0; i < strPNames.length; i++) {
		    	try {
					String action2 = path + "addmember \"" + EditorCommand.safeString(strPNames[i].trim(), false) + "\" \"" + EditorCommand.safeString(namess.getText().trim(), false) + "\"";
					if (debug == 1)
				    	System.out.println("UserApplet:save(): added user " + action2);
					ec = new EditorCommand(action2);
					ec.checkStatus();
		    	}
		    	catch (IOException e) {
					System.err.println(e);
					strError = e.toString();
		    	}
			}
		}
		
		if (strError != null) {
			System.err.println(SunScreenApplet.getMessage("userapplet.proxyuser_add/modify_error") + strError);
			GetTextDialog.popup(btnSave, SunScreenApplet.getMessage("userapplet.error"), true, SunScreenApplet.getMessage("userapplet.proxyuser_add/modify_error") + strError);
		}
		// True only when the add command and every addmember call succeeded.
		return strError == null;
	}

	/**
     * handler method for combo boxes
     */
    public void itemStateChanged(ItemEvent e)
    {
	Object source = e.getSource();
	// Only an event whose source is the name field reloads the record; events from any other
	// source, such as the authuser combo box, have no effect.
	if (source == namess)
	{	setCursor(crWait);
		fillSCRNdata(getDetails(namess.getText()));
		setCursor(crDefault);
		return;
	}
    }

	/**
	 * handler method for buttons
	 */
  
	public void actionPerformed(ActionEvent e) {

		Object target = e.getSource();
		if (target == btnHelp) { 
	    	setCursor(crWait);
		
	    	// Opens the help under the "ProxyUser" topic, with the wait cursor shown while it
	    	// runs.
	    	SearchPanel.helpHandling("ProxyUser");
			
	    	setCursor(crDefault);	
	    	return;
		}
		else if (target == btnCancel) {
	    	// Closes the frame without sending any command.
	    	hide(); /* invisible mode */
	    	dispose(); /* close this frame */
	    	return;
		}
		else if (((target == btnSave) || (target == btnDelete)) && namess.getText().equals("")) {
	    	System.err.println(SunScreenApplet.getMessage("userapplet.userapplet-action()_you_need_to_select/enter_a_user_name_dot_"));
    	 	GetTextDialog.popup(btnSave, SunScreenApplet.getMessage("userapplet.error"), true, SunScreenApplet.getMessage("userapplet.an_error_occurred_you_need_to_select/enter_a_user_name_dot_"));
	    	setCursor(crDefault);
	    	return;
		}
		else if (target == btnSave) {
	    	setCursor(crWait);
	    	namess.getText().trim();
	    	// On failure the frame stays open, so the user can correct the fields and try again.
	    	if (!save()) {
	    		setCursor(crDefault);
	    		return;
	    	}
	    	hide(); /* invisible mode */
	    	dispose(); /* close this frame */
	    	setCursor(crDefault);
	    	return;
		}
		else if (target == btnDelete) {
	    	setCursor(crWait);
			delete();
			// Reloads both name lists so the deleted user disappears from them; the frame stays
			// open with its fields cleared except the name.
			fillList(null, "all");  //refresh the name lists after the delete
			fillList(user_member, "group"); //may have invalid names for deleted group..
			authuser.select("");
			backname.setText("");
			Description.setText("");
			setCursor(crDefault);
			return;
	    }
	    else
	    	return;
    }
}
