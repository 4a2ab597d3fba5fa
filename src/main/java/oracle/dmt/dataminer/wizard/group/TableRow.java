/*
 * Holds the schema, name and type of one table or view. toString quotes both parts, so schema S
 * and table T give "S"."T".
 */
package oracle.dmt.dataminer.wizard.group;

/**
 * A database table or view: its schema, name and type.
 */
public class TableRow
{
  public static final String TYPE_TABLE = "TABLE";
  public static final String TYPE_VIEW = "VIEW";

  protected String _schema;
  protected String _tableName;
  protected String _type;

  public TableRow(String schema, String tableName, String type)
  {
    _schema = schema;
    _tableName = tableName;
    _type = type;
  }

  public String getSchema()
  {
    return _schema;
  }

  public String getTableName()
  {
    return _tableName;
  }

  public String getType()
  {
    return _type;
  }

  public boolean isView()
  {
    // The type must equal "VIEW" exactly; a null type or any other text gives false.
    return TYPE_VIEW.equals(_type);
  }

  public String toString()
  {
    return "\"" + _schema + "\".\"" + _tableName + "\"";
  }
}
