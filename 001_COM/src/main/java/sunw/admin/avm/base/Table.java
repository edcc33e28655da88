/*
 * A scrolling AWT table: each row is a Vector of cells (strings, numbers or images), drawn into a
 * viewport under a header strip of column labels, with an optional pin area for columns that stay
 * put while the rest scroll sideways. The viewport and both scrollbars are inherited from
 * Scroller, and Table listens to the bars and to mouse events on the viewport and pin area.
 * firstrow and firstcol set the scroll origin, colInfo holds each column's width, label and
 * alignment, and selected holds the chosen row indices. Changes to the rows re-fit the scrollbars
 * and then repaint; paint draws into off-screen images before copying them to the screen, while
 * one-step vertical scrolls shift pixels and draw only the new rows.
 */
package sunw.admin.avm.base;

import com.sun.sunscreen.efs.internal.gui.jmapi.ALIGNMENT;
import java.awt.AWTEventMulticaster;
import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Acts as ItemSelectable by reporting the selected row Vectors, and registers itself as the mouse
 * listener for the viewport and for the pin area.
 */
public class Table extends Scroller implements ItemSelectable, MouseListener, MouseMotionListener {

    private static final String	sccs_id = "@(#)Table.java 1.28 97/05/02 SMI";
    
    /**
     * header is hidden until a label is set; pinArea is created by the first pinColumn and removed
     * again when the last pinned column is unpinned.
     */
    ViewPanel header, pinArea;
    boolean showHorzScrollbar = true, showVertScrollbar = true;

    /**
     * numRows counts the slots of rows that are in use, and the array may be longer;
     * numVisibleRows only drives getPreferredSize, where 0 defers to Scroller.
     */
    int numRows, numVisibleRows = 1;
    Vector[] rows;

    int numColumns;
    /**
     * setNumColumns replaces this with an array of exactly numColumns entries, creating or keeping
     * one ColumnData per column.
     */
    ColumnData[] colInfo = new ColumnData[9];
    /**
     * Index of the top row and of the leftmost scrolled column; every drawing offset and hit test
     * is measured from these two.
     */
    int firstrow, firstcol;
    /**
     * Each row takes rowh + vmargin pixels, and each column takes its width plus hmargin; vmargin
     * is 1 only while row dividers are shown.
     */
    int rowh, baseline, hmargin=10, vmargin, hgap = 3, vgap = 1;

    /**
     * Holds Integer values in the order they were pinned, and isPinned tests by value; drawing
     * still goes in column index order.
     */
    Vector pinned; 		/* Indices of pinned columns */
    /**
     * These buffers are dropped in setBounds and made again at the new size by paint.
     */
    Image viewBuffer, headerBuffer, pinBuffer;
    boolean showColDivs = false, showRowDivs = false;

    Font font = Context.getFontProperty("plainFont");
    Font headerFont = Context.getFontProperty("labelFont");
    Color divColor = Color.lightGray;
    PaintedRectangle border;

    boolean multipleSelections = false;
    /**
     * Selected row indices in the order they were picked; while multipleSelections is false it
     * holds at most one entry.
     */
    int[] selected = new int[0];
    boolean columnsResizable = true;

    /**
     * The resizing flag first marks that the pointer is over a column gap (mouseMoved) and then
     * that a drag is in progress; inResizeArea sets resizeColumn, startx and endx, where endx is
     * the x of the XOR guide line.
     */
    boolean resizing = false;
    int resizeColumn, startx, endx, z;

    TextField textField[] = new TextField[20];
    StringBuffer searchPattern = new StringBuffer();

    /**
     * Time and row of the last press that was not a resize, used to detect a double-click.
     */
    private long _lastTime;
    private long _lastIndex;
    
    /**
     * The width of this character in the row font is the unit for the "InChars" column width
     * methods.
     */
    private char refChar = 'A';

    /**
     * Each listener field holds a chain built with AWTEventMulticaster, and is transient so it is
     * left out when the table is serialized.
     */
    transient ActionListener actionListener;
    transient ItemListener itemListener;

    // constructors

    public Table() {
	// With zero visible rows, getPreferredSize falls back to Scroller's own size.
	this(0);
    }

    public Table(int visibleRows) {
	// The header stays hidden until setColumnLabel or setColumnLabels shows it.
	add("Header", header = new ViewPanel());
	header.setVisible(false);

	rows = new Vector[40];
	numVisibleRows = visibleRows;
	// showRowDivs is still false here, so rows start with no gap between them.
	vmargin = showRowDivs ? 1 : 0;
	pinned = new Vector(); // Indices of pinned columns

        header.setForeground(Color.white); 	    // default colors 
        header.setBackground(new Color(70,70,170));   // for table header
	
	//Untagged visual parts of table are given default color
	viewport.setForeground(Color.black);
	viewport.setBackground(Color.white);

	// Inset border that paint draws two pixels outside the viewport.
	border = new PaintedRectangle(this, 0, 0, 0, 0, SHADOW.INSET, 2);
	// A color property overrides the default set above only when Context returns a value for it.
	Color c;
	if ((c = Context.getColorProperty("Table.viewportBackground"))!=null)
	    viewport.setBackground(c);
	if ((c = Context.getColorProperty("Table.viewportForeground"))!=null)
	    viewport.setForeground(c);
	if ((c = Context.getColorProperty("Table.headerBackground"))!=null)
	    header.setBackground(c);
	if ((c = Context.getColorProperty("Table.headerForeground"))!=null)
	    header.setForeground(c);
	
	// Both bars report to this table's adjustmentValueChanged, which moves firstrow or firstcol.
	viewport.addMouseListener(this);
	viewport.addMouseMotionListener(this);
	vbar.addAdjustmentListener(this);
	hbar.addAdjustmentListener(this);
    }

    /**
     * Font metrics only become available once a peer exists, so row height and baseline are
     * measured here; a row height that is already set, for example by taller image rows added
     * earlier, is kept.
     */
    public void addNotify() {
	super.addNotify();
	FontMetrics fm = getFontMetrics(font);
	if (fm != null) {
	    baseline = fm.getAscent(); 
	    if (rowh == 0)
		rowh = fm.getHeight() + 2*vmargin;
	}

	// Initial header height follows the header font
	fm = getFontMetrics(headerFont);
	// Header height follows the header font; getPreferredSize adds this height below the rows.
	if (fm != null)
	    header.setSize(100, fm.getHeight());
    }

    // special methods

    /**
     * Return the component for the View port of the table.
     */
    public Component viewportArea() {
	return viewport;
    }

    /**
     * Return the component for the Header port of this table.
     */
    public Component headerArea() {
	return header;
    }

