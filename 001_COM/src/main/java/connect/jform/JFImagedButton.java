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
 * This class uses supplied images instead of drawing the button
 * itself. It supports a normal button mode or a toggle button mode.
 * When in toggle mode, the default behavior is to switch between two sets of
 * images. To do this, the Toggle property must be set to true and the
 * alternative images must be set. The images can switch back and forth
 * within this group of state images (normal, pressed, checked and
 * disabled). <p>
 *
 * The basic operation of the button involves an image labels and possibly text.
 * One can control whether the image is placed to the left, right, top or
 * bottom of the label.  If the image does not exist, it may simply be omitted.
 */

public class JFImagedButton extends JFButtonBlank {
  /**
   * Align the image to the left of the label.
   */

  public final static int LEFT = 0;
  /**
   * Align the image to the right of the label.
   */

  public final static int RIGHT = 1;

  /**
   * Align the image above the label.
   */

  public final static int TOP = 2;

  /**
   * Align the image below the label.
   */

  public final static int BOTTOM = 3;

  /**
   * Display both image and label.
   */

  public final static int DISPLAY_BOTH = 0;
  /**
   * Display label only.
   */
  public final static int DISPLAY_ONLY_LABEL = 1;
  /**
   * Display image only.
   */
  public final static int DISPLAY_ONLY_IMAGE = 2;

  /**
   * Text displayed on the button
   */

  private String sLabel;
  /**
   * Normal Icon for button
   */

  private Image imageNormal;

  /**
   * Icon image for pressed button
   */

  private Image imagePressed;

  /**
   * Icon for the disabled button
   */

  private Image imageDisabled;

  /**
   * Image used for checked state
   */

  private Image imageChecked;

  /**
   * Alternate normal icon image
   */

  private Image imageAlternate;

  /**
   * Alternate icon image for pressed button
   */

  private Image imageAltPressed;

  /**
   * Alternate icon image for the disabled button
   */

  private Image imageAltDisabled;

  /**
   * Alternate image used for checked state
   */

  private Image imageAltChecked;

  // "Working" copy of image in use.

  private Image currentImage;

  // Observer to use for image

  private ImageObserver imageObserver;

  // True if button is a toggle button
  private boolean bToggleMode = false;
  // TRUE if alternate images being used (for toggles only).
  private boolean bUseImageAlternate = false;

  /**
   * Defaults to DISPLAY_BOTH (0); the constructor changes it only for an empty label.
   */
  private int displayMode;

  /**
   * Will describe where the image is relative to the button label
   */
  private int imageLocation;

  /**
   * Vertical adjustment on label text, set when the OS name starts with "S".
   * Default to zero.
   */
  private int osAdjustment;

  /**
   * Values of zero or below mean "use the image's own size" for that axis.
   */
  private int userWidth = -1;
  private int userHeight = -1;

  /**
   * Constructor that takes no parameters
   */

  public JFImagedButton() {
    // The empty label puts this button in DISPLAY_ONLY_IMAGE mode with no image.
    this("", -1, true, null, null, LEFT);
  }

  public JFImagedButton(String sLabel, int style, boolean bBorder,
          Image imageNormal, ImageObserver imageObserver, boolean bImageLeft) {
    this(sLabel, style, bBorder, imageNormal, imageObserver, bImageLeft ? LEFT
            : RIGHT, -1, -1);
  }

  /**
   * This is the main constructor, where images and preferred image orientation
   * are set. <p>
   *
   * The default operation of the button uses only one group of images
   * (imageNormal, imagePressed, imageDisabled, imageChecked)
   * if only one group is passed into JFImagedButton, then all others will
   * be set to the image passed in.  Use setImage...() functions for each
   * image if exact control is required.
   */

  public JFImagedButton(String sLabel, int style, boolean bBorder,
          Image imageNormal, ImageObserver imageObserver, int imageLocation) {
    this(sLabel, style, bBorder, imageNormal, imageObserver, imageLocation, -1,
            -1);
  }

