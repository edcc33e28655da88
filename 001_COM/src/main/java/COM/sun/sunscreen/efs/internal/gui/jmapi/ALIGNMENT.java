package com.sun.sunscreen.efs.internal.gui.jmapi;

/**
 * This class describes the horizontal alignment of text or of a
 * row of views (labels, buttons, table columns).
 */
public class ALIGNMENT {
    /**
     * Aligns to the left.
     */
    public static final ALIGNMENT LEFT = new ALIGNMENT();

    /**
     * Centers.
     */
    public static final ALIGNMENT CENTER = new ALIGNMENT();

    /**
     * Aligns to the right.
     */
    public static final ALIGNMENT RIGHT = new ALIGNMENT();

    private ALIGNMENT() {};
}
