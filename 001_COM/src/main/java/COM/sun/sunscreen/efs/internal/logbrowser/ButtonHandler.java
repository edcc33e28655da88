/*
 * Turns clicks on one LogBrowser button, chosen by the id given at construction, into actions on a
 * LogBrowser model and its LogBrowserApplet view. Those actions are applying, cancelling or
 * restoring retrieval settings, fetching the next historical batch, saving and clearing the log,
 * building filter text, and opening help. mouseClicked dispatches on id to a private method,
 * mouseEntered shows a hint for that id in the applet status bar, and mouseExited blanks the
 * status bar. The Applet used for status messages is found lazily by mouseEntered. The save
 * actions, their error paths and mouseExited all call it, so they expect mouseEntered to have run
 * first. Retrieval mode 0 is historical and 1 is real time.
 */
package com.sun.sunscreen.efs.internal.logbrowser;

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
  * The ButtonHandler class processes clicks on, and status messages for,
  * the buttons of the LogBrowser applet.
  */

public class ButtonHandler implements MouseListener {
    /**
     * Stays null until mouseEntered walks the view's parents and finds an Applet; every showStatus
     * call goes through it.
     */
    Applet applet;

    /**
     * Button ids; each handler holds one, and both mouseClicked and mouseEntered switch on it.
     * NEXT has no status hint.
     */
    public static final int APPLY = 0;
    public static final int RESTORE_DEFAULT = 1;
    public static final int CANCEL = 2;
    public static final int SAVE_LOG = 3;
    public static final int READ_LOG = 4;
    public static final int SAVE_CLEAR_LOG = 5;
    public static final int CLEAR_LOG = 6;
    public static final int HELP = 7;
    public static final int ADD_FILTER = 8;
    public static final int NEXT = 9;

    /**
     * A run of spaces written by mouseExited so the previous hint is overwritten in the status
     * bar.
     */
    private static final String BLANK_LINE =
	"                                                                                                                        ";

    // Define internal variables

    private int id;
    private LogBrowser app;
    /**
     * Copied from app.gui once in the constructor.
     */
    private LogBrowserApplet gui;

    private static final String sccsid = "@(#)ButtonHandler.java\t3.22 00/03/08 Sun Microsystems, Inc.";

    /**
     * Leaves id at 0 (APPLY) and app and gui null.
     */
    protected ButtonHandler() {}

    public ButtonHandler(int id, LogBrowser app) {
	this();
	this.id=id;
	this.app = app;
	this.gui = app.gui;
    }

    /**
     * Returns at once unless the model is in historical mode. Otherwise it replaces the display
     * with the next getPollSize() records. On IOException the error goes to the console and the
     * display is left empty.
     */
    private void fetchMoreHistoricalRecords() {
	// only meaningful in historical mode
	if(app.getRetrievalMode() != 0) return;
	gui.clearDisplayRecords();
	LogRecord[] recs;
	try {
	    recs = app.getRecords(app.getPollSize());
	    gui.addDisplayRecords(recs);
	} catch (IOException e) {
	    System.out.println(SunScreenApplet.getMessage("buttonhandler.buttonhandler_dot_applyusersettings():") + e);
	}
	return;
    }

