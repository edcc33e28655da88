package com.sun.sunscreen.efs.internal.logbrowser;

import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;

import sunw.admin.avm.help.Help;

public
class ButtonHandler implements MouseListener {

	Applet		applet;

	public	static final int APPLY		    = 0;
	public	static final int RESTORE_DEFAULT    = 1;
	public	static final int CANCEL		    = 2;
	public	static final int SAVE_LOG	    = 3;
	public	static final int READ_LOG	    = 4;
	public	static final int SAVE_CLEAR_LOG     = 5;
	public	static final int CLEAR_LOG	    = 6;
	public	static final int HELP       	    = 7;
	public	static final int ADD_FILTER         = 8;
	public	static final int NEXT     	    = 9;

	private static final String BLANK_LINE = 
	    "                                                                                                                        ";

	private int id;
	private LogBrowser app;
	private LogBrowserApplet gui;

	protected ButtonHandler() {}

	public ButtonHandler(int which, LogBrowser theApp) {

		super();

		id = which;
		app = theApp;
		gui = app.gui;

	} // constructor

	private void fetchMoreHistoricalRecords() {
		LogRecord[] records;
		int mode = 0;

		mode = app.getRetrievalMode();

		// Fetch more records only in historical mode (0)
		if (mode != 0) {
			return;
		}

		// clear the screen before adding the next batch
		gui.clearDisplayRecords();

		// number of records to read is determined by user-specifed
		// pollsize setting
		int numOfRecs = app.getPollSize();

		try {
			// get the records
			records = app.getRecords(numOfRecs);
			// update the display
			gui.addDisplayRecords(records);
		}
		catch (IOException e) {
			System.out.println(SunScreenApplet.getMessage("buttonhandler.buttonhandler_dot_applyusersettings():") + e);
		}

	} // fetchMoreHistoricalRecords

	private void applyUserSettings() {
		LogRecord[] logRecords;

		int previousMode = app.getRetrievalMode();

		// put the cursor in wait mode
		gui.appletPanel.setCursor(gui.waitCursor);

		// set operational mode: historical (0), or real time (1)
		if (gui.historical.getState()) {
			app.setRetrievalMode(0);
		} 
		else {
			if (previousMode != 1) {
				app.setRetrievalMode(1);
			} // if
		} // else

		// the above operations may have modified the retrieval mode;
		// so read again the current mode
		int mode = app.getRetrievalMode();

		// if in real-time mode, make sure polling interval does not
		// have an invalid value; in historical mode it is not checked
		if (mode == 1) {	
			// get the polling interval
			if (!validateAndSetPollInterval()) {
				gui.appletPanel.setCursor(gui.defaultCursor);
				return;
			} // if
			app.setRetrievalDirection(3);
			app.setReferenceNumber((long) Long.MAX_VALUE);
			// fetch the log filter data
			String definedNameFilters = gui.macroArea.getText();
			app.setCurrentFilter(definedNameFilters);
		}

		// else if in historical mode, use the user specifed startup time
		else if (mode == 0) {
			// get the user specified start time
			String startTime = gui.timeField.getText();
			if (startTime.equals("") || 
			    startTime.equals(SunScreenApplet.getMessage("logbrowserapplet.mm_dd_yyyy_hh_ss"))) {

				// use list clear time if available
				String listCTimeString =
					gui.getLastClearedAsString();

				// remove seconds and milliseconds
				int trimIndex =
					listCTimeString.indexOf(":") + 3;
				startTime =
				    listCTimeString.substring(0, trimIndex);

				// remains to append secs here
				startTime += ":00";

				gui.timeField.setText(startTime);
			}
			// set the correct retrieval direction
			app.setRetrievalDirection(2);
			// parse the string for referenceTime
			try {
				app.setReferenceTime(startTime);
			} 
			catch (ParseException exc) {
				String s1 = SunScreenApplet.getMessage("buttonhandler.you_have_specified_an_incorrect_date_or_time_dot_");
				String s2 = SunScreenApplet.getMessage("buttonhandler.either_the_value_is_invalid,_or_it_does_not_match");
				String s3 = SunScreenApplet.getMessage("buttonhandler.the_required_format_dot__please_use_the_format");
				String s4 = SunScreenApplet.getMessage("logbrowserapplet.mm_dd_yyyy_hh_ss");
				String[] msgs = { s1, s2, s3, s4 };

				String s_ok = SunScreenApplet.getMessage("buttonhandler.ok");
				String[] btns = { s_ok };
				gui.showErrorDialog(
				    new Dimension(350, 170),
				    SunScreenApplet.getMessage("buttonhandler.date_format_error"),
				    msgs,
				    btns
				);

				gui.timeField.selectAll();
				gui.appletPanel.setCursor(gui.defaultCursor);
				return;
			} // catch
		} // else if

		// display the updated data depending on defaults
		if (previousMode != mode) {
			gui.clearDisplayRecords();
		}
		if (mode == 0) {
			gui.clearDisplayRecords();
		}
		try {
			// get the records
			logRecords = app.getRecords(app.getPollSize());
			gui.addDisplayRecords(logRecords);
		} 
		catch (IOException e) {
			System.out.println(
			    SunScreenApplet.getMessage("buttonhandler.buttonhandler_dot_applyusersettings():") + 
			    e
			  );
		}

		// restore the pointer
		gui.appletPanel.setCursor(gui.defaultCursor);

		return;
	} // applyUserSettings

