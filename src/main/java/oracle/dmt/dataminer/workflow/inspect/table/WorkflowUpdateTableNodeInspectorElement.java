package oracle.dmt.dataminer.workflow.inspect.table;

import ilog.views.sdm.IlvSDMModel;

import oracle.diagram.core.context.DiagramContext;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodeInspectorElement;

/**
 * Inspector element of an update table node; its kind picks the node's editor dialog.
 */
public class WorkflowUpdateTableNodeInspectorElement extends WorkflowNodeInspectorElement {
    public WorkflowUpdateTableNodeInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel, Object node) {
        super(diagramContext, sdmModel, node);
    }
}
