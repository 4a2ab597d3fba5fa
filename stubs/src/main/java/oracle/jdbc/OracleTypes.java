package oracle.jdbc;

import java.sql.Types;

/**
 * Stand-in for the database driver's type codes: the codes callers pass to registerOutParameter,
 * equal to their java.sql.Types counterparts.
 */
public final class OracleTypes {
    public static final int ARRAY = Types.ARRAY;

    private OracleTypes() {
    }
}
