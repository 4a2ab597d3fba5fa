package oracle.dmt.dataminer.server.model;

import java.util.Vector;

/**
 * The filter of the item picker of the rules viewer: a name filter, the kind of result, the
 * number of items per itemset, the top N itemsets by support, sort keys and fetch size. A new
 * setting sorts by the full attribute name, ascending.
 */
public class ItemSetFilterSetting
{
    private int _fetchSize;
    private String _nameFilter;
    private int _resultType;
    private boolean _useNumberOfItems;
    private Integer _numberOfItems;
    private boolean _useTopN;
    private int _topNBySupport;
    private Vector<SortSpec> _sortSpecification = new Vector<SortSpec>();

    public ItemSetFilterSetting()
    {
        _sortSpecification.add(new SortSpec(true, "FULL_NAME", SortSpec.SORT_ASCENDING));
    }

    public int getFetchSize() { return _fetchSize; }

    public void setFetchSize(int fetchSize) { _fetchSize = fetchSize; }

    public String getNameFilter() { return _nameFilter; }

    public void setNameFilter(String nameFilter) { _nameFilter = nameFilter; }

    public int getResultType() { return _resultType; }

    public void setResultType(int resultType) { _resultType = resultType; }

    public boolean isUseNumberOfItems() { return _useNumberOfItems; }

    public void setUseNumberOfItems(boolean use) { _useNumberOfItems = use; }

    public Integer getNumberOfItems() { return _numberOfItems; }

    public void setNumberOfItems(Integer numberOfItems) { _numberOfItems = numberOfItems; }

    public boolean isUseTopN() { return _useTopN; }

    public void setUseTopN(boolean useTopN) { _useTopN = useTopN; }

    public int getTopNBySupport() { return _topNBySupport; }

    public void setTopNBySupport(int topN) { _topNBySupport = topN; }

    public Vector<SortSpec> getSortSpecification() { return _sortSpecification; }
}
