/*
 * Static helpers for AWT screens. They cover debug printing gated by one shared verbose flag,
 * finding the enclosing Frame, Dialog or Applet by walking parents, and the wait cursor. They also
 * cover applet page navigation, waiting for image loads, and widget factories that apply fonts
 * from Context properties. Last come a console bell, shell-style wildcard matching, and splitting
 * a delimited row into columns that keeps empty fields.
 */
package com.sun.sunscreen.efs.internal.gui.jmapi;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Component;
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

public final class Util
{
    private	static final String sccs_id = "@(#)Util.java 1.20 96/10/02 SMI";


    /**
     * Starts on, so debug output prints until setVerbose(false) is called.
     */
    private static boolean	_verbose = true;
    private static MediaTracker _tracker = null;

    private Util()
    {
    }

    public String getClassVersion()
    {
	return "@(#)Util.java 1.20 96/10/02 SMI";
    }

    public static boolean isVerbose(){
	return _verbose;
    }

    public static void setVerbose(boolean verbose){
	_verbose = verbose;
    }

    public static void debug(Object o){
	if(_verbose)
	  {
	    System.out.println(o);
	  }
    }

    /**
     * Arguments are joined through toString with no separator between them.
     */
    public static void debug(Object s1, Object s2){
	if(_verbose)
	  {
	    System.out.println(s1.toString() + s2.toString());
	  }
    }

    public static void debug(Object s1, Object s2, Object s3){
	if(_verbose)
	  {
	    System.out.println(s1.toString() + s2.toString() + s3.toString());
	  }
    }

    public static void debug(Object s1, Object s2, Object s3, Object s4){
	if(_verbose)
	  {
	    System.out.println(s1.toString() + s2.toString() + s3.toString() + s4);
	  }
    }
    public static void debug(Object s1, Object s2, Object s3, Object s4, Object s5){
	if(_verbose)
	  {
	    System.out.println(s1.toString() + s2.toString() + s3.toString() + s4.toString() + s5.toString());
	  }
    }

    /**
     * The search includes the component itself and returns null when no ancestor is a Frame;
     * findDialog and findApplet work the same way.
     */
    public static Frame findFrame(Component o){
	Component aComp = o;
	while((aComp != null) && !(aComp instanceof Frame))
	  {
	    aComp = aComp.getParent();
	  }
	return((Frame)aComp);
    }

    public static Dialog findDialog(Component o){
	Component aComp = o;
	while((aComp != null) && !(aComp instanceof Dialog))
	  {
	    aComp = aComp.getParent();
	  }
	return((Dialog)aComp);
    }

    public static Applet findApplet(Component o){
	    Component aComp = o;
	    while((aComp != null) && !(aComp instanceof Applet))
	      {
		aComp = aComp.getParent();
	      }
	    return((Applet)aComp);
	}

    /**
     * Does nothing when the sender has no enclosing Frame.
     */
    public static void setCursor(int cursor, Component sender){
	Frame Zzzz = findFrame(sender);

	if(Zzzz != null)
	    Zzzz.setCursor(cursor);
    }

    public static void setBusy(boolean flag, Component comp){
	if(flag)
	    setCursor(Frame.WAIT_CURSOR,comp);
	else
	    setCursor(Frame.DEFAULT_CURSOR,comp);
    }

    public static void showPage(String pageName, Component comp) throws MalformedURLException{
	Applet app = findApplet(comp);
	showPage(pageName, "_self", comp); // "_self" is "this window"
    }

    /**
     * The page is resolved against the applet's code base, not its document base, and shown in the
     * browser target named by where. Outside an applet nothing happens; a bad page name raises
     * MalformedURLException from the URL constructor.
     */
    public static void showPage(String pageName, String where, Component comp) throws MalformedURLException{
	URL u = null;
	Applet app = findApplet(comp);
	if(app != null)
	  {
	    app.showStatus(pageName);
	    URL doc = app.getDocumentBase();
	    u = new URL(app.getCodeBase(), pageName);
	    app.getAppletContext().showDocument(u,where);
	  }
    }

    /**
     * Blocks until the image finishes loading or fails; an interrupt just ends the wait early.
     */
    public static void waitForImage(Component comp, Image image){
	MediaTracker tracker = new MediaTracker(comp);
	try
	  {
	    tracker.addImage(image, 0);
	    tracker.waitForID(0);
	  }
	catch (InterruptedException e)
	  {
	    // if it was interrupted, we don't really care
	  }
    }

    /**
     * Labels and buttons get the labelFont property, text fields and areas textFont, and lists
     * listFont.
     */
    public static Label Label()
    {
	Label	label = new Label();

	label.setFont(Context.getFontProperty("labelFont"));
	return label;
    }


    public static Label Label(String text)
    {
	Label	label = new Label(text);

	label.setFont(Context.getFontProperty("labelFont"));
	return label;
    }


    public static Label Label(String text, int alignment)
    {
	Label	label = new Label(text, alignment);

	label.setFont(Context.getFontProperty("labelFont"));
	return label;
    }


    public static Button Button()
    {
	Button	button = new Button();

	button.setFont(Context.getFontProperty("labelFont"));
	return button;
    }


    public static Button Button(String text)
    {
	Button	button = new Button(text);

	button.setFont(Context.getFontProperty("labelFont"));
	return button;
    }


    public static TextField TextField()
    {
	TextField	field = new TextField();

	field.setFont(Context.getFontProperty("textFont"));
	return field;
    }


    public static TextField TextField(int columns)
    {
	TextField	field = new TextField(columns);

	field.setFont(Context.getFontProperty("textFont"));
	return field;
    }


