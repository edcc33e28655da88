/*
 * Builds an AWT panel where the user moves string items from one source list (outList) into either
 * of two destination lists (inList and exList), and reorders entries inside inList. The two pairs
 * of move buttons route through moveItem(List, List), which moves the selected entry and reselects
 * a neighbour in the source. Two image buttons reorder inList; handleEvent drives them from raw
 * mouse events through moveItem(List, int). After each change, setButtonSensitivity enables only
 * the buttons whose source list has a selection. createControls must run first, because every
 * other method uses the controls it builds.
 */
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

public class AddressMember extends Panel {
    // Constructors
    public AddressMember() {
        // Initialize controls
	createControls("", "", "", "", "");		// NON-NLS: default value
    }

    public AddressMember(String label1Text, String label2Text,
			 String label3Text, String addText,
			 String removeText) {
        // Initialize controls
	createControls(label1Text, label2Text, label3Text, addText, removeText);
    }

    public AddressMember(String label1Text, String label2Text,
			 String label3Text, 
			 String outItems[], String inItems[], 
			 String moreInItems[]) {
        // Initialize controls
	String addText = "Add >>";				// NON-NLS: default value
	String removeText = "<< Remove";			// NON-NLS: default value
	createControls(label1Text, label2Text, label3Text, addText, removeText);

	// Fill the lists
        addOutItems(outItems);
        // inItems and moreInItems both go into inList, in that order, so moreInItems entries
        // follow the inItems entries; each array must be non-null because addItems reads its
        // length, though null elements are skipped.
        addInItems(inItems);
        addInItems(moreInItems);
    }

    // Public Methods
    public void addOutItems(String items[]) {
	addItems(outList, items);
    }

    public void addOutItems(Vector v) {
	addItems(outList, v);
    }

    /**
     * Each non-null Vector element is cast to String and removed from outList by value, so a
     * non-String element fails the cast.
     */
    public void delOutItems(Vector v) {
	delItems(outList, v);
    }

    public void addInItems(String items[]) {
	addItems(inList, items);
    }

    public void addInItems(Vector v) {
	addItems(inList, v);
    }

    public void addExItems(String items[]) {
	addItems(exList, items);
    }

    public void addExItems(Vector v) {
	addItems(exList, v);
    }

    /**
     * Each getter builds a new array from the list's current contents, so later list changes don't
     * show in an array already returned.
     */
    public String[] getOutItems() {
	return getItems(outList);
    }

    public String[] getInItems() {
	return getItems(inList);
    }

    public String[] getExItems() {
	return getItems(exList);
    }

    /**
     * Empties all three lists at once; the single-list variants below empty one list each.
     */
    public void clear() {
	outList.clear();
	inList.clear();
	exList.clear();
    }

    public void clearOutItems() {
	outList.clear();
    }

    public void clearInItems() {
	inList.clear();
    }

    public void clearExItems() {
	exList.clear();
    }

    public String getClassVersion() { 
	return sccs_id;
    }

