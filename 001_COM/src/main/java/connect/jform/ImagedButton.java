package connect.jform;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;

/**
 * Button drawing an image, a label or both. The image follows the enabled, pressed and checked
 * state. In toggle mode it comes from the alternate set instead, which each mouse-up inside
 * switches.
 */
public class ImagedButton extends ButtonBlank
{
	// position constants for image & text
	public static final int LEFT = 0;																						// image left, label right
	public static final int RIGHT = 1;																					// image right, label left
	public static final int TOP = 2;																						// image over (top), label under (bottom)
	public static final int BOTTOM = 3;																					// image under (bottom), label over (top)
	
	// display options
	public static final int DISPLAY_BOTH = 0;																		// display image & label
	public static final int DISPLAY_ONLY_LABEL = 1;															// display only label
	public static final int DISPLAY_ONLY_IMAGE = 2;															// display only image

	private String sLabel;

	private Image imageNormal, imagePressed, imageDisabled, imageChecked;				// button images
	private Image imageAlternate, imageAltPressed, imageAltDisabled, imageAltChecked;	// alternate button images

	private Image currentImage;																											// reference to whatever image is on through this op

	private ImageObserver imageObserver;																						// used by drawImage
	private boolean bToggleMode = false;																						// if true, image will alternate on clicks
	/**
	 * Switched in handleEvent; ignored unless bToggleMode is set.
	 */
	private boolean bUseImageAlternate = false;																			// if bToggleMode == true keeps track of what image to use
	private int displayMode;
	private int imageLocation;																											// relative image location for label
	private int osAdjustment;
	/**
	 * Zero or less means use the image's own size on that axis.
	 */
	private int userWidth = -1, userHeight = -1;																			// allow user to specify image size

	public ImagedButton()
	{
		this("", -1, true, null, null, LEFT, -1, -1);	// empty button
	}

	public ImagedButton(String sLabel, int buttonId, boolean bEnabled, Image image, ImageObserver observer, boolean imageLeft)
	{
		this(sLabel, buttonId, bEnabled, image, observer, (imageLeft == true ? LEFT : RIGHT), -1, -1);	// image either left or right of the label
	}

	public ImagedButton(String sLabel, int buttonId, boolean bEnabled, Image image, ImageObserver observer, int location)
	{
		this(sLabel, buttonId, bEnabled, image, observer, location, -1, -1);	// button with given label, button id and image location
	}

	public ImagedButton(String sLabel, int buttonId, boolean bEnabled, Image image, ImageObserver observer, int location,
		int userWidth, int userHeight)
	{
		super(buttonId, bEnabled);

		// settings for state
		this.sLabel = sLabel;
		// All eight slots share the one image until setters replace them. A null sLabel throws on
		// the length check below; a non-empty one leaves displayMode at DISPLAY_BOTH.
		imageNormal = image;
		imagePressed = image;
		imageDisabled = image;
		imageChecked = image;
		imageAlternate = image;
		imageAltPressed = image;
		imageAltDisabled = image;
		imageAltChecked = image;

		// settings for layout
		if (sLabel.length() == 0)
			displayMode = DISPLAY_ONLY_IMAGE;

		// if no observer, then use default
		if (observer == null)
			imageObserver = this;	// ==> must override imageUpdate to get image on screen
		else
			imageObserver = observer;

		// preload image
		if (image != null)
		{
			// Any nonzero status from checkImage counts as ready; calling imageUpdate with ALLBITS
			// directly revalidates and repaints at once.
			if (checkImage(image, imageObserver) > 0)	// check if the image is ready
				imageUpdate(image, ImageObserver.ALLBITS, 0, 0, 0, 0);	// ==> forces imageUpdate to call
			else
				prepareImage(image, imageObserver);	// ==> will cause imageUpdate to be invoked by observer
		}

		imageLocation = location;
		this.userWidth = userWidth;
		this.userHeight = userHeight;

		// on Solaris use a fixed font and shift labels up 3 pixels
		if (System.getProperty("os.name").startsWith("S"))	// Solaris
		{
			// Any os.name starting with "S" takes this branch; a nonzero osAdjustment also selects
			// the alternate label offsets in paint.
			setFont(new Font("Dialog", Font.PLAIN, 12));
			osAdjustment = -3;
		}
	}

	/**
	 * Does not repaint or invalidate; the new size shows at the next layout or paint.
	 */
	public void setImageSize(int w, int h) // allow user to specify sizes
	{
		userWidth = w;
		userHeight = h;
	}

	public int getImageLocation()
	{
		return imageLocation;
	}

