/*
 * Exposes the properties of one selected build workflow node to the IDE property inspector as a
 * table of rows. The constructor inserts fifteen custom rows, all in one build group, in the order
 * of the RowIndex constants, and then calls addCommonProperties. getValueAt answers the
 * inspector's per-column queries from the stored Property objects. setValueAt writes edits of the
 * custom rows back through the node's inspector element as ComplexProperty values and passes every
 * other edit to the base class. The row positions start at the index that the base class's
 * getInitialIndex returns, so the custom rows follow whatever rows come before that index.
 */
package oracle.dmt.dataminer.workflow.inspect;

import java.util.List;

import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.PreferencesLrb;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;
import oracle.ide.inspector.IdePropertyModel;
import oracle.ide.model.Element;

/**
 * Build Node
 *
 */
public class ModelBuildNodePropertyModel extends AbstractNodePropertyModel {
   
    // Row indexes for custom data mining properties (target attribute, case ID,
                                    // etc).
    interface RowIndex
    {
        /**
         * Each constant takes the current counter value and then increments it, so the values run
         * consecutively in declaration order. If getInitialIndex() returns k, TARGET is k,
         * MODEL_ADDED_REMOVED is k+1 and COMMENT is k+16. Inserting or moving a constant shifts
         * every later row, so the rows.add calls in the constructor must keep the same order.
         */
        int TARGET = PROPERTY_START_INDEX++;
        int MODEL_ADDED_REMOVED = PROPERTY_START_INDEX++;
        int TUNING = PROPERTY_START_INDEX++;
        int ALGORITHM_SETTINGS = PROPERTY_START_INDEX++;
        int SPLIT_VALUE = PROPERTY_START_INDEX++;
        int CASE_IDS = PROPERTY_START_INDEX++;
        int TEST_OPTIONS_CHANGED = PROPERTY_START_INDEX++;
        int TEST_SETTINGS_CHANGED = PROPERTY_START_INDEX++;
        int MODELS_RERUN = PROPERTY_START_INDEX++;
        int TESTS_RERUN = PROPERTY_START_INDEX++;
        int TESTS_ADDED_REMOVED = PROPERTY_START_INDEX++;
        int COST_BENEFIT = PROPERTY_START_INDEX++;
        int MODEL_ANNOTATION = PROPERTY_START_INDEX++;
        int MODEL_NAME = PROPERTY_START_INDEX++;
        int MODEL_USEFOROUTPUT = PROPERTY_START_INDEX++;
        /**
         * NAME and COMMENT are declared last, so their indexes come after all fifteen build rows,
         * and the two overrides below report these positions.
         */
        int NAME = PROPERTY_START_INDEX++;
        int COMMENT = PROPERTY_START_INDEX++;
    }

    /**
     * Shared counter that the RowIndex initializers consume when the interface is first
     * initialized. After that it sits one past COMMENT and this class does not read it again.
     */
    private static int PROPERTY_START_INDEX = getInitialIndex();

    /**
     * Holds the single inspector group that every build row is placed in; its title is looked up
     * in the preferences resource bundle.
     */
    protected static class Groups {

        /** Category for the build node properties  */
        public static final PropertyGroupImpl CUSTOM_BUILD = new PropertyGroupImpl(PreferencesLrb.get("PI_BUILD_NODE_GROUP_BUILD_TITLE")); 
    }


     /**
      * Reports RowIndex.NAME, which lies after every build row, as the position of the name row.
      */
     @Override
     protected int getRowIndexforNAME() {
        return RowIndex.NAME;
     }

     /**
      * Reports RowIndex.COMMENT, the last index handed out by the counter, as the position of the
      * comment row.
      */
     @Override
     protected int getRowIndexforCOMMENT() {
         return RowIndex.COMMENT;
     }

