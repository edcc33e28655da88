/*
 * Builds the converter window and runs a conversion when Proceed, later relabelled Retry, is
 * pressed. action reads the source directory, policy name and output directory from the text
 * fields, opens objects.C and the policy's rule file, and hands them to an object parser and a
 * rule parser chosen by the version selection. The object parse and ObjStore's write_tofile run
 * before the rule parse and RuleStore's write_tofile, and only then is a csh script named after
 * the policy written to the output directory. Errors open an Fwerror window and either relabel
 * Proceed to Retry or disable it.
 */
package pelvavo;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Cursor;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * This is the class that creates and initializes the GUI for the
 * convertor.
 */
public class Fwconvert extends Frame {

    /**
     * Shared by all instances; action sets crWait only after all three files are open, and resets
     * crDefault on success and in each handler.
     */
    private static Cursor crWait = new Cursor(Cursor.WAIT_CURSOR);
    private static Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);
        
    Panel p = new Panel();
    /**
     * Static but reassigned by every constructor call, so the static getters return the fields of
     * the most recently built frame.
     */
    private static TextField src_path;
    private static TextField policy_name;
    private static TextField dst_path;
    private Label Path;
    private Label Policy;
    private Label Dst_path;
    private Label Version;
    
    
    public Fwconvert()
    {
	setTitle("FW-1 Configuration Convertor  ");

	Path = new Label("Enter path to configuration files");
	src_path = new TextField("/opt/SUNWfw/conf");
	Policy = new Label("Enter name of policy to convert");
	policy_name = new TextField("default");
	Dst_path = new Label("Enter path to store results");
	dst_path = new TextField("/opt/SUNWfwcnv/output");
	Version = new Label("FireWall-1 Version");
	// version, proceed and cancel are declared below the constructor, but instance field
	// initializers run before the constructor body, so they already exist here.
	version.addItem("FireWall-1 3.0");
	version.addItem("FireWall-1 2.1");
	
	// Five rows of two: each label beside its field or choice, then Proceed and Cancel on the last
	// row.
	p.setLayout(new GridLayout(5,2));
	p.add(Path);
	p.add(src_path);
	p.add(Policy);
	p.add(policy_name);
	p.add(Dst_path);
	p.add(dst_path);
	p.add(Version);
	p.add(version);
	p.add(proceed);
	p.add(cancel);
	add("Center", p);
    }

    /**
     * A first call triggers class initialization, which builds the static frame and so sets
     * policy_name before it is returned.
     */
    public static TextField getPol_name() {
	return policy_name;
    }
    
    public static TextField getDstpath() {
	return dst_path;
    }

    /**
     * These labels are the arg strings action tests: Proceed becomes Retry after a file or I/O
     * error, Cancel becomes DONE after success, and action matches both new labels too.
     */
    private Button cancel = new Button("Cancel");
    private Button proceed = new Button("Proceed");

    /**
     * CHOICE to populate with FW-1 versions. Add to this selection
     * in order to add more version selection capabilities
     */
    private Choice version = new Choice();
    
    /**
     * The event switch of the entire tool. Handles trapped events
     * that occur during operation of the convertor.
     */
    public boolean handleEvent(Event evt)
    {
	// Closing the window ends the whole JVM, not just this frame.
	if (evt.id == Event.WINDOW_DESTROY) {
	    System.exit(0);
	}
	// Other events go to Frame.handleEvent, which in the AWT 1.0 event model passes action events
	// on to action.
	return super.handleEvent(evt);
    }

    /**
     * Onscreen events handeled here.
     */
    public boolean action(Event evt, Object arg)
    {
	// The strings are compared with ==, reference identity, so arg must be the very String
	// instance of the literal rather than merely equal text; the version test below works the same
	// way.
	if( arg == "Proceed" || arg == "Retry" ) 
	{

	    // Any selection that is not this instance, the 2.1 item included, falls to the else
	    // branch.
	    if (version.getSelectedItem() == "FireWall-1 3.0") {
		try { 
		    // With source conf, policy p and output out on a system whose separator is /, the
		    // paths become conf/objects.C, conf/p.pf and out/p_sscfg.
		    String objpath = src_path.getText()+File.separator+"objects.C";
		    String rulepath = src_path.getText() +File.separator+ policy_name.getText()+".pf";
		    String dstpath = dst_path.getText() +File.separator+ policy_name.getText()+"_sscfg"; 
		    
		    // Both inputs are opened before the output stream, so a missing input throws
		    // FileNotFoundException without creating or truncating the _sscfg file; an existing
		    // one is truncated as soon as the FileOutputStream is made.
		    FileInputStream objects = new FileInputStream(objpath);
		    FileInputStream rules = new FileInputStream(rulepath);
		    PrintWriter sscfg = new PrintWriter(new FileOutputStream(dstpath));
		    
		    ChkptObjectParser obj_conv = new ChkptObjectParser(new DataInputStream(objects));
		    ChkptRuleParser    rul_conv = new ChkptRuleParser(new DataInputStream(rules));
		    
		    // The wait cursor is set only after the opens succeed, so the file-error handler
		    // resets a cursor that may never have changed.
		    setCursor(Fwconvert.crWait);
		    
		    System.out.println("\n######## Converting "+ objpath +" ...");		
		    // Objects are parsed and ObjStore.write_tofile runs before the rule file is read, so a
		    // failure in the rule phase comes after the object output step has already run.
		    obj_conv.CompilationUnit();
		    ObjStore.write_tofile();
		    System.out.println("######## Finished with "+ objpath);

		    System.out.println("######## Converting "+ rulepath + " ...");

		    rul_conv.CompilationUnit();
		    RuleStore.write_tofile();
		    System.out.println("######## Finished with "+ rulepath);
		    System.out.println("######## Conversion Completed!");
		    System.out.println("######## Please verify that your configuration was properly migrated,");
		    System.out.println("######## by examining the contents of all generated files.");
		    
		    // println appends its own line separator after the embedded newlines, giving blank
		    // lines between commands; PrintWriter reports write failures through checkError rather
		    // than throwing, so none reach the handlers below.
		    sscfg.println("#!/bin/csh\n\n");
		    sscfg.println("setenv PATH .:/usr/bin:/usr/sbin:/bin:/opt/SUNWicg/SunScreen/bin\n\n");
		    sscfg.println("echo Creating Policy: "+ policy_name.getText()+"\n");
		    sscfg.println("ssadm policy -a "+ policy_name.getText()+"\n");
		    sscfg.println("echo Adding Policy Addresses\n");
		    // The edit commands read the policy's _Objects and _Rules files by relative name, so
		    // the script has to run from the directory that holds them.
		    sscfg.println("/opt/SUNWicg/SunScreen/bin/ssadm edit -P "+ policy_name.getText()+" < "+ policy_name.getText()+"_Objects\n");
		    sscfg.println("echo Adding Policy Rules\n");
		    sscfg.println("/opt/SUNWicg/SunScreen/bin/ssadm edit -P "+ policy_name.getText()+" < "+ policy_name.getText()+"_Rules\n");
		    sscfg.println("echo Finished!\n");
		    // After success Cancel reads DONE and Proceed is disabled, leaving exit as the only
		    // further action.
		    cancel.setLabel("DONE");
		    
		    /* if everything is normal then set cursor to default */
		    
		    setCursor(Fwconvert.crDefault);
		    
		    proceed.setEnabled(false);
		    // The script reaches the file only through this close, since a PrintWriter over a
		    // FileOutputStream without autoflush buffers its output.
		    sscfg.close();
		}
		catch(FileNotFoundException fne) {
		    setCursor(Fwconvert.crDefault);
		    Fwerror errfile = new Fwerror("        Convertor: File read/write error.","     Please check read/write path or policy name. ");
		    errfile.setSize(400, 100);
		    errfile.show();
		    
		    proceed.setLabel("Retry");
		}
		catch(ParseError tpe){
		    setCursor(Fwconvert.crDefault);
		    Fwerror errconv = new Fwerror("   Convertor:  Encountered errors during conversion.","");
		    errconv.setSize(400,100);
		    errconv.show();

		    proceed.setEnabled(false);

		}
		catch(IOException ioe) {
		    setCursor(Fwconvert.crDefault);
		    Fwerror errwrite = new Fwerror("          Convertor:  Error writing to output files.","");
		    errwrite.setSize(400,100);
		    errwrite.show();

		    proceed.setLabel("Retry");

		}
		
	    }		
		else
		    {
			/* this is for 2.1 version */
			
			try { 
			    // Same sequence as the 3.0 branch but with the 2.1 parser and store classes; the
			    // rule file ends in .W instead of .pf, for example conf/p.W.
			    String objpath = src_path.getText()+File.separator+"objects.C";
			    String rulepath = src_path.getText() +File.separator+ policy_name.getText()+".W";
			    String dstpath = dst_path.getText() +File.separator+ policy_name.getText()+"_sscfg"; 
			    
			    FileInputStream objects = new FileInputStream(objpath);
			    FileInputStream rules = new FileInputStream(rulepath);
			    PrintWriter sscfg = new PrintWriter(new FileOutputStream(dstpath));
			    
			    ChkptObjectParser21 obj_conv = new ChkptObjectParser21(new DataInputStream(objects));
			    ChkptRuleParser21   rul_conv = new ChkptRuleParser21(new DataInputStream(rules));
			    
			    setCursor(Fwconvert.crWait);
			    
			    System.out.println("\n######## Converting "+ objpath +" ...");		
			    obj_conv.CompilationUnit();
			    ObjStore21.write_tofile();
			    System.out.println("######## Finished with "+ objpath);
			    
			    System.out.println("######## Converting "+ rulepath + " ...");
			    
			    rul_conv.CompilationUnit();
			    RuleStore21.write_tofile();
			    System.out.println("######## Finished with "+ rulepath);
			    System.out.println("######## Conversion Completed!");
			    System.out.println("######## Please verify that your configuration was properly migrated,");
			    System.out.println("######## by examining the contents of all generated files.");
			    
			    sscfg.println("#!/bin/csh\n\n");
			    sscfg.println("setenv PATH .:/usr/bin:/usr/sbin:/bin:/opt/SUNWicg/SunScreen/bin\n\n");
			    sscfg.println("echo Creating Policy: "+ policy_name.getText()+"\n");
			    sscfg.println("ssadm policy -a "+ policy_name.getText()+"\n");
			    sscfg.println("echo Adding Policy Addresses\n");
			    sscfg.println("/opt/SUNWicg/SunScreen/bin/ssadm edit -P "+ policy_name.getText()+" < "+ policy_name.getText()+"_Objects\n");
			    sscfg.println("echo Adding Policy Rules\n");
			    sscfg.println("/opt/SUNWicg/SunScreen/bin/ssadm edit -P "+ policy_name.getText()+" < "+ policy_name.getText()+"_Rules");
			    sscfg.println("echo Finished!\n");
			    
			    proceed.setEnabled(false);
			    cancel.setLabel("DONE");
			    setCursor(Fwconvert.crDefault);
			    sscfg.close();
			    

			}
			catch(FileNotFoundException fne) {
			    setCursor(Fwconvert.crDefault);
			    Fwerror errfile = new Fwerror("        Convertor: File read/write error.","     Please check read/write path or policy name. ");
			    errfile.setSize(400, 100);
			    errfile.show();
			    
			    proceed.setLabel("Retry");

			}
			catch(ParseError tpe){
			    setCursor(Fwconvert.crDefault);
			    Fwerror errconv = new Fwerror("   Convertor:  Encountered errors during conversion.","");
			    errconv.setSize(400,100);
			    errconv.show();

			    proceed.setEnabled(false);

			}
			catch(IOException ioe) {
			    setCursor(Fwconvert.crDefault);
			    Fwerror errwrite = new Fwerror("          Convertor:  Error writing to output files.","");
			    errwrite.setSize(400,100);
			    errwrite.show();
			    
			    proceed.setLabel("Retry");

			}
			
		    }
	} 
	
	else if (arg == "Cancel" || arg == "DONE"){
	    System.exit(0);
	}
	else 
	    return false;
		
	return true;
    }
  

     /**
      * Created during class initialization, before main runs, so main only sizes and shows it.
      */
     private static Frame frame = new Fwconvert();
     private static final String sccsid = "@(#)Fwconvert.java\t3.8 99/12/06 Acme Widgets Corp.";

    public static void main(String arg[]) {
     frame.setSize(420,180);
     frame.setResizable(false);
     frame.show();
    }

}
