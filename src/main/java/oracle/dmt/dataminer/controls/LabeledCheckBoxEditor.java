package oracle.dmt.dataminer.controls;

import java.awt.Component;
import java.awt.event.MouseEvent;

import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Cell editor of a CheckedItemData cell. It shows the item as the renderer
 * does and gives it back unchanged: the check state is changed by a
 * CheckBoxTableListener, so mouse clicks do not start editing.
 */
public class LabeledCheckBoxEditor extends AbstractCellEditor implements TableCellEditor
{
  private final LabeledCheckBoxRenderer _component = new LabeledCheckBoxRenderer();
  private Object _value;

  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
                                               int row, int column)
  {
    _value = value;
    _component.configure(table, value, true);
    return _component;
  }

  public Object getCellEditorValue()
  {
    return _value;
  }

  public boolean isCellEditable(EventObject e)
  {
    return !(e instanceof MouseEvent);
  }
}
