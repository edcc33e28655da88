/*
 * Stand-in for KL Group JClass LiveTable's jclass.table.Table (commercial, not on any registry),
 * written from the SunScreen admin GUI's calls, with only the members it calls.
 *
 * A grid of cells under a row of column labels, in a frame, scrolled with scrollbars. A cell shows
 * its value's toString, or the component set on it. The cells and labels are drawn by a child
 * panel (the clip); it takes the mouse the JDK 1.0 way (handleEvent): a press makes a cell current
 * and begins a selection (JCSelectListener.selectBegin), a drag extends it, a release ends it
 * (selectEnd) and starts editing an editable cell (a TextField, or the component a
 * JCCreateComponentListener gives). The clip then leaves the event unhandled, so AWT posts it on
 * to this Table, translated to its coordinates, where mouseDown/mouseDrag/mouseUp(Event,int,int)
 * of subclasses (dragdropTable) receive it; listeners added to the Table do not stop that.
 *
 * Row and column codes as the callers pass them (meanings inferred from the calls):
 * -1 the label row, -998 all rows or columns (labels too), -997 all cells (no labels);
 * pixel size 33001 = variable (fits the content). Alignment 0..8 = top/middle/bottom x
 * left/center/right; border types 0 none, 1 etched in, 2 etched out, 3 in, 4 out, else plain;
 * border sides bits 1 left, 2 right, 4 top, 8 bottom; selection policy 0 none, 1 single cell,
 * 2 and 3 a range; scrollbar display 0 as needed, 1 never, 2 always; cell resize 0 off, else
 * columns are resized by dragging the label edges.
 */
package jclass.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.util.Enumeration;
import java.util.Vector;

import jclass.util.JCVector;

public class Table extends Panel {
	private static final int LABEL = -1, ALL = -998, ALLCELLS = -997, GONE = -999, VARIABLE = 33001;
	private static final int FONT = 0, BG = 1, FG = 2, ALIGN = 3, EDIT = 4, BTYPE = 5, BSIDES = 6,
	    WIDTH = 7, HEIGHT = 8, MARGIN = 4, SB = 16;

	private Vector cells = new Vector();	// a JCVector of values for each row
	private Vector comps = new Vector();	// a Vector of cell components for each row
	private int numRows, numCols, visRows = 10, visCols = 10;
	private String[] labels = new String[0];
	private Vector rules = new Vector();	// attribute settings; the last that matches wins
	private Vector spans = new Vector(), selected = new Vector();
	private Vector selectL = new Vector(), createL = new Vector(), displayL = new Vector(),
	    enterL = new Vector();
	private JCCellPosition current = new JCCellPosition(0, 0), anchor;
	private int policy = 1, sbDisplay, resize, frameType = 3, frameThick = 2;
	private Color selBg, selFg;
	private Panel clip = new Panel() {
		public void update(Graphics g) { paint(g); }
		public void paint(Graphics g) { paintCells(g); }
		public boolean handleEvent(Event e) { return cellEvent(e); }
	};
	private Scrollbar vsb = new Scrollbar(Scrollbar.VERTICAL), hsb = new Scrollbar(Scrollbar.HORIZONTAL);
	private TextField editor = new TextField();
	private int editRow = -1, editCol, dragCol = -1, xoff, yoff, labelH;
	private int[] colX = {0}, rowY = {0};
	private boolean dirty = true;

	private static class Rule {
		int attr, row, col;
		Object value;

		Rule(int attr, int row, int col, Object value) {
			this.attr = attr;
			this.row = row;
			this.col = col;
			this.value = value;
		}
	}

	public Table() {
		setLayout(null);
		clip.setLayout(null);
		add(clip);
		add(vsb);
		add(hsb);
	}

	/* cells and rows */

	public Object getCell(int r, int c) {
		return r >= 0 && r < cells.size() ? at((Vector)cells.elementAt(r), c) : null;
	}

	public void setCell(int r, int c, Object v) {
		put(cells, r, c, v);
		if (r == editRow && c == editCol)
			editor.setText(v == null ? "" : v.toString());
		changed();
	}

	public Vector getCells() { return cells; }
	public int getNumRows() { return numRows; }

	public void setNumRows(int n) {
		if (n < numRows)
			shiftRows(n, n - Math.max(numRows, cells.size()));
		numRows = n;
		changed();
	}

	public void setNumColumns(int n) { numCols = n; changed(); }

