package oracle.dmt.dataminer.repository;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A test (a node, parent id its workflow) with the results it produced over time; the trend
 * views look at those created within a time frame.
 */
public class Test extends RepositoryObject
{
    private final List<TestResult> _testResults;
    private final Date _from;
    private final Date _to;

    /**
     * @param from start of the time frame, or null for no lower bound
     * @param to end of the time frame, or null for no upper bound
     */
    public Test(String name, BigDecimal id, BigDecimal parentId, List<TestResult> testResults, Date from, Date to)
    {
        super(name, id, parentId);
        _testResults = testResults;
        _from = from;
        _to = to;
    }

    /**
     * The results created within the time frame, in the order given.
     */
    public List<TestResult> getTestResultsWithinTimeframe()
    {
        List<TestResult> within = new ArrayList<TestResult>();
        for (TestResult r : _testResults)
        {
            Date created = r.getCreationTimestamp();
            if (created == null)
                continue;
            if ((_from == null || !created.before(_from)) && (_to == null || !created.after(_to)))
                within.add(r);
        }
        return within;
    }
}