  public JFImagedButton(String sLabel, int style, boolean bBorder,
          Image imageNormal, ImageObserver imageObserver, int imageLocation,
          int newwidth, int newheight) {
    super(style, bBorder);
    // Save image
    this.sLabel = sLabel;
    // sLabel must not be null; its length is read below.
    this.imageNormal = imageNormal;
    // Ensure all image states are set.
    imagePressed = imageNormal;
    imageDisabled = imageNormal;
    imageChecked = imageNormal;
    imageAlternate = imageNormal;
    imageAltPressed = imageNormal;
    imageAltDisabled = imageNormal;
    imageAltChecked = imageNormal;

    // If no label specified, set DISPLAY_ONLY_IMAGE mode for
    // displayMode; otherwise display both label and image.
    if (sLabel.length() == 0) {
      displayMode = DISPLAY_ONLY_IMAGE;
    }

    // Set up an image observer
    if (imageObserver == null) {
      this.imageObserver = this; // Use this if none specified
    }
    else {
      this.imageObserver = imageObserver;
    }

    // Revalidate now if the image is already loaded, otherwise start loading it.
    if (imageNormal != null) {
      // checkImage returns status flags; any nonzero flag takes this branch, not only a complete
      // load.
      if (checkImage(imageNormal, this.imageObserver) > 0) {
        // ALLBITS is a static constant, so reading it through the parameter works even when that
        // parameter is null. This calls this component's own imageUpdate, so it revalidates and
        // repaints whichever observer was supplied.
        imageUpdate(imageNormal, imageObserver.ALLBITS, 0, 0, 0, 0);
      }
      else {
        prepareImage(imageNormal, this.imageObserver);
      }
    }
    // The early imageUpdate above runs before imageLocation and the user size are stored, so that
    // first layout pass sees LEFT and the image's own size.
    this.imageLocation = imageLocation;
    userWidth = newwidth;
    userHeight = newheight;

    if ((System.getProperty("os.name")).startsWith("S")) {
      setFont(new Font("Dialog", Font.PLAIN, 12));
      // Moves the label baseline up 3 pixels and selects the alternate TOP and BOTTOM label
      // offsets in paint.
      osAdjustment = -3;
    }
  }

  public void setImageSize(int xSize, int ySize) {
    // Neither repaints nor invalidates; takes effect on the next layout or paint.
    userWidth = xSize;
    userHeight = ySize;
  }

  /**
   * Location of the image relative to the label.
   */

  public int getImageLocation() {
    return imageLocation;
  }

  /**
   * Location of the image relative to the label.
   */

  public void setImageLocation(int imageLocation) {

    this.imageLocation = imageLocation;
  }

  public boolean getToggleMode() {
    return bToggleMode;
  }

  public void setToggleMode(boolean bTog) {
    // The alternate flag is kept, so turning toggle mode back on resumes the last alternate state.
    bToggleMode = bTog;
  }

  public Image getNormalImage() {
    return imageNormal;
  }

  public void setNormalImage(Image normalImage) {
    // Null is ignored, and the other state images are not re-derived from the new normal image.
    if (normalImage != null) {
      imageNormal = normalImage;
    }

  }

  /**
   * The pressed image is also used as the checked image.
   */

  public void setImages(Image normal, Image pressed, Image disabled) {
    // With a null pressed image, pressed falls back to normal and checked falls back to that same
    // image.
    setImages(normal, pressed, disabled, pressed);
  }

  public void setImages(Image normal, Image pressed, Image disabled,
          Image checked) {
    // Order matters: normal is set first so null pressed or disabled images fall back to the new
    // normal, and pressed is set before checked so a null checked image picks up the new pressed
    // image.
    setNormalImage(normal);
    setPressedImage(pressed);
    setDisabledImage(disabled);
    setCheckedImage(checked);
  }

  public Image getPressedImage() {
    return (imagePressed);
  }

  public void setPressedImage(Image sourceImage) {
    // The fallback is resolved now; a later setNormalImage does not update this state.
    if (sourceImage == null) {
      imagePressed = imageNormal;
    }
    else {
      imagePressed = sourceImage;
    }
  }

  public Image getCheckedImage() {
    return (imageChecked);
  }

  public void setCheckedImage(Image sourceImage) {
    if (sourceImage == null) {
      // Falls back to the current pressed image, not the normal one.
      imageChecked = imagePressed;
    }
    else {
      imageChecked = sourceImage;
    }
  }

  public Image getDisabledImage() {
    return (imageDisabled);
  }

  public void setDisabledImage(Image sourceImage) {
    if (sourceImage == null) {
      imageDisabled = imageNormal;
    }
    else {
      imageDisabled = sourceImage;
    }
  }

  /**
   *  Returns the alternate normal image used in toggle mode.
   */

