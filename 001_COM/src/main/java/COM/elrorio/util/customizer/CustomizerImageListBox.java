/*
 * A scrollable AWT list panel that draws rows of optional image plus text and supports single or
 * multiple selection by mouse, keyboard and two scrollbars. Items live in a Vector of
 * CustomizerListItem objects, each carrying its own text, image, colour, enabled, selected,
 * cell-border and dirty flags; lastSelected and countSelected track the selection alongside those
 * per-item flags. Mouse and key handlers change the selection, fill the scratch fields
 * tempEventOnly, tempIndex and tempDoubleClick, and then dispatch an ItemEvent to this component.
 * processEvent sends that event to notifyItemListeners, which calls the registered ItemListeners
 * and then posts old-style Event objects built from the scratch fields to a parent component. On
 * every paint the row height, visible row count and scrollbar layout are recomputed, and rows are
 * drawn from nTopRow, offset horizontally by xCoord.
 */
package COM.elrorio.util.customizer;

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

/**
 * Serves as the AdjustmentListener for both of its own scrollbars, and as an ItemSelectable whose
 * selected objects are CustomizerListItem entries.
 */
public class CustomizerImageListBox extends Panel implements Serializable, ItemSelectable, AdjustmentListener {
  /**
   * Id of the Event posted to the parent when a reporting mouse release lands inside the image
   * column of a row that has an image; it is posted before the LIST_SELECT event.
   */
  public static final int EVT_IMAGE_SELECT = 16388;
  public static final int BORDER_REGULAR = 0;
  public static final int BORDER_NONE = 1;
  /**
   * Default width in pixels reserved for item images; setImageWidth(-1) restores this value.
   */
  public static final int IMAGE_WIDTH = 19;
  private final int LINE_SLOP = 6;
  private Component ilbParent;
  private String ilbLabel;
  /**
   * Solid block image stretched behind selected rows as the highlight. Image is not serializable,
   * so the field is transient and writeObject writes it separately through ImageSerializer.
   */
  private transient Image SelectImage;
  /**
   * Child scrollbars; with the null layout they are positioned and sized only in paint.
   */
  private Scrollbar VBar, HBar;
  private Vector items;
  private Font font;
  private FontMetrics fm;
  /**
   * When true, paint clears every visible row rather than only those whose own bDirty is set;
   * paint resets it at the end.
   */
  private boolean bAllDirty = true;
  private boolean bMultipleSelections = false;
  /**
   * bBlockPaint is set from outside through blockPaint, while bInternalBlockPaint is raised around
   * batch changes; either one makes update skip painting, and bInternalBlockPaint also suppresses
   * repaint calls in the mutators.
   */
  private boolean bBlockPaint = false;
  private boolean bVBarVisible = false;
  private boolean bHBarVisible = false;
  private boolean bInternalBlockPaint = false;
  /**
   * Index of the first row drawn; scrollVertical and setTopRow keep it within 0 to size minus
   * visibleRows.
   */
  protected int nTopRow;
  /**
   * When positive, the preferred and minimum sizes are computed for this many rows instead of the
   * current item count.
   */
  private int rowsToShow = -1;
  private int colsToShow = 10;
  /**
   * Number of whole rows that fit, computed in paint; it stays -1 until the first paint, and
   * setVisibleIndexImpl does nothing while it is not positive.
   */
  private int visibleRows = -1;
  private int visibleCols = -1;
  private int visibleIndex = -1;
  /**
   * lastDownModifiers holds the modifiers of the last press; it chooses shift or ctrl selection,
   * is passed into posted events, and is reset to -1 after a release.
   */
  private int fontHeight, fontDescent, lastDownModifiers = -1;
  /**
   * lastSelected is the selection anchor or -1; lastIndex is the cursor for keyboard and drag
   * movement; lastTempIndex is the row pressed in single-selection mode; lastTempSelected is the
   * selection saved in combo mode before hovering changes it.
   */
  private int lastSelected = -1, lastIndex = -1, lastTempIndex = -1, lastTempSelected = -1;
  private boolean lastTempSelectedSaved = false;
  /**
   * Number of items whose bSelected is true. It is kept up to date incrementally and sizes the
   * arrays returned by getSelectedIndexes and getSelectedItems.
   */
  private int countSelected;
  /**
   * lWidth is the list area width minus the vertical bar and border, set in paint; cellHt is the
   * row height from setCellHeight; yAdj is the pixel offset of the first row (6 in combo mode, 2
   * in multi-column mode).
   */
  protected int lWidth, cellHt, yAdj = 6;
  private int borderType;
  /**
   * borderWidth is the total inset across both sides and halfBorderWidth the inset on one side;
   * setBorderType keeps the two in step.
   */
  protected int borderWidth = 4, halfBorderWidth = 2;
  /**
   * longestLineValue is the widest row in pixels, padding and image included, and drives the
   * horizontal bar; barSize is the scrollbar thickness; xCoord is the horizontal offset, always
   * zero or negative.
   */
  private int longestLineValue, barSize = 15, xCoord;
  /**
   * Time and row of the last single click, kept so that a second click on the same row within 250
   * ms counts as a double click.
   */
  private long prevSelectTime = -1, prevSelectRow = -1;
  private boolean bOsFlag;
  private boolean bComboMode = false;
  private boolean bCellBorders = false;
  private boolean bAllowShowVBar = true, bAllowShowHBar = true;
  private Color enabledColor = Color.black;
  private Color disabledColor = Color.gray;
  /**
   * Incremented on each press and decremented on each release; a positive value at release means
   * two presses arrived before a release, which is treated as a double click.
   */
  private int fastDownCount;
  /**
   * Set by a shift or ctrl press in multiple-selection mode that has already changed the
   * selection, so the matching release only reports it.
   */
  private boolean bMouseDrawHandled = false;
  private boolean bClipRectHack = false;
  /**
   * When no explicit parent component was given, this decides whether old-style events go to the
   * AWT parent or back to this component.
   */
  private boolean bDirectNotify = true;
  /**
   * imageHeight of -1 means images are drawn cellHt minus 3 pixels tall; setCellHeight derives
   * imageDrawHeight from it.
   */
  private int imageHeight = -1;
  private int imageDrawHeight = -1;
  private int imageWidth = IMAGE_WIDTH;
  /**
   * Chooses which of the two listener vectors is active; only the non-transient one is written
   * when the component is serialized.
   */
  private boolean serializeListeners = false;
  private Vector itemListenersSerializable;
  private transient Vector itemListenersTransient;
  /**
   * Scratch Event reused for every input event. Handlers fill in target, when, x, y, modifiers and
   * key before dispatching, and notifyItemListeners reads when, x, y and key from it; tempIndex is
   * the row reported and tempDoubleClick selects the ACTION_EVENT path.
   */
  private Event tempEventOnly;
  private int tempIndex;
  private boolean tempDoubleClick;

  /**
   * The shorter constructors delegate with no parent and nRows of -1, so the size follows the item
   * count.
   */
  public CustomizerImageListBox() {
    this(null, "", -1, false);
  }

  public CustomizerImageListBox(String label) {
    this(null, label, -1, false);
  }

  public CustomizerImageListBox(String label, boolean multiSel) {
    this(null, label, -1, multiSel);
  }

  public CustomizerImageListBox(String label, int nRows, boolean multiSel) {
    this(null, label, nRows, multiSel);
  }

  public CustomizerImageListBox(Component parent, String label) {
    this(parent, label, -1, false);
  }

  public CustomizerImageListBox(Component parent, String label, int nRows, boolean multiSel) {
    // Enabling these masks lets processMouseEvent, processMouseMotionEvent and processKeyEvent
    // receive events even when no listeners are registered.
    enableEvents(AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK | AWTEvent.ACTION_EVENT_MASK);

    // The scrollbar thickness depends on the first letter of the os.name system property: 17
    // pixels when it starts with "S", otherwise 15. bOsFlag records the same test.
    if (!System.getProperty("os.name").startsWith("S")) {
      bOsFlag = false;//true if os.name starts with "S"
      barSize = 15;
    } else {
      bOsFlag = true;
      barSize = 17;
    }
    items = new Vector();
    ilbParent = parent;
    ilbLabel = label;
    rowsToShow = nRows;
    bMultipleSelections = multiSel;

    // Builds a 20 by 20 pixel buffer filled with one ARGB value and turns it into the highlight
    // image, which paint stretches to the row size.
    int i, j;
    int[] buffer;
    i = 20;
    j = 20;
    buffer = new int[i * j];
    int pos = 0;
    for (int y = 0; y < j; y++)
      for (int x = 0; x < i; x++)
        buffer[pos++] = 0xff000080;
    SelectImage = createImage(new MemoryImageSource(i, j, buffer, 0, i));
    // With no layout manager, the scrollbars get no automatic placement; paint reshapes them on
    // each pass.
    setLayout(null);
    setBackground(Color.white);
    VBar = new Scrollbar();
    VBar.setBackground(Color.lightGray);
    add(VBar);
    HBar = new Scrollbar(Scrollbar.HORIZONTAL);
    HBar.setBackground(Color.lightGray);
    add(HBar);
    // Both bars report to adjustmentValueChanged, which tells them apart by event source.
    VBar.addAdjustmentListener(this);
    HBar.addAdjustmentListener(this);
    requestFocus();
    // Created once and then overwritten field by field by each handler, so no Event is allocated
    // per input event until notification.
    tempEventOnly = new Event(this, 1, -1, -1, -1, -1, -1, null); // defaults, override
  }

