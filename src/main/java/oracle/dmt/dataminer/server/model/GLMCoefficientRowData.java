/*
 * Holds one coefficient row of a generalized linear model. The first constructor hands two
 * compared coefficients to the superclass and leaves every statistic null. The second hands one
 * coefficient to the superclass and stores the nine statistics, which the getters return as given,
 * nulls included.
 */
package oracle.dmt.dataminer.server.model;

/**
 * One coefficient row of a generalized linear model with its statistics.
 */
public class GLMCoefficientRowData extends CoefficientRowData
{
    /**
     * Boxed Doubles, so each statistic may be null; the comparison constructor never sets any of
     * them.
     */
    private Double _stdError;
    private Double _testStatistic;
    private Double _pValue;
    private Double _stdCoefficient;
    private Double _lowerCoeffLimit;
    private Double _upperCoeffLimit;
    private Double _expCoefficient;
    private Double _expLowerCoeffLimit;
    private Double _expUpperCoeffLimit;

    /**
     * A row of two compared coefficients, without statistics.
     */
    public GLMCoefficientRowData(String attributeNameSubname, String value, Double coefficient1, Double coefficient2)
    {
        // On this path the nine statistic fields stay null, so every statistic getter of a
        // compared row returns null.
        super(attributeNameSubname, value, coefficient1, coefficient2);
    }

    /**
     * The arguments after value follow the field order; all of them are Double, so swapping two
     * still compiles but stores values under the wrong getters.
     */
    public GLMCoefficientRowData(String attributeNameSubname, String value, Double coefficient, Double stdError,
                                 Double testStatistic, Double pValue, Double stdCoefficient, Double lowerCoeffLimit,
                                 Double upperCoeffLimit, Double expCoefficient, Double expLowerCoeffLimit,
                                 Double expUpperCoeffLimit)
    {
        super(attributeNameSubname, value, coefficient);
        _stdError = stdError;
        _testStatistic = testStatistic;
        _pValue = pValue;
        _stdCoefficient = stdCoefficient;
        _lowerCoeffLimit = lowerCoeffLimit;
        _upperCoeffLimit = upperCoeffLimit;
        _expCoefficient = expCoefficient;
        _expLowerCoeffLimit = expLowerCoeffLimit;
        _expUpperCoeffLimit = expUpperCoeffLimit;
    }

    public Double getStdError() { return _stdError; }

    public Double getTestStatistic() { return _testStatistic; }

    public Double getPValue() { return _pValue; }

    public Double getStdCoefficient() { return _stdCoefficient; }

    public Double getLowerCoeffLimit() { return _lowerCoeffLimit; }

    public Double getUpperCoeffLimit() { return _upperCoeffLimit; }

    public Double getExpCoefficient() { return _expCoefficient; }

    public Double getExpLowerCoeffLimit() { return _expLowerCoeffLimit; }

    public Double getExpUpperCoeffLimit() { return _expUpperCoeffLimit; }
}
