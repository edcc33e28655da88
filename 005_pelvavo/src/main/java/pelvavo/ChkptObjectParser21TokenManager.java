/*
 * Splits a character stream into numbered tokens, keeping all scanning state in static fields so
 * that only one lexer can be active at a time. getNextToken starts each token in
 * jjMoveStringLiteralDfa0_0. That method either settles a one-character token at once or walks a
 * chain of per-position methods that narrow a bitmask of candidate literal kinds, one character at
 * a time. When the chain runs out of candidates, StopStringLiteralDfa_0 and jjStartNfa_0 hand the
 * scan to the state machine in jjMoveNfa_0, which handles words, numbers and comments.
 * getNextToken keeps feeding that machine while it has live states, backs the stream up to the end
 * of the longest match, and then returns the token, or drops it and starts over when its kind is
 * not in jjtoToken. A constructor or ReInit must supply the stream before the first call, and a
 * failed match ends in LexicalError and a ParseError.
 */
package pelvavo;

import java.io.IOException;

/**
 * All lexer state is static, so the instance made by a constructor only serves as jjme, the holder
 * of the error fields that LexicalError prints. Kind numbers in this file run from 0 to 77 and
 * index jjstrLiteralImages directly.
 */
public class ChkptObjectParser21TokenManager implements ChkptObjectParser21Constants
{

  /** Construct and add escape code info */
  protected static final String  jjadd_escapes(String str) {
    String retval = "";
    char ch;
    for (int i = 0; i < str.length(); i++) {
        switch (ch = str.charAt(i)) {
           case 0:
              // A NUL character adds nothing to the result, so an input of a, NUL, b comes back as
              // "ab".
              continue;
           case '\b':
              retval += "\\b";
              break;
           case '\t':
              retval += "\\t";
              break;
           case '\n':
              retval += "\\n";
              break;
           case '\f':
              retval += "\\f";
              break;
           case '\r':
              retval += "\\r";
              break;
           case '\"':
              retval += "\\\"";
              break;
           case '\'':
              retval += "\\\'";
              break;
           case '\\':
              retval += "\\\\";
              break;
           default:
              // Printable ASCII, from space through '~', is copied unchanged; every other
              // character in this branch is written as a hex escape.
              if ((ch = str.charAt(i)) < 0x20 || ch > 0x7e) {
                 String s = "0000" + Integer.toString(ch, 16);
                 retval += "\\u" + s.substring(s.length() - 4,
                                               s.length());
              } else {
                 retval += ch;
              }
        }
    }
    return (retval);
  }

	/**
	 * Each jjbitVec array is a 256-bit set stored as four longs, used by jjMoveNfa_0 only for
	 * characters above 0x7f. One byte b of the character is tested by taking long number b >> 6
	 * and bit b & 63 of it. Depending on the state and the high byte, either the low byte or the
	 * high byte is the one tested.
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
	/**
	 * jjbitVec9 and jjbitVec10 are always tested as a pair in the digit-like states: jjbitVec9 on
	 * the high byte and jjbitVec10 on the low byte. A character passes only when both bits are
	 * set.
	 */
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
	 * Candidate literal kinds after the latest character: bit k set means the text read so far is
	 * still a prefix of jjstrLiteralImages[k]. The per-position DFA methods alternate roles, so
	 * each stage reads the mask written by the previous one and writes the other of this pair.
	 */
	static long jjnewActive_00;
	/**
	 * Partner of jjnewActive_00. jjMoveStringLiteralDfa0_0 loads it with every literal that starts
	 * with the first character; for example, 'a' loads bit 8 ("anyobj") and 'n' loads bits 10, 24,
	 * 44, 45 and 50.
	 */
	static long jjoldActive_00;
	/**
	 * Second word of the candidate mask, covering kinds 64 and up. Every assignment in this file
	 * sets it to zero, because every multi-character literal has a kind below 64.
	 */
	static long jjnewActive_01;
	static long jjoldActive_01;
	/**
	 * Follow-state lists: when an NFA state accepts a character and ends with break, every state
	 * in its list is queued for the next character, each at most once per round. This list, {1},
	 * continues a kind-56 word after its first character.
	 */
	static final int[] jjstates0 = {
	   1,
	};
	static final int[] jjstates1 = {
	   2,
	};
	static final int[] jjstates2 = {
	   3,
	};
	static final int[] jjstates3 = {
	   7,
	};
	/**
	 * Follows "//". State 6 loops on any character except LF and CR, state 7 ends the comment on
	 * LF, and state 8 takes a CR and then expects the LF in state 7.
	 */
	static final int[] jjstates4 = {
	   6, 7, 8,
	};
	/**
	 * Queued after a block-comment '*' that is followed by anything but '/'. State 13 stays in the
	 * body, and state 11 watches for the next '*'.
	 */
	static final int[] jjstates5 = {
	   13, 11,
	};
	static final int[] jjstates6 = {
	   12, 14,
	};
	/**
	 * Body of a block comment: state 10 consumes any character but '*', and state 11 catches the
	 * '*' that may close it.
	 */
	static final int[] jjstates7 = {
	   10, 11,
	};
	/**
	 * NFA start states after a leading '/'. State 5 wants a second '/' (line comment), and state 9
	 * wants '*' (block comment).
	 */
	static final int[] jjstates8 = {
	   5, 9,
	};
	/**
	 * Last group of the dotted digit chain: state 22 loops on digits and accepts kind 61.
	 */
	static final int[] jjstates9 = {
	   22,
	};
	/**
	 * The chain 15 through 22 reads digit runs separated by '.'. Each even state loops on digits,
	 * and each odd state (17, 19, 21) takes one '.' into the next group.
	 */
	static final int[] jjstates10 = {
	   20, 21,
	};
	static final int[] jjstates11 = {
	   20,
	};
	/**
	 * Second digit group of the dotted chain and the '.' that ends it.
	 */
	static final int[] jjstates12 = {
	   18, 19,
	};
	static final int[] jjstates13 = {
	   18,
	};
	/**
	 * First digit group, queued by state 15 and state 16: more digits, or the first '.'.
	 */
	static final int[] jjstates14 = {
	   16, 17,
	};
	/**
	 * States entered when a token is handed to the NFA from its first character: 0 and 2 for
	 * words, 3 and 15 for digit-led text, and 4 for '/'.
	 */
	static final int[] jjallInitStates_0 = {
	   0, 2, 3, 4, 15
	};
	static final int[] jjstates15 = {
	   0, 2, 3, 4,
	};
	static final int[] jjstates16 = {
	   0, 2,
	};
	static final int[] jjstates17 = {
	   2, 3,
	};
	static final int[] jjstates18 = {
	   4,
	};
	static final int[] jjstates19 = {
	   2, 3, 15,
	};
	/**
	 * Continuation handed to the NFA after a literal prefix or a whole literal: state 1 lets a
	 * kind-56 word go on, and state 2 lets a kind-59 word go on. For example, "typex" leaves the
	 * literal "type" and ends as a single kind-56 token.
	 */
	static final int[] jjstates20 = {
	   1, 2,
	};
	/** NFA start states for each ASCII character. */
	static final int[][] jjinitStates_0 = {jjstates15, null, null, null, null, null, null, null, null, null, null, null, null,
	        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
	        null, null, null, null, null, null, jjstates16, null, null, null, null, null, null, null, null,
	        jjstates1, jjstates17, jjstates18, jjstates19, jjstates19, jjstates19, jjstates19, jjstates19,
	        jjstates19, jjstates19, jjstates19, jjstates19, jjstates19, null, null, null, null, null, null,
	        jjstates1, jjstates16, jjstates16, jjstates16, jjstates16, jjstates16, jjstates16, jjstates16,
	        jjstates16, jjstates16, jjstates16, jjstates16, jjstates16, jjstates16, jjstates16, jjstates16,
	        jjstates16, jjstates16, jjstates16, jjstates16, jjstates16, jjstates16, jjstates16, jjstates16,
	        jjstates16, jjstates16, jjstates16, null, null, null, null, jjstates16, null, jjstates16, jjstates16,
	        jjstates16, jjstates16, jjstates16, jjstates16, jjstates16, jjstates16, jjstates16, jjstates16,
	        jjstates16, jjstates16, jjstates16, jjstates16, jjstates16, jjstates16, jjstates16, jjstates16,
	        jjstates16, jjstates16, jjstates16, jjstates16, jjstates16, jjstates16, jjstates16, jjstates16, null,
	        null, null, null, null};
	/** Token literal values. */
	public static final String[] jjstrLiteralImages = {
	null, null, null, null, null, null, null, null, "anyobj", "superanyobj",
	"netobj", "servers", "servobj", "timeobj", "serverobj", "resourcesobj", "translations", "tracks",
	"layout", "props", "superobj", "servgen", "log-props", "state-act", "netobjadtr", "servobjadtr",
	"SPIobj", "fwrand_seed1", "fwrand_seed2", "encryption_methods", "md_methods", "skip_encryption_methods",
	"skip_mac_methods", "skip_comp_methods", "menu_selection", "sysContact", "ipaddr", "type", "gateway",
	"gateways", "valid_ipaddr", "host", "router", "switch", "net", "network", "color", "comments", "domain",
	"group", "netmask", "iffullname", "if-0", "/", "\'", ":", null, null, null, null, null, null, "(", ")",
	"{", "}", "[", "]", "<", ">", ";", ",", "+", "*", "#", "=", "!", "&", };
	/** Lexer state names. */
	public static final String[] lexStateNames = {
	   "DEFAULT",
	};
	/**
	 * Bit k of word k >> 6 is set when kind k is returned to the caller. For example, kind 64
	 * ('{') tests word 1 at bit 0, which 16383 has set. Kinds with a clear bit, including 1 to 7
	 * for blanks, comments and '"', are consumed, and getNextToken scans again.
	 */
	static final long[] jjtoToken = {
	   -432345564227567872L, 16383L,
	};
	static final long[] jjtoSkip = {
	   0xfeL, 0x0L,
	};
	/**
	 * Shared by every static method. Once non-null, it marks that a lexer has been built, and both
	 * constructors then refuse a second instance.
	 */
	private static ASCII_UCodeESC_CharStream input_stream;
	/**
	 * For each of the 23 NFA states, the round in which it was last queued. Comparing an entry
	 * with jjround keeps a state from entering one next-state list twice.
	 */
	private static int[] jjrounds = new int[23];
	/**
	 * Two state buffers of size 23 that trade places on every character: one holds the states
	 * being read and the other receives the states for the next character.
	 */
	private static int[] jjstateSet1 = new int[23];
	private static int[] jjstateSet2 = new int[23];
	/**
	 * Follow-state list chosen by the state that just accepted in jjMoveNfa_0, read by the
	 * queueing loop right after the switch.
	 */
	private static int[] jjnextStates;
	/**
	 * Count of characters fed so far for the current token, which is also the index the next
	 * character will have. getNextToken compares it with jjmatchedPos to decide how far to back
	 * up.
	 */
	static int curPos;
	/**
	 * Character being examined. LexicalError reports it as the character that could not be
	 * matched.
	 */
	protected static char curChar;
	/**
	 * Lowest accepting kind seen in the current NFA round; Integer.MAX_VALUE means no state
	 * accepted. Every caller copies it into matchedToken.kind and resets it before the next round.
	 */
	static int jjcurKind = Integer.MAX_VALUE;
	/**
	 * The constructed instance, used only to reach the instance error fields and LexicalError from
	 * static code.
	 */
	static ChkptObjectParser21TokenManager jjme;
	/**
	 * Only 0 (DEFAULT) is a legal value, since lexStateNames has a single entry.
	 */
	static int curLexState;
	/**
	 * Never assigned in this file, so it stays 0, the DEFAULT state.
	 */
	static int defaultLexState;
	/**
	 * Number of live NFA states. Callers set it to the length of the start set before calling
	 * jjMoveNfa_0, which reads it as its input size and rewrites it as the number of states queued
	 * for the next character. Zero ends getNextToken's scan loop.
	 */
	static int jjnewStateCnt;
	/**
	 * Incremented on every jjMoveNfa_0 call, so that the values left in jjrounds from earlier
	 * rounds no longer block a state.
	 */
	static int jjround;
	/**
	 * Set only when input ends before any kind has matched; it makes LexicalError print <EOF>
	 * instead of the character.
	 */
	private static boolean jjEOFSeen;
	/**
	 * Spare buffer in the three-way swap in getNextToken; it starts out as jjstateSet1.
	 */
	static int[] jjtmpStates = jjstateSet1;
	/**
	 * 0-based index of the last character of the best match so far, so the token length is
	 * jjmatchedPos + 1. For example, "net" gives 2.
	 */
	static int jjmatchedPos;
	/**
	 * Token under construction. A kind of Integer.MAX_VALUE means nothing has matched yet.
	 */
	static Token matchedToken;
	static Token jjspecialToken;
	/**
	 * Start states chosen by the literal stage for the NFA, either the continuation after a full
	 * literal or the result of StopStringLiteralDfa_0.
	 */
	private static int[] jjstartStateSet;
	/**
	 * Position and preceding text of a lexical error, filled in by getNextToken just before it
	 * calls LexicalError.
	 */
	protected int error_line;
	protected int error_column;
	protected String error_after;

