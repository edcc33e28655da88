package COM.elrorio.util.customizer.editor;

import COM.elrorio.util.customizer.CustomizerImageCanvas;
import COM.elrorio.widgets.TextFieldEx;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;
import java.util.Vector;

/** The JSImageDialog allows the user to select an image and store that image. A file
 * dialog allows loading of the image, which is previewed in a scrollable canvas. When
 * used for an animation, the number of frames can also be entered. On OK or Cancel,
 * property change listeners are notified with the selected image (and, for animations,
 * the number of frames).
 *
 * @see 			COM.elrorio.util.customizer.editor.JSIndexedStringEditor
 */
public class JSImageDialog extends Dialog
	implements java.awt.event.KeyListener, java.awt.event.ActionListener, java.awt.event.FocusListener
{
/*============================================================================*/
/* CLASS VARIABLES															  */
/*============================================================================*/

	// Image canvas to draw the image
	CustomizerImageCanvas dialogCanvas;
	// Current Image object
	Image image;
	// Previous Image object
	Image oldImage;
	// Panel to lay out components
	Panel dialogPanel;
	// ScrollPane to hold the CustomizerImageCanvas
	ScrollPane scroll;
	// TextBox to enter number of frames if an animation is used
	TextFieldEx imageText;
	// Label to show the number of frames if used
	Label imageLabel;
	// Button to load the image
	Button btnImage;
	// OK button
	Button btnOK;
	// Cancel button
	Button btnCancel;
	// Property listener
	Vector listeners;
	// Frame object for the dialog
	Frame frame;
	// FileDialog object for loading the image
	FileDialog fd;
	// File path
	String imageTag;
	// File name
	String fileName;
	// File path
	String tempImageTag;
	// File name
	String tempFileName;
	// Number of frames used
	int numberOfFrames = 1;
	// If true, the dialog is used for an animation
	// and a numberOfFrames TextBox is shown
	boolean usedForAnimation;
	// Resource bundle which contains the messages for a particular
	// language.
	private static java.util.ResourceBundle res = null;

	static
	{
		 // The constructors need this bundle for every label. If loading fails, res stays null and
		 // constructing a dialog throws NullPointerException.
		 try {
			res = java.util.ResourceBundle.getBundle("COM.elrorio.util.customizer.editor.VJDesignTimeMsgs");
		} catch(Exception e1) {
			System.out.println("Error getting resource bundle");
		}
	}
/*============================================================================*/
/* PUBLIC CONSTRUCTORS														  */
/*============================================================================*/

	public JSImageDialog(Frame f)
	{
		this(f, false);
	}

	public JSImageDialog(Frame f, boolean usedForAnimation)
	{
		// The dialog is non-modal, so show returns at once. Results reach the caller only through
		// the property change listeners.
		super(f, res.getString("selectImage"), false);

		this.usedForAnimation = usedForAnimation;

		frame = f;
		fd = new FileDialog(frame, res.getString("selectImage"));

		dialogPanel = new Panel();
		dialogPanel.setLayout(null);

		scroll = new ScrollPane();

		dialogCanvas = new CustomizerImageCanvas();
		dialogCanvas.setBackground(Color.white);

		btnImage = new Button(res.getString("selectImage"));
		btnImage.addActionListener(this);

		btnOK = new Button(res.getString("ok"));
		btnOK.addActionListener(this);

		btnCancel = new Button(res.getString("cancel"));
		btnCancel.addActionListener(this);

		scroll.add(dialogCanvas);

		// imageLabel and imageText exist only in animation mode. setLabel and the frame-count code
		// below rely on that.
		if (usedForAnimation)
		{
			imageLabel = new Label(res.getString("numFrames"));
			imageLabel.setAlignment(Label.RIGHT);
			imageText = new TextFieldEx("1");
			imageText.addKeyListener(this);
			imageText.addFocusListener(this);

			dialogPanel.add(imageLabel);
			dialogPanel.add(imageText);

			imageLabel.setBounds(110, 10, 150, 25);
			imageText.setBounds(265, 10, 50, 25);
		}

		dialogPanel.add(btnImage);
		dialogPanel.add(scroll);

		dialogPanel.add(btnOK);
		dialogPanel.add(btnCancel);

		add(dialogPanel);

		btnImage.setBounds(10, 10, 90, 25);
		scroll.setBounds(10, 45, 305, 200);

		btnOK.setBounds(100, 255, 60, 25);
		btnCancel.setBounds(165, 255, 60, 25);

		dialogPanel.setVisible(true);

		setSize(330, 315);

		setBackground(Color.lightGray);
		enableEvents(512L);
	}

/*============================================================================*/
/* PUBLIC METHODS															  */
/*============================================================================*/

	public void setLabel(String data)
	{
		imageLabel.setText(data);
	}

	/**
	 * Both fields are set so that Cancel restores this image and show previews it.
	 */
	public void setImage(Image i)
	{
		image = i;
		oldImage = i;
	}

	public Image getImage()
	{
		return image;
	}

	public void setNumberOfFrames(int i)
	{
		numberOfFrames = i;
	}

	public int getNumberOfFrames()
	{
		return numberOfFrames;
	}

	public void setImageTag(String data)
	{
		imageTag = data;
	}

	public String getImageTag()
	{
		return imageTag;
	}

	public void setFileName(String data)
	{
		fileName = data;
	}

	public String getFileName()
	{
		return fileName;
	}

	/**
	 * Each showing resets the frame field from the committed count and previews the last committed
	 * image, not one picked and then cancelled.
	 */
	public void show()
	{
		if (usedForAnimation)
			imageText.setText(Integer.toString(getNumberOfFrames()));

		if (oldImage != null)
			dialogCanvas.setImage(oldImage, oldImage.getWidth(null), oldImage.getHeight(null));
		super.show();
	}

	public void keyTyped(KeyEvent e) {}

	public void keyPressed(KeyEvent e) {}

	public void keyReleased(KeyEvent e)
	{
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) &&
  			(e.getSource() == imageText))
		{
			try
			{
  				// Enter commits the typed frame count at once. Non-numeric text falls back to 1,
  				// while zero and negative numbers are kept as typed.
  				setNumberOfFrames(Integer.valueOf(imageText.getText()).intValue());
  			}
  			catch (Exception exc)
  			{
  				setNumberOfFrames(1);
  			}
		}
	}

	public void focusGained(FocusEvent e)
	{
		if (e.getSource() == imageText)
			imageText.selectAll();
	}

	public void focusLost(FocusEvent e)
	{
		if (e.getSource() == imageText)
			imageText.select(0, 0);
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

	public void notifyPropertyChangeListeners(PropertyChangeEvent e)
	{
		Object[] targets = null;
		Vector cl = null;

		if (listeners != null)
		{
			synchronized(this)
			{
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

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == btnOK)
		{
			// Fields stay usable after dispose, so the committed state is updated and listeners
			// are notified after the window has closed.
			super.dispose();

			setImageTag(tempImageTag);
			setFileName(tempFileName);

			if (usedForAnimation)
			{
				try
				{
					setNumberOfFrames(Integer.valueOf(imageText.getText()).intValue());
				}
				catch (Exception exc)
				{
					setNumberOfFrames(1);
				}

				// In animation mode the event's new value is {Image, Integer frames}; otherwise it
				// is the bare Image. Either way it is fired only when an image is present.
				Object[] targets = new Object[2];
				targets[0] = image;
				targets[1] = new Integer(getNumberOfFrames());

				if (image != null)
					processPropertyChangeEvent(new PropertyChangeEvent(this, "", null, targets));
			}
			else
			{
				if (image != null)
					processPropertyChangeEvent(new PropertyChangeEvent(this, "", null, image));
			}

			// This becomes the image that Cancel and the next show fall back to.
			oldImage = image;
		}
		else if (e.getSource() == btnCancel)
		{
			super.dispose();

			// Cancel rolls the working image, path and name back to the last committed values and
			// notifies listeners with those.
			image = oldImage;
			tempImageTag = imageTag;
			tempFileName = fileName;

			if (usedForAnimation)
			{
				Object[] targets = new Object[2];
				targets[0] = image;
				targets[1] = new Integer(getNumberOfFrames());

				// Unlike the OK path, this fires even when image is null, so animation listeners
				// must accept a null first element.
				processPropertyChangeEvent(new PropertyChangeEvent(this, "", null, targets));
			}
			else
			{
				if (image != null)
					processPropertyChangeEvent(new PropertyChangeEvent(this, "", null, image));
			}

			if (image == null)
			{
				dialogCanvas.clear();
			}
			else
			{
				if (image != null)
					dialogCanvas.setImage(image, image.getWidth(null), image.getHeight(null));
			}
		}
		else if (e.getSource() == btnImage)
		{
			// FileDialog is modal, so this blocks until the user picks a file. A null name means
			// the pick was cancelled and nothing changes.
			fd.show();

			String tmpString = fd.getDirectory();
			String name = fd.getFile();
			if (name == null)
				return;

			// Only the temp fields change here. getImageTag and getFileName keep returning the
			// previous values until OK.
			tempImageTag = tmpString + name;
			tempFileName = name;
			image = this.getToolkit().getImage(tmpString + name);

			// Waiting for the load lets getWidth and getHeight return the real size instead of -1
			// when the canvas is sized.
			MediaTracker tracker = new MediaTracker(this);

			tracker.addImage(image, 0);

			try
			{ tracker.waitForAll(); }
			catch (Exception exception)
			{ exception.printStackTrace(); }

			dialogCanvas.setImage(image, image.getWidth(null), image.getHeight(null));

			scroll.invalidate();
			scroll.validate();
			scroll.repaint();
		}
	}

	/**
	 * Returns the working image, which may not be committed yet, with the committed frame count.
	 */
	public Object[] getSelectedObjects()
	{
		Object[] targets = new Object[2];
		targets[0] = image;
		targets[1] = new Integer(numberOfFrames);

		return(targets);
	}
}
