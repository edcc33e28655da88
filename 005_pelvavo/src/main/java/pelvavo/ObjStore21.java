/*
 * Converts the token list gathered by ChkptObjectParser21 into address commands, a log of objects
 * that need a user's decision, and a properties file listing objects that cannot be used.
 * print_token fills the shared parsed_values list during parsing; write_tofile then copies that
 * list and consumes it in records whose length depends on the type token found two places after
 * each name. Hosts, networks and groups become commands, and router, logical, switch, domain and
 * gateway entries are logged and listed as unusable. File paths come from the policy name and
 * destination fields when the class is initialized.
 */
package pelvavo;

import java.awt.TextField;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Properties;
import java.util.Vector;

public class ObjStore21{

    /**
     * Initialized only once, when the class is initialized, so the three paths reflect the field
     * text at that moment; destination d and policy p give d, a separator, then p_Obj.log for the
     * log.
     */
    static TextField policy = Fwconvert.getPol_name();
    static TextField dest = Fwconvert.getDstpath();
    static String pol_nam = policy.getText();
    static String dest_path = dest.getText();
    static String ObjectFile = dest_path + File.separator + pol_nam + "_Objects";
    static String LogFile = dest_path + File.separator + pol_nam + "_Obj.log";
    static String UnusableObj = dest_path + File.separator + pol_nam + "_Unused.log";



    public static void print_token(Token t) {
         // Each token's text is queued in arrival order, and write_tofile relies on that order to
         // find names, types and values.
         ChkptObjectParser21.parsed_values.addElement(t.image);
    }

 

    public static void print_token() {
         // This marker is the only terminator the gateway and group scans in write_tofile look
         // for.
         ChkptObjectParser21.parsed_values.addElement("-");
    }