    /**
     * Scroll the table so that the given row/column is visible.
     */
    public void scrollTo(int x, int y) {
	// x is a column and y a row. An off-screen column becomes the leftmost one, limited so that
	// the last page of columns stays full: with 10 columns of which the last 4 fit, x=8 gives
	// firstcol 6. An off-screen row is centred: with 10 visible rows and 55 rows in all, y=50
	// gives 45.
	int vis = getVisibleColumns(firstcol, true);

	if (x < firstcol || x > firstcol + vis) {
	    firstcol = Math.max(x, 0);
	    vis = getVisibleColumns(numColumns, false);
	    firstcol = Math.min(numColumns - vis, firstcol);
	    hbar.setValue(firstcol);
	    repaint();
	}

	vis = getVisibleRows();
	if (y < firstrow || y > firstrow + vis) {
	    firstrow = Math.max(y - vis/2, 0);
	    firstrow = Math.min(numRows - vis, firstrow);
	    vbar.setValue(firstrow);
	    repaint();
	}
    }

    /**
     * Return the number of pixels needed to show all columns and rows.
     */
    public Dimension getScrollAreaSize() {
	// Width is one leading margin plus width + hmargin for each column: three 50-pixel columns
	// with hmargin 10 give 10 + 3*60 = 190. Height is numRows times the row pitch.
	int width = hmargin;
	for (int i = 0; i < numColumns; i++)
	    width += colInfo[i].width + hmargin;

	int height = numRows * (rowh + vmargin);
	return new Dimension(width, height);
    }

    /**
     * Manage display of scrollbars in proper order, updating UI if necessary.
     */
    private void manageScrollbarsInternal() {
	manageScrollbars();
	// Showing or hiding a bar changes the layout, so the container is validated once both bars are
	// settled.
	validate(); // In case either scrollbar changes visibility.
    }

    /**
     * Manage display of scrollbars in proper order, without calling
     *  validate()
     */
    public void manageScrollbars() {
	boolean visibilityChanged;

	// It is important that we call manageVbar first, since the
	// change in visibility might affect whether or not
	// the horizontal scrollbar is really needed.
	manageVbar();
	
	// manageVbar runs again only when the horizontal bar has toggled, since its height changes how
	// many rows fit.
	visibilityChanged = manageHbar();
	if (visibilityChanged)
	    manageVbar();
    }

    /**
     * Return the number of columns that have not been pinned.
     */
    private int getNumUnpinnedColumns() {
	// Used by manageHbar, because pinned columns never scroll.
	int count = 0;
	for (int i = 0; i < numColumns; i++) {
	    if (! isPinned(i))
		count++;
	}
	return count;
    }

    /**
     * Enable, disable and update the horizontal scrollbar,
     * based on the visibility flag, # of columns and their widths. 
     * The return value indicates
     * a state change in the visibility of the horizontal scrollbar. 
     */
    private boolean manageHbar() {
	// The bar appears only when more than one column is unpinned and not all of them fit starting
	// at column 0. Its max is numcols - vis + 1 with a visible amount of 1, where vis counts the
	// columns that fit when counting back from the last one. For example, 8 unpinned columns with
	// the last 3 fitting give max 6, so the values run from 0 to 5. The value counts unpinned
	// columns, as the TRACK case in adjustmentValueChanged shows.
	int min = 0;
	boolean changed = false;

	if (showHorzScrollbar) {
	    int numcols = getNumUnpinnedColumns();
	    int viscols = getVisibleColumns(0, true);

	    if (numcols > 1 && numcols - viscols > 0) {
		if (! hbar.isVisible()) {
		    hbar.setVisible(true);
		    changed = true;
		}

		/*
		 * Adjust the maximum horizontal position based on the
		 * number of columns which fit in the viewport width.
		 */
		Dimension vdim = getSize();
		if (vbar != null && vbar.isVisible()) {
		    Dimension sdim = vbar.getPreferredSize();
		    vdim.width -= sdim.width;
		}
		if (pinArea != null && pinArea.isVisible()) { 
		    Dimension pdim = pinArea.getPreferredSize();
		    vdim.width -= pdim.width;
		}
		
		int vis = getVisibleColumns(numColumns, false);
		int max = numcols - vis + 1;
		int val = Math.min(hbar.getValue(), max);

		hbar.setValues(val, 1, min, max);
		hbar.setUnitIncrement(1);
		hbar.setBlockIncrement(1);
		// Keeps firstcol in step with the value after clamping.
		setLeftColumn(val);
	    } else if (hbar.isVisible()) { // Not needed but visible
		// Hiding the bar also scrolls back to the first column, so no column stays hidden with no
		// way to reach it.
		hbar.setVisible(false);
		hbar.setValue(0);
		setLeftColumn(0);
		changed = true;
	    }
	}
	return changed;
    }

    /**
     * Enable, disable and update the vertical scrollbar,
     * based on the visibility flag, # of items and visible rows. 
     * The return value indicates
     * a state change in the visibility of the vertical scrollbar. 
     */
    private boolean manageVbar() {
	// The bar appears when there are more rows than fit. Its visible amount is one page (at least
	// 1) and its max is the row count, so with AWT's range rules 100 rows and 20 visible give
	// values from 0 to 80. A block step is one page.
	int min = 0;
	boolean changed = false;

	if (showVertScrollbar) {
	    int numrows = getNumRows();
	    int visrows = getVisibleRows(); 

	    if (numrows - visrows > 0) {
		if (! vbar.isVisible()) { // Not currently visible
		    vbar.setVisible(true);	// but it really should be
		    changed = true;
		}

		int val = vbar.getValue();
		int vis = Math.max(visrows, 1);
		int max = numrows; 

		vbar.setValues(val, vis, min, max);
		vbar.setUnitIncrement(1);
		vbar.setBlockIncrement(vis);
		// Re-syncs firstrow with the value that may have been clamped.
		setTopRow(val);
	    } else if (vbar.isVisible()) { // Not needed but visible
		vbar.setVisible(false);
		vbar.setValue(0);
		setTopRow(0);
		changed = true;
	    }
	}
	return changed;
    }

    /**
     * Width covers every column; height is the requested number of rows plus the current header
     * height.
     */
    public Dimension getPreferredSize(int visibleRows) {
	Dimension p = getScrollAreaSize();
	p.height = visibleRows * (rowh + vmargin);
	if (header != null) {
	    Dimension d = header.getSize();
	    p.height += d.height;
	}
	return p;
    }

    public Dimension getPreferredSize() {
	if (numVisibleRows > 0)
	    return getPreferredSize(numVisibleRows);
	else
	    return super.getPreferredSize();
    }

    public synchronized void addRow(Vector row) {
	addRow(row, -1);
    }

