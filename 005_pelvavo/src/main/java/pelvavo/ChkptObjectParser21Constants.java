/*
 * Numbers each token kind of an object-file grammar and gives, in tokenImage, the text that names
 * that kind, so tokenImage[k] belongs to kind k: ANYOBJ is 8 and tokenImage[8] is the quoted word
 * anyobj. Kinds 1 to 7 have no named constant; their images are space, tab, newline, carriage
 * return, two placeholders and a double quote. The numbering differs from
 * ChkptObjectParserConstants from kind 44 on and for LESS, GREATER and SEMICOLON, so a kind from
 * one set must not be looked up in the other set's table.
 */
package pelvavo;

/**
 * Token literal values and constants.
 */

public interface ChkptObjectParser21Constants {

  int EOF = 0;
  int ANYOBJ = 8;
  int SUPERANYOBJ = 9;
  int NETOBJ = 10;
  int SERVERS = 11;
  int SERVOBJ = 12;
  int TIMEOBJ = 13;
  int SERVEROBJ = 14;
  int RESOURCESOBJ = 15;
  int TRANSLATIONS = 16;
  int TRACKS = 17;
  int LAYOUT = 18;
  int PROPS = 19;
  int SUPEROBJ = 20;
  int SERVGEN = 21;
  int LOGPROPS = 22;
  int STATEACT = 23;
  int NETOBJADTR = 24;
  int SERVOBJADTR = 25;
  int SPIOBJ = 26;
  int FWRAND_SEED1 = 27;
  int FWRAND_SEED2 = 28;
  int ENCRYPTION_METHODS = 29;
  int MD_METHODS = 30;
  int SKIP_ENCRYPTION_METHODS = 31;
  int SKIP_MAC_METHODS = 32;
  int SKIP_COMP_METHODS = 33;
  int MENUSELECT = 34;
  int SYSCONTACT = 35;
  int IPADDR = 36;
  int TYPE = 37;
  int GATEWAY = 38;
  int GATEWAYS = 39;
  int VALIDIP = 40;
  int HOST = 41;
  int ROUTER = 42;
  int SWITCH = 43;
  /**
   * NETWORK (44) is the kind of the literal net and NETWORKS (45) that of the literal network, as
   * tokenImage[44] and tokenImage[45] show.
   */
  int NETWORK = 44;
  int NETWORKS = 45;
  int COLOR = 46;
  int COMMENTS = 47;
  int DOMAIN = 48;
  int GROUPOBJ = 49;
  int NETMASK = 50;
  int IFFULLNAME = 51;
  /**
   * IF is the kind of the literal if-0, tokenImage[52].
   */
  int IF = 52;
  int SLASH = 53;
  int SQUOTE = 54;
  int COLON = 55;
  /**
   * From IDENTIFIER through IPADDRVAL the images are bracketed names rather than quoted literals,
   * so messages show the kind's name instead of fixed text.
   */
  int IDENTIFIER = 56;
  int LETTER = 57;
  int DIGIT = 58;
  int IDENTIFIEREXTEND = 59;
  int NUMBER = 60;
  int IPADDRVAL = 61;
  int LPAREN = 62;
  int RPAREN = 63;
  int LBRACE = 64;
  int RBRACE = 65;
  int LSQRBRAC = 66;
  int RSQRBRAC = 67;
  /**
   * LESS, GREATER and SEMICOLON run 68 to 70 here, while ChkptObjectParserConstants numbers
   * SEMICOLON before the other two.
   */
  int LESS = 68;
  int GREATER = 69;
  int SEMICOLON = 70;
  int COMMA = 71;
  int PLUS = 72;
  int STAR = 73;
  int HASH = 74;
  int EQUAL = 75;
  int EXCLAIM = 76;
  int AND = 77;

  int DEFAULT = 0;

  /**
   * The order must track the numbers above: adding or dropping one entry shifts every later image
   * onto the wrong kind.
   */
  String[] tokenImage = {
    "<EOF>",
    "\" \"",
    "\"\\t\"",
    "\"\\n\"",
    "\"\\r\"",
    "<token of kind 5>",
    "<token of kind 6>",
    "\"\\\"\"",
    "\"anyobj\"",
    "\"superanyobj\"",
    "\"netobj\"",
    "\"servers\"",
    "\"servobj\"",
    "\"timeobj\"",
    "\"serverobj\"",
    "\"resourcesobj\"",
    "\"translations\"",
    "\"tracks\"",
    "\"layout\"",
    "\"props\"",
    "\"superobj\"",
    "\"servgen\"",
    "\"log-props\"",
    "\"state-act\"",
    "\"netobjadtr\"",
    "\"servobjadtr\"",
    "\"SPIobj\"",
    "\"fwrand_seed1\"",
    "\"fwrand_seed2\"",
    "\"encryption_methods\"",
    "\"md_methods\"",
    "\"skip_encryption_methods\"",
    "\"skip_mac_methods\"",
    "\"skip_comp_methods\"",
    "\"menu_selection\"",
    "\"sysContact\"",
    "\"ipaddr\"",
    "\"type\"",
    "\"gateway\"",
    "\"gateways\"",
    "\"valid_ipaddr\"",
    "\"host\"",
    "\"router\"",
    "\"switch\"",
    "\"net\"",
    "\"network\"",
    "\"color\"",
    "\"comments\"",
    "\"domain\"",
    "\"group\"",
    "\"netmask\"",
    "\"iffullname\"",
    "\"if-0\"",
    "\"/\"",
    "\"\\\'\"",
    "\":\"",
    "<IDENTIFIER>",
    "<LETTER>",
    "<DIGIT>",
    "<IDENTIFIEREXTEND>",
    "<NUMBER>",
    "<IPADDRVAL>",
    "\"(\"",
    "\")\"",
    "\"{\"",
    "\"}\"",
    "\"[\"",
    "\"]\"",
    "\"<\"",
    "\">\"",
    "\";\"",
    "\",\"",
    "\"+\"",
    "\"*\"",
    "\"#\"",
    "\"=\"",
    "\"!\"",
    "\"&\"",
  };

}
