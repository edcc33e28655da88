/*
 * Runs the small mains of the ssadm package each in a child process and checks their output and
 * exit status.
 */
package com.sun.sunscreen.internal.ssadm;

import static com.sun.sunscreen.internal.ssadm.SsadmTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.sunscreen.internal.ssadm.SsadmTest.Ran;
import org.junit.Test;

/** The small mains of the ssadm package. */
public class MainsTest {
    @Test
    public void sessionCreatesSessions() throws Exception {
	String out = run(null, new byte[0], "Session", "alice", "WRITE", "bob", "READ").text();
	// Each session prints on its own line a 16-hex-digit id with the user; WRITE gives 0x7 and
	// READ gives 0x3.
	assertTrue(out.matches("(?s)\\{[0-9A-F]{16},\"alice\",null,0x7,[^}]*\\}\n"
	    + "\\{[0-9A-F]{16},\"bob\",null,0x3,.*"));
    }

    @Test
    public void commandAttributesFromInstalledFile() throws Exception {
	assertEquals("lib/screenname: {0,1,1}\nrestore: {4,0,1}\nactivate: {4,1,1}\n",
	    run(null, new byte[0], "CommandAttributes", "lib/screenname", "restore", "activate").text());
    }

    @Test
    public void getopt() throws Exception {
	Ran r = run(null, new byte[0], "Getopt", "-a", "-d", "x", "rest");
	assertEquals(0, r.status);
	// -d takes the next argument as its value, and the first plain argument ends the options.
	assertTrue(r.text().matches("Got option -a\nGot option -d .x.\nPositional parameters: .rest.\n"));
	r = run(null, new byte[0], "Getopt", "-z");
	// An unknown option gives status 1 and the message on stderr.
	assertEquals(1, r.status);
	assertEquals("Getopt returned ?: error = unknown option -z\n", r.err);
    }

    @Test
    public void nlCatdDefaultText() throws Exception {
	assertEquals("Hello\n", run(null, new byte[0], "nl_catd").text());
    }
}