    /**
     * Builds a new Vector holding the same cell objects, so later changes to the caller's Vector
     * do not reach the table. An index below -1 or at or past numRows means append; otherwise the
     * later rows shift up by one. For example, with 3 rows and index 1, rows 2 and 1 move to 3 and
     * 2, and the new row takes slot 1.
     */
    public synchronized void addRow(Vector row, int index) {
	int i=0;
	Vector newrow = new Vector();
	Enumeration e = row.elements();
	while (e.hasMoreElements()) {
	    Object o = e.nextElement();
	    if (o instanceof String) {
		;
	    } else if (o instanceof Image) {
		// Image cells raise the shared row height to the image's height; AWT returns -1 while the
		// height is unknown, which leaves rowh as it was.
		rowh = Math.max(rowh, ((Image)o).getHeight(this));
	    }
	    newrow.addElement(o);
	    i++;
	}
	// The first non-empty row sets the column count when none has been set yet.
	if (numColumns == 0 && i > 0)
	    setNumColumns(i);

	// XXX Growth factor should depend on object overhead
	if (numRows == rows.length) {
	    Vector[] newrows = new Vector[rows.length + 100];
	    System.arraycopy(rows, 0, newrows, 0, rows.length);
	    rows = newrows;
	}
	if (index < -1 || index >= numRows)
	    index = -1;
	if (index != -1) {
	    for (i = numRows; i > index; i--) {
		rows[i] = rows[i-1];
	    }
	    rows[index] = newrow;
	    numRows++;
	} /* otherwise, it is appended to end of list */
	else {
	    rows[numRows++] = newrow;
	}
	manageScrollbarsInternal();
	repaint();
    }

    /**
     * The array itself is used without copying, and every one of its slots counts as a row; any
     * selection is cleared.
     */
    public synchronized void setRows(Vector[] newrows) {
	rows = newrows;
	numRows = newrows.length;
	selected = new int[0];
	manageScrollbarsInternal();
	repaint();
    }

    /**
     * Invalidates the table and re-lays out the parent so that the new preferred height takes
     * effect.
     */
    public synchronized void setVisibleRows(int visibleRows) {
	numVisibleRows = visibleRows;
	invalidate();
	if (getParent() != null) {
	    getParent().validate();
	}
    }

    /**
     * Stores the caller's Vector directly, unlike addRow; the row count and the scrollbars stay as
     * they are.
     */
    public synchronized void replaceRow(Vector newRow, int index) {
	if (index < 0 || index >= numRows) {
	    return; 
	}
	rows[index] = newRow;
	repaint();
    }

    /**
     * Besides closing the gap, it drops the row from the selection and moves later selected
     * indices down by one: with {2, 7} selected, deleting row 2 leaves {6}.
     */
    public synchronized void deleteRow(int index) {
	if (index < 0 || index >= numRows) {
	    return; 
	}
	
	for (int i = index; i < numRows - 1; i++)
	    rows[i] = rows[i+1];
	numRows--;

	/* Update list of selected rows */
	if (isSelected(index)) {
	    int pos = 0;
	    while (selected[pos] != index)
		pos++;
	    int[] newsel = new int[selected.length - 1];
	    if (newsel.length > 0) {
		System.arraycopy(selected, 0, newsel, 0, pos);
		System.arraycopy(selected, pos + 1, newsel, pos, selected.length - (pos + 1));
	    }
	    selected = newsel;
	}
	for (int i = 0; i < selected.length; i++)
	    if (index < selected[i])
		selected[i]--;

	manageScrollbarsInternal();
	repaint();
    }

    /**
     * Starts again with an empty 100-slot array and no selection.
     */
    public synchronized void clear() {
	rows = new Vector[100];
	numRows = 0;
	selected = new int[0];
	manageScrollbarsInternal();
	repaint();
    }

    /**
     * Unlike setItem, nothing checks the indices here.
     */
    public Object getItem(int row, int col) {
	return rows[row].elementAt(col);
    }

    public Font getFont() {
	return font;
    }

    public Font getHeaderFont() {
	return headerFont;
    }

    public Vector getRow(int row) {
	return rows[row];
    }

    /**
     * Returns the backing array itself, which can be longer than getNumRows(); only the first
     * getNumRows() entries are rows.
     */
    public Vector[] getRows() {
	return rows;
    }
    
    public int getNumColumns() {
	return numColumns;
    }
    
    public int getNumRows() {
	return numRows;
    }
    
    public int getColumnWidth(int col) {
	return colInfo[col].width;
    }
    
    /**
     * Integer division of the pixel width by the width of refChar, so any fraction is dropped.
     */
    public int getColumnWidthInChars(int col) {
	FontMetrics fm = getToolkit().getFontMetrics(font);
	return colInfo[col].width / fm.charWidth(refChar);
    }
    
    public String getColumnLabel(int col) {
	return colInfo[col].label;
    }
    
    public boolean getColumnsResizable() {
	return columnsResizable;
    }
    
    /**
     * Subtracts the visible header and horizontal bar from the component height, keeps back 4
     * pixels, and divides by the row pitch. For example, a height of 200 with a 20-pixel header,
     * rowh 16 and vmargin 0 gives (180-4)/16 = 11. The result is 0 until rowh is known.
     */
    public int getVisibleRows() {
	Dimension vdim = getSize();

	if (header != null && header.isVisible()) {
	    Dimension hdim = header.getPreferredSize();
	    vdim.height -= hdim.height;
	}
	if (hbar != null && hbar.isVisible()) {
	    Dimension sdim = hbar.getPreferredSize();
	    vdim.height -= sdim.height;
	}

	int visrows = 0;
	if (rowh > 0)
	    // leave a small margin
	    visrows = (vdim.height - 4) / (rowh + vmargin);	

	return Math.max(visrows, 0);
    }
	
    /**
     * Recomputes rowh from the font alone, which drops any extra height taken from image rows.
     */
    public synchronized void setFont(Font f) {
	font = f;
	FontMetrics fm = getFontMetrics(f);
	if (fm != null) {
	    baseline = fm.getAscent();
	    rowh = fm.getHeight() + 2*vmargin;
	}
	repaint();
    }

    /**
     * Sets the header height from the new font and revalidates the parent so the new preferred
     * height is laid out.
     */
    public synchronized void setHeaderFont(Font f) {
	headerFont = f;
	FontMetrics fm = getFontMetrics(f);
	if (fm != null) {
	    header.setSize(100, fm.getHeight());
	}
	if (getParent() != null) {
	    getParent().validate();
	}
	repaint();
    }

    /**
     * Only the row is checked; a bad column fails inside Vector.setElementAt.
     */
    public synchronized void setItem(int row, int col, Object item) {
	if (row < 0 || row >= numRows) {
	    return; 
	}
	rows[row].setElementAt(item, col);
	repaint();
    }

