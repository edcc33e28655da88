package com.sun.sunscreen.internal.ssadm;

import static com.sun.sunscreen.internal.ssadm.SsadmTest.read;
import static com.sun.sunscreen.internal.ssadm.SsadmTest.run;
import static org.junit.Assert.assertEquals;

import com.sun.sunscreen.internal.ssadm.SsadmTest.Ran;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.junit.Test;
import screen.ScreenServer;

/** ssadm activate on a centrally managed group: Multivate in a policy folder, its secondary on port 3853. */
public class MultivateTest {
    @Test
    public void activatesSecondaries() throws Exception {
	ScreenServer secondary = ScreenServer.start(3853);
	try {
	    // the primary's cluster ticket, made once as the README says; the secondary keeps it on first use
	    File ticket = new File("/etc/opt/SUNWicg/SunScreen/.cluster_ticket");
	    // The ticket is made only if missing, so one the secondary has already kept stays valid.
	    if (!ticket.exists())
		Files.write(ticket.toPath(), run(null, new byte[0], "Client", "-G").out);
	    File dir = new File("target/group/Initial");
	    dir.mkdirs();
	    Files.copy(ticket.toPath(), new File("target/group/.cluster_ticket").toPath(),
		StandardCopyOption.REPLACE_EXISTING);
	    // Each line of Slaves is a name and a host. Only s1 is contacted in the outputs below, and
	    // s1 names no port.
	    Files.write(new File(dir, "Slaves").toPath(), "s1 127.0.0.1\ns2 localhost 1\n".getBytes());
	    Files.write(new File(dir, "Configuration").toPath(), "rule 1\nrule 2\n".getBytes());
	    File status = new File(dir, "SlavesStatus");

	    // -t sends nothing, and the secondary has no configuration yet: it refuses
	    Ran r = run(dir, new byte[0], "Multivate", "-t");
	    assertEquals(1, r.status);
	    assertEquals("activate: no configuration to activate\n", r.text());
	    // SlavesStatus lists s2 first. s1's last field is 1 after the refusal and 0 after
	    // activation.
	    assertEquals("s2 localhost 1\ns1 127.0.0.1 1\n", read(status));

	    r = run(dir, new byte[0], "Multivate", "-m");
	    assertEquals(0, r.status);
	    assertEquals("++s1++2++Contacting\n++s1++5++Activating\n++s1++0++Configuration activated (2 lines).\n"
		+ "Configuration synchronized on centralized management group.\n", r.text());
	    assertEquals("s2 localhost 1\ns1 127.0.0.1 0\n", read(status));
	    assertEquals("rule 1\nrule 2\n", read(new File(secondary.state, ".active/Configuration")));
	    // After first use, the secondary's master ticket equals the primary's cluster ticket.
	    assertEquals(read(ticket), read(new File("/etc/opt/SUNWicg/SunScreen/.master_ticket")));
	} finally {
	    secondary.stop();
	}
    }
}
