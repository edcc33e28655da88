package com.sun.sunscreen.efs.internal.registry;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.GetTextDialog;
import com.sun.sunscreen.efs.internal.gui.SearchPanel;
import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;
import com.sun.sunscreen.efs.internal.gui.SunScreenFrame;
import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Creates the Jar_Hash panel. This panel lists the Jar_Hashs on the system
 * with their master key ids and adds a Jar_Hash entry.
 */
public class JarHashPanel extends SunScreenFrame implements Runnable,
        ActionListener, ItemListener {

    Panel       main;                   // main panel
    Panel       namePanel;              // Panel for name
    Panel       gbpLoad;                // Load panel
    Panel       mkeyPanel;              // panel for master key id
    Panel       filePanel;              // file panel
    Panel       buttonPanel;            // panel for 3 buttons: Apply, cancel and help
// ComboBox display for currrent entries
    public ComboBox     cbxName = new ComboBox(true, true);

// the text field area
    Label               lblMasterKeyID;
    Label               label;
    TextField           tfMasterKeyID;
    TextField           Description;

// fonts
    Font labelFont = new Font("Dialog", Font.BOLD, 12);
    Font sansFont;

// for hi_res
    private boolean bNeedsPlatformHelp;

// selected holds the selected name in jarsig
    private static String    selected = new String();           

// bottom panel controls: three buttons
    Button      btnApply;
    Button      btnCancel;
    Button      btnHelp;

    private static  String MKIDloaded = new String();

    private static  Vector mkidsVec;

// cursors
    private static Cursor crWait = new Cursor(Cursor.WAIT_CURSOR);
    private static Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);

// button label font
    Font buttonFont = new Font("Dialog", Font.BOLD, 12);

    private Thread  getData;            // Thread used for load data

    private static String path =    "";

// indicates module version
private static final String sccsid =
	"@(#)JarHashPanel.java\t1.7 99/06/22 Sun Microsystems, Inc.";


    public JarHashPanel() {

        super(SunScreenApplet.getMessage("jarhashpanel.jar_hash"));

// Set the font
        labelFont = new Font("Dialog", Font.BOLD, 12);

// initialize array listing
        mkidsVec = new Vector();

// enable mouse events so a dropped down combobox can be hidden
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);

        main = new Panel();

// create a layout 
        main.setLayout(new BorderLayout());

        namePanel = new Panel();           // Panel for name
        
// Layout the name panel using 1:1 ratio for name 
        namePanel.setLayout(new FieldLayout());
        namePanel.add("Label", label = new Label( SunScreenApplet.getMessage(
                          "jarsigpanel.certificate_name"), Label.CENTER));
        label.setFont(labelFont);
        namePanel.add("Field",  cbxName = new ComboBox(true, true));

// listen for selections in the combobox
        cbxName.addItemListener(this);
        namePanel.add("Label", label = new Label("", Label.CENTER));

        namePanel.add("Field", label = new Label("", Label.CENTER));
        label.setFont(labelFont);

// Set the proper reference for ComboBox.needsPlatformHelp()
        bNeedsPlatformHelp = ComboBox.needsPlatformHelp();

// empty row for spacing
        namePanel.add("Label", label = new Label("", Label.CENTER));
        namePanel.add("Field", label = new Label("", Label.CENTER));
        cbxName.setSize(185, 20);

// tweak the font manually so that the dropdown appears in a san serif font
        this.setFont(sansFont = new Font("SansSerif", Font.PLAIN, 12) );
        cbxName.setDropDownFont(sansFont);

// filePanel FlowLayout

        filePanel = new Panel();
        filePanel.setFont(buttonFont);
        label = new Label("");
        filePanel.add(label);

// mkeyPanel FlowLayout

        mkeyPanel = new Panel();  
        lblMasterKeyID = new Label(SunScreenApplet.getMessage
             ("jarsigpanel.master_key_id"), Label.CENTER);
        lblMasterKeyID.setFont(labelFont);
        tfMasterKeyID = new TextField("" , 32);
        mkeyPanel.add(lblMasterKeyID);
        mkeyPanel.add(tfMasterKeyID);

