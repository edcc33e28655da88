package COM.elrorio.widgets;

import COM.elrorio.util.image.ImageSerializer;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.Toolkit;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.MemoryImageSource;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

////////////////////////////////////////////////////////////////////////////////
//
// COM.elrorio.widgets.ImageListBox
//
// This class implements an Image Listbox component: a list box whose items
// can carry an icon, a text color and a cell border.
//
////////////////////////////////////////////////////////////////////////////////

public class ImageListBox extends Panel
	implements Serializable, ItemSelectable, AdjustmentListener {

	// EVT_IMAGE_SELECT is passed when user clicks on Icon
	public static final int EVT_IMAGE_SELECT = 16388;

	// Used for getBorderType()/setBorderType()
	public static final int BORDER_REGULAR = 0;
	public static final int BORDER_NONE = 1;

	// We allocate space for this number of pixels for the icon in the
	// list item.  The user can override this with setImageWidth()
	public static final int IMAGE_WIDTH = 19;

	// Pixels to the right of or below the text on a line.
	private final int LINE_SLOP = 6;

	private Component ilbParent;
	private String ilbLabel;
	private transient Image SelectImage;
	Scrollbar VBar, HBar;
	private Vector items;
	private Font font;
	private FontMetrics fm;
	private boolean bAllDirty = true;
	private boolean bMultipleSelections = false;
	/**
	 * bBlockPaint is the caller's switch. bInternalBlockPaint wraps batch operations. update
	 * paints only when both are false.
	 */
	private boolean bBlockPaint = false;
	private boolean bVBarVisible = false;
	private boolean bHBarVisible = false;
	private boolean bInternalBlockPaint = false;
	protected int nTopRow;
	private int rowsToShow = -1;
	private int colsToShow = 10;
	/**
	 * Set by paint: -1 before the first paint, 0 while the list is empty.
	 */
	private int visibleRows = -1;
	private int visibleCols = -1;
	private int visibleIndex = -1;
	private int fontHeight;
	private int fontDescent;
	private int lastDownModifiers = -1;
	/**
	 * This is the anchor for shift selection and the value of getSelectedIndex, with -1 meaning
	 * none. It must shift when rows are inserted or removed before it.
	 */
	private int lastSelected = -1;
	/**
	 * The keyboard cursor. Drags also use it to skip repeated rows.
	 */
	private int lastIndex = -1;
	private int lastTempIndex = -1;
	private int lastTempSelected = -1;
	private boolean lastTempSelectedSaved = false;
	/**
	 * This must equal the number of items with bSelected set. The selection arrays are sized from
	 * it.
	 */
	private int countSelected;
	/**
	 * The width of the row area, set by paint. It stays 0 until the first paint.
	 */
	protected int lWidth;
	protected int cellHt;

	// Vertical offset of the first row inside the listbox.
	protected int yAdj = 6;

	private int borderType;
	protected int borderWidth = 4;
	protected int halfBorderWidth = 2;
	private int longestLineValue;
	private int barSize = 15;
	/**
	 * The horizontal scroll offset in pixels, always 0 or negative.
	 */
	private int xCoord;

	// These values are used to identify a double-click
	private long prevSelectTime = -1, prevSelectRow = -1;

	private boolean bOsFlag;
	private boolean bComboMode = false;
	private boolean bCellBorders = false;
	private boolean bAllowShowVBar = true;
	private boolean bAllowShowHBar = true;

	// This the standard default enabled text color
	private Color enabledColor = Color.black;

	// This is the default text color for any disabled items
	private Color disabledColor = Color.gray;
	/**
	 * Counts presses not yet matched by a release. It is used for double-click detection.
	 */
	private int fastDownCount;
	private boolean bMouseDrawHandled = false;
	private boolean bClipRectHack = false;

	// Whether old-style events go to the parent container when no explicit parent was given
	private boolean bDirectNotify = true;

	// allows the user to override the default icon height
	private int imageHeight = -1;
	private int imageDrawHeight = -1;

	// The WIDTH is defaulted to this value; setImageWidth() can change it.
	private int imageWidth = IMAGE_WIDTH;

	private boolean serializeListeners = false;
	private Vector itemListenersSerializable;
	private transient Vector itemListenersTransient;

	/**
	 * These carry the details of the current input event to notifyItemListeners when the
	 * dispatched ItemEvent arrives there.
	 */
	private Event tempEventOnly;
	private int tempIndex;
	private boolean tempDoubleClick;


	public ImageListBox() {
		this(null, "", -1, false);
	}
	
	public ImageListBox(String label) {
		this(null, label, -1, false);
	}
	
	public ImageListBox(String label, boolean multipleSelections) {
		this (null, label, -1, multipleSelections);
	}
	public ImageListBox(String label, int rows, boolean multipleSelections) {
		this (null, label, rows, multipleSelections);
	}
	
	public ImageListBox(Component parent, String name) {
		this(parent,name,-1,false);
	}
	
	public ImageListBox(Component pParent, String pLabel, int rowsToShow, boolean pbMSel) {
		// These events are enabled so that the process*Event overrides run even with no listeners
		// registered.
		enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK | AWTEvent.KEY_EVENT_MASK |AWTEvent.ACTION_EVENT_MASK );
		String osName = System.getProperty("os.name");
		
		// The scrollbar is 17 pixels wide when os.name starts with "S" and 15 otherwise.
		if (osName.startsWith("S") == false) {
			//the OS name doesn't start with "S"...
			bOsFlag = false;
			//set it to the default barSize of 15
			barSize = 15;
		} else {
			bOsFlag = true;
			//otherwise, the barSize is 17
			barSize = 17;
		}
		
		items = new Vector();
		ilbParent = pParent;
		ilbLabel = pLabel;
		this.rowsToShow = rowsToShow;
		bMultipleSelections = pbMSel;
		int tw = 20;
		int th = 20;
		// Builds a 20 by 20 image filled with a single pixel value. paint stretches it as the
		// selection highlight.
		int pixels[] = new int[tw * th];
		int i = 0;
		for (int y = 0; y < th; y++)
			for (int x = 0; x < tw; x++) {
				pixels[i++] = 0xff000080;
		}
		SelectImage = createImage(new MemoryImageSource(tw, th, pixels, 0, tw));
		setLayout(null);
		setBackground(Color.white);
		VBar = new Scrollbar();
		VBar.setBackground(Color.lightGray);
		add(VBar);
		HBar = new Scrollbar(Scrollbar.HORIZONTAL);
		HBar.setBackground(Color.lightGray);
		add(HBar);
		VBar.addAdjustmentListener(this);
		HBar.addAdjustmentListener(this);
		requestFocus();
		
		//this Event is reused to carry the details of the last mouse or key
		//action; notifyItemListeners() posts old-style Events built from it
		tempEventOnly = new Event(this, 1L, -1, -1, -1, -1, -1, null);
	}

	public void setListenersSerializable(boolean b){
		//overrides the default listener value (transient)
		//this property should only be changed when making the decision to serialize a listbox
		if(serializeListeners!=b){
			// The same Vector is handed over, so registered listeners survive the switch in either
			// direction.
			serializeListeners=b;
			//if changing to serializable, just move the transient pointer to the new serializable variable
			if(serializeListeners)	{this.itemListenersSerializable = this.itemListenersTransient;return;}
			//if changing to non-serializable, flipflop the variables
			this.itemListenersTransient = this.itemListenersSerializable;
		}
	}

	public boolean getListenersSerializable(){
		//return whether or not listeners are serialized
		return(serializeListeners);
	}
	
	/** ItemSelectable implementation */
	public Object[] getSelectedObjects() { return(getSelectedItems()); }

	public boolean getComboMode() {
		return (bComboMode);
	}

	public void setComboMode(boolean b) {
		bComboMode = b;
		yAdj = 6;
	}

	/********************************************************************
	
		Sets the number of rows in the listbox.  This number will be
		used by the preferredSize() and minimumSize() methods.  This
		number does not determine the listbox height - that is set
		using reshape().
		
	********************************************************************/
	public void setRowsToShow(int nRows) {
		rowsToShow = nRows;
	}

	public boolean getMultiColumnMode() {
		if (getComboMode())
			return (false);
		else
			return (true);
	}

	public synchronized void setMultiColumnMode(boolean b) {
		setComboMode(false);
		yAdj = 2;
		setBorderType(ImageListBox.BORDER_NONE);
		setCellBorders(b);
	}

	public boolean getShowVerticalScroll()	{ return(bAllowShowVBar); }
	public void setShowVerticalScroll(boolean b)	{ if(bAllowShowVBar!=b) {bAllowShowVBar=b; repaint(); } }

	public boolean getShowHorizontalScroll()	{ return(bAllowShowHBar); }
	public void setShowHorizontalScroll(boolean b)	{ if(bAllowShowHBar!=b) {bAllowShowHBar=b; repaint(); } }

