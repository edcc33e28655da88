/*
 * Derives a help base URL one directory above the code base of the applet that holds a component,
 * then checks for help pages under it by opening candidate URLs. fileExists tries the .html form
 * of a dotted name first and the .htm form second, and returns the first URL whose stream opens.
 */
package sunw.admin.avm.help;

import java.applet.Applet;
import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import sunw.admin.avm.base.Util;

public class HelpURLBase {
    private static final String	sccs_id=
	"@(#)HelpURLBase.java 1.6 97/05/01 SMI";

    static final char dirSeparator = File.pathSeparatorChar;

    URL base;

    public HelpURLBase(Component comp) {
	Applet compsapplet = Util.findApplet(comp);
	if (compsapplet != null)
	    base = compsapplet.getCodeBase();

	// If no applet is found, base stays null and is not adjusted.
	if (base != null) {
	    String basestring = base.toString();
	    int lastseparator = basestring.lastIndexOf('/');

	    if (lastseparator != -1) {
		// Look for the base component of the path.
		// Strip off beyond the lastseparator if we have the 
		// reality-base-dir.jar file.  If we are in foobar/reality-base-dir/help
		// we do not want the foobar path component.
	        if (lastseparator==basestring.length()-1) {	
		    // string is xxxxxxx/

		    basestring=basestring.substring(0,basestring.length()-1);
		    //basestring is now xxxxxx
		    lastseparator=basestring.lastIndexOf('/');		
		}
	    
		basestring=basestring.substring(0, lastseparator);
		basestring = new StringBuffer().append(basestring).
				append('/').toString();

		try {
		    base = new URL(basestring);
		}
		catch (MalformedURLException e) {
		    System.out.println("Bad URL string in HelpURLBase.<init>");
		    e.printStackTrace();
		}
	    }
	}
    }

    public URL fileExists(String name) {
	String packageName = null;
	String fileName = null;
	String zipPackage = null;

	// check if name contains a package
	int fileStart = name.lastIndexOf('.'); 
	// Everything before the last dot is the package: sunw.admin.Foo tries
	// help/sunw/admin/Foo.html, then .htm, and a plain Foo tries help/Foo.html. Foo.html would be
	// read as package Foo and file html.
	if (fileStart != -1) {
	    packageName = name.substring(0, fileStart);
	    zipPackage = packageName;
	    packageName = packageName.replace('.', '/');
	    zipPackage = zipPackage.replace('.', '/');
	    fileName = name.substring(fileStart + 1);
	}
	else
	    fileName = name;

	String newname, newname2;
	if (packageName != null) {
	    newname = new StringBuffer().append("help").append('/')
			.append(packageName).append('/')
			.append(fileName).append(".html").toString();
	    newname2 = new StringBuffer().append("help").append('/')
			.append(packageName).append('/')
			.append(fileName).append(".htm").toString();
	} else {
	    newname = new StringBuffer().append("help").append('/')
			.append(fileName).append(".html").toString();
	    newname2 = new StringBuffer().append("help").append('/')
			.append(fileName).append(".htm").toString();
	}

	try {
		// The path is appended to base as text, so base must end in '/'. With a null base the text
		// starts with null and the URL is rejected, which ends in a null result.
		URL testURL = new URL(new StringBuffer().append(base).append(newname).toString());
		// Opening and closing the stream is the existence test; any IOException falls through to
		// the next candidate.
		testURL.openConnection().getInputStream().close();
		return testURL;
	} catch(MalformedURLException e) {
	} catch(IOException e) {
	}

	try {
		URL testURL = new URL(new StringBuffer().append(base).append(newname2).toString());
		testURL.openConnection().getInputStream().close();
		return testURL;
	} catch(MalformedURLException e) {
		return null;
	} catch(IOException e) {
		return null;
	}
    } // fileExists

    public String getClassVersion() {
	return sccs_id;
    }

    public String toString() {
	return base.toExternalForm();
    }

} // HelpURLBase
