package oracle.dmt.dataminer.navigator.wflownodes;

import oracle.dmt.dataminer.navigator.BaseTreeNode;
import oracle.dmt.dataminer.navigator.LogicalDataNode;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.navigator.WorkflowNodeFilter;

/** ColumnFilterNavNode.
 * Navigator node of a column filter node of a workflow.
 */
public class ColumnFilterNavNode extends LogicalDataNode {
  public ColumnFilterNavNode() {
    super();
  }

  /** findColumnFilterNode.
   * Finds the navigator node of the named column filter node of a workflow.
   * @return the node, or null when the workflow has no column filter node of that name
   */
  public static ColumnFilterNavNode findColumnFilterNode(WorkflowNode workflowNode, String name) {
    BaseTreeNode node = WorkflowNodeFilter.findChild(workflowNode, name);
    return node instanceof ColumnFilterNavNode ? (ColumnFilterNavNode)node : null;
  }
}
