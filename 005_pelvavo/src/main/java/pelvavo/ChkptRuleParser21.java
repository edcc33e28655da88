package pelvavo;

import java.io.InputStream;
import java.util.Vector;

/**
 * Parse a checkpoint 2.1 import file
 */
public class ChkptRuleParser21 implements ChkptRuleParser21Constants {

    public static RuleStore21 pr;

    public static Vector parsed_values;

    /**
     * Returns the shared static vector itself, so callers see and change the same instance.
     */
    public static Vector get_vector() {
        return parsed_values;
    }

    static {
        parsed_values = new Vector();
    }

	/*
	 * Skip through stuff till matching paren
	 * (token kind 29 opens a level, 30 closes one)
	 */

    static void skip_to_matching_paren() throws ParseError {
        int level = 1;

        do {
            Token t = getToken(1);
            if (t.kind == 29)
                level++;
            if (t.kind == 30)
                level--;
            if (level == 0)
                return;
            t = getNextToken();
        } while (true);
    }

    /*
     * Procedures to parse stuff as-is up to the given token kind
     */
    static void ParseTill(int i) throws ParseError{
        while (true) {
            Token to = getToken(1);
            if (to.kind != i) {
                if (to.kind == 0) {
                    System.out.println("Unexpected end of file");
                    throw new ParseError();
                }
                to = getNextToken();
            }else{
                break;
            }
        }
    }
    /**
     * Consumes tokens until the paren level, starting from the caller's value, reaches zero. The
     * closing 30 is left unconsumed, which is why callers follow with jj_consume_token(30). With
     * bracelevel 1 and input "29 x 30 30", the level goes 2, 2, 1, then 0 on the second 30.
     * Reaching kind 0 first throws. bracelevel is an int copy, so the caller's variable never
     * changes.
     */
    static void ParseMatchingBrace(int bracelevel) throws ParseError {
        Token to;
        while (true) {
            to = getToken(1);
            if (to.kind == 29)
                bracelevel += 1;
            if (to.kind == 30)
                bracelevel -= 1;
            if (bracelevel == 0)
                return;
            if (to.kind == 0) {
                System.out.println("Unexpected end of file");
                throw new ParseError();
            }
            to = getNextToken();
        }
    }
    

    // Skips tokens up to the given kind while tracking the paren level; returns the resulting level

	static int ParseTillNew(int eoltokentype, int bracelevel) throws ParseError {
        Token to;
        while (true) {
            to = getToken(1);
            // The end token is tested before the paren counters, so it is never counted even if it
            // is 29 or 30. The level may reach zero or below without stopping the scan.
            if (to.kind == eoltokentype)
                return bracelevel;
            if (to.kind == 29)
                bracelevel += 1;
            if (to.kind == 30)
                bracelevel -= 1;
            if (to.kind == 0) {
                System.out.println("Unexpected end of file");
                throw new ParseError();
            }
            to = getNextToken();
        }
    }

  final public static void CompilationUnit() throws ParseError {
    RulesDeclaration();
  }

