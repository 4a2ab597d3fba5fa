/*
 * Supplies the property inspector rows for a Feature Extraction Build node: seven build-related
 * rows in a single build group, followed by the common rows the base model adds. Each row's
 * position comes from a RowIndex constant numbered consecutively from getInitialIndex, and the
 * constructor inserts the rows at those positions. getValueAt maps a column key to a field of the
 * row's Property. setValueAt sends edits of the seven build rows to the workflow node as
 * ComplexProperty values and hands every other edit to the base class.
 */
package oracle.dmt.dataminer.workflow.inspect.feature;

import java.util.List;

import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.PreferencesLrb;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.inspect.AbstractNodePropertyModel;
import oracle.dmt.dataminer.workflow.inspect.Property;
import oracle.dmt.dataminer.workflow.inspect.PropertyGroupImpl;
import oracle.dmt.dataminer.workflow.inspect.PropertyLrb;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodeInspectorElement;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;
import oracle.ide.inspector.IdePropertyModel;
import oracle.ide.model.Element;

/**
 * This class implements the PropertyModel interface for the Feature Extraction Build Node.
 *
 */
public class FeatureExtractionBuildNodePropertyModel extends AbstractNodePropertyModel {

    /**
     * This counter is advanced once per RowIndex constant, in declaration order, so it ends one
     * past COMMENT.
     */
    private static int PROPERTY_START_INDEX = getInitialIndex();

    /**
     * Gives the base model the positions of the name and comment rows in this layout.
     */
    @Override
    protected int getRowIndexforNAME() {
        return RowIndex.NAME;
    }

    @Override
    protected int getRowIndexforCOMMENT() {
        return RowIndex.COMMENT;
    }

    public FeatureExtractionBuildNodePropertyModel(final Context context) {
        super(context);

        Element[] selected = context.getSelection();
        // When more than one element is selected, the constructor returns without adding any build
        // rows.
        if (selected != null && selected.length > 1) {
            return;
        }
        // The single selected element's data must be a WorkflowNodeInspectorElement, and its
        // NodeType name becomes the value of each build row.
        WorkflowNodeInspectorElement workflowNodeInspectorElement = (WorkflowNodeInspectorElement)selected[0].getData();
        NodeType nodeType = workflowNodeInspectorElement.getNode().getData();

        List rows = getRows();

        Property modelAddedRemoved = new Property("modelAddedorRemoved", PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_VIEW_PROPERTY_MODEL"),
                                                  nodeType.getName(),
                                                  PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_VIEW_PROPERTY_MODEL_DESCRIPTION"),
                                                  Groups.CUSTOM_BUILD);
        // List.add(int, E) requires the index to be at most the current size, so these inserts
        // must stay in ascending RowIndex order.
        rows.add(RowIndex.MODEL_ADDED_REMOVED, modelAddedRemoved);

        Property algorithmSettings = new Property("algTreeSettings", PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_ALGORITHM"),
                                                  nodeType.getName(),
                                                  PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_ALGORITHM_DESCRIPTION"),
                                                  Groups.CUSTOM_BUILD);
        rows.add(RowIndex.ALGORITHM_SETTINGS, algorithmSettings);

        // The id strings given here are not used by setValueAt, which routes edits by row index
        // instead.
        Property caseIds = new Property("caseAttributes", PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_CASE_ID"),
                                        nodeType.getName(),
                                        PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_CASE_ID_DESCRIPTION"),
                                        Groups.CUSTOM_BUILD);
        rows.add(RowIndex.CASE_IDS, caseIds);

        Property modelsRerun = new Property("modelsRerun", PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_BUTTON_MARK_FOR_RERUN_BUILD"),
                                            nodeType.getName(),
                                            PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_BUTTON_MARK_FOR_RERUN_BUILD"),
                                            Groups.CUSTOM_BUILD);
        rows.add(RowIndex.MODELS_RERUN, modelsRerun);

        Property modelAnnotation = new Property("modelAnnotation", PropertyLrb.get("PI_CLASS_BUILD_GROUP_MODEL_ANNOTATION"),
                nodeType.getName(),
                PropertyLrb.get("PI_CLASS_BUILD_GROUP_MODEL_ANNOTATION_DESCRIPTION"),
                Groups.CUSTOM_BUILD);
        rows.add(RowIndex.MODEL_ANNOTATION , modelAnnotation);

        Property modelName = new Property("modelName", PropertyLrb.get("PI_CLASS_BUILD_GROUP_MODEL_NAME"),
                                          nodeType.getName(),
                                          PropertyLrb.get("PI_CLASS_BUILD_GROUP_MODEL_NAME_DESCRIPTION"),
                                          Groups.CUSTOM_BUILD);
        rows.add(RowIndex.MODEL_NAME, modelName);

        Property modelUseForOutput = new Property("modelUseForOutput", PropertyLrb.get("PI_CLASS_BUILD_GROUP_MODEL_USEFOR_OUTPUT"),
                                                  nodeType.getName(),
                                                  PropertyLrb.get("PI_CLASS_BUILD_GROUP_MODEL_USEFOR_OUTPUT_DESCRIPTION"),
                                                  Groups.CUSTOM_BUILD);
        rows.add(RowIndex.MODEL_USEFOROUTPUT, modelUseForOutput);
        
        // The common rows follow the seven build rows, which matches NAME and COMMENT being the
        // last RowIndex values.
        addCommonProperties(nodeType, rows);
    }

