/*
 * Holds static shared state for the GUI: named parameter tables, properties that fall back to
 * built-in font and colour defaults, and images cached by URL. Property reads check explicit
 * settings first and then the defaults. Images are fetched through the AWT Toolkit and passed to
 * Util.waitForImage before caching, so a later request for an equal URL returns the stored Image.
 * The class cannot be instantiated.
 */
package com.sun.sunscreen.efs.internal.gui.jmapi;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

public final class Context {
	private static final String sccs_id = "@(#)Context.java 1.17 96/10/22 SMI";

	private static Hashtable _images = new Hashtable();
	private static Hashtable _parameters = new Hashtable();
	private static Hashtable _defaultProperties = new Hashtable();
	/**
	 * Explicit settings that shadow _defaultProperties; only setProperty and removeProperty change
	 * this table.
	 */
	private static Hashtable _properties = new Hashtable();

	private Context() {
		// you can't instantiate this class
	}
	
	public String getClassVersion() {
		return sccs_id;
	}

	/**
	 * Replaces any table already stored under the same key; Hashtable rejects null keys and
	 * values.
	 */
	public static void setParameters(String key, Hashtable params) {
		_parameters.put(key, params);
	}

	public static Hashtable getParameters(String key) {
		return (Hashtable)_parameters.get(key);
	}

	public static void setProperty(Object key, Object value) {
		_properties.put(key, value);
	}

	/**
	 * Returns the explicit value, else the default, else null. A removed key shows its default
	 * again.
	 */
	public static Object getProperty(Object key) {
		Object property = _properties.get(key);
		return (property != null ? property : _defaultProperties.get(key));
	}

	public static void removeProperty(Object key) {
		_properties.remove(key);
	}

	/**
	 * Throws ClassCastException if the value under key is not a Font.
	 */
	public static Font getFontProperty(String key) {
		return (Font)getProperty(key);
	}

	public static Color getColorProperty(String key) {
		return (Color)getProperty(key);
	}

	/**
	 * Resolves uri against archiveBase, then uses the URL cache.
	 */
	public static Image getImage(URL archiveBase, String uri, Component observer) throws MalformedURLException {
		return getImage(new URL(archiveBase, uri), observer);
	}

	public static Image getImage(URL codeBase, Component observer) {
		Image image = (Image)_images.get(codeBase);
		if (image == null) {
			image = Toolkit.getDefaultToolkit().getImage(codeBase);
			Util.waitForImage(observer, image);
			_images.put(codeBase, image);
		}
		return image;
	}

	/**
	 * If Util.findApplet finds an applet, uri is relative to its code base; otherwise the context
	 * is null, so uri must be a full URL.
	 */
	public static Image getImage(String uri, Component observer) throws MalformedURLException {
		Applet applet = Util.findApplet(observer);
		URL url = null;
		if (applet != null) {
			url = new URL(applet.getCodeBase(), uri);
		} else {
			url = new URL(null, uri);
		}
		return getImage(url, observer);
	}

	static {
		// Defaults for the property lookup; none of these change after class initialisation.
		String fontFace = "Dialog";
		_defaultProperties.put("labelFont", new Font(fontFace, Font.BOLD, 12));
		_defaultProperties.put("plainFont", new Font(fontFace, Font.PLAIN, 12));
		_defaultProperties.put("headerFont", new Font(fontFace, Font.BOLD, 12));
		_defaultProperties.put("listFont", new Font(fontFace, Font.BOLD, 12));
		_defaultProperties.put("queryFont", new Font(fontFace, Font.PLAIN, 10));
		_defaultProperties.put("queryDelimiterFont", new Font(fontFace, Font.BOLD, 14));
		_defaultProperties.put("terminalFont", new Font(fontFace, Font.PLAIN, 12));
		_defaultProperties.put("titleFont", new Font(fontFace, Font.BOLD, 14));
		_defaultProperties.put("textFont", new Font(fontFace, Font.BOLD, 12));
		_defaultProperties.put("sectionFont", new Font(fontFace, Font.ITALIC, 14));
		_defaultProperties.put("fixedFont", new Font("Courier", Font.PLAIN, 12));
		_defaultProperties.put("foreground", Color.black);
		_defaultProperties.put("titleForeground", Color.white);
		_defaultProperties.put("background", Color.gray);
		_defaultProperties.put("titleBackground", Color.blue);
		_defaultProperties.put("linkInactive", new Color(0, 0, 238));
		_defaultProperties.put("linkActive", Color.red);
	}
}
