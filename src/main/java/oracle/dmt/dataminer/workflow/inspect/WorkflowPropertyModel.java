/*
 * Inspector model that exposes one editable comment row for a workflow document. The constructor
 * inserts the comment Property at index 0 of the inherited row list. getValueAt answers each
 * inspector column query from that Property. setValueAt handles writes with column key COLUMN_ID
 * on row 0: it updates the cached Property and sets the "comment" property on the WorkflowProcess
 * through the diagram engine's SDMUndoFilter. Every other write goes to the superclass.
 */
package oracle.dmt.dataminer.workflow.inspect;

import ilog.views.sdm.IlvSDMEngine;

import java.util.List;

import oracle.bali.inspector.PropertyModel;
import oracle.diagram.sdm.undo.SDMUndoFilter;
import oracle.dmt.dataminer.PreferencesLrb;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.workflow.model.WorkflowModel;
import oracle.dmt.dataminer.workflow.xmlschema.WorkflowProcess;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.inspector.IdePropertyModel;
import oracle.ide.model.Node;
import oracle.javatools.dialogs.ExceptionDialog;

public class WorkflowPropertyModel extends AbstractDocumentPropertyModel {

    /**
     * Resolved once, when the class is initialized, and used as the label of the WORKFLOW group.
     */
    private static String _WORKFLOW = PreferencesLrb.get("PI_WORKFLOW");
    public static final String _PROPERTY_ID = "oracle.dmt.dataminer.workflow";
    public static final String _COMMENT = "comment";
    public static final String _COMMENT_DISPLAY = "Comment";

    /**
     * COMMENT must stay equal to the index the constructor inserts the comment Property at.
     */
    public static final class RowIndex {
        public static final int COMMENT = 0;
    }

    public WorkflowPropertyModel(Context context) {
        super(context);

        List workflowRows;
        workflowRows = getRows();
        Property cColumns = new Property(_COMMENT, _COMMENT_DISPLAY, "", "Workflow Comment", Groups.WORKFLOW);
        // Inserting at index 0 puts the comment at RowIndex.COMMENT, ahead of any rows the
        // superclass added.
        workflowRows.add(0, cColumns);
    }

    @Override
    public Object getValueAt(int row, int column) {
        List workflowPropertyRows = getRows();
        // The row is fetched before the bounds check below, so an out-of-range row raises the
        // list's exception; the check only turns bad column indexes into DOES_NOT_EXIST.
        Property property = (Property)workflowPropertyRows.get(row);
        Object[] columns = getColumnMapping();
        // Returned for column keys that none of the branches below handle.
        Object val = PropertyModel.DOES_NOT_EXIST;

        if ((row < 0) || (row >= getRowCount()) || (column < 0) || (column >= columns.length))
            return val;

        Object id = columns[column];
        // Column keys are compared by identity against the PropertyModel constants.
        if (id == PropertyModel.COLUMN_ID) {
            val = property.id;
        } else if (id == PropertyModel.COLUMN_GROUP) {
            val = property.group;
        } else if (id == PropertyModel.COLUMN_DISPLAY_NAME) {
            val = property.displayName;
        } else if (id == PropertyModel.COLUMN_DISPLAY_VALUE) {
            val = property.value;
        } else if (id == PropertyModel.COLUMN_DESCRIPTION) {
            val = property.description;
        } else if (id == PropertyModel.COLUMN_NAME) {
            val = property.id;
        } else if (id == PropertyModel.COLUMN_VALUE) {
            val = property.value;
        } else if (id == PropertyModel.COLUMN_EDITOR_FACTORY_2) {
            val = new PropertyEditorFactory2(property);
        } else if (id == PropertyModel.COLUMN_IS_WRITABLE) {
            val = isCellEditable(row, column);
        } else if (id == PropertyModel.COLUMN_IS_HIDDEN) {
            val = false;
        } else if (id == IdePropertyModel.COLUMN_HELP) {
            // Help topic id returned for this inspector page.
            val = "workflow_node_pi";
        }
        return val;
    }

    @Override
    public void setValueAt(Object object, int row, int column) {
        // The column index is mapped to its key; only COLUMN_ID is treated as a value write here.
        Object columns = getColumnMapping()[column];
        List datasetPropertyRows = getRows();
        Object newData = null;
        Object processedData = null;

        if (columns == PropertyModel.COLUMN_ID) {
            SDMUndoFilter umodel = null;
            WorkflowProcess workflowProcess = null;
            try {
                // The process is reached through the context node's diagram engine; for any other
                // node type the write is dropped without a message.
                Node n = this.getContext().getNode();
                if (n instanceof WorkflowNode) {
                    WorkflowNode wfn = (WorkflowNode)n;
                    IlvSDMEngine engine = wfn.getEngine();
                    umodel = (SDMUndoFilter)engine.getModel();
                    // The engine's model is an undo filter wrapping the workflow model
                    WorkflowModel domainModel = (WorkflowModel)umodel.getFilteredModel();
                    workflowProcess = domainModel.getDocumentObject();
                } else {
                    return;
                }
            } catch (Exception e) {
                // Any failure while locating the process shows an error dialog and abandons the
                // write.
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, PropertyLrb.get("PI_WORKFLOW_ERROR_PROCESSING_TITLE"),
                                                    PropertyLrb.get("PI_WORKFLOW_COMMENT_ERROR_WORKFLOW"));
                return;
            }
            switch (row) {

            case RowIndex.COMMENT:
                Property lProperty = (Property)datasetPropertyRows.get(row);
                // The cached Property is updated first so that later getValueAt calls return the
                // new value.
                lProperty.value = object;
                // The write goes through the undo filter model rather than straight to the process
                // object.
                umodel.setObjectProperty(workflowProcess, WorkflowPropertyModel._COMMENT, object);

                break;
            default:
                // Rows other than the comment are passed to the superclass.
                super.setValueAt(object, row, column);
                break;
            }
        } else {
            super.setValueAt(object, row, column);
        }
    }


    private static class Groups {
        public static final PropertyGroupImpl WORKFLOW = new PropertyGroupImpl(_WORKFLOW);
    }

}
