// Stand-in for the repository's server-side activity package (ODMR_ACTIVITY) in the stand-in
// database: H2 Java functions bound by db/server.sql, working on ODMR_USER_ATN_COST_MATRICES.
package odmr;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

public class ActivityPkg
{
    /** The matrix type recorded for a cost-benefit matrix set from the test viewer. */
    public static final String COST_BENEFIT = "COST_BENEFIT";

    /**
     * Replaces the cost-benefit matrix of a model node with the given cells (parallel arrays).
     */
    public static void setModelCostBenefit(Connection conn, BigDecimal nodeId, String[] actualStr, BigDecimal[] actualNum,
                                           String[] predictedStr, BigDecimal[] predictedNum, BigDecimal[] cost) throws SQLException
    {
        Db.update(conn, "DELETE FROM ODMR_USER_ATN_COST_MATRICES WHERE AT_NODE_ID = ?", nodeId);
        for (int i = 0; i < cost.length; i++)
        {
            if (cost[i] == null)
                continue;
            Db.update(conn, "INSERT INTO ODMR_USER_ATN_COST_MATRICES (AT_NODE_ID, TYPE, ACTUAL_TARGET_STR_VAL, " +
                            "PREDICTED_TARGET_STR_VAL, ACTUAL_TARGET_NUM_VAL, PREDICTED_TARGET_NUM_VAL, COST) " +
                            "VALUES (?, ?, ?, ?, ?, ?, ?)",
                      nodeId, COST_BENEFIT, actualStr[i], predictedStr[i], actualNum[i], predictedNum[i], cost[i]);
        }
    }
}
