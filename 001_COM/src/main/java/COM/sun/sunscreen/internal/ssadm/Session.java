package com.sun.sunscreen.internal.ssadm;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.StringTokenizer;

/**
 * This contains the session information: the session ticket, the user,
 * the address the session is linked to, its privileges and its expiration.
 *
 * @see RemoteCommand
 * @see InferiorIO
 */
public class Session
{
  ////////////////////////////////////////////////////////////////////////
  // privileges

  static final int PRIV_NONE = 0;          // no access at all
  /**
   * The grants are single bits, so WRITE is 0x7, READ is 0x3 and STATUS is 0x1.
   */
  static final int PRIV_STAT = (1 << 0);   // status
  static final int PRIV_READ = (1 << 1);   // read
  static final int PRIV_WRITE = (1 << 2);  // write
  static final int PRIV_USERS = (1 << 3);  // user administration
  static final int PRIV_ALL = 0xff;        // everything

  /**
   * Lies above PRIV_ALL's eight bits, so an expired session holds none of the grant bits.
   */
  static final int PRIV_EXPIRED = 0x100;   // the session has expired

  ////////////////////////////////////////////////////////////////////////
  // fields

  private String ticket;      // the session ticket
  private String user;        // the authenticated username
  private InetAddress address;        // the host to which the session is linked

  private int privileges;     // the privileges allowed for this user
  private long expiration;    // the time when the session expires

  ////////////////////////////////////////////////////////////////////////
  // data

  /** the length of a session, in milliseconds */
  private static final int oneDay = 24*60*60*1000;

  ////////////////////////////////////////////////////////////////////////
  // the global session list

  private static Hashtable sessions = new Hashtable();

  ////////////////////////////////////////////////////////////////////////
  // the global session ticket RNG

  private static Random random = new SecureRandom();

  ////////////////////////////////////////////////////////////////////////
  // a string representation of a Session, for debugging

  public String toString()
  {
    return "{" + ticket + ",\"" + user + "\"," + address + ",0x" +
      Integer.toHexString(privileges).toUpperCase() + "," +
      (new Date(expiration)) + "}";
  }

  ////////////////////////////////////////////////////////////////////////
  // constructor for a new session

  Session(String user, String access, InetAddress address)
  {
    // generate a session ticket, zero-padded to 16 hex digits.
    do {
      // The loop retries until the ticket is not already a key in sessions, so tickets are unique
      // among live entries.
      ticket = Long.toHexString(random.nextLong()).toUpperCase();
      // Pads to 16 digits. For example, "A3F" (length 3) gets substring(2) of the 15 zeros, 13
      // zeros, giving 16 characters. A 16-digit value gets none.
      ticket = "000000000000000".substring(ticket.length()-1) + ticket;
    } while (sessions.get(ticket) != null);

    this.user = user;
    this.address = address;

    privileges = PRIV_NONE;

    // An unrecognized access string leaves PRIV_NONE. "ALL" gives 255, the same value as PRIV_ALL.
    if (access.equals("ALL"))
      privileges = 255;
    else if (access.equals("WRITE"))
      privileges = PRIV_NONE | PRIV_STAT | PRIV_READ | PRIV_WRITE;
    else if (access.equals("READ"))
      privileges = PRIV_NONE | PRIV_STAT | PRIV_READ;
    else if (access.equals("STATUS"))
      privileges = PRIV_NONE | PRIV_STAT;
    
    expiration = System.currentTimeMillis() + oneDay;

    // register the (completed) session
    sessions.put(ticket, this);
  }

  /**
   * This constructor sets up a cluster session with all privileges
   * and no expiration.
   */
  private Session(String ticket, InetAddress address)
  {
    this.ticket = ticket;
    this.user = null;
    this.address = address;
    this.privileges = PRIV_ALL;
    // Long.MAX_VALUE keeps the expiry and extension checks in lookup() from ever changing this
    // session.
    this.expiration = java.lang.Long.MAX_VALUE;

    sessions.put(this.ticket, this);
  }

