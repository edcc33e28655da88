/*
 * Lays out components at fixed pixel offsets inside a container, keeping one JLayoutObject record
 * per component in a Vector in the order added. Each add method puts the component into the
 * container and appends a record. layoutContainer walks the records in that order and computes
 * each rectangle from the offsets, the container insets and the larger of the container size and
 * the configured minimum. It passes that rectangle to the record's reshape, which also stores the
 * right and bottom edges that relative placements read. Removing a component drops its record and
 * detaches any records anchored to it.
 */
package connect.jform;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.util.Vector;

// On a reset the container background is wiped once before the components are laid out again (see bResetHack).
public class JLayoutManager implements LayoutManager
{
    /**
     * Container whose children the add, remove and reset methods change; the LayoutManager
     * callbacks work on their own container parameter instead.
     */
    Container container;
    /**
     * JLayoutObject records in insertion order; relative placement reads an anchor's stored edges,
     * so an anchor later in the vector supplies values from the previous pass, or -1 before it is
     * first laid out.
     */
    Vector v;

    /**
     * Lower bounds on the area used to measure negative offsets and to report sizes; both are 0
     * when the two-argument constructor is used.
     */
    int minWidth;
    int minHeight;

    /**
     * Set by reset and cleared by the first layoutContainer call that obtains a graphics context.
     */
    boolean bResetHack;

    public JLayoutManager(Container container)
    {
        this(container,
             0,
             0);
    }

    public JLayoutManager(Container container, int minWidth, int minHeight)
    {
        this.container = container;
        this.minWidth = minWidth;
        this.minHeight = minHeight;

        // v is still null here, so reset only creates the vector and sets the wipe flag without
        // emptying the container.
        reset();
    }

    public void setMinimumWidth(int minWidth)
    {
        this.minWidth = minWidth;
    }

    public void setMinimumHeight(int minHeight)
    {
        this.minHeight = minHeight;
    }

    public void reset()
    {
        // On later calls every child of the container is removed, including children not added
        // through this manager.
        if(v != null)
        {
            container.removeAll();
        }

        v = new Vector();

        bResetHack = true;
    }

    public void remove(Component component)
    {
        // Removing the record as well clears the relativeTo links of records anchored to this
        // component.
        container.remove(component);
        removeLayoutComponent(component);
    }

    public void addAt(Component component, int x, int y)
    {
        // x and y are offsets inside the insets: zero or more from the top-left, negative from the
        // bottom-right; the size is re-read from preferredSize on every layout.
        JLayoutObject jlo;

        jlo = new JLayoutObject(component,
                                x, y);

        container.add(component);

        v.addElement((Object) jlo);
    }

    public void addAtRelativeTo(Component component, int x, int y, Component relativeTo)
    {
        JLayoutObject jlo;

        // If relativeTo has no record, findJlo returns null and the component is placed by x and y
        // as an absolute offset.
        jlo = new JLayoutObject(component,
                            x, y,
                            findJlo(relativeTo));

        container.add(component);

        v.addElement((Object) jlo);
    }

    public void addAtSize(Component component, int x, int y, int w, int h)
    {
        JLayoutObject jlo;

        // A width or height of zero or less stretches the component to the inner right or bottom
        // edge minus that many pixels.
        jlo = new JLayoutObject(component,
                            x, y,
                            w, h);

        container.add(component);

        v.addElement((Object) jlo);
    }

    public void addAtSizeRelativeTo(Component component, int x, int y, int w, int h, Component relativeTo)
    {
        JLayoutObject jlo;

        jlo = new JLayoutObject(component,
                            x, y,
                            w, h,
                            findJlo(relativeTo));

        container.add(component);

        v.addElement((Object) jlo);
    }

    private JLayoutObject findJlo(Component component)
    {
        // Linear search by reference identity; returns the first matching record, or null when
        // none matches.
        JLayoutObject jlo = null;
        int index;
        int size;

        size = v.size();

        for(index=0;index<size;index++)
        {
            try
            {
                jlo = (JLayoutObject)v.elementAt(index);

                if(jlo.component == component)
                {
                    return(jlo);
                }
            }
            catch(ArrayIndexOutOfBoundsException e)
            {
                // the vector may shrink while it is being searched
            }
        }

        return(null);
    }

//
// From LayoutManager
//
    public void addLayoutComponent(String name, Component component)
    {
        JLayoutObject jlo;

        // A default record has no position; layoutContainer only calls layout() on its component
        // and leaves the bounds alone.
        jlo = new JLayoutObject(component);

        v.addElement((Object) jlo);
    }

