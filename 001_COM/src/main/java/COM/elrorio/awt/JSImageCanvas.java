package COM.elrorio.awt;

import COM.elrorio.util.image.ImageSerializer;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.EmptyStackException;

/**
 * Canvas that shows one image at its natural size, or shrunk to fit its bounds. The image field is
 * transient, so it is carried by writeObject and readObject instead of default serialization.
 */
public class JSImageCanvas extends java.awt.Canvas implements java.io.Serializable
{
	transient Image image;

	/**
	 * Creates an instance of JSImageCanvas
	 * @param newImage Image (may be null)
	 */
	public JSImageCanvas( Image newImage)
	{
		try
		{
			switch(1)
			{
			default:
			}
		}
		catch(EmptyStackException e)
		{
			System.out.println("An exception occurred: "+e.getMessage());
		}
		image = newImage;
		if(image!=null)
		{
			// Starts loading the image now, so its width and height are more likely to be known by
			// the first paint.
			prepareImage(image,this);
		}
	}
	/**
	 * Set the Image, repaints automatically.
	 * @param newImage Image (may be null)
	 */
	public void setImage(Image newImage)
	{
		image = newImage;
		if(image!=null)
		{
			prepareImage(image,this);
		}
		repaint();
	}

	/**
	 * Get the Image
	 * @return Image 
	 */
	public Image getImage(   )
	{
		return( image);
	}

	/**
	 * Paints this Object
	 * @param g java.awt.Graphics
	 */
	public void paint( java.awt.Graphics g)
	{
		// Drawing goes through update so that both paint and update draw the same way.
		update(g);
	}

	/**
	 * Draws the image, scaled down to fit the bounds if it is larger;
	 * clears the area when there is no image.
	 * @param g java.awt.Graphics
	 */
	public void update(Graphics g)
	{
		int nWidth=0;
		int nHeight=0;
		if(image!=null)
		{
			nWidth=image.getWidth(this);
			nHeight=image.getHeight(this);
			// Only shrinks. An image smaller than the bounds is drawn at its natural size and
			// never enlarged.
			if((nHeight>getBounds().height)||(nWidth>getBounds().width))
			{
				float fhscale=(float)getBounds().height/nHeight;
				float fwscale=(float)getBounds().width/nWidth;
				// The smaller factor keeps the aspect ratio. A 200x100 image in 100x100 bounds
				// gives factors 1.0 and 0.5, so it is drawn at 100x50.
				float fscale=Math.min(fhscale,fwscale);
				nHeight=(int)(fscale*nHeight);
				nWidth=(int)(fscale*nWidth);
			}
			g.drawImage(image,0,0,nWidth,nHeight,this);
		}
		else
		{
			g.clearRect(0,0,getBounds().width,getBounds().height);
		}
	}

	/**
	 * @return java.awt.Dimension 
	 */
	public Dimension preferredSize()
	{
		return(getPreferredSize());
	}
	/**
	 * @return java.awt.Dimension 
	 */
	public Dimension minimumSize()
	{
		return(getMinimumSize());
	}
	/**
	 * @return java.awt.Dimension 
	 */
	public Dimension getPreferredSize()
	{
		if(image==null)
		{
			return(new Dimension(0,0));
		}
		return(new Dimension(image.getWidth(null),image.getHeight(null)));
	}
	/**
	 * @return java.awt.Dimension 
	 */
	public Dimension getMinimumSize()
	{
		if(image==null)
		{
			return(new Dimension(0,0));
		}
		return(new Dimension(image.getWidth(null),image.getHeight(null)));
	}
	/**
	 * Writes the default fields, followed by the serialized image if there is one.
	 * @param out java.io.ObjectOutputStream
	 */
	private void writeObject(ObjectOutputStream out)
		throws IOException
	{
		out.defaultWriteObject();
		if(image!=null)
		{
			// java.awt.Image is not Serializable, so the image is converted by ImageSerializer
			// before writing.
			Object serializedImage=ImageSerializer.serializeImage(image);
			out.writeObject(serializedImage);
			out.flush();
		}
	}
	/**
	 * Reads the default fields and the serialized image.
	 * @param in java.io.ObjectInputStream
	 */
	private void readObject(ObjectInputStream in)
		throws IOException
	{
		try
		{
			in.defaultReadObject();
			image=ImageSerializer.deserializeImage(in.readObject());
		}
		catch(Exception e)
		{
			// deserialization failures are ignored
		}
	}
}
