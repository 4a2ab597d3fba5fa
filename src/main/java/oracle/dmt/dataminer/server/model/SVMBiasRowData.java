package oracle.dmt.dataminer.server.model;

import java.math.BigDecimal;

/**
 * The bias of a support vector machine for one target class.
 */
public class SVMBiasRowData
{
    private final String _classValue;
    private final BigDecimal _bias;

    public SVMBiasRowData(String classValue, BigDecimal bias)
    {
        _classValue = classValue;
        _bias = bias;
    }

    public String getClassValue() { return _classValue; }

    public BigDecimal getBias() { return _bias; }
}
