/*
 * Holds one status bar pane's alignment and border flags, its fixed width (-1 uses the minimum
 * width), its component, and whether the bar created it as a label.
 */
package connect.jform;

import java.awt.Component;

class JStatusPane
{
    int align;
    int border;
    int width;
    Component component;
    boolean bInternal;

    JStatusPane(int align, int border, int width, Component component, boolean bInternal)
    {
        this.align = align;
        this.border = border;
        this.width = width;
        this.component = component;
        this.bInternal = bInternal;
    }
}
