package oracle.dmt.dataminer.generated.server;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Client of the repository's project package (ODMR_PROJECT). Each procedure runs in the
 * database; a function's result comes back as the call's return value.
 */
public class ODMRPkg_Project
{
    private Connection _connection;

    public ODMRPkg_Project()
    {
    }

    public ODMRPkg_Project(Connection connection)
    {
        _connection = connection;
    }

    public void setConnection(Connection connection)
    {
        _connection = connection;
    }

    public Connection getConnection()
    {
        return _connection;
    }

    /**
     * Drops the reference to the connection; the connection itself stays open for its owner.
     */
    public void release()
    {
        _connection = null;
    }

    /**
     * Inserts a project row and returns its new id.
     */
    public BigDecimal createProject(String projectName, String comments) throws SQLException
    {
        CallableStatement cs = _connection.prepareCall("{? = call ODMR_PROJECT.CREATE_PROJECT(?, ?)}");
        try
        {
            cs.registerOutParameter(1, Types.NUMERIC);
            cs.setString(2, projectName);
            cs.setString(3, comments);
            cs.execute();
            return cs.getBigDecimal(1);
        }
        finally
        {
            cs.close();
        }
    }

    public void renameProject(BigDecimal projectId, String newName) throws SQLException
    {
        CallableStatement cs = _connection.prepareCall("{call ODMR_PROJECT.RENAME_PROJECT(?, ?)}");
        try
        {
            cs.setBigDecimal(1, projectId);
            cs.setString(2, newName);
            cs.execute();
        }
        finally
        {
            cs.close();
        }
    }

    public void setProjectComment(BigDecimal projectId, String comment) throws SQLException
    {
        CallableStatement cs = _connection.prepareCall("{call ODMR_PROJECT.SET_PROJECT_COMMENT(?, ?)}");
        try
        {
            cs.setBigDecimal(1, projectId);
            cs.setString(2, comment);
            cs.execute();
        }
        finally
        {
            cs.close();
        }
    }

    /**
     * Deletes the project with everything in it. With force "N" a project that still holds
     * workflows is refused. Returns one report line per object deleted with it.
     */
    public OdmrImpactReports deleteProject(BigDecimal projectId, String force) throws SQLException
    {
        CallableStatement cs = _connection.prepareCall("{? = call ODMR_PROJECT.DELETE_PROJECT(?, ?)}");
        try
        {
            cs.registerOutParameter(1, Types.ARRAY);
            cs.setBigDecimal(2, projectId);
            cs.setString(3, force);
            cs.execute();
            Object[] values = OraValues.elements(cs.getArray(1));
            String[] reports = new String[values.length];
            for (int i = 0; i < values.length; i++)
                reports[i] = (String)values[i];
            return new OdmrImpactReports(reports);
        }
        finally
        {
            cs.close();
        }
    }
}
