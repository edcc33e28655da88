/*
 * Wraps an AWT Choice beside a Label in a fixed-layout grey panel and turns each item selection
 * into a PropertyChangeEvent for registered listeners. The constructor makes the panel the
 * Choice's ItemListener, so itemStateChanged feeds notifyPropertyChangeListeners. That method
 * calls each listener in turn from a copy of the lazily created listener Vector.
 */
package COM.elrorio.util.customizer.editor;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

/**
 * The JSChoiceEditor lets the user select an item from a labelled Choice. Items can be
 * added to the Choice, a Label can be assigned to it, and property change listeners are
 * notified whenever an item is selected.
 */
public class JSChoiceEditor extends Panel
	implements ItemListener
{
/*============================================================================*/
/* CLASS VARIABLES															  */
/*============================================================================*/

	// Choicebox object
	Choice choice;
	// Label
	Label label;
	// Property listener
	Vector listeners;

/*============================================================================*/
/* PUBLIC CONSTRUCTORS														  */
/*============================================================================*/

	public JSChoiceEditor()
	{
		super();

		// With no layout manager, the setBounds calls below fix placement: the label spans x 5 to
		// 230 and the choice x 235 to 335, inside the 340 by 45 preferred size.
		setLayout(null);

		label = new Label();
		this.add(label);
		label.setBounds(5, 10, 225, 25);

		choice = new Choice();
		this.add(choice);
		choice.setBounds(235, 10, 100, 25);
		// Without this registration, selections would never reach the property change listeners.
		choice.addItemListener(this);

		setBackground(Color.lightGray);
		setVisible(true);
	}

/*============================================================================*/
/* PUBLIC METHODS															  */
/*============================================================================*/

	public int getSelectedIndex()
	{
		return choice.getSelectedIndex();
	}

	public void addItem(String data)
	{
		choice.addItem(data);
	}

	public String getItem()
	{
		return choice.getSelectedItem();
	}

	public void setLabel(String data)
	{
		label.setText(data);
	}

	public void select(int index)
	{
		choice.select(index);
	}

	public void itemStateChanged(ItemEvent e)
	{
		// The event has an empty property name and a null old value; the new value is the selected
		// item from the ItemEvent, which for a Choice is the item string.
		notifyPropertyChangeListeners(new PropertyChangeEvent(this, "", null, e.getItem()));
	}

	public Dimension getMinimumSize()
	{
		return this.getPreferredSize();
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(340, 45);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		// The Vector exists only after the first add, so notifying before that does nothing; a
		// listener added twice is called twice.
		if (listeners == null)
			listeners = new Vector();

		listeners.addElement(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		if (listeners != null)
			listeners.removeElement(listener);
	}

	protected void processPropertyChangeEvent(PropertyChangeEvent e)
	{
		notifyPropertyChangeListeners(e);
	}

	protected void notifyPropertyChangeListeners(PropertyChangeEvent e)
	{
		Object[] targets = null;
		Vector cl = null;

		if (listeners != null)
		{
			synchronized(this)
			{
				// Looping over a copy keeps the indices steady if a listener adds or removes
				// listeners from inside propertyChange.
				cl = (Vector)listeners.clone();
			}

			if (cl != null)
			{
				for (int i=0;i<cl.size();i++)
				{
					PropertyChangeListener l = (PropertyChangeListener)(cl.elementAt(i));
					l.propertyChange(e);
				}
			}
		}
	}
}
