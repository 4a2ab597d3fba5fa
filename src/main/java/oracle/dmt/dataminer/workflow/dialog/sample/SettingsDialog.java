package oracle.dmt.dataminer.workflow.dialog.sample;

import oracle.dmt.dataminer.workflow.dialog.columnFilter.OutputColumnDialog;
import oracle.dmt.dataminer.workflow.model.SampleNode;
import oracle.ide.Context;

/**
 * Sample node settings: the node's columns and its sample settings (size, type, seed, case id and
 * stratify column).
 */
public class SettingsDialog extends OutputColumnDialog {
    public boolean invoke(Context context, SampleNode node) {
        return invoke(context, node, DialogsLrb.get(DialogsLrb.EDIT_DIALOG_TITLE),
                      DialogsLrb.get(DialogsLrb.SAMPLE_NODE_EDIT_TRANSACTION_NAME));
    }
}
