package oracle.dmt.dataminer.workflow.inspect.transformations;

import ilog.views.sdm.IlvSDMModel;

import oracle.diagram.core.context.DiagramContext;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodeInspectorElement;

/**
 * Inspector element of a transformation node; its kind picks the node's editor dialog.
 */
public class WorkflowTransformNodeInspectorElement extends WorkflowNodeInspectorElement {
    public WorkflowTransformNodeInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel, Object node) {
        super(diagramContext, sdmModel, node);
    }
}
