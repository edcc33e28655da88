/*
 * Shows a horizontal bar of panes, each one either a JFLabel3D built from text or an external
 * component, kept in display order in vPanes. The add and setLayout overrides ignore outside
 * calls, so children only arrive through addPane and addComponent, which call the superclass add
 * directly. layout places panes from the left edge up to the stretched pane, then from the right
 * edge back to it, and gives the stretched pane the space left between. Text and font setters redo
 * the layout and repaint right away. handleEvent consumes any event whose target is not one of the
 * external components.
 */
package connect.jform;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.util.Vector;

public class JStatusBar extends Panel
{
    /**
     * Border flags; in addPane any value other than IN alone is treated as NORMAL.
     */
    public static final int NORMAL      = 0x0001;
    public static final int IN          = 0x0002;

    /**
     * Alignment flags; when none or more than one is set, addPane treats the value as LEFT.
     */
    public static final int LEFT        = 0x0004;
    public static final int CENTERED    = 0x0008;
    public static final int RIGHT       = 0x0010;

    /**
     * JStatusPane entries in display order; their indexes are the pane numbers used by the other
     * methods.
     */
    Vector vPanes;

    /**
     * External components only, so handleEvent can tell their events apart from those of the bar
     * and its labels.
     */
    Vector vComponents;

    /**
     * -1 means no stretched pane, in which case the right-to-left pass repositions every pane
     * against the right edge.
     */
    int stretchIdx = -1;
    /**
     * -1 means minimumSize derives the height from the tallest pane; any other value is reported
     * as the height unchanged.
     */
    int barHeight = -1;

    static final int BORDER_MASK = IN | NORMAL;
    static final int ALIGN_MASK = LEFT | CENTERED | RIGHT;

    /**
     * Horizontal space between neighbouring panes.
     */
    int paneSepWidth = 2;

    /**
     * Margin kept from the bar's top, bottom, left and right edges during layout.
     */
    int gap = 3;

    public JStatusBar()
    {
        this(-1);
    }

    public JStatusBar(int barHeight)
    {
        this.barHeight = barHeight;

        vPanes = new Vector();

        vComponents = new Vector();

        // The superclass call is needed because setLayout is overridden to do nothing.
        super.setLayout(null);

        setFont(new Font("Helvetica", Font.PLAIN, 11));
        setBackground(Color.lightGray);
    }

    public void setStretchedPane(int stretchIdx)
    {
        // Accepts -1 to clear the choice or an existing index, so it must be called after that
        // pane has been added.
        if(stretchIdx <= -2 || stretchIdx >= vPanes.size()) return;

        this.stretchIdx = stretchIdx;
    }

    public void addPane(String text, int align)
    {
        addPane(text, align, Color.black, -1);
    }

    public void addPane(String text, int align, Color color)
    {
        addPane(text, align, color, -1);
    }

    public void addPane(String text, int align, Color color, int w)
    {
        JFLabel3D label;
        JStatusPane pane;
        int tmp, paneAlign, paneBorder;
        // the label style combines an alignment value and a border value
        int labelStyle;

        // RIGHT gives a style of 20 and CENTERED 10; anything else gives 0 and is recorded as
        // LEFT.
        if((tmp = align & ALIGN_MASK) == RIGHT)
        {
            labelStyle = 20;
        }
        else if(tmp == CENTERED)
        {
            labelStyle = 10;
        }
        else
        {
            labelStyle = 0;
            tmp = LEFT;
        }

        paneAlign = tmp;

        // IN adds 0 and anything else adds 3: RIGHT|NORMAL gives 23, CENTERED|IN gives 10.
        if((tmp = (align & BORDER_MASK)) == IN)
        {
            labelStyle += 0;
        }
        else
        {
            labelStyle += 3;

            tmp = NORMAL;
        }

        paneBorder = tmp;

        label = new JFLabel3D(text,
                          labelStyle,
                          color);

        // A width of -1 makes layout use the label's minimum width.
        pane = new JStatusPane(paneAlign,
                               paneBorder,
                               w,
                               (Component) label,
                               true);

        // The overridden add discards components, so the superclass method is called directly.
        super.add((Component) label, -1);

        vPanes.addElement((Object)pane);
    }

    public void addSeparator(int width)
    {
        // An empty label pane; its width sets the gap.
        addPane("", NORMAL, Color.black, width);
    }

    public void setDefaultSeparation(int paneSepWidth)
    {
        this.paneSepWidth = paneSepWidth;

        // The new separation is applied straight away by forcing a layout and repaint.
        invalidate();
        validate();
        repaint();
    }

    public synchronized void removePane(int idx)
    {
        JStatusPane pane;

        if(idx < 0 || idx >= vPanes.size()) return;

        pane = (JStatusPane) vPanes.elementAt(idx);
        vPanes.removeElementAt(idx);

        // The overridden remove of the superclass takes the component out of the panel.
        remove(pane.component);

        // Keeps stretchIdx on the same pane: with a stretched index of 3, removing pane 1 makes it
        // 2; removing the stretched pane itself clears it.
        if(stretchIdx == idx)
        {
            stretchIdx = -1;
        }
        else if(stretchIdx > idx)
        {
            stretchIdx--;
        }

        invalidate();
        validate();
        repaint();
    }

    public void addComponent(Component component)
    {
        addComponent(component, -1);
    }

    public void addComponent(Component component, int w)
    {
        JStatusPane pane;

        // bInternal false makes setPaneText ignore this pane, and the entry in vComponents lets
        // its events through handleEvent.
        pane = new JStatusPane(LEFT,
                               NORMAL,
                               w,
                               component,
                               false);

        super.add(component, -1);

        vComponents.addElement(component);

        vPanes.addElement((Object)pane);
    }