  final public static void RulesDeclaration() throws ParseError {
    // This stays 1 for the whole method, because ParseMatchingBrace gets a copy. Every option body
    // therefore starts at level 1, matching the 29 consumed just before it.
    int bracelevel = 1;
    jj_consume_token(29);
    label_1:
    while (true) {
      // Only kind 48 continues the rule list. Any other token must be the closing 30 of the outer
      // group, or the consume throws.
      if (!jj_mask_0[getToken(1).kind]) {
        // Stamping this entry with jj_gen before giving up lets jj_token_error_setup list this
        // choice's tokens if the following consume fails at the same position.
        jj_expLA1[0] = jj_gen;
        jj_consume_token(30);
        return;
      }
      jj_consume_token(48);
      // A header entry led by 24 is a paren group of 24 and 27 tokens and then restarts the outer
      // loop. Anything else after 48 must be a rule led by 12.
      if (jj_mask_11[getToken(1).kind]) {
        jj_consume_token(24);
        jj_consume_token(29);
        while (true) {
          if (!jj_mask_8[getToken(1).kind]) {
            jj_expLA1[8] = jj_gen;
            jj_consume_token(30);
            continue label_1;
          }
          if (jj_mask_10[getToken(1).kind]) {
            jj_consume_token(24);
            continue;
          }
          jj_expLA1[10] = jj_gen;
          if (!jj_mask_9[getToken(1).kind]) {
            jj_expLA1[9] = jj_gen;
            // Kind -1 never matches, so this call moves onto the token the masks just rejected and
            // raises the error. The expected list comes from the jj_expLA1 entries stamped with
            // the current jj_gen.
            jj_consume_token(-1);
            throw new ParseError();
          }
          jj_consume_token(27);
        }
      }
      jj_expLA1[11] = jj_gen;
      if (!jj_mask_7[getToken(1).kind]) {
        // For example, a 48 followed by neither 24 nor 12 stamps entries 11 and 7, so the error
        // lists 24 and 12 as expected.
        break;
      }
      // print_token gets the token the next consume takes, so the printed token is always the one
      // that matched.
      RuleStore21.print_token(getToken(1));
      jj_consume_token(12);
      jj_consume_token(29);
      Src();
      Dst();
      Srv();
      ActionDeclaration();
      // ActionDeclaration returns with the 20 token still next, via ParseTill, so it is printed
      // and consumed here.
      RuleStore21.print_token(getToken(1));
      jj_consume_token(20);
      jj_consume_token(29);
      // The block after 20 may be empty. Only a leading 48 introduces a 27 or 24 value.
      if (jj_mask_3[getToken(1).kind]) {
        jj_consume_token(48);
        RuleStore21.print_token(getToken(1));
        if (jj_mask_2[getToken(1).kind]) {
          jj_consume_token(27);
        } else {
          jj_expLA1[2] = jj_gen;
          if (!jj_mask_1[getToken(1).kind]) {
            jj_expLA1[1] = jj_gen;
            jj_consume_token(-1);
            throw new ParseError();
          }
          jj_consume_token(24);
        }
      } else {
        jj_expLA1[3] = jj_gen;
      }
      jj_consume_token(30);
      jj_consume_token(48);
      RuleStore21.print_token(getToken(1));
      jj_consume_token(21);
      jj_consume_token(29);
      jj_consume_token(48);
      // InstallDeclaration stops before the 30 closing this group, which the next line consumes.
      InstallDeclaration();
      jj_consume_token(30);
      // Trailing options follow. Each 48 starts a 22- or 23-named group whose body is skipped
      // unparsed up to its matching 30. The first token other than 48 must close the rule.
      while (true) {
        if (!jj_mask_4[getToken(1).kind]) {
          jj_expLA1[4] = jj_gen;
          jj_consume_token(30);
          break;
        }
        jj_consume_token(48);
        if (jj_mask_6[getToken(1).kind]) {
          jj_consume_token(22);
        } else {
          jj_expLA1[6] = jj_gen;
          if (!jj_mask_5[getToken(1).kind]) {
            jj_expLA1[5] = jj_gen;
            jj_consume_token(-1);
            throw new ParseError();
          }
          RuleStore21.print_token(getToken(1));
          jj_consume_token(23);
        }
        jj_consume_token(29);
        // The 29 just consumed puts the level at 1, hence bracelevel.
        ParseMatchingBrace(bracelevel);
        jj_consume_token(30);
      }
    }
    jj_expLA1[7] = jj_gen;
    jj_consume_token(-1);
    throw new ParseError();
  }

  final public static void Src() throws ParseError {
    int bracelevel = 1;
    int outerlevel = 1;
    jj_consume_token(48);
    RuleStore21.print_token(getToken(1));
    jj_consume_token(16);
    jj_consume_token(29);
    // Each element after a 48 takes one of two forms. It is either a bare 44/27/24 value with an
    // optional parenthesised list of 27 and 24 tokens, or a group opened by 29 whose remainder
    // after the first value is skipped unparsed. The loop repeats while 48 is next.
    do {
      jj_consume_token(48);
      if (jj_mask_27[getToken(1).kind]) {
        RuleStore21.print_token(getToken(1));
        if (jj_mask_17[getToken(1).kind]) {
          jj_consume_token(44);
        } else {
          jj_expLA1[17] = jj_gen;
        }
        if (jj_mask_19[getToken(1).kind]) {
          jj_consume_token(27);
        } else {
          jj_expLA1[19] = jj_gen;
          if (!jj_mask_18[getToken(1).kind]) {
            jj_expLA1[18] = jj_gen;
            jj_consume_token(-1);
            throw new ParseError();
          }
          jj_consume_token(24);
        }
        if (jj_mask_20[getToken(1).kind]) {
          jj_consume_token(44);
        } else {
          jj_expLA1[20] = jj_gen;
        }
        if (jj_mask_26[getToken(1).kind]) {
          jj_consume_token(29);
          if (jj_mask_21[getToken(1).kind]) {
            jj_consume_token(44);
          } else {
            jj_expLA1[21] = jj_gen;
          }
          do {
            if (jj_mask_23[getToken(1).kind]) {
              jj_consume_token(27);
            } else {
              jj_expLA1[23] = jj_gen;
              if (!jj_mask_22[getToken(1).kind]) {
                jj_expLA1[22] = jj_gen;
                jj_consume_token(-1);
                throw new ParseError();
              }
              jj_consume_token(24);
            }
          } while (jj_mask_24[getToken(1).kind]);
          jj_expLA1[24] = jj_gen;
          if (jj_mask_25[getToken(1).kind]) {
            jj_consume_token(44);
          } else {
            jj_expLA1[25] = jj_gen;
          }
          jj_consume_token(30);
        } else {
          jj_expLA1[26] = jj_gen;
        }
      } else {
        jj_expLA1[27] = jj_gen;
        if (!jj_mask_16[getToken(1).kind]) {
          jj_expLA1[16] = jj_gen;
          jj_consume_token(-1);
          throw new ParseError();
        }
        jj_consume_token(29);
        RuleStore21.print_token(getToken(1));
        if (jj_mask_12[getToken(1).kind]) {
          jj_consume_token(44);
        } else {
          jj_expLA1[12] = jj_gen;
        }
        if (jj_mask_14[getToken(1).kind]) {
          jj_consume_token(27);
        } else {
          jj_expLA1[14] = jj_gen;
          if (!jj_mask_13[getToken(1).kind]) {
            jj_expLA1[13] = jj_gen;
            jj_consume_token(-1);
            throw new ParseError();
          }
          jj_consume_token(24);
        }
        if (jj_mask_15[getToken(1).kind]) {
          jj_consume_token(44);
        } else {
          jj_expLA1[15] = jj_gen;
        }
        ParseMatchingBrace(bracelevel);
        jj_consume_token(30);
      }
    } while (jj_mask_28[getToken(1).kind]);
    jj_expLA1[28] = jj_gen;
    // Whatever follows the last element up to this block's closing 30 is skipped, and that 30 is
    // then consumed.
    ParseMatchingBrace(outerlevel);
    jj_consume_token(30);
  }

