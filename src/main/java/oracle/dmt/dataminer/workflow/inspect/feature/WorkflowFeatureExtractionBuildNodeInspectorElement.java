package oracle.dmt.dataminer.workflow.inspect.feature;

import ilog.views.sdm.IlvSDMModel;

import oracle.diagram.core.context.DiagramContext;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodeInspectorElement;

/**
 * Inspector element of a feature extraction build node; its kind picks the node's editor dialog.
 */
public class WorkflowFeatureExtractionBuildNodeInspectorElement extends WorkflowNodeInspectorElement {
    public WorkflowFeatureExtractionBuildNodeInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel, Object node) {
        super(diagramContext, sdmModel, node);
    }
}
