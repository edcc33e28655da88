/*
 * Parses a token stream with one static parser and prints selected tokens through
 * ObjStore21.print_token. CompilationUnit walks a fixed chain of sections. Most sections consume
 * their start token and skip ahead to the next section's start. NetObj descends into repeated
 * entries and, by peeking at the next token's kind, hands each entry body to HostRouterSwitch,
 * Network, Domain, GroupObj or Gateway, which track nesting of kinds 62 and 63 to find where the
 * entry closes. All state is static: the current token and its lookahead chain, the counter
 * jj_gen, and the per-choice stamps in jj_expLA1 that jj_token_error_setup combines with the
 * jj_mask tables to list acceptable kinds. A constructor or ReInit must set up `token` before any
 * rule runs.
 */
package pelvavo;

import java.io.InputStream;
import java.util.Vector;

/**
 * Implements the constants interface so tokenImage and the kind constants can be used unqualified,
 * as jj_token_error_setup does with tokenImage[0].
 */
public class ChkptObjectParser21 implements ChkptObjectParser21Constants {           // Java CC file
    public static ObjStore21 st;

    public static Vector parsed_values = new Vector();
        
    /**
     * Leaves the token that closes the current level as the next unread token. Depth starts at 1,
     * kind 62 raises it and kind 63 lowers it. Example: for upcoming kinds 62, 63, 63 the depth
     * goes 2, 1, 0, and the scan stops before the third token.
     */
    static void skip_to_matching_paren() throws ParseError {
        int count = 1;
        Token t;   

        while ( true )
        {
            // Peeks instead of consuming, so the token that ends the scan stays unread for the
            // caller.
            t = getToken(1);

            if ( t.kind == 62 ) {
                count++;
            }
            if ( t.kind == 63 ) {
                count--;
                if ( count == 0 ) {
                    return;
                }
            }
            // Only tokens that did not end the scan are consumed. getNextToken also increments
            // jj_gen, so any earlier choice stamps go stale.
            t = getNextToken();
        }
    }

    // Skips tokens until the brace opened init_count levels up is about to close.
    static void ParseMatchingBrace(int init_count) throws ParseError {
        // Callers pass the number of levels they are already inside. NetObj passes 1 and the entry
        // handlers pass the depth returned by ParseTillNew, so the scan stops at the 63 that
        // closes the outermost of those levels.
        int count = init_count;
        Token t;   

        while ( true )
        {
            t = getToken(1);

            // Kind 0 is the end of input. Reaching it before the depth hits zero raises a
            // ParseError instead of scanning past the end.
            if ( t.kind == 0 ) {
                System.out.println("Unexpected end of file");
                throw new ParseError();
            }

            if ( t.kind == 62 ) {
                count++;
            }
            if ( t.kind == 63 ) {
                count--;
                // Returns with the closing 63 still unread. Every caller consumes it next with
                // jj_consume_token(63).
                if ( count == 0 ) {
                    return;
                }
            }
            t = getNextToken();
        }
    }
    
    
    /**
     * Advances until the next token has kind `tag` and leaves that token unread for the next
     * section method; nesting is ignored. The kind test runs before the end-of-input test, so
     * ParseTill(0) returns normally at end of input, as ServObj and LogProps need.
     */
    static void ParseTill(int tag) throws ParseError {
        
        Token t;   

        while ( true )
        {
            t = getToken(1);
            if ( t.kind == tag ) 
                return;
            else
                if ( t.kind == 0 ) {
                    System.out.println("Unexpected end of file");
                    throw new ParseError();
                }
            t = getNextToken();
        }
    }

    // Skips tokens up to the given tag and returns the brace depth reached there.
    static int ParseTillNew(int tag,int init_count) throws ParseError {
        
        Token t;
        // Depth carries across calls: the returned value is passed into the next ParseTillNew or
        // into ParseMatchingBrace.
        int count = init_count;
        
        while ( true )
        {
            t = getToken(1);
            
            // The target test comes before the depth update, and the matching token stays unread.
            // Example: starting at 2 with upcoming kinds 62, 59, 63, 36, the depth goes 3, 3, 2,
            // and the call returns 2 with the kind 36 token next.
            if ( t.kind == tag ) 
                return(count);
            if ( t.kind == 62 ) {
                count++;
            }
            if ( t.kind == 63 ) {
                count--;
            }
            // End of input is checked after the tag test, so a call with tag 0 returns instead of
            // failing.
            if ( t.kind == 0 ) {
                System.out.println("Unexpected end of file");
                throw new ParseError();
            }
            t = getNextToken();
        }
    }
    
                                                                                        
  /**
   * The section methods run in a fixed order, and each stops just before the next one's start
   * token, so this call order must match the input order. Input before the first kind 8 token is
   * skipped. After NetObj a kind 55 token is required. Servers repeats while the next token is
   * kind 11. ServObj then reads to end of input.
   */
  final public static void CompilationUnit() throws ParseError {
    ParseTill(8);
    AnyObj();
    SuperAnyObj();
    NetObj();
    jj_consume_token(55);
    label_1:
    while (true) {
      // The mask test only peeks. When it fails, the slot records the current jj_gen so that an
      // error raised right after can list kind 11 as an alternative. In practice the body runs at
      // most once, because Servers stops at a kind 12 token, which ends the loop.
      if (jj_mask_0[getToken(1).kind]) {
        ;
      } else {
        jj_expLA1[0] = jj_gen;
        break label_1;
      }
      Servers();
    }
    ServObj();
  }



