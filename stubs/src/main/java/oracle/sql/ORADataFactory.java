package oracle.sql;

import java.sql.SQLException;

/**
 * Stand-in for the database driver's factory of ORAData objects. OracleResultSet.getORAData hands
 * it the column value as the JDBC driver returns it (getObject) and the column's java.sql.Types
 * code.
 */
public interface ORADataFactory {
    ORAData create(Object value, int sqlType) throws SQLException;
}
