/*
 * Builds a window with a name ComboBox and a description text area, and offers static helpers that
 * send editor commands. fillCBdata lists the objects of one type into a ComboBox, checkDependency
 * runs a referlist query for one named object, and CallCommit sends save. fillCBdata reads the
 * names that ParseLines leaves in its shared idnames vector, so it clears that vector first and is
 * synchronized.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;
import com.sun.sunscreen.efs.internal.parser.ParseLines;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

public class ActionApplet extends SunScreenFrame
    implements ActionListener
{
    private Font labelFont = new Font("Dialog", Font.BOLD, 12);

    private Panel   mainPanel = new Panel();

    /**
     * Static, so ActionApplet.nameField refers to the ComboBox of the most recently constructed
     * window.
     */
    public static ComboBox  nameField;

    public TextArea Description;

    /**
     * Set from SunScreenApplet.GetDebug() in the constructor. It stays 0, so fillCBdata prints
     * nothing, until the first window is built.
     */
    private static int debug;

    /*
    * The RCSID and SCCSID's.
    */

    private static final String sccsid =
        "@(#)ActionApplet.java\t3.13 99/03/12 Example Corp.";

    public ActionApplet(String title) {

      super( SunScreenApplet.getMessage("actionapplet.action_definition") + title);

	mainPanel.setLayout(new BorderLayout());
        debug = SunScreenApplet.GetDebug();

	Component  c;
        Container actionPanel = new Panel();

	actionPanel.setLayout(new FieldLayout());

        actionPanel.add("Label", c = new Label(SunScreenApplet.getMessage("actionapplet.name")));
        actionPanel.add("Field", nameField = new ComboBox(true, true));
    nameField.reshape(0,0,250,20);
        c.setFont(labelFont);

        actionPanel.add("Label", c = new Label(SunScreenApplet.getMessage("actionapplet.description")));
        actionPanel.add("Field", Description = new TextArea(2, 50));
        c.setFont(labelFont);

	mainPanel.add("North", actionPanel);

	add("Center", mainPanel);
    }


    /**
     * Clears CB, runs "list <type>" and adds each collected name in order. On IOException the
     * error is printed and CB keeps only the names added before the failure.
     */
    public static synchronized void fillCBdata(String type, ComboBox CB) {
        CB.clear();
	  if(debug==1) System.out.println("ActionApplet:fillCBdata(): filling "+type);

        try {
          EditorCommand comm = new EditorCommand("list " + type);
          // idnames is static and shared, so it is emptied before parsing; otherwise names from an
          // earlier listing would be added again.
          ParseLines.idnames.removeAllElements();
          new ParseLines(comm);

          int i;
          for (i=0; i< ParseLines.idnames.size(); i++) {
            CB.addItem(null,(String )ParseLines.idnames.elementAt(i));
        }
          comm.checkStatus();
        }
        catch(IOException e) {
          System.err.println(e);
        }
    }

    /**
     * Returns 0 when the referlist command for the quoted name reports status 0, and 1 for any
     * other status or when the command throws IOException.
     */
    public static int checkDependency(String type, String name){

        try {

          String cmd;

          cmd = "";

          EditorCommand comm2 = new EditorCommand("referlist " + type + " \"" + name + "\"");

          int temp;
          if(comm2.getStatus() == 0) {
                temp = 0;
          }
          else {
                temp = 1;
          }
          int temp2 = comm2.getStatus();

          return temp; 
        }
        catch(IOException e) {
          System.err.println(e);
        }
        return 1; 
    }

    /**
     * Walks up the parent chain until it reaches a Frame.
     */
    protected Frame findFrame() {
        Container p = getParent();
        while ((p instanceof Frame) == false)
            p = p.getParent();

        return (Frame)p;
    }

    public void actionPerformed(ActionEvent evt) {
    }

   /**
    * Sends "save". An IOException is only printed, so callers are not told that the save failed.
    */
   static void CallCommit()
   {
      try
      {
         EditorCommand commitComm = new EditorCommand("save");
         commitComm.checkStatus();
      }
      catch ( IOException e )
      {
         System.err.println( e );
      }
   }
}
