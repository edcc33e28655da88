package COM.elrorio.util.customizer;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Canvas that draws one line of text with an optional two-tone border. A style value is a border
 * style (IN, OUT, BORDERED, NOTBORDERED or GRID_LABEL) plus an alignment offset (LEFT, CENTERED or
 * RIGHT). For example, RIGHT + OUT is 21.
 */
public class CustomizerLabel3D extends Canvas implements Serializable
{
    // Style definitions
    public final static int IN          = 0;
    public final static int OUT         = 1;
    public final static int BORDERED    = 2;
    public final static int NOTBORDERED = 3;
    public final static int GRID_LABEL  = 4;

    // Text alignment definitions
    public final static int LEFT     = 0;
    /**
     * Alignments step by ten so they can be added to a border style below ten; setStyle splits the
     * sum back apart.
     */
    public final static int CENTERED = 10;
    public final static int RIGHT    = 20;

    // Static border indents
    public final static int ZERO     = 0;
    public final static int ONE      = 1;
    public final static int TWO      = 2;

    // Label values
    protected String sLabel3D;

    // Style values
    private int align;
    private int type;

    // Color values
    private Color color1;
    private Color color2;
    private Color textColor;
    private Color borderedColor;

    // Metrics values
    private FontMetrics fm;
    private int xTemp;
    private int yTemp;
    private int indent = 0;
	    
    /**
     * Set from os.name in the constructor; when true, the minimum height is raised to 29.
     */
    private boolean bOsFlag = false;

    /**
     * Construct a <code>CustomizerLabel3D</code> with empty text
     * aligned LEFT with no border.
     */

    public CustomizerLabel3D()
    {
        this("", NOTBORDERED, Color.black, ZERO);
    }

    /**
     * Construct a <code>CustomizerLabel3D</code> with text
     * and initial style.
     *
     * @param   sText   Initial text for <code>CustomizerLabel3D</code>.
     * @param   nStyle  Initial style for <code>CustomizerLabel3D</code>.
     * @see             IN
     * @see             OUT
     */

    public CustomizerLabel3D(String sText, int nStyle)
    {
        this(sText, nStyle, Color.black, ZERO);
    }

    /**
     * Construct a <code>CustomizerLabel3D</code> with text,
     * initial style and initial text color.
     *
     * @param   sText   Initial text for <code>CustomizerLabel3D</code>.
     * @param   nStyle  Initial style for <code>CustomizerLabel3D</code>.
     * @param   cText   Initial text color for <code>CustomizerLabel3D</code>.
     */

    public CustomizerLabel3D(String sText, int nStyle, Color cText)
    {
        this(sText, nStyle, cText, ZERO);
    }

    /**
     * Construct a <code>CustomizerLabel3D</code> with text,
     * initial style and the border indent.
     *
     * @param   sText        Initial text for <code>CustomizerLabel3D</code>.
     * @param   nStyle       Initial style for <code>CustomizerLabel3D</code>.
     * @param   nBorderIndent Initial border indent for <code>CustomizerLabel3D</code>.
     * @see                  ZERO
     * @see                  ONE
     * @see                  TWO
     */

    public CustomizerLabel3D(String sText, int nStyle, int nBorderIndent)
    {
        this(sText, nStyle, Color.black, nBorderIndent);
    }

    /**
     * Construct a <code>CustomizerLabel3D</code> with text,
     * initial style, text color and the border indent.
     *
     * @param   sText        Initial text for <code>CustomizerLabel3D</code>.
     * @param   nStyle       Initial style for <code>CustomizerLabel3D</code>.
     * @param   cText        Initial text color for <code>CustomizerLabel3D</code>.
     * @param   nBorderIndent Initial border indent for <code>CustomizerLabel3D</code>.
     * @see                  ZERO
     * @see                  ONE
     * @see                  TWO
     */

    public CustomizerLabel3D(String sText, int nStyle, Color cText, int nBorderIndent)
    {
		String osName = System.getProperty("os.name");
				
		// On systems matched here, the flag also sets a 29 pixel floor in getMinimumSizeImpl.
		if (osName.startsWith("S") || osName.startsWith("OSF"))
		{
			bOsFlag = true;
			
			// Use a smaller initial font on these systems
			setFont(new Font("Dialog", Font.PLAIN, 10));
		}
		else
			bOsFlag = false;

        sLabel3D  = sText;
        textColor   = cText;

        // Must be set before setStyle, because setBorderStyle copies it into both edge colors for
        // BORDERED.
        borderedColor = Color.black;
        setBorderIndent(nBorderIndent, false);
        // Passing false only skips the final repaint; setTextAlignment and setBorderStyle each
        // still repaint.
        setStyle(nStyle, false);
    }

