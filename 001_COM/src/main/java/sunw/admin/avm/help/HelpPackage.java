/*
 * Locates help pages for one package inside a HelpPath: the dotted package name becomes a relative
 * path, and each query hands off to HelpPath.getFile or getFiles, which look under the help
 * directory of every path element. Only names ending in .html or .htm are looked up.
 */
package sunw.admin.avm.help;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

public class HelpPackage {
    private static final String	sccs_id=
	"@(#)HelpPackage.java 1.7 97/04/25 SMI";

    private HelpPath path;
    private String pkg;

    // Constructor
    // 'pkg' should be separated by dots, will be converted to use
    // the platform file separator
    public HelpPackage(HelpPath path, String pkg) {
	this.path = path;
	// For example, sunw.admin.avm becomes sunw/admin/avm where the separator is '/'.
	this.pkg = pkg.replace('.', File.separatorChar);
    }

    public boolean helpExists(String className) {
	if (getHelpFile(className) == null)
	    return false;
	return true;
    }

    // check if this package exists in the help directory
    public boolean exists() {
	HelpFile file = path.getFile(pkg);
	if (file != null && file.isDirectory())
	    return true;
	return false;
    }

    public HelpFile getHelpFile(String fileName) {
	if (!fileName.endsWith(".html") && !fileName.endsWith(".htm"))
	    return null;
	return path.getFile(pkg + File.separator + fileName);
    }

    public Enumeration getHelpFiles() {
	Vector files = new Vector();
	// All .html matches are listed before all .htm ones.
	Enumeration e = path.getFiles(pkg, ".html");
	while (e.hasMoreElements())
	    files.addElement(e.nextElement());
	e = path.getFiles(pkg, ".htm");
	while (e.hasMoreElements())
	    files.addElement(e.nextElement());
	return files.elements();
    }

    public String getClassVersion() {
	return sccs_id;
    }

} // HelpPackage
