package oracle.dmt.javatools.ui.table.table;

import javax.swing.table.TableModel;

/**
 * Optional column hints a model gives to a GenericTable: the alignment of a
 * column's cells and whether the user may hide the column.
 */
public interface GenericTableModel extends TableModel
{
  /**
   * @return a SwingConstants alignment (LEFT, CENTER, RIGHT, LEADING, TRAILING)
   */
  public int getColumnAlignment(int index);

  /**
   * @return true if the column selector may hide the column
   */
  public boolean canHide(int index);
}
