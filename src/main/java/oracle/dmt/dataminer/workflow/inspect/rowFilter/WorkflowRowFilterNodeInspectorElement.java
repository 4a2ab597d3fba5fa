package oracle.dmt.dataminer.workflow.inspect.rowFilter;

import ilog.views.sdm.IlvSDMModel;

import oracle.diagram.core.context.DiagramContext;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodeInspectorElement;

/**
 * Inspector element of a row filter node; its kind picks the node's editor dialog.
 */
public class WorkflowRowFilterNodeInspectorElement extends WorkflowNodeInspectorElement {
    public WorkflowRowFilterNodeInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel, Object node) {
        super(diagramContext, sdmModel, node);
    }
}
