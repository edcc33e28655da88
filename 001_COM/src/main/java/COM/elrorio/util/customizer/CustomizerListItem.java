/*
 * Holds one entry of a customizer list: its text, optional image, enabled, selected and dirty
 * flags, color, cell border settings and the pixel width of its text. The width is measured from
 * FontMetrics when the item is built and again whenever updateWidth is called. The image is
 * transient, so custom serialization writes the default fields first and then the image through
 * ImageSerializer, and reading follows the same order.
 */
package COM.elrorio.util.customizer;

import COM.elrorio.util.image.ImageSerializer;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Image;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CustomizerListItem implements Serializable
{
    transient Image image;
    
    String sText;
    boolean bEnabled;
    boolean bSelected, bDirty;
    Color color;
    int lineWidth;
    boolean bCellBorder;
    Color cellBorderColor;

    boolean bEdited = false;	// Editing state flag
		
    /**
     * Create a list item with its image, text and attributes.
     */

    public CustomizerListItem(Image ii, String text, boolean enabled, FontMetrics fm, boolean bCellBorder)
    {
		image = ii;
        sText = text;
        bEnabled = enabled;
        // Every new item starts unselected and dirty.
        bSelected = false;
        bDirty = true;
        color = null;
        this.bCellBorder = bCellBorder;
        cellBorderColor = Color.black;
        // Measures the text now; with null metrics lineWidth starts at 0.
        updateWidth(fm);
    }
    
   /**
    * Recalculate the text width of this item.
    */

    public void updateWidth(FontMetrics fm)
    {
        // lineWidth is the stringWidth of sText, so text measuring 14 pixels in these metrics
        // gives 14.
        if (fm != null)
          this.lineWidth = fm.stringWidth(sText);
        else
          this.lineWidth = 0;
    }
    
    public String toString()
    {
      String st =  "CustomizerListItem " + sText;
      if (image != null)
        st += " [Image]";
	  
	  if (color != Color.black)
	  	st = st+" [Colored]";
	  
      if (bEnabled)
        st += " [Enabled]";
      else
        st += " [Disabled]";
      if (bSelected)
        st += " [Selected]";
      else
        st += " [Not Selected]";
      if (bDirty)
        st += " [Dirty]";
      return (st);
    }
    
    public String getText()
    {
      return sText;
    }
    
    /**
     * lineWidth is not remeasured here; call updateWidth after changing the text.
     */
    public void setText(String st)
    {
      this.sText = st;
    }
    
    public Image getImage()
    {
      return image;
    }
    
    public void setImage(Image ii)
    {
      this.image=ii;
    }
    
    public boolean getEnabled()
    {
      return bEnabled;
    }
    
    public void setEnabled(boolean enable)
    {
      this.bEnabled = enable;
    }
    
   /**
    * Support for serialization
    *
    * @param  s      Stream to write to.
    * @exception     IOException.
    */
    
    private void writeObject (ObjectOutputStream s) throws IOException 
    {
    	s.defaultWriteObject();
    	
    	// image
    	if (image != null)
    	{
    		// The image follows the default fields and is written only when one is set.
    		s.writeObject(ImageSerializer.serializeImage(image));
    		s.flush();
    	} 

    } // writeObject
    
   /**
    * Support for serialization
    *
    * @param  s      Stream to read from.
    * @exception     IOException.
    */
    
    private void readObject(ObjectInputStream s) throws IOException
    {
    	try 
    	{
    		// Default fields must be read before the image, matching the order used in
    		// writeObject.
    		s.defaultReadObject();
    		
    		// image
    		image = ImageSerializer.deserializeImage(s.readObject());
    	} catch(Exception ex) {}

    } // readObject
    
} // CustomizerListItem

//
//
//			End of CustomizerListItem.java
//
//
