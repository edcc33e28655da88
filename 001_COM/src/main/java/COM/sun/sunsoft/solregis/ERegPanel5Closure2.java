/*
 * Print action for ERegPanel5: after the required-field check, it stores the registration text and
 * runs the print step. When the print status from _access$7 is set, it pipes the stored text to lp
 * for the selected printer, saves the registration and moves the EReg to panel 13. A print failure
 * shows a dialog, restores the cursor and saves anyway without changing panel.
 */
package COM.sun.sunsoft.solregis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.OutputStreamWriter;

final class ERegPanel5Closure2
    implements ActionListener
{

    ERegPanel5Closure2(ERegPanel5 erepanel5)
    {
        super();
        owner = erepanel5;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        ERegPanel5._access$1(owner,
			    owner.checkBaseData());
        if(ERegPanel5._access$0(owner) != "")
        {
            owner.setDialog(ERegPanel5._access$2(owner).
			    getString("reqFieldT"),
			    ERegPanel5._access$0(owner));
        } else
        {
	    ERegPanel5._access$4(owner,
				owner.getBasicRegData() + ":END:");
	    try {
		owner.printRegistration(ERegPanel5._access$3(owner));
		// A false print status returns here, so nothing is sent, saved or shown.
		if(!ERegPanel5._access$7(owner).
		   getPrintStatus())
		{
		    return;
		}
		String s;
		String s1;
		String as[];
		
		// With an empty prntFilter resource, lp runs directly with the printer as its own argument
		// and no shell.
		if(ERegPanel5._access$2(owner).
		   getString("prntFilter").length() == 0)
		{
		    s = "/bin/lp";
		    s1 = "-d";
		    String s2 = ERegPanel5._access$7(owner).plist.
			getSelectedItem();
		    as = new String[3];
		    as[0] = s;
		    as[1] = s1;
		    as[2] = s2;
		}
		else
		{
		    // the filter's output is piped into lp through the shell
		    // the printer name is handed to the shell as "$1"
		    String s3 = ERegPanel5._access$2(owner).
			getString("prntFilter") + " | /bin/lp -d \"$1\"";
		    // "sh" becomes $0 and the printer becomes $1 of the -c script, so the name reaches lp
		    // as one quoted argument instead of being spliced into the script text.
		    s1 = s3;
		    s = "/bin/sh";
		    String s4 = "-c";
		    as = new String[5];
		    as[0] = s;
		    as[1] = s4;
		    as[2] = s1;
		    as[3] = "sh";
		    as[4] = ERegPanel5._access$7(owner).plist.getSelectedItem();
		}
		Runtime runtime = Runtime.getRuntime();
		Process process = runtime.exec(as);
             	OutputStreamWriter outputstreamwriter = new OutputStreamWriter(process.getOutputStream());
		outputstreamwriter.write(ERegPanel5._access$8(owner), 0, ERegPanel5._access$8(owner).length());
		// Closing the writer ends the child's input so lp sees the end of the text; the process is
		// not waited for.
		outputstreamwriter.close();
		// A save failure shows a dialog, but the panel change below still happens.
		try {
		    owner.writeRegistration();
		}
		catch (Exception exception1) {
		    System.out.println("wex: " + exception1);
		    owner.setDialog(ERegPanel5._access$2(owner).
				    getString("saveProbT"),
				    ERegPanel5._access$2(owner).
				    getString("writProb"));
		}
		ERegPanel5._access$5(owner).userID =
		    ERegPanel5._access$6(owner);
	     	ERegPanel5._access$5(owner).changePanel(13);
             }
	     catch(Exception exception)
	     {
		 System.out.println("p1ex: " + exception);
		 owner.
		     setCursor(ERegPanel5._access$9(owner));
		 owner.
		     setDialog(ERegPanel5._access$2(owner).
			       getString("prntProbT"),
			       ERegPanel5._access$2(owner).
			       getString("prntProb"));
		 
		 try
		 {
		    owner.writeRegistration();
		 }
		 catch(Exception exception1)
		 {
		    System.out.println(exception1);
		 }
	     }
	}
    }

    private final ERegPanel5 owner;
}
