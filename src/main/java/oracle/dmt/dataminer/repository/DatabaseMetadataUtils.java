package oracle.dmt.dataminer.repository;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.server.ServerConstants;
import oracle.ide.Context;

/**
 * Questions about database objects and SQL types: which types are string, numeric or date, the
 * default mining type of a column type, and the columns of a table.
 */
public final class DatabaseMetadataUtils
{
    /** Column types a model can take as a categorical target. */
    private static final String[] CATEGORICAL_TARGET_TYPES =
        { "VARCHAR2", "CHAR", "NVARCHAR2", "NCHAR", "NUMBER", "FLOAT", "BINARY_DOUBLE", "BINARY_FLOAT", "INTEGER" };

    /** Column types a model can take as a numerical target. */
    private static final String[] NUMERICAL_TARGET_TYPES =
        { "NUMBER", "FLOAT", "BINARY_DOUBLE", "BINARY_FLOAT", "INTEGER" };

    /** Column types mined as numbers by default; other supported types are categorical. */
    private static final String[] NUMERICAL_TYPES = NUMERICAL_TARGET_TYPES;

    /** Column types mined as categories by default. */
    private static final String[] CATEGORICAL_TYPES = { "VARCHAR2", "CHAR", "NVARCHAR2", "NCHAR" };

    private DatabaseMetadataUtils()
    {
    }

    public static boolean isSQLDataTypeString(int sqlType)
    {
        switch (sqlType)
        {
            case Types.CHAR: case Types.VARCHAR: case Types.LONGVARCHAR:
            case Types.NCHAR: case Types.NVARCHAR: case Types.LONGNVARCHAR:
                return true;
            default:
                return false;
        }
    }

    public static boolean isSQLDataTypeNumeric(int sqlType)
    {
        switch (sqlType)
        {
            case Types.NUMERIC: case Types.DECIMAL: case Types.INTEGER: case Types.SMALLINT: case Types.TINYINT:
            case Types.BIGINT: case Types.FLOAT: case Types.REAL: case Types.DOUBLE:
                return true;
            default:
                return false;
        }
    }

    public static boolean isSQLDataTypeDate(int sqlType)
    {
        switch (sqlType)
        {
            case Types.DATE: case Types.TIMESTAMP: case Types.TIMESTAMP_WITH_TIMEZONE: case Types.TIME:
                return true;
            default:
                return false;
        }
    }

    public static boolean isTargetCategoricalDataTypeSupported(String dataType)
    {
        return contains(CATEGORICAL_TARGET_TYPES, dataType);
    }

    public static boolean isTargetNumericalDataTypeSupported(String dataType)
    {
        return contains(NUMERICAL_TARGET_TYPES, dataType);
    }

    /**
     * ServerConstants.MiningType NUMERICAL or CATEGORICAL for a column type, null for a type that
     * is not mined.
     */
    public static String getDefaultMiningType(String dataType)
    {
        if (contains(NUMERICAL_TYPES, dataType))
            return ServerConstants.MiningType.NUMERICAL;
        if (contains(CATEGORICAL_TYPES, dataType))
            return ServerConstants.MiningType.CATEGORICAL;
        return null;
    }

    /** Type names are compared without a length or precision suffix, so "VARCHAR2(30)" is "VARCHAR2". */
    private static boolean contains(String[] types, String dataType)
    {
        if (dataType == null)
            return false;
        String base = dataType.trim().toUpperCase();
        int paren = base.indexOf('(');
        if (paren > 0)
            base = base.substring(0, paren).trim();
        for (String t : types)
            if (t.equals(base))
                return true;
        return false;
    }

    public static StringBuffer clobToStringBuffer(Clob clob) throws SQLException
    {
        return new StringBuffer(clob.getSubString(1, (int)clob.length()));
    }

