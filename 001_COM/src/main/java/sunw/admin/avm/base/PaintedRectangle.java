/*
 * Draws a beveled border of a set thickness around a rectangle on a given component, as inset,
 * flat or raised. Each paint or clear call fetches the component's Graphics and does nothing if it
 * is null. Shading colors are computed from the component's background at paint time, and the last
 * style drawn is remembered so paint() with no argument redraws it.
 */
package sunw.admin.avm.base;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

public class PaintedRectangle extends java.awt.Rectangle
{   
    private static final String		sccs_id = "@(#)PaintedRectangle.java 1.11 97/05/02 SMI";

    public PaintedRectangle(Component c) {
        this(c, 0, 0, 0, 0);
    } 

    public PaintedRectangle(Component c, int x, int y, int width, int height) 
    {
        drawInto = c;
        setBounds(x, y, width, height);
    } 

    public PaintedRectangle(Component c, int x, int y, int width, int height, 
                                SHADOW shadow, int thickness) {
        drawInto = c;
        thick = thickness;
 	this.shadow = shadow;
 	setBounds(x, y, width, height);
    }

    public SHADOW getShadow() {
 	return this.shadow;
    }

    public void setThickness(int thickness) {
        thick = thickness;
    } 

    public int getThickness() {
        return thick;
    } 

    public void clear() {
        clearExterior();
        clearInterior();
    }

    /**
     * Draws the border in the background color to hide it and records FLAT, but only when a
     * Graphics was available.
     */
    public void clearExterior() {
        Graphics g = drawInto.getGraphics();
	Color bg = drawInto.getBackground();
        if (g != null) {
	    drawTopLeftLines(g, bg);
	    drawBottomRightLines(g, bg);
	    shadow = SHADOW.FLAT;
        }
    }

    public void clearInterior() {
        Graphics g = drawInto.getGraphics();
        if (g != null) {
            Rectangle r = getInnerBounds();
	    g.setColor(drawInto.getBackground());
            g.fillRect(r.x, r.y, r.width, r.height);
        }
    }

    public void paint() {
         paint(shadow);
    }


    /**
     * Inset uses dark on the top-left and light on the bottom-right, raised the reverse, flat dark
     * on both. The chosen style is stored only after drawing, so a missing Graphics leaves the
     * stored style unchanged.
     */
    public void paint(SHADOW shadow) {
	Graphics g = drawInto.getGraphics();
	if (g != null) {
	    setShadingColors();
	    if (shadow == SHADOW.INSET) {
		drawTopLeftLines(g, dark);
		drawBottomRightLines(g, light);
		this.shadow = SHADOW.INSET;
	    } else if (shadow == SHADOW.FLAT){
		drawTopLeftLines(g, dark);
		drawBottomRightLines(g, dark);
		this.shadow = SHADOW.FLAT;
	    } else if (shadow == SHADOW.RAISED){
		drawTopLeftLines(g, light);
		drawBottomRightLines(g, dark);
		this.shadow = SHADOW.RAISED;
	    }
	}
    }

    /**
     * The border is removed from every side: with x 10, width 50 and thickness 2 the inner
     * rectangle starts at 12 and is 46 wide.
     */
    public Rectangle getInnerBounds() { 
        return new Rectangle(x + thick, y + thick, width - (thick * 2), 
			     height - (thick * 2));
    } 

    public String toString() { 

        String s;

        s = getClass().getName() + "  Bounds:  " + super.toString() + 
            " Thickness:  " + thick;

        return s;
    } 

    /**
     * Ring i runs the top edge from x+i to x+width-i-1 and starts the left edge one pixel lower,
     * so the corner pixel is drawn only once.
     */
    protected void drawTopLeftLines(Graphics g, Color color) {
	g.setColor(color);
        for (int i = 0; i < thick; i++ ) {
	    // horiz line
	    g.drawLine(x + i, y + i, x + width - (i + 1), y + i);
	    // vertical line
	    g.drawLine(x + i, y + i + 1, x + i, y + height - (i + 1));
        } 
    }

    /**
     * Ring i, counting from 1, draws the bottom row at y+height-i and the right column at
     * x+width-i, stepping inward one pixel each time.
     */
    protected void drawBottomRightLines(Graphics g, Color color) {
	g.setColor(color);
	for (int i = 1; i <= thick; i++ ) {
	    // horiz line
	    g.drawLine(x + i - 1, y + height - i, x + width - i, y + height - i);
	    // vertical line
	    g.drawLine(x + width - i, y + i - 1, x + width - i, y + height - i);
        } 
    }

    /**
     * A black background gives a darker color equal to itself and white gives an equal brighter
     * one; in those cases gray is shaded instead so the bevel stays visible.
     */
    private void setShadingColors() {
	 Color bg = drawInto.getBackground();

	// Get colors for shading
	    dark = bg.darker();
	    light = bg.brighter();

	// Avoid color shift if background equals dark or light;
	// if either is the case use default.
	if (bg.equals(dark) || bg.equals(light)){
	    bg = Color.gray;

	    // Get colors for shading
	    dark = bg.darker();
	    light = bg.brighter();
	}
    }

    public String getClassVersion()
    {
        return sccs_id;
    } 

    protected Component drawInto;

    /**
     * Defaults of two pixels and RAISED apply when the constructors that omit them are used.
     */
    private int thick = 2;
    private SHADOW shadow = SHADOW.RAISED;

    private Color dark;
    private Color light;

}
