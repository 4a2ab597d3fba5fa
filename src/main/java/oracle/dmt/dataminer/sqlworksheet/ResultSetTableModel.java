package oracle.dmt.dataminer.sqlworksheet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model over a query result, read in pages of the fetch size. Every value is kept as the
 * String from getString, and a SQL null stays null.
 */
public class ResultSetTableModel extends AbstractTableModel
{
  private Connection                  _conn;
  private String                      _sql;
  private ResultSet                   _rs;
  private Statement                   _stmt;
  private List<String>                _colNames;
  private List<List<String>>          _rows;
  private ResultSetNavigationBar      _bar;
  private List<ResultSetNavigationListener> _listenerList =
    Collections.synchronizedList(new ArrayList<ResultSetNavigationListener>());

  private ActionListener _fetchActionListener;
  private ActionListener _refreshActionListener;
  private ActionListener _exportActionListener;
  
  /**
   * With open false, nothing runs until open() is called.
   */
  public ResultSetTableModel(Connection conn, String sql, 
                             ResultSetNavigationBar bar,
                             boolean open)
  {
    _conn = conn;
    _sql = sql;
    setBar(bar);
    
    if (open)
      open();
  }
  
  /**
   * Wraps an already executed result set. Its statement and connection are reused, and a refresh
   * runs that statement again.
   */
  public ResultSetTableModel(ResultSet rs, String sql, 
                             ResultSetNavigationBar bar)
    throws SQLException
  {
    _rs = rs;
    _stmt = rs.getStatement();
    _conn = _stmt.getConnection();
    _sql = sql;
    setBar(bar);
    
    open();
  }

  /**
   * Setting the same bar does nothing. The old bar loses its listeners before the new one is
   * wired, so only one bar drives this model, and that bar also receives navigation events.
   */
  public void setBar(ResultSetNavigationBar pBar)
  {
    if (pBar != _bar) {
      if (_bar != null) {
        removeResultSetNavigationListener(_bar);
        _bar.removeFetchActionListener(_fetchActionListener);
        _bar.removeRefreshActionListener(_refreshActionListener);
        _fetchActionListener = null;
        _refreshActionListener = null;
        _exportActionListener = null;
      }

      if (pBar != null) {
        _fetchActionListener = 
          new ActionListener()
          {
            public void actionPerformed(ActionEvent actionEvent)
            {
              _fetchNext();
            }
          };
        pBar.addFetchActionListener(_fetchActionListener);

        _refreshActionListener = 
          new ActionListener()
          {
            public void actionPerformed(ActionEvent actionEvent)
            {
              _refresh();
            }
          };
        pBar.addRefreshActionListener(_refreshActionListener);

        _exportActionListener = 
          new ActionListener()
          {
            public void actionPerformed(ActionEvent actionEvent)
            {
              _export();
            }
          };
        addResultSetNavigationListener(pBar);
      }

      _bar = pBar;
    }
  }

