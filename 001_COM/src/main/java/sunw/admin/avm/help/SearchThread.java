/*
 * Runs a help search on its own thread. The constructor copies the keywords, hit limit, mode and
 * search type from the SearchPanel and seeds a queue with the start URLs. run() then does either
 * or both of two passes, chosen by bits of the search type. The keyword pass reads
 * help/keyword.html from the applet code base and scores each entry's label. The crawl pass takes
 * URLs from the toSee queue in breadth-first order, scores each page's HTML source and queues its
 * .html and .htm links. Hits reach the panel through addHtmlDoc as they are found, and an "End
 * Search" action event follows when the passes are done.
 */
package sunw.admin.avm.help;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;
import java.util.Vector;

import sunw.admin.avm.base.Util;

public class SearchThread extends Thread {

    private static final String sccs_id =
    "@(#)SearchThread.java 1.6 97/04/25 SMI";
    /**
     * keywords holds the uppercase search terms. seen holds the URLs already fetched, toSee is the
     * FIFO crawl queue, passed holds the pages that scored, and keyvec holds the Keyword entries
     * read from the keyword file.
     */
    private Vector keywords, seen, passed, toSee, keyvec;
    private boolean finished = false;
    /**
     * numHtmlDocs caps how many scoring pages the crawl collects before it stops. mode is handed
     * to filterTags to decide whether a page's links are followed.
     */
    private int numHtmlDocs, mode;
    private int searchType;
    private SearchPanel parent;

    public SearchThread(SearchPanel parent, Vector startURLs, Vector results) {
	finished = false;
	this.parent = parent;
	// The caller's results vector is emptied first, so a new search starts with no hits.
	results.removeAllElements();
	keywords = new Vector(); parseKeywords();
	seen = new Vector(); passed = new Vector(); keyvec = new Vector();
	numHtmlDocs = parent.getSearchHitLimits();
	mode =  parent.getMode();
	searchType = parent.getSearchType();
	// The start URLs are copied, so the crawl can consume its own queue without changing the
	// caller's vector.
	toSee = new Vector();
        for (int i = 0; i < startURLs.size(); i++) {
	    toSee.addElement(startURLs.elementAt(i));
        }
    }

    public void run() {
	// bit 1: search the keyword file
	if ((searchType & 1) > 0) {
	   searchKeywordFile();
	}
	// bit 2: crawl the html pages
	if ((searchType & 2) > 0) {
	    fetchURL(); 
	}
	// actionPerformed is called directly from run, so the panel's handler runs on this search
	// thread, not on the AWT event thread.
	parent.actionPerformed(new ActionEvent(this,
            ActionEvent.ACTION_PERFORMED, "End Search"));
    }

    // parse user-entered keywords into a vector of separate tokens
    // for case-independent matching w/ html text, store user-entered
    // keywords as uppercase Strings.
    private void parseKeywords() {
	String keys = parent.getKeywords();
	String phrase = "";
	boolean isPhrase = false;
	keys = keys.toUpperCase(); // for case independent matching

        // StringTokenizer does not recognize a quoted phrase as
        // a single token, so quoted phrases are joined here.
	StringTokenizer keyTok = new StringTokenizer(keys);
	this.keywords.removeAllElements();
	// Example: the input foo "bar baz" qux yields FOO, BAR BAZ and QUX. The token "BAR opens a
	// phrase and is held back, and BAZ" closes it, becoming BAR BAZ. Tokens are added only while
	// no phrase is open, so a phrase whose closing quote never comes is not added.
	while (keyTok.hasMoreTokens()) {
	    String token = keyTok.nextToken();
	    if (isPhrase) {
		int pos;
		// Any text after the last quote in the closing token is dropped.
		if ((pos = token.lastIndexOf('\"')) != -1) {
		    token = phrase.concat(" " + token.substring(0, pos));
		    isPhrase = false; 
		} else {
		    phrase = phrase.concat(" " + token);
	        }
	    }
	    if (token.startsWith("\"") && !isPhrase) {
		phrase = new String(token.substring(1));
		isPhrase = true;
	    }
	    if (!isPhrase) keywords.addElement(token);
	}
    } 

   /**
    * Scores each keyword-file label against the search terms. Each label with at least one hit
    * becomes an HtmlDoc whose URL is the entry's href resolved against the applet code base. A
    * failure while building one entry is printed, and the loop goes on with the next.
    */
   private void searchKeywordFile() {
	parseKeywordFile();
	for (int i = 0; i < keyvec.size(); i++) {
	   Keyword keyEl = (Keyword)keyvec.elementAt(i);
	   int score = this.score(null, (Vector)keywords,
				keyEl.getLabel());
	   if (score > 0) 
	   try {
	       parent.addHtmlDoc(new HtmlDoc(keyEl.getLabel(),
				     score, new URL(Util.findApplet(parent).getCodeBase(),
				     keyEl.getHref()))); 
	   } catch (Exception e) {
	       System.out.println("Trouble with creating htmlDoc"); }
	
        }

    }

