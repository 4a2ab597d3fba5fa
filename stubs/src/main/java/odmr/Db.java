// Stand-in for the repository's server-side packages in the stand-in database: the statement
// helpers the odmr functions share.
package odmr;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

final class Db
{
    private Db()
    {
    }

    /** Runs an insert, update or delete with the given bind values; returns the row count. */
    static int update(Connection conn, String sql, Object... values) throws SQLException
    {
        try (PreparedStatement ps = conn.prepareStatement(sql))
        {
            for (int i = 0; i < values.length; i++)
                ps.setObject(i + 1, values[i]);
            return ps.executeUpdate();
        }
    }

    /** One more than the largest id in the column, 1 for an empty table. */
    static BigDecimal nextId(Connection conn, String table, String column) throws SQLException
    {
        try (PreparedStatement ps = conn.prepareStatement("SELECT COALESCE(MAX(" + column + "), 0) + 1 FROM " + table);
             ResultSet rs = ps.executeQuery())
        {
            rs.next();
            return rs.getBigDecimal(1);
        }
    }
}
