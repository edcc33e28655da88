package com.sun.sunscreen.efs.internal.gui;

import static com.sun.sunscreen.efs.internal.gui.GuiDriver.*;
import static org.junit.Assert.assertEquals;

import java.awt.Button;
import jclass.contrib.JCChoice;
import jclass.table.JCSelectEvent;
import org.junit.Test;

/** The common objects (jobs 10-20) through the object browser and its editor windows. */
public class ObjectEditTest extends Editing {
    static final String A = "searchpanel.Address";
    @Test
    public void searchByTypeScreenSubtypeAndPattern() {
	assertEquals("2 " + m("searchpanel.found"), search(A, null, null, "ww"));
	assertEquals("1 " + m("searchpanel.found"), search("searchpanel.Interface", "screen1", "ROUTING", "qfe"));
	assertEquals("SCREEN \"screen1\" \"qfe0\" ROUTING \"inside\" LOG SUMMARY COMMENT \"inside network\"", pick("qfe0"));
    }

    @Test
    public void addressesHostRangeGroupAndEdit() throws Exception {
	AddressApplet a = add(A, "searchpanel.new_host_dot__dot_", AddressApplet.class, m("addressapplet.address"));
	edt(() -> {
	    a.nameField.setText("h1");
	    AddressApplet.hostPanel.ipAddress.setText("127.0.0.9");
	    AddressApplet.description.setText("a host");
	});
	ok(a, m("addressapplet.ok"));
	AddressApplet r = add(A, "searchpanel.new_range_dot__dot_", AddressApplet.class, m("addressapplet.address"));
	edt(() -> {
	    r.nameField.setText("r1");
	    AddressApplet.rangePanel.ipAddress1.setText("127.0.5.1");
	    AddressApplet.rangePanel.ipAddress2.setText("127.0.5.9");
	});
	ok(r, m("addressapplet.ok"));
	AddressApplet g = add(A, "searchpanel.new_group_dot__dot_", AddressApplet.class, m("addressapplet.address"));
	edt(() -> g.nameField.setText("g1"));
	member(ListPanel.addressMembers, "www", 0);
	member(ListPanel.addressMembers, "h1", 1);
	ok(g, m("addressapplet.ok"));
	assertEquals("3 " + m("searchpanel.found"), search(A, null, null, "1"));
	assertEquals("\"g1\" GROUP { \"www\" } { \"h1\" } COMMENT \"\"", pick("g1"));
	assertEquals("\"h1\" HOST 127.0.0.9 COMMENT \"a host\"\n", editor("list Address \"h1\""));
	assertEquals("\"r1\" RANGE 127.0.5.1 127.0.5.9 COMMENT \"\"\n", editor("list Address \"r1\""));
	search(A, null, null, "www");
	pick("www");
	button("searchpanel.edit__dot__dot__dot_");
	AddressApplet e = window(AddressApplet.class, m("addressapplet.address"));
	assertEquals("127.0.1.5", AddressApplet.hostPanel.ipAddress.getText());
	edt(() -> AddressApplet.description.setText("the web server"));
	ok(e, m("addressapplet.ok"));
	assertEquals("\"www\" HOST 127.0.1.5 COMMENT \"the web server\"\n", editor("list Address \"www\""));
    }

    @Test
    public void servicesSingleWithStateEngineAndPortsAndGroup() throws Exception {
	String S = "searchpanel.Service", title = m("serviceapplet.service");
	ServiceApplet s = add(S, "searchpanel.new_single_dot__dot_", ServiceApplet.class, title);
	FilterTable f = find(s, FilterTable.class, null);
	press(find(f, Button.class, m("filtertable.add_filter")));
	waitFor("a filter row", () -> f.table.getNumRows() == 1);
	edt(() -> {
	    ServiceApplet.servName.setText("svc1");
	    ((JCChoice)f.table.getComponent(0, 0)).select("udp");
	    f.table.setCell(0, 1, "5000");
	    f.selectBegin(new JCSelectEvent(f.table, 0, 1, null));
	});
	press(find(f, Button.class, m("filtertable.add_discriminator")));
	waitFor("a port row", () -> f.table.getNumRows() == 2);
	edt(() -> f.table.setCell(1, 1, "5001"));
	ok(s, m("serviceapplet.ok"));
	assertEquals("\"svc1\" SINGLE FORWARD \"udp\" PORT 5000 PORT 5001\n", editor("list Service \"svc1\""));
	ServiceApplet g = add(S, "searchpanel.new_group_dot__dot_", ServiceApplet.class, title);
	edt(() -> ServiceApplet.servName.setText("grp1"));
	member(g, "svc1", 0);
	member(g, "telnet", 0);
	ok(g, m("serviceapplet.ok"));
	assertEquals("\"grp1\" GROUP \"svc1\" \"telnet\"\n", editor("list Service \"grp1\""));
	assertEquals("1 " + m("searchpanel.found"), search(S, null, "SINGLE", "svc"));
	pick("svc1");
	button("searchpanel.edit__dot__dot__dot_");
	ServiceApplet e = window(ServiceApplet.class, title);
	FilterTable ef = find(e, FilterTable.class, null);
	assertEquals("5001", ef.table.getCell(1, 1));
	assertEquals("udp", ((JCChoice)ef.table.getComponent(0, 0)).getSelectedItem());
	e.dispose();
    }
}
