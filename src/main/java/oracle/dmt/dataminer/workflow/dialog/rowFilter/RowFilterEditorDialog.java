package oracle.dmt.dataminer.workflow.dialog.rowFilter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.workflow.model.RowFilterNode;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;

/**
 * Modal editor of a row filter node. OK commits the editor's changes; when the commit fails (an invalid
 * filter) the dialog stays open.
 */
public class RowFilterEditorDialog {
    public boolean invoke(Context context, RowFilterNode node) {
        JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), DialogsLrb.get(DialogsLrb.EDIT_DIALOG_TITLE), JEWTDialog.BUTTON_DEFAULT);
        final RowFilterEditorPanel panel = new RowFilterEditorPanel(dlg, context, node, null);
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
