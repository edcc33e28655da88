/*
 * Collects parser tokens into a shared vector, then turns them into rule lines for the target
 * firewall config. write_tofile walks the token array once to fill per-rule tables of sources,
 * destinations, services, install targets and times, plus each rule's action and tracking. It then
 * emits one line per service, source and destination combination. Services are mapped through the
 * lookup table from ServConv, and source, destination and install objects are checked against the
 * invalidobjN entries of the unused-objects file. Combinations that pass go to the rules file; the
 * rest go to the log file with a reason, so print_token must receive every token before
 * write_tofile runs.
 */
package pelvavo;

import java.awt.TextField;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Properties;

public class RuleStore21
{
/* Class is used to write the parsed tokens to a SunScreen compatible config file.
	The output is :
	add_nocheck Rule <service> <src> <dest> <action>
	Rules that cannot be converted are written to the rule log file instead.
*/

static TextField policy = Fwconvert.getPol_name();
static TextField dest  = Fwconvert.getDstpath();
/**
 * These static fields read the text fields once, when the class loads, so later edits to them are
 * not seen; for example, destination /tmp and policy p give /tmp/p_Rules, /tmp/p_Rule.log and
 * /tmp/p_Unused.log.
 */
static String pol_nam  = policy.getText();
static String dest_path = dest.getText();
static String RulesFile = (dest_path + File.separator + pol_nam + "_Rules");
static String RuleLogFile = (dest_path + File.separator + pol_nam + "_Rule" + ".log");
static String UnusableObj = (dest_path + File.separator + pol_nam + "_Unused" + ".log");

public static void print_token(Token token)
{
// Appends the token text to the vector shared with the parser; write_tofile later reads this
// vector in order.
ChkptRuleParser21.parsed_values.addElement(token.image);
}

public static void write_tofile() throws IOException
{
	int ruleno=0,i=0;
	// Counts are indexed by rule number, and ruleno is incremented before first use, so index 0
	// stays unused and at most 399 rules fit.
	int[] noofsrv  =new int [400];
	int[] noofsrc =new int [400];
	int[] noofdst =new int [400];
	int[] noofins =new int [400];
	int[] noofday =new int [400];
	int no=0;

	String str[] = new String[ChkptRuleParser21.parsed_values.size()];

	ChkptRuleParser21.parsed_values.copyInto(str);
	PrintWriter pw = new PrintWriter(new FileOutputStream(RulesFile));
	PrintWriter plog = new PrintWriter(new FileOutputStream(RuleLogFile));
	String unobj ="";

	// The unused-objects file must already exist; its invalidobj1, invalidobj2, ... keys are read
	// below until the first missing number.
	FileInputStream fis = new FileInputStream(UnusableObj);
	Properties prop = new Properties();
	prop.load(fis);

  //write into the log file
  plog.println("/***** SunScreen: Firewall-1 conversion log *****/");
  plog.println("/***** @(#)RuleStore21.java\t3.5 99/11/09 Example Corp. *****/\n");

/* Fixed-size tables indexed by rule number (starting at 1) and by entry
 number within the rule (starting at 1) */

	String[][] source = new String[400][100];
	String[][] destination = new String[400][100];
	String[][] service = new String[400][100];    //multiple services per rule
	String[] action = new String[400];
	String[] tracking =new String[400];
	String[][] install = new String[400][20];
	String[][] time = new String[400][20];

	for(i=0;i<ChkptRuleParser21.parsed_values.size();) {
		boolean create=false;
		// A token starting with rule opens a new rule; entry counters restart so each table row
		// fills from index 1.
		if (str[i].startsWith("rule")) {
			no = 0;
			++ruleno;
			++i;
		}
		if (str[i].equals("src")) {
			++i;
			no=0;
			// Stops at dst or the next rule; an op token is not stored but sets create for the
			// rest of this rule.
			for(;i<ChkptRuleParser21.parsed_values.size() && !str[i].equals("dst") && !str[i].startsWith("rule");++i)
			{
			 if(!str[i].equals("op"))
			 {
			  ++no;
			  source[ruleno][no] = str[i];
			 }
			 else
			 {
				 create=true;//to indicate that attributes were modified
			 }
			}
			noofsrc[ruleno] = no;
		}
		if (str[i].equals("dst")) {
			no=0;
			++i;
			for(;i<ChkptRuleParser21.parsed_values.size() && !(str[i].equals("services")) && !str[i].startsWith("rule");++i )
			{
			 if(!str[i].equals("op"))
			 {
			  ++no;
	  		  destination[ruleno][no] = str[i];
			 }
			 else
				create=true;
			}
			noofdst[ruleno] = no;
		}
		if (str[i].equals("services")) {
			++i;
			no=0;
			for(;i<ChkptRuleParser21.parsed_values.size() && !(str[i].equals("action")) && !str[i].startsWith("rule"); ++i )
			{
				if(!str[i].equals("op"))
				{
				 ++no;
				 service[ruleno][no] = str[i];
				}
				else
					create = true;
				// create is shared with the src and dst loops, so an op anywhere earlier in the
				// rule marks the current service and each later one with a leading ! that the
				// output loop treats as unconvertible; for example, services A op B yields !A and
				// !B.
				if (create)
				{
					service[ruleno][no]="!" + service[ruleno][no];

			}
			}
			noofsrv[ruleno] = no;
		}
		if (str[i].equals("action")) {
			++i;
			// The action is the single token after the action keyword.
			action[ruleno] = str[i];
			++i;
		}
		if (str[i].equals("track")) {
			++i;
			// When track is directly followed by install or a new rule, tracking defaults to Short
			// and i is left in place so that token is handled next.
			if(str[i].equals("install") || str[i].startsWith("rule")){
				tracking[ruleno] = "Short";
			}
			else {
				tracking[ruleno] = str[i];
				++i;
			}
		}
		if (str[i].equals("install")) {
			++i;
			no =0;
			for (;i<ChkptRuleParser21.parsed_values.size() && !(str[i].equals("comments")) && !str[i].startsWith("rule");++i) {
				++no;
				install[ruleno][no] = str[i];
			}
			noofins[ruleno] = no;
		}
		if(i < ChkptRuleParser21.parsed_values.size() && str[i].equals("time") && !str[i].startsWith("rule")) {
			no = 0;
			++i;
			for(;str[i].equals("comments") == false;++i){
				++no;
				time[ruleno][no] = str[i];
			}
			noofday[ruleno] = no;
		}
		if(i < ChkptRuleParser21.parsed_values.size() && str[i].equals("comments"))
			++i;

	}
	String ruleset = new String();
	String constsrc = new String();
	String constdest = new String();
	ServConv servobj = new ServConv();
	String fwaction = new String();
	String sunsaction = new String();
	String tmpservice = new String();
	String sysservice = new String();

	// Every output line, kept or logged, starts with this prefix.
	ruleset = " add_nocheck Rule ";

	// pr maps service names to target names; a missing key or the value NULL means there is no
	// equivalent.
	Properties pr = servobj.getLookupTable();
	int j,k,l;
	int m,q,x;
	// Three nested loops give one line per combination; for example, 2 services, 3 sources and 1
	// destination produce 6 lines, each written to the rules file or the log.
	for(j=1;j<=ruleno;j++) {
		for(k=1;k<=noofsrv[j];++k) {
			boolean success=true;
			//check for op in service and if op found write to log file and not to config file
			if(service[j][k].startsWith("!")) {
				success = false;
		plog.println("\nRule below not added, since an operation of some sort was performed on ");
		plog.println("either the Src, Dst, or Service in the original FW-1 rule. ");
		plog.println("SunScreen does not support these operations.  You should manually ");
		plog.println("translate this rule from your original FW-1 configuration.");
				service[j][k]=service[j][k].replace('!',' ');
				service[j][k]=service[j][k].trim();
				service[j][k]="\"".concat(service[j][k]).concat("\"");
				tmpservice = service[j][k];
			}
 			else if ((sysservice = pr.getProperty(service[j][k])) == null){
 				success = false;
				tmpservice = "\"".concat(service[j][k]).concat("\"");
				plog.println("\nRule below not added as the service " + service[j][k]+ " does not exist in SunScreen.");
 			}
 			else if (sysservice.equals("NULL")) {
 				success = false;
				tmpservice = "\"".concat(service[j][k]).concat("\"");
				plog.println("\nRule below not added as the service " + service[j][k]+ " does not exist in SunScreen.");
 			}
			else  {
				// sysservice holds the quoted mapped name for the rules file, while tmpservice
				// keeps the original name for a log line.
				sysservice = "\"".concat(pr.getProperty(service[j][k])).concat("\"");
				tmpservice = service[j][k];
				}
			// svc_success, and src_success below, let each source and destination restart from the
			// outcome of the outer level, so one bad source does not block the other sources.
			boolean svc_success = success;	// as the service alone leaves it
			for(l=1;l<=noofsrc[j];++l) {
				boolean exists=false;
				success = svc_success;
				x=1;
				// Scans invalidobj1, 2, ... until the first missing key; a value starting with
				// gateway loses that prefix and one more character, so gateway, a separator and
				// gw1 compares as gw1.
				while((unobj = prop.getProperty("invalidobj"+x)) !=null) {
					if(unobj.startsWith("gateway"))		//strip the gateway prefix to get the object name
						unobj = unobj.substring(unobj.indexOf("gateway") + "gateway".length()+1);
					exists = source[j][l].equals(unobj);
					++x;
					if(exists)
						break;
				}
				if(exists) {
					success=false;
		      		constsrc = "\"" + source[j][l] + "\"";
					plog.println("\nRule below not added as the source object " + constsrc + " is not valid in SunScreen.");
				}
				else if(source[j][l].equals("Any")){
					constsrc = "\"*\"";
				}
				else {
		      		constsrc = "\"" + source[j][l] + "\"";
				}
				boolean src_success = success;	// as the service and source leave it
				for(m=1;m<=noofdst[j];++m) {
					boolean exists1=false;
					success = src_success;
					x=1;
					while((unobj = prop.getProperty("invalidobj"+x)) !=null) {
						if(unobj.startsWith("gateway"))		//strip the gateway prefix to get the object name
							unobj = unobj.substring(unobj.indexOf("gateway") + "gateway".length()+1);
						exists1 = destination[j][m].equals(unobj);
						++x;
						if(exists1)
							break;
					}
					if (exists1) {
						success=false;
		      			constdest = "\"" + destination[j][m] + "\"";
		plog.println("\nRule below not added as the destination object " + constdest + " is not valid in SunScreen.");
					}
					else if(destination[j][m].equals("Any")){
						constdest = "\"*\"";
					}
					else
				      		constdest = "\"" + destination[j][m] + "\"";
					// accept, drop and reject are mapped by tracking, where Long gives LOG DETAIL,
					// Short gives LOG SUMMARY and SnmpTrap adds SNMP; Encrypt, Client, User and
					// any other action fail the combination.
					fwaction = action[j];
					if(fwaction.equals("Encrypt")) {
						sunsaction = fwaction;
				plog.println("\nRule below not added as the action " + action[j]+ " is configured differently in SunScreen.");
		success=false;
					}
					else if(fwaction.equals("Client")) {
					  sunsaction = fwaction;
		      plog.println("\nRule below not added as the action " + action[j]+ " Encryption/Authentication is not valid in SunScreen.");
		success=false;
					}
					else if(fwaction.equals("User")) {
					  sunsaction = fwaction;
				plog.println("\nRule below not added as the action " + action[j]+ " Authentication is not valid in SunScreen.");
			success=false;
					}
					else if (fwaction.equals("accept")) {
		if(tracking[j].equals("Long")) {
		sunsaction = " ALLOW  LOG DETAIL  ";
		}
		else if(tracking[j].equals("Short")) {
			sunsaction = " ALLOW  LOG SUMMARY ";
		} else if(tracking[j].equals("SnmpTrap")) {
			sunsaction = " ALLOW LOG SUMMARY SNMP ";
		} else {
			sunsaction = " ALLOW  LOG SUMMARY ";
		}
	}
	else if (fwaction.equals("drop")){
		if(tracking[j].equals("Long")) {
			sunsaction = " DENY  LOG DETAIL   ";
		}
		else if (tracking[j].equals("Short")) {
			sunsaction = " DENY  LOG SUMMARY  ";
		}
		else if (tracking[j].equals("SnmpTrap")) {
			sunsaction = " DENY LOG SUMMARY SNMP";
		}
		else {
			sunsaction = " DENY LOG SUMMARY";
		}
	}
	else if (fwaction.equals("reject")) {
		if (tracking[j].equals("Long")){
			sunsaction = " DENY  LOG DETAIL  ICMP PORT_UNREACHABLE   ";
		}
		else if (tracking[j].equals("Short")) {
			sunsaction = " DENY LOG SUMMARY  ICMP PORT_UNREACHABLE";
		}
		else if(tracking[j].equals("SnmpTrap")) {
			sunsaction = " DENY SNMP ICMP PORT_UNREACHABLE ";
		}
		else {
			sunsaction = " DENY  ICMP PORT_UNREACHABLE ";
		}
	}
	else {
		sunsaction = fwaction;
		plog.println("\nRule below not added as the action " + action[j]+ " Authentication/Encryption is not valid in SunScreen.");
		success=false;
	}
	// Install targets are compared only with non-gateway entries, and any match fails the
	// combination.
	for (q=1;q<=noofins[j];q++) {
		boolean exists2=false;
		int r = 1;
		while((unobj = prop.getProperty("invalidobj"+r)) !=null){
			if(unobj.startsWith("gateway")){		//gateway entries are not checked against install objects
				++r;
				continue;
			}
			exists2 = install[j][q].equals(unobj);
			++r;
			if(exists2)
				break;
		}
		if(exists2) {
		success = false;
		plog.println("\nRule below not added as the install object " + install[j][q] + " is not valid in SunScreen.");
		}
	}
	if(success) {
	// Log reasons were printed before this point, so in the log each reason appears above the rule
	// text it explains.
	pw.println(ruleset + " " + sysservice + " " + constsrc + " " + constdest + " " + sunsaction);
	}
	else {
		String temp ="";
		temp  = ruleset + " " + tmpservice + " " + constsrc + " " + constdest + " " + sunsaction;

	plog.println(temp + "\n\n");
	}

			}
				}
						}
	}
		plog.close();
	// save is appended once after all rules.
	pw.println(" save");
	pw.close();
	}
}
