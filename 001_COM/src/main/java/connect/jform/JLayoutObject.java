/*
 * Holds the layout data for one component: its offsets, an optional fixed size, an optional anchor
 * record, and the right and bottom edges computed by the last reshape. The constructor used picks
 * the mode: position only, position with size, either one anchored to another record, or a default
 * record with no position. Each constructor first sets every numeric field to -1 and both flags to
 * false, then fills in what it was given.
 */
package connect.jform;

import java.awt.Component;

class JLayoutObject
{
    Component component;

    /**
     * Record whose stored right and bottom edges this one is placed from; null means the offsets
     * are measured from the container.
     */
    JLayoutObject relativeTo;

    // Values for x,y,w,h
    //
    // positive values are measured from upper left
    // negative values are measured from lower right

    int x;
    int y;
    int w;
    int h;

    /**
     * Inclusive edges from the last reshape, -1 until then; a component at x 10 with width 50 has
     * right 59.
     */
    int right;
    int bottom;

    int id;

    /**
     * True only for records built with a width and height; the others take their size from
     * preferredSize.
     */
    boolean bHasSize;

    /**
     * True only for records built from the component alone.
     */
    boolean bDefault;

    JLayoutObject(Component component)
    {
        this.x = -1;
        this.y = -1;
        this.w = -1;
        this.h = -1;
        this.right = -1;
        this.bottom = -1;
        this.id = -1;
        this.bHasSize = false;
        this.bDefault = false;

        this.component = component;
        this.bDefault = true;
    }

    JLayoutObject(Component component, int x, int y)
    {
        this(component,
             x, y,
             null);
    }

    JLayoutObject(Component component, int x, int y, JLayoutObject relativeTo)
    {
        this.x = -1;
        this.y = -1;
        this.w = -1;
        this.h = -1;
        this.right = -1;
        this.bottom = -1;
        this.id = -1;
        this.bHasSize = false;
        this.bDefault = false;

        this.component = component;
        this.x = x;
        this.y = y;
        this.relativeTo = relativeTo;
    }

    JLayoutObject(Component component, int x, int y, int w, int h)
    {
        this(component,
             x, y,
             w, h,
             null);
    }

    JLayoutObject(Component component, int x, int y, int w, int h, JLayoutObject relativeTo)
    {
        super();

        this.x = -1;
        this.y = -1;
        this.w = -1;
        this.h = -1;
        this.right = -1;
        this.bottom = -1;
        this.id = -1;
        this.bHasSize = false;
        this.bDefault = false;

        this.component = component;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.relativeTo = relativeTo;
        this.bHasSize = true;
    }

    void reshape(int x, int y, int w, int h)
    {
        // The minus one makes the edges inclusive, so a relative offset of 1 leaves a one-pixel
        // gap next to the anchor.
        this.right = x + w - 1;
        this.bottom = y + h - 1;

        component.reshape(x, y, w, h);
        // Lays out the component's own children at its new size.
        component.layout();
}
}
