package oracle.dmt.dataminer.workflow.inspect.regression;

import ilog.views.sdm.IlvSDMModel;

import oracle.diagram.core.context.DiagramContext;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodeInspectorElement;

/**
 * Inspector element of a regression build node; its kind picks the node's editor dialog.
 */
public class WorkflowRegressionBuildNodeInspectorElement extends WorkflowNodeInspectorElement {
    public WorkflowRegressionBuildNodeInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel, Object node) {
        super(diagramContext, sdmModel, node);
    }
}
