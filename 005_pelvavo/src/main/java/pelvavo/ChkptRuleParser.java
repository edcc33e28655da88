/*
 * Checks a token stream laid out as a fixed sequence of sections. It examines the structure of one
 * rules section in detail and skips over the other sections token by token. All parser state is
 * static: a linked chain of tokens fetched lazily from ChkptRuleParserTokenManager, the counter
 * jj_gen that rises with every token taken, and the per-choice-point records in jj_expLA1. Section
 * methods run in the order ExportDeclarations calls them, and each leaves the next section's
 * leading token unconsumed for its successor. On a mismatch, jj_consume_token gathers every
 * alternative tried since the last token was taken, prints a positioned message and throws
 * ParseError.
 */
package pelvavo;

import java.io.InputStream;
import java.util.Vector;

public class ChkptRuleParser implements ChkptRuleParserConstants {

  public static RuleStore pr;

  public static Vector parsed_values = new Vector();

  /**
   * Returns the shared static Vector object itself, not a copy, so every caller sees the same
   * contents.
   */
  public static Vector get_vector()
  {
    return parsed_values;
  }

  // Skip to the right parenthesis matching the current parentheses
  static void skip_to_matching_paren() throws ParseError
  {
    Token t;
    // Starts at 1 because the caller is already inside one open group; kind 28 raises the count
    // and kind 29 lowers it.
    int nesting = 1;

    while (true) {
      t = getToken(1);
      // End of input (kind 0) before the count returns to zero means the groups are unbalanced, so
      // parsing fails here.
      if (t.kind == 0) throw new ParseError();
      if (t.kind == 28) nesting++;
      if (t.kind == 29)
        nesting--;
      // The test comes before the token is taken, so the closing token that brings the count to
      // zero is left as the next token for the caller to consume.
      if (nesting == 0) break;
      t = getNextToken();
    }
  }

  // Skip tokens until the next token is of the expected kind; that token is not consumed.
  static void ParseTill(int expected_token) throws ParseError
  {
    Token t;

    while (true) {
      t = ChkptRuleParser.getToken(1);
      // End of input is checked before the match, so running out of tokens always fails, even when
      // the caller asks for kind 0.
      if (t.kind == 0) throw new ParseError();
      if (t.kind == expected_token) {
        break;
      }
      // Only tokens before the match are taken; the matching token stays in lookahead so the
      // caller's jj_consume_token can take it.
      t = ChkptRuleParser.getNextToken();
    }

  }

  /**
   * Works like skip_to_matching_paren but starts from the caller's count, which is passed by
   * value, so the caller's variable is not changed. With nesting 1 and the tokens "a ( b ) )", it
   * takes a, then the open (count 2), then b, then the first close (count 1), and stops with the
   * last close still unconsumed.
   */
  static void ParseMatchingBrace(int nesting) throws ParseError
  {
    Token t;

    while (true) {
      t = ChkptRuleParser.getToken(1);
      if (t.kind == 0) throw new ParseError();
      if (t.kind == 28) nesting++;
      if (t.kind == 29)
        nesting--;
      if (nesting == 0)
        break;

      t = getNextToken();
    }

  }

  // Like ParseTill, but keeps track of the parenthesis nesting and fails at end of input.
  static int ParseTillNew(int expected_token, int nesting) throws ParseError
  {
    Token t;

    while (true) {
      t = getToken(1);
      // The expected kind is tested first, so it ends the skip even when it is an opening or
      // closing token, and even at end of input when expected_token is 0.
      if (t.kind == expected_token)
        break;
      if (t.kind == 28)
        nesting++;
      if (t.kind == 29) {
        nesting--;
      }
      // Prints a notice to standard output before failing, unlike the other skip helpers.
      if (t.kind == 0) {
        System.out.println("Unexpected end of file");
        throw new ParseError();
      }
      t = getNextToken();
    }

    // Returns the count adjusted for every open and close token taken, so the caller can tell how
    // deep the stop point is.
    return nesting;
  }

  /**
   * Entry point: discards everything before the first kind 7 token, then parses from there.
   */
  final static public void CompilationUnit() throws ParseError {
    ParseTill(7);
    ExportDeclarations();
  }

  /**
   * Checks the outer frame (7, 30, 28, 47), runs the sections, then requires 29 and 31.
   */
  final static public void ExportDeclarations() throws ParseError {
    jj_consume_token(7);
    jj_consume_token(30);
    jj_consume_token(28);
    jj_consume_token(47);
    // The order is required: each skipping section stops at the leading kind that the next method
    // consumes, for example Auth stops at 9, which Crypto takes first.
    AuthDeclaration();
    CryptoDeclaration();
    LogicDeclaration();
    ProxyDeclaration();
    RulesDeclaration();
    PartyDeclaration();
    ConfDeclaration();
    // ConfDeclaration leaves the close that balances the 28 taken above as the next token, and
    // this line takes it.
    jj_consume_token(29);
    jj_consume_token(31);
  }

