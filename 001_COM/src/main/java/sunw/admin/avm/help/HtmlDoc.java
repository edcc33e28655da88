/*
 * Holds one search result. The URL is rebuilt from its external form, so url stays null when the
 * given URL is null or malformed. hashCode is just the score, and getResult formats the title and
 * score as "title: score".
 */
package sunw.admin.avm.help;

import java.net.MalformedURLException;
import java.net.URL;

// A search result: document title, score and URL.
public class HtmlDoc {

	private static final String sccs_id=
	"@(#)HtmlDoc.java 1.5 97/04/25 SMI";

	private String title;
	private int    score;
	private URL    url;

	public HtmlDoc (String title, int score, URL url) {
		try {
			if (url != null)
				this.url = new URL(url.toExternalForm());
		} catch(MalformedURLException e) {
		}
		this.title = title;
		this.score = score;
	}

	public String getTitle() {
		return title;
	}

	public int getScore() {
		return score;
	}

	public URL getURL() {
		return url;
	}

	public int hashCode() {
		return score;
	}

	public String getResult() {
		return (title + ": " + score);
	}

	public String getClassVersion() {
		return sccs_id;
	}
}
