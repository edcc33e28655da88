/*
 * Implements a masked text field: a mask string whose 9, a, A, x, X and C or c characters are
 * slots for typed characters and whose other characters are literals shown in place. Key events
 * arrive in processKeyEvent, which checks each typed character against the mask slot under the
 * caret and edits two parallel strings: fieldtext, which is shown and may hold an echo character,
 * and unechoedtext, which holds the real characters. Backspace and Delete copy both strings into
 * oldfieldtext and oldunechoedtext, cut them and call buildNewMask to move later characters left
 * around the literals. Most edits end in addMask, which shows the edited text padded with the rest
 * of maskdisplay and places the caret at maskpointer. A mask must be set, by a constructor,
 * setMask or setText, before typed keys are handled.
 */
package COM.elrorio.util.customizer;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.KeyEvent;
import java.io.Serializable;
import java.util.EmptyStackException;

/**
 * Keeps its own text model and reaches the inherited text only through super.setText, so the
 * overridden setText, which reinterprets its argument, is bypassed.
 */
public class CustomizerFormattedTextField extends COM.elrorio.widgets.TextFieldEx implements Serializable
{
    private static Font font = null;
    private boolean bOsFlag = false;

    //string to store whatever mask we use
    String mask;

    //display string for displaying the mask
    String maskdisplay = "";

    //pointer to indicate where we are in the mask
    int maskpointer;

    //String to hold the field characters we are building
    String fieldtext = "";

    //old string to hold the field characters for backspace and deletes
    String oldfieldtext = "";

    //String to hold the field characters we are building without echos
    String unechoedtext = "";

    //old string to hold the field characters for backspace and deletes without echos
    String oldunechoedtext = "";

    //boolean to flag a keypress
    private boolean bKeyPress = false;

    /**
     * Filled by createMaskDisplay from the current font and used only there to size the field from
     * the width of 'W'.
     */
    private FontMetrics fm;
    /**
     * Lower bound for the size computed in createMaskDisplay and the object getMinimumSize
     * returns; every constructor creates it before createMaskDisplay can run.
     */
    private Dimension minDim;

    /**
     * Identifier set by the int constructors and -1 otherwise; this class only stores it.
     */
    public int nTextFieldId = -1;

    /**
     * When nonzero, shown in place of each typed character while the real character still goes to
     * unechoedtext; the default '\0' means no echo.
     */
    char widgetEchoChar;

    /**
     * With no mask, processKeyEvent ignores typed keys and leaves pressed keys unconsumed until
     * setMask or setText supplies one.
     */
    public CustomizerFormattedTextField()
    {
        super();

        try
        {
            switch(1)
            {
                case 1:
                      break;
            }
        }
        catch(EmptyStackException exception)
        {
          System.out.println("An exception occurred: " + exception.getMessage());
        }
        minDim = new Dimension(0,0);
        // enableEvents makes key events reach processKeyEvent even when no key listener is
        // registered.
        enableEvents(AWTEvent.KEY_EVENT_MASK);
    }

    public CustomizerFormattedTextField(String s)
    {
        super();

        try
        {
            switch(1)
            {
                case 1:
                      break;
            }
        }
        catch(EmptyStackException exception)
        {
          System.out.println("An exception occurred: " + exception.getMessage());
        }
        // minDim must exist before createMaskDisplay, which compares the computed width and height
        // against it.
        minDim = new Dimension(0,0);
        mask = s;
        createMaskDisplay();
        enableEvents(AWTEvent.KEY_EVENT_MASK);
    }

    public CustomizerFormattedTextField(int n)
    {
        super();

        try
        {
            switch(1)
            {
                case 1:
                      break;
            }
        }
        catch(EmptyStackException exception)
        {
          System.out.println("An exception occurred: " + exception.getMessage());
        }
        minDim = new Dimension(0,0);
        nTextFieldId = n;
        enableEvents(AWTEvent.KEY_EVENT_MASK);
    }

