/*
 * Shows a small window with two message lines and an OK button; OK disposes only that window,
 * while any other action or closing the window exits the program.
 */
package pelvavo;

import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

public class Fwerror extends Frame {

    private static Label message1;
    private static Label message2;

    public Fwerror(String mes1, String mes2)
    {
	setTitle("FW-1 Convertor");
	Panel p = new Panel();
	p.setLayout(new GridLayout(3,1));
	message1 = new Label(mes1);
	message2 = new Label(mes2);
	p.add(message1);
	p.add(message2);
	p.add(butt);
	this.add("Center",p);

    }

    public boolean handleEvent(Event evt)
    {
	if (evt.id == Event.WINDOW_DESTROY) {
	    System.exit(0);
	}
	return super.handleEvent(evt);
    }

    /**
     * Static, so every Fwerror shares one OK button; adding it to a new window's panel takes it
     * out of any earlier window, since an AWT component has only one parent.
     */
    private static Button butt = new Button("OK");

    public static Button getErrButt() {
	return butt;
    }

    public boolean action(Event evt, Object arg)
    {
	if (arg == "OK")
	    this.dispose();
	else
	    System.exit(0);
	
	return true;
    }
    private static final String sccsid = "@(#)Fwerror.java\t3.2 99/03/24 Acme Widgets Corp.";
}
