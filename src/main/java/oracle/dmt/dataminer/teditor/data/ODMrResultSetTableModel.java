package oracle.dmt.dataminer.teditor.data;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import oracle.ide.Ide;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * Table model over the rows of a query. The rows are fetched a batch at a time: executeQuery reads
 * the first batch, and asking for the last loaded row fetches the next one on the event thread.
 * The user's WHERE clause and ORDER BY (or a sort column and direction) are wrapped around the
 * base query. The connection belongs to the caller; close releases only the statement.
 */
public class ODMrResultSetTableModel extends AbstractTableModel
{
  /** Rows read per batch when the caller asks for fewer. */
  public static final int DEFAULT_FETCH_SIZE = 100;

  private final Connection _connection;
  private final String _query;
  private String _where = "";
  private String _orderBy = "";
  private int _sortCol = -1;
  private String _sortDirection = " asc";

  private volatile boolean _sorting;
  private volatile boolean _cancelled;
  private volatile boolean _fetching;
  private boolean _errorCondition;

  private Statement _stmt;
  private ResultSet _rs;
  private boolean _more;
  private int _fetchSize = DEFAULT_FETCH_SIZE;
  private String[] _names = new String[0];
  private int[] _types = new int[0];
  private final List<Object[]> _rows = new ArrayList<Object[]>();

  /**
   * @param query the base query whose rows are shown; nothing runs until executeQuery
   */
  public ODMrResultSetTableModel(Connection connection, String query)
  {
    _connection = connection;
    _query = query;
  }

  /**
   * A new model over the same query, WHERE clause, ORDER BY and columns, not yet run; its sort
   * column is unset.
   */
  public ODMrResultSetTableModel copy()
  {
    ODMrResultSetTableModel model = new ODMrResultSetTableModel(_connection, _query);
    model._where = _where;
    model._orderBy = _orderBy;
    model._names = _names;
    model._types = _types;
    return model;
  }

  /**
   * The query run: the base query, filtered by the WHERE clause and ordered by the sort column
   * when one is set, else by the ORDER BY text.
   */
  public String getSQL()
  {
    StringBuilder sql = new StringBuilder("SELECT * FROM (").append(_query).append(")");
    if (_where != null && _where.trim().length() > 0)
      sql.append(" WHERE ").append(_where);
    if (_sortCol >= 0 && _sortCol < _names.length)
      sql.append(" ORDER BY \"").append(_names[_sortCol].replace("\"", "\"\"")).append("\"").append(_sortDirection);
    else if (_orderBy != null && _orderBy.trim().length() > 0)
      sql.append(" ORDER BY ").append(_orderBy);
    return sql.toString();
  }

  /**
   * Runs the query and reads its first rows: fetchSize of them, or DEFAULT_FETCH_SIZE when that is
   * more. The sort column, if set, is taken from the column names known before the run.
   */
  public void executeQuery(int fetchSize) throws SQLException
  {
    close();
    _rows.clear();
    _errorCondition = false;
    _fetchSize = Math.max(fetchSize, DEFAULT_FETCH_SIZE);
    try
    {
      _stmt = _connection.createStatement();
      _stmt.setFetchSize(DEFAULT_FETCH_SIZE);
      if (_cancelled)
        throw new SQLException(DataLrb.get("DATA_VIEWER_FAILURE_MESG"));
      _rs = _stmt.executeQuery(getSQL());
      ResultSetMetaData md = _rs.getMetaData();
      int count = md.getColumnCount();
      _names = new String[count];
      _types = new int[count];
      for (int i = 0; i < count; i++)
      {
        _names[i] = md.getColumnLabel(i + 1);
        _types[i] = md.getColumnType(i + 1);
      }
      _more = true;
      readRows(_fetchSize);
    }
    catch (SQLException e)
    {
      _errorCondition = true;
      close();
      throw e;
    }
  }