    /**
     * Set the border style and text alignment for the <code>CustomizerLabel3D</code>.
     *
     * @param  nStyle  Style for <code>CustomizerLabel3D</code>.
     * @see            IN
     * @see            OUT
     * @see            CENTERED
     * @see            RIGHT
     * @see            BORDERED
     * @see            NOTBORDERED
     * @see            GRID_LABEL
     */

    public void setStyle(int nStyle)
    {
        setStyle(nStyle, true);
    }
    
	/**
	* Queries Style
	*/
	
	public int getStyle()
	{
		// Inverse of setStyle for values it decodes. For example, CENTERED with IN gives 10, which
		// setStyle splits back into the same pair.
		return (type + align);
	}

    /**
     * INTERNAL USE ONLY.
     *
     * @param  nStyle  Initial style for <code>CustomizerLabel3D</code>.
     * @param  bRepaint  Redraw after setting state.
     */

    private void setStyle(int nStyle, boolean bRepaint)
    {
        // Splits by threshold. For example, 22 becomes RIGHT with BORDERED and 13 becomes CENTERED
        // with OUT; anything below 10 is LEFT with the value as border style.
        if (nStyle >= RIGHT)
        {
            setTextAlignment(RIGHT);
            setBorderStyle(nStyle-RIGHT);
        }
        else if (nStyle >= CENTERED)
        {
            setTextAlignment(CENTERED);
            setBorderStyle(nStyle-CENTERED);
        }
        else
        {
            setTextAlignment(LEFT);
            setBorderStyle(nStyle);
        }
        if (bRepaint)
            repaint();
    }

    /**
     * Set border style on the <code>CustomizerLabel3D</code>.
     *
     * @param  nBorderStyle  Border style for <code>CustomizerLabel3D</code>.
     * @see            IN
     * @see            OUT
     * @see            BORDERED
     * @see            NOTBORDERED
     */

    public void setBorderStyle(int nBorderStyle)
    {
        // Styles other than IN, OUT and BORDERED leave color1 null, which sends paint to the
        // GRID_LABEL or plain branch.
        type = nBorderStyle;             // Set type

        switch (type)
        {
            case IN:  color1  = Color.black;    // Set colors for the case
                      color2  = Color.white;
                      break;
            case OUT: color1  = Color.white;
                      color2  = Color.black;
                      break;
            // Both edges share one color; setBorderedColor keeps them current while this style is
            // active.
            case BORDERED: color1 = borderedColor;
                           color2 = borderedColor;
                           break;
            default:  color1 = color2 = null;
                      break;
        }

        repaint();
    }
    
   /**
    * Queries Border Style
    */
    
    public int getBorderStyle()
    {
        return (type);
    }
    
    /**
     * Set text alignment on the <code>CustomizerLabel3D</code>.
     *
     * @param  nAlign  Text alignment for <code>CustomizerLabel3D</code>.
     * @see            LEFT
     * @see            CENTERED
     * @see            RIGHT
     */

    public void setTextAlignment(int nAlign)
    {
        // Only the upper end is limited. A value between the constants, such as 5, is stored,
        // matches no case in paint, and draws no text.
        if (nAlign > RIGHT) nAlign = RIGHT;

        align = nAlign;            // Set alignment
        repaint();
    }
    
   /**
    * Queries Text Alignment
    */
    
    public int getTextAlignment()
    {
        return (align);
    }

    /**
     * Set border indent on the <code>CustomizerLabel3D</code>.
     *
     * @param  nBorderIndent  Border indent for <code>CustomizerLabel3D</code>.
     * @see              ZERO
     * @see              ONE
     * @see              TWO
     */

    public void setBorderIndent(int nBorderIndent)
    {
        setBorderIndent(nBorderIndent, true);
    }

    /**
     * INTERNAL USE ONLY.
     *
     * @param   nBorderIndent  Initial border indent for <code>CustomizerLabel3D</code>.
     * @param   bRepaint  Redraw after setting state.
     */

    private void setBorderIndent(int nBorderIndent, boolean bRepaint)
    {
        // Kept to 0..2. For example, 5 becomes 2 and -1 becomes 0.
        if (nBorderIndent < 0)
            indent = 0;
        else if (nBorderIndent > 2)
            indent = 2;
        else
            indent = nBorderIndent;

        if (bRepaint)
            repaint();
    }
    
   /**
    * Queries Border Indent
    */
    
