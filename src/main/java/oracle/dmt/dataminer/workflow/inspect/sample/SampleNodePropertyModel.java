/*
 * Builds the property-inspector rows for a sample workflow node and serves them to the inspector
 * table. For a single selected element, the constructor inserts the sampling settings, cache
 * settings and SQL expression rows at their RowIndex positions, then passes the node data to the
 * base class. getValueAt maps each inspector column id to a field of the row's Property.
 * setValueAt copies a ComplexProperty's data into one of those three rows and pushes it to the
 * node, and leaves all other cells to the base class.
 */
package oracle.dmt.dataminer.workflow.inspect.sample;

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
 * Holds inspector properties for Sample node properties
 */
public class SampleNodePropertyModel extends AbstractNodePropertyModel {

    /**
     * Counter used by RowIndex: each field takes its value and then increments it. The field
     * belongs to this class only, so the sample rows are also numbered from the base initial
     * index.
     */
    private static int PROPERTY_START_INDEX = AbstractNodePropertyModel.getInitialIndex();

    /**
     * NAME follows the three sample rows: 3 when the initial index is 0.
     */
    @Override
    protected int getRowIndexforNAME() {
        return RowIndex.NAME;
    }

    /**
     * COMMENT is one past NAME: 4 when the initial index is 0.
     */
    @Override
    protected int getRowIndexforCOMMENT() {
        return RowIndex.COMMENT;
    }

    /**
     * CUSTOM_SETTINGS holds both the sampling settings row and the SQL expression row.
     */
    protected static class Groups {
        /// <remarks>group related to sample settings</remarks>
        public static final PropertyGroupImpl CUSTOM_SETTINGS =
            new PropertyGroupImpl(PreferencesLrb.get("PI_SAMPLE_NODE_SETTINGS_GROUP_TITLE"));

        /// <remarks>group related to cache setting</remarks>
        public static final PropertyGroupImpl CUSTOM_CACHE =
            new PropertyGroupImpl(PreferencesLrb.get("PI_CACHE_GROUP_TITLE"));

    }

    /**
     * Create the Sample Node properties for the inspector.
     * Note that properties are only created for single selection.
     * @param context The context associated with the inspector selection.
     */
    public SampleNodePropertyModel(Context context) {
        super(context);
        Element[] selection = context.getSelection();
        if (selection != null && selection.length == 1) {
            // get workflow node inspector element to retrieve data
            WorkflowNodeInspectorElement selectedElement =
                (WorkflowNodeInspectorElement)selection[0].getData();

            NodeType nodeData = selectedElement.getNode().getData();

            List rowsList = this.getRows();

            // This row's label and description come from SamplePIPropertyLrb; the other rows use
            // PropertyLrb keys.
            Property samplingSettingsProperty =
                new Property("SamplingSettings", SamplePIPropertyLrb.get("PI_SAMPLE_GROUP_SETTINGS"),
                             nodeData.getName(),
                             SamplePIPropertyLrb.get("PI_SAMPLE_GROUP_SETTINGS_DESCRIPTION"),
                             Groups.CUSTOM_SETTINGS);
            // Inserts must stay in ascending RowIndex order, because List.add(int, E) accepts an
            // index only up to the current size. With initial index 0 the three rows land at 0, 1
            // and 2.
            this.getRows().add(RowIndex.SAMPLING_SETTINGS, samplingSettingsProperty);

            Property cacheSettingsProperty =
                new Property("CACHE_SETTINGS",
                             PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS"),
                             nodeData.getName(),
                             PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS_DESCRIPTION"),
                             Groups.CUSTOM_CACHE);
            this.getRows().add(RowIndex.CACHE_SETTINGS, cacheSettingsProperty);

            Property sqlExpressionProperty =
                new Property("SQL_EXPRESSION", PropertyLrb.get("PI_SQL_EXPRESSION"), nodeData.getName(),
                             PropertyLrb.get("PI_SQL_EXPRESSION_DESCRIPTION"), Groups.CUSTOM_SETTINGS);
            this.getRows().add(RowIndex.SQL_EXPRESSION, sqlExpressionProperty);

            // Runs only after the three sample rows are in place in the list.
            this.addCommonProperties(nodeData, rowsList);
        } else {
            // multi selection scenario - nothing to do here
        }

    }

    /**
     * The column index is mapped to a column id and compared by identity with the inspector
     * constants. An out-of-range index or an unmatched id gives DOES_NOT_EXIST. ID and NAME give
     * the property id, and DISPLAY_VALUE and VALUE give its value.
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
            // A new editor factory wrapping this row's Property is built on every call.
            result = new PropertyEditorFactory2(property);
        } else if (columnID == PropertyModel.COLUMN_IS_WRITABLE) {
            result = Boolean.valueOf(isCellEditable(rowIndex, columnIndex));
        } else if (columnID == PropertyModel.COLUMN_IS_HIDDEN) {
            // Rows are never hidden, and every row reports the same help topic id.
            result = false;
        } else if (columnID == IdePropertyModel.COLUMN_HELP) {
            result = "sample_node_pi";
        } else {
            return PropertyModel.DOES_NOT_EXIST;
        }
        return result;
    }

    /**
     * Only COLUMN_ID on the three sample rows is handled here. The value must be a
     * ComplexProperty, or the cast throws ClassCastException. Its data becomes the row's value,
     * and the inspector element updates the node with it. Everything else goes to the superclass.
     */
    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        Object columnID = this.getColumnMapping()[columnIndex];
        List rowsList = this.getRows();
        if (columnID == PropertyModel.COLUMN_ID) { // column "Properties"
            WorkflowNodeInspectorElement workflowNodeInspectorElement =
                _workflowNodeInspectorElement;
            if (rowIndex != RowIndex.SAMPLING_SETTINGS && rowIndex != RowIndex.SQL_EXPRESSION &&
                rowIndex != RowIndex.CACHE_SETTINGS) {
                super.setValueAt(value, rowIndex, columnIndex);
            } else {
                // sampling settings, sql expression or cache settings clicked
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
     * Row indexes for node properties
     */
    public interface RowIndex {
        /// <remarks>index for row that contains the sampling settings dialog</remarks>
        int SAMPLING_SETTINGS = PROPERTY_START_INDEX++;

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
