package oracle.dmt.dataminer.workflow.inspect.clustering;

import ilog.views.sdm.IlvSDMModel;

import oracle.diagram.core.context.DiagramContext;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodeInspectorElement;

/**
 * Inspector element of a clustering build node; its kind picks the node's editor dialog.
 */
public class WorkflowClusteringBuildNodeInspectorElement extends WorkflowNodeInspectorElement {
    public WorkflowClusteringBuildNodeInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel, Object node) {
        super(diagramContext, sdmModel, node);
    }
}
