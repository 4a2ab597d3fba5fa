package oracle.dmt.dataminer.repository;

import oracle.dmt.dataminer.workflow.xmlschema.MiningResultType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;

/**
 * The test result of a regression model.
 */
public class RegressTestResult extends TestResult
{
    public RegressTestResult(Context context, NodeType node, MiningResultType result)
    {
        super(context, node, result);
    }

    /** The table of performance metrics (METRIC_NAME, METRIC_NUM_VALUE). */
    public String getPerformanceMatrixTable()
    {
        return getResultTable("PERFORMANCE_MATRIX");
    }
}
