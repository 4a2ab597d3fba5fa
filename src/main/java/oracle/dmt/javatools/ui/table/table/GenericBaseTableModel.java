package oracle.dmt.javatools.ui.table.table;

import java.util.Comparator;
import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Base model of the GenericTable: a DefaultTableModel that tells the table
 * how each column sorts, aligns and hides.
 */
public class GenericBaseTableModel extends DefaultTableModel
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
   * Raw type, so that subclasses holding their own row objects may narrow it.
   */
  @Override
  public Vector getDataVector()
  {
    return super.getDataVector();
  }
}