    public CustomizerFormattedTextField(String s, int n)
    {
        super();

        try
        {
            switch(1)
            {
                case 1:
                      break;
            }
        }
        catch(EmptyStackException exception)
        {
          System.out.println("An exception occurred: " + exception.getMessage());
        }
        minDim = new Dimension(0,0);
        mask = s;
        createMaskDisplay();
        nTextFieldId = n;
        enableEvents(AWTEvent.KEY_EVENT_MASK);
    }
    /**
    *method to change the mask on a living field (non blank).
    *pass the new mask as the argument
    */
    public void setMask(java.lang.String s)
    {
        mask = s;
        // maskdisplay is emptied first because createMaskDisplay appends to it rather than
        // replacing it.
        maskdisplay = "";
        createMaskDisplay();
        // Typed text is discarded rather than fitted to the new mask; createMaskDisplay has
        // already shown the blank mask.
        fieldtext = "";
        unechoedtext = "";
    }

    /**
    *method to get the current mask
    */
    public java.lang.String getMask()
    {
        return mask;
    }

    public char getWidgetEchoChar()
    {
        return widgetEchoChar;
    }

    /**
     * Both public spellings of this query delegate to the same private check.
     */
    public boolean widgetEchoCharIsSet()
    {
        return getWidgetEchoCharIsSetImpl();
    }

    public boolean getWidgetEchoCharIsSet()
    {
        return getWidgetEchoCharIsSetImpl();
    }

    private boolean getWidgetEchoCharIsSetImpl()
    {
        // A zero char means no echo; any other value, a space included, turns echoing on.
        if(widgetEchoChar == 0)
            return false;
        else
            return true;
    }

    public void setWidgetEchoCharacter(char c)
    {
        widgetEchoChar = c;
    }

    /**
     * Leaves the field unchanged; echo substitution comes only from setWidgetEchoCharacter.
     */
    public void setEchoCharacter(char c)
    {
    }

    /**
    *method to return the un-echoed text
    *not trimmed
    **/
    public String getHiddenText()
    {
        // When fewer characters have been typed than are shown, the rest of the blank mask is
        // appended so the result lines up with the display. Example: mask 99-99 with 12 typed
        // shows '12-  ' and returns '12' plus '-  '.
        if(unechoedtext.length() < getText().length())
            return unechoedtext + maskdisplay.substring(unechoedtext.length());
        return unechoedtext;
    }

    /**
    *method to return the un-echoed text
    *but it is trimmed
    **/
    public String getHiddenTextTrimmed()
    {
        return getHiddenText().trim();
    }

    /**
    *method to return the displayed text
    *but it is trimmed
    **/
    public String getTextTrimmed()
    {
        return getText().trim();
    }

    public void setMinimumSize(int i, int j)
    {
        // Only stored here; createMaskDisplay applies it the next time a mask is set, so call this
        // before setMask for it to take effect.
        minDim.width = i;
        minDim.height = j;
    }

    public Dimension getMinimumSize()
    {
        // Returns the stored Dimension itself, so changes a caller makes to it also change later
        // sizing.
        return minDim;
    }

    /**
    *internal method to verify if character is a mask character
    */
    boolean checkMaskChar(String s)
    {
        // Takes one-character strings; any other string, empty or longer, returns false, so
        // everything not listed counts as a literal.
        if(s.equals("9") || s.equals("a") || s.equals("A") || s.equals("X") || s.equals("x") || s.equals("C") || s.equals("c"))
            return true;
        else
            return false;
    }

