package oracle.dmt.dataminer.server.model;

import java.math.BigDecimal;
import java.util.Vector;

import oracle.dmt.dataminer.mviewer.settings.SettingsViewerState;

/**
 * The filter of a coefficient viewer: how many rows, the coefficient range, sort keys, a name
 * condition, item filters, and which target values to show. A new setting has one unused sort
 * key and one unused name condition; the range and the name condition apply only when the
 * filter specification is in use.
 */
public class FilterSetting
{
    private int _fetchSize;
    private boolean _useFilterSpecification;
    private boolean _filterAndSortByAbsolute;
    private BigDecimal _minCoefficient;
    private BigDecimal _maxCoefficient;
    private Object _targetValue;
    private Object _secondTargetValue;
    private Object _nonSelectedBinaryClassValue;
    private Object _anomalyNonSelectedBinaryClassValue;
    private boolean _binaryClassModel;
    private Vector<CoefficientSortSpec> _sortSpecification = new Vector<CoefficientSortSpec>();
    private Vector<CoefficientWhereSpec> _whereSpecification = new Vector<CoefficientWhereSpec>();
    private Vector<CoefficientBaseData> _itemFilters = new Vector<CoefficientBaseData>();
    private SettingsViewerState _viewerState;

    public FilterSetting()
    {
        _sortSpecification.add(new CoefficientSortSpec());
        _whereSpecification.add(new CoefficientWhereSpec());
    }

    public int getFetchSize() { return _fetchSize; }

    public void setFetchSize(int fetchSize) { _fetchSize = fetchSize; }

    public boolean isUseFilterSpecification() { return _useFilterSpecification; }

    public void setUseFilterSpecification(boolean use) { _useFilterSpecification = use; }

    /** Whether the range and the order apply to absolute coefficient values. */
    public boolean getFilterAndSortByAbsolute() { return _filterAndSortByAbsolute; }

    public void setFilterByAbsolute(boolean byAbsolute) { _filterAndSortByAbsolute = byAbsolute; }

    public BigDecimal getMinCoefficient() { return _minCoefficient; }

    public void setMinCoefficient(BigDecimal minCoefficient) { _minCoefficient = minCoefficient; }

    public BigDecimal getMaxCoefficient() { return _maxCoefficient; }

    public void setMaxCoefficient(BigDecimal maxCoefficient) { _maxCoefficient = maxCoefficient; }

    /** The target value shown: a String or a Number. */
    public Object getTargetValue() { return _targetValue; }

    public void setTargetValue(Object targetValue) { _targetValue = targetValue; }

    public Object getSecondTargetValue() { return _secondTargetValue; }

    public void setSecondTargetValue(Object secondTargetValue) { _secondTargetValue = secondTargetValue; }

    /** For a binary target, the other class value. */
    public Object getNonSelectedBinaryClassValue() { return _nonSelectedBinaryClassValue; }

    public void setNonSelectedBinaryClassValue(Object value) { _nonSelectedBinaryClassValue = value; }

    public Object getAnomalyNonSelectedBinaryClassValue() { return _anomalyNonSelectedBinaryClassValue; }

    public void setAnomalyNonSelectedBinaryClassValue(Object value) { _anomalyNonSelectedBinaryClassValue = value; }

    public boolean isBinaryClassModel() { return _binaryClassModel; }

    public void setBinaryClassModel(boolean binary) { _binaryClassModel = binary; }

    public Vector<CoefficientSortSpec> getSortSpecification() { return _sortSpecification; }

    public Vector<CoefficientWhereSpec> getWhereSpecification() { return _whereSpecification; }

    public Vector<CoefficientBaseData> getItemFilters() { return _itemFilters; }

    public SettingsViewerState getViewerState() { return _viewerState; }

    public void setViewerState(SettingsViewerState viewerState) { _viewerState = viewerState; }
}
