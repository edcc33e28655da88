package sunw.admin.avm.base;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.List;
import java.awt.MediaTracker;
import java.awt.TextArea;
import java.awt.TextField;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The Util class is a class of static functions that implement
 * functionality used by many other classes.
 *
 * @version 	1.23, 05/02/97
 */

public final class Util {
  private static final String sccs_id =
    "@(#)Util.java 1.23 97/05/02 SMI";

  /**
   * Enables verbose output.
   */
  private static boolean _verbose = true;
  
  /**
   * A MediaTracker used for waiting for images.
   */
  private static MediaTracker _tracker = null;
  
  /**
   * Prevents construction of this class
   * Everything is done through static methods
   */
  private Util() {}

  /**
   * Returns the version number of the class.
   */
  public String getClassVersion() {
    return sccs_id;
  }
  
  /**
   * Returns _verbose.
   */
  public static boolean isVerbose() {
    return _verbose;
  }
  
  /**
   * Sets _verbose.
   */
  public static void setVerbose(boolean flag) {
    _verbose = flag;
  }
  
  /**
   * Prints the Object to standard output
   * This currently conditionally displays debugging information.
   *
   * @param obj an Object that generates a String.
   */
  public static void debug(Object obj) {
    if (_verbose)
      System.out.println(obj);
  }
  
  /**
   * Prints the two Objects to standard output
   * This currently conditionally displays debugging information.
   *
   * @param obj1 an Object that generates a String.
   * @param obj2 an Object that generates a String.
   */
  public static void debug(Object obj1, Object obj2) {
    // toString is called on each argument, so a null argument throws while verbose is on.
    if (_verbose)
      System.out.println(obj1.toString() + obj2.toString());
  }

  /**
   * Prints the three Objects to standard output
   * This currently conditionally displays debugging information.
   *
   * @param obj1 an Object that generates a String.
   * @param obj2 an Object that generates a String.
   * @param obj3 an Object that generates a String.
   */
  public static void debug(Object obj1, Object obj2, Object obj3) {
    if (_verbose)
      System.out.println(obj1.toString() + obj2.toString() +
			 obj3.toString());
  }
  
  /**
   * Prints the four Objects to standard output
   * This currently conditionally displays debugging information.
   *
   * @param obj1 an Object that generates a String.
   * @param obj2 an Object that generates a String.
   * @param obj3 an Object that generates a String.
   * @param obj4 an Object that generates a String.
   */
  public static void debug(Object obj1, Object obj2,
			   Object obj3, Object obj4) {
    // obj4 is concatenated directly, so a null obj4 prints "null" instead of throwing.
    if (_verbose)
      System.out.println(obj1.toString() + obj2.toString() +
			 obj3.toString() + obj4);
  }
  
  /**
   * Prints the five Objects to standard output
   * This currently conditionally displays debugging information.
   *
   * @param obj1 an Object that generates a String.
   * @param obj2 an Object that generates a String.
   * @param obj3 an Object that generates a String.
   * @param obj4 an Object that generates a String.
   * @param obj5 an Object that generates a String.
   */
  public static void debug(Object obj1, Object obj2,
			   Object obj3, Object obj4, Object obj5) {
    if (_verbose)
      System.out.println(obj1.toString() + obj2.toString() +
			 obj3.toString() + obj4.toString() +
			 obj5.toString());
  }
  
  /**
   * Finds the first Frame ancestor of a Component, if it exists.
   *
   * @param component The Component whose Frame ancestor should
   * be found.  This can be null.
   * @return The first Frame ancestor of component if one exists,
   * otherwise null.
   */
  public static Frame findFrame(Component component) {
    // The component itself counts, so a Frame returns itself. A null component, or a chain with no
    // Frame, returns null.
    while ((component != null) && !(component instanceof Frame))
      component = component.getParent();
    
    return (Frame)component;
  }
  
  /**
   * Finds the first Dialog ancestor of a Component, if it exists.
   *
   * @param component The Component whose Dialog ancestor should
   * be found.  This can be null.
   * @return The first Dialog ancestor of component if one exists,
   * otherwise null.
   */
  public static Dialog findDialog(Component component) {
    while ((component != null) && !(component instanceof Dialog))
      component = component.getParent();
    
    return (Dialog)component;
  }
  
  /**
   * Finds the first Applet ancestor of a Component, if it exists.
   *
   * @param component The Component whose Applet ancestor should
   * be found.  This can be null.
   * @return The first Applet ancestor of component if one exists,
   * otherwise null.
   */
  public static Applet findApplet(Component component) {
    while ((component != null) && !(component instanceof Applet))
      component = component.getParent();
    
    return (Applet)component;
  }
  