	private boolean validateAndSetPollInterval() {
		String pollIntvlString = gui.pollIntervalField.getText();
		try {
			int pollIntvl = 
			    Integer.parseInt(pollIntvlString);
			if (pollIntvl <= 0) {
				gui.pollIntervalField.selectAll();
				return false;
			}
			app.setPollInterval(pollIntvl);
		} 
		catch (NumberFormatException exc) {
			gui.pollIntervalField.selectAll();
			return false;
		}
		return true;
	} // validateAndSetPollInterval()
	
	private void restoreDefaultSettings() {
		app.setRetrievalMode(1);
		app.setPollInterval(30);
		gui.historical.setState(false);
		gui.realTime.setState(true);
		gui.pollIntervalField.setText(Integer.toString(30));
		gui.operatorComboBox.select("");
		gui.dstComboBox.select("");
		gui.tagsComboBox.select("");
		gui.definedNamesComboBox.select("");
		gui.macroArea.setText("");

		gui.timeField.setText(SunScreenApplet.getMessage("logbrowserapplet.mm_dd_yyyy_hh_ss"));
	} // restoreDefaultSettings

	private void displayActiveSettings() {
		int mode = app.getRetrievalMode();

		if (mode == 0) 
			gui.historical.setState(true);
		else 
			gui.realTime.setState(true);

		gui.pollIntervalField.setText(Integer.toString(app.getPollInterval()));
		gui.operatorComboBox.select("");
		gui.dstComboBox.select("");
		gui.tagsComboBox.select("");
		gui.definedNamesComboBox.select("");

		String hour = new String();
		String minute = new String();

		// use list clear time if available
		String listCTimeString = gui.getLastClearedAsString();

		// remove seconds and milliseconds
		int trimIndex = listCTimeString.indexOf(":") + 3;
		String startTime = listCTimeString.substring(0, trimIndex);
		startTime += ":00";

		gui.timeField.setText(startTime);

		String filterString = app.getCurrentFilter();
		gui.macroArea.setText(filterString);
	} // displayActiveSettings

	String getActiveUser() {
		String userID = null;
		// get current authorized userID from the class variable
		userID = 
		    SunScreenApplet.getAuthUser();
		// if the login userID has not been set, then use the
		// un-authenticated one
		if (userID == null) {
			userID = new String("-");
		}
		return userID;
	} // getActiveUser

	private void addFilter() {
		// fetch the log filter data
		String definedName = gui.operatorComboBox.getText();
		String tag = gui.tagsComboBox.getText();
		String derivedName = gui.dstComboBox.getText();
		String macro = gui.definedNamesComboBox.getText();

		// check first for duplicates; if found, forget about it
		int n = gui.definedNamesComboBox.findItem(macro, true);
		if (n < 0) {
			gui.definedNamesComboBox.addItem(macro);
		}

		// Add only non-blank fields to the filter
		if (!definedName.equals("")) {
			gui.macroArea.append(definedName + " ");
		}
		if (!derivedName.equals("")) {
			gui.macroArea.append(derivedName + " ");
		}
		if (!tag.equals("")) {
			gui.macroArea.append(tag + " ");
		}
		if (!macro.equals("")) {
			gui.macroArea.append(macro + " ");
		}
		return;

	} // addFilter

