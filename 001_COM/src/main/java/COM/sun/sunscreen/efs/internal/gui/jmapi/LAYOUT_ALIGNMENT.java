package com.sun.sunscreen.efs.internal.gui.jmapi;

/**
 * This class describes the different mechanisms for laying out and 
 * constraining the sides and position of child views.
 * @version     1.7, 10/22/96
 */
public class LAYOUT_ALIGNMENT {
    /**
     * Returned by getClassVersion.
     */
    private static final String sccs_id =
	"@(#)LAYOUT_ALIGNMENT.java 1.7 96/10/22 SMI";

    /**
     * Constrains the view to the top of the layout.
     */
    public static final LAYOUT_ALIGNMENT TOP = new LAYOUT_ALIGNMENT();

    /**
     * Constrains the view to the bottom of the layout.
     */
    public static final LAYOUT_ALIGNMENT BOTTOM = new LAYOUT_ALIGNMENT();

    /**
     * Constrains the view to the center of the layout.
     */
    public static final LAYOUT_ALIGNMENT CENTER = new LAYOUT_ALIGNMENT();

    /**
     * Constrains the view to the left of the layout.
     */
    public static final LAYOUT_ALIGNMENT LEFT = new LAYOUT_ALIGNMENT();

    /**
     * Constrains the view to the right of the layout.
     */
    public static final LAYOUT_ALIGNMENT RIGHT = new LAYOUT_ALIGNMENT();

    /**
     * Forces a view to fit its container exactly in the assigned 
     * direction by enlarging the view if necessary, potentially clipping it
     * if it is too large.
     */
    public static final LAYOUT_ALIGNMENT EXPAND = new LAYOUT_ALIGNMENT();

    /**
     * Forces a view to fit its container in the given direction by 
     * enlarging or shrinking the view's preferred size.
     */
    public static final LAYOUT_ALIGNMENT FIT = new LAYOUT_ALIGNMENT();

    /**
     * The constructor is private, so these seven constants are the only instances. Callers compare
     * them with ==, and the constants carry no data beyond their identity.
     */
    private LAYOUT_ALIGNMENT() {};

    public String getClassVersion() { return sccs_id; }
}