  /**
   * Takes 12 and an open token, then reads zero or more rules, each introduced by 47, and finally
   * takes the close that balances the open token.
   */
  final static public void RulesDeclaration() throws ParseError {
  // Handed by value to ParseMatchingBrace on each trailing group, so every call starts again from
  // 1.
  int nesting = 1;
    jj_consume_token(12);
    jj_consume_token(28);
    label_1:
    while (true) {
      // A rule starts only when the next token is 47; any other token ends the list. In that case
      // slot 0 records the current generation so an error here can report 47 as expected.
      if (jj_mask_0[getToken(1).kind]) {
        ;
      } else {
        jj_expLA1[0] = jj_gen;
        break label_1;
      }
      jj_consume_token(47);
      jj_consume_token(28);
    // Passes the peeked token before taking it, so RuleStore receives the token that
    // jj_consume_token is about to check.
    RuleStore.print_token(getToken(1));
      jj_consume_token(26);
    // Each part leaves its closing token or next keyword unconsumed; ActionDeclaration stops in
    // front of 19, which is taken next.
    Src();
    Dst();
    Srv();
    ActionDeclaration();
      RuleStore.print_token(getToken(1));
      jj_consume_token(19);
      jj_consume_token(28);
      // Optional 47-led item inside the 19 group; when it is present, its value must be 26 or 23.
      if (jj_mask_3[getToken(1).kind]) {
        jj_consume_token(47);
        RuleStore.print_token(getToken(1));
        if (jj_mask_2[getToken(1).kind]) {
          jj_consume_token(26);
        } else {
          jj_expLA1[2] = jj_gen;
          if (jj_mask_1[getToken(1).kind]) {
            jj_consume_token(23);
          } else {
            jj_expLA1[1] = jj_gen;
            // Passing -1 marks no extra expected kind, so the error report lists only the
            // alternatives recorded at the current generation, here 26 and 23.
            jj_consume_token(-1);
            throw new ParseError();
          }
        }
      } else {
        jj_expLA1[3] = jj_gen;
        ;
      }
      jj_consume_token(29);
    jj_consume_token(47);
    RuleStore.print_token(getToken(1));
      jj_consume_token(20);
      jj_consume_token(28);
      jj_consume_token(47);
    // InstallDeclaration skips up to 21, so any closing tokens in between are passed over rather
    // than checked.
    InstallDeclaration();
    RuleStore.print_token(getToken(1));
    jj_consume_token(21);
    jj_consume_token(28);
    jj_consume_token(47);
    RuleStore.print_token(getToken(1));
      // The value of the 21 group must be 26 or 23; anything else fails with both listed as
      // expected.
      if (jj_mask_5[getToken(1).kind]) {
        jj_consume_token(26);
      } else {
        jj_expLA1[5] = jj_gen;
        if (jj_mask_4[getToken(1).kind]) {
          jj_consume_token(23);
        } else {
          jj_expLA1[4] = jj_gen;
          jj_consume_token(-1);
          throw new ParseError();
        }
      }
      jj_consume_token(29);
      // Zero or more trailing 47-led groups, each starting with 22, whose contents are skipped
      // without checking.
      label_2:
      while (true) {
        if (jj_mask_6[getToken(1).kind]) {
          ;
        } else {
          jj_expLA1[6] = jj_gen;
          break label_2;
        }
      jj_consume_token(47);
    RuleStore.print_token(getToken(1));
      jj_consume_token(22);
      jj_consume_token(28);
      // Stops in front of the close of the 22 group, which the next line takes.
      ParseMatchingBrace(nesting);
      jj_consume_token(29);
      }
      // Takes the close of the open token that followed the rule's 47.
      jj_consume_token(29);
    }
    // Takes the close that balances the open token after 12.
    jj_consume_token(29);
  }

  // From
  final static public void Src() throws ParseError {
  int nesting = 1, nesting1 = 1;

    jj_consume_token(47);
    RuleStore.print_token(getToken(1));
    jj_consume_token(15);
    jj_consume_token(28);
    // Each pass takes 47 first, so an entry without a leading 47 fails here.
    label_7:
    while (true) {
      jj_consume_token(47);
      // A bare value may begin with 43, 26 or 23; otherwise the entry must start with an open
      // token.
      if (jj_mask_22[getToken(1).kind]) {
        RuleStore.print_token(getToken(1));
        if (jj_mask_12[getToken(1).kind]) {
          jj_consume_token(43);
        } else {
          jj_expLA1[12] = jj_gen;
          ;
        }
        if (jj_mask_14[getToken(1).kind]) {
          jj_consume_token(26);
        } else {
          jj_expLA1[14] = jj_gen;
          if (jj_mask_13[getToken(1).kind]) {
            jj_consume_token(23);
          } else {
            jj_expLA1[13] = jj_gen;
            jj_consume_token(-1);
            throw new ParseError();
          }
        }
        if (jj_mask_15[getToken(1).kind]) {
          jj_consume_token(43);
        } else {
          jj_expLA1[15] = jj_gen;
          ;
        }
        // The optional list holds one or more values of 26 or 23, each optionally framed by 43,
        // and must end with a close token.
        if (jj_mask_21[getToken(1).kind]) {
          jj_consume_token(28);
          if (jj_mask_16[getToken(1).kind]) {
            jj_consume_token(43);
          } else {
            jj_expLA1[16] = jj_gen;
            ;
          }
          // Runs at least once, and continues while the next token is 26 or 23.
          label_8:
          while (true) {
            if (jj_mask_18[getToken(1).kind]) {
              jj_consume_token(26);
            } else {
              jj_expLA1[18] = jj_gen;
              if (jj_mask_17[getToken(1).kind]) {
                jj_consume_token(23);
              } else {
                jj_expLA1[17] = jj_gen;
                jj_consume_token(-1);
                throw new ParseError();
              }
            }
            if (jj_mask_19[getToken(1).kind]) {
              ;
            } else {
              jj_expLA1[19] = jj_gen;
              break label_8;
            }
          }
          if (jj_mask_20[getToken(1).kind]) {
            jj_consume_token(43);
          } else {
            jj_expLA1[20] = jj_gen;
            ;
          }
          jj_consume_token(29);
        } else {
          jj_expLA1[21] = jj_gen;
          ;
        }
      } else {
        jj_expLA1[22] = jj_gen;
        // In this form only the first value is checked; ParseMatchingBrace skips the rest of the
        // group.
        if (jj_mask_11[getToken(1).kind]) {
          jj_consume_token(28);
      RuleStore.print_token(getToken(1));
          if (jj_mask_7[getToken(1).kind]) {
            jj_consume_token(43);
          } else {
            jj_expLA1[7] = jj_gen;
            ;
          }
          if (jj_mask_9[getToken(1).kind]) {
            jj_consume_token(26);
          } else {
            jj_expLA1[9] = jj_gen;
            if (jj_mask_8[getToken(1).kind]) {
              jj_consume_token(23);
            } else {
              jj_expLA1[8] = jj_gen;
              jj_consume_token(-1);
              throw new ParseError();
            }
          }
          if (jj_mask_10[getToken(1).kind]) {
            jj_consume_token(43);
          } else {
            jj_expLA1[10] = jj_gen;
            ;
          }
    // The close that brings the count to zero is left for the next line to take.
    ParseMatchingBrace(nesting);
          jj_consume_token(29);
        } else {
          jj_expLA1[11] = jj_gen;
          jj_consume_token(-1);
          throw new ParseError();
        }
      }
      // Another entry follows only if the next token is 47.
      if (jj_mask_23[getToken(1).kind]) {
        ;
      } else {
        jj_expLA1[23] = jj_gen;
        break label_7;
      }
    }
    // Skips any tokens after the last entry up to the 15 group's close, which the next line takes.
    ParseMatchingBrace(nesting1);
    jj_consume_token(29);
  }