	public void setImageLocation(int location)
	{
		imageLocation = location;
	}

	public boolean getToggleMode()
	{
		return bToggleMode;
	}

	public void setToggleMode(boolean bToggle)
	{
		bToggleMode = bToggle;
	}

	public Image getNormalImage()
	{
		return imageNormal;
	}

	/**
	 * A null is ignored and the previous image stays.
	 */
	public void setNormalImage(Image image)
	{
		if(image != null)
			this.imageNormal = image;
	}

	/**
	 * The pressed image doubles as the checked image.
	 */
	public void setImages(Image normal, Image pressed, Image disabled)
	{
		setImages(normal, pressed, disabled, pressed);
	}

	/**
	 * Order matters: null pressed and disabled fall back to the normal image, and null checked to
	 * the pressed one, so each must be set after what it falls back to.
	 */
	public void setImages(Image normal, Image pressed, Image disabled, Image checked)
	{
		setNormalImage(normal);
		setPressedImage(pressed);
		setDisabledImage(disabled);
		setCheckedImage(checked);
	}

	public Image getPressedImage()
	{
		return(imagePressed);
	}

	/**
	 * A null copies the normal image as it is now; a later setNormalImage does not carry over to
	 * this slot.
	 */
	public void setPressedImage(Image image)
	{
		// make images unloadable
		if (image == null)
			imagePressed = imageNormal;
		else
			imagePressed = image;
	}

	public Image getCheckedImage()
	{
		return(imageChecked);
	}

	public void setCheckedImage(Image image)
	{
		// make images unloadable
		if (image == null)
			imageChecked = imagePressed;
		else
			imageChecked = image;
	}

	public Image getDisabledImage()
	{
			return(imageDisabled);
	}

	public void setDisabledImage(Image image)
	{
		// make unloadable
		if (image == null)
			imageDisabled = imageNormal;
		else
			imageDisabled = image;
	}

	public Image getAlternateImage()
	{
			return(imageAlternate);
	}

	public void setAlternateImage(Image image)
	{
		// make unloadable
		if (image == null)
			imageAlternate = imageNormal;
		else
			imageAlternate = image;
	}

	public void setAlternateImages(Image normal, Image pressed, Image disabled)
	{
		setAlternateImages(normal, pressed, disabled, pressed);
	}

	public void setAlternateImages(Image normal, Image pressed, Image disabled, Image checked)
	{
		setAlternateImage(normal);
		setAltPressedImage(pressed);
		setAltDisabledImage(disabled);
		setAltCheckedImage(checked);
	}

	public Image getAltPressedImage()
	{
		return(imageAltPressed);
	}

	public void setAltPressedImage(Image image)
	{
		// make images unloadable
		if (image == null)
			imageAltPressed = imageAlternate;
		else
			imageAltPressed = image;
	}

	public Image getAltCheckedImage()
	{
		return(imageAltChecked);
	}

	public void setAltCheckedImage(Image image)
	{
		if (image == null)
			imageAltChecked = imageAltPressed;
		else
			imageAltChecked = image;
	}

	public Image getAltDisabledImage()
	{
		return(imageAltDisabled);
	}

	public void setAltDisabledImage(Image image)
	{
		// make unloadable
		if (image == null)
			imageAltDisabled = imageAlternate;
		else
			imageAltDisabled = image;
	}

	public String getLabel()
	{
		return(sLabel);
	}

	public void setLabel(String s)
	{
		sLabel = s;
		// Overrides any earlier setDisplayMode, including DISPLAY_ONLY_LABEL; a null label throws
		// here.
		if (sLabel.length() == 0)
			displayMode = DISPLAY_ONLY_IMAGE;
		else
			displayMode = DISPLAY_BOTH;
		repaint();
	}

	public void setDisplayMode(int mode)
	{
		switch	(mode)
		{
			case DISPLAY_ONLY_LABEL:
			case DISPLAY_ONLY_IMAGE:
				displayMode = mode;
				break;
			// Unknown modes fall back to showing both.
			default:
				displayMode = DISPLAY_BOTH;
		}
		repaint();
	}

	public int getDisplayMode()
	{
		return(displayMode);
	}

