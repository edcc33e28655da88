/*
 * Converts a flat token list, collected from a rule parser, into a rule file for the target
 * firewall, plus a log of the rules that could not be converted. Tokens arrive one by one through
 * print_token into the parser's shared list. write_tofile then copies that list and groups its
 * tokens into per-rule arrays of sources, destinations, services, action, track, install targets
 * and times. It then emits one output line for each service, source and destination combination of
 * each rule. The output and log paths are fixed when the class loads, from the policy name and
 * destination path fields, so those fields must be filled before the class is first used.
 */
package pelvavo;

import java.awt.TextField;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Properties;

/**
 *
 * *************class to generate sunscreen rulebase file **************
 */

public class RuleStore { 

    /**
     * Read once, when the class is initialised; later edits to these text fields do not change the
     * paths built below.
     */
    static TextField  policy = Fwconvert.getPol_name();
    static TextField  dest = Fwconvert.getDstpath();

    static String pol_nam = policy.getText();     
    static String dest_path = dest.getText();

	/**
	 * Each path is the destination folder, the platform separator, the policy name and a suffix;
	 * for example, folder out and policy p1 give out/p1_Rules where the separator is /.
	 */
	static String RulesFile = new StringBuffer(String.valueOf(dest_path)).append(File.separator).append(pol_nam).append("_Rules").toString();
	static String RuleLogFile = new StringBuffer(String.valueOf(dest_path)).append(File.separator).append(pol_nam).append("_Rule.log").toString();
	static String UnusableObj = new StringBuffer(String.valueOf(dest_path)).append(File.separator).append(pol_nam).append("_Unused.log").toString();

    /**
     * Appends the token's text to the parser's shared list, which write_tofile later reads in
     * order; nothing is filtered or deduplicated.
     */
    public static void print_token(Token t) 
    {        
	ChkptRuleParser.parsed_values.addElement(t.image);
    }

