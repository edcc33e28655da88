/*
 * Numbers the token kinds of a rule-file grammar and lists in tokenImage, indexed by kind, the
 * text naming each; for example SRC is 16 and tokenImage[16] is the quoted word src.
 */
package pelvavo;

/**
 * Token literal values and constants.
 */

public interface ChkptRuleParser21Constants {

  int EOF = 0;
  int EXPORT = 7;
  int AUTH = 8;
  int CRYPT = 9;
  int LOGIC = 10;
  int PROXY = 11;
  /**
   * RULE (12) exists only in this set, so every kind from RULES on is one higher than in
   * ChkptRuleParserConstants.
   */
  int RULE = 12;
  int RULES = 13;
  int PARTY = 14;
  int CONF_PARAMS = 15;
  int SRC = 16;
  int DST = 17;
  int SERVICES = 18;
  int ACTION = 19;
  int TRACK = 20;
  int INSTALL = 21;
  int TIME = 22;
  int COMMENTS = 23;
  int IDENTIFIER = 24;
  int LETTER = 25;
  int DIGIT = 26;
  int IDENTIFIEREXTEND = 27;
  int NUMBER = 28;
  int LPAREN = 29;
  int RPAREN = 30;
  int LBRACE = 31;
  int RBRACE = 32;
  int LSQRBRAC = 33;
  int RSQRBRAC = 34;
  int ATRATE = 35;
  int LESS = 36;
  int GREATER = 37;
  int SEMICOLON = 38;
  int COMMA = 39;
  int DASH = 40;
  int SLASH = 41;
  int HASH = 42;
  int EQUAL = 43;
  /**
   * QUOTED is a double quote, ONEQUOTE a single quote and ATRATE the @ sign.
   */
  int QUOTED = 44;
  int EXCLAIM = 45;
  int ONEQUOTE = 46;
  int AND = 47;

  int DEFAULT = 0;

  /**
   * The last entry, a colon at index 48, has no named constant and is reachable only as
   * tokenImage[48].
   */
  String[] tokenImage = {
    "<EOF>",
    "\" \"",
    "\"\\t\"",
    "\"\\n\"",
    "\"\\r\"",
    "<token of kind 5>",
    "<token of kind 6>",
    "\"export\"",
    "\"auth\"",
    "\"crypt\"",
    "\"logic\"",
    "\"proxy\"",
    "\"rule\"",
    "\"rules\"",
    "\"party\"",
    "\"conf_params\"",
    "\"src\"",
    "\"dst\"",
    "\"services\"",
    "\"action\"",
    "\"track\"",
    "\"install\"",
    "\"time\"",
    "\"comments\"",
    "<IDENTIFIER>",
    "<LETTER>",
    "<DIGIT>",
    "<IDENTIFIEREXTEND>",
    "<NUMBER>",
    "\"(\"",
    "\")\"",
    "\"{\"",
    "\"}\"",
    "\"[\"",
    "\"]\"",
    "\"@\"",
    "\"<\"",
    "\">\"",
    "\";\"",
    "\",\"",
    "\"-\"",
    "\"/\"",
    "\"#\"",
    "\"=\"",
    "\"\\\"\"",
    "\"!\"",
    "\"\\\'\"",
    "\"&\"",
    "\":\"",
  };

}
