/*
 * Exposes one selected model details workflow node to the IDE property inspector. The constructor
 * inserts four custom rows, spread over three groups, in RowIndex order: models, output columns,
 * cache settings and an SQL expression. The common name and comment rows follow them. getValueAt
 * uses the same column dispatch as the build node model, with its own help topic. setValueAt
 * always runs the base class's handling first; then, for the COLUMN_ID column, it stores the edit
 * in the row and forwards it to the node's inspector element.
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

public class ModelDetailsNodePropertyModel extends AbstractNodePropertyModel {
   
    // Row indexes for custom data mining properties
    public interface RowIndex
    {   
        /**
         * Values run consecutively from the counter. If getInitialIndex() returns k,
         * MODEL_DETAILS_MODELS is k, SQL_EXPRESSION is k+3, NAME is k+4 and COMMENT is k+5. The
         * constructor's adds must follow this order.
         */
        int MODEL_DETAILS_MODELS = PROPERTY_START_INDEX++;
        int MODEL_DETAILS_OUTPUT_COLUMNS = PROPERTY_START_INDEX++;
        int CACHE_SETTINGS = PROPERTY_START_INDEX++;
        int SQL_EXPRESSION = PROPERTY_START_INDEX++;
        int NAME = PROPERTY_START_INDEX++;
        int COMMENT = PROPERTY_START_INDEX++;
    }

    /**
     * Counter consumed only by the RowIndex initializers. It is a separate field from the build
     * model's counter, so this model's rows also start at getInitialIndex().
     */
    private static int PROPERTY_START_INDEX = getInitialIndex();

    /**
     * Three inspector groups. The SQL expression row goes into the models group rather than a
     * group of its own.
     */
    protected static class Groups {
        /** Category for model details models  */
        public static final PropertyGroupImpl CUSTOM_MODELS = new PropertyGroupImpl(PreferencesLrb.get("PI_MODEL_DETAILS_NODE_MODELS_GROUP_TITLE"));
        /** Category for model details output columns  */
        public static final PropertyGroupImpl CUSTOM_OUTPUT_COLUMNS = new PropertyGroupImpl(PreferencesLrb.get("PI_MODEL_DETAILS_NODE_OUTPUT_GROUP_TITLE"));
        // Cache settings
        public static final PropertyGroupImpl CUSTOM_CACHE = new PropertyGroupImpl(PreferencesLrb.get("PI_CACHE_GROUP_TITLE"));

    }

    @Override
    protected int getRowIndexforNAME() {
        return RowIndex.NAME;
    }
    @Override
    protected int getRowIndexforCOMMENT() {
        return RowIndex.COMMENT;
    }
    /**
     * Returns right after super when more than one element is selected, so no custom rows are
     * added. Otherwise the rows are inserted in index order, which keeps each List.add(index,
     * element) within the list's current size.
     */
    public ModelDetailsNodePropertyModel(Context context) {
        super(context);

        Element[] selection = context.getSelection();
        if (null != selection && selection.length > 1) {
            return;
        }

        // Like the build model, this casts the selected element's data to
        // WorkflowNodeInspectorElement and reads its node type for each row.
        Element e = selection[0];
        WorkflowNodeInspectorElement nie = 
        (WorkflowNodeInspectorElement)e.getData();
        NodeType nodeType = nie.getNode().getData();
        List rows = getRows();
        Property p;

        p = new Property("modelDetailsModels", PropertyLrb.get("PI_MODEL_DETAILS_GROUP_MODELS"), nodeType.getName(), PropertyLrb.get("PI_MODEL_DETAILS_GROUP_MODELS_DESCRIPTION"), ModelDetailsNodePropertyModel.Groups.CUSTOM_MODELS);
        rows.add(RowIndex.MODEL_DETAILS_MODELS, p);
        p = new Property("modelDetailsOutputColumns", PropertyLrb.get("PI_MODEL_DETAILS_GROUP_OUTPUT_COLUMNS"), nodeType.getName(), PropertyLrb.get("PI_MODEL_DETAILS_GROUP_OUTPUT_COLUMNS_DESCRIPTION"), ModelDetailsNodePropertyModel.Groups.CUSTOM_OUTPUT_COLUMNS);
        rows.add(RowIndex.MODEL_DETAILS_OUTPUT_COLUMNS, p);
        p = new Property("CACHE_SETTINGS", PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS"), nodeType.getName(), PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS_DESCRIPTION"), ModelDetailsNodePropertyModel.Groups.CUSTOM_CACHE);
        rows.add(RowIndex.CACHE_SETTINGS, p);
        p = new Property("SQL_EXPRESSION", PropertyLrb.get("PI_SQL_EXPRESSION"), nodeType.getName(), PropertyLrb.get("PI_SQL_EXPRESSION_DESCRIPTION"), ModelDetailsNodePropertyModel.Groups.CUSTOM_MODELS);
        rows.add(RowIndex.SQL_EXPRESSION, p);
        // The common rows come after the four custom rows, matching NAME and COMMENT being
        // numbered last.
        addCommonProperties(nodeType, rows);

    }

    /**
     * Same identity-based column lookup as the build node model. Out-of-range indexes and unknown
     * column IDs give DOES_NOT_EXIST, and the help column returns this node's own topic ID.
     */
    @Override
    public Object getValueAt(int row, int column) {
        Property property = getRows().get(row);
        Object[] columnMapping = getColumnMapping();

        Object retVal = null;
        if (row >= 0 && row < this.getRowCount() && column >= 0 &&
            column < columnMapping.length) {

            Object columnID = columnMapping[column];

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
                retVal = "model_details_node_pi";
            else
                retVal = PropertyModel.DOES_NOT_EXIST;
        } else
            retVal = PropertyModel.DOES_NOT_EXIST;
        return retVal;
    }

    /**
     * Unlike the build node model, the base class handles every edit first, for all rows and
     * columns. The checks below only add row and node updates for the COLUMN_ID column.
     */
    @Override
    public void setValueAt(Object newValue, int row, int column) {
        super.setValueAt(newValue, row, column);
        Object columnID = getColumnMapping()[column];
        List rows = getRows();
        if (columnID == PropertyModel.COLUMN_ID) {
            WorkflowNodeInspectorElement nie =
                _workflowNodeInspectorElement;
            // The models, output columns and SQL expression rows store the raw value and update
            // the node under that row's property ID string. NAME and COMMENT get only the base
            // class's handling.
            if (row == RowIndex.MODEL_DETAILS_MODELS) {
                ((Property)rows.get(row)).value = newValue;
                nie.updateNode("modelDetailsModels", newValue);
            } else
                if (row == RowIndex.MODEL_DETAILS_OUTPUT_COLUMNS) {
                    ((Property)rows.get(row)).value = newValue;
                    nie.updateNode("modelDetailsOutputColumns", newValue);
                } else if (row == RowIndex.CACHE_SETTINGS) {
                    // The cache row requires a ComplexProperty. The row keeps only its getData()
                    // result, while the whole ComplexProperty is passed to the node.
                    ComplexProperty tnp =(ComplexProperty)newValue;
                    ((Property)rows.get(row)).value = tnp.getData();
                    nie.updateNode(tnp);
                } else if (row == RowIndex.SQL_EXPRESSION) {
                    ((Property)rows.get(row)).value = newValue;
                    nie.updateNode("SQL_EXPRESSION", newValue);
             }
        }
   }
}
