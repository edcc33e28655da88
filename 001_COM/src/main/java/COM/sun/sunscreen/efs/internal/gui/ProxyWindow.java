/*
 * Opens a frame for one rule of the rule table, with a proxy options panel above OK and Cancel
 * buttons. The constructor reads the rule's action from the shared ConfigWindow.ruleTable and
 * embeds a ProxyApplet unless the rule is an SMTP or HTTP DENY. On OK, save builds an "insert
 * Rule" command and sends it through the parent ConfigWindow; the command comes from the table
 * row, the SKIP strings in ParseRules.rules_skip_str and the static option widgets of TelnetPanel,
 * FtpPanel, HttpPanel and SmtpPanel. The table is then repainted and the frame disposed. Cancel
 * only disposes the frame.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.RowLayout;
import com.sun.sunscreen.efs.internal.parser.ParseRules;

import java.awt.Button;
import java.awt.Container;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclass.table.Table;

public
class ProxyWindow extends SunScreenFrame implements ActionListener {

  Panel encPanel;
  Font f;
  /**
   * The window title, reused as the configuration name in the saved command and when the table is
   * repainted.
   */
  private String Config;
  /**
   * Zero-based row of the rule in ConfigWindow.ruleTable; save reads that row and numbers the rule
   * one higher.
   */
  private int RuleIndex;
  /**
   * True when the rule is being created; save then leaves out the user, SKIP and proxy option
   * parts of the command.
   */
  private boolean new_rule;
  private ConfigWindow parent;
  private Font labelFont;
  private Button btnSave,  btnCancel;

  private static final String sccsid = "@(#)ProxyWindow.java\t3.10 99/03/11 Example Corp.";

  public ProxyWindow(String title, String rule_type, int rule_index,
		     boolean newrule, ConfigWindow parent_window) {
    // The title shows the rule one-based, so row 0 appears as rule 1.
    super(title + SunScreenApplet.getMessage("proxywindow.:ruleindex") +
	  (rule_index + 1));
    String encRule ;
        
    parent = parent_window;
    new_rule = newrule;
    Config = title;
    RuleIndex = rule_index;
    Container NorthPanel = new Panel();
        
    NorthPanel.setLayout(new RowLayout());
    Panel SouthPanel = new Panel();
    SouthPanel.setLayout(new ButtonLayout());
        
    SouthPanel.add(btnSave = new Button(SunScreenApplet.getMessage("proxywindow.ok")));
    SouthPanel.add(btnCancel = new Button(SunScreenApplet.getMessage("proxywindow.cancel")));

    btnSave.addActionListener(this);
    btnCancel.addActionListener(this);

    labelFont = new Font("Dialog", Font.BOLD, 12);

    SouthPanel.setFont(labelFont);

    // Column 4 holds the rule's action, compared here against DENY and later in save against
    // ALLOW.
    encRule = (String) ((Table) ConfigWindow.ruleTable).getCell(rule_index, 4);

    /* No proxy panel is built for SMTP or HTTP rules that are DENY */

    if(!encRule.equals("DENY") || 
       (!rule_type.equals("SMTP") && !rule_type.equals("HTTP"))) {

      // Skipped only for a DENY rule of type SMTP or HTTP; encPanel then stays null and the window
      // shows just the buttons.
      encPanel = new ProxyApplet(title,"PROXY_" + rule_type,
			       rule_index,newrule,parent_window,
			       encRule);
    }

    if (encPanel != null) {
      NorthPanel.add(encPanel);
    }

    add("North", NorthPanel);
    add("South", SouthPanel);

    setBounds(300, 300, 500, 1000);
  }

  /**
   * Builds the command in a fixed order: insert Rule, config name, one-based rule number, then
   * quoted source (column 1), destination (column 2) and service (column 3). For an existing rule
   * it then adds the USER list, the SKIP group and the proxy options, and hands the command to the
   * parent.
   */
  public void save() {
    int j = RuleIndex;
    int i = j + 1;
    String rule_enc = "";

    String source_from = (String)((Table)ConfigWindow.ruleTable).getCell(j, 1);
    String destination  = (String)((Table)ConfigWindow.ruleTable).getCell(j, 2);
    String service      = (String)((Table)ConfigWindow.ruleTable).getCell(j, 3);

    String config_cmd = "insert Rule " + Config + " " + i + " \"" +
      source_from.trim() + "\" " +
      " \"" + destination.trim() + "\" " +
      " \"" + service.trim() + "\" ";
        
        
    // Column 8 holds the proxy type; only TELNET and FTP rules carry a quoted user list, taken
    // from the static text field of the matching panel.
    if (new_rule == false) {
      if( ((Table)ConfigWindow.ruleTable).getCell(j, 8).equals("TELNET") ) {
	config_cmd += " USER \"" +
	  TelnetPanel.users.getText() + "\" ";
      }

      if( ((Table)ConfigWindow.ruleTable).getCell(j, 8).equals("FTP") ) {
	config_cmd += " USER \"" +
	  FtpPanel.users.getText() + "\" ";
      }
            
    }
        
    // add SKIP parameters to command
        
    if (new_rule == false) {
      // A "-" in slot 0 of the rule's rules_skip_str row means no SKIP settings. Otherwise slots 1
      // and 2 are quoted, and slots from 3 on are appended until a "-" entry, which must be
      // present to end the loop. For example {"A", "k1", "k2", "x", "-"} gives SKIP_A ( "k1" "k2"
      // x ).
      if(((Table)ConfigWindow.ruleTable).getCell(j, 6) != null) {
	if(!ParseRules.rules_skip_str[j][0].equals("-")) {
	  config_cmd += "SKIP_" + ParseRules.rules_skip_str[j][0] + " ( ";
	  config_cmd += "\"" + ParseRules.rules_skip_str[j][1] + "\" ";
	  config_cmd += "\"" + ParseRules.rules_skip_str[j][2] + "\" ";
	  int x = 3;
	  while(true) {
	    if(ParseRules.rules_skip_str[j][x].equals("-"))
	      break;

	    config_cmd += ParseRules.rules_skip_str[j][x] + " ";
	    x++;
	  }
	  config_cmd += ")";
	}
      }
    }

    // proxy options for ALLOW rules
   
    if ((new_rule == false) && 
	((String) ((Table) ConfigWindow.ruleTable).getCell(j, 4)).equals("ALLOW")) 
                 
	{
	  // Every proxy type except TELNET opens a PROXY_<type>( group, which the HTTP, SMTP and FTP
	  // branches close with " )".
	  if( ! ((String) ((Table) ConfigWindow.ruleTable).getCell(j, 8)).equals("TELNET") ) {

	    rule_enc = "PROXY_" + ((Table) ConfigWindow.ruleTable).getCell(j, 8) + "(";
	  }
	    
	  // Each HTTP choice maps to a keyword or its NO_ form; for example cookies and ActiveX
	  // allowed, SSL blocked and Block JAVA give PROXY_HTTP(COOKIES ACTIVE_X NO_SSL NO_JAVA ).
	  if( ((String) ((Table) ConfigWindow.ruleTable).getCell(j, 8)).equals("HTTP")) {

	    String HttpCookies, HttpActiveX, HttpSSL, HttpJava;
			

	    if(HttpPanel.cookies.getSelectedItem().equals("ALLOW")) {
	      HttpCookies = "COOKIES";
	    } else {
	      HttpCookies = "NO_COOKIES";
	    }
		        
	    if(HttpPanel.ActiveX.getSelectedItem().equals("ALLOW")) {
	      HttpActiveX = "ACTIVE_X";
	    } else {
	      HttpActiveX = "NO_ACTIVE_X";
	    }
		    
	    if(HttpPanel.SSL.getSelectedItem().equals("ALLOW")) {
	      HttpSSL = "SSL";
	    } else {
	      HttpSSL = "NO_SSL";
	    }
	    
	    if (HttpPanel.Java.getSelectedItem().equals("Allow JAVA")) {
	      HttpJava = "JAVA";
	    } else if (HttpPanel.Java.getSelectedItem().equals("Block JAVA")) {
	      HttpJava = "NO_JAVA";
	    } else if (HttpPanel.Java.getSelectedItem().equals("JAR Signature")) {
	      HttpJava = "JAVA_SIGNATURE";
	    } else if (HttpPanel.Java.getSelectedItem().equals("JAR Hash")) {
	      HttpJava = "JAVA_HASH";
	    } else {
	      // Any Java choice other than the four named ones falls back to JAVA_SIGNATURE_HASH.
	      HttpJava = "JAVA_SIGNATURE_HASH";
	    }
				
	    rule_enc += 
	      HttpCookies + " " +
	      HttpActiveX + " " +
	      HttpSSL + " " +
	      HttpJava + " )";
	  }
            	    
	  if( ((Table) ConfigWindow.ruleTable).getCell(j, 8).equals("SMTP")) {

	    String SmtpRelay;
    			
	    if(SmtpPanel.relay.getSelectedItem().equals("ALLOW")) {
	      SmtpRelay = "RELAY";
	    } else {
	      SmtpRelay = "NO_RELAY";
	    }
                
	    rule_enc += SmtpRelay + " )";
	  }

	  // Seven FTP choices become keywords in a fixed order: get, put, chdir, mkdir, rename, remove
	  // dir, delete. ALLOW gives the bare keyword and any other choice gives the NO_ form.
	  if( ((Table) ConfigWindow.ruleTable).getCell(j, 8).equals("FTP")) {

	    String FtpAccess, FtpPut, FtpChdir, FtpMkdir,
	      FtpRename, FtpRemoveDir, FtpDelete;

	    if(FtpPanel.get.getSelectedItem().equals("ALLOW"))
	      FtpAccess = "FTP_GET";
	    else
	      FtpAccess = "NO_FTP_GET";
	    
	    if(FtpPanel.put.getSelectedItem().equals("ALLOW"))
	      FtpPut = "FTP_PUT";
	    else
	      FtpPut = "NO_FTP_PUT";

	    if(FtpPanel.chdir.getSelectedItem().equals("ALLOW"))
	      FtpChdir = "FTP_CHDIR";
	    else
	      FtpChdir = "NO_FTP_CHDIR";

	    if(FtpPanel.mkdir.getSelectedItem().equals("ALLOW"))
	      FtpMkdir = "FTP_MKDIR";
	    else
	      FtpMkdir = "NO_FTP_MKDIR";

	    if(FtpPanel.rename.getSelectedItem().equals("ALLOW"))
	      FtpRename = "FTP_RENAME";
	    else
	      FtpRename = "NO_FTP_RENAME";

	    if(FtpPanel.remove.getSelectedItem().equals("ALLOW"))
	      FtpRemoveDir = "FTP_REMOVE_DIR";
	    else
	      FtpRemoveDir = "NO_FTP_REMOVE_DIR";

	    if(FtpPanel.delete.getSelectedItem().equals("ALLOW"))
	      FtpDelete = "FTP_DELETE";
	    else
	      FtpDelete = "NO_FTP_DELETE";
            
	    rule_enc += FtpAccess + " " + FtpPut + " " +
	      FtpChdir + " " + FtpMkdir + " " +
	      FtpRename + " " + FtpRemoveDir + " " +
	      FtpDelete + " )";
	  }
	}

    config_cmd += rule_enc;

    // Both branches pass RuleIndex plus two as the second argument; the last flag is true only
    // when an existing rule is being replaced.
    if (new_rule) {
      parent.Send_Command(config_cmd, i+1, false);
    } else {
      parent.Send_Command(config_cmd, i+1, true);
    }
  }

  public
  void actionPerformed(ActionEvent e) {
    if (e.getID() == ActionEvent.ACTION_PERFORMED) {

      Object target = e.getSource();

      // Save sends the command before the table is repainted for this configuration; both buttons
      // then hide and dispose the frame.
      if (target == btnSave) {
	this.save();
	ConfigWindow.RepaintTable(Config);
	hide();
	this.dispose();
      } else if (target == btnCancel) {
	hide();
	this.dispose();
      }

      return;
    }
  }
}
/* EOF */
