/*
 * Edits a build node in one modal dialog. invoke copies the node's case attributes and model list
 * into fields, and buildPanel lays out the optional target chooser, the case-attribute button and
 * the models table. The button handlers stage their changes in those fields and in _modelEdits.
 * commit writes the target, the staged case attributes and the model records, then revalidates the
 * node, and it runs only when the dialog reports closed with a true value. The advanced settings
 * dialog receives the same _modelEdits map, so commit hands its records on together with the add
 * and remove records.
 */
package oracle.dmt.dataminer.workflow.dialog.build;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.model.AbstractBuildNode;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.BuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningAttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningFunctionType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;
import oracle.dmt.dataminer.workflow.xmlschema.SuperviseBuildNodeType;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;

/**
 * Editor of a build node: the target of a supervised node, its case attributes and its models.
 * Adding and removing models and the advanced settings are staged and written to the node on OK,
 * in one transaction.
 */
public class BuildEditDialog {
    /**
     * The node being edited; set by invoke and read by the button handlers and by commit.
     */
    private AbstractBuildNode _node;
    /**
     * Staged model changes keyed by model id, committed on OK; a later record for the same id
     * replaces the earlier one.
     */
    private final HashMap<String, ModelEditRecord> _modelEdits = new HashMap<String, ModelEditRecord>();
    /**
     * Working copy of the case attributes; the node gets it only when commit stores it.
     */
    private CaseEditRecord _caseEdits;
    /**
     * Rows of the models table: the node's models, plus staged additions, minus staged removals;
     * table row indexes on the model side index this list.
     */
    private final List<ModelType> _models = new ArrayList<ModelType>();
    private final GenericTable _modelsTable = new GenericTable();
    /**
     * Created only for supervised nodes, so commit reads a null value as a node without a target
     * to write.
     */
    private JComboBox _targetCombo;

