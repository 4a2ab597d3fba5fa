/*
 * Holds the mutable state of a cluster viewer's filter; it only stores values and checks none of
 * them.
 */
package oracle.dmt.dataminer.server.model;

import java.util.Vector;

/**
 * The filter of the cluster viewers: the cluster shown, a confidence range, sort keys and fetch
 * size. A new setting sorts by confidence, descending.
 */
public class ClusteringFilterSetting
{
    private Integer _clusterId;
    /**
     * Starts at 0 rather than null; the Integer setter can still store null, while the int setter
     * cannot.
     */
    private Integer _fetchSize = Integer.valueOf(0);
    private boolean _useFilterSpecification;
    /**
     * Both confidence bounds stay null until set.
     */
    private Double _minConfidence;
    private Double _maxConfidence;
    /**
     * Returned live by getSortSpecification, so callers edit the sort keys in place; the
     * constructor seeds it with one entry.
     */
    private Vector<SortSpec> _sortSpecification = new Vector<SortSpec>();

    public ClusteringFilterSetting()
    {
        _sortSpecification.add(new SortSpec(true, "CONFIDENCE", SortSpec.SORT_DECENDING));
    }

    public Integer getClusterId() { return _clusterId; }

    public void setClusterId(Integer clusterId) { _clusterId = clusterId; }

    public Integer getFetchSize() { return _fetchSize; }

    public void setFetchSize(Integer fetchSize) { _fetchSize = fetchSize; }

    public void setFetchSize(int fetchSize) { _fetchSize = Integer.valueOf(fetchSize); }

    public boolean isUseFilterSpecification() { return _useFilterSpecification; }

    public void setUseFilterSpecification(boolean use) { _useFilterSpecification = use; }

    public Double getMinConfidence() { return _minConfidence; }

    public void setMinConfidence(Double minConfidence) { _minConfidence = minConfidence; }

    public Double getMaxConfidence() { return _maxConfidence; }

    public void setMaxConfidence(Double maxConfidence) { _maxConfidence = maxConfidence; }

    public Vector<SortSpec> getSortSpecification() { return _sortSpecification; }
}
