/*
 * Handles mouse events for the log browser applet's buttons, one handler instance per button,
 * chosen by the id given at construction. A click dispatches on that id to a private action. The
 * action reads the form widgets held by the LogBrowserApplet, pushes settings such as retrieval
 * mode, poll interval, reference time and filter into the LogBrowser, and refreshes the displayed
 * records. Entering a button shows a hint in the applet status bar, and leaving it blanks the bar.
 * The applet used for status text is found on the first mouseEntered by walking up the component
 * parents, and the click actions that write status text use that cached reference.
 */
package com.sun.sunscreen.efs.internal.logbrowser;

import com.sun.sunscreen.efs.internal.gui.GetTextDialog;
import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;

import sunw.admin.avm.help.Help;

/**
 * The button handler class provides an implementation
 * of the logic to support the buttons for the log
 * browser applet.
 */
public class ButtonHandler implements MouseListener
{
    /**
     * Host applet used for showStatus; it stays null until mouseEntered first walks the component
     * tree.
     */
    Applet applet;

    /**
     * Button ids: each handler is built with one of these, and both mouseClicked and mouseEntered
     * switch on it.
     */
    public final static int APPLY = 0;
    public final static int RESTORE_DEFAULT = 1;
    public final static int CANCEL = 2;
    public final static int SAVE_LOG = 3;
    public final static int READ_LOG = 4;
    public final static int SAVE_CLEAR_LOG = 5;
    public final static int CLEAR_LOG = 6;
    public final static int HELP = 7;
    public final static int ADD_FILTER = 8;
    public final static int NEXT=9;

    /**
     * blank message statusbar message.
     */
    private final static String BLANK_LINE = "                                                                                                                        ";

    /**
     * Which button this handler serves, one of the constants above; it is fixed for the handler's
     * lifetime.
     */
    private int id;
    private LogBrowser app;
    /**
     * The form, copied from app.gui at construction rather than looked up on each call.
     */
    private LogBrowserApplet gui;

    private static final String sccsid =
        "@(#)ButtonHandler.java\t3.28 00/11/14 Example Corp.";

    /**
     * Prevent the creation of default constructor.
     */
    protected ButtonHandler(){
    }


    /**
     * Reads app.gui at once, so the LogBrowser's gui must be set before any handler is built.
     */
    public ButtonHandler(int id, LogBrowser app) {
    this();
    this.id = id;
    this.app = app;
    this.gui = app.gui;
    }

    /**
     * In historical mode (0) this replaces the shown records with the next poll-size batch from
     * the model; in any other mode it does nothing. On IOException the message is printed and the
     * display stays cleared.
     */
    private void fetchMoreHistoricalRecords()
    {
    int mode;
    mode = app.getRetrievalMode();

    // Only historical mode (0) fetches more records here.
    if (mode != 0) 
    {
        return;
    }

    gui.clearDisplayRecords();

    LogRecord[] rcrds;
    try {
        rcrds = app.getRecords(app.getPollSize());
	}
    catch(IOException ioe) {
        System.out.println(SunScreenApplet.getMessage("buttonhandler.buttonhandler_dot_applyusersettings():")
                + ioe);
        return;
    }
    gui.addDisplayRecords(rcrds);
    }

