/*
 * Preview action: after the same required-field check as the other ERegPanel5 listeners, it stores
 * the registration text ending in ":END:", builds a PreviewDialog from _access$10 and _access$3,
 * passes it to _access$12 and calls showCenter on the result of _access$11.
 */
package COM.sun.sunsoft.solregis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ERegPanel5Closure3
    implements ActionListener
{

    ERegPanel5Closure3(ERegPanel5 erepanel5)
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
            ERegPanel5._access$12(owner, new PreviewDialog(ERegPanel5._access$10(owner),ERegPanel5._access$3(owner)));
            ERegPanel5._access$11(owner).showCenter();
        }
    }

    private final ERegPanel5 owner;
}
