/*
 * Builds an AWT login panel with username, password, locale and task fields and a login and
 * documentation button. At construction the locale list is filled from the output of the remote
 * "lib/locales" command. Selecting a locale relabels the fields through SunScreenApplet message
 * lookups, falling back to en_US if the lookup throws. Enter in the username field moves focus to
 * the password field. Enter in the password field, or the login button, forwards one ActionEvent
 * to the single registered listener, but only when the username is not blank. attemptLogin runs
 * the remote login command with the entered credentials.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;

import symantec.itools.awt.BorderPanel;

public class Login extends Panel implements ActionListener, ItemListener  {
    private static Font labelFont = new Font("Dialog", Font.BOLD, 12);
    /**
     * Uses the text before the first space of the selected item as the locale name, so "fr_FR
     * French" becomes "fr_FR" and "en_US" stays whole; it then applies that locale and relabels
     * every label and button except the task label and task choice.
     */
    private void setlocale() {
        String l = languageChoice.getSelectedItem();
        int i = l.indexOf(' ');
        if (i >= 0) {
            l = l.substring(0,i);
        }
        try {
            SunScreenApplet.setLocale(l);
            usernameLabel.setText(SunScreenApplet.getKeyFromBundle().getMessage("login.user_name"));
            passwordLabel.setText(SunScreenApplet.getMessage("login.password"));
            languageLabel.setText(SunScreenApplet.getMessage("login.locale"));
            btnOK.setLabel(SunScreenApplet.getMessage("login.login"));
            btndocs.setLabel(SunScreenApplet.getMessage("login.documentation"));

        } catch (Throwable ex) {

// prevent loop
            if (dbug == 1) System.err.println("Login.setlocale exception=" + ex);
            // Only a non-en_US failure reverts; if en_US itself fails it returns here, so it never
            // re-dispatches an event that would call back into this method again.
            if (!l.startsWith("en_US")) {
                if (dbug == 1) System.out.println("Login.setlocale reverting to en_US");
                SunScreenApplet.setLocale("en_US");
                // The error dialog is shown only once the choice is on screen, so a failure during
                // construction just falls back quietly.
                if (languageChoice.isShowing()) {
                    GetTextDialog.popup(languageChoice, languageLabel.getText() + " " + l,
                                        true, ex.toString());
                }
            } else {
                return;
            }
            // Finds the first item starting with "en_US"; if none exists, i equals the item count
            // and nothing is reselected.
            for (i = 0; i < languageChoice.getItemCount(); i++) {
                if (languageChoice.getItem(i).startsWith("en_US")) break;
            }
            if (i < languageChoice.getItemCount()) {
                languageChoice.select(i);
                // A programmatic select fires no ItemEvent, so one is dispatched by hand to reach
                // itemStateChanged, which calls setlocale again with en_US.
                ItemEvent te = new ItemEvent(languageChoice, ItemEvent.ITEM_STATE_CHANGED,
                                             null, ItemEvent.SELECTED);
                languageChoice.dispatchEvent(te);
            }
        }
    }

    /**
     * The "Label" and "Field" constraints are added in pairs for FieldLayout, starting with a
     * blank pair. The label and button texts are placeholders that setlocale replaces at the end.
     */
    public Login(int dbug, String deflocale) {
        super();
        userPanel.setLayout(new FieldLayout());
        this.dbug = dbug;
        userPanel.add("Label", new Label(""));
        userPanel.add("Field", new Label(""));
        usernameLabel = new Label("username");
        usernameLabel.setFont(labelFont);
        userPanel.add("Label", usernameLabel);
        authuser = new TextField(20);
        authuser.setBounds(0 , 0, 250 , 20);
        authuser.addActionListener(this);
        userPanel.add("Field", authuser);
        passwordLabel = new Label("password");
        passwordLabel.setFont(labelFont);
        userPanel.add("Label", passwordLabel);
        passwd = new TextField(20);
        passwd.setEchoChar('*');
        passwd.addActionListener(this);
        userPanel.add("Field", passwd);
        languageLabel = new Label("language");
        languageLabel.setFont(labelFont);
        userPanel.add("Label", languageLabel);
        languageChoice = new Choice();
        languageChoice.setBounds(0 , 0, 250 , 20);
        // Fills and preselects the locale list before the listener is attached and before
        // setlocale, which reads the selection.
        loadLocales(deflocale);
        languageChoice.addItemListener(this);
        userPanel.add("Field", languageChoice);

        taskLabel = new Label(SunScreenApplet.getMessage("login.select_task"));
        taskLabel.setFont(labelFont);

        userPanel.add("Label", taskLabel);
        taskChoice = new Choice();
        // Task items are looked up only here in the locale current at construction; a later locale
        // change does not relabel them.
        taskChoice.addItem(SunScreenApplet.getMessage("login.view_info"));
        taskChoice.addItem(SunScreenApplet.getMessage("login.edit_policies"));

        taskChoice.setBounds(0, 0, 250, 20);
        userPanel.add("Field", taskChoice);

        Panel pp = new Panel();
        pp.setLayout(new ButtonLayout());
        btnOK = new Button("login");
        btnOK.setFont(labelFont);
        btnOK.addActionListener(this);
        btndocs = new Button("documentation");
        btndocs.setFont(labelFont);
        pp.add(btnOK);
        pp.add(btndocs);
        Panel p = new Panel();
        p.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.CENTER));
        p.add(userPanel);
        p.add( pp);
        add("Center", p);
        // Must run last, because it writes to labels and buttons created above.
        setlocale();
    }

    private BorderPanel userPanel = new BorderPanel();
    public TextField authuser;
    public TextField passwd;
    public Button btndocs;
    private Button btnOK;
    private Label usernameLabel;
    private Label passwordLabel;
    private Label languageLabel;
    private Label taskLabel;
    private Choice languageChoice;
    Choice taskChoice;

    private int dbug;
    /**
     * Holds one listener; addActionListener replaces it rather than adding to it.
     */
    private ActionListener listener;

    static private final String sccsid =
        "@(#)Login.java\t3.17 99/12/03 Example Vendor";