    public int getBorderIndent()
    {
        return (indent);
    }
 
   /**
    * Set border color used for BORDERED Style
    * @param cBorder New color for bordering
    */
 
    public void setBorderedColor(Color cBorder)
    {
        borderedColor = cBorder;
        // Edge colors change now only if BORDERED is active; otherwise the color waits for a later
        // setBorderStyle(BORDERED).
        if (type == BORDERED)
        {
            color1 = borderedColor;
            color2 = borderedColor;
        }
        repaint();
    }

    /**
     * Set text on the <code>CustomizerLabel3D</code>.
     *
     * @param  sText  Text for <code>CustomizerLabel3D</code>.
     */

    public void setText(String sText)
    {
        this.sLabel3D = sText;
        repaint();
    }
    
   /**
    * Queries Text
    */
    
    public String getText()
    {
        return (sLabel3D);
    }

    /**
     * Set text color on the <code>CustomizerLabel3D</code>.
     *
     * @param  cText  Text color for <code>CustomizerLabel3D</code>.
     */

    public void setTextColor(Color cText)
    {
        textColor = cText;    // Set color
        repaint();
    }

    /**
     * Handle repainting the label and border.
     *
     * @param  g  Graphics context to paint on.
     */

    public void paint(Graphics g)
    {
        // Order: border, then a clip narrowed to inside it, then text. yTemp holds the top inset
        // until the baseline replaces it.
        Rectangle r = bounds();    // Acquire bounds
        Color c = g.getColor();    // Save old color

        // Draw the border w/clipping
        if (color1 != null)
        {
            // clipRect intersects with the current clip, so the later call inside the border can
            // only narrow it.
            g.clipRect(0, 0, r.width, r.height);        // Clip border
            g.setColor(this.color1);                    // Set color for top/left edge
            // Horizontal edges stop at width-3-indent while the right edge sits at width-2-indent.
            // For example, width 100 and indent 1 give a top edge from x 2 to 96 and the right
            // edge at x 97.
            g.drawLine(1+indent,          indent,              r.width-3-indent, indent);
            g.setColor(color2);                         // Set color for bottom/right edge
            g.drawLine(1+indent,          r.height-1-indent,   r.width-3-indent, r.height-1-indent);
            g.setColor(color1);                         // Set color for top/left edge
            g.drawLine(indent,            indent,              indent,           r.height-1-indent);
            g.setColor(color2);                         // Set color for bottom/right edge
            g.drawLine(r.width-2-indent,  indent,              r.width-2-indent, r.height-1-indent);
            // Set clipping rectangle inside border
            g.clipRect(indent+2, indent+1, r.width-9-indent, r.height-4-indent);
            yTemp = 1+indent;
        }
        else
		// Style GRID_LABEL draws a fixed grid cell border
        if (type == GRID_LABEL)
        {
            g.setColor(Color.black);
            g.drawLine(1, 0, r.width-1, 0);                          // top
            g.drawLine(0, 0, 0, r.height-1);                         // left
            g.drawLine(1, r.height-1, r.width-1, r.height-1);        // bottom
            g.drawLine(r.width, 0, r.width, r.height);               // right
            g.setColor(Color.white);                                 // Set color for top/left edge
            g.drawLine(2, 1, r.width-3, 1);
            g.drawLine(1, 1, 1, r.height-3);
            // Set clipping rectangle inside border
            g.clipRect(2, 1, r.width-9, r.height-4);
            yTemp = 1;
        }
        else
        {
            // Plain style paints its outline in the background color, covering any border drawn
            // before.
            g.setColor(this.getBackground());
            g.drawRect(indent, indent, r.width-2-indent, r.height-1-indent);
            g.clipRect(2, 1, r.width-7, r.height-2);    // Set clipping rectangle inside border
            yTemp = 1;
        }

        // Draw the text w/proper alignment
        g.setColor(textColor);                                  // Set color
        fm = getFontMetrics(getFont());
        // Vertical centring on ascent. For example, height 30, inset 2 and ascent 12 give a
        // baseline of (28+12)/2 = 20.
        yTemp = ((r.height-yTemp)+fm.getAscent())/2;            // Calculate yTemp coordinate
        switch(align)                                           // Switch on align
        {
            case LEFT:
                // Unbordered text starts at x 4, every other style at x 8.
                if (type == NOTBORDERED)
                    g.drawString(sLabel3D,4,yTemp);
                else
                    g.drawString(sLabel3D,8,yTemp);
                break;
            case CENTERED:
                // Same position with or without border. For example, width 100 and text width 40
                // give x 30; text wider than the label gives a negative x and is clipped.
                xTemp = (r.width-fm.stringWidth(sLabel3D))/2;

                if (type == NOTBORDERED)
                    g.drawString(sLabel3D,xTemp,yTemp);
                else
                    g.drawString(sLabel3D,xTemp,yTemp);
                break;
            case RIGHT:
                // Right margin is 6 pixels without a border and 10 with one.
                xTemp = r.width-fm.stringWidth(sLabel3D);
                if (type == NOTBORDERED)
                    g.drawString(sLabel3D,xTemp-6,yTemp);
                else
                    g.drawString(sLabel3D,xTemp-10,yTemp);
                break;
        }

        // Only the color is restored; the narrowed clip stays on this Graphics.
        g.setColor(c);                                  // Restore old color
    }