  // To
  final static public void Dst() throws ParseError {
  int nesting = 1, nesting1 = 1;
    jj_consume_token(47);
    RuleStore.print_token(getToken(1));
    jj_consume_token(16);
    jj_consume_token(28);
    label_9:
    while (true) {
      jj_consume_token(47);
      if (jj_mask_39[getToken(1).kind]) {
        RuleStore.print_token(getToken(1));
        if (jj_mask_29[getToken(1).kind]) {
          jj_consume_token(43);
        } else {
          jj_expLA1[29] = jj_gen;
          ;
        }
        if (jj_mask_31[getToken(1).kind]) {
          jj_consume_token(26);
        } else {
          jj_expLA1[31] = jj_gen;
          if (jj_mask_30[getToken(1).kind]) {
            jj_consume_token(23);
          } else {
            jj_expLA1[30] = jj_gen;
            jj_consume_token(-1);
            throw new ParseError();
          }
        }
        if (jj_mask_32[getToken(1).kind]) {
          jj_consume_token(43);
        } else {
          jj_expLA1[32] = jj_gen;
          ;
        }
        if (jj_mask_38[getToken(1).kind]) {
          jj_consume_token(28);
          if (jj_mask_33[getToken(1).kind]) {
            jj_consume_token(43);
          } else {
            jj_expLA1[33] = jj_gen;
            ;
          }
          label_10:
          while (true) {
            if (jj_mask_35[getToken(1).kind]) {
              jj_consume_token(26);
            } else {
              jj_expLA1[35] = jj_gen;
              if (jj_mask_34[getToken(1).kind]) {
                jj_consume_token(23);
              } else {
                jj_expLA1[34] = jj_gen;
                jj_consume_token(-1);
                throw new ParseError();
              }
            }
            if (jj_mask_36[getToken(1).kind]) {
              ;
            } else {
              jj_expLA1[36] = jj_gen;
              break label_10;
            }
          }
          if (jj_mask_37[getToken(1).kind]) {
            jj_consume_token(43);
          } else {
            jj_expLA1[37] = jj_gen;
            ;
          }
          jj_consume_token(29);
        } else {
          jj_expLA1[38] = jj_gen;
          ;
        }
      } else {
        jj_expLA1[39] = jj_gen;
        if (jj_mask_28[getToken(1).kind]) {
          jj_consume_token(28);
        if (jj_mask_24[getToken(1).kind]) {
          jj_consume_token(43);
        } else {
          jj_expLA1[24] = jj_gen;
          ;
        }
      RuleStore.print_token(getToken(1));
        if (jj_mask_26[getToken(1).kind]) {
          jj_consume_token(26);
        } else {
          jj_expLA1[26] = jj_gen;
          if (jj_mask_25[getToken(1).kind]) {
            jj_consume_token(23);
          } else {
            jj_expLA1[25] = jj_gen;
            jj_consume_token(-1);
            throw new ParseError();
          }
        }
        if (jj_mask_27[getToken(1).kind]) {
          jj_consume_token(43);
        } else {
          jj_expLA1[27] = jj_gen;
          ;
        }
        ParseMatchingBrace(nesting);
          jj_consume_token(29);
        } else {
          jj_expLA1[28] = jj_gen;
          jj_consume_token(-1);
          throw new ParseError();
        }
      }
      if (jj_mask_40[getToken(1).kind]) {
        ;
      } else {
        jj_expLA1[40] = jj_gen;
        break label_9;
      }
    }
    ParseMatchingBrace(nesting1);
    jj_consume_token(29);
  }

