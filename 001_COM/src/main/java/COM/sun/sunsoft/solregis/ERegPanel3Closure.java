/*
 * Action listener bound to one ERegPanel3; on each action it takes the EReg from
 * ERegPanel3._access$0 and calls changePanel(14).
 */
package COM.sun.sunsoft.solregis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ERegPanel3Closure implements ActionListener
{
    private final ERegPanel3 owner;

    ERegPanel3Closure(ERegPanel3 erepanel3)
    {
        super();
        owner = erepanel3;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        EReg ereg = ERegPanel3._access$0(owner);
        ereg.changePanel(14);
    }
}
