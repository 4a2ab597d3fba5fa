package oracle.dmt.dataminer.server.model;

import java.util.Vector;

/**
 * The filter of the association rules viewer: minimum lift, confidence and support, rule length
 * range, sort keys and fetch size. A new setting sorts by lift, descending, and applies no
 * limits until the filter specification is in use.
 */
public class ARRulesFilterSetting
{
    private int _fetchSize;
    private boolean _useFilterSpecification;
    private double _minLift;
    private double _minConfidence;
    private double _minSupport;
    private int _minRuleLength;
    private int _maxRuleLength;
    private Vector<SortSpec> _sortSpecification = new Vector<SortSpec>();
    private Vector<FilterItemSet> _filterItems = new Vector<FilterItemSet>();

    public ARRulesFilterSetting()
    {
        _sortSpecification.add(new SortSpec(true, "LIFT", SortSpec.SORT_DECENDING));
    }

    public int getFetchSize() { return _fetchSize; }

    public void setFetchSize(int fetchSize) { _fetchSize = fetchSize; }

    public boolean isUseFilterSpecification() { return _useFilterSpecification; }

    public void setUseFilterSpecification(boolean use) { _useFilterSpecification = use; }

    public double getMinLift() { return _minLift; }

    public void setMinLift(double minLift) { _minLift = minLift; }

    public double getMinConfidence() { return _minConfidence; }

    public void setMinConfidence(double minConfidence) { _minConfidence = minConfidence; }

    public double getMinSupport() { return _minSupport; }

    public void setMinSupport(double minSupport) { _minSupport = minSupport; }

    public int getMinRuleLength() { return _minRuleLength; }

    public void setMinRuleLength(int minRuleLength) { _minRuleLength = minRuleLength; }

    public int getMaxRuleLength() { return _maxRuleLength; }

    public void setMaxRuleLength(int maxRuleLength) { _maxRuleLength = maxRuleLength; }

    public Vector<SortSpec> getSortSpecification() { return _sortSpecification; }

    /** The item sets a rule must hold, each in the rule's condition, association or either. */
    public Vector<FilterItemSet> getFilterItems() { return _filterItems; }

    public void setFilterItems(Vector<FilterItemSet> filterItems) { _filterItems = filterItems; }
}
