/*
 * Hosts an output-columns panel inside the property inspector and makes its text searchable.
 * onInitialize must run first: it builds the panel from the model, and getGUIPanel and onApply
 * both use that panel. findText drives a ContainerSearch attached to the panel. The
 * _clearSearchState flag decides whether that search is reset before the next lookup.
 */
package oracle.dmt.dataminer.workflow.inspect.profile;

import javax.ide.view.GUIPanel;
import javax.swing.JPanel;

import oracle.bali.inspector.PropertyModel;
import oracle.ide.inspector.find.ContainerSearch;
import oracle.ide.inspector.find.SearchableContainer;
import oracle.ide.inspector.layout.CustomGUIComponent;

public class OutputColumnsPIComponent extends CustomGUIComponent implements SearchableContainer {
    OuputProfileColumnsPanel _gui = null;
    /**
     * True means the next search starts over. It is set after an empty search string or a miss,
     * and cleared after a hit so repeated calls continue from the last match.
     */
    private boolean _clearSearchState = true;

    public OutputColumnsPIComponent() {
        super();
    }
    public GUIPanel getGUIPanel() {
        return new GUIPanel(_gui);
    }

    public void onInitialize(PropertyModel model) {
        _gui = new OuputProfileColumnsPanel(model);
    }
    public void onApply(PropertyModel model) {
        _gui.updateUI(model); 
     }

    /**
     * Returns false until onInitialize has created the panel.
     */
    public boolean findText(String searchString, boolean forward,
                            boolean fromStart) {
        if (_gui != null) {
            if (searchString == null || searchString.length() == 0) {
                _clearSearchState = true;
            }
            if (forward) {
                return findTextSearchingForward(searchString, forward,
                                                fromStart);
            } else {
                return findTextSearchingBackwards(searchString, forward,
                                                  fromStart);
            }
        }
        return false;
    }

    private boolean findTextSearchingForward(String searchString,
                                             boolean forward,
                                             boolean fromStart) {
        ContainerSearch searchAgent = getContainerSearch(_gui);
        // Searching for the empty string resets the agent's position before the real lookup.
        if (_clearSearchState) {
            searchAgent.findText("", forward, fromStart);
        }
        if (searchAgent.findText(searchString, forward, fromStart)) {
            _clearSearchState = false;
            return true;
        } else {
            _clearSearchState = true;
            return false;
        }
    }

    private boolean findTextSearchingBackwards(String searchString,
                                               boolean forward,
                                               boolean fromStart) {
        ContainerSearch searchAgent = getContainerSearch(_gui);
        if (_clearSearchState) {
            searchAgent.findText("", forward, fromStart);
        }
        if (searchAgent.findText(searchString, forward, fromStart)) {
            _clearSearchState = false;
            return true;
        } else {
            _clearSearchState = true;
            return false;
        }
    }

    /**
     * Reuses the agent already attached to the panel, so the search position survives between
     * calls; the first call creates and attaches one.
     */
    private ContainerSearch getContainerSearch(JPanel propPages) {
        ContainerSearch searchAgent = null;
        searchAgent = ContainerSearch.fromContainer(propPages);
        if (searchAgent == null) {
            searchAgent = new ContainerSearch(propPages);
            searchAgent.attachTo(propPages);
        }
        return searchAgent;
    }


}
