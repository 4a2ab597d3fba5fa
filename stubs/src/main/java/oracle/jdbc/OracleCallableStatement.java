package oracle.jdbc;

import java.sql.CallableStatement;
import java.sql.SQLException;

import oracle.sql.ARRAY;

/**
 * Stand-in for the database driver's callable statement: a java.sql.CallableStatement that also
 * hands out array out-parameters as ARRAY, typed by the name given to registerOutParameter.
 */
public interface OracleCallableStatement extends CallableStatement, OraclePreparedStatement {
    ARRAY getARRAY(int parameterIndex) throws SQLException;
}
