package oracle.dmt.dataminer.workflow.dialog;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.controls.JMultiLineLabel;
import oracle.ide.dialogs.WizardLauncher;

/**
 * Asks, before an extended paste, whether pasted build nodes get new model names so they stay
 * unique. The choice starts checked.
 */
public class PasteExtendedDialog {
    private boolean _keepModelNamesUnique = true;

    /**
     * True when the user chose OK; the choice is then read with getKeepModelNamesUnique.
     */
    public boolean invoke() {
        JMultiLineLabel message = new JMultiLineLabel();
        message.setText(WorkflowDialogLrb.get(WorkflowDialogLrb.EXT_PASTE_MSG));
        JCheckBox check = new JCheckBox(WorkflowDialogLrb.get(WorkflowDialogLrb.EXT_PASTE_CHK_LABEL), _keepModelNamesUnique);
        JPanel panel = new JPanel(new BorderLayout(0, 10));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(message, BorderLayout.CENTER);
        panel.add(check, BorderLayout.SOUTH);
        JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), WorkflowDialogLrb.get(WorkflowDialogLrb.EXT_PASTE_TITLE),
                                        JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
        dlg.setContent(panel);
        boolean ok = WizardLauncher.runDialog(dlg);
        if (ok)
            _keepModelNamesUnique = check.isSelected();
        return ok;
    }

    public boolean getKeepModelNamesUnique() {
        return _keepModelNamesUnique;
    }
}
