/*
 * Shows the policies of the administered screen in a table and manages them through remote
 * commands. RepaintTable runs "policy -l" to fill column 0 from row 1 down, and set_Activate runs
 * "active -Z" to fill row 0 with the active policy. Arrow buttons in column 1 expand a policy's
 * versions into extra rows (addRow, "policy -lv") and collapse them (deleteRow). selectEnd stores
 * the chosen row's name in cfgToLoad and enables the matching buttons, and actionPerformed sends
 * their clicks to edit, create, copy, rename, delete, backup, restore or activate. Activation runs
 * on its own thread: Activate calls initializeTable to build a fresh ActivateFrame and
 * ErrorInstall, then run feeds each line of "activate -m" output to fillTable. Nearly all state is
 * static and reached through the instance kept in parent, so the constructor must run before any
 * static method; a second instance would take over parent and the shared table.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.StringTokenizer;
import java.util.Vector;

import jclass.table.JCCellPosition;
import jclass.table.JCCellRange;
import jclass.table.JCCreateComponentEvent;
import jclass.table.JCCreateComponentListener;
import jclass.table.JCDisplayComponentEvent;
import jclass.table.JCDisplayComponentListener;
import jclass.table.JCSelectEvent;
import jclass.table.JCSelectListener;
import jclass.table.JCTable;
import jclass.table.Table;
import jclass.util.JCVector;

import sunw.admin.avm.help.Help;

public class ConfigListWindow extends Panel implements ActionListener, JCSelectListener,
    JCCreateComponentListener, JCDisplayComponentListener, Runnable {

    public static TextField activeConfigField;
    private static TextField dateActivatedField;
    private static TextField ActivatedBy;
    /**
     * Shared by both button rows so action and utility buttons use the same bold 12-point face.
     */
    private static Font labelFont = new Font("Dialog", Font.BOLD, 12);

    /**
     * Table shared by every static method. Row 0 holds the active policy, rows from 1 hold policy
     * names in column 0, and version rows inserted by addRow have a null column 0 with their text
     * in column 2.
     */
    public static jclass.table.JCTable configs;

    /**
     * Row last chosen through selectEnd, or -1 after clear; cfgToLoad, edit, delete and the
     * version-range dialog all read it.
     */
    public static int selected_row;
    public static int selected_column;
    /**
     * Row at which the current mouse selection began, as reported by selectBegin.
     */
    public static int begin_row;
    private boolean frames = false;
    /**
     * Row of the policy whose versions are currently expanded, or -11 when none is; deleteVersions
     * collapses and re-expands this row to refresh it.
     */
    private int policyExploded = -11;

    /**
     * Refers to the most recently created or displayed expand button; RepaintTable, deleteRow and
     * the component callbacks replace it each time.
     */
    private static Button versionBtn;
    /**
     * Collapse button placed in column 1 by addRow once a policy's versions are shown.
     */
    private static Button collapseBtn;

    /**
     * Package-visible unlike the other buttons; it is added to the utility row only for editor
     * access levels on a non-lite product.
     */
    Button btnHaInit;
    private static Button btnCreate;
    private Button btnDelete;
    private Button btnExport;
    private Button btnBackup;
    private Button btnRestore;
    private Button btnEdit;
    private Button btnRename;
    private Button btnCopy;
    private Button btnActivate;
    private Button btnHelp;

    /**
     * Host name of the applet's code base, filled in by the constructor.
     */
    private static String onscreen= new String();
    private static Panel rulePanel;
    private static Panel activeConfigPanel;
    private static Panel bannerArea;

    private static final String link="Config.html";
    public static boolean dbug;

    /**
     * Name of the policy or version the user selected, taken from column 0 or, for a version row,
     * column 2; rename, copy, delete, edit and activate all act on it.
     */
    public static String cfgToLoad;
    /**
     * Base name of the active policy, with its screen prefix and any ".version" suffix removed by
     * set_Activate.
     */
    public static String active_cfg;
    /**
     * Activation date read from the second field of the "active -Z" line.
     */
    public static String date_cfg;
    public static String config;
    /**
     * Screen on which the active policy runs; doEdit warns when it differs from this applet's
     * screen.
     */
    public static String screen;

    // Mouse pointer cursors
    private static Cursor crWait = new Cursor(Cursor.WAIT_CURSOR);
    private static Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);

    private boolean init_called;
    private Thread getData;

    /**
     * Reset to -1 each time Activate is pressed.
     */
    public static int resCfg=-1;

    /**
     * Four columns: name, an unlabelled column for the expand and collapse buttons, version text
     * and activation details.
     */
    private final String[] columnNames = {SunScreenApplet.getMessage("configlistwindow.name"), "",
                                         SunScreenApplet.getMessage("configlistwindow.version"),
                                         SunScreenApplet.getMessage("configlistwindow.active_details") };

    /**
     * The single window instance, set first thing in the constructor; static methods and the
     * activation thread reach instance members and register listeners through it.
     */
    public static ConfigListWindow parent;
    /**
     * Hands the policy name from Activate to the run thread.
     */
    private static String cfgToActivate;
    /**
     * Next free row of the activation table. 0 means no status line has arrived yet, 1 means only
     * the first screen is shown, and larger values mean a list of screens has been loaded.
     */
    static int ij;
    /**
     * Status code and detail text from the most recently parsed "++" line.
     */
    static String status;
    static String detail;
    /**
     * Screen name from the most recently parsed "++" line; run also writes it into row 0 when
     * activation fails.
     */
    static String screenN = new String();
    /**
     * fallback is set when output without the "++" prefix arrives before any formatted line, after
     * which output goes to the plain ErrorInstall text; fancy is set once table mode is chosen,
     * and both are cleared by initializeTable.
     */
    static boolean fallback, fancy;
    /**
     * True while the line being passed to fillTable came from stderr; buttonUpdate reads it to
     * mark a row with a warning label.
     */
    static boolean stderr;
    /**
     * One "more" button per activation-table row, with stderrArray marking rows that ever got
     * stderr output; both hold 128 entries, so a row index of 128 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    static Button [] btnMore = new Button[128];
    static boolean [] stderrArray = new boolean[128];
    /**
     * Parallel vectors indexed by activation-table row: name holds each row's screen name, msgs
     * the accumulated detail text that the row's button shows.
     */
    static Vector name = new Vector(), msgs = new Vector();
    static ErrorInstall err;
    static ActivateFrame actFm;
    /**
     * The running "activate -m" command; continueActivate and stopActivate answer its prompt by
     * writing to its input.
     */
    RemoteCommand act;
    /**
     * Makes fillTable switch from the message window to the activation frame only for the first
     * formatted line of a run; run sets it back to true when the output ends.
     */
    boolean firstFillTable = true;
    /**
     * Time and row of the previous click, used by selectEnd to treat two clicks on one row within
     * 500 ms as a request to edit.
     */
    private long last_select;
    private int last_selected_row;

    public ConfigListWindow(PolicyApplet appletParent) {

        // Must be set before RepaintTable runs below, because RepaintTable registers parent as
        // listener on every expand button it creates.
        parent = this;

        // Cached in a static so the static methods can log without going back to the applet.
        dbug = SunScreenApplet.getDebug();

        // Banner goes in the North slot of this panel at the end of the constructor.
        bannerArea = SunScreenApplet.makeBannerPanel(PolicyApplet.getPolicyListImage(),appletParent, true);

        /* Create the table and set some table specific things */

        configs= new jclass.table.JCTable();

        // The remaining table calls set alignment, borders, sizes and colours; the table starts
        // with 10 rows, which RepaintTable and deleteRow keep as a minimum.
        configs.setAlignment(-998, -998, 3);

        configs.setAllowCellResize(2);

        configs.setEditable(-998, -998, false);

        configs.setNumColumns(columnNames.length);

        configs.setNumRows(10);

        configs.setVisibleColumns(4);

        configs.setVisibleRows(10);

        // Row 0 gets its own height, separate from the 30-pixel height given to the other rows
        // just below.
        configs.setPixelHeight(0, 33001);

        configs.setPixelHeight(-998, 30);

        // Column 1 is kept narrow because it only holds the "->" and "<-" buttons.
        configs.setPixelWidth(1, 45);
        configs.setPixelWidth(2, 230);
        configs.setPixelWidth(3, 300);
        configs.setPixelWidth(0, 150);

        configs.setColumnLabels(columnNames);

        configs.setFrameBorderType(2);

        configs.setFrameShadowThickness(2);

        ((Component)configs).setBackground(Color.lightGray);

        // Selected rows show black on white so they stand out from the light grey table body.
        configs.setSelectedBackground(Color.white);

        configs.setSelectedForeground(Color.black);

        configs.setFont(-1, -998, new Font("Serif",Font.PLAIN,15));

        configs.setFont(0, -998,SunScreenApplet.buttonFont);

        Color jcTableColor = new Color(59, 57, 140);

        configs.setBackground(-1, -998,jcTableColor);

        configs.setForeground(-1, -998, Color.white);
        configs.setAllowCellResize(2);

        // selectEnd widens every selection to columns 0 to 3 of the clicked row itself, so the
        // policy here only governs what the user can start.
        configs.setSelectionPolicy(2);

    configs.setBorderType( -997, -997, 2);

    configs.setBorderSides( -998, -998, 15 );
    configs.setBorderSides( -998, 0, 7);
    configs.setBorderSides( -998, 1, 6);

        // Registering these callbacks lets the table create and display the column-1 buttons
        // itself, with this window as their listener.
        configs.addCreateComponentListener(this);
        configs.addDisplayComponentListener(this);
        // Placeholders only; RepaintTable, addRow and the table callbacks swap in new buttons for
        // each row.
        versionBtn = new Button("->");
        collapseBtn = new Button("<-");
        versionBtn.addActionListener(this);
        collapseBtn.addActionListener(this);
        configs.addSelectListener(this);

        /* Now get the buttons to go on the bottom */
        Panel actionButtons = new Panel();
        // Action buttons and utility buttons sit in separate rows, stacked under the table by
        // controlPanel.
        actionButtons.setLayout(new ButtonLayout());
        Panel utilButtons = new Panel();
        utilButtons.setLayout(new ButtonLayout());

        // Construct the buttons with language-dependent text

        btnCreate = new Button(SunScreenApplet.getMessage("configlistwindow.add_new_dot__dot__dot_"));
        btnCopy = new Button(SunScreenApplet.getMessage("configlistwindow.copy"));
        btnEdit = new Button(SunScreenApplet.getMessage("configlistwindow.editro"));
        btnRename = new Button(SunScreenApplet.getMessage("configlistwindow.rename"));
        btnDelete = new Button(SunScreenApplet.getMessage("configlistwindow.delete"));
        btnActivate = new Button(SunScreenApplet.getMessage("configlistwindow.activate"));
        btnExport = new Button(SunScreenApplet.getMessage("configlistwindow.export"));
        btnBackup = new Button(SunScreenApplet.getMessage("configlistwindow.backup"));
        btnRestore = new Button(SunScreenApplet.getMessage("configlistwindow.restore"));
        btnHaInit = new Button(SunScreenApplet.getMessage("configlistwindow.hainit"));
        btnHelp = new Button(SunScreenApplet.getMessage("configwindow.help"));
        // Make the appropriate buttons visible
        // If we're an operator, no buttons are visible
        if (SunScreenApplet.GetAccessLevel() <= 3) {
            // If we're a viewer,
            if (SunScreenApplet.GetAccessLevel() == 3) {
                // all we see is the Edit Config button,
                // the help button,
                // and the backup button

                actionButtons.add(btnEdit);
                // Copy, rename, delete and activate get no listener at this level; selectEnd adds
                // listeners only together with enabling those buttons.
                btnEdit.addActionListener(this);
                utilButtons.add(btnHelp);
                btnHelp.addActionListener(this);
                utilButtons.add(btnBackup);
                btnBackup.addActionListener(this);
            }
            // If we're a policy editor,
            else if (SunScreenApplet.GetAccessLevel() > 0 &&
                     SunScreenApplet.GetAccessLevel() < 3) {
                // we have full buttons
                // Add the listener to the buttons that start out enabled
                btnCreate.addActionListener(this);
                // Copy, rename, delete and activate are left without a listener here because they
                // start disabled; selectEnd and the create handler add one when they enable them,
                // and remove it again when they disable them.
                btnExport.addActionListener(this);
                btnBackup.addActionListener(this);
                btnRestore.addActionListener(this);
                btnHaInit.addActionListener(this);
                btnHelp.addActionListener(this);
                btnEdit.addActionListener(this);
                actionButtons.add(btnCreate);
                actionButtons.add(btnEdit);
                actionButtons.add(btnCopy);
                actionButtons.add(btnRename);
                actionButtons.add(btnDelete);
                actionButtons.add(btnActivate);

                utilButtons.add(btnBackup);
                utilButtons.add(btnRestore);
                // The lite product has no HA setup, so its initialisation button is left out of
                // the utility row.
                if (!SunScreenApplet.isLite()){
                    utilButtons.add(btnHaInit);
                }
                utilButtons.add(btnHelp);
            }
        }
        // Initially, these buttons should be disabled
        btnCopy.setEnabled(false);
        btnRename.setEnabled(false);
        btnDelete.setEnabled(false);
        btnActivate.setEnabled(false);
        // Fonts are set after the buttons are added so the containers' font reaches all of them.
        actionButtons.setFont(labelFont);
        utilButtons.setFont(labelFont);
        // The constructor fills onscreen but none of the code shown here reads it.
        onscreen=SunScreenApplet.staticCodeBase().getHost();

        Container tablePlusPanel;
        tablePlusPanel = new Panel();
        tablePlusPanel.setLayout(new com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout(LAYOUT_ALIGNMENT.CENTER));
        tablePlusPanel.add(configs);

        Container controlPanel;
        controlPanel = new Panel();
        controlPanel.setLayout(new com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout(LAYOUT_ALIGNMENT.LEFT,0,10));

        /* insert the data */
        RepaintTable();

        // The table was filled by RepaintTable before being placed, so the first layout already
        // sees the policy rows.
        controlPanel.add(tablePlusPanel);

        controlPanel.add(actionButtons);

        controlPanel.add(utilButtons);

        // Make a panel to contain the control panel
        Container parent = new Panel();
        // A local named parent shadows the static field for the rest of the constructor; the
        // static field still refers to this window.
        parent.setLayout( new com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout(LAYOUT_ALIGNMENT.LEFT,0,0));
        parent.add(controlPanel);

        setLayout(new BorderLayout());
        add("North",bannerArea);
        add("Center",parent);
        setBackground(Color.lightGray);

    }

    /** method that is called if there is a column that has a component in it */
    public void createComponent(JCCreateComponentEvent event) {
      // Only column 1 holds components. A fresh "->" button is made for the row, stored in the
      // table and given this window as listener, so actionPerformed can find it through
      // getPosition.
      if(event.getColumn() == 1) {

        event.setComponent(versionBtn = new Button("->"));
        configs.setComponent(event.getRow(), 1, versionBtn);
        versionBtn.addActionListener(this);
      }
    }

    /** method that is called if there is a column that has a component in it */
    public void displayComponent(JCDisplayComponentEvent event) {
        // When the table shows an existing column-1 button, versionBtn is pointed at it and this
        // window is attached as its listener.
        if(event.getColumn() == 1) {
            versionBtn = (Button)event.getComponent();
            versionBtn.addActionListener(this);
        }
    }

    public Panel getPanel() {
        return rulePanel;
    }

    /**
     * Empties the table completely, including spans and selection; selected_row becomes -1 so
     * nothing counts as selected until selectEnd runs again.
     */
    public void clear() {
        configs.clearCells();
        configs.setSpans(new Vector());
        configs.setNumRows(0);
        configs.clearSelectedCells();
        selected_row=-1;
    }

    /**
     * Collapses the versions under a policy row by counting the rows right below it whose column 0
     * is null, the version rows addRow inserted. For example, a policy at row 3 with versions in
     * rows 4 to 7 and the next policy at row 8 gives e = 4, so rows 4 to 7 are removed. The
     * collapse button is then replaced with a new "->", and the table is padded back to 10 rows.
     */
    public void deleteRow(int row) {
        int e=0;
        int j;
        int numRows = configs.getNumRows();
        for (j=row+1;(j<numRows) && (((Table)configs).getCell(j,0) == null); j++) {
            e++;
        }
        configs.deleteRows(row+1,e);
        versionBtn = new Button("->");
        configs.setComponent(row,1,versionBtn);
        if (configs.getNumRows()< 10) configs.setNumRows(10);
        configs.setVisibleRows(10);
    }

    /**
     * Expands a policy by running "policy -lv" with the name in column 0 of row and inserting one
     * row per output line directly under it, with the text in column 2 only. The first output line
     * is read and discarded before the loop. Two lines after it, for instance, become rows row+1
     * and row+2, with the next policy pushed down by two. The button in column 1 then becomes "<-"
     * so the next click collapses. On IOException the rows already inserted stay and the error is
     * only printed; the return value is always row.
     */
    public int addRow(int row) {
        int e=0;
        int j=row+1;
        try {
            String [] exportCommand = {"policy", "-lv", (String)((Table)configs).getCell(row,0)};
            InferiorCommand command = new RemoteCommand(exportCommand);
            String svLine = "";
            command.output.readLine();
            while ( ( svLine=command.output.readLine() ) != null ) {
                configs.addRow(j,null,null);
                configs.setCell(j, 2, svLine);
                j++;
            } //while

            collapseBtn = new Button("<-");
            configs.setComponent(row,1,collapseBtn);

            // Status is checked only after all output has been read and the rows inserted, so a
            // failing command still leaves its partial list in the table.
            command.checkStatus();
            return row;
        } catch ( IOException ee ) {
            System.err.println(ee);
        }
        return row;
    }
    /**
     * Runs the policy command chosen by actionStr, which must equal one of the localised labels
     * for create, rename or copy; any other label raises an IOException that is caught and
     * printed. A name containing a space character is rejected with a dialog before any command
     * runs. Rename and copy use cfgToLoad as the source, so they act on whatever selectEnd last
     * stored. The table is repainted afterwards even when the command failed.
     */
    public void Create(String actionStr, String newconfig) {
        if(dbug)
            System.out.println("ConfigListWindow: " +"Create(): " + "newconfig = " + newconfig);
        // Only the space character is checked; tabs and other whitespace pass through to the
        // remote command.
        if(newconfig.indexOf(" ")>-1){
            GetTextDialog.popup(btnCreate,
                                SunScreenApplet.getMessage("Error"),
                                true,
                                SunScreenApplet.getMessage("Cannot have spaces in a policy name."),
                                SunScreenApplet.getMessage("ok"));
            return;
        }
        try {
            // if Add new configuration
            if (actionStr.equals(SunScreenApplet.getMessage("configlistwindow.create"))) {
                String [] addCommand = {"policy", "-a", newconfig};
                InferiorCommand command = new RemoteCommand(addCommand);
                command.checkStatus();
            }
            else if (actionStr.equals(SunScreenApplet.getMessage("configlistwindow.rename"))) {
                // Old name comes from cfgToLoad, the row chosen in the table before the dialog
                // opened.
                String [] renameCommand = {"policy", "-r", cfgToLoad, newconfig};
                InferiorCommand command = new RemoteCommand(renameCommand);
                command.checkStatus();
            }
            else if (actionStr.equals(SunScreenApplet.getMessage("configlistwindow.copy"))) {
                String [] copyCommand = {"policy", "-c", cfgToLoad, newconfig};
                InferiorCommand command = new RemoteCommand(copyCommand);
                command.checkStatus();
            } else {
                throw new IOException(
                            SunScreenApplet.getMessage(
                                "configlistwindow.bad_myfunction_in_create"
                                        ));
            }
        } catch ( IOException e ) {
            System.err.println(e);
        }
        RepaintTable();
    }

    /**
     * Deletes the policy named in cfgToLoad with "policy -dv" and then repaints; a failing command
     * is only printed, and the table is repainted either way.
     */
    public static void delete() {
        String [] deleteCommand = {"policy", "-dv", cfgToLoad};
        try {
            InferiorCommand command = new RemoteCommand(deleteCommand);
            command.checkStatus();
        } catch ( IOException e ) {
            System.err.println(e);
        }
        RepaintTable();
    }//void delete()

    /**
     * Answers the running activation's question with "1" on its input and hides the question area
     * of the activation frame; run keeps reading the command's output and finishes the run
     * normally.
     */
    public void continueActivate() {
        try {
            actFm.errVisible(false);

            // Goes through parent.act because the command was started by run on the instance
            // stored in parent.
            parent.act.input.println ("1");
        }
        catch (IOException e) {
        String [] strArray = {
                    SunScreenApplet.getMessage("error") + e.getMessage()
        };
        String [] btnArray = {SunScreenApplet.getMessage("ok")};
        GetTextDialog.popup(SunScreenApplet.docsButton,
                SunScreenApplet.getMessage("configlistwindow.activate_policy"),
                                                 true,
                                                 strArray,
                                                 btnArray);
        }
}
    /**
     * Answers the activation's question with "0", then restores the controls that run would
     * restore at the end: OK button enabled, activate button enabled with exactly one listener and
     * the normal cursor. checkStatus then reports the command's exit status, and an IOException
     * from any step is shown in a dialog.
     */
    public void stopActivate() {
        try {
            actFm.errVisible(false);
            parent.act.input.println ("0");
            actFm.btnOk.setEnabled(true);
            btnActivate.setEnabled(true);
            // Removing before adding keeps the button from collecting a second registration of the
            // same listener.
            btnActivate.removeActionListener(parent);
            btnActivate.addActionListener(parent);
            setCursor(crDefault);
            parent.act.checkStatus();
        }
        catch (IOException e) {
        String [] strArray = { SunScreenApplet.getMessage("error") + e.getMessage()};
        String [] btnArray = {SunScreenApplet.getMessage("ok")};
        GetTextDialog.popup(SunScreenApplet.docsButton,
            SunScreenApplet.getMessage("configlistwindow.activate_policy"),
                                    true,
                                    strArray,
                                    btnArray);
       }
}
    /**
     * Turns a numeric status from the activation output into localised text; codes 0 to 5 have
     * their own messages, and any other number gets the error message. For example "4" gives the
     * verified message. Text that is not a number throws NumberFormatException, which this method
     * does not catch.
     */
    static String statusLookup(String status) {
        switch (Integer.parseInt(status)) {
        case 0:
         return SunScreenApplet.getMessage("configListwindow.sucess");
        case 1:
         return SunScreenApplet.getMessage("configListwindow.failure");
        case 2:
         return SunScreenApplet.getMessage("configListwindow.transferring");
        case 3:
         return SunScreenApplet.getMessage("configListwindow.verifying");
        case 4:
         return SunScreenApplet.getMessage("configListwindow.verified");
        case 5:
         return SunScreenApplet.getMessage("configListwindow.activating");
        default:
         return SunScreenApplet.getMessage("configListwindow.error");
        }
    }
    /**
     * Starts activating policyName in the background: initializeTable first replaces the
     * activation windows and clears the per-run state, then a new thread runs parent.run so output
     * is read off the event thread.
     */
    public static void Activate (String policyName) {
        cfgToActivate = policyName;
        initializeTable ();

        Thread runner = new Thread(parent);
        runner.start();
    }

    public void debugprintln(String mssge){
        if(dbug)
                System.out.println( mssge );
    }
    /**
     * Runs the activation command and passes every stdout line to fillTable. After each stdout
     * line it drains whatever stderr has ready, so warnings reach the row that is current at that
     * moment. When output ends it re-enables the controls, marks the first row's button "Error" if
     * the exit status is above zero, checks the status, repaints the policy table and shows the
     * frame's done state. A failure status makes checkStatus throw, which lands in the catch block
     * below.
     */
    public void run() {

        // Clears the per-row warning marks and detaches the buttons left over from an earlier run
        // before new output comes in.
        for (int i = 0; stderrArray.length > i; i++){
            stderrArray[i] = false;
        }
        for (int i = 0; btnMore.length > i; i++) {
            if (btnMore[i] != null) {
                btnMore[i].removeActionListener(parent);
                btnMore[i++] = null;
            }
        }
        try {
            String [] activateCommand = {"activate", "-m", cfgToActivate};
            String out = new String();
            int stderravail = 0;

            // Stored on parent so that continueActivate and stopActivate, called from the
            // activation frame, can write answers to this command.
            parent.act = new RemoteCommand(activateCommand);

        debugprintln("start stdout");
        while ((out=parent.act.output.readLine())!=null) {
            debugprintln("stdout: " + out);
            // Marks the line as stdout so buttonUpdate does not label its row as a warning.
            stderr = false;
                fillTable(out);
                debugprintln("at stderr");

                // Drain whatever stderr has available before reading the next stdout line
                while (true) {
                    // available is checked before each read so the loop never blocks waiting on
                    // stderr while stdout still has lines to deliver.
                    stderravail = parent.act.error.available();
                    if (stderravail > 0) {
            out = parent.act.error.readLine();
                        // A null read means stderr has ended; stderravail is reset and the loop
                        // re-checks available, which leaves the loop once nothing is pending.
                        if (out == null)  {
                            stderravail = 0;
                            continue;
                        } else stderravail -= out.length();
                        debugprintln("stderr: " + out);
                        stderr = true;
                        // Stderr lines are passed with a trailing newline so that, in fallback
                        // mode, each one shows as its own line in the message window.
                        fillTable((out + "\n"));
                    }
                    else break;
                }
        debugprintln("looping to stdout");
            }
            // Resetting it here lets the next activation show its frame again on its first
            // formatted line.
            firstFillTable = true;
            actFm.ab.stop();
            actFm.btnOk.setEnabled(true);
            actFm.ctrCPanel.validate();
            btnActivate.setEnabled(true);
            btnActivate.removeActionListener(parent);
            btnActivate.addActionListener(parent);
            setCursor(crDefault);
            // Only the first row's button is relabelled, because a failed exit status cannot be
            // tied to a single screen.
            if (parent.act.getStatus() > 0 && btnMore[0] != null)  btnMore[0].setLabel(SunScreenApplet.getMessage("Error"));

            // Throws IOException for a failed status, skipping the repaint and done display below
            // and running the error branch instead.
            parent.act.checkStatus();
            RepaintTable();
            actFm.doneVisible ();
            // RepaintTable has just cleared and refilled the table, so cfgToLoad is read again
            // from the still-selected row, using column 2 for a version row.
            if (((Table)configs).getCell(selected_row, 0) != null) cfgToLoad = (String)(((Table)configs).getCell(selected_row, 0));
            else cfgToLoad = (String)(((Table)configs).getCell(selected_row, 2));
        }
        catch (IOException e) {
            // In fallback mode the error goes into the plain message window and a dialog; in table
            // mode it goes into row 0 of the activation table and row 0's message text, and the
            // controls are restored by hand because the normal end-of-run code above was skipped.
            if (fallback)  {
                ErrorInstall.AddMsg(SunScreenApplet.getMessage("configlistwindow.activate_unsuccessfull"));
                ErrorInstall.AddMsg(e.getMessage());
                String [] strArray = {SunScreenApplet.getMessage("configlistwindow.error") + e.getMessage()};
                String [] btnArray = {SunScreenApplet.getMessage("ok")};
                GetTextDialog.popup(SunScreenApplet.docsButton,
                SunScreenApplet.getMessage("configlistwindow.activate_policy"),
                                                 true, strArray, btnArray);
             }
             else {
                actFm.activateTable.table.setCell(0,2,SunScreenApplet.getMessage("Activation Error"));
                actFm.activateTable.table.setCell(0,0,screenN);
                actFm.activateTable.table.setCell(0,1,SunScreenApplet.getMessage("configlistwindow.error"));
                if (msgs.size() > 0) msgs.setElementAt( ((String)msgs.elementAt(0)) + "\n" + e.getMessage(), 0);
                else msgs.addElement(e.getMessage());
                actFm.ab.stop();
                actFm.btnOk.setEnabled(true);
                actFm.setVisible(true);
                btnActivate.setEnabled(true);
                btnActivate.removeActionListener(parent);
                btnActivate.addActionListener(parent);
                setCursor(crDefault);

             }
            return;
        }

    }

    /**
     * Prepares a fresh activation run. Any previous message window and activation frame are hidden
     * and dropped, the row counter, screen and message vectors and both mode flags are reset, and
     * new windows are built with the wait message already in the message window. Must run before
     * run starts, because fillTable uses actFm and err without null checks.
     */
    public static void initializeTable () {
        ij = 0;

        if (err != null)  {
            err.setVisible(false);
            err = null;
        }
        if (actFm != null)  {
             actFm.setVisible(false);
             actFm.activateTable.clear();
             actFm = null;
        }

        msgs.removeAllElements();
        name.removeAllElements();
        fancy = false;
        fallback = false;
        actFm = new ActivateFrame(parent);
        actFm.pack();
        actFm.setSize(700,500);
        err = new ErrorInstall();
        err.setSize(400, 400);
        ErrorInstall.AddMsg(SunScreenApplet.getMessage("configlistwindow.activate_wait") + "\n");
        // Clicks on the message window's button come back through actionPerformed of the shared
        // instance.
        err.getErrButt().addActionListener(parent);
    }
    /**
     * Makes sure row i has its button and sets its label. A missing button is created labelled
     * "more". An existing one keeps "more" unless the current line came from stderr or the row
     * already had a warning, in which case it becomes "Warn" and the row stays marked. Consumes
     * the stderr flag when it sets "Warn". parent is added as listener on every call.
     */
    void buttonUpdate(int i)  {

        if (btnMore[i] == null) btnMore[i] = new Button(SunScreenApplet.getMessage("configlistwindow.more"));
            else if (!stderr && !stderrArray[i])btnMore[i].setLabel(SunScreenApplet.getMessage("configlistwindow.more"));
            else {
                btnMore[i].setLabel(SunScreenApplet.getMessage("Warn"));
                stderrArray[i] = true;
                stderr = false;
            }

        btnMore[i].addActionListener(parent);
        if (dbug) System.out.println("text=" + btnMore[i].getLabel() + " i=" + i +" stderrArray[]=" + stderrArray[i]);
    }

    /**
     * Routes one line of activation output. A line without the "++" prefix that arrives before any
     * formatted line sets fallback, and from then on all output goes to the plain message window.
     * Otherwise each "++screen++status++detail" line updates the activation table. "++++7" opens
     * the yes/no question, which continueActivate or stopActivate answer. A line without the
     * prefix after table mode has started is appended to row 0. The value of ij decides whether
     * the line fills the first row, loads a list of screens or updates an existing row.
     */
    public void fillTable(String inString) {

        if (!inString.startsWith("++") && !fancy) {
            actFm.setVisible(false);
            err.setVisible(true);
            ErrorInstall.AddMsg(inString);
            fallback = true;
        }

        if (!fallback) {
            if (firstFillTable) {
                err.setVisible(false);
                actFm.setVisible(true);
                firstFillTable = false;
            }
            // Every call adds the frame again as listener on its OK and Help buttons while output
            // is still coming in.
            actFm.btnOk.setEnabled(false);
            actFm.btnOk.addActionListener(actFm);
            actFm.btnHelp.addActionListener(actFm);
            fancy = true;
            if (inString.startsWith("++")) {

                if (inString.startsWith("++++7")) {
                    actFm.btnYes.addActionListener(actFm);
                    actFm.btnNo.addActionListener(actFm);
                    actFm.errVisible(true);
                }
                else {
                    // Line format: ++screen++status++detail
                    screenN = inString.substring(2,inString.indexOf("++",3));
                    status = inString.substring(inString.indexOf("++", 3)+2, inString.lastIndexOf("++"));
                    detail = inString.substring(inString.lastIndexOf("++") + 2);
                    if (dbug) System.out.println(screenN + "***" + status + " ***" + detail);

                    // ij is 0 only for the first status line of a run, which goes to the else
                    // branch below and fills row 0.
                    if (ij != 0) {
                        if (ij == 1) {

                            int errNum = 0;
                            // Status "6" carries in detail a list of screen names, which
                            // NestedVector splits. For 3 screens the table gets 4 rows and shows
                            // 5, and the thread pauses 3 × 1000 + 2000 = 5000 ms; 10 or more
                            // screens show 10 rows and pause 10000 ms. The screens then fill rows
                            // 1 to 3 with empty message text, and ij ends at 4.
                            if (status.equals("6")) {
                                Vector multiple = new NestedVector(detail);
                                actFm.activateTable.table.setVertSBDisplay(0);
                                actFm.activateTable.table.setNumRows(multiple.size() + 1);
                                if (multiple.size() < 10) actFm.activateTable.table.setVisibleRows(multiple.size() + 2);
                                else  actFm.activateTable.table.setVisibleRows(10);
                                try {
                                    if (multiple.size() < 10) Thread.sleep( multiple.size() * 1000 + 2000);
                                    else Thread.sleep(10000);
                                }
                                catch (InterruptedException x) {   }
                                if (multiple.size() > 0) actFm.loadMultiple(true);
                                else actFm.loadMultiple(false);
                                for (int i = 0; i < multiple.size(); i++) {
                                    buttonUpdate(ij);
                                    name.addElement((String)multiple.elementAt(i));
                                    actFm.activateTable.table.setCell(ij, 0,(String)multiple.elementAt(i));
                                    actFm.activateTable.table.setComponent(ij,3,btnMore[ij]);
                                    msgs.addElement("");
                                    ij++;
                                }
                            }   // if status 6
                            else {
                                actFm.loadMultiple(false);
                                // With no list of screens, the line belongs to the screen already
                                // in row 0. Its detail is appended to column 2 and to that row's
                                // message text, and ij moves past 1 so later lines take the update
                                // branch.
                                for (int i = 0;i < name.size(); i++) {
                                    if (((String)name.elementAt(i)).equals(screenN)) {
                                        actFm.activateTable.table.setCell(i, 1,(String)((Table)(actFm.activateTable.table)).getCell(i, 1) );
                                        actFm.activateTable.table.setCell(i, 2,(String)((Table)(actFm.activateTable.table)).getCell(i, 2) + detail);
                                        msgs.setElementAt( ((String)msgs.elementAt(i)) + "\n" + detail, i);
                                        buttonUpdate(i);
                                        ij++;
                                    }
                                }
                            }
                        }  // ij = 1
                        else
                            for (int i = 0;i < name.size(); i++) {
                                if (((String)name.elementAt(i)).equals(screenN)) {
                                    actFm.activateTable.table.setCell(i, 0,screenN);
                                    actFm.activateTable.table.setCell(i, 1,statusLookup(status));
                                    actFm.activateTable.table.setCell(i, 2,detail);
                                    msgs.setElementAt( ((String)msgs.elementAt(i)) + "\n" + detail, i);
                                    buttonUpdate(i);
                                }
                            }

                    }
                    else  {
                        // First status line of the run: after a 2-second pause, the table is cut
                        // to one row, that row gets the screen, its status text, the detail and
                        // its button, and ij moves to 1.
                        name.addElement(screenN);
                        try {
                            Thread.sleep( 2000);
                        }
                        catch (InterruptedException e)  {  }
                        actFm.activateTable.table.setNumRows(1);
                        actFm.activateTable.table.setVisibleRows(1);
                        buttonUpdate(ij);
                        actFm.activateTable.table.setCell(ij, 0,(String)name.elementAt(ij));
                        actFm.activateTable.table.setCell(ij, 1,statusLookup(status));
                        actFm.activateTable.table.setCell(ij, 2,detail);
                        actFm.activateTable.table.setComponent(ij,3, btnMore[ij]);
                        msgs.addElement(detail);
                        ij++;
                    }
                }
            }
            else {
                // Plain text arriving in table mode, such as stderr lines, is shown in row 0 and
                // appended to row 0's message text. msgs must already have an entry at index 0 for
                // this to work.
                actFm.activateTable.table.setCell(0,2,inString);
                actFm.activateTable.table.setCell(0,0,screenN);
                 msgs.setElementAt( ((String)msgs.elementAt(0)) + "\n" + inString, 0);
                 buttonUpdate(0);
            }
        }
        if (dbug) {
            for (int i = 0; i < name.size(); i++)
                 System.out.println("ConfigListWindow:Setting msgs in Activate Table: " + i + ": " + (String)msgs.elementAt(i) + "<end>");
        }
        // All three containers are validated because cells and components changed without a layout
        // pass.
        actFm.validate();
        actFm.activateTable.validate();
        ((Table)(actFm.activateTable.table)).validate();
    }

    /**
     * Reads the active policy with "active -Z" and marks it in the table. The first output line is
     * split by NestedVector into description, date and the user who activated it. The description
     * is split on spaces into screen, an ignored token and the full policy name, and that name is
     * cut at the first "." to give active_cfg. For example "s1 x pol.3" gives screen "s1",
     * fullCfgName "pol.3" and active_cfg "pol". No output line means the table is left untouched.
     * numGood is one past the last policy row, so the loop also looks at that empty row, whose
     * null name skips it.
     */
    public static void set_Activate(int numGood) {
            String fullCfgName = new String();

            String val = new String();
            if(dbug)
            System.out.println("ConfigListWindow: " + "In set_Activate()");
            try {
                    String [] svCommand = {"active", "-Z"};
                    InferiorCommand command1 = new RemoteCommand(svCommand);
                    String line1 = command1.output.readLine();
                    if (line1 == null) return;
                    command1.checkStatus();
                    Vector cfgPpl = new NestedVector(line1);
                    int vsize = cfgPpl.size();
                    if (vsize > 0) active_cfg  = (String) cfgPpl.elementAt(0);
                    if (vsize > 1) date_cfg  = (String) cfgPpl.elementAt(1);
                    if (vsize > 2) val = (String) cfgPpl.elementAt(2);

                    screen= new String();
                    screen = "";

                    // With fewer than three tokens, active_cfg keeps the whole first field and
                    // fullCfgName takes that value too.
                    StringTokenizer t = new StringTokenizer(active_cfg == null ? "" : active_cfg, " ");
                    int nTokens1 = t.countTokens();
                    if (nTokens1-- > 0) screen = t.nextToken();
                    if (nTokens1-- > 0) t.nextToken();
                    if (nTokens1-- > 0) active_cfg = t.nextToken();
                    fullCfgName = active_cfg;
                    t = new StringTokenizer(active_cfg == null ? "" : active_cfg, ".");
                    nTokens1 = t.countTokens();
                    if (nTokens1-- > 0) active_cfg = t.nextToken();
            }
            catch ( IOException e )     {
                System.err.println(e);
            }

            for (int loop = 0; loop <= numGood; loop++) {
                 if (((String)((Table)configs).getCell(loop,0) != null) && active_cfg != null) {
                        if (!active_cfg.equals("")) {
                            // A policy row is marked only when its name matches the active policy
                            // and the active screen is this applet's screen.
                            if (screen.equals(SunScreenApplet.screenName) && ((String)((Table)configs).getCell(loop,0)).equals(active_cfg)) {
                            configs.setCell(loop, 3,
                                SunScreenApplet.getMessage("configlistwindow.by") +
                                " " + val + " " +
                                SunScreenApplet.getMessage("configlistwindow.on") +
                                " " + date_cfg);
                            configs.setCell(loop, 2,
                                 fullCfgName + " " +
                                 SunScreenApplet.getMessage("configlistwindow.is_active") +
                                 " " + screen);
                        }
                    }
                    // Row 0 is written on every pass of the loop through a non-empty row, always
                    // with the same values, so it ends up showing the active policy whenever at
                    // least one row qualifies.
                    configs.setCell(0, 0,
                        SunScreenApplet.getMessage("configlistwindow.active"));
                    configs.setCell(0, 3,
                        SunScreenApplet.getMessage("configlistwindow.by") + " " +
                        val + " " +
                        SunScreenApplet.getMessage("configlistwindow.on") +
                        " " + date_cfg);

                    configs.setCell(0, 2,
                        fullCfgName + " " +
                        SunScreenApplet.getMessage("configlistwindow.is_active") +
                        " " + screen);
                 }

            } // for
    }

    /**
     * Rebuilds the policy list from "policy -l", writing each name into column 0 from row 1 with a
     * new "->" button registered on parent. i ends one past the last filled row: 12 policies give
     * i = 13, so the table grows to 13 rows. With 10 or fewer, the buttons are cleared from row i
     * to row 10. cfgToLoad is then read again from the selected row, which may now hold a
     * different policy, and set_Activate fills row 0.
     */
    public static void RepaintTable() {
            int i=1;
            int numGood=0;
            // Clearing first drops any expanded version rows' text, since only policy names are
            // written back.
            configs.clearCells();
            try {

                    String [] getsvCommand = {"policy", "-l"};
                    InferiorCommand command = new RemoteCommand(getsvCommand);
                    String svLine1="";

                while ( ( svLine1=command.output.readLine() ) != null ) {
                    configs.setCell(i, 0, svLine1);
                    versionBtn = new Button("->");
                    configs.setComponent(i, 1, versionBtn);
                    versionBtn.addActionListener(parent);
                    i++;
                }
                // An IOException here still leaves whatever rows were read before it, and the
                // sizing and active-policy steps below still run.
                command.checkStatus();

            }
            catch ( IOException e ) {
                System.err.println(e);
            }

            if (i > 10) {
                configs.setNumRows(i);
            } else {
                for (int j = i; j <= 10; j++) {
                    configs.setComponent(j, 1, (Component)null);
                }
            }
            configs.setVisibleRows(10);
            cfgToLoad = new String();
            cfgToLoad = "";
            if (((Table)configs).getCell(selected_row, 0) != null)
                    cfgToLoad = (String)(((Table)configs).getCell(selected_row, 0));
            else
                    cfgToLoad = (String)(((Table)configs).getCell(selected_row, 2));

            set_Activate (i);
    }

    //select listener methods
    public void selectBegin(JCSelectEvent e) {
        // Only the starting row is recorded; selectEnd does the actual work.
        begin_row = e.getRow();
    }

    /**
     * Handles the end of a click on the policy table. A second click on the same policy row within
     * 500 ms opens the editor. Otherwise it selects the whole row, sets which buttons are enabled
     * and what the edit button says, and stores the row's name in cfgToLoad. Row 0 and empty rows
     * disable copy, rename, delete and activate. Policy and version rows enable them, with the
     * edit label showing whether the row can be edited or only viewed. A double click reuses
     * cfgToLoad from the first click, which was on the same row.
     */
    public void selectEnd(JCSelectEvent e) {
        int row = e.getRow();
        int col = e.getColumn();

        selected_row = e.getRow();
        selected_column = col;
        // A second click on the same policy row within 500 ms opens it for editing
        if ((System.currentTimeMillis()-last_select < 500) && (last_selected_row == selected_row)
                && ((Table)configs).getCell(row,0) != null) {
                doEdit(selected_row);
        }
        else {
            last_select = System.currentTimeMillis();
            last_selected_row = selected_row;
            JCCellRange range = new JCCellRange(selected_row,0,selected_row,3);

            Vector selectedCells = new JCVector();
            selectedCells.addElement(range);
            configs.setSelectedCells(selectedCells);

        if (selected_row == 0 || ((((Table)configs).getCell(selected_row,0) == null) && (((Table)configs).getCell(selected_row,2) == null))) {
                if(dbug)
                    System.out.println("ConfigListWindow:SelectEnd disabling for Active-Config");
            btnEdit.setLabel(SunScreenApplet.getMessage(
            "configlistwindow.editro"));
            // Listeners are added and removed only when the enabled state actually changes, which
            // keeps each button registered at most once.
            if (btnDelete.isEnabled()) {
                btnCopy.setEnabled(false);
                btnRename.setEnabled(false);
                btnDelete.setEnabled(false);
                btnDelete.removeActionListener(parent);
                btnCopy.removeActionListener(parent);
                btnRename.removeActionListener(parent);
            }
            if (btnActivate.isEnabled()) {
                btnActivate.setEnabled(false);
                btnActivate.removeActionListener(parent);
            }
        // Row 0 keeps edit enabled with the read-only label, because doEdit handles the active
        // policy separately; only an empty row disables edit.
        if (selected_row != 0) {
            btnEdit.setEnabled(false);
            btnEdit.removeActionListener(parent);
            if (selected_column == 0)  btnEdit.setLabel(SunScreenApplet.getMessage("configlistwindow.edit_dot__dot__dot_"));
            else if (selected_column == 2)
            btnEdit.setLabel(SunScreenApplet.getMessage("configlistwindow.editro"));}
                }
        else {

                if (dbug) {
                        System.out.println("ConfigListWindow:SelectEnd enabling: for all polices ");
                }
        if (((Table)configs).getCell(selected_row,0) == null)
                        btnEdit.setLabel(SunScreenApplet.getMessage(
            "configlistwindow.editro"));
        else
                        btnEdit.setLabel(SunScreenApplet.getMessage(
            "configlistwindow.edit_dot__dot__dot_"));

                if (!btnDelete.isEnabled()) {
                        if (dbug) {
                                System.out.println("ConfigListWindow:deleteBtnNotEnabled .. enabling");
                        }
                        btnDelete.setEnabled(true);
                        btnCopy.setEnabled(true);
                        btnRename.setEnabled(true);
                        btnDelete.addActionListener(parent);
                        btnCopy.addActionListener(parent);
                        btnRename.addActionListener(parent);
                }
                if (!btnActivate.isEnabled()) {
                        btnActivate.setEnabled(true);
                        btnActivate.addActionListener(parent);
                }
                if (!btnEdit.isEnabled()){
                        btnEdit.setEnabled(true);
                        btnEdit.addActionListener(parent);
                }
        }
        cfgToLoad = new String();
        cfgToLoad = "";
        if (((Table)configs).getCell(selected_row,0) != null)
                cfgToLoad = (String)(((Table)configs).getCell(selected_row,0));
        else
                cfgToLoad = (String)(((Table)configs).getCell(selected_row,2));
        }
    }

    /**
     * Opens the editor for a row. If the active policy belongs to another screen, a warning is
     * shown and editing still goes ahead. Row 0 means the active policy: a cleanup command runs,
     * then "active -x .current", and the editor opens on ".current". Any other row opens
     * cfgToLoad. The editor's "mode" reply is read as three digit characters: the first sets lite
     * mode, the third the contained-objects flag, and a "1" in the second lowers access to level
     * 3. On IOException an error dialog is shown and editorInstance is left as it was.
     */
    private void
    doEdit(int row) {
    setCursor(crWait);
        if (screen != null && !screen.equals("") && !screen.equals(SunScreenApplet.screenName)) {
                String[] inArray = {SunScreenApplet.getMessage("configlistwindow.ha_error1"),
                SunScreenApplet.getMessage("configlistwindow.ha_error2"),
                SunScreenApplet.getMessage("configlistwindow.ha_error3")};
                String[] btnArray = {SunScreenApplet.getMessage("accessencwindow.ok")};
                GetTextDialog.popup(
                btnEdit,
                SunScreenApplet.getMessage("configlistwindow.warning"),
                true, inArray, btnArray);
    }
    if (dbug)
        System.out.println("ConfigListWindow:actionPerformed(): btnEdit config ");
    try {
                 if (dbug)
                     System.out.println("before starting to edit " + cfgToLoad);
                 EditorCommand command;
                 if (row == 0) {
                        // Row 0 is the active policy: edit it through ".current"
                        String [] removetmp = {"lib/clrtmppol"};
                        InferiorCommand cmnd = new RemoteCommand(removetmp);
                        cmnd.checkStatus();
                        String [] activeCom = {"active", "-x", ".current"};
                        cmnd = new RemoteCommand(activeCom);
                        cmnd.checkStatus();
                        command = EditorCommand.startEditor(".current");
                 }
                 else
                        command=EditorCommand.startEditor(cfgToLoad);
                 command.checkStatus();

                 EditorCommand modeEditorCommand = new EditorCommand("mode");
                 String ans = modeEditorCommand.getLine();
                 modeEditorCommand.checkStatus();
                 // The mode reply must be at least three characters long, or substring throws
                 // StringIndexOutOfBoundsException, which this catch does not handle.
                 String yesno = ans.substring(0,1);
                 String accessStr = ans.substring(1,2);
                 String objectStr = ans.substring(2,3);
                  SunScreenApplet.setLite(Integer.parseInt(yesno));
                  SunScreenApplet.setObjectsContained(Integer.parseInt(objectStr));
                  if(dbug)
                  System.out.println("Got from editor mode " + yesno + accessStr + objectStr);
                  if (accessStr.equals("1")) SunScreenApplet.SetAccessLevel(3);
              // Buttons are enabled for cfgToLoad even when row 0 was edited through ".current".
              PolicyApplet.enableButtons(cfgToLoad);
              if(dbug){
                System.out.println("Started editor for policy "+
                         cfgToLoad+ "\n");
                   }
    }catch ( IOException ex) {
                System.out.println(
            SunScreenApplet.getMessage( "configlistwindow.policyapplet:servercommand_caughtioexception_new_line_"));

                if(dbug){
                  System.out.println("Failed editor for policy "+
                        cfgToLoad + "\n");
                     }
                GetTextDialog.popup(
                        btnEdit,
                        SunScreenApplet.getMessage(
                "configlistwindow.editor_error"),
                        true,
                        SunScreenApplet.getMessage(
                "configlistwindow.editor_start_unsuccessful"),
                        SunScreenApplet.getMessage(
                "configlistwindow.ok")
                        );
                setCursor(crDefault);
                return;
            }

    // Set only after the editor started and its mode was read, since the error path returns before
    // this line.
    SunScreenApplet.editorInstance=1;
    setCursor(crDefault);
    }

    /**
     * Central click handler. Buttons inside the policy table expand or collapse versions. Buttons
     * in column 3 of the activation table open that screen's message text. The activation frame's
     * Help and OK are handled next, and the remaining buttons are matched one by one against the
     * window's own buttons. Each branch returns, so one click triggers at most one action.
     */
    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
            Component comp = (Component)e.getSource();

            if (comp == null) return;
            if (comp instanceof Button) {

               Button btn = (Button)comp;
                   // getPosition finds the cell holding the button; a null result means the button
                   // is not in the policy table.
                   JCCellPosition pos = (configs).getPosition(btn, null);

               if (pos != null) {
                        if (pos.column == 1) {
                             // Buttons are told apart by label: "->" expands the row and records
                             // it in policyExploded, "<-" collapses it and clears the record.
                             if (btn.getLabel().equals("->") ) {
                                 policyExploded = pos.row;
                                  addRow(pos.row);
                             }

                             if (btn.getLabel().equals("<-")) {
                                  deleteRow(pos.row);
                                 policyExploded = -11;
                             }
                                // A synthetic select on column 0 of the clicked row makes the
                                // selection, button states and cfgToLoad follow the policy whose
                                // arrow was pressed.
                                selectEnd(new JCSelectEvent(configs, new Event(configs, 701, this), pos.row, 0,"forced"));

                        }
                }
                else  {
                        if (actFm != null) {
                                        JCCellPosition acpos = (actFm.activateTable.table).getPosition(btn, null);
                                        if (acpos != null) {
                                                // Only the row buttons labelled "more", "Warn" or
                                                // "Error", compared by their localised text, open a
                                                // message window; any earlier one is hidden first.
                                                if (acpos.column == 3 &&
                                                ((btn.getLabel().equals(SunScreenApplet.getMessage("Warn")) ||
                                                btn.getLabel().equals(
                            SunScreenApplet.getMessage("configlistwindow.more")))
                                                || btn.getLabel().equals(SunScreenApplet.getMessage("Error")))) {
                                                if (dbug) System.out.println( "Row " + acpos.row);
                                                if (err != null) err.setVisible(false);
                                                // The window title takes the screen name from column
                                                // 0 of the clicked row, and its text is that row's
                                                // entry in msgs.
                                                err = new ErrorInstall(SunScreenApplet.getMessage("configwindow.screen") + " " + ((Table)(actFm.activateTable.table)).getCell(acpos.row, 0));
                                                ErrorInstall.AddMsg((String)msgs.elementAt(acpos.row));
                               err.setVisible(true);

                               ErrorInstall.setCaretAtTop();

                            }
                        }

                    }
            }
            }
            if (actFm != null) {
                        if (e.getSource() == actFm.btnHelp) {
                                setCursor(crWait);
                                SearchPanel.helpHandling("Activate");
                                setCursor(crDefault);
                                return;
                        }
                        else if (e.getSource() == actFm.btnOk)  {
                                actFm.ab.stop();
                                actFm.setVisible(false);
                                return;
                        }
        }
        if (e.getSource() == btnHaInit) {
            setCursor(crWait);
        HAInit haInitFrm = new HAInit(btnHaInit);
        haInitFrm.pack();
        haInitFrm.setVisible(true);
        setCursor(crDefault);
                return;
    }    else if(e.getSource() == btnEdit) {
        doEdit(selected_row);
         return;
    }    else if(e.getSource() == btnBackup) {
            setCursor(crWait);
              BackUp();
            setCursor(crDefault);
             return;
    }    else if(e.getSource() == btnRestore) {
              setCursor(crWait);
              Restore();
              setCursor(crDefault);
              return;
    }    else if( e.getSource() == btnCreate) {
            setCursor(crWait);
            if(dbug)
                System.out.println("ConfigListWindow:actionPerformed(): Createbutton Pressed");
            String[] inArray = {SunScreenApplet.getMessage(
                "configlistwindow.please_enter_the_name_of_the_new_configuration_dot_")};
            String[] btnArray = {SunScreenApplet.getMessage(
            "configlistwindow.ok"),
                                 SunScreenApplet.getMessage(
            "configlistwindow.cancel")};
            // The name typed here reaches Create through the dialog, which is given this window as
            // its last argument.
            GetTextDialog.popup(
                        btnCreate,
                        SunScreenApplet.getMessage(
                "configlistwindow.add_new_configuration"),
                        true,
                        inArray,
                        btnArray,
                        this);
            // After the dialog, if a policy or version row is still selected, any buttons that
            // were disabled are enabled again with their listeners.
            if ((((Table)configs).getCell(selected_row,0) != null) || (((Table)configs).getCell(selected_row,2) != null))  {
                if (!btnDelete.isEnabled()) {

                    btnEdit.setEnabled(true);
                    btnCopy.setEnabled(true);
                    btnRename.setEnabled(true);
                    btnDelete.setEnabled(true);
                    btnDelete.addActionListener(parent);
                    btnCopy.addActionListener(parent);
                    btnEdit.addActionListener(parent);
                    btnRename.addActionListener(parent);
                }
                if (!btnActivate.isEnabled()) {
                    btnActivate.setEnabled(true);
                    btnActivate.addActionListener(parent);
                }
            }
            setCursor(crDefault);
            return;
    }    else if(e.getSource() == btnCopy) {
            setCursor(crWait);
            if (dbug)
                 System.out.println("ConfigListWindow:actionPerformed():Copy Pressed");
            String[] inArray = {SunScreenApplet.getMessage(
                "configlistwindow.please_enter_the_name_of_the_new_configuration_dot_")};
            String[] btnArray = {SunScreenApplet.getMessage(
                "configlistwindow.ok"),
                                 SunScreenApplet.getMessage(
                "configlistwindow.cancel")};
            GetTextDialog.popup(
                        btnCopy,
                        SunScreenApplet.getMessage(
                "configlistwindow.copy"),
                        true,
                        inArray,
                        btnArray,
                        this);
            setCursor(crDefault);
            return;
    }    else if(e.getSource() == btnDelete) {
            setCursor(crWait);
            if(dbug)
                    System.out.println("ConfigListWindow:actionPerformed():Delete Pressed");
            // The active policy cannot be deleted: matching active_cfg or having row 0 selected
            // stops here with a notice.
            if (active_cfg != null && (active_cfg.equals(cfgToLoad) || selected_row == 0)) {
                    String[] inArray = {SunScreenApplet.getMessage("configlistwindow.sorry_Active_conf_cant_be_deleted")};
                    String[] btnArray = {SunScreenApplet.getMessage("ok")};

                    GetTextDialog.popup(
                            btnDelete,
                            SunScreenApplet.getMessage("configlistwindow.active_delete"),
                            true,
                            inArray,
                            btnArray);
            setCursor(crDefault);
                    return;
            }

        // When versions are expanded and a version row is selected, the user is asked for a
        // version range; deleteVersions carries it out.
        if (policyExploded >  0  &&
            ((String)(((Table)configs).getCell(selected_row,0)) == null)
            && (((String)(((Table)configs).getCell(selected_row,2)) != null))) {
                String[] inArray = {
                    SunScreenApplet.getMessage("configlistwindow.from_policy_version"),
                    SunScreenApplet.getMessage("configlistwindow.to_policy_version")
        };
                String[] btnArray = {
            SunScreenApplet.getMessage("configwindow.ok"),
                    SunScreenApplet.getMessage("configwindow.cancel")};
                GetTextDialog.popup(
                        btnDelete,
            SunScreenApplet.getMessage("configlistwindow.delete_versions"),
                        true,
                        inArray,
                        btnArray,
                        this);
        }
    // A whole policy row asks for confirmation, naming cfgToLoad in the question.
    if (((String)(((Table)configs).getCell(selected_row,0)) != null) &&
          ((String)(((Table)configs).getCell(selected_row,2)) == null) ) {

            String[] inArray = {SunScreenApplet.getMessage("configlistwindow.do_you_really_want_to_delete_this_configuration_(") +
                                cfgToLoad + ")? "};
            String[] btnArray = {SunScreenApplet.getMessage("yes"),
                                 SunScreenApplet.getMessage("configlistwindow.no")};
            GetTextDialog.popup(
                            btnDelete,
                            SunScreenApplet.getMessage("configlistwindow.delete_configuration"),
                            true,
                            inArray,
                            btnArray,
                            this);
    }
     // An empty row leaves nothing to delete, so the buttons that need a selection are turned off.
     if (((String)(((Table)configs).getCell(selected_row,0)) == null) &&
          ((String)(((Table)configs).getCell(selected_row,2)) == null)) {
        //Disable buttons since no configuration is selected
        if (btnDelete.isEnabled()) {
            btnEdit.setEnabled(false);
                btnCopy.setEnabled(false);
                btnRename.setEnabled(false);
            btnDelete.setEnabled(false);
            btnDelete.removeActionListener(parent);
            btnCopy.removeActionListener(parent);
            btnEdit.removeActionListener(parent);
                btnRename.removeActionListener(parent);
        }
        //Disable activate buttons
        if (btnActivate.isEnabled()) {
            btnActivate.setEnabled(false);
            btnActivate.removeActionListener(parent);
        }
    }

            setCursor(crDefault);
        return;

    }    else if(e.getSource() == btnRename) {
            setCursor(crWait);
                    if(dbug)
                        System.out.println("ConfigListWindow:actionPerformed():Rename Pressed");
                    String[] inArray = {SunScreenApplet.getMessage(
            "configlistwindow.please_enter_the_name_of_the_configuration_dot_")};
                    String[] btnArray = {SunScreenApplet.getMessage("configlistwindow.ok"),
                       SunScreenApplet.getMessage("configlistwindow.cancel")};
                    GetTextDialog.popup(
                        btnRename,
            SunScreenApplet.getMessage("configlistwindow.rename"),
                        true,
                        inArray,
                        btnArray,
                        this);
                    setCursor(crDefault);
                return;
    }
    else if(e.getSource() == btnHelp) {
            setCursor(crWait);
                    // Help pages are looked up under the current locale's directory.
                    Help.setURL("../../htmldocs/"
                        + SunScreenApplet.GetLocale()
                        + "/policylistindex.html");
                    Help.invoke(this);
                    setCursor(crDefault);

                return;
        }else if(e.getSource() == btnActivate) {
        // The button is disabled and its listener removed before starting, so a second activation
        // cannot begin until run or stopActivate restores it.
        resCfg =  -1;
        setCursor(crWait);
        btnActivate.removeActionListener(parent);
        btnActivate.setEnabled(false);
                Activate (cfgToLoad);
            if(dbug)
                System.out.println("ConfigListWindow:actionPerformed():Activate Pressed " + config);
        return;
        }
         else if(e.getSource() == configs) {

            // Clicks reported by the table itself only set config to "Initial".
            config = "Initial";
            return;

    }
}
    /**
     * Deletes versions vers1 to vers2 of the policy whose version row is selected. Bounds without
     * a "." are parsed as plain numbers; otherwise the digits after the first "." are used, so
     * "pol.2" and "pol.5" give 2 to 5. Each name is built from the selected cell up to and
     * including its first ".", for example "pol.2" to "pol.5" from cell "pol.7". One "policy -d"
     * command runs per version and its status is not checked. A reversed range deletes nothing,
     * and non-numeric input shows an "Invalid range" dialog.
     */
    public void deleteVersions(String vers1, String vers2) {
            int vers1num, vers2num;
            try {
                    if (vers1.indexOf(".") <= 0) {
                            vers1num = Integer.parseInt(vers1);
                            vers2num = Integer.parseInt(vers2);
                    } else  {
                            vers1num = Integer.parseInt(vers1.substring(vers1.indexOf(".")+1));
                            vers2num = Integer.parseInt(vers2.substring(vers2.indexOf(".")+1));
                    }
                    String cellCn = (String)((Table)configs).getCell(selected_row,2);
                    String [] deleteVersionCommand = {"policy", "-d", null};
                    for (int i = vers1num; i <= vers2num; i++) {
                            deleteVersionCommand[2] = cellCn.substring(0, cellCn.indexOf(".") + 1)+ i;
                            RemoteCommand deleteVersion = new RemoteCommand(deleteVersionCommand);
                    }
            } catch (NumberFormatException e1) {
                    String [] btnArray = {SunScreenApplet.getMessage("ok")};
                    String [] inArray = {SunScreenApplet.getMessage("Invalid range")};
                    GetTextDialog.popup(
                        btnDelete,
                        SunScreenApplet.getMessage("Error"),
                        true,
                        inArray,
                        btnArray);
            } catch ( IOException e1 ) {
                    String [] inArray = {SunScreenApplet.getMessage(
                "configlistwindow.error_while_deleting")+e1};
                    String [] btnArray = {SunScreenApplet.getMessage(
                "configlistwindow.ok")};
                    GetTextDialog.popup(
                        btnCreate,
                        SunScreenApplet.getMessage(
                "configlistwindow.error_deleting"),
                        true,
                        inArray,
                        btnArray,
                        this);
            }
        // Collapsing and re-expanding the recorded policy reloads its version rows so the deleted
        // versions disappear.
        deleteRow(policyExploded);
        addRow(policyExploded);
    }
    /**
     * Shows mesg under title in a modal dialog with a single OK button, anchored to comp.
     */
    public static void BriefDialog(String title, String mesg, int millis,
                Component comp) {
        String[] mArray = {mesg};
        GetTextDialog.popup(comp, title, true, mArray,
                new String[] {
                        SunScreenApplet.getMessage(
                "configlistwindow.ok")},
        null);
    }

        /**
         * Walks up the parent chain from this panel to the enclosing Frame, which the file dialogs
         * need as their owner.
         */
        public Frame getFrame() {
                Component c = this;
                Container p = this;
                while (p != null && !(p instanceof Frame)) {
                        p = (Container)c;
                        c = c.getParent();
                }
                return (Frame)p;
        }
    /**
     * Runs command and copies its binary output into file in 512-byte reads, returning the number
     * of bytes written. For 1300 bytes the reads are 512, 512 and 276, so it returns 1300. The
     * loop stops at the first read that returns 0 or less. The file is closed before the exit
     * status is checked, so a failing command still leaves whatever output arrived in the file.
     */
    private static int
    saveBinaryFile(File file, String [] command, String fileName) throws IOException {
        int bufSize=512;   // input/output buffer size
        int total=0;       // total # of bytes received from the server
        InferiorCommand cmd;
        cmd = new RemoteCommand(command,(byte)0xFF,(byte)0x0);

            DataOutputStream to = new DataOutputStream(new FileOutputStream(file));
        byte[] buff = new byte[bufSize];
        int nRead;
            while ((nRead = cmd.output.read(buff,0,bufSize)) > 0) {
            to.write(buff,0,nRead);
            total += nRead;
        }
        to.close();
        cmd.checkStatus();

        return total;
    }

    /**
     * Asks for a file name and saves the output of "backup -v" into it, then reports the byte
     * count. Cancelling the dialog gives a null name and does nothing. I/O errors and security
     * refusals from the browser are shown in a dialog, and the cursor is restored in every case.
     */
    public void BackUp() {
            try {
                  // SAVE mode: this brings up a dialog for choosing a filename
                  FileDialog fd = new FileDialog(
                       getFrame(),
               SunScreenApplet.getMessage(
                "configlistwindow.choose_a_filename_for_saving_the_backup_data"),
                       FileDialog.SAVE);
                fd.show();
            // The show call returns when the dialog is dismissed
                String fileName = fd.getFile();
                if (fileName != null) {
            setCursor(crWait);
                            String[] backupCmd = {"backup", "-v"};
                            int nbytes = saveBinaryFile(new File(fd.getDirectory(),fileName),
                        backupCmd,
                                                         fileName);
                            BriefDialog(
                SunScreenApplet.getMessage(
                "configlistwindow.done"),
              fileName + SunScreenApplet.getMessage(
                "configlistwindow.saved_(") +
                                        nbytes + SunScreenApplet.getMessage(
                "configlistwindow.bytes)"), 5000, btnBackup);
          }
            } catch (IOException e) {
                    System.err.println(e);
                    BriefDialog(SunScreenApplet.getMessage(
                "configlistwindow.io_exception"),
                e.getMessage(), 5000, btnBackup);
            } catch (SecurityException e) {
                    System.err.println(e);
                    BriefDialog(SunScreenApplet.getMessage(
                "configlistwindow.security_exception"),
                SunScreenApplet.getMessage(
                "configlistwindow.sorry,_your_browser_does_not_allow_saving_files_dot__new_line_") +
                e.toString(),5000,btnBackup);
            } finally {
            setCursor(crDefault);
              }
    }
    /**
     * Reads the whole file into one buffer sized by available() and writes it to the command's
     * input. Closing the input tells the command the data is complete before its status is
     * checked. Returns the number of bytes sent.
     */
    private static int
    sendBinaryFile(File file, String [] command, String fileName) throws IOException {
        InferiorCommand cmd;
        int total=0;
        cmd = new RemoteCommand(command,(byte)0x0,(byte)0xFF);

        DataInputStream from = new DataInputStream(new FileInputStream(file));
        int nSend = from.available();
            String.valueOf(nSend);
        byte[] buff = new byte[nSend];
            from.readFully(buff);
        from.close();
        ((OutputStream)cmd.input).write(buff);
        cmd.input.close();
        cmd.checkStatus();

        return nSend;
    }
    /**
     * Asks for a backup file and sends it to the "restore" command, then reports the byte count.
     * Cancelling returns at once without repainting. After a restore attempt, whether it worked or
     * an error was shown, the policy table is repainted because the restored data may change the
     * list.
     */
    private void Restore() {
            try {
                  // default mode is LOAD.
                    // This brings up a dialog for getting a filename
                    FileDialog fd = new FileDialog(
                        getFrame(),
                        SunScreenApplet.getMessage("configlistwindow." +
                                "select_backup_file_to_be_restored"),
                                FileDialog.LOAD);
                    fd.show();
            // The show call returns when the dialog is dismissed
                    String fileName = fd.getFile();
                    if (fileName != null) {
                        setCursor(crWait);
                        int nbytes = sendBinaryFile(new File(fd.getDirectory(),fileName),
                                          new String [] {"restore"},
                                                        fileName);
                        GetTextDialog.popup(
                                    btnRestore,
                                    SunScreenApplet.getMessage(
                                "configlistwindow.restore_complete"),
                                    true,
                                    SunScreenApplet.getMessage(
                                "configlistwindow.done") +
                                        " " + fileName + SunScreenApplet.getMessage(
                                "configlistwindow.sent_(") + nbytes +
                                        SunScreenApplet.getMessage(
                                "configlistwindow.bytes)_dot_")
                                        );
                        setCursor(crDefault);
                    } else {
                        return;
                    }
        } catch (IOException e) {
            System.err.println(e);
                    BriefDialog(SunScreenApplet.getMessage(
                "configlistwindow.io_exception"),
                e.getMessage(), 5000, btnRestore);
        } catch (SecurityException e) {
            System.err.println(e);
                    BriefDialog(SunScreenApplet.getMessage(
                "configlistwindow.security_exception"),
                SunScreenApplet.getMessage(
                "configlistwindow.sorry,_your_browser_does_not_allow_reading_files_dot__new_line_") +
                        e.toString(), 5000, btnRestore);
        } finally {
            setCursor(crDefault);
                 }
        RepaintTable();
    }

}