	// sets up for paint, min & pref size
	private Dimension readyCurrentImage(boolean override)
	{
		Dimension cur = new Dimension(0, 0);

		// get the image set up
		if (displayMode == DISPLAY_ONLY_LABEL)
			return (cur);

		// does user wants to size image ?
		if (override && (userWidth > 0 && userHeight > 0))
			return (new Dimension(userWidth, userHeight));

		// The user-size shortcut above returns before this, so currentImage is refreshed only on
		// the full path; paint passes false and always gets here.
		currentImage = null;
		if(isEnabled())  // Is this button is enabled ?
		{
			if (isPressed())	 // Is this button pushed ?
			{
				if (bToggleMode && bUseImageAlternate)
					currentImage = imageAltPressed;
				else
					currentImage = imagePressed;
			}
			else if (isChecked())
			{
				if (bToggleMode && bUseImageAlternate)
					currentImage = imageAltChecked;
				else
					currentImage = imageChecked;
			}
			else
			{
				if (bToggleMode && bUseImageAlternate)
					currentImage = imageAlternate;
				else
					currentImage = imageNormal;
			}
		}
		else
		{
			if (bToggleMode && bUseImageAlternate)
				currentImage = imageAltDisabled;
			else
				currentImage = imageDisabled;
		}

		// getWidth and getHeight give -1 while still unknown; each positive user dimension below
		// then replaces the image's own, axis by axis.
		if (currentImage != null)
		{
			cur.width = currentImage.getWidth(null);
			cur.height = currentImage.getHeight(null);
		}

		// now if user has specified a width/height, use it
		if (userWidth > 0)
			cur.width = userWidth;
		if (userHeight > 0)
			cur.height = userHeight;
		return (cur);
	}

	public void paint(Graphics g)
	{
		super.paint(g);
		Rectangle r = bounds();
		// Shrink by one so coordinates land on the last drawable pixel, matching the base border.
		r.width --;
		r.height --;

		Color oldColor = g.getColor();

		Dimension imageSize = readyCurrentImage(false);

		// now paint label/image
		if (displayMode != DISPLAY_ONLY_LABEL && (imageSize.width > 0 || imageSize.height > 0 && currentImage != null))
		{
			// paint image and/or text as needed
			int x = 0, y = 0;	// top left corner where image will be painted

			x = (r.width - imageSize.width) / 2;
			y = (r.height - imageSize.height) / 2;

			// "center"
			if (displayMode == DISPLAY_ONLY_IMAGE)	// put 'er dead middle
			{
				g.drawImage(currentImage, x, y, imageSize.width, imageSize.height, imageObserver);
				return;
			}

			// move image, clip for image
			switch (imageLocation)
			{
				case RIGHT:
					// The clip set below stays in force for the label, keeping the text left of
					// the image.
					x = r.width - 4 - imageSize.width;	// place image on right
					g.drawImage(currentImage, x, y, imageSize.width, imageSize.height, imageObserver);

					// clip for text
					g.clipRect(0, 0, r.width - 4 - imageSize.width, r.height - 4);
					break;

				case LEFT:
				default:
					// No clip here: the label starts at imageSize.width + 8, leaving a 4-pixel gap
					// after the image.
					x = 4;
					g.drawImage(currentImage, x, y, imageSize.width, imageSize.height, imageObserver);
					break;

				case TOP:
					x = (r.width - imageSize.width) / 2;	// on top, centered horizontally
					y = 4;	// placed near top margin
					g.drawImage(currentImage, x, y, imageSize.width, imageSize.height, imageObserver);

					// clip for text
					g.clipRect(0, y + imageSize.height + 4, r.width - 4, r.height - 4);
					break;

				case BOTTOM:
					x = (r.width - imageSize.width) / 2;	// on bottom, centered horizontally
					y = (r.height - imageSize.height) - 4;	// placed near bottom margin
					g.drawImage(currentImage, x, y, imageSize.width, imageSize.height, imageObserver);

					// clip for text
					g.clipRect(0, 0, r.width - 4, r.height - imageSize.height - 4);
					break;
			}
		}

		// now do the text
		if (displayMode != DISPLAY_ONLY_IMAGE)
		{
			FontMetrics fm = getFontMetrics(g.getFont());
			int labelLocation = imageLocation;
			// With no image, the label uses the BOTTOM layout and sits near the top.
			if (displayMode == DISPLAY_ONLY_LABEL)
				labelLocation = BOTTOM;

			int x = 0, y = 0;
			switch (labelLocation)
			{
				case RIGHT:	// label goes to left of image
					x = 8;	// just inside left edge of content area
					// A baseline at half of height plus ascent centres the glyphs: height 23 and
					// ascent 11 give baseline 17, so the text spans about 6 to 17.
					y = (r.height + fm.getMaxAscent()) / 2;	// centered vertically on button
					break;

				case LEFT:	// label goes to right of image
				default:
					// start out at left edge of image, then add image width and some margin;
					x = imageSize.width + 8;

					y = (r.height + fm.getMaxAscent()) / 2;	// centered vertically on button
					break;

				case TOP:	// label goes under image
					x = (r.width - fm.stringWidth(sLabel)) / 2;	// centered horizontally
 					if (osAdjustment == 0) // not Solaris
 						y = (r.height - fm.getMaxAscent()) + 3;	// at bottom; add 3 extra pixels
 					else
 						y = (r.height - fm.getMaxAscent()) + 8;	// at bottom; add 8 extra pixels
					break;

				case BOTTOM:	// label goes over image
					x = (r.width - fm.stringWidth(sLabel)) / 2;	// centered horizontally
					if (osAdjustment == 0)
						y = fm.getMaxAscent() + 4;	// near top
					else
						y = fm.getMaxAscent() + 2;	// near top
					break;
			}
			if(!isEnabled())
			{
				// show up and left shadow in white
				g.setColor(Color.white);
				// A white copy one pixel right and down under the gray label gives an etched look.
				g.drawString(sLabel, x + 1, y + 1 + osAdjustment);
				g.setColor(Color.gray);
			}
			g.drawString(sLabel, x, y + osAdjustment);
		}
	}