  /**
   * Consumes kind 8 and skips everything up to the kind 9 token that SuperAnyObj then consumes.
   */
  final public static void AnyObj() throws ParseError {
        jj_consume_token(8);
        ParseTill(9);
  }

  final public static void SuperAnyObj() throws ParseError {
        jj_consume_token(9);
        ParseTill(10);
  }

  /**
   * Reads the header 10 62 10, skips to kind 34, then requires 34 62 56 63. It then parses zero or
   * more entries, each starting with kind 55. brace_count is 1 because the 62 consumed at the
   * start stays open through the loop.
   */
  final public static void NetObj() throws ParseError {
    int brace_count; 
    Token t;
    brace_count = 1;
    jj_consume_token(10);
    jj_consume_token(62);
    jj_consume_token(10);

    // Skips to kind 34 without tracking depth, so 62 or 63 tokens before it are not counted.
    ParseTill(34);
    
    jj_consume_token(34);
    jj_consume_token(62);
    jj_consume_token(56);
    jj_consume_token(63);
    /*%%%%%%%% Network Hosts Tag %%%%%%%%%*/

    label_2:
    while (true) {


      // Each new entry must start with kind 55; any other kind ends the loop.
      if (jj_mask_1[getToken(1).kind]) {
        ;
      } else {
        jj_expLA1[1] = jj_gen;
        break label_2;
      }
      /*%%%%%%%% Host Tag %%%%%%%%%*/
      jj_consume_token(55);
      jj_consume_token(62);

      // Prints the lookahead before the alternatives below consume it.
      t = getToken(1);
      ObjStore21.print_token(t);

      // Exactly one token of kind 56, 59, 38, 41, 42, 43, 45, 44 or 48 is accepted, tested in that
      // order. No token is consumed between the tests, so every failed test stamps its slot with
      // the same jj_gen, and a mismatch reports all nine kinds.
      if (jj_mask_10[getToken(1).kind]) {
        jj_consume_token(56);
      } else {
        jj_expLA1[10] = jj_gen;
        if (jj_mask_9[getToken(1).kind]) {
          jj_consume_token(59);
        } else {
          jj_expLA1[9] = jj_gen;
          if (jj_mask_8[getToken(1).kind]) {
            jj_consume_token(38);
          } else {
            jj_expLA1[8] = jj_gen;
            if (jj_mask_7[getToken(1).kind]) {
              jj_consume_token(41);
            } else {
              jj_expLA1[7] = jj_gen;
              if (jj_mask_6[getToken(1).kind]) {
                jj_consume_token(42);
              } else {
                jj_expLA1[6] = jj_gen;
                if (jj_mask_5[getToken(1).kind]) {
                  jj_consume_token(43);
                } else {
                  jj_expLA1[5] = jj_gen;
                  if (jj_mask_4[getToken(1).kind]) {
                    jj_consume_token(45);
                  } else {
                    jj_expLA1[4] = jj_gen;
                    if (jj_mask_3[getToken(1).kind]) {
                      jj_consume_token(44);
                    } else {
                      jj_expLA1[3] = jj_gen;
                      if (jj_mask_2[getToken(1).kind]) {
                        jj_consume_token(48);
                      } else {
                        jj_expLA1[2] = jj_gen;
                        // Kind -1 matches none of the kinds used here, so this call advances to
                        // the offending token and reports it through jj_token_error_setup with the
                        // stamped alternatives.
                        jj_consume_token(-1);
                        throw new ParseError();
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      jj_consume_token(55);
      label_3:
      while (true) {
        // Zero or more groups follow. Each group has the form 46 62, any mix of 59 and 56 tokens,
        // then 63 and 55.
        if (jj_mask_11[getToken(1).kind]) {
          ;
        } else {
          jj_expLA1[11] = jj_gen;
          break label_3;
        }
        /*%%%%%%%% Interface Tag %%%%%%%%%*/
        
        jj_consume_token(46);
        jj_consume_token(62);
        label_4:
        while (true) {
          // The inner loop runs while the next kind is 59 or 56. The two tests below then choose
          // which one to consume.
          if (jj_mask_12[getToken(1).kind]) {
            ;
          } else {
            jj_expLA1[12] = jj_gen;
            break label_4;
          }
          if (jj_mask_14[getToken(1).kind]) {
            jj_consume_token(59);
          } else {
            jj_expLA1[14] = jj_gen;
            if (jj_mask_13[getToken(1).kind]) {
              jj_consume_token(56);
            } else {
              jj_expLA1[13] = jj_gen;
              jj_consume_token(-1);
              throw new ParseError();
            }
          }
        }

        jj_consume_token(63);
        jj_consume_token(55);        
        /*%%%%%%%% End Interface Tag + other skipped tags %%%%%%%%%*/

      }

      // Prints the token before kind 37. The 37 62 pair then opens a second level inside the
      // entry.
      t = getToken(1);
      ObjStore21.print_token(t);
      jj_consume_token(37);
      jj_consume_token(62);

      /*%%%%%%%% Version Tag %%%%%%%%%*/
      
      if (jj_mask_19[getToken(1).kind]) {
         // Dispatches on the body's first kind: 41, 42 or 43 go to HostRouterSwitch; 44 or 45 to
         // Network; 48 to Domain; 49 to GroupObj; 38 to Gateway. Any other kind is a ParseError
         // listing these eight kinds. Each handler consumes the 63 that closes the entry, so the
         // loop resumes at the next kind 55 token.
         HostRouterSwitch();
      } else {
        jj_expLA1[19] = jj_gen;
        if (jj_mask_18[getToken(1).kind]) {
          Network();
        } else {
          jj_expLA1[18] = jj_gen;
          if (jj_mask_17[getToken(1).kind]) {
            Domain();
          } else {
            jj_expLA1[17] = jj_gen;
            if (jj_mask_16[getToken(1).kind]) {
              GroupObj();
            } else {
              jj_expLA1[16] = jj_gen;
              if (jj_mask_15[getToken(1).kind]) {
                Gateway();
              } else {
                jj_expLA1[15] = jj_gen;
                jj_consume_token(-1);
                throw new ParseError();
              }
            }
          }
        }
      }
    }
    // Skips any content left after the entries, up to the 63 that closes the 62 consumed at the
    // start of NetObj. The next line consumes that 63.
    ParseMatchingBrace(brace_count);
    jj_consume_token(63);
  }

  final public static void HostRouterSwitch() throws ParseError {
    /*%%%%%%%% Host/Router/Switch Tag %%%%%%%%%*/
    Token t;
    // Starts at 2 for the two levels still open: the entry's 62 and the 62 after kind 37.
    int count = 2;

    t = getToken(1);
    // Prints the kind token before it is consumed below.
    ObjStore21.print_token(t);

    if (jj_mask_22[getToken(1).kind]) {
      jj_consume_token(41);
    } else {
      jj_expLA1[22] = jj_gen;
      if (jj_mask_21[getToken(1).kind]) {
        jj_consume_token(42);
      } else {
        jj_expLA1[21] = jj_gen;
        if (jj_mask_20[getToken(1).kind]) {
          jj_consume_token(43);
        } else {
          jj_expLA1[20] = jj_gen;
          jj_consume_token(-1);
          throw new ParseError();
        }
      }
    }
    // Example: if a nested 62 … 63 pair sits before the kind 36 token, the depth goes 2, 3, 2 and
    // 2 is returned. If the 36 sits inside an unclosed 62, 3 is returned, and ParseMatchingBrace
    // must then see three net closings.
    count = ParseTillNew(36,count); 

    /*%%%%%%%% Attribute Tag %%%%%%%%%*/
    t = getToken(1);
    // The 36 62 59 63 run is fixed. Only the 36 token and the 59 token are printed.
    ObjStore21.print_token(t);
    jj_consume_token(36);
    jj_consume_token(62);

    t = getToken(1);
    ObjStore21.print_token(t);
    jj_consume_token(59);
    jj_consume_token(63);
    /*%%%%%%%% End Attribute Tag + other skipped tags %%%%%%%%%*/

    ParseMatchingBrace(count);
    // With a starting count of 2, ParseMatchingBrace consumes the 63 that closes the kind 37 level
    // and stops before the one that closes the entry. This line consumes that second 63.
    jj_consume_token(63);
    ObjStore21.print_token();

  }

  final public static void Network() throws ParseError {
    /*%%%%%%%% Network Tag %%%%%%%%%*/

    Token t;
    // Same two open levels as HostRouterSwitch. Accepts 44 or 45, and any other kind reports both.
    int count = 2;

    t = getToken(1);
    ObjStore21.print_token(t);

    if (jj_mask_24[getToken(1).kind]) {
      jj_consume_token(44);
    } else {
      jj_expLA1[24] = jj_gen;
      if (jj_mask_23[getToken(1).kind]) {
        jj_consume_token(45);
      } else {
        jj_expLA1[23] = jj_gen;
        jj_consume_token(-1);
        throw new ParseError();
      }
    }
    // The depth is threaded through both ParseTillNew calls, so nesting skipped before kind 36
    // still counts when skipping to kind 50 and when closing the entry.
    count = ParseTillNew(36,count);

    /*%%%%%%%% Attribute Tag %%%%%%%%%*/
    t = getToken(1);
    ObjStore21.print_token(t);
    jj_consume_token(36);
    jj_consume_token(62);

    t = getToken(1);
    ObjStore21.print_token(t);
    jj_consume_token(59);
    jj_consume_token(63);
    /*%%%%%%%% End Attribute Tag + other skipped tags %%%%%%%%%*/
    
    count = ParseTillNew(50,count);
    /*%%%%%%%%% Interface Tag %%%%%%%%%*/
    t = getToken(1);
    ObjStore21.print_token(t);
    // A second fixed run, 50 62 59 63, follows the attribute run; its 50 token and its 59 token
    // are printed.
    jj_consume_token(50);
    jj_consume_token(62);

    t = getToken(1);
    ObjStore21.print_token(t);
    jj_consume_token(59);
    jj_consume_token(63);
    /*%%%%%%%% End Interface Tag + other skipped tags %%%%%%%%%*/

    ParseMatchingBrace(count);
    jj_consume_token(63);
    ObjStore21.print_token();
  }

  final public static void Domain() throws ParseError {
    /*%%%%%%%% Domain Tag %%%%%%%%%*/
    Token t;
    // The entry needs a kind 48 token, then skips to kind 39 and reads the fixed run 39 62 59 63
    // with the same depth handling.
    int count = 2;

    t = getToken(1);
    ObjStore21.print_token(t);

    jj_consume_token(48);
    count = ParseTillNew(39,count);

    /*%%%%%%%% Enable Tag %%%%%%%%%*/
    t = getToken(1);
    ObjStore21.print_token(t);
    jj_consume_token(39);
    jj_consume_token(62);

    t = getToken(1);
    ObjStore21.print_token(t);
    jj_consume_token(59);
    jj_consume_token(63);
    /*%%%%%%%% End Enable Tag + other skipped tags %%%%%%%%%*/


    ParseMatchingBrace(count);
    jj_consume_token(63);
    ObjStore21.print_token();

  }

  final public static void Gateway() throws ParseError {
    /*%%%%%%%% Gateway Tag %%%%%%%%%*/
    Token t;
    // The entry needs a kind 38 token, then skips to kind 36, as HostRouterSwitch does.
    int count = 2;

    t = getToken(1);
    ObjStore21.print_token(t);

    jj_consume_token(38);
    count = ParseTillNew(36,count);

    /*%%%%%%%% Attribute Tag %%%%%%%%%*/
    t = getToken(1);
    ObjStore21.print_token(t);
    jj_consume_token(36);
    jj_consume_token(62);

    t = getToken(1);
    ObjStore21.print_token(t);
    jj_consume_token(59);
    jj_consume_token(63);
    /*%%%%%%%% End Attribute Tag + other skipped tags %%%%%%%%%*/

    ParseMatchingBrace(count);
    jj_consume_token(63);
    ObjStore21.print_token();
  }

  final public static void GroupObj() throws ParseError {
    /*%%%%%%%% Group Tag %%%%%%%%%*/
    Token t;
    int count = 2;

    // Drops to 1 because the 63 consumed right after kind 49 closes the kind 37 level directly,
    // leaving only the entry's level open.
    count--;
    t = getToken(1);
    ObjStore21.print_token(t);

    jj_consume_token(49);
    jj_consume_token(63);
    /*%%%%%%%% Members Tag %%%%%%%%%*/
    label_5:
    while (true) {
      // Each member starts with kind 55 and takes one of three forms: 46 62 with a mix of 59 and
      // 56 tokens then 63; 47 62, skipped content, then 63; or a single printed 59 or 56 token.
      if (jj_mask_25[getToken(1).kind]) {
        ;
      } else {
        jj_expLA1[25] = jj_gen;
        break label_5;
      }
      jj_consume_token(55);
      if (jj_mask_33[getToken(1).kind]) {
        jj_consume_token(46);
        jj_consume_token(62);
        label_6:
        while (true) {
          if (jj_mask_30[getToken(1).kind]) {
            ;
          } else {
            jj_expLA1[30] = jj_gen;
            break label_6;
          }
          if (jj_mask_32[getToken(1).kind]) {
            jj_consume_token(59);
          } else {
            jj_expLA1[32] = jj_gen;
            if (jj_mask_31[getToken(1).kind]) {
              jj_consume_token(56);
            } else {
              jj_expLA1[31] = jj_gen;
              jj_consume_token(-1);
              throw new ParseError();
            }
          }
        }
        jj_consume_token(63);
      } else {
        jj_expLA1[33] = jj_gen;
        if (jj_mask_29[getToken(1).kind]) {
          jj_consume_token(47);
          jj_consume_token(62);
          // Here count is still 1, so the scan stops at the 63 that closes the 62 just consumed,
          // skipping content nested at any depth.
          ParseMatchingBrace(count);
          jj_consume_token(63);
        } else {
          jj_expLA1[29] = jj_gen;
          // When neither 46 nor 47 matched, a 59 or 56 token is required. Slots 33, 29 and 28
          // share one jj_gen, so a mismatch lists 46, 47, 59 and 56.
          if (jj_mask_28[getToken(1).kind]) {
          t = getToken(1);
          ObjStore21.print_token(t);
          if (jj_mask_27[getToken(1).kind]) {
            jj_consume_token(59);
          } else {
            jj_expLA1[27] = jj_gen;
            if (jj_mask_26[getToken(1).kind]) {
              jj_consume_token(56);
            } else {
              jj_expLA1[26] = jj_gen;
              jj_consume_token(-1);
              throw new ParseError();
            }
          }
          } else {
            jj_expLA1[28] = jj_gen;
            jj_consume_token(-1);
            throw new ParseError();
          }
        }
      }
    }

    // Skips any remaining content up to the 63 that closes the entry, which the next line
    // consumes.
    ParseMatchingBrace(count);
    jj_consume_token(63);
    ObjStore21.print_token();
  }

  /**
   * Consumes kind 11 and skips up to the kind 12 token, which ServObj then consumes.
   */
  final public static void Servers() throws ParseError {
    jj_consume_token(11);
    ParseTill(12);
  }

  /**
   * Consumes kind 12 and skips to end of input. ParseTill(0) returns with the end-of-input token
   * still unread.
   */
  final public static void ServObj() throws ParseError {
    jj_consume_token(12);
    ParseTill(0);
  }

  /**
   * Each of these methods consumes its start kind and stops before the next start kind. This chain
   * runs 13, 14, 16, 17, 18, 19, 20, 21, 22 and then end of input.
   */
  final public static void TimeObj() throws ParseError {
    jj_consume_token(13);
    ParseTill(14);
  }

  final public static void ServerObj() throws ParseError {
    jj_consume_token(14);
    ParseTill(16);
  }

  final public static void Translations() throws ParseError {
    jj_consume_token(16);
    ParseTill(17);
  }

  final public static void Tracks() throws ParseError {
    jj_consume_token(17);
    ParseTill(18);
  }

  final public static void LayOut() throws ParseError {
    jj_consume_token(18);
    ParseTill(19);
  }

  final public static void Props() throws ParseError {
    jj_consume_token(19);
    ParseTill(20);
  }

  final public static void SuperObj() throws ParseError {
    jj_consume_token(20);
    ParseTill(21);
  }

  final public static void ServGen() throws ParseError {
    jj_consume_token(21);
    ParseTill(22);
  }

  final public static void LogProps() throws ParseError {
    jj_consume_token(22);
    ParseTill(0);
  }

  /**
   * A second chain of the same form runs 23 through 30 and then end of input.
   */
  final public static void StateAct() throws ParseError {
    jj_consume_token(23);
    ParseTill(24);
  }

  final public static void NetObjAdtr() throws ParseError {
    jj_consume_token(24);
    ParseTill(25);
  }

  final public static void ServObjAdtr() throws ParseError {
    jj_consume_token(25);
    ParseTill(26);
  }

  final public static void SpiObj() throws ParseError {
    jj_consume_token(26);
    ParseTill(27);
  }

  final public static void FwRandSeed1() throws ParseError {
    jj_consume_token(27);
    ParseTill(28);
  }

  final public static void FwRandSeed2() throws ParseError {
    jj_consume_token(28);
    ParseTill(29);
  }

  final public static void EncryptionMethods() throws ParseError {
    jj_consume_token(29);
    ParseTill(30);
  }

  final public static void MdMethods() throws ParseError {
    jj_consume_token(30);
    ParseTill(0);
  }

  /**
   * A third chain runs 31, 32, 33 and then end of input.
   */
  final public static void SkipEncryptionMethods() throws ParseError {
    jj_consume_token(31);
    ParseTill(32);
  }

  final public static void SkipMacMethods() throws ParseError {
    jj_consume_token(32);
    ParseTill(33);
  }

  final public static void SkipCompMethods() throws ParseError {
    jj_consume_token(33);
    ParseTill(0);
  }

  /**
   * One flag per token kind, indexed by getToken(1).kind, so every kind must be below 78. This
   * array is allocated in its initializer, which runs before the static block that sets its flag.
   * The other masks are allocated inside their jj_la0 methods.
   */
  static boolean[] jj_mask_0 = new boolean[78];
  static boolean[] jj_mask_1;
  static boolean[] jj_mask_2;
  static boolean[] jj_mask_3;
  static boolean[] jj_mask_4;
  static boolean[] jj_mask_5;
  static boolean[] jj_mask_6;
  static boolean[] jj_mask_7;
  static boolean[] jj_mask_8;
  static boolean[] jj_mask_9;
  static boolean[] jj_mask_10;
  static boolean[] jj_mask_11;
  static boolean[] jj_mask_12;
  static boolean[] jj_mask_13;
  static boolean[] jj_mask_14;
  static boolean[] jj_mask_15;
  static boolean[] jj_mask_16;
  static boolean[] jj_mask_17;
  static boolean[] jj_mask_18;
  static boolean[] jj_mask_19;
  static boolean[] jj_mask_20;
  static boolean[] jj_mask_21;
  static boolean[] jj_mask_22;
  static boolean[] jj_mask_23;
  static boolean[] jj_mask_24;
  static boolean[] jj_mask_25;
  static boolean[] jj_mask_26;
  static boolean[] jj_mask_27;
  static boolean[] jj_mask_28;
  static boolean[] jj_mask_29;
  static boolean[] jj_mask_30;
  static boolean[] jj_mask_31;
  static boolean[] jj_mask_32;
  static boolean[] jj_mask_33;
  /**
   * One slot per choice point, holding the jj_gen value at which that choice last failed its
   * lookahead. Consuming a token increments jj_gen, so only slots equal to the current jj_gen
   * describe choices tried at the failing token.
   */
  static private int[] jj_expLA1 = new int[34];

  static {
    // Each call allocates and fills one mask before any rule can run.
    jj_la0_0();
    jj_la0_1();
    jj_la0_2();
    jj_la0_3();
    jj_la0_4();
    jj_la0_5();
    jj_la0_6();
    jj_la0_7();
    jj_la0_8();
    jj_la0_9();
    jj_la0_10();
    jj_la0_11();
    jj_la0_12();
    jj_la0_13();
    jj_la0_14();
    jj_la0_15();
    jj_la0_16();
    jj_la0_17();
    jj_la0_18();
    jj_la0_19();
    jj_la0_20();
    jj_la0_21();
    jj_la0_22();
    jj_la0_23();
    jj_la0_24();
    jj_la0_25();
    jj_la0_26();
    jj_la0_27();
    jj_la0_28();
    jj_la0_29();
    jj_la0_30();
    jj_la0_31();
    jj_la0_32();
    jj_la0_33();
  }
  private static void jj_la0_0() {
    jj_mask_0[11] = true;
  }
  private static void jj_la0_1() {
    jj_mask_1 = new boolean[78];
    jj_mask_1[55] = true;
  }
  private static void jj_la0_2() {
    jj_mask_2 = new boolean[78];
    jj_mask_2[48] = true;
  }
  private static void jj_la0_3() {
    jj_mask_3 = new boolean[78];
    jj_mask_3[44] = true;
  }
  private static void jj_la0_4() {
    jj_mask_4 = new boolean[78];
    jj_mask_4[45] = true;
  }
  private static void jj_la0_5() {
    jj_mask_5 = new boolean[78];
    jj_mask_5[43] = true;
  }
  private static void jj_la0_6() {
    jj_mask_6 = new boolean[78];
    jj_mask_6[42] = true;
  }
  private static void jj_la0_7() {
    jj_mask_7 = new boolean[78];
    jj_mask_7[41] = true;
  }
  private static void jj_la0_8() {
    jj_mask_8 = new boolean[78];
    jj_mask_8[38] = true;
  }
  private static void jj_la0_9() {
    jj_mask_9 = new boolean[78];
    jj_mask_9[59] = true;
  }
  private static void jj_la0_10() {
    jj_mask_10 = new boolean[78];
    jj_mask_10[56] = true;
  }
  private static void jj_la0_11() {
    jj_mask_11 = new boolean[78];
    jj_mask_11[46] = true;
  }
  /**
   * Masks 12, 18, 19, 28 and 30 hold several kinds because they guard loops or dispatches that
   * accept any of those kinds. The other masks guard a single alternative.
   */
  private static void jj_la0_12() {
    jj_mask_12 = new boolean[78];
    jj_mask_12[59] = true;
    jj_mask_12[56] = true;
  }
  private static void jj_la0_13() {
    jj_mask_13 = new boolean[78];
    jj_mask_13[56] = true;
  }
  private static void jj_la0_14() {
    jj_mask_14 = new boolean[78];
    jj_mask_14[59] = true;
  }
  private static void jj_la0_15() {
    jj_mask_15 = new boolean[78];
    jj_mask_15[38] = true;
  }
  private static void jj_la0_16() {
    jj_mask_16 = new boolean[78];
    jj_mask_16[49] = true;
  }
  private static void jj_la0_17() {
    jj_mask_17 = new boolean[78];
    jj_mask_17[48] = true;
  }
  private static void jj_la0_18() {
    jj_mask_18 = new boolean[78];
    jj_mask_18[45] = true;
    jj_mask_18[44] = true;
  }
  private static void jj_la0_19() {
    jj_mask_19 = new boolean[78];
    jj_mask_19[43] = true;
    jj_mask_19[42] = true;
    jj_mask_19[41] = true;
  }
  private static void jj_la0_20() {
    jj_mask_20 = new boolean[78];
    jj_mask_20[43] = true;
  }
  private static void jj_la0_21() {
    jj_mask_21 = new boolean[78];
    jj_mask_21[42] = true;
  }
  private static void jj_la0_22() {
    jj_mask_22 = new boolean[78];
    jj_mask_22[41] = true;
  }
  private static void jj_la0_23() {
    jj_mask_23 = new boolean[78];
    jj_mask_23[45] = true;
  }
  private static void jj_la0_24() {
    jj_mask_24 = new boolean[78];
    jj_mask_24[44] = true;
  }
  private static void jj_la0_25() {
    jj_mask_25 = new boolean[78];
    jj_mask_25[55] = true;
  }
  private static void jj_la0_26() {
    jj_mask_26 = new boolean[78];
    jj_mask_26[56] = true;
  }
  private static void jj_la0_27() {
    jj_mask_27 = new boolean[78];
    jj_mask_27[59] = true;
  }
  private static void jj_la0_28() {
    jj_mask_28 = new boolean[78];
    jj_mask_28[59] = true;
    jj_mask_28[56] = true;
  }
  private static void jj_la0_29() {
    jj_mask_29 = new boolean[78];
    jj_mask_29[47] = true;
  }
  private static void jj_la0_30() {
    jj_mask_30 = new boolean[78];
    jj_mask_30[59] = true;
    jj_mask_30[56] = true;
  }
  private static void jj_la0_31() {
    jj_mask_31 = new boolean[78];
    jj_mask_31[56] = true;
  }
  private static void jj_la0_32() {
    jj_mask_32 = new boolean[78];
    jj_mask_32[59] = true;
  }
  private static void jj_la0_33() {
    jj_mask_33 = new boolean[78];
    jj_mask_33[46] = true;
  }

  /**
   * Set by jj_token_error_setup just before token_error prints them.
   */
  static protected int error_line;
  static protected int error_column;
  static protected String error_string;
  static protected String[] expected_tokens;
  /**
   * This is an instance method, reached through jj_me, the instance stored by the constructor. The
   * heading is singular when exactly one kind is expected.
   */
  protected void token_error() {
    System.out.println("");
    System.out.println("Parse error at line "+error_line+", column "+error_column+".  Encountered:");
    System.out.println("    \""+jj_add_escapes(error_string)+"\"");
    System.out.println("");
    if (expected_tokens.length == 1) {
        System.out.println("Was expecting:");
    } else {
        System.out.println("Was expecting one of:");
    }
    for (int i = 0; i < expected_tokens.length; i++) {
        System.out.println("    "+expected_tokens[i]);
    }
    System.out.println("");
  }

  static private Vector jj_errortokens = new Vector();
  /**
   * Advances one token, first reusing a token already fetched by lookahead through the next link.
   * On a mismatch, `token` has already moved to the offending token and jj_gen is not incremented,
   * so the choices stamped for this token still appear in the report.
   */
  static private final Token jj_consume_token(int kind) throws ParseError {
    if ((token.next) != null) {token = token.next;}
    else {
      token = (token.next = ChkptObjectParser21TokenManager.getNextToken());
    }
  
    if (token.kind == kind) {
      jj_gen++;
      return token;
    }

    jj_token_error_setup(token, kind);
    throw new ParseError();
  }

  /**
   * Consumes without checking the kind. The skip helpers use it, and the jj_gen increment makes
   * earlier stamps stale.
   */
  static public final Token getNextToken() throws ParseError {
    if (token.next != null) {token = token.next;}
    else {
      token = token.next = ChkptObjectParser21TokenManager.getNextToken();
    }
    jj_gen++;
    return token;
  }

  
  /**
   * Peeks `index` tokens ahead without moving `token`. Fetched tokens are linked into the chain,
   * so later consumes reuse them and nothing read for lookahead is lost. getToken(1) is the next
   * unread token.
   */
  static public final Token getToken(int index) throws ParseError{
    Token t = token;
    for (int i = 0; i < index; i++) {
      if (t.next != null) {t = t.next;}
      else {t = t.next = ChkptObjectParser21TokenManager.getNextToken();}
    }
    return t;
  }

  
  /**
   * All parser state is static, so only one instance is allowed. A second construction prints a
   * message and throws Error.
   */
  public ChkptObjectParser21(InputStream stream) {
    if (jj_initialized_once) {
      java.lang.System.out.println("ERROR: Second call to constructor of static parser.  You must");
      java.lang.System.out.println("       either use ReInit() or set the JavaCC option STATIC to false");
      java.lang.System.out.println("       during parser generation.");
      throw new java.lang.Error();
    }
    jj_initialized_once = true;
    ASCII_UCodeESC_CharStream unicodeStream = new ASCII_UCodeESC_CharStream(stream, 1, 1);
    token_source = new ChkptObjectParser21TokenManager(unicodeStream);
    token = new Token();
    jj_me = this;
    jj_gen = 0;
    // No slot can equal a jj_gen of 0 or more, so no choice is reported until one has actually
    // failed.
    for (int i = 0; i < 34; i++) {
       jj_expLA1[i] = -1;
    }
  }

  
  /**
   * Restarts parsing on a new stream without constructing an instance. jj_initialized_once and
   * jj_me stay unchanged, so errors still print through the first instance.
   */
  static public void ReInit(InputStream stream) {
    ChkptObjectParser21TokenManager.ReInit(new ASCII_UCodeESC_CharStream(stream, 1, 1));
    token = new Token();
    jj_gen = 0;
    for (int i = 0; i < 34; i++) jj_expLA1[i] = -1;
  }

  
  static private ChkptObjectParser21 jj_me;
  public ChkptObjectParser21(ChkptObjectParser21TokenManager tm) {
    if (jj_initialized_once) {
      java.lang.System.out.println("ERROR: Second call to constructor of static parser.  You must");
      java.lang.System.out.println("       either use ReInit() or set the JavaCC option STATIC to false");
      java.lang.System.out.println("       during parser generation.");
      throw new java.lang.Error();
    }
    jj_initialized_once = true;
    token_source = tm;
    token = new Token();
    jj_me = this;
    jj_gen = 0;
    for (int i = 0; i < 34; i++) jj_expLA1[i] = -1;
  }

  
  /**
   * Replaces the token source and resets the lookahead state, as the static ReInit does.
   */
  public void ReInit(ChkptObjectParser21TokenManager tm) {
    token_source = tm;
    token = new Token();
    jj_gen = 0;
    for (int i = 0; i < 34; i++) jj_expLA1[i] = -1;
  }

  /**
   * Both tracing switches have empty bodies; calling them has no effect.
   */
  static public final void disable_tracing() {
  }

  static public final void enable_tracing() {
  }

  static public ChkptObjectParser21TokenManager token_source;
  /**
   * The last consumed token. Its next chain holds tokens already read ahead, and a fresh Token
   * starts each parse.
   */
  static public Token token;
  static private int jj_gen;
  static private boolean jj_initialized_once;
  
  static final String jj_add_escapes(String str) {
      String retval = "";
      char ch;
      for (int i = 0; i < str.length(); i++) {
        switch (str.charAt(i))
        {
           case '\b':
              retval += "\\b";
              continue;
           case '\t':
              retval += "\\t";
              continue;
           case '\n':
              retval += "\\n";
              continue;
           case '\f':
              retval += "\\f";
              continue;
           case '\r':
              retval += "\\r";
              continue;
           case '\"':
              retval += "\\\"";
              continue;
           case '\'':
              retval += "\\\'";
              continue;
           case '\\':
              retval += "\\\\";
              continue;
           default:
              if ((ch = str.charAt(i)) < 0x20 || ch > 0x7e) {
                 String s = "0000" + Integer.toString(ch, 16);
                 retval += "\\u" + s.substring(s.length() - 4, s.length());
              } else {
                 retval += ch;
              }
              continue;
        }
      }
      return retval;
  
  }
  
  /**
   * Builds the list of expected kinds from the expected kind and every mask whose slot matches the
   * current jj_gen. Example: a failed dispatch in NetObj stamps slots 19 to 15, which yields kinds
   * 38, 41, 42, 43, 44, 45, 48 and 49, listed in that order. The caller throws ParseError after
   * this returns.
   */
  static private final void jj_token_error_setup(Token current_token, int expected) throws ParseError{
      jj_errortokens.removeAllElements();
      boolean[] la1tokens = new boolean[78];
      boolean[] jj_expentry = null;
      int kind = expected;
      for (int i = 0; i < 78; i++) {
          la1tokens[i] = false;
      }
      // A negative expected kind, as in the -1 calls, adds nothing, leaving only the stamped
      // masks.
      if (kind >= 0) { la1tokens[kind] = true; }
      for (int i = 0; i < 34; i++) {
          if (jj_expLA1[i] == jj_gen) {
              switch (i) {
              case 0: jj_expentry = jj_mask_0; break;
              case 1: jj_expentry = jj_mask_1; break;
              case 2: jj_expentry = jj_mask_2; break;
              case 3: jj_expentry = jj_mask_3; break;
              case 4: jj_expentry = jj_mask_4; break;
              case 5: jj_expentry = jj_mask_5; break;
              case 6: jj_expentry = jj_mask_6; break;
              case 7: jj_expentry = jj_mask_7; break;
              case 8: jj_expentry = jj_mask_8; break;
              case 9: jj_expentry = jj_mask_9; break;
              case 10: jj_expentry = jj_mask_10; break;
              case 11: jj_expentry = jj_mask_11; break;
              case 12: jj_expentry = jj_mask_12; break;
              case 13: jj_expentry = jj_mask_13; break;
              case 14: jj_expentry = jj_mask_14; break;
              case 15: jj_expentry = jj_mask_15; break;
              case 16: jj_expentry = jj_mask_16; break;
              case 17: jj_expentry = jj_mask_17; break;
              case 18: jj_expentry = jj_mask_18; break;
              case 19: jj_expentry = jj_mask_19; break;
              case 20: jj_expentry = jj_mask_20; break;
              case 21: jj_expentry = jj_mask_21; break;
              case 22: jj_expentry = jj_mask_22; break;
              case 23: jj_expentry = jj_mask_23; break;
              case 24: jj_expentry = jj_mask_24; break;
              case 25: jj_expentry = jj_mask_25; break;
              case 26: jj_expentry = jj_mask_26; break;
              case 27: jj_expentry = jj_mask_27; break;
              case 28: jj_expentry = jj_mask_28; break;
              case 29: jj_expentry = jj_mask_29; break;
              case 30: jj_expentry = jj_mask_30; break;
              case 31: jj_expentry = jj_mask_31; break;
              case 32: jj_expentry = jj_mask_32; break;
              case 33: jj_expentry = jj_mask_33; break;
              default: break;
              }
              for (int j = 0; j < 78; j++) {
                  if (jj_expentry[j]) {
                    la1tokens[j] = true;
                  }
              }
          }
      }
      // The end-of-input kind is listed first, with a trailing space instead of " ...".
      if (la1tokens[0]) {
        jj_errortokens.addElement(ChkptObjectParser21Constants.tokenImage[0] + " ");
      }
      for (int i = 1; i < 78; i++) {
          if (la1tokens[i]) {
              jj_errortokens.addElement(ChkptObjectParser21Constants.tokenImage[i] + " ...");
          }
      }
      expected_tokens = new String[jj_errortokens.size()];
      for(int i = 0; i < expected_tokens.length; i++) {
      	expected_tokens[i] = (String)jj_errortokens.elementAt(i);
      }
      error_line = current_token.beginLine;
      error_column = current_token.beginColumn;
      // An end-of-input token is shown by the image for kind 0 instead of the token's own image.
      if(current_token.kind == 0) {
          error_string = tokenImage[0];
      } else {
          error_string = current_token.image;
      }
      ChkptObjectParser21.jj_me.token_error();
  }
}
