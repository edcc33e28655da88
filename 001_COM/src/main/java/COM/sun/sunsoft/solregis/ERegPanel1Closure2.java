/*
 * Action listener that asks the EReg from ERegPanel1._access$0 to change to panel 11.
 */
package COM.sun.sunsoft.solregis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ERegPanel1Closure2 implements ActionListener
{
    private final ERegPanel1 owner;

    ERegPanel1Closure2(ERegPanel1 erepanel1)
    {
        super();
        owner = erepanel1;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        EReg ereg = ERegPanel1._access$0(owner);
        ereg.changePanel(11);
    }
}
