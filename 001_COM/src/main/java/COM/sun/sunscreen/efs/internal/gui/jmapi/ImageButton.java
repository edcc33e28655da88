/*
 * Shows an image on a canvas inside a border drawn by PaintedRectangle, and moves the image by
 * _insetOffset between the raised and inset shadows. Its preferred and minimum size is the image
 * plus the border thickness on each side, less that offset. Resizes are passed on to the border.
 * Mouse down, drag and up events go to a pluggable controller, which is a
 * SpringyImageButtonController unless it is replaced.
 */
package com.sun.sunscreen.efs.internal.gui.jmapi;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

public class ImageButton extends Canvas {
	private static final String sccs_id = "@(#)ImageButton.java 1.11 96/10/02 SMI";

	/**
	 * Pixels the image moves up and left when raised compared with inset.
	 */
	private static int _insetOffset = 2;
	private static int _defaultThickness = 2;
	private PaintedRectangle border = new PaintedRectangle(this);
	private int width;
	private int height;
	private int shadowThickness;
	private Image image;

	public ImageButton(Image image) {
		this(image, _defaultThickness);
	}

	/**
	 * The thickness is set first because setImage uses it to compute the size.
	 */
	public ImageButton(Image image, int thickness) {
		shadowThickness = thickness;
		border.setThickness(thickness);
		setImage(image);
	}

	public void setImage(Image image) {
		if (image != null) {
			this.image = image;
			Util.waitForImage(this, image);
			// A 32-pixel image with thickness 2 gives 32 + 4 - 2 = 34.
			width = image.getWidth(this) + 2 * shadowThickness - _insetOffset;
			height = image.getHeight(this) + 2 * shadowThickness - _insetOffset;
		} else {
			// With no image the size is just the border: 2 with the defaults.
			width = 2 * shadowThickness - _insetOffset;
			height = 2 * shadowThickness - _insetOffset;
		}
	}

	public Dimension minimumSize() {
		return preferredSize();
	}

	public Dimension preferredSize() {
		return new Dimension(width, height);
	}

	public SHADOW getShadow() {
		return border.getShadow();
	}

	/**
	 * Clears the interior, draws the image at the offset for this shadow, then draws the border
	 * over it; other shadow values draw no image.
	 */
	public void paint(SHADOW shadow) {
		border.clearInterior();
		if (shadow == SHADOW.INSET) {
			getGraphics().drawImage(image, shadowThickness, shadowThickness, this);
		} else if (shadow == SHADOW.RAISED) {
			// With the defaults the raised image sits at 0,0.
			getGraphics().drawImage(image, shadowThickness - _insetOffset, shadowThickness - _insetOffset, this);
		}
		border.paint(shadow);
	}

	public void paint(Graphics g) {
		paint(border.getShadow());
	}

	/**
	 * Keeps the border the same size as the component.
	 */
	public void resize(int w, int h) {
		super.resize(w, h);
		border.resize(w, h);
	}

	public void reshape(int x, int y, int w, int h) {
		super.reshape(x, y, w, h);
		border.resize(w, h);
	}

	/**
	 * True when the point, in component coordinates, lies within the current size.
	 */
	public boolean isInside(int x, int y) {
		Dimension size = size();
		if (x >= 0 && x < size.width && y >= 0 && y < size.height)
			return true;
		return false;
	}
	
	/**
	 * If the controller is set to null, every mouse handler returns false.
	 */
	private ImageButtonController controller = new SpringyImageButtonController(this);

	public void setController(ImageButtonController c) {
		controller = c;
	}

	public ImageButtonController getController() {
		return controller;
	}

	public boolean mouseDown(Event evt, int x, int y) {
		if (controller != null)
			return controller.mouseDown(evt, x, y);
		return false;
	}

	public boolean mouseUp(Event evt, int x, int y) {
		if (controller != null)
			return controller.mouseUp(evt, x, y);
		return false;
	}

	public boolean mouseDrag(Event evt, int x, int y) {
		if (controller != null)
			return controller.mouseDrag(evt, x, y);
		return false;
	}

	public String getClassVersion() {
		return sccs_id;
	}
}