	private void saveLogFile() throws IOException {
		File pathname;
		String userID = getActiveUser();

		Frame f = new Frame();
		FileDialog fDialog = 
		    new FileDialog(f, SunScreenApplet.getMessage("buttonhandler.save_log_file"), FileDialog.SAVE);
		fDialog.show();

		if (fDialog.getFile() == null) return;

		// Create a reference to the abstract path specified
		// by the dialog
		pathname = 
		    new File(fDialog.getDirectory(), fDialog.getFile());

		// Do not allow overwriting a read-only file
		if ((pathname.exists()) &&
		    (!pathname.canWrite())) {
			applet.showStatus(SunScreenApplet.getMessage("buttonhandler.you_do_not_have_permission_to_write_this_file_dot_"));
			return;
		} // if

		// Set the cursor to WAIT mode
		gui.appletPanel.setCursor(gui.waitCursor);
	
		applet.showStatus(SunScreenApplet.getMessage("buttonhandler.saving_log_file_data_dot__dot__dot_"));
		// save the data

		String[] cmdArray = new String[2];
		cmdArray[0] = "log";
		cmdArray[1] = "get";
		LogBrowser.saveBinaryFile(pathname, cmdArray);

		applet.showStatus(SunScreenApplet.getMessage("buttonhandler.save_of_log_file_data_complete_dot_"));

		// Reset the cursor to DEFAULT mode
		gui.appletPanel.setCursor(gui.defaultCursor);

		return;
	} // saveLogFile

	private void saveClearLogFile() throws IOException {

		File pathname;
		String userID = getActiveUser();

		// get the file name to save, if specified
		pathname = getFileName(FileDialog.SAVE);
		if (pathname == null) {
			return;
		}

		// Do not allow overwriting a read-only file
		if ((pathname.exists()) &&
		    (!pathname.canWrite())) {
			applet.showStatus(SunScreenApplet.getMessage("buttonhandler.you_do_not_have_permission_to_write_this_file_dot_"));
			return;
		} // if

		//	Set the cursor to WAIT mode
		gui.appletPanel.setCursor(gui.waitCursor);
	
		applet.showStatus(SunScreenApplet.getMessage("buttonhandler.saving_and_clearing_log_file_dot__dot__dot_"));
		// save and clear the log file 
		app.saveClearLogFile(pathname, userID);

		// The log file is cleared, clear the cache
		app.clearCache();

		// Clear the display
		gui.clearDisplayRecords();
		gui.updateLogInfoDisplay();

		// Reset the cursor to DEFAULT mode
		gui.appletPanel.setCursor(gui.defaultCursor);

		applet.showStatus(SunScreenApplet.getMessage("buttonhandler.save_and_clear_of_log_file_data_complete_dot_"));
		return;
	} // saveClearLogFile()

	private void clearLogFile() throws IOException {

		// Fetch the userID for generating a log record
		String userID = getActiveUser();

		app.clearLogFile(userID);

		// The log file is cleared, clear the cache
		app.clearCache();

		// Clear the display
		gui.clearDisplayRecords();
		gui.updateLogInfoDisplay();

		return;
	} // clearLogFile()

	private File getFileName(int fileType) {

		if ((fileType != FileDialog.LOAD) &&
		    (fileType != FileDialog.SAVE)) {
			fileType = FileDialog.LOAD;
		} 

		Frame f = new Frame();
		FileDialog fDialog = new FileDialog(
		    f,
		    SunScreenApplet.getMessage("buttonhandler.file_dialog"),
		    fileType
		);
		fDialog.show();

		// return if there is no file specified
		if (fDialog.getDirectory() == null) {
			return null;
		} 

		// Create a reference to the abstract path specified
		// by the dialog
		return( 
		    new File(fDialog.getDirectory(), fDialog.getFile()) );

	} // getFileName

	private void displayLogFile() {
	} // displayLogFile

	private void displayHelp() {
		// Set the cursor to wait mode while help is displayed
		gui.appletPanel.setCursor(gui.waitCursor);

		Help.setURL("../../htmldocs/" + 
		    SunScreenApplet.GetLocale() + "/logindex.html");

		Help.invoke(gui);

		// Reset the cursor to default behavior
		gui.appletPanel.setCursor(gui.defaultCursor);

		return;
	} // displayHelp()

	//
	// MouseListener Interface Methods have to be implemented
	//

