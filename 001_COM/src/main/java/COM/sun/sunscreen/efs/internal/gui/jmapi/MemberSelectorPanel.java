package com.sun.sunscreen.efs.internal.gui.jmapi;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.image.MemoryImageSource;
import java.util.Vector;

/**
 * This class implements a list of all group members on the left.  A right
 * list contains the members to be included in the group.  The user can
 * add or delete members from the right list. There are also two arrows to
 * specify the order of the members in the right list.
 *
 */
public
class MemberSelectorPanel extends Panel {

    protected Panel movePanel;	// the panel containing AddButton and RemoveButton
    protected Panel actionPanel;
    protected Panel orderPanel;		// the panel containing the up/down arrows
    protected Panel orderButtonPanel;

    private static final String sccs_id =
	"@(#)MemberSelectorPanel.java 1.9 96/10/24 Example Vendor";

    public MemberSelectorPanel() {
	// Empty label and button texts; both lists start empty.
	createControls("", "", "", "");
    }

    public MemberSelectorPanel(String leftLabelText,
			       String rightLabelText,
			       String AddButtonText,
			       String removeButtonText) {
	createControls(leftLabelText, rightLabelText, AddButtonText,
		       removeButtonText);
    }

    /**
      * Constructor with initialized lists.
      *
     * @param leftLabelText	the text displayed above the left list
     * @param rightLabelText	the text displayed above the right list
     * @param leftItems		the list of items on the left
     * @param rightItems	the initial list of items on the right
     */
    public MemberSelectorPanel(String leftLabelText,
			       String rightLabelText,
			       String leftItems[],
			       String rightItems[]) {
	// Supplies the default button texts, then fills the left list before the right; null entries
	// in either array are skipped.
	this(leftLabelText, rightLabelText, "Add >>", "<< Remove");
	addOutItems(leftItems);
	addInItems(rightItems);
    }

    /**
      * Constructor with lists initialized from vectors.
      *
     * @param leftLabelText	the text displayed above the left list
     * @param rightLabelText	the text displayed above the right list
     * @param leftItems		the list of items on the left
     * @param rightItems	the initial list of items on the right
     */
    public MemberSelectorPanel(String leftLabelText,
						String rightLabelText,
						 Vector leftItems,
						 Vector rightItems) {
	this(leftLabelText, rightLabelText, "Add >>", "<< Remove");
	addOutItems(leftItems);
	addInItems(rightItems);
    }

    /**
     * Add a group of items to the left list.
     *
     * @param items the items to be added.
     */
    public void addOutItems(String items[]) {
	addItems(outList, items);
    }

    /**
     * Delete a group of items from the left list.
     *
     * @param items the items to be deleted.
     */
    public void delOutItems(String items[]) {
	delItems(outList, items);
    }

    /**
     * Add a group of items to the left list.
     *
     * @param items the items to be added.
     */
    public void addOutItems(Vector items) {
	addItems(outList, items);
    }

    /**
     * Delete a group of items from the left list.
     *
     * @param items the items to be deleted.
     */
    public void delOutItems(Vector items) {
	delItems(outList, items);
    }

    /**
     * Add a group of items to the right list.
     *
     * @param items the items to be added.
     */
    public void addInItems(String items[]) {
	addItems(inList, items);
    }

    /**
     * Add a group of items to the right list.
     *
     * @param items the items to be added.
     */
    public void addInItems(Vector items) {
	addItems(inList, items);
    }

    /**
     * Get all the items on the left.
     *
     * @return All the items on the left.
     */
    public String[] getOutItems() {
	return getItems(outList);
    }

    /**
     * Get all the items on the right.
     *
     * @return All the items on the right.
     */
    public String[] getInItems() {
	return getItems(inList);
    }

    /**
     * Clear both lists.
     */
    public void clear() {
	outList.clear();
	inList.clear();
    }

    /**
     * Clear the items in the left list.
     */
    public void clearOutItems() {
	outList.clear();
    }

    /**
     * Clear the items in the right list.
     */
    public void clearInItems() {
	inList.clear();
    }