  /**
   * Sets the cursor on the applet, or if a Frame constructed this
   * Component, the cursor of the Frame.
   *
   * @param cursorType The Cursor type to be set.
   * @param component The Component used to look for an Applet or
   * Frame.
   */
  public static void setCursor(int cursorType, Component component) {
    {
      // An Applet ancestor takes precedence; the return keeps the enclosing Frame's cursor
      // unchanged.
      Applet applet = findApplet(component);
      
      if (applet != null) {
	applet.setCursor(Cursor.getPredefinedCursor(cursorType));
	
	return;
      }
    }
    
    {
      Frame frame = findFrame(component);
      
      if (frame != null)
	frame.setCursor(Cursor.getPredefinedCursor(cursorType));
    }
  }
  
  /**
   * Sets the cursor to the Cursor.WAIT_CURSOR type when busy is
   * true, and the Cursor.DEFAULT_CURSOR when busy is false.  The
   * cursor is set on the applet, or if a Frame constructed this
   * Component, the cursor of the Frame.
   *
   * @param busy true if a WAIT_CURSOR should be set, false if a
   * DEFAULT_CURSOR should be set.
   * @param component The Component used to look for an Applet or
   * Frame.
   */
  public static void setBusy(boolean busy, Component component) {
    if (busy)
      setCursor(Frame.WAIT_CURSOR, component);
    else
      setCursor(Frame.DEFAULT_CURSOR, component);
  }
  
  /**
   * Causes an HTML page located at the URL pageName to be
   * displayed.  The page replaces the current one ("_self"), unless
   * the applet is a sticky AvmApplet, in which case it is shown in
   * a new window ("_blank").
   *
   * @param pageName The URL of the page to be displayed in string
   * format.
   * @param comp Used to find the applet used to jump to the
   * new page.
   * @exception MalformedURLException Thrown when pageName cannot be
   * made into a valid URL.
   */
  public static void showPage(String pageName, Component comp)
    throws MalformedURLException {
    
    Applet app = findApplet(comp);
    String target = "_self";
    
    // A sticky AvmApplet opens pages in a new window so that the applet page stays loaded.
    if ( app != null && (app instanceof AvmApplet) ) {
      if ( ((AvmApplet)app).isSticky() )
	target = "_blank";
    }
    
    showPage(pageName, target, comp);
  }
  
  /**
   * Causes an HTML page located at the URL pageName, relative to the
   * applet's code base, to be displayed in the applet context.
   *
   * @param pageName The URL of the page to be displayed.
   * @param target The place, in context, where the new page is
   * to be displayed.
   * @param component The component used to find an applet, if one
   * exists, to jump to the page.
   * @exception MalformedURLException Thrown when pageName cannot be
   * made into a valid URL.
   */
  public static void showPage(String pageName, String target,
			      Component component)
    throws MalformedURLException {
    URL url = null;
    
    
    Applet applet = findApplet(component);
    
    // Without an Applet ancestor nothing is shown and no exception is thrown.
    if (applet != null) {
      applet.showStatus(pageName);
      
      {
	applet.getDocumentBase();
	
	// pageName is resolved against the code base; an absolute URL ignores the base.
	url = new URL(applet.getCodeBase(), pageName);
	applet.getAppletContext().showDocument(url, target);
      }
      
    }
  }
  
  /**
   * Waits for an image.
   *
   * @param component The Component whose images should be
   * tracked.  The Component's Toolkit is used to do the actual
   * waiting.
   * @param image Image which should be tracked.
   */
  public static void waitForImage(Component component, Image image) {
    // A new tracker is used each time, and image ID 0 is the only ID in it.
    MediaTracker tracker = new MediaTracker(component);
    
    try {
      tracker.addImage(image, 0);
      // Blocks until the image finishes loading or fails. An interrupt ends the wait early and is
      // not reported.
      tracker.waitForID(0);
    } catch(InterruptedException e) {
    }
  }
  
/**
 * These factories create standard AWT widgets with fonts from Context: labels and buttons use
 * "labelFont", text fields and areas use "textFont", lists use "listFont".
 */
public static Label Label() {
Label l = new Label();
l.setFont(Context.getFontProperty("labelFont"));
return l;

}
public static Label Label(String s) {
Label l = new Label(s);
l.setFont(Context.getFontProperty("labelFont"));
return l;

}
public static Label Label(String s, int alignment) {
Label l = new Label(s,alignment);
l.setFont(Context.getFontProperty("labelFont"));
return l;

}
public static Button Button() {
Button b = new Button();
b.setFont(Context.getFontProperty("labelFont"));
return b;

}
public static Button Button(String s) {
Button b = new Button(s);
b.setFont(Context.getFontProperty("labelFont"));
return b;

}
public static TextField TextField() {
TextField t =  new TextField();

t.setFont(Context.getFontProperty("textFont"));
return t;

}
public static TextField TextField(int cols) {
TextField t = new TextField(cols);

t.setFont(Context.getFontProperty("textFont"));

return t;

}

public static TextField TextField(String s) {
TextField t = new TextField(s);


t.setFont(Context.getFontProperty("textFont"));

return t;

}

public static TextField TextField(String s,int cols) {
TextField t = new TextField(s,cols);


t.setFont(Context.getFontProperty("textFont"));
return t;

}
public static TextArea TextArea() {
TextArea t = new TextArea();

t.setFont(Context.getFontProperty("textFont"));

return t;

}
public static TextArea TextArea(int rows, int cols) {
TextArea t = new TextArea(rows,cols);

t.setFont(Context.getFontProperty("textFont"));

return t;

}
public static TextArea TextArea(String s) {
TextArea t = new TextArea(s);

t.setFont(Context.getFontProperty("textFont"));
return t;

}
public static TextArea TextArea(String s, int rows, int cols) {
TextArea t = new TextArea(s,rows,cols);

t.setFont(Context.getFontProperty("textFont"));

return t;

}
public static List List() {
List l = new List();

l.setFont(Context.getFontProperty("listFont"));
return l;

}
public static List List(int rows, boolean multipleSelections) {

List l = new List(rows,multipleSelections);
l.setFont(Context.getFontProperty("listFont"));
return l;

}

