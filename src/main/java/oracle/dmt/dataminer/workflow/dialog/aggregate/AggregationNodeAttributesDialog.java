/*
 * Edits an aggregation node's settings in a dialog run by the inherited invoke. AggregationState
 * holds the settings object the node hands out and the parent's input columns. AggregationPanel
 * shows them, edits the aggregation list directly through its table model, and writes the group by
 * selection, the group by expression and the auto-remove flag back in processInput. Both classes
 * share that one settings object, so table edits are already in it when validate checks the output
 * names and finish commits the settings together with a SQL expression entry as one undoable
 * change.
 */
package oracle.dmt.dataminer.workflow.dialog.aggregate;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;

import oracle.dmt.dataminer.ValidationException;
import oracle.dmt.dataminer.expressionbuilder.AggregateContext;
import oracle.dmt.dataminer.expressionbuilder.ExpressionBuilderDialog;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialog;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialogPanel;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialogState;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.AggregationNode;
import oracle.dmt.dataminer.workflow.model.DataProvider;
import oracle.dmt.dataminer.workflow.xmlschema.AggregationElementType;
import oracle.dmt.dataminer.workflow.xmlschema.AggregationNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.AutoSpecType;
import oracle.dmt.dataminer.workflow.xmlschema.GroupingElementType;
import oracle.ide.Context;
import oracle.ide.panels.TraversableContext;

/**
 * Edits an aggregation node: the input columns it groups by, or an expression built in the
 * expression builder, its aggregations (an output column computed by a function of an input
 * column) and whether columns missing from the input are removed automatically.
 */
public class AggregationNodeAttributesDialog extends AbstractPropertiesDialog {
    /**
     * SQL aggregate functions offered for an aggregation.
     */
    private static final String[] FUNCTIONS = { "AVG", "COUNT", "MAX", "MEDIAN", "MIN", "STDDEV", "SUM", "VARIANCE" };
    /**
     * Output names longer than this fail validate, and names built by addElement are cut to this
     * length; e.g. a 28-character column name makes "AVG_" plus 28 = 32 characters, which is
     * stored as its first 30.
     */
    private static final int MAX_NAME_LENGTH = 30;

    /**
     * The parent is the column source only when it is an AbstractDataNode; any other parent, or
     * none, passes null, which leaves the input list empty and keeps Add disabled.
     */
    public boolean invoke(Context context, AggregationNode node) {
        AbstractNode parent = node.findParentNode();
        return invoke(context, node, parent instanceof AbstractDataNode ? (AbstractDataNode)parent : null);
    }

    /**
     * parent is the node whose columns are aggregated; null offers no columns.
     */
    public boolean invoke(Context context, AggregationNode node, AbstractDataNode parent) {
        // The state carries the node, the parent and the context; loading, showing, validating and
        // committing go through the inherited invoke.
        return invoke(new AggregationState(context, node, parent));
    }

    protected JPanel buildPanel() {
        // The panel starts its background load from its own constructor.
        return new AggregationPanel(getTraversableContext());
    }

    protected String getWizardName() {
        return AggregateDialogsLrb.get("EDIT_AGGREGATE_ELEMENTS_DIALOG_TITLE");
    }

    protected String getDialogTitle() {
        return AggregateDialogsLrb.get("EDIT_AGGREGATE_ELEMENTS_DIALOG_TITLE");
    }

    public String getRunnableLoaderTitle() {
        return AggregateDialogsLrb.get("AGGREGATE_WIZ_UPDATE");
    }

    /**
     * A working copy of the node's settings (as the node hands them out) and the input columns.
     */
    private static class AggregationState extends AbstractPropertiesDialogState {
        private final Context _context;
        /**
         * Source of the input columns; null, or a parent that is not a DataProvider, gives no
         * columns.
         */
        private final AbstractDataNode _parent;
        /**
         * Null until load runs; the panel reads and edits this same object.
         */
        private AggregationNodeType _settings;
        /**
         * Input columns in the parent's order; an index into this list is also a row of the group
         * by list and an item of the source editor.
         */
        private final List<AttributeType> _inputs = new ArrayList<AttributeType>();

