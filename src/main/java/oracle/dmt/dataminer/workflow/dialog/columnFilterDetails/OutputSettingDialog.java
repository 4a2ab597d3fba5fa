package oracle.dmt.dataminer.workflow.dialog.columnFilterDetails;

import oracle.dmt.dataminer.workflow.dialog.columnFilter.DialogsLrb;
import oracle.dmt.dataminer.workflow.dialog.columnFilter.OutputColumnDialog;
import oracle.dmt.dataminer.workflow.model.FilterDetailsDataNode;
import oracle.ide.Context;

/**
 * Settings of a column filter details node: the columns it passes on (all of them with automatic
 * settings) and its sampling flag.
 */
public class OutputSettingDialog extends OutputColumnDialog {
    public boolean invoke(Context context, FilterDetailsDataNode node) {
        return invoke(context, node, DialogsLrb.get(DialogsLrb.COLUMN_FILTER_DETAILS),
                      DialogsLrb.get(DialogsLrb.COLUMN_FILTER_NODE_EDIT_TRANSACTION_NAME));
    }
}
