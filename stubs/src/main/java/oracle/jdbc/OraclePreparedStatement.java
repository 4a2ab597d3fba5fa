package oracle.jdbc;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import oracle.sql.ARRAY;

/**
 * Stand-in for the database driver's prepared statement: a java.sql.PreparedStatement that also
 * binds by name. A named bind (":name" in the SQL text) sets every occurrence of that name.
 */
public interface OraclePreparedStatement extends PreparedStatement {
    void setStringAtName(String name, String value) throws SQLException;

    void setIntAtName(String name, int value) throws SQLException;

    void setBigDecimalAtName(String name, BigDecimal value) throws SQLException;

    void setNullAtName(String name, int sqlType) throws SQLException;

    void setARRAY(int parameterIndex, ARRAY array) throws SQLException;
}