    /**
     * Resets the column's width to the label width plus 5 pixels and its alignment to LEFT,
     * replacing any width set before, and shows the header.
     */
    public synchronized void setColumnLabel(int col, String label) {
	if (col < 0 || col > numColumns - 1) {
	    throw new IllegalArgumentException("Column number out of range: "+col);
	}
	
	FontMetrics fm = getFontMetrics(headerFont);
	colInfo[col].label = label;
	colInfo[col].width = fm.stringWidth(label) + 5;
	colInfo[col].align = ALIGNMENT.LEFT; // XXX - Hardwired!
	header.setVisible(true);
    }

    /**
     * Also sets the column count to the number of labels, so an empty Vector makes setNumColumns
     * throw; each element is cast to String.
     */
    public synchronized void setColumnLabels(Vector labels) {
	String lab;
	FontMetrics fm = getToolkit().getFontMetrics(headerFont);

	setNumColumns(labels.size());
	for (int i=0; i<labels.size(); i++) {
	    lab = (String) labels.elementAt(i);
	    colInfo[i].label = lab;
	    colInfo[i].width = fm.stringWidth(lab) + 5;
	    colInfo[i].align = ALIGNMENT.LEFT; // XXX - Hardwired!
	}
	header.setVisible(true);
    }
    
    /**
     * Keeps the ColumnData of the columns that remain and adds fresh ones for new columns; rows
     * are not trimmed, and drawRow ignores cells past numColumns.
     */
    public synchronized void setNumColumns(int num) {
	if (num < 1)
	    throw new IllegalArgumentException("Number of columns less than one");
	else {
	    ColumnData[] tmp = new ColumnData[num];
	    int count = Math.min(num, numColumns);
	    for (int i=0; i<count; i++)
		tmp[i] = colInfo[i];
	    for (int i=numColumns; i<num; i++)
		tmp[i] = new ColumnData();
	    numColumns = num;
	    colInfo = tmp;
	}
    }
    
    /**
     * Does not repaint or re-fit the scrollbars; mouseReleased does both after a drag resize.
     */
    public synchronized void setColumnWidth(int col, int width) {
	if (col < 0 || col > numColumns - 1) {
	    throw new IllegalArgumentException("Column number out of range: "+col);
	}	
	colInfo[col].width = width;
    }

    public synchronized void setColumnWidth(int col, int width, ALIGNMENT align) {
	if (col < 0 || col > numColumns - 1) {
	    throw new IllegalArgumentException("Column number out of range: "+col);
	}	
	colInfo[col].width = width;
	colInfo[col].align = align;
    }
    
    /**
     * The width is the character count times the width of refChar in the row font.
     */
    public synchronized void setColumnWidthInChars(int col, int width) {
	if (col < 0 || col > numColumns - 1) {
	    throw new IllegalArgumentException("Column number out of range: "+col);
	}	
	FontMetrics fm = getToolkit().getFontMetrics(font);
	colInfo[col].width = width * fm.charWidth(refChar);
    }
    
    public synchronized void setColumnWidthInChars(int col, int width, ALIGNMENT alignment) {
	setColumnWidthInChars(col, width);
	colInfo[col].align = alignment;
    }
    
    public synchronized void setColumnsResizable(boolean allow) {
	columnsResizable = allow;
    }
    
    public void showColumnDividers(boolean show) {
	if (show == showColDivs)
	    return;
	showColDivs = show;
	repaint();
    }
    
    /**
     * Changing vmargin changes the row pitch used by every row position and hit test.
     */
    public void showRowDividers(boolean show) {
	if (show == showRowDivs)
	    return;
	showRowDivs = show;
	vmargin = showRowDivs ? 1 : 0;
	repaint();
    }

    /**
     * The flag also gates manageHbar; while it is false, manageHbar leaves the bar alone.
     */
    public void showHorizontalScrollbar(boolean show) {
	showHorzScrollbar = show;
	hbar.setVisible(show);
    }

    public void showVerticalScrollbar(boolean show) {
	showVertScrollbar = show;
	vbar.setVisible(show);
    }


    // From ItemSelectable

    public Object[] getSelectedObjects() {
	// Returns the selected rows as Vectors, not their indices.
	return getSelectedRows();
    }

    public void addItemListener(ItemListener l) { 
	itemListener = AWTEventMulticaster.add(itemListener, l); 
    }
   
    public void removeItemListener(ItemListener l) {
	itemListener = AWTEventMulticaster.remove(itemListener, l);
    }

    public void addActionListener(ActionListener l) { 
	actionListener = AWTEventMulticaster.add(actionListener, l); 
    }
   
    public void removeActionListener(ActionListener l) {
	actionListener = AWTEventMulticaster.remove(actionListener, l);
    }


    // Selection methods, similar to List

    public synchronized int getSelectedIndex() {
	// -1 when no row or several rows are selected.
	int[] sel = getSelectedIndexes();
	if (sel.length == 1)
	    return sel[0];
	else return -1;
    }

    public synchronized int[] getSelectedIndexes() {
	// Returns the internal array, not a copy.
	return selected;
    }

    public synchronized Vector[] getSelectedRows() {
	int[] sel = getSelectedIndexes();
	Vector[] vec = new Vector[sel.length];

	for (int i=0; i<sel.length; i++)
	    vec[i] = rows[sel[i]];

	return vec;
    }

    public synchronized void select(int index) {  
	select(index, true);
    }

    /**
     * Does nothing for an index that is out of range or already selected. In single mode it clears
     * the old highlight and replaces the selection; in multiple mode it appends. The drawing goes
     * straight onto the screen graphics rather than through repaint, and the SELECTED event is
     * sent only when sendEvent is true.
     */
    public void select(int index, boolean sendEvent) {  
	Graphics vgc = viewport.getGraphics();
	Graphics pgc = null;

	if (index < 0 || index >= numRows) {
	    return;
	}
	for (int i = 0; i < selected.length; i++) {
	    if (selected[i] == index)
		return;
	}

	if (pinArea != null) {
	    pgc = pinArea.getGraphics();
	}

	if (! multipleSelections) {
	    if (selected.length > 0) {
		highlight(selected[0], false, vgc, pgc);
	    }
	    selected = new int[1];
	    selected[0] = index;
	} else {
	    int[] newsel = new int[selected.length + 1];
	    System.arraycopy(selected, 0, newsel, 0, selected.length);
	    newsel[selected.length] = index;
	    selected = newsel;
	}

	highlight(index, true, vgc, pgc);
	drawDividers(vgc);

	if ( sendEvent
	     && itemListener != null) {
	    itemListener.itemStateChanged(new ItemEvent(this,
							701, // ItemEvent.ITEM_STATE_CHANGED
							new Integer(index),
							ItemEvent.SELECTED));
	}

    }
    