    /**
     * Pushes the view's controls into the model, then reloads records. On a bad poll interval or
     * date it restores the cursor and returns without fetching, but any mode switch made above has
     * already taken effect.
     */
    private void applyUserSettings() {
	LogRecord[] recs;
	// Captured before the mode changes so the later comparison can tell whether the user switched
	// modes.
	int prevretmode = app.getRetrievalMode();
	int retmode;

	// bring up wait cursor since this operation may take a while
	gui.appletPanel.setCursor(gui.waitCursor);

	// look at button states and apply them before getting all other settings
	// (mode 0 is historical, mode 1 is real time)
	if(gui.historical.getState())
	    {
		app.setRetrievalMode(0); // the timer stops polling
	    } else {
		// setRetrievalMode(1) is skipped when already in real time, so an unchanged real-time
		// apply leaves the mode as it was.
		if(prevretmode!=1)
		    app.setRetrievalMode(1); // the timer polls again
	    }

	retmode = app.getRetrievalMode();

	if(retmode == 1)
	    {

		// turn poll interval setting into non-zero number, if
		// possible, or return with cursor change and without
		// any change to poll rate if the user entered a bad
		// value.

		if(!validateAndSetPollInterval())
		    {
			gui.appletPanel.setCursor(gui.defaultCursor);
			return;
		    }

	    	// always start at the bottom of database
	    	app.setRetrievalDirection(3);
	    	app.setReferenceNumber(Long.MAX_VALUE);
	    	// The filter text in macroArea only reaches the model in real-time mode.
	    	app.setCurrentFilter(gui.macroArea.getText());
	    } else if(retmode == 0) {
	    	String dateString;

		// Set defaults if fields are left empty

		dateString = gui.timeField.getText();
		// An empty field or the format placeholder is replaced by the last-cleared time. If there
		// is no colon, indexOf gives -1 and only the first two characters are kept before ":00".
		if(dateString.equals("") || 
		   dateString.equals(SunScreenApplet.getMessage("logbrowserapplet.mm_dd_yyyy_hh_ss")))
		    {
			// The substring keeps text up to the minutes after the first colon, so a string ending
			// 14:25:37 becomes one ending 14:25:00.
			dateString = gui.getLastClearedAsString();
			// round off to previous minute
			dateString = dateString.substring(0,
			    dateString.indexOf(":")+3) + ":00";
			gui.timeField.setText(dateString);
		    }

		app.setRetrievalDirection(2);
		try {
		    // A ParseException shows a 350x170 dialog and selects the field text. It then resets
		    // the cursor and returns, so no records are fetched.
		    app.setReferenceTime(dateString);
		} catch (ParseException e) {
		    String[] msg = new String[4];
		    String[] button = new String[1];

		    msg[0] = SunScreenApplet.getMessage("buttonhandler.you_have_specified_an_incorrect_date_or_time_dot_");
		    msg[1] = SunScreenApplet.getMessage("buttonhandler.either_the_value_is_invalid,_or_it_does_not_match");
		    msg[2] = SunScreenApplet.getMessage("buttonhandler.the_required_format_dot__please_use_the_format");
		    // The fourth message line repeats the expected format pattern.
		    msg[3] = SunScreenApplet.getMessage("logbrowserapplet.mm_dd_yyyy_hh_ss");
		    button[0] = SunScreenApplet.getMessage("buttonhandler.ok");

		    gui.showErrorDialog(new Dimension(350,170),
			SunScreenApplet.getMessage("buttonhandler.date_format_error"),
			msg, button);
		    // show the user what was invalid
		    gui.timeField.selectAll();
		    gui.appletPanel.setCursor(gui.defaultCursor);
		    return;
		}
	    }

	// With the historical clear below, old rows survive only when staying in real time; then the
	// new batch is appended.
	if(prevretmode != retmode)
	    gui.clearDisplayRecords();

	// always clear records when applying from historical mode
	if(retmode == 0)
	    gui.clearDisplayRecords();

	try {
	    // An IOException is only printed; the cursor is still reset below.
	    recs = app.getRecords(app.getPollSize());
	    gui.addDisplayRecords(recs);
	} catch (IOException e) {
	    System.out.println(SunScreenApplet.getMessage("buttonhandler.buttonhandler_dot_applyusersettings():") + e);
	}
	gui.appletPanel.setCursor(gui.defaultCursor);
	return;
    }

    /**
     * Parses the poll interval field. Zero, negatives and non-numbers select the field text and
     * return false without touching the model. For example, "0" gives false, and "15" calls
     * setPollInterval(15) and returns true.
     */
    private boolean validateAndSetPollInterval()
    {
	String pollIntervalStr = gui.pollIntervalField.getText();
	int pollInterval;
	try {
	    pollInterval = Integer.parseInt(pollIntervalStr);
	    if(pollInterval <= 0)
		{
		    gui.pollIntervalField.selectAll();
		    return false;
		}
	    app.setPollInterval(pollInterval);
	} catch (NumberFormatException e) {
	    gui.pollIntervalField.selectAll();
	    return false;
	}
	return true;
    }

