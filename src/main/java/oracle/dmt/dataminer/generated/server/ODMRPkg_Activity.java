/*
 * Sends calls to a stored package over a JDBC connection that it holds but neither opens nor
 * closes. release only drops the reference, after which any call fails at prepareCall with a
 * NullPointerException.
 */
package oracle.dmt.dataminer.generated.server;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Client of the repository's activity package (ODMR_ACTIVITY).
 */
public class ODMRPkg_Activity
{
    private Connection _connection;

    public ODMRPkg_Activity(Connection connection)
    {
        _connection = connection;
    }

    public void release()
    {
        _connection = null;
    }

    /**
     * Replaces the cost-benefit matrix of a model node. The cells go to the server as five
     * parallel arrays: actual and predicted targets (string and numeric) and the costs.
     */
    public void setModelCostBenefit2(BigDecimal nodeId, OdmrCostMatrix matrix) throws SQLException
    {
        // The five arrays are built before any database work, so a null matrix throws at
        // matrix.length() without preparing a statement.
        int n = matrix.length();
        Object[] actualStr = new Object[n];
        Object[] actualNum = new Object[n];
        Object[] predictedStr = new Object[n];
        Object[] predictedNum = new Object[n];
        Object[] cost = new Object[n];
        for (int i = 0; i < n; i++)
        {
            OdmrCostMatrixDetail d = matrix.getElement(i);
            // A null cell leaves null at index i in all five arrays, which keeps them aligned:
            // cells [a, null] send two-entry arrays whose second entries are all null.
            if (d == null)
                continue;
            actualStr[i] = d.getActualTargetStrVal();
            actualNum[i] = d.getActualTargetNumVal();
            predictedStr[i] = d.getPredictedTargetStrVal();
            predictedNum[i] = d.getPredictedTargetNumVal();
            cost[i] = d.getCost();
        }
        CallableStatement cs = _connection.prepareCall("{call ODMR_ACTIVITY.SET_MODEL_COST_BENEFIT(?, ?, ?, ?, ?, ?)}");
        try
        {
            cs.setBigDecimal(1, nodeId);
            cs.setObject(2, actualStr);
            cs.setObject(3, actualNum);
            cs.setObject(4, predictedStr);
            cs.setObject(5, predictedNum);
            cs.setObject(6, cost);
            cs.execute();
        }
        finally
        {
            // Closing in finally frees the statement even when a setter or execute throws.
            cs.close();
        }
    }
}
