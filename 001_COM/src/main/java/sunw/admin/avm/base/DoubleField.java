/*
 * Provides a text field for a signed decimal number. Text set from code must parse as a double or
 * be empty, and typed keys are filtered so only digits, one sign at the start, one decimal point
 * and editing or navigation keys get through.
 */
package sunw.admin.avm.base;

import java.awt.AWTEvent;
import java.awt.TextField;
import java.awt.event.KeyEvent;

public class DoubleField extends TextField
{
    private static final String		sccs_id = "@(#)DoubleField.java 1.11 97/05/02 SMI";

    private int maxLength;
    
    public DoubleField() {
        this("");
    }

    public DoubleField(double val)
    {
        this(Double.toString(val));
    }

    /**
     * Passing empty text to the superclass and then calling setText makes the initial text go
     * through the same check as later calls.
     */
    public DoubleField(String text)
    {
        super("");
        setText(text);
        enableEvents(AWTEvent.KEY_EVENT_MASK);
    }

    public DoubleField(double val, int columns)
    {
        this(Double.toString(val), columns);
    }

    public DoubleField(String text, int columns)
    {
        super(columns);
        setText(text);
        enableEvents(AWTEvent.KEY_EVENT_MASK);
    }

    /**
     * Empty or partly typed text such as "-" makes this throw NumberFormatException.
     */
    public double getValue() {
        return Double.valueOf(getText()).doubleValue();
    }

    public void setText(String text)
    {
        // Rejects non-numeric text by throwing NumberFormatException
        if (!text.equals(""))
            Double.valueOf(text);
        super.setText(text);
    }

    public void setValue(double intval) {
        super.setText(Double.toString(intval));
    }
    
    public void clear() {
        super.setText("");
    }

    /**
     * A sign is accepted only with the caret or selection at position zero and no sign already
     * present, or when the selection holds the sign it will replace; a point works the same way
     * with the selection anywhere. Rejected keys are consumed in all three phases but beep only on
     * KEY_PRESSED, so each keystroke beeps once.
     */
    protected void processKeyEvent(KeyEvent event) {
        switch (event.getID()) {
            case KeyEvent.KEY_TYPED:
            case KeyEvent.KEY_PRESSED:
            case KeyEvent.KEY_RELEASED:
		int code = event.getKeyCode();
		char kchar = event.getKeyChar();
                if (((kchar >= '0') && (kchar <= '9')) ||
                    (kchar == 0x0a) ||
                    (kchar == '\t') ||
		    (((kchar == '+') || (kchar == '-')) && (getText().indexOf('+') == -1) && (getText().indexOf('-') == -1) && (getSelectionStart() == 0)) ||
                    (kchar == KeyEvent.VK_BACK_SPACE) ||
                    (kchar == KeyEvent.VK_DELETE) ||
                    event.isActionKey() ||
                    (code == KeyEvent.VK_ENTER) ||
                    (code == KeyEvent.VK_TAB) ||
                    (code == KeyEvent.VK_BACK_SPACE) ||
                    (code == KeyEvent.VK_DELETE) ||
		    (((kchar == '+') || (kchar == '-')) && ((getSelectedText().indexOf('+') != -1) ||
		    (getSelectedText().indexOf('-') != -1))) ||
		    ((kchar == '.') && ((getText().indexOf('.') == -1) ||
		     (getSelectedText().indexOf('.') != -1)))) {
                    super.processKeyEvent(event);
                } else {
		    if (event.getID() == KeyEvent.KEY_PRESSED) {
                        Util.beep();
		    }
		    event.consume();
		}
		break;
            default:
                break;
        }
    }

    public String getClassVersion()
    {
        return sccs_id;
    }


}
