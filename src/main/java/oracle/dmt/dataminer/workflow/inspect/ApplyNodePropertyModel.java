/*
 * Inspector table model for an apply node. On construction it adds rows for score output columns,
 * supplemental columns, cache settings and the SQL expression, then the inherited name and comment
 * rows. Row positions come from RowIndex, numbered from getInitialIndex in declaration order, and
 * rows are inserted in that same ascending order. getValueAt reports every row under the help
 * topic apply_node_pi. Edits to the four custom rows arrive through the id column as
 * ComplexProperty objects and are pushed to the node, while other edits go to the base class.
 */
package oracle.dmt.dataminer.workflow.inspect;

import java.util.List;

import oracle.dmt.dataminer.PreferencesLrb;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;
import oracle.ide.inspector.IdePropertyModel;
import oracle.ide.model.Element;

public class ApplyNodePropertyModel extends AbstractNodePropertyModel {

    /**
     * Counter consumed by RowIndex. Its fields take the values 0 through 5 as the interface
     * initializes them in declaration order.
     */
    private static int PROPERTY_START_INDEX = getInitialIndex();   

    @Override
    protected int getRowIndexforNAME(){
        return RowIndex.NAME;
    }
    
    @Override
    protected int getRowIndexforCOMMENT(){
        return RowIndex.COMMENT;
    }

    public ApplyNodePropertyModel(Context context) {
        super(context);
        Element[] elements = context.getSelection();
        // With more than one element selected the model stays empty, because no rows are added.
        if (elements != null && elements.length > 1) {
            return;
        }

        WorkflowNodeInspectorElement w =
            (WorkflowNodeInspectorElement)elements[0].getData();
        // Same first selected element that the base class read in setInspector.
        NodeType node = w.getNode().getData();

        List<Property> rows = getRows();

        // Each custom row starts with the node name as its value until setValueAt replaces it with
        // ComplexProperty data.
        Property applyScoreOutputColumns =
            new Property("applyScoreOutputColumns",
                         PropertyLrb.get("PI_APPLY_GROUP_APPLY_SCORE_OUTPUT_COLUMNS"),
                                         node.getName(), PropertyLrb.get("PI_APPLY_GROUP_APPLY_SCORE_OUTPUT_COLUMNS_DESCRIPTION"),
                                         Groups.CUSTOM_APPLY);
        // Inserting at indexes 0, 1, 2 and 3 in this order appends each row. Reordering these adds
        // would misplace rows or throw.
        rows.add(RowIndex.APPLY_SCORE_OUTPUT_COLUMNS, applyScoreOutputColumns);
        
        Property applySupplementalColumns =
            new Property("applySupplementalColumns",
                         PropertyLrb.get("PI_APPLY_GROUP_SUPPLEMENTAL_COLUMNS"),
                         node.getName(),
                         PropertyLrb.get("PI_APPLY_GROUP_SUPPLEMENTAL_COLUMNS_DESCRIPTION"),
                                         ApplyNodePropertyModel.Groups.CUSTOM_SUPPLEMENTAL);
        rows.add(RowIndex.APPLY_SUPPLEMENTAL_COLUMNS, applySupplementalColumns);

        Property cacheSettings =
            new Property("CACHE_SETTINGS",
                         PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS"),
                         node.getName(),
                         PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS_DESCRIPTION"),
         ApplyNodePropertyModel.Groups.CUSTOM_CACHE);
        rows.add(RowIndex.CACHE_SETTINGS, cacheSettings);
        
        Property sqlExpression =
            new Property("SQL_EXPRESSION",
                         PropertyLrb.get("PI_SQL_EXPRESSION"),
                         node.getName(),
                         PropertyLrb.get("PI_SQL_EXPRESSION_DESCRIPTION"),
                         Groups.CUSTOM_APPLY);
        rows.add(RowIndex.SQL_EXPRESSION, sqlExpression);

        // Name and comment go last, at indexes 4 and 5.
        addCommonProperties(node, rows);   
    }

