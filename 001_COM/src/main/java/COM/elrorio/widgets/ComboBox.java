/*
 * Provides a drop-down combo widget: a Panel with no layout manager that positions an edit field,
 * an arrow button and a list itself, and registers itself as listener on all three. Pressing the
 * arrow toggles the list. Dropping it grows the panel's own bounds by lheight so the list shows
 * below the field, and the static currentlyDown closes any other open combo first. Picking from
 * the list, typing ahead in verify, and the Enter and arrow keys copy item text into the field and
 * dispatch an ItemEvent from the combo itself. processEvent routes that event to listeners kept in
 * one of two Vectors, chosen by serializeListeners.
 */
package COM.elrorio.widgets;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

public class ComboBox extends Panel
	implements ActionListener, ItemListener, ItemSelectable, 
		KeyListener, MouseListener, FocusListener {

	public final static int EVT_IMAGE_SELECT = 0x00004004;

	/**
	 * Editable lets the user type free text; searchable turns typed keys into a prefix search over
	 * the items in verify; case sensitivity applies only to that search.
	 */
	private boolean bEditable;
	private boolean bSearchable;
	private boolean bCaseSensitive;

	private TextFieldEx editBox;
	private DirectionButton arrow;
	private ImageListBox list;

	private int tempSearchI = -1;

	/**
	 * True while the list is shown; setListDroppedImpl returns early when asked for the state it
	 * already holds.
	 */
	private boolean bDown = false;
	/**
	 * Last bounds passed to setBounds or reshape. iheight is the closed height and lheight is the
	 * extra height given to the open list, 0 while closed; every resize this class makes uses
	 * iheight + lheight.
	 */
	private int ix;
	private int iy;
	private int iwidth;
	private int iheight;
	private int lheight;

	/**
	 * Set by mouseEntered and mouseExited; focusLost keeps the list open while the pointer is over
	 * any part, so clicking the list or its scrollbars does not close it first.
	 */
	private boolean bOverList = false;
	private boolean bOverComponent = false;
	private boolean tracking = true;
	/**
	 * Result of needsPlatformHelp, refreshed by each constructor and shared by all instances; when
	 * true, heights grow to at least 29 and the arrow is inset further.
	 */
	private static boolean bOsFlag;

	/**
	 * The combo whose list is open; opening another closes it first, and unDropLastDropped closes
	 * it from outside.
	 */
	private static ComboBox currentlyDown = null;

	private Component parent;

	/**
	 * Scratch state for verify: the search prefix, the caret position and the item count it last
	 * used.
	 */
	private String sSearchText;
	private String sSearchItem;
	/**
	 * Field text captured in keyPressed before a key takes effect; a read-only search that finds
	 * no match puts it back.
	 */
	private String sLastText;
	private String sSearchOrig;
	private int searchIndex;
	private int searchLen;
	private int searchI;
	// whether the edit field holds a typed character before its KeyListeners see it (as on
	// JDK 1.0 Motif); on Java 17 listeners come first on every platform
	private static final boolean bTypedInserted = false;


	/**
	 * Cleared by the first paint, which then lays out the children once before painting again.
	 */
	private boolean isFirstPass = true;

	/**
	 * Item listeners live in one of two vectors; the transient one is skipped by serialization,
	 * and serializeListeners picks which one add, remove and notify use.
	 */
	private boolean serializeListeners = false;
	private Vector itemListenersSerializable;
	private transient Vector itemListenersTransient;


	/**
	 * Creates a read-only combo without type-ahead search.
	 */
	public ComboBox() {
		this(false, false);
	}

	public ComboBox(boolean editable, boolean searchable) {
		// No layout manager: layout() places the children by hand.
		setLayout(null);
		bOsFlag = needsPlatformHelp();
		editBox = new TextFieldEx("");
		editBox.setBackground(Color.white);
		editBox.setListenersSerializable(true);
		editBox.addKeyListener(this);
		editBox.addMouseListener(this);
		editBox.addFocusListener(this);
		// direction 3 points the arrow down
		arrow = new DirectionButton(3, 1, true);
		arrow.setListenersSerializable(true);
		arrow.addActionListener(this);
		arrow.addMouseListener(this);
		list = new ImageListBox("ILB");
		list.setComboMode(true);
		list.setShowHorizontalScroll(false);
		list.setListenersSerializable(true);
		list.addItemListener(this);
		list.addMouseListener(this);
		// The scrollbars also report mouse entry, so focusLost counts them as part of the combo.
		list.VBar.addMouseListener(this);
		list.HBar.addMouseListener(this);
		add(list);
		add(editBox);
		add(arrow);
		arrow.enableFocusIndicator(false);
		arrow.shrinkTriangle(1, 1, 5, 5);
		// The arrow starts disabled because the list is empty; each add path enables it.
		arrow.disable();
		lheight = 0;
		// The list starts hidden and takes no height until dropList(true).
		list.hide();
		setEditable(editable);
		setSearchable(searchable);
		bCaseSensitive = true;

		enableEvents( AWTEvent.MOUSE_EVENT_MASK |
				AWTEvent.ITEM_EVENT_MASK | 
				AWTEvent.FOCUS_EVENT_MASK | 
				AWTEvent.KEY_EVENT_MASK );

	}
	/**
	 *  Called to set whether or not the listeners for this object need to be 
	 *  serialized.
	 */
	public void setListenersSerializable(boolean serializeListeners) {
		// Switching modes moves the current Vector reference into the newly active field, so
		// listeners added earlier keep being notified; both fields then refer to the same Vector.
		if (this.serializeListeners != serializeListeners) {
			this.serializeListeners = serializeListeners;
			if (this.serializeListeners) {
				itemListenersSerializable = itemListenersTransient;
			} else {
				itemListenersTransient = itemListenersSerializable;
			}
		}
	}

	public boolean getListenersSerializable() {
		return serializeListeners;
	}
	public static boolean addFirstTopDown() {
		// Returns the opposite of addLastBottomUp.
		if (addLastBottomUp()) {
			return false;
		} else {
			return true;
		}
	}
	public static boolean addLastBottomUp() {
		// True when os.name starts with one of these prefixes, or when java.vendor starts with the
		// checked vendor prefix; false otherwise.
		String os = System.getProperty("os.name");
		if (os.startsWith("S") ||
			os.startsWith("Kona") || 
			os.startsWith("AIX") || 
			os.startsWith("IRIX") || 
			os.startsWith("OSF")) {
			return true;
		} else {
			String vendor = System.getProperty("java.vendor");
			if (vendor.startsWith("Netscape")) {
				return true;
			} else {
				return false;
			}
		}
	}

	public static boolean needsPlatformHelp() {
		// True on any os.name not starting with "Win", except for one exact combination of Java
		// version, OS name, architecture and OS version; the constructor stores the result in
		// bOsFlag.
		boolean retVal = false;
		if (!System.getProperty("os.name").startsWith("Win")) {
			retVal = true;
		}
		if (System.getProperty("java.version").equals("1.02") && System.getProperty("os.name").equals("SunOS") && 
				System.getProperty("os.arch").equals("sparc") && System.getProperty("os.version").equals("5.5")) {
			retVal = false;
		}
		return(retVal);
	}

	public static void unDropLastDropped() {
		// Lets code outside any combo close whichever list is open; does nothing when none is.
		if (currentlyDown != null) {
			currentlyDown.dropList(false);
		}
	}

	public boolean getMouseTracking() {
		return tracking;
	}
	public void setMouseTracking(boolean tracking) {
		this.tracking = tracking;
		// True puts the list back in combo mode; false switches it to multi-column mode with no
		// outer or cell borders.
		if(tracking) {
			list.setComboMode(true);
		} else {
			list.setMultiColumnMode(true);
			list.setBorderType(0);
			list.setCellBorders(false);
		}
	}

	public boolean getEditable() {
		return bEditable;
	}

	public void setEditable(boolean bEditable) {
		this.bEditable = bEditable;
		// The field stays editable while either flag is set; keystrokes are marked consumed only
		// when free editing is off, and verify then writes the matched text itself.
		editBox.setEditable(this.bEditable || bSearchable);
		editBox.setKeyStrokesConsumed(!bEditable);
	}

	public boolean getSearchable() {
		return bSearchable;
	}

	public void setSearchable(boolean bSearchable) {
		this.bSearchable = bSearchable;
		editBox.setEditable(bEditable || this.bSearchable);
		// Only ever sets keystroke consumption to true, and only for a read-only combo; otherwise
		// the value from setEditable stands.
		if(bSearchable && !bEditable)
			editBox.setKeyStrokesConsumed(true);
	}

	public boolean getCaseSensitive() {
		return bCaseSensitive;
	}

	public void setCaseSensitive(boolean bCaseSensitive) {
		this.bCaseSensitive = bCaseSensitive;
	}

	public void clear() {
		// Empties both the list and the edit field.
		list.clear();
		editBox.setText("");
	}

	public synchronized void addItem(String item) {
		addItem(null, item, true);
	}

	public synchronized void addItem(String item, boolean state) {
		addItem(null, item, state);
	}

	public synchronized void addItem(Image image, String item) {
		addItem(image, item, true);
	}

	public synchronized void addItem(Image image, String item, boolean state) {
		list.addItem(image, item, state);
		// Each add path enables the arrow, since there is now something to drop down.
		arrow.enable();
	}

	public synchronized void insertItem(int index, Image image, String item, 
			boolean selected) {
		list.insertItem(index, image, item, selected);
		arrow.enable();
	}

	public synchronized void insertItems(int index, Vector items, Image image, 
			boolean selected) {
		list.insertItems(index, items, image, selected);
		arrow.enable();
	}

	public int countItems() {
		return getItemCountImpl();
	}

	public int getItemCount() {
		return getItemCountImpl();
	}

	private int getItemCountImpl() {
		return list.countItems();
	}

	public String getItem(int index) {
		return getItemTextImpl(index);
	}

	public String getItemText(int index) {
		return getItemTextImpl(index);
	}

	private String getItemTextImpl(int index) {
		return list.getItemText(index);
	}

	public String[] getItemText() {
		return list.getItemText();
	}
	public void changeText(int index, String text) {
		setItemTextImpl(index, text);
	}

	public void setItemText(int index, String text) {
		setItemTextImpl(index, text);
	}

	private void setItemTextImpl(int index, String text) {
		list.setItemText(index, text);
	}

	public void setItemText(String[] items) {
		list.setItemText(items);
	}

	public Image getItemImage(int index) {
		return list.getItemImage(index);
	}

	public Image[] getItemImage() {
		return list.getItemImage();
	}

	public void changeImage(int index, Image image) {
		setItemImageImpl(index, image);
	}

	public void setItemImage(int index, Image image) {
		setItemImageImpl(index, image);
	}

	private void setItemImageImpl(int index, Image image) {
		list.setItemImage(index, image);
	}

	public void setItemImages(Image[] images) {
		list.setItemImage(images);
	}

	public boolean getItemEnabled(int index) {
		return list.getItemEnabled(index);
	}

	public boolean[] getItemEnabled() {
		return list.getItemEnabled();
	}

	public void enable(int index) {
		setItemEnabledImpl(index, true);
	}

	public void setItemEnabled(int index, boolean state) {
		setItemEnabledImpl(index, state);
	}

	private void setItemEnabledImpl(int index, boolean state) {
		list.setItemEnabled(index, state);
	}

	public void disable(int index) {
		setItemEnabledImpl(index, false);
	}

	public void enable(int index, boolean state) {
		setItemEnabledImpl(index, state);
	}

	public synchronized void delItem(int index) {
		delItems(index, index);
	}

	public synchronized void delItems(int start, int end) {
		list.delItems(start, end);
		// Removing the last items disables the arrow and closes the list.
		if(list.countItems() == 0) {
			arrow.disable();
			dropList(false);
		}
	}

	public synchronized void delSelectedItem() {
		list.delSelectedItems();
	}

	public String getText() {
		return editBox.getText();
	}

	public String getSelectedItem() {
		return list.getSelectedItemText();
	}

	public int getSelectedIndex() {
		return list.getSelectedIndex();
	}

	public synchronized void select(int index) {
		// Selects in the list and mirrors the selected text in the field; on platforms flagged by
		// needsPlatformHelp it also re-lays out and repaints.
		if(index >= 0 && index <= list.countItems()) {
			list.select(index);
			editBox.setText(list.getSelectedItemText());
			if(bOsFlag) { 
				layout();
				repaint();
			}
		}
	}
	public void select(String itemString) {
		// Selection by text is left to the list; the field shows whatever the list then reports as
		// selected.
		list.select(itemString);
		editBox.setText(list.getSelectedItemText());
		if(bOsFlag) { 
			layout();
			repaint();
		}
	}
	public synchronized void deselect(int index) {
		list.deselect(index);
	}

	public synchronized boolean isSelected(int index) {
		return list.isSelected(index);
	}

	public synchronized boolean getItemSelected(int index) {
		return getItemSelectedImpl(index);
	}

	private synchronized boolean getItemSelectedImpl(int index) {
		return list.getItemSelected(index);
	}
	public void setShowHorizontalScroll(boolean state) {
		list.setShowHorizontalScroll(state);
	}

	public boolean getShowHorizontalScroll() {
		return list.getShowHorizontalScroll();
	}

	public void setShowVerticalScroll(boolean state) {
		list.setShowVerticalScroll(state);
	}

	public boolean getShowVerticalScroll() {
		return list.getShowVerticalScroll();
	}

	public synchronized void setFont(Font f) {
		// Applies the font to the field, the list and the panel; the field part is skipped while
		// the closed height is 15 or less.
		setEditFieldFont(f);
		setDropDownFont(f);
		super.setFont(f);
	}
	public synchronized void setEditFieldFont(Font f) {
		if (editBox != null && f != null) {
			// iheight is 0 until bounds are first set, so a font given before setBounds reaches
			// the list but not the field; after bounds with height 20 it is applied.
			if (iheight > 15) {
				editBox.setFont(f);
			}
		}
	}
	public Font getEditFieldFont() {
		return editBox.getFont();
	}
	public synchronized void setDropDownFont(Font f) {
		if (list != null && f != null) {
			list.setFont(f);
		}
	}
	public Font getDropDownFont() {
		return list.getFont();
	}
	public void dropList(boolean b) {
		setListDroppedImpl(b);
	}

	public void setListDropped(boolean b) {
		setListDroppedImpl(b);
	}

	public void setListDroppedImpl(boolean b) {
		// Returning when the state is unchanged means repeated calls do nothing and the
		// currentlyDown bookkeeping stays consistent.
		if(bDown == b) {
			return;
		}
		bDown = b;
		if(bDown) {
			// Any other combo recorded as open is closed before this one is recorded, so at most
			// one list is open.
			if (currentlyDown != null && currentlyDown != this) {
				currentlyDown.dropList(false);
			}
			currentlyDown = this;

			list.show();
			list.setDirty();
			layout();
			list.repaint();
			if (getParent() != null) {
				// The open list is capped to the room left below the combo in its parent: with
				// parent height 200, field 20 and y 150 it gets min(200-20-150-10, 100+3) = 20
				// when the list wants 100.
				lheight = Math.min(getParent().bounds().height - 
						editBox.getMinimumSize().height - iy - 10, 
						list.minimumSize().height + 3);
			} else {
				lheight = list.minimumSize().height + 3;
			}
			// direction 2 points the arrow up
			arrow.setDirection(2);
			arrow.invalidate();
			arrow.repaint();
			arrow.setDirection(2);
		} else {
			// Closing zeroes lheight so the final reshape shrinks the panel back to the field's
			// height.
			lheight = 0;
			currentlyDown = null;
			list.hide();
			arrow.setDirection(3);
			invalidate();
		}
		// This layout runs with the lheight just computed; the earlier one, on opening, ran before
		// it.
		layout();
		arrow.repaint();
		// super.reshape is used so setBoundsImpl does not record the grown height as the closed
		// height iheight.
		super.reshape(ix, iy, iwidth, iheight + lheight);
		// Focus goes back to the field so that its focusLost can close the list later.
		editBox.requestFocus();
	}

	/**
	 * Returns the index of the first item whose text starts with item, or -1; item must not be
	 * null, and an empty string matches the first item when any exist. Without case sensitivity
	 * both sides are upper-cased, so "ba" finds "Banana".
	 */
	public synchronized int findItem(String item, boolean caseSensitive) {
		int stop;
		int retVal = -1;
		int li;
		String searchItem;
		String currItem;
		if(item.length() < 0) {
			return (retVal);
		}

		if(caseSensitive) {
			searchItem = item;
		} else {
			searchItem = item.toUpperCase();
		}
		stop = list.countItems();
		if(stop > 0) {
			for(li = 0; li < stop; li++) {
				if(caseSensitive) {
					currItem = list.getItem(li);
				} else {
					currItem = list.getItem(li).toUpperCase();
				}
				if(currItem.startsWith(searchItem)) {
					retVal = li;
					break;
				}
			}
		}
		return(retVal);
	}

	/**
	 * Type-ahead search for each key typed in the field: the text before the caret plus the typed
	 * character becomes a prefix, findItem returns the first match, and the field is rewritten
	 * with that item while the list selects it. Only KEY_TYPED events of a searchable combo do
	 * more than record sLastText.
	 */
	private void verify(KeyEvent e) {
		String noChangeText = "";
		int iSelect = 0;
		if(bSearchable) {
			// searchIndex is the caret (selection start); everything after it is dropped from the
			// prefix.
			searchIndex = editBox.getSelectionStart();
			sSearchOrig = editBox.getText().substring(0,searchIndex);

			if (e.getID() == KeyEvent.KEY_TYPED) {
				// Backspace in a read-only combo just moves the caret back one place; the return
				// skips updating sLastText.
				if(e.getKeyChar() == '\b') {
					if (!bEditable && searchIndex > 0) {
						editBox.select(searchIndex - 1, searchIndex - 1);
					}
					return;
				} else if (e.getKeyChar() > 26 && e.getKeyChar() < 127) {
					String szCurrCh;
					if (bCaseSensitive) {
						szCurrCh = String.valueOf(e.getKeyChar());
					} else {
						szCurrCh = String.valueOf(e.getKeyChar()).toUpperCase();
					}
					if(bCaseSensitive) {
						sSearchText = sSearchOrig;
					} else {
						sSearchText = sSearchOrig.toUpperCase();
					}
					if(bEditable) {
						// bTypedInserted is false, so the typed character is always appended here
						// because the field has not inserted it yet.
						if (!bTypedInserted) {
							sSearchText += szCurrCh;
						}
					} else {
						sSearchText += szCurrCh;
					}
					searchLen = list.countItems();
					if(searchLen > 0) {
						iSelect = findItem(sSearchText, bCaseSensitive);
						if(iSelect != -1) {
							// From here sSearchText holds the matched item's own text, in the
							// item's case.
							sSearchText = list.getItem(iSelect);
							if(bEditable) {
								// Editable: the field gets the item minus the character at the
								// caret, and then inserts the typed character there itself. With
								// "Ba", caret 2 and 'n' typed, "Banana" becomes "Baana" and the
								// insert restores "Banana".
								if (!bTypedInserted) {
									editBox.setText(
										sSearchText.substring(0, searchIndex) + sSearchText.substring(searchIndex + 1));
								}
								else {
									editBox.setText(
										sSearchText.substring(0, searchIndex) + sSearchText.substring(searchIndex));
								}
								list.select(iSelect);
								editBox.select(searchIndex, searchIndex);
							} else {
								// Read-only: the field shows the whole item and the caret moves
								// past the typed character, so "Ba", caret 2 and 'n' give "Banana"
								// with the caret at 3.
								editBox.setText(
									sSearchText.substring(0, searchIndex) + sSearchText.substring(searchIndex));
								list.select(iSelect);
								editBox.select(searchIndex + 1, searchIndex + 1);
							}
							// 11100 is the ID used for keyboard-driven selections, also in
							// keyReleased; here the item is the boxed index rather than the list
							// item.
							dispatchEvent(new ItemEvent(this, 
									11100, 
									new Integer(iSelect), 
									ItemEvent.SELECTED));
						} else {
							// No match: text after the caret is cut off and the caret stays at the
							// end.
							editBox.setText(sSearchOrig.substring(0, searchIndex));
							editBox.select(searchIndex, searchIndex);
						}
					}
					// A read-only combo then restores the text from before the key. With an empty
					// list iSelect keeps its initial 0, so this restore does not run.
					if (!bEditable && iSelect ==-1) {
						editBox.setText(sLastText);
						editBox.select(searchIndex, searchIndex);
					}
				}
			}
		}
		// Records the result as the baseline for the next keystroke.
		sLastText = editBox.getText();
	}


	/**
	* Reshapes the Component to the specified bounding box.
	*/
	public synchronized void reshape(int x, int y, int width, int height) {
		setBoundsImpl(x, y, width, height);
	}

	public void setBounds(int x, int y, int width, int height) {
		setBoundsImpl(x, y, width, height);
	}

	/**
	 * Records the requested bounds as the closed geometry, then reshapes to that plus lheight so
	 * an open list keeps its room. On flagged platforms the closed height is at least 29, so a
	 * request of 22 becomes 29.
	 */
	private void setBoundsImpl(int x, int y, int width, int height) {

		ix = x;
		iy = y;
		iwidth = width;
		if (bOsFlag) {
			iheight = Math.max(29, height);
		} else {
			iheight = height;
		}
		if(height > 22) {
			height -= 22;
			int i = 0;
			int j = 0;
			if(bOsFlag) {
				i = 7;
				j = 7;
			} else {
				i = 5;
				j = 5;
			}
			while(height > 0) {
				j++;
				height--;
				if(height > 0) {
					i++;
					height--;
				}
			}
		}
		super.reshape(ix, iy, iwidth, iheight + lheight);
	}
	 

	/**
	 * Places the field at the top, at full width minus 16, and the arrow in the last 16 pixels,
	 * inset from the top by 2 on flagged platforms and 1 elsewhere; with width 120 the field is
	 * 104 wide and the arrow starts at 104. The list is placed only while open, one pixel below
	 * the field, at full width and lheight tall.
	 */
	public synchronized void layout()
	{
		Dimension compSize = size();
		if(bDown) {
			list.reshape( 0, editBox.getPreferredSize().height + 1, 
				compSize.width, lheight );
		}
		editBox.reshape( 0, 0, compSize.width - 16, 
			editBox.getPreferredSize().height );
		if(bOsFlag) {
			arrow.reshape( compSize.width-16, 2, 15, 
				editBox.getPreferredSize().height-4 );
		} else {
			arrow.reshape( compSize.width-16, 1, 15, 
				editBox.getPreferredSize().height-2 );
		}
	}

	public void paint(Graphics g) {
		// The first paint lays out the children and paints again; the flag is cleared before the
		// recursive call, so this happens once.
		super.paint(g);	
		if (isFirstPass) {
			isFirstPass = false;
			layout();
			paint(g);
		}
	}


	/** 
	 *  Called when an event is generated that is intended for this 
	 *  object to process.
	 */
	protected void processEvent(AWTEvent e) {
		// Item events, including those the combo dispatches to itself, go to this class's own
		// listener vectors before the default processing.
		if (e instanceof ItemEvent) {
			processItemEvent((ItemEvent)e);
		}
		super.processEvent(e);
	}

	/** 
	 *  Process a Focus event that is generated specifically for this object.
	 */
	protected void processFocusEvent(FocusEvent e) {
		switch (e.getID()) {
			case FocusEvent.FOCUS_GAINED:
			// When the panel itself gains focus with the list closed, focus is handed to the field
			// with its text selected.
			if (e.getSource() == this) {
				if (!bDown) {
					editBox.selectAll();
					editBox.requestFocus();
				}
			}
			break;
			default:
			break;
		}
		super.processFocusEvent(e);
	}


	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {}
	public void mouseClicked( MouseEvent e ) {}

	public void mouseEntered(MouseEvent e) {
		if (e.getSource() == editBox || e.getSource() == list || 
			e.getSource() == arrow || e.getSource() == list.VBar || 
			e.getSource() == list.HBar) {
			bOverComponent = true;
		}
		if(e.getSource() == list) {
			bOverList = true;
		}
	}

	public void mouseExited(MouseEvent e) {
		if (e.getSource() == editBox || e.getSource() == list || 
			e.getSource() == arrow || e.getSource() == list.VBar || 
			e.getSource() == list.HBar) {
			bOverComponent = false;	
		}
		if(e.getSource() == list) {
			bOverList = false;
		}
	}

	public void keyTyped(KeyEvent e) {

		// Only keys from the field feed the search.
		if(e.getSource() == editBox) {
			verify(e);
		}
	}
	public void keyPressed(KeyEvent e) {
		// Saves the text before the key changes it, for verify to restore.
		sLastText = editBox.getText();
	}
	public void keyReleased(KeyEvent e) {
		// Navigation keys move the list selection, mirror it in the field with the text selected,
		// and dispatch an ItemEvent from the combo; Enter also closes the list and uses ID 11110.
		if(e.getSource() == editBox) {
			switch(e.getKeyCode()) {
				case KeyEvent.VK_ENTER: {
					editBox.setText(list.getSelectedItemText());
					editBox.selectAll();
					if(bDown) {
						dropList(!bDown);
					}
					dispatchEvent(new ItemEvent(this, 
							11110, 
							list.getSelectedItem(), 
							ItemEvent.SELECTED));
					break;
				}
				case KeyEvent.VK_UP:
				case KeyEvent.VK_PAGE_UP: {
					// Clamps at the top: with no selection (index -1) or index 0, Up selects item
					// 0.
					if(list.getSelectedIndex() - 1 < 0) {
						list.select(0);
					} else {
						list.select(list.getSelectedIndex() - 1);
					}
					editBox.setText(list.getSelectedItemText());
					editBox.selectAll();
					dispatchEvent(new ItemEvent(this, 
							11100, 
								list.getSelectedItem(), ItemEvent.SELECTED));
					break;
				}
				case KeyEvent.VK_DOWN:
				case KeyEvent.VK_PAGE_DOWN: {
					list.select(list.getSelectedIndex() + 1);
					editBox.setText(list.getSelectedItemText());
					editBox.selectAll();
					dispatchEvent(new ItemEvent(this, 
							11100, 
								list.getSelectedItem(), ItemEvent.SELECTED));
					break;
				}
				case KeyEvent.VK_HOME:
					list.select(0);
					editBox.setText(list.getSelectedItemText());
					editBox.selectAll();
					dispatchEvent(new ItemEvent(this, 
							11100, 
								list.getSelectedItem(), ItemEvent.SELECTED));
					break;
	
				case KeyEvent.VK_END: 
					list.select(list.countItems() - 1);
					editBox.setText(list.getSelectedItemText());
					editBox.selectAll();
					dispatchEvent(new ItemEvent(this, 
							11100, 
								list.getSelectedItem(), ItemEvent.SELECTED));
					break;

			}
		}
	}

	public void actionPerformed(ActionEvent e) {

		// The arrow toggles the list.
		if(e.getSource() == arrow) {
			dropList(!bDown);
		}
	}

	public void focusGained(FocusEvent e) {
	}

	public void focusLost(FocusEvent e) {
			// The field losing focus closes an open list unless the pointer is over one of the
			// combo's parts.
			if(bDown) {
				if(!bOverList && !bOverComponent) {
					dropList(!bDown);
				}
			}
	}

	public void itemStateChanged(ItemEvent e) {
		// A choice made in the list puts its text (the first item's, when the list reports an
		// array) into the field and closes the list. The event is then re-sent from the combo with
		// ID 11000 and the same item object.
		if (e.getSource() == list) {
			if (e.getItem() instanceof ListItem[]) {
				ListItem items[] = (ListItem[])e.getItem();
				editBox.setText(items[0].getText());
			} else {
				editBox.setText(((ListItem)e.getItem()).getText());
			}

			dropList(false);
			dispatchEvent(new ItemEvent(this, 
					11000, e.getItem(), ItemEvent.SELECTED));
		}
	}

	public Dimension preferredSize() {
			return getPreferredSizeImpl();
	}
	public Dimension getPreferredSize() {
			return getPreferredSizeImpl();
	}

	private Dimension getPreferredSizeImpl() {
		// Returns the larger of the current size and the minimum in each dimension, so before any
		// bounds are set it equals the minimum.
		Dimension newSize = size();
		Dimension minSize = minimumSize();
		return new Dimension(Math.max(newSize.width, minSize.width), 
				Math.max(newSize.height, minSize.height));
	}
	public Dimension minimumSize() {
			return getMinimumSizeImpl();
	}
	public Dimension getMinimumSize() {
			return getMinimumSizeImpl();
	}

	private Dimension getMinimumSizeImpl() {
		// Field minimum width plus 17 for the arrow. When the field reports height 0, a fallback
		// of 29 on flagged platforms or 21 elsewhere is used: a field of 80 by 0 gives 97 by 21 on
		// Windows.
		Dimension minSize = editBox.minimumSize();
		minSize.width += 17;
		if (minSize.height == 0) {
			if (bOsFlag) {
				minSize.height = 29;
			} else {
				minSize.height = 21;
			}
		}
		return minSize;
	}

	public synchronized void enable() {
		setEnabledImpl(true);
	}

	public synchronized void setEnabled(boolean b) {
		setEnabledImpl(b);
	}

	private synchronized void setEnabledImpl(boolean b) {
		// Besides the panel's own state, greys or restores the field text and toggles the arrow.
		if(b) {
			super.enable();
			editBox.setForeground(Color.black);
			arrow.enable();
		} else {
			super.disable();
			editBox.setForeground(Color.lightGray);
			arrow.disable();
		}
	}


	public synchronized void disable() {
		setEnabledImpl(false);
	}

	/**
	 * Registers the specified item event listener so that it
	 * will recieve item events that originate from this
	 * component.
	 */
	public void addItemListener(ItemListener l) {
		// Adds to whichever vector is currently active, creating it on first use; duplicates are
		// kept.
		if (serializeListeners) {
			if (itemListenersSerializable == null) {
				itemListenersSerializable = new Vector();
			}
			itemListenersSerializable.addElement(l);
		} else {
			if (itemListenersTransient == null) {
				itemListenersTransient = new Vector();
			}
			itemListenersTransient.addElement(l);
		}
	}

	/**
	 * Registers the specified item event so that it will
	 * be removed, or unregistered, from the list of
	 * item listeners of this component.
	 */
	public void removeItemListener(ItemListener l) {
		// Removes only from the active vector; removeElement drops the first matching entry.
		if (serializeListeners) {
			if (itemListenersSerializable != null) {
				itemListenersSerializable.removeElement(l);
			}
		} else {
			if (itemListenersTransient != null) {
				itemListenersTransient.removeElement(l);
			}
		}
	}

	/**
	 * Processes item events occurring for this combo box.
	 */
	protected void processItemEvent(ItemEvent e) {
		notifyItemListeners(e);
	}

	/**
	 * Notifies all item listeners registered for this combo box.
	 */
	protected void notifyItemListeners(ItemEvent e) {
		// Iterates a clone, so listeners added or removed during a callback do not disturb the
		// loop; the callbacks still run while this object's lock is held.
		Vector l = null;
		synchronized (this) {
			if (serializeListeners) {
				if (itemListenersSerializable != null) {
					l = (Vector)itemListenersSerializable.clone();
				}
			} else {
				if (itemListenersTransient != null) {
					l = (Vector)itemListenersTransient.clone();
				}
			}
			if (l != null) {
				for (int i=0; i<l.size(); i++) {
					((ItemListener)l.elementAt(i)).itemStateChanged(e);
				}
			}
		}
	}


	/**
	 *  Returns an array of the combo box's selected items.
	 */
	public Object[] getSelectedObjects() {
		return list.getSelectedItems();

	}
}