	/* row = Integer.MAX_VALUE or past the last row appends; the row label is not shown */
	public void addRow(int row, String label, Object[] values) {
		row = Math.max(0, Math.min(row, numRows));
		shiftRows(row, 1);
		numRows++;
		for (int c = 0; values != null && c < values.length; c++)
			put(cells, row, c, values[c]);
		changed();
	}

	public void deleteRows(int row, int n) {
		n = Math.min(n, numRows - row);
		if (row < 0 || n <= 0)
			return;
		shiftRows(row, -n);
		numRows -= n;
		changed();
	}

	public void moveRows(int row, int n, int dest) {
		stopEdit();
		Vector v = new Vector(), k = new Vector();
		for (int i = 0; i < n && row < cells.size(); i++) {
			v.addElement(cells.elementAt(row));
			k.addElement(comps.elementAt(row));
			cells.removeElementAt(row);
			comps.removeElementAt(row);
		}
		dest = Math.min(dest, cells.size());
		for (int i = 0; i < v.size(); i++) {
			cells.insertElementAt(v.elementAt(i), dest + i);
			comps.insertElementAt(k.elementAt(i), dest + i);
		}
		changed();
	}

	public void clearCells() {
		stopEdit();
		for (int r = 0; r < cells.size(); r++)
			((Vector)cells.elementAt(r)).removeAllElements();
		changed();
	}

	/* n > 0 inserts n empty rows at row, n < 0 deletes -n rows there; row settings follow */
	private void shiftRows(int row, int n) {
		stopEdit();
		grow(row - 1);
		for (int i = 0; i < n; i++) {
			cells.insertElementAt(new JCVector(), row);
			comps.insertElementAt(new Vector(), row);
		}
		for (int i = 0; i < -n && row < cells.size(); i++) {
			for (Enumeration e = ((Vector)comps.elementAt(row)).elements(); e.hasMoreElements(); ) {
				Component k = (Component)e.nextElement();
				if (k != null && k.getParent() == clip)
					clip.remove(k);
			}
			cells.removeElementAt(row);
			comps.removeElementAt(row);
		}
		for (int i = 0; i < rules.size() && row < numRows; i++) {
			Rule u = (Rule)rules.elementAt(i);
			if (u.row >= row)
				u.row = (n < 0 && u.row < row - n) ? GONE : u.row + n;
		}
	}

	private void grow(int r) {
		while (cells.size() <= r) {
			cells.addElement(new JCVector());
			comps.addElement(new Vector());
		}
	}

	private void put(Vector rows, int r, int c, Object v) {
		if (r < 0 || c < 0)
			return;
		grow(r);
		Vector row = (Vector)rows.elementAt(r);
		if (row.size() <= c)
			row.setSize(c + 1);
		row.setElementAt(v, c);
	}

	private static Object at(Vector v, int i) {
		return i >= 0 && i < v.size() ? v.elementAt(i) : null;
	}

	/* cell components */

	public Component getComponent(int r, int c) {
		return r >= 0 && r < comps.size() ? (Component)at((Vector)comps.elementAt(r), c) : null;
	}

	public void setComponent(int r, int c, Component k) {
		Component old = getComponent(r, c);
		if (k != null) {
			JCCellPosition p = getPosition(k, null);
			if (p != null)
				put(comps, p.row, p.column, null);
			if (k.getParent() != clip)
				clip.add(k);
		}
		put(comps, r, c, k);
		if (old != null && old != k && old.getParent() == clip)
			clip.remove(old);
		changed();
	}

	public JCCellPosition getPosition(Component k, JCCellPosition pos) {
		for (int r = 0; r < comps.size(); r++) {
			int c = ((Vector)comps.elementAt(r)).indexOf(k);
			if (c >= 0 && pos == null)
				return new JCCellPosition(r, c);
			if (c >= 0) {
				pos.row = r;
				pos.column = c;
				return pos;
			}
		}
		return null;
	}

	/* selection, current cell, editing */

	public void setSelectionPolicy(int p) { policy = p; }
	public void setSelectedCells(Vector v) { selected = new Vector(v); refresh(); }
	public void clearSelectedCells() { selected = new Vector(); refresh(); }
	public void setSelectedBackground(Color c) { selBg = c; refresh(); }
	public void setSelectedForeground(Color c) { selFg = c; refresh(); }
	public JCCellPosition getCurrentCell() { return new JCCellPosition(current.row, current.column); }

