/*
 * Builds a window that lets the user choose the interface to use as the primary HA interface, and
 * sends that choice to the remote side. The constructor runs the remote command lib/screenname to
 * get the screen name. It then starts a "Registry" editor session and asks
 * SearchPanel.fillCBdataHA for interfaces, widening the query step by step until some are found.
 * The results land in a ComboBox and are copied into an AWT Choice, which is what the user sees.
 * OK sends "ha init_primary" with the selected item, and Cancel only closes the window.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Container;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Vector;

/**
 * A Frame for initializing the primary HA interface
 */
public class HAInit extends SunScreenFrame implements ActionListener {

    Panel haPanel = new Panel();

    Label msgLbl = new Label (SunScreenApplet.getMessage("hainit.mainmsg"));
    Label selectHa = new Label(SunScreenApplet.getMessage("hainit.selectHa"));

    ComboBox cbxIfaces = new ComboBox (false /* fancy */,false /* not scrollable*/);
    Choice choiceIfaces = new Choice ();

    /**
     * Starts empty and holds the last line printed by lib/screenname; if the command prints
     * nothing, the searches below are built with an empty name.
     */
    String screenname = new String ();

    /**
     * Null means no failure; it holds the text of a caught IOException, and actionPerformed clears
     * it before each click.
     */
    String error;
    String str = new String ();

    /**
     * Filled by fillCBdataHA; whether it is still empty decides if the next, broader query runs.
     */
    Vector ifacestypes = new Vector();
    Vector screens = new Vector();

    int debug = SunScreenApplet.GetDebug();

    // Buttons
    Button btnOk      = new Button (SunScreenApplet.getMessage("screenframe.ok"));
    Button btnCancel  = new Button (SunScreenApplet.getMessage("screenframe.cancel"));

    EditorCommand haEdit;
    int editStatus;

    private static final String sccsid = "@(#)HAInit.java\t1.4 00/02/16 Example Vendor";


    /**
     * Constructs a Frame
     *
     * @param anchor - component to anchor error dialogs to
     */
    public HAInit(Button anchor) {

        super(SunScreenApplet.getMessage("hainit.hainit"));
        RemoteCommand cmd;

        // Any IOException here skips the rest of the block, so the list keeps whatever was found
        // before the failure.
        try {

            // get the screen name

            String [] chdir = { "lib/screenname" };
            cmd = new RemoteCommand(chdir);

            // The loop reads to end of stream and overwrites the name each time, so output "a"
            // then "b" leaves screenname as "b".
            while ((str= cmd.output.readLine()) != null) {
              if (str != null) {
                screenname = str;
              }

            }

            InferiorCommand retVal = (InferiorCommand) cmd;
            retVal.checkStatus();

            haEdit =  EditorCommand.startEditor("Registry");
            editStatus = haEdit.getStatus();

            // fill this ComboBox from interface data
            StringBuffer screenhaifacestring = new StringBuffer("Interface SCREEN ");
            // For a screen named s1 this builds the query "Interface SCREEN s1 SUBTYPE HA".
            screenhaifacestring.append(screenname);
            screenhaifacestring.append(" SUBTYPE HA");
            SearchPanel.fillCBdataHA(screenhaifacestring.toString() , cbxIfaces, ifacestypes, screens, false);

            // see if there are any HA interfaces kinds
            if (ifacestypes.isEmpty()) {
              if (debug ==1)
                System.out.println("HAInit:HAInit(); No screen specific HA specific Interfaces found");
              // The fallbacks run in a fixed order: screen plus HA, then screen only, then HA
              // only, then all interfaces, each only while ifacestypes is still empty.
              StringBuffer screenhaifacestring2 = new StringBuffer("Interface SCREEN ");
              screenhaifacestring2.append(screenname);
              SearchPanel.fillCBdataHA(screenhaifacestring2.toString(), cbxIfaces, ifacestypes, screens, false);
            }

            if (ifacestypes.isEmpty()) {
              if (debug ==1)
                System.out.println("HAInit:HAInit(); No HA specific HA specific Interfaces found");
              SearchPanel.fillCBdataHA("Interface SUBTYPE HA", cbxIfaces, ifacestypes, screens, false);
            }

            if (ifacestypes.isEmpty()) {
              if (debug ==1)
                  System.out.println("HAInit:HAInit(); No screen specific Interfaces found");
              SearchPanel.fillCBdataHA("Interface", cbxIfaces, ifacestypes, screens, false);
            }

            // A "quit" editor command is built after the searches, and its status is checked.
            EditorCommand retVal3 = new EditorCommand("quit");
            retVal3.checkStatus();

          } catch (IOException e) {
              error = e.toString();
          }

          // Alert panels there may be an error
         if (error != null)
            GetTextDialog.popup(anchor,
                            SunScreenApplet.getMessage("screenframe.error"),
                            true,  // True=Error Dialog
                            error);

        // The window is built even after an error, so the list may be empty or partly filled.
        Container panel = new Panel();
        panel.setLayout(new ColumnLayout());

        // copy from ComboBox to Choice

        for (int y = 0; y < cbxIfaces.getItemCount(); y++) {
             // Items are copied in order, so the Choice lists the same entries as the ComboBox.
             choiceIfaces.addItem(cbxIfaces.getItem(y));
         }

        panel.add(msgLbl);
        panel.add(selectHa);
        panel.add(choiceIfaces);

        //
        // do the ok and cancel
        //
        Panel p = new Panel();
        p.setFont (SunScreenApplet.buttonFont);

        p.setLayout (new ButtonLayout());

        p.add (btnOk);
        p.add (btnCancel);

        //
        // Add to panel
        //

        haPanel.setLayout(new BorderLayout());
        haPanel.add("North", panel);
        haPanel.add("South",p);

        //
        // Add to frame
        //
        add(haPanel);

        // Make listeners
        btnOk.addActionListener(this);
        btnCancel.addActionListener(this);
     }


    public void actionPerformed(ActionEvent evt) {

        InferiorCommand retVal;

        Object target = evt.getSource();
        // Cleared so that an error from an earlier click does not block closing.
        error = null;

        if (target == btnOk) {

            setCursor(SunScreenApplet.crWait);


             // choiceIfaces
             try {

                 // The selected item becomes the third argument, for example "ha init_primary if0"
                 // for an item named if0.
                 String newIface = choiceIfaces.getSelectedItem();
                 String[] add2cluster = new String [3];
                 add2cluster[0] = "ha";
                 add2cluster[1] = "init_primary";
                 add2cluster[2] = newIface;
                 retVal = new RemoteCommand(add2cluster);
                 retVal.checkStatus();

             } catch (IOException e) {
                 error = e.toString();
                 System.out.println("ERROR: in Sent ha init cmd");

                 setCursor(SunScreenApplet.crDefault);
               }

             // On error the window stays open so the user can choose again; it is closed only when
             // the command succeeded.
             if (error != null) {
               GetTextDialog.popup(btnOk,
                            SunScreenApplet.getMessage("screenframe.error"),
                            true,  // True=Error Dialog
                            error);
               } else {
                 hide();
                 dispose();
               }
          }

        // Cancel closes the window without sending any command.
        if (target == btnCancel) {
          hide();
          dispose();
          }
     }

}
