package sunw.admin.avm.base;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * A Scroller shows part of a scroll area in its viewport, with a
 * vertical and a horizontal scrollbar that appear when the area does
 * not fit (ScrollerLayout places them).  Subclasses give the size of
 * the area and paint it (paintScrollArea, or paint into the viewport
 * themselves); by default the scrollbars count pixels.  A subclass
 * that listens to the scrollbars adds itself as their
 * AdjustmentListener.
 */

public abstract class Scroller extends Panel implements AdjustmentListener
{
    protected Component viewport;
    protected Scrollbar hbar, vbar;
    private boolean horizontalScrolling = true;

    public Scroller() {
	setLayout(new ScrollerLayout(this));
	add("Scroll", viewport = new ViewPanel());
	add("VerticalScrollbar", vbar = new Scrollbar(Scrollbar.VERTICAL));
	add("HorizontalScrollbar", hbar = new Scrollbar(Scrollbar.HORIZONTAL) {
	    // without horizontal scrolling the bar stays hidden
	    public void setVisible(boolean b) {
		super.setVisible(b && horizontalScrolling);
	    }
	});
	vbar.setVisible(false);
	hbar.setVisible(false);
    }

    public Component getViewport() {
	return viewport;
    }

    public Scrollbar getHorizontalScrollbar() {
	return hbar;
    }

    public Scrollbar getVerticalScrollbar() {
	return vbar;
    }

    /**
     * Returns the size of the whole scroll area.
     */
    public abstract Dimension getScrollAreaSize();

    /**
     * Turns horizontal scrolling on or off; when off the horizontal
     * scrollbar is never shown.
     */
    public void setHorizontalScrolling(boolean on) {
	horizontalScrolling = on;
	if (!on)
	    hbar.setVisible(false);
	invalidate();
    }

    /**
     * Shows the scrollbars the scroll area needs in the current size
     * and sets their ranges (in pixels); ScrollerLayout calls it.
     */
    public void manageScrollbars() {
	Dimension area = getScrollAreaSize();
	Dimension size = getSize();
	int w = size.width - 4, h = size.height - 4;
	int vw = vbar.getPreferredSize().width;
	int hh = hbar.getPreferredSize().height;
	boolean needV = area.height > h;
	boolean needH = horizontalScrolling &&
	    area.width > (needV ? w - vw : w);
	if (needH && !needV)
	    needV = area.height > h - hh;
	manageScrollbar(vbar, needV, needH ? h - hh : h, area.height);
	manageScrollbar(hbar, needH, needV ? w - vw : w, area.width);
    }

    private void manageScrollbar(Scrollbar bar, boolean needed,
				 int visible, int max) {
	bar.setVisible(needed);
	if (needed) {
	    visible = Math.max(visible, 1);
	    bar.setValues(Math.min(bar.getValue(), max - visible), visible,
			  0, max);
	    bar.setUnitIncrement(10);
	    bar.setBlockIncrement(visible);
	} else
	    bar.setValue(0);
    }

    /**
     * Scrolls so that the point x,y of the scroll area is at the top
     * left of the viewport (as far as the scrollbars go).
     */
    public void scrollTo(int x, int y) {
	hbar.setValue(x);
	vbar.setValue(y);
	repaint();
    }

    public void adjustmentValueChanged(AdjustmentEvent e) {
	repaint();
    }

    /**
     * Clears the viewport and has paintScrollArea draw into it, the
     * origin moved to the top left of the scroll area.
     */
    public void paint(Graphics g) {
	Graphics vg = viewport.getGraphics();
	if (vg == null)
	    return;
	Dimension d = viewport.getSize();
	vg.setColor(viewport.getBackground());
	vg.fillRect(0, 0, d.width, d.height);
	vg.translate(-hbar.getValue(), -vbar.getValue());
	paintScrollArea(vg);
	vg.dispose();
    }

    public void update(Graphics g) {
	paint(g);
    }

    protected void paintScrollArea(Graphics g) {
    }
}
