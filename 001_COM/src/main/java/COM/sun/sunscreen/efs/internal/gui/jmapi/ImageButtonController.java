/*
 * Abstract base for mouse handlers tied to one ImageButton. The button forwards its down, drag and
 * up events here, and each subclass decides how the button responds, reaching it through
 * getButton.
 */
package com.sun.sunscreen.efs.internal.gui.jmapi;

import java.awt.Event;

public abstract class ImageButtonController implements MouseController {
	private static final String sccs_id = "@(#)ImageButtonController.java 1.7 96/10/02 SMI";

	private ImageButton button;
		
	public ImageButtonController(ImageButton button) {
		super();
		this.button = button;
	}
	
	public ImageButton getButton() {
		return button;
	}

	public abstract boolean mouseDown(Event evt, int x, int y);
	public abstract boolean mouseDrag(Event evt, int x, int y);
	public abstract boolean mouseUp(Event evt, int x, int y);

	public String getClassVersion() {
		return sccs_id;
	}
}
