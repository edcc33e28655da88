/*
 * Defines bit flags, 1 for keyword and 2 for full text, that SearchPanel.getSearchType ORs
 * together.
 */
package sunw.admin.avm.help;

public class SEARCH_TYPE {
  public static final int KEYWORD_MASK = 1;
  public static final int FULLTEXT_MASK = 2;

  private final static String sccs_id="@(#)SEARCH_TYPE.java 1.2 97/04/25 SMI";

  private SEARCH_TYPE() {
  }

  public String getClassVersion() {
      return sccs_id;
  }
}
