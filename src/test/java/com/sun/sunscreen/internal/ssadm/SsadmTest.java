/*
 * Tests the ssadm Server and Client end to end, with each Client or Server run as a separate java
 * process built by run. One Server, started once for the class by ScreenServer, serves the tests
 * that need a running Server. Tests that need different settings start their own Server. ssadm
 * adds the host, port and -F ticket file to a Client command line. login creates a ticket file
 * through a real login, so later calls run as that user. refusesProtocolVersion2 writes to the
 * Server socket directly instead of going through a Client.
 */
package com.sun.sunscreen.internal.ssadm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import screen.ScreenServer;

/** The ssadm Server and the ssadm command (Client), each a java process as users start them, on 127.0.0.1. */
public class SsadmTest {
    static ScreenServer server;
    /**
     * Shared login counter that gives each ticket file a distinct name: the first login("writer")
     * writes target/ticket-writer1, a later one target/ticket-writer2.
     */
    static int tickets;

    @BeforeClass
    public static void start() throws Exception {
	// Started once for all tests; ScreenServer's constructor returns only after the Server prints
	// its start line, so tests can connect at once.
	server = ScreenServer.start();
    }

    @AfterClass
    public static void stop() {
	server.stop();
    }

    /** What one run printed and returned. */
    static class Ran {
	int status;
	/**
	 * Kept as raw bytes so binary output can be compared exactly, as binaryRoundTrip does.
	 */
	byte[] out;
	String err;

	String text() {
	    return new String(out);
	}
    }

    /** Runs the main of ssadm class args[0] with args[1..] in folder dir (null: here), in on its stdin. */
    static Ran run(File dir, byte[] in, String... args) throws Exception {
	// The class name gets the ssadm package prefixed, so args[0] is a simple name such as Client
	// or Server.
	List<String> cmd = new ArrayList<>(Arrays.asList(ScreenServer.javaCommand(), "-cp",
	    new File("target/classes").getAbsolutePath(), "com.sun.sunscreen.internal.ssadm." + args[0]));
	cmd.addAll(Arrays.asList(args).subList(1, args.length));
	// Stderr goes to a temp file rather than a pipe, so the child can write any amount of error
	// output while only stdout is read.
	File err = File.createTempFile("ssadm", ".err", new File("target"));
	Process p = new ProcessBuilder(cmd).directory(dir).redirectError(err).start();
	// Closing stdin gives the child end of input, which commands such as activate or cat reading
	// stdin need in order to finish.
	try (OutputStream o = p.getOutputStream()) {
	    o.write(in);
	}
	Ran r = new Ran();
	// Stdout is read to its end before waitFor, and the error file is read only after exit, so
	// both are complete.
	r.out = p.getInputStream().readAllBytes();
	r.status = p.waitFor();
	r.err = new String(Files.readAllBytes(err.toPath()));
	err.delete();
	return r;
    }

    /** ssadm -r 127.0.0.1 -p port -F ticket args, with text on stdin. */
    static Ran ssadm(File ticket, String in, String... args) throws Exception {
	List<String> a = new ArrayList<>(Arrays.asList("Client", "-r", "127.0.0.1", "-p", "" + server.port,
	    "-F", ticket.getPath()));
	a.addAll(Arrays.asList(args));
	return run(null, in.getBytes(), a.toArray(new String[0]));
    }

    static File login(String user) throws Exception {
	File ticket = new File("target/ticket-" + user + ++tickets);
	// A failed login fails the calling test here, so callers can assume the ticket file is usable.
	assertEquals(0, ssadm(ticket, "", "login", user, "secret").status);
	return ticket;
    }

    static String read(File f) throws Exception {
	return new String(Files.readAllBytes(f.toPath()));
    }

    @Test
    public void serverRefusesBadOption() throws Exception {
	// (the fixture's Server has printed its banner)
	Ran r = run(null, new byte[0], "Server", "-x");
	// An unknown option makes the Server exit with 1 and print its usage without opening a port.
	assertEquals(1, r.status);
	assertTrue(r.err.startsWith("Usage: Server [-d] [-p port]\n"));
    }

    @Test
    public void loginBadThenGoodPassword() throws Exception {
	File ticket = new File("target/ticket-login");
	// Removed first so that the check after the bad login proves that the failed login wrote no
	// file, not one left from an earlier run.
	ticket.delete();
	Ran bad = ssadm(ticket, "", "login", "admin", "wrong");
	assertEquals(1, bad.status);
	assertEquals("Login failed: Login incorrect\n", bad.err);
	assertFalse(ticket.exists());
	Ran good = ssadm(ticket, "", "login", "admin", "secret");
	assertEquals(0, good.status);
	assertTrue(good.text().matches("ALL access <[0-9A-F]{16}>\n"));
	// The ticket file holds the line the login printed plus one more newline.
	assertEquals(good.text() + "\n", read(ticket));
    }

    @Test
    public void refusedWithoutTicket() throws Exception {
	Ran r = ssadm(new File("target/no-ticket"), "", "activate");
	assertEquals(1, r.status);
	assertTrue(r.err.endsWith("Error from remote server:\nYou must log in before using the activate command.\n"));
    }

    @Test
    public void textStdinAndExitStatus() throws Exception {
	File ticket = login("writer");
	Ran r = ssadm(ticket, "rule 1\nrule 2\n", "activate");
	assertEquals(0, r.status);
	assertEquals("Configuration activated (2 lines).\n", r.text());
	// The activated text lands byte for byte under the Server's state folder.
	assertEquals("rule 1\nrule 2\n", read(new File(server.state, ".active/Configuration")));
	r = ssadm(ticket, "", "-n", "nosuchcommand");
	// An unknown command gives exit status 127, like a shell.
	assertEquals(127, r.status);
	assertEquals("nosuchcommand: command not found\n", r.err);
    }