    /**
     * Throws IOException if the rules or log file cannot be created, or if the invalid-object file
     * cannot be opened or read; both output files are truncated when opened.
     */
    public static void write_tofile() throws IOException{

	int total_rules = 0;
		
	// Per-rule item counts, indexed by rule number starting at 1; slot 0 stays unused because the
	// rule counter is raised before anything is stored.
	int[] no_svcs = new int[300];
	int[] no_srcs = new int[300];
	int[] no_dsts = new int[300];
	int[] no_instlls = new int[300];
	int[] no_times = new int[300];
	int sub_tokens = 0;

	// Snapshot of the tokens as an array, so the scan below can index them directly.
	String[] parsed = new String[ChkptRuleParser.parsed_values.size()] ;
	ChkptRuleParser.parsed_values.copyInto(parsed);	
		
	PrintWriter fileout = new PrintWriter(new FileOutputStream(RulesFile));// output rules file
	PrintWriter logfile = new PrintWriter(new FileOutputStream(RuleLogFile));// log file

	// objects not usable in SunScreen, keyed invalidobj1, invalidobj2, ...
	String Invalidfile = UnusableObj;

	FileInputStream datainput = new FileInputStream(Invalidfile);		
	Properties invalid_objs = new Properties();
	// Entries are read in the order invalidobj1, invalidobj2 and so on, and each lookup loop below
	// stops at the first missing number, so a gap in the numbering hides every later entry.
	invalid_objs.load(datainput);

	logfile.println("/***** SunScreen: Firewall-1 conversion log *****/");
	logfile.println("/***** @(#)RuleStore.java\t3.6 99/11/09 Example Corp. *****/\n");

	//parse rules 
	int MAX_RULES = 200;
	// Items of each rule are stored from index 1 up to the section's count; rule numbers up to
	// 199, and up to 99 items per source, destination or service section, fit these arrays.
	String srcobj[][] = new String[MAX_RULES][100];
	String dstobj[][] = new String[MAX_RULES][100];
	String svcobj[][] = new String[MAX_RULES][100];
	String action[] = new String[MAX_RULES];
	String tracks[] = new String[MAX_RULES];
	String installs[][] = new String[MAX_RULES][20];
	String times[][] = new String[MAX_RULES][20];

	
	int token = 0;
	// Each pass is meant to consume one rule: a rule token, then optional src, dst, services,
	// action, track, install, time and comments sections in that fixed order; a section only
	// matches if the one before it stopped on that section's keyword.
	while (token<ChkptRuleParser.parsed_values.size())
	  {
	       // Reset on each pass, so an op seen in the source or destination section of a rule also
	       // marks that rule's services.
	       int sign = 0;  // object used with an operation
	       
	       //rule start , counts total no of rules
	       if(parsed[token].startsWith("rule"))
		 {
		  sub_tokens=0;
		  total_rules++;
		  token++;
		 }
	    
		 // source objects for the rules
	       if(parsed[token].equals("src"))
		     {				
		       token++;
		       sub_tokens=0;
		       // Collects source names until the dst keyword, the next rule or the end of the
		       // tokens; op tokens are not stored but set the sign flag.
		       while((token<ChkptRuleParser.parsed_values.size()) && (! parsed[token].equals("dst")) && (!parsed[token].startsWith("rule")))
			 {					    
			   if (! parsed[token].equals("op")) 
			     { 
			       sub_tokens++; 
			       srcobj[total_rules][sub_tokens] = parsed[token]; 
			     }
			   else {
			     sign =1 ;
			   }
			   token++;
			 }
		       no_srcs[total_rules] = sub_tokens;
		     }
	       
		 // destinations of the rule	
		    if(parsed[token].equals("dst"))
		      { 
			sub_tokens=0;
			token++;
			while((token<ChkptRuleParser.parsed_values.size()) && (!parsed[token].equals("services")) && (!parsed[token].startsWith("rule")))
			  { 
			      if (! parsed[token].equals("op")) 
				{ 
				    sub_tokens++;
				    dstobj[total_rules][sub_tokens] = parsed[token]; 
				}
			      else {
				  sign = 1;
			      }
			      token++;			
			  }			
			no_dsts[total_rules] = sub_tokens;
		      }

	    // services related to the rules 	
		    if (parsed[token].equals("services"))
		        { token++;
			sub_tokens=0;
			  while((token<ChkptRuleParser.parsed_values.size()) && (!parsed[token].equals("action")) && !parsed[token].startsWith("rule"))
			    {
				if (! parsed[token].equals("op")) 
				  { sub_tokens++;
				    svcobj[total_rules][sub_tokens] = parsed[token]; 
				  }else {					      
				      sign = 1;
				  }
				// Once sign is set, the current service gets a ! prefix, which the conversion loop
				// treats as not convertible; an op token also re-prefixes the last stored service,
				// so one name may carry several ! marks.
				if (sign != 0)
				    svcobj[total_rules][sub_tokens] = new StringBuffer("!").append(svcobj[total_rules][sub_tokens]).toString();
				token++;
                    			
			    }
			  no_svcs[total_rules] = sub_tokens;			
		    }

	    // rule action	
		  if (parsed[token].equals("action"))
		    {
		      token++;
		      // The action is the single token after the keyword.
		      action[total_rules] = parsed[token];
		      token++;		
		    }

	    // tracks-  Long,Short,SnmpTrap for status in sunscreen
		  if (parsed[token].equals("track"))
		    {    token++;
		    // A track keyword with no value, followed straight by install or a new rule, falls
		    // back to Short.
		    if (!parsed[token].equals("install") && !parsed[token].startsWith("rule")) 
		      {
		        tracks[total_rules] = parsed[token];
			token++;
		      } 	
		      else { tracks[total_rules] = "Short" ;}  
		  }

          // installs 
	    	if(parsed[token].equals("install"))
		        
		      { sub_tokens=0;
			token++;
			// Install and time values have no op handling; every token up to the next keyword is
			// stored.
			while((token<ChkptRuleParser.parsed_values.size()) && (!parsed[token].equals("time")) && !parsed[token].startsWith("rule") )
			    { 
			      sub_tokens++;
			      installs[total_rules][sub_tokens] = parsed[token];
			      token++;			      
			    }
			no_instlls[total_rules] = sub_tokens;			
		    }	

		  //time related to rule
		    if (parsed[token].equals("time"))
		        { token++;
			 sub_tokens=0;
			  while((token<ChkptRuleParser.parsed_values.size())  && (!parsed[token].equals("comments")) &&  (!parsed[token].startsWith("rule")))
			    {				  
				  sub_tokens++;
				  times[total_rules][sub_tokens] = parsed[token];
				  token++;
			      }
			   no_times[total_rules] = sub_tokens;				  			
		    }
		    
		 // The bounds check covers a last rule that ends right after its time section.
		 if(token<ChkptRuleParser.parsed_values.size())
		     if (parsed[token].equals("comments"))
			{token++ ;   } 			

	    }  

	// convert the rule into sunscreen format
	    String snscrnacn = new String();
	    String snscrnsrc = new String();
	    // Prefix of every output line and of every logged rule line.
	    String pre_rule = " add_nocheck Rule ";
	    String snscrndst = new String();
	    String snsvcname = new String();
	    String snscrnsvc = new String();
	    String gdymsgsrc = new String();
	    String gdymsgdst = new String();
	    String gdymsgacn = new String();
	    String rlenonasg = new String(); 		

	    ServConv obj = new ServConv();
	    String svctable = new String(); 
	    String bdyrule = new String(); 

	    // Maps source service names to target names; a missing key and the value NULL both mean
	    // the service has no counterpart.
	    Properties svch_tab = obj.getLookupTable();

	    // run through services
	    for (int k=1;k<=total_rules;k++) 
	      { 
	       for (int tc=1;tc <= no_svcs[k];tc++){ 			
		   // Set to 1 whenever any part of the current combination blocks conversion; the line
		   // then goes to the log instead of the rules file.
		   int s_signl=0;  //flag to indicate the rule can't be added to sunscreen
		   if (svcobj[k][tc].startsWith("!"))
		     {
			 s_signl =1;
			 logfile.println("\nRule below not added, since an operation of some sort was performed on ");
			 logfile.println("either the Src, Dst, or Service in the original FW-1 rule. ");
			 logfile.println("SunScreen does not support these operations.  You should manually ");
			 logfile.println("translate this rule from your original FW-1 configuration.");
			 // Strips every ! mark and quotes the bare name, so the logged rule shows the original
			 // service.
			 svcobj[k][tc] = svcobj[k][tc].replace('!', ' '); 
			 svcobj[k][tc] = svcobj[k][tc].trim();
			 // surround the service name by double quotes
			 svcobj[k][tc] = new StringBuffer("\"").append(svcobj[k][tc]).append("\"").toString();
			 snsvcname = svcobj[k][tc];
		     } 		       
		   else // scan service lookup table for corresponding sunscreen supported service name.
		     { svctable = (String)svch_tab.getProperty(svcobj[k][tc]);
			if (svctable ==(null) )
			   { 
			       s_signl = 1;
			       snsvcname = svcobj[k][tc];
			       logfile.println((new StringBuffer("\nRule below not added as the service ").append(svcobj[k][tc])).append(" does not exist in SunScreen.").toString());
			   }			  
			else
			    { if (svctable.equals("NULL")) 
					  { 
					  s_signl = 1;
					  snsvcname=svcobj[k][tc];
					  logfile.println((new StringBuffer("\nRule below not added as the service ").append(svcobj[k][tc])).append(" does not exist in SunScreen.").toString());
					  }
			      else
                   { // quote the sunscreen service name and the original one
                    // The mapped name is used in converted lines, and the quoted original name in
                    // logged ones.
                    snscrnsvc=  (new StringBuffer("\"").append(svch_tab.getProperty(svcobj[k][tc])).append("\"").toString());
						snsvcname =(new StringBuffer("\"").append(svcobj[k][tc]).append("\"").toString());
                      }
                 }
		     }

		   // The service's verdict is saved so that each source starts from it, and each
		   // destination starts from the source's verdict, instead of inheriting failures from
		   // earlier combinations.
		   int svc_signl = s_signl;  // flag value set by the service alone
		   // run through source objects
		 for (int j = 1; j <= no_srcs[k]; j++)
		   { String gdykey;         
		     int m = 0; // index of the invalidobj key
		     s_signl = svc_signl;
                              boolean cntrlbool = false;
			     gdymsgsrc = new String();

                                  while (true)			      
                                    {	
                                        m++ ; 
                                        gdykey = new StringBuffer("invalidobj").append(m).toString();
                                        gdymsgsrc = (String)invalid_objs.getProperty(gdykey);

                                        if ( gdymsgsrc ==(null)) { break;}
                                        else
                                           { // extract hostname out of gateway 
				        // Gateway entries lose the word gateway plus the one character after it
				        // before comparing, so an entry gateway gw1 is matched against a source
				        // named gw1.
				        if (gdymsgsrc.startsWith("gateway"))
					    gdymsgsrc =gdymsgsrc.substring(gdymsgsrc.indexOf("gateway") + 8);
					// Exact, case-sensitive match on the object name.
					cntrlbool =  srcobj[k][j].equals(gdymsgsrc);
				       if (cntrlbool) break;
				   }
			            }					
                             // A source on the invalid list blocks the line; Any becomes the
                             // wildcard "*", and every other name is quoted.
                             if (cntrlbool)
                              {
                                  snscrnsrc=new StringBuffer("\"").append(srcobj[k][j]).append("\"").toString();
				  logfile.println((new StringBuffer("\nRule below not added as the source object ").append(snscrnsrc)).append(" is not valid in SunScreen.").toString());
                                   s_signl =1;
                               }
			     else 
				   if (srcobj[k][j].equals("Any"))
				     {snscrnsrc = "\"*\""; }
				 else	snscrnsrc = (new StringBuffer("\"").append(srcobj[k][j]).append("\"").toString());
                     
		  // run through destination objects
		    int src_signl = s_signl;  // flag value set by service and source
  	 		    // Same invalid-list lookup as for sources, applied to each destination of the
  	 		    // current source.
  	 		    for (int p=1;p<=no_dsts[k];p++)
			      { 
				  gdymsgdst = new String();
				  s_signl = src_signl;
			          m = 0;
								cntrlbool=false;
			        while (true)
				  {	
				      m++ ; 
				      gdykey = new StringBuffer("invalidobj").append(m).toString();
				      gdymsgdst = (String)invalid_objs.getProperty(gdykey);

				      if ( gdymsgdst ==(null)) { break;}
				      else
					 { if (gdymsgdst.startsWith("gateway"))
					      gdymsgdst = gdymsgdst.substring(gdymsgdst.indexOf("gateway") + 8);
					  cntrlbool = dstobj[k][p].equals(gdymsgdst);
					  if (cntrlbool) break;
				     }
				  }
                             	      					
                             if (cntrlbool)
			     { snscrndst=new StringBuffer("\"").append(dstobj[k][p]).append("\"").toString();
				  logfile.println((new StringBuffer("\nRule below not added as the destination object ").append(snscrndst)).append(" is not valid in SunScreen.").toString());
                                 s_signl =1;}
					      else 
				            if (dstobj[k][p].equals("Any"))
						snscrndst ="\"*\"";
                                             else	 snscrndst = (new StringBuffer("\"").append(dstobj[k][p]).append("\"").toString());

		      // actions 
			if (action[k].equals("Encrypt")) 
			      {snscrnacn = action[k];
			       logfile.println((new StringBuffer("\nRule below not added as the action ").append(action[k])).append(" is configured differently in SunScreen.").toString());
			       s_signl = 1;}
		            else {if (action[k].equals("Client")) 
				{ snscrnacn = action[k];
				   logfile.println((new StringBuffer("\nRule below not added as the action ").append(action[k])).append(" Encryption/Authentication is not valid in SunScreen.").toString());
				  s_signl = 1;}
				  
				  else  { if (action[k].equals("User")) 
				  { snscrnacn = action[k];
  				   logfile.println((new StringBuffer("\nRule below not added as the action ").append(action[k])).append(" Authentication is not valid in SunScreen.").toString());
						  s_signl = 1;}
					  else {
 			       //...................actions accept/drop/reject operations...................
					     if (action[k].equals("accept")){
						 // The track picks the log level: Long gives DETAIL, Short or an unknown
						 // track gives SUMMARY, and SnmpTrap adds SNMP; for example, accept with
						 // Long yields ALLOW LOG DETAIL.
						 if  (tracks[k].equals("Long"))
						     snscrnacn =" ALLOW  LOG DETAIL ";
					           else if (tracks[k].equals("Short")) 
						     snscrnacn =" ALLOW  LOG SUMMARY ";
							   else if (tracks[k].equals("SnmpTrap"))  
							       snscrnacn = "  ALLOW LOG SUMMARY SNMP ";      
							       else  snscrnacn = " ALLOW  LOG SUMMARY ";
						 
								 }     
							      else if (action[k].equals("drop"))
							   {
							       if (tracks[k].equals("Long")) 
							  snscrnacn = " DENY  LOG DETAIL ";
							  else if (tracks[k].equals("Short"))
							    snscrnacn = " DENY  LOG SUMMARY ";
							       else if (tracks[k].equals("SnmpTrap"))
							 snscrnacn = " DENY LOG SUMMARY SNMP" ;
							       else  snscrnacn =" DENY LOG SUMMARY";    
									} // drop
								else
								    {
									// reject becomes a DENY that also answers with ICMP
									// port-unreachable, with the same track-based choice of
									// logging.
									if (action[k].equals("reject")) 
									    {
										if (tracks[k].equals("Long"))
    									   snscrnacn = " DENY  LOG DETAIL  ICMP PORT_UNREACHABLE ";
											else if (tracks[k].equals("Short"))
											     snscrnacn = " DENY LOG SUMMARY  ICMP PORT_UNREACHABLE";
											 else if (tracks[k].equals("SnmpTrap"))
											  snscrnacn = " DENY SNMP ICMP PORT_UNREACHABLE ";
											  else  snscrnacn = " DENY  ICMP PORT_UNREACHABLE ";
                    
										 }		
										
									else {snscrnacn = action[k];
				logfile.println((new StringBuffer("\nRule below not added as the action ").append(action[k])).append(" Authentication/Encryption is not valid in SunScreen.").toString());
									      s_signl = 1;}
						}
					  }
				 } 
			}

                    //............installs....................

				for (int q=1;q<=no_instlls[k];q++)
				  {
				      // Install targets are checked against the invalid list too, but gateway
				      // entries are skipped rather than trimmed, so only non-gateway entries can
				      // block here.
				      boolean objfound = false;
						gdymsgacn = new String();
						m = 0;
				      while (true)
				     { m++ ; 
					 gdykey = new StringBuffer("invalidobj").append(m).toString();
					 gdymsgacn= (String)invalid_objs.getProperty(gdykey);
					 if ( gdymsgacn ==(null)) break; 
					 else
					    { // gateway entries are skipped for install objects
					      if (gdymsgacn.startsWith("gateway"))
		 			       continue;
					      objfound = installs[k][q].equals(gdymsgacn); 
					   if (objfound) break;
					}
				   }
                                          
						 if (objfound)
						   { s_signl =1;
					   logfile.println((new StringBuffer("\nRule below not added as the install object ").append(installs[k][q])).append(" is not valid in SunScreen.").toString());
					     }
						 
					}

			     // A converted line is the prefix, mapped service, source, destination and action
			     // joined by spaces; for example, service svcA mapped to svcB, source Any,
			     // destination host1 and accept with Long give add_nocheck Rule "svcB" "*" "host1"
			     // ALLOW LOG DETAIL.
			     if(s_signl == 0)
				 {
				     bdyrule =(new StringBuffer(pre_rule).append(" ").append(snscrnsvc).append(" ").append(snscrnsrc).append(" ").append(snscrndst).append(" ").append(snscrnacn).toString());
				     fileout.println(bdyrule);
				 }
			     else
				 { 
                         // A blocked line keeps the original service name and follows the reason
                         // already written above it in the log.
                         rlenonasg = (new StringBuffer(pre_rule).append(" ").append(snsvcname).append(" ").append(snscrnsrc).append(" ").append(snscrndst).append(" ").append(snscrnacn).toString());
                         logfile.println((new StringBuffer(rlenonasg).append("\n\n").toString()));                    
					 
                  }
                      } } } }
	      
	    logfile.close();
	                  
		
	    // A closing save command ends the rules file after all converted lines.
	    fileout.println(" save");
           fileout.close();
	}
}
