package COM.elrorio.util.customizer;

import COM.elrorio.util.image.ImageSerializer;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.image.ImageObserver;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * This component class renders an image at a given location inside a
 * rectangle of a given width and height.  It notifies its listeners with an
 * action event if it is clicked.  The listeners are maintained as either
 * transient or serializable based on the
 * CustomizerImageCanvas.setListenersSerializable() pseudo-property.
 */
public class CustomizerImageCanvas extends Canvas implements Serializable {
	/** The Image to render on this component. */
	private transient Image img;
	/** The ImageObserver to use to monitor the progress of the image
	 *  construction.
	 */
	private ImageObserver imgO;
	/** The X coordinate of the upper-left corner in this component of the
	 *  Rectangle in which the Image in img is to be rendered.
	 */
	private int x;
	/** The Y coordinate of the upper-left corner in this component of the
	 *  Rectangle in which the Image in img is to be rendered.
	 */
	private int y;
	/** The width to use for the Image in img when it is to be rendered. */
	private int width;
	/** The height to use for the Image in img when it is to be rendered. */
	private int height;
	/** Whether the image rectangle should be cleared on the next paint. */
	private boolean clear = false;
	/** Action listeners for this component. */
	private Vector listeners = new Vector();
	/** Whether associated "ActionListener"s should be serializable. */
	private boolean serializeListeners = false;
	/** Serializable action listeners for this component. */
	private Vector actionListenersSerializable;
	/** Transient action listeners for this component. */
	private transient Vector actionListenersTransient;

