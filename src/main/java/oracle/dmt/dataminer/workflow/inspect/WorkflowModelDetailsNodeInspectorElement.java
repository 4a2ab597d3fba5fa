package oracle.dmt.dataminer.workflow.inspect;

import ilog.views.sdm.IlvSDMModel;

import oracle.diagram.core.context.DiagramContext;

/**
 * Inspector element of a model details node; its kind picks the node's editor dialog.
 */
public class WorkflowModelDetailsNodeInspectorElement extends WorkflowNodeInspectorElement {
    public WorkflowModelDetailsNodeInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel, Object node) {
        super(diagramContext, sdmModel, node);
    }
}
