/*
 * Edits an apply node's output columns and passed-on data columns on copies taken in the
 * constructor, so the node is touched only in doWork. The upper table shows the output column copy
 * through ColumnsTableModel; add and edit open an ApplyOutputPanel in a nested dialog, and remove
 * deletes the selected rows and frees their names in the name generator. The lower table lists the
 * data column copy and is refilled whenever editDataColumns changes it. Each change sets a dirty
 * flag, and doWork writes both copies and a SQL expression entry in one transaction, then
 * revalidates the node.
 */
package oracle.dmt.dataminer.workflow.dialog.apply;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.controls.NiceTableWithToolbar;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
import oracle.dmt.dataminer.workflow.dialog.AbstractDialogPanel;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.ApplyNode;
import oracle.dmt.dataminer.workflow.model.DataProvider;
import oracle.dmt.dataminer.workflow.xmlschema.ApplyNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ApplyOutputColumnsType;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.AutoSpecType;
import oracle.dmt.dataminer.workflow.xmlschema.RefModelType;
import oracle.dmt.dataminer.workflow.xmlschema.SupplementalAttributesType;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.CommandProcessor;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * The apply editor: the node's output columns (name, model, function) on a copy of the node's
 * list, with add, edit and remove (add and edit open an ApplyOutputPanel), and below the columns
 * of the data input it passes on, chosen in Edit Data Columns. doWork writes the copies back to
 * the node as one undoable change.
 */
public class ApplyModelsPanel extends AbstractDialogPanel {
    private final ApplyNode _node;
    private final PropertyModel _model;
    /**
     * Working copy of the output columns; edited in place and written by doWork.
     */
    private final ApplyOutputColumnsType _outputColumns;
    /**
     * Working copy of the data columns passed on; rebuilt by editDataColumns.
     */
    private final SupplementalAttributesType _dataColumns;
    private boolean _dataDirty = false;
    private final DefaultTableModel _dataTableModel =
        new DefaultTableModel(new Object[] { DialogsLrb.get(DialogsLrb.APPLY_MODEL_COLUMN), DialogsLrb.get(DialogsLrb.APPLY_DATA_TYPE) }, 0) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
    private JButton jDataButton;
    /**
     * Built from the node's own output columns rather than the copy; removeSelected releases the
     * names of deleted columns here.
     */
    private final ApplyNode.ApplyOutputColumnNameGenerator _nameGenerator;
    /**
     * Set by adding, editing or removing output columns; _dataDirty covers the data columns.
     */
    private boolean _dirty = false;

    private NiceTableWithToolbar _tableWithToolbar;
    private GenericTable jTable;
    private ColumnsTableModel _tableModel;
    private JButton jAddButton;
    private JButton jEditButton;
    private JButton jRemoveButton;

    public ApplyModelsPanel(Context context, ApplyNode node, PropertyModel model) {
        super(context, node);
        _node = node;
        _model = model;
        ApplyNodeType data = (ApplyNodeType)node.getData();
        // Copies keep a cancelled dialog from leaving changes on the node.
        _outputColumns = (ApplyOutputColumnsType)MetaDataHelper.copyMetadataObject(data.getOutputColumns());
        _dataColumns = (SupplementalAttributesType)MetaDataHelper.copyMetadataObject(data.getSupplementalAttributes());
        _nameGenerator = new ApplyNode.ApplyOutputColumnNameGenerator(data.getOutputColumns());
        // The components must exist before initRes sets their texts and initUI enables and wires
        // them.
        initComponents();
        initRes();
        initUI();
    }

