package oracle.dmt.dataminer.workflow.inspect;

import java.util.List;

import oracle.dmt.dataminer.PreferencesLrb;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.xmlschema.DataSourceNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TableType;
import oracle.ide.Context;
import oracle.ide.model.Element;

/**
 * Inspector model for a data source node: its source table, cache settings and SQL rows, then the
 * common name and comment rows.
 */
public class DataSourceNodePropertyModel extends AbstractNodePropertyModel {

    /**
     * Counter that RowIndex draws from, so its values are 0 to 4 in declaration order.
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

    public DataSourceNodePropertyModel(Context context) {
        super(context);
        Element[] elements = context.getSelection();
        // With more than one element selected, no rows are built.
        if (elements != null && elements.length > 1) {
            return;
        }
        NodeType node = ((WorkflowNodeInspectorElement)elements[0].getData()).getNode().getData();
        List<Property> rows = getRows();

        // The table row shows the qualified name of the source table, or the node name while the
        // node has none. Its id "dataSourceTable" keeps the row without an inline editor.
        Object table = node.getName();
        if (node instanceof DataSourceNodeType) {
            TableType sourceTable = ((DataSourceNodeType)node).getSourceTable();
            if (sourceTable != null && sourceTable.getName() != null) {
                table = sourceTable.getSchema() == null ? sourceTable.getName() :
                        sourceTable.getSchema() + "." + sourceTable.getName();
            }
        }
        rows.add(RowIndex.DATA_SOURCE_TABLE,
                 new Property("dataSourceTable", PropertyLrb.get("PI_DATA_SOURCE_NODE_SOURCE_TABLE"), table,
                              PropertyLrb.get("PI_DATA_SOURCE_NODE_SOURCE_TABLE_DESCRIPTION"),
                              Groups.CUSTOM_DATA));
        rows.add(RowIndex.CACHE_SETTINGS,
                 new Property("CACHE_SETTINGS", PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS"),
                              node.getName(), PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS_DESCRIPTION"),
                              Groups.CUSTOM_CACHE));
        rows.add(RowIndex.SQL_EXPRESSION,
                 new Property("SQL_EXPRESSION", PropertyLrb.get("PI_SQL_EXPRESSION"), node.getName(),
                              PropertyLrb.get("PI_SQL_EXPRESSION_DESCRIPTION"), Groups.CUSTOM_DATA));

        addCommonProperties(node, rows);
    }

    @Override
    public Object getValueAt(int row, int column) {
        return getValueAt(row, column, "data_source_node_pi");
    }

    /**
     * The table, cache and SQL rows are written through the id column with a ComplexProperty; the
     * row keeps its data and the node gets the whole property. Everything else goes to the base
     * class.
     */
    @Override
    public void setValueAt(Object value, int row, int column) {
        Object colId = getColumnMapping()[column];
        if (colId == COLUMN_ID &&
            (row == RowIndex.DATA_SOURCE_TABLE || row == RowIndex.CACHE_SETTINGS ||
             row == RowIndex.SQL_EXPRESSION)) {
            ComplexProperty complexProperty = (ComplexProperty)value;
            getRows().get(row).setValue(complexProperty.getData());
            _workflowNodeInspectorElement.updateNode(complexProperty);
        } else {
            super.setValueAt(value, row, column);
        }
    }

    /**
     * DATA_SOURCE_TABLE 0, CACHE_SETTINGS 1, SQL_EXPRESSION 2, NAME 3, COMMENT 4; the constructor
     * adds the rows in this order.
     */
    public interface RowIndex {
        int DATA_SOURCE_TABLE = PROPERTY_START_INDEX++;
        int CACHE_SETTINGS = PROPERTY_START_INDEX++;
        int SQL_EXPRESSION = PROPERTY_START_INDEX++;
        int NAME = PROPERTY_START_INDEX++;
        int COMMENT = PROPERTY_START_INDEX++;
    }

    protected static class Groups {
        public static final PropertyGroupImpl CUSTOM_DATA =
            new PropertyGroupImpl(PreferencesLrb.get("PI_ATTRUBUTES_GROUP_TITLE"));
        public static final PropertyGroupImpl CUSTOM_CACHE =
            new PropertyGroupImpl(PreferencesLrb.get("PI_CACHE_GROUP_TITLE"));
    }
}
