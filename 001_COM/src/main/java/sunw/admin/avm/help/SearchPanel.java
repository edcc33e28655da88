/*
 * Builds an AWT search form and result list for help pages and runs each search on its own
 * SearchThread. Pressing Search, or Enter in the text field, clears the list and starts a thread
 * given this panel, the start URLs and a shared results Vector. The public getters read the form's
 * current settings, while addHtmlDoc and setCounts post hits and counts back into the panel. Stop
 * Search, or an "End Search" action, stops the thread and restores the buttons.
 */
package sunw.admin.avm.help;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Container;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Vector;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.ColumnLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.FieldLayout;
import sunw.admin.avm.base.HorizontalSeparator;
import sunw.admin.avm.base.InsetPanel;
import sunw.admin.avm.base.IntegerField;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import sunw.admin.avm.base.Util;

public class SearchPanel extends Panel
  implements ActionListener
{
  private final static String sccs_id="@(#)SearchPanel.java 1.8 97/04/25 SMI";

  private String browserName;

  /**
   * Passed unchanged to every SearchThread; this panel never reads the URLs itself.
   */
  private Vector startURLs;
  private boolean showSearchTypes;
  private boolean showSearchModes;

  private TextField searchText;
  private Button searchButton;
  private Button stopSearchButton;
  private LinkList linkList;

  /**
   * Created once in the constructor and handed to every SearchThread this panel starts, so all
   * searches share the same Vector instance.
   */
  private Vector results;

  /**
   * The running search, or null before the first search and after a stop.
   */
  private SearchThread searchThread;

  // search types
  private Checkbox keywordSearch;
  private Checkbox fullTextSearch;

  // search modes
  private CheckboxGroup mode;
  /**
   * Each box maps to one SEARCH_MODE code in getMode; the boxes exist only when showSearchModes is
   * true.
   */
  private Checkbox mode0;
  private Checkbox mode1;
  private Checkbox mode2;

  // hit counts
  private Label hitsLabel;
  /**
   * Stays null unless setHitLimits was true, which makes getSearchHitLimits fall back to 100.
   */
  private IntegerField hitsField;

  /**
   * Lays out the form from top to bottom: search text, optional type and mode choices, optional
   * hit limit, the two buttons and a separator, then the result list with a right-aligned count
   * label below it. Optional widgets are created only when their flag is set, so otherwise their
   * fields stay null.
   */
  public SearchPanel(Vector startURLs,
		     boolean showSearchTypes,
		     boolean showSearchModes,
		     boolean setHitLimits,
		     String browserName)
  {
    
    this.startURLs = startURLs;
    this.showSearchTypes = showSearchTypes;
    this.showSearchModes = showSearchModes;
    this.browserName = browserName;
    if (this.browserName == null) {
      browserName = "AvmHelp";
    }

    setLayout(new BorderLayout());

    Panel controlPanel = new Panel();
    controlPanel.setLayout(new ColumnLayout());

    /* ControlPanel */
    Panel fieldPanel = new Panel();
    fieldPanel.setLayout(new FieldLayout());
    fieldPanel.add("LabelTop", Util.Label("Search for:"));
    searchText = Util.TextField("", 60);
    searchText.addActionListener(this);

    fieldPanel.add("Field", searchText);
    // Keyword is checked and full text unchecked by default, so getSearchType starts at 1.
    if (showSearchTypes) {
      fieldPanel.add("LabelTop", Util.Label("Search Type:"));
      Panel searchTypePanel = new Panel();
      searchTypePanel.setLayout(new ColumnLayout());
      searchTypePanel.
	add(keywordSearch = new Checkbox("Keyword Search", null, true));
      searchTypePanel.
	add(fullTextSearch = new Checkbox("Full Text Search", null, false));
      fieldPanel.add("Field", searchTypePanel);
    }
    if (showSearchModes) {
      fieldPanel.add("LabelTop", Util.Label("Search Mode:"));
      Panel searchModePanel = new Panel();
      searchModePanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.LEFT, 2, 2));
      // The group makes the three modes mutually exclusive, with files-only selected first.
      mode = new CheckboxGroup();
      searchModePanel.
	add(mode0 = new Checkbox("Search Help Files only", mode, true));
      searchModePanel.
	add(mode1 = new Checkbox("Search Help Files and Matching Links", mode, false));
      searchModePanel.
	add(mode2 = new Checkbox("Search Help Files and Links", mode, false));
      fieldPanel.add("Field", searchModePanel);
    }

    if (setHitLimits) {
      fieldPanel.add("LabelTop", Util.Label("Limit search hits to:"));
      hitsField = new IntegerField("", 4);
      fieldPanel.add("Field", hitsField);
    }

    controlPanel.add(fieldPanel);

    Panel buttonPanel = new Panel();
    buttonPanel.setLayout(new ButtonLayout());

    buttonPanel.add(searchButton = Util.Button("Search"));
    buttonPanel.add(stopSearchButton = Util.Button("Stop Search"));
    controlPanel.add(buttonPanel);

    controlPanel.add(new HorizontalSeparator());

    searchButton.addActionListener(this);
    stopSearchButton.addActionListener(this);

    /* Result List */
    Container container = new InsetPanel();
    container.setLayout(new BorderLayout());

    container.add("North", Util.Label("Search Results"));

    linkList = new LinkList(10);
    // open result links in the named browser window
    linkList.setViewerTarget(browserName);
    container.add("Center", linkList);

    hitsLabel = Util.Label("");
    hitsLabel.setAlignment(Label.RIGHT);
    container.add("South", hitsLabel);

    // The pane
    add("North", controlPanel);
    add("Center", container);

    results = new Vector();

    searchThread = null;
    // No search is running yet, so only Search can be pressed.
    stopSearchButton.setEnabled(false);
  }

  /**
   * Handles three cases. Search or Enter starts a search. Stop Search ends one. Any other source
   * whose command is "End Search" also stops the current thread and re-enables Search.
   */
  public void actionPerformed(ActionEvent e){
    Object src = e.getSource();
    String cmd = e.getActionCommand();

    if ((src == searchButton) || (src == searchText)) {
      // Disabling Search while a thread runs keeps a second click from starting another thread.
      searchButton.setEnabled(false);
      stopSearchButton.setEnabled(true);

      // The list and the count label are cleared first, so a new search shows only its own hits.
      linkList.removeItems();
      hitsLabel.setText("");

      searchThread = new SearchThread(this, startURLs, results);
      searchThread.start();
    } else if (src == stopSearchButton) {
      // isAlive skips stopping a thread that has already finished on its own.
      if (searchThread != null && searchThread.isAlive()) {
	searchThread.stop();
	searchThread = null;
      }
      searchButton.setEnabled(true);
      stopSearchButton.setEnabled(false);
    } else {
      if (cmd.equals("End Search")) {
        searchButton.setEnabled(true);
        stopSearchButton.setEnabled(false);
        searchThread.stop();
        searchThread = null;
      }
    }
  }

  public String getKeywords() {
    return searchText.getText();
  }

  /**
   * Returns the typed limit, or 100 when there is no hit field or when reading its value throws
   * NumberFormatException.
   */
  public int getSearchHitLimits() {
    int limits;

    try {
      limits = (hitsField != null) ? hitsField.getValue() : 100;
    } catch (NumberFormatException nfe) {
      limits = 100;
    }

    return limits;
  }

  /**
   * Maps the selected box to its code: files only gives 1, matching links 2 and all links 3. When
   * modes are hidden, or no box is selected, it gives FILES.
   */
  public int getMode() {
    if (!showSearchModes) {
      return SEARCH_MODE.FILES;
    }
    Checkbox test = mode.getSelectedCheckbox();
    if (test == mode0) {
      return SEARCH_MODE.FILES;
    } else if (test == mode1) {
      return SEARCH_MODE.FILES_AND_MATCHING_LINKS;
    } else if (test == mode2) {
      return SEARCH_MODE.FILES_AND_LINKS;
    } else {
      return SEARCH_MODE.FILES;
    }
  }

  /**
     search in full text and/or keywords.
  */
  public int getSearchType() {
    // Flags are ORed, so with both boxes checked the result is 1|2 = 3, and with neither checked
    // it is 0.
    int type = 0;
    if (showSearchTypes) {
      if (keywordSearch.getState()) type |= SEARCH_TYPE.KEYWORD_MASK;
      if (fullTextSearch.getState()) type |= SEARCH_TYPE.FULLTEXT_MASK;
    } else {
      // full text always searched if keyword search is not supported.
      type |= SEARCH_TYPE.FULLTEXT_MASK;
    }
    return type;
  }

  /**
   * Adds one result row labelled with the page's result text and linked to its URL in external
   * form.
   */
  public void addHtmlDoc(HtmlDoc htmlPage) {
    URL url = htmlPage.getURL();
    linkList.addItem(new LinkListItem(linkList, htmlPage.getResult(),
				      url.toExternalForm()));
  }

  public void setCounts(int numFilesSearched, int numFiles) {
    String string;

    // For example, setCounts(5, 20) shows "5 documents out of 20 searched".
    string = (new StringBuffer(String.valueOf(numFilesSearched))).
               append(" documents out of ").append(numFiles).
               append(" searched").toString();
    hitsLabel.setText(string);
  }

  public String getClassVersion() {
      return sccs_id;
  }
}
