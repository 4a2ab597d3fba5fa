package oracle.dmt.dataminer.workflow.inspect.association;

import ilog.views.sdm.IlvSDMModel;

import oracle.diagram.core.context.DiagramContext;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodeInspectorElement;

/**
 * Inspector element of an association build node; its kind picks the node's editor dialog.
 */
public class WorkflowAssociationBuildNodeInspectorElement extends WorkflowNodeInspectorElement {
    public WorkflowAssociationBuildNodeInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel, Object node) {
        super(diagramContext, sdmModel, node);
    }
}
