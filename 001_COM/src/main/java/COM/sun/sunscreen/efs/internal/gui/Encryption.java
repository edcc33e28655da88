package com.sun.sunscreen.efs.internal.gui;

/**
 * The encryption details panel under the name AccessNew, ScreenFrame
 * and VPNNew use: AccessEncryption, with its static fillChoicedata.
 */
public class Encryption extends AccessEncryption {
    public Encryption(String policyName, String name, int RuleIndex, boolean new_rule) {
	super(policyName, name, RuleIndex, new_rule);
    }
}
