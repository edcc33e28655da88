/*
 * Tests for the policy editor of the applet GUI, run through a shared GuiDriver. Each test checks
 * both the widgets and the policy files the driven server writes under its state directory. Tests
 * that change a policy first copy Initial.1 to a fresh name, so Initial stays as found for the
 * other tests. deleteFirstRule is the common edit: it deletes rule 0 through the confirm dialog,
 * then waits until Save and Undo turn on. The Save, Undo and leave tests build on that state. GUI
 * fields are read as static members, and widget calls run on the event thread through edt.
 */
package com.sun.sunscreen.efs.internal.gui;

import static com.sun.sunscreen.efs.internal.gui.GuiDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.awt.Button;
import java.awt.EventQueue;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import jclass.table.JCSelectEvent;
import jclass.table.Table;
import org.junit.BeforeClass;
import org.junit.Test;

/** Editing a policy: the four rule tabs, Save and Undo, Verify, Save As, leaving with edits. */
public class PolicyEditTest {
    /**
     * The shared driver from GuiDriver.get(), set once in start before any test runs.
     */
    static GuiDriver gui;
    static Path policies;

    @BeforeClass
    public static void start() throws Exception {
	gui = GuiDriver.get();
	// Policies are files named name.version (Initial.1, Saving.2) in this directory, and tests
	// read and write them here directly.
	policies = new File(gui.server.state, "policies").toPath();
    }

    /** The rows of a rule table that hold a rule. */
    static int rules(Table t) {
	// Counts only rows whose first cell holds non-blank text, so rows with a null or whitespace
	// first cell are not taken for rules.
	int n = 0;
	for (int r = 0; r < t.getNumRows(); r++)
	    if (t.getCell(r, 0) != null && !t.getCell(r, 0).toString().trim().isEmpty())
		n++;
	return n;
    }

    /** Opens a copy of policy Initial named name for editing. */
    static void editCopy(String name) throws Exception {
	// Files.copy without REPLACE_EXISTING throws if the target exists, so each copy name can be
	// used by one test only per state directory.
	Files.copy(policies.resolve("Initial.1"), policies.resolve(name + ".1"));
	gui.edit(name);
    }

    /** Deletes the first packet filtering rule through the tab's Delete button and its dialog. */
    static void deleteFirstRule() {
	ConfigWindow w = (ConfigWindow)PolicyApplet.RulesPanel;
	// Selecting on the event thread makes row 0 the current rule, as a click would, so Delete acts
	// on it.
	edt(() -> w.selectEnd(new JCSelectEvent(ConfigWindow.ruleTable, 0, 0, null)));
	click(find(w, Button.class, SunScreenApplet.getMessage("configwindow.delete")));
	answer(SunScreenApplet.getMessage("configwindow.delete_rule"), SunScreenApplet.getMessage("yes"));
	// Both buttons on shows the deletion reached the editor's change state, which the callers'
	// Save, Undo and leave steps need.
	waitFor("Save enabled", () -> PolicyApplet.btnSave.isEnabled() && PolicyApplet.btnUndo.isEnabled());
    }

    @Test
    public void editFillsTheFourRuleTabs() {
	gui.edit("Initial");
	// Initial holds four packet filtering rules and one rule in each of the other three tabs.
	assertEquals(4, rules(ConfigWindow.ruleTable));
	assertEquals(1, rules(AccessRules.Table_lg));
	assertEquals(1, rules(AccessRules.Table_rg));
	assertEquals(1, rules(NATApplet.NatTable));
	assertEquals(1, rules(VPNNode.VPNTable));
	// A freshly opened policy has no changes, so neither Save nor Undo may be on.
	assertFalse(PolicyApplet.btnSave.isEnabled() || PolicyApplet.btnUndo.isEnabled());
    }

