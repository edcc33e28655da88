/*
 * Runs the dialog for saving the policy being edited, either under the configuration's current
 * name or under a new one. The constructor builds the radio buttons (only when the configuration
 * is not the active one), the name field and the OK/Cancel buttons. OK sends a quoted "saveas
 * Policy" editor command, disables the applet's save button and shows the result. It then asks
 * through one or two confirmation popups about replacing the registry, reading and resetting the
 * applet's showF flag. Changing the radio choice enables or disables the name field.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Container;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;


public class SaveFrame extends SunScreenFrame implements ActionListener, ItemListener  {

  private Font               labelFont;
  public TextArea		Description;
  /**
   * Debug level read from the applet in the constructor; level 1 turns on console tracing of the
   * save result and of showF.
   */
  private static int debug;

  public SaveFrame(String title, PolicyApplet pol_app) {
    super(title);

    // Kept so a successful save can detach this listener from the applet's save button and pass it
    // to the confirmation popups.
    this.pol_app=pol_app;

    labelFont  = new java.awt.Font("Dialog", java.awt.Font.BOLD, 12);

    Container p2 = new Panel ();
    p2.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 0, 0));

    mainPanel = new Panel();
    mainPanel.setFont(SunScreenApplet.buttonFont);
    mainPanel.setLayout(new BorderLayout());

    debug=SunScreenApplet.GetDebug();


    // The same comparison with the localized "active" label is repeated in actionPerformed and
    // itemStateChanged; cbxG, currentCbx and newnameCbx are created only when it is true, so code
    // using them must repeat the guard.
    if (!ConfigListWindow.cfgToLoad.equals(SunScreenApplet.getMessage("configlistwindow.active"))) {
    cbxG = new CheckboxGroup();

    currentCbx = new Checkbox(SunScreenApplet.getMessage("saveframe.save_as_current"), cbxG, true);
    newnameCbx = new Checkbox(SunScreenApplet.getMessage("saveframe.select_new_name"), cbxG, false);

    p2.add (currentCbx);
    p2.add (newnameCbx);


    currentCbx.addItemListener (this);
    newnameCbx.addItemListener (this);

    // Radio buttons go in the north area, the name field in the center and the OK/Cancel buttons
    // in the south.
    mainPanel.add("North", p2);
    }

