// Stand-in for the host IDE's text matchers used by filters: does a value contain, or start
// with, the search text.
package oracle.javatools.ui.search;

import java.util.Locale;

public abstract class SearchMatcher {
  public abstract boolean matches(String text);

  /** Matches text containing the search text anywhere. */
  public static SearchMatcher getSubstringMatcher(final String searchText, final boolean ignoreCase) {
    final String wanted = fold(searchText, ignoreCase);
    return new SearchMatcher() {
      public boolean matches(String text) {
        return text != null && fold(text, ignoreCase).contains(wanted);
      }
    };
  }

  /**
   * Matches text starting with the search text. exactMatch asks instead for the whole text to
   * equal the search text, case included.
   */
  public static SearchMatcher getPrefixMatcher(final String searchText, final boolean ignoreCase,
                                               final boolean exactMatch) {
    final String wanted = fold(searchText, ignoreCase);
    return new SearchMatcher() {
      public boolean matches(String text) {
        if (text == null)
          return false;
        if (exactMatch)
          return text.equals(searchText);
        return fold(text, ignoreCase).startsWith(wanted);
      }
    };
  }

  private static String fold(String s, boolean ignoreCase) {
    String t = s == null ? "" : s;
    return ignoreCase ? t.toLowerCase(Locale.getDefault()) : t;
  }
}