    /**
    *internal method called to create the visible mask
    */
    void createMaskDisplay()
    {
        int i = 0;
        String s = "";
        String s1 = "";
        // Walks the mask one character at a time: slots become spaces in maskdisplay and literals
        // are copied, while s1 rebuilds the mask with 'c' raised to 'C' and becomes the mask at
        // the end. Example: mask '99-cc' gives maskdisplay '  -  ' and mask '99-CC'.
        while(i < mask.length())
        {
            s = new String(mask.substring(i, i + 1));
            i++;
            if(checkMaskChar(s))
                maskdisplay = new String(maskdisplay + " ");
            else
                maskdisplay = new String(maskdisplay + s);
            if(s.equals("c"))
                s1 = new String(s1 + "C");
            else
                s1 = new String(s1 + s);
        }
        // Width is one 'W' per mask character plus 8 pixels, so a 10-pixel W and a 5-character
        // mask give 58; the current height is kept, and each is raised to minDim when smaller. A
        // NullPointerException here is swallowed so the text and selection below are still set.
        try
        {
            fm = getFontMetrics(getFont());
            int w = fm.charWidth('W') * mask.length() + 8;
            int h = bounds().height;
            if(w < minDim.width)
                w = minDim.width;
            if(h < minDim.height)
                h = minDim.height;
            resize(w, h);

        }
        catch(NullPointerException npe){}
        // super.setText shows the blank mask directly, bypassing the overridden setText and its
        // changes to fieldtext.
        super.setText(maskdisplay);
        // Selecting the whole blank mask lets the first typed key, when the mask starts with a
        // slot, replace everything through the first branch of setKeyToString.
        setSelectionStart(0);
        setSelectionEnd(maskdisplay.length());
        mask = new String(s1);
    }

    /**
    *internal method
    *activates beep when error is encountered
    */
    public void beep()
    {
        try
        {
            switch(1)
            {
                case 1:
                    break;
            }
        }
        catch(EmptyStackException emptystackexception)
        {
            System.out.println("An exception occurred: " + emptystackexception.getMessage());
        }
        // '\007' is the ASCII BEL control character, written to standard output.
        System.out.print('\007');
        System.out.flush();
    }

