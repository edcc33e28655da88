package sunw.admin.avm.help;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// Double-click handler of the HelpTOC browser: shows the page of the
// item under the mouse.

final class HelpTOCClosure extends MouseAdapter
{
    private HelpTOC owner;

    HelpTOCClosure(HelpTOC owner) {
	this.owner = owner;
    }

    public void mouseClicked(MouseEvent e) {
	if (e.getClickCount() == 2)
	    owner.doubleClick(e.getPoint());
    }
}
