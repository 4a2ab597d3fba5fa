package oracle.dmt.dataminer.workflow.inspect.aggregate;

import ilog.views.sdm.IlvSDMModel;

import oracle.diagram.core.context.DiagramContext;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodeInspectorElement;

/**
 * Inspector element of an aggregation node; its kind picks the node's editor dialog.
 */
public class WorkflowAggregationNodeInspectorElement extends WorkflowNodeInspectorElement {
    public WorkflowAggregationNodeInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel, Object node) {
        super(diagramContext, sdmModel, node);
    }
}
