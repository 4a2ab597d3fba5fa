// Stand-in for the host IDE's search field event: the text, the selected category and, for a
// find, the direction.
package oracle.javatools.ui.search;

import java.util.EventObject;

public class SearchEvent extends EventObject {
  public enum Direction { FORWARD, BACKWARD }

  private final String _searchText;
  private final SearchCategory _category;
  private final Direction _direction;

  public SearchEvent(SearchField source, String searchText, SearchCategory category, Direction direction) {
    super(source);
    _searchText = searchText;
    _category = category;
    _direction = direction;
  }

  public String getSearchText() {
    return _searchText;
  }

  public SearchCategory getSearchCategory() {
    return _category;
  }

  public Direction getDirection() {
    return _direction;
  }
}
