/*
 * Looks up localized strings in a ResourceBundle chosen by name and locale in the constructor. A
 * missing bundle or key is reported on standard output, and a missing key makes getMessage return
 * an empty string.
 */
package com.sun.sunscreen.efs.internal.gui;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class KeyFromBundle {
  String key;
  String bundleName;
  ResourceBundle bundle;
  Locale locale;
    private static final String sccsid = "@(#)KeyFromBundle.java	1.7 99/02/16 Acme Corp.";

  public KeyFromBundle(String bn, Locale loc) {
	bundleName = bn;
	locale = loc;

	if (bundle == null) {

	  try {
		// On failure bundle stays null.
		bundle = ResourceBundle.getBundle(bn,loc);
	  }
	  catch (MissingResourceException e) {
		System.out.println("Could not load Resources");
	  }
	}

  }

  public String getMessage(String targetKey) {

	String keyMessage = "";
	
	try {
	  keyMessage = bundle.getString(targetKey);
	}

	catch (MissingResourceException e) {
	  System.out.println("Could not find "+targetKey);
	}

	// Empty when the key is missing, so callers get a blank label rather than an exception.
	return keyMessage;

  }	
}
