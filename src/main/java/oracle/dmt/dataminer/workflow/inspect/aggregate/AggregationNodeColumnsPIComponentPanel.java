/*
 * Shows an aggregation node's elements in a table and lets the user remove the selected ones.
 * updateUI copies the node's elements into _elements, which ElementsTableModel reads row by row,
 * and then reruns enableControls, as each selection change also does. Removal builds the list of
 * unselected elements, writes it through the selection's inspector element and validates the node
 * inside one command transaction. It then calls updateUI to reload from the node.
 */
package oracle.dmt.dataminer.workflow.inspect.aggregate;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.dialog.aggregate.AggregateDialogsLrb;
import oracle.dmt.dataminer.workflow.inspect.PIComponentPanel;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodePropertyProxyModel;
import oracle.dmt.dataminer.workflow.model.AggregationNode;
import oracle.dmt.dataminer.workflow.xmlschema.AggregationElementType;
import oracle.dmt.dataminer.workflow.xmlschema.AggregationElements;
import oracle.dmt.dataminer.workflow.xmlschema.AggregationNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.GroupingElementType;
import oracle.ide.controller.CommandProcessor;

/**
 * Inspector page of an aggregation node's columns: one row per aggregation element (output,
 * function, source and sub group by). Removing elements writes the remaining ones to the node as
 * the complex property AggregationNode.SOURCE_COLUMNS.
 */
public class AggregationNodeColumnsPIComponentPanel extends PIComponentPanel<AggregationNode> {
    /**
     * Resource keys of the column headers, in the order the switch in getValueAt uses: output,
     * function, source, sub group by. The array's length is the table's column count.
     */
    private static final String[] COLUMN_KEYS =
    { AggregateDialogsLrb.PI_AGGREGATE_GROUP_COLUMNS_OUTPUT_COLUMN, AggregateDialogsLrb.PI_AGGREGATE_GROUP_COLUMNS_FUNCTION_COLUMN,
      AggregateDialogsLrb.PI_AGGREGATE_GROUP_COLUMNS_SOURCE_COLUMN, AggregateDialogsLrb.PI_AGGREGATE_GROUP_COLUMNS_SUB_GROUP_BY_COLUMN };

    /**
     * The elements shown, in the node's order.
     */
    private final List<AggregationElementType> _elements = new ArrayList<AggregationElementType>();
    private final ElementsTableModel _tableModel = new ElementsTableModel();
    private JTable _jTable;
    private JButton _jRemove;

    public AggregationNodeColumnsPIComponentPanel(PropertyModel model) {
        super(model);
        initComponents();
        // updateUI reads _jTable and _jRemove, so initComponents has to run first.
        updateUI(model);
    }

