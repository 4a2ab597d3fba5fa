package oracle.dmt.dataminer.workflow.inspect;

import ilog.views.sdm.IlvSDMModel;

import oracle.diagram.core.context.DiagramContext;

/**
 * Inspector element of a classification build node; its kind picks the node's editor dialog.
 */
public class WorkflowModelBuildNodeInspectorElement extends WorkflowNodeInspectorElement {
    public WorkflowModelBuildNodeInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel, Object node) {
        super(diagramContext, sdmModel, node);
    }
}