//                       create a Panel containing text field/label

    namePanel = new Panel();
    namePanel.setLayout(new FieldLayout());

    namePanel.add("Label", namelabel = new Label(SunScreenApplet.getMessage("saveframe.new_name")));
    namePanel.add("Field", newnametxtField   = new TextField(20));

    mainPanel.add("Center", namePanel);


    Container buttonPanel = new Panel();
    buttonPanel.setLayout(new ButtonLayout());
    btnOk        = new Button(SunScreenApplet.getMessage("ok"));
    btnCancel    = new Button(SunScreenApplet.getMessage("cancel"));

    buttonPanel.add(btnOk);
    buttonPanel.add(btnCancel);

    mainPanel.add("South", buttonPanel);
    add(mainPanel);

    // With the radio buttons present, "save as current" starts selected, so the name field starts
    // disabled; for the active configuration it stays enabled because a new name is required.
    if (!ConfigListWindow.cfgToLoad.equals(SunScreenApplet.getMessage("configlistwindow.active"))) {
      namePanel.disable();
    }

    btnOk.addActionListener(this);
    btnCancel.addActionListener(this);

  }
  public Button              btnOk;
  public Button              btnCancel;
  public Checkbox            newnameCbx;
  public Checkbox            currentCbx;
  public Panel              namePanel;



  public Panel               mainPanel;

  Label                 namelabel;
  TextField            newnametxtField;
  SaveFrame sf=this;

  CheckboxGroup 	cbxG;
  PolicyApplet pol_app;

  public void actionPerformed(ActionEvent e) {
          Object source = e.getSource();

          // Set to 1 by any save that throws IOException; it suppresses the success message and
          // the registry questions.
          int failed=0;
          // Holds the first reply line of a save under a new name, shown as the success message; a
          // save under the current name leaves it empty.
          String s = new String();

    if (source == btnCancel) {
      dispose();
     return ;
    }

    if (source == btnOk) {
      setCursor (SunScreenApplet.crWait);

      if (!ConfigListWindow.cfgToLoad.equals(SunScreenApplet.getMessage("configlistwindow.active"))) {
	// Saving under the current name reuses cfgToLoad as the quoted name, so no name check is made
	// here.
	if( cbxG.getSelectedCheckbox()==currentCbx) {
	  try {
	    EditorCommand com=new
	      EditorCommand("saveas Policy \""+ConfigListWindow.cfgToLoad+"\"");
	    com.readLine();
	    // checkStatus is called after reading the reply; an IOException from the command, the read
	    // or the status check ends up in the error popup below.
	    com.checkStatus();

	    // After a good save the applet's save button is disabled and loses this frame's applet as
	    // its mouse listener.
	    PolicyApplet.btnSavePolicy.disable ();
	    PolicyApplet.btnSavePolicy.removeMouseListener(pol_app);
	  } catch (IOException h) {
               failed=1;
               String [] ms_arr=
               { SunScreenApplet.getMessage("saveframe.could_not_save")};
               String[] buttons={SunScreenApplet.getMessage("ok")};

	       GetTextDialog.
	          popup(btnOk, SunScreenApplet.getMessage("serviceapplet.error"),
   		  true, ms_arr, buttons);
          }
	} else {
          // An empty name, or one with a double quote, CR or LF, shows an error and returns with
          // the dialog still open, so the user can fix the name.
          if (this.newnametxtField.getText().length() <= 0
              || !isQuotableName(this.newnametxtField.getText())) {
            String [] ms_arr=
            { SunScreenApplet.getMessage("saveframe.please_enter_name") };
              String[] buttons = { SunScreenApplet.getMessage("ok") };
	      GetTextDialog.popup(btnOk, SunScreenApplet.getMessage("serviceapplet.error"),
                                true, ms_arr, buttons);
      	      return;
          }
	  try {
	    EditorCommand com=new
	      EditorCommand("saveas Policy \""+this.newnametxtField.getText()+"\"");
	    String line=com.readLine();
	    s=line;
	    com.checkStatus();
	    PolicyApplet.btnSavePolicy.disable ();
	    PolicyApplet.btnSavePolicy.removeMouseListener(pol_app);
	  } catch (IOException h) {
               failed=1;
               String [] ms_arr=
               { SunScreenApplet.getMessage("saveframe.could_not_save")};
	       String[] buttons={SunScreenApplet.getMessage("ok")};
	       GetTextDialog.popup(btnOk, SunScreenApplet.getMessage("serviceapplet.error"), true, ms_arr, buttons);
          }
	}
      } else {
          // For the active configuration a new name is the only option, so this repeats the
          // new-name path without checking the radio buttons.
          if (this.newnametxtField.getText().length() <= 0
              || !isQuotableName(this.newnametxtField.getText())) {
            String [] ms_arr=
            { SunScreenApplet.getMessage("saveframe.please_enter_name") };
              String[] buttons = { SunScreenApplet.getMessage("ok") };
	      GetTextDialog.popup(btnOk, SunScreenApplet.getMessage("serviceapplet.error"), true, ms_arr, buttons);
      	      return;
          }
	  try {
	    EditorCommand com=new
	      EditorCommand("saveas Policy \""+this.newnametxtField.getText()+"\"");
	    String line=com.readLine();
	    s=line;
	    com.checkStatus();
	    PolicyApplet.btnSavePolicy.disable ();
	    PolicyApplet.btnSavePolicy.removeMouseListener(pol_app);
	  } catch (IOException h) {
               failed=1;
               String [] ms_arr=
               { SunScreenApplet.getMessage("saveframe.could_not_save")};
               String[] buttons={SunScreenApplet.getMessage("ok")};
	       GetTextDialog.popup(btnOk, SunScreenApplet.getMessage("serviceapplet.error"), true, ms_arr, buttons);
          }
      }

      // The dialog closes after any save attempt that got past the name check, whether it
      // succeeded or failed.
      dispose();
      if (debug==1) {
      System.out.println("New Version "+s);
      }
      if (failed==0) {
      if (debug==1) {
      System.out.println("New Version "+s);
      }
      String [] buttons= { SunScreenApplet.getMessage("ok")} ;
      String [] ms_arr=
      { s };
      GetTextDialog.
        popup(PolicyApplet.btnSavePolicy, SunScreenApplet.getMessage("saveframe.save_successfull"),
         true, ms_arr, buttons);
      }
      // A failed save ends here, after its error popup, without asking about the registry.
      if (failed!=0) {
        return;
      }
      String [] buttons= {SunScreenApplet.getMessage("yes"),SunScreenApplet.getMessage("configlistwindow.no")};
      String [] ms_arr=
      { SunScreenApplet.getMessage("policyapplet.really_want_to_over_write_Registry")};

      GetTextDialog.
        popup(PolicyApplet.btnSavePolicy, SunScreenApplet.getMessage("policyapplet.replace_regis"),
         true, ms_arr, buttons ,pol_app);

      // The second, stronger confirmation appears only when showF is true once the first popup has
      // returned.
      if (pol_app.showF) {
  if (debug==1) {
	System.out.println ("saveframe:show = "+ pol_app.showF);
  }
        String [] ms_arr2={ SunScreenApplet.getMessage("policyapplet.really_want_to2") };
        String [] buttons2 = { SunScreenApplet.getMessage("yes"), SunScreenApplet.getMessage("configlistwindow.no") };
        GetTextDialog.
        popup(PolicyApplet.btnSavePolicy, SunScreenApplet.getMessage("policyapplet.replace_regis_forsure"),
         true, ms_arr2 , buttons2, pol_app);
      }
      // Resets showF to true so the next save starts from the same state.
      pol_app.showF=true;

  if (debug==1) {
      System.out.println ("saveframe: after:show = "+ pol_app.showF);
  }
      setCursor(SunScreenApplet.crWait);

   return ;
    }
}
  /**
   * A name passes only if it cannot end the surrounding double quotes or break the command line;
   * for example a"b and names with line breaks fail.
   */
  private static boolean isQuotableName(String name) {
    return name.indexOf('"') < 0 && name.indexOf('\n') < 0
        && name.indexOf('\r') < 0;
  }

  public void itemStateChanged(ItemEvent e) {
    Object source = e.getSource();

    // Without this guard the radio buttons do not exist, so item events are acted on only when
    // they were built.
    if (!ConfigListWindow.cfgToLoad.equals(SunScreenApplet.getMessage("configlistwindow.active"))) {
    // Choosing "save as current" disables the name field, and choosing a new name enables it; both
    // panels are revalidated to update the layout.
    if (source == currentCbx) {
      namePanel.disable ();
      namePanel.validate();
      mainPanel.validate ();
    }

    if (source == newnameCbx) {
      namePanel.enable();
      namePanel.validate();
      mainPanel.validate ();
    }
    }
  }

}
