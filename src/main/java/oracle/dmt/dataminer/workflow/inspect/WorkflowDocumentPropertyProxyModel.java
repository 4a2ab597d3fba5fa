package oracle.dmt.dataminer.workflow.inspect;

import oracle.ide.Context;

/**
 * Source model of the inspector page of the workflow document. A write by row goes to the
 * document's WorkflowPropertyModel, so row WorkflowPropertyModel.RowIndex.COMMENT with column 0
 * sets the workflow comment.
 */
public class WorkflowDocumentPropertyProxyModel extends WorkflowNodePropertyProxyModel {

    public WorkflowDocumentPropertyProxyModel() {
    }

    @Override
    protected void invokePropertySetCommand(Context context, Object value, int row, int column) {
        new WorkflowPropertyModel(context).setValueAt(value, row, column);
    }
}