        AggregationState(Context context, AggregationNode node, AbstractDataNode parent) {
            super(node);
            _context = context;
            _parent = parent;
        }

        AggregationNode getNode() {
            return (AggregationNode)getUserObject();
        }

        /**
         * The settings object is the one getProperty returns, not a copy made here, so the panel
         * works on it directly.
         */
        public void load() throws Exception {
            _settings = (AggregationNodeType)getNode().getProperty(AggregationNode.ALL_AGGREGATE_NODE_PROPERTIES);
            // Cleared first so a repeated load does not list each column twice.
            _inputs.clear();
            if (_parent instanceof DataProvider)
                _inputs.addAll(((DataProvider)_parent).getAttributes().getAttribute());
        }

        /**
         * Rejects settings with neither aggregations nor group by columns; a group by expression
         * on its own does not count. Each output name must then be non-blank, at most 30
         * characters, and different from every other output and from the group by columns' plain
         * names (aliases are not checked); e.g. grouping by REGION with an output named REGION
         * fails as a duplicate.
         */
        public void validate() throws ValidationException {
            List<AggregationElementType> elements = _settings.getAggregationElements().getAggregationElement();
            List<AttributeType> groupBy = _settings.getGroupingElement().getAttributes().getAttribute();
            if (elements.isEmpty() && groupBy.isEmpty())
                throw failure("AGGREGATION_COLUMNS_MISSING", "AGGREGATE_WIZ_FAILURE_TITLE");
            Set<String> names = new HashSet<String>();
            for (AttributeType a : groupBy)
                names.add(a.getName());
            for (AggregationElementType e : elements) {
                String name = e.getOutput().getName();
                // Blankness is tested on the trimmed name, while the length limit below applies to
                // the name as stored.
                if (name == null || name.trim().length() == 0)
                    throw failure("OUTPUT_NAME_IS_EMPTY", "OUTPUT_NAME_IS_EMPTY_TITLE");
                if (name.length() > MAX_NAME_LENGTH)
                    throw failure("OUTPUT_NAME_IS_INVALID", "OUTPUT_NAME_IS_EMPTY_TITLE");
                // Set.add returns false for a name already present, which catches a clash with a
                // group by column as well as a repeated output name.
                if (!names.add(name))
                    throw failure("OUTPUT_NAME_IS_DUPLICATE", "OUTPUT_NAME_IS_EMPTY_TITLE");
            }
        }

        /**
         * Builds a validation error whose message and title are both looked up by key.
         */
        private static ValidationException failure(String messageKey, String titleKey) {
            ValidationException e = new ValidationException(AggregateDialogsLrb.get(messageKey));
            e.setDialogTiltle(AggregateDialogsLrb.get(titleKey));
            return e;
        }

        /**
         * Writes the settings and the SQL made from them as one undoable change.
         */
        public void finish() throws Exception {
            AggregationNode node = getNode();
            List<ComplexProperty> properties = new ArrayList<ComplexProperty>();
            ComplexProperty settings = new ComplexProperty(AggregationNode.ALL_AGGREGATE_NODE_PROPERTIES, _settings);
            // Old values are read from the node before the commit so undo can restore them.
            settings.setOldData(node.getProperty(AggregationNode.ALL_AGGREGATE_NODE_PROPERTIES));
            properties.add(settings);
            // The new value of this entry is the constant SQL_EXPRESSION_GENERATE, not SQL text;
            // the node's current SQL is kept as its old value for undo.
            ComplexProperty sql = new ComplexProperty(AbstractNode.SQL_EXPRESSION, "SQL_EXPRESSION_GENERATE");
            sql.setOldData(node.getSQLExpression());
            sql.setForceUpdate(true);
            properties.add(sql);
            commitProperties(node, _context, properties, AggregateDialogsLrb.get("AGGREGATE_NODE_PROPERTIES_TRANSACTION_NAME"));
        }
    }

