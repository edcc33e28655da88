/*
 * Shows a window for editing the action part of one rule, with an ActionPanel above an OK button
 * and, for saving windows, a Cancel button. On OK, save() reads the rule's cells from the parent
 * ConfigWindow's rule table and the option widgets that ActionPanel and the proxy panels expose as
 * static fields. It joins them into an "insert Rule" command string and passes that to the
 * parent's Send_Command. The rule index, configuration name and new-rule flag are static, so
 * save() uses whatever the constructor last stored there. A failed check sets error, which stops
 * the send and keeps the window open.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.RowLayout;
import com.sun.sunscreen.efs.internal.parser.ParseRules;

import java.awt.Button;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclass.table.Table;

public class ActionWindow extends SunScreenFrame implements ActionListener  {

	Panel encPanel; 
	Font font;
	/**
	 * Config, RuleIndex and new_rule are static and shared by every ActionWindow. The constructor
	 * writes them only when it is given a rule string, and save() reads them.
	 */
	public static String Config;
	public static int RuleIndex;
	public static boolean new_rule;
	private ConfigWindow parent;
	private Font labelFont;
	private Button btnSave;
	private Button btnCancel;
	/**
	 * When false, no Cancel button is shown and OK closes the window without calling save().
	 */
	public boolean saveRule;
	/**
	 * Set by save() when required input is missing. save() checks it to skip sending the command,
	 * and actionPerformed checks it to keep the window open.
	 */
	private boolean error = false;

/**
 * The title shows the 1-based rule position, so idx 0 gives rule 1. When ruleString is null only
 * the title and parent are set: no panels or buttons are built, and the static rule fields keep
 * their earlier values.
 */
public ActionWindow( String config, String ruleString, int idx, boolean new_rule, ConfigWindow cw, boolean save, int screenx){
    
	super( config + "   " + SunScreenApplet.getMessage("actionwindow.ruleindex")+(idx + 1));

	    parent = cw ;
		this.error = false ;	

	if( ruleString != null ){

		Config = config;
		RuleIndex = idx;
		this.new_rule = new_rule;
		this.saveRule = save;
	
		Panel panel2 = new Panel();
		panel2.setLayout( new RowLayout());
		
		Panel panel = new Panel();
		panel.setLayout( new ButtonLayout());

		 btnSave = new Button(SunScreenApplet.getMessage("actionwindow.ok"));
		 btnCancel = new Button(SunScreenApplet.getMessage("actionwindow.cancel"));

        panel.add(btnSave);
        // Cancel is added and given a listener only for windows that save; otherwise OK alone
        // closes the window.
        if(save){
        	panel.add(btnCancel);
        	btnCancel.addActionListener(this);
        }
        
	labelFont = new Font("Dialog", Font.BOLD, 12 );
	panel.setFont(labelFont);
	
	// save() reads ActionPanel's static widgets, such as logField and proxy, rather than fields of
	// this panel instance.
	encPanel = new ActionPanel( config, ruleString, idx, new_rule, parent, screenx,  this);
	
	panel2.add(encPanel);
	add("North", panel2);
	add("South", panel );

	btnSave.addActionListener(this);
	}
}
/**
 * Runs the seven-argument constructor, then stores the rule window in a static field. Later
 * windows built without one still report back to it on OK.
 */
public ActionWindow( String config, String ruleString, int idx, boolean new_rule, ConfigWindow cw, boolean save, int screenx, RuleWindow rw){
	   
	this ( config, ruleString, idx, new_rule, cw, save, screenx   );
	rulewindow = rw ;
}

   
    private static RuleWindow rulewindow = null; 

   

    // Identify the source code file and version
    private static final String sccsid =
        "@(#)ActionWindow.java\t3.21 00/02/16 Example Corp.";


	