  // Service
  final static public void Srv() throws ParseError {
  int nesting = 1, nesting1 = 1;

    jj_consume_token(47);
    RuleStore.print_token(getToken(1));
    jj_consume_token(17);
    jj_consume_token(28);
    label_11:
    while (true) {
      jj_consume_token(47);
      // Slot 51 covers all four bare value kinds; any other token must be an open token, checked
      // through slot 45.
      if (jj_mask_51[getToken(1).kind]) {
      RuleStore.print_token(getToken(1));
        if (jj_mask_49[getToken(1).kind]) {
          jj_consume_token(26);
        } else {
          jj_expLA1[49] = jj_gen;
          if (jj_mask_48[getToken(1).kind]) {
            jj_consume_token(23);
          } else {
            jj_expLA1[48] = jj_gen;
            if (jj_mask_47[getToken(1).kind]) {
              jj_consume_token(21);
            } else {
              jj_expLA1[47] = jj_gen;
              if (jj_mask_46[getToken(1).kind]) {
                jj_consume_token(11);
              } else {
                jj_expLA1[46] = jj_gen;
                jj_consume_token(-1);
                throw new ParseError();
              }
            }
          }
        }
        // The suffix is optional but fixed in shape: an open token, one 23 and one close, with no
        // other content allowed.
        if (jj_mask_50[getToken(1).kind]) {
          jj_consume_token(28);
           jj_consume_token(23);
          jj_consume_token(29);
        } else {
          jj_expLA1[50] = jj_gen;
          ;
        }
      } else {
        jj_expLA1[51] = jj_gen;
        if (jj_mask_45[getToken(1).kind]) {
          jj_consume_token(28);
        if (jj_mask_41[getToken(1).kind]) {
          jj_consume_token(43);
        } else {
          jj_expLA1[41] = jj_gen;
          ;
        }
        RuleStore.print_token(getToken(1));
        if (jj_mask_43[getToken(1).kind]) {
          jj_consume_token(26);
        } else {
          jj_expLA1[43] = jj_gen;
          if (jj_mask_42[getToken(1).kind]) {
            jj_consume_token(23);
          } else {
            jj_expLA1[42] = jj_gen;
            jj_consume_token(-1);
            throw new ParseError();
          }
        }
        if (jj_mask_44[getToken(1).kind]) {
          jj_consume_token(43);
        } else {
          jj_expLA1[44] = jj_gen;
          ;
        }
        ParseMatchingBrace(nesting);
          jj_consume_token(29);
        } else {
          jj_expLA1[45] = jj_gen;
          jj_consume_token(-1);
          throw new ParseError();
        }
      }
      if (jj_mask_52[getToken(1).kind]) {
        ;
      } else {
        jj_expLA1[52] = jj_gen;
        break label_11;
      }
    }
    // Skips everything after the last entry up to the 17 group's close.
    ParseMatchingBrace(nesting1);
    jj_consume_token(29);
  }

  // Action
  final static public void ActionDeclaration() throws ParseError {
    jj_consume_token(47);
    RuleStore.print_token(getToken(1));
    jj_consume_token(18);
    jj_consume_token(28);
    jj_consume_token(47);
    jj_consume_token(28);
    // When the optional 43 is absent, slot 53 records it as an expected alternative for an error
    // at the following value.
    if (jj_mask_53[getToken(1).kind]) {
      jj_consume_token(43);
    } else {
      jj_expLA1[53] = jj_gen;
      ;
    }
    RuleStore.print_token(getToken(1));
    if (jj_mask_55[getToken(1).kind]) {
      jj_consume_token(23);
    } else {
      jj_expLA1[55] = jj_gen;
      if (jj_mask_54[getToken(1).kind]) {
        jj_consume_token(26);
      } else {
        jj_expLA1[54] = jj_gen;
        jj_consume_token(-1);
        throw new ParseError();
      }
    }
    if (jj_mask_56[getToken(1).kind]) {
      jj_consume_token(43);
    } else {
      jj_expLA1[56] = jj_gen;
      ;
    }
    // Closing tokens for both groups opened above are skipped here, so their balance is not
    // checked.
    ParseTill(19);
  }

  // Install
  final static public void InstallDeclaration() throws ParseError {
    // Slot 62 holds both 26 and 23, so a bare value is tried first; the branch that expects an
    // open token is taken only when neither kind is next.
    if (jj_mask_62[getToken(1).kind]) {
    RuleStore.print_token(getToken(1));
      if (jj_mask_61[getToken(1).kind]) {
        jj_consume_token(23);
      } else {
        jj_expLA1[61] = jj_gen;
        if (jj_mask_60[getToken(1).kind]) {
          jj_consume_token(26);
        } else {
          jj_expLA1[60] = jj_gen;
          jj_consume_token(-1);
          throw new ParseError();
        }
      }
    } else {
      jj_expLA1[62] = jj_gen;
      if (jj_mask_59[getToken(1).kind]) {
        jj_consume_token(28);
    RuleStore.print_token(getToken(1));
      if (jj_mask_58[getToken(1).kind]) {
        jj_consume_token(23);
      } else {
        jj_expLA1[58] = jj_gen;
        if (jj_mask_57[getToken(1).kind]) {
          jj_consume_token(26);
        } else {
          jj_expLA1[57] = jj_gen;
          jj_consume_token(-1);
          throw new ParseError();
        }
      }
      } else {
        jj_expLA1[59] = jj_gen;
        jj_consume_token(-1);
        throw new ParseError();
      }
    }
    // Any close token after the value is skipped here rather than matched.
    ParseTill(21);
  }

