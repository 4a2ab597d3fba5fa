/*
 * Builds the property-inspector table for a text workflow node. It inserts four text-specific rows
 * after the base model's rows, answers cell reads by mapping each column id to a field of the
 * row's Property, and writes edits of those four rows back to the node. RowIndex numbers the rows
 * from the base model's starting index. The constructor's inserts, the NAME/COMMENT overrides and
 * the row test in setValueAt all use that numbering, so they must agree. Every other write is
 * handed to AbstractNodePropertyModel.
 */
package oracle.dmt.dataminer.workflow.inspect.text;

import java.util.List;

import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.PreferencesLrb;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.inspect.AbstractNodePropertyModel;
import oracle.dmt.dataminer.workflow.inspect.Property;
import oracle.dmt.dataminer.workflow.inspect.PropertyGroupImpl;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodeInspectorElement;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;
import oracle.ide.inspector.IdePropertyModel;
import oracle.ide.model.Element;

public class TextNodePropertyModel extends AbstractNodePropertyModel
{

    /**
     * Counter consumed by RowIndex; each constant takes its current value and increments it.
     */
    private static int PROPERTY_START_INDEX = getInitialIndex();

    protected static class Groups
    {

        /**
         * Single group shared by the four text rows, so they appear together in the inspector.
         */
        public static final PropertyGroupImpl TEXT_GROUP = new PropertyGroupImpl(PreferencesLrb.get("PI_TRANSFORM_NODE_GROUP_COLUMNS"));

        protected Groups()
        {
        }
    }

    // Row positions, numbered consecutively after the rows of the base model.
    public static interface RowIndex
    {

        /**
         * Assigned in declaration order on first use of RowIndex. If getInitialIndex() returned 3,
         * the rows would be CASE_ATTRIBUTES 3, ALL_COLUMNS 4, NODE_REFERENCE 5, ALL_STOP_LIST 6,
         * NAME 7 and COMMENT 8.
         */
        public static final int CASE_ATTRIBUTES = PROPERTY_START_INDEX++;
        public static final int ALL_COLUMNS = PROPERTY_START_INDEX++;
        public static final int NODE_REFERENCE = PROPERTY_START_INDEX++;
        public static final int ALL_STOP_LIST = PROPERTY_START_INDEX++;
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

    public TextNodePropertyModel(Context ctx)
    {
        super(ctx);
        Element elements[] = ctx.getSelection();
        // A multi-selection stops construction here, leaving only the base rows.
        if(elements != null && elements.length > 1) {
            return;
        }
        // The first selected element supplies the node; its name is the initial value of every
        // text row.
        NodeType node = ((WorkflowNodeInspectorElement)elements[0].getData()).getNode().getData();
        List rows = getRows();
        Property property =
                new Property("caseAttribute", TextPropertyLrb.get("PI_TEXT_NODE_GROUP_CASEID"),
                             node.getName(), TextPropertyLrb.get("PI_TEXT_NODE_GROUP_CASEID_DESCRIPTION"), Groups.TEXT_GROUP);
        // Inserting at an index needs at least that many rows already present, so the four adds
        // keep ascending RowIndex order.
        rows.add(RowIndex.CASE_ATTRIBUTES, property);
        property =
                new Property("allXfomNodeColumns", TextPropertyLrb.get("PI_TEXT_NODE_GROUP_ALL_COLUMNS"),
                             node.getName(), TextPropertyLrb.get("PI_TEXT_NODE_GROUP_ALL_COLUMNS_DESCRIPTION"), Groups.TEXT_GROUP);
        rows.add(RowIndex.ALL_COLUMNS, property);
        property =
                new Property("nodeReference", TextPropertyLrb.get("PI_TEXT_NODE_REFERENCE"),
                             node.getName(), TextPropertyLrb.get("PI_TEXT_NODE_REFERENCE_DESCRIPTION"), Groups.TEXT_GROUP);
        rows.add(RowIndex.NODE_REFERENCE, property);
        property =
                new Property("addAllStoplists", TextPropertyLrb.get("PI_TEXT_NODE_GROUP_ALL_STOPLISTS"),
                             node.getName(), TextPropertyLrb.get("PI_TEXT_NODE_GROUP_ALL_STOPLISTS_DESCRIPTION"), Groups.TEXT_GROUP);
        rows.add(RowIndex.ALL_STOP_LIST, property);
        // Runs after the four inserts, so anything it appends comes after ALL_STOP_LIST.
        addCommonProperties(node, rows);
    }

    public Object getValueAt(int row, int col)
    {
        Property property = getRows().get(row);
        Object columnIds[] = getColumnMapping();
        Object result = null;
        // An out-of-range row or column returns DOES_NOT_EXIST.
        if(row>=0&&row<getRowCount()&&col>=0&&col<columnIds.length) {
            Object id = columnIds[col];
            // Column ids are compared by reference. The id column and the name column both give
            // the id, and rows are never hidden. The help column names the text-reference help
            // topic.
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
                result = new Boolean(isCellEditable(row, col));
            else if (id == PropertyModel.COLUMN_IS_HIDDEN)
                result = new Boolean(false);
            else if (id == IdePropertyModel.COLUMN_HELP)
                result = "buildtext_reference_node_pi";
            else
                result = PropertyModel.DOES_NOT_EXIST;
        }
        else
            result=PropertyModel.DOES_NOT_EXIST;
        return result;
    }

    public void setValueAt(Object value, int row, int col)
    {
        Object id = getColumnMapping()[col];
        List rows = getRows();
        if(id == PropertyModel.COLUMN_ID) {
            WorkflowNodeInspectorElement wkfn = _workflowNodeInspectorElement;
            // Only COLUMN_ID writes to the four text rows are handled here; everything else goes
            // to the superclass.
            if(row == RowIndex.NODE_REFERENCE || row == RowIndex.ALL_COLUMNS || row == RowIndex.ALL_STOP_LIST || row == RowIndex.CASE_ATTRIBUTES) {
                // The value must be a ComplexProperty. The row stores its unwrapped data for
                // display, and the node element receives the whole object so the workflow node is
                // updated.
                ComplexProperty data = (ComplexProperty)value;
                Property prop = (Property)rows.get(row);
                prop.setValue(data.getData());
                wkfn.updateNode(data);
            } else {
                super.setValueAt(value, row, col);
            }
        } else {
            super.setValueAt(value, row, col);
        }
    }

}
