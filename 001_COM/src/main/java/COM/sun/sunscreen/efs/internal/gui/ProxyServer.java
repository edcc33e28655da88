/*
 * Edits the SMTP proxy server setting and lists spam domains in two bordered sections. The
 * constructor fills the SMTP combo box with address entries, then calls RepaintSMTP, which runs a
 * "list ProxyServer smtp-proxy" EditorCommand and selects the server name it parses out. The
 * change-SMTP button writes the server back with an "add ProxyServer" command, constructs an
 * ActionApplet for the current policyName, and commits when auto_save matches the localized "on"
 * text. The combo boxes and btnPanel are static fields, so RepaintSMTP works only after a
 * constructor has created SMTPServer, and a later instance replaces them for all callers.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.StringTokenizer;

import sunw.admin.avm.help.Help;

import symantec.itools.awt.BorderPanel;

public class ProxyServer extends Panel implements ActionListener {

  private Font    labelFont;
  private Panel   mainPanel;
  public static Panel btnPanel;
  public static Panel smtpPanel;
  public static Panel spamPanel;
  
  public static ComboBox SMTPServer;
  public static ComboBox spamDomain;

  public TextArea     Description;
  
	private Button     btnSave;
	private Button     btnDelete;
	private Button     btnSaveSMTP;
  
	boolean bNeedsPlatformHelp;
	private Button     btnHelp;
  
	public static Rectangle r_spam;
	public static Rectangle r_smtp;
	public static String policyName;
  public static String auto_save;
  
	private static Cursor crWait    = new Cursor(Cursor.WAIT_CURSOR);
	private static Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);

  private Label testField1, testField2, testField3, testField4,testField;

  private static final String sccsid =
      "@(#)ProxyServer.java\t3.14 99/04/07 Example Vendor";
  
   // constructor
  public ProxyServer(String saveOption) {
		
	  policyName = policyName;
	  // auto_save is compared with the localized "proxyserver.on" message after each SMTP save to
	  // decide whether to commit.
	  auto_save = saveOption;
		
	  // Enabling mouse events makes processMouseEvent run even though no mouse listener is
	  // registered.
	  enableEvents(AWTEvent.MOUSE_EVENT_MASK);
		
	  // This flag is read on each mouse release in processMouseEvent.
	  bNeedsPlatformHelp = ComboBox.needsPlatformHelp();
		
	  labelFont = new Font("Dialog", Font.BOLD, 12);
		
		testField = new Label("");
		testField1 = new Label("");
		testField2 = new Label("");
		testField3 = new Label("");
		testField4 = new Label("");
		
	  mainPanel = new Panel();
		
		BorderPanel smtpBP = new BorderPanel();
		BorderPanel spamBP = new BorderPanel();
		btnPanel = new Panel();
		
	  mainPanel.setLayout(new BorderLayout());
		smtpBP.setLayout(new BorderLayout());
		spamBP.setLayout(new BorderLayout());
		
	  Panel mainMidPanel = new Panel();
		
	  mainMidPanel.setLayout(new com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout(LAYOUT_ALIGNMENT.CENTER));
		
	// smtp panel
	Panel sTop = new Panel();
	sTop.setLayout(new FieldLayout());
	
	// smtp button (save) panel
	btnPanel.setLayout(new ButtonLayout());
	
	// spam panel
	Panel bTop = new Panel();
	bTop.setLayout(new FieldLayout());
	
	Label smtpLabel;
	// FieldLayout panels receive components in "Label"/"Field" pairs. The spacer labels below keep
	// that alternation for two more rows.
	sTop.add("Label", smtpLabel = new Label(SunScreenApplet.getMessage("proxyserver.smtp_server")));
	smtpLabel.setFont(labelFont);
	
	SMTPServer = new ComboBox(true,false);
	
	sTop.add("Field", SMTPServer);
	
	SMTPServer.setSize(185,20);	
	// spacer labels
	Label smtpSpacer1 = new Label("           ");
	sTop.add("Label", smtpSpacer1);
	Label smtpSpacer2 = new Label("           ");
	sTop.add("Field", smtpSpacer2);
	Label smtpSpacer3 = new Label("           ");
	sTop.add("Label", smtpSpacer3);
	Label smtpSpacer4 = new Label("           ");
	sTop.add("Field", smtpSpacer4);
	
	btnSaveSMTP = new Button(SunScreenApplet.getMessage("proxyserver.change_smtp_server"));
	btnPanel.add(btnSaveSMTP);
	
	smtpBP.setLabel(SunScreenApplet.getMessage("proxyserver.smtp_server"));
	smtpBP.setFont(labelFont);
	smtpBP.add("Center", sTop);
	smtpBP.add("South", btnPanel);
	
	Label spamLabel;
	bTop.add("Label", spamLabel = new Label(SunScreenApplet.getMessage("proxyserver.spam_domains")));
	spamLabel.setFont(labelFont);
	spamLabel.setSize(100,20);
	
	bTop.add("Field", spamDomain = new ComboBox(true,false));
	spamDomain.setSize(185,20);
	
	Label spamSpacer1 = new Label("           ");
	bTop.add("Label", spamSpacer1);
	Label spamSpacer2 = new Label("           ");
	bTop.add("Field", spamSpacer2);
	Label spamSpacer3 = new Label("           ");
	bTop.add("Label", spamSpacer3);
	Label spamSpacer4 = new Label("           ");
	bTop.add("Field", spamSpacer4);
	
	// The address list is loaded before RepaintSMTP runs, so the server read back from the
	// configuration is selected against the entries just filled in.
	ActionApplet.fillCBdata("Address", SMTPServer);
	fillSpam(spamDomain);

	// Bottom Buttons...
  Panel buttonPanel = new Panel();
	btnSave   = new Button(SunScreenApplet.getMessage("proxyserver.add"));
	btnDelete = new Button(SunScreenApplet.getMessage("proxyserver.delete"));
	btnHelp   = new Button(SunScreenApplet.getMessage("proxyserver.help"));
	buttonPanel.setLayout(new ButtonLayout());
	buttonPanel.add(btnSave);
	buttonPanel.add(btnDelete);
	buttonPanel.add(btnHelp);
	buttonPanel.setFont(SunScreenApplet.buttonFont);
	
	// borderPanel section - spam
	spamBP.setLabel(SunScreenApplet.getMessage("proxyserver.spam_domains"));
	spamBP.setFont(labelFont);
	spamBP.add("Center", bTop);
	spamBP.add("South", buttonPanel);
	
  mainPanel.add("North", smtpBP);
	mainPanel.add("Center", spamBP);
	
  this.add("Center", mainPanel);

	// RepaintSMTP is static and works on the static SMTPServer, so it must run after SMTPServer is
	// assigned above.
	RepaintSMTP();
	
	r_spam = spamBP.getBounds();
	r_smtp = smtpBP.getBounds();
	
	// Listeners are added last, after all buttons and the initial selection exist, so no action
	// runs on a half-built panel.
	btnSaveSMTP.addActionListener(this);
	btnSave.addActionListener(this);
	btnDelete.addActionListener(this);
	btnHelp.addActionListener(this); 
  } 

  public static void resync(SunScreenApplet gui){
  }
  
  protected void processMouseEvent(MouseEvent evt) {
    
    // On a mouse release, any combo box list still dropped is closed when the platform needs that
    // help. The event then goes on to super for normal dispatch.
    if (evt.getID() == MouseEvent.MOUSE_RELEASED) {
      if (bNeedsPlatformHelp)
	ComboBox.unDropLastDropped();
    }
    super.processMouseEvent(evt);
  }

  /**
   * Both combo boxes are reset to 185 by 20 on every repaint, before the superclass paints the
   * children.
   */
  public void paint(Graphics g) {
    SMTPServer.setSize(185,20);
    spamDomain.setSize(185,20);
    super.paint(g);
  }

  /**
   * Only the first line of the command's output is read, and checkStatus runs before it is parsed.
   * When there is no line, or an IOException occurs, the method returns and the current selection
   * stays as it is.
   */
  public static void RepaintSMTP(){
    
    String history = "";
    StringBuffer remobj = new StringBuffer();
    EditorCommand command;
    
    try {
      
      command = new EditorCommand("list ProxyServer smtp-proxy");
      
      history = command.readLine();
      command.checkStatus();
      
      if (history == null) return; 
      
      remobj.append(history.substring(0,history.length()));
      
      // the server name is the seventh quote-delimited token
      StringTokenizer st = new StringTokenizer(remobj.toString(), "\"");
      
      // dep counts the tokens not yet consumed. Each of the six steps below skips one token and
      // returns as soon as the count would go negative, so a line needs at least seven
      // quote-delimited tokens. For example, with 6 tokens all six are skipped, dep reaches 0, and
      // hasMoreTokens then ends the method without a selection.
      int dep = st.countTokens();
      
      dep--; if (dep >= 0) st.nextToken(); else {return;}
      dep--; if (dep >= 0) st.nextToken(); else {return;}
      dep--; if (dep >= 0) st.nextToken(); else {return;}
      dep--; if (dep >= 0) st.nextToken(); else {return;}
      dep--; if (dep >= 0) st.nextToken(); else {return;}
      dep--; if (dep >= 0) st.nextToken(); else {return;}
      if (!st.hasMoreTokens()) return;
      String smtpserver = st.nextToken();
      
      SMTPServer.select(smtpserver);
    } 
    
    catch (IOException e) { System.err.println(e); return; }
    return;
  }

	protected Frame findFrame() {
		
		Container i = this.getParent();

		// The walk goes up the container chain until it reaches a Frame, which is then used as the
		// owner of the dialogs opened by actionPerformed.
		while (!(i instanceof Frame))    {
    	i = i.getParent();
		}
		return (Frame) i;
	}
  
  
  public static void fillSpam(ComboBox spamDomain) {}
  
  public static void delete(boolean saved) {}
    
    /**
     * Validation comes before any action. Add and Delete stop with an error dialog when the spam
     * domain text is empty, and the SMTP button stops when the server text is empty. In each case
     * the cursor is reset and the method returns.
     */
    public void actionPerformed(ActionEvent evt) {
    	
	  Object aTarget = evt.getSource();
	
		String zerostr = new String("");
	
    	if ((aTarget == this.btnSave) || (aTarget == this.btnDelete)) {	  
			if (spamDomain.getText().equals(zerostr)) {		
 	    		System.err.println(SunScreenApplet.getMessage("proxyserver.proxyserver:action():_you_need_to_select/enter_a_spam_domain_dot_"));
	    	    String errorArr[] = { SunScreenApplet.getMessage("proxyserver.an_error_occurred:_you_need_to_select/enter_a_spam_domain_dot_") };
    	   		String btnErr[] = { SunScreenApplet.getMessage("proxyserver.ok") };
				GetTextDialog errBox = new GetTextDialog(
	      			findFrame(), SunScreenApplet.getMessage("proxyserver.error"), true, errorArr, btnErr );		  	
				errBox.setBounds(400, 400, 500, 150);
       			errBox.setVisible(true);
				setCursor(crDefault);
				return;	
      		}
    	}
	
    	if ((aTarget == this.btnSaveSMTP) && 
					(SMTPServer.getText().equals(zerostr))) {
			
			System.err.println(SunScreenApplet.getMessage("proxyserver.proxyserver:action():_you_need_to_select/enter_a_smtp_server_dot_"));
			String errorArr[] = { SunScreenApplet.getMessage("proxyserver.an_error_occurred:_you_need_to_select/enter_a_smtp_server_dot_") };
        	String btnErr[] = { SunScreenApplet.getMessage("proxyserver.ok") };
		    GetTextDialog errBox = new GetTextDialog(
	      		findFrame(), SunScreenApplet.getMessage("proxyserver.error"), true, errorArr, btnErr );		  	
			errBox.setBounds(400, 400, 500, 150);
       		errBox.setVisible(true);
			setCursor(crDefault);
			return;
    	}
	
		// 
		// btnSaveSMTP button
		//
		if (aTarget == this.btnSaveSMTP) {
			
			// The wait cursor stays on the main panel while the command runs and while the
			// ActionApplet is constructed, and is reset at the end of this branch.
			mainPanel.setCursor(crWait);
				
			try {
	
				// don't prompt, just save it
				EditorCommand prefupdate;
				StringBuffer prefupdatestr = new StringBuffer();
				
				// The server text is wrapped in double quotes as the last argument. For example,
				// entering mailhost yields: add ProxyServer "smtp-proxy" PROXY_SERVER_SMTP
				// "localhost" "smtp" "mailhost".
				prefupdatestr.append("add");
				prefupdatestr.append(" ProxyServer \"smtp-proxy\" PROXY_SERVER_SMTP \"localhost\" \"smtp\" \"");
				prefupdatestr.append(SMTPServer.getText()).append("\"");
				
				prefupdate = new EditorCommand(prefupdatestr.toString());
				// An IOException from the command is only printed. The steps that follow,
				// including the optional commit, run either way.
				prefupdate.checkStatus();

			} catch (IOException e) { System.err.println(e);  }					

			new ActionApplet(policyName); 
				
      		// The commit runs only when auto_save equals the localized "on" string. Any other
      		// value leaves the change saved but uncommitted.
      		if (auto_save.equals(SunScreenApplet.getMessage("proxyserver.on"))) ActionApplet.CallCommit(); 

			mainPanel.setCursor(crDefault);
				
      	}

		//
		// Help button
		//
		
      	if (aTarget == this.btnHelp) {
							
			mainPanel.setCursor(crWait);
				
			// The help page path is relative and includes the locale. For a locale string "en" it
			// becomes ../../htmldocs/en/Proxy.html.
			String Helpng = new StringBuffer("../../htmldocs/").
           append(SunScreenApplet.GetLocale()).append("/Proxy.html").toString();
			
			Help.setURL(Helpng);
			Help.invoke(this);
			mainPanel.setCursor(crDefault);
			return;
		}	
	
		//
		// delete button
		//
		if (aTarget == this.btnDelete) {
			
			// Delete reaches this point only after the spam domain check above has passed; it then
			// opens a confirmation dialog with Yes and No buttons.
			String infoArray1[] = { SunScreenApplet.getMessage("proxyserver.do_you_really_want_to_delete_this_spam_domain?") };
			String yesNoBtn[] = { SunScreenApplet.getMessage("yes"),
									SunScreenApplet.getMessage("proxyserver.no") };
			GetTextDialog delQ = new GetTextDialog(
				findFrame(), SunScreenApplet.getMessage("proxyserver.delete_spam_domain"), true, infoArray1, yesNoBtn );		  	
				delQ.show();			
		}
		
    }
    
}
