package oracle.dmt.dataminer.workflow.dialog.apply;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.workflow.model.ApplyNode;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;

/**
 * Modal editor of an apply node's output columns. OK commits the changes.
 */
public class ApplyEditorDialog {
    public boolean invoke(Context context, ApplyNode node, PropertyModel model) {
        JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), DialogsLrb.get(DialogsLrb.EDIT_DIALOG_TITLE), JEWTDialog.BUTTON_DEFAULT);
        final ApplyModelsPanel panel = new ApplyModelsPanel(context, node, model);
        dlg.setContent(panel);
        dlg.setResizable(true);
        dlg.setOKButtonEnabled(panel.isWritable());
        dlg.addVetoableChangeListener(new VetoableChangeListener() {
            public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException {
                if ("closed".equals(e.getPropertyName()) && Boolean.TRUE.equals(e.getNewValue()) && !panel.doWork())
                    throw new PropertyVetoException("panel", e);
            }
        });
        return WizardLauncher.runDialog(dlg);
    }
}
