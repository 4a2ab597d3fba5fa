/*
 * Inspector model for a single selected aggregation workflow node. RowIndex assigns row positions
 * from the static counter PROPERTY_START_INDEX, which starts at getInitialIndex. The constructor
 * inserts five aggregation rows at those positions, then addCommonProperties adds the name and
 * comment rows. getValueAt maps column keys to Property getters. setValueAt treats COLUMN_ID
 * writes on the five aggregation rows as ComplexProperty objects: it caches their data in the
 * row's Property and passes them to the inspector element's updateNode.
 */
package oracle.dmt.dataminer.workflow.inspect.aggregate;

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
 * Model for Aggregation Node Properties.
 */
public class AggregationNodePropertyModel extends AbstractNodePropertyModel {


    /**
     * The group label is resolved once, when this nested class is initialized.
     */
    protected static class Groups {
        public static final PropertyGroupImpl CUSTOM_BUILD =
            new PropertyGroupImpl(PreferencesLrb.get("PI_AGGREGATION_NODE_GROUP_COLUMNS"));
    }

    //to work w/superclass
    interface RowIndex {
        /**
         * Each field takes the counter's current value and increments it, so the declaration order
         * sets the row order. If getInitialIndex returned 3, CACHE_SETTINGS would be 3,
         * SOURCE_COLUMNS 4, and so on up to COMMENT at 9, leaving the counter at 10.
         */
        int CACHE_SETTINGS = PROPERTY_START_INDEX++;
        int SOURCE_COLUMNS = PROPERTY_START_INDEX++;
        int AUTO_SPEC = PROPERTY_START_INDEX++;
        int MAIN_GROUP_BY = PROPERTY_START_INDEX++;
        int SQL_EXPRESSION = PROPERTY_START_INDEX++;
        int NAME = PROPERTY_START_INDEX++;
        int COMMENT = PROPERTY_START_INDEX++;
    }

    // Index of the rows in the property model table
    private static int PROPERTY_START_INDEX = getInitialIndex();


    @Override
    protected int getRowIndexforNAME() {
        return RowIndex.NAME;
    }

    @Override
    protected int getRowIndexforCOMMENT() {
        return RowIndex.COMMENT;
    }

    public AggregationNodePropertyModel(Context context) {
        super(context);
        Element[] selectedNodes = context.getSelection();
        // With a null selection or more than one node, only the superclass rows remain. An empty
        // array passes this check and then fails on index 0 below.
        if (selectedNodes == null || selectedNodes.length > 1) { //Multiple selected not allowed.
            return;
        }
        // The selected element's data must be a WorkflowNodeInspectorElement, or the cast throws.
        NodeType nt = ((WorkflowNodeInspectorElement)selectedNodes[0].getData()).getNode().getData();
        List rows = getRows();

        // Every row inserted here starts with the node's name as its value.
        Property cacheProperty =
            new Property("CACHE_SETTINGS", PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS"), nt.getName(),
                         PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS_DESCRIPTION"),
                         Groups.CUSTOM_BUILD);
        // add(index, …) needs the list to already hold at least getInitialIndex() rows; each
        // insert then makes room for the next index.
        rows.add(RowIndex.CACHE_SETTINGS, cacheProperty);

        Property sourceColumnProperty =
            new Property("sourceColumns", AggregationPIPropertyLrb.get("PI_AGGREGATION_NODE_GROUP_COLUMNS_UPDATE_TARGET_COLUMNS"),
                         nt.getName(), AggregationPIPropertyLrb.get("PI_AGGREGATION_NODE_GROUP_COLUMNS_UPDATE_TARGET_COLUMNS_DESCRIPTION"),
                         Groups.CUSTOM_BUILD);
        rows.add(RowIndex.SOURCE_COLUMNS, sourceColumnProperty);

        Property specProperty =
            new Property("autoSpec", AggregationPIPropertyLrb.get("PI_AGGREGATION_NODE_GROUP_COLUMNS_AUTO_REMOVE"),
                         nt.getName(), AggregationPIPropertyLrb.get("PI_AGGREGATION_NODE_GROUP_COLUMNS_AUTO_REMOVE_DESCRIPTION"),
                         Groups.CUSTOM_BUILD);
        rows.add(RowIndex.AUTO_SPEC, specProperty);

        Property mainGroupBy =
            new Property("mainGroupBy", AggregationPIPropertyLrb.get("PI_AGGREGATION_NODE_MAIN_GROUP_BY"), nt.getName(),
                         AggregationPIPropertyLrb.get("PI_AGGREGATION_NODE_MAIN_GROUP_BY_DESCRIPTION"),
                         Groups.CUSTOM_BUILD);
        rows.add(RowIndex.MAIN_GROUP_BY, mainGroupBy);

        Property sqlProperty =
            new Property("SQL_EXPRESSION", PropertyLrb.get("PI_SQL_EXPRESSION"), nt.getName(),
                         PropertyLrb.get("PI_SQL_EXPRESSION_DESCRIPTION"),
                         Groups.CUSTOM_BUILD);
        rows.add(RowIndex.SQL_EXPRESSION, sqlProperty);
        // Runs after the five inserts, so the name and comment rows land after them.
        addCommonProperties(nt, rows); //NODE NAME and COMMENT
    }