  /** Reads up to count more rows; the result set is closed once it is exhausted. */
  private int readRows(int count) throws SQLException
  {
    int read = 0;
    while (read < count && _more && !_cancelled)
    {
      if (!_rs.next())
      {
        _more = false;
        close();
        break;
      }
      Object[] row = new Object[_names.length];
      for (int i = 0; i < row.length; i++)
        row[i] = isDisplayable(i) ? _rs.getObject(i + 1) : DataLrb.get("DATA_VIEWER_COLUMN_NOT_DISPLAYABLE");
      _rows.add(row);
      read++;
    }
    return read;
  }

  /** Fetches the next batch on the event thread and tells the listeners of the new rows. */
  private void fetchMore()
  {
    if (_fetching || !_more)
      return;
    _fetching = true;
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        try
        {
          int first = _rows.size();
          int read = readRows(_fetchSize);
          if (read > 0)
            fireTableRowsInserted(first, first + read - 1);
        }
        catch (SQLException e)
        {
          _more = false;
          _errorCondition = true;
          close();
          handleExceptionDetailed(e);
        }
        finally
        {
          _fetching = false;
        }
      }
    });
  }

  public int getRowCount()
  {
    return _rows.size();
  }

  public int getColumnCount()
  {
    return _names.length;
  }

  public String getColumnName(int column)
  {
    return _names[column];
  }

  public Object getValueAt(int row, int column)
  {
    if (row >= _rows.size() - 1 && _more)
      fetchMore();
    return _rows.get(row)[column];
  }

  /** Binary, object and other types the viewer cannot show as text are not displayable. */
  private boolean isDisplayable(int column)
  {
    switch (_types[column])
    {
      case Types.BLOB:
      case Types.BINARY:
      case Types.VARBINARY:
      case Types.LONGVARBINARY:
      case Types.STRUCT:
      case Types.ARRAY:
      case Types.REF:
      case Types.JAVA_OBJECT:
      case Types.OTHER:
        return false;
      default:
        return true;
    }
  }

  /** Large and non-displayable columns cannot be ordered by. */
  public boolean isColumnSortable(int column)
  {
    if (column < 0 || column >= _types.length || !isDisplayable(column))
      return false;
    return _types[column] != Types.CLOB && _types[column] != Types.NCLOB && _types[column] != Types.LONGVARCHAR;
  }

  /** The database name of the model column, or null when it cannot be sorted on. */
  public String getColumnDBName(int column)
  {
    return isColumnSortable(column) ? _names[column] : null;
  }

  public int getLoadedCount()
  {
    return _rows.size();
  }

  public void setWhere(String where)
  {
    _where = where;
  }

  public void setOrderBy(String orderBy)
  {
    _orderBy = orderBy;
  }

  public void setSortCol(int column)
  {
    _sortCol = column;
  }

  /** " asc" or " desc". */
  public void setSortDirection(String direction)
  {
    _sortDirection = direction;
  }

  public boolean isSorting()
  {
    return _sorting;
  }

  public void setSorting(boolean sorting)
  {
    _sorting = sorting;
  }

  /** Cancelling stops a running query and any further fetching. */
  public void setCancelled(boolean cancelled)
  {
    _cancelled = cancelled;
    if (cancelled)
    {
      Statement stmt = _stmt;
      if (stmt != null)
      {
        try
        {
          stmt.cancel();
        }
        catch (SQLException e)
        {
          // the statement is finished or closed already
        }
      }
    }
  }

  public boolean isCancelled()
  {
    return _cancelled;
  }

  /** True once running or fetching the query failed. */
  public boolean isErrorCondition()
  {
    return _errorCondition;
  }

  /** Releases the result set and statement; the rows read so far stay. */
  public void close()
  {
    try
    {
      if (_rs != null)
        _rs.close();
      if (_stmt != null)
        _stmt.close();
    }
    catch (SQLException e)
    {
      // closing only
    }
    _rs = null;
    _stmt = null;
    _more = false;
  }

  /** Shows the exception, with its details, in the IDE's exception dialog. */
  public static void handleExceptionDetailed(Exception e)
  {
    ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, DataLrb.get("DATA_VIEWER_FAILURE_TITLE"),
                                        DataLrb.get("DATA_VIEWER_FAILURE_MESG"), null);
  }
}
