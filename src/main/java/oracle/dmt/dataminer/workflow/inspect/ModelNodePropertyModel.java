package oracle.dmt.dataminer.workflow.inspect;

import java.util.List;

import oracle.dmt.dataminer.PreferencesLrb;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;
import oracle.ide.model.Element;

/**
 * Inspector model for a model node, the node that holds models built elsewhere. It adds the
 * mining function, target attribute, models and target values rows, then the common name and
 * comment rows. The ids of the four rows are the node's property names, so a write to one of them
 * sets that property of the node.
 */
public class ModelNodePropertyModel extends AbstractNodePropertyModel {

    /**
     * Counter that RowIndex draws from, so its values are 0 to 5 in declaration order.
     */
    private static int PROPERTY_START_INDEX = getInitialIndex();

    @Override
    protected int getRowIndexforNAME() {
        return RowIndex.NAME;
    }

    @Override
    protected int getRowIndexforCOMMENT() {
        return RowIndex.COMMENT;
    }

    public ModelNodePropertyModel(Context context) {
        super(context);
        Element[] elements = context.getSelection();
        // With more than one element selected, no rows are built.
        if (elements != null && elements.length > 1) {
            return;
        }
        NodeType node = ((WorkflowNodeInspectorElement)elements[0].getData()).getNode().getData();
        List<Property> rows = getRows();

        // Rows are added in ascending RowIndex order so each insert lands at the current end.
        rows.add(RowIndex.MINING_FUNCTION,
                 new Property("miningFunctionType", PropertyLrb.get("PI_MODEL_DETAILS_MODEL_COLUMN_FUNCTION"),
                              node.getName(), PropertyLrb.get("PI_MODEL_DETAILS_MODEL_COLUMN_FUNCTION"),
                              Groups.CUSTOM_MODEL));
        rows.add(RowIndex.TARGET_ATTRIBUTE,
                 new Property("targetAttribute", PropertyLrb.get("PI_MODEL_GROUP_MODEL_TARGET_ATTRIBUTE"),
                              node.getName(), PropertyLrb.get("PI_MODEL_GROUP_MODEL_TARGET_ATTRIBUTE"),
                              Groups.CUSTOM_MODEL));
        rows.add(RowIndex.MODELS,
                 new Property("modelsGroup", PropertyLrb.get("PI_MODEL_GROUP_MODEL_MODELS"), node.getName(),
                              PropertyLrb.get("PI_MODEL_GROUP_MODEL_MODELS"), Groups.CUSTOM_MODEL));
        rows.add(RowIndex.TARGET_VALUES,
                 new Property("targetValues", PropertyLrb.get("PI_MODEL_GROUP_MODEL_TARGET_VALUES"),
                              node.getName(), PropertyLrb.get("PI_MODEL_GROUP_MODEL_TARGET_VALUES"),
                              Groups.CUSTOM_MODEL));

        addCommonProperties(node, rows);
    }

    @Override
    public Object getValueAt(int row, int column) {
        return getValueAt(row, column, "model_node_pi");
    }

    /**
     * The four model rows are written through the id column with the plain new value, which the
     * row keeps and the node gets under the row's id. Everything else goes to the base class.
     */
    @Override
    public void setValueAt(Object value, int row, int column) {
        Object colId = getColumnMapping()[column];
        if (colId == COLUMN_ID &&
            (row == RowIndex.MINING_FUNCTION || row == RowIndex.TARGET_ATTRIBUTE ||
             row == RowIndex.MODELS || row == RowIndex.TARGET_VALUES)) {
            Property property = getRows().get(row);
            property.setValue(value);
            _workflowNodeInspectorElement.updateNode(property.id, value);
        } else {
            super.setValueAt(value, row, column);
        }
    }

    /**
     * MINING_FUNCTION 0, TARGET_ATTRIBUTE 1, MODELS 2, TARGET_VALUES 3, NAME 4, COMMENT 5; the
     * constructor adds the rows in this order.
     */
    public interface RowIndex {
        int MINING_FUNCTION = PROPERTY_START_INDEX++;
        int TARGET_ATTRIBUTE = PROPERTY_START_INDEX++;
        int MODELS = PROPERTY_START_INDEX++;
        int TARGET_VALUES = PROPERTY_START_INDEX++;
        int NAME = PROPERTY_START_INDEX++;
        int COMMENT = PROPERTY_START_INDEX++;
    }

    protected static class Groups {
        public static final PropertyGroupImpl CUSTOM_MODEL =
            new PropertyGroupImpl(PreferencesLrb.get("PI_MODEL_GROUP_TITLE"));
    }
}
