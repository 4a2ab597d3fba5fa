package oracle.dmt.javatools.ui.table.table;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

/**
 * Base model of the GenericTable: tells the table how each column sorts,
 * aligns and hides. It keeps rows (each a Vector of cell values) and column
 * identifiers the way a default table model does, with raw Vector types, so
 * that subclasses holding their own row objects may narrow getDataVector
 * and keep setRowCount only to size the table.
 */
public class GenericBaseTableModel extends AbstractTableModel
  implements GenericTableModel
{
  /**
   * Shared default comparator: nulls first, then mutually comparable values in
   * their natural order, numbers by value, anything else by its text.
   */
  private static final Comparator<Object> DEFAULT_COMPARATOR = new Comparator<Object>()
  {
    @SuppressWarnings("unchecked")
    public int compare(Object a, Object b)
    {
      if (a == b)
        return 0;
      if (a == null)
        return -1;
      if (b == null)
        return 1;
      if (a instanceof Number && b instanceof Number && a.getClass() != b.getClass())
        return Double.compare(((Number)a).doubleValue(), ((Number)b).doubleValue());
      if (a instanceof Comparable && a.getClass().isInstance(b))
        return ((Comparable<Object>)a).compareTo(b);
      return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
    }
  };

  /** The rows, each a Vector of cell values */
  private Vector _rows = new Vector();

  /** The column identifiers; their text is the column name */
  private Vector _columnIds = new Vector();

  public GenericBaseTableModel()
  {
    super();
  }

  /**
   * The comparator a sorted GenericTable uses for the column. Subclasses
   * return their own for columns that need it.
   */
  public Comparator getColumnSortComparator(int column)
  {
    return DEFAULT_COMPARATOR;
  }

  /**
   * Numbers are right aligned, everything else leading.
   */
  public int getColumnAlignment(int index)
  {
    Class<?> c = getColumnClass(index);
    return Number.class.isAssignableFrom(c) ? SwingConstants.RIGHT : SwingConstants.LEADING;
  }

  public boolean canHide(int index)
  {
    return true;
  }

  /**
   * The rows, each a Vector of cell values. Raw type, so that subclasses
   * holding their own row objects may narrow it.
   */
  public Vector getDataVector()
  {
    return _rows;
  }

  /**
   * Replaces rows and column identifiers (null means none); each row is
   * padded or cut to the column count.
   */
  public void setDataVector(Vector rows, Vector columnIds)
  {
    _rows = rows == null ? new Vector() : rows;
    _columnIds = columnIds == null ? new Vector() : columnIds;
    fitRows(0, _rows.size());
    fireTableStructureChanged();
  }

  public void setDataVector(Object[][] rows, Object[] columnIds)
  {
    setDataVector(toVector(rows), toVector(columnIds));
  }

  public void addRow(Vector row)
  {
    insertRow(_rows.size(), row);
  }

  public void addRow(Object[] row)
  {
    addRow(toVector(row));
  }

  @SuppressWarnings("unchecked")
  public void insertRow(int index, Vector row)
  {
    _rows.insertElementAt(row, index);
    fitRows(index, index + 1);
    fireTableRowsInserted(index, index);
  }

  public void insertRow(int index, Object[] row)
  {
    insertRow(index, toVector(row));
  }

  public void removeRow(int index)
  {
    _rows.removeElementAt(index);
    fireTableRowsDeleted(index, index);
  }

  /**
   * Adds empty rows or drops rows at the end, so that the model has the
   * given number of rows.
   */
  public void setRowCount(int rowCount)
  {
    int old = _rows.size();
    if (rowCount == old)
      return;
    _rows.setSize(rowCount);
    if (rowCount > old)
    {
      fitRows(old, rowCount);
      fireTableRowsInserted(old, rowCount - 1);
    }
    else
      fireTableRowsDeleted(rowCount, old - 1);
  }

  public void setColumnIdentifiers(Vector columnIds)
  {
    setDataVector(_rows, columnIds);
  }

  public void setColumnIdentifiers(Object[] columnIds)
  {
    setColumnIdentifiers(toVector(columnIds));
  }

  /**
   * Adds columns without names or drops columns at the end.
   */
  public void setColumnCount(int columnCount)
  {
    _columnIds.setSize(columnCount);
    fitRows(0, _rows.size());
    fireTableStructureChanged();
  }

  @SuppressWarnings("unchecked")
  public void addColumn(Object columnId)
  {
    _columnIds.addElement(columnId);
    fitRows(0, _rows.size());
    fireTableStructureChanged();
  }

  public int getRowCount()
  {
    return _rows.size();
  }

  public int getColumnCount()
  {
    return _columnIds.size();
  }

  /**
   * The identifier's text; a column without one gets the default name.
   */
  @Override
  public String getColumnName(int column)
  {
    Object id = column < _columnIds.size() ? _columnIds.elementAt(column) : null;
    return id == null ? super.getColumnName(column) : id.toString();
  }

  /**
   * Every cell is editable unless a subclass says otherwise.
   */
  @Override
  public boolean isCellEditable(int row, int column)
  {
    return true;
  }

  public Object getValueAt(int row, int column)
  {
    return ((Vector)_rows.elementAt(row)).elementAt(column);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void setValueAt(Object value, int row, int column)
  {
    ((Vector)_rows.elementAt(row)).setElementAt(value, column);
    fireTableCellUpdated(row, column);
  }

  /**
   * Makes the rows from..to-1 Vectors of the column count.
   */
  @SuppressWarnings("unchecked")
  private void fitRows(int from, int to)
  {
    int columns = getColumnCount();
    for (int i = from; i < to; i++)
    {
      if (_rows.elementAt(i) == null)
        _rows.setElementAt(new Vector(), i);
      if (_rows.elementAt(i) instanceof Vector)
        ((Vector)_rows.elementAt(i)).setSize(columns);
    }
  }

  private static Vector toVector(Object[] values)
  {
    return values == null ? null : new Vector<Object>(Arrays.asList(values));
  }

  private static Vector toVector(Object[][] rows)
  {
    if (rows == null)
      return null;
    Vector<Vector> v = new Vector<Vector>(rows.length);
    for (Object[] row : rows)
      v.addElement(toVector(row));
    return v;
  }
}
