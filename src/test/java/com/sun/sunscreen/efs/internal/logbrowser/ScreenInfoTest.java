/*
 * Drives the server information page after a GUI login through its status, statistics and log
 * browser tabs, in a fixed order set by the method name prefixes. Later tests rely on what earlier
 * ones leave behind. d_ appends a record that e_ expects as the last row, f_ keeps the time field
 * set by e_, and g_ clears the log. The static gui, lb and log are shared by every test. A
 * separate process started by cc_ runs this class's main to check the standalone log browser
 * window.
 */
package com.sun.sunscreen.efs.internal.logbrowser;

import static com.sun.sunscreen.efs.internal.gui.GuiDriver.*;
import static org.junit.Assert.*;

import com.sun.sunscreen.efs.internal.gui.GuiDriver;
import com.sun.sunscreen.efs.internal.gui.ScreenInfo;
import com.sun.sunscreen.efs.internal.gui.Stats;
import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;
import java.awt.*;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.*;
import org.junit.runners.MethodSorters;
import screen.ScreenServer;

/**
 * The SunScreen Info page after a login (Status, Statistics and Logs tabs) on the Screen stand-in,
 * whose log (stubs/screen/etc/log) holds older traffic records, then one record of each type.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ScreenInfoTest {
    /**
     * Set once by login and shared by every test; lb is the log browser found inside the info
     * page.
     */
    static GuiDriver gui;
    static LogBrowserApplet lb;
    static File state, log;
    /**
     * Matches the pattern of the browser's time column, so expected rows can be built from epoch
     * seconds.
     */
    static SimpleDateFormat date = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

    @BeforeClass
    public static void login() throws Exception {
	gui = GuiDriver.get();
	state = gui.server.state;
	log = new File(state, "log");
	// an HA cluster for the host list: this Screen made primary (as HAInit does) before the page opens
	RemoteCommand.setup("127.0.0.1", gui.server.port);
	String ticket = new RemoteCommand(new String[] {"login", "-q", "admin", "secret"}).output.readLine();
	Files.write(new File(state, "ticket").toPath(), ticket.getBytes());
	RemoteCommand.setAuthData(ticket);
	new RemoteCommand(new String[] {"ha", "init_primary", "qfe0"}).checkStatus();
	gui.login("admin", "secret", false);
	lb = find(gui.page(ScreenInfo.class, null), LogBrowserApplet.class, null);
    }

    @AfterClass
    public static void stop() {
	gui.applet().stop();
    }

    /** A click on a log browser button (the pointer enters it first, as a user's does); waits for its work. */
    static void click(String key) {
	Button b = find(lb, Button.class, SunScreenApplet.getMessage(key));
	enterAndClick(b);
	edt(() -> { });
    }

    static void enterAndClick(Button b) {
	// The enter event is posted to the system queue before the click, so the button sees the
	// pointer arrive first.
	Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new MouseEvent(b, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
	GuiDriver.click(b);
    }

    static String rows() {
	StringBuilder s = new StringBuilder();
	for (int i = 0; i < lb.table.getNumRows(); i++) s.append(lb.table.getRow(i)).append('\n');
	return s.toString();
    }

    static String time(long secs) {
	// Seconds times 1000 gives the milliseconds Date takes, and the date is formatted in the
	// default time zone, as the table's rows are.
	return date.format(new Date(secs * 1000));
    }

    static void append(String record) throws Exception {
	try (FileWriter w = new FileWriter(log, true)) {
	    // The log is opened for appending, '|' becomes the tab between fields, and one more tab
	    // ends the record before the newline.
	    w.write(record.replace('|', '\t') + "\t\n");
	}
    }

    /** Saves the log through the button's file dialog into a file; returns what was written. */
    static byte[] save(String key, String name) throws Exception {
	File f = new File(state, name);
	Button b = find(lb, Button.class, SunScreenApplet.getMessage(key));
	enterAndClick(b);
	chooseFile(f);
	// The wait ends only once the file has a byte, so saving an empty log would never return.
	waitFor(name, () -> f.length() > 0);
	return Files.readAllBytes(f.toPath());
    }

    @Test
    public void a_status() throws Exception {
	find(gui.browser, Label.class, "active");
	// Each line of the release file has an 8-character prefix before its value, and substring(8)
	// drops it.
	String[] sys = new String(Files.readAllBytes(new File(state, "release").toPath())).split("\n");
	assertEquals(sys[0].substring(8), ScreenInfo.product.getText());
	assertEquals(sys[1].substring(8), ScreenInfo.version.getText());
	assertTrue(ScreenInfo.Systemboot.getText().matches("\\w{3} \\w{3} .* \\d{4}"));
	assertTrue(ScreenInfo.SunScreenboot.getText().matches("\\w{3} \\w{3} .* \\d{4}"));
	assertEquals("Yes", ScreenInfo.ha_conf.getText());
	assertEquals("running on qfe0", ScreenInfo.ha_daemon.getText());
	find(gui.browser, Label.class, ScreenInfo.primary_ha.getText());
    }

    @Test
    public void b_statistics() throws Exception {
	Stats st = find(gui.browser, Stats.class, null);
	find(st, Label.class, "Keys in use 3");
	find(st, Label.class, "Total drops:            510");
	find(st, Label.class, "Packets encrypted 10233");
	find(st, Label.class, SunScreenApplet.getMessage("stats.skip_header_statistics"));
    }

    @Test
    public void c_recordTypes() throws Exception {
	// Twenty-four rows are the whole initial log, and c_ runs before d_ appends any record.
	waitFor("24 records", () -> lb.table.getNumRows() == 24);
	String rows = rows();
	assertTrue(rows, rows.contains("[" + time(946684800) + ", P HIGH, telnet, ws1 -> www, \""
	    + SunScreenApplet.getMessage("logtext.denied_or_no_pass_rule_found") + "\" iface=\"qfe0\"]"));
	assertTrue(rows.contains("[" + time(946684801) + ", S TCP LOW, ftp, ws1 -> ftp.example.com, secs=12 pkts=40 bytes=5120 state=4]"));
	assertTrue(rows.contains("[" + time(946684802) + ", S UDP LOW, dns, ws2 -> ns, secs=1 pkts=2 bytes=180]"));
	assertTrue(rows.contains("[" + time(946684803) + ", S IP MEDIUM, ip-any, localhost -> mail, secs=30 pkts=12 bytes=2400]"));
	assertTrue(rows.contains("[" + time(946684804) + ", A +WARN+ edit, -,  -> , admin saved policy Initial]"));
	assertTrue(rows.contains("[" + time(946684808) + ", A INFO auth[1001], -,  -> , user admin logged in]"));
    }

    /** LogBrowserApplet's main, in a process of its own, with the ticket of an ssadm login; Save Log. */
    @Test
    public void cc_logBrowserWindow() throws Exception {
	File saved = new File(state, "window-saved");
	Process p = new ProcessBuilder(ScreenServer.javaCommand(), "-cp", System.getProperty("java.class.path"),
	    ScreenInfoTest.class.getName(), "127.0.0.1", "" + gui.server.port, state + "/ticket", saved.getPath()).start();
	// All of stdout is read before waitFor, so the child cannot stall on a full pipe; the saved
	// file must equal the log byte for byte.
	String out = new String(p.getInputStream().readAllBytes());
	assertEquals(0, p.waitFor());
	assertTrue(out, out.startsWith(SunScreenApplet.getMessage("logbrowserapplet.log_browser") + ": 127.0.0.1\n"));
	assertTrue(out, out.contains("[" + time(946684810) + ", A *ERR* activate, -,  -> , activation of Initial failed on screen2]"));
	assertTrue(out, out.contains(SunScreenApplet.getMessage("buttonhandler.save_of_log_file_data_complete_dot_")));
	assertArrayEquals(Files.readAllBytes(log.toPath()), Files.readAllBytes(saved.toPath()));
    }

    /** Runs LogBrowserApplet's main, prints its window's title and server name and the records it shows, saves the log. */
    public static void main(String[] args) throws Exception {
	try {
	    LogBrowserApplet.main(args);
	    // This runs in a new process where state is null, so save's File(null, name) uses the path
	    // in args[3] as given.
	    Frame f = Frame.getFrames()[0];
	    lb = find(f, LogBrowserApplet.class, null);
	    waitFor("records", () -> lb.table.getNumRows() > 0);
	    System.out.print(f.getTitle() + ": " + find(lb, Label.class, args[0]).getText() + "\n" + rows());
	    save("logbrowserapplet.save_log", args[3]);
	    edt(() -> { });
	} finally {
	    // exit in finally ends the process even while AWT threads are still running.
	    System.exit(0);
	}
    }

    @Test
    public void d_realTimePolls() throws Exception {
	// An interval of 0 is refused: the field's text stays selected and the poll interval stays 30.
	lb.pollIntervalField.setText("0");
	click("logbrowserapplet.apply");
	assertEquals("0", lb.pollIntervalField.getSelectedText());
	assertEquals(30, lb.logBrowser.getPollInterval());
	lb.pollIntervalField.setText("1");
	click("logbrowserapplet.apply");
	assertEquals(1, lb.logBrowser.getPollInterval());
	// The appended record must appear in the table through polling at the one-second interval just
	// applied.
	append("8|946684900000000|946684900|0|-|-|-|0|10008|-|3|5|-|log|new record");
	waitFor("the new record", () -> rows().contains(", A -NOTE- log, -,  -> , new record]"));
    }

    @Test
    public void e_historical() throws Exception {
	lb.historical.setState(true);
	// Month 13 and day 45 form no date, so the date format error dialog opens and is answered with
	// its OK button.
	lb.timeField.setText("13/45/2000 00:00:00");
	click("logbrowserapplet.apply");
	Dialog d = window(Dialog.class, SunScreenApplet.getMessage("buttonhandler.date_format_error"));
	find(d, Label.class, SunScreenApplet.getMessage("buttonhandler.you_have_specified_an_incorrect_date_or_time_dot_"));
	answer(d.getTitle(), SunScreenApplet.getMessage("buttonhandler.ok"));
	// Starting at 946684770, the first row is the record one second later, and the first fetch
	// shows 24 rows.
	lb.timeField.setText(time(946684770));
	click("logbrowserapplet.apply");
	assertEquals(24, lb.table.getNumRows());
	assertEquals(time(946684771), lb.table.getItem(0, 0));
	// Fetching more moves the window on, and the last row is the record that d_ appended at
	// 946684900.
	click("logbrowserapplet.fetchmorerecords");
	assertEquals(time(946684809), lb.table.getItem(0, 0));
	assertEquals(time(946684900), lb.table.getItem(lb.table.getNumRows() - 1, 0));
    }

    @Test
    public void f_filter() throws Exception {
	// A keyword with an empty name adds only the tag, which gives the macro "host ws1 and tcp ".
	TextField name = find(lb.definedNamesComboBox, TextField.class, null);
	lb.tagsComboBox.select("host");
	name.setText("ws1");
	click("logbrowserapplet.addkeyword");
	lb.operatorComboBox.select("and");
	lb.tagsComboBox.select("tcp");
	name.setText("");
	click("logbrowserapplet.addkeyword");
	assertEquals("host ws1 and tcp ", lb.macroArea.getText());
	// Only TCP records involving ws1 from this time onward stay, three in all.
	lb.timeField.setText(time(946684700));
	click("logbrowserapplet.apply");
	assertEquals("[" + time(946684769) + ", S TCP LOW, smtp, ws1 -> mail, secs=11 pkts=31 bytes=4400 state=4]\n"
	    + "[" + time(946684781) + ", S TCP LOW, smtp, ws1 -> mail, secs=23 pkts=67 bytes=9200 state=4]\n"
	    + "[" + time(946684801) + ", S TCP LOW, ftp, ws1 -> ftp.example.com, secs=12 pkts=40 bytes=5120 state=4]\n", rows());
    }

    @Test
    public void g_saveAndClear() throws Exception {
	byte[] before = Files.readAllBytes(log.toPath());
	// Save and save/clear each write the log as it was; save/clear then empties both the log file
	// and the table.
	assertArrayEquals(before, save("logbrowserapplet.save_log", "saved"));
	assertArrayEquals(before, save("logbrowserapplet.save/clear_log", "saved2"));
	waitFor("the cleared log", () -> log.length() == 0 && lb.table.getNumRows() == 0);
	append("8|946685000000000|946685000|0|-|-|-|0|10008|-|3|6|-|auth|after clearing");
	click("logbrowserapplet.clear_log");
	assertEquals(0, log.length());
	// The first 10 characters, MM/dd/yyyy, of the last cleared time must equal today's date.
	assertEquals(date.format(new Date()).substring(0, 10), lb.getLastClearedAsString().substring(0, 10));
	find(lb, Label.class, "admin");
    }

    @Test
    public void h_statusPollsAgainAfterStopAndStart() throws Exception {
	ScreenInfo si = (ScreenInfo)gui.applet();
	si.stop();
	// The old label object is kept so the wait can tell when start has made a new one and filled
	// it from a fresh poll.
	Label old = ScreenInfo.product;
	si.start();
	String[] sys = new String(Files.readAllBytes(new File(state, "release").toPath())).split("\n");
	waitFor("the status polled again", () -> ScreenInfo.product != old && sys[0].substring(8).equals(ScreenInfo.product.getText()));
    }
}