    /**
     * @param selectedModels models (or model names) to select first in the models table
     */
    public boolean invoke(final Context context, AbstractBuildNode node, List<?> selectedModels) {
        _node = node;
        final BuildNodeType data = (BuildNodeType)node.getData();
        _caseEdits = new CaseEditRecord(data.getCaseAttributes());
        if (data.getModels() != null)
            _models.addAll(data.getModels().getModel());
        try {
            JPanel panel = buildPanel(context, data);
            // Selection must follow buildPanel because the table has no model before then; a model
            // is selected when the list holds either the model object or its name.
            if (selectedModels != null)
                for (int i = 0; i < _models.size(); i++)
                    if (selectedModels.contains(_models.get(i)) || selectedModels.contains(_models.get(i).getName()))
                        _modelsTable.addRowSelectionInterval(i, i);
            JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), getTitle(node), JEWTDialog.BUTTON_DEFAULT);
            dlg.setContent(panel);
            dlg.setTitle(getTitle(node));
            dlg.setPreferredSize(new Dimension(600, 500));
            dlg.setResizable(true);
            dlg.addVetoableChangeListener(new VetoableChangeListener() {
                public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException {
                    // Commit runs only for a closed event with a true value, so other property
                    // changes and other closings write nothing.
                    if ("closed".equals(e.getPropertyName()) && Boolean.TRUE.equals(e.getNewValue()))
                        commit(data);
                }
            });
            return WizardLauncher.runDialog(dlg);
        } catch (Exception ex) {
            // Any exception that reaches here is shown in an error dialog and reported to the
            // caller as false.
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, BuildEditorLrb.get("DATA_USAGE_DIALOG_FAIL_TITLE"),
                                                BuildEditorLrb.get("DATA_USAGE_DIALOG_FAIL_MSG"), null);
            return false;
        }
    }

    /**
     * Picks the title key from the node's mining function; a function outside the six listed keeps
     * the generic build-edit title.
     */
    private static String getTitle(AbstractBuildNode node) {
        MiningFunctionType function = node.getMiningFunction();
        String key = "BUILD_EDIT_DIALOG_TITLE";
        if (function == MiningFunctionType.CLASSIFICATION)
            key = "EDIT_CLASSIFICATION_NODE_TITLE";
        else if (function == MiningFunctionType.REGRESSION)
            key = "EDIT_REGRESSION_NODE_TITLE";
        else if (function == MiningFunctionType.CLUSTERING)
            key = "EDIT_CLUSTERING_NODE_TITLE";
        else if (function == MiningFunctionType.ASSOCIATION_RULES)
            key = "EDIT_ASSOCIATION_NODE_TITLE";
        else if (function == MiningFunctionType.FEATURE_EXTRACTION)
            key = "EDIT_FEATURE_EXTRACTION_NODE_TITLE";
        else if (function == MiningFunctionType.ANOMALY_DETECTION)
            key = "EDIT_ANOMALY_DETECTION_NODE_TITLE";
        return BuildEditorLrb.get(key);
    }

    private JPanel buildPanel(final Context context, BuildNodeType data) {
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEADING));
        if (data instanceof SuperviseBuildNodeType) {
            _targetCombo = new JComboBox();
            // Index 0 is this hint, not an attribute, so commit treats a selected index of 0 as no
            // target.
            _targetCombo.addItem(BuildEditorLrb.get("BUILD_NODE_TARGET_HINT"));
            if (data.getMiningAttributes() != null)
                for (MiningAttributeType attribute : data.getMiningAttributes().getMiningAttribute())
                    _targetCombo.addItem(attribute.getName());
            AttributeType target = ((SuperviseBuildNodeType)data).getTargetAttribute();
            // The combo is not editable, so a name that is not among the mining attributes finds
            // no item and the hint stays selected.
            if (target != null && target.getName() != null)
                _targetCombo.setSelectedItem(target.getName());
            JLabel label = new JLabel(BuildEditorLrb.get("BUILD_NODE_TARGET"));
            label.setLabelFor(_targetCombo);
            top.add(label);
            top.add(_targetCombo);
        }
        JButton caseButton = new JButton(BuildEditorLrb.get("BUILD_NODE_SELECT_CASE_ID"));
        caseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                editCaseAttributes();
            }
        });
        top.add(new JLabel(BuildEditorLrb.get("BUILD_NODE_CASEID")));
        top.add(caseButton);

        // Add and remove change _models and then fire a data change on this table model to refresh
        // the rows.
        _modelsTable.setModel(new AdvancedSettingsPanel.ModelsTableModel(_models));
        _modelsTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        ControlBar buttons = new ControlBar();
        JButton add = new JButton(BuildEditorLrb.get("BUILD_MODEL_ADD"));
        add.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addModel(context);
            }
        });
        JButton remove = new JButton(BuildEditorLrb.get("BUILD_MODEL_REMOVE"));
        remove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                removeSelectedModels();
            }
        });
        JButton advanced = new JButton(BuildEditorLrb.get("ADVANCED_SETTITNGS_TITLE"));
        advanced.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                List<ModelType> selected = new ArrayList<ModelType>();
                // getSelectedRowsInModel gives model-side indexes, which are the ones that index
                // _models.
                for (int row : _modelsTable.getSelectedRowsInModel())
                    selected.add(_models.get(row));
                // Gets _modelEdits itself together with the selected models in table order; commit
                // later passes that same map to commitModelEdits.
                new AdvancedSettingsDialog().invoke(context, _node, selected, _modelEdits);
            }
        });
        buttons.add(add);
        buttons.add(remove);
        buttons.add(advanced);
        ComponentWithTitlebar<JComponent> models = new ComponentWithTitlebar<JComponent>();
        models.setComponent(new JScrollPane(_modelsTable));
        models.setLabel(new JLabel(BuildEditorLrb.get("BUILD_MODEL_SETTINGS_LBL")));
        models.setControlBar(buttons);

        JPanel panel = new JPanel(new BorderLayout(0, 6));
        panel.add(top, BorderLayout.NORTH);
        panel.add(models, BorderLayout.CENTER);
        return panel;
    }

    /** Opens the case attribute list on the staged copy. */
    private void editCaseAttributes() {
        // The panel works on _caseEdits, the staged copy, and doWork runs only on the same true
        // closed event that triggers commit in invoke.
        final CaseAttributesPanel panel = new CaseAttributesPanel(_node, _caseEdits);
        JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), BuildEditorLrb.get("CASE_ATTRIBUTES_DIALOG_TITLE"),
                                        JEWTDialog.BUTTON_DEFAULT);
        dlg.setContent(panel);
        dlg.setTitle(BuildEditorLrb.get("CASE_ATTRIBUTES_DIALOG_TITLE"));
        dlg.setResizable(true);
        dlg.addVetoableChangeListener(new VetoableChangeListener() {
            public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException {
                if ("closed".equals(e.getPropertyName()) && Boolean.TRUE.equals(e.getNewValue()))
                    panel.doWork();
            }
        });
        WizardLauncher.runDialog(dlg);
    }

    /** Stages a model the user names and picks the algorithm of, and selects it. */
    private void addModel(Context context) {
        // The name check sees _models, so staged additions count as used names; a null result
        // means the user cancelled.
        ModelType model = new NewModelDialog().invoke(context, _node, _models);
        if (model == null)
            return;
        ModelEditRecord record = new ModelEditRecord(ModelEditRecord.NEW, model);
        record.setIsNew();
        // Keyed by id, so this NEW record replaces any earlier record for that id.
        _modelEdits.put(model.getId(), record);
        _models.add(record.getModel());
        ((AbstractTableModel)_modelsTable.getModel()).fireTableDataChanged();
        // Selects the appended row: with three rows before the add, the new model is row 3 (size 4
        // minus 1).
        _modelsTable.setRowSelectionInterval(_models.size() - 1, _models.size() - 1);
    }

    /** Stages the removal of the selected models after the user confirms. */
    private void removeSelectedModels() {
        int[] rows = _modelsTable.getSelectedRowsInModel();
        // Nothing happens without a selection or when the user declines the confirmation.
        if (rows.length == 0 ||
            !MessageDialog.confirm(Ide.getMainWindow(), BuildEditorLrb.get("REMOVE_MODELS_MSG"),
                                   BuildEditorLrb.get("REMOVE_MODELS_TITLE"), null))
            return;
        // Models are gathered before any removal because removing by index would shift later rows:
        // with rows 1 and 2 selected, removing row 1 first would move the old row 2 to index 1.
        List<ModelType> removed = new ArrayList<ModelType>();
        for (int row : rows)
            removed.add(_models.get(row));
        for (ModelType model : removed) {
            // A DELETE record replaces any NEW record for the same id, so a model added and then
            // removed in one session ends staged for deletion.
            _modelEdits.put(model.getId(), new ModelEditRecord(ModelEditRecord.DELETE, model));
            _models.remove(model);
        }
        ((AbstractTableModel)_modelsTable.getModel()).fireTableDataChanged();
    }

    /** Writes the target, the case attributes and the staged model edits to the node. */
    private void commit(BuildNodeType data) {
        if (_targetCombo != null) {
            SuperviseBuildNodeType supervised = (SuperviseBuildNodeType)data;
            // Index 0 is the hint, so it maps to no target.
            Object name = _targetCombo.getSelectedIndex() > 0 ? _targetCombo.getSelectedItem() : null;
            AttributeType current = supervised.getTargetAttribute();
            String currentName = current == null ? null : current.getName();
            // The target is replaced only when the chosen name differs from the current one, null
            // included; an unchanged target keeps its existing object.
            if (name == null ? currentName != null : !name.equals(currentName)) {
                AttributeType target = null;
                // Builds the new target from the mining attribute with that name, the last one if
                // several match; when none matches, as for no target, target stays null and the
                // target is cleared.
                for (MiningAttributeType attribute : data.getMiningAttributes().getMiningAttribute())
                    if (attribute.getName().equals(name))
                        target = MetaDataHelper.createAttributeFrom(attribute);
                supervised.setTargetAttribute(target);
            }
        }
        // Replaces the node's case attributes with the staged copy, whether or not the case dialog
        // was opened.
        data.setCaseAttributes(_caseEdits.getCaseAttributes());
        // Hands the staged model records to commitModelEdits under the EDIT_NODE transaction name.
        AdvancedSettingsDialog.commitModelEdits(_node, _modelEdits, BuildEditorLrb.get("EDIT_NODE"));
        // Validation runs last so it sees the target, case attributes and model records just
        // written.
        _node.validateAfterEdit();
    }
}
