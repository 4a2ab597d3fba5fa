package oracle.dmt.dataminer.workflow.inspect;

import javax.ide.view.GUIPanel;
import javax.swing.JPanel;

import oracle.bali.inspector.PropertyModel;
import oracle.ide.inspector.find.ContainerSearch;
import oracle.ide.inspector.find.SearchableContainer;
import oracle.ide.inspector.layout.CustomGUIComponent;

public class SamplePIComponent extends CustomGUIComponent implements SearchableContainer {
  /**
   * Null until onInitialize runs, so onInitialize must come before onUpdate. findText returns
   * false while it is null.
   */
  protected SamplePIComponentPanel _gui = null;
  // true if we should reset the search state before starting another search
  private boolean _clearSearchState = true;

  @Override
  public GUIPanel getGUIPanel() {
    // A new GUIPanel wraps the same panel on each call.
    return new GUIPanel(_gui);
  }

  @Override
  public void onInitialize(PropertyModel model) {
    _gui = new SamplePIComponentPanel(model);
  }

  @Override
  public void onUpdate(PropertyModel model) {
    _gui.updateUI(model);
  }

  @Override
  public void onApply(PropertyModel model) {
    System.out.println("onApply");
  }

  @Override
  public boolean findText(String s,
                          boolean regExp,
                          boolean caseSensitive) {
    if (_gui != null) {
      // if the search toolbar's textfield has been emptied, then clear the
      // search state and start the search from scratch
      if (s == null || s.length() == 0)
        _clearSearchState = true;

      // Both branches run the same reset-then-search steps.
      if (regExp) {
        return findTextSearchingForward(s, regExp, caseSensitive);
      } else {
        return findTextSearchingBackwards(s, regExp, caseSensitive);
      }
    }
    return false;
  }

  //Forward direction search
  // On every search we clear the search state by setting the string to "" and
  // then start over
  private boolean findTextSearchingForward(String s,
                                           boolean regExp,
                                           boolean caseSensitive) {
    // Searching for "" resets the searcher, so the next search starts from the beginning instead
    // of from the last match.
    ContainerSearch containerSearch = getContainerSearch(_gui);

    if (_clearSearchState) {
      containerSearch.findText("", regExp, caseSensitive);
    }

    if (containerSearch.findText(s, regExp, caseSensitive)) {
      // if there is a match, we do not want to start search from scratch next time around
      _clearSearchState = false;
      return true;
    } else {
      // if there is no match found, start search from scratch next time around
      _clearSearchState = true;
      return false;
    }
  }

  // Backward direction search
  // On every search we clear the search state by setting the string to "" and
  // then start over
  private boolean findTextSearchingBackwards(String s,
                                             boolean regExp,
                                             boolean caseSensitive) {
    ContainerSearch containerSearch = getContainerSearch(_gui);

    if (_clearSearchState) {
      containerSearch.findText("", regExp, caseSensitive);
    }

    if (containerSearch.findText(s, regExp, caseSensitive)) {
      // if there is a match, we do not want to start search from scratch next time around
      _clearSearchState = false;
      return true;
    } else {
      // if there is no match found, start search from scratch next time around
      _clearSearchState = true;
      return false;
    }
  }

  /**
   * Reuses the searcher already attached to the panel, so match position survives between calls. A
   * new searcher is created and attached only on first use.
   */
  private ContainerSearch getContainerSearch(JPanel panel) {
    ContainerSearch cs = ContainerSearch.fromContainer(panel);
    if (cs == null) {
      cs = new ContainerSearch(panel);
      cs.attachTo(panel);
    }
    return cs;
  }
}
