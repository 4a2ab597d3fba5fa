package oracle.dmt.dataminer.generated.server;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Client of the repository's data group package (ODMR_DATA_GROUP). Table maps go to the server
 * as parallel arrays, one entry per mapped column: data-group table id, mapped schema and table,
 * data-group column id and mapped column (null for a table without column maps).
 */
public class ODMRPkg_DataGroup
{
    private Connection _connection;

    public ODMRPkg_DataGroup(Connection connection)
    {
        _connection = connection;
    }

    public void release()
    {
        _connection = null;
    }

    /**
     * Stores a new named table mapping under the parent, copied from originalId when that is
     * given, and returns its id.
     */
    public BigDecimal createDgTableMaps(BigDecimal parentId, String name, BigDecimal originalId, OdmrTableMaps maps)
        throws SQLException
    {
        Object[][] rows = flatten(maps);
        CallableStatement cs = _connection.prepareCall(
            "{? = call ODMR_DATA_GROUP.CREATE_DG_TABLE_MAPS(?, ?, ?, ?, ?, ?, ?, ?)}");
        try
        {
            cs.registerOutParameter(1, Types.NUMERIC);
            cs.setBigDecimal(2, parentId);
            cs.setString(3, name);
            cs.setBigDecimal(4, originalId);
            for (int i = 0; i < rows.length; i++)
                cs.setObject(5 + i, rows[i]);
            cs.execute();
            return cs.getBigDecimal(1);
        }
        finally
        {
            cs.close();
        }
    }

    /**
     * Replaces the table maps of an existing mapping.
     */
    public void updateDgTableMap(BigDecimal tabMapId, OdmrTableMaps maps) throws SQLException
    {
        Object[][] rows = flatten(maps);
        CallableStatement cs = _connection.prepareCall("{call ODMR_DATA_GROUP.UPDATE_DG_TABLE_MAP(?, ?, ?, ?, ?, ?)}");
        try
        {
            cs.setBigDecimal(1, tabMapId);
            for (int i = 0; i < rows.length; i++)
                cs.setObject(2 + i, rows[i]);
            cs.execute();
        }
        finally
        {
            cs.close();
        }
    }

    /** Five parallel arrays: table id, map schema, map table, column id, map column. */
    private static Object[][] flatten(OdmrTableMaps maps)
    {
        int n = 0;
        for (OdmrTableMap t : maps.getArray())
            n += Math.max(1, t.getColMaps().length());
        Object[][] rows = new Object[5][n];
        int k = 0;
        for (OdmrTableMap t : maps.getArray())
        {
            OdmrTabColMap[] cols = t.getColMaps().getArray();
            for (int c = 0; c < Math.max(1, cols.length); c++, k++)
            {
                rows[0][k] = t.getDgTabId();
                rows[1][k] = t.getMapSchemaName();
                rows[2][k] = t.getMapTableName();
                rows[3][k] = (cols.length == 0) ? null : cols[c].getDgTabColId();
                rows[4][k] = (cols.length == 0) ? null : cols[c].getMapColumnName();
            }
        }
        return rows;
    }
}
