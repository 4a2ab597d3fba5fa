/*
 * Builds the property-inspector table for an update-table workflow node. It inserts six
 * node-specific rows after the base model's rows. It reads a cell by matching the column id to one
 * field of the row's Property, and writes edits of those six rows back to the node. Row positions
 * come from RowIndex, whose constants count upward from the base model's starting index, so the
 * constructor's inserts, the NAME/COMMENT overrides and the row checks in setValueAt all depend on
 * that one numbering. Every other edit is handed to AbstractNodePropertyModel.
 */
package oracle.dmt.dataminer.workflow.inspect.table;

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

public class UpdateTableNodePropertyModel extends AbstractNodePropertyModel
{

    /**
     * Counter shared with RowIndex; each RowIndex initializer reads it and then increments it, so
     * it ends one past the last row.
     */
    private static int PROPERTY_START_INDEX = getInitialIndex();

    protected static class Groups
    {

        /**
         * One group holds all six node-specific rows, so the inspector shows them together under a
         * single heading.
         */
        public static final PropertyGroupImpl CUSTOM_BUILD = new PropertyGroupImpl(PreferencesLrb.get("PI_UPDATE_TABLE_NODE_GROUP_SPECS"));

        protected Groups()
        {
        }
    }

    // Row positions, numbered consecutively after the rows of the base model.
    interface RowIndex
    {

        /**
         * Interface fields are assigned in declaration order when RowIndex is first used. If
         * getInitialIndex() returned 5, this would be 5, UPDATE_WITH 6, and so on up to COMMENT at
         * 12, so reordering these lines moves every row.
         */
        public static final int CACHE_SETTINGS = PROPERTY_START_INDEX++;
        public static final int UPDATE_WITH = PROPERTY_START_INDEX++;
        public static final int TARGET_COLUMNS = PROPERTY_START_INDEX++;
        public static final int AUTO_SPEC = PROPERTY_START_INDEX++;
        public static final int DROP_EXISTING = PROPERTY_START_INDEX++;
        public static final int SQL_EXPRESSION = PROPERTY_START_INDEX++;
        public static final int NAME = PROPERTY_START_INDEX++;
        public static final int COMMENT = PROPERTY_START_INDEX++;
    }

    @Override
    protected int getRowIndexforNAME() {
        return RowIndex.NAME;
    }

    @Override
    protected int getRowIndexforCOMMENT() {
        return RowIndex.COMMENT;
    }

