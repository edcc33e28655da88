/*
 * Builds a frame where one NAT rule is entered: its index, screen, mapping type, source,
 * destination, translated source and destination, and a comment. The two-argument constructor lays
 * out the labels and inputs. The edit constructor runs it first and then fills the inputs from an
 * existing rule. On OK, actionPerformed joins the inputs into an "insert Nat" editor command, adds
 * a "del Nat" command when editing, and refreshes the applet's table. OK and Cancel both close the
 * frame, enable the applet's Edit and Create buttons again and attach the applet to them as a
 * mouse listener.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.gui.jmapi.RowLayout;

import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Event;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

/**
 * Create new NAT components
 */

public class NATNew
	extends SunScreenFrame
	implements ActionListener
{
	/**
	 * Set only by the edit constructor; when true, a save inserts the changed copy of the rule and
	 * then deletes the old one.
	 */
	boolean editDisposition = false;
	/**
	 * One more than the index of the rule being edited, because inserting the new copy at or
	 * before that index pushes the old rule down one place.
	 */
	public static int delIndex;
	/**
	 * These inputs are static, so every NATNew shares them and each new frame replaces the
	 * references of the one before.
	 */
	public static TextField ruleindex;
	public static ComboBox typeField;
	public static ComboBox screen;
	public static ComboBox source;
	public static ComboBox Destination;
	public static ComboBox xsource;
	public static ComboBox xDestination;
	public static TextField Description;
	public Font f2 = new Font("SansSerif", Font.PLAIN, 17);
	private String origType;
	private String origPrivate;
	private String origPublic;
	public static Label testField1;
	public static Label testField2;
	public static Label testField3;
	Label label3D1, label3D2, label3D3, label3D4, label3D5, label3D6;
	Font f;

	/**
	 * Worked out once, when the class loads, and checked by actionPerformed on every event.
	 */
	static boolean bNeedsPlatformHelp = ComboBox.needsPlatformHelp();

	public String Config;
	private NATApplet applet;
	private Button btnSave;
	private Button btnCancel;
	private static final String sccsid =
	"@(#)NATNew.java	3.25 00/02/03 Example Systems, Inc.";

	/**
	 * Builds the NAT rule definition frame.
	 */

	public NATNew(String cfg, NATApplet natApplet)
	{
		super(SunScreenApplet.getMessage("natnew.nat_definition"));
		/* Save nat configuration */
		Config = cfg;

		/* Save general applet info */
		applet = natApplet;

		/* Create a panel to hold everything */
		Panel everything = new Panel();
		// Puts the label column next to the input column.
		everything.setLayout(new RowLayout());
		Container ciscoIP = new Panel();
		ciscoIP.setLayout(new com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout());

		Panel left = new Panel();
		left.setLayout(
			new com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 5, 5));
		Container right = new Panel();
		right.setLayout(
			new com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 5, 4));

		setFont((f = new Font("SansSerif", Font.PLAIN, 12)));
		typeField = new ComboBox(true, true);
		ruleindex = new TextField(20);
		Description = new TextField(20);
		testField1 = new Label("");
		testField2 = new Label("");
		testField3 = new Label("");

		/* Create labels */
		label3D1 = new Label(SunScreenApplet.getMessage("natnew.mapping"));
		label3D2 = new Label(SunScreenApplet.getMessage("natnew.private_address"));
		label3D3 = new Label(SunScreenApplet.getMessage("natnew.public_address"));

		Label l1 = new Label(SunScreenApplet.getMessage("natnew.screen"));
		Label l2 = new Label(SunScreenApplet.getMessage("natnew.description"));
		Label l3 = new Label(SunScreenApplet.getMessage("natnew.rule_index"));
		Label l4 = new Label(SunScreenApplet.getMessage("natnew.source"));
		Label l5 = new Label(SunScreenApplet.getMessage("natnew.destination"));
		Label l6 = new Label(SunScreenApplet.getMessage("natnew.translated_source"));
		Label l7 = new Label(SunScreenApplet.getMessage("natnew.translated_destination"));

		/* Set color */
		Color bg = new Color (59, 57, 140);
		// Labels go in the same order as the inputs added to right, so each one lines up with its
		// input; the mapping label sits beside typeField.
		left.add(l3);
		left.add(l1);
		left.add(label3D1);
		left.add(l4);
		left.add(l5);
		left.add(l6);
		left.add(l7);
		left.add(l2);
		label3D1.setBackground(bg);
		l1.setBackground(bg);
		l3.setBackground(bg);
		l4.setBackground(bg);
		l5.setBackground(bg);
		l6.setBackground(bg);
		l7.setBackground(bg);
		l2.setBackground(bg);

		label3D1.setForeground(Color.white);
		l3.setForeground(Color.white);
		l1.setForeground(Color.white);
		l4.setForeground(Color.white);
		l5.setForeground(Color.white);
		l6.setForeground(Color.white);
		l7.setForeground(Color.white);
		l2.setForeground(Color.white);

		left.setFont(f2);

		left.add(testField1 =new Label(""));
		left.add(testField1 =new Label(""));
		left.add(testField1 =new Label(""));
		left.add(testField1 =new Label(""));

		right.add(ruleindex);
		right.add(screen);
		right.add(typeField);
		right.add(source);
		right.add(Destination);
		right.add(xsource);
		right.add(xDestination);
		right.add(Description);
		right.add(ciscoIP);

		ciscoIP.add(testField2);
		ciscoIP.add(testField3);

		screen.insertItem(0, null, "", true);
		screen.select(0);
		screen.delItem(0);

		typeField.insertItem(0, null, "", true);
		typeField.select(0);
		typeField.delItem(0);

		source.insertItem(0, null, "", true);
		source.select(0);
		source.delItem(0);

		Destination.insertItem(0, null, "", true);
		Destination.select(0);
		Destination.delItem(0);

		xsource.insertItem(0, null, "", true);
		xsource.select(0);
		xsource.delItem(0);

		xDestination.insertItem(0, null, "", true);
		xDestination.select(0);
		xDestination.delItem(0);

		Description.setText("");

		typeField.setDropDownFont(f);

		// The mapping type can only be one of these two, and the chosen text goes unchanged into
		// the insert command.
		typeField.addItem("STATIC");
		typeField.addItem("DYNAMIC");

		source.setDropDownFont(f);
		Destination.setDropDownFont(f);
		ruleindex.reshape(15,35,185,30);
		screen.reshape(15,105,185,30);
		source.reshape(15,105,185,30);
		Destination.reshape(15,175,185,30);
		typeField.reshape(15,35,185,30);
		xsource.reshape(15,105,185,30);
		xDestination.reshape(15,175,185,33);
		Description.reshape(15,245,185,33);

		label3D1.reshape(15,10,100,19);
		label3D2.reshape(15,80,100,19);
		label3D3.reshape(15,150,100,19);
		// A new rule goes at the end by default, e.g. with 4 rules the field shows "  5"; the
		// leading spaces are removed when the command is built.
		ruleindex.setText("  "+(NATApplet.nrules+1));

		Panel but = new Panel ();
		but.setLayout(new ButtonLayout());

		but.add(btnSave = new Button(SunScreenApplet.getMessage("natnew.ok")));
		but.add(btnCancel = new Button(SunScreenApplet.getMessage("natnew.cancel")));

		btnSave.addActionListener(this);
		btnCancel.addActionListener(this);
		but.setFont(new Font("Dialog", Font.BOLD, 12));

		everything.add(left);
		everything.add(right);

		/* Size the main panel */
		everything.resize(500, 1300);

		/* Add the panels to the frame */
		add("North", everything);
		add("South", but);

	}

	/**
	 * Selects the stored values after the layout is built, so the combo boxes already exist; only
	 * type and screen are trimmed first.
	 */
	public NATNew(boolean editDisposition, int ruleIndex, String screen,
	    String type, String source, String destination, String xsource,
	    String xdest, String comment, String cfg, NATApplet natApplet) {
		this(cfg, natApplet);
		this.editDisposition = editDisposition;
		typeField.select(type.trim());
		NATNew.screen.select(screen.trim());
		Destination.select(destination);
		xDestination.select(xdest);
		NATNew.source.select(source);
		NATNew.xsource.select(xsource);
		Description.setText(comment);
		// For example, editing rule 3 sets delIndex to 4 and shows "  3" as the index.
		delIndex = ruleIndex+1;
		ruleindex.setText("  "+ruleIndex);
	}

	public void actionPerformed(ActionEvent e) {

		// Close the last dropped ComboBox on platforms that need help with it.
		if (e.getID()==Event.MOUSE_UP && bNeedsPlatformHelp) {
			ComboBox.unDropLastDropped();
		}

		// Event.ACTION_EVENT has the same value as ActionEvent.ACTION_PERFORMED, so button clicks
		// pass this check.
		if(e.getID() == Event.ACTION_EVENT) {
			String startNext = new String();
			String errMsg = null;
			Object src = e.getSource();
			if (src == btnSave) {
				setCursor(NATApplet.waitCursor);
				// For example, with index 5, screen s1 and STATIC, this builds: insert Nat 5
				// SCREEN "s1" STATIC "a"  "b"  "c"  "d" COMMENT "x" (there are two spaces between
				// the address fields).
				StringBuffer buf = new StringBuffer("insert Nat ");
				buf.append(ruleindex.getText().trim());
				// An empty screen leaves out the whole SCREEN clause rather than sending an empty
				// quoted name.
				if (!screen.getText().equals("")) {
					buf.append(" SCREEN \"");
					buf.append(screen.getText());
					buf.append("\"");
				}
				buf.append(" ");
				buf.append(typeField.getText());
				buf.append(" \"");
				buf.append(source.getText());
				buf.append("\" ");
				buf.append(" \"");
				buf.append(Destination.getText());
				buf.append("\" ");
				buf.append(" \"");
				buf.append(xsource.getText());
				buf.append("\" ");
				buf.append(" \"");
				buf.append(xDestination.getText());
				buf.append("\"");

				if(!Description.getText().equals("")){
					buf.append(" COMMENT \"");
					buf.append(Description.getText());
					buf.append("\"");
				}

				try {
					// Make new NAT
					EditorCommand c = new EditorCommand(buf.toString());
				// Any IOException from creating or checking either command goes to the catch
				// below, so a failed insert means no delete is sent.
				c.checkStatus();
				if (editDisposition) {
					// Delete old NAT
					buf = new StringBuffer("del Nat ");
					int index = Integer.parseInt(ruleindex.getText().trim());
					// Works out where the old rule sits after the insert: with delIndex 4, a new
					// index of 1 or 3 is below 4, so rule 4 is deleted; a new index of 6 leaves
					// the old rule at 3.
					buf.append(index < delIndex ? delIndex : delIndex - 1);
					c = new EditorCommand(buf.toString());
					c.checkStatus();
				}
				} catch (IOException ioe) {
				System.err.println(ioe);
				errMsg = ioe.toString();
				}

				// On failure the frame stays open with the user's entries, so they can be
				// corrected and saved again.
				if (errMsg != null) {
					String msgLines[] = new String[2];
					String buttonLabels[] = new String[1];
					msgLines[0] = SunScreenApplet.getMessage("natnew.an_error_occurred_in_adding_the_nat_rule:_new_line_");
					msgLines[1] =errMsg;
					buttonLabels[0] = SunScreenApplet.getMessage("natnew.ok");
					GetTextDialog.popup(btnSave, SunScreenApplet.getMessage("natnew.add_nat_rule"), true, msgLines, buttonLabels);
					setCursor(NATApplet.defaultCursor);
					return;
				}

				// Refreshes the table only after the commands succeed, then closes the frame.
				NATApplet.RepaintTable();
				hide();
				dispose();

				// Adds the applet as a mouse listener each time a frame closes.
				NATApplet.btnEdit.enable();
				NATApplet.btnEdit.addMouseListener(applet);
				NATApplet.btnCreate.enable();
				NATApplet.btnCreate.addMouseListener(applet);
				((Container)applet).setCursor(NATApplet.defaultCursor);
				return;

			} else if (src == btnCancel) {
				// Cancel sends no command; it only closes the frame and restores the applet's
				// buttons and cursor.
				hide();
				dispose();

				NATApplet.btnEdit.enable();
				NATApplet.btnEdit.addMouseListener(applet);
				NATApplet.btnCreate.enable();
				NATApplet.btnCreate.addMouseListener(applet);
				((Container)applet).setCursor(NATApplet.defaultCursor);
				return;
			}
		}
    }
}
