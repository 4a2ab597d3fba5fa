/*
 * Table cell editor that turns a Boolean cell into a borderless icon button, with one icon for
 * output and one for ignore, and flips the value on each click. A click fires editing stopped at
 * once. The table then reads getCellEditorValue, which swaps the stored icon and returns the new
 * state.
 */
package oracle.dmt.dataminer.controls;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.dmt.dataminer.workflow.WorkflowEditor;
import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;

public class OutputCellEditor
      extends AbstractCellEditor
      implements TableCellEditor, ActionListener
{

   private Icon _icon;

   private JButton _btn;

   protected static final String EDIT = "edit";

   /**
    * Icons are shared by every instance and compared by reference in getCellEditorValue.
    */
   private static Icon _out_icon = UIResourceHelper.getImageIcon(WorkflowEditor.class, 
                                                                 WorkflowEditorLrb.get("FILTER_ATTR_OUTPUT_ICON"));
   private static Icon _ignore_icon = UIResourceHelper.getImageIcon(WorkflowEditor.class,
                                                                 WorkflowEditorLrb.get("FILTER_ATTR_IGNORE_ICON"));

   public OutputCellEditor()
   {
      _btn = new JButton();
      _btn.setActionCommand(EDIT);
      _btn.addActionListener(this);
      _btn.setBorderPainted(false);
      _btn.setHorizontalAlignment(SwingConstants.LEFT);
   }

   public void actionPerformed(ActionEvent event)
   {
      String command = event.getActionCommand();
      if( EDIT.equals(command) )
      {
         // Ends the edit on the first click, so no separate commit step is needed.
         this.fireEditingStopped();
      }
   }

   public Component getTableCellEditorComponent(JTable table, Object value,
         boolean isSelected, int row, int column)
   {
      assert(value instanceof Boolean);
      Boolean out = (Boolean)value;
      if( out )
         _icon = _out_icon;
      else
         _icon = _ignore_icon;
      
      _btn.setIcon(_icon);
      return _btn;
   }

   public Object getCellEditorValue()
   {
      // toggles the state on each edit
      if (_icon == _out_icon)
         _icon = _ignore_icon;
      else if (_icon == _ignore_icon)
         _icon = _out_icon;
      
      // Example: a true cell shows the output icon, the click swaps it to ignore, and false is
      // returned. Each further call flips it again. If no editor component has been requested yet,
      // the icon is null and false comes back.
      return (_icon == _out_icon); // out is true, ignore is false
   }

   public boolean stopCellEditing()
   {
      return super.stopCellEditing();
   }
}
