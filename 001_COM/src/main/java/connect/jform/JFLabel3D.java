package connect.jform;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Class JFLabel3D implements a 3D style border canvas as a GUI labeling element.<BR>
 * The supported types of borders are:
 * <UL>
 * <LI>GRID_LABEL (raised in and out)
 * <LI>BORDERED (solid colored border)
 * <LI>IN 	    (sunken in)
 * <LI>OUT      (sunken out)
 * <LI>NOTBORDERED(no border)
 * </UL>
 */

public class JFLabel3D extends Canvas {
  // types: 3D style to be drawn: pressed down, up or no border
  /**
   * 3D style in: sunken in
   */

  public static final int IN = 0;

  /**
   * 3D style out: sunken out
   */

  public static final int OUT = 1;
  /**
   * 3D style: bordered color instead of 3D effects
   */

  public static final int BORDERED = 2;
  /**
   * tag not to draw border
   */

  public static final int NOTBORDERED = 3;

  /**
   * Draws same shaded top and left lines, and a white (contrast) bottom and right lines
   * Entire Grid Label is a raised in and out rectangle
   */
  public static final int GRID_LABEL = 4;

  // alignment within border
  /**
   * Align text to the left
   */
  public static final int LEFT = 0;

  /**
   * Align text to the centered
   */
  public static final int CENTERED = 10;

  /**
   * Align text to the right
   */
  public static final int RIGHT = 20;

  // Traditional border indent depths
  /**
   * Provides no border indent
   */
  public static final int ZERO = 0;

  /**
   * Provides a single pixel border indent
   */
  public static final int ONE = 1;

  /**
   * Provides a two (2) pixel border indent
   */
  public static final int TWO = 2;

  protected String sLabel3D;

  private int align;
  private int type;

  private Color color1;
  private Color color2;
  private Color textColor;
  private Color borderedColor;

  /**
   * Scratch values, overwritten on every paint and size query.
   */
  private FontMetrics fm;
  private int xTemp;
  private int yTemp;

  private int indent; // 0 = no indent, 1 = single, 2 = double

  /**
   * Constructor that specifies no parameters
   */

  public JFLabel3D() {
    // default values
    this("", NOTBORDERED, Color.black, ZERO);
  }

  /**
   * Constructor that uses the default color and border indent settings
   * @param sLabel3D The text label of the component
   * @param type Whether text will be "IN" or "OUT" relative to the label box
   */

  public JFLabel3D(String sLabel3D, int type) {
    // default values
    this(sLabel3D, type, Color.black, ZERO);
  }

  /**
   * Constructor is used to specfiy the text label and color
   * @param sLabel3D The text label of the component
   * @param type Whether text will be "IN" or "OUT" relative to the label box
   * @param color Color of the label text
   */

  public JFLabel3D(String sLabel3D, int type, Color color) {
    // default values
    this(sLabel3D, type, color, ZERO);
  }

  /**
   * Constructor that accepts the border indent depth
   * @param sLabel3D The text label of the component
   * @param type Whether text will be "IN" or "OUT" relative to the label box
   * @param indent The border indent depth
   */

  public JFLabel3D(String sLabel3D, int type, int indent) {
    // default values
    this(sLabel3D, type, Color.black, indent);
  }

  /**
   * Main constructor for JFLabel3D, sets the text string, border type, border indent and text color.<P>
   * @param sLabel3D The text label of the component
   * @param type Whether text will be "IN" or "OUT" relative to the label box
   * @param color Color of the label text
   * @param indent The border indent depth
   */

  public JFLabel3D(String sLabel3D, int type, Color color, int indent) {
    this.sLabel3D = sLabel3D;
    textColor = color;
    borderedColor = Color.black;
    // Indent is set before style; neither repaints during construction.
    setBorderIndent(indent, false);
    setStyle(type, false);
  }

  /**
   * Allows the border style to be changed.  Styles include In (IN), Out (OUT), Bordered (BORDERED),
   * no border (NOTBORDERED) and LEFT, CENTERED and RIGHT label justification.<P>
   * @param type Whether text will be "IN" or "OUT" relative to the label box
   */

