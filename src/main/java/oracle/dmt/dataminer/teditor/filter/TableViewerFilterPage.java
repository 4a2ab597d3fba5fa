/*
 * Supplies the custom filter GUI by creating a TableViewerFilterPanel on the first getGUI call and
 * returning that same instance on every later call.
 */
package oracle.dmt.dataminer.teditor.filter;

import java.awt.Component;

import oracle.dmt.dataminer.filter.FilterPage;

public class TableViewerFilterPage extends FilterPage {
    private Component _gui;

    public TableViewerFilterPage() {
        super();
    }

    /**
     * Get the custom GUI.
     * @return Component
     */
    @Override
    public Component getGUI() {
        if(_gui==null) {
            _gui = new TableViewerFilterPanel();
        }
        return _gui;
    }
}