	public void mouseClicked(MouseEvent event) {

		Component	c;

		c = event.getComponent();
	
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

		case NEXT:
			fetchMoreHistoricalRecords();
			break;

		case SAVE_LOG:
			try {
				saveLogFile();
			} 
			catch (IOException exc) {
				System.out.print(
				    SunScreenApplet.getMessage("buttonhandler.buttonhandler_dot_savelogfile():"));
				System.out.println(exc);
				gui.appletPanel.setCursor(gui.defaultCursor);
				applet.showStatus(
				    SunScreenApplet.getMessage("buttonhandler.buttonhandler_dot_savelogfile():") + exc);
			}
			break;

		case READ_LOG:
			displayLogFile();
			break;

		// saveClearLogFile() does the following:
		//	- store the contents of the log file to 
		// 		user specified file
		//	- clear the log file
		//	- updates the cache file
		case SAVE_CLEAR_LOG:
			try {
				saveClearLogFile();
			} 
			catch (IOException exc) {
				System.out.print(
				    SunScreenApplet.getMessage("buttonhandler.buttonhandler_dot_saveclearlogfile():"));
				System.out.println(exc);
				gui.appletPanel.setCursor(gui.defaultCursor);
				applet.showStatus(
				    SunScreenApplet.getMessage("buttonhandler.buttonhandler_dot_saveclearlogfile():") + exc);
			}
			break;

		// clearLogFile() does the following:
		//	- clears the log file
		//	- updates the cache file
		case CLEAR_LOG:
			try {
				clearLogFile();
			} 
			catch (IOException exc) {
				System.out.print(
				    SunScreenApplet.getMessage("buttonhandler.buttonhandler_dot_clearlogfile():"));
				System.out.println(exc);
			}
			break;

		case HELP:
			displayHelp();
			break;

		case ADD_FILTER:
			addFilter();
			break;

		default:
			System.out.println(
			    SunScreenApplet.getMessage("buttonhandler.buttonhandler_dot_mouseclicked():_unknown_event_source_dot_"));
			break;
		} // switch

		return;

	} // mouseClicked

	public void mouseEntered(MouseEvent event) {

		String	str;

		// Fetch the Applet associated with this module, for
		// showStatus() calls
		if (applet == null) {
			Component component = (Component)gui;
			Container container = component.getParent();
			while (container != null) {
				if (container instanceof Applet) {
					applet = (Applet) container;
				}
				container = container.getParent();
			}
		}

		switch(id) {
	
		case APPLY:
			str = 
			    SunScreenApplet.getMessage("buttonhandler.activate_all_user_specified_settings_now_and_fetch_records_dot_");
			applet.showStatus(str);
			break;

		case RESTORE_DEFAULT:
			str = 	
			    SunScreenApplet.getMessage("buttonhandler.restore_all_operational_settings_for_this_mode_to_their") + 
			    SunScreenApplet.getMessage("buttonhandler.default_values_dot_");
			applet.showStatus(str);
			break;

		case CANCEL:
			str =
			    SunScreenApplet.getMessage("buttonhandler.cancel_all_user_specified_settings_that_have_not_yet") + 
			    SunScreenApplet.getMessage("buttonhandler.been_applied,_and_show_the_active_settings_dot_");
			applet.showStatus(str);
			break;

		case SAVE_LOG:
			str = 	
			    SunScreenApplet.getMessage("buttonhandler.save_the_full_contents_of_the_sunscreen_efs_log_data_to_a") + 
			    SunScreenApplet.getMessage("buttonhandler.user_specified_file_dot_");
			applet.showStatus(str);
			break;

		case READ_LOG:
			str = 
			    SunScreenApplet.getMessage("buttonhandler.display_the_contents_of_a_previously_saved_log_file_dot_");
			applet.showStatus(str);
			break;

		case SAVE_CLEAR_LOG:
			str = 
			    SunScreenApplet.getMessage("buttonhandler.save_and_clear_the_contents_of_the_sunscreen_efs_log_file_dot_");
			applet.showStatus(str);
			break;

		case CLEAR_LOG:
			str = 	
			    SunScreenApplet.getMessage("buttonhandler.clear_the_contents_of_the_sunscreen_efs_log_file_dot_");
			applet.showStatus(str);
			break;

		case HELP:
			str = 
			    SunScreenApplet.getMessage("buttonhandler.display_help_for_this_applet_dot_");
			applet.showStatus(str);
			break;

		case ADD_FILTER:
			str =
			    SunScreenApplet.getMessage("buttonhandler.add_filter");
			applet.showStatus(str);
			break;

		} // switch 

		return;

	} // mouseEntered

	public void mouseExited(MouseEvent event) {
		applet.showStatus(BLANK_LINE);
	} // mouseExited

	// mousePressed() does nothing
	public void mousePressed(MouseEvent event) {
		return;
	}

	// mouseReleased() does nothing
	public void mouseReleased(MouseEvent event) {
		return;
	}

} // ButtonHandler