	public JCCellPosition eventToCell(Event e) {
		return cellAt(e.x - clip.getX(), e.y - clip.getY());
	}

	public void setEditable(int r, int c, boolean b) { set(EDIT, r, c, Boolean.valueOf(b)); }

	/* stores the text being edited in its cell; hide: also end the editing */
	public boolean commitEdit(boolean hide) {
		if (editRow >= 0) {
			put(cells, editRow, editCol, editor.getText());
			if (hide)
				stopEdit();
			refresh();
		}
		return true;
	}

	private void stopEdit() {
		editRow = -1;
		editor.setVisible(false);
	}

	private void edit(int r, int c) {
		if (!((Boolean)get(EDIT, r, c, Boolean.TRUE)).booleanValue() || getComponent(r, c) != null)
			return;
		JCCreateComponentEvent ce = new JCCreateComponentEvent(this, r, c);
		fire(createL, 2, ce);
		Component k = ce.component;
		if (k != null)
			setComponent(r, c, k);
		else {
			k = editor;
			Object v = getCell(r, c);
			editor.setText(v == null ? "" : v.toString());
			if (editor.getParent() != clip)
				clip.add(editor);
			editRow = r;
			editCol = c;
			arrange();
			editor.setVisible(true);
			editor.requestFocus();
		}
		fire(displayL, 3, new JCDisplayComponentEvent(this, r, c, k));
	}

	/* the mouse on the clip, and the editor's Enter; false lets AWT post the event on to this Table */
	private boolean cellEvent(Event e) {
		if (e.id == Event.ACTION_EVENT && e.target == editor)
			commitEdit(false);
		if (e.target != clip)
			return false;
		if (dirty)
			arrange();
		if (e.id == Event.MOUSE_DOWN && (dragCol = labelEdge(e.x, e.y)) >= 0)
			return true;
		if (dragCol >= 0) {
			if (e.id == Event.MOUSE_DRAG)
				setPixelWidth(dragCol, Math.max(MARGIN, e.x + xoff - colX[dragCol]));
			else if (e.id == Event.MOUSE_UP)
				dragCol = -1;
			return true;
		}
		JCCellPosition p = cellAt(e.x, e.y);
		if (e.id == Event.MOUSE_DOWN && p != null) {
			commitEdit(true);
			fire(enterL, 4, new JCEnterCellEvent(this));
			current = p;
			fire(enterL, 5, new JCEnterCellEvent(this));
			anchor = p;
			if (policy != 0) {
				select(p, p);
				fire(selectL, 0, new JCSelectEvent(this, p.row, p.column, e));
			}
		} else if (e.id == Event.MOUSE_DRAG && anchor != null && p != null && policy != 0) {
			select(policy == 1 ? p : anchor, p);
			makeVisible(p.row, p.column);
		} else if (e.id == Event.MOUSE_UP && anchor != null) {
			if (p == null)
				p = anchor;
			anchor = null;
			if (policy != 0)
				fire(selectL, 1, new JCSelectEvent(this, p.row, p.column, e));
			edit(current.row, current.column);
		}
		return false;
	}

	private void select(JCCellPosition a, JCCellPosition b) {
		Vector v = new JCVector();
		v.addElement(new JCCellRange(a.row, a.column, b.row, b.column));
		setSelectedCells(v);
	}

	private void fire(Vector l, int kind, Object e) {
		for (Enumeration en = ((Vector)l.clone()).elements(); en.hasMoreElements(); ) {
			Object o = en.nextElement();
			switch (kind) {
			case 0: ((JCSelectListener)o).selectBegin((JCSelectEvent)e); break;
			case 1: ((JCSelectListener)o).selectEnd((JCSelectEvent)e); break;
			case 2: ((JCCreateComponentListener)o).createComponent((JCCreateComponentEvent)e); break;
			case 3: ((JCDisplayComponentListener)o).displayComponent((JCDisplayComponentEvent)e); break;
			case 4: ((JCEnterCellListener)o).enterCellBegin((JCEnterCellEvent)e); break;
			default: ((JCEnterCellListener)o).enterCellEnd((JCEnterCellEvent)e);
			}
		}
	}

	public void addSelectListener(JCSelectListener l) { selectL.addElement(l); }
	public void addCreateComponentListener(JCCreateComponentListener l) { createL.addElement(l); }
	public void addDisplayComponentListener(JCDisplayComponentListener l) { displayL.addElement(l); }
	public void addEnterCellListener(JCEnterCellListener l) { enterL.addElement(l); }