  final public static void Dst() throws ParseError {
    int bracelevel = 1;
    int outerlevel = 1;
    jj_consume_token(48);
    RuleStore21.print_token(getToken(1));
    jj_consume_token(17);
    jj_consume_token(29);
    // Same shape as Src, except the 24 alternative is tested before 27. The masks are disjoint, so
    // the order only changes which entries are stamped on failure.
    do {
      jj_consume_token(48);
      if (jj_mask_44[getToken(1).kind]) {
        RuleStore21.print_token(getToken(1));
        if (jj_mask_34[getToken(1).kind]) {
          jj_consume_token(44);
        } else {
          jj_expLA1[34] = jj_gen;
        }
        if (jj_mask_36[getToken(1).kind]) {
          jj_consume_token(24);
        } else {
          jj_expLA1[36] = jj_gen;
          if (!jj_mask_35[getToken(1).kind]) {
            jj_expLA1[35] = jj_gen;
            jj_consume_token(-1);
            throw new ParseError();
          }
          jj_consume_token(27);
        }
        if (jj_mask_37[getToken(1).kind]) {
          jj_consume_token(44);
        } else {
          jj_expLA1[37] = jj_gen;
        }
        if (jj_mask_43[getToken(1).kind]) {
          jj_consume_token(29);
          if (jj_mask_38[getToken(1).kind]) {
            jj_consume_token(44);
          } else {
            jj_expLA1[38] = jj_gen;
          }
          do {
            if (jj_mask_40[getToken(1).kind]) {
              jj_consume_token(24);
            } else {
              jj_expLA1[40] = jj_gen;
              if (!jj_mask_39[getToken(1).kind]) {
                jj_expLA1[39] = jj_gen;
                jj_consume_token(-1);
                throw new ParseError();
              }
              jj_consume_token(27);
            }
          } while (jj_mask_41[getToken(1).kind]);
          jj_expLA1[41] = jj_gen;
          if (jj_mask_42[getToken(1).kind]) {
            jj_consume_token(44);
          } else {
            jj_expLA1[42] = jj_gen;
          }
          jj_consume_token(30);
        } else {
          jj_expLA1[43] = jj_gen;
        }
      } else {
        jj_expLA1[44] = jj_gen;
        if (!jj_mask_33[getToken(1).kind]) {
          jj_expLA1[33] = jj_gen;
          jj_consume_token(-1);
          throw new ParseError();
        }
        jj_consume_token(29);
        RuleStore21.print_token(getToken(1));
        if (jj_mask_29[getToken(1).kind]) {
          jj_consume_token(44);
        } else {
          jj_expLA1[29] = jj_gen;
        }
        if (jj_mask_31[getToken(1).kind]) {
          jj_consume_token(24);
        } else {
          jj_expLA1[31] = jj_gen;
          if (!jj_mask_30[getToken(1).kind]) {
            jj_expLA1[30] = jj_gen;
            jj_consume_token(-1);
            throw new ParseError();
          }
          jj_consume_token(27);
        }
        if (jj_mask_32[getToken(1).kind]) {
          jj_consume_token(44);
        } else {
          jj_expLA1[32] = jj_gen;
        }
        ParseMatchingBrace(bracelevel);
        jj_consume_token(30);
      }
    } while (jj_mask_45[getToken(1).kind]);
    jj_expLA1[45] = jj_gen;
    ParseMatchingBrace(outerlevel);
    jj_consume_token(30);
  }

