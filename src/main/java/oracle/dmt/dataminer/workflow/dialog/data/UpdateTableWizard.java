package oracle.dmt.dataminer.workflow.dialog.data;

import java.awt.Component;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.dmt.dataminer.controls.TableChooserModel;
import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.DataProvider;
import oracle.dmt.dataminer.workflow.model.UpdateTableNode;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeStatus;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.UpdateTableColumnType;
import oracle.dmt.dataminer.workflow.xmlschema.UpdateTableNodeType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.CommandProcessor;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * Chooses the existing table an update table node writes to, and the columns of it to fill. Each
 * chosen column is paired with the parent's attribute of the same name and type.
 */
public class UpdateTableWizard extends DataSourceWizard {
    private final boolean _editMode;
    private final boolean _tableExists;
    private UpdateTableNode _node;

    /**
     * @param editMode    true when the node is edited from its properties, false when it is new;
     *                    a new node goes on to the column mapping dialog after the wizard
     * @param tableExists whether the node's current target table is still in the database
     */
    public UpdateTableWizard(boolean editMode, boolean tableExists) {
        _editMode = editMode;
        _tableExists = tableExists;
    }

    public boolean runWizard(Component parent, Context context, UpdateTableNode node) {
        _context = context;
        _node = node;
        _wizModel = new DataSourceWizardModel(context, node, _tableExists);
        boolean result = run(parent, DataDialogsLrb.get("UPDATE_TABLE_WIZ_NAME"), "updatetable_wizard");
        if (result && !_editMode) {
            AbstractNode parentNode = node.findParentNode();
            new UpdateTableNodeAttributesDialog().invoke(context, node,
                parentNode instanceof AbstractDataNode ? (AbstractDataNode)parentNode : null);
        }
        return result;
    }

    /**
     * Sets the target table and its chosen columns (which drops earlier mappings), maps them to
     * the parent's attributes and regenerates the SQL, as one transaction.
     */
    @Override
    protected void commit() {
        close();
        TableChooserModel.TableRow row = _wizModel.getSelectedTable();
        if (row == null)
            return;
        CommandProcessor cp = CommandProcessor.getInstance();
        cp.beginTrans(DataDialogsLrb.get("UPDATE_TABLE_DIALOG_TITLE"));
        try {
            Map<String, UpdateTableColumnType> columns = new LinkedHashMap<String, UpdateTableColumnType>();
            for (AttributeType attribute : _wizModel.getSelectedColumns()) {
                UpdateTableColumnType column = new UpdateTableColumnType();
                column.setName(attribute.getName());
                column.setAlias(attribute.getName());
                column.setDataType(attribute.getDataType());
                column.setStatus(AttributeStatus.VALID);
                columns.put(column.getName(), column);
            }
            OdmrSDMUndoFilter undoFilter = _node.getUndoFilter();
            undoFilter.prepareUndo(_node, _context, "dataSourceTable",
                                   new AbstractDataNode.TablePropertyValue(row.getSchema(), row.getTableName(), columns));
            AbstractNode parentNode = _node.findParentNode();
            if (parentNode instanceof DataProvider) {
                UpdateTableNodeType data = (UpdateTableNodeType)_node.getData();
                UpdateTableNode.matchAttributes(data.getUpdateTableAttributes().getUpdateTableItemType(),
                                                ((DataProvider)parentNode).getAttributes());
            }
            undoFilter.prepareUndo(_node, _context, AbstractDataNode.SQL_EXPRESSION, "SQL_EXPRESSION_GENERATE");
            _node.validate(true);
        } catch (Exception ex) {
            cp.abortTrans();
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex,
                                                DataDialogsLrb.get("DATA_SOURCE_FAILURE_TITLE"),
                                                DataDialogsLrb.get("DATA_SOURCE_FAILURE_MSG"), null);
        } finally {
            cp.endTrans();
        }
    }
}