/**
 * Builds the command in a fixed order: quoted source, destination and service, an optional USER
 * clause, SCREEN, TIME, the action with its log and SNMP options, proxy options, then COMMENT.
 * Table columns used are 1 screen, 2 source, 3 destination, 4 service, 5 action, 6 time and 7
 * comment. For row 0 with source a, destination b and service c, the text starts as insert Rule 1
 * "a"  "b"  "c" followed by a space.
 */
public void save(){

	String text = "" ;
	
    String option;
    String option1;

    String ks = "\"";
 	int i = RuleIndex;
 	int seq = i + 1;
    
	String index = seq + " " ;
	String pol = (String)((Table)parent.ruleTable).getCell(i, 1);
	
	String time = (String)((Table)parent.ruleTable).getCell(i, 6);

	String comment = (String)((Table)parent.ruleTable).getCell(i, 7);
		
	String src = (String)((Table)parent.ruleTable).getCell(i, 2);
	
	String dst = (String)((Table)parent.ruleTable).getCell(i, 3);
	
	String svc = (String)((Table)parent.ruleTable).getCell(i, 4);
	

	String act = (String)((Table)parent.ruleTable).getCell(i, 5);
	
	text = "insert Rule "+ index +
	ks + src.trim() + ks + " " + 
	" " + ks + dst.trim()+ ks + " " + 
	" " + ks + svc.trim() + ks + " " ;
	

		// For an existing Telnet or FTP proxy rule, the parsed user for row i is kept unless it is
		// "-".
		if ((!new_rule) && (ActionPanel.proxy.getSelectedItem().equals("PROXY_Telnet")|| ActionPanel.proxy.getSelectedItem().equals("PROXY_FTP"))){
		   if (!ParseRules.rules_user_str[i][0].equals("-"))
		      text = text  + " USER " + ks + ParseRules.rules_user_str[i][0] + ks + " ";
		   }



	if (!((String)((Table)parent.ruleTable).getCell(i, 1)).equals("") )
			text = text + "SCREEN " + pol + " ";
	if (!((String)((Table)parent.ruleTable).getCell(i, 6)).equals("") )
			 text = text + "TIME " + time + " ";

	// All action, proxy and COMMENT clauses are appended only when the action cell is non-null.
	if (((Table)parent.ruleTable).getCell(i, 5) != null){

	String LogOpt = "";
	String option2 = "";
	String icmp_opt = "";

	LogOpt=ActionPanel.logField.getSelectedItem();
	// A choice ending in _NONE adds nothing except the spaces around it.
	if (LogOpt.equals("LOG_NONE")) LogOpt = "";

	option =ActionPanel.snmpField.getSelectedItem();
	if (option.equals("SNMP_NONE")) option = "";

		if (((String)((Table)parent.ruleTable).getCell(i,5)).equals("ALLOW")){
			 text = text + "ALLOW " + LogOpt + " " + option + " ";
		}
		else if (((String)((Table)parent.ruleTable).getCell(i, 5)).equals("DENY")){

			icmp_opt = ActionPanel.icmpField.getSelectedItem();
			if (icmp_opt.equals("ICMP_NONE")) icmp_opt = "";

	         text = text + " DENY " + LogOpt + " " + option + " " + icmp_opt +" " ;
		}
		else  if (((String)((Table)parent.ruleTable).getCell(i, 5)).equals("SECURE")){
		
			// A SECURE rule is sent as ALLOW with a quoted VPN name. If the name is empty, a
			// dialog is shown and error is set, so nothing is sent.
			if (ActionPanel.vpnField.getText().length() > 0){
				text = text + " ALLOW " +LogOpt + " " + option + " " +
				"VPN " + ks +ActionPanel.vpnField.getText() + ks + " " ;
			}
			else {
				String button1[] = { SunScreenApplet.getMessage("ok") };
				String msgs[] = { SunScreenApplet.getMessage("actionwindow.novpnnameselected") };
				GetTextDialog.popup(btnSave,SunScreenApplet.getMessage("actionwindow.novpnname"),true,msgs, button1);
				error = true;					
		  }
		}
		else if (((String)((Table)parent.ruleTable).getCell(i,5)).equals("ENCRYPT")){
			

			       		
					// ENCRYPT is also sent as ALLOW, followed by the SKIP version, the quoted from
					// and to encryptors, and the key and traffic selections.
					text = text + " ALLOW " + LogOpt +
					" " + option + " " ;
			option2=ActionPanel.skip_version.getSelectedItem();
			text = text + option2 + " "+
			 ks +ActionPanel.FromEncryptor.getText()+ ks + " "+
			 ks + ActionPanel.ToEncryptor.getText()+ ks +
			 ActionPanel.KeyList.getSelectedItem()+
			" " +ActionPanel.TrafficList.getSelectedItem();

			// Only SKIP_VERSION_2 adds the MAC selection, followed by NONE.
			if (option2.equals("SKIP_VERSION_2"))
				text = text + " "+ActionPanel.MACList.getSelectedItem() +" "+ "NONE";

			//added for source/destination tunnels

			String stxt = ActionPanel.srcTunnel.getText(); 
			String dtxt = ActionPanel.dstTunnel.getText();
			String stext;
			String dtext;

			// An empty tunnel field adds no clause; a field holding x adds " SOURCE_TUNNEL x ".
			if (stxt.equals("")) stext = new String();
			else
				stext = " " + "SOURCE_TUNNEL" + " " + stxt + " ";

			if (dtxt.equals("")) dtext = new String();
			else
				dtext = " " + "DESTINATION_TUNNEL" + " " + dtxt + " ";

			text = text + stext;
			text = text + dtext;

	}
    // An ALLOW proxy spells out every feature. Any choice other than ALLOW gives the NO_ form, so
    // cookies set to anything else gives NO_COOKIES.
    if (((String)((Table)parent.ruleTable).getCell(i, 5)).equals("ALLOW") && !(ActionPanel.proxy.getSelectedItem().equals("NONE"))){
					if (ActionPanel.proxy.getSelectedItem().equals("PROXY_HTTP")){
	option= "";
	 if 	(HttpPanel.cookies.getSelectedItem().equals("ALLOW")) option = "COOKIES";
	else 	option = "NO_COOKIES";
	option1 = "";
	 if	(HttpPanel.ActiveX.getSelectedItem().equals("ALLOW")) option1 = "ACTIVE_X";
	else	option1 = "NO_ACTIVE_X";
	String option3 = "";
	 if	(HttpPanel.SSL.getSelectedItem().equals("ALLOW")) option3 = "SSL";
	else	option3 = "NO_SSL";
	String jt = "";
	 // Any Java choice other than the four listed becomes JAVA_SIGNATURE_HASH.
	 if (HttpPanel.Java.getSelectedItem().equals("Allow JAVA")) jt = "JAVA";
	else if (HttpPanel.Java.getSelectedItem().equals("Block JAVA")) jt = "NO_JAVA";
	else if (HttpPanel.Java.getSelectedItem().equals("JAR Signature")) jt = "JAVA_SIGNATURE";
	else if (HttpPanel.Java.getSelectedItem().equals("JAR Hash")) jt = "JAVA_HASH";
	else		 jt = "JAVA_SIGNATURE_HASH";
	
	text = text + " PROXY_HTTP " + option + " " + option1 + " " + option3 + " " + jt;	

	 }
	if (ActionPanel.proxy.getSelectedItem().equals("PROXY_SMTP")){
	option= "";
	  if(SmtpPanel.relay.getSelectedItem().equals("ALLOW")) option = "RELAY";
	else	option = "NO_RELAY";
	text = text + " PROXY_SMTP " + option ;

	 }
	 if (ActionPanel.proxy.getSelectedItem().equals("PROXY_Telnet")){
	text = text + " PROXY_Telnet USER " + ks+ TelnetPanel.users.getText()+ ks ;

	 }
	if (ActionPanel.proxy.getSelectedItem().equals("PROXY_FTP")){
	option= "";
	  if(FtpPanel.get.getSelectedItem().equals("ALLOW")) option = "FTP_GET";
	else	option = "NO_FTP_GET";
	option1 = "";
	  if(FtpPanel.put.getSelectedItem().equals("ALLOW")) option1 = "FTP_PUT";
	else	option1 = "NO_FTP_PUT";
	option2 = "";
	  if(FtpPanel.chdir.getSelectedItem().equals("ALLOW")) option2 = "FTP_CHDIR";
	else	option2 = "NO_FTP_CHDIR";
	String option3 = "";
	if(FtpPanel.mkdir.getSelectedItem().equals("ALLOW")) option3 = "FTP_MKDIR";
	else 	option3 = "NO_FTP_MKDIR";
	String option4 = "";
	  if(FtpPanel.rename.getSelectedItem().equals("ALLOW")) option4 = "FTP_RENAME";
	else	option4 = "NO_FTP_RENAME";
	String option5 = "";
	 if(FtpPanel.remove.getSelectedItem().equals("ALLOW")) option5 = "FTP_REMOVE_DIR";
	else	option5 = "NO_FTP_REMOVE_DIR";
	String option6 = "";
	  if(FtpPanel.delete.getSelectedItem().equals("ALLOW")) option6 = "FTP_DELETE";
	else	option6 = "NO_FTP_DELETE";
		
	text = text + " PROXY_FTP " + " USER " + ks+ FtpPanel.users.getText() + ks + " " + option + " " + option1 + " " + option2 +
	 " " + option3 + " " + option4 + " " + option5 + " " + option6;

     }
	}
	// With DENY, a proxy adds only its name, plus the quoted user for FTP and Telnet.
	if (((String)((Table)parent.ruleTable).getCell(i, 5)).equals("DENY") &&
	   !(ActionPanel.proxy.getSelectedItem().equals("NONE"))){
		if (ActionPanel.proxy.getSelectedItem().equals("PROXY_HTTP")){
			 text = text + " PROXY_HTTP ";
		 }
		if (ActionPanel.proxy.getSelectedItem().equals("PROXY_SMTP")){
			 text = text + " PROXY_SMTP ";
		 }
		if (ActionPanel.proxy.getSelectedItem().equals("PROXY_FTP")){
	text = text + " PROXY_FTP USER " + ks+ FtpPanel.users.getText()+ ks;
		 }
		if (ActionPanel.proxy.getSelectedItem().equals("PROXY_Telnet")){
			 text = text + " PROXY_Telnet USER " + ks+ TelnetPanel.users.getText()+ ks +" ";
		 }
	}			

	if  (!((String)((Table)parent.ruleTable).getCell(i, 7)).equals("") )
			text = text + " COMMENT " + comment;
	}		
	// Existing rules pass true and new rules pass false. The number passed is seq + 1, which is 2
	// for row 0.
	if(!error){
	if (new_rule)
    	parent.Send_Command( text, seq + 1, false);
    else  	
 	  parent.Send_Command( text, seq + 1, true);

}
}   
    /**
     * OK saves when saveRule is set, refreshes the parent table, updates the rule window and
     * closes. Cancel closes and refreshes without saving.
     */
    public void actionPerformed(ActionEvent evt) {

	Object target = evt.getSource();

	if (evt.getID() == ActionEvent.ACTION_PERFORMED) {

	    if(target == btnSave) {
	    	// Cleared so that an earlier failed save does not block this one.
	    	error = false;
	    	if(saveRule){
				save();
				if(error)   // keep the window open while the entered data is invalid
					return;
				parent.RepaintTable(Config);
	    	}
	    	// Records this window in the rule window's ap field and marks it as no longer showing
	    	// there.
	    	if(rulewindow != null){
				rulewindow.ap = this;	
				rulewindow.rule_ref = false;
				rulewindow.apShowing = false;
	    		
	    	}
			hide();
			dispose();
			
			return;
	    }
	    if(target == btnCancel) {
			hide();
			dispose();
			parent.RepaintTable(Config);
			
			return;
	    }
	}
    }
    
    
}
