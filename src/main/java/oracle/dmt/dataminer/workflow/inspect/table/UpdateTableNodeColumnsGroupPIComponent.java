/*
 * Hosts the update-table node's columns panel inside the IDE property inspector and lets the
 * inspector's text search run over that panel. onInitialize builds the panel from the property
 * model, and getGUIPanel and onUpdate then use it. findText searches the panel, keeping one flag
 * across calls to decide whether a search first issues an empty-string query.
 */
package oracle.dmt.dataminer.workflow.inspect.table;

import javax.ide.view.GUIPanel;
import javax.swing.JPanel;

import oracle.bali.inspector.PropertyModel;
import oracle.ide.inspector.find.ContainerSearch;
import oracle.ide.inspector.find.SearchableContainer;
import oracle.ide.inspector.layout.CustomGUIComponent;

public class UpdateTableNodeColumnsGroupPIComponent extends CustomGUIComponent implements SearchableContainer{
	private UpdateTableNodeColumnsGroupPIComponentPanel _gui;
	/**
	 * True at start, after an empty or null query, and after any miss; false after a hit, so
	 * repeated searches skip the leading empty query.
	 */
	private boolean _clearSearchState = true;
	
	public UpdateTableNodeColumnsGroupPIComponent() {
		super();
	}
	
	public GUIPanel getGUIPanel() {
		return new GUIPanel(_gui);
	}
	
	/**
	 * Create GUI panel
	 */
	public void onInitialize(final PropertyModel pm) {
		_gui = new UpdateTableNodeColumnsGroupPIComponentPanel(pm);
	}
	
	/**
	 * update GUI
	 */
	public void onUpdate(final PropertyModel pm) {
		_gui.updateUI(pm);
	}
	
	public void onApply(final PropertyModel pm) {
		System.out.println("onApply");
	}
	
	@Override
    public boolean findText(final String text, boolean forward, boolean caseSensitive) {
        // Before onInitialize there is no panel to search, so the result is simply false.
        if (_gui == null) return false;
        if (text == null || text.length() == 0) {
            _clearSearchState = true;
        }

        if (forward) {
            return findTextSearchingForward(text, forward, caseSensitive);
        } else {
            return findTextSearchingBackwards(text, forward, caseSensitive);
        }
    }
	
	private boolean findTextSearchingForward(final String text, boolean forward, boolean caseSensitive) {
        ContainerSearch containerSearch = getContainerSearch(_gui);

        // Both directions run these same steps; only the forward flag passed to ContainerSearch
        // differs.
        if (_clearSearchState) {
            containerSearch.findText("", forward, caseSensitive);
        }

        boolean result = containerSearch.findText(text, forward, caseSensitive);
        if (result) {
            _clearSearchState = false;
            return true;
        } else {
            _clearSearchState = true;
            return false;
        }
    }
	
	private boolean findTextSearchingBackwards(final String text, boolean forward, boolean caseSensitive) {
        ContainerSearch containerSearch = getContainerSearch(_gui);

        if (_clearSearchState) {
            containerSearch.findText("", forward, caseSensitive);
        }

        boolean result = containerSearch.findText(text, forward, caseSensitive);
        if (result) {
            _clearSearchState = false;
            return true;
        } else {
            _clearSearchState = true;
            return false;
        }
    }
	
	/**
	 * Reuses the ContainerSearch already attached to the panel so its state carries over between
	 * calls; one is created and attached only when none is found.
	 */
	private ContainerSearch getContainerSearch(JPanel gui) {
        ContainerSearch containerSearch = ContainerSearch.fromContainer(gui);
        if (containerSearch == null) {
            containerSearch = new ContainerSearch(gui);
            containerSearch.attachTo(gui);
        }

        return containerSearch;
    }
}