  /**
   * Each of the Auth, Crypto, Logic and Proxy sections takes its own leading kind and skips to the
   * next section's kind without consuming it, so their contents are never checked.
   */
  final static public void AuthDeclaration() throws ParseError {
    jj_consume_token(8);
    ParseTill(9);
  }

  final static public void CryptoDeclaration() throws ParseError {
    jj_consume_token(9);
    ParseTill(10);
  }

  final static public void LogicDeclaration() throws ParseError {
    jj_consume_token(10);
    ParseTill(11);
  }

  final static public void ProxyDeclaration() throws ParseError {
    jj_consume_token(11);
    // Stops in front of 12, which RulesDeclaration takes first.
    ParseTill(12);
  }

  /**
   * Unlike the other skipping sections, it requires 47 before 13.
   */
  final static public void PartyDeclaration() throws ParseError {
    jj_consume_token(47);
    jj_consume_token(13);
    ParseTill(14);
  }

  /**
   * Skips to the close that balances the open token taken in ExportDeclarations, counting from 1,
   * so groups inside this section must be balanced.
   */
  final static public void ConfDeclaration() throws ParseError {
    jj_consume_token(14);
    skip_to_matching_paren();
  }

  /** Constructor with InputStream. */
  public ChkptRuleParser(java.io.InputStream stream) {
    // All parser state is static, so a second instance would share it; construction after the
    // first fails with an Error, and later inputs must go through ReInit.
    if (jj_initialized_once) {
      System.out.println("ERROR: Second call to constructor of static parser.  You must");
      System.out.println("       either use ReInit() or set the JavaCC option STATIC to false");
      System.out.println("       during parser generation.");
      throw new Error();
    }
    jj_initialized_once = true;
    // Line and column numbering start at 1, and these values appear in error messages.
    ChkptRuleParser.token_source = new ChkptRuleParserTokenManager(new ASCII_UCodeESC_CharStream(stream, 1, 1));
    // An empty head token; real tokens are linked through its next field as they are fetched.
    ChkptRuleParser.token = new Token();
    // Kept so that the static error path can call the instance method token_error.
    jj_me = this;
    jj_gen = 0;
    // Filled with -1 because jj_gen starts at 0, and a slot holding 0 would falsely match
    // generation 0 in the error report.
    for (int i = 0; i < 63; i++) jj_expLA1[i] = -1;
  }

  /** Reinitialise. */
  public static void ReInit(java.io.InputStream stream) {
    // Resets the token manager through its static ReInit and leaves token_source unchanged.
    ChkptRuleParserTokenManager.ReInit(new ASCII_UCodeESC_CharStream(stream, 1, 1));
    ChkptRuleParser.token = new Token();
    jj_gen = 0;
    // Clears every choice-point record so an error in the new input reports nothing left over from
    // the previous one.
    for (int i = 0; i < 63; i++) jj_expLA1[i] = -1;
  }

  /** Constructor. */
  public ChkptRuleParser(ChkptRuleParserTokenManager tm) {
    if (jj_initialized_once) {
      System.out.println("ERROR: Second call to constructor of static parser.  You must");
      System.out.println("       either use ReInit() or set the JavaCC option STATIC to false");
      System.out.println("       during parser generation.");
      throw new Error();
    }
    jj_initialized_once = true;
    // Has the same once-only guard as the stream constructor, but uses the given token manager.
    ChkptRuleParser.token_source = tm;
    ChkptRuleParser.token = new Token();
    jj_me = this;
    jj_gen = 0;
    for (int i = 0; i < 63; i++) jj_expLA1[i] = -1;
  }

  /** Reinitialise. */
  public  void ReInit(ChkptRuleParserTokenManager tm) {
    // Replaces token_source and resets the token chain, the counter and the records without
    // touching jj_initialized_once.
    ChkptRuleParser.token_source = tm;
    ChkptRuleParser.token = new Token();
    jj_gen = 0;
    for (int i = 0; i < 63; i++) jj_expLA1[i] = -1;
  }

  /**
   * Moves to the next token, fetching it if needed, and returns it when its kind matches. On a
   * mismatch the bad token has already been taken and jj_gen is not raised, so the choice points
   * recorded since the last match still equal jj_gen and appear in the report.
   */
  private static final Token jj_consume_token(int kind) throws ParseError {
    // Reuses tokens already fetched by getToken lookahead before asking the token manager for a
    // new one.
    if (token.next != null) token = token.next;
    else token = token.next = ChkptRuleParserTokenManager.getNextToken();
    if (token.kind == kind) {
      jj_gen++;
      return token;
    }
    // Passes the mismatched token itself, so the reported position and text are those of the
    // offending token.
    jj_token_error_setup(token, kind);
    throw new ParseError();
  }

/** Get the next Token. */
  public static final Token getNextToken() throws ParseError {
    if (token.next != null) token = token.next;
    else token = token.next = ChkptRuleParserTokenManager.getNextToken();
    // Raising the counter here means skipping helpers also expire earlier choice-point records.
    jj_gen++;
    return token;
  }

/** Get the specific Token. */
  public static final Token getToken(int index) throws ParseError{
    // Peeks without moving token or changing jj_gen; index 1 is the next unconsumed token and
    // index 0 is the current one.
    Token t = token;
    for (int i = 0; i < index; i++) {
      // Each fetched token is linked into the chain, so later consumption reuses it instead of
      // reading it again.
      if (t.next != null) t = t.next;
      else t = t.next = ChkptRuleParserTokenManager.getNextToken();
    }
    return t;
  }

