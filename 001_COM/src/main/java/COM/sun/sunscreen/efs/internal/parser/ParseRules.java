/*
 * Turns the line-based rule text read from an EditorCommand into per-rule columns for display.
 * Rules() pulls tokens from gettoken(), which reads characters through nextchar() one input line
 * at a time. For each line it records the index, optional screen, service, source, destination and
 * trailing keywords into static parallel vectors, and also appends a flat, marker-tagged copy of
 * the tokens to ruleOut. ToStrings() must run after Rules(): it copies those vectors into the
 * public static arrays and sizes the two-dimensional ones from the max_ widths that Rules()
 * computed. Because the collections and arrays are static, all instances share them, and each
 * Rules() call clears and refills the rules_ vectors.
 */
package com.sun.sunscreen.efs.internal.parser;

import com.sun.sunscreen.efs.internal.gui.EditorCommand;

import java.io.IOException;
import java.util.Vector;

/**
*
*
* This class is used by the GUI to parse the raw rules read from an
* EditorCommand back into vectors so that they can be displayed to
* the user in a more friendly format
*
* Example use:
*
* ParseRules pRules = new ParseRules (cmd);
* //          --------   -------
* //           parser     input
* //
* pRules.Rules ( );
* nRules = pRules.ToStrings ( );
* for (int i = 0; i < nRules; i++) {
*   System.out.println ("Source is " + ParseRules.rules_from_str[i] +
*                       ", Destination is " + ParseRules.rules_to_str[i]);
* }
*/
public class ParseRules {

/**
 * Proxy fields of the rule being parsed; Rules() empties it at the start of every rule and stores
 * a clone, so it is reused rather than kept.
 */
Vector v_proxy;
/**
 * Last HTTP proxy settings read by Rules(), kept as fields so insertElements() can append them
 * again.
 */
String        cookies, activex, ssl, java;
/*
 * Vectors collecting the parsed fields of each rule.
 */

private static Vector rules_index   = new Vector();

/**
 * One element per parsed rule in each of these vectors, so position i in every one of them
 * describes the same rule.
 */
private static Vector rules_service = new Vector();
private static Vector rules_from    = new Vector();
private static Vector rules_to      = new Vector();
private static Vector rules_action  = new Vector();
private static Vector rules_screen  = new Vector();
private static Vector rules_time    = new Vector();
private static Vector rules_log     = new Vector();
private static Vector rules_snmp    = new Vector();
private static Vector rules_icmp    = new Vector();
/**
 * Each element of rules_proxy, rules_skip and rules_user is itself a Vector, so a rule can carry
 * any number of entries.
 */
private static Vector rules_proxy   = new Vector();
private static Vector rules_skip    = new Vector();
private static Vector rules_user    = new Vector();
private static Vector rules_comment = new Vector();
private static Vector rules_vpn = new Vector();
private static Vector rules_srcT = new Vector();
private static Vector rules_dstT = new Vector();


/**
 * Flat stream of everything Rules() read. Section markers starting with "*&^" come before the
 * tokens of each section, and gettoken() inserts "QUOTE_BEGIN" before the value of each quoted
 * token.
 */
public static Vector ruleOut = new Vector();

/**
 * Largest per-rule vector sizes seen in the last Rules() call; ToStrings() uses them as the widths
 * of the two-dimensional arrays.
 */
private static int max_action;
private static int max_proxy;
private static int max_skip;
private static int max_user;

/**
 * Source of raw rule lines, read through readLine() by nextchar().
 */
private EditorCommand input;

private static final int T_ACTION    = 1;
private static final int T_PROXY     = 2;
private static final int T_SKIP      = 3;
private static final int T_USER      = 4;

/*
 * Output Strings for GUI
 */
public static String[] rules_index_str;
public static String[] rules_service_str;
public static String[] rules_from_str;
public static String[] rules_to_str;
public static String[] rules_vpn_str;
public static String[] rules_comment_str;
public static String[] rules_action_str;
public static String[] rules_log_str;
public static String[] rules_time_str;
public static String[] rules_screen_str;
public static String[] rules_snmp_str;
public static String[] rules_icmp_str;
/**
 * Each row holds the rule's entries followed by a "-" terminator; any unused slots after it stay
 * null.
 */
public static String[][] rules_proxy_str;
public static String[][] rules_skip_str;
public static String[][] rules_user_str;
public static String[] rules_srcT_str;
public static String[] rules_dstT_str;

