/*
 * Builds a dialog with only a Close button around a TargetValuesPanel for the given target name,
 * data type and values, runs it through WizardLauncher and returns that result. Any exception
 * while building or running it is shown in an exception dialog over the main window, and the
 * method then returns false.
 */
package oracle.dmt.dataminer.workflow.dialog.model;

import java.awt.Dimension;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.workflow.model.AbstractModelNode;
import oracle.dmt.dataminer.workflow.xmlschema.TargetValues;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * Shows the target values of a model node's classification models.
 */
public class TargetValuesDialog {

    public boolean invoke(Context context, AbstractModelNode node, String targetName, String targetDataType,
                          TargetValues targetValues) {
        try {
            JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), DialogsLrb.get("TARGET_VALUES_DIALOG_TITLE"),
                                            JEWTDialog.BUTTON_CLOSE);
            dlg.setContent(new TargetValuesPanel(targetName, targetDataType, targetValues));
            dlg.setTitle(DialogsLrb.get("TARGET_VALUES_DIALOG_TITLE"));
            // A starting size of 400 by 450 pixels; since the dialog is resizable, the user can
            // change it afterwards.
            dlg.setPreferredSize(new Dimension(400, 450));
            dlg.setResizable(true);
            return WizardLauncher.runDialog(dlg);
        } catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, DialogsLrb.get("TARGET_VALUES_DIALOG_ERROR_TITLE"),
                                                DialogsLrb.get("TARGET_VALUES_DIALOG_ERROR_MESG"), null);
            return false;
        }
    }
}
