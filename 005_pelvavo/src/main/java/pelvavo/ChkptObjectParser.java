/*
 * Walks a token stream section by section, parsing some parts in detail and skipping the rest. All
 * parser state is static: a linked list of tokens headed by `token` and filled on demand from
 * ChkptObjectParserTokenManager, a counter jj_gen of consumed tokens, and the stamps in jj_expLA1
 * that record which lookahead decisions failed. CompilationUnit calls the section methods in a
 * fixed order, and each one consumes its own header kind and stops at the next. NetObj parses each
 * entry in detail, handing selected tokens to ObjStore.print_token, and uses kind 62 as an opener
 * and kind 63 as a closer to count depth so that unparsed tails can be skipped. Because the state
 * is static, the constructors allow only one instance, and later inputs go through ReInit.
 */
package pelvavo;

import java.io.InputStream;
import java.util.Vector;

/** Chkpt Objects Parser  */

public class ChkptObjectParser implements ChkptObjectParserConstants {
  public static ObjStore st;     
  public static Vector parsed_values=new Vector();

  /**
   * Advances until the lookahead is the kind-63 token that balances an opener already passed, and
   * leaves that token unconsumed; matchcnt starts at 1 for that opener. Example: the lookahead
   * sequence 62, x, 63, 63 raises the count to 2, lowers it to 1, then stops at the second 63 with
   * the count at 0.
   */
  static void skip_to_matching_paren()   throws ParseError{        	  
	  Token t;
	  int matchcnt = 1;
	  while (true) {
		t = ChkptObjectParser.getToken(1);
		if (t.kind == 62) matchcnt++;        
		if (t.kind == 63) { 
		  matchcnt--;
		  if (matchcnt == 0) {
			break;
		  }
		}
		// Consumes the token just inspected. The stopping 63 is never consumed, so the caller must
		// consume it.
		t = ChkptObjectParser.getNextToken();
		
	  }              	  
  }
  
  /**
   * Runs the same balancing scan as skip_to_matching_paren, but the caller supplies the starting
   * depth, and end of input prints a message and throws ParseError. Example: with brace_count 2,
   * the first unmatched 63 lowers c to 1 and is consumed, and the second lowers c to 0 and is left
   * as lookahead for the caller's jj_consume_token(63).
   */
  static void ParseMatchingBrace(int brace_count)            throws ParseError{
	Token t;
	int   c = brace_count;    
    while (true){
      t = ChkptObjectParser.getToken(1);
      if (t.kind == EOF) {
        System.out.println("Unexpected end of file");
        throw new ParseError();
      }
      if (t.kind == 62) c++;
      if (t.kind == 63) {
    	c--;
    	if (c == 0) { break;}
      }
      t = ChkptObjectParser.getNextToken();
    }      
  }
  
  
  /**
   * Consumes tokens until the lookahead has kind k and leaves that token for the next section
   * method to consume as its header. The kind test runs before the end-of-input test, so when k
   * equals EOF the scan stops quietly instead of throwing.
   */
  static void ParseTill(int k)         throws ParseError{
	Token t;
    
    while (true){                
        t = ChkptObjectParser.getToken(1);
        if (t.kind == k)  {break;}
        if (t.kind == EOF) {
          System.out.println("Unexpected end of file");
          throw new ParseError();
        }
        t = ChkptObjectParser.getNextToken();              
    }  
	  
  }
  
  /**
   * Works like ParseTill but also tracks depth: each kind-62 token passed adds one to braces and
   * each kind-63 token subtracts one. The updated count is returned so the caller can later pass
   * it to ParseMatchingBrace. Example: starting at 2 and passing 62, 62, 63 before reaching k
   * returns 3. The stopping token is neither counted nor consumed.
   */
  static  int ParseTillNew(int k,int braces)         throws ParseError{
    Token t;
    
    while (true){                
        t = ChkptObjectParser.getToken(1);
        if (t.kind == k)  {break;}
        if (t.kind == 62 ) { braces++;}
        if (t.kind == 63 ) { braces--;}
        if (t.kind == EOF) {
          System.out.println("Unexpected end of file");
          throw new ParseError();
        }
        t = ChkptObjectParser.getNextToken();              
    }  
    return braces;    
  }

// This production is to determine the top level choices 