  /**
   * Switching the mode copies the active vector reference into the other field, so listeners added
   * before the switch stay registered. For example, after adding listeners with the flag false and
   * then passing true, itemListenersSerializable refers to the same Vector, which is then written
   * on serialization.
   */
  public void setListenersSerializable(boolean bSerializeListeners) {
    if (serializeListeners != bSerializeListeners) {
      serializeListeners = bSerializeListeners;
      if (serializeListeners) itemListenersSerializable = itemListenersTransient;
      else itemListenersTransient = itemListenersSerializable;
    }
  }

  public boolean getListenersSerializable() {
    return serializeListeners;
  }

  /**
   * The ItemSelectable contract is met by returning the selected CustomizerListItem objects
   * themselves, not their text.
   */
  public Object[] getSelectedObjects() {
    return getSelectedItems();
  }

  public boolean getComboMode() {
    return bComboMode;
  }

  /**
   * yAdj is set back to 6 whether combo mode is turned on or off, which undoes the 2 set by
   * setMultiColumnMode.
   */
  public void setComboMode(boolean comboMode) {
    bComboMode = comboMode;
    yAdj = 6;
  }

  public void setRowsToShow(int r) {
    this.rowsToShow = r;
  }

  /**
   * Multi-column mode is reported simply as the inverse of combo mode.
   */
  public boolean getMultiColumnMode() {
    if (getComboMode()) return false;
    else return true;
  }

  /**
   * Leaves combo mode, moves rows up to yAdj 2, removes the outer border and applies grid lines to
   * every item, in that order.
   */
  public synchronized void setMultiColumnMode(boolean b) {
    setComboMode(false);
    yAdj = 2;
    //call this, so as to reset border width etc.
    setBorderType(BORDER_NONE);
    setCellBorders(b);
  }

  public boolean getShowVerticalScroll() {
    return this.bAllowShowVBar;
  }

  public void setShowVerticalScroll(boolean b) {
    if (bAllowShowVBar != b) {
      bAllowShowVBar = b;
      repaint();
    }
  }

  public boolean getShowHorizontalScroll() {
    return this.bAllowShowHBar;
  }

  public void setShowHorizontalScroll(boolean b) {
    if (bAllowShowHBar != b) {
      bAllowShowHBar = b;
      repaint();
    }
  }

  public int countItems() {
    return getItemCountImpl();
  }

  public int getItemCount() {
    return getItemCountImpl();
  }

  private int getItemCountImpl() {
    return items.size();
  }

  public int getBorderType() {
    return borderType;
  }

  /**
   * Any value other than BORDER_REGULAR gives a zero border. No repaint is requested, so the
   * change shows at the next paint.
   */
  public void setBorderType(int type) {
    borderType = type;
    if (type == BORDER_REGULAR) {
      borderWidth = 4;
      halfBorderWidth = 2;
    } else {
      borderWidth = 0;
      halfBorderWidth = 0;
    }
  }

  public boolean getCellBorder(int index) {
    if (validIndex(index)) {
      CustomizerListItem ili = (CustomizerListItem) items.elementAt(index);
      return ili.bCellBorder;
    } else return false;
  }

  /**
   * Only this item is marked dirty, so paint clears and redraws just that row.
   */
  public void setCellBorder(int index, boolean border) {
    if (validIndex(index)) {
      CustomizerListItem ili = (CustomizerListItem) items.elementAt(index);
      if (ili.bCellBorder != border) {
        ili.bCellBorder = border;
        ili.bDirty = true;
        repaint();
      }
    }
  }

  public boolean[] getCellBorder() {
    boolean[] returnBorders = new boolean[items.size()];
    for (int i = 0; i < items.size(); i++) {
      CustomizerListItem ili = (CustomizerListItem) items.elementAt(i);
      returnBorders[i] = ili.bCellBorder;
    }
    return returnBorders;
  }

  /**
   * Copies up to the shorter of the two lengths; entries beyond that on either side are left
   * unchanged.
   */
  public void setCellBorder(boolean[] borders) {
    for (int i = 0; i < items.size() && i < borders.length; i++) {
      CustomizerListItem ili = (CustomizerListItem) items.elementAt(i);
      if (ili.bCellBorder != borders[i]) ili.bDirty = true;
      ili.bCellBorder = borders[i];
    }
    repaint();
  }

  public void setCellBorders(boolean border) {
    setShowGridLinesImpl(border);
  }

  public boolean getShowGridLines() {
    return bCellBorders;
  }

  public void setShowGridLines(boolean border) {
    setShowGridLinesImpl(border);
  }

  /**
   * Overwrites each item's own border flag, so per-item settings from setCellBorder are replaced.
   * Items added later take bCellBorders through their constructor.
   */
  private void setShowGridLinesImpl(boolean border) {
    bCellBorders = border;
    int l = items.size();
    CustomizerListItem ili = null;
    for (int i = 0; i < l; i++) {
      ili = (CustomizerListItem) items.elementAt(i);
      ili.bCellBorder = bCellBorders;
    }
    bAllDirty = true;
    repaint();
  }

  protected boolean isVisibleIndex(int index) {
    return getIndexVisibleImpl(index);
  }

  protected boolean getIndexVisible(int index) {
    return getIndexVisibleImpl(index);
  }

  /**
   * Visible means inside the half-open range from nTopRow to nTopRow plus visibleRows; before the
   * first paint visibleRows is -1, so no index counts as visible.
   */
  private boolean getIndexVisibleImpl(int index) {
    if ((index >= nTopRow) && (index < (nTopRow + visibleRows))) return true;
    else return false;
  }

  public Image getItemImage(int index) {
    if (validIndex(index)) {
      CustomizerListItem ili = (CustomizerListItem) items.elementAt(index);
      return ili.image;
    } else return null;
  }

  public Image[] getItemImage() {
    Image[] returnImages = new Image[items.size()];
    for (int i = 0; i < items.size(); i++) {
      CustomizerListItem ili = (CustomizerListItem) items.elementAt(i);
      returnImages[i] = ili.image;
    }
    return returnImages;
  }

  public synchronized void setItemImage(int index, Image image) {
    setItemImageImpl(index, image);
  }

  private synchronized void setItemImageImpl(int index, Image image) {
    if (validIndex(index)) {
      CustomizerListItem ili = null;
      ili = (CustomizerListItem) items.elementAt(index);
      ili.image = image;
      ili.bDirty = true;
      if (!bInternalBlockPaint) repaint();
    }
  }

  public void changeImage(int index, Image image) {
    setItemImageImpl(index, image);
  }

  /**
   * The images array must have at least as many entries as there are items, because it is indexed
   * for each item; no repaint is requested.
   */
  public synchronized void setItemImage(Image[] images) {
    for (int i = 0; i < items.size(); i++) {
      CustomizerListItem ili = (CustomizerListItem) items.elementAt(i);
      ili.image = images[i];
      ili.bDirty = true;
    }
  }

  public void changeText(int index, String text) {
    setItemTextImpl(index, text);
  }

  public String getItem(int index) {
    return getItemTextImpl(index);
  }

  public String getItemText(int index) {
    return getItemTextImpl(index);
  }

  private String getItemTextImpl(int index) {
    if (validIndex(index)) {
      CustomizerListItem ili = (CustomizerListItem) items.elementAt(index);
      return ili.sText;
    } else return null;
  }

  public String[] getItemText() {
    String[] returnText = new String[items.size()];
    for (int i = 0; i < items.size(); i++) {
      CustomizerListItem ili = (CustomizerListItem) items.elementAt(i);
      returnText[i] = ili.sText;
    }
    return returnText;
  }

  public synchronized void setItemText(int index, String text) {
    setItemTextImpl(index, text);
  }

  /**
   * The item's width is recomputed with the current metrics and can only raise longestLineValue;
   * shortening the widest row keeps the old scroll width until updateWidths runs.
   */
  private synchronized void setItemTextImpl(int index, String text) {
    if (validIndex(index)) {
      CustomizerListItem ili = null;
      ili = (CustomizerListItem) items.elementAt(index);
      ili.sText = text;
      ili.bDirty = true;
      ili.updateWidth(fm);
      updateWidth(ili);
      if (!bInternalBlockPaint) repaint();
    }
  }

  /**
   * Entries beyond the current item count are appended as enabled items. Overwritten rows are only
   * marked dirty, with no repaint of their own.
   */
  public synchronized void setItemText(String[] text) {
    CustomizerListItem ili = null;
    for (int i = 0; i < text.length; i++) {
      if (i < items.size()) {
        ili = (CustomizerListItem) items.elementAt(i);
        ili.sText = text[i];
        ili.bDirty = true;
        ili.updateWidth(fm);
        updateWidth(ili);
      } else addItem(text[i], true);
    }
  }

  public void setEdited(int index, boolean bEdited) {
    setItemEditedImpl(index, bEdited);
  }

  public void setItemEdited(int index, boolean bEdited) {
    setItemEditedImpl(index, bEdited);
  }

