package oracle.dmt.dataminer.workflow.inspect.rowFilter;

import oracle.dmt.dataminer.workflow.inspect.WorkflowNodePropertyProxyModel;
import oracle.ide.Context;

/**
 * Source model of the row filter node's inspector pages. A write by row goes to the node's
 * RowFilterNodePropertyModel; column 0 is its id column, through which the complex rows (output
 * columns, filter, cache, SQL) are set.
 */
public class WorkflowRowFilterNodePropertyProxyModel extends WorkflowNodePropertyProxyModel {

    public WorkflowRowFilterNodePropertyProxyModel() {
    }

    @Override
    protected void invokePropertySetCommand(Context context, Object value, int row, int column) {
        new RowFilterNodePropertyModel(context).setValueAt(value, row, column);
    }
}
