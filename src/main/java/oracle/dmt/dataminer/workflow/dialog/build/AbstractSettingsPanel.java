package oracle.dmt.dataminer.workflow.dialog.build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

import oracle.dmt.dataminer.workflow.model.AbstractBuildNode;
import oracle.dmt.dataminer.workflow.xmlschema.BuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;
import oracle.ide.Context;

/**
 * Base of the panels of the advanced settings that edit the models selected in its models table.
 * Edits go to staged copies of the models, one ModelEditRecord per model id in the shared
 * lookup, never to the node's models themselves.
 */
@SuppressWarnings("serial")
public abstract class AbstractSettingsPanel extends JPanel {
    private final AdvancedSettingsPanel _parentPanel;
    private final Context _context;
    private final AbstractBuildNode _buildNode;
    private final BuildNodeType _metadataCopy;
    private final HashMap<String, ModelEditRecord> _modelEditLookup;
    private List<ModelType> _selectedModels = new ArrayList<ModelType>();

    /**
     * @param initialBuildNode copy of the build node's data, its attributes in table row order
     * @param modelEditLookup  staged model edits by model id
     */
    public AbstractSettingsPanel(AdvancedSettingsPanel parentPanel, Context context, AbstractBuildNode buildNode,
                                 BuildNodeType initialBuildNode, HashMap<String, ModelEditRecord> modelEditLookup) {
        _parentPanel = parentPanel;
        _context = context;
        _buildNode = buildNode;
        _metadataCopy = initialBuildNode;
        _modelEditLookup = modelEditLookup;
    }

    public Context getContext() {
        return _context;
    }

    public AdvancedSettingsPanel getParentPanel() {
        return _parentPanel;
    }

    public AbstractBuildNode getWorkflowNode() {
        return _buildNode;
    }

    /** The copy of the build node's data the dialog works on. */
    public BuildNodeType getMetadataCopy() {
        return _metadataCopy;
    }

    /** The models selected in the parent's models table. */
    public List<ModelType> getSelectedModels() {
        return _selectedModels;
    }

    /** All models of the parent's models table, in model order. */
    public List<ModelType> getModelsDataList() {
        return _parentPanel.getModelsDataList();
    }

    /** Model indices of the rows selected in the parent's models table. */
    public int[] getSelectedModelRowsInModel() {
        return _parentPanel.getSelectedModelRowsInModel();
    }

    /** The staged copy of model, or null when it has not been edited. */
    public ModelType findEditedModel(ModelType model) {
        ModelEditRecord record = _modelEditLookup.get(model.getId());
        return record == null ? null : record.getModel();
    }

    /** Stages a copy of model for edits of the given kind (ModelEditRecord.CHANGE ...). */
    public ModelEditRecord addEditedModelRecord(ModelType model, int editType) {
        ModelEditRecord record = new ModelEditRecord(editType, model);
        _modelEditLookup.put(model.getId(), record);
        return record;
    }

    /**
     * Takes the models now selected in the parent's table. Returns true when they differ from the
     * previous ones and are not empty; with none selected the empty-selection UI is shown.
     */
    protected boolean handleModelSelectionChanged(ListSelectionModel lsm) {
        List<ModelType> models = new ArrayList<ModelType>();
        List<ModelType> all = getModelsDataList();
        for (int row : getSelectedModelRowsInModel())
            models.add(all.get(row));
        if (models.equals(_selectedModels) && !models.isEmpty())
            return false;
        _selectedModels = models;
        if (models.isEmpty()) {
            loadEmptySelectionUI();
            return false;
        }
        return true;
    }

    /** Called when the staged metadata of the selected models changed elsewhere. */
    protected abstract void handleModelMetadataChanged();

    /** Shows the panel's content for an empty model selection. */
    protected abstract void loadEmptySelectionUI();
}
