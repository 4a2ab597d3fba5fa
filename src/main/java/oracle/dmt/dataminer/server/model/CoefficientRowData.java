package oracle.dmt.dataminer.server.model;

/**
 * One coefficient row: the attribute (name and subname as one label), its value, and one
 * coefficient, or two when two target values are compared.
 */
public class CoefficientRowData extends CoefficientBaseData
{
    private Double _coefficient1;
    private Double _coefficient2;

    public CoefficientRowData(String attributeNameSubname, String value, Double coefficient1)
    {
        this(attributeNameSubname, value, coefficient1, null);
    }

    public CoefficientRowData(String attributeNameSubname, String value, Double coefficient1, Double coefficient2)
    {
        _attributeName = attributeNameSubname;
        _value = value;
        _coefficient1 = coefficient1;
        _coefficient2 = coefficient2;
    }

    public void setCoefficient1(Double coeff) { _coefficient1 = coeff; }

    public Double getCoefficient1() { return _coefficient1; }

    public void setCoefficient2(Double coeff) { _coefficient2 = coeff; }

    public Double getCoefficient2() { return _coefficient2; }

    /**
     * Rows compared object by object are equal when label, value and coefficients are.
     */
    protected boolean objectSpecificEquals(Object o)
    {
        if (!(o instanceof CoefficientRowData))
            return false;
        CoefficientRowData other = (CoefficientRowData)o;
        return java.util.Objects.equals(_attributeName, other._attributeName) &&
               java.util.Objects.equals(_value, other._value) &&
               java.util.Objects.equals(_coefficient1, other._coefficient1) &&
               java.util.Objects.equals(_coefficient2, other._coefficient2);
    }
}
