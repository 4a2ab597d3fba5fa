package oracle.dmt.dataminer.workflow.inspect;

import javax.ide.view.GUIPanel;
import javax.swing.JPanel;

import oracle.bali.inspector.PropertyModel;
import oracle.ide.inspector.find.ContainerSearch;
import oracle.ide.inspector.find.SearchableContainer;
import oracle.ide.inspector.layout.CustomGUIComponent;

/**
 * Inspector component that hosts the workflow comment panel and supports text search in it.
 */
public class WorkflowPIComponent extends CustomGUIComponent implements SearchableContainer {

    /**
     * Null until onInitialize runs; findText returns false before then.
     */
    protected WorkflowPIComponentPanel _gui = null;
    /**
     * When true, the next search first runs an empty-text pass so it starts from the beginning.
     */
    private boolean _clearSearchState = true;

    public GUIPanel getGUIPanel() {
        return new GUIPanel(_gui);
    }

    public void onInitialize(PropertyModel model) {
        _gui = new WorkflowPIComponentPanel(model);
    }

    public void onUpdate(PropertyModel model) {
        _gui.reloadUI(model);
    }

    public boolean findText(String text, boolean forward, boolean matchCase) {
        if (_gui == null) {
            return false;
        }
        if (text == null || text.length() == 0) {
            _clearSearchState = true;
        }
        ContainerSearch searcher = getContainerSearch(_gui);
        if (_clearSearchState) {
            searcher.findText("", forward, matchCase);
        }
        // A hit keeps the position for the next call; a miss makes the next search start over.
        boolean found = searcher.findText(text, forward, matchCase);
        _clearSearchState = !found;
        return found;
    }

    private ContainerSearch getContainerSearch(JPanel panel) {
        ContainerSearch searcher = ContainerSearch.fromContainer(panel);
        if (searcher == null) {
            searcher = new ContainerSearch(panel);
            searcher.attachTo(panel);
        }
        return searcher;
    }
}
