/*
 * Applet that builds the URL list for a SearchPanel from help/docfiles.html under its code base.
 * init reads the browser parameter and creates the urls vector. It then fills the vector through
 * parseDocfiles and filterTags, and only after that hands it to the panel, so the vector must
 * exist before parsing starts. If the file cannot be opened, an error is reported and the panel
 * gets an empty list.
 */
package sunw.admin.avm.help;

import java.applet.Applet;
import java.awt.Frame;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

public class HelpSearch extends Applet {
    private String	browserName;

    private Vector	urls;
    private SearchPanel	helpSearch;

    private Frame	frame;

    private static final String sccs_id=
	"@(#)HelpSearch.java 1.8 97/04/25 SMI";

    public String getClassVersion() {
	return sccs_id;
    }

    public void init() {
	// When the parameter is missing, the name AvmHelp is used.
	browserName = getParameter("browser");
	if (browserName == null)
	    browserName = "AvmHelp";

	urls = new Vector();

	parseDocfiles();

	helpSearch = new SearchPanel(urls, true, false, true, browserName);
	add(helpSearch);
    } // init()

    // For debugging
    public static void main(String argv[]) {
	HelpSearch helpSearch = new HelpSearch();
	helpSearch.init();
    } // Main

    private void parseDocfiles() {
	InputStream in = null;
	try {
	    URL url = new URL(getCodeBase(), "help/docfiles.html");
	    URLConnection uc = url.openConnection();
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
    } // parseDocfiles()

    // Collect the URL labelled by the link inside each <DD> entry
    private void filterTags(Document doc) {
	TagRef tmpTag = null;
	TagRef aTag = null;
	TagRef ddStart; 

	String ddLabel = null;

	Vector tags = doc.getTags();
	int size = tags.size();
	int i;

	// Each start tag with id 17 opens an entry; the scan after it stops at the next tag with id 17
	// or 21, or at the end of the list.
	for (i = 0; i < size; i++) {
	    if ((((TagRef)tags.elementAt(i)).tag.id ==
		17) && (((TagRef)tags.elementAt(i)).isEnd == false)) {
		ddStart = (TagRef)tags.elementAt(i);
		int j = i + 1;
		while ((((TagRef)tags.elementAt(j)).tag.id !=
			17) && 
		       (((TagRef)tags.elementAt(j)).tag.id !=
			21)) {
		    tmpTag = (TagRef)tags.elementAt(j);
		    if (tmpTag.tag.id == 1) {
			if (tmpTag.isEnd == false)
			    aTag = tmpTag;
		    }

		    if (tmpTag.tag.id == 1) {
			// The label is the document text between the last id-1 start tag and this id-1 end
			// tag, measured from their pos offsets.
			if (tmpTag.isEnd == true)
			    // I don't think we care about the href
			    ddLabel = new String(doc.getText(), aTag.pos, 
						tmpTag.pos - aTag.pos);
		    }
		    j++;
		    if (j >= size)
			break;
		}

		try {
		    // The label is resolved as a relative URL against the code base.
		    urls.addElement(new URL(getCodeBase(), ddLabel));
		} catch(MalformedURLException e) {
		    System.out.println("bad URL");
		}
	    }
	} //outer-for

    } // filterTags
} // class HelpSearch
