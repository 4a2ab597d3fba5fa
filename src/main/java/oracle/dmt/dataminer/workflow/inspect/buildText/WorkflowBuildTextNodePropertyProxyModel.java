package oracle.dmt.dataminer.workflow.inspect.buildText;

import oracle.dmt.dataminer.workflow.inspect.WorkflowNodePropertyProxyModel;

/**
 * Source model of the build text node's inspector pages, handed to the text transform wizard.
 */
public class WorkflowBuildTextNodePropertyProxyModel extends WorkflowNodePropertyProxyModel {

    public WorkflowBuildTextNodePropertyProxyModel() {
    }
}
