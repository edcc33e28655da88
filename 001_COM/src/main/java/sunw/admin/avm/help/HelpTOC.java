/*
 * Applet that shows help topics from help/toc.html as a tree and lets the user search it and open
 * pages. init first parses the file into tocvec, a flat list of TOC entries in document order with
 * parent links. populateBrowser then turns that list into folders and items under a hidden top
 * folder. Typing in the field or pressing Find runs an incremental search that resumes after the
 * last match, held in startNode. A double click maps the clicked node back to its TOC entry and
 * shows its href in the window named by the browser parameter.
 */
package sunw.admin.avm.help;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Vector;

import sunw.admin.avm.base.Browser;
import sunw.admin.avm.base.BrowserFolder;
import sunw.admin.avm.base.BrowserItem;
import sunw.admin.avm.base.BrowserNode;
import sunw.admin.avm.base.InsetPanel;
import sunw.admin.avm.base.QuestionDialog;
import sunw.admin.avm.base.Util;

// Display the table of contents
// User can click on an item to display a help page.

public class HelpTOC extends Applet implements ActionListener, KeyListener {
    private String	   browserName;

    private Browser	   browser;
    private BrowserFolder  topNode;
    private Button	   findBtn;
    private TextField	   searchTxt;
    /**
     * Last node returned by a search; the next search skips the tree up to and including it, and
     * null means start from the top.
     */
    private BrowserNode	   startNode;		// for continue search
    /**
     * Set during a walk once startNode has been passed; matches found before that point are
     * ignored.
     */
    private boolean	   startNodeSeen;	// for continue search
    private QuestionDialog confirmationDialog;

private Frame frame;

    Vector tocvec; 
    private static final String sccs_id=
	"@(#)HelpTOC.java 1.19 97/04/25 SMI";

    public void init() {
	browserName = getParameter("browser");
	if (browserName == null)
	    browserName = "AvmHelp";

	tocvec = new Vector();
	browser = new Browser();
	topNode = new BrowserFolder(browser, "top");
	browser.setTopNode(topNode);

	// parseTOC must fill tocvec before populateBrowser reads it.
	parseTOC();
	populateBrowser();

	topNode.expand();
	topNode.hide();

	setLayout(new BorderLayout());
	add("Center", browser);

	InsetPanel panel = new InsetPanel();
	panel.setLayout(new BorderLayout());
	searchTxt = new TextField(40);
	searchTxt.addActionListener(this);
	searchTxt.addKeyListener(this);
	findBtn = Util.Button("Find");
	findBtn.addActionListener(this);

	panel.add("Center", searchTxt);
	panel.add("East", findBtn);
	add("South", panel);

	// double-click handler
	browser.getViewport().addMouseListener(new HelpTOCClosure(this));

    } // init()
	
    public void actionPerformed(ActionEvent e) {
	Object src = e.getSource();
	String cmd = e.getActionCommand();

	// Enter in the field also arrives here, so it continues from the last match.
	if (src == findBtn || src == searchTxt)
		search(searchTxt.getText());
	else if (src == confirmationDialog) {
		if (cmd.equals("yes")) {
			confirmationDialog.setVisible(false);
			// Clearing startNode makes the repeated search start again from the top.
			startNode = null;
			search(searchTxt.getText());
		} else if (cmd.equals("no"))
			confirmationDialog.setVisible(false);
	}
    } // actionPerformed

	public void keyPressed(KeyEvent e) {
		Object src = e.getSource();
		if (src == searchTxt) {
			// Any key other than Enter edits the text, so the next search starts over.
			if (e.getKeyCode() != KeyEvent.VK_ENTER)
				startNode = null; // start new search
		}
	}

	public void keyTyped(KeyEvent e) {} // need this for KeyListener
	public void keyReleased(KeyEvent e) {} // need this for KeyListener

