/*
 * Supplies the property inspector rows for a Column Filter Details node: an output specification,
 * cache settings and an SQL expression, followed by the common rows the base model adds. Row
 * positions come from the RowIndex constants, which number themselves consecutively from
 * getInitialIndex, and the constructor inserts each Property at its index. getValueAt answers
 * inspector queries by mapping a column key to a Property field. setValueAt writes edited values
 * into the row and also to the workflow node, through the inspector element held by the base
 * class.
 */
package oracle.dmt.dataminer.workflow.inspect.columnFilterDetails;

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
 * This class implements the PropertyModel interface for the Column Filter Details Node. 
 *
 */
public class FilterDetailsDataNodePropertyModel extends AbstractNodePropertyModel {

    /**
     * This counter is read and advanced by the RowIndex initializers, so it starts at
     * getInitialIndex and ends one past COMMENT.
     */
    private static int PROPERTY_START_INDEX = getInitialIndex();

    /**
     * Tells the base model where the name row sits in this model's layout.
     */
    @Override
    protected int getRowIndexforNAME() {
        return RowIndex.NAME;
    }

    @Override
    protected int getRowIndexforCOMMENT() {
        return RowIndex.COMMENT;
    }

    public FilterDetailsDataNodePropertyModel(final Context context) {
        super(context);

        // When more than one element is selected, the constructor returns early and adds no rows
        // of its own.
        Element[] selected = context.getSelection();
        if (selected != null && selected.length > 1)
            return;

        // The data of the single selected element is cast to WorkflowNodeInspectorElement, and the
        // name of its node's NodeType is passed to every Property below.
        WorkflowNodeInspectorElement workflowNodeInspectorElement = (WorkflowNodeInspectorElement)selected[0].getData();
        NodeType nodeType = workflowNodeInspectorElement.getNode().getData();

        List rows = getRows();

        // Custom Data Spec        
        Property dataSpecification =
            new Property("FilterDetailsSpecification",
                         PropertyLrb.get("PI_FILTER_DETAILS_GROUP_OUTPUT"),
                         nodeType.getName(),
                         PropertyLrb.get("PI_FILTER_DETAILS_GROUP_OUTPUT_DESCRIPTION"),
                         FilterDetailsDataNodePropertyModel.Groups.CUSTOM_OUTPUT);
        // List.add(int, E) needs the index to be no larger than the list's current size, so these
        // rows are inserted in ascending RowIndex order.
        rows.add(RowIndex.FILTER_DETAILS_DATA_SPECIFICATION, dataSpecification);

        // Cache Settings      
        Property cacheSettings =
            new Property("CACHE_SETTINGS",
                         PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS"),
                         nodeType.getName(),
                         PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS_DESCRIPTION"),
                         FilterDetailsDataNodePropertyModel.Groups.CUSTOM_CACHE);
        rows.add(RowIndex.CACHE_SETTINGS, cacheSettings);

        // SQL expression      
        Property sqlExpression =
            new Property("SQL_EXPRESSION",
                         PropertyLrb.get("PI_SQL_EXPRESSION"),
                         nodeType.getName(),
                         PropertyLrb.get("PI_SQL_EXPRESSION_DESCRIPTION"),
                         FilterDetailsDataNodePropertyModel.Groups.CUSTOM_OUTPUT);
        rows.add(RowIndex.SQL_EXPRESSION, sqlExpression);

        // The common rows go in after the node-specific ones, which matches NAME and COMMENT being
        // the last indices in RowIndex.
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

        // Column keys are compared by identity. For example, when columnMapping[column] is
        // COLUMN_DISPLAY_NAME, the row's display name is returned, while COLUMN_ID and COLUMN_NAME
        // both yield the id and COLUMN_DISPLAY_VALUE and COLUMN_VALUE both yield the raw value.
        Object columnType = columnMapping[column];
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
            // Each call creates a new editor factory that wraps this row's Property.
            result = new AbstractNodePropertyModel.PropertyEditorFactory2(rowItem);
        } else if (columnType == PropertyModel.COLUMN_IS_WRITABLE) {
            // Writability is delegated to isCellEditable for the same cell.
            result = isCellEditable(row, column);
        } else if (columnType == PropertyModel.COLUMN_IS_HIDDEN) {
            result = Boolean.valueOf(false);
        } else if (columnType == IdePropertyModel.COLUMN_HELP) {
            // This is the help topic id for the inspector page of this node type.
            result = "filter_details_node_pi";
        } else {
            result = PropertyModel.DOES_NOT_EXIST;
        }
        return result;
    }

    @Override
    public void setValueAt(Object newValue, int row, int column) {
        // The base handling runs first, and the extra routing below applies only when the column
        // key is COLUMN_ID.
        super.setValueAt(newValue, row, column);
        Object[] columnMapping = getColumnMapping();
        Object columnType = columnMapping[column];
        List rows = getRows();
        if (columnType == PropertyModel.COLUMN_ID) {
            WorkflowNodeInspectorElement workFlowInspectorElement = _workflowNodeInspectorElement;
            if (row == RowIndex.FILTER_DETAILS_DATA_SPECIFICATION) {
                ((Property)rows.get(row)).setValue(newValue);
                // The id passed to updateNode matches the Property id given in the constructor.
                workFlowInspectorElement.updateNode("FilterDetailsSpecification",newValue);
            } else if (row == RowIndex.CACHE_SETTINGS) {
                // The cache row expects a ComplexProperty. The row keeps only its getData() result
                // while the node receives the whole object, and any other type fails the cast with
                // ClassCastException.
                ComplexProperty complexNewValue = (ComplexProperty)newValue;
                ((Property)rows.get(row)).setValue(complexNewValue.getData());
                workFlowInspectorElement.updateNode(complexNewValue);
            } else if (row == RowIndex.SQL_EXPRESSION) {
                ((Property)rows.get(row)).setValue(newValue);
                workFlowInspectorElement.updateNode("SQL_EXPRESSION", newValue);
            }
        }
    }

    /**
     * Holds the inspector groups. The specification and SQL rows share CUSTOM_OUTPUT, and the
     * cache row uses CUSTOM_CACHE, with titles read from PreferencesLrb.
     */
    protected static class Groups {
        public static final PropertyGroupImpl CUSTOM_OUTPUT =
            new PropertyGroupImpl(PreferencesLrb.get("PI_COLUMN_FILTER_DETAILS_NODE_OUTPUT_GROUP_TITLE"));
            
        public static final PropertyGroupImpl CUSTOM_CACHE =
            new PropertyGroupImpl(PreferencesLrb.get("PI_CACHE_GROUP_TITLE"));
    }    
    public interface RowIndex {        
        /**
         * If getInitialIndex returns k, these constants become k, k+1 and k+2, then NAME is k+3
         * and COMMENT is k+4. The values are fixed once RowIndex is initialized.
         */
        int FILTER_DETAILS_DATA_SPECIFICATION = PROPERTY_START_INDEX++;
        int CACHE_SETTINGS = PROPERTY_START_INDEX++;
        int SQL_EXPRESSION = PROPERTY_START_INDEX++;
        
        // typically this is last
        int NAME = PROPERTY_START_INDEX++;
        int COMMENT = PROPERTY_START_INDEX++;
    }
}
