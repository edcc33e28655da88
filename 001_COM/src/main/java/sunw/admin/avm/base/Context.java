/*
 * Holds process-wide shared state in static tables: named parameter tables, look-and-feel
 * properties with built-in defaults, and loaded images cached by URL. Callers read fonts and
 * colors through getProperty, which checks the override table and then the defaults filled in by
 * the static block. The image lookups turn a name or relative path into a URL and load each URL
 * only once.
 */
package sunw.admin.avm.base;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

public final class Context
{
    private static final String		sccs_id = "@(#)Context.java 1.18 97/05/02 SMI";

    private Context() {} 

    public String getClassVersion()
    {
        return sccs_id;
    }

    public static void setParameters(String code, Hashtable p)
    {
        _parameters.put(code, p);
    }

    public static Hashtable getParameters(String code)
    {
        Hashtable params = (Hashtable)_parameters.get(code);
        return params;
    }

    public static void setProperty(Object key, Object value)
    {
        _properties.put(key, value);
    }

    /**
     * An override always wins over the default for the same key; removing the override makes the
     * default visible again. Keys found in neither table give null.
     */
    public static Object getProperty(Object key)
    {
	Object value = _properties.get(key);
	if (value != null)
	    return value;
	return _defaultProperties.get(key);
    }

    public static void removeProperty(Object key)
    {
        _properties.remove(key);
    }

    /**
     * The cast throws ClassCastException if the key was overridden with something other than a
     * Font; the same holds for colors below.
     */
    public static Font getFontProperty(String key)
    {
        return (Font)getProperty(key);
    }

    public static Color getColorProperty(String key)
    {
        return (Color)getProperty(key);
    }

    public static Image getImage(URL codeBase, String name, Component parent)
	throws MalformedURLException
    {
        URL url = new URL(codeBase, name);

        return getImage(url, parent);
    }

    /**
     * Cache hits return at once; on a miss the image is fetched through the default toolkit and
     * passed with the parent to Util.waitForImage before it is stored. The cache is keyed by URL,
     * so two names that resolve to the same URL share one image.
     */
    public static Image getImage(URL url, Component parent)
    {
	Image image = (Image)_images.get(url);
	if (image == null) {
	    Toolkit toolkit = Toolkit.getDefaultToolkit();
	    image = toolkit.getImage(url);
	    Util.waitForImage(parent, image);
	    _images.put(url, image);
	}
	return image;
    }

    /**
     * Without an enclosing applet the name is parsed with no base URL, so it must be an absolute
     * URL with a protocol or a MalformedURLException is thrown.
     */
    public static Image getImage(String name, Component parent)
	throws MalformedURLException
    {
        URL url = null;
        Applet applet = Util.findApplet(parent);

        if (applet != null)
            url = new URL(applet.getCodeBase(), name);
        else
            url = new URL(null, name);

        return getImage(url, parent);
    }

    private static Hashtable _images = new Hashtable();
    private static Hashtable _parameters = new Hashtable();
    private static Hashtable _defaultProperties = new Hashtable();
    private static Hashtable _properties = new Hashtable();
    static {
	// The default properties are filled once at class load, before any caller can read them.
	String defaultFont = "Dialog";
        _defaultProperties.put("labelFont", new Font(defaultFont, Font.BOLD, 12));
        _defaultProperties.put("plainFont", new Font(defaultFont, Font.PLAIN, 12));
        _defaultProperties.put("headerFont", new Font(defaultFont, Font.BOLD, 12));
        _defaultProperties.put("listFont", new Font(defaultFont, Font.BOLD, 12));
        _defaultProperties.put("queryFont", new Font(defaultFont, Font.PLAIN, 10));
        _defaultProperties.put("queryDelimiterFont", new Font(defaultFont, Font.BOLD, 14));
        _defaultProperties.put("terminalFont", new Font(defaultFont, Font.PLAIN, 12));
        _defaultProperties.put("titleFont", new Font(defaultFont, Font.BOLD, 14));
        _defaultProperties.put("textFont", new Font(defaultFont, Font.BOLD, 12));
        _defaultProperties.put("sectionFont", new Font(defaultFont, Font.ITALIC, 14));
        _defaultProperties.put("fixedFont", new Font("Courier", Font.PLAIN, 12));

        _defaultProperties.put("foreground", Color.black);
	_defaultProperties.put("titleForeground", Color.white);
        _defaultProperties.put("background", Color.gray);
	_defaultProperties.put("titleBackground", Color.blue);

	_defaultProperties.put("linkInactive", new Color(0x0000ee));
	_defaultProperties.put("linkActive", Color.red);
    }

}