    /**
     * Method to get the preferred size for the label.
     *
     * @return   Dimension   The preferred size for this label.
     */

    public Dimension preferredSize()
    {
        return getPreferredSizeImpl();
    }

    /**
     * Method to get the preferred size for the label.
     *
     * @return   Dimension   The preferred size for this label.
     */
 
    public Dimension getPreferredSize()
    {
        return getPreferredSizeImpl();
    }

    /** getPreferredSizeImpl. */

    private Dimension getPreferredSizeImpl()
    {
        // Never smaller than the minimum size, and a label already sized larger keeps its current
        // size as preferred.
        Dimension dPSize = size();
        Dimension dMSize = minimumSize();
 
        return new Dimension(Math.max(dPSize.width,  dMSize.width), 
                             Math.max(dPSize.height, dMSize.height));
    }

    /**
     * Method required for layout manager of <code>CustomizerLabel3D</code>.
     *
     * @return  Dimension   The minimum size for this label.
     */

    public Dimension minimumSize()
    {
        return getMinimumSizeImpl();
    }

    /**
     * Method required for layout manager of <code>CustomizerLabel3D</code>.
     *
     * @return  Dimension   The minimum size for this label.
     */
 
    public Dimension getMinimumSize()
    {
        return getMinimumSizeImpl();
    }
 
    /** getMinimumSizeImpl. */

    private Dimension getMinimumSizeImpl()
    {
        // Base room for border and margins, grown by the text. For example, text 60 wide with font
        // height 15 gives 78 by 25.
        Dimension dSize = new Dimension(18, 10); // width = width of border plus all edges
                                                 // height = height of border plus all edges
        Font fTemp = getFont();  // Get current font of label

        // With no font, only the base size is returned, or height 29 when bOsFlag is set.
        if (fTemp == null)
        {
			if (bOsFlag)
            	dSize.height = 29;
        }
        else
        {
            fm = getFontMetrics(fTemp);
    
            dSize.width  += fm.stringWidth(sLabel3D);   // Add current text length
            dSize.height += fm.getHeight();
			// 29 pixel height floor applies only when bOsFlag is set.
			if (bOsFlag && dSize.height < 29) 
					dSize.height = 29;
        }
        return(dSize);
    }

    /**
     * Reshape label to new bounds.
     *
     * @param   x  X coordinate for the <code>CustomizerLabel3D</code>.
     * @param   y  Y coordinate for the <code>CustomizerLabel3D</code>.
     * @param   nWidth  Width coordinate for the <code>CustomizerLabel3D</code>.
     * @param   nHeight  Height coordinate for the <code>CustomizerLabel3D</code>.
     */

    public synchronized void reshape(int x, int y, int nWidth, int nHeight)
    {
		super.reshape(x, y, nWidth, nHeight);
        // Repaints only while the component is marked invalid.
        if (!isValid())
            repaint();
    }
	 
    /**
     * Method for resizing the label.
     *
     * @param   x  X coordinate for the <code>CustomizerLabel3D</code>.
     * @param   y  Y coordinate for the <code>CustomizerLabel3D</code>.
     * @param   nWidth  Width coordinate for the <code>CustomizerLabel3D</code>.
     * @param   nHeight  Height coordinate for the <code>CustomizerLabel3D</code>.
     */
 
    public synchronized void setBounds(int x, int y, int nWidth, int nHeight)
    {
        setBoundsImpl(x, y, nWidth, nHeight);
    }
 
    /** setBoundsImpl. */

    private void setBoundsImpl(int x, int y, int nWidth, int nHeight)
    {
        // Same work as reshape, done through the superclass implementation directly.
        super.reshape(x, y, nWidth, nHeight);
        if (!isValid())
            repaint();
    }

} // CustomizerLabel3D

//
//
//			End of CustomizerLabel3D.java
//
//