    private void initComponents() {
        _tableModel = new ColumnsTableModel();
        jAddButton = new JButton();
        jEditButton = new JButton();
        jRemoveButton = new JButton();
        ControlBar buttons = new ControlBar();
        buttons.add(jAddButton);
        buttons.add(jEditButton);
        buttons.add(jRemoveButton);
        ComponentWithTitlebar<JComponent> titled = new ComponentWithTitlebar<JComponent>();
        _tableWithToolbar = new NiceTableWithToolbar(titled, buttons, _tableModel.getColumnNames(), _tableModel);
        _tableWithToolbar.getCompToolbar().setLabel(new JLabel(DialogsLrb.get(DialogsLrb.APPLY_MODEL_TABLE_TITLE)));
        jTable = _tableWithToolbar.getNiceTable();
        // Rows stay in model order, so the editor's view/model row conversions agree.
        jTable.setSorted(false);
        jDataButton = new JButton();
        ControlBar dataButtons = new ControlBar();
        dataButtons.add(jDataButton);
        ComponentWithTitlebar<JComponent> data = new ComponentWithTitlebar<JComponent>();
        JScrollPane dataScroll = new JScrollPane(new JTable(_dataTableModel));
        dataScroll.setPreferredSize(new Dimension(450, 120));
        data.setComponent(dataScroll);
        data.setLabel(new JLabel(DialogsLrb.get(DialogsLrb.APPLY_DATA_TABLE_TITLE)));
        data.setControlBar(dataButtons);
        // Fills the lower table once at startup from the copy.
        showDataColumns();
        setLayout(new BorderLayout(0, 6));
        add(titled, BorderLayout.CENTER);
        add(data, BorderLayout.SOUTH);
    }

    public void initRes() {
        jAddButton.setText(DialogsLrb.get(DialogsLrb.APPLY_NODE_SETTING_ADD_COL));
        jAddButton.setToolTipText(DialogsLrb.get(DialogsLrb.APPLY_MODEL_ADD_APPLY_COLUMN_TOOLTIP));
        jEditButton.setText(DialogsLrb.get(DialogsLrb.APPLY_MODEL_EDIT_APPLY_COLUMN_TOOLTIP));
        jDataButton.setText(DialogsLrb.get(DialogsLrb.APPLY_DATA_EDIT_OUTPUT_COLUMNS));
        jEditButton.setToolTipText(DialogsLrb.get(DialogsLrb.APPLY_MODEL_EDIT_APPLY_COLUMN_TOOLTIP));
        jRemoveButton.setText(DialogsLrb.get(DialogsLrb.APPLY_NODE_SETTING_REMOVE_COL));
        jRemoveButton.setToolTipText(DialogsLrb.get(DialogsLrb.APPLY_MODEL_DELETE_APPLY_COLUMN_TOOLTIP));
    }