// Populate the locale Choice with the availible locales
    private void loadLocales(String deflocale) {
        // Each output line becomes an item. A line equal to deflocale, or starting with deflocale
        // plus a space, is selected, and a later match overrides an earlier one. With a null
        // deflocale, the first item stays selected.
        languageChoice.removeAll();

        try {
            String execCmd[] = new String[1];
            execCmd[0] = "lib/locales";
            RemoteCommand cmd = new RemoteCommand(execCmd);
            String s;
            while ((s = cmd.output.readLine()) != null) {
                languageChoice.add(s);
                if (deflocale != null) {
                    if (s.equals(deflocale) ||
                        s.startsWith(deflocale + " ")) {
                        languageChoice.select(s);
                    }
                }
            }
            cmd.checkStatus();
        } catch (IOException e) {
            System.err.println(e);
            languageChoice.removeAll();
            languageChoice.add("en_US");
        }
    }

    /**
     * Sends "login -q user password" with both values trimmed and records the username even when
     * the status is nonzero. A failed status is only logged, so the caller must check getStatus.
     * It returns null after showing a dialog when the command cannot run.
     */
    protected RemoteCommand attemptLogin() {
        if (dbug == 1) System.err.println("Login:attemptLogin(): processing..");

        RemoteCommand cmd;
        try {
            String execCmd[] = new String[4];
            execCmd[0] = "login";
            execCmd[1] = "-q";
            execCmd[2] = authuser.getText().trim();
            execCmd[3] = passwd.getText().trim();
            cmd = new RemoteCommand(execCmd);
            SunScreenApplet.setAuthUser(authuser.getText().trim());
            if (cmd.getStatus() != 0) {
                if (dbug == 1) System.err.println("Login:SendCmd(): Login Failed status " +cmd.getStatus());
            }
            return cmd;
        } catch (IOException ex) {
            System.err.println(ex.toString());
            GetTextDialog.popup(btnOK,
                                SunScreenApplet.getMessage("login.connect_error"),
                                true, ex.toString());
            return null;
        }
    }

    public void addActionListener(ActionListener l) {
        listener = l;
    }

    /**
     * Relabelling changes text widths, so the components are invalidated and the panel and its
     * parent revalidated to lay them out again.
     */
    public void itemStateChanged(ItemEvent e) {
        if (e.getSource() == languageChoice) {
            setlocale();
            btndocs.invalidate();
            btnOK.invalidate();
            usernameLabel.invalidate();
            passwordLabel.invalidate();
            languageLabel.invalidate();
            invalidate();
            validate();
            if (getParent() != null) getParent().validate();
        }
    }

    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();

        // Enter in a non-blank username field only moves focus to the password field, selecting
        // any text there; it does not submit, and the checks below do not match this source.
        if ((src == authuser)) {

// prevent login without username
            if  (authuser.getText().trim().length() == 0 ) return;
            passwd.requestFocus();
            if (passwd.getText().length() > 0) passwd.selectAll();
        }

// do same as if user hit OK button
        if (src == passwd) {
            btnOK.requestFocus();
            src = btnOK;
        }

        // The documentation button has no listener here, so only the login button reaches this
        // branch.
        if (src == btnOK) {

// prevent login without username
            if  (authuser.getText().trim().length() == 0 ) {
                authuser.requestFocus();
                return;
            }
// tell applet owner to log in to server
            if (listener != null) {
                // The event's source is this panel and its command string is empty.
                ActionEvent ev = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "");
                listener.actionPerformed(ev);
            }
        }
    }
  }
