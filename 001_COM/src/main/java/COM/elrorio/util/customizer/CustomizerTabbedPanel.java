package COM.elrorio.util.customizer;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.io.Serializable;
import java.util.Vector;

/**
 * A tabbed panel that associates a panel with each tab.
 */

public class CustomizerTabbedPanel extends CustomizerBaseTabbedPanel implements Serializable
{
/** JSREVISION, CVS revision identfier. */

    public static final String JSREVISION = "$JSProject 1$ $Revision:: 6   $";

    /**
     * Slot i holds the panel for tab i in the base class; adds and removes change both together.
     */
    Vector vPanels;
    /**
     * -1 means no current tab; removeAllTabPanels resets it.
     */
    int curIndex = -1;
    boolean bOsHack;

   /**
    * Create a new tabbed panel with default alignment and arrangement.
    */

    public CustomizerTabbedPanel() {
        this(0, 0);
    }

   /** A boolean flag selects one of two default alignment and arrangement settings.
    * For true both values are 0, for false both values are 1.
    * @param  flag  The boolean value used to supply default values.
    */

    public CustomizerTabbedPanel(boolean flag) {
        this(flag ? 0 : 1,
            flag ? 0 : 1);
    }

   /** Create a tabbed panel in the constructor. Alignment and arrangement values need
    * to be reserved class values.
    *
    * @param  alignment      The alignment of the header tabs
    * @param  arrangement    The layout of the tabs and the tabbed panel
    */

    public CustomizerTabbedPanel(int alignment, int arrangement)
    {
        super(alignment, arrangement);
        vPanels = new Vector();
        if (System.getProperty("os.name").equals("Windows 95"))
        {
            bOsHack = true;
            return;
        }
        bOsHack = false;
    }

   /**
    * Dynamically add a tab to the tabbed panel. Text for the tab is specified, whether
    * it is enabled or disabled, and panel to associate it with is supplied
    * to return a tab index.
    *
    * @param   text   The text for the tab
    * @param   state  Whether to display the tab enabled or disabled
    * @param   p      The panel to associate to the tab
    * @return         Tab index number for the tab
    */

    public int addTabPanel(String text, boolean state, Panel p)
    {
        // Panel is stored first so its slot exists when the tab with the same index is created.
        vPanels.addElement(p);
        return addTab(text, state);
    }

   /**
    * Update an existing tab at the given index number.
    *
    * @param   text   The text for the tab
    * @param   state  Whether to display the tab enabled or disabled
    * @param   p      The panel to associate to the tab
    * @param   index  The tab number to set the panel for
    */

    public synchronized void setTabPanel(String text, boolean state, Panel p, int index)
    {
        if (index < 0 || index >= vPanels.size())
            return;
        // The whole update is dropped, so text and panel stay unchanged as well.
        if (index == currentTabIndex() && !state)
            return;             // Current tab cannot be disabled
        try
        {
            // A null panel may be stored; the size calculations skip it.
            vPanels.setElementAt(p, index);
            setTab(text, state, index);
        }
        catch (ArrayIndexOutOfBoundsException e) {}
    }

   /**
    * Obtain the associate panel of a tab.
    *
    * @param   index  The tab number to obtain the panel for
    * @return         The panel associated to the tab, or null if not specified
    */

    public synchronized Panel getTabPanel(int index)
    {
        if (index < 0 || index >= vPanels.size())
            return null;
        Panel p = null;
        try
        {
            p = (Panel)vPanels.elementAt(index);
        }
        catch (ArrayIndexOutOfBoundsException e) {}
        return p;
    }

   /**
    * Obtain the index number associated with a panel.
    *
    * @param   p  The panel to obtain the tab index number for
    * @return     The tab index number of the associated panel
    */

    public synchronized int getPanelTabIndex(Panel p)
    {
        return vPanels.indexOf(p);
    }

   /**
    * Display the panel associated with a tab panel.
    *
    * @param  index  The tab index to display the associated panel for
    */

    public synchronized void showTabPanel(int index)
    {
        if (!tabIsEnabled(index))
            return;                 // Can't show a disabled tab
        try
        {
            // Panel is fetched before showTab so an out-of-range index changes nothing.
            Panel p = (Panel)vPanels.elementAt(index);
            showTab(index);
            showPanel(p);
        }
        catch (ArrayIndexOutOfBoundsException e) {}
    }

   /**
    * Enable or disable a tab.  Current tab cannot be disabled.
    *
    * @param  flag   Flag to use for enabling or disabling the tab.
    * @param  index  The tab index to enable a tab for
    */

    public synchronized void enableTabPanel(boolean flag, int index)
    {
        if (index < 0 || index >= vPanels.size() || index == curIndex)
            return;                 // Can't disable the current tab
        enableTab(flag, index);
    }

