package sunw.admin.avm.base;

import java.applet.Applet;

/**
 * An applet of the Admin View Module.  A sticky applet stays on its
 * page: Util.showPage opens other pages in a new window.  The applet
 * is sticky when its "sticky" parameter is "true".
 */

public class AvmApplet extends Applet {

    public boolean isSticky() {
	return "true".equalsIgnoreCase(getParameter("sticky"));
    }
}
