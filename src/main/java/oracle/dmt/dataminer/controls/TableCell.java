package oracle.dmt.dataminer.controls;

import java.math.BigDecimal;

import java.util.Map;

/**
 * A cell of the data mapping tree: a table ("SCHEMA"."TABLE") or a column of
 * one, with the repository id of what it stands for.
 */
public class TableCell
{
  public enum TableCellType { TABLE_NAME, COLUMN_NAME }

  private final TableCellType _type;
  private final TableCell _parent;
  private final BigDecimal _valueId;
  private String _schema;
  private String _name;
  private String _dataType;
  private Map _dataTypeColsMap;

  /**
   * A table cell.
   */
  public TableCell(BigDecimal valueId, String schema, String tableName)
  {
    _type = TableCellType.TABLE_NAME;
    _parent = null;
    _valueId = valueId;
    _schema = schema;
    _name = tableName;
  }

  /**
   * A column cell (or a table cell, by type) under the parent table cell.
   */
  public TableCell(TableCell parent, BigDecimal valueId, String name, String dataType,
                   TableCellType type)
  {
    _type = type;
    _parent = parent;
    _valueId = valueId;
    _name = name;
    _dataType = dataType;
  }

  public TableCellType getType()
  {
    return _type;
  }

  public TableCell getParent()
  {
    return _parent;
  }

  public BigDecimal getValueId()
  {
    return _valueId;
  }

  public String getDataType()
  {
    return _dataType;
  }

  /**
   * The columns of the table by data type, which a column cell under it may
   * be mapped to.
   */
  public Map getDataTypeColsMap()
  {
    return _dataTypeColsMap;
  }

  public void setDataTypeColsMap(Map dataTypeColsMap)
  {
    _dataTypeColsMap = dataTypeColsMap;
  }

  /**
   * "SCHEMA.TABLE" for a table, the name for a column; null while unmapped.
   */
  public String getValue()
  {
    if (_name == null)
      return null;
    if (_type == TableCellType.TABLE_NAME && _schema != null)
      return _schema + "." + _name;
    return _name;
  }

  /**
   * Sets the value: "SCHEMA.TABLE" (or a bare table name) for a table, the
   * name for a column; null unmaps.
   */
  public void setValue(String value)
  {
    if (value == null || _type != TableCellType.TABLE_NAME)
    {
      _name = value;
      return;
    }
    int dot = value.indexOf('.');
    if (dot > 0)
    {
      _schema = value.substring(0, dot);
      _name = value.substring(dot + 1);
    }
    else
      _name = value;
  }

  /**
   * { schema, table } of a table cell.
   */
  public String[] getSplitValues()
  {
    return new String[] { _schema, _name };
  }

  public String toString()
  {
    String value = getValue();
    return value == null ? "" : value;
  }
}
