// Stand-in for the host IDE's search field category: what the typed text is matched against.
package oracle.javatools.ui.search;

public class SearchCategory {
  private final String _label;

  public SearchCategory(String label) {
    _label = label;
  }

  public String getLabel() {
    return _label;
  }

  public String toString() {
    return _label;
  }
}