  private void setItemEditedImpl(int index, boolean bEdited) {
    if (validIndex(index)) {
      CustomizerListItem ili = null;
      ili = (CustomizerListItem) items.elementAt(index);
      ili.bEdited = bEdited;
    }
  }

  public boolean getEdited(int index) {
    return getItemEditedImpl(index);
  }

  public boolean getItemEdited(int index) {
    return getItemEditedImpl(index);
  }

  private boolean getItemEditedImpl(int index) {
    if (validIndex(index)) {
      CustomizerListItem ili = null;
      ili = (CustomizerListItem) items.elementAt(index);
      return ili.bEdited;
    } else return false;
  }

  public void enable(int index) {
    setItemEnabledImpl(index, true);
  }

  public void setItemEnabled(int index, boolean enable) {
    setItemEnabledImpl(index, enable);
  }

  /**
   * The item is changed and marked dirty only when the new flag differs from the current one, so
   * repeating a call does not trigger a repaint.
   */
  private void setItemEnabledImpl(int index, boolean enable) {
    if (validIndex(index)) {
      CustomizerListItem ili = null;
      ili = (CustomizerListItem) items.elementAt(index);
      if (ili.bEnabled != enable) {
        ili.bEnabled = enable;
        ili.bDirty = true;
        boolean deselectedAny = false;
        if (deselectedAny) {
          deselect(index);
        }
        if (!bInternalBlockPaint) repaint();
      }
    }
  }

  /**
   * Every disabled entry is also deselected, so countSelected and lastSelected are adjusted
   * through deselect; enable must have at least as many entries as there are items.
   */
  public synchronized void setItemEnabled(boolean[] enable) {
    CustomizerListItem ili = null;
    for (int i = 0; i < items.size(); i++) {
      ili = (CustomizerListItem) items.elementAt(i);
      ili.bEnabled = enable[i];
      ili.bDirty = true;
      if (!enable[i]) {
        deselect(i);
      }
    }
    if (!bInternalBlockPaint) repaint();
  }

  public void disable(int index) {
    setItemEnabledImpl(index, false);
  }

  public void enable(int index, boolean enable) {
    setItemEnabledImpl(index, enable);
  }

  public boolean isEnabled(int index) {
    return getItemEnabledImpl(index);
  }

  public boolean getItemEnabled(int index) {
    return getItemEnabledImpl(index);
  }

  private boolean getItemEnabledImpl(int index) {
    if (validIndex(index)) {
      CustomizerListItem ili = (CustomizerListItem) items.elementAt(index);
      return ili.bEnabled;
    } else return false;
  }

  public boolean[] getItemEnabled() {
    boolean[] returnEnableds = new boolean[items.size()];
    for (int i = 0; i < items.size(); i++) {
      CustomizerListItem ili = (CustomizerListItem) items.elementAt(i);
      returnEnableds[i] = ili.bEnabled;
    }
    return returnEnableds;
  }

  public Color getDefaultEnabledTextColor() {
    return enabledColor;
  }

  public void setDefaultEnabledTextColor(Color color) {
    enabledColor = color;
  }

  public Color getDisabledTextColor() {
    return disabledColor;
  }

  public void setDisabledTextColor(Color color) {
    disabledColor = color;
  }

  public void setEnabledTextColor(int index, Color c) {
    setItemColorImpl(index, c);
  }

  public Color getItemColor(int index) {
    if (validIndex(index)) {
      CustomizerListItem ili = (CustomizerListItem) items.elementAt(index);
      return ili.color;
    } else return null;
  }

  public void setItemColor(int index, Color color) {
    setItemColorImpl(index, color);
  }

  /**
   * The colour is stored without a repaint and used at the next paint; a null colour makes paint
   * fall back to enabledColor.
   */
  private void setItemColorImpl(int index, Color color) {
    if (validIndex(index)) {
      CustomizerListItem ili = null;
      ili = (CustomizerListItem) items.elementAt(index);
      ili.color = color;
    }
  }

  public Color[] getItemColor() {
    Color[] returnColor = new Color[items.size()];
    for (int i = 0; i < items.size(); i++) {
      CustomizerListItem ili = (CustomizerListItem) items.elementAt(i);
      returnColor[i] = ili.color;
    }
    return returnColor;
  }

  public void setItemColor(Color[] colors) {
    for (int i = 0; i < items.size() && i < colors.length; i++) {
      CustomizerListItem ili = (CustomizerListItem) items.elementAt(i);
      ili.color = colors[i];
    }
  }

  public synchronized String getLabel() {
    return new String(ilbLabel);
  }

  public synchronized void setLabel(String label) {
    ilbLabel = label;
  }

  public int getRows() {
    return getVisibleRowsImpl();
  }

  public int getVisibleRows() {
    return visibleRows;
  }

  private int getVisibleRowsImpl() {
    return visibleRows;
  }

  public boolean allowsMultipleSelections() {
    return getAllowMultipleSelectionsImpl();
  }

  public boolean getAllowMultipleSelections() {
    return getAllowMultipleSelectionsImpl();
  }

  private boolean getAllowMultipleSelectionsImpl() {
    return bMultipleSelections;
  }

  public void setMultipleSelections(boolean val) {
    setAllowMultipleSelectionsImpl(val);
  }

  public synchronized void setAllowMultipleSelections(boolean val) {
    setAllowMultipleSelectionsImpl(val);
  }

  /**
   * deselectAll runs before the flag changes, while multiple selection is still on, so it clears
   * every selected item rather than only lastSelected.
   */
  private synchronized void setAllowMultipleSelectionsImpl(boolean val) {
    if (val != bMultipleSelections) {
      if (!val) deselectAll();
      bMultipleSelections = val;
    }
  }

  /**
   * No repaint or width update happens here; the new height takes effect when setCellHeight next
   * runs in paint or in a size query.
   */
  public void setImageHeight(int i) {
    imageHeight = i;
    bAllDirty = true;
  }

  public int getImageHeight() {
    return imageHeight;
  }

  /**
   * Widths are recomputed because every row with an image adds imageWidth to its line width.
   */
  public void setImageWidth(int i) {
    if (i == -1) imageWidth = IMAGE_WIDTH;
    else imageWidth = i;
    bAllDirty = true;
    updateWidths();
  }

  public int getImageWidth() {
    return imageWidth;
  }

  /**
   * Metrics fall back to the default toolkit when the component returns none; widths are
   * recomputed for the new font and horizontal scrolling returns to the left edge.
   */
  public synchronized void setFont(Font f) {
    super.setFont(f);
    fm = getFontMetrics(f);
    if (fm == null) fm = getFontMetrics();
    fontHeight = fm.getHeight();
    updateWidths();
    xCoord = 0;
    bAllDirty = true;
    repaint();
  }

  public synchronized void addItem(String text) {
    // Each addItem variant builds its item with the current metrics and the grid-line flag, so the
    // item's line width and border match the list.
    addItem(new CustomizerListItem(null, text, true, fm, bCellBorders));
  }

  public synchronized void addItem(String text, boolean bEnabled) {
    addItem(new CustomizerListItem(null, text, bEnabled, fm, bCellBorders));
  }

  public synchronized void addItem(Image image, String text) {
    addItem(new CustomizerListItem(image, text, true, fm, bCellBorders));
  }

  public synchronized void addItem(Image image, String text, boolean bEnabled) {
    addItem(new CustomizerListItem(image, text, bEnabled, fm, bCellBorders));
  }

  public synchronized void addItem(Image image, String text, boolean bEnabled, Color colorIn) {
    CustomizerListItem ili = new CustomizerListItem(image, text, bEnabled, fm, bCellBorders);
    ili.color = colorIn;
    addItem(ili);
  }

  /**
   * Appending does not set bAllDirty, because existing rows keep their positions.
   */
  private void addItem(CustomizerListItem ili) {
    items.addElement(ili);
    updateWidth(ili);
    if (!bInternalBlockPaint) repaint();
  }

  /**
   * A valid index inserts before that position, shifts later rows down, marks everything dirty and
   * moves lastSelected forward when it is at or after the index; for example, an anchor at 3
   * becomes 4 after an insert at 2. An invalid index appends.
   */
  public synchronized void insertItem(int index, Image image, String text, boolean bEnabled) {
    CustomizerListItem ili = null;
    if (validIndex(index)) {
      items.insertElementAt(ili = new CustomizerListItem(image, text, bEnabled, fm, bCellBorders), index);
      bAllDirty = true;
      if (lastSelected >= index) lastSelected++;
    } else items.addElement(ili = new CustomizerListItem(image, text, bEnabled, fm, bCellBorders));
    updateWidth(ili);
    if (!bInternalBlockPaint) repaint();
  }

  /**
   * The index is incremented after each insert, so the new strings keep their order; for example,
   * inserting a and b at 2 places a at 2 and b at 3. The selection is cleared afterwards, and all
   * widths are recomputed.
   */
  public synchronized void insertItems(int index, Vector newItems, Image image, boolean bEnabled) {
    int l = newItems.size();
    int topBug = 0;
    if (validIndex(index)) {
      for (int k = 0; k < l; k++)
        items.insertElementAt(new CustomizerListItem(image, (String) newItems.elementAt(k), bEnabled, fm, bCellBorders), index++);
    } else { //append
      for (int k = 0; k < l; k++)
        items.addElement(new CustomizerListItem(image, (String) newItems.elementAt(k), bEnabled, fm, bCellBorders));
    }
    deselectAll();
    bAllDirty = true;
    updateWidths();
    if (!bInternalBlockPaint) repaint();
  }