    /**
     * True when the owner has a table or view of that name.
     */
    public static boolean datasourceExists(Connection connection, String owner, String name) throws Exception
    {
        PreparedStatement pstmt = connection.prepareStatement(
            "SELECT COUNT(*) FROM ALL_OBJECTS WHERE OWNER = ? AND OBJECT_NAME = ? AND OBJECT_TYPE IN ('TABLE', 'VIEW')");
        try
        {
            pstmt.setString(1, owner);
            pstmt.setString(2, name);
            ResultSet rs = pstmt.executeQuery();
            rs.next();
            boolean exists = rs.getInt(1) > 0;
            rs.close();
            return exists;
        }
        finally
        {
            pstmt.close();
        }
    }

    /**
     * The base name if no object of the user has it, else the base name with 1, 2, ... appended,
     * cut so the result stays within 30 characters.
     */
    public static String createUniqueTableName(String baseName, Connection connection) throws Exception
    {
        PreparedStatement pstmt = connection.prepareStatement("SELECT COUNT(*) FROM USER_OBJECTS WHERE OBJECT_NAME = ?");
        try
        {
            String candidate = baseName;
            for (int i = 1; ; i++)
            {
                pstmt.setString(1, candidate);
                ResultSet rs = pstmt.executeQuery();
                rs.next();
                boolean used = rs.getInt(1) > 0;
                rs.close();
                if (!used)
                    return candidate;
                String suffix = Integer.toString(i);
                String base = baseName.length() + suffix.length() > 30 ? baseName.substring(0, 30 - suffix.length())
                                                                      : baseName;
                candidate = base + suffix;
            }
        }
        finally
        {
            pstmt.close();
        }
    }

    /**
     * Names of the table's columns that may not be null.
     */
    public static List<String> getRequiredColumns(Connection connection, String owner, String table) throws Exception
    {
        List<String> cols = new ArrayList<String>();
        PreparedStatement pstmt = connection.prepareStatement(
            "SELECT COLUMN_NAME FROM ALL_TAB_COLUMNS WHERE OWNER = ? AND TABLE_NAME = ? AND NULLABLE = 'N' ORDER BY COLUMN_ID");
        try
        {
            pstmt.setString(1, owner);
            pstmt.setString(2, table);
            ResultSet rs = pstmt.executeQuery();
            while (rs.next())
                cols.add(rs.getString(1));
            rs.close();
        }
        finally
        {
            pstmt.close();
        }
        return cols;
    }

    /**
     * One row per column of the table, in column order: name, data type, default mining type.
     */
    public static Vector<Vector<String>> getColumnDetails(Connection connection, String owner, String table) throws Exception
    {
        Vector<Vector<String>> rows = new Vector<Vector<String>>();
        PreparedStatement pstmt = connection.prepareStatement(
            "SELECT COLUMN_NAME, DATA_TYPE FROM ALL_TAB_COLUMNS WHERE OWNER = ? AND TABLE_NAME = ? ORDER BY COLUMN_ID");
        try
        {
            pstmt.setString(1, owner);
            pstmt.setString(2, table);
            ResultSet rs = pstmt.executeQuery();
            while (rs.next())
            {
                Vector<String> row = new Vector<String>(3);
                row.add(rs.getString(1));
                row.add(rs.getString(2));
                row.add(getDefaultMiningType(rs.getString(2)));
                rows.add(row);
            }
            rs.close();
        }
        finally
        {
            pstmt.close();
        }
        return rows;
    }

    /**
     * The database type name of the first column the query returns; the query is described,
     * not run.
     */
    public static String getColumnType(Context context, String sql) throws Exception
    {
        Connection connection = Connections.getUniqueConnection(context);
        try
        {
            PreparedStatement pstmt = connection.prepareStatement(sql);
            try
            {
                ResultSetMetaData md = pstmt.getMetaData();
                return md.getColumnTypeName(1);
            }
            finally
            {
                pstmt.close();
            }
        }
        finally
        {
            connection.close();
        }
    }
}