  /**
   * Each mask is a set of token kinds indexed by kind; length 48 means every kind must be below
   * 48. Mask n pairs with slot n of jj_expLA1 and is used both to choose a branch and to list
   * expected kinds on error.
   */
  static boolean[] jj_mask_0 = new boolean[48];
  static { jj_mask_0[47]=true; }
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
  static boolean[] jj_mask_34;
  static boolean[] jj_mask_35;
  static boolean[] jj_mask_36;
  static boolean[] jj_mask_37;
  static boolean[] jj_mask_38;
  static boolean[] jj_mask_39;
  static boolean[] jj_mask_40;
  static boolean[] jj_mask_41;
  static boolean[] jj_mask_42;
  static boolean[] jj_mask_43;
  static boolean[] jj_mask_44;
  static boolean[] jj_mask_45;
  static boolean[] jj_mask_46;
  static boolean[] jj_mask_47;
  static boolean[] jj_mask_48;
  static boolean[] jj_mask_49;
  static boolean[] jj_mask_50;
  static boolean[] jj_mask_51;
  static boolean[] jj_mask_52;
  static boolean[] jj_mask_53;
  static boolean[] jj_mask_54;
  static boolean[] jj_mask_55;
  static boolean[] jj_mask_56;
  static boolean[] jj_mask_57;
  static boolean[] jj_mask_58;
  static boolean[] jj_mask_59;
  static boolean[] jj_mask_60;
  static boolean[] jj_mask_61;
  static boolean[] jj_mask_62;

  /**
   * Set by the first constructor and never cleared, so construction fails again even after ReInit.
   */
  private static boolean jj_initialized_once;
  public static ChkptRuleParserTokenManager token_source;
  /**
   * The last consumed token; its next chain holds any tokens already fetched by lookahead.
   */
  public static Token token;
  private static ChkptRuleParser jj_me;
  /**
   * Counts tokens taken; it is compared with jj_expLA1 to find the choices tried at the current
   * position.
   */
  private static int jj_gen;

  static {
    jj_mask_1 = new boolean[48];
    jj_mask_1[23]=true;
  }

  static {
    jj_mask_2 = new boolean[48];
    jj_mask_2[26]=true;
  }

  static {
    jj_mask_3 = new boolean[48];
    jj_mask_3[47]=true;
  }

  static {
    jj_mask_4 = new boolean[48];
    jj_mask_4[23]=true;
  }

  static {
    jj_mask_5 = new boolean[48];
    jj_mask_5[26]=true;
  }

  static {
    jj_mask_6 = new boolean[48];
    jj_mask_6[47]=true;
  }

  static {
    jj_mask_7 = new boolean[48];
    jj_mask_7[43]=true;
  }

  static {
    jj_mask_8 = new boolean[48];
    jj_mask_8[23]=true;
  }

  static {
    jj_mask_9 = new boolean[48];
    jj_mask_9[26]=true;
  }

  static {
    jj_mask_10 = new boolean[48];
    jj_mask_10[43]=true;
  }

  static {
    jj_mask_11 = new boolean[48];
    jj_mask_11[28]=true;
  }

  static {
    jj_mask_12 = new boolean[48];
    jj_mask_12[43]=true;
  }

  static {
    jj_mask_13 = new boolean[48];
    jj_mask_13[23]=true;
  }

  static {
    jj_mask_14 = new boolean[48];
    jj_mask_14[26]=true;
  }

  static {
    jj_mask_15 = new boolean[48];
    jj_mask_15[43]=true;
  }

  static {
    jj_mask_16 = new boolean[48];
    jj_mask_16[43]=true;
  }

  static {
    jj_mask_17 = new boolean[48];
    jj_mask_17[23]=true;
  }

  static {
    jj_mask_18 = new boolean[48];
    jj_mask_18[26]=true;
  }

  static {
    jj_mask_19 = new boolean[48];
    jj_mask_19[26]=true;
    jj_mask_19[23]=true;
  }

  static {
    jj_mask_20 = new boolean[48];
    jj_mask_20[43]=true;
  }

  static {
    jj_mask_21 = new boolean[48];
    jj_mask_21[28]=true;
  }

  static {
    jj_mask_22 = new boolean[48];
    jj_mask_22[43]=true;
    jj_mask_22[26]=true;
    jj_mask_22[23]=true;
  }

  static {
    jj_mask_23 = new boolean[48];
    jj_mask_23[47]=true;
  }

  static {
    jj_mask_24 = new boolean[48];
    jj_mask_24[43]=true;
  }

  static {
    jj_mask_25 = new boolean[48];
    jj_mask_25[23]=true;
  }

  static {
    jj_mask_26 = new boolean[48];
    jj_mask_26[26]=true;
  }

  static {
    jj_mask_27 = new boolean[48];
    jj_mask_27[43]=true;
  }

  static {
    jj_mask_28 = new boolean[48];
    jj_mask_28[28]=true;
  }

  static {
    jj_mask_29 = new boolean[48];
    jj_mask_29[43]=true;
  }

  static {
    jj_mask_30 = new boolean[48];
    jj_mask_30[23]=true;
  }

  static {
    jj_mask_31 = new boolean[48];
    jj_mask_31[26]=true;
  }