    /**
    *this method is called when a key event is encountered
    *it contains the logic to place the field in order
    */
    protected void processKeyEvent(KeyEvent keyevent)
    {
        String ch = "";
        // KEY_TYPED inserts characters, KEY_PRESSED handles Backspace and Delete, and KEY_RELEASED
        // is always consumed.
        switch(keyevent.getID())
        {
            case KeyEvent.KEY_TYPED:
                if(mask != null)
                {
                    // Only printable ASCII from space to tilde is handled; other typed characters
                    // are left alone.
                    if(keyevent.getKeyChar() >= ' ' && keyevent.getKeyChar() <= '~')
                    {
                        // A full field with a plain caret has nowhere to put the key; with a
                        // selection the key may replace it.
                        if(fieldtext.length() >= mask.length() && getSelectionStart() == getSelectionEnd())
                            beep();
                        else
                        {
                            // A caret beyond the typed text is pulled back to its end, so
                            // characters are never placed after a gap.
                            if(getSelectionStart() > fieldtext.length())
                                select(fieldtext.length(), fieldtext.length());
                            // Steps forward from the caret: at a slot the matching validator
                            // handles the key and the loop ends; at a literal the literal is
                            // appended when the caret is at the end of the typed text, then the
                            // caret moves one place. Example: mask 99-99, fieldtext '12', caret 2:
                            // '-' is appended, the caret moves to 3, and validateNumeric handles
                            // the key.
                            for(maskpointer = getSelectionStart(); maskpointer < mask.length();)
                            {
                                // Keeps maskpointer from getting ahead of the typed characters.
                                if(maskpointer > fieldtext.length())
                                    maskpointer = fieldtext.length();
                                ch = new String(mask.substring(maskpointer, maskpointer + 1));
                                if(ch.equals("a"))
                                {
                                    validateAlpha(keyevent.getKeyChar());
                                    break;
                                }
                                if(ch.equals("A"))
                                {
                                    validateCaps(keyevent.getKeyChar());
                                    break;
                                }
                                if(ch.equals("9"))
                                {
                                    validateNumeric(keyevent.getKeyChar());
                                    break;
                                }
                                if(ch.equals("X"))
                                {
                                    validateAlphaNumericCaps(keyevent.getKeyChar());
                                    break;
                                }
                                if(ch.equals("x"))
                                {
                                    validateAlphaNumeric(keyevent.getKeyChar());
                                    break;
                                }
                                if(ch.equals("C"))
                                {
                                    validateChars(keyevent.getKeyChar());
                                    break;
                                }
                                if((maskpointer == fieldtext.length()) || (maskpointer == 0 && fieldtext.length() == 0))
                                {
                                    fieldtext = new String(fieldtext + ch);
                                    unechoedtext = new String(unechoedtext + ch);
                                }
                                maskpointer++;
                                select(maskpointer, maskpointer);

                            }
                            if(maskpointer >= mask.length());
                        }
                    }
                }
                break;
            case KeyEvent.KEY_PRESSED:
                // With a mask set, every pressed key except Home, End, Left and Right is consumed,
                // so only those navigation keys reach super.processKeyEvent unconsumed; editing
                // keys are carried out here.
                if(keyevent.getKeyCode() != KeyEvent.VK_HOME && keyevent.getKeyCode() != KeyEvent.VK_END && keyevent.getKeyCode() != KeyEvent.VK_LEFT && keyevent.getKeyCode() != KeyEvent.VK_RIGHT && mask != null)
                    keyevent.consume();
                if(keyevent.getKeyCode() == KeyEvent.VK_BACK_SPACE)
                {
                    // Same clamp as for typed keys.
                    if(getSelectionStart() > fieldtext.length())
                        select(fieldtext.length(), fieldtext.length());
                    maskpointer = getSelectionStart();
                    // Snapshot taken before any change; buildNewMask copies later characters out
                    // of these copies.
                    oldfieldtext = new String(fieldtext);
                    oldunechoedtext = new String(unechoedtext);
                    // Caret at the start with no selection: nothing to delete.
                    if(maskpointer == 0 && getSelectionEnd() == maskpointer)
                        beep();
                    else if(maskpointer == 0 && getSelectionEnd() >= fieldtext.length())
                    {
                        // A selection from the start reaching the end of the typed text clears
                        // everything.
                        fieldtext = new String("");
                        unechoedtext = new String("");
                        addMask();
                    }
                    else if(maskpointer == 0 && getSelectionEnd() > maskpointer)
                    {
                        // A selection from the start that stops inside the text; backspaceCleanUp
                        // then cuts both strings at maskpointer, which is 0, and refills from the
                        // snapshot after the selection.
                        fieldtext = new String(fieldtext.substring(getSelectionEnd()));
                        backspaceCleanUp();
                        addMask();
                    }
                    else if(getSelectionEnd() > fieldtext.length())
                    {
                        // A selection running past the typed text keeps only what comes before it.
                        fieldtext = new String(fieldtext.substring(0, maskpointer));
                        unechoedtext = new String(unechoedtext.substring(0, maskpointer));
                        addMask();
                    }
                    else if(getSelectionEnd() > maskpointer)
                    {
                        // A selection inside the text is removed, then the tail is rebuilt so
                        // later characters move left across literals.
                        fieldtext = new String(fieldtext.substring(0, maskpointer) + fieldtext.substring(getSelectionEnd()));
                        backspaceCleanUp();
                        addMask();
                    }
                    else
                    {
                        // No selection: steps left removing characters, literals included, until
                        // one slot position has been removed. Example: mask 99-99, text '12-3',
                        // caret 3: '-' then '2' go, and after cleanup the text is '13' with the
                        // caret at 1, shown as '13-  '.
                        for(boolean flag = false; maskpointer > 0 && !flag;)
                        {
                            maskpointer--;
                            fieldtext = new String(fieldtext.substring(0, maskpointer) + fieldtext.substring(maskpointer + 1));
                            unechoedtext = new String(unechoedtext.substring(0, maskpointer) + unechoedtext.substring(maskpointer + 1));
                            ch = new String(mask.substring(maskpointer, maskpointer + 1));
                            if(checkMaskChar(ch))
                                flag = true;
                        }

                        // backspaceCleanUp refills the tail from the snapshot; when nothing is
                        // left after the caret this is skipped.
                        if(maskpointer < fieldtext.length())
                            backspaceCleanUp();
                        addMask();
                    }
                }
                else if(keyevent.getKeyCode() == KeyEvent.VK_DELETE)
                {
                    if(getSelectionStart() > fieldtext.length())
                        select(fieldtext.length(), fieldtext.length());
                    maskpointer = getSelectionStart();
                    int i = getSelectionEnd();
                    oldfieldtext = new String(fieldtext);
                    oldunechoedtext = new String(unechoedtext);
                    // Caret at the end of the typed text: nothing to delete.
                    if(maskpointer == fieldtext.length())
                        beep();
                    else if(maskpointer == 0 && i >= fieldtext.length())
                    {
                        // Caret at the start with the selection reaching the end clears
                        // everything.
                        fieldtext = new String("");
                        unechoedtext = new String("");
                        addMask();
                    }
                    else if(i >= fieldtext.length())
                    {
                        // A selection reaching the end keeps only what comes before the caret.
                        fieldtext = new String(fieldtext.substring(0, maskpointer));
                        unechoedtext = new String(unechoedtext.substring(0, maskpointer));
                        addMask();
                    }
                    else if(maskpointer == i)
                    {
                        // No selection: drops characters at the caret, moving past literals until
                        // a slot position is reached; deleteCleanUp then cuts both strings at the
                        // selection start and refills from the snapshot. Example: mask 99-99,
                        // '12-34', caret 1 ends as '13-4'.
                        for(boolean flag1 = false; maskpointer < fieldtext.length() - 1 && !flag1;)
                        {
                            fieldtext = new String(fieldtext.substring(0, maskpointer) + fieldtext.substring(maskpointer + 1));
                            ch = new String(mask.substring(maskpointer, maskpointer + 1));
                            if(checkMaskChar(ch))
                                flag1 = true;
                            else
                                maskpointer++;
                        }

                        deleteCleanUp();
                        addMask();
                    }
                    else
                    {
                        // A selection inside the text is cut from both strings, then
                        // deleteMultiCleanUp refills from the selection end.
                        fieldtext = new String(fieldtext.substring(0, maskpointer) + fieldtext.substring(i));
                        unechoedtext = new String(unechoedtext.substring(0, maskpointer) + unechoedtext.substring(i));
                        deleteMultiCleanUp();
                        addMask();
                    }
                }
                break;
            case KeyEvent.KEY_RELEASED:
                // Released keys are consumed whether or not a mask is set.
                keyevent.consume();
                break;
        }
        // -- allow some event processing to pass through
        super.processKeyEvent(keyevent);
    }