    public synchronized void setText(String text)
    {
        // Writes to pane 0, so it only works when the first pane was added by addPane.
        setPaneText(0, text);
    }

    public synchronized void setPaneText(int idx, String text)
    {
        JStatusPane pane;

        if(idx < 0 || idx >= vPanes.size()) return;

        pane = (JStatusPane) vPanes.elementAt(idx);

        // Only labels created by addPane can take text; panes with external components are left
        // unchanged.
        if(pane.bInternal == false) return;

        ((JFLabel3D)pane.component).setText(text);

        invalidate();
        validate();
        repaint();
    }

    public synchronized void setPaneFont(int idx, Font font)
    {
        JStatusPane pane;

        if(idx < 0 || idx >= vPanes.size()) return;

        pane = (JStatusPane) vPanes.elementAt(idx);
        pane.component.setFont(font);

        invalidate();
        validate();
        repaint();
    }

    public void layout()
    {
        Dimension bb;
        Dimension minSize;
        int size;
        JStatusPane pane;
        int index;
        int cidx;
        int fillX, fillWidth;
        int gapX, width, y;
        int barHeight;

        // The local barHeight shadows the field: a height of 24 with a gap of 3 leaves 18 for the
        // panes.
        bb = size();

        pane = null;
        minSize = null;

        size = vPanes.size();

        gapX = this.gap;
        y = this.gap;

        barHeight = bb.height - this.gap - this.gap;

        for(index=0;index<size;index++)
        {
            // Stops at the stretched pane; index then equals stretchIdx, which the final step
            // checks.
            if(index == stretchIdx)
            {
                break;
            }

            pane = (JStatusPane) vPanes.elementAt(index);

            minSize = pane.component.minimumSize();

            // A component that reports no minimum height gets the full inner height.
            if(minSize.height == 0)
            {
                minSize.height = barHeight;
            }

            if(pane.width == -1)
            {
                width = minSize.width;
            }
            else
            {
                width = pane.width;
            }

            pane.component.reshape(gapX,
                                   y,
                                   width,
                                   Math.min(barHeight, minSize.height));

            // With a gap of 3, a 40-pixel pane at x 3 and a separation of 2, the next pane starts
            // at 45.
            gapX += (width + paneSepWidth);
        }

        fillX = gapX;

        // Right edge of the free space; for a 300-pixel bar with a gap of 3 it starts at 297.
        fillWidth = (bb.width - this.gap);

        for(cidx=size-1;cidx>=0;cidx--)
        {
            if(cidx == stretchIdx)
            {
                break;
            }

            pane = (JStatusPane) vPanes.elementAt(cidx);

            minSize = pane.component.minimumSize();

            if(minSize.height == 0)
            {
                minSize.height = barHeight;
            }

            if(pane.width == -1)
            {
                width = minSize.width;
            }
            else
            {
                width = pane.width;
            }

            // A 50-pixel pane goes at 247 and fillWidth drops to 245, leaving a separation before
            // the next pane to the left.
            pane.component.reshape(fillWidth - width,
                                   y,
                                   width,
                                   Math.min(barHeight, minSize.height));

            fillWidth -= (width + paneSepWidth);
        }

        // True only when the first loop broke at a valid stretched index; that pane's own width
        // setting is ignored and it takes fillWidth - fillX, 200 in the example above.
        if(index == stretchIdx)
        {
            pane = (JStatusPane) vPanes.elementAt(index);

            minSize = pane.component.minimumSize();

            if(minSize.height == 0)
            {
                minSize.height = barHeight;
            }

            pane.component.reshape(fillX,
                                   y,
                                   fillWidth - fillX,
                                   Math.min(barHeight, minSize.height));
        }
    }

    public Component add(Component component)
    {
        // direct adds are ignored; use addPane or addComponent
        return(component);
    }

    public synchronized Component add(Component component, int idx)
    {
        // direct adds are ignored; use addPane or addComponent
        return(component);
    }

    public synchronized Component add(String name, Component component)
    {
        // direct adds are ignored; use addPane or addComponent
        return(component);
    }

    /**
     * Ignored so that no layout manager replaces the bar's own layout method.
     */
    public void setLayout(LayoutManager layoutManager)
    {
        // the bar does its own layout
    }

    /**
     * Never smaller than the current size, so a bar already sized larger keeps its size.
     */
    public Dimension preferredSize()
    {
        Dimension dim;
        Dimension minDim;

        dim = size();
        minDim = minimumSize();

        return(new Dimension(Math.max(dim.width, minDim.width),
                             Math.max(dim.height, minDim.height)));
    }

    /**
     * Widths are the fixed pane width or the minimum width, with one separation between
     * neighbours.
     */
    public Dimension minimumSize()
    {
        int width = 0;
        int height = 0;
        int index;
        JStatusPane pane;
        Dimension minSize;

        for(index=0,pane=null,minSize=null;index<vPanes.size();index++)
        {
            pane = (JStatusPane)vPanes.elementAt(index);

            minSize = pane.component.minimumSize();

            if(pane.width == -1)
            {
                width += minSize.width;
            }
            else
            {
                width += pane.width;
            }

            if(minSize.height > height)
            {
                height = minSize.height;
            }

            width += paneSepWidth;
        }

        width -= paneSepWidth;

        // With no fixed height the tallest pane gets one gap added.
        if(barHeight == -1)
        {
            height += gap;
        }
        else
        {
            height = barHeight;
        }

        return(new Dimension(width, height));
    }

    public synchronized boolean handleEvent(Event e)
    {
        // Events whose target is not an external component return true, which marks them handled
        // and skips default processing.
        if(vComponents.indexOf(e.target) == -1)
        {
            return(true);
        }

        return(super.handleEvent(e));
    }
/************************************************************************/
}
