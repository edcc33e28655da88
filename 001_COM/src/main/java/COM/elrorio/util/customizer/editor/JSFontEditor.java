package COM.elrorio.util.customizer.editor;

import COM.elrorio.util.customizer.CustomizerFontStyleButton;

import java.awt.Choice;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.beans.PropertyChangeEvent;

/**
 * The JSFontEditor lets the user pick a font: its name from a labelled Choice, its size
 * from a second Choice, bold and italic with two toggle buttons. Property change
 * listeners get the new Font.
 */
public class JSFontEditor extends JSChoiceEditor
	implements ActionListener
{
	static final String[] SIZES = { "8", "9", "10", "11", "12", "14", "16", "18", "20", "24", "28", "36" };

	// Choice of the font size
	Choice size;
	// Bold and italic toggle buttons
	CustomizerFontStyleButton bold, italic;

	public JSFontEditor()
	{
		super();

		label.setBounds(5, 10, 120, 25);
		choice.setBounds(130, 10, 100, 25);
		String[] names = getToolkit().getFontList();
		for (int i = 0; i < names.length; i++)
			addItem(names[i]);

		size = new Choice();
		this.add(size);
		size.setBounds(235, 10, 45, 25);
		for (int i = 0; i < SIZES.length; i++)
			size.addItem(SIZES[i]);
		size.addItemListener(this);

		bold = new CustomizerFontStyleButton(true);
		italic = new CustomizerFontStyleButton(false);
		this.add(bold);
		this.add(italic);
		bold.setBounds(285, 10, 25, 25);
		italic.setBounds(310, 10, 25, 25);
		bold.addActionListener(this);
		italic.addActionListener(this);
	}

	/**
	 * Shows a font (the edited value; the editor's own font stays as it is).
	 */
	public void setFont(Font f)
	{
		choice.select(f.getName());
		if (!choice.getSelectedItem().equals(f.getName()))
		{
			addItem(f.getName());
			choice.select(f.getName());
		}
		String s = Integer.toString(f.getSize());
		size.select(s);
		if (!size.getSelectedItem().equals(s))
		{
			size.addItem(s);
			size.select(s);
		}
		bold.setChecked(f.isBold());
		italic.setChecked(f.isItalic());
	}

	Font getEditedFont()
	{
		int style = (bold.isChecked() ? Font.BOLD : 0) | (italic.isChecked() ? Font.ITALIC : 0);
		return new Font(getItem(), style, Integer.parseInt(size.getSelectedItem()));
	}

	public void itemStateChanged(ItemEvent e)
	{
		notifyPropertyChangeListeners(new PropertyChangeEvent(this, "", null, getEditedFont()));
	}

	public void actionPerformed(ActionEvent e)
	{
		itemStateChanged(null);
	}
}
