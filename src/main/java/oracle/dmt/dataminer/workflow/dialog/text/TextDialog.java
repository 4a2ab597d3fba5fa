package oracle.dmt.dataminer.workflow.dialog.text;

import oracle.dmt.dataminer.workflow.dialog.buildText.DialogsLrb;
import oracle.dmt.dataminer.workflow.dialog.columnFilter.OutputColumnDialog;
import oracle.dmt.dataminer.workflow.model.BuildTextNodeRef;
import oracle.ide.Context;

/**
 * Settings of a text reference node: the columns it passes on and its sampling flag.
 */
public class TextDialog extends OutputColumnDialog {
    public boolean invoke(Context context, BuildTextNodeRef node) {
        return invoke(context, node, DialogsLrb.get(DialogsLrb.TEXT_DIALOG_TITLE),
                      TextDialogLrb.get(TextDialogLrb.TEXT_NODE_EDIT_TRANSACTION_NAME));
    }
}
