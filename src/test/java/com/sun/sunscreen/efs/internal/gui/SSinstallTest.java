package com.sun.sunscreen.efs.internal.gui;

import static org.junit.Assert.*;

import java.awt.*;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import screen.ScreenServer;

/**
 * SSinstall, the configuration wizard, started as its users do (its own java process, whose install
 * scripts find the Screen's files in SS_STATE and the certificate diskette in SS_FLOPPY). Its main below walks
 * the steps by pressing the wizard's buttons and prints what each step shows.
 */
public class SSinstallTest {
    @Test
    public void wizardWalksItsStepsAndShowsAFailingStep() throws Exception {
	File state = new File("target/ssinstall-state").getAbsoluteFile();
	ScreenServer.copyTree(new File("stubs/screen/etc").toPath(), state.toPath());
	// The wizard runs in its own JVM because main always ends with System.exit, which would
	// otherwise end the test run.
	ProcessBuilder pb = new ProcessBuilder(ScreenServer.javaCommand(), "-cp", System.getProperty("java.class.path"),
	    SSinstallTest.class.getName()).redirectErrorStream(true);
	pb.environment().put("SS_STATE", state.getPath());
	pb.environment().put("SS_FLOPPY", new File(state, "floppy").getPath());
	Process p = pb.start();
	// All output is read before waitFor, so the child cannot block on a full pipe.
	String out = new String(p.getInputStream().readAllBytes());
	assertEquals(out, 0, p.waitFor());
	for (String s : new String[] {"2. Security Level Selection", "The naming service found isDNS.", "4. Admin: Local/Remote",
	    "5. Certificate Information", "6. Compile the Configuration", "Read messages to verify setup completed",
	    "ca_local: no dh.crt on the diskette in " + state + "/floppy", "There was an error installing the local"})
	    assertTrue(s + " in " + out, out.contains(s));
	String conf = new String(Files.readAllBytes(new File(state, "install.conf").toPath()));
	// The first captured ID is the screen certificate and the second is the admin certificate. The
	// admin ID typed as 00FF00FF00FF00FF is shown as 0x00ff00ff00ff00ff.
	String[] ids = out.replaceAll("(?s).*certificate ID is \\| (0x\\w+) \\| .* ID is \\| (0x\\w+) .*", "$1 $2").split(" ");
	assertEquals("0x00ff00ff00ff00ff", ids[1]);
	assertEquals("SECURITY_LEVEL 2 Secure\nNAME_SERVICE DNS\nADMIN remote\nNSID 8\nSCREEN_CERT " + ids[0]
	    + "\nADMIN_CERT " + ids[1] + "\n", conf);
    }

    /** Presses a wizard button, then prints the step's title and text. */
    static void press(SSinstall w, Button b) throws Exception {
	GuiDriver.press(b);
	// An empty task on the event thread lets the events queued by the press run before the labels
	// are read.
	GuiDriver.edt(() -> { });
	StringBuilder s = new StringBuilder();
	for (Container c : new Container[] {w.UserNorth, w.UserInfo})
	    for (Component x : c.getComponents()) if (x instanceof Label) s.append(((Label) x).getText()).append(" | ");
	System.out.println("STEP " + s);
    }

    static void choose(SSinstall w, String key) {
	for (Component x : w.ChBx.getComponents())
	    if (((Checkbox) x).getLabel().equals(SSinstall.kb.getMessage(key))) w.g.setSelectedCheckbox((Checkbox) x);
    }

    /** Walks to the certificate step of remote administration, choosing certificate type c (0 UDH, 1 CA). */
    static void toCertificates(SSinstall w, int c) throws Exception {
	press(w, w.next);
	choose(w, "ssinstall.secure");
	press(w, w.next3);
	choose(w, "yes");
	press(w, w.next4);
	choose(w, "ssinstall.remote");
	press(w, w.next2);
	w.g.setSelectedCheckbox((Checkbox) w.ChBx.getComponent(c));
	press(w, w.next7);
    }

    public static void main(String[] args) throws Exception {
	try {
	    SSinstall.main(args);
	    SSinstall w = (SSinstall) SSinstall.f;
	    toCertificates(w, 1);
	    // On the CA path the wizard finds no dh.crt on the diskette, and it lists the errors that
	    // follow. The wizard then goes back and takes the UDH path.
	    press(w, w.next11);
	    for (String m : ErrorInstall.list.getItems()) System.out.println("MESSAGE " + m);
	    press(w, w.previous);
	    toCertificates(w, 0);
	    w.AdmCert.setText("00FF00FF00FF00FF");
	    press(w, w.next10);
	    press(w, w.next9);
	    press(w, w.next6);
	} finally {
	    // The JVM always exits here, even on failure, because AWT threads would otherwise keep it
	    // alive and the parent's read would never end.
	    System.exit(0);
	}
    }
}