    @Override
    public Object getValueAt(int row, int column) {
        List datasetPropertyRows = getRows();
        // The row is fetched before the bounds check, so an out-of-range row throws from the list
        // instead of returning DOES_NOT_EXIST.
        Property property = (Property)datasetPropertyRows.get(row);
        Object[] columns = getColumnMapping();
        Object val = PropertyModel.DOES_NOT_EXIST;

        if ((row < 0) || (row >= getRowCount()) || (column < 0) || (column >= columns.length))
            return val;

        Object id = columns[column];
        if (id == PropertyModel.COLUMN_ID) {
            val = property.getId();
        } else if (id == PropertyModel.COLUMN_GROUP) {
            val = property.getGroup();
        } else if (id == PropertyModel.COLUMN_DISPLAY_NAME) {
            val = property.getDisplayName();
        } else if (id == PropertyModel.COLUMN_DISPLAY_VALUE) {
            val = property.getValue();
        } else if (id == PropertyModel.COLUMN_DESCRIPTION) {
            val = property.getDescription();
        } else if (id == PropertyModel.COLUMN_NAME) {
            val = property.getId();
        } else if (id == PropertyModel.COLUMN_VALUE) {
            val = property.getValue();
        } else if (id == PropertyModel.COLUMN_EDITOR_FACTORY_2) {
            val = new PropertyEditorFactory2(property);
        } else if (id == PropertyModel.COLUMN_IS_WRITABLE) {
            val = isCellEditable(row, column);
        } else if (id == PropertyModel.COLUMN_IS_HIDDEN) {
            val = false;
        } else if (id == IdePropertyModel.COLUMN_HELP) {
            // Help topic id for the aggregation node inspector page.
            val = "aggregation_node_pi";
        }
        return val;
    }

    //This is where complex properties are actually set from
    @Override
    public void setValueAt(Object object, int row, int column) {
        Object columns = getColumnMapping()[column];
        List datasetPropertyRows = getRows();

        if (columns == PropertyModel.COLUMN_ID) {
            // Inherited element for the selected node; it receives every complex update below.
            WorkflowNodeInspectorElement inspectorElement = _workflowNodeInspectorElement;
            if (row == RowIndex.AUTO_SPEC) {
                // The value must be a ComplexProperty or the cast throws. Only its data is cached
                // in the row, while updateNode receives the whole object. The four branches below
                // follow the same steps.
                ComplexProperty bcp = (ComplexProperty)object;
                Property newProperty = (Property)datasetPropertyRows.get(row);
                newProperty.setValue(bcp.getData());
                inspectorElement.updateNode(bcp);
            } else if (row == RowIndex.MAIN_GROUP_BY) {
                ComplexProperty bcp = (ComplexProperty)object;
                Property newProperty = (Property)datasetPropertyRows.get(row);
                newProperty.setValue(bcp.getData());
                inspectorElement.updateNode(bcp);
            } else if (row == RowIndex.SOURCE_COLUMNS) {
                ComplexProperty bcp = (ComplexProperty)object;
                Property newProperty = (Property)datasetPropertyRows.get(row);
                newProperty.setValue(bcp.getData());
                inspectorElement.updateNode(bcp);
            } else if (row == RowIndex.SQL_EXPRESSION) {
                ComplexProperty bcp = (ComplexProperty)object;
                Property newProperty = (Property)datasetPropertyRows.get(row);
                newProperty.setValue(bcp.getData());
                inspectorElement.updateNode(bcp);
            } else if (row == RowIndex.CACHE_SETTINGS) {
                ComplexProperty bcp = (ComplexProperty)object;
                Property newProperty = (Property)datasetPropertyRows.get(row);
                newProperty.setValue(bcp.getData());
                inspectorElement.updateNode(bcp);

            } else {
                // The name, the comment and any superclass rows are handled by the superclass.
                super.setValueAt(object, row, column);
            }
        } else {
            super.setValueAt(object, row, column);
        }
    }

}