  int dbug;

/**
* Parses the rules.
*
* Reads the tokens from the input and fills the Vectors for the GUI's display
*/
  public final void Rules() throws IOException
  {
    String index = null;       // index
    String screen = "";        // name of the screen
    String service = "";       // tag for service token
    String to = "";            // destination ip address
    String from = "";          // source ip address
    String action = "DENY";    // value of the ACTION subtoken
    String vpn = "";           // value of the vpn subtoken
    String srcTunnel = "";     /* value of the source
    */                   // tunnel IPsec id subtoken
    String dstTunnel = "";     /* value of the destination
    */                   // tunnel IPsec id subtoken
    String log = "LOG_NONE";   // value of the LOG subtoken
    String snmp = "SNMP_NONE"; // value of the SNMP subtoken
    String icmp = "ICMP_NONE"; // value of the ICMP subtoken
    String token;              // generic token
    String sub_token;          // generic sub token
    String time = "";          // value of the TIME subtoken
    String comment = "";       // value of the COMMENT subtoken

    // A fresh vector per call, so a clone stored by an earlier call is never changed through this
    // field.
    v_proxy = new Vector();
    Vector vector_skip = new Vector();
    Vector vector_user = new Vector();
    int i = 0;

    boolean done = false;

    // The widths are reset so that ToStrings() sizes its arrays from this call's rules only.
    max_proxy = 0;
    max_action = 0;
    max_skip = 0;
    max_user = 0;

    // The rules_ vectors are cleared so that each call yields only the rules read now; ruleOut is
    // not cleared here.
    rules_screen.removeAllElements ();
    rules_time.removeAllElements ();
    rules_index.removeAllElements ();

    rules_service.removeAllElements ();
    rules_from.removeAllElements ();
    rules_to.removeAllElements ();

    rules_comment.removeAllElements ();
    rules_action.removeAllElements ();
    rules_log.removeAllElements ();

    rules_snmp.removeAllElements ();
    rules_icmp.removeAllElements ();

    rules_proxy.removeAllElements ();
    rules_skip.removeAllElements ();
    rules_user.removeAllElements ();

    rules_vpn.removeAllElements ();
    rules_srcT.removeAllElements ();
    rules_dstT.removeAllElements ();

    boolean get_time = false;
    boolean get_comment = false;


    while (!done) {
      // Per-rule lists are emptied, not replaced; the clones made at the end of each rule keep
      // earlier rules' data.
      v_proxy.setSize (0);
      vector_skip.setSize (0);
      vector_user.setSize (0);

      // A null token means the input is exhausted, and the rules gathered so far stay in the
      // vectors.
      if ((index = gettoken ()) == null)
        return;
      // A newline as the first token is a blank line and yields no rule.
      if (index.equals ("\n"))  /* If two new lines then ignore */
        continue;

      ruleOut.addElement ("*&^INDEX");
      ruleOut.addElement(index);

      ruleOut.addElement ("*&^SCREEN");
      // SCREEN and its name are optional; without them the first token after the index is already
      // the service.
      if ((token = gettoken ()).equals ("SCREEN")) {
        ruleOut.addElement (token);
        screen = gettoken ();
        ruleOut.addElement(screen);

        ruleOut.addElement ("*&^SERVICE");

        service = gettoken ();
        ruleOut.addElement(service);
      } else {
        service = token;
        ruleOut.addElement ("*&^SERVICE");
        ruleOut.addElement(service);
        screen = "";
      }

      // A line ending after the service, source or destination is dropped: nothing is added to the
      // rules_ vectors, but markers already written to ruleOut stay.
      if (service.equals ("\n"))
        continue;

      if (service == null)
        return;

      ruleOut.addElement ("*&^SOURCE");
      from = gettoken ();

      if (from.equals ("\n"))
        continue;

      if (from == null)
        return;

      ruleOut.addElement(from);

      ruleOut.addElement ("*&^DESTINATION");
      to = gettoken ();

      if (to.equals ("\n"))
        continue;

      if (to == null)
        return;

      ruleOut.addElement(to);

      ruleOut.addElement ("*&^ACTION");
      // Reads keywords until the line ends. Each branch consumes its own arguments, so keywords
      // may come in any order.
      while ((token = gettoken ()) != null) {
        if ((token.equals ("\n")) || (token.equals ("EndOfOutput"))) {
          break;
        }
        // ALLOW never downgrades an ENCRYPT or SECURE action already set on this rule, but DENY
        // overrides any of them. For example, "VPN v ALLOW" stays SECURE and "SKIP_VERSION_1 a b c
        // d" stays ENCRYPT.
        if (token.equals ("ALLOW")) {
          if (!action.equals ("ENCRYPT"))
            if (!action.equals ("SECURE"))
              action = "ALLOW";
          ruleOut.addElement(token);
        } else if (token.equals ("DENY")) {
          action = "DENY";
          ruleOut.addElement(token);
        } else if (token.equals ("TIME")) {
          // The flag tells the end-of-rule code that the TIME marker is already in ruleOut.
          get_time = true;
          ruleOut.addElement ("*&^TIME");
          ruleOut.addElement(token);
          time = gettoken ();
          ruleOut.addElement(time);
        } else if (token.equals ("LOG")) {
          log = gettoken ();
          ruleOut.addElement(token);
          ruleOut.addElement(log);
        } else if (token.equals ("SNMP")) {
          // SNMP takes no argument; its presence alone sets the value.
          snmp = "SNMP";
          ruleOut.addElement(token);
          ruleOut.addElement(snmp);
        } else if (token.equals ("ICMP")) {
          icmp = gettoken ();
          ruleOut.addElement(token);
          ruleOut.addElement(icmp);
        } else if (token.equals ("COMMENT")) {
          get_comment = true;
          ruleOut.addElement ("*&^COMMENT");
          ruleOut.addElement(token);
          comment = gettoken ();
          ruleOut.addElement(comment);
        } else if (token.equals ("VPN")) {
          // A VPN rule is reported with the SECURE action.
          action = "SECURE";
          vpn = gettoken ();
          ruleOut.addElement(token);
          ruleOut.addElement(vpn);
        } else if (token.equals("USER")) {
          ruleOut.addElement(token);
          vector_user.addElement(gettoken());
          ruleOut.addElement(vector_user.lastElement());
        } else if (token.equals("SKIP_VERSION_2")) {
          // Stores "VERSION_2" followed by six argument tokens, seven entries in all. Indices 1 to
          // 6 assume this is the rule's first SKIP keyword, because vector_skip starts empty.
          ruleOut.addElement(token);
          action = "ENCRYPT";
          vector_skip.addElement ("VERSION_2");
          vector_skip.addElement (gettoken ());
          ruleOut.addElement(vector_skip.elementAt(1));
          vector_skip.addElement (gettoken ());
          ruleOut.addElement(vector_skip.elementAt(2));
          vector_skip.addElement (gettoken ());
          ruleOut.addElement(vector_skip.elementAt(3));
          vector_skip.addElement (gettoken ());
          ruleOut.addElement(vector_skip.elementAt(4));
          vector_skip.addElement (gettoken ());
          ruleOut.addElement(vector_skip.elementAt(5));
          vector_skip.addElement (gettoken ());
          ruleOut.addElement(vector_skip.elementAt(6));
        }  else if (token.equals("SKIP_VERSION_1")) {
          // The version 1 form has four arguments, giving five entries, against seven for version
          // 2.
          ruleOut.addElement(token);
          action = "ENCRYPT";
          vector_skip.addElement ("VERSION_1");
          vector_skip.addElement (gettoken ());
          ruleOut.addElement(vector_skip.elementAt(1));
          vector_skip.addElement (gettoken ());
          ruleOut.addElement(vector_skip.elementAt(2));
          vector_skip.addElement (gettoken ());
          ruleOut.addElement(vector_skip.elementAt(3));
          vector_skip.addElement (gettoken ());
          ruleOut.addElement(vector_skip.elementAt(4));
        } else if( token.equals ("SOURCE_TUNNEL")) {
          ruleOut.addElement(token);
          srcTunnel = gettoken();
          ruleOut.addElement(srcTunnel);
        } else if( token.equals("DESTINATION_TUNNEL")) {
          ruleOut.addElement(token);
          dstTunnel = gettoken();
          ruleOut.addElement(dstTunnel);
        } else if (token.equals ("PROXY_FTP")) {
          String ftp_get, ftp_put, ftp_chdir, ftp_mkdir, ftp_rename,
                  ftp_remove_dir, ftp_delete;

          ruleOut.addElement(token);
          // Appends "FTP" and then seven ALLOW/DENY flags in fixed order. For example, "PROXY_FTP
          // FTP_GET FTP_DELETE" gives FTP, ALLOW, DENY, DENY, DENY, DENY, DENY, ALLOW.
          v_proxy.addElement ("FTP");

          ftp_get = "DENY";
          ftp_put = "DENY";
          ftp_chdir = "DENY";
          ftp_mkdir = "DENY";
          ftp_rename = "DENY";
          ftp_remove_dir = "DENY";
          ftp_delete = "DENY";

          // the token read after the sub tokens is checked for PROXY_HTTP below
          token = gettoken ();

          // Sub-flags are recognised only in this exact order; a flag out of order ends the
          // sequence and is left in token.
          if (token.equals ("FTP_GET")) {
            ruleOut.addElement(token);
            ftp_get = "ALLOW";
            token = gettoken ();
          }
          if (token.equals ("FTP_PUT")) {
            ruleOut.addElement(token);
            ftp_put = "ALLOW";
            token = gettoken ();
          }
          if (token.equals ("FTP_CHDIR")) {
            ruleOut.addElement(token);
            ftp_chdir = "ALLOW";
            token = gettoken ();
          }
          if (token.equals ("FTP_MKDIR")) {
            ruleOut.addElement(token);
            ftp_mkdir = "ALLOW";
            token = gettoken ();
          }
          if (token.equals ("FTP_RENAME")) {
            ruleOut.addElement(token);
            ftp_rename = "ALLOW";
            token = gettoken ();
          }
          if (token.equals ("FTP_REMOVE_DIR")) {
            ruleOut.addElement(token);
            ftp_remove_dir = "ALLOW";
            token = gettoken ();
          }
          if (token.equals ("FTP_DELETE")) {
            ruleOut.addElement(token);
            ftp_delete = "ALLOW";
            token = gettoken ();
          }
          v_proxy.addElement (ftp_get);
          v_proxy.addElement (ftp_put);
          v_proxy.addElement (ftp_chdir);
          v_proxy.addElement (ftp_mkdir);
          v_proxy.addElement (ftp_rename);
          v_proxy.addElement (ftp_remove_dir);
          v_proxy.addElement (ftp_delete);

          // Reaching the line end right after the flags finishes the whole rule, since break
          // leaves the keyword loop.
          if ((token == null) || (token.equals ("\n")) ||
              (token.equals ("EndOfOutput")))
            break;
            else if (token.equals ("COMMENT")) {
              get_comment = true;
              ruleOut.addElement ("*&^COMMENT");
              ruleOut.addElement(token);
              comment = gettoken ();
              ruleOut.addElement(comment);
            }

        } else if (token.equals ("PROXY_Telnet")) {
          ruleOut.addElement(token);
          v_proxy.addElement ("Telnet");
        } else if (token.equals ("PROXY_SMTP")) {
          // Appends "SMTP" and one flag saying whether RELAY was given.
          v_proxy.addElement ("SMTP");
          ruleOut.addElement(token);
          String smtp_relay = "DENY";
          token = gettoken ();
          if (token.equals ("RELAY")) {
            ruleOut.addElement(token);
            smtp_relay = "ALLOW";
            token = gettoken ();
          }
          v_proxy.addElement (smtp_relay);

          // As with FTP, the token after the flags may end the rule, start a COMMENT, or be
          // PROXY_HTTP, which the check below handles.
          if ((token.equals("\n")) || (token == null) ||
              (token.equals ("EndOfOutput")))
            break;

          if( token.equals ("COMMENT")) {
            get_comment = true;
            ruleOut.addElement ("*&^COMMENT");
            ruleOut.addElement(token);
            comment = gettoken ();
            ruleOut.addElement(comment);
          }
        }
        // This check sits outside the else-if chain. A top-level PROXY_HTTP matches no branch
        // above and is handled here, and so is a PROXY_HTTP left in token after FTP or SMTP flags.
        if (token.equals ("PROXY_HTTP")) {
          ruleOut.addElement(token);
          // Appends "HTTP", then cookies, ActiveX and SSL flags, then one Java mode, five entries
          // in all.
          v_proxy.addElement ("HTTP");

          cookies = "DENY";
          activex = "DENY";
          ssl = "DENY";
          java = "Block JAVA";

          sub_token = gettoken ();
          // COOKIES, ACTIVE_X and SSL are recognised only in that order, followed by at most one
          // of the four Java keywords.
          if (sub_token.equals ("COOKIES")) {
            ruleOut.addElement(sub_token);
            cookies = "ALLOW";
            sub_token = gettoken ();
          }
          if (sub_token.equals ("ACTIVE_X")) {
            ruleOut.addElement(sub_token);
            activex = "ALLOW";
            sub_token = gettoken ();
          }
          if (sub_token.equals ("SSL")) {
            ruleOut.addElement(sub_token);
            ssl = "ALLOW";
            sub_token = gettoken ();
          }
          if (sub_token.equals ("JAVA")) {
            ruleOut.addElement(sub_token);
            java = "Allow JAVA";
            sub_token = gettoken ();
          } else if (sub_token.equals ("JAVA_SIGNATURE")) {
            ruleOut.addElement(sub_token);
            java = "JAR Signature";
            sub_token = gettoken ();
          } else if (sub_token.equals ("JAVA_HASH")) {
            ruleOut.addElement(sub_token);
            java = "JAR Hash";
            sub_token = gettoken ();
          } else if (sub_token.equals("JAVA_SIGNATURE_HASH")) {
            ruleOut.addElement(sub_token);
            java = "JAR Signature & Hash";
            sub_token = gettoken ();
          }

          v_proxy.addElement (cookies);
          v_proxy.addElement (activex);
          v_proxy.addElement (ssl);
          v_proxy.addElement (java);

          // The token after the HTTP options can end the rule, start a COMMENT, or otherwise be
          // skipped.
          if ((sub_token == null) || (sub_token.equals ("\n")) ||
              (sub_token.equals ("EndOfOutput")))
            break;

          if (sub_token.equals("COMMENT")) {
            get_comment = true;
            ruleOut.addElement ("*&^COMMENT");
            ruleOut.addElement(sub_token);
            comment = gettoken ();
            ruleOut.addElement(comment);
          }
        }
      }

      // Ensures every rule in ruleOut has TIME and COMMENT markers, even when the rule gave no
      // value for them.
      if (!get_time) {
        ruleOut.addElement("*&^TIME");
      }
      if (!get_comment) {
        ruleOut.addElement("*&^COMMENT");
      }

      // Exactly one element goes into each parallel vector here, which keeps them aligned by rule.
      rules_index.addElement (index);
      rules_service.addElement (service);
      rules_vpn.addElement (vpn);
      rules_from.addElement (from);
      rules_to.addElement (to);
      rules_comment.addElement (comment);
      rules_action.addElement (action);
      rules_log.addElement (log);
      rules_screen.addElement (screen);
      rules_time.addElement (time);
      rules_snmp.addElement (snmp);
      rules_icmp.addElement (icmp);

      if (v_proxy.size () > max_proxy)
        max_proxy = v_proxy.size ();
      // Clones are stored because v_proxy, vector_skip and vector_user are emptied at the start of
      // the next rule.
      Vector v2_proxy = (Vector) v_proxy.clone();
      rules_proxy.addElement (v2_proxy);

      if (vector_skip.size () > max_skip)
        max_skip = vector_skip.size ();
      Vector v2_skip = (Vector) vector_skip.clone ();
      rules_skip.addElement (v2_skip);

      if(vector_user.size() > max_user) {
        max_user = vector_user.size();
      }
      Vector v2_user = (Vector) vector_user.clone();
      rules_user.addElement (v2_user);

      rules_srcT.addElement (srcTunnel);
      rules_dstT.addElement (dstTunnel);

      // Keyword-derived values go back to their defaults so that one rule's options cannot carry
      // into the next; screen, service, source and destination are reassigned for every rule.
      get_time = false;
       get_comment = false;
      action = "DENY";
      sub_token = "";
      time = "";
      snmp = "SNMP_NONE";
      icmp = "ICMP_NONE";
      log = "LOG_NONE";
      comment = "";
      vpn = "";
      srcTunnel = "";
      dstTunnel = "";
    }
  }

