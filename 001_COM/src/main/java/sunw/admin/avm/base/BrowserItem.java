package sunw.admin.avm.base;

/**
 * A leaf of a Browser tree.
 */

public class BrowserItem extends BrowserNode
{
    public BrowserItem(Browser browser, String string) {
	super(browser, string);
    }
}