    /**
     * Writes real time and a 30-unit interval straight into the model and resets the controls to
     * match. It fetches nothing and leaves the model's current filter unchanged.
     */
    private void restoreDefaultSettings() {
	app.setRetrievalMode(1);
	app.setPollInterval(30);
	gui.historical.setState(false);
	gui.realTime.setState(true);
	gui.pollIntervalField.setText(
			Integer.toString(30));
	gui.operatorComboBox.select("");
	gui.dstComboBox.select("");
	gui.tagsComboBox.select("");
	gui.definedNamesComboBox.select("");
	gui.macroArea.setText("");
	gui.timeField.setText(SunScreenApplet.getMessage("logbrowserapplet.mm_dd_yyyy_hh_ss"));
    }

    /**
     * Copies the model's active state back into the controls, discarding unapplied edits. The time
     * field gets the last-cleared time rounded down to the minute, the same way as in
     * applyUserSettings.
     */
    private void displayActiveSettings() {
	if(app.getRetrievalMode() == 0)
	    gui.historical.setState(true);
	else
	    gui.realTime.setState(true);

	gui.pollIntervalField.setText(Integer.toString(app.getPollInterval()));

	gui.operatorComboBox.select("");
	gui.dstComboBox.select("");
	gui.tagsComboBox.select("");
	gui.definedNamesComboBox.select("");

	String user=new String(), time=new String();
	String lastcleared = gui.getLastClearedAsString();
	lastcleared = lastcleared.substring(0, lastcleared.indexOf(":")+3);
	lastcleared += ":00";
	gui.timeField.setText(lastcleared);

	// retrieve current filter

	String filter = app.getCurrentFilter();

	gui.macroArea.setText(filter);
	return;
    }

    /**
     * Falls back to "-" when SunScreenApplet reports no authenticated user.
     */
    String getActiveUser()
    {
	String user = null;

	user = SunScreenApplet.getAuthUser();
	if(user == null) user = new String("-");
	return user;
    }

    /**
     * Adds the defined name to its combo list when findItem reports it missing. It then appends
     * each non-empty part in the fixed order operator, dst, tag, name, each followed by a space.
     * For example, operator "A", dst "", tag "B", name "" appends "A B ".
     */
    private void addFilter()
    {
	// add the item to the list if it's not already there
	String operator = gui.operatorComboBox.getText();
	String tag = gui.tagsComboBox.getText();
	String dst = gui.dstComboBox.getText();
	String definedName = gui.definedNamesComboBox.getText();

	int where = gui.definedNamesComboBox.findItem(definedName, true);

	if(where < 0)
	    gui.definedNamesComboBox.addItem(definedName);

	if(!operator.equals(""))
	    gui.macroArea.append(operator + " ");
	if(!dst.equals(""))
	    gui.macroArea.append(dst + " ");
	if(!tag.equals(""))
	    gui.macroArea.append(tag + " ");
	if(!definedName.equals(""))
	    gui.macroArea.append(definedName + " ");

	return;
    }  

    /**
     * Saves the log through its own FileDialog. A cancel returns silently, and an existing
     * unwritable file only gets a status message. An IOException from saveBinaryFile propagates to
     * mouseClicked, which resets the cursor there.
     */
    private void saveLogFile() throws IOException
    {
	getActiveUser();
	File fileName;
	// FileDialog needs a Frame owner, so a fresh one is made.
	Frame appFrame = new Frame();

	// Invoke the canned AWT file dialog

	FileDialog fd = new FileDialog(appFrame, 
	    SunScreenApplet.getMessage("buttonhandler.save_log_file"), FileDialog.SAVE);
	// The modal dialog blocks here until the user picks a file or cancels; a cancel leaves
	// getFile() null.
	fd.show();
	if(fd.getFile() == null) return;
	fileName = new File(fd.getDirectory(), fd.getFile());

	// A file that does not exist yet passes this check.
	if(fileName.exists() && !fileName.canWrite())
	    {
		applet.showStatus(
		    SunScreenApplet.getMessage("buttonhandler.you_do_not_have_permission_to_write_this_file_dot_"));
		return;
	    }

	// bring up wait cursor since this operation may take a while
	gui.appletPanel.setCursor(gui.waitCursor);

    	applet.showStatus(SunScreenApplet.getMessage("buttonhandler.saving_log_file_data_dot__dot__dot_"));

    	// The options "log" and "get" are passed as given to saveBinaryFile.
    	String[] opt = new String[2];
    	opt[0] = "log";
    	opt[1] = "get";

    	LogBrowser.saveBinaryFile(fileName, opt);

	applet.showStatus(SunScreenApplet.getMessage("buttonhandler.save_of_log_file_data_complete_dot_"));

	// turn off wait cursor
	gui.appletPanel.setCursor(gui.defaultCursor);

	return;
    }

