package COM.elrorio.util.customizer;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * A row of labelled tabs over (or under) a framed area that shows one panel.
 * Tabs can be enabled and disabled; clicking an enabled tab makes it the current
 * tab and sends an <code>ItemEvent</code> whose item is the tab's label.
 * The first enabled tab added becomes the current one.
 *
 * @see CustomizerTabbedPanel
 */

public class CustomizerBaseTabbedPanel extends Panel implements ItemSelectable
{
   /** Alignment: the tabs are above the panel. */
    public static final int TOP = 0;
   /** Alignment: the tabs are below the panel. */
    public static final int BOTTOM = 1;
   /** Arrangement: the tabs start at the left edge. */
    public static final int LEFT = 0;
   /** Arrangement: the tabs are centred. */
    public static final int CENTER = 1;

    Vector vLabels = new Vector();
    Vector vEnabled = new Vector();
    int alignment;
    int arrangement;
    int current = -1;
    Panel shownPanel;
    transient ItemListener itemListener;

   /**
    * Create a tabbed panel.
    *
    * @param  alignment      TOP or BOTTOM
    * @param  arrangement    LEFT or CENTER
    */

    public CustomizerBaseTabbedPanel(int alignment, int arrangement)
    {
        this.alignment = alignment;
        this.arrangement = arrangement;
        setLayout(null);
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

   /**
    * Add a tab; the first enabled tab becomes the current one.
    *
    * @return  the index of the new tab
    */

    public synchronized int addTab(String text, boolean state)
    {
        vLabels.addElement(text);
        vEnabled.addElement(new Boolean(state));
        int index = vLabels.size() - 1;
        if (current < 0 && state)
            selectTab(index);
        repaint();
        return index;
    }

   /**
    * Change the label and the enabled state of a tab.
    */

    public synchronized void setTab(String text, boolean state, int index)
    {
        if (index < 0 || index >= vLabels.size())
            return;
        vLabels.setElementAt(text, index);
        vEnabled.setElementAt(new Boolean(state), index);
        repaint();
    }

    public synchronized void removeTab(int index)
    {
        if (index < 0 || index >= vLabels.size())
            return;
        vLabels.removeElementAt(index);
        vEnabled.removeElementAt(index);
        if (index == current)
            current = -1;
        else if (index < current)
            current--;
        repaint();
    }

    public synchronized void removeAllTabs()
    {
        vLabels.removeAllElements();
        vEnabled.removeAllElements();
        current = -1;
        showPanel(null);
    }

   /**
    * Make an enabled tab the current one (no event is sent).
    */

    public synchronized void showTab(int index)
    {
        if (tabIsEnabled(index)) {
            current = index;
            repaint();
        }
    }

    public int currentTabIndex()
    {
        return current;
    }

    public synchronized void enableTab(boolean flag, int index)
    {
        if (index < 0 || index >= vLabels.size())
            return;
        vEnabled.setElementAt(new Boolean(flag), index);
        repaint();
    }

    public boolean tabIsEnabled(int index)
    {
        return index >= 0 && index < vEnabled.size() && ((Boolean)vEnabled.elementAt(index)).booleanValue();
    }

   /**
    * Show a panel in the framed area in place of the one shown before.
    */

    public synchronized void showPanel(Panel p)
    {
        if (p == shownPanel)
            return;
        if (shownPanel != null)
            remove(shownPanel);
        shownPanel = p;
        if (p != null) {
            add(p);
            p.setVisible(true);
        }
        invalidate();
        validate();
        repaint();
    }

   /**
    * The framed area holds the shown panel.
    */

    public void doLayout()
    {
        Insets i = getInsets();
        Dimension d = getSize();
        Component c[] = getComponents();
        for (int n = 0; n < c.length; n++)
            c[n].setBounds(i.left, i.top, d.width - i.left - i.right, d.height - i.top - i.bottom);
    }

    public Insets getInsets()
    {
        int h = tabHeight(metrics()) + 4;
        return alignment == BOTTOM ? new Insets(4, 4, h, 4) : new Insets(h, 4, 4, 4);
    }

    public void paint(Graphics g)
    {
        FontMetrics fm = metrics();
        Dimension d = getSize();
        int h = tabHeight(fm);
        int top = alignment == BOTTOM ? 0 : h;
        int bottom = alignment == BOTTOM ? d.height - h - 1 : d.height - 1;
        // the frame around the panel
        g.setColor(Color.white);
        g.drawLine(0, top, d.width - 1, top);
        g.drawLine(0, top, 0, bottom);
        g.setColor(Color.gray);
        g.drawLine(1, bottom - 1, d.width - 2, bottom - 1);
        g.drawLine(d.width - 2, top + 1, d.width - 2, bottom - 1);
        g.setColor(Color.black);
        g.drawLine(0, bottom, d.width - 1, bottom);
        g.drawLine(d.width - 1, top, d.width - 1, bottom);
        g.setFont(fm.getFont());
        for (int i = 0; i < vLabels.size(); i++) {
            Rectangle r = tabBounds(i, fm);
            int y0 = alignment == BOTTOM ? r.y + r.height - 1 : r.y;      // the tab's free edge
            int y1 = alignment == BOTTOM ? r.y - 1 : r.y + r.height;       // the frame's line
            if (i == current) {
                // the current tab is larger and opens into the frame
                r.grow(2, 0);
                y0 += alignment == BOTTOM ? 2 : -2;
                g.setColor(getBackground());
                g.drawLine(r.x + 1, y1, r.x + r.width - 2, y1);
            }
            g.setColor(Color.white);
            g.drawLine(r.x, y0, r.x + r.width - 2, y0);
            g.drawLine(r.x, y0, r.x, y1);
            g.setColor(Color.black);
            g.drawLine(r.x + r.width - 1, y0, r.x + r.width - 1, y1);
            g.setColor(tabIsEnabled(i) ? getForeground() : Color.gray);
            g.drawString((String)vLabels.elementAt(i), r.x + 8, r.y + (r.height + fm.getAscent() - fm.getDescent()) / 2);
        }
    }

    public Dimension getPreferredSize()
    {
        FontMetrics fm = metrics();
        Insets i = getInsets();
        int n = vLabels.size();
        Rectangle r = n > 0 ? tabBounds(n - 1, fm) : new Rectangle();
        return new Dimension(r.x + r.width + 4, i.top + i.bottom);
    }

   /**
    * A press on an enabled tab other than the current one selects it.
    */

    protected void processMouseEvent(MouseEvent e)
    {
        if (e.getID() == MouseEvent.MOUSE_PRESSED) {
            FontMetrics fm = metrics();
            for (int i = 0; i < vLabels.size(); i++) {
                if (tabBounds(i, fm).contains(e.getX(), e.getY())) {
                    if (i != current && tabIsEnabled(i))
                        selectTab(i);
                    break;
                }
            }
        }
        super.processMouseEvent(e);
    }

    void selectTab(int index)
    {
        showTab(index);
        processItemEvent(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, vLabels.elementAt(index), ItemEvent.SELECTED));
    }