    // Event handling
    public boolean handleEvent(Event event) {
	switch (event.id) {

	// A press on an arrow shows the pushed image and records that the press started there and the
	// pointer is inside; a press elsewhere is not handled here.
	case Event.MOUSE_DOWN:
	    if (event.target == upButton) {
		upButton.setImage(upImagePushed);
		upPressed = true;
		upIn = true;
		return true;
	    }
	    if (event.target == downButton) {
		downButton.setImage(downImagePushed);
		downPressed = true;
		downIn = true;
		return true;
	    }
	    return false;

	// Only while a press that began on that arrow is still held does re-entering restore the
	// pushed look and mark the pointer as inside again.
	case Event.MOUSE_ENTER:
	    if (event.target == upButton && upPressed) {
		upButton.setImage(upImagePushed);
		upIn = true;
		return true;
	    }
	    if (event.target == downButton && downPressed) {
		downButton.setImage(downImagePushed);
		downIn = true;
		return true;
	    }
	    return false;

	// Dragging out of a held arrow shows the normal image and clears the inside flag, so a release
	// outside won't move anything.
	case Event.MOUSE_EXIT:
	    if (event.target == upButton && upPressed) {
		upButton.setImage(upImage);
		upIn = false;
		return true;
	    }
	    if (event.target == downButton && downPressed) {
		downButton.setImage(downImage);
		downIn = false;
		return true;
	    }
	    return false;

	// Both pressed flags are cleared on any release, and a move happens only if the pointer is
	// still over the arrow where the press began.
	case Event.MOUSE_UP:
	    downPressed = false;
	    upPressed = false;
	    if (event.target == upButton && upIn) {
		// Up moves the selection one place earlier, e.g. selected index 2 becomes index 1;
		// setButtonSensitivity disables Up at index 0, so the offset stays non-negative.
		moveItem(inList, inList.getSelectedIndex()-1);
		return true;
	    }
	    if (event.target == downButton && downIn) {
		moveItem(inList, inList.getSelectedIndex()+1);
		return true;
	    }
	    return false;

	// Any selection change in any list recomputes which buttons are usable.
	case Event.LIST_SELECT:
	case Event.LIST_DESELECT:
	    setButtonSensitivity();
	    return true;

        // addButton1/removeButton1 shuttle between outList and exList, addButton/removeButton
        // between outList and inList; each is enabled only while its source list has a selection.
        case Event.ACTION_EVENT:
            if (event.target == addButton1) {
                moveItem(outList, exList);
                return true;
            }
	    if (event.target == removeButton1) {
                moveItem(exList, outList);
                return true;
            }
	    if (event.target == addButton) {
                moveItem(outList, inList);
                return true;
            }
	    if (event.target == removeButton) {
                moveItem(inList, outList);
                return true;
            }
            return false;

        default:
            return super.handleEvent(event);
	}
    }

    @Override
    protected synchronized String paramString() {
	// Lists inList contents as e.g. ",inItems=[a,b]" for items a and b, with commas only between
	// entries.
	String[] items = getInItems();
	StringBuffer listValues = new StringBuffer();
	listValues.append("[");					// NON-NLS
	for (int ii = 0; ii < items.length; ii++) {
	    if (ii >= 1) { listValues.append(","); }		// NON-NLS
	    listValues.append(items[ii]);
	}
	listValues.append("]");					// NON-NLS

	return super.paramString() +
	    ",inItems=" + listValues.toString();		// NON-NLS
    }