  public void setStyle(int type) {
    setStyle(type, true);
  }

  /**
   * Returns internal value indicating the current style of the JFLabel3D component.
   */

  public int getStyle() {
    // Combined value, e.g. IN + CENTERED = 10; it decodes back the same way in setStyle.
    return (type + align);
  }

  private void setStyle(int type, boolean bpaint) {
    // Values of 20 or more mean RIGHT, e.g. 22 is RIGHT + BORDERED; 30 or more leaves a type of 10
    // or more, which falls to default.
    if (type >= RIGHT) {
      align = RIGHT;
      type -= RIGHT;
    }
    else if (type >= CENTERED) {
      align = CENTERED;
      type -= CENTERED;
    }
    else {
      align = LEFT;
    }

    this.type = type;
    switch (this.type) {
    case IN:
      color1 = Color.black;
      color2 = Color.white;
      break;
    case OUT:
      color1 = Color.white;
      color2 = Color.black;
      break;
    case BORDERED:
      // Copies borderedColor now; setBorderedColor refreshes both only while the type is BORDERED.
      color1 = borderedColor;
      color2 = borderedColor;
      break;
    default:
      // A null color1 selects the non-3D paint path, used by NOTBORDERED, GRID_LABEL and unknown
      // types.
      color1 = color2 = null;
      break;
    }
    if (bpaint)
      repaint();
  }

  /**
   * Allows the border indent to be changed.<P>
   * Note: Only the values 0, 1 and 2 are valid.  If a value <0 or >2 is specified,
   * it will be clamped to the nearest allowed value.
   * @param indent  The border indent depth
   *
   */

  public void setBorderIndent(int indent) {
    setBorderIndent(indent, true);
  }

  private void setBorderIndent(int indent, boolean bpaint) {
    // Clamped to 0..2, e.g. 5 becomes 2.
    if (indent < ZERO) {
      this.indent = ZERO;
    }
    else if (indent > TWO) {
      this.indent = TWO;
    }
    else {
      this.indent = indent;
    }
    if (bpaint)
      repaint();
  }

  /**
   * "Gettor" method for the border indent value.<P>
   */
  public int getBorderIndent() {
    return (indent);
  }

  /**
   * Sets the color of the border for the border type BORDERED
   * @param color The color to use for the border based on the enum type BORDERED
   */

  public void setBorderedColor(Color color) {
    borderedColor = color;
    if (type == BORDERED) {
      color1 = borderedColor;
      color2 = borderedColor;
    }
    repaint();
  }

  /**
   * Set the text label of the JFLabel3D component.
   * @param text  The text label of the component
   *
   */

  public void setText(String text) {
    sLabel3D = text;
    repaint();
  }

  /**
   * Get the current text label of the JFLabel3D component.
   */

  public String getText() {
    return (sLabel3D);
  }

  /**
   * Set the text color of the JFLabel3D component.
   * @param color Color of the label text
   *
   */

  public void setTextColor(Color color) {
    textColor = color;
    repaint();
  }

  /**
   * Redraws the JFLabel3D component.<P>
   * Paint() is invoked by the system to update the component based on the current attribute settings.
   *
   */

