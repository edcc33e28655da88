/*
 * Shows an AWT dialog with message lines, up to two text fields and a row of buttons, then routes
 * the user's choice to an action chosen by comparing the dialog title with localized message
 * strings. The constructor splits the body text into labels and adds text fields only for
 * multi-button dialogs whose first button is not the localized "yes". The static popup methods
 * find the owning Frame, centre the dialog over a component and show it. actionPerformed hides the
 * dialog and, for the "yes", "ok" or "no" command, either casts the stored listener to the type
 * its title implies and calls it, or calls a static method of a window class.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.registry.RegistryApplet;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class GetTextDialog extends Dialog
implements ActionListener, WindowListener {

    String title;
    /**
     * Receiver of the chosen action; its runtime type must match the title, since actionPerformed
     * casts it without checking.
     */
    private Object listener;
    private TextField tf, tf1;
    /**
     * Component that gets focus each time the window is activated: the first text field if there
     * is one, otherwise the "ok" button.
     */
    private Component initialFocus;

    private static Font labelFont = new Font("Dialog", Font.BOLD, 12);

    private static final String sccsid = "@(#)GetTextDialog.java" + "\t" +
	"@(#)GetTextDialog.java" + "\t" + "3.29" +
	" 99/10/28 Example Vendor";

    public GetTextDialog(Frame parent,
		      String title,
		      boolean modal,
		      String body[],
		      String buttons[])
    {
	this(parent, title, modal, body, buttons, null);
    }

    public GetTextDialog(Frame parent,
		      String title,
		      boolean modal,
		      String body[],
		      String buttons[],
		      Object listener)
    {
	super(parent, title, modal);
	this.title = title;
	this.listener = listener;

	addWindowListener(this);

	// Both arrays must be non-null; their lengths decide the layout.
	int numBody = body.length;
	int numButtons = buttons.length;

	Panel p1 = new Panel();
	Panel buttonPanel = new Panel();
	p1.setLayout(new ColumnLayout());

	for (int i = 0; i < numBody; i++) {
	    String message = body[i];
	    // Split point for the current line. For a 100-character line without newlines and with its
	    // last space within the first 80 characters at index 75, the first label gets characters 0
	    // to 74 and the remaining 24 characters become the next label; a newline or space at index
	    // 0 never splits, because the test is greater than 0.
	    int pos;
	    // split the message at newlines or at a space near 80 characters
	    while ((pos = message.indexOf('\n')) > 0
		   || (message.length() > 80
	    	       && (pos = message.lastIndexOf(' ', 80)) > 0)) {
		p1.add(new Label(message.substring(0, pos)));
		message = message.substring(pos+1);
	    }
	    p1.add(new Label(message));
	    // For two prompts with buttons ok and cancel, the panel gets label, tf, label, tf1.
	    // Switching to a grid of numBody rows happens after the first label has already been added
	    // under the column layout.
	    if (numButtons != 0 && numButtons != 1 &&
		!buttons[0].equals(SunScreenApplet.getMessage("yes"))) {

		if (i == 0) {
		    p1.setLayout(new GridLayout(numBody, 1));
		    tf = new TextField(20);
		    tf.addActionListener(this);
		    p1.add(tf);
		    initialFocus = tf;
		}
		else if (i == 1) {
		    tf1 = new TextField(20);
		    p1.add(tf1);
		    tf1.addActionListener(this);
		}
	    }
	}

	// add the buttons on a panel at the bottom of the dialog
	for (int i = 0; i < numButtons; i++) {
	    Button b = new Button(buttons[i]);
	    // The "ok" button takes initial focus only when no text field was created.
	    if (buttons[i].equals(SunScreenApplet.getMessage("gettextdialog.ok"))
		&& initialFocus == null)
		initialFocus = b;
	    buttonPanel.add(b);
	    buttonPanel.setFont(labelFont);
	    b.addActionListener(this);
	}
	// add the label panel and button panel to the dialog
	p1.setFont(labelFont);
	add("North", p1);
	add("South", buttonPanel);

	setBackground(Color.lightGray);
	setForeground(Color.black);

	// Sizes the dialog to the preferred sizes of the two panels.
	pack();
    }