    /**
     * Group by columns on the left, the aggregations on the right.
     */
    private static class AggregationPanel extends AbstractPropertiesDialogPanel {
        /**
         * Multi-select list of input display names; its indices line up with _inputs.
         */
        private final JList jGroupBy = new JList();
        private final ElementTableModel _tableModel = new ElementTableModel();
        private final JTable jTable = new JTable(_tableModel);
        /**
         * One combo box serves as the editor of the source column; initializeFromState refills it
         * with the input names.
         */
        private final JComboBox jSourceEditor = new JComboBox();
        private final JCheckBox jAutoRemove = new JCheckBox(AggregateDialogsLrb.get("AGGREGATE_EDITOR_AUTO_REMOVE"));
        private final JButton jAdd = new JButton(AggregateDialogsLrb.get("ADD_AGGREGATE_ELEMENT_DIALOG_TITLE"));
        private final JButton jRemove = new JButton(AggregateDialogsLrb.get("AGGREGATE_EDITOR_REMOVE_BUTTON"));
        private final JTextField jGroupByExpression = new JTextField();
        private final JButton jBuilder = new JButton(AggregateDialogsLrb.get("ADD_AGGREGATION_EXPRESSION_BUILDER"));
        /**
         * Null until initializeFromState; the table model reports zero rows meanwhile.
         */
        private AggregationState _state;