    /**
     * parentTOC is a stack of folder entries. For an entry with a parent, the stack is popped
     * until its top is that parent, and the new node is appended to the parent's folder. Entries
     * whose getName() is null become leaf items; the rest become folders and are pushed. This
     * works because filterTags only links an entry to one created before it.
     */
    private void populateBrowser() {
	TOC tocEl;
	BrowserItem newItem;
	BrowserFolder newFolder;
	Vector parentTOC = new Vector();

	for (int i=0; i<tocvec.size(); i++) {
	    tocEl = (TOC) tocvec.elementAt(i);
	    if (tocEl.getParent() != null) {
		TOC parent = tocEl.getParent();
		while (parent != (TOC) parentTOC.lastElement())
		    parentTOC.removeElement(parentTOC.lastElement());
		if (tocEl.getName() == null) {
		    ((BrowserFolder)(parent.getNode())).append(newItem = 
			    new BrowserItem(browser, tocEl.getLabel()));
		    tocEl.setNode(newItem);
		}
		else {
		    ((BrowserFolder)(parent.getNode())).append(newFolder =
			    new BrowserFolder(browser, tocEl.getLabel()));
		    parentTOC.addElement(tocEl);
		    tocEl.setNode(newFolder);
		}
	    }
	    else {
		if (tocEl.getName() == null) {
		    topNode.append(newItem = new BrowserItem(browser, tocEl.getLabel()));
		    tocEl.setNode(newItem);
		}
		else {
		    topNode.append(newFolder = new BrowserFolder(browser, tocEl.getLabel()));
		    tocEl.setNode(newFolder);
		    parentTOC.addElement(tocEl);
		}
	    }
	}
    } // populateBrowser()

    private void parseTOC() {
	URL url;
	URLConnection uc;
	InputStream in = null;

	try {
	url = new URL(getCodeBase(), "help/toc.html");
	uc = url.openConnection();
	uc.setAllowUserInteraction(true);
	in = uc.getInputStream();
	}
	catch (Exception e) {
	    Message.error("Could not open " + e.getMessage());
	    return;
	}

	Document doc = new Document();
	new Parser(in, doc);
	filterTags(doc);

	try {
	in.close();
	} catch(IOException e) {
	    Message.error("Couldn't close " + e.getMessage());
	}
    } // parseTOC

    // Build TOC entries from the <DD> entries, nesting them by <DL> level
    private void filterTags(Document doc) {
	TagRef aTag = null;
	String ddHref = null;
	String ddName = null;
	String ddLabel = null;
	TOC tocEl;
	TOC prevEl = null;
	TagRef ddStart; 
	TagRef tmpTag;
	Vector parents = new Vector();

	Vector tags = doc.getTags();
	int size = tags.size();

	// Each start tag with id 21 pushes the most recent entry as parent of the entries that follow,
	// and each end tag with id 21 pops it. For example, tags 17(A), 21, 17(B), end 21, 17(C) put A
	// and C at the top and B under A.
	for (int i=0; i<size; i++) {

	    if ((((TagRef)tags.elementAt(i)).tag.id == 21) &&
		 (((TagRef)tags.elementAt(i)).isEnd == false)) {
		if (prevEl != null)
		    parents.addElement(prevEl);
	    }
	    else if ((((TagRef)tags.elementAt(i)).tag.id == 21) &&
		(((TagRef)tags.elementAt(i)).isEnd == true)) {
		if (parents.size() > 0)
		    parents.removeElement(parents.lastElement());
	    }
	    else if (((TagRef)tags.elementAt(i)).tag.id == 17 &&
		(((TagRef)tags.elementAt(i)).isEnd == false)) {
		ddStart = (TagRef)tags.elementAt(i);
		// A name attribute on the tag itself is kept unless a later id-1 start tag in the same
		// entry replaces it; that tag also supplies the href.
		ddName = ddStart.getAttribute("name");
		ddHref = null;
		ddLabel = null;
		int j = i + 1;
		while ((((TagRef)tags.elementAt(j)).tag.id != 17) &&
		    (((TagRef)tags.elementAt(j)).tag.id !=
			21)) {
		    tmpTag = (TagRef)tags.elementAt(j);
		    if (tmpTag.tag.id == 1) {
			if (tmpTag.isEnd == false) {
			    aTag = tmpTag;
			    ddName = tmpTag.getAttribute("name");
			    ddHref = tmpTag.getAttribute("href");
			}
		    }
		    if (tmpTag.tag.id == 1) {
			// The label spans the text between the last id-1 start tag and this end tag.
			if (tmpTag.isEnd == true)
			    ddLabel = new String(doc.getText(), aTag.pos, 
					tmpTag.pos - aTag.pos);
		    }
		    j++;
		    if (j >= size)
			break;
		}

		// Entries without a name use the two-argument TOC constructor.
		if (ddName == null)
		    tocvec.addElement(tocEl = new TOC(ddLabel, null));
		else
		    tocvec.addElement(tocEl = new TOC(ddName, ddLabel, null));
		if (ddHref != null)
		    tocEl.setHref(ddHref);
		if (parents.size() > 0)
		    tocEl.setParent((TOC) parents.lastElement());
		prevEl = tocEl;
	    }
	} //outer-for
    } // filterTags