    /**
     * String describing the version / class attributes.
     */
    public String getClassVersion() { return sccs_id; }

    /**
     * Handles messages between the buttons and the user selection
     * in the lists.
     *
     * @see Component#handleEvent
     * @param	evt event object
     * @return	true or false
     */
    public boolean handleEvent(Event evt) {

        // Events not claimed here return false so they go on to the parent; unlisted event ids go
        // to the superclass.
        switch (evt.id) {
	    // A selection change in either list only recomputes which buttons are enabled.
	    case Event.LIST_SELECT:
	    case Event.LIST_DESELECT:
		setButtonSensitivity();
		return true;

	    case Event.ACTION_EVENT:
	        if (evt.target == addButton)
		    moveItem(outList, inList);
		else if (evt.target == removeButton)
			moveItem(inList, outList);
		else
		    return false;
		break;

	    // The arrow buttons act on press, drag and release, not on ACTION_EVENT: the pressed flag
	    // records that a press began on the arrow, the in flag whether the pointer is over it now.
	    case Event.MOUSE_DOWN:
		if (evt.target == upButton) {
		    upButton.setImage(upImagePushed);
		    upPressed = true;
		    upIn = true;
		}
		else if (evt.target == downButton) {
			 downButton.setImage(downImagePushed);
			 downPressed = true;
			 downIn = true;
		}
		else
		    return false;
		break;

	    // Leaving and re-entering a pressed arrow toggles its pushed image, as a held button
	    // would.
	    case Event.MOUSE_ENTER:
		if ((evt.target == upButton) && upPressed) {
		    upButton.setImage(upImagePushed);
		    upIn = true;
		}
		else if ((evt.target == downButton) && downPressed) {
			 downButton.setImage(downImagePushed);
			 downIn = true;
		}
		else
		    return false;
		break;

	    case Event.MOUSE_EXIT:
		if ((evt.target == upButton) && upPressed) {
		    upButton.setImage(upImage);
		    upIn = false;
		}
		else if ((evt.target == downButton) && downPressed) {
			 downButton.setImage(downImage);
			 downIn = false;
		}
		else
		    return false;
		break;

	    // Both pressed flags are cleared on any release, so a later enter without a new press
	    // shows no pushed image. An item moves only if the release happens over the arrow that was
	    // pressed.
	    case Event.MOUSE_UP:
		downPressed = false;
		upPressed = false;
		if ((evt.target == upButton) && upIn) {
		    // Up is disabled at index 0 and down at the last index, so the new position stays in
		    // range.
		    moveItem(inList, (inList.getSelectedIndex() - 1));
		} else if ((evt.target == downButton) && downIn) {
			moveItem(inList, (inList.getSelectedIndex() + 1));
		} else
		    return false;
		break;
     
	    default:
		return super.handleEvent(evt);
	}
	return true;
    }
     
    /**
     * Adds the right-list items to the debug string: items a and b give ",inItems=[a,b]", and an
     * empty list gives "[]".
     */
    protected synchronized String paramString() {		// HACK
	String sa[] = getInItems();
	StringBuffer sb = new StringBuffer();
	sb.append("["); 

	for (int i = 0; i < sa.length; i++) {
	    if (i >= 1)
		sb.append(",");
	    sb.append(sa[i]);
	}

	sb.append("]");

	return (super.paramString() + ",inItems=" + sb.toString());
    }

