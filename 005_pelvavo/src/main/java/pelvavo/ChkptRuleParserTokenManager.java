/*
 * Splits a character stream into tokens for a rule-file grammar: fixed keywords, punctuation,
 * whitespace, two comment forms, identifier-like words and digit runs, each identified by a
 * numeric kind. getNextToken drives each match. It first runs a chain of keyword-prefix steps
 * (jjMoveStringLiteralDfa0_0 through jjMoveStringLiteralDfa10_0) that track which literals are
 * still possible as a bit set. When a prefix stops matching or a literal is complete, control
 * passes to a table-driven NFA (jjMoveNfa_0) that keeps extending the match. All lexer state is
 * static and shared, so only one instance may exist, and ReInit must be used to restart on a new
 * stream.
 */
package pelvavo;

import java.io.IOException;

/**
 * Whole lexer with one lexical state, DEFAULT; every matching routine reads and writes the static
 * fields below, so calls must not overlap.
 */
public class ChkptRuleParserTokenManager implements ChkptRuleParserConstants
{
    protected static final String jjadd_escapes(String string0)
    {
        // Built by repeated concatenation; the result is empty for an empty input.
        String string1 = "";
        for(int i = 0; i < string0.length(); i++)
        {
            char c;
            // A character equal to 0 fails this outermost test and is skipped, so it adds nothing
            // to the result.
            if((c = string0.charAt(i)) != 0)
                if(c != '\b')
                    if(c != '\t')
                        if(c != '\n')
                            if(c != '\f')
                                if(c != '\r')
                                    if(c != '"')
                                        if(c != '\'')
                                            if(c != '\\')
                                                if(c < ' ' || c > '~')
                                                {
                                                    String s = "0000" + Integer.toString(c, 16);
                                                    string1 += "\\u" + s.substring(s.length() - 4, s.length());
                                                } else
                                                {
                                                    string1 += c;
                                                }
                                            else
                                            {
                                                string1 += "\\\\";
                                            }
                                        else
                                        {
                                            string1 += "\\'";
                                        }
                                    else
                                    {
                                        string1 += "\\\"";
                                    }
                                else
                                {
                                    string1 += "\\r";
                                }
                            else
                            {
                                string1 += "\\f";
                            }
                        else
                        {
                            string1 += "\\n";
                        }
                    else
                    {
                        string1 += "\\t";
                    }
                else
                {
                    string1 += "\\b";
                }
        }

        return string1;
    }

    /**
     * Character-class bit sets for characters of 128 and above; each holds 256 bits as four longs,
     * with byte value b tested at word b >> 6, bit b & 63. jjbitVec0 is used with the high byte of
     * the character, the others with the high or the low byte as jjMoveNfa_0 selects.
     */
    static final long[] jjbitVec0 = {-2L, -1L, -1L, -1L};
    static final long[] jjbitVec2;
    static final long[] jjbitVec3;
    static final long[] jjbitVec4;
    static final long[] jjbitVec5;
    static final long[] jjbitVec6;
    static final long[] jjbitVec7;
    static final long[] jjbitVec8;
    static final long[] jjbitVec9;
    static final long[] jjbitVec10;
    static final long[] jjbitVec11;
    static final long[] jjbitVec12;
    static final long[] jjbitVec13;
    static final long[] jjbitVec14;
    static final long[] jjbitVec15;
    static final long[] jjbitVec16;
    /**
     * Candidate keyword bits for the prefix steps: bit n set means literal jjstrLiteralImages[n]
     * can still match. The two fields alternate, each step reading one and writing the other.
     */
    static long jjnewActive_00;
    static long jjoldActive_00;
    /**
     * Successor-state lists for the NFA; a matching state points jjnextStates at one of these and
     * each listed state is added at most once per step.
     */
    static final int[] jjstates0;
    static final int[] jjstates1;
    static final int[] jjstates2;
    static final int[] jjstates3;
    static final int[] jjstates4;
    static final int[] jjstates5;
    static final int[] jjstates6;
    static final int[] jjstates7;
    static final int[] jjstates8;
    /**
     * Start states used whenever the first character goes to the NFA through the default branch of
     * jjMoveStringLiteralDfa0_0.
     */
    static final int[] jjallInitStates_0;
    static final int[] jjstates9;
    static final int[] jjstates10;
    static final int[] jjstates11;
    static final int[] jjstates12;
    static final int[] jjstates13;
    static final int[] jjstates14;
    /**
     * Indexed by a character code below 128; a null entry means no token can begin with that
     * character, which the default branch turns into an immediate failure.
     */
    static final int[][] jjinitStates_0;
    /**
     * Indexed by token kind; a non-null entry is the fixed image of that kind, and null means the
     * image is copied from the input.
     */
    public static final String[] jjstrLiteralImages;
    public static final String[] lexStateNames;
    /**
     * One bit per token kind; a matched kind whose bit is set is returned to the caller, and any
     * other kind is consumed silently before getNextToken tries again.
     */
    static final long[] jjtoToken;
    static final long[] jjtoSkip;
    private static ASCII_UCodeESC_CharStream input_stream;
    /**
     * Per NFA state, the round number in which the state was last added to the next set; it stops
     * one state being queued twice in the same step.
     */
    private static int[] jjrounds;
    /**
     * The current and next state sets; getNextToken swaps them after each character so that the
     * states read and the states written are always in different arrays.
     */
    private static int[] jjstateSet1;
    private static int[] jjstateSet2;
    private static int[] jjnextStates;
    /**
     * Number of characters consumed for the token being matched, counting the current one.
     */
    static int curPos;
    /**
     * Most recently read character; every matching step reads it.
     */
    protected static char curChar;
    /**
     * Lowest token kind accepted during the current NFA step, or 0x7fffffff when none was; lower
     * kinds win when two accept at the same length.
     */
    static int jjcurKind;
    /**
     * The single instance, reached by the static code to record error position and text.
     */
    static ChkptRuleParserTokenManager jjme;
    static int curLexState;
    static int defaultLexState;
    /**
     * Number of live NFA states; the match loop in getNextToken stops when it reaches zero.
     */
    static int jjnewStateCnt;
    static int jjround;
    private static boolean jjEOFSeen;
    static int[] jjtmpStates;
    /**
     * Zero-based position of the last character of the best match so far; getNextToken uses it to
     * return unread characters to the stream.
     */
    static int jjmatchedPos;
    /**
     * Token being built by the current getNextToken call; its kind field holds the best kind found
     * so far, or 0x7fffffff when there is none.
     */
    static Token matchedToken;
    /**
     * Assigned by none of the methods here.
     */
    static Token jjspecialToken;
    private static int[] jjstartStateSet;
    /**
     * Where the last lexical error ended and the escaped text read before the offending character;
     * set just before LexicalError is called.
     */
    protected int error_line;
    protected int error_column;
    protected String error_after;

