package COM.elrorio.util.customizer;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
* Implements a floating point - display input field for use in any AWT frame.
*/

public class CustomizerFloatingTextField extends COM.elrorio.widgets.TextFieldEx
	implements java.io.Serializable
{
private static java.awt.Font	font = null;
private boolean	osFlag = false;
private String	mask;
private String	maskdisplay = "";
private int	maskpointer;
private String	fieldtext = "";
private String	oldfieldtext = "";
private int		decimal;
private int		length;
private String	padding = new String("                       ");
public int nTextFieldId = -1;


/**	Create a CustomizerFloatingTextField with a width of 9 and 2 places to the right of the decimal point
*/

public CustomizerFloatingTextField()
{
	super();
		

	length	= 9;
	decimal	= 2;

	createMaskDisplay();
	setKeyStrokesConsumed( true );
}


/**
* Create a CustomizerFloatingTextField
* @param length	- width of the control
* @param decimal	- the number of places to the right of the decimal point
*/


public CustomizerFloatingTextField(int length, int decimal)
{
	super();
		

	this.length	= length;
	this.decimal	= decimal;

	createMaskDisplay();
	setKeyStrokesConsumed( true );
}


/**	Create a CustomizerFloatingTextField with the given id; width and decimal places are left at 0
*/

public CustomizerFloatingTextField( int nTextFieldId )
{
	super();
		
	this.nTextFieldId = nTextFieldId;
	createMaskDisplay();
	setKeyStrokesConsumed( true );
}


/**
* Create a CustomizerFloatingTextField
* @param length	- width of the control
* @param decimal	- the number of places to the right of the decimal point
* @param nTextFieldId	- id of the field
*/


public CustomizerFloatingTextField(int length, int decimal, int nTextFieldId)
{
	super();
		

	this.length	= length;
	this.decimal	= decimal;
	this.nTextFieldId = nTextFieldId;

	createMaskDisplay();
	setKeyStrokesConsumed( true );
}




/*!
* Create display mask
*/

private void createMaskDisplay()
{
// The pad strings set the limits: length-decimal and decimal must each be 0 to 11, or substring
// throws.
String	maskppad1	= new String("99999999999");


	// For length 9 and decimal 2 the mask is "9999999.99" and the blank display is seven spaces,
	// ".", two spaces, so the text is length+1 chars.
	this.mask = new String(maskppad1.substring(0,length-decimal) +"."+maskppad1.substring(0,decimal));
	maskdisplay = new String(padding.substring(0,length-decimal) + "."  + padding.substring(0,decimal));
	setText(maskdisplay);
	maskpointer = length;
}


/**
* Sound the beep
*/

private static void beep()
{
	// Writes the ASCII BEL character to standard output rather than using the AWT toolkit.
	System.out.print("\007");
	System.out.flush();

}


/*!
* Process this mouse event.
* @param Event Event that was received.
*/

protected void processMouseEvent( MouseEvent Event )
{
		// Moves the caret to the end of the text before the event reaches the widget.
		select(fieldtext.length(), fieldtext.length());

	if (mask == null)
	{ 	return; }

	switch(Event.getID())
	{
		case	MouseEvent.MOUSE_RELEASED:
			select(fieldtext.length(), fieldtext.length());
			break;

		case	MouseEvent.MOUSE_DRAGGED:
			select(fieldtext.length(), fieldtext.length());
			break;

		default:	break;
	}

	super.processMouseEvent( Event );
}

/*!
* Process this keyboard event.
* @param Event Event that was received.
*/

protected void processKeyEvent( KeyEvent Event )
{
	select(fieldtext.length(), fieldtext.length());

	if ( Event.getID() == KeyEvent.KEY_PRESSED )
	{
		// Only printable key codes enter the mask loop; backspace (8) falls through to the check
		// below.
		if ( (Event.getKeyCode() <= 126) && (Event.getKeyCode() >= 31 ) )
		{
			maskpointer = getSelectionStart()-1;
			if( maskpointer == -1 ) maskpointer = 1;
			for( ; maskpointer < mask.length(); maskpointer++ )
			{
				String okmask = new String(mask.substring(maskpointer,maskpointer+1));
				
				if ( okmask.equals("9"))
				{
					// Returning here skips super.processKeyEvent, so the widget never inserts the
					// key; validateNumeric rewrites the whole text instead.
					validateNumeric(Event.getKeyCode());
					return;
				}

				if ( (maskpointer == fieldtext.length())
				|| ((maskpointer == 0) && (fieldtext.length() == 0 )) )
				{
					fieldtext = new String( fieldtext + okmask );
				}
			}	// for
		}

		// check for backspace
		if ( Event.getKeyCode() == KeyEvent.VK_BACK_SPACE )
		{
			// A blank just left of the point means the integer part is empty, so only the fraction
			// shifts right: "       .12" becomes "       .01".
			if ( fieldtext.substring(length-decimal-1,length-decimal).equals(" ") )
			{
				fieldtext = new String( fieldtext.substring(0,length-decimal+1) 
					+ "0" + fieldtext.substring(length-decimal+1,length) );
			}
			else
			{
				// Otherwise everything shifts right one place and the last integer digit crosses
				// the point: "     12.34" becomes "      1.23".
				fieldtext = new String( " "
					+ fieldtext.substring(0,length-decimal-1)
					+ "." + fieldtext.substring(length-decimal-1,length-decimal)
					+ fieldtext.substring(length-decimal+1,length) );
			}
						
			CustomizerFloatingTextField.super.setText(fieldtext);
			select(fieldtext.length(), fieldtext.length());

		}
 		}

	super.processKeyEvent( Event );
}




// only allow digits to be typed in
private void validateNumeric( int keyCode )
{
String	secondpart	= new String( "0000000000" );

		// Compared as characters, so only VK_0 to VK_9 match; keypad digits beep.
		if( (keyCode >= '0' ) && ( keyCode <= '9') )
		{
			// The first digit into a blank field lands in the last decimal place: typing 5 gives "
			// .05". decimal must be at least 1.
			if( getText().equals(maskdisplay) )
			{
				fieldtext = new String( padding.substring(0,length-decimal) + "."
					+ secondpart.substring(0,decimal-1)
					+ String.valueOf((char)keyCode) );

				CustomizerFloatingTextField.super.setText(fieldtext);
				select(fieldtext.length(), fieldtext.length());

				return;
			}

			if ( !fieldtext.substring(0,1).equals(" ") )
		  	 {
				beep();
		  	   	return;
		  	}
			else if ( !fieldtext.substring(length-decimal-1,length-decimal).equals(" ") )
			{
				// check for double zero
				if ( fieldtext.substring(length-decimal-1,length-decimal).equals("0")
					&& (fieldtext.substring(length-decimal-2,length-decimal-1).equals(" ")) )
				{
					// A lone leading "0" left by an earlier shift is dropped: "      0.12" plus 3
					// gives "      1.23", not "     01.23".
					fieldtext = new String( fieldtext.substring(0,length-decimal-1)
						+ fieldtext.substring(length-decimal+1,length-decimal+2)
						+ "." + fieldtext.substring(length-decimal+2) 
						+ String.valueOf((char)keyCode) );
				}
				else
				{
					fieldtext = new String( fieldtext.substring(1,length-decimal) 
					+ fieldtext.substring(length-decimal+1,length-decimal+2)
					+ "." + fieldtext.substring(length-decimal+2)
					+ String.valueOf((char)keyCode) );
				}
			}
			else
			{
				// Left shift with an empty integer part leaves a "0" before the point: "
				// .05" plus 3 gives "      0.53".
				fieldtext = new String( fieldtext.substring(1,length-decimal) 
				+ fieldtext.substring(length-decimal+1,length-decimal+2)
				+ "." + fieldtext.substring(length-decimal+2)
				+ String.valueOf((char)keyCode) );
			}

			super.setText(fieldtext);
		    select(fieldtext.length(), fieldtext.length());
	}
	else
	{
		beep();
	}
}


/**
 * All editing reads fieldtext, so it must be set here too; s must not be null.
 */
public void setText(String s)
{
  fieldtext = new String(s);
  super.setText(fieldtext);
  return;
}


public String getText()
{
    return( fieldtext );
}

}  // class
