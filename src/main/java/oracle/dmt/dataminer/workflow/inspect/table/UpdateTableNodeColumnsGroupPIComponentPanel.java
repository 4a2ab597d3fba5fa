/*
 * Shows the selected update table node's column mappings in a read-only three-column table: target
 * column name, data type, and the input column that updates it. updateUI copies the node's mapping
 * items into _mappings and signals a data change. MappingsTableModel reads _mappings and
 * COLUMN_KEYS on each cell request, so that list is their shared state. updateUI must be called
 * again whenever a different node is selected.
 */
package oracle.dmt.dataminer.workflow.inspect.table;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.workflow.inspect.PIComponentPanel;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodePropertyProxyModel;
import oracle.dmt.dataminer.workflow.model.UpdateTableNode;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.MapTargetSourceType;
import oracle.dmt.dataminer.workflow.xmlschema.UpdateTableAttributes;
import oracle.dmt.dataminer.workflow.xmlschema.UpdateTableNodeType;

/**
 * Inspector page of an update table node's columns: each column of the target table, its type and
 * the input column it is updated with.
 */
public class UpdateTableNodeColumnsGroupPIComponentPanel extends PIComponentPanel<UpdateTableNode> {
    /**
     * Header resource keys in display order. getValueAt treats index 0 as the name, 1 as the data
     * type and any other index as the update-with column, so reordering the keys means changing
     * getValueAt too.
     */
    private static final String[] COLUMN_KEYS =
    { TablePIPropertyLrb.PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_NAME_COLUMN,
      TablePIPropertyLrb.PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_TYPE_COLUMN,
      TablePIPropertyLrb.PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_UPDATE_WITH_COLUMN };

    private final List<MapTargetSourceType> _mappings = new ArrayList<MapTargetSourceType>();
    private final MappingsTableModel _tableModel = new MappingsTableModel();

    public UpdateTableNodeColumnsGroupPIComponentPanel(PropertyModel model) {
        super(model);
        JTable table = new JTable(_tableModel);
        table.getAccessibleContext().setAccessibleName(TablePIPropertyLrb.get(TablePIPropertyLrb.PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_UPDATE_TARGET_COLUMNS));
        setLayout(new BorderLayout());
        add(new JScrollPane(table), BorderLayout.CENTER);
        updateUI(model);
    }

    /**
     * Shows the column mappings of the node now selected.
     */
    public void updateUI(PropertyModel model) {
        _model = (WorkflowNodePropertyProxyModel)model;
        // Cleared before the type check, so another kind of node, or one without update table
        // attributes, shows an empty table instead of the previous mappings.
        _mappings.clear();
        Object node = getTargetNode(_model);
        if (node instanceof UpdateTableNode) {
            UpdateTableAttributes attributes =
                ((UpdateTableNodeType)((UpdateTableNode)node).getData()).getUpdateTableAttributes();
            if (attributes != null) {
                _mappings.addAll(attributes.getUpdateTableItemType());
            }
        }
        // Fired after the refill so the JTable re-reads the row count. A stale count could ask
        // getValueAt for a row the list no longer holds.
        _tableModel.fireTableDataChanged();
    }

    private class MappingsTableModel extends AbstractTableModel {
        public int getRowCount() {
            return _mappings.size();
        }

        public int getColumnCount() {
            return COLUMN_KEYS.length;
        }

        public String getColumnName(int column) {
            return TablePIPropertyLrb.get(COLUMN_KEYS[column]);
        }

        /**
         * A column without an input column shows "<Required>" when the table needs a value for it,
         * else "<None>".
         */
        public Object getValueAt(int row, int column) {
            MapTargetSourceType mapping = _mappings.get(row);
            if (column == 0) {
                // A mapping with no target column shows blank name and type cells rather than
                // failing.
                return mapping.getKey() == null ? "" : mapping.getKey().getName();
            }
            if (column == 1) {
                return mapping.getKey() == null ? "" : mapping.getKey().getDataType();
            }
            AttributeType source = mapping.getValue();
            // A source with an empty name counts as no source and falls through to the placeholder
            // text.
            if (source != null && source.getName() != null && source.getName().length() > 0) {
                return source.getName();
            }
            // Example: a required target column with no source gives the Required text. The same
            // column when not required, or a mapping with no target at all, gives None.
            boolean required = mapping.getKey() != null && mapping.getKey().isRequiredColumn();
            return TablePIPropertyLrb.get(required ? TablePIPropertyLrb.PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_REQUIRED :
                                          TablePIPropertyLrb.PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_NONE);
        }
    }
}