  protected boolean validIndex(int index) {
    if (index >= 0 && index < items.size()) return true;
    else return false;
  }

  /**
   * Replaces the item vector, resets the scroll, selection and click-tracking state, and gives
   * both scrollbars minimal values before hiding them.
   */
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

  /**
   * deselect runs before removal so that countSelected and the anchor are updated for the removed
   * row. A later anchor shifts down by one, and scrollVertical with the current top row re-clamps
   * it to the shorter list.
   */
  public synchronized void delItem(int index) {
    if (validIndex(index)) {
      deselect(index);
      items.removeElementAt(index);
      if (lastSelected > index) lastSelected--;
      bAllDirty = true;
      scrollVertical(nTopRow, true);
      updateWidths();
      if (!bInternalBlockPaint) repaint();
    }
  }

  /**
   * The range is clamped to the list; for example, with 5 items, start -2 and end 9 remove rows 0
   * through 4. Removal runs from the end backwards so lower indices stay valid, and repaints are
   * suppressed until the loop is done.
   */
  public synchronized void delItems(int start, int end) {
    int l = items.size();
    if (l > 0) {
      if (end >= l) end = l - 1;
      if (start < 0) start = 0;
      if (start <= end) {
        bInternalBlockPaint = true;
        int index = end;
        while (index >= start) {
          deselect(index);
          items.removeElementAt(index);
          if (lastSelected > index) lastSelected--;
          index--;
        }
        bInternalBlockPaint = false;
        bAllDirty = true;
        scrollVertical(nTopRow, true);
        updateWidths();
        repaint();
      }
    }
  }

  /**
   * After a removal, i-- followed by i++ leaves i on the same position, so the item that slid into
   * it is examined next while l shrinks.
   */
  public synchronized void delSelectedItems() {
    int l = items.size();
    bInternalBlockPaint = true;
    int i = 0;
    while (i < l) {
      if (((CustomizerListItem) items.elementAt(i)).bSelected == true) {
        deselect(i);
        items.removeElementAt(i--);
        l--;
      }
      i++;
    }
    bAllDirty = true;
    scrollVertical(nTopRow, true);
    updateWidths();
    bInternalBlockPaint = false;
    repaint();
  }

  public synchronized int getSelectedIndex() {
    return lastSelected;
  }

  /**
   * A single selection with a known anchor is answered without scanning; otherwise the list is
   * scanned in order and the scan stops once countSelected indices have been found.
   */
  public synchronized int[] getSelectedIndexes() {
    int[] arrayToReturn = new int[countSelected];
    if (countSelected == 1 && lastSelected != -1) arrayToReturn[0] = lastSelected;
    else if (countSelected > 0) {
      int ctr = 0;
      CustomizerListItem ili = null;
      int l = items.size();
      for (int k = 0; k < l; k++) {
        ili = (CustomizerListItem) items.elementAt(k);
        if (ili.bSelected == true) {
          arrayToReturn[ctr++] = k;
          if (ctr == countSelected) return arrayToReturn;
        }
      }
      return arrayToReturn;
    }
    return arrayToReturn;
  }

  public String getSelectedItemText() {
    if (lastSelected < 0)
      return null;
    return getItemText(lastSelected);
  }

  public Image getSelectedItemImage() {
    if (lastSelected < 0)
      return null;
    return getItemImage(lastSelected);
  }

  public synchronized CustomizerListItem getSelectedItem() {
    if (lastSelected < 0) return null;
    return (CustomizerListItem) items.elementAt(lastSelected);
  }

  /**
   * In single-selection mode the result is just the anchor item; the array length always equals
   * countSelected.
   */
  public synchronized CustomizerListItem[] getSelectedItems() {
    CustomizerListItem[] listitemArrayVector = new CustomizerListItem[countSelected];
    if (bMultipleSelections == false) {
      if (lastSelected != -1) listitemArrayVector[0] = (CustomizerListItem) items.elementAt(lastSelected);
    } else {
      if (countSelected > 0) {
        CustomizerListItem ili = null;
        int ctr = 0;
        int l = items.size();
        for (int k = 0; k < l; k++) {
          ili = (CustomizerListItem) items.elementAt(k);
          if (ili.bSelected == true) {
            listitemArrayVector[ctr++] = ili;
            if (ctr == countSelected) return listitemArrayVector;
          }
        }
        return listitemArrayVector;
      }
    }
    return listitemArrayVector;
  }

  /**
   * isEnabled returns false for invalid indices, so -1 and out-of-range values are ignored just
   * like disabled items. In multiple mode every other selection is cleared; in single mode only
   * the previous anchor is deselected. The row is then scrolled into view.
   */
  public synchronized void select(int index) {
    if (isEnabled(index) == false) return;
    CustomizerListItem ili = null;
    if (bMultipleSelections == true) {
      int l = items.size();
      for (int i = 0; i < l; i++) {
        ili = (CustomizerListItem) items.elementAt(i);
        if (i == index) {
          if (ili.bSelected == false) {
            ili.bSelected = true;
            ili.bDirty = true;
          }
        } else {
          if (ili.bSelected == true) {
            ili.bSelected = false;
            ili.bDirty = true;
          }
        }
      }
    } else {
      if (lastSelected != index) {
        if (lastSelected != -1) deselect(lastSelected);
        ili = (CustomizerListItem) items.elementAt(index);
        ili.bSelected = true;
        ili.bDirty = true;
      }
    }
    lastSelected = index;
    countSelected = 1;
    makeVisible(index);
  }

  /**
   * Only the first item whose text matches is considered; if it is disabled the search still stops
   * there.
   */
  public synchronized void select(String text) {
    int l = items.size();
    CustomizerListItem ili = null;
    for (int i = 0; i < l; i++) {
      ili = (CustomizerListItem) items.elementAt(i);
      if (ili.sText.equals(text)) {
        if (ili.bEnabled) select(i); // a matching item that is disabled is ignored
        return;
      }
    }
  }

  /**
   * Shift and ctrl flags are forced off when multiple selection is off, so the call becomes a
   * plain select.
   */
  public synchronized void selectMultiple(int index, boolean shift, boolean ctrl) {
    if (!bMultipleSelections) {
      shift = false;
      ctrl = false;
    }
    if (shift) {
      shiftSelect(index, ctrl);
      return;
    } else if (ctrl) {
      ctrlSelect(index);
      return;
    } else {
      select(index);
    }
  }

  /**
   * Only enabled items become selected, but already selected disabled items are still counted.
   * lastSelected is set to the last index, which makes it the anchor for a following shift-select.
   */
  public synchronized void selectAll() {
    if (!bMultipleSelections) return;
    int l = items.size();
    int n = 0;
    CustomizerListItem ili = null;
    for (int i = 0; i < l; i++) {
      ili = (CustomizerListItem) items.elementAt(i);
      if (ili.bEnabled) ili.bSelected = true;
      if (ili.bSelected) n++;
    }
    countSelected = n;
    lastSelected = l - 1;
    repaint();
  }

  /**
   * Counts down only when the item was actually selected, and clears the anchor when it was that
   * item, so repeated calls leave countSelected unchanged.
   */
  public synchronized void deselect(int index) {
    if (validIndex(index)) {
      CustomizerListItem ili = (CustomizerListItem) items.elementAt(index);
      if (ili.bSelected) {
        if (lastSelected == index) lastSelected = -1;
        ili.bSelected = false;
        ili.bDirty = true;
        countSelected--;
        if (!bInternalBlockPaint) repaint();
      }
    }
  }

  /**
   * In single-selection mode only the anchor item is touched, since it is the only one that can be
   * selected.
   */
  public synchronized void deselectAll() {
    CustomizerListItem ili = null;
    if (bMultipleSelections) {
      int l = items.size();
      for (int i = 0; i < l; i++) {
        ili = (CustomizerListItem) items.elementAt(i);
        if (ili.bSelected) {
          ili.bSelected = false;
          ili.bDirty = true;
        }
      }
    } else {
      if (lastSelected != -1) {
        ili = (CustomizerListItem) items.elementAt(lastSelected);
        ili.bSelected = false;
        ili.bDirty = true;
      }
    }
    lastSelected = -1;
    countSelected = 0;
    repaint();
  }

  public synchronized boolean isSelected(int index) {
    return getItemSelectedImpl(index);
  }

  public synchronized boolean getItemSelected(int index) {
    return getItemSelectedImpl(index);
  }

  private synchronized boolean getItemSelectedImpl(int index) {
    if (validIndex(index)) {
      CustomizerListItem ili = null;
      ili = (CustomizerListItem) items.elementAt(index);
      return ili.bSelected;
    } else return false;
  }

  public int getVisibleIndex() {
    return visibleIndex;
  }

  public synchronized void makeVisible(int index) {
    setVisibleIndexImpl(index);
  }

  public synchronized void setVisibleIndex(int index) {
    setVisibleIndexImpl(index);
  }

