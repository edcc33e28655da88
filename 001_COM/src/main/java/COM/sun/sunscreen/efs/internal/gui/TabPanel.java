package com.sun.sunscreen.efs.internal.gui;

import java.applet.Applet;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class extends the Panel class to provide a "tabbed-index-card" panel.
 */

public class TabPanel extends Panel
  implements MouseListener, MouseMotionListener {
    /**
     * Public so callers can widen the gap between the swatch and the cards; getInsets adds it on
     * every side.
     */
    public int margin = 3;	/* Margin between swatch and panel edge */
    
    private final int outerMargin	= 4;	/* Swatch margin    */
    private final int edgeWidth		= 6;	/* Tab slope offset */
    
    private Font		tabFont,	/* Font for the tab titles */
			tabFont_selected;
    private FontMetrics	metric,		/* Metric of the normal font 	 */
			metric_selected;/* Metric of the selected font	 */
    private int		nCards;		/* Number of card/tab components */
    
    private Vector	names	= new Vector(10, 10);	/* List of card names/tabs */
    private Hashtable	docstrings = new Hashtable();	/* Tab <-> doc binding */
    private int[]	pos;		/* X Positions of tabs */
    private int[]	width;		/* Widths of tabs */
    
    private int		selected;	/* Which tab/card is currently selected */
    private int		offset;		/* Horizontal scrolling offset */
    private int		tabH;		/* Height of the tabs */
    
    private Applet	applet;		/* Our parent applet */
    private String	lastStatus;
    
    /* Tab Colors */
    private Color	brightColor,	/* Light panel-swatch color */
		darkColor,	/* Shadow panel-swatch color */
		labelColor;	/* Color of the tab labels */
    
    /* SCCS information */
    private static final String		sccsid = "@(#)TabPanel.java\t3.9 99/06/17 Sun Microsystems, Inc.";
    
    /* Constructor */
    public TabPanel()
    {
	setLayout(new CardLayout());
	// Sets the fonts and tabH before any layout, because getInsets and cardAt both read tabH.
	setTabFont("SansSerif");
	
	/* Add mouse listeners so we can respond to mouse events */
	addMouseListener(this);
	addMouseMotionListener(this);
    }
    
    /**
     * Return the card index of a component or -1 if it's not found
     */
    int findComponent(Component comp)
    {
	// Assumes child component order matches the order of names, since both lists grow and shrink
	// together. Returns -1 for a component that is not a card.
	for (int i = 0; i < nCards; i++) {
	    if (getComponent(i) == comp) {
		return i;
	    }
	}
	
	return -1;
    }
    
    /**
     * Add a new tab and component
     *
     * @param name card-name
     * @param comp card-component
     *
     * @return card-component
     */
    public Component add(String name, Component comp)
    {
	// The default doc string wraps the card name between two localized fragments.
	return add(name, comp, SunScreenApplet.getMessage("tabpanel.select__double_quote_") + name + SunScreenApplet.getMessage("tabpanel._double_quote__card"));
    }
    
    /**
     * Add a new tab and component, specifying onscreen doc string
     * for this tab.
     *
     * @param name card-name
     * @param comp card-component
     * @param docString a string read out at the bottom of the screen
     * 	on mouseOver
     *
     * @return card-component
     */
    public Component add(String name, Component comp, String docString)
    {
	/* Add our card indexing info to the vectors */
	name = name.intern();
	// The card is registered with the CardLayout under its name, so show can later find it by that
	// string.
	super.add(name, comp);
	// Adding an existing name again replaces its doc string but keeps a single tab entry.
	docstrings.put(name, docString);
	
	/* If the card doesn't already exist, add this component */
	if (!names.contains(name)) {
	    names.addElement(name);
            nCards++;
	    // When hidden, tab geometry is left stale; doLayout recomputes it before the panel is
	    // shown.
	    if (isShowing()) {
		computeTabs();
		repaint();
	    }
	}

	return comp;
    }
    
    /**
     * Remove a card w/ component
     *
     * @param comp card-component
     */
    public void remove(Component comp)
    {
	// The index must be read before super.remove, because removal shifts the later components
	// down.
	int i = findComponent(comp);
	docstrings.remove(names.elementAt(i));
	
	/* Remove the component */
	super.remove(comp);
	names.removeElementAt(i);
	nCards--;	
	// Removing a card before the selected one shifts the index down by one, so the same card stays
	// selected. Removing the selected card selects the one that moved into its slot, or wraps to 0
	// when it was last (3 % 3 = 0).
	if (i < selected) 
	    setSelected(selected - 1, true); /* Always move up */
	else if (i == selected && nCards > 0)
	    setSelected(selected % nCards, true);
	
	if (isShowing()) {
	    computeTabs();
	    repaint();
	}
    }
    
    /**
     * Remove a card w/ name
     *
     * @param name card-name
     */
    public void remove(String name)
    {
	// An unknown name gives -1, and nothing is removed.
	int i = names.indexOf(name.intern()); /* Card index */
	
	if (i != -1)
	    remove(getComponent(i));
    }
    
    /**
     * Remove all the cards and components
     */
    public void removeAll()
    {
	/* Remove everything */
	super.removeAll();
	// Resets selection to the first slot; tab positions are rebuilt on the next layout.
	names.removeAllElements();
	nCards = 0;
	selected = 0;
	repaint();
    }
    
    /**
     * Returns the component that corresponds to the currently
     * selected card/tab.
     *
     * @returns card-component
     */
    public Object getSelected()
    {
	return getComponent(selected);
    }
    
    void setSelected(int idx, boolean force)
    {
	// force skips the range and "already selected" checks. Without force, a -1 from a failed
	// lookup and a click on the current tab are ignored.
	if (force || (idx != selected && idx >= 0 && idx < nCards)) {
	    
	    /* Set the selected component index */
	    if (nCards > 0)
		selected = idx % nCards;
	    
	    /* Display the card in the layout and update the GUI */
	    ((CardLayout) getLayout()).show(this, (String) names.elementAt(idx));
	    repaint();
	}
    }
    
    /**
     * Show the card with the corresponding name
     *
     * @param name card-name
     */
    public void show(String name)
    {
	/* Just use the card-index of the given name */
	setSelected(names.indexOf(name.intern()), false);
    }
    
    /**
     * Show the given card with this component
     *
     * @param comp card-component
     */
    public void show(Component comp)
    {
	setSelected(findComponent(comp), false);
    }
    
    /**
     * Return the index of the card at the (x, y) coordinate in
     * insets-corrected space
     *
     * @param x Horizontal coordinate, insets have been factored out of this
     * @param y Vertical coordinate, insets have been factored out of this
     *
     * @returns Card/Tab index at the given coordinate
     */
    int cardAt(int x, int y)
    {
	// y becomes relative to the top of the tab strip, and anything at or above tabH counts as the
	// tab row.
	y -= outerMargin;	/* Subtract off the swatch margin */
	
	/* If the mouse is above the tabs */
	if (y <= tabH) {
	    // Maps the mouse x into the pos[] coordinate space. With offset 0 this is x + 2, since
	    // edgeWidth is 6 and outerMargin is 4.
	    int adj = x + (offset + edgeWidth - outerMargin);
	    
	    /* Pick out the correct tab */
	    for (int i = 0; i < nCards; i++) {
		// Needs pos[i + 1], which computeTabs supplies by sizing pos to nCards + 1.
		if (pos[i] <= adj && adj < pos[i + 1])
		    return i;
	    }
	}
	
	return -1;
    }
    
    /**
     * Return the string associated with a particular card
     *
     * @param idx Card/Tab index
     *
     * @returns The doc string associated with this card
     */
    private String docstring(int idx)
    {
	return (String) docstrings.get(names.elementAt(idx));
    }
    
    public void mouseEntered(MouseEvent evt)
    {
    }
    
    public void mouseExited(MouseEvent evt)
    {
	/* If the mouse leaves the panel, clear the status */
	if (applet != null && lastStatus != null) {
	    // Clears only a status this panel set, so leaving does not wipe another component's
	    // message.
	    applet.showStatus("");
	    lastStatus = null;
	}
    }
    
    public void mousePressed(MouseEvent evt)
    {
    
	int idx = cardAt(evt.getX(), evt.getY());
    
	/* Set the selected tab */
	if (idx != -1) {
	    setSelected(idx, false);
	}
    }
    
    public void mouseReleased(MouseEvent evt)
    {
    }
    
    public void mouseClicked(MouseEvent evt)
    {
    }

    public void mouseDragged(MouseEvent evt)
    {
    }
    
    public void mouseMoved(MouseEvent evt)
    {
	/* Try to find a applet entry point somewhere in the heirarchy */
	if (applet == null) {
	    // The loop does not stop at the first match, so the outermost Applet wins. The result is
	    // cached in applet after the first hit.
	    Component parent = getParent();
	    while (parent != null) {
		if (parent instanceof Applet)
		    applet = (Applet) parent;
		parent = parent.getParent();
	    }
	}
	
	if (applet != null) {
	    /* Find out where we are */
	    int idx = cardAt(evt.getX(), evt.getY());
	
	    /* Set the status bar info */
	    if (idx != -1) {
		// Remembered so that a later move off the tabs, or leaving the panel, clears the status
		// once.
		applet.showStatus(lastStatus = docstring(idx));
		
	    } else if (lastStatus != null) {
		applet.showStatus("");
		lastStatus = null;
	    }
	}
    }
    
    /**
     * Keeps cards clear of the tabs and swatch. With margin 3, each side is 7 and the top is 7 +
     * tabH.
     */
    public Insets getInsets()
    {
	/* Adjust the insets to leave room around our component for
	 * the swatch as well as the tabs
	 */
	return new Insets(outerMargin + margin + tabH, outerMargin + margin, outerMargin + margin, outerMargin + margin);
	/* top, left, bottom, right */
    }
    
    /**
     * Set the font for the tabs
     *
     * @param family Name to set as new font family
     */
    public void setTabFont(String family)
    {
	/* Load the specified font, hopefully, it's just a Font name */
	tabFont = new Font(family, Font.PLAIN, 12);
	tabFont_selected = new Font(family, Font.BOLD, 12);
	
	metric = getFontMetrics(tabFont);
	metric_selected = getFontMetrics(tabFont_selected);
	// tabH covers the taller of the two fonts plus the slope. For a font height of 15 this gives 6
	// + 15 = 21.
	tabH = edgeWidth + Math.max(metric.getHeight(), metric_selected.getHeight());
    }
    
    /**
     * Compute the positions and widths of the individual tabs
     */
    void computeTabs()
    {
	/* Resize if necessary, no shrink, so we don't have to reallocate */
	if (pos == null || pos.length <= nCards) {
	    // pos holds one extra slot for the right end of the last tab. Arrays are only replaced
	    // when too small, so length can exceed nCards + 1.
	    width = new int[nCards + 1];
	    pos = new int[nCards + 1];
	}
	
	/* Compute the placements */
	int x = edgeWidth;
	
	for (int i = 0; i < nCards; i++) {
	    // Each tab takes its plain-font text width plus edgeWidth on each side. For widths 30 and
	    // 40, pos is 6, 48, 100.
	    pos[i] = x;
	    width[i] = metric.stringWidth((String) names.elementAt(i));
	    x += edgeWidth * 2 + width[i];
	}
	
	/* Put in the last position */
	pos[nCards] = x;
    }
    
    public void doLayout()
    {
	super.doLayout();
	// Tabs are recomputed after every layout, since cards may have been added while hidden.
	computeTabs();
    }
    
    /**
     * Paint the bright left edge of a tab, the short tab "serif" to the right
     * and the slope of the tab itself.
     *
     * @param g Graphics context to paint into
     * @param x The horizontal offset to draw the slope
     * @param h Height of the tab
     */
    void paintLeftEdge(Graphics g, int x, int h)
    {
	g.setColor(brightColor);
	// Coordinates are relative to the tab baseline at y = 0, so negative y is upward.
	g.drawLine(x - edgeWidth, -1, x - edgeWidth, 1 - h);
	g.drawLine(x - edgeWidth + 1, -h, x, -h);
    }
    
    /**
     * Paint the dark right edge of a tab, the short tab "serif" to the left
     * and the slope of the tab itself.
     *
     * @param g Graphics context to paint into
     * @param x The horizontal offset to draw the slope
     * @param h Height of the tab
     */
    void paintRightEdge(Graphics g, int x, int h)
    {
	g.setColor(brightColor);
	g.drawLine(x, -h, x + edgeWidth - 2, -h);
	g.setColor(darkColor);
	g.drawLine(x + edgeWidth - 1, -1, x + edgeWidth - 1, 1 - h);
    }
    
    /**
     * Paint a tab
     *
     * @param g Graphics context
     * @param x Base horizontal offset to draw the tab from in this context
     * @param idx Index of the tab to paint
     * @param hi Should we hilite the tab (true if selected)
     */
    void paintTab(Graphics g, int x, int idx, boolean hi)
    {
	
	/* Adjust width and position to the offset and the current tab. */
	int w = width[idx];
	// The selected tab stands 2 pixels taller than the others.
	int h = (hi ? tabH + 1 : tabH - 1);
	
	/* Move the graphics context so the left of the default tab
	 * underline is at the origin. Also relocate so y origin is at
	 * the bottom of the default tab underline.
	 */
	g.translate(outerMargin + x, outerMargin + tabH);
	
	/* Fill in the default background behind the tab */
	g.setColor(getBackground());
	// Fills the tab body above the baseline, leaving the baseline row itself untouched.
	g.fillRect(-edgeWidth, 1 - h, w + edgeWidth * 2, h - 1);
	
	/* Paint in the outline of the tab */
	paintLeftEdge(g, 0, h);
	paintRightEdge(g, w, h);
	g.setColor(brightColor);
	g.drawLine(0, -h, w, -h);
	
	/* Label the tab */
	g.setColor(labelColor);
	g.setFont(hi ? tabFont_selected : tabFont);
	
	String str = (String) names.elementAt(idx);	/* Get the name */
	// w comes from plain-font metrics, so the bold label is centred within w while the plain label
	// starts at 0.
	g.drawString(str, hi ? (w - metric_selected.stringWidth(str)) / 2 : 0, (hi ? -3 : -2) - metric.getDescent());
	
	/* Restore the graphics context coordinates */
	g.translate(-(outerMargin + x), -(outerMargin + tabH));
    }
    
    public void paint(Graphics g)
    {
	Dimension size = getSize();

	/* Load the colors */
	brightColor = getBackground().brighter().brighter();
	// Recomputed on every paint so a changed background colour takes effect.
	darkColor = getBackground().darker().darker();
	labelColor = getForeground();
	/* The inner box constraints */
	int left = outerMargin;
	int right = size.width - outerMargin - 1;
	int top = outerMargin + tabH;
	int bottom = size.height - outerMargin - 1;
	int boxWidth = right - left;
	int step = edgeWidth;
	int selected = this.selected;
	// At most this many stacked edges are drawn on each side to mark tabs scrolled out of view.
	int tabsAhead = 3;
	
	/* Clear the tab area */
	g.setColor(getParent().getBackground());
	// Covers the strip down to and including the baseline row with the parent's background.
	g.fillRect(0, 0, size.width, top + 1);
	
	/* Put in the baseline for the tabs */
	g.setColor(brightColor);
	g.drawLine(left, top, right, top);
	
	/* The tabs are only painted if we have got any cards */
	if (nCards > 0) {
	
	    /* Compute the left and right clip positions for the selected card */
	    int selLeft = pos[selected] - step - Math.min(tabsAhead, selected) * edgeWidth;
	    // selLeft and selRight bound the scroll offset that keeps the selected tab visible, with
	    // room for the stacked edges beside it.
	    int selRight = pos[selected + 1] - boxWidth + step + Math.min(nCards - selected, tabsAhead) * edgeWidth;
	
	    /* If our current scroll offset is outside [selLeft, selRight]
	     * then recompute the offset so that the selected tab is visible
	     */
	    if (this.offset < selRight || this.offset > selLeft) {
		offset = Math.max(0, (selLeft + selRight) / 2);
		// The right-end clamp is applied after the clamp at 0, so it takes precedence.
		offset = Math.min(offset, pos[nCards] + step - boxWidth);
	    }
	
	    /* Compute the left and right clip indices, given the current offset */
	    int offset = this.offset;
	    int left_idx, right_idx;
	
	    // left_idx is the first tab not hidden under the left stack, and it never passes the
	    // selected tab.
	    for (left_idx = 0; left_idx < selected && pos[left_idx] < offset + Math.min(tabsAhead, left_idx) * edgeWidth; left_idx++)
		;
	
	    // offset now marks the right edge of the visible strip.
	    offset += boxWidth;
	    for (right_idx = nCards - 1; right_idx > selected && pos[right_idx + 1] - edgeWidth >= offset - Math.min(tabsAhead, nCards - 1 - right_idx) * edgeWidth; right_idx--)
		;
	
	    /* Paint in any tabs to the left of the clip index */
	    if (left_idx > 0) {
	    
		/* Paint in the tab boundaries to the left and adjust the clip */
		int base = 0;
	    
		/* Bump up to allow for the left swatch margin */
		g.translate(outerMargin, outerMargin + tabH);
		// The tab at left_idx - 1 is drawn clipped below, so only the ones beyond it get bare
		// edges.
		for (int i = 0; i < Math.min(tabsAhead, left_idx - 1); i++) {
		    base += edgeWidth;
		    paintLeftEdge(g, base, tabH - 1);
		}
		/* Restore the graphics coordinates */
		g.translate(-outerMargin, -(outerMargin + tabH));
	    
		/* Paint the clipped tab from the left */
		paintTab(g, base + edgeWidth, left_idx - 1, false);
	    }
	
	    /* Paint in all the tabs to the left of the selection */
	    for (int i = left_idx; i < selected; i++) {
		// Tabs are placed in scrolled coordinates: pos minus the current offset.
		paintTab(g, pos[i] - this.offset, i, false);
	    }
	
	    /* Paint in any tabs to the right of the clip index */
	    if (right_idx < nCards - 1) {
	    
		/* Paint in the tab boundaries to the right and adjust the clip */
		int base = boxWidth;
	    
		/* Hidden tabs to the right */
		g.translate(outerMargin, outerMargin + tabH);
		for (int i = 0; i < Math.min(tabsAhead, nCards - right_idx - 2); i++) {
		    base -= edgeWidth;
		    paintRightEdge(g, base, tabH - 1);
		}
		/* Restore the graphics coordinates */
		g.translate(-outerMargin, -(outerMargin + tabH));
	    
		/* Paint the clipped tab from the right */
		paintTab(g, base - edgeWidth - width[right_idx + 1], right_idx + 1, false);
	    }
	
	    /* Paint in all the tabs to the right of the selection */
	    for (int i = right_idx; i > selected; i--) {
		// Neighbours are painted from the outside in and the selected tab last, so it overlaps
		// both sides.
		paintTab(g, pos[i] - this.offset, i, false);
	    }
	
	    /* Paint in the selected tab */
	    paintTab(g, pos[selected] - this.offset, selected, true);
	
	    /* Clean up the tab "underline" underneath the
	     * selected tab. This is necessary since the tabs grow horizontally
	     * when selected.
	     */
	    g.clearRect(left + pos[selected] - edgeWidth - this.offset, top, width[selected] + edgeWidth * 2, 1);
	}
	
	/* Paint the bounding box for the component area */
	g.setColor(getParent().getBackground());
	// The area below the strip is cleared first; the box edges and the card background are then
	// drawn over it.
	g.fillRect(0, top + 1, size.width, size.height - (top + 1));
	g.setColor(brightColor);
	
	g.drawLine(left, bottom, left, top); /* Left Edge */
	g.setColor(darkColor);
	g.drawLine(right, top, right, bottom); /* Right Edge */
	g.drawLine(right, bottom, left, bottom); /* Bottom Edge */
	
	/* Clear the component area */
	g.setColor(getBackground());
	// Fills only the interior, so the four edge lines stay visible.
	g.fillRect(left + 1, top + 1, right - left - 1, bottom - top - 1);
    }
}