    /**
     * Acts only on a selected index. It unhighlights the row on screen, removes it from selected
     * keeping the order of the rest, and always sends a DESELECTED event.
     */
    public synchronized void deselect(int index) {
	Graphics vgc;
	Graphics pgc = null;
	int i;
	for (i = 0; i < selected.length; i++) {
	    if (selected[i] == index) {
		vgc = viewport.getGraphics();
		
		if (pinArea != null) {
		    pgc = pinArea.getGraphics();
		}
		highlight(index, false, vgc, pgc);
		drawDividers(vgc);

		int[] newsel = new int[selected.length - 1];
		System.arraycopy(selected, 0, newsel, 0, i);
		System.arraycopy(selected, i + 1, newsel, i, selected.length - (i + 1));
		selected = newsel;

		if (itemListener != null) {
		    itemListener.itemStateChanged(new ItemEvent(this,
								701, // ItemEvent.ITEM_STATE_CHANGED
								new Integer(index),
								ItemEvent.DESELECTED));
		}
		return;
	    }
	}
    }

    /**
     * Sends no events; the repaint draws every row without a highlight.
     */
    public synchronized void deselectAll() {
	selected = new int[0];
	repaint();
    }
    
    public synchronized boolean isSelected(int index) {
	int[] sel = getSelectedIndexes();
	for (int i=0; i<sel.length; i++)
	    if (sel[i] == index)
		return true;
	return false;
    }
	
    public boolean allowsMultipleSelections() {
	return multipleSelections;
    }

    /**
     * Switching mode clears the selection.
     */
    public synchronized void setMultipleSelections(boolean v) {
	if (v == multipleSelections)
	    return;
	multipleSelections = v;
	selected = new int[0];
        repaint();
    }
    
    public void makeRowVisible(int row) {
	scrollTo(firstcol, row);
    }
    
    /**
     * Ignores columns that are out of range or already pinned. The pin area width is the sum of
     * width + hmargin over the pinned columns plus one more hmargin: two 40-pixel columns with
     * hmargin 10 give 110. After the layout, the whole component is cleared and pinBuffer is
     * dropped so that paint makes a new one at the new size.
     */
    public void pinColumn(int col) {
	if (col < 0 || col >= numColumns || isPinned(col)) {
	    return;
	}

	pinned.addElement(new Integer(col));

	if (pinArea == null) {
	    add("Pin", pinArea = new ViewPanel());
	    pinArea.addMouseListener(this);
	    pinArea.addMouseMotionListener(this);
	}

	int width = 0;		/* Width of pinArea */
	for (int i = 0; i < pinned.size(); i++) {
	    int j = ((Integer)pinned.elementAt(i)).intValue();
	    width += colInfo[j].width + hmargin;
	}
	pinArea.setSize(width + hmargin, 100);
	pinArea.setVisible(true);

	validate();

	Dimension d = getSize();
	Graphics gc = getGraphics();
	gc.clearRect(0, 0, d.width, d.height);

	pinBuffer = null;	/* Force paints to regenerate */
    }
    
    public void unpinColumn(int col) {
	if (col < 0 || col >= numColumns || !isPinned(col)) {
	    return;
	}
	
	// removeElement matches by Integer.equals, so a new Integer with the same value finds the
	// stored entry.
	pinned.removeElement(new Integer(col));
	
	if (! pinned.isEmpty()) {
	    int width = 0;		/* Width of pinArea */
	    for (int i = 0; i < pinned.size(); i++) {
		int j = ((Integer)pinned.elementAt(i)).intValue();
		width += colInfo[j].width + hmargin;
	    }
	    pinArea.setSize(width + hmargin, 100);
	} else {
	    // With nothing left pinned, the pin area is removed so no empty strip takes up width.
	    remove(pinArea);
	    pinArea = null;
	    pinBuffer = null;
	}
	validate();
    }

    public synchronized boolean isPinned(int index) {
	return pinned.contains(new Integer(index));
    }

    /**
     * Draws through the components' own graphics and does not use g. It makes buffers lazily and
     * returns early while the viewport has no area. It then draws the header, clears the view and
     * pin buffers, draws the rows, redraws the selected rows highlighted, draws the dividers and
     * copies each buffer to the screen.
     */
    public void paint(Graphics g) {
	Graphics vgc, pgc=null, hgc;
	Dimension d;
	Rectangle v = viewport.getBounds();
	border.setBounds(v.x-2, v.y-2, v.width+4, v.height+4);
	border.paint();

	if (viewBuffer == null) {
	    d = viewport.getSize();
	    if (d.width <= 0 || d.height <= 0)
		return;

	    viewBuffer = createImage(d.width, d.height);
	    headerBuffer = createImage(d.width, rowh + vmargin);
	}
	if (pinArea != null && pinBuffer == null) {
	    Dimension dim = pinArea.getSize();
	    pinBuffer = createImage(dim.width, dim.height);
	}
	    
	/* Paint off-screen buffers */
	drawHeader(headerBuffer.getGraphics());

	d = viewport.getSize();
	vgc = viewBuffer.getGraphics();
	vgc.setColor(viewport.getBackground());
	vgc.fillRect(0, 0, d.width, d.height);

	if (pinArea != null) {
	    d = pinArea.getSize();
	    pgc = pinBuffer.getGraphics();
	    pgc.setColor(getBackground());
	    pgc.fillRect(0, 0, d.width, d.height);
	}

	drawList(vgc, pgc);

	for (int i = 0; i < selected.length; i++)
	    highlight(selected[i], true, vgc, pgc);

	drawDividers(vgc);

	/* Plot buffers on screen */
	hgc = header.getGraphics();
	hgc.drawImage(headerBuffer, 0, 0, this);

	if (pinArea != null) {
	    pgc = pinArea.getGraphics();
	    pgc.drawImage(pinBuffer, 0, 0, this);
	}

	vgc = viewport.getGraphics();
	vgc.drawImage(viewBuffer, 0, 0, this);
    }

    // Repaint without clearing first.
    public void update(Graphics g) {
	// paint covers every area itself, so skipping the usual clear avoids flicker.
	paint(g);
    }

    /**
     * The buffers are sized to the viewport, so any bounds change drops them for paint to make
     * again.
     */
    public void setBounds(int x, int y, int width, int height) {
	super.setBounds(x, y, width, height);
	headerBuffer = null;
	viewBuffer = null;
	pinBuffer = null;
    }