  /**
   * Scrolls as little as needed: an index above the top becomes the new top, and an index below
   * the bottom becomes the last visible row. For example, with top 0, 5 visible rows and index 7,
   * the new top is 3 and rows 3 to 7 show.
   */
  private synchronized void setVisibleIndexImpl(int index) {
    if (validIndex(index)) {
      if (visibleRows <= 0) return;
      visibleIndex = index;
      if (nTopRow > index) scrollVertical(visibleIndex, true);
      else if (index >= (nTopRow + visibleRows)) scrollVertical(index - visibleRows + 1, true);
    }
  }

  /**
   * The row is clamped to between 0 and size minus visibleRows; for example, with 20 items and 5
   * visible rows, asking for 18 gives 15.
   */
  public void setTopRow(int row) {
     int l = items.size();
     if (l < visibleRows) row = 0;
     else if (row > (l - visibleRows)) row = (l - visibleRows);
     if (nTopRow != row) {
      nTopRow = row;
      bAllDirty = true;
      repaint();
    }
  }

  public int getTopRow() {
    return this.nTopRow;
  }

  public Dimension preferredSize(int rows) {
    return getPreferredSizeForRowsImpl(rows);
  }

  public Dimension getPreferredSizeForRows(int rows) {
    return getPreferredSizeForRowsImpl(rows);
  }

  /**
   * Takes the larger of the computed minimum and the current size in each dimension, so the
   * preferred size never drops below what the component already has.
   */
  private Dimension getPreferredSizeForRowsImpl(int rows) {
    //make sure minimumSize is current
    Dimension minSize = minimumSize(rows);
    //get currentSize
    Dimension currentSize = this.size();
    //return the greater of them
    return new Dimension(Math.max(minSize.width, currentSize.width), Math.max(minSize.height, currentSize.height));
  }

  public Dimension preferredSize() {
    return getPreferredSizeImpl();
  }

  public Dimension getPreferredSize() {
    return getPreferredSizeImpl();
  }

  private Dimension getPreferredSizeImpl() {
    if (rowsToShow > 0) return getPreferredSizeForRows(rowsToShow);
    else return getPreferredSizeForRows(items.size());
  }

  /**
   * Row height is the taller of the image and the font, plus 5 with cell borders or 1 without. For
   * example, font height 15 with no image height set and no borders gives cellHt 16 and
   * imageDrawHeight 13; with borders it gives 20 and 17.
   */
  private void setCellHeight() {
    if (imageHeight > fontHeight) cellHt = imageHeight;
    else cellHt = fontHeight;
    if (bCellBorders) cellHt += 5;
    else cellHt += 1;
	if (imageHeight == -1) imageDrawHeight = cellHt - 3;
	else imageDrawHeight = imageHeight;
  }

  public Dimension minimumSize(int rows) {
    return getMinimumSizeForRowsImpl(rows);
  }

  public Dimension getMinimumSizeForRows(int rows) {
    return getMinimumSizeForRowsImpl(rows);
  }

  /**
   * Width allows roughly colsToShow characters, each taken as half the width of "WN", plus 6;
   * height is the rows times cellHt plus the border plus 4. For example, "WN" at 20 pixels with 10
   * columns gives a width of 106. Without a font, only the border allowance is returned.
   */
  private Dimension getMinimumSizeForRowsImpl(int rows) {
    font = getFont();
    if (font != null) {
      fm = getFontMetrics(font);
      if (fm == null) fm = getFontMetrics();
      if (fm != null) {
        fontHeight = fm.getHeight();
        setCellHeight();
        //total height of rows + border width + 4
        return new Dimension((fm.stringWidth("WN") * colsToShow) / 2 + 6, (rows * cellHt) + borderWidth + 4);
      }
    }
    return new Dimension(borderWidth + 6, borderWidth + 4);
  }

  public Dimension minimumSize() {
    return getMinimumSizeImpl();
  }

  public Dimension getMinimumSize() {
    return getMinimumSizeImpl();
  }

  private Dimension getMinimumSizeImpl() {
    if (rowsToShow > 0) return minimumSize(rowsToShow);
    else return minimumSize(items.size());
  }

  /**
   * Font metrics become available once the peer exists, so item widths are computed here for items
   * added before the component was shown.
   */
  public void addNotify() {
    super.addNotify();
    //get font, get fontmetrics
    font = getFont();
    fm = getFontMetrics(font);
    if (fm == null) fm = getFontMetrics();
    fontHeight = fm.getHeight();
    updateWidths();
  }

  /**
   * Can only grow longestLineValue; the row width is its text width plus 6, plus imageWidth when
   * the item has an image.
   */
  private void updateWidth(CustomizerListItem ili) {
    //text width plus 6, plus the image width if there is an image
    int wd = ili.lineWidth + 6;
    if (ili.image != null) wd += imageWidth;
    if (wd > longestLineValue) longestLineValue = wd;
  }

  /**
   * Recomputes every item's width from scratch, so unlike updateWidth it can also shrink
   * longestLineValue.
   */
  private void updateWidths() {
    if (fm == null) fm = getFontMetrics();
    CustomizerListItem ili;
    int k, wd;
    longestLineValue = k = wd = 0;
    int l = items.size();
    while (k < l) {
      ili = (CustomizerListItem) items.elementAt(k);
      ili.updateWidth(fm);
      wd = ili.lineWidth + 6;
      if (ili.image != null) wd += imageWidth;
      if (wd > longestLineValue) longestLineValue = wd;
      k++;
    }
  }

  public synchronized void setColumns(int cols) {
    setNumberOfColumnsImpl(cols);
  }

  public synchronized void setNumberOfColumns(int cols) {
    setNumberOfColumnsImpl(cols);
  }

  private synchronized void setNumberOfColumnsImpl(int cols) {
    if (colsToShow != cols) {
      colsToShow = cols;
      repaint();
    }
  }

  /**
   * Releasing the block requests a repaint so that changes made while blocked appear.
   */
  public synchronized void blockPaint(boolean val) {
    bBlockPaint = val;
    if (!bBlockPaint) repaint();
  }

  public synchronized void setDirty() {
    bAllDirty = true;
  }

  protected String paramString() {
    return super.paramString() + ",selected=" + getSelectedItemText();
  }

  /**
   * The anchor lastSelected stays fixed and rows between it and index become selected. Without
   * ctrl the whole list is walked and rows outside the range are cleared; with ctrl only the span
   * toward index is walked, so other selections remain. For example, anchor 2 and index 5 without
   * ctrl select rows 2 to 5 and clear the rest.
   */
  protected void shiftSelect(int index, boolean ctrl) {
    boolean dirty = false;
    int j = 0;
    if (lastSelected == -1) {
      //user hasn't tried to select from this ilb, and wants to shift select
      //take as a normal select
      select(index);
    } else {
      if (lastSelected == index) {
        //same line selected
        if (!ctrl) {
          bInternalBlockPaint = true;
          select(index); //just in case we're allowing multiple selections, whack all the previous ones
          bInternalBlockPaint = false;
        }
      } else if (lastSelected < index) {
        // A disabled target row aborts the extension, although disabled rows inside the range are
        // still selected by the loop.
        if (!isEnabled(index)) return;
        int k, l;
        if (ctrl) {
          k = lastSelected + 1;
          l = Math.min(items.size(), index + 1);
        } else { //don't add from where we were
          k = 0;
          l = items.size();
        }
        CustomizerListItem ili2 = null;
        while (k < l) {
          ili2 = (CustomizerListItem) items.elementAt(k);
          if (k >= lastSelected && k <= index) //between the two selects, is selected
          {
            if (!ili2.bSelected) {
              ili2.bDirty = true;
              ili2.bSelected = true;
              countSelected++;
            }
          } else {
            if (ili2.bSelected) {
              ili2.bDirty = true;
              ili2.bSelected = false;
              countSelected--;
            }
          }
          k++;
        }
      } else if (lastSelected > index) {
        if (!isEnabled(index)) return;
        int k, l;
        if (ctrl) {
          k = index;
          l = Math.min(items.size(), lastSelected);
        } else {
          k = 0;
          l = items.size();
        }
        CustomizerListItem ili2;
        while (k < l) {
          ili2 = (CustomizerListItem) items.elementAt(k);
          if (k >= index && k <= lastSelected) //between the two selects, is selected
          {
            if (!ili2.bSelected) {
              ili2.bDirty = true;
              ili2.bSelected = true;
              countSelected++;
            }
          } else {
            if (ili2.bSelected) {
              ili2.bDirty = true;
              ili2.bSelected = false;
              countSelected--;
            }
          }
          k++;
        }
      }
    }
    if (!bInternalBlockPaint) repaint();
  }

  /**
   * Toggles one row. Deselecting clears the anchor to -1, so the next shift-select acts as a plain
   * select.
   */
  protected void ctrlSelect(int index) {
    if (!validIndex(index)) return;
    CustomizerListItem ili = (CustomizerListItem) items.elementAt(index);
    if (!ili.bEnabled) return;
    if (ili.bSelected) {
      ili.bSelected = false;
      countSelected--;
      lastSelected = -1;
    } else {
      ili.bSelected = true;
      countSelected++;
      lastSelected = index;
    }
    ili.bDirty = true;
    if (!bInternalBlockPaint) repaint();
  }

  /**
   * An empty list counts as all selected, because both counts are zero.
   */
  public boolean allSelected() {
    if (countSelected != items.size()) {
      return false;
    } else {
      return true;
    }
  }

  public void setDirectNotify(boolean val) {
    bDirectNotify = val;
  }