  final public static void Srv() throws ParseError {
    int bracelevel = 1;
    int outerlevel = 1;
    jj_consume_token(48);
    RuleStore21.print_token(getToken(1));
    jj_consume_token(18);
    jj_consume_token(29);
    /*
     * Parse service
     */
    do {
      jj_consume_token(48);
      // A bare value here may be 27, 24, 22 or 11, optionally followed by a single parenthesised
      // 24 or 27.
      if (jj_mask_58[getToken(1).kind]) {
        RuleStore21.print_token(getToken(1));
        if (jj_mask_54[getToken(1).kind]) {
          jj_consume_token(27);
        } else {
          jj_expLA1[54] = jj_gen;
          if (jj_mask_53[getToken(1).kind]) {
            jj_consume_token(24);
          } else {
            jj_expLA1[53] = jj_gen;
            if (jj_mask_52[getToken(1).kind]) {
              jj_consume_token(22);
            } else {
              jj_expLA1[52] = jj_gen;
              if (!jj_mask_51[getToken(1).kind]) {
                jj_expLA1[51] = jj_gen;
                jj_consume_token(-1);
                throw new ParseError();
              }
              jj_consume_token(11);
            }
          }
        }
        if (jj_mask_57[getToken(1).kind]) {
          jj_consume_token(29);
          if (jj_mask_56[getToken(1).kind]) {
            jj_consume_token(24);
          } else {
            jj_expLA1[56] = jj_gen;
            if (!jj_mask_55[getToken(1).kind]) {
              jj_expLA1[55] = jj_gen;
              jj_consume_token(-1);
              throw new ParseError();
            }
            jj_consume_token(27);
          }
          jj_consume_token(30);
        } else {
          jj_expLA1[57] = jj_gen;
        }
      } else {
        jj_expLA1[58] = jj_gen;
        if (!jj_mask_50[getToken(1).kind]) {
          jj_expLA1[50] = jj_gen;
          jj_consume_token(-1);
          throw new ParseError();
        }
        jj_consume_token(29);
        if (jj_mask_46[getToken(1).kind]) {
          jj_consume_token(44);
        } else {
          jj_expLA1[46] = jj_gen;
        }
        RuleStore21.print_token(getToken(1));
        if (jj_mask_48[getToken(1).kind]) {
          jj_consume_token(27);
        } else {
          jj_expLA1[48] = jj_gen;
          if (!jj_mask_47[getToken(1).kind]) {
            jj_expLA1[47] = jj_gen;
            jj_consume_token(-1);
            throw new ParseError();
          }
          jj_consume_token(24);
        }
        if (jj_mask_49[getToken(1).kind]) {
          jj_consume_token(44);
        } else {
          jj_expLA1[49] = jj_gen;
        }
        ParseMatchingBrace(bracelevel);
        jj_consume_token(30);
      }
    } while (jj_mask_59[getToken(1).kind]);
    jj_expLA1[59] = jj_gen;
    ParseMatchingBrace(outerlevel);
    jj_consume_token(30);
  }

  /**
   * Reads one action value, bare or inside a 29 group, then skips to the 20 token without
   * consuming it. In the 29 form the group's 30 is not consumed here; ParseTill passes over it.
   */
  final public static void ActionDeclaration() throws ParseError {
    jj_consume_token(48);
    RuleStore21.print_token(getToken(1));
    jj_consume_token(19);
    jj_consume_token(29);
    jj_consume_token(48);
    if (jj_mask_67[getToken(1).kind]) {
      RuleStore21.print_token(getToken(1));
      if (jj_mask_66[getToken(1).kind]) {
        jj_consume_token(27);
      } else {
        jj_expLA1[66] = jj_gen;
        if (!jj_mask_65[getToken(1).kind]) {
          jj_expLA1[65] = jj_gen;
          jj_consume_token(-1);
          throw new ParseError();
        }
        jj_consume_token(24);
      }
    } else {
      jj_expLA1[67] = jj_gen;
      if (!jj_mask_64[getToken(1).kind]) {
        jj_expLA1[64] = jj_gen;
        jj_consume_token(-1);
        throw new ParseError();
      }
      jj_consume_token(29);
      if (jj_mask_60[getToken(1).kind]) {
        jj_consume_token(44);
      } else {
        jj_expLA1[60] = jj_gen;
      }
      RuleStore21.print_token(getToken(1));
      if (jj_mask_62[getToken(1).kind]) {
        jj_consume_token(27);
      } else {
        jj_expLA1[62] = jj_gen;
        if (!jj_mask_61[getToken(1).kind]) {
          jj_expLA1[61] = jj_gen;
          jj_consume_token(-1);
          throw new ParseError();
        }
        jj_consume_token(24);
      }
      if (jj_mask_63[getToken(1).kind]) {
        jj_consume_token(44);
      } else {
        jj_expLA1[63] = jj_gen;
      }
    }
    ParseTill(20);
  }

