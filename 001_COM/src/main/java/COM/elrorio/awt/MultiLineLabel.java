package COM.elrorio.awt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Canvas that splits its text into lines at a delimiter. Each line is drawn left, right or
 * centered, within the margins.
 */
public class MultiLineLabel extends java.awt.Canvas implements java.io.Serializable
{
	public static final int LEFT = 0;
	public static final int CENTER = 1;
	public static final int RIGHT = 2;

	protected String[] lines;
	protected int numberOfLine;

	protected int marginWidth;
	protected int marginHeight;

	protected int lineHeight;
	protected int lineAscent;
	protected int lineSpacing;

	protected int[] lineWidths;
	protected int maxWidth;

	protected int alignment = LEFT;
	private String delimiter = "\n";
	private String text = "";

/**
 * Creates a MultiLineLabel with a blank label.
 */
public MultiLineLabel(){
	// A single space is one token, so the default label has one line.
	this(" ");
}
/**
 * Creates a MultiLineLabel with the specified label.
 */
public MultiLineLabel(String label)
{
	this(label, 10, 10);
}
/**
 * Constructor, creates a MultiLineLabel with the specified label and alignment.
 * @param label Display label
 * @param alignment Alignment of label. Valid values are MultiLineLabel.CENTER, MultiLineLabel.LEFT and MultiLineLabel.RIGHT.
 */
public MultiLineLabel(String label, int alignment)
{
	this(label, 10, 10, alignment);
}
/**
 * Constructor, creates a MultiLineLabel with the specified label and the specified left and right margin width.
 * @param label Display label
 * @param marginWidth Display Label horizontal offset
 * @param marginHeight Display Label vertical offset
 */
public MultiLineLabel(String label, int marginWidth, int marginHeight){
	this(label, marginWidth, marginHeight, LEFT);
}
/**
 * Constructor, creates a MultiLineLabel with the specified label, margins, and alignment.
 * @param label Display label
 * @param marginWidth Display Label horizontal offset
 * @param marginHeight Display Label vertical offset
 * @param alignment Alignment of the label.  Valid values are MultiLineLabel.CENTER, MultiLineLabel.LEFT and MultiLineLabel.RIGHT.
 */
public MultiLineLabel(String label, int marginWidth, int marginHeight, int alignment)
{
	this.text = label;
	// The delimiter field is already initialised to a newline before this runs.
	createLabel(label);
	this.marginWidth = marginWidth;
	this.marginHeight = marginHeight;
	this.alignment = alignment;
}
/**
 * Splits the label into lines at the delimiter.
 * @param label java.lang.String
 */
protected void createLabel(String label)
{
	// StringTokenizer treats every character of the delimiter as a separator and skips empty
	// tokens. So "a\n\nb" gives two lines, not three, and an empty label gives zero lines.
	java.util.StringTokenizer tokenizer = new java.util.StringTokenizer(label, delimiter);
	numberOfLine = tokenizer.countTokens();
	lines = new String[numberOfLine];
	lineWidths = new int[numberOfLine];
	for (int i = 0; i < numberOfLine; i++) {
		lines[i] = tokenizer.nextToken();
	}
}
/**
 * Measures heights of lines and the maximum width of the label.  Sets line widths.
 */
protected void measure(){

	// If font is null return.
	if (getFont() == null)
		return;

	// If font metrics is null return.	
	FontMetrics metrics = getFontMetrics(getFont());
	// While the font or metrics are unavailable, the measurements keep their old values, zero at
	// first. addNotify and setFont measure again later.
	if (metrics == null)
		return;
			
	// If line spacing is 0, get the line height.	
	if (lineSpacing == 0)
		lineHeight = metrics.getHeight();	

	// Otherwise, set the line height to the line spacing.
	else
		lineHeight = lineSpacing;

	// Get the line ascent.	
	lineAscent = metrics.getAscent();

	// Calculate the line and maximum widths.
	maxWidth = 0;
	for (int i = 0; i < numberOfLine; i++) {
		lineWidths [i] = metrics.stringWidth(lines[i]);
		if (lineWidths[i] > maxWidth)
			maxWidth = lineWidths[i];
	}

}
/**
 * Sets the token delimiter.
 * @param delimiter java.lang.String
 */
public void setDelimiter(String delimiter)
{
	// Only later setLabel calls use the new delimiter. The current lines are not split again.
	this.delimiter = delimiter;
}
/**
 * Get the token delimiter.
 * @return java.lang.String
 */
public String getDelimiter()
{
	return delimiter;
}
/**
 * Sets the label.
 * @param s java.lang.String
 */
public void setLabel(String s)
{
	// The unsplit text is kept so that getLabel returns exactly what was set.
	text = s;
	createLabel(s);
	measure();
	repaint();
}
/**
 * Gets the label.
 * @return java.lang.String
 */
public String getLabel(){
	return text;
}
/**
 * Sets the font and remeasures the label.
 */
public void setFont(Font f)
{
	super.setFont(f);
	measure();
	repaint();
}
/**
 * @return java.awt.Font
 */
public Font getFont()
{
	return super.getFont();
}
/**
 * Sets the foreground color
 * @param c Color
 */
public void setForeground(Color c)
{
	super.setForeground(c);
	repaint();
}
/**
 * @return java.awt.Color
 */
public Color getForeground(){
	return super.getForeground();
}
/**
 * Sets the alignment of the label.  Valid values are MultiLineLabel.CENTER, MultiLineLabel.LEFT, and MultiLineLabel.RIGHT
 * @param alignment
 */
public void setAlignment(int alignment){
	// Alignment and margins change no measured value, so a repaint is enough.
	this.alignment = alignment;
	repaint();
}
/**
 * @return int
 */
public int getAlignment(){
	return alignment;
}
/**
 * Sets the left margin width
 * @param marginWidth
 */
public void setMarginWidth(int marginWidth)
{
	this.marginWidth = marginWidth;
	repaint();
}
/**
 * Return the left margin width
 * @return int
 */
public int getMarginWidth()
{
	return marginWidth;
}
/**
 * Sets the vertical offset of the label.
 * @param marginHeight
 */
public void setMarginHeight(int marginHeight){
	this.marginHeight = marginHeight;
	repaint();
}
/**
 * @return int
 */
public int getMarginHeight(){
	return marginHeight;
}
/**
 *  Sets the line spacing.  If the line spacing is set to 0, the default line spacing from the current font is used.
 */
public void setLineSpacing(int lineSpacing)
{
	// A nonzero spacing replaces the font height as the step between lines.
	this.lineSpacing = lineSpacing;
	measure();
	repaint();
}
/**
 * @return int
 */
public int getLineSpacing()
{
	return lineSpacing;
}
/**
 * Measures the label once the peer exists.
 */
public void addNotify()
{
	super.addNotify();
	measure();
}
/**
 * @return java.awt.Dimension
 */
public Dimension preferredSize()
{
	return(getPreferredSizeImpl());
}
/**
 * @return java.awt.Dimension
 */
public Dimension getPreferredSize()
{
	return(getPreferredSizeImpl());
}
/**
 * @return java.awt.Dimension
 */
protected Dimension getPreferredSizeImpl()
{
	// With maxWidth 80, margins 10 and 3 lines of height 15, the result is 100 x 65.
	return new Dimension(
		maxWidth + 2 * marginWidth,
		numberOfLine * lineHeight + 2 * marginHeight);
}
/**
 * @return java.awt.Dimension
 */
public Dimension minimumSize()
{
	return(getMinimumSize());
}
/**
 * @return java.awt.Dimension
 */
public Dimension getMinimumSize()
{
	return(getMinimumSizeImpl());
}
/**
 * @return java.awt.Dimension
 */
protected Dimension getMinimumSizeImpl()
{
	// Unlike the preferred size, this leaves out the margins.
	return new Dimension(maxWidth, numberOfLine * lineHeight);
}
/**
 * Draws the lines, vertically centered, with the current alignment.
 */
public void paint(Graphics g){

	Dimension d = getSize();
	// y is the baseline of the first line. At height 65 with 3 lines of 15, (65-45)/2 = 10, so the
	// first baseline is lineAscent+10.
	int y = lineAscent + (d.height - numberOfLine * lineHeight) / 2;

	for (int i = 0; i < numberOfLine; i++, y += lineHeight) {
	
		// Calculate starting pixel (x) based on the alignment.
		int x;
		switch (alignment) {
			case LEFT:
				x = marginWidth;
				break;
			case RIGHT:
				x = d.width - marginWidth - lineWidths [i];
				break;
			// Any alignment value other than LEFT or RIGHT centers the line, and centered lines
			// ignore marginWidth.
			default:
				x = (d.width - lineWidths [i]) / 2;
				break;
		}

        g.drawString(lines[i], x, y);
    }
}
}
