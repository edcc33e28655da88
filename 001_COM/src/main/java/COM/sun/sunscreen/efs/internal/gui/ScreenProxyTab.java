/*
 * Keeps a list of host or domain names through the remote "lib/ss_spam_list" command and mirrors
 * the result in an on-screen AWT list. The constructor builds a panel holding the list, a name
 * text field and Add/Delete buttons, and registers itself as the buttons' listener.
 * actionPerformed sends Add to fillHostList, and Delete to DelHostTyped or DelHostSlct. Each of
 * these runs the command with a subcommand and then updates the displayed list. listHosts fills
 * the list from the "list" subcommand's output. Most widgets are static, so the static helpers act
 * on whichever panel was constructed last.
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
import java.awt.Component;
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

 public class ScreenProxyTab extends Panel implements ActionListener {

    /**
     * These are static so the static delete and list helpers can reach them; each new
     * ScreenProxyTab replaces the previous instance's panels.
     */
    private static Panel active_south, south;
    private static Panel pmain, active;
    private static Panel buttonPanel, hosts;
    private static Panel hostPanel, hostsouth, hostbutton;
    private static int level;
    private static int hstdelindex;
    private static Label label, tfStatus;
    private ComboBox cbxName;
    private Font LabelFont;
    private Font f;
    public static TextField Description;
    public static TextField tfNewHost, tfHaInt, tfAdmInt, tfFilInt, primary, tfEthAdd;
    private boolean bNeedsPlatformHelp;
    private static Button   btnAddHost;
    private static Button   btnDelete;
    private static Button   btnApply;
    private Vector host;
    public static Socket t;
    public static PrintStream out;
    public static DataInputStream is;
    private static String localHostName;
    private static String primaryhost, typedelhost, slctdelhost, addhst;
    private static List hostlist;
    private Font labelFont = new Font("Dialog", Font.BOLD, 12);

    /**
     * Shared cursors shown over pmain while a remote command runs and restored afterward.
     */
    private static Cursor crWait        =  new Cursor(Cursor.WAIT_CURSOR );
    private static Cursor crDefault     =  new Cursor(Cursor.DEFAULT_CURSOR);

    private static final String sccsid = "@(#)ScreenProxyTab.java\t3.15 99/03/23 Example Vendor";

        /**
         * Nests the panels from the inside out: the label/field panel and the button panel go into
         * active_south, that goes into pmain, and pmain is this panel's only child.
         */
        public ScreenProxyTab( String helpURL )
        {
            super();
            pmain       = new Panel();

            pmain.setLayout(new BorderLayout());

            active_south= new Panel();
            active_south.setLayout(new BorderLayout());
            buttonPanel = new Panel();
            buttonPanel.setLayout(new ButtonLayout());
            active = new Panel();
            active.setLayout(new FieldLayout());
            hosts = new Panel();
            hosts.setLayout(new GridLayout(1,1));
            hostPanel = new Panel();
            hostPanel.setLayout(new BorderLayout());
            hostbutton = new Panel();
            hostbutton.setLayout(new ButtonLayout());

	    btnApply = new Button ( SunScreenApplet.getMessage("screenproxytab.apply"));
	    btnDelete = new Button ( SunScreenApplet.getMessage("screenproxytab.delete"));
	    btnAddHost = new Button ( SunScreenApplet.getMessage("screenproxytab.add"));
	 
            // Five visible rows with single selection, so getSelectedItem yields at most one name.
            hostlist = new List(5, false);
            buttonPanel.add(btnAddHost);
            buttonPanel.add(btnDelete);
            hostlist.setSize(24, 15);
            btnAddHost.addActionListener(this);
            btnDelete.addActionListener(this);
            // Components are added with "Label" and "Field" constraint strings, caption first and
            // then its widget, for FieldLayout.
            active.add("Label", label = new Label (SunScreenApplet.getMessage("screenproxytab.spam_domains"), Label.CENTER));
            active.add("Field", hostlist);
            hostlist.setBackground(Color.white);
            active.add("Label", label = new Label( SunScreenApplet.getMessage("screenproxytab.add/delete_host"), Label.CENTER));
            active.add("Field", tfNewHost = new TextField("", 15));
            tfNewHost.setBackground(Color.white);

            LabelFont = new Font("Dialog", Font.BOLD, 14);

            active_south.add("North", active);
            active_south.add("Center", buttonPanel);

            pmain.add("Center", active_south );
            pmain.setFont( this.labelFont );
            this.add( pmain );
            setBackground(Color.lightGray);
        }

        public void actionPerformed( ActionEvent evt ) {
            if( evt.getID() == ActionEvent.ACTION_PERFORMED) {
                // The wait cursor is set before dispatch and reset at the end, so it stays up
                // while the blocking remote command runs.
                pmain.setCursor( crWait );
	        Object o = evt.getSource();

	        if( o == btnAddHost ) {

		    fillHostList();
		    pmain.setCursor( crDefault );
                }
                else if( o == btnDelete ) {

		    typedelhost = "";

		    typedelhost = tfNewHost.getText();
		    // A typed name takes priority over the list selection. Only when the field is empty is
		    // the selected entry deleted, and with nothing selected Delete does nothing.
		    if(!typedelhost.equals("")) {
		        DelHostTyped();
		    }

		    else {
		        hstdelindex = hostlist.getSelectedIndex();
		        slctdelhost = null;
		        slctdelhost = hostlist.getSelectedItem();
		        if(slctdelhost != null) {
			    DelHostSlct();
                        }
		    }
		}
	    pmain.setCursor( crDefault );
       }
    }

	// Adds the typed host to the spam list and to the displayed list.
	public void fillHostList() {

	    // The name is passed exactly as typed, including an empty string when the field is blank.
	    String name = tfNewHost.getText();
	    String[] args = { "lib/ss_spam_list", "add", name };
	    
	    try {
	        RemoteCommand c = new RemoteCommand(args);
		// The field is cleared right after the command is built and before its status is checked,
		// so a failed add still empties it.
		tfNewHost.setText("");
              	((InferiorCommand)c).checkStatus();
		// Reached only when checkStatus returns without throwing, so an IOException leaves the
		// displayed list unchanged.
		hostlist.addItem(name);
            } catch (IOException e) {
                  System.out.println(SunScreenApplet.getMessage("screenproxytab.error_in_remotecommand"));
		pmain.setCursor( crDefault );
            } 

	}
         /**
          * Climbs the container hierarchy until it reaches the enclosing Frame.
          */
         public Frame getFrame() {
	
            Component p = getParent();
	    while (p instanceof Frame == false)
	        p = p.getParent();
        return (Frame) p;
	}


    /**
     * Deletes the name in typedelhost, which actionPerformed sets from the text field before
     * calling this method.
     */
    static void DelHostTyped() {

	try {

	    String[] args = { "lib/ss_spam_list", "del", typedelhost };
	    RemoteCommand c = new RemoteCommand(args);
	    tfNewHost.setText("");
	    ((InferiorCommand)c).checkStatus();
	    // AWT List.remove(String) removes the first matching item and throws
	    // IllegalArgumentException when the name is not listed. The catch below absorbs that and
	    // only resets the cursor.
	    hostlist.remove(typedelhost);	    

	} catch (IllegalArgumentException eltex) {
		pmain.setCursor( crDefault );
	} catch (IOException e1) {
	    System.out.println(SunScreenApplet.getMessage("screenproxytab.error_in_remotecommand"));
	    pmain.setCursor( crDefault );
        }

    }
    /**
     * Appends every name reported by the list subcommand without clearing hostlist first, so
     * calling it twice repeats entries.
     */
    static void listHosts() {

        try {

            String[] args = { "lib/ss_spam_list", "list" };

            RemoteCommand c = new RemoteCommand(args);

            String line = new String();
            while ((line = ((InferiorCommand)c).output.readLine()) != null) {
                // Drops the first and last character of each output line; a line of seven
                // characters yields its middle five.
                String name = line.substring(1, line.length() - 1);
                if (name != null)
                    hostlist.addItem(name);
            }
            ((InferiorCommand)c).checkStatus();

        } catch (IOException e1) {
            System.out.println(SunScreenApplet.getMessage("screenproxytab.error_in_remotecommand"));
        }

    }
    /**
     * Deletes slctdelhost, which actionPerformed takes from the current selection, so the name
     * removed here came from hostlist itself.
     */
    static void DelHostSlct() {

	try {
	
	    String[] args = { "lib/ss_spam_list", "del", slctdelhost };
	    RemoteCommand c2 = new RemoteCommand(args);
	    ((InferiorCommand)c2).checkStatus();
	    hostlist.remove(slctdelhost);

	} catch (IOException e1) {
	    System.out.println(SunScreenApplet.getMessage("screenproxytab.error_in_remotecommand"));
		pmain.setCursor( crDefault );
	}

    }
}
