/*
 * Keeps one shared Tag object for each tag name. Every constructor call registers the new Tag in
 * the static tagHashTable under its name. The static block registers the HTML tags plus the jhelp-
 * extension tags. lookup returns the registered object, or makes and registers a new UNKNOWN one.
 * Each Tag carries a numeric id from the constants below, whether it has an end tag, and whether
 * it breaks the line flow. The help search tests tag.id against these constants rather than
 * comparing names.
 */
package sunw.admin.avm.help;

import java.util.Hashtable;

// This class recognizes tag names, returns or creates HTML tag objects
// and manages information about specific HTML tags.

public class Tag 
{
    private static final String sccs_id = 
	"@(#)Tag.java 1.10 97/04/25 SMI";
 
    // contains all tags created
    static Hashtable tagHashTable = new Hashtable(10);
 
    // public fields

    public String name;      // tag name (used as key)
    public boolean hasEndTag;   // true if needs an end tag
    public boolean breaks; // true if it interrupts the line flow
    /**
     * Stored as a short; every constant below fits, from 0 for UNKNOWN up to 83.
     */
    public short id;	   // primary tag id

    // Following are IDs that identify tags
    // These ids should be unique
    public static final int UNKNOWN = 0;
    /**
     * Ids rise by one from 1 to 83 and are compared with ==, so a new tag needs an unused value. A
     * name not registered in the static block gets UNKNOWN from lookup even if a constant exists
     * for it.
     */
    public static final int A = 1;
    public static final int ADDRESS = 2;
    public static final int APPLET = 3;
    public static final int AREA = 4;
    public static final int B = 5;
    public static final int BASE = 6;
    public static final int BASEFONT = 7;
    public static final int BIG = 8;
    public static final int BLOCKQUOTE = 9;
    public static final int BODY = 10;
    public static final int BR = 11;
    public static final int CAPTION = 12;
    public static final int CENTER = 13;
    public static final int CITE = 14;
    public static final int CODE = 15;
    public static final int COMMENT = 16;
    /**
     * DD and DL, together with A, mark the bounds of keyword entries when SearchThread reads the
     * keyword file.
     */
    public static final int DD = 17;
    public static final int DFN = 18;
    public static final int DIR = 19;
    public static final int DIV = 20;
    public static final int DL = 21;
    public static final int DT = 22;
    public static final int EM = 23;
    public static final int EMBED = 24;
    public static final int FONT = 25;
    public static final int FORM = 26;
    public static final int FRAME = 27;
    public static final int FRAMESET = 28;
    public static final int H1 = 29;
    public static final int H2 = 30;
    public static final int H3 = 31;
    public static final int H4 = 32;
    public static final int H5 = 33;
    public static final int H6 = 34;
    public static final int HEAD = 35;
    public static final int HR = 36;
    public static final int HTML = 37;
    public static final int I = 38;
    public static final int IMG = 39;
    public static final int INPUT = 40;
    public static final int ISINDEX = 41;
    public static final int KBD = 42;
    public static final int LI = 43;
    public static final int LISTING = 44;
    public static final int MAP = 45;
    public static final int MENU = 46;
    public static final int META = 47;
    public static final int NOBR = 48;
    public static final int NOFRAMES = 49;
    public static final int OL = 50;
    public static final int OPTION = 51;
    public static final int P = 52;
    public static final int PARAM = 53;
    public static final int PLAINTEXT = 54;
    public static final int PRE = 55;
    public static final int S = 56;
    public static final int SAMP = 57;
    public static final int SCRIPT = 58;
    public static final int SELECT = 59;
    public static final int SMALL = 60;
    public static final int STRIKE = 61;
    public static final int STRONG = 62;
    public static final int SUB = 63;
    public static final int SUP = 64;
    public static final int TABLE = 65;
    public static final int TD = 66;
    public static final int TEXTAREA = 67;
    public static final int TH = 68;
    public static final int TITLE = 69;
    public static final int TR = 70;
    public static final int TT = 71;
    public static final int U = 72;
    public static final int UL = 73;
    public static final int VAR = 74;
    public static final int WBR = 75;
    public static final int XMP = 76;
    /**
     * The ids from here on belong to the jhelp- tags, which are not standard HTML.
     */
    public static final int GLOSSARY = 77;
    public static final int INDEX = 78;
    public static final int TOC = 79;
    public static final int OBJECTTOC = 80;
    public static final int RELATED = 81;
    public static final int EXTENSION = 82;
    public static final int KEYWORD = 83;