   /**
    * Delete a tab panel from the settings.
    *
    * @param  index  The tab index to delete the tab and panel for
    */

    public synchronized void removeTabPanel(int index)
    {
        if (index < 0 || index >= vPanels.size() || index == curIndex)
            return;                 // Current tab cannot be removed
        try
        {
            // Panel leaves the container before its slot is removed. removeTab below runs even if
            // this block throws.
            remove((Panel)vPanels.elementAt(index));
            vPanels.removeElementAt(index);
        }
        catch (ArrayIndexOutOfBoundsException e) {}
        removeTab(index);
    }

   /**
    * Remove all the tabs from the <code>CustomizerTabbedPanel</code>.
    */

    public synchronized void removeAllTabPanels()
    {
        vPanels = new Vector();
        // Clearing the tabs also clears the current index.
        curIndex = -1;
        removeAllTabs();
    }

   /**
    * Returns the number of tabs.
    *
    * @return  Integer number of tabs specified.
    */

    public int countTabs()
    {
        return vPanels.size();
    }
    
   /**
    * Returns the number of tabs.
    *
    * @return  Integer number of tabs specified.
    */
    
    public int getTabCount()
    {
        return vPanels.size();
    }
    
   /**
    * Set number of tabs which really just shrinks or enlarges.
    *
    * @param   nNewNum Number of tabs for CustomizerTabbedPanel.
    */
    
    public void setTabCount(int nNewNum)
    {   
        // Shrinks from the last index; grows with enabled "New Tab" entries holding empty panels.
        if (vPanels.size() > nNewNum)
        {
            while (vPanels.size() > nNewNum)
                removeTabPanel(vPanels.size()-1);
        }
        if (vPanels.size() < nNewNum)
        {
            while (vPanels.size() < nNewNum)
                addTabPanel("New Tab", true, new Panel());
        }    
    }

    /**
     * Shows the panel of the current tab before passing the event on.
     */
    
    protected void processItemEvent(ItemEvent ie) {
        // The panel of the now-current tab is shown before the base class handles the event.
        showTabPanel( currentTabIndex() );
        super.processItemEvent(ie);
    }

   /**
    * Get the preferred size for this tabbed panel. Just return the maximum width and
    * height of all the panels used.
    *
    * @return  Dimesion of the preferred size for the tabbed panel
    */

    public Dimension getPreferredSize()
    {
        Panel p = null;
        Dimension pd = null;
        // Starts from the current inner size, so preferred never drops below it. For example, size
        // 200 by 100 with insets of 5 gives 190 by 90; a largest panel preference of 250 by 80
        // gives 250 by 90, or 260 by 100 with insets.
        Dimension dim = size();
        int count = vPanels.size();

        Insets i = insets();
        dim.width -= i.left + i.right;
        dim.height -= i.top + i.bottom;
        // A component smaller than its insets would otherwise start from a negative size.
        if (dim.width < 0) dim.width = 0;
        if (dim.height < 0) dim.height = 0;

        for (int c = 0; c < count; c++)
        {
            p = (Panel)vPanels.elementAt(c);
            if (p == null)
                continue;
            pd = p.minimumSize();
            if (pd.width > dim.width)
                dim.width = pd.width;
            if (pd.height > dim.height)
                dim.height = pd.height;
            pd = p.preferredSize();
            if (pd.width > dim.width)
                dim.width = pd.width;
            if (pd.height > dim.height)
                dim.height = pd.height;
        }
        dim.width += i.left + i.right;
        dim.height += i.top + i.bottom;
        return dim;
    }

   /**
    * Supported for 1.02 layout managers.
    */

    public Dimension preferredSize()
    {
        return getPreferredSize();
    }

   /**
    * Get the minimum size for this tabbed panel. Just return the maximum width and
    * height of all the panels used.
    */

    public Dimension getMinimumSize()
    {
        Panel p = null;
        Dimension pd = null;
        // Uses only the panels' minimum sizes, not the current size; with no panels the result is
        // just the insets.
        Dimension dim = new Dimension(0, 0);
        int count = vPanels.size();

        for (int c = 0; c < count; c++)
        {
            p = (Panel)vPanels.elementAt(c);
            if (p == null)
                continue;
            pd = p.minimumSize();
            if (pd.width > dim.width)
                dim.width = pd.width;
            if (pd.height > dim.height)
                dim.height = pd.height;
        }
        Insets i = insets();
        dim.width += i.left + i.right;
        dim.height += i.top + i.bottom;
        return dim;
    }

   /**
    * Supported for 1.02 layout managers.
    */

    public Dimension minimumSize()
    {
        return getMinimumSize();
    }
    
} // CustomizerTabbedPanel

//
//
//			End of CustomizerTabbedPanel.java
//
//
