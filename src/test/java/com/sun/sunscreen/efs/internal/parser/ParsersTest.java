/*
 * Runs the editor's output through the policy and registry parsers and checks what they store in
 * static arrays, dialog fields and vectors. The fixture writes a policy and appends registry
 * entries in the server's state folder, then opens the editor on that policy. Each test asks
 * EditorCommand for list or search output and passes it to a parser, so tests depend on which
 * policy the editor holds. eachRuleStartsFromTheDefaults switches the editor to another policy and
 * always switches it back.
 */
package com.sun.sunscreen.efs.internal.parser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import COM.elrorio.widgets.ComboBox;
import com.sun.sunscreen.efs.internal.gui.EditorCommand;
import com.sun.sunscreen.efs.internal.gui.EditorCommandTest;
import com.sun.sunscreen.efs.internal.gui.NewInterface;
import com.sun.sunscreen.efs.internal.gui.TimeFrame;
import java.awt.Choice;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import jclass.contrib.JCChoice;
import jclass.table.JCTable;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import screen.ScreenServer;

/** The parsers on the editor's output lines (ref ssadm.md §2), read from policy "Parsers" through the editor. */
public class ParsersTest {
	static ScreenServer server;

	/**
	 * CREATE is always added, so the file is made if absent, and mode then either replaces the
	 * file or adds to its end.
	 */
	static void write(String file, StandardOpenOption mode, String... lines) throws Exception {
		Files.write(new File(server.state, file).toPath(), Arrays.asList(lines), StandardOpenOption.CREATE, mode);
	}

	@BeforeClass public static void open() throws Exception {
		server = ScreenServer.start();
		// TRUNCATE_EXISTING replaces the policy's content with exactly these six lines.
		write("policies/Parsers.1", StandardOpenOption.TRUNCATE_EXISTING,
			"Rule \"ftp\" \"localnet\" \"*\" ALLOW LOG SUMMARY COMMENT \"ftp out\"",
			"Rule SCREEN \"Screen1\" \"www\" \"*\" \"web\" ALLOW PROXY_HTTP COOKIES SSL JAVA",
			"AccessLocal USER \"admin\" PERMISSION WRITE COMMENT \"console\"",
			"AccessRemote \"adminhost\" SKIP_VERSION_2 \"admincert\" DES-CBC DES-CBC MD5 NONE USER \"admin\" PERMISSION ALL",
			"Nat STATIC \"inside-host\" \"*\" \"public-addr\" \"*\" COMMENT \"web\"",
			"VPNNode \"vpn1\" \"branch-net\" SKIP \"branchcert\" KEY DES-CBC DATA DES-CBC MAC MD5 TUNNEL \"tun1\" COMMENT \"branch\"");
		// APPEND keeps the registry already present and adds a Screen, an Interface and a Time
		// entry after it.
		write("registry/Registry.1", StandardOpenOption.APPEND,
			"Screen \"Screen1\" ADMIN_IP 127.0.0.2 ADMIN_CERTIFICATE \"admin\" LOGSIZE 100 DNS SNMP 127.0.0.5 SNMP_TIMER 60 COMMENT \"main\"",
			"Interface SCREEN \"Screen1\" \"qfe0\" ROUTING \"inside\" LOG SUMMARY SNMP ICMP NET_UNREACHABLE ROUTER 127.0.0.254 COMMENT \"inside\"",
			"Time \"office\" MONDAY { 08:00 12:00 13:00 17:00 } COMMENT \"office\"");
		EditorCommandTest.edit(server, "Parsers");
	}

	@AfterClass public static void close() throws Exception {
		new EditorCommand("quit").checkStatus();
		server.stop();
	}