    @Override
    public Object getValueAt(int row, int column) {
        Property rowItem = getRows().get(row);
        Object[] columnMapping = getColumnMapping();
        Object result = null;

        // Make sure the row and column are in range, otherwise return "DOES_NOT_EXIST"
        if (row < 0 || row >= getRowCount() || column < 0 || column >= columnMapping.length) {
            return PropertyModel.DOES_NOT_EXIST;
        }

        Object columnType = columnMapping[column];
        // Column keys are compared by identity. For example, COLUMN_VALUE and COLUMN_DISPLAY_VALUE
        // both return the row's raw value, while COLUMN_ID and COLUMN_NAME both return its id.
        if (columnType == PropertyModel.COLUMN_ID) {
            result = rowItem.getId();
        } else if (columnType == PropertyModel.COLUMN_GROUP) {
            result = rowItem.getGroup();
        } else if (columnType == PropertyModel.COLUMN_DISPLAY_NAME) {
            result = rowItem.getDisplayName();
        } else if (columnType == PropertyModel.COLUMN_DISPLAY_VALUE) {
            result = rowItem.getValue();
        } else if (columnType == PropertyModel.COLUMN_DESCRIPTION) {
            result = rowItem.getDescription();
        } else if (columnType == PropertyModel.COLUMN_NAME) {
            result = rowItem.getId();
        } else if (columnType == PropertyModel.COLUMN_VALUE) {
            result = rowItem.getValue();
        } else if (columnType == PropertyModel.COLUMN_EDITOR_FACTORY_2) {
            // Each call creates a new editor factory for the row's Property.
            result = new AbstractNodePropertyModel.PropertyEditorFactory2(rowItem);
        } else if (columnType == PropertyModel.COLUMN_IS_WRITABLE) {
            result = isCellEditable(row, column);
        } else if (columnType == PropertyModel.COLUMN_IS_HIDDEN) {
            // Rows are never reported as hidden.
            result = Boolean.valueOf(false);
        } else if (columnType == IdePropertyModel.COLUMN_HELP) {
            // This is the help topic id for this node's inspector page.
            result = "feature_node_pi";
        } else {
            result = PropertyModel.DOES_NOT_EXIST;
        }
        return result;
    }

    @Override
    public void setValueAt(Object newValue, int row, int column) {        
        // This version calls the base setValueAt only for cells it does not handle itself, so an
        // edited build row bypasses the base handling.
        Object[] columnMapping = getColumnMapping();
        Object columnType = columnMapping[column];
        List rows = getRows();
        if (columnType == PropertyModel.COLUMN_ID) {
            WorkflowNodeInspectorElement workFlowInspectorElement = _workflowNodeInspectorElement;
            // The seven build rows share one path, whatever row among them was edited.
            if (row == RowIndex.MODEL_ADDED_REMOVED || (row == RowIndex.ALGORITHM_SETTINGS) || row == RowIndex.CASE_IDS || (row == RowIndex.MODELS_RERUN) ||
                    row == RowIndex.MODEL_ANNOTATION  || row == RowIndex.MODEL_NAME || row == RowIndex.MODEL_USEFOROUTPUT ) {
                // A value that is not a ComplexProperty makes this cast throw ClassCastException.
                ComplexProperty complexNewValue = (ComplexProperty)newValue;
                ((Property)rows.get(row)).setValue(newValue);
                workFlowInspectorElement.updateNode(complexNewValue);
            }
            else {
               // Edits to other rows with a COLUMN_ID key, such as the name and comment rows, are
               // left to the base model.
               super.setValueAt(newValue, row, column);
            } 
        }
        else {
           // All non-COLUMN_ID columns go straight to the base model.
           super.setValueAt(newValue, row, column);                       
        }
    }

    /**
     * Every build row shares this one group, whose title comes from PreferencesLrb.
     */
    protected static class Groups {
        public static final PropertyGroupImpl CUSTOM_BUILD =
            new PropertyGroupImpl(PreferencesLrb.get("PI_BUILD_NODE_GROUP_BUILD_TITLE"));

    }
    
    /**
     * If getInitialIndex returns k, the seven build rows take k through k+6, NAME takes k+7 and
     * COMMENT takes k+8.
     */
    interface RowIndex {
        int MODEL_ADDED_REMOVED = PROPERTY_START_INDEX++;
        int ALGORITHM_SETTINGS = PROPERTY_START_INDEX++;
        int CASE_IDS = PROPERTY_START_INDEX++;
        int MODELS_RERUN = PROPERTY_START_INDEX++;
        int MODEL_ANNOTATION = PROPERTY_START_INDEX++;
        int MODEL_NAME = PROPERTY_START_INDEX++;
        int MODEL_USEFOROUTPUT = PROPERTY_START_INDEX++;
        // typically this is last
        int NAME = PROPERTY_START_INDEX++;
        int COMMENT = PROPERTY_START_INDEX++;
    }

}