  /**
   * Callers pass the pointer's vertical coordinate as x. A point above yAdj maps to the row just
   * above the top, clamped to 0; a point past the last item gives -1. For example, with yAdj 6,
   * cellHt 16 and top row 10, y 40 gives 34 / 16 = 2, so row 12.
   */
  protected int mouseCalcIndex(int x) {
    int index;
    if (x < yAdj) index = nTopRow - 1;
    else {
      index = ((x - yAdj) / cellHt) + nTopRow;
    }
    if (index >= items.size()) index = -1;
    else if (index < 0) index = 0;
    return index;
  }

  /**
   * The upper clamp is tested first, then the lower. For example, with lastIndex 3, a page-down of
   * 5 and 6 items, 8 is clamped to 5.
   */
  private int keyCalcIndex(int index, boolean direct) {
    if (direct) {
      lastIndex = index; //if direct use absolutely, not relative to last
    } else {
      lastIndex += index;
    }
    if (lastIndex >= items.size()) {
      lastIndex = items.size() - 1;
    } else if (lastIndex < 0) {
      lastIndex = 0;
    }

    return lastIndex;
  }

  /**
   * ItemEvents dispatched by this component's own handlers are routed to processItemEvent; all
   * other events go to the superclass.
   */
  protected void processEvent(AWTEvent e) {
    if (e instanceof ItemEvent) processItemEvent((ItemEvent) e);
    else super.processEvent(e);
  }

  protected void processMouseEvent(MouseEvent e) {
    int id;
    int index = -1;
    id = e.getID();
    // Scratch fields are reset on every mouse event so that values from an earlier event do not
    // reach notifyItemListeners.
    tempIndex = -1;
    tempDoubleClick = false;
    tempEventOnly.key = -1;
    switch (id) {
      case MouseEvent.MOUSE_PRESSED:
        requestFocus();
        // The selection changes at press time; a release only reports it and detects double
        // clicks.
        if (setSelectedItem(e)) e.consume();
        break;

      case MouseEvent.MOUSE_RELEASED:
        fastDownCount--;
        // A shift or ctrl press has already changed the selection, so the release only reports it.
        // With x set to -1, no image event is posted.
        if (bMouseDrawHandled) {
          tempEventOnly.target = e.getSource();
          tempEventOnly.when = e.getWhen();
          tempEventOnly.x = -1;
          tempEventOnly.y = e.getY();
          tempEventOnly.modifiers = e.getModifiers();
          tempIndex = -1;
          tempDoubleClick = false;
          dispatchEvent(new ItemEvent(this, 11000, getSelectedItems(), ItemEvent.SELECTED));
          break;
        }

        // In single mode the release row is recomputed; if the pointer is off the rows or outside
        // the list width, the pressed row is used instead, and with none nothing is reported.
        if (!bMultipleSelections) {
          index = mouseCalcIndex(e.getY());
          if (index == -1 || e.getX() < 0 || e.getX() >= lWidth) {
            fastDownCount = 0;
            index = lastTempIndex;
            if (index == -1) break;
          }
        }

        boolean bDoubleClick;
        long currentTime;
        // Combo mode never reports a double click.
        if (bComboMode) {
          fastDownCount = 0;
          bDoubleClick = false;
        } else {
          // fastDownCount still being positive after this release's decrement means a second press
          // arrived before the first release.
          if (fastDownCount > 0) {
            //two successive down events
            fastDownCount = 0;
            bDoubleClick = true;
            prevSelectTime = -1; //don't loop an entry
            prevSelectRow = -1;
          } else {
            currentTime = System.currentTimeMillis();
            int row = bMultipleSelections ? mouseCalcIndex(e.getY()) : index; //not worked out above in multiple selection
            // For example, a click on row 4 at time T is stored; a second click on row 4 at T+200
            // is a double click, while one at T+300 is stored as a new single click.
            if (prevSelectTime != -1 && prevSelectRow == row && ((prevSelectTime + 250) > currentTime)) {
              //also check if on same row as well
              bDoubleClick = true;
              prevSelectTime = -1; //don't loop an entry
              prevSelectRow = -1;
            } else {
              bDoubleClick = false;
              prevSelectTime = currentTime;
              prevSelectRow = row;
            }
          }
        }

        // In multiple mode index is still -1 here and select ignores it, so only single mode moves
        // the selection at release.
        if (lastSelected != index) {
          select(index);
          repaint();
        }

        // Multiple mode reports only when an anchor exists, and moves the keyboard cursor to the
        // anchor.
        if (bMultipleSelections) {
          tempEventOnly.target = e.getSource();
          tempEventOnly.when = e.getWhen();
          tempEventOnly.x = e.getX();
          tempEventOnly.y = e.getY();
          tempEventOnly.modifiers = e.getModifiers();
          tempIndex = lastSelected;
          tempDoubleClick = bDoubleClick;
          if (tempIndex != -1) {
            dispatchEvent(new ItemEvent(this, 11000, getSelectedItems(), ItemEvent.SELECTED));
          }
          lastIndex = lastSelected;
        } else {
          tempEventOnly.target = e.getSource();
          tempEventOnly.when = e.getWhen();
          tempEventOnly.x = e.getX();
          tempEventOnly.y = e.getY();
          tempEventOnly.modifiers = e.getModifiers();
          tempIndex = index;
          tempDoubleClick = bDoubleClick;
          // Single mode always dispatches, and the reported row becomes the keyboard cursor.
          dispatchEvent(new ItemEvent(this, 11000, getSelectedItem(), ItemEvent.SELECTED));
          lastIndex = index;
        }

        // Combo mode keeps the pressed row for later releases.
        if (!bComboMode) lastTempIndex = -1;
        lastDownModifiers = -1;
        break;

      case MouseEvent.MOUSE_EXITED:
        // Leaving the list in combo mode restores the selection saved before hovering changed it.
        if (bComboMode && lastTempSelectedSaved) {
          deselect(lastSelected);
          select(lastTempSelected);
          lastTempSelectedSaved = false;
        }
        if (!bMultipleSelections && bComboMode) lastIndex = -1;
        break;
    }
    super.processMouseEvent(e);
  }

  protected void processMouseMotionEvent(MouseEvent e) {
    switch (e.getID()) {
      // Moves fall through to the drag case in single-selection mode, so hovering is handled by
      // setSelectedItems too.
      case MouseEvent.MOUSE_MOVED:
        // moves are tracked only in single selection mode, drags always
        if (bMultipleSelections) break;
      case MouseEvent.MOUSE_DRAGGED:
        setSelectedItems(e);
        break;
    }
    super.processMouseMotionEvent(e);
  }

  protected void processKeyEvent(KeyEvent e) {
    int id;
    int index = -1;
    id = e.getID();
    tempIndex = -1;
    tempDoubleClick = false;
    tempEventOnly.x = -1;
    tempEventOnly.y = -1;
    // Keys act on release. Modifier values above SHIFT_MASK are ignored, so only no modifiers or
    // shift alone pass.
    switch (id) {
      case KeyEvent.KEY_RELEASED:
        if (e.getModifiers() > Event.SHIFT_MASK) break;
        switch (e.getKeyCode()) {
          case KeyEvent.VK_DOWN:
            index = keyCalcIndex(1, false);
            break;
          case KeyEvent.VK_UP:
            index = keyCalcIndex(-1, false);
            break;
          case KeyEvent.VK_PAGE_DOWN:
            index = keyCalcIndex(visibleRows, false);
            break;
          case KeyEvent.VK_PAGE_UP:
            index = keyCalcIndex(-visibleRows, false);
            break;
          case KeyEvent.VK_END:
            index = keyCalcIndex(items.size() - 1, true);
            break;
          case KeyEvent.VK_HOME:
            index = keyCalcIndex(0, true);
            break;
        }
        // Keys other than the six navigation keys leave index at -1 and are not handled.
        if (index == -1) break;
        // With shift in multiple mode the selection extends from the anchor to the new row, which
        // is scrolled into view first.
        if (bMultipleSelections) {
          switch (e.getModifiers()) {
            case Event.SHIFT_MASK:
              makeVisible(index);
              shiftSelect(index, false);
              break;
          }
        }
        
        // Otherwise a plain select moves the single selection to the new row.
        if (!bMultipleSelections || e.getModifiers() != Event.SHIFT_MASK) select(index);
        repaint();
        tempEventOnly.target = e.getSource();
        tempEventOnly.when = e.getWhen();
        tempEventOnly.modifiers = e.getModifiers();
        tempEventOnly.key = e.getKeyCode();
        tempIndex = index;
        tempDoubleClick = false;
        // x and y were set to -1 above, so notifyItemListeners posts only LIST_SELECT for keys,
        // never the image event.
        dispatchEvent(new ItemEvent(this, 11000, getSelectedItem(), ItemEvent.SELECTED));
        prevSelectTime = -1; //don't loop an entry
        prevSelectRow = -1;
        break;
    }
    super.processKeyEvent(e);
  }