     /**
      * Creates all the controls on the panel.
      *
      * @param leftLabelText        the label above the left list
      * @param rightLabelText       the label above the right list
      * @param addButtonText        the name of the add button
      * @param removeButtonText     the name of the remove button
      */
    private void createControls(String leftLabelText, 
				String rightLabelText,
				String addButtonText,
				String removeButtonText) {

	// The images are made before the buttons, which are built with the disabled pair. Each array
	// is read as 11 by 11 pixels, offset 0, scan width 11, so it must hold at least 121 ints.
	upImage = createImage(new MemoryImageSource(11, 11, upActive, 0, 11));
	upImagePushed = createImage(new MemoryImageSource(11, 11, upPushed, 0, 11));
	upImageDisabled = createImage(new MemoryImageSource(11, 11, upInactive, 0, 11));

	downImage = createImage(new MemoryImageSource(11, 11, downActive, 0, 11));
	downImagePushed = createImage(new MemoryImageSource(11, 11, downPushed, 0, 11));
	downImageDisabled = createImage(new MemoryImageSource(11, 11, downInactive, 0, 11));

	GridBagLayout gridBagLayout;
	// One GridBagLayout serves actionPanel, orderPanel and this panel; this works because
	// constraints are stored per component.
	gridBagLayout = new GridBagLayout();
	GridBagConstraints c = new GridBagConstraints();

	actionPanel = new Panel();
	actionPanel.setLayout(gridBagLayout);

	movePanel = new Panel();

	movePanel.setLayout(new BorderLayout(0, 2));

	movePanel.add("North", addButton = Util.Button(addButtonText));
	movePanel.add("South", removeButton = Util.Button(removeButtonText));

	// With REMAINDER in both directions the button stack is the only cell of its panel, and the
	// weights give it that panel's spare space.
	c.fill = GridBagConstraints.HORIZONTAL;
	c.gridwidth  = GridBagConstraints.REMAINDER;	// end row
	c.gridheight = GridBagConstraints.REMAINDER;	// end column
	c.weighty = 1.0;
	c.weightx = 1.0;

	gridBagLayout.setConstraints(movePanel, c);

	actionPanel.add(movePanel);

	orderPanel = new Panel();
 
	orderPanel.setLayout(gridBagLayout);

	orderButtonPanel = new Panel();

	orderButtonPanel.setLayout(new BorderLayout(0, 2));
 				 
 	orderButtonPanel.add("North", upButton = new ImageButton(upImageDisabled));
 	orderButtonPanel.add("South", downButton = new ImageButton(downImageDisabled));

	// Reuses the constraints set for movePanel.
	gridBagLayout.setConstraints(orderButtonPanel, c);

	orderPanel.add(orderButtonPanel);

	setLayout(gridBagLayout);

	// left list label
	//
	Label outLabel = Util.Label(leftLabelText);
	// First row: outLabel spans 4 columns, the 3 of outList plus the 1 of actionPanel, so inLabel
	// starts above inList.
	c.insets = new Insets(5, 5, 2, 0);
	c.gridwidth  = 4;
	c.gridheight = 1;
	c.fill = GridBagConstraints.HORIZONTAL;
	// The same weightx of 0.50 on both sides splits extra width evenly; weighty 0 keeps the labels
	// at their preferred height.
	c.weightx = 0.50;
	c.weighty = 0;
	gridBagLayout.setConstraints(outLabel, c);
	add(outLabel);

	// right list label
	Label inLabel = Util.Label(rightLabelText);

	c.insets = new Insets(5, 0, 2, 5);
	c.gridwidth  = GridBagConstraints.REMAINDER;
	gridBagLayout.setConstraints(inLabel, c);
	add(inLabel);

	// outList
	outList = Util.List(10, false);		//  multiple selections not allowed
	c.insets = new Insets(0, 5, 5, 0);
	c.gridwidth  = 3;
	// REMAINDER height makes this the last row, each component filling down to the bottom.
	c.gridheight = GridBagConstraints.REMAINDER;
	c.fill = GridBagConstraints.BOTH;
	c.weightx = 0.50;
	c.weighty = 1.0;
	gridBagLayout.setConstraints(outList, c);
	add(outList);

	// actionPanel
	c.insets = new Insets(5,5,10,5);
	c.gridwidth  = 1;
	c.gridheight = GridBagConstraints.REMAINDER;
	c.fill = GridBagConstraints.VERTICAL;
	// Zero weightx keeps the button column at its preferred width.
	c.weightx = 0;
	gridBagLayout.setConstraints(actionPanel, c);
	add(actionPanel);

	// inList
	inList = Util.List(10, false);		//  multiple selections not allowed
	inList.setFont(Context.getFontProperty("listFont"));
	// gridwidth is still 1 from actionPanel, so inList takes a single column.
	c.insets = new Insets(0, 0, 5, 5);

	c.gridheight = GridBagConstraints.REMAINDER;
	c.fill = GridBagConstraints.BOTH;
	c.weightx = 0.50;
	gridBagLayout.setConstraints(inList, c);
	add(inList);

	// orderPanel
	c.insets = new Insets(5, 5, 10, 5);
	c.gridwidth  = 1;
	c.gridwidth  = GridBagConstraints.REMAINDER;
	c.gridheight = GridBagConstraints.REMAINDER;
	c.fill = GridBagConstraints.VERTICAL;
	c.weightx = 0;
	gridBagLayout.setConstraints(orderPanel, c);
	add(orderPanel);

	// Sets the initial button states before the panel has a parent.
	setButtonSensitivity();
    }

