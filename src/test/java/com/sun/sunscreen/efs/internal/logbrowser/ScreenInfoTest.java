package com.sun.sunscreen.efs.internal.logbrowser;

import static org.junit.Assert.*;

import browser.Browser;
import com.sun.sunscreen.efs.internal.gui.Login;
import com.sun.sunscreen.efs.internal.gui.ScreenInfo;
import com.sun.sunscreen.efs.internal.gui.Stats;
import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;
import java.awt.*;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import java.util.concurrent.Callable;
import org.junit.*;
import org.junit.runners.MethodSorters;
import screen.ScreenServer;

/**
 * Jobs 29-31: the SunScreen Info page after a login (Status, Statistics and Logs tabs) on the Screen stand-in,
 * whose log (stubs/screen/etc/log) holds older traffic records, then one record of each type.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ScreenInfoTest {
    static ScreenServer server;
    static Browser browser;
    static LogBrowserApplet lb;
    static File log;
    static SimpleDateFormat date = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

    @BeforeClass
    public static void login() throws Exception {
	server = ScreenServer.start();
	log = new File(server.state, "log");
	// an HA cluster for the host list: this Screen made primary (as HAInit does) before the page opens
	RemoteCommand.setup("127.0.0.1", server.port);
	RemoteCommand.setAuthData(new RemoteCommand(new String[] {"login", "-q", "admin", "secret"}).output.readLine());
	new RemoteCommand(new String[] {"ha", "init_primary", "qfe0"}).checkStatus();
	browser = new Browser(new File("001_COM/src/main/htdocs"), Integer.toString(server.port));
	browser.showDocument(new URL("http://127.0.0.1/"), "_self");
	Login l = (Login) find(browser, Login.class, null);
	l.authuser.setText("admin");
	l.passwd.setText("secret");
	onEdt(() -> l.passwd.dispatchEvent(new ActionEvent(l.passwd, ActionEvent.ACTION_PERFORMED, "")));
	waitFor(() -> browser.getApplet() instanceof ScreenInfo);
	lb = (LogBrowserApplet) find(browser, LogBrowserApplet.class, null);
    }

    @AfterClass
    public static void stop() {
	browser.getApplet().stop();
	browser.dispose();
	server.stop();
    }

    /** The first component of class k (and label or text t, if given) under c. */
    static Component find(Container c, Class k, String t) {
	for (Component x : c.getComponents()) {
	    if (k.isInstance(x) && (t == null || t.equals(x instanceof Button ? ((Button) x).getLabel()
		: x instanceof Label ? ((Label) x).getText() : x instanceof Dialog ? ((Dialog) x).getTitle() : null)))
		return x;
	    if (x instanceof Container && (x = find((Container) x, k, t)) != null) return x;
	}
	return null;
    }

    static void waitFor(Callable<Boolean> c) throws Exception {
	for (long end = System.currentTimeMillis() + 45000; !c.call(); Thread.sleep(100))
	    assertTrue("timed out", System.currentTimeMillis() < end);
    }

    static void onEdt(Runnable r) throws Exception {
	EventQueue.invokeAndWait(r);
    }

    /** A click on a log browser button (the pointer enters it first, as a user's does). */
    static void click(String key, boolean wait) throws Exception {
	Component b = find(lb, Button.class, SunScreenApplet.getMessage(key));
	Runnable r = () -> {
	    b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
	    b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
	};
	if (wait) onEdt(r); else EventQueue.invokeLater(r);
    }

    /** The visible window of class k titled t, once it shows. */
    static Window window(Class k, String t) throws Exception {
	Window[] w = new Window[1];
	waitFor(() -> {
	    for (Window x : Window.getWindows())
		if (k.isInstance(x) && x.isVisible() && t.equals(((Dialog) x).getTitle())) w[0] = x;
	    return w[0] != null;
	});
	return w[0];
    }

    static String rows() {
	StringBuilder s = new StringBuilder();
	for (int i = 0; i < lb.table.getNumRows(); i++) s.append(lb.table.getRow(i)).append('\n');
	return s.toString();
    }

    static String time(long secs) {
	return date.format(new Date(secs * 1000));
    }

    static void append(String record) throws Exception {
	try (FileWriter w = new FileWriter(log, true)) {
	    w.write(record.replace('|', '\t') + "\t\n");
	}
    }

    /** A file chosen in the save dialog that the button opens, once written. */
    static File save(String key, String name) throws Exception {
	File f = new File(server.state, name);
	click(key, false);
	FileDialog d = (FileDialog) window(FileDialog.class, SunScreenApplet.getMessage(key.equals("logbrowserapplet.save_log")
	    ? "buttonhandler.save_log_file" : "buttonhandler.file_dialog"));
	onEdt(() -> { d.setDirectory(server.state.getPath()); d.setFile(name); d.setVisible(false); });
	waitFor(() -> f.length() > 0);
	return f;
    }

    @Test
    public void a_status() throws Exception {
	waitFor(() -> find(browser, Label.class, "active") != null);
	String[] sys = new String(Files.readAllBytes(new File(server.state, "release").toPath())).split("\n");
	assertEquals(sys[0].substring(8), ScreenInfo.product.getText());
	assertEquals(sys[1].substring(8), ScreenInfo.version.getText());
	assertTrue(ScreenInfo.Systemboot.getText().matches("\\w{3} \\w{3} .* \\d{4}"));
	assertTrue(ScreenInfo.SunScreenboot.getText().matches("\\w{3} \\w{3} .* \\d{4}"));
	assertEquals("Yes", ScreenInfo.ha_conf.getText());
	assertEquals("running on qfe0", ScreenInfo.ha_daemon.getText());
	assertNotNull(find(browser, Label.class, ScreenInfo.primary_ha.getText()));
    }

    @Test
    public void b_statistics() throws Exception {
	Container st = (Container) find(browser, Stats.class, null);
	waitFor(() -> find(st, Label.class, "Keys in use 3") != null);
	assertNotNull(find(st, Label.class, "Total drops:            510"));
	assertNotNull(find(st, Label.class, "Packets encrypted 10233"));
	assertNotNull(find(st, Label.class, SunScreenApplet.getMessage("stats.skip_header_statistics")));
    }

    @Test
    public void c_recordTypes() throws Exception {
	waitFor(() -> lb.table.getNumRows() == 24);
	String rows = rows();
	assertTrue(rows, rows.contains("[" + time(946684800) + ", P HIGH, telnet, ws1 -> www, \""
	    + SunScreenApplet.getMessage("logtext.denied_or_no_pass_rule_found") + "\" iface=\"qfe0\"]"));
	assertTrue(rows.contains("[" + time(946684801) + ", S TCP LOW, ftp, ws1 -> ftp.example.com, secs=12 pkts=40 bytes=5120 state=4]"));
	assertTrue(rows.contains("[" + time(946684802) + ", S UDP LOW, dns, ws2 -> ns, secs=1 pkts=2 bytes=180]"));
	assertTrue(rows.contains("[" + time(946684803) + ", S IP MEDIUM, ip-any, localhost -> mail, secs=30 pkts=12 bytes=2400]"));
	assertTrue(rows.contains("[" + time(946684804) + ", A +WARN+ edit, -,  -> , admin saved policy Initial]"));
	assertTrue(rows.contains("[" + time(946684808) + ", A INFO auth[1001], -,  -> , user admin logged in]"));
    }

    @Test
    public void d_realTimePolls() throws Exception {
	lb.pollIntervalField.setText("0");
	click("logbrowserapplet.apply", true);
	assertEquals("0", lb.pollIntervalField.getSelectedText());
	assertEquals(30, lb.logBrowser.getPollInterval());
	lb.pollIntervalField.setText("1");
	click("logbrowserapplet.apply", true);
	assertEquals(1, lb.logBrowser.getPollInterval());
	append("8|946684900000000|946684900|0|-|-|-|0|10008|-|3|5|-|log|new record");
	waitFor(() -> rows().contains(", A -NOTE- log, -,  -> , new record]"));
    }

    @Test
    public void e_historical() throws Exception {
	lb.historical.setState(true);
	lb.timeField.setText("13/45/2000 00:00:00");
	click("logbrowserapplet.apply", false);
	Dialog d = (Dialog) window(Dialog.class, SunScreenApplet.getMessage("buttonhandler.date_format_error"));
	assertNotNull(find(d, Label.class, SunScreenApplet.getMessage("buttonhandler.you_have_specified_an_incorrect_date_or_time_dot_")));
	Button ok = (Button) find(d, Button.class, null);
	onEdt(() -> ok.dispatchEvent(new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, "")));
	waitFor(() -> !d.isVisible());
	lb.timeField.setText(time(946684770));
	click("logbrowserapplet.apply", true);
	assertEquals(24, lb.table.getNumRows());
	assertEquals(time(946684771), lb.table.getItem(0, 0));
	click("logbrowserapplet.fetchmorerecords", true);
	assertEquals(time(946684809), lb.table.getItem(0, 0));
	assertEquals(time(946684900), lb.table.getItem(lb.table.getNumRows() - 1, 0));
    }

    @Test
    public void f_filter() throws Exception {
	lb.tagsComboBox.select("host");
	((TextField) find(lb.definedNamesComboBox, TextField.class, null)).setText("ws1");
	click("logbrowserapplet.addkeyword", true);
	lb.operatorComboBox.select("and");
	lb.tagsComboBox.select("tcp");
	((TextField) find(lb.definedNamesComboBox, TextField.class, null)).setText("");
	click("logbrowserapplet.addkeyword", true);
	assertEquals("host ws1 and tcp ", lb.macroArea.getText());
	lb.timeField.setText(time(946684700));
	click("logbrowserapplet.apply", true);
	assertEquals("[" + time(946684769) + ", S TCP LOW, smtp, ws1 -> mail, secs=11 pkts=31 bytes=4400 state=4]\n"
	    + "[" + time(946684781) + ", S TCP LOW, smtp, ws1 -> mail, secs=23 pkts=67 bytes=9200 state=4]\n"
	    + "[" + time(946684801) + ", S TCP LOW, ftp, ws1 -> ftp.example.com, secs=12 pkts=40 bytes=5120 state=4]\n", rows());
    }

    @Test
    public void g_saveAndClear() throws Exception {
	byte[] before = Files.readAllBytes(log.toPath());
	assertArrayEquals(before, Files.readAllBytes(save("logbrowserapplet.save_log", "saved").toPath()));
	assertArrayEquals(before, Files.readAllBytes(save("logbrowserapplet.save/clear_log", "saved2").toPath()));
	waitFor(() -> log.length() == 0 && lb.table.getNumRows() == 0);
	append("8|946685000000000|946685000|0|-|-|-|0|10008|-|3|6|-|auth|after clearing");
	click("logbrowserapplet.clear_log", true);
	assertEquals(0, log.length());
	assertEquals(date.format(new Date()).substring(0, 10), lb.getLastClearedAsString().substring(0, 10));
	assertNotNull(find(lb, Label.class, "admin"));
    }
}