    // Private methods
    private void createControls(String label1Text, String label2Text,
				String label3Text, String addText,
				String removeText) {
	// Builds the six arrow images from 11x11 pixel arrays (11 ints per row, offset 0), then lays
	// out the labels, lists and button panels. Finally it sets button states, which must come last
	// because setButtonSensitivity touches every button and list.
	Label label1, label2, label3;

	// Build the button images from the pixel arrays
        // Load upImages
        upImage = createImage(
            new MemoryImageSource(11, 11, upActive, 0, 11));
        upImagePushed = createImage(
            new MemoryImageSource(11, 11, upPushed, 0, 11));
        upImageDisabled = createImage(
            new MemoryImageSource(11, 11, upInactive, 0, 11));

        // Load downImages
        downImage = createImage(
            new MemoryImageSource(11, 11, downActive, 0, 11));
        downImagePushed = createImage(
            new MemoryImageSource(11, 11, downPushed, 0, 11));
        downImageDisabled = createImage(
            new MemoryImageSource(11, 11, downInactive, 0, 11));

	// Begin layout code.
	GridBagLayout gb = new GridBagLayout();
	// One constraints object is reused for every component; setConstraints stores a copy, so later
	// edits to cntr don't change earlier components.
	GridBagConstraints cntr = new GridBagConstraints();

	// Add/Remove buttons panel
        actionPanel = new Panel();
        // The same GridBagLayout instance serves actionPanel, orderPanel and this panel itself.
        actionPanel.setLayout(gb);
        movePanel = new Panel();
        movePanel.setLayout(new BorderLayout(0,3));
	movePanel1 = new Panel();
	movePanel1.setLayout(new BorderLayout(0,3));

	// Add/Remove buttons
	movePanel1.add("North", addButton1 = Util.Button(addText));	// NON-NLS
	movePanel1.add("Center", removeButton1 = Util.Button(removeText));// NON-NLS
	// An empty label fills the South slot below the exList buttons; the label1 variable is
	// reassigned to the column label later.
	movePanel1.add("South", label1 = new Label(""));		// NON-NLS

	cntr.fill = GridBagConstraints.HORIZONTAL;
	movePanel.add("North", addButton = Util.Button(addText));	// NON-NLS
	movePanel.add("Center", removeButton = Util.Button(removeText));// NON-NLS
	movePanel.add("South", movePanel1);

	// movePanel is the only cell of actionPanel, taking the remaining row and column with full
	// weight.
	cntr.fill = GridBagConstraints.HORIZONTAL;
	cntr.gridheight = GridBagConstraints.REMAINDER;
	cntr.gridwidth = GridBagConstraints.REMAINDER;
	cntr.weighty = 1.0;
	cntr.weightx = 1.0;
	gb.setConstraints(movePanel, cntr);
	actionPanel.add(movePanel);

	// Up/Down buttons
	orderPanel = new Panel();
        orderPanel.setLayout(gb);
        orderButtonPanel = new Panel();
        orderButtonPanel.setLayout(new BorderLayout(0,2));
	// The arrows start with their disabled images; setButtonSensitivity swaps in the active ones
	// once inList has a selection.
	orderButtonPanel.add("North", upButton = 
			     new ImageButton(upImageDisabled));
	orderButtonPanel.add("South", downButton = 
			     new ImageButton(downImageDisabled));
	// orderButtonPanel reuses the same remainder-and-weight constraints as movePanel, so it fills
	// orderPanel in the same way.
	gb.setConstraints(orderButtonPanel, cntr);
	orderPanel.add(orderButtonPanel);


        setLayout(gb);

	// Left column label
        label1 = Util.Label(label1Text);
	// The two column labels share the first row, the left spanning 4 columns and the right taking
	// the rest of the row.
	cntr.insets = new Insets(5, 5, 2, 0);
	cntr.gridwidth = 4;
	cntr.gridheight = 1;
	cntr.fill = GridBagConstraints.HORIZONTAL;
	cntr.weightx = 0.5;
	cntr.weighty = 0;
	gb.setConstraints(label1, cntr);
	add(label1);

	// Right column label
        label2 = Util.Label(label2Text);
	cntr.insets = new Insets(5, 0, 2, 5);
	cntr.gridwidth = GridBagConstraints.REMAINDER;
	gb.setConstraints(label2, cntr);
	add(label2);

	// Out Objects list
	outList = Util.List(15, false);
	// outList sits below the left label, spans 3 columns and all remaining rows, and grows both
	// ways with half the horizontal weight.
	cntr.insets = new Insets(0, 5, 5, 0);
	cntr.gridwidth = 3;
	cntr.gridheight = GridBagConstraints.REMAINDER;
	cntr.fill = GridBagConstraints.BOTH;
	cntr.weightx = 0.5;
	cntr.weighty = 1.0;
	gb.setConstraints(outList, cntr);
	add(outList);

	// Action buttons
	cntr.insets = new Insets(5, 5, 10, 5);
	// The move-button column has zero horizontal weight, so only the lists widen when the panel is
	// resized.
	cntr.gridwidth = 1;
	cntr.gridheight = GridBagConstraints.REMAINDER;
	cntr.fill = GridBagConstraints.VERTICAL;
	cntr.weightx = 0.0;
	gb.setConstraints(actionPanel, cntr);
	add(actionPanel);

	// In Items, Explicit Items, and label3
	inList = Util.List(7, false);
	// inList and exList take their font from the "listFont" property; outList keeps the default
	// font of Util.List.
	inList.setFont(Context.getFontProperty("listFont"));		// NON-NLS
	exList = Util.List(7, false);
	exList.setFont(Context.getFontProperty("listFont"));		// NON-NLS
	// inList, the third label and exList are stacked in one panel so they share a single grid cell
	// to the right of the move buttons.
	listPanel = new Panel();
	listPanel.setLayout(new BorderLayout(0,3));
	listPanel.add("North", inList);					// NON-NLS
	label3 = Util.Label(label3Text);
	listPanel.add("Center", label3);				// NON-NLS
	listPanel.add("South", exList);					// NON-NLS
	cntr.insets = new Insets(0, 0, 5, 5);
	cntr.gridheight = GridBagConstraints.REMAINDER;
	cntr.fill = GridBagConstraints.BOTH;
	cntr.weightx = 0.5;
	gb.setConstraints(inList, cntr);
	add(listPanel);

	// Up/Down buttons panel
	cntr.insets = new Insets(5, 5, 10, 5);
	// The arrow column ends the row and, like the move-button column, stretches only vertically.
	cntr.gridwidth = 1;
	cntr.gridwidth = GridBagConstraints.REMAINDER;
	cntr.gridheight = GridBagConstraints.REMAINDER;
	cntr.fill = GridBagConstraints.VERTICAL;
	cntr.weightx = 0.0;
	gb.setConstraints(orderPanel, cntr);
	add(orderPanel);

	setButtonSensitivity();
    }

