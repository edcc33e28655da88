package COM.elrorio.util.customizer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Used as the 'B' and 'I' buttons for bold and italic in the Custom Edit Dialog
 *
 */

public class CustomizerFontStyleButton extends COM.elrorio.widgets.ButtonBlank
	implements java.io.Serializable
{
	private Color	cForeground	= Color.black;
	private Color	cBackground	= Color.gray;
	private boolean	isBoldButtonBeingUsed;


public CustomizerFontStyleButton()
{
	super( -1, true );

	super.setCheckMode( true );

	if ( 1 == 10 )
	{
		try
		{
		}
		catch ( java.util.EmptyStackException e )
		{
			System.out.println( "An exception occurred: " + e.getMessage() );
		}
	}
}


/*
 * @param isBold	if true this button is used for bold, false for italic.
 */

public CustomizerFontStyleButton( boolean isBold )
{
	super( -1, true );

	super.setCheckMode( true );
	isBoldButtonBeingUsed	= isBold;


	if ( 1 == 10 )
	{
		try
		{
		}
		catch ( java.util.EmptyStackException e )
		{
			System.out.println( "An exception occurred: " + e.getMessage() );
		}
	}

}

/*
 * Overridden to paint the 'B' or 'I' label
 */
public void paint( Graphics g )
{
	super.paint( g );

	// Font and color are saved and restored so drawing the label leaves the Graphics as it was
	// received.
	Color	OldColor	= g.getColor();
	Font	OldFont		= g.getFont();

	// Paint text
	String	text;

	Font	textFont;

	if ( isBoldButtonBeingUsed )
	{
		textFont	= new Font( "TimesRoman", Font.BOLD, 12 );
		text	= "B";
	}
	else
	{
		textFont	= new Font( "TimesRoman", Font.BOLD | Font.ITALIC, 15 );
		text	= "I";
	}

	FontMetrics	FM			= getFontMetrics( textFont );
	g.setFont( textFont );
	// Centres the label; on a 20-pixel-high button with a 16-pixel font height the baseline is at
	// (20 + 8) / 2 = 14.
	int			XOffset		= ( (int)( size().width - FM.stringWidth( text ) ) ) / 2;
	int			YOffset		= ( (int)( size().height + FM.getHeight() / 2 ) ) / 2;

	g.setColor( cForeground );
	g.drawString( text, XOffset, YOffset );

	g.setFont( OldFont );
	g.setColor( OldColor );
}


public boolean getBoldButtonBeingUsed()
{
	return isBoldButtonBeingUsed;
}


/**
 * Despite its getter name, this sets which label is drawn.
 */
public void getBoldButtonBeingUsed( boolean value )
{
	isBoldButtonBeingUsed	= value;
}

/**
 * Overridden, see Component
 */
public java.awt.Dimension preferredSize()
{
	// The old and new AWT size methods share one implementation so they always agree.
	return getPreferredSizeImpl();
}

/**
 * Overridden, see Component
 */

public java.awt.Dimension getPreferredSize()
{
	return getPreferredSizeImpl();
}

/**
 * The larger of the current and the minimum size in each direction
 */
private java.awt.Dimension getPreferredSizeImpl()
{
	// Never smaller than the minimum size, and never smaller than the current size.
	java.awt.Dimension	sz			= size();
	java.awt.Dimension	theMinSz	= minimumSize();

	return new java.awt.Dimension( Math.max( sz.width, theMinSz.width ), Math.max( sz.height, theMinSz.height ) );
}


}