    /**
     * Serves both bars, told apart by orientation. Vertical unit steps shift pixels through
     * scrollRows; horizontal steps skip pinned columns and repaint. The vertical block increment
     * is capped at max - pinc: with max 100, pinc 20 and firstrow 75 the result is 80. A
     * horizontal block goes back by the columns that fit ending just before firstcol, or forward
     * by the columns that fit from firstcol.
     */
    public void adjustmentValueChanged(AdjustmentEvent e) {
	Point p = viewport.getLocation();
	int orientation = 0, val, vc, col, vis = 0, linc = 0, pinc = 0, min = 0, max = 0;

	if (e.getID() != AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED)
	    return;
	else {
	    Adjustable adj = e.getAdjustable();
	    orientation = adj.getOrientation();
	    min = adj.getMinimum();
	    max = adj.getMaximum();
	    vis = adj.getVisibleAmount();
	    linc = adj.getUnitIncrement();
	    pinc = adj.getBlockIncrement();
	}

	switch (e.getAdjustmentType()) {
	case AdjustmentEvent.UNIT_INCREMENT:
	    if (orientation == Adjustable.VERTICAL) {
		if (firstrow < max) {
		    firstrow += linc; // XXX If necessary change # rows
		    scrollRows(linc);
		}
	    } else {
		if (firstcol < max) {
		    firstcol += linc;
		    while (isPinned(firstcol)) // skip pinned columns
			firstcol++;
		    repaint();
		}
	    }
	    break;
	case AdjustmentEvent.UNIT_DECREMENT:
	    if (orientation == Adjustable.VERTICAL) {
		if (firstrow > 0) {
		    firstrow -= linc;
		    scrollRows(-linc);
		}
	    } else {
		if (firstcol > 0) {
		    firstcol -= linc;
		    while (isPinned(firstcol)) // skip pinned columns
			firstcol--;
		    repaint();
		}
	    }
	    break;
	case AdjustmentEvent.BLOCK_DECREMENT:
	    if (orientation == Adjustable.VERTICAL) {
		firstrow = Math.max(firstrow - pinc, min);
	    } else {
		vc = getVisibleColumns(firstcol - 1, false);
		for (col = Math.max(firstcol - vc, min); 
		     col > min && isPinned(col); col--) {
		} // Skip pinned columns
		setLeftColumn(col);
	    }
	    repaint();
	    break;
	case AdjustmentEvent.BLOCK_INCREMENT:
	    if (orientation == Adjustable.VERTICAL) {
		firstrow = Math.min(firstrow + pinc, max - pinc);
	    } else {
		vc = getVisibleColumns(firstcol, true);
		for (col = Math.min(firstcol + vc, max - 1); 
		     col < max - 1 && isPinned(col); col++) {
		} // Skip pinned columns
		setLeftColumn(col);
	    }
	    repaint();
	    break;
	// A vertical drag shifts pixels when the jump is smaller than one page and repaints everything
	// otherwise. A horizontal value counts unpinned columns: with column 0 pinned and value 1, the
	// loop stops at firstcol 2.
	case AdjustmentEvent.TRACK:
	    val = e.getValue();
	    if (orientation == Adjustable.VERTICAL) {
		int scrollval = val - firstrow;
		firstrow = val;
		if (Math.abs(scrollval) < getVisibleRows())
		    scrollRows(scrollval);
		else 
		    repaint();
	    } else {
		int count = 0;

		firstcol = -1;
		while (count <= val) {
		    firstcol++;
		    if (! isPinned(firstcol))
			count++;
		}
		repaint();
	    }
	}
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
	Graphics gc = viewport.getGraphics();
	int x, y, index;
	x = e.getX(); y = e.getY();

	// The row comes from the pixel offset divided by the row pitch: with rowh 16, vmargin 1,
	// firstrow 10 and y=40, the row is 12. Presses below the last visible row are ignored.
	index = firstrow + y / (rowh + vmargin);
	if (index > firstrow + getVisibleRows() - 1)
	    return;

	// Start to resize column
	if (columnsResizable && inResizeArea(x, y)) {
	    Dimension d = viewport.getSize();
	    gc.setXORMode(Color.blue);
	    gc.drawLine(endx, 0, endx, d.height);
	    resizing = true;
		
	} else {
	    // Select entry, update scrollbars else if double-click...
	    if (e.getWhen() - _lastTime < 400L && index == _lastIndex) {
		// Send action event
		if (actionListener != null) {
		    actionListener.actionPerformed(new ActionEvent(this,
								   1001, // ActionEvent.ACTION_PERFORMED,
								   Integer.toString(index)));
		}
	    } else {
		// select is called with sendEvent false and the SELECTED event is sent here instead, only
		// for indices below numRows.
		select(index, false);
		if (index < numRows && itemListener != null) {
		    itemListener.itemStateChanged(new ItemEvent(this,
								701, // ItemEvent.ITEM_STATE_CHANGED
								new Integer(index),
								ItemEvent.SELECTED));
		}
	    }
	    _lastTime = e.getWhen();
	    _lastIndex = index;
	}
    }

    /**
     * Drawing the XOR line a second time erases it. The new width is endx - startx - hmargin/2;
     * because endx starts at the middle of the gap, a release with no drag leaves the width
     * unchanged. For example, startx 10 and endx dragged to 125 with hmargin 10 give 110.
     */
    public void mouseReleased(MouseEvent e) {
	int x, y;
	x = e.getX();
	y = e.getY();

	// If resizing a column, draw new column boundaries
	if (resizing) {
	    Graphics gc = viewport.getGraphics();
	    Dimension d = viewport.getSize();
	    gc.setXORMode(Color.blue);
	    gc.drawLine(endx, 0, endx, d.height);
	    setColumnWidth(resizeColumn, endx - startx - hmargin/2);
	    if (! inResizeArea(x, y))
		viewport.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	    resizing = false;

	    manageScrollbarsInternal();
	    repaint();
	}
    }

    public void mouseEntered(MouseEvent e) {
    }

    /**
     * Leaving the viewport drops resize mode and restores the default cursor.
     */
    public void mouseExited(MouseEvent e) {
	if (e.getSource() == viewport && resizing) {
	    viewport.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	    resizing = false;
	}
    }

    /**
     * Moving over a column gap arms resize mode and sets the resize cursor, so that the next press
     * starts a resize.
     */
    public void mouseMoved(MouseEvent e) {
	int x, y;
	x = e.getX();
	y = e.getY();

	if (! columnsResizable)
	    return;
	if (inResizeArea(x, y)) {
	    if (!resizing) {
		viewport.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
		resizing = true;
	    }
	} else {
	    if (resizing) {
		viewport.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		resizing = false;
	    }
	}
    }

    public void mouseDragged(MouseEvent e) {
	int x, y;
	x = e.getX(); y = e.getY();
	// Redraw resize boundary if appropriate
	if (resizing && x > startx) {
	    Graphics gc = viewport.getGraphics();
	    Rectangle v = viewport.getBounds();
	    gc.setXORMode(Color.blue);
	    gc.drawLine(endx, 0, endx, v.height);
	    endx = x - v.x;
	    gc.drawLine(endx, 0, endx, v.height);
	}
    }

    // private and protected methods