  public void adjustmentValueChanged(AdjustmentEvent e) {
    requestFocus();
    // Unit and block adjustments pass the event type for the scroll methods to interpret; TRACK
    // passes the bar's value as an absolute position.
    switch (e.getAdjustmentType()) {
      case AdjustmentEvent.UNIT_DECREMENT:
        if (e.getSource() == VBar) scrollVertical(e.getAdjustmentType(), false);
        else scrollHorizontal(e.getAdjustmentType(), false);
        repaint();
        break;
      case AdjustmentEvent.UNIT_INCREMENT:
        if (e.getSource() == VBar) scrollVertical(e.getAdjustmentType(), false);
        else scrollHorizontal(e.getAdjustmentType(), false);
        repaint();
        break;
      case AdjustmentEvent.BLOCK_DECREMENT:
        if (e.getSource() == VBar) scrollVertical(e.getAdjustmentType(), false);
        else scrollHorizontal(e.getAdjustmentType(), false);
        repaint();
        break;
      case AdjustmentEvent.BLOCK_INCREMENT:
        if (e.getSource() == VBar) scrollVertical(e.getAdjustmentType(), false);
        else scrollHorizontal(e.getAdjustmentType(), false);
        repaint();
        break;
      case AdjustmentEvent.TRACK:
        if (e.getSource() == VBar) scrollVertical(e.getValue(), true);
        else scrollHorizontal(e.getValue(), true);
        repaint();
    }
  }

  protected void processItemEvent(ItemEvent e) {
    notifyItemListeners(e);
  }

  /**
   * The listener goes into whichever vector is active; vectors are created lazily, which also
   * covers the transient one being null after deserialization.
   */
  public void addItemListener(ItemListener itemListener) {
    if (serializeListeners) {
      if (itemListenersSerializable == null) itemListenersSerializable = new Vector();
      itemListenersSerializable.addElement(itemListener);
    } else {
      if (itemListenersTransient == null) itemListenersTransient = new Vector();
      itemListenersTransient.addElement(itemListener);
    }
  }

  public void removeItemListener(ItemListener itemListener) {
    if (serializeListeners) {
      if (itemListenersSerializable != null) itemListenersSerializable.removeElement(itemListener);
    } else {
      if (itemListenersTransient != null) itemListenersTransient.removeElement(itemListener);
    }
  }

  /**
   * The active vector is cloned under the lock, so listeners added or removed during a callback do
   * not affect this loop; the callbacks themselves run while the lock is held.
   */
  protected void notifyItemListeners(ItemEvent e) {
    Vector clonedItemListeners = null;
    synchronized (this) {
      if (serializeListeners) {
        if (itemListenersSerializable != null) clonedItemListeners = (Vector) itemListenersSerializable.clone();
      } else {
        if (itemListenersTransient != null) clonedItemListeners = (Vector) itemListenersTransient.clone();
      }
      if (clonedItemListeners != null) {
        for (int i = 0; i < clonedItemListeners.size(); i++) ((ItemListener) clonedItemListeners.elementAt(i)).itemStateChanged(e);
      }
    }
    // The target is the explicit parent, else the AWT parent when bDirectNotify is set, else this
    // component.
    Component parentToNotify = null;
    if (ilbParent != null) parentToNotify = ilbParent;
    else if (bDirectNotify) parentToNotify = this.getParent();
    if (parentToNotify == null) parentToNotify = this;
    // A double click posts only ACTION_EVENT carrying the selected text, and skips the select
    // events.
    if (tempDoubleClick) {
      parentToNotify.postEvent(new Event(this, tempEventOnly.when, Event.ACTION_EVENT, tempEventOnly.x, tempEventOnly.y, tempEventOnly.key, lastDownModifiers, getSelectedItemText()));
      return;
    } else if (tempEventOnly.x >= 0 && (tempEventOnly.x - xCoord) < imageWidth && ((CustomizerListItem) items.elementAt(tempIndex)).image != null) {
      parentToNotify.postEvent(new Event(this, tempEventOnly.when, EVT_IMAGE_SELECT, tempEventOnly.x, tempEventOnly.y, tempEventOnly.key, lastDownModifiers, new Integer(tempIndex)));
    }

    parentToNotify.postEvent(new Event(this, tempEventOnly.when, Event.LIST_SELECT, tempEventOnly.x, tempEventOnly.y, tempEventOnly.key, lastDownModifiers, new Integer(tempIndex)));
  }

  /**
   * type is an AdjustmentEvent type, or an absolute row when bAbsolute is true. The result is
   * clamped to between 0 and size minus visibleRows; for example, with 20 items and 5 visible
   * rows, a block increment from 13 gives 18, clamped to 15. The bar's value follows the new top
   * row.
   */
  public synchronized void scrollVertical(int type, boolean bAbsolute) {
    int row = nTopRow;
    if (visibleRows == 0) row = 0;
    else {
      if (bAbsolute) row = type;
      else {
        switch (type) {
          case AdjustmentEvent.UNIT_INCREMENT:
            row += 1;
            break;
          case AdjustmentEvent.UNIT_DECREMENT:
            row -= 1;
            break;
          case AdjustmentEvent.BLOCK_DECREMENT:
            row -= visibleRows;
            break;
          case AdjustmentEvent.BLOCK_INCREMENT:
            row += visibleRows;
            break;
        }
      }
      if (row < 0) row = 0;
      else if (row > (items.size() - visibleRows)) {
        row = items.size() - visibleRows;
        if (row < 0) row = 0;
      }
    }
    if (nTopRow != row) {
      nTopRow = row;
      VBar.setValue(nTopRow);
      bAllDirty = true;
      if (!bInternalBlockPaint) repaint();
    }
  }

  /**
   * The offset is kept negated: a bar value v corresponds to xCoord = -v. Increments move the
   * content left and the result is clamped between minus the bar maximum and 0. For example, with
   * lWidth 100, xCoord -50 and a maximum of 120, a block increment gives -150, clamped to -120.
   */
  public synchronized void scrollHorizontal(int type, boolean bAbsolute) {
    int val = xCoord;
    if (bAbsolute) val = -type;
    else {
      switch (type) {
        case AdjustmentEvent.UNIT_INCREMENT:
          val -= 1;
          break;
        case AdjustmentEvent.UNIT_DECREMENT:
          val += 1;
          break;
        case AdjustmentEvent.BLOCK_DECREMENT:
          val += lWidth;
          break;
        case AdjustmentEvent.BLOCK_INCREMENT:
          val -= lWidth;
          break;
      }
    }
    if (val > 0) val = 0;
    else if (-val > HBar.getMaximum()) val = -HBar.getMaximum();
    if (xCoord != val) {
      xCoord = val;
      HBar.setValue(-xCoord);
      bAllDirty = true;
      if (!bInternalBlockPaint) repaint();
    }
  }

  public synchronized void update(Graphics g) {
    // Painting is skipped entirely while either block flag is set.
    if (bBlockPaint || bInternalBlockPaint) return;
    paint(g);
  }