    public UpdateTableNodePropertyModel(Context context)
    {
        super(context);
        Element nodes[] = context.getSelection();
        // With more than one element selected, the constructor stops here and the model holds only
        // the base rows.
        if(nodes != null && nodes.length > 1) {
            return;
        }
        // Takes the first selected element as the workflow node; each row below uses the node's
        // name as its initial value.
        NodeType node = ((WorkflowNodeInspectorElement)nodes[0].getData()).getNode().getData();
        List rows = getRows();
        Property property = new Property("CACHE_SETTINGS", PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS"), node.getName(), PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS_DESCRIPTION"), Groups.CUSTOM_BUILD);
        // List.add(int, E) inserts at the index and needs the list to already hold at least that
        // many rows, so these inserts must run in ascending RowIndex order.
        rows.add(RowIndex.CACHE_SETTINGS, property);
        property =
                new Property("updateWith", TablePIPropertyLrb.get("PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_UPDATE_WITH"),
                             node.getName(), TablePIPropertyLrb.get("PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_UPDATE_WITH_DESCRIPTION"), Groups.CUSTOM_BUILD);
        rows.add(RowIndex.UPDATE_WITH, property);
        property =
                new Property("targetColumns", TablePIPropertyLrb.get("PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_UPDATE_TARGET_COLUMNS"),
                             node.getName(), TablePIPropertyLrb.get("PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_UPDATE_TARGET_COLUMNS_DESCRIPTION"), Groups.CUSTOM_BUILD);
        rows.add(RowIndex.TARGET_COLUMNS, property);
        property =
                new Property("autoSpec", TablePIPropertyLrb.get("PI_CREATE_TABLE_NODE_GROUP_COLUMNS_AUTO"),
                             node.getName(), TablePIPropertyLrb.get("PI_CREATE_TABLE_NODE_GROUP_COLUMNS_AUTO_DESCRIPTION"), Groups.CUSTOM_BUILD);
        rows.add(RowIndex.AUTO_SPEC, property);
        property =
                new Property("dropExisting", TablePIPropertyLrb.get("PI_CREATE_TABLE_NODE_GROUP_SPEC_TABLE"),
                             node.getName(), TablePIPropertyLrb.get("PI_CREATE_TABLE_NODE_GROUP_SPEC_TABLE_DESCRIPTION"), Groups.CUSTOM_BUILD);
        rows.add(RowIndex.DROP_EXISTING, property);
        property =
                new Property("SQL_EXPRESSION", PropertyLrb.get("PI_SQL_EXPRESSION"), node.getName(), PropertyLrb.get("PI_SQL_EXPRESSION_DESCRIPTION"), Groups.CUSTOM_BUILD);
        rows.add(RowIndex.SQL_EXPRESSION, property);
        // Runs after all six inserts, so any rows it appends come after SQL_EXPRESSION.
        addCommonProperties(node, rows);
    }

    public Object getValueAt(int row, int column)
    {
        Property property = getRows().get(row);
        Object columnIds[] = getColumnMapping();
        Object result = null;
        // A row or column outside the model's range yields DOES_NOT_EXIST rather than a value.
        if(row>=0&&row<getRowCount()&&column>=0&&column<columnIds.length) {
            Object id = columnIds[column];
            // Column ids are matched by reference against the PropertyModel constants. COLUMN_ID
            // and COLUMN_NAME both return the id, and COLUMN_VALUE and COLUMN_DISPLAY_VALUE both
            // return the stored value. Rows are never hidden, and the help column names this
            // node's help topic.
            if (id == PropertyModel.COLUMN_ID)
                result = property.getId();
            else if (id == PropertyModel.COLUMN_GROUP)
                result = property.getGroup();
            else if (id == PropertyModel.COLUMN_DISPLAY_NAME)
                result = property.getDisplayName();
            else if (id == PropertyModel.COLUMN_DISPLAY_VALUE)
                result = property.getValue();
            else if (id == PropertyModel.COLUMN_DESCRIPTION)
                result = property.getDescription();
            else if (id == PropertyModel.COLUMN_NAME)
                result = property.getId();
            else if (id == PropertyModel.COLUMN_VALUE)
                result = property.getValue();
            else if (id == PropertyModel.COLUMN_EDITOR_FACTORY_2)
                result = new PropertyEditorFactory2(property);
            else if (id == PropertyModel.COLUMN_IS_WRITABLE)
                result = new Boolean(isCellEditable(row, column));
            else if (id == PropertyModel.COLUMN_IS_HIDDEN)
                result = new Boolean(false);
            else if (id == IdePropertyModel.COLUMN_HELP)
                result = "updatetable_node_pi";
            else
                result=PropertyModel.DOES_NOT_EXIST;
        }
        else
            result=PropertyModel.DOES_NOT_EXIST;
        return result;
    }

    public void setValueAt(Object value, int row, int column)
    {
        Object id = getColumnMapping()[column];
        List rows = getRows();
        // Only COLUMN_ID writes to the six node-specific rows are handled here. Any other column,
        // or a write to NAME, COMMENT or a base row, goes to the superclass.
        if(id == PropertyModel.COLUMN_ID) {
            WorkflowNodeInspectorElement wkfn = _workflowNodeInspectorElement;
            if(row == RowIndex.AUTO_SPEC || row == RowIndex.DROP_EXISTING || row == RowIndex.UPDATE_WITH || row == RowIndex.TARGET_COLUMNS || row == RowIndex.SQL_EXPRESSION || row == RowIndex.CACHE_SETTINGS) {
                // For these rows the value must be a ComplexProperty. The row keeps only its
                // unwrapped data for display, while the whole ComplexProperty goes to the node
                // element so the workflow node itself changes.
                ComplexProperty data = (ComplexProperty)value;
                Property prop = (Property)rows.get(row);
                prop.setValue(data.getData());
                wkfn.updateNode(data);
            } else {
                super.setValueAt(value, row, column);
            }
        } else {
            super.setValueAt(value, row, column);
        }
    }
}
