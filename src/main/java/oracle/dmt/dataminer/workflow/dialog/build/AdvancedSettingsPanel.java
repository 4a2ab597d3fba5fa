/*
 * Lays out a build node's models in a table above tabs for data usage and algorithm settings, and
 * routes the table selection to those tabs. The constructor builds the model list from the node's
 * data, adjusted by staged NEW and DELETE records. A selection listener first applies the shown
 * algorithm panel; only if that succeeds does it pass the selection to the data usage panel and
 * rebuild the algorithm tab. Algorithm settings are cached per model id and, when modified,
 * written into a staged record's model. The edit lookup is shared with the caller, which decides
 * when edits reach the node.
 */
package oracle.dmt.dataminer.workflow.dialog.build;

import java.awt.BorderLayout;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.server.model.MiningAlgorithms;
import oracle.dmt.dataminer.server.model.MiningModelSettings;
import oracle.dmt.dataminer.server.model.Model;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.dialog.build.algorithm.AbstractPropertiesPanel;
import oracle.dmt.dataminer.workflow.dialog.build.algorithm.AlgSettingsLrb;
import oracle.dmt.dataminer.workflow.dialog.build.algorithm.CommonSettingDataObject;
import oracle.dmt.dataminer.workflow.dialog.build.algorithm.ModelDTBuildSettingsPanel;
import oracle.dmt.dataminer.workflow.model.AbstractBuildNode;
import oracle.dmt.dataminer.workflow.xmlschema.BuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningAlgorithmType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelSettingODMType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelSettingsODM;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controls.JTabbedPane2;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.ui.ComponentWithTitlebar;

/**
 * Advanced settings of a build node: its models above (those staged as added or removed in the
 * lookup included or left out), and for the selected models their data usage and, for a single
 * model with an editable algorithm, its algorithm settings. Edits are staged in the model edit
 * lookup, changed algorithm settings as the staged model's settings.
 */
@SuppressWarnings("serial")
public class AdvancedSettingsPanel extends JPanel {
    private final Context _context;
    private final AbstractBuildNode _node;
    private final BuildNodeType _metadataCopy;
    private final HashMap<String, ModelEditRecord> _modelEditLookup;
    /**
     * States are created on first request in getSettingState and returned unchanged afterwards, so
     * later lookup or database changes do not refresh them.
     */
    private final Map<String, CommonSettingDataObject> _settingStates = new HashMap<String, CommonSettingDataObject>();
    /**
     * This is the working list the table shows; the table model holds this same list, and the data
     * usage panel reads it through getModelsDataList.
     */
    private final List<ModelType> _models = new ArrayList<ModelType>();
    private final GenericTable _modelsTable = new GenericTable();
    private final JPanel _algorithmHolder = new JPanel(new BorderLayout());
    private DataUsagePanel _dataUsagePanel;
    /**
     * This is null when no algorithm panel is shown, which applyAlgorithmSettings treats as
     * nothing to apply.
     */
    private AbstractPropertiesPanel _algorithmPanel;

    public AdvancedSettingsPanel(Context context, AbstractBuildNode node, HashMap<String, ModelEditRecord> modelEditLookup) {
        _context = context;
        _node = node;
        // The copy is taken before any edit, while the model list below is filled from the node's
        // data itself, not from this copy.
        _metadataCopy = (BuildNodeType)MetaDataHelper.copyMetadataObject(node.getData());
        _modelEditLookup = modelEditLookup;
        BuildNodeType data = (BuildNodeType)node.getData();
        if (data.getModels() != null)
            _models.addAll(data.getModels().getModel());
        // NEW models are appended in the lookup's iteration order, and DELETE removes the entry of
        // the same id if one is present. A CHANGE record leaves the node's own model in the list;
        // its staged copy is found by id when needed.
        for (ModelEditRecord record : modelEditLookup.values()) {
            if (record.getEditType() == ModelEditRecord.NEW)
                _models.add(record.getModel());
            else if (record.getEditType() == ModelEditRecord.DELETE && indexOf(record.getModel()) >= 0)
                _models.remove(indexOf(record.getModel()));
        }
        initUI();
    }

