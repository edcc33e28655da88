package COM.elrorio.util.customizer.editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The JSStringEditor lets the user edit a text in a labelled TextField. Property change
 * listeners get the new text with every change of it.
 */
public class JSStringEditor extends Panel
	implements TextListener
{
	// Label
	Label label;
	// TextField
	TextField text;
	// Property listeners (not the Component's own, which also hear of its AWT properties)
	PropertyChangeSupport support = new PropertyChangeSupport(this);

	public JSStringEditor()
	{
		super();

		setLayout(null);

		label = new Label();
		this.add(label);
		label.setBounds(5, 10, 225, 25);

		text = new TextField();
		this.add(text);
		text.setBounds(235, 10, 100, 25);
		text.addTextListener(this);

		setBackground(Color.lightGray);
		setVisible(true);
	}

	public void setLabel(String data)
	{
		label.setText(data);
	}

	public void setText(String data)
	{
		text.setText(data);
	}

	public void textValueChanged(TextEvent e)
	{
		support.firePropertyChange("", null, text.getText());
	}

	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		support.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		support.removePropertyChangeListener(listener);
	}

	public Dimension getMinimumSize()
	{
		return this.getPreferredSize();
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(340, 45);
	}
}