  static {
    jj_mask_32 = new boolean[48];
    jj_mask_32[43]=true;
  }

  static {
    jj_mask_33 = new boolean[48];
    jj_mask_33[43]=true;
  }

  static {
    jj_mask_34 = new boolean[48];
    jj_mask_34[23]=true;
  }

  static {
    jj_mask_35 = new boolean[48];
    jj_mask_35[26]=true;
  }

  static {
    jj_mask_36 = new boolean[48];
    jj_mask_36[26]=true;
    jj_mask_36[23]=true;
  }

  static {
    jj_mask_37 = new boolean[48];
    jj_mask_37[43]=true;
  }

  static {
    jj_mask_38 = new boolean[48];
    jj_mask_38[28]=true;
  }

  static {
    jj_mask_39 = new boolean[48];
    jj_mask_39[43]=true;
    jj_mask_39[26]=true;
    jj_mask_39[23]=true;
  }

  static {
    jj_mask_40 = new boolean[48];
    jj_mask_40[47]=true;
  }

  static {
    jj_mask_41 = new boolean[48];
    jj_mask_41[43]=true;
  }

  static {
    jj_mask_42 = new boolean[48];
    jj_mask_42[23]=true;
  }

  static {
    jj_mask_43 = new boolean[48];
    jj_mask_43[26]=true;
  }

  static {
    jj_mask_44 = new boolean[48];
    jj_mask_44[43]=true;
  }

  static {
    jj_mask_45 = new boolean[48];
    jj_mask_45[28]=true;
  }

  static {
    jj_mask_46 = new boolean[48];
    jj_mask_46[11]=true;
  }

  static {
    jj_mask_47 = new boolean[48];
    jj_mask_47[21]=true;
  }

  static {
    jj_mask_48 = new boolean[48];
    jj_mask_48[23]=true;
  }

  static {
    jj_mask_49 = new boolean[48];
    jj_mask_49[26]=true;
  }

  static {
    jj_mask_50 = new boolean[48];
    jj_mask_50[28]=true;
  }

  static {
    jj_mask_51 = new boolean[48];
    jj_mask_51[11]=true;
    jj_mask_51[21]=true;
    jj_mask_51[23]=true;
    jj_mask_51[26]=true;
  }

  static {
    jj_mask_52 = new boolean[48];
    jj_mask_52[47]=true;
  }

  static {
    jj_mask_53 = new boolean[48];
    jj_mask_53[43]=true;
  }

  static {
    jj_mask_54 = new boolean[48];
    jj_mask_54[26]=true;
  }

  static {
    jj_mask_55 = new boolean[48];
    jj_mask_55[23]=true;
  }

  static {
    jj_mask_56 = new boolean[48];
    jj_mask_56[43]=true;
  }

  static {
    jj_mask_57 = new boolean[48];
    jj_mask_57[26]=true;
  }

  static {
    jj_mask_58 = new boolean[48];
    jj_mask_58[23]=true;
  }

  static {
    jj_mask_59 = new boolean[48];
    jj_mask_59[28]=true;
  }

  static {
    jj_mask_60 = new boolean[48];
    jj_mask_60[26]=true;
  }

  static {
    jj_mask_61 = new boolean[48];
    jj_mask_61[23]=true;
  }

  static {
    jj_mask_62 = new boolean[48];
    jj_mask_62[26]=true;
    jj_mask_62[23]=true;
  }

  /**
   * Slot n holds the jj_gen value at which choice n last failed its mask test, or -1 when it has
   * not failed since initialisation.
   */
  private static int[] jj_expLA1 = new int[63];

  /**
   * Scratch list rebuilt on every error report; it is emptied before use.
   */
  private static Vector jj_errortokens;