    @Test
    public void binaryRoundTrip() throws Exception {
	byte[] data = new byte[10000];
	// Fixed seed, so a failing run repeats with the same 10000 bytes.
	new Random(7).nextBytes(data);
	Ran r = run(null, data, "Client", "-r", "127.0.0.1", "-p", "" + server.port,
	    "-F", login("admin").getPath(), "-b", "cat");
	assertEquals(0, r.status);
	assertArrayEquals(data, r.out);
    }

    @Test
    public void readerMayNotWrite() throws Exception {
	File reader = login("reader");
	Ran r = ssadm(reader, "", "-n", "activate", "-t");
	assertEquals(1, r.status);
	assertTrue(r.err.endsWith("\nInsufficient privileges for activate command.\n"));
	// the Screen's policy command, allowed to readers, refuses their changes
	r = ssadm(reader, "", "policy", "-a", "ReaderMade");
	// Passing r.err as the message shows the Server's error if the status differs.
	assertEquals(r.err, 1, r.status);
	assertFalse(new File(server.state, "policies/ReaderMade.1").exists());
	assertTrue(ssadm(reader, "", "policy", "-l").text().contains("Initial\n"));
    }

    @Test
    public void logoutExpiresTicket() throws Exception {
	File ticket = login("writer");
	assertEquals(0, ssadm(ticket, "", "logout").status);
	Ran r = ssadm(ticket, "", "-n", "activate", "-t");
	assertEquals(1, r.status);
	assertTrue(r.err.endsWith("\nactivate command disallowed due to expired session.\n"));
    }

    /**
     * Ends the test after 30000 ms if a read blocks after the Server stops, instead of letting it
     * hang.
     */
    @Test(timeout = 30000)
    public void serverGoneEndsBothStreams() throws Exception {
	// a command runs through RemoteCommand (as the GUI runs them) when its Screen's Server goes away
	ScreenServer gone = ScreenServer.start();
	try {
	    RemoteCommand.setup("127.0.0.1", gone.port);
	    RemoteCommand login = new RemoteCommand(new String[] {"login", "-q", "writer", "secret"});
	    // The first output line of the login becomes the auth data for the RemoteCommands created
	    // after it.
	    RemoteCommand.setAuthData(login.output.readLine());
	    login.checkStatus();
	    RemoteCommand cat = new RemoteCommand(new String[] {"cat"});
	    // Stopped while cat waits for input; each of the two reads must then throw IOException
	    // rather than return null.
	    gone.stop();
	    try {
		cat.output.readLine();
		fail("stdout read on after the connection ended");
	    } catch (IOException e) {
	    }
	    try {
		cat.error.readLine();
		fail("stderr read on after the connection ended");
	    } catch (IOException e) {
	    }
	} finally {
	    // Also covers a failure before the first stop; destroying a process that has already ended
	    // has no effect.
	    gone.stop();
	}
    }

    @Test
    public void debugLogLeavesOutTheArguments() throws Exception {
	ScreenServer debug = ScreenServer.startDebug();
	try {
	    // The trailing space lets each appended command split into separate words.
	    String to = "Client -r 127.0.0.1 -p " + debug.port + " -F target/ticket-debug ";
	    assertEquals(0, run(null, new byte[0], (to + "login admin secret").split(" ")).status);
	    List<String> add = new ArrayList<>(Arrays.asList((to + "edit Initial -c").split(" ")));
	    // Added as a single argument so its spaces and quotes stay together; the log must not
	    // contain its password.
	    add.add("authuser add \"jdoe\" ENABLED PASSWORD={ \"s3cret\" }");
	    run(null, new byte[0], add.toArray(new String[0]));
	    String log = read(debug.debugLog());
	    assertTrue(log.contains("new args:  SSADM_ACCESS_LEVEL=WRITE SSADM_USER=admin\n"));
	    assertFalse(log.contains("s3cret"));
	} finally {
	    debug.stop();
	}
    }

    @Test
    public void clusterTicket() throws Exception {
	Ran r = run(null, new byte[0], "Client", "-G");
	assertEquals(0, r.status);
	assertTrue(r.text().matches("CLUSTER TICKET <[0-9A-F]{16}>\n"));
    }

    @Test
    public void refusesProtocolVersion2() throws Exception {
	try (Socket s = new Socket("127.0.0.1", server.port)) {
	    // Sends a fixed 16-byte header, then reads replies as 16-byte headers.
	    s.getOutputStream().write(new byte[] {1, 0, 0, 0, 0, 0, 0, 0, 2, 3, 0x10, 0, 0x10, 0, 0, 0});
	    DataInputStream in = new DataInputStream(s.getInputStream());
	    byte[] h = new byte[16];
	    in.readFully(h);
	    assertEquals(1, h[0]);
	    assertEquals(1, h[15]);
	    // The second header's byte 7 gives the length of the error text that follows it.
	    in.readFully(h);
	    assertEquals(30, h[0]);
	    byte[] text = new byte[h[7]];
	    in.readFully(text);
	    assertEquals("Error: incompatible with administration server (version 3)\n", new String(text));
	    in.readFully(h);
	    assertEquals(99, h[0]);
	    assertEquals(1, h[11]);
	}
    }
}
