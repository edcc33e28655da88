/*
 * Builds the design-time editing panel for a ComboBox and keeps the component in step with it.
 * setObject must run first: it stores the target, builds five tab panels of editors seeded from
 * the target's current values, and registers this panel as listener on each editor. propertyChange
 * then routes each editor event by its source to the matching setter on the target, and re-fires
 * an unnamed change through support so the builder knows the bean changed. All labels and choice
 * texts come from the resource bundle loaded once in the static block; res stays null if that
 * bundle cannot be loaded.
 */
package COM.elrorio.widgets;

import COM.elrorio.util.customizer.CustomizerTabbedPanel;
import COM.elrorio.util.customizer.ElroRioCustomizerPanel;
import COM.elrorio.util.customizer.editor.JSChoiceEditor;
import COM.elrorio.util.customizer.editor.JSColorEditor;
import COM.elrorio.util.customizer.editor.JSFontEditor;
import COM.elrorio.util.customizer.editor.JSIndexedStringEditor;
import COM.elrorio.util.customizer.editor.JSStringEditor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Panel;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ResourceBundle;

/**
  <p>This panel is shown in the IDE that facilitates the customization of this component.
  Customizability makes it possible, for example, to easily fill the list with items.
  Making changes in this panel will instantly be reflected by the component displayed in the IDE.
  Of course you can always change the properties by plain source programming...</p>
  <p>You don't need to use this class directly, the IDE will handle this for you...</p>
  @see ComboBox
 */

public class ComboBoxCustomizer extends CustomizerTabbedPanel implements Customizer, PropertyChangeListener {
	/**
	 * Holds the listeners the bean builder registers through addPropertyChangeListener, kept apart
	 * from the listeners this panel puts on its own editors.
	 */
	private PropertyChangeSupport support = new PropertyChangeSupport(this);
	/**
	 * Assigned only in setObject; propertyChange dereferences it, so events are expected only
	 * after setObject.
	 */
	private ComboBox target;
	private transient Image image;
	private Panel tab1, tab2, tab3, tab4;
	private ElroRioCustomizerPanel tab5;

	private JSStringEditor tab4Width, tab4Height;
	private JSChoiceEditor tab2MouseTracking, tab3Editable, tab3Searchable, tab3CaseSensitive;
	private JSChoiceEditor tab4Visible;
	private JSColorEditor tab4Foreground, tab4Background;
	private JSFontEditor tab2TextfieldFont, tab2DropDownFont;

	JSIndexedStringEditor tab1Items;

