/*
 * Builds and drives an AWT log viewer: a five-column table of log records, a tabbed area with
 * retrieval settings and server log details, and a row of action buttons. initialize creates one
 * LogBrowser first and hands it to each ButtonHandler and the TableHandler, so every user action
 * goes to that shared object. The public setters and adders here are how the table and the
 * information labels get new content. startlogs runs the LogBrowser on its own timer thread, and
 * stop and destroy halt it. main runs the panel standalone: it configures RemoteCommand for a host
 * and port, wraps the panel in a Frame and starts the thread.
 */
package com.sun.sunscreen.efs.internal.logbrowser;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.GetTextDialog;
import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;
import com.sun.sunscreen.efs.internal.gui.TabPanel;
import com.sun.sunscreen.efs.internal.parser.ParseLines;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.TextField;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import com.sun.sunscreen.efs.internal.gui.jmapi.ALIGNMENT;
import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import sunw.admin.avm.base.Table;
import sunw.admin.avm.base.Util;

import symantec.itools.awt.BorderPanel;

/**
 * A Panel subclass, so AWT never calls stop or destroy on it by itself; whoever hosts it must call
 * initialize, startlogs, stop and destroy.
 */
public class LogBrowserApplet extends Panel {
    /**
     * Shared controller passed to every handler; it must exist before any create* method runs,
     * because those methods capture this reference.
     */
    LogBrowser logBrowser;

    Cursor defaultCursor;
    Cursor waitCursor;

    /**
     * Five-column record view; only addDisplayRecord caps its row count at cacheSize.
     */
    Table table;

    private Font labelFont;

    private Font fplain = new Font("Serif", Font.PLAIN, 11);
    private Font dataFont = new Font("Dialog", Font.PLAIN, 12);

    private String serverName;

    /**
     * Static, so all instances share the format last set by any initialize call; it is used to
     * format the last-cleared time.
     */
    private static DateFormat dateFormat;

    private BorderPanel modePanel;
    Checkbox historical;
    Checkbox realTime;
    Label timeLabel;
    Label macroLabel;
    TextArea macroArea;
    TextField timeField;
    TextField pollSizeField;
    Label pollLabel;
    Label pollIntervalUnitsLabel;
    TextField directionField;
    TextField pollIntervalField;

    Panel appletPanel;

    BorderPanel historicalRetrievalPanel;
    private BorderPanel realTimeRetrievalPanel;
    private BorderPanel informationPanel;
    private Label fileSize;
    private Label fileMaxSize;
    private Label logLoss;
    private Label lastCleared;
    private Label clearedBy;

    static final int DEFAULT_CACHE_SIZE = 24;
    static final int DEFAULT_VISIBLE_ROWS = 25;
    /**
     * Stays 0 until initialize sets it to DEFAULT_CACHE_SIZE.
     */
    private int cacheSize;
    /**
     * Set in the constructor and read once, when the table is built.
     */
    private int numVisibleRows;
    private TabPanel controlPanel;
    Panel filterPanel;
    private Panel displayRecordsPanel;
    private Panel dataPanel;
    private Panel buttonPanel;

    private Label newfilterLabel;
    ComboBox operatorComboBox;
    ComboBox dstComboBox;
    ComboBox tagsComboBox;
    ComboBox definedNamesComboBox;

    private Button addBtn;

    private Button nextButton;
    private TextField sourceField;
    private TextField destinationField;
    private TextField networkInterfaceField;
    private TextField networkServiceField;

    private TextField reasonField;
    private Button applyButton;
    private Button restoreButton;
    private Button cancelButton;
    private Button saveLogButton;
    private Button readLogButton;
    private Button saveClearButton;
    private Button clearButton;
    private Button helpButton;

    private static final String sccsid =
        "@(#)LogBrowserApplet.java\t3.31 00/03/08 "
        + "Example Vendor, Inc.";

