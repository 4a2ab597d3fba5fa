package oracle.dmt.dataminer.workflow.inspect.text;

import ilog.views.sdm.IlvSDMModel;

import oracle.diagram.core.context.DiagramContext;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodeInspectorElement;

/**
 * Inspector element of a text node that refers to a build text node; its kind picks the node's editor dialog.
 */
public class WorkflowTextNodeInspectorElement extends WorkflowNodeInspectorElement {
    public WorkflowTextNodeInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel, Object node) {
        super(diagramContext, sdmModel, node);
    }
}