  /**
   * Accepts a cluster ticket only when the caller matches a MASTER line in the Screen file or an
   * HA_HOST line with a "1" in the HA file. The ticket must then equal the stored master ticket.
   */
  private static Session checkClusterTicket(String ticket, InetAddress address)
  {
    try {
        File admin_group = null;
        String master = null;
        Debug.println("checkClusterTicket");
        admin_group = new File("/etc/opt/SUNWicg/SunScreen/.active/Screen");
        if (admin_group.exists()) {
            Debug.println("check for admin group master");
            BufferedReader cfg = new BufferedReader(new FileReader(admin_group));
            while ((master = cfg.readLine()) != null) {
                if (master.startsWith("MASTER ")) {
                    try {
                        StringTokenizer st = new StringTokenizer(master);
                        st.nextToken();
                        if (InetAddress.getByName(st.nextToken()).equals(address)) {
                            // break leaves master non-null, which marks a match. Reaching the end
                            // of the file leaves it null.
                            break;
                        }
                    } catch (UnknownHostException bhe) {
                    } catch (NoSuchElementException nse) {
                    }
                }
            }
            cfg.close();
        }

        if (master == null) {
            admin_group = new File("/etc/opt/SUNWicg/SunScreen/.active/HA");
            if (admin_group.exists()) {
                Debug.println("check for HA cluster primary");
                BufferedReader ha = new BufferedReader(new FileReader(admin_group));
                while ((master = ha.readLine()) != null) {
                    try {
                        StringTokenizer st = new StringTokenizer(master);
                        // Expected form: HA_HOST, any token, "1", then the host. A shorter line
                        // throws NoSuchElementException and is skipped.
                        if (st.nextToken().equals("HA_HOST") &&
                            st.nextToken() != null && st.nextToken().equals("1")) {
                            if (InetAddress.getByName(st.nextToken()).equals(address)) {
                                break;
                            }
                        }
                    } catch (UnknownHostException bhe) {
                    } catch (NoSuchElementException nse) {
                    }
                }
                ha.close();
            }
        }

        if (master == null) {
            Debug.println("This machine doesn't seem to be a secondary!");
            return null;
        }

        admin_group = new File("/etc/opt/SUNWicg/SunScreen/.master_ticket");
        if (admin_group.exists()) {
            BufferedReader in = new BufferedReader(new FileReader(admin_group));
            String t = in.readLine();
            int l, r;
            // The stored line is expected as CLUSTER TICKET <ticket>; only the text between the
            // angle brackets is compared.
            if (((l = t.indexOf('<')) >= 0) && ((r = t.indexOf('>')) >= 0)) {
                t = t.substring(l+1, r);
            }
            if (t.equals(ticket)) {
                return new Session(ticket, address);
            }
            Debug.println("Cluster ticket didn't match!");
            return null;
        }

        // When no ticket file exists yet, the presented ticket is stored in the same form and
        // accepted, so later cluster tickets must match it.
        PrintWriter out = new PrintWriter(new FileWriter(admin_group));
        out.println("CLUSTER TICKET <" + ticket + ">");
        out.close();

        return new Session(ticket, address);
    } catch (IOException ie) {
        Debug.println(ie.toString());
        return null;
    }
  }

  ////////////////////////////////////////////////////////////////////////
  // sessions can be looked up by their ticket string

  static Session lookup(String ticket, InetAddress address)
  {
    // forget sessions that expired more than a day ago
    long now = System.currentTimeMillis();

    // Entries stay for one day after expiring, so lookups during that day still find them and
    // report PRIV_EXPIRED.
    for (Enumeration e = sessions.elements(); e.hasMoreElements();) {
      Session s = (Session)e.nextElement();
      if (s.expiration < now - oneDay)
        sessions.remove(s.ticket);
    }

    // A ticket such as "CLUSTER TICKET <ABC>" marks a cluster request and is reduced to "ABC"
    // before the lookup.
    boolean cluster = (ticket.indexOf("CLUSTER") < 0)?false:true;
    int l, r;
    if (((l = ticket.indexOf('<')) >= 0) && ((r = ticket.indexOf('>')) >= 0)) {
        ticket = ticket.substring(l+1, r);
    }

    Session s = (Session)sessions.get(ticket);
    Debug.println("ticket lookup, session " + (s == null ? "not found" : "found"));
    if (s == null) {
        if (cluster) {
            return checkClusterTicket(ticket, address);
        }

      return null;
    }

    // check to make sure the caller is calling from the same IP address
    if (s.address != null && !s.address.equals(address))
      return null;

    // if the session has expired, make the privileges EXPIRED.
    if (s.expiration < now)
      s.privileges = PRIV_EXPIRED;

    // give the user another day
    else if (s.expiration < now + oneDay)
      s.expiration = now + oneDay;

    return s;
  }

  ////////////////////////////////////////////////////////////////////////
  // methods

  void terminate()
  {
    privileges = PRIV_EXPIRED;
    // Pushing the expiry into the past makes later lookups keep PRIV_EXPIRED, and the entry is
    // purged a day later.
    expiration = System.currentTimeMillis() - 1;
  }

  String getTicket()
    { return ticket; }
  String getUser()
    { return user; }
  int getPrivileges()
    { return privileges; }

  ////////////////////////////////////////////////////////////////////////
  // debugging

  public static void main(String[] args)
  {
    // Arguments are taken as user/access pairs; an unpaired last argument is ignored.
    for (int i = 0; i < args.length-1; i+=2) {
      System.out.println(new Session(args[i], args[i+1], null));
    }

    System.out.println(sessions);
  }

  private static final String sccsid = "@(#)Session.java\t1.5 99/08/26 Example Systems, Inc.";

}