	/* look and size */

	public void setColumnLabels(String[] s) { labels = s == null ? new String[0] : s; changed(); }
	public void setSpans(Vector v) { spans = new Vector(v); changed(); }
	public void setVisibleRows(int n) { visRows = n; changed(); }
	public void setVisibleColumns(int n) { visCols = n; changed(); }
	public void setVertSBDisplay(int d) { sbDisplay = d; changed(); }
	public void setAllowCellResize(int r) { resize = r; }
	public void setFrameBorderType(int t) { frameType = t; changed(); }
	public void setFrameShadowThickness(int t) { frameThick = t; changed(); }
	public void setPixelWidth(int c, int w) { set(WIDTH, ALL, c, Integer.valueOf(w)); }
	public void setPixelHeight(int r, int h) { set(HEIGHT, r, ALL, Integer.valueOf(h)); }
	public void setAlignment(int r, int c, int a) { set(ALIGN, r, c, Integer.valueOf(a)); }
	public void setBorderType(int r, int c, int t) { set(BTYPE, r, c, Integer.valueOf(t)); }
	public void setBorderSides(int r, int c, int s) { set(BSIDES, r, c, Integer.valueOf(s)); }
	public void setFont(int r, int c, Font f) { set(FONT, r, c, f); }
	public void setBackground(int r, int c, Color col) { set(BG, r, c, col); }
	public void setForeground(int r, int c, Color col) { set(FG, r, c, col); }

	private void set(int attr, int r, int c, Object v) {
		for (int i = rules.size() - 1; i >= 0; i--) {
			Rule u = (Rule)rules.elementAt(i);
			if (u.attr == attr && u.row == r && u.col == c)
				rules.removeElementAt(i);
		}
		rules.addElement(new Rule(attr, r, c, v));
		changed();
	}

	private Object get(int attr, int r, int c, Object dflt) {
		for (int i = rules.size() - 1; i >= 0; i--) {
			Rule u = (Rule)rules.elementAt(i);
			if (u.attr == attr && matches(u.row, r) && matches(u.col, c))
				return u.value;
		}
		return dflt;
	}

	private static boolean matches(int spec, int i) {
		return spec == i || spec == ALL || (spec == ALLCELLS && i >= 0);
	}

	private int num(int attr, int r, int c, int dflt) {
		return ((Integer)get(attr, r, c, Integer.valueOf(dflt))).intValue();
	}

	private Font font(int r, int c) {
		Font f = getFont();
		return (Font)get(FONT, r, c, f != null ? f : new Font("Dialog", Font.PLAIN, 12));
	}

	private Object value(int r, int c) {
		return r == LABEL ? (c < labels.length ? labels[c] : null) : getCell(r, c);
	}

	private int textWidth(int r, int c) {
		Object v = value(r, c);
		return v == null ? 0 : getFontMetrics(font(r, c)).stringWidth(v.toString());
	}

	private void changed() {
		invalidate();
		refresh();
	}

	private void refresh() {
		dirty = true;
		clip.repaint();
	}

	/* geometry: column and row offsets, the label height, scrollbars, cell components */

	private void measure() {
		int[] cx = new int[numCols + 1], ry = new int[numRows + 1];
		for (int c = 0; c < numCols; c++) {
			int w = num(WIDTH, ALL, c, VARIABLE);
			if (w == VARIABLE) {
				w = textWidth(LABEL, c);
				for (int r = 0; r < numRows; r++) {
					Component k = getComponent(r, c);
					w = Math.max(w, k != null ? k.getPreferredSize().width : textWidth(r, c));
				}
				w += 2 * MARGIN;
			}
			cx[c + 1] = cx[c] + w;
		}
		for (int r = 0; r < numRows; r++)
			ry[r + 1] = ry[r] + rowHeight(r);
		labelH = rowHeight(LABEL);
		colX = cx;
		rowY = ry;
	}

	private int rowHeight(int r) {
		int h = num(HEIGHT, r, ALL, VARIABLE);
		if (h != VARIABLE)
			return h;
		h = getFontMetrics(font(r, 0)).getHeight() + 2 * MARGIN;
		for (int c = 0; c < numCols; c++) {
			Component k = getComponent(r, c);
			h = Math.max(h, k != null ? k.getPreferredSize().height
			    : getFontMetrics(font(r, c)).getHeight() + 2 * MARGIN);
		}
		return h;
	}

