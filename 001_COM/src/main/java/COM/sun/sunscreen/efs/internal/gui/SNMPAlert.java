/*
 * Builds a panel for editing SNMP alert settings: a timer field, a list of receiver hosts, and a
 * host entry field with Add and Delete buttons. Text that starts with a digit is used as typed.
 * Other text is first resolved on the remote side with the ss_gethostbyname command, and the
 * result is added to or removed from the list. With the field empty, Delete removes the selected
 * entry instead. Most widgets and state are static, so each new instance replaces those of an
 * earlier one, and the public ones such as hostlist are reachable without an instance.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.Socket;
import java.util.Vector;

public class SNMPAlert extends Panel implements ActionListener {

  /**
   * Static, so shared by all instances and rebuilt by each constructor.
   */
  private static Panel active_south, south, pmain, active, buttonPanel;
  private static Panel hosts,hostPanel,hostsouth,hostbutton;
  private static int level;
  private static int hstdelindex;
  private static Label label, tfStatus;
  private ComboBox cbxName;
    
  private Font LabelFont;
  private Font f;
    
  public static TextField Description;
    
  public static TextField tfNewHost;
  public static TextField tfHaInt;
  public static TextField tfAdmInt;
  public static TextField tfFilInt;
  public static TextField primary;
  public static TextField tfEthAdd;
  public static TextField smtpServer;
  public static TextField tfTimer;
  public static Label lblTimer;
    
  private boolean bNeedsPlatformHelp;
  private static Button btnAddHost, btnDelete, btnApply;
  private Vector host;
  public static Socket t;
  public static PrintStream out;
  public static DataInputStream is;
    
  private static String localHostName, primaryhost, typedelhost, 
			slctdelhost, addhst;
  /**
   * Receiver entries, each an address as typed or a name resolved remotely.
   */
  public static List hostlist;
    
  private Font labelFont = new Font("Dialog", Font.BOLD, 12);
    
  private static Cursor crWait = new Cursor(Cursor.WAIT_CURSOR);
  private static Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);
  private static final String sccsid = "@(#)SNMPAlert.java\t3.17 99/10/15 Example Corp.";


  /**
   * Nests the field grid and the Add/Delete button row inside active_south, which sits in the
   * centre of pmain.
   */
  public SNMPAlert() {
        
    pmain    = new Panel();
    pmain.setLayout(new BorderLayout());
        
    active_south = new Panel();
    active_south.setLayout(new BorderLayout());
        
    buttonPanel = new Panel();
    buttonPanel.setLayout(new ButtonLayout());
        
    active   = new Panel();
    active.setLayout(new FieldLayout());
        
    hosts    = new Panel();
    hosts.setLayout(new GridLayout(1, 1));
        
    hostPanel = new Panel();
    hostPanel.setLayout(new BorderLayout());
        
    hostbutton = new Panel();
    hostbutton.setLayout(new ButtonLayout());
        
    btnApply = new Button(SunScreenApplet.getMessage("snmpalert.apply"));
        
    btnDelete = new Button(SunScreenApplet.getMessage("snmpalert.delete"));
        
    btnAddHost = new Button(SunScreenApplet.getMessage("snmpalert.add"));
        
    // Five visible rows and single selection, so Delete acts on at most one selected entry.
    hostlist = new List(5, false);

    buttonPanel.add(btnAddHost);
    buttonPanel.add(btnDelete);
        
    hostlist.setSize(24, 15);

    btnAddHost.addActionListener(this);
    btnDelete.addActionListener(this);
                    
    active.add("Label",lblTimer = new Label(SunScreenApplet.getMessage("snmpalert.snmp_timer"),Label.CENTER)); 
    active.add("Field", tfTimer = new TextField("",15));
    active.add("Label",label  = new Label(SunScreenApplet.getMessage("snmpalert.snmp_receivers"),Label.CENTER));
    active.add("Field", hostlist);
    hostlist.setBackground(Color.white);
    active.add("Label", label = new Label(SunScreenApplet.getMessage("snmpalert.add/delete_(name/ip_address)"),Label.CENTER));
    active.add("Field", tfNewHost = new TextField("",15));
    tfNewHost.setBackground(Color.white);
        
    LabelFont = new Font("Dialog", Font.BOLD, 14);

    active_south.add("North", active);
    active_south.add("Center", buttonPanel);
    pmain.add("Center", active_south);
        
    pmain.setFont(labelFont);
    add(pmain);
    this.setBackground(Color.lightGray);
  }

  public void actionPerformed(ActionEvent e) {
    if (e.getID() == e.ACTION_PERFORMED) {
            
      // The wait cursor is set before any work and reset to the default on every Add and Delete
      // path.
      pmain.setCursor(crWait);
            
      Object target = e.getSource();
            
      if (target == btnAddHost) {
	int itemcount;
        
	String typedhost = tfNewHost.getText();
	// Empty input pops an error dialog and returns without touching the list.
	if(typedhost.equals("")) {
	  GetTextDialog.popup(btnAddHost, SunScreenApplet.getMessage("authuser.error"),
		true,SunScreenApplet.getMessage("snmpalert.entername"));
	  pmain.setCursor(crDefault);
	  return;
	} else if ( Character.isDigit(typedhost.charAt(0)) ) {
	  hostlist.addItem(typedhost);
	  tfNewHost.setText("");
	}
	else {
	  try {

	    // resolve the host name on the remote side
	    String [] tmparray = new String[2];
	    // The first output line of the remote command is added, and the field cleared, only if
	    // checkStatus returns without throwing.
	    tmparray[0] = "lib/ss_gethostbyname";
	    tmparray[1] = typedhost;

	    InferiorCommand ssli = new RemoteCommand(tmparray);

	    String res = ssli.output.readLine();
	    ssli.checkStatus();

	    hostlist.addItem(res);
	    tfNewHost.setText("");

	  } catch (IOException ioe) {
	    // On an I/O failure the message is printed and the typed text stays in the field for
	    // another try.
	    System.out.println(SunScreenApplet.getMessage("snmpalert.ioexception_in_remotecommand"));
	  }
	}
	pmain.setCursor(crDefault);
	itemcount = hostlist.getItemCount();
	System.out.println("SNMPAlert: addBtn: snmpAlert item coutn = " + itemcount );
                
      } else if (target == btnDelete) {

	slctdelhost = null;
	typedelhost = "";

	typedelhost = tfNewHost.getText();

	// Typed text takes priority over the list selection; the selection is used only when the field
	// is empty.
	if(!typedelhost.equals("")) {
	  try{
	    if( Character.isDigit(typedelhost.charAt(0)) ) {
	      tfNewHost.setText("");
	      // List.remove(String) throws IllegalArgumentException when no entry matches; the catch
	      // below absorbs it and the list is left unchanged.
	      hostlist.remove(typedelhost);
	    } else {

	      String [] tmparray = new String[2];
	      tmparray[0] = "lib/ss_gethostbyname";
	      tmparray[1] = typedelhost;

	      InferiorCommand ssli = new RemoteCommand(tmparray);

	      String res = ssli.output.readLine();
    			
	      // Unlike Add, the field is cleared before checkStatus, so it is emptied even when the
	      // status check throws.
	      tfNewHost.setText("");
    		
	      ssli.checkStatus();
    		
	      hostlist.remove(res);

	    }
	  } catch (IllegalArgumentException i) {
	    pmain.setCursor(crDefault);
	  } catch (IOException ioe) {
	    System.out.println(SunScreenApplet.getMessage("snmpalert.ioexception_in_remotecommand"));
	  } 
	}
	else if((slctdelhost=hostlist.getSelectedItem()) != null) {
	  hstdelindex = hostlist.getSelectedIndex();
	  hostlist.delItem(hstdelindex);
	}

	pmain.setCursor(crDefault);

      }
    }
  }

  /**
   * Walks up the container chain to the enclosing Frame; the panel must sit inside a Frame when
   * this is called, since the walk has no stop at null.
   */
  public Frame getFrame() {
    Container c = this.getParent();
    while (!(c instanceof Frame)) {
      c = c.getParent();
    }
    return (Frame) c;
  }
    
}
/* EOF */
