// Stand-in for the host IDE's table cell editor for TriStateCheckBox.State values.
package oracle.javatools.ui;

import javax.swing.DefaultCellEditor;

public class TriStateCellEditor extends DefaultCellEditor {
  public TriStateCellEditor(final TriStateCheckBox checkBox) {
    super(checkBox);
    checkBox.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    delegate = new EditorDelegate() {
      public void setValue(Object value) {
        checkBox.setState(value instanceof TriStateCheckBox.State ? (TriStateCheckBox.State)value
                          : TriStateCheckBox.State.FALSE);
      }

      public Object getCellEditorValue() {
        return checkBox.getState();
      }
    };
  }
}
