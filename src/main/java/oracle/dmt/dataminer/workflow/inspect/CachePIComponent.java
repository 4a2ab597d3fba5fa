/*
 * Hosts a CachePIComponentPanel in the inspector and lets the inspector's find search for text in
 * it. onInitialize must run before getGUIPanel or onUpdate, because both use the panel it creates.
 * Searches go through a ContainerSearch attached to the panel. A flag records whether the next
 * search restarts from an empty query or continues from the last match.
 */
package oracle.dmt.dataminer.workflow.inspect;

import javax.ide.view.GUIPanel;
import javax.swing.JPanel;

import oracle.bali.inspector.PropertyModel;
import oracle.ide.inspector.find.ContainerSearch;
import oracle.ide.inspector.find.SearchableContainer;
import oracle.ide.inspector.layout.CustomGUIComponent;

/**
 * Inspector component that hosts the cache settings panel and supports text search in it.
 */
public class CachePIComponent extends CustomGUIComponent implements SearchableContainer {

    protected CachePIComponentPanel _gui = null;
    /**
     * True means the next search first resets the searcher with an empty query; it starts true so
     * the first search resets.
     */
    private boolean _clearSearchState = true;

    /*
   * @see oracle.ide.inspector.layout.CustomGUIComponent#getGUIPanel()
   */
    public GUIPanel getGUIPanel() {
        return new GUIPanel(_gui);
    }

    public void onInitialize(PropertyModel model) {
        _gui = new CachePIComponentPanel(model);
    }

    public void onUpdate(PropertyModel model) {
        _gui.updateUI(model);
    }

    public void onApply(PropertyModel model) {
      System.out.println("onApply");
    }

    public boolean findText(String text, boolean forward, boolean matchCase) {
        if (_gui != null) {
            // Clearing the search text forces a reset before the next search.
            if (text == null || text.length() == 0) {
                // The text been changed to empty string, we need to reset the search state!
                _clearSearchState = true;
            }
            if (forward) {
                return findTextSearchingForward(text, forward, matchCase);
            } else {
                return findTextSearchingBackwards(text, forward, matchCase);
            }
        } else {
            return false;
        }
    }

    private boolean findTextSearchingForward(String text, boolean forward, boolean matchCase) {
        ContainerSearch searcher = getContainerSearch(_gui);

        // Make sure the first text to find is ""
        // When search state been changed, we need to do this reset!
        if (_clearSearchState) {
            // Searching for the empty string resets the searcher's position before the real query
            // runs.
            searcher.findText("", forward, matchCase);
        }

        if (searcher.findText(text, forward, matchCase)) {
            // After a hit the next call continues from it; after a miss the next call starts over.
            _clearSearchState = false;
            return true;
        } else {
            _clearSearchState = true;
            return false;
        }
    }

    private boolean findTextSearchingBackwards(String text, boolean forward, boolean matchCase) {
        ContainerSearch searcher = getContainerSearch(_gui);

        if (_clearSearchState) {
            searcher.findText("", forward, matchCase);
        }

        if (searcher.findText(text, forward, matchCase)) {
            _clearSearchState = false;
            return true;
        }
        _clearSearchState = true;
        return false;
    }

    private ContainerSearch getContainerSearch(JPanel panel) {
        // Reusing the searcher already attached to the panel keeps the search position between
        // calls.
        ContainerSearch searcher = ContainerSearch.fromContainer(panel);
        if (searcher == null) {
            searcher = new ContainerSearch(panel);
            searcher.attachTo(panel);
        }
        return searcher;
    }

}
