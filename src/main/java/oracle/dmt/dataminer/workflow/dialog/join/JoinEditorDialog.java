package oracle.dmt.dataminer.workflow.dialog.join;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.workflow.dialog.NodeEditorDialogs;
import oracle.dmt.dataminer.workflow.model.JoinNode;
import oracle.ide.Context;
import oracle.ide.Ide;

/**
 * Modal editor of a join node. OK commits the editor's changes; when the commit fails (an invalid
 * filter) the dialog stays open.
 */
public class JoinEditorDialog {
    public boolean invoke(Context context, JoinNode node, PropertyModel model) {
        JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), DialogsLrb.get(DialogsLrb.EDIT_DIALOG_TITLE), JEWTDialog.BUTTON_DEFAULT);
        JoinEditorPanel panel = new JoinEditorPanel(dlg, context, node, model);
        boolean result = NodeEditorDialogs.run(dlg, panel, panel::doWork);
        panel.cleanUp();
        return result;
    }
}