  /**
   * Appends the last HTTP settings in the same order Rules() uses: cookies, ActiveX, SSL, Java.
   */
  void insertElements () {
    v_proxy.addElement (cookies);
    v_proxy.addElement (activex);
    v_proxy.addElement (ssl);
    v_proxy.addElement (java);
  }


/*
* This converts the Vectors, which stores the rules_xx_xxx values to Strings
*
* @return the number of rules
*/
public final int ToStrings( )
{
	int i, max_rules;

	// The service vector gets one element per rule, like every other rules_ vector, so its size is
	// the rule count.
	max_rules = rules_service.size();

	rules_index_str = new String[max_rules];
	rules_index.copyInto (rules_index_str);
	
	rules_service_str = new String[max_rules];
	rules_service.copyInto(rules_service_str);

	rules_from_str = new String[max_rules];
	rules_from.copyInto(rules_from_str);

	rules_to_str = new String[max_rules];
	rules_to.copyInto(rules_to_str);

	rules_vpn_str = new String[max_rules];
	rules_vpn.copyInto(rules_vpn_str);

	rules_action_str = new String[max_rules];
	rules_action.copyInto(rules_action_str);

	rules_log_str = new String[max_rules];
	rules_log.copyInto(rules_log_str);

	rules_snmp_str = new String[max_rules];
	rules_snmp.copyInto (rules_snmp_str);

	rules_icmp_str = new String[max_rules];
	rules_icmp.copyInto (rules_icmp_str);

	rules_screen_str = new String[max_rules];
	rules_screen.copyInto (rules_screen_str);

	rules_time_str = new String[max_rules];
	rules_time.copyInto (rules_time_str);

	rules_comment_str = new String[max_rules];
	rules_comment.copyInto (rules_comment_str);

  rules_srcT_str = new String[max_rules];
  rules_srcT.copyInto (rules_srcT_str);

  rules_dstT_str = new String[max_rules];
  rules_dstT.copyInto (rules_dstT_str);

	// One extra column per row holds the "-" end marker. For example, if max_proxy is 8 and a rule
	// had only SMTP, its row is SMTP, DENY, "-" followed by six nulls.
	rules_proxy_str = new String [max_rules][max_proxy + 1];
	for (i = 0; i < max_rules; i++) {
		((Vector) rules_proxy.elementAt(i)).copyInto(rules_proxy_str[i]);
		// The marker goes right after the rule's own entries, so a reader can stop at "-" rather
		// than rely on nulls.
		rules_proxy_str[i][((Vector) rules_proxy.elementAt(i)).size ()] = "-";
	}

  rules_user_str = new String [max_rules][max_user + 1];
  for(i = 0; i < max_rules; i++) {
    ((Vector) rules_user.elementAt(i)).copyInto(rules_user_str[i]);
    rules_user_str[i][((Vector) rules_user.elementAt(i)).size()] = "-";
  }

	rules_skip_str = new String [max_rules][max_skip + 1];
	for (i = 0; i < max_rules; i++) {
		((Vector) rules_skip.elementAt(i)).copyInto(rules_skip_str[i]);
		rules_skip_str[i][((Vector) rules_skip.elementAt(i)).size()] = "-";
	}

	// This count is also the length of every array filled above.
	return max_rules;
}

