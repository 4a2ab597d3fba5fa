package oracle.dmt.dataminer.workflow.inspect;

import ilog.views.sdm.IlvSDMModel;

import oracle.diagram.core.context.DiagramContext;

/**
 * Inspector element of a data source node; its kind picks the node's editor dialog.
 */
public class WorkflowDataSourceNodeInspectorElement extends WorkflowNodeInspectorElement {
    public WorkflowDataSourceNodeInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel, Object node) {
        super(diagramContext, sdmModel, node);
    }
}
