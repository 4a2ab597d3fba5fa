/*
 * Holds one mutable sort key, which a filter can switch on or off without losing its column and
 * direction.
 */
package oracle.dmt.dataminer.server.model;

/**
 * One sort key of a model viewer filter: the column, the direction, and whether it is used.
 */
public class SortSpec
{
    public static final int SORT_DECENDING = 0;
    public static final int SORT_ASCENDING = 1;

    private boolean _useIt;
    private String _attributeName;
    /**
     * The no-argument constructor thus yields an unused, column-less, descending key.
     */
    private int _sortDirection = SORT_DECENDING;

    public SortSpec()
    {
    }

    public SortSpec(boolean useIt, String attributeName, int sortDirection)
    {
        _useIt = useIt;
        _attributeName = attributeName;
        _sortDirection = sortDirection;
    }

    public boolean isUseIt() { return _useIt; }

    public void setUseIt(boolean useIt) { _useIt = useIt; }

    public String getAttributeName() { return _attributeName; }

    public void setAttributeName(String attributeName) { _attributeName = attributeName; }

    public int getSortDirection() { return _sortDirection; }

    public void setSortDirection(int sortDirection) { _sortDirection = sortDirection; }

    public boolean isAscending()
    {
        // Only SORT_ASCENDING counts, so 0 or any out-of-range value such as 5 reads as
        // descending.
        return _sortDirection == SORT_ASCENDING;
    }
}