  public Image getAlternateImage() {
    return imageAlternate;
  }

  public void setAlternateImage(Image sourceImage) {
    if (sourceImage == null) {
      imageAlternate = imageNormal;
    }
    else {
      imageAlternate = sourceImage;
    }
  }

  public void setAlternateImages(Image alternate, Image altPressed,
          Image altDisabled) {
    setAlternateImages(alternate, altPressed, altDisabled, altPressed);
  }

  public void setAlternateImages(Image alternate, Image altPressed,
          Image altDisabled, Image altChecked) {
    // Same ordering rule as setImages; the alternate fallbacks chain through imageAlternate, which
    // itself falls back to imageNormal.
    setAlternateImage(alternate);
    setAltPressedImage(altPressed);
    setAltDisabledImage(altDisabled);
    setAltCheckedImage(altChecked);
  }

  public Image getAltPressedImage() {
    return (imageAltPressed);
  }

  public void setAltPressedImage(Image sourceImage) {
    if (sourceImage == null) {
      // Null falls back to the current alternate normal image.
      imageAltPressed = imageAlternate;
    }
    else {
      imageAltPressed = sourceImage;
    }
  }

  public Image getAltCheckedImage() {
    return (imageAltChecked);
  }

  public void setAltCheckedImage(Image sourceImage) {
    if (sourceImage == null) {
      imageAltChecked = imageAltPressed;
    }
    else {
      imageAltChecked = sourceImage;
    }
  }

  public Image getAltDisabledImage() {
    return (imageAltDisabled);
  }

  public void setAltDisabledImage(Image sourceImage) {
    if (sourceImage == null) {
      imageAltDisabled = imageAlternate;
    }
    else {
      imageAltDisabled = sourceImage;
    }
  }

  /**
   * Get the current label string
   */

  public String getLabel() {
    return sLabel;
  }

  /**
   * Set the current button label
   */

  public void setLabel(String sString) {
    // Null throws NullPointerException. A nonempty label resets displayMode to DISPLAY_BOTH,
    // overriding an earlier DISPLAY_ONLY_LABEL.
    sLabel = sString;
    if (sLabel.length() == 0) {
      displayMode = DISPLAY_ONLY_IMAGE;
    }
    else {
      displayMode = DISPLAY_BOTH;
    }
    repaint();
  }

  /**
   * Set the display mode; unknown values fall back to DISPLAY_BOTH.
   */
  public void setDisplayMode(int dispMode) {
    switch (dispMode) {
    case DISPLAY_ONLY_LABEL:
    case DISPLAY_ONLY_IMAGE:
      displayMode = dispMode;
      break;
    default:
      displayMode = DISPLAY_BOTH;
      break;
    }

    repaint();
  }

  public int getDisplayMode() {
    return displayMode;
  }

  // Internal routine used to setup "currentImage"
  private Dimension readyCurrentImage(boolean force) {

    // Returns 0x0 and leaves currentImage as it was.
    if (displayMode == DISPLAY_ONLY_LABEL) {
      return new Dimension(0, 0); // Nothing to paint.
    }

    // With both user dimensions set, minimumSize gets the size without choosing an image.
    if (force && userWidth > 0 && userHeight > 0) {
      return new Dimension(userWidth, userHeight);
    }

    // Get the "initial" size.
    Dimension initialSize = new Dimension(0, 0);

    // currentImage is the working variable.  The idea is based
    // on the button state set the image to the appropriate image.

    currentImage = null;

    // Precedence: disabled, then pressed, then checked, then normal; alternates apply only in
    // toggle mode with the flag set.
    if (this.isEnabled()) {
      if (isPressed()) {
        // Pressed: check toggle mode and flag for alternate
        // images when doing toggle
        if (bToggleMode == true && bUseImageAlternate == true) {
          currentImage = imageAltPressed;
        }
        else {
          currentImage = imagePressed;
        }

      }
      else if (isChecked()) {
        // Handle checked & toggle modes
        if (bToggleMode == true && bUseImageAlternate == true) {
          currentImage = imageAltChecked;
        }
        else {
          currentImage = imageChecked;
        }
      }
      else {
        // Use correct image for enabled and not pressed state
        if (bToggleMode == true && bUseImageAlternate == true) {
          currentImage = imageAlternate;
        }
        else {
          currentImage = imageNormal;
        }
      }
    }
    else {
      // Disabled
      if (bToggleMode == true && bUseImageAlternate == true) {
        currentImage = imageAltDisabled;
      }
      else {
        currentImage = imageDisabled;
      }
    }

    if (currentImage != null) {
      // Image.getWidth and getHeight return -1 while the size is still unknown, which makes paint
      // skip the image.
      initialSize.width = currentImage.getWidth(null);
      initialSize.height = currentImage.getHeight(null);
    }
    // Each axis is overridden separately: a 32x16 image with userWidth 48 and userHeight -1 gives
    // 48x16.
    if (userWidth > 0) {
      initialSize.width = userWidth;
    }
    if (userHeight > 0) {
      initialSize.height = userHeight;
    }
    return initialSize;
  }