    public void removeLayoutComponent(Component component)
    {
        JLayoutObject jlo;

        if((jlo = findJlo(component)) != null)
        {
            v.removeElement((Object) jlo);
        }
        else
        {
            // Unknown components are ignored, so the anchor scan below runs only when a record was
            // actually removed.
            return;
        }

        {
            int ix, s;

            // Records anchored to the removed component lose the anchor, so their x and y are read
            // as container offsets from then on.
            s = v.size();

            for(ix=0;ix<s;ix++)
            {
                jlo = (JLayoutObject) v.elementAt(ix);

                if(jlo.relativeTo != null)
                {
                    if(jlo.relativeTo.component == component)
                    {
                        jlo.relativeTo = null;
                    }
                }
            }
        }
    }

    public Dimension preferredLayoutSize(Container container)
    {
        Rectangle bb;
        Dimension dim;
        Insets insets;

        // The reported size is the larger of the minimum and the current bounds, plus insets; for
        // example, bounds of 100x50, a minimum of 0 and insets of 2 on each side give 104x54.
        bb = container.bounds();

        dim = new Dimension(Math.max(this.minWidth, bb.width),
                            Math.max(this.minHeight, bb.height));

        insets = container.insets();

        dim.width += insets.left + insets.right;
        dim.height += insets.top + insets.bottom;

        return(dim);
    }

    public Dimension minimumLayoutSize(Container container)
    {
        Rectangle bb;
        Dimension dim;
        Insets insets;

        // Computed the same way as preferredLayoutSize.
        bb = container.bounds();

        dim = new Dimension(Math.max(this.minWidth, bb.width),
                            Math.max(this.minHeight, bb.height));

        insets = container.insets();

        dim.width += insets.left + insets.right;
        dim.height += insets.top + insets.bottom;

        return(dim);
    }

    public void layoutContainer(Container container)
    {
        Insets insets;
        Graphics g;
        Font oldFont;
        Rectangle bb;
        Rectangle minBB;
        int index, size;
        JLayoutObject jlo;
        int newX, newY, newW, newH;

        insets = container.insets();

        g = container.getGraphics();
        // When getGraphics returns null, as for a component that is not displayable, nothing is
        // laid out and bResetHack stays set.
        if(g == null) return;

        oldFont = g.getFont();

        bb = container.bounds();
        // Area that negative offsets and stretched sizes are measured against, never smaller than
        // the configured minimum.
        minBB = new Rectangle(0,0,
                              Math.max(this.minWidth, bb.width),
                              Math.max(this.minHeight, bb.height));

        if(bResetHack == true)
        {
            bResetHack = false;

            g.setColor(container.getBackground());
            // The fill covers the container's whole current bounds, insets included.
            g.fillRect(0,0,bb.width, bb.height);
            g.setColor(container.getForeground());
        }

        size = v.size();

        for(index=0;index<size;index++)
        {
            jlo = (JLayoutObject)v.elementAt(index);

            // components added without a position lay themselves out
            if(jlo.bDefault)
            {
                jlo.component.layout();
                continue;
            }

            if(jlo.relativeTo != null)
            {
                // Insets are not added because the anchor's edges already include them; for
                // example, an anchor right edge of 99 with x 5 gives newX 104, and a negative x
                // overlaps the anchor.
                newX = jlo.relativeTo.right + jlo.x;
                newY = jlo.relativeTo.bottom + jlo.y;
            }
            else
            {
                if(jlo.x < 0)
                {
                    // This gives the left edge, and the component's width is not subtracted: with
                    // a width of 300, x -50 and a right inset of 4, newX is 246.
                    newX = minBB.width + jlo.x - insets.right;
                }
                else
                {
                    newX = jlo.x + insets.left;
                }

                if(jlo.y < 0)
                {
                    newY = minBB.height + jlo.y - insets.bottom;
                }
                else
                {
                    newY = jlo.y + insets.top;
                }
            }

            if(jlo.bHasSize)
            {
                if(jlo.w <= 0)
                {
                    // With minBB width 200, a right inset of 5, newX 10 and w -5 the width is 180;
                    // w 0 reaches exactly the inner right edge.
                    newW = minBB.width - insets.right - newX + jlo.w;
                }
                else
                {
                    newW = jlo.w;
                }

                if(jlo.h <= 0)
                {
                    newH = minBB.height - insets.bottom - newY + jlo.h;
                }
                else
                {
                    newH = jlo.h;
                }
            }
            else
            {
                Dimension d;

                // The size is recomputed on each pass, so changes in the component's preferred
                // size take effect at the next layout.
                d = jlo.component.preferredSize();

                newW = d.width;
                newH = d.height;
            }

            // reshape also records the right and bottom edges that later records anchored to this
            // one use.
            jlo.reshape(newX, newY, newW, newH);
        }

        // Leaves the graphics context with the font it had on entry.
        g.setFont(oldFont);
    }
/************************************************************************/
}
