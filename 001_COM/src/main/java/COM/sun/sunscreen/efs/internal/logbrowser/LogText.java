/*
 * Supplies the localized text for log reason codes as a resource bundle keyed by the decimal code
 * string. LogRecord keeps one shared instance and its format method looks up the record's reason
 * string here, so a reason with no entry makes getString throw MissingResourceException. Each
 * message text is fetched from SunScreenApplet.getMessage once, when the class is initialized, not
 * at lookup time.
 */
package com.sun.sunscreen.efs.internal.logbrowser;

import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;

import java.util.ListResourceBundle;

public class LogText extends ListResourceBundle {
    /**
     * Returns the shared static table itself, which ListResourceBundle reads to build its key
     * lookup.
     */
    public Object[][] getContents() { return contents; }
    /**
     * Keys must match the reason text exactly as stored in the record, so "256" matches but "0256"
     * would not.
     */
    final static Object[][] contents = {
	    {"1", SunScreenApplet.getMessage("logtext.passed_packet_logged") },
	    {"256", SunScreenApplet.getMessage("logtext.denied_or_no_pass_rule_found") },
	    {"257", SunScreenApplet.getMessage("logtext.no_connection") },
	    {"258", SunScreenApplet.getMessage("logtext.out_of_memory") },
	    {"259", SunScreenApplet.getMessage("logtext.too_many_connections") },
	    {"260", SunScreenApplet.getMessage("logtext.invalid_port") },
	    {"261", SunScreenApplet.getMessage("logtext.bad_format") },
	    {"262", SunScreenApplet.getMessage("logtext.bad_direction") },
	    {"263", SunScreenApplet.getMessage("logtext.too_many_responses") },
	    {"264", SunScreenApplet.getMessage("logtext.too_short") },
	    {"265", SunScreenApplet.getMessage("logtext.bad_protocol") },
	    {"266", SunScreenApplet.getMessage("logtext.no_port_map") },
	    {"267", SunScreenApplet.getMessage("logtext.bad_port_map") },
	    {"268", SunScreenApplet.getMessage("logtext.nis_protocol_error") },
	    {"269", SunScreenApplet.getMessage("logtext.bad_interface") },
	    {"270", SunScreenApplet.getMessage("logtext.bad_policy") },
	    {"271", SunScreenApplet.getMessage("logtext.bad_identity") },
	    {"272", SunScreenApplet.getMessage("logtext.bad_source_address") },
	    {"273", SunScreenApplet.getMessage("logtext.stale_policy") },
	    {"274", SunScreenApplet.getMessage("logtext.fragment_too_big") },
	    {"275", SunScreenApplet.getMessage("logtext.fragment_overlap") },
	    {"276", SunScreenApplet.getMessage("logtext.source_cert_not_in_group") },
	    {"277", SunScreenApplet.getMessage("logtext.cert_not_in_rule") },
	    {"278", SunScreenApplet.getMessage("logtext.attempt_to_encrypt_decrypted_pkt") },
	    {"279", SunScreenApplet.getMessage("logtext.no_state_associated_with_policy") },
	    {"280", SunScreenApplet.getMessage("logtext.stale_skip_policy") },
	    {"10002", SunScreenApplet.getMessage("logtext.tcp_session") },
	    {"10003", SunScreenApplet.getMessage("logtext.udp_session") },
	    {"10004", SunScreenApplet.getMessage("logtext.ip_session") },
	    {"10008", "" }
    };
    private static final String sccsid = "@(#)LogText.java\t3.9 99/03/12 Example Vendor Ltd";
}