  /**
   * Entered just after a 48. In the 29 form the group is skipped to its 30 and that 30 consumed.
   * The final ParseMatchingBrace(1) then skips up to the 30 closing the enclosing group, which the
   * caller consumes.
   */
  final public static void InstallDeclaration() throws ParseError {
    if (jj_mask_73[getToken(1).kind]) {
      RuleStore21.print_token(getToken(1));
      if (jj_mask_72[getToken(1).kind]) {
        jj_consume_token(27);
      } else {
        jj_expLA1[72] = jj_gen;
        if (!jj_mask_71[getToken(1).kind]) {
          jj_expLA1[71] = jj_gen;
          jj_consume_token(-1);
          throw new ParseError();
        }
        jj_consume_token(24);
      }
    } else {
      jj_expLA1[73] = jj_gen;
      if (!jj_mask_70[getToken(1).kind]) {
        jj_expLA1[70] = jj_gen;
        jj_consume_token(-1);
        throw new ParseError();
      }
      jj_consume_token(29);
      RuleStore21.print_token(getToken(1));
      if (jj_mask_69[getToken(1).kind]) {
        jj_consume_token(27);
      } else {
        jj_expLA1[69] = jj_gen;
        if (!jj_mask_68[getToken(1).kind]) {
          jj_expLA1[68] = jj_gen;
          jj_consume_token(-1);
          throw new ParseError();
        }
        jj_consume_token(24);
      }
      ParseMatchingBrace(1);
      jj_consume_token(30);
    }
    ParseMatchingBrace(1);
  }

  /**
   * Each mask is indexed by token kind, so every kind the token manager returns must be below 49.
   * jj_mask_0 is allocated here because static initialisers run in textual order and the block
   * below writes into it.
   */
  static boolean[] jj_mask_0 = new boolean[49];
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
  static boolean[] jj_mask_63;
  static boolean[] jj_mask_64;
  static boolean[] jj_mask_65;
  static boolean[] jj_mask_66;
  static boolean[] jj_mask_67;
  static boolean[] jj_mask_68;
  static boolean[] jj_mask_69;
  static boolean[] jj_mask_70;
  static boolean[] jj_mask_71;
  static boolean[] jj_mask_72;
  static boolean[] jj_mask_73;
  static {
      jj_mask_0[48] = true;
      jj_mask_1 = new boolean[49];
      jj_mask_1[24] = true;
      jj_mask_2 = new boolean[49];
      jj_mask_2[27] = true;
      jj_mask_3 = new boolean[49];
      jj_mask_3[48] = true;
      jj_mask_4 = new boolean[49];
      jj_mask_4[48] = true;
      jj_mask_5 = new boolean[49];
      jj_mask_5[23] = true;
      jj_mask_6 = new boolean[49];
      jj_mask_6[22] = true;
      jj_mask_7 = new boolean[49];
      jj_mask_7[12] = true;
      jj_mask_8 = new boolean[49];
      jj_mask_8[27] = true;
      jj_mask_8[24] = true;
      jj_mask_9 = new boolean[49];
      jj_mask_9[27] = true;
      jj_mask_10 = new boolean[49];
      jj_mask_10[24] = true;
      jj_mask_11 = new boolean[49];
      jj_mask_11[24] = true;
      jj_mask_12 = new boolean[49];
      jj_mask_12[44] = true;
      jj_mask_13 = new boolean[49];
      jj_mask_13[24] = true;
      jj_mask_14 = new boolean[49];
      jj_mask_14[27] = true;
      jj_mask_15 = new boolean[49];
      jj_mask_15[44] = true;
      jj_mask_16 = new boolean[49];
      jj_mask_16[29] = true;
      jj_mask_17 = new boolean[49];
      jj_mask_17[44] = true;
      jj_mask_18 = new boolean[49];
      jj_mask_18[24] = true;
      jj_mask_19 = new boolean[49];
      jj_mask_19[27] = true;
      jj_mask_20 = new boolean[49];
      jj_mask_20[44] = true;
      jj_mask_21 = new boolean[49];
      jj_mask_21[44] = true;
      jj_mask_22 = new boolean[49];
      jj_mask_22[24] = true;
      jj_mask_23 = new boolean[49];
      jj_mask_23[27] = true;
      jj_mask_24 = new boolean[49];
      jj_mask_24[27] = true;
      jj_mask_24[24] = true;
      jj_mask_25 = new boolean[49];
      jj_mask_25[44] = true;
      jj_mask_26 = new boolean[49];
      jj_mask_26[29] = true;
      jj_mask_27 = new boolean[49];
      jj_mask_27[44] = true;
      jj_mask_27[27] = true;
      jj_mask_27[24] = true;
      jj_mask_28 = new boolean[49];
      jj_mask_28[48] = true;
      jj_mask_29 = new boolean[49];
      jj_mask_29[44] = true;
      jj_mask_30 = new boolean[49];
      jj_mask_30[27] = true;
      jj_mask_31 = new boolean[49];
      jj_mask_31[24] = true;
      jj_mask_32 = new boolean[49];
      jj_mask_32[44] = true;
      jj_mask_33 = new boolean[49];
      jj_mask_33[29] = true;
      jj_mask_34 = new boolean[49];
      jj_mask_34[44] = true;
      jj_mask_35 = new boolean[49];
      jj_mask_35[27] = true;
      jj_mask_36 = new boolean[49];
      jj_mask_36[24] = true;
      jj_mask_37 = new boolean[49];
      jj_mask_37[44] = true;
      jj_mask_38 = new boolean[49];
      jj_mask_38[44] = true;
      jj_mask_39 = new boolean[49];
      jj_mask_39[27] = true;
      jj_mask_40 = new boolean[49];
      jj_mask_40[24] = true;
      jj_mask_41 = new boolean[49];
      jj_mask_41[27] = true;
      jj_mask_41[24] = true;
      jj_mask_42 = new boolean[49];
      jj_mask_42[44] = true;
      jj_mask_43 = new boolean[49];
      jj_mask_43[29] = true;
      jj_mask_44 = new boolean[49];
      jj_mask_44[44] = true;
      jj_mask_44[27] = true;
      jj_mask_44[24] = true;
      jj_mask_45 = new boolean[49];
      jj_mask_45[48] = true;
      jj_mask_46 = new boolean[49];
      jj_mask_46[44] = true;
      jj_mask_47 = new boolean[49];
      jj_mask_47[24] = true;
      jj_mask_48 = new boolean[49];
      jj_mask_48[27] = true;
      jj_mask_49 = new boolean[49];
      jj_mask_49[44] = true;
      jj_mask_50 = new boolean[49];
      jj_mask_50[29] = true;
      jj_mask_51 = new boolean[49];
      jj_mask_51[11] = true;
      jj_mask_52 = new boolean[49];
      jj_mask_52[22] = true;
      jj_mask_53 = new boolean[49];
      jj_mask_53[24] = true;
      jj_mask_54 = new boolean[49];
      jj_mask_54[27] = true;
      jj_mask_55 = new boolean[49];
      jj_mask_55[27] = true;
      jj_mask_56 = new boolean[49];
      jj_mask_56[24] = true;
      jj_mask_57 = new boolean[49];
      jj_mask_57[29] = true;
      jj_mask_58 = new boolean[49];
      jj_mask_58[27] = true;
      jj_mask_58[24] = true;
      jj_mask_58[22] = true;
      jj_mask_58[11] = true;
      jj_mask_59 = new boolean[49];
      jj_mask_59[48] = true;
      jj_mask_60 = new boolean[49];
      jj_mask_60[44] = true;
      jj_mask_61 = new boolean[49];
      jj_mask_61[24] = true;
      jj_mask_62 = new boolean[49];
      jj_mask_62[27] = true;
      jj_mask_63 = new boolean[49];
      jj_mask_63[44] = true;
      jj_mask_64 = new boolean[49];
      jj_mask_64[29] = true;
      jj_mask_65 = new boolean[49];
      jj_mask_65[24] = true;
      jj_mask_66 = new boolean[49];
      jj_mask_66[27] = true;
      jj_mask_67 = new boolean[49];
      jj_mask_67[27] = true;
      jj_mask_67[24] = true;
      jj_mask_68 = new boolean[49];
      jj_mask_68[24] = true;
      jj_mask_69 = new boolean[49];
      jj_mask_69[27] = true;
      jj_mask_70 = new boolean[49];
      jj_mask_70[29] = true;
      jj_mask_71 = new boolean[49];
      jj_mask_71[24] = true;
      jj_mask_72 = new boolean[49];
      jj_mask_72[27] = true;
      jj_mask_73 = new boolean[49];
      jj_mask_73[27] = true;
      jj_mask_73[24] = true;
   }
  /**
   * One slot per choice point, 0 to 73, matching the masks and the switch in jj_token_error_setup.
   */
  static private int[] jj_expLA1 = new int[74];