  @Override
  public void paint(Graphics g) {
    Rectangle r = bounds();
    Color c = g.getColor();

    if (color1 != null) {
      g.clipRect(0, 0, r.width, r.height);

      g.setColor(color1);
      // Top and left use color1, bottom and right use color2; IN puts black top-left and white
      // bottom-right.
      g.drawLine(1 + indent, indent, r.width - 3 - indent, indent);
      g.setColor(color2);
      g.drawLine(1 + indent, r.height - 1 - indent, r.width - 3 - indent,
              r.height - 1 - indent);
      g.setColor(color1);
      g.drawLine(indent, indent, indent, r.height - 1 - indent);
      g.setColor(color2);
      g.drawLine(r.width - 2 - indent, indent, r.width - 2 - indent, r.height
              - 1 - indent);

      // clipRect intersects, so the text is confined inside the border lines.
      g.clipRect(2 + indent, 1 + indent, r.width - 9 - indent, r.height - 4
              - indent);
      yTemp = 1 + indent;
    }
    else {
      // GRID_LABEL ignores the indent setting.
      if (type == GRID_LABEL) { // same shaded top and left, contrast bottom and right
        // Draw border on left and top
        g.setColor(Color.black);
        g.drawLine(1, 0, r.width - 1, 0);
        g.drawLine(0, 0, 0, r.height - 1);

        // Draw border on bottom
        g.drawLine(1, r.height - 1, r.width - 1, r.height - 1);

        // Draw border on right
        g.drawLine(r.width, 0, r.width, r.height);

        // Draw contrast white lines
        g.setColor(Color.white);
        g.drawLine(2, 1, r.width - 3, 1);
        g.drawLine(1, 1, 1, r.height - 3);

        // clipping the string writing to stay inside the border.
        g.clipRect(2, 1, r.width - 9, r.height - 4);
      }
      else {
        // The rectangle is drawn in the background color, painting over any border left in that
        // area.
        g.setColor(getBackground());
        g.drawRect(indent, indent, r.width - 2 - indent, r.height - 1 - indent);
        g.clipRect(2, 1, r.width - 7, r.height - 2);
      }
      yTemp = 1;
    }

    g.setColor(textColor);
    fm = getFontMetrics(getFont());
    // Example: height 20, top inset 1 and ascent 11 give baseline (20-1+11)/2 = 15.
    yTemp = (r.height - yTemp + fm.getAscent()) / 2;

    // align is always LEFT, CENTERED or RIGHT after setStyle, so there is no default case.
    switch (align) {
    case LEFT:
      if (type == NOTBORDERED)
        g.drawString(sLabel3D, 4, yTemp);
      else
        g.drawString(sLabel3D, 8, yTemp);
      break;
    case CENTERED:
      xTemp = (r.width - fm.stringWidth(sLabel3D)) / 2;
      if (type == NOTBORDERED)
        g.drawString(sLabel3D, xTemp, yTemp);
      else
        g.drawString(sLabel3D, xTemp, yTemp);
      break;
    case RIGHT:
      // Right padding is 6 pixels without a border and 10 with one.
      xTemp = r.width - fm.stringWidth(sLabel3D);
      if (type == NOTBORDERED)
        g.drawString(sLabel3D, xTemp - 6, yTemp);
      else
        g.drawString(sLabel3D, xTemp - 10, yTemp);
      break;
    }
    // Restores the caller's color; the clip is not restored.
    g.setColor(c);
  }

  /**
   * Get the specified size of the JFLabel3D component.
   * @return Dimension The Dimension array of the preferred size
   */
  @Override
  public Dimension preferredSize() {
    Dimension d = size();
    Dimension q = minimumSize();
    return new Dimension(Math.max(d.width, q.width), Math.max(d.height,
            q.height));
  }

  /**
   * Get the minimum size from the JFLabel3D component.
   * @return Dimension The Dimension array of the minimum size
   */
  @Override
  public Dimension minimumSize() {
    Font f = getFont();
    // No font yet: returns the padding only, 18x10.
    if (f == null)
      return new Dimension(8 + 10, 6 + 4);
    fm = getFontMetrics(f);
    // Example: text 50 wide with font height 14 gives 68x24.
    return new Dimension(8 + 10 + fm.stringWidth(sLabel3D), 6 + 4 + fm.getHeight());
  }

  /**
   * Moves and resizes the JFLabel3D component.<P>
   * @param x The new x coordinate
   * @param y The new y coordinate
   * @param width The new width
   * @param height The new height
   *
   */

  @Override
  public synchronized void reshape(int x, int y, int width, int height) {
    super.reshape(x, y, width, height);
    // Repaints after a move or resize only when the component is invalid.
    if (!isValid()) {
      repaint();
    }
  }
}
