package COM.elrorio.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Polygon;
import java.io.Serializable;
import java.util.EmptyStackException;

/**
  <p>The DirectionButton paints the direction of itself on itself.
  The default direction is <code>LEFT</code> with the id set to -1.</p>
 */

public class DirectionButton extends ButtonBlank implements Serializable {
/**
  Refers to the <code>DirectionButton</code>'s possible direction
 */
	public static final int LEFT = 0;

/**
  Refers to the <code>DirectionButton</code>'s possible direction
 */
	public static final int RIGHT = 1;

/**
  Refers to the <code>DirectionButton</code>'s possible direction
 */
	public static final int UP = 2;

/**
  Refers to the <code>DirectionButton</code>'s possible direction
 */
	public static final int DOWN = 3;

	/**
	 * l, r, t and b are extra insets set by shrinkTriangle. They start at 0.
	 */
	private int direction;
	private Polygon poly;
	private Polygon dPoly;
	private int adj;
    private int l,r,t,b;
	private Color cForegroundEnabled = Color.black;
	private Color cForegroundDisabled = Color.gray;
/**
  Constructor.
 */
	public DirectionButton() {
		// Default id -1 with the indicator on, facing LEFT, 20x20.
		super(-1, true);
		direction = LEFT;
		resize(20,20);
		try {

		}
		catch (EmptyStackException e) {
		    System.out.println("An exception occurred: " + e.getMessage());
		}
	}
/**
  Constructor.
 */
	public DirectionButton( int direction, int id, boolean indicatorEnabled) {
		super(id, indicatorEnabled);
		this.direction = direction;
		resize(20,20);
		try {

		}
		catch (EmptyStackException e) {
		    System.out.println("An exception occurred: " + e.getMessage());
		}
	}
    /**
    Draws the triangle smaller using the numbers passed
    **/
    public void shrinkTriangle ( int l, int r, int t, int b ) {
        this.l = l;
        this.r = r;
        this.t = t;
        this.b = b;

    }
/**
  Sets or changes the direction in which the button shows the arrow.
 */
	public void setDirection( int direction ) {
		setArrowDirectionImpl(direction);
	}
/**
  Sets or changes the direction in which the button shows the arrow.
 */
	public void setArrowDirection( int direction ) {
		setArrowDirectionImpl(direction);
	}

	/**
	 * Only stores the value. The arrow changes at the next paint.
	 */
	private void setArrowDirectionImpl( int direction ) {
		this.direction = direction;
	}

/**
  Returns the direction of the arrow this button shows.
 */
	public int getArrowDirection() {
		return direction;
	}
/**
  Paints the arrow.
 */
	public void paint(Graphics g) {
		// The base class paints first, so the arrow is drawn on top. The Graphics colour is saved
		// and restored afterwards.
		super.paint(g);

		bounds();
		Color c = g.getColor();

		// Both polygons are rebuilt from the current size on every paint, so resizing needs no
		// extra step.
		updatePolygon();

		// A white copy shifted by one pixel right and down is filled first. The foreground
		// triangle then covers all of it except a lower-right edge.
		g.setColor(Color.white);
		g.fillPolygon(dPoly);
		g.setColor(getForeground());
		g.fillPolygon(poly);

		g.setColor(c);
	}

