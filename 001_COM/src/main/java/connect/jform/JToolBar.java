package connect.jform;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.util.Vector;

/**
 *  Implementation of a JToolBar panel.<p>
 *
 *  @see connect.jform.JDockable
 *
 *  @see connect.jform.JToolBarUndockFrame
 *
 *  @see connect.jform.JToolBarObject
 *
 */
public class JToolBar extends Panel implements JDockable
{
    /**
     * Event id of the tooltip events toolTip() posts to the dock; receivers match on this value.
     */
    public static final int TOOLTIP         = 444444;
    public static final int DISPLAY_IMAGES  = 1;
    public static final int DISPLAY_LABELS  = 2;
    public static final int DISPLAY_BOTH    = 3;
    public static final int ORIENT_TOP      = 1;
    public static final int ORIENT_LEFT     = 2;
    public static final int ORIENT_RIGHT    = 3;
    public static final int ORIENT_BOTTOM   = 4;
    public static final int IMAGE_LEFT      = 0;
    public static final int IMAGE_RIGHT     = 1;
    public static final int IMAGE_TOP       = 2;
    public static final int IMAGE_BOTTOM    = 3;
    /**
     * Not final and never assigned, so it is 0. It is distinct from the other type tags (1 to 4)
     * only while nothing assigns it.
     */
    int PUSH_BUTTON;
    final int CHECK_BUTTON                  = 1;
    final int RADIO_BUTTON                  = 2;
    final int SEPARATOR                     = 3;
    final int COMPONENT                     = 4;
    /**
     * Item order is display order. A button's position here equals its item number because every
     * add method raises itemCount exactly once, separators included.
     */
    Vector vItems                           = new Vector();
    int imagesWidth, imagesHeight;
    int orientation                         = ORIENT_TOP;
    /**
     * -1 matches no mode, so the constructor's setDisplayMode call always passes the change check.
     */
    int displayMode                         = -1;
    int imageLocation;
    int itemCount;
    String sTitle;
    boolean bHorizontal                     = true;
    boolean bUndockable                     = true;
    boolean bDocked                         = true;
    JDock dock;
    JToolBarUndockFrame undock;
    JFImagedButton dockButton;
    DockedImage di;
    UndockedImage udi;


/**
 * JToolBar constructor comment.
 */
public JToolBar(String sTitle, int orientation, int displayMode, int imagesWidth, int imagesHeight)
{
    setFont( new Font("Helvetica", Font.PLAIN, 11) );

    this.sTitle              = sTitle;
    // These run before dockButton and undock exist: notifyChanged returns because dock is null,
    // and setDisplayMode skips the null dockButton.
    setOrientation(orientation);
    setDisplayMode(displayMode);
    this.imagesWidth         = imagesWidth;
    this.imagesHeight        = imagesHeight;

    di                       = new DockedImage();
    udi                      = new UndockedImage();
    // Create a check button, which is pushed down when docked and released when undocked.
    dockButton               = new JFImagedButton("Dock", -1, true, di.image, null, imageLocation);
    dockButton.setCheckMode(true);
    // The fourth image is the checked one. The button shows the docked image normally and the
    // undocked image while checked, and checked means undocked.
    dockButton.setImages(di.image, di.image, di.image, udi.image);
    dockButton.enableFocusIndicator(false);
    dockButton.setDisplayMode( ibMode() );
    // super.add is needed because this class's add overloads discard components. The dock button
    // is a child but not in vItems, so layout() places it after the items.
    super.add(dockButton, -1);
    // Kept hidden until setDock assigns a dock while undockable.
    dockButton.hide();

    // One undock frame per toolbar, reused on every undock.
    undock                   = new JToolBarUndockFrame(this, sTitle);
}


/**
 * JToolBar constructor comment.
 */
public JToolBar(String sTitle, int orientation, int displayMode, int imageLocation, int imagesWidth, int imagesHeight)
{
    this(sTitle, orientation, displayMode, imagesWidth, imagesHeight);
    // Runs after this(...) so the dock button, built with imageLocation 0, gets the new location
    // as well.
    setImageLocation(imageLocation);
}


/**
 * Sets the orientation of the toolbar.
 */
public void setOrientation(int orientation)
{
    switch(orientation) {

        // Horizontal.
        case ORIENT_TOP:
        case ORIENT_BOTTOM:
            this.orientation     = orientation;
            bHorizontal          = true;
            break;

        // Vertical.
        case ORIENT_LEFT:
        case ORIENT_RIGHT:
            this.orientation     = orientation;
            bHorizontal          = false;
            break;

        default:
            this.orientation     = ORIENT_TOP;
            bHorizontal          = true;
    }
    notifyChanged();
}


/**
 * Converts JToolBar display mode constants to JFImagedButton display mode constants.
 * This maps between the logical opposites IMAGES and LABELS, which use different
 * indexing schemes.
 */
private int ibMode()
{
    // DISPLAY_IMAGES (1) maps to 2, DISPLAY_LABELS (2) maps to 1, and DISPLAY_BOTH or anything
    // else maps to 0.
    switch (displayMode) {
        case DISPLAY_IMAGES:
            return 2;

        case DISPLAY_LABELS:
            return 1;

        default:
            return 0;
    }
}


/**
 * Sets whether the buttons display both images and labels, images only, or labels only.
 * It will not attempt to layout/repaint the contained component needlessly.
 */
public void setDisplayMode(int mode)
{
    // Compares the raw argument, so an unknown value such as 7 is stored as DISPLAY_BOTH yet
    // reruns the update on each call.
    if (this.displayMode != mode) {
        switch (mode) {
            case DISPLAY_IMAGES:
                this.displayMode = DISPLAY_IMAGES;
                break;

            case DISPLAY_LABELS:
                this.displayMode = DISPLAY_LABELS;
                break;

            default:
                this.displayMode = DISPLAY_BOTH;
        }

        int size         = vItems.size();
        int ibMode       = ibMode();
        JToolBarObject tbo   = null;

        for (int i = 0; i < size; i++) {
            tbo          = (JToolBarObject)vItems.elementAt(i);
            // Only internal items are JFImagedButtons; separators have a null component.
            if (tbo.bInternal)
                ((JFImagedButton)tbo.component).setDisplayMode( ibMode );
        }

        if (dockButton != null)
            dockButton.setDisplayMode( ibMode );

        notifyChanged();
    }
}


/**
 * Sets the image location for the toolbar buttons, and updates the toolbar
 * layout if necessary.
 */
public void setImageLocation(int imageLocation)
{
    if (this.imageLocation != imageLocation) {
        switch (imageLocation) {
            case IMAGE_LEFT:
                this.imageLocation = imageLocation;
                break;

            case IMAGE_RIGHT:
                this.imageLocation = imageLocation;
                break;

            case IMAGE_TOP:
                this.imageLocation = imageLocation;
                break;

            // Any value other than 0, 1 or 2 becomes IMAGE_BOTTOM.
            default:
                this.imageLocation = IMAGE_BOTTOM;
        }

        int size         = vItems.size();
        JToolBarObject tbo = null;

        for (int i = 0; i < size; i++) {
            tbo          = (JToolBarObject)vItems.elementAt(i);
            if (tbo.bInternal)
                ((JFImagedButton)tbo.component).setImageLocation( this.imageLocation );
        }

        if (dockButton != null)
            dockButton.setImageLocation( this.imageLocation );

        notifyChanged();
    }
}


/**
 * Notify our parent or undocking frame that we have changed.
 * The toolbar must intelligently update its preferred/minimum size,
 * reset insets, repaint, etc..
 */
private void notifyChanged()
{
    // Undockable: report to the dock while docked, to the undock frame otherwise. Not undockable:
    // report only to the dock.
    if (this.bUndockable) {

        // We're docked.
        if (bDocked) {
            if (dock != null)
                dock.dockableUpdated(this);
            else
                return;
        }
        // We're undocked.
        else {
            if (undock != null)
                undock.dockableUpdated(this);
            else
                return;
        }
    }
    else {
        if (dock != null)
            dock.dockableUpdated(this);
    }
}


/**
 * Adds a vertical, horizontal separator of minimum width.
 */
public void addSeparator(int minimumWidth)
{
    // The width is the gap along the toolbar's axis (a height when vertical). The null component
    // and bInternal false keep it out of every button operation.
    vItems.addElement( new JToolBarObject(SEPARATOR, minimumWidth, null, false) );
    // Separators take an item number too, so itemCount stays equal to vItems.size() and later
    // button ids still match vIndex positions.
    itemCount++;
}


/**
 * Adds a normal, un-restricted button.
 */
public void addPushButton(String sText, boolean bEnable, Image normalImage, Image armedImage, Image disabledImage)
{
    // The button id is its item number (itemCount before the increment), and ACTION events report
    // it to the dock.
    JFImagedButton btn = new JFImagedButton(sText, itemCount++, bEnable, normalImage, null,
                                          imageLocation, imagesWidth, imagesHeight);
    btn.setImages(normalImage, armedImage, disabledImage);
    btn.enableFocusIndicator(false);

    if (displayMode == DISPLAY_LABELS)
        btn.setDisplayMode(1);
    else if (displayMode == DISPLAY_IMAGES)
        btn.setDisplayMode(2);

    vItems.addElement( new JToolBarObject(PUSH_BUTTON, -1, btn, true) );
    super.add(btn, -1);
}


/**
 * Adds a check (toggle) button.
 */
public void addCheckButton(String sText, boolean bEnable, Image normalImage,
                                          Image armedImage, Image checkedImage, Image disabledImage)
{
    JFImagedButton btn = new JFImagedButton(sText, itemCount++, bEnable, normalImage, null,
                                          imageLocation, imagesWidth, imagesHeight);
    btn.setCheckMode(true);
    btn.enableFocusIndicator(false);
    btn.setImages(normalImage, armedImage, disabledImage, checkedImage);

    if (displayMode == DISPLAY_LABELS)
        btn.setDisplayMode(1);
    else if (displayMode == DISPLAY_IMAGES)
        btn.setDisplayMode(2);

    vItems.addElement( new JToolBarObject(CHECK_BUTTON, -1, btn, true) );
    super.add(btn, -1);
}


/**
 * Adds a radio button.  Also takes a group ID, used for keeping track of which
 * group each button belongs to in case of multiple, separated radio groups.
 */
public void addRadioButton(int groupID, String sText, boolean bEnable,
                                          Image normalImage, Image armedImage, Image checkedImage, Image disabledImage)
{
    JFImagedButton btn = new JFImagedButton(sText, itemCount++, bEnable, normalImage, null,
                                          imageLocation, imagesWidth, imagesHeight);
    btn.setCheckMode(true);
    btn.enableFocusIndicator(false);
    btn.setImages(normalImage, armedImage, disabledImage, checkedImage);

    if (displayMode == DISPLAY_LABELS)
        btn.setDisplayMode(1);
    else if (displayMode == DISPLAY_IMAGES)
        btn.setDisplayMode(2);

    // A new radio starts checked and clears the rest of its group, so the last radio added to a
    // group is the checked one.
    btn.setChecked(true);
    JToolBarObject tbo = new JToolBarObject(RADIO_BUTTON, -1, btn, true, groupID);
    // Called before addElement, so only previously added group members are unchecked.
    uncheckRadiosInGroup(tbo);
    vItems.addElement( tbo );
    super.add(btn, -1);
}


/**
 * Enables or disables an item at a specified index.
 */
public void enableItem(int itemNumber, boolean bEnable)
{
    // Out-of-range numbers are ignored, and so are separators because they are not internal.
    if (itemNumber >= 0 && itemNumber < itemCount) {
        JToolBarObject tbo = (JToolBarObject)vItems.elementAt(itemNumber);
        if (tbo.bInternal)
            ((JFImagedButton)tbo.component).enable(bEnable);
    }
}


/**
 * Sets a check button's checked state.
 */
public void setChecked(int itemNumber, boolean bCheck)
{
    if (itemNumber >= 0 && itemNumber < itemCount) {
        JToolBarObject tbo = (JToolBarObject)vItems.elementAt(itemNumber);
        // Radio buttons are rejected here; they are set through setRadioChecked.
        if (tbo.bInternal && tbo.type == CHECK_BUTTON)
            ((JFImagedButton)tbo.component).setChecked(bCheck);
    }
}


/**
 * Tests if a check button is checked.
 */
public boolean isChecked(int itemNumber)
{
    if (itemNumber >= 0 && itemNumber < itemCount) {
        JToolBarObject tbo = (JToolBarObject)vItems.elementAt(itemNumber);
        if (tbo.bInternal && tbo.type == CHECK_BUTTON)
            return ((JFImagedButton)tbo.component).isChecked();
    }
    return false;
}


/**
 * Sets a radio button's checked state.  Since only one button in its group may ever
 * be checked, all others will be unchecked.
 */
public void setRadioChecked(int itemNumber)
{
    if (itemNumber >= 0 && itemNumber < itemCount) {
        JToolBarObject tbo = (JToolBarObject)vItems.elementAt(itemNumber);
        if (tbo.bInternal && tbo.type == RADIO_BUTTON) {
            ((JFImagedButton)tbo.component).setChecked(true);
            uncheckRadiosInGroup(tbo);
        }
    }
}


/**
 * Tests if a radio button is checked.
 */
public boolean isRadioChecked(int itemNumber)
{
    if (itemNumber >= 0 && itemNumber < itemCount) {
        JToolBarObject tbo = (JToolBarObject)vItems.elementAt(itemNumber);
        if (tbo.bInternal && tbo.type == RADIO_BUTTON)
            return ((JFImagedButton)tbo.component).isChecked();
    }
    return false;
}


/**
 * Unchecks all radio buttons that are in the same group as the one sent.
 */
private void uncheckRadiosInGroup(JToolBarObject tgtTBO)
{
    JToolBarObject tbo   = null;
    int size         = vItems.size();

    for (int i = 0; i < size; i++) {
        tbo          = (JToolBarObject)vItems.elementAt(i);

        if (tbo.bInternal && tbo != tgtTBO &&
            tbo.groupId == tgtTBO.groupId && tbo.type == RADIO_BUTTON)

                  ((JFImagedButton)tbo.component).setChecked(false);
    }
}


/**
 * Retrieves the title of the toolbar.
 */
public String getTitle()
{
    return new String(sTitle);
}


/**
 * Overrides layout.
 * layout() will be called internally by the JToolBar.
 */
public void layout()
{
    Dimension d         = size();
    Dimension tbo1Size  = null;
    JToolBarObject tbo      = null;
    int size            = vItems.size();
    int x               = 0;
    int y               = 4;

    // Horizontal.
    if (bHorizontal) {
        x               = 4;

        // 4px margin above and below; taller items are clipped to the inner height.
        int maxHeight   = d.height - 8;

        for (int i = 0; i < size; i++) {
            tbo         = (JToolBarObject)vItems.elementAt(i);

            // Non separator.
            if (tbo.type != SEPARATOR) {
                tbo1Size     = tbo.component.minimumSize();
                tbo.component.reshape(x, y, tbo1Size.width, Math.min(maxHeight, tbo1Size.height));
                tbo.component.validate();
                tbo.component.repaint();
                x        += tbo1Size.width;
            }
            // Separator.
            else {
                x        += tbo.width;
            }
        }
        if (bUndockable) {
            tbo1Size        = dockButton.minimumSize();
            // The dock button sits 4px past the last item and spans the full inner height.
            dockButton.reshape(x+4, y, tbo1Size.width, maxHeight);
            dockButton.validate();
            dockButton.repaint();
        }
    }
    // Vertical.
    else {
        x               = 4;

        int maxWidth    = d.width - 8;

        for (int i = 0; i < size; i++) {
            tbo         = (JToolBarObject)vItems.elementAt(i);

            // Non separator.
            if (tbo.type != SEPARATOR) {
                tbo1Size     = tbo.component.minimumSize();
                // Vertical items are stretched to the inner width.
                tbo.component.reshape(x, y, maxWidth, tbo1Size.height);
                tbo.component.validate();
                tbo.component.repaint();
                y        += tbo1Size.height;
            }
            // Separator.
            else {
                y        += tbo.width;
            }
        }
        if (bUndockable) {
            tbo1Size        = dockButton.minimumSize();
            dockButton.reshape(x, y+4, maxWidth, tbo1Size.height);
            dockButton.validate();
            dockButton.repaint();
        }
    }
}


/**
 * Overrides paint().
 */
public void paint(Graphics g)
{
    Dimension d         = size();

    // Horizontal.
    if (bHorizontal) {

        // Draw 2D separator line on right edge of toolbar.
        g.setColor( Color.gray );
        // Two-pixel etched edge: gray inside, white on the outermost pixel.
        g.drawLine( d.width-2, 0, d.width-2, d.height );
        g.setColor( Color.white );
        g.drawLine( d.width-1, 0, d.width-1, d.height );
    }
    // Vertical.
    else {

        // Draw 2D separator line at very bottom.
        g.setColor( Color.gray );
        g.drawLine( 0, d.height-2, d.width, d.height-2 );
        g.setColor( Color.white );
        g.drawLine( 0, d.height-1, d.width, d.height-1 );
    }
}


/**
 * Overrides add() to ignore the component.
 */
public Component add(Component comp)
{
    // Discarded. Items enter only through the add methods above, which call super.add.
    return comp;
}


/**
 * Overrides add() to ignore the component.
 */
public synchronized Component add(Component comp, int i)
{
    return comp;
}


/**
 * Overrides add() to ignore the component.
 */
public synchronized Component add(String sName, Component comp)
{
    return comp;
}


/**
 * Overrides setLayout() to do nothing.
 */
public void setLayout(LayoutManager mgr)
{
}


/**
 * Overrides remove().
 */
public synchronized void remove(Component comp)
{
    super.remove(comp);
}


/**
 * Overrides removeAll().
 */
public synchronized void removeAll()
{
    super.removeAll();
}


/**
 * Overrides preferredSize().
 */
public Dimension preferredSize()
{
    // Never smaller than the current size. For example, size 300x30 with minimum 150x34 gives
    // 300x34.
    Dimension d = size();
    Dimension d1= minimumSize();
    return new Dimension((d.width  >= d1.width)  ? d.width  : d1.width,
                         (d.height >= d1.height) ? d.height : d1.height);
}


/**
 * Overrides minimumSize().
 */
public Dimension minimumSize()
{
    JToolBarObject tbo      = null;
    int size            = vItems.size();
    Dimension minSize   = null;
    Dimension tbo1Size  = null;

    // Horizontal.
    if (bHorizontal) {
        // Horizontal example: dock button 16x20, two buttons 24x22 and a 6-wide separator give
        // width 8+16+4+24+24+6 = 82 and height 22+8 = 30, matching layout()'s 4px margins and 4px
        // gap.
        minSize         = new Dimension(8, 0);

        // dockButton is checked for null here, but layout() uses it without a check whenever
        // bUndockable is set.
        if (bUndockable && dockButton != null) {
            tbo1Size    = dockButton.minimumSize();
            minSize.height  = Math.max( minSize.height, tbo1Size.height );
            minSize.width   += tbo1Size.width + 4;
        }
        for (int i = 0; i < size; i++) {
            tbo         = (JToolBarObject)vItems.elementAt(i);

            // Non separator.
            if (tbo.type != SEPARATOR) {
                tbo1Size     = tbo.component.minimumSize();
                minSize.height  = Math.max( minSize.height, tbo1Size.height );
                minSize.width   += tbo1Size.width;
            }
            // Separator.
            else {
                minSize.width   += tbo.width;
            }
        }
        minSize.height  += 8;
    }
    // Vertical.
    else {
        minSize         = new Dimension(0, 8);

        if (bUndockable && dockButton != null) {
            tbo1Size    = dockButton.minimumSize();
            minSize.height  += tbo1Size.height + 4;
            minSize.width   = Math.max( minSize.width, tbo1Size.width );
        }
        for (int i = 0; i < size; i++) {
            tbo         = (JToolBarObject)vItems.elementAt(i);

            // Non separator.
            if (tbo.type != SEPARATOR) {
                tbo1Size     = tbo.component.minimumSize();
                minSize.height  += tbo1Size.height;
                minSize.width   = Math.max( minSize.width, tbo1Size.width );
            }
            // Separator.
            else {
                minSize.height  += tbo.width;
            }
        }
        minSize.width   += 8;
    }
    return minSize;
}


/**
 * Tests whether the toolbar is docked or not.
 */
public boolean isDocked()
{
    return bDocked;
}


/**
 * Turns on or off undockability.
 */
public void setUndockable(boolean bYes)
{
    if (bUndockable != bYes) {
        bUndockable     = bYes;

        if (bYes)
            dockButton.show();
        else
            dockButton.hide();

        notifyChanged();
    }
}


/**
 * Assigns a parent for this toolbar as a single-app embedded dock.
 */
public void setDock(JDock dockParent)
{
    // Make sure we have no dock parent.
    if (dockParent == null) {
        // Detaching hides the dock button whatever bUndockable is.
        this.dock       = null;
        dockButton.hide();
    }
    // Assign and use new dock parent.
    else if (this.dock != dockParent) {
        this.dock       = dockParent;

        if (bUndockable)
            dockButton.show();

        // Always start a toolbar from an almost-undocked state, but keep bDocked == true.
        if (bDocked) {
            // Clearing bDocked lets dock() pass its guard, which hides the undock frame, shows the
            // toolbar in the new dock and unchecks the dock button.
            bDocked         = false;
            dock();
        }
    }
}


/**
 * Assigns a parent for this toolbar as the undocking frame.
 */
public void setUndock(JDock dockParent)
{
}


/**
 * Attempt to dock this toolbar.
 */
public void dock()
{
    // No bUndockable check, so a toolbar that cannot undock can still be brought back.
    if (!bDocked) {
        bDocked         = true;
        // The frame releases the toolbar before the dock shows it.
        undock.hideDockable(this);
        dock.showDockable(this);

        if (dockButton != null && dockButton.isChecked())
            dockButton.setChecked(false);
    }
}


/**
 * Attempt to undock this toolbar.
 */
public void undock()
{
    // Ignored when undocking is off or the toolbar is already undocked.
    if (bUndockable && bDocked) {
        bDocked         = false;
        dock.hideDockable(this);
        undock.showDockable(this);

        if (dockButton != null && !dockButton.isChecked())
            dockButton.setChecked(true);
    }
}


/**
 * Notification from the dock that it has been destroyed and that the
 * toolbar has been removed from it.
 * The toolbar should destroy its undocking frame.
 */
public void dockDestroyed()
{
    undock.dispose();
    undock  = null;
}


/**
 * Notification from the undocking frame that it has just closed.
 * The toolbar should redock itself.
 */
public void undockClosed()
{
    dock();
}


/**
 * Event TOOLTIP routing.
 */
public void toolTip(Object ta, int x, int y, String sLabel)
{
    // Only the label travels, as the Event argument; without a dock the tooltip is dropped.
    if (dock != null)
        ((Component)dock).postEvent( new Event(this, TOOLTIP, sLabel) );
}


/**
 * Overrides handleEvent().
 *
 * Specifically handles ACTION events (for routing), and mouse releases outside
 * the toolbar itself, which toggle its docking state.
 */
public boolean handleEvent(Event evt)
{
    if (evt.target == dockButton) {
        switch(evt.id) {
            case Event.MOUSE_ENTER:
                toolTip(evt.target, evt.x, evt.y, dockButton.getLabel());
                return true;

            case Event.ACTION_EVENT:
                // The check state is the request: checked undocks, unchecked docks.
                if (dockButton.isChecked())
                    undock();
                else
                    dock();
                return true;
        }
    }

    // A contained component.
    else if (evt.target != this) {

        // With no dock, child events fall through to super.handleEvent.
        if (dock != null) {

            Event evt1              = evt;
            JToolBarObject tbo          = null;
            Integer iB              = null;
            int size                = vItems.size();

            for (int i = 0; i < size; i++) {
                tbo                 = (JToolBarObject)vItems.elementAt(i);
                // Events from components not in vItems are not forwarded but are still consumed.
                if (tbo.component == evt.target) {
                    if (tbo.bInternal) {
                        switch(evt.id) {
                            case Event.MOUSE_ENTER:
                                // Tooltips are consumed here and not forwarded as MOUSE_ENTER.
                                toolTip(this, evt.x, evt.y, ((JFImagedButton)tbo.component).getLabel());
                                return true;

                            case Event.ACTION_EVENT:
                                // Clears the other radios in the clicked button's group.
                                if (tbo.type == RADIO_BUTTON)
                                    uncheckRadiosInGroup(tbo);

                                iB          = new Integer( ((JFImagedButton)tbo.component).buttonId );
                                // The dock receives a new ACTION event whose target is this
                                // toolbar and whose argument is the button's item number as an
                                // Integer.
                                evt1        = new Event(this, evt.id, iB);
                                break;
                        }
                    }

                    ((Component)dock).postEvent( evt1 );
                }
            }

            return true;
        }
    }

    // Process mouse events only if we're allowed to undock.
    else if (evt.id == Event.MOUSE_UP && bUndockable) {
        boolean bOutside = false;

        // Coordinates are relative to the toolbar. A release left of, above, right of or below it
        // toggles the dock state, e.g. dragging off the toolbar.
        if (evt.x >= 0 && evt.y >= 0)
        {
            Dimension d = size();
            if (evt.x >= d.width || evt.y >= d.height)
                bOutside = true;
        }
        else
            bOutside = true;

        if (bOutside) {
            if (bDocked)
                undock();
            else
                dock();
        }
        return true;
    }

    return super.handleEvent(evt);
}


}  // end JToolBar