    /**
     * Copies the form into the model and refetches. The mode is switched first so the later
     * comparison with oldMode can tell whether the display must be cleared. Every early return on
     * bad input restores the default cursor set at the start.
     */
    private void applyUserSettings()
    {
    int mode;
    mode=app.getRetrievalMode();
    int oldMode = mode;
    LogRecord[] rcrds;

    // We'll change the state here because we'll want to clear the 
    // displayRecords when we transition to a new state.

    gui.appletPanel.setCursor(gui.waitCursor);

    // The historical checkbox selects mode 0. Otherwise the model is moved to mode 1 only if it is
    // not already there.
    if (gui.historical.getState()) {
        // We are applying, go into historical mode!
        app.setRetrievalMode(0);
    }
    else {
        // We are applying in non-historical mode.
        // If it's currently historical, change
        // to realtime.
        if (mode != 1) {
        app.setRetrievalMode(1);
        }
    }
    
    // Fetch the *new* retrieval mode.
    mode = app.getRetrievalMode();

    if (mode == 1)
    {
        // Realtime path: poll interval, retrieval direction 3 and a reference number of
        // Long.MAX_VALUE are set, then the macro area text becomes the current filter.
        if (!validateAndSetPollInterval())
        {
            gui.appletPanel.setCursor(gui.defaultCursor);
            return;
        }
        app.setRetrievalDirection(3);
        
        app.setReferenceNumber(Long.MAX_VALUE);

        String filterstring;
        filterstring = gui.macroArea.getText();
        app.setCurrentFilter(filterstring);

    }
    else if (mode == 0)
    {
        String ref = gui.timeField.getText();
        // An empty field and the format placeholder text both count as no time given.
        if ((ref.equals("")) ||
        ref.equals(SunScreenApplet.getMessage("logbrowserapplet.mm_dd_yyyy_hh_ss"))) {
         // No date/time given: use the last-cleared time
         // with the seconds portion set to ':00'.
            String lastClearedTime = gui.getLastClearedAsString();
            // Keeps text up to two characters past the first colon and appends ':00'. For example,
            // 'X 10:42:17' becomes 'X 10:42:00'.
            String newTime = new String(lastClearedTime.substring(0, lastClearedTime.indexOf(":")+3)+":00");  
            gui.timeField.setText(newTime);
        ref = newTime;
        }

        // Set the retrieval direction of records, then, attempt to
        // set the reference time.  That call will throw a date parse
        // exception if the format or value of the time string is in error.
        app.setRetrievalDirection(2);

        try
        {
            // setReferenceTime parses the text. On a ParseException the error dialog is shown, the
            // field text is selected for retyping, and no records are fetched.
            app.setReferenceTime(ref);
        }
        catch(ParseException pe)
        {
            String[] contents = {
                SunScreenApplet.getMessage("buttonhandler.you_have_specified_an_incorrect_date_or_time_dot_"),
                SunScreenApplet.getMessage("buttonhandler.either_the_value_is_invalid,_or_it_does_not_match"),
                SunScreenApplet.getMessage("buttonhandler.the_required_format_dot__please_use_the_format"),
                SunScreenApplet.getMessage("logbrowserapplet.mm_dd_yyyy_hh_ss")};
            String[] buttons = {SunScreenApplet.getMessage("buttonhandler.ok")};

            gui.showErrorDialog(new Dimension(350,170),
            SunScreenApplet.getMessage("buttonhandler.date_format_error"),
            contents,buttons);

            gui.timeField.selectAll();
            gui.appletPanel.setCursor(gui.defaultCursor);
            return;
        }
    } // endif if historical

    // Switching modes drops the records that belonged to the old mode.
    if (mode != oldMode)
    {
        gui.clearDisplayRecords();
    }

    // Fetch records right away so historical mode
    // doesn't wait for the next timer check.

    // If we set it to HISTORICAL,
    // Empty out the current set of records

    if (mode == 0)
    {
        // Historical mode always starts from an empty display, even without a mode change, so a
        // repeated Apply reloads from the reference time instead of appending.
        gui.clearDisplayRecords();
    } 

    try {
        // An IOException is only logged; the cursor is restored below in either case.
        rcrds = app.getRecords(app.getPollSize());
        gui.addDisplayRecords(rcrds);
    }
    catch (IOException ioe)
    {
        System.out.println(SunScreenApplet.getMessage("buttonhandler.buttonhandler_dot_applyusersettings():")
                + ioe);
    }

    gui.appletPanel.setCursor(gui.defaultCursor);
    }

    /**
     * Validate that the integer value in the pollIntervalField is greater than
     * zero.
     */
    private boolean validateAndSetPollInterval()
    {
    String errorText = gui.pollIntervalField.getText();
    int value;
    
    try {
        value = Integer.parseInt(errorText);
        if (value <= 0)  // Must be greater than zero
        throw new NumberFormatException(SunScreenApplet.getMessage("Must be greater than zero."));
    }
    catch (NumberFormatException e) {
        // show an error message
        String[] buttons = { SunScreenApplet.getMessage("ok") };
        String[] contents = { SunScreenApplet.getMessage("buttonhandler.invalid_poll_interval_value"),
                  e.getMessage() };
        String title = SunScreenApplet.getMessage("buttonhandler.log_error");
        GetTextDialog.popup(gui.pollIntervalField, title, true, contents, buttons);
        value = 30;  // Default value.
        gui.pollIntervalField.setText(String.valueOf(value));
    }
    app.setPollInterval(value);
    return true;
    }