// GBPanel GridLayout

        gbpLoad = new Panel();
        gbpLoad.setLayout(new GridLayout(2,1));
        gbpLoad.add(mkeyPanel);
        gbpLoad.add(filePanel);

// Button panel

        buttonPanel = new Panel();

// Apply button
        btnApply =  new Button(SunScreenApplet.getMessage("jarsigpanel.ok"));

// Cancel button
        btnCancel =  new Button(SunScreenApplet.getMessage("jarsigpanel.cancel"));

// Help button
        btnHelp =  new Button(SunScreenApplet.getMessage("jarsigpanel.help"));

        buttonPanel.setFont(buttonFont);
        buttonPanel.setLayout(new ButtonLayout());

// add the names of each button here
        buttonPanel.add(btnApply);
        buttonPanel.add(btnCancel);
        buttonPanel.add(btnHelp);

        main.add("North", namePanel);
        main.add("Center", gbpLoad);
        main.add("South", buttonPanel);

        add("Center", main);

// set the listeners to listen to the set buttons
        btnApply.addActionListener(this);
        btnCancel.addActionListener(this);
        btnHelp.addActionListener(this);

// create work thread to load the data
            getData = new Thread(this);
            getData.start();
    }//JarHashPanel

// find a frame in this panels heirarchy of panels
    protected Frame findFrame() {
       Container parent;

       for(parent=this; !(parent instanceof Frame);
          parent=((Component)parent).getParent());
       return((Frame)parent);
    }//findFrame

// This overridden version of processMouseEvent is needed
// to hide a ComboBox dropdown on 'hires' platforms

    protected void processMouseEvent(MouseEvent e) {

       if((e.getID() == MouseEvent.MOUSE_RELEASED) &&
             (bNeedsPlatformHelp)) {
          ComboBox.unDropLastDropped();
       }

       super.processMouseEvent(e);
    }//processMouseEvent

    public void paint(Graphics g) {

// tell the ComboBox the size we want
       cbxName.setSize(185, 20);
       super.paint(g);
    }//paint

// run
    public void run() {
       fillCB(cbxName);
    }//run

/** Responds to combobox item selections
    @param event ItemEvent object
*/
    public void itemStateChanged(ItemEvent event) {

// fill in the data in the fields according the the item selected
       if(event.getSource() == cbxName) {
          main.setCursor(crWait);
          fillSCRNdata();
          main.setCursor(crDefault);
          return;
       }// if
    }//itemStateChanged


// -----------------------------
// fill Freeform fields using current selection in ComboBox
// -----------------------------
    public void fillSCRNdata(){
       int indx = cbxName.getSelectedIndex();
       selected = cbxName.getText();
       tfMasterKeyID.setText((String)mkidsVec.elementAt(indx));
    }// fillSCRNdata