	private static ResourceBundle res = null;
	 static {
 		try {
     		res = ResourceBundle.getBundle("COM.elrorio.widgets.VJComboBoxDesignTimeMsgs");
 		}
 		catch (Exception e) {
    		System.out.println("Error getting resource bundle");
 		}
	}

/**
  Constructor.
 */
	public ComboBoxCustomizer() {
		setLayout(null);
	}

/**
  Sets the object this customizer should work on.
 */
	public void setObject(Object obj) {
		// Any object that is not a ComboBox makes this cast throw ClassCastException.
		target = (ComboBox)obj;
		setBackground(Color.lightGray);

		// -- TAB 1 ----------------------------------------------------------
		tab1 = new Panel();

		tab1Items = new JSIndexedStringEditor(false,true);
		tab1Items.addPropertyChangeListener(this);

		// fill list with items currently in target
		for(int i=0;i<target.getItemCount();i++) {
			// Texts and images are appended in the same loop so that entry i of the editor matches
			// item i of the combo box, which the index carried by DELETE and MODIFY events relies
			// on.
			tab1Items.addItems(target.getItemText(i));
			tab1Items.addImages(target.getItemImage(i));
		}

		tab1.add(tab1Items);
		//------------------------------------------------------------------------------------------

		// -- TAB 2 ----------------------------------------------------------
		tab2 = new Panel();

		// textfield font
		tab2TextfieldFont = new JSFontEditor();
		tab2TextfieldFont.addPropertyChangeListener(this);
		tab2TextfieldFont.setLabel(res.getString("textfield"));
		// A null font on the target is shown as plain 12-point Dialog so the editor always has a
		// font to display.
		if (target.getEditFieldFont() != null) {
   			tab2TextfieldFont.setFont(target.getEditFieldFont());
		}
		else {
			Font f = new Font("Dialog", Font.PLAIN, 12);
   			tab2TextfieldFont.setFont(f);
		}

		// drop lst font
		tab2DropDownFont = new JSFontEditor();
		tab2DropDownFont.addPropertyChangeListener(this);
		tab2DropDownFont.setLabel(res.getString("droplist"));
		if (target.getDropDownFont() != null) {
   			tab2DropDownFont.setFont(target.getDropDownFont());
		}
		else {
			Font f = new Font("Dialog", Font.PLAIN, 12);
   			tab2DropDownFont.setFont(f);
		}


		tab2.add(tab2TextfieldFont);
		tab2.add(tab2DropDownFont);
		//------------------------------------------------------------------------------------------

		// -- TAB 3 ----------------------------------------------------------
		tab3 = new Panel();

		// editfield editable option
		tab3Editable = new JSChoiceEditor();
		tab3Editable.addPropertyChangeListener(this);
		tab3Editable.setLabel(res.getString("editable"));
		// Choice index 0 is "yes" and index 1 is "no"; the select calls below depend on this
		// order, and the same order is used for every yes/no editor in this method.
		tab3Editable.addItem(res.getString("yes"));
		tab3Editable.addItem(res.getString("no"));
		if (target.getEditable()) {
			tab3Editable.select(0);
		}
		else {
			tab3Editable.select(1);
		}

		// searchable option
		tab3Searchable = new JSChoiceEditor();
		tab3Searchable.addPropertyChangeListener(this);
		tab3Searchable.setLabel(res.getString("searchable"));
		tab3Searchable.addItem(res.getString("yes"));
		tab3Searchable.addItem(res.getString("no"));
		if (target.getSearchable()) {
			tab3Searchable.select(0);
		}
		else {
			tab3Searchable.select(1);
		}

		// case sensitive option
		tab3CaseSensitive = new JSChoiceEditor();
		tab3CaseSensitive.addPropertyChangeListener(this);
		tab3CaseSensitive.setLabel(res.getString("caseSensitive"));
		tab3CaseSensitive.addItem(res.getString("yes"));
		tab3CaseSensitive.addItem(res.getString("no"));
		if (target.getCaseSensitive()) {
			tab3CaseSensitive.select(0);
		}
		else {
			tab3CaseSensitive.select(1);
		}

		tab3.add(tab3Editable);
		tab3.add(tab3Searchable);
		tab3.add(tab3CaseSensitive);
		//------------------------------------------------------------------------------------------

		// -- TAB 4 ----------------------------------------------------------
		tab4 = new Panel();

		tab4Width = new JSStringEditor();
		tab4Width.addPropertyChangeListener(this);
		tab4Width.setLabel(res.getString("width"));
		// Width and height are shown as decimal text; propertyChange parses the edited text back
		// with Integer.parseInt.
		tab4Width.setText(Integer.toString(target.getBounds().width));

		tab4Height = new JSStringEditor();
		tab4Height.addPropertyChangeListener(this);
		tab4Height.setLabel(res.getString("height"));
		tab4Height.setText(Integer.toString(target.getBounds().height));

		tab4Visible = new JSChoiceEditor();
		tab4Visible.addPropertyChangeListener(this);
		tab4Visible.setLabel(res.getString("visible"));
		tab4Visible.addItem(res.getString("yes"));
		tab4Visible.addItem(res.getString("no"));
		if (target.isVisible()) {
			tab4Visible.select(0);
		}
		else {
			tab4Visible.select(1);
		}

		tab4Foreground = new JSColorEditor();
		tab4Foreground.addPropertyChangeListener(this);
		tab4Foreground.setLabel(res.getString("foreground"));
		tab4Foreground.setColor(target.getForeground());

		tab4Background = new JSColorEditor();
		tab4Background.addPropertyChangeListener(this);
		tab4Background.setLabel(res.getString("background"));
		tab4Background.setColor(target.getBackground());

		tab4.add(tab4Width);
		tab4.add(tab4Height);
		tab4.add(tab4Visible);
		tab4.add(tab4Foreground);
		tab4.add(tab4Background);
		//------------------------------------------------------------------------------------------

		// -- TAB 5 -------------------------------------------
		tab5 = new ElroRioCustomizerPanel();
		tab5.setTopLabel(res.getString("topLabel"));
		tab5.setBottomLabel(res.getString("bottomLabel"));
		//------------------------------------------------------------------------------------------

		addTabPanel(res.getString("combobox"), true, tab1);		// add panel1 to the tabbed panel
		addTabPanel(res.getString("combobox2"), true, tab2);
		addTabPanel(res.getString("combobox3"), true, tab3);
		addTabPanel(res.getString("standard"), true, tab4);		// add panel4 to the tabbed panel
		addTabPanel(res.getString("elrorio"), true, tab5);	// add panel5 to the tabbed panel

		tab1.setVisible(true);
		tab2.setVisible(true);
		tab3.setVisible(true);
		tab4.setVisible(true);
		tab5.setVisible(true);

		setVisible(true);
	}

/**
  Adds an <code>PropertyChangeListener</code> to this customizer.
 */
	public void addPropertyChangeListener(PropertyChangeListener l) {
		support.addPropertyChangeListener(l);
	}

/**
  Removes an <code>PropertyChangeListener</code> from this customizer.
 */
	public void removePropertyChangeListener(PropertyChangeListener l) {
		support.removePropertyChangeListener(l);
	}

/**
  if you want to catch other property events from other source
  modify this method
 */
	public void propertyChange(PropertyChangeEvent evt) {

		// is the event from the items array editor who fired it ?
		// From the JSIndexedStringEditor
		if(evt.getSource()==tab1Items) {
			// For the items editor the old value carries the operation code and the new value its
			// payload; for ADD the payload is an array with the text at index 0 and the image at
			// index 2.
			if( ((Integer)evt.getOldValue()).intValue() == JSIndexedStringEditor.ADD) {
				Object values[] = (Object[])evt.getNewValue();
				target.addItem((Image)values[2], (String)values[0]);
			}
			else if( ((Integer)evt.getOldValue()).intValue() == JSIndexedStringEditor.DELETE) {
				// For DELETE the payload is the item index as an Integer.
				target.delItem((Integer)evt.getNewValue());
			}
			else if( ((Integer)evt.getOldValue()).intValue() == JSIndexedStringEditor.MODIFY) {
				Object values[] = (Object[])evt.getNewValue();
				// For MODIFY the array holds the index at 0, the new text at 1 and the new image
				// at 3, so text and image are both replaced at that index.
				target.changeText( (Integer)values[0], (String)values[1]);
				target.changeImage( (Integer)values[0], (Image)values[3]);
			}
		}
		else if(evt.getSource() == tab2TextfieldFont) {
			target.setEditFieldFont( (Font)evt.getNewValue());
		}
		else if(evt.getSource() == tab2DropDownFont) {
			target.setDropDownFont( (Font)evt.getNewValue());
		}
		else if(evt.getSource() == tab3Editable) {
			// The strings are compared by reference, so true is chosen only when the editor passes
			// back the same String object that res.getString("yes") returns; any other value,
			// including null, selects false.
			if ( (String)evt.getNewValue() == res.getString("yes")) {
				target.setEditable(true);
			}
			else {
				target.setEditable(false);
			}
		}
		else if(evt.getSource() == tab3Searchable) {
			if ( (String)evt.getNewValue() == res.getString("yes")) {
				target.setSearchable(true);
			}
			else {
				target.setSearchable(false);
			}
		}
		else if(evt.getSource() == tab3CaseSensitive) {
			if ( (String)evt.getNewValue() == res.getString("yes")) {
				target.setCaseSensitive(true);
			}
			else {
				target.setCaseSensitive(false);
			}
		}

		else if(evt.getSource()==tab4Width) {
			// A null value is ignored; text that is not a number prints widthError and leaves the
			// size as it was. For example, "120" with a current height of 25 becomes setSize(120,
			// 25).
			if(evt.getNewValue()!=null) {
				try {
					target.setSize(Integer.parseInt((String)evt.getNewValue()), target.getBounds().height);
				}
				catch (NumberFormatException e) {
					System.err.println(res.getString("widthError"));
				}
			}
		}
		else if(evt.getSource()==tab4Height) {
			if(evt.getNewValue()!=null) {
				try {
					// The current width is kept and only the height is replaced from the parsed
					// text.
					target.setSize(target.getBounds().width,Integer.parseInt((String)evt.getNewValue()));
				}
				catch (NumberFormatException e) {
					System.err.println(res.getString("heightError"));
				}
			}
		}
		else if(evt.getSource()==tab4Visible) {
			if ( (String)evt.getNewValue() == res.getString("yes")) {
				target.setVisible(true);
			}
			else {
				target.setVisible(false);
			}
		}
		else if(evt.getSource() == tab4Foreground) {
			target.setForeground((Color)evt.getNewValue());
		}
		else if(evt.getSource() == tab4Background) {
			target.setBackground((Color)evt.getNewValue());
		}
		// Runs after every event, including events from sources not matched above. Because the old
		// value is null, PropertyChangeSupport always delivers it, and the empty name tells
		// listeners only that something on the target changed.
		support.firePropertyChange("", null, evt.getNewValue());	// tell the bean builder the target changed
	}
/**
  Returns the minimum size of the customizer.
 */
	public Dimension getMinimumSize() { return new Dimension(350, 300); }
/**
  Returns the preferred size of the customizer.
 */
	public Dimension getPreferredSize() { return getMinimumSize(); }
}
