// Stand-in for the host IDE's search field listener.
package oracle.javatools.ui.search;

import java.util.EventListener;

public interface SearchListener extends EventListener {
  /** The text was entered (or, with auto find, changed). */
  void searchPerformed(SearchEvent e);

  void searchCategoryChanged(SearchEvent e);
}
