// Stand-in for the host IDE's table cell renderer for TriStateCheckBox.State values.
package oracle.javatools.ui;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class TriStateTableRenderer extends TriStateCheckBox implements TableCellRenderer {
  public TriStateTableRenderer() {
    setHorizontalAlignment(CENTER);
    setOpaque(true);
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                 boolean hasFocus, int row, int column) {
    setState(value instanceof State ? (State)value : State.FALSE);
    setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
    setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
    return this;
  }
}