  /**
   * Paints the image and label according to the display mode and image location.
   */

  @Override
  public void paint(Graphics g) {
    super.paint(g);

    Rectangle rectBounds = bounds();

    // Shrink to the last drawable pixel, e.g. 100x40 becomes 99x39.
    rectBounds.width--;
    rectBounds.height--;

    g.getColor();
    Dimension initialImageSize = readyCurrentImage(false);

    if (displayMode == DISPLAY_ONLY_LABEL
            || (initialImageSize.width <= 0 && (initialImageSize.height <= 0
            || currentImage == null))) {

      // Don't draw anything
    }
    else {

      // Compute the centered position for the image.

      int imageLeft = (rectBounds.width - initialImageSize.width) / 2;
      // Example: 99x39 bounds with a 32x16 image gives left 33 and top 11.
      int imageTop = (rectBounds.height - initialImageSize.height) / 2;

      if (displayMode == DISPLAY_ONLY_IMAGE) {
        // The image is scaled to initialImageSize, so a user size stretches it.
        g.drawImage(currentImage, imageLeft, imageTop, initialImageSize.width,
                initialImageSize.height, imageObserver);
      }
      else {
        // Display image using imageLocationSetting, and clip off
        // label text to insure it will not cause image mess.
        switch (imageLocation) {
        case RIGHT:
          g.drawImage(currentImage,
                  rectBounds.width - 4 - initialImageSize.width, imageTop,
                  initialImageSize.width, initialImageSize.height, imageObserver);
          // The clip keeps the label off the image and stays in force while the label is drawn.
          g.clipRect(0, 0, rectBounds.width - 4 - initialImageSize.width,
                  rectBounds.height - 4);
          break;
        case TOP:
          g.drawImage(currentImage, imageLeft, 4, initialImageSize.width,
                  initialImageSize.height, imageObserver);
          // Bottom half
          g.clipRect(0, initialImageSize.height + 4, rectBounds.width - 4,
                  rectBounds.height - 4);
          break;
        case BOTTOM:
          g.drawImage(currentImage, imageLeft, rectBounds.height
                  - initialImageSize.height - 4, initialImageSize.width,
                  initialImageSize.height, imageObserver);
          // Top half
          g.clipRect(0, 0, rectBounds.width - 4, rectBounds.height
                  - initialImageSize.height - 4);
          break;
        case LEFT:
        default:
          // No clip here; the label is placed past the image instead.
          g.drawImage(currentImage, 4, imageTop, initialImageSize.width,
                  initialImageSize.height, imageObserver);
          break;
        }
      }
    }

    // Draw the label unless only the image is displayed.

    if (displayMode != DISPLAY_ONLY_IMAGE) {

      FontMetrics fm = getFontMetrics(g.getFont());

      // The next few lines force the label position for DISPLAY_ONLY_LABEL.

      int dspLabelLocation = imageLocation;
      // Label-only mode reuses the BOTTOM placement, which draws the text near the top, centered
      // horizontally.
      if (displayMode == DISPLAY_ONLY_LABEL) {
        dspLabelLocation = BOTTOM;
      }

      int labelLeft;
      int labelTop;
      switch (dspLabelLocation) {
      case RIGHT:
        labelLeft = 8;
        // Baseline centers the ascent: height 39 and ascent 12 give 25.
        labelTop = (rectBounds.height + fm.getMaxAscent()) / 2;
        break;
      case TOP:
        labelLeft = (rectBounds.width - fm.stringWidth(sLabel)) / 2;
        if (osAdjustment == 0) {
          labelTop = rectBounds.height - fm.getMaxAscent() + 3;
        }
        else {
          // With osAdjustment -3 the net offset is +5, against +3 otherwise.
          labelTop = rectBounds.height - fm.getMaxAscent() + 8;
        }
        break;
      case BOTTOM:
        labelLeft = (rectBounds.width - fm.stringWidth(sLabel)) / 2;
        if (osAdjustment == 0) {
          labelTop = fm.getMaxAscent() + 4;
        }
        else {
          labelTop = fm.getMaxAscent() + 2;
        }
        break;

      case LEFT:
      default: // DEFAULTS to left
        // The image starts at x=4, so this leaves a 4-pixel gap after it.
        labelLeft = initialImageSize.width + 8;
        labelTop = (rectBounds.height + fm.getMaxAscent()) / 2;

        break;
      }

      // Disabled: draw a white shadow, then the label in gray.
      if (!this.isEnabled()) {
        // The shadow is drawn one pixel down-right first so the gray text lands on top of it.
        g.setColor(Color.white);
        g.drawString(sLabel, labelLeft + 1, labelTop + 1 + osAdjustment);
        g.setColor(Color.gray);
      }
      g.drawString(sLabel, labelLeft, labelTop + osAdjustment);
    }
  }