    /**
    *setText method to initialize the field
    *pass a string with the element to be displayed
    *you may need to setMask to a known mask first
    *before calling setText
    */
    public void setText(String s)
    {
        // The argument is taken as already formatted and stored in both strings unchanged, with no
        // echo character and no check against the mask.
        fieldtext = new String(s);
        unechoedtext = new String(s);
        // Without a mask, one 'c' slot per character is built (raised to 'C' by setMask); since
        // setMask clears fieldtext, setText runs again with the mask in place so addMask shows the
        // text. Example: 'abc' gives mask 'CCC'.
        if(mask == null)
        {
            String s1 = new String("");
            for(int i = 0; i < s.length(); i++)
                s1 = s1 + "c";

            setMask(s1);
            setText(s);
        }
        else
            addMask();
    }

    /**
    *internal method called by other methods
    *this is the cleanup method to display the remainder of the mask
    */
    void addMask()
    {
        // Pads the shown text with the rest of the blank mask. Example: fieldtext '1' with
        // maskdisplay '  -  ' shows '1 -  '.
        if(fieldtext.length() < maskdisplay.length())
            super.setText(fieldtext + maskdisplay.substring(fieldtext.length()));
        else
            super.setText(fieldtext);
        // The caret is clamped to the mask length, so a maskpointer pushed past the end by
        // setKeyToString lands after the last position.
        if(maskpointer >= mask.length())
        {
            select(mask.length(), mask.length());
            maskpointer = mask.length();
        }
        else
            select(maskpointer, maskpointer);
    }

