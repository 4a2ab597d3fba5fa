// Stand-in for the host IDE's property inspector model: a table with one row per property. The
// model names, through getColumnMapping, which column holds each kind of data (the COLUMN_
// identifiers); a column it cannot answer gives DOES_NOT_EXIST.
package oracle.bali.inspector;

import javax.swing.table.AbstractTableModel;

public abstract class PropertyModel extends AbstractTableModel {
  private static final class ColumnId {
    private final String _name;

    private ColumnId(String name) {
      _name = name;
    }

    public String toString() {
      return _name;
    }
  }

  public static final Object COLUMN_ID = new ColumnId("id");
  public static final Object COLUMN_NAME = new ColumnId("name");
  public static final Object COLUMN_DISPLAY_NAME = new ColumnId("displayName");
  public static final Object COLUMN_DESCRIPTION = new ColumnId("description");
  public static final Object COLUMN_GROUP = new ColumnId("group");
  public static final Object COLUMN_VALUE = new ColumnId("value");
  public static final Object COLUMN_VALUE_CLASS = new ColumnId("valueClass");
  public static final Object COLUMN_DISPLAY_VALUE = new ColumnId("displayValue");
  /** A PropertyEditorFactory for the row's value. */
  public static final Object COLUMN_EDITOR_FACTORY = new ColumnId("editorFactory");
  /** An InspectorPropertyEditor for the row's value; preferred over COLUMN_EDITOR_FACTORY. */
  public static final Object COLUMN_EDITOR_FACTORY_2 = new ColumnId("editorFactory2");
  public static final Object COLUMN_IS_READABLE = new ColumnId("isReadable");
  public static final Object COLUMN_IS_WRITABLE = new ColumnId("isWritable");
  public static final Object COLUMN_IS_HIDDEN = new ColumnId("isHidden");
  public static final Object COLUMN_ACTIONS = new ColumnId("actions");

  /** The answer for a column the model does not support. */
  public static final Object DOES_NOT_EXIST = new ColumnId("doesNotExist");

  /** The column identifiers in column order. */
  public abstract Object[] getColumnMapping();

  /** The name of what is being inspected. */
  public abstract String getTargetDisplayName();

  /** Drops cached values so they are read again. */
  public abstract void invalidateValueData();

  public int getColumnCount() {
    return getColumnMapping().length;
  }

  public String getColumnName(int column) {
    return getColumnMapping()[column].toString();
  }

  /** Only the value column is editable. */
  public boolean isCellEditable(int row, int column) {
    return getColumnMapping()[column] == COLUMN_VALUE;
  }
}
