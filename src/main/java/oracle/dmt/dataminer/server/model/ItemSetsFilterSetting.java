/*
 * Holds the itemsets viewer filter as plain properties, with numbers defaulting to zero and the
 * filter flag to false. The constructor adds one sort key on SUPPORT, descending and marked in
 * use. getSortSpecification returns the live vector, so callers add or change keys in place.
 */
package oracle.dmt.dataminer.server.model;

import java.util.Vector;

/**
 * The filter of the itemsets viewer: minimum support, maximum itemset length, sort keys and
 * fetch size. A new setting sorts by support, descending.
 */
public class ItemSetsFilterSetting
{
    private int _fetchSize;
    private boolean _useFilterSpecification;
    private double _minSupport;
    private int _maxItemSetLength;
    /**
     * Never null: it is assigned only here and has no setter.
     */
    private Vector<SortSpec> _sortSpecification = new Vector<SortSpec>();

    public ItemSetsFilterSetting()
    {
        _sortSpecification.add(new SortSpec(true, "SUPPORT", SortSpec.SORT_DECENDING));
    }

    public int getFetchSize() { return _fetchSize; }

    public void setFetchSize(int fetchSize) { _fetchSize = fetchSize; }

    public boolean isUseFilterSpecification() { return _useFilterSpecification; }

    public void setUseFilterSpecification(boolean use) { _useFilterSpecification = use; }

    public double getMinSupport() { return _minSupport; }

    public void setMinSupport(double minSupport) { _minSupport = minSupport; }

    public int getMaxItemSetLength() { return _maxItemSetLength; }

    public void setMaxItemSetLength(int maxItemSetLength) { _maxItemSetLength = maxItemSetLength; }

    public Vector<SortSpec> getSortSpecification() { return _sortSpecification; }
}