        AggregationPanel(TraversableContext context) {
            super(context);
            // Column 1 picks from FUNCTIONS and column 2 from the input names; column 0 keeps the
            // table's default text editor.
            jTable.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(new JComboBox(FUNCTIONS)));
            jTable.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(jSourceEditor));
            jAdd.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) { addElement(); }
            });
            jRemove.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) { removeElements(); }
            });
            jBuilder.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) { buildGroupBy(); }
            });
            JPanel expression = new JPanel(new BorderLayout());
            expression.add(new JLabel(AggregateDialogsLrb.get("ADD_AGGREGATION_ADD_GROUP_BY_DLG_TYPE_EXPRESSION")), BorderLayout.WEST);
            expression.add(jGroupByExpression, BorderLayout.CENTER);
            expression.add(jBuilder, BorderLayout.EAST);
            JPanel groupBy = new JPanel(new BorderLayout());
            groupBy.add(new JLabel(AggregateDialogsLrb.get("AGGREGATE_EDITOR_GROUP_BY")), BorderLayout.NORTH);
            groupBy.add(new JScrollPane(jGroupBy), BorderLayout.CENTER);
            groupBy.add(expression, BorderLayout.SOUTH);
            JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEADING));
            buttons.add(jAdd);
            buttons.add(jRemove);
            JPanel elements = new JPanel(new BorderLayout());
            elements.add(buttons, BorderLayout.NORTH);
            elements.add(new JScrollPane(jTable), BorderLayout.CENTER);
            JPanel center = new JPanel(new GridLayout(1, 2, 10, 0));
            center.add(groupBy);
            center.add(elements);
            setLayout(new BorderLayout(0, 5));
            setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            add(center, BorderLayout.CENTER);
            add(jAutoRemove, BorderLayout.SOUTH);
            // Both stay off until initializeFromState has a state to act on; Add also needs at
            // least one input column.
            jAdd.setEnabled(false);
            jRemove.setEnabled(false);
            new LoadUI(AggregateDialogsLrb.get("EDIT_AGGREGATE_ELEMENTS_DIALOG_FAILURE_TITLE"),
                       AggregateDialogsLrb.get("EDIT_AGGREGATE_ELEMENTS_DIALOG_FAILURE_MSG")).start();
        }

        /**
         * Fills the group by list and the source editor with display names, then selects the saved
         * group by columns by matching display names. A saved column not found among the inputs
         * stays unselected, and since processInput rebuilds the group by list from the selection,
         * such a column is dropped once the input is processed.
         */
        public void initializeFromState(AbstractPropertiesDialogState state) {
            _state = (AggregationState)state;
            List<String> names = new ArrayList<String>();
            for (AttributeType a : _state._inputs)
                names.add(nameOf(a));
            jGroupBy.setListData(names.toArray());
            jSourceEditor.removeAllItems();
            for (String name : names)
                jSourceEditor.addItem(name);
            List<Integer> selected = new ArrayList<Integer>();
            for (AttributeType a : _state._settings.getGroupingElement().getAttributes().getAttribute()) {
                int i = names.indexOf(nameOf(a));
                if (i >= 0)
                    selected.add(i);
            }
            // setSelectedIndices takes an int array, so the Integer list is unboxed here.
            int[] indices = new int[selected.size()];
            for (int i = 0; i < indices.length; i++)
                indices[i] = selected.get(i);
            jGroupBy.setSelectedIndices(indices);
            jGroupByExpression.setText(_state._settings.getGroupingElement().getExpression());
            jAutoRemove.setSelected(_state._settings.getAutoSpec() == AutoSpecType.YES);
            // The table reads the elements straight from the settings, so a data-changed event is
            // all it needs to show them.
            _tableModel.fireTableDataChanged();
            jAdd.setEnabled(!names.isEmpty());
            jRemove.setEnabled(true);
        }

        /**
         * Opens the expression builder on the group by expression over the input columns; OK
         * writes the expression back.
         */
        private void buildGroupBy() {
            AbstractDataNode parent = _state._parent;
            // With no parent the builder gets null instead of input SQL; the current text field
            // value is passed as the starting expression.
            AggregateContext context =
                new AggregateContext(null, null, parent == null ? null : parent.getInputSQL(), parent, true, "COUNT(*)",
                                     jGroupByExpression.getText(), null);
            ExpressionBuilderDialog dialog = new ExpressionBuilderDialog(_state._context, context);
            // A cancelled builder leaves the text field unchanged.
            if (dialog.showDialog())
                jGroupByExpression.setText(dialog.getMainPanel().getExpression());
        }

        /**
         * Display name: the alias when it is not blank, otherwise the column name; it labels list
         * and combo items and is what chosen values are matched against.
         */
        private static String nameOf(AttributeType a) {
            return a.getAlias() != null && a.getAlias().trim().length() > 0 ? a.getAlias() : a.getName();
        }

        private List<AggregationElementType> elements() {
            return _state._settings.getAggregationElements().getAggregationElement();
        }

        /**
         * A new aggregation: the function of the first list on the first input column, with no
         * sub group by.
         */
        private void addElement() {
            // Only reachable with at least one input, since Add is enabled only when the name list
            // is non-empty.
            AttributeType input = _state._inputs.get(0);
            AggregationElementType element = new AggregationElementType();
            GroupingElementType source = new GroupingElementType();
            source.setAttributes(new Attributes());
            // A copy is stored so the settings never share objects with the input list.
            source.getAttributes().getAttribute().add(copy(input));
            element.setSource(source);
            element.setSubGroupBy(new GroupingElementType());
            element.setFunction(FUNCTIONS[0]);
            AttributeType output = new AttributeType();
            // e.g. an input whose alias is SALES gives AVG_SALES.
            output.setName(outputName(FUNCTIONS[0], nameOf(input)));
            element.setOutput(output);
            elements().add(element);
            _tableModel.fireTableDataChanged();
        }

        private static String outputName(String function, String column) {
            String name = function + "_" + column;
            return name.length() > MAX_NAME_LENGTH ? name.substring(0, MAX_NAME_LENGTH) : name;
        }

        /**
         * Only name, alias and data type are carried over.
         */
        private static AttributeType copy(AttributeType a) {
            AttributeType c = new AttributeType();
            c.setName(a.getName());
            c.setAlias(a.getAlias());
            c.setDataType(a.getDataType());
            return c;
        }

        private void removeElements() {
            int[] rows = jTable.getSelectedRows();
            // Editing is cancelled first because committing it after the removal would write into
            // whatever row then had that index, or one past the end.
            if (jTable.isEditing())
                jTable.getCellEditor().cancelCellEditing();
            // Removes from the highest selected index down so earlier removals do not shift rows
            // still to go; e.g. rows 1 and 3: row 3 goes first, then row 1.
            for (int i = rows.length - 1; i >= 0; i--)
                elements().remove(rows[i]);
            _tableModel.fireTableDataChanged();
        }

        /**
         * Writes the group by choice and the check box into the working copy. The copy is always
         * taken as modified, as the table edits it in place.
         */
        public void processInput() {
            // Before loading finishes there is no state to write into.
            if (!isLoaded())
                return;
            // A pending cell edit is committed into the settings before they are validated.
            if (jTable.isEditing())
                jTable.getCellEditor().stopCellEditing();
            List<AttributeType> groupBy = _state._settings.getGroupingElement().getAttributes().getAttribute();
            // The group by list is rebuilt from the current selection, whose indices map straight
            // into _inputs, so deselected columns disappear.
            groupBy.clear();
            for (int i : jGroupBy.getSelectedIndices())
                groupBy.add(copy(_state._inputs.get(i)));
            String expression = jGroupByExpression.getText().trim();
            // Blank text is stored as null rather than an empty string.
            _state._settings.getGroupingElement().setExpression(expression.length() == 0 ? null : expression);
            _state._settings.setAutoSpec(jAutoRemove.isSelected() ? AutoSpecType.YES : AutoSpecType.NO);
            _state.setModified(true);
        }

        /**
         * Output name, function and source column of each aggregation, all editable.
         */
        private class ElementTableModel extends AbstractTableModel {
            private final String[] _headers = { AggregateDialogsLrb.get("PI_AGGREGATE_GROUP_COLUMNS_OUTPUT_COLUMN"),
                                                AggregateDialogsLrb.get("PI_AGGREGATE_GROUP_COLUMNS_FUNCTION_COLUMN"),
                                                AggregateDialogsLrb.get("PI_AGGREGATE_GROUP_COLUMNS_SOURCE_COLUMN") };

            /**
             * Zero rows until the state arrives, so the table can paint before loading ends.
             */
            public int getRowCount() { return _state == null ? 0 : elements().size(); }

            public int getColumnCount() { return _headers.length; }

            public String getColumnName(int column) { return _headers[column]; }

            public boolean isCellEditable(int row, int column) { return true; }

            /**
             * The source column shows the source expression when one is set, otherwise the display
             * name of the first source column, and null when the source has neither.
             */
            public Object getValueAt(int row, int column) {
                AggregationElementType e = elements().get(row);
                if (column == 0)
                    return e.getOutput() == null ? null : e.getOutput().getName();
                if (column == 1)
                    return e.getFunction();
                GroupingElementType source = e.getSource();
                if (source == null)
                    return null;
                if (source.getExpression() != null)
                    return source.getExpression();
                return source.getAttributes() == null || source.getAttributes().getAttribute().isEmpty() ? null :
                       nameOf(source.getAttributes().getAttribute().get(0));
            }

            public void setValueAt(Object value, int row, int column) {
                AggregationElementType e = elements().get(row);
                // A null value leaves the row unchanged.
                if (value == null)
                    return;
                if (column == 0) {
                    if (e.getOutput() == null)
                        e.setOutput(new AttributeType());
                    // Output names are trimmed as they are entered.
                    e.getOutput().setName(value.toString().trim());
                } else if (column == 1) {
                    e.setFunction(value.toString());
                } else {
                    // Matches the chosen display name against the inputs and replaces the whole
                    // source, expression included, with a one-column source holding a copy; a name
                    // that matches no input leaves the source as it was, and when several inputs
                    // share the display name the last one wins.
                    for (AttributeType a : _state._inputs) {
                        if (nameOf(a).equals(value)) {
                            GroupingElementType source = new GroupingElementType();
                            source.setAttributes(new Attributes());
                            source.getAttributes().getAttribute().add(copy(a));
                            e.setSource(source);
                        }
                    }
                }
            }
        }
    }
}