    /**
    *internal method used for inserting a character
    */
    void insertCleanUp()
    {
        int i = 0;
        String ch = new String(mask.substring(i, i + 1));
        // After a character is inserted inside the text, each later literal position gets its
        // literal back and the character pushed onto it moves one place right, over the next one.
        // Example: mask 99-99, '12-3' with '5' inserted at 1 becomes '152-3', then '15-23'.
        if(maskpointer < fieldtext.length())
        {
            for(i = maskpointer; i + 2 <= fieldtext.length(); i++)
            {
                ch = new String(mask.substring(i, i + 1));
                if(!checkMaskChar(ch))
                {
                    ch = new String(fieldtext.substring(i, i + 1));
                    fieldtext = new String(fieldtext.substring(0, i) + mask.substring(i, i + 1) + ch.toString() + fieldtext.substring(i + 2));
                    unechoedtext = new String(unechoedtext.substring(0, i) + mask.substring(i, i + 1) + ch.toString() + unechoedtext.substring(i + 2));
                }
            }

            ch = new String(mask.substring(i, i + 1));
        }
        // Then, for each literal position from i on, the character at i is moved after the literal
        // and the text beyond is dropped; this stops at the first slot.
        for(; !checkMaskChar(ch); ch = new String(mask.substring(i, i + 1)))
        {
            ch = new String(fieldtext.substring(i, i + 1));
            fieldtext = new String(fieldtext.substring(0, i) + mask.substring(i, i + 1) + ch.toString());
            String ch2 = new String(unechoedtext.substring(i, i + 1));
            unechoedtext = new String(unechoedtext.substring(0, i) + mask.substring(i, i + 1) + ch2.toString());
            i++;
        }
    }

    /**
    *internal method used for deleting a character, acts as cleanup
    */
    void deleteCleanUp()
    {
        int i = 0;
        int j = 0;
        // Both strings are cut at the selection start, or at maskpointer when the start lies past
        // the text, and buildNewMask refills from the snapshot starting just after the selection
        // end.
        j = getSelectionEnd();
        int pos1 = getSelectionStart();
        if(pos1 > fieldtext.length())
            pos1 = maskpointer;
        fieldtext = new String(fieldtext.substring(0, pos1));
        unechoedtext = new String(unechoedtext.substring(0, pos1));
        buildNewMask(fieldtext.length(), j);
    }

    /**
    *internal method used for deleting a set of characters
    */
    void deleteMultiCleanUp()
    {
        int i = 0;
        int j = 0;
        int k = 0;
        // With a selection, k is one before its end; since buildNewMask steps k before reading,
        // copying starts at the selection end itself, and without a selection it starts just after
        // the caret.
        if(getSelectionStart() != getSelectionEnd())
            k = getSelectionEnd() - 1;
        else
            k = getSelectionEnd();
        int pos1 = getSelectionStart();
        if(pos1 > fieldtext.length())
            pos1 = maskpointer;
        fieldtext = new String(fieldtext.substring(0, pos1));
        unechoedtext = new String(unechoedtext.substring(0, pos1));
        buildNewMask(fieldtext.length(), k);
    }

    /**
    *internal method used for deleting a character, acts as cleanup
    */
    void backspaceCleanUp()
    {
        int i = 0;
        int j = 0;
        // j is one before the selection end, so copying resumes at the selection end; the strings
        // are cut at maskpointer, where the deletion stopped.
        j = getSelectionEnd() - 1;
        fieldtext = new String(fieldtext.substring(0, maskpointer));
        unechoedtext = new String(unechoedtext.substring(0, maskpointer));
        buildNewMask(fieldtext.length(), j);
    }

