package COM.elrorio.util.customizer.editor;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.event.ItemEvent;
import java.beans.PropertyChangeEvent;
import java.util.Vector;

/**
 * The JSColorEditor lets the user pick a colour by name from a labelled Choice, next to a
 * sample of it. Property change listeners get the picked Color.
 */
public class JSColorEditor extends JSChoiceEditor
{
	static final String[] NAMES = { "black", "darkGray", "gray", "lightGray", "white", "red", "pink",
		"orange", "yellow", "green", "magenta", "cyan", "blue" };
	static final Color[] COLORS = { Color.black, Color.darkGray, Color.gray, Color.lightGray, Color.white,
		Color.red, Color.pink, Color.orange, Color.yellow, Color.green, Color.magenta, Color.cyan, Color.blue };

	// the Color of each Choice item
	Vector colors = new Vector();
	// sample of the picked colour
	Canvas sample;

	public JSColorEditor()
	{
		super();

		choice.setBounds(235, 10, 70, 25);
		sample = new Canvas();
		this.add(sample);
		sample.setBounds(310, 12, 25, 21);

		for (int i = 0; i < NAMES.length; i++)
			addColor(NAMES[i], COLORS[i]);
	}

	void addColor(String name, Color c)
	{
		addItem(name);
		colors.addElement(c);
	}

	/**
	 * Shows a colour; one that has no name is added as "red,green,blue".
	 */
	public void setColor(Color c)
	{
		int i = colors.indexOf(c);
		if (i < 0)
		{
			addColor(c.getRed() + "," + c.getGreen() + "," + c.getBlue(), c);
			i = colors.size() - 1;
		}
		select(i);
		sample.setBackground(c);
	}

	Color getColor()
	{
		return (Color)colors.elementAt(getSelectedIndex());
	}

	public void itemStateChanged(ItemEvent e)
	{
		sample.setBackground(getColor());
		notifyPropertyChangeListeners(new PropertyChangeEvent(this, "", null, getColor()));
	}
}
