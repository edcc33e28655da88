/*
 * Fixed set of border styles; the private constructor allows only INSET, FLAT and RAISED, compared
 * by reference.
 */
package com.sun.sunscreen.efs.internal.gui.jmapi;

public class SHADOW
{
    private	static final String sccs_id = "@(#)SHADOW.java 1.6 96/10/02 SMI";

    public static final SHADOW	INSET = new SHADOW();
    public static final SHADOW	FLAT = new SHADOW();
    public static final SHADOW	RAISED = new SHADOW();

    private SHADOW()
    {
    }

    public String getClassVersion()
    {
	return "@(#)SHADOW.java 1.6 96/10/02 SMI";
    }
}