  public static void beep() {
    // Writes the BEL control character; the flush sends it at once instead of leaving it buffered.
    System.out.write(7);
    System.out.flush();
  }
  
  /**
   * Matches name against the shell-style wildcard pattern mask
   * ('?', '*', '[...]' and '\' escapes).
   */
  public static boolean wildmatch(String name, String mask)
{
    int mp = 0;
    int np = 0;
    int m_len = mask.length();
    int n_len = name.length();
    
    while (mp < m_len)
    {
        char nextchar = mask.charAt(mp++);
        if (nextchar == '?')
        {
            // '?' consumes exactly one name character, so it fails once the name is used up.
            if (np++ >= n_len) return false;
        }
        else if (nextchar == '[')
        {
            boolean wanted = true;
            boolean match = false;
            // A bracket class must consume one name character, so an exhausted name cannot match
            // it.
            if (np >= n_len) return false;
            // A leading '!' inverts the class: the character must then be outside every listed
            // character and range.
            if (mask.charAt(mp) == '!')
            {
                wanted = false;
                mp++;
            }
            for (; mp < m_len; mp++)
            {
                nextchar = mask.charAt(mp);
                if (nextchar == ']') break;
                // "x-y" is a range only when a character follows the '-'. In "[a-z]" this tests
                // 'a' <= c <= 'z'.
                if (mp + 2 < m_len && mask.charAt(mp + 1) == '-')
                {
                    if (name.charAt(np) >= nextchar &&
                        name.charAt(np) <= mask.charAt(mp + 2))
                    {
                        match = true;
                    }
                    // Skips the '-' and the upper bound; the loop's increment then moves past the
                    // range.
                    mp += 2;
                    continue;
                }
                if (nextchar == name.charAt(np))
                {
                    match = true;
                }
            }
            // A class with no closing ']' never matches.
            if (mp >= m_len) return false;
            if (wanted != match) return false;
            // Steps past the ']' and the one name character the class consumed.
            mp++;
            np++;
         }
         else if (nextchar == '*')
         {
             // A trailing '*' matches any remainder of the name, including an empty one.
             if (mp >= m_len) return true;
             // Tries the rest of the mask against each suffix of the name, starting with the
             // current one, so '*' can absorb zero or more characters.
             do
             {
                 if (wildmatch(name.substring(np), mask.substring(mp)))
                 {
                     return true;
                 }
             } while (++np < n_len);
             return false;
         }
         else if (nextchar == '\\')
         {
             // A backslash makes the next mask character literal; a backslash at the very end of
             // the mask never matches.
             if (mp >= m_len || np >= n_len || mask.charAt(mp++) != name.charAt(np++))
             {
                 return false;
             }
         }
         else if (np >=n_len || nextchar != name.charAt(np++))
         {
             return false;
         }
    }
    // Characters left in the name mean the mask ended too early.
    if (np != n_len) return false;
    return true;
  }

/**
   * tokenize is a utility function for tokenizing strings. It
   * splits a string into tokens based upon a delimiter and returns a 
   * Vector of the tokens; empty fields become empty strings.
 */
 
 public static Vector tokenize(String data,String delimeter)
{
    Vector v = new Vector();
    // Delimiters are returned as tokens so that adjacent delimiters can be seen as empty fields.
    StringTokenizer t = new StringTokenizer(data,delimeter,true);
    // Starts true so that a leading delimiter yields a leading empty field.
    boolean onDelim = true;
    String cmd = null;
 
    while (t.hasMoreTokens())
    {
        cmd = t.nextToken();
 
        if (delimeter.equals(cmd))
        {
            // A second delimiter in a row closes an empty field.
            if (onDelim)
            {
                v.addElement("");
            }
            else
            {
                onDelim = true;
            }
        }
        else
        {
            onDelim = false;
            v.addElement(cmd);
        }
    }
 
    // Empty input or a trailing delimiter leaves one more empty field at the end.
    if (cmd == null || delimeter.equals(cmd))
    {
      v.addElement("");
    }
    
    return v;
}

}
