/*
 * Holds one model's test result as an abstract repository object and serves the values a test
 * results tree shows. The constructor copies the node id, model id, name and creation time out of
 * the workflow document objects. getValue and getResultTable each fill a private map from the
 * database on their first call, under the object's lock, and reuse it on later calls. A failed
 * fill prints the error and clears its map, so the next call queries again. Subclasses reach the
 * context through getContext and their result tables through getResultTable.
 */
package oracle.dmt.dataminer.repository;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.workflow.xmlschema.MiningResultType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;

/**
 * The test result of one model of a build or test node (parent id). Name, model and creation
 * time come from the workflow document; function, algorithm and target are read from the
 * model's dictionary entry on first use, and the result tables from the repository.
 */
public abstract class TestResult extends RepositoryObject
{
    /** Positions of the values a test results tree shows. */
    public static final int _RESULT_NAME_IDX = 0;
    public static final int _MINING_FUNCTION_IDX = 1;
    public static final int _MINING_ALGORITHM_IDX = 2;
    public static final int _CREATION_TIME_IDX = 3;
    public static final int _ATTRIBUTE_NAME_IDX = 4;

    /**
     * No row comes back when the dictionary no longer holds the model, which leaves function and
     * algorithm unset.
     */
    private static final String MODEL_QRY =
        "SELECT MINING_FUNCTION, ALGORITHM FROM USER_MINING_MODELS WHERE MODEL_NAME = ?";
    /**
     * Only attributes flagged as target; getValue keeps just the first row returned.
     */
    private static final String TARGET_QRY =
        "SELECT ATTRIBUTE_NAME FROM USER_MINING_MODEL_ATTRIBUTES WHERE MODEL_NAME = ? AND TARGET = 'YES'";
    /**
     * One row per result type of this node and model; if a type is listed twice, the later row's
     * table name wins.
     */
    private static final String TABLES_QRY =
        "SELECT RESULT_TYPE, TABLE_NAME FROM ODMR_USER_TEST_RESULT_TABLES WHERE NODE_ID = ? AND MODEL_ID = ?";

    private final Context _context;
    private final String _nodeId;
    private final String _modelName;
    private final Timestamp _creationTime;
    /**
     * Null until getValue fills it, and null again after a failed fill so the next call retries.
     */
    private Map<String, Object> _values;
    /**
     * Result type to table name, with the same fill and reset rules as _values.
     */
    private Map<String, String> _tables;

    public TestResult(Context context, NodeType node, MiningResultType result)
    {
        // The second argument stays null and the third is the node id parsed by toId, so a node id
        // that is not a number gives null there.
        super(result.getName(), null, toId(node.getId()));
        _context = context;
        _nodeId = node.getId();
        _modelName = result.getModelId();
        _creationTime = toTimestamp(result.getCreationDate());
    }

    /**
     * "42" gives 42, while null or a string that is not a decimal number gives null instead of
     * throwing.
     */
    private static BigDecimal toId(String id)
    {
        try
        {
            return (id == null) ? null : new BigDecimal(id);
        }
        catch (NumberFormatException e)
        {
            return null;
        }
    }

    /**
     * An XMLGregorianCalendar goes through GregorianCalendar to epoch milliseconds; null or any
     * type other than the two handled gives null.
     */
    private static Timestamp toTimestamp(Object date)
    {
        if (date instanceof XMLGregorianCalendar)
            return new Timestamp(((XMLGregorianCalendar)date).toGregorianCalendar().getTimeInMillis());
        if (date instanceof Date)
            return new Timestamp(((Date)date).getTime());
        return null;
    }

    protected Context getContext()
    {
        return _context;
    }

    public String getResultName()
    {
        return getName();
    }

    public String getModelName()
    {
        return _modelName;
    }

    public Timestamp getCreationTime()
    {
        return _creationTime;
    }

    /**
     * Same value as getCreationTime.
     */
    public Timestamp getCreationTimestamp()
    {
        return _creationTime;
    }

    public String getMiningFunction()
    {
        // Read through getValue, so the first call of either getter runs both dictionary queries.
        return (String)getValue("MINING_FUNCTION");
    }

    public String getMiningAlgorithm()
    {
        return (String)getValue("MINING_ALGORITHM");
    }

    /**
     * The value shown under a column: RESULT_NAME, MINING_FUNCTION, MINING_ALGORITHM,
     * CREATION_TIME or ATTRIBUTE_NAME (the target); null for an unknown column or a model the
     * database no longer has.
     */
    public synchronized Object getValue(String column)
    {
        // The check runs under the lock, so concurrent first calls fill the map once.
        if (_values == null)
        {
            _values = new HashMap<String, Object>();
            // Put before any query, so name and creation time stay readable even when the database
            // calls fail.
            _values.put("RESULT_NAME", getName());
            _values.put("CREATION_TIME", _creationTime);
            try
            {
                // Only the statements are closed here, not the connection.
                Connection conn = Connections.getSharedConnection(_context);
                PreparedStatement pstmt = conn.prepareStatement(MODEL_QRY);
                try
                {
                    pstmt.setString(1, _modelName);
                    ResultSet rs = pstmt.executeQuery();
                    // With no row, function and algorithm stay absent and read as null.
                    if (rs.next())
                    {
                        _values.put("MINING_FUNCTION", rs.getString(1));
                        _values.put("MINING_ALGORITHM", rs.getString(2));
                    }
                    rs.close();
                }
                finally
                {
                    pstmt.close();
                }
                pstmt = conn.prepareStatement(TARGET_QRY);
                try
                {
                    pstmt.setString(1, _modelName);
                    ResultSet rs = pstmt.executeQuery();
                    if (rs.next())
                        _values.put("ATTRIBUTE_NAME", rs.getString(1));
                    rs.close();
                }
                finally
                {
                    pstmt.close();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Answers from what was filled before the failure, so RESULT_NAME still works,
                // then drops the map so the next call queries again.
                Object value = _values.get(column);
                _values = null;
                return value;
            }
        }
        return _values.get(column);
    }

    /**
     * The name of the result table of the given type (for example PERFORMANCE_MATRIX or ROC), or
     * null when the test produced none.
     */
    protected synchronized String getResultTable(String resultType)
    {
        if (_tables == null)
        {
            _tables = new HashMap<String, String>();
            try
            {
                Connection conn = Connections.getSharedConnection(_context);
                PreparedStatement pstmt = conn.prepareStatement(TABLES_QRY);
                try
                {
                    pstmt.setString(1, _nodeId);
                    pstmt.setString(2, _modelName);
                    ResultSet rs = pstmt.executeQuery();
                    // Every row is kept, so one query serves all later lookups of any type.
                    while (rs.next())
                        _tables.put(rs.getString(1), rs.getString(2));
                    rs.close();
                }
                finally
                {
                    pstmt.close();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // This call answers null, like a missing type, and the next call retries.
                _tables = null;
                return null;
            }
        }
        return _tables.get(resultType);
    }
}
