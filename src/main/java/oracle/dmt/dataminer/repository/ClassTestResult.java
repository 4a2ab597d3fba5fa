package oracle.dmt.dataminer.repository;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.navigator.Connections;

import oracle.dmt.dataminer.workflow.xmlschema.MiningResultType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;

/**
 * The test result of a classification model: performance metrics and, for a binary target, ROC.
 */
public class ClassTestResult extends TestResult
{
    public ClassTestResult(Context context, NodeType node, MiningResultType result)
    {
        super(context, node, result);
    }

    /** The table of performance metrics (METRIC_NAME, METRIC_NUM_VALUE). */
    public String getPerformanceMatrixTable()
    {
        return getResultTable("PERFORMANCE_MATRIX");
    }

    public String getROCTable()
    {
        return getResultTable("ROC");
    }

    public String getLiftTable()
    {
        return getResultTable("LIFT");
    }

    /**
     * The target values the test met, as the actual values of its confusion matrix (column
     * ACTUAL_TARGET_VALUE), sorted; empty when there is no such table.
     */
    public List<String> getTargetValues()
    {
        List<String> values = new ArrayList<String>();
        String table = getResultTable("CONFUSION_MATRIX");
        if (table == null)
            return values;
        try
        {
            Connection conn = Connections.getSharedConnection(getContext());
            PreparedStatement pstmt = conn.prepareStatement(
                "SELECT DISTINCT TO_CHAR(ACTUAL_TARGET_VALUE) FROM " + StringUtils.addDoubleQuotes(table) + " ORDER BY 1");
            try
            {
                ResultSet rs = pstmt.executeQuery();
                while (rs.next())
                    values.add(rs.getString(1));
                rs.close();
            }
            finally
            {
                pstmt.close();
            }
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
        return values;
    }

    public boolean rocResultExists()
    {
        return getROCTable() != null;
    }
}
