package com.sun.sunscreen.efs.internal.gui.jmapi;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

/**
 * This class describes a button type widget. A Link Label is used to
 * display URL objects.
 * @version     1.8, 10/24/96
 */
public class LinkLabel extends Canvas {
    private static final String sccs_id =
	"@(#)LinkLabel.java 1.8 96/10/24 SMI";
    private String text;
    private int ascent;
    private int labelWidth, labelHeight;
    private int hmargin = 5;	// horiz. margin for label
    private int vmargin = 2;	// vertical margin for label
    private ALIGNMENT alignment = ALIGNMENT.LEFT; // alignment of label text
    private Font font = Context.getFontProperty("labelFont");
    /**
     * This is set only by setGeometry, and only when font metrics are available. paint and
     * handleEvent read it with no null check.
     */
    private Rectangle activeArea; // hit area for mouse click
    private boolean active = false;// true while the mouse is pressed on the label
    private Color activeColor = Context.getColorProperty("linkActive");
    private String urlstring;
    private String classname;
    private Hashtable parameters;

    /**
     * Constructs a Link Label displaying the given label and pointed at
     * the given URL.
     * @param text the text of the label
     * @param url the target of the link as a URL object
     */
    public LinkLabel(String text, URL url) {
	// url must be non-null, because it is turned into a string at once.
	this(text, url.toString());
    }

    /**
     * Constructs a Link Label displaying the given label and pointed at
     * the given URL.
     * @param text the text of the label
     * @param urlstring the target of the link in string form
     */
    public LinkLabel(String text, String urlstring) {
	this.text = text;
	this.urlstring = urlstring;
	setForeground(Context.getColorProperty("linkInactive"));
	setGeometry();
	// The size is the text plus a margin on each side. For example, text 60 wide with hmargin 5
	// gives a width of 70. resize ends in reshape, which recomputes the hit area for the new size.
	resize(labelWidth+2*hmargin,labelHeight+2*vmargin);
    }

    /**
     * Constructs a Link Label displaying the given label and pointed at
     * the given URL, using the given alignment.
     * @param text the text of the label
     * @param alignment the orientation of the label text
     * @param urlstring the target of the link as a string
     */
    public LinkLabel(String text, ALIGNMENT alignment, String urlstring) {
	this(text, urlstring);
	setAlignment(alignment);
    }

    /**
     * Constructs a Link Label displaying the given label and pointed at
     * the given URL, using the given alignment and margins.
     * @param text the text of the label
     * @param alignment the orientation of the label text
     * @param urlstring the target of the link, as a string
     * @param hmargin the horizontal margins for the label text
     * @param vmargin the vertical margin for the label text.
     */
    public LinkLabel(String text,ALIGNMENT alignment, String urlstring, int hmargin, int vmargin) {
	this(text, urlstring);
	setAlignment(alignment);
	// The margins are assigned after this(...) has already sized the label using the defaults 5
	// and 2. They take effect at the next geometry recomputation: reshape, setText, setFont or
	// setAlignment.
	this.hmargin = hmargin;
	this.vmargin = vmargin;
    }

    /**
     * Constructs a Link Label that is pointed to an applet page.
     * @param text the text to display in the label
     * @param urlstring the url of the applet page, as a string
     * @param classname the name of the applet
     * @param params parameters to be passed to the applet.
     */
    public LinkLabel(String text, String urlstring, String classname, Hashtable params) {
	// traverseLink passes these to Context only when both are non-null.
	this(text, urlstring);
	this.classname = classname;
	this.parameters = params;
    }

    /**
     * Returns the color to display the label text when triggered.
     */
    public Color getActiveColor() {
	return activeColor;
    }

    /**
     * Returns the current label alignment
     */
    public ALIGNMENT getAlignment() {
	return alignment;
    }

    /**
     * Returns the current font used to display the label text.
     */
    public Font getFont() {
	return font;
    }

    /**
     * Returns the current text of the label, as a string.
     */
    public String getText() {
	return text;
    }

    /**
     * Returns the target of the link, as a string.
     */
    public String getURL() {
	return urlstring;
    }

    /**
     * Sets the color to use when the linked text is selected.
     * @param c the color to use
     */
    public synchronized void setActiveColor(Color c) {
	activeColor = c;
    }

    /**
     * Sets the target of the link, in string form.
     * @param urlstring the string representation of the URL of the target
     */
    public synchronized void setURL(String urlstring) {
	this.urlstring = urlstring;
    }

    /**
     * Sets the alignment of the label text.
     * @param alignment the orientation (LEFT, CENTER or RIGHT) to use for the label
     */
    public synchronized void setAlignment(ALIGNMENT alignment) {
	this.alignment = alignment;
	setGeometry();
    }

    /**
     * Sets the font of the label to the given font
     * @param font the font to use for the label text
     */
    public synchronized void setFont(Font font) {
	this.font = font;
	setGeometry();
	Dimension sz = size();
	int newlength = labelWidth+2*hmargin;
	int newheight = labelHeight+2*vmargin;
	// The label only grows here and never shrinks. Shorter text keeps the current size, and its
	// hit area is recentred within that size.
	if ((newlength > sz.width)||(newheight>sz.height)) {
	    resize(newlength,newheight);
	}
    }

    /**
     * Sets the parameters to be passed to the linked-to applet page.
     * @param classname the name of the target applet
     * @param params parameters to be passed to the applet
     */
    public synchronized void setParameters(String classname, Hashtable params) {
	this.classname = classname;
	this.parameters = params;
    }

