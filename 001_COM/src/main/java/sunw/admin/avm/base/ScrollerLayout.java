/*
 * Lays out a scrolling pane with optional parts: a header across the top, a pinned column on the
 * left, the scrolled viewport, and vertical and horizontal scrollbars on the right and bottom.
 * Parts are registered by name and removed by identity, and each part is placed only when present
 * and visible. Each layout pass first calls the owning Scroller's manageScrollbars, then sizes
 * every part from the container size and the others' preferred sizes, with a two-pixel border
 * around the viewport and the pinned column.
 */
package sunw.admin.avm.base;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Scrollbar;

public class ScrollerLayout implements LayoutManager
{
    private static final String sccs_id = 
	"@(#)ScrollerLayout.java 1.13 97/05/02 SMI";

    public ScrollerLayout(Scroller scroller)
    {
	this.scroller = scroller;
    }

    /**
     * Only these five names are accepted; scrollbar slots must get a Scrollbar, and any other name
     * or type throws IllegalArgumentException. Registering a name again replaces the earlier part.
     */
    public void addLayoutComponent(String name, Component c)
    {
	if ("VerticalScrollbar".equals(name)) {
	    if (c instanceof Scrollbar)
		vbar = (Scrollbar)c;
	    else
		throw new IllegalArgumentException("Illegal scroll component");
	} else if ("HorizontalScrollbar".equals(name)) {
	    if (c instanceof Scrollbar)
		hbar = (Scrollbar)c;
	    else
		throw new IllegalArgumentException("Illegal scroll component");
	} else if ("Scroll".equals(name)) {
	    viewport = c;
	} else if ("Header".equals(name)) {
	    label = c;
	} else if ("Pin".equals(name)) {
	    pinnedColumn = c;
	} else {
	    throw new IllegalArgumentException("Illegal scroll component");
	}
    }

    public void removeLayoutComponent(Component c)
    {
	if (c == vbar)
	    vbar = null;
	else if (c == hbar)
	    hbar = null;
	else if (c == viewport)
	    viewport = null;
	else if (c == label)
	    label = null;
	else if (c == pinnedColumn)
	    pinnedColumn = null;
    }

    /**
     * Preferred size is whatever size the container already has.
     */
    public Dimension preferredLayoutSize(Container target)
    {
	return target.getSize();
    }

    /**
     * Starts at 10 by 10 and adds each visible bar and the header; with a 16-pixel vertical bar,
     * no other parts and zero insets the result is 30 by 14 after the 4 pixels of border.
     */
    public Dimension minimumLayoutSize(Container target)
    {
	Dimension dim = new Dimension(10,10);
	if (vbar != null && vbar.isVisible()) {
	    Dimension d = vbar.getMinimumSize();
	    dim.width += d.width;
	}
	if (hbar != null && hbar.isVisible()) {
	    Dimension d = hbar.getMinimumSize();
	    dim.height += d.height;
	}
	if (label != null && label.isVisible()) {
	    Dimension d = label.getMinimumSize();
	    dim.height += d.height;
	}
	Insets insets = target.getInsets();
	dim.width += insets.left + insets.right + 2*border;
	dim.height += insets.top + insets.bottom + 2*border;
	return dim;
    }

    /**
     * manageScrollbars runs before any visibility is read, so the rest of the pass uses the
     * scrollbar state it leaves. In a 300 by 200 container with a 20-pixel header, 16-pixel bars
     * and no pinned column, the header is 284 wide, the viewport sits at (2, 22) sized 280 by 160,
     * and the vertical bar runs from y 20 to 184.
     */
    public void layoutContainer(Container target)
    {
	Dimension dim = target.getSize();
	Dimension ldim = new Dimension(0, 0);
	Dimension pdim = new Dimension(0, 0);
	Dimension vdim = new Dimension(0, 0);
	Dimension hdim = new Dimension(0, 0);

	scroller.manageScrollbars();

	if (vbar != null && vbar.isVisible())
	    vdim = vbar.getPreferredSize();
	if (hbar != null && hbar.isVisible())
	    hdim = hbar.getPreferredSize();

	if (label != null && label.isVisible()) {
	    ldim = label.getPreferredSize();
	    label.setBounds(0, 0, dim.width - vdim.width, ldim.height);
	}

	if (pinnedColumn != null && pinnedColumn.isVisible()) {
	    pdim = pinnedColumn.getPreferredSize();
	    pinnedColumn.setBounds(0,
				   ldim.height + border,
				   pdim.width,
				   dim.height - ldim.height - hdim.height - 2*border);
	}

	if (viewport != null && viewport.isVisible())
	    viewport.setBounds(pdim.width + border,
			       ldim.height + border,
			       dim.width - pdim.width - vdim.width - 2*border,
			       dim.height - ldim.height - hdim.height - 2*border);

	if (vbar != null && vbar.isVisible())
	    vbar.setBounds(dim.width - vdim.width,
			   ldim.height,
			   vdim.width,
			   dim.height - ldim.height - hdim.height);

	// The horizontal bar starts right of the pinned column and stops short of the vertical bar, so
	// the bottom-right corner stays empty.
	if (hbar != null && hbar.isVisible())
	    hbar.setBounds(pdim.width,
			   dim.height - hdim.height,
			   dim.width - pdim.width - vdim.width,
			   hdim.height);
    }

    public String toString()
    {
	return getClass().getName()+"[scroll="+viewport+"]";
    }

    public String getClassVersion()
    {
	return sccs_id;
    }

    private Scroller scroller;
    private Scrollbar hbar, vbar;
    private Component viewport;
    private Component label;
    private Component pinnedColumn;
    private int border = 2;
}
