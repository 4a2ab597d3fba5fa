/*
 * Draws each header cell as its column name, followed by the look-and-feel's ascending or
 * descending arrow when that column is the first sort key of the table's row sorter. One renderer
 * instance serves every column, so each call resets the colors, font, icon, border and text.
 */
package oracle.dmt.javatools.ui.table.table;

import java.awt.Component;

import java.util.List;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * Header renderer of the GenericTable: the column name, and the sort arrow of
 * the column the table is sorted on.
 */
public class GenericTableHeaderRenderer extends DefaultTableCellRenderer
{
  public GenericTableHeaderRenderer()
  {
    setHorizontalAlignment(SwingConstants.LEADING);
    // The text sits before the icon, so the sort arrow trails the name.
    setHorizontalTextPosition(SwingConstants.LEADING);
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
                                                 boolean isSelected, boolean hasFocus,
                                                 int row, int column)
  {
    // Passing false for selection and focus keeps the base renderer's selected and focused styling
    // off header cells.
    super.getTableCellRendererComponent(table, value, false, false, row, column);
    Icon icon = null;
    if (table != null)
    {
      JTableHeader header = table.getTableHeader();
      if (header != null)
      {
        setForeground(header.getForeground());
        setBackground(header.getBackground());
        setFont(header.getFont());
      }
      RowSorter<?> sorter = table.getRowSorter();
      if (sorter != null && column >= 0)
      {
        List<? extends RowSorter.SortKey> keys = sorter.getSortKeys();
        // Sort keys hold model indices, so a view column that was moved or follows a hidden column
        // must be converted before comparing.
        int modelColumn = table.convertColumnIndexToModel(column);
        if (!keys.isEmpty() && keys.get(0).getColumn() == modelColumn)
        {
          SortOrder order = keys.get(0).getSortOrder();
          // Any other order, such as UNSORTED, leaves the icon null.
          if (order == SortOrder.ASCENDING)
            icon = UIManager.getIcon("Table.ascendingSortIcon");
          else if (order == SortOrder.DESCENDING)
            icon = UIManager.getIcon("Table.descendingSortIcon");
        }
      }
      // Selected columns (when column header selection is on) are shown bold.
      if (table instanceof GenericTable && ((GenericTable)table).isColumnHeaderSelectionEnabled()
          && table.isColumnSelected(column))
        setFont(getFont().deriveFont(java.awt.Font.BOLD));
    }
    // Null clears an arrow left over from the previously drawn column.
    setIcon(icon);
    setBorder(UIManager.getBorder("TableHeader.cellBorder"));
    setText(value == null ? "" : value.toString());
    return this;
  }
}
