import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.security.Certificate;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;

import sun.tools.jar.JarVerifierStream;

/**
 * Jar Verifier class which verifies that all the class
 * files in a jar are signed along with a signed jar digest.
 * <p>
 * The result is dumped to a file called the result file.
 * <p>
 * Format of the result file is:
 * <PRE>
 * JAR VERIFIED/NOT VERIFIED
 * number-of-certficates
 * certificate-digest 1
 * .
 * .
 * certificate-digest n
 * jar-digest
 * </PRE>
 * <p>
 * If verbose is on then the output file shows
 * the result of the verification operation.<p>
 * The output is performed so that it can be automated.<p>
 */
public class JarVerifier {
    public static void main(String[] args) throws Exception
    {
	new JarVerifier().run( args );
    }
    String jarfile;
    String resultfile;

    boolean verbose = false;

    public void run( String args[] ) throws Exception
    {
	// Parse the arguments
	parseArgs(args);
	// verify the jar file
	verifyJar();
    }


    private static final char hexc[] = {
	'0', '1', '2', '3', '4', '5', '6', '7',
	'8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final String sccsid = "@(#)JarVerifier.java\t3.1 98/07/08 Example Corp.";

    /**
     * Two lowercase hex digits per byte, high nibble first. Masking with 0x0f drops sign
     * extension, so byte -1 gives "ff" and {0x0a, 0x10} gives "0a10".
     */
    public static String toHex( byte[] b )
    {
	StringBuffer sb = new StringBuffer(b.length*2);
	for ( int i=0; i<b.length; i++ ) {
	    char c1 = hexc[(b[i] >> 4) & 0x0f];
	    char c2 = hexc[b[i] & 0x0f];
	    sb.append(c1);
	    sb.append(c2);
	}
	return sb.toString();
    }

    void parseArgs( String args[] )
    {
	int i=0;
	for ( i=0; i<args.length; i++ ) {
	    if ( !args[i].startsWith("-") ) {
		break;
	    } else if ( args[i].equals("-verbose") ) {
		verbose = true;
	    } else if ( args[i].startsWith("-h") ) {
		usage();
	    } else {
		System.err.println("Illegal option: "+args[i]);
		usage();
	    }
	}
	// usage() exits the VM, so args[i] below is always in range. Options must precede the jar
	// name, and the first argument not starting with '-' is taken as the jar.
	if ( i == args.length )  usage();

        jarfile = args[i++];
	resultfile = jarfile + ".result";
	if ( verbose ) 
	  System.out.println("File is " + jarfile + "-> " + resultfile );
    }


    /**
     * Always exits with status 0. The text prints only if -verbose came before the option that
     * triggered this.
     */
    void usage()
    {
	if ( verbose ) {
	    System.out.println("Usage: jarverifier jar-file");
	    System.out.println();
	}
	System.exit(0);
    }

    /**
     * Verify the jar file.
     */
    void verifyJar() throws Exception
    {
	int count;
	PrintWriter pw = new PrintWriter(
	    new FileOutputStream(resultfile) );
	boolean verified = true;
	// The result file is already open here. Any Exception inside still leaves a NOT VERIFIED line,
	// and pw is closed on every path.
	try {
	    JarVerifierStream zi = new JarVerifierStream(
		new FileInputStream(jarfile));
	    byte[] buf = new byte[8192];

	    ZipEntry ze;
	    while ((ze = zi.getNextEntry()) != null) {

		// Read in the data for this entry
		// XXX This really sucks having to read the entry
		// just to verify the signer.  Need to change this
		// code somehow...
		while ((count = zi.read(buf, 0, buf.length)) != -1);

		String name = ze.getName();

		if ( verbose )
		  System.out.println( name );
		// Manifest and signature entries under META-INF are not checked for signers.
		if ( name.startsWith("META-INF/") ||
		     name.startsWith("/META-INF/") ) 
		  continue;


		Object[] signers = zi.getIdentities(name);
		// Without -verbose, an unsigned entry stops the scan and NOT VERIFIED is written, still
		// followed by certificate and jar digests. With -verbose, the exception lands in the
		// catch, which writes NOT VERIFIED and the message instead of any digests.
		if ( signers == null ) {
		    verified = false;
		    if ( !verbose )
		      break;
		    else
		      throw new Exception("Unsigned class file");
		} 
	    }
	    zi.close();
	    // Check if all the entries were signed
	    if ( verified ) {
	        if ( verbose )
		  System.out.println("JAR VERIFIED");
		pw.println("JAR VERIFIED");
	      }
	    else {
	        if ( verbose )
		  System.out.println("NOT VERIFIED");
                pw.println("NOT VERIFIED");
	      }
	    // Now get the public key
	    Certificate[] ccs = zi.getCertificates();
	    if ( verbose )
	      System.out.println("Certificates "+ccs.length );

	    pw.println("Certificates "+ccs.length );

	    // Dump the bytes of the certificate out onto a file
	    MessageDigest md = MessageDigest.getInstance("MD5");
	    // One line per certificate. MD5 yields 16 bytes, so each line is 32 hex characters.
	    for (int i = 0; i < ccs.length ; i++ ) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ccs[i].encode( baos );
		byte[] data = baos.toByteArray();
		md.reset();
		byte[] dig = md.digest(data);
		if ( verbose ) 
		  System.out.println(toHex(dig) );

		pw.println( toHex(dig));
	    }
	    // Now for the digest signature
	    DataInputStream dis = new DataInputStream(
		new FileInputStream(jarfile));
	    // The whole jar is hashed in one buffer sized by available() on a fresh stream.
	    byte[] data = new byte[dis.available()];
	    dis.readFully(data);
	    md.reset();
	    byte[] dig = md.digest(data);
	    if ( verbose )
	      System.out.println( toHex(dig) );
	    pw.println( toHex(dig));
	} catch ( Exception e ) {
	    if ( verbose ) {
	        System.out.println("NOT VERIFIED");
		System.out.println("jarverifier: "+e);
	    }

	    pw.println("NOT VERIFIED");
	    if ( verbose ) {
	      pw.println("jarverifier: "+e);
	    }
	}
	pw.close();
	return;
    }
}
