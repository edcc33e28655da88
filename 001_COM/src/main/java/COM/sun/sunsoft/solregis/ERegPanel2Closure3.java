/*
 * Action listener that asks the EReg from ERegPanel2._access$0 to change to panel 12.
 */
package COM.sun.sunsoft.solregis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ERegPanel2Closure3 implements ActionListener
{
    private final ERegPanel2 owner;

    ERegPanel2Closure3(ERegPanel2 erepanel2)
    {
        super();
        owner = erepanel2;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        EReg ereg = ERegPanel2._access$0(owner);
        ereg.changePanel(12);
    }
}