    /**
     * Sets only fonts, the visible row count and cursors; no components exist until initialize is
     * called.
     */
    public LogBrowserApplet() {
        labelFont =
            new Font("Dialog", Font.BOLD, 12);
        numVisibleRows = DEFAULT_VISIBLE_ROWS;
        waitCursor = new Cursor(Cursor.WAIT_CURSOR);
        defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
    }

    /**
     * Reads the interval straight from the text field, which starts as 30; non-numeric text makes
     * parseInt throw NumberFormatException to the caller.
     */
    public int getPollInterval() {
        return Integer.parseInt(pollIntervalField.getText());
    }

    /**
     * Builds a LogBrowser from the given values, but initialize replaces it with one built from 1
     * and 30, and the handlers receive that later instance.
     */
    public LogBrowserApplet(int pollSize, int pollInterval) {
        this();

        logBrowser = new LogBrowser(this,
                pollSize,
                pollInterval);
    }

    public void initialize() {
        waitCursor = new Cursor(Cursor.WAIT_CURSOR);
        defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);

        // cacheSize and dateFormat must be set before createInformationPanel runs, because it
        // calls updateLogInfoDisplay, which formats with dateFormat.
        cacheSize = DEFAULT_CACHE_SIZE;
        dateFormat =
            new SimpleDateFormat(
                    SunScreenApplet.getMessage(
                        "logbrowserapplet.mm_dd_yyyy_hh_ss"));

        // Must come before every create* call: the handlers built there capture this reference,
        // and createInformationPanel asks it for log stats and size.
        logBrowser = new LogBrowser(this, 1, 30);

        BorderLayout borderLayout = new BorderLayout();
        borderLayout.setVgap(5);
        appletPanel = new Panel(borderLayout);

        // The mode panel is built before createButtonPanel because that method attaches a handler
        // to addBtn, which is created here.
        modePanel = createDisplayModePanel();

        displayRecordsPanel = createDisplayRecordsPanel();
        informationPanel = createInformationPanel();
        controlPanel = new TabPanel();
        controlPanel.setFont(labelFont);

        // Each tab takes a short title, its panel, and a longer description string.
        controlPanel.add(SunScreenApplet.getMessage(
                         "logbrowserapplet.retrieval"),
            modePanel, SunScreenApplet.getMessage(
                         "logbrowserapplet.retrievallong"));
        controlPanel.add(SunScreenApplet.getMessage(
                         "logbrowserapplet.information"),
            informationPanel, SunScreenApplet.getMessage(
                         "logbrowserapplet.informationlong"));
        dataPanel = new Panel();
        dataPanel.setFont(labelFont);
        BorderLayout b2 = new BorderLayout();
        b2.setVgap(5);
        dataPanel.setLayout(b2);
        dataPanel.add("Center", displayRecordsPanel);

        buttonPanel = createButtonPanel();

        // Table on top, tabbed controls in the middle, buttons along the bottom.
        appletPanel.add("North", dataPanel);
        appletPanel.add("Center", controlPanel);
        appletPanel.add("South", buttonPanel);

