package oracle.dmt.dataminer.server.model;

/**
 * One sort key of a coefficient viewer filter.
 */
public class CoefficientSortSpec extends SortSpec
{
    public CoefficientSortSpec()
    {
    }

    public CoefficientSortSpec(String attributeName, int sortDirection, boolean useIt)
    {
        super(useIt, attributeName, sortDirection);
    }
}