	public boolean handleEvent(Event event)
	{
		switch (event.id)
		{
			case Event.MOUSE_UP:
				// Switches on any mouse-up inside the bounds, before the base class sees the
				// release, so the next paint picks the other image set.
				if (bToggleMode && inside(event.x, event.y))
					bUseImageAlternate = !bUseImageAlternate;	// flip it
				break;
		}
		return(super.handleEvent(event));
	}

	public Dimension preferredSize()
	{
		Dimension screen = size();
		Dimension minimum = minimumSize();

		// Never smaller than the current size or the minimum.
		return new Dimension(Math.max(screen.width, minimum.width), Math.max(screen.height, minimum.height));
	}

	public Dimension minimumSize()
	{
		FontMetrics fm = getFontMetrics(getFont());
		Dimension minimum = new Dimension(0, 0);
		int margin = 4;
		Dimension imageSize = readyCurrentImage(true);	// true = override image size by user specified image size

		if (displayMode == DISPLAY_ONLY_IMAGE)	// allow for just 2 topbottom & 2 left-right margins
		{
			// A 4-pixel margin on each side plus one: a 16x16 image gives 25x25.
			minimum.width = 8 + imageSize.width + 1;
			minimum.height = 8 + imageSize.height + 1;
		}
		else
		{
			int labelPosition = imageLocation;
			if (displayMode == DISPLAY_ONLY_LABEL)
				labelPosition = BOTTOM;	// BOTTOM allows room for none of image

			switch (labelPosition)
			{
				case TOP:
				case BOTTOM:
					int stringHeight = fm.getHeight();
					int stringWidth = fm.stringWidth(sLabel);

					// width of button will be max of label or image
					minimum.width = Math.max(stringWidth, imageSize.width);
					// Label 40 wide and 15 high over a 16x16 image: width 40 + 9 = 49, height 15 +
					// 16 + 9 + 4 = 44.
					minimum.width += (+2 * margin) + 1;	// extra pixel for convenience

					// height of button will be vertical sum of label and image
					minimum.height = stringHeight + imageSize.height;
					minimum.height += (2 * margin) + 1;	// extra pixel for convenience

					// if either is 0, then we don't need the "inner" margin
					if (stringHeight > 0 && imageSize.height > 0)
						minimum.height += margin;	// for margin between image and label
					return (minimum);

				case LEFT:
				case RIGHT:
				default:
			}

			// start out with span of label+image
			int stringWidth = fm.stringWidth(sLabel);
			minimum.height = Math.max(fm.getHeight(), imageSize.height) + (2 * margin) + 1;

			// Label 40 wide beside a 16-pixel image: 40 + 16 + 9 + 12 = 77.
			minimum.width = stringWidth + imageSize.width + (2 * margin) + 1;

			// now if either is 0, then we don't need the "inner" margin
			if (stringWidth > 0 && imageSize.width > 0)
				minimum.width += (3 * margin);
		}
		return (minimum);	// returns size to make border just "touch" image
	}

	public boolean imageUpdate(java.awt.Image img, int infoFlags, int x, int y, int width, int height)
	{
		// Returning false once all bits are in stops further notifications; true keeps them coming
		// while loading.
		if ((infoFlags & ImageObserver.ALLBITS) == ImageObserver.ALLBITS)
		{
			invalidate();
			validate();
			repaint();
			return (false);
		}
		return (true);
	}
}
