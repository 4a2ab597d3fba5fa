/*
 * Lists the name and data type of each attribute of the selected data profile node in a read-only
 * table. updateUI copies the node's attributes into _columns and signals a data change. The inner
 * table model reads _columns and COLUMN_KEYS whenever the table asks for a cell, so that list is
 * the only state the two share. updateUI must run again whenever a different node is selected.
 */
package oracle.dmt.dataminer.workflow.inspect.profile;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.workflow.inspect.PIComponentPanel;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodePropertyProxyModel;
import oracle.dmt.dataminer.workflow.inspect.table.TablePIPropertyLrb;
import oracle.dmt.dataminer.workflow.model.DataProfileNode;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;

/**
 * Inspector page of the columns a data profile node profiles: the name and data type of each
 * column it takes from its data parent.
 */
public class OuputProfileColumnsPanel extends PIComponentPanel<DataProfileNode> {
    /**
     * Header resource keys in display order. Their count sets the column count, and getValueAt
     * treats index 0 as the name and any other index as the data type.
     */
    private static final String[] COLUMN_KEYS =
    { TablePIPropertyLrb.PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_NAME_COLUMN,
      TablePIPropertyLrb.PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_ATTRIBUTE_TYPE_COLUMN };

    private final List<AttributeType> _columns = new ArrayList<AttributeType>();
    private final ColumnsTableModel _tableModel = new ColumnsTableModel();

    public OuputProfileColumnsPanel(PropertyModel model) {
        super(model);
        JTable table = new JTable(_tableModel);
        table.getAccessibleContext().setAccessibleName(TablePIPropertyLrb.get(TablePIPropertyLrb.PI_PROFILE_NODE_COLUMNS_GROUP_DATA));
        setLayout(new BorderLayout());
        add(new JScrollPane(table), BorderLayout.CENTER);
        updateUI(model);
    }

    /**
     * Shows the columns of the node now selected.
     */
    public void updateUI(PropertyModel model) {
        _model = (WorkflowNodePropertyProxyModel)model;
        // Cleared before the type check, so a node of another kind, or one with no attributes,
        // shows an empty table instead of the previous node's rows.
        _columns.clear();
        Object node = getTargetNode(_model);
        if (node instanceof DataProfileNode) {
            Attributes attributes = ((DataProfileNode)node).getAttributes();
            if (attributes != null) {
                _columns.addAll(attributes.getAttribute());
            }
        }
        // Fired after the refill so the table re-reads the row count; without it the view keeps
        // the old size.
        _tableModel.fireTableDataChanged();
    }

    private class ColumnsTableModel extends AbstractTableModel {
        public int getRowCount() {
            return _columns.size();
        }

        public int getColumnCount() {
            return COLUMN_KEYS.length;
        }

        public String getColumnName(int column) {
            return TablePIPropertyLrb.get(COLUMN_KEYS[column]);
        }

        public Object getValueAt(int row, int column) {
            AttributeType attribute = _columns.get(row);
            return column == 0 ? attribute.getName() : attribute.getDataType();
        }
    }
}
