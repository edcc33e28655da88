/*
 * Edits a list of item rows, each optionally with a value and an image, and reports every add,
 * delete or modify to property change listeners. The showValues and showImages flags decide which
 * text fields, buttons and list columns setup builds, and the columns are always ordered Item,
 * Value, Image. Picking an image opens a JSImageDialog whose property change sets the pending
 * image, file name and path. These fields are consumed and reset by the next add or modify. The
 * fileNames and imageTags Vectors run parallel to the list rows, so a row index addresses all
 * three.
 */
package COM.elrorio.util.customizer.editor;

import COM.elrorio.util.customizer.CustomizerMultiColumnListBox;
import COM.elrorio.widgets.TextFieldEx;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;
import java.util.Vector;

/** The JSIndexedStringEditor allows the setting of items and, optionally, values and
 * images for a Customizer. It has TextBoxes to enter the item and the value, a button to
 * select an image, and buttons to add, delete, or modify an entry. A
 * CustomizerMultiColumnListBox shows the items, values and images as the user performs
 * different actions. JSImageDialogs are used to load images.
 *
 * @see 			COM.elrorio.util.customizer.editor.JSImageDialog
 */
public class JSIndexedStringEditor extends Panel
	implements java.awt.event.ActionListener, java.awt.event.KeyListener, java.awt.event.FocusListener,
		java.awt.event.ItemListener, java.beans.PropertyChangeListener
{
/*============================================================================*/
/* CLASS VARIABLES															  */
/*============================================================================*/

	// Item TextBox
	TextFieldEx tfItem;
	// Value TextBox
	TextFieldEx tfValue;
	// Item Label
	Label labelItem;
	// Value Label
	Label labelValue;
	// Image Label
	Label labelImage;
	// Button to load the image
	Button btnImage;
	// Button to add a string
	Button btnAdd;
	// Button to delete a string
	Button btnDelete;
	// Button to modify a string
	Button btnModify;
	// Property listener
	Vector listeners;
	// Multicolumn list for displaying items, values,
	// and images
	CustomizerMultiColumnListBox mclb;
	// Image dialog to load the image
	JSImageDialog dialog;
	// Current Image object
	Image image;
	// Frame object for the dialog
	Frame f;
	// If true, then the user can enter a value
	// and create the items->values list
	boolean showValues;
	// If true, then the user can select an image
	// and add an image to a list of items
	boolean showImages;
	// Flags to indicate what action was performed.
	// This is sent as the variable "oldValue" in
	// the PropertyChangeEvent fired by actionPerformed
	// so that listeners can know if an item was added,
	// deleted, or modified.
	public static int ADD = 1;
	public static int DELETE = 2;
	public static int MODIFY = 3;
	// Filename of the images
	Vector fileNames = new Vector();
	// Image path
	Vector imageTags = new Vector();
	// Name of the file
	String fileName;
	// Path of the file
	String imageTag;
	// Resource bundle which contains the messages for a particular
	// language.
	private static java.util.ResourceBundle res = null;

	/**
	 * A failed bundle load only prints a message and leaves res null.
	 */
	static
	{
		 try {
			res = java.util.ResourceBundle.getBundle("COM.elrorio.util.customizer.editor.VJDesignTimeMsgs");
		} catch(Exception e1) {
			System.out.println("Error getting resource bundle");
		}
	}
/*============================================================================*/
/* PUBLIC CONSTRUCTORS														  */
/*============================================================================*/

	public JSIndexedStringEditor()
	{
		// The default shows an Item column and an Image column but no Value column.
		this(false, true);
	}

	public JSIndexedStringEditor(boolean showValues, boolean showImages)
	{
		super();
		setLayout(null);

		setBackground(Color.lightGray);

		this.showValues = showValues;
		this.showImages = showImages;

		// setup reads showValues and showImages, so both must be assigned before it runs.
		setup();
	}

	public void setup()
	{
		labelItem = new Label();
		labelItem.setBounds(5, 10, 225, 25);
		labelItem.setText("Item");

		tfItem = new TextFieldEx();
		tfItem.addKeyListener(this);
		tfItem.addFocusListener(this);
		tfItem.setBounds(235, 10, 100, 25);

		if (showValues)
		{
			labelValue = new Label();
			labelValue.setBounds(5, 40, 225, 25);
			labelValue.setText("Value");

			tfValue = new TextFieldEx();
			tfValue.addKeyListener(this);
			tfValue.addFocusListener(this);
			tfValue.setBounds(235, 40, 100, 25);
		}

		if (showImages)
		{
			labelImage = new Label();
			labelImage.setText("Image");

			btnImage = new Button();
			btnImage.addActionListener(this);
			btnImage.setLabel("Select...");

			// The image row sits at y 70 below the value row, or takes the value row's y 40 when
			// values are hidden.
			if (showValues)
			{
				labelImage.setBounds(5, 70, 225, 25);
				btnImage.setBounds(235, 70, 100, 25);
			}
			else
			{
				labelImage.setBounds(5, 40, 225, 25);
				btnImage.setBounds(235, 40, 100, 25);
			}
		}

		btnAdd = new Button();
		btnAdd.addActionListener(this);
		btnAdd.setBounds(5, 100, 100, 25);
		btnAdd.setLabel("Add item");

		btnDelete = new Button();
		btnDelete.addActionListener(this);
		btnDelete.setBounds(120, 100, 100, 25);
		btnDelete.setLabel("Delete item");
		// Delete and Modify start disabled; itemStateChanged enables them once a row is selected.
		btnDelete.setEnabled(false);

		btnModify = new Button();
		btnModify.addActionListener(this);
		btnModify.setBounds(235, 100, 100, 25);
		btnModify.setLabel("Modify item");
		btnModify.setEnabled(false);

		mclb = new CustomizerMultiColumnListBox(160);
		mclb.addItemListener(this);
		if (showValues && showImages)
		{
			// With three columns, 3 × 108 = 324 fits in the list's 330-pixel width.
			mclb.setDefaultColumnWidth(108);
		}

		// The order of these calls fixes the column indices used elsewhere: Item 0, Value 1, Image
		// 2, or Image 1 when values are hidden.
		mclb.addColumn("Item");

		if (showValues)
			mclb.addColumn("Value");

		if (showImages)
			mclb.addColumn("Image");

		mclb.setBounds(5, 135, 330, 100);

		// This bare Frame serves only as the owner passed to each JSImageDialog.
		f = new Frame();

		this.add(labelItem);
		this.add(tfItem);

		if (showValues)
		{
			this.add(labelValue);
			this.add(tfValue);
		}

		if (showImages)
		{
			this.add(labelImage);
			this.add(btnImage);
		}

		this.add(btnAdd);
		this.add(btnDelete);
		this.add(btnModify);

		this.add(mclb);

		setVisible(true);
	}

/*============================================================================*/
/* PUBLIC METHODS															  */
/*============================================================================*/

	public void addFileName(String name)
	{
		// The index methods below expect a valid row index; Vector throws
		// ArrayIndexOutOfBoundsException otherwise.
		fileNames.addElement(name);
	}

	public void deleteFileName(int index)
	{
		fileNames.removeElementAt(index);
	}

	public void modifyFileName(String name, int index)
	{
		fileNames.setElementAt(name, index);
	}

	public int getNumberOfFileNames()
	{
		return fileNames.size();
	}

	public String getFileName(int index)
	{
		return (String)(fileNames.elementAt(index));
	}

	public void addImageTag(String name)
	{
		imageTags.addElement(name);
	}

	public void deleteImageTag(int index)
	{
		imageTags.removeElementAt(index);
	}

	public void modifyImageTag(String name, int index)
	{
		imageTags.setElementAt(name, index);
	}

	public int getNumberOfImageTags()
	{
		return imageTags.size();
	}

	public String getImageTag(int index)
	{
		return (String)(imageTags.elementAt(index));
	}

	public void addItems(String data)
	{
		// This appends to the Item column only; callers fill the other columns with addValues and
		// addImages.
		mclb.addItem(0, data);
	}

	public void addValues(String data)
	{
		if (showValues)
			mclb.addItem(1, data);
	}

	/**
	 * The image goes into column 2 when a Value column exists, otherwise into column 1.
	 */
	public void addImages(Image data)
	{
		if (showValues)
			mclb.addItem(2, data, "");
		else
			mclb.addItem(1, data, "");
	}

	public void setShowValues(boolean flag)
	{
		// The flag is stored, then the value column and widgets are added whatever its value. With
		// images shown, column 1 is removed and Value and Image are re-added at width 90, and the
		// image row moves down to y 70.
		showValues = flag;

		if (showImages)
		{
			mclb.removeColumn(1);
			mclb.addColumn("Value", 90);
			mclb.addColumn("Image", 90);

			labelImage.setBounds(5, 70, 225, 25);
			btnImage.setBounds(235, 70, 100, 25);
		}
		else
		{
			mclb.addColumn("Value");
		}

		labelValue = new Label();
		labelValue.setBounds(5, 40, 225, 25);
		labelValue.setText("Value");

		tfValue = new TextFieldEx();
		tfValue.addKeyListener(this);
		tfValue.addFocusListener(this);
		tfValue.setBounds(235, 40, 100, 25);

		this.add(labelValue);
		this.add(tfValue);

		if (showImages == true && showValues == true)
		{
			mclb.setDefaultColumnWidth(108);
			mclb.repaint();
		}
	}

	public void setShowImages(boolean flag)
	{
		// The Image column is appended after any existing columns, and its row goes below the
		// value row when one exists.
		showImages = flag;

		mclb.addColumn("Image");

		labelImage = new Label();
		labelImage.setText("Image");

		btnImage = new Button();
		btnImage.addActionListener(this);
		btnImage.setLabel("Select...");

		if (showValues)
		{
			labelImage.setBounds(5, 70, 225, 25);
			btnImage.setBounds(235, 70, 100, 25);
		}
		else
		{
			labelImage.setBounds(5, 40, 225, 25);
			btnImage.setBounds(235, 40, 100, 25);
		}

		this.add(labelImage);
		this.add(btnImage);
	}

	public void keyPressed(KeyEvent e) {}

	public void keyTyped(KeyEvent e) {}

	public void keyReleased(KeyEvent e)
	{
		// Typing in the item field copies its text into the value field, so typing "Red" also sets
		// the value to "Red" until it is edited.
		if (showValues && e.getSource() == tfItem)
			tfValue.setText(tfItem.getText());
	}

	public void focusGained(FocusEvent e)
	{
		// Selecting all on focus lets typing replace the old text; focusLost clears the selection.
		if (e.getSource() == tfItem)
			tfItem.selectAll();
		else if (e.getSource() == tfValue)
			tfValue.selectAll();
	}

	public void focusLost(FocusEvent e)
	{
		if (e.getSource() == tfItem)
			tfItem.select(0, 0);
		else if (e.getSource() == tfValue)
			tfValue.select(0, 0);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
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
				// Looping over a copy keeps the indices steady if a listener changes the listener
				// list during propertyChange.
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

	public void propertyChange(PropertyChangeEvent e)
	{
		// Only the current dialog is accepted. Each dialog is created fresh without a file name,
		// so a Cancel that returns the previous image sets fileName and imageTag to null.
		if (e.getSource() == dialog)
		{
			image = (Image)(e.getNewValue());
			fileName = dialog.getFileName();
			imageTag = dialog.getImageTag();
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == btnImage)
		{
			// A new dialog is built per click, and any pending image is preloaded so it appears in
			// the preview.
			dialog = new JSImageDialog(f);
			dialog.addPropertyChangeListener(this);
			if (image != null)
				dialog.setImage(image);
			dialog.show();
		}
		else if (e.getSource() == btnAdd)
		{
			mclb.addItem(0, tfItem.getText());

			// A "null" string placeholder keeps fileNames and imageTags the same length as the
			// rows when no file was chosen.
			if (fileName == null)
			{
				addFileName("null");
				addImageTag("null");
			}
			else
			{
				addFileName(fileName);
				addImageTag(imageTag);
			}

			if (showValues)
			{
				mclb.addItem(1, tfValue.getText());

				if (showImages)
				{
					mclb.addItem(2, image, "");
				}

				// The new value is [item, value, image] and the old value is ADD; without values,
				// slot 1 stays null.
				Object[] targets = new Object[3];
				targets[0] = tfItem.getText();
				targets[1] = tfValue.getText();
				targets[2] = image;

				processPropertyChangeEvent(new PropertyChangeEvent(this, "", new Integer(ADD), targets));

				tfValue.setText("");
			}
			else
			{
				if (showImages)
				{
					mclb.addItem(1, image, "");
				}

				Object[] targets = new Object[3];
				targets[0] = tfItem.getText();
				targets[2] = image;

				processPropertyChangeEvent(new PropertyChangeEvent(this, "", new Integer(ADD), targets));
			}

			// Clearing the pending image state means the next row starts with no image unless one
			// is picked again.
			tfItem.setText("");

			fileName = null;
			imageTag = null;
			image = null;
		}
		else if (e.getSource() == btnDelete)
		{
			if (mclb.getSelectedIndex() == -1)
				return;

			// The Vectors are trimmed before the row is removed, while the selected index still
			// names that row. The DELETE event carries that index and fires before the row
			// disappears.
			deleteFileName(mclb.getSelectedIndex());
			deleteImageTag(mclb.getSelectedIndex());

			processPropertyChangeEvent(new PropertyChangeEvent(this, "", new Integer(DELETE), new Integer(mclb.getSelectedIndex())));

			mclb.deleteRow(mclb.getSelectedIndex());

			tfItem.setText("");

			if (showValues)
			{
				tfValue.setText("");
			}

			fileName = null;
			imageTag = null;
			image = null;
		}
		else if (e.getSource() == btnModify)
		{
			if (mclb.getSelectedIndex() == -1)
				return;

			mclb.changeText(0, mclb.getSelectedIndex(), tfItem.getText());

			// When an image came from selecting a row but no file was picked, fileName is null and
			// the stored names stay as they were; "null" is written only when there is neither
			// image nor file name.
			if (fileName == null && image == null)
			{
				modifyFileName("null", mclb.getSelectedIndex());
				modifyImageTag("null", mclb.getSelectedIndex());
			}
			else if (fileName != null)
			{
				modifyFileName(fileName, mclb.getSelectedIndex());
				modifyImageTag(imageTag, mclb.getSelectedIndex());
			}

			if (showValues)
			{
				mclb.changeText(1, mclb.getSelectedIndex(), tfValue.getText());

				if (showImages)
				{
					mclb.changeImage(2, mclb.getSelectedIndex(), image);
				}

				// The new value is [row index, item, value, image] and the old value is MODIFY;
				// without values, slot 2 stays null.
				Object[] targets = new Object[4];
				targets[0] = new Integer(mclb.getSelectedIndex());
				targets[1] = tfItem.getText();
				targets[2] = tfValue.getText();
				targets[3] = image;

				processPropertyChangeEvent(new PropertyChangeEvent(this, "", new Integer(MODIFY), targets));

				tfValue.setText("");
			}
			else
			{
				if (showImages)
				{
					mclb.changeImage(1, mclb.getSelectedIndex(), image);
				}

				Object[] targets = new Object[4];
				targets[0] = new Integer(mclb.getSelectedIndex());
				targets[1] = tfItem.getText();
				targets[3] = image;

				processPropertyChangeEvent(new PropertyChangeEvent(this, "", new Integer(MODIFY), targets));
			}

			tfItem.setText("");

			fileName = null;
			imageTag = null;
			image = null;
		}
	}

	public void itemStateChanged(ItemEvent e)
	{
		if (e.getSource() == mclb)
		{
			// The event item is the selected row index as an Integer, which feeds each column
			// lookup.
			tfItem.setText(mclb.getItem(0, (Integer)e.getItem()));

			if (showValues)
			{
				tfValue.setText(mclb.getItem(1, (Integer)e.getItem()));

				if (showImages)
				{
					image = mclb.getImage(2, ((Integer)e.getItem()).intValue());
				}
			}
			else if (showImages)
			{
				image = mclb.getImage(1, ((Integer)e.getItem()).intValue());
			}

			if (mclb.getSelectedIndex() == -1)
			{
				btnDelete.setEnabled(false);
				btnModify.setEnabled(false);
			}
			else
			{
				btnDelete.setEnabled(true);
				btnModify.setEnabled(true);
			}
		}
	}

	public Dimension getMinimumSize()
	{
		// The minimum equals the preferred 340 by 245, which covers the list ending at y 235.
		return this.getPreferredSize();
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(340, 245);
	}
}
