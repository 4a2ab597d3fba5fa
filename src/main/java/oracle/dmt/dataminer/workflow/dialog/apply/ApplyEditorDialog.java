/*
 * Shows an apply node's output column editor in a modal dialog and returns whether it closed with
 * OK.
 */
package oracle.dmt.dataminer.workflow.dialog.apply;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.workflow.dialog.NodeEditorDialogs;
import oracle.dmt.dataminer.workflow.model.ApplyNode;
import oracle.ide.Context;
import oracle.ide.Ide;

/**
 * Modal editor of an apply node's output columns. OK commits the changes.
 */
public class ApplyEditorDialog {
    public boolean invoke(Context context, ApplyNode node, PropertyModel model) {
        JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), DialogsLrb.get(DialogsLrb.EDIT_DIALOG_TITLE), JEWTDialog.BUTTON_DEFAULT);
        ApplyModelsPanel panel = new ApplyModelsPanel(context, node, model);
        // The panel's doWork decides whether OK may close the dialog.
        return NodeEditorDialogs.run(dlg, panel, panel::doWork);
    }
}
