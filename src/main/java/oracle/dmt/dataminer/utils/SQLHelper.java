package oracle.dmt.dataminer.utils;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.jdbc.OraclePreparedStatement;

/**
 *	Name        :	SQLHelper
 *	Description	:	Holds the JDBC objects of one database call, so that the
 *                caller can run its statement and close everything in one
 *                place: the result set first, then each statement.
 */
public class SQLHelper
{
  /** Plain statement */
  public Statement stmt;
  /** Prepared statement */
  public PreparedStatement pstmt;
  /** Prepared statement with named binds */
  public OraclePreparedStatement opstmt;
  /** Callable statement */
  public CallableStatement cstmt;
  /** Result of the query */
  public ResultSet rs;
  /** true once the call succeeded */
  public boolean success = false;
  /** Error text of a failed call */
  public String message;

  public SQLHelper()
  {
  }

  /**
   * Closes the result set and every statement held, and forgets them. Close
   * errors are ignored, so close can run in a finally block and run twice.
   */
  public void close()
  {
    if (rs != null)
    {
      try { rs.close(); } catch (Exception e) { /* already closed or broken */ }
      rs = null;
    }
    stmt = closeStatement(stmt);
    pstmt = closeStatement(pstmt);
    opstmt = closeStatement(opstmt);
    cstmt = closeStatement(cstmt);
  }

  private static <T extends Statement> T closeStatement(T statement)
  {
    if (statement != null)
    {
      try { statement.close(); } catch (Exception e) { /* already closed or broken */ }
    }
    return null;
  }

  /**
   * "SELECT selectList FROM t1, t2 [WHERE condition]"; a null or empty
   * condition adds no WHERE. Values belong in the condition as ? binds.
   */
  public static String buildSimpleQuery(String selectList, String[] tables, String condition)
  {
    StringBuilder sb = new StringBuilder("SELECT ").append(selectList).append(" FROM ");
    for (int i = 0; i < tables.length; i++)
    {
      if (i > 0)
        sb.append(", ");
      sb.append(tables[i]);
    }
    if (condition != null && condition.length() > 0)
      sb.append(" WHERE ").append(condition);
    return sb.toString();
  }

  /** Makes a name match only itself when passed as a metadata search pattern. */
  public static String escapePattern(String name, String esc)
  {
    if (name == null || esc == null || esc.length() == 0)
      return name;
    return name.replace(esc, esc + esc).replace("_", esc + "_").replace("%", esc + "%");
  }
}
