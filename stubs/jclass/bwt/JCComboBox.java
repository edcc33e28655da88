/*
 * Stand-in for KL Group JClass BWT's jclass.bwt.JCComboBox, written from the SunScreen admin GUI's
 * calls: the GUI only casts a JCItemEvent's source to it, so it is a plain drop-down list.
 */
package jclass.bwt;

import java.awt.Choice;

public class JCComboBox extends Choice {
}
