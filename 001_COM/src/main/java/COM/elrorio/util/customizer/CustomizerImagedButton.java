/*
 * Draws a push or toggle button that shows a text label, an image, or both, with the image placed
 * left of, right of, above or below the label. Eight image slots cover the normal, pressed,
 * checked and disabled states, plus an alternate set that is used only in toggle mode once a
 * release inside the button has flipped bUseImageAlternate. readyCurrentImage picks the image for
 * the current state and works out its size, and both paint and the minimum-size calculation depend
 * on it. The images are transient, so the custom serialization hooks write them and read them back
 * in a fixed order.
 */
package COM.elrorio.util.customizer;

import COM.elrorio.util.image.ImageSerializer;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.ImageObserver;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CustomizerImagedButton extends COM.elrorio.widgets.ButtonBlank
        implements Serializable {
    /**
     * Values for displayMode; the rendering and sizing code compares against the literals 0, 1 and
     * 2 rather than these names.
     */
    public static final int DISPLAY_BOTH = 0;
    public static final int DISPLAY_ONLY_LABEL = 1;
    public static final int DISPLAY_ONLY_IMAGE = 2;
    /**
     * Values for imageLocation, compared as the literals 0 to 3 in paint and getMinimumSizeImpl;
     * any other value is handled like LEFT.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOP = 2;
    public static final int BOTTOM = 3;
    private String sLabel;
    /**
     * Transient because java.awt.Image is not serializable; writeObject and readObject carry these
     * images separately.
     */
    private transient Image imageNormal;
    private transient Image imagePressed;
    private transient Image imageDisabled;
    private transient Image imageChecked;
    private transient Image imageAlternate;
    private transient Image imageAltPressed;
    private transient Image imageAltDisabled;
    private transient Image imageAltChecked;
    /**
     * Image chosen by the last readyCurrentImage call that got past its early returns; paint draws
     * this one.
     */
    private transient Image currentImage;
    /**
     * Observer passed to prepareImage and drawImage; it defaults to the button itself, whose
     * imageUpdate relays out and repaints when loading finishes.
     */
    private transient ImageObserver imageObserver;
    /**
     * bUseImageAlternate selects the alternate image set, but readyCurrentImage honours it only
     * while bToggleMode is true; switching toggle mode off does not reset the flag.
     */
    private boolean bToggleMode;
    private boolean bUseImageAlternate;
    private int displayMode;
    private int imageLocation;
    /**
     * Added to the text baseline when the label is drawn; it stays zero unless the constructor's
     * platform check sets it to -3, and a nonzero value also switches paint to different vertical
     * offsets.
     */
    private int osAdjustment;
    /**
     * Per-axis size override for the drawn image; zero or less means the image's own dimension is
     * used.
     */
    private int userWidth;
    private int userHeight;
    /**
     * Foreground colours are kept per enabled state so that setEnabledImpl can swap the right one
     * in.
     */
    private Color cForegroundEnabled;
    private Color cForegroundDisabled;
    
    public CustomizerImagedButton() {
        // Empty label, command id -1, enabled, no image, image on the LEFT and no size override;
        // the empty label puts the button into image-only mode.
        this("", -1, true, null, null, 0, -1, -1);
    }
    
    public CustomizerImagedButton(String s, int id, boolean enabled, Image image, ImageObserver observer, boolean imageOnLeft) {
        // true maps to LEFT (0) and false to RIGHT (1).
        this(s, id, enabled, image, observer, imageOnLeft ? 0 : 1, -1, -1);
    }
    
    public CustomizerImagedButton(String s, int id, boolean enabled, Image image, ImageObserver observer, int imageLocation) {
        this(s, id, enabled, image, observer, imageLocation, -1, -1);
    }
    
    public CustomizerImagedButton(String sLabel, int commandID, boolean enabled,
    Image imageNormal, ImageObserver imageObserver,
            int imageLocation, int width, int height) {
        super(commandID, enabled);
        this.bToggleMode = false;
        this.bUseImageAlternate = false;
        this.displayMode = 0;
        this.userWidth = -1;
        this.userHeight = -1;
        this.cForegroundEnabled = Color.black;
        this.cForegroundDisabled = Color.gray;
        // Enabling these event types makes AWT call the process methods, including
        // processMouseEvent below, even when no listeners are registered.
        this.enableEvents(AWTEvent.ACTION_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK | AWTEvent.FOCUS_EVENT_MASK);
        this.sLabel = sLabel;
        // Every state slot starts as the normal image, so a button given one image shows it in all
        // states until other images are set.
        this.imageNormal = imageNormal;
        this.imagePressed = imageNormal;
        this.imageDisabled = imageNormal;
        this.imageChecked = imageNormal;
        this.imageAlternate = imageNormal;
        this.imageAltPressed = imageNormal;
        this.imageAltDisabled = imageNormal;
        this.imageAltChecked = imageNormal;
        // The label must not be null, because length() is called on it; an empty label selects
        // image-only mode (2).
        if (this.sLabel.length() == 0) {
            this.displayMode = 2;
        }
        if (imageObserver == null) {
            this.imageObserver = this;
        } else {
            this.imageObserver = imageObserver;
        }
        if (imageNormal != null) {
            // If checkImage reports any loading flags, imageUpdate is called directly with ALLBITS
            // (32) so the button lays out and repaints now; otherwise prepareImage starts loading
            // and updates arrive at the observer later.
            if (this.checkImage(imageNormal, this.imageObserver) > 0) {
                this.imageUpdate(imageNormal, 32, 0, 0, 0, 0);
            } else {
                this.prepareImage(imageNormal, this.imageObserver);
            }
        }
        // These fields are set after the image check, so an immediate imageUpdate call above runs
        // while imageLocation is still 0 and no size override is set.
        this.imageLocation = imageLocation;
        this.userWidth = width;
        this.userHeight = height;
        // Platform-specific font and text offset for OS names starting with "S"
        if (System.getProperty("os.name").startsWith("S")) {
            // Style 0 is Font.PLAIN.
            this.setFont(new Font("Dialog", 0, 12));
            this.osAdjustment = -3;
        }
    }
    
    /**
     * No repaint or relayout happens here; the new values take effect on the next paint or size
     * query.
     */
    public void setImageSize(final int width, final int height) {
        this.userWidth = width;
        this.userHeight = height;
    }
    
    public Dimension getImageSize() {
        return new Dimension(this.userWidth, this.userHeight);
    }
    
    public int getImageLocation() {
        return this.imageLocation;
    }
    
    public void setImageLocation(final int location) {
        this.imageLocation = location;
    }
    
    public boolean getToggleMode() {
        return this.bToggleMode;
    }
    
    public void setToggleMode(final boolean toggle) {
        this.bToggleMode = toggle;
    }
    
    public Image getNormalImage() {
        return this.imageNormal;
    }
    
    public void setNormalImage(final Image image) {
        // A null image is ignored, so this setter can never clear the normal image.
        if (image != null) {
            this.imageNormal = image;
        }
    }
    
    public void setImages(final Image normalImage, final Image pressedImage, final Image disabledImage) {
        // In this form the pressed image doubles as the checked image.
        this.setImages(normalImage, pressedImage, disabledImage, pressedImage);
    }
    
    public void setImages(final Image normalImage, final Image pressedImage, final Image disabledImage, final Image checkedImage) {
        // Order matters: normal is set first so that a null pressed or disabled image falls back
        // to the new normal image, and checked comes after pressed so that a null checked image
        // falls back to the new pressed image.
        this.setNormalImage(normalImage);
        this.setPressedImage(pressedImage);
        this.setDisabledImage(disabledImage);
        this.setCheckedImage(checkedImage);
    }
    
    public Image getPressedImage() {
        return this.imagePressed;
    }
    
    public void setPressedImage(final Image image) {
        // A null image falls back to the normal image as it is now; the fallback is copied at this
        // point, so a later change to the normal image does not update this slot.
        if (image == null) {
            this.imagePressed = this.imageNormal;
        } else {
            this.imagePressed = image;
        }
    }
    
    public Image getCheckedImage() {
        return this.imageChecked;
    }
    
    public void setCheckedImage(final Image image) {
        // A null image falls back to the current pressed image, which may itself be the normal
        // image.
        if (image == null) {
            this.imageChecked = this.imagePressed;
        } else {
            this.imageChecked = image;
        }
    }
    
    public Image getDisabledImage() {
        return this.imageDisabled;
    }
    
    public void setDisabledImage(final Image image) {
        if (image == null) {
            this.imageDisabled = this.imageNormal;
        } else {
            this.imageDisabled = image;
        }
    }
    
    public Image getAlternateImage() {
        return this.imageAlternate;
    }
    
    public void setAlternateImage(final Image image) {
        // A null image falls back to the normal image; this slot is also the fallback for the
        // alternate pressed and alternate disabled images.
        if (image == null) {
            this.imageAlternate = this.imageNormal;
        } else {
            this.imageAlternate = image;
        }
    }
    
    public void setAlternateImages(final Image normalImage, final Image pressedImage, final Image disabledImage) {
        this.setAlternateImages(normalImage, pressedImage, disabledImage, pressedImage);
    }
    
    public void setAlternateImages(final Image normalImage, final Image pressedImage, final Image disabledImage, final Image checkedImage) {
        // Same ordering rule as setImages: the alternate image is set first, so null pressed or
        // disabled images fall back to it, and checked comes after pressed so a null checked image
        // falls back to the new alternate pressed image.
        this.setAlternateImage(normalImage);
        this.setAltPressedImage(pressedImage);
        this.setAltDisabledImage(disabledImage);
        this.setAltCheckedImage(checkedImage);
    }
    
    /**
     * getAltPressedImage and getAlternatePressedImage are two names for the same field; both go
     * through the private Impl method, and so do the matching setters.
     */
    public Image getAltPressedImage() {
        return this.getAlternatePressedImageImpl();
    }
    
    public Image getAlternatePressedImage() {
        return this.getAlternatePressedImageImpl();
    }
    
    private Image getAlternatePressedImageImpl() {
        return this.imageAltPressed;
    }
    
    public void setAltPressedImage(final Image image) {
        this.setAlternatePressedImageImpl(image);
    }
    
    public void setAlternatePressedImage(final Image image) {
        this.setAlternatePressedImageImpl(image);
    }
    
    private void setAlternatePressedImageImpl(final Image image) {
        // A null image falls back to the current alternate image.
        if (image == null) {
            this.imageAltPressed = this.imageAlternate;
        } else {
            this.imageAltPressed = image;
        }
    }
    
    public Image getAltCheckedImage() {
        return this.getAlternateCheckedImageImpl();
    }
    
    public Image getAlternateCheckedImage() {
        return this.getAlternateCheckedImageImpl();
    }
    
    private Image getAlternateCheckedImageImpl() {
        return this.imageAltChecked;
    }
    
    public void setAltCheckedImage(final Image image) {
        this.setAlternateCheckedImageImpl(image);
    }
    
    public void setAlternateCheckedImage(final Image image) {
        this.setAlternateCheckedImageImpl(image);
    }
    
    private void setAlternateCheckedImageImpl(final Image image) {
        // A null image falls back to the current alternate pressed image.
        if (image == null) {
            this.imageAltChecked = this.imageAltPressed;
        } else {
            this.imageAltChecked = image;
        }
    }
    
    public Image getAltDisabledImage() {
        return this.getAlternateDisabledImageImpl();
    }
    
    public Image getAlternateDisabledImage() {
        return this.getAlternateDisabledImageImpl();
    }
    
    private Image getAlternateDisabledImageImpl() {
        return this.imageAltDisabled;
    }
    
    public void setAltDisabledImage(final Image image) {
        this.setAlternateDisabledImageImpl(image);
    }
    
    public void setAlternateDisabledImage(final Image image) {
        this.setAlternateDisabledImageImpl(image);
    }
    
    private void setAlternateDisabledImageImpl(final Image image) {
        // A null image falls back to the current alternate image.
        if (image == null) {
            this.imageAltDisabled = this.imageAlternate;
        } else {
            this.imageAltDisabled = image;
        }
    }
    
    public String getLabel() {
        return this.sLabel;
    }
    
    public void setLabel(final String sLabel) {
        // Setting a label overrides any earlier setDisplayMode call: an empty label selects
        // image-only (2) and any other label selects both (0), so label-only mode has to be set
        // again after setLabel. A null label throws on length().
        this.sLabel = sLabel;
        if (sLabel.length() == 0) {
            this.displayMode = 2;
        } else {
            this.displayMode = 0;
        }
        this.repaint();
    }
    
    public void setDisplayMode(final int mode) {
        // Only 1 and 2 are kept; every other value, negatives included, becomes 0 (both).
        switch (mode) {
            case 1:
            case 2: {
                this.displayMode = mode;
                break;
            }
            default: {
                this.displayMode = 0;
                break;
            }
        }
        this.repaint();
    }
    
    public int getDisplayMode() {
        return this.displayMode;
    }
    
    /**
     * Returns the size to reserve for the image and, as a side effect, stores the state's image in
     * currentImage. Label-only mode gives 0x0. When bCheckForUserSize is set and both overrides
     * are positive, the override is returned at once and currentImage is left unchanged. Otherwise
     * the chosen image's own size is read and each positive override replaces its axis; for
     * example a 32x24 image with userWidth 16 and userHeight -1 gives 16x24.
     */
    private Dimension readyCurrentImage(final boolean bCheckForUserSize) {
        if (this.displayMode == 1) {
            return new Dimension(0, 0);
        }
        if (bCheckForUserSize && this.userWidth > 0 && this.userHeight > 0) {
            return new Dimension(this.userWidth, this.userHeight);
        }
        final Dimension dim = new Dimension(0, 0);
        this.currentImage = null;
        // Priority runs disabled, then pressed, then checked, then normal. Each branch uses the
        // alternate set only when toggle mode is on and bUseImageAlternate is true.
        if (this.isEnabled()) {
            if (this.isPressed()) {
                if (this.bToggleMode && this.bUseImageAlternate) {
                    this.currentImage = this.imageAltPressed;
                } else {
                    this.currentImage = this.imagePressed;
                }
            } else if (this.isChecked()) {
                if (!this.bToggleMode || !this.bUseImageAlternate) {
                    this.currentImage = this.imageChecked;
                } else {
                    this.currentImage = this.imageAltChecked;
                }
            } else if (!this.bToggleMode || !this.bUseImageAlternate) {
                this.currentImage = this.imageNormal;
            } else {
                this.currentImage = this.imageAlternate;
            }
        } else if (!this.bToggleMode || !this.bUseImageAlternate) {
            this.currentImage = this.imageDisabled;
        } else {
            this.currentImage = this.imageAltDisabled;
        }
        if (this.currentImage != null) {
            // With a null observer, getWidth and getHeight return -1 while the size is still
            // unknown, so dim can be negative until loading completes.
            dim.width = this.currentImage.getWidth(null);
            dim.height = this.currentImage.getHeight(null);
        }
        if (this.userWidth > 0) {
            dim.width = this.userWidth;
        }
        if (this.userHeight > 0) {
            dim.height = this.userHeight;
        }
        return dim;
    }
    
    @Override
    public void paint(final Graphics g) {
        super.paint(g);
        // bounds() is the deprecated form of getBounds. Only its width and height are used, and
        // each is cut by one so that right and bottom positions fall on the last pixel column and
        // row.
        final Rectangle bounds = this.bounds();
        --bounds.width;
        --bounds.height;
        g.getColor();
        final Dimension dim = this.readyCurrentImage(false);
        // The image is drawn only outside label-only mode and only when the size is usable: a
        // positive width, or a positive height with an image present.
        if (this.displayMode != 1 && (dim.width > 0 || (dim.height > 0 && this.currentImage != null))) {
            // Centring offsets: a 99-wide area (100 minus one) and a 16-wide image give imgX =
            // (99-16)/2 = 41.
            final int imgX = (bounds.width - dim.width) / 2;
            final int imgY = (bounds.height - dim.height) / 2;
            if (this.displayMode == 2) {
                g.drawImage(this.currentImage, imgX, imgY, dim.width, dim.height, this.imageObserver);
            } else {
                switch (this.imageLocation) {
                    case 1: {
                        // For RIGHT, TOP and BOTTOM the clip is narrowed after the image is drawn,
                        // so the label drawn later cannot overlap it. With 4-pixel margins, RIGHT
                        // keeps the region left of the image, TOP the region below it and BOTTOM
                        // the region above it; LEFT sets no clip.
                        g.drawImage(this.currentImage, bounds.width - 4 - dim.width, imgY, dim.width, dim.height, this.imageObserver);
                        g.clipRect(0, 0, bounds.width - 4 - dim.width, bounds.height - 4);
                        break;
                    }
                    case 2: {
                        g.drawImage(this.currentImage, imgX, 4, dim.width, dim.height, this.imageObserver);
                        g.clipRect(0, 4 + dim.height, bounds.width - 4, bounds.height - 4);
                        break;
                    }
                    case 3: {
                        g.drawImage(this.currentImage, imgX, bounds.height - dim.height - 4, dim.width, dim.height, this.imageObserver);
                        g.clipRect(0, 0, bounds.width - 4, bounds.height - dim.height - 4);
                        break;
                    }
                    default: {
                        g.drawImage(this.currentImage, 4, imgY, dim.width, dim.height, this.imageObserver);
                        break;
                    }
                }
            }
        }
        // The label is drawn in every mode except image-only. textY is a baseline and is shifted
        // by osAdjustment when drawn.
        if (this.displayMode != 2) {
            final FontMetrics fm = this.getFontMetrics(g.getFont());
            final int imageLocation = this.imageLocation;
            int textX;
            int textY;
            if (this.displayMode == 1) {
                textX = (bounds.width - fm.stringWidth(this.sLabel)) / 2;
                if (this.osAdjustment == 0) {
                    // Vertically centred baseline: a height of 29 (30 minus one) and a max ascent
                    // of 12 give textY = (29+12+4)/2 = 22.
                    textY = (bounds.height + fm.getMaxAscent() + 4) / 2;
                } else {
                    textY = (bounds.height + fm.getMaxAscent() + 2) / 2;
                }
            } else {
                switch (imageLocation) {
                    case 1: {
                        // Image on the right: the text starts 8 pixels from the left edge, with
                        // its baseline centred using the max ascent.
                        textX = 8;
                        textY = (bounds.height + fm.getMaxAscent()) / 2;
                        break;
                    }
                    case 2: {
                        textX = (bounds.width - fm.stringWidth(this.sLabel)) / 2;
                        if (this.osAdjustment == 0) {
                            // Image on top: the baseline sits near the bottom edge. The
                            // platform-adjusted path adds 8 instead of 3, and with osAdjustment -3
                            // that gives a net 5.
                            textY = bounds.height - fm.getMaxAscent() + 3;
                            break;
                        }
                        textY = bounds.height - fm.getMaxAscent() + 8;
                        break;
                    }
                    case 3: {
                        textX = (bounds.width - fm.stringWidth(this.sLabel)) / 2;
                        if (this.osAdjustment == 0) {
                            textY = fm.getMaxAscent() + 4;
                            break;
                        }
                        textY = fm.getMaxAscent() + 2;
                        break;
                    }
                    default: {
                        // Image on the left, or an unknown location: the text starts after the
                        // image plus an 8-pixel gap, so a 16-wide image puts it at x = 24.
                        textX = 8 + dim.width;
                        textY = (bounds.height + fm.getMaxAscent()) / 2;
                        break;
                    }
                }
            }
            // A disabled label first gets a white copy offset one pixel right and down, and then
            // the foreground text is drawn over it.
            if (!this.isEnabled()) {
                g.setColor(Color.white);
                g.drawString(this.sLabel, textX + 1, textY + 1 + this.osAdjustment);
            }
            g.setColor(this.getForeground());
            g.drawString(this.sLabel, textX, textY + this.osAdjustment);
        }
    }
    
    @Override
    protected void processMouseEvent(final MouseEvent event) {
        switch (event.getID()) {
            // 502 is MouseEvent.MOUSE_RELEASED. In toggle mode, a release inside the button flips
            // between the normal and alternate image sets, and a release outside changes nothing.
            // The flip happens before the superclass sees the event.
            case 502: {
                if (this.bToggleMode && this.contains(event.getX(), event.getY())) {
                    this.bUseImageAlternate = !this.bUseImageAlternate;
                    break;
                }
                break;
            }
        }
        super.processMouseEvent(event);
    }
    
    @Override
    public Dimension preferredSize() {
        return this.getPreferredSizeImpl();
    }
    
    @Override
    public Dimension getPreferredSize() {
        return this.getPreferredSizeImpl();
    }
    
    private Dimension getPreferredSizeImpl() {
        // The preferred size is the current size widened on each axis to at least the minimum, so
        // a button with no size yet (0x0) prefers its minimum size.
        final Dimension preferredSize = this.size();
        final Dimension minSize = this.minimumSize();
        return new Dimension(Math.max(preferredSize.width, minSize.width), Math.max(preferredSize.height, minSize.height));
    }
    
    @Override
    public Dimension minimumSize() {
        return this.getMinimumSizeImpl();
    }
    
    @Override
    public Dimension getMinimumSize() {
        return this.getMinimumSizeImpl();
    }
    
    /**
     * Adds a 9-pixel allowance to the content size. Label-only mode is sized as a vertical stack
     * with a 0x0 image, giving 9 plus the label width by 9 plus the font height. Stacked layouts
     * (TOP, BOTTOM) take the wider of label and image and add a 4-pixel gap when both have height;
     * side-by-side layouts take the taller of the two and add a 12-pixel gap when both have width.
     */
    private Dimension getMinimumSizeImpl() {
        final FontMetrics fm = this.getFontMetrics(this.getFont());
        final Dimension minSize = new Dimension(0, 0);
        // Passing true lets a positive size override stand in for the image even before the image
        // has loaded.
        final Dimension imageSize = this.readyCurrentImage(true);
        if (this.displayMode == 2) {
            minSize.width = 9 + imageSize.width;
            minSize.height = 9 + imageSize.height;
        } else {
            int imageLocation = this.imageLocation;
            if (this.displayMode == 1) {
                imageLocation = 3;
            }
            switch (imageLocation) {
                case 2:
                case 3: {
                    final int height = fm.getHeight();
                    // Example for TOP or BOTTOM with a label width of 40, a font height of 15 and
                    // a 16x16 image: width 9+max(40,16) = 49, height 9+15+16+4 = 44.
                    minSize.width = 9 + Math.max(fm.stringWidth(this.sLabel), imageSize.width);
                    minSize.height = 9 + height + imageSize.height;
                    if (height > 0 && imageSize.height > 0) {
                        minSize.height += 4;
                        break;
                    }
                    break;
                }
                default: {
                    final int stringWidth = fm.stringWidth(this.sLabel);
                    minSize.height = 9 + Math.max(fm.getHeight(), imageSize.height);
                    // Example for LEFT or RIGHT with the same inputs: height 9+max(15,16) = 25,
                    // width 9+40+16+12 = 77.
                    minSize.width = 9 + stringWidth + imageSize.width;
                    if (stringWidth > 0 && imageSize.width > 0) {
                        minSize.width += 12;
                        break;
                    }
                    break;
                }
            }
        }
        return minSize;
    }
    
    public boolean imageUpdate(final Image img, final int flags, final int x, final int y, final int width, final int height) {
        // 0x20 is ImageObserver.ALLBITS. Once the image is complete, the button relays out and
        // repaints to pick up the real size and returns false so no further updates are delivered;
        // returning true keeps updates coming while the image loads.
        if ((flags & 0x20) == 0x20) {
            this.invalidate();
            this.validate();
            this.repaint();
            return false;
        }
        return true;
    }
    
    public void setForegroundEnabled(final Color c) {
        this.setForegroundEnabledColorImpl(c);
    }
    
    public void setForegroundEnabledColor(final Color c) {
        this.setForegroundEnabledColorImpl(c);
    }
    
    /**
     * The colour is always stored but is applied only while the button is enabled; otherwise it
     * waits for the next setEnabledImpl(true).
     */
    private void setForegroundEnabledColorImpl(final Color c) {
        this.cForegroundEnabled = c;
        if (this.isEnabled()) {
            super.setForeground(c);
        }
    }
    
    public void setForegroundDisabled(final Color c) {
        this.setForegroundDisabledColorImpl(c);
    }
    
    public void setForegroundDisabledColor(final Color c) {
        this.setForegroundDisabledColorImpl(c);
    }
    
    /**
     * Mirror of the enabled case: the colour is applied now only while the button is disabled.
     */
    private void setForegroundDisabledColorImpl(final Color c) {
        this.cForegroundDisabled = c;
        if (!this.isEnabled()) {
            super.setForeground(c);
        }
    }
    
    public void enable() {
        this.setEnabledImpl(true);
    }
    
    public void setEnabled(final boolean b) {
        this.setEnabledImpl(b);
    }
    
    /**
     * The foreground colour is swapped before the superclass changes the enabled state; enable,
     * setEnabled and disable all end up here.
     */
    protected void setEnabledImpl(final boolean b) {
        if (b) {
            this.setForeground(this.cForegroundEnabled);
            super.setEnabledImpl(true);
        } else {
            this.setForeground(this.cForegroundDisabled);
            super.setEnabledImpl(false);
        }
    }
    
    public void disable() {
        // Goes through setEnabled rather than calling the Impl method directly; both paths reach
        // setEnabledImpl(false).
        this.setEnabled(false);
    }
    
    /**
     * Non-transient fields are written by defaultWriteObject. Exactly nine objects follow in a
     * fixed order: normal, pressed, disabled, checked, the four alternates, then currentImage.
     * Each is either ImageSerializer's form of the image or a null placeholder, so that readObject
     * can read them back by position.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        if (this.imageNormal != null) {
            final Object o = ImageSerializer.serializeImage(this.imageNormal);
            out.writeObject(o);
        } else {
            out.writeObject(null);
        }
        if (this.imagePressed != null) {
            final Object o = ImageSerializer.serializeImage(this.imagePressed);
            out.writeObject(o);
        } else {
            out.writeObject(null);
        }
        if (this.imageDisabled != null) {
            final Object o = ImageSerializer.serializeImage(this.imageDisabled);
            out.writeObject(o);
        } else {
            out.writeObject(null);
        }
        if (this.imageChecked != null) {
            final Object o = ImageSerializer.serializeImage(this.imageChecked);
            out.writeObject(o);
        } else {
            out.writeObject(null);
        }
        if (this.imageAlternate != null) {
            final Object o = ImageSerializer.serializeImage(this.imageAlternate);
            out.writeObject(o);
        } else {
            out.writeObject(null);
        }
        if (this.imageAltPressed != null) {
            final Object o = ImageSerializer.serializeImage(this.imageAltPressed);
            out.writeObject(o);
        } else {
            out.writeObject(null);
        }
        if (this.imageAltDisabled != null) {
            final Object o = ImageSerializer.serializeImage(this.imageAltDisabled);
            out.writeObject(o);
        } else {
            out.writeObject(null);
        }
        if (this.imageAltChecked != null) {
            final Object o = ImageSerializer.serializeImage(this.imageAltChecked);
            out.writeObject(o);
        } else {
            out.writeObject(null);
        }
        if (this.currentImage != null) {
            final Object o = ImageSerializer.serializeImage(this.currentImage);
            out.writeObject(o);
        } else {
            out.writeObject(null);
        }
        out.flush();
    }
    
    /**
     * Reads the nine objects back in the order writeObject wrote them, and index i must match that
     * order or images land in the wrong slot. A null entry leaves its slot null. Any exception is
     * caught and printed, so slots not yet assigned when it occurs stay null.
     */
    private void readObject(final ObjectInputStream ois) throws IOException {
        try {
            ois.defaultReadObject();
            final Object[] obj = new Object[9];
            for (int i = 0; i < 9; ++i) {
                obj[i] = ois.readObject();
            }
            if (obj[0] != null) {
                this.imageNormal = ImageSerializer.deserializeImage(obj[0]);
            } else {
                this.imageNormal = null;
            }
            if (obj[1] != null) {
                this.imagePressed = ImageSerializer.deserializeImage(obj[1]);
            } else {
                this.imagePressed = null;
            }
            if (obj[2] != null) {
                this.imageDisabled = ImageSerializer.deserializeImage(obj[2]);
            } else {
                this.imageDisabled = null;
            }
            if (obj[3] != null) {
                this.imageChecked = ImageSerializer.deserializeImage(obj[3]);
            } else {
                this.imageChecked = null;
            }
            if (obj[4] != null) {
                this.imageAlternate = ImageSerializer.deserializeImage(obj[4]);
            } else {
                this.imageAlternate = null;
            }
            if (obj[5] != null) {
                this.imageAltPressed = ImageSerializer.deserializeImage(obj[5]);
            } else {
                this.imageAltPressed = null;
            }
            if (obj[6] != null) {
                this.imageAltDisabled = ImageSerializer.deserializeImage(obj[6]);
            } else {
                this.imageAltDisabled = null;
            }
            if (obj[7] != null) {
                this.imageAltChecked = ImageSerializer.deserializeImage(obj[7]);
            } else {
                this.imageAltChecked = null;
            }
            if (obj[8] != null) {
                this.currentImage = ImageSerializer.deserializeImage(obj[8]);
            } else {
                this.currentImage = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
