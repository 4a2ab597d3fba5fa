package oracle.dmt.dataminer.generated.server;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * Client of the repository's workflow package (ODMR_WORKFLOW).
 */
public class OdmrWorkflow
{
    private Connection _connection;

    public OdmrWorkflow(Connection connection)
    {
        _connection = connection;
    }

    /**
     * Drops the reference to the connection; the connection stays open for its owner.
     */
    public void release()
    {
        _connection = null;
    }

    /**
     * Creates an empty workflow in the project and returns its id.
     */
    public BigDecimal wfCreate(BigDecimal projectId, String name, String comment) throws SQLException
    {
        CallableStatement cs = _connection.prepareCall("{? = call ODMR_WORKFLOW.WF_CREATE(?, ?, ?)}");
        try
        {
            cs.registerOutParameter(1, Types.NUMERIC);
            cs.setBigDecimal(2, projectId);
            cs.setString(3, name);
            cs.setString(4, comment);
            cs.execute();
            return cs.getBigDecimal(1);
        }
        finally
        {
            cs.close();
        }
    }

    /**
     * Creates a workflow holding the given workflow document and returns its id.
     */
    public BigDecimal wfImport(BigDecimal projectId, String name, String comment, String document) throws SQLException
    {
        CallableStatement cs = _connection.prepareCall("{? = call ODMR_WORKFLOW.WF_IMPORT(?, ?, ?, ?)}");
        try
        {
            cs.registerOutParameter(1, Types.NUMERIC);
            cs.setBigDecimal(2, projectId);
            cs.setString(3, name);
            cs.setString(4, comment);
            cs.setString(5, document);
            cs.execute();
            return cs.getBigDecimal(1);
        }
        finally
        {
            cs.close();
        }
    }

    /**
     * Starts a run of the workflow from the given node. lastSavedOn is when the client last saved
     * the workflow document; the server refuses a run of a document changed since. With force
     * set ("Y") the node is run again even when it is up to date.
     */
    public void wfRun(BigDecimal workflowId, String nodeId, java.sql.Timestamp lastSavedOn, String force)
        throws SQLException
    {
        CallableStatement cs = _connection.prepareCall("{call ODMR_WORKFLOW.WF_RUN(?, ?, ?, ?)}");
        try
        {
            cs.setBigDecimal(1, workflowId);
            cs.setString(2, nodeId);
            cs.setTimestamp(3, lastSavedOn);
            cs.setString(4, force);
            cs.execute();
        }
        finally
        {
            cs.close();
        }
    }

    /**
     * Stops the running workflow; error 27475 means it was not running.
     */
    public void wfStop(BigDecimal workflowId) throws SQLException
    {
        CallableStatement cs = _connection.prepareCall("{call ODMR_WORKFLOW.WF_STOP(?)}");
        try
        {
            cs.setBigDecimal(1, workflowId);
            cs.execute();
        }
        finally
        {
            cs.close();
        }
    }

    /**
     * All nodes of the given type in the user's workflows.
     */
    public OdmrNodeReferences wfNodeReferences(String nodeType) throws SQLException
    {
        CallableStatement cs = _connection.prepareCall("{call ODMR_WORKFLOW.WF_NODE_REFERENCES(?)}");
        try
        {
            cs.setString(1, nodeType);
            List<OdmrNodeReference> refs = new ArrayList<OdmrNodeReference>();
            ResultSet rs = cs.executeQuery();
            while (rs.next())
                refs.add(new OdmrNodeReference(rs.getBigDecimal("PROJECT_ID"), rs.getString("PROJECT_NAME"),
                                               rs.getBigDecimal("WORKFLOW_ID"), rs.getString("WORKFLOW_NAME"),
                                               rs.getBigDecimal("NODE_ID"), rs.getString("NODE_NAME"),
                                               rs.getString("NODE_STATUS")));
            rs.close();
            return new OdmrNodeReferences(refs.toArray(new OdmrNodeReference[refs.size()]));
        }
        finally
        {
            cs.close();
        }
    }

    /**
     * The XML of one node of a workflow, or null when there is no such node.
     */
    public String wfNodeContent(String nodeType, BigDecimal projectId, BigDecimal workflowId, BigDecimal nodeId)
        throws SQLException
    {
        CallableStatement cs = _connection.prepareCall("{? = call ODMR_WORKFLOW.WF_NODE_CONTENT(?, ?, ?, ?)}");
        try
        {
            cs.registerOutParameter(1, Types.VARCHAR);
            cs.setString(2, nodeType);
            cs.setBigDecimal(3, projectId);
            cs.setBigDecimal(4, workflowId);
            cs.setBigDecimal(5, nodeId);
            cs.execute();
            return cs.getString(1);
        }
        finally
        {
            cs.close();
        }
    }
}