    protected void processItemEvent(ItemEvent e)
    {
        ItemListener l = itemListener;
        if (l != null)
            l.itemStateChanged(e);
    }

    public synchronized void addItemListener(ItemListener l)
    {
        itemListener = AWTEventMulticaster.add(itemListener, l);
    }

    public synchronized void removeItemListener(ItemListener l)
    {
        itemListener = AWTEventMulticaster.remove(itemListener, l);
    }

   /**
    * The label of the current tab.
    */

    public Object[] getSelectedObjects()
    {
        return current < 0 ? null : new Object[] { vLabels.elementAt(current) };
    }

    FontMetrics metrics()
    {
        Font f = getFont();
        return getFontMetrics(f != null ? f : new Font("Dialog", Font.PLAIN, 12));
    }

    int tabHeight(FontMetrics fm)
    {
        return fm.getHeight() + 8;
    }

   /**
    * The bounds of tab <code>index</code>, each tab as wide as its label.
    */

    Rectangle tabBounds(int index, FontMetrics fm)
    {
        int x = 2, all = 0;
        for (int i = 0; i < vLabels.size(); i++) {
            int w = fm.stringWidth((String)vLabels.elementAt(i)) + 16;
            if (i < index)
                x += w;
            all += w;
        }
        if (arrangement == CENTER)
            x += Math.max(0, (getSize().width - all - 4) / 2);
        int h = tabHeight(fm);
        int y = alignment == BOTTOM ? getSize().height - h : 2;
        return new Rectangle(x, y, fm.stringWidth((String)vLabels.elementAt(index)) + 16, h - 2);
    }
}
