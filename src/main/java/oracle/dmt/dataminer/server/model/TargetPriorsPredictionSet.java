package oracle.dmt.dataminer.server.model;

/**
 * One target value of a classification model with its prior probability; the value is a String
 * or a BigDecimal, as its java.sql.Types data type says.
 */
public class TargetPriorsPredictionSet
{
    private final Object _prediction;
    private final int _predictionDataType;
    private final Double _probability;

    public TargetPriorsPredictionSet(Object prediction, int predictionDataType, Double probability)
    {
        _prediction = prediction;
        _predictionDataType = predictionDataType;
        _probability = probability;
    }

    public Object getPrediction() { return _prediction; }

    public int getPredictionDataType() { return _predictionDataType; }

    public Double getProbability() { return _probability; }
}
