package sunw.admin.avm.help;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

// This class builds a path. The path can contain directories, zip
// files and jar files.
public class HelpPath {
    private static final String	sccs_id=
	"@(#)HelpPath.java 1.8 97/04/25 SMI";

    static final char dirSeparator = File.pathSeparatorChar;
    String		pathstr;
    // Array containing a list of elements in path separated by
    // pathSeparatorChar
    private HelpPathEntry path[];

    // Constructor
    // Parse 'pathstr' into its components
    public HelpPath(String pathstr) {
	this.pathstr = pathstr;
	// Sizing: n separators give at most n+1 components, e.g. "a.zip:docs" with ':' gives an array
	// of 2.
	int n;	// number of directories/files in the path
	int i;	// start index of component in 'pathstr'
	int j;	// end index of component in 'pathstr'

	// count the separators to size the array
	for (n = i = 0; (i = pathstr.indexOf(dirSeparator, i)) != -1; i++)
	    n++;
	HelpPathEntry path[] = new HelpPathEntry[n+1];

	// A trailing separator adds no entry, because the loop stops once i reaches the end of the
	// string.
	for (n = 0, i = 0, j = 0; i < pathstr.length(); i = j +1) {
	    j = pathstr.indexOf(dirSeparator, i);
	    if (j == -1)
		j = pathstr.length();

	    // An empty component, as in "a::b" or a leading separator, stands for the current
	    // directory.
	    if (i == j) {
		path[n] = new HelpPathEntry();
		path[n++].dir = new File(".");
		continue;
	    }
	    File file = new File(pathstr.substring(i, j));
	    // A plain file is kept only if it opens as a zip. Otherwise it is dropped and n is not
	    // advanced.
	    if (file.isFile()) {
		try {
		    ZipFile zip = new ZipFile(file);
		    path[n] = new HelpPathEntry();
		    path[n++].zip = zip;
		}
		catch (ZipException e) {
		    // ignore, probably not a zip file :-)
		}
		catch (IOException e) {
		    // ignore, can't read file
		}
	    }
	    else {
		// Anything that is not a plain file, even a path that does not exist, is kept as a
		// directory.
		path[n] = new HelpPathEntry();
		path[n++].dir = file;
	    }
	}

	// shorten the array
	this.path = new HelpPathEntry[n];
	// Trim to the n entries actually kept.
	System.arraycopy(path, 0, this.path, 0, n);
    } // HelpPath

    public HelpFile getFile(String name) {
	ZipEntry entry;
	String packageName = null;
	String fileName = null;
	String zipPackage = null;

	// check if name contains a package
	int fileStart = name.lastIndexOf(File.separatorChar); 
	// The name splits at its last separator, e.g. "a/b/x.html" gives package "a/b" and file
	// "x.html".
	if (fileStart != -1) {
	    packageName = name.substring(0, fileStart);
	    zipPackage = packageName;
	    // Zip entry names use '/', whatever the platform separator is.
	    zipPackage = zipPackage.replace(File.separatorChar, '/');
	    fileName = name.substring(fileStart + 1);
	}
	else
	    fileName = name;

	for (int i = 0; i < path.length; i++) {
	    if (path[i].zip != null) {
		String newname;
		if (zipPackage != null) {
		    newname = "help/" + zipPackage + "/" + fileName;
		} else
		    newname = "help/" + fileName;
		if ((entry = path[i].zip.getEntry(newname)) != null)
		    return new HelpFile(path[i].zip, entry);
	    }
	    else {
		if (packageName != null) {
		    String newname = "help" + File.separatorChar + packageName +
			File.separatorChar + fileName;
		    File file = new File(path[i].dir.getPath(), newname);
		    if (file.exists())
			return new HelpFile(file);
		} else {
		    String newname = "help" + File.separatorChar + fileName;
		    File file = new File(path[i].dir.getPath(), newname);
		    if (file.exists())
			return new HelpFile(file);
		}
	    }
	}
	return null;
    }

    public Enumeration getFiles(String pkg, String ext) {
	Hashtable files = new Hashtable();
	int i;

	// The walk runs from last to first, so entries earlier in the path overwrite later ones under
	// the same key.
	for (i = path.length; --i >= 0;) {
	    if (path[i].zip != null) {
		String helppkg = "help" + File.separatorChar + pkg;
		Enumeration e = path[i].zip.entries();
		while (e.hasMoreElements()) {
		    ZipEntry entry = (ZipEntry)e.nextElement();
		    String name = entry.getName();
		    // The zip name is converted to platform separators before the prefix test so that it
		    // matches helppkg.
		    name = name.replace('/', File.separatorChar);
		    if (name.startsWith(helppkg) && name.endsWith(ext))
			// entries earlier in the path replace later ones
			files.put(name, new HelpFile(path[i].zip, entry));
		}
	    } else {
		File dir = new File(path[i].dir.getPath(),
				    "help" + File.separator + pkg);
		String list[];
		if (dir.isDirectory()) {
		    list = dir.list();
		    for (int j = 0; j < list.length; j++) {
			String name = list[j];
			// Directory keys are bare file names and zip keys are full entry names, so a file from
			// a directory and one from a zip never share a key.
			if (name.endsWith(ext))
			    files.put(name,
				      new HelpFile(new File(dir.getPath(), name)));
		    }
		}
	    }
	}
	return files.elements();
    } // getFiles()

    public String getClassVersion() {
	return sccs_id;
    }

    public String toString() {
	return pathstr;
    }

} // HelpPath
