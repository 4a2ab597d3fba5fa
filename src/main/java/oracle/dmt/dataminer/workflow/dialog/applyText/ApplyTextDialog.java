package oracle.dmt.dataminer.workflow.dialog.applyText;

import oracle.dmt.dataminer.workflow.dialog.buildText.DialogsLrb;
import oracle.dmt.dataminer.workflow.dialog.columnFilter.OutputColumnDialog;
import oracle.dmt.dataminer.workflow.model.ApplyTextNode;
import oracle.ide.Context;

/**
 * Settings of an apply text node: the columns it passes on and its sampling flag. The text
 * transforms it applies are those of its build text node.
 */
public class ApplyTextDialog extends OutputColumnDialog {
    public boolean invoke(Context context, ApplyTextNode node) {
        return invoke(context, node, DialogsLrb.get(DialogsLrb.APPLY_TEXT_DIALOG_TITLE),
                      DialogsLrb.get(DialogsLrb.BUILDTEXT_NODE_EDIT_TRANSACTION_NAME));
    }
}