	private int frame() {
		return frameType == 0 ? 0 : frameThick;
	}

	public Dimension preferredSize() {
		measure();
		int n = rowY.length - 1, h = labelH + rowY[Math.min(visRows, n)], f = 2 * frame();
		if (visRows > n)
			h += (visRows - n) * rowHeight(n);
		boolean v = sbDisplay == 2 || (sbDisplay == 0 && n > visRows);
		return new Dimension(colX[Math.min(visCols, colX.length - 1)] + f + (v ? SB : 0), h + f);
	}

	public Dimension minimumSize() {
		return preferredSize();
	}

	public void doLayout() {
		arrange();
	}

	private void arrange() {
		dirty = false;
		measure();
		Dimension d = getSize();
		int f = frame(), w = d.width - 2 * f, h = d.height - 2 * f;
		int cw = colX[colX.length - 1], ch = labelH + rowY[rowY.length - 1];
		boolean v = sbDisplay == 2 || (sbDisplay == 0 && ch > h);
		boolean hb = cw > w - (v ? SB : 0);
		v = v || (sbDisplay == 0 && hb && ch > h - SB);
		int vw = Math.max(1, w - (v ? SB : 0)), vh = Math.max(labelH + 1, h - (hb ? SB : 0));
		vsb.setBounds(f + vw, f, SB, vh);
		hsb.setBounds(f, f + vh, vw, SB);
		vsb.setValues(v ? vsb.getValue() : 0, vh - labelH, 0, Math.max(ch, vh) - labelH);
		hsb.setValues(hb ? hsb.getValue() : 0, vw, 0, Math.max(cw, vw));
		vsb.setBlockIncrement(vh - labelH);
		vsb.setUnitIncrement(labelH);
		hsb.setBlockIncrement(vw);
		hsb.setUnitIncrement(labelH);
		vsb.setVisible(v);
		hsb.setVisible(hb);
		yoff = vsb.getValue();
		xoff = hsb.getValue();
		clip.setBounds(f, f, vw, vh);
		for (int r = 0; r < comps.size(); r++)
			for (int c = 0; c < ((Vector)comps.elementAt(r)).size(); c++)
				place(getComponent(r, c), r, c, vh);
		if (editRow >= 0)
			place(editor, editRow, editCol, vh);
	}

	private void place(Component k, int r, int c, int vh) {
		if (k == null)
			return;
		Rectangle b = r < rowY.length - 1 && c < colX.length - 1 ? rect(r, c) : null;
		if (b != null) {
			b.translate(-xoff, -yoff);
			k.setBounds(b.x + 1, b.y + 1, b.width - 2, b.height - 2);
		}
		k.setVisible(b != null && b.y + b.height > labelH && b.y < vh);
	}

	/* a cell's rectangle in the clip before scrolling, spans included; null if a span covers it */
	private Rectangle rect(int r, int c) {
		int r2 = r, c2 = c;
		JCCellRange s = r >= 0 ? span(r, c) : null;
		if (s != null) {
			if (s.start_row != r || s.start_column != c)
				return null;
			r2 = Math.min(s.end_row, rowY.length - 2);
			c2 = Math.min(s.end_column, colX.length - 2);
		}
		if (r < 0)
			return new Rectangle(colX[c], 0, colX[c2 + 1] - colX[c], labelH);
		return new Rectangle(colX[c], labelH + rowY[r], colX[c2 + 1] - colX[c], rowY[r2 + 1] - rowY[r]);
	}

	private JCCellRange span(int r, int c) {
		for (int i = 0; i < spans.size(); i++)
			if (((JCCellRange)spans.elementAt(i)).inside(r, c))
				return (JCCellRange)spans.elementAt(i);
		return null;
	}

	private JCCellPosition cellAt(int x, int y) {
		if (dirty)
			arrange();
		int r = find(rowY, y - labelH + yoff), c = find(colX, x + xoff);
		if (y < labelH || r < 0 || c < 0)
			return null;
		JCCellRange s = span(r, c);
		return s == null ? new JCCellPosition(r, c) : new JCCellPosition(s.start_row, s.start_column);
	}

	private static int find(int[] p, int v) {
		for (int i = 0; i + 1 < p.length; i++)
			if (v >= p[i] && v < p[i + 1])
				return i;
		return -1;
	}

