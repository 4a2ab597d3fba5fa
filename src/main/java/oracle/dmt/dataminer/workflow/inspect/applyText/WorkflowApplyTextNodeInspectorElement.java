package oracle.dmt.dataminer.workflow.inspect.applyText;

import ilog.views.sdm.IlvSDMModel;

import oracle.diagram.core.context.DiagramContext;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodeInspectorElement;

/**
 * Inspector element of an apply text node; its kind picks the node's editor dialog.
 */
public class WorkflowApplyTextNodeInspectorElement extends WorkflowNodeInspectorElement {
    public WorkflowApplyTextNodeInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel, Object node) {
        super(diagramContext, sdmModel, node);
    }
}
