/*
 * Back action for ERegPanel5 that asks the EReg returned by ERegPanel5._access$5 to change to
 * panel 12.
 */
package COM.sun.sunsoft.solregis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ERegPanel5Closure4
    implements ActionListener
{

    ERegPanel5Closure4(ERegPanel5 erepanel5)
    {
        super();
        owner = erepanel5;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        ERegPanel5._access$5(owner).changePanel(12);
    }

    private final ERegPanel5 owner;
}