    /**
     * Fills keyvec through filterKeywordTags. If the file cannot be opened, an error is shown and
     * keyvec stays empty, so searchKeywordFile adds nothing.
     */
    private void parseKeywordFile() {

      InputStream in = null;
      try {
	 URL url = new URL(Util.findApplet(parent).getCodeBase(),  
			   "help/keyword.html");
	 URLConnection uc = url.openConnection();
	 uc.setAllowUserInteraction(true);
	 in = uc.getInputStream();
  
      } catch (Exception e) {
	 Message.error("Could not open " + e.getMessage());
	 return;
      }

      Document doc = new Document();
      new Parser(in, doc);
      filterKeywordTags(doc);

      try {
	 in.close();
      } catch (IOException e) {
	   Message.error("Couldn't close " + e.getMessage());
	   return;
      }


   }

   /**
    * Each opening DD starts one keyword entry, which runs up to the next DD or DL tag, whether
    * opening or closing. Within it, the opening A supplies the href. The text between that A and
    * its closing tag, cut from doc.getText() using the two tag positions, supplies the label. One
    * Keyword is added for each opening DD.
    */
   private void filterKeywordTags(Document doc) {
       TagRef   aTag = null, ddStart, tmpTag;
       String   ddHref = null, ddLabel =  null;
       Vector tags = doc.getTags();
       int size = tags.size();
       for (int i = 0; i < size; i++) {
	   if (((TagRef)tags.elementAt(i)).tag.id == Tag.DD &&
	       !((TagRef)tags.elementAt(i)).isEnd) {
	       ddStart = (TagRef)tags.elementAt(i);
               int j = i + 1;
	       while((((TagRef)tags.elementAt(j)).tag.id != Tag.DD) &&
		     (((TagRef)tags.elementAt(j)).tag.id != Tag.DL)) {
		   tmpTag = (TagRef)tags.elementAt(j);
	           if(tmpTag.tag.id == Tag.A && 
		      !tmpTag.isEnd) {
		       aTag = tmpTag;
		      ddHref = tmpTag.getAttribute("href");
	           }
		   if(tmpTag.tag.id == Tag.A &&
		      tmpTag.isEnd) {
		       ddLabel = new String(doc.getText(), aTag.pos, tmpTag.pos -
				         aTag.pos);
		   }
		   // Ends the scan at the last tag when no DD or DL follows.
		   if (++j >= size) break;
	       }
	   Keyword keyEl;
	   keyvec.addElement(keyEl = new Keyword(ddLabel, null));
	   if (ddHref != null) keyEl.setHref(ddHref);
          }
        }
    }

   /**
    * URLs are taken from the head of toSee and new links are appended at its tail, so pages are
    * visited breadth first. The loop stops when the queue is empty or passed reaches the hit
    * limit.
    */
   public void fetchURL() {
	int numseen = 0;
	while (!toSee.isEmpty() && passed.size() < numHtmlDocs &&
	       !finished) {
	   URL srcURL = (URL)toSee.firstElement();
	   toSee.removeElementAt(0);
	   Vector links = this.parseURL(srcURL);
	   numseen++;
	   addLinks(srcURL, links);
	   // Passes the pages fetched so far and that count plus the queue length; for example, 3
	   // fetched with 5 queued gives 3 and 8.
	   parent.setCounts(numseen, numseen + toSee.size());
       }
    }

    /**
     * A URL that cannot be opened yields no links and is not added to seen. A page that scores is
     * recorded and reported at once, and its links are filtered with the full mode. A page with no
     * hits uses mode - 1, so its links are followed only if mode - 1 is still above
     * SEARCH_MODE.FILES.
     */
    private Vector parseURL(URL srcURL) {
	InputStream urlStream;
	int score;

	try {
	    URLConnection uc = srcURL.openConnection();
	    uc.setAllowUserInteraction(true);
	    urlStream = uc.getInputStream();
        }
        catch (IOException e) {
	    System.out.println( e.getMessage());
	    return new Vector();
        }

	Document doc = new Document();
	new Parser(urlStream, doc);
	score = score(doc, (Vector)keywords, null);
	seen.addElement(srcURL);
	Vector links;
        if (score > 0 ){
	    passed.addElement(new HtmlDoc(doc.getTitle(), score, srcURL));
	    parent.addHtmlDoc((HtmlDoc)passed.lastElement());
	    links =  filterTags(doc, (Vector)keywords, mode);
	} else {
	    links = filterTags(doc, (Vector)keywords, mode - 1);
	}
	return links;
    }

    /**
     * Returns links as HtmlDocs whose title holds the raw href, with score 1 and no URL; addLinks
     * later resolves that title against the page URL. Only A tags whose href ends in .html or .htm
     * are kept, and none are kept unless mode is above SEARCH_MODE.FILES.
     */
    public Vector filterTags(Document doc, Vector kwords, int mode) {
	Vector hrefs = new Vector();

	if (mode == SEARCH_MODE.FILES) return hrefs;
	
	Vector tags = doc.getTags();
	int size = tags.size();
	for (int i = 0; i < size; i++) {
	    if  (((TagRef)tags.elementAt(i)).tag.id == Tag.A &&
		 ((TagRef)tags.elementAt(i)).getAttribute("href") != null) {
		TagRef href = ((TagRef)tags.elementAt(i));
		String hrefURL = href.getAttribute("href");
	        if ((hrefURL.endsWith(".html") ||
		     hrefURL.endsWith(".htm")) &&
		    mode > SEARCH_MODE.FILES)
		    hrefs.addElement(new HtmlDoc(((TagRef)tags.elementAt(i)).getAttribute("href"), 1, 
		        null));
	    }
	}
	return hrefs;
    }


