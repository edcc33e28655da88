package sunw.admin.avm.base;

import java.awt.AWTEvent;
import java.awt.TextField;
import java.awt.event.KeyEvent;

/**
 * A TextField that takes only an integer: typed characters other than
 * digits and a leading sign are refused with a beep.
 */

public class IntegerField extends TextField
{
    public IntegerField(String text, int columns)
    {
        super(columns);
        setText(text);
        enableEvents(AWTEvent.KEY_EVENT_MASK);
    }

    /**
     * Returns the value; NumberFormatException if the field is empty.
     */
    public int getValue() {
        return Integer.parseInt(getText());
    }

    public void setText(String text)
    {
        // Rejects non-numeric text by throwing NumberFormatException
        if (!text.equals(""))
            Integer.parseInt(text);
        super.setText(text);
    }

    protected void processKeyEvent(KeyEvent event) {
        char kchar = event.getKeyChar();
        if (event.getID() != KeyEvent.KEY_TYPED ||
            (kchar >= '0' && kchar <= '9') ||
            kchar < ' ' || kchar == KeyEvent.VK_DELETE ||
            ((kchar == '+' || kchar == '-') && getSelectionStart() == 0 &&
             getText().indexOf('+') == -1 && getText().indexOf('-') == -1)) {
            super.processKeyEvent(event);
        } else {
            Util.beep();
            event.consume();
        }
    }
}