    private void initUI() {
        _modelsTable.setModel(new ModelsTableModel(_models));
        _modelsTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        ComponentWithTitlebar<JComponent> models = new ComponentWithTitlebar<JComponent>();
        models.setComponent(new JScrollPane(_modelsTable));
        models.setLabel(new JLabel(BuildEditorLrb.get("BUILD_MODEL_SETTINGS_LBL")));

        _dataUsagePanel = new DataUsagePanel(this, _context, _node, _metadataCopy, _modelEditLookup);
        JTabbedPane2 tabs = new JTabbedPane2(JTabbedPane2.TOP);
        tabs.addTab(BuildEditorLrb.get("DATA_USAGE"), _dataUsagePanel);
        tabs.addTab(BuildEditorLrb.get("ALGO_SETTINGS"), new JScrollPane(_algorithmHolder));

        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, models, tabs);
        // The models pane takes 30% of any extra height and the tabs take 70%.
        split.setResizeWeight(0.3);
        setLayout(new BorderLayout());
        add(split, BorderLayout.CENTER);

        // This runs once per finished selection change. If the shown algorithm panel holds an
        // invalid value, the event is dropped, so both tabs keep showing the previous selection
        // while the table's selection has moved.
        _modelsTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (e.getValueIsAdjusting())
                    return;
                if (!applyAlgorithmSettings())
                    return;
                _dataUsagePanel.handleModelSelectionChanged(_modelsTable.getSelectionModel());
                showAlgorithmPanel();
            }
        });
        // The listener is attached first, so selecting row 0 here fires it and fills both tabs;
        // with no models no event fires, so the empty UI is loaded directly.
        if (_models.isEmpty())
            _dataUsagePanel.loadEmptySelectionUI();
        else
            _modelsTable.setRowSelectionInterval(0, 0);
    }

    /** Selects the rows of the given models (the rest of the selection is cleared). */
    public void selectModels(List<?> models) {
        // Clearing and each added row fire the selection listener. A row matches when the list
        // holds its model or that model's name; for example, ["M1"] selects the row whose model is
        // named M1.
        _modelsTable.clearSelection();
        for (int i = 0; i < _models.size(); i++)
            if (models.contains(_models.get(i)) || models.contains(_models.get(i).getName()))
                _modelsTable.addRowSelectionInterval(i, i);
    }

    /** The index in the models list of the model of the same id, or -1. */
    private int indexOf(ModelType model) {
        // Matches by id only and the first match wins; a null id on either side never matches, so
        // a DELETE record for such a model removes nothing.
        for (int i = 0; i < _models.size(); i++)
            if (_models.get(i).getId() != null && _models.get(i).getId().equals(model.getId()))
                return i;
        return -1;
    }

    public List<ModelType> getModelsDataList() {
        return _models;
    }

    public int[] getSelectedModelRowsInModel() {
        return _modelsTable.getSelectedRowsInModel();
    }

    public BuildNodeType getMetadataCopy() {
        return _metadataCopy;
    }

    public HashMap<String, ModelEditRecord> getModelEditLookup() {
        return _modelEditLookup;
    }

    /**
     * The algorithm settings of a model for this session: those chosen for it before (staged or
     * kept in the node), else those it was built with when it exists in the database, else the
     * algorithm defaults.
     */
    public CommonSettingDataObject getSettingState(ModelType model) {
        // A staged record's model settings win over the model's own. With neither set and a model
        // name present, the settings stored in the database for its schema and name are read.
        // Otherwise the state is built from an empty map. A failed database read also empties the
        // map, dropping any entries read before the failure.
        CommonSettingDataObject state = _settingStates.get(model.getId());
        if (state == null) {
            Map<String, String> values = new HashMap<String, String>();
            ModelEditRecord record = _modelEditLookup.get(model.getId());
            ModelSettingsODM kept = (record != null ? record.getModel() : model).getModelSettingsODM();
            if (kept != null) {
                for (ModelSettingODMType setting : kept.getModelSettingODM())
                    values.put(setting.getName(), setting.getValue());
            } else if (model.getName() != null) {
                try {
                    Connection conn = Connections.getSharedConnection(_context);
                    for (MiningModelSettings setting : new Model().getModelSetting(conn, model.getSchema(), model.getName()))
                        values.put(setting.getSettingName(), setting.getSettingValue());
                } catch (Exception e) {
                    // Not built or not reachable: the defaults apply.
                    values.clear();
                }
            }
            // The state is cached under the model id, so later calls for any model with that id
            // return this same object.
            state = new CommonSettingDataObject(model, values, Locale.getDefault());
            _settingStates.put(model.getId(), state);
        }
        return state;
    }

    /** The algorithm settings states created so far, by model id. */
    public Map<String, CommonSettingDataObject> getSettingStates() {
        return _settingStates;
    }

    /** Shows the settings panel of a single selected model whose algorithm has one. */
    private void showAlgorithmPanel() {
        // The previous panel is dropped first, so the tab stays empty and _algorithmPanel stays
        // null unless exactly one decision tree model is selected.
        _algorithmHolder.removeAll();
        _algorithmPanel = null;
        int[] rows = getSelectedModelRowsInModel();
        if (rows.length == 1) {
            ModelType model = _models.get(rows[0]);
            if (model.getMiningAlgorithm() == MiningAlgorithmType.DECISION_TREE) {
                _algorithmPanel = new ModelDTBuildSettingsPanel(this, model);
                _algorithmHolder.add(_algorithmPanel, BorderLayout.NORTH);
            }
        }
        _algorithmHolder.revalidate();
        _algorithmHolder.repaint();
    }

    /**
     * Applies the shown algorithm settings panel to its state; false (after a message) when a value
     * is invalid.
     */
    public boolean applyAlgorithmSettings() {
        if (_algorithmPanel == null)
            return true;
        _algorithmPanel.processInput();
        CommonSettingDataObject state = _algorithmPanel.getState();
        String error = state.getValidationError();
        // On an error the message is shown and false returned; the dialog's close listener turns
        // this into a veto, and the table listener ignores the selection change.
        if (error != null) {
            MessageDialog.error(Ide.getMainWindow(), error, AlgSettingsLrb.get("ALGORITHM_SETTINGS_ERROR_TITLE"), null);
            return false;
        }
        // An unmodified state stages nothing. When it is modified, an existing record is reused
        // and keeps its edit type, so a NEW model stays NEW; otherwise a CHANGE record is created
        // under the model's id.
        if (state.isModified()) {
            ModelType model = _algorithmPanel.getModel();
            ModelEditRecord record = _modelEditLookup.get(model.getId());
            if (record == null) {
                record = new ModelEditRecord(ModelEditRecord.CHANGE, model);
                _modelEditLookup.put(model.getId(), record);
            }
            // The staged model's settings are replaced by all current values, not only the changed
            // ones; for example, values {A=1, B=2} give two ODM settings, in the map's iteration
            // order.
            ModelSettingsODM settings = new ModelSettingsODM();
            for (Map.Entry<String, String> value : state.getValues().entrySet()) {
                ModelSettingODMType setting = new ModelSettingODMType();
                setting.setName(value.getKey());
                setting.setValue(value.getValue());
                settings.getModelSettingODM().add(setting);
            }
            record.getModel().setModelSettingsODM(settings);
        }
        return true;
    }

    /** Name and algorithm of each model of the list, which the table reads as it is. */
    static class ModelsTableModel extends AbstractTableModel {
        private final List<ModelType> _models;

        ModelsTableModel(List<ModelType> models) {
            _models = models;
        }

        public int getRowCount() {
            return _models.size();
        }

        public int getColumnCount() {
            return 2;
        }

        @Override
        public String getColumnName(int column) {
            return column == 0 ? BuildEditorLrb.get("BUILD_MODEL_NAME") : BuildEditorLrb.get("BUILD_MODEL_ALGORITHM");
        }

        public Object getValueAt(int row, int column) {
            ModelType model = _models.get(row);
            if (column == 0)
                return model.getName();
            // Column 1 shows the algorithm translated from its server value, and a null algorithm
            // shows an empty string.
            return model.getMiningAlgorithm() == null ? ""
                   : MiningAlgorithms.translateFromODMServerAlgorithm(model.getMiningAlgorithm().value());
        }
    }
}
