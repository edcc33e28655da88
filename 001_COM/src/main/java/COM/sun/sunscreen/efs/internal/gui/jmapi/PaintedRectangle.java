/*
 * Draws a bevelled border directly on a component's Graphics around this rectangle's own bounds,
 * `thick` pixels wide, with colours taken from that component's background. paint picks light and
 * dark colours for the top-left and bottom-right edges by shadow style and records the style it
 * drew. clear paints over the border and interior with the background colour and leaves the style
 * FLAT. Each drawing method first fetches getGraphics and does nothing when it is null, for
 * example before the component is shown.
 */
package com.sun.sunscreen.efs.internal.gui.jmapi;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

public class PaintedRectangle extends Rectangle
{
    private	static final String sccs_id = "@(#)PaintedRectangle.java 1.8 96/10/02 SMI";

    protected	Component	drawInto;
    /**
     * Border width in pixels; the inner bounds shrink by this much on every side.
     */
    private	int		thick = 2;
    /**
     * Style last drawn, which paint() with no argument reuses.
     */
    private	SHADOW		   shadow = SHADOW.RAISED;

    /**
     * Recomputed from the background on each paint, so a changed background is picked up.
     */
    private	Color		dark;
    private	Color		light;


    public PaintedRectangle(Component drawInto)
    {
	this(drawInto, 0, 0, 0, 0);
    }


    public PaintedRectangle(Component drawInto, int x, int y, int w, int h)
    {
	this.drawInto = drawInto;
	// reshape is the AWT call that sets the inherited x, y, width and height.
	reshape(x, y, w, h);
    }


    public PaintedRectangle(Component drawInto,
			    int x, int y, int w, int h,
			    SHADOW shadow,
			    int thick)
    {
	this.drawInto = drawInto;
	this.thick    = thick;
	this.shadow   = shadow;
	reshape(x, y, w, h);
    }


    public SHADOW getShadow()
    {
	return shadow;
    }


    public void setThickness(int thick)
    {
	this.thick = thick;
    }


    public int getThickness()
    {
	return thick;
    }


    public void clear()
    {
	clearExterior();
	clearInterior();
    }

    public void clearExterior()
    {
	Graphics	graphics = drawInto.getGraphics();
	Color		color    = drawInto.getBackground();

	if (graphics != null)
	{
	    drawTopLeftLines(graphics, color);
	    drawBottomRightLines(graphics,color);
	    // Recording FLAT means a later paint() draws an all-dark frame, not the erased style.
	    shadow = SHADOW.FLAT;
	}
    }

    public void clearInterior()
    {
	Graphics graphics = drawInto.getGraphics();

	if (graphics != null)
	{
	    Rectangle	bounds    = getInnerBounds();

	    graphics.setColor(drawInto.getBackground());
	    graphics.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
	}
    }

    public void paint()
    {
	paint(shadow);
    }


    public void paint(SHADOW shadow)
    {
	Graphics	graphics;

	graphics = drawInto.getGraphics();

	if (graphics != null)
	{
	    setShadingColors();

	    // Any value other than the three styles, such as null, draws nothing and keeps the stored
	    // style.
	    if (shadow == SHADOW.INSET)
	    {
		drawTopLeftLines(graphics, this.dark);
		drawBottomRightLines(graphics, this.light);
		this.shadow = SHADOW.INSET;
	    }
	    else if (shadow == SHADOW.FLAT)
	    {
		drawTopLeftLines(graphics, this.dark);
		drawBottomRightLines(graphics, this.dark);
		this.shadow = SHADOW.FLAT;
	    }
	    else if (shadow == SHADOW.RAISED)
	    {
		drawTopLeftLines(graphics, this.light);
		drawBottomRightLines(graphics, this.dark);
		this.shadow = SHADOW.RAISED;
	    }
	}
    }


    /**
     * With x=10, y=5, size 40 by 20 and thick 2, this gives 12, 7, 36 by 16.
     */
    public Rectangle getInnerBounds()
    {
	return new Rectangle(this.x         + thick,
			     this.y         + thick,
			     this.width  - (thick * 2),
			     this.height - (thick * 2));
    }



    public String toString()
    {
	return this.getClass().getName() + "  Bounds:  " + super.toString() + " Thickness:  " + thick;
    }


    ////////////////////////////////////////////////////////////////////////
    //
    //     Non-Public Methods Part Of This Class Implementation
    //
    ////////////////////////////////////////////////////////////////////////


    protected void drawTopLeftLines(Graphics graphics, Color color)
    {
	graphics.setColor(color);

	// Pass n draws the top row and left column n pixels in. The column starts one pixel lower so
	// it does not redraw the corner pixel. With x=0 and width 10, the top rows span 0 to 9, then 1
	// to 8.
	for (int ourThick = 0; ourThick < thick; ourThick += 1)
	{
	    graphics.drawLine(this.x + ourThick,
			      this.y + ourThick,
			      this.x + this.width - (ourThick + 1),
			      this.y + ourThick);
	    graphics.drawLine(this.x + ourThick,
			      this.y + ourThick + 1,
			      this.x + ourThick,
			      this.y + this.height - (ourThick + 1));
	}
    }


    protected void drawBottomRightLines(Graphics graphics, Color color)
    {
	graphics.setColor(color);

	// Pass n draws the row n pixels up from the bottom and the column n pixels in from the right.
	// paint calls this after the top-left lines, so this colour wins at the top-right and
	// bottom-left corners.
	for (int ourThick = 1; ourThick <= thick; ourThick += 1)
	{
	    graphics.drawLine(this.x + ourThick - 1,
			      this.y + this.height - ourThick,
			      this.x + this.width - ourThick,
			      this.y + this.height - ourThick);
	    graphics.drawLine(this.x + this.width - ourThick,
			      this.y + ourThick - 1,
			      this.x + this.width - ourThick,
			      this.y + this.height - ourThick);
	}
    }


    private void setShadingColors()
    {
	Color	color = drawInto.getBackground();

	this.dark  = color.darker();
	this.light = color.brighter();
    }


    public String getClassVersion()
    {
	return "@(#)PaintedRectangle.java 1.8 96/10/02 SMI";
    }
}
