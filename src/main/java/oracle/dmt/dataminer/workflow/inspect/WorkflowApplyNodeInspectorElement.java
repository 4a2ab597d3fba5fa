package oracle.dmt.dataminer.workflow.inspect;

import ilog.views.sdm.IlvSDMModel;

import oracle.diagram.core.context.DiagramContext;

/**
 * Inspector element of an apply node; its kind picks the node's editor dialog.
 */
public class WorkflowApplyNodeInspectorElement extends WorkflowNodeInspectorElement {
    public WorkflowApplyNodeInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel, Object node) {
        super(diagramContext, sdmModel, node);
    }
}