    private void initComponents() {
        _jTable = new JTable(_tableModel);
        _jTable.getAccessibleContext().setAccessibleName(AggregateDialogsLrb.get(AggregateDialogsLrb.PI_AGGREGATE_GROUP_COLUMNS_GRID_TITLE));
        // Each selection change re-evaluates whether Remove is enabled.
        _jTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                enableControls();
            }
        });
        _jRemove = new JButton(AggregationPIPropertyLrb.get("PI_AGGREGATION_NODE_GROUP_COLUMNS_REMOVE_ELEMENT"));
        _jRemove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                removeSelectedElements();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
        buttons.add(_jRemove);

        // Button row on top and the table in a scroll pane below, 5 pixels apart.
        setLayout(new BorderLayout(0, 5));
        add(buttons, BorderLayout.NORTH);
        add(new JScrollPane(_jTable), BorderLayout.CENTER);
    }

    /**
     * Shows the elements of the node now selected.
     */
    public void updateUI(PropertyModel model) {
        // The model is replaced on each update, so later removals act on the current node.
        _model = (WorkflowNodePropertyProxyModel)model;
        _elements.clear();
        AggregationElements elements = getAggregationElements();
        // With no aggregation node or no elements, _elements stays empty and so does the table.
        if (elements != null) {
            _elements.addAll(elements.getAggregationElement());
        }
        _tableModel.fireTableDataChanged();
        enableControls();
    }

    private void enableControls() {
        // Remove is enabled only while a row is selected and isWritable holds.
        _jRemove.setEnabled(_jTable.getSelectedRowCount() > 0 && isWritable());
    }

    private AggregationElements getAggregationElements() {
        Object node = getTargetNode(_model);
        // Any other node, or null, gives null, which updateUI treats as having no elements.
        if (!(node instanceof AggregationNode)) {
            return null;
        }
        return ((AggregationNodeType)((AggregationNode)node).getData()).getAggregationElements();
    }

    /**
     * Writes the elements that are not selected; undo restores the node's elements as they were.
     */
    private void removeSelectedElements() {
        // Selected rows index _elements directly, because the table model's rows are _elements in
        // the same order.
        int[] selected = _jTable.getSelectedRows();
        List<AggregationElementType> removed = new ArrayList<AggregationElementType>();
        for (int row : selected) {
            removed.add(_elements.get(row));
        }
        AggregationElements remaining = new AggregationElements();
        // Unselected elements keep their order: with four rows and rows 1 and 3 selected, elements
        // 0 and 2 remain.
        for (AggregationElementType element : _elements) {
            if (!removed.contains(element)) {
                remaining.getAggregationElement().add(element);
            }
        }
        ComplexProperty property = new ComplexProperty(AggregationNode.SOURCE_COLUMNS, remaining);
        // The old data is read from the node again, and undo puts it back.
        property.setOldData(getAggregationElements());

        WorkflowNodeInspectorElement element =
            (WorkflowNodeInspectorElement)getContext(_model).getSelection()[0].getData();
        CommandProcessor cp = CommandProcessor.getInstance();
        // The node update and the recursive validation share one transaction labelled with the
        // Remove text, and finally ends it even when either call throws.
        cp.beginTrans(AggregationPIPropertyLrb.get("PI_AGGREGATION_NODE_GROUP_COLUMNS_REMOVE_ELEMENT"));
        try {
            element.updateNode(property);
            element.validate(true);
        } finally {
            cp.endTrans();
        }
        // Reloading from the node shows what was actually written.
        updateUI(_model);
    }

    /**
     * The grouping's expression when it has one, else its attribute names; empty for none.
     */
    private static String describe(GroupingElementType grouping) {
        if (grouping == null) {
            return "";
        }
        // A non-empty expression wins; a null or empty one falls through to the attribute names.
        if (grouping.getExpression() != null && grouping.getExpression().length() > 0) {
            return grouping.getExpression();
        }
        StringBuilder names = new StringBuilder();
        // Attributes A and B give "A, B"; no attributes give an empty string.
        if (grouping.getAttributes() != null) {
            for (AttributeType attribute : grouping.getAttributes().getAttribute()) {
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(attribute.getName());
            }
        }
        return names.toString();
    }

    private class ElementsTableModel extends AbstractTableModel {
        public int getRowCount() {
            return _elements.size();
        }

        public int getColumnCount() {
            return COLUMN_KEYS.length;
        }

        public String getColumnName(int column) {
            return AggregateDialogsLrb.get(COLUMN_KEYS[column]);
        }

        public Object getValueAt(int row, int column) {
            AggregationElementType element = _elements.get(row);
            switch (column) {
            case 0:
                AttributeType output = element.getOutput();
                if (output == null) {
                    return "";
                }
                // A blank alias counts as none: an alias of spaces with the name SALES shows
                // SALES, while the alias TOTAL shows TOTAL.
                return output.getAlias() != null && output.getAlias().trim().length() > 0 ? output.getAlias() :
                       output.getName();
            case 1:
                return element.getFunction();
            case 2:
                return describe(element.getSource());
            // Column 3, and any index past it, shows the sub group by.
            default:
                return describe(element.getSubGroupBy());
            }
        }
    }
}
