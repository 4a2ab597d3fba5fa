/*
 * Builds the property-inspector rows for a row filter workflow node and serves them to the
 * inspector table. The constructor reads the selected node's data, inserts four rows (output
 * columns, filter, cache settings, SQL expression) at the positions fixed by RowIndex, and then
 * passes the node data and row list to the base class. getValueAt maps each inspector column id to
 * a field of the row's Property. setValueAt stores dialog results from the four node rows on the
 * row and on the node, and hands every other cell to the base class.
 */
package oracle.dmt.dataminer.workflow.inspect.rowFilter;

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
 * Holds inspector properties for row filter node properties
 */
public class RowFilterNodePropertyModel extends AbstractNodePropertyModel {

    /**
     * Counter used by RowIndex. Each RowIndex field takes its current value and then increments
     * it, so the rows are numbered one after another from the base class's initial index, in
     * declaration order. The field belongs to this class only, so it starts from the same base as
     * the counter in other node models.
     */
    private static int PROPERTY_START_INDEX = AbstractNodePropertyModel.getInitialIndex();

    /**
     * Returns the NAME position, which follows the four row filter rows: 4 when the initial index
     * is 0.
     */
    @Override
    protected int getRowIndexforNAME() {
        return RowIndex.NAME;
    }

    /**
     * Returns the COMMENT position, one past NAME: 5 when the initial index is 0.
     */
    @Override
    protected int getRowIndexforCOMMENT() {
        return RowIndex.COMMENT;
    }

    /**
     * Groups the inspector files the rows under. CUSTOM_OUTPUT holds both the output columns row
     * and the SQL expression row. The titles are read from PreferencesLrb once, when this nested
     * class is first initialized.
     */
    protected static class Groups {
        /// <remarks>group related to output columns settings</remarks>
        public static final PropertyGroupImpl CUSTOM_OUTPUT =
            new PropertyGroupImpl(PreferencesLrb.get("PI_ROWFILTER_NODE_OUTPUT_GROUP_TITLE"));

        /// <remarks>group related to filter settings</remarks>
        public static final PropertyGroupImpl CUSTOM_FILTER =
            new PropertyGroupImpl(PreferencesLrb.get("PI_ROWFILTER_NODE_FILTER_GROUP_TITLE"));

        /// <remarks>group related to cache setting</remarks>
        public static final PropertyGroupImpl CUSTOM_CACHE =
            new PropertyGroupImpl(PreferencesLrb.get("PI_CACHE_GROUP_TITLE"));

    }

    public RowFilterNodePropertyModel(Context context) {
        super(context);
        Element[] selection = context.getSelection();
        // Rows are built when the selection has at most one element. With two or more selected
        // elements no node rows are added.
        if (selection == null || selection.length <= 1) {
            // get workflow node inspector element to retrieve data
            WorkflowNodeInspectorElement selectedElement =
                (WorkflowNodeInspectorElement)selection[0].getData();

            // create properties for row filter node
            NodeType nodeData = selectedElement.getNode().getData();

            List rowsList = this.getRows();

            Property selectColumnProperty =
                new Property("RowFilterAttributes", PropertyLrb.get("PI_ROWFILTER_GROUP_OUTPUT_COLUMNS"),
                             nodeData.getName(),
                             PropertyLrb.get("PI_ROWFILTER_GROUP_OUTPUT_COLUMNS_DESCRIPTION"),
                             Groups.CUSTOM_OUTPUT);
            // Each add inserts at its RowIndex position, and List.add(int, E) accepts an index
            // only up to the current size. These four inserts must therefore stay in ascending
            // RowIndex order; with initial index 0 they land at 0, 1, 2 and 3.
            this.getRows().add(RowIndex.ROWFILTER_OUTPUT_COLUMNS, selectColumnProperty);

            Property filterColumnProperty =
                new Property("rowFilter", PropertyLrb.get("PI_ROWFILTER_GROUP_FILTER"), nodeData.getName(),
                             PropertyLrb.get("PI_ROWFILTER_GROUP_FILTER_DESCRIPTION"), Groups.CUSTOM_FILTER);
            this.getRows().add(RowIndex.ROWFILTER_FILTER, filterColumnProperty);

            Property cacheSettingsProperty =
                new Property("CACHE_SETTINGS",
                             PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS"),
                             nodeData.getName(),
                             PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS_DESCRIPTION"),
                             Groups.CUSTOM_CACHE);
            this.getRows().add(RowIndex.CACHE_SETTINGS, cacheSettingsProperty);

            Property sqlExpressionProperty =
                new Property("SQL_EXPRESSION", PropertyLrb.get("PI_SQL_EXPRESSION"), nodeData.getName(),
                             PropertyLrb.get("PI_SQL_EXPRESSION_DESCRIPTION"), Groups.CUSTOM_OUTPUT);
            this.getRows().add(RowIndex.SQL_EXPRESSION, sqlExpressionProperty);

            // Runs only after the four node rows are in place in the list.
            this.addCommonProperties(nodeData, rowsList);
        } else {
            // multi selection scenario - nothing to do here
        }
    }

