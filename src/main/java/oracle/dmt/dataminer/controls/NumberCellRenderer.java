package oracle.dmt.dataminer.controls;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Right-aligned cell. The text is what the table's convertValueToText gives
 * when the table is a GenericTable, otherwise the value's text.
 */
public class NumberCellRenderer extends DefaultTableCellRenderer
{
  public NumberCellRenderer()
  {
    setHorizontalAlignment(SwingConstants.RIGHT);
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                 boolean hasFocus, int row, int column)
  {
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    if (table instanceof oracle.dmt.javatools.ui.table.table.GenericTable)
      setText(((oracle.dmt.javatools.ui.table.table.GenericTable)table)
              .convertValueToText(value, isSelected, hasFocus, row, column));
    return this;
  }
}