    /**
     * Builds the row list from the first selected element. With more than one element selected, it
     * returns right after super and adds no build rows. Each row is inserted with List.add(index,
     * element), which needs the index to be no greater than the list's current size, so the rows
     * are added strictly in RowIndex order.
     */
    public ModelBuildNodePropertyModel(Context context) {
        super(context);

        Element[] selection = context.getSelection();
        if (null != selection && selection.length > 1) {
            // Multi-select case is not supported
            return;
        }

        // The element's data is cast to WorkflowNodeInspectorElement, so any other data type
        // throws ClassCastException here.
        Element e = selection[0];
        WorkflowNodeInspectorElement nie = (WorkflowNodeInspectorElement)e.getData();
        NodeType nodeType =nie.getNode().getData();
        List rows = getRows();
        Property p;
        // add Custom_data_mining category properties
        // New feilds for Build node
        // 1 Target Attribute
        p = new Property("targetAttribute", PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_TARGET"),nodeType.getName(), 
                         PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_TARGET_DESCRIPTION"), ModelBuildNodePropertyModel.Groups.CUSTOM_BUILD);            
        // If the list holds exactly TARGET rows at this point, this insert appends, and each
        // following add, whose index is one higher, also lands at the end.
        rows.add(RowIndex.TARGET, p);
        // 2 ModelAdded or removed
        p = new Property("modelAddedorRemoved",
                         PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_VIEW_PROPERTY_MODEL"),nodeType.getName(),
                         PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_VIEW_PROPERTY_MODEL_DESCRIPTION"),ModelBuildNodePropertyModel.Groups.CUSTOM_BUILD);   
        rows.add(RowIndex.MODEL_ADDED_REMOVED, p);
        // 3 Tuning Options changed
        p = new Property("tuningChanged",
                         PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE"),nodeType.getName(),
                         PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_DESCRIPTION"),ModelBuildNodePropertyModel.Groups.CUSTOM_BUILD);
        rows.add(RowIndex.TUNING, p);
        // 4 Alg or Tree Settings Changes
        p = new Property("algTreeSettings",
                         PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_ALGORITHM"),nodeType.getName(),
                         PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_ALGORITHM_DESCRIPTION"),ModelBuildNodePropertyModel.Groups.CUSTOM_BUILD);
        rows.add(RowIndex.ALGORITHM_SETTINGS, p);
        // 5 Split value changed
        p = new Property("splitValueChanged",
                         PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TEST_SPLIT"),nodeType.getName(),
                         PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TEST_SPLIT_DESCRIPTION"),ModelBuildNodePropertyModel.Groups.CUSTOM_BUILD);
        rows.add(RowIndex.SPLIT_VALUE, p);
        // 6 Case IDs
        p = new Property("caseAttributes",
                         PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_CASE_ID"),nodeType.getName(),
                         PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_CASE_ID_DESCRIPTION"), ModelBuildNodePropertyModel.Groups.CUSTOM_BUILD);            
        rows.add(RowIndex.CASE_IDS, p);
        // 7 Test Options Changed
        p = new Property("testOptionsChanged",
                         PropertyLrb.get("PI_CLASS_BUILD_GROUP_TEST_OPTIONS_CHANGED"),nodeType.getName(),
                         PropertyLrb.get("PI_CLASS_BUILD_GROUP_TEST_OPTIONS_CHANGED_DESCRIPTION"), ModelBuildNodePropertyModel.Groups.CUSTOM_BUILD);            
          rows.add(RowIndex.TEST_OPTIONS_CHANGED, p);
        // 8 Test Settings Changed
        p = new Property("testSettingsChanged",
                         PropertyLrb.get("PI_CLASS_BUILD_GROUP_TEST_SETTINGS_CHANGED"),nodeType.getName(),
                         PropertyLrb.get("PI_CLASS_BUILD_GROUP_TEST_SETTINGS_CHANGED_DESCRIPTION"), ModelBuildNodePropertyModel.Groups.CUSTOM_BUILD);            
         rows.add(RowIndex.TEST_SETTINGS_CHANGED, p);            
        // 9 Models Marked for rerun
        p = new Property("modelsRerun",
                         PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_BUTTON_MARK_FOR_RERUN_BUILD"),nodeType.getName(),
                         PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_BUTTON_MARK_FOR_RERUN_BUILD"), ModelBuildNodePropertyModel.Groups.CUSTOM_BUILD);            
        rows.add(RowIndex.MODELS_RERUN, p);   
        // 10 Tests Marked for rerun
        p = new Property("testsRerun",
                         PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_BUTTON_MARK_FOR_RERUN_TEST"),nodeType.getName(),
                         PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_BUTTON_MARK_FOR_RERUN_TEST"), ModelBuildNodePropertyModel.Groups.CUSTOM_BUILD);            
          rows.add(RowIndex.TESTS_RERUN, p);
        // 11 Tests Removed and added
         p = new Property("testsRemoved",
                         PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_BUTTON_MARK_FOR_RERUN_TEST"),nodeType.getName(),
                         PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_BUTTON_MARK_FOR_RERUN_TEST"), ModelBuildNodePropertyModel.Groups.CUSTOM_BUILD);            
          rows.add(RowIndex.TESTS_ADDED_REMOVED, p);
        // 12 Cost Benefit Matrix
         p = new Property("costBenefit",
                         PropertyLrb.get("PI_CLASS_BUILD_GROUP_TUNE_OPTIONS_CHANGED"),nodeType.getName(),
                         PropertyLrb.get("PI_CLASS_BUILD_GROUP_TUNE_OPTIONS_CHANGED_DESCRIPTION"), ModelBuildNodePropertyModel.Groups.CUSTOM_BUILD);            
          rows.add(RowIndex.COST_BENEFIT, p);                              
        // 13 Model Anotation
         p = new Property("modelAnnotation",
                         PropertyLrb.get("PI_CLASS_BUILD_GROUP_MODEL_ANNOTATION"),nodeType.getName(),
                         PropertyLrb.get("PI_CLASS_BUILD_GROUP_MODEL_ANNOTATION_DESCRIPTION"), ModelBuildNodePropertyModel.Groups.CUSTOM_BUILD);            
          rows.add(RowIndex.MODEL_ANNOTATION, p);
        // Model Name
         p = new Property("modelName",
                         PropertyLrb.get("PI_CLASS_BUILD_GROUP_MODEL_NAME"),nodeType.getName(),
                         PropertyLrb.get("PI_CLASS_BUILD_GROUP_MODEL_NAME_DESCRIPTION"), ModelBuildNodePropertyModel.Groups.CUSTOM_BUILD);            
          rows.add(RowIndex.MODEL_NAME, p);
        // Use for Output
          p = new Property("modelUseForOutput",
                         PropertyLrb.get("PI_CLASS_BUILD_GROUP_MODEL_USEFOR_OUTPUT"),nodeType.getName(),
                         PropertyLrb.get("PI_CLASS_BUILD_GROUP_MODEL_USEFOR_OUTPUT_DESCRIPTION"), ModelBuildNodePropertyModel.Groups.CUSTOM_BUILD);            
          rows.add(RowIndex.MODEL_USEFOROUTPUT, p);
        // Called after all fifteen build rows are in place, because NAME and COMMENT are numbered
        // after them.
        addCommonProperties(nodeType, rows);
    }

    /**
     * Maps a (row, column) pair to one field of the stored Property. It does this by comparing the
     * column's ID object by identity against the PropertyModel constants. COLUMN_ID and
     * COLUMN_NAME both yield the id, and COLUMN_DISPLAY_VALUE and COLUMN_VALUE both yield the
     * value.
     */
    @Override
    public Object getValueAt(int row, int column) {
        Property property = getRows().get(row);
        Object[] columnMapping = getColumnMapping();

        Object retVal = null;
        if (row >= 0 && row < this.getRowCount() && column >= 0 &&
            column < columnMapping.length) {

            // A column index outside the mapping, or an ID matching none of the constants, gives
            // DOES_NOT_EXIST rather than null.
            Object columnID = columnMapping[column];
            // Each query for the editor-factory column creates a new PropertyEditorFactory2 around
            // the row. Writability comes from isCellEditable, rows are never reported hidden, and
            // the help column returns the fixed topic ID for this node's inspector page.
            if (columnID == PropertyModel.COLUMN_ID)
                retVal = property.id;
            else if (columnID == PropertyModel.COLUMN_GROUP)
                retVal = property.group;
            else if (columnID == PropertyModel.COLUMN_DISPLAY_NAME)
                retVal = property.displayName;
            else if (columnID == PropertyModel.COLUMN_DISPLAY_VALUE)
                retVal = property.value;
            else if (columnID == PropertyModel.COLUMN_DESCRIPTION)
                retVal = property.description;
            else if (columnID == PropertyModel.COLUMN_NAME)
                retVal = property.id;
            else if (columnID == PropertyModel.COLUMN_VALUE)
                retVal = property.value;
            else if (columnID == PropertyModel.COLUMN_EDITOR_FACTORY_2)
                retVal = new PropertyEditorFactory2(property);
            else if (columnID == PropertyModel.COLUMN_IS_WRITABLE)
                retVal = isCellEditable(row, column);
            else if (columnID == PropertyModel.COLUMN_IS_HIDDEN)
                retVal = Boolean.FALSE;
            else if (columnID == IdePropertyModel.COLUMN_HELP)
                retVal = "classification_build_node_pi";
            else
                retVal = PropertyModel.DOES_NOT_EXIST;
        } else
            retVal = PropertyModel.DOES_NOT_EXIST;
        return retVal;
    }


    /**
     * Edits arrive through the COLUMN_ID column. For any of the fifteen build rows, the new value
     * must be a ComplexProperty. NAME, COMMENT, rows outside the build range and every other
     * column go to the base class unchanged.
     */
    @Override
    public void setValueAt(Object newValue, int row, int column) {
        Object columnID = getColumnMapping()[column];
        List rows = getRows();
        if (columnID == PropertyModel.COLUMN_ID) {
             WorkflowNodeInspectorElement nie =
                _workflowNodeInspectorElement;
            // This test covers every RowIndex constant except NAME and COMMENT.
            if (row == RowIndex.TARGET || row == RowIndex.MODEL_ADDED_REMOVED ||
                row == RowIndex.TUNING || row == RowIndex.ALGORITHM_SETTINGS ||
                row == RowIndex.MODELS_RERUN || row == RowIndex.TESTS_RERUN ||
                row == RowIndex.TESTS_ADDED_REMOVED ||
                row == RowIndex.MODEL_ANNOTATION ||
                row == RowIndex.COST_BENEFIT ||
                row == RowIndex.TEST_SETTINGS_CHANGED ||
                row == RowIndex.MODEL_NAME || row == RowIndex.SPLIT_VALUE ||
                row == RowIndex.MODEL_USEFOROUTPUT ||
                row == RowIndex.TEST_OPTIONS_CHANGED ||
                row == RowIndex.CASE_IDS) {
                // The cast comes first, so a value of the wrong type throws before the cached row
                // value changes.
                ComplexProperty tnp = (ComplexProperty)newValue;
                ((Property)rows.get(row)).value = newValue;
                // The row keeps the ComplexProperty object itself, so a later getValueAt returns
                // it. The same object is then pushed to the workflow node through the inherited
                // inspector element.
                nie.updateNode(tnp);
            } else {
                super.setValueAt(newValue, row, column);
            }
        } else
            super.setValueAt(newValue, row, column);

    }
}
