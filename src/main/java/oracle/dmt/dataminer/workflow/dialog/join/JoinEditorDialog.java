package oracle.dmt.dataminer.workflow.dialog.join;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.workflow.model.JoinNode;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;

/**
 * Modal editor of a join node. OK commits the editor's changes; when the commit fails (an invalid
 * filter) the dialog stays open.
 */
public class JoinEditorDialog {
    public boolean invoke(Context context, JoinNode node, PropertyModel model) {
        JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), DialogsLrb.get(DialogsLrb.EDIT_DIALOG_TITLE), JEWTDialog.BUTTON_DEFAULT);
        final JoinEditorPanel panel = new JoinEditorPanel(dlg, context, node, model);
        dlg.setContent(panel);
        dlg.setResizable(true);
        dlg.setOKButtonEnabled(panel.isWritable());
        dlg.addVetoableChangeListener(new VetoableChangeListener() {
            public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException {
                if ("closed".equals(e.getPropertyName()) && Boolean.TRUE.equals(e.getNewValue()) && !panel.doWork())
                    throw new PropertyVetoException("panel", e);
            }
        });
        boolean result = WizardLauncher.runDialog(dlg);
        panel.cleanUp();
        return result;
    }
}