    /**
     * Resolves one inspector cell. The column index goes through getColumnMapping to a column id,
     * which is compared by identity with the PropertyModel and IdePropertyModel constants. An
     * out-of-range index or an unmatched id yields DOES_NOT_EXIST.
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Property property = this.getRows().get(rowIndex);
        Object[] columnMapping = this.getColumnMapping();
        if (rowIndex < 0 || rowIndex >= this.getRowCount() ||
            columnIndex < 0 || columnIndex >= columnMapping.length) {
            return PropertyModel.DOES_NOT_EXIST;
        }
        Object columnID = columnMapping[columnIndex];
        Object result = null;
        // ID and NAME both report the property id, and DISPLAY_VALUE and VALUE both report its
        // value.
        if (columnID == PropertyModel.COLUMN_ID) {
            result = property.getId();
        } else if (columnID == PropertyModel.COLUMN_GROUP) {
            result = property.getGroup();
        } else if (columnID == PropertyModel.COLUMN_DISPLAY_NAME) {
            result = property.getDisplayName();
        } else if (columnID == PropertyModel.COLUMN_DISPLAY_VALUE) {
            result = property.getValue();
        } else if (columnID == PropertyModel.COLUMN_DESCRIPTION) {
            result = property.getDescription();
        } else if (columnID == PropertyModel.COLUMN_NAME) {
            result = property.getId();
        } else if (columnID == PropertyModel.COLUMN_VALUE) {
            result = property.getValue();
        } else if (columnID == PropertyModel.COLUMN_EDITOR_FACTORY_2) {
            // A new editor factory wrapping this row's Property is created on every request.
            result = new PropertyEditorFactory2(property);
        } else if (columnID == PropertyModel.COLUMN_IS_WRITABLE) {
            result = Boolean.valueOf(isCellEditable(rowIndex, columnIndex));
        } else if (columnID == PropertyModel.COLUMN_IS_HIDDEN) {
            result = false;
        } else if (columnID == IdePropertyModel.COLUMN_HELP) {
            // Every row of this node's inspector reports the same help topic id.
            result = "rowfilter_node_pi";
        } else {
            return PropertyModel.DOES_NOT_EXIST;
        }
        return result;
    }

    /**
     * Only the COLUMN_ID column on the four node rows is handled here. The value must then be a
     * ComplexProperty, or the cast throws ClassCastException. Its data becomes the row's value,
     * and the same object is passed to the inspector element so the node is updated. Every other
     * row and column goes to the superclass.
     */
    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        Object columnID = this.getColumnMapping()[columnIndex];
        List rowsList = this.getRows();
        if (columnID == PropertyModel.COLUMN_ID) { // column "Properties"
            WorkflowNodeInspectorElement workflowNodeInspectorElement =
                _workflowNodeInspectorElement;
            if (rowIndex != RowIndex.ROWFILTER_FILTER && rowIndex != RowIndex.ROWFILTER_OUTPUT_COLUMNS &&
                rowIndex != RowIndex.SQL_EXPRESSION && rowIndex != RowIndex.CACHE_SETTINGS) {
                super.setValueAt(value, rowIndex, columnIndex);
            } else {
                // output columns, filter, sql expression or cache settings clicked
                ComplexProperty complexProperty = (ComplexProperty)value;
                Property pr = (Property)rowsList.get(rowIndex);
                pr.setValue(complexProperty.getData());
                // set updated node to inspector element so they will be reflected in node editor
                workflowNodeInspectorElement.updateNode(complexProperty);
            }

        } else {
            super.setValueAt(value, rowIndex, columnIndex);
        }
    }

    /**
     * These fields are implicitly static final, but they are not compile-time constants. They are
     * set once, in declaration order, when RowIndex is first initialized, and each takes
     * PROPERTY_START_INDEX and increments it. Reordering the fields changes the position of each
     * row.
     */
    public interface RowIndex {

        /// <remarks>index for row that has a link to select output columns dialog</remarks>
        int ROWFILTER_OUTPUT_COLUMNS = PROPERTY_START_INDEX++;

        /// <remarks>index for row that has a link to the filter dialog</remarks>
        int ROWFILTER_FILTER = PROPERTY_START_INDEX++;

        /// <remarks>index for row that contains the cache settings</remarks>
        int CACHE_SETTINGS = PROPERTY_START_INDEX++;

        /// <remarks>index for row that contains the sql expression</remarks>
        int SQL_EXPRESSION = PROPERTY_START_INDEX++;

        /// <remarks>index for row that contains the Name</remarks>
        int NAME = PROPERTY_START_INDEX++;

        /// <remarks>index for row that contains a comment</remarks>
        int COMMENT = PROPERTY_START_INDEX++;

    }

}
