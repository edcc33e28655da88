/*
 * Splits the character stream held in input_stream into Token objects whose kind numbers index
 * jjstrLiteralImages and jjtoToken. For each token, getNextToken first runs
 * jjMoveStringLiteralDfa0_0, which walks the chain of jjMoveStringLiteralDfaN_0 steps while
 * fixed-text kinds remain possible, keeping the candidates as a kind bit set in jjoldActive_00 and
 * jjnewActive_00. When the chain stops, jjStartNfa_0 and StopStringLiteralDfa_0 hand the rest to
 * the state machine in jjMoveNfa_0, which getNextToken then feeds one character at a time, keeping
 * the longest match. All lexer state is static, so only one instance can be constructed and ReInit
 * restarts it on a new stream. Characters read past the match are pushed back, kinds clear in
 * jjtoToken are dropped, and input that matches nothing goes to LexicalError followed by a
 * ParseError.
 */
package pelvavo;

import java.io.IOException;

public class ChkptRuleParser21TokenManager implements ChkptRuleParser21Constants
{
  /** Escapes the characters of a string that can't be shown as they are.
   */
  protected final static String jjadd_escapes(String str)
  {
    // Builds the result by string concatenation, one piece per input character; an empty input
    // gives an empty result.
    String retval = "";
    char ch;

    for (int i = 0; i < str.length(); i++)
      {
        // Character code 0 is dropped from the output rather than escaped.
        if ((ch = str.charAt(i)) == 0)
          continue;
        else if (ch == '\b')
          retval += "\\b";
        else if (ch == '\t')
          retval += "\\t";
        else if (ch == '\n')
          retval += "\\n";
        else if (ch == '\f')
          retval += "\\f";
        else if (ch == '\r')
          retval += "\\r";
        else if (ch == '\"')
          retval += "\\\"";
        else if (ch == '\'')
          retval += "\\\'";
        else if (ch == '\\')
          retval += "\\\\";
        else if (ch < 0x20 || ch > 0x7e)
          {
            String s = "0000" + Integer.toString(ch, 16);
            retval += "\\u" + s.substring(s.length() - 4, s.length());
          }
        else
          retval += ch;
      }

    return (retval);
  }
    /**
     * Each jjbitVec table is a 256-bit set spread over four longs, entry i holding bits 64*i to
     * 64*i+63. The jjCanMove methods test a character's high byte with hiIndex and hiMask or its
     * low byte with loIndex and loMask. jjbitVec0 has every bit set except bit 0.
     */
    static final long[] jjbitVec0 = {
    0xfffffffffffffffeL, 0xffffffffffffffffL, 0xffffffffffffffffL, 0xffffffffffffffffL
};
static final long[] jjbitVec2 = {
    0x1L, 0x0L, 0xffffffffffffffffL, 0xffffffffffffffffL
};
static final long[] jjbitVec3 = {
    0x1ff00000fffffffeL, 0xffffffffffffc000L, 0xffffffffL, 0x600000000000000L
};
static final long[] jjbitVec4 = {
    0x1L, 0x0L, 0x0L, 0xff7fffffff7fffffL
};
static final long[] jjbitVec5 = {
    0x0L, 0xffffffffffffffffL, 0xffffffffffffffffL, 0xffffffffffffffffL
};
static final long[] jjbitVec6 = {
    0xffffffffffffffffL, 0xffffffffffffffffL, 0xffffL, 0x0L
};
static final long[] jjbitVec7 = {
    0xffffffffffffffffL, 0xffffffffffffffffL, 0x0L, 0x0L
};
static final long[] jjbitVec8 = {
    0x3fffffffffffL, 0x0L, 0x0L, 0x0L
};
static final long[] jjbitVec9 = {
    0x1600L, 0x0L, 0x0L, 0x0L
};
static final long[] jjbitVec10 = {
    0x0L, 0xffc000000000L, 0x0L, 0xffc000000000L
};
static final long[] jjbitVec11 = {
    0x1L, 0x0L, 0x0L, 0x0L
};
static final long[] jjbitVec12 = {
    0x0L, 0x3ff00000000L, 0x0L, 0x3ff000000000000L
};
static final long[] jjbitVec13 = {
    0x0L, 0xffc000000000L, 0x0L, 0xff8000000000L
};
static final long[] jjbitVec14 = {
    0x0L, 0xffc000000000L, 0x0L, 0x0L
};
static final long[] jjbitVec15 = {
    0x0L, 0x3ff0000L, 0x0L, 0x3ff0000L
};
static final long[] jjbitVec16 = {
    0x0L, 0x3ffL, 0x0L, 0x0L
};
/**
 * The jjstatesN arrays are lists of NFA state numbers from 0 to 15. jjMoveNfa_0 points
 * jjnextStates at one of them and adds each listed state to the next set, and the literal matchers
 * pass them as start sets. jjstates0, for example, keeps state 1 alive so a kind 24 run can keep
 * growing.
 */
static final int[] jjstates0 = {
    1,
};
static final int[] jjstates1 = {
    2, 3,
};
static final int[] jjstates2 = {
    4,
};
static final int[] jjstates3 = {
    8,
};
static final int[] jjstates4 = {
    7, 8, 9,
};
static final int[] jjstates5 = {
    14, 12,
};
static final int[] jjstates6 = {
    13, 15,
};
static final int[] jjstates7 = {
    11, 12,
};
static final int[] jjstates8 = {
    6, 10,
};
/**
 * Start set for every character that reaches the NFA from the default branch of
 * jjMoveStringLiteralDfa0_0, whatever its jjinitStates_0 entry holds; state 1 and states 6 to 15
 * are reached only by transitions.
 */
static final int[] jjallInitStates_0 = {
    0, 2, 3, 4, 5,
};
/**
 * jjstates9 to jjstates13 fill jjinitStates_0, where only whether an entry is null is read, so
 * their contents do not change which states start.
 */
static final int[] jjstates9 = {
    0, 2, 3, 5,
};
static final int[] jjstates10 = {
    0, 2, 3,
};
static final int[] jjstates11 = {
    2,
};
static final int[] jjstates12 = {
    5,
};
static final int[] jjstates13 = {
    2, 3, 4,
};
/**
 * States 1, 2 and 3: the set the literal matchers restart from after a full or partial fixed-text
 * match, so following characters can extend the text into kind 24 or kind 27.
 */
static final int[] jjstates14 = {
    1, 2, 3,
};
/** Start states for each ASCII character, indexed by character code. */
static final int[][] jjinitStates_0 = {
    jjstates9,
    null, null, null, null, null, null, null, null, null, null,
    null, null, null, null, null, null, null, null, null, null,
    null, null, null, null, null, null, null, null, null, null,
    null, null, null, null, null,
    jjstates10, null, null, null, null, null, null, null, null,
    jjstates11, jjstates1, jjstates12,
    jjstates13, jjstates13, jjstates13, jjstates13, jjstates13, jjstates13, jjstates13, jjstates13, jjstates13, jjstates13,
    null, null, null, null, null, null, null,
    jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10,
    jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10,
    jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10,
    null, null, null, null, jjstates10, null,
    jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10,
    jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10,
    jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10,
    null, null, null, null, null,
};
/**
 * Indexed by kind number. A non-null entry is the fixed text of that kind and becomes the token
 * image as is; a null entry, as for kinds 0 to 6 and 24 to 28, makes getNextToken copy the image
 * from input_stream.GetImage().
 */
public static final String[] jjstrLiteralImages = {
null, null, null, null, null, null, null, "\145\170\160\157\162\164", "\141\165\164\150", "\143\162\171\160\164", "\154\157\147\151\143", "\160\162\157\170\171", "\162\165\154\145", "\162\165\154\145\163", "\160\141\162\164\171", 
"\143\157\156\146\137\160\141\162\141\155\163", "\163\162\143", "\144\163\164", "\163\145\162\166\151\143\145\163", "\141\143\164\151\157\156", "\164\162\141\143\153", "\151\156\163\164\141\154\154", 
"\164\151\155\145", "\143\157\155\155\145\156\164\163", null, null, null, null, null, "\50", "\51", "\173", 
"\175", "\133", "\135", "\100", "\74", "\76", "\73", 
"\54", "\55", "\57", "\43", "\75", "\42", "\41", "\47", 
"\46", "\72", };
/**
 * Only one lexical state exists, so 0 is the only value the constructors, ReInit and SwitchTo
 * accept.
 */
public static final String[] lexStateNames = {
"DEFAULT", 
};
/**
 * Kind k is returned to the caller when bit k & 63 of word k >> 6 is set. 0x1fffff9ffff80 sets
 * bits 7 to 24 and 27 to 48, so kinds 0 to 6, 25 and 26 are not returned by the matching path of
 * getNextToken.
 */
static final long[] jjtoToken = {
0x1fffff9ffff80L, 
};
/**
 * Bit k set marks kind k as skipped text; 0x7e sets bits 1 to 6. getNextToken itself tests only
 * jjtoToken and reads again for any kind whose bit is clear there.
 */
static final long[] jjtoSkip = {
0x7eL, 
};
/**
 * Shared by every static method; the constructors refuse to run while it is non-null, and ReInit
 * replaces it.
 */
private static ASCII_UCodeESC_CharStream input_stream;
/**
 * Per NFA state, the round number in which it was last added to the next set; compared with
 * jjround so that a state reached from several current states through a jjnextStates list is added
 * once.
 */
private static int[] jjrounds = new int[16];
/**
 * jjstateSet1 and jjstateSet2 are the two state buffers getNextToken swaps on each character: one
 * holds the live states being read, the other receives the states for the next character.
 */
private static int[] jjstateSet1 = new int[16];
private static int[] jjstateSet2 = new int[16];
/**
 * Target list chosen by a matching case in jjMoveNfa_0 and walked just after the switch; its value
 * only matters between that case's break and the loop that follows.
 */
private static int[] jjnextStates;
/**
 * Number of characters read for the current token, counting the one BeginToken returned;
 * getNextToken compares it with jjmatchedPos to decide how many characters to push back.
 */
static int curPos = 0;

static protected char curChar;
/**
 * Lowest kind accepted in the current NFA step, or Integer.MAX_VALUE when none; each reader copies
 * it into matchedToken.kind and resets it to Integer.MAX_VALUE so the next step starts clear.
 */
static int jjcurKind = Integer.MAX_VALUE;
/**
 * The last constructed instance; static code writes the error fields through it and calls its
 * LexicalError.
 */
static ChkptRuleParser21TokenManager jjme;
static int curLexState = 0;
static int defaultLexState = 0;
/**
 * On entry to jjMoveNfa_0, the number of states in the input set; on return, the number written to
 * newStates. Zero ends the NFA loop in getNextToken.
 */
static int jjnewStateCnt;
/**
 * Incremented once per jjMoveNfa_0 call, giving each step a fresh mark to compare with jjrounds
 * without clearing that array.
 */
static int jjround;
/**
 * Set only when the end of input cuts an unmatched token short, so LexicalError reports <EOF>
 * instead of the current character; ReInit clears it.
 */
private static boolean jjEOFSeen;
/**
 * Between steps this is always the same array as jjstateSet1, so the next swap writes the new
 * states into the array that held the states just read.
 */
static int[] jjtmpStates = jjstateSet1;
/**
 * Index within the token of the last character of the best match so far; zero means a
 * one-character match.
 */
static int jjmatchedPos;
/**
 * Token being built by the current getNextToken call; the literal matchers, jjStartNfa_0 and
 * StopStringLiteralDfa_0 write its kind directly.
 */
static Token matchedToken;
/**
 * Filled through jjme just before LexicalError runs: the stream's end line and column at the
 * failure, and the escaped text read before the failing character.
 */
protected int error_line;
protected int error_column;
protected String error_after;
/** Moves the NFA one character forward from the given states into newStates. */
private static void jjMoveNfa_0(int[] states, int[] newStates)
{
   // Characters below 0x40 are tested with one long mask per state at bit curChar, 0x40 to 0x7f at
   // bit curChar - 64, and larger values through the jjCanMove tables in the third branch.
   if (curChar < 0x40)
   {
      // remaining counts down over the input set while jjnewStateCnt restarts to count what is
      // written to newStates; the loop is do-while, so the caller must pass at least one state.
      int remaining = jjnewStateCnt;
      jjnewStateCnt = 0;
      // A fresh round number means no state is marked as added in this step yet.
      ++jjround;
      long bitMask = 1L << curChar;
      do
      {
         // States are taken from the end of the input array; the order does not change the result
         // because every state is visited and the lowest accepted kind is kept.
         switch(states[--remaining])
         {
         // States 0 and 1 accept kind 24 on each matching character and lead to state 1 through
         // jjstates0, so kind 24 is a run of one or more such characters.
         case 0:
            if ((0x1000000000L & bitMask) != 0L)
            {
               // Keeping the smaller value means that when two states accept on the same
               // character, the lower kind number wins.
               if (jjcurKind > 24)
                  jjcurKind = 24;
               jjnextStates = jjstates0;
               break;
            }
            continue;
         case 1:
            if ((0x3ff001000000000L & bitMask) != 0L)
            {
               if (jjcurKind > 24)
                  jjcurKind = 24;
               jjnextStates = jjstates0;
               break;
            }
            continue;
         // State 2 loops on its own set and also enables state 3, which accepts kind 27 without
         // moving on. Their masks differ only in bit 45, present in state 2's mask alone, so a
         // code 45 character can keep state 2 alive but cannot be the last character of kind 27.
         case 2:
            if ((0x3ff601000000000L & bitMask) != 0L)
            {
               newStates[jjnewStateCnt++] = 2;
               newStates[jjnewStateCnt++] = 3;
            }
            continue;
         case 3:
            if ((0x3ff401000000000L & bitMask) != 0L && jjcurKind > 27)
               jjcurKind = 27;
            continue;
         // State 4 accepts kind 28 and stays in state 4, so kind 28 is a run of its characters;
         // outside ASCII the same test is done by jjCanMove_1.
         case 4:
            if ((0x3ff000000000000L & bitMask) != 0L)
            {
               if (jjcurKind > 28)
                  jjcurKind = 28;
               newStates[jjnewStateCnt++] = 4;
            }
            continue;
         // States 5 to 15 build kinds 5 and 6, both set in jjtoSkip. State 5 needs code 47 and
         // opens two paths: state 6, which needs a second 47 and leads to kind 5, and state 10,
         // which needs a 42 and leads to kind 6.
         case 5:
            if ((0x800000000000L & bitMask) != 0L)
            {
               newStates[jjnewStateCnt++] = 6;
               newStates[jjnewStateCnt++] = 10;
            }
            continue;
         // After the second 47, states 7, 8 and 9 are live together.
         case 6:
            if ((0x800000000000L & bitMask) != 0L)
            {
               jjnextStates = jjstates4;
               break;
            }
            continue;
         // State 7 takes any character except codes 10 and 13 (the mask is ~0x2400) and keeps
         // states 7, 8 and 9 live, so the body of kind 5 can be any length.
         case 7:
            if ((~0x2400L & bitMask) != 0L)
            {
               jjnextStates = jjstates4;
               break;
            }
            continue;
         // Kind 5 is accepted on code 10; state 8 adds no states, so this path ends here.
         case 8:
            if ((0x400L & bitMask) != 0L && jjcurKind > 5)
               jjcurKind = 5;
            continue;
         // Code 13 leads to state 8 alone, so a 13 must be followed directly by a 10 to end kind
         // 5.
         case 9:
            if ((0x2000L & bitMask) != 0L)
            {
               jjnextStates = jjstates3;
               break;
            }
            continue;
         // A 42 after the opening 47 starts the kind 6 body in states 11 and 12.
         case 10:
            if ((0x40000000000L & bitMask) != 0L)
            {
               jjnextStates = jjstates7;
               break;
            }
            continue;
         // State 11 keeps the body going on any character but 42, while state 12 watches for a 42.
         case 11:
            if ((~(0x40000000000L)& bitMask) != 0L)
            {
               jjnextStates = jjstates7;
               break;
            }
            continue;
         // After a 42, state 13 continues the body and state 15 waits for the closing 47.
         case 12:
            if ((0x40000000000L & bitMask) != 0L)
            {
               newStates[jjnewStateCnt++] = 13;
               newStates[jjnewStateCnt++] = 15;
            }
            continue;
         // State 13 takes any character except 47 and leads back to states 14 and 12, so a 42 not
         // followed by 47 is part of the body.
         case 13:
            if ((~(0x800000000000L)& bitMask) != 0L)
            {
               jjnextStates = jjstates5;
               break;
            }
            continue;
         // State 14 keeps the body going like state 11 after a 42 was followed by some other
         // character.
         case 14:
            if ((~(0x40000000000L)& bitMask) != 0L)
            {
               jjnextStates = jjstates5;
               break;
            }
            continue;
         // Kind 6 ends on the 47 that follows a 42; with the opening 47 and 42 the shortest kind 6
         // text is four characters, 47 42 42 47.
         case 15:
            if ((0x800000000000L & bitMask) != 0L && jjcurKind > 6)
               jjcurKind = 6;
            continue;
         default : continue;
         }
         // Adds each listed state at most once per round: a state already marked with the current
         // jjround is skipped, so two current states sharing a target do not duplicate it.
         int length = jjnextStates.length;
         do
         {
            int state = jjnextStates[--length];
            if(jjrounds[state] != jjround)
            {
               jjrounds[state] = jjround;
               newStates[jjnewStateCnt++] = state;
            }
         } while(length != 0);
      } while(remaining != 0);
   }
   else if (curChar < 0x80)
   {
      int remaining = jjnewStateCnt;
      jjnewStateCnt = 0;
      ++jjround;
      // In this range the bit is the low six bits of the character: code 0x41 tests bit 1.
      long bitMask = 1L << (curChar & 077);
      do
      {
         switch(states[--remaining])
         {
         case 0:
            if ((0x7fffffe87fffffeL & bitMask) != 0L)
            {
               if (jjcurKind > 24)
                  jjcurKind = 24;
               jjnextStates = jjstates0;
               break;
            }
            continue;
         case 1:
            if ((0x7fffffe87fffffeL & bitMask) != 0L)
            {
               if (jjcurKind > 24)
                  jjcurKind = 24;
               jjnextStates = jjstates0;
               break;
            }
            continue;
         case 2:
            if ((0x7fffffe87fffffeL & bitMask) != 0L)
            {
               newStates[jjnewStateCnt++] = 2;
               newStates[jjnewStateCnt++] = 3;
            }
            continue;
         case 3:
            if ((0x7fffffe87fffffeL & bitMask) != 0L && jjcurKind > 27)
               jjcurKind = 27;
            continue;
         // Every character from 0x40 to 0x7f keeps state 7 going, since the excluded codes 10 and
         // 13 are below 0x40; states 11, 13 and 14 below move without a test for the same reason.
         case 7:
               newStates[jjnewStateCnt++] = 7;
               newStates[jjnewStateCnt++] = 8;
               newStates[jjnewStateCnt++] = 9;
            continue;
         case 11:
            jjnextStates = jjstates7;
            break;
         case 13:
            jjnextStates = jjstates5;
            break;
         case 14:
            jjnextStates = jjstates5;
            break;
         // States with no case in this branch, such as 4, 5 and 15, die on any character from 0x40
         // to 0x7f.
         default : continue;
         }
         int length = jjnextStates.length;
         do
         {
            int state = jjnextStates[--length];
            if(jjrounds[state] != jjround)
            {
               jjrounds[state] = jjround;
               newStates[jjnewStateCnt++] = state;
            }
         } while(length != 0);
      } while(remaining != 0);
   }
   else
   {
      int remaining = jjnewStateCnt;
      jjnewStateCnt = 0;
      ++jjround;
      // Non-ASCII characters are split into a high and a low byte, each looked up in a 256-bit
      // table. Code 0x0660 gives hiByte 6, hiIndex 0, hiMask bit 6, loIndex 1 and loMask bit 32.
      int hiByte = (int)(curChar >> 8);
      int hiIndex = hiByte >> 6;
      long hiMask = 1L << (hiByte & 077);
      int loIndex = (curChar & 0xff) >> 6;
      long loMask = 1L << (curChar & 077);
      do
      {
         switch(states[--remaining])
         {
         case 0:
            // States 0 to 3 all use jjCanMove_0 here, so from 0x40 up the characters that continue
            // kind 24 and kind 27 are the same.
            if (jjCanMove_0(hiByte, hiIndex, loIndex, hiMask, loMask))
            {
               if (jjcurKind > 24)
                  jjcurKind = 24;
               jjnextStates = jjstates0;
               break;
            }
            continue;
         case 1:
            if (jjCanMove_0(hiByte, hiIndex, loIndex, hiMask, loMask))
            {
               if (jjcurKind > 24)
                  jjcurKind = 24;
               jjnextStates = jjstates0;
               break;
            }
            continue;
         case 2:
            if (jjCanMove_0(hiByte, hiIndex, loIndex, hiMask, loMask))
            {
               newStates[jjnewStateCnt++] = 2;
               newStates[jjnewStateCnt++] = 3;
            }
            continue;
         case 3:
            if (jjCanMove_0(hiByte, hiIndex, loIndex, hiMask, loMask) && jjcurKind > 27)
               jjcurKind = 27;
            continue;
         // State 4 uses a different table set than states 0 to 3, so a non-ASCII character can
         // extend kind 28 without extending kind 24.
         case 4:
            if (jjCanMove_1(hiByte, hiIndex, loIndex, hiMask, loMask))
            {
               if (jjcurKind > 28)
                  jjcurKind = 28;
               newStates[jjnewStateCnt++] = 4;
            }
            continue;
         case 7:
            // States 7, 11, 13 and 14 use jjCanMove_2, which passes every non-ASCII character, so
            // the bodies of kinds 5 and 6 can hold any of them.
            if (jjCanMove_2(hiByte, hiIndex, loIndex, hiMask, loMask))
            {
               newStates[jjnewStateCnt++] = 7;
               newStates[jjnewStateCnt++] = 8;
               newStates[jjnewStateCnt++] = 9;
            }
            continue;
         case 11:
            if (jjCanMove_2(hiByte, hiIndex, loIndex, hiMask, loMask))
            {
               jjnextStates = jjstates7;
               break;
            }
            continue;
         case 13:
            if (jjCanMove_2(hiByte, hiIndex, loIndex, hiMask, loMask))
            {
               jjnextStates = jjstates5;
               break;
            }
            continue;
         case 14:
            if (jjCanMove_2(hiByte, hiIndex, loIndex, hiMask, loMask))
            {
               jjnextStates = jjstates5;
               break;
            }
            continue;
         default : continue;
         }
         int length = jjnextStates.length;
         do
         {
            int state = jjnextStates[--length];
            if(jjrounds[state] != jjround)
            {
               jjrounds[state] = jjround;
               newStates[jjnewStateCnt++] = state;
            }
         } while(length != 0);
      } while(remaining != 0);
   }
}
/** Tests a non-ASCII character against the identifier character set. */
private static boolean jjCanMove_0(int hiByte, int hiIndex, int loIndex, long hiMask, long loMask)
{
   // High bytes with a case are decided per character by the low byte. Codes 0x80 to 0xff fall in
   // case 0, where the third long of jjbitVec4 is zero, so 0x80 to 0xbf never pass.
   switch(hiByte)
   {
      case 0:
         return ((jjbitVec4[loIndex] & loMask) != 0L);
      case 48:
         return ((jjbitVec5[loIndex] & loMask) != 0L);
      case 49:
         return ((jjbitVec6[loIndex] & loMask) != 0L);
      case 51:
         return ((jjbitVec7[loIndex] & loMask) != 0L);
      case 61:
         return ((jjbitVec8[loIndex] & loMask) != 0L);
      // Any other high byte decides the whole block of 256 characters through jjbitVec3 alone; the
      // low byte is not looked at.
      default :
         if ((jjbitVec3[hiIndex] & hiMask) != 0L)
            return true;
         return false;
   }
}
/** Tests a non-ASCII character against the digit character set. */
private static boolean jjCanMove_1(int hiByte, int hiIndex, int loIndex, long hiMask, long loMask)
{
   // Trace: 0x0660 reaches case 6 with loIndex 1 and loMask bit 32; jjbitVec12[1] is
   // 0x3ff00000000, bits 32 to 41, so it passes, as do 0x0661 to 0x0669.
   switch(hiByte)
   {
      case 0:
         return ((jjbitVec11[loIndex] & loMask) != 0L);
      case 6:
         return ((jjbitVec12[loIndex] & loMask) != 0L);
      case 11:
         return ((jjbitVec13[loIndex] & loMask) != 0L);
      case 13:
         return ((jjbitVec14[loIndex] & loMask) != 0L);
      case 14:
         return ((jjbitVec15[loIndex] & loMask) != 0L);
      case 16:
         return ((jjbitVec16[loIndex] & loMask) != 0L);
      default :
         // For other high bytes both tests must pass: the high byte must be set in jjbitVec9 and
         // the low byte in jjbitVec10.
         if ((jjbitVec9[hiIndex] & hiMask) != 0L && (jjbitVec10[loIndex] & loMask) != 0L)
            return true;
         return false;
   }
}
/** Tests a non-ASCII character against the set allowed inside comments. */
private static boolean jjCanMove_2(int hiByte, int hiIndex, int loIndex, long hiMask, long loMask)
{
   switch(hiByte)
   {
      // Only 0x80 to 0xff reach case 0, and the third and fourth longs of jjbitVec2 are fully set,
      // so all of them pass; the default passes every high byte from 1 to 255 because jjbitVec0
      // lacks only bit 0.
      case 0:
         return ((jjbitVec2[loIndex] & loMask) != 0L);
      default :
         if ((jjbitVec0[hiIndex] & hiMask) != 0L)
            return true;
         return false;
   }
}

/**
 * Called when the fixed-text chain stops at pos, the index of the last character it matched, with
 * active0 holding the candidate kinds at that point. Returns the NFA states from which the next
 * character is tried, or null, and records kind 24 for the prefix read so far when the candidates
 * allow it.
 */
static int[] StopStringLiteralDfa_0(int pos, long active0)
{
   switch (pos)
   {
      case 0:
         // Kinds 41 and 40 resume from the same sets jjMoveStringLiteralDfa0_0 starts for codes 47
         // and 45.
         if ((active0 & 0x20000000000L) != 0L)
            return jjstates8;
         if ((active0 & 0x10000000000L) != 0L)
            return jjstates1;
         // 0xffff80 covers kinds 7 to 23, the kinds the chain steps through, so one character that
         // began any of them counts as a one-character kind 24, with jjmatchedPos left at 0.
         if ((active0 & 0xffff80L) != 0L)
         {
            matchedToken.kind = 24;
            return jjstates14;
         }
         return null;
      case 1:
         if ((active0 & 0xffff80L) != 0L)
         {
            // When jjmatchedPos already equals pos, a fixed-text kind ended exactly at this
            // character and is kept; otherwise the prefix becomes kind 24 ending at pos.
            if (jjmatchedPos != 1)
            {
               matchedToken.kind = 24;
               jjmatchedPos = 1;
            }
            return jjstates14;
         }
         return null;
      case 2:
         // Kinds 16 and 17 end exactly at this length, so for them the kind already recorded is
         // left alone.
         if ((active0 & 0x30000L) != 0L)
            return jjstates14;
         if ((active0 & 0xfcff80L) != 0L)
         {
            if (jjmatchedPos != 2)
            {
               matchedToken.kind = 24;
               jjmatchedPos = 2;
            }
            return jjstates14;
         }
         return null;
      case 3:
         // Trace: with active0 0x2000 after kind 12 was recorded at position 3, the mask 0x403100
         // holds bit 13, so kind 12 stays and states 1, 2 and 3 get the next character.
         if ((active0 & 0x403100L) != 0L)
            return jjstates14;
         if ((active0 & 0xbcce80L) != 0L)
         {
            if (jjmatchedPos != 3)
            {
               matchedToken.kind = 24;
               jjmatchedPos = 3;
            }
            return jjstates14;
         }
         return null;
      case 4:
         if ((active0 & 0xac8080L) != 0L)
         {
            if (jjmatchedPos != 4)
            {
               matchedToken.kind = 24;
               jjmatchedPos = 4;
            }
            return jjstates14;
         }
         if ((active0 & 0x106e00L) != 0L)
            return jjstates14;
         return null;
      case 5:
         if ((active0 & 0xa48000L) != 0L)
         {
            if (jjmatchedPos != 5)
            {
               matchedToken.kind = 24;
               jjmatchedPos = 5;
            }
            return jjstates14;
         }
         if ((active0 & 0x80080L) != 0L)
            return jjstates14;
         return null;
      case 6:
         if ((active0 & 0x848000L) != 0L)
         {
            if (jjmatchedPos != 6)
            {
               matchedToken.kind = 24;
               jjmatchedPos = 6;
            }
            return jjstates14;
         }
         if ((active0 & 0x200000L) != 0L)
            return jjstates14;
         return null;
      case 7:
         if ((active0 & 0x840000L) != 0L)
            return jjstates14;
         if ((active0 & 0x8000L) != 0L)
         {
            if (jjmatchedPos != 7)
            {
               matchedToken.kind = 24;
               jjmatchedPos = 7;
            }
            return jjstates14;
         }
         return null;
      case 8:
         if ((active0 & 0x8000L) != 0L)
         {
            if (jjmatchedPos != 8)
            {
               matchedToken.kind = 24;
               jjmatchedPos = 8;
            }
            return jjstates14;
         }
         return null;
      case 9:
         if ((active0 & 0x8000L) != 0L)
         {
            if (jjmatchedPos != 9)
            {
               matchedToken.kind = 24;
               jjmatchedPos = 9;
            }
            return jjstates14;
         }
         return null;
      case 10:
         if ((active0 & 0x8000L) != 0L)
            return jjstates14;
         return null;
      default :
         return null;
   }
}
/**
 * Start set last chosen by the literal matchers or jjStartNfa_0; ReInit clears it.
 */
private static int[] jjstartStateSet;
/**
 * Gives up on fixed text at pos and runs one NFA step on curChar, the character that broke the
 * chain, from the states StopStringLiteralDfa_0 returns. On null no step runs and the kind stays
 * as earlier steps left it.
 */
static void jjStartNfa_0(int pos, long active0)
{
   if ((jjstartStateSet = StopStringLiteralDfa_0(pos, active0)) != null)
   {
      // jjMoveNfa_0 reads the size of its input set from jjnewStateCnt, so the count must be set
      // first.
      jjnewStateCnt = jjstartStateSet.length;
      jjMoveNfa_0(jjstartStateSet, jjstateSet2);
      if (jjcurKind != Integer.MAX_VALUE)
      {
         matchedToken.kind = jjcurKind;
         // curChar sits at index pos + 1, so an accept here makes the match end there.
         jjmatchedPos = pos + 1;
         jjcurKind = Integer.MAX_VALUE;
      }
   }
}
private static void jjMoveStringLiteralDfa0_0() throws IOException
{
   // curChar is the first character of the token, already returned by BeginToken.
   switch(curChar)
   {
      // Codes 9, 10, 13 and 32 give kinds 2, 3, 4 and 1, all clear in jjtoToken, so getNextToken
      // drops them. These one-character cases return without setting up NFA states.
      case 9:
         matchedToken.kind = 2;
         curPos = 1; return;
      case 10:
         matchedToken.kind = 3;
         curPos = 1; return;
      case 13:
         matchedToken.kind = 4;
         curPos = 1; return;
      case 32:
         matchedToken.kind = 1;
         curPos = 1; return;
      case 33:
         matchedToken.kind = 45;
         curPos = 1; return;
      case 34:
         matchedToken.kind = 44;
         curPos = 1; return;
      case 35:
         matchedToken.kind = 42;
         curPos = 1; return;
      case 38:
         matchedToken.kind = 47;
         curPos = 1; return;
      case 39:
         matchedToken.kind = 46;
         curPos = 1; return;
      case 40:
         matchedToken.kind = 29;
         curPos = 1; return;
      case 41:
         matchedToken.kind = 30;
         curPos = 1; return;
      case 44:
         matchedToken.kind = 39;
         curPos = 1; return;
      // Kind 40 is recorded for the single character; then one NFA step from states 2 and 3 on the
      // next character may replace it with kind 27 ending at index 1.
      case 45:
         matchedToken.kind = 40;
         jjstartStateSet = jjstates1;
         // curPos is set to 1 before readChar so that, if reading fails, the end-of-input path in
         // getNextToken sees one character read and returns kind 40 without pushing anything back.
         curPos = 1;
         curChar = input_stream.readChar();
         jjnewStateCnt = jjstartStateSet.length;
         jjMoveNfa_0(jjstartStateSet, jjstateSet2);
         if (jjcurKind != Integer.MAX_VALUE)
         {
            matchedToken.kind = jjcurKind;
            jjmatchedPos = 1;
            jjcurKind = Integer.MAX_VALUE;
         }
         curPos = 2; return;
      // Same pattern as code 45, with kind 41 and start states 6 and 10, which lead to kinds 5 and
      // 6.
      case 47:
         matchedToken.kind = 41;
         jjstartStateSet = jjstates8;
         curPos = 1;
         curChar = input_stream.readChar();
         jjnewStateCnt = jjstartStateSet.length;
         jjMoveNfa_0(jjstartStateSet, jjstateSet2);
         if (jjcurKind != Integer.MAX_VALUE)
         {
            matchedToken.kind = jjcurKind;
            jjmatchedPos = 1;
            jjcurKind = Integer.MAX_VALUE;
         }
         curPos = 2; return;
      case 58:
         matchedToken.kind = 48;
         curPos = 1; return;
      case 59:
         matchedToken.kind = 38;
         curPos = 1; return;
      case 60:
         matchedToken.kind = 36;
         curPos = 1; return;
      case 61:
         matchedToken.kind = 43;
         curPos = 1; return;
      case 62:
         matchedToken.kind = 37;
         curPos = 1; return;
      case 64:
         matchedToken.kind = 35;
         curPos = 1; return;
      case 91:
         matchedToken.kind = 33;
         curPos = 1; return;
      case 93:
         matchedToken.kind = 34;
         curPos = 1; return;
      // A character that can begin fixed-text kinds stores them as a bit set: code 97 gives
      // 0x80100, bits 8 and 19, so kinds 8 and 19 are the candidates. No kind is recorded yet; the
      // next character decides.
      case 97:
         jjoldActive_00 = 0x80100L;
         break;
      case 99:
         jjoldActive_00 = 0x808200L;
         break;
      case 100:
         jjoldActive_00 = 0x20000L;
         break;
      case 101:
         jjoldActive_00 = 0x80L;
         break;
      case 105:
         jjoldActive_00 = 0x200000L;
         break;
      case 108:
         jjoldActive_00 = 0x400L;
         break;
      case 112:
         jjoldActive_00 = 0x4800L;
         break;
      case 114:
         jjoldActive_00 = 0x3000L;
         break;
      case 115:
         jjoldActive_00 = 0x50000L;
         break;
      case 116:
         jjoldActive_00 = 0x500000L;
         break;
      case 123:
         matchedToken.kind = 31;
         curPos = 1; return;
      case 125:
         matchedToken.kind = 32;
         curPos = 1; return;
      // Any other character, including every non-ASCII one, goes to the NFA.
      default :
         curPos = 1;
         if (curChar < 0x80)
         {
            // The per-character entry is tested only for null; when it is not null the full start
            // set jjallInitStates_0 is used instead.
            if ((jjstartStateSet = jjinitStates_0[curChar]) != null)
            {
               jjstartStateSet = jjallInitStates_0;
            }
            else
            {
               // No start state: the kind stays Integer.MAX_VALUE, which getNextToken reports as a
               // lexical error.
               return;
            }
         }
         else
            jjstartStateSet = jjallInitStates_0;
         jjnewStateCnt = jjstartStateSet.length;
         jjMoveNfa_0(jjstartStateSet, jjstateSet2);
         if (jjcurKind != Integer.MAX_VALUE)
         {
            matchedToken.kind = jjcurKind;
            // jjmatchedPos stays 0, since the character just matched is the first one.
            jjcurKind = Integer.MAX_VALUE;
         }
         return;
   }
   // If no next character can be read, StopStringLiteralDfa_0 is called only to record kind 24 for
   // the one-character prefix; every mask set above lies within kinds 7 to 23, so it always does.
   // curPos = 1 lets getNextToken's end-of-input path return that token.
   try { curChar = input_stream.readChar(); } catch(IOException e) {
      StopStringLiteralDfa_0(0, jjoldActive_00);
      curPos = 1;
      throw e;
   }
   jjMoveStringLiteralDfa1_0();
   return;
}
/**
 * Candidate kind sets for the chain. The steps alternate which one they read and which they write:
 * step 1 narrows jjoldActive_00 into jjnewActive_00, step 2 narrows that back into jjoldActive_00,
 * and so on.
 */
static long jjoldActive_00, jjnewActive_00;
private static void jjMoveStringLiteralDfa1_0() throws IOException
{
   // curChar is at index 1. Each case keeps only the kinds whose next character it is; if none
   // remain, the NFA resumes from position 0 and curPos becomes 2.
   switch(curChar)
   {
      case 97:
         if ((jjnewActive_00 = jjoldActive_00 & 0x4000L) == 0L)
         {
            jjStartNfa_0(0, jjoldActive_00);
            curPos = 2; return;
         }
         break;
      case 99:
         if ((jjnewActive_00 = jjoldActive_00 & 0x80000L) == 0L)
         {
            jjStartNfa_0(0, jjoldActive_00);
            curPos = 2; return;
         }
         break;
      case 101:
         if ((jjnewActive_00 = jjoldActive_00 & 0x40000L) == 0L)
         {
            jjStartNfa_0(0, jjoldActive_00);
            curPos = 2; return;
         }
         break;
      case 105:
         if ((jjnewActive_00 = jjoldActive_00 & 0x400000L) == 0L)
         {
            jjStartNfa_0(0, jjoldActive_00);
            curPos = 2; return;
         }
         break;
      case 110:
         if ((jjnewActive_00 = jjoldActive_00 & 0x200000L) == 0L)
         {
            jjStartNfa_0(0, jjoldActive_00);
            curPos = 2; return;
         }
         break;
      case 111:
         if ((jjnewActive_00 = jjoldActive_00 & 0x808400L) == 0L)
         {
            jjStartNfa_0(0, jjoldActive_00);
            curPos = 2; return;
         }
         break;
      // Trace: a first 99 left 0x808200, kinds 9, 15 and 23; a 114 here gives 0x808200 & 0x110a00
      // = 0x200, so kind 9 alone continues.
      case 114:
         if ((jjnewActive_00 = jjoldActive_00 & 0x110a00L) == 0L)
         {
            jjStartNfa_0(0, jjoldActive_00);
            curPos = 2; return;
         }
         break;
      case 115:
         if ((jjnewActive_00 = jjoldActive_00 & 0x20000L) == 0L)
         {
            jjStartNfa_0(0, jjoldActive_00);
            curPos = 2; return;
         }
         break;
      case 117:
         if ((jjnewActive_00 = jjoldActive_00 & 0x3100L) == 0L)
         {
            jjStartNfa_0(0, jjoldActive_00);
            curPos = 2; return;
         }
         break;
      case 120:
         if ((jjnewActive_00 = jjoldActive_00 & 0x80L) == 0L)
         {
            jjStartNfa_0(0, jjoldActive_00);
            curPos = 2; return;
         }
         break;
      default :
         // A character that continues no candidate stops the chain at position 0.
         jjStartNfa_0(0, jjoldActive_00);
         curPos = 2; return;
   }
   // Candidates remain here; if reading fails, the two characters read are recorded as kind 24
   // ending at index 1, and curPos = 2 means nothing is pushed back.
   try { curChar = input_stream.readChar(); } catch(IOException e) {
      StopStringLiteralDfa_0(1, jjnewActive_00);
      curPos = 2;
      throw e;
   }
   jjMoveStringLiteralDfa2_0();
   return;
}
private static void jjMoveStringLiteralDfa2_0() throws IOException
{
   // curChar is at index 2; kinds that end here are recorded with jjmatchedPos 2 instead of
   // narrowing the set.
   switch(curChar)
   {
      case 97:
         if ((jjoldActive_00 = jjnewActive_00 & 0x100000L) == 0L)
         {
            jjStartNfa_0(1, jjnewActive_00);
            curPos = 3; return;
         }
         break;
      case 99:
         // Kind 16 ends here. It is recorded, then one NFA step on the next character from states
         // 1, 2 and 3 may turn it into kind 24 ending at index 3, so fixed text followed by more
         // kind 24 characters becomes one kind 24 token.
         if ((jjnewActive_00 & 0x10000L) != 0L)
         {
            matchedToken.kind = 16;
            jjstartStateSet = jjstates14;
            jjmatchedPos = 2;
            curPos = 3;
            curChar = input_stream.readChar();
            jjnewStateCnt = jjstartStateSet.length;
            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
            if (jjcurKind != Integer.MAX_VALUE)
            {
               matchedToken.kind = jjcurKind;
               jjmatchedPos = 3;
               jjcurKind = Integer.MAX_VALUE;
            }
            curPos = 4; return;
         }
         jjStartNfa_0(1, jjnewActive_00);
         curPos = 3; return;
      case 103:
         if ((jjoldActive_00 = jjnewActive_00 & 0x400L) == 0L)
         {
            jjStartNfa_0(1, jjnewActive_00);
            curPos = 3; return;
         }
         break;
      case 108:
         if ((jjoldActive_00 = jjnewActive_00 & 0x3000L) == 0L)
         {
            jjStartNfa_0(1, jjnewActive_00);
            curPos = 3; return;
         }
         break;
      case 109:
         if ((jjoldActive_00 = jjnewActive_00 & 0xc00000L) == 0L)
         {
            jjStartNfa_0(1, jjnewActive_00);
            curPos = 3; return;
         }
         break;
      case 110:
         if ((jjoldActive_00 = jjnewActive_00 & 0x8000L) == 0L)
         {
            jjStartNfa_0(1, jjnewActive_00);
            curPos = 3; return;
         }
         break;
      case 111:
         if ((jjoldActive_00 = jjnewActive_00 & 0x800L) == 0L)
         {
            jjStartNfa_0(1, jjnewActive_00);
            curPos = 3; return;
         }
         break;
      case 112:
         if ((jjoldActive_00 = jjnewActive_00 & 0x80L) == 0L)
         {
            jjStartNfa_0(1, jjnewActive_00);
            curPos = 3; return;
         }
         break;
      case 114:
         if ((jjoldActive_00 = jjnewActive_00 & 0x44000L) == 0L)
         {
            jjStartNfa_0(1, jjnewActive_00);
            curPos = 3; return;
         }
         break;
      case 115:
         if ((jjoldActive_00 = jjnewActive_00 & 0x200000L) == 0L)
         {
            jjStartNfa_0(1, jjnewActive_00);
            curPos = 3; return;
         }
         break;
      case 116:
         // Code 116 ends kind 17 if it is a candidate; otherwise the same character may continue
         // kinds 8 and 19 (mask 0x80100).
         if ((jjnewActive_00 & 0x20000L) != 0L)
         {
            matchedToken.kind = 17;
            jjstartStateSet = jjstates14;
            jjmatchedPos = 2;
            curPos = 3;
            curChar = input_stream.readChar();
            jjnewStateCnt = jjstartStateSet.length;
            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
            if (jjcurKind != Integer.MAX_VALUE)
            {
               matchedToken.kind = jjcurKind;
               jjmatchedPos = 3;
               jjcurKind = Integer.MAX_VALUE;
            }
            curPos = 4; return;
         }
         if ((jjoldActive_00 = jjnewActive_00 & 0x80100L) == 0L)
         {
            jjStartNfa_0(1, jjnewActive_00);
            curPos = 3; return;
         }
         break;
      case 121:
         if ((jjoldActive_00 = jjnewActive_00 & 0x200L) == 0L)
         {
            jjStartNfa_0(1, jjnewActive_00);
            curPos = 3; return;
         }
         break;
      default :
         jjStartNfa_0(1, jjnewActive_00);
         curPos = 3; return;
   }
   try { curChar = input_stream.readChar(); } catch(IOException e) {
      StopStringLiteralDfa_0(2, jjoldActive_00);
      curPos = 3;
      throw e;
   }
   jjMoveStringLiteralDfa3_0();
   return;
}
private static void jjMoveStringLiteralDfa3_0() throws IOException
{
   switch(curChar)
   {
      // curChar is at index 3.
      case 99:
         if ((jjnewActive_00 = jjoldActive_00 & 0x100000L) == 0L)
         {
            jjStartNfa_0(2, jjoldActive_00);
            curPos = 4; return;
         }
         break;
      case 101:
         // Trace: a first 114 gave 0x3000 (kinds 12 and 13), kept by the next two steps. Here kind
         // 12 ends and is recorded with jjmatchedPos 3, and the chain goes on with 0x2000 since
         // kind 13 may still follow. Kind 22, when it is the candidate instead, ends the chain at
         // once.
         if ((jjoldActive_00 & 0x1000L) != 0L)
         {
            matchedToken.kind = 12;
            jjmatchedPos = 3;
         }
         else if ((jjoldActive_00 & 0x400000L) != 0L)
         {
            matchedToken.kind = 22;
            jjstartStateSet = jjstates14;
            jjmatchedPos = 3;
            curPos = 4;
            curChar = input_stream.readChar();
            jjnewStateCnt = jjstartStateSet.length;
            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
            if (jjcurKind != Integer.MAX_VALUE)
            {
               matchedToken.kind = jjcurKind;
               jjmatchedPos = 4;
               jjcurKind = Integer.MAX_VALUE;
            }
            curPos = 5; return;
         }
         if ((jjnewActive_00 = jjoldActive_00 & 0x2000L) == 0L)
         {
            jjStartNfa_0(2, jjoldActive_00);
            curPos = 4; return;
         }
         break;
      case 102:
         if ((jjnewActive_00 = jjoldActive_00 & 0x8000L) == 0L)
         {
            jjStartNfa_0(2, jjoldActive_00);
            curPos = 4; return;
         }
         break;
      case 104:
         // Kind 8 ends on code 104; any other candidate set reaching this case stops the chain.
         if ((jjoldActive_00 & 0x100L) != 0L)
         {
            matchedToken.kind = 8;
            jjstartStateSet = jjstates14;
            jjmatchedPos = 3;
            curPos = 4;
            curChar = input_stream.readChar();
            jjnewStateCnt = jjstartStateSet.length;
            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
            if (jjcurKind != Integer.MAX_VALUE)
            {
               matchedToken.kind = jjcurKind;
               jjmatchedPos = 4;
               jjcurKind = Integer.MAX_VALUE;
            }
            curPos = 5; return;
         }
         jjStartNfa_0(2, jjoldActive_00);
         curPos = 4; return;
      case 105:
         if ((jjnewActive_00 = jjoldActive_00 & 0x80400L) == 0L)
         {
            jjStartNfa_0(2, jjoldActive_00);
            curPos = 4; return;
         }
         break;
      case 109:
         if ((jjnewActive_00 = jjoldActive_00 & 0x800000L) == 0L)
         {
            jjStartNfa_0(2, jjoldActive_00);
            curPos = 4; return;
         }
         break;
      case 111:
         if ((jjnewActive_00 = jjoldActive_00 & 0x80L) == 0L)
         {
            jjStartNfa_0(2, jjoldActive_00);
            curPos = 4; return;
         }
         break;
      case 112:
         if ((jjnewActive_00 = jjoldActive_00 & 0x200L) == 0L)
         {
            jjStartNfa_0(2, jjoldActive_00);
            curPos = 4; return;
         }
         break;
      case 116:
         if ((jjnewActive_00 = jjoldActive_00 & 0x204000L) == 0L)
         {
            jjStartNfa_0(2, jjoldActive_00);
            curPos = 4; return;
         }
         break;
      case 118:
         if ((jjnewActive_00 = jjoldActive_00 & 0x40000L) == 0L)
         {
            jjStartNfa_0(2, jjoldActive_00);
            curPos = 4; return;
         }
         break;
      case 120:
         if ((jjnewActive_00 = jjoldActive_00 & 0x800L) == 0L)
         {
            jjStartNfa_0(2, jjoldActive_00);
            curPos = 4; return;
         }
         break;
      default :
         jjStartNfa_0(2, jjoldActive_00);
         curPos = 4; return;
   }
   try { curChar = input_stream.readChar(); } catch(IOException e) {
      StopStringLiteralDfa_0(3, jjnewActive_00);
      curPos = 4;
      throw e;
   }
   jjMoveStringLiteralDfa4_0();
   return;
}
/**
 * curChar is at index 4; kinds 9, 10, 11, 13, 14 and 20 can end here.
 */
private static void jjMoveStringLiteralDfa4_0() throws IOException
{
   switch(curChar)
   {
      case 95:
         if ((jjoldActive_00 = jjnewActive_00 & 0x8000L) == 0L)
         {
            jjStartNfa_0(3, jjnewActive_00);
            curPos = 5; return;
         }
         break;
      case 97:
         if ((jjoldActive_00 = jjnewActive_00 & 0x200000L) == 0L)
         {
            jjStartNfa_0(3, jjnewActive_00);
            curPos = 5; return;
         }
         break;
      case 99:
         if ((jjnewActive_00 & 0x400L) != 0L)
         {
            matchedToken.kind = 10;
            jjstartStateSet = jjstates14;
            jjmatchedPos = 4;
            curPos = 5;
            curChar = input_stream.readChar();
            jjnewStateCnt = jjstartStateSet.length;
            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
            if (jjcurKind != Integer.MAX_VALUE)
            {
               matchedToken.kind = jjcurKind;
               jjmatchedPos = 5;
               jjcurKind = Integer.MAX_VALUE;
            }
            curPos = 6; return;
         }
         jjStartNfa_0(3, jjnewActive_00);
         curPos = 5; return;
      case 101:
         if ((jjoldActive_00 = jjnewActive_00 & 0x800000L) == 0L)
         {
            jjStartNfa_0(3, jjnewActive_00);
            curPos = 5; return;
         }
         break;
      case 105:
         if ((jjoldActive_00 = jjnewActive_00 & 0x40000L) == 0L)
         {
            jjStartNfa_0(3, jjnewActive_00);
            curPos = 5; return;
         }
         break;
      case 107:
         if ((jjnewActive_00 & 0x100000L) != 0L)
         {
            matchedToken.kind = 20;
            jjstartStateSet = jjstates14;
            jjmatchedPos = 4;
            curPos = 5;
            curChar = input_stream.readChar();
            jjnewStateCnt = jjstartStateSet.length;
            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
            if (jjcurKind != Integer.MAX_VALUE)
            {
               matchedToken.kind = jjcurKind;
               jjmatchedPos = 5;
               jjcurKind = Integer.MAX_VALUE;
            }
            curPos = 6; return;
         }
         jjStartNfa_0(3, jjnewActive_00);
         curPos = 5; return;
      case 111:
         if ((jjoldActive_00 = jjnewActive_00 & 0x80000L) == 0L)
         {
            jjStartNfa_0(3, jjnewActive_00);
            curPos = 5; return;
         }
         break;
      case 114:
         if ((jjoldActive_00 = jjnewActive_00 & 0x80L) == 0L)
         {
            jjStartNfa_0(3, jjnewActive_00);
            curPos = 5; return;
         }
         break;
      case 115:
         if ((jjnewActive_00 & 0x2000L) != 0L)
         {
            matchedToken.kind = 13;
            jjstartStateSet = jjstates14;
            jjmatchedPos = 4;
            curPos = 5;
            curChar = input_stream.readChar();
            jjnewStateCnt = jjstartStateSet.length;
            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
            if (jjcurKind != Integer.MAX_VALUE)
            {
               matchedToken.kind = jjcurKind;
               jjmatchedPos = 5;
               jjcurKind = Integer.MAX_VALUE;
            }
            curPos = 6; return;
         }
         jjStartNfa_0(3, jjnewActive_00);
         curPos = 5; return;
      case 116:
         if ((jjnewActive_00 & 0x200L) != 0L)
         {
            matchedToken.kind = 9;
            jjstartStateSet = jjstates14;
            jjmatchedPos = 4;
            curPos = 5;
            curChar = input_stream.readChar();
            jjnewStateCnt = jjstartStateSet.length;
            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
            if (jjcurKind != Integer.MAX_VALUE)
            {
               matchedToken.kind = jjcurKind;
               jjmatchedPos = 5;
               jjcurKind = Integer.MAX_VALUE;
            }
            curPos = 6; return;
         }
         jjStartNfa_0(3, jjnewActive_00);
         curPos = 5; return;
      // Kinds 11 and 14 both end on code 121; whichever is a candidate is recorded before the
      // shared restart below.
      case 121:
         if ((jjnewActive_00 & 0x800L) != 0L)
         {
            matchedToken.kind = 11;
            jjstartStateSet = jjstates14;
         }
         else if ((jjnewActive_00 & 0x4000L) != 0L)
         {
            matchedToken.kind = 14;
            jjstartStateSet = jjstates14;
         }
         else
         {
            jjStartNfa_0(3, jjnewActive_00);
            curPos = 5; return;
         }
         // Shared tail: mark index 4 as the match end, read one more character and try the NFA
         // from states 1, 2 and 3, as after every exact match.
         jjmatchedPos = 4;
         curPos = 5;
         curChar = input_stream.readChar();
         jjnewStateCnt = jjstartStateSet.length;
         jjMoveNfa_0(jjstartStateSet, jjstateSet2);
         if (jjcurKind != Integer.MAX_VALUE)
         {
            matchedToken.kind = jjcurKind;
            jjmatchedPos = 5;
            jjcurKind = Integer.MAX_VALUE;
         }
         curPos = 6; return;
      default :
         jjStartNfa_0(3, jjnewActive_00);
         curPos = 5; return;
   }
   try { curChar = input_stream.readChar(); } catch(IOException e) {
      StopStringLiteralDfa_0(4, jjoldActive_00);
      curPos = 5;
      throw e;
   }
   jjMoveStringLiteralDfa5_0();
   return;
}
/**
 * curChar is at index 5; kinds 19 and 7 can end here and the other cases narrow the set.
 */
private static void jjMoveStringLiteralDfa5_0() throws IOException
{
   switch(curChar)
   {
      case 99:
         if ((jjnewActive_00 = jjoldActive_00 & 0x40000L) == 0L)
         {
            jjStartNfa_0(4, jjoldActive_00);
            curPos = 6; return;
         }
         break;
      case 108:
         if ((jjnewActive_00 = jjoldActive_00 & 0x200000L) == 0L)
         {
            jjStartNfa_0(4, jjoldActive_00);
            curPos = 6; return;
         }
         break;
      case 110:
         // Kind 19 ends here if it is a candidate; otherwise the same character may continue kind
         // 23.
         if ((jjoldActive_00 & 0x80000L) != 0L)
         {
            matchedToken.kind = 19;
            jjstartStateSet = jjstates14;
            jjmatchedPos = 5;
            curPos = 6;
            curChar = input_stream.readChar();
            jjnewStateCnt = jjstartStateSet.length;
            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
            if (jjcurKind != Integer.MAX_VALUE)
            {
               matchedToken.kind = jjcurKind;
               jjmatchedPos = 6;
               jjcurKind = Integer.MAX_VALUE;
            }
            curPos = 7; return;
         }
         if ((jjnewActive_00 = jjoldActive_00 & 0x800000L) == 0L)
         {
            jjStartNfa_0(4, jjoldActive_00);
            curPos = 6; return;
         }
         break;
      case 112:
         if ((jjnewActive_00 = jjoldActive_00 & 0x8000L) == 0L)
         {
            jjStartNfa_0(4, jjoldActive_00);
            curPos = 6; return;
         }
         break;
      case 116:
         if ((jjoldActive_00 & 0x80L) != 0L)
         {
            matchedToken.kind = 7;
            jjstartStateSet = jjstates14;
            jjmatchedPos = 5;
            curPos = 6;
            curChar = input_stream.readChar();
            jjnewStateCnt = jjstartStateSet.length;
            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
            if (jjcurKind != Integer.MAX_VALUE)
            {
               matchedToken.kind = jjcurKind;
               jjmatchedPos = 6;
               jjcurKind = Integer.MAX_VALUE;
            }
            curPos = 7; return;
         }
         jjStartNfa_0(4, jjoldActive_00);
         curPos = 6; return;
      default :
         jjStartNfa_0(4, jjoldActive_00);
         curPos = 6; return;
   }
   try { curChar = input_stream.readChar(); } catch(IOException e) {
      StopStringLiteralDfa_0(5, jjnewActive_00);
      curPos = 6;
      throw e;
   }
   jjMoveStringLiteralDfa6_0();
   return;
}
/**
 * curChar is at index 6; kind 21 can end here.
 */
private static void jjMoveStringLiteralDfa6_0() throws IOException
{
   switch(curChar)
   {
      case 97:
         if ((jjoldActive_00 = jjnewActive_00 & 0x8000L) == 0L)
         {
            jjStartNfa_0(5, jjnewActive_00);
            curPos = 7; return;
         }
         break;
      case 101:
         if ((jjoldActive_00 = jjnewActive_00 & 0x40000L) == 0L)
         {
            jjStartNfa_0(5, jjnewActive_00);
            curPos = 7; return;
         }
         break;
      case 108:
         if ((jjnewActive_00 & 0x200000L) != 0L)
         {
            matchedToken.kind = 21;
            jjstartStateSet = jjstates14;
            jjmatchedPos = 6;
            curPos = 7;
            curChar = input_stream.readChar();
            jjnewStateCnt = jjstartStateSet.length;
            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
            if (jjcurKind != Integer.MAX_VALUE)
            {
               matchedToken.kind = jjcurKind;
               jjmatchedPos = 7;
               jjcurKind = Integer.MAX_VALUE;
            }
            curPos = 8; return;
         }
         jjStartNfa_0(5, jjnewActive_00);
         curPos = 7; return;
      case 116:
         if ((jjoldActive_00 = jjnewActive_00 & 0x800000L) == 0L)
         {
            jjStartNfa_0(5, jjnewActive_00);
            curPos = 7; return;
         }
         break;
      default :
         jjStartNfa_0(5, jjnewActive_00);
         curPos = 7; return;
   }
   try { curChar = input_stream.readChar(); } catch(IOException e) {
      StopStringLiteralDfa_0(6, jjoldActive_00);
      curPos = 7;
      throw e;
   }
   jjMoveStringLiteralDfa7_0();
   return;
}
/**
 * From here the cases fall through to a common fallback at position 6 instead of each starting the
 * NFA itself.
 */
private static void jjMoveStringLiteralDfa7_0() throws IOException
{
   switch(curChar)
   {
      // Only kind 15 continues past index 7; the next read and step happen inside this case.
      case 114:
         if ((jjnewActive_00 = jjoldActive_00 & 0x8000L) == 0L)
            break;
         try { curChar = input_stream.readChar(); } catch(IOException e) {
            StopStringLiteralDfa_0(7, jjnewActive_00);
            curPos = 8;
            throw e;
         }
         jjMoveStringLiteralDfa8_0();
         return;
      // Kinds 18 and 23 end at index 7.
      case 115:
         if ((jjoldActive_00 & 0x40000L) != 0L)
         {
            matchedToken.kind = 18;
            jjstartStateSet = jjstates14;
         }
         else if ((jjoldActive_00 & 0x800000L) != 0L)
         {
            matchedToken.kind = 23;
            jjstartStateSet = jjstates14;
         }
         else
            break;
         jjmatchedPos = 7;
         curPos = 8;
         curChar = input_stream.readChar();
         jjnewStateCnt = jjstartStateSet.length;
         jjMoveNfa_0(jjstartStateSet, jjstateSet2);
         if (jjcurKind != Integer.MAX_VALUE)
         {
            matchedToken.kind = jjcurKind;
            jjmatchedPos = 8;
            jjcurKind = Integer.MAX_VALUE;
         }
         curPos = 9; return;
      default :
         break;
   }
   // Reached when no case matched or no candidate survived: the chain stops at position 6 and
   // curPos becomes 8.
   jjStartNfa_0(6, jjoldActive_00);
   curPos = 8;
}
/**
 * Index 8 of kind 15; any other character falls back at position 7.
 */
private static void jjMoveStringLiteralDfa8_0() throws IOException
{
   switch(curChar)
   {
      case 97:
         if ((jjoldActive_00 = jjnewActive_00 & 0x8000L) == 0L)
            break;
         try { curChar = input_stream.readChar(); } catch(IOException e) {
            StopStringLiteralDfa_0(8, jjoldActive_00);
            curPos = 9;
            throw e;
         }
         jjMoveStringLiteralDfa9_0();
         return;
      default :
         break;
   }
   jjStartNfa_0(7, jjnewActive_00);
   curPos = 9;
}
private static void jjMoveStringLiteralDfa9_0() throws IOException
{
   switch(curChar)
   {
      case 109:
         if ((jjnewActive_00 = jjoldActive_00 & 0x8000L) == 0L)
            break;
         try { curChar = input_stream.readChar(); } catch(IOException e) {
            StopStringLiteralDfa_0(9, jjnewActive_00);
            curPos = 10;
            throw e;
         }
         jjMoveStringLiteralDfa10_0();
         return;
      default :
         break;
   }
   jjStartNfa_0(8, jjoldActive_00);
   curPos = 10;
}
/**
 * Kind 15 is the longest fixed-text path: eleven characters, from a first code 99 to this code
 * 115, recorded with jjmatchedPos 10.
 */
private static void jjMoveStringLiteralDfa10_0() throws IOException
{
   switch(curChar)
   {
      case 115:
         if ((jjnewActive_00 & 0x8000L) != 0L)
         {
            matchedToken.kind = 15;
            jjstartStateSet = jjstates14;
            jjmatchedPos = 10;
            curPos = 11;
            curChar = input_stream.readChar();
            jjnewStateCnt = jjstartStateSet.length;
            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
            if (jjcurKind != Integer.MAX_VALUE)
            {
               matchedToken.kind = jjcurKind;
               jjmatchedPos = 11;
               jjcurKind = Integer.MAX_VALUE;
            }
            curPos = 12; return;
         }
         break;
      default :
         break;
   }
   jjStartNfa_0(9, jjnewActive_00);
   curPos = 11;
}
/**
 * All lexer state is static, so a second construction is refused with an Error; ReInit attaches a
 * new stream instead.
 */
public ChkptRuleParser21TokenManager(ASCII_UCodeESC_CharStream stream)
{
   if (input_stream != null)
   {
      System.err.println("ERROR: Second call to constructor of static lexer.  You must");
      System.err.println("       either use ReInit() or set the JavaCC option STATIC to false");
      System.err.println("       during lexer generation.");
      throw new Error();
   }
   input_stream = stream;
   jjme = this;
}
/**
 * Same as the one-argument constructor, plus a starting lexical state.
 */
public ChkptRuleParser21TokenManager(ASCII_UCodeESC_CharStream stream, int lexState)
{
   if (input_stream != null)
   {
      System.err.println("ERROR: Second call to constructor of static lexer.  You must");
      System.err.println("       either use ReInit() or set the JavaCC option STATIC to false");
      System.err.println("       during lexer generation.");
      throw new Error();
   }
   input_stream = stream;
   jjme = this;
   // Only state 0 exists; any other value is reported on System.out and replaced by
   // defaultLexState.
   if (lexState < 1 && lexState >= 0)
      curLexState = lexState;
   else
   {
      System.out.println("Error: Ignoring invalid lexical state : " + lexState + ". Starting lexer in DEFAULT state.");
      curLexState = defaultLexState;
   }
}
/**
 * Restarts the static lexer on a new stream without constructing an instance; jjme and its error
 * fields are kept.
 */
public static void ReInit(ASCII_UCodeESC_CharStream stream)
{
   int i;
   jjcurKind = Integer.MAX_VALUE;
   jjround = 0;
   jjnewStateCnt = 0;
   jjmatchedPos = curPos = 0;
   jjstartStateSet = null;
   curChar = 0;
   jjEOFSeen = false;
   curLexState = defaultLexState;
   input_stream = stream;
   // jjrounds is cleared because jjround restarts at 0: a mark left from before could equal a
   // later round number and keep that state from being added.
   i = 16; while (i-- > 0) jjrounds[i] = 0;
}
public static void ReInit(ASCII_UCodeESC_CharStream stream, int lexState)
{
   int i;
   jjcurKind = Integer.MAX_VALUE;
   jjround = 0;
   jjnewStateCnt = 0;
   jjmatchedPos = curPos = 0;
   jjstartStateSet = null;
   curChar = 0;
   jjEOFSeen = false;
   // An invalid lexState is reported and replaced by defaultLexState, as in the constructor.
   if (lexState < 1 && lexState >= 0)
      curLexState = lexState;
   else
   {
      System.out.println("Error: Ignoring invalid lexical state : " + lexState + ". Reinitialzing lexer in DEFAULT state.");
      curLexState = defaultLexState;
   }
   input_stream = stream;
   i = 16; while (i-- > 0) jjrounds[i] = 0;
}
/**
 * Sets the lexical state for the next token; since only state 0 exists, any other value leaves the
 * state unchanged.
 */
public static void SwitchTo(int lexState)
{
   if (lexState >= 1 || lexState < 0)
   {
      System.out.println("Error: Ignoring invalid lexical state : " + lexState + ". State unchanged.");
   }
   else
      curLexState = lexState;
}
static Token jjspecialToken;
/** Get the next Token. */
public static Token getNextToken() throws ParseError
{
  // One new Token per call; when a dropped kind is matched, the loop reuses the same Token for the
  // next attempt.
  matchedToken = new Token();

  for (;;)
  {
   try
   {
      // BeginToken failing means no further character: a kind 0 token with an empty image at the
      // begin position is returned instead of an error.
      curChar = input_stream.BeginToken();
   }
   catch(IOException e)
   { 
      matchedToken.kind = 0;
      matchedToken.image = "";
      matchedToken.endLine = matchedToken.beginLine = input_stream.getBeginLine();
      matchedToken.endColumn = matchedToken.beginColumn = input_stream.getBeginColumn();
      return matchedToken;
   }
  try {
   // Integer.MAX_VALUE means nothing has matched yet; it must last until the check below so that
   // unmatched input is reported.
   matchedToken.kind = Integer.MAX_VALUE;

   jjmatchedPos = 0;

   // Leaves matchedToken.kind, jjmatchedPos and curPos set for what it matched, and jjnewStateCnt
   // states in jjstateSet2 when the NFA is still running.
   jjMoveStringLiteralDfa0_0();

   // Keep feeding characters to the NFA while it still has live states.
   while (jjnewStateCnt != 0)
   {
    curChar = input_stream.readChar();
    // The buffers trade places on each character: the states just produced in jjstateSet2 become
    // jjstateSet1, and the array in jjtmpStates, the one just read, receives the new states.
    jjMoveNfa_0(jjstateSet1 = jjstateSet2, jjstateSet2 = jjtmpStates);
    jjtmpStates = jjstateSet1;
    if (jjcurKind != Integer.MAX_VALUE)
    {
     matchedToken.kind = jjcurKind;
     jjcurKind = Integer.MAX_VALUE;
     // The character just read sits at index curPos: with curPos 2, an accept sets jjmatchedPos 2
     // and then curPos 3.
     jjmatchedPos = curPos++;
     continue;
    }
    curPos++;
   }
   // No kind was recorded at any length, so the text at this point matches nothing.
   if (matchedToken.kind == Integer.MAX_VALUE)
   {
      jjme.error_line = input_stream.getEndLine();
      jjme.error_column = input_stream.getEndColumn();
      // The failing character is pushed back before GetImage builds error_after, which stays empty
      // when at most one character was read.
      input_stream.backup(1);
      jjme.error_after = curPos <= 1 ? "" : jjadd_escapes(input_stream.GetImage());
      jjme.LexicalError();
      throw new ParseError();
   }
   // Characters read past the best match go back to the stream: curPos 5 with jjmatchedPos 2
   // pushes back 5 - 2 - 1 = 2 characters, which the next call reads again.
   if (jjmatchedPos + 1 < curPos)
      input_stream.backup(curPos - jjmatchedPos - 1);
   // kind >> 6 picks the word of jjtoToken and kind & 63 the bit; with a single word, only kinds
   // below 64 can be looked up.
   if ((jjtoToken[matchedToken.kind >> 6] & (1L << (matchedToken.kind & 077))) != 0L)
   {
      // Fixed-text kinds take their image from the table; the others copy the text from the
      // stream.
      matchedToken.image = jjstrLiteralImages[matchedToken.kind];
      if (matchedToken.image == null)
         matchedToken.image = input_stream.GetImage();
      matchedToken.beginLine = input_stream.getBeginLine();
      matchedToken.beginColumn = input_stream.getBeginColumn();
      matchedToken.endLine = input_stream.getEndLine();
      matchedToken.endColumn = input_stream.getEndColumn();
      return matchedToken;
   }
   else
   {
      // Kinds clear in jjtoToken, such as 1 to 6, are dropped and the next token is read into the
      // same Token.
      continue ;
   }
  }
  catch (IOException e1) {
   // Reading failed in the middle of a token; whatever was recorded before the failure is still
   // used.
   switch(curLexState)
   {
   default :
    // Nothing recorded means the end of input came inside unmatched text; it is reported as a
    // lexical error with jjEOFSeen set.
    if (matchedToken.kind == Integer.MAX_VALUE ||
        matchedToken.kind == 0) 
    {
      jjme.error_line = input_stream.getEndLine();
      jjme.error_column = input_stream.getEndColumn();
      input_stream.backup(1);
      jjEOFSeen = true;
      jjme.error_after = curPos <= 1 ? "" : jjadd_escapes(input_stream.GetImage());
      jjme.LexicalError();
      throw new ParseError();
    }
    // Same push-back and return as the normal path; a dropped kind leaves the switch and the loop
    // starts again, where BeginToken decides whether an end token follows.
    if (jjmatchedPos + 1 < curPos)
     input_stream.backup(curPos - jjmatchedPos - 1);
    if ((jjtoToken[matchedToken.kind >> 6] &
         (1L << (matchedToken.kind & 077))) != 0L)
    {
     matchedToken.image = jjstrLiteralImages[matchedToken.kind];
     if (matchedToken.image == null)
      matchedToken.image = input_stream.GetImage();
     matchedToken.beginLine = input_stream.getBeginLine();
     matchedToken.beginColumn = input_stream.getBeginColumn();
     matchedToken.endLine = input_stream.getEndLine();
     matchedToken.endColumn = input_stream.getEndColumn();
     return matchedToken;
    }
    else
     break;
   }
  }
 }
}
/**
 * Prints the failure to System.err only; the caller throws ParseError afterwards.
 */
protected void LexicalError() 
{
    // At end of input the current character is shown as <EOF>, otherwise as escaped text followed
    // by its numeric code.
    System.err.println("Lexical error at line " + error_line + ", column " + error_column + ".  Encountered: " + (jjEOFSeen ? "<EOF>" : "\"" + jjadd_escapes(String.valueOf(curChar)) + "\"" + " (" + (int) curChar + "), ") + "after : \"" + jjme.error_after + "\"");
}

}
