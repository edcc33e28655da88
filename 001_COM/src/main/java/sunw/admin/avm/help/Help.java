package sunw.admin.avm.help;

import java.awt.Component;
import java.net.URL;

import sunw.admin.avm.base.Util;

/**
 * Invoke Help from the GUI
 */
public class Help {

    private static final String sccs_id = "@(#)Help.java 1.10 97/04/30 SMI";

    /**
     * Static state shared by every caller; each setter changes all later invoke calls.
     */
    private static String browserName = "AvmHelp";
    private static String defaulturl = null;
    private static Component defaultComp = null;

    public String getClassVersion() {
        return sccs_id;
    }

    private Help() {
    }

    /**
     * Show help for the given component.
     *
     * @param target the component help is requested for
     */
    public static void invoke(Component target) {

        // A URL set with setURL always wins and no search is done, even if showing it fails.
        // Setting it back to null restores the search.
        if (defaulturl != null) {
            try {
                Util.showPage(defaulturl, browserName, target);
            } catch (Exception ex) {
                System.out.println("Help.invoke: Trying to show default URL:");
                ex.printStackTrace();
            }
            return;
        }

        Component tcomp;
        // Start from the default component if one was set with
        // setComponent, otherwise from the target. Walk up the
        // parent chain, trying each class and its superclasses,
        // until a help file is found.
        if (defaultComp != null)
             tcomp = defaultComp;
        else
            tcomp = target;

        HelpURLBase helpBase = new HelpURLBase(tcomp);

        // The outer loop walks up the container parents and the inner loop climbs each class up to
        // Object, so the most specific class of the innermost component is tried first.
        for ( ; tcomp != null; tcomp = tcomp.getParent()) {

            for (Class tclass = tcomp.getClass(); tclass != null; 
                    tclass = tclass.getSuperclass()) {

                URL tURL = helpBase.fileExists(tclass.getName());
                if (tURL != null) {
                    try {
                        Util.showPage(tURL.toExternalForm(), browserName,
                            target);
                    } catch (Exception e) {
                        return;
                    }
                    return;
                }
            }
        }
    }

    /**
     * Set the URL to display instead of searching for
     * a component's help file.
     *
     * @param url url to display
     */
    public static void setURL(String url) {
        defaulturl = url;
    }

    /**
     * Set the helpviewer browser name. If not set this defaults to AvmHelp.
     *
     * @param newbrowserName name of the help viewer
     */
    public static void setBrowserName(String newbrowserName) {
        browserName = newbrowserName;
    }

    /**
     * Set the "default" compenent that will be used to traverse the class
     * category heirarchy in order to build the help URL if not specified
     * otherwise.
     *
     * @param comp component to use as the "default"
     */
    public static void setComponent(Component comp) {
        defaultComp = comp;
    }

    /**
     * Given the topframe component argument return the URL object
     * representing the base help URL for the topframe.
     */
    public static URL getJMAPITreeURL(Component comp) {
        HelpURLBase base = new HelpURLBase(comp);
        return base.base;
    }
}
