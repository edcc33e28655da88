/*
 * Holds the three integer codes, 1 to 3, that SearchPanel.getMode returns for the chosen search
 * scope.
 */
package sunw.admin.avm.help;

public class SEARCH_MODE {
  public static int FILES = 1;
  public static int FILES_AND_MATCHING_LINKS = 2;
  public static int FILES_AND_LINKS = 3;

  private final static String sccs_id="@(#)SEARCH_MODE.java 1.3 97/04/25 SMI";

  private SEARCH_MODE() {
  }

  public String getClassVersion() {
      return sccs_id;
  }
}
