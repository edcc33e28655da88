/*
 * Shows an AWT window for creating or editing one authorized user: a user name, an enabled flag,
 * an optional password and SecurID name, each with its own enabled flag, plus a real name, contact
 * details and a description. fillSCRNdata runs a print command through EditorCommand, splits the
 * single reply line into a token vector and loads the widgets from it. save() reads the entry
 * again, checks the password and SecurID choices, builds an add command from the widgets and runs
 * it. On OK, actionPerformed calls save(), and only if it returns 0 does it reload the entry and
 * close the window. The widgets are static fields, so each new AuthUser replaces the ones that
 * fillSCRNdata, save and other classes reach through these names.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.gui.jmapi.RowLayout;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.StringTokenizer;
import java.util.Vector;

public class AuthUser extends SunScreenFrame implements
  ActionListener,
  ItemListener
{

	private Panel generalPanel;
  //These two panels are used for the organization
  private Panel mainPanel, userPanel;
  /**
   * Static, so a later AuthUser instance overwrites these references for every user of the class.
   */
  public static TextField authuser, passwd, repasswd;
  public static Frame fm;
  public static Checkbox passwd_enabled;
  public static Checkbox auth_enabled;
  public static Checkbox secureid_enabled;
  public static TextArea desc;
  public static TextField contact;
  public static TextArea real_name;
  public static TextField secureid;
  public TextArea       Description;
  private Button btnSave, btnCancel, btnHelp;
  public static String[] CertNames;
  public static PrintStream out;
  public static DataInputStream is;
  /**
   * Encrypted password taken from the last fillSCRNdata reply; save() sends it back unchanged when
   * the password field still shows the eight-asterisk placeholder.
   */
  private String crypt_passwd = new String();

  private String strin = new String();
  private String strout = new String();
  private String DisplayString = new String();

  /**
   * Static and set only in the constructor, so the static fillCBdata logs nothing until an
   * AuthUser has been built.
   */
  private static int debug;
  private Thread getData;
  private static Cursor crWait = new Cursor(Cursor.WAIT_CURSOR);
  private static Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);
  private static Font labelFont= new Font("Dialog",Font.BOLD,12);
  /**
   * Computed once per class load; when true, processMouseEvent closes a dropped-down combo box on
   * every mouse release.
   */
  private static boolean bNeedsPlatformHelp = ComboBox.needsPlatformHelp();
  private SearchPanel parent;

  /**
   * Prepended to the print, names and add commands for authorized users; proxy names use a
   * separate prefix in fillCBdata.
   */
  private static String path = "@";

  private static final String sccsid =  
  "@(#)AuthUser.java\t3.19 00/03/17 Example Corp.";

  private static Label niceLabel(String label)
  {
	  Label l = new Label(label);

	  l.setFont(labelFont);
	  return l;
  }

  /**
   * Stacks two bold labels right-aligned in one column, used for the field labels that carry an
   * "[optional]" second line.
   */
  private static Component twoLineLabel(String top, String bottom)
  {
	  Container p = new Panel();
	  p.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.RIGHT,LAYOUT_ALIGNMENT.CENTER,0));

	  p.add(niceLabel(top));
	  p.add(niceLabel(bottom));

	  return p;
  }

  // constructor
  public AuthUser(SearchPanel parent) {
    super(SunScreenApplet.getMessage("authuser.authorised_user"));

    this.parent = parent;
    debug = SunScreenApplet.GetDebug();

    // Receive mouse events so a dropped combo box can be closed
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);

    // make general group ///////////////////////////////////////////////
    userPanel = new Panel();
    userPanel.setLayout(new FieldLayout());

    Container rpP = new Panel();
    rpP.setLayout(new RowLayout(LAYOUT_ALIGNMENT.LEFT));


    Container secidP = new Panel();
    secidP.setLayout(new RowLayout(LAYOUT_ALIGNMENT.LEFT));

    userPanel.add("Label",niceLabel(SunScreenApplet.getMessage("authuser.user_name")));
    authuser = new TextField("",20);
    userPanel.add("Field",authuser);

    desc = new TextArea(2,50);
    userPanel.add("Label",niceLabel(SunScreenApplet.getMessage("authuser.description")));
    userPanel.add("Field",desc);

    auth_enabled = new Checkbox();
    userPanel.add("Label",niceLabel(SunScreenApplet.getMessage("authuser.user_enabled")));
    userPanel.add("Field",auth_enabled);

    passwd = new TextField(16);
    passwd.setEchoCharacter('*');
    rpP.add(passwd);

    // RowLayout ignores nothing here by name; the "Label" constraint string is passed but the
    // panel lays its children out in add order, so the Enabled label sits between the password
    // field and its checkbox.
    rpP.add("Label",niceLabel(SunScreenApplet.getMessage("authuser.enabled")));

    passwd_enabled = new Checkbox();
    rpP.add(passwd_enabled);

    userPanel.add("Label",
		  twoLineLabel(SunScreenApplet.getMessage("authuser.password"),
			       SunScreenApplet.getMessage("authuser.[optional]")));
    userPanel.add("Field",rpP);
    repasswd = new TextField(16);
    repasswd.setEchoCharacter('*');
    userPanel.add("Label",niceLabel(SunScreenApplet.getMessage("authuser.retype_password")));
    userPanel.add("Field",repasswd);

    mainPanel = new Panel();

	Font myF = new Font("Dialog",Font.PLAIN,12);
    secidP.add(secureid = new TextField(16));
	secureid.setFont(myF);
    secidP.add(niceLabel(SunScreenApplet.getMessage("authuser.enabled")));
    secureid_enabled = new Checkbox();
    secidP.add(secureid_enabled);

    userPanel.add("Label",
		  twoLineLabel(SunScreenApplet.getMessage("authuser.securid_name"),
			       SunScreenApplet.getMessage("authuser.[optional]")));
    userPanel.add("Field",secidP);
    real_name = new TextArea(2,50);
    userPanel.add("Label",
		  twoLineLabel(SunScreenApplet.getMessage("authuser.real_name"),
			       SunScreenApplet.getMessage("authuser.[optional]")));
    userPanel.add("Field",real_name);
    contact = new TextField("",50);
    userPanel.add("Label",
		  twoLineLabel(SunScreenApplet.getMessage("authuser.contact_information"),
			       SunScreenApplet.getMessage("authuser.[optional]")));
    userPanel.add("Field",contact);

    mainPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.CENTER));

    Panel pSaveNclose = new Panel();
    pSaveNclose.setLayout(new ButtonLayout());
    btnHelp = new Button(SunScreenApplet.getMessage("authuser.help"));
    btnSave = new Button(SunScreenApplet.getMessage("authuser.ok"));
    btnCancel = new Button(SunScreenApplet.getMessage("authuser.cancel"));
    pSaveNclose.setFont(SunScreenApplet.buttonFont);
    pSaveNclose.add(btnSave);
    pSaveNclose.add(btnCancel);
    pSaveNclose.add(btnHelp);
    pSaveNclose.setFont(SunScreenApplet.buttonFont);

    mainPanel.add(userPanel);
    mainPanel.add(pSaveNclose);
    this.add("Center",mainPanel);

    // configure event listener
    btnSave.addActionListener(this);
    btnCancel.addActionListener(this);
    btnHelp.addActionListener(this);


	setBackground(Color.lightGray);
  }

  protected
  void processMouseEvent(MouseEvent e)
  {
	  // Only the release ends a click, so the dropped list is closed then; the event is always
	  // passed on to the superclass afterwards.
	  if (e.getID() == MouseEvent.MOUSE_RELEASED) {
		  if (bNeedsPlatformHelp) {
			  ComboBox.unDropLastDropped();
		  }
	  }
	  super.processMouseEvent(e);
  }


  // Fill in the screen data for user name
  /**
   ** fillSCRNdata
   **/
  String fillSCRNdata(String username) {
    String outString;
    String parse_strin;
    EditorCommand pr;
    
    try {
		// The reply is expected on one line; any IOException from building, reading or checking
		// the command returns the string "Error" and leaves the widgets untouched.
		pr = new EditorCommand(path + "print \""
							   + EditorCommand.safeString(username,false) + "\"");
		parse_strin = pr.readLine();
		outString = parse_strin;
		pr.checkStatus();
    } catch (java.io.IOException e) {
		System.err.println(e);
		mainPanel.setCursor(crDefault);
		return "Error";
    }

    if (debug == 1) System.out.println("AuthUser:fillSCRNdata():parse_strin = " + parse_strin);

    Vector cmdvec = new Vector();
    boolean bNull = false;
    // Splits the reply into tokens: a quoted token runs to the next quote, an unquoted one ends at
    // a space, and key=value is split at the first "=". For example, "bob" ENABLED PASSWORD={ ""
    // CRYPT_PASSWORD=xyz ENABLED } gives bob, ENABLED, PASSWORD, {, empty, CRYPT_PASSWORD, xyz,
    // ENABLED, }. A null reply leaves the vector empty.
    outer:
    if (parse_strin != null) {
	int i = parse_strin.length();
	int begin = 0;
	int end = 0;
	while (bNull == false) {
	    if (parse_strin.startsWith ("\"")) {
		parse_strin = parse_strin.substring (1);
		end = parse_strin.indexOf ("\"");
		cmdvec.addElement (parse_strin.substring (begin, end));
		// The closing quote is followed by a space, so the next token starts at end + 2; fewer
		// than two characters left means the closing quote was the last thing on the line.
		if (parse_strin.substring (end).length() < 2) {
		    // End of string reached
		    bNull = true;
		    break outer;
		} else
		    parse_strin = parse_strin.substring (end + 2);
	    } else {
		end = parse_strin.indexOf (" ");
		if (end == -1) {
		    // No space left means this is the final token, which is stored whole even if it
		    // contains "=".
		    cmdvec.addElement (parse_strin);
		    bNull = true;
		} else {
		    String equals_string = new String();
		    int equals_pos = 0;

		    equals_string = parse_strin.substring (begin ,end);
		    equals_pos = equals_string.indexOf ("=");
		    if (equals_pos != -1) {
			cmdvec.addElement (equals_string.substring (begin, equals_pos));
			// end is the length of equals_string, so this keeps everything after the "=", e.g.
			// PASSWORD={ gives PASSWORD and {.
			equals_string = equals_string.substring (equals_pos + 1, end);
			cmdvec.addElement (equals_string);
		    } else
			cmdvec.addElement (parse_strin.substring (begin ,end));
		    parse_strin = parse_strin.substring (end + 1);
		}
	    }
	}
    }
    int length = cmdvec.size();
    String[] cmdpars = new String[length];
    cmdvec.copyInto(cmdpars);

    // All widgets and the stored encrypted password are reset first, so fields absent from the
    // reply end up empty or unchecked.
    real_name.setText("");
    contact.setText("");
    repasswd.setText("");
    passwd.setText("");
    secureid.setText("");
	crypt_passwd="";
    desc.setText("");

    auth_enabled.setState(false);
    passwd_enabled.setState(false);
    secureid_enabled.setState(false);

	/**
	  * display the parser output if desired
	  **/
	if (debug==2) {
		for (int i=1; i< length; i++ ) {
			System.out.println("AuthUser:fillSCRNdata(): cmdvec element at " + i + 
							   " = " + cmdvec.elementAt(i));
		}
	}

	int i;
	// Starts at 1 because element 0 is the user name itself; each keyword handler advances i past
	// the tokens it consumes.
	for (i=1; i < length; i++) {
	    if (cmdvec.elementAt(i).equals("ENABLED")) {
			auth_enabled.setState(true);
		}
	    if (cmdvec.elementAt(i).equals("DISABLED")) {
			auth_enabled.setState(false);
		}
	    if (cmdvec.elementAt(i).equals("PASSWORD")) {
			// Inside PASSWORD={ ... } the loop scans up to the closing brace, picking up
			// CRYPT_PASSWORD and the enabled flag; the field shows eight asterisks as a
			// placeholder rather than any real text.
			i++;
			passwd.setText("********");
			while (!(cmdvec.elementAt(i).equals("}"))) {
				if (cmdvec.elementAt(i).equals("CRYPT_PASSWORD")) {
					i++;
					crypt_passwd = (String) cmdvec.elementAt(i);
					StringTokenizer st = 
						new StringTokenizer(crypt_passwd,"\"");
					if (debug == 1) 
						System.out.println(" AuthUser:fillSCRNdata:st.countTokens= " 
										   + st.countTokens());
					int ntokens = st.countTokens();
					// StringTokenizer on quotes strips surrounding quote marks, so a value "abc"
					// becomes abc; an empty value leaves crypt_passwd as it was read.
					if (ntokens-- > 0)
						crypt_passwd = st.nextToken();
					i++;
				}
				if (cmdvec.elementAt(i).equals("ENABLED")) {
					passwd_enabled.setState(true);
				} else if (cmdvec.elementAt(i).equals("DISABLED")) {
					passwd_enabled.setState(false);
				}
				i++;
			}
	    }
		if (cmdvec.elementAt(i).equals("CRYPT_PASSWORD")) {
			i++;
			crypt_passwd = (String) cmdvec.elementAt(i);
			i++;
		}
	    // Skips both the SECURID keyword and the following {, so the SecurID name is the token at
	    // i; the loop then reads ENABLED or DISABLED up to the closing brace.
	    if (cmdvec.elementAt(i).equals("SECURID")) {
		i++;
		i++;
		secureid.setText((String)cmdvec.elementAt(i));
		while (!(cmdvec.elementAt(i).equals("}"))) {
		    if (cmdvec.elementAt(i).equals("ENABLED")) {
				secureid_enabled.setState(true);
			} else {
				if (cmdvec.elementAt(i).equals("DISABLED")){
					secureid_enabled.setState(false);
				}
			}
		    i++;
		}
	    }
	    // An unquoted key=value with spaces arrives split across tokens. For REAL_NAME="Bob Smith"
	    // the tokens are REAL_NAME, "Bob and Smith"; the loop joins them to " Bob", adds "Smith"
	    // from the token with the closing quote, and trims to Bob Smith. A value not starting with
	    // a quote gives an empty string.
	    if (cmdvec.elementAt(i).equals("CONTACT_INFO") ||
	        cmdvec.elementAt(i).equals("DESCRIPTION") ||
	        cmdvec.elementAt(i).equals("REAL_NAME")) {
			String key = new String();
			String retstr = new String();
			key = (String) cmdvec.elementAt(i++);
			retstr = new String();
			String temp = new String();
			String temp1 = new String();
			temp1 = (String) cmdvec.elementAt(i);
			if (temp1.startsWith("\"")) {
				temp = temp1.substring(1);
				while (!(temp.endsWith("\""))) {
					retstr = retstr + " " + temp;
					i++;
					temp = (String) cmdvec.elementAt(i);
				}	
				temp1 = temp.substring(0, temp.length() - 1); 
				retstr = (retstr + " " + temp1).trim();
			} else {
				retstr = "";
		}
	    if (key.equals ("REAL_NAME"))
			real_name.setText(retstr);
	    if (key.equals ("CONTACT_INFO"))
			contact.setText(retstr);
	    if (key.equals ("DESCRIPTION"))
			desc.setText(retstr);
	    }
	}
	
	return outString;
  }

  /**
   * Clears the combo box and adds the first quote-delimited token of each reply line, e.g. "bob"
   * ENABLED adds bob; the mode string selects authorized-user names or proxy names, and any other
   * value is reported as an IOException and leaves the box empty.
   */
  public static synchronized void fillCBdata(ComboBox authNameField, String userOrProxy)
  {
	  String listCmd;
	  
	  authNameField.clear();
    
	  if (debug == 1) System.out.println("AuthUser:fillCBdata():filling " + userOrProxy);

	  try {
		  EditorCommand list;
		  if (userOrProxy.equals("auth")) {
			  listCmd = path + "names";
		  } else if (userOrProxy.equals("proxy")) {
			  listCmd = "%names";
		  } else {
			  /* Should never get here */
			  throw new IOException(SunScreenApplet.getMessage("authuser.bad_type_in_fillcbdata"));
		  }
		  list = new EditorCommand(listCmd);
		  String entry;
		  while ((entry = list.readLine()) != null) {
			  StringTokenizer nt = new StringTokenizer(entry,"\"");
			  authNameField.addItem(nt.nextToken());
		  }
		  list.checkStatus();
	  } catch (java.io.IOException e1) {
		  System.err.println(e1);
	  }
      
      return;
  }

  int save() {
    String systemCmd = new String();
    String inn;
    EditorCommand ned;

    new String();
    String error = null;

    if (debug == 1) System.out.println("AuthUser:save():save user " +
				       authuser.getText());

    // Re-reads the entry so that an entry which no longer exists or cannot be read has no
    // encrypted password to reuse; a failed read aborts the save with 1.
    try {
		ned = 
		  new EditorCommand(path + "print \""
							+ EditorCommand.safeString(authuser.getText().trim(),false) + "\"");
		inn = ned.readLine();
		ned.checkStatus();
    } catch (java.io.IOException e1) {
		System.err.println(e1);
		mainPanel.setCursor(crDefault);
		return 1;
    }
    
    /**
	 ** If the user could not be read, there is no stored
	 ** encrypted password to reuse.
	 **/
    if (inn == null) {
	crypt_passwd = "";
    }

    // The command is built in this order: name, user flag, password block, real name, SecurID
    // block, contact, description; each text value is passed through safeString inside quotes.
    systemCmd = path + "add \""
		+ EditorCommand.safeString(authuser.getText().trim(),false) + "\"";
    if (auth_enabled.getState()) {
		systemCmd = systemCmd + " ENABLED ";
	} else {
		systemCmd = systemCmd + " DISABLED ";
	}

    // Rejects an enabled method whose field is empty, and rejects having neither password nor
    // SecurID enabled; the user must then correct the form and press OK again.
    if ((passwd_enabled.getState() && passwd.getText().trim().length() == 0) ||
		(secureid_enabled.getState() && secureid.getText().trim().length() == 0) ||
		(!passwd_enabled.getState() && !secureid_enabled.getState())){
		String tmp = SunScreenApplet.getMessage("authuser.password_disabled_error");
		GetTextDialog.popup(btnSave, SunScreenApplet.getMessage("authuser.password_error"), 
							true, tmp);
		mainPanel.setCursor(crDefault);
		return(1);
    }

    // Placeholder left unchanged with a stored hash: the password block carries an empty plain
    // password plus the old encrypted one, e.g. PASSWORD={ "" CRYPT_PASSWORD=xyz .
    if (crypt_passwd.length() != 0 && passwd.getText().trim().equals("********")) {
		systemCmd = systemCmd + "PASSWORD={ \"\" "+"CRYPT_PASSWORD="+ crypt_passwd + " ";
    }
    // A newly typed password, either replacing a stored one or set where none was stored, must
    // match the retype field before it is added in plain form.
    if ((crypt_passwd.length() != 0 && !passwd.getText().trim().equals("********")) ||
		(passwd.getText().trim().length() != 0 && crypt_passwd.length() == 0)) {
    	if (!(passwd.getText().trim().equals(repasswd.getText().trim()))) {
			GetTextDialog.popup(passwd,"Password Error",true,
								"The passwords don't match. Try again.");
			mainPanel.setCursor(crDefault);
			return(1);
    	} else {
			systemCmd = systemCmd + "PASSWORD={ \""
			  + EditorCommand.safeString(passwd.getText().trim(),false) + "\" ";
		}
    }
    
    // Closes the password block opened above with its own enabled flag; an empty password field
    // adds no block at all.
    if (passwd.getText().trim().length() != 0) {
		if (passwd_enabled.getState()) {
			systemCmd = systemCmd + "ENABLED } ";
		} else {
			systemCmd = systemCmd + "DISABLED } ";
		}
    }

    // The retype check is skipped when a stored encrypted password exists; otherwise mismatched
    // fields fall through to the error dialog in the else branch.
    if (passwd.getText().trim().equals(repasswd.getText().trim()) || crypt_passwd.length() != 0) {
		if (real_name.getText().trim().length() != 0) {
			systemCmd = systemCmd.trim() + 
			  " \"REAL_NAME=" + EditorCommand.safeString(real_name.getText().trim(),false) + "\" ";
		}
		if (secureid.getText().trim().length() != 0) {
			systemCmd = systemCmd.trim() + 
			  " SECURID={ " + "\"" + EditorCommand.safeString(secureid.getText().trim(),false) + "\"";
			if (secureid_enabled.getState()) {
				systemCmd = systemCmd + " ENABLED } ";
			} else {
				systemCmd = systemCmd + " DISABLED } ";
			}
		}
		if (contact.getText().trim().length() != 0) {
			systemCmd = systemCmd + 
			  "\"CONTACT_INFO=" + EditorCommand.safeString(contact.getText().trim(),false) + "\" ";
		}
		if (desc.getText().trim().length() != 0) {
			systemCmd = systemCmd + 
			  "\"DESCRIPTION=" 
			  + EditorCommand.safeString(desc.getText(),false)
			  + "\"";
		}
		try {
			// the command holds the password, so only the user name is logged
			if (debug == 1) 
				System.out.println("AuthUser:save(): user info cmd for user "
								   + authuser.getText().trim());
			// Runs the whole add command; an IOException from building or checking it is shown in
			// a dialog and makes save() return 1, so the window stays open.
			EditorCommand car = new EditorCommand(systemCmd.trim());
			car.checkStatus();
		} catch (IOException e1) {
			System.out.println(e1);
			error = e1.toString();
		}
		if (error != null) {
			System.err.println (SunScreenApplet.getMessage("authuser.authuser_add/modify_error")+error);
			String mesg = new String ((SunScreenApplet.getMessage("authuser.an_error_occurred"))+error);
			GetTextDialog.popup(btnSave,SunScreenApplet.getMessage("authuser.error"),true,mesg);
			mainPanel.setCursor(crDefault);
			return(1);
		}
    } else {
		GetTextDialog.popup(passwd,"Password Error",true,
							"The passwords don't match. Try again.");
		mainPanel.setCursor(crDefault);
		return(1);
    }
    mainPanel.setCursor(crDefault);
    return(0);
  }

  public void itemStateChanged(ItemEvent evt) {
	  Object unused;

	  unused = evt.getSource();
	  /* Add code to handle case of Radio Buttons here later,
		 if needed.
		 */
  }


  public void actionPerformed(ActionEvent evt) {
    Object src = evt.getSource();
    String entryName;
    // Help shows the wait cursor only around the help call; it does not close or change the form.
    if (src == btnHelp) {
		mainPanel.setCursor(crWait);
		// help handling
		SearchPanel.helpHandling("AuthUser");
		mainPanel.setCursor(crDefault);
		return;
    }
    if (src == btnCancel) {
		hide();
		dispose();
		return;
    } else {
		// An empty user name, checked before any trimming, only raises an error dialog; save() is
		// not called.
		if ((src == btnSave) && (authuser.getText().equals(""))) {
			System.err.println(SunScreenApplet.getMessage("authuser.authuser:action():_you_need_to_select/enter_an_user_name_dot_"));
			String mesg = new String 
			  (SunScreenApplet.getMessage("authuser.an_error_occurred:_you_need_to_select/enter_an_authorized_user_name_dot_"));
			GetTextDialog.popup(authuser,SunScreenApplet.getMessage("authuser.error"),true,mesg);
			setCursor(crDefault);
		} else {
			if (src == btnSave) 	{
				mainPanel.setCursor(crWait);
				entryName = authuser.getText();

				/**
				 ** If the save worked, reload the entry and
				 ** close the window.
				 **/
				if (save() == 0) {
					// Reloads the widgets from the stored entry before closing; because the
					// widgets are static, other code that reads them sees the saved values.
					fillSCRNdata(entryName);
					hide();
					dispose();
				}
				mainPanel.setCursor(crDefault);
			}
		}
    }
  }
}
