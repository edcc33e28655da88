/*
 * Makes an image button spring. Pressing paints it inset, and releasing paints it raised wherever
 * the pointer is. The constructor registers this controller with the button.
 */
package com.sun.sunscreen.efs.internal.gui.jmapi;

import java.awt.Event;

public class SpringyImageButtonController extends ImageButtonController
{
    private	static final String sccs_id = "@(#)SpringyImageButtonController.java 1.7 96/10/02 SMI";


    public SpringyImageButtonController(ImageButton button)
    {
	super(button);
	button.setController(this);
    }


    public boolean mouseDown(Event event, int x, int y)
    {
	getButton().paint(SHADOW.INSET);
	return false;
    }


    public boolean mouseUp(Event event, int x, int y)
    {
	getButton().paint(SHADOW.RAISED);
	return false;
    }


    /**
     * While dragging, leaving the button pops it back up and re-entering pushes it in again, so it
     * repaints only when the style changes.
     */
    public boolean mouseDrag(Event event, int x, int y)
    {
	if (getButton().getShadow() != SHADOW.RAISED)
	{
	    if (!getButton().isInside(x, y))
	    {
		getButton().paint(SHADOW.RAISED);
	    }
	}
	else if (getButton().isInside(x, y))
	{
	    getButton().paint(SHADOW.INSET);
	}

	return false;
    }


    public String getClassVersion()
    {
	return "@(#)SpringyImageButtonController.java 1.7 96/10/02 SMI";
    }
}