    @Test
    public void saveAndUndoFollowTheChanges() throws Exception {
	editCopy("Saving");
	deleteFirstRule();
	click(PolicyApplet.btnUndo);
	// Undo must restore the deleted rule (count back to 4) and turn Save off again.
	waitFor("the undo", () -> !PolicyApplet.btnSave.isEnabled() && rules(ConfigWindow.ruleTable) == 4);
	deleteFirstRule();
	click(PolicyApplet.btnSave);
	// Save asks whether to activate the policy; answering no saves without activating.
	answer(SunScreenApplet.getMessage("policyapplet.activate_policy"), SunScreenApplet.getMessage("no"));
	waitFor("the save", () -> !PolicyApplet.btnSave.isEnabled());
	// Saving writes a new version file next to Saving.1: four rules minus the deleted one gives
	// three lines starting with "Rule ".
	assertEquals(3, Files.readAllLines(policies.resolve("Saving.2")).stream().filter(l -> l.startsWith("Rule ")).count());
    }

    @Test
    public void verifyShowsTheResultPerScreen() {
	gui.edit("Initial");
	click(PolicyApplet.btnVerify);
	// Verify asks the same activate question, answered no here.
	answer(SunScreenApplet.getMessage("policyapplet.activate_policy"), SunScreenApplet.getMessage("no"));
	Table t = ConfigListWindow.actFm.activateTable.table;
	assertEquals("screen1", t.getCell(0, 0));
	// Column 0 names the screen and column 1 its status, shown as statusLookup's text for code
	// "4".
	assertEquals(ConfigListWindow.statusLookup("4"), t.getCell(0, 1));
	press(ConfigListWindow.actFm.btnOk);
    }

    @Test
    public void saveTheActivePolicyAsANewOneAndTheRegistry() throws Exception {
	gui.activate("Initial", null);
	// With Initial active, edit(null) opens the active policy rather than a named one.
	gui.edit(null);
	assertTrue(SunScreenApplet.isSelfContained());
	click(PolicyApplet.btnSavePolicy);
	SaveFrame f = window(SaveFrame.class, SunScreenApplet.getMessage("policyapplet.saveas"));
	edt(() -> f.newnametxtField.setText("SavedAs"));
	press(f.btnOk);
	String yes = SunScreenApplet.getMessage("yes"), ok = SunScreenApplet.getMessage("ok");
	// The Save As sequence is a success message, a question to replace the registry, a second
	// confirming question, then a success message for the registry.
	answer(SunScreenApplet.getMessage("saveframe.save_successfull"), ok);
	answer(SunScreenApplet.getMessage("policyapplet.replace_regis"), yes);
	answer(SunScreenApplet.getMessage("policyapplet.replace_regis_forsure"), yes);
	answer(SunScreenApplet.getMessage("saveframe.save_successfull"), ok);
	assertTrue(Files.exists(policies.resolve("SavedAs.1")));
	// The registry save shows as version 2 of the registry file.
	assertTrue(new File(gui.server.state, "registry/Registry.2").exists());
    }

    @Test
    public void leavingWithUnsavedEditsWarns() throws Exception {
	editCopy("Leaving");
	deleteFirstRule();
	// While edits are unsaved, the navigation buttons are hidden.
	assertFalse(SunScreenApplet.navigationBtnPanel.isVisible());
	Applet old = gui.applet();
	// invokeLater returns at once, so this thread is free to answer the unsaved-changes dialog
	// that leaving the page raises.
	EventQueue.invokeLater(() -> {
	    try {
		gui.browser.showDocument(new URL("http://127.0.0.1/"), "_self");
	    } catch (Exception e) {
		// Wrapped because a Runnable cannot throw the checked exceptions of the URL constructor.
		throw new RuntimeException(e);
	    }
	});
	answer(SunScreenApplet.getMessage("policyapplet.unsaved_changes"), SunScreenApplet.getMessage("ok"));
	// After the warning is accepted, the browser must reach the WelcomeApplet page in place of the
	// applet shown before.
	gui.page(WelcomeApplet.class, old);
    }
}