	@Test public void ruleListsFillTheStaticTables() throws Exception {
		ParseRules rules = new ParseRules(new EditorCommand("list Rule"));
		// Rules parses the output, and ToStrings returns the rule count and fills the static
		// arrays, one entry per rule in list order.
		rules.Rules();
		assertEquals(2, rules.ToStrings());
		assertArrayEquals(new String[] {"ftp", "www"}, ParseRules.rules_service_str);
		assertArrayEquals(new String[] {"localnet", "*"}, ParseRules.rules_from_str);
		// A rule without a SCREEN clause gets an empty string for the Screen.
		assertArrayEquals(new String[] {"", "Screen1"}, ParseRules.rules_screen_str);
		assertEquals("ALLOW SUMMARY ftp out", ParseRules.rules_action_str[0] + " " + ParseRules.rules_log_str[0] + " " + ParseRules.rules_comment_str[0]);
		// Only the second rule has proxy options, so row 1 of the proxy array holds its six cells.
		assertArrayEquals(new String[] {"HTTP", "ALLOW", "DENY", "ALLOW", "Allow JAVA", "-"}, ParseRules.rules_proxy_str[1]);

		ParseAccess access = new ParseAccess(new EditorCommand("list AccessLocal"));
		access.Rules();
		assertEquals(1, access.ToStrings());
		assertEquals("admin WRITE console", ParseAccess.rules_user_str[0] + " " + ParseAccess.rules_access_level_str[0] + " " + ParseAccess.rules_comment_str[0]);
		access = new ParseAccess(new EditorCommand("list AccessRemote"));
		access.Rules();
		assertEquals(1, access.ToStrings());
		assertEquals("adminhost admin ALL", ParseAccess.rules_address_str[0] + " " + ParseAccess.rules_user_str[0] + " " + ParseAccess.rules_access_level_str[0]);
		// The SKIP_ prefix is dropped from the version, and "-" ends the array.
		assertArrayEquals(new String[] {"VERSION_2", "admincert", "DES-CBC", "DES-CBC", "MD5", "NONE", "-"}, ParseAccess.rules_skip_str[0]);

		ParseNat nat = new ParseNat(new EditorCommand("list Nat"));
		nat.Rules();
		assertEquals(1, nat.ToStrings());
		assertEquals("STATIC inside-host * public-addr * web", String.join(" ", ParseNat.rules_type_str[0], ParseNat.rules_src_str[0],
			ParseNat.rules_dst_str[0], ParseNat.rules_xsrc_str[0], ParseNat.rules_xdst_str[0], ParseNat.rules_comment_str[0]));

		ParseVPN vpn = new ParseVPN(new EditorCommand("list VPNNode"));
		vpn.Rules();
		assertEquals(1, vpn.ToStrings());
		assertEquals("vpn1 branch-net branchcert DES-CBC DES-CBC MD5 tun1 branch", String.join(" ", ParseVPN.rules_name_str[0],
			ParseVPN.rules_addr_str[0], ParseVPN.rules_cert_str[0], ParseVPN.rules_key_str[0], ParseVPN.rules_data_str[0],
			ParseVPN.rules_mac_str[0], ParseVPN.rules_tunnel_str[0], ParseVPN.rules_comment_str[0]));
	}

