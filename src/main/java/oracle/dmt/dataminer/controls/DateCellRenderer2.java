package oracle.dmt.dataminer.controls;

import java.awt.Component;

import java.text.DateFormat;

import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a Date as short date and time in the user's locale; other values as
 * their text.
 */
public class DateCellRenderer2 extends DefaultTableCellRenderer
{
  private final DateFormat _format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                 boolean hasFocus, int row, int column)
  {
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    if (value instanceof Date)
      setText(_format.format((Date)value));
    return this;
  }
}
