/*
 * Shows a check list of a data source node's columns and writes the checked ones back on OK.
 * invoke takes the node's stored attributes as the checked names, and also as the rows when the
 * table check is off. With the check on, it reads the table's columns again under a progress
 * dialog and returns false with the error message set when that yields no columns. A vetoable
 * listener handles OK: it refuses an empty selection, then commit writes copies of the checked
 * columns, prepares the SQL undo entry and revalidates the node in one transaction, keeping the
 * dialog open if that fails.
 */
package oracle.dmt.dataminer.workflow.dialog.data;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.teditor.structure.ColumnDataRow;
import oracle.dmt.dataminer.teditor.structure.StructureViewState;
import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.DataSourceNode;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.DataSourceNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TableType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.dialogs.ProgressException;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.dialogs.WizardLauncher;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.ui.ComponentWithTitlebar;

/**
 * Edits which columns of its table a data source node uses. The table's columns are read again
 * first; when the table is gone the dialog is not shown and getErrorMessage says why.
 */
public class DataSourceAttributesDialog {
    /**
     * True by default, so the table is read again unless a caller turns it off before invoke.
     */
    private boolean _checkForUnderlyingTable = true;
    /**
     * Set either by readColumns when the progress run fails or by invoke when no columns come
     * back; cleared at the start of each invoke.
     */
    private String _errorMessage;

    /**
     * With false the node's own columns are offered and the table is not read.
     */
    public void setCheckForUnderlyingTable(boolean check) {
        _checkForUnderlyingTable = check;
    }

    /** Why the last invoke returned false without showing the dialog, or null. */
    public String getErrorMessage() {
        return _errorMessage;
    }