    private void search(String string) {
	BrowserNode item = null;

	// With no previous match every node counts; otherwise a match only counts once the walk has
	// passed startNode.
	if (startNode == null)
	    startNodeSeen = true;
	else
	    startNodeSeen = false;

	item = searchRecursive(topNode, string);
	if (item != null) {
		item.show();
		item.select();
		browser.scrollTo(item);
	}
	else {
		// The dialog is built once, without its cancel button, and reports back to
		// actionPerformed; a second miss while it is showing hides it.
		if (confirmationDialog == null) {
			confirmationDialog = new QuestionDialog(Util.findFrame(this), 
				"End of TOC reached; continue from beginning?");
			confirmationDialog.getCancelButton().setVisible(false);
			confirmationDialog.addActionListener(this);
		}
		if (confirmationDialog.isVisible())
			confirmationDialog.setVisible(false);
		else
			confirmationDialog.setVisible(true);
	}
    } // search()

    /**
     * Pre-order walk that tests each node's getString for the text, case-sensitively. The match
     * test runs before the startNode check, so startNode itself is never returned again in a
     * continued search. Each folder on the path back from a match is expanded.
     */
    private BrowserNode searchRecursive(BrowserNode item, String string) {
	String test = item.getString();
	BrowserNode foundItem;

	if (test.indexOf(string) != -1 && startNodeSeen == true) {
		startNode = item;
		return item;
	}
	if (item == startNode)
		startNodeSeen = true;
	if (item instanceof BrowserFolder) {
		BrowserNode nextItem;
		Enumeration e = ((BrowserFolder) item).elements();
		while (e.hasMoreElements()) {
		    	nextItem = (BrowserNode) e.nextElement();
			if ((foundItem = searchRecursive(nextItem, string)) != null) {
				((BrowserFolder) item).expand();
				return foundItem;
		    	}
		}
	}
	return null;
    } // searchRecursive

    public String getClassVersion() {
	return sccs_id;
    }

	// For double click
    void doubleClick(Point p) {
	BrowserNode node = browser.getPainter().nodeAt(p.x, p.y);
	TOC tocEl = null;
	int i;
	if (node != null) {
	    // Finds the TOC entry for the clicked node by a linear scan of tocvec.
	    for (i=0; i<tocvec.size(); i++) {
		tocEl = (TOC) tocvec.elementAt(i);
		if (tocEl.getNode() == node)
		    break;
	    }
	    if (i == tocvec.size())
		System.out.println("node not in internal vector");
	    if (tocEl.getHref() != null){
		// Failures opening the page are dropped without notice.
		try {
		    Util.showPage(tocEl.getHref(), browserName, this);
		} catch (Exception e) {
		    return;
		}
	    }
	}
    }

}
