package oracle.dmt.dataminer.workflow.inspect.columnFilter;

import ilog.views.sdm.IlvSDMModel;

import oracle.diagram.core.context.DiagramContext;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodeInspectorElement;

/**
 * Inspector element of a column filter node; its kind picks the node's editor dialog.
 */
public class WorkflowColumnFilterNodeInspectorElement extends WorkflowNodeInspectorElement {
    public WorkflowColumnFilterNodeInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel, Object node) {
        super(diagramContext, sdmModel, node);
    }
}