    /**
      * Adds new items to a list.
      *
      * @param list		the list to which the items should be added.
     * @param items[]           the list of items to be added.
      */
    private synchronized void addItems(List list, String items[]) {
	// Null entries are skipped; duplicates are added again, not merged.
	for (int i = 0; i < items.length; i++)
	    if (items[i] != null)
		list.addItem(items[i]);
	setButtonSensitivity();
    }

    /**
      * Removes some items from a list.
      *
      * @param list		the list from which the items should be removed.
     * @param items[]           the list of items to be removed.
      */
    private synchronized void delItems(List list, String items[]) {
	// List.remove(String) removes the first matching item and throws IllegalArgumentException if
	// none matches.
	for (int i = 0; i < items.length; i++)
	    if (items[i] != null)
		list.remove(items[i]);
	setButtonSensitivity();
    }

    /**
      * Adds new items to a list.
      *
      * @param list		the list to which the items should be added.
     * @param items             the list of items to be added.
      */
    private synchronized void addItems(List list, Vector items) {
	// Each non-null element is cast to String, so any other element type throws
	// ClassCastException.
	for (int i = 0; i < items.size(); i++)
	    if (items.elementAt(i) != null)
		list.addItem((String)items.elementAt(i));
	setButtonSensitivity();
    }

    /**
      * Removes some items from a list.
      *
      * @param list		the list from which the items should be removed.
     * @param items             the list of items to be removed.    
      */
    private synchronized void delItems(List list, Vector items) {
	for (int i = 0; i < items.size(); i++)
	    if (items.elementAt(i) != null)
		list.remove((String)items.elementAt(i));
	setButtonSensitivity();
    }

    /**
      * Returns all the items of a list.
      *
      * @param list	the list whose items should be returned.
      * @return          all the items in the list.    
      */
    private String[] getItems(List list) {
	// A snapshot: later changes to the list do not show in it. An empty list gives a zero-length
	// array.
	String items[] = new String[list.countItems()];

	for (int i = 0; i < list.countItems(); i++)
	    items[i] = list.getItem(i);

	return items;
    }

    /**
      * Moves the selected item from one list to the other.
      *
      * @param fromList	the original list
      * @param toList	the new list
      */
    public synchronized void moveItem(List fromList, List toList) {
	// The index is read before the item is deleted, because the selection is restored from it.
	int itemPos = fromList.getSelectedIndex();

	// The moved item is appended to the end of the target list and selected there.
	toList.addItem(fromList.getSelectedItem());
	fromList.delItem(itemPos);

	toList.select(toList.countItems()-1);
	toList.makeVisible(toList.countItems()-1);

	// The next item slides into the freed index and becomes selected; if the last item moved, the
	// one before it is selected. For example, moving index 4 of 5 leaves 4 items and selects index
	// 3, and moving the only item leaves nothing selected.
	if (itemPos < fromList.countItems()) {
	    fromList.select(itemPos);
	    fromList.makeVisible(itemPos);
	}
	else if ((itemPos-1) >= 0) {
		 fromList.select(itemPos-1);
	     fromList.makeVisible(itemPos-1);
    	 }
	setButtonSensitivity();

	// Followed by invalidate and the parent's validate so the panel is laid out again after both
	// lists changed.
	toList.move(0,0);
	fromList.move(0,0);

	invalidate();
	getParent().validate();
    }

