/*
 * Tests for the policy list page: listing and version folding, add, copy, rename and delete,
 * activation of faulty policies, backup and restore, and HA init. Setup writes policy files
 * straight into the server's state directory, and tests check the outcome both in the list table
 * and on disk. Buttons are found by their localized labels, so the tests don't depend on the
 * message language. A policy's place in the table comes from GuiDriver's row, which the tests read
 * as negative when the name is absent. The tests treat a row above 0 as a listed policy, because
 * row 0 shows the active one.
 */
package com.sun.sunscreen.efs.internal.gui;

import static com.sun.sunscreen.efs.internal.gui.GuiDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import jclass.table.Table;
import org.junit.BeforeClass;
import org.junit.Test;

/** The policy list page: Screen commands through the ssadm Server, answered in the GUI's dialogs. */
public class PolicyListTest {
    /**
     * Shared driver, set once in start.
     */
    static GuiDriver gui;
    static Path policies;

    @BeforeClass
    public static void start() throws Exception {
	gui = GuiDriver.get();
	// Policy files sit in this directory as name.version.
	policies = new File(gui.server.state, "policies").toPath();
    }

    static Button button(String key) {
	// Looks up the button in the list window whose label is the localized message for key.
	return find(PolicyApplet.cw, Button.class, SunScreenApplet.getMessage(key));
    }

    static Object cell(Table t, int r, int c) {
	return t.getCell(r, c);
    }

    static String ok() {
	// The OK label used by the list window's text dialogs.
	return SunScreenApplet.getMessage("configlistwindow.ok");
    }

    @Test
    public void listShowsPoliciesVersionsAndTheActiveOne() throws Exception {
	Files.copy(policies.resolve("Initial.1"), policies.resolve("Listed.1"));
	Files.copy(policies.resolve("Initial.1"), policies.resolve("Listed.2"));
	// With two versions on disk, activating Listed activates its latest version, Listed.2.
	gui.activate("Listed", null);
	gui.policies();
	Table t = ConfigListWindow.configs;
	// Row 0, column 2 shows the active entry as version, the is_active message and the screen
	// name.
	assertEquals("Listed.2 " + SunScreenApplet.getMessage("configlistwindow.is_active") + " screen1", cell(t, 0, 2));
	int r = row("Listed");
	// Column 1 of a policy's row holds a toggle button, "->" when folded and "<-" when open;
	// opening lists each version on the rows below, here Listed.1 at r+1 and Listed.2 at r+2.
	press(t.getComponent(r, 1));
	waitFor("the versions", () -> "Listed.2".equals(cell(t, r + 2, 2)));
	assertEquals("Listed.1", cell(t, r + 1, 2));
	assertEquals("<-", ((Button)t.getComponent(r, 1)).getLabel());
	press(t.getComponent(r, 1));
	waitFor("the versions folded", () -> "->".equals(((Button)t.getComponent(r, 1)).getLabel()));
	// Folding removes the version rows, so row r+1 no longer shows Listed.1.
	assertNotEquals("Listed.1", cell(t, r + 1, 2));
	// Opening a third time checks that the toggle works more than once.
	press(t.getComponent(r, 1));
	waitFor("the versions again", () -> "Listed.2".equals(cell(t, r + 2, 2)));
    }

    @Test
    public void addCopyRenameDelete() {
	gui.policies();
	press(button("configlistwindow.add_new_dot__dot__dot_"));
	// The third argument is typed into the dialog as the new policy's name.
	answer(SunScreenApplet.getMessage("configlistwindow.add_new_configuration"), ok(), "Added");
	// A row above 0 means the name is listed under the active entry.
	waitFor("Added", () -> row("Added") > 0);
	select(row("Added"), 0);
	press(button("configlistwindow.copy"));
	answer(SunScreenApplet.getMessage("configlistwindow.copy"), ok(), "Copied");
	waitFor("Copied", () -> row("Copied") > 0);
	select(row("Copied"), 0);
	press(button("configlistwindow.rename"));
	answer(SunScreenApplet.getMessage("configlistwindow.rename"), ok(), "Renamed");
	// A rename must both add the new name and remove the old one.
	waitFor("Renamed", () -> row("Renamed") > 0 && row("Copied") < 0);
	assertTrue(Files.exists(policies.resolve("Renamed.1")));
	select(row("Renamed"), 0);
	press(button("configlistwindow.delete"));
	answer(SunScreenApplet.getMessage("configlistwindow.delete_configuration"), SunScreenApplet.getMessage("yes"));
	waitFor("Renamed deleted", () -> row("Renamed") < 0);
	assertTrue(Files.exists(policies.resolve("Added.1")));
	// Deleting removes the policy file, while Added, created earlier in the same test, stays.
	assertTrue(!Files.exists(policies.resolve("Renamed.1")));
    }

