/*
 * Builds the create table node's edit dialog by handing a CreateTablePanel to the base class's
 * buildDialog, which vetoes closing the dialog whenever the panel's doWork returns false. The
 * panel lists the columns offered by the source node and shows the stored table name. A column
 * starts checked when it is in the node's stored list, and every column does when that list is
 * absent or empty. On OK, doWork checks the name and the selection, then writes the table and
 * columns to the node's data inside one CommandProcessor transaction, prepares the SQL undo entry
 * and revalidates the node.
 */
package oracle.dmt.dataminer.workflow.dialog.data;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.utils.TableNameValidator;
import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
import oracle.dmt.dataminer.workflow.dialog.AbstractDialogPanel;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.CreateTableNode;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.CreateTableNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TableType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.help.HelpSystem;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.ui.ComponentWithTitlebar;

/**
 * Edit dialog of a create table node: the name of the table to create and which input columns it
 * gets.
 */
public class CreateTableNodeAttributesDialog extends DataConsumerAttributesDialog<CreateTableNode> {

    public CreateTableNodeAttributesDialog() {
        super();
    }

    @Override
    protected JEWTDialog buildDialog(Context context, CreateTableNode node, AbstractDataNode sourceNode) {
        // getAvailableAttributes returns a new list, empty when sourceNode is null; the panel then
        // has no rows, and doWork refuses OK because nothing can be checked.
        return super.buildDialog(context, new CreateTablePanel(context, node, getAvailableAttributes(sourceNode)));
    }

    @Override
    protected void registerHelp(JEWTDialog dlg) {
        // The topic is registered on the dialog's content component, the CreateTablePanel built
        // above.
        HelpSystem.getHelpSystem().registerTopic((JComponent)dlg.getContent(), "createtable_node_edit");
    }

    @Override
    protected String getDialogTitle() {
        return DataDialogsLrb.get("CREATE_TABLE_DIALOG_TITLE");
    }

    /** Table name field above the input columns, checked when the table gets them. */
    static class CreateTablePanel extends AbstractDialogPanel implements DataConsumerAttributesDialog.Panel {
        private final CreateTableNode _node;
        private final JTextField _name = new JTextField();
        private final JTable _table = new JTable();
        private final AttributeCheckTableModel _model;

        CreateTablePanel(Context context, CreateTableNode node, List<AttributeType> available) {
            super(context, node);
            _node = node;
            CreateTableNodeType data = (CreateTableNodeType)node.getData();
            // No chosen columns means all columns of the input.
            List<String> chosen = null;
            // A null or empty stored list leaves chosen null, and AttributeCheckTableModel checks
            // every row when given null names; for example, a node whose data holds no attribute
            // list opens with all columns checked.
            if (data.getAttributes() != null && !data.getAttributes().getAttribute().isEmpty()) {
                chosen = new ArrayList<String>();
                for (AttributeType attribute : data.getAttributes().getAttribute())
                    chosen.add(attribute.getName());
            }
            // Stored names that the source no longer offers get no row, so they drop out of the
            // selection on the next OK.
            _model = new AttributeCheckTableModel(available, chosen, true);
            if (data.getTargetTable() != null && data.getTargetTable().getName() != null)
                _name.setText(data.getTargetTable().getName());
            initRes();
            initUI();
        }

        public void initRes() {
        }

        public void initUI() {
            _table.setModel(_model);
            _table.getColumnModel().getColumn(AttributeCheckTableModel.SELECTED).setMaxWidth(40);
            ComponentWithTitlebar<JComponent> titled = new ComponentWithTitlebar<JComponent>();
            titled.setComponent(new JScrollPane(_table));
            titled.setLabel(new JLabel(DataDialogsLrb.get("SELECTED_LABEL")));
            JPanel top = new JPanel(new BorderLayout(6, 0));
            top.add(new JLabel(DataDialogsLrb.get("NAME_COLUMN")), BorderLayout.WEST);
            top.add(_name, BorderLayout.CENTER);
            setLayout(new BorderLayout(0, 6));
            add(top, BorderLayout.NORTH);
            add(titled, BorderLayout.CENTER);
        }

        /**
         * Needs a valid table name and at least one column; writes both and regenerates the SQL.
         */
        public boolean doWork() {
            // Ends an active cell edit so a check box toggled just before OK reaches the model
            // before the selection is read.
            if (_table.isEditing())
                _table.getCellEditor().stopCellEditing();
            String name = _name.getText().trim();
            // An invalid name only returns false; the base dialog's listener turns that into a
            // veto, so the dialog stays open with the name still editable.
            if (!TableNameValidator.isNameValid(name, true))
                return false;
            List<AttributeType> checked = _model.getCheckedAttributes();
            // An empty selection is refused with an error message, and the dialog stays open in
            // the same way.
            if (checked.isEmpty()) {
                MessageDialog.error(Ide.getMainWindow(), DataDialogsLrb.get("COLUMN_CHOOSER_ERROR_MSG_NO_COLUMNS"),
                                    DataDialogsLrb.get("COLUMN_CHOOSER_FAILURE_TITLE"), null);
                return false;
            }
            CommandProcessor cp = CommandProcessor.getInstance();
            cp.beginTrans(DataDialogsLrb.get("CREATE_TABLE_DIALOG_TITLE"));
            try {
                CreateTableNodeType data = (CreateTableNodeType)_node.getData();
                // An existing target table object is reused and only its name is replaced, so its
                // other fields are kept.
                TableType table = data.getTargetTable() == null ? new TableType() : data.getTargetTable();
                table.setName(name);
                data.setTargetTable(table);
                // When every row is checked, null is stored instead of a list, matching the
                // constructor's rule that no list means all columns; with 5 of 5 checked null is
                // written, with 4 of 5 copies of those four.
                data.setAttributes(checked.size() == _model.getRowCount() ? null : DataSourceWizard.copyOf(checked));
                OdmrSDMUndoFilter undoFilter = _node.getUndoFilter();
                // The undo preparation and revalidation run inside the transaction, together with
                // the name and column changes above.
                undoFilter.prepareUndo(_node, getContext(), AbstractNode.SQL_EXPRESSION, "SQL_EXPRESSION_GENERATE");
                _node.validate(true);
            } catch (Exception ex) {
                // The transaction is aborted before finally's endTrans runs; returning false after
                // the error dialog keeps the edit dialog open.
                cp.abortTrans();
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, DataDialogsLrb.get("DIALOG_CREATE_TABLE_FAIL_TITLE"),
                                                    DataDialogsLrb.get("DIALOG_CREATE_TABLE_FAIL_MSG"), null);
                return false;
            } finally {
                cp.endTrans();
            }
            return true;
        }
    }
}
