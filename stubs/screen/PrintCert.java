package screen;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

/**
 * Stand-in for the Screen's lib/print_cert <file> (a host program of the SunScreen Screen): prints an X.509
 * certificate (DER or PEM). Names are printed most significant part first, so a SKIP certificate's
 * master key id, its common name, ends the "Subject Name:" line ("... CN=<mkid>").
 */
public class PrintCert {
    public static void main(String[] args) throws Exception {
	if (args.length != 1) {
	    System.err.println("usage: print_cert file");
	    System.exit(2);
	}
	X509Certificate c;
	try (InputStream in = new FileInputStream(args[0])) {
	    c = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
	} catch (Exception e) {
	    System.err.println("print_cert: " + args[0] + ": not a certificate (" + e.getMessage() + ")");
	    System.exit(1);
	    return;
	}
	System.out.println("Version: " + c.getVersion());
	System.out.println("Serial Number: " + c.getSerialNumber().toString(16));
	System.out.println("Issuer Name: " + name(c.getIssuerX500Principal().getName()));
	System.out.println("Subject Name: " + name(c.getSubjectX500Principal().getName()));
	System.out.println("Not Before: " + c.getNotBefore());
	System.out.println("Not After: " + c.getNotAfter());
	StringBuilder h = new StringBuilder();
	for (byte b : MessageDigest.getInstance("MD5").digest(c.getEncoded()))
	    h.append(String.format("%02x", b));
	System.out.println("MD5 Fingerprint: " + h);
    }

    static String name(String rfc2253) throws Exception {
	List<String> parts = new ArrayList<>();
	for (Rdn r : new LdapName(rfc2253).getRdns())
	    parts.add(r.toString());
	return String.join(", ", parts);
    }
}