    /**
     * Builds the character-class vectors, successor lists and lookup tables once, when the class
     * loads.
     */
    static 
    {
        jjbitVec2 = new long[] {1L, 0L, -1L, -1L};
        jjbitVec3 = new long[] {2301339413881290750L, -16384L, 4294967295L, 432345564227567616L};
        jjbitVec4 = new long[] {1L, 0L, 0L, -36028797027352577L};
        jjbitVec5 = new long[] {0L, -1L, -1L, -1L};
        jjbitVec6 = new long[] {-1L, -1L, 65535L, 0L};
        jjbitVec7 = new long[] {-1L, -1L, 0L, 0L};
        jjbitVec8 = new long[] {70368744177663L, 0L, 0L, 0L};
        jjbitVec9 = new long[] {5632L, 0L, 0L, 0L};
        jjbitVec10 = new long[] {0L, 281200098803712L, 0L, 281200098803712L};
        jjbitVec11 = new long[] {1L, 0L, 0L, 0L};
        jjbitVec12 = new long[] {0L, 4393751543808L, 0L, 287948901175001088L};
        jjbitVec13 = new long[] {0L, 281200098803712L, 0L, 280925220896768L};
        jjbitVec14 = new long[] {0L, 281200098803712L, 0L, 0L};
        jjbitVec15 = new long[] {0L, 67043328L, 0L, 67043328L};
        jjbitVec16 = new long[] {0L, 1023L, 0L, 0L};
        jjstates0 = (new int[] {
            1
        });
        jjstates1 = (new int[] {
            2, 3
        });
        jjstates2 = (new int[] {
            4
        });
        jjstates3 = (new int[] {
            8
        });
        jjstates4 = (new int[] {
            7, 8, 9
        });
        jjstates5 = (new int[] {
            14, 12
        });
        jjstates6 = (new int[] {
            13, 15
        });
        jjstates7 = (new int[] {
            11, 12
        });
        jjstates8 = (new int[] {
            6, 10
        });
        jjallInitStates_0 = (new int[] {
            0, 2, 3, 4, 5
        });
        jjstates9 = (new int[] {
            0, 2, 3, 5
        });
        jjstates10 = (new int[] {
            0, 2, 3
        });
        jjstates11 = (new int[] {
            2
        });
        jjstates12 = (new int[] {
            5
        });
        jjstates13 = (new int[] {
            2, 3, 4
        });
        jjstates14 = (new int[] {
            1, 2, 3
        });
        // Holds 128 entries, one per ASCII code, so any char below '\200' can index it directly;
        // it serves only as a null check in jjMoveStringLiteralDfa0_0.
        jjinitStates_0 = (new int[][] {
            jjstates9, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, jjstates10, null, null, null, null, null, null, null, null,
            jjstates11, jjstates1, jjstates12, jjstates13, jjstates13, jjstates13, jjstates13, jjstates13,
            jjstates13, jjstates13, jjstates13, jjstates13, jjstates13, null, null, null, null, null, null, null,
            jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10,
            jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10,
            jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10,
            jjstates10, jjstates10, null, null, null, null, jjstates10, null, jjstates10, jjstates10, jjstates10,
            jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10,
            jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10,
            jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, jjstates10, null, null, null,
            null, null
        });
        // Kinds 7 to 22 are keywords and kinds 28 to 47 are single punctuation marks; the prefix
        // steps rely on bit n of the active sets meaning literal n.
        jjstrLiteralImages = (new String[] {
            null, null, null, null, null, null, null, "export", "auth", "crypt", "logic", "proxy", "rules", "party", "conf_params", "src", "dst", "services", 
            "action", "track", "install", "time", "comments", null, null, null, null, null, "(", ")", "{", "}", 
            "[", "]", "@", "<", ">", ";", ",", "-", "/", "#", 
            "=", "\"", "!", "'", "&", ":"
        });
        lexStateNames = (new String[] {
            "DEFAULT"
        });
        // Read only as jjtoToken[kind >> 6], so kinds 0 to 63 all fall in this one word.
        jjtoToken = new long[] {281474926378880L};
        jjtoSkip = new long[] {126L};
        // Sized for the sixteen NFA states numbered 0 to 15.
        jjrounds = new int[16];
        jjstateSet1 = new int[16];
        jjstateSet2 = new int[16];
        // 0x7fffffff is the no-match sentinel tested after every NFA step.
        jjcurKind = 0x7fffffff;
        // Starts aliased to set 1 so that the first swap in getNextToken reads set 2 and writes
        // set 1.
        jjtmpStates = jjstateSet1;
    }