    /**
     * Appends every non-null entry at the end of the list, keeping duplicates, then refreshes
     * button states.
     */
    private synchronized void addItems(List list, String[] items) {
	for (int ii = 0; ii < items.length; ii++) {
	    if (items[ii] != null) {
		list.addItem(items[ii]);
	    }
	}
	setButtonSensitivity();
    }

    /**
     * java.awt.List.remove(String) removes the first matching entry and throws
     * IllegalArgumentException if the string isn't present.
     */
    private synchronized void delItems(List list, Vector v) {
	for (int ii = 0; ii < v.size(); ii++) {
	    if(v.elementAt(ii) != null) {
		list.remove((String)v.elementAt(ii));
	    }
	}
	setButtonSensitivity();
    }

    /**
     * Same as the Vector variant, with the same exception if a string isn't in the list.
     */
    private synchronized void delItems(List list, String items[]) {
	for (int ii = 0; ii < items.length; ii++) {
	    if(items[ii] != null) {
		list.remove(items[ii]);
	    }
	}
	setButtonSensitivity();
    }

    private synchronized void addItems(List list, Vector v) {
	for (int ii = 0; ii < v.size(); ii++) {
	    if(v.elementAt(ii) != null) {
		list.addItem((String)v.elementAt(ii));
	    }
	}
	setButtonSensitivity();
    }

    /**
     * The array is sized from countItems, so an empty list gives a zero-length array, not null.
     */
    private String[] getItems(List list) {
	String[] items = new String[list.countItems()];
	for (int ii = 0; ii < list.countItems(); ii++) {
	    items[ii] = list.getItem(ii);
	}
	return items;
    }