    public static void write_tofile() throws IOException {


        int i = 0;

        // Snapshot indexed by i; the loop runs until i reaches the list size.
        String[] s = new String[ChkptObjectParser21.parsed_values.size()];
        ChkptObjectParser21.parsed_values.copyInto(s);

        
        // to create the object file
        PrintWriter objfile = new PrintWriter(new FileOutputStream(ObjectFile));

        
        // to create the log file
        PrintWriter logfile = new PrintWriter(new FileOutputStream(LogFile));

        // to create the unusable objects file
        FileOutputStream unusedObjs = new FileOutputStream(UnusableObj);
        // Properties will be used to log the unused objects
        Properties invalidProps = new Properties();


        objfile.println("# The address commands may contain other addresses which need to be created.");
        objfile.println("# These objects are logged in the policyname_Obj.log file.\n");

		logfile.println("/***** SunScreen: Firewall-1 conversion log *****/");
		logfile.println("/***** @(#)ObjStore21.java\t3.5 99/11/09 Example Corp. *****/\n");
		
        // to hold the name,type and ipval

        String name = new String();
        String type = new String();
        String ip = new String();
        String subnet = new String();
        String temp_ip = new String();

        String routerintf = new String();

        Vector t2 = new Vector();

        String ad_cmd = "add_nocheck Address";
        // Suffix for invalidobj keys, starting at 1 and increasing with each unusable object.
        int n = 1;

        // One record per pass, with the name at i and the type at i+2; an unmatched type leaves i
        // on the type token, and the next pass treats it as a name.
        while (i < ChkptObjectParser21.parsed_values.size()) { 
        
            name = s[i];  //object name
            i += 2;
            type = s[i]; //object type
            // Six-token record whose ip sits two after the type. Because ad_cmd has no trailing
            // space, name h prints add_nocheck Address "h" HOST ip COMMENT...
            if(type.equals("host")) {
              i++;
              i++;

              ip = s[i];

              name = '\"'+name+'\"';

              objfile.println(ad_cmd+" "+name+" "+ type.toUpperCase() +" "+ip+" "+ "COMMENT \""+"Object from FW-1"+"\""); 
              i++;
              i++;
  
            }

            // The subnet lies two tokens past the ip, so this record takes eight tokens before the
            // next name.
            if (type.equals("network")) {
              i++;
              i++;
              ip = s[i];
              i++;
              i++;
              subnet = s[i];

              name = '\"'+name+'\"';

              objfile.println(ad_cmd+" "+name+" "+ type.toUpperCase() +" "+ip+" "+subnet+" "+ "COMMENT \""+"Object from FW-1, will need to be modified before using the GUI"+"\"");
              i++;
              i++;
            }


            // The unsupported types share the host layout; the log shows their name unquoted,
            // since no quotes are added in these branches.
            if(type.equals("router")){
                // need to add this object to the list of unused objects

                invalidProps.put("invalidobj" + n++, name);

              i++;
              i++;
              ip = s[i];
              logfile.println("Objects of type: "+ type+", are not supported in SunScreen.");
              logfile.println("You have a "+type+" with IP "+ip+" name "+name+"\n");
              i++;
              i++;
            }

            if(type.equals("logical")){
                // need to add this object to the list of unused objects

                invalidProps.put("invalidobj" + n++, name);
              i++;
              i++;
              ip = s[i];
              logfile.println("Objects of type: "+ type+", are not supported in SunScreen.");
              logfile.println("You have a "+type+" with IP "+ip+" name "+name+"\n");
              i++;
              i++;
            }

            if(type.equals("switch")){

                invalidProps.put("invalidobj" + n++, name);
              i++;
              i++;
              ip = s[i];
              logfile.println("Objects of type: "+ type+", are not supported in SunScreen.");
              logfile.println("You have a "+type+" with IP "+ip+" name "+name+"\n");
              i++;
              i++;
            }

            if(type.equals("domain")) {

                invalidProps.put("invalidobj" + n++, name);
              i++;
              i++;
              ip = s[i];
              logfile.println("Objects of type: "+ type+", are not supported in SunScreen");
              logfile.println("You have a domain with gateway IP "+ip+" name "+name+"\n");
              i++;
              i++;
            }
 

            // Variable-length record whose interface tokens begin just after the ip and end at
            // "-".
            if(type.equals("gateway")) {

                // Added before quoting, so the value is gateway followed by the plain name.
                invalidProps.put("invalidobj" + n++, "gateway " + name);
              i++;
              i++;

              ip = s[i]; // ipaddress
              String room = new String();
              i++;
              name = '\"'+name+'\"';
              t2.removeAllElements();
              // collect the interface tokens up to the "-" separator
              while ( !(s[i].equals("-")) ) {
                 t2.addElement(s[i++]);
              }// finish while 

              String[] temp1 = new String[t2.size()];
              t2.copyInto(temp1); 

              // Each "iffullname" becomes " and interface " and other tokens are joined with
              // spaces, so x, iffullname, y logs " x and interface  y".
              for(int j = 0 ; j<t2.size() ; j++) 
                  if ( temp1[j].equals("iffullname") )
                   room = room + " and interface ";
                  else
                   room = room + " "+temp1[j];

              logfile.println("Objects of type: "+ type+", need some user decisions.");
              logfile.println("You had a gateway with name "+ name +" ipaddr "+ip+room);
              logfile.println("If this is the gateway on which SunScreen is being installed please refer to the 'ssadm edit' command to enable the interfaces\n"); 

              // Moves past the "-" marker to the next record's name.
              i++;      
            }



            // Members are read from the token right after the type up to the "-" marker, and
            // subnet is reused to carry the GROUP keyword.
            if (type.equals("group")) { 
                subnet = "GROUP";

              i++;
              t2.removeAllElements();

              while ( !(s[i].equals("-")) ) {
                 t2.addElement(s[i++]);
              }// finish while

              name = '\"'+name+'\"';

              String[] temp1 = new String[t2.size()];
              t2.copyInto(temp1);
  
              String buffer = ad_cmd+" "+name+" "+subnet+" { " ;
              // Each member gets two leading spaces, quotes and a trailing space, so members a and
              // b end up as { "a" "b" } with extra spacing, followed by an empty { } and the
              // comment.
              for(int j = 0 ; j<t2.size(); j++) 
                 buffer = buffer + " " + " \"" + temp1[j] + "\" " ;
              buffer += (" }"  +  " { }" + " COMMENT \"" + "Object from FW-1" +"\""); 
              objfile.println(buffer); 
              objfile.println("\n"); 
              i++;
            }


        } // finish while 

        // The save line ends the command file, and the unused list is written after both text
        // files are closed.
        objfile.println(" save");
        objfile.close();
        logfile.close();
        invalidProps.save(unusedObjs, "Invalid Objects from FW-1");
    }
}
