package pelvavo;

/**
 * Describes the input token stream: one token as the token manager
 * matched it, chained to the tokens the parser looked ahead at.
 */
public class Token {

  /** The kind of this token, an index into the *Constants tables. */
  public int kind;

  /** Line and column of the first and the last character of this token. */
  public int beginLine, beginColumn, endLine, endColumn;

  /** The string image of the token. */
  public String image;

  /** The next token in the input, once the parser has read it. */
  public Token next;

}