  // Override default button processing

  @Override
  public boolean handleEvent(Event event) {

    switch (event.id) {
    case Event.MOUSE_UP: // On "up" of mouse
      // Switch sense of alternate state flag if using toggles.
      if (bToggleMode && inside(event.x, event.y)) {
        // Flipped before super handles the release; a release outside the button leaves it
        // unchanged.
        bUseImageAlternate = !bUseImageAlternate;
      }
      break;
    }

    return super.handleEvent(event);
  }

  /**
   * returns the preferred size.
   */

  @Override
  public Dimension preferredSize() {
    // Never smaller than the current size or the minimum size.
    Dimension realSize = size();
    Dimension minSize = minimumSize();
    return new Dimension(Math.max(realSize.width, minSize.width), Math.max(
            realSize.height, minSize.height));
  }

  /**
   * returns the absolute minimum size
   */

  @Override
  public Dimension minimumSize() {
    FontMetrics fm = getFontMetrics(getFont());
    Dimension DimensionMin = new Dimension(0, 0);

    int labelWidth = 0;

    // Also reselects currentImage for the current state, so the minimum size can change with the
    // button state.
    Dimension initialImageSize = readyCurrentImage(true);

    if (displayMode == DISPLAY_ONLY_IMAGE) {
      // 9 pixels of padding: a 32x16 image gives 41x25.
      DimensionMin.width = initialImageSize.width + 9;
      DimensionMin.height = initialImageSize.height + 9;
    }
    else {
      int dspLabelLocation = imageLocation;
      if (displayMode == DISPLAY_ONLY_LABEL) {
        dspLabelLocation = BOTTOM;
      }

      switch (dspLabelLocation) {
      case RIGHT:
      case LEFT:
      default:

        labelWidth = fm.stringWidth(sLabel);
        DimensionMin.height = Math.max(fm.getHeight(), initialImageSize.height) + 9;
        // Example: image 16 wide and label 40 wide give 16+40+9+12 = 77.
        DimensionMin.width = initialImageSize.width + labelWidth + 9;
        // Add spacing width if both label and image are positive width.
        if (labelWidth > 0 && initialImageSize.width > 0) {
          DimensionMin.width += 12;
        }
        break;

      case TOP:
      case BOTTOM:
        labelWidth = fm.stringWidth(sLabel);
        int labelHeight = fm.getHeight();
        DimensionMin.width = Math.max(labelWidth, initialImageSize.width) + 9;
        // Example: label height 15 and image height 16 give 15+16+9+4 = 44.
        DimensionMin.height = labelHeight + initialImageSize.height + 9;
        // Add spacing height if both image and label are positive height.
        if (labelHeight > 0 && initialImageSize.height > 0) {
          DimensionMin.height += 4;
        }
        break;
      }
    }

    return DimensionMin;
  }

  /* Image loading callback: revalidates and repaints once the image
   * is fully loaded.
   */

  @Override
  public boolean imageUpdate(Image img, int infoflags, int x, int y, int w,
          int h) {
    if ((infoflags & ImageObserver.ALLBITS) == ImageObserver.ALLBITS) {
      invalidate();
      validate();
      repaint();
      // False stops further callbacks for this image; any other flag combination returns true to
      // keep receiving them.
      return false;
    }
    else {
      return true;
    }
  }
}
