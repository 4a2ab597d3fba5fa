/*
 * Builds the model chooser dialog with a preferred size of 1000 by 550 and its panel. It passes
 * both, with the panel's doWork as the work step, to NodeEditorDialogs.run and returns that
 * result.
 */
package oracle.dmt.dataminer.workflow.dialog.model;

import java.awt.Dimension;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.workflow.dialog.NodeEditorDialogs;
import oracle.dmt.dataminer.workflow.model.AbstractModelNode;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * Modal editor of the models of a model node. OK writes the selection to the node, or through the
 * inspector's property model when one is given.
 */
public class EditModelNodeDialog {

    public boolean invoke(Context context, AbstractModelNode node, PropertyModel model) {
        try {
            JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), DialogsLrb.get("MODEL_NODE_CHOOSER_DIALOG_TITLE"),
                                            JEWTDialog.BUTTON_DEFAULT);
            EditModelNodePanel panel = new EditModelNodePanel(dlg, context, node, model);
            dlg.setTitle(DialogsLrb.get("MODEL_NODE_CHOOSER_DIALOG_TITLE"));
            dlg.setPreferredSize(new Dimension(1000, 550));
            return NodeEditorDialogs.run(dlg, panel, panel::doWork);
        } catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, DialogsLrb.get("MODEL_NODE_EDIT_ERROR_TITLE"),
                                                DialogsLrb.get("MODEL_NODE_EDIT_ERROR_MESG"), null);
            return false;
        }
    }
}