        setBackground(Color.lightGray);
        // The wrapper Panel uses the default FlowLayout, which ignores the "Center" name, so
        // appletPanel keeps its preferred size instead of stretching.
        Container c = new Panel();
        c.add("Center", appletPanel);
        add(c);
    }

    /**
     * Runs logBrowser as a Runnable on a new thread kept in its timerThread field; logBrowser must
     * already exist, normally through initialize.
     */
    public void startlogs() {
        logBrowser.timerThread = new Thread(logBrowser);
        logBrowser.timerThread.start();
    }

    /**
     * Dereferences timerThread, so startlogs must have run; clearing the field lets a later
     * startlogs create a fresh thread.
     */
    public void stop() {
        logBrowser.timerThread.stop();
        logBrowser.timerThread = null;
    }

    /**
     * Same steps as stop, but the NullPointerException from a missing logBrowser or thread is
     * swallowed, so this can be called even if nothing was started.
     */
    public void destroy() {
        try {
        logBrowser.timerThread.stop();
        logBrowser.timerThread = null;
        }
        catch (NullPointerException e) {
        }
    }

    public void paint(Graphics g) {
        super.paint(g);
    }

    /**
     * Lays out a four-row grid: historical mode with reference time and fetch button, real-time
     * mode with poll interval, the filter-building combo boxes with an add button, and the
     * current-filter text area.
     */
    private BorderPanel createDisplayModePanel() {
        BorderPanel p = new BorderPanel();

        p.setLabel(SunScreenApplet.getMessage(
                   "logbrowserapplet.retrieval_mode"));
        p.setFont(labelFont);
        p.setBevelStyle(0);

        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        p.setLayout(gbl);
        gbl.setConstraints(p, gbc);

        // One GridBagConstraints is reused throughout; setConstraints stores a copy, so later
        // changes to gbc do not affect components already registered.
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.anchor = GridBagConstraints.WEST;
        // The shared group makes historical and realTime mutually exclusive; realTime starts
        // selected.
        CheckboxGroup cbg = new CheckboxGroup();

        historical = new Checkbox(
         SunScreenApplet.getMessage("logbrowserapplet.historical_dot__dot__dot_"),
            cbg, false);
        gbl.setConstraints(historical, gbc);

        // RELATIVE puts each component to the right of the one added before it in the same row,
        // resolved in the order components are added to p.
        gbc.gridx = GridBagConstraints.RELATIVE;
        timeLabel = new Label(
            SunScreenApplet.getMessage("logbrowserapplet.reference_time"));
        gbl.setConstraints(timeLabel, gbc);

        gbc.gridwidth = 2;
        timeField = new TextField(20);
        // The field starts with the same message text that initialize uses as the date pattern;
        // selectAll lets the first keystroke replace it.
        timeField.setText(
            SunScreenApplet.getMessage(
                "logbrowserapplet.mm_dd_yyyy_hh_ss"));

        timeField.selectAll();
        gbl.setConstraints(timeField, gbc);

        gbc.gridwidth = 2;
        nextButton = new Button(
                SunScreenApplet.getMessage("logbrowserapplet.fetchmorerecords"));
        gbl.setConstraints(nextButton, gbc);
        // Each ButtonHandler gets a numeric code plus the shared logBrowser; the codes used across
        // this class are 0 to 3 and 5 to 9, one per button.
        nextButton.addMouseListener(new ButtonHandler(9,
                    logBrowser));

        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        realTime = new Checkbox(
                SunScreenApplet.getMessage(
                    "logbrowserapplet.real_time_dot__dot__dot_"),
                cbg, true);

        gbl.setConstraints(realTime, gbc);

        gbc.gridx = GridBagConstraints.RELATIVE;
        pollLabel = new Label(
            SunScreenApplet.getMessage("logbrowserapplet.poll_interval"));
        gbl.setConstraints(pollLabel, gbc);

        // The default text of 30 matches the interval passed to LogBrowser in initialize.
        pollIntervalField = new TextField(
            Integer.toString(30), 4);
        gbl.setConstraints(pollIntervalField, gbc);

        pollIntervalUnitsLabel = new Label(
            SunScreenApplet.getMessage("logbrowserapplet.seconds"));
        gbc.gridwidth = 2;
        gbl.setConstraints(pollIntervalUnitsLabel, gbc);

        gbc.gridy=2;
        gbc.gridx=0;
        gbc.gridwidth=1;
        newfilterLabel = new Label(SunScreenApplet.getMessage("logbrowserapplet.contructnewfilter"));
        operatorComboBox = new ComboBox(true,false);
        dstComboBox = new ComboBox(true,false);
        tagsComboBox = new ComboBox(true,false);
        definedNamesComboBox = new ComboBox (true,false);
        addBtn = new Button(SunScreenApplet.getMessage("logbrowserapplet.addkeyword"));
        operatorComboBox.addItem("and");
        operatorComboBox.addItem("or");
        operatorComboBox.addItem("not");
        // An empty entry ends this list, as it does for dstComboBox and tagsComboBox, giving a
        // blank choice.
        operatorComboBox.addItem("");
        operatorComboBox.setSize(120,20);
        dstComboBox.addItem("loglvl pkt");
        dstComboBox.addItem("loglvl sess");
        dstComboBox.addItem("loglvl auth");
        dstComboBox.addItem("loglvl app");
        dstComboBox.addItem("logapp activate");
        dstComboBox.addItem("logapp active");
        dstComboBox.addItem("logapp auth");
        dstComboBox.addItem("logapp edit");
        dstComboBox.addItem("logapp ftpp");
        dstComboBox.addItem("logapp httpp");
        dstComboBox.addItem("logapp log");
        dstComboBox.addItem("logapp restore");
        dstComboBox.addItem("logapp smtpp");
        dstComboBox.addItem("logapp telnetp");
        dstComboBox.addItem("logsev emerg");
        dstComboBox.addItem("logsev alert");
        dstComboBox.addItem("logsev crit");
        dstComboBox.addItem("logsev err");
        dstComboBox.addItem("logsev warn");
        dstComboBox.addItem("logsev note");
        dstComboBox.addItem("logsev info");
        dstComboBox.addItem("logsev debug");
        dstComboBox.addItem("");
        dstComboBox.setSize(120,20);
        tagsComboBox.addItem("logwhy");
        tagsComboBox.addItem("logiface");
        tagsComboBox.addItem("host");
        tagsComboBox.addItem("dst");
        tagsComboBox.addItem("src");
        tagsComboBox.addItem("port");
        tagsComboBox.addItem("dstport");
        tagsComboBox.addItem("srcport");
        tagsComboBox.addItem("net");
        tagsComboBox.addItem("udp");
        tagsComboBox.addItem("tcp");
        tagsComboBox.addItem("icmp");
        tagsComboBox.addItem("rpc");
        tagsComboBox.addItem("");
        tagsComboBox.setSize(120,20);
        // definedNamesComboBox gets no items here, only its size and font.
        definedNamesComboBox.setSize(120,20);
        definedNamesComboBox.setDropDownFont(fplain);
        tagsComboBox.setDropDownFont(fplain);
        operatorComboBox.setDropDownFont(fplain);
        dstComboBox.setDropDownFont(fplain);
        gbl.setConstraints(newfilterLabel, gbc);

        gbc.gridx = GridBagConstraints.RELATIVE;
        gbl.setConstraints(operatorComboBox, gbc);
        gbc.gridx = GridBagConstraints.RELATIVE;
        gbl.setConstraints(dstComboBox, gbc);

        gbc.gridwidth = 2;
        gbl.setConstraints(tagsComboBox, gbc);

        // A RELATIVE width makes definedNamesComboBox the next-to-last cell, and REMAINDER ends
        // the row with addBtn.
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        gbl.setConstraints(definedNamesComboBox, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;

        gbl.setConstraints(addBtn, gbc);

        gbc.gridy=3;
        gbc.gridx=0;
        gbc.gridwidth=1;
        macroLabel = new Label(SunScreenApplet.getMessage("logbrowserapplet.currentfilters"));
        gbl.setConstraints(macroLabel,gbc);
        Label hheader = new Label("hhhhhhh");
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        gbl.setConstraints(hheader,gbc);
        // Six rows by sixty columns with only a vertical scrollbar, so long filter lines wrap
        // instead of scrolling sideways.
        macroArea = new TextArea("",6,60,TextArea.SCROLLBARS_VERTICAL_ONLY);
        gbc.gridx=1;
        gbl.setConstraints(macroArea,gbc);
        gbc.anchor = GridBagConstraints.WEST;

        // The add order must follow the row-by-row, left-to-right order above, because RELATIVE
        // positions are resolved from it.
        p.add(historical);
        p.add(timeLabel);
        p.add(timeField);
        p.add(nextButton);
        p.add(realTime);
        p.add(pollLabel);
        p.add(pollIntervalField);
        p.add(pollIntervalUnitsLabel);
        p.add(newfilterLabel);
        p.add(operatorComboBox);
        p.add(dstComboBox);
        p.add(tagsComboBox);
        p.add(definedNamesComboBox);
        p.add(addBtn);
        p.add(macroLabel);
        p.add(macroArea);
        return (p);
    }

    /**
     * Builds three rows of two label/value pairs: server name and last cleared, log file size and
     * cleared by, maximum size and log loss.
     */
    private BorderPanel createInformationPanel() {
        BorderPanel p = new BorderPanel();
        GridBagConstraints gbc = new GridBagConstraints();
        GridBagLayout gbl = new GridBagLayout();

        p.setLabel(SunScreenApplet.getMessage(
                     "logbrowserapplet.server_log_information"));
        p.setLayout(gbl);
        p.setFont(labelFont);
        p.setBevelStyle(0);

        fileSize = new Label();
        fileSize.setFont(dataFont);
        lastCleared = new Label();
        lastCleared.setFont(dataFont);
        clearedBy = new Label();
        clearedBy.setFont(dataFont);
        fileMaxSize = new Label();
        fileMaxSize.setFont(dataFont);
        logLoss = new Label();
        logLoss.setFont(dataFont);
        // Fills the value labels from logBrowser's stats before they are placed; if the stats call
        // fails they stay empty.
        updateLogInfoDisplay();

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        Label l = new Label(SunScreenApplet.getMessage(
                                "logbrowserapplet.server_name"));
        gbl.setConstraints(l, gbc);
        p.add(l);

        gbc.gridx = GridBagConstraints.RELATIVE;
        // serverName is set only by main; otherwise the host of the applet code base is shown.
        l = new Label(serverName != null ? serverName : SunScreenApplet.staticCodeBase().getHost());
        l.setFont(new Font("Dialog", Font.ITALIC, 12));
        gbl.setConstraints(l, gbc);
        p.add(l);

        gbc.gridwidth = 1;
        l = new Label(SunScreenApplet.getMessage(
                          "logbrowserapplet.last_cleared"));
        gbl.setConstraints(l, gbc);
        p.add(l);

        gbl.setConstraints(lastCleared, gbc);
        p.add(lastCleared);

        gbc.gridx = 0;
        gbc.gridy = 1;
        l = new Label(SunScreenApplet.getMessage(
                          "logbrowserapplet.log_file_size"));
        gbl.setConstraints(l, gbc);
        p.add(l);

        gbc.gridx = GridBagConstraints.RELATIVE;
        gbl.setConstraints(fileSize, gbc);

        // set initial value of file size.
        try {
            // Overwrites the size that updateLogInfoDisplay just set with the text from
            // logSizeAsString; on IOException the error is printed and the localized unknown text
            // is shown.
            setFileSize(logBrowser.logSizeAsString());
        }
        catch (IOException e) {
                System.out.println(SunScreenApplet.getMessage(
                                             "logbrowserapplet.logbrowserapplet_dot_init():")
                                   + SunScreenApplet.getMessage(
                                             "logbrowserapplet.can't_get_log_file_size_dot_"));
            System.out.println(e);
            setFileSize(SunScreenApplet.getMessage(
                            "logbrowserapplet.unknown"));
        }
        p.add(fileSize);

        l = new Label(SunScreenApplet.getMessage(
                          "logbrowserapplet.cleared_by"));
        gbl.setConstraints(l, gbc);
        p.add(l);

        gbl.setConstraints(clearedBy, gbc);
        p.add(clearedBy);

        gbc.gridx = 0;
        gbc.gridy = 2;
        l = new Label(SunScreenApplet.getMessage(
                          "logbrowserapplet.log_max_file_size"));
        gbl.setConstraints(l, gbc);
        p.add(l);

        gbc.gridx = GridBagConstraints.RELATIVE;
        gbl.setConstraints(fileMaxSize, gbc);
        p.add(fileMaxSize);

        l = new Label(SunScreenApplet.getMessage(
                          "logbrowserapplet.Log_loss"));
        gbl.setConstraints(l, gbc);
        p.add(l);

        gbl.setConstraints(logLoss, gbc);
        p.add(logLoss);

        return (p);
    }

    /**
     * Builds the record table inside a BorderLayout panel with a 5-pixel vertical gap.
     */
    private Panel createDisplayRecordsPanel() {
        BorderLayout b1 = new BorderLayout();
        b1.setVgap(5);
        // create the display pane
        Panel displayPanel = new Panel(b1);

        int colNum = 0;
        table = new Table();
        table.setNumColumns(5);
        table.setHorizontalScrolling(false);
        table.setFont(new Font("SansSerif", Font.PLAIN, 11));
        table.viewportArea().setBackground(Color.lightGray);
        table.showColumnDividers(true);
        // Table actions go to a TableHandler holding the shared logBrowser.
        table.addActionListener(new TableHandler(logBrowser));

        // colNum++ in each width call moves on to the next column, giving columns 0 to 4 with
        // widths of 14, 16, 16, 20 and 40 characters.
        table.setColumnLabel(colNum,
                             SunScreenApplet.getMessage("logbrowserapplet.time"));
        table.setColumnWidthInChars(colNum++, 14, ALIGNMENT.LEFT);

        table.setColumnLabel(colNum,
                             SunScreenApplet.getMessage("logbrowserapplet.level"));
        table.setColumnWidthInChars(colNum++, 16, ALIGNMENT.CENTER);

        table.setColumnLabel(colNum,
                             SunScreenApplet.getMessage("logbrowserapplet.service"));
        table.setColumnWidthInChars(colNum++, 16, ALIGNMENT.CENTER);

        table.setColumnLabel(colNum,
                             SunScreenApplet.getMessage("logbrowserapplet.addr"));
        table.setColumnWidthInChars(colNum++, 20, ALIGNMENT.CENTER);

        table.setColumnLabel(colNum,
                             SunScreenApplet.getMessage("logbrowserapplet.reasonordetails"));
        table.setColumnWidthInChars(colNum++, 40, ALIGNMENT.LEFT);

        // With numVisibleRows at 25 this fixes the viewport height, independent of cacheSize (24).
        table.setVisibleRows(numVisibleRows);
        table.setColumnsResizable(true);

        displayPanel.add("North", table);

        return (displayPanel);
    }

    private Panel createButtonPanel() {

        // create a panel for the buttons
        buttonPanel = new Panel();
        buttonPanel.setLayout(new BorderLayout());

        Container buttonContainer = new Panel();
        buttonContainer.setLayout(new ButtonLayout());

        // Util.Button builds each button; the assignment inside add keeps a field reference so
        // handlers can be attached below.
        buttonContainer.add(applyButton =
                Util.Button(SunScreenApplet.getMessage("logbrowserapplet.apply")));
        buttonContainer.add(cancelButton =
                Util.Button(SunScreenApplet.getMessage("logbrowserapplet.cancel")));
        buttonContainer.add(restoreButton =
                Util.Button(SunScreenApplet.getMessage("logbrowserapplet.defaults")));
        buttonContainer.add(saveLogButton =
                Util.Button(SunScreenApplet.getMessage("logbrowserapplet.save_log")));
        buttonContainer.add(clearButton =
                Util.Button(SunScreenApplet.getMessage("logbrowserapplet.clear_log")));
        buttonContainer.add(saveClearButton =
                Util.Button(SunScreenApplet.getMessage("logbrowserapplet.save/clear_log")));
        buttonContainer.add(helpButton =
                Util.Button(SunScreenApplet.getMessage("logbrowserapplet.help")));

        applyButton.addMouseListener(new ButtonHandler(0,
                                         logBrowser));

        restoreButton.addMouseListener(
                         new ButtonHandler(1,
                                                         logBrowser));

        cancelButton.addMouseListener(
                         new ButtonHandler(2,
                                                         logBrowser));

        helpButton.addMouseListener(
                         new ButtonHandler(7,
                                                         logBrowser));
        // addBtn belongs to the mode panel, so createDisplayModePanel must run before this method.
        addBtn.addMouseListener(
            new ButtonHandler(8,
                logBrowser));

        // Access levels above 3 get the save, clear and save/clear buttons disabled with no
        // handlers; levels 3 and below get handlers 3, 5 and 6. For example, level 4 sees them
        // greyed out.
        if (SunScreenApplet.GetAccessLevel() > 3) {
            saveLogButton.disable();
            saveClearButton.disable();
            clearButton.disable();
        }
        else {
            saveLogButton.addMouseListener(
                              new ButtonHandler(3,
                                                                  logBrowser));

            saveClearButton.addMouseListener(
                                new ButtonHandler(
                                                5,
                                                                logBrowser));

            clearButton.addMouseListener(
                            new ButtonHandler(6,
                                                            logBrowser));
        }

        buttonPanel.add("North", buttonContainer);

        return (buttonPanel);
    }

    /**
     * Replaces the table contents with the format() row of each non-null record. A null array
     * returns before clearing, so the current rows stay. No cacheSize cap is applied here.
     */
    public void setDisplayRecords(LogRecord[] logRecords) {
        if (logRecords == null) {
            return;
        }

        table.clear();

        for (int i = 0; i < logRecords.length; i++) {
            LogRecord r = logRecords[i];
            if (r == null) {
                continue;
            }
            table.addRow(r.format());
        }
    }

    /**
     * Clears the table, then hands all rows over at once; a null array leaves the table unchanged.
     */
    public void setDisplayRecords(Vector[] rows) {
        if (rows == null) {
            return;
        }

        table.clear();
        table.setRows(rows);
    }

    public void clearDisplayRecords() {
        table.clear();
    }

    /*
     * Fill the combobox with the names of the policy objects
     * found by searching for the given name.
     */

    private void fillData(ComboBox box, String name) {
        // Runs the remote command with arguments edit, Initial, -c and "search " plus name, then
        // reads its output through ParseLines.
        try {
            String[] sargs = new String[4];
            sargs[0] = "edit";
            sargs[1] = "Initial";
            sargs[2] = "-c";
            sargs[3] = "search "+name;
            InferiorCommand p = new RemoteCommand(sargs);
            // These ParseLines vectors are static and shared, so they are emptied first; otherwise
            // names from an earlier parse would also be added to box.
            ParseLines.idnames.removeAllElements();
            ParseLines.idtypes.removeAllElements();
            ParseLines.idscreen.removeAllElements();
            new ParseLines(p.output);
            int c = ParseLines.idnames.size();
            for (int i=0;i<c;i++) {
                // Each name goes in with a null first argument; existing items in box are not
                // removed, so repeated calls append.
                box.addItem(null,(String) ParseLines.idnames.elementAt(i));
            }
            // The command status is checked only after the items are added; an IOException from it
            // or from running the command is printed, and the method returns normally.
            p.checkStatus();
        } catch (IOException e) {
            System.out.println("LogbrowserApplet:Error getting policy objects");
        }
    }

    /**
     * Keeps a rolling window: with cacheSize 24 and 24 rows present, row 0 is deleted before the
     * new row is appended, so the count stays 24. Only one row is removed per call, so the count
     * never grows once it is at or above the cap.
     */
    public void addDisplayRecord(Vector record) {
        if (record == null) {
            return;
        }

        if (table.getNumRows() >= cacheSize)
            table.deleteRow(0);

        table.addRow(record);
    }

    /**
     * Appends each non-null record through addDisplayRecord, so the cacheSize cap applies to every
     * one.
     */
    public void addDisplayRecords(LogRecord[] logRecords) {
        if (logRecords == null) {
            return;
        }

        for (int i = 0; i < logRecords.length; i++) {
            LogRecord r = logRecords[i];
            if (r == null) {
                continue;
            }
            addDisplayRecord(r.format());
        }
    }

    /**
     * Same as the LogRecord form, but the rows are already vectors, so no format() call is needed.
     */
    public void addDisplayRecords(Vector[] rows) {
        if (rows == null) {
            return;
        }

        for (int i = 0; i < rows.length; i++) {
            Vector r = rows[i];
            if (r == null) {
                continue;
            }
            addDisplayRecord(r);
        }
    }

    public int getCacheSize() {
        return (cacheSize);
    }

    /**
     * Ignores zero and negative sizes, so setCacheSize(0) keeps the old value; a smaller value
     * takes effect as rows are added.
     */
    public void setCacheSize(int size) {
        if (size > 0) {
            cacheSize = size;
        }
    }

    /**
     * A null size leaves the label unchanged.
     */
    public void setFileSize(String size) {
        if (size == null) {
            return;
        }

        fileSize.setText(size);
    }

    /**
     * Returns the text formatted by dateFormat, or an empty string if stats were never loaded.
     */
    public String getLastClearedAsString() {
        return (lastCleared.getText());
    }

    /**
     * Pulls a vector of strings from logBrowser, where index 1 holds the last-cleared time. An
     * IOException returns early and leaves every label as it was.
     */
    public void updateLogInfoDisplay() {
        Vector info = null;
        try {
            info = logBrowser.getLogStats();
        }
        catch (IOException e) {
            // do nothing.
            return;
        }

        fileSize.setText((String)info.elementAt(0));        // file size field
        clearedBy.setText((String)info.elementAt(2));        // cleared by field;
        fileMaxSize.setText((String)info.elementAt(3)); // label for log file
        logLoss.setText((String)info.elementAt(4));         // label for log loss


        // Element 1 is seconds since the epoch; multiplying by 1000 gives the milliseconds Date
        // expects, so "60" becomes 60000 ms, one minute past the epoch. Non-numeric text throws
        // NumberFormatException, which this method does not catch.
        long lastClearedTime =
            Long.parseLong((String)info.elementAt(1));

        Date ld = new Date(lastClearedTime * 1000);
        lastCleared.setText(dateFormat.format(ld));
    }

    /**
     * Finds the enclosing Frame by walking up the parent chain, then shows a modal GetTextDialog
     * of the given size. Its top-left corner is placed at the frame centre minus 165 horizontally
     * and 70 vertically: a frame at (100, 100) sized 800x600 puts it at (335, 330). The offset
     * does not depend on size.
     */
    void showErrorDialog(
            Dimension size, String mesg, String[] keys, String[] values) {
        Frame frame = null;
        for (Component c = getParent(); ; c = c.getParent()) {
            if (c instanceof Frame) {
                frame = (Frame) c;
                break;
            }
        }
        GetTextDialog d = new GetTextDialog(frame, mesg, true, keys, values);
        Rectangle r = frame.getBounds();
        Rectangle dialogBounds = new Rectangle(size.width, size.height);
        dialogBounds.translate(
                r.x + r.width / 2 - 165,
                r.y + r.height / 2 - 70);
        d.setBounds(dialogBounds);
        d.setModal(true);
        d.show();
    }

    // args: Screen host, ssadm port, ticket file (written by "ssadm -r host -p port -F file login user password")
    public static void main(String args[]) throws IOException {
        // args[0] is the host, args[1] the port number, and args[2] a file whose first line is
        // passed as auth data. These are set before initialize, which already queries logBrowser
        // for log size and stats.
        RemoteCommand.setup(args[0], Integer.parseInt(args[1]));
        RemoteCommand.setAuthData(new BufferedReader(new FileReader(args[2])).readLine());
        Frame f = new Frame(
                SunScreenApplet.getMessage("logbrowserapplet.log_browser"));
        LogBrowserApplet logApplet = new LogBrowserApplet();
        // Must be set before initialize so the information panel shows this name instead of the
        // code base host.
        logApplet.serverName = args[0];
        logApplet.initialize();
        // The buttons show their help on the status line of the Applet above them: here, standard output.
        Applet status = new Applet() {
            public void showStatus(String msg) {
                System.out.println(msg);
            }
        };
        status.setLayout(new BorderLayout());
        status.add("Center", logApplet);
        f.add("Center", status);
        f.pack();
        // Setting the size to the preferred size after pack fixes the window at the size the
        // layout computed.
        f.setSize(f.getPreferredSize());
        f.show();
        // The poll thread starts only after the frame is shown.
        logApplet.startlogs();
    }
}
