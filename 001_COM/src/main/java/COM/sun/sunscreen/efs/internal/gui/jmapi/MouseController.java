package com.sun.sunscreen.efs.internal.gui.jmapi;

import java.awt.Event;

/**
 * Receives mouse down, drag and up events at a given position.
 */
public
interface MouseController {

    /**
     * Signatures match the AWT Component mouse methods of the same names.
     */
    public boolean mouseDown(Event evt, int x, int y);
    public boolean mouseDrag(Event evt, int x, int y);
    public boolean mouseUp(Event evt, int x, int y);
}
