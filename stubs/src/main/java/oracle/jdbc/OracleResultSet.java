package oracle.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

/**
 * Stand-in for the database driver's result set: a java.sql.ResultSet that also turns a column
 * value into an object of the caller's type through the factory the caller gives.
 */
public interface OracleResultSet extends ResultSet {
    ORAData getORAData(String columnName, ORADataFactory factory) throws SQLException;

    ORAData getORAData(int columnIndex, ORADataFactory factory) throws SQLException;
}
