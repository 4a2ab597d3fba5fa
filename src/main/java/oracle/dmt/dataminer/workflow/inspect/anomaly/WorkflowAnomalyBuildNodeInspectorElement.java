package oracle.dmt.dataminer.workflow.inspect.anomaly;

import ilog.views.sdm.IlvSDMModel;

import oracle.diagram.core.context.DiagramContext;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodeInspectorElement;

/**
 * Inspector element of an anomaly detection build node; its kind picks the node's editor dialog.
 */
public class WorkflowAnomalyBuildNodeInspectorElement extends WorkflowNodeInspectorElement {
    public WorkflowAnomalyBuildNodeInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel, Object node) {
        super(diagramContext, sdmModel, node);
    }
}