    // all tags created here
    static {
	// This block runs after tagHashTable is created, because static initializers execute in
	// textual order. Moving it above that field would make the first registration fail on a null
	// table. The three-argument form leaves breaks false, and registering a name twice keeps only
	// the later Tag.
	new Tag("a", true, A); 
	new Tag("address", true, true, ADDRESS);
	new Tag("applet", true, true, APPLET);
	new Tag("area", false, AREA);
	new Tag("b", true, B);
	new Tag("base", false, BASE);
	new Tag("basefont", true, BASEFONT);
	new Tag("big", true, BIG);
	new Tag("blockquote", true, true, BLOCKQUOTE);
	new Tag("body", true, true, BODY);
	new Tag("br", false, true, BR);
	new Tag("caption", true, true, CAPTION);
	new Tag("center", true, false, CENTER);
	new Tag("cite", true, CITE);
	new Tag("code", true, CODE);
	new Tag("<comment>", false,  true, COMMENT);
	new Tag("dd", false, true, DD);
	new Tag("dfn", true, DFN);
	new Tag("dir", true, true, DIR);
	new Tag("div", true, false,	DIV); 
	new Tag("dl", true, true, DL);
	new Tag("dt", false, true, DT);
	new Tag("em", true, EM);
	new Tag("embed", true, true, EMBED);
	new Tag("font", true, FONT); 
	new Tag("form", true, false, FORM);
	new Tag("frame", true, true, FRAME);
	new Tag("frameset", true, true, FRAMESET);
	new Tag("h1", true, true, H1);
	new Tag("h2", true, true, H2);
	new Tag("h3", true, true, H3);
	new Tag("h4", true, true, H4);
	new Tag("h5", true, true, H5);			
	new Tag("h6", true, true, H6);
	new Tag("head", true, true, HEAD);
	new Tag("hr", false, true, HR);
	new Tag("html", true, true, HTML);
	new Tag("i", true, I);
	new Tag("img", false, IMG);
	new Tag("input", false, false, INPUT);
	new Tag("isindex", false, ISINDEX);
	new Tag("kbd", true, KBD);
	new Tag("li", false, true, LI);
	new Tag("listing", true, true, LISTING);
	new Tag("map", true, false, MAP);
	new Tag("menu", true, true, MENU);
	new Tag("meta", false, META);
	new Tag("nobr", true, true, NOBR);
	new Tag("noframes", true, true, NOFRAMES);
	new Tag("ol", true, true, OL);
	new Tag("option", false, false, OPTION);
	new Tag("p", false, true, P);
	new Tag("param", false, PARAM);
	new Tag("plaintext", false, PLAINTEXT);
	new Tag("pre", true, true, PRE); 
	new Tag("s", true, S);
	new Tag("samp", true, SAMP);
	new Tag("script", true, true, SCRIPT);
	new Tag("select", true, false, SELECT);
	new Tag("small", true, SMALL);
	new Tag("strike", true, STRIKE);
	new Tag("strong", true, STRONG);
	new Tag("sub", true, SUB);
	new Tag("sup", true, SUP);
	new Tag("table", true, true, TABLE);
	new Tag("td", true, true, TD);
	new Tag("textarea", true, false, TEXTAREA);
	new Tag("th", true, true, TH);
	new Tag("title", true, true, TITLE);
	new Tag("tr", true, true, TR);
	new Tag("tt", true, TT);
	new Tag("u", true, U);
	new Tag("ul", true, true, UL);
	new Tag("var", true, VAR);
	new Tag("wbr", false, true, WBR);
	new Tag("xmp", true, true, XMP);
	new Tag("jhelp-glossary", true, GLOSSARY);
	new Tag("jhelp-index", false, INDEX);
	new Tag("jhelp-toc", false, TOC);
	new Tag("jhelp-objtoc", false, OBJECTTOC);
	new Tag("jhelp-related", false, RELATED);
	new Tag("jhelp-extension", false, EXTENSION);
	new Tag("jhelp-keyword", false, KEYWORD);
    }

    /**
     * Matching is case-sensitive and all built-in names are lowercase, so callers must pass
     * lowercase names; DIV and div are different keys. An unknown name gets a new Tag with id
     * UNKNOWN, no end tag and no break. Because the constructor registers it, later lookups of
     * that name return the same object. A null name throws from Hashtable.get.
     */
    public static Tag lookup(String name) {

	Tag tag;

	tag = (Tag)tagHashTable.get(name);
	if ( tag == null ) {
	    tag = new Tag(name, false, false, UNKNOWN);
	}

	return tag;
    }

    /**
     * Registers the new Tag before setting its fields, replacing any existing entry with the same
     * name. The id is cast to short, so values outside the short range would wrap.
     */
    public Tag(String name, boolean hasEndTag, boolean breaks, int id) {
	tagHashTable.put(name, this);
	this.name = name;
	this.hasEndTag = hasEndTag;
	this.breaks = breaks;
	this.id = (short)id;
    }

    public Tag(String name, boolean hasEnd, int id) {
	this(name, hasEnd, false, id);
    }
 

    public String getClassVersion() {
	return "@(#)Tag.java 1.10 97/04/25 SMI";
    }
	
    public String toString() {
	return  getClass().getName() + "[" + name + "]";
    }
}