    /**
     * Puts the model in mode 1 with poll interval 30 and resets the form fields, with the format
     * placeholder back in the time field. The model's current filter and cached records are not
     * touched.
     */
    private void restoreDefaultSettings()
    {
    app.setRetrievalMode(1);
    app.setPollInterval(30);
    gui.historical.setState(false);
    gui.realTime.setState(true);
    gui.pollIntervalField.setText(Integer.toString(30));
    gui.operatorComboBox.select("");
    gui.dstComboBox.select("");
    gui.tagsComboBox.select("");
    gui.definedNamesComboBox.setText(""); 
    gui.macroArea.setText("");
    gui.timeField.setText(SunScreenApplet.getMessage("logbrowserapplet.mm_dd_yyyy_hh_ss"));
    }

    /**
     * Drops unapplied edits by reloading the form from the model. Only the checkbox for the active
     * mode is set. The time field gets the last-cleared time, trimmed to whole minutes as in
     * applyUserSettings, not the reference time in use.
     */
    private void displayActiveSettings()
    {
    if (app.getRetrievalMode() == 0) 
    {
        gui.historical.setState(true);
    } 
    else 
    {
        gui.realTime.setState(true);
    }
    gui.pollIntervalField.setText(Integer.toString(app.getPollInterval()));
    gui.operatorComboBox.select("");
    gui.dstComboBox.select("");
    gui.tagsComboBox.select("");
    gui.definedNamesComboBox.setText(""); 
 
    String lastClearedTime = gui.getLastClearedAsString();
    String newTime = new String(lastClearedTime.substring(0, lastClearedTime.indexOf(":")+3)+":00");  
    gui.timeField.setText(newTime);

    String filterstring = app.getCurrentFilter();
    gui.macroArea.setText(filterstring);
    }


    /**
     * Returns the authenticated user name, or '-' when none is recorded.
     */
    String getActiveUser()
    {
   String user = null;
    if ((user=SunScreenApplet.getAuthUser()) == null) 
    {
        user = new String("-"); // If we're in applet mode,
                    // and user never logged in properly,
                    // put "-" for the user field
    }

    return user;
    }

    private void addFilter()
    {
    String protocolString = new String();
    String action = new String();
    String service = new String();
    String ipprotocol = new String();
    String timeString = new String();
    
    // get all the fields into Strings
    action = gui.operatorComboBox.getText();
    service = gui.tagsComboBox.getText();
    ipprotocol = gui.dstComboBox.getText();
    timeString = gui.definedNamesComboBox.getText();

    // Output order is operator, dst, tags, then defined names, each followed by one space; empty
    // fields are skipped. For example, operator 'pass' and dst 'tcp' with the others empty give
    // 'pass tcp ', which is appended after any existing macro text.
    if (!action.equals("")) protocolString = protocolString.concat(action).concat(" ");
    if (!ipprotocol.equals("")) protocolString = protocolString.concat(ipprotocol).concat(" ");
    if (!service.equals("")) protocolString = protocolString.concat(service).concat(" ");
    if (!timeString.equals("")) protocolString = protocolString.concat(timeString).concat(" ");
    // add this string to the filter string
    gui.macroArea.append(protocolString);
    }

    private void saveLogFile() throws IOException
    {
    getActiveUser();

    // A new Frame serves as the dialog owner; show blocks until the user picks a file or cancels.
    Frame fr = new Frame();
    FileDialog fd = new FileDialog(fr, 
    SunScreenApplet.getMessage("buttonhandler.save_log_file"),
    FileDialog.SAVE);

    fd.show();
    // A null file name means the dialog was cancelled, so nothing is written.
    if (fd.getFile() == null)
      return;

    File selectedFile = new File(fd.getDirectory(), fd.getFile());


    // A failure of the permission check itself is only printed, and the save goes on.
    try
    {
        if (selectedFile.exists() && !selectedFile.canWrite())
        {
        applet.showStatus(SunScreenApplet.getMessage("buttonhandler.you_do_not_have_permission_to_write_this_file_dot_"));
        return;
        }
    } 
    catch (Throwable e)
    {
        System.err.println(e.toString());
    }

    // The wait cursor stays on until the end of the method, whether or not the save below fails.
    gui.appletPanel.setCursor(gui.waitCursor);

    applet.showStatus(SunScreenApplet.getMessage("buttonhandler.saving_log_file_data_dot__dot__dot_"));

    // Set parameters here for selectedFile...
    String[] params = {"log", "get" };


    try 
    {
    // Any Throwable from the save, including a security exception, is reported in a dialog and
    // printed.
    LogBrowser.saveBinaryFile(selectedFile, params);
    }
    catch (Throwable e)
    {
    GetTextDialog.popup(gui, SunScreenApplet.getMessage("Permission Error"),true,
                SunScreenApplet.getMessage("Browser security has prevented disk access, please consult the documentation."));

    System.err.println(e.toString());
    }
    applet.showStatus(SunScreenApplet.getMessage("buttonhandler.save_of_log_file_data_complete_dot_"));

    gui.appletPanel.setCursor(gui.defaultCursor);
    }