    public static TextField TextField(String text)
    {
	TextField	field = new TextField(text);

	field.setFont(Context.getFontProperty("textFont"));
	return field;
    }


    public static TextField TextField(String text, int columns)
    {
	TextField	field = new TextField(text, columns);

	field.setFont(Context.getFontProperty("textFont"));
	return field;
    }


    public static TextArea TextArea()
    {
	TextArea	area = new TextArea();

	area.setFont(Context.getFontProperty("textFont"));
	return area;
    }


    public static TextArea TextArea(int rows, int columns)
    {
	TextArea	area = new TextArea(rows, columns);

	area.setFont(Context.getFontProperty("textFont"));
	return area;
    }


    public static TextArea TextArea(String text)
    {
	TextArea	area = new TextArea(text);

	area.setFont(Context.getFontProperty("textFont"));
	return area;
    }


    public static TextArea TextArea(String text, int rows, int columns)
    {
	TextArea	area = new TextArea(text, rows, columns);

	area.setFont(Context.getFontProperty("textFont"));
	return area;
    }


    public static List List()
    {
	List	list = new List();

	list.setFont(Context.getFontProperty("listFont"));
	return list;
    }


    public static List List(int rows, boolean multiple)
    {
	List	list = new List(rows, multiple);

	list.setFont(Context.getFontProperty("listFont"));
	return list;
    }


    public static void beep()
    {
	// ring the bell
	System.out.write(7);
	// Flushing sends the bell byte at once rather than leaving it buffered.
	System.out.flush();
    }

    /**
     * Walks the pattern with pi and the string with si. ? takes one character, [..] takes one
     * character from a set, and ! at the start of a set negates it. * matches any run through
     * recursion, a backslash makes the next character literal, and any other character must match
     * exactly. Success also needs the whole string consumed.
     */
    public static boolean wildmatch(String s, String pattern)
      {
	int si = 0;
	int pi = 0;
	int slen = s.length();
	int plen = pattern.length();

	char ch;
	while(pi < plen){
	  switch(ch = pattern.charAt(pi++))
	    {

	    case '?'://single char, so look at next char of string
	      if(si++ >= slen) //not enough chars left in string
		{
		  return(false);
		}
	      break;

	    case '['://match a bracketed set
	      {
		boolean included = true;

		//if the match is negated
		if(pattern.charAt(pi) == '!')
		  {
		    included = false;
		    pi++;
		  }

		//now to check if current char is in  the specified range
		boolean matched = false;
		if(si >= slen) //no char left in string to match the set
		  {
		    return(false);
		  }
		for(; pi < plen && (ch = pattern.charAt(pi)) != ']'; pi++)
		  {
		    // A range such as a-c accepts b because it lies between the two ends. pi then skips
		    // past the range end, and the loop step moves on.
		    if(pi+2 < plen && pattern.charAt(pi+1) == '-') //a from to range
		      {
			if((s.charAt(si) >= ch) && (s.charAt(si) <= pattern.charAt(pi+2)))
			    {
			      matched = true;
			    }
			pi += 2;
		      }
		    else if(ch == s.charAt(si))
		      {
			matched = true;
		      }
		  }

		// Running off the pattern means there is no closing bracket. When the set is negated,
		// included is false, so a character that matched the set fails.
		if((pi >= plen) || (included != matched))
		  {
		      return(false);
		  }
		pi++;
		si++;
		break;
	      }

	    // For "abc" against "a*c", the star first tries "bc" against "c", which fails, then "c"
	    // against "c", which succeeds.
	    case '*': //zero or more characters

	      //special case - match anything in the rest of the string
	      if(pi >= plen)
		{
		  return(true);
		}

	      //now call ourselves, incrementing si each tme until we
	      //have a match or we run out of string
	      while(!wildmatch(s.substring(si),pattern.substring(pi)))
		{
		  // The first try lets the star take no characters; each failure gives it one more.
		  if(++si >= slen)
		    {
		      return(false);
		    }
		}
	      return(true);

	    case '\\': //escaped char, so next char must match
	      if(pi >= plen || pattern.charAt(pi++) != s.charAt(si++))
		{
		  return(false);
		}
	      break;

	    default: //normal char - just compare
	      if(si >= slen || ch != s.charAt(si++))
		{
		  return(false);
		}
	    }
	}
	// For example, "abc" against "ab" consumes the whole pattern but leaves "c", so it fails.
	if(si != slen)//we haven't matched the entire string
	    {
	      return(false);
	    }
	return(true);
      }

    /**
     * Splits a row into columns, keeping empty ones. For "a,,b," with "," the result is "a", "",
     * "b", "". An empty string gives one empty column.
     */
    public static Vector tokenize(String s, String token)
      {
	Vector v = new Vector();
	// Asking for the separators back lets two separators in a row, and a leading separator, be
	// seen as empty columns.
	StringTokenizer sTok = new StringTokenizer(s, token,true);
	boolean lastIsSeparator = true;
	String aString = null;

	while(sTok.hasMoreTokens())
	  {
	    aString = sTok.nextToken();
	    if(aString.equals(token))
	      {
		if(lastIsSeparator){//blank column
		  v.addElement("");
		}
		else
		  {//last one was a column value, we're now at the next separator
		    lastIsSeparator = true;
		  }
	      }
	    else //a column value, so add it
	      {
		lastIsSeparator = false;
		v.addElement(aString);
	      }
	  }
	// A row that is empty or ends in a separator gets a final empty column.
	if((aString == null) || aString.equals(token)){
		v.addElement("");//append blank column at end of row
	  }

	return v;
      }

}