    private void scrollRows(int nrows) {
	Dimension vd = viewport.getSize();
	Graphics vgc = viewport.getGraphics();
	Dimension pd = null;
	Graphics pgc = null;
	int visrows = getVisibleRows();
	int i, row, start, last, next;

	if (pinArea != null) {
	    pd = pinArea.getSize();
	    pgc = pinArea.getGraphics();
	}

	// Smooth scrolling
	int dy = -nrows * (rowh + vmargin);
	int h = (visrows - Math.abs(nrows)) * (rowh + vmargin);
	if (nrows < 0) {
	    next = Math.max(firstrow, 0);
	    start = 0;
	    vgc.copyArea(0, 0, vd.width, h, 0, dy);
	    if (pgc != null) {
		pgc.copyArea(0, 0, pd.width, h, 0, dy);
	    }
	} else {
	    next = Math.min(firstrow-nrows+visrows, numRows-1);
	    start = visrows - nrows;
	    vgc.copyArea(0, -dy, vd.width, h, 0, dy);
	    if (pgc != null) {
		pgc.copyArea(0, -dy, pd.width, h, 0, dy);
	    }
	}

	// Draw new rows on off-screen buffer
	Graphics vbgc = viewBuffer.getGraphics();
	vbgc.setColor(viewport.getBackground());
	vbgc.fillRect(0, start * (rowh + vmargin), vd.width, Math.abs(nrows) * (rowh + vmargin));

	Graphics pbgc = null;
	if (pgc != null) {
	    pbgc = pinBuffer.getGraphics();
	    pbgc.setColor(getBackground());
	    pbgc.fillRect(0, start * (rowh + vmargin), pd.width, Math.abs(nrows) * (rowh + vmargin));
	}

	// Paint data
	vbgc.setFont(font);
	vbgc.setColor(viewport.getForeground());
	if (pbgc != null) {
	    pbgc.setFont(font);
	    pbgc.setColor(viewport.getForeground());
	}
	for (i = next, row = start, last = Math.min(next+Math.abs(nrows), numRows); i < last; i++)
	    drawRow(rows[i], (rowh + vmargin) * row++, vbgc, pbgc);

	// Deal with selected rows
	for (i = 0; i < selected.length; i++)
	    if (selected[i] >= next && selected[i] < last)
		highlight(selected[i], true, vbgc, pbgc);
	drawDividers(vbgc);

	// Transfer data to on-screen buffer
	vgc.setClip(0, start * (rowh + vmargin), vd.width, Math.abs(nrows) * (rowh + vmargin));
	vgc.drawImage(viewBuffer, 0, 0, this);
	if (pgc != null) {
	    pgc.setClip(0, start * (rowh + vmargin), pd.width, Math.abs(nrows) * (rowh + vmargin));
	    pgc.drawImage(pinBuffer, 0, 0, this);
	}
    }

    /**
     * Out-of-range rows are ignored; otherwise the bar is kept in step and the table repaints.
     */
    private synchronized void setTopRow(int row) {  
	if (row >= 0 && row < numRows) {
	    firstrow = row;
	    vbar.setValue(row);
	    repaint();
	}
    }
    
    private synchronized void setLeftColumn(int col) {  
	if (col >= 0 && col < numColumns) {
	    firstcol = col;
	    hbar.setValue(col);
	    repaint();
	}
    }

    /**
     * Return number of columns that begin at or after col and fit
     * in viewport. If forward is true, then col is the leftmost
     * column in the set. Else, col is the rightmost column.
     */
    private int getVisibleColumns(int col, boolean forward) {
	if (numColumns == 0) {
	    return 0;
	}

	Dimension vdim = getSize();

	if (vbar != null && vbar.isVisible()) {
	    Dimension sdim = vbar.getPreferredSize();
	    vdim.width -= sdim.width;
	}
	if (pinArea != null && pinArea.isVisible()) { 
	    Dimension pdim = pinArea.getPreferredSize();
	    vdim.width -= pdim.width;
	}

	if (col < 0)
	    col = 0;
	if (col > numColumns - 1)
	    col = numColumns - 1;

	int i = col;
	int colw = 0;		/* Total width of columns */
	int cnt = 0;		/* Number of columns that fit */
	int inc = forward ? 1 : -1;
	for (boolean done = false; !done; 
	     done = forward ? i > numColumns - 1 : i < 0) {
	    if (! isPinned(i)) {
		colw += hmargin + colInfo[i].width;
		if (colw > vdim.width - 4) /* Leave a small margin */
		    break;
		cnt++;
	    }

	    i += inc;
	}
	return cnt;
    }

    /**
     * Rows below the visible window are skipped. On, it fills the row band with the foreground
     * color and redraws the cells in the background color; off, it does the reverse. The pin area
     * gets the same treatment in its own colors. drawRow draws in whatever color the graphics
     * holds, which is why the color is set before the call.
     */
    private void highlight(int index, boolean on, Graphics vgc, Graphics pgc) {
	Dimension dim = viewport.getSize();

	if (index < 0 || index > firstrow+getVisibleRows())
	    return;
	
	Color f, b;
	
	if (on) {
	    f = viewport.getForeground();
	    b = viewport.getBackground();
	} else {
	    f = viewport.getBackground();
	    b = viewport.getForeground();
	}

	Rectangle sel = new Rectangle(0, (index - firstrow)*(rowh + vmargin),
				      dim.width, rowh);

	vgc.setColor(f);
	vgc.fillRect(sel.x, sel.y, sel.width, sel.height);

	vgc.setColor(b);
	vgc.setFont(font);

	if (pgc != null) {
	    if (on) {
		f = pinArea.getForeground();
		b = pinArea.getBackground();
	    } else {
		f = pinArea.getBackground();
		b = pinArea.getForeground();
	    }

	    dim = pinArea.getSize();

	    pgc.setColor(f);
	    pgc.fillRect(sel.x, sel.y, dim.width, sel.height);
	    pgc.setColor(b);
	    pgc.setFont(font);
	}

	drawRow(rows[index], sel.y, vgc, pgc);
    }