	@Test public void eachRuleStartsFromTheDefaults() throws Exception {
		// a SKIP rule with two users and tunnels, then a rule with none of these: the second keeps nothing of the first
		write("policies/Parsers2.1", StandardOpenOption.CREATE_NEW,
			"Rule \"ftp\" \"localnet\" \"*\" ALLOW LOG DETAIL SNMP USER \"ann\" USER \"bob\" SKIP_VERSION_2 \"admincert\" \"admincert\" DES-CBC DES-CBC MD5 NONE SOURCE_TUNNEL \"tun1\" DESTINATION_TUNNEL \"tun2\"",
			"Rule \"www\" \"*\" \"web\" DENY");
		// The editor must be switched to the new policy before listing; finally switches it back
		// so later tests see Parsers again.
		EditorCommand.startEditor("Parsers2").checkStatus();
		try {
			ParseRules rules = new ParseRules(new EditorCommand("list Rule"));
			rules.Rules();
			assertEquals(2, rules.ToStrings());
			// Two USER clauses give two names followed by "-".
			assertArrayEquals(new String[] {"ann", "bob", "-"}, ParseRules.rules_user_str[0]);
			assertTrue(ParseRules.ruleOut.contains("bob"));	// the text ConfigWindow writes back on a cell edit
			// The first rule is written as ALLOW, but its SKIP settings make its action ENCRYPT.
			// The second rule's action is DENY, and each of its other fields holds its NONE or
			// empty default.
			assertArrayEquals(new String[] {"ENCRYPT", "DENY"}, ParseRules.rules_action_str);
			assertArrayEquals(new String[] {"DETAIL", "LOG_NONE"}, ParseRules.rules_log_str);
			assertArrayEquals(new String[] {"SNMP", "SNMP_NONE"}, ParseRules.rules_snmp_str);
			assertArrayEquals(new String[] {"ICMP_NONE", "ICMP_NONE"}, ParseRules.rules_icmp_str);
			assertArrayEquals(new String[] {"tun1", ""}, ParseRules.rules_srcT_str);
			assertArrayEquals(new String[] {"tun2", ""}, ParseRules.rules_dstT_str);
		} finally {
			EditorCommand.startEditor("Parsers").checkStatus();
		}
	}

	@Test public void commonObjectsFillTheirDialogs() throws Exception {
		// Parsing a quoted Screen name fills the fields from the registry entry appended by the
		// fixture.
		ParseScreen screen = new ParseScreen("\"Screen1\"");
		assertEquals("127.0.0.2 admin 100 DNS 60 main", String.join(" ", screen.adminip, screen.admincert, screen.logsize,
			screen.dns, screen.snmp_timer, screen.comment));
		Choice names = new Choice();
		// Given a Choice, the parser fills it with "*" and each Screen name.
		new ParseScreen(names);
		assertEquals(3, names.getItemCount());	// "*" and the two Screens

		// The constructor of NewInterface needs these static combo boxes, so they are set first.
		NewInterface.addressField = new ComboBox(true, true);	// made by GetData on the editing page
		NewInterface.screenField = new ComboBox(true, true);
		NewInterface iface = new NewInterface("ROUTING");
		// setValues copies the parsed interface entry into the dialog's fields.
		new ParseIface("\"qfe0\" SCREEN \"Screen1\"").setValues(iface);
		assertEquals("qfe0 inside 127.0.0.254", iface.interfaceField.getText() + " " + iface.commentField.getText() + " " + iface.routerField1.getText());
		iface.dispose();

		// two spans of one day: two rows, start and end hour and minute in columns 1-4
		TimeFrame frame = new TimeFrame(null);
		// Each span of the Time entry becomes a table row: the day in column 0, then start hour,
		// start minute, end hour and end minute.
		new TimeParser("\"office\"").setValues(frame);
		JCTable table = frame.timeTable.table;
		assertEquals(2, table.getNumRows());
		StringBuilder cells = new StringBuilder();
		for (int r = 0; r < 2; r++)
			for (int c = 0; c < 5; c++)
				cells.append(((JCChoice) table.getComponent(r, c)).getSelectedItem()).append(c == 4 ? ";" : " ");
		assertEquals("MONDAY 08 00 12 00;MONDAY 13 00 17 00;", cells.toString());
		assertEquals("office office", frame.timeName.getText() + " " + frame.Description.getText());
		frame.dispose();

		// search output: SCREEN s name type, per line
		ParseLines.idnames.removeAllElements();
		ParseLines.idscreen.removeAllElements();
		ParseLines.idtypes.removeAllElements();
		new ParseLines(new EditorCommand("search Interface \"*\""));
		// Each search line adds one entry to each vector in the same order; the entries must match
		// as listed.
		assertEquals("[screen1, screen1, Screen1] [qfe0, qfe1, qfe0] [ROUTING, HA, ROUTING]",
			ParseLines.idscreen + " " + ParseLines.idnames + " " + ParseLines.idtypes);
	}
}
