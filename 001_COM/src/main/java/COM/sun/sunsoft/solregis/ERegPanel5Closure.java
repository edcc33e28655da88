/*
 * Submit action for ERegPanel5: it validates the required fields, stores the registration text
 * ending in ":END:", then writes it and mails it. It advances the EReg to panel 13 only when
 * mailing succeeds.
 */
package COM.sun.sunsoft.solregis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ERegPanel5Closure
    implements ActionListener
{

    ERegPanel5Closure(ERegPanel5 erepanel5)
    {
        super();
        owner = erepanel5;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        // f1 marks a failed write and f2 a failed mail; mailing is tried exactly once on either
        // path.
        boolean f1 = false;
        boolean f2 = false;
        ERegPanel5._access$1(owner,
			    owner.checkBaseData());
        // A message from _access$0, compared by reference with the literal "", is shown under the
        // reqFieldT title and ends the action.
        if(ERegPanel5._access$0(owner) != "")
        {
            owner.setDialog(ERegPanel5._access$2(owner).
			    getString("reqFieldT"),
			    ERegPanel5._access$0(owner));
        } else
        {
            ERegPanel5._access$4(owner,
				owner.getBasicRegData() + ":END:");
            try
            {
                owner.writeRegistration();
            }
            catch(Exception exception)
            {
		f1=true;
		try {
		    owner.mailRegistration();
		}
		catch(Exception e) {
		    System.out.println(e);
		    f2=true;
		    
		    owner.setDialog(ERegPanel5._access$2(owner).
				    getString("mailProbT"),
				    ERegPanel5._access$2(owner).
				    getString("mailProb"));
		}
		
		// The save-problem dialog appears only when the mail after a failed write succeeded;
		// otherwise the mail dialog is the one shown.
		if (!f2) {
		    System.out.println(exception);
		    owner.setDialog(ERegPanel5._access$2(owner).
				    getString("saveProbT"),
				    ERegPanel5._access$2(owner).
				    getString("writProb"));
		}
            }
            if(!f1)
            {
		try {
		    owner.mailRegistration();
		}
		catch(Exception e) {
		    System.out.println(e);
		    f2=true;
		    owner.setDialog(ERegPanel5._access$2(owner).
				    getString("mailProbT"),
				    ERegPanel5._access$2(owner).
				    getString("mailProb"));
		}
            }
	    
	    // A failed write alone still copies _access$6 into userID and moves on.
	    if (!f2) {
		ERegPanel5._access$5(owner).userID = ERegPanel5._access$6(owner);
		ERegPanel5._access$5(owner).changePanel(13);
	    }
        }
    }

    private final ERegPanel5 owner;
}