    /**
     * Cells go left to right: pinned columns go to pgc at their own running x, unpinned columns
     * left of firstcol are skipped, and the rest go to vgc. Each cell is clipped to its column.
     * Strings and Numbers are drawn as text and Images as pictures, both aligned within the
     * column, so CENTER in 80 pixels with content 50 wide gives an offset of 15. Other cell types
     * leave the column blank but still take its space, and a short row ends the loop early.
     */
    private void drawRow(Vector v, int yoffset, Graphics vgc, Graphics pgc) {
	FontMetrics fm = getToolkit().getFontMetrics(font);
	Graphics tgc = null;
	int strh = fm.getHeight();
	int vcolx = hmargin;
	int pcolx = hmargin;
	int j;
	int off=0;

	for (j=0; j<numColumns; j++) {
	    Object obj;
	    try {
		obj = v.elementAt(j);
	    } catch (ArrayIndexOutOfBoundsException e) {	    
		break;
	    }
	    int colx;

	    if (isPinned(j)) {
		tgc = pgc;
		colx = pcolx;
	    } else if (j < firstcol) {
		continue;
	    } else {
		tgc = vgc;
		colx = vcolx;
	    }

	    tgc.setClip(colx, yoffset, colInfo[j].width, rowh);

	    if ((obj instanceof String) || (obj instanceof Number)) {
		String str = (obj instanceof String) ? (String)obj : obj.toString();
		int valw = fm.stringWidth(str);
		off = 0;
		if (colInfo[j].align == ALIGNMENT.CENTER)
		    off = (colInfo[j].width - valw)/2;
		else if (colInfo[j].align == ALIGNMENT.RIGHT)
		    off = colInfo[j].width - valw;
		// Centres the text vertically within rowh, then drops it to the baseline.
		tgc.drawString(str, colx + off, yoffset+(rowh-strh)/2 + baseline);
	    } else if (obj instanceof Image) {
		int valw = ((Image)obj).getWidth(this);
		int valh = ((Image)obj).getHeight(this);
		off = 0;
		if (colInfo[j].align == ALIGNMENT.CENTER)
		    off = (colInfo[j].width - valw)/2;
		else if (colInfo[j].align == ALIGNMENT.RIGHT)
		    off = colInfo[j].width - valw;
		tgc.drawImage((Image)obj, colx + off, yoffset+(rowh-valh)/2, this);
	    }

	    if (isPinned(j)) {
		pcolx += colInfo[j].width + hmargin;
	    } else {
		vcolx += colInfo[j].width + hmargin;
	    }
	}

	/* Restore original Clip */
	Dimension d = viewport.getSize();
	vgc.setClip(0, 0, d.width, d.height);
	if (pgc != null) {
	    pgc.setClip(0, 0, d.width, d.height);
	}
    }
  
    /**
     * Sets the font and color that drawRow uses, then draws rows from firstrow up to the end of
     * the window or of the data, each in its own slot from the top.
     */
    private void drawList(Graphics vgc, Graphics pgc) {
	vgc.setFont(font);
	vgc.setColor(viewport.getForeground());
	if (pgc != null) {
	    pgc.setFont(font);
	    pgc.setColor(viewport.getForeground());
	}
	for (int i=firstrow, k=0, last=Math.min(firstrow+getVisibleRows(), numRows); i<last; i++){
	    drawRow(rows[i], (rowh+vmargin)*k++, vgc, pgc);
	}
    }

    /**
     * Unpinned labels are shifted by the viewport's x, so each label lines up with its column in
     * the rows below; pinned labels start at hmargin + 2. Each label is clipped to its column
     * width and to rowh, and follows the column's alignment.
     */
    private void drawHeader(Graphics gc) {
	FontMetrics fm = getToolkit().getFontMetrics(headerFont);
	int off=0;
	int vcolx = hmargin;
	int pcolx = hmargin + 2;
	
	if (header != null && header.isVisible()) {
	    Rectangle v = viewport.getBounds();
	    Rectangle h = header.getBounds();
	    gc.setColor(header.getBackground());
	    gc.fillRect(0, 0, h.width, h.height);

	    gc.setFont(headerFont);
	    gc.setColor(header.getForeground());
	
	    int baseln = fm.getAscent();

	    for (int i=0; i < numColumns; i++) {
		int colx;
	    
		if (isPinned(i)) {
		    colx = pcolx;
		} else if (i < firstcol) {
		    continue;
		} else {
		    colx = v.x + vcolx;
		}

		gc.setClip(colx, 0, colInfo[i].width, rowh);
		
		int labwidth = fm.stringWidth(colInfo[i].label);
		if (colInfo[i].align == ALIGNMENT.LEFT)
		    off = 0;
		else if (colInfo[i].align == ALIGNMENT.CENTER)
		    off = (colInfo[i].width - labwidth)/2;
		else if (colInfo[i].align == ALIGNMENT.RIGHT)
		    off = colInfo[i].width - labwidth;
	
		gc.drawString(colInfo[i].label, colx + off, baseln);

		if (isPinned(i))
		    pcolx += colInfo[i].width + hmargin;
		else {
		    // Draw any dividers
		    if (showColDivs) {
			// The header divider sits in the middle of the margin after the column; the clip is
			// widened so the line can be drawn.
			int x = colx + colInfo[i].width + hmargin/2;
			gc.setColor(divColor);
			gc.setClip(0, 0, h.width, h.height);
			gc.drawLine(x, 0, x, h.height);
			gc.setColor(header.getForeground());
		    }
		    vcolx += colInfo[i].width + hmargin;
		}
	    }

	    /* Restore original Clip */
	    gc.setClip(0, 0, h.width, h.height);
	}
    }

    /**
     * Row lines go in the middle of the vmargin gap after each visible row. Column lines go in the
     * middle of the hmargin gap after each unpinned column from firstcol up to, but not including,
     * the last column.
     */
    private void drawDividers(Graphics g) {
	int rowy, off, colx;
	Dimension v = viewport.getSize();
	g.setColor(divColor);
	if (showRowDivs) {
	    rowy = 0;
	    for (int i=0, vis = getVisibleRows(); i<vis; i++) {
		rowy += rowh;
		off = rowy + vmargin/2;
		g.drawLine(0, off, v.width, off);
		rowy += vmargin;
	    }
	}
	if (showColDivs) {
	    colx = hmargin;
	    for (int i=firstcol; i<Math.min(firstcol+numColumns-1, numColumns-1); i++) {
		if (! isPinned(i)) {
		    colx += colInfo[i].width;
		    off = colx+hmargin/2;
		    g.drawLine(off, 0, off, v.height);
		    colx += hmargin;
		}
	    }
	}
    }
    
    /**
     * The hot zone is the hmargin gap just right of each visible unpinned column, with both ends
     * excluded, and the first match wins. For example, with hmargin 10 and firstcol 0, a 100-pixel
     * column 0 gives the zone 110 < x < 120, startx 10 and endx 115.
     */
    private boolean inResizeArea(int x, int y) {
	// Returns true if the mouse coordinates are in the "resizable" area
	// of a column, given that the current cusor (x,y) is within bounds
	// of the viewport.

	if (! viewport.contains(x, y))
	    return false;
	
	Point p = viewport.getLocation();
	x = x - p.x;

	int colx = hmargin;
	for (int i = 0; i < numColumns; i++) {
	    if (isPinned(i) || i < firstcol)
		continue;
	    colx += colInfo[i].width;
	    if (x > colx && x < colx + hmargin) {
		resizeColumn = i;
		startx = colx - colInfo[i].width;
		endx = colx + hmargin/2;
		return true;
	    }
	    colx += hmargin;
	}

	return false;
    }

    // For debugging

    public String getClassVersion() {
	return sccs_id;
    }
    
    /**
     * Adds the row and column counts to Scroller's parameter string.
     */
    protected String paramString() {
	return (super.paramString()+",numRows="+numRows+",numColumns="+numColumns);
    }
}