    /**
     * Appends the source's selected entry to the end of the target and selects it there. Callers
     * reach this only through buttons that setButtonSensitivity enables while the source has a
     * selection.
     */
    private synchronized void moveItem(List from, List to) {
	int index = from.getSelectedIndex();
	to.addItem(from.getSelectedItem());
	from.delItem(index);
	to.select(to.countItems() - 1);
	to.makeVisible(to.countItems() - 1);
	// Reselects the entry that slid into the removed slot, or the one before it when the last
	// entry moved. With 3 items and index 2, two remain, so index 1 is selected; with a single
	// item, nothing is selected.
	if (index < from.countItems()) {
	    from.select(index);
	    from.makeVisible(index);
	} else if (index-1 >= 0) {
	    from.select(index-1);
	    from.makeVisible(index-1);
	}
	setButtonSensitivity();

	// Force a re-layout
	to.move(0,0);
	from.move(0,0);
	this.invalidate();
	getParent().validate();			
    }

    /**
     * Moves the selected entry to the given index by deleting it and reinserting it. With 3 items,
     * index 0 and offset 1, deletion leaves 2 items and the entry is inserted at index 1, then
     * selected and scrolled into view.
     */
    private synchronized void moveItem(List list, int offset) {
	int index = list.getSelectedIndex();
	String item = list.getSelectedItem();
	list.delItem(index);
	list.addItem(item, offset);
	list.select(offset);
	list.makeVisible(offset);
	setButtonSensitivity();
    }

    /**
     * Each button is enabled only when its source list has a selection; the arrow images are
     * swapped along with the enable state so the look matches.
     */
    private synchronized void setButtonSensitivity() {
	if (outList.getSelectedIndex() == -1) {
	    addButton.disable();
	    addButton1.disable();
	} else {
	    addButton.enable();
	    addButton1.enable();
	}
	if (inList.getSelectedIndex() == -1) {
	    removeButton.disable();
	    upButton.disable();
	    upButton.setImage(upImageDisabled);
	    downButton.disable();
	    downButton.setImage(downImageDisabled);
	} else {
	    removeButton.enable();
	    upButton.enable();
	    upButton.setImage(upImage);
	    downButton.enable();
	    downButton.setImage(downImage);
	    // Down is disabled on the last entry, so the +1 offset always stays within inList.
	    if (inList.getSelectedIndex() == (inList.countItems() -1)) {
		downButton.disable();
		downButton.setImage(downImageDisabled);
	    }
	    // Up is disabled on the first entry, so the -1 offset never goes below zero; a one-item
	    // list disables both arrows.
	    if (inList.getSelectedIndex() == 0) {
		upButton.disable();
		upButton.setImage(upImageDisabled);
	    }
	}


	// removeButton1 depends only on exList, because it moves entries from exList back to outList.
	if (exList.getSelectedIndex() == -1) {
	    removeButton1.disable();
	} else {
	    removeButton1.enable();
	}
	// Nudging the button panel and invalidating makes the parent re-layout, so the swapped images
	// are redrawn.
	orderButtonPanel.move(0, 0);
	this.invalidate();
	// During construction the panel has no parent yet, so validation is skipped then.
	if (getParent() != null) {
	    getParent().validate();
	}
    }

    // Fields
    protected Panel movePanel;
    /**
     * These container panels are protected so subclasses can reach the layout pieces built in
     * createControls.
     */
    protected Panel movePanel1;
    protected Panel listPanel;
    protected Panel actionPanel;
    protected Panel orderPanel;
    protected Panel orderButtonPanel;

    /**
     * Version string returned by getClassVersion.
     */
    private static final String sccs_id = "@(#)MemberSelectorPanel.java 1.9 96/10/24 Example Vendor";

    private Button addButton1;
    private Button removeButton1;
    private Button addButton;
    private Button removeButton;
    private List outList;   		// Objects out of group
    private List inList;    		// Implicit (in) Objects
    private List exList;    		// Explicit Objects

    private Image upImage, upImagePushed, upImageDisabled;
    private Image downImage, downImagePushed, downImageDisabled;

    private ImageButton upButton;
    /**
     * upPressed is true only while a press that began on the up arrow is held, and upIn only while
     * the pointer is over it; the down pair works the same way.
     */
    private boolean upPressed = false;
    private boolean upIn = false;

    private ImageButton downButton;
    private boolean downPressed = false;
    private boolean downIn = false;