/** Responds to action events.
    @param event ActionEvent object
*/
    public void actionPerformed(ActionEvent event) {
       Object source = event.getSource();

// for hi_res unpopdopdown the listbox if its dropped down
       if((event.getID() == MouseEvent.MOUSE_RELEASED) &&
             (bNeedsPlatformHelp)) {
          ComboBox.unDropLastDropped();
       }

// get rid of this display
        if(source == btnCancel) {
            hide();
            dispose();
            return;
        }

        if(source == btnHelp) {
           main.setCursor(crWait);
           SearchPanel.helpHandling("JarHash");
           main.setCursor(crDefault);
           return;
        }

        if(source == btnApply &&  cbxName.getText().equals("") ) {
            System.err.println(SunScreenApplet.getMessage
                    ("jarsigpanel.jarsigpanel:action():_you_need_to" +
                    "_select/enter_a_jar_signature_name_dot_"));

// show an error dialog
            String errors[] = new String[1];
            errors[0] = SunScreenApplet.getMessage
                    ("jarsigpanel.an_error_occurred:_you_need_to" +
                    "_select/enter_a_jar_signature_name_dot_");

            String satisf[] = new String[1];
            satisf[0] = SunScreenApplet.getMessage("jarsigpanel.ok");
	    GetTextDialog errorDialog = new GetTextDialog(findFrame(), 
			SunScreenApplet.getMessage("jarsigpanel.error"),
								true, errors, satisf);

            errorDialog.setBounds(400, 400, 500, 150);
            errorDialog.setVisible(true);

            setCursor(crDefault);
            return;
        }

// fill in and submit jarsig data
        if(source == btnApply) {
           if ( (tfMasterKeyID.getText().length() >= 32 )
              && (!cbxName.getText().equals("") ) ) {
              selected = cbxName.getText();

              ApplyHash("add");

// fill it in, without data updating
              fillCBdata(cbxName);
              fillCB(cbxName);

// resets the highlighting that goes away with a reload
              cbxName.select(selected);
            } else {
                GetTextDialog.popup(this, SunScreenApplet.getMessage("jarsigpanel.error"), true,
                        SunScreenApplet.getMessage("jarhashpanel.an_error_occurred:_the_master_key_id_needs_32_characters_dot_"),
                        SunScreenApplet.getMessage("jarsigpanel.ok"));
                setCursor(crDefault);
                return;
            }// tfMasterKeyID.getText(
        hide();
        dispose();
        return;
        }
    }//actionPerformed


    public static String getDetails(String name) {
        String value = "";
        InferiorCommand scriptCmd;

        if(name.length() < 1)
         return "Error";

        try {

        String[] args = {"lib/jar_hash", "list", name};

            scriptCmd = new RemoteCommand(args);
            scriptCmd.checkStatus();
            String tmp =  scriptCmd.output.readLine();
            StringTokenizer st = new StringTokenizer(tmp, " ");
            String junk = st.nextToken();
            value = st.nextToken();
            scriptCmd.checkStatus();
        }
        catch(IOException ie) {
            System.err.println(ie);
            return "Error";
        }
        return  value;
    }//getDetails

// fill Combobox
    public static void fillCB(ComboBox cbohash){
       InferiorCommand scriptCmd;
       String tmp = null;

       cbohash.clear();

// clear mkids array
       mkidsVec.removeAllElements();

        try {
            String[] args = {"lib/jar_hash", "list"};
            scriptCmd = new RemoteCommand(args);
// each line is: "name" "master key id"
            while((tmp=scriptCmd.output.readLine())!=null) {
               String jhname = null;
               int cnt = tmp.indexOf("\" \"");
               jhname = tmp.substring(1,cnt);
               String locmkid = tmp.substring(cnt+3,tmp.length()-1);
               cbohash.addItem(null,jhname);
               mkidsVec.addElement(locmkid);
            }
            scriptCmd.checkStatus();
        }
        catch(IOException e){
            System.err.println(e);
        }
    }//fillCB

// fill Combobox with data
    public static void fillCBdata(ComboBox cbohash){
        InferiorCommand scriptCmd;
        String tmp = null;
        int cnt;
        cbohash.clear();
        try {
            String[] args = {"lib/jar_hash", "list"};
            scriptCmd = new RemoteCommand(args);

            while((tmp=scriptCmd.output.readLine())!=null) {
                cnt = tmp.indexOf("\" \"");
                cbohash.addItem(tmp.substring(1,cnt));
            }//while
            scriptCmd.checkStatus();
        }//try
        catch(IOException e){
            System.err.println(e);
        }
    }//fillCBdata

    public void ApplyHash(String method){
       String cmd = new String();

        try {
            String[] args = {"lib/jar_hash", "add", cbxName.getText(),
                             tfMasterKeyID.getText()};
            InferiorCommand command = new RemoteCommand(args);
            command.checkStatus();
        }
        catch(IOException e){
                System.err.println (e);
                e.toString();
                GetTextDialog.popup(this, SunScreenApplet.getMessage("jarsigpanel.error"), true,
                        e.toString(), SunScreenApplet.getMessage("jarsigpanel.ok"));
        }
    }//applyHash

    public Frame getFrame(){
        Container  c = this;

           
        do {
           c=c.getParent();
           if ( c instanceof Frame)
              break;
        } while (true);
        return (Frame) c;
    }//getFrame
}//JarHashPanel
