/*
 * Lets the user map each column of an update table node's target table to an attribute of the
 * parent node, then writes the mappings back to the node. The constructor builds the working rows
 * from the supplied column info, carrying over values from the node's saved mappings. It also
 * gathers the sources the user can choose: an empty entry followed by the parent's attributes. A
 * three-column JTable shows the rows, and choices from the combo box editor on the source column
 * go through MappingTableModel.setValueAt, which marks the panel dirty. doWork checks required
 * columns and commits in one undoable transaction; cleanUp discards the working list on cancel.
 */
package oracle.dmt.dataminer.workflow.dialog.data;

import java.awt.BorderLayout;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import oracle.dmt.dataminer.utils.AttributeTypeHelper;
import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
import oracle.dmt.dataminer.workflow.dialog.AbstractDialogPanel;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.NodeMessagesLrb;
import oracle.dmt.dataminer.workflow.model.UpdateTableNode;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.AutoSpecType;
import oracle.dmt.dataminer.workflow.xmlschema.MapTargetSourceType;
import oracle.dmt.dataminer.workflow.xmlschema.UpdateTableAttributes;
import oracle.dmt.dataminer.workflow.xmlschema.UpdateTableNodeType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.CommandProcessor;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.ui.ComponentWithTitlebar;

/**
 * Maps each column of the update table to an attribute of the node's input. The rows start from
 * the table's current columns, keeping the node's existing mappings.
 */
public class UpdateTableNodeAttributesPanel extends AbstractDialogPanel implements DataConsumerAttributesDialog.Panel {
    /**
     * Column indices of MappingTableModel; getColumnCount returns 3 to match them, and only SOURCE
     * accepts an edit.
     */
    private static final int TARGET = 0;
    private static final int DATA_TYPE = 1;
    private static final int SOURCE = 2;

    private final UpdateTableNode _node;
    /**
     * The working rows, one per target column in the order of info.availAttrs; the table reads and
     * edits them directly, and doWork copies them into the node.
     */
    private List<MapTargetSourceType> _mappings = new ArrayList<MapTargetSourceType>();
    /**
     * Choices for the source column: index 0 is always the empty attribute, then the parent's
     * attributes in their own order; the combo box lists the same names in the same order.
     */
    private final List<AttributeType> _sources = new ArrayList<AttributeType>();
    private final JTable _table = new JTable();
    /**
     * Set only by setValueAt; while it is false, doWork writes nothing.
     */
    private boolean _dirty = false;

    public UpdateTableNodeAttributesPanel(Context context, UpdateTableNode node,
                                          UpdateTableNodeAttributesDialog.UpdateNodeColumnInfo info) {
        super(context, node);
        _node = node;
        // Existing mappings win over the fresh placeholders for the same column.
        UpdateTableNodeType data = (UpdateTableNodeType)node.getData();
        // A node with no saved update table attributes starts from an empty list, so every row
        // keeps whatever value the column info brought.
        List<MapTargetSourceType> existing = data.getUpdateTableAttributes() == null ? new ArrayList<MapTargetSourceType>()
                                             : data.getUpdateTableAttributes().getUpdateTableItemType();
        for (MapTargetSourceType column : info.availAttrs) {
            // The column info's own object is used and changed in place, not copied.
            MapTargetSourceType mapping = column;
            // When several saved mappings share the column's name, the last one with a value wins;
            // saved mappings for columns not in the info are dropped.
            for (MapTargetSourceType old : existing)
                if (old.getKey().getName().equals(column.getKey().getName()) && old.getValue() != null)
                    mapping.setValue(old.getValue());
            _mappings.add(mapping);
        }
        AbstractNode parent = node.findParentNode();
        // The empty entry lets the user clear a mapping; doWork treats a required column mapped to
        // it the same as an unmapped one.
        _sources.add(UpdateTableNode.getEmptyAttributeType());
        // A parent that is not an AbstractDataNode adds no attributes, leaving only the empty
        // choice.
        if (parent instanceof AbstractDataNode)
            _sources.addAll(((AbstractDataNode)parent).getAttributes().getAttribute());
        initRes();
        // initUI must run after _sources is filled, since it builds the combo box from it.
        initUI();
    }

    public void initRes() {
    }

    public void initUI() {
        _table.setModel(new MappingTableModel());
        JComboBox sourceCombo = new JComboBox();
        for (AttributeType source : _sources)
            sourceCombo.addItem(source.getName());
        // The editor hands back the chosen name as a String, which setValueAt resolves back to an
        // AttributeType.
        _table.getColumnModel().getColumn(SOURCE).setCellEditor(new DefaultCellEditor(sourceCombo));
        ComponentWithTitlebar<JComponent> titled = new ComponentWithTitlebar<JComponent>();
        titled.setComponent(new JScrollPane(_table));
        titled.setLabel(new JLabel(DataDialogsLrb.get("SELECTED_LABEL")));
        setLayout(new BorderLayout());
        add(titled, BorderLayout.CENTER);
    }

