package oracle.dmt.dataminer.controls;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * Toggles the CheckedItemData cells of a table drawn by a
 * LabeledCheckBoxRenderer: a click on the check box, or the space key on the
 * selected rows. Subclasses change the items in itemChecked and
 * itemUnchecked; the row is a view row.
 */
public class CheckBoxTableListener extends MouseAdapter implements KeyListener
{
  protected LabeledCheckBoxRenderer _renderer;

  public CheckBoxTableListener(LabeledCheckBoxRenderer renderer)
  {
    _renderer = renderer;
  }

  public void mouseClicked(MouseEvent e)
  {
    if (!(e.getSource() instanceof JTable) || e.getButton() != MouseEvent.BUTTON1)
      return;
    JTable table = (JTable)e.getSource();
    int row = table.rowAtPoint(e.getPoint());
    int column = table.columnAtPoint(e.getPoint());
    if (row < 0 || column < 0 || !isCheckColumn(table, column))
      return;
    Rectangle cell = table.getCellRect(row, column, false);
    if (e.getX() - cell.x <= _renderer.getCheckBoxWidth())
      toggle(table, row, column);
  }

  public void keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() != KeyEvent.VK_SPACE || !(e.getSource() instanceof JTable))
      return;
    JTable table = (JTable)e.getSource();
    for (int column = 0; column < table.getColumnCount(); column++)
    {
      if (isCheckColumn(table, column))
      {
        for (int row : table.getSelectedRows())
          toggle(table, row, column);
        e.consume();
        return;
      }
    }
  }

  public void keyReleased(KeyEvent e)
  {
  }

  public void keyTyped(KeyEvent e)
  {
  }

  private boolean isCheckColumn(JTable table, int column)
  {
    return table.getColumnModel().getColumn(column).getCellRenderer() == _renderer;
  }

  private void toggle(JTable table, int row, int column)
  {
    Object value = table.getValueAt(row, column);
    if (!(value instanceof CheckedItemData))
      return;
    if (((CheckedItemData)value).isChecked())
      itemUnchecked(row);
    else
      itemChecked(row);
    table.repaint(table.getCellRect(row, column, false));
  }

  /**
   * The item of the view row is to be checked.
   */
  protected void itemChecked(int row)
  {
  }

  /**
   * The item of the view row is to be unchecked.
   */
  protected void itemUnchecked(int row)
  {
  }
}
