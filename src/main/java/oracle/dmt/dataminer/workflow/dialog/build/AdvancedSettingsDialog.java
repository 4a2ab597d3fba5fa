package oracle.dmt.dataminer.workflow.dialog.build;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.workflow.model.AbstractBuildNode;
import oracle.dmt.dataminer.workflow.xmlschema.BuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.dialogs.WizardLauncher;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * The advanced settings of a build node in a dialog. Opened on its own it writes the staged model
 * edits to the node on OK; opened from the build node editor with that editor's lookup it leaves
 * them staged there.
 */
public class AdvancedSettingsDialog {

    /**
     * @param selectedModels  models (or model names) to select first; null selects the first
     * @param modelEditLookup the caller's staged edits, or null for a dialog that commits itself
     */
    public boolean invoke(Context context, final AbstractBuildNode node, List<?> selectedModels,
                          HashMap<String, ModelEditRecord> modelEditLookup) {
        final boolean commit = modelEditLookup == null;
        final HashMap<String, ModelEditRecord> lookup =
            commit ? new HashMap<String, ModelEditRecord>() : modelEditLookup;
        try {
            final AdvancedSettingsPanel panel = new AdvancedSettingsPanel(context, node, lookup);
            if (selectedModels != null && !selectedModels.isEmpty())
                panel.selectModels(selectedModels);
            JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), BuildEditorLrb.get("ADVANCED_SETTITNGS_TITLE"),
                                            JEWTDialog.BUTTON_DEFAULT);
            dlg.setContent(panel);
            dlg.setTitle(BuildEditorLrb.get("ADVANCED_SETTITNGS_TITLE"));
            dlg.setPreferredSize(new Dimension(750, 600));
            dlg.setResizable(true);
            dlg.addVetoableChangeListener(new VetoableChangeListener() {
                public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException {
                    if (!"closed".equals(e.getPropertyName()) || !Boolean.TRUE.equals(e.getNewValue()))
                        return;
                    if (!panel.applyAlgorithmSettings())
                        throw new PropertyVetoException("panel", e);
                    if (commit)
                        commitModelEdits(node, lookup, BuildEditorLrb.get("ADVANCED_SETTITNGS_TITLE"));
                }
            });
            return WizardLauncher.runDialog(dlg);
        } catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, BuildEditorLrb.get("DATA_USAGE_DIALOG_FAIL_TITLE"),
                                                BuildEditorLrb.get("DATA_USAGE_DIALOG_FAIL_MSG"), null);
            return false;
        }
    }

    /**
     * Writes staged model edits to the node in one transaction: a changed model replaces the model
     * of the same id, a deleted one is removed, a new one is added. The node is then validated.
     */
    static void commitModelEdits(AbstractBuildNode node, Map<String, ModelEditRecord> lookup, String transaction) {
        if (lookup.isEmpty())
            return;
        CommandProcessor cp = CommandProcessor.getInstance();
        cp.beginTrans(transaction);
        try {
            BuildNodeType data = (BuildNodeType)node.getData();
            if (data.getModels() == null)
                data.setModels(new BuildNodeType.Models());
            List<ModelType> models = data.getModels().getModel();
            for (ModelEditRecord record : lookup.values()) {
                String id = record.getModel().getId();
                int index = -1;
                for (int i = 0; i < models.size(); i++)
                    if (id != null && id.equals(models.get(i).getId()))
                        index = i;
                if (record.getEditType() == ModelEditRecord.DELETE) {
                    if (index >= 0)
                        models.remove(index);
                } else if (index >= 0) {
                    models.set(index, record.getModel());
                } else {
                    models.add(record.getModel());
                }
            }
            lookup.clear();
            node.validateAfterEdit();
        } catch (Exception ex) {
            cp.abortTrans();
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, BuildEditorLrb.get("DATA_USAGE_DIALOG_FAIL_TITLE"),
                                                BuildEditorLrb.get("DATA_USAGE_DIALOG_FAIL_MSG"), null);
        } finally {
            cp.endTrans();
        }
    }
}
