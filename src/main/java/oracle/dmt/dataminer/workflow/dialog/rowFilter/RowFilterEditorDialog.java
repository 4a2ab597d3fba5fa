package oracle.dmt.dataminer.workflow.dialog.rowFilter;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.workflow.dialog.NodeEditorDialogs;
import oracle.dmt.dataminer.workflow.model.RowFilterNode;
import oracle.ide.Context;
import oracle.ide.Ide;

/**
 * Modal editor of a row filter node. OK commits the editor's changes; when the commit fails (an invalid
 * filter) the dialog stays open.
 */
public class RowFilterEditorDialog {
    public boolean invoke(Context context, RowFilterNode node) {
        JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), DialogsLrb.get(DialogsLrb.EDIT_DIALOG_TITLE), JEWTDialog.BUTTON_DEFAULT);
        RowFilterEditorPanel panel = new RowFilterEditorPanel(dlg, context, node, null);
        boolean result = NodeEditorDialogs.run(dlg, panel, panel::doWork);
        panel.cleanUp();
        return result;
    }
}
