package oracle.dmt.dataminer.controls;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.utils.SQLHelper;
import oracle.dmt.dataminer.workflow.TableChooserPreferenceSettings;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.ide.Context;
import oracle.ide.config.Preferences;
import oracle.javatools.data.ListStructure;

/**
 * The tables and views a user may pick: name (schema qualified when not the
 * user's own) and type. Loaded from the driver's metadata: the user's own
 * schema, and unless owner-only, the schemas of the user's schema list.
 */
public class TableChooserModel extends GenericBaseTableModel
{
  /** A table or view of the chooser */
  public static class TableRow extends oracle.dmt.dataminer.wizard.group.TableRow
  {
    public TableRow(String schema, String tableName, String type)
    {
      super(schema, tableName, type);
    }
  }

  public static final int NAME = 0;
  public static final int TYPE = 1;

  private final String _userName;
  private final Context _context;
  private List<TableRow> _rows = new ArrayList<TableRow>();
  private boolean _ownerOnly = true;
  private boolean _tablesOnly = false;
  /** Text shown in place of the rows while loading or after a failure, or null */
  private String _status;

  public TableChooserModel(String userName, Context context)
  {
    super();
    _userName = userName;
    _context = context;
    setColumnIdentifiers(new Object[] { ControlsLrb.get("TABLE_CHOOSER_TABLES_LIST_NAME"),
                                        ControlsLrb.get("TABLE_CHOOSER_TABLES_LIST_TYPE") });
  }

  public void setOwnerOnly(boolean ownerOnly)
  {
    _ownerOnly = ownerOnly;
  }

  public void setTablesOnly(boolean tablesOnly)
  {
    _tablesOnly = tablesOnly;
  }

  public void setLoadingStatus()
  {
    setStatus(ControlsLrb.get("TABLE_CHOOSER_LOADING"));
  }

  public void setFailedStatus()
  {
    setStatus(ControlsLrb.get("TABLE_CHOOSER_FAILED_TO_LOAD"));
  }

  private void setStatus(String status)
  {
    _status = status;
    _rows = new ArrayList<TableRow>();
    fireTableDataChanged();
  }

  /**
   * The schemas whose tables are read: the user's own and, unless
   * owner-only, those in the user's schema list of this connection.
   */
  private List<String> schemas()
  {
    List<String> schemas = new ArrayList<String>();
    schemas.add(_userName);
    if (!_ownerOnly && _context != null)
    {
      try
      {
        TableChooserPreferenceSettings settings =
          TableChooserPreferenceSettings.getInstance(Preferences.getPreferences());
        ListStructure list = settings.getIncludedSchemaList(Connections.getConnectionName(_context));
        for (Object schema : list)
          if (schema != null && !schemas.contains(schema.toString()))
            schemas.add(schema.toString());
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    return schemas;
  }

  /**
   * Reads the tables (and views, unless tables only) of the schemas.
   */
  public void load(Connection conn) throws Exception
  {
    List<TableRow> rows = new ArrayList<TableRow>();
    DatabaseMetaData md = conn.getMetaData();
    String[] types = _tablesOnly ? new String[] { "TABLE" } : new String[] { "TABLE", "VIEW" };
    for (String schema : schemas())
    {
      ResultSet rs = md.getTables(null, SQLHelper.escapePattern(schema, md.getSearchStringEscape()), "%", types);
      try
      {
        while (rs.next())
        {
          String type = rs.getString("TABLE_TYPE");
          String kind = type != null && type.toUpperCase(Locale.ROOT).contains("VIEW")
                        ? TableRow.TYPE_VIEW : TableRow.TYPE_TABLE;
          rows.add(new TableRow(rs.getString("TABLE_SCHEM"), rs.getString("TABLE_NAME"), kind));
        }
      }
      finally
      {
        rs.close();
      }
    }
    _status = null;
    _rows = rows;
    fireTableDataChanged();
  }

  /**
   * A model of the rows whose table name, schema or either (category as in
   * TableChooserPane.SEARCH_*) contains the filter text, case ignored; other
   * schemas only when includeAllSchemas.
   */
  public TableChooserModel getfilteredCopy(String filter, int category, boolean includeAllSchemas)
  {
    TableChooserModel copy = new TableChooserModel(_userName, _context);
    copy._ownerOnly = _ownerOnly;
    copy._tablesOnly = _tablesOnly;
    copy._status = _status;
    String text = filter == null ? "" : filter.trim().toUpperCase(Locale.ROOT);
    for (TableRow row : _rows)
    {
      if (!includeAllSchemas && !row.getSchema().equals(_userName))
        continue;
      String table = row.getTableName().toUpperCase(Locale.ROOT);
      String schema = row.getSchema().toUpperCase(Locale.ROOT);
      boolean match;
      switch (category)
      {
        case TableChooserPane.SEARCH_TABLE_NAME:
          match = table.contains(text);
          break;
        case TableChooserPane.SEARCH_SCHEMA_NAME:
          match = schema.contains(text);
          break;
        default:
          match = table.contains(text) || schema.contains(text);
      }
      if (match)
        copy._rows.add(row);
    }
    return copy;
  }

  public TableRow getRow(int row)
  {
    return _rows.get(row);
  }

  /**
   * @return the model index of the table, or -1
   */
  public int selectRow(String schema, String tableName)
  {
    for (int i = 0; i < _rows.size(); i++)
    {
      TableRow row = _rows.get(i);
      if (row.getSchema().equals(schema) && row.getTableName().equals(tableName))
        return i;
    }
    return -1;
  }

  @Override
  public int getRowCount()
  {
    if (_rows == null)
      return 0;
    return _status != null ? 1 : _rows.size();
  }

  @Override
  public Class<?> getColumnClass(int column)
  {
    return String.class;
  }

  @Override
  public boolean isCellEditable(int row, int column)
  {
    return false;
  }

  @Override
  public Object getValueAt(int rowIndex, int column)
  {
    if (_status != null)
      return column == NAME ? _status : "";
    TableRow row = _rows.get(rowIndex);
    if (column == TYPE)
      return row.getType();
    return row.getSchema().equals(_userName) ? row.getTableName()
                                             : row.getSchema() + "." + row.getTableName();
  }
}
