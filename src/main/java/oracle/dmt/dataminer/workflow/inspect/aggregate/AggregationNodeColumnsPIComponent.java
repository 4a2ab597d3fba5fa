/*
 * Inspector component that hosts an AggregationNodeColumnsPIComponentPanel and makes its contents
 * searchable with the IDE's find-text dialog. onInitialize creates the panel, onUpdate refreshes
 * it, and getGUIPanel wraps it for display. findText sends each query to a forward or a backward
 * helper. Both helpers share _clearSearchState, which decides whether highlights are reset before
 * a search runs.
 */
package oracle.dmt.dataminer.workflow.inspect.aggregate;

import javax.ide.view.GUIPanel;
import javax.swing.JPanel;

import oracle.bali.inspector.PropertyModel;
import oracle.ide.inspector.find.ContainerSearch;
import oracle.ide.inspector.find.SearchableContainer;
import oracle.ide.inspector.layout.CustomGUIComponent;

/**
 * This is the 'aggregation column list editor' for Aggregation.
 */
public class AggregationNodeColumnsPIComponent extends CustomGUIComponent implements SearchableContainer{
    /**
     * Null until onInitialize runs; getGUIPanel and onUpdate depend on it having run first.
     */
    private AggregationNodeColumnsPIComponentPanel _gui;
    /**
     * True means the next search starts fresh. It is set initially, after a miss, and when the
     * query is null or empty.
     */
    private boolean _clearSearchState = true;


    public GUIPanel getGUIPanel() {
        return new GUIPanel(_gui);
    }


    public void onInitialize(PropertyModel propertyModel) {
        _gui = new AggregationNodeColumnsPIComponentPanel(propertyModel);
    }

    public void onUpdate(PropertyModel propertyModel) {
        _gui.updateUI(propertyModel);
    }

    public void onApply(PropertyModel propertyModel) {
        // Only prints a message; no panel changes are applied here.
        System.out.println("onApply");
    }

    //*********** SearchableContainer ***********

    /**
     * Called by IDE framework when the "find text" dialog is processed.
     */
    public boolean findText(String text, boolean isForward, boolean isCaseSensitive) {


        if (_gui != null) {
            // A null or empty query forces the next search to reset the highlights.
            if (text == null || text.length() == 0) {
                _clearSearchState = true;
            }
            // The direction flag is also passed through to ContainerSearch, which does the actual
            // search.
            return (isForward ? findTextSearchingForward(text, isForward, isCaseSensitive) :
                    findTextSearchingBackwards(text, isForward, isCaseSensitive));
        }
        return false;
    }

    private boolean findTextSearchingForward(String searchText, boolean isForward, boolean isCaseSensitive) {

        // Get the panel's container search
        ContainerSearch search = getContainerSearch(_gui);

        if (_clearSearchState) {
            // Clear highlights and reset the search
            search.findText("", isForward, isCaseSensitive);
        }

        // Do the search
        if (search.findText(searchText, isForward, isCaseSensitive)) {
            // After a hit the state is kept, so the next call continues from the current match.
            _clearSearchState = false;
            return true;
        }

        // After a miss the search is reset, so the following call starts over.
        _clearSearchState = true;
        return false;
    }


    /**
     * Same steps as the forward helper; the direction is carried only by isForward.
     */
    private boolean findTextSearchingBackwards(String searchText, boolean isForward, boolean isCaseSensitive) {

        // Get the panel's container search
        ContainerSearch search = getContainerSearch(_gui);

        if (_clearSearchState) {
            search.findText("", isForward, isCaseSensitive);
        }

        // Do the search
        if (search.findText(searchText, isForward, isCaseSensitive)) {
            _clearSearchState = false;
            return true;
        }

        _clearSearchState = true;
        return false;
    }


    private ContainerSearch getContainerSearch(JPanel panel) {
        // Reuses the search already attached to the panel, or attaches a new one, so repeated
        // calls keep the same position and highlights.
        ContainerSearch search = ContainerSearch.fromContainer(panel);
        if (search == null) {
            search = new ContainerSearch(panel);
            search.attachTo(panel);
        }
        return search;
    }

}