/********************************************************************
	
		VECTOR ITEMS
		
********************************************************************/
	public int countItems()	{ return(getItemCountImpl()); }
	public int getItemCount()	{ return(getItemCountImpl()); }
	private int getItemCountImpl()	{ return(items.size()); }

	public int getBorderType()	{ return(borderType); }
	public void setBorderType(int nBorderType) {
		borderType = nBorderType;
		if (borderType == BORDER_REGULAR) {
			borderWidth = 4;
			halfBorderWidth = 2;
			}
		else {
			borderWidth = 0;
			halfBorderWidth = 0;
		}
	}

	/********************************************************************
	
		Gets the cell border property.  If true, then the cell has
		a line drawn around it to separate this row from other rows.
		
	********************************************************************/
	public boolean getCellBorder(int pIndex) {
		if (validIndex(pIndex)) {
			return ((ListItem)items.elementAt(pIndex)).bCellBorder;
		}
		else {
			return false;
		}
	}
	
	/********************************************************************
	
		Sets the cell border property.  If true, then the cell has
		a line drawn around it to separate this row from other rows.
		
	********************************************************************/
	public void setCellBorder(int pIndex, boolean pValue) {
		if (validIndex(pIndex)) {
			ListItem li = (ListItem)items.elementAt(pIndex);
			if (li.bCellBorder != pValue) {
				li.bCellBorder = pValue;
				li.bDirty = true;
				repaint();
			}
		}
	}	
	
	public boolean[] getCellBorder() {
		boolean[] b = new boolean[items.size()];
		for (int i=0;i<items.size();i++) {
			b[i] = ((ListItem)items.elementAt(i)).bCellBorder;
		}
		return b;
	}
	
	public void setCellBorder(boolean[] pValue) {
		for (int i=0;i<items.size() && i<pValue.length;i++) {
			ListItem li = (ListItem)items.elementAt(i);
			li.bCellBorder = pValue[i];
			if (li.bCellBorder != pValue[i]) {
				li.bDirty = true;
			}
		}
		repaint();
	}
	
	/********************************************************************
	
		Sets the cell border property of all items.  If true, then each
		cell has a line drawn around it to separate it from other rows.
		
	********************************************************************/
	public void setCellBorders(boolean pValue) {setShowGridLinesImpl(pValue);}	
	
	/********************************************************************
	
		Alternate cell border methods.
		
	********************************************************************/	
	public boolean getShowGridLines()	{return(bCellBorders);}
	public void setShowGridLines(boolean b)	{ setShowGridLinesImpl(b); }
	private void setShowGridLinesImpl(boolean b) {
		bCellBorders = b;
		int cnt = items.size();
		ListItem li = null;
		for (int i=0;i<cnt;i++) {
			li = (ListItem)items.elementAt(i);
			li.bCellBorder = b;
		}
		bAllDirty = true;
		repaint();	
	}
	
	/********************************************************************
	
		Determines if the requested index is currently visible.
		
	********************************************************************/
	protected boolean isVisibleIndex(int nIndex)	{ return(getIndexVisibleImpl(nIndex)); }
	protected boolean getIndexVisible(int nIndex)	{ return(getIndexVisibleImpl(nIndex)); }
	private boolean getIndexVisibleImpl(int nIndex) {
		if (nIndex >= nTopRow && nIndex < (nTopRow+visibleRows))
			return true;
		return false;
	}

	/********************************************************************
	
		Retrieves an image or array of images
		
	********************************************************************/
	public Image getItemImage(int nIndex) {
		if (validIndex(nIndex))
			return ((ListItem)items.elementAt(nIndex)).image;
		return null;
	}
	
	public Image[] getItemImage() {
		Image[] images = new Image[items.size()];
		for (int i=0;i<items.size();i++){
			images[i] = ((ListItem)items.elementAt(i)).image;
		}
		return(images);
	}
	
	/********************************************************************
	
		Sets the image for the specified index.
		
	********************************************************************/
	public synchronized void setItemImage(int nIndex, Image img)	{ setItemImageImpl(nIndex,img); }
	private synchronized void setItemImageImpl(int nIndex, Image img) {
		if (validIndex(nIndex)) {
			ListItem li = (ListItem)items.elementAt(nIndex);
			li.image = img;
			li.bDirty = true;
			if (bInternalBlockPaint == false) {
				repaint();
			}
		}
	}
	public void changeImage(int nIndex, Image img)	{ setItemImageImpl(nIndex,img); }

	/********************************************************************
	
		Sets the images of all items from the given array.
		
	********************************************************************/
	public synchronized void setItemImage(Image[] images) {
		// The array needs at least as many entries as there are items. No repaint follows.
		for (int i=0;i<items.size();i++) {
			ListItem li = (ListItem)items.elementAt(i);
			li.image = images[i];
			li.bDirty = true;
		}
	}

	public void changeText(int nIndex, String s)	{ setItemTextImpl(nIndex,s); }
	public String getItem(int nIndex)	{ return(getItemTextImpl(nIndex)); }
	public String getItemText(int nIndex)	{ return(getItemTextImpl(nIndex)); }
	private String getItemTextImpl(int nIndex)
	{
		if(validIndex(nIndex)) return(((ListItem)items.elementAt(nIndex)).sText);
		else return(null);
	}

	public String[] getItemText()
	{
		String[] sTextValues = new String[items.size()];
		for (int i=0;i<items.size();i++)
			sTextValues[i] = ((ListItem)items.elementAt(i)).sText;
		return(sTextValues);
	}

	public synchronized void setItemText(int nIndex, String s)	{ setItemTextImpl(nIndex,s); }
	private synchronized void setItemTextImpl(int nIndex, String s)
	{
		if (validIndex(nIndex)) {
			ListItem li = (ListItem)items.elementAt(nIndex);
			li.sText = s;
			li.bDirty = true;
			li.updateWidth(fm);
			updateWidth(li);
			if (!bInternalBlockPaint) {
				repaint();
			}
		}
	}

	/********************************************************************
	
		Multiple - item text
		
	********************************************************************/
	public synchronized void setItemText(String vText[])
	{
		ListItem li;
		for (int i=0;i<vText.length;i++) {
			if (i < items.size()) {
				li = (ListItem)items.elementAt(i);
				li.sText = vText[i];
				li.bDirty = true;
				li.updateWidth(fm);
				updateWidth(li);
			}
			else {
				addItem(vText[i],true);
			}
		}
	}

	public void setEdited(int nIndex, boolean bEdited)	{ setItemEditedImpl(nIndex,bEdited); }
	public void setItemEdited(int nIndex, boolean bEdited)	{ setItemEditedImpl(nIndex,bEdited); }
	private void setItemEditedImpl(int nIndex, boolean bEdited) {
		if (validIndex(nIndex)) {
			ListItem li = (ListItem)items.elementAt(nIndex);
			li.bEdited = bEdited;
		}
	}
	public boolean getEdited(int nIndex)	{ return(getItemEditedImpl(nIndex)); }
	public boolean getItemEdited(int nIndex)	{ return(getItemEditedImpl(nIndex)); }
	private boolean getItemEditedImpl(int nIndex)	{ if(validIndex(nIndex)) return(((ListItem)items.elementAt(nIndex)).bEdited); return(false); }

	public void enable(int nIndex)	{ setItemEnabledImpl(nIndex,true); }
	public void setItemEnabled(int nIndex, boolean bEnabled)	{ setItemEnabledImpl(nIndex,bEnabled); }
	private void setItemEnabledImpl(int nIndex, boolean bEnabled) {
		if (validIndex(nIndex)) {
			ListItem li = (ListItem)items.elementAt(nIndex);
			if (li.bEnabled != bEnabled) {
				li.bEnabled = bEnabled;
				li.bDirty = true;
				boolean bDeselect = false;
				if (bDeselect) {
					deselect(nIndex);
				}
				if (!bInternalBlockPaint) {
					repaint();
				}
			}
		}
	}

	public synchronized void setItemEnabled(boolean[] b) {
		// The array must cover every item. Disabled entries also lose their selection.
		for (int i=0;i<items.size();i++) {
			ListItem li = (ListItem)items.elementAt(i);
			li.bEnabled = b[i];
			li.bDirty = true;
			if (!b[i])
				deselect(i);
		}
		if (bInternalBlockPaint == false)
			repaint();
	}

	public void disable(int nIndex)	{ setItemEnabledImpl(nIndex,false); }
	public void enable(int nIndex, boolean bEnable)	{ setItemEnabledImpl(nIndex,bEnable); }

	public boolean isEnabled(int nIndex)	{ return(getItemEnabledImpl(nIndex)); }
	public boolean getItemEnabled(int nIndex)	{ return(getItemEnabledImpl(nIndex)); }
	private boolean getItemEnabledImpl(int nIndex)	{ if(validIndex(nIndex)) return(((ListItem)items.elementAt(nIndex)).bEnabled); return(false); }

	public boolean[] getItemEnabled()
	{
		boolean bActive[] = new boolean[items.size()];
		for (int i=0;i<items.size();i++)
			bActive[i] = ((ListItem)items.elementAt(i)).bEnabled;
		return(bActive);
	}

	/********************************************************************
	
		Gets the default text color.
		
	********************************************************************/
	public Color getDefaultEnabledTextColor()	{ return(enabledColor); }

	/********************************************************************
	
		Sets the default enabled text color.
		
	********************************************************************/
	public void setDefaultEnabledTextColor(Color clr)	{ enabledColor = clr; }
	
	/********************************************************************
	
		Gets the text color for disabled items.
		
	********************************************************************/
	public Color getDisabledTextColor()	{ return(disabledColor); }
	
	/********************************************************************
	
		Sets the default disabled text color.
		
	********************************************************************/
	public void setDisabledTextColor(Color clr)	{ disabledColor = clr; }

	/********************************************************************
	
		Sets the enabled text color.
		
	********************************************************************/
	public void setEnabledTextColor(int nIndex, Color clr)	{ setItemColorImpl(nIndex,clr); } 	

	/********************************************************************
	
		Gets the text color for a specific item.
		
	********************************************************************/
	public Color getItemColor(int nIndex) {
		if (validIndex(nIndex)) {
			return ((ListItem)items.elementAt(nIndex)).color;
		}
		else {
			return null;
		}
	}
	
	/********************************************************************
	
		Sets the text color for a specific item.
		
	********************************************************************/
	public void setItemColor(int pIndex, Color pClr) 	{ setItemColorImpl(pIndex,pClr); }
	private void setItemColorImpl(int nIndex, Color clr) {
		if (validIndex(nIndex)) {
			ListItem li = (ListItem)items.elementAt(nIndex);
			li.color = clr;
		}
	}

	/********************************************************************
	
		Fills the array with all the item colors.

	********************************************************************/
	public Color[] getItemColor() {
		Color[] c = new Color[items.size()];
		for (int i=0;i<items.size();i++) {
			c[i] = ((ListItem)items.elementAt(i)).color;
		}
		return c;
	}
	
	/********************************************************************
	
		Sets all the colors from the given array.
		
	********************************************************************/
	public void setItemColor(Color[] pClr) {
		for (int i=0;i<items.size() && i<pClr.length;i++) {
			((ListItem)items.elementAt(i)).color = pClr[i];
		}
	}

	public synchronized String getLabel()	{ return(new String(ilbLabel)); }
	public synchronized void setLabel(String l)	{ ilbLabel = l; }

	/********************************************************************
	
		Gets the number of rows currently visible in the listbox.
		
	********************************************************************/
	public int getRows()	{ return(getVisibleRowsImpl()); }
	
	/********************************************************************
	
		Gets the number of rows currently visible in the listbox.
		
	********************************************************************/
	public int getVisibleRows() {return visibleRows;}
	private int getVisibleRowsImpl() {return(visibleRows);}

	public boolean allowsMultipleSelections()	{ return(getAllowMultipleSelectionsImpl()); }
	public boolean getAllowMultipleSelections()	{ return(getAllowMultipleSelectionsImpl()); }
	private boolean getAllowMultipleSelectionsImpl()	{ return(bMultipleSelections); }

	public void setMultipleSelections(boolean b)	{ setAllowMultipleSelectionsImpl(b); }
	public synchronized void setAllowMultipleSelections(boolean b)	{ setAllowMultipleSelectionsImpl(b); }
	private synchronized void setAllowMultipleSelectionsImpl(boolean b)
	{
		// Deselecting happens while still in multiple mode, so deselectAll walks every item
		// instead of only the anchor.
		if (b != bMultipleSelections) {
			if (!b) deselectAll();
			bMultipleSelections = b;
		}
	}

	public void setImageHeight(int pHeight) {
		imageHeight = pHeight;
		bAllDirty = true;
	}
	
	public int getImageHeight() {
		return imageHeight;
	}
	
	public void setImageWidth(int pWidth) {
		// Passing -1 restores the default icon width.
		if (pWidth == -1) pWidth = IMAGE_WIDTH;
		imageWidth = pWidth;
		bAllDirty = true;
		updateWidths();
	}
	
	public int getImageWidth() {
		return imageWidth;
	}

	/********************************************************************
	
		Set the font.  The row height is derived from the font height,
		so the font metrics and line widths are refreshed here.
		
	********************************************************************/
	public synchronized void setFont(Font font) {
		super.setFont(font);
		fm = getFontMetrics(font);
		if (fm == null)
			fm = getFontMetrics();
		fontHeight = fm.getHeight();
		updateWidths();
		xCoord = 0;
		bAllDirty = true;
		repaint();
	}

	/********************************************************************
	
		Alternate methods for adding a list item - all create a new ListItem
		that points to adding the item to our vector.
		
	********************************************************************/
	public synchronized void addItem(String pText)	{ addItem(new ListItem(null, pText, true, fm, bCellBorders)); }
	public synchronized void addItem(String pText, boolean pEnabled)	{ addItem(new ListItem(null, pText, pEnabled, fm, bCellBorders)); }
	public synchronized void addItem(Image pImg, String pText)	{ addItem(new ListItem(pImg, pText, true, fm, bCellBorders)); }
	public synchronized void addItem(Image pImg, String pText, boolean pEnabled)	{ addItem(new ListItem(pImg, pText, pEnabled, fm, bCellBorders)); }
	public synchronized void addItem(Image pImg, String pText, boolean pEnabled, Color pClr) {
		//get a new ListItem object
		ListItem li = new ListItem(pImg, pText, pEnabled, fm, bCellBorders);
		//set the text color to the value passed to the method
		li.color = pClr;
		//call the real addItem() method
		addItem(li);
	}

	/********************************************************************
	
		Add Item - slap a new ListItem at the end of the list.  Update
		the longest line width based on the size of this ListItem.
		
	********************************************************************/
	private void addItem(ListItem li) {
		items.addElement(li);
		updateWidth(li);
		if (!bInternalBlockPaint)
			repaint();
	}

	/********************************************************************
	
		Insert Item
		
	********************************************************************/
	public synchronized void insertItem(int nIndex, Image pImg, String pText, boolean pEnabled) {
		ListItem li = null;
		// An invalid index appends instead. The anchor shifts down when the insert lands at or
		// before it.
		if (validIndex(nIndex)) {
			items.insertElementAt(li = new ListItem(pImg, pText, pEnabled, fm, bCellBorders), nIndex);
			bAllDirty = true;
			if (lastSelected >= nIndex)
				lastSelected++;
		}
		else {
			items.addElement(li = new ListItem(pImg, pText, pEnabled, fm, bCellBorders));
		}
		updateWidth(li);
		if (!bInternalBlockPaint) {
			repaint();
		}
	}

	public synchronized void insertItems(int nIndex, Vector vText, Image pImg, boolean pEnabled) {
		int nCount = vText.size();
		
		if (validIndex(nIndex)) {
			for (int i=0;i<nCount;i++)
				items.insertElementAt(new ListItem(pImg, (String)vText.elementAt(i), pEnabled, fm, bCellBorders), nIndex++);
		}
		else {
			for (int i=0;i<nCount;i++)
				items.addElement(new ListItem(pImg, (String)vText.elementAt(i), pEnabled, fm, bCellBorders));
		}
		
		// Inserting items clears every selection.
		deselectAll();
		bAllDirty = true;
		updateWidths();

		if (bInternalBlockPaint == false)
			repaint();
	}

	protected boolean validIndex(int i) {
		if (i >= 0 && i < items.size())
			return(true);
		return(false);
	}

	/********************************************************************
	
		Removes all entries from our vector.  Clears all instance variables.
		
	********************************************************************/
	public synchronized void clear() {
		items = new Vector();
		nTopRow = 0;
		visibleIndex = -1;
		lastDownModifiers = -1;
		lastSelected = -1;
		lastIndex = -1;
		lastTempIndex = -1;
		countSelected = 0;
		prevSelectTime = -1;
		prevSelectRow = -1;
		
		//set the parameters of the scrollbars to their defaults
		VBar.setValues(1, 1, 0, 2);
		VBar.hide();
		bVBarVisible = false;
		HBar.setValues(1, 1, 0, 2);
		HBar.hide();
		bHBarVisible = false;
		bAllDirty = true;
		bInternalBlockPaint = false;
		bBlockPaint = false;
		longestLineValue = 0;
		xCoord = 0;
		repaint();
	}

	/********************************************************************
	
		Deletes the specified item from the list, redrawing the list as it
		is updated.
		
	********************************************************************/
	public synchronized void delItem(int nIndex) {
		if (validIndex(nIndex)) {
			// Deselecting first keeps countSelected and lastSelected consistent before the index
			// disappears.
			deselect(nIndex);
			items.removeElementAt(nIndex);
			if (lastSelected > nIndex)
				lastSelected--;
			bAllDirty = true;
			// Clamps the top row against the shorter list.
			scrollVertical(nTopRow, true);
			//the removed item may have been the longest line, so all widths are recomputed
			updateWidths();
			if (bInternalBlockPaint == false)
				repaint();
		}
	}

	/********************************************************************
	
		Deletes a range of items from the listbox.
		
	********************************************************************/
	public synchronized void delItems(int nTop, int nEnd) {
		int listSize = items.size();
		if (listSize > 0) {
			// Example: delItems(-3, 99) on 5 items removes rows 0 to 4.
			if (nEnd >= listSize)
				nEnd = listSize-1;
			if (nTop < 0)
				nTop = 0;
			if (nTop > nEnd)
				return;
			// Suppresses the repaint from each deselect; there is a single repaint at the end.
			bInternalBlockPaint = true;
			// Removes from the end backwards, so the indexes still to be visited do not shift.
			for (int i=nEnd;i>=nTop;i--) {
				deselect(i);
				items.removeElementAt(i);
				if (lastSelected > i)
					lastSelected--;
			}
			bInternalBlockPaint = false;
			bAllDirty = true;
			scrollVertical(nTopRow, true);
			updateWidths();
			repaint();
		}
	}

	/********************************************************************
	
		Deletes all selected items from the listbox.
		
	********************************************************************/
	public synchronized void delSelectedItems() {
		int itemCount = items.size();
		bInternalBlockPaint = true;
		// The index advances only when nothing was removed, because a removal slides the next item
		// into slot i.
		for (int i=0;i<itemCount;) {
			if (((ListItem)items.elementAt(i)).bSelected) {
				deselect(i);
				items.removeElementAt(i);
				itemCount--;
			}
			else	//only advance if we didn't remove an item
				i++;
		}
		
		bAllDirty = true;
		scrollVertical(nTopRow, true);
		updateWidths();
		bInternalBlockPaint = false;
		repaint();
	}

	public synchronized int getSelectedIndex()	{ return(lastSelected); }

	public synchronized int[] getSelectedIndexes() {
		// The arrays are sized by countSelected, so that count must match the bSelected flags. The
		// loop stops as soon as it has found that many.
		int nIndex[] = new int[countSelected];
		if (countSelected > 0) {
			int nLoc = 0;
			int nCount = items.size();
			for (int i=0;i<nCount;i++) {
				if (((ListItem)items.elementAt(i)).bSelected) {
					nIndex[nLoc++] = i;
					if (nLoc == countSelected) break;
				}
			}
		}
		return nIndex;
	}

	public String getSelectedItemText() {
		if (lastSelected < 0)
			return null;
		return getItemText(lastSelected);
	}

	public Image getSelectedItemImage() {
		if (lastSelected < 0)
			return null;
		return (getItemImage(lastSelected));
	}
	
	/********************************************************************
	
		Gets the last selected item.
		
	********************************************************************/
	public synchronized ListItem getSelectedItem() {
		if (lastSelected < 0) return(null);
		return((ListItem)items.elementAt(lastSelected));
	}
	
	/* Multiple */
	public synchronized ListItem[] getSelectedItems() {
		// In single mode the length is countSelected, 0 or 1, and slot 0 holds the item at
		// lastSelected.
		ListItem[] li = new ListItem[countSelected];
		if (!bMultipleSelections) {
			if (lastSelected != -1)
				li[0] = (ListItem)items.elementAt(lastSelected);
		}
		else {
			if (countSelected > 0) {
				int nLoc = 0;
				int nCount = items.size();
				ListItem rcd = null;
				for (int i=0;i<nCount;i++) {
					rcd = (ListItem)items.elementAt(i);
					if (rcd.bSelected) {
						li[nLoc] = rcd;
						if (++nLoc == countSelected)
							break;
					}
				}
			}
		}
		return li;
	}

	/********************************************************************
	
		Adds the selected highlight to the specified index.
		
	********************************************************************/
	public synchronized void select(int nIndex) {
		// Invalid or disabled indexes are ignored, since isEnabled returns false for them. In
		// multiple mode this makes nIndex the only selected row.
		if (isEnabled(nIndex) == false) return;
		ListItem li = null;
		if (bMultipleSelections) {
			int nCount = items.size();
			for (int i=0;i<nCount;i++) {
				li = (ListItem)items.elementAt(i);
				if (i == nIndex) {
					if (li.bSelected == false) {
						li.bSelected = true;
						li.bDirty = true;
					}
				}
				else if (li.bSelected == true) {
					li.bSelected = false;
					li.bDirty = true;
				}
			}
		}
		else {
			// In single mode only the previous row needs clearing; reselecting the same row
			// changes nothing.
			if (lastSelected != nIndex) {
				if (lastSelected != -1) {
					deselect(lastSelected);
				}
				li = (ListItem)items.elementAt(nIndex);
				li.bSelected = true;
				li.bDirty = true;
			}
		}
		// countSelected is forced to 1 because exactly one row is selected after either branch.
		lastSelected = nIndex;
		countSelected = 1;
		makeVisible(nIndex);
	}

	/********************************************************************
	
		Searches the list of items for the requested item.
		
	********************************************************************/
	public synchronized void select(String pText) {
		ListItem r = null;
		int i, nCount = items.size();
		for (i=0;i<nCount;i++) {
			r = (ListItem)items.elementAt(i);
			if (r.sText.equals(pText)) {
				if (r.bEnabled) {
					select(i);
				}
				return;
			}
		}
	}

	/********************************************************************
	
		Selects an item while providing SHIFT and CTRL selection
		if multiple selections are allowed.
		
	********************************************************************/
	public synchronized void selectMultiple(int nIndex, boolean bShift, boolean bCtrl) {
		if (bMultipleSelections == false) {
			bShift = false;
			bCtrl = false;
		}
		if (bShift)
			shiftSelect(nIndex, bCtrl);
		else
			if (bCtrl)
				ctrlSelect(nIndex);
			else
				select(nIndex);
	}

	/********************************************************************
	
		Selects all items in the list if multiple selections are allowed.
		
	********************************************************************/
	public synchronized void selectAll() {
		if (!bMultipleSelections) return;
		int nCount = items.size();
		ListItem li = null;
		countSelected = 0;
		for (int i=0;i<nCount;i++) {
			li = (ListItem)items.elementAt(i);
			// Disabled rows keep their current state. The count is rebuilt from the flags rather
			// than set to the item count.
			if (li.bEnabled)
				li.bSelected = true;
			if (li.bSelected)
				countSelected++;
		}
		// The anchor becomes the last row, whether or not that row is enabled.
		lastSelected = nCount-1;
		repaint();
	}

	/********************************************************************
	
		Removes selection from the specified index.
		
	********************************************************************/
	public synchronized void deselect(int nIndex) {
		if (validIndex(nIndex)) {
			ListItem li = (ListItem)items.elementAt(nIndex);
			if (li.bSelected) {
				// lastSelected is cleared only when the deselected row is the anchor.
				if (lastSelected == nIndex)
					lastSelected = -1;
				li.bSelected = false;
				li.bDirty = true;
				countSelected--;
				if (!bInternalBlockPaint)
					repaint();
			}
		}
	}

	/********************************************************************
	
		Removes selection from all items in the list.
		
	********************************************************************/
	public synchronized void deselectAll() {
		int nCount;
		if (bMultipleSelections) {
			ListItem li = null;
			nCount = items.size();
			for (int i=0;i<nCount;i++) {
				li = ((ListItem)items.elementAt(i));
				if (li.bSelected) {
					li.bSelected = false;
					li.bDirty = true;
				}
			}
		}
		else {
			// In single mode only the anchor row can be selected, so only it is cleared.
			if (lastSelected != -1) {
				((ListItem)items.elementAt(lastSelected)).bSelected = false;
				((ListItem)items.elementAt(lastSelected)).bDirty = true;
			}
		}
		lastSelected = -1;
		countSelected = 0;
		repaint();
	}

	public synchronized boolean isSelected(int pIndex)	{ return(getItemSelectedImpl(pIndex)); }

	public synchronized boolean getItemSelected(int nIndex)	{ return(getItemSelectedImpl(nIndex)); }
	private synchronized boolean getItemSelectedImpl(int pIndex)
	{
		if(validIndex(pIndex)) return(((ListItem)items.elementAt(pIndex)).bSelected);
		else return(false);
	}

	public int getVisibleIndex()	{ return(visibleIndex); }

	/********************************************************************
	
		Sets the last made visible index.
		
	********************************************************************/
	public synchronized void makeVisible(int pIndex) { setVisibleIndexImpl(pIndex); }
	public synchronized void setVisibleIndex(int pIndex) { setVisibleIndexImpl(pIndex); }
	private synchronized void setVisibleIndexImpl(int pIndex) {
		if (validIndex(pIndex)) {
			// visibleRows is only known after a paint, so before that this does nothing and
			// visibleIndex is not recorded.
			if (visibleRows > 0) {
				visibleIndex = pIndex;
				if (nTopRow > pIndex) {
					scrollVertical(pIndex, true);
				}
				else if (pIndex >= nTopRow + visibleRows) {
					// Scrolls so the row ends up at the bottom. Example: 5 visible rows and index
					// 7 give top row 3, so rows 3 to 7 show.
					scrollVertical(pIndex - visibleRows + 1, true);
				}
			}
		}
	}

	/********************************************************************
	
		Designates the first item that will be drawn by the list.  The
		user scrolls the list using the scrollbars or the arrow/page
		keys.
		
	********************************************************************/
	public void setTopRow(int nTopRow) {	
		// Only the upper bound is clamped, and the vertical bar is not updated here. Example: 20
		// items, 5 rows, request 18 gives 15.
		int nVisibleItems = items.size();
		if (nVisibleItems < visibleRows)
			nTopRow = 0;
		else
			if (nTopRow > nVisibleItems - visibleRows)
				nTopRow = nVisibleItems - visibleRows;
		if (this.nTopRow != nTopRow) {
			this.nTopRow = nTopRow;
			bAllDirty = true;
			repaint();
		}
	}

	/********************************************************************
	
		Returns the index of the item that will be drawn as the first
		item in the list.
		
	********************************************************************/
	public int getTopRow()	{ return(nTopRow); }

	/********************************************************************
	
		Returns the preferred size for the listbox based on the number
		of rows that are to be shown.
		
	********************************************************************/
	public Dimension preferredSize(int rows) { return (getPreferredSizeForRowsImpl(rows)); }
	public Dimension getPreferredSizeForRows(int rows) { return (getPreferredSizeForRowsImpl(rows)); }
	/**
	 * The result is never smaller than the current size.
	 */
	private Dimension getPreferredSizeForRowsImpl(int rows) { 
		Dimension minDim = minimumSize(rows);
		Dimension curSize = this.size();
		return new Dimension(Math.max(minDim.width, curSize.width), Math.max(minDim.height, curSize.height)); 
	}

	public Dimension preferredSize()	{ return(getPreferredSizeImpl()); }
	public Dimension getPreferredSize()	{ return(getPreferredSizeImpl()); }
	private Dimension getPreferredSizeImpl()	{ if(rowsToShow>0) return(getPreferredSizeForRows(rowsToShow)); else return(getPreferredSizeForRows(items.size())); }

	/********************************************************************
	
		Assigns the row height (in pixels) from the larger of the text
		height and the user-set image height, plus 5 pixels when cell
		borders are drawn or 1 pixel otherwise.
		
		Unless the user set an image height, icons are drawn 3 pixels
		shorter than the row.
			
	********************************************************************/
	private void setCellHeight() {
		// Row height is the larger of the font and image heights, plus 5 with cell borders or 1
		// without. Example: font 15, no image height, borders off gives cellHt 16 and icons drawn
		// 13 high.
		if (imageHeight > fontHeight)
			cellHt = imageHeight;
		else
			cellHt = fontHeight;
		
		if (bCellBorders)
			cellHt += 5;
		else
			cellHt++;
		
		if (imageHeight == -1)
			imageDrawHeight = cellHt - 3;
		else
			imageDrawHeight = imageHeight;
	}

	/********************************************************************
	
		Gets the minimum size needed to contain a certain number of rows.
		The width is based on the number of columns, the height on the
		row height multiplied by the row count.
		
	********************************************************************/
	public Dimension minimumSize(int pRows) { return (getMinimumSizeForRowsImpl(pRows)); }
	public Dimension getMinimumSizeForRows(int rows) { return (getMinimumSizeForRowsImpl(rows)); }
	private Dimension getMinimumSizeForRowsImpl(int pRowsToShow)
	{
		Dimension d = null;
		font = getFont();
		
		if(font!=null) {
			fm = getFontMetrics(font);
			if (fm == null)
				fm = getFontMetrics();
			if(fm!=null){
				fontHeight = fm.getHeight();
				setCellHeight();
				// Width is half the width of "WN" per column plus slop. Example: "WN" 20 pixels
				// and 10 columns give 106. Height example: 5 rows of 16 plus border 4 plus 4 gives
				// 88.
				d = new Dimension(((fm.stringWidth("WN") * colsToShow) / 2) + LINE_SLOP, (pRowsToShow * cellHt) + borderWidth + 4);
			}
		}
		
		// Used when no font is available yet.
		if(d==null) d = new Dimension(borderWidth + LINE_SLOP, borderWidth + 4);
		return(d);
	}

	public Dimension minimumSize()	{ return(getMinimumSizeImpl()); }
	public Dimension getMinimumSize()	{ return(getMinimumSizeImpl()); }
	private Dimension getMinimumSizeImpl()	{ if(rowsToShow>0) return(minimumSize(rowsToShow)); else return(minimumSize(items.size())); }

	/********************************************************************
	
		Creates the peer, then picks up the font metrics and recomputes
		the line widths.
		
	********************************************************************/
	public void addNotify(){
		super.addNotify();
		font = getFont();
		fm = getFontMetrics(font);
		
		if (fm == null)
			fm = getFontMetrics();
		fontHeight = fm.getHeight();
		
		updateWidths();
	}

	/********************************************************************
	
		This function keeps the longest line width up to date as item
		text and images change.
		
	********************************************************************/
	private void updateWidth(ListItem li) {
		// Example: text 80 pixels plus slop 6 plus icon 19 gives 105.
		int nLength = li.lineWidth + LINE_SLOP;

		//If we have an icon, leave room for it.
		if (li.image != null)
			nLength += imageWidth;

		// This only ever grows the width. Shorter text leaves it as it is until updateWidths
		// rescans the list.
		if (nLength > longestLineValue)
			longestLineValue = nLength;
	}

	private void updateWidths() {
		if (fm == null)
			fm = getFontMetrics();
		longestLineValue = 0;
		int itemCount = items.size();
		int nLength = 0;
		ListItem li = null;
		for (int i=0;i<itemCount;i++) {
			li = (ListItem)items.elementAt(i);
			li.updateWidth(fm);
			nLength = li.lineWidth + LINE_SLOP;

			if (li.image != null)
				nLength += imageWidth;

			if (nLength > longestLineValue)
				longestLineValue = nLength;
		}
	}

	/********************************************************************
	
		Sets the number of columns used to compute the minimum width.
		
	********************************************************************/
	public synchronized void setColumns(int n)	{ setNumberOfColumnsImpl(n); }
	public synchronized void setNumberOfColumns(int n)	{ setNumberOfColumnsImpl(n); }
	private synchronized void setNumberOfColumnsImpl(int colsToShow) {
		if (this.colsToShow != colsToShow) {
			this.colsToShow = colsToShow;
			repaint();
		}
	}

	/********************************************************************
	
		Turns off painting.  Usually this means that we intend to add a
		bunch of items to the list and we don't want to see the repaint
		of everything after each item is added.
		
	********************************************************************/
	public synchronized void blockPaint(boolean bVal) {
		bBlockPaint = bVal;
		if (bBlockPaint == false)
			repaint();
	}

	/********************************************************************
	
		Sets the AllDirty flag to true, which will result in all items
		being redrawn on the next call to paint().
		
	********************************************************************/
	public synchronized void setDirty() { bAllDirty = true; }
	protected String paramString() {
		String sp = super.paramString();
		sp += ",selected=" + getSelectedItemText();
		return(sp);
	}

	/********************************************************************
	
		Shift Select - Select all items between the current index and the
		index that is passed to this method.  If ctrlDown is true, then
		we don't remove the current selected items,just add the items
		that are selected with this shift selection.

	********************************************************************/
	protected void shiftSelect(int nIndex, boolean CtrlDown) {
		// Extends the selection from the anchor lastSelected to nIndex. The anchor itself is not
		// moved, so consecutive shift-clicks keep extending from the same row. Example: anchor 2,
		// shift-click 5 without CTRL selects rows 2 to 5 and clears all others.
		int i = 0,nStart = 0,nEnd = 0;
		ListItem li = null;

		//if nothing is selected yet...
		if (lastSelected == -1)
			select(nIndex);
		//else if the start and end are the same...
		else if (lastSelected == nIndex) {
			//without CTRL, this becomes the only selected item
			if (!CtrlDown) {
				bInternalBlockPaint = true;
				select(nIndex);
				bInternalBlockPaint = false;
			}
		}
		//otherwise select the items between lastSelected and nIndex and,
		//	without CTRL, deselect everything else
		else if (lastSelected < nIndex) {
			if (!isEnabled(nIndex)) return;
			
			// With CTRL only the rows after the anchor up to nIndex are visited, so other
			// selections stay. Without it the whole list is walked so that rows outside the range
			// are cleared.
			if (CtrlDown) {
				i = lastSelected + 1;
				nEnd = Math.min(items.size(), nIndex + 1);
			}
			else {
				i = 0;
				nEnd = items.size();
			}
			for (; i < nEnd; i++) {
				li = (ListItem)items.elementAt(i);
				if (i >= lastSelected && i <= nIndex) {
					if (li.bSelected == false) {
						li.bDirty = true;
						li.bSelected = true;
						countSelected++;
					}
				}
				else if (li.bSelected == true) {
					li.bDirty = true;
					li.bSelected = false;
					countSelected--;
				}
			}
		}
		//else if the passed index is before the lastSelected point...
		else if (lastSelected > nIndex) {
			if (!isEnabled(nIndex)) return;
			
			// With CTRL this visits nIndex up to the row before the anchor.
			if (CtrlDown) {
				nStart = nIndex;
				nEnd = Math.min(items.size(), lastSelected);
			}
			else {
				nStart = 0;
				nEnd = items.size();
			}
			for (i = nStart;i < nEnd; i++) {
				li = (ListItem)items.elementAt(i);
				if (i >= nIndex && i <= lastSelected) {
					if (li.bSelected == false) {
						li.bDirty = true;
						li.bSelected = true;
						countSelected++;
					}
				}
				else if (li.bSelected == true) {
					li.bDirty = true;
					li.bSelected = false;
					countSelected--;
				}
			}
		}
		if (!bInternalBlockPaint)
			repaint();
	}

	/********************************************************************
	
		CTRL Select - Toggles the selection of the item passed by the
		nIndex param, keeping the other selected items.
		
	********************************************************************/
	protected void ctrlSelect(int nIndex) {
		if (validIndex(nIndex) == false)
			return;
		ListItem li = (ListItem)items.elementAt(nIndex);
		if (li.bEnabled == false)
			return;
		// Unselecting clears the anchor, so the next shift-click starts over with a plain select.
		if (li.bSelected) {
			li.bSelected = false;
			countSelected--;
			lastSelected = -1;
		}
		else {
			li.bSelected = true;
			countSelected++;
			lastSelected = nIndex;
		}
		li.bDirty = true;
		if (!bInternalBlockPaint)
			repaint();
	}
	
	/********************************************************************
	
		Are all rows marked as selected?
		
	********************************************************************/
	public boolean allSelected() {
		// An empty list counts as all selected.
		if (countSelected != items.size()) return false;
		return true;
	}

	/********************************************************************
	
		Set the direct notify value - when true and no explicit parent
		was given, old-style events are posted to the parent container;
		otherwise they are posted to this listbox.
		
	********************************************************************/
	public void setDirectNotify(boolean b) {
		bDirectNotify = b;
	}

	/********************************************************************
	
		Does the math to determine which row the mouse was over when
		the mouse button was clicked.
		
	********************************************************************/
	protected int mouseCalcIndex(int pY) {
		// Maps a y position to a row. A y above the first row maps to the row before the top row,
		// clamped to 0. A y below the last item gives -1. Example: yAdj 6, cellHt 16, top row 10,
		// y 40 gives 34/16 = 2, so row 12.
		int nIndex;
		if (pY < yAdj)
			nIndex = nTopRow-1;
		else
			nIndex = ((pY-yAdj) / cellHt) + nTopRow;
		if (nIndex >= items.size())
			nIndex = -1;
		else
			if (nIndex < 0)
				nIndex = 0;
		return(nIndex);
	}

	/**
	 * Moves the keyboard cursor lastIndex, not lastSelected, clamped to the last item and then to
	 * 0. Example: lastIndex 3, page down with 5 visible rows and 6 items gives 8, clamped to 5.
	 */
	private int keyCalcIndex(int nDelta, boolean bAbsolute) {
		//	with bAbsolute: nDelta = 0 = Home Key;
		//	nDelta = Items.size() - 1 = End Key;
		if (bAbsolute)
			lastIndex = nDelta;
		else
			lastIndex += nDelta;

		if (lastIndex >= items.size())
			lastIndex = items.size() - 1;
		else
			if (lastIndex < 0)
				lastIndex = 0;
		return(lastIndex);
	}

	protected void processEvent(AWTEvent evt)
	{
		// ItemEvents are routed here explicitly, so the ones this class dispatches with its own
		// ids reach notifyItemListeners.
		if(evt instanceof ItemEvent) processItemEvent((ItemEvent)evt);
		else super.processEvent(evt);
	}

	protected void processMouseEvent(MouseEvent evt) {
		int nIndex = -1;
		int nID = evt.getID();
		boolean bDoubleClick;	//did this MouseEvent generate a double-click or not?
		
		tempIndex = -1;
		tempDoubleClick = false;
		tempEventOnly.key = -1;
		
		// The old Event ids used in these cases share their values with MouseEvent's PRESSED,
		// RELEASED and EXITED ids.
		switch (nID) {
		//MOUSE_BUTTON_DOWN
		case Event.MOUSE_DOWN:
			requestFocus();
			if (setSelectedItem(evt))
				evt.consume();
			break;
			
		//MOUSE_BUTTON_RELEASE
		case Event.MOUSE_UP:
			// fastDownCount rises on every press and falls on every release. If it is still above
			// zero at a release, a second press arrived first, and that counts as a double-click.
			fastDownCount--;
			
			// The press already applied a shift or ctrl selection. The release only reports the
			// current selection, with x -1 so that no icon event is posted.
			if (bMouseDrawHandled == true) {
				tempEventOnly.target = evt.getSource();
				tempEventOnly.when = evt.getWhen();
				tempEventOnly.x = -1;
				tempEventOnly.y = evt.getY();
				tempEventOnly.modifiers = evt.getModifiers();
				tempIndex = -1;
				tempDoubleClick = false;
				dispatchEvent(new ItemEvent(this, 11001, getSelectedItems(), ItemEvent.SELECTED));
				break;
			}

			//in single selection, a release outside the rows falls back to
			//	the row that was pressed last
			if (bMultipleSelections == false) {
				// In single selection, a release below the rows or outside the row area falls back
				// to the row pressed last. If no row was pressed, nothing is reported.
				nIndex = mouseCalcIndex(evt.getY());
				if (nIndex == -1 || evt.getX() < 0 || evt.getX() >= lWidth) {
					fastDownCount = 0;
					nIndex = lastTempIndex;
					if (nIndex == -1)
						break;
				}
			}

			//if the listbox is in comboMode... no timing
			if (bComboMode) {
				fastDownCount = 0;
				bDoubleClick = false;
			}
			else {
				if (fastDownCount > 0) {
					fastDownCount = 0;
					bDoubleClick = true;
					prevSelectTime = -1;
					prevSelectRow = -1;
				}
				else {
					long thisTime = System.currentTimeMillis();
					//in multiple selection the row is not worked out above, so take it here
					int nRow = bMultipleSelections ? mouseCalcIndex(evt.getY()) : nIndex;
					//a second release on the same row within 250 ms is a double-click
					if (prevSelectTime != -1 && prevSelectRow == nRow && prevSelectTime + 250 > thisTime) {
						bDoubleClick = true;
						prevSelectTime = -1;
						prevSelectRow = -1;
					}
					else {
						bDoubleClick = false;
						prevSelectTime = thisTime;
						prevSelectRow = nRow;
					}
				}
			}

			// The selection is committed on release as well as on press. The press may have landed
			// on a different row than the release.
			if (lastSelected != nIndex) {
				select(nIndex);
				repaint();
			}
			
			//if the listbox is in multiple selection mode...
			if (bMultipleSelections) {
				tempEventOnly.target = evt.getSource();
				tempEventOnly.when = evt.getWhen();
				tempEventOnly.x = evt.getX();
				tempEventOnly.y = evt.getY();
				tempEventOnly.modifiers = evt.getModifiers();
				// Reports lastSelected in multiple mode, which is -1 after a ctrl-click that
				// unselected a row. In that case no ItemEvent is sent.
				tempIndex = lastSelected;
				tempDoubleClick = bDoubleClick;
				//only notify when an item is selected
				if(tempIndex!=-1)
				{
					dispatchEvent(new ItemEvent(this, 11001, getSelectedItems(), ItemEvent.SELECTED));
				}
				lastIndex = lastSelected;
			}
			else {
				tempEventOnly.target = evt.getSource();
				tempEventOnly.when = evt.getWhen();
				tempEventOnly.x = evt.getX();
				tempEventOnly.y = evt.getY();
				tempEventOnly.modifiers = evt.getModifiers();
				// In single mode an event is always dispatched, even when the row did not change.
				tempIndex = nIndex;
				tempDoubleClick = bDoubleClick;
				dispatchEvent(new ItemEvent(this, 11000, getSelectedItem(), ItemEvent.SELECTED));
				lastIndex = nIndex;
			}
			
			// Combo mode keeps the pressed row across releases. Other modes forget it so that a
			// later outside release does nothing.
			if (bComboMode == false)
				lastTempIndex = -1;

			// Cleared only after dispatch, so the posted events above still carry the press
			// modifiers.
			lastDownModifiers = -1;
			break;
			
		//MOUSE EXITED -> in combo mode, restore the selection saved before hovering
		case Event.MOUSE_EXIT:
			if (bComboMode && lastTempSelectedSaved == true) {
				deselect(lastSelected);
				select(lastTempSelected);
				lastTempSelectedSaved = false;
			}
		
			// In combo single mode lastIndex is forgotten, so moving back over the same row
			// selects it again.
			if (bMultipleSelections == false && bComboMode)
				lastIndex = -1;
			break;
		}
		super.processMouseEvent(evt);
	}

	protected void processMouseMotionEvent(MouseEvent evt) {
		switch (evt.getID()) {
		case Event.MOUSE_MOVE:
			//moving over a multiple-selection list selects nothing;
			//	otherwise fall through and treat it like a drag
			if (bMultipleSelections)
				break;
		
		case Event.MOUSE_DRAG:
			//set the currentlyover value based on the current Y location
			if (setSelectedItems(evt)) {}
		}
		super.processMouseMotionEvent(evt);
	}

	/********************************************************************
	
		We get registered for KEY_EVENT_MASK to choose the proper
		selected item if an arrow key was pressed.
		
	********************************************************************/
	protected void processKeyEvent(KeyEvent evt) {
		int nIndex = -1;

		int nID = evt.getID();
		tempIndex = -1;
		tempDoubleClick = false;
		
		tempEventOnly.x = -1;
		tempEventOnly.y = -1;
		
		switch (nID) {
		/* Key Release */
		case KeyEvent.KEY_RELEASED:
		
			// Only plain keys or SHIFT are handled. SHIFT_MASK is 1, so any other modifier skips
			// the key.
			if (evt.getModifiers() > 1)	//only plain keys or SHIFT
				break;
		
			switch (evt.getKeyCode()) {
			case KeyEvent.VK_UP:
				nIndex = keyCalcIndex(-1, false);
				break;
			case KeyEvent.VK_DOWN:
				nIndex = keyCalcIndex(1, false);
				break;
			case KeyEvent.VK_PAGE_UP:
				nIndex = keyCalcIndex(-visibleRows, false);
				break;
			case KeyEvent.VK_PAGE_DOWN:
				nIndex = keyCalcIndex(visibleRows, false);
				break;
			case KeyEvent.VK_HOME:
				nIndex = keyCalcIndex(0, true);
				break;
			case KeyEvent.VK_END:
				nIndex = keyCalcIndex(items.size() - 1, true);
				break;
			}
			if (nIndex != -1) {
				if (bMultipleSelections) {
					switch (evt.getModifiers()) {
					//SHIFT SELECT
					case KeyEvent.SHIFT_MASK:
						makeVisible(nIndex);
						shiftSelect(nIndex, false);
						break;
					}
				}
				
				// SHIFT in multiple mode is already handled by shiftSelect above; every other case
				// becomes a plain select.
				if (!bMultipleSelections || evt.getModifiers() != KeyEvent.SHIFT_MASK)
					select(nIndex);
				repaint();
				
				tempEventOnly.target = evt.getSource();
				tempEventOnly.when = evt.getWhen();
				tempEventOnly.modifiers = evt.getModifiers();
				tempEventOnly.key = evt.getKeyCode();
				tempIndex = nIndex;
				tempDoubleClick = false;
				// Key navigation always reports with id 11000 and the anchor item, even in
				// multiple mode.
				dispatchEvent(new ItemEvent(this, 11000, getSelectedItem(), ItemEvent.SELECTED));
				
				//reset double-click tracking
				prevSelectTime = -1;
				prevSelectRow = -1;
			}
			break;
		}
		super.processKeyEvent(evt);
	}

	public void adjustmentValueChanged(AdjustmentEvent evt) {
		requestFocus();
		// For unit and block moves, the adjustment type constant itself is passed as nDelta with
		// bAbsolute false. The scroll methods switch on those same constants. TRACK passes the bar
		// value instead.
		switch (evt.getAdjustmentType()) {
		case AdjustmentEvent.BLOCK_DECREMENT:
			if (evt.getSource() == VBar)
				scrollVertical(evt.getAdjustmentType(), false);
			else
				scrollHorizontal(evt.getAdjustmentType(), false);
			repaint();
			break;
			
		case AdjustmentEvent.BLOCK_INCREMENT:
			if (evt.getSource() == VBar)
				scrollVertical(evt.getAdjustmentType(), false);
			else
				scrollHorizontal(evt.getAdjustmentType(), false);
			repaint();
			break;
			
		case AdjustmentEvent.TRACK:
			if (evt.getSource() == VBar)
				scrollVertical(evt.getValue(), true);
			else
				scrollHorizontal(evt.getValue(), true);
			repaint();
			break;
			
		case AdjustmentEvent.UNIT_DECREMENT:
			if (evt.getSource() == VBar)
				scrollVertical(evt.getAdjustmentType(), false);
			else
				scrollHorizontal(evt.getAdjustmentType(), false);
			repaint();
			break;
			
		case AdjustmentEvent.UNIT_INCREMENT:
			if (evt.getSource() == VBar)
				scrollVertical(evt.getAdjustmentType(), false);
			else
				scrollHorizontal(evt.getAdjustmentType(), false);
			repaint();
			break;
			
		}
	}
	
	/** ItemEvents are forwarded to the registered listeners. */
	protected void processItemEvent(ItemEvent pItemEvent) { notifyItemListeners(pItemEvent); }
	
	/**
	* Add the specified ItemListener to receive ItemEvents from
	* this ImageListBox.
	* @param listener ItemListener
	*/
	public void addItemListener(ItemListener listener) {
		//if listeners should be serialized, store it in the serializable Vector
		if (serializeListeners) {
			// The Vector is created lazily on the first add, in whichever store is active.
			if (itemListenersSerializable == null) itemListenersSerializable = new Vector();
			itemListenersSerializable.addElement(listener);
		} else {
			//we are transient
			if (itemListenersTransient == null) itemListenersTransient = new Vector();
			itemListenersTransient.addElement(listener);
		}
	}
	
	/**
	* Remove the specified ItemListener from this ImageListBox.
	* @param listener ItemListener
	*/
	public void removeItemListener(ItemListener listener) {
		//if listeners are serialized, remove listener from the serializable Vector
		if (serializeListeners) {
			if (itemListenersSerializable != null) itemListenersSerializable.removeElement(listener);
		} else {
			//we are transient
			if (itemListenersTransient != null)	itemListenersTransient.removeElement(listener);
		}
	}
	
	/**
	* Fire an event to any registered ItemListeners, then post the matching
	* old-style Events.
	* @param e ItemEvent
	*/
	protected void notifyItemListeners(ItemEvent e) {
		// The listener Vector is cloned, so a listener that adds or removes listeners during the
		// callback does not disturb this loop. Listeners are called while holding this object's
		// lock.
		Vector listeners = null;  //place clonedListeners in this Vector
		Component parent = null;
		synchronized (this) {
			//if listeners are serialized, clone the serializable listeners
			if (serializeListeners) {
				if (itemListenersSerializable != null) listeners = (Vector)itemListenersSerializable.clone();
			} else {
				//else we are transient
				if (itemListenersTransient != null) listeners = (Vector)itemListenersTransient.clone();
			}
			if (listeners != null) {
				for (int i = 0; i < listeners.size(); i++) {
					((ItemListener)listeners.elementAt(i)).itemStateChanged(e);
				}
			}
		}
		// The target for old-style events is the explicit parent if one was given, otherwise the
		// container when bDirectNotify is set, otherwise this listbox.
		if (ilbParent != null) {
			parent = ilbParent;
		} else {
			if (bDirectNotify) parent = getParent();
		}
		
		if (parent == null)	parent = this;
		// A double-click posts only an ACTION_EVENT, whose argument is the selected text; no
		// LIST_SELECT follows.
		if (tempDoubleClick == true) {
			//post a double-click Event
			parent.postEvent(new Event(this, tempEventOnly.when, Event.ACTION_EVENT, tempEventOnly.x, tempEventOnly.y, tempEventOnly.key, lastDownModifiers, getSelectedItemText()));
			return;
		}
		// The icon event is posted only for mouse releases with a real x; key events and handled
		// shift/ctrl presses set x to -1. The icon is hit when x minus the scroll offset falls
		// inside imageWidth. Example: xCoord -30, x 10 gives 40, which is not under 19, so no icon
		// event.
		if (tempEventOnly.x >= 0) {
			if ((tempEventOnly.x - xCoord) < imageWidth) {
				if (((ListItem)items.elementAt(tempIndex)).image != null) {
					parent.postEvent(new Event(this, tempEventOnly.when, EVT_IMAGE_SELECT, tempEventOnly.x, tempEventOnly.y, tempEventOnly.key, lastDownModifiers, new Integer(tempIndex)));
				}
			}
		}
		// This event uses lastDownModifiers, which is still the press modifiers here because
		// processMouseEvent resets it only after dispatching. For key events it is -1.
		parent.postEvent(new Event(this, tempEventOnly.when, Event.LIST_SELECT, tempEventOnly.x, tempEventOnly.y, tempEventOnly.key, lastDownModifiers, new Integer(tempIndex)));
	}
	
	/**
	 * nTopRow is kept between 0 and items.size()-visibleRows, and the vertical bar follows it.
	 * Example: 12 items and 5 visible rows give a top row of at most 7. When nothing fits, the top
	 * row is 0.
	 */
	public synchronized void scrollVertical(int nDelta, boolean bAbsolute) {
		int nNewTopRow = nTopRow;
		if (visibleRows == 0) {
			nNewTopRow = 0;
		}
		else {
			if (bAbsolute) {
				nNewTopRow = nDelta;
			}
			else {
				switch (nDelta) {
				case AdjustmentEvent.UNIT_INCREMENT :
					nNewTopRow++;
					break;
				case AdjustmentEvent.UNIT_DECREMENT :
					nNewTopRow--;
					break;
				case AdjustmentEvent.BLOCK_DECREMENT :
					nNewTopRow -= visibleRows;
					break;
				case AdjustmentEvent.BLOCK_INCREMENT :
					nNewTopRow += visibleRows;
					break;
				}	
			}
			if (nNewTopRow < 0) {
				nNewTopRow = 0;
			}
			else if (nNewTopRow > items.size() - visibleRows) {
				nNewTopRow = items.size() - visibleRows;
				if (nNewTopRow < 0)
					nNewTopRow = 0;
			}
		}
		if (nTopRow != nNewTopRow) {
			nTopRow = nNewTopRow;
			VBar.setValue(nNewTopRow);
			bAllDirty = true;
			if (bInternalBlockPaint == false) repaint();
		}
	}

	/**
	 * xCoord is never above 0, and never below minus the horizontal bar's maximum. Rows are drawn
	 * shifted left by that amount, and the bar value is -xCoord. A unit step moves 1 pixel and a
	 * block step moves lWidth pixels.
	 */
	public synchronized void scrollHorizontal(int nDelta, boolean bAbsolute) {
		int nNewTopCol = xCoord;
		if (bAbsolute)
			nNewTopCol = -nDelta;
		else {
			switch (nDelta) {
			case AdjustmentEvent.UNIT_INCREMENT:
				nNewTopCol--;
				break;
			case AdjustmentEvent.UNIT_DECREMENT:
				nNewTopCol++;
				break;
			case AdjustmentEvent.BLOCK_DECREMENT:
				nNewTopCol += (lWidth);
				break;
			case AdjustmentEvent.BLOCK_INCREMENT:
				nNewTopCol -= (lWidth);
				break;
			}	
		}
		if (nNewTopCol > 0)
			nNewTopCol = 0;
		else if (-nNewTopCol > HBar.getMaximum())
			nNewTopCol = -HBar.getMaximum();
		if (xCoord != nNewTopCol) {
			xCoord = nNewTopCol;
			HBar.setValue(-nNewTopCol);
			bAllDirty = true;
			if (bInternalBlockPaint == false)
				repaint();
		}
	}

	/**
	 * The background is not cleared here, since paint clears the interior itself. Nothing is
	 * painted while either block flag is set.
	 */
	public synchronized void update(Graphics g)	{ if (bBlockPaint == false && bInternalBlockPaint == false) paint(g); }

	public synchronized void paint(Graphics g) {
		g.getClipRect();
		Rectangle br = getBounds();
		int nStart = 0,nEnd = 0,nVert = 0,nItemsToShow = 0;
		boolean bVBar=false,bHBar=false,bHorizontalScrollBarVisible=false,bVerticalScrollBarVisible=false;
		ListItem r;
		font = g.getFont();
		fm = g.getFontMetrics(font);
		fontHeight = fm.getHeight();
		fontDescent = fm.getDescent();
		nItemsToShow = items.size();

		setCellHeight();

		// An empty list resets scrolling and leaves both bars off.
		if (nItemsToShow == 0) {
			nTopRow = 0;
			visibleRows = 0;
			bVBar = false;
			bHBar = false;
			xCoord = 0;
		}
		else {
			// The bars depend on each other. The horizontal bar is decided first against the full
			// width. The vertical bar is then decided against the height left over. The horizontal
			// bar is checked again below, because a vertical bar narrows the row area.
			if (bAllowShowHBar && nItemsToShow > 0 && longestLineValue > br.width - borderWidth)
				bHBar = true;

			if (!bHBar)
				bHorizontalScrollBarVisible = false;
			else
				bHorizontalScrollBarVisible = true;

			int nBarWidth = (bHorizontalScrollBarVisible) ? barSize : 0;
			// Example: height 100, border 4, cellHt 16 gives (100-0-4-4)/16 = 5 rows. With a 15
			// pixel horizontal bar it gives (100-15-8)/16 = 4 rows.
			int nVisibleRowCount = (((br.height-nBarWidth) - borderWidth-4) / cellHt);

			if (bAllowShowVBar && nItemsToShow > nVisibleRowCount)
				bVBar = true;

			if (!bVBar)
				bVerticalScrollBarVisible = false;
			else
				bVerticalScrollBarVisible = true;

			nBarWidth = (bHorizontalScrollBarVisible) ? barSize : 0;
			int nHorizontalScrollBarWidth = (bVerticalScrollBarVisible) ? barSize : 0;

			//	If the vertical scroll bar visibility has changed, we need to take another shot at
			//	the horizontal scrollbar status.
			if (bAllowShowHBar && bVBar && bHBar == false && nItemsToShow > 0 && longestLineValue > br.width - borderWidth - nHorizontalScrollBarWidth) {
				bHBar = true;
				bHorizontalScrollBarVisible = true;
				nBarWidth = (bHorizontalScrollBarVisible) ? barSize : 0;
				nVisibleRowCount = (((br.height-nBarWidth) - borderWidth-4) / cellHt);
			}

			// A change in row count forces every row to redraw.
			if (visibleRows != nVisibleRowCount) {
				visibleRows = nVisibleRowCount;
				bAllDirty = true;
			}
			
			if (bVBar) {
				//reshape(x, y, width, height)
				VBar.reshape(br.width - barSize - halfBorderWidth, halfBorderWidth, barSize, br.height-borderWidth-nBarWidth);
				// The value is kept, the visible amount is visibleRows, and the range runs from 0
				// to the item count.
				VBar.setValues(VBar.getValue(), visibleRows, 0, getItemCount());
				VBar.setPageIncrement(visibleRows);
				lWidth = br.width - nHorizontalScrollBarWidth - borderWidth;
				if (bVBarVisible == false) {
					bVBarVisible = true;
					VBar.show();
				}
			}
			else {
				lWidth = br.width - borderWidth;
				if (bVBarVisible == true) {
					bVBarVisible = false ;
					VBar.hide();
				}
			}
			if (bHBar) {
				HBar.reshape(halfBorderWidth, br.height - barSize - halfBorderWidth, br.width-borderWidth-nHorizontalScrollBarWidth, barSize);
				// The bar value is -xCoord, the visible amount is lWidth, and the maximum is the
				// longest line.
				HBar.setValues(-xCoord, lWidth, 0, longestLineValue);
				HBar.setPageIncrement(lWidth);
				if (bHBarVisible == false) {
					bHBarVisible = true;
					HBar.show();
				}
			}
			else {
				if (bHBarVisible == true) {
					bHBarVisible = false;
					HBar.hide();
				}
			}
		}

		g.clearRect(halfBorderWidth, halfBorderWidth, br.width-borderWidth, br.height-borderWidth);

		// A two-pixel bevel on each side, matching borderWidth 4.
		if (borderType == BORDER_REGULAR) {
			g.setColor(Color.black);
			g.drawLine(0, 0, br.width-2, 0);
			g.drawLine(0, 0, 0, br.height-2);
			g.setColor(Color.gray);
			g.drawLine(1,1,br.width-3, 1);
			g.drawLine(1,1, 1, br.height-3);
			g.setColor(Color.lightGray);
			g.drawLine(1,br.height-2, br.width-2, br.height-2);
			g.drawLine(br.width-2, 1, br.width-2, br.height-3);
			g.setColor(Color.white);
			g.drawLine(0, br.height-1, br.width-1, br.height-1);
			g.drawLine(br.width-1, 0,br.width-1, br.height-1);
		}
		//keep the rows inside the border and left of the vertical scrollbar
		g.clipRect(halfBorderWidth, halfBorderWidth, lWidth, br.height-halfBorderWidth);

		nStart = nTopRow;
		nEnd = Math.min(nTopRow+visibleRows, nItemsToShow);
		
		for (int i=nStart;i<nEnd;i++) {
			// Gives the tops of this row and the next. The text baseline sits on the next row's
			// top minus the descent. Example: top row 3, i 5, cellHt 16, yAdj 6 gives 38 to 54.
			nVert = ((i-nTopRow) * cellHt) + yAdj;
			int nVert2 = ((i-nTopRow+1) * cellHt) + yAdj;
			r = (ListItem)items.elementAt(i);
			if (r.bDirty || bAllDirty) {
				r.bDirty = false;
				g.clearRect(halfBorderWidth, nVert, lWidth, cellHt);
			}
			int nLeftSide = 0;
			if (r.image != null)
				nLeftSide = halfBorderWidth + imageWidth + 2;	// gap between icon and text
			else
				nLeftSide = halfBorderWidth;
			int nExtra = 0;	
			// Cell borders push the icon, text and highlight 2 pixels to the right.
			if (r.bCellBorder) nExtra += 2;
			if (r.bSelected) {
				// The 20 by 20 highlight image is stretched over the row from the text start.
				// Selected text is drawn white on it.
				g.drawImage(SelectImage, xCoord + nLeftSide + nExtra, nVert, lWidth-xCoord, cellHt, this);
				g.setColor(Color.white);
			}
			else {
				if (r.bEnabled) {
					if (r.color == null)
						g.setColor(enabledColor);
					else
						g.setColor(r.color);
				}
				else
					g.setColor(disabledColor);
			}
			g.drawString(r.sText, xCoord + nLeftSide + nExtra, nVert2 - fontDescent);
			if (r.image != null)  {	
				// Icons are scaled to imageWidth by imageDrawHeight, inset 2 pixels.
				g.drawImage(r.image, xCoord + halfBorderWidth + nExtra + 2, nVert + 2, imageWidth, imageDrawHeight, this);
			}
			if (r.bCellBorder) {
				g.setColor(r.cellBorderColor);
				g.drawRect(halfBorderWidth, nVert, lWidth, cellHt);
			}
		}
		// A hook for subclasses. It runs after the rows, with the row clip still set.
		extraPaint(g,br);
		bAllDirty = false;
	}
	
	public void extraPaint(Graphics g, Rectangle rect){}
	
	public synchronized void show()	{ 
		setVisibleImpl(true);
	}
	public synchronized void setVisible(boolean b)	{ setVisibleImpl(b); }
	/**
	 * Calls super.show()/super.hide() directly. Component.setVisible routes through show(), which
	 * this class overrides, so going through it would re-enter this method.
	 */
	private synchronized void setVisibleImpl(boolean b) {
		if (b) {
			bAllDirty = true;
			super.show();
		}
		else
			super.hide();
	}

	public synchronized void reshape(int x, int y, int w, int h)	{ setBoundsImpl(x, y, w, h); }
	public synchronized void setBounds(int x, int y, int w, int h)	{ setBoundsImpl(x, y, w, h); }
	/**
	 * Calls super.reshape rather than super.setBounds. Component.setBounds delegates to reshape,
	 * which this class overrides, so that call would loop straight back here.
	 */
	private synchronized void setBoundsImpl(int x, int y, int w, int h) {
		bAllDirty = true;
		bClipRectHack = true;
		super.reshape(x, y, w, h);
	}
	
	private FontMetrics getFontMetrics(){
		Font     font;
		Toolkit  toolkit;
		// Try to find font & toolkit
		font = getFont();
		if (font != null) {
			toolkit = Toolkit.getDefaultToolkit();
			if (toolkit != null)	return(toolkit.getFontMetrics(font));
		}
		return(null);
	}

	/**
	 * Handles a press. It always returns true, so the press is always consumed. Presses left of 0
	 * or right of lWidth select nothing. lWidth is 0 until the first paint.
	 */
	private boolean setSelectedItem(MouseEvent evt) {
		int nIndex = -1;
		fastDownCount++;
		bMouseDrawHandled = false;
		
		lastDownModifiers = evt.getModifiers();
		
		if (evt.getX() > -1 && evt.getX() < lWidth) {
			nIndex = mouseCalcIndex(evt.getY());
			if (nIndex == -1)
				return(true);
			// A new press forgets the selection saved while hovering in combo mode, so leaving the
			// list no longer restores it.
			lastTempSelectedSaved = false;
			
			//if multiple selections are allowed, honour SHIFT and CTRL
			if (bMultipleSelections) {
				// Modifiers must match exactly: button 1 with shift, ctrl, or both. Any other
				// combination, such as another button, falls through to a plain select.
				switch (lastDownModifiers) {
				case (KeyEvent.SHIFT_MASK | InputEvent.BUTTON1_MASK | KeyEvent.CTRL_MASK):
					//means shift+ctrl+click
					bMouseDrawHandled = true;
					shiftSelect(nIndex, true);
					break;
				case (KeyEvent.SHIFT_MASK | InputEvent.BUTTON1_MASK):
					bMouseDrawHandled = true;
					shiftSelect(nIndex, false);
					break;
				case (InputEvent.BUTTON1_MASK | KeyEvent.CTRL_MASK):
					bMouseDrawHandled = true;
					ctrlSelect(nIndex);
					break;
				default:
					select(nIndex);
					break;
				}
				repaint();
			}
			else {
				// Remembers the pressed row for a release outside the list. Pressing the row that
				// is already selected changes nothing else.
				lastTempIndex = nIndex;
				if (lastSelected == nIndex)
					return(true);
				select(nIndex);
				repaint();
			}
		}
		return(true);
	}

	public boolean setSelectedItems(MouseEvent evt) {
		int nIndex = -1;
		if (evt.getX() > -1 && evt.getX() < lWidth) {
			if (bComboMode) {
				// Hovering in combo mode selects the row under the pointer. The selection from
				// before the hover is saved once, so MOUSE_EXIT can restore it.
				if (lastTempSelectedSaved == false) {
					lastTempSelected = lastSelected;
					lastTempSelectedSaved = true;
				}
				nIndex = mouseCalcIndex(evt.getY());
				if (nIndex == -1) return(true);

				// lastIndex skips repeated motion events over the same row.
				if (nIndex == lastIndex) return(true);
				lastIndex = nIndex;
				select(nIndex);
				repaint();
			}
			else {
				if (evt.getID() == Event.MOUSE_DRAG) {
					nIndex = mouseCalcIndex(evt.getY());
					if (nIndex == -1 || nIndex == lastIndex) return(false);
					
					if (bMultipleSelections) {
						// Dragging with anything besides button 1 held (shift, ctrl and so on)
						// does not extend the selection.
						if (lastDownModifiers > (InputEvent.BUTTON1_MASK) ) {
							return(false);
						}
						// Scrolls without repainting. shiftSelect then repaints once with the
						// final state.
						bInternalBlockPaint = true;
						makeVisible(nIndex);
						bInternalBlockPaint = false;
						shiftSelect(nIndex, false);
					}
					else {
						select(nIndex);
					}
					lastIndex = nIndex;
				}
			}
		}
		return(false);
	}
	
	/** overrode the writeObject() method to serialize the SelectImage (a transient Object) */
	private void writeObject(ObjectOutputStream out) throws IOException {
		// Writes the transient highlight image after the default fields. readObject reads it back
		// in the same order. If there is no image, nothing is written.
		out.defaultWriteObject();		// write non-transient fields
		if (SelectImage != null) {
			out.writeObject(ImageSerializer.serializeImage(SelectImage));		// write the serialized Image
			out.flush();
		}
	} // writeObject()
	
	/** overrode the readObject() method to deserialize the SelectImage (a transient Object) */
	private void readObject(ObjectInputStream in) throws IOException {
		try {
			in.defaultReadObject();		// read non-transient fields
			// Any failure here is swallowed, leaving the image as read or null.
			SelectImage = ImageSerializer.deserializeImage(in.readObject());
		} catch (Exception e) {}
	} // readObject()

}