	private int labelEdge(int x, int y) {
		for (int c = 0; resize != 0 && y < labelH && c < colX.length - 1; c++)
			if (Math.abs(x + xoff - colX[c + 1]) <= 3)
				return c;
		return -1;
	}

	public void makeVisible(int r, int c) {
		if (dirty)
			arrange();
		if (r >= 0 && r < rowY.length - 1) {
			int view = vsb.getVisibleAmount();
			vsb.setValue(rowY[r] < yoff ? rowY[r] : rowY[r + 1] > yoff + view ? rowY[r + 1] - view : yoff);
		}
		if (c >= 0 && c < colX.length - 1) {
			int view = hsb.getVisibleAmount();
			hsb.setValue(colX[c] < xoff ? colX[c] : colX[c + 1] > xoff + view ? colX[c + 1] - view : xoff);
		}
		refresh();
	}

	/* the scrollbars' JDK 1.0 scroll events */
	public boolean handleEvent(Event e) {
		if (e.target == vsb || e.target == hsb) {
			refresh();
			return true;
		}
		return super.handleEvent(e);
	}

	/* drawing */

	public void paint(Graphics g) {
		Dimension d = getSize();
		for (int i = 0; i < frame(); i++)
			border(g, i, i, d.width - 2 * i, d.height - 2 * i, frameType < 3 && i > 0 ? 3 - frameType : frameType, 15);
	}

	private void paintCells(Graphics g) {
		if (dirty)
			arrange();
		Dimension d = clip.getSize();
		g.setColor(getBackground());
		g.fillRect(0, 0, d.width, d.height);
		for (int r = LABEL; r < rowY.length - 1; r++) {
			if (r >= 0 && (rowY[r + 1] <= yoff || labelH + rowY[r] - yoff >= d.height))
				continue;
			for (int c = 0; c < colX.length - 1; c++) {
				Rectangle b = rect(r, c);
				if (b == null || b.x + b.width <= xoff || b.x - xoff >= d.width)
					continue;
				b.translate(-xoff, r < 0 ? 0 : -yoff);
				Graphics cg = g.create();
				if (r >= 0)
					cg.clipRect(0, labelH, d.width, d.height - labelH);
				cg.clipRect(b.x, b.y, b.width, b.height);
				drawCell(cg, r, c, b);
				cg.dispose();
			}
		}
	}

	private void drawCell(Graphics g, int r, int c, Rectangle b) {
		boolean sel = false;
		for (int i = 0; r >= 0 && i < selected.size(); i++)
			sel = sel || ((JCCellRange)selected.elementAt(i)).inside(r, c);
		Color bg = (Color)get(BG, r, c, getBackground()), fg = (Color)get(FG, r, c, getForeground());
		g.setColor(sel && selBg != null ? selBg : bg != null ? bg : Color.white);
		g.fillRect(b.x, b.y, b.width, b.height);
		Object v = value(r, c);
		if (v != null && getComponent(r, c) == null) {
			String s = v.toString();
			FontMetrics fm = getFontMetrics(font(r, c));
			int a = num(ALIGN, r, c, 3), w = fm.stringWidth(s);
			int x = a % 3 == 0 ? MARGIN : a % 3 == 1 ? (b.width - w) / 2 : b.width - MARGIN - w;
			int y = a / 3 == 0 ? MARGIN + fm.getAscent() : a / 3 == 1
			    ? (b.height - fm.getHeight()) / 2 + fm.getAscent() : b.height - MARGIN - fm.getDescent();
			g.setFont(font(r, c));
			g.setColor(sel && selFg != null ? selFg : fg != null ? fg : Color.black);
			g.drawString(s, b.x + x, b.y + y);
		}
		border(g, b.x, b.y, b.width, b.height, num(BTYPE, r, c, 1), num(BSIDES, r, c, 15));
	}

	private static void border(Graphics g, int x, int y, int w, int h, int type, int sides) {
		if (type == 0)
			return;
		boolean in = type == 1 || type == 3;
		Color tl = type > 4 ? Color.black : in ? Color.gray : Color.white;
		Color br = type > 4 ? Color.black : in ? Color.white : Color.gray;
		g.setColor(tl);
		if ((sides & 1) != 0)
			g.drawLine(x, y, x, y + h - 1);
		if ((sides & 4) != 0)
			g.drawLine(x, y, x + w - 1, y);
		g.setColor(br);
		if ((sides & 2) != 0)
			g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
		if ((sides & 8) != 0)
			g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
	}
}