    static private Vector jj_errortokens = new Vector();

private static boolean jj_initialized_once = false;
  static public ChkptRuleParser21TokenManager token_source;
  static public Token token;
  static private int jj_gen;
  static private ChkptRuleParser21 jj_me;
  
  public ChkptRuleParser21(InputStream stream) {
     // All parser state is static, so a second construction is refused. Reuse goes through ReInit,
     // which resets the stream, token chain and jj_gen but leaves jj_initialized_once set.
     if (jj_initialized_once) {
       System.out.println("ERROR: Second call to constructor of static parser.  You must");
       System.out.println("       either use ReInit() or set the JavaCC option STATIC to false");
       System.out.println("       during parser generation.");
       throw new Error();
     }
     jj_initialized_once = true;
     ASCII_UCodeESC_CharStream input_stream = new ASCII_UCodeESC_CharStream(stream, 1, 1);
     token_source = new ChkptRuleParser21TokenManager(input_stream);
     token = new Token();
     jj_gen = 0;
     jj_me = this;
     // Every slot is reset to -1 so none can equal jj_gen, which starts at 0 and only grows. Stale
     // marks from an earlier run would otherwise show up in error messages.
     for (int i = 0; i < 74; i++) jj_expLA1[i] = -1;
  }

  static public void ReInit(InputStream stream) {
     ChkptRuleParser21TokenManager.ReInit(new ASCII_UCodeESC_CharStream(stream, 1, 1));
     token = new Token();
     jj_gen = 0;
     for (int i = 0; i < 74; i++) jj_expLA1[i] = -1;
  }