    public void initUI() {
        // In a read-only workflow all four buttons are off, so no edit can happen and doWork finds
        // nothing dirty.
        boolean writable = isWritable();
        jAddButton.setEnabled(writable);
        jEditButton.setEnabled(writable);
        jRemoveButton.setEnabled(writable);
        jDataButton.setEnabled(writable);
        jDataButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                editDataColumns();
            }
        });
        jAddButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                editColumn(false);
            }
        });
        jEditButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Edit does nothing without a selected row; Add needs none.
                if (jTable.getSelectedRowsInModel().length > 0)
                    editColumn(true);
            }
        });
        jRemoveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                removeSelected();
            }
        });
    }

    /**
     * Opens the output column editor; a column added or changed there is kept in the copy, and the
     * copy is no longer automatic.
     */
    private void editColumn(boolean editMode) {
        // The panel receives the copy and this panel, so it works on the same column list and can
        // reach the name generator.
        final ApplyOutputPanel panel = new ApplyOutputPanel(_context, this, _outputColumns, editMode);
        JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), DialogsLrb.get(editMode ?
                DialogsLrb.APPLY_OUTPUT_DIALOG_EDIT_TITLE : DialogsLrb.APPLY_OUTPUT_DIALOG_ADD_TITLE), JEWTDialog.BUTTON_DEFAULT);
        dlg.setContent(panel);
        dlg.setResizable(true);
        // OK closes the nested dialog only when the column panel's doWork returns true.
        dlg.addVetoableChangeListener(new VetoableChangeListener() {
            public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException {
                if ("closed".equals(e.getPropertyName()) && Boolean.TRUE.equals(e.getNewValue()) && !panel.doWork())
                    throw new PropertyVetoException("panel", e);
            }
        });
        // Cancel, or a panel that reports no change, leaves the copy alone. In add mode the new
        // column is appended; in edit mode nothing is appended. Either way autoSpec is set to NO
        // and the table is refreshed.
        if (dlg.runDialog() && panel.isDirty()) {
            if (!editMode)
                _outputColumns.getOutputColumn().add(panel.getOutput());
            _outputColumns.setAutoSpec(AutoSpecType.NO);
            _dirty = true;
            _tableModel.fireTableDataChanged();
        }
    }

    private void showDataColumns() {
        // Cleared first so a refill does not stack rows on the old ones.
        _dataTableModel.setRowCount(0);
        for (AttributeType a : _dataColumns.getAttribute())
            _dataTableModel.addRow(new Object[] { a.getName(), a.getDataType() });
    }

    /**
     * Offers the columns of the node's data input, checked where they are passed on; OK passes on
     * the checked ones.
     */
    private void editDataColumns() {
        // The data input is found through the node's model; a parent that is not a DataProvider
        // yields an empty list, and OK then empties the data columns.
        AbstractNode parent = _node.findApplyDataNode(_node.getModel());
        final List<AttributeType> inputs = parent instanceof DataProvider ? ((DataProvider)parent).getAttributes().getAttribute()
                                                                          : new ArrayList<AttributeType>();
        final List<Boolean> chosen = new ArrayList<Boolean>();
        // An input starts checked when any current data column has the same name; e.g. inputs A,
        // B, C with data column B give false, true, false.
        for (AttributeType input : inputs) {
            boolean passed = false;
            for (AttributeType a : _dataColumns.getAttribute())
                passed |= a.getName().equals(input.getName());
            chosen.add(passed);
        }
        JTable table = new JTable(new AbstractTableModel() {
            public int getRowCount() { return inputs.size(); }

            public int getColumnCount() { return 3; }

            public String getColumnName(int column) {
                return column == 0 ? "" : column == 1 ? DialogsLrb.get(DialogsLrb.APPLY_MODEL_COLUMN) : DialogsLrb.get(DialogsLrb.APPLY_DATA_TYPE);
            }

            public Class<?> getColumnClass(int column) { return column == 0 ? Boolean.class : String.class; }

            public boolean isCellEditable(int row, int column) { return column == 0; }

            public Object getValueAt(int row, int column) {
                return column == 0 ? chosen.get(row) : column == 1 ? inputs.get(row).getName() : inputs.get(row).getDataType();
            }

            // Only column 0 is editable, so the value is always the checkbox state.
            public void setValueAt(Object value, int row, int column) { chosen.set(row, Boolean.TRUE.equals(value)); }
        });
        JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), DialogsLrb.get(DialogsLrb.APPLY_DATA_SUPPL_DIALOG_TITLE), JEWTDialog.BUTTON_DEFAULT);
        dlg.setContent(new JScrollPane(table));
        dlg.setResizable(true);
        // Cancel leaves the copy and the dirty flag unchanged.
        if (!dlg.runDialog())
            return;
        // Stopping the editor makes a checkbox toggled just before OK count.
        if (table.isEditing())
            table.getCellEditor().stopCellEditing();
        // The data columns are rebuilt in input order from copies of the checked inputs.
        _dataColumns.getAttribute().clear();
        for (int i = 0; i < inputs.size(); i++)
            if (chosen.get(i))
                _dataColumns.getAttribute().add((AttributeType)MetaDataHelper.copyMetadataObject(inputs.get(i)));
        _dataDirty = true;
        showDataColumns();
    }

    private void removeSelected() {
        // Model indices, so each row maps straight into the column list.
        int[] rows = jTable.getSelectedRowsInModel();
        if (rows.length == 0)
            return;
        List<ApplyOutputColumnsType.OutputColumn> list = _outputColumns.getOutputColumn();
        List<ApplyOutputColumnsType.OutputColumn> removed = new ArrayList<ApplyOutputColumnsType.OutputColumn>();
        // Rows are turned into objects first, because removing by index would shift later rows;
        // e.g. with rows 1 and 3, removing row 1 moves the old row 3 to index 2.
        for (int row : rows)
            removed.add(list.get(row));
        for (ApplyOutputColumnsType.OutputColumn column : removed) {
            // The removed column's output name is released in the generator so it can be used
            // again.
            _nameGenerator.removeUniqueName(ApplyNode.getPredictionFunctionOutput(column));
            list.remove(column);
        }
        _outputColumns.setAutoSpec(AutoSpecType.NO);
        _dirty = true;
        _tableModel.fireTableDataChanged();
    }

    /**
     * Model names carry their schema when the columns use models of more than one schema.
     */
    public boolean isShowSchema() {
        // Schemas are counted as text, so a model with a null schema counts as "null"; columns
        // with no model are skipped. e.g. models in schemas S1 and S2 show as S1.M1 and S2.M2,
        // while all in S1 show plain names.
        Set<String> schemas = new HashSet<String>();
        for (ApplyOutputColumnsType.OutputColumn column : _outputColumns.getOutputColumn()) {
            if (column.getModel() != null)
                schemas.add(String.valueOf(column.getModel().getSchema()));
        }
        return schemas.size() > 1;
    }

    public ApplyNode.ApplyOutputColumnNameGenerator getOutputColumnNameGenerator() {
        return _nameGenerator;
    }

    public NiceTableWithToolbar getTableWithToolbar() {
        return _tableWithToolbar;
    }

    public PropertyModel getModel() {
        return _model;
    }

    /**
     * True when either the output columns or the data columns changed.
     */
    public boolean isDirty() {
        return _dirty || _dataDirty;
    }

    /**
     * Writes the edited columns to the node inside one undoable transaction, regenerates its SQL
     * and revalidates it. Always returns true; a failure is reported and the transaction aborted.
     */
    public boolean doWork() {
        // Nothing is written when nothing changed, nor when a property model was supplied.
        if (!isDirty() || _model != null)
            return true;
        final CommandProcessor cp = CommandProcessor.getInstance();
        // The property writes and the validation share one transaction so they undo as one step.
        cp.beginTrans(DialogsLrb.get(DialogsLrb.APPLY_NODE_EDIT_TRANSACTION_NAME));
        try {
            ApplyNodeType data = (ApplyNodeType)_node.getData();
            List<ComplexProperty> list = new ArrayList<ComplexProperty>();
            ComplexProperty columns = new ComplexProperty(ApplyNode.APPLY_SCORE_OUTPUT_COLUMNS, _outputColumns);
            // Old values come from the node's current data so undo can restore them.
            columns.setOldData(data.getOutputColumns());
            list.add(columns);
            ComplexProperty dataColumns = new ComplexProperty(ApplyNode.APPLY_SUPPLEMENTAL_COLUMNS, _dataColumns);
            dataColumns.setOldData(data.getSupplementalAttributes());
            list.add(dataColumns);
            // The new value is the constant SQL_EXPRESSION_GENERATE, not SQL text; the node's
            // current SQL is kept as the old value.
            ComplexProperty sql = new ComplexProperty("SQL_EXPRESSION", "SQL_EXPRESSION_GENERATE");
            sql.setOldData(_node.getSQLExpression());
            list.add(sql);
            // A filter of any other type makes the cast throw, which is caught and reported below.
            OdmrSDMUndoFilter undoFilter = (OdmrSDMUndoFilter)_node.getUndoFilter();
            undoFilter.prepareUndoComplexPropertyList(_node, getContext(), list);
            _node.validate(true);
        } catch (Exception e) {
            // Any failure is shown to the user and the transaction aborted; doWork still returns
            // true, so the dialog closes.
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, DialogsLrb.get(DialogsLrb.ERROR_TITLE),
                                                DialogsLrb.get(DialogsLrb.APPLY_NODE_EDIT_ERROR_MESG), null);
            cp.abortTrans();
        } finally {
            cp.endTrans();
        }
        return true;
    }

    /**
     * Columns: output column name, model, function.
     */
    private class ColumnsTableModel extends AbstractTableModel {
        private final String[] _names = {
            DialogsLrb.get(DialogsLrb.APPLY_MODEL_COLUMN),
            DialogsLrb.get(DialogsLrb.PAGE_MODEL_NAME_COL),
            DialogsLrb.get(DialogsLrb.PAGE_NODE_FUNCTION_COL) };

        public String[] getColumnNames() {
            return _names;
        }

        public int getRowCount() {
            return _outputColumns.getOutputColumn().size();
        }

        public int getColumnCount() {
            return _names.length;
        }

        public String getColumnName(int col) {
            return _names[col];
        }

        /**
         * Name and function come from ApplyNode helpers. The model cell is null without a model
         * and carries the schema when isShowSchema holds, which rescans every output column for
         * each such cell.
         */
        public Object getValueAt(int row, int col) {
            ApplyOutputColumnsType.OutputColumn column = _outputColumns.getOutputColumn().get(row);
            switch (col) {
            case 0:
                return ApplyNode.getPredictionFunctionOutput(column);
            case 1:
                RefModelType model = column.getModel();
                if (model == null)
                    return null;
                return isShowSchema() ? model.getSchema() + "." + model.getName() : model.getName();
            default:
                return ApplyNode.getPredictionFunction(column);
            }
        }
    }
}
