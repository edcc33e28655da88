package pelvavo;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * <p>Contains methods to access a resource file which maps
 * Checkpoint Firewall-1 to Sun Screen services
 */

class ServConv {

    FileInputStream in;
    String efs;
    Properties prop;
    private static final String sccsid =
	"@(#)ServConv.java\t3.2 99/03/24 Example Corp.";

    /**
     * <p>Method reads a resource file which contains a list of keys and strings
     * It maps Checkpoint Firewall-1 services to Sun Screen services
     * @return a properties object containing keys and values, or null if the
     * resource file cannot be read
     */

    public Properties getLookupTable() throws IOException {
	try {
	    in = new FileInputStream("/opt/SUNWfwcnv/bin/lookup.txt");
	    prop = new Properties();
	    prop.load(in);
	    return prop;
	}
	catch (IOException ioe) {
	    System.out.println("Error reading service lookup file");
	    return null;
	}
    }
}
