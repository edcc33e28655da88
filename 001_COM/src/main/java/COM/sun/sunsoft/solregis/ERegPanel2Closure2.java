/*
 * Action listener that ends the whole JVM with exit status 0 whenever its action fires.
 */
package COM.sun.sunsoft.solregis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ERegPanel2Closure2 implements ActionListener
{
    public void actionPerformed(ActionEvent actionevent)
    {
        System.exit(0);
    }
}
