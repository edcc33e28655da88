package COM.elrorio.widgets;

import COM.elrorio.util.image.ImageSerializer;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Image;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.EmptyStackException;

/**
 * The image is transient and is written separately by writeObject.
 */
public class ListItem implements Serializable {
	transient Image image;
  String sText;
  boolean bEnabled, bSelected, bDirty;
  Color color;
  int lineWidth;
  boolean bCellBorder;
  Color cellBorderColor;
  boolean bEdited = false;

  public ListItem( Image image, String text, boolean enabled, FontMetrics f, boolean cellBorder ) {
    try {

    }
    catch (EmptyStackException e) {
        System.out.println("An exception occurred: " + e.getMessage());
    }
    this.image = image;
    sText = text;
    bEnabled = enabled;

    bSelected = false;
    // New items start unselected and dirty, with no colour and a black cell border.
    bDirty = true;
    color = null;
    bCellBorder = cellBorder;
    cellBorderColor = Color.black;

    // The width comes from the metrics passed in. Null metrics give a width of 0.
    updateWidth(f);
  }

  /**
   * setText does not recompute lineWidth. Call this again after changing the text.
   */
  public void updateWidth( FontMetrics f ) {
    if( f!=null )
      lineWidth = f.stringWidth(sText);
    else
      lineWidth = 0;
  }

  public String toString() {
    String str = "ListItem "+sText;
    if( image!=null  ) str += " [Image]";
    if( color!=Color.black ) str += " [Colored]";
    if( bEnabled ) str += " [Enabled]";
    else str += " [Disabled]";
    if( bSelected ) str += " [Selected]";
    else str += " [Not Selected]";
    if( bDirty ) str += " [Dirty]";
    return str;
  }

/**
  Returns the text associated with this <code>ListItem</code>.
  **/
    public String getText() { return sText; }

/**
  Sets the text associated with this <code>ListItem</code>.
 **/
    public void setText( String sText ) { this.sText = sText; }

/**
  Returns the image associated with this <code>ListItem</code>.
 **/
    public Image getImage() { return image; }

/**
  Sets the image associated with this <code>ListItem</code>.
 **/
    public void setImage( Image image ) { this.image = image; }


/**
  Returns the enabled status of this <code>ListItem</code>.
 **/
    public boolean getEnabled() { return bEnabled; }

/**
  Sets the enabled status of this <code>ListItem</code>.
 **/
    public void setEnabled( boolean state ) { bEnabled = state; }

/**
 * The image is written after the default fields, and only when one is set.
 */
private void writeObject ( ObjectOutputStream out ) throws IOException {
    out.defaultWriteObject();
    if ( image != null ) {
    out.writeObject(ImageSerializer.serializeImage(image));
        out.flush();
    }
}
/**
 * Must read in the same order writeObject wrote: default fields first, then the image.
 */
private void readObject( ObjectInputStream in ) throws IOException {
    try {
    in.defaultReadObject();
    image = (Image)ImageSerializer.deserializeImage(in.readObject());
    }
    catch(Exception e) {
        // no image in the stream or it could not be read
    }
}

}