  private String buf;
  private int bufind;

  /**
   * Returns the next character of the current line, a '\n' after its last character, or -1 once
   * readLine() reports no more lines.
   */
  private int nextchar()
          throws IOException
  {
    // A new line is read only when the previous one is used up, so input is consumed lazily.
    if (buf == null) {
      if ((buf = input.readLine()) == null) {
        return -1;
      }
      bufind = 0;
    }
    if (bufind < buf.length()) {
      return buf.charAt(bufind++);
    } else {
      // Clearing buf makes the next call read a new line; the newline itself is produced here
      // because readLine() strips it.
      buf = null;
      return '\n';
    }
  }
  /**
   * Holds one token to return on the next gettoken() call, used only to give back a line end found
   * just after a word.
   */
  private String pushback;

  /**
   * Returns the next token: null at end of input, "\n" at line end, "(" or ")" as single tokens, a
   * quoted string without its quotes, or a run of characters up to a blank, tab or line end.
   */
  private String gettoken()
          throws IOException
  {
    StringBuffer b = new StringBuffer();
    int c;

    if (pushback != null) {
      String s = pushback;

      pushback = null;
      return s;
    }
    // Leading blanks and tabs are skipped; they are separators only.
    while ((c = nextchar()) == ' ' || c == '\t') {
    } switch (c) {
    case -1:
      return null;
    case '\n':
      return "\n";
    case '(':
      return "(";
    case ')':
      return ")";
    // The quote marker goes into ruleOut before the caller adds the value. A quote left open ends
    // at the line end, and that newline is consumed rather than pushed back.
    case '"':
      ruleOut.addElement("QUOTE_BEGIN");
      while ((c = nextchar()) != '"' && c != -1 && c != '\n') {
        b.append((char) c);
      }
      return b.toString();
    // Parentheses split tokens only at the start of a token, so "a(b" is read as one token.
    default:
      b.append((char) c);
      while (
              (c = nextchar()) != ' '
              && c != '\t'
              && c != -1
              && c != '\n'
              ) {
        b.append((char) c);
      }
      // The newline that ended a word is saved so the next call reports the line end; without it
      // the rule would run on into the next line.
      if (c == '\n') {
        pushback = "\n";
      }

      return b.toString();
    }
  }

  /**
   * Only stores the source; nothing is read until Rules() calls gettoken().
   */
  public ParseRules(EditorCommand input) {

    this.input = input;
  }

  private static final String sccsid = "@(#)ParseRules.java\t3.17 99/09/15 Example Corp.";
}