	/**
	 * Creates an empty image canvas with no image.
	 */
	public CustomizerImageCanvas() {
		super();
		// Every constructor goes through setImage, so the observer is never null and the size is
		// always set.
		this.setImage(null, null, 0, 0, 0, 0);
		// Enabling mouse events makes processMouseEvent run even when no mouse listener is
		// registered, so clicks can become action events.
		this.enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.ACTION_EVENT_MASK);
	}

	/**
	 * Creates an image canvas with the specified image.
	 * @param img the image to display.
	 * @param width the width to set for the canvas.
	 * @param height the height to set for the canvas.
	 */
	public CustomizerImageCanvas(Image img, int width, int height) {
		super();
		this.setImage(img, null, 0, 0, width, height);
		this.enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.ACTION_EVENT_MASK);
	}

	/**
	 * Creates an image canvas with the specified image.
	 * @param img the image to display.
	 * @param imgO the image observer to use.
	 * @param x the x-coordinate of the location in the canvas for displaying
	 *  the image.
	 * @param y the y-coordinate of the location in the canvas for displaying
	 *  the image.
	 * @param width the width to set for the canvas.
	 * @param height the height to set for the canvas.
	 */
	public CustomizerImageCanvas(Image img, ImageObserver imgO, int x, int y, int width, int height) {
		super();
		this.setImage(img, imgO, x, y, width, height);
		this.enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.ACTION_EVENT_MASK);
	}

	/**
	 * Sets whether listeners that are registered with this component should
	 * be serializable.  If true, then any listener added is added to the set
	 * of serializable listeners.  If false, then any listener added is not
	 * serializable.
	 * @param serializeListeners whether any newly added listeners should be
	 *  serializable.
	 */
	public void setListenersSerializable(boolean serializeListeners) {
		if (this.serializeListeners != serializeListeners) {
			this.serializeListeners = serializeListeners;
		}
	}

	/**
	 * Returns whether listeners that are registered with this component are
	 * serializable.
	 * @return whether listeners that are registered with this component are
	 *  serializable.
	 */
	public boolean getListenersSerializable() {
		return this.serializeListeners;
	}

	/**
	 * Specifies the image to be displayed.
	 * @param img the image to display.
	 * @param width the width to set when the image is to be rendered.
	 * @param height the height to set when the image is to be rendered.
	 */
	public void setImage(Image img, int width, int height) {
		this.setImage(img, null, 0, 0, width, height);
	}

	/**
	 * Specifies the image to be displayed.
	 * @param img the image to display.
	 * @param imgO the image observer to use.
	 * @param x the x-coordinate of the location in the canvas for displaying
	 *  the image.
	 * @param y the y-coordinate of the location in the canvas for displaying
	 *  the image.
	 * @param width the width to set when the image is to be rendered.
	 * @param height the height to set when the image is to be rendered.
	 */
	public void setImage(Image img, ImageObserver imgO, int x, int y, int width, int height) {
		this.img = img;
		if (imgO == null) {
			// A null observer means this canvas watches the image itself, so its imageUpdate asks
			// for the repaint once loading is done.
			this.imgO = this;
		} else {
			this.imgO = imgO;
		}

		// Repaint right away if the image already has status information,
		// otherwise start loading it.
		if (img != null) {
			// Any status bits already known for this observer lead straight to a repaint request.
			// Otherwise prepareImage starts loading, and progress reaches imgO.
			if (this.checkImage(img, this.imgO) > 0) {
				this.imageUpdate(img, ImageObserver.ALLBITS, 0, 0, 0, 0);
			} else {
				this.prepareImage(img, this.imgO);
			}
		}
		// The component is sized to width by height only, not to x + width. The layout queries
		// below add the offset.
		this.resize(width, height);
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Returns the image that is currently being displayed, or the most
	 * recent one set.
	 * @return the image that is currently being displayed, or the most
	 *  recent one set.
	 */
	public Image getImage() {
		return this.img;
	}

	/**
	 * Repaints the current image once it is complete.
	 * @param img the image to display.
	 * @param infoflags the bitwise inclusive OR of the following
	 *  <code>ImageObserver</code> flags: <code>WIDTH, HEIGHT, PROPERTIES,
	 *  SOMEBITS, FRAMEBITS, ALLBITS, ERROR</code>, and <code>ABORT</code>.
	 *  For more information on the flags' definitions, see the
	 *  ImageObserver interface.
	 * @param x the <i>x</i> coordinate.
	 * @param y the <i>y</i> coordinate.
	 * @param width the width.
	 * @param height the height.
	 * @return false once the image is complete, true otherwise.
	 */
	public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height) {
		// Returning false tells the image producer that this observer needs no more updates for
		// this image.
		if ((infoflags & ImageObserver.ALLBITS) == ImageObserver.ALLBITS) {
			this.repaint();
			return false;
		}
		return true;
	}

	/**
	 * Clears this image canvas to its original state.
	 */
	public void clear() {
		// The three-argument setImage also resets x and y to 0, so the next paint clears the
		// rectangle at the origin with the old width and height.
		this.setImage(null, this.width, this.height);
		this.clear = true;
	}

	/**
	 * Paints the image canvas.  If the canvas has been recently cleared,
	 * the image rectangle is cleared first; the current image, if any, is
	 * then drawn.  This routine should be overridden if you wish to utilize
	 * the class in a manner that is better tailored to your problem domain.
	 * @param g the specified Graphics window.
	 */
	public void paint(Graphics g) {
		// drawImage below uses the image's natural size. Anything beyond the width by height
		// rectangle is cut off, not scaled.
		g.clipRect(this.x, this.y, this.width, this.height);
		if (this.clear) {
			g.clearRect(this.x, this.y, this.width, this.height);
			// Only the first paint after clear() erases the rectangle. Later paints just draw.
			this.clear = false;
		}
		if (this.img != null) {
			g.drawImage(this.img, this.x, this.y, this.imgO);
		}
	}

	/**
	 * Returns the preferred size of this component.
	 * @return the preferred size of this component.
	 */
	public synchronized Dimension preferredSize() {
		return this.getPreferredSizeImpl();
	}

	/**
	 * Returns the preferred size of this component.
	 * @return the preferred size of this component.
	 */
	public synchronized Dimension getPreferredSize() {
		return this.getPreferredSizeImpl();
	}

	/**
	 * Implements proper logic for returning the preferred size of this
	 * component, as determined by the current size of the component and the
	 * extent of the image rectangle.
	 * @return the implementation-specific preferred size of this component.
	 */
	private synchronized Dimension getPreferredSizeImpl() {
		Dimension size = this.size();
		// Never smaller than the current size. For example, x = 10, width = 100 and a current
		// width of 80 give a preferred width of 110.
		return new Dimension(Math.max(this.x + this.width, size.width),
				Math.max(this.y + this.height, size.height));
	}

	/**
	 * Returns the minimum size of this component.
	 * @return the minimum size of this component.
	 */
	public synchronized Dimension minimumSize() {
		return this.getMinimumSizeImpl();
	}

	/**
	 * Returns the minimum size of this component.
	 * @return the minimum size of this component.
	 */
	public synchronized Dimension getMinimumSize() {
		return this.getMinimumSizeImpl();
	}

	/**
	 * Implements proper logic for returning the minimum size of this
	 * component, as determined by the extent of the image rectangle.
	 * @return the implementation-specific minimum size of this component.
	 */
	private synchronized Dimension getMinimumSizeImpl() {
		// For example, y = 5 and height = 40 give a minimum height of 45.
		return new Dimension(this.x + this.width, this.y + this.height);
	}

	/**
	 * Adds the specified action listener to receive action events from this
	 * component.
	 * @param listener the action listener.
	 */
	public void addActionListener(ActionListener listener) {
		// The flag is read when a listener is added. Changing it later does not move listeners
		// already registered.
		if (this.serializeListeners) {
			if (this.actionListenersSerializable == null) {
				this.actionListenersSerializable =
						new Vector();
			}
			this.actionListenersSerializable.addElement(listener);
		} else {
			if (this.actionListenersTransient == null) {
				this.actionListenersTransient =
						new Vector();
			}
			this.actionListenersTransient.addElement(listener);
		}
	}

	/**
	 * Removes the specified action listener so it no longer receives action
	 * events from this component.
	 * @param listener the action listener.
	 */
	public void removeActionListener(ActionListener listener) {
		// The list matching the current flag is tried first, then the other, because the flag may
		// have changed since the listener was added. Only one occurrence is removed, so a listener
		// added twice needs two removals.
		if (this.serializeListeners) {
			if (this.actionListenersSerializable == null
					|| !this.actionListenersSerializable.removeElement(listener)) {
				if (this.actionListenersTransient != null) {
					this.actionListenersTransient.removeElement(listener);
				}
			}
		} else {
			if (this.actionListenersTransient == null
					|| !this.actionListenersTransient.removeElement(listener)) {
				if (this.actionListenersSerializable != null) {
					this.actionListenersSerializable.removeElement(listener);
				}
			}
		}
	}

	/**
	 * Processes events of the type <code>ActionEvent</code> that occur on
	 * this component by dispatching them to any registered
	 * <code>ActionListener</code> objects.  If the event is not an action
	 * event, then the event is passed on to the super class for processing.
	 * @param e the event to process.
	 */
	protected void processEvent(AWTEvent e) {
		if (e instanceof ActionEvent) {
			processActionEvent((ActionEvent) e);
		} else {
			super.processEvent(e);
		}
	}

	/**
	 * Processes events of the type <code>ActionEvent</code> that occur on
	 * this component by dispatching them to any registered
	 * <code>ActionListener</code> objects.  This is called locally from
	 * <code>processEvent(java.awt.AWTEvent)</code>.
	 * @param event the event to process.
	 */
	protected void processActionEvent(ActionEvent event) {
		// Dispatch works on a copy, so a listener that adds or removes listeners changes only the
		// next dispatch. Serializable listeners are called before transient ones, each in order of
		// addition.
		Vector l = null;
		// The listeners are called while this canvas is locked.
		synchronized (this) {
			if (this.actionListenersSerializable != null) {
				l = (Vector) this.actionListenersSerializable.clone();
			}
			if (this.actionListenersTransient != null) {
				if (l == null) {
					l = (Vector) this.actionListenersTransient.clone();
				} else {
					l.addAll(this.actionListenersTransient);
				}
			}
			if (l != null) {
				for (int i = 0; i < l.size(); i++) {
					((ActionListener) l.elementAt(i)).actionPerformed(event);
				}
			}
		}
	}

	/**
	 * Processes mouse events occurring on this component; a click on this
	 * component is turned into an action event dispatched to this component.
	 * @param e the <code>MouseEvent</code>
	 * @see #processEvent
	 */
	protected void processMouseEvent(MouseEvent e) {
		// Only clicks on this canvas itself become action events. The action command is null.
		if (e.getSource() == this) {
			if (e.getID() == MouseEvent.MOUSE_CLICKED) {
				dispatchEvent(new ActionEvent(this, 10750, null));
			}
		}
		// The mouse event still goes on to any registered mouse listeners.
		super.processMouseEvent(e);
	}

	/**
	 * Saves this canvas, including its image if one is set.
	 * @param s the output stream to use.
	 * @throws IOException thrown on any I/O problem.
	 */
	private void writeObject(ObjectOutputStream s) throws IOException {
		// The image is transient. Its serialized form follows the default fields only when an
		// image is set, and nothing extra is written when img is null.
		s.defaultWriteObject();
		if (this.img != null) {
			s.writeObject(ImageSerializer.serializeImage(this.img));
			s.flush();
		}
	}

	/**
	 * Restores this canvas, including its image if one was saved.  If, for
	 * some reason this fails, then img is left null.
	 * @param s the input stream to use.
	 * @throws IOException thrown on any I/O problem.
	 */
	private void readObject(ObjectInputStream s) throws IOException {
		try {
			// After this, the transient listener list is null until the next addActionListener
			// creates it. Serializable listeners come back with the other fields.
			s.defaultReadObject();
			// When no image was written, this read throws. The catch below then leaves img null.
			// Any other failure here, including in the default fields, is swallowed the same way.
			this.img = ImageSerializer.deserializeImage(s.readObject());
		} catch (Exception e) {
			// no image data was saved or it could not be restored
		}
	}
}