    /**
      * Changes the position of an item.
      *
      * @param newPos	the position in the list where the item should be moved.
      */
    private synchronized void moveItem(List list, int newPos) {
	// Both are read before delItem, which changes the selection.
	int itemPos = list.getSelectedIndex();
	String item = list.getSelectedItem();

	list.delItem(itemPos);

	// newPos counts positions from before the deletion, and inserting after the deletion still
	// swaps the items. With the item at 2, up gives 1 and it lands before the old item 1. Down
	// gives 3; the old item 3 has slid to 2, so the item lands after it.
	list.addItem(item, newPos);
	list.select(newPos);
	list.makeVisible(newPos);
	setButtonSensitivity();
    }
    
    /**
      * Enables or disables the buttons based on the content of the lists.
      */
    private synchronized void setButtonSensitivity() {
	// Add needs a left selection; remove and both arrows need a right selection.
	if (outList.getSelectedIndex() == -1)
	    addButton.disable();
	else
	    addButton.enable();
	
	if (inList.getSelectedIndex() == -1) {
	    removeButton.disable();
	    upButton.disable();
	    // The image is swapped along with the enabled state, so the drawn arrow matches it.
	    upButton.setImage(upImageDisabled);
	    downButton.disable();
	    downButton.setImage(downImageDisabled);
	} else {
		removeButton.enable();
	    upButton.enable();
	    upButton.setImage(upImage);
	    downButton.enable();
	    downButton.setImage(downImage);

	    // Both edge checks can apply: with one item, index 0 is also the last, and both arrows are
	    // disabled.
	    if (inList.getSelectedIndex() == (inList.countItems() -1)) {
		downButton.disable();
		downButton.setImage(downImageDisabled);
	    }

	    if (inList.getSelectedIndex() == 0) {
		upButton.disable();
		upButton.setImage(upImageDisabled);
	    }

	}

	orderButtonPanel.move(0, 0);

	invalidate();
	// The parent is null while createControls runs, so it is only validated when present.
	if (getParent() != null)
	    getParent().validate();
    }

    /**
     * Set when a press starts on the arrow, cleared by any release.
     */
    private boolean upPressed = false;
    private boolean downPressed = false;

    /**
     * True while the pointer is over the pressed arrow; a release moves an item only then.
     */
    private boolean upIn = false;
    private boolean downIn = false;

    private Button addButton;
    private Button removeButton;
    private List outList;
    private List inList;
    private Image upImage;
    private Image upImagePushed;
    private Image upImageDisabled;

    private Image downImage;
    private Image downImagePushed;
    private Image downImageDisabled;

    private ImageButton upButton;
    private ImageButton downButton;

    /**
     * 121 pixels per array, one 11 by 11 image read row by row.
     */
    int downActive[] = {
	0xfff0f0f0, 0xfff0f0f0, 0xfff0f0f0, 0xfff0f0f0, 0xfff0f0f0, 
	0xfff0f0f0, 0xfff0f0f0, 0xfff0f0f0, 0xfff0f0f0, 0xfff0f0f0, 
	0xfff0f0f0, 0xfff0f0f0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xff666666, 0xffc0c0c0, 0xfff0f0f0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xff666666, 0xffc0c0c0, 0xffc0c0c0, 0xfff0f0f0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xff666666, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xfff0f0f0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xff666666, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xfff0f0f0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xff666666, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xfff0f0f0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xff666666, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xfff0f0f0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xff666666, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xfff0f0f0, 0xffc0c0c0, 0xff666666, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xfff0f0f0, 0xff666666, 
	0xff666666, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xff666666, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0 
    };

