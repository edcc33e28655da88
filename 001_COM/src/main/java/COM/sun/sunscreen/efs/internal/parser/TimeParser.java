package com.sun.sunscreen.efs.internal.parser;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.EditorCommand;
import com.sun.sunscreen.efs.internal.gui.NestedVector;
import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;
import com.sun.sunscreen.efs.internal.gui.TimeFrame;

import java.awt.Choice;
import java.io.IOException;
import java.util.Vector;

import jclass.contrib.JCChoice;

/**
 * This class implements functions specific to the policy element, Time.
 */
public class TimeParser {

// list of Time properties as output from cmd

    Vector  timeProp = new Vector();
    Vector  time = new Vector();
    String  cmd;

// ComboBox display of policy name
    ComboBox    cbtm;
    Choice      tm;

// to be used for debugging
    int dbug = SunScreenApplet.GetDebug();

// to be used in TimeFrame
    public  String  detail;
    public  String  comment;    
    public  String  timename;    
    public  String  screenNm;

    String  timeRow [];
    String  line = new String();

private static final String sccsid =
	"@(#)TimeParser.java\t1.11 99/06/11 Sun Microsystems, Inc.";

    /**
     * Builds the command "list Time <timename>" for one Time item. The result is read back through
     * setValues; no Choice or ComboBox is filled.
     */
    public TimeParser(String timename) {
// create command
        this.cmd = new StringBuffer("list Time ").append(timename).toString();
// load the data
            load();
    }

    /**
     * Lists only the Time names and puts them into the given Choice. cbtm stays null, so
     * fillTimeChoices adds to this widget alone.
     */
    public TimeParser(Choice tm) {
// create command
        this.cmd = "list_name Time";
// assign object on which to display Time names
        this.tm = tm;
// load the data
            load();
// fill in the Choice objects with data
        fillTimeChoices();
    }

    /**
     * Same as the Choice constructor, but fills the given ComboBox; tm stays null.
     */
    public TimeParser(ComboBox cbtm) {
// create command
        this.cmd = "list_name Time";
// assign object on which to display Time names
        this.cbtm = cbtm;
// load data
            load();
// fill in the Combobox objects with data
        fillTimeChoices();
    }

/**
 * This method runs the editor command and stores the output for later parsing.
 */
    public void load () {
        if (dbug == 1) {
           System.out.println("TimeParser: Begin");
        }         
// execute command
        try {
            // Each output line becomes one NestedVector in time, and detail keeps the last line
            // read. On IOException the exception is printed and loading stops, and any entries
            // already read stay in time.
            EditorCommand command = new EditorCommand(cmd);
// store each set of parameters for use later
            while ((line = command.readLine())!=null) {
                NestedVector vec = new NestedVector(line);
                time.addElement(vec);
                detail = line;
            }//while
          // Runs only after all output has been consumed.
          command.checkStatus();
        }
        catch  (IOException ex) {
            System.out.println(ex.toString());
        }
    }//load

/**
 * This method calculates the arrangement of the data into the TimeFrame by
 * parsing the output from the command. The result is that 
 * the TimeFrame is set up just as the item was created.
 */
    public void setValues(TimeFrame f) {
        // When the loop ends, timeProp is the last loaded entry. If nothing was loaded it keeps
        // its initial empty Vector, so the steps below do nothing.
        for (int k = 0 ; k < time.size() ; k++) {
            timeProp = (Vector)time.elementAt(k);
        }//for

        int i;
        // The test is > 0 rather than >= 0, so index 0, which holds the name, is never read as
        // COMMENT. The comment text is the element that follows it.
        if ((i=timeProp.indexOf("COMMENT"))>0) {
                comment = (String)timeProp.elementAt(i+1);
                f.Description.setText(comment);    
        }

        for (int x = 0; x < timeProp.size(); x++){
                int row = -1;
                Vector vec = new Vector();
                String  day = new String();
                String  element = (String)timeProp.elementAt(x);
                if(dbug == 1) {
                   System.out.println("element at " 
                                                   + x +" "+ element);
                }

                // The item name is at index 0, or at index 2 when the entry starts with SCREEN
                // <screen>. The same values are set again on every pass.
                if (((String)timeProp.elementAt(0)).equals("SCREEN")) {

// set the screen name
                  screenNm = (String)timeProp.elementAt(1);
                  f.screenName.select(screenNm);

// set the time name
                  timename = (String)timeProp.elementAt(2);
                } else {
                   timename = (String)timeProp.elementAt(0);
                }
                f.timeName.setText(timename);
                f.timeName.disable();

// add which day row 
                day = new String();
                // A day element is followed by a nested vector of "block:properties" strings. x++
                // skips that vector so the String cast above never sees it. For any other element
                // vec stays empty, so no row is added.
                if (element.endsWith("DAY")) {

// add day row to table
                        x++;
// get nested vector element
                        vec = (Vector)timeProp.elementAt(x);
                        row = f.timeTable.addRow(Integer.MAX_VALUE);
// set the day choice element
                        ((JCChoice)f.timeTable.table.getComponent(row, 0))
                                        .select(element);
                        day = element;
                }

                int rowCount = 0;
// add the info into the table
                for (int m = 0; m < vec.size(); m++){
                   String j = (String)vec.elementAt(m);

                   if (dbug == 1) {
                      System.out.println("element at " + m +" "+ j);
                   }

// block
                   String g = j.substring(0,j.indexOf(":"));
// properties
                   String k = j.substring(j.indexOf(":")+1);

                   // people equals numrows only for even m. With numrows != 0, a new row therefore
                   // starts at m = 2, 4, 6, and each row holds two pairs.
                   float people =m/2.0f;
                   int numrows = m/2;

// every second block/properties pair starts a new row
                   if (people == (float)numrows && numrows != 0) {
                     if (dbug == 1) {
                        System.out.println("Adding row; x/2 =" + m/2.0f + " o= "+numrows);
                     }

// create a new row
                     row = f.timeTable.addRow(Integer.MAX_VALUE);
// set day of week
                     ((JCChoice)f.timeTable.table.getComponent(row, 0)).
                               select(day);
                   }

                   if (dbug == 1) {
                      System.out.println("row="+row+" x="+m+" o="+ numrows + " {1 + (x + x*1) - (4*o)}= " + 
                                         (1 + (m + m*1) - (4*numrows)));
                   }

// set the block value
                   ((JCChoice)f.timeTable.table.getComponent(row, 1+((m+m*1)-(4*numrows)))).
                                 select(g);
// set the properties
                   ((JCChoice)f.timeTable.table.getComponent(row,2+((m+m*1)-(4*numrows)))).
                                 select(k);
                }
            }
    }//setValues

/**
 *  This method acccomplishes the population of the ComboBox with the 
 *  names (primary name) of all the Time items.
 */
    public void fillTimeChoices() {
       // Adds element 0 of every loaded entry as the name. This also leaves timeProp set to the
       // last entry.
       for (int k = 0 ; k < time.size() ; k++) {
          timeProp = (Vector)time.elementAt(k);
          if (tm!=null) {
             tm.addItem((String)timeProp.elementAt(0));
             if (dbug!=0) {
                System.out.println(" NAME = "+ (String)timeProp.elementAt(0)); 
             }
          }
          if (cbtm!=null) {
             cbtm.addItem((String)timeProp.elementAt(0));
             if (dbug!=0) {
                System.out.println(" NAME = "+ (String)timeProp.elementAt(0));
             }
          }
       }
    }//fillTimeChoices
}//TimeParser