    /**
     * Counts every occurrence of every term in the uppercased source, overlapping ones included,
     * because each search resumes one character after the last match. For example, the term AA in
     * xaaa scores 2. The document's htmlSource is used when source is null, and 0 is returned when
     * both are null. Terms must already be uppercase, as parseKeywords makes them.
     */
    public int score(Document doc, Vector kwords, String source) {
    	int tally;
    	int nkwords;
	int k, i;
   	String word;

	tally = 0;
		
	if (source == null) {
	    if (doc == null) return 0;
	    source = doc.htmlSource;
	}
    	source = source.toUpperCase(); // for case insensitive searching
	nkwords = kwords.size();
        for (k = 0; k < nkwords; k++) {
	    word = (String)kwords.elementAt(k);
            for (i = source.indexOf(word);
		 i != -1; i = source.indexOf(word, i + 1)) {
		tally++;
	    }
        }
        return tally;
    }

    /**
     * Resolves each link against the page it came from and appends it to toSee. A link is skipped
     * instead if it is malformed, not http, or matches by compURL a URL already fetched or queued;
     * skipped links are printed.
     */
    private void addLinks(URL srcURL, Vector links) {
	URL url, seenURL, queuedURL;
	int i, j, k;
    	String linkString = "";

	for (i = 0; i < links.size(); i++) {
	    url = null;
	    boolean seenit = false;
	    try {
		linkString = (String)((HtmlDoc)links.elementAt(i)).getTitle();
		url = new URL(srcURL, linkString);

	    } catch (Exception e) {
	       System.out.println("**BAD URL: " + e.getMessage());
	       seenit = true;
            }

	    // url is non-null here, because seenit is still false only when the URL was built.
	    if ((!seenit) && !(url.getProtocol().equals("http"))) seenit = true;

            for (j = 0; (j < seen.size()) && (!seenit); j++) {
		seenURL = (URL)seen.elementAt(j);
                seenit = compURL(url, seenURL);
            }

            for (k = 0; (k < toSee.size()) && (!seenit); k++) {
		queuedURL = (URL)toSee.elementAt(k);
		seenit = compURL(url, queuedURL);
            }
            if (!seenit) {
                toSee.addElement(url);
	    } else {
		if (url != null) {
	 	    System.out.println("**IGNORED: " + url.toExternalForm());
      		}
	    }
        }

    }

    /**
     * Treats two URLs as the same page when sameFile says so, or when one is the directory form of
     * the other. That means the directory form plus index.html or Welcome.html when it ends in a
     * slash, or plus /index.html or /Welcome.html when it does not end in .html. For example, doc/
     * matches doc/index.html, and doc matches doc/Welcome.html. Each check is made in both
     * directions.
     */
    private boolean compURL(URL url, URL url_seen) {
	if (url_seen.sameFile(url))
		return true;

	// Check for index.html append to directory name 
	if (url_seen.toExternalForm().endsWith("/") &&
	     url.toExternalForm().equals(url_seen.toExternalForm() +
	     "index.html")) 
		return true;
	if (url.toExternalForm().endsWith("/") &&
            url_seen.toExternalForm().equals(url.toExternalForm() +
            "index.html"))
                return true;

	// Check for Welcome.html append to directory name 
	if (url_seen.toExternalForm().endsWith("/") &&
	     url.toExternalForm().equals(url_seen.toExternalForm() +
	     "Welcome.html")) 
		return true;
	if (url.toExternalForm().endsWith("/") &&
	     url_seen.toExternalForm().equals(url.toExternalForm() +
	     "Welcome.html")) 
		return true;

	// in case of directory name prepended w/out slash
	if ( !(url_seen.toExternalForm().endsWith(".html")) &&
             (url.toExternalForm().equals(url_seen.toExternalForm() +
             "/index.html")))
                return true;
        if ( !(url.toExternalForm().endsWith(".html")) &&
                (url_seen.toExternalForm().equals(url.toExternalForm() +
                "/index.html")))
                return true;

	if ( !(url_seen.toExternalForm().endsWith(".html")) &&
             (url.toExternalForm().equals(url_seen.toExternalForm() +
             "/Welcome.html")))
                return true;
        if ( !(url.toExternalForm().endsWith(".html")) &&
                (url_seen.toExternalForm().equals(url.toExternalForm() +
                "/Welcome.html")))
                return true;

       return false;
    }

    public String getClassVersion() {
        return  "@(#)SearchThread.java 1.6 97/04/25 SMI";
    }

}
