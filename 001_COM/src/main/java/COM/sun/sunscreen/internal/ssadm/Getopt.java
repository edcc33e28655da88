/*
 * Parses single-letter command-line options against a spec string in which a letter followed by
 * ':' takes an argument. The cursor is optind, the current word, plus index, the character
 * position inside an option cluster such as "-abc", with 0 meaning no cluster is open. more
 * reports whether an option remains, and next returns one option letter, '?' with error set, or 0
 * once "--" or the first operand ends parsing. rest drains the options and returns the remaining
 * words; main is a small driver that prints what it parses.
 */
package com.sun.sunscreen.internal.ssadm;

public class Getopt {

    public Getopt(String[] args, String spec) {
	this.args = args;
	this.spec = spec;
    }

    public boolean
    more() {
	optarg = null;
	if (done) {
	    return false;
	}
	for (;;) {
	    if (index != 0) {
		return true;
	    } else if (optind < args.length && args[optind].startsWith("-")) {
		if (args[optind].equals("--")) {
		    ++optind;
		    done = true;
		    return false;
		} else if (args[optind].length() > 1) {
		    // Position 1 skips the dash; the word stays at optind until its last letter is read.
		    index = 1;
		    return true;
		} else {
		    // A lone "-" is skipped, not treated as an operand.
		    ++optind;
		}
	    } else {
		done = true;
		return false;
	    }
	}
    }

    public char
    next() {
	int s;
	char o;

	optarg = null;
	if (done) {
	    return (char)0;
	}
	for (;;) {
	    if (index != 0) {
		break;
	    } else if (optind < args.length && args[optind].startsWith("-")) {
		if (args[optind].equals("--")) {
		    ++optind;
		    done = true;
		    return (char)0;
		} else if (args[optind].length() > 1) {
		    index = 1;
		    break;
		} else {
		    ++optind;
		}
	    } else {
		done = true;
		return (char)0;
	    }
	}
	// E.g. spec "abcd:" and args {"-ad","x"}: 'a' leaves index at 2, then 'd' finds ':' after it
	// in spec, has no attached text, and takes "x" as optarg, leaving optind at 2.
	o = args[optind].charAt(index++);
	s = spec.indexOf(o);
	if (s < 0) {
	    error = LS(20, "unknown option") + " " + "-" + o;
	    if (index >= args[optind].length()) {
		++optind;
		index = 0;
	    }
	    return '?';
	}
	if (++s < spec.length() && spec.charAt(s) == ':') {
	    if (index < args[optind].length()) {
		optarg = args[optind++].substring(index);
		index = 0;
	    } else {
		index = 0;
		if (++optind >= args.length) {
		    error = LS(21, "option") + " " + "-" + o + " " +
			LS(22, "requires an argument");
		    return '?';
		}
		optarg = args[optind++];
	    }
	} else {
	    if (index >= args[optind].length()) {
		++optind;
		index = 0;
	    }
	}
	return o;
    }

    public String
    optarg() {
	return optarg;
    }

    public String
    error() {
	return error;
    }

    public int
    optind() {
	return optind;
    }

    public String[]
    rest() {
	String[] r;

	// Any options still unread are consumed and dropped, errors included, until next returns 0.
	while (next() != '\0')
	    continue;
	r = new String[args.length - optind];
	System.arraycopy(args, optind, r, 0, args.length - optind);
	return r;
    }

    static private String
    LS(int id, String def) {

	// LS lazily creates one shared nl_catd and asks catgets for message id in set SI18N_SSADM,
	// passing def as the default text.
	if (catd == null) {
	    catd = new nl_catd();
	}
	return catd.catgets(SI18N_SSADM, id, def);
    }

    static public void
    main(String[] args) {
	char ch;
	String[] r;
	StringBuffer sh;
	int i;

	Getopt ap = new Getopt(args, "abcd:e:f:");

	while (ap.more()) {
	    switch (ch = ap.next()) {
	      case 'a':
	      case 'b':
	      case 'c':
		System.out.println("Got option -" + ch);
		break;
	      case 'd':
	      case 'e':
	      case 'f':
		System.out.println("Got option -" + ch +
				   " \u00ab" + ap.optarg() + "\u00bb");
		break;
	      default:
		System.err.println("Getopt returned " + ch +
				   ": error = " + ap.error());
		System.exit(1);
	    }
	}
	for (r = ap.rest(), sh = new StringBuffer("Positional parameters:"),
	     i = 0; i < r.length; i++) {
	    sh.append(" \u00ab").append(r[i]).append("\u00bb");
	}
	System.out.println(sh.toString());
    }

    private String[] args;

    private String spec;

    private String optarg;

    private String error;

    private boolean done = false;

    private int optind;

    private int index;

    private static nl_catd catd = null;

    private static final int SI18N_SSADM = 10;

    private static final String sccsid =
    "@(#)Getopt.java\t1.2 99/06/14 Example Corp.";
}
