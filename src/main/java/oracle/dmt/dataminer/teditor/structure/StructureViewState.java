/*
 * Finds a table name, either given or taken from the context node's source table, then reads that
 * table's columns through JDBC metadata into a new ColumnsTableModel that getTableModel hands out.
 * load opens a connection on each call and closes it before returning. A name set through
 * setTableName takes effect on the next load.
 */
package oracle.dmt.dataminer.teditor.structure;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.Vector;

import oracle.dmt.dataminer.navigator.BaseTreeNode;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.repository.DatabaseMetadataUtils;
import oracle.dmt.dataminer.utils.SQLHelper;
import oracle.dmt.dataminer.workflow.xmlschema.DataSourceNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TableType;
import oracle.ide.Context;
import oracle.ide.model.Node;

/**
 * The columns of one table, read from the database's metadata. The table is the one named through
 * setTableName or the constructor, or, when loading from the node, the source table of the data
 * source node in the context.
 */
public class StructureViewState
{
  private Context _context;
  private boolean _loadFromNode;
  private String _connectionName;
  private String _schemaName;
  private String _tableName;
  private ColumnsTableModel _tableModel = new ColumnsTableModel(new Vector<ColumnDataRow>());

  public StructureViewState(Context context, boolean loadFromNode)
  {
    _context = context;
    _loadFromNode = loadFromNode;
  }

  public StructureViewState(String connectionName, String schemaName, String tableName)
  {
    _connectionName = connectionName;
    _schemaName = schemaName;
    _tableName = tableName;
  }

  public void setTableName(String schemaName, String tableName)
  {
    _schemaName = schemaName;
    _tableName = tableName;
  }

  /** Reads the table's columns, in column order; no table gives no columns. */
  public void load() throws Exception
  {
    // The node's source table is looked up only while no name is set; once found it stays set, so
    // later loads reuse it without consulting the node again.
    if ((_tableName == null || _tableName.length() == 0) && _loadFromNode && _context != null)
    {
      Node node = _context.getNode();
      // Any other node kind, or a node without a source table, leaves the name empty, and the load
      // then gives an empty model.
      Object data = node instanceof BaseTreeNode ? ((BaseTreeNode)node).getRepositoryData() : null;
      if (data instanceof DataSourceNodeType && ((DataSourceNodeType)data).getSourceTable() != null)
      {
        TableType table = ((DataSourceNodeType)data).getSourceTable();
        setTableName(table.getSchema(), table.getName());
      }
    }
    Vector<ColumnDataRow> rows = new Vector<ColumnDataRow>();
    if (_tableName != null && _tableName.length() > 0)
    {
      // A context, when present, picks the connection; otherwise the connection name from the
      // constructor does.
      Connection conn = _context != null ? Connections.getUniqueConnection(_context) :
                        Connections.getUniqueConnection(_connectionName);
      try
      {
        DatabaseMetaData md = conn.getMetaData();
        String esc = md.getSearchStringEscape();
        // getColumns reads schema and table as search patterns, where _ and % are wildcards, so
        // both are escaped with the driver's escape string; unescaped, MY_TAB could also match
        // MYXTAB.
        ResultSet rs = md.getColumns(null, SQLHelper.escapePattern(_schemaName, esc), SQLHelper.escapePattern(_tableName, esc), null);
        try
        {
          while (rs.next())
            rows.add(toRow(rs));
        }
        finally
        {
          rs.close();
        }
      }
      finally
      {
        conn.close();
      }
    }
    // The model is replaced only after reading succeeds; a failure leaves the previous columns in
    // place.
    _tableModel = new ColumnsTableModel(rows);
  }

  /** Character types have a length; numbers a precision and scale. */
  private static ColumnDataRow toRow(ResultSet rs) throws Exception
  {
    String name = rs.getString("COLUMN_NAME");
    String dataType = rs.getString("TYPE_NAME");
    int sqlType = rs.getInt("DATA_TYPE");
    int size = rs.getInt("COLUMN_SIZE");
    // wasNull must follow the getInt it checks, because getInt gives 0 for a NULL size and that 0
    // would otherwise show as a real length.
    boolean hasSize = !rs.wasNull();
    int digits = rs.getInt("DECIMAL_DIGITS");
    boolean hasDigits = !rs.wasNull();
    Integer length = null, precision = null, scale = null;
    // A string type of size 30 gets length 30; a numeric column of size 10 with 2 digits gets
    // precision 10 and scale 2; any other type keeps all three null.
    if (DatabaseMetadataUtils.isSQLDataTypeString(sqlType) && hasSize)
      length = Integer.valueOf(size);
    else if (DatabaseMetadataUtils.isSQLDataTypeNumeric(sqlType))
    {
      precision = hasSize ? Integer.valueOf(size) : null;
      scale = hasDigits ? Integer.valueOf(digits) : null;
    }
    return new ColumnDataRow(name, dataType, length, precision, scale, rs.getInt("ORDINAL_POSITION"),
                             DatabaseMetadataUtils.getDefaultMiningType(dataType));
  }

  public ColumnsTableModel getTableModel()
  {
    return _tableModel;
  }
}
