package sunw.admin.avm.base;

import java.awt.Insets;
import java.awt.Panel;

/**
 * A Panel that keeps a margin around its components.
 */

public class InsetPanel extends Panel {

    private Insets insets = new Insets(5, 5, 5, 5);

    public Insets getInsets() {
	return insets;
    }
}
