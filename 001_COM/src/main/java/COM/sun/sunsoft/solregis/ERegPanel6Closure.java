/*
 * Action listener that asks the EReg obtained through ERegPanel6._access$0 from its owning
 * ERegPanel6 to change to panel 14.
 */
package COM.sun.sunsoft.solregis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ERegPanel6Closure implements ActionListener
{
    private final ERegPanel6 owner;

    ERegPanel6Closure(ERegPanel6 erepanel6)
    {
        super();
        owner = erepanel6;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        EReg ereg = ERegPanel6._access$0(owner);
        ereg.changePanel(14);
    }
}