    /**
     * Like saveLogFile but picks the file through getFileName and asks the model to save and then
     * clear.
     */
    private void saveClearLogFile() throws IOException
    {
	String user = getActiveUser();
	File fileName = getFileName(FileDialog.SAVE);
	if(fileName == null) return;

	if(fileName.exists() && !fileName.canWrite())
	    {
		applet.showStatus(
		    SunScreenApplet.getMessage("buttonhandler.you_do_not_have_permission_to_write_this_file_dot_"));
		return;
	    }

	// bring up wait cursor since this operation may take a while
	gui.appletPanel.setCursor(gui.waitCursor);

    	applet.showStatus(
	    SunScreenApplet.getMessage("buttonhandler.saving_and_clearing_log_file_dot__dot__dot_"));

    	// Go ahead and clear the file...

    	app.saveClearLogFile(fileName, user);

    	// Get rid of the cached data also

    	app.clearCache();
    	// Dropping the cache and the view together means neither shows records from before the
    	// clear; the info display is then refreshed.
    	gui.clearDisplayRecords();
    	gui.updateLogInfoDisplay();

	// turn wait cursor off after update is finished
	gui.appletPanel.setCursor(gui.defaultCursor);
	applet.showStatus(
	    SunScreenApplet.getMessage("buttonhandler.save_and_clear_of_log_file_data_complete_dot_"));

	return;
    }

    /**
     * Clears with no dialog, cursor change or status message; a failure is only printed by
     * mouseClicked.
     */
    private void clearLogFile() throws IOException
    {
	String user = getActiveUser();
	app.clearLogFile(user);
	app.clearCache();
	gui.clearDisplayRecords();
	gui.updateLogInfoDisplay();
	return;
    }

    /**
     * Any mode other than LOAD or SAVE is forced to LOAD; returns null when the dialog is
     * cancelled.
     */
    private File getFileName(int mode)
    {
	if( mode != FileDialog.LOAD && mode != FileDialog.SAVE) mode = FileDialog.LOAD;
	Frame appFrame = new Frame();

	FileDialog fd = new FileDialog(appFrame, 
	    SunScreenApplet.getMessage("buttonhandler.file_dialog"), mode);
	fd.show();

	// a cancelled dialog leaves no file selected
	if(fd.getDirectory() == null || fd.getFile() == null) return null;
	return new File(fd.getDirectory(), fd.getFile());
    }

    private void displayLogFile()
    {
	return;
    }

    private void displayHelp() {
        // bring up wait cursor since this operation may take a while
        gui.appletPanel.setCursor(gui.waitCursor);

	// The help path is relative and includes the locale, so a locale of "en" gives
	// ../../htmldocs/en/logindex.html.
	Help.setURL("../../htmldocs/" + SunScreenApplet.GetLocale() +
		"/logindex.html");
        Help.invoke(gui);

	// turn wait cursor off after help window is set up
        gui.appletPanel.setCursor(gui.defaultCursor);
	return;
    }

