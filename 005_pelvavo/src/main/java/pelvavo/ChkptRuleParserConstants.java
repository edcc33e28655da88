/*
 * Numbers the token kinds of a rule-file grammar, with tokenImage giving by kind the text that
 * names each; here RULES is 12 and tokenImage[12] is the quoted word rules.
 */
package pelvavo;

/**
 * Token literal values and constants.
 */

public interface ChkptRuleParserConstants {

  int EOF = 0;
  int EXPORT = 7;
  int AUTH = 8;
  int CRYPT = 9;
  int LOGIC = 10;
  int PROXY = 11;
  /**
   * There is no RULE kind here, so RULES and all later kinds sit one lower than in
   * ChkptRuleParser21Constants.
   */
  int RULES = 12;
  int PARTY = 13;
  int CONF_PARAMS = 14;
  int SRC = 15;
  int DST = 16;
  int SERVICES = 17;
  int ACTION = 18;
  int TRACK = 19;
  int INSTALL = 20;
  int TIME = 21;
  int COMMENTS = 22;
  int IDENTIFIER = 23;
  int LETTER = 24;
  int DIGIT = 25;
  int IDENTIFIEREXTEND = 26;
  int NUMBER = 27;
  int LPAREN = 28;
  int RPAREN = 29;
  int LBRACE = 30;
  int RBRACE = 31;
  int LSQRBRAC = 32;
  int RSQRBRAC = 33;
  int ATRATE = 34;
  int LESS = 35;
  int GREATER = 36;
  int SEMICOLON = 37;
  int COMMA = 38;
  int DASH = 39;
  int SLASH = 40;
  int HASH = 41;
  int EQUAL = 42;
  int QUOTED = 43;
  int EXCLAIM = 44;
  int ONEQUOTE = 45;
  int AND = 46;

  int DEFAULT = 0;

  /**
   * Entries must follow the numbers above; the final colon at index 47 has no named constant, and
   * kinds 5 and 6 have only placeholder text.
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