    /**
    *internal method used by delete and backspace to rebuild the mask
    */
    void buildNewMask(int j, int k)
    {
        String s = "";
        String s1 = "";
        String s2 = "";
        // j is where writing resumes, the current length of fieldtext, and k is one before the
        // first snapshot index to read. Each pass finds the next slot after k in the old text and
        // takes its character, then writes mask literals from j until a slot receives it; the loop
        // stops once nothing after k+1 remains. Example: mask 99-99, old '12-34', fieldtext '1', k
        // 1: '3' fills slot 1, '-' is restored, '4' fills slot 3, giving '13-4'.
        do
        {
            if(k + 1 >= oldfieldtext.length())
            {
                break;
            }
            do
            {
                k++;
                if(k == oldfieldtext.length())
                {
                    if(checkMaskChar(new String(mask.substring(k, k + 1))))
                    {
                        s = new String(oldfieldtext.substring(k));
                        s1 = new String(oldunechoedtext.substring(k));
                    }
                    else
                    {
                        s = new String("");
                        s1 = new String("");
                    }
                    break;
                }
                if(checkMaskChar(new String(mask.substring(k, k + 1))))
                {
                    s = new String(oldfieldtext.substring(k, k + 1));
                    s1 = new String(oldunechoedtext.substring(k, k + 1));
                    break;
                }
            } while(true);
            // Literals are written until a slot is found; the fetched character goes there and j
            // moves past it.
            for(boolean flag = false; !flag;)
                if(j == mask.length())
                {
                    if(checkMaskChar(new String(mask.substring(j))))
                    {
                        fieldtext = new String(fieldtext + s);
                        unechoedtext = new String(unechoedtext + s1);
                        flag = true;
                    }
                    else
                    {
                        fieldtext = new String(fieldtext + mask.substring(j));
                        unechoedtext = new String(unechoedtext + mask.substring(j));
                        flag = true;
                    }
                }
                else if(checkMaskChar(new String(mask.substring(j, j + 1))))
                {
                    fieldtext = new String(fieldtext + s);
                    unechoedtext = new String(unechoedtext + s1);
                    j++;
                    flag = true;
                }
                else
                {
                    fieldtext = new String(fieldtext + mask.substring(j, j + 1));
                    unechoedtext = new String(unechoedtext + mask.substring(j, j + 1));
                    j++;
                }
        } while(true);
    }

    /**
    *internal method used when typing in text
    */
    void validateNumeric(char c)
    {
        // Digits 0 to 9 only; anything else beeps and leaves the text unchanged.
        if(c >= '0' && c <= '9')
            setKeyToString(c);
        else
            beep();
    }

    /**
    *internal method used when typing in text
    */
    void validateCaps(char c)
    {
        // Letters and space are accepted; c -= 32 turns ASCII lowercase into uppercase, so 'b'
        // (98) becomes 'B' (66).
        if(c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c == ' ')
        {
            if(c >= 'a' && c <= 'z')
                c -= 32;
            setKeyToString(c);
        }
        else
            beep();
    }

    /**
    *internal method used when typing in text
    */
    void validateAlphaNumericCaps(char c)
    {
        // Like validateCaps but digits are accepted too; only lowercase letters are shifted.
        if(c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c >= '0' && c <= '9' || c == ' ')
        {
            if(c >= 'a' && c <= 'z')
                c -= 32;
            setKeyToString(c);
        }
        else
            beep();
    }

    /**
    *internal method used when typing in text
    */
    void validateAlphaNumeric(char c)
    {
        // Letters, digits and space, case kept.
        if(c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c >= '0' && c <= '9' || c == ' ')
            setKeyToString(c);
        else
            beep();
    }

    /**
    *internal method used when typing in text
    */
    void validateAlpha(char c)
    {
        // Letters and space, case kept.
        if(c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c == ' ')
            setKeyToString(c);
        else
            beep();
    }

    /**
    *internal method used when typing in text
    */
    void validateChars(char c)
    {
        // 'C' slots take any printable character that processKeyEvent let through.
        setKeyToString(c);
    }

