package oracle.dmt.dataminer.workflow.inspect.sample;

import ilog.views.sdm.IlvSDMModel;

import oracle.diagram.core.context.DiagramContext;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodeInspectorElement;

/**
 * Inspector element of a sample node; its kind picks the node's editor dialog.
 */
public class WorkflowSampleNodeInspectorElement extends WorkflowNodeInspectorElement {
    public WorkflowSampleNodeInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel, Object node) {
        super(diagramContext, sdmModel, node);
    }
}
