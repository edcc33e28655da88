/*
 * Builds the HTTP options form: four labelled Choice menus for cookies, ActiveX, Java and SSL,
 * laid out as label and field pairs in a FieldLayout. The menus are public static fields, so other
 * code reaches them through the class, and each new HttpPanel rebinds them to its own widgets. A
 * Java-signature section with a ComboBox and an add button is also built.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.gui.jmapi.RowLayout;

import connect.widgets.Label3D;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Panel;

import symantec.itools.awt.BorderPanel;

/**
 * Definition Panel for HTTP options
 *
 */
class HttpPanel extends Panel {

   private Font labelFont = new Font("Dialog", Font.BOLD, 12);


   private Panel mainPanel = new Panel();
   private Panel JavaPanel;

   /**
    * These are static, so all instances share them. ServicePort and proxyAction are not assigned
    * in this constructor and stay null unless set elsewhere.
    */
   public static Choice ServicePort;
   public static Choice ActiveX;
   public static Choice proxyAction;
   public static Choice cookies;
   public static Choice Java;
   public static Choice SSL;

   Label3D label1;

   private static final String sccsid = "@(#)HttpPanel.java\t3.8 99/02/16 Example Vendor";


   /**
    * Constructs a  HttpPanel
    */
   public HttpPanel() {

      mainPanel.setLayout(new BorderLayout());

      // North Panel
      Panel north = new Panel();
      north.setLayout(new FieldLayout());

      // The shared dark background for every Label3D cell, drawn with white text.
      Color bkgrnd = new Color(59, 57, 140);


      Label3D cLabel = new Label3D (SunScreenApplet.getMessage("httppanel.cookies"),
						   1, Color.white);
      // Each row is added as a "Label" constraint followed by its "Field" constraint, in display
      // order: cookies, ActiveX, Java, SSL.
      north.add ("Label", cLabel);
      cLabel.reshape(15,10,150,23); 
      cLabel.setBackground(bkgrnd);
	  cookies = new Choice();
      north.add ("Field", cookies);
	  cookies.reshape(0,0,250,20);
      cLabel.setFont (labelFont); 
    
      Label3D acLabel = new Label3D (SunScreenApplet.getMessage("httppanel.activex"),
						   1, Color.white);
      north.add ("Label", acLabel); 
	  acLabel.reshape(15,10,150,23); 
      acLabel.setBackground(bkgrnd); 
	  ActiveX = new Choice();
	  north.add ("Field", ActiveX);
	  ActiveX.reshape(0,0,250,20); 
      acLabel.setFont (labelFont); 


      Label3D jLabel = new Label3D (SunScreenApplet.getMessage("httppanel.java"),
						   1, Color.white);
      north.add ("Label", jLabel);
      jLabel.setBackground(bkgrnd); 
      jLabel.reshape(15,10,150,23);
      Java = new Choice(); 
      north.add("Field", Java); 
      Java.reshape(0,0,250,20);
      jLabel.setFont (labelFont); 

      
	  Label3D sLabel = new Label3D (SunScreenApplet.getMessage("httppanel.ssl"),
						   1, Color.white);
      north.add ("Label", sLabel);
      sLabel.setBackground(bkgrnd);
      sLabel.reshape(15,10,150,23);
      SSL = new Choice(); 
      north.add("Field", SSL); 
      SSL.reshape(0,0,250,20);
      sLabel.setFont (labelFont); 


      // Java signature section; not attached to the main panel
      Panel jsPanel = new Panel();
      jsPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 5, 5)); 

      Panel jsRow = new Panel(); 
      jsRow.setLayout(new RowLayout(LAYOUT_ALIGNMENT.LEFT, 5, 5));

      Label3D jsLabel = new Label3D (SunScreenApplet.getMessage("httppanel.java_signature"),
						   1, Color.white);
      jsRow.add(jsLabel); 

       ComboBox jsCombo = new ComboBox(true, true);
      jsRow.add(jsCombo); 
      jsCombo.reshape(0,0,150,20);

      Button add = new Button (SunScreenApplet.getMessage("httppanel.add_new_dot__dot__dot_"));
      jsRow.add(add); 

      BorderPanel jAuth = new BorderPanel();
      jAuth.setLabel (SunScreenApplet.getMessage("httppanel.java_signatures"));
      jAuth.setFont(labelFont);
      jAuth.setBevelStyle(0);
      jAuth.add (jsRow); 
      jsPanel.add (jAuth);

      // AWT Choice selects the first item added, so "ALLOW" is the initial value of each
      // ALLOW/DENY menu.
      ActiveX.addItem("ALLOW");
      ActiveX.addItem("DENY");

      cookies.addItem("ALLOW");
      cookies.addItem("DENY");

	  SSL.addItem("ALLOW"); 
      SSL.addItem("DENY");

      // The Java menu has five options, and "Allow JAVA" is selected at start.
      Java.addItem("Allow JAVA");
      Java.addItem("Block JAVA");
      Java.addItem("JAR Signature");
      Java.addItem("JAR Hash");
	  Java.addItem("JAR Signature & Hash"); 

      // Only the north panel is placed in mainPanel; jsPanel is not added anywhere in this
      // constructor.
      mainPanel.add ("North", north);

      // HttpPanel keeps Panel's default FlowLayout, so the "North" name given here does not choose
      // a border position.
      add ("North", mainPanel);
   }
}