/**
 * Convenience method to display an error message and wait for the
 * user to push "Ok".  The dialog is centered over the component passed in.
 */
    public static GetTextDialog popup(Component comp, String title, boolean modal, String body)
    {
	return popup(comp, title, modal,
	       new String[] {body},
	       new String[] {SunScreenApplet.getMessage("gettextdialog.ok")},
	       null);
    }

    public static GetTextDialog popup(Component comp, String title, boolean modal, String body, String btn)
    {
	return popup(comp, title, modal,
	       new String[] {body},
	       new String[] {btn},
	       null);
    }

    public static GetTextDialog popup(Component comp, String title, boolean modal, String[] body, String[] buttons)
    {
	return popup(comp, title, modal, body, buttons, null);
    }

/**
 * Method to display a message with more options than just 'Ok' and wait
 * for the user to push 'Ok'.  The dialog is centered over the component
 * passed in.
 */
    public static GetTextDialog popup(Component comp,
			   String title,
			   boolean modal,
			   String[] body,
			   String[] buttons,
			   Object listener)
    {
	// The component must be showing on screen to report its location. For a component at (100,200)
	// sized 300 by 100, the point becomes (250,250).
	Point p = comp.getLocationOnScreen();
	Dimension d = comp.getSize();
	p.x += d.width / 2;
	p.y += d.height / 2;

	// Climbs parents to the enclosing Frame; if there is none, comp ends up null and is passed on
	// as the owner.
	while (comp != null && !(comp instanceof Frame)) {
	    comp = comp.getParent();
	}
	GetTextDialog alert = new GetTextDialog((Frame) comp, title, modal, body,
				       buttons, listener);
	// pack() then recomputes the size, so the 400 by 100 bounds are replaced by the preferred
	// size.
	alert.setBounds(p.x,p.y, 400,100);
	alert.pack();
	// Each coordinate moves back by half the dialog's size only when it is larger than the
	// dialog's full size. With p.x of 250 and a width of 300, x stays at 250.
	if (p.x > alert.getSize().width) p.x -= alert.getSize().width / 2;
	if (p.y > alert.getSize().height) p.y -= alert.getSize().height / 2;
	alert.setLocation(p.x, p.y);
	alert.setVisible(true);
	return alert;
    }

    public void windowClosing(WindowEvent ev)
    {
	// Closing the window only hides it; no action is routed and the listener is not called.
	setVisible(false);
    }

    public void windowClosed(WindowEvent ev)
    {
    }

    public void windowDeiconified(WindowEvent ev)
    {
    }

    public void windowIconified(WindowEvent ev)
    {
    }

    public void windowActivated(WindowEvent ev)
    {
	if (initialFocus != null) {
	    initialFocus.requestFocus();
	}
    }

    public void windowDeactivated(WindowEvent ev)
    {
    }

    public void windowOpened(WindowEvent ev)
    {
    }

    public void actionPerformed(ActionEvent ev)
    {
	Object source = ev.getSource();
	String command = null;
	// Enter in the first field moves focus to the second field when one exists; command stays
	// null, so nothing else happens.
	if (source == tf && tf1 != null) {
	    tf1.requestFocus();
	}
	// Enter in the first field when there is no second field, or Enter in the second field, counts
	// as pressing "ok".
	if ((source == tf && tf1 == null) || source == tf1) {
	    command = SunScreenApplet.getMessage("gettextdialog.ok");
	}
	if (source instanceof Button) {
	    command = ((Button) source).getLabel();
	}
	// The dialog is hidden before the action runs.
	if (command != null) {
	    setVisible(false);
	    if (command.equals(SunScreenApplet.getMessage("yes"))) {
		// This check stands apart from the else-if chain that follows, so it is tested on its own;
		// the chain itself stops at the first title that matches.
		if(title.equals(SunScreenApplet.getMessage("configlistwindow.delete_configuration"))) {
		    ((ConfigListWindow) listener).delete();
		}
		if(title.equals(SunScreenApplet.getMessage("policyapplet.activate_policy"))) {
		    ConfigListWindow.Activate(ConfigListWindow.cfgToLoad);
		}
		else if(title.equals(SunScreenApplet.getMessage("proxyserver.delete_spam_domain"))) {
		    ProxyServer.delete(true);
		}
		else if(title.equals(SunScreenApplet.getMessage("configwindow.delete_rule"))) {
		    ((ConfigWindow)listener).delete(true, 1);
		}
		else if(title.equals(SunScreenApplet.getMessage("searchpanel.delete"))) {
		    ((SearchPanel)listener).editorDelete();
		}
		else if(title.equals(SunScreenApplet.getMessage("vpnnode.delete_vpnnode"))) {
		    VPNNode.delete(true, 1);
		}
		else if(title.equals(SunScreenApplet.getMessage("interfaces.delete_interface"))) {
		    Interfaces.delete();
		}
		else if(title.equals(SunScreenApplet.getMessage("accessrules.delete_remote_access_rule"))) {
		    AccessRules.delete("rg", true, 1);
		}
		else if(title.equals(SunScreenApplet.getMessage("accessrules.delete_local_gui_access_rule"))) {
		    AccessRules.delete("lg", true, 1);
		}
		else if(title.equals(SunScreenApplet.getMessage("natapplet.delete_nat"))) {
		    ((NATApplet)listener).delete(true, 1);
		}
		else if(title.equals(SunScreenApplet.getMessage("policyapplet.replace_regis_forsure"))) {
		    ((PolicyApplet)listener).replaceObjects();
		}
		else if(title.equals(SunScreenApplet.getMessage("gettextdialog.delete_certificate"))) {
		    ((RegistryApplet)listener).delete();
		}
		else if(title.equals(SunScreenApplet.getMessage("configlistwindow.activate_policy"))) {
		    ((ConfigListWindow)listener).continueActivate();
		}
	    }
	    else if (command.equals(SunScreenApplet.getMessage("gettextdialog.ok"))) {
		// name is null when no text field was built. Titles that read tf1 need a dialog built with
		// a second field.
		String name = null;
		if (tf != null) name = tf.getText();
		if(title.equals(SunScreenApplet.getMessage("configlistwindow.add_new_configuration"))) {
		    ((ConfigListWindow)listener).Create(SunScreenApplet.getMessage("configlistwindow.create"), name);
		}
		else if(title.equals(SunScreenApplet.getMessage("configlistwindow.copy"))) {
		    ((ConfigListWindow)listener).Create(SunScreenApplet.getMessage("configlistwindow.copy"), name);
		}
		else if(title.equals(SunScreenApplet.getMessage("vpnnode.renamemsg"))) {
		    ((VPNNode)listener).rename(name);
		}
		else if(title.equals(SunScreenApplet.getMessage("searchpanel.rename"))) {
		    ((SearchPanel)listener).editorRename(name);
		}
		else if(title.equals(SunScreenApplet.getMessage("configlistwindow.rename"))) {
		    ((ConfigListWindow)listener).Create(SunScreenApplet.getMessage("configlistwindow.rename"), name);
		}
		else if(title.equals(SunScreenApplet.getMessage("gettextdialog.rename_certificate"))) {
		    ((RegistryApplet)listener).rename(name);
		}
		else if(title.equals(SunScreenApplet.getMessage("gettextdialog.move_rule"))) {
		    ((ConfigWindow)listener).moveRule(name,tf1.getText());
		}
		else if(title.equals(SunScreenApplet.getMessage("configlistwindow.delete_versions"))) {
		    ((ConfigListWindow)listener).deleteVersions(name, tf1.getText());
		}
		else if(title.equals(SunScreenApplet.getMessage("accessrules.move_rule_local"))) {
		    ((AccessRules)listener).moveRule("Local",name,tf1.getText());
		}
		else if(title.equals(SunScreenApplet.getMessage("accessrules.move_rule_remote"))) {
		    ((AccessRules)listener).moveRule("Remote",name,tf1.getText());
		}
		else if(title.equals(SunScreenApplet.getMessage("natapplet.move_rule"))) {
		    ((NATApplet)listener).moveRule(name,tf1.getText());
		}
		else if(title.equals(SunScreenApplet.getMessage("gettextdialog.move_vpn"))) {
		    ((VPNNode)listener).moveRule(name,tf1.getText());
		}
	    }
	    else if (command.equals(SunScreenApplet.getMessage("no"))) {
		// "no" has an effect only for these two titles; for any other title the dialog is simply
		// hidden.
		if(title.equals(SunScreenApplet.getMessage("policyapplet.replace_regis")))
		    ((PolicyApplet)listener).setNoShowConfirmation();
		if(title.equals(SunScreenApplet.getMessage("configlistwindow.activate_policy")))
		((ConfigListWindow)listener).stopActivate();
	    }
	}
	return;
    }
}
