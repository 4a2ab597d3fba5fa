package oracle.dmt.dataminer.workflow.dialog;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.function.BooleanSupplier;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.dialogs.WizardLauncher;

/**
 * Runs the modal editors of workflow nodes.
 */
public final class NodeEditorDialogs {
    private NodeEditorDialogs() {
    }

    /**
     * Shows panel in dlg, resizable, with OK enabled while the workflow is writable, and runs it.
     * OK closes the dialog only when commit returns true; otherwise it stays open.
     */
    public static boolean run(JEWTDialog dlg, AbstractDialogPanel panel, final BooleanSupplier commit) {
        dlg.setContent(panel);
        dlg.setResizable(true);
        dlg.setOKButtonEnabled(panel.isWritable());
        dlg.addVetoableChangeListener(new VetoableChangeListener() {
            public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException {
                if ("closed".equals(e.getPropertyName()) && Boolean.TRUE.equals(e.getNewValue()) && !commit.getAsBoolean())
                    throw new PropertyVetoException("panel", e);
            }
        });
        return WizardLauncher.runDialog(dlg);
    }
}