  /**
   <p>Handles drawing for items that are set as dirty.</p>

   @param g Graphics
   */
  public synchronized void paint(Graphics g) {
    Rectangle r = g.getClipRect();
    Rectangle dr = this.getBounds();

    boolean bVisibleHBar, bVisibleVBar = false;
    int vBarSize = 0;
    int hBarSize = 0;
    int diff = 0;
    int mid = 0;
    int midSwitch = 0;

    // Metrics are taken from the Graphics font on each pass, so row height follows the font
    // actually used for drawing.
    font = g.getFont();
    fm = g.getFontMetrics(font);
    fontHeight = fm.getHeight();
    fontDescent = fm.getDescent();

    int nRows = items.size();
    setCellHeight();

    // An empty list resets the scroll and visible-row state; the bar layout below is skipped.
    if (nRows == 0) {
      nTopRow = 0;
      visibleRows = 0;
      xCoord = 0;
    } else {
      // The horizontal bar is decided first, then the row count and vertical bar, and then the
      // horizontal bar is checked again because the vertical bar narrows the width. For example,
      // with width 200, border 4 and a longest line of 190, there is no bar at first, but 200 - 4
      // - 15 = 181 is less than 190, so it appears.
      if (bAllowShowHBar && longestLineValue > (dr.width - borderWidth)) {
        hBarSize = barSize;
        bVisibleHBar = true;
      } else bVisibleHBar = false;
      // For example, height 100, border 4, no horizontal bar and cellHt 16 give 92 / 16 = 5 whole
      // rows.
      int rows = (dr.height - hBarSize - borderWidth - 4) / cellHt;
      if (bAllowShowVBar && nRows > rows) {
        vBarSize = barSize;
        bVisibleVBar = true;
        if (!bVisibleHBar && bAllowShowHBar && longestLineValue > (dr.width - borderWidth - vBarSize)) //the vbar takes width, so the hbar may be needed now
        {
          bVisibleHBar = true;
          hBarSize = barSize;
          rows = (dr.height - hBarSize - borderWidth - 4) / cellHt;
        }
      } else bVisibleVBar = false;
      // A change in the row count moves every row's content, so a full redraw is forced.
      if (visibleRows != rows) {
        visibleRows = rows;
        bAllDirty = true;
      }
      if (bVisibleVBar) {
        VBar.reshape(dr.width - barSize - halfBorderWidth, halfBorderWidth, barSize, dr.height - borderWidth - hBarSize);
        // Current value, visible amount, minimum 0 and maximum of the item count, so a full thumb
        // range equals the list length.
        VBar.setValues(VBar.getValue(), visibleRows, 0, getItemCount());
        VBar.setPageIncrement(visibleRows);
        lWidth = dr.width - vBarSize - borderWidth;
        if (!bVBarVisible) {
          bVBarVisible = true;
          VBar.show();
        }
      } else {
        lWidth = dr.width - borderWidth;
        if (bVBarVisible) {
          bVBarVisible = false;
          VBar.hide();
        }
      }
      if (bVisibleHBar) {
        HBar.reshape(halfBorderWidth, dr.height - barSize - halfBorderWidth, dr.width - borderWidth - vBarSize, barSize);
        // The bar value is the negated offset, and its maximum is the widest line.
        HBar.setValues(-xCoord, lWidth, 0, longestLineValue);
        HBar.setPageIncrement(lWidth);
        if (!bHBarVisible) {
          bHBarVisible = true;
          HBar.show();
        }
      } else { //only want to run if hbar was showing though
        if (bHBarVisible) {
          bHBarVisible = false;
          HBar.hide();
        }
      }
    }

    // The interior is cleared on every pass; with a regular border a two-pixel bevel is then drawn
    // around it.
    g.clearRect(halfBorderWidth, halfBorderWidth, dr.width - borderWidth, dr.height - borderWidth);
    if (borderType == BORDER_REGULAR) {
      g.setColor(Color.black);
      g.drawLine(0, 0, dr.width - 2, 0);
      g.drawLine(0, 0, 0, dr.height - 2);
      g.setColor(Color.gray);
      g.drawLine(1, 1, dr.width - 3, 1);
      g.drawLine(1, 1, 1, dr.height - 3);
      g.setColor(Color.lightGray);
      g.drawLine(1, dr.height - 2, dr.width - 2, dr.height - 2);
      g.drawLine(dr.width - 2, 1, dr.width - 2, dr.height - 3);
      g.setColor(Color.white);
      g.drawLine(0, dr.height - 1, dr.width - 1, dr.height - 1);
      g.drawLine(dr.width - 1, 0, dr.width - 1, dr.height - 1);
    }

    // Clips to the list area so that horizontally scrolled content does not draw over the vertical
    // bar.
    g.clipRect(halfBorderWidth, halfBorderWidth, lWidth, dr.height - halfBorderWidth);
    int start2 = nTopRow;
    int end2 = Math.min(nTopRow + visibleRows, items.size());
    int currentLeftMargin = 0;
    for (int i = start2; i < end2; i++) {
      // y is the top of the row and y2 its bottom; text is drawn with its baseline at y2 minus the
      // font descent.
      int y = (i - nTopRow) * cellHt + yAdj;
      int y2 = ((i - nTopRow) + 1) * cellHt + yAdj;
      CustomizerListItem ili = (CustomizerListItem) items.elementAt(i);
      if (ili.bDirty || bAllDirty) {
        ili.bDirty = false;
        g.clearRect(halfBorderWidth, y, lWidth, cellHt);
      }
      // Rows with an image shift their text right by imageWidth plus 2.
      if (ili.image != null) currentLeftMargin = halfBorderWidth + imageWidth + 2;
      else currentLeftMargin = halfBorderWidth;
      int border = 0;
      if (ili.bCellBorder) border = 2;
      if (ili.bSelected) {
        //draw an image and set the foreground to white
        g.drawImage(SelectImage, xCoord + currentLeftMargin + border, y, lWidth - xCoord, cellHt, this);
        g.setColor(Color.white);
      } else {
        if (ili.bEnabled) {
          if (ili.color == null) g.setColor(enabledColor);
          else g.setColor(ili.color);
        } else g.setColor(disabledColor);
      }
      g.drawString(ili.sText, xCoord + currentLeftMargin + border, y2 - fontDescent);
      if (ili.image != null) {
        // The image is drawn at the scroll-adjusted left edge with a 2-pixel inset and scaled to
        // imageWidth by imageDrawHeight.
        g.drawImage(ili.image, xCoord + halfBorderWidth + border + 2, y + 2, imageWidth, imageDrawHeight, this);
      }
      if (ili.bCellBorder) {
        g.setColor(ili.cellBorderColor);
        g.drawRect(halfBorderWidth, y, lWidth, cellHt);
      }
    }
    // Hook for subclasses, called after the rows with the list-area clip still applied.
    extraPaint(g, dr);
    bAllDirty = false; //reset bAllDirty after the table has been repainted
  }

  public void extraPaint(Graphics g, Rectangle r) {
  }


  public synchronized void show() {
    setVisibleImpl(true);
  }

  public synchronized void setVisible(boolean val) {
    setVisibleImpl(val);
  }

  /**
   * Showing forces a full redraw, since rows may have changed while hidden.
   */
  private synchronized void setVisibleImpl(boolean val) {
    if (val) {
      bAllDirty = true;
      super.show();
    } else super.hide();
  }

  public synchronized void reshape(int x, int y, int width, int height) {
    setBoundsImpl(x, y, width, height);
  }

  public synchronized void setBounds(int x, int y, int width, int height) {
    setBoundsImpl(x, y, width, height);
  }

  private synchronized void setBoundsImpl(int x, int y, int width, int height) {
    // A new size changes the visible rows and bar layout, so every row is marked for redraw.
    bAllDirty = true;
    bClipRectHack = true;
    super.reshape(x, y, width, height);
  }

  /**
   * Gets the font metrics of the current font from the default toolkit, or null if there is no font.
   */
  private FontMetrics getFontMetrics() {
    Font f = getFont();
    if (f != null) {
      Toolkit tk = Toolkit.getDefaultToolkit();
      if (tk != null)
        return tk.getFontMetrics(f);
    }
    return null;
  }

  /**
   * Handles a press and always returns true, so the caller consumes it. Only presses inside the
   * list width count. In multiple mode only the exact combinations of button 1 with shift, ctrl,
   * or both take special paths; any other modifiers fall through to a plain select. In single mode
   * the pressed row is stored in lastTempIndex, and pressing the already selected row changes
   * nothing.
   */
  private boolean setSelectedItem(MouseEvent e) {
    int index = -1;
    fastDownCount++;
    bMouseDrawHandled = false;
    lastDownModifiers = e.getModifiers();
    if (e.getX() > -1 && e.getX() < lWidth)
    {
      index = mouseCalcIndex(e.getY());
      if (index == -1) return true;
      lastTempSelectedSaved = false;
      if (bMultipleSelections) {
        switch (lastDownModifiers) {
          case MouseEvent.BUTTON1_MASK | MouseEvent.SHIFT_MASK:
            bMouseDrawHandled = true;
            shiftSelect(index, false);
            break;
          case MouseEvent.BUTTON1_MASK | MouseEvent.CTRL_MASK:
            bMouseDrawHandled = true;
            ctrlSelect(index);
            break;
          case MouseEvent.BUTTON1_MASK | MouseEvent.SHIFT_MASK | MouseEvent.CTRL_MASK:
            bMouseDrawHandled = true;
            shiftSelect(index, true);
            break;
          default:
            select(index);
            break;
        }
        repaint();
      } else {
        lastTempIndex = index;
        if (lastSelected == index) return true;
        select(index);
        repaint();
      }
    }
    return true;
  }

  /**
   * Handles motion. In combo mode hovering selects the row under the pointer after saving the
   * original selection once, so that MOUSE_EXITED can restore it. Otherwise only drags count: in
   * multiple mode the selection extends from the anchor unless the press carried modifiers beyond
   * button 1. lastIndex prevents repeated work while the pointer stays on one row.
   */
  public boolean setSelectedItems(MouseEvent e) {
    int index = -1;
    if (e.getX() > -1 && e.getX() < lWidth) {
      if (bComboMode) {
        if (!lastTempSelectedSaved) {
          lastTempSelected = lastSelected;
          lastTempSelectedSaved = true;
        }
        index = mouseCalcIndex(e.getY());
        if (index == -1 || index == lastIndex) return true;
        lastIndex = index;
        select(index);
        repaint();
      } else {
        if (e.getID() == MouseEvent.MOUSE_DRAGGED) {
          index = mouseCalcIndex(e.getY());
          if (index != -1 && index != lastIndex) {
            if (bMultipleSelections) {
              if (lastDownModifiers > MouseEvent.BUTTON1_MASK) return false;
              // makeVisible runs with repaints suppressed so the scroll does not paint before
              // shiftSelect finishes and repaints.
              bInternalBlockPaint = true;
              makeVisible(index);
              bInternalBlockPaint = false;
              shiftSelect(index, false);
            } else {
              select(index);
            }
            lastIndex = index;
          }
        }
      }
    }
    return false;
  }

  /**
   * Default fields are written first and then the highlight image as converted by ImageSerializer;
   * readObject reads them back in the same order.
   */
  private void writeObject(ObjectOutputStream output) throws IOException {
    output.defaultWriteObject();
    if (SelectImage != null) {
      output.writeObject(ImageSerializer.serializeImage(SelectImage));
      output.flush();
    }
  }

  /**
   * Restores default fields and then the highlight image. Any exception from either read is caught
   * and not reported, and the transient listener vector is left null until addItemListener creates
   * one.
   */
  private void readObject(ObjectInputStream input) throws IOException {
    try {
      input.defaultReadObject();
      Object data = input.readObject();
      SelectImage = ImageSerializer.deserializeImage(data);
    } catch (Exception ignoredException) {
    }
  }
}
