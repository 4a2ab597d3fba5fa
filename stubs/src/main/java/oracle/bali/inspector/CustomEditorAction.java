// Stand-in for the host IDE's property inspector: the "..." action that opens an editor's custom
// editor component in a modal OK/Cancel dialog. Cancel puts the value back as it was.
package oracle.bali.inspector;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class CustomEditorAction extends AbstractAction {
  private final InspectorPropertyEditor _editor;

  public CustomEditorAction(InspectorPropertyEditor editor) {
    super("...");
    _editor = editor;
  }

  public void actionPerformed(ActionEvent e) {
    Component custom = _editor.getCustomEditor();
    if (custom == null)
      return;
    Object before = _editor.getValue();
    Component parent = e != null && e.getSource() instanceof Component
                       ? SwingUtilities.getWindowAncestor((Component)e.getSource()) : null;
    int answer = JOptionPane.showConfirmDialog(parent, custom, (String)getValue(SHORT_DESCRIPTION),
                                               JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
    if (answer != JOptionPane.OK_OPTION)
      _editor.setValue(before);
  }
}