  final static public void CompilationUnit() throws ParseError {       
   
    // Skips any leading tokens so that AnyObj finds its kind-8 header as the lookahead.
    ParseTill(8);  
     
    // Each call relies on the previous one having stopped at its header, so the order must not
    // change. After ServObj the lookahead is the kind-13 token, and nothing here consumes it.
    AnyObj();
    SuperAnyObj();
    NetObj();
    Servers(); 
    ServObj();    
}

/************************************
 * The Object Decclarations follow.
 ************************************/


  final static public void AnyObj() throws ParseError  {
 
 	// AnyObj and SuperAnyObj each consume their header kind and skip to the next section's header.
 	jj_consume_token(8);
 	ParseTill(9);  
 	
  }

  final static public void SuperAnyObj() throws ParseError  {
  	
  	jj_consume_token(9);
  	ParseTill(10);  
  	
  }
  
  final static public void NetObj() throws ParseError  {
      int braces;
      braces = 2; // One for Matching the Open Square Brace
                  // One for finding the object declaration		    
	  jj_consume_token(10);
	  jj_consume_token(62);
	  jj_consume_token(10);
      
      // Skips freely up to the kind-34 token, then requires 34, 62, 56, 63 in that order before
      // the entry loop.
      ParseTill(34);
	  jj_consume_token(34);
      
      jj_consume_token(62);
	  jj_consume_token(56);
	  jj_consume_token(63);
	  
	  // Each pass parses one entry that begins with kind 55. The loop ends when the lookahead is
	  // not 55, and the miss is stamped with jj_gen so that an error report at this position lists
	  // 55.
	  while (true) {
	    if (jj_mask_0[getToken(1).kind]) {
	      ;
	    } else {
	      jj_expLA1[0] = jj_gen;
	      break;
	    }
	    jj_consume_token(55);
	    jj_consume_token(62);
	    // Hands over the lookahead before the chain below consumes it.
	    ObjStore.print_token(getToken(1));
		// Tries nine single-kind masks in turn, and the match decides only which kind is consumed.
		// Each miss stamps its slot with jj_gen. If all nine miss, jj_consume_token(-1) builds the
		// error report from those stamps, because an expected kind of -1 adds no entry of its own,
		// so all nine kinds are listed; ParseError follows.
		if (jj_mask_9[getToken(1).kind]) {
	      jj_consume_token(56);
	    } else {
	      jj_expLA1[9] = jj_gen;
		  if (jj_mask_8[getToken(1).kind]) {
	        jj_consume_token(59);
	      } else {
	        jj_expLA1[8] = jj_gen;
			if (jj_mask_7[getToken(1).kind]) {
	          jj_consume_token(38);
	        } else {
	          jj_expLA1[7] = jj_gen;
			  if (jj_mask_6[getToken(1).kind]) {
	            jj_consume_token(41);
	          } else {
	            jj_expLA1[6] = jj_gen;
				if (jj_mask_5[getToken(1).kind]) {
	              jj_consume_token(42);
	            } else {
	              jj_expLA1[5] = jj_gen;
				  if (jj_mask_4[getToken(1).kind]) {
	                jj_consume_token(43);
	              } else {
	                jj_expLA1[4] = jj_gen;
				    if (jj_mask_3[getToken(1).kind]) {
	                  jj_consume_token(44);
	                } else {
	                  jj_expLA1[3] = jj_gen;
					  if (jj_mask_2[getToken(1).kind]) {
	                    jj_consume_token(47);
	                  } else {
	                    jj_expLA1[2] = jj_gen;
						if (jj_mask_1[getToken(1).kind]) {
	                      jj_consume_token(52);
	                    } else {
	                      jj_expLA1[1] = jj_gen;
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
		// Parses zero or more groups, each made of 45 and 62, then any run of kinds 59 or 56, then
		// 63 and 55.
		while (true) {
	      if (jj_mask_10[getToken(1).kind]) {
	        ;
	      } else {
	        jj_expLA1[10] = jj_gen;
	        break;
	      }
		  jj_consume_token(45);
	      jj_consume_token(62);
		  while (true) {
	        if (jj_mask_11[getToken(1).kind]) {
	          ;
	        } else {
	          jj_expLA1[11] = jj_gen;
	          break;
	        }
		    // Kind 59 is checked before 56; both miss stamps are set before the failing consume,
		    // so either kind is reported.
		    if (jj_mask_13[getToken(1).kind]) {
	          jj_consume_token(59);
	        } else {
	          jj_expLA1[13] = jj_gen;
              if (jj_mask_12[getToken(1).kind]) {
	            jj_consume_token(56);
	          } else {
	            jj_expLA1[12] = jj_gen;
				jj_consume_token(-1);
	            throw new ParseError();
	          }
	        }
	      }
		  jj_consume_token(63);
		  jj_consume_token(55);
		}
        // Prints the lookahead, requires 37 and 62, then dispatches on the kind of the next token.
        ObjStore.print_token(getToken(1));
        jj_consume_token(37);
        jj_consume_token(62);
        // jj_mask_19 covers 41, 42 and 43, so all three go to HostRouterSwitch. Kind 44 goes to
        // Network, 47 to Domain, 48 to GroupObj, 38 to Gateway and 52 to Logical. Each of these
        // methods consumes its own closing tokens, so the loop resumes at the next 55.
        if (jj_mask_19[getToken(1).kind]) {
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
				  if (jj_mask_14[getToken(1).kind]) {
	                Logical();
				  } else {
	                jj_expLA1[14] = jj_gen;
				    jj_consume_token(-1);
	                throw new ParseError();
	              }
	            }
	          }
	        }
	      }
	    }
	  }
	  
    // braces never changes from 2, so this is ParseMatchingBrace(1). It stops at the first
    // unmatched 63 after the last entry, and that token is consumed next.
    ParseMatchingBrace(braces-1);
    jj_consume_token(63);    
  }

  /**
   * Each mask has one slot per token kind, 78 in all, and marks the kinds that select a branch or
   * continue a loop. jj_mask_n pairs with jj_expLA1[n], and jj_token_error_setup merges every mask
   * whose slot holds the current jj_gen into the expected-token list.
   */
  static boolean[] jj_mask_0 = new boolean[78];
  static { jj_mask_0[55]=true; }
  static boolean[] jj_mask_1 = new boolean[78];
  static { jj_mask_1[52]=true; }
  static boolean[] jj_mask_2 = new boolean[78];
  static { jj_mask_2[47]=true; }
  static boolean[] jj_mask_3 = new boolean[78];
  static { jj_mask_3[44]=true; }
  static boolean[] jj_mask_4 = new boolean[78];
  static { jj_mask_4[43]=true; }
  static boolean[] jj_mask_5 = new boolean[78];
  static { jj_mask_5[42]=true; }
  static boolean[] jj_mask_6 = new boolean[78];
  static { jj_mask_6[41]=true; }
  static boolean[] jj_mask_7 = new boolean[78];
  static { jj_mask_7[38]=true; }
  static boolean[] jj_mask_8 = new boolean[78];
  static { jj_mask_8[59]=true; }
  static boolean[] jj_mask_9 = new boolean[78];
  static { jj_mask_9[56]=true; }
  static boolean[] jj_mask_10 = new boolean[78];
  static { jj_mask_10[45]=true; }
  static boolean[] jj_mask_11 = new boolean[78];
  static { jj_mask_11[59]=true;jj_mask_11[56]=true; }
  static boolean[] jj_mask_12 = new boolean[78];
  static { jj_mask_12[56]=true; }
  static boolean[] jj_mask_13 = new boolean[78];
  static { jj_mask_13[59]=true; }
  static boolean[] jj_mask_14 = new boolean[78];
  static { jj_mask_14[52]=true; }
  static boolean[] jj_mask_15 = new boolean[78];
  static { jj_mask_15[38]=true; }
  static boolean[] jj_mask_16 = new boolean[78];
  static { jj_mask_16[48]=true; }
  static boolean[] jj_mask_17 = new boolean[78];
  static { jj_mask_17[47]=true; }
  static boolean[] jj_mask_18 = new boolean[78];
  static { jj_mask_18[44]=true; }
  static boolean[] jj_mask_19 = new boolean[78];
  static { jj_mask_19[43]=true;jj_mask_19[42]=true;jj_mask_19[41]=true; }
  static boolean[] jj_mask_20 = new boolean[78];
  static { jj_mask_20[43]=true; }
  static boolean[] jj_mask_21 = new boolean[78];
  static { jj_mask_21[42]=true; }
  static boolean[] jj_mask_22 = new boolean[78];
  static { jj_mask_22[41]=true; }
  static boolean[] jj_mask_23 = new boolean[78];
  static { jj_mask_23[55]=true; }
  static boolean[] jj_mask_24 = new boolean[78];
  static { jj_mask_24[56]=true; }
  static boolean[] jj_mask_25 = new boolean[78];
  static { jj_mask_25[59]=true; }
  static boolean[] jj_mask_26 = new boolean[78];
  static { jj_mask_26[59]=true;jj_mask_26[56]=true; }
  static boolean[] jj_mask_27 = new boolean[78];
  static { jj_mask_27[46]=true; }
  static boolean[] jj_mask_28 = new boolean[78];
  static { jj_mask_28[59]=true;jj_mask_28[56]=true; }
  static boolean[] jj_mask_29 = new boolean[78];
  static { jj_mask_29[56]=true; }
  static boolean[] jj_mask_30 = new boolean[78];
  static { jj_mask_30[59]=true; }
  static boolean[] jj_mask_31 = new boolean[78];
  static { jj_mask_31[45]=true; }

  static final public void HostRouterSwitch() throws ParseError {
  	int brace_count;
    brace_count = 2;   
    ObjStore.print_token(getToken(1));
    // Checks 41, 42 and 43 separately. Each miss stamps its own slot, so a failure here lists all
    // three kinds.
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
    // The returned count must replace brace_count; otherwise openers and closers passed here would
    // unbalance the final tail scan.
    brace_count=ParseTillNew(36,brace_count);
    ObjStore.print_token(getToken(1));
    jj_consume_token(36);
	
    jj_consume_token(62);
    ObjStore.print_token(getToken(1));
    jj_consume_token(59);

    jj_consume_token(63);
    
    ParseMatchingBrace(brace_count);
    jj_consume_token(63);
    ObjStore.print_token();
  }

  /**
   * Follows HostRouterSwitch's steps for an object headed by kind 52, without branching: skip to
   * 36 while counting depth, require 36, 62, 59, 63, then skip the tail and consume its closer.
   */
  final static public void Logical() throws ParseError {
  	int brace_count;
    brace_count = 2;   
    ObjStore.print_token(getToken(1));
    jj_consume_token(52);
    brace_count=ParseTillNew(36,brace_count);
    ObjStore.print_token(getToken(1));
    jj_consume_token(36);
    
    jj_consume_token(62);
    ObjStore.print_token(getToken(1));
    jj_consume_token(59);
    jj_consume_token(63);
    ParseMatchingBrace(brace_count);
    jj_consume_token(63);
    ObjStore.print_token();
    
  }

  /**
   * Headed by kind 44, and after the 36, 62, 59, 63 group it skips again, still counting, to kind
   * 49 and requires 49, 62, 59, 63. One count is carried through both skips, so an opener passed
   * in the first skip can be balanced by a closer in the second.
   */
  final static public void Network() throws ParseError {
  	int brace_count;
    brace_count = 2;   
    ObjStore.print_token(getToken(1));
    jj_consume_token(44);
    brace_count=ParseTillNew(36,brace_count);
    ObjStore.print_token(getToken(1));
    jj_consume_token(36);
    
    jj_consume_token(62);
    ObjStore.print_token(getToken(1));
    jj_consume_token(59);
    jj_consume_token(63);
    brace_count=ParseTillNew(49,brace_count);
    ObjStore.print_token(getToken(1));
    jj_consume_token(49);
    
    jj_consume_token(62);
    ObjStore.print_token(getToken(1));
    jj_consume_token(59);
    jj_consume_token(63);
    ParseMatchingBrace(brace_count);
    jj_consume_token(63);
    ObjStore.print_token();  
  }

  /**
   * Same steps as Logical for an object headed by kind 47, except that the keyed token is kind 39
   * rather than 36.
   */
  final static public void Domain() throws ParseError {
  	int brace_count;
    brace_count = 2;   
    ObjStore.print_token(getToken(1));
    jj_consume_token(47);
    brace_count=ParseTillNew(39,brace_count);
    ObjStore.print_token(getToken(1));
    jj_consume_token(39);
    
    jj_consume_token(62);
    ObjStore.print_token(getToken(1));    
    jj_consume_token(59);
    jj_consume_token(63);
    ParseMatchingBrace(brace_count);
    jj_consume_token(63);
    ObjStore.print_token();   
  }

  /**
   * Same steps as Logical for an object headed by kind 38.
   */
  final static public void Gateway() throws ParseError {
  	int brace_count;
    brace_count = 2;   
    ObjStore.print_token(getToken(1));
    jj_consume_token(38);
    brace_count=ParseTillNew(36,brace_count);
    ObjStore.print_token(getToken(1));
    jj_consume_token(36);
    
    jj_consume_token(62);
    ObjStore.print_token(getToken(1));
    jj_consume_token(59);
    jj_consume_token(63);
    ParseMatchingBrace(brace_count);
    jj_consume_token(63);
    ObjStore.print_token();
    
  }

  /**
   * Headed by kind 48, which must be followed at once by a 63. Each member starts with 55 and
   * takes one of three forms: 45, 62, any run of 59 or 56, then 63; 46, 62, a body skipped by
   * ParseMatchingBrace, then 63; or a single printed 59 or 56. After the members, the tail up to
   * the first unmatched 63 is skipped and that 63 is consumed.
   */
  final static public void GroupObj() throws ParseError {
  	int brace_count;
    brace_count = 2;   
    ObjStore.print_token(getToken(1));
    jj_consume_token(48);
    
    jj_consume_token(63);
    // The 63 just consumed closes one level, so every later ParseMatchingBrace in this method
    // starts at depth 1 and stops at the first unmatched 63.
    brace_count=brace_count-1;
    while (true) {
      if (jj_mask_23[getToken(1).kind]) {
        ;
      } else {
        jj_expLA1[23] = jj_gen;
        break;
      }
	  jj_consume_token(55);
      // The forms are tested in the order 45, 46, then 59 or 56. The inner 59 and 56 checks run
      // only after jj_mask_26 has confirmed one of the two kinds.
      if (jj_mask_31[getToken(1).kind]) {
        jj_consume_token(45);
        jj_consume_token(62);
        while (true) {
	      if (jj_mask_28[getToken(1).kind]) {
            ;
          } else {
            jj_expLA1[28] = jj_gen;
            break;
	      }
	      if (jj_mask_30[getToken(1).kind]) {
            jj_consume_token(59);
	      } else {
            jj_expLA1[30] = jj_gen;
	        if (jj_mask_29[getToken(1).kind]) {
	          jj_consume_token(56);
	        } else {
	          jj_expLA1[29] = jj_gen;
	          jj_consume_token(-1);
	          throw new ParseError();
	        }
	      }
        }
	    jj_consume_token(63);
      } else {
          jj_expLA1[31] = jj_gen;
          if (jj_mask_27[getToken(1).kind]) {
            jj_consume_token(46);
            jj_consume_token(62);
	        ParseMatchingBrace(brace_count);
	        jj_consume_token(63);
           } else {
             jj_expLA1[27] = jj_gen;
	         if (jj_mask_26[getToken(1).kind]) {
               ObjStore.print_token(getToken(1));
               if (jj_mask_25[getToken(1).kind]) {
	             jj_consume_token(59);
               } else {
	             jj_expLA1[25] = jj_gen;
                 if (jj_mask_24[getToken(1).kind]) {
	               jj_consume_token(56);
                 } else {
                   jj_expLA1[24] = jj_gen;
                   jj_consume_token(-1);
                   throw new ParseError();
	             }
               }
             } else {
	           jj_expLA1[26] = jj_gen;
	           jj_consume_token(-1);
	           throw new ParseError();
	         }
	       }
         }
	  }
	  ParseMatchingBrace(brace_count);
	  jj_consume_token(63);
      ObjStore.print_token(); 
  }

  /**
   * Requires 55 and then 11, and leaves the lookahead at the kind-12 header that ServObj consumes.
   */
  final static public void Servers() throws ParseError {
    jj_consume_token(55);
    jj_consume_token(11);
    ParseTill(12);    
  }

  final static public void ServObj() throws ParseError {   
	jj_consume_token(12);
    ParseTill(13);    
  }

  /**
   * Each of these section methods consumes its header kind and skips to the next kind in sequence.
   * MdMethods and SkipCompMethods stop at kind 0 instead.
   */
  final static public void TimeObj() throws ParseError {   
	jj_consume_token(13);
    ParseTill(14);        
  }

  final static public void ServerObj() throws ParseError {   
	jj_consume_token(14);
    ParseTill(15);    
  }

  final static public void ResourcesObj() throws ParseError {   
	jj_consume_token(15);
    ParseTill(16);    
  }

  final static public void Translations() throws ParseError {   
	jj_consume_token(16);
    ParseTill(17);    
  }

  final static public void Tracks() throws ParseError {   
	jj_consume_token(17);
    ParseTill(18);    
  }

  final static public void LayOut() throws ParseError {   
	jj_consume_token(18);
    ParseTill(19);    
  }

  final static public void Props() throws ParseError {   
	jj_consume_token(19);
    ParseTill(20);    
  }

  final static public void SuperObj() throws ParseError {   
	jj_consume_token(20);
    ParseTill(21);    
  }

  final static public void ServGen() throws ParseError {   
	jj_consume_token(21);
	ParseTill(22);    
  }

  final static public void LogProps() throws ParseError {   
  	jj_consume_token(22);
	ParseTill(23);    
  }

  final static public void StateAct() throws ParseError {   
  	jj_consume_token(23);
	ParseTill(24);    
  }

  final static public void NetObjAdtr() throws ParseError {   
	jj_consume_token(24);
	ParseTill(25);    
  }

  final static public void ServObjAdtr() throws ParseError {   
	jj_consume_token(25);
	ParseTill(26);    
  }

  final static public void SpiObj() throws ParseError {   
	jj_consume_token(26);
	ParseTill(27);    
  }

  final static public void FwRandSeed1() throws ParseError {   
	jj_consume_token(27);
	ParseTill(28);    
  }

  final static public void FwRandSeed2() throws ParseError {   
	jj_consume_token(28);
	ParseTill(29);    
  }

  final static public void EncryptionMethods() throws ParseError {   
	jj_consume_token(29);
	ParseTill(30);    
  }

  final static public void MdMethods() throws ParseError {   
	jj_consume_token(30);
	ParseTill(0);    
  }

  final static public void SkipEncryptionMethods() throws ParseError {   
	jj_consume_token(31);
	ParseTill(32);    
  }

  final static public void SkipMacMethods() throws ParseError {   
	jj_consume_token(32);
	ParseTill(33);    
  }

  final static public void SkipCompMethods() throws ParseError {   
	jj_consume_token(33);
	ParseTill(0);    
  }

  /**
   * Set by the first construction and never cleared, so a second construction throws Error even
   * after ReInit.
   */
  static private boolean jj_initialized_once = false;
  static public ChkptObjectParserTokenManager token_source;
  static public Token token;
  /**
   * token_error is an instance method, so jj_token_error_setup reaches it through this stored
   * instance.
   */
  static private ChkptObjectParser jj_me;
  /**
   * Raised on each consumed token. A stamp in jj_expLA1 counts only while it equals this value,
   * that is, only for decisions made at the current position.
   */
  static private int jj_gen;
  /**
   * Holds one slot per mask; -1 means the slot has not been stamped since the last initialisation.
   */
  static private int[] jj_expLA1 = new int[32];
  /** Constructor. */
  public ChkptObjectParser(InputStream stream) {
    // All parser state is static, so a second instance is refused with an Error, and later inputs
    // must use ReInit.
    if (jj_initialized_once) {
      System.out.println("ERROR: Second call to constructor of static parser.  You must");
      System.out.println("       either use ReInit() or set the JavaCC option STATIC to false");
      System.out.println("       during parser generation.");
      throw new Error();
    }
    jj_initialized_once = true;
    ASCII_UCodeESC_CharStream input_stream = new ASCII_UCodeESC_CharStream(stream, 1, 1);
    token_source = new ChkptObjectParserTokenManager(input_stream);
    // A fresh Token heads the list, and the first real token is fetched on demand as its next.
    token = new Token();
    jj_me = this;
    jj_gen = 0;
    for (int i = 0; i < 32; i++) jj_expLA1[i] = -1;
  }

  /** Reinitialise. */
  static public void ReInit(InputStream stream) {
    // Resets the static token manager with a new character stream instead of creating a new
    // manager. The token list, jj_gen and the stamps are reset as in the constructor.
    ChkptObjectParserTokenManager.ReInit(new ASCII_UCodeESC_CharStream(stream, 1, 1));
    token = new Token();
    jj_gen = 0;
    for (int i = 0; i < 32; i++) jj_expLA1[i] = -1;
  }

  /** Constructor. */
  public ChkptObjectParser(ChkptObjectParserTokenManager tm) {
    if (jj_initialized_once) {
      System.out.println("ERROR: Second call to constructor of static parser.  You must");
      System.out.println("       either use ReInit() or set the JavaCC option STATIC to false");
      System.out.println("       during parser generation.");
      throw new Error();
    }
    jj_initialized_once = true;
    token_source = tm;
    token = new Token();
    jj_me = this;
    jj_gen = 0;
    for (int i = 0; i < 32; i++) jj_expLA1[i] = -1;
  }

  /** Reinitialise. */
  public void ReInit(ChkptObjectParserTokenManager tm) {
    // Swaps in the given token manager and resets the same state as the other ReInit.
    token_source = tm;
    token = new Token();
    jj_gen = 0;
    for (int i = 0; i < 32; i++) jj_expLA1[i] = -1;
  }

  /**
   * Moves token to the next list entry, and fetches from the token manager only when no entry is
   * buffered by earlier lookahead. On a match, jj_gen rises, which invalidates older stamps. On a
   * mismatch the token stays consumed, the error report is built and ParseError is thrown.
   */
  static final private Token jj_consume_token(int kind) throws ParseError {
    if (token.next != null) token = token.next;
    else token = token.next = ChkptObjectParserTokenManager.getNextToken();
    if (token.kind == kind) {
      jj_gen++;
      return token;
    }
    jj_token_error_setup(token,kind);
    throw new ParseError();
  }

  /** Get the next Token. */
  static final public Token getNextToken() throws ParseError {
    // Advances exactly as jj_consume_token does but with no kind check. The skipping helpers use
    // it to step past tokens already inspected.
    if (token.next != null) token = token.next;
    else token = token.next = ChkptObjectParserTokenManager.getNextToken();
    jj_gen++;
    return token;
  }

  /** Get the specific Token. */
  static final public Token getToken(int index) throws ParseError {
    // Looks index tokens ahead without moving token, and appends any fetched tokens to the list so
    // that later consumption reuses them. getToken(1) is the next token to be consumed, and
    // getToken(0) is the last one consumed.
    Token t = token;
    for (int i = 0; i < index; i++) {
      if (t.next != null) t = t.next;
      else t = t.next = ChkptObjectParserTokenManager.getNextToken();
    }
    return t;
  }

  static private Vector jj_errortokens = new Vector();
  static protected int error_line, error_column;
  static protected String error_string;
  static protected String[] expected_tokens = null;
  static final String jj_add_escapes(String str) {
     // Builds a printable copy: named escapes for backspace, tab, newline, form feed, carriage
     // return, both quotes and backslash, and a backslash-u escape with four hex digits for any
     // other char below 0x20 or above 0x7e. Example: char 0xe9 gives "0000" plus "e9", which is
     // "0000e9", and its last four characters, "00e9", become the digits.
     String s = "";
     for (int i = 0; i < str.length(); i++) {
     switch (str.charAt(i))
        {
           case '\b':
              s += "\\b";
              continue;
           case '\t':
              s += "\\t";
              continue;
           case '\n':
              s += "\\n";
              continue;
           case '\f':
              s += "\\f";
              continue;
           case '\r':
              s += "\\r";
              continue;
           case '\"':
              s += "\\\"";
              continue;
           case '\'':
              s += "\\\'";
              continue;
           case '\\':
              s += "\\\\";
              continue;
           default:
              if ((str.charAt(i) < 0x20) || (str.charAt(i) > 0x7e)) {
                 String t = "0000" + Integer.toString(str.charAt(i), 16);
                 s = s + "\\u" + t.substring(t.length() - 4, t.length());
              } else {
                 s += str.charAt(i);
              }
              continue;
        }
     }
     return s;
  }
  /**
   * Method invoked to report a parse error.  All token
   * errors ultimately funnel through this method.
   */
  protected void token_error()
  {
    // Prints the position, the escaped offending text and the expected list. It depends on
    // jj_token_error_setup having filled expected_tokens first, because it reads that array's
    // length directly.
    String err_str = "";
    System.out.println("");
    err_str = "Parse error at line " + error_line + ", column " + error_column + ".  Encountered:";
    System.out.println(err_str);
    err_str = "    \"" + jj_add_escapes(error_string) + "\"";
    System.out.println(err_str);
    System.out.println("");
    // The heading changes with the count, so a single expected kind reads "Was expecting:".
    if (expected_tokens.length == 1)
    {
      System.out.println("Was expecting:");
    }
    else
    {
      System.out.println("Was expecting one of:");
    }
    for (int i = 0; i < expected_tokens.length; i++)
    {
      System.out.println("    " + expected_tokens[i]);
    }
    System.out.println("");
  }
  static final private void jj_token_error_setup(Token currentToken, int expectedTokenKind) throws ParseError {
     // Collects the kinds that would have been accepted: expectedTokenKind when it is 0 or more,
     // plus every kind in each mask whose slot equals the current jj_gen. The flags are ORed into
     // one table, so a kind that appears in several masks is listed once.
     jj_errortokens.removeAllElements();
     boolean table[] = null;
     boolean reInitTable[] = new boolean[78];
     for (int i = 0; i < 78; i++) reInitTable[i] = false;
     if (expectedTokenKind >= 0) reInitTable[expectedTokenKind] = true;
     for (int i = 0; i < 32; ++i) {
        if (jj_expLA1[i] == jj_gen) {
           switch (i) {
              case 0 : table = jj_mask_0; break;
              case 1 : table = jj_mask_1; break;
              case 2 : table = jj_mask_2; break;
              case 3 : table = jj_mask_3; break;
              case 4 : table = jj_mask_4; break;
              case 5 : table = jj_mask_5; break;
              case 6 : table = jj_mask_6; break;
              case 7 : table = jj_mask_7; break;
              case 8 : table = jj_mask_8; break;
              case 9 : table = jj_mask_9; break;
              case 10 : table = jj_mask_10; break;
              case 11 : table = jj_mask_11; break;
              case 12 : table = jj_mask_12; break;
              case 13 : table = jj_mask_13; break;
              case 14 : table = jj_mask_14; break;
              case 15 : table = jj_mask_15; break;
              case 16 : table = jj_mask_16; break;
              case 17 : table = jj_mask_17; break;
              case 18 : table = jj_mask_18; break;
              case 19 : table = jj_mask_19; break;
              case 20 : table = jj_mask_20; break;
              case 21 : table = jj_mask_21; break;
              case 22 : table = jj_mask_22; break;
              case 23 : table = jj_mask_23; break;
              case 24 : table = jj_mask_24; break;
              case 25 : table = jj_mask_25; break;
              case 26 : table = jj_mask_26; break;
              case 27 : table = jj_mask_27; break;
              case 28 : table = jj_mask_28; break;
              case 29 : table = jj_mask_29; break;
              case 30 : table = jj_mask_30; break;
              case 31 : table = jj_mask_31; break;
           }
           for (int intj = 0; intj < 78; ++intj) {
              if (table[intj]) {
                 reInitTable[intj] = true;
              }
           }
        }
     }
     // Kind 0 is listed by its image plus a space, while every other kind gets " ..." after its
     // image.
     if (reInitTable[0]) {
        jj_errortokens.addElement(tokenImage[0] + " ");
     }
     for (int i = 1; i < 78; ++i) {
        if (reInitTable[i]) {
           jj_errortokens.addElement(tokenImage[i] + " ...");
        }
     }
     expected_tokens = new String[jj_errortokens.size()];
     for (int i = 0; i < jj_errortokens.size(); i++) {
        expected_tokens[i] = (String)jj_errortokens.elementAt(i);
     }
     // The reported position is taken from the token that failed to match.
     error_line = currentToken.beginLine;
     error_column = currentToken.beginColumn;
     // For kind 0 the fixed image from tokenImage is shown instead of the token's own text.
     if (currentToken.kind == 0) {
       error_string = tokenImage[0];
     } else {
       error_string = currentToken.image;
     }
     jj_me.token_error();
  }

  /**
   * Does nothing, so tracing calls have no effect.
   */
  static final public void enable_tracing() {
  }

  static final public void disable_tracing() {
  }
}