    /**
    *internal method used when typing in text
    */
    void setKeyToString(char c)
    {
        // Caret at the start with the selection covering all typed text: the whole text becomes
        // this one character.
        if(maskpointer == 0 && getSelectionEnd() >= fieldtext.length())
        {
            // In every branch fieldtext gets the echo character when one is set, while
            // unechoedtext gets the typed character.
            if(!widgetEchoCharIsSet())
                fieldtext = (new Character(c)).toString();
            else
                fieldtext = new String(String.valueOf(getWidgetEchoChar()));
            unechoedtext = (new Character(c)).toString();
        }
        else
            if(maskpointer == 0 && getSelectionEnd() == getSelectionStart())
            {
                // Caret at the start with no selection: the character is put in front.
                if(!widgetEchoCharIsSet())
                    fieldtext = new String(c + fieldtext);
                else
                {
                    Character c1 = new Character(getWidgetEchoChar());
                    String s1 = c1.toString();
                    fieldtext = new String(s1 + fieldtext);
                }
                unechoedtext = new String(c + unechoedtext);
                // select(1, 1) here and maskpointer++ below both leave the caret after the new
                // character.
                select(1, 1);
            }
            else if(getSelectionEnd() > fieldtext.length())
            {
                // A selection running past the typed text: everything from the caret on is
                // replaced by the character.
                if(!widgetEchoCharIsSet())
                    fieldtext = new String(fieldtext.substring(0, maskpointer) + c);
                else
                    fieldtext = new String(fieldtext.substring(0, maskpointer) + String.valueOf(getWidgetEchoChar()));
                unechoedtext = new String(unechoedtext.substring(0, maskpointer) + c);
            }
            else if(maskpointer == fieldtext.length() || maskpointer == 0 && fieldtext.length() == 0)
            {
                // Caret at the end: append.
                if(!widgetEchoCharIsSet())
                    fieldtext = new String(fieldtext + c);
                else
                {
                    Character c2 = new Character(getWidgetEchoChar());
                    String s3 = c2.toString();
                    fieldtext = new String(fieldtext + s3);
                }
                unechoedtext = new String(unechoedtext + c);
            }
            else if(getSelectionStart() == getSelectionEnd())
            {
                // Caret inside the text with no selection: insert, then insertCleanUp puts
                // literals back in their positions.
                if(!widgetEchoCharIsSet())
                    fieldtext = new String(fieldtext.substring(0, maskpointer) + c + fieldtext.substring(maskpointer));
                else
                {
                    Character c3 = new Character(getWidgetEchoChar());
                    String s4 = c3.toString();
                    fieldtext = new String(fieldtext.substring(0, maskpointer) + s4 + fieldtext.substring(maskpointer));
                }
                unechoedtext = new String(unechoedtext.substring(0, maskpointer) + c + unechoedtext.substring(maskpointer));
                insertCleanUp();
            }
            else
            {
                // Selection inside the text: snapshot, replace the selection with the character,
                // and insertMultiCleanUp rebuilds the tail.
                oldfieldtext = new String(fieldtext);
                oldunechoedtext = new String(unechoedtext);
                if(!widgetEchoCharIsSet())
                    fieldtext = new String(fieldtext.substring(0, maskpointer) + c + fieldtext.substring(getSelectionEnd()));
                else
                {
                    Character c4 = new Character(getWidgetEchoChar());
                    String s2 = c4.toString();
                    fieldtext = new String(fieldtext.substring(0, maskpointer) + s2 + fieldtext.substring(getSelectionEnd()));
                }
                unechoedtext = new String(unechoedtext.substring(0, maskpointer) + c + unechoedtext.substring(getSelectionEnd()));
                insertMultiCleanUp();
            }
        // Moves past the new character; addMask redisplays and clamps the caret.
        maskpointer++;
        addMask();
    }

    /**
    *internal method used for inserting
    */
    void insertMultiCleanUp()
    {
        int i = 0;
        int j = 0;
        // Keeps the text through the inserted character at maskpointer, then buildNewMask,
        // starting at the selection end, refills later slots from the snapshot taken in
        // setKeyToString.
        fieldtext = new String(fieldtext.substring(0, maskpointer + 1));
        unechoedtext = new String(unechoedtext.substring(0, maskpointer + 1));
        buildNewMask(fieldtext.length(), getSelectionEnd() - 1);
    }
}
