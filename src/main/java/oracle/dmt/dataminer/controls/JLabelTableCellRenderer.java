package oracle.dmt.dataminer.controls;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a cell as icon and text. By default a JLabel value shows its own
 * icon and text, an Icon value shows alone, anything else as text.
 * Subclasses pick icon and text for their values.
 */
public class JLabelTableCellRenderer extends DefaultTableCellRenderer
{
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                 boolean hasFocus, int row, int column)
  {
    super.getTableCellRendererComponent(table, null, isSelected, hasFocus, row, column);
    setIcon(getCellIcon(table, value, isSelected, hasFocus, row, column));
    setText(getLabelText(table, value, isSelected, hasFocus, row, column));
    return this;
  }

  protected Icon getCellIcon(JTable table, Object value, boolean isSelected,
                             boolean hasFocus, int row, int column)
  {
    if (value instanceof JLabel)
      return ((JLabel)value).getIcon();
    if (value instanceof Icon)
      return (Icon)value;
    return null;
  }

  protected String getLabelText(JTable table, Object value, boolean isSelected,
                                boolean hasFocus, int row, int column)
  {
    if (value instanceof JLabel)
      return ((JLabel)value).getText();
    if (value == null || value instanceof Icon)
      return "";
    return value.toString();
  }
}
