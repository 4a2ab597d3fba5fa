package oracle.dmt.dataminer.teditor.filter;

import oracle.dmt.dataminer.filter.FilterPage;
import oracle.dmt.dataminer.filter.FilterPageProvider;

/**
* Provides a custom filter page for the table viewer. 
*
* @see TableViewerFilterPage
*/
public class TableViewerFilterPageProvider extends FilterPageProvider {

    private TableViewerFilterPage _page = null;

    /**
     * This is the value getFilterType returns to identify this provider's filter pages.
     */
    public static final String TABLE_FILTER_TYPE = "TABLE_FILTER_TYPE";

    /**
    * Get the filter page.
    * @return FilterPage
    */
    public FilterPage getFilterPage() {
        
        // The page is created lazily, so every call returns the same page.
        if(_page==null) {
            _page = new TableViewerFilterPage();
        }

        return _page;
    }

    public String getFilterType() {
        return TABLE_FILTER_TYPE;
    }
}
