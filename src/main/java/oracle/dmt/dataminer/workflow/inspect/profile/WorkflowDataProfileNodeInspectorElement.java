package oracle.dmt.dataminer.workflow.inspect.profile;

import ilog.views.sdm.IlvSDMModel;

import oracle.diagram.core.context.DiagramContext;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodeInspectorElement;

/**
 * Inspector element of a data profile node; its kind picks the node's editor dialog.
 */
public class WorkflowDataProfileNodeInspectorElement extends WorkflowNodeInspectorElement {
    public WorkflowDataProfileNodeInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel, Object node) {
        super(diagramContext, sdmModel, node);
    }
}