	void updatePolygon() {
		Dimension size = size();
		poly = new Polygon();
		dPoly = new Polygon();

		// Margin from the button edge: 5 with the focus indicator, 3 without. Example: 20x20,
		// margin 3, zero insets, LEFT gives (17,3), (3,10), (17,17).
		if(focusIndicatorEnabled())
			adj = 5;
		else
			adj = 3;
		switch(direction) {

		case LEFT:
			poly.addPoint(size.width-adj-r, adj+t);
			poly.addPoint(adj+l, size.height/2);
			poly.addPoint(size.width-adj-r, size.height-adj-b);
			// The closing point repeats the first.
			poly.addPoint(size.width-adj-r, adj+t);

			dPoly.addPoint(size.width-adj-r+1, adj+t+1);
			dPoly.addPoint(adj+l+1, size.height/2+1);
			dPoly.addPoint(size.width-adj-r+1, size.height-adj-b+1);
			dPoly.addPoint(size.width-adj-r+1, adj+t+1);

			break;
		case RIGHT:
			poly.addPoint(adj+l, adj+t);
			poly.addPoint(adj+l, size.height-adj-b);
			poly.addPoint(size.width-adj-r, size.height/2);
			poly.addPoint(adj+l, adj+t);

			dPoly.addPoint(adj+l+1, adj+t+1);
			dPoly.addPoint(adj+l+1, size.height-adj-b+1);
			dPoly.addPoint(size.width-adj-r+1, size.height/2+1);
			dPoly.addPoint(adj+l+1, adj+t+1);
			break;
		case UP:
			poly.addPoint(size.width/2, adj+t);
			poly.addPoint(adj+l, size.height-adj-b);
			poly.addPoint(size.width-adj-r, size.height-adj-b);
			poly.addPoint(size.width/2, adj+t);

			dPoly.addPoint(size.width/2+1, adj+t+1);
			dPoly.addPoint(adj+l+1, size.height-adj-b+1);
			dPoly.addPoint(size.width-adj-r+1, size.height-adj-b+1);
			dPoly.addPoint(size.width/2+1, adj+t+1);
			break;
		case DOWN:
		// Any unrecognised direction value is drawn as DOWN.
		default:
			poly.addPoint(adj+l, adj+t);
			poly.addPoint(size.width/2, size.height-adj-b);
			poly.addPoint(size.width-adj-r, adj+t);
			poly.addPoint(adj+l, adj+t);

			dPoly.addPoint(adj+l+1, adj+t+1);
			dPoly.addPoint(size.width/2+1, size.height-adj-b+1);
			dPoly.addPoint(size.width-adj-r+1, adj+t+1);
			dPoly.addPoint(adj+l+1, adj+t+1);
			break;

		}

	}
	public Dimension preferredSize() {
		return getPreferredSizeImpl();
	}

	public Dimension getPreferredSize() {
		return getPreferredSizeImpl();
	}

	/**
	 * The current size, grown to at least the minimum size in each dimension.
	 */
	private Dimension getPreferredSizeImpl() {
		Dimension f = size();
		Dimension m = minimumSize();

		return new Dimension(Math.max(f.width,m.width),
							 Math.max(f.height,m.height));
	}
/**
  Sets or changes the Enabled foreground color.
 */
	public void setForegroundEnabled( Color foreColor ) {
		setForegroundEnabledColor( foreColor);
	}
/**
  Sets or changes the Enabled foreground color.
 */
	public void setForegroundEnabledColor( Color foreColor ) {
		setForegroundEnabledColorImpl(foreColor);
	}

	/**
	 * The colour is applied now only while enabled. Otherwise it is kept for the next
	 * setEnabledImpl(true).
	 */
	private void setForegroundEnabledColorImpl( Color foreColor ) {
		cForegroundEnabled = foreColor;
		if( isEnabled() ) {
			super.setForeground(foreColor);
		}
	}
/**
  Returns the Enabled foreground color for this <code>DirectionButton</code>.
 */
	public Color getForegroundEnabledColor() {
		return cForegroundEnabled;
	}
/**
  Sets or changes the Disabled foreground color.
 */
	public void setForegroundDisabled( Color foreColor ) {
		setForegroundDisabledColorImpl( foreColor);
	}
/**
  Sets or changes the Disabled foreground color.
 */
	public void setForegroundDisabledColor( Color foreColor ) {
		setForegroundDisabledColorImpl( foreColor);
	}

	/**
	 * Applied now only while disabled. Otherwise it is kept for the next setEnabledImpl(false).
	 */
	private void setForegroundDisabledColorImpl( Color foreColor ) {
		cForegroundDisabled = foreColor;
		if( !isEnabled() ) {
			super.setForeground(foreColor);
		}
	}
/**
  Returns the Disabled foreground color for this <code>DirectionButton</code>.
 */
	public Color getForegroundDisabledColor() {
		return cForegroundDisabled;
	}
/**
  Enables the button triangle.
*/
	public void enable() { setEnabledImpl(true); }
/**
  Enables/disables the button triangle.
 */
	public void setEnabled( boolean state ) { setEnabledImpl(state); }

	/**
	 * The matching foreground is set before the base class changes the enabled state.
	 */
	protected void setEnabledImpl( boolean state ) {
		if( state ) {
			setForeground(cForegroundEnabled);
		}
		else {
			setForeground(cForegroundDisabled);
		}
		super.setEnabledImpl(state);
	}
/**
  Disables the button triangle.
 */
	public void disable() { setEnabledImpl(false); }

}
