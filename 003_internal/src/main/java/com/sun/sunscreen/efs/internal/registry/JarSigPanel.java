/*
 * Registers a jar signature from a window where the user types a certificate name and master key
 * id, or loads a certificate file. Loading a file fills the key id with the lowercase hex MD5
 * digest of the file and streams the file's bytes to a remote copy command. OK runs a remote
 * "lib/jar_sig add" with the name and key id, then hides the window; Cancel only hides it. The
 * getDetails and fillMkid helpers run "lib/jar_sig list" remotely and read the first line, or the
 * last quoted value, from its output. Failures are mostly printed to standard error rather than
 * shown.
 */
package com.sun.sunscreen.efs.internal.registry;

import com.sun.sunscreen.efs.internal.gui.GetTextDialog;
import com.sun.sunscreen.efs.internal.gui.SearchPanel;
import com.sun.sunscreen.efs.internal.gui.SunScreenApplet;
import com.sun.sunscreen.efs.internal.gui.SunScreenFrame;
import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;
import com.sun.sunscreen.internal.ssadm.InferiorCommand;
import com.sun.sunscreen.internal.ssadm.RemoteCommand;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class JarSigPanel extends SunScreenFrame implements ActionListener{


	Panel namePanel;
	Panel buttonPanel;
	public TextField name_field;
	Label lblMasterKeyID, label;
	TextField tfMasterKeyID, Description;
        boolean bNeedsPlatformHelp;


        Button btnApply;
        Button btnCancel;
        Button btnHelp;
	Button browse ;
	/**
	 * Set to the host of the applet's code base and passed as the "-r" target of the copy command
	 * in CopyCertFiles.
	 */
	String onscreen = new String();
        Font labelFont = new Font ("Dialog", Font.BOLD, 12);
        Font buttonFont = new Font ("Dialog", Font.BOLD, 12);

    public JarSigPanel(){
        super( SunScreenApplet.getMessage("jarsigpanel.jar_signature"));
        labelFont = new Font ("Dialog", Font.BOLD, 12);
	onscreen = SunScreenApplet.staticCodeBase().getHost();

	setLayout( new BorderLayout() );


        namePanel = new Panel();
        namePanel.setLayout( new FieldLayout());

	namePanel.add( "Label", label = new Label( SunScreenApplet.getMessage("jarsigpanel.certificate_name"), Label.CENTER));
	label.setFont( labelFont);
        namePanel.add( "Field", name_field = new TextField( 32));


	lblMasterKeyID = new Label( SunScreenApplet.getMessage("jarsigpanel.master_key_id"), Label.CENTER);
        lblMasterKeyID.setFont( labelFont);
        tfMasterKeyID = new TextField( "", 32);
	namePanel.add("Label", lblMasterKeyID);
	namePanel.add("Field", tfMasterKeyID);


	browse = new Button( SunScreenApplet.getMessage("jarsigpanel.load_jar_certificate"));
	browse.setFont( buttonFont);
	// An empty label takes the "Label" slot so the load button lands in the field column, keeping
	// label/field pairs aligned.
	label = new Label( "");
	namePanel.add("Label", label);
	namePanel.add("Field", browse);


	buttonPanel = new Panel();
	btnApply = new Button( SunScreenApplet.getMessage("jarsigpanel.ok"));
	btnCancel = new Button( SunScreenApplet.getMessage("jarsigpanel.cancel"));
	btnHelp = new Button( SunScreenApplet.getMessage("jarsigpanel.help"));
	buttonPanel.setFont( buttonFont);


	buttonPanel.setLayout(new ButtonLayout());
	buttonPanel.add( btnApply);
	buttonPanel.add( btnCancel);
	buttonPanel.add( btnHelp);

	this.add( "Center", namePanel);
	this.add( "South", buttonPanel);

	// One listener serves all four buttons; actionPerformed tells them apart by comparing the
	// event source with each field.
	browse.addActionListener(this);
	btnApply.addActionListener(this);
	btnCancel.addActionListener(this);
	btnHelp.addActionListener(this);
    }

    /**
     * Climbs the parent chain until it reaches a Frame; getFrame below does the same walk.
     */
    protected Frame findFrame() {
	Container C;

	C = getParent();

	while(!(C instanceof Frame))
	    C =  C.getParent();

	return (Frame) C;
    }

    public String getDetails(String NAME) {
        String args[] = { "lib/jar_sig", "list", NAME};
        return getDetails(NAME, args);
    }

    /**
     * Only the first line of the command's output is returned; an IOException from building,
     * checking or reading the command turns into the string "Error".
     */
    public String getDetails(String NAME, String args[]) {
            InferiorCommand cmd;
            String ikeinfo="";

	    // An empty name returns "Error" before any remote command is started.
	    if (NAME.length() < 1)
		return "Error";

            try {
                  cmd = new RemoteCommand(args);

                  cmd.checkStatus();

                  ikeinfo = cmd.output.readLine();
            }
            catch (IOException e) {
                  System.err.println( e);
		  return "Error";
            }

	    return ikeinfo;
    }

    public void actionPerformed( ActionEvent evt) {

	Object source;

	source=evt.getSource();
	if (source == browse){
		// The wait cursor stays up while the file dialog, digest and remote copy all run on the
		// event thread.
		setCursor (SunScreenApplet.crWait);
		CopyCertFiles();
		setCursor (SunScreenApplet.crDefault);
	}
	else if (source == btnCancel){
		setVisible(false);
	}
	else if (source == btnHelp){
	    setCursor (SunScreenApplet.crWait);
	    SearchPanel.helpHandling("JarSig");
	    setCursor (SunScreenApplet.crDefault);
	}
	else if (source == btnApply){
		setCursor (SunScreenApplet.crWait);
		// With no name, an error dialog is shown instead of adding; the window is hidden at the
		// end in both cases.
		if (name_field.getText().equals("")){
		     System.err.println( SunScreenApplet.getMessage("jarsigpanel.jarsigpanel:action():_you_need_to_select/enter_a_jar_signature_name_dot_"));
		     String msg[] = {  SunScreenApplet.getMessage("jarsigpanel.an_error_occurred:_you_need_to_select/enter_a_jar_signature_name_dot_") };
		     String goodies[] = {  SunScreenApplet.getMessage("jarsigpanel.ok")};
		     GetTextDialog dlg = new GetTextDialog( this,  SunScreenApplet.getMessage("jarsigpanel.error"), true, msg, goodies);
		     dlg.setBounds( 400, 400, 500, 150);
		     dlg.setVisible(true);
		}
		else{
			ApplyCert(SunScreenApplet.getMessage("jarsigpanel.add"));
		}
		setVisible(false);
		setCursor (SunScreenApplet.crDefault);
	}

    }

/**
 * Lowercase hex digits indexed by nibble value.
 */
private static final char[] hexc = {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
};

private static final String sccsid = "@(#)JarSigPanel.java\t3.23 00/11/13 Example Vendor";

/**
 * Each byte becomes two digits, high nibble first; the mask drops sign extension, e.g. byte -91
 * (0xA5) gives (-91>>4)&0x0f = 10 → 'a' and 5 → '5', so "a5".
 */
public static String toHex(byte[] b) {
        StringBuffer s = new StringBuffer(b.length*2);
        for (int i = 0; i < b.length; i++) {
            s.append(hexc[(b[i] >> 4) & 0x0f]);
            s.append(hexc[b[i] & 0x0f]);
        }
        return s.toString();
}

 /**
  * Uses the default "lib/jar_sig list" arguments for the given signature.
  */
 public void fillMkid(String jarsig)
 {
     String args[] = { "lib/jar_sig", "list", jarsig};
     fillMkid(jarsig, args);
 }


 public void fillMkid(String jarsig, String args[]) {

        String res="";
        String line="";
        InferiorCommand cmd1;
        try {
	    cmd1 = new RemoteCommand(args);
            // All output lines are joined with no separator, so the key id must lie within the
            // final line.
            while ((line = cmd1.output.readLine()) != null) {
                res += line;
            }

            cmd1.checkStatus();
            res = res.trim();

            // the key id is the last quoted value in the listing
            int fQuote = res.lastIndexOf('\"', res.length()-2);
            // Starting the search at length-2 skips the closing quote; for res = x "k1" (length 6)
            // the opening quote is at 2, giving substring(3, 5) = "k1".
            tfMasterKeyID.setText( res.substring(fQuote+1, res.length()-1));

        } catch (IOException e) {

            System.err.println(e);
        }
    }



 public void CopyCertFiles() {


        InferiorCommand cmd1;
    FileDialog f;
    String filename;
    OutputStream out;
    DataInputStream datainputstream;
    FileInputStream fileinputstream;
    int ncert;


         f = new FileDialog( this, SunScreenApplet.getMessage("jarsigpanel.select_certificate_file"), FileDialog.LOAD);
         f.setVisible( true);
         String filepath = f.getDirectory();
         // A null directory means the dialog was cancelled, so no copy or digest happens.
         if ( filepath == null) { // cancel
            setCursor(SunScreenApplet.crDefault);
            return;
         }
         File dir = new File(filepath);
         filename = f.getFile();

	 StringBuffer buf;
         if (filename.length() > 0){
      try {
            buf = new StringBuffer();
	    buf.append(dir);
	    buf.append(File.separator);
	    buf.append(filename);
            fileinputstream = new FileInputStream(buf.toString());
            datainputstream = new DataInputStream( fileinputstream);
            // available() is taken as the whole file size and the file is read into one buffer of
            // that length.
            ncert = datainputstream.available();
	    Integer.toString(ncert);
            String tmp1[] = {"lib/ssadm", "-b", "-r", onscreen, "lib/copyfile", filename};
            // The remote copy is started before the file is read; its input receives the bytes
            // only after the digest is computed.
            cmd1 = new RemoteCommand(tmp1, (byte) 0, (byte) 0xff);
            byte buffer[] = new byte[ncert];
            datainputstream.readFully( buffer);
	    MessageDigest md =
		MessageDigest.getInstance("MD5");

	    // MD5 yields 16 bytes, so the key id shown is 32 hex characters.
	    byte cert[] = md.digest(buffer);


	    String mkid = new String();
	    mkid = toHex(cert);

	    tfMasterKeyID.setText( mkid );
	    out = cmd1.input;
	    out.write( buffer);

        //after cp, proceed as if content received
	    cmd1.input.close();
            // The status is checked only after the command's input is closed, so the remote side
            // has seen the end of the data.
            cmd1.checkStatus();

            datainputstream.close();

      } catch(NoSuchAlgorithmException e) {
	    System.err.println(e);
	    setCursor (SunScreenApplet.crDefault);
      } catch ( IOException e) {
            System.err.println( e);
	    setCursor (SunScreenApplet.crDefault);
      } catch (java.lang.SecurityException e) {
	  // Raised when the browser blocks local disk access; the user gets a popup instead of a
	  // console message.
	  GetTextDialog.popup(this, SunScreenApplet.getMessage("Permission Error"), true, SunScreenApplet.getMessage("Browser security has prevented disk access, please consult the documentation.")
		);
	    System.err.println(e.toString());
      }
         }
 }


/**
 * Sends the current name and key-id field texts to "lib/jar_sig add"; an IOException is shown to
 * the user in an error popup with the exception text.
 */
public void ApplyCert(String cmd) {
        String joystr = new String();
	InferiorCommand cmd1;

	    joystr = "";
            try {
                  String args1[] = { "lib/jar_sig", "add", name_field.getText(),
				tfMasterKeyID.getText() };

		  RemoteCommand xx = new RemoteCommand(args1);

		  cmd1 = (InferiorCommand)xx;
	          cmd1.checkStatus();

            }
            catch (IOException e) {
                  System.err.println( e);
		  e.toString();
		  GetTextDialog.popup(this, SunScreenApplet.getMessage("jarsigpanel.error"), true,
				      e.toString(), SunScreenApplet.getMessage("jarsigpanel.ok"));
            }

    }

/**
 * Same parent walk as findFrame.
 */
public Frame getFrame() {
	Container C;

	C = getParent();

	while(!(C instanceof Frame))
	    C =  C.getParent();
	return (Frame) C;

}
}
