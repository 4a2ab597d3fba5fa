/*
 * Holds schema names for a one-column read-only table, filled by load from JDBC metadata or
 * directly by setSchemas. While _status is non-null, the table shows a single row holding that
 * text instead of the names. setLoadingStatus and setFailedStatus set that text and empty the
 * list; load and setSchemas clear it. Each change fires a full data-changed event.
 */
package oracle.dmt.dataminer.controls;

import java.sql.Connection;
import java.sql.ResultSet;

import java.util.ArrayList;
import java.util.List;

import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;

/**
 * A one-column list of schema names, loaded from the driver's metadata; it
 * shows a loading or failure text in place of the names while it has none.
 */
public class SchemaChooserTableModel extends GenericBaseTableModel
{
  private List<String> _schemas = new ArrayList<String>();
  /**
   * Loading or failure text; while non-null it replaces the rows.
   */
  private String _status;

  public SchemaChooserTableModel()
  {
    super();
    setColumnIdentifiers(new Object[] { ControlsLrb.get("SCHEMA_CHOOSER_SCHEMA_NAME") });
  }

  public void setLoadingStatus()
  {
    _status = ControlsLrb.get("SCHEMA_CHOOSER_LOADING");
    _schemas = new ArrayList<String>();
    fireTableDataChanged();
  }

  public void setFailedStatus()
  {
    _status = ControlsLrb.get("SCHEMA_CHOOSER_FAILED_TO_LOAD");
    _schemas = new ArrayList<String>();
    fireTableDataChanged();
  }

  /**
   * Reads the names of the schemas of the database.
   */
  public void load(Connection conn) throws Exception
  {
    List<String> schemas = new ArrayList<String>();
    // Per JDBC, each row of getSchemas carries the name in its TABLE_SCHEM column.
    ResultSet rs = conn.getMetaData().getSchemas();
    try
    {
      while (rs.next())
        schemas.add(rs.getString("TABLE_SCHEM"));
    }
    finally
    {
      // Closing in finally frees the result set even when reading fails; the exception still
      // propagates and the model's list is left unchanged.
      rs.close();
    }
    // The model's list is replaced only after every row has been read.
    setSchemas(schemas);
  }

  public void setSchemas(List<String> schemas)
  {
    _status = null;
    // The list is copied, so later changes to the caller's list do not alter the model.
    _schemas = new ArrayList<String>(schemas);
    fireTableDataChanged();
  }

  public List<String> getSchemas()
  {
    return _schemas;
  }

  public String getSchema(int row)
  {
    return _schemas.get(row);
  }

  @Override
  public int getRowCount()
  {
    if (_schemas == null)
      return 0;
    // A status gives exactly one row; for example, while loading the count is 1 even though the
    // list is empty.
    return _status != null ? 1 : _schemas.size();
  }

  @Override
  public Object getValueAt(int row, int column)
  {
    // When a status is set, the row index is ignored and the status text is returned.
    return _status != null ? _status : _schemas.get(row);
  }

  @Override
  public boolean isCellEditable(int row, int column)
  {
    return false;
  }

  @Override
  public Class<?> getColumnClass(int column)
  {
    return String.class;
  }
}