    /**
     * Saves and then clears the log under the active user name. It then drops the cached and
     * displayed records and refreshes the log info panel. An IOException skips the cursor reset
     * here; mouseClicked resets it in its catch.
     */
    private void saveClearLogFile() throws IOException
    {
    String user = getActiveUser();
    File selectedFile = getFileName(FileDialog.SAVE);
    if (selectedFile == null)
        return;

    if (selectedFile.exists() && !selectedFile.canWrite())
    {
        applet.showStatus(SunScreenApplet.getMessage("buttonhandler.you_do_not_have_permission_to_write_this_file_dot_"));
        return;
    }

    gui.appletPanel.setCursor(gui.waitCursor);

    applet.showStatus(SunScreenApplet.getMessage("buttonhandler.saving_and_clearing_log_file_dot__dot__dot_"));
    app.saveClearLogFile(selectedFile, user);
    app.clearCache();
    gui.clearDisplayRecords();
    gui.updateLogInfoDisplay();

    gui.appletPanel.setCursor(gui.defaultCursor);

    applet.showStatus(SunScreenApplet.getMessage("buttonhandler.save_and_clear_of_log_file_data_complete_dot_"));
    }

    /**
     * Clears the log under the active user name, then drops cached and displayed records and
     * refreshes the info panel. An IOException propagates to mouseClicked, which prints it.
     */
    private void clearLogFile() throws IOException 
    {
    String user = getActiveUser();
    app.clearLogFile(user);
    app.clearCache();
    gui.clearDisplayRecords();
    gui.updateLogInfoDisplay();
    }

    /**
     * Any mode other than SAVE or LOAD is treated as SAVE. Returns null if the user cancels, that
     * is, when either the directory or the file name is missing.
     */
    private File getFileName(int mode)
    {
    if (mode != FileDialog.SAVE && mode != FileDialog.LOAD)
        mode = FileDialog.SAVE;
    Frame fr = new Frame();
    FileDialog fd = new FileDialog(fr, SunScreenApplet.getMessage("buttonhandler.file_dialog"), mode);
    fd.show();

    if (fd.getDirectory() == null || fd.getFile() == null) 
        return null;
    return new File(fd.getDirectory(), fd.getFile());
    }

    private void displayLogFile()
    {
    }

    private void displayHelp()
    {   
	gui.appletPanel.setCursor(gui.waitCursor);
	// The relative help path includes the current locale, so each locale is looked up in its own
	// folder under htmldocs.
	Help.setURL("../../htmldocs/" +SunScreenApplet.GetLocale()+"/logindex.html"); 

        Help.invoke(gui);
        
	gui.appletPanel.setCursor(gui.defaultCursor);
    }