  public ChkptRuleParser21(ChkptRuleParser21TokenManager tm) {
     if (jj_initialized_once) {
       System.out.println("ERROR: Second call to constructor of static parser.  You must");
       System.out.println("       either use ReInit() or set the JavaCC option STATIC to false");
       System.out.println("       during parser generation.");
       throw new Error();
     }
     jj_initialized_once = true;
    token_source = tm;
    token = new Token();
     jj_gen = 0;
     jj_me = this;
     for (int i = 0; i < 74; i++) jj_expLA1[i] = -1;
  }

  public void ReInit(ChkptRuleParser21TokenManager tm) {
    token_source = tm;
    token = new Token();
    jj_gen = 0;
    for (int i = 0; i < 74; i++) jj_expLA1[i] = -1;
  }

  static final private Token jj_consume_token(int kind) throws ParseError {
    // Tokens already read by getToken lookahead hang off token.next and are reused here, so
    // peeking never drops input. On a mismatch, token has still moved onto the unexpected token.
    if (token.next != null) token = token.next;
    else token = token.next = ChkptRuleParser21TokenManager.getNextToken();
    if (token.kind == kind) {
      jj_gen++;
      return token;
    }
    jj_token_error_setup(token, kind);
    throw new ParseError();
  }



  // Returns the next Token.
  static final public Token getNextToken() throws ParseError {
    if (token.next != null) token = token.next;
    else token = token.next = ChkptRuleParser21TokenManager.getNextToken();
    // This also bumps jj_gen, so skipping tokens invalidates any choice points stamped before the
    // skip.
    jj_gen++;
    return token;
  }

  // Returns the token the given number of positions ahead, reading further tokens as needed
  static final public Token getToken(int index) throws ParseError {
    // getToken(0) returns the current token and getToken(1) the next one. Reading ahead appends to
    // the chain without moving token.
    Token t = token;
    for (int i = 0; i < index; i++) {
      if (t.next != null) t = t.next;
      else t = t.next = ChkptRuleParser21TokenManager.getNextToken();
    }
    return t;
  }

  /**
   * Returns str with backslash escapes for quotes, backslash and common control characters, so an
   * offending token prints on one line.
   */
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

  static protected int error_line;
  static protected int error_column;
  static protected String error_string;
  static protected String[] expected_tokens;

  /**
   * Prints the position and escaped image recorded by jj_token_error_setup, then the
   * expected-token list. A single entry changes only the heading wording.
   */
  protected void token_error() {
        System.out.println("");
        System.out.println("Parse error at line " + error_line + ", column " + error_column + ".  Encountered:");
        System.out.println("    \"" + jj_add_escapes(error_string) + "\""
                            );
        System.out.println("");

        if (expected_tokens.length == 1)
            System.out.println("Was expecting:");
        else
            System.out.println("Was expecting one of:");
        for (int i = 0; i < expected_tokens.length; i++) {
            System.out.println("    " + expected_tokens[i]);
        }
        System.out.println("");
  }

