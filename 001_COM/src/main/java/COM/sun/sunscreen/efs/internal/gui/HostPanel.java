/*
 * Provides the IP-address row of the host definition form in AddressApplet: a labelled text field
 * and a host lookup button. When the button is clicked, the remote command lib/ss_gethostbyname is
 * run with the text of the IP field, or, if that is empty, the text of the parent's nameField. The
 * first line it prints replaces the contents of the IP field.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.RowLayout;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import java.awt.Button;
import java.awt.Component;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

/**
 * AddressApplet's Host Definition Panel
 *
 */
class HostPanel extends Panel implements ActionListener {

    private Font labelFont;

    /* IP text */
    public TextField ipAddress;
    /* button */
    private Button btnHostLookup;

    /**
     * A value of 1 turns on console output of the looked-up address.
     */
    private int dbug;

    /* parent */
    private AddressApplet app;

   private static final String sccsid = "@(#)HostPanel.java\t1.8 99/03/03 Example Vendor";


    /**
     * Constructs a HostPanel
     *
     * @param dbugVal debug flag (1 enables debug output)
     * @param parent the owning AddressApplet
     */
    public HostPanel(int dbugVal, AddressApplet parent) {
        super();
        // The parent is kept so that the lookup can fall back to the applet's nameField.
        app = parent;

        setLayout(new RowLayout());

	labelFont = new Font("Dialog", Font.BOLD, 12); 

        dbug = dbugVal;
        Label l;

        l = new Label(SunScreenApplet.getMessage("hostpanel.ip_address"));
        l.setFont(labelFont);
        add(l);
        ipAddress = new TextField(30);
        add(ipAddress);

        btnHostLookup = new Button(SunScreenApplet.getMessage("hostpanel.host_lookup"));
        btnHostLookup.setFont(SunScreenApplet.buttonFont);
        add(btnHostLookup);
        btnHostLookup.addActionListener(this);
    }
    
    public void actionPerformed(ActionEvent event) {

           if (event.getSource() == btnHostLookup) {
                try {

                    String get_ip[] = {
                             "lib/ss_gethostbyname",
                             null
                    };

                    // The IP field takes precedence over the name field; if both are empty, the
                    // argument stays null.
                    if (!ipAddress.getText().equals(""))
                         get_ip[1] = ipAddress.getText();
                    else if (!app.nameField.getText().equals(""))
                         get_ip[1] = app.nameField.getText();

                    InferiorCommand ssget_ip = null;
                    ssget_ip = new RemoteCommand(get_ip);

                    // Only the first output line is read and used as the address.
                    String taddr = ssget_ip.output.readLine();
                    // The status is checked before the field is updated, so an IOException leaves
                    // the old text in place.
                    ssget_ip.checkStatus();

                    ipAddress.setText(taddr);

                    if (dbug == 1) System.out.println("AddressApplet:action():btnHostLookup: IP addr. received = " + taddr);

                      } catch (IOException e) {
                        // Lookup failures are only printed to standard error; the user sees no
                        // dialog.
                        System.err.println(e);
                    }
           }
     
        }//actionPerformed
}//HostPanel