    // Up button image (11x11 pixels)
    int upActive[] = {
	-4144960, -4144960, -4144960, -4144960, -4144960, -986896, -4144960, -4144960, -4144960, -4144960,
	-4144960, -4144960, -4144960, -4144960, -4144960, -986896, -4144960, -10066330, -4144960, -4144960,
	-4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -986896, -4144960, -10066330, -4144960,
	-4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -986896, -4144960, -4144960, -4144960,
	-10066330, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -986896, -4144960, -4144960,
	-4144960, -10066330, -4144960, -4144960, -4144960, -4144960, -4144960, -986896, -4144960, -4144960,
	-4144960, -4144960, -4144960, -10066330, -4144960, -4144960, -4144960, -4144960, -986896, -4144960,
	-4144960, -4144960, -4144960, -4144960, -10066330, -4144960, -4144960, -4144960, -986896, -4144960,
	-4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -10066330, -4144960, -4144960, -986896,
	-4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -10066330, -4144960, -986896,
	-4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -10066330,
	-986896, -10066330, -10066330, -10066330, -10066330, -10066330, -10066330, -10066330, -10066330, -10066330,
	-10066330 };

    /**
     * Pixels for the disabled up arrow (upImageDisabled), shown when inList has no selection or
     * its first entry is selected.
     */
    int upInactive[] = {
	-4144960, -4144960, -4144960, -4144960, -4144960, -2236963, -4144960, -4144960, -4144960,
	-4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -2236963, -4144960, -6250332, -4144960,
	-4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -2236963, -4144960, -6250332,
	-4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -2236963, -4144960, -4144960,
	-4144960, -6250332, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -2236963, -4144960,
	-4144960, -4144960, -6250332, -4144960, -4144960, -4144960, -4144960, -4144960, -2236963, -4144960,
	-4144960, -4144960, -4144960, -4144960, -6250332, -4144960, -4144960, -4144960, -4144960, -2236963,
	-4144960, -4144960, -4144960, -4144960, -4144960, -6250332, -4144960, -4144960, -4144960, -2236963,
	-4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -6250332, -4144960, -4144960,
	-2236963, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -6250332, -4144960,
	-2236963, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960,
	-6250332, -2236963, -6250332, -6250332, -6250332, -6250332, -6250332, -6250332, -6250332, -6250332,
	-6250332, -6250332 };

    /**
     * Pixels for the up arrow while held down (upImagePushed).
     */
    int upPushed[] = {
	-4144960, -4144960, -4144960, -4144960, -4144960, -8355712, -4144960, -4144960, -4144960,
	-4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -8355712, -4144960, -986896, -4144960, -4144960,
	-4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -8355712, -4144960, -986896, -4144960, -4144960,
	-4144960, -4144960, -4144960, -4144960, -4144960, -8355712, -4144960, -4144960, -4144960, -986896, -4144960,
	-4144960, -4144960, -4144960, -4144960, -4144960, -8355712, -4144960, -4144960, -4144960, -986896, -4144960,
	-4144960, -4144960, -4144960, -4144960, -8355712, -4144960, -4144960, -4144960, -4144960, -4144960, -986896,
	-4144960, -4144960, -4144960, -4144960, -8355712, -4144960, -4144960, -4144960, -4144960, -4144960, -986896,
	-4144960, -4144960, -4144960, -8355712, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960,
	-4144960, -986896, -4144960, -4144960, -8355712, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960,
	-4144960, -986896, -4144960, -8355712, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960,
	-4144960, -4144960, -986896, -8355712, -986896, -986896, -986896, -986896, -986896, -986896, -986896,
	-986896, -986896, -986896 };

