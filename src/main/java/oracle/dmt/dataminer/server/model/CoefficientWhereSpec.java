package oracle.dmt.dataminer.server.model;

/**
 * A name condition of a coefficient viewer filter: column (left side), LIKE_CONDITION or
 * NOT_LIKE_CONDITION, and the text to look for (right side).
 */
public class CoefficientWhereSpec
{
    public static final int LIKE_CONDITION = 1;
    public static final int NOT_LIKE_CONDITION = 2;

    private boolean _useIt;
    private String _leftSideObject;
    private int _condition = LIKE_CONDITION;
    private String _rightSideObject;

    public boolean isUseIt() { return _useIt; }

    public void setUseIt(boolean useIt) { _useIt = useIt; }

    public String getLeftSideObject() { return _leftSideObject; }

    public void setLeftSideObject(String leftSideObject) { _leftSideObject = leftSideObject; }

    public int getCondition() { return _condition; }

    public void setCondition(int condition) { _condition = condition; }

    public String getRightSideObject() { return _rightSideObject; }

    public void setRightSideObject(String rightSideObject) { _rightSideObject = rightSideObject; }
}
