package oracle.dmt.dataminer.workflow.inspect.buildText;

import ilog.views.sdm.IlvSDMModel;

import oracle.diagram.core.context.DiagramContext;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodeInspectorElement;

/**
 * Inspector element of a build text node; its kind picks the node's editor dialog.
 */
public class WorkflowBuildTextNodeInspectorElement extends WorkflowNodeInspectorElement {
    public WorkflowBuildTextNodeInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel, Object node) {
        super(diagramContext, sdmModel, node);
    }
}
