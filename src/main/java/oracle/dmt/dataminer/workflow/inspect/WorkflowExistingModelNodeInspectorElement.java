package oracle.dmt.dataminer.workflow.inspect;

import ilog.views.sdm.IlvSDMModel;

import oracle.diagram.core.context.DiagramContext;

/**
 * Inspector element of a model node, which holds models built elsewhere; its kind picks the node's editor dialog.
 */
public class WorkflowExistingModelNodeInspectorElement extends WorkflowNodeInspectorElement {
    public WorkflowExistingModelNodeInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel, Object node) {
        super(diagramContext, sdmModel, node);
    }
}
