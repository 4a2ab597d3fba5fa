package oracle.dmt.dataminer.workflow.inspect;

import ilog.views.sdm.IlvSDMModel;

import oracle.diagram.core.context.DiagramContext;

/**
 * Inspector element of a test node; its kind picks the node's editor dialog.
 */
public class WorkflowTestNodeInspectorElement extends WorkflowNodeInspectorElement {
    public WorkflowTestNodeInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel, Object node) {
        super(diagramContext, sdmModel, node);
    }
}
