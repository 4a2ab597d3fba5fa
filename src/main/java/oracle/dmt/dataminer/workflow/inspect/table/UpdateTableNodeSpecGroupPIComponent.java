/*
 * Shows a custom panel for the update-table spec group in the inspector and lets the inspector's
 * find command search that panel's text. onInitialize builds the panel from the property model and
 * must run before onUpdate refreshes it; until then findText returns false. A flag kept across
 * findText calls decides whether the next search restarts from the beginning.
 */
package oracle.dmt.dataminer.workflow.inspect.table;

import javax.ide.view.GUIPanel;
import javax.swing.JPanel;

import oracle.bali.inspector.PropertyModel;
import oracle.ide.inspector.find.ContainerSearch;
import oracle.ide.inspector.find.SearchableContainer;
import oracle.ide.inspector.layout.CustomGUIComponent;

public class UpdateTableNodeSpecGroupPIComponent extends CustomGUIComponent implements SearchableContainer
{

    private UpdateTableNodeSpecGroupPIComponentPanel _gui;

    /**
     * True means the next search first sends an empty query to reset the container search; it
     * starts true so the first search begins fresh.
     */
    private boolean _clearSearchState = true;


    public UpdateTableNodeSpecGroupPIComponent()
    {
    }

    public GUIPanel getGUIPanel()
    {
        return new GUIPanel(_gui);
    }

    public void onInitialize(PropertyModel model)
    {
        _gui = new UpdateTableNodeSpecGroupPIComponentPanel(model);
    }

    public void onUpdate(PropertyModel propertymodel)
    {
        _gui.updateUI(propertymodel);
    }

    public void onApply(PropertyModel propertymodel)
    {
        System.out.println("onApply");
    }

    @Override
    public boolean findText(String searchExpression, boolean forward, boolean relaxedSearchPolicy)
    {
        if(_gui != null) {
            // A null or empty expression marks the state for reset, so the next real search starts
            // over.
            if (searchExpression == null || searchExpression.length() == 0) {
                _clearSearchState = true;
            }
            if(forward) {
                return findTextSearchingForward(searchExpression, forward, relaxedSearchPolicy);
            } else {
                return findTextSearchingBackwards(searchExpression, forward, relaxedSearchPolicy);
            }
        } else {
            return false;
        }
    }



    private boolean findTextSearchingForward(String expr, boolean forward, boolean relaxedSearchPolicy)
    {
        ContainerSearch searchConnector = getContainerSearch(_gui);
        // The direction is passed straight through to the container search. A hit clears the flag
        // so the next call continues from the current match, and a miss sets it so the next call
        // starts over.
        if (_clearSearchState)
            searchConnector.findText("", forward, relaxedSearchPolicy);
        if (searchConnector.findText(expr, forward, relaxedSearchPolicy)) {
            _clearSearchState = false;
            return true;
        } else {
            _clearSearchState = true;
            return false;
        }
    }

    private boolean findTextSearchingBackwards(String expr, boolean forward, boolean relaxedSearchPolicy)
    {
        ContainerSearch searchConnector = getContainerSearch(_gui);
        if (_clearSearchState)
            searchConnector.findText("", forward, relaxedSearchPolicy);
        if (searchConnector.findText(expr, forward, relaxedSearchPolicy)) {
            _clearSearchState = false;
            return true;
        } else {
            _clearSearchState = true;
            return false;
        }
    }

    private ContainerSearch getContainerSearch(JPanel panel)
    {
        // Reuses the search already attached to the panel, so its position survives between calls;
        // the first call creates one and attaches it.
        ContainerSearch searchConnector = ContainerSearch.fromContainer(panel);
        if (searchConnector == null) {
            searchConnector = new ContainerSearch(panel);
            searchConnector.attachTo(panel);
        }
        return searchConnector;
    }

}