    public void mouseClicked(MouseEvent e) 
    {
    e.getComponent();

    // Dispatches on the fixed id, not on the event source. IOExceptions from the file actions are
    // caught and printed here, so none escape the listener.
    switch (id) 
    {
    case APPLY: 
        applyUserSettings();
        break;
    case RESTORE_DEFAULT: 
        restoreDefaultSettings();
        break;
    case CANCEL: 
        displayActiveSettings();
        break;
    case SAVE_LOG: 
        try 
        {
            saveLogFile();
        } 
        catch(IOException ioe) 
        {
            System.out.print(SunScreenApplet.getMessage("buttonhandler.buttonhandler_dot_savelogfile():"));
            System.out.println(ioe);
        }
        break;
    case READ_LOG: 
        displayLogFile();
        break;
    case SAVE_CLEAR_LOG: 
        try 
        {
            saveClearLogFile();
        } 
        catch(IOException ioe) 
        {
            System.out.print(SunScreenApplet.getMessage("buttonhandler.buttonhandler_dot_saveclearlogfile():"));
            System.out.println(ioe);
            // saveClearLogFile leaves the wait cursor on when it throws, so it is reset here and
            // the error goes to the status bar.
            gui.appletPanel.setCursor(gui.defaultCursor);
            applet.showStatus(SunScreenApplet.getMessage("buttonhandler.buttonhandler_dot_saveclearlogfile():") + ioe);
        }
        break;
    case CLEAR_LOG: 
        try 
        {
            clearLogFile();
        }
        catch(IOException ioe) 
        {
            System.out.print(SunScreenApplet.getMessage("buttonhandler.buttonhandler_dot_clearlogfile():"));
            System.out.println(ioe);
        }
        break;
    case HELP: 
        displayHelp();
        break;
    case ADD_FILTER: 
        addFilter();
        break;
    case NEXT:
        fetchMoreHistoricalRecords();
        break;
    default: 
        System.out.println(SunScreenApplet.getMessage("buttonhandler.buttonhandler_dot_mouseclicked():_unknown_event_source_dot_"));
    }
    }

    public void mousePressed(MouseEvent e) {}

    public void mouseReleased(MouseEvent e) 
    {
    }

    public void mouseEntered(MouseEvent e) 
    {
    String message;

    // The walk runs to the root and overwrites the field on each match, so the outermost Applet
    // ancestor is the one kept.
    if (applet == null) 
    {
        Component c = (Component) gui;
        c = c.getParent();

        while (c != null) 
        {
        if (c instanceof Applet)
            applet = (Applet) c;

        c = c.getParent();
        }
    }
    
    // NEXT has no case here, so hovering over it leaves the status bar unchanged.
    switch (id) 
    {
    case APPLY: 
        message = SunScreenApplet.getMessage("buttonhandler.activate_all_user_specified_settings_now_and_fetch_records_dot_");
        applet.showStatus(message);
        break;
    case RESTORE_DEFAULT: 
        message =new String(SunScreenApplet.getMessage("buttonhandler.restore_all_operational_settings_for_this_mode_to_their") +
                    SunScreenApplet.getMessage("buttonhandler.default_values_dot_"));
        applet.showStatus(message);
        break;
    case CANCEL: 
        message = new String(SunScreenApplet.getMessage("buttonhandler.cancel_all_user_specified_settings_that_have_not_yet"));
        message = message.concat(SunScreenApplet.getMessage("buttonhandler.been_applied,_and_show_the_active_settings_dot_"));
        applet.showStatus(message);
        break;
    case SAVE_LOG: 
        message = new String(SunScreenApplet.getMessage("buttonhandler.save_the_full_contents_of_the_sunscreen_efs_log_data_to_a"));
        message = message.concat(SunScreenApplet.getMessage("buttonhandler.user_specified_file_dot_"));
        applet.showStatus(message);
        break;
    case READ_LOG: 
        message = SunScreenApplet.getMessage("buttonhandler.display_the_contents_of_a_previously_saved_log_file_dot_");
        applet.showStatus(message);
        break;
    case SAVE_CLEAR_LOG: 
        message = SunScreenApplet.getMessage("buttonhandler.save_and_clear_the_contents_of_the_sunscreen_efs_log_file_dot_");
        applet.showStatus(message);
        break;
    case CLEAR_LOG: 
        message = SunScreenApplet.getMessage("buttonhandler.clear_the_contents_of_the_sunscreen_efs_log_file_dot_");
        applet.showStatus(message);
        break;
    case HELP: 
        message = SunScreenApplet.getMessage("buttonhandler.display_help_for_this_applet_dot_");
        applet.showStatus(message);
        break;
    case ADD_FILTER: 
        message = SunScreenApplet.getMessage("buttonhandler.add_filter");
        applet.showStatus(message);
        break;
    }
    }

    public void mouseExited(MouseEvent e) 
    {
    // Overwrites the status text with a line of spaces.
    applet.showStatus(BLANK_LINE);
    }
}