    /**
     * Returns true when the user pressed OK; false on cancel, or when the table could not be read
     * (then getErrorMessage is set).
     */
    public boolean invoke(final Context context, final DataSourceNode node) {
        _errorMessage = null;
        final DataSourceNodeType data = (DataSourceNodeType)node.getData();
        final TableType table = data.getSourceTable();
        List<String> used = new ArrayList<String>();
        List<AttributeType> available = new ArrayList<AttributeType>();
        // The stored attributes serve twice: their names pre-check rows, and the objects are the
        // rows when the table is not read.
        if (data.getAttributes() != null) {
            for (AttributeType attribute : data.getAttributes().getAttribute()) {
                used.add(attribute.getName());
                available.add(attribute);
            }
        }
        if (_checkForUnderlyingTable) {
            // On failure readColumns returns null after setting the message, which the null test
            // below leaves as it is. An empty column list gets the same missing-table message
            // built here, with schema S and table T quoted as "S"."T".
            List<AttributeType> columns = readColumns(context, table);
            if (columns == null || columns.isEmpty()) {
                if (_errorMessage == null)
                    _errorMessage = MessageFormat.format(DataDialogsLrb.get("TABLE_VALIDATION_ERROR_MISSING"),
                                                         "\"" + table.getSchema() + "\".\"" + table.getName() + "\"");
                return false;
            }
            // The table's columns replace the stored ones as rows. Stored names missing from the
            // table get no row, and new table columns start unchecked. If the node has no stored
            // attributes, used is an empty list rather than null, so every row starts unchecked.
            available = columns;
        }

        final AttributeCheckTableModel model = new AttributeCheckTableModel(available, used, true);
        final JTable jTable = new JTable(model);
        jTable.getColumnModel().getColumn(AttributeCheckTableModel.SELECTED).setMaxWidth(40);
        ComponentWithTitlebar<JComponent> titled = new ComponentWithTitlebar<JComponent>();
        titled.setComponent(new JScrollPane(jTable));
        // The title bar names the table as schema.name, without the quotes used in the error
        // message.
        titled.setLabel(new JLabel(table.getSchema() + "." + table.getName()));
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(titled, BorderLayout.CENTER);

        JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), DataDialogsLrb.get("DIALOG_TITLE"), JEWTDialog.BUTTON_DEFAULT);
        dlg.setContent(panel);
        dlg.setTitle(DataDialogsLrb.get("DIALOG_TITLE"));
        dlg.setResizable(true);
        dlg.addVetoableChangeListener(new VetoableChangeListener() {
            public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException {
                // Only the closed property turning TRUE is handled; every other property change
                // passes unvetoed.
                if (!"closed".equals(e.getPropertyName()) || !Boolean.TRUE.equals(e.getNewValue()))
                    return;
                // Ends an active cell edit so the last toggled check box is counted.
                if (jTable.isEditing())
                    jTable.getCellEditor().stopCellEditing();
                List<AttributeType> checked = model.getCheckedAttributes();
                if (checked.isEmpty()) {
                    oracle.javatools.dialogs.MessageDialog.error(Ide.getMainWindow(),
                        DataDialogsLrb.get("COLUMN_CHOOSER_ERROR_MSG_NO_COLUMNS"),
                        DataDialogsLrb.get("COLUMN_CHOOSER_FAILURE_TITLE"), null);
                    // Throwing the veto keeps the dialog open so the user can check a column.
                    throw new PropertyVetoException("panel", e);
                }
                // commit shows its own error dialog when it fails, so here the close is only
                // vetoed.
                if (!commit(context, node, checked))
                    throw new PropertyVetoException("panel", e);
            }
        });
        // The listener has already written the node by the time this returns true.
        return WizardLauncher.runDialog(dlg);
    }

    /** The table's columns read under a progress dialog; null when reading failed. */
    private List<AttributeType> readColumns(final Context context, final TableType table) {
        // The local class keeps the columns in a field so readColumns can read them after start
        // returns.
        class Reader extends ProgressRunnable {
            List<AttributeType> columns;

            protected Object doWork() throws Exception {
                // The table's structure is loaded through StructureViewState, and its column rows
                // are turned into AttributeType objects.
                StructureViewState svs = new StructureViewState(context, false);
                svs.setTableName(table.getSchema(), table.getName());
                svs.load();
                java.util.Vector<ColumnDataRow> rows = svs.getTableModel().getDataVector();
                columns = ColumnDataRow.generateAttributeTypes(rows);
                return columns;
            }
        }
        Reader reader = new Reader();
        reader.setTitle(DataDialogsLrb.get("DATA_SOURCE_VALIDATE_TITLE"));
        reader.setMessage(DataDialogsLrb.get("DATA_SOURCE_VALIDATE_TABLE_SELECTION"));
        // Since the run cannot be cancelled, start returns only after the load has finished or
        // failed.
        reader.setCancelable(false);
        try {
            reader.start(true);
        } catch (ProgressException ex) {
            // Any ProgressException, whatever its cause, is reported with the same missing-table
            // message.
            _errorMessage = MessageFormat.format(DataDialogsLrb.get("TABLE_VALIDATION_ERROR_MISSING"),
                                                 "\"" + table.getSchema() + "\".\"" + table.getName() + "\"");
            return null;
        }
        return reader.columns;
    }

    private boolean commit(Context context, DataSourceNode node, List<AttributeType> checked) {
        CommandProcessor cp = CommandProcessor.getInstance();
        // Writing the columns, preparing undo and revalidating happen in one transaction, so they
        // form one change.
        cp.beginTrans(DataDialogsLrb.get("TABLE_CHOOSER_TRANSACTION_NAME"));
        try {
            ((DataSourceNodeType)node.getData()).setAttributes(DataSourceWizard.copyOf(checked));
            OdmrSDMUndoFilter undoFilter = node.getUndoFilter();
            undoFilter.prepareUndo(node, context, AbstractNode.SQL_EXPRESSION, "SQL_EXPRESSION_GENERATE");
            node.validate(true);
        } catch (Exception ex) {
            // The abort comes before finally's endTrans; returning false makes the listener veto
            // the close.
            cp.abortTrans();
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, DataDialogsLrb.get("DIALOG_FAIL_TITLE"),
                                                DataDialogsLrb.get("DIALOG_FAIL_MSG"), null);
            return false;
        } finally {
            cp.endTrans();
        }
        return true;
    }
}