    /**
     * Dispatches on the id fixed at construction, not on the event's component.
     */
    public void mouseClicked(MouseEvent e) {
	Object source = e.getComponent();
	switch(id) {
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
	    try {
		saveLogFile();
	    } catch (IOException ex) {
		System.out.print(SunScreenApplet.getMessage("buttonhandler.buttonhandler_dot_savelogfile():"));
		System.out.println(ex);
		// The failure may come after the wait cursor was set, so it is reset here before the error
		// is shown in the status bar.
		gui.appletPanel.setCursor(gui.defaultCursor);
		applet.showStatus(
		    SunScreenApplet.getMessage("buttonhandler.buttonhandler_dot_savelogfile():") + ex);
	    }
	    break;
	case READ_LOG:
	    displayLogFile();
	    break;
	case SAVE_CLEAR_LOG:
	    try {
		saveClearLogFile();
	    } catch (IOException ex) {
		System.out.print(SunScreenApplet.getMessage("buttonhandler.buttonhandler_dot_saveclearlogfile():"));
		System.out.println(ex);
		gui.appletPanel.setCursor(gui.defaultCursor);
		applet.showStatus(
		    SunScreenApplet.getMessage("buttonhandler.buttonhandler_dot_saveclearlogfile():") + ex);
	    }
	    break;
	case CLEAR_LOG:
	    try {
		// Unlike the save cases, a failure here leaves the status bar and cursor untouched.
		clearLogFile();
	    } catch (IOException ex) {
		System.out.print(SunScreenApplet.getMessage("buttonhandler.buttonhandler_dot_clearlogfile():"));
		System.out.println(ex);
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
    public void mouseReleased(MouseEvent e) {}

    /**
     * On first entry it walks the parents of the view. The loop does not stop at the first Applet,
     * so the outermost one found is kept; with none, applet stays null.
     */
    public void mouseEntered(MouseEvent e) {
	if(applet == null)
	    { // probe to find Applet...
		Component o = gui.getParent();
		while(o != null)
		    {
			if(o instanceof Applet)
			    {
				applet = (Applet)o;
			    }
			o = o.getParent();
		    }
	    }

	// NEXT and unknown ids fall through without a hint.
	switch(id)
	    {
	    case APPLY:
		applet.showStatus(
		    SunScreenApplet.getMessage("buttonhandler.activate_all_user_specified_settings_now_and_fetch_records_dot_"));
		break;
	    case CANCEL:
		applet.showStatus(
		    SunScreenApplet.getMessage("buttonhandler.cancel_all_user_specified_settings_that_have_not_yet") +
		    SunScreenApplet.getMessage("buttonhandler.been_applied,_and_show_the_active_settings_dot_"));
		break;
	    case RESTORE_DEFAULT:
		applet.showStatus(
		    SunScreenApplet.getMessage("buttonhandler.restore_all_operational_settings_for_this_mode_to_their") +
		    SunScreenApplet.getMessage("buttonhandler.default_values_dot_"));
		break;
	    case SAVE_LOG:
		applet.showStatus(
		    SunScreenApplet.getMessage("buttonhandler.save_the_full_contents_of_the_sunscreen_efs_log_data_to_a") +
		    SunScreenApplet.getMessage("buttonhandler.user_specified_file_dot_"));
		break;
	    case READ_LOG:
		applet.showStatus(
		    SunScreenApplet.getMessage("buttonhandler.display_the_contents_of_a_previously_saved_log_file_dot_"));
		break;
	    case HELP:
		applet.showStatus(SunScreenApplet.getMessage("buttonhandler.display_help_for_this_applet_dot_"));
		break;
	    case SAVE_CLEAR_LOG:
		applet.showStatus(
		    SunScreenApplet.getMessage("buttonhandler.save_and_clear_the_contents_of_the_sunscreen_efs_log_file_dot_"));
		break;
	    case CLEAR_LOG:
		applet.showStatus(
		    SunScreenApplet.getMessage("buttonhandler.clear_the_contents_of_the_sunscreen_efs_log_file_dot_"));
		break;
	    case ADD_FILTER:
		applet.showStatus(SunScreenApplet.getMessage("buttonhandler.add_filter"));
		break;
	    }
	return;
    }
    
    /**
     * Overwrites the hint with BLANK_LINE.
     */
    public void mouseExited(MouseEvent e) {
	applet.showStatus(BLANK_LINE);
	return;}
}