    int downInactive[] = {
	0xffdddddd, 0xffdddddd, 0xffdddddd, 0xffdddddd, 0xffdddddd, 
	0xffdddddd, 0xffdddddd, 0xffdddddd, 0xffdddddd, 0xffdddddd, 
	0xffdddddd, 0xffdddddd, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffa0a0a4, 0xffc0c0c0, 0xffdddddd, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffa0a0a4, 0xffc0c0c0, 0xffc0c0c0, 0xffdddddd, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffa0a0a4, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffdddddd, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffa0a0a4, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffdddddd, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffa0a0a4, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffdddddd, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffa0a0a4, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffdddddd, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffa0a0a4, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffdddddd, 0xffc0c0c0, 0xffa0a0a4, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffdddddd, 0xffa0a0a4, 
	0xffa0a0a4, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffa0a0a4, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0 
    };

    int downPushed[] = {
	0xff808080, 0xff808080, 0xff808080, 0xff808080, 0xff808080, 
	0xff808080, 0xff808080, 0xff808080, 0xff808080, 0xff808080, 
	0xff808080, 0xff808080, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xfff0f0f0, 0xffc0c0c0, 0xff808080, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xfff0f0f0, 0xffc0c0c0, 0xffc0c0c0, 0xff808080, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xfff0f0f0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xff808080, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xfff0f0f0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xff808080, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xfff0f0f0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xff808080, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xfff0f0f0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xff808080, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xfff0f0f0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xff808080, 0xffc0c0c0, 0xfff0f0f0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xff808080, 0xfff0f0f0, 
	0xfff0f0f0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xfff0f0f0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0 
    };
     
    int upActive[] = {
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0,
	0xfff0f0f0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0,
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xfff0f0f0, 0xffc0c0c0, 0xff666666, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xfff0f0f0, 0xffc0c0c0, 0xff666666, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xfff0f0f0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xff666666, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xfff0f0f0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xff666666, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xfff0f0f0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xff666666, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xfff0f0f0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xff666666, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xfff0f0f0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xff666666, 0xffc0c0c0, 0xffc0c0c0, 0xfff0f0f0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xff666666, 0xffc0c0c0, 0xfff0f0f0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xff666666, 
	0xfff0f0f0, 0xff666666, 0xff666666, 0xff666666, 0xff666666, 
	0xff666666, 0xff666666, 0xff666666, 0xff666666, 0xff666666, 
	0xff666666 
    };
        
    int upInactive[] = {
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffdddddd, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffdddddd, 0xffc0c0c0, 0xffa0a0a4, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffdddddd, 0xffc0c0c0, 0xffa0a0a4, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffdddddd, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffa0a0a4, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffdddddd, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffa0a0a4, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffdddddd, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffa0a0a4, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffdddddd, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffa0a0a4, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffdddddd, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffa0a0a4, 0xffc0c0c0, 0xffc0c0c0, 0xffdddddd, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffa0a0a4, 0xffc0c0c0, 0xffdddddd, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffa0a0a4, 
	0xffdddddd, 0xffa0a0a4, 0xffa0a0a4, 0xffa0a0a4, 0xffa0a0a4, 
	0xffa0a0a4, 0xffa0a0a4, 0xffa0a0a4, 0xffa0a0a4, 0xffa0a0a4, 
	0xffa0a0a4 
    };

    int upPushed[] = {
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xff808080, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xff808080, 0xffc0c0c0, 0xfff0f0f0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xff808080, 0xffc0c0c0, 0xfff0f0f0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xff808080, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xfff0f0f0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xff808080, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xfff0f0f0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xff808080, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xfff0f0f0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xff808080, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xfff0f0f0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xff808080, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xfff0f0f0, 0xffc0c0c0, 0xffc0c0c0, 0xff808080, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xfff0f0f0, 0xffc0c0c0, 0xff808080, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 
	0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xffc0c0c0, 0xfff0f0f0, 
	0xff808080, 0xfff0f0f0, 0xfff0f0f0, 0xfff0f0f0, 0xfff0f0f0, 
	0xfff0f0f0, 0xfff0f0f0, 0xfff0f0f0, 0xfff0f0f0, 0xfff0f0f0, 
	0xfff0f0f0 
    };

    /**
     * Identification string in SCCS format.
     */
    private static final String sccsid =
        "@(#)MemberSelectorPanel.java\t3.3 99/06/02 Example Vendor";
}
