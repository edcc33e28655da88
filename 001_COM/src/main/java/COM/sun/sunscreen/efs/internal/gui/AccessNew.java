/*
 * Builds an editor window for one access rule: a local rule when AccessType is "lg", a remote rule
 * otherwise. The window fills a column of labels and a matching column of fields from the
 * constructor arguments. Choosing a SKIP version in skipField reloads the key, data and MAC
 * algorithm lists through fillSKIPdata. On OK, actionPerformed turns the field values into one
 * "insert AccessLocal" or "insert AccessRemote" editor command, and when an existing rule is being
 * edited it then deletes the old copy through AccessRules. Both OK and Cancel close the window and
 * restore the create and edit buttons of AccessRules.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.gui.jmapi.RowLayout;

import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Event;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;

public class AccessNew extends SunScreenFrame
                              implements ActionListener, ItemListener {

        // Components creation
        public static ComboBox addressField;
        /**
         * certgrpField, screenField, SrcTunnel and addressField are used but never created in this
         * class, so they must already hold ComboBox instances when the constructor runs; otherwise
         * its addItemListener, reshape and select calls throw NullPointerException.
         */
        public static ComboBox certgrpField;
        public static ComboBox levelField;
        public static ComboBox typeField;
        public static TextField userField;
        public static ComboBox keyField;
        public static ComboBox dataField;
        public static ComboBox MACField;
        public static ComboBox screenField;
        public static ComboBox skipField;
        public static ComboBox SrcTunnel;

        public static Label     testField1;
        public static Label     testField2;
        public static Label     testField3;
        public static TextField indexField;
        public static TextField tt;
        public static TextField description;
        public static String[] CertNames;


        public Font    f2 = new Font("SansSerif", Font.PLAIN, 17);
        Panel actionPanel = new Panel();
        public static Panel addressPanel;
        Label label;
        Label label3D1;
        Label label3D14;
        Label label3D15;
        Label label3D2;
        Label label3D3;
        Label label3D4;
        Label label3D5;
        Label label3D6;
        Label label3D7;
        Label label3D8;
        Label label3D9;
        Label label3D10;
        Label label3D11;
        Label label3D12;
        Label label3D13;

        static Font            f;

        /**
         * Cached from ComboBox.needsPlatformHelp() so that actionPerformed knows whether to close
         * the last dropped-down list on a mouse-up.
         */
        boolean                 bNeedsPlatformHelp;
        /**
         * These fields are static, so every open window shares them. fillSKIPdata reads
         * keyalgName, dataalgName and MACalgName to reselect the rule's stored algorithms after
         * each refill. actionPerformed branches on AccessType.
         */
        public static String Config;

        public static String addressName;
        public static String keyalgName;
        public static String dataalgName;
        public static String MACalgName;
        public static String tunnel;
        public static String desc;
        public static String sscertName;
        public static String certgrpName;
        public static String AccessType;
        public static String userName;
        public static String levelName;
        public static String encryptName;
        public static String screen;
        /**
         * Position of the rule being edited. It is shown in indexField and used after a save to
         * find the old copy for deletion.
         */
        private int ri;
	private Button			 btnSave;
	/**
	 * True when creating a rule: the index is set one past the end of the list and no old rule is
	 * deleted on save.
	 */
	private boolean             new_rule; 
        private Button			 btnCancel;
        private static Cursor  crWait = new Cursor(Cursor.WAIT_CURSOR);
        private static Cursor  crDefault = new Cursor(Cursor.DEFAULT_CURSOR);
        private static Panel MainPanel;
        /**
         * Added back as the mouse listener on the AccessRules create and edit buttons when this
         * window closes.
         */
        private AccessRules parent;

	/**
	* The RCSID and SCCSID.
	*/
	private static final String sccsid =
			"@(#)AccessNew.java\t3.29 99/11/16 Example Corp.";

        /**
         * The this.X assignments below write static fields, so constructing a second window
         * overwrites values that a first window still reads. encryptName must be non-null, because
         * equals is called on it before the later null check.
         */
        public AccessNew(String AccessType, int ri, String screen, String name,
		 String Config, String addressName, String userName,
		 String encryptName, String certgrpName,
		 String sscertName, String keyalgName,
		 String dataalgName, String MACalgName,
		 String levelName, String tunnel, String desc,
		 boolean new_rule,
		 AccessRules parent) {

                super(name);

		this.Config = Config;
                this.AccessType = AccessType;
		this.encryptName = encryptName;
		this.userName = userName;
		this.levelName = levelName;
	        this.tunnel = tunnel;
	        this.desc = desc;
	        this.parent = parent;

		this.keyalgName = keyalgName;
		this.dataalgName = dataalgName;
		this.MACalgName = MACalgName;
		this.sscertName = sscertName;
		this.certgrpName = certgrpName;
		this.addressName = addressName;
	        this.new_rule = new_rule;
	        this.screen = screen;
		this.ri = ri;

		if (encryptName.equals("SKIP_VERSION_1")) {
		  String none = "";
		 }

                MainPanel = new Panel();
                MainPanel.setLayout(new RowLayout());

		Container idPanel = new Panel();
		idPanel.setLayout(new ColumnLayout());

		// labelPanel and fieldPanel sit side by side in MainPanel, and rows pair up only by
		// position. Every label added under a condition needs its field added under the same
		// condition and in the same order, or labels end up beside the wrong fields.
		Panel labelPanel = new Panel();
		labelPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 5, 5));
		Panel fieldPanel = new Panel();
                fieldPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 5, 4));

		labelPanel.setFont(f2);

		bNeedsPlatformHelp = ComboBox.needsPlatformHelp();

		userField = new TextField(20);

		levelField = new ComboBox(true, true);

		dataField = new ComboBox(true, true);

		MACField = new ComboBox(true, true);

		skipField = new ComboBox(true, true);

		keyField = new ComboBox(true, true);
		typeField = new ComboBox(true, true);
		indexField = new TextField(20);

		// All eight combo boxes report to itemStateChanged, but only skipField events lead to any
		// action there.
		addressField.addItemListener(this);
		levelField.addItemListener(this);
		dataField.addItemListener(this);
		MACField.addItemListener(this);
		skipField.addItemListener(this);
		certgrpField.addItemListener(this);
		keyField.addItemListener(this);
		typeField.addItemListener(this);

		testField1 = new Label("");
		testField2 = new Label("");
		testField3 = new Label("");

		Color shadow = new Color(59,57,140);

		label3D13 = new Label(SunScreenApplet.getMessage("accessnew.source_tunnel"));
		label3D12 = new Label(SunScreenApplet.getMessage("accessnew.description"));
		label3D14 = new Label(SunScreenApplet.getMessage("accessnew.screen"));
		label3D15 = new Label(SunScreenApplet.getMessage("accessnew.rule_index"));

		labelPanel.add(label3D15);
		label3D15.setBackground(shadow);
		label3D15.setForeground(Color.white);

		labelPanel.add(label3D14);
		label3D14.setBackground(shadow);
		label3D14.setForeground(Color.white);
		// Local rules ("lg") leave out the address, encryption, certificate group, algorithm and
		// source tunnel rows, both here and in fieldPanel.
		if(!AccessType.equals("lg")) {
		  label3D1 = new Label(SunScreenApplet.getMessage("accessnew.address_object"));
		  labelPanel.add(label3D1);
		  label3D1.setBackground(shadow);
		  label3D1.setForeground(Color.white);
		}

		label3D10 = new Label(SunScreenApplet.getMessage("accessnew.user"));
		labelPanel.add(label3D10);
		label3D10.setBackground(shadow);
		label3D10.setForeground(Color.white);

		if(!AccessType.equals("lg")) {
		  label3D2 = new Label(SunScreenApplet.getMessage("accessnew.encryption"));
		  labelPanel.add(label3D2);
		  label3D2.setBackground(shadow);
		  label3D2.setForeground(Color.white);

		  label3D3 = new Label(SunScreenApplet.getMessage("accessnew.certificate_group"));
		  labelPanel.add(label3D3);
		  label3D3.setBackground(shadow);
		  label3D3.setForeground(Color.white);

		  label3D5 = new Label(SunScreenApplet.getMessage("accessnew.key_algorithm"));
		  labelPanel.add(label3D5);
		  label3D5.setBackground(shadow);
		  label3D5.setForeground(Color.white);

		  label3D6 = new Label(SunScreenApplet.getMessage("accessnew.data_algorithm"));
		  labelPanel.add(label3D6);
		  label3D6.setBackground(shadow);
		  label3D6.setForeground(Color.white);

		  label3D7 = new Label(SunScreenApplet.getMessage("accessnew.mac_algorithm"));
		  labelPanel.add(label3D7);
		  label3D7.setBackground(shadow);
		  label3D7.setForeground(Color.white);

		  labelPanel.add(label3D13);
		  label3D13.setBackground(shadow);
		  label3D13.setForeground(Color.white);
		}

		label3D8 = new Label(SunScreenApplet.getMessage("accessnew.access_level"));
		labelPanel.add(label3D8);
		label3D8.setBackground(shadow);
		label3D8.setForeground(Color.white);

		labelPanel.add(label3D12);
		label3D12.setBackground(shadow);
		label3D12.setForeground(Color.white);

		addressField.setDropDownFont(f);
		addressField.select(addressName);

		userField.setText(userName);

		keyField.setDropDownFont(f);

		dataField.setDropDownFont(f);

		MACField.setDropDownFont(f);

		levelField.setDropDownFont(f);
		// The chosen level is sent as the PERMISSION value of the insert command on save.
		levelField.addItem("ALL");
		levelField.addItem("WRITE");
		levelField.addItem("READ");
		levelField.addItem("STATUS");
		levelField.addItem("NONE");
		levelField.select(levelName);

		screenField.select(screen);

		typeField.setDropDownFont(f);
		// SKIP is the only type added, so typeField always shows SKIP.
		typeField.addItem("SKIP");
		typeField.select("SKIP");

		skipField.setDropDownFont(f);
		skipField.addItem("SKIP_VERSION_1");
		skipField.addItem("SKIP_VERSION_2");
		// The version name is built by prefixing "SKIP_" to encryptName; for example, an
		// encryptName of "VERSION_2" selects "SKIP_VERSION_2".
		skipField.select("SKIP_"+encryptName);

		label3D15.setSize(100, 33);
		label3D14.setSize(100, 33);
		label3D13.setSize(100, 33);
		label3D12.setSize(100, 33);
		indexField.reshape(15, 35, 185, 33);
		screenField.reshape(15, 105, 185, 30);
		addressField.reshape(15, 175, 185, 30);
		SrcTunnel.reshape(15, 245, 185, 30);

		levelField.reshape(15, 245, 185, 33);
		typeField.reshape(15, 245, 185, 33);
		certgrpField.reshape(15, 245, 185, 30);
		userField.reshape(15, 245, 185, 30);
		keyField.reshape(15, 245, 185, 30);
		dataField.reshape(15, 245, 185, 30);
		MACField.reshape(15, 245, 185, 30);
		skipField.reshape(15, 245, 185, 30);

		fieldPanel.add(indexField);
		fieldPanel.add(screenField);
		if (!AccessType.equals("lg")) {
		  fieldPanel.add(addressField);
		}
		fieldPanel.add(userField);
		if (!AccessType.equals("lg")) {
		  fieldPanel.add(skipField);
		  fieldPanel.add(certgrpField);
		  fieldPanel.add(keyField);
		  fieldPanel.add(dataField);
		  fieldPanel.add(MACField);
		  fieldPanel.add(SrcTunnel);
		  SrcTunnel.select(tunnel);

		  certgrpField.setDropDownFont(f);
		  certgrpField.select(certgrpName);
		}
		fieldPanel.add(levelField);

		description = new TextField(20);
		fieldPanel.add(description);
		description.setSize(100, 24);

		// The leading spaces only pad the display; actionPerformed trims them before parsing the
		// index back to an int.
		indexField.setText("    "+ri+"");
		description.setText(desc);

		idPanel.add(testField1);
		idPanel.add(testField2);
		idPanel.add(testField3);

                Panel buttonPanel = new Panel();
		buttonPanel.setLayout(new ButtonLayout());
		buttonPanel.add(btnSave	 	 = new Button(SunScreenApplet.getMessage("accessnew.ok")));
		buttonPanel.add(btnCancel 	 = new Button(SunScreenApplet.getMessage("accessnew.cancel")));
		buttonPanel.setFont(new Font("Dialog", Font.BOLD, 12));                                                                                 

                MainPanel.add(labelPanel);
                MainPanel.add(fieldPanel);

                add("North", MainPanel);
                add("South", buttonPanel);

                MainPanel.resize(1500, 1000);
                
                btnSave.addActionListener(this);
                btnCancel.addActionListener(this);

	      // A new rule is numbered one past the current count of local (nrulesl) or remote
	      // (nrulesr) rules, replacing the ri shown above; with 6 remote rules the field shows 7.
	      if (new_rule) {
		if (AccessType.equals("lg")) {
		  indexField.setText("  "+(AccessRules.nrulesl+1)+"");
		}
		else {
		  indexField.setText("  "+(AccessRules.nrulesr+1)+"");
		}
		
	      }

         // Algorithm lists are filled here only when the rule already carries an encryption value;
         // otherwise they stay empty until the user picks a SKIP version.
         if (encryptName!=null && !encryptName.trim().equals("")) {
                fillSKIPdata();
	      }

          
	}

	/**
	 * Enables keyField and, when a SKIP version is chosen, refills the key and data lists with
	 * "algorithm list_key" and "algorithm list_data" queries for that version, then reselects the
	 * stored algorithm. The MAC list is refilled only for SKIP_VERSION_2 and keeps its previous
	 * items under version 1. Because the method is static, it works on whichever window last set
	 * the static fields.
	 */
	public static void fillSKIPdata() {
                keyField.enable();
                if(!skipField.getText().equals("")) {
			keyField.setDropDownFont(f);
			new Encryption(SunScreenApplet.getMessage("accessnew.notneeded"),
					SunScreenApplet.getMessage("accessnew.notneeded"), 1, true);
			Encryption.fillChoicedata(new String[] {"algorithm", "list_key",skipField.getText()}, keyField);
			keyField.select(keyalgName);
                
                        dataField.setDropDownFont(f);
			Encryption.fillChoicedata(new String[] {"algorithm", "list_data",skipField.getText()}, dataField);			
		  	dataField.select(dataalgName);
                                    
			if(skipField.getText().equals("SKIP_VERSION_2")) {
				
	      			MACField.setDropDownFont(f);
				Encryption.fillChoicedata(new String[] {"algorithm", "list_mac",skipField.getText()}, MACField);
				MACField.select(MACalgName);
			}
		}
	}

        /**
         * The wait cursor is shown while fillSKIPdata runs its editor queries, because this
         * handler runs on the AWT event thread.
         */
        public void itemStateChanged(ItemEvent ev){

                if (ev.getSource()==skipField) {
			        MainPanel.setCursor(crWait);
			        fillSKIPdata();
			        MainPanel.setCursor(crDefault);
		  }

        }

        public void actionPerformed(ActionEvent ev) {

                // Where the platform needs help, a mouse-up first closes the last dropped-down
                // ComboBox list.
                if(ev.getID() ==  Event.MOUSE_UP && bNeedsPlatformHelp)
              		ComboBox.unDropLastDropped();
                Object temp = ev.getSource();

		// -------- PANEL BUTTONS EVENTS ---------- //

		if (temp.equals(btnSave)) {  //ADD THE RULE TO THE RULE LIST

                        // A user is required only for "lg" and "rg" rules; any other AccessType
                        // passes this check. With an empty user, the final else branch shows a
                        // prompt and leaves the window open.
                        if ((!AccessType.equals("lg") && !AccessType.equals("rg")) || (!userField.getText().equals(""))) { //required

			setCursor(crWait);

			String command = new String();
			String err = null;

			try {

					// Example: index 2, user u1 and level READ give insert AccessLocal   2 USER
					// "u1" PERMISSION READ, with the index keeping its padding spaces.
					if(AccessType.equals("lg")) {
						command = "insert AccessLocal " + indexField.getText() +
							  " USER \"" + userField.getText() +
                                                           "\" PERMISSION " + levelField.getText();
					}

					else {
						// Remote form: the index and the quoted address, then for "rg" the user,
						// SKIP version, quoted certificate group, key algorithm and data
						// algorithm. SKIP_VERSION_1 ends with PERMISSION and the level;
						// SKIP_VERSION_2 puts the MAC algorithm and NONE before it. A non-empty
						// SrcTunnel adds a quoted TUNNEL clause.
						command = "insert AccessRemote " + indexField.getText() +
							  " \"" + addressField.getText() + "\" ";
						if(AccessType.equals("rg")) {
							command += "USER \"" + userField.getText() +"\" " + skipField.getText() +
                                                                   " \""+certgrpField.getText() + "\" " + keyField.getText() +
                                                                   " " + dataField.getText() + " ";
						}
						if(skipField.getText().equals("SKIP_VERSION_1")) {
							command += " PERMISSION "+ levelField.getText();
						}
						if(skipField.getText().equals("SKIP_VERSION_2")) {
							command += " " + MACField.getText()+ " NONE PERMISSION "+ levelField.getText();
						}
                                                if(!SrcTunnel.getText().equals("")) {
							command += " TUNNEL \""+SrcTunnel.getText()+"\"";
						}
					}
                                           
                                           // SCREEN and COMMENT clauses are appended only when
                                           // their fields are non-empty, for local and remote
                                           // rules alike.
                                           if(!screenField.getText().equals("")) {
                                                command += " SCREEN \"" + screenField.getText()+"\"";
                                           }
                                           if(!description.getText().equals("")) {
                                                command += " COMMENT \"" + description.getText()+"\"";
                                           }

                                           // An IOException from sending or checking the command
                                           // is caught below, and its text becomes the error
                                           // message.
                                           EditorCommand comm1 = new EditorCommand(command);
                                           comm1.checkStatus();

			    }
			  catch(IOException e) {
				   System.err.println(e);
                                   err = e.toString();
			  }
        	  // On error the cursor is reset and the method returns before any deletion, so the
        	  // window stays open and an edited rule keeps its old copy.
        	  if (err != null) {
			   String msgs[] = {
                                    SunScreenApplet.getMessage("accessnew.an_error_occurred_in_adding_the_access_rule:_new_line_"),
                                    err
			   };
			   String btnLabels[] = {
        			SunScreenApplet.getMessage("accessnew.ok")
			   };

        		   GetTextDialog.popup(btnSave, SunScreenApplet.getMessage("accessnew.add_access_rules"), true, msgs, btnLabels);
                           setCursor(crDefault);
			   return;
        		}

                 // An edit inserts the new copy first and then deletes the old one. With ri 3,
                 // saving at index 3 or lower puts the new rule in front, so the old copy is taken
                 // to be at 4 and 4 is deleted. Saving at 5 leaves the old copy at 3, so 3 is
                 // deleted.
                 if(!new_rule) {
                      String dummy = indexField.getText();
                      // trim removes the padding added when the field was filled, before the text
                      // is parsed as an integer.
                      Integer temp1 = Integer.valueOf(dummy.trim());
		      int index = temp1.intValue();
		      index = (index <= ri) ? ri + 1 : ri;
		      // Only "lg" and "rg" rules have their old copy deleted, and both pass the same
		      // arguments.
		      if (AccessType.equals("lg")) {
		      	AccessRules.delete(AccessType, false, index);
		      }
		      if (AccessType.equals("rg")) {
		        AccessRules.delete(AccessType, false, index);
		      }
                 }

	         // The table is redrawn after the insert and any delete, so it shows the final
	         // numbering.
	         AccessRules.RepaintTable();

                 setCursor(crDefault);
		 hide();
		 dispose(); 


		 // The AccessRules create and edit buttons are enabled again and parent is added back as
		 // their mouse listener, the same steps Cancel takes.
		 AccessRules.btnCreate_rg.enable();
		 AccessRules.btnCreate_rg.addMouseListener(parent);
		 AccessRules.btnCreate_lg.enable();
		 AccessRules.btnCreate_lg.addMouseListener(parent);
		 AccessRules.btnEdit_rg.enable();
		 AccessRules.btnEdit_rg.addMouseListener(parent);
		 AccessRules.btnEdit_lg.enable();
		 AccessRules.btnEdit_lg.addMouseListener(parent);


	}
        else {

          String btnLabels[] = {
            SunScreenApplet.getMessage("accessnew.ok")
          };

             String msgs[] = {
                 SunScreenApplet.getMessage("accessnew.please_select_a_user_dot__new_line_"),
             };

           // Returning without closing keeps the entered values so the user can add a user and
           // retry.
           GetTextDialog.popup(btnSave, SunScreenApplet.getMessage("accessnew.add_access_rules"), true, msgs, btnLabels);
          return;

            }
       }

		                
	 	else if (temp.equals(btnCancel)) {

			 // Cancel sends no command; it only restores the AccessRules buttons and closes the
			 // window.
			 AccessRules.btnCreate_rg.enable();
			 AccessRules.btnCreate_rg.addMouseListener(parent);
			 AccessRules.btnCreate_lg.enable();
			 AccessRules.btnCreate_lg.addMouseListener(parent);
			 AccessRules.btnEdit_rg.enable();
			 AccessRules.btnEdit_rg.addMouseListener(parent);
			 AccessRules.btnEdit_lg.enable();
			 AccessRules.btnEdit_lg.addMouseListener(parent);

		         hide();
			 dispose();

		}
	}
}