  /**
   * Open the ResultSet and fetch an inital set of records to display.
   * 
   * @return false if fetching the initial records failed, true otherwise.
   */
  public boolean open()
  {
    try {
      // Statement and result set are only created when absent. The result-set constructor supplies
      // both, and a refresh has cleared only the result set.
      if (_stmt == null)
        _stmt = _conn.createStatement();
      
      if (_rs == null) {
        String sql = _sanitizeOracleSQL(_sql);
        _rs = _stmt instanceof PreparedStatement ? ((PreparedStatement)_stmt).executeQuery() : _stmt.executeQuery(sql);
      }
      
      _createColumnNamesList();
      fireTableStructureChanged();
    } catch (SQLException sqlex) {
      sqlex.printStackTrace();
    }
    
    try {
      if (_bar != null) {
        _bar.setFetchEnabled(true);
        _bar.setRefreshEnabled(true);
      }
      _fetchNext();
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    
    return true;
  }

  /**
   * Non-destructive teardown that is used when we want to preserve
   * the statement but not the result set.  This is used during a refresh
   * operation.
   */
  private void _cleanup()
  {
    // Keeps the statement so a refresh can execute the query on it again.
    _rows = null;
    
    try {
      if (_rs != null)
        _rs.close();
      _rs = null;
    } catch (Exception ex) {
      // ignored
    }
  }
  
  /**
   * Releases all resources held by the ResultSet
   * @return always true; exceptions while closing are ignored
   */
  public boolean close() 
  {
    _cleanup();
    
    try {
      if (_stmt != null)
        _stmt.close();
      _stmt = null;
    } catch (Exception ex) {
      // ignored
    }

    if (_bar != null) {
      _bar.setFetchEnabled(false);
      _bar.setRefreshEnabled(false);
      // Detaches the bar so it no longer drives this model.
      setBar(null);
    }
    return true;
  }

  /**
   * Return the number of rows in this model.
   * @return rows in this model, otherwise 0
   */
  public int getRowCount()
  {
    return _rows != null ? _rows.size() : 0;
  }

  public int getColumnCount()
  {
    return _colNames != null ? _colNames.size() : 0;
  }

  /**
   * Returns null for an index out of range, or before any columns are read.
   */
  public String getColumnName(int columnIndex)
  {
    try {
      return _colNames.get(columnIndex);
    } catch (Exception ex) {
      return null;
    }
  }

  public Object getValueAt(int rowIndex, int columnIndex)
  {
    if (_rows != null) {
      // rowIndex must be below getRowCount(). Rows are the ArrayLists built by _fetchNext.
      ArrayList row = (ArrayList)_rows.get(rowIndex);
      if (row != null)
        return row.get(columnIndex);
    }
    return null;
  }

  public void addResultSetNavigationListener(ResultSetNavigationListener pListener)
  {
    _listenerList.add(pListener);
  }

  public void removeResultSetNavigationListener(ResultSetNavigationListener pListener)
  {
    _listenerList.remove(pListener);
  }

  /**
   * An exception from one listener is printed, and the remaining listeners are skipped.
   */
  protected void fireFetchNextPerformed(int numberFetched)
  {
    ResultSetNavigationEvent evt = new ResultSetNavigationEvent(this, 
      _getFetchSize());
    evt.setNumberFetched(numberFetched);
    
    Iterator<ResultSetNavigationListener> it = _listenerList.iterator();
    try {
      while (it.hasNext())
        it.next().fetchNextPerformed(evt);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected void fireRefreshPerformed()
  {
    ResultSetNavigationEvent evt = 
      new ResultSetNavigationEvent(this, _getFetchSize());
    Iterator<ResultSetNavigationListener> it = _listenerList.iterator();
    try {
      while (it.hasNext())
        it.next().refreshPerformed(evt);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
  * Remove a terminating ';' from a SQL statement, unless the statement
  * ends with 'END;'.
  * @param str The oracle string for which to operate
  * @return The sql string minus any terminating charcters.
  */
  private String _sanitizeOracleSQL(String str)
  {
    // The END test is case-insensitive, and only one semicolon is removed: 'select 1 from dual;'
    // loses it, 'x;;' becomes 'x;', and 'begin null; end;' is kept.
    String val = str.trim();
    String ucaseval = val.toUpperCase();
    
    if (val.endsWith(";") && !ucaseval.endsWith("END;")) {
      val = val.substring(0, val.lastIndexOf(";"));
    }
    
    return val;
  }

  private void _createColumnNamesList() throws SQLException
  {
    ResultSetMetaData md = _rs.getMetaData();
    int cols = md.getColumnCount();
    _colNames = new ArrayList<String>(cols);
    // JDBC columns are 1-based. Labels give aliases where the query sets them.
    for (int i = 1; i <= cols; ++i) {
      String name = md.getColumnLabel(i);
      _colNames.add(name);
    }
  }

  /**
   * Fetch additional data from the underlying result set for display
   * in the table.  The number of rows to fetch is determined by
   * _getFetchSize().
   * 
   * @return The count of rows fetched.
   */
  private int _fetchNext()
  {
    int fetchSize = _getFetchSize();
    int fetched = 0;
    int startIdx = _rows != null ? _rows.size() : 0;
    try {
      int cols = _colNames.size();
      
      // Appends up to fetchSize rows after those already held. A fetch size of zero or less reads
      // nothing.
      while (fetchSize > 0 && _rs.next()) {
        ArrayList<String> row = new ArrayList<String>();
        for (int i = 1; i <= cols; ++i) {
          row.add(_rs.getString(i));
        }
        
        // Created lazily, so an empty result leaves _rows null and the row count at 0.
        if (_rows == null)
          _rows = new ArrayList<List<String>>(100);
        
        _rows.add(row);
        ++fetched;
        --fetchSize;
      }
    } catch (SQLException e) {
      e.printStackTrace();
    } finally {
      // The fetched rows are added after the shown ones; the columns stay as the user left them.
      if (fetched > 0)
        fireTableRowsInserted(startIdx, startIdx + fetched - 1);
      // fire this regardless of success or failure in order to
      // properly modify the ResultSetNavigationBar for enabling and
      // disabling of buttons.
      fireFetchNextPerformed(fetched);
    }
    
    return fetched;
  }
  
  private void _refresh()
  {
    // Rows start over, and the query runs again on the kept statement.
    _cleanup();
    open();
  }
  
  private void _export() {
  }
  
  /**
   * Return the number of rows to fetch from the underlying database
   * ResultSet.
   * 
   * @return The fetch size.
   */
  private int _getFetchSize()
  {
    // The bar's size wins. Without a bar, each fetch reads DEFAULT_FETCH_SIZE rows.
    return _bar != null ? _bar.getFetchSize() : 
                          ResultSetNavigationEvent.DEFAULT_FETCH_SIZE;
  }
  
  /**
   * Builds a header line of column labels, then one line per row, with cells tab-separated and
   * nulls written as empty. The capacity guesses 20 characters per cell, e.g. 100 rows x 5 columns
   * gives 10000. An exception ends its section quietly, keeping the text built so far.
   */
  private String _getDataAsTabDelimitedText()
  {
    StringBuffer b = new StringBuffer(getRowCount() * getColumnCount() * 20);
    try {
      boolean first = true;
      Iterator it = _colNames.iterator();

      while (it.hasNext()) {
        if (!first)
          b.append("\t");
        else
          first = false;

        Object obj = it.next();
        b.append(obj != null ? obj.toString() : "");
      }

      b.append("\n");
    } catch (Exception e) {
      // ignored.
    }

    try {
      Iterator<List<String>> it2 = _rows.iterator();
      while (it2.hasNext()) {
        List<String> row = it2.next();
        Iterator it3 = row.iterator();
        boolean first = true;
        while (it3.hasNext()) {
          if (!first)
            b.append("\t");
          else
            first = false;
          
          Object obj = it3.next();
          b.append(obj != null ? obj.toString() : "");
        }
        b.append("\n");
      }
    } catch (Exception e) {
      // ignored
    }

    return b.toString();
  }
}
