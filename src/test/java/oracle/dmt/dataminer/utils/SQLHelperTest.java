/*
 * Fills SQLHelper's public fields with a plain, a prepared and a callable statement on the "local"
 * connection, plus a result set from the prepared one, then calls close twice.
 */
package oracle.dmt.dataminer.utils;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.jdeveloper.db.DatabaseConnections;

import org.junit.jupiter.api.Test;

/**
 * Guards the closing rule the repository queries rely on: SQLHelper.close closes the result set
 * and every statement it holds, forgets them, and may run again.
 */
public class SQLHelperTest {
    @Test
    public void closeReleasesEverythingAndCanRunTwice() throws Exception {
        Connection conn = DatabaseConnections.getInstance().getConnection("local");
        SQLHelper helper = new SQLHelper();
        helper.stmt = conn.createStatement();
        helper.pstmt = conn.prepareStatement("SELECT 1 FROM DUAL");
        helper.cstmt = conn.prepareCall("{call LENGTHB('x')}");
        helper.rs = helper.pstmt.executeQuery();
        // The references are kept first because close sets the fields to null.
        ResultSet rs = helper.rs;
        Statement[] statements = { helper.stmt, helper.pstmt, helper.cstmt };
        helper.close();
        // The second call finds the fields null and must not throw.
        helper.close();
        assertTrue(rs.isClosed());
        for (Statement s : statements)
            assertTrue(s.isClosed());
        assertNull(helper.rs);
        assertNull(helper.pstmt);
        assertTrue(!conn.isClosed(), "the connection stays open for its owner");
    }
}
