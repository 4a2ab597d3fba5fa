package oracle.dmt.dataminer.workflow.dialog.build;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.server.model.MiningAlgorithms;
import oracle.dmt.dataminer.server.model.Model;
import oracle.dmt.dataminer.server.model.ModelGeneralDescription;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.WorkflowUtils;
import oracle.dmt.dataminer.workflow.model.AbstractBuildNode;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.xmlschema.BuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningAlgorithmType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

/**
 * Asks for the algorithm and the name of a model to add to a build node, built in the schema of
 * the workflow's connection. OK refuses a name that is
 * empty or too long, is not a database object name, or is already used by a model of the workflow
 * or by a model in the database.
 */
public class NewModelDialog {
    public static final int MAX_NAME_LENGTH = 30;

    /**
     * The new model, or null when the user cancels.
     * @param dialogModels the models the build node's editor shows, those added there included
     */
    public ModelType invoke(final Context context, final AbstractBuildNode node, final List<ModelType> dialogModels) {
        final List<MiningAlgorithmType> algorithms = node.getAlgorithms();
        final JComboBox<String> algorithm = new JComboBox<String>();
        for (MiningAlgorithmType a : algorithms)
            algorithm.addItem(MiningAlgorithms.translateFromODMServerAlgorithm(a.value()));
        final JTextField name = new JTextField(defaultName(node, algorithms.get(0), dialogModels), 20);
        algorithm.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                name.setText(defaultName(node, algorithms.get(algorithm.getSelectedIndex()), dialogModels));
            }
        });
        JPanel panel = new JPanel(new GridLayout(2, 2, 5, 5));
        panel.add(new JLabel(BuildEditorLrb.get("MODEL_ALGO")));
        panel.add(algorithm);
        panel.add(new JLabel(BuildEditorLrb.get("BUILD_NAME")));
        panel.add(name);
        JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), BuildEditorLrb.get("NEW_MODEL_DIALOG_TITLE"),
                                        JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
        dlg.setContent(panel);
        dlg.setTitle(BuildEditorLrb.get("NEW_MODEL_DIALOG_TITLE"));
        dlg.addVetoableChangeListener(new VetoableChangeListener() {
            public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException {
                if (!"closed".equals(e.getPropertyName()) || !Boolean.TRUE.equals(e.getNewValue()))
                    return;
                String error = checkModelName(context, node, name.getText().trim(), dialogModels);
                if (error != null) {
                    MessageDialog.error(Ide.getMainWindow(), error, BuildEditorLrb.get("ADD_NAME_ERROR_TITLE"), null);
                    throw new PropertyVetoException(error, e);
                }
            }
        });
        if (!WizardLauncher.runDialog(dlg))
            return null;
        ModelType model = node.createModel(algorithms.get(algorithm.getSelectedIndex()), name.getText().trim(),
                                          node.getModel().getNextNewIdString());
        try {
            model.setSchema(((WorkflowNode)context.getNode()).getConnectionFolder().getUserAccountName());
        } catch (Exception e) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, BuildEditorLrb.get("DATA_USAGE_DIALOG_FAIL_TITLE"),
                                                BuildEditorLrb.get("DATA_USAGE_DIALOG_FAIL_MSG"), null);
            return null;
        }
        return model;
    }

    /** The names of the models of every build node of the workflow and of the editor. */
    private static List<String> usedNames(AbstractBuildNode node, List<ModelType> dialogModels) {
        List<String> names = new ArrayList<String>();
        for (AbstractNode other : node.getModel().getNodes()) {
            if (other instanceof AbstractBuildNode && other != node)
                for (ModelType model : MetaDataHelper.getModelsCollection((BuildNodeType)other.getData()))
                    names.add(model.getName());
        }
        for (ModelType model : dialogModels)
            names.add(model.getName());
        return names;
    }

    /** The algorithm's name with the first number that makes it unused, e.g. DECISION_TREE_1. */
    private static String defaultName(AbstractBuildNode node, MiningAlgorithmType algorithm, List<ModelType> dialogModels) {
        List<String> used = usedNames(node, dialogModels);
        String base = algorithm.value().replace("ALGO_", "");
        int n = 1;
        while (used.contains(base + "_" + n))
            n++;
        return base + "_" + n;
    }

    /**
     * The message refusing name as the name of a new model of node, or null when it is free: it
     * must have 1 to 30 characters, be a database object name, and be used neither by a model of
     * the workflow (dialogModels included) nor by a model of the user's schema.
     */
    public static String checkModelName(Context context, AbstractBuildNode node, String name, List<ModelType> dialogModels) {
        if (name.length() == 0 || name.length() > MAX_NAME_LENGTH)
            return MessageFormat.format(BuildEditorLrb.get("ADD_NAME_ERROR"), MAX_NAME_LENGTH);
        if (!WorkflowUtils.validateDBObjectName(name))
            return BuildEditorLrb.get("MODEL_NAME_INVALID_TITLE");
        if (usedNames(node, dialogModels).contains(name))
            return BuildEditorLrb.get("MODEL_NAME_IN_USE_WFCUR");
        try {
            Connection conn = Connections.getUniqueConnection(context);
            try {
                Model model = new Model(conn.getMetaData().getUserName(), name);
                model.load(conn);
                if (model.getModelGeneralDescription() != ModelGeneralDescription._NONE)
                    return BuildEditorLrb.get("MODEL_NAME_IN_USE_PHYS").trim();
            } finally {
                conn.close();
            }
        } catch (Exception e) {
            // The dictionary cannot be read: only the workflow's names are checked.
        }
        return null;
    }
}
