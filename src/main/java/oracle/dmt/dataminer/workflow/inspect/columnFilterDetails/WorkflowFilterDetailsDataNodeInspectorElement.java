package oracle.dmt.dataminer.workflow.inspect.columnFilterDetails;

import ilog.views.sdm.IlvSDMModel;

import oracle.diagram.core.context.DiagramContext;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodeInspectorElement;

/**
 * Inspector element of a filter details node; its kind picks the node's editor dialog.
 */
public class WorkflowFilterDetailsDataNodeInspectorElement extends WorkflowNodeInspectorElement {
    public WorkflowFilterDetailsDataNodeInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel, Object node) {
        super(diagramContext, sdmModel, node);
    }
}