    // Down button image (11x11 pixels)
    int downActive[] = {
	-986896, -986896, -986896, -986896, -986896, -986896, -986896, -986896, -986896, -986896,
	-986896, -986896, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960,
	-10066330, -4144960, -986896, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960,
	-10066330, -4144960, -4144960, -986896, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960,
	-4144960, -10066330, -4144960, -4144960, -4144960, -986896, -4144960, -4144960, -4144960, -4144960,
	-4144960, -10066330, -4144960, -4144960, -4144960, -4144960, -986896, -4144960, -4144960, -4144960,
	-4144960, -4144960, -10066330, -4144960, -4144960, -4144960, -4144960, -4144960, -986896, -4144960,
	-4144960, -4144960, -10066330, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -986896,
	-4144960, -4144960, -4144960, -10066330, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960,
	-4144960, -986896, -4144960, -10066330, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960,
	-4144960, -4144960, -986896, -10066330, -10066330, -4144960, -4144960, -4144960, -4144960, -4144960,
	-4144960, -4144960, -4144960, -4144960, -10066330, -4144960, -4144960, -4144960, -4144960, -4144960 };

    /**
     * Pixels for the disabled down arrow (downImageDisabled), shown when inList has no selection
     * or its last entry is selected.
     */
    int downInactive[] = {
	-2236963, -2236963, -2236963, -2236963, -2236963, -2236963, -2236963, -2236963, -2236963,
	-2236963, -2236963, -2236963, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960,
	-4144960, -4144960, -6250332, -4144960, -2236963, -4144960, -4144960, -4144960, -4144960, -4144960,
	-4144960, -4144960, -6250332, -4144960, -4144960, -2236963, -4144960, -4144960, -4144960, -4144960,
	-4144960, -4144960, -4144960, -6250332, -4144960, -4144960, -4144960, -2236963, -4144960, -4144960,
	-4144960, -4144960, -4144960, -6250332, -4144960, -4144960, -4144960, -4144960, -2236963, -4144960,
	-4144960, -4144960, -4144960, -4144960, -6250332, -4144960, -4144960, -4144960, -4144960, -4144960,
	-2236963, -4144960, -4144960, -4144960, -6250332, -4144960, -4144960, -4144960, -4144960, -4144960,
	-4144960, -2236963, -4144960, -4144960, -4144960, -6250332, -4144960, -4144960, -4144960, -4144960,
	-4144960, -4144960, -4144960, -2236963, -4144960, -6250332, -4144960, -4144960, -4144960, -4144960,
	-4144960, -4144960, -4144960, -4144960, -2236963, -6250332, -6250332, -4144960, -4144960, -4144960,
	-4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -6250332, -4144960, -4144960, -4144960,
	-4144960, -4144960 };

    /**
     * Pixels for the down arrow while held down (downImagePushed).
     */
    int downPushed[] = {
	-8355712, -8355712, -8355712, -8355712, -8355712, -8355712, -8355712, -8355712, -8355712,
	-8355712, -8355712, -8355712, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960,
	-4144960, -4144960, -986896, -4144960, -8355712, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960,
	-4144960, -986896, -4144960, -4144960, -8355712, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960,
	-4144960, -986896, -4144960, -4144960, -4144960, -8355712, -4144960, -4144960, -4144960, -4144960, -4144960,
	-986896, -4144960, -4144960, -4144960, -4144960, -8355712, -4144960, -4144960, -4144960, -4144960, -4144960,
	-986896, -4144960, -4144960, -4144960, -4144960, -4144960, -8355712, -4144960, -4144960, -4144960, -986896,
	-4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -8355712, -4144960, -4144960, -4144960, -986896,
	-4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -8355712, -4144960, -986896, -4144960,
	-4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -8355712, -986896, -986896, -4144960,
	-4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -4144960, -986896, -4144960, -4144960,
	-4144960, -4144960, -4144960 };

    /**
     * A second version string; getClassVersion returns sccs_id, not this one.
     */
    private static final String sccsid =
	"@(#)AddressMember.java\t3.3 99/06/02 Example Vendor";    
}