    /**
     * Drops the working copy; on cancel the node keeps its mappings.
     */
    public void cleanUp(boolean cancelled) {
        // Clearing the list empties the table and resets the flag; when not cancelled, the list is
        // left as it is.
        if (cancelled) {
            _mappings = new ArrayList<MapTargetSourceType>();
            _dirty = false;
        }
    }

    /**
     * Writes the mappings (as a manual specification) and regenerates the SQL as one undoable
     * change. Nothing is written when no mapping was changed; a required column left unmapped is
     * refused.
     */
    public boolean doWork() {
        // An open combo edit is committed first, so a choice made just before OK reaches
        // setValueAt and sets _dirty before the check below.
        if (_table.isEditing())
            _table.getCellEditor().stopCellEditing();
        if (!_dirty)
            return true;
        for (MapTargetSourceType mapping : _mappings) {
            // Every row is checked before anything is written; the first required column found
            // without a source stops the commit with an error naming it, and false is returned.
            if (mapping.getKey().isRequiredColumn() && (mapping.getValue() == null || UpdateTableNode.isEmptyAttributeType(mapping.getValue()))) {
                MessageDialog.error(Ide.getMainWindow(), MessageFormat.format(NodeMessagesLrb.get("UPDATE_TABLE_PROPERTIES_REQIRED_ATTRIBUTE_MISSING"),
                                                                               mapping.getKey().getName()),
                                    DataDialogsLrb.get("DIALOG_FAIL_TITLE"), null);
                return false;
            }
        }
        CommandProcessor cp = CommandProcessor.getInstance();
        // The property changes and the validation share one transaction, so a single undo reverts
        // them together.
        cp.beginTrans(DataDialogsLrb.get("UPDATE_TABLE_DIALOG_TITLE"));
        try {
            UpdateTableAttributes attributes = new UpdateTableAttributes();
            // UpdateTableNode.copyAttributes fills the fresh UpdateTableAttributes from the
            // working rows.
            UpdateTableNode.copyAttributes(attributes.getUpdateTableItemType(), _mappings);
            OdmrSDMUndoFilter undoFilter = _node.getUndoFilter();
            // Each prepareUndo records one property change through the node's undo filter: auto
            // specification off, the new target columns, then a request to regenerate the SQL
            // expression.
            undoFilter.prepareUndo(_node, getContext(), UpdateTableNode.AUTO_SPEC, AutoSpecType.NO);
            undoFilter.prepareUndo(_node, getContext(), UpdateTableNode.TARGET_COLUMNS, attributes);
            undoFilter.prepareUndo(_node, getContext(), AbstractNode.SQL_EXPRESSION, "SQL_EXPRESSION_GENERATE");
            _node.validate(true);
        } catch (Exception ex) {
            // On any failure the transaction is aborted, the error is shown, and false is
            // returned.
            cp.abortTrans();
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, DataDialogsLrb.get("DIALOG_FAIL_TITLE"),
                                                DataDialogsLrb.get("DIALOG_FAIL_MSG"), null);
            return false;
        } finally {
            // endTrans runs on both paths, after abortTrans when something failed.
            cp.endTrans();
        }
        return true;
    }

    /** Target column, its data type (required columns marked with *) and the mapped source. */
    private class MappingTableModel extends AbstractTableModel {
        public int getRowCount() {
            return _mappings.size();
        }

        public int getColumnCount() {
            return 3;
        }

        @Override
        public String getColumnName(int column) {
            switch (column) {
                case TARGET: return DataDialogsLrb.get("NAME_COLUMN");
                case DATA_TYPE: return DataDialogsLrb.get("DATATYPE_COLUMN");
                default: return DataDialogsLrb.get("AVAILABLE_LABEL");
            }
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return column == SOURCE;
        }

        public Object getValueAt(int row, int column) {
            MapTargetSourceType mapping = _mappings.get(row);
            switch (column) {
                case TARGET:
                    // Required columns show a leading "* "; for example, a required column ID
                    // displays as "* ID".
                    return mapping.getKey().isRequiredColumn() ? "* " + mapping.getKey().getName()
                                                               : mapping.getKey().getName();
                case DATA_TYPE: return mapping.getKey().getDataType();
                // An unmapped row shows an empty cell.
                default: return mapping.getValue() == null ? "" : mapping.getValue().getName();
            }
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            // Takes the first source whose name equals the chosen value; a value that matches no
            // source leaves the row and _dirty unchanged.
            for (AttributeType source : _sources) {
                if (source.getName().equals(value)) {
                    // The row gets a new AttributeType filled from the source by
                    // AttributeTypeHelper.copyAttribute, rather than the parent's own instance.
                    AttributeType copy = new AttributeType();
                    AttributeTypeHelper.copyAttribute(copy, source);
                    _mappings.get(row).setValue(copy);
                    _dirty = true;
                    fireTableCellUpdated(row, column);
                    return;
                }
            }
        }
    }
}
