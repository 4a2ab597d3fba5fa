package oracle.dmt.dataminer.generated.server;

import java.math.BigDecimal;

/**
 * One cell of a cost matrix sent to the server: actual and predicted target, each either a
 * string or a number, and the cost.
 */
public class OdmrCostMatrixDetail
{
    private final String _actualTargetStrVal;
    private final BigDecimal _actualTargetNumVal;
    private final String _predictedTargetStrVal;
    private final BigDecimal _predictedTargetNumVal;
    private final BigDecimal _cost;

    public OdmrCostMatrixDetail(String actualTargetStrVal, BigDecimal actualTargetNumVal,
                                String predictedTargetStrVal, BigDecimal predictedTargetNumVal, BigDecimal cost)
    {
        _actualTargetStrVal = actualTargetStrVal;
        _actualTargetNumVal = actualTargetNumVal;
        _predictedTargetStrVal = predictedTargetStrVal;
        _predictedTargetNumVal = predictedTargetNumVal;
        _cost = cost;
    }

    public String getActualTargetStrVal() { return _actualTargetStrVal; }

    public BigDecimal getActualTargetNumVal() { return _actualTargetNumVal; }

    public String getPredictedTargetStrVal() { return _predictedTargetStrVal; }

    public BigDecimal getPredictedTargetNumVal() { return _predictedTargetNumVal; }

    public BigDecimal getCost() { return _cost; }
}