  static {
    jj_errortokens = new Vector();
  }

 
 
/**
 * Both tracing methods have empty bodies, so calling them has no effect.
 */
static final public void enable_tracing() {
  }
static final public void disable_tracing() {
  }

/**
 * Filled by jj_token_error_setup just before token_error reads them; they keep the last error
 * until the next one.
 */
protected static int error_line;
protected static int error_column;
protected static String error_string;
protected static String[] expected_tokens;

/**
 * Prints the stored position, the escaped text of the offending token and each expected token on
 * its own line, all to standard output.
 */
protected void token_error()
{
  System.out.println("");
  System.out.println("Parse error at line " + error_line + ", column " + error_column + ".  Encountered:");
  System.out.println("    \"" + jj_add_escapes(error_string) + "\"");
  System.out.println("");
  // Picks the singular heading only when exactly one kind was expected, for example when
  // jj_consume_token(29) fails with no recorded alternatives.
  if (expected_tokens.length == 1) {
    System.out.println("Was expecting:");
  } else {
    System.out.println("Was expecting one of:");
  }
  for (int i = 0; i < expected_tokens.length; i++) {
    System.out.println("    " + expected_tokens[i]);
  }
  System.out.println("");
}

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
 * Builds the expected-token list as the union of the requested kind and the masks of every choice
 * point recorded at the current jj_gen. For example, if Src finds neither 26 nor 23 after skipping
 * an absent 43, slots 12, 13 and 14 all match, and the report lists 43, 23 and 26. It only prints;
 * the caller throws the ParseError.
 */
private static final void jj_token_error_setup(Token tok, int expected_token) throws ParseError {
  int i;
  boolean[] exp;

  exp = new boolean[48];
  // A negative kind, as passed by jj_consume_token(-1), adds nothing here.
  if (expected_token >= 0) exp[expected_token] = true;
  jj_errortokens.removeAllElements();
  boolean[] tokenSet = null;
  for (int j = 0; j < 63; j++) {
    // Records from earlier generations are ignored, so only the alternatives tried at this exact
    // position are reported.
    if (jj_expLA1[j] == jj_gen) {
      switch (j) {
        case 0:
          tokenSet = jj_mask_0;
          break;
        case 1:
          tokenSet = jj_mask_1;
          break;
        case 2:
          tokenSet = jj_mask_2;
          break;
        case 3:
          tokenSet = jj_mask_3;
          break;
        case 4:
          tokenSet = jj_mask_4;
          break;
        case 5:
          tokenSet = jj_mask_5;
          break;
        case 6:
          tokenSet = jj_mask_6;
          break;
        case 7:
          tokenSet = jj_mask_7;
          break;
        case 8:
          tokenSet = jj_mask_8;
          break;
        case 9:
          tokenSet = jj_mask_9;
          break;
        case 10:
          tokenSet = jj_mask_10;
          break;
        case 11:
          tokenSet = jj_mask_11;
          break;
        case 12:
          tokenSet = jj_mask_12;
          break;
        case 13:
          tokenSet = jj_mask_13;
          break;
        case 14:
          tokenSet = jj_mask_14;
          break;
        case 15:
          tokenSet = jj_mask_15;
          break;
        case 16:
          tokenSet = jj_mask_16;
          break;
        case 17:
          tokenSet = jj_mask_17;
          break;
        case 18:
          tokenSet = jj_mask_18;
          break;
        case 19:
          tokenSet = jj_mask_19;
          break;
        case 20:
          tokenSet = jj_mask_20;
          break;
        case 21:
          tokenSet = jj_mask_21;
          break;
        case 22:
          tokenSet = jj_mask_22;
          break;
        case 23:
          tokenSet = jj_mask_23;
          break;
        case 24:
          tokenSet = jj_mask_24;
          break;
        case 25:
          tokenSet = jj_mask_25;
          break;
        case 26:
          tokenSet = jj_mask_26;
          break;
        case 27:
          tokenSet = jj_mask_27;
          break;
        case 28:
          tokenSet = jj_mask_28;
          break;
        case 29:
          tokenSet = jj_mask_29;
          break;
        case 30:
          tokenSet = jj_mask_30;
          break;
        case 31:
          tokenSet = jj_mask_31;
          break;
        case 32:
          tokenSet = jj_mask_32;
          break;
        case 33:
          tokenSet = jj_mask_33;
          break;
        case 34:
          tokenSet = jj_mask_34;
          break;
        case 35:
          tokenSet = jj_mask_35;
          break;
        case 36:
          tokenSet = jj_mask_36;
          break;
        case 37:
          tokenSet = jj_mask_37;
          break;
        case 38:
          tokenSet = jj_mask_38;
          break;
        case 39:
          tokenSet = jj_mask_39;
          break;
        case 40:
          tokenSet = jj_mask_40;
          break;
        case 41:
          tokenSet = jj_mask_41;
          break;
        case 42:
          tokenSet = jj_mask_42;
          break;
        case 43:
          tokenSet = jj_mask_43;
          break;
        case 44:
          tokenSet = jj_mask_44;
          break;
        case 45:
          tokenSet = jj_mask_45;
          break;
        case 46:
          tokenSet = jj_mask_46;
          break;
        case 47:
          tokenSet = jj_mask_47;
          break;
        case 48:
          tokenSet = jj_mask_48;
          break;
        case 49:
          tokenSet = jj_mask_49;
          break;
        case 50:
          tokenSet = jj_mask_50;
          break;
        case 51:
          tokenSet = jj_mask_51;
          break;
        case 52:
          tokenSet = jj_mask_52;
          break;
        case 53:
          tokenSet = jj_mask_53;
          break;
        case 54:
          tokenSet = jj_mask_54;
          break;
        case 55:
          tokenSet = jj_mask_55;
          break;
        case 56:
          tokenSet = jj_mask_56;
          break;
        case 57:
          tokenSet = jj_mask_57;
          break;
        case 58:
          tokenSet = jj_mask_58;
          break;
        case 59:
          tokenSet = jj_mask_59;
          break;
        case 60:
          tokenSet = jj_mask_60;
          break;
        case 61:
          tokenSet = jj_mask_61;
          break;
        case 62:
          tokenSet = jj_mask_62;
          break;
        default:
          break;
      }
      for (i = 0; i < 48; i++) {
        if (tokenSet[i]) exp[i] = true;
      }
    }
  }
  // The end-of-input image is listed without the trailing "..." that every other kind gets.
  if (exp[0]) jj_errortokens.addElement(tokenImage[0] + " ");
  for (i = 1; i < 48; i++) {
    if (exp[i]) jj_errortokens.addElement(tokenImage[i] + " ...");
  }

  expected_tokens = new String[jj_errortokens.size()];
  for (i = 0; i < jj_errortokens.size(); i++) expected_tokens[i] = (String) jj_errortokens.elementAt(i);

  error_line = tok.beginLine;
  error_column = tok.beginColumn;

  // At end of input the token's own image is not used; the kind 0 display text is shown instead.
  if (tok.kind == 0) error_string = tokenImage[0];
  else error_string = tok.image;
  // Calls the instance method through jj_me, so a constructor must have run before any error can
  // be reported.
  jj_me.token_error();
  return;
}
}