  static final private void jj_token_error_setup(Token errorToken, int expected) throws ParseError {
    jj_errortokens.removeAllElements();
    boolean[] la1tokens = new boolean[49];
    for (int i = 0; i < 49; i++) {
      la1tokens[i] = false;
    }
	// Guards the -1 passed by jj_consume_token(-1), which would otherwise index out of range.
	if  (expected >= 0) {
	  la1tokens[expected] = true;
	}
	boolean[] jj_mask_curr;
    for (int i = 0; i < 74; i++) {
      // An entry equal to jj_gen marks a choice point that was tested and rejected at the current
      // token, because every consumed token bumps jj_gen. Only those masks are merged into the
      // expected set.
      if (jj_expLA1[i] == jj_gen) {
		switch (i) {
		case 0: jj_mask_curr = jj_mask_0; break;
		case 1: jj_mask_curr = jj_mask_1; break;
		case 2: jj_mask_curr = jj_mask_2; break;
		case 3: jj_mask_curr = jj_mask_3; break;
		case 4: jj_mask_curr = jj_mask_4; break;
		case 5: jj_mask_curr = jj_mask_5; break;
		case 6: jj_mask_curr = jj_mask_6; break;
		case 7: jj_mask_curr = jj_mask_7; break;
		case 8: jj_mask_curr = jj_mask_8; break;
		case 9: jj_mask_curr = jj_mask_9; break;
		case 10: jj_mask_curr = jj_mask_10; break;
		case 11: jj_mask_curr = jj_mask_11; break;
		case 12: jj_mask_curr = jj_mask_12; break;
		case 13: jj_mask_curr = jj_mask_13; break;
		case 14: jj_mask_curr = jj_mask_14; break;
		case 15: jj_mask_curr = jj_mask_15; break;
		case 16: jj_mask_curr = jj_mask_16; break;
		case 17: jj_mask_curr = jj_mask_17; break;
		case 18: jj_mask_curr = jj_mask_18; break;
		case 19: jj_mask_curr = jj_mask_19; break;
		case 20: jj_mask_curr = jj_mask_20; break;
		case 21: jj_mask_curr = jj_mask_21; break;
		case 22: jj_mask_curr = jj_mask_22; break;
		case 23: jj_mask_curr = jj_mask_23; break;
		case 24: jj_mask_curr = jj_mask_24; break;
		case 25: jj_mask_curr = jj_mask_25; break;
		case 26: jj_mask_curr = jj_mask_26; break;
		case 27: jj_mask_curr = jj_mask_27; break;
		case 28: jj_mask_curr = jj_mask_28; break;
		case 29: jj_mask_curr = jj_mask_29; break;
		case 30: jj_mask_curr = jj_mask_30; break;
		case 31: jj_mask_curr = jj_mask_31; break;
		case 32: jj_mask_curr = jj_mask_32; break;
		case 33: jj_mask_curr = jj_mask_33; break;
		case 34: jj_mask_curr = jj_mask_34; break;
		case 35: jj_mask_curr = jj_mask_35; break;
		case 36: jj_mask_curr = jj_mask_36; break;
		case 37: jj_mask_curr = jj_mask_37; break;
		case 38: jj_mask_curr = jj_mask_38; break;
		case 39: jj_mask_curr = jj_mask_39; break;
		case 40: jj_mask_curr = jj_mask_40; break;
		case 41: jj_mask_curr = jj_mask_41; break;
		case 42: jj_mask_curr = jj_mask_42; break;
		case 43: jj_mask_curr = jj_mask_43; break;
		case 44: jj_mask_curr = jj_mask_44; break;
		case 45: jj_mask_curr = jj_mask_45; break;
		case 46: jj_mask_curr = jj_mask_46; break;
		case 47: jj_mask_curr = jj_mask_47; break;
		case 48: jj_mask_curr = jj_mask_48; break;
		case 49: jj_mask_curr = jj_mask_49; break;
		case 50: jj_mask_curr = jj_mask_50; break;
		case 51: jj_mask_curr = jj_mask_51; break;
		case 52: jj_mask_curr = jj_mask_52; break;
		case 53: jj_mask_curr = jj_mask_53; break;
		case 54: jj_mask_curr = jj_mask_54; break;
		case 55: jj_mask_curr = jj_mask_55; break;
		case 56: jj_mask_curr = jj_mask_56; break;
		case 57: jj_mask_curr = jj_mask_57; break;
		case 58: jj_mask_curr = jj_mask_58; break;
		case 59: jj_mask_curr = jj_mask_59; break;
		case 60: jj_mask_curr = jj_mask_60; break;
		case 61: jj_mask_curr = jj_mask_61; break;
		case 62: jj_mask_curr = jj_mask_62; break;
		case 63: jj_mask_curr = jj_mask_63; break;
		case 64: jj_mask_curr = jj_mask_64; break;
		case 65: jj_mask_curr = jj_mask_65; break;
		case 66: jj_mask_curr = jj_mask_66; break;
		case 67: jj_mask_curr = jj_mask_67; break;
		case 68: jj_mask_curr = jj_mask_68; break;
		case 69: jj_mask_curr = jj_mask_69; break;
		case 70: jj_mask_curr = jj_mask_70; break;
		case 71: jj_mask_curr = jj_mask_71; break;
		case 72: jj_mask_curr = jj_mask_72; break;
		case 73: jj_mask_curr = jj_mask_73; break;
		default: continue;
		}
        for (int j = 0; j < 49; j++) {
          if (jj_mask_curr[j]) {
            la1tokens[j] = true;
          }
        }
      }
    }

		// Kind 0 is listed bare, and every other kind with a trailing " ...".
		if (la1tokens[0]) {
			jj_errortokens.addElement(tokenImage[0] + " ");
		}
		for (int i = 1; i < 49; i++) {
	  		if (la1tokens[i]) 
            {
                jj_errortokens.addElement(tokenImage[i] + " ..." );
      		}
		}
		
	expected_tokens = new String[jj_errortokens.size()];
	for (int i = 0; i < jj_errortokens.size(); i++) {
            expected_tokens[i] = (String)jj_errortokens.elementAt(i);
	}

	error_line = errorToken.beginLine;
        error_column = errorToken.beginColumn;
        // For kind 0 the message shows tokenImage[0] rather than the token's own image.
        if (errorToken.kind == 0)
        {
          error_string = tokenImage[0];
        }
        else
          error_string = errorToken.image;
        // Reporting goes through jj_me, the instance stored by a constructor, because token_error
        // is an instance method.
        jj_me.token_error();
  }

  final static public void enable_tracing() {
  }

  final static public void disable_tracing() {
  }
}