    /**
     * Assigns the string as the label.
     * @param text the string to display in the label
     */
    public synchronized void setText(String text) {
	this.text = text;
	setGeometry();
	Dimension sz = size();
	int newlength = labelWidth+2*hmargin;
	int newheight = labelHeight+2*vmargin;
	if ((newlength > sz.width)||(newheight>sz.height)) {
	    resize(newlength,newheight);
	}
    }

    /**
     * Paints the link label.
     * @param g the graphics object used to paint the label
     */
    public void paint(Graphics g) {
	Dimension sz = size();
        g.clearRect(0,0,sz.width,sz.height);
        g.setFont(font);
	g.setColor(active ? activeColor : getForeground());
	// The text starts at the hit area origin, with its baseline at top + ascent - 1. For example,
	// a height of 30 and a labelHeight of 16 give voffset 7. With ascent 12 the baseline is 18,
	// and the underline is drawn 2 pixels lower at 20, spanning labelWidth.
	int hs = activeArea.x;
	int vs = activeArea.y + ascent-1;
	g.drawString(text,hs,vs);
	g.drawLine(hs,vs+2,hs+labelWidth,vs+2);
    }

    public void update(Graphics g) { paint(g); }

    /**
     * Recomputes the label geometry when the Link Label is resized.
     */
    public void reshape(int x, int y, int w, int h) {
	// super.reshape runs first, so size() inside setGeometry already sees the new width and
	// height.
	super.reshape(x, y, w, h);
	setGeometry();
    }

    /**
     * Handles mouse down, up, move, enter, exit and drag events on the
     * Link Label.
     */
    public boolean handleEvent(Event evt) {
	int x=evt.x, y=evt.y;
	switch (evt.id) {
	  case Event.MOUSE_DOWN:
	    // The press is consumed even outside the hit area, but only a press inside it arms the
	    // link.
	    if (activeArea.inside(x,y)) {
		active = true;
		repaint();
	    }
	    return true;
	  case Event.MOUSE_UP:
	    // The link is followed only when a press inside the area is also released inside it.
	    if (active && activeArea.inside(x,y)) {
		traverseLink();
		active = false;
		repaint();
	    }
	    return true;
	  case Event.MOUSE_MOVE:
	  case Event.MOUSE_ENTER:
	  case Event.MOUSE_EXIT:
	  case Event.MOUSE_DRAG:
	    // Hover feedback is refreshed on every move or drag, and these events are consumed.
	    if (activeArea.inside(x,y)) {
		activeFeedback();
	    } else {
		inactiveFeedback();
	    }
	    return true;
	  default:
	    return super.handleEvent(evt);
	}
    }

    /**
     * Indicates that the mouse is over the label by showing the hand
     * cursor and the link target in the status line.
     */
    protected void activeFeedback() {
	Util.setCursor(Frame.HAND_CURSOR, this);
	Applet applet = Util.findApplet(this);
	if (applet != null) {
	    applet.showStatus(urlstring);
	}
    }

    /**
     * Indicates that the mouse is not over the label by restoring the
     * default cursor and clearing the status line.
     */
    protected void inactiveFeedback() {
	Util.setCursor(Frame.DEFAULT_CURSOR, this);
	Applet applet = Util.findApplet(this);
	if (applet != null) {
	    applet.showStatus("");
	}
    }

    /**
     * Traverses the link
     */
    protected void traverseLink() {
	// Parameters are stored before showPage, so they are already in place when the target page is
	// requested.
	if (classname != null && parameters != null) {
	    Context.setParameters(classname, parameters);
	}
	try {
	    Util.showPage(urlstring, this);
	} catch (MalformedURLException ex) {
	    Applet applet = Util.findApplet(this);
	    if (applet != null) {
		applet.showStatus("Invalid URL "+urlstring);
	    }
	}
    }

    public String getClassVersion() { return sccs_id; }

    protected String paramString() {
	String alignString = ",align=";
	// Any other alignment leaves ",align=" with no value.
	if (alignment == ALIGNMENT.LEFT) {
	    alignString+="left";
	} else if (alignment == ALIGNMENT.CENTER) {
	    alignString+="center";
	} else if (alignment == ALIGNMENT.RIGHT) {
	    alignString+="right";
	}

	return super.paramString() + alignString + ",label=" + text;
    }

    /**
     * This recomputes the hit area from the font metrics and the current size. If no metrics are
     * returned, every field keeps its previous value.
     */
    private void setGeometry() {
	FontMetrics fm = getToolkit().getFontMetrics(font);
	int hoffset, voffset;
	if (fm != null) {
	    ascent = fm.getAscent();
	    labelWidth = fm.stringWidth(text);
	    labelHeight = fm.getHeight();
	    Dimension sz = size();
	    if (alignment==ALIGNMENT.LEFT) {
		hoffset = hmargin;
	    } else if (alignment == ALIGNMENT.CENTER) {
		// For a width of 100 and a label of 60, CENTER gives 20 and RIGHT gives 100 - 60 - 5 = 35.
		// The offset goes negative when the text is wider than the canvas.
		hoffset = (sz.width-labelWidth)/2;
	    } else if (alignment == ALIGNMENT.RIGHT) {
		hoffset = sz.width-labelWidth-hmargin;
	    } else {
		hoffset=0;
	    }
	    // The text is always centred vertically, whatever the horizontal alignment.
	    voffset = (sz.height-labelHeight)/2;
	    activeArea = new Rectangle(hoffset, voffset, labelWidth, labelHeight);
	}
    }
}
