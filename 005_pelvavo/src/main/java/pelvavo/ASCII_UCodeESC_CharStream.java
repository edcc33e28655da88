package pelvavo;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * The character stream the token managers read from: the input is read
 * byte by byte as ISO-8859-1, Java unicode escapes (\\uXXXX) are decoded,
 * and every character keeps its line and column for the tokens.
 * The token manager may back up over the characters of the current token.
 */
public class ASCII_UCodeESC_CharStream {

  static final int tabSize = 8;

  private InputStream inputStream;
  private char[] buffer = new char[256];
  private int[] bufline = new int[256];
  private int[] bufcolumn = new int[256];
  private int count = 0;        /* characters held in buffer */
  private int bufpos = -1;      /* the last character handed out */
  private int tokenBegin = -1;
  private int line, column;
  private boolean prevCharIsCR = false, prevCharIsLF = false;
  private int ahead = -2;       /* byte read after a backslash, -2 if none */
  private int backslashes = 0;  /* backslashes right before the next byte */

  public ASCII_UCodeESC_CharStream(InputStream dstream, int startline, int startcolumn) {
    inputStream = new BufferedInputStream(dstream);
    line = startline;
    column = startcolumn - 1;
  }

  /** Starts a new token; drops the characters before the last one read. */
  public char BeginToken() throws IOException {
    int start = Math.max(bufpos, 0);
    System.arraycopy(buffer, start, buffer, 0, count - start);
    System.arraycopy(bufline, start, bufline, 0, count - start);
    System.arraycopy(bufcolumn, start, bufcolumn, 0, count - start);
    count -= start;
    bufpos -= start;
    tokenBegin = -1;
    char c = readChar();
    tokenBegin = bufpos;
    return c;
  }

  /** The next character; IOException at the end of the input. */
  public char readChar() throws IOException {
    if (++bufpos < count)
      return buffer[bufpos];
    char c;
    try {
      c = nextChar();
    } catch (IOException e) {
      --bufpos;
      if (tokenBegin == -1)
        tokenBegin = bufpos;
      throw e;
    }
    if (count == buffer.length) {
      buffer = Arrays.copyOf(buffer, 2 * count);
      bufline = Arrays.copyOf(bufline, 2 * count);
      bufcolumn = Arrays.copyOf(bufcolumn, 2 * count);
    }
    UpdateLineColumn(c);
    buffer[count] = c;
    bufline[count] = line;
    bufcolumn[count++] = column;
    return c;
  }

  private int readByte() throws IOException {
    int b = ahead;
    ahead = -2;
    return b != -2 ? b : inputStream.read();
  }

  private char nextChar() throws IOException {
    int b = readByte();
    if (b == -1)
      throw new IOException();
    char c = (char)(0xff & b);
    if (c != '\\') {
      backslashes = 0;
      return c;
    }
    /* an escape starts at a backslash that follows an even number of them */
    if (backslashes++ % 2 == 1 || (ahead = inputStream.read()) != 'u')
      return c;
    while ((ahead = inputStream.read()) == 'u')
      ;
    int value = 0;
    for (int i = 0; i < 4; i++) {
      int digit = Character.digit((char)readByte(), 16);
      if (digit < 0)
        throw new Error("Invalid escape character at line " + line + " column " + column + ".");
      value = value * 16 + digit;
    }
    backslashes = 0;
    return (char)value;
  }

  private void UpdateLineColumn(char c) {
    column++;
    if (prevCharIsLF) {
      prevCharIsLF = false;
      line += (column = 1);
    } else if (prevCharIsCR) {
      prevCharIsCR = false;
      if (c == '\n')
        prevCharIsLF = true;
      else
        line += (column = 1);
    }
    if (c == '\r')
      prevCharIsCR = true;
    else if (c == '\n')
      prevCharIsLF = true;
    else if (c == '\t') {
      column--;
      column += (tabSize - (column % tabSize));
    }
  }

  /** Moves back by amount characters of the current token. */
  public void backup(int amount) {
    bufpos -= amount;
  }

  public String GetImage() {
    return new String(buffer, tokenBegin, bufpos - tokenBegin + 1);
  }

  public int getBeginLine() {
    return tokenBegin < 0 ? line : bufline[tokenBegin];
  }

  public int getBeginColumn() {
    return tokenBegin < 0 ? column : bufcolumn[tokenBegin];
  }

  public int getEndLine() {
    return bufline[bufpos];
  }

  public int getEndColumn() {
    return bufcolumn[bufpos];
  }

}