    @Test
    public void activateShowsEachScreenAndAsksOnErrors() throws Exception {
	// Broken.1 holds a single rule naming the address "nowhere".
	Files.write(policies.resolve("Broken.1"), "Rule \"www\" \"nowhere\" \"*\" ALLOW\n".getBytes());
	// With true the activation goes on past the question, so the screen reports statusLookup("0")
	// and Broken.1 becomes the active entry.
	Table t = gui.activate("Broken", true);
	assertEquals("screen1", cell(t, 0, 0));
	assertEquals(ConfigListWindow.statusLookup("0"), cell(t, 0, 1));
	assertEquals("Broken.1 activated", cell(t, 0, 2));
	waitFor("the active policy", () -> ((String)cell(ConfigListWindow.configs, 0, 2)).startsWith("Broken.1 "));
	press(ConfigListWindow.actFm.btnOk);
    }

    @Test
    public void activateStopsOnNo() throws Exception {
	Files.write(policies.resolve("Broken2.1"), "Rule \"www\" \"nowhere\" \"*\" ALLOW\n".getBytes());
	// With false the screen reports statusLookup("1") and the policy must not become active.
	Table t = gui.activate("Broken2", false);
	assertEquals(ConfigListWindow.statusLookup("1"), cell(t, 0, 1));
	File active = new File(gui.server.state, ".active/Policy.info");
	// The check passes either when no active info file exists or when that file doesn't name
	// Broken2.
	assertTrue(!active.exists() || !new String(Files.readAllBytes(active.toPath())).contains("Broken2"));
	press(ConfigListWindow.actFm.btnOk);
    }

    @Test
    public void activateAfterNoListensOnce() throws Exception {
	Files.write(policies.resolve("Broken3.1"), "Rule \"www\" \"nowhere\" \"*\" ALLOW\n".getBytes());
	gui.activate("Broken3", false);
	press(ConfigListWindow.actFm.btnOk);
	// After a refused activation the Activate button must keep exactly one listener, so a later
	// press doesn't run the activation twice.
	assertEquals(1, button("configlistwindow.activate").getActionListeners().length);
    }

    @Test
    public void backupToAFileAndRestoreIt() throws Exception {
	File f = new File("target/gui-backup.tgz").getAbsoluteFile();
	// The old file is removed first, so a non-zero length below proves this backup wrote it.
	f.delete();
	gui.policies();
	press(button("configlistwindow.backup"));
	chooseFile(f);
	answer(SunScreenApplet.getMessage("configlistwindow.done"), ok());
	assertTrue(f.length() > 0);
	// Later.1 is created after the backup, so a restore from that backup must drop it while
	// keeping Initial.
	Files.write(policies.resolve("Later.1"), new byte[0]);
	press(button("configlistwindow.restore"));
	chooseFile(f);
	answer(SunScreenApplet.getMessage("configlistwindow.restore_complete"), SunScreenApplet.getMessage("gettextdialog.ok"));
	waitFor("the restored list", () -> row("Later") < 0 && row("Initial") > 0);
    }

    @Test
    public void haInitMakesThisScreenThePrimary() throws Exception {
	gui.policies();
	press(button("configlistwindow.hainit"));
	HAInit ha = window(HAInit.class, SunScreenApplet.getMessage("hainit.hainit"));
	// The HA dialog offers qfe1 as the preselected interface.
	assertEquals("qfe1", ha.choiceIfaces.getSelectedItem());
	press(ha.btnOk);
	waitFor("HA init", () -> !ha.isShowing());
	// HA init writes the chosen interface as the first line of the HA file in the active state.
	assertEquals("HA_IFACE qfe1", Files.readAllLines(gui.server.state.toPath().resolve(".active/HA")).get(0));
    }
}