    @Override
    public Object getValueAt(int row, int column) {
        Property property = getRows().get(row);

        if (row < 0 || row >= getRowCount() || column < 0 ||
            column >= getColumnMapping().length) {
            return DOES_NOT_EXIST;
        }

        Object columnId = getColumnMapping()[column];

        if (columnId == COLUMN_ID) {
            return property.id;
        } else if (columnId == COLUMN_GROUP) {
            return property.group;
        } else if (columnId == COLUMN_DISPLAY_NAME) {
            return property.displayName;
        } else if (columnId == COLUMN_DISPLAY_VALUE) {
            return property.value;
        } else if (columnId == COLUMN_DESCRIPTION) {
            return property.description;
        } else if (columnId == COLUMN_NAME) {
            return property.id;
        } else if (columnId == COLUMN_VALUE) {
            return property.value;
        } else if (columnId == COLUMN_EDITOR_FACTORY_2) {
            return new PropertyEditorFactory2(property);
        }else if (columnId == COLUMN_IS_HIDDEN) {
            return Boolean.valueOf(false);
        }else if (columnId == COLUMN_IS_WRITABLE) {
                return isCellEditable(row, column);
        } else if (columnId == IdePropertyModel.COLUMN_HELP) {
            // Help topic reported for every row of this model.
            return "apply_node_pi";
        } else {
            return DOES_NOT_EXIST;
        }
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        Object colId = getColumnMapping()[column];
        List<Property> rows = getRows();
        // Custom rows are written through the id column rather than the value column that the base
        // class uses for name and comment.
        if (colId == COLUMN_ID) {
            WorkflowNodeInspectorElement w = _workflowNodeInspectorElement;

            if (row == RowIndex.CACHE_SETTINGS                     ||
                row == RowIndex.APPLY_SCORE_OUTPUT_COLUMNS         || 
                row == RowIndex.APPLY_SUPPLEMENTAL_COLUMNS         || 
                row == RowIndex.SQL_EXPRESSION) 
         {
                // value must be a ComplexProperty here, or the cast throws. The row keeps only its
                // data, while the node receives the whole object.
                ComplexProperty cacheProperty = (ComplexProperty)value;
                rows.get(row).setValue(cacheProperty.getData());
                w.updateNode(cacheProperty);
            } else {
                super.setValueAt(value, row, column);
            }
        } else {
            super.setValueAt(value, row, column);
        }
    }
    
    
    /**
     * Declaration order fixes the row order: APPLY_SCORE_OUTPUT_COLUMNS 0,
     * APPLY_SUPPLEMENTAL_COLUMNS 1, CACHE_SETTINGS 2, SQL_EXPRESSION 3, NAME 4, COMMENT 5.
     */
    public interface RowIndex {
        int APPLY_SCORE_OUTPUT_COLUMNS = PROPERTY_START_INDEX++;
        int APPLY_SUPPLEMENTAL_COLUMNS = PROPERTY_START_INDEX++;
        int CACHE_SETTINGS = PROPERTY_START_INDEX++;
        int SQL_EXPRESSION = PROPERTY_START_INDEX++;
        int NAME = PROPERTY_START_INDEX++;
        int COMMENT = PROPERTY_START_INDEX++;
    }

    /**
     * CUSTOM_APPLY holds both the score output row and the SQL expression row.
     */
    protected static class Groups {
        public static final PropertyGroupImpl CUSTOM_APPLY =
            new PropertyGroupImpl(PreferencesLrb.get("PI_APPLY_NODE_APPLY_GROUP_TITLE"));
        public static final PropertyGroupImpl CUSTOM_SUPPLEMENTAL =
            new PropertyGroupImpl(PreferencesLrb.get("PI_APPLY_NODE_SUPPLEMENTALS_GROUP_TITLE"));
        public static final PropertyGroupImpl CUSTOM_CACHE =
            new PropertyGroupImpl(PreferencesLrb.get("PI_CACHE_GROUP_TITLE"));     
    }
}