	/**
	 * Advances the NFA by one character. For each of the first jjnewStateCnt entries of states, it
	 * tests curChar, lowers jjcurKind to the state's kind if the state accepts, and writes the
	 * states to try next into newStates, leaving their count in jjnewStateCnt. The work is split
	 * by character range so that each range needs one mask test: below 0x40, 0x40 to 0x7f, and
	 * above 0x7f.
	 */
	private static final void jjMoveNfa_0(int[] states, int[] newStates) {
	    // For chars 0 to 63, bit = 1L << curChar, so a state's mask has bit n set when it accepts
	    // character code n. For example, '/' (47) gives 0x800000000000L.
	    if (curChar < '@') {
	        // The input count is saved and then cleared so that it can count outputs. A fresh
	        // round number makes every state eligible to be queued once again.
	        int remaining = jjnewStateCnt;
	        jjnewStateCnt = 0;
	        jjround++;
	        long bit = 1L << curChar;
	        // Walks the live states from last to first. The order only affects the order of
	        // newStates, because jjcurKind always keeps the lowest kind.
	        do {
	            remaining--;
	            // Inside this switch, continue moves to the next live state without queuing
	            // anything extra, while break leaves the switch to queue jjnextStates below. Some
	            // states instead write their successors straight into newStates without the
	            // jjrounds check.
	            switch (states[remaining]) {
	                case 0:
	                    // 0x1000000000L is bit 36, '$'. State 0 begins a kind-56 word, and its
	                    // follow list {1} handles the rest of it.
	                    if ((0x1000000000L & bit) != 0L) {
	                        if (jjcurKind > 56) {
	                            jjcurKind = 56;
	                        }
	                        jjnextStates = jjstates0;
	                        break;
	                    }
	                    continue;
	                case 1:
	                    // State 1 continues a kind-56 word on '$' (bit 36) or a digit (bits 48 to
	                    // 57).
	                    if ((0x3ff001000000000L & bit) != 0L) {
	                        if (jjcurKind > 56) {
	                            jjcurKind = 56;
	                        }
	                        jjnextStates = jjstates0;
	                        break;
	                    }
	                    continue;
	                case 2:
	                    // State 2 accepts '$', '-', '.' or a digit and loops on itself with kind
	                    // 59. Because 59 is higher than 56, a word that state 1 also accepts stays
	                    // kind 56 until a '-' or '.' appears.
	                    if ((0x3ff601000000000L & bit) != 0L) {
	                        if (jjcurKind > 59) {
	                            jjcurKind = 59;
	                        }
	                        newStates[jjnewStateCnt] = 2;
	                        jjnewStateCnt++;
	                    }
	                    continue;
	                case 3:
	                    // State 3 accepts '.' (bit 46) and digits and loops with kind 60, so "1.2"
	                    // is read as a single kind-60 run.
	                    if ((0x3ff400000000000L & bit) != 0L) {
	                        if (jjcurKind > 60) {
	                            jjcurKind = 60;
	                        }
	                        newStates[jjnewStateCnt] = 3;
	                        jjnewStateCnt++;
	                    }
	                    continue;
	                case 4:
	                    // State 4 is a '/' that may open a comment; it queues state 5 and state 9
	                    // directly.
	                    if ((0x800000000000L & bit) != 0L) {
	                        newStates[jjnewStateCnt] = 5;
	                        newStates[jjnewStateCnt + 1] = 9;
	                        jjnewStateCnt += 2;
	                    }
	                    continue;
	                case 5:
	                    // A second '/' starts a line comment. No kind is set here, so the comment
	                    // only becomes kind 5 when state 7 later sees its LF.
	                    if ((0x800000000000L & bit) != 0L) {
	                        jjnextStates = jjstates4;
	                        break;
	                    }
	                    continue;
	                case 6:
	                    // ~0x2400L clears bits 10 (LF) and 13 (CR), so state 6 consumes any other
	                    // low character of the comment and stays in jjstates4.
	                    if ((~0x2400L & bit) != 0L) {
	                        jjnextStates = jjstates4;
	                        break;
	                    }
	                    continue;
	                case 7:
	                    // LF ends a line comment with kind 5. There is no follow list, so the
	                    // comment token stops just after the LF.
	                    if ((0x400L & bit) != 0L && jjcurKind > 5) {
	                        jjcurKind = 5;
	                    }
	                    continue;
	                case 8:
	                    // A CR inside a line comment queues state 7, so CR LF ends the comment as
	                    // well.
	                    if ((0x2000L & bit) != 0L) {
	                        jjnextStates = jjstates3;
	                        break;
	                    }
	                    continue;
	                case 9:
	                    // 0x40000000000L is bit 42, '*'. A '*' right after '/' opens a block
	                    // comment, whose body is handled by states 10 and 11.
	                    if ((0x40000000000L & bit) != 0L) {
	                        jjnextStates = jjstates7;
	                        break;
	                    }
	                    continue;
	                case 10:
	                    // Any character but '*' keeps the block comment going.
	                    if ((~0x40000000000L & bit) != 0L) {
	                        jjnextStates = jjstates7;
	                        break;
	                    }
	                    continue;
	                case 11:
	                    // A '*' in the body may close the comment: state 14 wants '/' next, and
	                    // state 12 returns to the body on anything else.
	                    if ((0x40000000000L & bit) != 0L) {
	                        newStates[jjnewStateCnt] = 12;
	                        newStates[jjnewStateCnt + 1] = 14;
	                        jjnewStateCnt += 2;
	                    }
	                    continue;
	                case 12:
	                    if ((~0x800000000000L & bit) != 0L) {
	                        jjnextStates = jjstates5;
	                        break;
	                    }
	                    continue;
	                case 13:
	                    // Body state reached from 12, with the same rule as state 10.
	                    if ((~0x40000000000L & bit) != 0L) {
	                        jjnextStates = jjstates5;
	                        break;
	                    }
	                    continue;
	                case 14:
	                    if ((0x800000000000L & bit) != 0L && jjcurKind > 6) {
	                        jjcurKind = 6;
	                    }
	                    continue;
	                case 15:
	                    // A digit starts the dotted chain. It also gives kind 60 at once, so a
	                    // lone "7" is already a complete kind-60 token.
	                    if ((0x3ff000000000000L & bit) != 0L) {
	                        if (jjcurKind > 60) {
	                            jjcurKind = 60;
	                        }
	                        jjnextStates = jjstates14;
	                        break;
	                    }
	                    continue;
	                case 16:
	                    if ((0x3ff000000000000L & bit) != 0L) {
	                        jjnextStates = jjstates14;
	                        break;
	                    }
	                    continue;
	                case 17:
	                    // 0x400000000000L is bit 46, '.'. It moves the chain from the first digit
	                    // group to the second.
	                    if ((0x400000000000L & bit) != 0L) {
	                        jjnextStates = jjstates13;
	                        break;
	                    }
	                    continue;
	                case 18:
	                    if ((0x3ff000000000000L & bit) != 0L) {
	                        jjnextStates = jjstates12;
	                        break;
	                    }
	                    continue;
	                case 19:
	                    if ((0x400000000000L & bit) != 0L) {
	                        jjnextStates = jjstates11;
	                        break;
	                    }
	                    continue;
	                case 20:
	                    if ((0x3ff000000000000L & bit) != 0L) {
	                        jjnextStates = jjstates10;
	                        break;
	                    }
	                    continue;
	                case 21:
	                    if ((0x400000000000L & bit) != 0L) {
	                        jjnextStates = jjstates9;
	                        break;
	                    }
	                    continue;
	                case 22:
	                    // A digit after the third '.' accepts kind 61 and keeps looping on digits
	                    // through jjstates9.
	                    if ((0x3ff000000000000L & bit) != 0L) {
	                        if (jjcurKind > 61) {
	                            jjcurKind = 61;
	                        }
	                        jjnextStates = jjstates9;
	                        break;
	                    }
	                    continue;
	                default:
	                    continue;
	            }
	            // Add the follow states not yet visited in this round
	            int length = jjnextStates.length;
	            do {
	                int state;
	                // The state is queued only if its jjrounds entry is not the current round, so
	                // two accepting states that share a successor add it once.
	                if (jjrounds[state = jjnextStates[--length]] != jjround) {
	                    jjrounds[state] = jjround;
	                    newStates[jjnewStateCnt++] = state;
	                }
	            } while (length != 0);
	        } while (remaining != 0);
	        return;
	    }
	    // For chars 64 to 127, only the low six bits select the bit. For example, 'a' (97) gives
	    // bit 33; the mask 0x7fffffe87fffffeL covers bits 1 to 26 for 'A' to 'Z', bit 31 for '_'
	    // and bits 33 to 58 for 'a' to 'z'.
	    if (curChar < '\u0080') {
	        int remaining = jjnewStateCnt;
	        jjnewStateCnt = 0;
	        jjround++;
	        long bit = 1L << (curChar & 0x3f);
	        do {
	            remaining--;
	            switch (states[remaining]) {
	                case 0:
	                    if ((0x7fffffe87fffffeL & bit) != 0L) {
	                        if (jjcurKind > 56) {
	                            jjcurKind = 56;
	                        }
	                        jjnextStates = jjstates0;
	                        break;
	                    }
	                    continue;
	                case 1:
	                    if ((0x7fffffe87fffffeL & bit) != 0L) {
	                        if (jjcurKind > 56) {
	                            jjcurKind = 56;
	                        }
	                        jjnextStates = jjstates0;
	                        break;
	                    }
	                    continue;
	                case 2:
	                    // Same letters and '_' as states 0 and 1, plus bit 0, '@' (64). State 2
	                    // therefore also lets '@' into a kind-59 word.
	                    if ((0x7fffffe87ffffffL & bit) != 0L) {
	                        if (jjcurKind > 59) {
	                            jjcurKind = 59;
	                        }
	                        newStates[jjnewStateCnt] = 2;
	                        jjnewStateCnt++;
	                    }
	                    continue;
	                // Comment bodies accept every character in this range, because none of '\n',
	                // '\r', '*' or '/' lies between 64 and 127.
	                case 6:
	                    newStates[jjnewStateCnt] = 6;
	                    newStates[jjnewStateCnt + 1] = 7;
	                    newStates[jjnewStateCnt + 2] = 8;
	                    jjnewStateCnt += 3;
	                    continue;
	                // Block-comment body states need no test here, for the same reason: the '*'
	                // and '/' they watch for are below 64.
	                case 10:
	                    jjnextStates = jjstates7;
	                    break;
	                case 12:
	                    jjnextStates = jjstates5;
	                    break;
	                case 13:
	                    jjnextStates = jjstates5;
	                    break;
	                // States 3, 4, 5, 7, 8, 9, 11, 14 and 15 to 22 accept only characters below 64
	                // (digits, '.', '/', '*', LF, CR), so they die on a character in this range.
	                default:
	                    continue;
	            }
	            int length = jjnextStates.length;
	            do {
	                int state;
	                if (jjrounds[state = jjnextStates[--length]] != jjround) {
	                    jjrounds[state] = jjround;
	                    newStates[jjnewStateCnt++] = state;
	                }
	            } while (length != 0);
	        } while (remaining != 0);
	        return;
	    }
	    // For characters above 0x7f, the character is split into a high byte and a low byte. Each
	    // byte selects one long of a jjbitVec (index byte >> 6) and one bit in it (byte & 63).
	    int remaining = jjnewStateCnt;
	    jjnewStateCnt = 0;
	    jjround++;
	    // Example: for 0x4e2d, lowIndex is 0x2d >> 6 = 0 and lowBit is 1L << 45; highIndex is 0x4e
	    // >> 6 = 1 and highBit is 1L << 14.
	    int lowIndex = (curChar & 0xff) >> 6;
	    int highIndex = (curChar >> 8 & 0xff) >> 6;
	    long lowBit = 1L << (curChar & 0x3f);
	    long highBit = 1L << (curChar >> 8 & 0x3f);
	    do {
	        remaining--;
	        switch (states[remaining]) {
	            case 0:
	                // High bytes 0, 48, 49, 51 and 61 test the low byte against their own vector.
	                // Any other high byte is decided by jjbitVec3 on the high byte alone, which
	                // accepts or rejects its whole block of 256 characters; 0x4e2d tests
	                // jjbitVec3[1] at bit 14.
	                switch (curChar >> 8) {
	                    case 0:
	                        if ((jjbitVec4[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 48:
	                        if ((jjbitVec5[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 49:
	                        if ((jjbitVec6[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 51:
	                        if ((jjbitVec7[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 61:
	                        if ((jjbitVec8[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    default:
	                        if ((jjbitVec3[highIndex] & highBit) != 0L) {
	                            break;
	                        }
	                        continue;
	                }
	                // Reached only when the character passed its test; state 0 then records kind
	                // 56 and queues state 1, just as it does for ASCII letters.
	                if (jjcurKind > 56) {
	                    jjcurKind = 56;
	                }
	                jjnextStates = jjstates0;
	                break;
	            case 1:
	                switch (curChar >> 8) {
	                    case 0:
	                        if ((jjbitVec4[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 48:
	                        if ((jjbitVec5[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 49:
	                        if ((jjbitVec6[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 51:
	                        if ((jjbitVec7[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 61:
	                        if ((jjbitVec8[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    default:
	                        if ((jjbitVec3[highIndex] & highBit) != 0L) {
	                            break;
	                        }
	                        continue;
	                }
	                // State 1 uses exactly the same tests as state 0 for these characters, so a
	                // word may begin and continue with the same non-ASCII letters.
	                if (jjcurKind > 56) {
	                    jjcurKind = 56;
	                }
	                jjnextStates = jjstates0;
	                break;
	            case 2:
	                switch (curChar >> 8) {
	                    case 0:
	                        if ((jjbitVec4[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 48:
	                        if ((jjbitVec5[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 49:
	                        if ((jjbitVec6[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 51:
	                        if ((jjbitVec7[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 61:
	                        if ((jjbitVec8[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    default:
	                        if ((jjbitVec3[highIndex] & highBit) != 0L) {
	                            break;
	                        }
	                        continue;
	                }
	                // State 2 accepts the same set above 0x7f as states 0 and 1, and loops on
	                // itself with kind 59.
	                if (jjcurKind > 59) {
	                    jjcurKind = 59;
	                }
	                newStates[jjnewStateCnt] = 2;
	                jjnewStateCnt++;
	                continue;
	            case 3:
	                // Digit-like states use a separate family of vectors. High bytes 0, 6, 11, 13,
	                // 14 and 16 test the low byte, and any other high byte needs both jjbitVec9
	                // (high byte) and jjbitVec10 (low byte).
	                switch (curChar >> 8) {
	                    case 0:
	                        if ((jjbitVec11[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 6:
	                        if ((jjbitVec12[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 11:
	                        if ((jjbitVec13[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 13:
	                        if ((jjbitVec14[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 14:
	                        if ((jjbitVec15[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 16:
	                        if ((jjbitVec16[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    default:
	                        if ((jjbitVec9[highIndex] & highBit) != 0L && (jjbitVec10[lowIndex] & lowBit) != 0L) {
	                            break;
	                        }
	                        continue;
	                }
	                // A digit-like character above 0x7f extends a kind-60 run, exactly as an ASCII
	                // digit does.
	                if (jjcurKind > 60) {
	                    jjcurKind = 60;
	                }
	                newStates[jjnewStateCnt] = 3;
	                jjnewStateCnt++;
	                continue;
	            case 6:
	                // Comment bodies test only whether the character is allowed at all. For high
	                // byte 0, the test is jjbitVec2 on the low byte; otherwise it is jjbitVec0 on
	                // the high byte.
	                switch (curChar >> 8) {
	                    case 0:
	                        if ((jjbitVec2[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    default:
	                        if ((jjbitVec0[highIndex] & highBit) != 0L) {
	                            break;
	                        }
	                        continue;
	                }
	                newStates[jjnewStateCnt] = 6;
	                newStates[jjnewStateCnt + 1] = 7;
	                newStates[jjnewStateCnt + 2] = 8;
	                jjnewStateCnt += 3;
	                continue;
	            case 10:
	                switch (curChar >> 8) {
	                    case 0:
	                        if ((jjbitVec2[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    default:
	                        if ((jjbitVec0[highIndex] & highBit) != 0L) {
	                            break;
	                        }
	                        continue;
	                }
	                jjnextStates = jjstates7;
	                break;
	            case 12:
	                switch (curChar >> 8) {
	                    case 0:
	                        if ((jjbitVec2[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    default:
	                        if ((jjbitVec0[highIndex] & highBit) != 0L) {
	                            break;
	                        }
	                        continue;
	                }
	                jjnextStates = jjstates5;
	                break;
	            case 13:
	                switch (curChar >> 8) {
	                    case 0:
	                        if ((jjbitVec2[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    default:
	                        if ((jjbitVec0[highIndex] & highBit) != 0L) {
	                            break;
	                        }
	                        continue;
	                }
	                jjnextStates = jjstates5;
	                break;
	            // State 15 uses the digit vectors of state 3, so a non-ASCII digit can also start
	            // the dotted chain and give kind 60.
	            case 15:
	                switch (curChar >> 8) {
	                    case 0:
	                        if ((jjbitVec11[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 6:
	                        if ((jjbitVec12[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 11:
	                        if ((jjbitVec13[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 13:
	                        if ((jjbitVec14[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 14:
	                        if ((jjbitVec15[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 16:
	                        if ((jjbitVec16[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    default:
	                        if ((jjbitVec9[highIndex] & highBit) != 0L && (jjbitVec10[lowIndex] & lowBit) != 0L) {
	                            break;
	                        }
	                        continue;
	                }
	                if (jjcurKind > 60) {
	                    jjcurKind = 60;
	                }
	                jjnextStates = jjstates14;
	                break;
	            // The dotted-chain digit states 16, 18, 20 and 22 share one set of digit tests and
	            // differ only in what they queue next.
	            case 16:
	                switch (curChar >> 8) {
	                    case 0:
	                        if ((jjbitVec11[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 6:
	                        if ((jjbitVec12[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 11:
	                        if ((jjbitVec13[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 13:
	                        if ((jjbitVec14[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 14:
	                        if ((jjbitVec15[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 16:
	                        if ((jjbitVec16[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    default:
	                        if ((jjbitVec9[highIndex] & highBit) != 0L && (jjbitVec10[lowIndex] & lowBit) != 0L) {
	                            break;
	                        }
	                        continue;
	                }
	                jjnextStates = jjstates14;
	                break;
	            case 18:
	                switch (curChar >> 8) {
	                    case 0:
	                        if ((jjbitVec11[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 6:
	                        if ((jjbitVec12[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 11:
	                        if ((jjbitVec13[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 13:
	                        if ((jjbitVec14[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 14:
	                        if ((jjbitVec15[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 16:
	                        if ((jjbitVec16[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    default:
	                        if ((jjbitVec9[highIndex] & highBit) != 0L && (jjbitVec10[lowIndex] & lowBit) != 0L) {
	                            break;
	                        }
	                        continue;
	                }
	                // States 18 and 20 queue their successors directly rather than through
	                // jjnextStates, so those successors skip the jjrounds check.
	                newStates[jjnewStateCnt] = 18;
	                newStates[jjnewStateCnt + 1] = 19;
	                jjnewStateCnt += 2;
	                continue;
	            case 20:
	                switch (curChar >> 8) {
	                    case 0:
	                        if ((jjbitVec11[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 6:
	                        if ((jjbitVec12[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 11:
	                        if ((jjbitVec13[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 13:
	                        if ((jjbitVec14[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 14:
	                        if ((jjbitVec15[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 16:
	                        if ((jjbitVec16[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    default:
	                        if ((jjbitVec9[highIndex] & highBit) != 0L && (jjbitVec10[lowIndex] & lowBit) != 0L) {
	                            break;
	                        }
	                        continue;
	                }
	                newStates[jjnewStateCnt] = 20;
	                newStates[jjnewStateCnt + 1] = 21;
	                jjnewStateCnt += 2;
	                continue;
	            case 22:
	                switch (curChar >> 8) {
	                    case 0:
	                        if ((jjbitVec11[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 6:
	                        if ((jjbitVec12[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 11:
	                        if ((jjbitVec13[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 13:
	                        if ((jjbitVec14[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 14:
	                        if ((jjbitVec15[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    case 16:
	                        if ((jjbitVec16[lowIndex] & lowBit) == 0L) {
	                            continue;
	                        }
	                        break;
	                    default:
	                        if ((jjbitVec9[highIndex] & highBit) != 0L && (jjbitVec10[lowIndex] & lowBit) != 0L) {
	                            break;
	                        }
	                        continue;
	                }
	                // A digit-like character in the last group accepts kind 61, just as an ASCII
	                // digit does in the branch below 0x40.
	                if (jjcurKind > 61) {
	                    jjcurKind = 61;
	                }
	                newStates[jjnewStateCnt] = 22;
	                jjnewStateCnt++;
	                continue;
	            // States 4, 5, 7, 8, 9, 11, 14, 17, 19 and 21 wait for ASCII punctuation or line
	            // ends, so any character above 0x7f drops them.
	            default:
	                continue;
	        }
	        int length = jjnextStates.length;
	        do {
	            int state;
	            if (jjrounds[state = jjnextStates[--length]] != jjround) {
	                jjrounds[state] = jjround;
	                newStates[jjnewStateCnt++] = state;
	            }
	        } while (length != 0);
	    } while (remaining != 0);
	}

	/**
	 * Called when the literal walk fails or input ends. pos is the 0-based index of the last
	 * character that still fit, and active0 holds the candidates that remained. It returns the NFA
	 * states to continue from, or null when none remain. When the prefix read so far is itself a
	 * valid word, it sets matchedToken.kind to 56 or 59 and jjmatchedPos to pos, unless a literal
	 * already ended at exactly pos. active1 is not read.
	 */
	static int[] StopStringLiteralDfa_0(int pos, long active0, long active1)
	{
	   // In each case, a branch that returns a set without touching the kind covers candidates
	   // whose first pos + 1 characters already form a matched literal. At pos 2, for example,
	   // these are the "net" family, where "net" itself has matched, so its kind is kept.
	   switch (pos)
	   {
	      case 0:
	         // Bit 53 is the '/' literal; only the comment states 5 and 9 can extend it.
	         if ((active0 & 0x20000000000000L) != 0L)
	            return jjstates8;
	         // Bits 8 to 52 cover every multi-character literal. Its first letter alone is already
	         // a kind-56 word, and jjmatchedPos is left at the 0 that getNextToken set.
	         if ((active0 & 0x1fffffffffff00L) != 0L)
	         {
	            matchedToken.kind = 56;
	            return jjstates20;
	         }
	         return null;
	      case 1:
	         if ((active0 & 0x1fffffffffff00L) != 0L)
	         {
	            // The guard keeps a literal that ended at position 1 from being downgraded.
	            // Without it, a prefix such as "ne" (from "net...") simply becomes kind 56 with
	            // jjmatchedPos 1.
	            if (jjmatchedPos != 1)
	            {
	               matchedToken.kind = 56;
	               jjmatchedPos = 1;
	            }
	            return jjstates20;
	         }
	         return null;
	      case 2:
	         // Example "net ": 't' set kind 44 at position 2, the space then failed in the next
	         // stage, and this branch returns {1, 2} without changing the kind. The NFA rejects
	         // the space, so the token stays "net", kind 44.
	         if ((active0 & 0x4300001000400L) != 0L)
	            return jjstates20;
	         if ((active0 & 0xbcffffefffb00L) != 0L)
	         {
	            if (jjmatchedPos != 2)
	            {
	               matchedToken.kind = 56;
	               jjmatchedPos = 2;
	            }
	            return jjstates20;
	         }
	         // Bit 52 is "if-0". A prefix containing '-', such as "if-", cannot be a kind-56 word,
	         // so it becomes kind 59, and only state 2 is returned to continue it.
	         if ((active0 & 0x10000000000000L) != 0L)
	         {
	            if (jjmatchedPos != 2)
	            {
	               matchedToken.kind = 59;
	               jjmatchedPos = 2;
	            }
	            return jjstates1;
	         }
	         return null;
	      case 3:
	         if ((active0 & 0xfeddfffbfff00L) != 0L)
	         {
	            if (jjmatchedPos != 3)
	            {
	               matchedToken.kind = 56;
	               jjmatchedPos = 3;
	            }
	            return jjstates20;
	         }
	         if ((active0 & 0x22000000000L) != 0L)
	            return jjstates20;
	         if ((active0 & 0x10000000000000L) != 0L)
	            return jjstates1;
	         // Bit 22 is "log-props". From position 3 the prefix contains '-', so its partial
	         // forms up to position 7 are kind-59 words that continue through state 2.
	         if ((active0 & 0x400000L) != 0L)
	         {
	            if (jjmatchedPos != 3)
	            {
	               matchedToken.kind = 59;
	               jjmatchedPos = 3;
	            }
	            return jjstates1;
	         }
	         return null;
	      case 4:
	         if ((active0 & 0x400000L) != 0L)
	         {
	            if (jjmatchedPos != 4)
	            {
	               matchedToken.kind = 59;
	               jjmatchedPos = 4;
	            }
	            return jjstates1;
	         }
	         if ((active0 & 0x2400000080000L) != 0L)
	            return jjstates20;
	         if ((active0 & 0xdaddfffb7ff00L) != 0L)
	         {
	            if (jjmatchedPos != 4)
	            {
	               matchedToken.kind = 56;
	               jjmatchedPos = 4;
	            }
	            return jjstates20;
	         }
	         return null;
	      case 5:
	         if ((active0 & 0xc00000L) != 0L)
	         {
	            if (jjmatchedPos != 5)
	            {
	               matchedToken.kind = 59;
	               jjmatchedPos = 5;
	            }
	            return jjstates1;
	         }
	         if ((active0 & 0x10c1005060500L) != 0L)
	            return jjstates20;
	         if ((active0 & 0xca1cffa31fa00L) != 0L)
	         {
	            if (jjmatchedPos != 5)
	            {
	               matchedToken.kind = 56;
	               jjmatchedPos = 5;
	            }
	            return jjstates20;
	         }
	         return null;
	      case 6:
	         if ((active0 & 0x8810ff911c200L) != 0L)
	         {
	            if (jjmatchedPos != 6)
	            {
	               matchedToken.kind = 56;
	               jjmatchedPos = 6;
	            }
	            return jjstates20;
	         }
	         if ((active0 & 0x420c002203800L) != 0L)
	            return jjstates20;
	         if ((active0 & 0xc00000L) != 0L)
	         {
	            if (jjmatchedPos != 6)
	            {
	               matchedToken.kind = 59;
	               jjmatchedPos = 6;
	            }
	            return jjstates1;
	         }
	         return null;
	      case 7:
	         if ((active0 & 0xc00000L) != 0L)
	         {
	            if (jjmatchedPos != 7)
	            {
	               matchedToken.kind = 59;
	               jjmatchedPos = 7;
	            }
	            return jjstates1;
	         }
	         if ((active0 & 0x808000100000L) != 0L)
	            return jjstates20;
	         if ((active0 & 0x8010ffb01c200L) != 0L)
	         {
	            if (jjmatchedPos != 7)
	            {
	               matchedToken.kind = 56;
	               jjmatchedPos = 7;
	            }
	            return jjstates20;
	         }
	         return null;
	      case 8:
	         if ((active0 & 0x8010ffb018200L) != 0L)
	         {
	            if (jjmatchedPos != 8)
	            {
	               matchedToken.kind = 56;
	               jjmatchedPos = 8;
	            }
	            return jjstates20;
	         }
	         if ((active0 & 0x4000L) != 0L)
	            return jjstates20;
	         // At position 8 both "log-props" and "state-act" have just matched in full, so their
	         // kinds are kept and only state 2 may extend them.
	         if ((active0 & 0xc00000L) != 0L)
	            return jjstates1;
	         return null;
	      case 9:
	         if ((active0 & 0x8000841000000L) != 0L)
	            return jjstates20;
	         // Literals still running beyond position 9 become kind-56 words if cut short here;
	         // for example, "superanyo" followed by a space ends as kind 56, length 9.
	         if ((active0 & 0x107ba018200L) != 0L)
	         {
	            if (jjmatchedPos != 9)
	            {
	               matchedToken.kind = 56;
	               jjmatchedPos = 9;
	            }
	            return jjstates20;
	         }
	         return null;
	      case 10:
	         if ((active0 & 0x107b8018000L) != 0L)
	         {
	            if (jjmatchedPos != 10)
	            {
	               matchedToken.kind = 56;
	               jjmatchedPos = 10;
	            }
	            return jjstates20;
	         }
	         if ((active0 & 0x2000200L) != 0L)
	            return jjstates20;
	         return null;
	      case 11:
	         if ((active0 & 0x7a0000000L) != 0L)
	         {
	            if (jjmatchedPos != 11)
	            {
	               matchedToken.kind = 56;
	               jjmatchedPos = 11;
	            }
	            return jjstates20;
	         }
	         if ((active0 & 0x10018018000L) != 0L)
	            return jjstates20;
	         return null;
	      case 12:
	         if ((active0 & 0x7a0000000L) != 0L)
	         {
	            if (jjmatchedPos != 12)
	            {
	               matchedToken.kind = 56;
	               jjmatchedPos = 12;
	            }
	            return jjstates20;
	         }
	         return null;
	      case 13:
	         if ((active0 & 0x3a0000000L) != 0L)
	         {
	            if (jjmatchedPos != 13)
	            {
	               matchedToken.kind = 56;
	               jjmatchedPos = 13;
	            }
	            return jjstates20;
	         }
	         if ((active0 & 0x400000000L) != 0L)
	            return jjstates20;
	         return null;
	      case 14:
	         if ((active0 & 0x3a0000000L) != 0L)
	         {
	            if (jjmatchedPos != 14)
	            {
	               matchedToken.kind = 56;
	               jjmatchedPos = 14;
	            }
	            return jjstates20;
	         }
	         return null;
	      case 15:
	         if ((active0 & 0x2a0000000L) != 0L)
	         {
	            if (jjmatchedPos != 15)
	            {
	               matchedToken.kind = 56;
	               jjmatchedPos = 15;
	            }
	            return jjstates20;
	         }
	         if ((active0 & 0x100000000L) != 0L)
	            return jjstates20;
	         return null;
	      case 16:
	         if ((active0 & 0xa0000000L) != 0L)
	         {
	            if (jjmatchedPos != 16)
	            {
	               matchedToken.kind = 56;
	               jjmatchedPos = 16;
	            }
	            return jjstates20;
	         }
	         if ((active0 & 0x200000000L) != 0L)
	            return jjstates20;
	         return null;
	      case 17:
	         if ((active0 & 0x80000000L) != 0L)
	         {
	            if (jjmatchedPos != 17)
	            {
	               matchedToken.kind = 56;
	               jjmatchedPos = 17;
	            }
	            return jjstates20;
	         }
	         if ((active0 & 0x20000000L) != 0L)
	            return jjstates20;
	         return null;
	      case 18:
	         if ((active0 & 0x80000000L) != 0L)
	         {
	            if (jjmatchedPos != 18)
	            {
	               matchedToken.kind = 56;
	               jjmatchedPos = 18;
	            }
	            return jjstates20;
	         }
	         return null;
	      case 19:
	         if ((active0 & 0x80000000L) != 0L)
	         {
	            if (jjmatchedPos != 19)
	            {
	               matchedToken.kind = 56;
	               jjmatchedPos = 19;
	            }
	            return jjstates20;
	         }
	         return null;
	      case 20:
	         if ((active0 & 0x80000000L) != 0L)
	         {
	            if (jjmatchedPos != 20)
	            {
	               matchedToken.kind = 56;
	               jjmatchedPos = 20;
	            }
	            return jjstates20;
	         }
	         return null;
	      case 21:
	         if ((active0 & 0x80000000L) != 0L)
	         {
	            if (jjmatchedPos != 21)
	            {
	               matchedToken.kind = 56;
	               jjmatchedPos = 21;
	            }
	            return jjstates20;
	         }
	         return null;
	      case 22:
	         // Only "skip_encryption_methods" reaches position 22, where it has matched in full,
	         // so the set is returned without a kind change.
	         if ((active0 & 0x80000000L) != 0L)
	            return jjstates20;
	         return null;
	      default :
	         return null;
	   }
	}

	/**
	 * Turns a failed literal walk into NFA states and feeds them curChar, the character that broke
	 * the walk, at index pos + 1. If any state accepts, the match now ends at pos + 1.
	 * jjnewStateCnt is left as the number of live states, which getNextToken's loop uses to keep
	 * reading.
	 */
	static void jjStartNfa_0(int pos, long active0, long active1)
	{
	   if ((jjstartStateSet = StopStringLiteralDfa_0(pos, active0, active1)) != null)
	   {
	      // jjMoveNfa_0 reads its input count from jjnewStateCnt, so it must be set to the start
	      // set's length first.
	      jjnewStateCnt = jjstartStateSet.length;
	      jjMoveNfa_0(jjstartStateSet, jjstateSet2);
	      if (jjcurKind != Integer.MAX_VALUE)
	      {
	         matchedToken.kind = jjcurKind;
	         jjmatchedPos = pos + 1;
	         jjcurKind = Integer.MAX_VALUE;
	      }
	   }
	}

	/**
	 * Classifies a token by its first character. Blanks and one-character symbols are settled here
	 * with curPos 1. Letters that begin a literal load the candidate mask and go on to the
	 * per-position chain. '/' runs the comment states, and every other character falls to the NFA.
	 */
	private static final void jjMoveStringLiteralDfa0_0() throws IOException {
	    switch (curChar) {
	        case '\t':
	            // Tab, LF, CR and space get kinds 2, 3, 4 and 1. None of these is in jjtoToken, so
	            // getNextToken drops them and starts the next token.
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
	            matchedToken.kind = 76;
	            curPos = 1;
	            return;
	        case '"':
	            // A '"' is a one-character kind 7, which jjtoToken also excludes, so it is
	            // consumed and dropped.
	            matchedToken.kind = 7;
	            curPos = 1;
	            return;
	        case '#':
	            matchedToken.kind = 74;
	            curPos = 1;
	            return;
	        case '&':
	            matchedToken.kind = 77;
	            curPos = 1;
	            return;
	        case '\'':
	            matchedToken.kind = 54;
	            curPos = 1;
	            return;
	        case '(':
	            matchedToken.kind = 62;
	            curPos = 1;
	            return;
	        case ')':
	            matchedToken.kind = 63;
	            curPos = 1;
	            return;
	        case '*':
	            matchedToken.kind = 73;
	            curPos = 1;
	            return;
	        case '+':
	            matchedToken.kind = 72;
	            curPos = 1;
	            return;
	        case ',':
	            matchedToken.kind = 71;
	            curPos = 1;
	            return;
	        case '/':
	            // May also start a comment, so run the NFA from the comment states
	            matchedToken.kind = 53;
	            // jjstates8 holds states 5 and 9, so only a second '/' or a '*' can extend the
	            // match.
	            jjstartStateSet = jjstates8;
	            curPos = 1;
	            // This read is outside a try. At end of input, the IOException reaches
	            // getNextToken with kind 53 and curPos 1, and a lone "/" is returned.
	            curChar = input_stream.readChar();
	            jjnewStateCnt = jjstartStateSet.length;
	            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
	            if (jjcurKind != Integer.MAX_VALUE) {
	                matchedToken.kind = jjcurKind;
	                jjmatchedPos = 1;
	                jjcurKind = Integer.MAX_VALUE;
	            }
	            // Two characters have been fed. For "/a", nothing accepts 'a' and the live count
	            // is 0, so getNextToken backs up one character and returns "/". For "//", state 5
	            // leaves three live states, and the main loop reads the rest of the comment.
	            curPos = 2;
	            return;
	        case ':':
	            matchedToken.kind = 55;
	            curPos = 1;
	            return;
	        case ';':
	            matchedToken.kind = 70;
	            curPos = 1;
	            return;
	        case '<':
	            matchedToken.kind = 68;
	            curPos = 1;
	            return;
	        case '=':
	            matchedToken.kind = 75;
	            curPos = 1;
	            return;
	        case '>':
	            matchedToken.kind = 69;
	            curPos = 1;
	            return;
	        case 'S':
	            // Each letter that begins a literal loads one bit per literal starting with it and
	            // then breaks to read the second character. 'S' has only bit 26, "SPIobj".
	            jjoldActive_00 = 67108864L;
	            jjoldActive_01 = 0L;
	            break;
	        case '[':
	            matchedToken.kind = 66;
	            curPos = 1;
	            return;
	        case ']':
	            matchedToken.kind = 67;
	            curPos = 1;
	            return;
	        case 'a':
	            // 256 is bit 8, "anyobj", the only literal starting with 'a'.
	            jjoldActive_00 = 256L;
	            jjoldActive_01 = 0L;
	            break;
	        case 'c':
	            // Bits 46 and 47: "color" and "comments".
	            jjoldActive_00 = 211106232532992L;
	            jjoldActive_01 = 0L;
	            break;
	        case 'd':
	            jjoldActive_00 = 281474976710656L;
	            jjoldActive_01 = 0L;
	            break;
	        case 'e':
	            jjoldActive_00 = 536870912L;
	            jjoldActive_01 = 0L;
	            break;
	        case 'f':
	            jjoldActive_00 = 402653184L;
	            jjoldActive_01 = 0L;
	            break;
	        case 'g':
	            // Bits 38, 39 and 49: "gateway", "gateways" and "group".
	            jjoldActive_00 = 563774587142144L;
	            jjoldActive_01 = 0L;
	            break;
	        case 'h':
	            jjoldActive_00 = 2199023255552L;
	            jjoldActive_01 = 0L;
	            break;
	        case 'i':
	            // Bits 36, 51 and 52: "ipaddr", "iffullname" and "if-0".
	            jjoldActive_00 = 6755468160532480L;
	            jjoldActive_01 = 0L;
	            break;
	        case 'l':
	            jjoldActive_00 = 4456448L;
	            jjoldActive_01 = 0L;
	            break;
	        case 'm':
	            jjoldActive_00 = 18253611008L;
	            jjoldActive_01 = 0L;
	            break;
	        case 'n':
	            // Bits 10, 24, 44, 45 and 50: "netobj", "netobjadtr", "net", "network" and
	            // "netmask".
	            jjoldActive_00 = 1178676481754112L;
	            jjoldActive_01 = 0L;
	            break;
	        case 'p':
	            jjoldActive_00 = 524288L;
	            jjoldActive_01 = 0L;
	            break;
	        case 'r':
	            jjoldActive_00 = 4398046543872L;
	            jjoldActive_01 = 0L;
	            break;
	        case 's':
	            jjoldActive_00 = 8845530257920L;
	            jjoldActive_01 = 0L;
	            break;
	        case 't':
	            jjoldActive_00 = 137439158272L;
	            jjoldActive_01 = 0L;
	            break;
	        case 'v':
	            jjoldActive_00 = 1099511627776L;
	            jjoldActive_01 = 0L;
	            break;
	        case '{':
	            matchedToken.kind = 64;
	            curPos = 1;
	            return;
	        case '}':
	            matchedToken.kind = 65;
	            curPos = 1;
	            return;
	        default:
	            // One character has been used even if nothing matches. If the table entry is null,
	            // the method returns with no kind and no live states, and getNextToken reports a
	            // lexical error with an empty error_after.
	            curPos = 1;
	            if (curChar < '\u0080') {
	                // The table entry only decides whether the NFA runs at all. When it is
	                // non-null, the run still starts from all five states in jjallInitStates_0.
	                if ((jjstartStateSet = jjinitStates_0[curChar]) == null) {
	                    return;
	                }
	                jjstartStateSet = jjallInitStates_0;
	            } else
	                jjstartStateSet = jjallInitStates_0;
	            jjnewStateCnt = jjstartStateSet.length;
	            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
	            if (jjcurKind != Integer.MAX_VALUE) {
	                // jjmatchedPos is already 0 from getNextToken, so only the kind needs copying.
	                // For example, 'x' accepted by state 0 gives kind 56, ending at index 0.
	                matchedToken.kind = jjcurKind;
	                jjcurKind = Integer.MAX_VALUE;
	            }
	            return;
	    }
	    try {
	        curChar = input_stream.readChar();
	    } catch (IOException e) {
	        // End of input right after a literal's first letter: the call is made only for its
	        // side effect, which is to record that letter as a kind-56 word. For example, an input
	        // of just "a" becomes a kind-56 token "a".
	        StopStringLiteralDfa_0(0, jjoldActive_00, jjoldActive_01);
	        curPos = 1;
	        throw e;
	    }
	    // The second character is now in curChar, and the candidate mask is in jjoldActive_00.
	    jjMoveStringLiteralDfa1_0();
	}

	/**
	 * Second-character stage. It narrows jjoldActive_00 into jjnewActive_00, reads on if any
	 * candidate survives, and otherwise restarts in the NFA from position 0.
	 */
	private static final void jjMoveStringLiteralDfa1_0() throws IOException {
	    noMatch: {
	        switch (curChar) {
	            case 'P':
	                // 'P' keeps only bit 26, so "SP" is still on the way to "SPIobj".
	                if ((jjnewActive_00 = jjoldActive_00 & 0x4000000L) != 0L) {
	                    jjnewActive_01 = 0L;
	                    break;
	                }
	                // The labeled break skips the read below and goes straight to the NFA hand-off
	                // after the block.
	                break noMatch;
	            case 'a':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x1c000040000L) != 0L) {
	                    jjnewActive_01 = 0L;
	                    break;
	                }
	                break noMatch;
	            case 'd':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x40000000L) != 0L) {
	                    jjnewActive_01 = 0L;
	                    break;
	                }
	                break noMatch;
	            case 'e':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x430040320dc00L) != 0L) {
	                    jjnewActive_01 = 0L;
	                    break;
	                }
	                break noMatch;
	            case 'f':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x18000000000000L) != 0L) {
	                    jjnewActive_01 = 0L;
	                    break;
	                }
	                break noMatch;
	            case 'i':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x2000L) != 0L) {
	                    jjnewActive_01 = 0L;
	                    break;
	                }
	                break noMatch;
	            case 'k':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x380000000L) != 0L) {
	                    jjnewActive_01 = 0L;
	                    break;
	                }
	                break noMatch;
	            case 'n':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x20000100L) != 0L) {
	                    jjnewActive_01 = 0L;
	                    break;
	                }
	                break noMatch;
	            case 'o':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x1c60000400000L) != 0L) {
	                    jjnewActive_01 = 0L;
	                    break;
	                }
	                break noMatch;
	            case 'p':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x1000000000L) != 0L) {
	                    jjnewActive_01 = 0L;
	                    break;
	                }
	                break noMatch;
	            case 'r':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x20000000b0000L) != 0L) {
	                    jjnewActive_01 = 0L;
	                    break;
	                }
	                break noMatch;
	            case 't':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x800000L) != 0L) {
	                    jjnewActive_01 = 0L;
	                    break;
	                }
	                break noMatch;
	            case 'u':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x100200L) != 0L) {
	                    jjnewActive_01 = 0L;
	                    break;
	                }
	                break noMatch;
	            case 'w':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x80018000000L) != 0L) {
	                    jjnewActive_01 = 0L;
	                    break;
	                }
	                break noMatch;
	            case 'y':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x2800000000L) != 0L) {
	                    jjnewActive_01 = 0L;
	                    break;
	                }
	                break noMatch;
	            default:
	                break noMatch;
	        }
	        try {
	            curChar = input_stream.readChar();
	        } catch (IOException e) {
	            // End of input after two characters, for example "ne": StopStringLiteralDfa_0
	            // makes it kind 56 with jjmatchedPos 1, curPos becomes 2, and getNextToken's catch
	            // returns the word.
	            StopStringLiteralDfa_0(1, jjnewActive_00, jjnewActive_01);
	            curPos = 2;
	            throw e;
	        }
	        jjMoveStringLiteralDfa2_0();
	        return;
	    }
	    // Example "ax": 'x' fits no literal after 'a', so position 0 hands "a" plus 'x' to the
	    // NFA, which ends with kind 56 and jjmatchedPos 1.
	    jjStartNfa_0(0, jjoldActive_00, jjoldActive_01);
	    // Two characters have been fed: the literal's first letter and the one just handed to the
	    // NFA.
	    curPos = 2;
	}

	/**
	 * Third-character stage. break advance reads on with the survivors in jjoldActive_00. A plain
	 * break, taken when nothing survives, hands off to the NFA from position 1 using the previous
	 * stage's mask.
	 */
	private static final void jjMoveStringLiteralDfa2_0() throws IOException {
	    advance: {
	        switch (curChar) {
	            case '-':
	                // '-' keeps only bit 52, so "if-" continues toward "if-0".
	                if ((jjoldActive_00 = jjnewActive_00 & 0x10000000000000L) == 0L) {
	                    break;
	                }
	                break advance;
	            case 'I':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x4000000L) == 0L) {
	                    break;
	                }
	                break advance;
	            case '_':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x40000000L) == 0L) {
	                    break;
	                }
	                break advance;
	            case 'a':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x1000830000L) == 0L) {
	                    break;
	                }
	                break advance;
	            case 'c':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x20000000L) == 0L) {
	                    break;
	                }
	                break advance;
	            case 'f':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x8000000000000L) == 0L) {
	                    break;
	                }
	                break advance;
	            case 'g':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x400000L) == 0L) {
	                    break;
	                }
	                break advance;
	            case 'i':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x80380000000L) == 0L) {
	                    break;
	                }
	                break advance;
	            case 'l':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x410000000000L) == 0L) {
	                    break;
	                }
	                break advance;
	            case 'm':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x1800000002000L) == 0L) {
	                    break;
	                }
	                break advance;
	            case 'n':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x400000000L) == 0L) {
	                    break;
	                }
	                break advance;
	            case 'o':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x2000000080000L) == 0L) {
	                    break;
	                }
	                break advance;
	            case 'p':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x2000100200L) == 0L) {
	                    break;
	                }
	                break advance;
	            case 'r':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x1a205800L) == 0L) {
	                    break;
	                }
	                break advance;
	            case 's':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x20800008000L) == 0L) {
	                    break;
	                }
	                break advance;
	            case 't':
	                // 't' completes "net", so kind 44 is recorded at position 2 even though longer
	                // candidates ("netobj", "network", "netmask", "netobjadtr") may still follow.
	                if ((jjnewActive_00 & 0x100000000000L) != 0L) {
	                    matchedToken.kind = 44;
	                    jjmatchedPos = 2;
	                }
	                if ((jjoldActive_00 = jjnewActive_00 & 0x420c001000400L) == 0L) {
	                    break;
	                }
	                break advance;
	            case 'u':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x40000000000L) == 0L) {
	                    break;
	                }
	                break advance;
	            case 'y':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x40100L) == 0L) {
	                    break;
	                }
	                break advance;
	            default:
	                break;
	        }
	        // jjnewActive_00 is passed because the mask computed in this stage is empty. For "ne "
	        // this makes "ne" a kind-56 word of length 2.
	        jjStartNfa_0(1, jjnewActive_00, 0L);
	        curPos = 3;
	        return;
	    }
	    try {
	        curChar = input_stream.readChar();
	    } catch (IOException e) {
	        // End of input after three characters: for "net", StopStringLiteralDfa_0 keeps kind
	        // 44, because "net" matched at position 2.
	        StopStringLiteralDfa_0(2, jjoldActive_00, 0L);
	        curPos = 3;
	        throw e;
	    }
	    jjMoveStringLiteralDfa3_0();
	}

	/**
	 * Fourth-character stage with three outcomes. break advance reads on with survivors in
	 * jjnewActive_00. A plain break means a literal ended here with no longer candidate, so the
	 * NFA may extend it. break noMatch restarts in the NFA from position 2.
	 */
	private static final void jjMoveStringLiteralDfa3_0() throws IOException {
	    advance: {
	        noMatch: {
	            switch (curChar) {
	                case '-':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x400000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case '0':
	                    // '0' finishes "if-0" as kind 52. The continuation is state 2 alone,
	                    // because state 1 cannot take the '-' already in the text; for example,
	                    // "if-0x" becomes a single kind-59 token.
	                    if ((jjoldActive_00 & 0x10000000000000L) != 0L) {
	                        matchedToken.kind = 52;
	                        jjstartStateSet = jjstates1;
	                        break;
	                    }
	                    break noMatch;
	                case 'C':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x800000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'a':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x1000018000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'c':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x20000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'd':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x1000000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'e':
	                    // "type" (bit 37) is the only candidate that ends at index 3 with 'e'.
	                    // Otherwise 'e' keeps candidates such as "gateway" and "superanyobj".
	                    if ((jjoldActive_00 & 0x2000000000L) != 0L) {
	                        matchedToken.kind = 37;
	                        jjstartStateSet = jjstates20;
	                        break;
	                    }
	                    if ((jjnewActive_00 = jjoldActive_00 & 0xc000102200L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'i':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x10000000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'm':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x4800040000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'n':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x10000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'o':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x400005048500L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'p':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x380080000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'r':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x20000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 't':
	                    // 't' completes "host", kind 41, and nothing longer begins with "host".
	                    if ((jjoldActive_00 & 0x20000000000L) != 0L) {
	                        matchedToken.kind = 41;
	                        jjstartStateSet = jjstates20;
	                        break;
	                    }
	                    if ((jjnewActive_00 = jjoldActive_00 & 0xc0000800000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'u':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0xa000400000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'v':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x2205800L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'w':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x200000000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                default:
	                    break noMatch;
	            }
	            // A literal matched; let the NFA try to extend it
	            jjmatchedPos = 3;
	            curPos = 4;
	            // This read has no try. At end of input the literal kind is already set, and
	            // getNextToken's catch returns it; for example, "type" at the end gives kind 37.
	            curChar = input_stream.readChar();
	            jjnewStateCnt = jjstartStateSet.length;
	            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
	            if (jjcurKind != Integer.MAX_VALUE) {
	                matchedToken.kind = jjcurKind;
	                jjmatchedPos = 4;
	                jjcurKind = Integer.MAX_VALUE;
	            }
	            // Five characters have been fed: four of the literal and the one the NFA just
	            // took.
	            curPos = 5;
	            return;
	        }
	        // Example "colx": 'x' fits no literal after "col", so position 2 makes "col" a kind-56
	        // word, and the NFA then extends it with 'x' to jjmatchedPos 3.
	        jjStartNfa_0(2, jjoldActive_00, 0L);
	        curPos = 4;
	        return;
	    }
	    try {
	        curChar = input_stream.readChar();
	    } catch (IOException e) {
	        StopStringLiteralDfa_0(3, jjnewActive_00, 0L);
	        curPos = 4;
	        throw e;
	    }
	    jjMoveStringLiteralDfa4_0();
	}

	/**
	 * Fifth-character stage; it reads jjnewActive_00 and writes jjoldActive_00, the reverse of the
	 * stage before it.
	 */
	private static final void jjMoveStringLiteralDfa4_0() throws IOException {
	    advance: {
	        noMatch: {
	            switch (curChar) {
	                case '_':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x780000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'a':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x4000000000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'b':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x5000500L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'c':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x80000000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'd':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x11000000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'e':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x840040804800L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'g':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x200000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'i':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x1000000000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'k':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x20000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'l':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x8000000000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'n':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x18000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'o':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x200802003000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'p':
	                    // 'p' completes "group", kind 49.
	                    if ((jjnewActive_00 & 0x2000000000000L) != 0L) {
	                        matchedToken.kind = 49;
	                        jjstartStateSet = jjstates20;
	                        break;
	                    }
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x400000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'r':
	                    // 'r' completes "color", kind 46. Otherwise it keeps "superanyobj" and
	                    // "superobj".
	                    if ((jjnewActive_00 & 0x400000000000L) != 0L) {
	                        matchedToken.kind = 46;
	                        jjstartStateSet = jjstates20;
	                        break;
	                    }
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x100200L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 's':
	                    // 's' completes "props", kind 19. Otherwise it keeps "translations".
	                    if ((jjnewActive_00 & 0x80000L) != 0L) {
	                        matchedToken.kind = 19;
	                        jjstartStateSet = jjstates20;
	                        break;
	                    }
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x10000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'u':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x48000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'w':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0xc000000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'y':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x20000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                default:
	                    break noMatch;
	            }
	            jjmatchedPos = 4;
	            curPos = 5;
	            curChar = input_stream.readChar();
	            jjnewStateCnt = jjstartStateSet.length;
	            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
	            if (jjcurKind != Integer.MAX_VALUE) {
	                matchedToken.kind = jjcurKind;
	                jjmatchedPos = 5;
	                jjcurKind = Integer.MAX_VALUE;
	            }
	            curPos = 6;
	            return;
	        }
	        // A mismatch at index 4 restarts in the NFA at position 3 with this stage's input
	        // mask.
	        jjStartNfa_0(3, jjnewActive_00, 0L);
	        curPos = 5;
	        return;
	    }
	    try {
	        curChar = input_stream.readChar();
	    } catch (IOException e) {
	        StopStringLiteralDfa_0(4, jjoldActive_00, 0L);
	        curPos = 5;
	        throw e;
	    }
	    jjMoveStringLiteralDfa5_0();
	}

	/**
	 * Sixth-character stage, covering the six-letter literals and the ones that pass through them.
	 */
	private static final void jjMoveStringLiteralDfa5_0() throws IOException {
	    advance: {
	        noMatch: {
	            switch (curChar) {
	                case '-':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x800000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case '_':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x10000000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'a':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0xc000000200L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'b':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x2003000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'c':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x200000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'd':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x18000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'e':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x80200000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'h':
	                    if ((jjoldActive_00 & 0x80000000000L) != 0L) {
	                        matchedToken.kind = 43;
	                        jjstartStateSet = jjstates20;
	                        break;
	                    }
	                    break noMatch;
	                case 'j':
	                    // 'j' can finish three different six-letter literals. "anyobj" and
	                    // "SPIobj" end immediately, while "netobj" records kind 10 at position 5
	                    // and still lets "netobjadtr" go on.
	                    if ((jjoldActive_00 & 0x100L) != 0L) {
	                        matchedToken.kind = 8;
	                        jjstartStateSet = jjstates20;
	                        break;
	                    }
	                    if ((jjoldActive_00 & 0x400L) != 0L) {
	                        // There is no break here: kind 10 stands as the best match, and the
	                        // code below checks whether "netobjadtr" survives.
	                        matchedToken.kind = 10;
	                        jjmatchedPos = 5;
	                    } else if ((jjoldActive_00 & 0x4000000L) != 0L) {
	                        matchedToken.kind = 26;
	                        jjstartStateSet = jjstates20;
	                        break;
	                    }
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x1000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'l':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x8000000010000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'm':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x100000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'n':
	                    // 'n' completes "domain", kind 48.
	                    if ((jjoldActive_00 & 0x1000000000000L) != 0L) {
	                        matchedToken.kind = 48;
	                        jjstartStateSet = jjstates20;
	                        break;
	                    }
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x800800000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'o':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x100000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'p':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x20000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'r':
	                    // 'r' completes either "ipaddr" (36) or "router" (42); the other
	                    // candidates with 'r' at index 5 continue.
	                    if ((jjoldActive_00 & 0x1000000000L) != 0L) {
	                        matchedToken.kind = 36;
	                        jjstartStateSet = jjstates20;
	                        break;
	                    }
	                    if ((jjoldActive_00 & 0x40000000000L) != 0L) {
	                        matchedToken.kind = 42;
	                        jjstartStateSet = jjstates20;
	                        break;
	                    }
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x20000040c800L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 's':
	                    // 's' completes "tracks", kind 17.
	                    if ((jjoldActive_00 & 0x20000L) != 0L) {
	                        matchedToken.kind = 17;
	                        jjstartStateSet = jjstates20;
	                        break;
	                    }
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x4000400000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 't':
	                    // 't' completes "layout", kind 18.
	                    if ((jjoldActive_00 & 0x40000L) != 0L) {
	                        matchedToken.kind = 18;
	                        jjstartStateSet = jjstates20;
	                        break;
	                    }
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x40000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                default:
	                    break noMatch;
	            }
	            jjmatchedPos = 5;
	            curPos = 6;
	            curChar = input_stream.readChar();
	            jjnewStateCnt = jjstartStateSet.length;
	            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
	            if (jjcurKind != Integer.MAX_VALUE) {
	                matchedToken.kind = jjcurKind;
	                jjmatchedPos = 6;
	                jjcurKind = Integer.MAX_VALUE;
	            }
	            curPos = 7;
	            return;
	        }
	        // Example "layoux": 'x' breaks "layout" at index 5, so position 4 makes "layou" kind
	        // 56, and the NFA extends it with 'x'.
	        jjStartNfa_0(4, jjoldActive_00, 0L);
	        curPos = 6;
	        return;
	    }
	    try {
	        curChar = input_stream.readChar();
	    } catch (IOException e) {
	        StopStringLiteralDfa_0(5, jjnewActive_00, 0L);
	        curPos = 6;
	        throw e;
	    }
	    jjMoveStringLiteralDfa6_0();
	}

	/**
	 * Seventh-character stage. A few literals end here, and some of them stay open for a longer
	 * literal that shares the same prefix.
	 */
	private static final void jjMoveStringLiteralDfa6_0() throws IOException {
	    advance: {
	        noMatch: {
	            switch (curChar) {
	                case '_':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x18000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'a':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x101810000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'b':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x100000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'c':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x8000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'e':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x400000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'h':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x40000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'i':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x10000000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'j':
	                    // "servobj" records kind 12 at position 6 and keeps "servobjadtr" alive,
	                    // the same pattern as "netobj" in the stage before.
	                    if ((jjnewActive_00 & 0x1000L) != 0L) {
	                        matchedToken.kind = 12;
	                        jjmatchedPos = 6;
	                    } else if ((jjnewActive_00 & 0x2000L) != 0L) {
	                        matchedToken.kind = 13;
	                        jjstartStateSet = jjstates20;
	                        break;
	                    }
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x2000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'k':
	                    // 'k' completes "network" (45) or "netmask" (50).
	                    if ((jjnewActive_00 & 0x200000000000L) != 0L) {
	                        matchedToken.kind = 45;
	                        jjstartStateSet = jjstates20;
	                        break;
	                    }
	                    if ((jjnewActive_00 & 0x4000000000000L) != 0L) {
	                        matchedToken.kind = 50;
	                        jjstartStateSet = jjstates20;
	                        break;
	                    }
	                    break noMatch;
	                case 'n':
	                    if ((jjnewActive_00 & 0x200000L) != 0L) {
	                        matchedToken.kind = 21;
	                        jjstartStateSet = jjstates20;
	                        break;
	                    }
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x8000080000200L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'o':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x200404000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 's':
	                    // 's' completes "servers", kind 11.
	                    if ((jjnewActive_00 & 0x800L) != 0L) {
	                        matchedToken.kind = 11;
	                        jjstartStateSet = jjstates20;
	                        break;
	                    }
	                    break noMatch;
	                case 't':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x800820000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'y':
	                    // "gateway" records kind 38 at position 6, while "gateways" may still
	                    // follow. For "gateways", the next stage raises the kind to 39 at position
	                    // 7.
	                    if ((jjnewActive_00 & 0x4000000000L) != 0L) {
	                        matchedToken.kind = 38;
	                        jjmatchedPos = 6;
	                    }
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x8000000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                default:
	                    break noMatch;
	            }
	            jjmatchedPos = 6;
	            curPos = 7;
	            curChar = input_stream.readChar();
	            jjnewStateCnt = jjstartStateSet.length;
	            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
	            if (jjcurKind != Integer.MAX_VALUE) {
	                matchedToken.kind = jjcurKind;
	                jjmatchedPos = 7;
	                jjcurKind = Integer.MAX_VALUE;
	            }
	            curPos = 8;
	            return;
	        }
	        // If the next character breaks the walk, StopStringLiteralDfa_0 at position 5 decides
	        // between keeping a literal that ended there and making a kind-56 word.
	        jjStartNfa_0(5, jjnewActive_00, 0L);
	        curPos = 7;
	        return;
	    }
	    try {
	        curChar = input_stream.readChar();
	    } catch (IOException e) {
	        StopStringLiteralDfa_0(6, jjoldActive_00, 0L);
	        curPos = 7;
	        throw e;
	    }
	    jjMoveStringLiteralDfa7_0();
	}

	/**
	 * Eighth-character stage.
	 */
	private static final void jjMoveStringLiteralDfa7_0() throws IOException {
	    advance: {
	        noMatch: {
	            switch (curChar) {
	                case 'a':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x8000802000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'b':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x4000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'c':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x180800000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'd':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x1000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'e':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x8000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'i':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x20000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'j':
	                    // 'j' completes "superobj", kind 20.
	                    if ((jjoldActive_00 & 0x100000L) != 0L) {
	                        matchedToken.kind = 20;
	                        jjstartStateSet = jjstates20;
	                        break;
	                    }
	                    break noMatch;
	                case 'l':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x400000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'm':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x200000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'o':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x40000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'p':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x10000400000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 's':
	                    // 's' completes "gateways" (39) or "comments" (47). Otherwise it keeps the
	                    // "fwrand_seed" pair.
	                    if ((jjoldActive_00 & 0x8000000000L) != 0L) {
	                        matchedToken.kind = 39;
	                        jjstartStateSet = jjstates20;
	                        break;
	                    }
	                    if ((jjoldActive_00 & 0x800000000000L) != 0L) {
	                        matchedToken.kind = 47;
	                        jjstartStateSet = jjstates20;
	                        break;
	                    }
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x18000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 't':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x10000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'y':
	                    if ((jjnewActive_00 = jjoldActive_00 & 0x200L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                default:
	                    break noMatch;
	            }
	            jjmatchedPos = 7;
	            curPos = 8;
	            curChar = input_stream.readChar();
	            jjnewStateCnt = jjstartStateSet.length;
	            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
	            if (jjcurKind != Integer.MAX_VALUE) {
	                matchedToken.kind = jjcurKind;
	                jjmatchedPos = 8;
	                jjcurKind = Integer.MAX_VALUE;
	            }
	            curPos = 9;
	            return;
	        }
	        jjStartNfa_0(6, jjoldActive_00, 0L);
	        curPos = 8;
	        return;
	    }
	    try {
	        curChar = input_stream.readChar();
	    } catch (IOException e) {
	        StopStringLiteralDfa_0(7, jjnewActive_00, 0L);
	        curPos = 8;
	        throw e;
	    }
	    jjMoveStringLiteralDfa8_0();
	}

	/**
	 * Ninth-character stage.
	 */
	private static final void jjMoveStringLiteralDfa8_0() throws IOException {
	    advance: {
	        noMatch: {
	            switch (curChar) {
	                case '_':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x100000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'a':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x10000000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'c':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x800000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'd':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x42000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'e':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x418000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'i':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x10000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'j':
	                    // 'j' completes "serverobj", kind 14.
	                    if ((jjnewActive_00 & 0x4000L) != 0L) {
	                        matchedToken.kind = 14;
	                        jjstartStateSet = jjstates20;
	                        break;
	                    }
	                    break noMatch;
	                case 'm':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x8000000000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'o':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x20000200L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'p':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x200000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 'r':
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x80000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 's':
	                    // "log-props" ends here, kind 22. Its continuation is state 2 only,
	                    // because the '-' in it rules out a kind-56 word.
	                    if ((jjnewActive_00 & 0x400000L) != 0L) {
	                        matchedToken.kind = 22;
	                        jjstartStateSet = jjstates1;
	                        break;
	                    }
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x8000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                case 't':
	                    // "state-act" ends here, kind 23, with the same continuation reasoning as
	                    // "log-props".
	                    if ((jjnewActive_00 & 0x800000L) != 0L) {
	                        matchedToken.kind = 23;
	                        jjstartStateSet = jjstates1;
	                        break;
	                    }
	                    if ((jjoldActive_00 = jjnewActive_00 & 0x1000000L) == 0L) {
	                        break noMatch;
	                    }
	                    break advance;
	                default:
	                    break noMatch;
	            }
	            jjmatchedPos = 8;
	            curPos = 9;
	            curChar = input_stream.readChar();
	            jjnewStateCnt = jjstartStateSet.length;
	            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
	            if (jjcurKind != Integer.MAX_VALUE) {
	                matchedToken.kind = jjcurKind;
	                jjmatchedPos = 9;
	                jjcurKind = Integer.MAX_VALUE;
	            }
	            curPos = 10;
	            return;
	        }
	        jjStartNfa_0(7, jjnewActive_00, 0L);
	        curPos = 9;
	        return;
	    }
	    try {
	        curChar = input_stream.readChar();
	    } catch (IOException e) {
	        StopStringLiteralDfa_0(8, jjoldActive_00, 0L);
	        curPos = 9;
	        throw e;
	    }
	    jjMoveStringLiteralDfa9_0();
	}

	/**
	 * Tenth-character stage. The NFA hand-off is written out in each case rather than through a
	 * label, and it always uses position 8 with the incoming mask.
	 */
	private static final void jjMoveStringLiteralDfa9_0() throws IOException {
	    advance: {
	        switch (curChar) {
	            case '_':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x200000000L) == 0L) {
	                    jjStartNfa_0(8, jjoldActive_00, 0L);
	                    curPos = 10;
	                    return;
	                }
	                break advance;
	            case 'b':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x200L) == 0L) {
	                    jjStartNfa_0(8, jjoldActive_00, 0L);
	                    curPos = 10;
	                    return;
	                }
	                break advance;
	            case 'c':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x400000000L) == 0L) {
	                    jjStartNfa_0(8, jjoldActive_00, 0L);
	                    curPos = 10;
	                    return;
	                }
	                break advance;
	            case 'd':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x10000000000L) == 0L) {
	                    jjStartNfa_0(8, jjoldActive_00, 0L);
	                    curPos = 10;
	                    return;
	                }
	                break advance;
	            case 'e':
	                // 'e' completes "iffullname", kind 51.
	                if ((jjoldActive_00 & 0x8000000000000L) != 0L) {
	                    matchedToken.kind = 51;
	                    jjstartStateSet = jjstates20;
	                    break;
	                }
	                if ((jjnewActive_00 = jjoldActive_00 & 0x18000000L) == 0L) {
	                    jjStartNfa_0(8, jjoldActive_00, 0L);
	                    curPos = 10;
	                    return;
	                }
	                break advance;
	            case 'm':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x100000000L) == 0L) {
	                    jjStartNfa_0(8, jjoldActive_00, 0L);
	                    curPos = 10;
	                    return;
	                }
	                break advance;
	            case 'n':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x20000000L) == 0L) {
	                    jjStartNfa_0(8, jjoldActive_00, 0L);
	                    curPos = 10;
	                    return;
	                }
	                break advance;
	            case 'o':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x18000L) == 0L) {
	                    jjStartNfa_0(8, jjoldActive_00, 0L);
	                    curPos = 10;
	                    return;
	                }
	                break advance;
	            case 'r':
	                // 'r' completes "netobjadtr", kind 24. Trace: 'j' recorded kind 10 at index 5,
	                // then 'a', 'd' and 't' kept bit 24 alive, and this 'r' raises the kind to 24
	                // at index 9.
	                if ((jjoldActive_00 & 0x1000000L) != 0L) {
	                    matchedToken.kind = 24;
	                    jjstartStateSet = jjstates20;
	                    break;
	                }
	                jjStartNfa_0(8, jjoldActive_00, 0L);
	                curPos = 10;
	                return;
	            case 's':
	                // 's' completes "md_methods", kind 30.
	                if ((jjoldActive_00 & 0x40000000L) != 0L) {
	                    matchedToken.kind = 30;
	                    jjstartStateSet = jjstates20;
	                    break;
	                }
	                jjStartNfa_0(8, jjoldActive_00, 0L);
	                curPos = 10;
	                return;
	            case 't':
	                // 't' completes "sysContact", kind 35.
	                if ((jjoldActive_00 & 0x800000000L) != 0L) {
	                    matchedToken.kind = 35;
	                    jjstartStateSet = jjstates20;
	                    break;
	                }
	                if ((jjnewActive_00 = jjoldActive_00 & 0x2000000L) == 0L) {
	                    jjStartNfa_0(8, jjoldActive_00, 0L);
	                    curPos = 10;
	                    return;
	                }
	                break advance;
	            case 'y':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x80000000L) == 0L) {
	                    jjStartNfa_0(8, jjoldActive_00, 0L);
	                    curPos = 10;
	                    return;
	                }
	                break advance;
	            default:
	                jjStartNfa_0(8, jjoldActive_00, 0L);
	                curPos = 10;
	                return;
	        }
	        jjmatchedPos = 9;
	        curPos = 10;
	        curChar = input_stream.readChar();
	        jjnewStateCnt = jjstartStateSet.length;
	        jjMoveNfa_0(jjstartStateSet, jjstateSet2);
	        if (jjcurKind != Integer.MAX_VALUE) {
	            matchedToken.kind = jjcurKind;
	            jjmatchedPos = 10;
	            jjcurKind = Integer.MAX_VALUE;
	        }
	        curPos = 11;
	        return;
	    }
	    try {
	        curChar = input_stream.readChar();
	    } catch (IOException e) {
	        StopStringLiteralDfa_0(9, jjnewActive_00, 0L);
	        curPos = 10;
	        throw e;
	    }
	    jjMoveStringLiteralDfa10_0();
	}

	/**
	 * Eleventh-character stage; mismatches hand off at position 9.
	 */
	private static final void jjMoveStringLiteralDfa10_0() throws IOException {
	    advance: {
	        switch (curChar) {
	            case '_':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x20000000L) == 0L) {
	                    jjStartNfa_0(9, jjnewActive_00, 0L);
	                    curPos = 11;
	                    return;
	                }
	                break advance;
	            case 'b':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x8000L) == 0L) {
	                    jjStartNfa_0(9, jjnewActive_00, 0L);
	                    curPos = 11;
	                    return;
	                }
	                break advance;
	            case 'd':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x10018000000L) == 0L) {
	                    jjStartNfa_0(9, jjnewActive_00, 0L);
	                    curPos = 11;
	                    return;
	                }
	                break advance;
	            case 'e':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x100000000L) == 0L) {
	                    jjStartNfa_0(9, jjnewActive_00, 0L);
	                    curPos = 11;
	                    return;
	                }
	                break advance;
	            case 'j':
	                // 'j' completes "superanyobj", kind 9.
	                if ((jjnewActive_00 & 0x200L) != 0L) {
	                    matchedToken.kind = 9;
	                    jjstartStateSet = jjstates20;
	                    break;
	                }
	                jjStartNfa_0(9, jjnewActive_00, 0L);
	                curPos = 11;
	                return;
	            case 'm':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x200000000L) == 0L) {
	                    jjStartNfa_0(9, jjnewActive_00, 0L);
	                    curPos = 11;
	                    return;
	                }
	                break advance;
	            case 'n':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x10000L) == 0L) {
	                    jjStartNfa_0(9, jjnewActive_00, 0L);
	                    curPos = 11;
	                    return;
	                }
	                break advance;
	            case 'p':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x80000000L) == 0L) {
	                    jjStartNfa_0(9, jjnewActive_00, 0L);
	                    curPos = 11;
	                    return;
	                }
	                break advance;
	            case 'r':
	                // 'r' completes "servobjadtr", kind 25.
	                if ((jjnewActive_00 & 0x2000000L) != 0L) {
	                    matchedToken.kind = 25;
	                    jjstartStateSet = jjstates20;
	                    break;
	                }
	                jjStartNfa_0(9, jjnewActive_00, 0L);
	                curPos = 11;
	                return;
	            case 't':
	                if ((jjoldActive_00 = jjnewActive_00 & 0x400000000L) == 0L) {
	                    jjStartNfa_0(9, jjnewActive_00, 0L);
	                    curPos = 11;
	                    return;
	                }
	                break advance;
	            default:
	                jjStartNfa_0(9, jjnewActive_00, 0L);
	                curPos = 11;
	                return;
	        }
	        jjmatchedPos = 10;
	        curPos = 11;
	        curChar = input_stream.readChar();
	        jjnewStateCnt = jjstartStateSet.length;
	        jjMoveNfa_0(jjstartStateSet, jjstateSet2);
	        if (jjcurKind != Integer.MAX_VALUE) {
	            matchedToken.kind = jjcurKind;
	            jjmatchedPos = 11;
	            jjcurKind = Integer.MAX_VALUE;
	        }
	        curPos = 12;
	        return;
	    }
	    try {
	        curChar = input_stream.readChar();
	    } catch (IOException e) {
	        StopStringLiteralDfa_0(10, jjoldActive_00, 0L);
	        curPos = 11;
	        throw e;
	    }
	    jjMoveStringLiteralDfa11_0();
	}

	/**
	 * Twelfth-character stage. literalMatched collects the literals that end here, so that the NFA
	 * can extend them, while the letters 'e', 'i', 'm' and 't' read on for the longer method-list
	 * literals.
	 */
	private static final void jjMoveStringLiteralDfa11_0() throws IOException {
	    literalMatched: {
	        switch (curChar) {
	            case '1':
	                // '1' or '2' decides between "fwrand_seed1" (27) and "fwrand_seed2" (28).
	                if ((jjoldActive_00 & 0x8000000L) != 0L) {
	                    matchedToken.kind = 27;
	                    jjstartStateSet = jjstates20;
	                    break literalMatched;
	                }
	                jjStartNfa_0(10, jjoldActive_00, 0L);
	                curPos = 12;
	                return;
	            case '2':
	                if ((jjoldActive_00 & 0x10000000L) != 0L) {
	                    matchedToken.kind = 28;
	                    jjstartStateSet = jjstates20;
	                    break literalMatched;
	                }
	                jjStartNfa_0(10, jjoldActive_00, 0L);
	                curPos = 12;
	                return;
	            case 'e':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x200000000L) == 0L) {
	                    jjStartNfa_0(10, jjoldActive_00, 0L);
	                    curPos = 12;
	                    return;
	                }
	                break;
	            case 'i':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x400000000L) == 0L) {
	                    jjStartNfa_0(10, jjoldActive_00, 0L);
	                    curPos = 12;
	                    return;
	                }
	                break;
	            case 'j':
	                // 'j' completes "resourcesobj", kind 15.
	                if ((jjoldActive_00 & 0x8000L) != 0L) {
	                    matchedToken.kind = 15;
	                    jjstartStateSet = jjstates20;
	                    break literalMatched;
	                }
	                jjStartNfa_0(10, jjoldActive_00, 0L);
	                curPos = 12;
	                return;
	            case 'm':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x20000000L) == 0L) {
	                    jjStartNfa_0(10, jjoldActive_00, 0L);
	                    curPos = 12;
	                    return;
	                }
	                break;
	            case 'r':
	                // 'r' completes "valid_ipaddr", kind 40.
	                if ((jjoldActive_00 & 0x10000000000L) != 0L) {
	                    matchedToken.kind = 40;
	                    jjstartStateSet = jjstates20;
	                    break literalMatched;
	                }
	                jjStartNfa_0(10, jjoldActive_00, 0L);
	                curPos = 12;
	                return;
	            case 's':
	                // 's' completes "translations", kind 16.
	                if ((jjoldActive_00 & 0x10000L) != 0L) {
	                    matchedToken.kind = 16;
	                    jjstartStateSet = jjstates20;
	                    break literalMatched;
	                }
	                jjStartNfa_0(10, jjoldActive_00, 0L);
	                curPos = 12;
	                return;
	            case 't':
	                if ((jjnewActive_00 = jjoldActive_00 & 0x180000000L) == 0L) {
	                    jjStartNfa_0(10, jjoldActive_00, 0L);
	                    curPos = 12;
	                    return;
	                }
	                break;
	            default:
	                jjStartNfa_0(10, jjoldActive_00, 0L);
	                curPos = 12;
	                return;
	        }
	        try {
	            curChar = input_stream.readChar();
	        } catch (IOException e) {
	            // End of input after twelve characters: for a cut-off "skip_encrypt" this records
	            // kind 56 at position 11.
	            StopStringLiteralDfa_0(11, jjnewActive_00, 0L);
	            curPos = 12;
	            throw e;
	        }
	        jjMoveStringLiteralDfa12_0();
	        return;
	    }
	    // A literal ended at index 11. The NFA may still extend it, in which case the kind becomes
	    // 56 or 59 and the match ends at index 12.
	    jjmatchedPos = 11;
	    curPos = 12;
	    curChar = input_stream.readChar();
	    jjnewStateCnt = jjstartStateSet.length;
	    jjMoveNfa_0(jjstartStateSet, jjstateSet2);
	    if (jjcurKind != Integer.MAX_VALUE) {
	        matchedToken.kind = jjcurKind;
	        jjmatchedPos = 12;
	        jjcurKind = Integer.MAX_VALUE;
	    }
	    curPos = 13;
	}

	/**
	 * Thirteenth-character stage. From here on, only candidates in bits 29 to 34 remain: the
	 * method lists and "menu_selection".
	 */
	private static final void jjMoveStringLiteralDfa12_0() throws IOException {
	    switch (curChar) {
	        case 'e':
	            if ((jjoldActive_00 = jjnewActive_00 & 0x20000000L) == 0L) {
	                jjStartNfa_0(11, jjnewActive_00, 0L);
	                curPos = 13;
	                return;
	            }
	            break;
	        case 'h':
	            if ((jjoldActive_00 = jjnewActive_00 & 0x100000000L) == 0L) {
	                jjStartNfa_0(11, jjnewActive_00, 0L);
	                curPos = 13;
	                return;
	            }
	            break;
	        case 'i':
	            if ((jjoldActive_00 = jjnewActive_00 & 0x80000000L) == 0L) {
	                jjStartNfa_0(11, jjnewActive_00, 0L);
	                curPos = 13;
	                return;
	            }
	            break;
	        case 'o':
	            if ((jjoldActive_00 = jjnewActive_00 & 0x400000000L) == 0L) {
	                jjStartNfa_0(11, jjnewActive_00, 0L);
	                curPos = 13;
	                return;
	            }
	            break;
	        case 't':
	            if ((jjoldActive_00 = jjnewActive_00 & 0x200000000L) == 0L) {
	                jjStartNfa_0(11, jjnewActive_00, 0L);
	                curPos = 13;
	                return;
	            }
	            break;
	        default:
	            jjStartNfa_0(11, jjnewActive_00, 0L);
	            curPos = 13;
	            return;
	    }
	    try {
	        curChar = input_stream.readChar();
	    } catch (IOException e) {
	        StopStringLiteralDfa_0(12, jjoldActive_00, 0L);
	        curPos = 13;
	        throw e;
	    }
	    jjMoveStringLiteralDfa13_0();
	}

	/**
	 * Fourteenth-character stage.
	 */
	private static final void jjMoveStringLiteralDfa13_0() throws IOException {
	    switch (curChar) {
	        case 'h':
	            if ((jjnewActive_00 = jjoldActive_00 & 0x200000000L) == 0L) {
	                jjStartNfa_0(12, jjoldActive_00, 0L);
	                curPos = 14;
	                return;
	            }
	            break;
	        case 'n':
	            // 'n' completes "menu_selection" (14 characters, last index 13). The NFA extension
	            // is written out inline here.
	            if ((jjoldActive_00 & 0x400000000L) != 0L) {
	                matchedToken.kind = 34;
	                jjstartStateSet = jjstates20;
	                jjmatchedPos = 13;
	                curPos = 14;
	                curChar = input_stream.readChar();
	                jjnewStateCnt = jjstartStateSet.length;
	                jjMoveNfa_0(jjstartStateSet, jjstateSet2);
	                if (jjcurKind != Integer.MAX_VALUE) {
	                    matchedToken.kind = jjcurKind;
	                    jjmatchedPos = 14;
	                    jjcurKind = Integer.MAX_VALUE;
	                }
	                curPos = 15;
	                return;
	            }
	            jjStartNfa_0(12, jjoldActive_00, 0L);
	            curPos = 14;
	            return;
	        case 'o':
	            if ((jjnewActive_00 = jjoldActive_00 & 0x180000000L) == 0L) {
	                jjStartNfa_0(12, jjoldActive_00, 0L);
	                curPos = 14;
	                return;
	            }
	            break;
	        case 't':
	            if ((jjnewActive_00 = jjoldActive_00 & 0x20000000L) == 0L) {
	                jjStartNfa_0(12, jjoldActive_00, 0L);
	                curPos = 14;
	                return;
	            }
	            break;
	        default:
	            jjStartNfa_0(12, jjoldActive_00, 0L);
	            curPos = 14;
	            return;
	    }
	    try {
	        curChar = input_stream.readChar();
	    } catch (IOException e) {
	        StopStringLiteralDfa_0(13, jjnewActive_00, 0L);
	        curPos = 14;
	        throw e;
	    }
	    jjMoveStringLiteralDfa14_0();
	}

	/**
	 * Fifteenth-character stage; only "skip_"-prefixed literals and "encryption_methods" remain.
	 */
	private static final void jjMoveStringLiteralDfa14_0() throws IOException {
	    switch (curChar) {
	        case 'd':
	            if ((jjoldActive_00 = jjnewActive_00 & 0x100000000L) == 0L) {
	                jjStartNfa_0(13, jjnewActive_00, 0L);
	                curPos = 15;
	                return;
	            }
	            break;
	        case 'h':
	            if ((jjoldActive_00 = jjnewActive_00 & 0x20000000L) == 0L) {
	                jjStartNfa_0(13, jjnewActive_00, 0L);
	                curPos = 15;
	                return;
	            }
	            break;
	        case 'n':
	            if ((jjoldActive_00 = jjnewActive_00 & 0x80000000L) == 0L) {
	                jjStartNfa_0(13, jjnewActive_00, 0L);
	                curPos = 15;
	                return;
	            }
	            break;
	        case 'o':
	            if ((jjoldActive_00 = jjnewActive_00 & 0x200000000L) == 0L) {
	                jjStartNfa_0(13, jjnewActive_00, 0L);
	                curPos = 15;
	                return;
	            }
	            break;
	        default:
	            jjStartNfa_0(13, jjnewActive_00, 0L);
	            curPos = 15;
	            return;
	    }
	    try {
	        curChar = input_stream.readChar();
	    } catch (IOException e) {
	        StopStringLiteralDfa_0(14, jjoldActive_00, 0L);
	        curPos = 15;
	        throw e;
	    }
	    jjMoveStringLiteralDfa15_0();
	}

	/**
	 * Sixteenth-character stage.
	 */
	private static final void jjMoveStringLiteralDfa15_0() throws IOException {
	    switch (curChar) {
	        case '_':
	            if ((jjnewActive_00 = jjoldActive_00 & 0x80000000L) == 0L) {
	                jjStartNfa_0(14, jjoldActive_00, 0L);
	                curPos = 16;
	                return;
	            }
	            break;
	        case 'd':
	            if ((jjnewActive_00 = jjoldActive_00 & 0x200000000L) == 0L) {
	                jjStartNfa_0(14, jjoldActive_00, 0L);
	                curPos = 16;
	                return;
	            }
	            break;
	        case 'o':
	            if ((jjnewActive_00 = jjoldActive_00 & 0x20000000L) == 0L) {
	                jjStartNfa_0(14, jjoldActive_00, 0L);
	                curPos = 16;
	                return;
	            }
	            break;
	        case 's':
	            // 's' completes "skip_mac_methods" (16 characters, last index 15), kind 32.
	            if ((jjoldActive_00 & 0x100000000L) != 0L) {
	                matchedToken.kind = 32;
	                jjstartStateSet = jjstates20;
	                jjmatchedPos = 15;
	                curPos = 16;
	                curChar = input_stream.readChar();
	                jjnewStateCnt = jjstartStateSet.length;
	                jjMoveNfa_0(jjstartStateSet, jjstateSet2);
	                if (jjcurKind != Integer.MAX_VALUE) {
	                    matchedToken.kind = jjcurKind;
	                    jjmatchedPos = 16;
	                    jjcurKind = Integer.MAX_VALUE;
	                }
	                curPos = 17;
	                return;
	            }
	            jjStartNfa_0(14, jjoldActive_00, 0L);
	            curPos = 16;
	            return;
	        default:
	            jjStartNfa_0(14, jjoldActive_00, 0L);
	            curPos = 16;
	            return;
	    }
	    try {
	        curChar = input_stream.readChar();
	    } catch (IOException e) {
	        StopStringLiteralDfa_0(15, jjnewActive_00, 0L);
	        curPos = 16;
	        throw e;
	    }
	    jjMoveStringLiteralDfa16_0();
	}

	/**
	 * Seventeenth-character stage.
	 */
	private static final void jjMoveStringLiteralDfa16_0() throws IOException {
	    switch (curChar) {
	        case 'd':
	            if ((jjoldActive_00 = jjnewActive_00 & 0x20000000L) == 0L) {
	                jjStartNfa_0(15, jjnewActive_00, 0L);
	                curPos = 17;
	                return;
	            }
	            break;
	        case 'm':
	            if ((jjoldActive_00 = jjnewActive_00 & 0x80000000L) == 0L) {
	                jjStartNfa_0(15, jjnewActive_00, 0L);
	                curPos = 17;
	                return;
	            }
	            break;
	        case 's':
	            // 's' completes "skip_comp_methods" (17 characters, last index 16), kind 33.
	            if ((jjnewActive_00 & 0x200000000L) != 0L) {
	                matchedToken.kind = 33;
	                jjstartStateSet = jjstates20;
	                jjmatchedPos = 16;
	                curPos = 17;
	                curChar = input_stream.readChar();
	                jjnewStateCnt = jjstartStateSet.length;
	                jjMoveNfa_0(jjstartStateSet, jjstateSet2);
	                if (jjcurKind != Integer.MAX_VALUE) {
	                    matchedToken.kind = jjcurKind;
	                    jjmatchedPos = 17;
	                    jjcurKind = Integer.MAX_VALUE;
	                }
	                curPos = 18;
	                return;
	            }
	            jjStartNfa_0(15, jjnewActive_00, 0L);
	            curPos = 17;
	            return;
	        default:
	            jjStartNfa_0(15, jjnewActive_00, 0L);
	            curPos = 17;
	            return;
	    }
	    try {
	        curChar = input_stream.readChar();
	    } catch (IOException e) {
	        StopStringLiteralDfa_0(16, jjoldActive_00, 0L);
	        curPos = 17;
	        throw e;
	    }
	    jjMoveStringLiteralDfa17_0();
	}

	/**
	 * Eighteenth-character stage. 's' ends "encryption_methods", and 'e' continues
	 * "skip_encryption_methods", the only longer candidate.
	 */
	private static final void jjMoveStringLiteralDfa17_0() throws IOException {
	    switch (curChar) {
	        case 'e':
	            if ((jjnewActive_00 = jjoldActive_00 & 0x80000000L) == 0L) {
	                break;
	            }
	            try {
	                curChar = input_stream.readChar();
	            } catch (IOException e) {
	                StopStringLiteralDfa_0(17, jjnewActive_00, 0L);
	                curPos = 18;
	                throw e;
	            }
	            jjMoveStringLiteralDfa18_0();
	            return;
	        case 's':
	            // "encryption_methods" has 18 characters, so its last index is 17 and its kind is
	            // 29.
	            if ((jjoldActive_00 & 0x20000000L) != 0L) {
	                matchedToken.kind = 29;
	                jjstartStateSet = jjstates20;
	                jjmatchedPos = 17;
	                curPos = 18;
	                curChar = input_stream.readChar();
	                jjnewStateCnt = jjstartStateSet.length;
	                jjMoveNfa_0(jjstartStateSet, jjstateSet2);
	                if (jjcurKind != Integer.MAX_VALUE) {
	                    matchedToken.kind = jjcurKind;
	                    jjmatchedPos = 18;
	                    jjcurKind = Integer.MAX_VALUE;
	                }
	                curPos = 19;
	                return;
	            }
	            break;
	        default:
	            break;
	    }
	    // Any other character, or a letter whose candidate is gone, restarts in the NFA at
	    // position 16.
	    jjStartNfa_0(16, jjoldActive_00, 0L);
	    curPos = 18;
	}

	/**
	 * From here to the end, each stage checks one fixed letter of "skip_encryption_methods" (bit
	 * 31) and otherwise hands off to the NFA at the previous position.
	 */
	private static final void jjMoveStringLiteralDfa18_0() throws IOException {
	    switch (curChar) {
	        case 't':
	            if ((jjoldActive_00 = jjnewActive_00 & 0x80000000L) == 0L) {
	                break;
	            }
	            try {
	                curChar = input_stream.readChar();
	            } catch (IOException e) {
	                StopStringLiteralDfa_0(18, jjoldActive_00, 0L);
	                curPos = 19;
	                throw e;
	            }
	            jjMoveStringLiteralDfa19_0();
	            return;
	        default:
	            break;
	    }
	    jjStartNfa_0(17, jjnewActive_00, 0L);
	    curPos = 19;
	}

	/**
	 * Twentieth character: 'h' is required; "skip_encryption_met" is still a kind-56 word if input
	 * ends here.
	 */
	private static final void jjMoveStringLiteralDfa19_0() throws IOException {
	    switch (curChar) {
	        case 'h':
	            if ((jjnewActive_00 = jjoldActive_00 & 0x80000000L) == 0L) {
	                break;
	            }
	            try {
	                curChar = input_stream.readChar();
	            } catch (IOException e) {
	                StopStringLiteralDfa_0(19, jjnewActive_00, 0L);
	                curPos = 20;
	                throw e;
	            }
	            jjMoveStringLiteralDfa20_0();
	            return;
	        default:
	            break;
	    }
	    jjStartNfa_0(18, jjoldActive_00, 0L);
	    curPos = 20;
	}

	/**
	 * Twenty-first character: 'o' is required.
	 */
	private static final void jjMoveStringLiteralDfa20_0() throws IOException {
	    switch (curChar) {
	        case 'o':
	            if ((jjoldActive_00 = jjnewActive_00 & 0x80000000L) == 0L) {
	                break;
	            }
	            try {
	                curChar = input_stream.readChar();
	            } catch (IOException e) {
	                StopStringLiteralDfa_0(20, jjoldActive_00, 0L);
	                curPos = 21;
	                throw e;
	            }
	            jjMoveStringLiteralDfa21_0();
	            return;
	        default:
	            break;
	    }
	    jjStartNfa_0(19, jjnewActive_00, 0L);
	    curPos = 21;
	}

	/**
	 * Twenty-second character: 'd' is required.
	 */
	private static final void jjMoveStringLiteralDfa21_0() throws IOException {
	    switch (curChar) {
	        case 'd':
	            if ((jjnewActive_00 = jjoldActive_00 & 0x80000000L) == 0L) {
	                break;
	            }
	            try {
	                curChar = input_stream.readChar();
	            } catch (IOException e) {
	                StopStringLiteralDfa_0(21, jjnewActive_00, 0L);
	                curPos = 22;
	                throw e;
	            }
	            jjMoveStringLiteralDfa22_0();
	            return;
	        default:
	            break;
	    }
	    jjStartNfa_0(20, jjoldActive_00, 0L);
	    curPos = 22;
	}

	/**
	 * Last stage: 's' at index 22 completes "skip_encryption_methods", kind 31, the longest
	 * literal.
	 */
	private static final void jjMoveStringLiteralDfa22_0() throws IOException {
	    switch (curChar) {
	        case 's':
	            if ((jjnewActive_00 & 0x80000000L) != 0L) {
	                matchedToken.kind = 31;
	                jjstartStateSet = jjstates20;
	                jjmatchedPos = 22;
	                curPos = 23;
	                curChar = input_stream.readChar();
	                jjnewStateCnt = jjstartStateSet.length;
	                jjMoveNfa_0(jjstartStateSet, jjstateSet2);
	                if (jjcurKind != Integer.MAX_VALUE) {
	                    matchedToken.kind = jjcurKind;
	                    jjmatchedPos = 23;
	                    jjcurKind = Integer.MAX_VALUE;
	                }
	                curPos = 24;
	                return;
	            }
	            break;
	        default:
	            break;
	    }
	    // If a different character arrives at index 22, "skip_encryption_method" is handed to the
	    // NFA at position 21 as a kind-56 word.
	    jjStartNfa_0(21, jjnewActive_00, 0L);
	    curPos = 23;
	}

	/** Constructor. */
	public ChkptObjectParser21TokenManager(ASCII_UCodeESC_CharStream stream){
	   // Static lexer: only one instance may be constructed
	   if (input_stream != null) {
	      System.err.println("ERROR: Second call to constructor of static lexer.  You must");
	      System.err.println("       either use ReInit() or set the JavaCC option STATIC to false");
	      System.err.println("       during lexer generation.");
	      // The first lexer's fields are left untouched, and construction fails with an Error
	      // after the message is printed.
	      throw new Error();
	   }
	   input_stream = stream;
	   // Static code reaches LexicalError and the error fields through this reference.
	   jjme = this;
	}

	/** Constructor. */
	public ChkptObjectParser21TokenManager (ASCII_UCodeESC_CharStream stream, int lexState){
	   if (input_stream != null) {
	      System.err.println("ERROR: Second call to constructor of static lexer.  You must");
	      System.err.println("       either use ReInit() or set the JavaCC option STATIC to false");
	      System.err.println("       during lexer generation.");
	      throw new Error();
	   }
	   input_stream = stream;
	   jjme = this;
	   // Only state 0 exists, so any other value is reported and replaced by defaultLexState,
	   // which is 0.
	   if (lexState < 1 && lexState >= 0) {
	      curLexState = lexState;
	      return;
	   }
	   System.out.println("Error: Ignoring invalid lexical state : " + lexState + ". Starting lexer in DEFAULT state.");
	   curLexState = defaultLexState;
	}

	/** Reinitialise parser. */
	public static void ReInit(ASCII_UCodeESC_CharStream stream){
	   // Resets every piece of per-token scan state so that a new stream starts clean. jjme, the
	   // error fields and the state buffers are kept.
	   jjcurKind = Integer.MAX_VALUE;
	   jjround = 0;
	   jjnewStateCnt = 0;
	   jjmatchedPos = 0;
	   curPos = 0;
	   jjstartStateSet = null;
	   curChar = '\0';
	   jjEOFSeen = false;
	   curLexState = defaultLexState;
	   input_stream = stream;
	   // jjround restarts at 0, so old round numbers left in jjrounds could match the new rounds
	   // and wrongly block states. Clearing all 23 entries prevents that.
	   int i = 23;
	   while (i-- > 0)
	      jjrounds[i] = 0;
	}

	/** Reinitialise parser. */
	public static void ReInit(ASCII_UCodeESC_CharStream stream, int lexState){
	   // Same reset as the one-argument ReInit, with the lexical state also checked.
	   jjcurKind = Integer.MAX_VALUE;
	   jjround = 0;
	   jjnewStateCnt = 0;
	   jjmatchedPos = 0;
	   curPos = 0;
	   jjstartStateSet = null;
	   curChar = '\0';
	   jjEOFSeen = false;
	   if (lexState < 1 && lexState >= 0) {
	      curLexState = lexState;
	   } else {
	      System.out.println("Error: Ignoring invalid lexical state : " + lexState + ". Reinitialzing lexer in DEFAULT state.");
	      curLexState = defaultLexState;
	   }
	   input_stream = stream;
	   int i = 23;
	   while (i-- > 0)
	      jjrounds[i] = 0;
	}

	/** Switch to specified lex state. */
	public static void SwitchTo(int lexState){
	   // The same 0-only check as the constructor, except that an invalid value leaves curLexState
	   // as it was.
	   if (lexState < 1 && lexState >= 0) {
	      curLexState = lexState;
	      return;
	   }
	   System.out.println("Error: Ignoring invalid lexical state : " + lexState + ". State unchanged.");
	}

	/**
	 * Returns the next token whose kind is in jjtoToken, skipping blanks, comments and '"' along
	 * the way. At end of input it returns kind 0 with an empty image. It throws ParseError after
	 * LexicalError when no kind matches.
	 */
	public static Token getNextToken() throws ParseError {
	    // One Token object is made per call, and skipped kinds reuse it on the next pass of the
	    // loop.
	    matchedToken = new Token();
	    while (true) {
	        try {
	            // BeginToken supplies the first character of a new token. An IOException here
	            // means input ended between tokens.
	            curChar = input_stream.BeginToken();
	        } catch (IOException e) {
	            // End of input: return the EOF token
	            matchedToken.endLine = matchedToken.beginLine = input_stream.getBeginLine();
	            matchedToken.endColumn = matchedToken.beginColumn = input_stream.getBeginColumn();
	            // Kind 0 with an empty image marks end of input, positioned at the stream's begin
	            // line and column.
	            matchedToken.kind = 0;
	            matchedToken.image = "";
	            return matchedToken;
	        }
	        try {
	            // No kind yet and a match length of one character. These two values are the
	            // baseline that the literal stage and the NFA improve on.
	            matchedToken.kind = Integer.MAX_VALUE;
	            jjmatchedPos = 0;
	            jjMoveStringLiteralDfa0_0();
	            // Keeps reading while the NFA has live states. For a pure literal or symbol with
	            // no NFA continuation, the count is already 0 and the loop is skipped.
	            while (jjnewStateCnt != 0) {
	                curChar = input_stream.readChar();
	                // Swaps the two buffers without copying. The list written in the previous step
	                // (jjstateSet2) becomes this step's input, the spare in jjtmpStates receives
	                // the output, and the old input becomes the next spare.
	                jjMoveNfa_0(jjstateSet1 = jjstateSet2, jjstateSet2 = jjtmpStates);
	                jjtmpStates = jjstateSet1;
	                if (jjcurKind != Integer.MAX_VALUE) {
	                    matchedToken.kind = jjcurKind;
	                    jjcurKind = Integer.MAX_VALUE;
	                    // The character just fed has index curPos, so the match now ends there.
	                    // For "xy", state 0 takes 'x' with curPos 1, then state 1 takes 'y',
	                    // setting jjmatchedPos to 1 and curPos to 2.
	                    jjmatchedPos = curPos++;
	                    continue;
	                }
	                // A character that no state accepts leaves the best match where it was, but it
	                // still counts as read, so it is pushed back below.
	                curPos++;
	            }
	            if (matchedToken.kind == Integer.MAX_VALUE) {
	                // Nothing matched at all: the error position is the stream's end position for
	                // the failed character.
	                jjme.error_line = input_stream.getEndLine();
	                jjme.error_column = input_stream.getEndColumn();
	                // Steps back over the failed character before taking the image for
	                // error_after. With curPos at most 1, nothing precedes that character, so
	                // error_after is empty.
	                input_stream.backup(1);
	                jjme.error_after = curPos <= 1 ? "" : jjadd_escapes(input_stream.GetImage());
	                jjme.LexicalError();
	                throw new ParseError();
	            }
	            // Pushes back the characters read past the match. For "net ", curPos is 4 and
	            // jjmatchedPos is 2, so one character (the space) is returned to the stream.
	            if (jjmatchedPos + 1 < curPos) {
	                input_stream.backup(curPos - jjmatchedPos - 1);
	            }
	            if ((jjtoToken[matchedToken.kind >> 6] & 1L << (matchedToken.kind & 0x3f)) != 0L) {
	                // Literal kinds take their fixed image. Kinds whose entry is null (words,
	                // numbers) take the text actually read.
	                if ((matchedToken.image = jjstrLiteralImages[matchedToken.kind]) == null) {
	                    matchedToken.image = input_stream.GetImage();
	                }
	                matchedToken.beginLine = input_stream.getBeginLine();
	                matchedToken.beginColumn = input_stream.getBeginColumn();
	                matchedToken.endLine = input_stream.getEndLine();
	                matchedToken.endColumn = input_stream.getEndColumn();
	                return matchedToken;
	            }
	        } catch (IOException e) {
	            // Input ended in the middle of a token; curLexState is always the single default
	            // state.
	            switch (curLexState) {
	                default:
	                    // A kind was recorded before the input ran out, so the text up to
	                    // jjmatchedPos is used exactly as in the normal path.
	                    if (matchedToken.kind != Integer.MAX_VALUE && matchedToken.kind != 0) {
	                        if (jjmatchedPos + 1 < curPos) {
	                            input_stream.backup(curPos - jjmatchedPos - 1);
	                        }
	                        if ((jjtoToken[matchedToken.kind >> 6] & 1L << (matchedToken.kind & 0x3f)) != 0L) {
	                            if ((matchedToken.image = jjstrLiteralImages[matchedToken.kind]) == null) {
	                                matchedToken.image = input_stream.GetImage();
	                            }
	                            matchedToken.beginLine = input_stream.getBeginLine();
	                            matchedToken.beginColumn = input_stream.getBeginColumn();
	                            matchedToken.endLine = input_stream.getEndLine();
	                            matchedToken.endColumn = input_stream.getEndColumn();
	                            return matchedToken;
	                        }
	                        // A skipped kind at the end of input, such as a line comment with no
	                        // final newline, goes back to BeginToken like any other skipped kind.
	                        continue;
	                    }
	                    // Input ended before any kind matched, so the error reports the end of the
	                    // input.
	                    jjme.error_line = input_stream.getEndLine();
	                    jjme.error_column = input_stream.getEndColumn();
	                    input_stream.backup(1);
	                    // Makes LexicalError print <EOF> instead of the last character.
	                    jjEOFSeen = true;
	                    jjme.error_after = curPos <= 1 ? "" : jjadd_escapes(input_stream.GetImage());
	                    jjme.LexicalError();
	                    throw new ParseError();
	            }
	        }
	    }
	}

	protected void LexicalError() {
	    System.err.println("Lexical error at line " + error_line + ", column " + error_column + ".  Encountered: "
	            + (jjEOFSeen ? "<EOF>"
	            : "\"" + jjadd_escapes(String.valueOf(curChar)) + "\"" + " (" + (int) curChar + "), ")
	            + "after : \"" + jjme.error_after + "\"");
	}
}