    // Advances every active NFA state over curChar, collecting the successors in nextStates.
    private static final void jjMoveNfa_0(int[] states, int[] nextStates)
    {
        // Characters 0..63 are tested with masks in which bit n stands for the character with code
        // n.
        if(curChar < '@')
        {
            // Consumes the current set from the end, while jjnewStateCnt is reset to count the
            // states added for the next character.
            int remaining = jjnewStateCnt;
            jjnewStateCnt = 0;
            // A new round number makes every stamp in jjrounds from the previous character stale,
            // so each state can be queued again once.
            jjround++;
            long bit = 1L << curChar;
            do
            {
                remaining--;
                switch(states[remaining])
                {
                case 0:
                    // Accepting states lower jjcurKind only when the new kind is smaller, so among
                    // tokens of equal length the lowest kind number wins.
                    if((0x1000000000L & bit) != 0L)
                    {
                        if(jjcurKind > 23)
                            jjcurKind = 23;
                        jjnextStates = jjstates0;
                        // Break leaves the switch for the shared loop below that queues
                        // jjnextStates; continue skips that loop and goes on to the next current
                        // state.
                        break;
                    }
                    continue;

                case 1:
                    if((0x3ff001000000000L & bit) != 0L)
                    {
                        if(jjcurKind > 23)
                            jjcurKind = 23;
                        jjnextStates = jjstates0;
                        break;
                    }
                    continue;

                case 2:
                    if((0x3ff601000000000L & bit) != 0L)
                    {
                        // Self-loop written directly without a jjrounds check; state 2 keeps
                        // itself and state 3 live while characters match.
                        nextStates[jjnewStateCnt] = 2;
                        nextStates[jjnewStateCnt + 1] = 3;
                        jjnewStateCnt += 2;
                    }
                    continue;

                case 3:
                    // State 3 only accepts and has no successors, so it gives kind 26 without
                    // extending the match.
                    if((0x3ff401000000000L & bit) != 0L && jjcurKind > 26)
                        jjcurKind = 26;
                    continue;

                case 4:
                    // State 4 loops on itself and accepts kind 27 at every step, so a run of
                    // matching characters is taken greedily.
                    if((0x3ff000000000000L & bit) != 0L)
                    {
                        if(jjcurKind > 27)
                            jjcurKind = 27;
                        nextStates[jjnewStateCnt] = 4;
                        jjnewStateCnt++;
                    }
                    continue;

                case 5:
                    if((0x800000000000L & bit) != 0L)
                    {
                        nextStates[jjnewStateCnt] = 6;
                        nextStates[jjnewStateCnt + 1] = 10;
                        jjnewStateCnt += 2;
                    }
                    continue;

                case 6:
                    if((0x800000000000L & bit) != 0L)
                    {
                        jjnextStates = jjstates4;
                        break;
                    }
                    continue;

                case 7:
                    // Passes every character except the two whose bits are masked out, keeping 7,
                    // 8 and 9 live through the body of the match.
                    if((~0x2400L & bit) != 0L)
                    {
                        jjnextStates = jjstates4;
                        break;
                    }
                    continue;

                case 8:
                    // State 8 accepts kind 5 on its single character, ending the match that began
                    // with states 6 and 7.
                    if((0x400L & bit) != 0L && jjcurKind > 5)
                        jjcurKind = 5;
                    continue;

                case 9:
                    if((0x2000L & bit) != 0L)
                    {
                        jjnextStates = jjstates3;
                        break;
                    }
                    continue;

                case 10:
                    if((0x40000000000L & bit) != 0L)
                    {
                        jjnextStates = jjstates7;
                        break;
                    }
                    continue;

                case 11:
                    if((~0x40000000000L & bit) != 0L)
                    {
                        jjnextStates = jjstates7;
                        break;
                    }
                    continue;

                case 12:
                    if((0x40000000000L & bit) != 0L)
                    {
                        nextStates[jjnewStateCnt] = 13;
                        nextStates[jjnewStateCnt + 1] = 15;
                        jjnewStateCnt += 2;
                    }
                    continue;

                case 13:
                    if((~0x800000000000L & bit) != 0L)
                    {
                        jjnextStates = jjstates5;
                        break;
                    }
                    continue;

                case 14:
                    if((~0x40000000000L & bit) != 0L)
                    {
                        jjnextStates = jjstates5;
                        break;
                    }
                    continue;

                case 15:
                    // State 15 accepts kind 6, ending the match reached through states 10 to 14.
                    if((0x800000000000L & bit) != 0L && jjcurKind > 6)
                        jjcurKind = 6;
                    continue;

                default:
                    continue;
                }
                // Queues each successor not yet stamped this round and stamps it, so the next set
                // has no duplicates from these lists.
                int count = jjnextStates.length;
                do
                {
                    int state;
                    if(jjrounds[state = jjnextStates[--count]] != jjround)
                    {
                        jjrounds[state] = jjround;
                        nextStates[jjnewStateCnt++] = state;
                    }
                } while(count != 0);
            } while(remaining != 0);
            return;
        }
        // Characters 64..127 use masks where bit n stands for code 64 + n.
        if(curChar < '\200')
        {
            int remaining = jjnewStateCnt;
            jjnewStateCnt = 0;
            jjround++;
            long bit = 1L << (curChar & 0x3f);
            do
            {
                remaining--;
                switch(states[remaining])
                {
                case 0:
                    if((0x7fffffe87fffffeL & bit) != 0L)
                    {
                        if(jjcurKind > 23)
                            jjcurKind = 23;
                        jjnextStates = jjstates0;
                        break;
                    }
                    continue;

                case 1:
                    if((0x7fffffe87fffffeL & bit) != 0L)
                    {
                        if(jjcurKind > 23)
                            jjcurKind = 23;
                        jjnextStates = jjstates0;
                        break;
                    }
                    continue;

                case 2:
                    if((0x7fffffe87fffffeL & bit) != 0L)
                    {
                        nextStates[jjnewStateCnt] = 2;
                        nextStates[jjnewStateCnt + 1] = 3;
                        jjnewStateCnt += 2;
                    }
                    continue;

                case 3:
                    if((0x7fffffe87fffffeL & bit) != 0L && jjcurKind > 26)
                        jjcurKind = 26;
                    continue;

                // Every character in this range keeps 7, 8 and 9 live, with no mask test.
                case 7:
                    nextStates[jjnewStateCnt] = 7;
                    nextStates[jjnewStateCnt + 1] = 8;
                    nextStates[jjnewStateCnt + 2] = 9;
                    jjnewStateCnt += 3;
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

                default:
                    continue;
                }
                int count = jjnextStates.length;
                do
                {
                    int state;
                    if(jjrounds[state = jjnextStates[--count]] != jjround)
                    {
                        jjrounds[state] = jjround;
                        nextStates[jjnewStateCnt++] = state;
                    }
                } while(count != 0);
            } while(remaining != 0);
            return;
        }
        // Characters of 128 and above are tested in two levels: the high byte chooses a table or a
        // fallback, and the low byte picks the bit.
        int remaining = jjnewStateCnt;
        jjnewStateCnt = 0;
        jjround++;
        // For example, char 0x3042 gives high byte 48, so lowIndex is 0x42 >> 6 = 1 and lowBit is
        // 1 << 2, while highIndex is 0x30 >> 6 = 0 and highBit is 1 << 48.
        int lowIndex = (curChar & 0xff) >> 6;
        int highIndex = (curChar >> 8 & 0xff) >> 6;
        long lowBit = 1L << (curChar & 0x3f);
        long highBit = 1L << (curChar >> 8 & 0x3f);
        do
        {
            remaining--;
            switch(states[remaining])
            {
            case 0:
                // High bytes with their own table test the low byte; any other high byte is
                // accepted or rejected as a whole block of 256 characters through jjbitVec3.
                switch(curChar >> 8)
                {
                case 0:
                    if((jjbitVec4[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                case 48:
                    if((jjbitVec5[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                case 49:
                    if((jjbitVec6[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                case 51:
                    if((jjbitVec7[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                case 61:
                    if((jjbitVec8[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                default:
                    if((jjbitVec3[highIndex] & highBit) != 0L)
                        break;
                    continue;
                }
                if(jjcurKind > 23)
                    jjcurKind = 23;
                jjnextStates = jjstates0;
                break;

            case 1:
                switch(curChar >> 8)
                {
                case 0:
                    if((jjbitVec4[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                case 48:
                    if((jjbitVec5[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                case 49:
                    if((jjbitVec6[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                case 51:
                    if((jjbitVec7[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                case 61:
                    if((jjbitVec8[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                default:
                    if((jjbitVec3[highIndex] & highBit) != 0L)
                        break;
                    continue;
                }
                if(jjcurKind > 23)
                    jjcurKind = 23;
                jjnextStates = jjstates0;
                break;

            case 2:
                switch(curChar >> 8)
                {
                case 0:
                    if((jjbitVec4[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                case 48:
                    if((jjbitVec5[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                case 49:
                    if((jjbitVec6[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                case 51:
                    if((jjbitVec7[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                case 61:
                    if((jjbitVec8[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                default:
                    if((jjbitVec3[highIndex] & highBit) != 0L)
                        break;
                    continue;
                }
                nextStates[jjnewStateCnt] = 2;
                nextStates[jjnewStateCnt + 1] = 3;
                jjnewStateCnt += 2;
                continue;

            case 3:
                switch(curChar >> 8)
                {
                case 0:
                    if((jjbitVec4[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                case 48:
                    if((jjbitVec5[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                case 49:
                    if((jjbitVec6[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                case 51:
                    if((jjbitVec7[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                case 61:
                    if((jjbitVec8[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                default:
                    if((jjbitVec3[highIndex] & highBit) != 0L)
                        break;
                    continue;
                }
                if(jjcurKind > 26)
                    jjcurKind = 26;
                continue;

            case 4:
                switch(curChar >> 8)
                {
                case 0:
                    if((jjbitVec11[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                case 6:
                    if((jjbitVec12[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                case 11:
                    if((jjbitVec13[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                case 13:
                    if((jjbitVec14[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                case 14:
                    if((jjbitVec15[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                case 16:
                    if((jjbitVec16[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                default:
                    // For state 4 the fallback needs both the high byte and the low byte to pass,
                    // so it does not accept whole blocks.
                    if((jjbitVec9[highIndex] & highBit) != 0L && (jjbitVec10[lowIndex] & lowBit) != 0L)
                        break;
                    continue;
                }
                if(jjcurKind > 27)
                    jjcurKind = 27;
                nextStates[jjnewStateCnt] = 4;
                jjnewStateCnt++;
                continue;

            case 7:
                // States 7, 11, 13 and 14 share one test: high byte 0 checks the low byte against
                // jjbitVec2, and every other high byte goes through jjbitVec0.
                switch(curChar >> 8)
                {
                case 0:
                    if((jjbitVec2[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                default:
                    if((jjbitVec0[highIndex] & highBit) != 0L)
                        break;
                    continue;
                }
                nextStates[jjnewStateCnt] = 7;
                nextStates[jjnewStateCnt + 1] = 8;
                nextStates[jjnewStateCnt + 2] = 9;
                jjnewStateCnt += 3;
                continue;

            case 11:
                switch(curChar >> 8)
                {
                case 0:
                    if((jjbitVec2[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                default:
                    if((jjbitVec0[highIndex] & highBit) != 0L)
                        break;
                    continue;
                }
                jjnextStates = jjstates7;
                break;

            case 13:
                switch(curChar >> 8)
                {
                case 0:
                    if((jjbitVec2[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                default:
                    if((jjbitVec0[highIndex] & highBit) != 0L)
                        break;
                    continue;
                }
                jjnextStates = jjstates5;
                break;

            case 14:
                switch(curChar >> 8)
                {
                case 0:
                    if((jjbitVec2[lowIndex] & lowBit) == 0L)
                        continue;
                    break;

                default:
                    if((jjbitVec0[highIndex] & highBit) != 0L)
                        break;
                    continue;
                }
                jjnextStates = jjstates5;
                break;

            default:
                continue;
            }
            int count = jjnextStates.length;
            do
            {
                int state;
                if(jjrounds[state = jjnextStates[--count]] != jjround)
                {
                    jjrounds[state] = jjround;
                    nextStates[jjnewStateCnt++] = state;
                }
            } while(count != 0);
        } while(remaining != 0);
    }

    /**
     * Decides how matching goes on once a keyword prefix ends, given the index pos of the last
     * prefix character and the still-possible literals in active. If a candidate literal ends
     * exactly at pos, its kind is already set and states are returned unchanged; for example, at
     * pos 3 the mask 0x200100 covers kinds 8 and 21, "auth" and "time", both four characters long.
     * If only longer keywords remain, the prefix counts as a kind-23 match ending at pos. Null
     * means the NFA is not entered.
     */
    static int[] StopStringLiteralDfa_0(int pos, long active)
    {
        switch(pos)
        {
        case 0:
            // At pos 0, bit 40 ('/') and bit 39 ('-') hand over to their own NFA starts instead of
            // the word states.
            if((active & 0x10000000000L) != 0L)
                return jjstates8;
            if((active & 0x8000000000L) != 0L)
                return jjstates1;
            // Mask 0x7fff80 covers kinds 7 to 22, all keywords, so any keyword prefix is also a
            // word of kind 23.
            if((active & 0x7fff80L) != 0L)
            {
                matchedToken.kind = 23;
                return jjstates14;
            } else
            {
                return null;
            }

        case 1:
            if((active & 0x7fff80L) != 0L)
            {
                // Only moves jjmatchedPos when it is not already there, so an earlier accept at
                // the same position keeps its bookkeeping.
                if(jjmatchedPos != 1)
                {
                    matchedToken.kind = 23;
                    jjmatchedPos = 1;
                }
                return jjstates14;
            } else
            {
                return null;
            }

        case 2:
            if((active & 0x18000L) != 0L)
                return jjstates14;
            if((active & 0x7e7f80L) != 0L)
            {
                if(jjmatchedPos != 2)
                {
                    matchedToken.kind = 23;
                    jjmatchedPos = 2;
                }
                return jjstates14;
            } else
            {
                return null;
            }

        case 3:
            if((active & 0x200100L) != 0L)
                return jjstates14;
            if((active & 0x5e7e80L) != 0L)
            {
                if(jjmatchedPos != 3)
                {
                    matchedToken.kind = 23;
                    jjmatchedPos = 3;
                }
                return jjstates14;
            } else
            {
                return null;
            }

        case 4:
            if((active & 0x564080L) != 0L)
            {
                if(jjmatchedPos != 4)
                {
                    matchedToken.kind = 23;
                    jjmatchedPos = 4;
                }
                return jjstates14;
            }
            // Mask 0x83e00 covers kinds 9, 10, 11, 12, 13 and 19, the five-letter keywords, which
            // are complete at pos 4.
            return (active & 0x83e00L) == 0L ? null : jjstates14;

        case 5:
            if((active & 0x524000L) != 0L)
            {
                if(jjmatchedPos != 5)
                {
                    matchedToken.kind = 23;
                    jjmatchedPos = 5;
                }
                return jjstates14;
            }
            return (active & 0x40080L) == 0L ? null : jjstates14;

        case 6:
            if((active & 0x424000L) != 0L)
            {
                if(jjmatchedPos != 6)
                {
                    matchedToken.kind = 23;
                    jjmatchedPos = 6;
                }
                return jjstates14;
            }
            return (active & 0x100000L) == 0L ? null : jjstates14;

        case 7:
            if((active & 0x420000L) != 0L)
                return jjstates14;
            if((active & 0x4000L) != 0L)
            {
                if(jjmatchedPos != 7)
                {
                    matchedToken.kind = 23;
                    jjmatchedPos = 7;
                }
                return jjstates14;
            } else
            {
                return null;
            }

        case 8:
            if((active & 0x4000L) != 0L)
            {
                if(jjmatchedPos != 8)
                {
                    matchedToken.kind = 23;
                    jjmatchedPos = 8;
                }
                return jjstates14;
            } else
            {
                return null;
            }

        case 9:
            if((active & 0x4000L) != 0L)
            {
                if(jjmatchedPos != 9)
                {
                    matchedToken.kind = 23;
                    jjmatchedPos = 9;
                }
                return jjstates14;
            } else
            {
                return null;
            }

        case 10:
            if((active & 0x4000L) != 0L)
                return jjstates14;
            else
                return null;
        }
        // Positions past 10 have no candidates, since the longest literal, "conf_params", ends at
        // index 10.
        return null;
    }

    /**
     * Called when the current character breaks the keyword prefix ending at pos. It gets NFA start
     * states for that prefix, feeds the current character (index pos + 1) through the NFA and, on
     * an accept, records the kind and that character as the match end. The states then go on in
     * the getNextToken loop.
     */
    static void jjStartNfa_0(int pos, long active)
    {
        // A null result leaves jjnewStateCnt unchanged; the callers run only after the prefix
        // steps have set it to zero or left it at zero.
        if((jjstartStateSet = StopStringLiteralDfa_0(pos, active)) != null)
        {
            jjnewStateCnt = jjstartStateSet.length;
            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
            if(jjcurKind != 0x7fffffff)
            {
                matchedToken.kind = jjcurKind;
                jjmatchedPos = pos + 1;
                jjcurKind = 0x7fffffff;
            }
        }
    }

    /**
     * Handles the first character of a token. Single-character tokens get their kind and return
     * with curPos 1, and '-' and '/' set a kind and go to the NFA. Letters that begin a keyword
     * record candidate bits and move to jjMoveStringLiteralDfa1_0, and every other character goes
     * to the NFA through the default branch.
     */
    private static final void jjMoveStringLiteralDfa0_0()
        throws IOException
    {
// Break startNfa jumps past the switch to the shared NFA start at the end; a plain break goes on
// to read the next character for keyword matching.
startNfa:
        {
            switch(curChar)
            {
            case '\t':
                // Kinds 1 to 4 are the whitespace characters; getNextToken discards them unless
                // their jjtoToken bits are set.
                matchedToken.kind = 2;
                curPos = 1;
                return;

            case '\n':
                matchedToken.kind = 3;
                curPos = 1;
                return;

            case '\r':
                matchedToken.kind = 4;
                curPos = 1;
                return;

            case ' ':
                matchedToken.kind = 1;
                curPos = 1;
                return;

            case '!':
                matchedToken.kind = 44;
                curPos = 1;
                return;

            case '"':
                matchedToken.kind = 43;
                curPos = 1;
                return;

            case '#':
                matchedToken.kind = 41;
                curPos = 1;
                return;

            case '&':
                matchedToken.kind = 46;
                curPos = 1;
                return;

            case '\'':
                matchedToken.kind = 45;
                curPos = 1;
                return;

            case '(':
                matchedToken.kind = 28;
                curPos = 1;
                return;

            case ')':
                matchedToken.kind = 29;
                curPos = 1;
                return;

            case ',':
                matchedToken.kind = 38;
                curPos = 1;
                return;

            case '-':
                // The lone '-' is kind 39, but NFA states 2 and 3 may match a longer token
                // starting with it, which would then replace the kind.
                matchedToken.kind = 39;
                jjstartStateSet = jjstates1;
                break startNfa;

            case '/':
                // The lone '/' is kind 40; states 6 and 10 go on to look for the longer kind 5 or
                // kind 6 match.
                matchedToken.kind = 40;
                jjstartStateSet = jjstates8;
                break startNfa;

            case ':':
                matchedToken.kind = 47;
                curPos = 1;
                return;

            case ';':
                matchedToken.kind = 37;
                curPos = 1;
                return;

            case '<':
                matchedToken.kind = 35;
                curPos = 1;
                return;

            case '=':
                matchedToken.kind = 42;
                curPos = 1;
                return;

            case '>':
                matchedToken.kind = 36;
                curPos = 1;
                return;

            case '@':
                matchedToken.kind = 34;
                curPos = 1;
                return;

            case '[':
                matchedToken.kind = 32;
                curPos = 1;
                return;

            case ']':
                matchedToken.kind = 33;
                curPos = 1;
                return;

            case 'a':
                // 262400 is 0x40100, bits 8 and 18, the candidates "auth" and "action".
                jjoldActive_00 = 262400L;
                break;

            case 'c':
                jjoldActive_00 = 4211200L;
                break;

            case 'd':
                jjoldActive_00 = 65536L;
                break;

            case 'e':
                jjoldActive_00 = 128L;
                break;

            case 'i':
                jjoldActive_00 = 1048576L;
                break;

            case 'l':
                jjoldActive_00 = 1024L;
                break;

            case 'p':
                // 10240 is 0x2800, bits 11 and 13: "proxy" and "party" both begin with 'p'.
                jjoldActive_00 = 10240L;
                break;

            case 'r':
                jjoldActive_00 = 4096L;
                break;

            case 's':
                jjoldActive_00 = 163840L;
                break;

            case 't':
                jjoldActive_00 = 2621440L;
                break;

            case '{':
                matchedToken.kind = 30;
                curPos = 1;
                return;

            case '}':
                matchedToken.kind = 31;
                curPos = 1;
                return;

            default:
                curPos = 1;
                // An ASCII character with a null table entry cannot begin any token, so this
                // returns with no kind set and getNextToken reports a lexical error.
                if(curChar < '\200')
                {
                    if((jjstartStateSet = jjinitStates_0[curChar]) == null)
                        return;
                    // The table entry is only the null check; every non-null entry starts from the
                    // full start set.
                    jjstartStateSet = jjallInitStates_0;
                } else
                {
                    jjstartStateSet = jjallInitStates_0;
                }
                jjnewStateCnt = jjstartStateSet.length;
                jjMoveNfa_0(jjstartStateSet, jjstateSet2);
                // The sentinel is restored right away so the next NFA step starts with no accepted
                // kind.
                if(jjcurKind != 0x7fffffff)
                {
                    matchedToken.kind = jjcurKind;
                    jjcurKind = 0x7fffffff;
                }
                return;
            }
            try
            {
                curChar = input_stream.readChar();
            }
            catch(IOException eof)
            {
                // If input ends after a keyword's first letter, this call marks that letter as a
                // one-character kind-23 token before the exception travels on to getNextToken.
                StopStringLiteralDfa_0(0, jjoldActive_00);
                curPos = 1;
                throw eof;
            }
            jjMoveStringLiteralDfa1_0();
            return;
        }
        // Shared path for '-' and '/': the first character is already taken as a token of length
        // 1, and the NFA may extend it from the second character.
        curPos = 1;
        // End of input here passes the exception to getNextToken, which still returns the
        // one-character token because its kind is set.
        curChar = input_stream.readChar();
        jjnewStateCnt = jjstartStateSet.length;
        jjMoveNfa_0(jjstartStateSet, jjstateSet2);
        if(jjcurKind != 0x7fffffff)
        {
            matchedToken.kind = jjcurKind;
            jjmatchedPos = 1;
            jjcurKind = 0x7fffffff;
        }
        // Two characters have been consumed; getNextToken goes on reading while NFA states remain.
        curPos = 2;
    }

    /**
     * Second character of a keyword: each letter ANDs the candidates with the literals that have
     * that letter at index 1, and an empty result falls back to the NFA through jjStartNfa_0(0,
     * ...). For "proxy", 'p' gave 0x2800 and 'r' keeps 0x2800 & 0x88a00 = 0x800, only kind 11.
     */
    private static final void jjMoveStringLiteralDfa1_0()
        throws IOException
    {
        switch(curChar)
        {
        case 'a':
            if((jjnewActive_00 = jjoldActive_00 & 0x2000L) == 0L)
            {
                jjStartNfa_0(0, jjoldActive_00);
                // Two characters consumed: the keyword letter and the one that broke the keyword.
                curPos = 2;
                return;
            }
            break;

        case 'c':
            if((jjnewActive_00 = jjoldActive_00 & 0x40000L) == 0L)
            {
                jjStartNfa_0(0, jjoldActive_00);
                curPos = 2;
                return;
            }
            break;

        case 'e':
            if((jjnewActive_00 = jjoldActive_00 & 0x20000L) == 0L)
            {
                jjStartNfa_0(0, jjoldActive_00);
                curPos = 2;
                return;
            }
            break;

        case 'i':
            if((jjnewActive_00 = jjoldActive_00 & 0x200000L) == 0L)
            {
                jjStartNfa_0(0, jjoldActive_00);
                curPos = 2;
                return;
            }
            break;

        case 'n':
            if((jjnewActive_00 = jjoldActive_00 & 0x100000L) == 0L)
            {
                jjStartNfa_0(0, jjoldActive_00);
                curPos = 2;
                return;
            }
            break;

        case 'o':
            if((jjnewActive_00 = jjoldActive_00 & 0x404400L) == 0L)
            {
                jjStartNfa_0(0, jjoldActive_00);
                curPos = 2;
                return;
            }
            break;

        case 'r':
            if((jjnewActive_00 = jjoldActive_00 & 0x88a00L) == 0L)
            {
                jjStartNfa_0(0, jjoldActive_00);
                curPos = 2;
                return;
            }
            break;

        case 's':
            if((jjnewActive_00 = jjoldActive_00 & 0x10000L) == 0L)
            {
                jjStartNfa_0(0, jjoldActive_00);
                curPos = 2;
                return;
            }
            break;

        case 'u':
            if((jjnewActive_00 = jjoldActive_00 & 0x1100L) == 0L)
            {
                jjStartNfa_0(0, jjoldActive_00);
                curPos = 2;
                return;
            }
            break;

        case 'x':
            if((jjnewActive_00 = jjoldActive_00 & 0x80L) == 0L)
            {
                jjStartNfa_0(0, jjoldActive_00);
                curPos = 2;
                return;
            }
            break;

        default:
            jjStartNfa_0(0, jjoldActive_00);
            curPos = 2;
            return;
        }
        try
        {
            curChar = input_stream.readChar();
        }
        catch(IOException eof)
        {
            // On end of input, the one-character prefix still counts as a kind-23 word, with
            // jjmatchedPos set to 1.
            StopStringLiteralDfa_0(1, jjnewActive_00);
            curPos = 2;
            throw eof;
        }
        jjMoveStringLiteralDfa2_0();
    }

    /**
     * Third character. Most cases narrow the candidates into jjoldActive_00 and use break nextChar
     * to read on. The cases that complete a three-letter literal ('c' for "src", 't' for "dst")
     * use a plain break, which leaves only the switch, to the code that records the literal and
     * lets the NFA try to extend it.
     */
    private static final void jjMoveStringLiteralDfa2_0()
        throws IOException
    {
nextChar:
        {
            switch(curChar)
            {
            case 'a':
                if((jjoldActive_00 = jjnewActive_00 & 0x80000L) == 0L)
                {
                    jjStartNfa_0(1, jjnewActive_00);
                    curPos = 3;
                    return;
                }
                break nextChar;

            case 'c':
                // "src" is complete at index 2, so it becomes the kind so far; the NFA may still
                // extend it into a longer word.
                if((jjnewActive_00 & 0x8000L) != 0L)
                {
                    matchedToken.kind = 15;
                    jjstartStateSet = jjstates14;
                    break;
                }
                jjStartNfa_0(1, jjnewActive_00);
                curPos = 3;
                return;

            case 'g':
                if((jjoldActive_00 = jjnewActive_00 & 0x400L) == 0L)
                {
                    jjStartNfa_0(1, jjnewActive_00);
                    curPos = 3;
                    return;
                }
                break nextChar;

            case 'l':
                if((jjoldActive_00 = jjnewActive_00 & 0x1000L) == 0L)
                {
                    jjStartNfa_0(1, jjnewActive_00);
                    curPos = 3;
                    return;
                }
                break nextChar;

            case 'm':
                if((jjoldActive_00 = jjnewActive_00 & 0x600000L) == 0L)
                {
                    jjStartNfa_0(1, jjnewActive_00);
                    curPos = 3;
                    return;
                }
                break nextChar;

            case 'n':
                if((jjoldActive_00 = jjnewActive_00 & 0x4000L) == 0L)
                {
                    jjStartNfa_0(1, jjnewActive_00);
                    curPos = 3;
                    return;
                }
                break nextChar;

            case 'o':
                if((jjoldActive_00 = jjnewActive_00 & 0x800L) == 0L)
                {
                    jjStartNfa_0(1, jjnewActive_00);
                    curPos = 3;
                    return;
                }
                break nextChar;

            case 'p':
                if((jjoldActive_00 = jjnewActive_00 & 0x80L) == 0L)
                {
                    jjStartNfa_0(1, jjnewActive_00);
                    curPos = 3;
                    return;
                }
                break nextChar;

            case 'r':
                if((jjoldActive_00 = jjnewActive_00 & 0x22000L) == 0L)
                {
                    jjStartNfa_0(1, jjnewActive_00);
                    curPos = 3;
                    return;
                }
                break nextChar;

            case 's':
                if((jjoldActive_00 = jjnewActive_00 & 0x100000L) == 0L)
                {
                    jjStartNfa_0(1, jjnewActive_00);
                    curPos = 3;
                    return;
                }
                break nextChar;

            case 't':
                // "dst" is tested first; only if that bit is not set does 't' narrow toward "auth"
                // or "action".
                if((jjnewActive_00 & 0x10000L) != 0L)
                {
                    matchedToken.kind = 16;
                    jjstartStateSet = jjstates14;
                    break;
                }
                if((jjoldActive_00 = jjnewActive_00 & 0x40100L) == 0L)
                {
                    jjStartNfa_0(1, jjnewActive_00);
                    curPos = 3;
                    return;
                }
                break nextChar;

            case 'y':
                if((jjoldActive_00 = jjnewActive_00 & 0x200L) == 0L)
                {
                    jjStartNfa_0(1, jjnewActive_00);
                    curPos = 3;
                    return;
                }
                break nextChar;

            default:
                jjStartNfa_0(1, jjnewActive_00);
                curPos = 3;
                return;
            }
            // A literal ended at index 2; jjstates14 lets it grow as a word, so "srcx" ends as
            // kind 23 because the longer match wins.
            jjmatchedPos = 2;
            curPos = 3;
            // End of input here passes the exception to getNextToken, which returns the complete
            // three-letter literal.
            curChar = input_stream.readChar();
            jjnewStateCnt = jjstartStateSet.length;
            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
            if(jjcurKind != 0x7fffffff)
            {
                matchedToken.kind = jjcurKind;
                jjmatchedPos = 3;
                jjcurKind = 0x7fffffff;
            }
            curPos = 4;
            return;
        }
        try
        {
            curChar = input_stream.readChar();
        }
        catch(IOException eof)
        {
            // On end of input the three-letter prefix is marked as a kind-23 word by
            // StopStringLiteralDfa_0.
            StopStringLiteralDfa_0(2, jjoldActive_00);
            curPos = 3;
            throw eof;
        }
        jjMoveStringLiteralDfa3_0();
    }

    /**
     * Fourth character: completes "time" ('e') and "auth" ('h'), and narrows the other candidates
     * into jjnewActive_00.
     */
    private static final void jjMoveStringLiteralDfa3_0()
        throws IOException
    {
nextChar:
        {
            switch(curChar)
            {
            case 'c':
                if((jjnewActive_00 = jjoldActive_00 & 0x80000L) == 0L)
                {
                    jjStartNfa_0(2, jjoldActive_00);
                    curPos = 4;
                    return;
                }
                break nextChar;

            case 'e':
                // For "time", 't' gave 0x280000, then 'i' kept 0x200000 and 'm' kept it, so 'e'
                // finds bit 21 and sets kind 21.
                if((jjoldActive_00 & 0x200000L) != 0L)
                {
                    matchedToken.kind = 21;
                    jjstartStateSet = jjstates14;
                    break;
                }
                if((jjnewActive_00 = jjoldActive_00 & 0x1000L) == 0L)
                {
                    jjStartNfa_0(2, jjoldActive_00);
                    curPos = 4;
                    return;
                }
                break nextChar;

            case 'f':
                if((jjnewActive_00 = jjoldActive_00 & 0x4000L) == 0L)
                {
                    jjStartNfa_0(2, jjoldActive_00);
                    curPos = 4;
                    return;
                }
                break nextChar;

            case 'h':
                if((jjoldActive_00 & 0x100L) != 0L)
                {
                    matchedToken.kind = 8;
                    jjstartStateSet = jjstates14;
                    break;
                }
                jjStartNfa_0(2, jjoldActive_00);
                curPos = 4;
                return;

            case 'i':
                if((jjnewActive_00 = jjoldActive_00 & 0x40400L) == 0L)
                {
                    jjStartNfa_0(2, jjoldActive_00);
                    curPos = 4;
                    return;
                }
                break nextChar;

            case 'm':
                if((jjnewActive_00 = jjoldActive_00 & 0x400000L) == 0L)
                {
                    jjStartNfa_0(2, jjoldActive_00);
                    curPos = 4;
                    return;
                }
                break nextChar;

            case 'o':
                if((jjnewActive_00 = jjoldActive_00 & 0x80L) == 0L)
                {
                    jjStartNfa_0(2, jjoldActive_00);
                    curPos = 4;
                    return;
                }
                break nextChar;

            case 'p':
                if((jjnewActive_00 = jjoldActive_00 & 0x200L) == 0L)
                {
                    jjStartNfa_0(2, jjoldActive_00);
                    curPos = 4;
                    return;
                }
                break nextChar;

            case 't':
                // Mask 0x102000 keeps "install" and "party", the two candidates with 't' at index
                // 3.
                if((jjnewActive_00 = jjoldActive_00 & 0x102000L) == 0L)
                {
                    jjStartNfa_0(2, jjoldActive_00);
                    curPos = 4;
                    return;
                }
                break nextChar;

            case 'v':
                if((jjnewActive_00 = jjoldActive_00 & 0x20000L) == 0L)
                {
                    jjStartNfa_0(2, jjoldActive_00);
                    curPos = 4;
                    return;
                }
                break nextChar;

            case 'x':
                if((jjnewActive_00 = jjoldActive_00 & 0x800L) == 0L)
                {
                    jjStartNfa_0(2, jjoldActive_00);
                    curPos = 4;
                    return;
                }
                break nextChar;

            default:
                jjStartNfa_0(2, jjoldActive_00);
                curPos = 4;
                return;
            }
            jjmatchedPos = 3;
            curPos = 4;
            curChar = input_stream.readChar();
            jjnewStateCnt = jjstartStateSet.length;
            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
            if(jjcurKind != 0x7fffffff)
            {
                matchedToken.kind = jjcurKind;
                jjmatchedPos = 4;
                jjcurKind = 0x7fffffff;
            }
            curPos = 5;
            return;
        }
        try
        {
            curChar = input_stream.readChar();
        }
        catch(IOException eof)
        {
            StopStringLiteralDfa_0(3, jjnewActive_00);
            curPos = 4;
            throw eof;
        }
        jjMoveStringLiteralDfa4_0();
    }

    /**
     * Fifth character: completes the five-letter keywords (kinds 9, 10, 11, 12, 13 and 19) and
     * narrows toward the longer ones; '_' continues only "conf_params".
     */
    private static final void jjMoveStringLiteralDfa4_0()
        throws IOException
    {
nextChar:
        {
            switch(curChar)
            {
            case '_':
                if((jjoldActive_00 = jjnewActive_00 & 0x4000L) == 0L)
                {
                    jjStartNfa_0(3, jjnewActive_00);
                    curPos = 5;
                    return;
                }
                break nextChar;

            case 'a':
                if((jjoldActive_00 = jjnewActive_00 & 0x100000L) == 0L)
                {
                    jjStartNfa_0(3, jjnewActive_00);
                    curPos = 5;
                    return;
                }
                break nextChar;

            case 'c':
                if((jjnewActive_00 & 0x400L) != 0L)
                {
                    matchedToken.kind = 10;
                    jjstartStateSet = jjstates14;
                    break;
                }
                jjStartNfa_0(3, jjnewActive_00);
                curPos = 5;
                return;

            case 'e':
                if((jjoldActive_00 = jjnewActive_00 & 0x400000L) == 0L)
                {
                    jjStartNfa_0(3, jjnewActive_00);
                    curPos = 5;
                    return;
                }
                break nextChar;

            case 'i':
                if((jjoldActive_00 = jjnewActive_00 & 0x20000L) == 0L)
                {
                    jjStartNfa_0(3, jjnewActive_00);
                    curPos = 5;
                    return;
                }
                break nextChar;

            case 'k':
                if((jjnewActive_00 & 0x80000L) != 0L)
                {
                    matchedToken.kind = 19;
                    jjstartStateSet = jjstates14;
                    break;
                }
                jjStartNfa_0(3, jjnewActive_00);
                curPos = 5;
                return;

            case 'o':
                if((jjoldActive_00 = jjnewActive_00 & 0x40000L) == 0L)
                {
                    jjStartNfa_0(3, jjnewActive_00);
                    curPos = 5;
                    return;
                }
                break nextChar;

            case 'r':
                if((jjoldActive_00 = jjnewActive_00 & 0x80L) == 0L)
                {
                    jjStartNfa_0(3, jjnewActive_00);
                    curPos = 5;
                    return;
                }
                break nextChar;

            case 's':
                if((jjnewActive_00 & 0x1000L) != 0L)
                {
                    matchedToken.kind = 12;
                    jjstartStateSet = jjstates14;
                    break;
                }
                jjStartNfa_0(3, jjnewActive_00);
                curPos = 5;
                return;

            case 't':
                if((jjnewActive_00 & 0x200L) != 0L)
                {
                    matchedToken.kind = 9;
                    jjstartStateSet = jjstates14;
                    break;
                }
                jjStartNfa_0(3, jjnewActive_00);
                curPos = 5;
                return;

            case 'y':
                // 'y' ends both "proxy" and "party"; by this point only one of their bits can
                // remain, since their second letters differ.
                if((jjnewActive_00 & 0x800L) != 0L)
                {
                    matchedToken.kind = 11;
                    jjstartStateSet = jjstates14;
                    break;
                }
                if((jjnewActive_00 & 0x2000L) != 0L)
                {
                    matchedToken.kind = 13;
                    jjstartStateSet = jjstates14;
                    break;
                }
                jjStartNfa_0(3, jjnewActive_00);
                curPos = 5;
                return;

            default:
                jjStartNfa_0(3, jjnewActive_00);
                curPos = 5;
                return;
            }
            jjmatchedPos = 4;
            curPos = 5;
            curChar = input_stream.readChar();
            jjnewStateCnt = jjstartStateSet.length;
            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
            if(jjcurKind != 0x7fffffff)
            {
                matchedToken.kind = jjcurKind;
                jjmatchedPos = 5;
                jjcurKind = 0x7fffffff;
            }
            curPos = 6;
            return;
        }
        try
        {
            curChar = input_stream.readChar();
        }
        catch(IOException eof)
        {
            StopStringLiteralDfa_0(4, jjoldActive_00);
            curPos = 5;
            throw eof;
        }
        jjMoveStringLiteralDfa5_0();
    }

    /**
     * Sixth character: completes "export" ('t') and "action" ('n'), and narrows toward "services",
     * "install", "comments" and "conf_params".
     */
    private static final void jjMoveStringLiteralDfa5_0()
        throws IOException
    {
nextChar:
        {
            switch(curChar)
            {
            case 'c':
                if((jjnewActive_00 = jjoldActive_00 & 0x20000L) == 0L)
                {
                    jjStartNfa_0(4, jjoldActive_00);
                    curPos = 6;
                    return;
                }
                break nextChar;

            case 'l':
                if((jjnewActive_00 = jjoldActive_00 & 0x100000L) == 0L)
                {
                    jjStartNfa_0(4, jjoldActive_00);
                    curPos = 6;
                    return;
                }
                break nextChar;

            case 'n':
                // "action" is tested before "comments", which shares 'n' at index 5 but still
                // needs more characters.
                if((jjoldActive_00 & 0x40000L) != 0L)
                {
                    matchedToken.kind = 18;
                    jjstartStateSet = jjstates14;
                    break;
                }
                if((jjnewActive_00 = jjoldActive_00 & 0x400000L) == 0L)
                {
                    jjStartNfa_0(4, jjoldActive_00);
                    curPos = 6;
                    return;
                }
                break nextChar;

            case 'p':
                if((jjnewActive_00 = jjoldActive_00 & 0x4000L) == 0L)
                {
                    jjStartNfa_0(4, jjoldActive_00);
                    curPos = 6;
                    return;
                }
                break nextChar;

            case 't':
                if((jjoldActive_00 & 0x80L) != 0L)
                {
                    matchedToken.kind = 7;
                    jjstartStateSet = jjstates14;
                    break;
                }
                jjStartNfa_0(4, jjoldActive_00);
                curPos = 6;
                return;

            default:
                jjStartNfa_0(4, jjoldActive_00);
                curPos = 6;
                return;
            }
            jjmatchedPos = 5;
            curPos = 6;
            curChar = input_stream.readChar();
            jjnewStateCnt = jjstartStateSet.length;
            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
            if(jjcurKind != 0x7fffffff)
            {
                matchedToken.kind = jjcurKind;
                jjmatchedPos = 6;
                jjcurKind = 0x7fffffff;
            }
            curPos = 7;
            return;
        }
        try
        {
            curChar = input_stream.readChar();
        }
        catch(IOException eof)
        {
            StopStringLiteralDfa_0(5, jjnewActive_00);
            curPos = 6;
            throw eof;
        }
        jjMoveStringLiteralDfa6_0();
    }

    /**
     * Seventh character: completes "install" on 'l', and runs the NFA handover inline instead of
     * through a shared block.
     */
    private static final void jjMoveStringLiteralDfa6_0()
        throws IOException
    {
        switch(curChar)
        {
        case 'a':
            if((jjoldActive_00 = jjnewActive_00 & 0x4000L) == 0L)
            {
                jjStartNfa_0(5, jjnewActive_00);
                curPos = 7;
                return;
            }
            break;

        case 'e':
            if((jjoldActive_00 = jjnewActive_00 & 0x20000L) == 0L)
            {
                jjStartNfa_0(5, jjnewActive_00);
                curPos = 7;
                return;
            }
            break;

        case 'l':
            if((jjnewActive_00 & 0x100000L) != 0L)
            {
                matchedToken.kind = 20;
                jjstartStateSet = jjstates14;
                jjmatchedPos = 6;
                curPos = 7;
                // End of input here passes the exception to getNextToken, which returns "install"
                // because its kind is set.
                curChar = input_stream.readChar();
                jjnewStateCnt = jjstartStateSet.length;
                jjMoveNfa_0(jjstartStateSet, jjstateSet2);
                if(jjcurKind != 0x7fffffff)
                {
                    matchedToken.kind = jjcurKind;
                    jjmatchedPos = 7;
                    jjcurKind = 0x7fffffff;
                }
                curPos = 8;
                return;
            }
            jjStartNfa_0(5, jjnewActive_00);
            curPos = 7;
            return;

        case 't':
            if((jjoldActive_00 = jjnewActive_00 & 0x400000L) == 0L)
            {
                jjStartNfa_0(5, jjnewActive_00);
                curPos = 7;
                return;
            }
            break;

        default:
            jjStartNfa_0(5, jjnewActive_00);
            curPos = 7;
            return;
        }
        try
        {
            curChar = input_stream.readChar();
        }
        catch(IOException eof)
        {
            StopStringLiteralDfa_0(6, jjoldActive_00);
            curPos = 7;
            throw eof;
        }
        jjMoveStringLiteralDfa7_0();
    }

    /**
     * Eighth character: 's' completes "services" or "comments", and 'r' continues only
     * "conf_params"; anything else falls back to the NFA from index 6.
     */
    private static final void jjMoveStringLiteralDfa7_0()
        throws IOException
    {
        switch(curChar)
        {
        case 'r':
            if((jjnewActive_00 = jjoldActive_00 & 0x4000L) == 0L)
                break;
            try
            {
                curChar = input_stream.readChar();
            }
            catch(IOException eof)
            {
                StopStringLiteralDfa_0(7, jjnewActive_00);
                curPos = 8;
                throw eof;
            }
            jjMoveStringLiteralDfa8_0();
            return;

        case 's':
            if((jjoldActive_00 & 0x20000L) != 0L)
            {
                matchedToken.kind = 17;
                jjstartStateSet = jjstates14;
            } else
            if((jjoldActive_00 & 0x400000L) != 0L)
            {
                matchedToken.kind = 22;
                jjstartStateSet = jjstates14;
            } else
            {
                // Neither bit set: falls through to the shared fallback after the switch.
                break;
            }
            jjmatchedPos = 7;
            curPos = 8;
            curChar = input_stream.readChar();
            jjnewStateCnt = jjstartStateSet.length;
            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
            if(jjcurKind != 0x7fffffff)
            {
                matchedToken.kind = jjcurKind;
                jjmatchedPos = 8;
                jjcurKind = 0x7fffffff;
            }
            curPos = 9;
            return;

        default:
            break;
        }
        jjStartNfa_0(6, jjoldActive_00);
        curPos = 8;
    }

    /**
     * Ninth character of "conf_params"; any other character hands the prefix to the NFA at index
     * 7.
     */
    private static final void jjMoveStringLiteralDfa8_0()
        throws IOException
    {
        switch(curChar)
        {
        case 'a':
            if((jjoldActive_00 = jjnewActive_00 & 0x4000L) == 0L)
                break;
            try
            {
                curChar = input_stream.readChar();
            }
            catch(IOException eof)
            {
                StopStringLiteralDfa_0(8, jjoldActive_00);
                curPos = 9;
                throw eof;
            }
            jjMoveStringLiteralDfa9_0();
            return;

        default:
            break;
        }
        jjStartNfa_0(7, jjnewActive_00);
        curPos = 9;
    }

    /**
     * Tenth character of "conf_params"; on failure the nine-character prefix goes to the NFA.
     */
    private static final void jjMoveStringLiteralDfa9_0()
        throws IOException
    {
        switch(curChar)
        {
        case 'm':
            if((jjnewActive_00 = jjoldActive_00 & 0x4000L) == 0L)
                break;
            try
            {
                curChar = input_stream.readChar();
            }
            catch(IOException eof)
            {
                StopStringLiteralDfa_0(9, jjnewActive_00);
                curPos = 10;
                throw eof;
            }
            jjMoveStringLiteralDfa10_0();
            return;

        default:
            break;
        }
        jjStartNfa_0(8, jjoldActive_00);
        curPos = 10;
    }

    /**
     * Last character of "conf_params": sets kind 14 at index 10, then lets the NFA try a longer
     * word, as the other complete literals do.
     */
    private static final void jjMoveStringLiteralDfa10_0()
        throws IOException
    {
        switch(curChar)
        {
        case 's':
            if((jjnewActive_00 & 0x4000L) != 0L)
            {
                matchedToken.kind = 14;
                jjstartStateSet = jjstates14;
            } else
            {
                break;
            }
            jjmatchedPos = 10;
            curPos = 11;
            curChar = input_stream.readChar();
            jjnewStateCnt = jjstartStateSet.length;
            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
            if(jjcurKind != 0x7fffffff)
            {
                matchedToken.kind = jjcurKind;
                jjmatchedPos = 11;
                jjcurKind = 0x7fffffff;
            }
            curPos = 12;
            return;

        default:
            break;
        }
        jjStartNfa_0(9, jjnewActive_00);
        curPos = 11;
    }

    /**
     * Binds the single lexer to a stream. The check on input_stream refuses a second instance
     * because every field is static; an Error is thrown after the message.
     */
    public ChkptRuleParserTokenManager(ASCII_UCodeESC_CharStream stream)
    {
        if(input_stream != null)
        {
            System.err.println("ERROR: Second call to constructor of static lexer.  You must");
            System.err.println("       either use ReInit() or set the JavaCC option STATIC to false");
            System.err.println("       during lexer generation.");
            throw new Error();
        } else
        {
            input_stream = stream;
            jjme = this;
            return;
        }
    }

    /**
     * Same as the one-argument form, but also takes a starting lexical state; only 0 is valid, and
     * anything else is reported and replaced by the default state.
     */
    public ChkptRuleParserTokenManager(ASCII_UCodeESC_CharStream stream, int lexState)
    {
        if(input_stream != null)
        {
            System.err.println("ERROR: Second call to constructor of static lexer.  You must");
            System.err.println("       either use ReInit() or set the JavaCC option STATIC to false");
            System.err.println("       during lexer generation.");
            throw new Error();
        }
        input_stream = stream;
        jjme = this;
        // With one lexical state, any value other than 0 is out of range.
        if(lexState >= 1 || lexState < 0)
        {
            System.out.println(("Error: Ignoring invalid lexical state : " + lexState + ". Starting lexer in DEFAULT state."));
            curLexState = defaultLexState;
            return;
        } else
        {
            curLexState = lexState;
            return;
        }
    }

    /**
     * Resets every per-token field so a new stream can be lexed without a second constructor call.
     * jjrounds is cleared because jjround starts again at 0 and stale stamps could otherwise keep
     * states out of the next set.
     */
    public static void ReInit(ASCII_UCodeESC_CharStream stream)
    {
        jjcurKind = 0x7fffffff;
        jjround = 0;
        jjnewStateCnt = 0;
        jjmatchedPos = 0;
        curPos = 0;
        jjstartStateSet = null;
        curChar = 0;
        jjEOFSeen = false;
        curLexState = defaultLexState;
        input_stream = stream;
        for(int i = 16; i-- > 0;)
            jjrounds[i] = 0;

    }

    /**
     * Same reset as ReInit(stream), but also checks the requested lexical state; an invalid value
     * is reported and DEFAULT is used.
     */
    public static void ReInit(ASCII_UCodeESC_CharStream stream, int lexState)
    {
        jjcurKind = 0x7fffffff;
        jjround = 0;
        jjnewStateCnt = 0;
        jjmatchedPos = 0;
        curPos = 0;
        jjstartStateSet = null;
        curChar = 0;
        jjEOFSeen = false;
        if(lexState >= 1 || lexState < 0)
        {
            System.out.println(("Error: Ignoring invalid lexical state : " + lexState + ". Reinitialzing lexer in DEFAULT state."));
            curLexState = defaultLexState;
        } else
        {
            curLexState = lexState;
        }
        input_stream = stream;
        for(int j = 16; j-- > 0;)
            jjrounds[j] = 0;

    }

    /**
     * Changes the lexical state for later tokens; since only state 0 exists, the call either sets
     * 0 again or prints a message and leaves the state unchanged.
     */
    public static void SwitchTo(int lexState)
    {
        if(lexState >= 1 || lexState < 0)
        {
            System.out.println(("Error: Ignoring invalid lexical state : " + lexState + ". State unchanged."));
            return;
        } else
        {
            curLexState = lexState;
            return;
        }
    }

    /**
     * Returns the next token that jjtoToken marks as returned, silently looping past the others.
     * Each pass marks the token start, runs the keyword steps, then feeds characters to the NFA
     * until no state is live, and finally backs up to the end of the longest match. End of input
     * before a token returns kind 0 with an empty image, and input that matches nothing reports
     * through LexicalError and throws ParseError.
     */
    public static Token getNextToken()
        throws ParseError
    {
        // One Token object is reused for every skipped match in this call and becomes the returned
        // token.
        matchedToken = new Token();
        do
        {
            try
            {
                // End of input at a token start is the normal end: kind 0 with a zero-length
                // position.
                curChar = input_stream.BeginToken();
            }
            catch(IOException e1)
            {
                matchedToken.endLine = matchedToken.beginLine = input_stream.getBeginLine();
                matchedToken.endColumn = matchedToken.beginColumn = input_stream.getBeginColumn();
                matchedToken.kind = 0;
                matchedToken.image = "";
                return matchedToken;
            }
            try
            {
                // Sentinel meaning nothing has matched yet; the keyword steps and the NFA
                // overwrite it with the best kind found.
                matchedToken.kind = 0x7fffffff;
                jjmatchedPos = 0;
                jjMoveStringLiteralDfa0_0();
                // Each pass consumes one more character; curPos counts the characters read so far.
                for(; jjnewStateCnt != 0; curPos++)
                {
                    curChar = input_stream.readChar();
                    // Swaps the arrays: the set just filled becomes the input, and the old input
                    // array becomes the output, through jjtmpStates.
                    jjMoveNfa_0(jjstateSet1 = jjstateSet2, jjstateSet2 = jjtmpStates);
                    jjtmpStates = jjstateSet1;
                    if(jjcurKind != 0x7fffffff)
                    {
                        matchedToken.kind = jjcurKind;
                        jjcurKind = 0x7fffffff;
                        // The current character completes an accepted token, so the match end
                        // moves here; later characters may still move it further.
                        jjmatchedPos = curPos;
                    }
                }

                if(matchedToken.kind != 0x7fffffff)
                {
                    // Returns characters read past the best match to the stream. For example,
                    // curPos 3 and jjmatchedPos 1 give backup(1), which returns the one character
                    // read after a two-character token.
                    if(jjmatchedPos + 1 < curPos)
                        input_stream.backup(curPos - jjmatchedPos - 1);
                    // Kinds without a jjtoToken bit, such as whitespace, fall out of this block
                    // and the do loop starts a new token at the next character.
                    if((jjtoToken[matchedToken.kind >> 6] & 1L << (matchedToken.kind & 0x3f)) != 0L)
                    {
                        // Literal kinds take their image from the table; other kinds copy the
                        // matched text from the stream.
                        matchedToken.image = jjstrLiteralImages[matchedToken.kind];
                        if(matchedToken.image == null)
                            matchedToken.image = input_stream.GetImage();
                        matchedToken.beginLine = input_stream.getBeginLine();
                        matchedToken.beginColumn = input_stream.getBeginColumn();
                        matchedToken.endLine = input_stream.getEndLine();
                        matchedToken.endColumn = input_stream.getEndColumn();
                        return matchedToken;
                    }
                } else
                {
                    jjme.error_line = input_stream.getEndLine();
                    jjme.error_column = input_stream.getEndColumn();
                    // Backs up the offending character so that GetImage gives only what was read
                    // before it; with curPos 1 or less nothing was read before it.
                    input_stream.backup(1);
                    jjme.error_after = curPos <= 1 ? "" : jjadd_escapes(input_stream.GetImage());
                    jjme.LexicalError();
                    throw new ParseError();
                }
            }
            catch(IOException e1)
            {
                switch(curLexState)
                {
                default:
                    // Kind 0 or the sentinel means nothing usable was matched before input ended,
                    // which is reported as a lexical error at end of input.
                    if(matchedToken.kind != 0x7fffffff && matchedToken.kind != 0)
                    {
                        if(jjmatchedPos + 1 < curPos)
                            input_stream.backup(curPos - jjmatchedPos - 1);
                        if((jjtoToken[matchedToken.kind >> 6] & 1L << (matchedToken.kind & 0x3f)) != 0L)
                        {
                            matchedToken.image = jjstrLiteralImages[matchedToken.kind];
                            if(matchedToken.image == null)
                                matchedToken.image = input_stream.GetImage();
                            matchedToken.beginLine = input_stream.getBeginLine();
                            matchedToken.beginColumn = input_stream.getBeginColumn();
                            matchedToken.endLine = input_stream.getEndLine();
                            matchedToken.endColumn = input_stream.getEndColumn();
                            return matchedToken;
                        }
                    } else
                    {
                        jjme.error_line = input_stream.getEndLine();
                        jjme.error_column = input_stream.getEndColumn();
                        input_stream.backup(1);
                        // Makes LexicalError print <EOF> instead of the last character.
                        jjEOFSeen = true;
                        jjme.error_after = curPos <= 1 ? "" : jjadd_escapes(input_stream.GetImage());
                        jjme.LexicalError();
                        throw new ParseError();
                    }
                    // A completed token without a jjtoToken bit exits the switch; the loop goes on
                    // and the next BeginToken meets end of input and returns kind 0.
                    break;
                }
            }
        } while(true);
    }

    /**
     * Prints the recorded error position, the offending character in escaped form with its numeric
     * code (or <EOF>), and the escaped text read before it; getNextToken then throws ParseError.
     */
    protected void LexicalError()
    {
        System.err.println("Lexical error at line " + error_line + ", column " + error_column + ".  Encountered: " + (jjEOFSeen ? "<EOF>" : "\"" + jjadd_escapes(String.valueOf(curChar)) + "\"" + " (" + (int)curChar + "), ") + "after : \"" + jjme.error_after + "\"");
    }
}
