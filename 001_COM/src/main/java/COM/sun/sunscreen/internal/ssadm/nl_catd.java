/*
 * Looks up localized messages through a native message-catalog library, falling back to the
 * caller's default text. The shared library is loaded at most once per VM, a catalog is opened on
 * construction only if that load succeeded, and every lookup or close checks catd first.
 */
package com.sun.sunscreen.internal.ssadm;

public class nl_catd
{
  private static boolean lib_loaded = false;

  /**
   * Synchronized so concurrent constructors load the library at most once; a failed load is not
   * remembered, so each later call tries again.
   */
  private static synchronized boolean have_catgets()
  {
    if (lib_loaded)
      return true;

    try {
      System.load("/opt/SUNWicg/SunScreen/admin/com/sun/sunscreen/internal/ssadm/nl_catd.so");
      lib_loaded = true;
      return true;
    }
    catch (Throwable e) {
      return false;
    }
  }

  private native void catopen(String name);
  private native void catclose();
  private native String catgets_internal(int set_number, int msg_number, String default_msg);

  private int catd = -1;
  private String lang;
 
  public nl_catd(String name)
  {
    if (have_catgets())
      catopen(name);
  }

  public nl_catd()
  {
    this(null);
  }
 
  /**
   * While catd is -1 the default is returned unchanged, so catgets(10, 51, "Connection timed out")
   * yields "Connection timed out".
   */
  public String catgets(int set_number, int msg_number, String default_msg)
  {
    if (catd == -1)
      return default_msg;

    return catgets_internal(set_number, msg_number, default_msg);
  }

  public void close()
  {
    if (catd != -1) {
      catclose();
    }
  }

  protected void finalize() throws Throwable
  {
    if (catd != -1) {
      catclose();
    }
  }

  public static void main (String[] args)
  {
    nl_catd nl = new nl_catd();
    System.out.println(nl.catgets(1, 1, "Hello"));
  }

  private static final String sccsid = "@(#)nl_catd.java\t1.2 00/03/01 Example Systems, Inc.";
}
